/*
 * Binds the eight required views of the fragment_add_product_subaddon layout to final fields: two
 * buttons, two TextViews, three LinearLayout containers and one RecyclerView. Both inflate
 * overloads inflate the layout and hand the root to bind. bind resolves each id in order and
 * throws a NullPointerException naming the first missing one, so a finished binding has no null
 * field. The root must be a LinearLayout, because bind casts it.
 */
package com.alrovik.partner1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.alrovik.partner1.R;

public final class FragmentAddProductSubaddonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * autoSubAddon is typed as a plain TextView. Without a cast, only TextView methods are available
   * on it, whatever its name suggests.
   */
  @NonNull
  public final TextView autoSubAddon;

  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final MaterialButton btnConfirm;

  @NonNull
  public final LinearLayout llData;

  @NonNull
  public final LinearLayout llEditTextLayout;

  @NonNull
  public final LinearLayout llLoading;

  /**
   * No adapter or layout manager is set on rvPrice here. The caller supplies both before items can
   * show.
   */
  @NonNull
  public final RecyclerView rvPrice;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private and reached only from bind, after every lookup has succeeded. It only stores the
   * references.
   */
  private FragmentAddProductSubaddonBinding(@NonNull LinearLayout rootView,
      @NonNull TextView autoSubAddon, @NonNull MaterialButton btnCancel,
      @NonNull MaterialButton btnConfirm, @NonNull LinearLayout llData,
      @NonNull LinearLayout llEditTextLayout, @NonNull LinearLayout llLoading,
      @NonNull RecyclerView rvPrice, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.autoSubAddon = autoSubAddon;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.llData = llData;
    this.llEditTextLayout = llEditTextLayout;
    this.llLoading = llLoading;
    this.rvPrice = rvPrice;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddProductSubaddonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot stays false, so the inflater returns the layout's own root. parent only shapes
   * its LayoutParams unless attachToParent is true, and attaching requires a non-null parent or
   * addView throws.
   */
  @NonNull
  public static FragmentAddProductSubaddonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_add_product_subaddon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddProductSubaddonBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, keeping its id for the error.
    int id;
    missingId: {
      // Ids are checked in field order, so autoSubAddon is named first when several are missing.
      // Assigning id before each lookup keeps the failing one for the message.
      id = R.id.autoSubAddon;
      TextView autoSubAddon = ViewBindings.findChildViewById(rootView, id);
      if (autoSubAddon == null) {
        break missingId;
      }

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

      id = R.id.llData;
      LinearLayout llData = ViewBindings.findChildViewById(rootView, id);
      if (llData == null) {
        break missingId;
      }

      id = R.id.llEditTextLayout;
      LinearLayout llEditTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (llEditTextLayout == null) {
        break missingId;
      }

      id = R.id.llLoading;
      LinearLayout llLoading = ViewBindings.findChildViewById(rootView, id);
      if (llLoading == null) {
        break missingId;
      }

      id = R.id.rvPrice;
      RecyclerView rvPrice = ViewBindings.findChildViewById(rootView, id);
      if (rvPrice == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order. Several share a type, such as the
      // three LinearLayouts, so a reordering would compile and silently bind the wrong views.
      return new FragmentAddProductSubaddonBinding((LinearLayout) rootView, autoSubAddon, btnCancel,
          btnConfirm, llData, llEditTextLayout, llLoading, rvPrice, tvTitle);
    }
    // getResourceName converts the failing int id into its readable package:type/entry name for
    // the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
