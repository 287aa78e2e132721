/*
 * Gives typed access to the seven views of the item_issuing_spending layout plus its card root.
 * Callers either inflate the layout through one of the two inflate methods or pass an already
 * inflated root to bind. Both paths end in bind, which looks up each child by id in declaration
 * order and builds the binding only when all are found. Fields are final and set once, so each
 * root view needs its own binding.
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

public final class ItemIssuingSpendingBinding implements ViewBinding {
  /**
   * Not looked up by id: bind takes it by casting the passed view, so the layout root must be a
   * CardView.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final FrameLayout flActiveCard;

  @NonNull
  public final ImageView imgMore;

  @NonNull
  public final SwitchCompat switchActiveCard;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvAmountValue;

  @NonNull
  public final TextView tvInterval;

  @NonNull
  public final TextView tvIntervalValue;

  private ItemIssuingSpendingBinding(@NonNull CardView rootView,
      @NonNull FrameLayout flActiveCard, @NonNull ImageView imgMore,
      @NonNull SwitchCompat switchActiveCard, @NonNull TextView tvAmount,
      @NonNull TextView tvAmountValue, @NonNull TextView tvInterval,
      @NonNull TextView tvIntervalValue) {
    this.rootView = rootView;
    this.flActiveCard = flActiveCard;
    this.imgMore = imgMore;
    this.switchActiveCard = switchActiveCard;
    this.tvAmount = tvAmount;
    this.tvAmountValue = tvAmountValue;
    this.tvInterval = tvInterval;
    this.tvIntervalValue = tvIntervalValue;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIssuingSpendingBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the root is built without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIssuingSpendingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps control here. The parent, if given, only supplies layout
    // params, and the addView below does the attaching, which fails on a null parent.
    View root = inflater.inflate(R.layout.item_issuing_spending, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIssuingSpendingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id before searching, so a break leaves id naming the first missing
    // view. With flActiveCard and imgMore present but switchActiveCard absent, the thrown message
    // carries the resource name of R.id.switchActiveCard.
    missingId: {
      id = R.id.flActiveCard;
      FrameLayout flActiveCard = ViewBindings.findChildViewById(rootView, id);
      if (flActiveCard == null) {
        break missingId;
      }

      id = R.id.imgMore;
      ImageView imgMore = ViewBindings.findChildViewById(rootView, id);
      if (imgMore == null) {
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

      id = R.id.tvAmountValue;
      TextView tvAmountValue = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountValue == null) {
        break missingId;
      }

      id = R.id.tvInterval;
      TextView tvInterval = ViewBindings.findChildViewById(rootView, id);
      if (tvInterval == null) {
        break missingId;
      }

      id = R.id.tvIntervalValue;
      TextView tvIntervalValue = ViewBindings.findChildViewById(rootView, id);
      if (tvIntervalValue == null) {
        break missingId;
      }

      return new ItemIssuingSpendingBinding((CardView) rootView, flActiveCard, imgMore,
          switchActiveCard, tvAmount, tvAmountValue, tvInterval, tvIntervalValue);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
