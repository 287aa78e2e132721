/*
 * Gives typed access to four views of the one-off payment dialog, whose LinearLayout tree contains
 * a title, an amount field and cancel and confirm buttons. inflate builds the tree from
 * R.layout.dialog_one_off_payment, and bind checks each ID in turn, throwing on the first absent
 * one.
 */
package com.alrovik.partner1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.alrovik.partner1.R;

public final class DialogOneOffPaymentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final MaterialButton btnConfirm;

  @NonNull
  public final AppCompatEditText etAmount;

  @NonNull
  public final TextView tvTitle;

  private DialogOneOffPaymentBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnCancel, @NonNull MaterialButton btnConfirm,
      @NonNull AppCompatEditText etAmount, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.etAmount = etAmount;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOneOffPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOneOffPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the LinearLayout root, not the parent, comes back for the cast in
    // bind. Passing true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_one_off_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOneOffPaymentBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks out with id naming that view. For example, if the amount field is
    // absent, the message ends in id/etAmount.
    missingId: {
      id = R.id.btnCancel;
      MaterialButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnConfirm;
      MaterialButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.etAmount;
      // R.id.etAmount is also used in the partial-payment binding with another view type. Lookups
      // are limited to this root, so the two layouts do not clash.
      AppCompatEditText etAmount = ViewBindings.findChildViewById(rootView, id);
      if (etAmount == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast runs only after all four lookups pass, so a root that is not a LinearLayout
      // gives ClassCastException.
      return new DialogOneOffPaymentBinding((LinearLayout) rootView, btnCancel, btnConfirm,
          etAmount, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
