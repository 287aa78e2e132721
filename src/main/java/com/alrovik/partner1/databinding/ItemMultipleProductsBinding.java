/*
 * Exposes the views of one item_multiple_products row: an AppCompatCheckBox, a LinearLayout and
 * three TextViews beneath a LinearLayout root. bind resolves those five children by id in a fixed
 * order and builds the holder only when all are present. The inflate overloads create the view and
 * pass it on to bind, attaching it to a parent only when asked.
 */
package com.alrovik.partner1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrovik.partner1.R;
import com.alrovik.partner1.R;

public final class ItemMultipleProductsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatCheckBox cbRequired;

  /**
   * Not a child: bind assigns the root view here, so this field and getRoot() refer to the same
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout llPriceVariants;

  /**
   * Unlike llPriceVariants, this LinearLayout is a real child found by id.
   */
  @NonNull
  public final LinearLayout llRequired;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvVariants;

  private ItemMultipleProductsBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatCheckBox cbRequired, @NonNull LinearLayout llPriceVariants,
      @NonNull LinearLayout llRequired, @NonNull TextView tvEdit, @NonNull TextView tvPrice,
      @NonNull TextView tvVariants) {
    this.rootView = rootView;
    this.cbRequired = cbRequired;
    this.llPriceVariants = llPriceVariants;
    this.llRequired = llRequired;
    this.tvEdit = tvEdit;
    this.tvPrice = tvPrice;
    this.tvVariants = tvVariants;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMultipleProductsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMultipleProductsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.item_multiple_products, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMultipleProductsBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id holding the id that was searched for. With cbRequired
    // and tvEdit both absent, cbRequired is the one reported.
    missingId: {
      id = R.id.cbRequired;
      AppCompatCheckBox cbRequired = ViewBindings.findChildViewById(rootView, id);
      if (cbRequired == null) {
        break missingId;
      }

      // The cast fails with ClassCastException for a root that is not a LinearLayout, before any
      // later child is checked.
      LinearLayout llPriceVariants = (LinearLayout) rootView;

      id = R.id.llRequired;
      LinearLayout llRequired = ViewBindings.findChildViewById(rootView, id);
      if (llRequired == null) {
        break missingId;
      }

      id = R.id.tvEdit;
      TextView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvVariants;
      TextView tvVariants = ViewBindings.findChildViewById(rootView, id);
      if (tvVariants == null) {
        break missingId;
      }

      return new ItemMultipleProductsBinding((LinearLayout) rootView, cbRequired, llPriceVariants,
          llRequired, tvEdit, tvPrice, tvVariants);
    }
    // The message carries the full resource name, e.g. "com.alrovik.partner1:id/tvPrice" when
    // only tvPrice is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
