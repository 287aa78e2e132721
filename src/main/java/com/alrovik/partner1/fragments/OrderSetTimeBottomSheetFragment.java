/*
 * Shows a bottom sheet that loads an order's offered preparation time slots, lets the user pick
 * one or enter a custom time, and sends that time as an order acceptance or as a delay. The order
 * id, order type and delay flag come from the arguments that getInstance sets. The type and delay
 * flag choose the title, and delay also decides on Confirm whether delayOrder or acceptOrder runs.
 * The slot list, the adapter and selectedTimeSlot are shared by the grid click handler, the time
 * picker listener and the Confirm button. On success the caller gets the chosen slot through
 * DialogDismissListener, and then the sheet dismisses itself.
 */
package com.alrovik.partner1.fragments;

import android.app.TimePickerDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.GridLayoutManager;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONArrayRequestListener;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.alrovik.partner1.adapters.TimeslotsSelectionAdapter;
import com.alrovik.partner1.base.BaseBottomSheet;
import com.alrovik.partner1.common.Validators;
import com.alrovik.partner1.databinding.FragmentOrderSettimeBottomsheetBinding;
import com.alrovik.partner1.interfaces.DialogDismissListener;
import com.alrovik.partner1.models.OrderDetail;
import com.alrovik.partner1.network.ApiEndPoints;
import com.alrovik.partner1.utils.Constants;
import com.alrovik.partner1.utils.LogUtils;
import com.alrovik.partner1.utils.ToastUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OrderSetTimeBottomSheetFragment extends BaseBottomSheet {

    private FragmentOrderSettimeBottomsheetBinding fragmentOrderSettimeBottomsheetBinding;
    /**
     * Used in every endpoint path and in the socket payload; it stays null if no arguments were
     * given.
     */
    private String order_id;
    /**
     * Stays -1 until manageIntents reads the arguments; 2 and 1 pick the pickup and delivery
     * titles, and any other value gives a generic title.
     */
    private int order_type = -1;
    private DialogDismissListener dialogDismissListener;
    private TimeslotsSelectionAdapter adapter;
    /**
     * Backs the grid; after a fetch it holds the server's slots followed by one last entry, either
     * Custom or the custom time label, which the click handler and time picker reach by index
     * size()-1.
     */
    private final ArrayList<String> timeSlotsString = new ArrayList<>();
    /**
     * The text sent as preparation; while it is empty, Confirm shows a toast instead of sending
     * anything.
     */
    private String selectedTimeSlot = "";
    /**
     * True sends Confirm to the time-extend endpoint, false to the status change; it is false when
     * the two-argument factory was used.
     */
    private boolean delay;

    /**
     * Builds the sheet for accepting an order; with no delay key in the bundle, manageIntents
     * reads delay as false.
     */
    public static OrderSetTimeBottomSheetFragment getInstance(int order_type, String order_id) {
        OrderSetTimeBottomSheetFragment orderSetTimeBottomSheetFragment = new OrderSetTimeBottomSheetFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("order_type", order_type);
        bundle.putString("order_id", order_id);
        orderSetTimeBottomSheetFragment.setArguments(bundle);
        return orderSetTimeBottomSheetFragment;
    }

    /**
     * Same as the two-argument factory but also stores the delay flag, which switches the title
     * and the Confirm endpoint.
     */
    public static OrderSetTimeBottomSheetFragment getInstance(int order_type, String order_id, boolean delay) {
        OrderSetTimeBottomSheetFragment orderSetTimeBottomSheetFragment = new OrderSetTimeBottomSheetFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("order_type", order_type);
        bundle.putString("order_id", order_id);
        bundle.putBoolean("delay", delay);
        orderSetTimeBottomSheetFragment.setArguments(bundle);
        return orderSetTimeBottomSheetFragment;
    }

    /**
     * Needed for the sheet to close after success, since every success path dismisses only when a
     * listener exists.
     */
    public void setDialogDismissListener(DialogDismissListener dialogDismissListener) {
        this.dialogDismissListener = dialogDismissListener;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        fragmentOrderSettimeBottomsheetBinding = FragmentOrderSettimeBottomsheetBinding.inflate(inflater, container, false);
        return fragmentOrderSettimeBottomsheetBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Relies on manageIntents having already read order_type and delay; otherwise order_type
        // is still -1 and the generic title shows.
        try {
            // 2 = pickup, 1 = delivery
            if (order_type == 2) {
                if (delay)
                    fragmentOrderSettimeBottomsheetBinding.tvTitle.setText("Select Delay Pickup Time");
                else
                    fragmentOrderSettimeBottomsheetBinding.tvTitle.setText("Select Pickup Time");
            } else if (order_type == 1) {
                if (delay)
                    fragmentOrderSettimeBottomsheetBinding.tvTitle.setText("Select Delay Delivery Time");
                else
                    fragmentOrderSettimeBottomsheetBinding.tvTitle.setText("Select Delivery Time");
            } else {
                if (delay)
                    fragmentOrderSettimeBottomsheetBinding.tvTitle.setText("Delay order");
                else
                    fragmentOrderSettimeBottomsheetBinding.tvTitle.setText("Select Time");
            }
            // The response handler calls adapter.notifyDataSetChanged, so initViews must have
            // created the adapter before the response arrives.
            fetchTimeSlots();
            setListeners();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void manageIntents() {
        super.manageIntents();
        try {
            if (getArguments() != null) {
                // getBoolean returns false when the delay key is absent, which gives the accept
                // flow.
                delay = getArguments().getBoolean("delay");
                order_id = getArguments().getString("order_id");
                order_type = getArguments().getInt("order_type");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initViews(View view) {
        super.initViews(view);

        try {
            ivClose = fragmentOrderSettimeBottomsheetBinding.ivClose;
            // Positions are checked against timeSlotsString, whose last index holds the Custom
            // entry once slots are loaded.
            adapter = new TimeslotsSelectionAdapter(timeSlotsString, (position, item) -> {
                adapter.notifyDataSetChanged();
                // An ordinary slot stores its text directly; picking Custom leaves
                // selectedTimeSlot unchanged until the picker returns a valid time.
                if (position < timeSlotsString.size() - 1)
                    selectedTimeSlot = (String) item;
                // The last entry is the "Custom" slot, which opens a time picker
                if (position == timeSlotsString.size() - 1) {
                    Calendar mcurrentTime = Calendar.getInstance();
                    int hour = mcurrentTime.get(Calendar.HOUR_OF_DAY);
                    int minute = mcurrentTime.get(Calendar.MINUTE);
                    // Opens at the current time in 12-hour mode, and the chosen time goes to
                    // timeSetListener.
                    TimePickerDialog mTimePicker = new TimePickerDialog(getActivity(), timeSetListener, hour, minute, false);
                    mTimePicker.show();
                    // Cancelling restores the adapter's highlight to the previous selection and
                    // relabels the last entry Custom, so the grid matches selectedTimeSlot again.
                    mTimePicker.setOnCancelListener(di -> {
                        adapter.selectedTimeslot = selectedTimeSlot;
                        timeSlotsString.set(timeSlotsString.size() - 1, "Custom");
                        adapter.notifyDataSetChanged();
                    });
                }
            });
            fragmentOrderSettimeBottomsheetBinding.rvTimeSlots.setAdapter(adapter);
            // Lays the slots out in two columns.
            fragmentOrderSettimeBottomsheetBinding.rvTimeSlots.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void setListeners() {
        super.setListeners();
        try {
            fragmentOrderSettimeBottomsheetBinding.btnCancel.setOnClickListener(view -> dismiss());
            // Nothing is sent until a slot is chosen; after that, delay picks which request runs.
            fragmentOrderSettimeBottomsheetBinding.btnConfirm.setOnClickListener(view -> {
                if (!Validators.isNullOrEmpty(selectedTimeSlot)) {
                    if (delay)
                        delayOrder();
                    else
                        acceptOrder();
                } else {
                    ToastUtils.makeToast(getActivity(), "Please select time slot first.");
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void acceptOrder() {
        try {
            // The progress dialog is closed by the response or error callback, or, on the socket
            // path, by onlineOrderViewBroadcastReceiver.
            if (getActivity() != null)
                getActivity().runOnUiThread(() -> progressDialog.show());
            HashMap<String, String> params = new HashMap<>();
            // Sent as query parameters rather than a body: preparation is the chosen slot text,
            // for example 3:07 PM, and status is Accepted.
            params.put("preparation", selectedTimeSlot);
            params.put("status", "Accepted");

            // When orders go over the socket, the change is handed on as a local broadcast and no
            // HTTP call is made; the sheet then waits for the confirming broadcast that
            // onlineOrderViewBroadcastReceiver handles.
            if (myApp.isOnlineOrderBySoscket) {
                try {
                    Intent intent = getIntentStatusChange("Accepted");
                    LocalBroadcastManager.getInstance(myApp).sendBroadcast(intent);
                } catch (JSONException e) {
                    // The RuntimeException is caught by the outer catch below, which prints it.
                    throw new RuntimeException(e);
                }
            } else {
                AndroidNetworking.post(ApiEndPoints.orders + order_id + "/change-status")
                        .setTag("acceptOrderApiCall")
                        .addQueryParameter(params)
                        .build()
                        .getAsJSONObject(new JSONObjectRequestListener() {
                            @Override
                            public void onResponse(JSONObject response) {
                                // A null binding means onDestroyView has already run, so nothing
                                // is touched.
                                if (fragmentOrderSettimeBottomsheetBinding == null)
                                    return;
                                if (getActivity() != null)
                                    getActivity().runOnUiThread(() -> progressDialog.dismiss());
                                try {
                                    // With no listener, the progress dialog closes but the sheet
                                    // stays open.
                                    if (dialogDismissListener != null) {
                                        dialogDismissListener.onDialogDismiss(selectedTimeSlot);
                                        dismiss();
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onError(ANError anError) {
                                try {
                                    // On failure only the progress dialog closes; the sheet stays
                                    // open so Confirm can be pressed again.
                                    if (fragmentOrderSettimeBottomsheetBinding == null)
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
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the local broadcast that asks the socket layer to change the order status; the JSON
     * carries the order id under both id and order_id, plus the chosen slot and the status.
     */
    private Intent getIntentStatusChange( String status) throws JSONException {
        Intent intent = new Intent(Constants.SOCKET_BROADCAST_TOPIC);
        intent.putExtra(Constants.SOCKET_TOPIC, Constants.ONLINE_ORDER_STATUS_CHANGE);
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("id", order_id);
        jsonObject.put("order_id", order_id);
        jsonObject.put("preparation", selectedTimeSlot);
        jsonObject.put("status", status);

        intent.putExtra(Constants.SOCKET_DATA, jsonObject.toString());

        return intent;
    }

    private void delayOrder() {
        try {
            if (getActivity() != null)
                getActivity().runOnUiThread(() -> progressDialog.show());
            HashMap<String, String> params = new HashMap<>();
            params.put("preparation", selectedTimeSlot);
            // Same flow as the HTTP branch of acceptOrder, but it posts to time-extend and sends
            // only preparation; this path has no socket branch.
            AndroidNetworking.post(ApiEndPoints.orders + order_id + "/time-extend")
                    .setTag("TimeExpandApiCall")
                    .addQueryParameter(params)
                    .build()
                    .getAsJSONObject(new JSONObjectRequestListener() {
                        @Override
                        public void onResponse(JSONObject response) {
                            // Same guards and dismissal rules as the acceptOrder callbacks: skip
                            // the callback after the view is destroyed, and close the sheet only
                            // when a listener exists.
                            if (fragmentOrderSettimeBottomsheetBinding == null)
                                return;
                            if (getActivity() != null)
                                getActivity().runOnUiThread(() -> progressDialog.dismiss());
                            try {
                                if (dialogDismissListener != null) {
                                    dialogDismissListener.onDialogDismiss(selectedTimeSlot);
                                    dismiss();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(ANError anError) {
                            try {
                                if (fragmentOrderSettimeBottomsheetBinding == null)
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
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void fetchTimeSlots() {
        try {
            // Hides the data area behind the loading view until the request finishes.
            if (getActivity() != null)
                getActivity().runOnUiThread(() -> {
                    fragmentOrderSettimeBottomsheetBinding.llLoading.setVisibility(View.VISIBLE);
                    fragmentOrderSettimeBottomsheetBinding.llData.setVisibility(View.GONE);
                });
            // Expects a JSON array of strings; for example, two server slots become three grid
            // entries, with Custom last.
            AndroidNetworking.get(ApiEndPoints.orders + order_id + "/time-slots")
                    .setTag("fetchTimeSlotsApiCall")
                    .build()
                    .getAsJSONArray(new JSONArrayRequestListener() {
                        @Override
                        public void onResponse(JSONArray response) {
                            if (fragmentOrderSettimeBottomsheetBinding == null)
                                return;
                            if (getActivity() != null)
                                getActivity().runOnUiThread(() -> {
                                    fragmentOrderSettimeBottomsheetBinding.llLoading.setVisibility(View.GONE);
                                    fragmentOrderSettimeBottomsheetBinding.llData.setVisibility(View.VISIBLE);
                                });
                            try {
                                // Clearing first stops a repeated fetch from duplicating slots,
                                // and Custom is added last because the click handler and time
                                // picker treat index size()-1 as the custom entry.
                                timeSlotsString.clear();
                                timeSlotsString.addAll(new Gson().fromJson(response.toString(), new TypeToken<List<String>>() {
                                }.getType()));
                                timeSlotsString.add("Custom");
                                adapter.notifyDataSetChanged();
                            } catch (Exception e) {
                                // If Gson cannot read the array as strings, the list stays empty
                                // after the clear, Custom is not added, and a toast tells the
                                // user.
                                e.printStackTrace();
                                ToastUtils.makeToast(getActivity(), "Time slots not found");
                            }
                        }

                        @Override
                        public void onError(ANError anError) {
                            try {
                                // On a network error the loading view hides, but llData stays
                                // gone, so no slots are shown.
                                if (fragmentOrderSettimeBottomsheetBinding == null)
                                    return;
                                anError.printStackTrace();
                                LogUtils.e("Fetch timeslots error");
                                if (getActivity() != null)
                                    getActivity().runOnUiThread(() -> fragmentOrderSettimeBottomsheetBinding.llLoading.setVisibility(View.GONE));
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
     * Runs after an invalid custom time, when selectedTimeSlot has just been cleared, so the
     * highlight is cleared and the last entry relabelled Custom; Confirm then asks for a slot
     * again.
     */
    private void selectOldTimeSlot() {
        try {
            adapter.selectedTimeslot = selectedTimeSlot;
            timeSlotsString.set(timeSlotsString.size() - 1, "Custom");
            adapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels the three tagged requests; any callback that still runs sees the null binding
        // and returns.
        AndroidNetworking.cancel("fetchTimeSlotsApiCall");
        AndroidNetworking.cancel("acceptOrderApiCall");
        AndroidNetworking.cancel("TimeExpandApiCall");
        adapter = null;
        // Detaches the adapter before dropping the binding, so the RecyclerView no longer holds
        // it.
        fragmentOrderSettimeBottomsheetBinding.rvTimeSlots.setAdapter(null);
        fragmentOrderSettimeBottomsheetBinding = null;
    }

    /**
     * Accepts only a time from now to the end of today, formats it in 12-hour form, and puts it in
     * both selectedTimeSlot and the last grid entry.
     */
    TimePickerDialog.OnTimeSetListener timeSetListener = new TimePickerDialog.OnTimeSetListener() {
        @Override
        public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
            try {
                Calendar mcurrentTime = Calendar.getInstance();
                int currentHour = mcurrentTime.get(Calendar.HOUR_OF_DAY);
                int currentMin = mcurrentTime.get(Calendar.MINUTE);
                String selectedTime = hourOfDay + ":" + minute;
                String currentTime = currentHour + ":" + currentMin;

                LogUtils.e(selectedTime);
                LogUtils.e(currentTime);
                boolean isValidTime = false;

                // Only times later today (or the current minute) are accepted
                if (hourOfDay == currentHour) {
                    isValidTime = minute >= currentMin;
                } else if (hourOfDay > currentHour) {
                    isValidTime = true;
                } else {
                    isValidTime = false;
                }

                if (isValidTime) {
                    String timeSet = "";
                    // Converts to 12-hour form: 15 becomes 3 PM, 0 becomes 12 AM, 12 stays 12 PM,
                    // and 1 to 11 stay AM.
                    if (hourOfDay > 12) {
                        hourOfDay -= 12;
                        timeSet = "PM";
                    } else if (hourOfDay == 0) {
                        hourOfDay += 12;
                        timeSet = "AM";
                    } else if (hourOfDay == 12)
                        timeSet = "PM";
                    else
                        timeSet = "AM";

                    String min = "";
                    // Minutes are zero-padded but the hour is not, so 15:07 becomes 3:07 PM.
                    if (minute < 10)
                        min = "0" + minute;
                    else
                        min = String.valueOf(minute);

                    selectedTimeSlot = String.valueOf(hourOfDay) + ":" + min + " " + timeSet;

                    adapter.selectedTimeslot = selectedTimeSlot;
                    // Writes the chosen time over the Custom label so the grid shows it; a later
                    // picker cancel turns it back into Custom.
                    timeSlotsString.set(timeSlotsString.size() - 1, selectedTimeSlot);
                    adapter.notifyDataSetChanged();
                } else {
                    selectedTimeSlot = "";
                    ToastUtils.makeToast(getActivity(), "Invalid timeslot");
                    selectOldTimeSlot();
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        // Registered only while the sheet is resumed, so a socket confirmation that arrives while
        // it is paused does not reach this sheet.
        LocalBroadcastManager.getInstance(myApp).registerReceiver(onlineOrderViewBroadcastReceiver, new IntentFilter(Constants.VIEW_ONLINE_ORDER));
    }

    @Override
    public void onPause() {
        super.onPause();
        LocalBroadcastManager.getInstance(myApp).unregisterReceiver(onlineOrderViewBroadcastReceiver);
    }

    private final BroadcastReceiver onlineOrderViewBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Closes the sheet only for a broadcast flagged as coming from a status change whose
            // order status is not failed, compared case-insensitively. It passes the listener the
            // current selectedTimeSlot, as the HTTP success path does, and any other broadcast
            // leaves the progress dialog showing.
            if (intent.hasExtra(Constants.ORDER_OBJECT)) {
                String data = intent.getStringExtra(Constants.ORDER_OBJECT);
                OrderDetail orderDetail = new Gson().fromJson(data, OrderDetail.class);
                if (intent.getBooleanExtra(Constants.IS_FROM_STATUS_CHANGE, false) && !orderDetail.status.equalsIgnoreCase("failed")) {
                    if (getActivity() != null)
                        getActivity().runOnUiThread(() -> progressDialog.dismiss());
                    try {
                        if (dialogDismissListener != null) {
                            dialogDismissListener.onDialogDismiss(selectedTimeSlot);
                            dismiss();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    };
}
