/*
 * Binds a FloatingActionButton, a RecyclerView and a SwipeRefreshLayout from the
 * fragment_customer_invoice layout to final fields under a ConstraintLayout root. inflate builds
 * the tree and passes its root to bind, which finds all three children by id before calling the
 * private constructor, and otherwise throws a NullPointerException naming the first absent id.
 */
package com.alrovik.partner1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.alrovik.partner1.R;

public final class FragmentCustomerInvoiceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton floatAdd;

  @NonNull
  public final RecyclerView rvInvoiceList;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshInvoice;

  private FragmentCustomerInvoiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton floatAdd, @NonNull RecyclerView rvInvoiceList,
      @NonNull SwipeRefreshLayout swipeRefreshInvoice) {
    this.rootView = rootView;
    this.floatAdd = floatAdd;
    this.rvInvoiceList = rvInvoiceList;
    this.swipeRefreshInvoice = swipeRefreshInvoice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCustomerInvoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCustomerInvoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the inflater never attaches; any parent only shapes the root's layout
    // parameters, and the addView below does the attaching, needing a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_customer_invoice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCustomerInvoiceBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      // Example: with floatAdd present and rvInvoiceList absent, id is R.id.rvInvoiceList at the
      // break, swipeRefreshInvoice is never checked, and the message ends in id/rvInvoiceList.
      id = R.id.floatAdd;
      FloatingActionButton floatAdd = ViewBindings.findChildViewById(rootView, id);
      if (floatAdd == null) {
        break missingId;
      }

      id = R.id.rvInvoiceList;
      RecyclerView rvInvoiceList = ViewBindings.findChildViewById(rootView, id);
      if (rvInvoiceList == null) {
        break missingId;
      }

      id = R.id.swipeRefreshInvoice;
      SwipeRefreshLayout swipeRefreshInvoice = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshInvoice == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast; the three children need only lie
      // somewhere beneath it.
      return new FragmentCustomerInvoiceBinding((ConstraintLayout) rootView, floatAdd,
          rvInvoiceList, swipeRefreshInvoice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
