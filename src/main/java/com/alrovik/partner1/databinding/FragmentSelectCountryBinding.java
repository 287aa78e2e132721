/*
 * Gives typed access to the country card, next container and selected-country text of the
 * select-country layout. inflate builds the layout and passes its LinearLayout root to bind, which
 * checks the three ids in order and builds the binding only when all are present. Otherwise bind
 * throws a NullPointerException naming the first absent id.
 */
package com.alrovik.partner1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrovik.partner1.R;

public final class FragmentSelectCountryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cvCountry;

  @NonNull
  public final LinearLayout llNext;

  @NonNull
  public final TextView tvSelectedCountry;

  /**
   * Private, so instances come only from bind, with all three children already checked for null.
   */
  private FragmentSelectCountryBinding(@NonNull LinearLayout rootView, @NonNull CardView cvCountry,
      @NonNull LinearLayout llNext, @NonNull TextView tvSelectedCountry) {
    this.rootView = rootView;
    this.cvCountry = cvCountry;
    this.llNext = llNext;
    this.tvSelectedCountry = tvSelectedCountry;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectCountryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root is detached and its layout params are not applied
    // by a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params because attach is false. The explicit
    // addView that follows attaches it and requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_select_country, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectCountryBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id left in "id".
    int id;
    // Worked case: if cvCountry and llNext are found but tvSelectedCountry is not, id is left at
    // R.id.tvSelectedCountry. The exception below then names that id.
    missingId: {
      id = R.id.cvCountry;
      CardView cvCountry = ViewBindings.findChildViewById(rootView, id);
      if (cvCountry == null) {
        break missingId;
      }

      id = R.id.llNext;
      LinearLayout llNext = ViewBindings.findChildViewById(rootView, id);
      if (llNext == null) {
        break missingId;
      }

      id = R.id.tvSelectedCountry;
      TextView tvSelectedCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedCountry == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type fails with
      // ClassCastException.
      return new FragmentSelectCountryBinding((LinearLayout) rootView, cvCountry, llNext,
          tvSelectedCountry);
    }
    // Resolves the remaining int id to its "package:id/entry" name so the exception says which
    // child is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
