/*
 * Holds typed references into the item_chat_image_message_nonowner layout: a LinearLayout root, a
 * CardView, an ImageView for the message and a TextView for its time. Both inflate methods pass
 * the new view to bind, the single place that resolves children. bind throws on the first missing
 * id, so all three public fields are non-null in any instance.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrovik.partner1.R;
import com.alrovik.partner1.R;

public final class ItemChatImageMessageNonownerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cvRestaurantMessage;

  @NonNull
  public final ImageView ivMessage;

  @NonNull
  public final TextView tvMessageTime;

  private ItemChatImageMessageNonownerBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cvRestaurantMessage, @NonNull ImageView ivMessage,
      @NonNull TextView tvMessageTime) {
    this.rootView = rootView;
    this.cvRestaurantMessage = cvRestaurantMessage;
    this.ivMessage = ivMessage;
    this.tvMessageTime = tvMessageTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatImageMessageNonownerBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatImageMessageNonownerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is not asked to attach, so the value handed to bind is always the inflated
    // root. Attaching is done with addView instead, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_chat_image_message_nonowner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatImageMessageNonownerBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    // Lookup order is cvRestaurantMessage, ivMessage, tvMessageTime. If both ivMessage and
    // tvMessageTime were absent, only ivMessage would be reported, since the first break ends the
    // block.
    missingId: {
      id = R.id.cvRestaurantMessage;
      CardView cvRestaurantMessage = ViewBindings.findChildViewById(rootView, id);
      if (cvRestaurantMessage == null) {
        break missingId;
      }

      id = R.id.ivMessage;
      ImageView ivMessage = ViewBindings.findChildViewById(rootView, id);
      if (ivMessage == null) {
        break missingId;
      }

      id = R.id.tvMessageTime;
      TextView tvMessageTime = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageTime == null) {
        break missingId;
      }

      return new ItemChatImageMessageNonownerBinding((LinearLayout) rootView, cvRestaurantMessage,
          ivMessage, tvMessageTime);
    }
    // getResourceName gives the readable id name used in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
