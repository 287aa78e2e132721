/*
 * Gives typed access to the views of the menu_moto_payment layout. A caller either inflates the
 * layout or binds an existing tree. bind looks up the image and the label under the root. It then
 * returns a holder with both views plus the root, or throws an exception naming the missing view.
 */
package com.alrovik.partner1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrovik.partner1.R;

public final class MenuMotoPaymentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivMoto;

  @NonNull
  public final AppCompatTextView tvMoto;

  private MenuMotoPaymentBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivMoto,
      @NonNull AppCompatTextView tvMoto) {
    this.rootView = rootView;
    this.ivMoto = ivMoto;
    this.tvMoto = tvMoto;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuMotoPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuMotoPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflation rather than passed to the inflater, so the
    // view handed to bind is the layout's root in both cases.
    View root = inflater.inflate(R.layout.menu_moto_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuMotoPaymentBinding bind(@NonNull View rootView) {
    int id;
    // If ivMoto is missing, the block is left before tvMoto is looked up, so only the first
    // missing id is reported.
    missingId: {
      id = R.id.ivMoto;
      ImageView ivMoto = ViewBindings.findChildViewById(rootView, id);
      if (ivMoto == null) {
        break missingId;
      }

      id = R.id.tvMoto;
      AppCompatTextView tvMoto = ViewBindings.findChildViewById(rootView, id);
      if (tvMoto == null) {
        break missingId;
      }

      return new MenuMotoPaymentBinding((LinearLayout) rootView, ivMoto, tvMoto);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
