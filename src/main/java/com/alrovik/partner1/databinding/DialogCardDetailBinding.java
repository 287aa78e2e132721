/*
 * Gives typed access to the views of an inflated dialog_card_detail tree, so callers reach its 26
 * child views through final fields instead of repeated lookups. Both inflate overloads end in
 * bind. bind looks up every child once, in a fixed order, and calls the private constructor only
 * after all of them are found, so no instance is ever partly filled. The root must be a CardView,
 * because bind casts it. A missing child stops binding with a NullPointerException that names the
 * id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrovik.partner1.R;

/**
 * Each field is final and set once by the constructor, so the references never change after bind
 * returns. If a view is later removed from the tree, its field still refers to that same object.
 */
public final class DialogCardDetailBinding implements ViewBinding {
  /**
   * Kept private and handed out through getRoot, which returns it typed as CardView.
   */
  @NonNull
  private final CardView rootView;

  /**
   * A separate CardView found by R.id.card_bank among the root's descendants; it is a different
   * object from rootView even though both are CardViews.
   */
  @NonNull
  public final CardView cardBank;

  @NonNull
  public final ConstraintLayout constCard;

  @NonNull
  public final ConstraintLayout constCardNumber;

  @NonNull
  public final ConstraintLayout constExpiryDate;

  @NonNull
  public final ConstraintLayout constSecurityCode;

  @NonNull
  public final ImageView imgChips;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgMaster;

  @NonNull
  public final ImageView imgSelected;

  @NonNull
  public final ProgressBar progressImage;

  @NonNull
  public final TextView rdWalletName;

  @NonNull
  public final TextView tvBlock;

  @NonNull
  public final TextView tvCardNumber;

  @NonNull
  public final TextView tvGetPin;

  @NonNull
  public final TextView txtCardNumber;

  @NonNull
  public final TextView txtCardNumberCopy;

  @NonNull
  public final TextView txtExpiryDate;

  @NonNull
  public final TextView txtExpiryDateCopy;

  @NonNull
  public final TextView txtExpiryDateTitle;

  @NonNull
  public final TextView txtHolderName;

  @NonNull
  public final TextView txtSecurityCode;

  @NonNull
  public final TextView txtSecurityCodeCopy;

  @NonNull
  public final TextView txtSecurityCodeTitle;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final View viewEnd;

  @NonNull
  public final View viewStart;

  /**
   * Only bind calls this, after every lookup has returned non-null, so the arguments are stored
   * without further checks.
   */
  private DialogCardDetailBinding(@NonNull CardView rootView, @NonNull CardView cardBank,
      @NonNull ConstraintLayout constCard, @NonNull ConstraintLayout constCardNumber,
      @NonNull ConstraintLayout constExpiryDate, @NonNull ConstraintLayout constSecurityCode,
      @NonNull ImageView imgChips, @NonNull ImageView imgClose, @NonNull ImageView imgMaster,
      @NonNull ImageView imgSelected, @NonNull ProgressBar progressImage,
      @NonNull TextView rdWalletName, @NonNull TextView tvBlock, @NonNull TextView tvCardNumber,
      @NonNull TextView tvGetPin, @NonNull TextView txtCardNumber, @NonNull TextView txtCardNumberCopy,
      @NonNull TextView txtExpiryDate, @NonNull TextView txtExpiryDateCopy,
      @NonNull TextView txtExpiryDateTitle, @NonNull TextView txtHolderName,
      @NonNull TextView txtSecurityCode, @NonNull TextView txtSecurityCodeCopy,
      @NonNull TextView txtSecurityCodeTitle, @NonNull TextView txtTitle, @NonNull View viewEnd,
      @NonNull View viewStart) {
    this.rootView = rootView;
    this.cardBank = cardBank;
    this.constCard = constCard;
    this.constCardNumber = constCardNumber;
    this.constExpiryDate = constExpiryDate;
    this.constSecurityCode = constSecurityCode;
    this.imgChips = imgChips;
    this.imgClose = imgClose;
    this.imgMaster = imgMaster;
    this.imgSelected = imgSelected;
    this.progressImage = progressImage;
    this.rdWalletName = rdWalletName;
    this.tvBlock = tvBlock;
    this.tvCardNumber = tvCardNumber;
    this.tvGetPin = tvGetPin;
    this.txtCardNumber = txtCardNumber;
    this.txtCardNumberCopy = txtCardNumberCopy;
    this.txtExpiryDate = txtExpiryDate;
    this.txtExpiryDateCopy = txtExpiryDateCopy;
    this.txtExpiryDateTitle = txtExpiryDateTitle;
    this.txtHolderName = txtHolderName;
    this.txtSecurityCode = txtSecurityCode;
    this.txtSecurityCodeCopy = txtSecurityCodeCopy;
    this.txtSecurityCodeTitle = txtSecurityCodeTitle;
    this.txtTitle = txtTitle;
    this.viewEnd = viewEnd;
    this.viewStart = viewStart;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCardDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCardDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the call returns the layout's own root rather than the
    // parent. A non-null parent still supplies the LayoutParams.
    View root = inflater.inflate(R.layout.dialog_card_detail, parent, false);
    if (attachToParent) {
      // Attaching is done by hand, so attachToParent true needs a non-null parent; with a null
      // parent this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCardDetailBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; a missing one breaks out with its id.
    int id;
    // A break from this labeled block skips the return and drops to the error code below, with id
    // still holding the lookup that failed. This avoids 26 levels of nested checks.
    missingId: {
      // id is reassigned before each lookup, so when several views are missing only the first one
      // in this order is reported. For example, if card_bank and txt_title are both absent, the
      // message names card_bank.
      id = R.id.card_bank;
      // Returns null when no descendant has the id. The generic result is cast to the declared
      // type on assignment, so a view with a matching id but a different class throws
      // ClassCastException here rather than breaking out.
      CardView cardBank = ViewBindings.findChildViewById(rootView, id);
      if (cardBank == null) {
        break missingId;
      }

      id = R.id.constCard;
      ConstraintLayout constCard = ViewBindings.findChildViewById(rootView, id);
      if (constCard == null) {
        break missingId;
      }

      id = R.id.constCardNumber;
      ConstraintLayout constCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (constCardNumber == null) {
        break missingId;
      }

      id = R.id.constExpiryDate;
      ConstraintLayout constExpiryDate = ViewBindings.findChildViewById(rootView, id);
      if (constExpiryDate == null) {
        break missingId;
      }

      id = R.id.constSecurityCode;
      ConstraintLayout constSecurityCode = ViewBindings.findChildViewById(rootView, id);
      if (constSecurityCode == null) {
        break missingId;
      }

      id = R.id.img_chips;
      ImageView imgChips = ViewBindings.findChildViewById(rootView, id);
      if (imgChips == null) {
        break missingId;
      }

      id = R.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.imgMaster;
      ImageView imgMaster = ViewBindings.findChildViewById(rootView, id);
      if (imgMaster == null) {
        break missingId;
      }

      id = R.id.imgSelected;
      ImageView imgSelected = ViewBindings.findChildViewById(rootView, id);
      if (imgSelected == null) {
        break missingId;
      }

      id = R.id.progress_image;
      ProgressBar progressImage = ViewBindings.findChildViewById(rootView, id);
      if (progressImage == null) {
        break missingId;
      }

      id = R.id.rdWalletName;
      TextView rdWalletName = ViewBindings.findChildViewById(rootView, id);
      if (rdWalletName == null) {
        break missingId;
      }

      id = R.id.tvBlock;
      TextView tvBlock = ViewBindings.findChildViewById(rootView, id);
      if (tvBlock == null) {
        break missingId;
      }

      id = R.id.tvCardNumber;
      TextView tvCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvCardNumber == null) {
        break missingId;
      }

      id = R.id.tvGetPin;
      TextView tvGetPin = ViewBindings.findChildViewById(rootView, id);
      if (tvGetPin == null) {
        break missingId;
      }

      id = R.id.txtCardNumber;
      TextView txtCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtCardNumber == null) {
        break missingId;
      }

      id = R.id.txtCardNumberCopy;
      TextView txtCardNumberCopy = ViewBindings.findChildViewById(rootView, id);
      if (txtCardNumberCopy == null) {
        break missingId;
      }

      id = R.id.txtExpiryDate;
      TextView txtExpiryDate = ViewBindings.findChildViewById(rootView, id);
      if (txtExpiryDate == null) {
        break missingId;
      }

      id = R.id.txtExpiryDateCopy;
      TextView txtExpiryDateCopy = ViewBindings.findChildViewById(rootView, id);
      if (txtExpiryDateCopy == null) {
        break missingId;
      }

      id = R.id.txtExpiryDateTitle;
      TextView txtExpiryDateTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtExpiryDateTitle == null) {
        break missingId;
      }

      id = R.id.txtHolderName;
      TextView txtHolderName = ViewBindings.findChildViewById(rootView, id);
      if (txtHolderName == null) {
        break missingId;
      }

      id = R.id.txtSecurityCode;
      TextView txtSecurityCode = ViewBindings.findChildViewById(rootView, id);
      if (txtSecurityCode == null) {
        break missingId;
      }

      id = R.id.txtSecurityCodeCopy;
      TextView txtSecurityCodeCopy = ViewBindings.findChildViewById(rootView, id);
      if (txtSecurityCodeCopy == null) {
        break missingId;
      }

      id = R.id.txtSecurityCodeTitle;
      TextView txtSecurityCodeTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtSecurityCodeTitle == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.viewEnd;
      View viewEnd = ViewBindings.findChildViewById(rootView, id);
      if (viewEnd == null) {
        break missingId;
      }

      id = R.id.viewStart;
      View viewStart = ViewBindings.findChildViewById(rootView, id);
      if (viewStart == null) {
        break missingId;
      }

      // Runs only when all 26 lookups succeeded; the root is cast to CardView only at this point.
      return new DialogCardDetailBinding((CardView) rootView, cardBank, constCard, constCardNumber,
          constExpiryDate, constSecurityCode, imgChips, imgClose, imgMaster, imgSelected,
          progressImage, rdWalletName, tvBlock, tvCardNumber, tvGetPin, txtCardNumber,
          txtCardNumberCopy, txtExpiryDate, txtExpiryDateCopy, txtExpiryDateTitle, txtHolderName,
          txtSecurityCode, txtSecurityCodeCopy, txtSecurityCodeTitle, txtTitle, viewEnd, viewStart);
    }
    // Turns the numeric id into its readable resource name of the form package:id/entry, so the
    // message shows the id's name rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException rather than a checked exception, so callers do not have to
    // declare or catch it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
