/*
 * Binds the views of the fragment_preorder_setreminder layout into final fields so callers reach
 * them by name. inflate builds the tree and passes its root to bind. bind looks up all fourteen
 * required children in a fixed order and either returns a complete binding or throws, naming the
 * first missing one. The root must be a LinearLayout.
 */
package com.alrovik.partner1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.alrovik.partner1.R;

public final class FragmentPreorderSetreminderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final MaterialButton btnConfirm;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final LinearLayout llData;

  @NonNull
  public final LinearLayout llLoading;

  /**
   * Seven MaterialRadioButton fields, each bound on its own; this class does not check that they
   * sit inside rgTime, so the layout alone decides which of them exclude each other.
   */
  @NonNull
  public final MaterialRadioButton rbCustom;

  @NonNull
  public final MaterialRadioButton rbCustomHour;

  @NonNull
  public final MaterialRadioButton rbFiveHour;

  @NonNull
  public final MaterialRadioButton rbFourHour;

  @NonNull
  public final MaterialRadioButton rbOneHour;

  @NonNull
  public final MaterialRadioButton rbThreeHour;

  @NonNull
  public final MaterialRadioButton rbTwoHour;

  /**
   * RadioGroup bound as its own field; its selection state lives in the widget, not in this
   * binding.
   */
  @NonNull
  public final RadioGroup rgTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so every instance comes from bind with all fourteen views present. Same-typed
   * arguments such as the radio buttons are positional and must stay in this order.
   */
  private FragmentPreorderSetreminderBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnCancel, @NonNull MaterialButton btnConfirm,
      @NonNull AppCompatImageView ivClose, @NonNull LinearLayout llData,
      @NonNull LinearLayout llLoading, @NonNull MaterialRadioButton rbCustom,
      @NonNull MaterialRadioButton rbCustomHour, @NonNull MaterialRadioButton rbFiveHour,
      @NonNull MaterialRadioButton rbFourHour, @NonNull MaterialRadioButton rbOneHour,
      @NonNull MaterialRadioButton rbThreeHour, @NonNull MaterialRadioButton rbTwoHour,
      @NonNull RadioGroup rgTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.ivClose = ivClose;
    this.llData = llData;
    this.llLoading = llLoading;
    this.rbCustom = rbCustom;
    this.rbCustomHour = rbCustomHour;
    this.rbFiveHour = rbFiveHour;
    this.rbFourHour = rbFourHour;
    this.rbOneHour = rbOneHour;
    this.rbThreeHour = rbThreeHour;
    this.rbTwoHour = rbTwoHour;
    this.rgTime = rgTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPreorderSetreminderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given a container's layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPreorderSetreminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout parameters; attaching is done by addView so that bind
    // receives the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_preorder_setreminder, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPreorderSetreminderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.btnCancel;
      MaterialButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnConfirm;
      MaterialButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.llData;
      LinearLayout llData = ViewBindings.findChildViewById(rootView, id);
      if (llData == null) {
        break missingId;
      }

      id = R.id.llLoading;
      LinearLayout llLoading = ViewBindings.findChildViewById(rootView, id);
      if (llLoading == null) {
        break missingId;
      }

      id = R.id.rbCustom;
      MaterialRadioButton rbCustom = ViewBindings.findChildViewById(rootView, id);
      if (rbCustom == null) {
        break missingId;
      }

      id = R.id.rbCustomHour;
      MaterialRadioButton rbCustomHour = ViewBindings.findChildViewById(rootView, id);
      if (rbCustomHour == null) {
        break missingId;
      }

      id = R.id.rbFiveHour;
      MaterialRadioButton rbFiveHour = ViewBindings.findChildViewById(rootView, id);
      if (rbFiveHour == null) {
        break missingId;
      }

      id = R.id.rbFourHour;
      MaterialRadioButton rbFourHour = ViewBindings.findChildViewById(rootView, id);
      if (rbFourHour == null) {
        break missingId;
      }

      id = R.id.rbOneHour;
      MaterialRadioButton rbOneHour = ViewBindings.findChildViewById(rootView, id);
      if (rbOneHour == null) {
        break missingId;
      }

      id = R.id.rbThreeHour;
      MaterialRadioButton rbThreeHour = ViewBindings.findChildViewById(rootView, id);
      if (rbThreeHour == null) {
        break missingId;
      }

      id = R.id.rbTwoHour;
      MaterialRadioButton rbTwoHour = ViewBindings.findChildViewById(rootView, id);
      if (rbTwoHour == null) {
        break missingId;
      }

      id = R.id.rgTime;
      RadioGroup rgTime = ViewBindings.findChildViewById(rootView, id);
      if (rgTime == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Only reached after every lookup succeeds; the cast needs a LinearLayout root or it throws
      // ClassCastException.
      return new FragmentPreorderSetreminderBinding((LinearLayout) rootView, btnCancel, btnConfirm,
          ivClose, llData, llLoading, rbCustom, rbCustomHour, rbFiveHour, rbFourHour, rbOneHour,
          rbThreeHour, rbTwoHour, rgTime, tvTitle);
    }
    // id still holds the id of the failed lookup, because it is set before each search and never
    // after.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing keeps the @NonNull result of bind and of both inflate methods true.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
