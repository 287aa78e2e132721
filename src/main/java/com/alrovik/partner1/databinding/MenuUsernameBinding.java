/*
 * Binds the menu_username layout, a LinearLayout with a single text view. inflate creates the tree
 * and passes its root to bind, which finds the text view and returns it together with the root in
 * a holder.
 */
package com.alrovik.partner1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrovik.partner1.R;

public final class MenuUsernameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView tvUserName;

  private MenuUsernameBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView tvUserName) {
    this.rootView = rootView;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuUsernameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuUsernameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled after inflation, so bind receives the inflated root rather than
    // parent, and parent must be non-null when it is true.
    View root = inflater.inflate(R.layout.menu_username, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuUsernameBinding bind(@NonNull View rootView) {
    // With only one required view no labelled block is needed; the null check throws straight away
    // with that view's resource name.
    int id = R.id.tvUserName;
    AppCompatTextView tvUserName = ViewBindings.findChildViewById(rootView, id);
    if (tvUserName == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new MenuUsernameBinding((LinearLayout) rootView, tvUserName);
  }
}
