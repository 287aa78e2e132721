/*
 * Gives typed, non-null references to the required views of the fragment_restaurant_management
 * layout: one ImageView and six LinearLayouts under a LinearLayout root. The inflate overloads
 * pass the new tree to bind, which checks each ID in field order. It throws naming the first ID
 * that is missing, and otherwise hands every view to the private constructor, so no field is ever
 * null.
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

public final class FragmentRestaurantManagementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  /**
   * This and the other LinearLayout fields are containers found by ID; like every field, each is
   * assigned once and known to be non-null.
   */
  @NonNull
  public final LinearLayout llDineinOptions;

  @NonNull
  public final LinearLayout llOffers;

  @NonNull
  public final LinearLayout llOpeningHours;

  @NonNull
  public final LinearLayout llOrderOptions;

  @NonNull
  public final LinearLayout llPreOrderOptions;

  @NonNull
  public final LinearLayout llReservationOptions;

  /**
   * Called only from bind, after all seven lookups have succeeded.
   */
  private FragmentRestaurantManagementBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBack, @NonNull LinearLayout llDineinOptions,
      @NonNull LinearLayout llOffers, @NonNull LinearLayout llOpeningHours,
      @NonNull LinearLayout llOrderOptions, @NonNull LinearLayout llPreOrderOptions,
      @NonNull LinearLayout llReservationOptions) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.llDineinOptions = llDineinOptions;
    this.llOffers = llOffers;
    this.llOpeningHours = llOpeningHours;
    this.llOrderOptions = llOrderOptions;
    this.llPreOrderOptions = llPreOrderOptions;
    this.llReservationOptions = llReservationOptions;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRestaurantManagementBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRestaurantManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so inflate returns the layout's own root for bind; a non-null parent still
    // supplies matching layout parameters.
    View root = inflater.inflate(R.layout.fragment_restaurant_management, parent, false);
    // With attachToParent true, a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRestaurantManagementBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // The break leaves id holding the first ID whose lookup returned null. For instance, a missing
    // llOffers leaves id as R.id.llOffers after ivBack and llDineinOptions were found.
    missingId: {
      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.llDineinOptions;
      LinearLayout llDineinOptions = ViewBindings.findChildViewById(rootView, id);
      if (llDineinOptions == null) {
        break missingId;
      }

      id = R.id.llOffers;
      LinearLayout llOffers = ViewBindings.findChildViewById(rootView, id);
      if (llOffers == null) {
        break missingId;
      }

      id = R.id.llOpeningHours;
      LinearLayout llOpeningHours = ViewBindings.findChildViewById(rootView, id);
      if (llOpeningHours == null) {
        break missingId;
      }

      id = R.id.llOrderOptions;
      LinearLayout llOrderOptions = ViewBindings.findChildViewById(rootView, id);
      if (llOrderOptions == null) {
        break missingId;
      }

      id = R.id.llPreOrderOptions;
      LinearLayout llPreOrderOptions = ViewBindings.findChildViewById(rootView, id);
      if (llPreOrderOptions == null) {
        break missingId;
      }

      id = R.id.llReservationOptions;
      LinearLayout llReservationOptions = ViewBindings.findChildViewById(rootView, id);
      if (llReservationOptions == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      return new FragmentRestaurantManagementBinding((LinearLayout) rootView, ivBack,
          llDineinOptions, llOffers, llOpeningHours, llOrderOptions, llPreOrderOptions,
          llReservationOptions);
    }
    // The readable resource name, not the raw integer, goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
