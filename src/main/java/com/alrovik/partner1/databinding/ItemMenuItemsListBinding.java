/*
 * Gives typed access to the views of the item_menu_items_list layout, whose LinearLayout root
 * contains among others a SwipeRevealLayout and a SwitchCompat. Both inflate overloads build the
 * layout and call bind. bind finds the eight children by id in a fixed order, and only when every
 * one is present does it build the binding through the private constructor, which sets each final
 * field once. Callers holding a root they inflated themselves can call bind directly.
 */
package com.alrovik.partner1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrovik.partner1.R;
import com.alrovik.partner1.utils.SwipeRevealLayout;

public final class ItemMenuItemsListBinding implements ViewBinding {
  /**
   * Set by casting the view passed to bind, so the layout root must be a LinearLayout or bind
   * throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llDelete;

  @NonNull
  public final LinearLayout llMenu;

  @NonNull
  public final SwipeRevealLayout swipeRevealLayout;

  @NonNull
  public final SwitchCompat switchActiveInActive;

  @NonNull
  public final TextView tvCategoryName;

  @NonNull
  public final TextView tvEditDelete;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvSubName;

  private ItemMenuItemsListBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llDelete,
      @NonNull LinearLayout llMenu, @NonNull SwipeRevealLayout swipeRevealLayout,
      @NonNull SwitchCompat switchActiveInActive, @NonNull TextView tvCategoryName,
      @NonNull TextView tvEditDelete, @NonNull TextView tvStatus, @NonNull TextView tvSubName) {
    this.rootView = rootView;
    this.llDelete = llDelete;
    this.llMenu = llMenu;
    this.swipeRevealLayout = swipeRevealLayout;
    this.switchActiveInActive = switchActiveInActive;
    this.tvCategoryName = tvCategoryName;
    this.tvEditDelete = tvEditDelete;
    this.tvStatus = tvStatus;
    this.tvSubName = tvSubName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMenuItemsListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMenuItemsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params. Attaching is done by addView below,
    // which needs a non-null parent once attachToParent is true.
    View root = inflater.inflate(R.layout.item_menu_items_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMenuItemsListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every lookup writes its id first, so a break leaves id on the first view not found. With
    // llDelete through switchActiveInActive present and tvCategoryName absent, id is
    // R.id.tvCategoryName and its resource name ends the message.
    missingId: {
      id = R.id.llDelete;
      LinearLayout llDelete = ViewBindings.findChildViewById(rootView, id);
      if (llDelete == null) {
        break missingId;
      }

      id = R.id.llMenu;
      LinearLayout llMenu = ViewBindings.findChildViewById(rootView, id);
      if (llMenu == null) {
        break missingId;
      }

      id = R.id.swipeRevealLayout;
      SwipeRevealLayout swipeRevealLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRevealLayout == null) {
        break missingId;
      }

      id = R.id.switchActiveInActive;
      SwitchCompat switchActiveInActive = ViewBindings.findChildViewById(rootView, id);
      if (switchActiveInActive == null) {
        break missingId;
      }

      id = R.id.tvCategoryName;
      TextView tvCategoryName = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryName == null) {
        break missingId;
      }

      id = R.id.tvEditDelete;
      TextView tvEditDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvEditDelete == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvSubName;
      TextView tvSubName = ViewBindings.findChildViewById(rootView, id);
      if (tvSubName == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned non-null views, so the constructor never gets
      // a null argument.
      return new ItemMenuItemsListBinding((LinearLayout) rootView, llDelete, llMenu,
          swipeRevealLayout, switchActiveInActive, tvCategoryName, tvEditDelete, tvStatus,
          tvSubName);
    }
    // getResourceName turns the stored id into a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
