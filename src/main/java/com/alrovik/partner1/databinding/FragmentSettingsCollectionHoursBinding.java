/*
 * Binds the collection-hours settings screen: a back image, an update button, morning and evening
 * tab containers with a plain View for each, and two included opening-hours sections. inflate
 * builds the tree from fragment_settings_collection_hours and passes the root to bind. bind looks
 * up each child by id, wraps the two included sections in their own binding classes, and stores
 * everything in final fields. Callers reach the included sections' inner views through those
 * nested bindings rather than through this class. The delivery-hours binding uses the same field
 * set and lookup order and differs only in its layout resource.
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

public final class FragmentSettingsCollectionHoursBinding implements ViewBinding {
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

  @NonNull
  public final LayoutOpeningHoursEveningBinding llOpeningHoursEvening;

  @NonNull
  public final LayoutOpeningHoursMorningBinding llOpeningHoursMorning;

  @NonNull
  public final View vEvening;

  @NonNull
  public final View vMorning;

  /**
   * Takes the included sections already wrapped as bindings, so bind does the nested work before
   * construction.
   */
  private FragmentSettingsCollectionHoursBinding(@NonNull LinearLayout rootView,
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
  public static FragmentSettingsCollectionHoursBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsCollectionHoursBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view here, so root is this layout's own LinearLayout. The
    // explicit addView needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_settings_collection_hours, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsCollectionHoursBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names it in the error below.
    int id;
    missingId: {
      id = R.id.btnUpdate;
      // findChildViewById is generic, so its result is cast to MaterialButton on assignment. A
      // view of another class with this id throws ClassCastException instead of being reported as
      // missing.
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
      View llOpeningHoursEvening = ViewBindings.findChildViewById(rootView, id);
      if (llOpeningHoursEvening == null) {
        break missingId;
      }
      // The found child is handed to LayoutOpeningHoursEveningBinding.bind, and the field keeps
      // that binding rather than the raw view. This runs before the morning section, vEvening and
      // vMorning are checked. Any exception from this nested bind escapes directly rather than
      // through the missing-id report below.
      LayoutOpeningHoursEveningBinding llOpeningHoursEveningBinding = LayoutOpeningHoursEveningBinding.bind(llOpeningHoursEvening);

      id = R.id.llOpeningHoursMorning;
      View llOpeningHoursMorning = ViewBindings.findChildViewById(rootView, id);
      if (llOpeningHoursMorning == null) {
        break missingId;
      }
      LayoutOpeningHoursMorningBinding llOpeningHoursMorningBinding = LayoutOpeningHoursMorningBinding.bind(llOpeningHoursMorning);

      id = R.id.vEvening;
      // Typed as plain View, so any widget carrying this id passes; only its absence is checked.
      View vEvening = ViewBindings.findChildViewById(rootView, id);
      if (vEvening == null) {
        break missingId;
      }

      id = R.id.vMorning;
      View vMorning = ViewBindings.findChildViewById(rootView, id);
      if (vMorning == null) {
        break missingId;
      }

      return new FragmentSettingsCollectionHoursBinding((LinearLayout) rootView, btnUpdate, ivBack,
          llEveningTab, llMorningTab, llOpeningHoursEveningBinding, llOpeningHoursMorningBinding,
          vEvening, vMorning);
    }
    // Only the first absent view in check order is named, e.g.
    // "com.alrovik.partner1:id/vMorning".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
