/*
 * Binds the delivery-fees settings screen. inflate builds the tree from
 * fragment_settings_delivery_fees and passes the root to bind. bind finds, by id, an update
 * button, two cards, a back image, the free-delivery row, a list, a switch and a text view, and
 * keeps them with the root in final fields. The root itself is exposed twice, as getRoot and as
 * llMainLayout. No adapter, listener or text is set here, so the caller must set any of these
 * through the fields.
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
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.alrovik.partner1.R;

public final class FragmentSettingsDeliveryFeesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnUpdate;

  @NonNull
  public final MaterialCardView cvAdd;

  @NonNull
  public final MaterialCardView cvFreeDel;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llFreeDelivery;

  @NonNull
  public final LinearLayout llMainLayout;

  @NonNull
  public final RecyclerView rvDeliveryFees;

  @NonNull
  public final SwitchCompat switchFreeDel;

  @NonNull
  public final TextView tvFreeDelMiles;

  private FragmentSettingsDeliveryFeesBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnUpdate, @NonNull MaterialCardView cvAdd,
      @NonNull MaterialCardView cvFreeDel, @NonNull ImageView ivBack,
      @NonNull LinearLayout llFreeDelivery, @NonNull LinearLayout llMainLayout,
      @NonNull RecyclerView rvDeliveryFees, @NonNull SwitchCompat switchFreeDel,
      @NonNull TextView tvFreeDelMiles) {
    this.rootView = rootView;
    this.btnUpdate = btnUpdate;
    this.cvAdd = cvAdd;
    this.cvFreeDel = cvFreeDel;
    this.ivBack = ivBack;
    this.llFreeDelivery = llFreeDelivery;
    this.llMainLayout = llMainLayout;
    this.rvDeliveryFees = rvDeliveryFees;
    this.switchFreeDel = switchFreeDel;
    this.tvFreeDelMiles = tvFreeDelMiles;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsDeliveryFeesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsDeliveryFeesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns this layout's root rather than parent, and bind
    // works on that. With attachToParent true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.fragment_settings_delivery_fees, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsDeliveryFeesBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names it in the error below.
    int id;
    missingId: {
      id = R.id.btnUpdate;
      MaterialButton btnUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdate == null) {
        break missingId;
      }

      id = R.id.cvAdd;
      // Both cards are MaterialCardView. Because findChildViewById's result is cast on assignment,
      // a view of another class with this id throws ClassCastException instead of the missing-view
      // error.
      MaterialCardView cvAdd = ViewBindings.findChildViewById(rootView, id);
      if (cvAdd == null) {
        break missingId;
      }

      id = R.id.cvFreeDel;
      MaterialCardView cvFreeDel = ViewBindings.findChildViewById(rootView, id);
      if (cvFreeDel == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.llFreeDelivery;
      LinearLayout llFreeDelivery = ViewBindings.findChildViewById(rootView, id);
      if (llFreeDelivery == null) {
        break missingId;
      }

      // Not looked up: the root is reused, so it is never reported missing. The cast comes before
      // the rvDeliveryFees, switchFreeDel and tvFreeDelMiles lookups, so a root that is not a
      // LinearLayout fails here first with ClassCastException.
      LinearLayout llMainLayout = (LinearLayout) rootView;

      id = R.id.rvDeliveryFees;
      RecyclerView rvDeliveryFees = ViewBindings.findChildViewById(rootView, id);
      if (rvDeliveryFees == null) {
        break missingId;
      }

      id = R.id.switchFreeDel;
      // The layout must declare SwitchCompat, or a subclass of it, for this id. A framework Switch
      // is not a SwitchCompat and would fail the cast on assignment.
      SwitchCompat switchFreeDel = ViewBindings.findChildViewById(rootView, id);
      if (switchFreeDel == null) {
        break missingId;
      }

      id = R.id.tvFreeDelMiles;
      TextView tvFreeDelMiles = ViewBindings.findChildViewById(rootView, id);
      if (tvFreeDelMiles == null) {
        break missingId;
      }

      return new FragmentSettingsDeliveryFeesBinding((LinearLayout) rootView, btnUpdate, cvAdd,
          cvFreeDel, ivBack, llFreeDelivery, llMainLayout, rvDeliveryFees, switchFreeDel,
          tvFreeDelMiles);
    }
    // id holds the last id tried, which is the one that broke out. For example, a layout without
    // switchFreeDel gives "Missing required view with ID: com.alrovik.partner1:id/switchFreeDel".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
