/*
 * Wraps an inflated raw_dispute_counter_info_list tree in typed fields. Both inflate overloads
 * build the tree and pass it to bind, which looks up img_select, txtSubInfo and txtTitle under the
 * root and either returns a binding or throws naming the first id it could not find.
 */
package com.alrovik.partner1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrovik.partner1.R;
import com.alrovik.partner1.R;

/**
 * Binding for raw_dispute_counter_info_list: a ConstraintLayout root with three required children.
 */
public final class RawDisputeCounterInfoListBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. Its ConstraintLayout type comes from the cast in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgSelect;

  @NonNull
  public final TextView txtSubInfo;

  @NonNull
  public final TextView txtTitle;

  /**
   * Private, so every instance comes from bind after all three lookups have succeeded.
   */
  private RawDisputeCounterInfoListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgSelect, @NonNull TextView txtSubInfo, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.imgSelect = imgSelect;
    this.txtSubInfo = txtSubInfo;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RawDisputeCounterInfoListBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no LayoutParams are built from the root's layout_* attributes until a
    // container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RawDisputeCounterInfoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root. parent only supplies LayoutParams.
    View root = inflater.inflate(R.layout.raw_dispute_counter_info_list, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true with a null parent.
      parent.addView(root);
    }
    // bind runs after any addView, so a missing child throws while the view already sits in
    // parent.
    return bind(root);
  }

  @NonNull
  public static RawDisputeCounterInfoListBinding bind(@NonNull View rootView) {
    int id;
    // Breaking skips the constructor, and id still equals whichever of img_select, txtSubInfo or
    // txtTitle was not found.
    missingId: {
      id = R.id.img_select;
      ImageView imgSelect = ViewBindings.findChildViewById(rootView, id);
      if (imgSelect == null) {
        break missingId;
      }

      id = R.id.txtSubInfo;
      TextView txtSubInfo = ViewBindings.findChildViewById(rootView, id);
      if (txtSubInfo == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // A root of another type throws ClassCastException instead of the missing-view error.
      return new RawDisputeCounterInfoListBinding((ConstraintLayout) rootView, imgSelect,
          txtSubInfo, txtTitle);
    }
    // getResourceName turns the int id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
