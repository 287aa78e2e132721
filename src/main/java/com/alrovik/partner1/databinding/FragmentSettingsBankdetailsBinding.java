/*
 * Binds the bank-details settings screen. inflate builds the view tree from
 * fragment_settings_bankdetails and hands its root to bind. bind finds one back image and five
 * text views by id and stores them, with the root, in final public fields. Callers reach the views
 * through those fields and getRoot, and nothing is looked up again after construction. bind also
 * works on a tree inflated elsewhere, as long as its root is a LinearLayout and it holds every
 * required child.
 */
package com.alrovik.partner1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrovik.partner1.R;

public final class FragmentSettingsBankdetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvAccountName;

  @NonNull
  public final TextView tvAccountType;

  @NonNull
  public final TextView tvBankAccountNumber;

  @NonNull
  public final TextView tvBankName;

  @NonNull
  public final TextView tvBankSortCode;

  /**
   * Private, so an instance only comes from bind, which has already checked that every argument
   * was found.
   */
  private FragmentSettingsBankdetailsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBack, @NonNull TextView tvAccountName, @NonNull TextView tvAccountType,
      @NonNull TextView tvBankAccountNumber, @NonNull TextView tvBankName,
      @NonNull TextView tvBankSortCode) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.tvAccountName = tvAccountName;
    this.tvAccountType = tvAccountType;
    this.tvBankAccountNumber = tvBankAccountNumber;
    this.tvBankName = tvBankName;
    this.tvBankSortCode = tvBankSortCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsBankdetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to take the root's layout params from, so the
    // root's layout_ attributes apply only once the caller adds it to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsBankdetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the view, so it returns the layout's own
    // root rather than parent, which is what bind expects. parent still supplies layout params.
    // Attaching is done explicitly below, and a true attachToParent needs a non-null parent for
    // addView.
    View root = inflater.inflate(R.layout.fragment_settings_bankdetails, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsBankdetailsBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names it in the error below.
    int id;
    missingId: {
      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tvAccountName;
      TextView tvAccountName = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountName == null) {
        break missingId;
      }

      id = R.id.tvAccountType;
      TextView tvAccountType = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountType == null) {
        break missingId;
      }

      id = R.id.tvBankAccountNumber;
      TextView tvBankAccountNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvBankAccountNumber == null) {
        break missingId;
      }

      id = R.id.tvBankName;
      TextView tvBankName = ViewBindings.findChildViewById(rootView, id);
      if (tvBankName == null) {
        break missingId;
      }

      id = R.id.tvBankSortCode;
      TextView tvBankSortCode = ViewBindings.findChildViewById(rootView, id);
      if (tvBankSortCode == null) {
        break missingId;
      }

      // The cast needs the layout root to be a LinearLayout. Any other root type throws
      // ClassCastException here, even after all six children were found.
      return new FragmentSettingsBankdetailsBinding((LinearLayout) rootView, ivBack, tvAccountName,
          tvAccountType, tvBankAccountNumber, tvBankName, tvBankSortCode);
    }
    // Only the first absent view in check order is reported, as package:type/entry, e.g.
    // "com.alrovik.partner1:id/tvBankName".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
