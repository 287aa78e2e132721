/*
 * Wraps the order-requirements settings layout, holding a card, a back image, two LinearLayouts
 * and two TextViews. Both inflate overloads lead to bind, which checks the children one by one and
 * throws on the first miss. The root LinearLayout is stored both as the private root and as
 * llMainLayout, so getRoot and llMainLayout are the same view.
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

import com.google.android.material.card.MaterialCardView;
import com.alrovik.partner1.R;

public final class FragmentSettingsOrderRequirementsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialCardView cvOrderValue;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llDeliveryFee;

  @NonNull
  public final LinearLayout llMainLayout;

  @NonNull
  public final TextView tvEditOrderValue;

  @NonNull
  public final TextView tvOrderValue;

  /**
   * Private; bind is the only caller, so every field is known to be non-null.
   */
  private FragmentSettingsOrderRequirementsBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialCardView cvOrderValue, @NonNull ImageView ivBack,
      @NonNull LinearLayout llDeliveryFee, @NonNull LinearLayout llMainLayout,
      @NonNull TextView tvEditOrderValue, @NonNull TextView tvOrderValue) {
    this.rootView = rootView;
    this.cvOrderValue = cvOrderValue;
    this.ivBack = ivBack;
    this.llDeliveryFee = llDeliveryFee;
    this.llMainLayout = llMainLayout;
    this.tvEditOrderValue = tvEditOrderValue;
    this.tvOrderValue = tvOrderValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsOrderRequirementsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsOrderRequirementsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here keeps inflate returning the layout root; the optional attach follows, and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_settings_order_requirements, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsOrderRequirementsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this labeled block, leaving id on the missing view; falling
    // through to the return means all five lookups found a view. With cvOrderValue and
    // tvOrderValue both absent, the message names cvOrderValue because it is checked first.
    missingId: {
      id = R.id.cvOrderValue;
      MaterialCardView cvOrderValue = ViewBindings.findChildViewById(rootView, id);
      if (cvOrderValue == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.llDeliveryFee;
      LinearLayout llDeliveryFee = ViewBindings.findChildViewById(rootView, id);
      if (llDeliveryFee == null) {
        break missingId;
      }

      // No lookup is done for the main layout, since it is the root itself; id keeps the previous
      // value, and the cast throws ClassCastException if the root is not a LinearLayout.
      LinearLayout llMainLayout = (LinearLayout) rootView;

      id = R.id.tvEditOrderValue;
      TextView tvEditOrderValue = ViewBindings.findChildViewById(rootView, id);
      if (tvEditOrderValue == null) {
        break missingId;
      }

      id = R.id.tvOrderValue;
      TextView tvOrderValue = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderValue == null) {
        break missingId;
      }

      return new FragmentSettingsOrderRequirementsBinding((LinearLayout) rootView, cvOrderValue,
          ivBack, llDeliveryFee, llMainLayout, tvEditOrderValue, tvOrderValue);
    }
    // The message carries the full resource name of the first missing id, found by
    // getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
