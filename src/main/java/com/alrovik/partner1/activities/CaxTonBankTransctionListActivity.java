/*
 * Shows the business account's transactions for a date range, which defaults to the last 60 days
 * up to now. fetchTransactions starts at page 1, and fetchPage chains requests of 100 rows each,
 * adding every page to the first page's model until a page comes back with fewer than 100 rows.
 * Only then is the merged list shown. The progress dialog stays up across the whole chain and is
 * dismissed at the end or on the first error. Picking either date runs a new chain.
 */
package com.alrovik.partner1.activities;

import android.app.DatePickerDialog;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alrovik.partner1.adapters.CaxTonBankTransactionAdapter;
import com.alrovik.partner1.base.BaseActivity;
import com.alrovik.partner1.common.CommonFunctions;
import com.alrovik.partner1.databinding.ActivityCaxTonBankTransactionListBinding;
import com.alrovik.partner1.models.ApiError;
import com.alrovik.partner1.models.CaxTonBankTransactionResponseModel;
import com.alrovik.partner1.network.ApiEndPoints;
import com.alrovik.partner1.utils.ToastUtils;
import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.ParsedRequestListener;

import java.util.ArrayList;
import java.util.Calendar;

/** Transactions of the business bank account in a date range. */
public class CaxTonBankTransctionListActivity extends BaseActivity {
    /**
     * Both calendars start at now, and initViews then moves the start back 60 days.
     */
    private final Calendar fromCalendar = Calendar.getInstance(), toCalendar = Calendar.getInstance();
    private ActivityCaxTonBankTransactionListBinding binding;
    private CaxTonBankTransactionAdapter adapter;

    @Override
    protected void setXML() {
        super.setXML();
        binding = ActivityCaxTonBankTransactionListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Runs before showDates and the first fetch, so both use the 60-day default.
        fromCalendar.add(Calendar.DATE, -60);
        binding.ivBack.setOnClickListener(v -> finish());
        // Row clicks do nothing on this screen.
        adapter = new CaxTonBankTransactionAdapter(new ArrayList<>(), (position, item) -> {
        });
        binding.rvTransactionList.setLayoutManager(new LinearLayoutManager(this));
        binding.rvTransactionList.setAdapter(adapter);
        binding.llFromDate.setOnClickListener(v -> pickDate(fromCalendar));
        binding.llToDate.setOnClickListener(v -> pickDate(toCalendar));
        // Export controls are hidden here.
        binding.txtExport.setVisibility(View.GONE);
        binding.imgExport.setVisibility(View.GONE);
        showDates();
        fetchTransactions();
    }

    private void pickDate(Calendar calendar) {
        new DatePickerDialog(this, (picker, year, month, day) -> {
            calendar.set(year, month, day);
            showDates();
            fetchTransactions();
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    private void showDates() {
        binding.tvFromDate.setText("From: " + CommonFunctions.formatMiliToDesireFormat(fromCalendar.getTimeInMillis(), "dd/MM/yyyy"));
        binding.tvToDate.setText("To: " + CommonFunctions.formatMiliToDesireFormat(toCalendar.getTimeInMillis(), "dd/MM/yyyy"));
    }

    /**
     * The yyyy-MM-dd form sent as from_date and to_date; the labels use dd/MM/yyyy instead.
     */
    private String day(Calendar calendar) {
        return CommonFunctions.formatMiliToDesireFormat(calendar.getTimeInMillis(), "yyyy-MM-dd");
    }

    private void fetchTransactions() {
        progressDialog.show();
        // No collected model yet, so page 1's response itself becomes the model later pages are
        // added to.
        fetchPage(1, null);
    }

    /**
     * collected is null only for page 1; after that it holds every row received so far.
     */
    private void fetchPage(int page, CaxTonBankTransactionResponseModel collected) {
        AndroidNetworking.get(ApiEndPoints.BANK_TRANSACTION_LIST + merchantBusinesses.finance_user_id + "/transactions")
                .addQueryParameter("business_id", merchantBusinesses.id)
                .addQueryParameter("not_status", "1")
                .addQueryParameter("page", String.valueOf(page))
                .addQueryParameter("per_page", "100")
                .addQueryParameter("from_date", day(fromCalendar))
                .addQueryParameter("to_date", day(toCalendar))
                .build()
                .getAsObject(CaxTonBankTransactionResponseModel.class, new ParsedRequestListener<CaxTonBankTransactionResponseModel>() {
                    @Override
                    public void onResponse(CaxTonBankTransactionResponseModel response) {
                        // Counted before merging, so this is the size of this page alone, not of
                        // the running total.
                        int count = response.caxTonBankTransactionModels.size();
                        // From page 2 on, the new rows are appended and the shared model replaces
                        // this response.
                        if (collected != null) {
                            collected.caxTonBankTransactionModels.addAll(response.caxTonBankTransactionModels);
                            response = collected;
                        }
                        // A full page means there may be more. For example, 230 rows arrive as
                        // 100, 100 and 30, and the chain stops on page 3 with 230 rows. Exactly
                        // 200 rows takes a third request that returns 0.
                        if (count == 100) {
                            fetchPage(page + 1, response);
                            return;
                        }
                        // Reached once, after the last page, so the dialog stays shown across the
                        // whole chain.
                        progressDialog.dismiss();
                        boolean empty = response.caxTonBankTransactionModels.isEmpty();
                        binding.txtNoCard.setVisibility(empty ? View.VISIBLE : View.GONE);
                        binding.rvTransactionList.setVisibility(empty ? View.GONE : View.VISIBLE);
                        // The whole merged list replaces the adapter's data in one call.
                        adapter.notifyList(response.caxTonBankTransactionModels);
                    }

                    @Override
                    public void onError(ANError anError) {
                        // An error on any page drops the rows gathered so far and shows the empty
                        // state.
                        progressDialog.dismiss();
                        binding.txtNoCard.setVisibility(View.VISIBLE);
                        binding.rvTransactionList.setVisibility(View.GONE);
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
            // The body is parsed only for codes above 200; otherwise the generic message is shown.
            ApiError error = anError.getErrorCode() > 200 ? anError.getErrorAsObject(ApiError.class) : null;
            ToastUtils.makeSnackToast(this, error != null && error.getMessage() != null ? error.getMessage() : "Something went wrong!!");
        }
    }
}
