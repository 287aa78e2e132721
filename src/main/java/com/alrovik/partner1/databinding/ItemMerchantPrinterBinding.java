/*
 * Gives typed access to the radio button and text view of the item_merchant_printer layout under a
 * LinearLayout root. The inflate methods build the layout and hand it to bind, which looks up the
 * two children by id in order and throws on the first one missing. Otherwise the private
 * constructor sets the final fields once.
 */
package com.alrovik.partner1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrovik.partner1.R;

public final class ItemMerchantPrinterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton rbMerchantStaticPrinter;

  @NonNull
  public final TextView tvMerchantStaticPrinter;

  private ItemMerchantPrinterBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton rbMerchantStaticPrinter, @NonNull TextView tvMerchantStaticPrinter) {
    this.rootView = rootView;
    this.rbMerchantStaticPrinter = rbMerchantStaticPrinter;
    this.tvMerchantStaticPrinter = tvMerchantStaticPrinter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMerchantPrinterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMerchantPrinterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets the root take its layout params. addView below
    // does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_merchant_printer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMerchantPrinterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id holds the last id looked up, so if rbMerchantStaticPrinter is found and
    // tvMerchantStaticPrinter is not, the message names R.id.tvMerchantStaticPrinter.
    missingId: {
      id = R.id.rbMerchantStaticPrinter;
      RadioButton rbMerchantStaticPrinter = ViewBindings.findChildViewById(rootView, id);
      if (rbMerchantStaticPrinter == null) {
        break missingId;
      }

      id = R.id.tvMerchantStaticPrinter;
      TextView tvMerchantStaticPrinter = ViewBindings.findChildViewById(rootView, id);
      if (tvMerchantStaticPrinter == null) {
        break missingId;
      }

      // Casting the root means a root other than a LinearLayout throws ClassCastException.
      return new ItemMerchantPrinterBinding((LinearLayout) rootView, rbMerchantStaticPrinter,
          tvMerchantStaticPrinter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
