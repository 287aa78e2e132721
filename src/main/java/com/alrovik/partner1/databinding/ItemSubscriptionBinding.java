/*
 * Binds the item_subscription layout, whose ConstraintLayout root holds a Barrier, an ImageView, a
 * LinearLayout and five TextViews, to typed fields. The inflate overloads inflate the layout and
 * pass the root to bind. bind looks up eight children by ID in order and throws, naming the first
 * one absent. The ninth field, llMainLayout, is the root itself, so getRoot() and llMainLayout
 * return the same object.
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

public final class ItemSubscriptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Barrier is a ConstraintLayout helper that positions other views rather than showing content.
   * It must still be present for bind to succeed.
   */
  @NonNull
  public final Barrier barrierAmount;

  @NonNull
  public final ImageView ivEntry;

  @NonNull
  public final LinearLayout llAmount;

  /**
   * Refers to the same view as rootView; bind assigns it from the root instead of looking it up.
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
  public final TextView tvSubscriptionFrequency;

  @NonNull
  public final TextView tvSubscriptionName;

  private ItemSubscriptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierAmount, @NonNull ImageView ivEntry, @NonNull LinearLayout llAmount,
      @NonNull ConstraintLayout llMainLayout, @NonNull TextView tvAmount,
      @NonNull TextView tvCreatedDate, @NonNull TextView tvCustomerName,
      @NonNull TextView tvSubscriptionFrequency, @NonNull TextView tvSubscriptionName) {
    this.rootView = rootView;
    this.barrierAmount = barrierAmount;
    this.ivEntry = ivEntry;
    this.llAmount = llAmount;
    this.llMainLayout = llMainLayout;
    this.tvAmount = tvAmount;
    this.tvCreatedDate = tvCreatedDate;
    this.tvCustomerName = tvCustomerName;
    this.tvSubscriptionFrequency = tvSubscriptionFrequency;
    this.tvSubscriptionName = tvSubscriptionName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the code below so that root is always the layout root that bind
    // expects. If attachToParent is true and parent is null, addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_subscription, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubscriptionBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the ID of the first missing one is reported.
    int id;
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

      // llMainLayout is taken from the root with a cast, not a lookup, so id is left unchanged and
      // this field can never be the one reported. A root that is not a ConstraintLayout fails here
      // with ClassCastException, before tvAmount is checked.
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

      id = R.id.tvSubscriptionFrequency;
      TextView tvSubscriptionFrequency = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscriptionFrequency == null) {
        break missingId;
      }

      id = R.id.tvSubscriptionName;
      TextView tvSubscriptionName = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscriptionName == null) {
        break missingId;
      }

      // The root is cast a second time here; the same object is passed both as rootView and as
      // llMainLayout.
      return new ItemSubscriptionBinding((ConstraintLayout) rootView, barrierAmount, ivEntry,
          llAmount, llMainLayout, tvAmount, tvCreatedDate, tvCustomerName, tvSubscriptionFrequency,
          tvSubscriptionName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
