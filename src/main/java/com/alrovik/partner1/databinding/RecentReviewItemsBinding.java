/*
 * Holds typed references to the recent_review_items layout: a SimpleRatingBar from the
 * simpleratingbar library and four text views, under a LinearLayout root. The inflate overloads
 * produce the root and route it through bind. Bind finds the five children by id and fails with
 * the name of the first one absent. The binding is immutable once built and points at the views of
 * that single inflated tree.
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

import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.alrovik.partner1.R;
import com.alrovik.partner1.R;

public final class RecentReviewItemsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The rating widget comes from the simpleratingbar library rather than the platform RatingBar.
   * Its id must point to a view of that type in the layout.
   */
  @NonNull
  public final SimpleRatingBar rating;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRating;

  private RecentReviewItemsBinding(@NonNull LinearLayout rootView,
      @NonNull SimpleRatingBar rating, @NonNull TextView tvDate, @NonNull TextView tvMessage,
      @NonNull TextView tvName, @NonNull TextView tvRating) {
    this.rootView = rootView;
    this.rating = rating;
    this.tvDate = tvDate;
    this.tvMessage = tvMessage;
    this.tvName = tvName;
    this.tvRating = tvRating;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecentReviewItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation uses parent only for layout parameters. The root is added to parent afterwards only
   * when attachToParent is true, which needs a non-null parent.
   */
  @NonNull
  public static RecentReviewItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.recent_review_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecentReviewItemsBinding bind(@NonNull View rootView) {
    // The labeled block acts as an early exit. Any null result breaks out with id still set to
    // that view's id, so the message names exactly the child that was not found. The lookups that
    // would follow it are skipped.
    int id;
    missingId: {
      id = R.id.rating;
      SimpleRatingBar rating = ViewBindings.findChildViewById(rootView, id);
      if (rating == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvRating;
      TextView tvRating = ViewBindings.findChildViewById(rootView, id);
      if (tvRating == null) {
        break missingId;
      }

      // Needs the root to be a LinearLayout. The cast throws ClassCastException for any other root
      // type.
      return new RecentReviewItemsBinding((LinearLayout) rootView, rating, tvDate, tvMessage, tvName,
          tvRating);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
