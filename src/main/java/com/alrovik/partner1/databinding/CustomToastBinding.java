/*
 * Binds custom_toast: inflate builds the layout and attaches it when asked, and bind casts the
 * given view to LinearLayout and keeps it as both the root and toastLayoutRoot, with no child
 * lookups.
 */
package com.alrovik.partner1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alrovik.partner1.R;

/**
 * Binds custom_toast, whose LinearLayout root toast_layout_root is exposed twice, by getRoot and
 * as toastLayoutRoot.
 */
public final class CustomToastBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout toastLayoutRoot;

  private CustomToastBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout toastLayoutRoot) {
    this.rootView = rootView;
    this.toastLayoutRoot = toastLayoutRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomToastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that the toast root itself is returned and bound; a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.custom_toast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomToastBinding bind(@NonNull View rootView) {
    // toastLayoutRoot is the root itself; included as lCustomerToast it carries that id instead.
    if (rootView == null) {
      // Only a null view fails here; a view that is not a LinearLayout fails instead with
      // ClassCastException on the cast below.
      throw new NullPointerException("rootView");
    }

    LinearLayout toastLayoutRoot = (LinearLayout) rootView;

    return new CustomToastBinding((LinearLayout) rootView, toastLayoutRoot);
  }
}
