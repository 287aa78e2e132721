/*
 * Ties the views of the layout_recent_ratings resource, a ViewPager with its ViewPagerIndicator
 * plus a few layouts and text views, to typed final fields. inflate builds the tree and passes its
 * root to bind. bind finds all seven required ids under that root before calling the private
 * constructor. If any id is absent, binding stops with a NullPointerException that carries the
 * first missing id's resource name.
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
 * All fields are final and point into the single tree this binding was made from.
 */
public final class LayoutRecentRatingsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * The indicator and vpReview are bound as separate views, so anything that links the two has
     * to be done by the caller.
     */
    @NonNull
    public final ViewPagerIndicator circleIndicator;

    @NonNull
    public final LinearLayout llRespond;

    @NonNull
    public final RelativeLayout rlUnreadCount;

    @NonNull
    public final TextView tvRecentUnreadCount;

    @NonNull
    public final TextView tvRespond;

    @NonNull
    public final TextView tvViewRecent;

    @NonNull
    public final ViewPager vpReview;

    /**
     * Only bind calls this constructor, so it never receives a null view.
     */
    private LayoutRecentRatingsBinding(@NonNull LinearLayout rootView,
            @NonNull ViewPagerIndicator circleIndicator, @NonNull LinearLayout llRespond,
            @NonNull RelativeLayout rlUnreadCount, @NonNull TextView tvRecentUnreadCount,
            @NonNull TextView tvRespond, @NonNull TextView tvViewRecent,
            @NonNull ViewPager vpReview) {
        this.rootView = rootView;
        this.circleIndicator = circleIndicator;
        this.llRespond = llRespond;
        this.rlUnreadCount = rlUnreadCount;
        this.tvRecentUnreadCount = tvRecentUnreadCount;
        this.tvRespond = tvRespond;
        this.tvViewRecent = tvViewRecent;
        this.vpReview = vpReview;
    }

    /**
     * Returns the root given to bind, cast to LinearLayout.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Uses no parent, which leaves the root unattached and without layout parameters from a
     * container.
     */
    @NonNull
    public static LayoutRecentRatingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must not be null, because it is dereferenced for
     * addView.
     */
    @NonNull
    public static LayoutRecentRatingsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Because attachToRoot is false, the result is the layout root rather than parent, so bind
        // searches the right subtree.
        View root = inflater.inflate(R.layout.layout_recent_ratings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups stop at the first failure. Example: with llRespond missing, later ids such as
     * vpReview are never searched.
     */
    @NonNull
    public static LayoutRecentRatingsBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first required view that is missing.
        int id;
        missingId: {
            id = R.id.circleIndicator;
            ViewPagerIndicator circleIndicator = ViewBindings.findChildViewById(rootView, id);
            if (circleIndicator == null) {
                break missingId;
            }

            id = R.id.llRespond;
            LinearLayout llRespond = ViewBindings.findChildViewById(rootView, id);
            if (llRespond == null) {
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

            id = R.id.tvViewRecent;
            TextView tvViewRecent = ViewBindings.findChildViewById(rootView, id);
            if (tvViewRecent == null) {
                break missingId;
            }

            id = R.id.vpReview;
            ViewPager vpReview = ViewBindings.findChildViewById(rootView, id);
            if (vpReview == null) {
                break missingId;
            }

            // The cast requires a LinearLayout root. Any other root type throws ClassCastException
            // even though all seven views were found.
            return new LayoutRecentRatingsBinding((LinearLayout) rootView, circleIndicator,
                    llRespond, rlUnreadCount, tvRecentUnreadCount, tvRespond, tvViewRecent,
                    vpReview);
        }
        // Converts the failing id, kept from the last assignment before the break, into its
        // resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
