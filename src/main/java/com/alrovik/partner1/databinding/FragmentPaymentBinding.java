/*
 * Binds the payment screen's layout to typed fields. inflate builds R.layout.fragment_payment and
 * hands the root to bind, which finds seven required children by id. It then either builds the
 * binding or throws, naming the first id it could not find. Four of those children are included
 * layouts, so bind wraps each in its own binding type before storing it; the other three are kept
 * as plain views.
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

public final class FragmentPaymentBinding implements ViewBinding {
  /**
   * The top view of the layout. bind casts it to LinearLayout, so a layout whose root is another
   * view type fails with ClassCastException before any binding exists.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Held as a child binding rather than a View, so callers reach the included layout's own fields
   * through this object.
   */
  @NonNull
  public final NoDataFoundLayoutBinding lDataNotFoundPayment;

  @NonNull
  public final LayoutRecentTransactionsBinding lRecentTransaction;

  @NonNull
  public final LayoutScheduledPaymentBinding lScheduledPayment;

  @NonNull
  public final LinearLayout llLoading;

  @NonNull
  public final LayoutRecentPaymentChartBinding llRecentPaymentsChart;

  @NonNull
  public final LinearLayout llRestaurantRelated;

  @NonNull
  public final LottieAnimationView lodingView;

  /**
   * Private, so instances come only from bind, which reaches this call only after every lookup
   * returned non-null.
   */
  private FragmentPaymentBinding(@NonNull LinearLayout rootView,
      @NonNull NoDataFoundLayoutBinding lDataNotFoundPayment,
      @NonNull LayoutRecentTransactionsBinding lRecentTransaction,
      @NonNull LayoutScheduledPaymentBinding lScheduledPayment,
      @NonNull LinearLayout llLoading,
      @NonNull LayoutRecentPaymentChartBinding llRecentPaymentsChart,
      @NonNull LinearLayout llRestaurantRelated,
      @NonNull LottieAnimationView lodingView) {
    this.rootView = rootView;
    this.lDataNotFoundPayment = lDataNotFoundPayment;
    this.lRecentTransaction = lRecentTransaction;
    this.lScheduledPayment = lScheduledPayment;
    this.llLoading = llLoading;
    this.llRecentPaymentsChart = llRecentPaymentsChart;
    this.llRestaurantRelated = llRestaurantRelated;
    this.lodingView = lodingView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, so the root gets no layout params from a parent and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // left to addView below, so passing attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaymentBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block with its id.
    int id;
    // Labelled block: a failed lookup breaks out with id still holding the id it searched for,
    // which skips the constructor. The lookup order decides which id is reported when several are
    // missing.
    missingId: {
      id = R.id.lDataNotFoundPayment;
      View lDataNotFoundPayment = ViewBindings.findChildViewById(rootView, id);
      if (lDataNotFoundPayment == null) {
        break missingId;
      }
      // The found view becomes the root of the included layout's own binding, and that binding is
      // what gets stored.
      NoDataFoundLayoutBinding binding_lDataNotFoundPayment = NoDataFoundLayoutBinding.bind(lDataNotFoundPayment);

      id = R.id.lRecentTransaction;
      View lRecentTransaction = ViewBindings.findChildViewById(rootView, id);
      if (lRecentTransaction == null) {
        break missingId;
      }
      LayoutRecentTransactionsBinding binding_lRecentTransaction = LayoutRecentTransactionsBinding.bind(lRecentTransaction);

      id = R.id.lScheduledPayment;
      View lScheduledPayment = ViewBindings.findChildViewById(rootView, id);
      if (lScheduledPayment == null) {
        break missingId;
      }
      LayoutScheduledPaymentBinding binding_lScheduledPayment = LayoutScheduledPaymentBinding.bind(lScheduledPayment);

      id = R.id.llLoading;
      // findChildViewById is generic, so the result is typed as LinearLayout with no explicit
      // cast. A view with this id but of another type throws ClassCastException here instead of
      // yielding null.
      LinearLayout llLoading = ViewBindings.findChildViewById(rootView, id);
      if (llLoading == null) {
        break missingId;
      }

      id = R.id.llRecentPaymentsChart;
      View llRecentPaymentsChart = ViewBindings.findChildViewById(rootView, id);
      if (llRecentPaymentsChart == null) {
        break missingId;
      }
      LayoutRecentPaymentChartBinding binding_llRecentPaymentsChart = LayoutRecentPaymentChartBinding.bind(llRecentPaymentsChart);

      id = R.id.llRestaurantRelated;
      LinearLayout llRestaurantRelated = ViewBindings.findChildViewById(rootView, id);
      if (llRestaurantRelated == null) {
        break missingId;
      }

      id = R.id.lodingView;
      LottieAnimationView lodingView = ViewBindings.findChildViewById(rootView, id);
      if (lodingView == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded.
      return new FragmentPaymentBinding((LinearLayout) rootView, binding_lDataNotFoundPayment,
          binding_lRecentTransaction, binding_lScheduledPayment, llLoading,
          binding_llRecentPaymentsChart, llRestaurantRelated, lodingView);
    }
    // Turns the numeric id into its resource name for the message. For example, a missing
    // lodingView is reported under a name of the form package:id/lodingView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
