/*
 * Binds the delivery-hours settings screen with the same field set, types and lookup order as the
 * collection-hours binding; only the inflated layout, fragment_settings_delivery_hours, differs.
 * inflate builds the tree and hands its root to bind. bind resolves a back image, an update
 * button, morning and evening tab containers with a plain View for each, and two included
 * opening-hours sections. Each included section is wrapped in its own binding, so its inner views
 * are reached through llOpeningHoursMorning and llOpeningHoursEvening. Every field is final and
 * set once in the private constructor.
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

import com.google.android.material.button.MaterialButton;
import com.alrovik.partner1.R;

public final class FragmentSettingsDeliveryHoursBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnUpdate;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llEveningTab;

  @NonNull
  public final LinearLayout llMorningTab;

  /**
   * Holds the binding built from the child found under R.id.llOpeningHoursEvening, not that child
   * view itself.
   */
  @NonNull
  public final LayoutOpeningHoursEveningBinding llOpeningHoursEvening;

  @NonNull
  public final LayoutOpeningHoursMorningBinding llOpeningHoursMorning;

  @NonNull
  public final View vEvening;

  @NonNull
  public final View vMorning;

  private FragmentSettingsDeliveryHoursBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnUpdate, @NonNull ImageView ivBack,
      @NonNull LinearLayout llEveningTab, @NonNull LinearLayout llMorningTab,
      @NonNull LayoutOpeningHoursEveningBinding llOpeningHoursEvening,
      @NonNull LayoutOpeningHoursMorningBinding llOpeningHoursMorning, @NonNull View vEvening,
      @NonNull View vMorning) {
    this.rootView = rootView;
    this.btnUpdate = btnUpdate;
    this.ivBack = ivBack;
    this.llEveningTab = llEveningTab;
    this.llMorningTab = llMorningTab;
    this.llOpeningHoursEvening = llOpeningHoursEvening;
    this.llOpeningHoursMorning = llOpeningHoursMorning;
    this.vEvening = vEvening;
    this.vMorning = vMorning;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsDeliveryHoursBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root is inflated without layout params from a container, and it is
    // left to the caller to attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsDeliveryHoursBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns this layout's root, which bind expects. With
    // attachToParent true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.fragment_settings_delivery_hours, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsDeliveryHoursBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names it in the error below.
    int id;
    missingId: {
      id = R.id.btnUpdate;
      MaterialButton btnUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdate == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.llEveningTab;
      LinearLayout llEveningTab = ViewBindings.findChildViewById(rootView, id);
      if (llEveningTab == null) {
        break missingId;
      }

      id = R.id.llMorningTab;
      LinearLayout llMorningTab = ViewBindings.findChildViewById(rootView, id);
      if (llMorningTab == null) {
        break missingId;
      }

      id = R.id.llOpeningHoursEvening;
      // Kept as a plain View and checked for null before LayoutOpeningHoursEveningBinding.bind
      // receives it, so that class is never given null from here.
      View llOpeningHoursEvening = ViewBindings.findChildViewById(rootView, id);
      if (llOpeningHoursEvening == null) {
        break missingId;
      }
      // Any exception raised by this nested bind propagates directly, instead of going through the
      // missing-id report below.
      LayoutOpeningHoursEveningBinding llOpeningHoursEveningBinding = LayoutOpeningHoursEveningBinding.bind(llOpeningHoursEvening);

      id = R.id.llOpeningHoursMorning;
      View llOpeningHoursMorning = ViewBindings.findChildViewById(rootView, id);
      if (llOpeningHoursMorning == null) {
        break missingId;
      }
      LayoutOpeningHoursMorningBinding llOpeningHoursMorningBinding = LayoutOpeningHoursMorningBinding.bind(llOpeningHoursMorning);

      id = R.id.vEvening;
      View vEvening = ViewBindings.findChildViewById(rootView, id);
      if (vEvening == null) {
        break missingId;
      }

      id = R.id.vMorning;
      View vMorning = ViewBindings.findChildViewById(rootView, id);
      if (vMorning == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed. The cast needs the layout root to be a
      // LinearLayout.
      return new FragmentSettingsDeliveryHoursBinding((LinearLayout) rootView, btnUpdate, ivBack,
          llEveningTab, llMorningTab, llOpeningHoursEveningBinding, llOpeningHoursMorningBinding,
          vEvening, vMorning);
    }
    // Names only the first absent view in check order, e.g. "com.alrovik.partner1:id/btnUpdate".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
