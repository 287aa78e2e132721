/*
 * Holds typed, non-null references to the views of the dialog_selection_issuing layout, so callers
 * never look them up by id themselves. Either inflate overload builds the view tree and hands its
 * root to bind; a caller can also pass an already inflated view straight to bind. bind looks up
 * each required child by id in a fixed order and either returns a complete instance or throws.
 * Every reference is final and set once in the private constructor, so the static factories are
 * the only way to get an instance.
 */
package com.alrovik.partner1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrovik.partner1.R;

public final class DialogSelectionIssuingBinding implements ViewBinding {
  /**
   * Root of the layout, kept private and exposed through getRoot, which narrows the ViewBinding
   * return type to CardView.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ProgressBar progressBeneficiary;

  @NonNull
  public final RadioGroup rdBeneficiary;

  @NonNull
  public final RadioButton rdNone;

  @NonNull
  public final RadioButton rdViewCardBalance;

  @NonNull
  public final RadioButton rdViewCvv;

  @NonNull
  public final RadioButton rdViewFullCardNumber;

  @NonNull
  public final TextView txtTitle;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * is non-null.
   */
  private DialogSelectionIssuingBinding(@NonNull CardView rootView, @NonNull ImageView imgClose,
      @NonNull ProgressBar progressBeneficiary, @NonNull RadioGroup rdBeneficiary,
      @NonNull RadioButton rdNone, @NonNull RadioButton rdViewCardBalance,
      @NonNull RadioButton rdViewCvv, @NonNull RadioButton rdViewFullCardNumber,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.imgClose = imgClose;
    this.progressBeneficiary = progressBeneficiary;
    this.rdBeneficiary = rdBeneficiary;
    this.rdNone = rdNone;
    this.rdViewCardBalance = rdViewCardBalance;
    this.rdViewCvv = rdViewCvv;
    this.rdViewFullCardNumber = rdViewFullCardNumber;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectionIssuingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout parameters from a container and is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectionIssuingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag passed to the inflater is always false, so it returns the layout's own root
    // rather than the parent. A non-null parent still supplies layout parameters, and the root is
    // added by hand below when asked.
    View root = inflater.inflate(R.layout.dialog_selection_issuing, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectionIssuingBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.progressBeneficiary;
      ProgressBar progressBeneficiary = ViewBindings.findChildViewById(rootView, id);
      if (progressBeneficiary == null) {
        break missingId;
      }

      id = R.id.rdBeneficiary;
      RadioGroup rdBeneficiary = ViewBindings.findChildViewById(rootView, id);
      if (rdBeneficiary == null) {
        break missingId;
      }

      id = R.id.rdNone;
      RadioButton rdNone = ViewBindings.findChildViewById(rootView, id);
      if (rdNone == null) {
        break missingId;
      }

      id = R.id.rdViewCardBalance;
      RadioButton rdViewCardBalance = ViewBindings.findChildViewById(rootView, id);
      if (rdViewCardBalance == null) {
        break missingId;
      }

      id = R.id.rdViewCvv;
      RadioButton rdViewCvv = ViewBindings.findChildViewById(rootView, id);
      if (rdViewCvv == null) {
        break missingId;
      }

      id = R.id.rdViewFullCardNumber;
      RadioButton rdViewFullCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (rdViewFullCardNumber == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed. The cast requires rootView to be a CardView;
      // any other root type throws ClassCastException here instead of the missing-view error.
      return new DialogSelectionIssuingBinding((CardView) rootView, imgClose, progressBeneficiary,
          rdBeneficiary, rdNone, rdViewCardBalance, rdViewCvv, rdViewFullCardNumber, txtTitle);
    }
    // Turns the numeric id into its full resource name, in package:id/entry form, so that the
    // message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
