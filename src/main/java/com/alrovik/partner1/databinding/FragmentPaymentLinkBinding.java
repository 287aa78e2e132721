/*
 * Binds the payment-link form layout to typed fields. inflate builds
 * R.layout.fragment_payment_link and passes the root to bind, which looks up ten required children
 * by id. bind returns a binding holding them, or throws NullPointerException naming the first id
 * it could not find. llMainLayout is not searched for, because it is the root view itself, so
 * getRoot and llMainLayout expose the same LinearLayout.
 */
package com.alrovik.partner1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.alrovik.partner1.R;

public final class FragmentPaymentLinkBinding implements ViewBinding {
  /**
   * Same object as llMainLayout; bind passes the root view for both.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final MaterialButton btnSend;

  @NonNull
  public final EditText etAmount;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etTip;

  @NonNull
  public final ImageView ivMoto;

  @NonNull
  public final LinearLayout llMainLayout;

  @NonNull
  public final LinearLayout llMoto;

  @NonNull
  public final RecyclerView rvPaymentLinks;

  @NonNull
  public final TextView tvTipeTitle;

  @NonNull
  public final TextView tvViewAll;

  /**
   * Private. bind is its only caller and supplies all twelve references, each already checked
   * non-null.
   */
  private FragmentPaymentLinkBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnCancel, @NonNull MaterialButton btnSend, @NonNull EditText etAmount,
      @NonNull EditText etPhone, @NonNull EditText etTip, @NonNull ImageView ivMoto,
      @NonNull LinearLayout llMainLayout, @NonNull LinearLayout llMoto,
      @NonNull RecyclerView rvPaymentLinks, @NonNull TextView tvTipeTitle,
      @NonNull TextView tvViewAll) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSend = btnSend;
    this.etAmount = etAmount;
    this.etPhone = etPhone;
    this.etTip = etTip;
    this.ivMoto = ivMoto;
    this.llMainLayout = llMainLayout;
    this.llMoto = llMoto;
    this.rvPaymentLinks = rvPaymentLinks;
    this.tvTipeTitle = tvTipeTitle;
    this.tvViewAll = tvViewAll;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaymentLinkBinding inflate(@NonNull LayoutInflater inflater) {
    // No container is given, so the root is neither attached nor given parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymentLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here. Attachment happens through addView
    // below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_payment_link, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaymentLinkBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block with its id.
    int id;
    // Labelled block: each failed lookup breaks out with id left at the id just searched.
    // Execution then skips the constructor and goes to the exception below.
    missingId: {
      id = R.id.btnCancel;
      // The generic lookup types the result as MaterialButton. A view with this id but of another
      // class throws ClassCastException rather than returning null.
      MaterialButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnSend;
      MaterialButton btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.etAmount;
      EditText etAmount = ViewBindings.findChildViewById(rootView, id);
      if (etAmount == null) {
        break missingId;
      }

      id = R.id.etPhone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.etTip;
      EditText etTip = ViewBindings.findChildViewById(rootView, id);
      if (etTip == null) {
        break missingId;
      }

      id = R.id.ivMoto;
      ImageView ivMoto = ViewBindings.findChildViewById(rootView, id);
      if (ivMoto == null) {
        break missingId;
      }

      // The cast runs before the remaining checks, so a root that is not a LinearLayout throws
      // ClassCastException here even if llMoto or later views are also missing.
      LinearLayout llMainLayout = (LinearLayout) rootView;

      id = R.id.llMoto;
      LinearLayout llMoto = ViewBindings.findChildViewById(rootView, id);
      if (llMoto == null) {
        break missingId;
      }

      id = R.id.rvPaymentLinks;
      RecyclerView rvPaymentLinks = ViewBindings.findChildViewById(rootView, id);
      if (rvPaymentLinks == null) {
        break missingId;
      }

      id = R.id.tvTipeTitle;
      TextView tvTipeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTipeTitle == null) {
        break missingId;
      }

      id = R.id.tvViewAll;
      TextView tvViewAll = ViewBindings.findChildViewById(rootView, id);
      if (tvViewAll == null) {
        break missingId;
      }

      // rootView is cast again and passed next to llMainLayout, so both fields reference one
      // object.
      return new FragmentPaymentLinkBinding((LinearLayout) rootView, btnCancel, btnSend, etAmount,
          etPhone, etTip, ivMoto, llMainLayout, llMoto, rvPaymentLinks, tvTipeTitle, tvViewAll);
    }
    // Only the first failure is named. If etPhone and tvViewAll were both absent, id still holds
    // R.id.etPhone, because the block broke there, and tvViewAll is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
