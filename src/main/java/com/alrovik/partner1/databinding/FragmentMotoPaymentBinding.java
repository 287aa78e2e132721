/*
 * Binds the payment form layout to typed view fields. `inflate` builds the tree from
 * R.layout.fragment_moto_payment and hands its root to `bind`, which looks up each required child
 * by id and passes them all to the private constructor. Callers either inflate a new tree or bind
 * one that already exists, and get back one holder whose fields are final and whose `getRoot`
 * returns the top LinearLayout. The first lookup that finds nothing stops binding with a
 * NullPointerException naming that id, so a half-filled binding is never returned.
 */
package com.alrovik.partner1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.alrovik.partner1.R;
import com.alrovik.partner1.common.ccwatchers.CreditCardEditText;

public final class FragmentMotoPaymentBinding implements ViewBinding {
  /**
   * Private and reached through `getRoot`; `bind` stores the same object in `llMainLayout`.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final MaterialButton btnPay;

  @NonNull
  public final EditText etAddress;

  @NonNull
  public final EditText etAmount;

  /**
   * App-specific card-number field. The generic lookup in `bind` is assigned to this type, so a
   * view with id etCardNumber of another class fails there with a ClassCastException.
   */
  @NonNull
  public final CreditCardEditText etCardNumber;

  @NonNull
  public final EditText etCvv;

  @NonNull
  public final EditText etExpDate;

  @NonNull
  public final EditText etPostalCode;

  @NonNull
  public final EditText etTip;

  @NonNull
  public final ImageView ivBack;

  /**
   * Not found by id: `bind` stores the root view itself here, so this field and `getRoot` return
   * the same LinearLayout.
   */
  @NonNull
  public final LinearLayout llMainLayout;

  @NonNull
  public final LinearLayout llTip;

  private FragmentMotoPaymentBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btnCancel,
      @NonNull MaterialButton btnPay, @NonNull EditText etAddress, @NonNull EditText etAmount,
      @NonNull CreditCardEditText etCardNumber, @NonNull EditText etCvv,
      @NonNull EditText etExpDate, @NonNull EditText etPostalCode, @NonNull EditText etTip,
      @NonNull ImageView ivBack, @NonNull LinearLayout llMainLayout, @NonNull LinearLayout llTip) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnPay = btnPay;
    this.etAddress = etAddress;
    this.etAmount = etAmount;
    this.etCardNumber = etCardNumber;
    this.etCvv = etCvv;
    this.etExpDate = etExpDate;
    this.etPostalCode = etPostalCode;
    this.etTip = etTip;
    this.ivBack = ivBack;
    this.llMainLayout = llMainLayout;
    this.llTip = llTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMotoPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates a detached tree; the caller adds `getRoot` to a parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMotoPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root rather than
    // the parent. A non-null parent is still used by the inflater to build the root's layout
    // params.
    View root = inflater.inflate(R.layout.fragment_moto_payment, parent, false);
    if (attachToParent) {
      // `attachToParent` true needs a non-null parent, since `addView` is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMotoPaymentBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception below.
    int id;
    // Children are looked up in the order below, and `id` always holds the id being tried. If
    // several views are missing, only the first in this order is reported.
    missingId: {
      id = R.id.btnCancel;
      MaterialButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnPay;
      MaterialButton btnPay = ViewBindings.findChildViewById(rootView, id);
      if (btnPay == null) {
        break missingId;
      }

      id = R.id.etAddress;
      EditText etAddress = ViewBindings.findChildViewById(rootView, id);
      if (etAddress == null) {
        break missingId;
      }

      id = R.id.etAmount;
      EditText etAmount = ViewBindings.findChildViewById(rootView, id);
      if (etAmount == null) {
        break missingId;
      }

      id = R.id.etCardNumber;
      CreditCardEditText etCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (etCardNumber == null) {
        break missingId;
      }

      id = R.id.etCvv;
      EditText etCvv = ViewBindings.findChildViewById(rootView, id);
      if (etCvv == null) {
        break missingId;
      }

      id = R.id.etExpDate;
      EditText etExpDate = ViewBindings.findChildViewById(rootView, id);
      if (etExpDate == null) {
        break missingId;
      }

      id = R.id.etPostalCode;
      EditText etPostalCode = ViewBindings.findChildViewById(rootView, id);
      if (etPostalCode == null) {
        break missingId;
      }

      id = R.id.etTip;
      EditText etTip = ViewBindings.findChildViewById(rootView, id);
      if (etTip == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // The root needs no lookup and is cast directly; a layout whose top element is not a
      // LinearLayout throws a ClassCastException here, not the missing-view error.
      LinearLayout llMainLayout = (LinearLayout) rootView;

      id = R.id.llTip;
      LinearLayout llTip = ViewBindings.findChildViewById(rootView, id);
      if (llTip == null) {
        break missingId;
      }

      return new FragmentMotoPaymentBinding((LinearLayout) rootView, btnCancel, btnPay, etAddress,
          etAmount, etCardNumber, etCvv, etExpDate, etPostalCode, etTip, ivBack, llMainLayout,
          llTip);
    }
    // `getResourceName` turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
