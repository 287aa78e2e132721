/*
 * Wraps the order-options settings layout: a back image, two LinearLayouts and a SwitchCompat,
 * each held in a public final field. The inflate overloads inflate the layout and pass its root to
 * bind. bind looks up the children in field order and either throws on the first one absent or
 * builds the holder. Every field is non-null once construction succeeds.
 */
package com.alrovik.partner1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrovik.partner1.R;

public final class FragmentSettingsOrderOptionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llDeliveryFee;

  @NonNull
  public final LinearLayout llOrderRequirements;

  @NonNull
  public final SwitchCompat switchOrders;

  /**
   * Private, so a holder exists only after bind has found all four children.
   */
  private FragmentSettingsOrderOptionsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBack, @NonNull LinearLayout llDeliveryFee,
      @NonNull LinearLayout llOrderRequirements, @NonNull SwitchCompat switchOrders) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.llDeliveryFee = llDeliveryFee;
    this.llOrderRequirements = llOrderRequirements;
    this.switchOrders = switchOrders;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsOrderOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsOrderOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflation, so the value returned is always the
    // layout root and not the parent; a null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.fragment_settings_order_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsOrderOptionsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each null result breaks out to the error path with id set to the lookup that failed; the
    // order of checks decides which missing view the message names.
    missingId: {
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

      id = R.id.llOrderRequirements;
      LinearLayout llOrderRequirements = ViewBindings.findChildViewById(rootView, id);
      if (llOrderRequirements == null) {
        break missingId;
      }

      id = R.id.switchOrders;
      // The found view is typed as SwitchCompat; if the view with this id is another widget type,
      // the assignment fails with ClassCastException rather than a null.
      SwitchCompat switchOrders = ViewBindings.findChildViewById(rootView, id);
      if (switchOrders == null) {
        break missingId;
      }

      return new FragmentSettingsOrderOptionsBinding((LinearLayout) rootView, ivBack, llDeliveryFee,
          llOrderRequirements, switchOrders);
    }
    // The id is resolved to its resource name so the exception names the view rather than a bare
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
