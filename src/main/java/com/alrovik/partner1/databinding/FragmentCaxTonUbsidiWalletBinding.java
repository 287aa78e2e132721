/*
 * Holds typed references to the views of the fragment_cax_ton_ubsidi_wallet layout, so callers
 * reach each child through a final field instead of their own lookups. Control enters through one
 * of the inflate overloads, which build the view tree and pass its root to bind, or through bind
 * directly on a tree inflated elsewhere. bind resolves every required child by id in a fixed order
 * and calls the private constructor only once all of them are found, so any instance has every
 * field set. When a child is absent, no instance is built and a NullPointerException naming that
 * id is thrown instead.
 */
package com.alrovik.partner1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrovik.partner1.R;

public final class FragmentCaxTonUbsidiWalletBinding implements ViewBinding {
  /**
   * Kept private and handed out only through getRoot; it is the same view passed to bind, narrowed
   * to ConstraintLayout by the cast there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed TextView despite its prefix, so bind needs the view with id btnRedeemBank to be a
   * TextView or a subclass; of the btn fields only btnStart is typed Button.
   */
  @NonNull
  public final TextView btnRedeemBank;

  @NonNull
  public final Button btnStart;

  @NonNull
  public final TextView btnTransferBank;

  @NonNull
  public final TextView btnTransferLoadWallet;

  @NonNull
  public final TextView btnTransferWallet;

  /**
   * Bound from id card_balance: ids written in snake case still map to camelCase field names, so
   * search the layout by the id as spelled in bind, not by this field name.
   */
  @NonNull
  public final CardView cardBalance;

  @NonNull
  public final ConstraintLayout constAvailableBalance;

  @NonNull
  public final ConstraintLayout constNoData;

  @NonNull
  public final ConstraintLayout constPendingTransactionList;

  @NonNull
  public final ConstraintLayout constRedeemBank;

  @NonNull
  public final ConstraintLayout constTransactionList;

  @NonNull
  public final ConstraintLayout constTransferBank;

  @NonNull
  public final ConstraintLayout constTransferLoadWallet;

  @NonNull
  public final ConstraintLayout constTransferWallet;

  @NonNull
  public final ConstraintLayout constWalletDetail;

  @NonNull
  public final ImageView imgBank;

  @NonNull
  public final ImageView imgLoadWallet;

  @NonNull
  public final ImageView imgRedeemBank;

  @NonNull
  public final ImageView imgShowHide;

  @NonNull
  public final ImageView imgWallet;

  @NonNull
  public final LinearLayout llCardLoadWallet;

  @NonNull
  public final LinearLayout llConfirmCancel;

  @NonNull
  public final RecyclerView rvPendingTransactionList;

  @NonNull
  public final RecyclerView rvTransactionList;

  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final TextView txtAvailableBalance;

  @NonNull
  public final TextView txtAvailableBalanceValue;

  @NonNull
  public final TextView txtLifeTimeBalance;

  @NonNull
  public final TextView txtNoTransaction;

  @NonNull
  public final TextView txtPendingNoTransaction;

  @NonNull
  public final TextView txtPendingTransaction;

  @NonNull
  public final TextView txtPendingViewAllTransaction;

  @NonNull
  public final TextView txtTransaction;

  @NonNull
  public final TextView txtViewAllTransaction;

  @NonNull
  public final TextView txtWallet;

  /**
   * Private, so instances come only from bind, which calls this after every lookup succeeded. Many
   * parameters share a type, so two swapped TextView or ConstraintLayout arguments would still
   * compile and bind views to the wrong fields; keep this order in step with the call in bind.
   */
  private FragmentCaxTonUbsidiWalletBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnRedeemBank, @NonNull Button btnStart, @NonNull TextView btnTransferBank,
      @NonNull TextView btnTransferLoadWallet, @NonNull TextView btnTransferWallet,
      @NonNull CardView cardBalance, @NonNull ConstraintLayout constAvailableBalance,
      @NonNull ConstraintLayout constNoData, @NonNull ConstraintLayout constPendingTransactionList,
      @NonNull ConstraintLayout constRedeemBank, @NonNull ConstraintLayout constTransactionList,
      @NonNull ConstraintLayout constTransferBank,
      @NonNull ConstraintLayout constTransferLoadWallet,
      @NonNull ConstraintLayout constTransferWallet, @NonNull ConstraintLayout constWalletDetail,
      @NonNull ImageView imgBank, @NonNull ImageView imgLoadWallet,
      @NonNull ImageView imgRedeemBank, @NonNull ImageView imgShowHide,
      @NonNull ImageView imgWallet, @NonNull LinearLayout llCardLoadWallet,
      @NonNull LinearLayout llConfirmCancel, @NonNull RecyclerView rvPendingTransactionList,
      @NonNull RecyclerView rvTransactionList, @NonNull TextView tvNoData,
      @NonNull TextView txtAvailableBalance, @NonNull TextView txtAvailableBalanceValue,
      @NonNull TextView txtLifeTimeBalance, @NonNull TextView txtNoTransaction,
      @NonNull TextView txtPendingNoTransaction, @NonNull TextView txtPendingTransaction,
      @NonNull TextView txtPendingViewAllTransaction, @NonNull TextView txtTransaction,
      @NonNull TextView txtViewAllTransaction, @NonNull TextView txtWallet) {
    // Each field is final and assigned exactly once here; nothing in the class replaces a view
    // afterwards, so a new view tree needs a new binding.
    this.rootView = rootView;
    this.btnRedeemBank = btnRedeemBank;
    this.btnStart = btnStart;
    this.btnTransferBank = btnTransferBank;
    this.btnTransferLoadWallet = btnTransferLoadWallet;
    this.btnTransferWallet = btnTransferWallet;
    this.cardBalance = cardBalance;
    this.constAvailableBalance = constAvailableBalance;
    this.constNoData = constNoData;
    this.constPendingTransactionList = constPendingTransactionList;
    this.constRedeemBank = constRedeemBank;
    this.constTransactionList = constTransactionList;
    this.constTransferBank = constTransferBank;
    this.constTransferLoadWallet = constTransferLoadWallet;
    this.constTransferWallet = constTransferWallet;
    this.constWalletDetail = constWalletDetail;
    this.imgBank = imgBank;
    this.imgLoadWallet = imgLoadWallet;
    this.imgRedeemBank = imgRedeemBank;
    this.imgShowHide = imgShowHide;
    this.imgWallet = imgWallet;
    this.llCardLoadWallet = llCardLoadWallet;
    this.llConfirmCancel = llConfirmCancel;
    this.rvPendingTransactionList = rvPendingTransactionList;
    this.rvTransactionList = rvTransactionList;
    this.tvNoData = tvNoData;
    this.txtAvailableBalance = txtAvailableBalance;
    this.txtAvailableBalanceValue = txtAvailableBalanceValue;
    this.txtLifeTimeBalance = txtLifeTimeBalance;
    this.txtNoTransaction = txtNoTransaction;
    this.txtPendingNoTransaction = txtPendingNoTransaction;
    this.txtPendingTransaction = txtPendingTransaction;
    this.txtPendingViewAllTransaction = txtPendingViewAllTransaction;
    this.txtTransaction = txtTransaction;
    this.txtViewAllTransaction = txtViewAllTransaction;
    this.txtWallet = txtWallet;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCaxTonUbsidiWalletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCaxTonUbsidiWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching: the parent is still given so it can supply layout
    // parameters for the root, while the actual attach happens below through addView.
    View root = inflater.inflate(R.layout.fragment_cax_ton_ubsidi_wallet, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after the attach, so a missing view throws only once the root is already in
    // the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentCaxTonUbsidiWalletBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // break missingId jumps past the return straight to the throw after this block; the block
    // itself ends in a return, so the throw is reached only through a break.
    missingId: {
      // Lookups run in field order and stop at the first miss. Example: if btnRedeemBank and
      // btnStart both exist but btnTransferBank does not, id holds R.id.btnTransferBank when the
      // break fires, and none of the later ids are checked.
      id = R.id.btnRedeemBank;
      TextView btnRedeemBank = ViewBindings.findChildViewById(rootView, id);
      if (btnRedeemBank == null) {
        break missingId;
      }

      id = R.id.btnStart;
      Button btnStart = ViewBindings.findChildViewById(rootView, id);
      if (btnStart == null) {
        break missingId;
      }

      id = R.id.btnTransferBank;
      TextView btnTransferBank = ViewBindings.findChildViewById(rootView, id);
      if (btnTransferBank == null) {
        break missingId;
      }

      id = R.id.btnTransferLoadWallet;
      TextView btnTransferLoadWallet = ViewBindings.findChildViewById(rootView, id);
      if (btnTransferLoadWallet == null) {
        break missingId;
      }

      id = R.id.btnTransferWallet;
      TextView btnTransferWallet = ViewBindings.findChildViewById(rootView, id);
      if (btnTransferWallet == null) {
        break missingId;
      }

      id = R.id.card_balance;
      CardView cardBalance = ViewBindings.findChildViewById(rootView, id);
      if (cardBalance == null) {
        break missingId;
      }

      id = R.id.const_available_balance;
      ConstraintLayout constAvailableBalance = ViewBindings.findChildViewById(rootView, id);
      if (constAvailableBalance == null) {
        break missingId;
      }

      // Unlike const_available_balance above, this id and the constRedeemBank and constTransfer
      // ids are spelled in camelCase, so the layout mixes both id styles and each must be matched
      // exactly as written here.
      id = R.id.constNoData;
      ConstraintLayout constNoData = ViewBindings.findChildViewById(rootView, id);
      if (constNoData == null) {
        break missingId;
      }

      id = R.id.const_pending_transaction_list;
      ConstraintLayout constPendingTransactionList = ViewBindings.findChildViewById(rootView, id);
      if (constPendingTransactionList == null) {
        break missingId;
      }

      id = R.id.constRedeemBank;
      ConstraintLayout constRedeemBank = ViewBindings.findChildViewById(rootView, id);
      if (constRedeemBank == null) {
        break missingId;
      }

      id = R.id.const_transaction_list;
      ConstraintLayout constTransactionList = ViewBindings.findChildViewById(rootView, id);
      if (constTransactionList == null) {
        break missingId;
      }

      id = R.id.constTransferBank;
      ConstraintLayout constTransferBank = ViewBindings.findChildViewById(rootView, id);
      if (constTransferBank == null) {
        break missingId;
      }

      id = R.id.constTransferLoadWallet;
      ConstraintLayout constTransferLoadWallet = ViewBindings.findChildViewById(rootView, id);
      if (constTransferLoadWallet == null) {
        break missingId;
      }

      id = R.id.constTransferWallet;
      ConstraintLayout constTransferWallet = ViewBindings.findChildViewById(rootView, id);
      if (constTransferWallet == null) {
        break missingId;
      }

      id = R.id.const_wallet_detail;
      ConstraintLayout constWalletDetail = ViewBindings.findChildViewById(rootView, id);
      if (constWalletDetail == null) {
        break missingId;
      }

      id = R.id.imgBank;
      ImageView imgBank = ViewBindings.findChildViewById(rootView, id);
      if (imgBank == null) {
        break missingId;
      }

      id = R.id.imgLoadWallet;
      ImageView imgLoadWallet = ViewBindings.findChildViewById(rootView, id);
      if (imgLoadWallet == null) {
        break missingId;
      }

      id = R.id.imgRedeemBank;
      ImageView imgRedeemBank = ViewBindings.findChildViewById(rootView, id);
      if (imgRedeemBank == null) {
        break missingId;
      }

      // img_show_hide is bound to imgShowHide; as with card_balance, only the field name is
      // converted to camelCase.
      id = R.id.img_show_hide;
      ImageView imgShowHide = ViewBindings.findChildViewById(rootView, id);
      if (imgShowHide == null) {
        break missingId;
      }

      id = R.id.imgWallet;
      ImageView imgWallet = ViewBindings.findChildViewById(rootView, id);
      if (imgWallet == null) {
        break missingId;
      }

      id = R.id.llCardLoadWallet;
      LinearLayout llCardLoadWallet = ViewBindings.findChildViewById(rootView, id);
      if (llCardLoadWallet == null) {
        break missingId;
      }

      id = R.id.llConfirmCancel;
      LinearLayout llConfirmCancel = ViewBindings.findChildViewById(rootView, id);
      if (llConfirmCancel == null) {
        break missingId;
      }

      // Both RecyclerView lookups only confirm the lists exist; no adapter or layout manager is
      // set here.
      id = R.id.rv_pending_transaction_list;
      RecyclerView rvPendingTransactionList = ViewBindings.findChildViewById(rootView, id);
      if (rvPendingTransactionList == null) {
        break missingId;
      }

      id = R.id.rv_transaction_list;
      RecyclerView rvTransactionList = ViewBindings.findChildViewById(rootView, id);
      if (rvTransactionList == null) {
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

      id = R.id.txt_life_time_balance;
      TextView txtLifeTimeBalance = ViewBindings.findChildViewById(rootView, id);
      if (txtLifeTimeBalance == null) {
        break missingId;
      }

      id = R.id.txt_no_transaction;
      TextView txtNoTransaction = ViewBindings.findChildViewById(rootView, id);
      if (txtNoTransaction == null) {
        break missingId;
      }

      id = R.id.txt_pending_no_transaction;
      TextView txtPendingNoTransaction = ViewBindings.findChildViewById(rootView, id);
      if (txtPendingNoTransaction == null) {
        break missingId;
      }

      id = R.id.txt_pending_transaction;
      TextView txtPendingTransaction = ViewBindings.findChildViewById(rootView, id);
      if (txtPendingTransaction == null) {
        break missingId;
      }

      id = R.id.txt_pending_view_all_transaction;
      TextView txtPendingViewAllTransaction = ViewBindings.findChildViewById(rootView, id);
      if (txtPendingViewAllTransaction == null) {
        break missingId;
      }

      id = R.id.txt_transaction;
      TextView txtTransaction = ViewBindings.findChildViewById(rootView, id);
      if (txtTransaction == null) {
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

      // Reached only after all lookups returned non-null. The cast is the one place that checks
      // the root type, and the argument order must match the constructor's parameter list.
      return new FragmentCaxTonUbsidiWalletBinding((ConstraintLayout) rootView, btnRedeemBank,
          btnStart, btnTransferBank, btnTransferLoadWallet, btnTransferWallet, cardBalance,
          constAvailableBalance, constNoData, constPendingTransactionList, constRedeemBank,
          constTransactionList, constTransferBank, constTransferLoadWallet, constTransferWallet,
          constWalletDetail, imgBank, imgLoadWallet, imgRedeemBank, imgShowHide, imgWallet,
          llCardLoadWallet, llConfirmCancel, rvPendingTransactionList, rvTransactionList, tvNoData,
          txtAvailableBalance, txtAvailableBalanceValue, txtLifeTimeBalance, txtNoTransaction,
          txtPendingNoTransaction, txtPendingTransaction, txtPendingViewAllTransaction,
          txtTransaction, txtViewAllTransaction, txtWallet);
    }
    // id still holds the lookup that failed, because each id is assigned just before its lookup.
    // getResourceName gives the package:type/entry form, so for the example above the message ends
    // in id/btnTransferBank.
    String missingId = rootView.getResources().getResourceName(id);
    // The message names only the first missing view, even when several are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
