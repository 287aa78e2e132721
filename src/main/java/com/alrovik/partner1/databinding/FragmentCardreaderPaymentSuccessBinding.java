/*
 * Holds typed references to the views of the fragment_cardreader_payment_success layout: a
 * LinearLayout root plus sixty descendants, namely four NestedScrollViews, four LinearLayouts and
 * fifty-two TextViews. Callers either inflate the layout through one of the two inflate overloads
 * or pass an already inflated view to bind. Both paths end in bind, which looks up every id once
 * and then builds the object through the private constructor. After that the references never
 * change, so code that fills in the receipt fields reads them straight from the public fields. A
 * layout that lacks any one of the sixty ids makes bind fail, so no partially filled binding is
 * ever built.
 */
package com.alrovik.partner1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrovik.partner1.R;

public final class FragmentCardreaderPaymentSuccessBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. It is the same view object bind received, cast
   * to LinearLayout, so it is never a separate copy of the layout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The fields come in fifteen name groups of four (base name, then 1, 1M and M suffixes). Each
   * group shares one view type, and the suffixes match the suffixes of the layout ids looked up in
   * bind.
   */
  @NonNull
  public final NestedScrollView layoutScrollView;

  @NonNull
  public final NestedScrollView layoutScrollView1;

  @NonNull
  public final NestedScrollView layoutScrollView1M;

  @NonNull
  public final NestedScrollView layoutScrollViewM;

  @NonNull
  public final TextView printAddress;

  @NonNull
  public final TextView printAddress1;

  @NonNull
  public final TextView printAddress1M;

  @NonNull
  public final TextView printAddressM;

  @NonNull
  public final TextView printAmount;

  @NonNull
  public final TextView printAmount1;

  @NonNull
  public final TextView printAmount1M;

  @NonNull
  public final TextView printAmountM;

  @NonNull
  public final TextView printAmountTip;

  @NonNull
  public final TextView printAmountTip1;

  @NonNull
  public final TextView printAmountTip1M;

  /**
   * The only LinearLayout group among the children. Unlike its TextView neighbours, its lookup in
   * bind is typed as LinearLayout, so a view of another type under this id would not match that
   * declared type.
   */
  @NonNull
  public final LinearLayout printAmountTipLinear;

  @NonNull
  public final LinearLayout printAmountTipLinear1;

  @NonNull
  public final LinearLayout printAmountTipLinear1M;

  @NonNull
  public final LinearLayout printAmountTipLinearM;

  @NonNull
  public final TextView printAmountTipM;

  @NonNull
  public final TextView printCard;

  @NonNull
  public final TextView printCard1;

  @NonNull
  public final TextView printCard1M;

  @NonNull
  public final TextView printCardM;

  @NonNull
  public final TextView printCardNumber;

  @NonNull
  public final TextView printCardNumber1;

  @NonNull
  public final TextView printCardNumber1M;

  @NonNull
  public final TextView printCardNumberM;

  @NonNull
  public final TextView printCompanyName;

  @NonNull
  public final TextView printCompanyName1;

  @NonNull
  public final TextView printCompanyName1M;

  @NonNull
  public final TextView printCompanyNameM;

  @NonNull
  public final TextView printDate;

  @NonNull
  public final TextView printDate1;

  @NonNull
  public final TextView printDate1M;

  @NonNull
  public final TextView printDateM;

  @NonNull
  public final TextView printPaymentMode;

  @NonNull
  public final TextView printPaymentMode1;

  @NonNull
  public final TextView printPaymentMode1M;

  @NonNull
  public final TextView printPaymentModeM;

  @NonNull
  public final TextView printRemark;

  @NonNull
  public final TextView printRemark1;

  @NonNull
  public final TextView printRemark1M;

  @NonNull
  public final TextView printRemarkM;

  @NonNull
  public final TextView printStatus;

  @NonNull
  public final TextView printStatus1;

  @NonNull
  public final TextView printStatus1M;

  @NonNull
  public final TextView printStatusM;

  @NonNull
  public final TextView printStripeId;

  @NonNull
  public final TextView printStripeId1;

  @NonNull
  public final TextView printStripeId1M;

  @NonNull
  public final TextView printStripeIdM;

  @NonNull
  public final TextView printTime;

  @NonNull
  public final TextView printTime1;

  @NonNull
  public final TextView printTime1M;

  @NonNull
  public final TextView printTimeM;

  @NonNull
  public final TextView printerTitle;

  @NonNull
  public final TextView printerTitle1;

  @NonNull
  public final TextView printerTitle1M;

  @NonNull
  public final TextView printerTitleM;

  /**
   * Private so the only way to get an instance is bind (directly or through inflate), which
   * guarantees every argument was found and non-null. The parameter order must match the argument
   * order at the single call site in bind exactly, because many adjacent parameters share a type.
   * Swapping two TextView arguments would compile and silently wire a field to the wrong view.
   */
  private FragmentCardreaderPaymentSuccessBinding(@NonNull LinearLayout rootView,
      @NonNull NestedScrollView layoutScrollView, @NonNull NestedScrollView layoutScrollView1,
      @NonNull NestedScrollView layoutScrollView1M, @NonNull NestedScrollView layoutScrollViewM,
      @NonNull TextView printAddress, @NonNull TextView printAddress1,
      @NonNull TextView printAddress1M, @NonNull TextView printAddressM,
      @NonNull TextView printAmount, @NonNull TextView printAmount1,
      @NonNull TextView printAmount1M, @NonNull TextView printAmountM,
      @NonNull TextView printAmountTip, @NonNull TextView printAmountTip1,
      @NonNull TextView printAmountTip1M, @NonNull LinearLayout printAmountTipLinear,
      @NonNull LinearLayout printAmountTipLinear1, @NonNull LinearLayout printAmountTipLinear1M,
      @NonNull LinearLayout printAmountTipLinearM, @NonNull TextView printAmountTipM,
      @NonNull TextView printCard, @NonNull TextView printCard1, @NonNull TextView printCard1M,
      @NonNull TextView printCardM, @NonNull TextView printCardNumber,
      @NonNull TextView printCardNumber1, @NonNull TextView printCardNumber1M,
      @NonNull TextView printCardNumberM, @NonNull TextView printCompanyName,
      @NonNull TextView printCompanyName1, @NonNull TextView printCompanyName1M,
      @NonNull TextView printCompanyNameM, @NonNull TextView printDate, @NonNull TextView printDate1,
      @NonNull TextView printDate1M, @NonNull TextView printDateM,
      @NonNull TextView printPaymentMode, @NonNull TextView printPaymentMode1,
      @NonNull TextView printPaymentMode1M, @NonNull TextView printPaymentModeM,
      @NonNull TextView printRemark, @NonNull TextView printRemark1, @NonNull TextView printRemark1M,
      @NonNull TextView printRemarkM, @NonNull TextView printStatus, @NonNull TextView printStatus1,
      @NonNull TextView printStatus1M, @NonNull TextView printStatusM,
      @NonNull TextView printStripeId, @NonNull TextView printStripeId1,
      @NonNull TextView printStripeId1M, @NonNull TextView printStripeIdM,
      @NonNull TextView printTime, @NonNull TextView printTime1, @NonNull TextView printTime1M,
      @NonNull TextView printTimeM, @NonNull TextView printerTitle, @NonNull TextView printerTitle1,
      @NonNull TextView printerTitle1M, @NonNull TextView printerTitleM) {
    // Plain field assignments with no checks. Non-null values are ensured by bind before this
    // runs.
    this.rootView = rootView;
    this.layoutScrollView = layoutScrollView;
    this.layoutScrollView1 = layoutScrollView1;
    this.layoutScrollView1M = layoutScrollView1M;
    this.layoutScrollViewM = layoutScrollViewM;
    this.printAddress = printAddress;
    this.printAddress1 = printAddress1;
    this.printAddress1M = printAddress1M;
    this.printAddressM = printAddressM;
    this.printAmount = printAmount;
    this.printAmount1 = printAmount1;
    this.printAmount1M = printAmount1M;
    this.printAmountM = printAmountM;
    this.printAmountTip = printAmountTip;
    this.printAmountTip1 = printAmountTip1;
    this.printAmountTip1M = printAmountTip1M;
    this.printAmountTipLinear = printAmountTipLinear;
    this.printAmountTipLinear1 = printAmountTipLinear1;
    this.printAmountTipLinear1M = printAmountTipLinear1M;
    this.printAmountTipLinearM = printAmountTipLinearM;
    this.printAmountTipM = printAmountTipM;
    this.printCard = printCard;
    this.printCard1 = printCard1;
    this.printCard1M = printCard1M;
    this.printCardM = printCardM;
    this.printCardNumber = printCardNumber;
    this.printCardNumber1 = printCardNumber1;
    this.printCardNumber1M = printCardNumber1M;
    this.printCardNumberM = printCardNumberM;
    this.printCompanyName = printCompanyName;
    this.printCompanyName1 = printCompanyName1;
    this.printCompanyName1M = printCompanyName1M;
    this.printCompanyNameM = printCompanyNameM;
    this.printDate = printDate;
    this.printDate1 = printDate1;
    this.printDate1M = printDate1M;
    this.printDateM = printDateM;
    this.printPaymentMode = printPaymentMode;
    this.printPaymentMode1 = printPaymentMode1;
    this.printPaymentMode1M = printPaymentMode1M;
    this.printPaymentModeM = printPaymentModeM;
    this.printRemark = printRemark;
    this.printRemark1 = printRemark1;
    this.printRemark1M = printRemark1M;
    this.printRemarkM = printRemarkM;
    this.printStatus = printStatus;
    this.printStatus1 = printStatus1;
    this.printStatus1M = printStatus1M;
    this.printStatusM = printStatusM;
    this.printStripeId = printStripeId;
    this.printStripeId1 = printStripeId1;
    this.printStripeId1M = printStripeId1M;
    this.printStripeIdM = printStripeIdM;
    this.printTime = printTime;
    this.printTime1 = printTime1;
    this.printTime1M = printTime1M;
    this.printTimeM = printTimeM;
    this.printerTitle = printerTitle;
    this.printerTitle1 = printerTitle1;
    this.printerTitle1M = printerTitle1M;
    this.printerTitleM = printerTitleM;
  }

  /**
   * Narrows the ViewBinding return type from View to LinearLayout, so callers can use LinearLayout
   * methods on the root without casting. It returns the stored reference and does no lookup.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload for when there is no parent. It delegates with a null parent and
   * attachToParent false, so the root is never added to any ViewGroup and its layout params are
   * not generated from a parent.
   */
  @NonNull
  public static FragmentCardreaderPaymentSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, because it is dereferenced
   * without a check. When parent is non-null but attachToParent is false, the parent is still
   * passed to the inflater, so the root gets layout params suited to that parent but is not added
   * to it.
   */
  @NonNull
  public static FragmentCardreaderPaymentSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false as the attach flag so the inflater returns the layout root itself rather
    // than the parent. bind needs that root as the starting point for its lookups and for the
    // LinearLayout cast.
    View root = inflater.inflate(R.layout.fragment_cardreader_payment_success, parent, false);
    // Attaching is done by hand after inflation, so the root joins the parent before bind runs. As
    // a result, if bind then throws, the view has already been added to the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // The same binding logic serves both freshly inflated and externally supplied views, so any
    // lookup failure surfaces here as the exception thrown in bind.
    return bind(root);
  }

  /**
   * rootView must be the root of this layout, or at least a LinearLayout that contains all sixty
   * ids somewhere beneath it. Lookups search the descendants of rootView, not rootView itself, and
   * the final cast requires a LinearLayout. A root of another type that holds every id passes all
   * lookups and then fails at the cast with a ClassCastException rather than the missing-view
   * exception.
   */
  @NonNull
  public static FragmentCardreaderPaymentSuccessBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name below.
    int id;
    // Labeled block used as a single exit for every failed lookup. Any break jumps past the return
    // straight to the error handling, with id still holding the id that failed. Only a complete
    // pass through all sixty lookups reaches the return.
    missingId: {
      id = R.id.layout_scrollView;
      // ViewBindings.findChildViewById returns null when nothing matches, including when rootView
      // is not a ViewGroup. In that case this first lookup already fails and the error names
      // layout_scrollView.
      NestedScrollView layoutScrollView = ViewBindings.findChildViewById(rootView, id);
      // Checks stop at the first missing view, so when several ids are absent only the earliest in
      // this sequence is reported. The sequence follows the order of the fields and constructor
      // parameters.
      if (layoutScrollView == null) {
        break missingId;
      }

      id = R.id.layout_scrollView_1;
      NestedScrollView layoutScrollView1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutScrollView1 == null) {
        break missingId;
      }

      id = R.id.layout_scrollView_1_m;
      NestedScrollView layoutScrollView1M = ViewBindings.findChildViewById(rootView, id);
      if (layoutScrollView1M == null) {
        break missingId;
      }

      id = R.id.layout_scrollView_m;
      NestedScrollView layoutScrollViewM = ViewBindings.findChildViewById(rootView, id);
      if (layoutScrollViewM == null) {
        break missingId;
      }

      id = R.id.print_address;
      TextView printAddress = ViewBindings.findChildViewById(rootView, id);
      if (printAddress == null) {
        break missingId;
      }

      id = R.id.print_address_1;
      TextView printAddress1 = ViewBindings.findChildViewById(rootView, id);
      if (printAddress1 == null) {
        break missingId;
      }

      id = R.id.print_address_1_m;
      TextView printAddress1M = ViewBindings.findChildViewById(rootView, id);
      if (printAddress1M == null) {
        break missingId;
      }

      id = R.id.print_address_m;
      TextView printAddressM = ViewBindings.findChildViewById(rootView, id);
      if (printAddressM == null) {
        break missingId;
      }

      id = R.id.print_amount;
      TextView printAmount = ViewBindings.findChildViewById(rootView, id);
      if (printAmount == null) {
        break missingId;
      }

      id = R.id.print_amount_1;
      TextView printAmount1 = ViewBindings.findChildViewById(rootView, id);
      if (printAmount1 == null) {
        break missingId;
      }

      id = R.id.print_amount_1_m;
      TextView printAmount1M = ViewBindings.findChildViewById(rootView, id);
      if (printAmount1M == null) {
        break missingId;
      }

      id = R.id.print_amount_m;
      TextView printAmountM = ViewBindings.findChildViewById(rootView, id);
      if (printAmountM == null) {
        break missingId;
      }

      id = R.id.print_amount_tip;
      TextView printAmountTip = ViewBindings.findChildViewById(rootView, id);
      if (printAmountTip == null) {
        break missingId;
      }

      id = R.id.print_amount_tip_1;
      TextView printAmountTip1 = ViewBindings.findChildViewById(rootView, id);
      if (printAmountTip1 == null) {
        break missingId;
      }

      id = R.id.print_amount_tip_1_m;
      TextView printAmountTip1M = ViewBindings.findChildViewById(rootView, id);
      if (printAmountTip1M == null) {
        break missingId;
      }

      // The lookup result is assigned to a LinearLayout variable, so the view found under this id
      // has to be a LinearLayout. All the other print_ lookups expect TextView.
      id = R.id.print_amount_tip_linear;
      LinearLayout printAmountTipLinear = ViewBindings.findChildViewById(rootView, id);
      if (printAmountTipLinear == null) {
        break missingId;
      }

      id = R.id.print_amount_tip_linear_1;
      LinearLayout printAmountTipLinear1 = ViewBindings.findChildViewById(rootView, id);
      if (printAmountTipLinear1 == null) {
        break missingId;
      }

      id = R.id.print_amount_tip_linear_1_m;
      LinearLayout printAmountTipLinear1M = ViewBindings.findChildViewById(rootView, id);
      if (printAmountTipLinear1M == null) {
        break missingId;
      }

      id = R.id.print_amount_tip_linear_m;
      LinearLayout printAmountTipLinearM = ViewBindings.findChildViewById(rootView, id);
      if (printAmountTipLinearM == null) {
        break missingId;
      }

      // Comes after the four tip LinearLayouts in the sequence. If both print_amount_tip_linear_m
      // and print_amount_tip_m were missing, the error would name the linear one.
      id = R.id.print_amount_tip_m;
      TextView printAmountTipM = ViewBindings.findChildViewById(rootView, id);
      if (printAmountTipM == null) {
        break missingId;
      }

      id = R.id.print_card;
      TextView printCard = ViewBindings.findChildViewById(rootView, id);
      if (printCard == null) {
        break missingId;
      }

      id = R.id.print_card_1;
      TextView printCard1 = ViewBindings.findChildViewById(rootView, id);
      if (printCard1 == null) {
        break missingId;
      }

      id = R.id.print_card_1_m;
      TextView printCard1M = ViewBindings.findChildViewById(rootView, id);
      if (printCard1M == null) {
        break missingId;
      }

      id = R.id.print_card_m;
      TextView printCardM = ViewBindings.findChildViewById(rootView, id);
      if (printCardM == null) {
        break missingId;
      }

      id = R.id.print_card_number;
      TextView printCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (printCardNumber == null) {
        break missingId;
      }

      id = R.id.print_card_number_1;
      TextView printCardNumber1 = ViewBindings.findChildViewById(rootView, id);
      if (printCardNumber1 == null) {
        break missingId;
      }

      id = R.id.print_card_number_1_m;
      TextView printCardNumber1M = ViewBindings.findChildViewById(rootView, id);
      if (printCardNumber1M == null) {
        break missingId;
      }

      id = R.id.print_card_number_m;
      TextView printCardNumberM = ViewBindings.findChildViewById(rootView, id);
      if (printCardNumberM == null) {
        break missingId;
      }

      id = R.id.print_company_name;
      TextView printCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (printCompanyName == null) {
        break missingId;
      }

      id = R.id.print_company_name_1;
      TextView printCompanyName1 = ViewBindings.findChildViewById(rootView, id);
      if (printCompanyName1 == null) {
        break missingId;
      }

      id = R.id.print_company_name_1_m;
      TextView printCompanyName1M = ViewBindings.findChildViewById(rootView, id);
      if (printCompanyName1M == null) {
        break missingId;
      }

      id = R.id.print_company_name_m;
      TextView printCompanyNameM = ViewBindings.findChildViewById(rootView, id);
      if (printCompanyNameM == null) {
        break missingId;
      }

      id = R.id.print_date;
      TextView printDate = ViewBindings.findChildViewById(rootView, id);
      if (printDate == null) {
        break missingId;
      }

      id = R.id.print_date_1;
      TextView printDate1 = ViewBindings.findChildViewById(rootView, id);
      if (printDate1 == null) {
        break missingId;
      }

      id = R.id.print_date_1_m;
      TextView printDate1M = ViewBindings.findChildViewById(rootView, id);
      if (printDate1M == null) {
        break missingId;
      }

      id = R.id.print_date_m;
      TextView printDateM = ViewBindings.findChildViewById(rootView, id);
      if (printDateM == null) {
        break missingId;
      }

      id = R.id.print_payment_mode;
      TextView printPaymentMode = ViewBindings.findChildViewById(rootView, id);
      if (printPaymentMode == null) {
        break missingId;
      }

      id = R.id.print_payment_mode_1;
      TextView printPaymentMode1 = ViewBindings.findChildViewById(rootView, id);
      if (printPaymentMode1 == null) {
        break missingId;
      }

      id = R.id.print_payment_mode_1_m;
      TextView printPaymentMode1M = ViewBindings.findChildViewById(rootView, id);
      if (printPaymentMode1M == null) {
        break missingId;
      }

      id = R.id.print_payment_mode_m;
      TextView printPaymentModeM = ViewBindings.findChildViewById(rootView, id);
      if (printPaymentModeM == null) {
        break missingId;
      }

      id = R.id.print_remark;
      TextView printRemark = ViewBindings.findChildViewById(rootView, id);
      if (printRemark == null) {
        break missingId;
      }

      id = R.id.print_remark_1;
      TextView printRemark1 = ViewBindings.findChildViewById(rootView, id);
      if (printRemark1 == null) {
        break missingId;
      }

      id = R.id.print_remark_1_m;
      TextView printRemark1M = ViewBindings.findChildViewById(rootView, id);
      if (printRemark1M == null) {
        break missingId;
      }

      id = R.id.print_remark_m;
      TextView printRemarkM = ViewBindings.findChildViewById(rootView, id);
      if (printRemarkM == null) {
        break missingId;
      }

      id = R.id.print_status;
      TextView printStatus = ViewBindings.findChildViewById(rootView, id);
      if (printStatus == null) {
        break missingId;
      }

      id = R.id.print_status_1;
      TextView printStatus1 = ViewBindings.findChildViewById(rootView, id);
      if (printStatus1 == null) {
        break missingId;
      }

      id = R.id.print_status_1_m;
      TextView printStatus1M = ViewBindings.findChildViewById(rootView, id);
      if (printStatus1M == null) {
        break missingId;
      }

      id = R.id.print_status_m;
      TextView printStatusM = ViewBindings.findChildViewById(rootView, id);
      if (printStatusM == null) {
        break missingId;
      }

      id = R.id.print_stripe_id;
      TextView printStripeId = ViewBindings.findChildViewById(rootView, id);
      if (printStripeId == null) {
        break missingId;
      }

      id = R.id.print_stripe_id_1;
      TextView printStripeId1 = ViewBindings.findChildViewById(rootView, id);
      if (printStripeId1 == null) {
        break missingId;
      }

      id = R.id.print_stripe_id_1_m;
      TextView printStripeId1M = ViewBindings.findChildViewById(rootView, id);
      if (printStripeId1M == null) {
        break missingId;
      }

      id = R.id.print_stripe_id_m;
      TextView printStripeIdM = ViewBindings.findChildViewById(rootView, id);
      if (printStripeIdM == null) {
        break missingId;
      }

      id = R.id.print_time;
      TextView printTime = ViewBindings.findChildViewById(rootView, id);
      if (printTime == null) {
        break missingId;
      }

      id = R.id.print_time_1;
      TextView printTime1 = ViewBindings.findChildViewById(rootView, id);
      if (printTime1 == null) {
        break missingId;
      }

      id = R.id.print_time_1_m;
      TextView printTime1M = ViewBindings.findChildViewById(rootView, id);
      if (printTime1M == null) {
        break missingId;
      }

      id = R.id.print_time_m;
      TextView printTimeM = ViewBindings.findChildViewById(rootView, id);
      if (printTimeM == null) {
        break missingId;
      }

      id = R.id.printer_title;
      TextView printerTitle = ViewBindings.findChildViewById(rootView, id);
      if (printerTitle == null) {
        break missingId;
      }

      id = R.id.printer_title_1;
      TextView printerTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (printerTitle1 == null) {
        break missingId;
      }

      id = R.id.printer_title_1_m;
      TextView printerTitle1M = ViewBindings.findChildViewById(rootView, id);
      if (printerTitle1M == null) {
        break missingId;
      }

      // Last of the sixty lookups. Passing this check means every local below is non-null, which
      // is what allows the constructor's @NonNull parameters.
      id = R.id.printer_title_m;
      TextView printerTitleM = ViewBindings.findChildViewById(rootView, id);
      if (printerTitleM == null) {
        break missingId;
      }

      // The cast is unchecked at compile time. It succeeds only when the caller's root is a
      // LinearLayout, matching the declared type of rootView and getRoot.
      return new FragmentCardreaderPaymentSuccessBinding((LinearLayout) rootView, layoutScrollView,
          layoutScrollView1, layoutScrollView1M, layoutScrollViewM, printAddress, printAddress1,
          printAddress1M, printAddressM, printAmount, printAmount1, printAmount1M, printAmountM,
          printAmountTip, printAmountTip1, printAmountTip1M, printAmountTipLinear,
          printAmountTipLinear1, printAmountTipLinear1M, printAmountTipLinearM, printAmountTipM,
          printCard, printCard1, printCard1M, printCardM, printCardNumber, printCardNumber1,
          printCardNumber1M, printCardNumberM, printCompanyName, printCompanyName1,
          printCompanyName1M, printCompanyNameM, printDate, printDate1, printDate1M, printDateM,
          printPaymentMode, printPaymentMode1, printPaymentMode1M, printPaymentModeM, printRemark,
          printRemark1, printRemark1M, printRemarkM, printStatus, printStatus1, printStatus1M,
          printStatusM, printStripeId, printStripeId1, printStripeId1M, printStripeIdM, printTime,
          printTime1, printTime1M, printTimeM, printerTitle, printerTitle1, printerTitle1M,
          printerTitleM);
    }
    // Reached only through a break, so id is the first id that was not found. getResourceName
    // turns it into the form package:type/entry. For example, a layout lacking print_card_1
    // produces a name ending in :id/print_card_1, with the resource package in front.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown rather than a returned null, so callers never receive a
    // binding with missing views. Example message: "Missing required view with ID: " followed by
    // the resource name built above. Code that wants to recover from a mismatched layout must
    // catch NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
