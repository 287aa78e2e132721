/*
 * Collects the twelve child views of the dialog_spending_limit layout under a CardView root. They
 * include an amount input, a spinner, a RecyclerView, a floating add button and a ConstraintLayout
 * Group. Both inflate overloads inflate the layout and call bind, which resolves every child by id
 * in a fixed sequence and builds the binding only after all of them are found. The fields hold
 * final references, so reading one never triggers another lookup.
 */
package com.alrovik.partner1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.alrovik.partner1.R;

public final class DialogSpendingLimitBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final MaterialButton btnConfirm;

  @NonNull
  public final ConstraintLayout constInterval;

  @NonNull
  public final AppCompatEditText etAmount;

  @NonNull
  public final FloatingActionButton floatAdd;

  /**
   * A Group is a ConstraintLayout helper view, but it is bound like any other child, so the layout
   * must give it the groupAdd id or bind fails.
   */
  @NonNull
  public final Group groupAdd;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ProgressBar progressImage;

  @NonNull
  public final RecyclerView rvLimit;

  @NonNull
  public final Spinner spinnerBene;

  @NonNull
  public final TextView tvInterval;

  @NonNull
  public final TextView tvLimit;

  @NonNull
  public final TextView txtTitle;

  /**
   * Takes its thirteen arguments in field order, and bind passes them in the same order. Several
   * arguments share a type, such as the three TextViews, so a reordering here compiles without
   * error unless the call below is changed to match.
   */
  private DialogSpendingLimitBinding(@NonNull CardView rootView,
      @NonNull MaterialButton btnConfirm, @NonNull ConstraintLayout constInterval,
      @NonNull AppCompatEditText etAmount, @NonNull FloatingActionButton floatAdd,
      @NonNull Group groupAdd, @NonNull ImageView imgClose, @NonNull ProgressBar progressImage,
      @NonNull RecyclerView rvLimit, @NonNull Spinner spinnerBene, @NonNull TextView tvInterval,
      @NonNull TextView tvLimit, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.constInterval = constInterval;
    this.etAmount = etAmount;
    this.floatAdd = floatAdd;
    this.groupAdd = groupAdd;
    this.imgClose = imgClose;
    this.progressImage = progressImage;
    this.rvLimit = rvLimit;
    this.spinnerBene = spinnerBene;
    this.tvInterval = tvInterval;
    this.tvLimit = tvLimit;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSpendingLimitBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater creates no container layout parameters for the root, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSpendingLimitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is fixed at false, so bind always receives the CardView root and not the
    // parent. The manual addView below needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_spending_limit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSpendingLimitBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btnConfirm;
      MaterialButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.constInterval;
      ConstraintLayout constInterval = ViewBindings.findChildViewById(rootView, id);
      if (constInterval == null) {
        break missingId;
      }

      id = R.id.etAmount;
      AppCompatEditText etAmount = ViewBindings.findChildViewById(rootView, id);
      if (etAmount == null) {
        break missingId;
      }

      // The lookup uses the resource id float_add, not the field name floatAdd, so the layout must
      // declare float_add.
      id = R.id.float_add;
      FloatingActionButton floatAdd = ViewBindings.findChildViewById(rootView, id);
      if (floatAdd == null) {
        break missingId;
      }

      id = R.id.groupAdd;
      Group groupAdd = ViewBindings.findChildViewById(rootView, id);
      if (groupAdd == null) {
        break missingId;
      }

      id = R.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.progress_image;
      ProgressBar progressImage = ViewBindings.findChildViewById(rootView, id);
      if (progressImage == null) {
        break missingId;
      }

      id = R.id.rvLimit;
      RecyclerView rvLimit = ViewBindings.findChildViewById(rootView, id);
      if (rvLimit == null) {
        break missingId;
      }

      id = R.id.spinnerBene;
      Spinner spinnerBene = ViewBindings.findChildViewById(rootView, id);
      if (spinnerBene == null) {
        break missingId;
      }

      id = R.id.tvInterval;
      TextView tvInterval = ViewBindings.findChildViewById(rootView, id);
      if (tvInterval == null) {
        break missingId;
      }

      id = R.id.tvLimit;
      TextView tvLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvLimit == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Reached only when all twelve views are present. The CardView cast fails with
      // ClassCastException if the root is of another type.
      return new DialogSpendingLimitBinding((CardView) rootView, btnConfirm, constInterval,
          etAmount, floatAdd, groupAdd, imgClose, progressImage, rvLimit, spinnerBene, tvInterval,
          tvLimit, txtTitle);
    }
    // id still holds the id of the lookup that broke out, so the message gives that view's
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
