/*
 * Binds the views of the fragement_statment layout to typed final fields so callers can use them
 * without their own lookups. Both inflate methods build the view tree and hand its root to bind.
 * bind looks up each required child by id in a fixed order, then either returns a filled binding
 * or throws, naming the first view it could not find. The constructor is private and only bind
 * calls it, so each field is set once and is never null.
 */
package com.alrovik.partner1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.alrovik.partner1.R;

public final class FragementStatmentBinding implements ViewBinding {
  /**
   * Top of the inflated tree; bind casts it to LinearLayout, so the layout's top element has to be
   * one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCalender;

  @NonNull
  public final LinearLayout llData;

  @NonNull
  public final RelativeLayout llFromDate;

  @NonNull
  public final LinearLayout llLoading;

  @NonNull
  public final RelativeLayout llToDate;

  @NonNull
  public final LottieAnimationView lodingView;

  @NonNull
  public final RecyclerView rvStatment;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tvFromDate;

  @NonNull
  public final TextView tvToDate;

  private FragementStatmentBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivCalender, @NonNull LinearLayout llData,
      @NonNull RelativeLayout llFromDate, @NonNull LinearLayout llLoading,
      @NonNull RelativeLayout llToDate, @NonNull LottieAnimationView lodingView,
      @NonNull RecyclerView rvStatment, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull TextView tvFromDate, @NonNull TextView tvToDate) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivCalender = ivCalender;
    this.llData = llData;
    this.llFromDate = llFromDate;
    this.llLoading = llLoading;
    this.llToDate = llToDate;
    this.lodingView = lodingView;
    this.rvStatment = rvStatment;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvFromDate = tvFromDate;
    this.tvToDate = tvToDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the root's layout attributes from the XML are not resolved against any
   * container, and nothing is attached.
   */
  @NonNull
  public static FragementStatmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragementStatmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build matching layout params. Passing false keeps
    // the returned view the inflated root rather than the parent, and attaching is left to the
    // step below.
    View root = inflater.inflate(R.layout.fragement_statment, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragementStatmentBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be named in the exception.
    int id;
    // Any failed lookup jumps past the return to the throw, with id still set. For example, if
    // only tvToDate is missing, the first ten of the eleven lookups succeed and id ends as
    // R.id.tvToDate.
    missingId: {
      id = R.id.ivBack;
      // findChildViewById searches below rootView, not rootView itself. Its result is cast to the
      // local's type, so a view with the right id but another class throws ClassCastException
      // instead of reaching the break.
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivCalender;
      ImageView ivCalender = ViewBindings.findChildViewById(rootView, id);
      if (ivCalender == null) {
        break missingId;
      }

      id = R.id.llData;
      LinearLayout llData = ViewBindings.findChildViewById(rootView, id);
      if (llData == null) {
        break missingId;
      }

      id = R.id.llFromDate;
      RelativeLayout llFromDate = ViewBindings.findChildViewById(rootView, id);
      if (llFromDate == null) {
        break missingId;
      }

      id = R.id.llLoading;
      LinearLayout llLoading = ViewBindings.findChildViewById(rootView, id);
      if (llLoading == null) {
        break missingId;
      }

      id = R.id.llToDate;
      RelativeLayout llToDate = ViewBindings.findChildViewById(rootView, id);
      if (llToDate == null) {
        break missingId;
      }

      id = R.id.lodingView;
      LottieAnimationView lodingView = ViewBindings.findChildViewById(rootView, id);
      if (lodingView == null) {
        break missingId;
      }

      id = R.id.rvStatment;
      RecyclerView rvStatment = ViewBindings.findChildViewById(rootView, id);
      if (rvStatment == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tvFromDate;
      TextView tvFromDate = ViewBindings.findChildViewById(rootView, id);
      if (tvFromDate == null) {
        break missingId;
      }

      id = R.id.tvToDate;
      TextView tvToDate = ViewBindings.findChildViewById(rootView, id);
      if (tvToDate == null) {
        break missingId;
      }

      // The root is cast only here, so a top element that is not a LinearLayout fails with
      // ClassCastException after every lookup has passed.
      return new FragementStatmentBinding((LinearLayout) rootView, ivBack, ivCalender, llData,
          llFromDate, llLoading, llToDate, lodingView, rvStatment, swipeRefreshLayout, tvFromDate,
          tvToDate);
    }
    // Only a break lands here; getResourceName turns the numeric id into its full name, such as
    // com.alrovik.partner1:id/rvStatment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
