/*
 * Gives typed access to the views of the raw_amount_selection_medium layout: a card, a delete
 * container, a double-zero container and two text views. It uses the same ids and the same field
 * shapes as the binding for raw_amount_selection. The inflate overloads create the tree and defer
 * to bind, which finds each required child and then calls the private constructor. Bind is the
 * entry point for a view inflated elsewhere. The fields are final references into that one tree.
 */
package com.alrovik.partner1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrovik.partner1.R;
import com.alrovik.partner1.R;

public final class RawAmountSelectionMediumBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardNumber;

  @NonNull
  public final ConstraintLayout constDelete;

  @NonNull
  public final ConstraintLayout constDouble00;

  @NonNull
  public final TextView txtCard;

  @NonNull
  public final TextView txtDoubleZero;

  private RawAmountSelectionMediumBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardNumber, @NonNull ConstraintLayout constDelete,
      @NonNull ConstraintLayout constDouble00, @NonNull TextView txtCard,
      @NonNull TextView txtDoubleZero) {
    this.rootView = rootView;
    this.cardNumber = cardNumber;
    this.constDelete = constDelete;
    this.constDouble00 = constDouble00;
    this.txtCard = txtCard;
    this.txtDoubleZero = txtDoubleZero;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RawAmountSelectionMediumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only supplies layout parameters during inflation, because attach is passed as false.
   * The explicit addView attaches the root when attachToParent is true, and in that case parent
   * must not be null.
   */
  @NonNull
  public static RawAmountSelectionMediumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.raw_amount_selection_medium, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RawAmountSelectionMediumBinding bind(@NonNull View rootView) {
    // Each lookup overwrites id before the null check. A break therefore leaves the id of the
    // first child not found, and that id is turned into a resource name for the exception message.
    // Children after the missing one are never searched.
    int id;
    missingId: {
      id = R.id.card_number;
      CardView cardNumber = ViewBindings.findChildViewById(rootView, id);
      if (cardNumber == null) {
        break missingId;
      }

      id = R.id.const_delete;
      ConstraintLayout constDelete = ViewBindings.findChildViewById(rootView, id);
      if (constDelete == null) {
        break missingId;
      }

      id = R.id.const_double_00;
      ConstraintLayout constDouble00 = ViewBindings.findChildViewById(rootView, id);
      if (constDouble00 == null) {
        break missingId;
      }

      id = R.id.txt_card;
      TextView txtCard = ViewBindings.findChildViewById(rootView, id);
      if (txtCard == null) {
        break missingId;
      }

      id = R.id.txt_double_zero;
      TextView txtDoubleZero = ViewBindings.findChildViewById(rootView, id);
      if (txtDoubleZero == null) {
        break missingId;
      }

      // All children are present at this point. The root itself must be a ConstraintLayout, or the
      // cast throws before any binding exists.
      return new RawAmountSelectionMediumBinding((ConstraintLayout) rootView, cardNumber,
          constDelete, constDouble00, txtCard, txtDoubleZero);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
