/*
 * Wraps one inflated layout in an object that holds a typed, final reference to each of its 24
 * required child views plus its root. Both inflate overloads inflate the layout resource and hand
 * the result to bind. bind looks up every child by resource ID and only then calls the private
 * constructor. If any lookup fails, bind throws instead of returning, so a caller either gets a
 * binding whose fields are all set or gets an exception naming the missing view.
 */
package com.alrovik.partner1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrovik.partner1.R;

/**
 * Instances come only from bind, reached directly or through inflate, so each field is assigned
 * exactly once, in the constructor.
 */
public final class FragmentCaxTonCardBinding implements ViewBinding {
  /**
   * The same object that was passed to bind, stored as a ConstraintLayout and handed back
   * unchanged by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public view field below is final and non-null, because bind refuses to construct the
   * binding while any lookup result is null.
   */
  @NonNull
  public final Button btnStart;

  @NonNull
  public final CardView cardBalance;

  @NonNull
  public final CardView cardTopTransaction;

  @NonNull
  public final ConstraintLayout constAvailableBalance;

  @NonNull
  public final ConstraintLayout constCardList;

  @NonNull
  public final ConstraintLayout constNoData;

  @NonNull
  public final ConstraintLayout constTransactionList;

  @NonNull
  public final ConstraintLayout constWalletDetail;

  @NonNull
  public final ImageView imgShowHide;

  @NonNull
  public final RecyclerView rvCardList;

  @NonNull
  public final RecyclerView rvTransactionList;

  @NonNull
  public final RecyclerView rvWalletList;

  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final TextView txtAvailableBalance;

  @NonNull
  public final TextView txtAvailableBalanceValue;

  @NonNull
  public final TextView txtCard;

  @NonNull
  public final TextView txtLifeTimeBalance;

  @NonNull
  public final TextView txtMakePayment;

  @NonNull
  public final TextView txtNoCard;

  @NonNull
  public final TextView txtNoTransaction;

  @NonNull
  public final TextView txtTransaction;

  @NonNull
  public final TextView txtViewAllCard;

  @NonNull
  public final TextView txtViewAllTransaction;

  @NonNull
  public final TextView txtWallet;

  /**
   * Private so that no caller can pass nulls; bind is the only path that reaches it, and it checks
   * every argument first.
   */
  private FragmentCaxTonCardBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnStart,
      @NonNull CardView cardBalance, @NonNull CardView cardTopTransaction,
      @NonNull ConstraintLayout constAvailableBalance, @NonNull ConstraintLayout constCardList,
      @NonNull ConstraintLayout constNoData, @NonNull ConstraintLayout constTransactionList,
      @NonNull ConstraintLayout constWalletDetail, @NonNull ImageView imgShowHide,
      @NonNull RecyclerView rvCardList, @NonNull RecyclerView rvTransactionList,
      @NonNull RecyclerView rvWalletList, @NonNull TextView tvNoData,
      @NonNull TextView txtAvailableBalance, @NonNull TextView txtAvailableBalanceValue,
      @NonNull TextView txtCard, @NonNull TextView txtLifeTimeBalance,
      @NonNull TextView txtMakePayment, @NonNull TextView txtNoCard,
      @NonNull TextView txtNoTransaction, @NonNull TextView txtTransaction,
      @NonNull TextView txtViewAllCard, @NonNull TextView txtViewAllTransaction,
      @NonNull TextView txtWallet) {
    this.rootView = rootView;
    this.btnStart = btnStart;
    this.cardBalance = cardBalance;
    this.cardTopTransaction = cardTopTransaction;
    this.constAvailableBalance = constAvailableBalance;
    this.constCardList = constCardList;
    this.constNoData = constNoData;
    this.constTransactionList = constTransactionList;
    this.constWalletDetail = constWalletDetail;
    this.imgShowHide = imgShowHide;
    this.rvCardList = rvCardList;
    this.rvTransactionList = rvTransactionList;
    this.rvWalletList = rvWalletList;
    this.tvNoData = tvNoData;
    this.txtAvailableBalance = txtAvailableBalance;
    this.txtAvailableBalanceValue = txtAvailableBalanceValue;
    this.txtCard = txtCard;
    this.txtLifeTimeBalance = txtLifeTimeBalance;
    this.txtMakePayment = txtMakePayment;
    this.txtNoCard = txtNoCard;
    this.txtNoTransaction = txtNoTransaction;
    this.txtTransaction = txtTransaction;
    this.txtViewAllCard = txtViewAllCard;
    this.txtViewAllTransaction = txtViewAllTransaction;
    this.txtWallet = txtWallet;
  }

  /**
   * Returns the top-level view of the layout, which is what a caller adds to a hierarchy or
   * returns as its content view.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the inflated root has no parent and gets no layout params
   * generated from one.
   */
  @NonNull
  public static FragmentCaxTonCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCaxTonCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than the
    // parent, which bind needs. A non-null parent still supplies layout params for the root.
    View root = inflater.inflate(R.layout.fragment_cax_ton_card, parent, false);
    // Attaching is done by hand after inflation. A caller that passes true must also pass a
    // non-null parent, otherwise addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the layout's root and must be a ConstraintLayout. The cast happens only after
   * all 24 lookups succeed, so a wrong root type with all children present fails with
   * ClassCastException, not the missing-view error.
   */
  @NonNull
  public static FragmentCaxTonCardBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // break leaves this labelled block, skipping the return and falling through to the throw.
    // Because id still holds the ID being tried, and lookups run in a fixed order, the message
    // names the first missing view when several are absent.
    missingId: {
      id = R.id.btnStart;
      // findChildViewById searches the views below rootView for the ID and returns null when
      // nothing matches, which is the signal to stop.
      Button btnStart = ViewBindings.findChildViewById(rootView, id);
      if (btnStart == null) {
        break missingId;
      }

      id = R.id.card_balance;
      CardView cardBalance = ViewBindings.findChildViewById(rootView, id);
      if (cardBalance == null) {
        break missingId;
      }

      id = R.id.card_top_transaction;
      CardView cardTopTransaction = ViewBindings.findChildViewById(rootView, id);
      if (cardTopTransaction == null) {
        break missingId;
      }

      id = R.id.const_available_balance;
      ConstraintLayout constAvailableBalance = ViewBindings.findChildViewById(rootView, id);
      if (constAvailableBalance == null) {
        break missingId;
      }

      id = R.id.const_card_list;
      ConstraintLayout constCardList = ViewBindings.findChildViewById(rootView, id);
      if (constCardList == null) {
        break missingId;
      }

      id = R.id.constNoData;
      ConstraintLayout constNoData = ViewBindings.findChildViewById(rootView, id);
      if (constNoData == null) {
        break missingId;
      }

      id = R.id.const_transaction_list;
      ConstraintLayout constTransactionList = ViewBindings.findChildViewById(rootView, id);
      if (constTransactionList == null) {
        break missingId;
      }

      id = R.id.const_wallet_detail;
      ConstraintLayout constWalletDetail = ViewBindings.findChildViewById(rootView, id);
      if (constWalletDetail == null) {
        break missingId;
      }

      // Example: if the layout had no view with this ID, the eight earlier lookups would succeed,
      // the break would fire here, and the exception would name this view; none of the later
      // lookups would run.
      id = R.id.img_show_hide;
      ImageView imgShowHide = ViewBindings.findChildViewById(rootView, id);
      if (imgShowHide == null) {
        break missingId;
      }

      id = R.id.rv_card_list;
      RecyclerView rvCardList = ViewBindings.findChildViewById(rootView, id);
      if (rvCardList == null) {
        break missingId;
      }

      id = R.id.rv_transaction_list;
      RecyclerView rvTransactionList = ViewBindings.findChildViewById(rootView, id);
      if (rvTransactionList == null) {
        break missingId;
      }

      id = R.id.rv_wallet_list;
      RecyclerView rvWalletList = ViewBindings.findChildViewById(rootView, id);
      if (rvWalletList == null) {
        break missingId;
      }

      id = R.id.tvNoData;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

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

      id = R.id.txt_card;
      TextView txtCard = ViewBindings.findChildViewById(rootView, id);
      if (txtCard == null) {
        break missingId;
      }

      id = R.id.txt_life_time_balance;
      TextView txtLifeTimeBalance = ViewBindings.findChildViewById(rootView, id);
      if (txtLifeTimeBalance == null) {
        break missingId;
      }

      id = R.id.txt_make_payment;
      TextView txtMakePayment = ViewBindings.findChildViewById(rootView, id);
      if (txtMakePayment == null) {
        break missingId;
      }

      id = R.id.txt_no_card;
      TextView txtNoCard = ViewBindings.findChildViewById(rootView, id);
      if (txtNoCard == null) {
        break missingId;
      }

      id = R.id.txt_no_transaction;
      TextView txtNoTransaction = ViewBindings.findChildViewById(rootView, id);
      if (txtNoTransaction == null) {
        break missingId;
      }

      id = R.id.txt_transaction;
      TextView txtTransaction = ViewBindings.findChildViewById(rootView, id);
      if (txtTransaction == null) {
        break missingId;
      }

      id = R.id.txt_view_all_card;
      TextView txtViewAllCard = ViewBindings.findChildViewById(rootView, id);
      if (txtViewAllCard == null) {
        break missingId;
      }

      id = R.id.txt_view_all_transaction;
      TextView txtViewAllTransaction = ViewBindings.findChildViewById(rootView, id);
      if (txtViewAllTransaction == null) {
        break missingId;
      }

      id = R.id.txt_wallet;
      TextView txtWallet = ViewBindings.findChildViewById(rootView, id);
      if (txtWallet == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null. The argument order must match the
      // constructor's parameter order, since several parameters share a type and a swap would
      // still compile.
      return new FragmentCaxTonCardBinding((ConstraintLayout) rootView, btnStart, cardBalance,
          cardTopTransaction, constAvailableBalance, constCardList, constNoData,
          constTransactionList, constWalletDetail, imgShowHide, rvCardList, rvTransactionList,
          rvWalletList, tvNoData, txtAvailableBalance, txtAvailableBalanceValue, txtCard,
          txtLifeTimeBalance, txtMakePayment, txtNoCard, txtNoTransaction, txtTransaction,
          txtViewAllCard, txtViewAllTransaction, txtWallet);
    }
    // Turns the numeric ID into its full resource name, in the form package:id/entry, so the
    // message says which view is absent rather than giving a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so callers never hold a partly bound object. Callers such
    // as a fragment inflating this layout see the failure at inflation time, not later when a
    // field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
