/*
 * Gives typed access to the children of an item_merchant_transaction_expandable row: four
 * MaterialButtons, an ImageView, a RadioButton and six TextViews, all under a root LinearLayout.
 * It has the same shape as the plain transaction row binding but adds btnSendReceipt,
 * btnSendReceiptMobile, tvOrderId and tvPaymentMethod. Both inflate overloads delegate to bind.
 * bind looks up all twelve children before it calls the private constructor, so an instance never
 * exists with a child missing.
 */
package com.alrovik.partner1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.alrovik.partner1.R;
import com.alrovik.partner1.R;

public final class ItemMerchantTransactionExpandableBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot(); the same object is also published as llMainLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnPrint;

  @NonNull
  public final MaterialButton btnRefund;

  @NonNull
  public final MaterialButton btnSendReceipt;

  @NonNull
  public final MaterialButton btnSendReceiptMobile;

  @NonNull
  public final ImageView ivEntry;

  @NonNull
  public final LinearLayout llMainLayout;

  @NonNull
  public final RadioButton rbChecked;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvBrand;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvOrderId;

  @NonNull
  public final TextView tvPaymentMethod;

  @NonNull
  public final TextView tvType;

  /**
   * Private, so bind is the only way in. It stores the references without checking them and relies
   * on bind having already rejected nulls.
   */
  private ItemMerchantTransactionExpandableBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnPrint, @NonNull MaterialButton btnRefund,
      @NonNull MaterialButton btnSendReceipt, @NonNull MaterialButton btnSendReceiptMobile,
      @NonNull ImageView ivEntry, @NonNull LinearLayout llMainLayout,
      @NonNull RadioButton rbChecked, @NonNull TextView tvAmount, @NonNull TextView tvBrand,
      @NonNull TextView tvDate, @NonNull TextView tvOrderId, @NonNull TextView tvPaymentMethod,
      @NonNull TextView tvType) {
    this.rootView = rootView;
    this.btnPrint = btnPrint;
    this.btnRefund = btnRefund;
    this.btnSendReceipt = btnSendReceipt;
    this.btnSendReceiptMobile = btnSendReceiptMobile;
    this.ivEntry = ivEntry;
    this.llMainLayout = llMainLayout;
    this.rbChecked = rbChecked;
    this.tvAmount = tvAmount;
    this.tvBrand = tvBrand;
    this.tvDate = tvDate;
    this.tvOrderId = tvOrderId;
    this.tvPaymentMethod = tvPaymentMethod;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Creates a detached row with no parent. The root's layout_ attributes from the XML are
   * therefore not turned into layout params, since LayoutInflater only applies them when given a
   * parent.
   */
  @NonNull
  public static ItemMerchantTransactionExpandableBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMerchantTransactionExpandableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only to shape the root's layout params, and attachToParent alone decides
    // whether the row is added. Passing true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_merchant_transaction_expandable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMerchantTransactionExpandableBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so a break carries the id that failed to the code
    // after the block. Checks run in field order and stop at the first absence.
    missingId: {
      id = R.id.btnPrint;
      MaterialButton btnPrint = ViewBindings.findChildViewById(rootView, id);
      if (btnPrint == null) {
        break missingId;
      }

      id = R.id.btnRefund;
      MaterialButton btnRefund = ViewBindings.findChildViewById(rootView, id);
      if (btnRefund == null) {
        break missingId;
      }

      id = R.id.btnSendReceipt;
      MaterialButton btnSendReceipt = ViewBindings.findChildViewById(rootView, id);
      if (btnSendReceipt == null) {
        break missingId;
      }

      id = R.id.btnSendReceiptMobile;
      MaterialButton btnSendReceiptMobile = ViewBindings.findChildViewById(rootView, id);
      if (btnSendReceiptMobile == null) {
        break missingId;
      }

      id = R.id.ivEntry;
      ImageView ivEntry = ViewBindings.findChildViewById(rootView, id);
      if (ivEntry == null) {
        break missingId;
      }

      // The root doubles as llMainLayout, so this line cannot fail on a missing id. A root of any
      // other type throws ClassCastException here.
      LinearLayout llMainLayout = (LinearLayout) rootView;

      id = R.id.rbChecked;
      RadioButton rbChecked = ViewBindings.findChildViewById(rootView, id);
      if (rbChecked == null) {
        break missingId;
      }

      id = R.id.tvAmount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvBrand;
      TextView tvBrand = ViewBindings.findChildViewById(rootView, id);
      if (tvBrand == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvOrderId;
      TextView tvOrderId = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderId == null) {
        break missingId;
      }

      id = R.id.tvPaymentMethod;
      TextView tvPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentMethod == null) {
        break missingId;
      }

      id = R.id.tvType;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded; the root is cast again for the private
      // rootView field.
      return new ItemMerchantTransactionExpandableBinding((LinearLayout) rootView, btnPrint,
          btnRefund, btnSendReceipt, btnSendReceiptMobile, ivEntry, llMainLayout, rbChecked,
          tvAmount, tvBrand, tvDate, tvOrderId, tvPaymentMethod, tvType);
    }
    // getResourceName yields "package:id/entry", e.g. "com.alrovik.partner1:id/tvOrderId". The
    // unchecked NullPointerException carries it to whoever inflated or bound the row.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
