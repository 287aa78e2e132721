/*
 * Gives typed access to the views of the item_merchant_recent_transaction layout, including a
 * field that is the LinearLayout root itself. Either inflate method builds the layout and calls
 * bind. bind finds six children by id in a fixed order and takes the root by a cast. Only when all
 * are present does it build the binding through the private constructor, which sets each final
 * field once.
 */
package com.alrovik.partner1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrovik.partner1.R;

public final class ItemMerchantRecentTransactionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivEntry;

  /**
   * The same object as rootView, assigned in bind by a cast rather than an id lookup.
   */
  @NonNull
  public final LinearLayout llMainLayout;

  @NonNull
  public final RadioButton rbChecked;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvBrand;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvType;

  private ItemMerchantRecentTransactionBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivEntry, @NonNull LinearLayout llMainLayout,
      @NonNull RadioButton rbChecked, @NonNull TextView tvAmount, @NonNull TextView tvBrand,
      @NonNull TextView tvDate, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.ivEntry = ivEntry;
    this.llMainLayout = llMainLayout;
    this.rbChecked = rbChecked;
    this.tvAmount = tvAmount;
    this.tvBrand = tvBrand;
    this.tvDate = tvDate;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMerchantRecentTransactionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMerchantRecentTransactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching waits for addView below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_merchant_recent_transaction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMerchantRecentTransactionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup sets id first, so a break leaves it on the first missing view. With ivEntry and
    // rbChecked found but tvAmount absent, the message names R.id.tvAmount.
    missingId: {
      id = R.id.ivEntry;
      ImageView ivEntry = ViewBindings.findChildViewById(rootView, id);
      if (ivEntry == null) {
        break missingId;
      }

      // findChildViewById searches only beneath the view it is given, so the root is taken by
      // casting. This step cannot break out of the block, but it throws ClassCastException if the
      // root is not a LinearLayout.
      LinearLayout llMainLayout = (LinearLayout) rootView;

      id = R.id.rbChecked;
      RadioButton rbChecked = ViewBindings.findChildViewById(rootView, id);
      if (rbChecked == null) {
        break missingId;
      }

      id = R.id.tvAmount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvBrand;
      TextView tvBrand = ViewBindings.findChildViewById(rootView, id);
      if (tvBrand == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvType;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      return new ItemMerchantRecentTransactionBinding((LinearLayout) rootView, ivEntry,
          llMainLayout, rbChecked, tvAmount, tvBrand, tvDate, tvType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
