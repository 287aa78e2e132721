/*
 * Gives typed access to the views of the dialog_send_receipt layout. Its LinearLayout root holds
 * two buttons, a tab strip inside a card, a text input, a progress bar and an info text. The
 * inflate overloads produce the root view and pass it to bind. bind resolves each child by id in
 * declaration order and builds the instance only when all seven are present; otherwise it throws,
 * naming the first id it could not find.
 */
package com.alrovik.partner1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.alrovik.partner1.R;

public final class DialogSendReceiptBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final MaterialButton btnConfirm;

  @NonNull
  public final CardView cardTab;

  @NonNull
  public final AppCompatEditText etIP;

  @NonNull
  public final ProgressBar progressSendReceipt;

  @NonNull
  public final TabLayout tabsLayout;

  @NonNull
  public final TextView tvInfo;

  /**
   * Stores the references exactly as bind resolved them and checks nothing again; being private,
   * it cannot be called from outside this class.
   */
  private DialogSendReceiptBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btnCancel,
      @NonNull MaterialButton btnConfirm, @NonNull CardView cardTab,
      @NonNull AppCompatEditText etIP, @NonNull ProgressBar progressSendReceipt,
      @NonNull TabLayout tabsLayout, @NonNull TextView tvInfo) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.cardTab = cardTab;
    this.etIP = etIP;
    this.progressSendReceipt = progressSendReceipt;
    this.tabsLayout = tabsLayout;
    this.tvInfo = tvInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSendReceiptBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload, the same as inflating with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSendReceiptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false whatever attachToParent is, so the returned view is always
    // the layout root. Attaching happens separately below, and that step needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_send_receipt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSendReceiptBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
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

      id = R.id.cardTab;
      CardView cardTab = ViewBindings.findChildViewById(rootView, id);
      if (cardTab == null) {
        break missingId;
      }

      id = R.id.etIP;
      AppCompatEditText etIP = ViewBindings.findChildViewById(rootView, id);
      if (etIP == null) {
        break missingId;
      }

      id = R.id.progress_send_receipt;
      ProgressBar progressSendReceipt = ViewBindings.findChildViewById(rootView, id);
      if (progressSendReceipt == null) {
        break missingId;
      }

      id = R.id.tabsLayout;
      TabLayout tabsLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabsLayout == null) {
        break missingId;
      }

      id = R.id.tvInfo;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout. A root of another type passes every lookup
      // and then fails here with ClassCastException.
      return new DialogSendReceiptBinding((LinearLayout) rootView, btnCancel, btnConfirm, cardTab,
          etIP, progressSendReceipt, tabsLayout, tvInfo);
    }
    // Runs only after a break, when id still holds the id of the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
