/*
 * Shows a restaurant's payment dashboard: scheduled payments as pages with a dot indicator, a list
 * of recent transactions, and a bar chart of invoice totals for a range picked from a toggle
 * group. When a restaurant is logged in, onViewCreated starts a background request; its response
 * fills paymentModel and the two shared lists, and updateViews rebuilds the pages and redraws the
 * chart for the range button that is checked. The lists are final and are only cleared and
 * refilled, and each adapter is notified after a refill. Callbacks that arrive after the view is
 * gone find the binding null.
 */
package com.alrovik.partner1.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.ParsedRequestListener;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.alrovik.partner1.MyApp;
import com.alrovik.partner1.R;
import com.alrovik.partner1.adapters.RecentTransactionsAdapter;
import com.alrovik.partner1.adapters.ScheduledPaymentViewPagerAdapter;
import com.alrovik.partner1.base.BaseFragment;
import com.alrovik.partner1.common.CommonFunctions;
import com.alrovik.partner1.common.Validators;
import com.alrovik.partner1.databinding.FragmentPaymentBinding;
import com.alrovik.partner1.models.Invoice;
import com.alrovik.partner1.models.PaymentModel;
import com.alrovik.partner1.models.SchedulePayment;
import com.alrovik.partner1.models.TransactionModel;
import com.alrovik.partner1.network.ApiEndPoints;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PaymentFragment extends BaseFragment {

    /**
     * Set in onCreateView and cleared in onDestroyView; async callbacks check it for null before
     * touching views, because a response can arrive after the view has been destroyed.
     */
    private FragmentPaymentBinding fragmentPaymentBinding;
    private ScheduledPaymentViewPagerAdapter vpAdapter;
    private RecentTransactionsAdapter recentTransactionsAdapter;
    /**
     * Last successful payment-overview response; it stays null until the first response arrives,
     * and while it is null both updateViews and the range listener skip the chart.
     */
    private PaymentModel paymentModel;

    /**
     * Backing list for the recent-transactions adapter; onResponse refills it with clear plus
     * addAll instead of assigning a new list.
     */
    private final ArrayList<TransactionModel> recentTransactions = new ArrayList<>();
    /**
     * Backing list for the scheduled-payment pager; updateViews rebuilds it on each call with
     * zero, one or two pages.
     */
    private final ArrayList<SchedulePayment> schedulePayments = new ArrayList<>();

    /**
     * Plain factory with no arguments bundle; the fragment reads everything it shows from the
     * network or the logged-in restaurant.
     */
    public static PaymentFragment getInstance() {
        return new PaymentFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        fragmentPaymentBinding = FragmentPaymentBinding.inflate(inflater, container, false);
        return fragmentPaymentBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        try {
            // With no logged-in restaurant no request is made, and updateViews only hides the
            // loading and restaurant-specific sections.
            if (loggedInRestaurant != null) {
                fetchData();
            } else {
                updateViews();
            }
            // Listeners are attached in both branches, so the navigation rows work even when no
            // data was fetched.
            setListeners();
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
            //bar chart setup
            fragmentPaymentBinding.llRecentPaymentsChart.barChart.setDrawValueAboveBar(true);
            fragmentPaymentBinding.llRecentPaymentsChart.barChart.setFitBars(false);
            fragmentPaymentBinding.llRecentPaymentsChart.barChart.setDescription(null);
            fragmentPaymentBinding.llRecentPaymentsChart.barChart.getLegend().setEnabled(false);
            fragmentPaymentBinding.llRecentPaymentsChart.barChart.getAxisLeft().setDrawLabels(false);
            fragmentPaymentBinding.llRecentPaymentsChart.barChart.getAxisLeft().setDrawGridLines(false);
            fragmentPaymentBinding.llRecentPaymentsChart.barChart.getAxisLeft().setDrawAxisLine(false);
            fragmentPaymentBinding.llRecentPaymentsChart.barChart.getAxisRight().setDrawLabels(false);
            fragmentPaymentBinding.llRecentPaymentsChart.barChart.getAxisRight().setDrawGridLines(false);
            fragmentPaymentBinding.llRecentPaymentsChart.barChart.getAxisRight().setDrawAxisLine(false);
            fragmentPaymentBinding.llRecentPaymentsChart.barChart.getXAxis().setDrawAxisLine(false);
            fragmentPaymentBinding.llRecentPaymentsChart.barChart.getXAxis().setDrawGridLines(false);
            // Bars sit at x = 0, 1, 2 and so on, and IndexAxisValueFormatter maps each x position
            // to a label by index; a granularity of 1 keeps the axis from placing labels at
            // fractional positions that would repeat a label.
            fragmentPaymentBinding.llRecentPaymentsChart.barChart.getXAxis().setGranularity(1f);
            fragmentPaymentBinding.llRecentPaymentsChart.barChart.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
            fragmentPaymentBinding.llRecentPaymentsChart.barChart.setDoubleTapToZoomEnabled(false);
            fragmentPaymentBinding.llRecentPaymentsChart.barChart.setDoubleTapToZoomEnabled(false);
            fragmentPaymentBinding.llRecentPaymentsChart.barChart.setPinchZoom(false);
            fragmentPaymentBinding.llRecentPaymentsChart.barChart.setScaleEnabled(false);

            //schedule payment adapter
            vpAdapter = new ScheduledPaymentViewPagerAdapter(getActivity(), schedulePayments);
            fragmentPaymentBinding.lScheduledPayment.vpPayment.setAdapter(vpAdapter);
            // First binding of the indicator; updateViews binds it again with the page count once
            // the pages are known.
            fragmentPaymentBinding.lScheduledPayment.circleIndicator.setViewPager
                    (fragmentPaymentBinding.lScheduledPayment.vpPayment);

            //recent transactions adapter
            fragmentPaymentBinding.lRecentTransaction.rvRecentTransactions.setLayoutManager(
                    new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
            recentTransactionsAdapter = new RecentTransactionsAdapter(getActivity(), recentTransactions
                    , (view1, pos, data) -> {
            });
            fragmentPaymentBinding.lRecentTransaction.rvRecentTransactions.setAdapter(recentTransactionsAdapter);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void setListeners() {
        try {
            // Both navigation rows replace the content of nav_host_fragment and push the change on
            // the back stack, so the back button returns to this screen.
            fragmentPaymentBinding.lScheduledPayment.llViewStatements.setOnClickListener(v -> {
                FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.nav_host_fragment, PaymentStatementsFragment.getInstance(), "Statements");
                fragmentTransaction.addToBackStack("can_go_back");
                fragmentTransaction.commit();
            });
            fragmentPaymentBinding.lRecentTransaction.llTransactions.setOnClickListener(v -> {
                FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.nav_host_fragment, PaymentTransactionFragment.getInstance(), "Transactions");
                fragmentTransaction.addToBackStack("can_go_back");
                fragmentTransaction.commit();
            });
            // The listener fires on both check and uncheck; only a check with loaded data redraws,
            // and ids other than the three range buttons are ignored.
            fragmentPaymentBinding.llRecentPaymentsChart.btnRangeGroup.addOnButtonCheckedListener((group, checkedId, isChecked) -> {
                if (isChecked && paymentModel != null) {
                    if (checkedId == R.id.btnThisMonth) {
                        setUpThisMonthChart();
                    } else if (checkedId == R.id.btnLastMonth) {
                        setUpLastMonthChart();
                    } else if (checkedId == R.id.btnThisYear) {
                        setUpThisYearChart();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Rebuilds the scheduled-payment pages, refreshes the transaction list and redraws the chart
     * from paymentModel; a null paymentModel leaves everything except the no-restaurant hiding
     * untouched.
     */
    private void updateViews() {
        try {
            if (loggedInRestaurant == null) {
                fragmentPaymentBinding.llLoading.setVisibility(View.GONE);
                fragmentPaymentBinding.llRestaurantRelated.setVisibility(View.GONE);
            }

            // Clearing first keeps repeated responses from stacking duplicate pages.
            schedulePayments.clear();
            if (paymentModel != null) {
                // Pages are added in a fixed order, next before latest, each only when its date
                // string is non-empty; for example, an empty next date and a set latest date give
                // a single page titled "Latest scheduled payment".
                if (!Validators.isNullOrEmpty(paymentModel.next_schedule_date)) {
                    SchedulePayment schedulePayment = new SchedulePayment();
                    schedulePayment.title = "Next scheduled payment";
                    schedulePayment.scheduleDate = paymentModel.next_schedule_date;
                    schedulePayment.weekFrom = paymentModel.for_week_next_start;
                    schedulePayment.weekTo = paymentModel.for_week_next_end;
                    schedulePayments.add(schedulePayment);
                }
                if (!Validators.isNullOrEmpty(paymentModel.latest_schedule_date)) {
                    SchedulePayment schedulePayment = new SchedulePayment();
                    schedulePayment.title = "Latest scheduled payment";
                    schedulePayment.scheduleDate = paymentModel.latest_schedule_date;
                    schedulePayment.weekFrom = paymentModel.for_week_latest_start;
                    schedulePayment.weekTo = paymentModel.for_week_latest_end;
                    schedulePayments.add(schedulePayment);
                }
                vpAdapter.notifyDataSetChanged();
                // Binding again with the new count keeps the dots matching the number of pages,
                // which may be zero, one or two.
                fragmentPaymentBinding.lScheduledPayment.circleIndicator.setViewPager
                        (fragmentPaymentBinding.lScheduledPayment.vpPayment, schedulePayments.size());
                // recentTransactions was refilled in onResponse before this method was called, so
                // only a notify is needed here.
                recentTransactionsAdapter.notifyDataSetChanged();

                // The chart follows whichever range button is currently checked; when none is
                // checked no id matches and the chart is left as it was.
                int selectedTab = fragmentPaymentBinding.llRecentPaymentsChart.btnRangeGroup.getCheckedButtonId();
                if (selectedTab == R.id.btnThisMonth) {
                    setUpThisMonthChart();
                } else if (selectedTab == R.id.btnLastMonth) {
                    setUpLastMonthChart();
                } else if (selectedTab == R.id.btnThisYear) {
                    setUpThisYearChart();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The request is started from a new thread, so every view change inside fetchPaymentOverview
     * goes through runOnUiThread or is made from the response callbacks.
     */
    private void fetchData() {
        new Thread(this::fetchPaymentOverview).start();
    }

    /**
     * Shows the loading panel, then requests the payment overview for the restaurant id stored in
     * preferences and parses the body into a PaymentModel.
     */
    private void fetchPaymentOverview() {
        try {
            if (getActivity() != null) {
                getActivity().runOnUiThread(() -> fragmentPaymentBinding.llLoading.setVisibility(View.VISIBLE));
            }
            Map<String, String> params = new HashMap<>();
            // The id comes from the stored preferences rather than the loggedInRestaurant field
            // checked in onViewCreated.
            params.put("restaurant_id", myApp.getMyPreferences().getLoggedInRestaurant().id);
            AndroidNetworking.get(ApiEndPoints.payment_overview).addQueryParameter(params).build().getAsObject(PaymentModel.class, new ParsedRequestListener<PaymentModel>() {
                @Override
                public void onResponse(PaymentModel response) {
                    try {
                        paymentModel = response;
                        // A response without a transactions list leaves the previously shown
                        // transactions in place instead of emptying them.
                        if (paymentModel.payment_transactions != null) {
                            recentTransactions.clear();
                            recentTransactions.addAll(paymentModel.payment_transactions);
                        }
                        // The loading panel is hidden only after updateViews, so it stays up while
                        // the pages and chart are rebuilt.
                        updateViews();
                        if (getActivity() != null) {
                            getActivity().runOnUiThread(() -> {
                                if (fragmentPaymentBinding != null) {
                                    fragmentPaymentBinding.llLoading.setVisibility(View.GONE);
                                }
                            });
                        }
                    } catch (Exception e1) {
                        e1.printStackTrace();
                    }
                }

                @Override
                public void onError(ANError anError) {
                    // On failure the loading panel is swapped for the no-record panel;
                    // paymentModel and both lists keep whatever an earlier response put there.
                    anError.printStackTrace();
                    if (getActivity() != null) {
                        getActivity().runOnUiThread(() -> {
                            if (fragmentPaymentBinding != null) {
                                fragmentPaymentBinding.llLoading.setVisibility(View.GONE);
                                fragmentPaymentBinding.lDataNotFoundPayment.llNoRecord.setVisibility(View.VISIBLE);
                            }
                        });
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds one bar per entry of this_month_invoices, with x equal to the invoice's position and
     * y equal to its grand_total; for three invoices the bars sit at 0, 1 and 2, and labels[i] is
     * drawn under bar i.
     */
    private void setUpThisMonthChart() {
        try {
            List<BarEntry> entries = new ArrayList<>();
            List<String> labels = new ArrayList<>();

            float index = 0f;
            for (Invoice transaction : paymentModel.this_month_invoices) {
                entries.add(new BarEntry(index, transaction.grand_total));
                // The label uses end_date, then start_date, then the fixed "01/01" when both are
                // empty, with the date reformatted to day/month.
                if (!Validators.isNullOrEmpty(transaction.end_date)) {
                    labels.add(CommonFunctions.formatUnknownDateTime(transaction.end_date, MyApp.DEL_TIMEFORMAT, "dd/MM"));
                } else if (!Validators.isNullOrEmpty(transaction.start_date)) {
                    labels.add(CommonFunctions.formatUnknownDateTime(transaction.start_date, MyApp.DEL_TIMEFORMAT, "dd/MM"));
                } else {
                    labels.add("01/01");
                }
                index++;
            }

            BarDataSet barDataSet = new BarDataSet(entries, "Dates");
            barDataSet.setColor(ContextCompat.getColor(getActivity(), R.color.persian_green));
            // Bars worth zero get no value text, while other bars show the currency symbol
            // followed by the raw float, so 12.5 is shown as the symbol plus "12.5" without the df
            // formatting used for the total.
            barDataSet.setValueFormatter(new ValueFormatter() {
                @Override
                public String getFormattedValue(float value) {
                    if (value == 0) {
                        return "";
                    } else {
                        return myApp.getCurrencySymbol() + value;
                    }
                }
            });
            barDataSet.setValueTextSize(12f);


            BarData data = new BarData(barDataSet);
            // Each bar is 0.9 wide on a spacing of 1, which leaves a gap of 0.1 between
            // neighbouring bars.
            data.setBarWidth(0.9f);
            fragmentPaymentBinding.llRecentPaymentsChart.barChart.setData(data);
            // The formatter and the entries are built in the same loop, so labels and bars share
            // the same indexes.
            fragmentPaymentBinding.llRecentPaymentsChart.barChart.getXAxis().setValueFormatter(new IndexAxisValueFormatter(labels));
            fragmentPaymentBinding.llRecentPaymentsChart.barChart.invalidate();
            // Only the this-month view shows the change-from-previous percentage; the other two
            // ranges hide this text view.
            fragmentPaymentBinding.llRecentPaymentsChart.tvPreviousPercent.setVisibility(View.VISIBLE);
            fragmentPaymentBinding.llRecentPaymentsChart.tvSelectedTab.setText("This Month");
            fragmentPaymentBinding.llRecentPaymentsChart.tvPreviousPercent.setText(paymentModel.this_month_percentage + "% from previous");
            // The grand total arrives as a string and is parsed before formatting; a non-numeric
            // value throws NumberFormatException, which is caught after the chart and the other
            // labels have already been updated, so only the total keeps its old text.
            fragmentPaymentBinding.llRecentPaymentsChart.tvTotal.setText(myApp.getCurrencySymbol() + MyApp.df.format(Float.parseFloat(paymentModel.this_month_grand_total)));
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same construction as setUpThisMonthChart, fed from previous_month_invoices and
     * previous_month_grand_total, with the percentage text hidden.
     */
    private void setUpLastMonthChart() {
        try {
            List<BarEntry> entries = new ArrayList<>();
            List<String> labels = new ArrayList<>();

            int index = 0;
            for (Invoice transaction : paymentModel.previous_month_invoices) {
                entries.add(new BarEntry(index, transaction.grand_total));
                if (!Validators.isNullOrEmpty(transaction.end_date)) {
                    labels.add(CommonFunctions.formatUnknownDateTime(transaction.end_date, MyApp.DEL_TIMEFORMAT, "dd/MM"));
                } else if (!Validators.isNullOrEmpty(transaction.start_date)) {
                    labels.add(CommonFunctions.formatUnknownDateTime(transaction.start_date, MyApp.DEL_TIMEFORMAT, "dd/MM"));
                } else {
                    labels.add("01/01");
                }
                index++;
            }

            BarDataSet barDataSet = new BarDataSet(entries, "Dates");
            barDataSet.setColor(ContextCompat.getColor(getActivity(), R.color.persian_green));
            barDataSet.setValueFormatter(new ValueFormatter() {
                @Override
                public String getFormattedValue(float value) {
                    if (value == 0) {
                        return "";
                    } else {
                        return myApp.getCurrencySymbol() + value;
                    }
                }
            });
            barDataSet.setValueTextSize(12f);

            BarData data = new BarData(barDataSet);
            data.setBarWidth(0.9f);
            fragmentPaymentBinding.llRecentPaymentsChart.barChart.setData(data);
            fragmentPaymentBinding.llRecentPaymentsChart.barChart.getXAxis().setValueFormatter(new IndexAxisValueFormatter(labels));
            fragmentPaymentBinding.llRecentPaymentsChart.barChart.invalidate();
            fragmentPaymentBinding.llRecentPaymentsChart.tvPreviousPercent.setVisibility(View.GONE);
            fragmentPaymentBinding.llRecentPaymentsChart.tvSelectedTab.setText("Last Month");
            fragmentPaymentBinding.llRecentPaymentsChart.tvTotal.setText(myApp.getCurrencySymbol() + MyApp.df.format(Float.parseFloat(paymentModel.previous_month_grand_total)));
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same construction fed from this_year_invoices; labels stay in day/month form, so the axis
     * shows one date per invoice rather than month names.
     */
    private void setUpThisYearChart() {
        try {
            List<BarEntry> entries = new ArrayList<>();
            List<String> labels = new ArrayList<>();

            int index = 0;
            for (Invoice transaction : paymentModel.this_year_invoices) {
                entries.add(new BarEntry(index, transaction.grand_total));
                if (!Validators.isNullOrEmpty(transaction.end_date)) {
                    labels.add(CommonFunctions.formatUnknownDateTime(transaction.end_date, MyApp.DEL_TIMEFORMAT, "dd/MM"));
                } else if (!Validators.isNullOrEmpty(transaction.start_date)) {
                    labels.add(CommonFunctions.formatUnknownDateTime(transaction.start_date, MyApp.DEL_TIMEFORMAT, "dd/MM"));
                } else {
                    labels.add("01/01");
                }
                index++;
            }

            BarDataSet barDataSet = new BarDataSet(entries, "Dates");
            barDataSet.setColor(ContextCompat.getColor(getActivity(), R.color.persian_green));
            barDataSet.setValueFormatter(new ValueFormatter() {
                @Override
                public String getFormattedValue(float value) {
                    if (value == 0) {
                        return "";
                    } else {
                        return myApp.getCurrencySymbol() + value;
                    }
                }
            });
            barDataSet.setValueTextSize(12f);


            BarData data = new BarData(barDataSet);
            data.setBarWidth(0.9f);
            fragmentPaymentBinding.llRecentPaymentsChart.barChart.setData(data);
            fragmentPaymentBinding.llRecentPaymentsChart.barChart.getXAxis().setValueFormatter(new IndexAxisValueFormatter(labels));
            fragmentPaymentBinding.llRecentPaymentsChart.barChart.invalidate();
            fragmentPaymentBinding.llRecentPaymentsChart.tvPreviousPercent.setVisibility(View.GONE);
            fragmentPaymentBinding.llRecentPaymentsChart.tvSelectedTab.setText("This Year");
            fragmentPaymentBinding.llRecentPaymentsChart.tvTotal.setText(myApp.getCurrencySymbol() + MyApp.df.format(Float.parseFloat(paymentModel.this_year_grand_total)));
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onStop() {
        super.onStop();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Adapters are detached from the views before the binding is dropped, and the nulled
        // binding is what the late network callbacks test before updating views.
        fragmentPaymentBinding.lScheduledPayment.vpPayment.setAdapter(null);
        fragmentPaymentBinding.lRecentTransaction.rvRecentTransactions.setAdapter(null);
        recentTransactionsAdapter = null;
        fragmentPaymentBinding = null;
    }
}
