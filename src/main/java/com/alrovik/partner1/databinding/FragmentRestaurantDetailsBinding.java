/*
 * Gives typed, non-null references to the seven required views of the fragment_restaurant_details
 * layout: two ImageViews and five TextViews under a LinearLayout root. Either inflate overload
 * ends in bind. bind finds each view by ID in field order and either builds the binding or throws,
 * naming the first missing ID.
 */
package com.alrovik.partner1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrovik.partner1.R;

public final class FragmentRestaurantDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final TextView tvCompanyName;

  @NonNull
  public final TextView tvDecription;

  @NonNull
  public final TextView tvRestaurantEmail;

  @NonNull
  public final TextView tvRestaurantName;

  @NonNull
  public final TextView tvRestaurantPhone;

  /**
   * Private; bind is its only caller and passes only views it has already checked for null.
   */
  private FragmentRestaurantDetailsBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivEdit, @NonNull TextView tvCompanyName, @NonNull TextView tvDecription,
      @NonNull TextView tvRestaurantEmail, @NonNull TextView tvRestaurantName,
      @NonNull TextView tvRestaurantPhone) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivEdit = ivEdit;
    this.tvCompanyName = tvCompanyName;
    this.tvDecription = tvDecription;
    this.tvRestaurantEmail = tvRestaurantEmail;
    this.tvRestaurantName = tvRestaurantName;
    this.tvRestaurantPhone = tvRestaurantPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRestaurantDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the new root unattached and without a parent's layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRestaurantDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept false so the returned view is the layout root that bind casts; parent
    // serves only to shape that root's layout parameters.
    View root = inflater.inflate(R.layout.fragment_restaurant_details, parent, false);
    // Requires a non-null parent whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRestaurantDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // Because id is updated before each lookup, a break leaves it on the failing view. Say ivBack
    // and ivEdit are found and tvCompanyName is not: id is then R.id.tvCompanyName, and the throw
    // below names it.
    missingId: {
      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivEdit;
      ImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.tvCompanyName;
      TextView tvCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyName == null) {
        break missingId;
      }

      id = R.id.tvDecription;
      TextView tvDecription = ViewBindings.findChildViewById(rootView, id);
      if (tvDecription == null) {
        break missingId;
      }

      id = R.id.tvRestaurantEmail;
      TextView tvRestaurantEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvRestaurantEmail == null) {
        break missingId;
      }

      id = R.id.tvRestaurantName;
      TextView tvRestaurantName = ViewBindings.findChildViewById(rootView, id);
      if (tvRestaurantName == null) {
        break missingId;
      }

      id = R.id.tvRestaurantPhone;
      TextView tvRestaurantPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvRestaurantPhone == null) {
        break missingId;
      }

      // All seven views were found; the cast fails with ClassCastException for a root that is not
      // a LinearLayout.
      return new FragmentRestaurantDetailsBinding((LinearLayout) rootView, ivBack, ivEdit,
          tvCompanyName, tvDecription, tvRestaurantEmail, tvRestaurantName, tvRestaurantPhone);
    }
    // Turns the numeric ID into its readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
