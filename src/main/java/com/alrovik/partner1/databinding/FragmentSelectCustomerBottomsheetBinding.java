/*
 * Gives typed access to the search field, close icon, loading animation, customer list and
 * recent-orders label of the select-customer bottom sheet layout. inflate builds that layout and
 * hands the root to bind. bind looks the five children up in order and returns a binding only when
 * every one exists. Otherwise it throws a NullPointerException naming the first missing id, so
 * callers never see a half-filled binding.
 */
package com.alrovik.partner1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.alrovik.partner1.R;

public final class FragmentSelectCustomerBottomsheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A plain platform EditText, unlike other sheets that use the AppCompat variant; a view of
   * another class under this id fails in bind with ClassCastException.
   */
  @NonNull
  public final EditText etSearch;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final LottieAnimationView lodingView;

  @NonNull
  public final RecyclerView rvCustomers;

  @NonNull
  public final TextView tvRecentOrders;

  /**
   * Private, so every instance comes from bind after all five lookups have returned non-null.
   */
  private FragmentSelectCustomerBottomsheetBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etSearch, @NonNull AppCompatImageView ivClose,
      @NonNull LottieAnimationView lodingView, @NonNull RecyclerView rvCustomers,
      @NonNull TextView tvRecentOrders) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.ivClose = ivClose;
    this.lodingView = lodingView;
    this.rvCustomers = rvCustomers;
    this.tvRecentOrders = tvRecentOrders;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectCustomerBottomsheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attach, so the caller must add the returned root somewhere before it
    // is shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectCustomerBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so a given parent only supplies layout params. The addView below attaches
    // it once and throws if attachToParent is true with a null parent.
    View root = inflater.inflate(R.layout.fragment_select_customer_bottomsheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectCustomerBottomsheetBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id left in "id".
    int id;
    // Worked case: if etSearch, ivClose and lodingView are found but rvCustomers is not, id holds
    // R.id.rvCustomers. tvRecentOrders is never looked up.
    missingId: {
      id = R.id.etSearch;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.lodingView;
      LottieAnimationView lodingView = ViewBindings.findChildViewById(rootView, id);
      if (lodingView == null) {
        break missingId;
      }

      id = R.id.rvCustomers;
      RecyclerView rvCustomers = ViewBindings.findChildViewById(rootView, id);
      if (rvCustomers == null) {
        break missingId;
      }

      id = R.id.tvRecentOrders;
      TextView tvRecentOrders = ViewBindings.findChildViewById(rootView, id);
      if (tvRecentOrders == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a layout whose root is another type throws
      // ClassCastException here.
      return new FragmentSelectCustomerBottomsheetBinding((LinearLayout) rootView, etSearch, ivClose,
          lodingView, rvCustomers, tvRecentOrders);
    }
    // Converts the int id from the failed lookup into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
