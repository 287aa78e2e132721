/*
 * Gives typed access to the update button, add card, back icon, auto-discount list and root layout
 * of the auto-discount settings layout. Either inflate overload builds the layout and passes the
 * root to bind. bind resolves four children by id in order and takes llMainLayout directly from
 * the root. It builds the binding only when every child is present; otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package com.alrovik.partner1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.alrovik.partner1.R;

public final class FragmentSettingsAutodiscountsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnUpdate;

  @NonNull
  public final MaterialCardView cvAdd;

  @NonNull
  public final ImageView ivBack;

  /**
   * Always the same object as rootView, because bind takes it from the root rather than searching
   * for it.
   */
  @NonNull
  public final LinearLayout llMainLayout;

  @NonNull
  public final RecyclerView rvAutoDiscounts;

  /**
   * Private, so instances come only from bind, with every argument already checked.
   */
  private FragmentSettingsAutodiscountsBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnUpdate, @NonNull MaterialCardView cvAdd, @NonNull ImageView ivBack,
      @NonNull LinearLayout llMainLayout, @NonNull RecyclerView rvAutoDiscounts) {
    this.rootView = rootView;
    this.btnUpdate = btnUpdate;
    this.cvAdd = cvAdd;
    this.ivBack = ivBack;
    this.llMainLayout = llMainLayout;
    this.rvAutoDiscounts = rvAutoDiscounts;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsAutodiscountsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is returned detached for the caller to attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsAutodiscountsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, supplies only layout params. Attaching happens in the addView below,
    // which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_settings_autodiscounts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsAutodiscountsBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id left in "id".
    int id;
    // Worked case: if btnUpdate is found but cvAdd is not, id is left at R.id.cvAdd. The exception
    // then names cvAdd, and ivBack and rvAutoDiscounts are never checked.
    missingId: {
      id = R.id.btnUpdate;
      MaterialButton btnUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdate == null) {
        break missingId;
      }

      id = R.id.cvAdd;
      MaterialCardView cvAdd = ViewBindings.findChildViewById(rootView, id);
      if (cvAdd == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // No lookup and no change to id; a root that is not a LinearLayout throws ClassCastException
      // here rather than the missing-view exception.
      LinearLayout llMainLayout = (LinearLayout) rootView;

      id = R.id.rvAutoDiscounts;
      RecyclerView rvAutoDiscounts = ViewBindings.findChildViewById(rootView, id);
      if (rvAutoDiscounts == null) {
        break missingId;
      }

      // rootView and llMainLayout receive the same view, so code using either field acts on the
      // layout's root.
      return new FragmentSettingsAutodiscountsBinding((LinearLayout) rootView, btnUpdate, cvAdd,
          ivBack, llMainLayout, rvAutoDiscounts);
    }
    // Only reached by a break, so id is the first child id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
