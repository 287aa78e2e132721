/*
 * Wraps the reservation-options settings layout, holding just a back image and a SwitchCompat. The
 * inflate overloads inflate the layout and pass the root to bind, which checks both children in
 * order and throws on the first one missing.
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

public final class FragmentSettingsReservationOptionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final SwitchCompat switchReservations;

  /**
   * Private, so holders come only from bind after both views have been found.
   */
  private FragmentSettingsReservationOptionsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBack, @NonNull SwitchCompat switchReservations) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.switchReservations = switchReservations;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsReservationOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsReservationOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so the result is the layout root; attachToParent true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.fragment_settings_reservation_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsReservationOptionsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // With ivBack absent the block exits at the first check, so the message names ivBack even if
    // switchReservations is also missing.
    missingId: {
      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.switchReservations;
      SwitchCompat switchReservations = ViewBindings.findChildViewById(rootView, id);
      if (switchReservations == null) {
        break missingId;
      }

      // The root is cast to LinearLayout without a check; another root type throws
      // ClassCastException.
      return new FragmentSettingsReservationOptionsBinding((LinearLayout) rootView, ivBack,
          switchReservations);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
