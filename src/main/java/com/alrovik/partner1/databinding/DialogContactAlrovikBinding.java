/*
 * Binds the dialog_contact_alrovik layout to final fields for its buttons, close image and title.
 * Each inflate overload inflates that layout without attaching it, adds it to the parent only when
 * asked, then calls bind. bind looks up btnCall, btnEmail, ivClose and tvTitle in that order. It
 * constructs the binding only if all are present, and otherwise throws NullPointerException with
 * the first missing view's resource name.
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

import com.google.android.material.button.MaterialButton;
import com.alrovik.partner1.R;

/**
 * Holds call and email buttons, a close image and a title of dialog_contact_alrovik under a
 * LinearLayout root. This layout has no tvInfo, unlike the confirmation dialogs.
 */
public final class DialogContactAlrovikBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnCall;

  @NonNull
  public final MaterialButton btnEmail;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; bind is the only caller and passes non-null views for every parameter.
   */
  private DialogContactAlrovikBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnCall, @NonNull MaterialButton btnEmail,
      @NonNull ImageView ivClose, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCall = btnCall;
    this.btnEmail = btnEmail;
    this.ivClose = ivClose;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root as a LinearLayout, the type bind cast it to.
    return rootView;
  }

  @NonNull
  public static DialogContactAlrovikBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root is neither attached nor given parent
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogContactAlrovikBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams. The layout is attached by the explicit addView, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_contact_alrovik, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogContactAlrovikBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.btnCall;
      MaterialButton btnCall = ViewBindings.findChildViewById(rootView, id);
      if (btnCall == null) {
        break missingId;
      }

      id = R.id.btnEmail;
      MaterialButton btnEmail = ViewBindings.findChildViewById(rootView, id);
      if (btnEmail == null) {
        break missingId;
      }

      id = R.id.ivClose;
      // ivClose is an ImageView, unlike the button children; a view with this id but a
      // non-ImageView type throws ClassCastException on assignment.
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the root must be a LinearLayout or this cast
      // fails.
      return new DialogContactAlrovikBinding((LinearLayout) rootView, btnCall, btnEmail, ivClose,
          tvTitle);
    }
    // Reached through a break; the message names the first id in lookup order that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
