/*
 * Exposes typed references to the views of the banking-request dialog, whose root is a CardView
 * rather than a LinearLayout. inflate builds R.layout.dialog_request_banking and hands the root to
 * bind, which resolves seventeen views in a fixed order, from btnSubmit through txtTitle. bind
 * either returns a binding whose fields are all non-null or throws a NullPointerException that
 * names the first missing ID. The fields are final and public, so callers read and configure the
 * views directly but cannot replace them.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.alrovik.partner1.R;

public final class DialogRequestBankingBinding implements ViewBinding {
  /**
   * Typed as CardView to match this layout's root element; getRoot returns it with that type, so
   * callers need no cast.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final MaterialButton btnSubmit;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etNotes;

  @NonNull
  public final EditText etPhone;

  /**
   * The field name differs from its resource ID: bind finds this view with R.id.img_close.
   */
  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ProgressBar progressBeneficiary;

  @NonNull
  public final RadioButton rdBank;

  @NonNull
  public final RadioButton rdBoth;

  @NonNull
  public final RadioButton rdCard;

  /**
   * rdInterest is the RadioGroup, while rdBank, rdBoth and rdCard are RadioButtons resolved by
   * separate lookups.
   */
  @NonNull
  public final RadioGroup rdInterest;

  @NonNull
  public final TextView txtEmail;

  @NonNull
  public final TextView txtInterest;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtNotes;

  @NonNull
  public final TextView txtPhone;

  @NonNull
  public final TextView txtTitle;

  /**
   * Private; bind is the only caller, and only after every lookup has succeeded.
   */
  private DialogRequestBankingBinding(@NonNull CardView rootView,
      @NonNull MaterialButton btnSubmit, @NonNull EditText etEmail, @NonNull EditText etName,
      @NonNull EditText etNotes, @NonNull EditText etPhone, @NonNull ImageView imgClose,
      @NonNull ProgressBar progressBeneficiary, @NonNull RadioButton rdBank,
      @NonNull RadioButton rdBoth, @NonNull RadioButton rdCard, @NonNull RadioGroup rdInterest,
      @NonNull TextView txtEmail, @NonNull TextView txtInterest, @NonNull TextView txtName,
      @NonNull TextView txtNotes, @NonNull TextView txtPhone, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etEmail = etEmail;
    this.etName = etName;
    this.etNotes = etNotes;
    this.etPhone = etPhone;
    this.imgClose = imgClose;
    this.progressBeneficiary = progressBeneficiary;
    this.rdBank = rdBank;
    this.rdBoth = rdBoth;
    this.rdCard = rdCard;
    this.rdInterest = rdInterest;
    this.txtEmail = txtEmail;
    this.txtInterest = txtInterest;
    this.txtName = txtName;
    this.txtNotes = txtNotes;
    this.txtPhone = txtPhone;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRequestBankingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRequestBankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout params here. Attaching happens in the
    // addView call below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_request_banking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRequestBankingBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before every lookup, so when a lookup returns null and the break exits this
    // block, id identifies exactly that view for the error message.
    missingId: {
      id = R.id.btnSubmit;
      MaterialButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.etEmail;
      EditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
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

      // This lookup and the txtTitle one use R.id.img_close and R.id.txt_title. Renaming those IDs
      // in the layout means changing these references too.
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

      id = R.id.rdBank;
      RadioButton rdBank = ViewBindings.findChildViewById(rootView, id);
      if (rdBank == null) {
        break missingId;
      }

      id = R.id.rdBoth;
      RadioButton rdBoth = ViewBindings.findChildViewById(rootView, id);
      if (rdBoth == null) {
        break missingId;
      }

      id = R.id.rdCard;
      RadioButton rdCard = ViewBindings.findChildViewById(rootView, id);
      if (rdCard == null) {
        break missingId;
      }

      id = R.id.rdInterest;
      RadioGroup rdInterest = ViewBindings.findChildViewById(rootView, id);
      if (rdInterest == null) {
        break missingId;
      }

      id = R.id.txtEmail;
      TextView txtEmail = ViewBindings.findChildViewById(rootView, id);
      if (txtEmail == null) {
        break missingId;
      }

      id = R.id.txtInterest;
      TextView txtInterest = ViewBindings.findChildViewById(rootView, id);
      if (txtInterest == null) {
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

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Casting to CardView assumes the layout root is a CardView; any other root type throws
      // ClassCastException even though all child lookups passed.
      return new DialogRequestBankingBinding((CardView) rootView, btnSubmit, etEmail, etName,
          etNotes, etPhone, imgClose, progressBeneficiary, rdBank, rdBoth, rdCard, rdInterest,
          txtEmail, txtInterest, txtName, txtNotes, txtPhone, txtTitle);
    }
    // Example: if etName resolves but etNotes is missing, the block exits with id equal to
    // R.id.etNotes. The later lookups, such as etPhone, are never run, and the message names
    // etNotes.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
