/*
 * Shows a restaurant's reservation list from the bookings "/home" endpoint, grouped into pending,
 * in-progress and completed sections, and lets staff view, accept, reject or print a booking. Data
 * goes from fetchData to fetchOrders over the network, into reservationsOriginal, then through
 * sortReservations into reservationsList, which the adapter shares. Accept and reject open
 * dialogs, and those dialogs depend on selectedReservationId and cancelReason having been set
 * first. changeStatus then posts the new status, prints the returned reservation on the configured
 * printer, shows a snackbar and fetches the list again. A switch toggles whether bookings are
 * accepted, going through a password dialog and always resyncing from the logged-in restaurant's
 * booking_status.
 */
package com.alrovik.partner1.fragments;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.androidnetworking.interfaces.ParsedRequestListener;
import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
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
import com.alrovik.partner1.databinding.FragmentReservationsBinding;
import com.alrovik.partner1.interfaces.DialogDismissListener;
import com.alrovik.partner1.models.OrderStatusIndicatorHeader;
import com.alrovik.partner1.models.Reservation;
import com.alrovik.partner1.network.ApiEndPoints;
import com.alrovik.partner1.utils.Constants;
import com.alrovik.partner1.utils.LogUtils;
import com.alrovik.partner1.utils.ToastUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;

public class ReservationsFragment extends BaseFragment {

    private FragmentReservationsBinding fragmentReservationsBinding;
    private ReservationsAdapter reservationsAdapter;
    private Snackbar snackbar;
    /**
     * Created in onViewCreated only when the default printer equals the ubsidi_cs30 string
     * resource, otherwise null; it is used only in print branches that test that same condition.
     */
    private CS20PrintHelper cs20PrintHelper;
    private SunmiPrinter sunmiPrinter;
    private BluetoothPrinter bluetoothPrinter;
    /**
     * Created only when a printer IP is saved; the "ip printer" print branches check it for null
     * and show "Printer is not connected" instead of printing.
     */
    public ZoneRichPrinter zoneRichPrinter;
    /**
     * Set by every adapter callback before its dialog opens; changeStatus builds its request URL
     * from this value, so it must hold the intended booking before changeStatus runs.
     */
    int selectedReservationId;
    /**
     * Holds OrderStatusIndicatorHeader rows and Reservation rows side by side, and is the same
     * list instance given to the adapter, so it is cleared and refilled in place and never
     * replaced.
     */
    private ArrayList<Object> reservationsList = new ArrayList<>();
    /**
     * The raw bookings from the last successful fetch, in server order; sortReservations reads
     * only this list.
     */
    private ArrayList<Reservation> reservationsOriginal = new ArrayList<>();
    /**
     * A TypeToken is needed so Gson knows the list element type, which the generic list type loses
     * at runtime through erasure.
     */
    private Type reservationType = new TypeToken<List<Reservation>>() {
    }.getType();

    public static ReservationsFragment getInstance() {
        ReservationsFragment fragment = new ReservationsFragment();
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The binding is kept in a field so later callbacks can reach the views; onDestroyView
        // sets it to null, which is why the async callbacks check it first.
        fragmentReservationsBinding = FragmentReservationsBinding.inflate(inflater, container, false);
        return fragmentReservationsBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Any exception is printed and swallowed, so a failure in an earlier step skips the steps
        // after it, including fetchData.
        try {
            if (myApp.getMyPreferences().getDefaultPrinter().equalsIgnoreCase(getString(R.string.ubsidi_cs30))) {
                cs20PrintHelper = new CS20PrintHelper();
            }
            // Runs before setListeners attaches the switch listener, so setting the initial
            // checked state does not open the password dialog.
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

    @Override
    protected void initViews(View view) {
        super.initViews(view);
        try {
            // The Sunmi and Bluetooth printers are always constructed; Sunmi is the fallback for
            // any printer name that matches no other branch.
            sunmiPrinter = new SunmiPrinter(getActivity());
            if (!Validators.isNullOrEmpty(myApp.getMyPreferences().getPrinterIP())) {
                zoneRichPrinter = new ZoneRichPrinter(getActivity());
            }
            bluetoothPrinter = new BluetoothPrinter(getActivity());
            // The four callbacks handle, in order, opening the booking, accepting, rejecting and
            // printing; each one casts the clicked object to Reservation.
            reservationsAdapter = new ReservationsAdapter(reservationsList, (view1, position, object) -> {
                Reservation reservation = (Reservation) object;
                selectedReservationId = reservation.id;
                ReservationViewBottomSheetFragment dialog = ReservationViewBottomSheetFragment.getInstance(reservation);
                dialog.show(getChildFragmentManager(), "reservation_view");
                // The sheet's dismiss result goes to reservationViewDismissListener, which reopens
                // the accept or reject flow for the selectedReservationId set just above.
                dialog.setDialogDismissListener(reservationViewDismissListener);
            }, (view12, position, object) -> {
                Reservation reservation = (Reservation) object;
                selectedReservationId = reservation.id;
                openConfirmReservationDialog();
            }, (view13, position, object) -> {
                Reservation reservation = (Reservation) object;
                selectedReservationId = reservation.id;
                openRejectReservationDialog();
            }, (view14, position, object) -> {
                Reservation reservation = (Reservation) object;
                // A default printer named "mobile" means no printing. Otherwise the first matching
                // name wins: contains "imin", equals the cs30 resource, contains "ip printer",
                // contains KP_80 or KP80, or else Sunmi. For example "IP Printer 2" lowercases to
                // "ip printer 2" and goes to the ZoneRich printer. changeStatus repeats this
                // chain.
                if (!myApp.getMyPreferences().getDefaultPrinter().equalsIgnoreCase("mobile")) {
                    if (myApp.getMyPreferences().getDefaultPrinter().toLowerCase().contains("imin")) {
                        myApp.iMinPrinterUtils.printReservation(reservation, myApp.restaurantLogo);
                    } else if (myApp.getMyPreferences().getDefaultPrinter().equalsIgnoreCase(getString(R.string.ubsidi_cs30))) {
                        cs20PrintHelper.printReservation(reservation, myApp.restaurantLogo);
                    } else if (myApp.getMyPreferences().getDefaultPrinter().toLowerCase(Locale.ROOT).contains("ip printer")) {
                        if (zoneRichPrinter == null) {
                            myApp.showSnackBar(getActivity(), fragmentReservationsBinding.coordinatorLayout, "Printer is not connected");
                        } else {
                            // The printer is connected to the saved IP on every print, immediately
                            // before printing.
                            zoneRichPrinter.connectPrinter(myApp.getMyPreferences().getPrinterIP());
                            zoneRichPrinter.printReservation(reservation, myApp.restaurantLogo);
                        }
                    } else if (myApp.getMyPreferences().getDefaultPrinter().toLowerCase().contains(Constants.KP_80) || myApp.getMyPreferences().getDefaultPrinter().toLowerCase().contains(Constants.KP80)) {
                        try {
                            // Nothing happens if bluetoothPrinter is null; if it has no connected
                            // device, a toast is shown and nothing prints.
                            if (bluetoothPrinter != null) {
                                if (bluetoothPrinter.getConnectedPrinter() != null) {
                                    CommonFunctions.functionThatDelay(200);
                                    bluetoothPrinter.printReservation(reservation, myApp.restaurantLogo);
                                } else {
                                    ToastUtils.makeToast(getActivity(), "No bluetooth device found.");
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        sunmiPrinter.printReservation(getActivity(), reservation);
                    }
                }
            });
            fragmentReservationsBinding.rvReservations.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
            fragmentReservationsBinding.rvReservations.setNestedScrollingEnabled(false);
            RecyclerView.ItemDecoration decoration = new StickHeaderItemDecoration(reservationsAdapter);
            fragmentReservationsBinding.rvReservations.addItemDecoration(decoration);
            fragmentReservationsBinding.rvReservations.setAdapter(reservationsAdapter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The view sheet passes back a String; "accept" or "reject", in any case, opens the matching
     * dialog, and any other value does nothing.
     */
    DialogDismissListener reservationViewDismissListener = object -> {
        String action = (String) object;
        if (action.equalsIgnoreCase("accept")) {
            openConfirmReservationDialog();
        } else if (action.equalsIgnoreCase("reject")) {
            openRejectReservationDialog();
        }
    };

    private void openConfirmReservationDialog() {
        try {
            // Only a dismiss result of "confirm", in any case, sends "Approved"; any other result
            // leaves the booking unchanged.
            ConfirmationDialogFragment dailog = ConfirmationDialogFragment.getInstance("Accept Booking", "Do you want to confirm this booking?", false);
            dailog.show(getChildFragmentManager(), "reservation_accept");
            dailog.setDialogDismissListener(object -> {
                String text = (String) object;
                if (text.equalsIgnoreCase("confirm")) {
                    changeStatus("Approved");
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setListeners() {
        try {
            fragmentReservationsBinding.switchReservations.setOnCheckedChangeListener(checkedChangeListener);
            // Pull-to-refresh repeats the whole fetch; fetchOrders uses isRefreshing to decide
            // whether to show the separate loading view.
            fragmentReservationsBinding.swipeRefreshLayout.setOnRefreshListener(this::fetchData);
            fragmentReservationsBinding.tvViewAll.setOnClickListener(view -> {
                // Replaces the host container with the all-reservations screen and adds it to the
                // back stack, so back returns to this list.
                FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.nav_host_fragment, ReservationsAllFragment.getInstance(), "all_reservations");
                transaction.addToBackStack("let_go_back");
                transaction.commit();
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs on every toggle, after the switch has already moved, and asks for a password in a
     * dialog that cannot be cancelled, passing "Yes" or "No" for the requested state.
     */
    CompoundButton.OnCheckedChangeListener checkedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
            try {
                EnterPasswordDialogFragment dialog = EnterPasswordDialogFragment.getInstance("booking_status", b ? "Yes" : "No");
                dialog.show(getChildFragmentManager(), "enter_password");
                dialog.setCancelable(false);
                dialog.setDialogDismissListener(changeOrderAcceptingStatusDialogListener);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Whatever the dialog returns, the switch is reset to the stored booking_status, so it keeps
     * its new position only if that stored value now agrees. The listener is detached around
     * setChecked so this reset does not reopen the password dialog.
     */
    DialogDismissListener changeOrderAcceptingStatusDialogListener = object -> {
        fragmentReservationsBinding.switchReservations.setOnCheckedChangeListener(null);
        updateOrderTakingStatus();
        fragmentReservationsBinding.switchReservations.setOnCheckedChangeListener(checkedChangeListener);
    };

    /**
     * Written by the reject dialog, sent only with the "Cancel" status, and reset to empty after a
     * successful status change.
     */
    String cancelReason = "";

    private void openRejectReservationDialog() {
        try {
            // The reason choices go to the dialog as a single comma-separated string.
            RejectReasonDialogFragment dialog = RejectReasonDialogFragment.getInstance("Customer cancelled,Fully booked,Customer error,Other");
            dialog.show(getChildFragmentManager(), "reject_reservation");
            // Any dismissal of this dialog cancels the booking, using whatever object the dialog
            // returns as the reason.
            dialog.setDialogDismissListener(object -> {
                cancelReason = (String) object;
                changeStatus("Cancel");
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void updateOrderTakingStatus() {
        // The switch is checked exactly when booking_status equals "Yes", ignoring case.
        fragmentReservationsBinding.switchReservations.setChecked(myApp.getMyPreferences().getLoggedInRestaurant().booking_status.equalsIgnoreCase("Yes"));
    }

    private void fetchData() {
        // Starts a new thread on each call, so every view change inside fetchOrders is posted with
        // runOnUiThread.
        Thread thread = new Thread(this::fetchOrders);
        thread.start();
    }

    private void fetchOrders() {
        try {
            if (getActivity() != null) {
                getActivity().runOnUiThread(() -> {
                    if (fragmentReservationsBinding != null) {
                        // During a pull-to-refresh the swipe spinner already shows progress, so
                        // the full loading view stays hidden then.
                        if (fragmentReservationsBinding.swipeRefreshLayout.isRefreshing()) {
                            fragmentReservationsBinding.llLoading.setVisibility(View.GONE);
                        } else {
                            fragmentReservationsBinding.llLoading.setVisibility(View.VISIBLE);
                        }
                    }
                });
            }
            HashMap<String, Object> parmas = new HashMap<>();
            parmas.put("restaurant_id", myApp.getMyPreferences().getLoggedInRestaurant().id);

            // The tag lets onDestroyView cancel this request.
            AndroidNetworking.get(ApiEndPoints.bookings + "/home")
                    .setTag("fetchBookingApiCall")
                    .addQueryParameter(parmas)
                    .build()
                    .getAsJSONObject(new JSONObjectRequestListener() {
                        @Override
                        public void onResponse(JSONObject response) {
                            // Stops here if the view was destroyed while the request was in
                            // flight.
                            if (fragmentReservationsBinding == null) return;
                            if (getActivity() != null) {
                                getActivity().runOnUiThread(() -> {
                                    fragmentReservationsBinding.llLoading.setVisibility(View.GONE);
                                    fragmentReservationsBinding.swipeRefreshLayout.setRefreshing(false);
                                });
                            }
                            // Both lists are cleared before parsing, so if parsing fails the list
                            // ends up empty instead of showing stale data.
                            reservationsOriginal.clear();
                            reservationsList.clear();

                            try {
                                // Only the "pending_bookings" array is read. If it is missing or
                                // malformed, an exception is thrown, and the catch block shows an
                                // empty list with the no-record view.
                                reservationsOriginal.addAll(new Gson().fromJson(response.getJSONArray("pending_bookings").toString(), reservationType));
                                sortReservations();
                                fragmentReservationsBinding.llNoDataBooking.llNoRecord.setVisibility(View.GONE);
                                if (reservationsOriginal.size() == 0) {
                                    reservationsAdapter.notifyDataSetChanged();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                reservationsAdapter.notifyDataSetChanged();
                                fragmentReservationsBinding.llNoDataBooking.llNoRecord.setVisibility(View.VISIBLE);
                            }
                        }

                        @Override
                        public void onError(ANError anError) {
                            // On failure the loading and refresh indicators are cleared and the
                            // no-record view is shown; the no-internet handler runs only when
                            // connectivity is really missing.
                            if (getActivity() != null) {
                                getActivity().runOnUiThread(() -> {
                                    if (fragmentReservationsBinding == null) return;
                                    fragmentReservationsBinding.llLoading.setVisibility(View.GONE);
                                    fragmentReservationsBinding.llNoDataBooking.llNoRecord.setVisibility(View.VISIBLE);
                                    fragmentReservationsBinding.swipeRefreshLayout.setRefreshing(false);
                                });
                            }
                            LogUtils.e("FETCH RESERVATIONS ERROR");
                            anError.printStackTrace();
                            if (!CommonFunctions.isConnected(getActivity())) {
                                myApp.noInternet(getActivity());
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
        snackbar = null;
        // Cancels both tagged requests so their callbacks stop once the view is gone; the
        // callbacks also check for a null binding.
        AndroidNetworking.cancel("fetchBookingApiCall");
        AndroidNetworking.cancel("changeBookingStatusApiCallReservations");
        reservationsAdapter = null;
        // The adapter is detached from the RecyclerView before the binding is released.
        fragmentReservationsBinding.rvReservations.setAdapter(null);
        fragmentReservationsBinding = null;
    }

    /**
     * Sorts bookings into three sections. Pending bookings are tested first and always count as
     * new, whatever their date. Approved bookings dated after a cutoff of exactly one day before
     * now count as in progress. Cancelled bookings, and any booking dated before the cutoff, count
     * as completed. A booking that fits none of these is left out of the list.
     */
    private void sortReservations() {
        try {
            ArrayList<Reservation> reservationsPending = new ArrayList<>();
            ArrayList<Reservation> reservationsInProgress = new ArrayList<>();
            ArrayList<Reservation> reservationCompleted = new ArrayList<>();
            Calendar calendar = Calendar.getInstance();
            // Example: at 10:00 on the 15th the cutoff is 10:00 on the 14th. An approved booking
            // whose date parses to midnight on the 15th is after the cutoff and shows as in
            // progress; one parsing to midnight on the 14th is before it and shows as completed.
            calendar.add(Calendar.DATE, -1);
            for (Reservation reservation : reservationsOriginal) {
                //Get pending reservations
                if (reservation.status.equalsIgnoreCase("pending")) {
                    reservationsPending.add(reservation);
                }
                //get approved reservations on this date or in future
                else if (CommonFunctions.convertStringDateToDate(reservation.booking_date, "yyyy-MM-dd").after(calendar.getTime()) && reservation.status.equalsIgnoreCase("approved")) {
                    reservationsInProgress.add(reservation);
                }
                //get cancelled reservations or those with an old date
                else if (reservation.status.equalsIgnoreCase("cancel") || CommonFunctions.convertStringDateToDate(reservation.booking_date, "yyyy-MM-dd").before(calendar.getTime())) {
                    reservationCompleted.add(reservation);
                }
            }
            // Each non-empty section gets a header carrying its count, for example two pending
            // bookings produce "New booking (2)" followed by those two; empty sections get no
            // header.
            reservationsList.clear();
            if (reservationsPending.size() > 0) {
                reservationsList.add(new OrderStatusIndicatorHeader("New booking (" + reservationsPending.size() + ")"));
                reservationsList.addAll(reservationsPending);
            }

            if (reservationsInProgress.size() > 0) {
                reservationsList.add(new OrderStatusIndicatorHeader("Booking in progress (" + reservationsInProgress.size() + ")"));
                reservationsList.addAll(reservationsInProgress);
            }
            if (reservationCompleted.size() > 0) {
                reservationsList.add(new OrderStatusIndicatorHeader("Completed bookings (" + reservationCompleted.size() + ")"));
                reservationsList.addAll(reservationCompleted);
            }
            reservationsAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The status is "Approved" or "Cancel"; every parameter is sent as a query parameter on the
     * POST, and the URL takes the booking id from selectedReservationId.
     */
    private void changeStatus(String status) {
        try {
            if (getActivity() != null) {
                getActivity().runOnUiThread(() -> {
                    // The progress dialog is dismissed in both callbacks and again in onStop.
                    progressDialog.show();
                });
            }
            HashMap<String, Object> params = new HashMap<>();
            params.put("restaurant_id", myApp.getMyPreferences().getLoggedInRestaurant().id);
            if (status.equalsIgnoreCase("Cancel")) {
                params.put("cancel_reason", cancelReason);
            }
            params.put("status", status);
            AndroidNetworking.post(ApiEndPoints.bookings + "/" + selectedReservationId + "/change-status")
                    .setTag("changeBookingStatusApiCallReservations")
                    .addQueryParameter(params)
                    .build()
                    .getAsObject(Reservation.class, new ParsedRequestListener<Reservation>() {
                        @Override
                        public void onResponse(Reservation response) {
                            try {
                                // If the view is already gone, nothing below runs, including the
                                // progress dismissal and the refetch.
                                if (fragmentReservationsBinding == null) return;
                                if (getActivity() != null) {
                                    getActivity().runOnUiThread(() -> {
                                        progressDialog.dismiss();
                                    });
                                }
                                cancelReason = "";
                                // Prints the updated reservation returned by the server, using the
                                // same printer chain as the adapter's print action, so each
                                // accepted or cancelled booking prints without a separate tap.
                                if (!myApp.getMyPreferences().getDefaultPrinter().equalsIgnoreCase("mobile")) {
                                    if (myApp.getMyPreferences().getDefaultPrinter().toLowerCase().contains("imin")) {
                                        myApp.iMinPrinterUtils.printReservation(response, myApp.restaurantLogo);
                                    } else if (myApp.getMyPreferences().getDefaultPrinter().equalsIgnoreCase(getString(R.string.ubsidi_cs30))) {
                                        cs20PrintHelper.printReservation(response, myApp.restaurantLogo);
                                    } else if (myApp.getMyPreferences().getDefaultPrinter().toLowerCase(Locale.ROOT).contains("ip printer")) {
                                        if (zoneRichPrinter == null) {
                                            myApp.showSnackBar(getActivity(), fragmentReservationsBinding.coordinatorLayout, "Printer is not connected");
                                        } else {
                                            zoneRichPrinter.connectPrinter(myApp.getMyPreferences().getPrinterIP());
                                            zoneRichPrinter.printReservation(response, myApp.restaurantLogo);
                                        }
                                    } else if (myApp.getMyPreferences().getDefaultPrinter().toLowerCase().contains(Constants.KP_80) || myApp.getMyPreferences().getDefaultPrinter().toLowerCase().contains(Constants.KP80)) {
                                        try {
                                            if (bluetoothPrinter != null) {
                                                if (bluetoothPrinter.getConnectedPrinter() != null) {
                                                    CommonFunctions.functionThatDelay(200);
                                                    bluetoothPrinter.printReservation(response, myApp.restaurantLogo);
                                                } else {
                                                    ToastUtils.makeToast(getActivity(), "No bluetooth device found.");
                                                }
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    } else {
                                        sunmiPrinter.printReservation(getActivity(), response);
                                    }
                                }
                                showSnackBar(status, response);

                                // Fetches the list again so the changed booking moves into its new
                                // section.
                                fetchData();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(ANError anError) {
                            anError.printStackTrace();
                            if (getActivity() != null) {
                                getActivity().runOnUiThread(() -> {
                                    progressDialog.dismiss();
                                });
                            }
                            if (!CommonFunctions.isConnected(getActivity())) {
                                myApp.noInternet(getActivity());
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The snackbar is orange for "cancel" and green for anything else. Its "view" action opens the
     * returned reservation, and closing that sheet refreshes the list. Only
     * Resources.NotFoundException is caught here.
     */
    private void showSnackBar(String action, Reservation reservation) {
        try {
            snackbar = Snackbar.make(fragmentReservationsBinding.coordinatorLayout, "Reservation status has been changed", BaseTransientBottomBar.LENGTH_LONG).setActionTextColor(getResources().getColor(R.color.white)).setAction("view", view -> {
                ReservationViewBottomSheetFragment dialog = ReservationViewBottomSheetFragment.getInstance(reservation);
                dialog.show(getChildFragmentManager(), "reservation_view");
                dialog.setDialogDismissListener(o -> {
                    fetchData();
                });
            });

            if (action.equalsIgnoreCase("cancel")) {
                snackbar.setBackgroundTint(ContextCompat.getColor(getActivity(), R.color.orders_card_bg_orange));
            } else {
                snackbar.setBackgroundTint(ContextCompat.getColor(getActivity(), R.color.orders_card_bg_green));
            }
            snackbar.show();
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onStop() {
        // Dismisses any open progress dialog when the fragment stops, before calling super.onStop.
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
