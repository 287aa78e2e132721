/*
 * Binds the views of the fragement_transaction layout to typed final fields. Both inflate methods
 * create the tree and pass its root to bind. bind runs fourteen id lookups in a fixed order and
 * also fills llMainLayout from the root itself. It returns a binding with every field set, or it
 * throws at the first view it cannot find. The constructor is private and only bind calls it, so
 * every instance comes from bind.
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
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.alrovik.partner1.R;

public final class FragementTransactionBinding implements ViewBinding {
  /**
   * Top of the inflated tree; it is cast to LinearLayout in bind, so the layout's top element has
   * to be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cvCalender;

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

  /**
   * The same object as rootView: bind casts the root instead of searching for it, so this field
   * and getRoot() give one view.
   */
  @NonNull
  public final LinearLayout llMainLayout;

  @NonNull
  public final RelativeLayout llToDate;

  @NonNull
  public final LottieAnimationView lodingView;

  @NonNull
  public final RecyclerView rvTransactions;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tvFromDate;

  @NonNull
  public final TextView tvSelectTransactions;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvToDate;

  private FragementTransactionBinding(@NonNull LinearLayout rootView, @NonNull CardView cvCalender,
      @NonNull ImageView ivBack, @NonNull ImageView ivCalender, @NonNull LinearLayout llData,
      @NonNull RelativeLayout llFromDate, @NonNull LinearLayout llLoading,
      @NonNull LinearLayout llMainLayout, @NonNull RelativeLayout llToDate,
      @NonNull LottieAnimationView lodingView, @NonNull RecyclerView rvTransactions,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TextView tvFromDate,
      @NonNull TextView tvSelectTransactions, @NonNull TextView tvTitle,
      @NonNull TextView tvToDate) {
    this.rootView = rootView;
    this.cvCalender = cvCalender;
    this.ivBack = ivBack;
    this.ivCalender = ivCalender;
    this.llData = llData;
    this.llFromDate = llFromDate;
    this.llLoading = llLoading;
    this.llMainLayout = llMainLayout;
    this.llToDate = llToDate;
    this.lodingView = lodingView;
    this.rvTransactions = rvTransactions;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvFromDate = tvFromDate;
    this.tvSelectTransactions = tvSelectTransactions;
    this.tvTitle = tvTitle;
    this.tvToDate = tvToDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragementTransactionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root's XML layout attributes are not resolved against a container and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragementTransactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. Inflating with false and adding afterwards keeps the
    // return value the inflated root, not the parent.
    View root = inflater.inflate(R.layout.fragement_transaction, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragementTransactionBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be named in the exception.
    int id;
    // A failed lookup breaks out of this block with id still holding the id that was not found.
    // For example, if cvCalender is missing, the first lookup fails and none of the other thirteen
    // run.
    missingId: {
      id = R.id.cvCalender;
      // The lookup searches the root's descendants only, and its result is cast to the local's
      // type, so a view with a matching id but another class throws ClassCastException instead of
      // returning null.
      CardView cvCalender = ViewBindings.findChildViewById(rootView, id);
      if (cvCalender == null) {
        break missingId;
      }

      id = R.id.ivBack;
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

      // findChildViewById never returns the root itself, so this field is filled by casting the
      // root. A root that is not a LinearLayout throws ClassCastException here, before llToDate
      // and the later lookups run. This step leaves id unchanged.
      LinearLayout llMainLayout = (LinearLayout) rootView;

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

      id = R.id.rvTransactions;
      RecyclerView rvTransactions = ViewBindings.findChildViewById(rootView, id);
      if (rvTransactions == null) {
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

      id = R.id.tvSelectTransactions;
      TextView tvSelectTransactions = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectTransactions == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvToDate;
      TextView tvToDate = ViewBindings.findChildViewById(rootView, id);
      if (tvToDate == null) {
        break missingId;
      }

      // The first argument and llMainLayout are the same root, cast twice.
      return new FragementTransactionBinding((LinearLayout) rootView, cvCalender, ivBack, ivCalender,
          llData, llFromDate, llLoading, llMainLayout, llToDate, lodingView, rvTransactions,
          swipeRefreshLayout, tvFromDate, tvSelectTransactions, tvTitle, tvToDate);
    }
    // Reached only through a break. The message names the first missing view, for example "Missing
    // required view with ID: com.alrovik.partner1:id/tvTitle".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
