/*
 * Shows a business's payment link records for a date range, grouped under day headers, with pages
 * loaded as the user scrolls, and lets the user resend any listed link. onViewCreated sets the
 * default range from the calendars, wires the listeners and starts the first fetch.
 * fetchTransactions queries the payment_message endpoint with the dates, page and page size, then
 * replaces or extends paymentLinks. setupAdapter then rebuilds the flat header-and-item list that
 * the adapter displays. A generation counter and the captured page number let late callbacks be
 * dropped once the range or page has moved on.
 */
package com.alrovik.partner1.fragments;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.alrovik.partner1.MyApp;
import com.alrovik.partner1.adapters.TransactionsAndStatementsAdapter;
import com.alrovik.partner1.base.BaseFragment;
import com.alrovik.partner1.common.CommonFunctions;
import com.alrovik.partner1.common.StickHeaderItemDecoration;
import com.alrovik.partner1.common.Validators;
import com.alrovik.partner1.databinding.FragementTransactionBinding;
import com.alrovik.partner1.models.Header;
import com.alrovik.partner1.models.PaymentLink;
import com.alrovik.partner1.network.ApiEndPoints;
import com.alrovik.partner1.utils.LogUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class PaymentLinksTransactionFragment extends BaseFragment {

    private FragementTransactionBinding fragmentTransactionBinding;
    /**
     * Flat list shared with the adapter, mixing Header objects and the PaymentLink items under
     * each. setupAdapter clears and refills this same instance, so the adapter never needs a new
     * list reference.
     */
    private final ArrayList<Object> transactions = new ArrayList<>();
    private TransactionsAndStatementsAdapter transactionsAndStatementsAdapter;
    /**
     * Placeholder values overwritten by updateViews. Requests read fromCalendar and toCalendar
     * instead; these strings are only checked before the pickers set their min or max date.
     */
    private String fromDate = "2019-06-01";
    private String toDate = "2020-12-31";
    int fromDay;
    int fromMonth;
    int fromYear;
    int toDay;
    int toMonth;
    int toYear;
    private final Calendar fromCalendar = Calendar.getInstance();
    private final Calendar toCalendar = Calendar.getInstance();
    /**
     * Accumulates every accepted page of results. It is cleared only when a page-1 response is
     * accepted, so pages 2, 3 and so on append to it.
     */
    private final ArrayList<PaymentLink> paymentLinks = new ArrayList<>();
    /**
     * Set once a scroll-triggered page request is made and cleared by either callback, so repeated
     * scroll events at the bottom do not each request another page.
     */
    private boolean isLoading = false;
    /**
     * One-based page number sent as "page". Refresh and both date pickers reset it to 1, and
     * reaching the bottom increments it.
     */
    private int currentPage = 1;
    private int limit = 10;
    /**
     * Counts page-1 requests so callbacks can tell whether they belong to the current range. It is
     * volatile because fetchTransactions may run on the thread started by getData as well as on
     * the UI thread.
     */
    private volatile int fetchGeneration = 0;
    /**
     * Gson cannot infer a generic element type from List.class, so this captured Type tells it to
     * build PaymentLink objects from the "data" array.
     */
    Type paymentLinkTypeToken = new TypeToken<List<PaymentLink>>() {
    }.getType();
    /**
     * Day labels ("dd MMMM yyyy"), newest first, used to group paymentLinks under headers.
     */
    private final ArrayList<String> dayMonth = new ArrayList<>();


    public static PaymentLinksTransactionFragment getInstance() {
        PaymentLinksTransactionFragment transactionFragment = new PaymentLinksTransactionFragment();
        return transactionFragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        fragmentTransactionBinding = FragementTransactionBinding.inflate(inflater, container, false);
        return fragmentTransactionBinding.getRoot();
    }

    /**
     * The order matters: updateViews sets the calendars before getData reads them, and
     * fragmentTransactionBinding must already exist from onCreateView.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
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

    /**
     * Hides the selection label and calendar card for this screen. Each adapter click hands its
     * item to resendPaymentLink, which assumes a click always comes from a PaymentLink row and
     * never from a Header.
     */
    @Override
    protected void initViews(View view) {
        super.initViews(view);
        try {
            fragmentTransactionBinding.tvSelectTransactions.setVisibility(View.GONE);
            fragmentTransactionBinding.cvCalender.setVisibility(View.GONE);
            transactionsAndStatementsAdapter = new TransactionsAndStatementsAdapter(transactions, (position, data) -> {
                resendPaymentLink((PaymentLink) data);
            });
            fragmentTransactionBinding.rvTransactions.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
            fragmentTransactionBinding.rvTransactions.setNestedScrollingEnabled(false);
            fragmentTransactionBinding.rvTransactions.setAdapter(transactionsAndStatementsAdapter);
            // The sticky-header decoration is built from the adapter, so headers stay pinned while
            // their day's items scroll past.
            fragmentTransactionBinding.rvTransactions.addItemDecoration(new StickHeaderItemDecoration(transactionsAndStatementsAdapter));

            fragmentTransactionBinding.tvTitle.setText("Payment link transactions");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void updateViews() {
        try {
            // The start is one day before the to date, so the initial range runs from yesterday to
            // today; it is reset from toCalendar first, so repeated calls give the same range.
            fromCalendar.setTimeInMillis(toCalendar.getTimeInMillis());
            fromCalendar.add(Calendar.DAY_OF_MONTH, -1);
            fromDate = CommonFunctions.formatMiliToDesireFormat(fromCalendar.getTimeInMillis(), "yyyy-MM-dd");
            toDate = CommonFunctions.formatMiliToDesireFormat(toCalendar.getTimeInMillis(), "yyyy-MM-dd");
            fragmentTransactionBinding.tvToDate.setText("To: " + CommonFunctions.formatMiliToDesireFormat(toCalendar.getTimeInMillis(), "dd/MM/yyyy"));
            fragmentTransactionBinding.tvFromDate.setText("From: " + CommonFunctions.formatMiliToDesireFormat(fromCalendar.getTimeInMillis(), "dd/MM/yyyy"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setListeners() {
        try {
            fragmentTransactionBinding.ivBack.setOnClickListener(view -> {
                getActivity().onBackPressed();
            });
            fragmentTransactionBinding.rvTransactions.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                }

                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    final LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    LogUtils.e("Scrolled");
                    // transactions.size() counts headers too. With two headers and ten links,
                    // reaching position 11 requests page 2.
                    if (!isLoading) {
                        if (layoutManager != null
                                && layoutManager.findLastCompletelyVisibleItemPosition() == transactions.size() - 1) {
                            LogUtils.e("Scrolled at bottom");
                            currentPage++;
                            fetchTransactions();
                            isLoading = true;
                        }
                    }
                }
            });
            // Pull-to-refresh goes back to page 1. That makes fetchTransactions bump
            // fetchGeneration, and the page-1 response then replaces the list.
            fragmentTransactionBinding.swipeRefreshLayout.setOnRefreshListener(() -> {
                currentPage = 1;
                getData();
            });
            fragmentTransactionBinding.llFromDate.setOnClickListener(view -> {
                // DatePickerDialog months are zero-based, hence the +1 when building the
                // yyyy-MM-dd string. For example, year 2024, month 2, day 5 gives "2024-03-05".
                // Calendar.set keeps the existing time-of-day fields.
                DatePickerDialog picker = new DatePickerDialog(getActivity(), (view1, year, monthOfYear, dayOfMonth) -> {
                    fromDay = dayOfMonth;
                    fromMonth = monthOfYear;
                    fromYear = year;
                    fromDate = year + "-" + String.format("%02d", (monthOfYear + 1)) + "-" + String.format("%02d", dayOfMonth);
                    fromCalendar.set(year, monthOfYear, dayOfMonth);
                    fragmentTransactionBinding.tvFromDate.setText("From: " + CommonFunctions.formatMiliToDesireFormat(fromCalendar.getTimeInMillis(), "dd/MM/yyyy"));
                    currentPage = 1;
                    // Runs on the UI thread directly rather than through getData. A new range
                    // always restarts at page 1, so older replies are discarded.
                    fetchTransactions();
                }, fromCalendar.get(Calendar.YEAR), fromCalendar.get(Calendar.MONTH), fromCalendar.get(Calendar.DAY_OF_MONTH));
                picker.show();
                // Stops the from date being picked after the current to date. It is applied after
                // show(), on the dialog's DatePicker.
                if (!Validators.isNullOrEmpty(toDate)) {
                    picker.getDatePicker().setMaxDate(toCalendar.getTimeInMillis());
                }
            });
            fragmentTransactionBinding.llToDate.setOnClickListener(view -> {
                DatePickerDialog picker = new DatePickerDialog(getActivity(), (view1, year, monthOfYear, dayOfMonth) -> {
                    toDay = dayOfMonth;
                    toMonth = monthOfYear;
                    toYear = year;
                    toDate = year + "-" + String.format("%02d", (monthOfYear + 1)) + "-" + String.format("%02d", dayOfMonth);
                    toCalendar.set(year, monthOfYear, dayOfMonth);
                    fragmentTransactionBinding.tvToDate.setText("To: " + CommonFunctions.formatMiliToDesireFormat(toCalendar.getTimeInMillis(), "dd/MM/yyyy"));
                    currentPage = 1;
                    fetchTransactions();
                }, toCalendar.get(Calendar.YEAR), toCalendar.get(Calendar.MONTH), toCalendar.get(Calendar.DAY_OF_MONTH));
                picker.show();
                // Mirrors the from picker: the to date cannot be set earlier than the current from
                // date.
                if (!Validators.isNullOrEmpty(fromDate)) {
                    picker.getDatePicker().setMinDate(fromCalendar.getTimeInMillis());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs the fetch on a new thread. That is why fetchTransactions posts its spinner and adapter
     * updates through runOnUiThread instead of touching views directly.
     */
    private void getData() {
        new Thread(() -> {
            fetchTransactions();
        }).start();
    }

    /**
     * Builds the query from the calendars, tags the request for cancellation and decides in the
     * callback whether the reply is still wanted. Errors only stop the spinner and clear
     * isLoading, leaving the current list and page number unchanged.
     */
    private void fetchTransactions() {
        try {
            if (getActivity() != null) {
                getActivity().runOnUiThread(() -> fragmentTransactionBinding.swipeRefreshLayout.setRefreshing(true));
            }
            HashMap<String, String> param = new HashMap<>();

            // to_date comes from toCalendar and from_date from fromCalendar.
            String currentDate = CommonFunctions.formatMiliToDesireFormat(toCalendar.getTimeInMillis(), "yyyy-MM-dd").replace("/", "-");
            param.put("to_date", currentDate);
            param.put("from_date",
                    CommonFunctions.formatMiliToDesireFormat(fromCalendar.getTimeInMillis(), "yyyy-MM-dd").replace("/", "-"));
            param.put("business_id", merchantBusiness.id);
            param.put("page", String.valueOf(currentPage));
            param.put("per_page", String.valueOf(limit));
            // Only page-1 requests start a new generation, so later pages share the generation of
            // the range they extend. If a page-3 reply tagged 4 arrives after a date change has
            // moved the counter to 5, that reply is ignored.
            if (currentPage == 1)
                fetchGeneration++;
            // Both values are captured as finals so the callback compares the state at request
            // time with the state when the reply lands.
            final int requestGeneration = fetchGeneration;
            final int requestedPage = currentPage;
            AndroidNetworking.get(ApiEndPoints.payment_message).setTag("fetchTransactionsTransactionApiCall").addQueryParameter(param).build().getAsJSONObject(new JSONObjectRequestListener() {
                @Override
                public void onResponse(JSONObject response) {
                    // Cleared before the staleness check, so a discarded reply still unblocks the
                    // next scroll-triggered page.
                    isLoading = false;
                    if (getActivity() != null) {
                        getActivity().runOnUiThread(() -> fragmentTransactionBinding.swipeRefreshLayout.setRefreshing(false));
                    }
                    try {
                        // Ignores responses for an older range or a page that is no longer current.
                        if (requestGeneration != fetchGeneration || requestedPage != currentPage)
                            return;
                        // A page-1 reply replaces the accumulated links, and any later page
                        // appends to them.
                        if (requestedPage == 1)
                            paymentLinks.clear();

                        // A reply without a "data" array makes getJSONArray throw. The catch below
                        // then leaves paymentLinks and the displayed list as they were.
                        paymentLinks.addAll(new Gson().fromJson(response.getJSONArray("data").toString(), paymentLinkTypeToken));
                        setupAdapter();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(ANError anError) {
                    try {
                        anError.printStackTrace();
                        isLoading = false;
                        if (getActivity() != null) {
                            getActivity().runOnUiThread(() -> fragmentTransactionBinding.swipeRefreshLayout.setRefreshing(false));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts to the payment_message/{id}/resend endpoint with a progress dialog up. Both callbacks
     * dismiss the dialog and report the outcome in a snackbar. The request has no tag, so
     * onDestroyView does not cancel it.
     */
    private void resendPaymentLink(PaymentLink data) {
        try {
            if (getActivity() != null) {
                getActivity().runOnUiThread(() -> progressDialog.show());
            }
            AndroidNetworking.post(ApiEndPoints.payment_message + "/" + data.id + "/resend").build().getAsJSONObject(new JSONObjectRequestListener() {
                @Override
                public void onResponse(JSONObject response) {
                    if (getActivity() != null) {
                        getActivity().runOnUiThread(() -> progressDialog.dismiss());
                    }
                    try {
                        CommonFunctions.showSnackBar(getActivity(), fragmentTransactionBinding.llMainLayout, "Message sent successfully.");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(ANError anError) {
                    if (getActivity() != null) {
                        getActivity().runOnUiThread(() -> progressDialog.dismiss());
                    }
                    anError.printStackTrace();
                    try {
                        CommonFunctions.showSnackBar(getActivity(), fragmentTransactionBinding.llMainLayout, "Could not resend the message. Please try again.");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * First lists the day labels from the to date back to the from date, newest first. Then, for
     * each day, it collects the matching links in paymentLinks order and emits a Header followed
     * by those links. Days with no links get no header, and links dated outside the range are not
     * shown. The header text comes from the first matching link's created value, formatted as "EEE
     * dd MMM".
     */
    private void setupAdapter() {
        try {
            dayMonth.clear();
            Calendar startCal, endCal;
            startCal = Calendar.getInstance();
            endCal = Calendar.getInstance();
            startCal.setTime(fromCalendar.getTime());
            endCal.setTime(toCalendar.getTime());
            // Starting one day before fromCalendar makes the loop also include the from day
            // itself. For example, from 3 March to 5 March yields at least "05 March 2026", "04 March 2026",
            // "03 March 2026".
            startCal.add(Calendar.DAY_OF_MONTH, -1);
            // after() compares full timestamps including time of day, and both copies carry the
            // time fields of their source calendars.
            while (endCal.after(startCal)) {
                String date = CommonFunctions.formatMiliToDesireFormat(endCal.getTimeInMillis(), "dd MMMM yyyy");
                dayMonth.add(date);
                endCal.add(Calendar.DATE, -1);
            }


            transactions.clear();

            // Each day label rescans every link, so the work grows with the number of days times
            // the number of links.
            for (String ddmm : dayMonth) {
                ArrayList<Object> crrntTxns = new ArrayList<>();
                for (PaymentLink paymentLink : paymentLinks) {
                    // Matching uses the day, month and year.
                    if (CommonFunctions.formatUnknownDateTime(paymentLink.created, MyApp.PHP_DATE_TIME_FORMAT_ZULU, "dd MMMM yyyy").equals(ddmm)) {
                        crrntTxns.add(paymentLink);
                    }
                }
                // An empty group is skipped, which keeps a lone Header from appearing without
                // items.
                if (crrntTxns.size() > 0) {
                    transactions.add(new Header(CommonFunctions.formatUnknownDateTime(((PaymentLink) crrntTxns.get(0)).created, MyApp.PHP_DATE_TIME_FORMAT_ZULU, "EEE dd MMM")));
                    transactions.addAll(crrntTxns);
                }
            }
            // setupAdapter is reached from the network callback, so the adapter refresh is posted
            // to the UI thread.
            if (getActivity() != null) {
                getActivity().runOnUiThread(() -> {
                    transactionsAndStatementsAdapter.notifyDataSetChanged();
                });
            }
        } catch (
                Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Cancelling by tag stops a pending list fetch, and detaching the adapter lets the
     * RecyclerView release it before the binding is dropped.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        AndroidNetworking.cancel("fetchTransactionsTransactionApiCall");
        fragmentTransactionBinding.rvTransactions.setAdapter(null);
        transactionsAndStatementsAdapter = null;
        fragmentTransactionBinding = null;
    }
}
