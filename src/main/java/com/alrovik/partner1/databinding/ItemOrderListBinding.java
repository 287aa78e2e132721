/*
 * Holds references to the views of one item_order_list row: two Chips, a MaterialCardView, an
 * AppCompatImageView and eight TextViews beneath a LinearLayout root. Both inflate overloads
 * inflate the layout and hand it to bind. bind looks up all twelve children by id in field order,
 * and on the first one not found it throws with that id's resource name instead of returning a
 * partial binding. Unlike some sibling row bindings, no field here aliases the root.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.Chip;
import com.alrovik.partner1.R;
import com.alrovik.partner1.R;

public final class ItemOrderListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Named after its own type. In a declaration Java still reads Chip as the Material type, while
   * in an expression the simple name means this field, or the local of the same name in bind.
   */
  @NonNull
  public final Chip Chip;

  @NonNull
  public final Chip chipRtc;

  @NonNull
  public final MaterialCardView cvOrder;

  @NonNull
  public final AppCompatImageView ivPrint;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOrderId;

  @NonNull
  public final TextView tvOrderStatus;

  @NonNull
  public final TextView tvOrderTypeForDelay;

  @NonNull
  public final TextView tvPreparationTime;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvView;

  /**
   * Private and called only from bind once every argument has been found, which is what the
   * NonNull marks on the fields rely on.
   */
  private ItemOrderListBinding(@NonNull LinearLayout rootView, @NonNull Chip Chip,
      @NonNull Chip chipRtc, @NonNull MaterialCardView cvOrder, @NonNull AppCompatImageView ivPrint,
      @NonNull TextView tvAddress, @NonNull TextView tvName, @NonNull TextView tvOrderId,
      @NonNull TextView tvOrderStatus, @NonNull TextView tvOrderTypeForDelay,
      @NonNull TextView tvPreparationTime, @NonNull TextView tvTime, @NonNull TextView tvView) {
    this.rootView = rootView;
    this.Chip = Chip;
    this.chipRtc = chipRtc;
    this.cvOrder = cvOrder;
    this.ivPrint = ivPrint;
    this.tvAddress = tvAddress;
    this.tvName = tvName;
    this.tvOrderId = tvOrderId;
    this.tvOrderStatus = tvOrderStatus;
    this.tvOrderTypeForDelay = tvOrderTypeForDelay;
    this.tvPreparationTime = tvPreparationTime;
    this.tvTime = tvTime;
    this.tvView = tvView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching lets LayoutInflater apply the root's layout_ attributes for
    // that parent type. The explicit addView then attaches only when asked and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_order_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderListBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so a break leaves it naming the view that failed. The
    // twelve checks stop at the first absence, so if Chip is missing nothing after it is searched.
    missingId: {
      id = R.id.Chip;
      Chip Chip = ViewBindings.findChildViewById(rootView, id);
      if (Chip == null) {
        break missingId;
      }

      // Chip here is still the type: a declaration's type position takes a type name, so the local
      // called Chip above does not get in the way.
      id = R.id.chipRtc;
      Chip chipRtc = ViewBindings.findChildViewById(rootView, id);
      if (chipRtc == null) {
        break missingId;
      }

      id = R.id.cvOrder;
      MaterialCardView cvOrder = ViewBindings.findChildViewById(rootView, id);
      if (cvOrder == null) {
        break missingId;
      }

      id = R.id.ivPrint;
      AppCompatImageView ivPrint = ViewBindings.findChildViewById(rootView, id);
      if (ivPrint == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvOrderId;
      TextView tvOrderId = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderId == null) {
        break missingId;
      }

      id = R.id.tvOrderStatus;
      TextView tvOrderStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderStatus == null) {
        break missingId;
      }

      id = R.id.tvOrderTypeForDelay;
      TextView tvOrderTypeForDelay = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderTypeForDelay == null) {
        break missingId;
      }

      id = R.id.tvPreparationTime;
      TextView tvPreparationTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPreparationTime == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvView;
      TextView tvView = ViewBindings.findChildViewById(rootView, id);
      if (tvView == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned non-null. The root is cast to LinearLayout
      // here, so a root of another type fails only after every child was found.
      return new ItemOrderListBinding((LinearLayout) rootView, Chip, chipRtc, cvOrder, ivPrint,
          tvAddress, tvName, tvOrderId, tvOrderStatus, tvOrderTypeForDelay, tvPreparationTime,
          tvTime, tvView);
    }
    // getResourceName yields "package:id/entry", e.g. "com.alrovik.partner1:id/tvView". It is
    // thrown as an unchecked NullPointerException, not returned as null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
