/*
 * Gives typed access to the reviews-and-ratings layout: its loading container, loading animation,
 * root layout and three nested sections. inflate builds the layout and passes the root to bind,
 * which finds each child in order. bind turns the average-ratings, recent-ratings and empty-state
 * children into their own binding objects before moving on. llMainLayout is not searched for,
 * because it is the root itself. All lookups must succeed before the constructor runs; otherwise a
 * NullPointerException naming the first missing id is thrown.
 */
package com.alrovik.partner1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.alrovik.partner1.R;

public final class FragmentReviewsRatingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the LayoutAverageRatingsBinding built over the child with this id, not the view, so its
   * inner views are read through that object.
   */
  @NonNull
  public final LayoutAverageRatingsBinding lAverageRatingsReview;

  @NonNull
  public final LayoutRecentRatingsBinding lRecentRatings;

  @NonNull
  public final LinearLayout llLoading;

  @NonNull
  public final LinearLayout llMainLayout;

  /**
   * Despite its prefix, this field is a NoDataFoundLayoutBinding wrapper rather than a
   * LinearLayout.
   */
  @NonNull
  public final NoDataFoundLayoutBinding llNoRecordRating;

  @NonNull
  public final LottieAnimationView lodingView;

  private FragmentReviewsRatingsBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutAverageRatingsBinding lAverageRatingsReview,
      @NonNull LayoutRecentRatingsBinding lRecentRatings, @NonNull LinearLayout llLoading,
      @NonNull LinearLayout llMainLayout, @NonNull NoDataFoundLayoutBinding llNoRecordRating,
      @NonNull LottieAnimationView lodingView) {
    this.rootView = rootView;
    this.lAverageRatingsReview = lAverageRatingsReview;
    this.lRecentRatings = lRecentRatings;
    this.llLoading = llLoading;
    this.llMainLayout = llMainLayout;
    this.llNoRecordRating = llNoRecordRating;
    this.lodingView = lodingView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReviewsRatingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReviewsRatingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is kept false so the parent only supplies layout params; attaching is done by the
    // addView below when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_reviews_ratings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReviewsRatingsBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id left in "id".
    int id;
    missingId: {
      id = R.id.lAverageRatingsReview;
      View lAverageRatingsReview = ViewBindings.findChildViewById(rootView, id);
      if (lAverageRatingsReview == null) {
        break missingId;
      }
      // The nested bind runs before any later lookup, so a failure inside it stops this method
      // before lRecentRatings is checked.
      LayoutAverageRatingsBinding binding_lAverageRatingsReview = LayoutAverageRatingsBinding.bind(lAverageRatingsReview);

      id = R.id.lRecentRatings;
      View lRecentRatings = ViewBindings.findChildViewById(rootView, id);
      if (lRecentRatings == null) {
        break missingId;
      }
      // Same pattern as the average-ratings section: the found View is replaced by its binding,
      // and only the binding is passed to the constructor.
      LayoutRecentRatingsBinding binding_lRecentRatings = LayoutRecentRatingsBinding.bind(lRecentRatings);

      id = R.id.llLoading;
      LinearLayout llLoading = ViewBindings.findChildViewById(rootView, id);
      if (llLoading == null) {
        break missingId;
      }

      // The root itself, with no lookup and no change to id, so llMainLayout and getRoot() return
      // the same object. A root that is not a LinearLayout throws ClassCastException here.
      LinearLayout llMainLayout = (LinearLayout) rootView;

      id = R.id.llNoRecordRating;
      View llNoRecordRating = ViewBindings.findChildViewById(rootView, id);
      if (llNoRecordRating == null) {
        break missingId;
      }
      // The empty-state child is wrapped the same way, giving a third nested binding alongside the
      // two ratings sections.
      NoDataFoundLayoutBinding binding_llNoRecordRating = NoDataFoundLayoutBinding.bind(llNoRecordRating);

      id = R.id.lodingView;
      LottieAnimationView lodingView = ViewBindings.findChildViewById(rootView, id);
      if (lodingView == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as llMainLayout; both fields end up referring to
      // one view.
      return new FragmentReviewsRatingsBinding((LinearLayout) rootView,
          binding_lAverageRatingsReview, binding_lRecentRatings, llLoading, llMainLayout,
          binding_llNoRecordRating, lodingView);
    }
    // Only reached through a break, so id names the first child that was not found, e.g.
    // R.id.lodingView when only the animation is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
