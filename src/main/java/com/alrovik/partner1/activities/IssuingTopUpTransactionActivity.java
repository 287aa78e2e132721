/*
 * Lists the selected business's balance top-ups over a date range that starts as the last 60 days
 * up to now. initViews sets up the list and the two date pickers, shows the range and loads it
 * once. Each picked date updates the labels and loads again. fetchTransactions sends both Calendar
 * fields, as yyyy-MM-dd, with the business id in a GET request. On success it fills the adapter.
 * On failure it shows the empty state and a message from showError. The two Calendars are the only
 * shared state; the labels and the query both read them.
 */
package com.alrovik.partner1.activities;

import android.app.DatePickerDialog;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alrovik.partner1.adapters.IssuingTopOfTransactionAdapter;
import com.alrovik.partner1.base.BaseActivity;
import com.alrovik.partner1.common.CommonFunctions;
import com.alrovik.partner1.databinding.ActivityCaxTonTransactionListBinding;
import com.alrovik.partner1.models.ApiError;
import com.alrovik.partner1.models.IssuingTopUpModel;
import com.alrovik.partner1.network.ApiEndPoints;
import com.alrovik.partner1.utils.ToastUtils;
import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.ParsedRequestListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/** Top-ups of the business issuing balance in a date range. */
public class IssuingTopUpTransactionActivity extends BaseActivity {
    /**
     * Both start at the moment the screen is created. initViews moves fromCalendar back, and the
     * picker changes either one in place, so the labels and the next query see the new date
     * without copying.
     */
    private final Calendar fromCalendar = Calendar.getInstance(), toCalendar = Calendar.getInstance();
    private ActivityCaxTonTransactionListBinding binding;
    private IssuingTopOfTransactionAdapter adapter;

    @Override
    protected void setXML() {
        super.setXML();
        binding = ActivityCaxTonTransactionListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Moves the start 60 days back; the end stays at now, so the first load covers roughly the
        // last two months.
        fromCalendar.add(Calendar.DATE, -60);
        binding.ivBack.setOnClickListener(v -> finish());
        // Starts with an empty list that the response replaces; the row tap callback does nothing.
        adapter = new IssuingTopOfTransactionAdapter(new ArrayList<>(), (position, item) -> {
        });
        binding.rvTransactionList.setLayoutManager(new LinearLayoutManager(this));
        binding.rvTransactionList.setAdapter(adapter);
        binding.llFromDate.setOnClickListener(v -> pickDate(fromCalendar));
        binding.llToDate.setOnClickListener(v -> pickDate(toCalendar));
        binding.txtExport.setVisibility(View.GONE);
        binding.imgExport.setVisibility(View.GONE);
        // Labels are filled before the request so the range shows while the progress dialog is up.
        showDates();
        fetchTransactions();
    }

    /**
     * Opens a picker preset to that calendar's day. Calendar and DatePickerDialog both count
     * months from zero, so month passes straight through. Only the year, month and day change; the
     * time of day is kept. Each pick refreshes the labels and reloads.
     */
    private void pickDate(Calendar calendar) {
        new DatePickerDialog(this, (picker, year, month, day) -> {
            calendar.set(year, month, day);
            showDates();
            fetchTransactions();
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    /**
     * Labels use dd/MM/yyyy, while the query uses the yyyy-MM-dd form from day().
     */
    private void showDates() {
        binding.tvFromDate.setText("From: " + CommonFunctions.formatMiliToDesireFormat(fromCalendar.getTimeInMillis(), "dd/MM/yyyy"));
        binding.tvToDate.setText("To: " + CommonFunctions.formatMiliToDesireFormat(toCalendar.getTimeInMillis(), "dd/MM/yyyy"));
    }

    private String day(Calendar calendar) {
        return CommonFunctions.formatMiliToDesireFormat(calendar.getTimeInMillis(), "yyyy-MM-dd");
    }

    /**
     * The progress dialog shown here is dismissed in both callbacks, so every outcome closes it.
     */
    private void fetchTransactions() {
        progressDialog.show();
        AndroidNetworking.get(ApiEndPoints.TOPUPTRANSACTION)
                .addQueryParameter("business_id", merchantBusinesses.id)
                .addQueryParameter("nopaginate", "1")
                .addQueryParameter("from_date", day(fromCalendar))
                .addQueryParameter("to_date", day(toCalendar))
                .build()
                .getAsObjectList(IssuingTopUpModel.class, new ParsedRequestListener<List<IssuingTopUpModel>>() {
                    @Override
                    public void onResponse(List<IssuingTopUpModel> response) {
                        progressDialog.dismiss();
                        // An empty list shows the no-data text in place of the list.
                        boolean empty = response.isEmpty();
                        binding.txtNoCard.setVisibility(empty ? View.VISIBLE : View.GONE);
                        binding.rvTransactionList.setVisibility(empty ? View.GONE : View.VISIBLE);
                        // The adapter gets a new ArrayList holding the response items.
                        adapter.notifyList(new ArrayList<>(response));
                    }

                    @Override
                    public void onError(ANError anError) {
                        progressDialog.dismiss();
                        // A failed load looks the same as an empty result, with a message added.
                        binding.txtNoCard.setVisibility(View.VISIBLE);
                        binding.rvTransactionList.setVisibility(View.GONE);
                        showError(anError);
                    }
                });
    }

    /**
     * A 401 or 403 clears both stored logins and reports an expired session. Any other code above
     * 200 has its body parsed as ApiError to take its message. A code of 200 or below, such as 0,
     * skips parsing. When there is no parsed message, the generic text is shown.
     */
    private void showError(ANError anError) {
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
