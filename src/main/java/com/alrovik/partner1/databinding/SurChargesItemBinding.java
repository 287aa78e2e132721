/*
 * Binds the sur_charges_item layout, exposing a title and a value text view along with llSubTotal.
 * llSubTotal is the LinearLayout root itself, not a child. The inflate overloads create the tree
 * and call bind. Bind casts the root and then looks up the two text views by id. When a child is
 * missing, the thrown message names it.
 */
package com.alrovik.partner1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrovik.partner1.R;
import com.alrovik.partner1.R;

public final class SurChargesItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same object that getRoot returns, because bind assigns the root view to both.
   */
  @NonNull
  public final LinearLayout llSubTotal;

  @NonNull
  public final TextView tvChargeTitle;

  @NonNull
  public final TextView tvChargeValue;

  private SurChargesItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llSubTotal,
      @NonNull TextView tvChargeTitle, @NonNull TextView tvChargeValue) {
    this.rootView = rootView;
    this.llSubTotal = llSubTotal;
    this.tvChargeTitle = tvChargeTitle;
    this.tvChargeValue = tvChargeValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SurChargesItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SurChargesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sur_charges_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SurChargesItemBinding bind(@NonNull View rootView) {
    // llSubTotal is taken from the root by a cast rather than a lookup, so it can never cause the
    // missing-id path. Only tvChargeTitle and tvChargeValue can break out, and id names whichever
    // was not found first.
    int id;
    missingId: {
      LinearLayout llSubTotal = (LinearLayout) rootView;
      id = R.id.tvChargeTitle;
      TextView tvChargeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvChargeTitle == null) {
        break missingId;
      }

      id = R.id.tvChargeValue;
      TextView tvChargeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvChargeValue == null) {
        break missingId;
      }

      // rootView is cast a second time here for the root field. It yields the same LinearLayout
      // already stored in llSubTotal.
      return new SurChargesItemBinding((LinearLayout) rootView, llSubTotal, tvChargeTitle,
          tvChargeValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
