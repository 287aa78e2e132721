/*
 * Binds the item_statment_list layout, a LinearLayout root with three TextViews, to public final
 * fields. The inflate overloads inflate the layout, optionally add it to parent, then call bind.
 * bind looks up each child by ID in a fixed order and either returns a complete binding or throws,
 * naming the first ID it could not find.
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

public final class ItemStatmentListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDownload;

  @NonNull
  public final TextView tvViewStatment;

  private ItemStatmentListBinding(@NonNull LinearLayout rootView, @NonNull TextView tvDate,
      @NonNull TextView tvDownload, @NonNull TextView tvViewStatment) {
    this.rootView = rootView;
    this.tvDate = tvDate;
    this.tvDownload = tvDownload;
    this.tvViewStatment = tvViewStatment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStatmentListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStatmentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that the returned view is the layout root. Attaching to
    // parent happens only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_statment_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStatmentListBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the ID of the first missing one is reported.
    int id;
    missingId: {
      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvDownload;
      TextView tvDownload = ViewBindings.findChildViewById(rootView, id);
      if (tvDownload == null) {
        break missingId;
      }

      // This is the last check; reaching the return below means tvDate, tvDownload and
      // tvViewStatment were all found.
      id = R.id.tvViewStatment;
      TextView tvViewStatment = ViewBindings.findChildViewById(rootView, id);
      if (tvViewStatment == null) {
        break missingId;
      }

      return new ItemStatmentListBinding((LinearLayout) rootView, tvDate, tvDownload,
          tvViewStatment);
    }
    // getResourceName turns the numeric ID into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
