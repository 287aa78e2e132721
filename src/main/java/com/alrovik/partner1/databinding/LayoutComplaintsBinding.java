/*
 * Binds the complaints layout to typed fields. inflate turns R.layout.layout_complaints into a
 * view tree, and bind looks up its six required descendants by id and passes them with the root
 * LinearLayout to the private constructor. A binding exists only when all six were found;
 * otherwise bind throws, naming the first one missing.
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

import com.alrovik.partner1.R;

public final class LayoutComplaintsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout rlComplaintUnreadCount;

  @NonNull
  public final TextView tvNewOrder;

  @NonNull
  public final TextView tvPercentage;

  @NonNull
  public final TextView tvRating;

  @NonNull
  public final TextView tvUnreadCount;

  @NonNull
  public final TextView tvView;

  /**
   * Private and check-free: it just stores references, relying on bind to have found each one.
   */
  private LayoutComplaintsBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout rlComplaintUnreadCount, @NonNull TextView tvNewOrder,
      @NonNull TextView tvPercentage, @NonNull TextView tvRating, @NonNull TextView tvUnreadCount,
      @NonNull TextView tvView) {
    this.rootView = rootView;
    this.rlComplaintUnreadCount = rlComplaintUnreadCount;
    this.tvNewOrder = tvNewOrder;
    this.tvPercentage = tvPercentage;
    this.tvRating = tvRating;
    this.tvUnreadCount = tvUnreadCount;
    this.tvView = tvView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutComplaintsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutComplaintsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; the optional attach below uses addView, which needs
    // parent to be non-null.
    View root = inflater.inflate(R.layout.layout_complaints, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutComplaintsBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup. It is set before every search, so it is always assigned
    // when a break reaches the throw.
    int id;
    missingId: {
      id = R.id.rlComplaintUnreadCount;
      RelativeLayout rlComplaintUnreadCount = ViewBindings.findChildViewById(rootView, id);
      if (rlComplaintUnreadCount == null) {
        break missingId;
      }

      id = R.id.tvNewOrder;
      // findChildViewById returns null rather than throwing for an absent id, which is what lets
      // each check break out of the labelled block.
      TextView tvNewOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvNewOrder == null) {
        break missingId;
      }

      id = R.id.tvPercentage;
      TextView tvPercentage = ViewBindings.findChildViewById(rootView, id);
      if (tvPercentage == null) {
        break missingId;
      }

      id = R.id.tvRating;
      TextView tvRating = ViewBindings.findChildViewById(rootView, id);
      if (tvRating == null) {
        break missingId;
      }

      id = R.id.tvUnreadCount;
      TextView tvUnreadCount = ViewBindings.findChildViewById(rootView, id);
      if (tvUnreadCount == null) {
        break missingId;
      }

      id = R.id.tvView;
      TextView tvView = ViewBindings.findChildViewById(rootView, id);
      if (tvView == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the root must be a LinearLayout or this cast
      // throws ClassCastException.
      return new LayoutComplaintsBinding((LinearLayout) rootView, rlComplaintUnreadCount, tvNewOrder,
          tvPercentage, tvRating, tvUnreadCount, tvView);
    }
    // Example: a layout lacking tvPercentage passes the first two checks and breaks with id equal
    // to R.id.tvPercentage, and the message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
