/*
 * Shows a restaurant's live orders as one sectioned list and lets staff act on them. fetchData
 * starts a thread that requests the orders home endpoint. The response is stored, flattened by
 * setupAdapter into header and order rows in ordersList, and the adapter is told to redraw.
 * Tapping a row opens an order sheet or a confirmation that posts a status change. The print
 * action downloads full order detail and sends it to the printer named in preferences. Local
 * broadcasts either trigger a refresh or show a status snackbar; they are received only between
 * onResume and onPause, and async callbacks check the binding because onDestroyView clears it.
 */
package com.alrovik.partner1.fragments;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.androidnetworking.interfaces.ParsedRequestListener;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.alrovik.partner1.MyApp;
import com.alrovik.partner1.R;
import com.alrovik.partner1.activities.SplashActivity;
import com.alrovik.partner1.adapters.OrdersAdapter;
import com.alrovik.partner1.base.BaseFragment;
import com.alrovik.partner1.common.CommonFunctions;
import com.alrovik.partner1.common.StickHeaderItemDecoration;
import com.alrovik.partner1.common.Validators;
import com.alrovik.partner1.common.bluetoothprinter.BluetoothPrinter;
import com.alrovik.partner1.common.printer.CS20PrintHelper;
import com.alrovik.partner1.common.printer.SunmiPrinter;
import com.alrovik.partner1.common.printer.ZoneRichPrinter;
import com.alrovik.partner1.databinding.FragmentOrdersBinding;
import com.alrovik.partner1.interfaces.DialogDismissListener;
import com.alrovik.partner1.models.OrderDetail;
import com.alrovik.partner1.models.OrderStatusIndicatorHeader;
import com.alrovik.partner1.models.RestaurantOrder;
import com.alrovik.partner1.models.RestaurantOrderResponse;
import com.alrovik.partner1.network.ApiEndPoints;
import com.alrovik.partner1.utils.Constants;
import com.alrovik.partner1.utils.LogUtils;
import com.alrovik.partner1.utils.ToastUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Objects;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class OrdersFragment extends BaseFragment {

    /**
     * Mixed list of OrderStatusIndicatorHeader section rows and RestaurantOrder rows, handed to
     * OrdersAdapter once in initViews. setupAdapter clears and refills this same instance, which
     * is why it is final and why a notifyDataSetChanged call must follow each refill.
     */
    private final ArrayList<Object> ordersList = new ArrayList<>();
    private FragmentOrdersBinding fragmentOrdersBinding;
    private OrdersAdapter ordersAdapter;
    /**
     * Last successful response from the home endpoint. setupAdapter reads only this field, so a
     * failed fetch leaves the previous rows in place.
     */
    private RestaurantOrderResponse ordersResponse;
    /**
     * Both receivers are created in setListeners and registered only while the fragment is
     * resumed: the first refreshes on notification broadcasts, the second reacts to order status
     * changes.
     */
    private BroadcastReceiver broadcastReceiver, orderStatusChangedReceiver;
    /**
     * Set when a home request is sent and cleared when its response or a non-auth error is
     * handled. The refresh broadcast is ignored while it is set, so a burst of notifications does
     * not stack requests.
     */
    private boolean isRequestOnGoing = false;
    /**
     * Kept in a field so onDestroyView can drop the reference along with the view.
     */
    private Snackbar snackbar;

    /**
     * One helper per supported printer family. initViews builds the first three on every device
     * and builds cs20PrintHelper only when the default printer preference matches
     * R.string.ubsidi_cs30.
     */
    private SunmiPrinter sunmiPrinter;
    private ZoneRichPrinter zoneRichPrinter;
    private BluetoothPrinter bluetoothPrinter;
    private CS20PrintHelper cs20PrintHelper;

    /**
     * Order last tapped in the main list. The status-change receiver compares incoming order ids
     * against it and clears it once it has applied an update.
     */
    private RestaurantOrder selectedRestaurantOrder;

    /**
     * When true, the print methods skip the kitchen-copy question; the print action sets it to
     * false before each print.
     */
    private boolean justPrint = false;

    public static OrdersFragment getInstance() {
        return new OrdersFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Keeps the binding in a field while returning its root, so later methods and async
        // callbacks can reach the views until onDestroyView nulls it.
        return (fragmentOrdersBinding = FragmentOrdersBinding.inflate(inflater, container, false)).getRoot();
    }

    @Override
    protected void initViews(View view) {
        super.initViews(view);
        // Everything here shares one catch. If a printer constructor or the preference lookup
        // throws, the adapter and RecyclerView setup below is skipped and ordersAdapter stays
        // null.
        try {
            sunmiPrinter = new SunmiPrinter(getActivity());
            zoneRichPrinter = new ZoneRichPrinter(getActivity());
            bluetoothPrinter = new BluetoothPrinter(getActivity());

            // Exact, case-insensitive match against R.string.ubsidi_cs30. createPrint uses the
            // same test to choose printCs20, so the two tests must stay in step.
            if (myApp.getMyPreferences().getDefaultPrinter().equalsIgnoreCase(getString(R.string.ubsidi_cs30))) {
                cs20PrintHelper = new CS20PrintHelper();
            }

            OrdersAdapter.RecyclerViewItemClickListener recyclerViewItemClickListener = (view1, position, item) -> {
                RestaurantOrder restaurantOrder = (RestaurantOrder) item;
                selectedRestaurantOrder = restaurantOrder;

                // Order type code used throughout this fragment and passed to the order sheet: a
                // null or empty type is 0, delivery is 1, pickup is 2 and any other value is -1.
                // For example, a type of "PickUp" gives 2 because the comparison ignores case.
                int orderType = 0;
                if (Validators.isNullOrEmpty(restaurantOrder.order_type)) {
                    orderType = 0;
                } else if (restaurantOrder.order_type.equalsIgnoreCase("delivery")) {
                    orderType = 1;
                } else if (restaurantOrder.order_type.equalsIgnoreCase("pickup")) {
                    orderType = 2;
                } else {
                    orderType = -1;
                }

                // Pending orders open the detail sheet and accepted orders ask for confirmation
                // before being closed. Rows with any other status do nothing on tap.
                if (restaurantOrder.status.equalsIgnoreCase("pending")) {
                    OrderViewBottomSheetFragment orderViewBottomSheetFragment = OrderViewBottomSheetFragment.getInstance(orderType, restaurantOrder.id);
                    orderViewBottomSheetFragment.show(getChildFragmentManager(), "orders");
                    // The sheet reports "refresh" (in any case) when the list should be reloaded.
                    // Any other result, including a non-string one, leaves the list as it is.
                    orderViewBottomSheetFragment.setDialogDismissListener(result -> {
                        if (result instanceof String) {
                            if (((String) result).equalsIgnoreCase("refresh")) {
                                fetchData();
                            }
                        }
                    });
                } else if (restaurantOrder.status.equalsIgnoreCase("accepted")) {
                    // Title and text follow the order type the same way as the mapping above. A
                    // type that is neither empty, delivery nor pickup leaves both strings empty
                    // but still opens the dialog.
                    String title = "";
                    String description = "";
                    if (Validators.isNullOrEmpty(restaurantOrder.order_type)) {
                        title = "Ready to serve";
                        description = "Do you want to confirm mark this order as ready to serve?";
                    } else if (restaurantOrder.order_type.equalsIgnoreCase("delivery")) {
                        title = "Mark as delivered";
                        description = "Do you want to mark this order as delivered?";
                    } else if (restaurantOrder.order_type.equalsIgnoreCase("pickup")) {
                        title = "Mark as picked up";
                        description = "Do you want to mark this order as picked up?";
                    }
                    openConfirmationDialog(restaurantOrder, title, description);
                }
            };

            //Preorder Recycler View Item Click
            OrdersAdapter.RecyclerViewItemClickListener preorderItemClickListener = (view1, position, item) -> {
                RestaurantOrder restaurantOrder = (RestaurantOrder) item;
                selectedRestaurantOrder = restaurantOrder;

                // Same type mapping as the main list listener. Pre-order rows always open the
                // detail sheet, whatever their status.
                int orderType = 0;
                if (Validators.isNullOrEmpty(restaurantOrder.order_type)) {
                    orderType = 0;
                } else if (restaurantOrder.order_type.equalsIgnoreCase("delivery")) {
                    orderType = 1;
                } else if (restaurantOrder.order_type.equalsIgnoreCase("pickup")) {
                    orderType = 2;
                } else {
                    orderType = -1;
                }

                OrderViewBottomSheetFragment orderViewBottomSheetFragment = OrderViewBottomSheetFragment.getInstance(orderType, restaurantOrder.id);
                orderViewBottomSheetFragment.show(getChildFragmentManager(), "orders");
                orderViewBottomSheetFragment.setDialogDismissListener(result -> {
                    if (result instanceof String) {
                        if (((String) result).equalsIgnoreCase("refresh")) {
                            fetchData();
                        }
                    }
                });
            };

            OrdersAdapter.RecyclerViewItemClickListener printListener = (view12, position, item) -> {
                // Clearing justPrint here lets the print path offer a kitchen copy after the
                // customer copy is printed.
                justPrint = false;
                // The row holds only a summary, so fetchOrderDetail downloads the full detail
                // first and then calls createPrint.
                fetchOrderDetail((RestaurantOrder) item);
            };

            OrdersAdapter.RecyclerViewItemClickListener rtcListener = (view1, position, item) -> {
                RestaurantOrder restaurantOrder = (RestaurantOrder) item;
                // Only the order id is sent; sendRTC shows the server's reply message in a
                // snackbar.
                sendRTC(restaurantOrder.id);
            };

            // The adapter receives ordersList itself, so later refills by setupAdapter reach it
            // once notifyDataSetChanged is called.
            ordersAdapter = new OrdersAdapter(ordersList, recyclerViewItemClickListener, preorderItemClickListener, printListener, rtcListener);
            fragmentOrdersBinding.rvOrders.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
            fragmentOrdersBinding.rvOrders.setNestedScrollingEnabled(false);
            fragmentOrdersBinding.rvOrders.setAdapter(ordersAdapter);
            fragmentOrdersBinding.rvOrders.addItemDecoration(new StickHeaderItemDecoration(ordersAdapter));
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        try {
            // Order matters here. The switch is set from preferences before setListeners attaches
            // its listener, so this first setChecked does not open the password dialog; fetchData
            // then loads the list.
            updateOrderTakingStatus();
            setListeners();
            fetchData();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    private void setListeners() {
        try {
            // Toggling the switch changes nothing directly; it opens the password dialog handled
            // by checkedChangeListener.
            fragmentOrdersBinding.switchOrders.setOnCheckedChangeListener(checkedChangeListener);

            // Pull-to-refresh reuses fetchData. fetchOrders sees the refresh spinner already
            // showing and hides the full-screen loader instead of showing it.
            fragmentOrdersBinding.swipeRefreshLayout.setOnRefreshListener(
                    this::fetchData
            );

            fragmentOrdersBinding.tvAllOrders.setOnClickListener(view -> {
                // Replaces the whole navigation host with the all-orders screen and adds the
                // transaction to the back stack, so Back returns here.
                FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.nav_host_fragment, OrdersAllFragment.getInstance(), "all_orders");
                fragmentTransaction.addToBackStack("let_go_back");
                fragmentTransaction.commit();
            });

            broadcastReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    // A refresh runs only when both the "refresh" and "orders" extras are true; a
                    // missing extra counts as false.
                    boolean r = intent.getBooleanExtra("refresh", false);
                    boolean s = intent.getBooleanExtra("orders", false);
                    if (r && s) {
                        // While a home request is in flight the broadcast is dropped rather than
                        // queued. Otherwise the swipe spinner is shown, which makes fetchOrders
                        // keep the full-screen loader hidden.
                        if (!isRequestOnGoing) {
                            if (fragmentOrdersBinding != null) {
                                fragmentOrdersBinding.swipeRefreshLayout.setRefreshing(true);
                            }
                        } else {
                            return;
                        }
                        fetchData();
                    }
                }
            };

            orderStatusChangedReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    String message = intent.getStringExtra("message");
                    boolean rejected = intent.getBooleanExtra("rejected", false);

                    // The order arrives as JSON under "orderdetail", as written by
                    // sendStatusChangeEvent. The extra keys read here must match the ones written
                    // there.
                    final String r = intent.getStringExtra("orderdetail");
                    Gson gson = new Gson();
                    OrderDetail orderDetail = gson.fromJson(r, OrderDetail.class);

                    // Same type code as the list listeners; the snackbar's view action needs it to
                    // open the right sheet.
                    int orderType = 0;
                    if (Validators.isNullOrEmpty(orderDetail.order_type)) {
                        orderType = 0;
                    } else if (orderDetail.order_type.equalsIgnoreCase("delivery")) {
                        orderType = 1;
                    } else if (orderDetail.order_type.equalsIgnoreCase("pickup")) {
                        orderType = 2;
                    } else {
                        orderType = -1;
                    }

                    if (selectedRestaurantOrder != null) {
                        // The local row changes only when the broadcast concerns the last tapped
                        // order and its preparation value differs. Only preparation and status are
                        // copied into that row; its other fields stay as they were until the next
                        // fetch.
                        if (selectedRestaurantOrder.id.equalsIgnoreCase(orderDetail.id)) {
                            //Check preparation time
                            if (!selectedRestaurantOrder.preparation.equalsIgnoreCase(orderDetail.preparation)) {
                                selectedRestaurantOrder.preparation = orderDetail.preparation;
                                selectedRestaurantOrder.status = orderDetail.status;
                                ordersAdapter.notifyDataSetChanged();
                                selectedRestaurantOrder = null;
                            }
                        }
                    }

                    try {
                        // Without the binding there is no layout to anchor the snackbar, so the
                        // message is dropped.
                        if (fragmentOrdersBinding == null) {
                            return;
                        }
                        final int finalOrderType = orderType;
                        // The action opens the order sheet on the activity's fragment manager
                        // rather than this fragment's child manager, and a "refresh" result
                        // reloads the list.
                        snackbar = Snackbar.make(fragmentOrdersBinding.coordinatorLayout, message, Snackbar.LENGTH_LONG).setActionTextColor(getResources().getColor(R.color.white))
                                .setAction("view", view -> {
                                    OrderViewBottomSheetFragment orderViewBottomSheetFragment = OrderViewBottomSheetFragment.getInstance(finalOrderType, orderDetail.id);
                                    orderViewBottomSheetFragment.show(getActivity().getSupportFragmentManager(), "order");
                                    orderViewBottomSheetFragment.setDialogDismissListener(result -> {
                                        if (result instanceof String) {
                                            if (((String) result).equalsIgnoreCase("refresh")) {
                                                fetchData();
                                            }
                                        }
                                    });
                                });
                        // Rejections get an orange background and everything else a green one,
                        // based on the "rejected" extra, which defaults to false.
                        if (rejected) {
                            snackbar.setBackgroundTint(ContextCompat.getColor(getActivity(), R.color.orders_card_bg_orange));
                        } else {
                            snackbar.setBackgroundTint(ContextCompat.getColor(getActivity(), R.color.orders_card_bg_green));
                        }
                        snackbar.show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            };

        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Runs on every change of the switch, including changes made from code, which is why
     * changeOrderAcceptingStatusDialogListener detaches it before resetting the switch. The
     * requested state is passed as "Yes" or "No" under the key "online_order", and the dialog
     * cannot be cancelled.
     */
    CompoundButton.OnCheckedChangeListener checkedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
            try {
                EnterPasswordDialogFragment enterPasswordDialogFragment = EnterPasswordDialogFragment.getInstance("online_order", b ? "Yes" : "No");
                enterPasswordDialogFragment.show(getChildFragmentManager(), "enter_password");
                enterPasswordDialogFragment.setCancelable(false);
                enterPasswordDialogFragment.setDialogDismissListener(changeOrderAcceptingStatusDialogListener);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * When the password dialog closes, whatever its result, the switch is re-read from the stored
     * restaurant so it shows the saved online_order value rather than the state the user tapped.
     * The listener is removed around setChecked so that this reset does not open another dialog.
     */
    DialogDismissListener changeOrderAcceptingStatusDialogListener = new DialogDismissListener() {
        @Override
        public void onDialogDismiss(Object object) {
            try {
                if (fragmentOrdersBinding == null) {
                    return;
                }
                fragmentOrdersBinding.switchOrders.setOnCheckedChangeListener(null);
                updateOrderTakingStatus();
                fragmentOrdersBinding.switchOrders.setOnCheckedChangeListener(checkedChangeListener);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    private void updateOrderTakingStatus() {
        if (fragmentOrdersBinding != null) {
            // Checked only when the stored online_order equals "Yes" ignoring case. "No", any
            // other text or an empty value leaves the switch off.
            fragmentOrdersBinding.switchOrders.setChecked(myApp.getMyPreferences().getLoggedInRestaurant().online_order.equalsIgnoreCase("Yes"));
        }
    }

    /**
     * Rebuilds ordersList from ordersResponse as sections in a fixed order: two groups of pending
     * orders, then accepted orders, then completed ones. Each section starts with a header row
     * showing its count and is left out when empty, and the regular and dine-in lists of each
     * status are merged. The adapter is not notified here; fetchOrders does that right after. With
     * a null response the list keeps its previous rows.
     */
    private void setupAdapter() {
        try {
            if (ordersResponse != null) {
                ordersList.clear();
                // Counts add the regular and dine-in lists and treat a null list as empty. For
                // example, 3 pending and 2 pending dine-in orders give newOrders = 5.
                int newOrders = 0;
                int onPrep = 0;
                int completedOrder = 0;
                if (ordersResponse.pending_orders != null) {
                    newOrders = ordersResponse.pending_orders.size();
                }
                if (ordersResponse.pending_dinein_orders != null) {
                    newOrders = newOrders + ordersResponse.pending_dinein_orders.size();
                }
                if (ordersResponse.accepted_orders != null) {
                    onPrep = ordersResponse.accepted_orders.size();
                }
                if (ordersResponse.accepted_dinein_orders != null) {
                    onPrep = onPrep + ordersResponse.accepted_dinein_orders.size();
                }

                if (ordersResponse.completed_orders != null) {
                    completedOrder = ordersResponse.completed_orders.size();
                }
                if (ordersResponse.completed_dinein_orders != null) {
                    completedOrder = completedOrder + ordersResponse.completed_dinein_orders.size();
                }

                if (newOrders > 0) {
                    ArrayList<RestaurantOrder> allNewOrders = new ArrayList<>();
                    ArrayList<RestaurantOrder> allPreOrders = new ArrayList<>();
                    ArrayList<RestaurantOrder> realNOrders = new ArrayList<>();

                    if (ordersResponse.pending_orders != null) {
                        allNewOrders.addAll(ordersResponse.pending_orders);
                    }

                    if (ordersResponse.pending_dinein_orders != null) {
                        allNewOrders.addAll(ordersResponse.pending_dinein_orders);
                    }

                    // Orders without a type always go to allPreOrders. Typed orders are split on
                    // CommonFunctions.isPreOrderWithoutStatus of their delivery date: true goes to
                    // allPreOrders, false to realNOrders.
                    for (RestaurantOrder restaurantOrder : allNewOrders) {
                        if (!Validators.isNullOrEmpty(restaurantOrder.order_type)) {
                            if (CommonFunctions.isPreOrderWithoutStatus(restaurantOrder.delivery_date)) {
                                allPreOrders.add(restaurantOrder);
                            } else {
                                realNOrders.add(restaurantOrder);
                            }
                        } else {
                            allPreOrders.add(restaurantOrder);
                        }
                    }

                    // realNOrders is added first under the "Pre order" header and allPreOrders
                    // second under "New order". Each header counts its own group, so 5 pending
                    // orders split 2 and 3 produce headers ending in (2) and (3).
                    if (realNOrders.size() > 0) {
                        ordersList.add(new OrderStatusIndicatorHeader("Pre order (" + realNOrders.size() + ")"));
                        ordersList.addAll(sortOrdersByNew(realNOrders));
                    }

                    if (allPreOrders.size() > 0) {
                        ordersList.add(new OrderStatusIndicatorHeader("New order (" + allPreOrders.size() + ")"));
                        ordersList.addAll(sortOrdersByNew(allPreOrders));
                    }

                }
                // Accepted orders form a single section; its header uses the combined count
                // onPrep, which equals the size of allOrders.
                if (onPrep > 0) {
                    ArrayList<RestaurantOrder> allOrders = new ArrayList<>();
                    if (ordersResponse.accepted_orders != null) {
                        allOrders.addAll(ordersResponse.accepted_orders);
                    }
                    if (ordersResponse.accepted_dinein_orders != null) {
                        allOrders.addAll(ordersResponse.accepted_dinein_orders);
                    }
                    ordersList.add(new OrderStatusIndicatorHeader("Order in progress (" + onPrep + ")"));
                    ordersList.addAll(sortOrdersByNew(allOrders));
                }
                // Unlike the earlier sections, the completed header is added before the orders are
                // gathered. The resulting row order is the same either way.
                if (completedOrder > 0) {
                    ArrayList<RestaurantOrder> allOrders = new ArrayList<>();
                    ordersList.add(new OrderStatusIndicatorHeader("Completed order (" + completedOrder + ")"));
                    if (ordersResponse.completed_orders != null) {
                        allOrders.addAll(ordersResponse.completed_orders);
                    }
                    if (ordersResponse.completed_dinein_orders != null) {
                        allOrders.addAll(ordersResponse.completed_dinein_orders);
                    }
                    ordersList.addAll(sortOrdersByNew(allOrders));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sorts the given list in place and returns that same list, earliest first, because
     * date1.compareTo(date2) is ascending. Typed orders are keyed on the scheduled delivery: the
     * part of delivery_date before any "T" is joined with delivery_time after convertTimeFormat
     * and parsed as yyyy-MM-dd hh:mm a. Untyped orders are keyed on created, which is reformatted
     * from the Zulu format to dd-MM-yyyy hh:mm a and parsed back.
     */
    private ArrayList<RestaurantOrder> sortOrdersByNew(ArrayList<RestaurantOrder> restaurantOrders) {
        Collections.sort(restaurantOrders, (o1, o2) -> {
            Date date1 = null, date2 = null;
            if (!Validators.isNullOrEmpty(o1.order_type)) {
                date1 = CommonFunctions.convertStringDateToDate(o1.delivery_date.split("T")[0] + " " + CommonFunctions.convertTimeFormat(o1.delivery_time), "yyyy-MM-dd hh:mm a");
            } else {
                date1 = CommonFunctions.convertStringDateToDate(CommonFunctions.formatUnknownDateTime(o1.created, MyApp.PHP_DATE_TIME_FORMAT_ZULU, "dd-MM-yyyy hh:mm a"), "dd-MM-yyyy hh:mm a");
            }

            if (!Validators.isNullOrEmpty(o2.order_type)) {
                date2 = CommonFunctions.convertStringDateToDate(o2.delivery_date.split("T")[0] + " " + CommonFunctions.convertTimeFormat(o2.delivery_time), "yyyy-MM-dd hh:mm a");
            } else {
                date2 = CommonFunctions.convertStringDateToDate(CommonFunctions.formatUnknownDateTime(o2.created, MyApp.PHP_DATE_TIME_FORMAT_ZULU, "dd-MM-yyyy hh:mm a"), "dd-MM-yyyy hh:mm a");
            }
            // A null date on either side makes this throw. The exception leaves Collections.sort
            // and is caught in setupAdapter, which then stops adding the remaining rows.
            return date1.compareTo(date2);
        });
        return restaurantOrders;
    }

    /**
     * Shows the confirmation dialog with the given text. Only when the dialog reports "confirm"
     * does it map the order type and call changeOrderStatus.
     */
    private void openConfirmationDialog(RestaurantOrder order, String orderTitle, String orderDescription) {
        try {
            ConfirmationDialogFragment confirmationDialogFragment = ConfirmationDialogFragment.getInstance(orderTitle, orderDescription, false);
            confirmationDialogFragment.show(getChildFragmentManager(), "order_accepted");
            confirmationDialogFragment.setDialogDismissListener(o -> {
                if (((String) o).equalsIgnoreCase("confirm")) {
                    int orderType = 0;
                    if (Validators.isNullOrEmpty(order.order_type)) {
                        orderType = 0;
                    } else if (order.order_type.equalsIgnoreCase("delivery")) {
                        orderType = 1;
                    } else if (order.order_type.equalsIgnoreCase("pickup")) {
                        orderType = 2;
                    } else {
                        orderType = -1;
                    }
                    changeOrderStatus(orderType, order.id);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each call starts a new thread for fetchOrders. Callers need not be on the main thread,
     * because the UI work inside is posted back with runOnUiThread.
     */
    private void fetchData() {
        new Thread(this::fetchOrders).start();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels any pending home request by its tag, so no response arrives for a destroyed
        // fragment.
        AndroidNetworking.cancel("orders_home_fragment");
    }

    private void fetchOrders() {
        try {
            if (getActivity() != null) {
                // Shows the full-screen loader only when no pull-to-refresh spinner is already
                // visible, so the two are never shown together.
                getActivity().runOnUiThread(() -> {
                    if (fragmentOrdersBinding != null) {
                        if (fragmentOrdersBinding.swipeRefreshLayout.isRefreshing()) {
                            fragmentOrdersBinding.llLoading.setVisibility(View.GONE);
                        } else {
                            fragmentOrdersBinding.llLoading.setVisibility(View.VISIBLE);
                        }
                    }
                });
            }
            String url;

            // The socket base URL is used only when one is stored and myApp.isOnlineOrderBySoscket
            // is set; otherwise the regular API base is used. Both paths end in the home endpoint.
            if (!Validators.isNullOrEmpty(myApp.getMyPreferences().getSocketUrl()) && myApp.isOnlineOrderBySoscket) {
                url = myApp.getMyPreferences().getSocketUrl() + "v1/orders/home";
            } else {
                url = ApiEndPoints.orders + "home";
            }
            Log.e("urlurlurlurl", "urlurlurl " + url);

            HashMap<String, String> params = new HashMap<>();
            params.put("restaurant_id", myApp.getMyPreferences().getLoggedInRestaurant().id);
            // The request is limited to the logged-in restaurant and asks only for unarchived
            // orders.
            params.put("archive_status", "unarchived");
            isRequestOnGoing = true;
            // The tag links this request to the cancel call in onDestroy, and the reply is parsed
            // directly into RestaurantOrderResponse.
            AndroidNetworking.get(url).setTag("orders_home_fragment").addQueryParameter(params).build().getAsObject(RestaurantOrderResponse.class, new ParsedRequestListener<RestaurantOrderResponse>() {
                @Override
                public void onResponse(RestaurantOrderResponse restaurantOrderResponse) {
                    try {
                        // Returns early when the view is gone or the fragment is detached, so a
                        // late response never touches the cleared binding or adapter.
                        if (getView() == null || !isAdded()) {
                            return;
                        }
                        isRequestOnGoing = false;
                        if (getActivity() != null) {
                            getActivity().runOnUiThread(() -> {
                                if (fragmentOrdersBinding != null) {
                                    fragmentOrdersBinding.llLoading.setVisibility(View.GONE);
                                    fragmentOrdersBinding.llRootData.setVisibility(View.VISIBLE);
                                    fragmentOrdersBinding.swipeRefreshLayout.setRefreshing(false);
                                }
                            });
                        }
                        // Store first, then rebuild and notify, because setupAdapter reads the
                        // field rather than the callback argument.
                        ordersResponse = restaurantOrderResponse;
                        setupAdapter();
                        ordersAdapter.notifyDataSetChanged();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(ANError anError) {
                    try {
                        // A 401 or 403 is treated as an expired session. Both the merchant and the
                        // user login are cleared, a toast is shown, and 1.5 s later SplashActivity
                        // starts in a fresh task that clears this one, so Back cannot return here.
                        if (anError.getErrorCode() == 401 || anError.getErrorCode() == 403) {
                            myApp.getMyPreferences().logoutMerchant();
                            myApp.getMyPreferences().logout();
                            ToastUtils.makeLongToast(getActivity(), "Session expired");
                            if (getActivity() != null) {
                                // requireNonNull throws if the current thread has no looper; the
                                // catch below absorbs that.
                                new Handler(Objects.requireNonNull(Looper.myLooper())).postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        startActivity(new Intent(getActivity(), SplashActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                                    }
                                }, 1500);
                            }
                        } else {
                            isRequestOnGoing = false;
                            if (getActivity() != null) {
                                getActivity().runOnUiThread(() -> {
                                    if (fragmentOrdersBinding != null) {
                                        fragmentOrdersBinding.llLoading.setVisibility(View.GONE);
                                        // On other errors the loader stops and the no-record
                                        // layout is shown. ordersList is left unchanged, so rows
                                        // from an earlier fetch remain.
                                        fragmentOrdersBinding.llNoDataLayout.llNoRecord.setVisibility(View.VISIBLE);
                                        fragmentOrdersBinding.swipeRefreshLayout.setRefreshing(false);
                                    }

                                });
                            }
                        }
                        anError.printStackTrace();
                        // Whatever the status code, a lost connection also triggers the app-wide
                        // no-internet handling.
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
     * Downloads one order's full detail and prints it. A progress dialog covers the request and is
     * dismissed on both outcomes. The request runs at IMMEDIATE priority and without a tag, so
     * onDestroy's cancel does not reach it.
     */
    private void fetchOrderDetail(RestaurantOrder restaurantOrder) {
        try {
            if (getActivity() != null) {
                getActivity().runOnUiThread(() -> {
                    progressDialog.show();
                });
            }
            AndroidNetworking.get(ApiEndPoints.orders + restaurantOrder.id).setPriority(Priority.IMMEDIATE).build().getAsJSONObject(new JSONObjectRequestListener() {
                @Override
                public void onResponse(JSONObject response) {
                    try {
                        if (getActivity() != null) {
                            getActivity().runOnUiThread(() -> {
                                progressDialog.dismiss();
                            });
                        }
                        // The whole JSON object is mapped onto OrderDetail. An exception from
                        // parsing or from setting the logo falls to the catch below and shows
                        // "Order not found", while a network error is only logged.
                        OrderDetail orderDetail = new Gson().fromJson(response.toString(), OrderDetail.class);
                        myApp.logoAsPerRoleId(orderDetail.user); //Set the logo according to the user's role
                        createPrint(orderDetail);
                    } catch (Exception e) {
                        e.printStackTrace();
                        if (fragmentOrdersBinding != null) {
                            showSnackBar(fragmentOrdersBinding.coordinatorLayout, "Order not found");
                        }
                    }
                }

                @Override
                public void onError(ANError anError) {
                    try {
                        anError.printStackTrace();
                        if (getActivity() != null) {
                            getActivity().runOnUiThread(() -> {
                                progressDialog.dismiss();
                            });
                        }
                        LogUtils.e("ERROR IN ORDER VIEW");
                        LogUtils.e(anError.getErrorBody());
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
     * Shows a long snackbar on the eclipse background. It does nothing when the anchor is null,
     * the fragment has no activity, or the anchor is not attached to a window, which can happen
     * when a network reply arrives after the view is gone.
     */
    private void showSnackBar(View coordinatorLayout, String message) {
        if (coordinatorLayout == null || getActivity() == null) {
            return;
        }
        if (!coordinatorLayout.isAttachedToWindow()) {
            return;
        }
        Snackbar snackbar = Snackbar.make(coordinatorLayout, message, Snackbar.LENGTH_LONG);
        snackbar.setBackgroundTint(ContextCompat.getColor(getActivity(), R.color.eclipse_color));
        snackbar.show();
    }

    /**
     * Posts to the order's rtc endpoint at IMMEDIATE priority and shows the server's "message"
     * field on success. A reply without that field throws JSONException, which is caught and shows
     * nothing; a network error shows a fixed failure text.
     */
    private void sendRTC(String orderId) {
        try {
            AndroidNetworking.post(ApiEndPoints.orders + orderId + "/rtc").setPriority(Priority.IMMEDIATE).build().getAsJSONObject(new JSONObjectRequestListener() {
                @Override
                public void onResponse(JSONObject response) {
                    try {
                        if (fragmentOrdersBinding != null) {
                            showSnackBar(fragmentOrdersBinding.coordinatorLayout, response.getString("message"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(ANError anError) {
                    anError.printStackTrace();
                    LogUtils.e("RTC request error");
                    if (fragmentOrdersBinding != null) {
                        showSnackBar(fragmentOrdersBinding.coordinatorLayout, "RTC request failed");
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the status "Delivered" as a query parameter for every order type. On success it
     * broadcasts a locally built status-change event and reloads the list. orderType only labels
     * that event: 0 is Dine in, 1 is Delivery, 2 is Pickup, and -1 leaves order_type at
     * OrderDetail's default.
     */
    private void changeOrderStatus(final int orderType, final String orderId) {
        try {
            if (getActivity() != null) {
                getActivity().runOnUiThread(() -> progressDialog.show());
            }
            HashMap hashMap = new HashMap();
            hashMap.put("status", "Delivered");
            AndroidNetworking.post(ApiEndPoints.orders + orderId + "/change-status").addQueryParameter(hashMap).build().getAsJSONObject(new JSONObjectRequestListener() {
                @Override
                public void onResponse(JSONObject response) {
                    if (getActivity() != null) {
                        getActivity().runOnUiThread(() -> progressDialog.dismiss());
                    }
                    try {
                        // The event detail is built here with id, status and type rather than
                        // parsed from the response, so receivers see only those fields.
                        OrderDetail orderDetail = new OrderDetail();
                        orderDetail.id = orderId;
                        orderDetail.status = "Delivered";
                        if (orderType == 0) {
                            orderDetail.order_type = "Dine in";
                        } else if (orderType == 1) {
                            orderDetail.order_type = "Delivery";
                        } else if (orderType == 2) {
                            orderDetail.order_type = "Pickup";
                        }
                        // While resumed, this fragment's own orderStatusChangedReceiver gets the
                        // event and shows the green snackbar with a view action.
                        sendStatusChangeEvent("Order has been delivered", orderDetail, false);
                        fetchData();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(ANError anError) {
                    anError.printStackTrace();
                    // A failure only logs and hides the progress dialog; no message is shown and
                    // the list is not refreshed.
                    LogUtils.e("Order Status Change error");
                    if (getActivity() != null) {
                        getActivity().runOnUiThread(() -> progressDialog.dismiss());
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Detaches the adapter from the RecyclerView before dropping the binding and the adapter, so
     * the view hierarchy holds no reference to them. Async callbacks that finish after this point
     * rely on their binding null checks.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        snackbar = null;
        if (fragmentOrdersBinding != null) {
            fragmentOrdersBinding.rvOrders.setAdapter(null);
        }
        ordersAdapter = null;
        fragmentOrdersBinding = null;
    }

    /**
     * Chooses a printer from the stored default printer name; checks run in order and the first
     * match wins. The order is: a name containing "imin", an exact R.string.ubsidi_cs30 match,
     * exactly "mobile" (prints nothing), a name containing "ip printer", a name containing either
     * KP 80 constant, and printSunmi for anything else. For example, "IP Printer 1" lowercases to
     * contain "ip printer" and prints through zoneRichPrinter.
     */
    private void createPrint(final OrderDetail orderDetail) {
        try {
            if (myApp.getMyPreferences().getDefaultPrinter().toLowerCase().contains("imin")) {
                printIMin(orderDetail, false);
            } else if (myApp.getMyPreferences().getDefaultPrinter().equalsIgnoreCase(getString(R.string.ubsidi_cs30))) {
                printCs20(orderDetail, false);
            } else if (myApp.getMyPreferences().getDefaultPrinter().equalsIgnoreCase("mobile")) {

            } else if (myApp.getMyPreferences().getDefaultPrinter().toLowerCase(Locale.ROOT).contains("ip printer")) {
                if (zoneRichPrinter == null) {
                    if (fragmentOrdersBinding != null) {
                        showSnackBar(fragmentOrdersBinding.coordinatorLayout, "Printer is null");
                    }
                } else {
                    printZonerich(orderDetail, false);
                }
            } else if (myApp.getMyPreferences().getDefaultPrinter().toLowerCase().contains(Constants.KP_80) || myApp.getMyPreferences().getDefaultPrinter().toLowerCase().contains(Constants.KP80)) {
                try {
                    if (bluetoothPrinter != null) {
                        // Printing proceeds only with a connected Bluetooth printer, after
                        // CommonFunctions.functionThatDelay(200); otherwise a toast says no device
                        // was found. A null bluetoothPrinter does nothing at all.
                        if (bluetoothPrinter.getConnectedPrinter() != null) {
                            CommonFunctions.functionThatDelay(200);
                            printBT(orderDetail, false);
                        } else {
                            ToastUtils.makeToast(getActivity(), "No bluetooth device found.");
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                printSunmi(orderDetail, false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Prints the customer copy first. For a customer copy whose status is not "failed", and when
     * justPrint is false, it then asks whether a kitchen copy is wanted. Yes calls this method
     * again with isKitchenCopy true, which skips the question, so each question prints at most one
     * extra copy. printZonerich, printCs20, printSunmi and printBT follow the same pattern with
     * their own printer.
     */
    private void printIMin(OrderDetail orderDetail, boolean isKitchenCopy) {
        try {
            myApp.iMinPrinterUtils.printOrder(myApp.restaurantLogo, myApp.merchantLogo, orderDetail, isKitchenCopy, myApp.orderAlroVikLogo);
            if (!isKitchenCopy && !orderDetail.status.equalsIgnoreCase("failed") && !justPrint) {
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                builder.setMessage("You want kitchen copy?");
                builder.setPositiveButton("Yes", (dialog, which) -> {
                    dialog.dismiss();
                    printIMin(orderDetail, true);
                });
                builder.setNegativeButton("No", (dialog, which) -> {
                    dialog.dismiss();
                });
                AlertDialog alertDialog = builder.create();
                alertDialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void printZonerich(OrderDetail orderDetail, boolean isKitchenCopy) {
        try {
            // Connects to the stored printer IP on every call, including the kitchen-copy call.
            zoneRichPrinter.connectPrinter(myApp.getMyPreferences().getPrinterIP());
            zoneRichPrinter.printOrder(myApp.restaurantLogo, myApp.merchantLogo, orderDetail, isKitchenCopy, myApp.orderAlroVikLogo);
            if (!isKitchenCopy && !orderDetail.status.equalsIgnoreCase("failed") && !justPrint) {
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                builder.setMessage("You want kitchen copy?");
                builder.setPositiveButton("Yes", (dialog, which) -> {
                    dialog.dismiss();
                    printZonerich(orderDetail, true);
                });
                builder.setNegativeButton("No", (dialog, which) -> {
                    dialog.dismiss();
                });
                AlertDialog alertDialog = builder.create();
                alertDialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void printCs20(OrderDetail orderDetail, boolean isKitchenCopy) {
        try {
            // cs20PrintHelper exists only if the preference matched R.string.ubsidi_cs30 when
            // initViews ran. If it is null, the resulting exception is caught below and nothing
            // prints.
            cs20PrintHelper.printOrder(myApp.restaurantLogo, myApp.merchantLogo, orderDetail, isKitchenCopy, myApp.orderAlroVikLogo);
            if (!isKitchenCopy && !orderDetail.status.equalsIgnoreCase("failed") && !justPrint) {
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                builder.setMessage("You want kitchen copy?");
                builder.setPositiveButton("Yes", (dialog, which) -> {
                    dialog.dismiss();
                    printCs20(orderDetail, true);
                });
                builder.setNegativeButton("No", (dialog, which) -> {
                    dialog.dismiss();
                });
                AlertDialog alertDialog = builder.create();
                alertDialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Default route from createPrint, used for any printer name that no earlier check matched.
     */
    private void printSunmi(OrderDetail orderDetail, boolean isKitchenCopy) {
        try {
            sunmiPrinter.printOrder(myApp.restaurantLogo, myApp.merchantLogo, orderDetail, isKitchenCopy, myApp.orderAlroVikLogo);
            if (!isKitchenCopy && !orderDetail.status.equalsIgnoreCase("failed") && !justPrint) {
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                builder.setMessage("You want kitchen copy?");
                builder.setPositiveButton("Yes", (dialog, which) -> {
                    dialog.dismiss();
                    printSunmi(orderDetail, true);
                });
                builder.setNegativeButton("No", (dialog, which) -> {
                    dialog.dismiss();
                });
                AlertDialog alertDialog = builder.create();
                alertDialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void printBT(OrderDetail orderDetail, boolean isKitchenCopy) {
        try {
            // createPrint checks for a connected printer before the first call; the kitchen-copy
            // call made from the dialog does not check again.
            bluetoothPrinter.printOrder(myApp.restaurantLogo, myApp.merchantLogo, orderDetail, isKitchenCopy, myApp.orderAlroVikLogo);
            if (!isKitchenCopy && !orderDetail.status.equalsIgnoreCase("failed") && !justPrint) {
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                builder.setMessage("You want kitchen copy?");
                builder.setPositiveButton("Yes", (dialog, which) -> {
                    dialog.dismiss();
                    printBT(orderDetail, true);
                });
                builder.setNegativeButton("No", (dialog, which) -> {
                    dialog.dismiss();
                });
                AlertDialog alertDialog = builder.create();
                alertDialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // myApp.initService runs on every resume, before the receivers are registered.
        myApp.initService();
        if (getActivity() != null) {
            if (broadcastReceiver != null) {
                // Receivers are registered here and removed in onPause, so refreshes and status
                // snackbars happen only while the fragment is resumed. The null checks cover the
                // case where setListeners failed before creating them.
                LocalBroadcastManager.getInstance(getActivity()).registerReceiver(broadcastReceiver,
                        new IntentFilter(Constants.NOTIFICATION));
            }
        }


        if (getActivity() != null) {
            if (orderStatusChangedReceiver != null) {
                LocalBroadcastManager.getInstance(getActivity()).registerReceiver(orderStatusChangedReceiver,
                        new IntentFilter(Constants.ORDER_STATUS_CHANGE));
            }
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        // Mirrors onResume and also dismisses any progress dialog, so a detail fetch or status
        // change in progress does not leave it showing after the screen pauses.
        if (getActivity() != null) {
            if (broadcastReceiver != null) {
                LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(broadcastReceiver);
            }
        }

        if (getActivity() != null) {
            if (orderStatusChangedReceiver != null) {
                LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(orderStatusChangedReceiver);
            }
        }
        if (getActivity() != null) {
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
        }
    }

    /**
     * Broadcasts locally on the ORDER_STATUS_CHANGE action with the "rejected", "message" and
     * "orderdetail" extras that orderStatusChangedReceiver reads; the detail is sent as Gson JSON.
     */
    private void sendStatusChangeEvent(String message, OrderDetail orderDetail, boolean isRejected) {
        try {
            LogUtils.e("sending status change");
            Intent intent = new Intent(Constants.ORDER_STATUS_CHANGE);
            intent.putExtra("rejected", isRejected);
            intent.putExtra("message", message);
            intent.putExtra("orderdetail", new Gson().toJson(orderDetail));
            LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
