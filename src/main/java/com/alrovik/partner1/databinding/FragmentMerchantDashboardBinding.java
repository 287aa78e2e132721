/*
 * Binds the merchant dashboard layout to typed fields. inflate turns the layout into a view tree
 * under a LinearLayout root, and bind resolves each required child by id and builds one immutable
 * holder. The children include a BarChart, a MaterialButtonToggleGroup, four MaterialButtons, two
 * MaterialCardViews, several LinearLayouts, a RecyclerView and a SwipeRefreshLayout. The
 * llMainLayout field is not looked up; it is the root itself, so it and getRoot return the same
 * object. Lookups run in a fixed order, and the first missing id stops bind with a
 * NullPointerException naming that id.
 */
package com.alrovik.partner1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.BarChart;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.card.MaterialCardView;
import com.alrovik.partner1.R;

/**
 * Every field is final and set only in the private constructor, so the holder never changes after
 * bind returns; the fields point at the inflated views themselves.
 */
public final class FragmentMerchantDashboardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BarChart barMerchantPayments;

  @NonNull
  public final MaterialButton btnLastMonth;

  @NonNull
  public final MaterialButtonToggleGroup btnRangeGroup;

  @NonNull
  public final MaterialButton btnRefresh;

  @NonNull
  public final MaterialButton btnThisMonth;

  @NonNull
  public final MaterialButton btnThisYear;

  @NonNull
  public final MaterialCardView cvPaymentChart;

  @NonNull
  public final MaterialCardView cvRecentPayments;

  @NonNull
  public final LinearLayout llArchives;

  @NonNull
  public final LinearLayout llCardReaderPayment;

  /**
   * Not a separate child: bind assigns the root view here, so this field and getRoot return the
   * same LinearLayout.
   */
  @NonNull
  public final LinearLayout llMainLayout;

  @NonNull
  public final LinearLayout llMerchantStatement;

  @NonNull
  public final LinearLayout llMerchantTransactions;

  @NonNull
  public final LinearLayout llMerchantTransactionsViewAll;

  @NonNull
  public final LinearLayout llPrintReport;

  @NonNull
  public final LinearLayout llRefundTransactions;

  @NonNull
  public final RecyclerView rvRecentTransactions;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tvErrorMessage;

  @NonNull
  public final TextView tvViewTransactions;

  /**
   * Private so that an instance only exists after bind has found all nineteen looked-up children.
   * Argument order must match the call at the end of bind; many arguments share a type, so
   * swapping two of them would still compile.
   */
  private FragmentMerchantDashboardBinding(@NonNull LinearLayout rootView,
      @NonNull BarChart barMerchantPayments, @NonNull MaterialButton btnLastMonth,
      @NonNull MaterialButtonToggleGroup btnRangeGroup, @NonNull MaterialButton btnRefresh,
      @NonNull MaterialButton btnThisMonth, @NonNull MaterialButton btnThisYear,
      @NonNull MaterialCardView cvPaymentChart, @NonNull MaterialCardView cvRecentPayments,
      @NonNull LinearLayout llArchives, @NonNull LinearLayout llCardReaderPayment,
      @NonNull LinearLayout llMainLayout, @NonNull LinearLayout llMerchantStatement,
      @NonNull LinearLayout llMerchantTransactions,
      @NonNull LinearLayout llMerchantTransactionsViewAll, @NonNull LinearLayout llPrintReport,
      @NonNull LinearLayout llRefundTransactions, @NonNull RecyclerView rvRecentTransactions,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TextView tvErrorMessage,
      @NonNull TextView tvViewTransactions) {
    this.rootView = rootView;
    this.barMerchantPayments = barMerchantPayments;
    this.btnLastMonth = btnLastMonth;
    this.btnRangeGroup = btnRangeGroup;
    this.btnRefresh = btnRefresh;
    this.btnThisMonth = btnThisMonth;
    this.btnThisYear = btnThisYear;
    this.cvPaymentChart = cvPaymentChart;
    this.cvRecentPayments = cvRecentPayments;
    this.llArchives = llArchives;
    this.llCardReaderPayment = llCardReaderPayment;
    this.llMainLayout = llMainLayout;
    this.llMerchantStatement = llMerchantStatement;
    this.llMerchantTransactions = llMerchantTransactions;
    this.llMerchantTransactionsViewAll = llMerchantTransactionsViewAll;
    this.llPrintReport = llPrintReport;
    this.llRefundTransactions = llRefundTransactions;
    this.rvRecentTransactions = rvRecentTransactions;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvErrorMessage = tvErrorMessage;
    this.tvViewTransactions = tvViewTransactions;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMerchantDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root stays detached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMerchantDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. The parent, if any, only supplies layout params, because
    // attaching here would return the parent, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.fragment_merchant_dashboard, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMerchantDashboardBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // A null lookup breaks out of this labeled block and skips the return, so the code after it
    // runs only for a missing view, with id left at that view's id.
    missingId: {
      id = R.id.barMerchantPayments;
      // The generic lookup returns the view cast to the declared type, so a view with this id but
      // another class would fail with ClassCastException rather than a missing-view report.
      BarChart barMerchantPayments = ViewBindings.findChildViewById(rootView, id);
      if (barMerchantPayments == null) {
        break missingId;
      }

      id = R.id.btnLastMonth;
      MaterialButton btnLastMonth = ViewBindings.findChildViewById(rootView, id);
      if (btnLastMonth == null) {
        break missingId;
      }

      id = R.id.btnRangeGroup;
      MaterialButtonToggleGroup btnRangeGroup = ViewBindings.findChildViewById(rootView, id);
      if (btnRangeGroup == null) {
        break missingId;
      }

      id = R.id.btnRefresh;
      MaterialButton btnRefresh = ViewBindings.findChildViewById(rootView, id);
      if (btnRefresh == null) {
        break missingId;
      }

      id = R.id.btnThisMonth;
      MaterialButton btnThisMonth = ViewBindings.findChildViewById(rootView, id);
      if (btnThisMonth == null) {
        break missingId;
      }

      id = R.id.btnThisYear;
      MaterialButton btnThisYear = ViewBindings.findChildViewById(rootView, id);
      if (btnThisYear == null) {
        break missingId;
      }

      id = R.id.cvPaymentChart;
      MaterialCardView cvPaymentChart = ViewBindings.findChildViewById(rootView, id);
      if (cvPaymentChart == null) {
        break missingId;
      }

      id = R.id.cvRecentPayments;
      MaterialCardView cvRecentPayments = ViewBindings.findChildViewById(rootView, id);
      if (cvRecentPayments == null) {
        break missingId;
      }

      id = R.id.llArchives;
      LinearLayout llArchives = ViewBindings.findChildViewById(rootView, id);
      if (llArchives == null) {
        break missingId;
      }

      id = R.id.llCardReaderPayment;
      LinearLayout llCardReaderPayment = ViewBindings.findChildViewById(rootView, id);
      if (llCardReaderPayment == null) {
        break missingId;
      }

      // The root cast sits between lookups. Views checked earlier, up to llCardReaderPayment, are
      // reported missing before a wrong root type would throw ClassCastException; later ones are
      // only checked after the cast.
      LinearLayout llMainLayout = (LinearLayout) rootView;

      id = R.id.llMerchantStatement;
      LinearLayout llMerchantStatement = ViewBindings.findChildViewById(rootView, id);
      if (llMerchantStatement == null) {
        break missingId;
      }

      id = R.id.llMerchantTransactions;
      LinearLayout llMerchantTransactions = ViewBindings.findChildViewById(rootView, id);
      if (llMerchantTransactions == null) {
        break missingId;
      }

      id = R.id.llMerchantTransactionsViewAll;
      LinearLayout llMerchantTransactionsViewAll = ViewBindings.findChildViewById(rootView, id);
      if (llMerchantTransactionsViewAll == null) {
        break missingId;
      }

      id = R.id.llPrintReport;
      LinearLayout llPrintReport = ViewBindings.findChildViewById(rootView, id);
      if (llPrintReport == null) {
        break missingId;
      }

      id = R.id.llRefundTransactions;
      LinearLayout llRefundTransactions = ViewBindings.findChildViewById(rootView, id);
      if (llRefundTransactions == null) {
        break missingId;
      }

      id = R.id.rvRecentTransactions;
      RecyclerView rvRecentTransactions = ViewBindings.findChildViewById(rootView, id);
      if (rvRecentTransactions == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tvErrorMessage;
      TextView tvErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorMessage == null) {
        break missingId;
      }

      id = R.id.tvViewTransactions;
      TextView tvViewTransactions = ViewBindings.findChildViewById(rootView, id);
      if (tvViewTransactions == null) {
        break missingId;
      }

      // The root is cast again here; this cannot fail, since the same cast already succeeded when
      // llMainLayout was set.
      return new FragmentMerchantDashboardBinding((LinearLayout) rootView, barMerchantPayments,
          btnLastMonth, btnRangeGroup, btnRefresh, btnThisMonth, btnThisYear, cvPaymentChart,
          cvRecentPayments, llArchives, llCardReaderPayment, llMainLayout, llMerchantStatement,
          llMerchantTransactions, llMerchantTransactionsViewAll, llPrintReport, llRefundTransactions,
          rvRecentTransactions, swipeRefreshLayout, tvErrorMessage, tvViewTransactions);
    }
    // getResourceName gives the full name of the failing id; for example, the name ends in
    // :id/btnRangeGroup if the chart and btnLastMonth were found but the toggle group was not.
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries only the first missing id, and later views in the order are never
    // checked, so supplying one missing view may reveal the next.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
