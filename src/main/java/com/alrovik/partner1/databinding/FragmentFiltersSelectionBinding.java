/*
 * Gives typed access to the views of the fragment_filters_selection layout: a close image, a
 * nested scroll view and seven text views. Each inflate overload inflates the layout and sends its
 * root to bind. bind looks up every id in turn and builds the object only if none is missing.
 * Otherwise it throws a NullPointerException that names the first absent id.
 */
package com.alrovik.partner1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrovik.partner1.R;

public final class FragmentFiltersSelectionBinding implements ViewBinding {
  /**
   * Root view returned by getRoot; bind casts it to LinearLayout, so a layout with another root
   * type fails there.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final NestedScrollView nestedScroll;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final TextView tvCustomDate;

  @NonNull
  public final TextView tvDateRange;

  @NonNull
  public final TextView tvMonth;

  @NonNull
  public final TextView tvToday;

  @NonNull
  public final TextView tvWeek;

  @NonNull
  public final TextView tvYear;

  /**
   * Reached only from bind with non-null views. Seven TextView parameters share one type, so
   * swapping two would compile yet bind the wrong text views.
   */
  private FragmentFiltersSelectionBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivClose, @NonNull NestedScrollView nestedScroll,
      @NonNull TextView tvAll, @NonNull TextView tvCustomDate, @NonNull TextView tvDateRange,
      @NonNull TextView tvMonth, @NonNull TextView tvToday, @NonNull TextView tvWeek,
      @NonNull TextView tvYear) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.nestedScroll = nestedScroll;
    this.tvAll = tvAll;
    this.tvCustomDate = tvCustomDate;
    this.tvDateRange = tvDateRange;
    this.tvMonth = tvMonth;
    this.tvToday = tvToday;
    this.tvWeek = tvWeek;
    this.tvYear = tvYear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * A null parent means the root's layout_ attributes get no params from a container.
   */
  @NonNull
  public static FragmentFiltersSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must not be null because addView is called on it.
   */
  @NonNull
  public static FragmentFiltersSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout root itself, the view that bind casts and searches.
    View root = inflater.inflate(R.layout.fragment_filters_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every lookup searches under rootView. The first null result breaks out of the labelled block
   * with id still set to the id that was searched for.
   */
  @NonNull
  public static FragmentFiltersSelectionBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.nestedScroll;
      NestedScrollView nestedScroll = ViewBindings.findChildViewById(rootView, id);
      if (nestedScroll == null) {
        break missingId;
      }

      id = R.id.tvAll;
      TextView tvAll = ViewBindings.findChildViewById(rootView, id);
      if (tvAll == null) {
        break missingId;
      }

      id = R.id.tvCustomDate;
      TextView tvCustomDate = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomDate == null) {
        break missingId;
      }

      id = R.id.tvDateRange;
      TextView tvDateRange = ViewBindings.findChildViewById(rootView, id);
      if (tvDateRange == null) {
        break missingId;
      }

      id = R.id.tvMonth;
      TextView tvMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvMonth == null) {
        break missingId;
      }

      id = R.id.tvToday;
      TextView tvToday = ViewBindings.findChildViewById(rootView, id);
      if (tvToday == null) {
        break missingId;
      }

      id = R.id.tvWeek;
      TextView tvWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvWeek == null) {
        break missingId;
      }

      // Final lookup; with ivClose found but tvAll missing, for example, id holds R.id.tvAll at
      // the break.
      id = R.id.tvYear;
      TextView tvYear = ViewBindings.findChildViewById(rootView, id);
      if (tvYear == null) {
        break missingId;
      }

      // Only reached when all nine views exist.
      return new FragmentFiltersSelectionBinding((LinearLayout) rootView, ivClose, nestedScroll,
          tvAll, tvCustomDate, tvDateRange, tvMonth, tvToday, tvWeek, tvYear);
    }
    // Turns the id into its package:type/entry name for the exception message, or throws
    // Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
