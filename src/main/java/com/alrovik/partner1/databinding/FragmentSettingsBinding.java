/*
 * Binds the main settings screen, whose root and row containers are all LinearLayouts. inflate
 * builds the tree from fragment_settings and passes its root to bind. bind finds seven rows by id
 * among the root's descendants, takes the root itself as llMainLayout, and keeps them all in final
 * fields for callers. A missing row stops construction with a NullPointerException naming the
 * first absent id.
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

import com.alrovik.partner1.R;

public final class FragmentSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llBankDetails;

  @NonNull
  public final LinearLayout llContact;

  @NonNull
  public final LinearLayout llDetails;

  @NonNull
  public final LinearLayout llFeedback;

  @NonNull
  public final LinearLayout llLogout;

  /**
   * This is the same object as rootView: bind fills it from the root, not from a child lookup.
   */
  @NonNull
  public final LinearLayout llMainLayout;

  @NonNull
  public final LinearLayout llManagement;

  @NonNull
  public final LinearLayout llProfile;

  private FragmentSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llBankDetails, @NonNull LinearLayout llContact,
      @NonNull LinearLayout llDetails, @NonNull LinearLayout llFeedback,
      @NonNull LinearLayout llLogout, @NonNull LinearLayout llMainLayout,
      @NonNull LinearLayout llManagement, @NonNull LinearLayout llProfile) {
    this.rootView = rootView;
    this.llBankDetails = llBankDetails;
    this.llContact = llContact;
    this.llDetails = llDetails;
    this.llFeedback = llFeedback;
    this.llLogout = llLogout;
    this.llMainLayout = llMainLayout;
    this.llManagement = llManagement;
    this.llProfile = llProfile;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned View is the layout root, not parent. addView then
    // attaches it only on request, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names it in the error below.
    int id;
    missingId: {
      id = R.id.llBankDetails;
      LinearLayout llBankDetails = ViewBindings.findChildViewById(rootView, id);
      if (llBankDetails == null) {
        break missingId;
      }

      id = R.id.llContact;
      LinearLayout llContact = ViewBindings.findChildViewById(rootView, id);
      if (llContact == null) {
        break missingId;
      }

      // The resource entry here is ll_Details, so a missing view is reported as
      // "com.alrovik.partner1:id/ll_Details" even though the field is llDetails.
      id = R.id.ll_Details;
      LinearLayout llDetails = ViewBindings.findChildViewById(rootView, id);
      if (llDetails == null) {
        break missingId;
      }

      id = R.id.llFeedback;
      LinearLayout llFeedback = ViewBindings.findChildViewById(rootView, id);
      if (llFeedback == null) {
        break missingId;
      }

      id = R.id.llLogout;
      LinearLayout llLogout = ViewBindings.findChildViewById(rootView, id);
      if (llLogout == null) {
        break missingId;
      }

      // There is no lookup or null check here: the root is reused under this name and passed twice
      // to the constructor, so llMainLayout == getRoot() always holds. The cast runs before
      // llManagement and llProfile are searched, so a root that is not a LinearLayout fails with
      // ClassCastException even if those rows are also missing.
      LinearLayout llMainLayout = (LinearLayout) rootView;

      id = R.id.llManagement;
      LinearLayout llManagement = ViewBindings.findChildViewById(rootView, id);
      if (llManagement == null) {
        break missingId;
      }

      id = R.id.llProfile;
      LinearLayout llProfile = ViewBindings.findChildViewById(rootView, id);
      if (llProfile == null) {
        break missingId;
      }

      return new FragmentSettingsBinding((LinearLayout) rootView, llBankDetails, llContact,
          llDetails, llFeedback, llLogout, llMainLayout, llManagement, llProfile);
    }
    // Reached only through a break, with id still holding the entry that failed. For example, a
    // layout lacking llLogout yields "Missing required view with ID:
    // com.alrovik.partner1:id/llLogout".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
