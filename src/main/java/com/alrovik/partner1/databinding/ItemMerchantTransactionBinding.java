/*
 * Holds direct references to the children of one item_merchant_transaction row: two
 * MaterialButtons, an ImageView, a RadioButton and four TextViews under a root LinearLayout.
 * Callers get an instance from either inflate overload, or from bind on a view that is already
 * inflated. Every path ends in bind, which resolves each child by id before construction, so all
 * public fields are set once it returns. The instance holds views only and keeps no other state.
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

import com.google.android.material.button.MaterialButton;
import com.alrovik.partner1.R;
import com.alrovik.partner1.R;

public final class ItemMerchantTransactionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnPrint;

  @NonNull
  public final MaterialButton btnRefund;

  @NonNull
  public final ImageView ivEntry;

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

  private ItemMerchantTransactionBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnPrint, @NonNull MaterialButton btnRefund,
      @NonNull ImageView ivEntry, @NonNull LinearLayout llMainLayout,
      @NonNull RadioButton rbChecked, @NonNull TextView tvAmount, @NonNull TextView tvBrand,
      @NonNull TextView tvDate, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.btnPrint = btnPrint;
    this.btnRefund = btnRefund;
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
  public static ItemMerchantTransactionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMerchantTransactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create layout params for it. The row is added
    // below only when attachToParent is true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.item_merchant_transaction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMerchantTransactionBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before searching, so breaking out of this block leaves id
    // naming the view that was not found. Lookups run in field order: with both btnRefund and
    // tvDate absent, btnRefund is reported.
    missingId: {
      id = R.id.btnPrint;
      MaterialButton btnPrint = ViewBindings.findChildViewById(rootView, id);
      if (btnPrint == null) {
        break missingId;
      }

      id = R.id.btnRefund;
      MaterialButton btnRefund = ViewBindings.findChildViewById(rootView, id);
      if (btnRefund == null) {
        break missingId;
      }

      id = R.id.ivEntry;
      ImageView ivEntry = ViewBindings.findChildViewById(rootView, id);
      if (ivEntry == null) {
        break missingId;
      }

      // llMainLayout is the root itself, not a child lookup, so it and getRoot() return the same
      // object. A root that is not a LinearLayout fails here with ClassCastException rather than
      // with the missing-id error.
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

      // Reached only when all eight lookups returned non-null, which is what lets every field be
      // marked NonNull.
      return new ItemMerchantTransactionBinding((LinearLayout) rootView, btnPrint, btnRefund,
          ivEntry, llMainLayout, rbChecked, tvAmount, tvBrand, tvDate, tvType);
    }
    // The resource name has the form "package:id/entry", e.g. "com.alrovik.partner1:id/tvDate"
    // when only tvDate is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
