/*
 * Gives typed access to the views of the dialog_add_edit_beneficiary layout, whose root is a
 * CardView. Both inflate overloads build the view tree and hand its root to bind. bind looks up
 * thirty-two child views by ID in a fixed order and constructs the binding only if all are found;
 * otherwise it throws a NullPointerException naming the first missing ID. Callers read the public
 * final fields directly and use getRoot for the card itself.
 */
package com.alrovik.partner1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.alrovik.partner1.R;

public final class DialogAddEditBeneficiaryBinding implements ViewBinding {
  /**
   * The CardView passed to bind, reachable only via getRoot; every public field is a view located
   * beneath it.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final MaterialButton btnSubmit;

  /**
   * Typed as ConstraintLayout, so a layout change that gives this ID a different container type
   * would make the stored reference the wrong type.
   */
  @NonNull
  public final ConstraintLayout constSortCode;

  /**
   * Named exactly as its layout ID R.id.etAccountNumner; if that ID is renamed in the layout, the
   * reference in bind stops compiling until it is updated too.
   */
  @NonNull
  public final EditText etAccountNumner;

  @NonNull
  public final EditText etAddressLine1;

  @NonNull
  public final EditText etAddressLine2;

  @NonNull
  public final EditText etBankName;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etIbanNumber;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etNotes;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etSwift;

  /**
   * Lowercase s after et, bound to R.id.etsortCode; it is separate from txtSortCode, a TextView
   * bound to R.id.txt_sort_code.
   */
  @NonNull
  public final EditText etsortCode;

  /**
   * Bound to R.id.img_close; IDs with underscores become camel-case fields, so search the layout
   * by the ID, not the field name.
   */
  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ProgressBar progressBeneficiary;

  /**
   * Bound on its own, independently of rdCompany and rdIndividual, which bind also finds directly
   * from the root rather than through this group.
   */
  @NonNull
  public final RadioGroup rdBeneficiary;

  /**
   * Bound to R.id.rd_company; with rdIndividual it is checked for presence separately, so losing
   * either button fails the whole bind.
   */
  @NonNull
  public final RadioButton rdCompany;

  @NonNull
  public final RadioButton rdIndividual;

  /**
   * Bound to R.id.txt_account_number, one of several fields whose ID uses underscores while the
   * field name does not.
   */
  @NonNull
  public final TextView txtAccountNumber;

  @NonNull
  public final TextView txtAddressLine1;

  @NonNull
  public final TextView txtAddressLine2;

  @NonNull
  public final TextView txtBankName;

  @NonNull
  public final TextView txtBeneficiaryType;

  @NonNull
  public final TextView txtEmail;

  @NonNull
  public final TextView txtIbanNumber;

  @NonNull
  public final TextView txtLookUp;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtNotes;

  @NonNull
  public final TextView txtPhone;

  @NonNull
  public final TextView txtSortCode;

  @NonNull
  public final TextView txtSwift;

  /**
   * Bound to R.id.txt_title, not to a camel-case ID like most of the other text views.
   */
  @NonNull
  public final TextView txtTitle;

  /**
   * Private, so bind is the sole entry point and no instance can hold a null view.
   */
  private DialogAddEditBeneficiaryBinding(@NonNull CardView rootView,
      @NonNull MaterialButton btnSubmit, @NonNull ConstraintLayout constSortCode,
      @NonNull EditText etAccountNumner, @NonNull EditText etAddressLine1,
      @NonNull EditText etAddressLine2, @NonNull EditText etBankName, @NonNull EditText etEmail,
      @NonNull EditText etIbanNumber, @NonNull EditText etName, @NonNull EditText etNotes,
      @NonNull EditText etPhone, @NonNull EditText etSwift, @NonNull EditText etsortCode,
      @NonNull ImageView imgClose, @NonNull ProgressBar progressBeneficiary,
      @NonNull RadioGroup rdBeneficiary, @NonNull RadioButton rdCompany,
      @NonNull RadioButton rdIndividual, @NonNull TextView txtAccountNumber,
      @NonNull TextView txtAddressLine1, @NonNull TextView txtAddressLine2,
      @NonNull TextView txtBankName, @NonNull TextView txtBeneficiaryType,
      @NonNull TextView txtEmail, @NonNull TextView txtIbanNumber, @NonNull TextView txtLookUp,
      @NonNull TextView txtName, @NonNull TextView txtNotes, @NonNull TextView txtPhone,
      @NonNull TextView txtSortCode, @NonNull TextView txtSwift, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.constSortCode = constSortCode;
    this.etAccountNumner = etAccountNumner;
    this.etAddressLine1 = etAddressLine1;
    this.etAddressLine2 = etAddressLine2;
    this.etBankName = etBankName;
    this.etEmail = etEmail;
    this.etIbanNumber = etIbanNumber;
    this.etName = etName;
    this.etNotes = etNotes;
    this.etPhone = etPhone;
    this.etSwift = etSwift;
    this.etsortCode = etsortCode;
    this.imgClose = imgClose;
    this.progressBeneficiary = progressBeneficiary;
    this.rdBeneficiary = rdBeneficiary;
    this.rdCompany = rdCompany;
    this.rdIndividual = rdIndividual;
    this.txtAccountNumber = txtAccountNumber;
    this.txtAddressLine1 = txtAddressLine1;
    this.txtAddressLine2 = txtAddressLine2;
    this.txtBankName = txtBankName;
    this.txtBeneficiaryType = txtBeneficiaryType;
    this.txtEmail = txtEmail;
    this.txtIbanNumber = txtIbanNumber;
    this.txtLookUp = txtLookUp;
    this.txtName = txtName;
    this.txtNotes = txtNotes;
    this.txtPhone = txtPhone;
    this.txtSortCode = txtSortCode;
    this.txtSwift = txtSwift;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    // Returns the CardView itself, a narrower type than ViewBinding's View, so callers can use
    // card methods without casting.
    return rootView;
  }

  @NonNull
  public static DialogAddEditBeneficiaryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no container layout params and stays detached until the
    // caller adds or shows it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddEditBeneficiaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the card rather than the parent; the parent,
    // when present, still supplies its layout params.
    View root = inflater.inflate(R.layout.dialog_add_edit_beneficiary, parent, false);
    // Requires a non-null parent whenever attachToParent is true; otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddEditBeneficiaryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each null result breaks out of this block, leaving id set to the failing ID; for example, if
    // only etIbanNumber is absent, the eight lookups before it succeed, id stays
    // R.id.etIbanNumber, and the remaining twenty-four are skipped.
    missingId: {
      // The lookup order fixes which ID is reported when more than one view is missing; earlier
      // entries win.
      id = R.id.btnSubmit;
      MaterialButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.constSortCode;
      ConstraintLayout constSortCode = ViewBindings.findChildViewById(rootView, id);
      if (constSortCode == null) {
        break missingId;
      }

      id = R.id.etAccountNumner;
      EditText etAccountNumner = ViewBindings.findChildViewById(rootView, id);
      if (etAccountNumner == null) {
        break missingId;
      }

      id = R.id.etAddressLine1;
      EditText etAddressLine1 = ViewBindings.findChildViewById(rootView, id);
      if (etAddressLine1 == null) {
        break missingId;
      }

      id = R.id.etAddressLine2;
      EditText etAddressLine2 = ViewBindings.findChildViewById(rootView, id);
      if (etAddressLine2 == null) {
        break missingId;
      }

      id = R.id.etBankName;
      EditText etBankName = ViewBindings.findChildViewById(rootView, id);
      if (etBankName == null) {
        break missingId;
      }

      id = R.id.etEmail;
      EditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.etIbanNumber;
      EditText etIbanNumber = ViewBindings.findChildViewById(rootView, id);
      if (etIbanNumber == null) {
        break missingId;
      }

      id = R.id.etName;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.etNotes;
      EditText etNotes = ViewBindings.findChildViewById(rootView, id);
      if (etNotes == null) {
        break missingId;
      }

      id = R.id.etPhone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.etSwift;
      EditText etSwift = ViewBindings.findChildViewById(rootView, id);
      if (etSwift == null) {
        break missingId;
      }

      id = R.id.etsortCode;
      EditText etsortCode = ViewBindings.findChildViewById(rootView, id);
      if (etsortCode == null) {
        break missingId;
      }

      // The ID and field names differ here; a missing view is reported by its layout ID,
      // img_close, not by imgClose.
      id = R.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.progressBeneficiary;
      ProgressBar progressBeneficiary = ViewBindings.findChildViewById(rootView, id);
      if (progressBeneficiary == null) {
        break missingId;
      }

      id = R.id.rdBeneficiary;
      RadioGroup rdBeneficiary = ViewBindings.findChildViewById(rootView, id);
      if (rdBeneficiary == null) {
        break missingId;
      }

      // Company and individual buttons are each required; neither is optional even though only one
      // can be chosen in a radio group.
      id = R.id.rd_company;
      RadioButton rdCompany = ViewBindings.findChildViewById(rootView, id);
      if (rdCompany == null) {
        break missingId;
      }

      id = R.id.rd_individual;
      RadioButton rdIndividual = ViewBindings.findChildViewById(rootView, id);
      if (rdIndividual == null) {
        break missingId;
      }

      id = R.id.txt_account_number;
      TextView txtAccountNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtAccountNumber == null) {
        break missingId;
      }

      id = R.id.txtAddressLine1;
      TextView txtAddressLine1 = ViewBindings.findChildViewById(rootView, id);
      if (txtAddressLine1 == null) {
        break missingId;
      }

      id = R.id.txtAddressLine2;
      TextView txtAddressLine2 = ViewBindings.findChildViewById(rootView, id);
      if (txtAddressLine2 == null) {
        break missingId;
      }

      id = R.id.txtBankName;
      TextView txtBankName = ViewBindings.findChildViewById(rootView, id);
      if (txtBankName == null) {
        break missingId;
      }

      id = R.id.txtBeneficiaryType;
      TextView txtBeneficiaryType = ViewBindings.findChildViewById(rootView, id);
      if (txtBeneficiaryType == null) {
        break missingId;
      }

      id = R.id.txtEmail;
      TextView txtEmail = ViewBindings.findChildViewById(rootView, id);
      if (txtEmail == null) {
        break missingId;
      }

      id = R.id.txtIbanNumber;
      TextView txtIbanNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtIbanNumber == null) {
        break missingId;
      }

      id = R.id.txtLookUp;
      TextView txtLookUp = ViewBindings.findChildViewById(rootView, id);
      if (txtLookUp == null) {
        break missingId;
      }

      id = R.id.txtName;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txtNotes;
      TextView txtNotes = ViewBindings.findChildViewById(rootView, id);
      if (txtNotes == null) {
        break missingId;
      }

      id = R.id.txtPhone;
      TextView txtPhone = ViewBindings.findChildViewById(rootView, id);
      if (txtPhone == null) {
        break missingId;
      }

      // This TextView uses an underscored ID while the EditText above uses R.id.etsortCode, so the
      // two are easy to confuse when editing the layout.
      id = R.id.txt_sort_code;
      TextView txtSortCode = ViewBindings.findChildViewById(rootView, id);
      if (txtSortCode == null) {
        break missingId;
      }

      id = R.id.txtSwift;
      TextView txtSwift = ViewBindings.findChildViewById(rootView, id);
      if (txtSwift == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Runs only after all thirty-two lookups succeed; the cast throws ClassCastException if bind
      // is called with a root that is not a CardView.
      return new DialogAddEditBeneficiaryBinding((CardView) rootView, btnSubmit, constSortCode,
          etAccountNumner, etAddressLine1, etAddressLine2, etBankName, etEmail, etIbanNumber,
          etName, etNotes, etPhone, etSwift, etsortCode, imgClose, progressBeneficiary,
          rdBeneficiary, rdCompany, rdIndividual, txtAccountNumber, txtAddressLine1,
          txtAddressLine2, txtBankName, txtBeneficiaryType, txtEmail, txtIbanNumber, txtLookUp,
          txtName, txtNotes, txtPhone, txtSortCode, txtSwift, txtTitle);
    }
    // getResourceName gives the full layout name, e.g. "com.alrovik.partner1:id/txt_sort_code",
    // so the message shows the layout ID rather than the field name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null upholds bind's @NonNull contract, so callers never check
    // the result for null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
