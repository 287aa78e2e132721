/*
 * Gives typed access to the views of the dialog_add_edit_standing_inst layout, whose root is a
 * CardView. Both inflate overloads inflate that layout and hand its root to bind, and bind can
 * also be called directly on a view that already holds the layout. bind looks up all twenty-three
 * child views by id in a fixed order and stops at the first one that is absent. Every field is
 * final, so one binding stays tied to the single inflated view tree it was built from.
 */
package com.alrovik.partner1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.alrovik.partner1.R;

/**
 * Implements ViewBinding so code that holds only the interface can still reach the root view
 * through getRoot.
 */
public final class DialogAddEditStandingInstBinding implements ViewBinding {
  /**
   * Private and read only through getRoot, which returns it typed as CardView rather than plain
   * View.
   */
  @NonNull
  private final CardView rootView;

  /**
   * A ConstraintLayout Barrier is a helper that is placed from other views' edges, but bind still
   * treats it as required like any visible view.
   */
  @NonNull
  public final Barrier barrierDate;

  @NonNull
  public final MaterialButton btnSubmit;

  @NonNull
  public final ConstraintLayout constOrderDate;

  @NonNull
  public final ConstraintLayout constStandingType;

  @NonNull
  public final ConstraintLayout constspinner;

  @NonNull
  public final EditText etAmount;

  @NonNull
  public final EditText etNotes;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final RelativeLayout llExpiryDateDate;

  @NonNull
  public final RelativeLayout llOrderDate;

  @NonNull
  public final ProgressBar progressBeneficiary;

  @NonNull
  public final Spinner spinnerBene;

  @NonNull
  public final Spinner spinnerOrderDate;

  @NonNull
  public final Spinner spinnerStandingType;

  @NonNull
  public final TextView tvFromDate;

  @NonNull
  public final TextView tvFromDateOrder;

  @NonNull
  public final TextView txtBeneSpinner;

  @NonNull
  public final TextView txtExpireDate;

  @NonNull
  public final TextView txtNotes;

  @NonNull
  public final TextView txtOrderDate;

  @NonNull
  public final TextView txtStandingType;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final TextView txtTrasfer;

  /**
   * Private so that instances come only from bind, which passes an argument here only after
   * finding it non-null.
   */
  private DialogAddEditStandingInstBinding(@NonNull CardView rootView, @NonNull Barrier barrierDate,
      @NonNull MaterialButton btnSubmit, @NonNull ConstraintLayout constOrderDate,
      @NonNull ConstraintLayout constStandingType, @NonNull ConstraintLayout constspinner,
      @NonNull EditText etAmount, @NonNull EditText etNotes, @NonNull ImageView imgClose,
      @NonNull RelativeLayout llExpiryDateDate, @NonNull RelativeLayout llOrderDate,
      @NonNull ProgressBar progressBeneficiary, @NonNull Spinner spinnerBene,
      @NonNull Spinner spinnerOrderDate, @NonNull Spinner spinnerStandingType,
      @NonNull TextView tvFromDate, @NonNull TextView tvFromDateOrder,
      @NonNull TextView txtBeneSpinner, @NonNull TextView txtExpireDate, @NonNull TextView txtNotes,
      @NonNull TextView txtOrderDate, @NonNull TextView txtStandingType, @NonNull TextView txtTitle,
      @NonNull TextView txtTrasfer) {
    this.rootView = rootView;
    this.barrierDate = barrierDate;
    this.btnSubmit = btnSubmit;
    this.constOrderDate = constOrderDate;
    this.constStandingType = constStandingType;
    this.constspinner = constspinner;
    this.etAmount = etAmount;
    this.etNotes = etNotes;
    this.imgClose = imgClose;
    this.llExpiryDateDate = llExpiryDateDate;
    this.llOrderDate = llOrderDate;
    this.progressBeneficiary = progressBeneficiary;
    this.spinnerBene = spinnerBene;
    this.spinnerOrderDate = spinnerOrderDate;
    this.spinnerStandingType = spinnerStandingType;
    this.tvFromDate = tvFromDate;
    this.tvFromDateOrder = tvFromDateOrder;
    this.txtBeneSpinner = txtBeneSpinner;
    this.txtExpireDate = txtExpireDate;
    this.txtNotes = txtNotes;
    this.txtOrderDate = txtOrderDate;
    this.txtStandingType = txtStandingType;
    this.txtTitle = txtTitle;
    this.txtTrasfer = txtTrasfer;
  }

  /**
   * Returns the same CardView that bind cast, whether the tree came from inflate or was passed to
   * bind directly.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so LayoutInflater generates no layout params for the root from a parent, and
   * the caller must attach the returned root itself.
   */
  @NonNull
  public static DialogAddEditStandingInstBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddEditStandingInstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the inflater returns the layout
    // root rather than the parent; a given parent only supplies layout params, and the addView
    // below does the attaching.
    View root = inflater.inflate(R.layout.dialog_add_edit_standing_inst, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws NullPointerException
    // here.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so a layout missing a required view throws only once its root is
    // already inside parent.
    return bind(root);
  }

  @NonNull
  public static DialogAddEditStandingInstBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // id is reassigned before every lookup so that at a break it names the view that was not
      // found; for example, if barrierDate is found but btnSubmit is not, id holds R.id.btnSubmit
      // when control leaves the block.
      id = R.id.barrierDate;
      Barrier barrierDate = ViewBindings.findChildViewById(rootView, id);
      if (barrierDate == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      MaterialButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.constOrderDate;
      ConstraintLayout constOrderDate = ViewBindings.findChildViewById(rootView, id);
      if (constOrderDate == null) {
        break missingId;
      }

      id = R.id.constStandingType;
      ConstraintLayout constStandingType = ViewBindings.findChildViewById(rootView, id);
      if (constStandingType == null) {
        break missingId;
      }

      id = R.id.constspinner;
      ConstraintLayout constspinner = ViewBindings.findChildViewById(rootView, id);
      if (constspinner == null) {
        break missingId;
      }

      id = R.id.etAmount;
      EditText etAmount = ViewBindings.findChildViewById(rootView, id);
      if (etAmount == null) {
        break missingId;
      }

      id = R.id.etNotes;
      EditText etNotes = ViewBindings.findChildViewById(rootView, id);
      if (etNotes == null) {
        break missingId;
      }

      // The resource id is img_close while the field is imgClose, so renaming the id in the layout
      // means changing this reference, not the field.
      id = R.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.llExpiryDateDate;
      RelativeLayout llExpiryDateDate = ViewBindings.findChildViewById(rootView, id);
      if (llExpiryDateDate == null) {
        break missingId;
      }

      id = R.id.llOrderDate;
      RelativeLayout llOrderDate = ViewBindings.findChildViewById(rootView, id);
      if (llOrderDate == null) {
        break missingId;
      }

      id = R.id.progressBeneficiary;
      ProgressBar progressBeneficiary = ViewBindings.findChildViewById(rootView, id);
      if (progressBeneficiary == null) {
        break missingId;
      }

      id = R.id.spinnerBene;
      Spinner spinnerBene = ViewBindings.findChildViewById(rootView, id);
      if (spinnerBene == null) {
        break missingId;
      }

      id = R.id.spinnerOrderDate;
      Spinner spinnerOrderDate = ViewBindings.findChildViewById(rootView, id);
      if (spinnerOrderDate == null) {
        break missingId;
      }

      id = R.id.spinnerStandingType;
      Spinner spinnerStandingType = ViewBindings.findChildViewById(rootView, id);
      if (spinnerStandingType == null) {
        break missingId;
      }

      id = R.id.tvFromDate;
      TextView tvFromDate = ViewBindings.findChildViewById(rootView, id);
      if (tvFromDate == null) {
        break missingId;
      }

      id = R.id.tvFromDateOrder;
      TextView tvFromDateOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvFromDateOrder == null) {
        break missingId;
      }

      id = R.id.txtBeneSpinner;
      TextView txtBeneSpinner = ViewBindings.findChildViewById(rootView, id);
      if (txtBeneSpinner == null) {
        break missingId;
      }

      id = R.id.txtExpireDate;
      TextView txtExpireDate = ViewBindings.findChildViewById(rootView, id);
      if (txtExpireDate == null) {
        break missingId;
      }

      id = R.id.txtNotes;
      TextView txtNotes = ViewBindings.findChildViewById(rootView, id);
      if (txtNotes == null) {
        break missingId;
      }

      id = R.id.txtOrderDate;
      TextView txtOrderDate = ViewBindings.findChildViewById(rootView, id);
      if (txtOrderDate == null) {
        break missingId;
      }

      id = R.id.txtStandingType;
      TextView txtStandingType = ViewBindings.findChildViewById(rootView, id);
      if (txtStandingType == null) {
        break missingId;
      }

      // Like img_close, txt_title and txt_trasfer below use underscored ids that differ from their
      // camel-case field names.
      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.txt_trasfer;
      TextView txtTrasfer = ViewBindings.findChildViewById(rootView, id);
      if (txtTrasfer == null) {
        break missingId;
      }

      // Reached only when all twenty-three lookups succeeded. The cast assumes the layout root is
      // a CardView, and any other root type throws ClassCastException here.
      return new DialogAddEditStandingInstBinding((CardView) rootView, barrierDate, btnSubmit,
          constOrderDate, constStandingType, constspinner, etAmount, etNotes, imgClose,
          llExpiryDateDate, llOrderDate, progressBeneficiary, spinnerBene, spinnerOrderDate,
          spinnerStandingType, tvFromDate, tvFromDateOrder, txtBeneSpinner, txtExpireDate, txtNotes,
          txtOrderDate, txtStandingType, txtTitle, txtTrasfer);
    }
    // getResourceName returns the full name in package:type/entry form, so a missing btnSubmit
    // yields a message ending in :id/btnSubmit.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers of inflate and bind need no try block, and a layout that
    // lacks a required id fails as soon as it is bound.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
