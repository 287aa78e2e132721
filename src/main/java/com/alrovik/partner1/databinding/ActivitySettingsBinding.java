/*
 * Binds the settings screen, a LinearLayout root with one update button. inflate loads
 * activity_settings, optionally attaches it to a parent, and returns bind's result. bind fails
 * with a NullPointerException naming btnUpdateApp if that view is absent.
 */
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

public final class ActivitySettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnUpdateApp;

  private ActivitySettingsBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnUpdateApp) {
    this.rootView = rootView;
    this.btnUpdateApp = btnUpdateApp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching is wanted, so the inflater returns the layout's
    // root and bind receives the right view.
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and parent must then be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID, which is reported below.
    int id;
    missingId: {
      id = R.id.btnUpdateApp;
      MaterialButton btnUpdateApp = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdateApp == null) {
        break missingId;
      }

      return new ActivitySettingsBinding((LinearLayout) rootView, btnUpdateApp);
    }
    // id still holds R.id.btnUpdateApp here because it is the only lookup; getResourceName gives
    // its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
