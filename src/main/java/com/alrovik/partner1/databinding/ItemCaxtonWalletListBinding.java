/*
 * Binds the item_caxton_wallet_list layout to typed fields: a CardView root holding one ImageView
 * and three TextViews. Both inflate overloads end in bind, and bind can also be called on a view
 * inflated elsewhere. bind finds each child by id and throws on the first one that is absent, so
 * an instance never exists with a missing view.
 */
package com.alrovik.partner1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrovik.partner1.R;
import com.alrovik.partner1.R;

public final class ItemCaxtonWalletListBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView imgShowHide;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvWalletId;

  @NonNull
  public final TextView tvWalletName;

  private ItemCaxtonWalletListBinding(@NonNull CardView rootView, @NonNull ImageView imgShowHide,
      @NonNull TextView tvAmount, @NonNull TextView tvWalletId, @NonNull TextView tvWalletName) {
    this.rootView = rootView;
    this.imgShowHide = imgShowHide;
    this.tvAmount = tvAmount;
    this.tvWalletId = tvWalletId;
    this.tvWalletName = tvWalletName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCaxtonWalletListBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attaching leave the root detached and without layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCaxtonWalletListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for its layout params, and attaching happens below. With
    // attachToParent true the parent must be non-null.
    View root = inflater.inflate(R.layout.item_caxton_wallet_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCaxtonWalletListBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    // id always holds the last id looked up. A break therefore reports the first missing child in
    // the order img_show_hide, tvAmount, tvWalletId, tvWalletName.
    missingId: {
      id = R.id.img_show_hide;
      ImageView imgShowHide = ViewBindings.findChildViewById(rootView, id);
      if (imgShowHide == null) {
        break missingId;
      }

      id = R.id.tvAmount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvWalletId;
      TextView tvWalletId = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletId == null) {
        break missingId;
      }

      id = R.id.tvWalletName;
      TextView tvWalletName = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletName == null) {
        break missingId;
      }

      // The root must itself be a CardView, otherwise this cast throws ClassCastException.
      return new ItemCaxtonWalletListBinding((CardView) rootView, imgShowHide, tvAmount, tvWalletId,
          tvWalletName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
