/*
 * Binds the item_autodiscount layout, whose root is a LinearLayout, to typed fields. inflate
 * inflates the layout and passes its root to bind. bind finds sixteen child views by id, one of
 * them a SwipeRevealLayout, and builds the binding through the private constructor. If any id is
 * not found under the root, bind throws before an instance exists, so every field of an instance
 * is non-null.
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

public final class ItemAutodiscountBinding implements ViewBinding {
  /**
   * Typed LinearLayout; bind casts the passed view to it, so this binding cannot wrap a tree whose
   * root is another layout class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbCollection;

  @NonNull
  public final CheckBox cbDelivery;

  @NonNull
  public final CheckBox cbDinein;

  /**
   * MaterialCardView from the Material Components library; the view under this id, and under
   * cvOrderValue, must be that class or a subclass for the lookup to pass.
   */
  @NonNull
  public final MaterialCardView cvOfferPercentage;

  @NonNull
  public final MaterialCardView cvOrderValue;

  @NonNull
  public final ImageView ivCalender;

  @NonNull
  public final LinearLayout llDelete;

  /**
   * Typed RelativeLayout, as is llToDate; the lookup checks the class, not the name, so the XML
   * tag under this id must stay a RelativeLayout or a subclass.
   */
  @NonNull
  public final RelativeLayout llFromDate;

  @NonNull
  public final RelativeLayout llToDate;

  /**
   * Project class com.alrovik.partner1.utils.SwipeRevealLayout. If its XML tag stops matching
   * this class, the lookup below fails with ClassCastException.
   */
  @NonNull
  public final SwipeRevealLayout swipeRevealLayout;

  @NonNull
  public final TextView tvEditDeliveryFee;

  @NonNull
  public final TextView tvFromDate;

  @NonNull
  public final TextView tvOfferNumber;

  @NonNull
  public final TextView tvOfferPercentage;

  @NonNull
  public final TextView tvOrderValue;

  @NonNull
  public final TextView tvToDate;

  private ItemAutodiscountBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbCollection,
      @NonNull CheckBox cbDelivery, @NonNull CheckBox cbDinein,
      @NonNull MaterialCardView cvOfferPercentage, @NonNull MaterialCardView cvOrderValue,
      @NonNull ImageView ivCalender, @NonNull LinearLayout llDelete, @NonNull RelativeLayout llFromDate,
      @NonNull RelativeLayout llToDate, @NonNull SwipeRevealLayout swipeRevealLayout,
      @NonNull TextView tvEditDeliveryFee, @NonNull TextView tvFromDate,
      @NonNull TextView tvOfferNumber, @NonNull TextView tvOfferPercentage,
      @NonNull TextView tvOrderValue, @NonNull TextView tvToDate) {
    this.rootView = rootView;
    this.cbCollection = cbCollection;
    this.cbDelivery = cbDelivery;
    this.cbDinein = cbDinein;
    this.cvOfferPercentage = cvOfferPercentage;
    this.cvOrderValue = cvOrderValue;
    this.ivCalender = ivCalender;
    this.llDelete = llDelete;
    this.llFromDate = llFromDate;
    this.llToDate = llToDate;
    this.swipeRevealLayout = swipeRevealLayout;
    this.tvEditDeliveryFee = tvEditDeliveryFee;
    this.tvFromDate = tvFromDate;
    this.tvOfferNumber = tvOfferNumber;
    this.tvOfferPercentage = tvOfferPercentage;
    this.tvOrderValue = tvOrderValue;
    this.tvToDate = tvToDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAutodiscountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent is used only to build layout params for the root. Adding the root to parent
   * happens after inflation and before bind, and needs a non-null parent when attachToParent is
   * true.
   */
  @NonNull
  public static ItemAutodiscountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_autodiscount, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups search below rootView, not rootView itself, so the swipe layout and every other bound
   * view must be descendants of the LinearLayout root.
   */
  @NonNull
  public static ItemAutodiscountBinding bind(@NonNull View rootView) {
    // Looks up every required view; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.cbCollection;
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

      id = R.id.cvOrderValue;
      MaterialCardView cvOrderValue = ViewBindings.findChildViewById(rootView, id);
      if (cvOrderValue == null) {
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

      // Checked tenth; if this view and any earlier one are both missing, the earlier one is
      // reported, because the block stops at the first null.
      id = R.id.swipeRevealLayout;
      SwipeRevealLayout swipeRevealLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRevealLayout == null) {
        break missingId;
      }

      id = R.id.tvEditDeliveryFee;
      TextView tvEditDeliveryFee = ViewBindings.findChildViewById(rootView, id);
      if (tvEditDeliveryFee == null) {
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

      id = R.id.tvOfferPercentage;
      TextView tvOfferPercentage = ViewBindings.findChildViewById(rootView, id);
      if (tvOfferPercentage == null) {
        break missingId;
      }

      id = R.id.tvOrderValue;
      TextView tvOrderValue = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderValue == null) {
        break missingId;
      }

      id = R.id.tvToDate;
      TextView tvToDate = ViewBindings.findChildViewById(rootView, id);
      if (tvToDate == null) {
        break missingId;
      }

      // All sixteen lookups succeeded. The three CheckBoxes and six TextViews share types, so the
      // argument order must stay aligned with the constructor's parameter order, or fields would
      // hold the wrong views.
      return new ItemAutodiscountBinding((LinearLayout) rootView, cbCollection, cbDelivery,
          cbDinein, cvOfferPercentage, cvOrderValue, ivCalender, llDelete, llFromDate, llToDate,
          swipeRevealLayout, tvEditDeliveryFee, tvFromDate, tvOfferNumber, tvOfferPercentage,
          tvOrderValue, tvToDate);
    }
    // Converts the stored id to its resource name, for example one ending in id/tvToDate when only
    // the last lookup fails. It then throws with that name, so no partly filled binding is
    // returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
