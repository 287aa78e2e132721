/*
 * Wraps the item_cart_product_empty layout, whose LinearLayout root has no child views the binding
 * needs, so the binding holds only that root.
 */
package com.alrovik.partner1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alrovik.partner1.R;

public final class ItemCartProductEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemCartProductEmptyBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCartProductEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCartProductEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_cart_product_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCartProductEmptyBinding bind(@NonNull View rootView) {
    // The explicit check turns a null argument into a NullPointerException labelled rootView;
    // without it, casting null would succeed and the binding would store null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Only the root type is checked here; a root that is not a LinearLayout gives
    // ClassCastException.
    return new ItemCartProductEmptyBinding((LinearLayout) rootView);
  }
}
