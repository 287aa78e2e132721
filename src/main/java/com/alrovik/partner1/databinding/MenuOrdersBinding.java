/*
 * Binds the menu_orders layout, whose root is a RelativeLayout containing an icon, a LinearLayout,
 * an order-count text and a title text. inflate builds the tree, and bind resolves the four
 * children by id in a fixed order. The holder is produced only if every one of them is found. The
 * public fields then give callers direct access to the views without repeated lookups.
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

public final class MenuOrdersBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivOrders;

  @NonNull
  public final LinearLayout llOrder;

  @NonNull
  public final TextView tvOrderCount;

  @NonNull
  public final AppCompatTextView tvOrders;

  private MenuOrdersBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivOrders,
      @NonNull LinearLayout llOrder, @NonNull TextView tvOrderCount,
      @NonNull AppCompatTextView tvOrders) {
    this.rootView = rootView;
    this.ivOrders = ivOrders;
    this.llOrder = llOrder;
    this.tvOrderCount = tvOrderCount;
    this.tvOrders = tvOrders;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuOrdersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for its layout params. Attaching inside inflate would make it
    // return parent instead of the layout root.
    View root = inflater.inflate(R.layout.menu_orders, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuOrdersBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so on a null result the exit path knows which view failed. For
    // example, a missing llOrder leaves id equal to R.id.llOrder, and tvOrderCount is never
    // searched.
    missingId: {
      id = R.id.ivOrders;
      ImageView ivOrders = ViewBindings.findChildViewById(rootView, id);
      if (ivOrders == null) {
        break missingId;
      }

      id = R.id.llOrder;
      LinearLayout llOrder = ViewBindings.findChildViewById(rootView, id);
      if (llOrder == null) {
        break missingId;
      }

      id = R.id.tvOrderCount;
      TextView tvOrderCount = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderCount == null) {
        break missingId;
      }

      id = R.id.tvOrders;
      AppCompatTextView tvOrders = ViewBindings.findChildViewById(rootView, id);
      if (tvOrders == null) {
        break missingId;
      }

      return new MenuOrdersBinding((RelativeLayout) rootView, ivOrders, llOrder, tvOrderCount,
          tvOrders);
    }
    // The thrown NullPointerException carries the resource name, not the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
