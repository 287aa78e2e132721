/*
 * Binds the raw_payment_type_selection layout, exposing a ConstraintLayout child with the id
 * card_number, an arrow image and a type label. The inflate overloads inflate the layout and hand
 * the root to bind. Bind looks up the three children in order and builds the binding only when
 * every one is found.
 */
package com.alrovik.partner1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrovik.partner1.R;
import com.alrovik.partner1.R;

public final class RawPaymentTypeSelectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cardNumber;

  @NonNull
  public final ImageView imgArrow;

  @NonNull
  public final TextView txtType;

  /**
   * Takes views that bind has already resolved. The constructor does no lookups of its own.
   */
  private RawPaymentTypeSelectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cardNumber, @NonNull ImageView imgArrow,
      @NonNull TextView txtType) {
    this.rootView = rootView;
    this.cardNumber = cardNumber;
    this.imgArrow = imgArrow;
    this.txtType = txtType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RawPaymentTypeSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since the root is added to it with
   * addView after inflation. Inflation itself never attaches the root, because false is passed.
   */
  @NonNull
  public static RawPaymentTypeSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.raw_payment_type_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RawPaymentTypeSelectionBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress. If imgArrow is missing, for example, the break leaves id
    // equal to R.id.imgArrow, and the exception reports that name. txtType is then never searched.
    int id;
    missingId: {
      id = R.id.card_number;
      ConstraintLayout cardNumber = ViewBindings.findChildViewById(rootView, id);
      if (cardNumber == null) {
        break missingId;
      }

      id = R.id.imgArrow;
      ImageView imgArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgArrow == null) {
        break missingId;
      }

      id = R.id.txtType;
      TextView txtType = ViewBindings.findChildViewById(rootView, id);
      if (txtType == null) {
        break missingId;
      }

      // Requires the bound root to be a ConstraintLayout. Another root type throws
      // ClassCastException here.
      return new RawPaymentTypeSelectionBinding((ConstraintLayout) rootView, cardNumber, imgArrow,
          txtType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
