/*
 * Connects the views of the layout_overview_numbersof_order resource to typed final fields, so
 * callers can reach its buttons, toggle groups and text views without doing their own lookups.
 * Either inflate overload builds the view tree and passes its root to bind. bind resolves all
 * twelve required ids under that root in a fixed order and calls the private constructor only when
 * every lookup succeeds. A missing view stops binding with a NullPointerException that names the
 * first id that failed, so a half-filled instance is never returned.
 */
package com.alrovik.partner1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.alrovik.partner1.R;

/**
 * Holds the views of one inflated copy of the layout. Every field is assigned once in the
 * constructor and never changes, so a binding stays tied to the tree it was built from.
 */
public final class LayoutOverviewNumbersofOrderBinding implements ViewBinding {
    /**
     * Private and exposed only through getRoot, which hands back this same object instead of doing
     * a new lookup.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MaterialButton btnOrdersCard;

    @NonNull
    public final MaterialButton btnOrdersCod;

    @NonNull
    public final MaterialButton btnOrdersDaily;

    @NonNull
    public final MaterialButton btnOrdersMonthly;

    @NonNull
    public final MaterialButton btnOrdersPayPal;

    @NonNull
    public final MaterialButton btnOrdersWeekly;

    @NonNull
    public final LinearLayout llOrdersTimeFrame;

    /**
     * This group and ordersToggleButtonGroup are separate views with distinct ids, and each is
     * looked up by its own id, so removing or renaming either one in the layout makes bind throw.
     */
    @NonNull
    public final MaterialButtonToggleGroup ordersRangeToggleButtonGroup;

    @NonNull
    public final MaterialButtonToggleGroup ordersToggleButtonGroup;

    @NonNull
    public final TextView tvOrdersCount;

    @NonNull
    public final TextView tvOrdersPercentage;

    @NonNull
    public final TextView tvOrdersTimeFrame;

    /**
     * Private, so bind is the only way to create an instance, and every argument has already
     * passed its null check there.
     */
    private LayoutOverviewNumbersofOrderBinding(@NonNull LinearLayout rootView,
            @NonNull MaterialButton btnOrdersCard, @NonNull MaterialButton btnOrdersCod,
            @NonNull MaterialButton btnOrdersDaily, @NonNull MaterialButton btnOrdersMonthly,
            @NonNull MaterialButton btnOrdersPayPal, @NonNull MaterialButton btnOrdersWeekly,
            @NonNull LinearLayout llOrdersTimeFrame,
            @NonNull MaterialButtonToggleGroup ordersRangeToggleButtonGroup,
            @NonNull MaterialButtonToggleGroup ordersToggleButtonGroup,
            @NonNull TextView tvOrdersCount, @NonNull TextView tvOrdersPercentage,
            @NonNull TextView tvOrdersTimeFrame) {
        this.rootView = rootView;
        this.btnOrdersCard = btnOrdersCard;
        this.btnOrdersCod = btnOrdersCod;
        this.btnOrdersDaily = btnOrdersDaily;
        this.btnOrdersMonthly = btnOrdersMonthly;
        this.btnOrdersPayPal = btnOrdersPayPal;
        this.btnOrdersWeekly = btnOrdersWeekly;
        this.llOrdersTimeFrame = llOrdersTimeFrame;
        this.ordersRangeToggleButtonGroup = ordersRangeToggleButtonGroup;
        this.ordersToggleButtonGroup = ordersToggleButtonGroup;
        this.tvOrdersCount = tvOrdersCount;
        this.tvOrdersPercentage = tvOrdersPercentage;
        this.tvOrdersTimeFrame = tvOrdersTimeFrame;
    }

    /**
     * Satisfies ViewBinding by returning the view given to bind, already cast to LinearLayout.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent and no attachment. The root's layout parameters from the resource are
     * therefore not resolved against any container, and the caller must add the root to a parent
     * itself.
     */
    @NonNull
    public static LayoutOverviewNumbersofOrderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A true attachToParent needs a non-null parent, because parent.addView is then called
     * directly.
     */
    @NonNull
    public static LayoutOverviewNumbersofOrderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, so inflate returns the layout's own root even when a
        // parent is given, and the parent only supplies layout parameters.
        View root = inflater.inflate(R.layout.layout_overview_numbersof_order, parent, false);
        if (attachToParent) {
            // Attaches by hand after inflating, so the view passed to bind is still the layout
            // root and not the parent.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Also works on a tree that was inflated elsewhere. The checks run in field order, so if
     * btnOrdersCod and tvOrdersCount were both absent, the exception would name only btnOrdersCod.
     */
    @NonNull
    public static LayoutOverviewNumbersofOrderBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first required view that is missing.
        int id;
        missingId: {
            id = R.id.btnOrdersCard;
            MaterialButton btnOrdersCard = ViewBindings.findChildViewById(rootView, id);
            if (btnOrdersCard == null) {
                break missingId;
            }

            id = R.id.btnOrdersCod;
            MaterialButton btnOrdersCod = ViewBindings.findChildViewById(rootView, id);
            if (btnOrdersCod == null) {
                break missingId;
            }

            id = R.id.btnOrdersDaily;
            MaterialButton btnOrdersDaily = ViewBindings.findChildViewById(rootView, id);
            if (btnOrdersDaily == null) {
                break missingId;
            }

            id = R.id.btnOrdersMonthly;
            MaterialButton btnOrdersMonthly = ViewBindings.findChildViewById(rootView, id);
            if (btnOrdersMonthly == null) {
                break missingId;
            }

            id = R.id.btnOrdersPayPal;
            MaterialButton btnOrdersPayPal = ViewBindings.findChildViewById(rootView, id);
            if (btnOrdersPayPal == null) {
                break missingId;
            }

            id = R.id.btnOrdersWeekly;
            MaterialButton btnOrdersWeekly = ViewBindings.findChildViewById(rootView, id);
            if (btnOrdersWeekly == null) {
                break missingId;
            }

            id = R.id.llOrdersTimeFrame;
            LinearLayout llOrdersTimeFrame = ViewBindings.findChildViewById(rootView, id);
            if (llOrdersTimeFrame == null) {
                break missingId;
            }

            id = R.id.orders_range_toggle_button_group;
            MaterialButtonToggleGroup ordersRangeToggleButtonGroup = ViewBindings.findChildViewById(rootView, id);
            if (ordersRangeToggleButtonGroup == null) {
                break missingId;
            }

            id = R.id.orders_toggle_button_group;
            MaterialButtonToggleGroup ordersToggleButtonGroup = ViewBindings.findChildViewById(rootView, id);
            if (ordersToggleButtonGroup == null) {
                break missingId;
            }

            id = R.id.tvOrdersCount;
            TextView tvOrdersCount = ViewBindings.findChildViewById(rootView, id);
            if (tvOrdersCount == null) {
                break missingId;
            }

            id = R.id.tvOrdersPercentage;
            TextView tvOrdersPercentage = ViewBindings.findChildViewById(rootView, id);
            if (tvOrdersPercentage == null) {
                break missingId;
            }

            id = R.id.tvOrdersTimeFrame;
            TextView tvOrdersTimeFrame = ViewBindings.findChildViewById(rootView, id);
            if (tvOrdersTimeFrame == null) {
                break missingId;
            }

            // The cast assumes the layout's root element is a LinearLayout. Any other root type
            // fails here with ClassCastException, and only after all twelve lookups have passed.
            return new LayoutOverviewNumbersofOrderBinding((LinearLayout) rootView, btnOrdersCard,
                    btnOrdersCod, btnOrdersDaily, btnOrdersMonthly, btnOrdersPayPal, btnOrdersWeekly,
                    llOrdersTimeFrame, ordersRangeToggleButtonGroup, ordersToggleButtonGroup,
                    tvOrdersCount, tvOrdersPercentage, tvOrdersTimeFrame);
        }
        // Reached only through a break, so id holds the first id that failed. getResourceName
        // turns it into the package:type/name form used in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
