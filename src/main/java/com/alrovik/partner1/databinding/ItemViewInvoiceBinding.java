/*
 * Binds the item_view_invoice layout, whose ConstraintLayout root holds an ImageView, a
 * LinearLayout and seven TextViews, to typed fields. The inflate overloads inflate the layout,
 * optionally add it to a parent, and pass it to bind. bind finds the nine children by ID in
 * declaration order and throws a NullPointerException naming the first one missing. llMainLayout
 * is not looked up but taken from the root, so it and getRoot() are the same object.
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

public final class ItemViewInvoiceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivEntry;

  @NonNull
  public final LinearLayout llAmount;

  /**
   * Same object as rootView, exposed under this name as well as through getRoot().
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
  public final TextView tvStatus;

  private ItemViewInvoiceBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivEntry,
      @NonNull LinearLayout llAmount, @NonNull ConstraintLayout llMainLayout,
      @NonNull TextView tvAmount, @NonNull TextView tvBusinessName, @NonNull TextView tvCreatedDate,
      @NonNull TextView tvDelete, @NonNull TextView tvDownload, @NonNull TextView tvEdit,
      @NonNull TextView tvInvoiceTypeNumber, @NonNull TextView tvStatus) {
    this.rootView = rootView;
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
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the stored root typed as ConstraintLayout, identical to llMainLayout.
    return rootView;
  }

  @NonNull
  public static ItemViewInvoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewInvoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so that root is the layout root, never parent. With
    // attachToParent true the caller must pass a non-null parent, since addView is then called on
    // it.
    View root = inflater.inflate(R.layout.item_view_invoice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewInvoiceBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the ID of the first missing one is reported.
    int id;
    // Each check sets id before its lookup, so a break carries out the ID just tried. For example,
    // if tvDelete and tvStatus are both absent, tvDelete is reported because it is checked
    // earlier.
    missingId: {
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

      // Taken from the root by cast rather than by lookup, so id keeps the llAmount value and a
      // missing-ID report can never name this field. A root that is not a ConstraintLayout throws
      // ClassCastException here, before any TextView is checked.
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

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // All nine lookups succeeded; the root is passed twice, as rootView and as llMainLayout.
      return new ItemViewInvoiceBinding((ConstraintLayout) rootView, ivEntry, llAmount, llMainLayout,
          tvAmount, tvBusinessName, tvCreatedDate, tvDelete, tvDownload, tvEdit,
          tvInvoiceTypeNumber, tvStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
