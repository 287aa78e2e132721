/*
 * Binds the home fragment layout to typed fields. inflate turns the layout resource into a view
 * tree and hands its root to bind. bind resolves each required child by id in a fixed order and
 * builds one immutable holder. Five of the children are included layouts, so bind wraps each in
 * its own binding type instead of keeping the raw view. The first absent id ends bind with an
 * exception naming it; callers reach the root through getRoot and the children through the public
 * final fields.
 */
package com.alrovik.partner1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrovik.partner1.R;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cvCloseInstructions;

  @NonNull
  public final LayoutAverageRatingsBinding lAverageRatings;

  @NonNull
  public final LayoutMediaBinding lHomeMedia;

  @NonNull
  public final LayoutRecentPaymentChartBinding lHomePaymentChart;

  @NonNull
  public final LayoutOverviewNumbersofOrderBinding lNumberOfOrder;

  @NonNull
  public final LayoutOverviewCashflowBinding lOverviewCashFlow;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tvCloseInstructions;

  @NonNull
  public final TextView tvMessage;

  /**
   * Private so that an instance exists only after bind has found every child; all ten references
   * are set once and never change.
   */
  private FragmentHomeBinding(@NonNull LinearLayout rootView, @NonNull CardView cvCloseInstructions,
      @NonNull LayoutAverageRatingsBinding lAverageRatings, @NonNull LayoutMediaBinding lHomeMedia,
      @NonNull LayoutRecentPaymentChartBinding lHomePaymentChart,
      @NonNull LayoutOverviewNumbersofOrderBinding lNumberOfOrder,
      @NonNull LayoutOverviewCashflowBinding lOverviewCashFlow,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TextView tvCloseInstructions,
      @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.cvCloseInstructions = cvCloseInstructions;
    this.lAverageRatings = lAverageRatings;
    this.lHomeMedia = lHomeMedia;
    this.lHomePaymentChart = lHomePaymentChart;
    this.lNumberOfOrder = lNumberOfOrder;
    this.lOverviewCashFlow = lOverviewCashFlow;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvCloseInstructions = tvCloseInstructions;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root stays detached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false. The parent, when given, only supplies the root's layout params; a true
    // here would make the inflater return the parent instead of the new root, and bind would then
    // search the wrong tree.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent; the one-argument inflate never takes this
      // branch.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Every failed lookup breaks out of this labeled block and skips the return, so the code after
    // the block runs only when a view was absent, with id still set to that view's id.
    missingId: {
      id = R.id.cvCloseInstructions;
      CardView cvCloseInstructions = ViewBindings.findChildViewById(rootView, id);
      if (cvCloseInstructions == null) {
        break missingId;
      }

      id = R.id.lAverageRatings;
      View lAverageRatings = ViewBindings.findChildViewById(rootView, id);
      if (lAverageRatings == null) {
        break missingId;
      }
      // An included layout is found by id like any other view, then its root is passed to that
      // layout's own bind, so the fragment exposes a typed nested binding rather than a bare View.
      LayoutAverageRatingsBinding binding_lAverageRatings = LayoutAverageRatingsBinding.bind(lAverageRatings);

      id = R.id.lHomeMedia;
      View lHomeMedia = ViewBindings.findChildViewById(rootView, id);
      if (lHomeMedia == null) {
        break missingId;
      }
      LayoutMediaBinding binding_lHomeMedia = LayoutMediaBinding.bind(lHomeMedia);

      id = R.id.lHomePaymentChart;
      View lHomePaymentChart = ViewBindings.findChildViewById(rootView, id);
      if (lHomePaymentChart == null) {
        break missingId;
      }
      LayoutRecentPaymentChartBinding binding_lHomePaymentChart = LayoutRecentPaymentChartBinding.bind(lHomePaymentChart);

      id = R.id.lNumberOfOrder;
      View lNumberOfOrder = ViewBindings.findChildViewById(rootView, id);
      if (lNumberOfOrder == null) {
        break missingId;
      }
      LayoutOverviewNumbersofOrderBinding binding_lNumberOfOrder = LayoutOverviewNumbersofOrderBinding.bind(lNumberOfOrder);

      id = R.id.lOverviewCashFlow;
      View lOverviewCashFlow = ViewBindings.findChildViewById(rootView, id);
      if (lOverviewCashFlow == null) {
        break missingId;
      }
      LayoutOverviewCashflowBinding binding_lOverviewCashFlow = LayoutOverviewCashflowBinding.bind(lOverviewCashFlow);

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tvCloseInstructions;
      TextView tvCloseInstructions = ViewBindings.findChildViewById(rootView, id);
      if (tvCloseInstructions == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      // The root is cast only after all lookups succeed, so a missing child is reported before a
      // root of the wrong type would raise ClassCastException.
      return new FragmentHomeBinding((LinearLayout) rootView, cvCloseInstructions,
          binding_lAverageRatings, binding_lHomeMedia, binding_lHomePaymentChart,
          binding_lNumberOfOrder, binding_lOverviewCashFlow, swipeRefreshLayout,
          tvCloseInstructions, tvMessage);
    }
    // getResourceName turns the numeric id into its full resource name; for example, a missing
    // tvMessage yields a message ending in :id/tvMessage.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
