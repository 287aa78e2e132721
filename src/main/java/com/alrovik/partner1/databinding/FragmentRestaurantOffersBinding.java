/*
 * Gives typed, non-null references to the three required views of the fragment_restaurant_offers
 * layout: an ImageView and two LinearLayouts under a LinearLayout root. inflate builds the tree,
 * and bind looks up each ID in field order. bind throws with the first missing ID before the
 * private constructor can run.
 */
package com.alrovik.partner1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrovik.partner1.R;

public final class FragmentRestaurantOffersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llAutoDiscount;

  @NonNull
  public final LinearLayout llDiscountCode;

  private FragmentRestaurantOffersBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull LinearLayout llAutoDiscount, @NonNull LinearLayout llDiscountCode) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.llAutoDiscount = llAutoDiscount;
    this.llDiscountCode = llDiscountCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRestaurantOffersBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a root that is not attached to any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRestaurantOffersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout parameters; attaching is done below, so bind always
    // receives the layout root.
    View root = inflater.inflate(R.layout.fragment_restaurant_offers, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRestaurantOffersBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // id is assigned before each lookup, so if ivBack is present and llAutoDiscount is not, the
    // break leaves id as R.id.llAutoDiscount and llDiscountCode is never looked up.
    missingId: {
      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.llAutoDiscount;
      LinearLayout llAutoDiscount = ViewBindings.findChildViewById(rootView, id);
      if (llAutoDiscount == null) {
        break missingId;
      }

      id = R.id.llDiscountCode;
      LinearLayout llDiscountCode = ViewBindings.findChildViewById(rootView, id);
      if (llDiscountCode == null) {
        break missingId;
      }

      // Reached only when all three views were found.
      return new FragmentRestaurantOffersBinding((LinearLayout) rootView, ivBack, llAutoDiscount,
          llDiscountCode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
