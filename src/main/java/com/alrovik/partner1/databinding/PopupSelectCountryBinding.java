/*
 * Binds the popup_select_country layout, a LinearLayout root holding a RecyclerView of countries
 * and a text view. bind treats the root itself as llPopup and looks up the list and the text by
 * id. It returns a holder whose getRoot and llPopup are the same object.
 */
package com.alrovik.partner1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrovik.partner1.R;

public final class PopupSelectCountryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llPopup;

  @NonNull
  public final RecyclerView rvCountries;

  @NonNull
  public final TextView tvCountryText;

  private PopupSelectCountryBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llPopup,
      @NonNull RecyclerView rvCountries, @NonNull TextView tvCountryText) {
    this.rootView = rootView;
    this.llPopup = llPopup;
    this.rvCountries = rvCountries;
    this.tvCountryText = tvCountryText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupSelectCountryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupSelectCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done after inflation so that bind receives the layout root; parent must be
    // non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.popup_select_country, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupSelectCountryBinding bind(@NonNull View rootView) {
    // The root layout itself is the llPopup view.
    LinearLayout llPopup = (LinearLayout) rootView;
    // The root cast above runs before any lookup, so a root that is not a LinearLayout fails with
    // ClassCastException even when both children exist.
    int id;
    missingId: {
      id = R.id.rvCountries;
      RecyclerView rvCountries = ViewBindings.findChildViewById(rootView, id);
      if (rvCountries == null) {
        break missingId;
      }

      id = R.id.tvCountryText;
      TextView tvCountryText = ViewBindings.findChildViewById(rootView, id);
      if (tvCountryText == null) {
        break missingId;
      }

      return new PopupSelectCountryBinding((LinearLayout) rootView, llPopup, rvCountries,
          tvCountryText);
    }
    // The message names the first of rvCountries and tvCountryText found missing, using its
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
