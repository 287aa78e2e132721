/*
 * Shows a merchant's dashboard. It first asks the server whether this device is registered and
 * approved, and only then reveals the content, loads recent card transactions and a statement
 * list, and registers for login-update broadcasts. Statements for the chosen date range are summed
 * per end date into a bar chart, while the role and permission flags decide which tiles are
 * visible. Tiles open other fragments in the navigation host, and the print tile opens an options
 * dialog whose summary goes to the printer named by the saved default-printer setting. The view
 * binding is set to null in onDestroyView, so the async callbacks test it before touching views.
 */
package com.alrovik.partner1.fragments;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.ANRequest;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.androidnetworking.interfaces.ParsedRequestListener;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.alrovik.partner1.MyApp;
import com.alrovik.partner1.R;
import com.alrovik.partner1.adapters.MerchantRecentTransactionsAdapter;
import com.alrovik.partner1.base.BaseFragment;
import com.alrovik.partner1.common.CommonFunctions;
import com.alrovik.partner1.common.Validators;
import com.alrovik.partner1.common.bluetoothprinter.BluetoothPrinter;
import com.alrovik.partner1.common.printer.CS20PrintHelper;
import com.alrovik.partner1.common.printer.SunmiPrinter;
import com.alrovik.partner1.common.printer.ZoneRichPrinter;
import com.alrovik.partner1.databinding.FragmentMerchantDashboardBinding;
import com.alrovik.partner1.models.ApiError;
import com.alrovik.partner1.models.DeviceRegistration;
import com.alrovik.partner1.models.Header;
import com.alrovik.partner1.models.MerchantBusinesses;
import com.alrovik.partner1.models.MerchantCardTransaction;
import com.alrovik.partner1.models.MerchantStatement;
import com.alrovik.partner1.models.MerchantUserPermission;
import com.alrovik.partner1.models.TransactionSummary;
import com.alrovik.partner1.network.ApiEndPoints;
import com.alrovik.partner1.utils.Constants;
import com.alrovik.partner1.utils.ToastUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class MerchantDashboardFragment extends BaseFragment {
    /**
     * Null before onCreateView and after onDestroyView; all view access goes through it, which is
     * why the network callbacks check it before updating the screen.
     */
    private FragmentMerchantDashboardBinding merchantDashboardBinding;

    /**
     * Built in initViews over merchantTransactions, refreshed with notifyDataSetChanged after each
     * transaction fetch, and dropped in onDestroyView.
     */
    MerchantRecentTransactionsAdapter recentTransactionsAdapter;
    ArrayList<Header> monthsHeader = new ArrayList<>();
    /**
     * The list handed to the adapter; fetchMerchantTransactions clears it and refills it from the
     * response's data array.
     */
    ArrayList<MerchantCardTransaction> merchantTransactions = new ArrayList<>();
    /**
     * First read when the fragment object is constructed, then read again from preferences by
     * setVisibilities, updatePermissionViews and the login-update receiver, so it follows role
     * changes.
     */
    int merchantRole = myApp.getMyPreferences().getMerchantRole();
    /**
     * Read once at construction and never reassigned here, so a refresh broadcast re-reads the
     * role but still uses this business's permission sets, id, and header and footer lines.
     */
    private MerchantBusinesses selectedBusiness = myApp.getMyPreferences().getMerchantBusinesses();
    /**
     * Taken from the business's supervisor set for role 1 or its admin set for role 2, and null
     * for any other role.
     */
    private MerchantUserPermission permission;
    /**
     * Holds the last statement response; updateChart aggregates it into bars, and a 400 error
     * empties it.
     */
    ArrayList<MerchantStatement> statements = new ArrayList<>();
    /**
     * Start of the chart range as a yyyy-MM-dd string, sent by fetchStatements as from_date; set
     * to the current month in initViews and changed by the range toggle.
     */
    private String fromDateString;
    /**
     * End of the chart range in the same format, sent as to_date.
     */
    private String toDateString;
    /**
     * Printer helpers prepared in initViews, from which performPrint picks one; this one and
     * cs20PrintHelper stay null unless their setup condition held when initViews ran.
     */
    private ZoneRichPrinter zoneRichPrinter;
    private CS20PrintHelper cs20PrintHelper;
    private BluetoothPrinter bluetoothPrinter;
    private SunmiPrinter sunmiPrinter;

    /**
     * Factory with no arguments; all state comes from preferences and the network.
     */
    public static MerchantDashboardFragment getInstance() {
        return new MerchantDashboardFragment();
    }

    /**
     * Replaced by a new instance on every setListeners call, registered only once the device is
     * treated as approved, and unregistered in onDestroyView.
     */
    BroadcastReceiver loginUpdateReceiver;

    @Override
    protected void initViews(View view) {
        super.initViews(view);
        // Uses merchantDashboardBinding, so it relies on the binding already being inflated; any
        // exception is printed and the rest of the setup in this block is skipped.
        try {

            sunmiPrinter = new SunmiPrinter(getActivity());
            // The ZoneRich helper is only built when a printer IP is saved; otherwise performPrint
            // shows a "Printer is null" snackbar for IP printers.
            if (!Validators.isNullOrEmpty(myApp.getMyPreferences().getPrinterIP()))
                zoneRichPrinter = new ZoneRichPrinter(getActivity());

            // The CS helper exists only if this string is the default printer at setup time;
            // performPrint uses it under the same test.
            if (myApp.getMyPreferences().getDefaultPrinter().equalsIgnoreCase(getString(R.string.ubsidi_cs30))) {
                cs20PrintHelper = new CS20PrintHelper();
            }

            bluetoothPrinter = new BluetoothPrinter(getActivity());
            // Item clicks are ignored; the adapter only displays the rows.
            recentTransactionsAdapter = new MerchantRecentTransactionsAdapter(getActivity(), merchantTransactions, (itemView, position, item) -> {

            });

            merchantDashboardBinding.rvRecentTransactions.setAdapter(recentTransactionsAdapter);
            // Chart styling is applied before any data arrives; updateChart only sets data, labels
            // and offsets.
            initBarChart();
            setVisibilities();
            // The default range is the whole current month, from day 1 to getActualMaximum, for
            // example day 29 for February in a leap year.
            Calendar cal = Calendar.getInstance();
            cal.set(Calendar.DAY_OF_MONTH, 1);
            fromDateString = CommonFunctions.formatMiliToDesireFormat(cal.getTimeInMillis(), "yyyy-MM-dd");

            // A fresh Calendar is used so the end date is computed from today and not from the
            // start date.
            cal = Calendar.getInstance();
            cal.set(Calendar.DAY_OF_MONTH, cal.getActualMaximum(Calendar.DAY_OF_MONTH));
            toDateString = CommonFunctions.formatMiliToDesireFormat(cal.getTimeInMillis(), "yyyy-MM-dd");

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * First visibility pass: the statement tile follows the role's permission set, while the
     * chart, transactions and print tiles follow per-role preference flags. updatePermissionViews
     * reapplies and partly overrides these once the device counts as approved.
     */
    private void setVisibilities() {
        try {
            merchantRole = myApp.getMyPreferences().getMerchantRole();
            if (merchantRole == 1) {
                permission = selectedBusiness.supervisor_permissions;
            } else if (merchantRole == 2) {
                permission = selectedBusiness.admin_permissions;
            } else {
                permission = null;
            }

            // A null permission, meaning a role other than 1 or 2, hides the statement tile.
            if (permission != null && permission.statement) {
                merchantDashboardBinding.llMerchantStatement.setVisibility(View.VISIBLE);
            } else {
                merchantDashboardBinding.llMerchantStatement.setVisibility(View.GONE);
            }

            if (myApp.getMyPreferences().getChartPermission(merchantRole)) {
                merchantDashboardBinding.cvPaymentChart.setVisibility(View.VISIBLE);
            } else {
                merchantDashboardBinding.cvPaymentChart.setVisibility(View.GONE);
            }

            // The transactions tile and the recent-payments card share one preference flag here.
            if (myApp.getMyPreferences().getMerchantTransactionPermission(merchantRole)) {
                merchantDashboardBinding.llMerchantTransactions.setVisibility(View.VISIBLE);
                merchantDashboardBinding.cvRecentPayments.setVisibility(View.VISIBLE);
            } else {
                merchantDashboardBinding.llMerchantTransactions.setVisibility(View.GONE);
                merchantDashboardBinding.cvRecentPayments.setVisibility(View.GONE);
            }


            if (myApp.getMyPreferences().getPrintReportPermission(merchantRole)) {
                merchantDashboardBinding.llPrintReport.setVisibility(View.VISIBLE);
            } else {
                merchantDashboardBinding.llPrintReport.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Styles the payments chart once: no description, no legend, no left or right axis labels, no
     * grid or axis lines, and no zooming, so only the bars, their value labels and the bottom date
     * labels remain.
     */
    private void initBarChart() {
        try {
            // Values are drawn above each bar; updateChart formats them with the currency symbol
            // and hides zeros.
            merchantDashboardBinding.barMerchantPayments.setDrawValueAboveBar(true);
            merchantDashboardBinding.barMerchantPayments.setFitBars(false);
            merchantDashboardBinding.barMerchantPayments.setDescription(null);
            Legend legend = merchantDashboardBinding.barMerchantPayments.getLegend();
            legend.setEnabled(false);

            merchantDashboardBinding.barMerchantPayments.getAxisLeft().setDrawLabels(false);
            merchantDashboardBinding.barMerchantPayments.getAxisLeft().setDrawGridLines(false);
            merchantDashboardBinding.barMerchantPayments.getAxisLeft().setDrawAxisLine(false);

            merchantDashboardBinding.barMerchantPayments.getAxisRight().setDrawLabels(false);
            merchantDashboardBinding.barMerchantPayments.getAxisRight().setDrawGridLines(false);
            merchantDashboardBinding.barMerchantPayments.getAxisRight().setDrawAxisLine(false);

            merchantDashboardBinding.barMerchantPayments.getXAxis().setDrawAxisLine(false);
            merchantDashboardBinding.barMerchantPayments.getXAxis().setDrawGridLines(false);
            // Granularity 1 keeps one x label per integer bar index, matching the index-based
            // labels set in updateChart.
            merchantDashboardBinding.barMerchantPayments.getXAxis().setGranularity(1f);
            merchantDashboardBinding.barMerchantPayments.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);

            // Double-tap zoom, pinch zoom and scaling are all turned off so the chart stays fixed.
            merchantDashboardBinding.barMerchantPayments.setDoubleTapToZoomEnabled(false);
            merchantDashboardBinding.barMerchantPayments.setDoubleTapToZoomEnabled(false);
            merchantDashboardBinding.barMerchantPayments.setPinchZoom(false);
            merchantDashboardBinding.barMerchantPayments.setScaleEnabled(false);

            merchantDashboardBinding.barMerchantPayments.getLegend().setTextSize(18f);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void manageIntents() {
        super.manageIntents();
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {

        // Inflated without attaching to the container; the root becomes the fragment's view, and
        // the binding is kept until onDestroyView.
        merchantDashboardBinding = FragmentMerchantDashboardBinding.inflate(inflater, container, false);
        return merchantDashboardBinding.getRoot();
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        try {
            // The device check decides whether data loads; listeners are set straight away so the
            // refresh button works while the device is not approved.
            updateDeviceStatusUI();
            setListeners();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fetches this device's registration for the current business. A null or empty status, or
     * "approved", counts as approved: the content is shown, permissions applied, transactions and
     * statements loaded and the login receiver registered. Any other status shows the not-approved
     * message with a refresh button in place of the content.
     */
    private void updateDeviceStatusUI() {
        try {
            AndroidNetworking.get(ApiEndPoints.devices)
                    .addPathParameter("business_id", myApp.getMyPreferences().getBusinessId())
                    .setTag("updateDeviceStatusUIApiCall")
                    .addPathParameter("device_id", myApp.getMyPreferences().getAndroidDeviceId())
                    .build()
                    .getAsObject(DeviceRegistration.class, new ParsedRequestListener<DeviceRegistration>() {
                        @Override
                        public void onResponse(DeviceRegistration response) {
                            try {
                                // The view may already be destroyed when the response arrives.
                                if (merchantDashboardBinding == null) return;
                                // Cached so that onError can decide from the last known status.
                                myApp.getMyPreferences().saveDeviceRegistration(response);
                                // The comparison ignores case, so "Approved" and "APPROVED" pass
                                // as well.
                                if (Validators.isNullOrEmpty(response.status) || response.status.equalsIgnoreCase("approved")) {
                                    merchantDashboardBinding.tvErrorMessage.setVisibility(View.GONE);
                                    merchantDashboardBinding.btnRefresh.setVisibility(View.GONE);
                                    merchantDashboardBinding.swipeRefreshLayout.setVisibility(View.VISIBLE);

                                    updatePermissionViews();
                                    setListeners();
                                    // fetchMerchantTransactions posts its spinner changes through
                                    // runOnUiThread, so it can run on this worker thread.
                                    new Thread(() -> fetchMerchantTransactions()).start();
                                    fetchStatements();
                                    // Registers the receiver object that the setListeners call
                                    // just above created.
                                    LocalBroadcastManager.getInstance(getActivity()).registerReceiver(loginUpdateReceiver, new IntentFilter(Constants.LOGIN_UPDATE));
                                } else {
                                    merchantDashboardBinding.tvErrorMessage.setText("Your device " + myApp.getMyPreferences().getAndroidDeviceId() + " is not approved yet, Please contact service provider to activate");
                                    merchantDashboardBinding.tvErrorMessage.setVisibility(View.VISIBLE);
                                    merchantDashboardBinding.btnRefresh.setVisibility(View.VISIBLE);
                                    merchantDashboardBinding.swipeRefreshLayout.setVisibility(View.GONE);//device is not approved
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(ANError anError) {
                            try {
                                anError.printStackTrace();
                                if (merchantDashboardBinding == null) return;

                                // On a network failure the cached registration decides: only a
                                // saved, non-null status other than approved blocks the dashboard;
                                // no cache, or a cache without a status, loads it as if approved.
                                if (myApp.getMyPreferences().getDeviceRegistration() != null && myApp.getMyPreferences().getDeviceRegistration().status != null && !myApp.getMyPreferences().getDeviceRegistration().status.equalsIgnoreCase("approved")) {
                                    merchantDashboardBinding.tvErrorMessage.setText("Your device " + myApp.getMyPreferences().getAndroidDeviceId() + " is not approved yet, Please contact service provider to activate");
                                    merchantDashboardBinding.tvErrorMessage.setVisibility(View.VISIBLE);
                                    merchantDashboardBinding.btnRefresh.setVisibility(View.VISIBLE);
                                    merchantDashboardBinding.swipeRefreshLayout.setVisibility(View.GONE);//device is not approved

                                } else {
                                    merchantDashboardBinding.tvErrorMessage.setVisibility(View.GONE);
                                    merchantDashboardBinding.btnRefresh.setVisibility(View.GONE);
                                    merchantDashboardBinding.swipeRefreshLayout.setVisibility(View.VISIBLE);

                                    updatePermissionViews();
                                    setListeners();
                                    new Thread(() -> fetchMerchantTransactions()).start();
                                    fetchStatements();
                                    LocalBroadcastManager.getInstance(getActivity()).registerReceiver(loginUpdateReceiver, new IntentFilter(Constants.LOGIN_UPDATE));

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
     * Wires swipe-to-refresh, the retry button, the login-update receiver, the navigation tiles
     * and the range toggle. It runs from onViewCreated and again after approval, so each call
     * rebuilds the receiver object.
     */
    private void setListeners() {
        try {
            // Swipe refresh reloads only the transactions, not the statements or the chart.
            merchantDashboardBinding.swipeRefreshLayout.setOnRefreshListener(() -> new Thread(() -> fetchMerchantTransactions()).start());
            merchantDashboardBinding.btnRefresh.setOnClickListener(view -> {
                // Retry repeats the whole device check, which reloads data if the status is now
                // approved.
                updateDeviceStatusUI();
            });
            // Only a broadcast carrying refresh=true re-reads the role and reapplies visibility;
            // selectedBusiness is not reloaded.
            loginUpdateReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    boolean refresh = intent.getBooleanExtra("refresh", false);
                    if (refresh) {
                        merchantRole = myApp.getMyPreferences().getMerchantRole();
                        updatePermissionViews();
                    }
                }
            };
            // Both transaction tiles open the same list with both flags false; archives pass true
            // as the first flag and refunds pass true as the second.
            merchantDashboardBinding.llMerchantTransactions.setOnClickListener(view -> {
                FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
                ft.replace(R.id.nav_host_fragment, MerchantPaymentTransactionsFragment.getInstance(false, false), "Merchant Transactions");
                // Added to the back stack so Back returns to the dashboard.
                ft.addToBackStack("can_go_back");
                ft.commit();
            });


            merchantDashboardBinding.llMerchantStatement.setOnClickListener(view -> {
                FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
                ft.replace(R.id.nav_host_fragment, PaymentStatementsFragment.getInstance(), "Statments");
                ft.addToBackStack("can_go_back");
                ft.commit();
            });

            merchantDashboardBinding.llMerchantTransactionsViewAll.setOnClickListener(view -> {
                FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
                ft.replace(R.id.nav_host_fragment, MerchantPaymentTransactionsFragment.getInstance(false, false), "Merchant Transactions");
                ft.addToBackStack("can_go_back");
                ft.commit();
            });

            merchantDashboardBinding.llRefundTransactions.setOnClickListener(view -> {
                FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
                ft.replace(R.id.nav_host_fragment, MerchantPaymentTransactionsFragment.getInstance(false, true), "Refund Transactions");
                ft.addToBackStack("can_go_back");
                ft.commit();
            });


            merchantDashboardBinding.llArchives.setOnClickListener(view -> {
                FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
                ft.replace(R.id.nav_host_fragment, MerchantPaymentTransactionsFragment.getInstance(true, false), "Archives");
                ft.addToBackStack("can_go_back");
                ft.commit();
            });

            merchantDashboardBinding.llPrintReport.setOnClickListener(view -> {
                showPrintReportOptionsDialog();
            });

            // Each newly checked button recomputes fromDateString and toDateString and refetches
            // statements; unchecking a button does nothing.
            merchantDashboardBinding.btnRangeGroup.addOnButtonCheckedListener(new MaterialButtonToggleGroup.OnButtonCheckedListener() {
                @Override
                public void onButtonChecked(MaterialButtonToggleGroup group, int checkedId, boolean isChecked) {
                    if (isChecked) {
                        if (checkedId == R.id.btnThisMonth) {
                            // This month runs from day 1 to the month's last day, as in initViews.
                            final Calendar cal = Calendar.getInstance();
                            cal.set(Calendar.DAY_OF_MONTH, 1);
                            fromDateString = CommonFunctions.formatMiliToDesireFormat(cal.getTimeInMillis(), "yyyy-MM-dd");

                            cal.set(Calendar.DAY_OF_MONTH, 1);
                            cal.set(Calendar.DAY_OF_MONTH, cal.getActualMaximum(Calendar.DAY_OF_MONTH));
                            toDateString = CommonFunctions.formatMiliToDesireFormat(cal.getTimeInMillis(), "yyyy-MM-dd");
                            fetchStatements();

                        } else if (checkedId == R.id.btnLastMonth) {
                            // The day is set to 1 before moving back a month, so the start is
                            // always the first of the previous month.
                            final Calendar cal = Calendar.getInstance();
                            cal.set(Calendar.DAY_OF_MONTH, 1);
                            cal.add(Calendar.MONTH, -1);
                            fromDateString = CommonFunctions.formatMiliToDesireFormat(cal.getTimeInMillis(), "yyyy-MM-dd");

                            // endCal moves back a month from today, where the day may clamp (the
                            // 31st becomes the 30th in a 30-day month), then jumps to that month's
                            // last day.
                            final Calendar endCal = Calendar.getInstance();
                            endCal.add(Calendar.MONTH, -1);
                            endCal.set(Calendar.DAY_OF_MONTH, endCal.getActualMaximum(Calendar.DAY_OF_MONTH));
                            toDateString = CommonFunctions.formatMiliToDesireFormat(endCal.getTimeInMillis(), "yyyy-MM-dd");
                            fetchStatements();


                        } else if (checkedId == R.id.btnThisYear) {
                            // Day 1 of month 0 is the first of January of the current year.
                            final Calendar cal = Calendar.getInstance();
                            cal.set(Calendar.DAY_OF_MONTH, 1);
                            cal.set(Calendar.MONTH, 0);
                            fromDateString = CommonFunctions.formatMiliToDesireFormat(cal.getTimeInMillis(), "yyyy-MM-dd");

                            cal.set(Calendar.DAY_OF_MONTH, 1);
                            cal.set(Calendar.MONTH, 0);
                            // Setting DAY_OF_YEAR to its maximum, 365 or 366, lands on the last
                            // day of December.
                            cal.set(Calendar.DAY_OF_YEAR, cal.getActualMaximum(Calendar.DAY_OF_YEAR));
                            toDateString = CommonFunctions.formatMiliToDesireFormat(cal.getTimeInMillis(), "yyyy-MM-dd");
                            fetchStatements();

                        }
                    }

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Loads the business's card transactions into merchantTransactions and refreshes the adapter.
     * It may run on a background thread, so spinner changes go through runOnUiThread and are
     * skipped if the activity or the binding is gone.
     */
    private void fetchMerchantTransactions() {
        try {
            if (getActivity() != null) {
                getActivity().runOnUiThread(() -> {
                    if (merchantDashboardBinding != null) {
                        merchantDashboardBinding.swipeRefreshLayout.setRefreshing(true);
                    }
                });

            }
            ANRequest.GetRequestBuilder builder = AndroidNetworking.get(ApiEndPoints.MERCHANT_BUSINESSES_TRANSACTIONS);
            builder.setTag("fetchMerchantTransactionsApiCall");
            // Uses the business id from preferences, while fetchStatements uses
            // selectedBusiness.id.
            builder.addPathParameter("business_id", myApp.getMyPreferences().getBusinessId());
            builder.build().getAsJSONObject(new JSONObjectRequestListener() {
                @Override
                public void onResponse(JSONObject response) {
                    try {
                        if (getActivity() != null) {
                            getActivity().runOnUiThread(() -> {
                                if (merchantDashboardBinding != null) {
                                    merchantDashboardBinding.swipeRefreshLayout.setRefreshing(false);
                                }
                            });

                        }

                        // Both lists are emptied before parsing, so a failed parse leaves an empty
                        // list rather than stale rows.
                        monthsHeader.clear();
                        merchantTransactions.clear();
                        try {
                            Type t = new TypeToken<List<MerchantCardTransaction>>() {
                            }.getType();
                            // Gson turns the data array into MerchantCardTransaction objects; a
                            // missing data array throws JSONException, which leaves the list empty
                            // so the not-found toast appears.
                            merchantTransactions.addAll(new Gson().fromJson(response.getJSONArray("data").toString(), t));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        if (recentTransactionsAdapter != null) {
                            recentTransactionsAdapter.notifyDataSetChanged();

                        }

                        // An empty result, whether from the server or from a parse failure, shows
                        // a toast.
                        if (merchantTransactions.isEmpty()) {
                            ToastUtils.makeToast(getActivity(), "Transactions not found");
                        }
                    } catch (JsonSyntaxException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(ANError anError) {
                    try {
                        if (getActivity() != null) {
                            getActivity().runOnUiThread(() -> {
                                if (merchantDashboardBinding != null) {
                                    merchantDashboardBinding.swipeRefreshLayout.setRefreshing(false);
                                }
                            });

                        }
                        // Only a 400 response shows a message, the server's when it parses as
                        // ApiError and a generic one otherwise; other errors only stop the
                        // spinner.
                        if (anError.getErrorCode() == 400) {
                            ApiError error = anError.getErrorAsObject(ApiError.class);
                            ToastUtils.makeToast(getActivity(), error != null ? error.getMessage() : "Something went wrong!!");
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
     * Requests the statements of selectedBusiness between fromDateString and toDateString with
     * nopaginate set to 1, and redraws the chart on success. A 400 error clears the bars; other
     * errors leave the previous chart in place.
     */
    private void fetchStatements() {
        try {
            AndroidNetworking.get(ApiEndPoints.MERCHANT_BUSINESSES_STATEMENT)
                    .setTag("fetchStatementsApiCall")
                    .addQueryParameter("from_date", fromDateString)
                    .addQueryParameter("to_date", toDateString)
                    .addQueryParameter("nopaginate", "1")
                    .addPathParameter("business_id", selectedBusiness.id)
                    .build().getAsObjectList(MerchantStatement.class, new ParsedRequestListener<List<MerchantStatement>>() {
                        @Override
                        public void onResponse(List<MerchantStatement> response) {
                            try {
                                // Clearing before adding makes each response replace the old data
                                // rather than append to it.
                                statements.clear();
                                statements.addAll(response);
                                updateChart();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(ANError anError) {
                            try {
                                if (anError.getErrorCode() == 400) {
                                    statements.clear();
                                    updateChart();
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
     * Sums net_total per to_date and draws one bar per date. Example: statements (A, 10), (B, 5),
     * (A, 2.5) group into A:[10, 2.5] and B:[5], giving totals A=12.5 and B=5; after the reversal,
     * x=0 is B with 5 and x=1 is A with 12.5.
     */
    private void updateChart() {
        try {
            // LinkedHashMap keeps dates in first-seen response order, which the later reversal
            // depends on.
            Map<String, ArrayList<MerchantStatement>> groups = new LinkedHashMap<>();
            for (MerchantStatement item : statements) {
                String propVal = item.to_date;
                float net_total = item.net_total;
                ArrayList<MerchantStatement> group = new ArrayList<>();
                // The containsKey check builds each date's group only once, by scanning the full
                // statement list for matching dates.
                if (!groups.containsKey(propVal)) {
                    for (MerchantStatement item2 : statements) {
                        if (item.to_date.equalsIgnoreCase(item2.to_date)) {
                            group.add(item2);
                        }
                    }


                    groups.put(propVal, group);
                }
            }
            ArrayList<MerchantStatement> groupStatements = new ArrayList<>();
            Iterator<Map.Entry<String, ArrayList<MerchantStatement>>> iterator = groups.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, ArrayList<MerchantStatement>> item = iterator.next();
                // A new MerchantStatement carries only the date and the summed net_total for that
                // group.
                MerchantStatement statement = new MerchantStatement();
                statement.to_date = item.getKey();

                for (MerchantStatement item2 : item.getValue()) {
                    statement.net_total += item2.net_total;
                }
                groupStatements.add(statement);

            }

            List<BarEntry> entries = new ArrayList<>();
            List<String> labels = new ArrayList<>();
            // Reversed so the last date in response order becomes the leftmost bar.
            Collections.reverse(groupStatements);
            int i = 0;
            for (MerchantStatement statement : groupStatements) {
                entries.add(new BarEntry(i, statement.net_total));
                // x labels are reformatted from yyyy-MM-dd to dd/MM/yy and line up with bars by
                // list position.
                labels.add(CommonFunctions.formatUnknownDateTime(statement.to_date, "yyyy-MM-dd", "dd/MM/yy"));
                i++;
            }

            BarDataSet set = new BarDataSet(entries, "Dates");
            if (getActivity() != null)
                set.setColor(ContextCompat.getColor(getActivity(), R.color.persian_green));
            set.setValueFormatter(new ValueFormatter() {
                @Override
                public String getFormattedValue(float value) {
                    // Zero totals get no label; other totals get the app's currency symbol in
                    // front, for example 12.5 becomes the symbol followed by 12.5.
                    if (value == 0) return "";
                    return MyApp.getInstance().currencySymbol + value;
                }
            });
            set.setValueTextSize(16f);
            BarData data = new BarData(set);
            data.setBarWidth(.9f); // set custom bar width
            // Checked late: the data set is built even if the view is gone, but it is only applied
            // while the binding exists.
            if (merchantDashboardBinding == null) return;
            merchantDashboardBinding.barMerchantPayments.setData(data);


            merchantDashboardBinding.barMerchantPayments.getLegend().setTextSize(18f);
            merchantDashboardBinding.barMerchantPayments.setExtraBottomOffset(5);

            XAxis xAxis = merchantDashboardBinding.barMerchantPayments.getXAxis();
            xAxis.setTextSize(14f);
            // IndexAxisValueFormatter maps bar index i to labels.get(i).
            xAxis.setValueFormatter(new IndexAxisValueFormatter(labels));

            // invalidate redraws the chart with the new data.
            merchantDashboardBinding.barMerchantPayments.invalidate();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Reapplies visibility from the current role once the device counts as approved or a refresh
     * broadcast arrives. Chart and print tiles follow preference flags first, then role blocks
     * override: merchant users lose archives, refunds and statements, supervisors and admins get
     * each tile from their own permission set, and admins always see transactions, print report
     * and chart.
     */
    private void updatePermissionViews() {
        try {
            if (merchantDashboardBinding == null) return;
            merchantRole = myApp.getMyPreferences().getMerchantRole();
            // The role's permission object is stored here; the blocks below read the sets straight
            // from selectedBusiness.
            if (merchantRole == 1) {
                permission = selectedBusiness.supervisor_permissions;
            } else if (merchantRole == 2) {
                permission = selectedBusiness.admin_permissions;
            } else {
                permission = null;
            }

            if (myApp.getMyPreferences().getChartPermission(merchantRole)) {
                merchantDashboardBinding.cvPaymentChart.setVisibility(View.VISIBLE);
            } else {
                merchantDashboardBinding.cvPaymentChart.setVisibility(View.GONE);
            }

            //LOCK  print report
            if (myApp.getMyPreferences().getPrintReportPermission(merchantRole)) {
                merchantDashboardBinding.llPrintReport.setVisibility(View.VISIBLE);
            } else {
                merchantDashboardBinding.llPrintReport.setVisibility(View.GONE);
            }

            // Role constants are compared here, while the lookup above uses the literals 1 and 2.
            if (merchantRole == Constants.ROLE_MERCHANT_USER) {
                merchantDashboardBinding.llArchives.setVisibility(View.GONE);
                merchantDashboardBinding.llRefundTransactions.setVisibility(View.GONE);
                merchantDashboardBinding.llMerchantStatement.setVisibility(View.GONE);

            }

            //UPDATE SUPERVISOR PERMISSIONS
            if (merchantRole == Constants.ROLE_MERCHANT_SUPERVISOR) {
                // Supervisors always see the transactions tile; archive, refund, statement and
                // recent-payments visibility follow supervisor_permissions.
                merchantDashboardBinding.llMerchantTransactions.setVisibility(View.VISIBLE);

                //ARCHIVE VISIBILITY
                if (!selectedBusiness.supervisor_permissions.archive_list)
                    merchantDashboardBinding.llArchives.setVisibility(View.GONE);
                else
                    merchantDashboardBinding.llArchives.setVisibility(View.VISIBLE);


                //REFUND  VISIBILITY
                if (!selectedBusiness.supervisor_permissions.refund_list)
                    merchantDashboardBinding.llRefundTransactions.setVisibility(View.GONE);
                else
                    merchantDashboardBinding.llRefundTransactions.setVisibility(View.VISIBLE);

                //STATEMENT VISIBILITY
                if (!selectedBusiness.supervisor_permissions.statement)
                    merchantDashboardBinding.llMerchantStatement.setVisibility(View.GONE);
                else
                    merchantDashboardBinding.llMerchantStatement.setVisibility(View.VISIBLE);

                //RECENT  VISIBILITY
                if (selectedBusiness.supervisor_permissions.recent_list) {
                    merchantDashboardBinding.cvRecentPayments.setVisibility(View.VISIBLE);
                } else {
                    merchantDashboardBinding.cvRecentPayments.setVisibility(View.GONE);
                }

            }
            //UPDATE ADMIN PERMISSIONS
            if (merchantRole == Constants.ROLE_MERCHANT_ADMIN) {
                // Admins see these three tiles regardless of the preference flags applied above.
                merchantDashboardBinding.llMerchantTransactions.setVisibility(View.VISIBLE);
                merchantDashboardBinding.llPrintReport.setVisibility(View.VISIBLE);
                merchantDashboardBinding.cvPaymentChart.setVisibility(View.VISIBLE);

                //ARCHIVE VISIBILITY
                if (!selectedBusiness.admin_permissions.archive_list)
                    merchantDashboardBinding.llArchives.setVisibility(View.GONE);
                else
                    merchantDashboardBinding.llArchives.setVisibility(View.VISIBLE);
                //REFUND  VISIBILITY
                if (!selectedBusiness.admin_permissions.refund_list)
                    merchantDashboardBinding.llRefundTransactions.setVisibility(View.GONE);
                else
                    merchantDashboardBinding.llRefundTransactions.setVisibility(View.VISIBLE);
                //RECENT  VISIBILITY
                if (selectedBusiness.admin_permissions.recent_list) {
                    merchantDashboardBinding.cvRecentPayments.setVisibility(View.VISIBLE);
                } else {
                    merchantDashboardBinding.cvRecentPayments.setVisibility(View.GONE);
                }
                //STATEMENT VISIBILITY
                if (!selectedBusiness.admin_permissions.statement)
                    merchantDashboardBinding.llMerchantStatement.setVisibility(View.GONE);
                else
                    merchantDashboardBinding.llMerchantStatement.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void showPrintReportOptionsDialog() {
        // Shows the options dialog and prints only when it returns a TransactionSummary; any other
        // result is ignored.
        PrintReportOptionsDialogFragment dialogFragment = PrintReportOptionsDialogFragment.getInstance();
        dialogFragment.show(getChildFragmentManager(), "options");
        dialogFragment.setDialogDismissListener(result -> {
            TransactionSummary transactionSummary = null;
            if (result instanceof TransactionSummary) {
                transactionSummary = (TransactionSummary) result;
                performPrint(transactionSummary);
            }

        });
    }

    /**
     * Routes the report by the default-printer preference, tested in order: "mobile" prints
     * nothing, then a name containing "imin", the CS30 string, a name containing "ip printer", the
     * KP80 constants, and otherwise Sunmi. The first match wins, so the order decides which helper
     * a name matching several tests reaches. Every helper gets the business's two header and two
     * footer lines and the app's merchant logo.
     */
    private void performPrint(TransactionSummary transactionSummary) {
        try {
            String footer_a = selectedBusiness.footer_a;
            String footer_b = selectedBusiness.footer_b;
            String header_a = selectedBusiness.header_a;
            String header_b = selectedBusiness.header_b;
            // Compared ignoring case, so "Mobile" also skips printing.
            if (!myApp.getMyPreferences().getDefaultPrinter().equalsIgnoreCase("mobile")) {

                if (myApp.getMyPreferences().getDefaultPrinter().toLowerCase().contains("imin")) {
                    myApp.iMinPrinterUtils.printMerchantPaymentReport(transactionSummary, myApp.merchantLogo, header_a, header_b, footer_a, footer_b);
                } else if (myApp.getMyPreferences().getDefaultPrinter().equalsIgnoreCase(getString(R.string.ubsidi_cs30))) {
                    // cs20PrintHelper was created in initViews only if this was already the
                    // default printer then.
                    cs20PrintHelper.printMerchantPaymentReport(transactionSummary, myApp.merchantLogo, header_a, header_b, footer_a, footer_b);
                } else if (myApp.getMyPreferences().getDefaultPrinter().toLowerCase(Locale.ROOT).contains("ip printer")) {
                    //ZoneRich Printer
                    if (zoneRichPrinter == null) {
                        if (merchantDashboardBinding != null) {
                            CommonFunctions.showSnackBar(getActivity(), merchantDashboardBinding.llMainLayout, "Printer is null");

                        }
                    } else {
                        // Connects to the saved IP before each print.
                        zoneRichPrinter.connectPrinter(myApp.getMyPreferences().getPrinterIP());
                        zoneRichPrinter.printMerchantPaymentReport(transactionSummary, myApp.merchantLogo, header_a, header_b, footer_a, footer_b);
                    }
                } else if (myApp.getMyPreferences().getDefaultPrinter().toLowerCase().contains(Constants.KP_80)
                        || myApp.getMyPreferences().getDefaultPrinter().toLowerCase().contains(Constants.KP80)) {

                    try {
                        if (bluetoothPrinter != null) {
                            if (bluetoothPrinter.getConnectedPrinter() != null) {
                                // Pauses with functionThatDelay(200L) before printing to the
                                // connected Bluetooth printer.
                                CommonFunctions.functionThatDelay(200L);
                                bluetoothPrinter.printMerchantPaymentReport(transactionSummary, myApp.merchantLogo, header_a, header_b, footer_a, footer_b);
                            } else {
                                // With no connected device a snackbar is shown; if
                                // bluetoothPrinter itself were null nothing would happen.
                                if (merchantDashboardBinding != null) {
                                    CommonFunctions.showSnackBar(getActivity(), merchantDashboardBinding.llMainLayout, "No bluetooth device found.");
                                }

                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    try {
                        // Any other printer name falls back to the Sunmi helper, which initViews
                        // always creates.
                        sunmiPrinter.printMerchantPaymentReport(transactionSummary, myApp.merchantLogo, header_a, header_b, footer_a, footer_b);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        // Unregisters whatever receiver object the field holds; the other teardown steps follow in
        // order.
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(loginUpdateReceiver);
        super.onDestroyView();
        // Dismisses any progress dialog so it does not outlive the view.
        if (progressDialog != null)
            progressDialog.dismiss();
        // Cancels by the tags set on each request builder so their callbacks no longer run against
        // this view.
        AndroidNetworking.cancel("updateDeviceStatusUIApiCall");
        AndroidNetworking.cancel("fetchMerchantTransactionsApiCall");
        AndroidNetworking.cancel("fetchStatementsApiCall");
        if (merchantDashboardBinding != null) {
            // Detaching the adapter lets the RecyclerView release it along with the view.
            merchantDashboardBinding.rvRecentTransactions.setAdapter(null);
        }
        recentTransactionsAdapter = null;
        // Nulling the binding makes any late callback's null checks skip view updates.
        merchantDashboardBinding = null;
    }
}
