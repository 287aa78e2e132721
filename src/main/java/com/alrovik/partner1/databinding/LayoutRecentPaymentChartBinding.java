/*
 * Binds the views of the layout_recent_payment_chart resource, including a BarChart, a toggle
 * group of range buttons and several text views, to typed final fields. The inflate overloads
 * create the tree and route its root through bind. bind checks each required id under the root,
 * and for the container field it reuses the root itself instead of searching. Construction happens
 * only after every check passes. Otherwise a NullPointerException names the resource of the first
 * id that was not found.
 */
package com.alrovik.partner1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.BarChart;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.alrovik.partner1.R;

/**
 * Each instance wraps one inflated tree, and its final fields point into that tree for as long as
 * the binding is kept.
 */
public final class LayoutRecentPaymentChartBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final BarChart barChart;

    @NonNull
    public final MaterialButton btnLastMonth;

    @NonNull
    public final MaterialButtonToggleGroup btnRangeGroup;

    @NonNull
    public final MaterialButton btnThisMonth;

    @NonNull
    public final MaterialButton btnThisYear;

    /**
     * Refers to the same view object as rootView, because bind assigns the root here instead of
     * looking up a child.
     */
    @NonNull
    public final LinearLayout llRecentPaymentsChart;

    @NonNull
    public final RelativeLayout rlRecUnreadCount;

    @NonNull
    public final TextView tvAvgUnreadCount;

    @NonNull
    public final TextView tvPreviousPercent;

    @NonNull
    public final TextView tvSelectedTab;

    @NonNull
    public final TextView tvTotal;

    /**
     * Private, so every instance comes from bind with all views already checked for null.
     */
    private LayoutRecentPaymentChartBinding(@NonNull LinearLayout rootView,
            @NonNull BarChart barChart, @NonNull MaterialButton btnLastMonth,
            @NonNull MaterialButtonToggleGroup btnRangeGroup, @NonNull MaterialButton btnThisMonth,
            @NonNull MaterialButton btnThisYear, @NonNull LinearLayout llRecentPaymentsChart,
            @NonNull RelativeLayout rlRecUnreadCount, @NonNull TextView tvAvgUnreadCount,
            @NonNull TextView tvPreviousPercent, @NonNull TextView tvSelectedTab,
            @NonNull TextView tvTotal) {
        this.rootView = rootView;
        this.barChart = barChart;
        this.btnLastMonth = btnLastMonth;
        this.btnRangeGroup = btnRangeGroup;
        this.btnThisMonth = btnThisMonth;
        this.btnThisYear = btnThisYear;
        this.llRecentPaymentsChart = llRecentPaymentsChart;
        this.rlRecUnreadCount = rlRecUnreadCount;
        this.tvAvgUnreadCount = tvAvgUnreadCount;
        this.tvPreviousPercent = tvPreviousPercent;
        this.tvSelectedTab = tvSelectedTab;
        this.tvTotal = tvTotal;
    }

    /**
     * Returns the root passed to bind, which is also the object stored in llRecentPaymentsChart.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Delegates with no parent and no attachment, so the caller is responsible for placing the
     * returned root.
     */
    @NonNull
    public static LayoutRecentPaymentChartBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null when attachToParent is true, because addView is then called on it
     * directly.
     */
    @NonNull
    public static LayoutRecentPaymentChartBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false keeps the returned view as the layout root, which is
        // what bind expects.
        View root = inflater.inflate(R.layout.layout_recent_payment_chart, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up ids in a fixed order under rootView, and the first one missing decides the message.
     * Example: if barChart and tvTotal were both absent, only barChart would be reported.
     */
    @NonNull
    public static LayoutRecentPaymentChartBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first required view that is missing.
        int id;
        missingId: {
            id = R.id.barChart;
            BarChart barChart = ViewBindings.findChildViewById(rootView, id);
            if (barChart == null) {
                break missingId;
            }

            id = R.id.btnLastMonth;
            MaterialButton btnLastMonth = ViewBindings.findChildViewById(rootView, id);
            if (btnLastMonth == null) {
                break missingId;
            }

            id = R.id.btnRangeGroup;
            MaterialButtonToggleGroup btnRangeGroup = ViewBindings.findChildViewById(rootView, id);
            if (btnRangeGroup == null) {
                break missingId;
            }

            id = R.id.btnThisMonth;
            MaterialButton btnThisMonth = ViewBindings.findChildViewById(rootView, id);
            if (btnThisMonth == null) {
                break missingId;
            }

            id = R.id.btnThisYear;
            MaterialButton btnThisYear = ViewBindings.findChildViewById(rootView, id);
            if (btnThisYear == null) {
                break missingId;
            }

            // Uses the root itself rather than an id lookup. The cast here means a root that is
            // not a LinearLayout throws ClassCastException at this point, before rlRecUnreadCount
            // and the later ids are checked.
            LinearLayout llRecentPaymentsChart = (LinearLayout) rootView;

            id = R.id.rlRecUnreadCount;
            RelativeLayout rlRecUnreadCount = ViewBindings.findChildViewById(rootView, id);
            if (rlRecUnreadCount == null) {
                break missingId;
            }

            id = R.id.tvAvgUnreadCount;
            TextView tvAvgUnreadCount = ViewBindings.findChildViewById(rootView, id);
            if (tvAvgUnreadCount == null) {
                break missingId;
            }

            id = R.id.tvPreviousPercent;
            TextView tvPreviousPercent = ViewBindings.findChildViewById(rootView, id);
            if (tvPreviousPercent == null) {
                break missingId;
            }

            id = R.id.tvSelectedTab;
            TextView tvSelectedTab = ViewBindings.findChildViewById(rootView, id);
            if (tvSelectedTab == null) {
                break missingId;
            }

            id = R.id.tvTotal;
            TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
            if (tvTotal == null) {
                break missingId;
            }

            // rootView and llRecentPaymentsChart are passed as the same object, so the root and
            // this field can never refer to different views.
            return new LayoutRecentPaymentChartBinding((LinearLayout) rootView, barChart,
                    btnLastMonth, btnRangeGroup, btnThisMonth, btnThisYear, llRecentPaymentsChart,
                    rlRecUnreadCount, tvAvgUnreadCount, tvPreviousPercent, tvSelectedTab, tvTotal);
        }
        // id still holds the value of the lookup that triggered the break, and that value is
        // turned into a readable resource name for the exception.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
