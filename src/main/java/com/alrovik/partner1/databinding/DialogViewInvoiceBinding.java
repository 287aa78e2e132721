/*
 * Binds the invoice dialog layout to typed fields: a summary card, two lists, the text views for
 * subtotal, discount, tax and grand total, and the title texts. inflate creates the layout and
 * passes its root to bind. bind looks up each view under the root in a fixed order and builds the
 * binding only when all 16 are present. Otherwise it throws a NullPointerException naming the
 * first id it could not find.
 */
package com.alrovik.partner1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.alrovik.partner1.R;

public final class DialogViewInvoiceBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * A MaterialCardView nested inside the CardView root; the generic lookup in bind returns it with
   * that type, so the layout view with this id must be a MaterialCardView.
   */
  @NonNull
  public final MaterialCardView cardSummary;

  @NonNull
  public final ImageView imgClose;

  /**
   * One of two separate RecyclerViews, this one filled by the id rvCartItems; rvCartItemsPayments
   * below is found by its own id, and each needs its own adapter from the caller.
   */
  @NonNull
  public final RecyclerView rvCartItems;

  @NonNull
  public final RecyclerView rvCartItemsPayments;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvDiscountValue;

  @NonNull
  public final TextView tvGrandTotal;

  @NonNull
  public final TextView tvGrandTotalValue;

  @NonNull
  public final TextView tvSubtotal;

  @NonNull
  public final TextView tvSubtotalValue;

  @NonNull
  public final TextView tvTax;

  @NonNull
  public final TextView tvTaxValue;

  @NonNull
  public final TextView txtInvoiceItems;

  @NonNull
  public final TextView txtPayments;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final TextView txtTotal;

  /**
   * Called only from bind once every view is found, so each stored reference is non-null.
   */
  private DialogViewInvoiceBinding(@NonNull CardView rootView, @NonNull MaterialCardView cardSummary,
      @NonNull ImageView imgClose, @NonNull RecyclerView rvCartItems,
      @NonNull RecyclerView rvCartItemsPayments, @NonNull TextView tvDiscount,
      @NonNull TextView tvDiscountValue, @NonNull TextView tvGrandTotal,
      @NonNull TextView tvGrandTotalValue, @NonNull TextView tvSubtotal,
      @NonNull TextView tvSubtotalValue, @NonNull TextView tvTax, @NonNull TextView tvTaxValue,
      @NonNull TextView txtInvoiceItems, @NonNull TextView txtPayments, @NonNull TextView txtTitle,
      @NonNull TextView txtTotal) {
    this.rootView = rootView;
    this.cardSummary = cardSummary;
    this.imgClose = imgClose;
    this.rvCartItems = rvCartItems;
    this.rvCartItemsPayments = rvCartItemsPayments;
    this.tvDiscount = tvDiscount;
    this.tvDiscountValue = tvDiscountValue;
    this.tvGrandTotal = tvGrandTotal;
    this.tvGrandTotalValue = tvGrandTotalValue;
    this.tvSubtotal = tvSubtotal;
    this.tvSubtotalValue = tvSubtotalValue;
    this.tvTax = tvTax;
    this.tvTaxValue = tvTaxValue;
    this.txtInvoiceItems = txtInvoiceItems;
    this.txtPayments = txtPayments;
    this.txtTitle = txtTitle;
    this.txtTotal = txtTotal;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root's layout_ attributes are not turned into LayoutParams until
   * something adds the view.
   */
  @NonNull
  public static DialogViewInvoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent with a null parent fails at addView, so callers asking for attachment
   * must pass a parent.
   */
  @NonNull
  public static DialogViewInvoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout root rather than the parent;
    // attachment, when asked for, is done separately below.
    View root = inflater.inflate(R.layout.dialog_view_invoice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a CardView that contains every id looked up below; the lookups run in field
   * order.
   */
  @NonNull
  public static DialogViewInvoiceBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that the first missing view can be reported below.
    int id;
    // Any null lookup jumps past the constructor call to the code after this block, where id still
    // names the view that failed. Example: if rvCartItems is absent, the message names
    // R.id.rvCartItems, since cardSummary and imgClose were already found.
    missingId: {
      id = R.id.cardSummary;
      MaterialCardView cardSummary = ViewBindings.findChildViewById(rootView, id);
      if (cardSummary == null) {
        break missingId;
      }

      id = R.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.rvCartItems;
      RecyclerView rvCartItems = ViewBindings.findChildViewById(rootView, id);
      if (rvCartItems == null) {
        break missingId;
      }

      id = R.id.rvCartItemsPayments;
      RecyclerView rvCartItemsPayments = ViewBindings.findChildViewById(rootView, id);
      if (rvCartItemsPayments == null) {
        break missingId;
      }

      id = R.id.tvDiscount;
      TextView tvDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscount == null) {
        break missingId;
      }

      id = R.id.tvDiscountValue;
      TextView tvDiscountValue = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountValue == null) {
        break missingId;
      }

      id = R.id.tvGrandTotal;
      TextView tvGrandTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvGrandTotal == null) {
        break missingId;
      }

      id = R.id.tvGrandTotalValue;
      TextView tvGrandTotalValue = ViewBindings.findChildViewById(rootView, id);
      if (tvGrandTotalValue == null) {
        break missingId;
      }

      id = R.id.tvSubtotal;
      TextView tvSubtotal = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtotal == null) {
        break missingId;
      }

      id = R.id.tvSubtotalValue;
      TextView tvSubtotalValue = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtotalValue == null) {
        break missingId;
      }

      id = R.id.tvTax;
      TextView tvTax = ViewBindings.findChildViewById(rootView, id);
      if (tvTax == null) {
        break missingId;
      }

      id = R.id.tvTaxValue;
      TextView tvTaxValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTaxValue == null) {
        break missingId;
      }

      id = R.id.txtInvoiceItems;
      TextView txtInvoiceItems = ViewBindings.findChildViewById(rootView, id);
      if (txtInvoiceItems == null) {
        break missingId;
      }

      id = R.id.txtPayments;
      TextView txtPayments = ViewBindings.findChildViewById(rootView, id);
      if (txtPayments == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.txtTotal;
      TextView txtTotal = ViewBindings.findChildViewById(rootView, id);
      if (txtTotal == null) {
        break missingId;
      }

      // Reached only when no lookup broke out of the block; the cast to CardView throws
      // ClassCastException if the root is some other view type.
      return new DialogViewInvoiceBinding((CardView) rootView, cardSummary, imgClose, rvCartItems,
          rvCartItemsPayments, tvDiscount, tvDiscountValue, tvGrandTotal, tvGrandTotalValue,
          tvSubtotal, tvSubtotalValue, tvTax, tvTaxValue, txtInvoiceItems, txtPayments, txtTitle,
          txtTotal);
    }
    // The resource name of the failed id makes the exception message identify the missing view,
    // not just a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
