/*
 * Lists payment transactions for a chosen date range, grouped under one header per day. When the
 * view is created the range defaults to the last six days up to now, listeners are wired, and
 * fetchTransactions runs. The date pickers and pull to refresh run it again. The response is
 * stored in transactionModels, and setupAdapter rebuilds transactions, the adapter's list, as day
 * headers each followed by that day's rows. onDestroyView cancels the tagged request and nulls the
 * binding, which the callbacks check before touching views.
 */
package com.alrovik.partner1.fragments;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.ParsedRequestListener;
import com.alrovik.partner1.MyApp;
import com.alrovik.partner1.adapters.TransactionsAndStatementsAdapter;
import com.alrovik.partner1.base.BaseFragment;
import com.alrovik.partner1.common.CommonFunctions;
import com.alrovik.partner1.common.StickHeaderItemDecoration;
import com.alrovik.partner1.common.Validators;
import com.alrovik.partner1.databinding.FragementTransactionBinding;
import com.alrovik.partner1.models.Header;
import com.alrovik.partner1.models.TransactionModel;
import com.alrovik.partner1.network.ApiEndPoints;
import com.alrovik.partner1.utils.LogUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

public class PaymentTransactionFragment extends BaseFragment {
    int fromYear;
    int fromMonth;
    int fromDay;
    int toYear;
    int toMonth;
    int toDay;
    /**
     * The adapter's backing list, mixing Header and TransactionModel items, hence the Object type.
     */
    private final ArrayList<Object> transactions = new ArrayList<>();
    private String fromDate = "2019-06-01";
    private String toDate = "2020-12-31";
    private FragementTransactionBinding fragementTransactionBinding;
    /**
     * Both calendars start at the current instant. The pickers change only their date fields, so
     * the time of day persists into the picker bounds and setupAdapter's loop.
     */
    private final Calendar fromCalendar = Calendar.getInstance();
    private final Calendar toCalendar = Calendar.getInstance();
    private final ArrayList<TransactionModel> transactionModels = new ArrayList<>();

    private TransactionsAndStatementsAdapter transactionsAndStatementsAdapter;
    /**
     * One "dd MMMM yyyy" label per day in the range, newest first, rebuilt by setupAdapter.
     */
    private ArrayList<String> dayMonth = new ArrayList<>();


    public static PaymentTransactionFragment getInstance() {
        return new PaymentTransactionFragment();
    }

    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        fragementTransactionBinding = FragementTransactionBinding.inflate(layoutInflater, viewGroup, false);
        return fragementTransactionBinding.getRoot();
    }

    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        try {
            updateViews();
            setListeners();
            getData();

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void manageIntents() {
        super.manageIntents();
    }

    @Override
    protected void initViews(View view) {
        super.initViews(view);
        try {
            fragementTransactionBinding.tvSelectTransactions.setVisibility(View.GONE);
            // The adapter reads the shared transactions list directly. The click listener passed
            // here has an empty body, so taps on rows do nothing.
            transactionsAndStatementsAdapter = new TransactionsAndStatementsAdapter(transactions, (pos, object) -> {
            });
            fragementTransactionBinding.rvTransactions.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
            fragementTransactionBinding.rvTransactions.setNestedScrollingEnabled(false);
            fragementTransactionBinding.rvTransactions.setAdapter(transactionsAndStatementsAdapter);
            fragementTransactionBinding.rvTransactions.addItemDecoration(new StickHeaderItemDecoration(transactionsAndStatementsAdapter));
            fragementTransactionBinding.cvCalender.setVisibility(View.VISIBLE);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void updateViews() {
        try {

            // fromCalendar starts at now, so six days back plus today gives a seven-day range. The
            // shift applies to the calendar's current value and is not reset first, so each call
            // moves the from date six more days back.
            fromCalendar.add(Calendar.DAY_OF_MONTH, -6);
            fromDate = CommonFunctions.formatMiliToDesireFormat(fromCalendar.getTimeInMillis(), "yyyy-MM-dd");
            toDate = CommonFunctions.formatMiliToDesireFormat(toCalendar.getTimeInMillis(), "yyyy-MM-dd");
            fragementTransactionBinding.tvToDate.setText("To: " + CommonFunctions.formatMiliToDesireFormat(toCalendar.getTimeInMillis(), "dd/MM/yyyy"));
            fragementTransactionBinding.tvFromDate.setText("From: " + CommonFunctions.formatMiliToDesireFormat(fromCalendar.getTimeInMillis(), "dd/MM/yyyy"));


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setListeners() {
        try {

            fragementTransactionBinding.ivBack.setOnClickListener(v -> getActivity().onBackPressed());
            // Refresh goes through getData and its new thread, while the pickers call
            // fetchTransactions directly on the UI thread.
            fragementTransactionBinding.swipeRefreshLayout.setOnRefreshListener(this::getData);

            fragementTransactionBinding.llFromDate.setOnClickListener(v -> {
                // DatePicker months are zero-based, hence month + 1, and %02d pads, so month index
                // 0 and day 9 give "-01-09". The calendar is set from the same values so labels
                // and bounds match the query string.
                DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), (datePicker, year, month, day) -> {
                    fromDay = day;
                    fromMonth = month;
                    fromYear = year;
                    fromDate = year + "-" + String.format("%02d", month + 1) + "-" + String.format("%02d", day);
                    fromCalendar.set(year, month, day);
                    fragementTransactionBinding.tvFromDate.setText("From: " + CommonFunctions.formatMiliToDesireFormat(fromCalendar.getTimeInMillis(), "dd/MM/yyyy"));
                    fetchTransactions();
                }, fromCalendar.get(Calendar.YEAR),
                        fromCalendar.get(Calendar.MONTH),
                        fromCalendar.get(Calendar.DAY_OF_MONTH));
                datePickerDialog.show();
                if (!Validators.isNullOrEmpty(toDate)) {
                    // Applied after show(), this keeps the from date from passing the to date.
                    datePickerDialog.getDatePicker().setMaxDate(toCalendar.getTimeInMillis());
                }
            });
            fragementTransactionBinding.llToDate.setOnClickListener(v -> {
                DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), (datePicker, year, month, day) -> {
                    toDay = day;
                    toMonth = month;
                    toYear = year;
                    toDate = year + "-" + String.format("%02d", month + 1) + "-" + String.format("%02d", day);
                    toCalendar.set(year, month, day);
                    fragementTransactionBinding.tvToDate.setText("To: " + CommonFunctions.formatMiliToDesireFormat(toCalendar.getTimeInMillis(), "dd/MM/yyyy"));
                    fetchTransactions();
                }, toCalendar.get(Calendar.YEAR),
                        toCalendar.get(Calendar.MONTH),
                        toCalendar.get(Calendar.DAY_OF_MONTH));
                datePickerDialog.show();
                if (!Validators.isNullOrEmpty(fromDate)) {
                    // The minimum from fromCalendar keeps the to date from falling before the from
                    // date.
                    datePickerDialog.getDatePicker().setMinDate(fromCalendar.getTimeInMillis());
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void getData() {
        // fetchTransactions posts its view changes to the UI thread, so running it on this thread
        // is allowed.
        new Thread(this::fetchTransactions).start();
    }

    private void fetchTransactions() {
        try {
            if (getActivity() != null)
                getActivity().runOnUiThread(() -> fragementTransactionBinding.swipeRefreshLayout.setRefreshing(true));

            // Query parameters go in as one map: the two range strings, the id of the inherited
            // loggedInRestaurant, and nopaginate=1 so the whole range comes back as one unpaged
            // list.
            HashMap<String, String> hashMap = new HashMap<>();
            hashMap.put("from_date", fromDate);
            hashMap.put("to_date", toDate);
            hashMap.put("restaurant_id", loggedInRestaurant.id);
            hashMap.put("nopaginate", "1");
            AndroidNetworking.get(ApiEndPoints.payment_transactions)
                    .setTag("fetchTransactionsPaymentTransactions")
                    .addQueryParameter(hashMap)
                    .build()
                    .getAsObjectList(TransactionModel.class, new ParsedRequestListener<List<TransactionModel>>() {
                        @Override
                        public void onResponse(List<TransactionModel> json_response) {
                            // A null binding means onDestroyView already ran, so the late response
                            // is ignored.
                            if (fragementTransactionBinding == null) {
                                return;
                            }

                            if (getActivity() != null)
                                getActivity().runOnUiThread(() -> fragementTransactionBinding.swipeRefreshLayout.setRefreshing(false));

                            try {
                                // The list is replaced, not appended to, so repeated fetches never
                                // duplicate rows.
                                transactionModels.clear();
                                transactionModels.addAll(json_response);


                                // setupAdapter runs on the callback's thread and itself posts
                                // notifyDataSetChanged to the UI thread.
                                setupAdapter();


                            } catch (Exception e) {
                                e.printStackTrace();

                            }
                        }

                        @Override
                        public void onError(ANError anError) {
                            // Errors only stop the spinner. Rows already shown stay on screen.
                            anError.printStackTrace();

                            if (fragementTransactionBinding == null) {
                                return;
                            }

                            if (getActivity() != null)
                                getActivity().runOnUiThread(() -> fragementTransactionBinding.swipeRefreshLayout.setRefreshing(false));
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds one "dd MMMM yyyy" label per day, from the to date back to the from date, then fills
     * transactions with a header and that day's rows. Days with no rows are skipped.
     */
    private void setupAdapter() {
        try {

            dayMonth.clear();
            Calendar startcal = Calendar.getInstance();
            Calendar endcal = Calendar.getInstance();
            startcal.setTime(fromCalendar.getTime());

            endcal.setTime(toCalendar.getTime());

            // Moving the start one day earlier lets the loop reach the from day itself, since
            // after() is strict. Both calendars keep their times of day, so these decide the last
            // step. With equal times, a range six days long yields seven labels: the to day back
            // to the from day, stopping when the end calendar equals the start calendar.
            startcal.add(Calendar.DAY_OF_MONTH, -1);
            while (endcal.after(startcal)) {
                String formatteddate = CommonFunctions.formatMiliToDesireFormat(endcal.getTimeInMillis(), "dd MMMM yyyy");
                dayMonth.add(formatteddate);
                LogUtils.e(formatteddate);
                endcal.add(Calendar.DAY_OF_MONTH, -1);
            }

            transactions.clear();
            for (String s : dayMonth) {

                ArrayList<TransactionModel> loop = new ArrayList<>();

                for (TransactionModel sta : transactionModels) {
                    // payment_date is parsed with MyApp.PHP_TIMEFORMAT and reduced to "dd MMMM yyyy" so
                    // it compares with the labels. Rows on days outside the range are dropped.
                    String sFormatted = CommonFunctions.formatUnknownDateTime(sta.payment_date, MyApp.PHP_TIMEFORMAT, "dd MMMM yyyy");
                    // A transaction is added only under the label for its own day, so each row
                    // appears at most once and rows outside the range are dropped.
                    if (sFormatted.equals(s))
                        loop.add(sta);
                }

                if (!loop.isEmpty()) {
                    // The header text is reformatted from the "dd MMMM yyyy" key, not taken from the
                    // transaction.
                    transactions.add(new Header(CommonFunctions.formatUnknownDateTime(s, "dd MMMM yyyy", "EEE dd MMM")));
                    transactions.addAll(loop);
                }

            }

            if (getActivity() != null)
                getActivity().runOnUiThread(() -> transactionsAndStatementsAdapter.notifyDataSetChanged());
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        AndroidNetworking.cancel("fetchTransactionsPaymentTransactions");
        // Cancelling by tag stops the pending request. Detaching the adapter and nulling the
        // fields releases the views, and the null binding makes late callbacks return early.
        fragementTransactionBinding.rvTransactions.setAdapter(null);

        transactionsAndStatementsAdapter = null;
        fragementTransactionBinding = null;
    }
}
