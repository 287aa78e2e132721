/*
 * Binds the views of the fragment_cax_ton_bank layout to typed, non-null fields, so callers can
 * reach them without repeated id lookups. A binding comes from inflate, which inflates the layout
 * and passes its root to bind, or from calling bind directly on a root that was already inflated.
 * bind looks up every required child by id in a fixed order and builds the object only once all of
 * them are found. If any child is missing, it throws a NullPointerException naming that id instead
 * of returning a partial binding.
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
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrovik.partner1.R;

/**
 * The constructor is private, so instances come only from bind, and every field refers to a view
 * found in the same inflated tree.
 */
public final class FragmentCaxTonBankBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; its ConstraintLayout type depends on the cast
   * in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrierBottom;

  @NonNull
  public final Button btnStartBank;

  @NonNull
  public final CardView cardBalance;

  @NonNull
  public final ConstraintLayout constAvailableBalance;

  @NonNull
  public final ConstraintLayout constBeneficairesList;

  @NonNull
  public final ConstraintLayout constNoData;

  @NonNull
  public final ConstraintLayout constStandingInstructionsList;

  @NonNull
  public final ConstraintLayout constTransactionList;

  @NonNull
  public final ConstraintLayout constWalletDetail;

  @NonNull
  public final ImageView imgShowDetail;

  @NonNull
  public final ImageView imgShowHide;

  /**
   * The three RecyclerViews are handed out as found; nothing here sets an adapter or layout
   * manager, so the caller must attach them before any list is shown.
   */
  @NonNull
  public final RecyclerView rvBeneficairesList;

  @NonNull
  public final RecyclerView rvInstructionsList;

  @NonNull
  public final RecyclerView rvTransactionList;

  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final TextView txtAddBeneficaires;

  @NonNull
  public final TextView txtAvailableBalance;

  @NonNull
  public final TextView txtAvailableBalanceValue;

  @NonNull
  public final TextView txtBeneficaires;

  @NonNull
  public final TextView txtInstructions;

  @NonNull
  public final TextView txtNoBeneficaires;

  @NonNull
  public final TextView txtNoInstructions;

  @NonNull
  public final TextView txtNoTransaction;

  @NonNull
  public final TextView txtTransaction;

  @NonNull
  public final TextView txtViewAllBeneficaires;

  @NonNull
  public final TextView txtViewAllInstructions;

  @NonNull
  public final TextView txtViewAllTransaction;

  /**
   * Arguments are positional and stored one to one, so adding a view means changing the field,
   * this parameter list and the call at the end of bind together.
   */
  private FragmentCaxTonBankBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierBottom, @NonNull Button btnStartBank, @NonNull CardView cardBalance,
      @NonNull ConstraintLayout constAvailableBalance,
      @NonNull ConstraintLayout constBeneficairesList, @NonNull ConstraintLayout constNoData,
      @NonNull ConstraintLayout constStandingInstructionsList,
      @NonNull ConstraintLayout constTransactionList, @NonNull ConstraintLayout constWalletDetail,
      @NonNull ImageView imgShowDetail, @NonNull ImageView imgShowHide,
      @NonNull RecyclerView rvBeneficairesList, @NonNull RecyclerView rvInstructionsList,
      @NonNull RecyclerView rvTransactionList, @NonNull TextView tvNoData,
      @NonNull TextView txtAddBeneficaires, @NonNull TextView txtAvailableBalance,
      @NonNull TextView txtAvailableBalanceValue, @NonNull TextView txtBeneficaires,
      @NonNull TextView txtInstructions, @NonNull TextView txtNoBeneficaires,
      @NonNull TextView txtNoInstructions, @NonNull TextView txtNoTransaction,
      @NonNull TextView txtTransaction, @NonNull TextView txtViewAllBeneficaires,
      @NonNull TextView txtViewAllInstructions, @NonNull TextView txtViewAllTransaction) {
    this.rootView = rootView;
    this.barrierBottom = barrierBottom;
    this.btnStartBank = btnStartBank;
    this.cardBalance = cardBalance;
    this.constAvailableBalance = constAvailableBalance;
    this.constBeneficairesList = constBeneficairesList;
    this.constNoData = constNoData;
    this.constStandingInstructionsList = constStandingInstructionsList;
    this.constTransactionList = constTransactionList;
    this.constWalletDetail = constWalletDetail;
    this.imgShowDetail = imgShowDetail;
    this.imgShowHide = imgShowHide;
    this.rvBeneficairesList = rvBeneficairesList;
    this.rvInstructionsList = rvInstructionsList;
    this.rvTransactionList = rvTransactionList;
    this.tvNoData = tvNoData;
    this.txtAddBeneficaires = txtAddBeneficaires;
    this.txtAvailableBalance = txtAvailableBalance;
    this.txtAvailableBalanceValue = txtAvailableBalanceValue;
    this.txtBeneficaires = txtBeneficaires;
    this.txtInstructions = txtInstructions;
    this.txtNoBeneficaires = txtNoBeneficaires;
    this.txtNoInstructions = txtNoInstructions;
    this.txtNoTransaction = txtNoTransaction;
    this.txtTransaction = txtTransaction;
    this.txtViewAllBeneficaires = txtViewAllBeneficaires;
    this.txtViewAllInstructions = txtViewAllInstructions;
    this.txtViewAllTransaction = txtViewAllTransaction;
  }

  /**
   * Returns the same root instance that was passed to bind on every call, not a new inflation.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the XML root's layout_* attributes have no container to resolve
   * against, and the returned view is detached.
   */
  @NonNull
  public static FragmentCaxTonBankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCaxTonBankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params suited to the
    // parent while leaving the view detached. Attaching separately below keeps bind working on the
    // layout's own root, because LayoutInflater returns the parent, not the inflated root, when
    // asked to attach.
    View root = inflater.inflate(R.layout.fragment_cax_ton_bank, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // The id checks run after any attach, so if bind throws, the root has already been added to
    // parent when attachToParent was true.
    return bind(root);
  }

  /**
   * Accepts any view tree whose root is a ConstraintLayout containing all 27 ids listed below; use
   * it when the layout was inflated elsewhere.
   */
  @NonNull
  public static FragmentCaxTonBankBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // The labeled block is the shared failure exit: each null check breaks to the throw after it,
    // and only the path where all 27 lookups succeed reaches the return. Because the checks stop
    // at the first miss, only one id is reported. For example, if both card_balance and tvNoData
    // are absent, the message names card_balance.
    missingId: {
      id = R.id.barrierBottom;
      // findChildViewById searches below rootView for the id; a null result means this layout
      // lacks the view or gives it a different id.
      Barrier barrierBottom = ViewBindings.findChildViewById(rootView, id);
      if (barrierBottom == null) {
        break missingId;
      }

      id = R.id.btnStartBank;
      Button btnStartBank = ViewBindings.findChildViewById(rootView, id);
      if (btnStartBank == null) {
        break missingId;
      }

      // Ids in this layout mix snake_case (card_balance) and camelCase (barrierBottom). The R.id
      // name here must match the XML exactly, while the field uses the camel-cased form.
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

      id = R.id.const_beneficaires_list;
      ConstraintLayout constBeneficairesList = ViewBindings.findChildViewById(rootView, id);
      if (constBeneficairesList == null) {
        break missingId;
      }

      id = R.id.constNoData;
      ConstraintLayout constNoData = ViewBindings.findChildViewById(rootView, id);
      if (constNoData == null) {
        break missingId;
      }

      id = R.id.const_standing_instructions_list;
      ConstraintLayout constStandingInstructionsList = ViewBindings.findChildViewById(rootView, id);
      if (constStandingInstructionsList == null) {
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

      id = R.id.img_show_detail;
      ImageView imgShowDetail = ViewBindings.findChildViewById(rootView, id);
      if (imgShowDetail == null) {
        break missingId;
      }

      id = R.id.img_show_hide;
      ImageView imgShowHide = ViewBindings.findChildViewById(rootView, id);
      if (imgShowHide == null) {
        break missingId;
      }

      id = R.id.rv_beneficaires_list;
      RecyclerView rvBeneficairesList = ViewBindings.findChildViewById(rootView, id);
      if (rvBeneficairesList == null) {
        break missingId;
      }

      id = R.id.rv_instructions_list;
      RecyclerView rvInstructionsList = ViewBindings.findChildViewById(rootView, id);
      if (rvInstructionsList == null) {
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

      id = R.id.txt_add_beneficaires;
      TextView txtAddBeneficaires = ViewBindings.findChildViewById(rootView, id);
      if (txtAddBeneficaires == null) {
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

      id = R.id.txt_beneficaires;
      TextView txtBeneficaires = ViewBindings.findChildViewById(rootView, id);
      if (txtBeneficaires == null) {
        break missingId;
      }

      id = R.id.txt_instructions;
      TextView txtInstructions = ViewBindings.findChildViewById(rootView, id);
      if (txtInstructions == null) {
        break missingId;
      }

      id = R.id.txt_no_beneficaires;
      TextView txtNoBeneficaires = ViewBindings.findChildViewById(rootView, id);
      if (txtNoBeneficaires == null) {
        break missingId;
      }

      id = R.id.txt_no_instructions;
      TextView txtNoInstructions = ViewBindings.findChildViewById(rootView, id);
      if (txtNoInstructions == null) {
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

      id = R.id.txt_view_all_beneficaires;
      TextView txtViewAllBeneficaires = ViewBindings.findChildViewById(rootView, id);
      if (txtViewAllBeneficaires == null) {
        break missingId;
      }

      id = R.id.txt_view_all_instructions;
      TextView txtViewAllInstructions = ViewBindings.findChildViewById(rootView, id);
      if (txtViewAllInstructions == null) {
        break missingId;
      }

      id = R.id.txt_view_all_transaction;
      TextView txtViewAllTransaction = ViewBindings.findChildViewById(rootView, id);
      if (txtViewAllTransaction == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other root type throws
      // ClassCastException here, even after all child lookups have passed.
      return new FragmentCaxTonBankBinding((ConstraintLayout) rootView, barrierBottom, btnStartBank,
          cardBalance, constAvailableBalance, constBeneficairesList, constNoData,
          constStandingInstructionsList, constTransactionList, constWalletDetail, imgShowDetail,
          imgShowHide, rvBeneficairesList, rvInstructionsList, rvTransactionList, tvNoData,
          txtAddBeneficaires, txtAvailableBalance, txtAvailableBalanceValue, txtBeneficaires,
          txtInstructions, txtNoBeneficaires, txtNoInstructions, txtNoTransaction, txtTransaction,
          txtViewAllBeneficaires, txtViewAllInstructions, txtViewAllTransaction);
    }
    // Reached only through a break, so id holds the first missing view. getResourceName expands it
    // to the package:type/name form, giving a message ending in id/tvNoData when that view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null keeps the @NonNull contract of bind and of both inflate
    // methods.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
