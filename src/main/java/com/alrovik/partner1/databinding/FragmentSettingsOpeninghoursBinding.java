/*
 * Wraps the opening-hours settings layout, holding the back image and the two hour-section
 * LinearLayouts as final fields. Either inflate overload inflates the layout and hands the root to
 * bind. bind checks the three children in field order and throws on the first one it cannot find.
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

public final class FragmentSettingsOpeninghoursBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llCollectionHours;

  @NonNull
  public final LinearLayout llDeliveryHours;

  private FragmentSettingsOpeninghoursBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBack, @NonNull LinearLayout llCollectionHours,
      @NonNull LinearLayout llDeliveryHours) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.llCollectionHours = llCollectionHours;
    this.llDeliveryHours = llDeliveryHours;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsOpeninghoursBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsOpeninghoursBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached here, so the returned view is the layout root; with
    // attachToParent true a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_settings_openinghours, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsOpeninghoursBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Leaving this block early skips the return, so the code after it runs only when some lookup
    // gave null. id then names the view that was missing.
    missingId: {
      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.llCollectionHours;
      LinearLayout llCollectionHours = ViewBindings.findChildViewById(rootView, id);
      if (llCollectionHours == null) {
        break missingId;
      }

      id = R.id.llDeliveryHours;
      LinearLayout llDeliveryHours = ViewBindings.findChildViewById(rootView, id);
      if (llDeliveryHours == null) {
        break missingId;
      }

      // The root is cast to LinearLayout without a check, so a layout whose root has another type
      // throws ClassCastException here.
      return new FragmentSettingsOpeninghoursBinding((LinearLayout) rootView, ivBack,
          llCollectionHours, llDeliveryHours);
    }
    // For example, a missing llDeliveryHours gives a message ending in that id's full resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
