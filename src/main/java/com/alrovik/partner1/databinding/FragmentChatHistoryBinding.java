/*
 * Binds the five required children of the fragment_chat_history layout to final fields under a
 * LinearLayout root. The inflate overloads build the tree and pass its root to bind; bind finds
 * each child by id, stopping at the first one absent, and only when all are present constructs the
 * binding through the private constructor. A missing child ends in a NullPointerException naming
 * its id rather than a partly filled object.
 */
package com.alrovik.partner1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.alrovik.partner1.R;

public final class FragmentChatHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnCompose;

  @NonNull
  public final AppCompatEditText etSearch;

  @NonNull
  public final LinearLayout llCompose;

  @NonNull
  public final RecyclerView rvChats;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Private, reached only from bind after every lookup returned non-null, so no field of an
   * instance is null.
   */
  private FragmentChatHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnCompose, @NonNull AppCompatEditText etSearch,
      @NonNull LinearLayout llCompose, @NonNull RecyclerView rvChats,
      @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.btnCompose = btnCompose;
    this.etSearch = etSearch;
    this.llCompose = llCompose;
    this.rvChats = rvChats;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChatHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChatHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only lends layout parameters here; attaching is done by the addView
    // below, and that needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_chat_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChatHistoryBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      // Order matters only for reporting: if etSearch and rvChats were both missing, the break
      // after etSearch fires first and rvChats is never looked up, so only etSearch is named.
      id = R.id.btnCompose;
      MaterialButton btnCompose = ViewBindings.findChildViewById(rootView, id);
      if (btnCompose == null) {
        break missingId;
      }

      id = R.id.etSearch;
      AppCompatEditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.llCompose;
      LinearLayout llCompose = ViewBindings.findChildViewById(rootView, id);
      if (llCompose == null) {
        break missingId;
      }

      id = R.id.rvChats;
      RecyclerView rvChats = ViewBindings.findChildViewById(rootView, id);
      if (rvChats == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a LinearLayout; a tree with another root
      // type fails here even when every child was found.
      return new FragmentChatHistoryBinding((LinearLayout) rootView, btnCompose, etSearch,
          llCompose, rvChats, swipeRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
