/*
 * Binds the dialog_dd_mandate_customer layout, whose root is a CardView, to thirty-four typed view
 * fields: two ConstraintLayouts, a close image, a progress bar, two RecyclerViews, eighteen
 * TextViews and ten plain Views. Inflating always ends in bind, which resolves each id under the
 * root in a fixed order. It either builds a fully populated holder or throws an exception naming
 * the first absent view. All fields are final and non-null once built, so code using the holder
 * can read them without checks, and the holder keeps no other state.
 */
package com.alrovik.partner1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrovik.partner1.R;

public final class DialogDdMandateCustomerBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Every field below is non-null once the holder exists, because bind throws before calling the
   * constructor if any lookup returns null.
   */
  @NonNull
  public final ConstraintLayout constBottom;

  @NonNull
  public final ConstraintLayout constSummary;

  /**
   * Backed by layout id img_close rather than imgClose, so searching the layout for the field name
   * finds nothing.
   */
  @NonNull
  public final ImageView imgClose;

  /**
   * Backed by layout id progress_image, with the same underscore-to-camel-case renaming as
   * imgClose.
   */
  @NonNull
  public final ProgressBar progressImage;

  /**
   * This holder only stores the list view and sets no adapter or layout manager, so those must be
   * attached before the list can show rows.
   */
  @NonNull
  public final RecyclerView rvPayments;

  @NonNull
  public final RecyclerView rvSubscription;

  /**
   * The text fields from here down to txtTitle are all TextView, and this holder writes no text
   * into any of them.
   */
  @NonNull
  public final TextView txtAccountNumber;

  @NonNull
  public final TextView txtAccountNumberValue;

  @NonNull
  public final TextView txtBankDetails;

  @NonNull
  public final TextView txtCreated;

  @NonNull
  public final TextView txtCreatedValue;

  @NonNull
  public final TextView txtCustomerName;

  @NonNull
  public final TextView txtCustomerNameValue;

  @NonNull
  public final TextView txtEmail;

  @NonNull
  public final TextView txtEmailValue;

  @NonNull
  public final TextView txtOneOfPayment;

  @NonNull
  public final TextView txtPayments;

  @NonNull
  public final TextView txtPhone;

  @NonNull
  public final TextView txtPhoneValue;

  @NonNull
  public final TextView txtSortCode;

  @NonNull
  public final TextView txtSortCodeValue;

  @NonNull
  public final TextView txtSubscription;

  @NonNull
  public final TextView txtSubscriptionTitle;

  /**
   * Backed by layout id txt_title, unlike the other text fields, whose ids match their names
   * exactly.
   */
  @NonNull
  public final TextView txtTitle;

  /**
   * Declared as plain View, so the lookup accepts whatever widget carries this id and callers get
   * only View methods. The same holds for every view-prefixed field below.
   */
  @NonNull
  public final View viewAccountNumber;

  @NonNull
  public final View viewAmountToPayListValue;

  /**
   * viewAvaialbleBalance and viewAvaialbleBalance1 are separate ids, and both names must match the
   * layout ids exactly as spelled, since bind looks them up through R.id.
   */
  @NonNull
  public final View viewAvaialbleBalance;

  @NonNull
  public final View viewAvaialbleBalance1;

  @NonNull
  public final View viewBankDetails;

  @NonNull
  public final View viewName;

  @NonNull
  public final View viewPaymentFeesBottom;

  @NonNull
  public final View viewPayments;

  @NonNull
  public final View viewSortCode;

  @NonNull
  public final View viewSubscription;

  /**
   * Private, so instances come only from bind, which passes the root plus all thirty-four views in
   * the same order it resolves them.
   */
  private DialogDdMandateCustomerBinding(@NonNull CardView rootView,
      @NonNull ConstraintLayout constBottom, @NonNull ConstraintLayout constSummary,
      @NonNull ImageView imgClose, @NonNull ProgressBar progressImage,
      @NonNull RecyclerView rvPayments, @NonNull RecyclerView rvSubscription,
      @NonNull TextView txtAccountNumber, @NonNull TextView txtAccountNumberValue,
      @NonNull TextView txtBankDetails, @NonNull TextView txtCreated,
      @NonNull TextView txtCreatedValue, @NonNull TextView txtCustomerName,
      @NonNull TextView txtCustomerNameValue, @NonNull TextView txtEmail,
      @NonNull TextView txtEmailValue, @NonNull TextView txtOneOfPayment,
      @NonNull TextView txtPayments, @NonNull TextView txtPhone, @NonNull TextView txtPhoneValue,
      @NonNull TextView txtSortCode, @NonNull TextView txtSortCodeValue,
      @NonNull TextView txtSubscription, @NonNull TextView txtSubscriptionTitle,
      @NonNull TextView txtTitle, @NonNull View viewAccountNumber,
      @NonNull View viewAmountToPayListValue, @NonNull View viewAvaialbleBalance,
      @NonNull View viewAvaialbleBalance1, @NonNull View viewBankDetails, @NonNull View viewName,
      @NonNull View viewPaymentFeesBottom, @NonNull View viewPayments, @NonNull View viewSortCode,
      @NonNull View viewSubscription) {
    // Each field is assigned once here and is final, so a holder can never be pointed at another
    // hierarchy; binding a new root takes a new bind call.
    this.rootView = rootView;
    this.constBottom = constBottom;
    this.constSummary = constSummary;
    this.imgClose = imgClose;
    this.progressImage = progressImage;
    this.rvPayments = rvPayments;
    this.rvSubscription = rvSubscription;
    this.txtAccountNumber = txtAccountNumber;
    this.txtAccountNumberValue = txtAccountNumberValue;
    this.txtBankDetails = txtBankDetails;
    this.txtCreated = txtCreated;
    this.txtCreatedValue = txtCreatedValue;
    this.txtCustomerName = txtCustomerName;
    this.txtCustomerNameValue = txtCustomerNameValue;
    this.txtEmail = txtEmail;
    this.txtEmailValue = txtEmailValue;
    this.txtOneOfPayment = txtOneOfPayment;
    this.txtPayments = txtPayments;
    this.txtPhone = txtPhone;
    this.txtPhoneValue = txtPhoneValue;
    this.txtSortCode = txtSortCode;
    this.txtSortCodeValue = txtSortCodeValue;
    this.txtSubscription = txtSubscription;
    this.txtSubscriptionTitle = txtSubscriptionTitle;
    this.txtTitle = txtTitle;
    this.viewAccountNumber = viewAccountNumber;
    this.viewAmountToPayListValue = viewAmountToPayListValue;
    this.viewAvaialbleBalance = viewAvaialbleBalance;
    this.viewAvaialbleBalance1 = viewAvaialbleBalance1;
    this.viewBankDetails = viewBankDetails;
    this.viewName = viewName;
    this.viewPaymentFeesBottom = viewPaymentFeesBottom;
    this.viewPayments = viewPayments;
    this.viewSortCode = viewSortCode;
    this.viewSubscription = viewSubscription;
  }

  /**
   * Returns the CardView that bind received; every other field was found beneath it.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDdMandateCustomerBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut that inflates with no parent and no attaching, leaving the root detached for the
    // caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDdMandateCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach set to false gives the root layout params from parent
    // while still returning the root itself, which bind needs. The explicit addView then attaches
    // it, so attachToParent set to true requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_dd_mandate_customer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDdMandateCustomerBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be named in the exception.
    int id;
    // Lookups run in the fixed order below and stop at the first miss. For example, if txtEmail
    // and txtPhone were both absent, the break happens at txtEmail, id still holds R.id.txtEmail,
    // and the message names only that view.
    missingId: {
      id = R.id.constBottom;
      // The generic lookup casts to the declared type at this assignment, so a view of another
      // class under constBottom throws ClassCastException rather than breaking out.
      ConstraintLayout constBottom = ViewBindings.findChildViewById(rootView, id);
      if (constBottom == null) {
        break missingId;
      }

      id = R.id.constSummary;
      ConstraintLayout constSummary = ViewBindings.findChildViewById(rootView, id);
      if (constSummary == null) {
        break missingId;
      }

      id = R.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.progress_image;
      ProgressBar progressImage = ViewBindings.findChildViewById(rootView, id);
      if (progressImage == null) {
        break missingId;
      }

      id = R.id.rvPayments;
      // rvPayments and rvSubscription must both be present in the layout, since a missing view
      // ends binding before the holder is built.
      RecyclerView rvPayments = ViewBindings.findChildViewById(rootView, id);
      if (rvPayments == null) {
        break missingId;
      }

      id = R.id.rvSubscription;
      RecyclerView rvSubscription = ViewBindings.findChildViewById(rootView, id);
      if (rvSubscription == null) {
        break missingId;
      }

      id = R.id.txtAccountNumber;
      TextView txtAccountNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtAccountNumber == null) {
        break missingId;
      }

      id = R.id.txtAccountNumberValue;
      TextView txtAccountNumberValue = ViewBindings.findChildViewById(rootView, id);
      if (txtAccountNumberValue == null) {
        break missingId;
      }

      id = R.id.txtBankDetails;
      TextView txtBankDetails = ViewBindings.findChildViewById(rootView, id);
      if (txtBankDetails == null) {
        break missingId;
      }

      id = R.id.txtCreated;
      TextView txtCreated = ViewBindings.findChildViewById(rootView, id);
      if (txtCreated == null) {
        break missingId;
      }

      id = R.id.txtCreatedValue;
      TextView txtCreatedValue = ViewBindings.findChildViewById(rootView, id);
      if (txtCreatedValue == null) {
        break missingId;
      }

      id = R.id.txtCustomerName;
      TextView txtCustomerName = ViewBindings.findChildViewById(rootView, id);
      if (txtCustomerName == null) {
        break missingId;
      }

      id = R.id.txtCustomerNameValue;
      TextView txtCustomerNameValue = ViewBindings.findChildViewById(rootView, id);
      if (txtCustomerNameValue == null) {
        break missingId;
      }

      id = R.id.txtEmail;
      TextView txtEmail = ViewBindings.findChildViewById(rootView, id);
      if (txtEmail == null) {
        break missingId;
      }

      id = R.id.txtEmailValue;
      TextView txtEmailValue = ViewBindings.findChildViewById(rootView, id);
      if (txtEmailValue == null) {
        break missingId;
      }

      id = R.id.txtOneOfPayment;
      TextView txtOneOfPayment = ViewBindings.findChildViewById(rootView, id);
      if (txtOneOfPayment == null) {
        break missingId;
      }

      id = R.id.txtPayments;
      TextView txtPayments = ViewBindings.findChildViewById(rootView, id);
      if (txtPayments == null) {
        break missingId;
      }

      id = R.id.txtPhone;
      TextView txtPhone = ViewBindings.findChildViewById(rootView, id);
      if (txtPhone == null) {
        break missingId;
      }

      id = R.id.txtPhoneValue;
      TextView txtPhoneValue = ViewBindings.findChildViewById(rootView, id);
      if (txtPhoneValue == null) {
        break missingId;
      }

      id = R.id.txtSortCode;
      TextView txtSortCode = ViewBindings.findChildViewById(rootView, id);
      if (txtSortCode == null) {
        break missingId;
      }

      id = R.id.txtSortCodeValue;
      TextView txtSortCodeValue = ViewBindings.findChildViewById(rootView, id);
      if (txtSortCodeValue == null) {
        break missingId;
      }

      id = R.id.txtSubscription;
      TextView txtSubscription = ViewBindings.findChildViewById(rootView, id);
      if (txtSubscription == null) {
        break missingId;
      }

      id = R.id.txtSubscriptionTitle;
      TextView txtSubscriptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtSubscriptionTitle == null) {
        break missingId;
      }

      // txt_title is the only text id here with an underscore; every other text lookup uses the
      // field's own name.
      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.viewAccountNumber;
      View viewAccountNumber = ViewBindings.findChildViewById(rootView, id);
      if (viewAccountNumber == null) {
        break missingId;
      }

      id = R.id.viewAmountToPayListValue;
      View viewAmountToPayListValue = ViewBindings.findChildViewById(rootView, id);
      if (viewAmountToPayListValue == null) {
        break missingId;
      }

      id = R.id.viewAvaialbleBalance;
      View viewAvaialbleBalance = ViewBindings.findChildViewById(rootView, id);
      if (viewAvaialbleBalance == null) {
        break missingId;
      }

      id = R.id.viewAvaialbleBalance1;
      View viewAvaialbleBalance1 = ViewBindings.findChildViewById(rootView, id);
      if (viewAvaialbleBalance1 == null) {
        break missingId;
      }

      id = R.id.viewBankDetails;
      View viewBankDetails = ViewBindings.findChildViewById(rootView, id);
      if (viewBankDetails == null) {
        break missingId;
      }

      id = R.id.viewName;
      View viewName = ViewBindings.findChildViewById(rootView, id);
      if (viewName == null) {
        break missingId;
      }

      id = R.id.viewPaymentFeesBottom;
      View viewPaymentFeesBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewPaymentFeesBottom == null) {
        break missingId;
      }

      id = R.id.viewPayments;
      View viewPayments = ViewBindings.findChildViewById(rootView, id);
      if (viewPayments == null) {
        break missingId;
      }

      id = R.id.viewSortCode;
      View viewSortCode = ViewBindings.findChildViewById(rootView, id);
      if (viewSortCode == null) {
        break missingId;
      }

      // viewSubscription is the last lookup, so reaching the return below means all thirty-four
      // views were found.
      id = R.id.viewSubscription;
      View viewSubscription = ViewBindings.findChildViewById(rootView, id);
      if (viewSubscription == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a CardView; bind called on any other root type
      // throws ClassCastException here, even when every child is present.
      return new DialogDdMandateCustomerBinding((CardView) rootView, constBottom, constSummary,
          imgClose, progressImage, rvPayments, rvSubscription, txtAccountNumber,
          txtAccountNumberValue, txtBankDetails, txtCreated, txtCreatedValue, txtCustomerName,
          txtCustomerNameValue, txtEmail, txtEmailValue, txtOneOfPayment, txtPayments, txtPhone,
          txtPhoneValue, txtSortCode, txtSortCodeValue, txtSubscription, txtSubscriptionTitle,
          txtTitle, viewAccountNumber, viewAmountToPayListValue, viewAvaialbleBalance,
          viewAvaialbleBalance1, viewBankDetails, viewName, viewPaymentFeesBottom, viewPayments,
          viewSortCode, viewSubscription);
    }
    // Reached only through a break. getResourceName turns the id into its package:id/name string,
    // so the message shows which view is absent instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here rather than returning null keeps bind's non-null result contract for every
    // caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
