/*
 * Wraps one inflated item_merchant_restaurants row, a LinearLayout holding a RadioButton and a
 * TextView, so callers reach those two children through final fields instead of repeated lookups.
 * Both inflate overloads end in bind, which finds each child by id and either builds the holder or
 * throws naming the first absent id.
 */
package com.alrovik.partner1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrovik.partner1.R;
import com.alrovik.partner1.R;

public final class ItemMerchantRestaurantsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton rbMerchantRestaurant;

  @NonNull
  public final TextView tvMerchantRestaurant;

  private ItemMerchantRestaurantsBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton rbMerchantRestaurant, @NonNull TextView tvMerchantRestaurant) {
    this.rootView = rootView;
    this.rbMerchantRestaurant = rbMerchantRestaurant;
    this.tvMerchantRestaurant = tvMerchantRestaurant;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMerchantRestaurantsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMerchantRestaurantsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params suited to the
    // parent's type without adding the row yet. Attaching is done by hand below, so only
    // attachToParent decides it; true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_merchant_restaurants, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMerchantRestaurantsBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup jumps past the constructor with id still holding the id that was searched
    // for. Ids are tried in field order, so only the first absent one is reported.
    missingId: {
      id = R.id.rbMerchantRestaurant;
      RadioButton rbMerchantRestaurant = ViewBindings.findChildViewById(rootView, id);
      if (rbMerchantRestaurant == null) {
        break missingId;
      }

      id = R.id.tvMerchantRestaurant;
      TextView tvMerchantRestaurant = ViewBindings.findChildViewById(rootView, id);
      if (tvMerchantRestaurant == null) {
        break missingId;
      }

      return new ItemMerchantRestaurantsBinding((LinearLayout) rootView, rbMerchantRestaurant,
          tvMerchantRestaurant);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
