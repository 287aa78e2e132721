/*
 * Connects the bank detail dialog layout to typed fields, so callers can reach its close, copy and
 * share icons, its progress bar and its label and value text views without looking them up by id.
 * Either inflate overload builds the layout and hands its root to bind. bind finds every required
 * view under that root in a fixed order and passes them all to the private constructor. If any
 * lookup returns null, bind stops at that view and throws a NullPointerException naming its id, so
 * no binding object exists with a view missing.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrovik.partner1.R;

public final class DialogViewBankDetailBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, whose CardView return type lets callers use the
   * card without a cast.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgCopy;

  @NonNull
  public final ImageView imgShare;

  @NonNull
  public final ProgressBar progressBeneficiary;

  @NonNull
  public final TextView txtAccountNumber;

  @NonNull
  public final TextView txtAccountNumber1;

  @NonNull
  public final TextView txtAddress;

  @NonNull
  public final TextView txtAddress1;

  @NonNull
  public final TextView txtAddress2;

  @NonNull
  public final TextView txtAddressValue;

  @NonNull
  public final TextView txtAddressValue1;

  @NonNull
  public final TextView txtAddressValue2;

  @NonNull
  public final TextView txtBankName;

  @NonNull
  public final TextView txtBankNameValue;

  @NonNull
  public final TextView txtCountry;

  @NonNull
  public final TextView txtCountryValue2;

  @NonNull
  public final TextView txtHolderName;

  @NonNull
  public final TextView txtHolderNameValue;

  @NonNull
  public final TextView txtIbanNumber;

  @NonNull
  public final TextView txtIbanNumberValue;

  @NonNull
  public final TextView txtSortCode;

  @NonNull
  public final TextView txtSortCodeValue;

  @NonNull
  public final TextView txtSwiftCode;

  @NonNull
  public final TextView txtSwiftCodeValue;

  @NonNull
  public final TextView txtTitle;

  /**
   * Only bind calls this, after every lookup has returned a view, so each argument is non-null;
   * the final fields keep these references for the life of the binding.
   */
  private DialogViewBankDetailBinding(@NonNull CardView rootView, @NonNull ImageView imgClose,
      @NonNull ImageView imgCopy, @NonNull ImageView imgShare,
      @NonNull ProgressBar progressBeneficiary, @NonNull TextView txtAccountNumber,
      @NonNull TextView txtAccountNumber1, @NonNull TextView txtAddress,
      @NonNull TextView txtAddress1, @NonNull TextView txtAddress2,
      @NonNull TextView txtAddressValue, @NonNull TextView txtAddressValue1,
      @NonNull TextView txtAddressValue2, @NonNull TextView txtBankName,
      @NonNull TextView txtBankNameValue, @NonNull TextView txtCountry,
      @NonNull TextView txtCountryValue2, @NonNull TextView txtHolderName,
      @NonNull TextView txtHolderNameValue, @NonNull TextView txtIbanNumber,
      @NonNull TextView txtIbanNumberValue, @NonNull TextView txtSortCode,
      @NonNull TextView txtSortCodeValue, @NonNull TextView txtSwiftCode,
      @NonNull TextView txtSwiftCodeValue, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.imgClose = imgClose;
    this.imgCopy = imgCopy;
    this.imgShare = imgShare;
    this.progressBeneficiary = progressBeneficiary;
    this.txtAccountNumber = txtAccountNumber;
    this.txtAccountNumber1 = txtAccountNumber1;
    this.txtAddress = txtAddress;
    this.txtAddress1 = txtAddress1;
    this.txtAddress2 = txtAddress2;
    this.txtAddressValue = txtAddressValue;
    this.txtAddressValue1 = txtAddressValue1;
    this.txtAddressValue2 = txtAddressValue2;
    this.txtBankName = txtBankName;
    this.txtBankNameValue = txtBankNameValue;
    this.txtCountry = txtCountry;
    this.txtCountryValue2 = txtCountryValue2;
    this.txtHolderName = txtHolderName;
    this.txtHolderNameValue = txtHolderNameValue;
    this.txtIbanNumber = txtIbanNumber;
    this.txtIbanNumberValue = txtIbanNumberValue;
    this.txtSortCode = txtSortCode;
    this.txtSortCodeValue = txtSortCodeValue;
    this.txtSwiftCode = txtSwiftCode;
    this.txtSwiftCodeValue = txtSwiftCodeValue;
    this.txtTitle = txtTitle;
  }

  /**
   * Returns the same CardView that bind received, which a caller sets as the dialog's content.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so LayoutInflater has no parent type to read the root's layout_
   * attributes against and builds no LayoutParams for it.
   */
  @NonNull
  public static DialogViewBankDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent is used directly to add the root, so a caller passing true
   * must also pass a non-null parent.
   */
  @NonNull
  public static DialogViewBankDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets LayoutInflater build the root's LayoutParams
    // from the parent but leave it unattached. The call then returns the layout root rather than
    // the parent, which is the view bind expects.
    View root = inflater.inflate(R.layout.dialog_view_bank_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a layout missing a view throws while its root is already in
    // the parent.
    return bind(root);
  }

  /**
   * Works on any view already inflated from this layout, as long as all 25 required ids are found
   * beneath it.
   */
  @NonNull
  public static DialogViewBankDetailBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that the first missing view can be reported below.
    int id;
    // A failed lookup breaks out of this labelled block, skipping the constructor call, with id
    // still holding the id that was not found. Example: if imgCopy is absent, id equals
    // R.id.imgCopy at the break, so the message names that id; imgShare and the views after it are
    // never checked.
    missingId: {
      id = R.id.img_close;
      // findChildViewById searches the views beneath rootView and returns null, rather than
      // throwing, when none has the id; the check below turns that null into the labelled break.
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.imgCopy;
      ImageView imgCopy = ViewBindings.findChildViewById(rootView, id);
      if (imgCopy == null) {
        break missingId;
      }

      id = R.id.imgShare;
      ImageView imgShare = ViewBindings.findChildViewById(rootView, id);
      if (imgShare == null) {
        break missingId;
      }

      id = R.id.progressBeneficiary;
      ProgressBar progressBeneficiary = ViewBindings.findChildViewById(rootView, id);
      if (progressBeneficiary == null) {
        break missingId;
      }

      // Field names do not follow the ids one to one: the id txt_account_number fills
      // txtAccountNumber, and the next lookup, by the id txtAccountNumber, fills
      // txtAccountNumber1. Swapping these two ids would swap the views the fields point to.
      id = R.id.txt_account_number;
      TextView txtAccountNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtAccountNumber == null) {
        break missingId;
      }

      id = R.id.txtAccountNumber;
      TextView txtAccountNumber1 = ViewBindings.findChildViewById(rootView, id);
      if (txtAccountNumber1 == null) {
        break missingId;
      }

      id = R.id.txtAddress;
      TextView txtAddress = ViewBindings.findChildViewById(rootView, id);
      if (txtAddress == null) {
        break missingId;
      }

      id = R.id.txtAddress1;
      TextView txtAddress1 = ViewBindings.findChildViewById(rootView, id);
      if (txtAddress1 == null) {
        break missingId;
      }

      id = R.id.txtAddress2;
      TextView txtAddress2 = ViewBindings.findChildViewById(rootView, id);
      if (txtAddress2 == null) {
        break missingId;
      }

      id = R.id.txtAddressValue;
      TextView txtAddressValue = ViewBindings.findChildViewById(rootView, id);
      if (txtAddressValue == null) {
        break missingId;
      }

      id = R.id.txtAddressValue1;
      TextView txtAddressValue1 = ViewBindings.findChildViewById(rootView, id);
      if (txtAddressValue1 == null) {
        break missingId;
      }

      id = R.id.txtAddressValue2;
      TextView txtAddressValue2 = ViewBindings.findChildViewById(rootView, id);
      if (txtAddressValue2 == null) {
        break missingId;
      }

      id = R.id.txtBankName;
      TextView txtBankName = ViewBindings.findChildViewById(rootView, id);
      if (txtBankName == null) {
        break missingId;
      }

      id = R.id.txtBankNameValue;
      TextView txtBankNameValue = ViewBindings.findChildViewById(rootView, id);
      if (txtBankNameValue == null) {
        break missingId;
      }

      id = R.id.txtCountry;
      TextView txtCountry = ViewBindings.findChildViewById(rootView, id);
      if (txtCountry == null) {
        break missingId;
      }

      id = R.id.txtCountryValue2;
      TextView txtCountryValue2 = ViewBindings.findChildViewById(rootView, id);
      if (txtCountryValue2 == null) {
        break missingId;
      }

      id = R.id.txtHolderName;
      TextView txtHolderName = ViewBindings.findChildViewById(rootView, id);
      if (txtHolderName == null) {
        break missingId;
      }

      id = R.id.txtHolderNameValue;
      TextView txtHolderNameValue = ViewBindings.findChildViewById(rootView, id);
      if (txtHolderNameValue == null) {
        break missingId;
      }

      id = R.id.txtIbanNumber;
      TextView txtIbanNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtIbanNumber == null) {
        break missingId;
      }

      id = R.id.txtIbanNumberValue;
      TextView txtIbanNumberValue = ViewBindings.findChildViewById(rootView, id);
      if (txtIbanNumberValue == null) {
        break missingId;
      }

      id = R.id.txt_sort_code;
      TextView txtSortCode = ViewBindings.findChildViewById(rootView, id);
      if (txtSortCode == null) {
        break missingId;
      }

      id = R.id.txtSortCodeValue;
      TextView txtSortCodeValue = ViewBindings.findChildViewById(rootView, id);
      if (txtSortCodeValue == null) {
        break missingId;
      }

      id = R.id.txtSwiftCode;
      TextView txtSwiftCode = ViewBindings.findChildViewById(rootView, id);
      if (txtSwiftCode == null) {
        break missingId;
      }

      id = R.id.txtSwiftCodeValue;
      TextView txtSwiftCodeValue = ViewBindings.findChildViewById(rootView, id);
      if (txtSwiftCodeValue == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; a root that is not a CardView fails at this cast
      // with ClassCastException, not with the missing-view exception.
      return new DialogViewBankDetailBinding((CardView) rootView, imgClose, imgCopy, imgShare,
          progressBeneficiary, txtAccountNumber, txtAccountNumber1, txtAddress, txtAddress1,
          txtAddress2, txtAddressValue, txtAddressValue1, txtAddressValue2, txtBankName,
          txtBankNameValue, txtCountry, txtCountryValue2, txtHolderName, txtHolderNameValue,
          txtIbanNumber, txtIbanNumberValue, txtSortCode, txtSortCodeValue, txtSwiftCode,
          txtSwiftCodeValue, txtTitle);
    }
    // getResourceName turns the numeric id into its full resource name for the message, and throws
    // Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by that resource name, so a crash report shows
    // which layout view was absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
