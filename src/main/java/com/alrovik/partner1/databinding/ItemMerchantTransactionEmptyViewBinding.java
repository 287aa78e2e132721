/*
 * Binds the item_merchant_transaction_empty_view layout, whose only exposed view is its
 * RelativeLayout root, offered both through getRoot() and as rvMain. No children are looked up, so
 * bind cannot fail on a missing id.
 */
package com.alrovik.partner1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alrovik.partner1.R;

public final class ItemMerchantTransactionEmptyViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rvMain;

  private ItemMerchantTransactionEmptyViewBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rvMain) {
    this.rootView = rootView;
    this.rvMain = rvMain;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMerchantTransactionEmptyViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMerchantTransactionEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_merchant_transaction_empty_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMerchantTransactionEmptyViewBinding bind(@NonNull View rootView) {
    // Without this check a null root would pass the casts below unnoticed and produce a binding
    // whose fields are null despite the NonNull marks. A non-null root that is not a
    // RelativeLayout throws ClassCastException instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    RelativeLayout rvMain = (RelativeLayout) rootView;

    return new ItemMerchantTransactionEmptyViewBinding((RelativeLayout) rootView, rvMain);
  }
}
