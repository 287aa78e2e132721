/*
 * Gives typed access to the device-registration dialog's submit button, name field, inner layout
 * and message text. inflate builds R.layout.dialog_register_device and passes the root to bind.
 * bind resolves the four IDs in order and either returns a binding or throws naming the first
 * missing one.
 */
package com.alrovik.partner1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.alrovik.partner1.R;

public final class DialogRegisterDeviceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnSubmit;

  @NonNull
  public final EditText etDeviceName;

  @NonNull
  public final LinearLayout llMainLayout;

  @NonNull
  public final TextView tvMessage;

  private DialogRegisterDeviceBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnSubmit, @NonNull EditText etDeviceName,
      @NonNull LinearLayout llMainLayout, @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etDeviceName = etDeviceName;
    this.llMainLayout = llMainLayout;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRegisterDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRegisterDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is attached by addView below rather than by the inflater, so the returned root is
    // the layout's own LinearLayout whether or not it gets attached.
    View root = inflater.inflate(R.layout.dialog_register_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRegisterDeviceBinding bind(@NonNull View rootView) {
    int id;
    // On a missing view the break skips the return, and id still holds the ID that failed. For
    // example, if etDeviceName is absent, the message names R.id.etDeviceName and llMainLayout is
    // never looked up.
    missingId: {
      id = R.id.btnSubmit;
      MaterialButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.etDeviceName;
      EditText etDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (etDeviceName == null) {
        break missingId;
      }

      id = R.id.llMainLayout;
      LinearLayout llMainLayout = ViewBindings.findChildViewById(rootView, id);
      if (llMainLayout == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      // rootView must be the layout's LinearLayout root; llMainLayout is a separate LinearLayout
      // found among its descendants.
      return new DialogRegisterDeviceBinding((LinearLayout) rootView, btnSubmit, etDeviceName,
          llMainLayout, tvMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
