/*
 * Shows the logged-in restaurant's unarchived orders for a chosen date range as a single list
 * under one header, and lets staff open an order, mark an accepted order delivered, reprint an
 * order, or switch online ordering on or off. onViewCreated seeds the dates and wires listeners,
 * then calls fetchData, which runs fetchOrders on a new thread; its response is rebuilt into
 * ordersList by setupAdapter and sortOrdersByNew before the adapter is notified. The filter
 * dialog, the status change and the detail sheet all end by calling fetchData again with the
 * current fromDate, toDate, custom and sort_by. Printing runs fetchOrderDetail, then createPrint,
 * then one print method picked from the default-printer preference. onDestroyView cancels the
 * three tagged requests and nulls the binding and adapter, so late callbacks check the binding
 * before touching views.
 */
package com.alrovik.partner1.fragments;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.androidnetworking.interfaces.ParsedRequestListener;
import com.google.gson.Gson;
import com.alrovik.partner1.MyApp;
import com.alrovik.partner1.R;
import com.alrovik.partner1.adapters.OrdersAdapter;
import com.alrovik.partner1.base.BaseFragment;
import com.alrovik.partner1.common.CommonFunctions;
import com.alrovik.partner1.common.StickHeaderItemDecoration;
import com.alrovik.partner1.common.Validators;
import com.alrovik.partner1.common.bluetoothprinter.BluetoothPrinter;
import com.alrovik.partner1.common.printer.CS20PrintHelper;
import com.alrovik.partner1.common.printer.SunmiPrinter;
import com.alrovik.partner1.common.printer.ZoneRichPrinter;
import com.alrovik.partner1.databinding.FragmentOrdersAllBinding;
import com.alrovik.partner1.interfaces.DialogDismissListener;
import com.alrovik.partner1.interfaces.FilterDialogDismissListener;
import com.alrovik.partner1.models.OrderDetail;
import com.alrovik.partner1.models.OrderStatusIndicatorHeader;
import com.alrovik.partner1.models.RestaurantOrder;
import com.alrovik.partner1.models.RestaurantOrderResponse;
import com.alrovik.partner1.network.ApiEndPoints;
import com.alrovik.partner1.utils.Constants;
import com.alrovik.partner1.utils.LogUtils;
import com.alrovik.partner1.utils.ToastUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import org.json.JSONObject;

public class OrdersAllFragment extends BaseFragment {

    /**
     * Set in onCreateView and nulled in onDestroyView; every network and dialog callback checks it
     * for null before touching views.
     */
    private FragmentOrdersAllBinding fragmentOrdersAllBinding;
    /**
     * Last parsed list response; setupAdapter reads it to rebuild ordersList.
     */
    private RestaurantOrderResponse ordersResponse;
    private OrdersAdapter ordersAdapter;
    /**
     * Backing list shared with the adapter: either empty, or one OrderStatusIndicatorHeader
     * followed by RestaurantOrder items. It is final, so it is cleared and refilled in place
     * rather than replaced.
     */
    private final ArrayList<Object> ordersList = new ArrayList<>();
    /**
     * True after the filter dialog returned a custom range; fetchOrders then ignores sort_by and
     * sends the dialog's dates.
     */
    private boolean custom = false;
    /**
     * Preset filter name with its spaces removed, e.g. "This Week" becomes "ThisWeek"; only read
     * while custom is false.
     */
    private String sort_by = "Today";
    /**
     * Range bounds sent as from_date and to_date; the date helpers write them as yyyy-MM-dd, and
     * custom ranges keep whatever text the filter dialog returned.
     */
    private String fromDate, toDate;
    /**
     * Both calendars hold the time the fragment was created; only updateOrderTakingStatus reads
     * them, and only while fromDate is still null.
     */
    private final Calendar fromCalendar = Calendar.getInstance();
    private final Calendar toCalendar = Calendar.getInstance();
    private ZoneRichPrinter zoneRichPrinter;
    /**
     * Stays null unless initViews found the default printer equal to the CS30 string resource.
     */
    private CS20PrintHelper cs20PrintHelper;
    private SunmiPrinter sunmiPrinter;
    private BluetoothPrinter bluetoothPrinter;
    /**
     * Read by every print method: while true, the kitchen-copy prompt is skipped. Only the print
     * callback sets it, and nothing in this class sets it back to false.
     */
    private boolean justPrint = false;
    /**
     * Holds the accepted order tapped last, because the confirmation dialog's listener runs later
     * and needs its id.
     */
    RestaurantOrder clickedOrder;

    public static OrdersAllFragment getInstance() {
        return new OrdersAllFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned root view to the
        // container itself.
        fragmentOrdersAllBinding = FragmentOrdersAllBinding.inflate(inflater, container, false);
        return fragmentOrdersAllBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // updateOrderTakingStatus runs before setListeners, so setting the switch's starting state
        // does not fire checkedChangeListener and open the password dialog. getToday then
        // overwrites the yesterday-to-today range from updateOrderTakingStatus with
        // today-to-today, which matches the default sort_by of "Today", before the first fetch.
        try {
            updateOrderTakingStatus();
            setListeners();
            getToday();
            fetchData();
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
            // Printer helpers are built once per view; the CS20 helper is built only when the
            // preference check below matches, and createPrint reaches it through the same
            // comparison.
            zoneRichPrinter = new ZoneRichPrinter(getActivity());
            if (myApp.getMyPreferences().getDefaultPrinter().equalsIgnoreCase(getString(R.string.ubsidi_cs30))) {
                cs20PrintHelper = new CS20PrintHelper();
            }
            sunmiPrinter = new SunmiPrinter(getActivity());
            bluetoothPrinter = new BluetoothPrinter(getActivity());

            // The adapter receives four click callbacks. By their bodies, the first routes by
            // order status, the second always opens the detail sheet, the third prints, and the
            // fourth does nothing.
            ordersAdapter = new OrdersAdapter(ordersList, (view1, position, item) -> {
                RestaurantOrder order = (RestaurantOrder) item;
                // Maps order_type, ignoring case: null or empty gives 0, "delivery" gives 1,
                // "pickup" gives 2, and any other text gives -1; the sheet receives this code with
                // the order id.
                int orderType = Validators.isNullOrEmpty(order.order_type) ? 0
                        : order.order_type.equalsIgnoreCase("delivery") ? 1
                                : order.order_type.equalsIgnoreCase("pickup") ? 2 : -1;
                // Only "pending" and "accepted" react, case ignored; taps on orders with any other
                // status do nothing.
                if (order.status.equalsIgnoreCase("pending")) {
                    OrderViewBottomSheetFragment fragment =
                            OrderViewBottomSheetFragment.getInstance(orderType, order.id);
                    fragment.show(getChildFragmentManager(), "orders");
                    // Reloads only when the sheet reports the string "refresh" (case ignored); a
                    // dismissal with any other result, or a non-string result, leaves the list as
                    // it is.
                    fragment.setDialogDismissListener(result -> {
                        if (result instanceof String
                                && ((String) result).equalsIgnoreCase("refresh")) {
                            fetchData();
                        }
                    });
                } else if (order.status.equalsIgnoreCase("accepted")) {
                    clickedOrder = order;
                    openConfirmationDialog();
                }
            }, (view1, position, item) -> {
                RestaurantOrder order = (RestaurantOrder) item;
                // Uses the same 0, 1, 2 or -1 order-type mapping as the first callback, written
                // inline, but opens the sheet whatever the order's status is.
                OrderViewBottomSheetFragment fragment =
                        OrderViewBottomSheetFragment.getInstance(Validators.isNullOrEmpty(
                                order.order_type) ? 0
                                        : order.order_type.equalsIgnoreCase("delivery") ? 1
                                                : order.order_type
                                                        .equalsIgnoreCase("pickup") ? 2 : -1, order.id);
                fragment.show(getChildFragmentManager(), "orders");
                fragment.setDialogDismissListener(result -> {
                    if (result instanceof String
                            && ((String) result).equalsIgnoreCase("refresh")) {
                        fetchData();
                    }
                });
            }, (view1, position, item) -> {
                // justPrint is set before the detail request, so the print method that runs once
                // the detail arrives prints only the customer copy and does not ask about a
                // kitchen copy.
                justPrint = true;
                fetchOrderDetail((RestaurantOrder) item);
            }, (view1, position, item) -> {
            });

            fragmentOrdersAllBinding.rvOrders.setLayoutManager(
                    new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
            fragmentOrdersAllBinding.rvOrders.setNestedScrollingEnabled(false);
            fragmentOrdersAllBinding.rvOrders.setAdapter(ordersAdapter);
            fragmentOrdersAllBinding.rvOrders.addItemDecoration(
                    new StickHeaderItemDecoration(ordersAdapter));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setListeners() {
        try {
            fragmentOrdersAllBinding.ivBack.setOnClickListener(v -> getActivity().onBackPressed());
            // The switch listener is attached only here, after onViewCreated already set the
            // switch's starting state, so that first setChecked stays silent.
            fragmentOrdersAllBinding.switchOrders.setOnCheckedChangeListener(checkedChangeListener);
            fragmentOrdersAllBinding.llFiler.setOnClickListener(v -> {
                FilterSelectionFragment fragment =
                        FilterSelectionFragment.getInstance(fromDate, toDate, false);
                fragment.show(getChildFragmentManager(), "filters");
                fragment.setFilterDialogDismissListener(new FilterDialogDismissListener(){
                    @Override
                    public void onDialogDismiss(String filter, String date1, String date2) {
                        // For a custom range the two dates are used exactly as the dialog returned
                        // them, and the label shows them joined as "from - to".
                        if (filter.equalsIgnoreCase("custom")) {
                            custom = true;
                            fromDate = date1;
                            toDate = date2;
                            if (fragmentOrdersAllBinding != null) {
                                fragmentOrdersAllBinding.tvFilter
                                        .setText(fromDate + " - " + toDate);
                            }
                        } else {
                            custom = false;
                            // Removing spaces lets a label such as "This Year" match "ThisYear"
                            // below. A preset matching none of the four names leaves fromDate and
                            // toDate unchanged, and fetchOrders then sends them with slashes
                            // turned into hyphens.
                            sort_by = filter.replace(" ", "");
                            if (fragmentOrdersAllBinding != null) {
                                fragmentOrdersAllBinding.tvFilter.setText(filter);
                            }
                            if (sort_by.equalsIgnoreCase("Today")) {
                                getToday();
                            } else if (sort_by.equalsIgnoreCase("ThisWeek")) {
                                getWeek();
                            } else if (sort_by.equalsIgnoreCase("ThisMonth")) {
                                getCurrentMonth();
                            } else if (sort_by.equalsIgnoreCase("ThisYear")) {
                                currentYer();
                            }
                        }
                        // Runs for both branches, so every dismissal through this overload reloads
                        // the list even if the selection did not change.
                        fetchData();
                    }

                        // The other two callback overloads are empty, so only the three-argument
                        // dismissal changes the filter or reloads.
                        @Override
                    public void onDialogDismiss(String date1, String date2) {

                    }

                        @Override
                    public void onDialogDismiss(Date dateFrom, Date dateTo) {

                    }

                });
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each call starts a new thread and a new request; fetchOrders posts its view changes back
     * through runOnUiThread.
     */
    private void fetchData() {
        new Thread(() -> {
           fetchOrders();
        }).start();
    }
    /**
     * This calendar and the year and month below are captured once, when the fragment instance is
     * created, and only getCurrentMonth uses them; month is 0-based, as in Calendar.
     */
    Calendar calendar=Calendar.getInstance();
    int year = calendar.get(Calendar.YEAR);
    int month = calendar.get(Calendar.MONTH);
    int day = 1;

    private void getCurrentMonth()
    {
        // set replaces year, month and day but keeps the time of day, which resets the calendar
        // that a previous call moved forward with add.
        calendar.set(year,month,day);
        Date startDate =  calendar.getTime();
        // Adding numDays-1 to day 1 lands on the last day: a 30-day month goes from day 1 to day
        // 30, and a 28-day February goes from day 1 to day 28.
        int numDays = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        calendar.add(Calendar.DAY_OF_MONTH,numDays-1);
        Date endDate = calendar.getTime();
        fromDate = CommonFunctions.formatMiliToDesireFormat(startDate.getTime(),"yyyy-MM-dd");
        toDate = CommonFunctions.formatMiliToDesireFormat(endDate.getTime(),"yyyy-MM-dd");
    }

    private void getWeek(){
        Calendar calendar = Calendar.getInstance();
        // The week's first day is set to Monday before DAY_OF_WEEK is set, so Monday is found
        // inside a Monday-to-Sunday week. On a Sunday this goes six days back rather than one day
        // forward, and adding 6 then gives that Sunday.
        calendar.setFirstDayOfWeek(Calendar.MONDAY);
        calendar.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
        Date firstDay = calendar.getTime();
        calendar.add(Calendar.DATE, 6);
        Date lastDay = calendar.getTime();
        fromDate = CommonFunctions.formatMiliToDesireFormat(firstDay.getTime(),"yyyy-MM-dd");
        toDate = CommonFunctions.formatMiliToDesireFormat(lastDay.getTime(),"yyyy-MM-dd");
    }

    private void getToday(){
        // Both bounds are the same current-day string, so the range covers one calendar day.
        fromDate = CommonFunctions.formatMiliToDesireFormat(System.currentTimeMillis(),"yyyy-MM-dd");
        toDate = CommonFunctions.formatMiliToDesireFormat( System.currentTimeMillis(),"yyyy-MM-dd");
    }

    /**
     * Gives January 1 of the current year up to today; the start date is formatted with
     * SimpleDateFormat in the default locale, using the same yyyy-MM-dd pattern as the helper used
     * for the end date.
     */
    private void currentYer(){
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.MONTH, Calendar.JANUARY);
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        SimpleDateFormat df =
                new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        String formattedDate = df.format(calendar.getTime());
        fromDate = formattedDate;
        toDate = CommonFunctions.formatMiliToDesireFormat(System.currentTimeMillis(), "yyyy-MM-dd");
    }

    /**
     * Runs on the thread started by fetchData; shows the loading view, builds the query and sends
     * the GET request, whose callbacks update the list and views.
     */
    private void fetchOrders() {
        try {
            if (getActivity() != null) {
                getActivity().runOnUiThread(() -> {
                    if (fragmentOrdersAllBinding != null) {
                        fragmentOrdersAllBinding.llLoading.setVisibility(View.VISIBLE);
                    }
                });
            }
            HashMap<String, String> params = new HashMap<>();
            // Every request asks for unarchived orders of the logged-in restaurant, with the two
            // range bounds added below.
            params.put("archive_status", "unarchived");
            params.put("restaurant_id", myApp.getMyPreferences().getLoggedInRestaurant().id);
            // Every branch sends the same two keys. The four presets send the dates as the helpers
            // wrote them; an unmatched preset and a custom range replace each "/" with "-",
            // leaving the order of day, month and year unchanged.
            if (!custom){
                if (sort_by.equalsIgnoreCase("Today")){
                   params.put("from_date", fromDate);
                   params.put("to_date", toDate);
                }else if (sort_by.equalsIgnoreCase("ThisWeek")){
                    params.put("from_date", fromDate);
                    params.put("to_date", toDate);
                }else if (sort_by.equalsIgnoreCase("ThisMonth")){
                    params.put("from_date", fromDate);
                    params.put("to_date", toDate);
                }else if (sort_by.equalsIgnoreCase("ThisYear")){
                    params.put("from_date", fromDate);
                    params.put("to_date", toDate);
                }else {
                    params.put("from_date", fromDate.replace("/", "-"));
                    params.put("to_date", toDate.replace("/", "-"));
                }
            }else {
                params.put("from_date", fromDate.replace("/", "-"));
                params.put("to_date", toDate.replace("/", "-"));
            }
            Log.e("paramsparams","params "+params);

            // The tag matches the one cancelled in onDestroyView, so a request still pending when
            // the view goes away is dropped.
            AndroidNetworking.get(ApiEndPoints.orders + "all-orders")
                    .setTag("OrdersAllFragmentApiCall")
                    .addQueryParameter(params)
                    .build()
                    .getAsObject(RestaurantOrderResponse.class,
                            new ParsedRequestListener<RestaurantOrderResponse>() {
                                @Override
                                public void onResponse(RestaurantOrderResponse response) {
                                    Log.e("TAG", "onResponse: " + new Gson().toJson(response));
                                    try {
                                        if (getActivity() != null) {
                                            // Loading is hidden, data shown and the no-record view
                                            // hidden first; the empty check below may then make
                                            // the no-record view visible again.
                                            getActivity().runOnUiThread(() -> {
                                                if (fragmentOrdersAllBinding != null) {
                                                    fragmentOrdersAllBinding.llLoading
                                                            .setVisibility(View.GONE);
                                                    fragmentOrdersAllBinding.llData
                                                            .setVisibility(View.VISIBLE);
                                                    fragmentOrdersAllBinding.llNoDataOrderAll.llNoRecord
                                                            .setVisibility(View.GONE);
                                                }
                                            });
                                        }
                                        // The response is stored before setupAdapter runs, because
                                        // setupAdapter reads it from the field; a null response
                                        // clears the list.
                                        ordersResponse = response;
                                        setupAdapter();
                                        // Both view updates go through runOnUiThread in this
                                        // order, so the no-record view ends up visible exactly
                                        // when the rebuilt list is empty, e.g. when both order
                                        // lists came back null or empty.
                                        if (ordersList.isEmpty()) {
                                            getActivity().runOnUiThread(() -> {
                                                if (fragmentOrdersAllBinding != null) {
                                                    fragmentOrdersAllBinding.llNoDataOrderAll.llNoRecord.setVisibility(View.VISIBLE);
                                                }
                                            });
                                        }
                                        ordersAdapter.notifyDataSetChanged();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }

                                @Override
                                public void onError(ANError anError) {
                                    Log.e("TAG", "onError: " + anError.getMessage());
                                    try {
                                        // On failure the old rows are cleared along with showing
                                        // the no-record view, so the list never keeps results from
                                        // an earlier range.
                                        if (getActivity() != null) {
                                            getActivity().runOnUiThread(() -> {
                                                if (fragmentOrdersAllBinding != null) {
                                                    fragmentOrdersAllBinding.llLoading
                                                            .setVisibility(View.GONE);
                                                    fragmentOrdersAllBinding.llNoDataOrderAll.llNoRecord
                                                            .setVisibility(View.VISIBLE);
                                                }
                                                ordersList.clear();
                                                if (ordersAdapter != null) {
                                                    ordersAdapter.notifyDataSetChanged();
                                                }
                                            });
                                        }
                                        anError.printStackTrace();
                                        // Only when the device has no connection does the app show
                                        // its no-internet handling; any other error is only
                                        // logged.
                                        if (!CommonFunctions.isConnected(getActivity())) {
                                            myApp.noInternet(getActivity());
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
     * Fires for every change while attached, user tap or programmatic: it opens a password dialog
     * with the key "online_order" and "Yes" or "No" for the new state. The dialog is made
     * non-cancelable, so it ends only through its dismiss listener.
     */
    CompoundButton.OnCheckedChangeListener checkedChangeListener =
            new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    try {
                        EnterPasswordDialogFragment fragment =
                                EnterPasswordDialogFragment.getInstance("online_order",
                                        isChecked ? "Yes" : "No");
                        fragment.show(getChildFragmentManager(), "enter_password");
                        fragment.setCancelable(false);
                        fragment.setDialogDismissListener(
                                changeOrderAcceptingStatusDialogListener);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            };

    /**
     * Whatever the dialog did, the switch is reset from the stored restaurant's online_order
     * value, so it shows the saved state rather than the tapped one. The listener is removed
     * around that setChecked so the reset does not open the password dialog again.
     */
    DialogDismissListener changeOrderAcceptingStatusDialogListener = new DialogDismissListener() {
        @Override
        public void onDialogDismiss(Object result) {
            try {
                if (fragmentOrdersAllBinding != null) {
                    fragmentOrdersAllBinding.switchOrders.setOnCheckedChangeListener(null);
                    updateOrderTakingStatus();
                    fragmentOrdersAllBinding.switchOrders
                            .setOnCheckedChangeListener(checkedChangeListener);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Shown for an accepted order; only a "confirm" result (case ignored) sends the status change
     * for clickedOrder, and any other string result does nothing.
     */
    private void openConfirmationDialog() {
        try {
            ConfirmationDialogFragment fragment = ConfirmationDialogFragment.getInstance(
                    "Accept Booking", "Do you want to confirm this booking?", false);
            fragment.show(getChildFragmentManager(), "order_accepted");
            fragment.setDialogDismissListener(result -> {
                if (((String) result).equalsIgnoreCase("confirm")) {
                    changeOrderStatus(clickedOrder.id);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends a POST to the order's change-status path with status "Delivered" as a query parameter,
     * showing the progress dialog for the duration. The list is fetched again on success and on
     * error alike, so it reflects the server state either way.
     */
    private void changeOrderStatus(String order_id) {
        try {
            if (getActivity() != null) {
                getActivity().runOnUiThread(() -> progressDialog.show());
            }
            HashMap<String, String> params = new HashMap<>();
            params.put("status", "Delivered");
            AndroidNetworking.post(ApiEndPoints.orders + order_id + "/change-status")
                    .setTag("changeOrderStatusApiCall")
                    .addQueryParameter(params)
                    .build()
                    .getAsJSONObject(new JSONObjectRequestListener() {
                        @Override
                        public void onResponse(JSONObject response) {
                            try {
                                if (getActivity() != null) {
                                    getActivity().runOnUiThread(() -> progressDialog.dismiss());
                                }
                                fetchData();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(ANError error) {
                            try {
                                error.printStackTrace();
                                LogUtils.e("Order Status Change error");
                                if (getActivity() != null) {
                                    getActivity().runOnUiThread(() -> {
                                        progressDialog.dismiss();
                                        ToastUtils.makeToast(getActivity(),
                                                "Could not update order status");
                                    });
                                }
                                fetchData();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void updateOrderTakingStatus() {
        try {
            if (fragmentOrdersAllBinding != null) {
                // The switch is checked exactly when the stored value equals "Yes", case ignored;
                // any other value leaves it unchecked.
                fragmentOrdersAllBinding.switchOrders.setChecked(myApp.getMyPreferences()
                        .getLoggedInRestaurant().online_order.equalsIgnoreCase("Yes"));
            }
            // The dates are written only while none are set, so later calls keep the active
            // filter dates. The range starts one day back and is not fetched here.
            if (fromDate == null) {
                // fromCalendar is a field, so this one-day shift would add up if it ran again; the
                // null guard keeps it to a single run. When called from onViewCreated, getToday
                // replaces this range right after.
                fromCalendar.add(Calendar.DAY_OF_MONTH, -1);
                fromDate = CommonFunctions.formatMiliToDesireFormat(fromCalendar.getTimeInMillis(),
                        "yyyy-MM-dd");
                toDate = CommonFunctions.formatMiliToDesireFormat(toCalendar.getTimeInMillis(),
                        "yyyy-MM-dd");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Rebuilds ordersList from ordersResponse. With 3 normal and 2 dine-in orders it holds the
     * header "Completed order (5)" followed by the 5 merged orders in time order; with no orders
     * it stays empty and gets no header.
     */
    private void setupAdapter() {
        try {
            if (ordersResponse != null) {
                ordersList.clear();
                // A null list counts as 0, so one missing list still lets the other fill the
                // screen.
                int size = (ordersResponse.normal_orders != null ? ordersResponse.normal_orders.size() : 0) + (ordersResponse.dinein_orders != null ? ordersResponse.dinein_orders.size() : 0);
                if (size > 0) {
                    ArrayList<RestaurantOrder> orderArrayList = new ArrayList<>();
                    ordersList.add(new OrderStatusIndicatorHeader("Completed order (" + size + ")"));
                    if (ordersResponse.normal_orders != null ) {
                        orderArrayList.addAll(ordersResponse.normal_orders);
                    }
                    if (ordersResponse.dinein_orders != null) {
                        orderArrayList.addAll(ordersResponse.dinein_orders);
                    }
                    // The two lists are merged before sorting, so normal and dine-in orders are
                    // interleaved by time rather than grouped.
                    ordersList.addAll(sortOrdersByNew(orderArrayList));
                }
            } else {
                ordersList.clear();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sorts in place and returns the same list, in ascending order, so the earliest time comes
     * first. An order with an order_type is keyed by the date part of delivery_date before the
     * first "T" plus the converted delivery_time, read as "yyyy-MM-dd hh:mm a". An order without
     * one is keyed by created, reformatted from the zulu format to "dd-MM-yyyy hh:mm a" and parsed
     * back.
     */
    private ArrayList<RestaurantOrder> sortOrdersByNew(
            ArrayList<RestaurantOrder> list) {
        Collections.sort(list, (o1, o2) -> {
            Date date1 = !Validators.isNullOrEmpty(o1.order_type)
                    ? CommonFunctions.convertStringDateToDate(
                            o1.delivery_date.split("T")[0] + " " + CommonFunctions.convertTimeFormat(o1.delivery_time),
                            "yyyy-MM-dd hh:mm a")
                    : CommonFunctions.convertStringDateToDate(
                            CommonFunctions.formatUnknownDateTime(o1.created,
                                    MyApp.PHP_DATE_TIME_FORMAT_ZULU, "dd-MM-yyyy hh:mm a"),
                            "dd-MM-yyyy hh:mm a");
            Date date2 = !Validators.isNullOrEmpty(o2.order_type)
                    ? CommonFunctions.convertStringDateToDate(
                            o2.delivery_date.split("T")[0] + " " + CommonFunctions.convertTimeFormat(o2.delivery_time),
                            "yyyy-MM-dd hh:mm a")
                    : CommonFunctions.convertStringDateToDate(
                            CommonFunctions.formatUnknownDateTime(o2.created,
                                    MyApp.PHP_DATE_TIME_FORMAT_ZULU, "dd-MM-yyyy hh:mm a"),
                            "dd-MM-yyyy hh:mm a");
            return date1.compareTo(date2);
        });
        return list;
    }

    /**
     * Loads one order's full detail at immediate priority and passes it to createPrint; the
     * progress dialog is dismissed as soon as any response or error arrives.
     */
    private void fetchOrderDetail(RestaurantOrder order) {
        try {
            if (getActivity() != null) {
                getActivity().runOnUiThread(() -> progressDialog.show());
            }
            AndroidNetworking.get(ApiEndPoints.orders + order.id)
                    .setPriority(Priority.IMMEDIATE)
                    .setTag("fetchOrderDetailApiCall")
                    .build()
                    .getAsJSONObject(new JSONObjectRequestListener() {
                        @Override
                        public void onResponse(JSONObject response) {
                            if (getActivity() != null) {
                                getActivity().runOnUiThread(() -> progressDialog.dismiss());
                            }
                            try {
                                // A parsing or printing failure inside this block shows "Order not
                                // found" on the coordinator layout, if the view still exists.
                                OrderDetail orderDetail = new Gson().fromJson(response.toString(),
                                        OrderDetail.class);
                                // Runs before createPrint, and every print method passes myApp's
                                // logo fields to its printer.
                                myApp.logoAsPerRoleId(orderDetail.user);
                                createPrint(orderDetail);
                            } catch (Exception e) {
                                e.printStackTrace();
                                if (fragmentOrdersAllBinding != null) {
                                    myApp.showSnackBar(getActivity(),
                                            fragmentOrdersAllBinding.coordinatorLayout,
                                            "Order not found");
                                }
                            }
                        }

                        @Override
                        public void onError(ANError error) {
                            try {
                                error.printStackTrace();
                                if (getActivity() != null) {
                                    getActivity().runOnUiThread(() -> progressDialog.dismiss());
                                }
                                LogUtils.e("ERROR IN ORDER VIEW");
                                LogUtils.e(error.getErrorBody());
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
     * The three cancel calls use the same tags as the requests above. Detaching the adapter and
     * nulling both fields lets callbacks that arrive late see a null binding and skip their view
     * updates.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        AndroidNetworking.cancel("changeOrderStatusApiCall");
        AndroidNetworking.cancel("OrdersAllFragmentApiCall");
        AndroidNetworking.cancel("fetchOrderDetailApiCall");
        if (fragmentOrdersAllBinding != null) {
            fragmentOrdersAllBinding.rvOrders.setAdapter(null);
        }
        ordersAdapter = null;
        fragmentOrdersAllBinding = null;
    }

    /**
     * Picks a printer from the default-printer name, checked in this order: the first substring
     * match, then an exact match with the CS30 string, then "mobile", which prints nothing. After
     * that come a name containing "ip printer", then the two Bluetooth constants, and any other
     * name falls through to the last helper. Because the first match wins, a name that would pass
     * two checks uses the earlier one.
     */
    private void createPrint(OrderDetail orderDetail) {
        try {
            if (myApp.getMyPreferences().getDefaultPrinter().toLowerCase().contains("imin")) {
                printIMin(orderDetail, false);
            } else if (myApp.getMyPreferences().getDefaultPrinter()
                    .equalsIgnoreCase(getString(R.string.ubsidi_cs30))) {
                printCS20(orderDetail, false);
            } else if (!myApp.getMyPreferences().getDefaultPrinter().equalsIgnoreCase("mobile")) {
                if (myApp.getMyPreferences().getDefaultPrinter().toLowerCase(Locale.ROOT).contains("ip printer")) {
                    // The network-printer branch reports a missing helper with a snackbar instead
                    // of printing.
                    if (zoneRichPrinter == null) {
                        if (fragmentOrdersAllBinding != null) {
                            myApp.showSnackBar(getActivity(),
                                    fragmentOrdersAllBinding.coordinatorLayout, "Printer is null");
                        }
                    } else {
                        printZonerich(orderDetail, false);
                    }
                } else if (myApp.getMyPreferences().getDefaultPrinter().toLowerCase().contains(Constants.KP_80)
                        || myApp.getMyPreferences().getDefaultPrinter().toLowerCase().contains(Constants.KP80)) {
                    try {
                        // The Bluetooth branch prints only when a connected printer is reported;
                        // otherwise it shows a toast, and a null helper does nothing at all.
                        if (bluetoothPrinter != null) {
                            if (bluetoothPrinter.getConnectedPrinter()!=null){
                                CommonFunctions.functionThatDelay(200);
                                printBT(orderDetail, false);
                            }
                            else
                                ToastUtils.makeToast(getActivity(), "No bluetooth device found.");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    printSunmi(orderDetail, false);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each print method follows the same pattern: print the customer copy, then, unless this was
     * the kitchen copy, the order status is "failed" or justPrint is set, ask whether a kitchen
     * copy is wanted. "Yes" calls the same method with isKitchenCopy true, which cannot prompt
     * again.
     */
    private void printIMin(OrderDetail orderDetail, boolean isKitchenCopy) {
        try {
            myApp.iMinPrinterUtils.printOrder(myApp.restaurantLogo, myApp.merchantLogo, orderDetail,
                    isKitchenCopy, myApp.orderAlroVikLogo);
            if (!isKitchenCopy && !orderDetail.status.equalsIgnoreCase("failed") && !justPrint) {
                AlertDialog.Builder builder1 = new AlertDialog.Builder(getActivity());
                builder1.setMessage("You want kitchen copy?");
                builder1.setPositiveButton("Yes", (dialog, id) -> {
                    dialog.dismiss();
                    printIMin(orderDetail, true);
                });
                builder1.setNegativeButton("No", (dialog, id) -> dialog.dismiss());
                AlertDialog alert11 = builder1.create();
                alert11.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void printZonerich(OrderDetail orderDetail, boolean isKitchenCopy) {
        try {
            // Connects to the stored printer IP before each job; the kitchen-copy path below
            // reconnects before its own job as well.
            zoneRichPrinter.connectPrinter(myApp.getMyPreferences().getPrinterIP());
            zoneRichPrinter.printOrder(myApp.restaurantLogo, myApp.merchantLogo, orderDetail,
                    isKitchenCopy, myApp.orderAlroVikLogo);
            if (!isKitchenCopy && !orderDetail.status.equalsIgnoreCase("failed") && !justPrint) {
                AlertDialog.Builder builder1 = new AlertDialog.Builder(getActivity());
                builder1.setMessage("You want kitchen copy?");
                builder1.setPositiveButton("Yes", (dialog, id) -> {
                    dialog.dismiss();
                    zoneRichPrinter.connectPrinter(myApp.getMyPreferences().getPrinterIP());
                    printZonerich(orderDetail, true);
                });
                builder1.setNegativeButton("No", (dialog, id) -> dialog.dismiss());
                AlertDialog alert11 = builder1.create();
                alert11.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void printCS20(OrderDetail orderDetail, boolean isKitchenCopy) {
        try {
            // The helper here is non-null only because initViews made the same preference
            // comparison that createPrint used to choose this method.
            cs20PrintHelper.printOrder(myApp.restaurantLogo, myApp.merchantLogo, orderDetail,
                    isKitchenCopy, myApp.orderAlroVikLogo);
            if (!isKitchenCopy && !orderDetail.status.equalsIgnoreCase("failed") && !justPrint) {
                AlertDialog.Builder builder1 = new AlertDialog.Builder(getActivity());
                builder1.setMessage("You want kitchen copy?");
                builder1.setPositiveButton("Yes", (dialog, id) -> {
                    dialog.dismiss();
                    printCS20(orderDetail, true);
                });
                builder1.setNegativeButton("No", (dialog, id) -> dialog.dismiss());
                AlertDialog alert11 = builder1.create();
                alert11.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void printSunmi(OrderDetail orderDetail, boolean isKitchenCopy) {
        try {
            // Used when the preference matched none of the other printer checks and is not
            // "mobile".
            sunmiPrinter.printOrder(myApp.restaurantLogo, myApp.merchantLogo, orderDetail,
                    isKitchenCopy, myApp.orderAlroVikLogo);
            if (!isKitchenCopy && !orderDetail.status.equalsIgnoreCase("failed") && !justPrint) {
                AlertDialog.Builder builder1 = new AlertDialog.Builder(getActivity());
                builder1.setMessage("You want kitchen copy?");
                builder1.setPositiveButton("Yes", (dialog, id) -> {
                    dialog.dismiss();
                    printSunmi(orderDetail, true);
                });
                builder1.setNegativeButton("No", (dialog, id) -> dialog.dismiss());
                AlertDialog alert11 = builder1.create();
                alert11.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void printBT(OrderDetail orderDetail, boolean isKitchenCopy) {
        try {
            // Reached only after createPrint saw a connected Bluetooth printer.
            bluetoothPrinter.printOrder(myApp.restaurantLogo, myApp.merchantLogo, orderDetail,
                    isKitchenCopy, myApp.orderAlroVikLogo);
            if (!isKitchenCopy && !orderDetail.status.equalsIgnoreCase("failed") && !justPrint) {
                AlertDialog.Builder builder1 = new AlertDialog.Builder(getActivity());
                builder1.setMessage("You want kitchen copy?");
                builder1.setPositiveButton("Yes", (dialog, id) -> {
                    dialog.dismiss();
                    printBT(orderDetail, true);
                });
                builder1.setNegativeButton("No", (dialog, id) -> dialog.dismiss());
                AlertDialog alert11 = builder1.create();
                alert11.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onStop() {
        // The progress dialog is dismissed before super.onStop, so a request still pending does
        // not leave it showing while the fragment is stopped.
        try {
            if (getActivity() != null) {
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onStop();
    }
}
