/*
 * Shows one wallet's transactions between two picked dates, or the business pouch history when
 * ISFROMUBSIDIWALLET is set, and can hand the same range to an external viewer as an export.
 * manageIntents reads the wallet id and the mode flag, and both then choose the endpoint and
 * parameters for the list and for the export. fetchTransactions walks through pages of 100 with
 * fetchPage, carrying the merged result forward until a short page arrives, and only then fills
 * the adapter. Every date pick reruns the whole fetch from page 1.
 */
package com.alrovik.partner1.activities;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alrovik.partner1.adapters.CaxTonRecentTransactionAdapter;
import com.alrovik.partner1.base.BaseActivity;
import com.alrovik.partner1.common.CommonFunctions;
import com.alrovik.partner1.databinding.ActivityCaxTonTransactionListBinding;
import com.alrovik.partner1.models.ApiError;
import com.alrovik.partner1.models.CaxTonWalletTransactionModel;
import com.alrovik.partner1.network.ApiEndPoints;
import com.alrovik.partner1.utils.Constants;
import com.alrovik.partner1.utils.ToastUtils;
import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.ParsedRequestListener;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * Transactions of one wallet ("wallet_id") in a date range, or of the business wallet (pouch)
 * when ISFROMUBSIDIWALLET is set. Export opens the same range as a file.
 */
public class CaxTonTransctionListActivity extends BaseActivity {
    private final Calendar fromCalendar = Calendar.getInstance(), toCalendar = Calendar.getInstance();
    private ActivityCaxTonTransactionListBinding binding;
    private CaxTonRecentTransactionAdapter adapter;
    /**
     * Null when no wallet_id extra was passed; the export then sends an empty value, and the
     * pouch-mode list query does not read it.
     */
    private String walletId;
    private boolean isFromUbsidiWallet;

    @Override
    protected void setXML() {
        super.setXML();
        binding = ActivityCaxTonTransactionListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    protected void manageIntents() {
        super.manageIntents();
        walletId = getIntent().getStringExtra("wallet_id");
        isFromUbsidiWallet = getIntent().getBooleanExtra(Constants.ISFROMUBSIDIWALLET, false);
    }

    @Override
    protected void initViews() {
        super.initViews();
        // The default range is the last 21 days up to today.
        fromCalendar.add(Calendar.DATE, -21);
        binding.ivBack.setOnClickListener(v -> finish());
        // Rows have no click action; the listener does nothing.
        adapter = new CaxTonRecentTransactionAdapter(new ArrayList<>(), (position, item) -> {
        });
        binding.rvTransactionList.setLayoutManager(new LinearLayoutManager(this));
        binding.rvTransactionList.setAdapter(adapter);
        binding.llFromDate.setOnClickListener(v -> pickDate(fromCalendar));
        binding.llToDate.setOnClickListener(v -> pickDate(toCalendar));
        // The text and the icon both start the same export.
        binding.txtExport.setOnClickListener(v -> export());
        binding.imgExport.setOnClickListener(v -> export());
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
     * Gives the date form used by the query and the export: year, month and day, zero-padded and
     * joined by dashes.
     */
    private String day(Calendar calendar) {
        return CommonFunctions.formatMiliToDesireFormat(calendar.getTimeInMillis(), "yyyy-MM-dd");
    }

    private void fetchTransactions() {
        // The progress dialog stays up across all pages and is dismissed only by the last page or
        // by an error.
        progressDialog.show();
        fetchPage(1, null);
    }

    /**
     * page counts from 1; collected is null for page 1 and afterwards holds the first page's
     * model, whose list collects every later page.
     */
    private void fetchPage(int page, CaxTonWalletTransactionModel collected) {
        AndroidNetworking.get(isFromUbsidiWallet ? ApiEndPoints.POUCH_HISTORIES : ApiEndPoints.WALLET_TRANSACTION)
                .addQueryParameter("business_id", merchantBusinesses.id)
                .addQueryParameter(isFromUbsidiWallet ? "is_admin" : "wallet_id", isFromUbsidiWallet ? "0" : walletId)
                .addQueryParameter("page", String.valueOf(page))
                .addQueryParameter("per_page", "100")
                .addQueryParameter("from_date", day(fromCalendar))
                .addQueryParameter("to_date", day(toCalendar))
                .build()
                .getAsObject(CaxTonWalletTransactionModel.class, new ParsedRequestListener<CaxTonWalletTransactionModel>() {
                    @Override
                    public void onResponse(CaxTonWalletTransactionModel response) {
                        // The size is taken before merging so it counts this page alone; after a
                        // merge the total would stay at 100 or more and the paging would not stop.
                        int count = response.caxTonTransactionListModels.size();
                        if (collected != null) {
                            collected.caxTonTransactionListModels.addAll(response.caxTonTransactionListModels);
                            response = collected;
                        }
                        // A full page means more may follow: 250 rows arrive as 100, 100 and 50
                        // and stop on page 3, while exactly 200 rows need a third, empty request
                        // to stop.
                        if (count == 100) {
                            fetchPage(page + 1, response);
                            return;
                        }
                        progressDialog.dismiss();
                        boolean empty = response.caxTonTransactionListModels.isEmpty();
                        binding.txtNoCard.setVisibility(empty ? View.VISIBLE : View.GONE);
                        binding.rvTransactionList.setVisibility(empty ? View.GONE : View.VISIBLE);
                        adapter.notifyList(response.caxTonTransactionListModels, isFromUbsidiWallet);
                    }

                    // An error on any page drops the rows gathered so far and shows the empty
                    // state.
                    @Override
                    public void onError(ANError anError) {
                        progressDialog.dismiss();
                        binding.txtNoCard.setVisibility(View.VISIBLE);
                        binding.rvTransactionList.setVisibility(View.GONE);
                        showError(anError);
                    }
                });
    }

    private void export() {
        // Uri.Builder encodes the parameters. Unlike the list query, wallet_id is sent in both
        // modes (empty when absent), and no page or per_page is added.
        Uri uri = Uri.parse(isFromUbsidiWallet ? ApiEndPoints.POUCH_REPORT_EXPORT : ApiEndPoints.TRANSACTION_REPORT_EXPORT).buildUpon()
                .appendQueryParameter("business_id", merchantBusinesses.id)
                .appendQueryParameter("wallet_id", walletId == null ? "" : walletId)
                .appendQueryParameter("from_date", day(fromCalendar))
                .appendQueryParameter("to_date", day(toCalendar)).build();
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, uri));
        } catch (Exception e) {
            ToastUtils.makeToast(this, "No app can open the export");
        }
    }

    private void showError(ANError anError) {
        // Same handling as the other screens here: 401 and 403 end the session, and other codes
        // above 200 show the server's ApiError message when one is present.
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
