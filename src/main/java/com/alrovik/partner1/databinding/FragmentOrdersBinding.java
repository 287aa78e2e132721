/*
 * Inflates or wraps the fragment_orders layout and exposes its views as typed final fields for an
 * orders screen. Both inflate overloads end in bind, which looks up each required child by ID
 * under the root. The private constructor is reached only when every lookup succeeds. The root
 * view must itself be a CoordinatorLayout, and it is stored twice, as rootView and as
 * coordinatorLayout. A missing child stops the lookups and surfaces as an exception naming that
 * child's resource.
 */
package com.alrovik.partner1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.alrovik.partner1.R;
import com.alrovik.partner1.R;

public final class FragmentOrdersBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final LinearLayout llLoading;

  @NonNull
  public final NoDataFoundLayoutBinding llNoDataLayout;

  @NonNull
  public final LinearLayout llRootData;

  @NonNull
  public final LottieAnimationView lodingView;

  @NonNull
  public final RecyclerView rvOrders;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final SwitchCompat switchOrders;

  @NonNull
  public final TextView tvAllOrders;

  /**
   * Typed as a plain View, so callers get only View methods on it.
   */
  @NonNull
  public final View vOrdersHistory;

  private FragmentOrdersBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull LinearLayout llLoading,
      @NonNull NoDataFoundLayoutBinding llNoDataLayout, @NonNull LinearLayout llRootData,
      @NonNull LottieAnimationView lodingView, @NonNull RecyclerView rvOrders,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull SwitchCompat switchOrders,
      @NonNull TextView tvAllOrders, @NonNull View vOrdersHistory) {
    this.rootView = rootView;
    this.coordinatorLayout = coordinatorLayout;
    this.llLoading = llLoading;
    this.llNoDataLayout = llNoDataLayout;
    this.llRootData = llRootData;
    this.lodingView = lodingView;
    this.rvOrders = rvOrders;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.switchOrders = switchOrders;
    this.tvAllOrders = tvAllOrders;
    this.vOrdersHistory = vOrdersHistory;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrdersBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the inflated root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false while still passing the parent lets the parent supply
    // layout params, and the returned root stays the inflated layout rather than the parent. When
    // attachToParent is true, parent must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_orders, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrdersBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so after a break it holds the ID of the first view not
    // found; the lookup order decides which view is reported when several are absent.
    int id;
    missingId: {
      // The root doubles as the coordinatorLayout field without any lookup; a root of another type
      // fails this cast with a ClassCastException.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;
      id = R.id.llLoading;
      LinearLayout llLoading = ViewBindings.findChildViewById(rootView, id);
      if (llLoading == null) {
        break missingId;
      }

      id = R.id.llNoDataLayout;
      View llNoDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (llNoDataLayout == null) {
        break missingId;
      }
      // The nested bind runs only after the included view is known to exist.
      NoDataFoundLayoutBinding binding_llNoDataLayout = NoDataFoundLayoutBinding.bind(llNoDataLayout);

      id = R.id.llRootData;
      LinearLayout llRootData = ViewBindings.findChildViewById(rootView, id);
      if (llRootData == null) {
        break missingId;
      }

      id = R.id.lodingView;
      LottieAnimationView lodingView = ViewBindings.findChildViewById(rootView, id);
      if (lodingView == null) {
        break missingId;
      }

      id = R.id.rvOrders;
      RecyclerView rvOrders = ViewBindings.findChildViewById(rootView, id);
      if (rvOrders == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.switchOrders;
      SwitchCompat switchOrders = ViewBindings.findChildViewById(rootView, id);
      if (switchOrders == null) {
        break missingId;
      }

      id = R.id.tvAllOrders;
      TextView tvAllOrders = ViewBindings.findChildViewById(rootView, id);
      if (tvAllOrders == null) {
        break missingId;
      }

      id = R.id.vOrdersHistory;
      View vOrdersHistory = ViewBindings.findChildViewById(rootView, id);
      if (vOrdersHistory == null) {
        break missingId;
      }

      return new FragmentOrdersBinding((CoordinatorLayout) rootView, coordinatorLayout, llLoading,
          binding_llNoDataLayout, llRootData, lodingView, rvOrders, swipeRefreshLayout, switchOrders,
          tvAllOrders, vOrdersHistory);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its resource name so
    // the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
