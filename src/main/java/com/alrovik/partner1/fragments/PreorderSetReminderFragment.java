/*
 * Lets the user pick how many hours before a preorder's delivery a reminder should fall. The order
 * arrives as JSON in the arguments and is decoded in manageIntents. Once the view exists,
 * setCalendars turns the order's delivery date and time strings into deliveryDate and two
 * calendars. The fixed radio buttons write one to five into hour. The custom option opens a
 * dialog, and a positive entry is stored in customHour and shown on an extra radio button. Confirm
 * moves reminderCalendar back by hour from the delivery hour, logs the three times, shows a toast
 * and closes.
 */
package com.alrovik.partner1.fragments;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatEditText;

import com.google.android.material.button.MaterialButton;
import com.google.gson.Gson;
import com.alrovik.partner1.MyApp;
import com.alrovik.partner1.R;
import com.alrovik.partner1.base.BaseBottomSheet;
import com.alrovik.partner1.common.CommonFunctions;
import com.alrovik.partner1.databinding.FragmentPreorderSetreminderBinding;
import com.alrovik.partner1.models.OrderDetail;
import com.alrovik.partner1.utils.LogUtils;
import com.alrovik.partner1.utils.ToastUtils;

import java.util.Calendar;
import java.util.Date;
import java.util.Objects;

public class PreorderSetReminderFragment extends BaseBottomSheet {

    /**
     * Valid only between onCreateView and onDestroyView; it is set to null in onDestroyView.
     */
    private FragmentPreorderSetreminderBinding fragmentPreorderSetreminderBinding;
    /**
     * Decoded from the "order" argument and stays null if no arguments were set; setCalendars then
     * fails inside its try and deliveryDate stays null.
     */
    private OrderDetail orderDetail;

    /**
     * Hours before delivery chosen by the user; 0 means nothing is selected, and Confirm then
     * shows "Please select reminder".
     */
    private int hour = 0;

    /**
     * Stays null if the delivery strings could not be parsed, and Confirm checks for this before
     * using the calendars.
     */
    private Date deliveryDate;

    /**
     * Captured when the fragment is constructed and used only for the "Current Date" log line on
     * Confirm.
     */
    private final Calendar todayCalendar = Calendar.getInstance();
    private final Calendar reminderCalendar = Calendar.getInstance();
    private final Calendar deliveryCalendar = Calendar.getInstance();

    /**
     * Last positive value entered in the custom dialog, 0 until one is entered. It prefills the
     * dialog and decides whether rbCustomHour is rechecked when the dialog is cancelled.
     */
    private int customHour = 0;


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        fragmentPreorderSetreminderBinding = FragmentPreorderSetreminderBinding.inflate(inflater, container, false);
        return fragmentPreorderSetreminderBinding.getRoot();
    }

    /**
     * The order is serialized with Gson so it fits in the arguments Bundle; manageIntents reads it
     * back under the same "order" key.
     */
    public static PreorderSetReminderFragment getInstance(OrderDetail orderDetail) {
        PreorderSetReminderFragment preorderMenuListFragment = new PreorderSetReminderFragment();
        Bundle bundle = new Bundle();
        bundle.putString("order", new Gson().toJson(orderDetail));
        preorderMenuListFragment.setArguments(bundle);
        return preorderMenuListFragment;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Needs orderDetail to be set already; a null order or an unparseable date is caught
        // inside setCalendars.
        setCalendars();
    }

    @Override
    protected void manageIntents() {
        super.manageIntents();
        if (getArguments() != null) {
            orderDetail = new Gson().fromJson(getArguments().getString("order"), OrderDetail.class);
        }
    }

    @Override
    protected void initViews(View view) {
        super.initViews(view);
        try {
            // ivClose is inherited from BaseBottomSheet rather than declared here, and is pointed
            // at this layout's close icon.
            ivClose = fragmentPreorderSetreminderBinding.ivClose;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void setListeners() {
        super.setListeners();
        try {
            // Each fixed option writes its count straight into hour. rbCustom never stays checked:
            // showEditHours unchecks it and opens the input dialog. rbCustomHour appears after a
            // valid entry and reuses customHour.
            fragmentPreorderSetreminderBinding.rgTime.setOnCheckedChangeListener((group, checkedId) -> {
                if (checkedId == R.id.rbOneHour) {
                    hour = 1;
                } else if (checkedId == R.id.rbTwoHour) {
                    hour = 2;
                } else if (checkedId == R.id.rbThreeHour) {
                    hour = 3;
                } else if (checkedId == R.id.rbFourHour) {
                    hour = 4;
                } else if (checkedId == R.id.rbFiveHour) {
                    hour = 5;
                } else if (checkedId == R.id.rbCustom) {
                    showEditHours();
                } else if (checkedId == R.id.rbCustomHour) {
                    hour = customHour;
                }
            });
            fragmentPreorderSetreminderBinding.btnCancel.setOnClickListener(v -> dismiss());
            fragmentPreorderSetreminderBinding.btnConfirm.setOnClickListener(v -> {
                // Three outcomes. A choice with no parsed delivery time gives an error toast, a
                // choice with a time computes the reminder, and an hour of 0 asks the user to
                // select one.
                if (hour > 0 && deliveryDate == null) {
                    ToastUtils.makeToast(getActivity(), "Delivery time unavailable");
                } else if (hour > 0) {
                    // The hour is reset to the delivery hour before subtracting; for example, a
                    // 14:00 delivery with hour 3 gives 11:00. Calendar.add rolls back into the
                    // previous day, so 01:00 minus 2 gives 23:00 the day before.
                    reminderCalendar.set(Calendar.HOUR_OF_DAY, deliveryCalendar.get(Calendar.HOUR_OF_DAY));
                    reminderCalendar.add(Calendar.HOUR_OF_DAY, -hour);

                    LogUtils.e("Order Date: ", CommonFunctions.formatMiliToDesireFormat(deliveryDate.getTime(), "dd-MM-yyyy hh:mm a"));
                    LogUtils.e("Reminder Date: ", CommonFunctions.formatMiliToDesireFormat(reminderCalendar.getTimeInMillis(), "dd-MM-yyyy hh:mm a"));
                    LogUtils.e("Current Date: ", CommonFunctions.formatMiliToDesireFormat(todayCalendar.getTimeInMillis(), "dd-MM-yyyy hh:mm a"));

                    ToastUtils.makeToast(getActivity(), "Reminder set for order");
                    dismiss();
                } else
                    ToastUtils.makeToast(getActivity(), "Please select reminder");
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setCalendars() {
        try {
            // Converts delivery_date from MyApp.DEL_TIMEFORMAT to dd-MM-yyyy and appends the
            // converted delivery_time, building one string for the "dd-MM-yyyy hh:mm a" parse
            // below.
            final String deliveryDateTime = CommonFunctions.formatUnknownDateTime(
                    orderDetail.delivery_date,
                    MyApp.DEL_TIMEFORMAT,
                    "dd-MM-yyyy"
            ) + " " + CommonFunctions.convertTimeFormat(orderDetail.delivery_time);

            deliveryDate = CommonFunctions.convertStringDateToDate(
                    deliveryDateTime,
                    "dd-MM-yyyy hh:mm a"
            );

            // Both calendars start at the delivery moment, and Confirm later moves only
            // reminderCalendar. If parsing throws, neither calendar is touched.
            deliveryCalendar.setTime(deliveryDate);
            reminderCalendar.setTime(deliveryDate);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showEditHours() {
        try {
            // Unchecking rbCustom at once means a later tap on it fires the listener again and
            // reopens this dialog.
            fragmentPreorderSetreminderBinding.rbCustom.setChecked(false);
            final AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
            // A transparent window background lets the inflated layout's own shape show instead of
            // the default dialog frame.
            Objects.requireNonNull(alertDialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            @SuppressLint("InflateParams") View dialogView = inflater.inflate(R.layout.dialog_set_custom_time, null);
            final MaterialButton btnConfirm = dialogView.findViewById(R.id.btnConfirm);
            final MaterialButton btnCancel = dialogView.findViewById(R.id.btnCancel);
            final AppCompatEditText etHours = dialogView.findViewById(R.id.etHours);
            // Prefills the previous custom value with the cursor placed at its end.
            if (customHour > 0) {
                etHours.setText(String.valueOf(customHour));
                etHours.setSelection(etHours.getText().toString().length());
            }

            btnConfirm.setOnClickListener(view -> {
                // parseHours returns 0 for non-numbers, so "abc", "0" or "-2" give the toast,
                // while "6" sets both hour and customHour to 6.
                if (!etHours.getText().toString().isEmpty() && parseHours(etHours.getText().toString()) > 0) {
                    hour = customHour = parseHours(etHours.getText().toString());
                    fragmentPreorderSetreminderBinding.rbCustomHour.setText(customHour + " hours before delivery");
                    // Checking rbCustomHour fires the group listener, which assigns hour =
                    // customHour again, matching the assignment above.
                    fragmentPreorderSetreminderBinding.rbCustomHour.setChecked(true);
                    fragmentPreorderSetreminderBinding.rbCustomHour.setVisibility(View.VISIBLE);

                    alertDialog.dismiss();
                } else {
                    ToastUtils.makeToast(getActivity(), "Please enter valid hour");
                }
            });
            btnCancel.setOnClickListener(view -> {
                // Rbcustom was unchecked when the dialog opened, so cancelling rechecks whichever
                // radio matches the current hour. With no prior choice and customHour 0, nothing
                // ends up checked.
                if (hour == 1)
                    fragmentPreorderSetreminderBinding.rbOneHour.setChecked(true);
                else if (hour == 2)
                    fragmentPreorderSetreminderBinding.rbTwoHour.setChecked(true);
                else if (hour == 3)
                    fragmentPreorderSetreminderBinding.rbThreeHour.setChecked(true);
                else if (hour == 4)
                    fragmentPreorderSetreminderBinding.rbFourHour.setChecked(true);
                else if (hour == 5)
                    fragmentPreorderSetreminderBinding.rbFiveHour.setChecked(true);
                else
                    fragmentPreorderSetreminderBinding.rbCustomHour.setChecked(customHour > 0);
                alertDialog.dismiss();
            });
            alertDialog.setView(dialogView);
            // Back or an outside touch cannot close the dialog; only its two buttons do, and both
            // set the radio state before dismissing.
            alertDialog.setCancelable(false);
            alertDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns 0 for text that is not an int, including numbers outside int range, and callers
     * treat 0 as invalid.
     */
    private int parseHours(String text) {
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The binding is dropped so the destroyed view hierarchy is no longer referenced; any
        // listener touching it after this point would fail.
        fragmentPreorderSetreminderBinding = null;
    }
}
