/*
 * Binds the item_chat_date_group layout, a LinearLayout root with a single TextView,
 * tvChatGroupDate. inflate produces the view and passes it to bind, which looks up that one child
 * and throws if it is absent.
 */
package com.alrovik.partner1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrovik.partner1.R;
import com.alrovik.partner1.R;

public final class ItemChatDateGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvChatGroupDate;

  private ItemChatDateGroupBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvChatGroupDate) {
    this.rootView = rootView;
    this.tvChatGroupDate = tvChatGroupDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatDateGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatDateGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so the inflater returns the item root, which bind expects, and
    // not the parent.
    View root = inflater.inflate(R.layout.item_chat_date_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatDateGroupBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    // With only one lookup, the only id a break can report is tvChatGroupDate.
    missingId: {
      id = R.id.tvChatGroupDate;
      TextView tvChatGroupDate = ViewBindings.findChildViewById(rootView, id);
      if (tvChatGroupDate == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast fails.
      return new ItemChatDateGroupBinding((LinearLayout) rootView, tvChatGroupDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
