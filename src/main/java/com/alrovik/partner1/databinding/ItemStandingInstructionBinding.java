/*
 * Gives typed access to the views of the item_standing_instruction layout: a CardView root and six
 * TextViews. Both inflate overloads inflate the layout and hand the root to bind, which looks up
 * every child by ID, so a returned instance always holds six non-null views. bind can also be
 * called on its own with a view inflated elsewhere.
 */
package com.alrovik.partner1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrovik.partner1.R;

public final class ItemStandingInstructionBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvBeneficiaresName;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvExpiryDate;

  @NonNull
  public final TextView tvTransfer;

  private ItemStandingInstructionBinding(@NonNull CardView rootView, @NonNull TextView tvAmount,
      @NonNull TextView tvBeneficiaresName, @NonNull TextView tvDelete, @NonNull TextView tvEdit,
      @NonNull TextView tvExpiryDate, @NonNull TextView tvTransfer) {
    this.rootView = rootView;
    this.tvAmount = tvAmount;
    this.tvBeneficiaresName = tvBeneficiaresName;
    this.tvDelete = tvDelete;
    this.tvEdit = tvEdit;
    this.tvExpiryDate = tvExpiryDate;
    this.tvTransfer = tvTransfer;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStandingInstructionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStandingInstructionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, and parent only supplies layout params. Attaching by hand
    // afterwards keeps root as the layout's own root for bind. If attachToParent is true and
    // parent is null, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_standing_instruction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStandingInstructionBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the ID of the first missing one is reported.
    int id;
    // Each failed lookup breaks out of this block with id still holding the ID that failed, so the
    // order of checks decides the report. For example, if tvEdit and tvTransfer are both absent,
    // tvEdit is named.
    missingId: {
      id = R.id.tvAmount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvBeneficiaresName;
      TextView tvBeneficiaresName = ViewBindings.findChildViewById(rootView, id);
      if (tvBeneficiaresName == null) {
        break missingId;
      }

      id = R.id.tvDelete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tvEdit;
      TextView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tvExpiryDate;
      TextView tvExpiryDate = ViewBindings.findChildViewById(rootView, id);
      if (tvExpiryDate == null) {
        break missingId;
      }

      id = R.id.tvTransfer;
      TextView tvTransfer = ViewBindings.findChildViewById(rootView, id);
      if (tvTransfer == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the view passed in is not a CardView, even if all
      // six children were found.
      return new ItemStandingInstructionBinding((CardView) rootView, tvAmount, tvBeneficiaresName,
          tvDelete, tvEdit, tvExpiryDate, tvTransfer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
