/*
 * Gives typed access to the six text views of the item_caxton_beneficiares layout, whose root is a
 * CardView. Callers go through either inflate overload or pass an existing view to bind, and both
 * routes end in bind. bind resolves each text view by id and builds the binding only when all six
 * are present. The fields are final, so a binding keeps pointing at the same view objects for its
 * whole lifetime.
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

public final class ItemCaxtonBeneficiaresBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Each public field is set once in the constructor from a lookup in bind, so none is null once a
   * binding exists.
   */
  @NonNull
  public final TextView tvAccountNumber;

  @NonNull
  public final TextView tvBeneficiaresName;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvSortCode;

  @NonNull
  public final TextView tvTransfer;

  private ItemCaxtonBeneficiaresBinding(@NonNull CardView rootView,
      @NonNull TextView tvAccountNumber, @NonNull TextView tvBeneficiaresName,
      @NonNull TextView tvDelete, @NonNull TextView tvEdit, @NonNull TextView tvSortCode,
      @NonNull TextView tvTransfer) {
    this.rootView = rootView;
    this.tvAccountNumber = tvAccountNumber;
    this.tvBeneficiaresName = tvBeneficiaresName;
    this.tvDelete = tvDelete;
    this.tvEdit = tvEdit;
    this.tvSortCode = tvSortCode;
    this.tvTransfer = tvTransfer;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCaxtonBeneficiaresBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching, so the caller must add
    // getRoot() to a parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCaxtonBeneficiaresBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_caxton_beneficiares, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCaxtonBeneficiaresBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in declaration order from tvAccountNumber to tvTransfer. If tvDelete and tvEdit
    // were both absent, id would hold R.id.tvDelete at the break, and only that name would appear
    // in the message.
    missingId: {
      id = R.id.tvAccountNumber;
      TextView tvAccountNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountNumber == null) {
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

      id = R.id.tvSortCode;
      TextView tvSortCode = ViewBindings.findChildViewById(rootView, id);
      if (tvSortCode == null) {
        break missingId;
      }

      id = R.id.tvTransfer;
      TextView tvTransfer = ViewBindings.findChildViewById(rootView, id);
      if (tvTransfer == null) {
        break missingId;
      }

      return new ItemCaxtonBeneficiaresBinding((CardView) rootView, tvAccountNumber,
          tvBeneficiaresName, tvDelete, tvEdit, tvSortCode, tvTransfer);
    }
    // getResourceName turns the numeric id back into a readable name for the exception text; this
    // line is reached only after a failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
