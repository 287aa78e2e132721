/*
 * Binds the item_caxton_transaction layout, a CardView root, to a frame, a status image, a
 * SwitchCompat and five text views. inflate turns the layout into views and passes the root to
 * bind. bind looks up the eight children by id in the order the fields are declared and builds the
 * binding only if each one is present. Otherwise it throws a NullPointerException naming the first
 * absent id. The binding keeps final references, so it stays tied to one inflated view tree.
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

public final class ItemCaxtonTransactionBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Looked up by R.id.flActiveCard, an id name the card item layout also uses; the lookup searches
   * only below this binding's root, so a view with that id elsewhere is not picked up.
   */
  @NonNull
  public final FrameLayout flActiveCard;

  @NonNull
  public final ImageView imgStatus;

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

  private ItemCaxtonTransactionBinding(@NonNull CardView rootView,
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
  public static ItemCaxtonTransactionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, or addView throws NullPointerException
   * after the view has already been inflated.
   */
  @NonNull
  public static ItemCaxtonTransactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_caxton_transaction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCaxtonTransactionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each failed lookup breaks out at once, so the later lookups are skipped. With tvCategory
    // missing, four lookups succeed and id equals R.id.tvCategory when the throw runs.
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

      return new ItemCaxtonTransactionBinding((CardView) rootView, flActiveCard, imgStatus,
          switchActiveCard, tvAmount, tvCategory, tvDate, tvDescription, tvStatus);
    }
    // The error names the resource rather than the raw integer, so the missing view can be
    // identified from the message alone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
