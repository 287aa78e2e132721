/*
 * Binds the average ratings layout to typed fields. inflate builds the tree from
 * R.layout.layout_average_ratings and optionally adds it to a parent; bind then resolves eight
 * descendants by id before the private constructor stores them. If any is absent bind throws, so a
 * partly filled binding is never returned, and getRoot gives back the root LinearLayout.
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

import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.alrovik.partner1.R;

public final class LayoutAverageRatingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llNewReview;

  /**
   * Typed as SimpleRatingBar, so the view with id rating must be that class, or the assignment in
   * bind fails with ClassCastException.
   */
  @NonNull
  public final SimpleRatingBar rating;

  @NonNull
  public final RelativeLayout rlAvgUnreadCount;

  @NonNull
  public final TextView tvAvgNewReview;

  @NonNull
  public final TextView tvAvgUnreadCount;

  @NonNull
  public final TextView tvRating;

  @NonNull
  public final TextView tvTotalreview;

  @NonNull
  public final TextView tvViewAll;

  private LayoutAverageRatingsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llNewReview, @NonNull SimpleRatingBar rating,
      @NonNull RelativeLayout rlAvgUnreadCount, @NonNull TextView tvAvgNewReview,
      @NonNull TextView tvAvgUnreadCount, @NonNull TextView tvRating, @NonNull TextView tvTotalreview,
      @NonNull TextView tvViewAll) {
    this.rootView = rootView;
    this.llNewReview = llNewReview;
    this.rating = rating;
    this.rlAvgUnreadCount = rlAvgUnreadCount;
    this.tvAvgNewReview = tvAvgNewReview;
    this.tvAvgUnreadCount = tvAvgUnreadCount;
    this.tvRating = tvRating;
    this.tvTotalreview = tvTotalreview;
    this.tvViewAll = tvViewAll;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAverageRatingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no container layout params and is left for the caller
    // to attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAverageRatingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_average_ratings, parent, false);
    // Attaching is done here instead of by the inflater, and needs a non-null parent whenever
    // attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAverageRatingsBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up, so that after a break the throw below can name the missing
    // view.
    int id;
    // Each null lookup breaks to the throw, and the return is reached only when all eight views
    // exist. Lookups run in field order, so the first gap is the one reported.
    missingId: {
      id = R.id.llNewReview;
      LinearLayout llNewReview = ViewBindings.findChildViewById(rootView, id);
      if (llNewReview == null) {
        break missingId;
      }

      id = R.id.rating;
      SimpleRatingBar rating = ViewBindings.findChildViewById(rootView, id);
      if (rating == null) {
        break missingId;
      }

      id = R.id.rlAvgUnreadCount;
      RelativeLayout rlAvgUnreadCount = ViewBindings.findChildViewById(rootView, id);
      if (rlAvgUnreadCount == null) {
        break missingId;
      }

      id = R.id.tvAvgNewReview;
      TextView tvAvgNewReview = ViewBindings.findChildViewById(rootView, id);
      if (tvAvgNewReview == null) {
        break missingId;
      }

      id = R.id.tvAvgUnreadCount;
      TextView tvAvgUnreadCount = ViewBindings.findChildViewById(rootView, id);
      if (tvAvgUnreadCount == null) {
        break missingId;
      }

      id = R.id.tvRating;
      TextView tvRating = ViewBindings.findChildViewById(rootView, id);
      if (tvRating == null) {
        break missingId;
      }

      id = R.id.tvTotalreview;
      TextView tvTotalreview = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalreview == null) {
        break missingId;
      }

      id = R.id.tvViewAll;
      TextView tvViewAll = ViewBindings.findChildViewById(rootView, id);
      if (tvViewAll == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so binding a view whose root is another type throws
      // ClassCastException.
      return new LayoutAverageRatingsBinding((LinearLayout) rootView, llNewReview, rating,
          rlAvgUnreadCount, tvAvgNewReview, tvAvgUnreadCount, tvRating, tvTotalreview, tvViewAll);
    }
    // Example: if llNewReview and rating are found but rlAvgUnreadCount is not, id still equals
    // R.id.rlAvgUnreadCount and the exception text ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
