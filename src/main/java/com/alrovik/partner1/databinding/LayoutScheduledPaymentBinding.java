/*
 * Binds the views of the layout_scheduled_payment resource, a ViewPager with a ViewPagerIndicator
 * plus layouts and text views, to typed final fields. It works the same way as the other binding
 * classes: inflate creates the tree with attachToRoot false, optionally adds it to a parent, and
 * passes the root to bind. bind resolves seven required ids in order and constructs the binding
 * only when all are present. Otherwise it throws a NullPointerException naming the first missing
 * id.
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
import androidx.viewpager.widget.ViewPager;

import com.lwj.widget.viewpagerindicator.ViewPagerIndicator;
import com.alrovik.partner1.R;

/**
 * Wraps one inflated tree. Its final fields are assigned once and always refer to views inside
 * that tree.
 */
public final class LayoutScheduledPaymentBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Bound independently of vpPayment, so any pairing between indicator and pager is left to the
     * caller.
     */
    @NonNull
    public final ViewPagerIndicator circleIndicator;

    @NonNull
    public final LinearLayout llViewStatements;

    @NonNull
    public final RelativeLayout rlUnreadCount;

    @NonNull
    public final TextView tvRecentUnreadCount;

    @NonNull
    public final TextView tvRespond;

    @NonNull
    public final TextView tvViewStatements;

    @NonNull
    public final ViewPager vpPayment;

    /**
     * Private, so the only callers are paths through bind, where every view has been checked for
     * null.
     */
    private LayoutScheduledPaymentBinding(@NonNull LinearLayout rootView,
            @NonNull ViewPagerIndicator circleIndicator, @NonNull LinearLayout llViewStatements,
            @NonNull RelativeLayout rlUnreadCount, @NonNull TextView tvRecentUnreadCount,
            @NonNull TextView tvRespond, @NonNull TextView tvViewStatements,
            @NonNull ViewPager vpPayment) {
        this.rootView = rootView;
        this.circleIndicator = circleIndicator;
        this.llViewStatements = llViewStatements;
        this.rlUnreadCount = rlUnreadCount;
        this.tvRecentUnreadCount = tvRecentUnreadCount;
        this.tvRespond = tvRespond;
        this.tvViewStatements = tvViewStatements;
        this.vpPayment = vpPayment;
    }

    /**
     * Returns the LinearLayout passed to bind.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * No parent is supplied, so the caller must add the returned root to a container.
     */
    @NonNull
    public static LayoutScheduledPaymentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A true attachToParent requires a non-null parent, because addView is called on it.
     */
    @NonNull
    public static LayoutScheduledPaymentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached so that the returned view is the layout root and not parent.
        View root = inflater.inflate(R.layout.layout_scheduled_payment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Searches under rootView in field order. Example: if circleIndicator were missing, the
     * message would name it, and llViewStatements and the later ids would not be searched.
     */
    @NonNull
    public static LayoutScheduledPaymentBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first required view that is missing.
        int id;
        missingId: {
            id = R.id.circleIndicator;
            ViewPagerIndicator circleIndicator = ViewBindings.findChildViewById(rootView, id);
            if (circleIndicator == null) {
                break missingId;
            }

            id = R.id.llViewStatements;
            LinearLayout llViewStatements = ViewBindings.findChildViewById(rootView, id);
            if (llViewStatements == null) {
                break missingId;
            }

            id = R.id.rlUnreadCount;
            RelativeLayout rlUnreadCount = ViewBindings.findChildViewById(rootView, id);
            if (rlUnreadCount == null) {
                break missingId;
            }

            id = R.id.tvRecentUnreadCount;
            TextView tvRecentUnreadCount = ViewBindings.findChildViewById(rootView, id);
            if (tvRecentUnreadCount == null) {
                break missingId;
            }

            id = R.id.tvRespond;
            TextView tvRespond = ViewBindings.findChildViewById(rootView, id);
            if (tvRespond == null) {
                break missingId;
            }

            id = R.id.tvViewStatements;
            TextView tvViewStatements = ViewBindings.findChildViewById(rootView, id);
            if (tvViewStatements == null) {
                break missingId;
            }

            id = R.id.vpPayment;
            ViewPager vpPayment = ViewBindings.findChildViewById(rootView, id);
            if (vpPayment == null) {
                break missingId;
            }

            // The LinearLayout cast means a root of another type throws ClassCastException here,
            // after all seven lookups have passed.
            return new LayoutScheduledPaymentBinding((LinearLayout) rootView, circleIndicator,
                    llViewStatements, rlUnreadCount, tvRecentUnreadCount, tvRespond,
                    tvViewStatements, vpPayment);
        }
        // Only reached by a break, so id names the first absent view, and its resource name goes
        // into the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
