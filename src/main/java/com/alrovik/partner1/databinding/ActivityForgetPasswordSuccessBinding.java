package com.alrovik.partner1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.alrovik.partner1.R;

/**
 * Holds the single button of activity_forget_password_success. btnLogin is never null, because the
 * instance is only built once it is found.
 */
public final class ActivityForgetPasswordSuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnLogin;

  private ActivityForgetPasswordSuccessBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnLogin) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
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
  public static ActivityForgetPasswordSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a new instance of the layout into the root view of {@code parent} and optionally
   * attach it to the parent (as determined by {@code attachToParent}).
   */
  @NonNull
  public static ActivityForgetPasswordSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is given false so that bind receives the layout root. With attachToParent true,
    // parent must not be null.
    View root = inflater.inflate(R.layout.activity_forget_password_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind an existing view to a new instance of the layout.
   */
  @NonNull
  public static ActivityForgetPasswordSuccessBinding bind(@NonNull View rootView) {
    int id;
    // On a miss, id still holds R.id.btnLogin, which names the view in the error.
    missingId: {
      id = R.id.btnLogin;
      MaterialButton btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      // A layout whose root is not a LinearLayout fails here with ClassCastException.
      return new ActivityForgetPasswordSuccessBinding((LinearLayout) rootView, btnLogin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
