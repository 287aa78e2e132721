/*
 * Holds typed references to the views of the dialog_trasfer_summary layout, so callers can reach
 * its buttons, OTP field, check box, progress bar, text rows and plain views without doing their
 * own lookups. Control runs one way: either inflate overload builds the view tree and hands its
 * root to bind, and bind looks up every child by id and passes them all to the private
 * constructor. bind can also be called on a root inflated elsewhere, as long as that root is a
 * CardView and every listed id can be found beneath it. Once built, the object keeps no state
 * except the stored views, which it hands back unchanged.
 */
package com.alrovik.partner1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrovik.partner1.R;
import com.alrovik.partner1.R;

/**
 * Final, and only bind can create it, so every instance has all of its view fields set to views
 * found in one tree.
 */
public final class DialogTrasferSummaryBinding implements ViewBinding {
  /**
   * Private root of the tree, exposed through getRoot and typed as CardView because bind casts the
   * root view to that type.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnVerify;

  @NonNull
  public final ConstraintLayout constAmountToPay;

  @NonNull
  public final ConstraintLayout constSummary;

  @NonNull
  public final CheckBox cxPaymentInst;

  @NonNull
  public final EditText etOtp;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final LinearLayout llAfterOtpSend;

  /**
   * A separate layout bound from its own id R.id.llAfterOtpSend1, not a second reference to
   * llAfterOtpSend.
   */
  @NonNull
  public final LinearLayout llAfterOtpSend1;

  @NonNull
  public final LinearLayout llVerify;

  @NonNull
  public final ProgressBar progressImage;

  @NonNull
  public final TextView tvResendOtp;

  @NonNull
  public final TextView txtAmount;

  @NonNull
  public final TextView txtAmountToPay;

  @NonNull
  public final TextView txtAmountToPayList;

  @NonNull
  public final TextView txtAmountToPayListValue;

  @NonNull
  public final TextView txtAvaialbleBalance;

  @NonNull
  public final TextView txtAvaialbleBalanceValue;

  @NonNull
  public final TextView txtBank;

  @NonNull
  public final TextView txtBankValue;

  @NonNull
  public final TextView txtDepositeCurrenyBalance;

  @NonNull
  public final TextView txtDepositeCurrenyBalanceValue;

  @NonNull
  public final TextView txtFees;

  @NonNull
  public final TextView txtFeesValue;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtNamevalue;

  @NonNull
  public final TextView txtNotes;

  @NonNull
  public final TextView txtNotesValue;

  @NonNull
  public final TextView txtReceipt;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final TextView txtTrasfer;

  @NonNull
  public final TextView txtVerification;

  @NonNull
  public final TextView txtVerificationMobile;

  /**
   * Typed only as View, so bind accepts a view of any class under this id and callers get only
   * View methods through this field.
   */
  @NonNull
  public final View viewAmountToPayListValue;

  @NonNull
  public final View viewAvaialbleBalance;

  /**
   * Bound from R.id.viewAvaialbleBalance1, a different id from viewAvaialbleBalance.
   */
  @NonNull
  public final View viewAvaialbleBalance1;

  @NonNull
  public final View viewBankName;

  @NonNull
  public final View viewName;

  @NonNull
  public final View viewNote;

  @NonNull
  public final View viewPaymentFees;

  @NonNull
  public final View viewPaymentFeesBottom;

  @NonNull
  public final View viewReceipt;

  /**
   * Private, so bind is the only caller, and bind has already checked every argument for null; the
   * constructor only stores them, and the argument order in bind must match this parameter list
   * exactly.
   */
  private DialogTrasferSummaryBinding(@NonNull CardView rootView, @NonNull Button btnCancel,
      @NonNull Button btnVerify, @NonNull ConstraintLayout constAmountToPay,
      @NonNull ConstraintLayout constSummary, @NonNull CheckBox cxPaymentInst,
      @NonNull EditText etOtp, @NonNull ImageView imgClose, @NonNull LinearLayout llAfterOtpSend,
      @NonNull LinearLayout llAfterOtpSend1, @NonNull LinearLayout llVerify,
      @NonNull ProgressBar progressImage, @NonNull TextView tvResendOtp, @NonNull TextView txtAmount,
      @NonNull TextView txtAmountToPay, @NonNull TextView txtAmountToPayList,
      @NonNull TextView txtAmountToPayListValue, @NonNull TextView txtAvaialbleBalance,
      @NonNull TextView txtAvaialbleBalanceValue, @NonNull TextView txtBank,
      @NonNull TextView txtBankValue, @NonNull TextView txtDepositeCurrenyBalance,
      @NonNull TextView txtDepositeCurrenyBalanceValue, @NonNull TextView txtFees,
      @NonNull TextView txtFeesValue, @NonNull TextView txtName, @NonNull TextView txtNamevalue,
      @NonNull TextView txtNotes, @NonNull TextView txtNotesValue, @NonNull TextView txtReceipt,
      @NonNull TextView txtTitle, @NonNull TextView txtTrasfer, @NonNull TextView txtVerification,
      @NonNull TextView txtVerificationMobile, @NonNull View viewAmountToPayListValue,
      @NonNull View viewAvaialbleBalance, @NonNull View viewAvaialbleBalance1,
      @NonNull View viewBankName, @NonNull View viewName, @NonNull View viewNote,
      @NonNull View viewPaymentFees, @NonNull View viewPaymentFeesBottom, @NonNull View viewReceipt) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnVerify = btnVerify;
    this.constAmountToPay = constAmountToPay;
    this.constSummary = constSummary;
    this.cxPaymentInst = cxPaymentInst;
    this.etOtp = etOtp;
    this.imgClose = imgClose;
    this.llAfterOtpSend = llAfterOtpSend;
    this.llAfterOtpSend1 = llAfterOtpSend1;
    this.llVerify = llVerify;
    this.progressImage = progressImage;
    this.tvResendOtp = tvResendOtp;
    this.txtAmount = txtAmount;
    this.txtAmountToPay = txtAmountToPay;
    this.txtAmountToPayList = txtAmountToPayList;
    this.txtAmountToPayListValue = txtAmountToPayListValue;
    this.txtAvaialbleBalance = txtAvaialbleBalance;
    this.txtAvaialbleBalanceValue = txtAvaialbleBalanceValue;
    this.txtBank = txtBank;
    this.txtBankValue = txtBankValue;
    this.txtDepositeCurrenyBalance = txtDepositeCurrenyBalance;
    this.txtDepositeCurrenyBalanceValue = txtDepositeCurrenyBalanceValue;
    this.txtFees = txtFees;
    this.txtFeesValue = txtFeesValue;
    this.txtName = txtName;
    this.txtNamevalue = txtNamevalue;
    this.txtNotes = txtNotes;
    this.txtNotesValue = txtNotesValue;
    this.txtReceipt = txtReceipt;
    this.txtTitle = txtTitle;
    this.txtTrasfer = txtTrasfer;
    this.txtVerification = txtVerification;
    this.txtVerificationMobile = txtVerificationMobile;
    this.viewAmountToPayListValue = viewAmountToPayListValue;
    this.viewAvaialbleBalance = viewAvaialbleBalance;
    this.viewAvaialbleBalance1 = viewAvaialbleBalance1;
    this.viewBankName = viewBankName;
    this.viewName = viewName;
    this.viewNote = viewNote;
    this.viewPaymentFees = viewPaymentFees;
    this.viewPaymentFeesBottom = viewPaymentFeesBottom;
    this.viewReceipt = viewReceipt;
  }

  /**
   * Narrows ViewBinding's View return type to CardView, so callers can use the card without a
   * cast; it returns the same root object on every call.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent and no attaching; with a null parent, LayoutInflater
   * builds no LayoutParams for the root from its layout_* attributes, so whoever places the card
   * must supply them.
   */
  @NonNull
  public static DialogTrasferSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTrasferSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, even when attachToParent is true; parent is passed only so the
    // root gets LayoutParams of the parent's type, and the add is done by hand below, so the view
    // handed to bind is always the layout root and never the parent.
    View root = inflater.inflate(R.layout.dialog_trasfer_summary, parent, false);
    // attachToParent true requires a non-null parent; with a null parent, addView is called on
    // null and throws NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // The id checks happen here, so an inflated tree that lacks a required view fails at inflate
    // time with the exception built at the end of bind, not later on first use of a field.
    return bind(root);
  }

  /**
   * Works on any root view, not only one from inflate above; it never inflates, it only looks up,
   * and it throws rather than returning a binding with some fields missing.
   */
  @NonNull
  public static DialogTrasferSummaryBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in 'id' for the error below.
    int id;
    // Lookups run in field order, so when several ids are absent the error names the first one:
    // with both etOtp and txtBank gone, the block breaks at R.id.etOtp and txtBank is never
    // searched.
    missingId: {
      id = R.id.btnCancel;
      // findChildViewById searches beneath rootView and returns null, not an exception, when the
      // id is absent; its generic result is cast to the local's type, so a view of another class
      // under this id fails here with ClassCastException instead of reaching the null check.
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnVerify;
      Button btnVerify = ViewBindings.findChildViewById(rootView, id);
      if (btnVerify == null) {
        break missingId;
      }

      id = R.id.constAmountToPay;
      ConstraintLayout constAmountToPay = ViewBindings.findChildViewById(rootView, id);
      if (constAmountToPay == null) {
        break missingId;
      }

      id = R.id.constSummary;
      ConstraintLayout constSummary = ViewBindings.findChildViewById(rootView, id);
      if (constSummary == null) {
        break missingId;
      }

      id = R.id.cxPaymentInst;
      CheckBox cxPaymentInst = ViewBindings.findChildViewById(rootView, id);
      if (cxPaymentInst == null) {
        break missingId;
      }

      id = R.id.etOtp;
      EditText etOtp = ViewBindings.findChildViewById(rootView, id);
      if (etOtp == null) {
        break missingId;
      }

      // The resource id is img_close while the local and field are imgClose; when renaming, keep
      // this R.id reference in step with the layout.
      id = R.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.llAfterOtpSend;
      LinearLayout llAfterOtpSend = ViewBindings.findChildViewById(rootView, id);
      if (llAfterOtpSend == null) {
        break missingId;
      }

      id = R.id.llAfterOtpSend1;
      LinearLayout llAfterOtpSend1 = ViewBindings.findChildViewById(rootView, id);
      if (llAfterOtpSend1 == null) {
        break missingId;
      }

      id = R.id.llVerify;
      LinearLayout llVerify = ViewBindings.findChildViewById(rootView, id);
      if (llVerify == null) {
        break missingId;
      }

      // Bound from R.id.progress_image; the underscore form is the layout id, progressImage only
      // the Java name.
      id = R.id.progress_image;
      ProgressBar progressImage = ViewBindings.findChildViewById(rootView, id);
      if (progressImage == null) {
        break missingId;
      }

      id = R.id.tvResendOtp;
      TextView tvResendOtp = ViewBindings.findChildViewById(rootView, id);
      if (tvResendOtp == null) {
        break missingId;
      }

      id = R.id.txtAmount;
      TextView txtAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtAmount == null) {
        break missingId;
      }

      id = R.id.txtAmountToPay;
      TextView txtAmountToPay = ViewBindings.findChildViewById(rootView, id);
      if (txtAmountToPay == null) {
        break missingId;
      }

      id = R.id.txtAmountToPayList;
      TextView txtAmountToPayList = ViewBindings.findChildViewById(rootView, id);
      if (txtAmountToPayList == null) {
        break missingId;
      }

      id = R.id.txtAmountToPayListValue;
      TextView txtAmountToPayListValue = ViewBindings.findChildViewById(rootView, id);
      if (txtAmountToPayListValue == null) {
        break missingId;
      }

      id = R.id.txtAvaialbleBalance;
      TextView txtAvaialbleBalance = ViewBindings.findChildViewById(rootView, id);
      if (txtAvaialbleBalance == null) {
        break missingId;
      }

      id = R.id.txtAvaialbleBalanceValue;
      TextView txtAvaialbleBalanceValue = ViewBindings.findChildViewById(rootView, id);
      if (txtAvaialbleBalanceValue == null) {
        break missingId;
      }

      id = R.id.txtBank;
      TextView txtBank = ViewBindings.findChildViewById(rootView, id);
      if (txtBank == null) {
        break missingId;
      }

      id = R.id.txtBankValue;
      TextView txtBankValue = ViewBindings.findChildViewById(rootView, id);
      if (txtBankValue == null) {
        break missingId;
      }

      id = R.id.txtDepositeCurrenyBalance;
      TextView txtDepositeCurrenyBalance = ViewBindings.findChildViewById(rootView, id);
      if (txtDepositeCurrenyBalance == null) {
        break missingId;
      }

      id = R.id.txtDepositeCurrenyBalanceValue;
      TextView txtDepositeCurrenyBalanceValue = ViewBindings.findChildViewById(rootView, id);
      if (txtDepositeCurrenyBalanceValue == null) {
        break missingId;
      }

      // Fees views use underscore ids txt_fees and txt_fees_value, unlike the camel-case ids of
      // the neighbouring rows.
      id = R.id.txt_fees;
      TextView txtFees = ViewBindings.findChildViewById(rootView, id);
      if (txtFees == null) {
        break missingId;
      }

      id = R.id.txt_fees_value;
      TextView txtFeesValue = ViewBindings.findChildViewById(rootView, id);
      if (txtFeesValue == null) {
        break missingId;
      }

      id = R.id.txtName;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txtNamevalue;
      TextView txtNamevalue = ViewBindings.findChildViewById(rootView, id);
      if (txtNamevalue == null) {
        break missingId;
      }

      id = R.id.txtNotes;
      TextView txtNotes = ViewBindings.findChildViewById(rootView, id);
      if (txtNotes == null) {
        break missingId;
      }

      id = R.id.txtNotesValue;
      TextView txtNotesValue = ViewBindings.findChildViewById(rootView, id);
      if (txtNotesValue == null) {
        break missingId;
      }

      id = R.id.txtReceipt;
      TextView txtReceipt = ViewBindings.findChildViewById(rootView, id);
      if (txtReceipt == null) {
        break missingId;
      }

      // Bound from R.id.txt_title; the same id is also looked up by the balance-issuing binding,
      // each within its own root.
      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Bound from R.id.txt_trasfer, spelled as in the layout.
      id = R.id.txt_trasfer;
      TextView txtTrasfer = ViewBindings.findChildViewById(rootView, id);
      if (txtTrasfer == null) {
        break missingId;
      }

      id = R.id.txtVerification;
      TextView txtVerification = ViewBindings.findChildViewById(rootView, id);
      if (txtVerification == null) {
        break missingId;
      }

      id = R.id.txtVerificationMobile;
      TextView txtVerificationMobile = ViewBindings.findChildViewById(rootView, id);
      if (txtVerificationMobile == null) {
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

      id = R.id.viewBankName;
      View viewBankName = ViewBindings.findChildViewById(rootView, id);
      if (viewBankName == null) {
        break missingId;
      }

      id = R.id.viewName;
      View viewName = ViewBindings.findChildViewById(rootView, id);
      if (viewName == null) {
        break missingId;
      }

      id = R.id.viewNote;
      View viewNote = ViewBindings.findChildViewById(rootView, id);
      if (viewNote == null) {
        break missingId;
      }

      id = R.id.viewPaymentFees;
      View viewPaymentFees = ViewBindings.findChildViewById(rootView, id);
      if (viewPaymentFees == null) {
        break missingId;
      }

      id = R.id.viewPaymentFeesBottom;
      View viewPaymentFeesBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewPaymentFeesBottom == null) {
        break missingId;
      }

      id = R.id.viewReceipt;
      View viewReceipt = ViewBindings.findChildViewById(rootView, id);
      if (viewReceipt == null) {
        break missingId;
      }

      // Reached only when every lookup above found its view; the root is cast without any check,
      // so a layout whose root is not a CardView throws ClassCastException here.
      return new DialogTrasferSummaryBinding((CardView) rootView, btnCancel, btnVerify,
          constAmountToPay, constSummary, cxPaymentInst, etOtp, imgClose, llAfterOtpSend,
          llAfterOtpSend1, llVerify, progressImage, tvResendOtp, txtAmount, txtAmountToPay,
          txtAmountToPayList, txtAmountToPayListValue, txtAvaialbleBalance, txtAvaialbleBalanceValue,
          txtBank, txtBankValue, txtDepositeCurrenyBalance, txtDepositeCurrenyBalanceValue,
          txtFees, txtFeesValue, txtName, txtNamevalue, txtNotes, txtNotesValue, txtReceipt,
          txtTitle, txtTrasfer, txtVerification, txtVerificationMobile, viewAmountToPayListValue,
          viewAvaialbleBalance, viewAvaialbleBalance1, viewBankName, viewName, viewNote,
          viewPaymentFees, viewPaymentFeesBottom, viewReceipt);
    }
    // id still holds the first id that was not found. getResourceName turns it into the full
    // "package:type/entry" name, e.g. com.alrovik.partner1:id/btnCancel, which is easier to
    // match to the layout than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException although no null was dereferenced; the constructor is never
    // reached on a missing id, so no partly filled binding exists.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
