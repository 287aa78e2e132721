/*
 * Wraps the item_country layout with typed access to its root and its country text view. inflate
 * builds the tree and hands it to bind, which requires the one tvCountry child and reuses the root
 * as llCountry.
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

public final class ItemCountryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llCountry;

  @NonNull
  public final TextView tvCountry;

  private ItemCountryBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llCountry,
      @NonNull TextView tvCountry) {
    this.rootView = rootView;
    this.llCountry = llCountry;
    this.tvCountry = tvCountry;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCountryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the root is attached below when requested, and
    // that step needs a non-null parent.
    View root = inflater.inflate(R.layout.item_country, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCountryBinding bind(@NonNull View rootView) {
    // llCountry is the root itself, so no ID lookup is done; a root that is not a LinearLayout
    // fails this cast.
    LinearLayout llCountry = (LinearLayout) rootView;

    int id = R.id.tvCountry;
    TextView tvCountry = ViewBindings.findChildViewById(rootView, id);
    // A missing tvCountry is reported by its resource name instead of being returned as null, so
    // callers never receive a partly bound holder.
    if (tvCountry == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ItemCountryBinding((LinearLayout) rootView, llCountry, tvCountry);
  }
}
