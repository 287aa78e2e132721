/*
 * Binds the pre-setup screen, which exposes no child views: inflate loads activity_presetup, and
 * bind only wraps its LinearLayout root.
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

public final class ActivityPresetupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ActivityPresetupBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPresetupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPresetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_presetup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPresetupBinding bind(@NonNull View rootView) {
    // With no child lookups to fail, this is the only validation: a null root throws a
    // NullPointerException with the message "rootView". The cast below then requires the root to
    // be a LinearLayout.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityPresetupBinding((LinearLayout) rootView);
  }
}
