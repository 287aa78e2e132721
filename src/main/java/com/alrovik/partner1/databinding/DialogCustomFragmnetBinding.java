/*
 * Binds the dialog_custom_fragmnet layout. It has a single confirm MaterialButton plus info and
 * title TextViews under a LinearLayout root, and unlike the confirmation bindings it has no cancel
 * button. The inflate overloads inflate the layout and pass its root to bind. bind checks
 * btnConfirm, tvInfo and tvTitle in order and constructs the binding only when all three exist. A
 * missing one throws NullPointerException naming it.
 */
package com.alrovik.partner1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.alrovik.partner1.R;

public final class DialogCustomFragmnetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnConfirm;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvTitle;

  private DialogCustomFragmnetBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnConfirm, @NonNull TextView tvInfo, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.tvInfo = tvInfo;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCustomFragmnetBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the caller places the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCustomFragmnetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root because attachToRoot is false. A parent passed here only affects the
    // root's LayoutParams.
    View root = inflater.inflate(R.layout.dialog_custom_fragmnet, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCustomFragmnetBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.btnConfirm;
      MaterialButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.tvInfo;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after all three lookups return non-null views.
      return new DialogCustomFragmnetBinding((LinearLayout) rootView, btnConfirm, tvInfo, tvTitle);
    }
    // Reached only through a break, so id is the first of the three lookups that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
