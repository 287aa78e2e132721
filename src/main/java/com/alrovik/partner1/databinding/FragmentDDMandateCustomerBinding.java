/*
 * Wraps the view tree of the fragment_d_d_mandate_customer layout and exposes seven of its
 * descendants as typed final fields, so callers reach them without repeated lookups. Both inflate
 * overloads build the tree and pass it to bind. bind looks up each child by id in a fixed order
 * and constructs the object only when every child is found. Once built, a binding never changes,
 * and the root is reached only through getRoot.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrovik.partner1.R;

public final class FragmentDDMandateCustomerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constBottom;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final RecyclerView rvDDCustomers;

  @NonNull
  public final TextView txtCustomerMandateHistory;

  @NonNull
  public final TextView txtInviteCustomer;

  @NonNull
  public final TextView txtTransactionView;

  @NonNull
  public final TextView txtViewHistory;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found.
   */
  private FragmentDDMandateCustomerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constBottom, @NonNull ImageView imgBack,
      @NonNull RecyclerView rvDDCustomers, @NonNull TextView txtCustomerMandateHistory,
      @NonNull TextView txtInviteCustomer, @NonNull TextView txtTransactionView,
      @NonNull TextView txtViewHistory) {
    this.rootView = rootView;
    this.constBottom = constBottom;
    this.imgBack = imgBack;
    this.rvDDCustomers = rvDDCustomers;
    this.txtCustomerMandateHistory = txtCustomerMandateHistory;
    this.txtInviteCustomer = txtInviteCustomer;
    this.txtTransactionView = txtTransactionView;
    this.txtViewHistory = txtViewHistory;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDDMandateCustomerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build the root's layout params from, and
    // the root is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDDMandateCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; a given parent only supplies layout params, and attaching
    // happens once, below, when requested.
    View root = inflater.inflate(R.layout.fragment_d_d_mandate_customer, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDDMandateCustomerBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before looking it up, so a break leaves id holding the first id not
    // found. For example, if constBottom is present and imgBack is absent, the error names
    // imgBack, and no later ids are checked.
    missingId: {
      id = R.id.constBottom;
      // findChildViewById searches below rootView and returns null when no descendant carries the
      // id.
      ConstraintLayout constBottom = ViewBindings.findChildViewById(rootView, id);
      if (constBottom == null) {
        break missingId;
      }

      id = R.id.imgBack;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.rvDDCustomers;
      RecyclerView rvDDCustomers = ViewBindings.findChildViewById(rootView, id);
      if (rvDDCustomers == null) {
        break missingId;
      }

      id = R.id.txtCustomerMandateHistory;
      TextView txtCustomerMandateHistory = ViewBindings.findChildViewById(rootView, id);
      if (txtCustomerMandateHistory == null) {
        break missingId;
      }

      id = R.id.txtInviteCustomer;
      TextView txtInviteCustomer = ViewBindings.findChildViewById(rootView, id);
      if (txtInviteCustomer == null) {
        break missingId;
      }

      id = R.id.txtTransactionView;
      TextView txtTransactionView = ViewBindings.findChildViewById(rootView, id);
      if (txtTransactionView == null) {
        break missingId;
      }

      id = R.id.txtViewHistory;
      TextView txtViewHistory = ViewBindings.findChildViewById(rootView, id);
      if (txtViewHistory == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the layout's root element is not a
      // ConstraintLayout.
      return new FragmentDDMandateCustomerBinding((ConstraintLayout) rootView, constBottom, imgBack,
          rvDDCustomers, txtCustomerMandateHistory, txtInviteCustomer, txtTransactionView,
          txtViewHistory);
    }
    // Reached only through a break. The numeric id is turned into its resource name so that the
    // exception message identifies which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
