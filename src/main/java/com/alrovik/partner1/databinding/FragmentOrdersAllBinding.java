/*
 * Binds the order list screen, whose root is a CoordinatorLayout. `inflate` builds
 * R.layout.fragment_orders_all, and `bind` resolves the back icon, containers, filter row, loading
 * animation, list, switch and filter text by id. The included no-data layout is wrapped in its own
 * NoDataFoundLayoutBinding. The root is stored twice, privately as `rootView` for `getRoot` and
 * publicly as `coordinatorLayout`, both the same object. The first missing child ends `bind` with
 * a NullPointerException naming its id.
 */
package com.alrovik.partner1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.alrovik.partner1.R;

public final class FragmentOrdersAllBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Same object as `rootView`; `bind` takes it from the root cast, not from a lookup.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llData;

  @NonNull
  public final LinearLayout llFiler;

  @NonNull
  public final LinearLayout llLoading;

  /**
   * Nested binding for the included no-data layout, built from the view with id llNoDataOrderAll.
   */
  @NonNull
  public final NoDataFoundLayoutBinding llNoDataOrderAll;

  /**
   * Lottie animation view; `bind` assigns the lookup to this type, so a view of another class with
   * this id fails with a ClassCastException.
   */
  @NonNull
  public final LottieAnimationView lodingView;

  @NonNull
  public final RecyclerView rvOrders;

  @NonNull
  public final SwitchCompat switchOrders;

  @NonNull
  public final TextView tvFilter;

  private FragmentOrdersAllBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull ImageView ivBack,
      @NonNull LinearLayout llData, @NonNull LinearLayout llFiler, @NonNull LinearLayout llLoading,
      @NonNull NoDataFoundLayoutBinding llNoDataOrderAll, @NonNull LottieAnimationView lodingView,
      @NonNull RecyclerView rvOrders, @NonNull SwitchCompat switchOrders,
      @NonNull TextView tvFilter) {
    this.rootView = rootView;
    this.coordinatorLayout = coordinatorLayout;
    this.ivBack = ivBack;
    this.llData = llData;
    this.llFiler = llFiler;
    this.llLoading = llLoading;
    this.llNoDataOrderAll = llNoDataOrderAll;
    this.lodingView = lodingView;
    this.rvOrders = rvOrders;
    this.switchOrders = switchOrders;
    this.tvFilter = tvFilter;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrdersAllBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates a tree with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrdersAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so `root` is the CoordinatorLayout itself; a non-null parent is
    // only used to build its layout params.
    View root = inflater.inflate(R.layout.fragment_orders_all, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when `attachToParent` is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrdersAllBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception below.
    int id;
    // `id` holds the id of each lookup as it is tried, so the message below names the first view
    // missing in this order.
    missingId: {
      // The root is used directly rather than looked up; a top element that is not a
      // CoordinatorLayout throws a ClassCastException before any child is checked.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.llData;
      LinearLayout llData = ViewBindings.findChildViewById(rootView, id);
      if (llData == null) {
        break missingId;
      }

      id = R.id.llFiler;
      LinearLayout llFiler = ViewBindings.findChildViewById(rootView, id);
      if (llFiler == null) {
        break missingId;
      }

      id = R.id.llLoading;
      LinearLayout llLoading = ViewBindings.findChildViewById(rootView, id);
      if (llLoading == null) {
        break missingId;
      }

      id = R.id.llNoDataOrderAll;
      // Found as a plain View; its own children are resolved by the nested binding below.
      View llNoDataOrderAll = ViewBindings.findChildViewById(rootView, id);
      if (llNoDataOrderAll == null) {
        break missingId;
      }
      // Runs the included layout's binding now, so any exception from
      // NoDataFoundLayoutBinding.bind leaves this method before the remaining ids are checked.
      NoDataFoundLayoutBinding binding_llNoDataOrderAll = NoDataFoundLayoutBinding.bind(llNoDataOrderAll);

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

      id = R.id.switchOrders;
      SwitchCompat switchOrders = ViewBindings.findChildViewById(rootView, id);
      if (switchOrders == null) {
        break missingId;
      }

      id = R.id.tvFilter;
      TextView tvFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvFilter == null) {
        break missingId;
      }

      // `rootView` and `coordinatorLayout` receive the same object, and the nested binding is
      // passed in place of the raw included view.
      return new FragmentOrdersAllBinding((CoordinatorLayout) rootView, coordinatorLayout, ivBack,
          llData, llFiler, llLoading, binding_llNoDataOrderAll, lodingView, rvOrders, switchOrders,
          tvFilter);
    }
    // Converts the failed id to its resource name so the exception shows which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
