/*
 * Provides typed references to the views of the dialog_status_change_invoice layout: a
 * LinearLayout root with a close image, a title and four more text views. It follows the same
 * route as the other bindings here. inflate builds the tree, and bind resolves each child by id
 * and either returns the filled-in instance or throws naming the first missing id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrovik.partner1.R;

public final class DialogStatusChangeInvoiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvDispute;

  @NonNull
  public final TextView tvPaid;

  @NonNull
  public final TextView tvPartialPaid;

  @NonNull
  public final TextView tvTitle;

  /**
   * Called only from bind, with six checked child views; every field is final and set here once.
   */
  private DialogStatusChangeInvoiceBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgClose, @NonNull TextView tvCancel, @NonNull TextView tvDispute,
      @NonNull TextView tvPaid, @NonNull TextView tvPartialPaid, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imgClose = imgClose;
    this.tvCancel = tvCancel;
    this.tvDispute = tvDispute;
    this.tvPaid = tvPaid;
    this.tvPartialPaid = tvPartialPaid;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogStatusChangeInvoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the caller must add the returned binding's root to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogStatusChangeInvoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag stays false, so the root itself reaches bind. When attachToParent is true
    // the root is added below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_status_change_invoice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogStatusChangeInvoiceBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.imgClose;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvDispute;
      TextView tvDispute = ViewBindings.findChildViewById(rootView, id);
      if (tvDispute == null) {
        break missingId;
      }

      id = R.id.tvPaid;
      TextView tvPaid = ViewBindings.findChildViewById(rootView, id);
      if (tvPaid == null) {
        break missingId;
      }

      id = R.id.tvPartialPaid;
      TextView tvPartialPaid = ViewBindings.findChildViewById(rootView, id);
      if (tvPartialPaid == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; another root type fails here with
      // ClassCastException after all six lookups succeed.
      return new DialogStatusChangeInvoiceBinding((LinearLayout) rootView, imgClose, tvCancel,
          tvDispute, tvPaid, tvPartialPaid, tvTitle);
    }
    // Reached only through a break, with id holding the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
