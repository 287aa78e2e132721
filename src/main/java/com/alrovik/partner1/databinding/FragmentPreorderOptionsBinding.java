/*
 * Holds typed references to the views of the fragment_preorder_options layout so callers can reach
 * them without repeated lookups. Either inflate overload builds the view tree and hands its root
 * to bind. bind finds each required child by id and calls the private constructor only when all of
 * them exist; otherwise it throws, naming the first missing id. The finished object keeps the
 * views in final fields and never replaces them. The layout's root must be a LinearLayout, and
 * getRoot exposes it.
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
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.alrovik.partner1.R;

public final class FragmentPreorderOptionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnUpdate;

  @NonNull
  public final LinearLayout llFridayTimeSelection;

  @NonNull
  public final LinearLayout llMondayTimeSelection;

  @NonNull
  public final LinearLayout llSaturdayTimeSelection;

  @NonNull
  public final LinearLayout llSundayTimeSelection;

  @NonNull
  public final LinearLayout llThursdayTimeSelection;

  @NonNull
  public final LinearLayout llTuesdayTimeSelection;

  @NonNull
  public final LinearLayout llWednesdayTimeSelection;

  @NonNull
  public final RelativeLayout rlFriday;

  @NonNull
  public final RelativeLayout rlMonday;

  @NonNull
  public final RelativeLayout rlSaturday;

  @NonNull
  public final RelativeLayout rlSunday;

  @NonNull
  public final RelativeLayout rlThursday;

  @NonNull
  public final RelativeLayout rlTuesday;

  @NonNull
  public final RelativeLayout rlWednesday;

  @NonNull
  public final SwitchCompat switchFriday;

  @NonNull
  public final SwitchCompat switchMonday;

  @NonNull
  public final SwitchCompat switchSaturday;

  @NonNull
  public final SwitchCompat switchSunday;

  @NonNull
  public final SwitchCompat switchThursday;

  @NonNull
  public final SwitchCompat switchTuesday;

  @NonNull
  public final SwitchCompat switchWednesday;

  @NonNull
  public final TextView tvFridayTime;

  @NonNull
  public final TextView tvMondayTime;

  @NonNull
  public final TextView tvSaturdayTime;

  @NonNull
  public final TextView tvSundayTime;

  @NonNull
  public final TextView tvThursdayTime;

  @NonNull
  public final TextView tvTuesdayTime;

  @NonNull
  public final TextView tvWednesdayTime;

  /**
   * Private so that only bind can create an instance, which guarantees every field was found and
   * is non-null. Arguments are positional: swapping two of the same type, such as two days'
   * switches, still compiles but binds the wrong view.
   */
  private FragmentPreorderOptionsBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnUpdate, @NonNull LinearLayout llFridayTimeSelection,
      @NonNull LinearLayout llMondayTimeSelection, @NonNull LinearLayout llSaturdayTimeSelection,
      @NonNull LinearLayout llSundayTimeSelection, @NonNull LinearLayout llThursdayTimeSelection,
      @NonNull LinearLayout llTuesdayTimeSelection, @NonNull LinearLayout llWednesdayTimeSelection,
      @NonNull RelativeLayout rlFriday, @NonNull RelativeLayout rlMonday,
      @NonNull RelativeLayout rlSaturday, @NonNull RelativeLayout rlSunday,
      @NonNull RelativeLayout rlThursday, @NonNull RelativeLayout rlTuesday,
      @NonNull RelativeLayout rlWednesday, @NonNull SwitchCompat switchFriday,
      @NonNull SwitchCompat switchMonday, @NonNull SwitchCompat switchSaturday,
      @NonNull SwitchCompat switchSunday, @NonNull SwitchCompat switchThursday,
      @NonNull SwitchCompat switchTuesday, @NonNull SwitchCompat switchWednesday,
      @NonNull TextView tvFridayTime, @NonNull TextView tvMondayTime,
      @NonNull TextView tvSaturdayTime, @NonNull TextView tvSundayTime,
      @NonNull TextView tvThursdayTime, @NonNull TextView tvTuesdayTime,
      @NonNull TextView tvWednesdayTime) {
    this.rootView = rootView;
    this.btnUpdate = btnUpdate;
    this.llFridayTimeSelection = llFridayTimeSelection;
    this.llMondayTimeSelection = llMondayTimeSelection;
    this.llSaturdayTimeSelection = llSaturdayTimeSelection;
    this.llSundayTimeSelection = llSundayTimeSelection;
    this.llThursdayTimeSelection = llThursdayTimeSelection;
    this.llTuesdayTimeSelection = llTuesdayTimeSelection;
    this.llWednesdayTimeSelection = llWednesdayTimeSelection;
    this.rlFriday = rlFriday;
    this.rlMonday = rlMonday;
    this.rlSaturday = rlSaturday;
    this.rlSunday = rlSunday;
    this.rlThursday = rlThursday;
    this.rlTuesday = rlTuesday;
    this.rlWednesday = rlWednesday;
    this.switchFriday = switchFriday;
    this.switchMonday = switchMonday;
    this.switchSaturday = switchSaturday;
    this.switchSunday = switchSunday;
    this.switchThursday = switchThursday;
    this.switchTuesday = switchTuesday;
    this.switchWednesday = switchWednesday;
    this.tvFridayTime = tvFridayTime;
    this.tvMondayTime = tvMondayTime;
    this.tvSaturdayTime = tvSaturdayTime;
    this.tvSundayTime = tvSundayTime;
    this.tvThursdayTime = tvThursdayTime;
    this.tvTuesdayTime = tvTuesdayTime;
    this.tvWednesdayTime = tvWednesdayTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPreorderOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPreorderOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_preorder_options, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind can throw after the root is already added, so with attachToParent true the inflated
    // root stays in the parent even when no binding is returned.
    return bind(root);
  }

  @NonNull
  public static FragmentPreorderOptionsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // id is assigned before each lookup so that, after a break, it still holds the id that
      // failed. For example, if both llMondayTimeSelection and tvSundayTime were absent, the break
      // after llMondayTimeSelection comes first and id keeps that value.
      id = R.id.btnUpdate;
      MaterialButton btnUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdate == null) {
        break missingId;
      }

      id = R.id.llFridayTimeSelection;
      LinearLayout llFridayTimeSelection = ViewBindings.findChildViewById(rootView, id);
      if (llFridayTimeSelection == null) {
        break missingId;
      }

      id = R.id.llMondayTimeSelection;
      LinearLayout llMondayTimeSelection = ViewBindings.findChildViewById(rootView, id);
      if (llMondayTimeSelection == null) {
        break missingId;
      }

      id = R.id.llSaturdayTimeSelection;
      LinearLayout llSaturdayTimeSelection = ViewBindings.findChildViewById(rootView, id);
      if (llSaturdayTimeSelection == null) {
        break missingId;
      }

      id = R.id.llSundayTimeSelection;
      LinearLayout llSundayTimeSelection = ViewBindings.findChildViewById(rootView, id);
      if (llSundayTimeSelection == null) {
        break missingId;
      }

      id = R.id.llThursdayTimeSelection;
      LinearLayout llThursdayTimeSelection = ViewBindings.findChildViewById(rootView, id);
      if (llThursdayTimeSelection == null) {
        break missingId;
      }

      id = R.id.llTuesdayTimeSelection;
      LinearLayout llTuesdayTimeSelection = ViewBindings.findChildViewById(rootView, id);
      if (llTuesdayTimeSelection == null) {
        break missingId;
      }

      id = R.id.llWednesdayTimeSelection;
      LinearLayout llWednesdayTimeSelection = ViewBindings.findChildViewById(rootView, id);
      if (llWednesdayTimeSelection == null) {
        break missingId;
      }

      id = R.id.rlFriday;
      RelativeLayout rlFriday = ViewBindings.findChildViewById(rootView, id);
      if (rlFriday == null) {
        break missingId;
      }

      id = R.id.rlMonday;
      RelativeLayout rlMonday = ViewBindings.findChildViewById(rootView, id);
      if (rlMonday == null) {
        break missingId;
      }

      id = R.id.rlSaturday;
      RelativeLayout rlSaturday = ViewBindings.findChildViewById(rootView, id);
      if (rlSaturday == null) {
        break missingId;
      }

      id = R.id.rlSunday;
      RelativeLayout rlSunday = ViewBindings.findChildViewById(rootView, id);
      if (rlSunday == null) {
        break missingId;
      }

      id = R.id.rlThursday;
      RelativeLayout rlThursday = ViewBindings.findChildViewById(rootView, id);
      if (rlThursday == null) {
        break missingId;
      }

      id = R.id.rlTuesday;
      RelativeLayout rlTuesday = ViewBindings.findChildViewById(rootView, id);
      if (rlTuesday == null) {
        break missingId;
      }

      id = R.id.rlWednesday;
      RelativeLayout rlWednesday = ViewBindings.findChildViewById(rootView, id);
      if (rlWednesday == null) {
        break missingId;
      }

      id = R.id.switchFriday;
      SwitchCompat switchFriday = ViewBindings.findChildViewById(rootView, id);
      if (switchFriday == null) {
        break missingId;
      }

      id = R.id.switchMonday;
      SwitchCompat switchMonday = ViewBindings.findChildViewById(rootView, id);
      if (switchMonday == null) {
        break missingId;
      }

      id = R.id.switchSaturday;
      SwitchCompat switchSaturday = ViewBindings.findChildViewById(rootView, id);
      if (switchSaturday == null) {
        break missingId;
      }

      id = R.id.switchSunday;
      SwitchCompat switchSunday = ViewBindings.findChildViewById(rootView, id);
      if (switchSunday == null) {
        break missingId;
      }

      id = R.id.switchThursday;
      SwitchCompat switchThursday = ViewBindings.findChildViewById(rootView, id);
      if (switchThursday == null) {
        break missingId;
      }

      id = R.id.switchTuesday;
      SwitchCompat switchTuesday = ViewBindings.findChildViewById(rootView, id);
      if (switchTuesday == null) {
        break missingId;
      }

      id = R.id.switchWednesday;
      SwitchCompat switchWednesday = ViewBindings.findChildViewById(rootView, id);
      if (switchWednesday == null) {
        break missingId;
      }

      id = R.id.tvFridayTime;
      TextView tvFridayTime = ViewBindings.findChildViewById(rootView, id);
      if (tvFridayTime == null) {
        break missingId;
      }

      id = R.id.tvMondayTime;
      TextView tvMondayTime = ViewBindings.findChildViewById(rootView, id);
      if (tvMondayTime == null) {
        break missingId;
      }

      id = R.id.tvSaturdayTime;
      TextView tvSaturdayTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSaturdayTime == null) {
        break missingId;
      }

      id = R.id.tvSundayTime;
      TextView tvSundayTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSundayTime == null) {
        break missingId;
      }

      id = R.id.tvThursdayTime;
      TextView tvThursdayTime = ViewBindings.findChildViewById(rootView, id);
      if (tvThursdayTime == null) {
        break missingId;
      }

      id = R.id.tvTuesdayTime;
      TextView tvTuesdayTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTuesdayTime == null) {
        break missingId;
      }

      id = R.id.tvWednesdayTime;
      TextView tvWednesdayTime = ViewBindings.findChildViewById(rootView, id);
      if (tvWednesdayTime == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast requires the layout's root element to
      // be a LinearLayout; any other type throws ClassCastException here.
      return new FragmentPreorderOptionsBinding((LinearLayout) rootView, btnUpdate,
          llFridayTimeSelection, llMondayTimeSelection, llSaturdayTimeSelection,
          llSundayTimeSelection, llThursdayTimeSelection, llTuesdayTimeSelection,
          llWednesdayTimeSelection, rlFriday, rlMonday, rlSaturday, rlSunday, rlThursday, rlTuesday,
          rlWednesday, switchFriday, switchMonday, switchSaturday, switchSunday, switchThursday,
          switchTuesday, switchWednesday, tvFridayTime, tvMondayTime, tvSaturdayTime, tvSundayTime,
          tvThursdayTime, tvTuesdayTime, tvWednesdayTime);
    }
    // Only reached by a break, so id is the first missing view's id. getResourceName returns the
    // full package:type/entry form, which ends in id/tvMondayTime if that view was the first one
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull return contract of bind and both
    // inflate methods, so callers need no null check.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
