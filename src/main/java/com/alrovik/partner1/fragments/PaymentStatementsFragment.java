/*
 * Shows a business's statements for a chosen date range, grouped under month headers, and opens
 * each statement's download link. On view creation the default range is set and listeners are
 * wired, then fetchStatements runs. Picking either date or pulling to refresh runs it again. The
 * response fills merchantStatements, and setupAdapter rebuilds objectArrayList, the list the
 * adapter displays, as a Header followed by that month's statements. The network callbacks and the
 * pickers share the lists and calendars; onDestroyView cancels the tagged request and nulls the
 * binding, which the callbacks check before touching views.
 */
package com.alrovik.partner1.fragments;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.ParsedRequestListener;
import com.alrovik.partner1.activities.WebviewActivity;
import com.alrovik.partner1.adapters.TransactionsAndStatementsAdapter;
import com.alrovik.partner1.base.BaseFragment;
import com.alrovik.partner1.common.CommonFunctions;
import com.alrovik.partner1.common.StickHeaderItemDecoration;
import com.alrovik.partner1.common.Validators;
import com.alrovik.partner1.databinding.FragementStatmentBinding;
import com.alrovik.partner1.models.Header;
import com.alrovik.partner1.models.MerchantStatement;
import com.alrovik.partner1.network.ApiEndPoints;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class PaymentStatementsFragment extends BaseFragment {

    int fromYear;
    int fromMonth;
    int fromDay;
    int toYear;
    int toMonth;
    int toDay;
    /**
     * These initial strings are overwritten by updateViews before the first request, so they only
     * reach the server if that method throws first.
     */
    private String fromDate = "2019-06-01";
    private String toDate = "2020-12-31";
    private FragementStatmentBinding fragementStatmentBinding;
    /**
     * Both calendars start at the current instant. The picker callbacks change only their year,
     * month and day, so the time of day stays and carries into setMaxDate, setMinDate and
     * setupAdapter's after() comparisons.
     */
    private final Calendar fromCalendar = Calendar.getInstance();
    private final Calendar toCalendar = Calendar.getInstance();
    /**
     * merchantStatements keeps the plain parsed response. objectArrayList is the adapter's backing
     * list and mixes Header and MerchantStatement items, which is why it is typed Object.
     */
    private final ArrayList<MerchantStatement> merchantStatements = new ArrayList<>();
    private final ArrayList<Object> objectArrayList = new ArrayList<>();
    private TransactionsAndStatementsAdapter transactionsAndStatementsAdapter;
    /**
     * Month labels in "MMMM yyyy" form, cleared and rebuilt on each setupAdapter call, newest
     * month first.
     */
    private ArrayList<String> monthYear = new ArrayList<>();


    public static PaymentStatementsFragment getInstance() {
        return new PaymentStatementsFragment();
    }

    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        fragementStatmentBinding = FragementStatmentBinding.inflate(layoutInflater, viewGroup, false);
        return fragementStatmentBinding.getRoot();
    }

    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        updateViews();
        setListeners();
        getData();
    }

    @Override
    protected void manageIntents() {
        super.manageIntents();
    }

    @Override
    protected void initViews(View view) {
        super.initViews(view);
        try {
            // The adapter holds the shared objectArrayList itself, so clearing or filling that
            // list and then calling notifyDataSetChanged is how the screen changes. The first
            // listener opens the statement URL in WebviewActivity under the "pdfUrl" extra. The
            // second builds the same URL and hands it to whatever app handles ACTION_VIEW.
            transactionsAndStatementsAdapter = new TransactionsAndStatementsAdapter(objectArrayList, (pos, object) -> {
                MerchantStatement merchantStatement = (MerchantStatement) object;
                // The business id fills the endpoint's placeholder and the statement id follows, with
                // "/download". For id 42 the URL ends in "statements/42/download".
                String url = ApiEndPoints.MERCHANT_BUSINESSES_STATEMENT.replace("{business_id}", merchantBusiness.id) + merchantStatement.id + "/download";
                Intent intent = new Intent(getActivity(), WebviewActivity.class);
                intent.putExtra("pdfUrl", url);
                startActivity(intent);
            }, (pos, object) -> {
                MerchantStatement merchantStatement = (MerchantStatement) object;
                String url = ApiEndPoints.MERCHANT_BUSINESSES_STATEMENT.replace("{business_id}", merchantBusiness.id) + merchantStatement.id + "/download";
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            });
            fragementStatmentBinding.rvStatment.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
            fragementStatmentBinding.rvStatment.setNestedScrollingEnabled(false);
            fragementStatmentBinding.rvStatment.setAdapter(transactionsAndStatementsAdapter);
            fragementStatmentBinding.rvStatment.addItemDecoration(new StickHeaderItemDecoration(transactionsAndStatementsAdapter));

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void updateViews() {
        try {

            // The default range is the last 30 days up to the to date, which is now unless picked.
            // fromCalendar is reset from toCalendar first, so repeated calls give the same range.
            fromCalendar.setTimeInMillis(toCalendar.getTimeInMillis());
            fromCalendar.add(Calendar.DAY_OF_MONTH, -30);
            fromDate = CommonFunctions.formatMiliToDesireFormat(fromCalendar.getTimeInMillis(), "yyyy-MM-dd");
            toDate = CommonFunctions.formatMiliToDesireFormat(toCalendar.getTimeInMillis(), "yyyy-MM-dd");
            fragementStatmentBinding.tvToDate.setText("To: " + CommonFunctions.formatMiliToDesireFormat(toCalendar.getTimeInMillis(), "dd/MM/yyyy"));
            fragementStatmentBinding.tvFromDate.setText("From: " + CommonFunctions.formatMiliToDesireFormat(fromCalendar.getTimeInMillis(), "dd/MM/yyyy"));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setListeners() {
        try {

            fragementStatmentBinding.ivBack.setOnClickListener(v -> getActivity().onBackPressed());
            // Refresh goes through getData, which starts a new thread, while the date pickers call
            // fetchStatements directly on the UI thread.
            fragementStatmentBinding.swipeRefreshLayout.setOnRefreshListener(() -> getData());

            fragementStatmentBinding.llFromDate.setOnClickListener(v -> {
                // DatePicker months are zero-based, hence month + 1 in the query string, and %02d
                // pads to two digits, so month index 2 and day 5 give "-03-05". The calendar is
                // set from the same values, so the label, the other picker's bound and
                // setupAdapter agree with the string sent to the server.
                DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), (datePicker, year, month, day) -> {
                    fromDay = day;
                    fromMonth = month;
                    fromYear = year;
                    fromDate = year + "-" + String.format("%02d", month + 1) + "-" + String.format("%02d", day);
                    fromCalendar.set(year, month, day);
                    fragementStatmentBinding.tvFromDate.setText("From: " + CommonFunctions.formatMiliToDesireFormat(fromCalendar.getTimeInMillis(), "dd/MM/yyyy"));
                    fetchStatements();
                }, fromCalendar.get(Calendar.YEAR),
                        fromCalendar.get(Calendar.MONTH),
                        fromCalendar.get(Calendar.DAY_OF_MONTH));
                datePickerDialog.show();
                // The bound is applied after show() and stops a from date later than the to date
                // from being picked. toDate is filled by updateViews, so the check passes once
                // that has run.
                if (!Validators.isNullOrEmpty(toDate)) {
                    datePickerDialog.getDatePicker().setMaxDate(toCalendar.getTimeInMillis());
                }
            });
            fragementStatmentBinding.llToDate.setOnClickListener(v -> {
                // Mirrors the from picker; the minimum taken from fromCalendar keeps the to date
                // from falling before the from date.
                DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), (datePicker, year, month, day) -> {
                    toDay = day;
                    toMonth = month;
                    toYear = year;
                    toDate = year + "-" + String.format("%02d", month + 1) + "-" + String.format("%02d", day);
                    toCalendar.set(year, month, day);
                    fragementStatmentBinding.tvToDate.setText("To: " + CommonFunctions.formatMiliToDesireFormat(toCalendar.getTimeInMillis(), "dd/MM/yyyy"));
                    fetchStatements();
                }, toCalendar.get(Calendar.YEAR),
                        toCalendar.get(Calendar.MONTH),
                        toCalendar.get(Calendar.DAY_OF_MONTH));
                datePickerDialog.show();
                if (!Validators.isNullOrEmpty(fromDate)) {
                    datePickerDialog.getDatePicker().setMinDate(fromCalendar.getTimeInMillis());

                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void getData() {
        // The request is started from a fresh thread. fetchStatements posts its view changes to
        // the UI thread, so it works from either thread.
        new Thread(this::fetchStatements).start();
    }

    private void fetchStatements() {
        try {
            // A null activity means the fragment is detached. The spinner is then skipped, but the
            // request is still sent.
            if (getActivity() != null)
                getActivity().runOnUiThread(() -> {
                    fragementStatmentBinding.swipeRefreshLayout.setRefreshing(true);
                });

            // The business_id path parameter comes from the inherited merchantBusiness and fills
            // the endpoint's placeholder. nopaginate=1 asks for the whole range in one response,
            // parsed into MerchantStatement objects. The tag is what onDestroyView cancels.
            AndroidNetworking.get(ApiEndPoints.MERCHANT_BUSINESSES_STATEMENT)
                    .setTag("fetchStatementsApiCallStatements")
                    .addQueryParameter("nopaginate", "1")
                    .addQueryParameter("from_date", fromDate)
                    .addQueryParameter("to_date", toDate)
                    .addPathParameter("business_id", merchantBusiness.id)
                    .build()
                    .getAsObjectList(MerchantStatement.class, new ParsedRequestListener<List<MerchantStatement>>() {
                        @Override
                        public void onResponse(List<MerchantStatement> json_response) {
                            try {

                                // A null binding means onDestroyView has already run, so the
                                // response is dropped rather than touching released views.
                                if (fragementStatmentBinding == null) {
                                    return;
                                }
                                // Both lists are replaced, not appended to, so a refresh never
                                // duplicates rows. Until setupAdapter regroups it on the UI
                                // thread, objectArrayList briefly holds the ungrouped statements.
                                objectArrayList.clear();
                                merchantStatements.clear();
                                objectArrayList.addAll(json_response);
                                merchantStatements.addAll(json_response);

                                if (getActivity() != null)
                                    getActivity().runOnUiThread(() -> {
                                        fragementStatmentBinding.swipeRefreshLayout.setRefreshing(false);
                                        transactionsAndStatementsAdapter.notifyDataSetChanged();
                                        setupAdapter();
                                    });

                            } catch (Exception e) {
                                e.printStackTrace();

                            }
                        }

                        @Override
                        public void onError(ANError anError) {
                            try {

                                if (fragementStatmentBinding == null) {
                                    return;
                                }

                                if (getActivity() != null)
                                    getActivity().runOnUiThread(() -> {

                                        fragementStatmentBinding.swipeRefreshLayout.setRefreshing(false);

                                        // Only HTTP 400 empties the shown list. Other errors keep
                                        // the previous rows and just stop the spinner.
                                        if (anError.getErrorCode() == 400) {
                                            objectArrayList.clear();
                                            transactionsAndStatementsAdapter.notifyDataSetChanged();
                                        }
                                    });


                            } catch (Exception e) {
                                e.printStackTrace();

                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setupAdapter() {
        try {

            monthYear.clear();
            Calendar startCal = Calendar.getInstance();
            startCal.setTime(fromCalendar.getTime());

            Calendar endCal = Calendar.getInstance();
            endCal.setTime(toCalendar.getTime());

            // The lower bound is pushed 30 days before the from date, so the from date's month can
            // still get a label after whole-month steps back from the to date. Example: a to date
            // 40 days after the from date puts the bound 70 days back. Labels are made at 0, 1 and
            // 2 months back, and the loop stops at 3 months, about 90 days.
            startCal.add(Calendar.DAY_OF_MONTH, -30);
            while (endCal.after(startCal)) {
                String formatteddate = CommonFunctions.formatMiliToDesireFormat(endCal.getTimeInMillis(), "MMMM yyyy");
                monthYear.add(formatteddate);
                endCal.add(Calendar.MONTH, -1);
            }

            objectArrayList.clear();
            for (String s : monthYear) {

                ArrayList<MerchantStatement> loop = new ArrayList<>();

                for (MerchantStatement sta : merchantStatements) {
                    // Statements are bucketed by the month of to_date, read as "yyyy-MM-dd". A
                    // statement whose month got no label is left out of the list.
                    String sFormatted = CommonFunctions.formatUnknownDateTime(sta.to_date, "yyyy-MM-dd", "MMMM yyyy");
                    if (sFormatted.equals(s))
                        loop.add(sta);
                }

                // A month with no statements gets no header.
                if (loop.size() > 0) {
                    objectArrayList.add(new Header(s));
                    objectArrayList.addAll(loop);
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
        // Cancelling by tag stops the pending request. Detaching the adapter and nulling the
        // fields releases the views, and the null binding makes any late callback return early.
        AndroidNetworking.cancel("fetchStatementsApiCallStatements");
        fragementStatmentBinding.rvStatment.setAdapter(null);

        transactionsAndStatementsAdapter = null;
        fragementStatmentBinding = null;
    }
}
