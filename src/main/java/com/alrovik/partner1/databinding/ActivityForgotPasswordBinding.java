/*
 * Binds the forgot-password layout, giving typed access to two MaterialButtons and an email field.
 * The inflate overloads build the activity_forgot_password hierarchy and hand its root to bind,
 * which looks up btnConfirm, btnLogin and etEmail in that order. If any is missing, bind throws a
 * NullPointerException naming it. The root is cast to LinearLayout.
 */
package com.alrovik.partner1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.alrovik.partner1.R;

/**
 * Created only by bind, so all three view fields are present whenever an instance exists.
 */
public final class ActivityForgotPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnConfirm;

  @NonNull
  public final MaterialButton btnLogin;

  @NonNull
  public final AppCompatEditText etEmail;

  private ActivityForgotPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnConfirm, @NonNull MaterialButton btnLogin,
      @NonNull AppCompatEditText etEmail) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.btnLogin = btnLogin;
    this.etEmail = etEmail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate a new instance of the layout.
   */
  @NonNull
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a new instance of the layout into the root view of {@code parent} and optionally
   * attach it to the parent (as determined by {@code attachToParent}).
   */
  @NonNull
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater so that bind receives the layout root; the parent is
    // added to by hand only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_forgot_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind an existing view to a new instance of the layout.
   */
  @NonNull
  public static ActivityForgotPasswordBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of this block with id still set to the missing view's id.
    missingId: {
      id = R.id.btnConfirm;
      MaterialButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btnLogin;
      MaterialButton btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.etEmail;
      AppCompatEditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws a ClassCastException here, after all three
      // lookups have passed.
      return new ActivityForgotPasswordBinding((LinearLayout) rootView, btnConfirm, btnLogin,
          etEmail);
    }
    // The int id is turned into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
