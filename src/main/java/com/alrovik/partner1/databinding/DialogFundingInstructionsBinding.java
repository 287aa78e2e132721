/*
 * Turns the dialog_funding_instructions layout into an object with fourteen typed child views
 * under a LinearLayout root. The children are a CardView, a ConstraintLayout, an ImageView and
 * eleven TextViews. inflate produces the tree, and bind resolves each child by ID in field-name
 * order before the private constructor stores them. A missing child aborts with a
 * NullPointerException naming its resource, so every field of a built binding is non-null. getRoot
 * returns the LinearLayout for use as dialog content.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrovik.partner1.R;

public final class DialogFundingInstructionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Both bank-information containers are bound as fields, so callers can reach the CardView and
   * the ConstraintLayout separately, for example to change visibility.
   */
  @NonNull
  public final CardView cardBankInformation;

  @NonNull
  public final ConstraintLayout constBankInformation;

  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Each of the three txt...Value fields is its own TextView next to the field it extends, and all
   * six are found separately by ID.
   */
  @NonNull
  public final TextView txtAccountNumber;

  @NonNull
  public final TextView txtAccountNumberValue;

  @NonNull
  public final TextView txtBeneficiary;

  @NonNull
  public final TextView txtBeneficiaryValue;

  @NonNull
  public final TextView txtSortCode;

  @NonNull
  public final TextView txtSortCodeValue;

  @NonNull
  public final TextView txtTitle1;

  /**
   * Arguments are stored by position. Eleven of them are TextViews, so reordering either this list
   * or the call in bind compiles but mislabels fields.
   */
  private DialogFundingInstructionsBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cardBankInformation, @NonNull ConstraintLayout constBankInformation,
      @NonNull ImageView imgLogo, @NonNull TextView tvClose, @NonNull TextView tvInfo,
      @NonNull TextView tvSubTitle, @NonNull TextView tvTitle, @NonNull TextView txtAccountNumber,
      @NonNull TextView txtAccountNumberValue, @NonNull TextView txtBeneficiary,
      @NonNull TextView txtBeneficiaryValue, @NonNull TextView txtSortCode,
      @NonNull TextView txtSortCodeValue, @NonNull TextView txtTitle1) {
    this.rootView = rootView;
    this.cardBankInformation = cardBankInformation;
    this.constBankInformation = constBankInformation;
    this.imgLogo = imgLogo;
    this.tvClose = tvClose;
    this.tvInfo = tvInfo;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
    this.txtAccountNumber = txtAccountNumber;
    this.txtAccountNumberValue = txtAccountNumberValue;
    this.txtBeneficiary = txtBeneficiary;
    this.txtBeneficiaryValue = txtBeneficiaryValue;
    this.txtSortCode = txtSortCode;
    this.txtSortCodeValue = txtSortCodeValue;
    this.txtTitle1 = txtTitle1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFundingInstructionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the view detached, with no container to resolve layout parameters. Suited to handing
    // the root to a dialog.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFundingInstructionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false so it returns the LinearLayout itself, which bind needs as
    // the search root; attaching, if asked, happens by hand below.
    View root = inflater.inflate(R.layout.dialog_funding_instructions, parent, false);
    // Attaching requires a non-null parent, because addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFundingInstructionsBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its ID.
    int id;
    // Any break jumps past the return to the error path. id is reassigned before each lookup, so
    // it always names the view that was not found.
    missingId: {
      // Lookups follow alphabetical field order. If txtSortCode and imgLogo are both missing,
      // imgLogo, the third lookup, is reported and txtSortCode is never checked.
      id = R.id.cardBankInformation;
      CardView cardBankInformation = ViewBindings.findChildViewById(rootView, id);
      if (cardBankInformation == null) {
        break missingId;
      }

      id = R.id.constBankInformation;
      ConstraintLayout constBankInformation = ViewBindings.findChildViewById(rootView, id);
      if (constBankInformation == null) {
        break missingId;
      }

      id = R.id.imgLogo;
      ImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.tvClose;
      TextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tvInfo;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tvSubTitle;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // txtAccountNumber is looked up before txtAccountNumberValue because a name sorts ahead of a
      // longer name it prefixes. The same holds for the Beneficiary and SortCode pairs.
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

      id = R.id.txtBeneficiary;
      TextView txtBeneficiary = ViewBindings.findChildViewById(rootView, id);
      if (txtBeneficiary == null) {
        break missingId;
      }

      id = R.id.txtBeneficiaryValue;
      TextView txtBeneficiaryValue = ViewBindings.findChildViewById(rootView, id);
      if (txtBeneficiaryValue == null) {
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

      // txtTitle1 is checked last, after tvTitle, since names starting with txt sort after those
      // starting with tv.
      id = R.id.txtTitle1;
      TextView txtTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle1 == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout and throws ClassCastException
      // otherwise, even with every child present.
      return new DialogFundingInstructionsBinding((LinearLayout) rootView, cardBankInformation,
          constBankInformation, imgLogo, tvClose, tvInfo, tvSubTitle, tvTitle, txtAccountNumber,
          txtAccountNumberValue, txtBeneficiary, txtBeneficiaryValue, txtSortCode,
          txtSortCodeValue, txtTitle1);
    }
    // The message names the missing view by its package:type/entry resource name rather than its
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
