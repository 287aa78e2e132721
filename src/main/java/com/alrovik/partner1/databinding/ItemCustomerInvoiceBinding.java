/*
 * Wraps the item_customer_invoice layout, a ConstraintLayout row with status, amount, business
 * name, date and action views such as edit, delete and download. Either inflate overload creates
 * the tree from the layout resource and passes its root to bind. bind checks twelve required
 * children by ID in a fixed order and throws on the first one absent, so every field of a returned
 * binding is non-null. The root is cast rather than looked up and is exposed both through getRoot
 * and as llMainLayout. Instances come only from bind, since the constructor is private.
 */
package com.alrovik.partner1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrovik.partner1.R;

/**
 * Holds thirteen public view references plus the private root; callers use these fields directly
 * instead of repeating ID lookups on the row.
 */
public final class ItemCustomerInvoiceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constStatus;

  @NonNull
  public final ImageView ivEntry;

  @NonNull
  public final LinearLayout llAmount;

  /**
   * Refers to the same object as rootView, not to a separate child view.
   */
  @NonNull
  public final ConstraintLayout llMainLayout;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvBusinessName;

  @NonNull
  public final TextView tvCreatedDate;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvDownload;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvInvoiceTypeNumber;

  @NonNull
  public final TextView tvPaidAmount;

  @NonNull
  public final TextView tvStatus;

  /**
   * Private so that only bind creates instances, which means each field is assigned only after its
   * lookup has succeeded.
   */
  private ItemCustomerInvoiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constStatus, @NonNull ImageView ivEntry,
      @NonNull LinearLayout llAmount, @NonNull ConstraintLayout llMainLayout,
      @NonNull TextView tvAmount, @NonNull TextView tvBusinessName,
      @NonNull TextView tvCreatedDate, @NonNull TextView tvDelete, @NonNull TextView tvDownload,
      @NonNull TextView tvEdit, @NonNull TextView tvInvoiceTypeNumber,
      @NonNull TextView tvPaidAmount, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.constStatus = constStatus;
    this.ivEntry = ivEntry;
    this.llAmount = llAmount;
    this.llMainLayout = llMainLayout;
    this.tvAmount = tvAmount;
    this.tvBusinessName = tvBusinessName;
    this.tvCreatedDate = tvCreatedDate;
    this.tvDelete = tvDelete;
    this.tvDownload = tvDownload;
    this.tvEdit = tvEdit;
    this.tvInvoiceTypeNumber = tvInvoiceTypeNumber;
    this.tvPaidAmount = tvPaidAmount;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCustomerInvoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCustomerInvoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the root pick up the parent's layout
    // params; when attachToParent is true the parent must be non-null, since addView is called on
    // it.
    View root = inflater.inflate(R.layout.item_customer_invoice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCustomerInvoiceBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup leaves this block with id set to the view just tried, so the throw below
    // reports exactly that view; for example, a layout lacking only tvEdit reaches the throw after
    // nine successful lookups with id equal to R.id.tvEdit.
    missingId: {
      id = R.id.constStatus;
      ConstraintLayout constStatus = ViewBindings.findChildViewById(rootView, id);
      if (constStatus == null) {
        break missingId;
      }

      id = R.id.ivEntry;
      ImageView ivEntry = ViewBindings.findChildViewById(rootView, id);
      if (ivEntry == null) {
        break missingId;
      }

      id = R.id.llAmount;
      LinearLayout llAmount = ViewBindings.findChildViewById(rootView, id);
      if (llAmount == null) {
        break missingId;
      }

      // llMainLayout needs no lookup because it is the root; a root of any other type fails this
      // cast with ClassCastException.
      ConstraintLayout llMainLayout = (ConstraintLayout) rootView;

      id = R.id.tvAmount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvBusinessName;
      TextView tvBusinessName = ViewBindings.findChildViewById(rootView, id);
      if (tvBusinessName == null) {
        break missingId;
      }

      id = R.id.tvCreatedDate;
      TextView tvCreatedDate = ViewBindings.findChildViewById(rootView, id);
      if (tvCreatedDate == null) {
        break missingId;
      }

      id = R.id.tvDelete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tvDownload;
      TextView tvDownload = ViewBindings.findChildViewById(rootView, id);
      if (tvDownload == null) {
        break missingId;
      }

      id = R.id.tvEdit;
      TextView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tvInvoiceTypeNumber;
      TextView tvInvoiceTypeNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvInvoiceTypeNumber == null) {
        break missingId;
      }

      id = R.id.tvPaidAmount;
      TextView tvPaidAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvPaidAmount == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // Reached only when all twelve lookups found their views; the root is cast again for the
      // private root field.
      return new ItemCustomerInvoiceBinding((ConstraintLayout) rootView, constStatus, ivEntry,
          llAmount, llMainLayout, tvAmount, tvBusinessName, tvCreatedDate, tvDelete, tvDownload,
          tvEdit, tvInvoiceTypeNumber, tvPaidAmount, tvStatus);
    }
    // The numeric ID is turned into its resource name so the error names the view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
