/*
 * Shows one order in a bottom sheet and lets staff act on it. The order is loaded on a worker
 * thread in one of two ways, chosen by myApp.isOnlineOrderBySoscket: a REST GET through
 * AndroidNetworking, or a local broadcast to the socket layer whose reply comes back through
 * onlineOrderViewBroadcastReceiver. In both cases the result goes to viewOrderResponseManage,
 * which fills the adapters and calls updateViews to render customer, price, payment and button
 * state. Accept, reject, deliver and delay use the same two transports, and a success leads to
 * printOrder. printOrder picks a printer, may offer a kitchen copy, and then reports "refresh",
 * broadcasts the status change and dismisses the sheet. The handlers share orderDetail,
 * orderStatusMessage, orderRejected, justPrint and isPrintOnlineOrderCall. Because the binding is
 * nulled in onDestroyView, each async callback checks it first.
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
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.widget.NestedScrollView;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.google.gson.Gson;
import com.alrovik.partner1.MyApp;
import com.alrovik.partner1.R;
import com.alrovik.partner1.adapters.OrderedProductItemsAdapter;
import com.alrovik.partner1.adapters.SurChargesAdapter;
import com.alrovik.partner1.base.BaseBottomSheet;
import com.alrovik.partner1.common.CommonFunctions;
import com.alrovik.partner1.common.Validators;
import com.alrovik.partner1.common.bluetoothprinter.BluetoothPrinter;
import com.alrovik.partner1.common.printer.CS20PrintHelper;
import com.alrovik.partner1.common.printer.SunmiPrinter;
import com.alrovik.partner1.common.printer.ZoneRichPrinter;
import com.alrovik.partner1.databinding.FragmentOrderviewBottomsheetBinding;
import com.alrovik.partner1.interfaces.DialogDismissListener;
import com.alrovik.partner1.models.OrderDetail;
import com.alrovik.partner1.models.OrderProductDetail;
import com.alrovik.partner1.models.SurChargesModel;
import com.alrovik.partner1.network.ApiEndPoints;
import com.alrovik.partner1.utils.Constants;
import com.alrovik.partner1.utils.LogUtils;
import com.alrovik.partner1.utils.ToastUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Build instances through getInstance so that the order type and id arrive as arguments under the
 * keys that manageIntents reads back.
 */
public class OrderViewBottomSheetFragment extends BaseBottomSheet {

    /**
     * Receives "refresh" when an action closes the sheet. In the print-dialog paths the status
     * broadcast and dismiss run only inside the non-null check, so those paths leave the sheet
     * open when no listener is set.
     */
    private DialogDismissListener dialogDismissListener;
    /**
     * Kept as text and concatenated directly into the REST URLs and the socket JSON payloads.
     */
    private String order_id;
    /**
     * Stays -1 until manageIntents reads it. The code treats 0 as a table order (table and guests,
     * "Ready to serve"), 1 as delivery (address) and 2 as collection; any value above 0 enables
     * the pre-order, time and delay logic.
     */
    private int order_type = -1;
    /**
     * Backed by productDetails. The adapter reference is nulled in onDestroyView along with the
     * binding.
     */
    private OrderedProductItemsAdapter productItemsAdapter;
    /**
     * The fragment owns this list and hands it to the adapter by reference, so
     * viewOrderResponseManage appends to it and calls notifyDataSetChanged instead of creating a
     * new adapter.
     */
    private final ArrayList<OrderProductDetail> productDetails = new ArrayList<>();
    /**
     * Shared with surChargesAdapter in the same way as productDetails. Rows are added only when
     * the response carries a non-empty surcharges list.
     */
    private final ArrayList<SurChargesModel> surChargesArrayList = new ArrayList<>();
    /**
     * Null until a response reaches viewOrderResponseManage. Click handlers, dialog listeners and
     * print paths dereference it, so they assume the order has already loaded.
     */
    private OrderDetail orderDetail;
    private SurChargesAdapter surChargesAdapter;
    /**
     * Set in onCreateView and set back to null in onDestroyView. Network callbacks and the manage
     * methods test it for null to detect a destroyed view.
     */
    private FragmentOrderviewBottomsheetBinding fragmentOrderviewBottomsheetBinding;
    private ZoneRichPrinter zoneRichPrinter;
    private SunmiPrinter sunmiPrinter;
    private BluetoothPrinter bluetoothPrinter;
    /**
     * Created in initViews only when the default printer equals the ubsidi_cs30 string.
     * continuePrint uses the same comparison before it calls printCS20, so the helper exists
     * whenever that branch runs.
     */
    private CS20PrintHelper cs20PrintHelper;
    /**
     * When true, the print methods skip the kitchen-copy prompt and close at once. Every print
     * trigger in this class sets it to false first, so the prompt is offered.
     */
    private boolean justPrint = false;
    /**
     * Makes sure an accepted order prints only once, whether the accept-time dialog or
     * acceptRejectOrderManage reports the acceptance first. initViews resets it to false.
     */
    private boolean isPrintOnlineOrderCall = false;

    /**
     * Packs the type and id into the fragment arguments. The id is stored as a String and the type
     * as an int, which matches the cast that manageIntents applies on the way back.
     */
    public static OrderViewBottomSheetFragment getInstance(int order_type, String order_id) {
        OrderViewBottomSheetFragment orderViewBottomSheetFragment = new OrderViewBottomSheetFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("order_type", order_type);
        bundle.putString("order_id", order_id);
        orderViewBottomSheetFragment.setArguments(bundle);
        return orderViewBottomSheetFragment;
    }

    /**
     * Call this before the user acts; the listener is read only when an action completes.
     */
    public void setDialogDismissListener(DialogDismissListener dialogDismissListener) {
        this.dialogDismissListener = dialogDismissListener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates without attaching to the container, as the fragment framework expects; the root
        // view is then returned.
        fragmentOrderviewBottomsheetBinding = FragmentOrderviewBottomsheetBinding.inflate(inflater, container, false);
        return fragmentOrderviewBottomsheetBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The fetch starts only after super.onViewCreated has returned. The response handlers rely
        // on the binding and both adapters being ready by the time a reply arrives.
        fetchData();
    }

    private void fetchData() {
        // Runs the fetch off the main thread, so fetchOrderDetails sends every view change through
        // runOnUiThread.
        new Thread(this::fetchOrderDetails).start();
    }

    @Override
    protected void manageIntents() {
        super.manageIntents();
        try {
            // get returns an Object. String.valueOf accepts any type for the id, but the int cast
            // needs a boxed Integer. Any other type raises an exception that is caught and
            // printed, and order_type stays -1.
            if (intentExtrasData.containsKey("order_id"))
                order_id = String.valueOf(intentExtrasData.get("order_id"));
            if (intentExtrasData.containsKey("order_type"))
                order_type = (int) intentExtrasData.get("order_type");

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initViews(View view) {
        super.initViews(view);
        try {
            // Cleared each time the views are built, so a fresh sheet can print one accepted
            // order.
            isPrintOnlineOrderCall = false;
            zoneRichPrinter = new ZoneRichPrinter(getActivity());
            if (myApp.getMyPreferences().getDefaultPrinter().equalsIgnoreCase(getString(R.string.ubsidi_cs30)))
                cs20PrintHelper = new CS20PrintHelper();
            sunmiPrinter = new SunmiPrinter(getActivity());
            bluetoothPrinter = new BluetoothPrinter(getActivity());
            // Gives the inherited ivClose field the close icon from this layout.
            ivClose = fragmentOrderviewBottomsheetBinding.ivClose;
            fragmentOrderviewBottomsheetBinding.rvCartItems.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
            productItemsAdapter = new OrderedProductItemsAdapter(productDetails, true);
            // Turns off nested scrolling so that both lists scroll together with the outer
            // NestedScrollView instead of on their own.
            fragmentOrderviewBottomsheetBinding.rvCartItems.setNestedScrollingEnabled(false);
            fragmentOrderviewBottomsheetBinding.rvCartItems.setAdapter(productItemsAdapter);
            fragmentOrderviewBottomsheetBinding.rvSurCharges.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
            // The item callback does nothing, so surcharge rows are display-only here.
            surChargesAdapter = new SurChargesAdapter(requireActivity(), surChargesArrayList, (idx, obj) -> {
            });
            fragmentOrderviewBottomsheetBinding.rvSurCharges.setNestedScrollingEnabled(false);
            fragmentOrderviewBottomsheetBinding.rvSurCharges.setAdapter(surChargesAdapter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void setListeners() {
        super.setListeners();
        try {
            // Leaves justPrint false so that the manual print offers a kitchen copy when the
            // status allows it.
            fragmentOrderviewBottomsheetBinding.ivPrint.setOnClickListener(v -> {
                justPrint = false;
                printOrder();
            });
            // Shows the shadow divider only once the content has scrolled away from the top. At
            // scrollY 0 it is hidden but keeps its space; at scrollY 12 it is visible.
            fragmentOrderviewBottomsheetBinding.nestedScroll.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
                if (scrollY == 0) {
                    fragmentOrderviewBottomsheetBinding.shadowDivider.setVisibility(View.INVISIBLE);
                } else {
                    fragmentOrderviewBottomsheetBinding.shadowDivider.setVisibility(View.VISIBLE);
                }
            });
            fragmentOrderviewBottomsheetBinding.tvReadMore.setOnClickListener(v -> {
                // The toggle state is read back from the label text. "Read less" collapses the
                // text to the first 50 characters, and anything else expands it. For an
                // 80-character note, the collapsed view shows characters 0 to 49.
                if (fragmentOrderviewBottomsheetBinding.tvReadMore.getText().toString().contains("less")) {
                    fragmentOrderviewBottomsheetBinding.tvReadMore.setText("Read more");
                    if (orderDetail.order_description.length() > 50) {
                        fragmentOrderviewBottomsheetBinding.tvInstructions.setText(orderDetail.order_description.substring(0, 50));
                    } else {
                        fragmentOrderviewBottomsheetBinding.tvInstructions.setText(orderDetail.order_description);
                    }
                } else {
                    fragmentOrderviewBottomsheetBinding.tvReadMore.setText("Read less");
                    fragmentOrderviewBottomsheetBinding.tvInstructions.setText(orderDetail.order_description);
                }
            });
            fragmentOrderviewBottomsheetBinding.btnAccept.setOnClickListener(v -> {
                // The label set by updateViews picks the action. "Accept" on a type 1 or 2 order
                // opens the time sheet, while a table order (type 0) is accepted at once. Any
                // other label sends "Delivered", but only when the status is accepted. For
                // example, a table order labelled "Ready to serve" also sends "Delivered".
                if (fragmentOrderviewBottomsheetBinding.btnAccept.getText().toString().equalsIgnoreCase("accept")) {
                    if (order_type > 0) {
                        OrderSetTimeBottomSheetFragment orderSetTimeBottomSheetFragment = OrderSetTimeBottomSheetFragment.getInstance(order_type, order_id);
                        orderSetTimeBottomSheetFragment.show(getFragmentManager(), "accept_order_set_time");
                        // The listener is attached after show. It is called with the chosen
                        // preparation text, which acceptOrderDialogListener casts to String.
                        orderSetTimeBottomSheetFragment.setDialogDismissListener(acceptOrderDialogListener);
                    } else {
                        acceptOrder("Accepted");
                    }
                } else {
                    if (orderDetail.status.equalsIgnoreCase("accepted")) {
                        acceptOrder("Delivered");
                    } else {
                        ToastUtils.makeToast(getActivity(), "Unknown action");
                    }
                }
            });
            fragmentOrderviewBottomsheetBinding.btnReminder.setOnClickListener(v ->
                    PreorderSetReminderFragment.getInstance(orderDetail).show(getChildFragmentManager(), "set_reminder"));
            fragmentOrderviewBottomsheetBinding.btnReject.setOnClickListener(v -> {
                // Passes the reasons as one comma-separated string. The chosen reason comes back
                // through rejectOrderDialogListener.
                RejectReasonDialogFragment rejectReasonDialogFragment = RejectReasonDialogFragment.getInstance("Item out of stock, Not taking orders, Customer error, Other");
                rejectReasonDialogFragment.show(getChildFragmentManager(), "reject_order");
                rejectReasonDialogFragment.setDialogDismissListener(rejectOrderDialogListener);
            });
            fragmentOrderviewBottomsheetBinding.btnDelayOrder.setOnClickListener(v -> {
                // The extra true argument separates this call from the accept flow. Its result
                // goes to orderDelayDialogListener, which updates the preparation time without
                // printing.
                OrderSetTimeBottomSheetFragment orderSetTimeBottomSheetFragment = OrderSetTimeBottomSheetFragment.getInstance(order_type, order_id, true);
                orderSetTimeBottomSheetFragment.show(getActivity().getSupportFragmentManager(), "delay_order_set_time");
                orderSetTimeBottomSheetFragment.setDialogDismissListener(orderDelayDialogListener);
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Rejects only when the dialog returns a String. Any other result, including null, is ignored
     * and no request is sent.
     */
    DialogDismissListener rejectOrderDialogListener = (o) -> {
        if (o instanceof String) rejectOrder(String.valueOf(o));
    };

    /**
     * Sends no status request itself. It marks the local orderDetail as Accepted, stores the
     * preparation value passed back (which must be a String) and prints. Setting the guard here
     * stops acceptRejectOrderManage from printing the same order again.
     */
    DialogDismissListener acceptOrderDialogListener = (o) -> {
        orderStatusMessage = "Order has been accepted";
        orderDetail.status = "Accepted";
        orderDetail.preparation = (String) o;
        justPrint = false;
        if (!isPrintOnlineOrderCall) {
            isPrintOnlineOrderCall = true;
            printOrder();
        }
    };

    /**
     * Keeps the old preparation when the returned value is empty or not a String. In either case
     * it broadcasts the new message and closes the sheet without printing. orderRejected keeps its
     * current value.
     */
    DialogDismissListener orderDelayDialogListener = (o) -> {
        orderStatusMessage = "Order time has been extended";
        if (o instanceof String) {
            String preparation = (String) o;
            if (!Validators.isNullOrEmpty(preparation)) {
                orderDetail.preparation = preparation;
            }
        }
        sendStatusChangeEvent();
        dismiss();
    };

    /**
     * Sends a status change. On REST it POSTs to orders/{id}/change-status with the status as a
     * query parameter, and success goes to acceptRejectOrderManage. On the socket path it sends a
     * local broadcast, and the reply comes back through onlineOrderViewBroadcastReceiver with
     * IS_FROM_STATUS_CHANGE set.
     */
    private void acceptOrder(String status) {
        try {
            if (getActivity() != null)
                getActivity().runOnUiThread(() -> progressDialog.show());

            HashMap<String, String> params = new HashMap<>();
            params.put("status", status);
            if (!myApp.isOnlineOrderBySoscket) {
                AndroidNetworking.post(ApiEndPoints.orders + order_id + "/change-status")
                        .setTag("acceptOrderApiCall")
                        .addQueryParameter(params)
                        .build()
                        .getAsJSONObject(new JSONObjectRequestListener() {
                            @Override
                            public void onResponse(JSONObject response) {
                                // The response body is not inspected; any successful reply is
                                // treated as the requested status change.
                                acceptRejectOrderManage(status);
                            }

                            @Override
                            public void onError(ANError anError) {
                                try {
                                    // view already destroyed
                                    if (fragmentOrderviewBottomsheetBinding == null)
                                        return;
                                    anError.printStackTrace();
                                    LogUtils.e("Order Status Change error");
                                    // On failure it only closes the progress dialog and logs; the
                                    // user sees no message and orderDetail is unchanged.
                                    if (getActivity() != null)
                                        getActivity().runOnUiThread(() -> progressDialog.dismiss());
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });
            } else {
                try {
                    // Checks connectivity before broadcasting. When offline, it closes the
                    // progress dialog and shows a long toast, and nothing is sent.
                    if (CommonFunctions.isConnected(requireContext())) {
                        Intent intent = getIntentStatusChange(status);
                        LocalBroadcastManager.getInstance(myApp).sendBroadcast(intent);
                    } else {
                        if (getActivity() != null)
                            getActivity().runOnUiThread(() -> progressDialog.dismiss());
                        Toast.makeText(requireContext(), "Please check your internet connection", Toast.LENGTH_LONG).show();
                    }
                } catch (JSONException e) {
                    // The wrapped JSONException propagates to the outer catch (Exception), which
                    // prints it. In that case the progress dialog shown above stays open.
                    throw new RuntimeException(e);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the socket request as an intent for SOCKET_BROADCAST_TOPIC with topic
     * ONLINE_ORDER_STATUS_CHANGE. For order_id "57" and status "Delivered", the data is
     * {"id":"57","order_id":"57","preparation":…,"status":"Delivered"}. org.json drops the
     * preparation key when that value is null.
     */
    private Intent getIntentStatusChange(String status) throws JSONException {
        Intent intent = new Intent(Constants.SOCKET_BROADCAST_TOPIC);
        intent.putExtra(Constants.SOCKET_TOPIC, Constants.ONLINE_ORDER_STATUS_CHANGE);
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("id", order_id);
        jsonObject.put("order_id", order_id);
        jsonObject.put("preparation", orderDetail.preparation);
        jsonObject.put("status", status);
        intent.putExtra(Constants.SOCKET_DATA, jsonObject.toString());
        return intent;
    }

    /**
     * Same structure as acceptOrder, with status "Failed" plus failed_reason. The socket payload
     * carries only id, failed_reason and status.
     */
    private void rejectOrder(String reason) {
        try {
            if (getActivity() != null)
                getActivity().runOnUiThread(() -> progressDialog.show());
            HashMap<String, String> params = new HashMap<>();
            params.put("failed_reason", reason);
            params.put("status", "Failed");
            if (!myApp.isOnlineOrderBySoscket) {
                AndroidNetworking.post(ApiEndPoints.orders + order_id + "/change-status")
                        .setTag("rejectOrderApiCall")
                        .addQueryParameter(params)
                        .build()
                        .getAsJSONObject(new JSONObjectRequestListener() {
                            @Override
                            public void onResponse(JSONObject response) {
                                // Passes on the reason the user chose, not anything from the
                                // response, to set up the local rejected state and print.
                                rejectOrderManage(reason);
                            }

                            @Override
                            public void onError(ANError anError) {
                                try {
                                    // view already destroyed
                                    if (fragmentOrderviewBottomsheetBinding == null)
                                        return;
                                    anError.printStackTrace();
                                    LogUtils.e("Order Status Change error");
                                    if (getActivity() != null)
                                        getActivity().runOnUiThread(() -> progressDialog.dismiss());
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });
            } else {
                try {
                    if (CommonFunctions.isConnected(requireContext())) {
                        Intent intent = new Intent(Constants.SOCKET_BROADCAST_TOPIC);
                        intent.putExtra(Constants.SOCKET_TOPIC, Constants.ONLINE_ORDER_STATUS_CHANGE);
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("id", order_id);
                        jsonObject.put("failed_reason", reason);
                        jsonObject.put("status", "Failed");
                        intent.putExtra(Constants.SOCKET_DATA, jsonObject.toString());
                        LocalBroadcastManager.getInstance(myApp).sendBroadcast(intent);
                    } else {
                        if (getActivity() != null)
                            getActivity().runOnUiThread(() -> progressDialog.dismiss());
                        Toast.makeText(requireContext(), "Please check your internet connection", Toast.LENGTH_LONG).show();
                    }
                } catch (JSONException e) {
                    throw new RuntimeException(e);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Called on the worker thread started by fetchData. The socket path broadcasts a
     * VIEW_ONLINE_ORDER request whose data is the bare order id, and the answer comes back on the
     * receiver registered in onResume. The REST path GETs orders/{id} at IMMEDIATE priority.
     */
    private void fetchOrderDetails() {
        try {
            if (getActivity() != null)
                getActivity().runOnUiThread(() -> fragmentOrderviewBottomsheetBinding.llLoading.setVisibility(View.VISIBLE));
            if (myApp.isOnlineOrderBySoscket) {
                try {
                    if (CommonFunctions.isConnected(requireContext())) {
                        Intent intent = new Intent(Constants.SOCKET_BROADCAST_TOPIC);
                        intent.putExtra(Constants.SOCKET_TOPIC, Constants.VIEW_ONLINE_ORDER);
                        intent.putExtra(Constants.SOCKET_DATA, order_id);
                        // The request goes out on SOCKET_BROADCAST_TOPIC, while the receiver
                        // listens on VIEW_ONLINE_ORDER, so the request and its reply use different
                        // actions.
                        LocalBroadcastManager.getInstance(myApp).sendBroadcast(intent);
                    } else {
                        if (getActivity() != null)
                            getActivity().runOnUiThread(() -> {
                                Toast.makeText(myApp, "Please check your internet connection", Toast.LENGTH_LONG).show();
                                fragmentOrderviewBottomsheetBinding.llLoading.setVisibility(View.GONE);
                                fragmentOrderviewBottomsheetBinding.llOverviewBottomNoData.llNoRecord.setVisibility(View.VISIBLE);
                            });
                    }
                } catch (Exception e) {
                    // Rethrowing hands the failure to the outer catch, which hides the loader and
                    // shows the no-record view.
                    throw new RuntimeException(e);
                }
            } else {
                AndroidNetworking.get(ApiEndPoints.orders + order_id)
                        .setPriority(Priority.IMMEDIATE)
                        .setTag("fetchOrderDetailsApiCall")
                        .build()
                        .getAsJSONObject(new JSONObjectRequestListener() {
                            @Override
                            public void onResponse(JSONObject response) {
                                // Gson maps the JSON fields onto OrderDetail. This local variable
                                // shadows the field, which viewOrderResponseManage assigns.
                                OrderDetail orderDetail = new Gson().fromJson(response.toString(), OrderDetail.class);
                                viewOrderResponseManage(orderDetail);
                            }

                            @Override
                            public void onError(ANError anError) {
                                try {
                                    // view already destroyed
                                    if (fragmentOrderviewBottomsheetBinding == null)
                                        return;
                                    anError.printStackTrace();
                                    if (getActivity() != null)
                                        getActivity().runOnUiThread(() -> {
                                            // Hides the loader and shows the empty-state layout
                                            // when the request fails.
                                            fragmentOrderviewBottomsheetBinding.llLoading.setVisibility(View.GONE);
                                            fragmentOrderviewBottomsheetBinding.llOverviewBottomNoData.llNoRecord.setVisibility(View.VISIBLE);
                                        });
                                    LogUtils.e("ERROR IN ORDER VIEW");
                                    LogUtils.e(anError.getErrorBody());
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });
            }
        } catch (Exception e) {
            // Any failure while starting the fetch ends in the same no-record state as a failed
            // request.
            e.printStackTrace();
            if (getActivity() != null)
                getActivity().runOnUiThread(() -> {
                    fragmentOrderviewBottomsheetBinding.llLoading.setVisibility(View.GONE);
                    fragmentOrderviewBottomsheetBinding.llOverviewBottomNoData.llNoRecord.setVisibility(View.VISIBLE);
                });
        }
    }

    /**
     * Renders the whole order from orderDetail and does nothing while it is null. It sets the
     * order header, a multi-line details block, price rows that are hidden when zero, payment
     * text, and the action buttons for the current status. The button labels it sets are the
     * strings that the btnAccept click handler compares against.
     */
    private void updateViews() {
        try {
            if (orderDetail != null) {
                if (orderDetail.status.equalsIgnoreCase("pending")) {
                    // INVISIBLE rather than GONE keeps the icon's space, so the header layout does
                    // not shift once the order is accepted.
                    fragmentOrderviewBottomsheetBinding.ivPrint.setVisibility(View.INVISIBLE);
                } else {
                    fragmentOrderviewBottomsheetBinding.ivPrint.setVisibility(View.VISIBLE);
                }
                String orderType = CommonFunctions.getOrderType(order_type);
                boolean isPreOrderNew = false;
                // Only type 1 and 2 orders are checked for pre-order; table orders always use the
                // plain header.
                if (order_type > 0) {
                    isPreOrderNew = CommonFunctions.isPreOrderNew(orderDetail.delivery_date, orderDetail.status);
                }

                StringBuilder personalDetails = new StringBuilder();

                // Each line ends with "\n" except the "Required by" line. That is why the
                // "Confirmed for" line adds its own leading newline.
                personalDetails.append("Name: ").append(orderDetail.customer_name).append("\n");
                if (!Validators.isNullOrEmpty(orderDetail.customer_phone))
                    personalDetails.append("Mobile: ").append(orderDetail.customer_phone).append("\n");
                if (order_type == 0) {
                    personalDetails.append("Table no: ").append(orderDetail.table_no).append("\n");
                    personalDetails.append("Guests: ").append(orderDetail.no_of_guest).append("\n");
                }
                if (order_type == 1 && !Validators.isNullOrEmpty(orderDetail.address))
                    personalDetails.append("Delivery address: ").append(orderDetail.address).append("\n");
                if (!Validators.isNullOrEmpty(orderDetail.created))
                    personalDetails.append("Ordered at: ").append(CommonFunctions.formatUnknownDateTime(orderDetail.created, MyApp.PHP_DATE_TIME_FORMAT_ZULU, "HH:mm")).append("\n");
                // A pre-order always shows both time and date, and its header reads "Pre-order - "
                // followed by the type label.
                if (isPreOrderNew) {
                    fragmentOrderviewBottomsheetBinding.tvOrderType.setText("Pre-order - " + orderType);
                    personalDetails.append("Required by: ");
                    personalDetails.append(CommonFunctions.convertTimeFormat(orderDetail.delivery_time))
                            .append(", ")
                            .append(CommonFunctions.formatUnknownDateTime(orderDetail.delivery_date, MyApp.DEL_TIMEFORMAT, "dd/MM/yyyy"));
                } else {
                    fragmentOrderviewBottomsheetBinding.tvOrderType.setText(orderType);
                    if (order_type > 0 && !Validators.isNullOrEmpty(orderDetail.delivery_time)) {
                        // Non-pre-orders show "Required by" only for types above 0 that have a
                        // delivery time. An assoonas value of "asap" (any case) prints "ASAP";
                        // otherwise the converted time is printed, then ", ", then the date as
                        // dd/MM/yyyy.
                        if (orderDetail.assoonas.equalsIgnoreCase("asap")) {
                            personalDetails.append("Required by: ");
                            personalDetails.append("ASAP");
                        } else {
                            personalDetails.append("Required by: ");
                            personalDetails.append(CommonFunctions.convertTimeFormat(orderDetail.delivery_time))
                                    .append(", ")
                                    .append(CommonFunctions.formatUnknownDateTime(orderDetail.delivery_date, MyApp.DEL_TIMEFORMAT, "dd/MM/yyyy"));
                        }
                    }
                }
                // The preparation time chosen at accept is shown only for accepted orders of type
                // 1 or 2.
                if (order_type > 0 && orderDetail.status.equalsIgnoreCase("accepted"))
                    personalDetails.append("\n").append("Confirmed for: ").append(orderDetail.preparation);

                fragmentOrderviewBottomsheetBinding.tvOrderId.setText("Order #" + orderDetail.order_number);
                fragmentOrderviewBottomsheetBinding.tvPersonalDetails.setText(personalDetails);

                fragmentOrderviewBottomsheetBinding.tvSubtotal.setText(String.format("%s%s", myApp.getCurrencySymbol(), MyApp.df.format(orderDetail.order_sub_total)));
                // The total includes the charity amount. A grand total of 20 with 1 for charity is
                // shown as the currency symbol followed by df applied to 21.
                fragmentOrderviewBottomsheetBinding.tvTotal.setText(String.format("%s%s", myApp.getCurrencySymbol(), MyApp.df.format(orderDetail.order_grand_total + orderDetail.charity_amount)));

                // Offer and voucher share one row. An offer of 2 and a voucher of 3 show a single
                // discount of 5; the row is hidden when their sum is 0 or less.
                if (orderDetail.offer_amount + orderDetail.voucher_amount > 0) {
                    fragmentOrderviewBottomsheetBinding.tvDiscount.setText(String.format("%s%s", myApp.getCurrencySymbol(), MyApp.df.format(orderDetail.voucher_amount + orderDetail.offer_amount)));
                    fragmentOrderviewBottomsheetBinding.llDiscount.setVisibility(View.VISIBLE);
                } else {
                    fragmentOrderviewBottomsheetBinding.llDiscount.setVisibility(View.GONE);
                }

                if (orderDetail.reward_offer > 0) {
                    fragmentOrderviewBottomsheetBinding.tvRewardDiscountLabel.setText("Redeem Amount (" + orderDetail.reward_offer_percentage + "%)");
                    fragmentOrderviewBottomsheetBinding.tvRewardDiscount.setText(String.format("%s%s", myApp.getCurrencySymbol(), MyApp.df.format(orderDetail.reward_offer)));
                    fragmentOrderviewBottomsheetBinding.llRewardDiscount.setVisibility(View.VISIBLE);
                } else {
                    fragmentOrderviewBottomsheetBinding.llRewardDiscount.setVisibility(View.GONE);
                }

                if (orderDetail.service_charge > 0) {
                    // The amount text is always written, but the row stays hidden when the
                    // restaurant's service_charge_status is "no" (any case).
                    if ("no".equalsIgnoreCase(loggedInRestaurant.service_charge_status))
                        fragmentOrderviewBottomsheetBinding.llServiceCharge.setVisibility(View.GONE);
                    else
                        fragmentOrderviewBottomsheetBinding.llServiceCharge.setVisibility(View.VISIBLE);
                    fragmentOrderviewBottomsheetBinding.tvServiceFee.setText(String.format("%s%s", myApp.getCurrencySymbol(), MyApp.df.format(orderDetail.service_charge)));
                } else {
                    fragmentOrderviewBottomsheetBinding.llServiceCharge.setVisibility(View.GONE);
                }

                if (orderDetail.delivery_charge > 0) {
                    fragmentOrderviewBottomsheetBinding.tvDeliveryFee.setText(String.format("%s%s", myApp.getCurrencySymbol(), MyApp.df.format(orderDetail.delivery_charge)));
                    fragmentOrderviewBottomsheetBinding.llDelivery.setVisibility(View.VISIBLE);
                } else {
                    fragmentOrderviewBottomsheetBinding.llDelivery.setVisibility(View.GONE);
                }

                if (orderDetail.driver_tip > 0) {
                    fragmentOrderviewBottomsheetBinding.tvTipAmount.setText(String.format("%s%s", myApp.getCurrencySymbol(), MyApp.df.format(orderDetail.driver_tip)));
                    fragmentOrderviewBottomsheetBinding.llTipAmount.setVisibility(View.VISIBLE);
                } else {
                    fragmentOrderviewBottomsheetBinding.llTipAmount.setVisibility(View.GONE);
                }
                // The charity text is built as the message, then "(", then the symbol, then the
                // amount, then ")". For example, "Donation" with 1 becomes "Donation(" + symbol +
                // "1.00)", assuming df formats 1 as "1.00".
                if (orderDetail.charity_amount > 0) {
                    fragmentOrderviewBottomsheetBinding.tvCharityAmount.setText(String.format("%s%s", orderDetail.charity_message + "(" + myApp.getCurrencySymbol(), MyApp.df.format(orderDetail.charity_amount)) + ")");
                } else {
                    fragmentOrderviewBottomsheetBinding.llCharityAmount.setVisibility(View.GONE);
                }
                if (orderDetail.wallet_amount > 0) {
                    fragmentOrderviewBottomsheetBinding.tvWalletAmount.setText(String.format("%s%s", myApp.getCurrencySymbol(), MyApp.df.format(orderDetail.wallet_amount)));
                } else {
                    fragmentOrderviewBottomsheetBinding.llWalletAmount.setVisibility(View.GONE);
                }
                if (Validators.isNullOrEmpty(orderDetail.order_description)) {
                    fragmentOrderviewBottomsheetBinding.tvInstructionsTitle.setVisibility(View.GONE);
                    fragmentOrderviewBottomsheetBinding.cvInstruction.setVisibility(View.GONE);
                } else {
                    fragmentOrderviewBottomsheetBinding.tvInstructionsTitle.setVisibility(View.VISIBLE);
                    fragmentOrderviewBottomsheetBinding.cvInstruction.setVisibility(View.VISIBLE);
                    // Notes longer than 50 characters start collapsed to their first 50
                    // characters, with Read more shown. The tvReadMore handler expands and
                    // collapses them using the same limit.
                    if (orderDetail.order_description.length() > 50) {
                        fragmentOrderviewBottomsheetBinding.tvReadMore.setVisibility(View.VISIBLE);
                        fragmentOrderviewBottomsheetBinding.tvInstructions.setText(orderDetail.order_description.substring(0, 50));
                    } else {
                        fragmentOrderviewBottomsheetBinding.tvInstructions.setText(orderDetail.order_description);
                        fragmentOrderviewBottomsheetBinding.tvReadMore.setVisibility(View.GONE);
                    }
                }
                if(orderDetail.gratuity>0){
                    fragmentOrderviewBottomsheetBinding.tvGratuityAmount.setText(String.format("%s%s", myApp.getCurrencySymbol(), MyApp.df.format(orderDetail.gratuity)));
                    fragmentOrderviewBottomsheetBinding.llGratuity.setVisibility(View.VISIBLE);
                }else {
                    fragmentOrderviewBottomsheetBinding.llGratuity.setVisibility(View.GONE);
                }

                // Card, PayPal and credit payments show the amount paid, worked out as grand total
                // plus charity minus wallet. For example, 20 + 1 − 5 gives 16. A payment method
                // that matches no branch leaves the text unchanged.
                if (orderDetail.payment_method.equalsIgnoreCase("stripe")) {
                    // The masked card line needs a card_view with a non-empty card_brand, even
                    // though only card_number is printed after "**** ".
                    if (orderDetail.card_view != null && !Validators.isNullOrEmpty(orderDetail.card_view.card_brand)) {
                        fragmentOrderviewBottomsheetBinding.tvCardDetails.setText(String.format("**** %s", orderDetail.card_view.card_number));
                        fragmentOrderviewBottomsheetBinding.tvCardDetails.setVisibility(View.VISIBLE);
                    } else {
                        fragmentOrderviewBottomsheetBinding.tvCardDetails.setVisibility(View.GONE);
                    }
                    fragmentOrderviewBottomsheetBinding.tvPaymentMethodName.setText(String.format("%s%s Paid via Credit/Debit card", myApp.getCurrencySymbol(), MyApp.df.format((orderDetail.order_grand_total + orderDetail.charity_amount) - orderDetail.wallet_amount)));
                } else if (orderDetail.payment_method.equalsIgnoreCase("paypal")) {
                    fragmentOrderviewBottomsheetBinding.tvPaymentMethodName.setText(String.format("%s%s", myApp.getCurrencySymbol(), MyApp.df.format((orderDetail.order_grand_total + orderDetail.charity_amount) - orderDetail.wallet_amount)) + " Paid via Paypal");
                } else if (orderDetail.payment_method.equalsIgnoreCase("cod")) {
                    // For cash, a payment_status of "p" (any case) shows the amount together with
                    // "Status: Unpaid". Otherwise the wording depends on the order type, and a
                    // type outside 0 to 2 leaves the text unchanged.
                    if (orderDetail.payment_status.equalsIgnoreCase("p")) {
                        fragmentOrderviewBottomsheetBinding.tvPaymentMethodName.setText(String.format("%s%s", myApp.getCurrencySymbol(), MyApp.df.format((orderDetail.order_grand_total + orderDetail.charity_amount) - orderDetail.wallet_amount)) + " Payment Type: Cash\nStatus: Unpaid");
                    } else {
                        if (order_type == 0) {
                            fragmentOrderviewBottomsheetBinding.tvPaymentMethodName.setText("Due to pay at restaurant");
                        } else if (order_type == 1) {
                            fragmentOrderviewBottomsheetBinding.tvPaymentMethodName.setText("Cash on delivery");
                        } else if (order_type == 2) {
                            fragmentOrderviewBottomsheetBinding.tvPaymentMethodName.setText("Cash on collection");
                        }
                    }
                } else if (orderDetail.payment_method.equalsIgnoreCase("wallet") || orderDetail.payment_method.equalsIgnoreCase("credit")) {
                    fragmentOrderviewBottomsheetBinding.tvPaymentMethodName.setText(String.format("%s%s", myApp.getCurrencySymbol(), MyApp.df.format((orderDetail.order_grand_total + orderDetail.charity_amount) - orderDetail.wallet_amount)) + " Paid via Credit");
                }


                // Resets the button state first, so each status branch below starts from Accept,
                // with reject, delay and reminder hidden and accept enabled.
                String btnText = "Accept";
                fragmentOrderviewBottomsheetBinding.btnReject.setVisibility(View.GONE);
                fragmentOrderviewBottomsheetBinding.btnDelayOrder.setVisibility(View.GONE);
                fragmentOrderviewBottomsheetBinding.btnReminder.setVisibility(View.GONE);
                fragmentOrderviewBottomsheetBinding.btnAccept.setEnabled(true);
                fragmentOrderviewBottomsheetBinding.btnReject.setText("Reject");
                // A pending order offers accept and reject. The reminder button appears only for a
                // new pre-order, as decided by CommonFunctions.isPreOrderNew.
                if (orderDetail.status.equalsIgnoreCase("pending")) {
                    fragmentOrderviewBottomsheetBinding.btnReject.setVisibility(View.VISIBLE);
                    fragmentOrderviewBottomsheetBinding.btnAccept.setVisibility(View.VISIBLE);
                    if (!isPreOrderNew)
                        fragmentOrderviewBottomsheetBinding.btnReminder.setVisibility(View.GONE);
                    else
                        fragmentOrderviewBottomsheetBinding.btnReminder.setVisibility(View.VISIBLE);
                } else if (orderDetail.status.equalsIgnoreCase("accepted")) {
                    // Once accepted, reject stays available only while payment_status is "p". Any
                    // type other than 0 or 2 gets "Mark as delivered", and only types above 0 can
                    // be delayed.
                    if (orderDetail.payment_status.equalsIgnoreCase("p"))
                        fragmentOrderviewBottomsheetBinding.btnReject.setVisibility(View.VISIBLE);
                    if (order_type == 0) {
                        btnText = "Ready to serve";
                    } else if (order_type == 2) {
                        btnText = "Ready to collect";
                    } else {
                        btnText = "Mark as delivered";
                    }
                    if (order_type > 0)
                        fragmentOrderviewBottomsheetBinding.btnDelayOrder.setVisibility(View.VISIBLE);
                    fragmentOrderviewBottomsheetBinding.btnAccept.setVisibility(View.VISIBLE);
                } else if (orderDetail.status.equalsIgnoreCase("delivered")) {
                    // For delivered orders the accept button is disabled and only shows the final
                    // state, so its click handler never runs.
                    fragmentOrderviewBottomsheetBinding.btnAccept.setEnabled(false);
                    if (order_type == 0) {
                        btnText = "Served";
                    } else if (order_type == 2) {
                        btnText = "Collected";
                    } else {
                        btnText = "Delivered";
                    }
                } else if (orderDetail.status.equalsIgnoreCase("failed")) {
                    // A failed order hides accept and shows the reject button disabled and
                    // labelled "Rejected". Statuses that match no branch keep the reset state with
                    // the label "Accept".
                    btnText = "Rejected";
                    fragmentOrderviewBottomsheetBinding.btnAccept.setVisibility(View.GONE);
                    fragmentOrderviewBottomsheetBinding.btnReject.setVisibility(View.VISIBLE);
                    fragmentOrderviewBottomsheetBinding.btnReject.setEnabled(false);
                    fragmentOrderviewBottomsheetBinding.btnReject.setText("Rejected");
                }
                fragmentOrderviewBottomsheetBinding.btnAccept.setText(btnText);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Parses text in the "EEE MMM dd HH:mm:ss z yyyy" layout using the default locale, so the day
     * and month names must be in that locale. It prints the epoch milliseconds to standard output,
     * and a parse failure only prints the stack trace.
     */
    private void convertDateToLong(String time) {
        SimpleDateFormat sdf = new SimpleDateFormat("EEE MMM dd HH:mm:ss z yyyy");
        Date mDate = null;
        try {
            mDate = sdf.parse(time);
            long timeInMilliseconds = mDate.getTime();
            System.out.println("Date in milli :: " + timeInMilliseconds);
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * Null or empty makes sendStatusChangeEvent send nothing, so an action must set this before
     * the sheet closes for listeners to hear about it.
     */
    String orderStatusMessage;
    /**
     * Sent as the "rejected" extra. Only rejectOrderManage sets it to true; the accept and deliver
     * paths set it back to false.
     */
    boolean orderRejected = false;

    /**
     * A default printer of "mobile" skips printing and goes straight to refresh, broadcast and
     * dismiss. Other printers print at once, except for failed orders, which first ask whether to
     * print. Answering No there closes the sheet only when a listener is set.
     */
    private void printOrder() {
        try {
            if (!myApp.getMyPreferences().getDefaultPrinter().equalsIgnoreCase("mobile")) {
                if (orderDetail.status.equalsIgnoreCase("failed")) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                    builder.setMessage("Do you want print of this order?");
                    builder.setPositiveButton("Yes", (dialogInterface, i) -> {
                        dialogInterface.dismiss();
                        continuePrint();
                    });
                    builder.setNegativeButton("No", (dialogInterface, i) -> {
                        dialogInterface.dismiss();
                        if (dialogDismissListener != null) {
                            dialogDismissListener.onDialogDismiss("refresh");
                            sendStatusChangeEvent();
                            dismiss();
                        }
                    });
                    builder.create().show();
                } else {
                    continuePrint();
                }
            } else {
                if (dialogDismissListener != null) {
                    dialogDismissListener.onDialogDismiss("refresh");
                }
                sendStatusChangeEvent();
                dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Picks the printer by testing the default printer name in this order: contains "imin", equals
     * the ubsidi_cs30 string, contains "ip printer", contains KP_80 or KP80, and otherwise the
     * fallback printSunmi. The first match wins, so a name containing both "imin" and "ip printer"
     * is sent to printIMin.
     */
    private void continuePrint() {
        try {
            if (myApp.getMyPreferences().getDefaultPrinter().toLowerCase().contains("imin")) {
                printIMin(orderDetail, false);
            } else if (myApp.getMyPreferences().getDefaultPrinter().equalsIgnoreCase(getString(R.string.ubsidi_cs30))) {
                printCS20(orderDetail, false);
            } else if (myApp.getMyPreferences().getDefaultPrinter().toLowerCase(Locale.ROOT).contains("ip printer")) {
                // If the network printer helper is null, only a toast appears and the sheet stays
                // open.
                if (zoneRichPrinter == null) {
                    ToastUtils.makeToast(getActivity(), "Printer is null");
                } else {
                    printZonerich(orderDetail, false);
                }
            } else if (myApp.getMyPreferences().getDefaultPrinter().toLowerCase().contains(Constants.KP_80) || myApp.getMyPreferences().getDefaultPrinter().toLowerCase().contains(Constants.KP80)) {
                try {
                    if (bluetoothPrinter != null) {
                        if (bluetoothPrinter.getConnectedPrinter() != null) {
                            // Waits 200 ms before printing, and only when a Bluetooth printer is
                            // connected. If bluetoothPrinter itself is null, nothing happens and
                            // the sheet stays open.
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
     * Prints one copy. For a customer copy of an order that is not failed, with justPrint false,
     * it asks about a kitchen copy; Yes calls this method again with isKitchen true. The second
     * call skips the prompt and closes. For example, accepting, printing and tapping Yes gives two
     * prints and then one refresh.
     */
    private void printIMin(OrderDetail orderDetail, boolean isKitchen) {
        try {
            myApp.iMinPrinterUtils.printOrder(myApp.restaurantLogo, myApp.merchantLogo, orderDetail, isKitchen, myApp.orderAlroVikLogo);
            if (!isKitchen && !orderDetail.status.equalsIgnoreCase("failed") && !justPrint) {
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                builder.setMessage("You want kitchen copy?");
                builder.setPositiveButton("Yes", (dialogInterface, i) -> {
                    dialogInterface.dismiss();
                    printIMin(orderDetail, true);
                });
                builder.setNegativeButton("No", (dialogInterface, i) -> {
                    dialogInterface.dismiss();
                    if (dialogDismissListener != null) {
                        dialogDismissListener.onDialogDismiss("refresh");
                        sendStatusChangeEvent();
                        dismiss();
                    }
                });
                builder.create().show();
            } else {
                if (dialogDismissListener != null) {
                    dialogDismissListener.onDialogDismiss("refresh");
                    sendStatusChangeEvent();
                    dismiss();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same flow as printIMin, using cs20PrintHelper, which initViews created because the default
     * printer matched ubsidi_cs30.
     */
    private void printCS20(OrderDetail orderDetail, boolean isKitchen) {
        try {
            cs20PrintHelper.printOrder(myApp.restaurantLogo, myApp.merchantLogo, orderDetail, isKitchen, myApp.orderAlroVikLogo);
            if (!isKitchen && !orderDetail.status.equalsIgnoreCase("failed") && !justPrint) {
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                builder.setMessage("You want kitchen copy?");
                builder.setPositiveButton("Yes", (dialogInterface, i) -> {
                    dialogInterface.dismiss();
                    printCS20(orderDetail, true);
                });
                builder.setNegativeButton("No", (dialogInterface, i) -> {
                    dialogInterface.dismiss();
                    if (dialogDismissListener != null) {
                        dialogDismissListener.onDialogDismiss("refresh");
                        sendStatusChangeEvent();
                        dismiss();
                    }
                });
                builder.create().show();
            } else {
                if (dialogDismissListener != null) {
                    dialogDismissListener.onDialogDismiss("refresh");
                    sendStatusChangeEvent();
                    dismiss();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Connects to the IP address saved in the preferences before each print, including the kitchen
     * copy, then follows the same prompt-and-close flow as printIMin.
     */
    private void printZonerich(OrderDetail orderDetail, boolean isKitchen) {
        try {
            zoneRichPrinter.connectPrinter(myApp.getMyPreferences().getPrinterIP());
            zoneRichPrinter.printOrder(myApp.restaurantLogo, myApp.merchantLogo, orderDetail, isKitchen, myApp.orderAlroVikLogo);
            if (!isKitchen && !orderDetail.status.equalsIgnoreCase("failed") && !justPrint) {
                final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                builder.setMessage("You want kitchen copy?");
                builder.setPositiveButton("Yes", (dialogInterface, i) -> {
                    dialogInterface.dismiss();
                    printZonerich(orderDetail, true);
                });
                builder.setNegativeButton("No", (dialogInterface, i) -> {
                    dialogInterface.dismiss();
                    if (dialogDismissListener != null) {
                        dialogDismissListener.onDialogDismiss("refresh");
                        sendStatusChangeEvent();
                        dismiss();
                    }
                });
                builder.create().show();
            } else {
                if (dialogDismissListener != null) {
                    dialogDismissListener.onDialogDismiss("refresh");
                    sendStatusChangeEvent();
                    dismiss();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The fallback printer path from continuePrint, with the same kitchen-copy prompt and close
     * behaviour as printIMin.
     */
    private void printSunmi(OrderDetail orderDetail, boolean isKitchen) {
        try {
            sunmiPrinter.printOrder(myApp.restaurantLogo, myApp.merchantLogo, orderDetail, isKitchen, myApp.orderAlroVikLogo);
            if (!isKitchen && !orderDetail.status.equalsIgnoreCase("failed") && !justPrint) {
                final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                builder.setMessage("You want kitchen copy?");
                builder.setPositiveButton("Yes", (dialogInterface, i) -> {
                    dialogInterface.dismiss();
                    printSunmi(orderDetail, true);
                });
                builder.setNegativeButton("No", (dialogInterface, i) -> {
                    dialogInterface.dismiss();
                    if (dialogDismissListener != null) {
                        dialogDismissListener.onDialogDismiss("refresh");
                        sendStatusChangeEvent();
                        dismiss();
                    }
                });
                builder.create().show();
            } else {
                if (dialogDismissListener != null) {
                    dialogDismissListener.onDialogDismiss("refresh");
                    sendStatusChangeEvent();
                    dismiss();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reached only after continuePrint has confirmed a connected Bluetooth printer. It follows the
     * same prompt-and-close flow as the other print methods.
     */
    private void printBT(OrderDetail orderDetail, boolean isKitchen) {
        try {
            bluetoothPrinter.printOrder(myApp.restaurantLogo, myApp.merchantLogo, orderDetail, isKitchen, myApp.orderAlroVikLogo);
            if (!isKitchen && !orderDetail.status.equalsIgnoreCase("failed") && !justPrint) {
                final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                builder.setMessage("You want kitchen copy?");
                builder.setPositiveButton("Yes", (dialogInterface, i) -> {
                    dialogInterface.dismiss();
                    printBT(orderDetail, true);
                });
                builder.setNegativeButton("No", (dialogInterface, i) -> {
                    dialogInterface.dismiss();
                    if (dialogDismissListener != null) {
                        dialogDismissListener.onDialogDismiss("refresh");
                        sendStatusChangeEvent();
                        dismiss();
                    }
                });
                builder.create().show();
            } else {
                if (dialogDismissListener != null) {
                    dialogDismissListener.onDialogDismiss("refresh");
                    sendStatusChangeEvent();
                    dismiss();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Broadcasts ORDER_STATUS_CHANGE with the rejected flag, the message, and orderDetail
     * serialised by Gson, including any status, preparation and failed_reason changed locally.
     * getActivity is used as the context, so the fragment must still be attached when this runs.
     */
    private void sendStatusChangeEvent() {
        LogUtils.e("sending status change");
        if (!Validators.isNullOrEmpty(orderStatusMessage)) {
            Intent intent = new Intent(Constants.ORDER_STATUS_CHANGE);
            intent.putExtra("rejected", orderRejected);
            intent.putExtra("message", orderStatusMessage);
            intent.putExtra("orderdetail", new Gson().toJson(orderDetail));
            LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
        }
    }

    /**
     * Handles socket replies on VIEW_ONLINE_ORDER. Intents without ORDER_OBJECT are ignored.
     * Status-change replies are routed by status: "failed" goes to rejectOrderManage with the
     * payload's reason, and anything else goes to acceptRejectOrderManage. All other replies are
     * treated as the order details.
     */
    private final BroadcastReceiver onlineOrderViewBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.hasExtra(Constants.ORDER_OBJECT)) {
                OrderDetail orderData = new Gson().fromJson(intent.getStringExtra(Constants.ORDER_OBJECT), OrderDetail.class);
                if (intent.getBooleanExtra(Constants.IS_FROM_STATUS_CHANGE, false)) {
                    if (orderData.status.equalsIgnoreCase("failed")) {
                        rejectOrderManage(orderData.failed_reason);
                    } else {
                        acceptRejectOrderManage(orderData.status);
                    }
                } else {
                    viewOrderResponseManage(orderData);
                }
            }
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        // Registered only between onResume and onPause, so socket replies that arrive while the
        // sheet is paused are not received.
        LocalBroadcastManager.getInstance(myApp).registerReceiver(onlineOrderViewBroadcastReceiver, new IntentFilter(Constants.VIEW_ONLINE_ORDER));
    }

    @Override
    public void onPause() {
        super.onPause();
        LocalBroadcastManager.getInstance(myApp).unregisterReceiver(onlineOrderViewBroadcastReceiver);
    }

    /**
     * Records the rejection on the local order using the lowercase status "failed". printOrder
     * then matches that status and asks whether to print before closing.
     */
    private void rejectOrderManage(String reason) {
        try {
            if (fragmentOrderviewBottomsheetBinding == null)
                return;
            if (getActivity() != null)
                getActivity().runOnUiThread(() -> progressDialog.dismiss());
            orderDetail.failed_reason = reason;
            orderRejected = true;
            orderStatusMessage = "Order has been rejected";
            orderDetail.status = "failed";
            justPrint = false;
            printOrder();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Copies the reply's status into orderDetail, then normalises "Accepted" (any case) to that
     * exact spelling and prints once under the isPrintOnlineOrderCall guard. "Delivered" closes
     * without printing. Any other status is only stored after the progress dialog is closed.
     */
    private void acceptRejectOrderManage(String status) {
        try {
            if (fragmentOrderviewBottomsheetBinding == null)
                return;
            if (getActivity() != null)
                getActivity().runOnUiThread(() -> progressDialog.dismiss());
            orderDetail.status = status;
            if (status.equalsIgnoreCase("Accepted")) {
                orderDetail.status = "Accepted";
                orderRejected = false;
                orderStatusMessage = "Order has been accepted";
                justPrint = false;
                if (!isPrintOnlineOrderCall) {
                    isPrintOnlineOrderCall = true;
                    printOrder();
                }
            }
            if (status.equalsIgnoreCase("Delivered")) {
                orderRejected = false;
                orderStatusMessage = "Order has been delivered";
                if (dialogDismissListener != null) {
                    dialogDismissListener.onDialogDismiss("refresh");
                }
                sendStatusChangeEvent();
                dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows a loaded order. It stores it, sets logos for the order's user, appends cart and
     * surcharge rows and renders. The lists are appended to, not cleared here. The closing block
     * hides the loader and shows the data even when rendering throws, but the early return for a
     * destroyed view skips it.
     */
    private void viewOrderResponseManage(OrderDetail orderData) {
        try {
            if (fragmentOrderviewBottomsheetBinding == null)
                return;
            orderDetail = orderData;
            // Runs before rendering so that later prints use the logos that match this order's
            // user.
            myApp.logoAsPerRoleId(orderDetail.user);
            if (orderDetail.surcharges != null && !orderDetail.surcharges.isEmpty()) {
                fragmentOrderviewBottomsheetBinding.rvSurCharges.setVisibility(View.VISIBLE);
                surChargesArrayList.addAll(orderDetail.surcharges);
                surChargesAdapter.notifyDataSetChanged();
            }
            if (orderDetail.cart_view != null) {
                productDetails.addAll(orderDetail.cart_view);
                productItemsAdapter.notifyDataSetChanged();
            }
            updateViews();
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception while applying the response is reported as "Order not found". The data
            // layout is still shown afterwards.
            ToastUtils.makeToast(getActivity(), "Order not found");
        }

        if (getActivity() != null)
            getActivity().runOnUiThread(() -> {
                fragmentOrderviewBottomsheetBinding.llLoading.setVisibility(View.GONE);
                fragmentOrderviewBottomsheetBinding.llData.setVisibility(View.VISIBLE);
            });
    }


    /**
     * Cancels the three tagged requests, detaches the adapters and nulls the binding. Any callback
     * that still fires then meets the null checks and returns without touching views.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        AndroidNetworking.cancel("acceptOrderApiCall");
        AndroidNetworking.cancel("rejectOrderApiCall");
        AndroidNetworking.cancel("fetchOrderDetailsApiCall");
        fragmentOrderviewBottomsheetBinding.rvCartItems.setAdapter(null);
        fragmentOrderviewBottomsheetBinding.rvSurCharges.setAdapter(null);
        productItemsAdapter = null;
        surChargesAdapter = null;
        fragmentOrderviewBottomsheetBinding = null;
    }
}
