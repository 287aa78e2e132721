/*
 * Holds typed references to the views of the item_card_option layout: an image, a text label and
 * the ConstraintLayout root. Both inflate overloads build the view tree and hand it to bind. bind
 * looks up each child by id and returns a filled binding, or throws naming the first id it could
 * not find.
 */
package com.alrovik.partner1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrovik.partner1.R;

public final class ItemCardOptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgOption;

  /**
   * Same object as rootView, because bind assigns the root itself here instead of searching for a
   * child.
   */
  @NonNull
  public final ConstraintLayout llMainLayout;

  @NonNull
  public final TextView txtOption;

  private ItemCardOptionBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgOption,
      @NonNull ConstraintLayout llMainLayout, @NonNull TextView txtOption) {
    this.rootView = rootView;
    this.imgOption = imgOption;
    this.llMainLayout = llMainLayout;
    this.txtOption = txtOption;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCardOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCardOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, because LayoutInflater would otherwise
    // return the parent instead of the layout root that bind expects; a null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.item_card_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCardOptionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // On any failed lookup the break skips to the throw while id still holds the id just tried, so
    // the message names the first missing view.
    missingId: {
      id = R.id.imgOption;
      ImageView imgOption = ViewBindings.findChildViewById(rootView, id);
      if (imgOption == null) {
        break missingId;
      }

      ConstraintLayout llMainLayout = (ConstraintLayout) rootView;

      id = R.id.txtOption;
      TextView txtOption = ViewBindings.findChildViewById(rootView, id);
      if (txtOption == null) {
        break missingId;
      }

      return new ItemCardOptionBinding((ConstraintLayout) rootView, imgOption, llMainLayout,
          txtOption);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
