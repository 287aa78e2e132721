/*
 * Holds typed references to the views of the print-report options dialog layout, so callers do not
 * repeat ID lookups. inflate builds the view tree from
 * R.layout.dialog_print_report_options_fragment and hands the root to bind. bind looks up
 * seventeen child views by ID in a fixed order. It either returns a binding holding all of them or
 * throws a NullPointerException naming the first ID it could not find. Every field is final and
 * set once in the private constructor, so a binding always refers to one complete view tree.
 */
package com.alrovik.partner1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.alrovik.partner1.R;

public final class DialogPrintReportOptionsFragmentBinding implements ViewBinding {
  /**
   * Kept private; callers reach the root only through getRoot, which returns it typed as a
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final MaterialButton btnCancelPrint;

  @NonNull
  public final MaterialButton btnConfirm;

  @NonNull
  public final MaterialButton btnConfirmPrint;

  @NonNull
  public final ConstraintLayout constViewReport;

  @NonNull
  public final CardView cvPrintFilterSelection;

  @NonNull
  public final CardView cvViewReport;

  @NonNull
  public final RadioButton rb3days;

  @NonNull
  public final RadioButton rbToday;

  @NonNull
  public final RadioButton rbYesterday;

  @NonNull
  public final RadioGroup rgDateRange;

  @NonNull
  public final RecyclerView rvFilters;

  @NonNull
  public final RecyclerView rvReportList;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotalTitle;

  /**
   * Private, so instances only come from bind, directly or through inflate, and bind only calls
   * this after every lookup returned a non-null view.
   */
  private DialogPrintReportOptionsFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnCancel, @NonNull MaterialButton btnCancelPrint,
      @NonNull MaterialButton btnConfirm, @NonNull MaterialButton btnConfirmPrint,
      @NonNull ConstraintLayout constViewReport, @NonNull CardView cvPrintFilterSelection,
      @NonNull CardView cvViewReport, @NonNull RadioButton rb3days, @NonNull RadioButton rbToday,
      @NonNull RadioButton rbYesterday, @NonNull RadioGroup rgDateRange,
      @NonNull RecyclerView rvFilters, @NonNull RecyclerView rvReportList, @NonNull TextView tvDate,
      @NonNull TextView tvInfo, @NonNull TextView tvTitle, @NonNull TextView tvTotalTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnCancelPrint = btnCancelPrint;
    this.btnConfirm = btnConfirm;
    this.btnConfirmPrint = btnConfirmPrint;
    this.constViewReport = constViewReport;
    this.cvPrintFilterSelection = cvPrintFilterSelection;
    this.cvViewReport = cvViewReport;
    this.rb3days = rb3days;
    this.rbToday = rbToday;
    this.rbYesterday = rbYesterday;
    this.rgDateRange = rgDateRange;
    this.rvFilters = rvFilters;
    this.rvReportList = rvReportList;
    this.tvDate = tvDate;
    this.tvInfo = tvInfo;
    this.tvTitle = tvTitle;
    this.tvTotalTitle = tvTotalTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is not attached and its layout_ attributes get no parent
   * layout params; the caller places getRoot() itself.
   */
  @NonNull
  public static DialogPrintReportOptionsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPrintReportOptionsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build matching layout params for the root.
    // Attaching is left to the explicit addView below, so the View returned here is always the
    // layout root and not the parent.
    View root = inflater.inflate(R.layout.dialog_print_report_options_fragment, parent, false);
    // Precondition: when attachToParent is true, parent must be non-null, since addView is called
    // on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a root inflated elsewhere, as long as it is a LinearLayout whose descendants carry
   * every required ID; the lookups only read the tree and change nothing.
   */
  @NonNull
  public static DialogPrintReportOptionsFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so a break out of this labelled block
    // leaves id naming the first view that was not found. A fully successful pass returns from
    // inside the block and never reaches the throw.
    missingId: {
      id = R.id.btnCancel;
      // ViewBindings.findChildViewById searches the root's children and their descendants, so the
      // root view itself is never a match.
      MaterialButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnCancelPrint;
      MaterialButton btnCancelPrint = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelPrint == null) {
        break missingId;
      }

      id = R.id.btnConfirm;
      MaterialButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btnConfirmPrint;
      MaterialButton btnConfirmPrint = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirmPrint == null) {
        break missingId;
      }

      id = R.id.constViewReport;
      ConstraintLayout constViewReport = ViewBindings.findChildViewById(rootView, id);
      if (constViewReport == null) {
        break missingId;
      }

      id = R.id.cvPrintFilterSelection;
      CardView cvPrintFilterSelection = ViewBindings.findChildViewById(rootView, id);
      if (cvPrintFilterSelection == null) {
        break missingId;
      }

      id = R.id.cvViewReport;
      CardView cvViewReport = ViewBindings.findChildViewById(rootView, id);
      if (cvViewReport == null) {
        break missingId;
      }

      id = R.id.rb3days;
      RadioButton rb3days = ViewBindings.findChildViewById(rootView, id);
      if (rb3days == null) {
        break missingId;
      }

      id = R.id.rbToday;
      RadioButton rbToday = ViewBindings.findChildViewById(rootView, id);
      if (rbToday == null) {
        break missingId;
      }

      id = R.id.rbYesterday;
      RadioButton rbYesterday = ViewBindings.findChildViewById(rootView, id);
      if (rbYesterday == null) {
        break missingId;
      }

      id = R.id.rgDateRange;
      RadioGroup rgDateRange = ViewBindings.findChildViewById(rootView, id);
      if (rgDateRange == null) {
        break missingId;
      }

      id = R.id.rvFilters;
      RecyclerView rvFilters = ViewBindings.findChildViewById(rootView, id);
      if (rvFilters == null) {
        break missingId;
      }

      id = R.id.rvReportList;
      RecyclerView rvReportList = ViewBindings.findChildViewById(rootView, id);
      if (rvReportList == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvInfo;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTotalTitle;
      TextView tvTotalTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a LinearLayout; any other root type throws
      // ClassCastException here even after all lookups succeeded.
      return new DialogPrintReportOptionsFragmentBinding((LinearLayout) rootView, btnCancel,
          btnCancelPrint, btnConfirm, btnConfirmPrint, constViewReport, cvPrintFilterSelection,
          cvViewReport, rb3days, rbToday, rbYesterday, rgDateRange, rvFilters, rvReportList, tvDate,
          tvInfo, tvTitle, tvTotalTitle);
    }
    // Example: if the first thirteen views resolve but tvDate is missing, id still holds
    // R.id.tvDate, and the message ends with that ID's full resource name from getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
