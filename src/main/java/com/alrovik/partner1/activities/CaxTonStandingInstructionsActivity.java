/*
 * Lists the business's standing instructions between two chosen dates and lets the user add, edit
 * or delete them. initViews wires the screen and then starts two independent requests:
 * fetchInstructions fills the list, and fetchBeneficiaries stores the beneficiaries handed to
 * CaxTonBank's add/edit dialog. Every change leads back to fetchInstructions: a picked date, a
 * successful delete, or the dialog's completion callback. The display and the query both read the
 * two calendar fields, and every failed request goes through showError, which logs out on 401 or
 * 403.
 */
package com.alrovik.partner1.activities;

import android.app.DatePickerDialog;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alrovik.partner1.adapters.CaxTonStandingInstructionsAdapter;
import com.alrovik.partner1.base.BaseActivity;
import com.alrovik.partner1.common.CommonFunctions;
import com.alrovik.partner1.databinding.ActivityStandingInstructionsListBinding;
import com.alrovik.partner1.fragments.CaxTonBank;
import com.alrovik.partner1.models.ApiError;
import com.alrovik.partner1.models.CaxTonBeneficiariesResponseModel;
import com.alrovik.partner1.models.CaxTonBeneficiaresModel;
import com.alrovik.partner1.models.CaxTonStandingInstructionModel;
import com.alrovik.partner1.models.CaxTonStandingInstResponseModel;
import com.alrovik.partner1.models.WalletListModel;
import com.alrovik.partner1.network.ApiEndPoints;
import com.alrovik.partner1.utils.ToastUtils;
import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.ParsedRequestListener;

import java.util.ArrayList;
import java.util.Calendar;

/** All standing instructions of the business bank account in a date range; one can be added, a row edited or deleted. */
public class CaxTonStandingInstructionsActivity extends BaseActivity {
    /**
     * Both calendars start at today, and initViews moves fromCalendar back 60 days. pickDate
     * changes them in place, so the labels and the next query read the latest choice.
     */
    private final Calendar fromCalendar = Calendar.getInstance(), toCalendar = Calendar.getInstance();
    private ActivityStandingInstructionsListBinding binding;
    private CaxTonStandingInstructionsAdapter adapter;
    /**
     * Null until the beneficiary request succeeds; the add and edit dialogs receive whatever this
     * holds at the moment of the click.
     */
    private ArrayList<CaxTonBeneficiaresModel> beneficiaries;

    @Override
    protected void setXML() {
        super.setXML();
        binding = ActivityStandingInstructionsListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    protected void initViews() {
        super.initViews();
        // The default range is the last 60 days: if today is day 100 of the year, the range starts
        // on day 40.
        fromCalendar.add(Calendar.DATE, -60);
        // A new instruction starts from an empty model with the edit flag false; when the dialog
        // completes it calls fetchInstructions so the list shows the result.
        binding.floatAdd.setOnClickListener(v -> CaxTonBank.addEditStandingInstDialog(this, beneficiaries, false, new CaxTonStandingInstructionModel(), this::fetchInstructions));
        binding.ivBack.setOnClickListener(v -> finish());
        // The adapter starts empty and is refilled through notifyList; its callback tells rows
        // apart by the action string, and any action other than these two is ignored.
        adapter = new CaxTonStandingInstructionsAdapter(new ArrayList<>(), true, (position, item, action) -> {
            if ("delete_clicked".equals(action)) deleteInstruction((CaxTonStandingInstructionModel) item);
            if ("edit_clicked".equals(action)) CaxTonBank.addEditStandingInstDialog(this, beneficiaries, true, (CaxTonStandingInstructionModel) item, this::fetchInstructions);
        });
        binding.rvBeneficairesList.setLayoutManager(new LinearLayoutManager(this));
        binding.rvBeneficairesList.setAdapter(adapter);
        binding.llFromDate.setOnClickListener(v -> pickDate(fromCalendar));
        binding.llToDate.setOnClickListener(v -> pickDate(toCalendar));
        // Labels are filled before the first fetch so the shown range matches the first query.
        showDates();
        fetchInstructions();
        fetchBeneficiaries();
    }

    /** The beneficiaries the add/edit dialog offers. */
    private void fetchBeneficiaries() {
        // Uses the same base and finance user path as fetchInstructions but shows no progress
        // dialog, so it runs quietly beside the instruction fetch.
        AndroidNetworking.get(ApiEndPoints.BENEFICIARIES_LIST + merchantBusinesses.finance_user_id + "/beneficiary")
                .addQueryParameter("business_id", merchantBusinesses.id)
                .addQueryParameter("nopaginate", "1")
                .addQueryParameter("not_status", "1")
                .build()
                .getAsObject(CaxTonBeneficiariesResponseModel.class, new ParsedRequestListener<CaxTonBeneficiariesResponseModel>() {
                    @Override
                    public void onResponse(CaxTonBeneficiariesResponseModel response) {
                        // Replaces the whole list; on error the field keeps its previous value,
                        // which is null on first load.
                        beneficiaries = response.caxTonBeneficiaresModels;
                    }

                    @Override
                    public void onError(ANError anError) {
                        showError(anError);
                    }
                });
    }

    private void pickDate(Calendar calendar) {
        // The picker opens on the calendar's current day. The month it reports is zero-based, as
        // Calendar.set expects, so it passes through unchanged; any pick refreshes the labels and
        // reloads the list.
        new DatePickerDialog(this, (picker, year, month, day) -> {
            calendar.set(year, month, day);
            showDates();
            fetchInstructions();
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    private void showDates() {
        // The labels use dd/MM/yyyy while the query uses yyyy-MM-dd, both taken from the same
        // millisecond value.
        binding.tvFromDate.setText("From: " + CommonFunctions.formatMiliToDesireFormat(fromCalendar.getTimeInMillis(), "dd/MM/yyyy"));
        binding.tvToDate.setText("To: " + CommonFunctions.formatMiliToDesireFormat(toCalendar.getTimeInMillis(), "dd/MM/yyyy"));
    }

    private void fetchInstructions() {
        // Shown here and dismissed in both callbacks, so each call pairs one show with one
        // dismiss.
        progressDialog.show();
        AndroidNetworking.get(ApiEndPoints.BENEFICIARIES_LIST + merchantBusinesses.finance_user_id + "/standing-instructions")
                .addQueryParameter("business_id", merchantBusinesses.id)
                .addQueryParameter("nopaginate", "1")
                .addQueryParameter("not_status", "1")
                .addQueryParameter("from_date", CommonFunctions.formatMiliToDesireFormat(fromCalendar.getTimeInMillis(), "yyyy-MM-dd"))
                .addQueryParameter("to_date", CommonFunctions.formatMiliToDesireFormat(toCalendar.getTimeInMillis(), "yyyy-MM-dd"))
                .build()
                .getAsObject(CaxTonStandingInstResponseModel.class, new ParsedRequestListener<CaxTonStandingInstResponseModel>() {
                    @Override
                    public void onResponse(CaxTonStandingInstResponseModel response) {
                        progressDialog.dismiss();
                        // An empty result swaps the list for the empty-state text; the adapter is
                        // still handed the empty list.
                        boolean empty = response.caxTonStandingInstructionModels.isEmpty();
                        binding.txtNoBeneficaires.setVisibility(empty ? View.VISIBLE : View.GONE);
                        binding.rvBeneficairesList.setVisibility(empty ? View.GONE : View.VISIBLE);
                        adapter.notifyList(response.caxTonStandingInstructionModels);
                    }

                    @Override
                    public void onError(ANError anError) {
                        progressDialog.dismiss();
                        showError(anError);
                        // On failure the list is hidden behind the empty-state text instead of
                        // showing earlier rows.
                        binding.txtNoBeneficaires.setVisibility(View.VISIBLE);
                        binding.rvBeneficairesList.setVisibility(View.GONE);
                    }
                });
    }

    private void deleteInstruction(CaxTonStandingInstructionModel instruction) {
        progressDialog.show();
        // The delete goes to the ADD_EDIT_BENEFICIARY base with the instruction's id; only the
        // message field of the parsed response is read.
        AndroidNetworking.delete(ApiEndPoints.ADD_EDIT_BENEFICIARY + merchantBusinesses.finance_user_id + "/standing-instructions/" + instruction.id)
                .build()
                .getAsObject(WalletListModel.class, new ParsedRequestListener<WalletListModel>() {
                    @Override
                    public void onResponse(WalletListModel response) {
                        progressDialog.dismiss();
                        // Falls back to a fixed text when the server sends no message, then
                        // reloads so the deleted row drops out.
                        ToastUtils.makeToast(CaxTonStandingInstructionsActivity.this, response.message != null ? response.message : "Standing instruction deleted");
                        fetchInstructions();
                    }

                    @Override
                    public void onError(ANError anError) {
                        progressDialog.dismiss();
                        showError(anError);
                    }
                });
    }

    private void showError(ANError anError) {
        // 401 and 403 clear both the merchant and the user session. Any other code above 200 has
        // its body parsed as ApiError for a message; codes at or below 200, or a body without a
        // message, show the generic text.
        if (anError.getErrorCode() == 401 || anError.getErrorCode() == 403) {
            myApp.getMyPreferences().logoutMerchant();
            myApp.getMyPreferences().logout();
            ToastUtils.makeLongToast(this, "Session expired");
        } else {
            ApiError error = anError.getErrorCode() > 200 ? anError.getErrorAsObject(ApiError.class) : null;
            ToastUtils.makeSnackToast(this, error != null && error.getMessage() != null ? error.getMessage() : "Something went wrong!!");
        }
    }
}
