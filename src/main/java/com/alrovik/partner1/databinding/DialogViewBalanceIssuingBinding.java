/*
 * Gives typed access to the close icon, progress bar and three text views of the
 * dialog_view_balance_issuing layout, whose root is a CardView. Either inflate overload builds the
 * tree and hands its root to bind. bind finds the five children by id in a fixed order and stops
 * at the first one absent, reporting its resource name; otherwise it passes them all to the
 * private constructor. After that the instance only returns the stored views.
 */
package com.alrovik.partner1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrovik.partner1.R;
import com.alrovik.partner1.R;

public final class DialogViewBalanceIssuingBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ProgressBar progressBeneficiary;

  @NonNull
  public final TextView txtAmount;

  @NonNull
  public final TextView txtMessage;

  @NonNull
  public final TextView txtTitle;

  private DialogViewBalanceIssuingBinding(@NonNull CardView rootView, @NonNull ImageView imgClose,
      @NonNull ProgressBar progressBeneficiary, @NonNull TextView txtAmount,
      @NonNull TextView txtMessage, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.imgClose = imgClose;
    this.progressBeneficiary = progressBeneficiary;
    this.txtAmount = txtAmount;
    this.txtMessage = txtMessage;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogViewBalanceIssuingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogViewBalanceIssuingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false; a given parent only supplies LayoutParams for the root, and
    // attachToParent true needs a non-null parent for the addView call below.
    View root = inflater.inflate(R.layout.dialog_view_balance_issuing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogViewBalanceIssuingBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in 'id' for the error below.
    int id;
    // Lookup order decides which id the error names: with both txtMessage and txt_title absent,
    // the block breaks at R.id.txtMessage.
    missingId: {
      // The resource ids img_close and txt_title differ from the field names imgClose and
      // txtTitle; keep the R.id references in step with the layout when renaming.
      id = R.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.progressBeneficiary;
      ProgressBar progressBeneficiary = ViewBindings.findChildViewById(rootView, id);
      if (progressBeneficiary == null) {
        break missingId;
      }

      id = R.id.txtAmount;
      TextView txtAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtAmount == null) {
        break missingId;
      }

      id = R.id.txtMessage;
      TextView txtMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtMessage == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The lookups never check the root's type, so a layout whose root is not a CardView fails
      // here with ClassCastException.
      return new DialogViewBalanceIssuingBinding((CardView) rootView, imgClose, progressBeneficiary,
          txtAmount, txtMessage, txtTitle);
    }
    // id still holds the first id that was not found, and getResourceName turns it into its full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
