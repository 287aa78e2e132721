/*
 * Binds the item_merchant_transaction_header_expandable layout: a RelativeLayout root with an
 * ImageView and two TextViews below it. Either inflate overload hands the new view to bind, which
 * finds ivExpand, tvMonth and tvTotal by id and throws if any is absent. The root itself is
 * exposed both through getRoot() and as rvMain.
 */
package com.alrovik.partner1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrovik.partner1.R;
import com.alrovik.partner1.R;

public final class ItemMerchantTransactionHeaderExpandableBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivExpand;

  @NonNull
  public final RelativeLayout rvMain;

  @NonNull
  public final TextView tvMonth;

  @NonNull
  public final TextView tvTotal;

  private ItemMerchantTransactionHeaderExpandableBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivExpand, @NonNull RelativeLayout rvMain, @NonNull TextView tvMonth,
      @NonNull TextView tvTotal) {
    this.rootView = rootView;
    this.ivExpand = ivExpand;
    this.rvMain = rvMain;
    this.tvMonth = tvMonth;
    this.tvTotal = tvTotal;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMerchantTransactionHeaderExpandableBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMerchantTransactionHeaderExpandableBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here; attachToParent true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.item_merchant_transaction_header_expandable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMerchantTransactionHeaderExpandableBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run ivExpand, tvMonth, tvTotal, and the block is left at the first null with id set
    // to that view's id. So if tvMonth and tvTotal are both absent, only tvMonth is named.
    missingId: {
      id = R.id.ivExpand;
      ImageView ivExpand = ViewBindings.findChildViewById(rootView, id);
      if (ivExpand == null) {
        break missingId;
      }

      // rvMain is the cast root, not a looked-up child. A root that is not a RelativeLayout throws
      // ClassCastException here, before tvMonth is checked.
      RelativeLayout rvMain = (RelativeLayout) rootView;

      id = R.id.tvMonth;
      TextView tvMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvMonth == null) {
        break missingId;
      }

      id = R.id.tvTotal;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      return new ItemMerchantTransactionHeaderExpandableBinding((RelativeLayout) rootView, ivExpand,
          rvMain, tvMonth, tvTotal);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
