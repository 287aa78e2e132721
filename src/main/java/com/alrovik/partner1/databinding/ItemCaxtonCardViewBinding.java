/*
 * Binds the item_caxton_card_view layout, a ConstraintLayout root containing a CardView, two
 * FrameLayouts, an ImageView and ten TextViews, to typed final fields. inflate with only an
 * inflater creates a detached view tree, while the three-argument form can add it to a parent.
 * Either way the view ends in bind, which checks the fourteen required children one at a time.
 * bind returns a binding only when every child exists. The first absent child stops the checks and
 * raises a NullPointerException naming its resource id.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrovik.partner1.R;

public final class ItemCaxtonCardViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found under the id card_bank; the field name is the camel-case form of that id, as imgChips is
   * for img_chips.
   */
  @NonNull
  public final CardView cardBank;

  @NonNull
  public final FrameLayout frameCard;

  @NonNull
  public final FrameLayout frameViewBalance;

  @NonNull
  public final ImageView imgChips;

  @NonNull
  public final TextView tvActiveInActive;

  @NonNull
  public final TextView tvBlock1;

  @NonNull
  public final TextView tvCardExpiry;

  @NonNull
  public final TextView tvCardName;

  @NonNull
  public final TextView tvCardNumber;

  @NonNull
  public final TextView tvGetPin;

  @NonNull
  public final TextView tvLabelCardHolder;

  @NonNull
  public final TextView tvLabelExpiry;

  @NonNull
  public final TextView txtAvaialbleBalance;

  @NonNull
  public final TextView txtAvaialbleBalanceValue;

  /**
   * Private, with one parameter per field; bind is the only caller and passes each view only after
   * it has been checked as non-null.
   */
  private ItemCaxtonCardViewBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardBank,
      @NonNull FrameLayout frameCard, @NonNull FrameLayout frameViewBalance,
      @NonNull ImageView imgChips, @NonNull TextView tvActiveInActive, @NonNull TextView tvBlock1,
      @NonNull TextView tvCardExpiry, @NonNull TextView tvCardName, @NonNull TextView tvCardNumber,
      @NonNull TextView tvGetPin, @NonNull TextView tvLabelCardHolder,
      @NonNull TextView tvLabelExpiry, @NonNull TextView txtAvaialbleBalance,
      @NonNull TextView txtAvaialbleBalanceValue) {
    this.rootView = rootView;
    this.cardBank = cardBank;
    this.frameCard = frameCard;
    this.frameViewBalance = frameViewBalance;
    this.imgChips = imgChips;
    this.tvActiveInActive = tvActiveInActive;
    this.tvBlock1 = tvBlock1;
    this.tvCardExpiry = tvCardExpiry;
    this.tvCardName = tvCardName;
    this.tvCardNumber = tvCardNumber;
    this.tvGetPin = tvGetPin;
    this.tvLabelCardHolder = tvLabelCardHolder;
    this.tvLabelExpiry = tvLabelExpiry;
    this.txtAvaialbleBalance = txtAvaialbleBalance;
    this.txtAvaialbleBalanceValue = txtAvaialbleBalanceValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCaxtonCardViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a binding whose root has no parent, so the caller must attach getRoot() before it is
    // shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCaxtonCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater derive layout parameters from the
    // parent while still returning the ConstraintLayout root that bind casts.
    View root = inflater.inflate(R.layout.item_caxton_card_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCaxtonCardViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The fourteen lookups run in field order, and the labelled block lets any failure jump
    // straight to the throw with id still set to the id being tried.
    missingId: {
      id = R.id.card_bank;
      CardView cardBank = ViewBindings.findChildViewById(rootView, id);
      if (cardBank == null) {
        break missingId;
      }

      id = R.id.frameCard;
      FrameLayout frameCard = ViewBindings.findChildViewById(rootView, id);
      if (frameCard == null) {
        break missingId;
      }

      id = R.id.frameViewBalance;
      FrameLayout frameViewBalance = ViewBindings.findChildViewById(rootView, id);
      if (frameViewBalance == null) {
        break missingId;
      }

      id = R.id.img_chips;
      ImageView imgChips = ViewBindings.findChildViewById(rootView, id);
      if (imgChips == null) {
        break missingId;
      }

      id = R.id.tvActiveInActive;
      TextView tvActiveInActive = ViewBindings.findChildViewById(rootView, id);
      if (tvActiveInActive == null) {
        break missingId;
      }

      // Example: if the layout had no tvBlock1, the five lookups before it succeed, id is
      // R.id.tvBlock1 at the break, and the exception names that id.
      id = R.id.tvBlock1;
      TextView tvBlock1 = ViewBindings.findChildViewById(rootView, id);
      if (tvBlock1 == null) {
        break missingId;
      }

      id = R.id.tvCardExpiry;
      TextView tvCardExpiry = ViewBindings.findChildViewById(rootView, id);
      if (tvCardExpiry == null) {
        break missingId;
      }

      id = R.id.tvCardName;
      TextView tvCardName = ViewBindings.findChildViewById(rootView, id);
      if (tvCardName == null) {
        break missingId;
      }

      id = R.id.tvCardNumber;
      TextView tvCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvCardNumber == null) {
        break missingId;
      }

      id = R.id.tvGetPin;
      TextView tvGetPin = ViewBindings.findChildViewById(rootView, id);
      if (tvGetPin == null) {
        break missingId;
      }

      id = R.id.tvLabelCardHolder;
      TextView tvLabelCardHolder = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelCardHolder == null) {
        break missingId;
      }

      id = R.id.tvLabelExpiry;
      TextView tvLabelExpiry = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelExpiry == null) {
        break missingId;
      }

      id = R.id.txtAvaialbleBalance;
      TextView txtAvaialbleBalance = ViewBindings.findChildViewById(rootView, id);
      if (txtAvaialbleBalance == null) {
        break missingId;
      }

      id = R.id.txtAvaialbleBalanceValue;
      TextView txtAvaialbleBalanceValue = ViewBindings.findChildViewById(rootView, id);
      if (txtAvaialbleBalanceValue == null) {
        break missingId;
      }

      // Reached only when all fourteen children were found; the cast to ConstraintLayout throws
      // ClassCastException if bind was given a view with another root type.
      return new ItemCaxtonCardViewBinding((ConstraintLayout) rootView, cardBank, frameCard,
          frameViewBalance, imgChips, tvActiveInActive, tvBlock1, tvCardExpiry, tvCardName,
          tvCardNumber, tvGetPin, tvLabelCardHolder, tvLabelExpiry, txtAvaialbleBalance,
          txtAvaialbleBalanceValue);
    }
    // The variable reuses the label's name, which Java allows because labels and local variables
    // live in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
