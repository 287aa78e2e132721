/*
 * Shows a dialog in which the user picks a "from" date and a "to" date with system date pickers,
 * starting from date strings passed in, and hands both strings to a listener on confirm.
 * getInstance packs the title and both strings into the arguments. onViewCreated reads them back,
 * initViews shows them and parses the "to" string into toCalender, and setListeners wires the
 * pickers and buttons. The two calendars carry the bounds between pickers: the "from" picker
 * cannot go past toCalender, and the "to" picker cannot go before fromCalender. Picked dates are
 * stored as zero-padded year/month/day strings.
 */
package com.alrovik.partner1.fragments;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.alrovik.partner1.R;
import com.alrovik.partner1.common.Validators;
import com.alrovik.partner1.databinding.DialogDatePickerBinding;
import com.alrovik.partner1.interfaces.FilterDialogDismissListener;
import com.alrovik.partner1.utils.ToastUtils;

import java.util.Calendar;

public class DateRangePickerDialogFragment extends DialogFragment {

    private String title;
    private String fromDateString;
    private String toDateString;

    @Override
    public int getTheme() {
        return R.style.MyDialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The window exists only once the dialog is shown, so the width is set here in onStart:
        // full width, with height following the content.
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private FilterDialogDismissListener dialogDismissListener;
    private DialogDatePickerBinding dialogDatePickerBinding;
    /**
     * today, fromCalender and toCalender all hold the construction time, including time of day.
     * fromCalender changes only when a "from" date is picked in this dialog, so a "from" date
     * passed in through the arguments does not move it.
     */
    private final Calendar today = Calendar.getInstance();
    private final Calendar fromCalender = Calendar.getInstance();
    private final Calendar toCalender = Calendar.getInstance();
    /**
     * Zero until the matching picker returns a value. Only the "to" values are read back, to
     * reopen that picker on the last choice.
     */
    int fromDay;
    int fromMonth;
    int fromYear;
    int toDay;
    int toMonth;
    int toYear;

    /**
     * These keys must match the ones read in onViewCreated. Arguments survive re-creation of the
     * fragment; the listener field does not.
     */
    public static DateRangePickerDialogFragment getInstance(String title, String fromDateString, String toDateString) {
        DateRangePickerDialogFragment dateRangePickerDialogFragment = new DateRangePickerDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("fromDate", fromDateString);
        bundle.putString("toDate", toDateString);
        dateRangePickerDialogFragment.setArguments(bundle);
        return dateRangePickerDialogFragment;
    }

    public void setDialogDismissListener(FilterDialogDismissListener dialogDismissListener) {
        this.dialogDismissListener = dialogDismissListener;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        dialogDatePickerBinding = DialogDatePickerBinding.inflate(inflater, container, false);
        return dialogDatePickerBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Any failure here, such as missing arguments, is printed and leaves the views without
        // text or listeners.
        try {
            title = getArguments().getString("title");
            fromDateString = getArguments().getString("fromDate");
            toDateString = getArguments().getString("toDate");
            initViews();
            setListeners();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initViews() {
        try {
            dialogDatePickerBinding.tvTitle.setText(title);
            dialogDatePickerBinding.tvFromDate.setText(fromDateString);
            dialogDatePickerBinding.tvToDate.setText(toDateString);
            if (!Validators.isNullOrEmpty(toDateString)) {
                // Accepts "/" or "-" as separators and expects year, month, day in that order.
                // Fewer than three parts, or non-numbers, throw and are caught below, leaving
                // toCalender at the construction time.
                String[] toParts = toDateString.split("[/-]");
                // Calendar months are zero-based, so a month part of "07" becomes 6. The time of
                // day from construction is kept.
                toCalender.set(Integer.parseInt(toParts[0]), Integer.parseInt(toParts[1]) - 1, Integer.parseInt(toParts[2]));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setListeners() {
        try {

            dialogDatePickerBinding.llFromDate.setOnClickListener(v -> {
                // The "from" picker always opens on today, not on the current "from" value.
                DatePickerDialog fromDatePickerDialog = new DatePickerDialog(getActivity(), (view, year, monthOfYear, dayOfMonth) -> {
                    fromDay = dayOfMonth;
                    fromMonth = monthOfYear;
                    fromYear = year;
                    // Picker months are zero-based, so monthOfYear 0 is written as "01". Day 5 is
                    // written as "05".
                    fromDateString = String.format("%02d", year) + "/" + String.format("%02d", (monthOfYear + 1)) + "/" + String.format("%02d", dayOfMonth);
                    dialogDatePickerBinding.tvFromDate.setText(fromDateString);
                    fromCalender.set(year, monthOfYear, dayOfMonth);
                }, today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH));
                fromDatePickerDialog.show();
                if(!Validators.isNullOrEmpty(toDateString)){
                    // The upper bound is applied only when a "to" date exists, whether passed in
                    // or picked.
                    fromDatePickerDialog.getDatePicker().setMaxDate(toCalender.getTimeInMillis());
                }
            });

            dialogDatePickerBinding.llToDate.setOnClickListener(v -> {
                // Tapping "to" does nothing until a "from" string exists, either from the
                // arguments or from the "from" picker.
                if(!Validators.isNullOrEmpty(fromDateString)){
                    // Until a "to" date has been picked (year still unset), start the picker at today
                    DatePickerDialog toDatePickerDialog = new DatePickerDialog(getActivity(), (view, year, monthOfYear, dayOfMonth) -> {
                        toDateString = String.format("%02d", year) + "/" + String.format("%02d", (monthOfYear + 1)) + "/" + String.format("%02d", dayOfMonth);
                        toDay = dayOfMonth;
                        toMonth = monthOfYear;
                        toYear = year;
                        dialogDatePickerBinding.tvToDate.setText(toDateString);
                        toCalender.set(year, monthOfYear, dayOfMonth);
                    }, toYear <= 0 ? today.get(Calendar.YEAR) : toYear, toYear <= 0 ? today.get(Calendar.MONTH) : toMonth, toDay <= 0 ? today.get(Calendar.DAY_OF_MONTH) : toDay);
                    // If "from" was only passed in, fromCalender still holds the construction
                    // time, so that time becomes the lower bound.
                    toDatePickerDialog.getDatePicker().setMinDate(fromCalender.getTimeInMillis());
                    toDatePickerDialog.show();
                }
            });

            dialogDatePickerBinding.btnConfirm.setOnClickListener(v -> {
                // Both strings must be non-empty. Otherwise a toast is shown and the dialog stays
                // open. Strings that came from the arguments are passed on unchanged, in whatever
                // format they had.
                if (Validators.isNullOrEmpty(fromDateString) || Validators.isNullOrEmpty(toDateString)) {
                    ToastUtils.makeToast(getActivity(), "Please select date range");
                } else {
                    if (dialogDismissListener != null) {
                        dialogDismissListener.onDialogDismiss(fromDateString, toDateString);
                    }
                    dismiss();
                }
            });

            dialogDatePickerBinding.btnCancel.setOnClickListener(v -> dismiss());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so the view tree is not held after it is destroyed. A new binding is inflated in
        // onCreateView.
        dialogDatePickerBinding = null;
    }
}
