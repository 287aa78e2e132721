/*
 * Binds the voucher list row layout to typed fields. An inflate method builds the view tree from
 * R.layout.item_voucher_list, then bind finds each required descendant by id and passes all of
 * them to the private constructor. A caller therefore gets either a binding whose sixteen view
 * fields are all set, or an exception naming the first view that could not be found. getRoot hands
 * back the LinearLayout at the top of the tree, and the instance holds nothing besides these view
 * references.
 */
package com.alrovik.partner1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.alrovik.partner1.R;
import com.alrovik.partner1.utils.SwipeRevealLayout;

public final class ItemVoucherListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public field is final and set only by the constructor, which is reached only after bind
   * has found all of them, so the NonNull marks hold for the life of the binding.
   */
  @NonNull
  public final CheckBox cbCollection;

  @NonNull
  public final CheckBox cbDelivery;

  @NonNull
  public final CheckBox cbDinein;

  @NonNull
  public final MaterialCardView cvOfferPercentage;

  @NonNull
  public final MaterialCardView cvVoucherValue;

  @NonNull
  public final ImageView ivCalender;

  @NonNull
  public final LinearLayout llDelete;

  @NonNull
  public final RelativeLayout llFromDate;

  @NonNull
  public final RelativeLayout llToDate;

  @NonNull
  public final SwipeRevealLayout swipeRevealLayout;

  @NonNull
  public final TextView tvEditVoucher;

  @NonNull
  public final TextView tvFromDate;

  @NonNull
  public final TextView tvOfferNumber;

  @NonNull
  public final TextView tvToDate;

  @NonNull
  public final TextView tvVoucherCode;

  @NonNull
  public final TextView tvVoucherValue;

  private ItemVoucherListBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbCollection,
      @NonNull CheckBox cbDelivery, @NonNull CheckBox cbDinein,
      @NonNull MaterialCardView cvOfferPercentage, @NonNull MaterialCardView cvVoucherValue,
      @NonNull ImageView ivCalender, @NonNull LinearLayout llDelete,
      @NonNull RelativeLayout llFromDate, @NonNull RelativeLayout llToDate,
      @NonNull SwipeRevealLayout swipeRevealLayout, @NonNull TextView tvEditVoucher,
      @NonNull TextView tvFromDate, @NonNull TextView tvOfferNumber, @NonNull TextView tvToDate,
      @NonNull TextView tvVoucherCode, @NonNull TextView tvVoucherValue) {
    this.rootView = rootView;
    this.cbCollection = cbCollection;
    this.cbDelivery = cbDelivery;
    this.cbDinein = cbDinein;
    this.cvOfferPercentage = cvOfferPercentage;
    this.cvVoucherValue = cvVoucherValue;
    this.ivCalender = ivCalender;
    this.llDelete = llDelete;
    this.llFromDate = llFromDate;
    this.llToDate = llToDate;
    this.swipeRevealLayout = swipeRevealLayout;
    this.tvEditVoucher = tvEditVoucher;
    this.tvFromDate = tvFromDate;
    this.tvOfferNumber = tvOfferNumber;
    this.tvToDate = tvToDate;
    this.tvVoucherCode = tvVoucherCode;
    this.tvVoucherValue = tvVoucherValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVoucherListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is given to the inflater only so the root's layout params suit it. Attaching
   * happens here through addView, so attachToParent true needs a non-null parent, or the call
   * throws NullPointerException.
   */
  @NonNull
  public static ItemVoucherListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_voucher_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a layout missing a view still throws even though its root was
    // already added to the parent.
    return bind(root);
  }

  @NonNull
  public static ItemVoucherListBinding bind(@NonNull View rootView) {
    // Each lookup assigns this before searching, so a break leaves the failing id here for the
    // message; a new lookup added to bind must do the same.
    int id;
    // Labelled block: any missing view breaks out to the throw below, and only passing all sixteen
    // checks reaches the return. Java keeps labels apart from variables, so the later String of
    // the same name does not clash.
    missingId: {
      id = R.id.cbCollection;
      // findChildViewById searches below the root and yields null when no view has the id. The
      // checks run in this fixed order, so only the first absent view is reported.
      CheckBox cbCollection = ViewBindings.findChildViewById(rootView, id);
      if (cbCollection == null) {
        break missingId;
      }

      id = R.id.cbDelivery;
      CheckBox cbDelivery = ViewBindings.findChildViewById(rootView, id);
      if (cbDelivery == null) {
        break missingId;
      }

      id = R.id.cbDinein;
      CheckBox cbDinein = ViewBindings.findChildViewById(rootView, id);
      if (cbDinein == null) {
        break missingId;
      }

      id = R.id.cvOfferPercentage;
      MaterialCardView cvOfferPercentage = ViewBindings.findChildViewById(rootView, id);
      if (cvOfferPercentage == null) {
        break missingId;
      }

      id = R.id.cvVoucherValue;
      MaterialCardView cvVoucherValue = ViewBindings.findChildViewById(rootView, id);
      if (cvVoucherValue == null) {
        break missingId;
      }

      id = R.id.ivCalender;
      ImageView ivCalender = ViewBindings.findChildViewById(rootView, id);
      if (ivCalender == null) {
        break missingId;
      }

      id = R.id.llDelete;
      LinearLayout llDelete = ViewBindings.findChildViewById(rootView, id);
      if (llDelete == null) {
        break missingId;
      }

      id = R.id.llFromDate;
      RelativeLayout llFromDate = ViewBindings.findChildViewById(rootView, id);
      if (llFromDate == null) {
        break missingId;
      }

      id = R.id.llToDate;
      RelativeLayout llToDate = ViewBindings.findChildViewById(rootView, id);
      if (llToDate == null) {
        break missingId;
      }

      id = R.id.swipeRevealLayout;
      SwipeRevealLayout swipeRevealLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRevealLayout == null) {
        break missingId;
      }

      id = R.id.tvEditVoucher;
      TextView tvEditVoucher = ViewBindings.findChildViewById(rootView, id);
      if (tvEditVoucher == null) {
        break missingId;
      }

      id = R.id.tvFromDate;
      TextView tvFromDate = ViewBindings.findChildViewById(rootView, id);
      if (tvFromDate == null) {
        break missingId;
      }

      id = R.id.tvOfferNumber;
      TextView tvOfferNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvOfferNumber == null) {
        break missingId;
      }

      id = R.id.tvToDate;
      TextView tvToDate = ViewBindings.findChildViewById(rootView, id);
      if (tvToDate == null) {
        break missingId;
      }

      id = R.id.tvVoucherCode;
      TextView tvVoucherCode = ViewBindings.findChildViewById(rootView, id);
      if (tvVoucherCode == null) {
        break missingId;
      }

      id = R.id.tvVoucherValue;
      TextView tvVoucherValue = ViewBindings.findChildViewById(rootView, id);
      if (tvVoucherValue == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout, such as a root bound from
      // another layout.
      return new ItemVoucherListBinding((LinearLayout) rootView, cbCollection, cbDelivery, cbDinein,
          cvOfferPercentage, cvVoucherValue, ivCalender, llDelete, llFromDate, llToDate,
          swipeRevealLayout, tvEditVoucher, tvFromDate, tvOfferNumber, tvToDate, tvVoucherCode,
          tvVoucherValue);
    }
    // Example: with cbCollection and cbDelivery found but cbDinein absent, id still holds
    // R.id.cbDinein, and the message ends with its resource name in package:id/cbDinein form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
