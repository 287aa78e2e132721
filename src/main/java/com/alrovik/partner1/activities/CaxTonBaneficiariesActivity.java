/*
 * Lists the beneficiaries added in a date range, which defaults to the last 60 days up to now, and
 * lets a row be deleted. Every date pick and every successful delete calls fetchBeneficiaries
 * again, and that replaces the adapter's list with a full, unpaginated server answer. The progress
 * dialog is shown before each request and dismissed in both callbacks. A 401 or 403 answer clears
 * both sessions; other errors show the server's message when there is one.
 */
package com.alrovik.partner1.activities;

import android.app.DatePickerDialog;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alrovik.partner1.adapters.CaxTonBeneficiariesAdapter;
import com.alrovik.partner1.base.BaseActivity;
import com.alrovik.partner1.common.CommonFunctions;
import com.alrovik.partner1.databinding.ActivityBaneficiariesListBinding;
import com.alrovik.partner1.models.ApiError;
import com.alrovik.partner1.models.CaxTonBeneficiaresModel;
import com.alrovik.partner1.models.CaxTonBeneficiariesResponseModel;
import com.alrovik.partner1.models.WalletListModel;
import com.alrovik.partner1.network.ApiEndPoints;
import com.alrovik.partner1.utils.ToastUtils;
import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.ParsedRequestListener;

import java.util.ArrayList;
import java.util.Calendar;

/** All beneficiaries of the business bank account added in a date range; a row can be deleted. */
public class CaxTonBaneficiariesActivity extends BaseActivity {
    /**
     * Both calendars start at now, and initViews then moves the start back 60 days.
     */
    private final Calendar fromCalendar = Calendar.getInstance(), toCalendar = Calendar.getInstance();
    private ActivityBaneficiariesListBinding binding;
    private CaxTonBeneficiariesAdapter adapter;

    @Override
    protected void setXML() {
        super.setXML();
        binding = ActivityBaneficiariesListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Runs before showDates and the first fetch, so both use the 60-day default.
        fromCalendar.add(Calendar.DATE, -60);
        // The add button is hidden; this screen only lists and deletes.
        binding.floatAdd.setVisibility(View.GONE);
        binding.ivBack.setOnClickListener(v -> finish());
        // The adapter reports actions as strings; only "delete_clicked" is handled, and its item
        // is cast to the beneficiary model.
        adapter = new CaxTonBeneficiariesAdapter(new ArrayList<>(), (position, item, action) -> {
            if ("delete_clicked".equals(action)) deleteBeneficiary((CaxTonBeneficiaresModel) item);
        });
        binding.rvBeneficairesList.setLayoutManager(new LinearLayoutManager(this));
        binding.rvBeneficairesList.setAdapter(adapter);
        binding.llFromDate.setOnClickListener(v -> pickDate(fromCalendar));
        binding.llToDate.setOnClickListener(v -> pickDate(toCalendar));
        showDates();
        fetchBeneficiaries();
    }

    private void pickDate(Calendar calendar) {
        new DatePickerDialog(this, (picker, year, month, day) -> {
            // Only the date changes, and the time of day stays. The month is zero-based on both
            // the picker side and the Calendar side, so no conversion is needed.
            calendar.set(year, month, day);
            showDates();
            fetchBeneficiaries();
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    private void showDates() {
        binding.tvFromDate.setText("From: " + CommonFunctions.formatMiliToDesireFormat(fromCalendar.getTimeInMillis(), "dd/MM/yyyy"));
        binding.tvToDate.setText("To: " + CommonFunctions.formatMiliToDesireFormat(toCalendar.getTimeInMillis(), "dd/MM/yyyy"));
    }

    private void fetchBeneficiaries() {
        progressDialog.show();
        // nopaginate=1 asks for the whole range in one response. The dates are sent as yyyy-MM-dd,
        // while the labels show dd/MM/yyyy.
        AndroidNetworking.get(ApiEndPoints.BENEFICIARIES_LIST + merchantBusinesses.finance_user_id + "/beneficiary")
                .addQueryParameter("business_id", merchantBusinesses.id)
                .addQueryParameter("nopaginate", "1")
                .addQueryParameter("not_status", "1")
                .addQueryParameter("from_date", CommonFunctions.formatMiliToDesireFormat(fromCalendar.getTimeInMillis(), "yyyy-MM-dd"))
                .addQueryParameter("to_date", CommonFunctions.formatMiliToDesireFormat(toCalendar.getTimeInMillis(), "yyyy-MM-dd"))
                .build()
                .getAsObject(CaxTonBeneficiariesResponseModel.class, new ParsedRequestListener<CaxTonBeneficiariesResponseModel>() {
                    @Override
                    public void onResponse(CaxTonBeneficiariesResponseModel response) {
                        progressDialog.dismiss();
                        // An empty answer swaps the list for the "no beneficiaries" text; the
                        // adapter still gets the empty list, so old rows disappear.
                        boolean empty = response.caxTonBeneficiaresModels.isEmpty();
                        binding.txtNoBeneficaires.setVisibility(empty ? View.VISIBLE : View.GONE);
                        binding.rvBeneficairesList.setVisibility(empty ? View.GONE : View.VISIBLE);
                        adapter.notifyList(response.caxTonBeneficiaresModels);
                    }

                    @Override
                    public void onError(ANError anError) {
                        progressDialog.dismiss();
                        showError(anError);
                        // A failed fetch hides the list and shows the empty text, whatever rows
                        // were shown before.
                        binding.txtNoBeneficaires.setVisibility(View.VISIBLE);
                        binding.rvBeneficairesList.setVisibility(View.GONE);
                    }
                });
    }

    private void deleteBeneficiary(CaxTonBeneficiaresModel beneficiary) {
        progressDialog.show();
        AndroidNetworking.delete(ApiEndPoints.ADD_EDIT_BENEFICIARY + merchantBusinesses.finance_user_id + "/beneficiary/" + beneficiary.id)
                .build()
                .getAsObject(WalletListModel.class, new ParsedRequestListener<WalletListModel>() {
                    @Override
                    public void onResponse(WalletListModel response) {
                        progressDialog.dismiss();
                        // Uses the server's message when present, otherwise a fixed text. The list
                        // is then fetched again so the deleted row goes away.
                        ToastUtils.makeToast(CaxTonBaneficiariesActivity.this, response.message != null ? response.message : "Beneficiary deleted");
                        fetchBeneficiaries();
                    }

                    @Override
                    public void onError(ANError anError) {
                        progressDialog.dismiss();
                        // A failed delete leaves the list unchanged.
                        showError(anError);
                    }
                });
    }

    private void showError(ANError anError) {
        if (anError.getErrorCode() == 401 || anError.getErrorCode() == 403) {
            // Both the merchant session and the restaurant session are cleared; the user only sees
            // a toast here.
            myApp.getMyPreferences().logoutMerchant();
            myApp.getMyPreferences().logout();
            ToastUtils.makeLongToast(this, "Session expired");
        } else {
            // The body is parsed only for codes above 200. Code 0, which is what a connection
            // failure gives, falls back to the generic message, while a 422 with a message body
            // shows that message.
            ApiError error = anError.getErrorCode() > 200 ? anError.getErrorAsObject(ApiError.class) : null;
            ToastUtils.makeSnackToast(this, error != null && error.getMessage() != null ? error.getMessage() : "Something went wrong!!");
        }
    }
}
