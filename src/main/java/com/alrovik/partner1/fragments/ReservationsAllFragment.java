/*
 * Shows a restaurant's bookings in a list grouped under status headers, loaded from the bookings
 * endpoint for a chosen date range, and lets staff view, approve, reject or print a booking and
 * switch online order taking. fetchData runs fetchOrders on a new thread, which builds query
 * parameters from sort_by, custom, fromDate and toDate and then refills the reservations list that
 * the adapter shows. Each adapter tap first stores its booking in the reservation field, which the
 * confirm and reject dialogs rely on when changeStatus posts the new status, prints the returned
 * booking and reloads the list. updateOrderTakingStatus has to set the default dates before the
 * first fetch.
 */
package com.alrovik.partner1.fragments;

import static com.alrovik.partner1.common.CommonFunctions.formatMiliToDesireFormat;
import static com.alrovik.partner1.common.CommonFunctions.functionThatDelay;
import static com.alrovik.partner1.common.CommonFunctions.getPreviousDate;
import static com.alrovik.partner1.common.CommonFunctions.isConnected;
import static com.alrovik.partner1.utils.ToastUtils.makeToast;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.ParsedRequestListener;
import com.alrovik.partner1.R;
import com.alrovik.partner1.adapters.ReservationsAdapter;
import com.alrovik.partner1.base.BaseFragment;
import com.alrovik.partner1.common.CommonFunctions;
import com.alrovik.partner1.common.StickHeaderItemDecoration;
import com.alrovik.partner1.common.Validators;
import com.alrovik.partner1.common.bluetoothprinter.BluetoothPrinter;
import com.alrovik.partner1.common.printer.CS20PrintHelper;
import com.alrovik.partner1.common.printer.SunmiPrinter;
import com.alrovik.partner1.common.printer.ZoneRichPrinter;
import com.alrovik.partner1.databinding.FragmentReservationsAllBinding;
import com.alrovik.partner1.interfaces.DialogDismissListener;
import com.alrovik.partner1.interfaces.FilterDialogDismissListener;
import com.alrovik.partner1.models.OrderStatusIndicatorHeader;
import com.alrovik.partner1.models.Reservation;
import com.alrovik.partner1.models.RestaurantOrder;
import com.alrovik.partner1.network.ApiEndPoints;
import com.alrovik.partner1.utils.Constants;
import com.alrovik.partner1.utils.ToastUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.stream.Collectors;
import java.util.Locale;

public class ReservationsAllFragment extends BaseFragment {

    /**
     * View binding; onDestroyView sets it to null, and the fetch success callback checks for that
     * null before it touches the list.
     */
    private FragmentReservationsAllBinding fragmentReservationsAllBinding;
    private ReservationsAdapter reservationsAdapter;
    /**
     * The list the adapter displays, a mix of OrderStatusIndicatorHeader rows and Reservation
     * rows; fetchOrders clears and refills this same instance, so the adapter does not need to be
     * replaced.
     */
    private ArrayList<Object> reservations = new ArrayList<>();
    /**
     * True only while a custom range picked in the filter dialog is active; it makes fetchOrders
     * send fromDate and toDate as they are.
     */
    private boolean custom = false;
    /**
     * Preset filter name with its spaces removed, for example "This Week" becomes "ThisWeek";
     * fromDate and toDate hold either yyyy-MM-dd strings from updateOrderTakingStatus or the range
     * returned by the filter dialog.
     */
    private String sort_by = "Today", fromDate, toDate;
    /**
     * fromCalendar is only used to work out the default fromDate.
     */
    private final Calendar fromCalendar = Calendar.getInstance();
    /**
     * toCalendar is read but never moved in this class, so it keeps the time at which the fragment
     * was created and acts as "today" for the preset ranges.
     */
    private final Calendar toCalendar = Calendar.getInstance();
    private SunmiPrinter sunmiPrinter;
    private BluetoothPrinter bluetoothPrinter;
    /**
     * The booking most recently tapped in the list; changeStatus uses its id, so each tap handler
     * sets it before it opens a dialog.
     */
    private Reservation reservation;
    private CS20PrintHelper cs20PrintHelper;
    private ZoneRichPrinter zoneRichPrinter;
    /**
     * Holds the raw server response. The grouping code filters this list, while reservations holds
     * the rows that are shown.
     */
    private ArrayList<Reservation> reservationArrayList = new ArrayList<>();

    /**
     * Builds a new fragment with no arguments, because every setting comes from preferences or
     * from the filter dialog.
     */
    public static ReservationsAllFragment getInstance() {
        return new ReservationsAllFragment();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        fragmentReservationsAllBinding = FragmentReservationsAllBinding.inflate(inflater, container, false);
        return fragmentReservationsAllBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        try {
            // The CS20 helper is created only when the CS30 printer is the saved default; only the
            // CS30 print branches call it.
            if (myApp.getMyPreferences().getDefaultPrinter().equalsIgnoreCase(getString(R.string.ubsidi_cs30))) {
                cs20PrintHelper = new CS20PrintHelper();
            }
            // This order matters. updateOrderTakingStatus sets the switch before setListeners
            // attaches its listener, so that first setChecked does not open the password dialog.
            // It also fills toDate, which the "Today" query reads.
            updateOrderTakingStatus();
            setListeners();
            fetchData();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void manageIntents() {
        super.manageIntents();
    }

    /**
     * Creates the three printer wrappers and the adapter, then wires the RecyclerView. The adapter
     * receives four callbacks, in this order: view details, accept, reject and print.
     */
    @Override
    protected void initViews(View view) {
        super.initViews(view);
        try {
            zoneRichPrinter = new ZoneRichPrinter(getActivity());
            sunmiPrinter = new SunmiPrinter(getActivity());
            bluetoothPrinter = new BluetoothPrinter(getActivity());
            reservationsAdapter = new ReservationsAdapter(reservations,
                    (itemView, position, item) -> {
                        reservation = (Reservation) item;
                        ReservationViewBottomSheetFragment reservationViewBottomSheetFragment = ReservationViewBottomSheetFragment.getInstance(reservation);
                        reservationViewBottomSheetFragment.show(getChildFragmentManager(), "reservation_view");
                        reservationViewBottomSheetFragment.setDialogDismissListener(reservationViewDismissListener);
                    }, (itemView, position, item) -> {
                reservation = (Reservation) item;
                openConfirmReservationDialog();
            }, (itemView, position, item) -> {
                reservation = (Reservation) item;
                openRejectReservationDialog();
            }, (itemView, position, item) -> {
                reservation = (Reservation) item;
                if (!myApp.getMyPreferences().getDefaultPrinter().equalsIgnoreCase("mobile")) {
                    if (myApp.getMyPreferences().getDefaultPrinter().toLowerCase().contains("imin")) {
                        myApp.iMinPrinterUtils.printReservation(reservation, myApp.restaurantLogo);
                    } else if (myApp.getMyPreferences().getDefaultPrinter().equalsIgnoreCase(getString(R.string.ubsidi_cs30))) {
                        cs20PrintHelper.printReservation(reservation, myApp.restaurantLogo);
                    } else if (myApp.getMyPreferences().getDefaultPrinter().toLowerCase(Locale.ROOT).contains("ip printer")) {
                        if (zoneRichPrinter == null) {
                            ToastUtils.makeToast(getActivity(), "Printer is not connected");
                            return;
                        } else {
                            // The IP printer is connected to the saved printer IP right before
                            // each print rather than once at setup.
                            zoneRichPrinter.connectPrinter(myApp.getMyPreferences().getPrinterIP());
                            zoneRichPrinter.printReservation(reservation, myApp.restaurantLogo);
                        }
                    } else if (myApp.getMyPreferences().getDefaultPrinter().toLowerCase().contains(Constants.KP_80) || myApp.getMyPreferences().getDefaultPrinter().toLowerCase().contains(Constants.KP80)) {
                        try {
                            if (bluetoothPrinter != null) {
                                if (bluetoothPrinter.getConnectedPrinter() != null) {
                                    // Waits 200 ms before sending the job to a Bluetooth printer
                                    // that is already connected; when no printer is connected a
                                    // toast is shown and nothing prints.
                                    functionThatDelay(200L);
                                    bluetoothPrinter.printReservation(reservation, myApp.restaurantLogo);
                                } else {
                                    makeToast(getActivity(), "No bluetooth device found.");
                                    return;
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        sunmiPrinter.printReservation(getActivity(), reservation);
                    }
                }
            }
            );
            // Vertical list with nested scrolling turned off; the sticky header decoration is
            // given the same adapter that holds the header rows.
            fragmentReservationsAllBinding.rvReservations.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
            fragmentReservationsAllBinding.rvReservations.setNestedScrollingEnabled(false);
            fragmentReservationsAllBinding.rvReservations.addItemDecoration(new StickHeaderItemDecoration(reservationsAdapter));
            fragmentReservationsAllBinding.rvReservations.setAdapter(reservationsAdapter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setListeners() {
        try {
            fragmentReservationsAllBinding.ivBack.setOnClickListener(v -> getActivity().onBackPressed());
            fragmentReservationsAllBinding.switchOrders.setOnCheckedChangeListener(checkedChangeListener);
            fragmentReservationsAllBinding.llFiler.setOnClickListener(v -> {
                // Opens the filter dialog with the current range. Of its three dismiss variants,
                // only the one that passes a filter name and two dates changes anything.
                FilterSelectionFragment filterSelectionFragment = FilterSelectionFragment.getInstance(fromDate, toDate, true);
                filterSelectionFragment.show(getChildFragmentManager(), "filters");
                filterSelectionFragment.setFilterDialogDismissListener(new FilterDialogDismissListener() {
                    @Override
                    public void onDialogDismiss(String from, String to) {
                    }

                    @Override
                    public void onDialogDismiss(String str, String startDate, String endDate) {
                        // "custom" saves the dates it receives and shows them as "from - to"; any
                        // other name becomes sort_by with its spaces removed and is shown as it
                        // was received. Both paths then reload the list.
                        if (str.equalsIgnoreCase("custom")) {
                            custom = true;
                            ReservationsAllFragment.this.fromDate = startDate;
                            ReservationsAllFragment.this.toDate = endDate;
                            fragmentReservationsAllBinding.tvFilter.setText(ReservationsAllFragment.this.fromDate + " - " + ReservationsAllFragment.this.toDate);
                        } else {
                            custom = false;
                            sort_by = str.replace(" ", "");
                            fragmentReservationsAllBinding.tvFilter.setText(str);
                        }
                        fetchData();
                    }

                    @Override
                    public void onDialogDismiss(Date fromDate, Date toDate) {
                    }
                });
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each flip of the online orders switch opens a password dialog that cannot be cancelled,
     * passing "online_order" and "Yes" or "No" for the new position.
     */
    CompoundButton.OnCheckedChangeListener checkedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
            EnterPasswordDialogFragment passwordDialogFragment = EnterPasswordDialogFragment.getInstance("online_order", b ? "Yes" : "No");
            passwordDialogFragment.show(getChildFragmentManager(), "enter_password");
            passwordDialogFragment.setCancelable(false);
            passwordDialogFragment.setDialogDismissListener(changeOrderAcceptingStatusDialogListener);
        }
    };
    /**
     * When the password dialog closes, the switch is reset from the stored restaurant setting. The
     * listener is taken off first so that this setChecked does not open the password dialog again,
     * and it is put back afterwards.
     */
    DialogDismissListener changeOrderAcceptingStatusDialogListener = new DialogDismissListener() {
        @Override
        public void onDialogDismiss(Object object) {
            /**
             * Disable On Checked Change Listener
             */
            fragmentReservationsAllBinding.switchOrders.setOnCheckedChangeListener(null);
            /**
             * Update Status
             */
            updateOrderTakingStatus();
            fragmentReservationsAllBinding.switchOrders.setOnCheckedChangeListener(checkedChangeListener);
        }
    };

    /**
     * Approves the booking stored in reservation, but only when the dialog returns "confirm"; any
     * other result leaves the booking unchanged.
     */
    private void openConfirmReservationDialog() {
        try {
            ConfirmationDialogFragment confirmationDialogFragment = ConfirmationDialogFragment.getInstance("Accept Booking", "Do you want to confirm this booking?", false);
            confirmationDialogFragment.show(getChildFragmentManager(), "reservation_accept");
            confirmationDialogFragment.setDialogDismissListener(new DialogDismissListener() {
                @Override
                public void onDialogDismiss(Object object) {
                    String action = (String) object;
                    if (action.equalsIgnoreCase("confirm")) {
                        changeStatus("Approved");
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void openRejectReservationDialog() {
        try {
            // The reject reasons are passed as one comma-separated string. The reason that is
            // picked is stored in cancelReason before changeStatus reads it for the "Cancel"
            // request.
            RejectReasonDialogFragment rejectReasonDialogFragment = RejectReasonDialogFragment.getInstance("Customer cancelled,Fully booked,Customer error,Other");
            rejectReasonDialogFragment.show(getChildFragmentManager(), "reject_reservation");
            rejectReasonDialogFragment.setDialogDismissListener(new DialogDismissListener() {
                @Override
                public void onDialogDismiss(Object object) {
                    cancelReason = (String) object;
                    changeStatus("Cancel");
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Routes the result of the booking detail sheet: "accept" and "reject" open the same dialogs
     * as the row buttons, and any other string does nothing.
     */
    DialogDismissListener reservationViewDismissListener = new DialogDismissListener() {
        @Override
        public void onDialogDismiss(Object object) {
            try {
                String type = (String) object;
                if (type.equalsIgnoreCase("accept")) {
                    openConfirmReservationDialog();
                } else if (type.equalsIgnoreCase("reject")) {
                    openRejectReservationDialog();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Runs fetchOrders on a new thread, so each call, including the one after every status change,
     * starts a separate request.
     */
    private void fetchData() {
        new Thread(this::fetchOrders).start();
    }

    /**
     * The loading view is shown on the UI thread, because this method runs on a background thread.
     */
    private void fetchOrders() {
        try {
            if (getActivity() != null) {
                getActivity().runOnUiThread(() -> fragmentReservationsAllBinding.llLoading.setVisibility(View.VISIBLE));
            }
            HashMap<String, String> hashMap = new HashMap<>();
            hashMap.put("restaurant_id", myApp.getMyPreferences().getLoggedInRestaurant().id);
            // The "all" filter sends neither previous_status nor any dates, so the server is asked
            // for every booking; every other filter sends previous_status=1 and a date range.
            boolean isAllFilterApplied = sort_by.equalsIgnoreCase("all");
            if (!isAllFilterApplied) {
                hashMap.put("previous_status", "1");
            }
            hashMap.put("nopaginate", "1");
            if (!isAllFilterApplied) {
                if (custom) {
                    // Slashes are turned into dashes, because the dialog may return dates with
                    // slashes while the request uses yyyy-MM-dd.
                    hashMap.put("from_date", fromDate.replace("/", "-"));
                    hashMap.put("to_date", toDate.replace("/", "-"));
                } else {
                    if (sort_by.equalsIgnoreCase("Today")) {
                        // "Today" sends toDate as both bounds, so the range is one day.
                        hashMap.put("from_date", toDate.replace("/", "-"));
                        hashMap.put("to_date", toDate.replace("/", "-"));
                    } else if (sort_by.equalsIgnoreCase("ThisWeek")) {
                        // The preset ranges end at toCalendar's date and start at an offset from
                        // it that is passed to getPreviousDate: -6 for week, -30 for month and
                        // -365 for year.
                        hashMap.put("to_date", formatMiliToDesireFormat(toCalendar.getTimeInMillis(), "yyyy-MM-dd").replace("/", "-"));
                        hashMap.put("from_date", getPreviousDate(formatMiliToDesireFormat(toCalendar.getTimeInMillis(), "yyyy-MM-dd").replace("/", "-"), -6));
                    } else if (sort_by.equalsIgnoreCase("ThisMonth")) {
                        hashMap.put("to_date", formatMiliToDesireFormat(toCalendar.getTimeInMillis(), "yyyy-MM-dd").replace("/", "-"));
                        hashMap.put("from_date", getPreviousDate(formatMiliToDesireFormat(toCalendar.getTimeInMillis(), "yyyy-MM-dd").replace("/", "-"), -30));
                    } else if (sort_by.equalsIgnoreCase("ThisYear")) {
                        hashMap.put("to_date", formatMiliToDesireFormat(toCalendar.getTimeInMillis(), "yyyy-MM-dd").replace("/", "-"));
                        hashMap.put("from_date", getPreviousDate(formatMiliToDesireFormat(toCalendar.getTimeInMillis(), "yyyy-MM-dd").replace("/", "-"), -365));
                    } else {
                        // A sort_by value that matches none of the presets falls back to the
                        // stored fromDate and toDate.
                        hashMap.put("from_date", fromDate.replace("/", "-"));
                        hashMap.put("to_date", toDate.replace("/", "-"));
                    }
                }
            }
            // The tag "fetchBookingAll" lets onDestroyView cancel this request; nopaginate=1 asks
            // for the whole result in a single list.
            AndroidNetworking.get(ApiEndPoints.bookings)
                    .setTag("fetchBookingAll")
                    .addQueryParameter(hashMap)
                    .build()
                    .getAsObjectList(Reservation.class, new ParsedRequestListener<List<Reservation>>() {
                        @Override
                        public void onResponse(List<Reservation> response) {
                            try {
                                if (fragmentReservationsAllBinding == null) {
                                    return;
                                }
                                reservations.clear();
                                reservationArrayList.clear();
                                reservationArrayList.addAll(response);
                                // With a date filter, all results go under one "Completed bookings
                                // (n)" header.
                                if (!isAllFilterApplied) {
                                    reservations.add(new OrderStatusIndicatorHeader("Completed bookings (" + reservationArrayList.size() + ")"));
                                    reservations.addAll(reservationArrayList);
                                } else {
                                    // Under "all", bookings are grouped as pending, then
                                    // cancel/cancelled, then approved, and a group with no
                                    // bookings gets no header. For example, 2 pending and 3
                                    // approved give 7 rows: "Pending bookings (2)", 2 bookings,
                                    // "Completed bookings (3)", 3 bookings. A status outside these
                                    // values is not shown.
                                    List<Reservation> pendingOrders = reservationArrayList.stream().filter(order -> order.status.equalsIgnoreCase("pending")).collect(Collectors.toList());
                                    List<Reservation> cancelledOrders = reservationArrayList.stream().filter(order -> order.status.equalsIgnoreCase("cancel") || order.status.equalsIgnoreCase("cancelled")).collect(Collectors.toList());
                                    List<Reservation> collectedOrders = reservationArrayList.stream().filter(order -> order.status.equalsIgnoreCase("approved")).collect(Collectors.toList());
                                    if (!pendingOrders.isEmpty()) {
                                        reservations.add(new OrderStatusIndicatorHeader("Pending bookings (" + pendingOrders.size() + ")"));
                                        reservations.addAll(pendingOrders);
                                    }
                                    if (!cancelledOrders.isEmpty()) {
                                        reservations.add(new OrderStatusIndicatorHeader("Cancelled bookings (" + cancelledOrders.size() + ")"));
                                        reservations.addAll(cancelledOrders);
                                    }
                                    if (!collectedOrders.isEmpty()) {
                                        reservations.add(new OrderStatusIndicatorHeader("Completed bookings (" + collectedOrders.size() + ")"));
                                        reservations.addAll(collectedOrders);
                                    }
                                }
                                if (getActivity() != null) {
                                    // The list is already refilled at this point; the view changes
                                    // and notifyDataSetChanged run on the UI thread.
                                    getActivity().runOnUiThread(() -> {
                                        fragmentReservationsAllBinding.llLoading.setVisibility(View.GONE);
                                        fragmentReservationsAllBinding.llData.setVisibility(View.VISIBLE);
                                        fragmentReservationsAllBinding.llNoDataBookingAll.llNoRecord.setVisibility(View.GONE);
                                        reservationsAdapter.notifyDataSetChanged();
                                    });
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(ANError anError) {
                            try {
                                // On a failed request the loading view is hidden and the no-record
                                // view is shown. The no-internet handling only runs when there is
                                // no connection.
                                if (getActivity() != null) {
                                    getActivity().runOnUiThread(() -> {
                                        fragmentReservationsAllBinding.llLoading.setVisibility(View.GONE);
                                        fragmentReservationsAllBinding.llNoDataBookingAll.llNoRecord.setVisibility(View.VISIBLE);
                                    });
                                }
                                anError.printStackTrace();
                                if (!isConnected(getActivity())) {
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

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Both requests are cancelled by tag, and the adapter is detached before the binding is
        // released. The null binding is what the fetch success callback checks for.
        AndroidNetworking.cancel("fetchBookingAll");
        AndroidNetworking.cancel("changebookingstatusapicall");
        fragmentReservationsAllBinding.rvReservations.setAdapter(null);
        reservationsAdapter = null;
        fragmentReservationsAllBinding = null;
    }

    /**
     * Set by the reject dialog and read only for the "Cancel" status; it is cleared after a
     * successful status change.
     */
    String cancelReason;

    /**
     * Posts the new status for the booking in reservation, with restaurant_id, status and, for
     * "Cancel", cancel_reason sent as query parameters. A progress dialog is shown until the
     * server replies.
     */
    private void changeStatus(String status) {
        try {
            if (getActivity() != null) {
                getActivity().runOnUiThread(() -> progressDialog.show());
            }
            HashMap<String, String> hashMap = new HashMap<>();
            hashMap.put("restaurant_id", myApp.getMyPreferences().getLoggedInRestaurant().id);
            if (status.equalsIgnoreCase("Cancel")) {
                hashMap.put("cancel_reason", cancelReason);
            }
            hashMap.put("status", status);
            // The request is tagged "changebookingstatusapicall" so that onDestroyView can cancel
            // it.
            AndroidNetworking.post(ApiEndPoints.bookings + "/" + reservation.id + "/change-status")
                    .setTag("changebookingstatusapicall")
                    .addQueryParameter(hashMap)
                    .build()
                    .getAsObject(Reservation.class, new ParsedRequestListener<Reservation>() {
                        @Override
                        public void onResponse(Reservation response) {
                            try {
                                if (getActivity() != null) {
                                    getActivity().runOnUiThread(() -> progressDialog.dismiss());
                                }
                                // After success, the booking returned by the server, not the
                                // tapped one, is printed through the same printer order as the
                                // print button. The list is then reloaded to show the new status.
                                cancelReason = "";
                                /**
                                 * Print reservation
                                 */
                                if (!myApp.getMyPreferences().getDefaultPrinter().equalsIgnoreCase("mobile")) {
                                    if (myApp.getMyPreferences().getDefaultPrinter().toLowerCase().contains("imin")) {
                                        myApp.iMinPrinterUtils.printReservation(response, myApp.restaurantLogo);
                                    } else if (myApp.getMyPreferences().getDefaultPrinter().equalsIgnoreCase(getString(R.string.ubsidi_cs30))) {
                                        cs20PrintHelper.printReservation(response, myApp.restaurantLogo);
                                    } else if (myApp.getMyPreferences().getDefaultPrinter().toLowerCase(Locale.ROOT).contains("ip printer")) {
                                        if (zoneRichPrinter == null) {
                                            ToastUtils.makeToast(getActivity(), "Printer is not connected");
                                        } else {
                                            zoneRichPrinter.connectPrinter(myApp.getMyPreferences().getPrinterIP());
                                            zoneRichPrinter.printReservation(response, myApp.restaurantLogo);
                                        }
                                    } else if (myApp.getMyPreferences().getDefaultPrinter().toLowerCase().contains(Constants.KP_80) || myApp.getMyPreferences().getDefaultPrinter().toLowerCase().contains(Constants.KP80)) {
                                        try {
                                            if (bluetoothPrinter != null) {
                                                if (bluetoothPrinter.getConnectedPrinter() != null) {
                                                    // Same 200 ms pause before a Bluetooth print as the
                                                    // print button; unlike that path, the
                                                    // missing-printer toast is not followed by a return,
                                                    // so the list still reloads.
                                                    functionThatDelay(200L);
                                                    bluetoothPrinter.printReservation(response, myApp.restaurantLogo);
                                                } else {
                                                    makeToast(getActivity(), "No bluetooth device found.");
                                                }
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    } else {
                                        sunmiPrinter.printReservation(getActivity(), response);
                                    }
                                }
                                /**
                                 * Refresh listing
                                 */
                                fetchData();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(ANError anError) {
                            try {
                                anError.printStackTrace();
                                // On failure the progress dialog is closed and the list is not
                                // reloaded, so it keeps the old status.
                                if (getActivity() != null) {
                                    getActivity().runOnUiThread(() -> progressDialog.dismiss());
                                }
                                if (!isConnected(getActivity())) {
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

    private void updateOrderTakingStatus() {
        // The switch is on only when the restaurant's online_order value is "Yes", ignoring case;
        // any other value turns it off.
        fragmentReservationsAllBinding.switchOrders.setChecked(myApp.getMyPreferences().getLoggedInRestaurant().online_order.equalsIgnoreCase("Yes"));
        /**
         * Dates
         */
        // The dates are written only while none are set, so a status change keeps the active
        // filter dates. fromCalendar is moved back one day before it is formatted, so fromDate
        // is the day before toDate.
        if (fromDate == null) {
            fromCalendar.setTimeInMillis(toCalendar.getTimeInMillis());
            fromCalendar.add(Calendar.DATE, -1);
            fromDate = formatMiliToDesireFormat(fromCalendar.getTimeInMillis(), "yyyy-MM-dd");
            toDate = formatMiliToDesireFormat(toCalendar.getTimeInMillis(), "yyyy-MM-dd");
        }
    }

    /**
     * Sorts the given list in place from earliest to latest and returns that same list. Orders
     * with an order_type use delivery_date up to its "T" plus delivery_time; others use the
     * created timestamp.
     */
    private ArrayList<RestaurantOrder> sortOrdersByNew(ArrayList<RestaurantOrder> data) {
        Collections.sort(data, (o1, o2) -> {
            Date date1, date2;
            if (!Validators.isNullOrEmpty(o1.order_type)) {
                date1 = CommonFunctions.convertStringDateToDate(o1.delivery_date.split("T")[0] + " " + o1.delivery_time, "dd-MM-yyyy hh:mm a");
            } else {
                // The colons are removed so that a time like "10:15:30+01:00" becomes
                // "101530+0100", which fits the hhmmssZ pattern, including the zone offset.
                date1 = CommonFunctions.convertStringDateToDate(CommonFunctions.formatUnknownDateTime(o1.created.replace(":", ""), "yyyy-MM-dd'T'hhmmssZ", "dd-MM-yyyy hh:mm a"), "dd-MM-yyyy hh:mm a");
            }
            if (!Validators.isNullOrEmpty(o2.order_type)) {
                date2 = CommonFunctions.convertStringDateToDate(o2.delivery_date.split("T")[0] + " " + o2.delivery_time, "dd-MM-yyyy hh:mm a");
            } else {
                date2 = CommonFunctions.convertStringDateToDate(CommonFunctions.formatUnknownDateTime(o2.created.replace(":", ""), "yyyy-MM-dd'T'hhmmssZ", "dd-MM-yyyy hh:mm a"), "dd-MM-yyyy hh:mm a");
            }
            return date1.compareTo(date2);
        });
        return data;
    }

    @Override
    public void onStop() {
        // Closes any open progress dialog when the fragment stops, so that none is left showing
        // while the fragment is off screen.
        if (getActivity() != null && progressDialog != null) {
            progressDialog.dismiss();
        }
        super.onStop();
    }
}
