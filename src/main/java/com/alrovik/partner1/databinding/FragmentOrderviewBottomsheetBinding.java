/*
 * Gives typed, non-null access to every view of the order overview bottom-sheet layout, so callers
 * need no findViewById calls. One inflate method creates the view tree from
 * R.layout.fragment_orderview_bottomsheet and hands it to bind; bind can also be called directly
 * on a tree inflated elsewhere. bind looks up each required id under the root in a fixed order,
 * stops at the first one it cannot find and throws with that id's resource name. Only when every
 * lookup succeeds does it call the private constructor, which stores each reference in a final
 * field, so a binding stays tied to the one view tree it was built from.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.alrovik.partner1.R;

/**
 * Every public field is final and set once by the constructor; callers read them directly, for
 * example binding.tvTotal, rather than through getters.
 */
public final class FragmentOrderviewBottomsheetBinding implements ViewBinding {
  /**
   * Held privately and exposed through getRoot; bind casts whatever root it is given to
   * LinearLayout, so the layout's top-level element must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnAccept;

  @NonNull
  public final MaterialButton btnDelayOrder;

  @NonNull
  public final MaterialButton btnReject;

  @NonNull
  public final MaterialButton btnReminder;

  @NonNull
  public final LinearLayout cvInstruction;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final ImageView ivMethod;

  @NonNull
  public final AppCompatImageView ivPrint;

  @NonNull
  public final LinearLayout llCancelReason;

  /**
   * The field name drops the underscore of its layout id: bind looks this view up as
   * R.id.ll_CharityAmount, and the same holds for llDelivery, llDiscount, llGratuity,
   * llServiceCharge, llSubTotal, llTipAmount, llTotal and llWalletAmount, so those ids carry the
   * underscore in the layout.
   */
  @NonNull
  public final LinearLayout llCharityAmount;

  @NonNull
  public final LinearLayout llData;

  @NonNull
  public final LinearLayout llDelivery;

  @NonNull
  public final LinearLayout llDiscount;

  @NonNull
  public final LinearLayout llGratuity;

  @NonNull
  public final LinearLayout llLoading;

  /**
   * Unlike the other fields, this holds a binding object for an included layout rather than a
   * view; its inner views are reached through it, and its root is the view found under
   * R.id.llOverviewBottomNoData.
   */
  @NonNull
  public final NoDataFoundLayoutBinding llOverviewBottomNoData;

  @NonNull
  public final LinearLayout llRewardDiscount;

  @NonNull
  public final LinearLayout llServiceCharge;

  @NonNull
  public final LinearLayout llSubTotal;

  @NonNull
  public final LinearLayout llTipAmount;

  @NonNull
  public final LinearLayout llTotal;

  @NonNull
  public final LinearLayout llWalletAmount;

  @NonNull
  public final LottieAnimationView lodingView;

  @NonNull
  public final NestedScrollView nestedScroll;

  @NonNull
  public final RecyclerView rvCartItems;

  @NonNull
  public final RecyclerView rvSurCharges;

  /**
   * Typed as plain View, so only View methods such as setVisibility are available on it without a
   * cast.
   */
  @NonNull
  public final View shadowDivider;

  @NonNull
  public final TextView tvCancelReasionTitle;

  @NonNull
  public final TextView tvCancelReason;

  @NonNull
  public final TextView tvCardDetails;

  @NonNull
  public final TextView tvCharityAmount;

  @NonNull
  public final TextView tvCharityMessage;

  @NonNull
  public final TextView tvDeliveryFee;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvGratuity;

  @NonNull
  public final TextView tvGratuityAmount;

  @NonNull
  public final TextView tvInstructions;

  @NonNull
  public final TextView tvInstructionsTitle;

  @NonNull
  public final TextView tvOrderId;

  @NonNull
  public final TextView tvOrderType;

  @NonNull
  public final TextView tvPaymentMethodName;

  @NonNull
  public final TextView tvPersonalDetails;

  @NonNull
  public final TextView tvReadMore;

  @NonNull
  public final TextView tvRewardDiscount;

  @NonNull
  public final TextView tvRewardDiscountLabel;

  @NonNull
  public final TextView tvServiceFee;

  @NonNull
  public final TextView tvSubtotal;

  @NonNull
  public final TextView tvTipAmount;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final TextView tvWalletAmount;

  /**
   * Private, so instances come only from bind, and the order of these parameters must match the
   * argument list at the end of bind.
   */
  private FragmentOrderviewBottomsheetBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnAccept, @NonNull MaterialButton btnDelayOrder,
      @NonNull MaterialButton btnReject, @NonNull MaterialButton btnReminder,
      @NonNull LinearLayout cvInstruction, @NonNull AppCompatImageView ivClose,
      @NonNull ImageView ivMethod, @NonNull AppCompatImageView ivPrint,
      @NonNull LinearLayout llCancelReason, @NonNull LinearLayout llCharityAmount,
      @NonNull LinearLayout llData, @NonNull LinearLayout llDelivery, @NonNull LinearLayout llDiscount,
      @NonNull LinearLayout llGratuity, @NonNull LinearLayout llLoading,
      @NonNull NoDataFoundLayoutBinding llOverviewBottomNoData,
      @NonNull LinearLayout llRewardDiscount, @NonNull LinearLayout llServiceCharge,
      @NonNull LinearLayout llSubTotal, @NonNull LinearLayout llTipAmount,
      @NonNull LinearLayout llTotal, @NonNull LinearLayout llWalletAmount,
      @NonNull LottieAnimationView lodingView, @NonNull NestedScrollView nestedScroll,
      @NonNull RecyclerView rvCartItems, @NonNull RecyclerView rvSurCharges,
      @NonNull View shadowDivider, @NonNull TextView tvCancelReasionTitle,
      @NonNull TextView tvCancelReason, @NonNull TextView tvCardDetails,
      @NonNull TextView tvCharityAmount, @NonNull TextView tvCharityMessage,
      @NonNull TextView tvDeliveryFee, @NonNull TextView tvDiscount, @NonNull TextView tvGratuity,
      @NonNull TextView tvGratuityAmount, @NonNull TextView tvInstructions,
      @NonNull TextView tvInstructionsTitle, @NonNull TextView tvOrderId,
      @NonNull TextView tvOrderType, @NonNull TextView tvPaymentMethodName,
      @NonNull TextView tvPersonalDetails, @NonNull TextView tvReadMore,
      @NonNull TextView tvRewardDiscount, @NonNull TextView tvRewardDiscountLabel,
      @NonNull TextView tvServiceFee, @NonNull TextView tvSubtotal, @NonNull TextView tvTipAmount,
      @NonNull TextView tvTotal, @NonNull TextView tvWalletAmount) {
    // Plain assignments with no checks; the @NonNull marks are annotations only, so nulls are kept
    // out only because bind checks each view before calling this constructor.
    this.rootView = rootView;
    this.btnAccept = btnAccept;
    this.btnDelayOrder = btnDelayOrder;
    this.btnReject = btnReject;
    this.btnReminder = btnReminder;
    this.cvInstruction = cvInstruction;
    this.ivClose = ivClose;
    this.ivMethod = ivMethod;
    this.ivPrint = ivPrint;
    this.llCancelReason = llCancelReason;
    this.llCharityAmount = llCharityAmount;
    this.llData = llData;
    this.llDelivery = llDelivery;
    this.llDiscount = llDiscount;
    this.llGratuity = llGratuity;
    this.llLoading = llLoading;
    this.llOverviewBottomNoData = llOverviewBottomNoData;
    this.llRewardDiscount = llRewardDiscount;
    this.llServiceCharge = llServiceCharge;
    this.llSubTotal = llSubTotal;
    this.llTipAmount = llTipAmount;
    this.llTotal = llTotal;
    this.llWalletAmount = llWalletAmount;
    this.lodingView = lodingView;
    this.nestedScroll = nestedScroll;
    this.rvCartItems = rvCartItems;
    this.rvSurCharges = rvSurCharges;
    this.shadowDivider = shadowDivider;
    this.tvCancelReasionTitle = tvCancelReasionTitle;
    this.tvCancelReason = tvCancelReason;
    this.tvCardDetails = tvCardDetails;
    this.tvCharityAmount = tvCharityAmount;
    this.tvCharityMessage = tvCharityMessage;
    this.tvDeliveryFee = tvDeliveryFee;
    this.tvDiscount = tvDiscount;
    this.tvGratuity = tvGratuity;
    this.tvGratuityAmount = tvGratuityAmount;
    this.tvInstructions = tvInstructions;
    this.tvInstructionsTitle = tvInstructionsTitle;
    this.tvOrderId = tvOrderId;
    this.tvOrderType = tvOrderType;
    this.tvPaymentMethodName = tvPaymentMethodName;
    this.tvPersonalDetails = tvPersonalDetails;
    this.tvReadMore = tvReadMore;
    this.tvRewardDiscount = tvRewardDiscount;
    this.tvRewardDiscountLabel = tvRewardDiscountLabel;
    this.tvServiceFee = tvServiceFee;
    this.tvSubtotal = tvSubtotal;
    this.tvTipAmount = tvTipAmount;
    this.tvTotal = tvTotal;
    this.tvWalletAmount = tvWalletAmount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that was passed to bind, the top of the tree a fragment or
    // dialog would display.
    return rootView;
  }

  @NonNull
  public static FragmentOrderviewBottomsheetBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters are not built from any container and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderviewBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false for attaching, so it returns the layout's own root rather
    // than the parent; the parent, when given, is still used to build the root's layout
    // parameters. When attachToParent is true, parent must not be null, since addView is then
    // called on it.
    View root = inflater.inflate(R.layout.fragment_orderview_bottomsheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind can throw NullPointerException here, after inflation, if the inflated layout lacks any
    // required id.
    return bind(root);
  }

  @NonNull
  public static FragmentOrderviewBottomsheetBinding bind(@NonNull View rootView) {
    // Holds the id being looked up at each step, so after a break it still names the view that was
    // missing.
    int id;
    // Labeled block: each break jumps past the return at the end of the block straight to the code
    // that builds the error.
    missingId: {
      id = R.id.btnAccept;
      // findChildViewById searches the views beneath rootView for the id and yields null when none
      // matches; the result is cast to the declared type.
      MaterialButton btnAccept = ViewBindings.findChildViewById(rootView, id);
      // The lookups run in a fixed order, so with several ids absent only the first in this order
      // is reported, for example missing btnReject and tvTotal reports btnReject.
      if (btnAccept == null) {
        break missingId;
      }

      id = R.id.btnDelayOrder;
      MaterialButton btnDelayOrder = ViewBindings.findChildViewById(rootView, id);
      if (btnDelayOrder == null) {
        break missingId;
      }

      id = R.id.btnReject;
      MaterialButton btnReject = ViewBindings.findChildViewById(rootView, id);
      if (btnReject == null) {
        break missingId;
      }

      id = R.id.btnReminder;
      MaterialButton btnReminder = ViewBindings.findChildViewById(rootView, id);
      if (btnReminder == null) {
        break missingId;
      }

      id = R.id.cvInstruction;
      LinearLayout cvInstruction = ViewBindings.findChildViewById(rootView, id);
      if (cvInstruction == null) {
        break missingId;
      }

      id = R.id.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivMethod;
      ImageView ivMethod = ViewBindings.findChildViewById(rootView, id);
      if (ivMethod == null) {
        break missingId;
      }

      id = R.id.ivPrint;
      AppCompatImageView ivPrint = ViewBindings.findChildViewById(rootView, id);
      if (ivPrint == null) {
        break missingId;
      }

      id = R.id.llCancelReason;
      LinearLayout llCancelReason = ViewBindings.findChildViewById(rootView, id);
      if (llCancelReason == null) {
        break missingId;
      }

      id = R.id.ll_CharityAmount;
      LinearLayout llCharityAmount = ViewBindings.findChildViewById(rootView, id);
      if (llCharityAmount == null) {
        break missingId;
      }

      id = R.id.llData;
      LinearLayout llData = ViewBindings.findChildViewById(rootView, id);
      if (llData == null) {
        break missingId;
      }

      id = R.id.ll_Delivery;
      LinearLayout llDelivery = ViewBindings.findChildViewById(rootView, id);
      if (llDelivery == null) {
        break missingId;
      }

      id = R.id.ll_Discount;
      LinearLayout llDiscount = ViewBindings.findChildViewById(rootView, id);
      if (llDiscount == null) {
        break missingId;
      }

      id = R.id.ll_Gratuity;
      LinearLayout llGratuity = ViewBindings.findChildViewById(rootView, id);
      if (llGratuity == null) {
        break missingId;
      }

      id = R.id.llLoading;
      LinearLayout llLoading = ViewBindings.findChildViewById(rootView, id);
      if (llLoading == null) {
        break missingId;
      }

      id = R.id.llOverviewBottomNoData;
      // Fetched as a plain View because it is the root of an included layout; the next line wraps
      // it.
      View llOverviewBottomNoData = ViewBindings.findChildViewById(rootView, id);
      if (llOverviewBottomNoData == null) {
        break missingId;
      }
      // Wraps the found view in its own binding object, which is what the constructor stores for
      // llOverviewBottomNoData instead of the view itself.
      NoDataFoundLayoutBinding binding_llOverviewBottomNoData = NoDataFoundLayoutBinding.bind(llOverviewBottomNoData);

      id = R.id.llRewardDiscount;
      LinearLayout llRewardDiscount = ViewBindings.findChildViewById(rootView, id);
      if (llRewardDiscount == null) {
        break missingId;
      }

      id = R.id.ll_ServiceCharge;
      LinearLayout llServiceCharge = ViewBindings.findChildViewById(rootView, id);
      if (llServiceCharge == null) {
        break missingId;
      }

      id = R.id.ll_SubTotal;
      LinearLayout llSubTotal = ViewBindings.findChildViewById(rootView, id);
      if (llSubTotal == null) {
        break missingId;
      }

      id = R.id.ll_TipAmount;
      LinearLayout llTipAmount = ViewBindings.findChildViewById(rootView, id);
      if (llTipAmount == null) {
        break missingId;
      }

      id = R.id.ll_Total;
      LinearLayout llTotal = ViewBindings.findChildViewById(rootView, id);
      if (llTotal == null) {
        break missingId;
      }

      id = R.id.ll_WalletAmount;
      LinearLayout llWalletAmount = ViewBindings.findChildViewById(rootView, id);
      if (llWalletAmount == null) {
        break missingId;
      }

      id = R.id.lodingView;
      LottieAnimationView lodingView = ViewBindings.findChildViewById(rootView, id);
      if (lodingView == null) {
        break missingId;
      }

      id = R.id.nestedScroll;
      NestedScrollView nestedScroll = ViewBindings.findChildViewById(rootView, id);
      if (nestedScroll == null) {
        break missingId;
      }

      id = R.id.rvCartItems;
      // Only looked up here; no adapter or layout manager is set on either RecyclerView by this
      // class, so the caller must supply them.
      RecyclerView rvCartItems = ViewBindings.findChildViewById(rootView, id);
      if (rvCartItems == null) {
        break missingId;
      }

      id = R.id.rvSurCharges;
      RecyclerView rvSurCharges = ViewBindings.findChildViewById(rootView, id);
      if (rvSurCharges == null) {
        break missingId;
      }

      id = R.id.shadowDivider;
      View shadowDivider = ViewBindings.findChildViewById(rootView, id);
      if (shadowDivider == null) {
        break missingId;
      }

      id = R.id.tvCancelReasionTitle;
      TextView tvCancelReasionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelReasionTitle == null) {
        break missingId;
      }

      id = R.id.tvCancelReason;
      TextView tvCancelReason = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelReason == null) {
        break missingId;
      }

      id = R.id.tvCardDetails;
      TextView tvCardDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvCardDetails == null) {
        break missingId;
      }

      id = R.id.tvCharityAmount;
      TextView tvCharityAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvCharityAmount == null) {
        break missingId;
      }

      id = R.id.tvCharityMessage;
      TextView tvCharityMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvCharityMessage == null) {
        break missingId;
      }

      id = R.id.tvDeliveryFee;
      TextView tvDeliveryFee = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryFee == null) {
        break missingId;
      }

      id = R.id.tvDiscount;
      TextView tvDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscount == null) {
        break missingId;
      }

      id = R.id.tvGratuity;
      TextView tvGratuity = ViewBindings.findChildViewById(rootView, id);
      if (tvGratuity == null) {
        break missingId;
      }

      id = R.id.tvGratuityAmount;
      TextView tvGratuityAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvGratuityAmount == null) {
        break missingId;
      }

      id = R.id.tvInstructions;
      TextView tvInstructions = ViewBindings.findChildViewById(rootView, id);
      if (tvInstructions == null) {
        break missingId;
      }

      id = R.id.tvInstructionsTitle;
      TextView tvInstructionsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvInstructionsTitle == null) {
        break missingId;
      }

      id = R.id.tvOrderId;
      TextView tvOrderId = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderId == null) {
        break missingId;
      }

      id = R.id.tvOrderType;
      TextView tvOrderType = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderType == null) {
        break missingId;
      }

      id = R.id.tvPaymentMethodName;
      TextView tvPaymentMethodName = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentMethodName == null) {
        break missingId;
      }

      id = R.id.tvPersonalDetails;
      TextView tvPersonalDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonalDetails == null) {
        break missingId;
      }

      id = R.id.tvReadMore;
      TextView tvReadMore = ViewBindings.findChildViewById(rootView, id);
      if (tvReadMore == null) {
        break missingId;
      }

      id = R.id.tvRewardDiscount;
      TextView tvRewardDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardDiscount == null) {
        break missingId;
      }

      id = R.id.tvRewardDiscountLabel;
      TextView tvRewardDiscountLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardDiscountLabel == null) {
        break missingId;
      }

      id = R.id.tvServiceFee;
      TextView tvServiceFee = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceFee == null) {
        break missingId;
      }

      id = R.id.tvSubtotal;
      TextView tvSubtotal = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtotal == null) {
        break missingId;
      }

      id = R.id.tvTipAmount;
      TextView tvTipAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvTipAmount == null) {
        break missingId;
      }

      id = R.id.tvTotal;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.tvWalletAmount;
      TextView tvWalletAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletAmount == null) {
        break missingId;
      }

      // Reached only if every lookup above found its view. The cast throws ClassCastException if
      // the root given to bind is another kind of view, and the arguments must stay in the
      // constructor's parameter order, because many share a type and a swap would still compile.
      return new FragmentOrderviewBottomsheetBinding((LinearLayout) rootView, btnAccept,
          btnDelayOrder, btnReject, btnReminder, cvInstruction, ivClose, ivMethod, ivPrint,
          llCancelReason, llCharityAmount, llData, llDelivery, llDiscount, llGratuity, llLoading,
          binding_llOverviewBottomNoData, llRewardDiscount, llServiceCharge, llSubTotal,
          llTipAmount, llTotal, llWalletAmount, lodingView, nestedScroll, rvCartItems, rvSurCharges,
          shadowDivider, tvCancelReasionTitle, tvCancelReason, tvCardDetails, tvCharityAmount,
          tvCharityMessage, tvDeliveryFee, tvDiscount, tvGratuity, tvGratuityAmount,
          tvInstructions, tvInstructionsTitle, tvOrderId, tvOrderType, tvPaymentMethodName,
          tvPersonalDetails, tvReadMore, tvRewardDiscount, tvRewardDiscountLabel, tvServiceFee,
          tvSubtotal, tvTipAmount, tvTotal, tvWalletAmount);
    }
    // Turns the last tried id into its full resource name of the form package:id/entry; for
    // example, if btnDelayOrder is absent, id still holds R.id.btnDelayOrder and the name ends in
    // id/btnDelayOrder.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so code that catches a missing view must catch that type;
    // the message is the fixed text followed by the resource name from the line above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
