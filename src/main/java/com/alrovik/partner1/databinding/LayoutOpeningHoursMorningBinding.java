/*
 * Inflates or wraps one layout resource and hands callers typed, non-null references to 36 of its
 * descendant views plus its LinearLayout root. Both inflate overloads end in bind, the only path
 * to the private constructor, so every instance has passed the full lookup. bind searches the tree
 * for each ID in a fixed order and stops at the first absent one, throwing NullPointerException
 * with that ID's resource name instead of returning a partial object. The views are grouped by a
 * weekday suffix, five per day, with one extra LinearLayout, llMorning, that carries no day.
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

public final class LayoutOpeningHoursMorningBinding implements ViewBinding {
  /**
   * Held privately and exposed only through getRoot; bind casts the view it is given to
   * LinearLayout, so this is the same object passed to bind or inflated by inflate.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The weekday fields come in five parallel sets (ll, range, sw, tvEdit, tv), seven of each, and
   * each is assigned once in the constructor from a lookup that bind has already checked for null.
   */
  @NonNull
  public final LinearLayout llFridayM;

  @NonNull
  public final LinearLayout llMondayM;

  /**
   * The only LinearLayout field without a weekday in its name; bind looks it up between llMondayM
   * and llSaturdayM because lookups follow alphabetical field order, not weekday order.
   */
  @NonNull
  public final LinearLayout llMorning;

  @NonNull
  public final LinearLayout llSaturdayM;

  @NonNull
  public final LinearLayout llSundayM;

  @NonNull
  public final LinearLayout llThursdayM;

  @NonNull
  public final LinearLayout llTuesdayM;

  @NonNull
  public final LinearLayout llWednesdayM;

  /**
   * Seven RangeSeekBar views, one per weekday suffix; nothing here sets a range or listener on
   * them, they are only stored.
   */
  @NonNull
  public final RangeSeekBar rangeFridayM;

  @NonNull
  public final RangeSeekBar rangeMondayM;

  @NonNull
  public final RangeSeekBar rangeSaturdayM;

  @NonNull
  public final RangeSeekBar rangeSundayM;

  @NonNull
  public final RangeSeekBar rangeThursdayM;

  @NonNull
  public final RangeSeekBar rangeTuesdayM;

  @NonNull
  public final RangeSeekBar rangeWednesdayM;

  /**
   * Seven SwitchCompat views, one per weekday suffix, stored as found with no checked state read
   * or set here.
   */
  @NonNull
  public final SwitchCompat swFridayM;

  @NonNull
  public final SwitchCompat swMondayM;

  @NonNull
  public final SwitchCompat swSaturdayM;

  @NonNull
  public final SwitchCompat swSundayM;

  @NonNull
  public final SwitchCompat swThursdayM;

  @NonNull
  public final SwitchCompat swTuesdayM;

  @NonNull
  public final SwitchCompat swWednesdayM;

  /**
   * The tvEdit fields sort before the plain tv fields because 'E' precedes 'F', so in bind all
   * seven tvEdit lookups run before tvFridayM.
   */
  @NonNull
  public final TextView tvEditFridayM;

  @NonNull
  public final TextView tvEditMondayM;

  @NonNull
  public final TextView tvEditSaturdayM;

  @NonNull
  public final TextView tvEditSundayM;

  @NonNull
  public final TextView tvEditThursdayM;

  @NonNull
  public final TextView tvEditTuesdayM;

  @NonNull
  public final TextView tvEditWednesdayM;

  /**
   * The plain day TextViews are looked up last; a layout missing only tvWednesdayM fails after all
   * 35 other lookups have succeeded.
   */
  @NonNull
  public final TextView tvFridayM;

  @NonNull
  public final TextView tvMondayM;

  @NonNull
  public final TextView tvSaturdayM;

  @NonNull
  public final TextView tvSundayM;

  @NonNull
  public final TextView tvThursdayM;

  @NonNull
  public final TextView tvTuesdayM;

  @NonNull
  public final TextView tvWednesdayM;

  /**
   * Takes 37 views in exactly the order bind passes them and stores them without checks; being
   * private, it is reachable only through bind, which guarantees none is null.
   */
  private LayoutOpeningHoursMorningBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llFridayM, @NonNull LinearLayout llMondayM,
      @NonNull LinearLayout llMorning, @NonNull LinearLayout llSaturdayM,
      @NonNull LinearLayout llSundayM, @NonNull LinearLayout llThursdayM,
      @NonNull LinearLayout llTuesdayM, @NonNull LinearLayout llWednesdayM,
      @NonNull RangeSeekBar rangeFridayM, @NonNull RangeSeekBar rangeMondayM,
      @NonNull RangeSeekBar rangeSaturdayM, @NonNull RangeSeekBar rangeSundayM,
      @NonNull RangeSeekBar rangeThursdayM, @NonNull RangeSeekBar rangeTuesdayM,
      @NonNull RangeSeekBar rangeWednesdayM, @NonNull SwitchCompat swFridayM,
      @NonNull SwitchCompat swMondayM, @NonNull SwitchCompat swSaturdayM,
      @NonNull SwitchCompat swSundayM, @NonNull SwitchCompat swThursdayM,
      @NonNull SwitchCompat swTuesdayM, @NonNull SwitchCompat swWednesdayM,
      @NonNull TextView tvEditFridayM, @NonNull TextView tvEditMondayM,
      @NonNull TextView tvEditSaturdayM, @NonNull TextView tvEditSundayM,
      @NonNull TextView tvEditThursdayM, @NonNull TextView tvEditTuesdayM,
      @NonNull TextView tvEditWednesdayM, @NonNull TextView tvFridayM, @NonNull TextView tvMondayM,
      @NonNull TextView tvSaturdayM, @NonNull TextView tvSundayM, @NonNull TextView tvThursdayM,
      @NonNull TextView tvTuesdayM, @NonNull TextView tvWednesdayM) {
    this.rootView = rootView;
    this.llFridayM = llFridayM;
    this.llMondayM = llMondayM;
    this.llMorning = llMorning;
    this.llSaturdayM = llSaturdayM;
    this.llSundayM = llSundayM;
    this.llThursdayM = llThursdayM;
    this.llTuesdayM = llTuesdayM;
    this.llWednesdayM = llWednesdayM;
    this.rangeFridayM = rangeFridayM;
    this.rangeMondayM = rangeMondayM;
    this.rangeSaturdayM = rangeSaturdayM;
    this.rangeSundayM = rangeSundayM;
    this.rangeThursdayM = rangeThursdayM;
    this.rangeTuesdayM = rangeTuesdayM;
    this.rangeWednesdayM = rangeWednesdayM;
    this.swFridayM = swFridayM;
    this.swMondayM = swMondayM;
    this.swSaturdayM = swSaturdayM;
    this.swSundayM = swSundayM;
    this.swThursdayM = swThursdayM;
    this.swTuesdayM = swTuesdayM;
    this.swWednesdayM = swWednesdayM;
    this.tvEditFridayM = tvEditFridayM;
    this.tvEditMondayM = tvEditMondayM;
    this.tvEditSaturdayM = tvEditSaturdayM;
    this.tvEditSundayM = tvEditSundayM;
    this.tvEditThursdayM = tvEditThursdayM;
    this.tvEditTuesdayM = tvEditTuesdayM;
    this.tvEditWednesdayM = tvEditWednesdayM;
    this.tvFridayM = tvFridayM;
    this.tvMondayM = tvMondayM;
    this.tvSaturdayM = tvSaturdayM;
    this.tvSundayM = tvSundayM;
    this.tvThursdayM = tvThursdayM;
    this.tvTuesdayM = tvTuesdayM;
    this.tvWednesdayM = tvWednesdayM;
  }

  /**
   * Narrows ViewBinding's View return type to LinearLayout, so callers can use layout-specific
   * methods without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the XML root is inflated with no parent to resolve its layout_
   * attributes against, and the caller must attach the returned root itself.
   */
  @NonNull
  public static LayoutOpeningHoursMorningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because addView dereferences it; with
   * false, a null parent is accepted.
   */
  @NonNull
  public static LayoutOpeningHoursMorningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here even when attaching: parent is supplied only so the root
    // gets layout parameters for it, and attaching is done separately below so inflate returns the
    // layout's own root rather than parent.
    View root = inflater.inflate(R.layout.layout_opening_hours_morning, parent, false);
    // Adds the root as the parent's last child before binding, so if bind then throws, the view is
    // already attached.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing child makes bind throw at this point, after inflation has already taken place.
    return bind(root);
  }

  /**
   * Works on any view whose tree holds these IDs, including one inflated elsewhere; the root must
   * be a LinearLayout, or the cast at the end fails with ClassCastException after every lookup has
   * passed.
   */
  @NonNull
  public static LayoutOpeningHoursMorningBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // A labeled block stands in for early returns: each break skips the constructor call and lands
    // on the throw below, with id still holding the ID that was not found.
    missingId: {
      // ViewBindings.findChildViewById searches the descendants of rootView, not rootView itself,
      // so the root's own ID cannot satisfy any of these lookups.
      id = R.id.llFridayM;
      LinearLayout llFridayM = ViewBindings.findChildViewById(rootView, id);
      if (llFridayM == null) {
        break missingId;
      }

      id = R.id.llMondayM;
      LinearLayout llMondayM = ViewBindings.findChildViewById(rootView, id);
      if (llMondayM == null) {
        break missingId;
      }

      id = R.id.llMorning;
      LinearLayout llMorning = ViewBindings.findChildViewById(rootView, id);
      if (llMorning == null) {
        break missingId;
      }

      id = R.id.llSaturdayM;
      LinearLayout llSaturdayM = ViewBindings.findChildViewById(rootView, id);
      if (llSaturdayM == null) {
        break missingId;
      }

      id = R.id.llSundayM;
      LinearLayout llSundayM = ViewBindings.findChildViewById(rootView, id);
      if (llSundayM == null) {
        break missingId;
      }

      id = R.id.llThursdayM;
      LinearLayout llThursdayM = ViewBindings.findChildViewById(rootView, id);
      if (llThursdayM == null) {
        break missingId;
      }

      id = R.id.llTuesdayM;
      LinearLayout llTuesdayM = ViewBindings.findChildViewById(rootView, id);
      if (llTuesdayM == null) {
        break missingId;
      }

      id = R.id.llWednesdayM;
      LinearLayout llWednesdayM = ViewBindings.findChildViewById(rootView, id);
      if (llWednesdayM == null) {
        break missingId;
      }

      id = R.id.rangeFridayM;
      // The result type is inferred from the variable, so a view of another class found under this
      // ID fails with ClassCastException at this assignment rather than yielding null.
      RangeSeekBar rangeFridayM = ViewBindings.findChildViewById(rootView, id);
      if (rangeFridayM == null) {
        break missingId;
      }

      id = R.id.rangeMondayM;
      RangeSeekBar rangeMondayM = ViewBindings.findChildViewById(rootView, id);
      if (rangeMondayM == null) {
        break missingId;
      }

      id = R.id.rangeSaturdayM;
      RangeSeekBar rangeSaturdayM = ViewBindings.findChildViewById(rootView, id);
      if (rangeSaturdayM == null) {
        break missingId;
      }

      id = R.id.rangeSundayM;
      RangeSeekBar rangeSundayM = ViewBindings.findChildViewById(rootView, id);
      if (rangeSundayM == null) {
        break missingId;
      }

      id = R.id.rangeThursdayM;
      RangeSeekBar rangeThursdayM = ViewBindings.findChildViewById(rootView, id);
      if (rangeThursdayM == null) {
        break missingId;
      }

      id = R.id.rangeTuesdayM;
      RangeSeekBar rangeTuesdayM = ViewBindings.findChildViewById(rootView, id);
      if (rangeTuesdayM == null) {
        break missingId;
      }

      id = R.id.rangeWednesdayM;
      RangeSeekBar rangeWednesdayM = ViewBindings.findChildViewById(rootView, id);
      if (rangeWednesdayM == null) {
        break missingId;
      }

      id = R.id.swFridayM;
      SwitchCompat swFridayM = ViewBindings.findChildViewById(rootView, id);
      if (swFridayM == null) {
        break missingId;
      }

      id = R.id.swMondayM;
      SwitchCompat swMondayM = ViewBindings.findChildViewById(rootView, id);
      if (swMondayM == null) {
        break missingId;
      }

      id = R.id.swSaturdayM;
      SwitchCompat swSaturdayM = ViewBindings.findChildViewById(rootView, id);
      if (swSaturdayM == null) {
        break missingId;
      }

      id = R.id.swSundayM;
      SwitchCompat swSundayM = ViewBindings.findChildViewById(rootView, id);
      if (swSundayM == null) {
        break missingId;
      }

      id = R.id.swThursdayM;
      SwitchCompat swThursdayM = ViewBindings.findChildViewById(rootView, id);
      if (swThursdayM == null) {
        break missingId;
      }

      id = R.id.swTuesdayM;
      SwitchCompat swTuesdayM = ViewBindings.findChildViewById(rootView, id);
      if (swTuesdayM == null) {
        break missingId;
      }

      id = R.id.swWednesdayM;
      SwitchCompat swWednesdayM = ViewBindings.findChildViewById(rootView, id);
      if (swWednesdayM == null) {
        break missingId;
      }

      id = R.id.tvEditFridayM;
      TextView tvEditFridayM = ViewBindings.findChildViewById(rootView, id);
      if (tvEditFridayM == null) {
        break missingId;
      }

      id = R.id.tvEditMondayM;
      TextView tvEditMondayM = ViewBindings.findChildViewById(rootView, id);
      if (tvEditMondayM == null) {
        break missingId;
      }

      id = R.id.tvEditSaturdayM;
      TextView tvEditSaturdayM = ViewBindings.findChildViewById(rootView, id);
      if (tvEditSaturdayM == null) {
        break missingId;
      }

      id = R.id.tvEditSundayM;
      TextView tvEditSundayM = ViewBindings.findChildViewById(rootView, id);
      if (tvEditSundayM == null) {
        break missingId;
      }

      id = R.id.tvEditThursdayM;
      TextView tvEditThursdayM = ViewBindings.findChildViewById(rootView, id);
      if (tvEditThursdayM == null) {
        break missingId;
      }

      id = R.id.tvEditTuesdayM;
      TextView tvEditTuesdayM = ViewBindings.findChildViewById(rootView, id);
      if (tvEditTuesdayM == null) {
        break missingId;
      }

      id = R.id.tvEditWednesdayM;
      TextView tvEditWednesdayM = ViewBindings.findChildViewById(rootView, id);
      if (tvEditWednesdayM == null) {
        break missingId;
      }

      id = R.id.tvFridayM;
      TextView tvFridayM = ViewBindings.findChildViewById(rootView, id);
      if (tvFridayM == null) {
        break missingId;
      }

      id = R.id.tvMondayM;
      TextView tvMondayM = ViewBindings.findChildViewById(rootView, id);
      if (tvMondayM == null) {
        break missingId;
      }

      id = R.id.tvSaturdayM;
      TextView tvSaturdayM = ViewBindings.findChildViewById(rootView, id);
      if (tvSaturdayM == null) {
        break missingId;
      }

      id = R.id.tvSundayM;
      TextView tvSundayM = ViewBindings.findChildViewById(rootView, id);
      if (tvSundayM == null) {
        break missingId;
      }

      id = R.id.tvThursdayM;
      TextView tvThursdayM = ViewBindings.findChildViewById(rootView, id);
      if (tvThursdayM == null) {
        break missingId;
      }

      id = R.id.tvTuesdayM;
      TextView tvTuesdayM = ViewBindings.findChildViewById(rootView, id);
      if (tvTuesdayM == null) {
        break missingId;
      }

      id = R.id.tvWednesdayM;
      TextView tvWednesdayM = ViewBindings.findChildViewById(rootView, id);
      if (tvWednesdayM == null) {
        break missingId;
      }

      // Reached only when all 36 lookups succeeded; the argument order must match the
      // constructor's parameters exactly, since neighbouring arguments share a type and a swap
      // would still compile.
      return new LayoutOpeningHoursMorningBinding((LinearLayout) rootView, llFridayM, llMondayM,
          llMorning, llSaturdayM, llSundayM, llThursdayM, llTuesdayM, llWednesdayM, rangeFridayM,
          rangeMondayM, rangeSaturdayM, rangeSundayM, rangeThursdayM, rangeTuesdayM,
          rangeWednesdayM, swFridayM, swMondayM, swSaturdayM, swSundayM, swThursdayM, swTuesdayM,
          swWednesdayM, tvEditFridayM, tvEditMondayM, tvEditSaturdayM, tvEditSundayM,
          tvEditThursdayM, tvEditTuesdayM, tvEditWednesdayM, tvFridayM, tvMondayM, tvSaturdayM,
          tvSundayM, tvThursdayM, tvTuesdayM, tvWednesdayM);
    }
    // Example: if rangeSundayM is absent, id equals R.id.rangeSundayM and the message names that
    // resource, even if later IDs are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers of bind and inflate never receive a partly
    // filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
