/*
 * Wraps the item_delivery_fees layout: a LinearLayout row holding two material cards, delete and
 * fee containers, a SwipeRevealLayout from the app's utils, and text views for the fee, its
 * number, the miles and an edit action. inflate builds the tree from the layout resource and
 * passes its root to bind. bind checks nine children by ID in a fixed order and throws on the
 * first one missing, so a returned binding has every field non-null. The root is not exposed as a
 * named field and is reached through getRoot.
 */
package com.alrovik.partner1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.alrovik.partner1.R;
import com.alrovik.partner1.utils.SwipeRevealLayout;

/**
 * Each instance is tied to one inflated row; fields are final, so swapping in a different view
 * requires creating a new binding through bind.
 */
public final class ItemDeliveryFeesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialCardView cvDeliveryFee;

  @NonNull
  public final MaterialCardView cvDeliveryMiles;

  @NonNull
  public final LinearLayout llDelete;

  @NonNull
  public final LinearLayout llDeliveryFee;

  /**
   * Typed as the app's own SwipeRevealLayout, so the view under this ID in the layout must be that
   * class or a subclass for the lookup to succeed.
   */
  @NonNull
  public final SwipeRevealLayout swipeRevealLayout;

  @NonNull
  public final TextView tvDeliveryFee;

  @NonNull
  public final TextView tvDeliveryFeeNumber;

  @NonNull
  public final TextView tvDeliveryMiles;

  @NonNull
  public final TextView tvEditDeliveryFee;

  /**
   * Private so that only bind creates instances, after every lookup has returned a non-null view.
   */
  private ItemDeliveryFeesBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialCardView cvDeliveryFee, @NonNull MaterialCardView cvDeliveryMiles,
      @NonNull LinearLayout llDelete, @NonNull LinearLayout llDeliveryFee,
      @NonNull SwipeRevealLayout swipeRevealLayout, @NonNull TextView tvDeliveryFee,
      @NonNull TextView tvDeliveryFeeNumber, @NonNull TextView tvDeliveryMiles,
      @NonNull TextView tvEditDeliveryFee) {
    this.rootView = rootView;
    this.cvDeliveryFee = cvDeliveryFee;
    this.cvDeliveryMiles = cvDeliveryMiles;
    this.llDelete = llDelete;
    this.llDeliveryFee = llDeliveryFee;
    this.swipeRevealLayout = swipeRevealLayout;
    this.tvDeliveryFee = tvDeliveryFee;
    this.tvDeliveryFeeNumber = tvDeliveryFeeNumber;
    this.tvDeliveryMiles = tvDeliveryMiles;
    this.tvEditDeliveryFee = tvEditDeliveryFee;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeliveryFeesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeliveryFeesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params here; the root is attached on the next step when
    // requested, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.item_delivery_fees, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeliveryFeesBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup leaves this block with id set to that view's ID, so the exception names
    // exactly the first missing view; if only tvDeliveryMiles were missing, seven lookups would
    // pass before the throw reports it.
    missingId: {
      id = R.id.cvDeliveryFee;
      MaterialCardView cvDeliveryFee = ViewBindings.findChildViewById(rootView, id);
      if (cvDeliveryFee == null) {
        break missingId;
      }

      id = R.id.cvDeliveryMiles;
      MaterialCardView cvDeliveryMiles = ViewBindings.findChildViewById(rootView, id);
      if (cvDeliveryMiles == null) {
        break missingId;
      }

      id = R.id.llDelete;
      LinearLayout llDelete = ViewBindings.findChildViewById(rootView, id);
      if (llDelete == null) {
        break missingId;
      }

      id = R.id.llDeliveryFee;
      LinearLayout llDeliveryFee = ViewBindings.findChildViewById(rootView, id);
      if (llDeliveryFee == null) {
        break missingId;
      }

      // The lookup is generic over the target type, so the SwipeRevealLayout is found by ID just
      // like the stock widgets.
      id = R.id.swipeRevealLayout;
      SwipeRevealLayout swipeRevealLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRevealLayout == null) {
        break missingId;
      }

      id = R.id.tvDeliveryFee;
      TextView tvDeliveryFee = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryFee == null) {
        break missingId;
      }

      id = R.id.tvDeliveryFeeNumber;
      TextView tvDeliveryFeeNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryFeeNumber == null) {
        break missingId;
      }

      id = R.id.tvDeliveryMiles;
      TextView tvDeliveryMiles = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryMiles == null) {
        break missingId;
      }

      id = R.id.tvEditDeliveryFee;
      TextView tvEditDeliveryFee = ViewBindings.findChildViewById(rootView, id);
      if (tvEditDeliveryFee == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the root is cast to LinearLayout here, and a
      // root of another type fails with ClassCastException.
      return new ItemDeliveryFeesBinding((LinearLayout) rootView, cvDeliveryFee, cvDeliveryMiles,
          llDelete, llDeliveryFee, swipeRevealLayout, tvDeliveryFee, tvDeliveryFeeNumber,
          tvDeliveryMiles, tvEditDeliveryFee);
    }
    // getResourceName turns the failing numeric ID into a readable resource name for the error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
