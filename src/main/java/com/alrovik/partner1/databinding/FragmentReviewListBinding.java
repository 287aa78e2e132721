/*
 * Gives typed access to the back icon, data and loading containers, loading animation, review list
 * and empty-state section of the review-list layout. Either inflate overload builds the layout and
 * passes its root to bind. bind looks each required child up by id in a fixed order and wraps the
 * lReviewListNoData child in its own NoDataFoundLayoutBinding. It constructs the instance only
 * after every lookup succeeds, so each public field is non-null. A missing child stops the chain
 * and is reported as a NullPointerException naming that id.
 */
package com.alrovik.partner1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.alrovik.partner1.R;

public final class FragmentReviewListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final NoDataFoundLayoutBinding lReviewListNoData;

  @NonNull
  public final LinearLayout llData;

  @NonNull
  public final LinearLayout llLoading;

  @NonNull
  public final LottieAnimationView lodingView;

  @NonNull
  public final RecyclerView rvReview;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private FragmentReviewListBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull NoDataFoundLayoutBinding lReviewListNoData, @NonNull LinearLayout llData,
      @NonNull LinearLayout llLoading, @NonNull LottieAnimationView lodingView,
      @NonNull RecyclerView rvReview) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.lReviewListNoData = lReviewListNoData;
    this.llData = llData;
    this.llLoading = llLoading;
    this.lodingView = lodingView;
    this.rvReview = rvReview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReviewListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout params from the layout file are not applied by a
    // container and the view stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReviewListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so a given parent only supplies layout params. Attaching
    // happens just below and only once. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_review_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReviewListBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id left in "id".
    int id;
    missingId: {
      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.lReviewListNoData;
      View lReviewListNoData = ViewBindings.findChildViewById(rootView, id);
      if (lReviewListNoData == null) {
        break missingId;
      }
      // The nested bind runs before any later id is looked up; if it throws, llData and the
      // remaining lookups never run.
      NoDataFoundLayoutBinding binding_lReviewListNoData = NoDataFoundLayoutBinding.bind(lReviewListNoData);

      id = R.id.llData;
      LinearLayout llData = ViewBindings.findChildViewById(rootView, id);
      if (llData == null) {
        break missingId;
      }

      id = R.id.llLoading;
      LinearLayout llLoading = ViewBindings.findChildViewById(rootView, id);
      if (llLoading == null) {
        break missingId;
      }

      id = R.id.lodingView;
      LottieAnimationView lodingView = ViewBindings.findChildViewById(rootView, id);
      if (lodingView == null) {
        break missingId;
      }

      id = R.id.rvReview;
      RecyclerView rvReview = ViewBindings.findChildViewById(rootView, id);
      if (rvReview == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type fails here
      // with ClassCastException instead of the missing-view message.
      return new FragmentReviewListBinding((LinearLayout) rootView, ivBack,
          binding_lReviewListNoData, llData, llLoading, lodingView, rvReview);
    }
    // getResourceName turns the int left by the failed lookup into a readable name in the form
    // "package:id/entry", e.g. ending in "id/llData" when llData was the first absent child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
