/*
 * Binds the report screen layout. `inflate` builds R.layout.fragment_o_report, and `bind` resolves
 * its print button, back chip, card, date rows, list and text views by id. Two children are
 * included sub-layouts, so `bind` wraps them in their own binding classes, LayoutDateBinding and
 * ProgressDialogLayoutBinding, and the holder exposes those nested bindings instead of raw views.
 * As in the sibling bindings, a missing child ends `bind` with a NullPointerException naming its
 * id, and the holder's fields are final.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.Chip;
import com.alrovik.partner1.R;

public final class FragmentOReportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnPrint;

  @NonNull
  public final Chip chipBack;

  @NonNull
  public final MaterialCardView cvCustom;

  @NonNull
  public final LinearLayout llData;

  /**
   * Nested binding for the included date layout, built in `bind` from the view with id
   * llDateReport; that layout's own views are reached through this object's members.
   */
  @NonNull
  public final LayoutDateBinding llDateReport;

  @NonNull
  public final LinearLayout llFromDate;

  /**
   * Nested binding for the included progress layout, built by ProgressDialogLayoutBinding.bind
   * from the view with id llProgress.
   */
  @NonNull
  public final ProgressDialogLayoutBinding llProgress;

  @NonNull
  public final LinearLayout llToDate;

  @NonNull
  public final RecyclerView rvReports;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvFromDate;

  @NonNull
  public final TextView tvSelectedDate;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvToDate;

  private FragmentOReportBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btnPrint,
      @NonNull Chip chipBack, @NonNull MaterialCardView cvCustom, @NonNull LinearLayout llData,
      @NonNull LayoutDateBinding llDateReport, @NonNull LinearLayout llFromDate,
      @NonNull ProgressDialogLayoutBinding llProgress, @NonNull LinearLayout llToDate,
      @NonNull RecyclerView rvReports, @NonNull TextView tvCount, @NonNull TextView tvFromDate,
      @NonNull TextView tvSelectedDate, @NonNull TextView tvTitle, @NonNull TextView tvToDate) {
    this.rootView = rootView;
    this.btnPrint = btnPrint;
    this.chipBack = chipBack;
    this.cvCustom = cvCustom;
    this.llData = llData;
    this.llDateReport = llDateReport;
    this.llFromDate = llFromDate;
    this.llProgress = llProgress;
    this.llToDate = llToDate;
    this.rvReports = rvReports;
    this.tvCount = tvCount;
    this.tvFromDate = tvFromDate;
    this.tvSelectedDate = tvSelectedDate;
    this.tvTitle = tvTitle;
    this.tvToDate = tvToDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never lets the inflater attach, so `root` is the layout's own top view; a non-null parent is
    // still used for its layout params.
    View root = inflater.inflate(R.layout.fragment_o_report, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when `attachToParent` is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOReportBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception below.
    int id;
    // Lookups run in the order below, and `id` always holds the one being tried, so only the first
    // missing view is reported.
    missingId: {
      id = R.id.btnPrint;
      MaterialButton btnPrint = ViewBindings.findChildViewById(rootView, id);
      if (btnPrint == null) {
        break missingId;
      }

      id = R.id.chipBack;
      Chip chipBack = ViewBindings.findChildViewById(rootView, id);
      if (chipBack == null) {
        break missingId;
      }

      id = R.id.cvCustom;
      MaterialCardView cvCustom = ViewBindings.findChildViewById(rootView, id);
      if (cvCustom == null) {
        break missingId;
      }

      id = R.id.llData;
      LinearLayout llData = ViewBindings.findChildViewById(rootView, id);
      if (llData == null) {
        break missingId;
      }

      id = R.id.llDateReport;
      // Fetched as a plain View because only the nested binding needs it; its concrete type is
      // checked by that binding, not here.
      View llDateReport = ViewBindings.findChildViewById(rootView, id);
      if (llDateReport == null) {
        break missingId;
      }
      // Binds the included layout before the remaining ids are checked. Any exception thrown by
      // LayoutDateBinding.bind leaves this method at once, so later lookups never run.
      LayoutDateBinding binding_llDateReport = LayoutDateBinding.bind(llDateReport);

      id = R.id.llFromDate;
      LinearLayout llFromDate = ViewBindings.findChildViewById(rootView, id);
      if (llFromDate == null) {
        break missingId;
      }

      id = R.id.llProgress;
      View llProgress = ViewBindings.findChildViewById(rootView, id);
      if (llProgress == null) {
        break missingId;
      }
      // Same pattern as the date layout: the included view is handed to its own binding class, and
      // any exception from that call propagates out of this method.
      ProgressDialogLayoutBinding binding_llProgress = ProgressDialogLayoutBinding.bind(llProgress);

      id = R.id.llToDate;
      LinearLayout llToDate = ViewBindings.findChildViewById(rootView, id);
      if (llToDate == null) {
        break missingId;
      }

      id = R.id.rvReports;
      RecyclerView rvReports = ViewBindings.findChildViewById(rootView, id);
      if (rvReports == null) {
        break missingId;
      }

      id = R.id.tvCount;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvFromDate;
      TextView tvFromDate = ViewBindings.findChildViewById(rootView, id);
      if (tvFromDate == null) {
        break missingId;
      }

      id = R.id.tvSelectedDate;
      TextView tvSelectedDate = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedDate == null) {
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

      // The holder receives the nested bindings, not the raw included views. The root cast throws
      // a ClassCastException if the layout's top element is not a LinearLayout.
      return new FragmentOReportBinding((LinearLayout) rootView, btnPrint, chipBack, cvCustom,
          llData, binding_llDateReport, llFromDate, binding_llProgress, llToDate, rvReports, tvCount,
          tvFromDate, tvSelectedDate, tvTitle, tvToDate);
    }
    // `id` is the lookup that failed, so `getResourceName` yields the name of exactly that view
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
