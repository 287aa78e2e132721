/*
 * Dialog that lets the user pick a start and an end time of day and returns both as strings
 * through a FilterDialogDismissListener. Initial strings come from the arguments; when a start is
 * given, both are parsed with "hh:mm a" and loaded into two Calendars. Those Calendars seed the
 * TimePickerDialogs and take each picked hour and minute, and after every pick the string is
 * re-formatted. Confirm succeeds only when both strings are set and the start is not after the
 * end. Otherwise a toast is shown and the dialog stays open.
 */
package com.alrovik.partner1.fragments;

import android.app.TimePickerDialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.alrovik.partner1.R;
import com.alrovik.partner1.common.CommonFunctions;
import com.alrovik.partner1.common.Validators;
import com.alrovik.partner1.databinding.DialogDatePickerBinding;
import com.alrovik.partner1.interfaces.FilterDialogDismissListener;
import com.alrovik.partner1.utils.ToastUtils;

import java.util.Calendar;
import java.util.Date;

public class TimeRangePickerFragment extends DialogFragment {

    private String title;

    private DialogDatePickerBinding datePickerBinding;

    private FilterDialogDismissListener dialogDismissListener;

    public int getTheme() {
        // Applies the app's MyDialog style to this dialog.
        return R.style.MyDialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The dialog's window exists by onStart, so the size is set here: full width, with the
        // height wrapping its content.
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * from and to are parsed with the pattern "hh:mm a" in onViewCreated. Either may be null or
     * empty, in which case the pickers start at the current time.
     */
    public static TimeRangePickerFragment getInstance(String title, String from, String to) {
        TimeRangePickerFragment dateRangePickerFragment = new TimeRangePickerFragment();

        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("from", from);
        bundle.putString("to", to);

        dateRangePickerFragment.setArguments(bundle);

        return dateRangePickerFragment;
    }

    public void setDialogDismissListener(FilterDialogDismissListener dialogDismissListener) {
        this.dialogDismissListener = dialogDismissListener;
    }

    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        datePickerBinding = DialogDatePickerBinding.inflate(inflater, container, false);

        return datePickerBinding.getRoot();
    }

    String fromDateString;
    String toDateString;

    Date fromDate;
    Date toDate;

    Calendar fromCalendar;
    Calendar toCalendar;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        title = getArguments().getString("title");
        fromDateString = getArguments().getString("from");
        toDateString = getArguments().getString("to");

        // Both Dates and Calendars default to now, and they keep that value unless a start string
        // is supplied.
        fromDate = new Date();
        toDate = new Date();
        fromCalendar = Calendar.getInstance();
        toCalendar = Calendar.getInstance();

        // Both strings are parsed only when the start string is non-empty.
        if (!Validators.isNullOrEmpty(fromDateString)) {
            fromDate = CommonFunctions.convertStringDateToDate(fromDateString, "hh:mm a");
            toDate = CommonFunctions.convertStringDateToDate(toDateString, "hh:mm a");
        }

        fromCalendar.setTime(fromDate);
        toCalendar.setTime(toDate);
        initViews();
        setListeners();
    }

    private void initViews() {
        datePickerBinding.tvTitle.setText(title);
        datePickerBinding.tvFromDate.setGravity(Gravity.CENTER);
        datePickerBinding.tvToDate.setGravity(Gravity.CENTER);

        datePickerBinding.tvFromDate.setText(fromDateString);
        datePickerBinding.tvToDate.setText(toDateString);
    }

    private void setListeners() {
        datePickerBinding.llFromDate.setOnClickListener(view -> {
            // With is24HourView set to false, the picker runs in 12-hour mode. It opens at the
            // Calendar's current HOUR_OF_DAY (0-23) and minute.
            TimePickerDialog datePickerDialog = new TimePickerDialog(getActivity(), fromListener, fromCalendar.get(Calendar.HOUR_OF_DAY), fromCalendar.get(Calendar.MINUTE), false);

            datePickerDialog.show();
            // Cancelling the picker leaves the Calendar and the string unchanged.
            datePickerDialog.setOnCancelListener(dialogInterface -> {

            });
        });

        datePickerBinding.llToDate.setOnClickListener(view -> {
            TimePickerDialog datePickerDialog = new TimePickerDialog(getActivity(), toListener, toCalendar.get(Calendar.HOUR_OF_DAY), toCalendar.get(Calendar.MINUTE), false);

            datePickerDialog.show();
            datePickerDialog.setOnCancelListener(dialogInterface -> {

            });
        });

        datePickerBinding.btnConfirm.setOnClickListener(view -> {
            // The check is on the strings, not the Calendars. If nothing was passed in and nothing
            // picked, the Calendars hold the current time but the strings are empty, so confirm is
            // refused until both times are chosen.
            if (Validators.isNullOrEmpty(fromDateString) || Validators.isNullOrEmpty(toDateString)) {
                ToastUtils.makeToast(getActivity(), "Please select date range");
            } else if (fromCalendar.getTime().getTime() > toCalendar.getTime().getTime()) {
                ToastUtils.makeToast(getActivity(), "Invalid time range selected");
            } else {
                // The listener is optional, and the dialog closes after a valid confirm either
                // way.
                if (dialogDismissListener != null) {
                    dialogDismissListener.onDialogDismiss(fromDateString, toDateString);
                }

                dismiss();
            }
        });

        datePickerBinding.btnCancel.setOnClickListener(view -> {
            dismiss();
        });
    }

    TimePickerDialog.OnTimeSetListener fromListener = new TimePickerDialog.OnTimeSetListener() {
        @Override
        public void onTimeSet(TimePicker timePicker, int hour, int minutes) {
            // TimePicker reports the hour as 0-23, which fits HOUR_OF_DAY. For example, (14, 5) is
            // displayed as "02:05 PM".
            fromCalendar.set(Calendar.HOUR_OF_DAY, hour);
            fromCalendar.set(Calendar.MINUTE, minutes);

            fromDate = fromCalendar.getTime();
            datePickerBinding.tvFromDate.setText(CommonFunctions.formatMiliToDesireFormat(fromDate.getTime(), "hh:mm a"));
            // The string is read back from the text view, so the value returned on confirm is
            // exactly what the user saw.
            fromDateString = datePickerBinding.tvFromDate.getText().toString();
        }
    };

    TimePickerDialog.OnTimeSetListener toListener = new TimePickerDialog.OnTimeSetListener() {
        @Override
        public void onTimeSet(TimePicker timePicker, int hour, int minutes) {
            // Mirrors fromListener for the end time, updating toCalendar, the label and
            // toDateString in the same way.
            toCalendar.set(Calendar.HOUR_OF_DAY, hour);
            toCalendar.set(Calendar.MINUTE, minutes);

            toDate = toCalendar.getTime();
            datePickerBinding.tvToDate.setText(CommonFunctions.formatMiliToDesireFormat(toDate.getTime(), "hh:mm a"));
            toDateString = datePickerBinding.tvToDate.getText().toString();
        }
    };

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The binding is dropped when the dialog's view is destroyed.
        datePickerBinding = null;
    }
}
