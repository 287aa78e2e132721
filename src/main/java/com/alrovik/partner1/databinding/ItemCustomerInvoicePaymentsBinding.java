/*
 * Wraps the item_customer_invoice_payments layout, a ConstraintLayout row showing a payment's
 * created date, paid amount and payment method. inflate builds the tree from the layout resource
 * and passes its root to bind, which requires the three text views by ID and throws on the first
 * one missing. The root is cast and exposed both through getRoot and as llMainLayout, so a
 * returned binding has no null fields.
 */
package com.alrovik.partner1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrovik.partner1.R;

public final class ItemCustomerInvoicePaymentsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout llMainLayout;

  @NonNull
  public final TextView tvCreatedDate;

  @NonNull
  public final TextView tvPaidAmount;

  @NonNull
  public final TextView tvPaymentMethod;

  private ItemCustomerInvoicePaymentsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout llMainLayout, @NonNull TextView tvCreatedDate,
      @NonNull TextView tvPaidAmount, @NonNull TextView tvPaymentMethod) {
    this.rootView = rootView;
    this.llMainLayout = llMainLayout;
    this.tvCreatedDate = tvCreatedDate;
    this.tvPaidAmount = tvPaidAmount;
    this.tvPaymentMethod = tvPaymentMethod;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCustomerInvoicePaymentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCustomerInvoicePaymentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching happens on the next step when requested,
    // and then the parent must be non-null.
    View root = inflater.inflate(R.layout.item_customer_invoice_payments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCustomerInvoicePaymentsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is reused as llMainLayout instead of being looked up, so the block starts with a
      // cast that fails with ClassCastException for a root that is not a ConstraintLayout.
      ConstraintLayout llMainLayout = (ConstraintLayout) rootView;

      id = R.id.tvCreatedDate;
      TextView tvCreatedDate = ViewBindings.findChildViewById(rootView, id);
      if (tvCreatedDate == null) {
        break missingId;
      }

      id = R.id.tvPaidAmount;
      TextView tvPaidAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvPaidAmount == null) {
        break missingId;
      }

      id = R.id.tvPaymentMethod;
      TextView tvPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentMethod == null) {
        break missingId;
      }

      // Reached only after all three text views were found; the same root object fills both the
      // root field and llMainLayout.
      return new ItemCustomerInvoicePaymentsBinding((ConstraintLayout) rootView, llMainLayout,
          tvCreatedDate, tvPaidAmount, tvPaymentMethod);
    }
    // id still holds the ID of the lookup that failed; if tvPaymentMethod alone were missing, the
    // message would carry its resource name after two successful lookups.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
