/*
 * Binds the no_data_found_layout, a LinearLayout root holding a Lottie animation view and a
 * message text. bind finds the animation view and the message by id and reuses the root itself as
 * llNoRecord. As a result, getRoot and llNoRecord expose the same object.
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

import com.airbnb.lottie.LottieAnimationView;
import com.alrovik.partner1.R;

public final class NoDataFoundLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final LinearLayout llNoRecord;

  @NonNull
  public final TextView tvMessage;

  private NoDataFoundLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull LinearLayout llNoRecord,
      @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.llNoRecord = llNoRecord;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoDataFoundLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoDataFoundLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout root, which bind needs. Adding it to parent
    // afterwards requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.no_data_found_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoDataFoundLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The animation view is looked up under the id animation_view, whose name differs from the
      // field name.
      id = R.id.animation_view;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      // The root layout itself is the llNoRecord view.
      LinearLayout llNoRecord = (LinearLayout) rootView;

      // findChildViewById searches the root's children, which is why llNoRecord is taken from the
      // root by a cast rather than looked up.
      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      // rootView is cast twice, once for llNoRecord and once for the root field, giving the holder
      // two references to one view.
      return new NoDataFoundLayoutBinding((LinearLayout) rootView, animationView, llNoRecord,
          tvMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
