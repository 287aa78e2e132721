/*
 * Shows a bottom sheet with three period choices, Daily, Weekly and Monthly, and reports the
 * chosen one to a DialogDismissListener as daily, weekly or monthly before dismissing itself. The
 * layout also has year, custom date and date range entries; initViews hides them and relabels the
 * rest, and no click handler is set on them.
 */
package com.alrovik.partner1.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.alrovik.partner1.base.BaseBottomSheet;
import com.alrovik.partner1.databinding.FragmentFiltersSelectionBinding;
import com.alrovik.partner1.interfaces.DialogDismissListener;

public class OverviewFilterSelectionFragment extends BaseBottomSheet {

    private FragmentFiltersSelectionBinding fragmentFiltersSelectionBinding;
    private DialogDismissListener dialogDismissListener;
    /**
     * Set from the arguments in manageIntents.
     */
    String filter;

    /**
     * This is where the arguments get set; manageIntents reads them without a null check, so the
     * sheet is expected to be built here.
     */
    public static OverviewFilterSelectionFragment getInstance(String filter) {
        OverviewFilterSelectionFragment itemMenuFragment = new OverviewFilterSelectionFragment();
        Bundle bundle = new Bundle();
        bundle.putString("filter", filter);
        itemMenuFragment.setArguments(bundle);
        return itemMenuFragment;
    }

    public void setDialogDismissListener(DialogDismissListener dialogDismissListener) {
        this.dialogDismissListener = dialogDismissListener;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        fragmentFiltersSelectionBinding = FragmentFiltersSelectionBinding.inflate(inflater, container, false);
        return fragmentFiltersSelectionBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    protected void manageIntents() {
        super.manageIntents();

        filter = getArguments().getString("filter");
    }

    @Override
    protected void initViews(View view) {
        super.initViews(view);
        try {
            // Relabels the remaining entries and hides year, custom date and date range, so only
            // three choices show.
            fragmentFiltersSelectionBinding.tvToday.setText("Daily");
            fragmentFiltersSelectionBinding.tvWeek.setText("Weekly");
            fragmentFiltersSelectionBinding.tvYear.setVisibility(View.GONE);
            fragmentFiltersSelectionBinding.tvMonth.setText("Monthly");
            fragmentFiltersSelectionBinding.tvCustomDate.setVisibility(View.GONE);
            fragmentFiltersSelectionBinding.tvDateRange.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void setListeners() {
        super.setListeners();
        try {
            // Each choice closes the sheet only when a listener is set; without one, taps do
            // nothing.
            fragmentFiltersSelectionBinding.tvToday.setOnClickListener(view -> {
                if (dialogDismissListener != null) {
                    dialogDismissListener.onDialogDismiss("daily");
                    dismiss();
                }
            });
            fragmentFiltersSelectionBinding.tvWeek.setOnClickListener(view -> {
                if (dialogDismissListener != null) {
                    dialogDismissListener.onDialogDismiss("weekly");
                    dismiss();
                }
            });
            fragmentFiltersSelectionBinding.tvMonth.setOnClickListener(view -> {
                if (dialogDismissListener != null) {
                    dialogDismissListener.onDialogDismiss("monthly");
                    dismiss();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding releases the destroyed view; the sheet holds no other view
        // references.
        fragmentFiltersSelectionBinding = null;
    }
}
