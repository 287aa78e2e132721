/*
 * Binds the payment-type selection layout, whose root is a ConstraintLayout, to three required
 * children: an EditText, an ImageView and a RecyclerView. inflate builds
 * R.layout.fragment_payment_type_selection and defers to bind. bind returns a binding only when
 * all three ids are found, and otherwise throws NullPointerException naming the first one missing.
 */
package com.alrovik.partner1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrovik.partner1.R;

public final class FragmentPaymentTypeSelectionBinding implements ViewBinding {
  /**
   * bind casts the root to ConstraintLayout, so a layout with another root type fails with
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText edtAmount;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final RecyclerView rvSelection;

  private FragmentPaymentTypeSelectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText edtAmount, @NonNull ImageView imgClose,
      @NonNull RecyclerView rvSelection) {
    this.rootView = rootView;
    this.edtAmount = edtAmount;
    this.imgClose = imgClose;
    this.rvSelection = rvSelection;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaymentTypeSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymentTypeSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is done by addView below, which requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_payment_type_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaymentTypeSelectionBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block with its id.
    int id;
    // Lookups run in the order edt_amount, imgClose, rvSelection, and the first null breaks out
    // with id set to that view's id.
    missingId: {
      // The layout id uses the underscore name while the field is edtAmount, so a missing view is
      // reported as edt_amount.
      id = R.id.edt_amount;
      EditText edtAmount = ViewBindings.findChildViewById(rootView, id);
      if (edtAmount == null) {
        break missingId;
      }

      id = R.id.imgClose;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.rvSelection;
      RecyclerView rvSelection = ViewBindings.findChildViewById(rootView, id);
      if (rvSelection == null) {
        break missingId;
      }

      return new FragmentPaymentTypeSelectionBinding((ConstraintLayout) rootView, edtAmount,
          imgClose, rvSelection);
    }
    // Converts the failing id to its resource name, for example one of the form
    // package:id/imgClose, before building the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
