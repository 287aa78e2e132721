/*
 * Binds the item_sub_addon_price layout, a LinearLayout holding a MaterialButton, an
 * AppCompatEditText and a TextView, to typed fields. Inflating through either overload ends in
 * bind, which checks each child by ID and throws, naming the first one absent. A returned instance
 * therefore always holds three non-null views.
 */
package com.alrovik.partner1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.alrovik.partner1.R;

public final class ItemSubAddonPriceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnAdd;

  @NonNull
  public final AppCompatEditText etPrice;

  @NonNull
  public final TextView tvPrice;

  private ItemSubAddonPriceBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnAdd, @NonNull AppCompatEditText etPrice,
      @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.etPrice = etPrice;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubAddonPriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubAddonPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, only shapes the root's layout params here; adding the view to parent is
    // done separately below.
    View root = inflater.inflate(R.layout.item_sub_addon_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubAddonPriceBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the ID of the first missing one is reported.
    int id;
    missingId: {
      id = R.id.btnAdd;
      // Only the ID is matched, and the result is then cast to MaterialButton. A view of another
      // type under btnAdd causes a ClassCastException here rather than a null.
      MaterialButton btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.etPrice;
      AppCompatEditText etPrice = ViewBindings.findChildViewById(rootView, id);
      if (etPrice == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      // Returned only after all three lookups succeed; the cast requires the root itself to be a
      // LinearLayout.
      return new ItemSubAddonPriceBinding((LinearLayout) rootView, btnAdd, etPrice, tvPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
