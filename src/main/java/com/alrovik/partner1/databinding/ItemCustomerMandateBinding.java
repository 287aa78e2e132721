/*
 * Wraps the item_customer_mandate layout, whose root is a CardView holding a status image, an
 * on/off switch inside a frame, and text views for amount, category, date, description and status.
 * inflate builds the tree and passes it to bind, which checks eight children by ID in a fixed
 * order and throws on the first missing one. No field aliases the root here; the CardView is
 * reached only through getRoot. Instances come only from bind, since the constructor is private,
 * so each returned binding has every view present.
 */
package com.alrovik.partner1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrovik.partner1.R;

/**
 * Fields are assigned once at construction and never change, so a binding stays tied to the single
 * row it was created for.
 */
public final class ItemCustomerMandateBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final FrameLayout flActiveCard;

  @NonNull
  public final ImageView imgStatus;

  /**
   * Held as SwitchCompat, so the layout must declare that exact view type (or a subclass) under
   * this ID for the typed lookup to succeed.
   */
  @NonNull
  public final SwitchCompat switchActiveCard;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvStatus;

  /**
   * Private so that bind is the only way in, which guarantees each argument was checked for null
   * before it is stored.
   */
  private ItemCustomerMandateBinding(@NonNull CardView rootView,
      @NonNull FrameLayout flActiveCard, @NonNull ImageView imgStatus,
      @NonNull SwitchCompat switchActiveCard, @NonNull TextView tvAmount,
      @NonNull TextView tvCategory, @NonNull TextView tvDate, @NonNull TextView tvDescription,
      @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.flActiveCard = flActiveCard;
    this.imgStatus = imgStatus;
    this.switchActiveCard = switchActiveCard;
    this.tvAmount = tvAmount;
    this.tvCategory = tvCategory;
    this.tvDate = tvDate;
    this.tvDescription = tvDescription;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCustomerMandateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCustomerMandateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent without attaching lets the root take the parent's layout params;
    // attachment follows when requested and then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_customer_mandate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCustomerMandateBinding bind(@NonNull View rootView) {
    int id;
    // Each null result breaks out with id naming the view just tried, so the throw reports the
    // first absent view in this order, such as R.id.tvDate when flActiveCard through tvCategory
    // were all found.
    missingId: {
      id = R.id.flActiveCard;
      FrameLayout flActiveCard = ViewBindings.findChildViewById(rootView, id);
      if (flActiveCard == null) {
        break missingId;
      }

      id = R.id.imgStatus;
      ImageView imgStatus = ViewBindings.findChildViewById(rootView, id);
      if (imgStatus == null) {
        break missingId;
      }

      id = R.id.switchActiveCard;
      SwitchCompat switchActiveCard = ViewBindings.findChildViewById(rootView, id);
      if (switchActiveCard == null) {
        break missingId;
      }

      id = R.id.tvAmount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvCategory;
      TextView tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // The root is cast to CardView only here, after all eight lookups succeeded; a root of
      // another type fails with ClassCastException.
      return new ItemCustomerMandateBinding((CardView) rootView, flActiveCard, imgStatus,
          switchActiveCard, tvAmount, tvCategory, tvDate, tvDescription, tvStatus);
    }
    // The numeric ID is turned into its resource name so the error says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
