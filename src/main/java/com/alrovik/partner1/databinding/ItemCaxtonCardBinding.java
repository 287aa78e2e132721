/*
 * Maps the item_caxton_card layout onto typed fields: a CardView root holding a frame, an image, a
 * SwitchCompat and four text views. inflate builds the hierarchy and delegates to bind. bind
 * searches the root's descendants for each id in turn and constructs the binding only after all
 * seven are found. Otherwise it throws a NullPointerException that names the missing id.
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

public final class ItemCaxtonCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final FrameLayout flActiveCard;

  @NonNull
  public final ImageView imgMore;

  /**
   * Typed as SwitchCompat, so the view with this id must be that class or a subclass;
   * findChildViewById returns it through a generic cast, and a mismatch surfaces as
   * ClassCastException at the assignment in bind.
   */
  @NonNull
  public final SwitchCompat switchActiveCard;

  @NonNull
  public final TextView tvBlock;

  @NonNull
  public final TextView tvCardName;

  @NonNull
  public final TextView tvCardNumber;

  @NonNull
  public final TextView tvGetPin;

  private ItemCaxtonCardBinding(@NonNull CardView rootView, @NonNull FrameLayout flActiveCard,
      @NonNull ImageView imgMore, @NonNull SwitchCompat switchActiveCard, @NonNull TextView tvBlock,
      @NonNull TextView tvCardName, @NonNull TextView tvCardNumber, @NonNull TextView tvGetPin) {
    this.rootView = rootView;
    this.flActiveCard = flActiveCard;
    this.imgMore = imgMore;
    this.switchActiveCard = switchActiveCard;
    this.tvBlock = tvBlock;
    this.tvCardName = tvCardName;
    this.tvCardNumber = tvCardNumber;
    this.tvGetPin = tvGetPin;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCaxtonCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCaxtonCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToRoot false and added by hand afterwards, so the returned
    // view is the CardView root and not the parent; the parent still lets the inflater build
    // fitting layout parameters.
    View root = inflater.inflate(R.layout.item_caxton_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCaxtonCardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is reassigned before every lookup, so when a break leaves the block it names the view
    // that was not found. For example, a layout lacking tvGetPin passes the first six lookups and
    // then throws with that id's name.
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

      id = R.id.tvBlock;
      TextView tvBlock = ViewBindings.findChildViewById(rootView, id);
      if (tvBlock == null) {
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

      // The cast of rootView to CardView is reached only after every child has been found.
      return new ItemCaxtonCardBinding((CardView) rootView, flActiveCard, imgMore, switchActiveCard,
          tvBlock, tvCardName, tvCardNumber, tvGetPin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
