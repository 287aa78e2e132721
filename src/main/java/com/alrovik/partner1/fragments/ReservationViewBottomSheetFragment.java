/*
 * Shows one reservation's details in a bottom sheet, lets the user accept or reject it through a
 * DialogDismissListener, and prints it on whichever printer the saved preference names.
 * getInstance serialises the Reservation to JSON under "reservation", and manageIntents parses it
 * back from intentExtrasData by the same key. initViews creates the Sunmi and Bluetooth printer
 * helpers. onViewCreated then creates the CS20 helper when the CS30 printer is chosen, fills the
 * views with updateViews and attaches the handlers. The accept and reject buttons only report a
 * fixed word and close the sheet, leaving the action to the listener.
 */
package com.alrovik.partner1.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.alrovik.partner1.R;
import com.alrovik.partner1.base.BaseBottomSheet;
import com.alrovik.partner1.common.CommonFunctions;
import com.alrovik.partner1.common.Validators;
import com.alrovik.partner1.common.bluetoothprinter.BluetoothPrinter;
import com.alrovik.partner1.common.printer.CS20PrintHelper;
import com.alrovik.partner1.common.printer.SunmiPrinter;
import com.alrovik.partner1.databinding.FragmentReservationviewBottomsheetBinding;
import com.alrovik.partner1.interfaces.DialogDismissListener;
import com.alrovik.partner1.models.Reservation;
import com.alrovik.partner1.utils.Constants;
import com.alrovik.partner1.utils.ToastUtils;

import java.util.Calendar;
import java.util.Locale;

public class ReservationViewBottomSheetFragment extends BaseBottomSheet {

    private FragmentReservationviewBottomsheetBinding fragmentReservationviewBottomsheetBinding;
    private Reservation reservation;
    /**
     * Holds the time the fragment was created until onViewCreated moves it back one day.
     */
    Calendar todayCalendar = Calendar.getInstance();
    private SunmiPrinter sunmiPrinter;
    private BluetoothPrinter bluetoothPrinter;
    private CS20PrintHelper cs20PrintHelper;
    private DialogDismissListener dialogDismissListener;

    public ReservationViewBottomSheetFragment() {

    }

    /**
     * The Reservation travels as JSON text in the arguments, so it must be Gson-serialisable. The
     * object parsed back in manageIntents is a new instance, not the caller's.
     */
    public static ReservationViewBottomSheetFragment getInstance(Reservation reservation) {
        ReservationViewBottomSheetFragment viewBottomSheetFragment = new ReservationViewBottomSheetFragment();
        Bundle bundle = new Bundle();
        Gson gson = new Gson();
        bundle.putString("reservation", gson.toJson(reservation));
        viewBottomSheetFragment.setArguments(bundle);
        return viewBottomSheetFragment;
    }

    public void setDialogDismissListener(DialogDismissListener dismissListener) {
        this.dialogDismissListener = dismissListener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        fragmentReservationviewBottomsheetBinding = FragmentReservationviewBottomsheetBinding.inflate(inflater, container, false);
        return fragmentReservationviewBottomsheetBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        try {
            // Created only for the CS30 preference, so the CS30 print branch below has a helper
            // only if that preference was already set when the view was created.
            if (myApp.getMyPreferences().getDefaultPrinter().equalsIgnoreCase(getString(R.string.ubsidi_cs30))) {
                cs20PrintHelper = new CS20PrintHelper();
            }
            todayCalendar.add(Calendar.DATE, -1);
            updateViews();
            setListners();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return;
    }

    private void setListners() {

        // Runs the base sheet's own listener setup before these handlers are attached.
        super.setListeners();
        try {
            fragmentReservationviewBottomsheetBinding.btnAccept.setOnClickListener(v -> {
                if (dialogDismissListener != null) {
                    // Reports the literal "accept" (and "reject" below) and closes the sheet
                    // whether or not a listener is set.
                    dialogDismissListener.onDialogDismiss("accept");
                }
                dismiss();
            });

            fragmentReservationviewBottomsheetBinding.btnReject.setOnClickListener(v -> {
                if (dialogDismissListener != null) {
                    dialogDismissListener.onDialogDismiss("reject");
                }
                dismiss();
            });

            // The print icon starts hidden, so the click handler below runs only if the icon is
            // made visible.
            fragmentReservationviewBottomsheetBinding.ivPrint.setVisibility(View.GONE);
            fragmentReservationviewBottomsheetBinding.ivPrint.setOnClickListener(v -> {
                // Picks the printer by preference name, checked in this order: "mobile" prints
                // nothing, names containing "imin" use the iMin utilities, the CS30 name uses
                // cs20PrintHelper, names containing "ip printer" print nothing, KP80 names use the
                // Bluetooth printer, and any other name falls through to the Sunmi printer.
                if (!myApp.getMyPreferences().getDefaultPrinter().equalsIgnoreCase("mobile")) {
                    if (myApp.getMyPreferences().getDefaultPrinter().toLowerCase().contains("imin")) {
                        myApp.iMinPrinterUtils.printReservation(reservation, myApp.restaurantLogo);
                    } else if (myApp.getMyPreferences().getDefaultPrinter().equalsIgnoreCase(getString(R.string.ubsidi_cs30))) {
                        cs20PrintHelper.printReservation(reservation, myApp.restaurantLogo);
                    } else if (!myApp.getMyPreferences().getDefaultPrinter().toLowerCase(Locale.ROOT).contains("ip printer")) {
                        // Matches either KP80 spelling from Constants after lowercasing.
                        if (myApp.getMyPreferences().getDefaultPrinter().toLowerCase().contains(Constants.KP_80) || myApp.getMyPreferences().getDefaultPrinter().toLowerCase().contains(Constants.KP80)) {
                            try {
                                if (bluetoothPrinter != null) {
                                    // Prints only when a device is connected, after a
                                    // functionThatDelay(200) pause. With no device a toast tells
                                    // the user, and a null bluetoothPrinter does nothing.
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
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void manageIntents() {
        super.manageIntents();
        try {
            if (intentExtrasData.containsKey("reservation")) {
                // String.valueOf turns whatever is stored under the key into text before parsing.
                // Malformed JSON is caught and leaves reservation null, so updateViews fills
                // nothing.
                reservation = new Gson().fromJson(String.valueOf(intentExtrasData.get("reservation")), Reservation.class);
            }
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initViews(View view) {
        super.initViews(view);
        try {
            sunmiPrinter = new SunmiPrinter(getActivity());
            bluetoothPrinter = new BluetoothPrinter(getActivity());
            // Passes the close icon to the base sheet through its ivClose field.
            ivClose = fragmentReservationviewBottomsheetBinding.ivClose;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void updateViews() {
        try {
            if (reservation != null) {
                StringBuilder reservedPersonDetails = new StringBuilder();
                reservedPersonDetails.append("Name: ").append(reservation.customer_name).append("\n");
                reservedPersonDetails.append("Contact number: ").append(reservation.booking_phone).append("\n");
                // booking_date is expected as yyyy-MM-dd and is shown as day, short month name and
                // year, and booking_time is appended unchanged.
                reservedPersonDetails.append("Reservation on: ").append(CommonFunctions.formatUnknownDateTime(reservation.booking_date, "yyyy-MM-dd", "dd MMM yyyy")).append(" at ").append(reservation.booking_time);

                fragmentReservationviewBottomsheetBinding.tvPersonalDetails.setText(reservedPersonDetails);

                fragmentReservationviewBottomsheetBinding.tvBookingNumber.setText(reservation.booking_id);
                fragmentReservationviewBottomsheetBinding.tvInstructions.setText(reservation.booking_instruction);
                // guest_count is appended as it is, so 4 becomes "4 guests".
                fragmentReservationviewBottomsheetBinding.tvNoOfGuests.setText(reservation.guest_count + " guests");

                // The instructions title and card are shown only when there is instruction text.
                if (!Validators.isNullOrEmpty(reservation.booking_instruction)) {
                    fragmentReservationviewBottomsheetBinding.tvInstructionsTitle.setVisibility(View.VISIBLE);
                    fragmentReservationviewBottomsheetBinding.cvInstruction.setVisibility(View.VISIBLE);
                } else {
                    fragmentReservationviewBottomsheetBinding.tvInstructionsTitle.setVisibility(View.GONE);
                    fragmentReservationviewBottomsheetBinding.cvInstruction.setVisibility(View.GONE);
                }

                // The cancel reason block is shown whenever a reason exists, whatever the status.
                if (!Validators.isNullOrEmpty(reservation.cancel_reason)) {
                    fragmentReservationviewBottomsheetBinding.tvCancelReasionTitle.setVisibility(View.VISIBLE);
                    fragmentReservationviewBottomsheetBinding.llCancelReason.setVisibility(View.VISIBLE);
                    fragmentReservationviewBottomsheetBinding.tvCancelReason.setText(reservation.cancel_reason);
                } else {
                    fragmentReservationviewBottomsheetBinding.tvCancelReasionTitle.setVisibility(View.GONE);
                    fragmentReservationviewBottomsheetBinding.llCancelReason.setVisibility(View.GONE);
                }

                // Maps the reservation status to a display state, ignoring case: pending gives
                // Accept, cancelled or cancel gives Cancelled, approved gives Completed, and
                // anything else stays View and leaves the buttons as laid out. A null status
                // throws here and is caught below, leaving the views filled above unchanged.
                String status = "View";
                if (reservation.status.equalsIgnoreCase("pending")) {
                    status = "Accept";
                } else if (reservation.status.equalsIgnoreCase("cancelled") || reservation.status.equalsIgnoreCase("cancel")) {
                    status = "Cancelled";
                } else if (reservation.status.equalsIgnoreCase("approved")) {
                    status = "Completed";
                }

                // Accept keeps both buttons and relabels reject as Cancel. Cancelled hides both
                // buttons and forces the cancel reason block visible, and Completed hides both
                // buttons. For example, status "Approved" becomes Completed, so neither button
                // appears.
                if (status.equalsIgnoreCase("accept")) {
                    fragmentReservationviewBottomsheetBinding.btnReject.setText("Cancel");
                } else if (status.equalsIgnoreCase("cancelled")) {
                    fragmentReservationviewBottomsheetBinding.btnAccept.setVisibility(View.GONE);
                    fragmentReservationviewBottomsheetBinding.btnReject.setVisibility(View.GONE);
                    fragmentReservationviewBottomsheetBinding.tvCancelReasionTitle.setVisibility(View.VISIBLE);
                    fragmentReservationviewBottomsheetBinding.llCancelReason.setVisibility(View.VISIBLE);
                    fragmentReservationviewBottomsheetBinding.tvCancelReason.setText(reservation.cancel_reason);
                } else if (status.equalsIgnoreCase("completed")) {
                    fragmentReservationviewBottomsheetBinding.btnAccept.setVisibility(View.GONE);
                    fragmentReservationviewBottomsheetBinding.btnReject.setVisibility(View.GONE);
                } else if (status.equalsIgnoreCase("cancel")) {
                    fragmentReservationviewBottomsheetBinding.btnReject.setText("Cancel");
                    fragmentReservationviewBottomsheetBinding.btnAccept.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the binding so the destroyed view is not kept in memory.
        fragmentReservationviewBottomsheetBinding = null;
    }

}
