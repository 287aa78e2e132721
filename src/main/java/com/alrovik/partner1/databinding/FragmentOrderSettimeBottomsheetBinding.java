/*
 * Binds the bottom sheet layout for choosing an order time. `inflate` builds
 * R.layout.fragment_order_settime_bottomsheet, and `bind` resolves the cancel and confirm buttons,
 * close icon, data and loading containers, time-slot list and title by id. The holder only stores
 * references; it sets no listeners, adapters or visibility. A missing child stops binding with a
 * NullPointerException naming the id.
 */
package com.alrovik.partner1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.alrovik.partner1.R;

public final class FragmentOrderSettimeBottomsheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final MaterialButton btnConfirm;

  @NonNull
  public final AppCompatImageView ivClose;

  /**
   * Held separately from `llLoading`; this class only keeps both references and changes neither.
   */
  @NonNull
  public final LinearLayout llData;

  @NonNull
  public final LinearLayout llLoading;

  /**
   * Only the list view is bound here; no adapter or layout manager is set by this class.
   */
  @NonNull
  public final RecyclerView rvTimeSlots;

  @NonNull
  public final TextView tvTitle;

  private FragmentOrderSettimeBottomsheetBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnCancel, @NonNull MaterialButton btnConfirm,
      @NonNull AppCompatImageView ivClose, @NonNull LinearLayout llData,
      @NonNull LinearLayout llLoading, @NonNull RecyclerView rvTimeSlots,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.ivClose = ivClose;
    this.llData = llData;
    this.llLoading = llLoading;
    this.rvTimeSlots = rvTimeSlots;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderSettimeBottomsheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching; the caller places `getRoot` itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderSettimeBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so it returns the layout's own root, not the parent.
    View root = inflater.inflate(R.layout.fragment_order_settime_bottomsheet, parent, false);
    if (attachToParent) {
      // `attachToParent` true with a null parent throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderSettimeBottomsheetBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception below.
    int id;
    // Children are checked in the order below. `id` tracks the current one, so if both btnCancel
    // and tvTitle were missing, the message would name btnCancel.
    missingId: {
      id = R.id.btnCancel;
      MaterialButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnConfirm;
      MaterialButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.llData;
      LinearLayout llData = ViewBindings.findChildViewById(rootView, id);
      if (llData == null) {
        break missingId;
      }

      id = R.id.llLoading;
      LinearLayout llLoading = ViewBindings.findChildViewById(rootView, id);
      if (llLoading == null) {
        break missingId;
      }

      id = R.id.rvTimeSlots;
      RecyclerView rvTimeSlots = ViewBindings.findChildViewById(rootView, id);
      if (rvTimeSlots == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a layout with a different top element throws a
      // ClassCastException here.
      return new FragmentOrderSettimeBottomsheetBinding((LinearLayout) rootView, btnCancel,
          btnConfirm, ivClose, llData, llLoading, rvTimeSlots, tvTitle);
    }
    // Turns the failed numeric id into its resource name so the message shows which view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
