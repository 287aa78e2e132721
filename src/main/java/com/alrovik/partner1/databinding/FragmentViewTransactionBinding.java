/*
 * Holds typed references to the views of the fragment_view_transaction layout, so callers read
 * them as fields instead of searching the view tree each time. Both inflate overloads inflate that
 * layout and pass the resulting root to bind. bind looks up each child by id and hands the found
 * views to the private constructor. Callers can only get an instance through inflate or bind, so
 * every field of an instance refers to a view under the same root. A missing view makes bind throw
 * before any instance is built.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrovik.partner1.R;

/**
 * Implements the androidx ViewBinding contract, whose only method is getRoot; the class is final
 * and its constructor private, so every instance comes out of bind.
 */
public final class FragmentViewTransactionBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot with its concrete ConstraintLayout type; bind casts
   * the passed view to this type, so a root of another class fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group applies the visibility set on it to the views it references, so
   * toggling this one field shows or hides several views at once.
   */
  @NonNull
  public final Group cardDetailsGroup;

  @NonNull
  public final CardView cardDispute;

  @NonNull
  public final CardView cardReceipt;

  @NonNull
  public final CardView cardRefund;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgCountryIcon;

  @NonNull
  public final ImageView imgTransaction;

  @NonNull
  public final TextView labelReceipt;

  @NonNull
  public final ProgressBar progressTrasnaction;

  @NonNull
  public final TextView txtCardPresentDetail;

  @NonNull
  public final TextView txtCountry;

  @NonNull
  public final TextView txtCountryValue;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtDateValue;

  @NonNull
  public final TextView txtDescription;

  @NonNull
  public final TextView txtDescriptionValue;

  @NonNull
  public final TextView txtEmail;

  @NonNull
  public final TextView txtEmailTitle;

  @NonNull
  public final TextView txtLabel;

  @NonNull
  public final TextView txtLast4;

  @NonNull
  public final TextView txtLast4Value;

  @NonNull
  public final TextView txtPaymentMethod;

  @NonNull
  public final TextView txtPaymentMethodValue;

  @NonNull
  public final TextView txtRefund;

  @NonNull
  public final TextView txtSource;

  @NonNull
  public final TextView txtSourceValue;

  @NonNull
  public final TextView txtStatus;

  @NonNull
  public final TextView txtStatusValue;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final TextView txtTransactionId;

  @NonNull
  public final TextView txtTransactionIdValue;

  @NonNull
  public final TextView txtTransactionTitle;

  /**
   * Typed as plain View, so bind accepts any view class under this id and viewLast4; only their
   * presence is checked.
   */
  @NonNull
  public final View viewCountry;

  @NonNull
  public final View viewLast4;

  private FragmentViewTransactionBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group cardDetailsGroup, @NonNull CardView cardDispute, @NonNull CardView cardReceipt,
      @NonNull CardView cardRefund, @NonNull ImageView imgClose, @NonNull ImageView imgCountryIcon,
      @NonNull ImageView imgTransaction, @NonNull TextView labelReceipt,
      @NonNull ProgressBar progressTrasnaction, @NonNull TextView txtCardPresentDetail,
      @NonNull TextView txtCountry, @NonNull TextView txtCountryValue, @NonNull TextView txtDate,
      @NonNull TextView txtDateValue, @NonNull TextView txtDescription,
      @NonNull TextView txtDescriptionValue, @NonNull TextView txtEmail,
      @NonNull TextView txtEmailTitle, @NonNull TextView txtLabel, @NonNull TextView txtLast4,
      @NonNull TextView txtLast4Value, @NonNull TextView txtPaymentMethod,
      @NonNull TextView txtPaymentMethodValue, @NonNull TextView txtRefund,
      @NonNull TextView txtSource, @NonNull TextView txtSourceValue, @NonNull TextView txtStatus,
      @NonNull TextView txtStatusValue, @NonNull TextView txtTitle, @NonNull TextView txtTransactionId,
      @NonNull TextView txtTransactionIdValue, @NonNull TextView txtTransactionTitle,
      @NonNull View viewCountry, @NonNull View viewLast4) {
    this.rootView = rootView;
    this.cardDetailsGroup = cardDetailsGroup;
    this.cardDispute = cardDispute;
    this.cardReceipt = cardReceipt;
    this.cardRefund = cardRefund;
    this.imgClose = imgClose;
    this.imgCountryIcon = imgCountryIcon;
    this.imgTransaction = imgTransaction;
    this.labelReceipt = labelReceipt;
    this.progressTrasnaction = progressTrasnaction;
    this.txtCardPresentDetail = txtCardPresentDetail;
    this.txtCountry = txtCountry;
    this.txtCountryValue = txtCountryValue;
    this.txtDate = txtDate;
    this.txtDateValue = txtDateValue;
    this.txtDescription = txtDescription;
    this.txtDescriptionValue = txtDescriptionValue;
    this.txtEmail = txtEmail;
    this.txtEmailTitle = txtEmailTitle;
    this.txtLabel = txtLabel;
    this.txtLast4 = txtLast4;
    this.txtLast4Value = txtLast4Value;
    this.txtPaymentMethod = txtPaymentMethod;
    this.txtPaymentMethodValue = txtPaymentMethodValue;
    this.txtRefund = txtRefund;
    this.txtSource = txtSource;
    this.txtSourceValue = txtSourceValue;
    this.txtStatus = txtStatus;
    this.txtStatusValue = txtStatusValue;
    this.txtTitle = txtTitle;
    this.txtTransactionId = txtTransactionId;
    this.txtTransactionIdValue = txtTransactionIdValue;
    this.txtTransactionTitle = txtTransactionTitle;
    this.viewCountry = viewCountry;
    this.viewLast4 = viewLast4;
  }

  /**
   * Returns the view that was passed to bind, already cast to ConstraintLayout, so the root and
   * the fields belong to one tree.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching; with a null parent the inflater builds no
   * layout params from the root's XML layout attributes, so the container that later receives the
   * root decides its sizing.
   */
  @NonNull
  public static FragmentViewTransactionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent is passed to the inflater only so that the root gets layout params suited to
   * that parent; attaching is done separately below. If attachToParent is true, parent must not be
   * null, because parent.addView is then called on it.
   */
  @NonNull
  public static FragmentViewTransactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed here, so the inflater returns the layout's own root rather than the
    // parent, and bind needs that root as its argument.
    View root = inflater.inflate(R.layout.fragment_view_transaction, parent, false);
    // Adding the view after inflation keeps the returned view the layout root whichever flag is
    // given; the view is attached before bind runs, so if bind then throws for a missing view, the
    // root is already in parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can also wrap a view tree that was inflated by other means. ViewBindings.findChildViewById
   * searches the children of rootView rather than rootView itself, so an id placed on the root
   * would not be found. A view found with the right id but of another class fails the typed
   * assignment with ClassCastException.
   */
  @NonNull
  public static FragmentViewTransactionBinding bind(@NonNull View rootView) {
    // Looks up every required view; the first one missing is reported by its resource name.
    int id;
    // A labelled block used as a forward jump: any break lands after the block with id still
    // holding the id that failed, while full success returns from inside it.
    missingId: {
      // id is assigned before each lookup, so it names the failing view at the break. Lookups run
      // in this fixed order, so if several views are missing only the earliest is reported; for
      // example, card_details_group is reported before cardDispute.
      id = R.id.card_details_group;
      Group cardDetailsGroup = ViewBindings.findChildViewById(rootView, id);
      if (cardDetailsGroup == null) {
        break missingId;
      }

      id = R.id.cardDispute;
      CardView cardDispute = ViewBindings.findChildViewById(rootView, id);
      if (cardDispute == null) {
        break missingId;
      }

      id = R.id.card_receipt;
      CardView cardReceipt = ViewBindings.findChildViewById(rootView, id);
      if (cardReceipt == null) {
        break missingId;
      }

      id = R.id.card_refund;
      CardView cardRefund = ViewBindings.findChildViewById(rootView, id);
      if (cardRefund == null) {
        break missingId;
      }

      id = R.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.img_country_icon;
      ImageView imgCountryIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgCountryIcon == null) {
        break missingId;
      }

      id = R.id.img_transaction;
      ImageView imgTransaction = ViewBindings.findChildViewById(rootView, id);
      if (imgTransaction == null) {
        break missingId;
      }

      id = R.id.label_receipt;
      TextView labelReceipt = ViewBindings.findChildViewById(rootView, id);
      if (labelReceipt == null) {
        break missingId;
      }

      id = R.id.progress_trasnaction;
      ProgressBar progressTrasnaction = ViewBindings.findChildViewById(rootView, id);
      if (progressTrasnaction == null) {
        break missingId;
      }

      id = R.id.txtCardPresentDetail;
      TextView txtCardPresentDetail = ViewBindings.findChildViewById(rootView, id);
      if (txtCardPresentDetail == null) {
        break missingId;
      }

      id = R.id.txtCountry;
      TextView txtCountry = ViewBindings.findChildViewById(rootView, id);
      if (txtCountry == null) {
        break missingId;
      }

      id = R.id.txtCountryValue;
      TextView txtCountryValue = ViewBindings.findChildViewById(rootView, id);
      if (txtCountryValue == null) {
        break missingId;
      }

      id = R.id.txtDate;
      TextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txtDateValue;
      TextView txtDateValue = ViewBindings.findChildViewById(rootView, id);
      if (txtDateValue == null) {
        break missingId;
      }

      id = R.id.txtDescription;
      TextView txtDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtDescription == null) {
        break missingId;
      }

      id = R.id.txtDescriptionValue;
      TextView txtDescriptionValue = ViewBindings.findChildViewById(rootView, id);
      if (txtDescriptionValue == null) {
        break missingId;
      }

      id = R.id.txt_email;
      TextView txtEmail = ViewBindings.findChildViewById(rootView, id);
      if (txtEmail == null) {
        break missingId;
      }

      id = R.id.txt_email_title;
      TextView txtEmailTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtEmailTitle == null) {
        break missingId;
      }

      id = R.id.txtLabel;
      TextView txtLabel = ViewBindings.findChildViewById(rootView, id);
      if (txtLabel == null) {
        break missingId;
      }

      id = R.id.txtLast4;
      TextView txtLast4 = ViewBindings.findChildViewById(rootView, id);
      if (txtLast4 == null) {
        break missingId;
      }

      id = R.id.txtLast4Value;
      TextView txtLast4Value = ViewBindings.findChildViewById(rootView, id);
      if (txtLast4Value == null) {
        break missingId;
      }

      id = R.id.txt_payment_method;
      TextView txtPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (txtPaymentMethod == null) {
        break missingId;
      }

      id = R.id.txt_payment_method_value;
      TextView txtPaymentMethodValue = ViewBindings.findChildViewById(rootView, id);
      if (txtPaymentMethodValue == null) {
        break missingId;
      }

      id = R.id.txt_refund;
      TextView txtRefund = ViewBindings.findChildViewById(rootView, id);
      if (txtRefund == null) {
        break missingId;
      }

      id = R.id.txtSource;
      TextView txtSource = ViewBindings.findChildViewById(rootView, id);
      if (txtSource == null) {
        break missingId;
      }

      id = R.id.txtSourceValue;
      TextView txtSourceValue = ViewBindings.findChildViewById(rootView, id);
      if (txtSourceValue == null) {
        break missingId;
      }

      id = R.id.txtStatus;
      TextView txtStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtStatus == null) {
        break missingId;
      }

      id = R.id.txtStatusValue;
      TextView txtStatusValue = ViewBindings.findChildViewById(rootView, id);
      if (txtStatusValue == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.txtTransactionId;
      TextView txtTransactionId = ViewBindings.findChildViewById(rootView, id);
      if (txtTransactionId == null) {
        break missingId;
      }

      id = R.id.txtTransactionIdValue;
      TextView txtTransactionIdValue = ViewBindings.findChildViewById(rootView, id);
      if (txtTransactionIdValue == null) {
        break missingId;
      }

      id = R.id.txt_transaction_title;
      TextView txtTransactionTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTransactionTitle == null) {
        break missingId;
      }

      id = R.id.viewCountry;
      View viewCountry = ViewBindings.findChildViewById(rootView, id);
      if (viewCountry == null) {
        break missingId;
      }

      id = R.id.viewLast4;
      View viewLast4 = ViewBindings.findChildViewById(rootView, id);
      if (viewLast4 == null) {
        break missingId;
      }

      // Reached only when all 34 lookups succeeded. Most arguments share the TextView type, so
      // swapping two of them still compiles; the order here must match the constructor's parameter
      // order, or fields would hold the wrong views.
      return new FragmentViewTransactionBinding((ConstraintLayout) rootView, cardDetailsGroup,
          cardDispute, cardReceipt, cardRefund, imgClose, imgCountryIcon, imgTransaction,
          labelReceipt, progressTrasnaction, txtCardPresentDetail, txtCountry, txtCountryValue,
          txtDate, txtDateValue, txtDescription, txtDescriptionValue, txtEmail, txtEmailTitle,
          txtLabel, txtLast4, txtLast4Value, txtPaymentMethod, txtPaymentMethodValue, txtRefund,
          txtSource, txtSourceValue, txtStatus, txtStatusValue, txtTitle, txtTransactionId,
          txtTransactionIdValue, txtTransactionTitle, viewCountry, viewLast4);
    }
    // Turns the numeric id into its resource name, for example text ending in id/img_close when
    // imgClose is absent, so the message names the view as the layout does rather than as a
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is returned: callers either get all the views or this
    // NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
