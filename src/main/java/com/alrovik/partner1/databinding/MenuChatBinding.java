/*
 * Holds typed references to the views of the menu_chat layout, whose root is a RelativeLayout. The
 * two inflate overloads build the tree from the layout and feed its root to bind. bind finds the
 * icon, the LinearLayout, the title text and the unread-count text by id, and builds the holder
 * only once all four are present. The fields are final, so a holder stays tied to the one tree it
 * was made from.
 */
package com.alrovik.partner1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrovik.partner1.R;

public final class MenuChatBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivChat;

  @NonNull
  public final LinearLayout llChat;

  @NonNull
  public final AppCompatTextView tvChat;

  @NonNull
  public final TextView tvUnreadCount;

  private MenuChatBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivChat,
      @NonNull LinearLayout llChat, @NonNull AppCompatTextView tvChat,
      @NonNull TextView tvUnreadCount) {
    this.rootView = rootView;
    this.ivChat = ivChat;
    this.llChat = llChat;
    this.tvChat = tvChat;
    this.tvUnreadCount = tvUnreadCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the new root rather than parent, so bind gets the right
    // view. When attachToParent is true the root is added here, which needs a non-null parent.
    View root = inflater.inflate(R.layout.menu_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuChatBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and the first null breaks out with id still holding that view's
    // id.
    missingId: {
      id = R.id.ivChat;
      ImageView ivChat = ViewBindings.findChildViewById(rootView, id);
      if (ivChat == null) {
        break missingId;
      }

      id = R.id.llChat;
      LinearLayout llChat = ViewBindings.findChildViewById(rootView, id);
      if (llChat == null) {
        break missingId;
      }

      id = R.id.tvChat;
      AppCompatTextView tvChat = ViewBindings.findChildViewById(rootView, id);
      if (tvChat == null) {
        break missingId;
      }

      id = R.id.tvUnreadCount;
      TextView tvUnreadCount = ViewBindings.findChildViewById(rootView, id);
      if (tvUnreadCount == null) {
        break missingId;
      }

      return new MenuChatBinding((RelativeLayout) rootView, ivChat, llChat, tvChat, tvUnreadCount);
    }
    // getResourceName turns the numeric id into its package:type/name form. A missing
    // tvUnreadCount is therefore reported by a name ending in id/tvUnreadCount, not by a bare
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
