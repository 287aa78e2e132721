/*
 * Binds the views of the layout_opening_hours_evening resource to typed final fields, so callers
 * can reach them without their own lookups. A caller either inflates the layout through one of the
 * two inflate methods or passes an already inflated root to bind. Both routes end in bind, which
 * looks up each of the thirty-six child views by id in a fixed order. When every lookup succeeds,
 * bind hands the views to the private constructor, which stores them. The first lookup that
 * returns null stops the sequence and raises a NullPointerException naming that id.
 */
package com.alrovik.partner1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaygoo.widget.RangeSeekBar;
import com.alrovik.partner1.R;

/**
 * Instances come only from bind, because the constructor is private, so every public field is
 * non-null once a binding exists.
 */
public final class LayoutOpeningHoursEveningBinding implements ViewBinding {
    /**
     * The root of the inflated layout, cast to LinearLayout in bind and exposed only through
     * getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * bind finds this through a child lookup under the root, so it is a separate view from the
     * root even though both are LinearLayouts.
     */
    @NonNull
    public final LinearLayout llEvening;

    /**
     * The per-day fields come in five groups of seven, one per weekday. Each group runs Friday,
     * Monday, Saturday, Sunday, Thursday, Tuesday, Wednesday, which is alphabetical rather than
     * calendar order. The E suffix is part of every id.
     */
    @NonNull
    public final LinearLayout llFridayE;

    @NonNull
    public final LinearLayout llMondayE;

    @NonNull
    public final LinearLayout llSaturdayE;

    @NonNull
    public final LinearLayout llSundayE;

    @NonNull
    public final LinearLayout llThursdayE;

    @NonNull
    public final LinearLayout llTuesdayE;

    @NonNull
    public final LinearLayout llWednesdayE;

    /**
     * This class only finds and stores these seek bars; it sets no range, value or listener on
     * them.
     */
    @NonNull
    public final RangeSeekBar rangeFridayE;

    @NonNull
    public final RangeSeekBar rangeMondayE;

    @NonNull
    public final RangeSeekBar rangeSaturdayE;

    @NonNull
    public final RangeSeekBar rangeSundayE;

    @NonNull
    public final RangeSeekBar rangeThursdayE;

    @NonNull
    public final RangeSeekBar rangeTuesdayE;

    @NonNull
    public final RangeSeekBar rangeWednesdayE;

    /**
     * These switches keep whatever checked state the layout defines, since nothing here changes
     * it.
     */
    @NonNull
    public final SwitchCompat swFridayE;

    @NonNull
    public final SwitchCompat swMondayE;

    @NonNull
    public final SwitchCompat swSaturdayE;

    @NonNull
    public final SwitchCompat swSundayE;

    @NonNull
    public final SwitchCompat swThursdayE;

    @NonNull
    public final SwitchCompat swTuesdayE;

    @NonNull
    public final SwitchCompat swWednesdayE;

    /**
     * The tvEdit and tv groups are both plain TextView fields, so the compiler cannot catch one
     * used in place of the other. Only the name separates tvEditMondayE from tvMondayE.
     */
    @NonNull
    public final TextView tvEditFridayE;

    @NonNull
    public final TextView tvEditMondayE;

    @NonNull
    public final TextView tvEditSaturdayE;

    @NonNull
    public final TextView tvEditSundayE;

    @NonNull
    public final TextView tvEditThursdayE;

    @NonNull
    public final TextView tvEditTuesdayE;

    @NonNull
    public final TextView tvEditWednesdayE;

    @NonNull
    public final TextView tvFridayE;

    @NonNull
    public final TextView tvMondayE;

    @NonNull
    public final TextView tvSaturdayE;

    @NonNull
    public final TextView tvSundayE;

    @NonNull
    public final TextView tvThursdayE;

    @NonNull
    public final TextView tvTuesdayE;

    @NonNull
    public final TextView tvWednesdayE;

    /**
     * Takes the root and then all thirty-six children by position. Many parameters share a type,
     * so swapping two of them, say rangeMondayE and rangeFridayE, still compiles but binds one
     * day's widget to another day's field. The argument order in bind must match this list
     * exactly.
     */
    private LayoutOpeningHoursEveningBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout llEvening, @NonNull LinearLayout llFridayE,
            @NonNull LinearLayout llMondayE, @NonNull LinearLayout llSaturdayE,
            @NonNull LinearLayout llSundayE, @NonNull LinearLayout llThursdayE,
            @NonNull LinearLayout llTuesdayE, @NonNull LinearLayout llWednesdayE,
            @NonNull RangeSeekBar rangeFridayE, @NonNull RangeSeekBar rangeMondayE,
            @NonNull RangeSeekBar rangeSaturdayE, @NonNull RangeSeekBar rangeSundayE,
            @NonNull RangeSeekBar rangeThursdayE, @NonNull RangeSeekBar rangeTuesdayE,
            @NonNull RangeSeekBar rangeWednesdayE, @NonNull SwitchCompat swFridayE,
            @NonNull SwitchCompat swMondayE, @NonNull SwitchCompat swSaturdayE,
            @NonNull SwitchCompat swSundayE, @NonNull SwitchCompat swThursdayE,
            @NonNull SwitchCompat swTuesdayE, @NonNull SwitchCompat swWednesdayE,
            @NonNull TextView tvEditFridayE, @NonNull TextView tvEditMondayE,
            @NonNull TextView tvEditSaturdayE, @NonNull TextView tvEditSundayE,
            @NonNull TextView tvEditThursdayE, @NonNull TextView tvEditTuesdayE,
            @NonNull TextView tvEditWednesdayE, @NonNull TextView tvFridayE,
            @NonNull TextView tvMondayE, @NonNull TextView tvSaturdayE, @NonNull TextView tvSundayE,
            @NonNull TextView tvThursdayE, @NonNull TextView tvTuesdayE,
            @NonNull TextView tvWednesdayE) {
        // Only assignments happen here, with no checks, because bind has already rejected any null
        // before calling.
        this.rootView = rootView;
        this.llEvening = llEvening;
        this.llFridayE = llFridayE;
        this.llMondayE = llMondayE;
        this.llSaturdayE = llSaturdayE;
        this.llSundayE = llSundayE;
        this.llThursdayE = llThursdayE;
        this.llTuesdayE = llTuesdayE;
        this.llWednesdayE = llWednesdayE;
        this.rangeFridayE = rangeFridayE;
        this.rangeMondayE = rangeMondayE;
        this.rangeSaturdayE = rangeSaturdayE;
        this.rangeSundayE = rangeSundayE;
        this.rangeThursdayE = rangeThursdayE;
        this.rangeTuesdayE = rangeTuesdayE;
        this.rangeWednesdayE = rangeWednesdayE;
        this.swFridayE = swFridayE;
        this.swMondayE = swMondayE;
        this.swSaturdayE = swSaturdayE;
        this.swSundayE = swSundayE;
        this.swThursdayE = swThursdayE;
        this.swTuesdayE = swTuesdayE;
        this.swWednesdayE = swWednesdayE;
        this.tvEditFridayE = tvEditFridayE;
        this.tvEditMondayE = tvEditMondayE;
        this.tvEditSaturdayE = tvEditSaturdayE;
        this.tvEditSundayE = tvEditSundayE;
        this.tvEditThursdayE = tvEditThursdayE;
        this.tvEditTuesdayE = tvEditTuesdayE;
        this.tvEditWednesdayE = tvEditWednesdayE;
        this.tvFridayE = tvFridayE;
        this.tvMondayE = tvMondayE;
        this.tvSaturdayE = tvSaturdayE;
        this.tvSundayE = tvSundayE;
        this.tvThursdayE = tvThursdayE;
        this.tvTuesdayE = tvTuesdayE;
        this.tvWednesdayE = tvWednesdayE;
    }

    /**
     * Returns the same root instance on every call, typed as LinearLayout instead of the plain
     * View that ViewBinding declares.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attachment, so the root gets no layout parameters from a
     * parent. The caller must add getRoot to a view hierarchy itself.
     */
    @NonNull
    public static LayoutOpeningHoursEveningBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because addView is called on it below.
     */
    @NonNull
    public static LayoutOpeningHoursEveningBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false for attach, so inflate returns the layout's own root rather than
        // parent. When parent is given, it still supplies the layout parameters for that root.
        // Attaching is then done by hand, so that bind receives the inflated root in both cases.
        View root = inflater.inflate(R.layout.layout_opening_hours_evening, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after attachment, so if a view is missing, the exception is thrown while
        // the root is already added to parent.
        return bind(root);
    }

    /**
     * Precondition: rootView must contain all thirty-six ids beneath it and must itself be a
     * LinearLayout. Otherwise the cast at construction fails with ClassCastException, and it fails
     * only after every lookup has succeeded.
     */
    @NonNull
    public static LayoutOpeningHoursEveningBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so the error can name the missing view.
        int id;
        // The labelled block has two exits. The return at its end is reached when every view is
        // found. A break at the first null skips that return and falls through to the exception
        // below.
        missingId: {
            id = R.id.llEvening;
            // The result type is inferred from the local's declared type. A view that has this id
            // but a different class therefore fails with ClassCastException rather than coming
            // back as null.
            LinearLayout llEvening = ViewBindings.findChildViewById(rootView, id);
            if (llEvening == null) {
                break missingId;
            }

            id = R.id.llFridayE;
            LinearLayout llFridayE = ViewBindings.findChildViewById(rootView, id);
            if (llFridayE == null) {
                break missingId;
            }

            id = R.id.llMondayE;
            LinearLayout llMondayE = ViewBindings.findChildViewById(rootView, id);
            if (llMondayE == null) {
                break missingId;
            }

            id = R.id.llSaturdayE;
            LinearLayout llSaturdayE = ViewBindings.findChildViewById(rootView, id);
            if (llSaturdayE == null) {
                break missingId;
            }

            id = R.id.llSundayE;
            LinearLayout llSundayE = ViewBindings.findChildViewById(rootView, id);
            if (llSundayE == null) {
                break missingId;
            }

            id = R.id.llThursdayE;
            LinearLayout llThursdayE = ViewBindings.findChildViewById(rootView, id);
            if (llThursdayE == null) {
                break missingId;
            }

            id = R.id.llTuesdayE;
            LinearLayout llTuesdayE = ViewBindings.findChildViewById(rootView, id);
            if (llTuesdayE == null) {
                break missingId;
            }

            id = R.id.llWednesdayE;
            LinearLayout llWednesdayE = ViewBindings.findChildViewById(rootView, id);
            if (llWednesdayE == null) {
                break missingId;
            }

            // Lookups run group by group in field order, so when several views are missing, only
            // the earliest is reported. For example, with both swMondayE and tvFridayE absent, the
            // switch is looked up first and its id is named.
            id = R.id.rangeFridayE;
            RangeSeekBar rangeFridayE = ViewBindings.findChildViewById(rootView, id);
            if (rangeFridayE == null) {
                break missingId;
            }

            id = R.id.rangeMondayE;
            RangeSeekBar rangeMondayE = ViewBindings.findChildViewById(rootView, id);
            if (rangeMondayE == null) {
                break missingId;
            }

            id = R.id.rangeSaturdayE;
            RangeSeekBar rangeSaturdayE = ViewBindings.findChildViewById(rootView, id);
            if (rangeSaturdayE == null) {
                break missingId;
            }

            id = R.id.rangeSundayE;
            RangeSeekBar rangeSundayE = ViewBindings.findChildViewById(rootView, id);
            if (rangeSundayE == null) {
                break missingId;
            }

            id = R.id.rangeThursdayE;
            RangeSeekBar rangeThursdayE = ViewBindings.findChildViewById(rootView, id);
            if (rangeThursdayE == null) {
                break missingId;
            }

            id = R.id.rangeTuesdayE;
            RangeSeekBar rangeTuesdayE = ViewBindings.findChildViewById(rootView, id);
            if (rangeTuesdayE == null) {
                break missingId;
            }

            id = R.id.rangeWednesdayE;
            RangeSeekBar rangeWednesdayE = ViewBindings.findChildViewById(rootView, id);
            if (rangeWednesdayE == null) {
                break missingId;
            }

            id = R.id.swFridayE;
            SwitchCompat swFridayE = ViewBindings.findChildViewById(rootView, id);
            if (swFridayE == null) {
                break missingId;
            }

            id = R.id.swMondayE;
            SwitchCompat swMondayE = ViewBindings.findChildViewById(rootView, id);
            if (swMondayE == null) {
                break missingId;
            }

            id = R.id.swSaturdayE;
            SwitchCompat swSaturdayE = ViewBindings.findChildViewById(rootView, id);
            if (swSaturdayE == null) {
                break missingId;
            }

            id = R.id.swSundayE;
            SwitchCompat swSundayE = ViewBindings.findChildViewById(rootView, id);
            if (swSundayE == null) {
                break missingId;
            }

            id = R.id.swThursdayE;
            SwitchCompat swThursdayE = ViewBindings.findChildViewById(rootView, id);
            if (swThursdayE == null) {
                break missingId;
            }

            id = R.id.swTuesdayE;
            SwitchCompat swTuesdayE = ViewBindings.findChildViewById(rootView, id);
            if (swTuesdayE == null) {
                break missingId;
            }

            id = R.id.swWednesdayE;
            SwitchCompat swWednesdayE = ViewBindings.findChildViewById(rootView, id);
            if (swWednesdayE == null) {
                break missingId;
            }

            id = R.id.tvEditFridayE;
            TextView tvEditFridayE = ViewBindings.findChildViewById(rootView, id);
            if (tvEditFridayE == null) {
                break missingId;
            }

            id = R.id.tvEditMondayE;
            TextView tvEditMondayE = ViewBindings.findChildViewById(rootView, id);
            if (tvEditMondayE == null) {
                break missingId;
            }

            id = R.id.tvEditSaturdayE;
            TextView tvEditSaturdayE = ViewBindings.findChildViewById(rootView, id);
            if (tvEditSaturdayE == null) {
                break missingId;
            }

            id = R.id.tvEditSundayE;
            TextView tvEditSundayE = ViewBindings.findChildViewById(rootView, id);
            if (tvEditSundayE == null) {
                break missingId;
            }

            id = R.id.tvEditThursdayE;
            TextView tvEditThursdayE = ViewBindings.findChildViewById(rootView, id);
            if (tvEditThursdayE == null) {
                break missingId;
            }

            id = R.id.tvEditTuesdayE;
            TextView tvEditTuesdayE = ViewBindings.findChildViewById(rootView, id);
            if (tvEditTuesdayE == null) {
                break missingId;
            }

            id = R.id.tvEditWednesdayE;
            TextView tvEditWednesdayE = ViewBindings.findChildViewById(rootView, id);
            if (tvEditWednesdayE == null) {
                break missingId;
            }

            id = R.id.tvFridayE;
            TextView tvFridayE = ViewBindings.findChildViewById(rootView, id);
            if (tvFridayE == null) {
                break missingId;
            }

            id = R.id.tvMondayE;
            TextView tvMondayE = ViewBindings.findChildViewById(rootView, id);
            if (tvMondayE == null) {
                break missingId;
            }

            id = R.id.tvSaturdayE;
            TextView tvSaturdayE = ViewBindings.findChildViewById(rootView, id);
            if (tvSaturdayE == null) {
                break missingId;
            }

            id = R.id.tvSundayE;
            TextView tvSundayE = ViewBindings.findChildViewById(rootView, id);
            if (tvSundayE == null) {
                break missingId;
            }

            id = R.id.tvThursdayE;
            TextView tvThursdayE = ViewBindings.findChildViewById(rootView, id);
            if (tvThursdayE == null) {
                break missingId;
            }

            id = R.id.tvTuesdayE;
            TextView tvTuesdayE = ViewBindings.findChildViewById(rootView, id);
            if (tvTuesdayE == null) {
                break missingId;
            }

            id = R.id.tvWednesdayE;
            TextView tvWednesdayE = ViewBindings.findChildViewById(rootView, id);
            if (tvWednesdayE == null) {
                break missingId;
            }

            // Reached only when all thirty-six locals are non-null. The root is cast here, last of
            // all, and the arguments mirror the constructor parameters one for one.
            return new LayoutOpeningHoursEveningBinding((LinearLayout) rootView, llEvening,
                    llFridayE, llMondayE, llSaturdayE, llSundayE, llThursdayE, llTuesdayE,
                    llWednesdayE, rangeFridayE, rangeMondayE, rangeSaturdayE, rangeSundayE,
                    rangeThursdayE, rangeTuesdayE, rangeWednesdayE, swFridayE, swMondayE,
                    swSaturdayE, swSundayE, swThursdayE, swTuesdayE, swWednesdayE, tvEditFridayE,
                    tvEditMondayE, tvEditSaturdayE, tvEditSundayE, tvEditThursdayE, tvEditTuesdayE,
                    tvEditWednesdayE, tvFridayE, tvMondayE, tvSaturdayE, tvSundayE, tvThursdayE,
                    tvTuesdayE, tvWednesdayE);
        }
        // id still holds the value set just before the failed lookup. getResourceName turns it
        // into the full package:type/entry name of the first view that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null means bind and both inflate methods yield either a
        // fully populated binding or an exception, never a partial one.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
