/*
 * Gives typed access to the views of the item_invoice_row layout. Both inflate overloads build
 * that layout and pass its root to bind, which finds each required child by id in a fixed order,
 * throws on the first absent one, and otherwise fills the final fields once through the private
 * constructor.
 */
package com.alrovik.partner1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.alrovik.partner1.R;

public final class ItemInvoiceRowBinding implements ViewBinding {
  /**
   * bind casts the passed root to this card type, so a root of another type fails with
   * ClassCastException.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView btnRemove;

  @NonNull
  public final TextInputEditText etDescription;

  @NonNull
  public final TextInputEditText etQty;

  @NonNull
  public final TextInputEditText etRate;

  @NonNull
  public final TextView tvTotal;

  private ItemInvoiceRowBinding(@NonNull MaterialCardView rootView, @NonNull ImageView btnRemove,
      @NonNull TextInputEditText etDescription, @NonNull TextInputEditText etQty,
      @NonNull TextInputEditText etRate, @NonNull TextView tvTotal) {
    this.rootView = rootView;
    this.btnRemove = btnRemove;
    this.etDescription = etDescription;
    this.etQty = etQty;
    this.etRate = etRate;
    this.tvTotal = tvTotal;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInvoiceRowBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params until someone adds it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInvoiceRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens in the addView below, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_invoice_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInvoiceRowBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id keeps the last id tried, so after a break it names the missing view: if etQty is absent,
    // the two earlier lookups succeed, id is R.id.etQty and the message ends with its resource
    // name.
    missingId: {
      id = R.id.btnRemove;
      ImageView btnRemove = ViewBindings.findChildViewById(rootView, id);
      if (btnRemove == null) {
        break missingId;
      }

      id = R.id.etDescription;
      TextInputEditText etDescription = ViewBindings.findChildViewById(rootView, id);
      if (etDescription == null) {
        break missingId;
      }

      id = R.id.etQty;
      TextInputEditText etQty = ViewBindings.findChildViewById(rootView, id);
      if (etQty == null) {
        break missingId;
      }

      id = R.id.etRate;
      TextInputEditText etRate = ViewBindings.findChildViewById(rootView, id);
      if (etRate == null) {
        break missingId;
      }

      id = R.id.tvTotal;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      // Reached only after all five lookups return non-null views, so every field is set.
      return new ItemInvoiceRowBinding((MaterialCardView) rootView, btnRemove, etDescription, etQty,
          etRate, tvTotal);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
