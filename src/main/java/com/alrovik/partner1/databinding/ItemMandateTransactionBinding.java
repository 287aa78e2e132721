/*
 * Gives typed access to the views of the item_mandate_transaction layout, including a Barrier and
 * a field that is the ConstraintLayout root itself. Inflation in either inflate method ends in
 * bind, which finds each child by id in order and fails on the first one missing. It then passes
 * the found views to the private constructor, which sets every final field once.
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
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrovik.partner1.R;

public final class ItemMandateTransactionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrierAmount;

  @NonNull
  public final ImageView ivEntry;

  @NonNull
  public final LinearLayout llAmount;

  /**
   * Same object as rootView: bind fills it by casting the root rather than by an id lookup.
   */
  @NonNull
  public final ConstraintLayout llMainLayout;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvCreatedDate;

  @NonNull
  public final TextView tvCustomerName;

  @NonNull
  public final TextView tvSubscriptionName;

  private ItemMandateTransactionBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierAmount, @NonNull ImageView ivEntry, @NonNull LinearLayout llAmount,
      @NonNull ConstraintLayout llMainLayout, @NonNull TextView tvAmount,
      @NonNull TextView tvCreatedDate, @NonNull TextView tvCustomerName,
      @NonNull TextView tvSubscriptionName) {
    this.rootView = rootView;
    this.barrierAmount = barrierAmount;
    this.ivEntry = ivEntry;
    this.llAmount = llAmount;
    this.llMainLayout = llMainLayout;
    this.tvAmount = tvAmount;
    this.tvCreatedDate = tvCreatedDate;
    this.tvCustomerName = tvCustomerName;
    this.tvSubscriptionName = tvSubscriptionName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMandateTransactionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root carries no container layout params when returned.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMandateTransactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the root take layout params from it without attaching. Attaching is
    // left to addView below, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_mandate_transaction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMandateTransactionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before each lookup, so on a break it names the missing view. For example,
    // if ivEntry is absent after barrierAmount was found, the message reports R.id.ivEntry.
    missingId: {
      id = R.id.barrierAmount;
      Barrier barrierAmount = ViewBindings.findChildViewById(rootView, id);
      if (barrierAmount == null) {
        break missingId;
      }

      id = R.id.ivEntry;
      ImageView ivEntry = ViewBindings.findChildViewById(rootView, id);
      if (ivEntry == null) {
        break missingId;
      }

      id = R.id.llAmount;
      LinearLayout llAmount = ViewBindings.findChildViewById(rootView, id);
      if (llAmount == null) {
        break missingId;
      }

      // ViewBindings.findChildViewById searches only below the given view, so the root cannot be
      // found that way and is cast directly. This step sets no id and cannot break out of the
      // block.
      ConstraintLayout llMainLayout = (ConstraintLayout) rootView;

      id = R.id.tvAmount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvCreatedDate;
      TextView tvCreatedDate = ViewBindings.findChildViewById(rootView, id);
      if (tvCreatedDate == null) {
        break missingId;
      }

      id = R.id.tvCustomerName;
      TextView tvCustomerName = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerName == null) {
        break missingId;
      }

      id = R.id.tvSubscriptionName;
      TextView tvSubscriptionName = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscriptionName == null) {
        break missingId;
      }

      // rootView is cast again for the root field. Both casts need the layout root to be a
      // ConstraintLayout, otherwise ClassCastException is thrown.
      return new ItemMandateTransactionBinding((ConstraintLayout) rootView, barrierAmount, ivEntry,
          llAmount, llMainLayout, tvAmount, tvCreatedDate, tvCustomerName, tvSubscriptionName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
