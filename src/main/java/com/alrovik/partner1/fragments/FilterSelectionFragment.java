/*
 * Bottom sheet for picking a date filter. Each preset option reports its label with null dates to
 * the FilterDialogDismissListener, then closes. The date-range option opens
 * DateRangePickerDialogFragment seeded with the current range and forwards the picked strings
 * under the label "custom". The "All" option is made visible only when the sheet is opened for
 * bookings. Arguments are read in manageIntents, views are set up in initViews and click handlers
 * in setListeners, all overrides of BaseBottomSheet hooks.
 */
package com.alrovik.partner1.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alrovik.partner1.base.BaseBottomSheet;
import com.alrovik.partner1.databinding.FragmentFiltersSelectionBinding;
import com.alrovik.partner1.interfaces.FilterDialogDismissListener;

import java.util.Date;

public class FilterSelectionFragment extends BaseBottomSheet {
    private FragmentFiltersSelectionBinding fragmentFiltersSelectionBinding;
    private FilterDialogDismissListener filterDialogDismissListener;
    /**
     * Range passed in by the caller; it is only used to seed the picker and is never updated here.
     */
    private String fromDate;
    private String toDate;
    private boolean isFromBookings = false;

    public static FilterSelectionFragment getInstance(String fromDate, String toDate, boolean isFromBookings) {
        FilterSelectionFragment dialog = new FilterSelectionFragment();
        Bundle bundle = new Bundle();
        bundle.putString("fromDate", fromDate);
        bundle.putString("toDate", toDate);
        bundle.putBoolean("is_from_bookings", isFromBookings);
        dialog.setArguments(bundle);
        return dialog;
    }

    public void setFilterDialogDismissListener(FilterDialogDismissListener filterDialogDismissListener) {
        this.filterDialogDismissListener = filterDialogDismissListener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        fragmentFiltersSelectionBinding = FragmentFiltersSelectionBinding.inflate(inflater, container, false);
        return fragmentFiltersSelectionBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    protected void manageIntents() {
        super.manageIntents();
        // Defaults to false when the key is missing, which leaves tvAll as the layout declares it.
        isFromBookings = getArguments().getBoolean("is_from_bookings", false);
        fromDate = getArguments().getString("fromDate");
        toDate = getArguments().getString("toDate");
    }

    @Override
    protected void initViews(View view) {
        super.initViews(view);
        try {
            // Hands the sheet's close icon to the field inherited from the base class.
            ivClose = fragmentFiltersSelectionBinding.ivClose;
            if (isFromBookings) fragmentFiltersSelectionBinding.tvAll.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void setListeners() {
        super.setListeners();
        fragmentFiltersSelectionBinding.tvAll.setOnClickListener(view -> {
            // Without a listener, a click does nothing, not even close the sheet.
            if (filterDialogDismissListener != null) {
                filterDialogDismissListener.onDialogDismiss("All", null, null);
                dismiss();
            }
        });
        fragmentFiltersSelectionBinding.tvToday.setOnClickListener(view -> {
            if (filterDialogDismissListener != null) {
                filterDialogDismissListener.onDialogDismiss("Today", null, null);
                dismiss();
            }
        });
        fragmentFiltersSelectionBinding.tvWeek.setOnClickListener(view -> {
            if (filterDialogDismissListener != null) {
                filterDialogDismissListener.onDialogDismiss("This Week", null, null);
                dismiss();
            }
        });
        fragmentFiltersSelectionBinding.tvMonth.setOnClickListener(view -> {
            if (filterDialogDismissListener != null) {
                filterDialogDismissListener.onDialogDismiss("This Month", null, null);
                dismiss();
            }
        });
        fragmentFiltersSelectionBinding.tvYear.setOnClickListener(view -> {
            if (filterDialogDismissListener != null) {
                filterDialogDismissListener.onDialogDismiss("This Year", null, null);
                dismiss();
            }
        });
        fragmentFiltersSelectionBinding.tvDateRange.setOnClickListener(view -> {
            // Shown through the child fragment manager, so the picker belongs to this sheet.
            DateRangePickerDialogFragment dialogFragment = DateRangePickerDialogFragment.getInstance("Select date range", fromDate, toDate);
            dialogFragment.show(getChildFragmentManager(), "date_range");
            // Only the two-string callback is implemented; the Date and three-argument variants
            // are empty, so a picker reporting through them changes nothing.
            dialogFragment.setDialogDismissListener(new FilterDialogDismissListener() {
                @Override
                public void onDialogDismiss(Date fromDate, Date toDate) {

                }

                @Override
                public void onDialogDismiss(String fromDate, String toDate) {
                    if (filterDialogDismissListener != null) {
                        filterDialogDismissListener.onDialogDismiss("custom", fromDate, toDate);
                        dismiss();
                    }
                }

                @Override
                public void onDialogDismiss(String filter, String fromDate, String toDate) {

                }
            });
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Same binding teardown as in the other fragments: the view is gone, so the binding is
        // released.
        fragmentFiltersSelectionBinding = null;
    }
}
