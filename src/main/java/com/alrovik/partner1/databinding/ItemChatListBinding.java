/*
 * Binds the item_chat_list layout: a LinearLayout root containing a CircularImageView from the
 * circularimageview library, a RelativeLayout wrapping the unread count, and three TextViews for
 * date, name and unread count. Inflation goes through bind, which finds each of the five children
 * by id. The binding is built only when all five exist; otherwise an exception names the first
 * missing one.
 */
package com.alrovik.partner1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mikhaellopez.circularimageview.CircularImageView;
import com.alrovik.partner1.R;
import com.alrovik.partner1.R;

public final class ItemChatListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircularImageView ivLogo;

  @NonNull
  public final RelativeLayout rlUnreadCount;

  @NonNull
  public final TextView tvChatDate;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvUnreadCount;

  private ItemChatListBinding(@NonNull LinearLayout rootView, @NonNull CircularImageView ivLogo,
      @NonNull RelativeLayout rlUnreadCount, @NonNull TextView tvChatDate, @NonNull TextView tvName,
      @NonNull TextView tvUnreadCount) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.rlUnreadCount = rlUnreadCount;
    this.tvChatDate = tvChatDate;
    this.tvName = tvName;
    this.tvUnreadCount = tvUnreadCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so bind always receives the inflated root. Attaching, if asked,
    // is done by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_chat_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatListBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    // Children are checked in the order ivLogo, rlUnreadCount, tvChatDate, tvName, tvUnreadCount,
    // and id tracks the one being checked. If rlUnreadCount is missing, tvChatDate and the rest
    // are never looked up and the error names rlUnreadCount.
    missingId: {
      id = R.id.ivLogo;
      // findChildViewById returns null when no view under the root carries the id, and each check
      // below relies on that.
      CircularImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.rlUnreadCount;
      RelativeLayout rlUnreadCount = ViewBindings.findChildViewById(rootView, id);
      if (rlUnreadCount == null) {
        break missingId;
      }

      id = R.id.tvChatDate;
      TextView tvChatDate = ViewBindings.findChildViewById(rootView, id);
      if (tvChatDate == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvUnreadCount;
      TextView tvUnreadCount = ViewBindings.findChildViewById(rootView, id);
      if (tvUnreadCount == null) {
        break missingId;
      }

      return new ItemChatListBinding((LinearLayout) rootView, ivLogo, rlUnreadCount, tvChatDate,
          tvName, tvUnreadCount);
    }
    // Only the break path reaches here, with id still holding the missing view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
