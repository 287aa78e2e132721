/*
 * Binds the fragment_edit_description_bottomsheet layout to typed fields: cancel and update
 * buttons, an edit text, a close icon, data and loading containers, a title and a word counter.
 * inflate creates the tree and passes it to bind. bind checks eight required children in order and
 * builds the binding only if all are present; otherwise it throws with the name of the first
 * missing id. The root LinearLayout is kept privately and exposed through getRoot.
 */
package com.alrovik.partner1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.alrovik.partner1.R;

public final class FragmentEditDescriptionBottomsheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final MaterialButton btnUpdate;

  @NonNull
  public final AppCompatEditText etDecription;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final LinearLayout llData;

  @NonNull
  public final LinearLayout llLoading;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWordCounter;

  /**
   * Private; only bind calls it, passing views it has already verified are non-null.
   */
  private FragmentEditDescriptionBottomsheetBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnCancel, @NonNull MaterialButton btnUpdate,
      @NonNull AppCompatEditText etDecription, @NonNull AppCompatImageView ivClose,
      @NonNull LinearLayout llData, @NonNull LinearLayout llLoading, @NonNull TextView tvTitle,
      @NonNull TextView tvWordCounter) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnUpdate = btnUpdate;
    this.etDecription = etDecription;
    this.ivClose = ivClose;
    this.llData = llData;
    this.llLoading = llLoading;
    this.tvTitle = tvTitle;
    this.tvWordCounter = tvWordCounter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditDescriptionBottomsheetBinding inflate(
      @NonNull LayoutInflater inflater) {
    // This overload passes no parent, so the root is neither attached nor given layout params from
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditDescriptionBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false whatever the caller asks, so the view is added to parent at
    // most once, by the branch below.
    View root = inflater.inflate(R.layout.fragment_edit_description_bottomsheet, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditDescriptionBottomsheetBinding bind(@NonNull View rootView) {
    int id;
    // Before each lookup, id is set to the id being searched, so leaving this block early keeps
    // the failing id for the message below.
    missingId: {
      id = R.id.btnCancel;
      MaterialButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnUpdate;
      MaterialButton btnUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdate == null) {
        break missingId;
      }

      id = R.id.etDecription;
      // The lookup uses R.id.etDecription, so the field name and the layout id must stay matched.
      AppCompatEditText etDecription = ViewBindings.findChildViewById(rootView, id);
      if (etDecription == null) {
        break missingId;
      }

      id = R.id.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.llData;
      // llData and llLoading must both exist in the layout, even if a caller shows only one at a
      // time; either being absent aborts bind.
      LinearLayout llData = ViewBindings.findChildViewById(rootView, id);
      if (llData == null) {
        break missingId;
      }

      id = R.id.llLoading;
      LinearLayout llLoading = ViewBindings.findChildViewById(rootView, id);
      if (llLoading == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvWordCounter;
      // This is the last check; reaching past it means all eight children were found.
      TextView tvWordCounter = ViewBindings.findChildViewById(rootView, id);
      if (tvWordCounter == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated root is not a LinearLayout.
      return new FragmentEditDescriptionBottomsheetBinding((LinearLayout) rootView, btnCancel,
          btnUpdate, etDecription, ivClose, llData, llLoading, tvTitle, tvWordCounter);
    }
    // The numeric id from the failed step becomes a resource name, so the NullPointerException
    // message states which required view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
