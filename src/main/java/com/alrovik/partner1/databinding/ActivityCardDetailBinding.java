/*
 * Binds the views of the activity_card_detail layout to typed fields: thirty-four child views plus
 * the root ConstraintLayout. The two inflate overloads inflate the layout and pass its root to
 * bind, and bind can also be called directly on an existing view. bind looks up all thirty-four
 * IDs one after another and aborts at the first missing one with a NullPointerException that names
 * it, so any binding it returns has every field non-null. The fields are final and are assigned
 * once in the private constructor, so a binding never changes after it is created.
 */
package com.alrovik.partner1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrovik.partner1.R;

public final class ActivityCardDetailBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. bind obtains it by casting the view it was given, so it is the
   * same object the caller passed in or that inflate produced.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound from the card_balance ID. Although it is also a ConstraintLayout, it is a separate view
   * found beneath the root, not rootView itself.
   */
  @NonNull
  public final ConstraintLayout cardBalance;

  @NonNull
  public final CardView cardBank;

  @NonNull
  public final CardView cvCalender;

  @NonNull
  public final FrameLayout frameCard;

  @NonNull
  public final FrameLayout frameViewBalance;

  @NonNull
  public final ImageView imgChips;

  @NonNull
  public final ImageView imgSelected;

  @NonNull
  public final ImageView imgShowHide;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCalender;

  @NonNull
  public final RelativeLayout llFromDate;

  @NonNull
  public final RelativeLayout llToDate;

  @NonNull
  public final RecyclerView rvCardList;

  @NonNull
  public final RecyclerView rvOptionsCard;

  @NonNull
  public final RecyclerView rvTransactionList;

  @NonNull
  public final TextView tvBlock;

  @NonNull
  public final TextView tvCardExpiry;

  @NonNull
  public final TextView tvCardName;

  @NonNull
  public final TextView tvCardNumber;

  @NonNull
  public final TextView tvFromDate;

  @NonNull
  public final TextView tvGetPin;

  @NonNull
  public final TextView tvLabelCardHolder;

  @NonNull
  public final TextView tvLabelExpiry;

  @NonNull
  public final TextView tvNoteBank;

  @NonNull
  public final TextView tvToDate;

  /**
   * txtAvaialbleBalance and txtAvaialbleBalanceValue are bound from their own IDs, separate from
   * txt_available_balance and txt_available_balance_value further down. All four IDs must exist in
   * the layout for bind to succeed.
   */
  @NonNull
  public final TextView txtAvaialbleBalance;

  @NonNull
  public final TextView txtAvaialbleBalanceValue;

  @NonNull
  public final TextView txtAvailableBalance;

  @NonNull
  public final TextView txtAvailableBalanceValue;

  @NonNull
  public final TextView txtNoCard;

  @NonNull
  public final TextView txtTransactionList;

  @NonNull
  public final TextView txtViewAll;

  /**
   * Declared as a plain View, so only View methods are available without a cast. bind accepts
   * whatever view type carries the viewEnd ID.
   */
  @NonNull
  public final View viewEnd;

  @NonNull
  public final View viewStart;

  /**
   * Takes the root followed by the children in the same order in which bind finds them. Because it
   * is private, it is reached only from bind after every lookup has succeeded.
   */
  private ActivityCardDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cardBalance, @NonNull CardView cardBank,
      @NonNull CardView cvCalender, @NonNull FrameLayout frameCard,
      @NonNull FrameLayout frameViewBalance, @NonNull ImageView imgChips,
      @NonNull ImageView imgSelected, @NonNull ImageView imgShowHide, @NonNull ImageView ivBack,
      @NonNull ImageView ivCalender, @NonNull RelativeLayout llFromDate,
      @NonNull RelativeLayout llToDate, @NonNull RecyclerView rvCardList,
      @NonNull RecyclerView rvOptionsCard, @NonNull RecyclerView rvTransactionList,
      @NonNull TextView tvBlock, @NonNull TextView tvCardExpiry, @NonNull TextView tvCardName,
      @NonNull TextView tvCardNumber, @NonNull TextView tvFromDate, @NonNull TextView tvGetPin,
      @NonNull TextView tvLabelCardHolder, @NonNull TextView tvLabelExpiry,
      @NonNull TextView tvNoteBank, @NonNull TextView tvToDate,
      @NonNull TextView txtAvaialbleBalance, @NonNull TextView txtAvaialbleBalanceValue,
      @NonNull TextView txtAvailableBalance, @NonNull TextView txtAvailableBalanceValue,
      @NonNull TextView txtNoCard, @NonNull TextView txtTransactionList,
      @NonNull TextView txtViewAll, @NonNull View viewEnd, @NonNull View viewStart) {
    this.rootView = rootView;
    this.cardBalance = cardBalance;
    this.cardBank = cardBank;
    this.cvCalender = cvCalender;
    this.frameCard = frameCard;
    this.frameViewBalance = frameViewBalance;
    this.imgChips = imgChips;
    this.imgSelected = imgSelected;
    this.imgShowHide = imgShowHide;
    this.ivBack = ivBack;
    this.ivCalender = ivCalender;
    this.llFromDate = llFromDate;
    this.llToDate = llToDate;
    this.rvCardList = rvCardList;
    this.rvOptionsCard = rvOptionsCard;
    this.rvTransactionList = rvTransactionList;
    this.tvBlock = tvBlock;
    this.tvCardExpiry = tvCardExpiry;
    this.tvCardName = tvCardName;
    this.tvCardNumber = tvCardNumber;
    this.tvFromDate = tvFromDate;
    this.tvGetPin = tvGetPin;
    this.tvLabelCardHolder = tvLabelCardHolder;
    this.tvLabelExpiry = tvLabelExpiry;
    this.tvNoteBank = tvNoteBank;
    this.tvToDate = tvToDate;
    this.txtAvaialbleBalance = txtAvaialbleBalance;
    this.txtAvaialbleBalanceValue = txtAvaialbleBalanceValue;
    this.txtAvailableBalance = txtAvailableBalance;
    this.txtAvailableBalanceValue = txtAvailableBalanceValue;
    this.txtNoCard = txtNoCard;
    this.txtTransactionList = txtTransactionList;
    this.txtViewAll = txtViewAll;
    this.viewEnd = viewEnd;
    this.viewStart = viewStart;
  }

  /**
   * Returns the object bind received, already cast to ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCardDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is left unattached and gets no container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCardDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attachToRoot, so the returned view is the layout's top view rather
    // than the parent. The parent is used only for layout parameters at this step.
    View root = inflater.inflate(R.layout.activity_card_detail, parent, false);
    if (attachToParent) {
      // Attaching after inflation, instead of through inflate's own flag, keeps root pointing at
      // the view that bind expects. A null parent with attachToParent set to true throws a
      // NullPointerException on this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCardDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets every failed lookup jump with one break to the shared error path
    // after it, while a full success returns from inside the block.
    missingId: {
      // Lookups run in a fixed order, and the first missing view ends the block. For example, if
      // card_balance is present but card_bank is absent, the break leaves id set to
      // R.id.card_bank, and none of the later IDs are checked.
      id = R.id.card_balance;
      ConstraintLayout cardBalance = ViewBindings.findChildViewById(rootView, id);
      if (cardBalance == null) {
        break missingId;
      }

      id = R.id.card_bank;
      CardView cardBank = ViewBindings.findChildViewById(rootView, id);
      if (cardBank == null) {
        break missingId;
      }

      id = R.id.cvCalender;
      CardView cvCalender = ViewBindings.findChildViewById(rootView, id);
      if (cvCalender == null) {
        break missingId;
      }

      id = R.id.frameCard;
      FrameLayout frameCard = ViewBindings.findChildViewById(rootView, id);
      if (frameCard == null) {
        break missingId;
      }

      id = R.id.frameViewBalance;
      FrameLayout frameViewBalance = ViewBindings.findChildViewById(rootView, id);
      if (frameViewBalance == null) {
        break missingId;
      }

      id = R.id.img_chips;
      ImageView imgChips = ViewBindings.findChildViewById(rootView, id);
      if (imgChips == null) {
        break missingId;
      }

      id = R.id.imgSelected;
      ImageView imgSelected = ViewBindings.findChildViewById(rootView, id);
      if (imgSelected == null) {
        break missingId;
      }

      id = R.id.img_show_hide;
      ImageView imgShowHide = ViewBindings.findChildViewById(rootView, id);
      if (imgShowHide == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivCalender;
      ImageView ivCalender = ViewBindings.findChildViewById(rootView, id);
      if (ivCalender == null) {
        break missingId;
      }

      id = R.id.llFromDate;
      RelativeLayout llFromDate = ViewBindings.findChildViewById(rootView, id);
      if (llFromDate == null) {
        break missingId;
      }

      id = R.id.llToDate;
      RelativeLayout llToDate = ViewBindings.findChildViewById(rootView, id);
      if (llToDate == null) {
        break missingId;
      }

      id = R.id.rv_card_list;
      RecyclerView rvCardList = ViewBindings.findChildViewById(rootView, id);
      if (rvCardList == null) {
        break missingId;
      }

      id = R.id.rvOptionsCard;
      RecyclerView rvOptionsCard = ViewBindings.findChildViewById(rootView, id);
      if (rvOptionsCard == null) {
        break missingId;
      }

      id = R.id.rv_transaction_list;
      RecyclerView rvTransactionList = ViewBindings.findChildViewById(rootView, id);
      if (rvTransactionList == null) {
        break missingId;
      }

      id = R.id.tvBlock;
      TextView tvBlock = ViewBindings.findChildViewById(rootView, id);
      if (tvBlock == null) {
        break missingId;
      }

      id = R.id.tvCardExpiry;
      TextView tvCardExpiry = ViewBindings.findChildViewById(rootView, id);
      if (tvCardExpiry == null) {
        break missingId;
      }

      id = R.id.tvCardName;
      TextView tvCardName = ViewBindings.findChildViewById(rootView, id);
      if (tvCardName == null) {
        break missingId;
      }

      id = R.id.tvCardNumber;
      TextView tvCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvCardNumber == null) {
        break missingId;
      }

      id = R.id.tvFromDate;
      TextView tvFromDate = ViewBindings.findChildViewById(rootView, id);
      if (tvFromDate == null) {
        break missingId;
      }

      id = R.id.tvGetPin;
      TextView tvGetPin = ViewBindings.findChildViewById(rootView, id);
      if (tvGetPin == null) {
        break missingId;
      }

      id = R.id.tvLabelCardHolder;
      TextView tvLabelCardHolder = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelCardHolder == null) {
        break missingId;
      }

      id = R.id.tvLabelExpiry;
      TextView tvLabelExpiry = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelExpiry == null) {
        break missingId;
      }

      id = R.id.tvNoteBank;
      TextView tvNoteBank = ViewBindings.findChildViewById(rootView, id);
      if (tvNoteBank == null) {
        break missingId;
      }

      id = R.id.tvToDate;
      TextView tvToDate = ViewBindings.findChildViewById(rootView, id);
      if (tvToDate == null) {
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

      // A failure at any lookup still reports only that single ID, even if several later views are
      // also missing, so fixing one missing ID can expose the next one on the following run.
      id = R.id.txt_available_balance;
      TextView txtAvailableBalance = ViewBindings.findChildViewById(rootView, id);
      if (txtAvailableBalance == null) {
        break missingId;
      }

      id = R.id.txt_available_balance_value;
      TextView txtAvailableBalanceValue = ViewBindings.findChildViewById(rootView, id);
      if (txtAvailableBalanceValue == null) {
        break missingId;
      }

      id = R.id.txt_no_card;
      TextView txtNoCard = ViewBindings.findChildViewById(rootView, id);
      if (txtNoCard == null) {
        break missingId;
      }

      id = R.id.txtTransactionList;
      TextView txtTransactionList = ViewBindings.findChildViewById(rootView, id);
      if (txtTransactionList == null) {
        break missingId;
      }

      id = R.id.txtViewAll;
      TextView txtViewAll = ViewBindings.findChildViewById(rootView, id);
      if (txtViewAll == null) {
        break missingId;
      }

      id = R.id.viewEnd;
      View viewEnd = ViewBindings.findChildViewById(rootView, id);
      if (viewEnd == null) {
        break missingId;
      }

      // This is the last lookup, so reaching the return below means all thirty-four views were
      // found.
      id = R.id.viewStart;
      View viewStart = ViewBindings.findChildViewById(rootView, id);
      if (viewStart == null) {
        break missingId;
      }

      // The cast assumes the layout's top view is a ConstraintLayout. Any other root type throws a
      // ClassCastException here instead of producing the missing-ID error.
      return new ActivityCardDetailBinding((ConstraintLayout) rootView, cardBalance, cardBank,
          cvCalender, frameCard, frameViewBalance, imgChips, imgSelected, imgShowHide, ivBack,
          ivCalender, llFromDate, llToDate, rvCardList, rvOptionsCard, rvTransactionList, tvBlock,
          tvCardExpiry, tvCardName, tvCardNumber, tvFromDate, tvGetPin, tvLabelCardHolder,
          tvLabelExpiry, tvNoteBank, tvToDate, txtAvaialbleBalance, txtAvaialbleBalanceValue,
          txtAvailableBalance, txtAvailableBalanceValue, txtNoCard, txtTransactionList,
          txtViewAll, viewEnd, viewStart);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name, so the message
    // names the view instead of printing a number. If the ID is unknown to these resources, this
    // call itself throws Resources.NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
