/*
 * Holds typed references into the fragment_edit_autodiscount layout: a close icon, a print icon, a
 * scroll container, a divider and a title. inflate produces the view tree and bind resolves the
 * five children, stopping at the first absent id. The LinearLayout root is returned by getRoot.
 * All fields are final and set once in the private constructor.
 */
package com.alrovik.partner1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrovik.partner1.R;

public final class FragmentEditAutodiscountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivPrint;

  @NonNull
  public final NestedScrollView nestedScroll;

  /**
   * Declared as plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View shadowDivider;

  @NonNull
  public final TextView tvTitle;

  private FragmentEditAutodiscountBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivClose, @NonNull AppCompatImageView ivPrint,
      @NonNull NestedScrollView nestedScroll, @NonNull View shadowDivider,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivPrint = ivPrint;
    this.nestedScroll = nestedScroll;
    this.shadowDivider = shadowDivider;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditAutodiscountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditAutodiscountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; attachment, if asked for, follows as a separate step.
    View root = inflater.inflate(R.layout.fragment_edit_autodiscount, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditAutodiscountBinding bind(@NonNull View rootView) {
    int id;
    // id records the current lookup, so breaking out leaves the id that failed. Checks run in
    // order from ivClose to tvTitle.
    missingId: {
      id = R.id.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivPrint;
      AppCompatImageView ivPrint = ViewBindings.findChildViewById(rootView, id);
      if (ivPrint == null) {
        break missingId;
      }

      id = R.id.nestedScroll;
      NestedScrollView nestedScroll = ViewBindings.findChildViewById(rootView, id);
      if (nestedScroll == null) {
        break missingId;
      }

      id = R.id.shadowDivider;
      // Any view type satisfies this lookup, because the result is only required to be a View.
      View shadowDivider = ViewBindings.findChildViewById(rootView, id);
      if (shadowDivider == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated root is not a LinearLayout.
      return new FragmentEditAutodiscountBinding((LinearLayout) rootView, ivClose, ivPrint,
          nestedScroll, shadowDivider, tvTitle);
    }
    // Only reached via break. getResourceName converts the stored id into a readable name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
