/*
 * Wraps the item_chat_message_owner layout and holds typed references to its message card, message
 * text and time text. Either inflate overload builds the view tree and passes its root to bind.
 * bind looks up each required child by ID and throws if one is absent, so a returned binding never
 * holds a null view. The root LinearLayout also serves as llMessage.
 */
package com.alrovik.partner1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrovik.partner1.R;

public final class ItemChatMessageOwnerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cvMessage;

  @NonNull
  public final LinearLayout llMessage;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvMessageTime;

  private ItemChatMessageOwnerBinding(@NonNull LinearLayout rootView, @NonNull CardView cvMessage,
      @NonNull LinearLayout llMessage, @NonNull TextView tvMessage,
      @NonNull TextView tvMessageTime) {
    this.rootView = rootView;
    this.cvMessage = cvMessage;
    this.llMessage = llMessage;
    this.tvMessage = tvMessage;
    this.tvMessageTime = tvMessageTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatMessageOwnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatMessageOwnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can apply its layout params to the root; attaching
    // is always deferred to the next step, and when attachToParent is true the parent must be
    // non-null because addView is called on it.
    View root = inflater.inflate(R.layout.item_chat_message_owner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatMessageOwnerBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id still holding that view's ID, so the
    // exception names the first missing view in check order; if only tvMessageTime were absent,
    // the message would carry its resource name.
    missingId: {
      id = R.id.cvMessage;
      CardView cvMessage = ViewBindings.findChildViewById(rootView, id);
      if (cvMessage == null) {
        break missingId;
      }

      // llMessage is the root itself, so it is cast rather than searched for; a root that is not a
      // LinearLayout fails here with ClassCastException.
      LinearLayout llMessage = (LinearLayout) rootView;

      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvMessageTime;
      TextView tvMessageTime = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageTime == null) {
        break missingId;
      }

      return new ItemChatMessageOwnerBinding((LinearLayout) rootView, cvMessage, llMessage,
          tvMessage, tvMessageTime);
    }
    // getResourceName turns the numeric ID into a readable name for the error, so the message
    // shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
