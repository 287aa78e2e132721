/*
 * Binds the fragment_dinein_options layout, whose root is a LinearLayout, to typed fields for an
 * update button, a back image and three SwitchCompat toggles. inflate creates the tree and hands
 * it to bind. bind resolves each required child by id and throws a named error for the first one
 * absent. llMainLayout is not looked up, because it is the root itself.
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

import com.google.android.material.button.MaterialButton;
import com.alrovik.partner1.R;

public final class FragmentDineinOptionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnUpdate;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llMainLayout;

  @NonNull
  public final SwitchCompat switchCod;

  @NonNull
  public final SwitchCompat switchOrders;

  @NonNull
  public final SwitchCompat switchTips;

  /**
   * Private; bind is the only caller, after every view has been resolved.
   */
  private FragmentDineinOptionsBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnUpdate, @NonNull ImageView ivBack,
      @NonNull LinearLayout llMainLayout, @NonNull SwitchCompat switchCod,
      @NonNull SwitchCompat switchOrders, @NonNull SwitchCompat switchTips) {
    this.rootView = rootView;
    this.btnUpdate = btnUpdate;
    this.ivBack = ivBack;
    this.llMainLayout = llMainLayout;
    this.switchCod = switchCod;
    this.switchOrders = switchOrders;
    this.switchTips = switchTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDineinOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDineinOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is always inflated unattached; parent, if given, only shapes the root's layout
    // params.
    View root = inflater.inflate(R.layout.fragment_dinein_options, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must not be null, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDineinOptionsBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so after a break it names the first child that could not
    // be found.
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

      // The main layout is the root, so no lookup is needed and this step can never break.
      // llMainLayout and getRoot() return the same object, and the cast fails if the root is not a
      // LinearLayout.
      LinearLayout llMainLayout = (LinearLayout) rootView;

      id = R.id.switchCod;
      SwitchCompat switchCod = ViewBindings.findChildViewById(rootView, id);
      if (switchCod == null) {
        break missingId;
      }

      id = R.id.switchOrders;
      SwitchCompat switchOrders = ViewBindings.findChildViewById(rootView, id);
      if (switchOrders == null) {
        break missingId;
      }

      id = R.id.switchTips;
      SwitchCompat switchTips = ViewBindings.findChildViewById(rootView, id);
      if (switchTips == null) {
        break missingId;
      }

      return new FragmentDineinOptionsBinding((LinearLayout) rootView, btnUpdate, ivBack,
          llMainLayout, switchCod, switchOrders, switchTips);
    }
    // The resource name of the failing id goes into the message, so a layout missing switchTips
    // reports that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
