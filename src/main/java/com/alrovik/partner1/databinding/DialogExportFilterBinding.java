/*
 * Exposes the twenty views of the dialog_export_filter layout, whose root is a CardView, as
 * non-null public fields for callers to read and wire. The views are two export MaterialButtons, a
 * nested CardView, two ImageViews, two RelativeLayouts, a ProgressBar, six RadioButtons, a
 * RadioGroup and four TextViews. inflate creates the tree and hands its root to bind, which
 * searches for each child by ID in field-name order. Only when all twenty are found does bind call
 * the private constructor; the first one missing stops the search and raises an exception naming
 * it. getRoot returns the outer CardView.
 */
package com.alrovik.partner1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.alrovik.partner1.R;

public final class DialogExportFilterBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final MaterialButton btnExportAsExcel;

  @NonNull
  public final MaterialButton btnExportAsPdf;

  /**
   * A second CardView, separate from the root and located by its own ID among the root's
   * descendants. The root itself is not searched.
   */
  @NonNull
  public final CardView cvCalender;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView ivCalender;

  @NonNull
  public final RelativeLayout llFromDate11;

  @NonNull
  public final RelativeLayout llToDate11;

  @NonNull
  public final ProgressBar progressBeneficiary;

  @NonNull
  public final RadioButton rdCurrentMonth;

  @NonNull
  public final RadioButton rdCustom;

  @NonNull
  public final RadioButton rdLast3Months;

  @NonNull
  public final RadioButton rdLast6Months;

  @NonNull
  public final RadioButton rdLastMonth;

  @NonNull
  public final RadioButton rdThisWeek;

  /**
   * Bound independently of the six RadioButton fields; nothing here checks that those buttons sit
   * inside this group, so callers choose which to read.
   */
  @NonNull
  public final RadioGroup rdTimePeriods;

  @NonNull
  public final TextView tvFromDate;

  @NonNull
  public final TextView tvToDate;

  @NonNull
  public final TextView txtTimePeriods;

  @NonNull
  public final TextView txtTitle;

  /**
   * Parameters follow the field order and are assigned one to one. Many share a type (six
   * RadioButtons, four TextViews), so swapping two in bind's call still compiles but binds the
   * wrong view to a field.
   */
  private DialogExportFilterBinding(@NonNull CardView rootView,
      @NonNull MaterialButton btnExportAsExcel, @NonNull MaterialButton btnExportAsPdf,
      @NonNull CardView cvCalender, @NonNull ImageView imgClose, @NonNull ImageView ivCalender,
      @NonNull RelativeLayout llFromDate11, @NonNull RelativeLayout llToDate11,
      @NonNull ProgressBar progressBeneficiary, @NonNull RadioButton rdCurrentMonth,
      @NonNull RadioButton rdCustom, @NonNull RadioButton rdLast3Months,
      @NonNull RadioButton rdLast6Months, @NonNull RadioButton rdLastMonth,
      @NonNull RadioButton rdThisWeek, @NonNull RadioGroup rdTimePeriods, @NonNull TextView tvFromDate,
      @NonNull TextView tvToDate, @NonNull TextView txtTimePeriods, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnExportAsExcel = btnExportAsExcel;
    this.btnExportAsPdf = btnExportAsPdf;
    this.cvCalender = cvCalender;
    this.imgClose = imgClose;
    this.ivCalender = ivCalender;
    this.llFromDate11 = llFromDate11;
    this.llToDate11 = llToDate11;
    this.progressBeneficiary = progressBeneficiary;
    this.rdCurrentMonth = rdCurrentMonth;
    this.rdCustom = rdCustom;
    this.rdLast3Months = rdLast3Months;
    this.rdLast6Months = rdLast6Months;
    this.rdLastMonth = rdLastMonth;
    this.rdThisWeek = rdThisWeek;
    this.rdTimePeriods = rdTimePeriods;
    this.tvFromDate = tvFromDate;
    this.tvToDate = tvToDate;
    this.txtTimePeriods = txtTimePeriods;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogExportFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached CardView with no parent to resolve its layout parameters; the caller
    // decides where it goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogExportFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value equal to the inflated CardView. With true,
    // LayoutInflater would return parent, and bind would look up IDs under the wrong root.
    View root = inflater.inflate(R.layout.dialog_export_filter, parent, false);
    // Requires a non-null parent whenever attachToParent is true, since addView is called without
    // a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogExportFilterBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its ID.
    int id;
    // Breaking out of this block skips the return and lands on the error path with id set to the
    // failing lookup. This avoids a nested check for each of the twenty views.
    missingId: {
      // Order is alphabetical by field name. If both rdCustom and tvToDate are missing, the search
      // stops at rdCustom after eight successes, and only rdCustom is reported.
      id = R.id.btnExportAsExcel;
      MaterialButton btnExportAsExcel = ViewBindings.findChildViewById(rootView, id);
      if (btnExportAsExcel == null) {
        break missingId;
      }

      id = R.id.btnExportAsPdf;
      MaterialButton btnExportAsPdf = ViewBindings.findChildViewById(rootView, id);
      if (btnExportAsPdf == null) {
        break missingId;
      }

      id = R.id.cvCalender;
      CardView cvCalender = ViewBindings.findChildViewById(rootView, id);
      if (cvCalender == null) {
        break missingId;
      }

      // The ID is img_close while the field is imgClose. Layout edits must keep the snake-case ID,
      // or this lookup returns null.
      id = R.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.ivCalender;
      ImageView ivCalender = ViewBindings.findChildViewById(rootView, id);
      if (ivCalender == null) {
        break missingId;
      }

      id = R.id.llFromDate11;
      RelativeLayout llFromDate11 = ViewBindings.findChildViewById(rootView, id);
      if (llFromDate11 == null) {
        break missingId;
      }

      id = R.id.llToDate11;
      RelativeLayout llToDate11 = ViewBindings.findChildViewById(rootView, id);
      if (llToDate11 == null) {
        break missingId;
      }

      id = R.id.progressBeneficiary;
      ProgressBar progressBeneficiary = ViewBindings.findChildViewById(rootView, id);
      if (progressBeneficiary == null) {
        break missingId;
      }

      id = R.id.rdCurrentMonth;
      RadioButton rdCurrentMonth = ViewBindings.findChildViewById(rootView, id);
      if (rdCurrentMonth == null) {
        break missingId;
      }

      id = R.id.rdCustom;
      RadioButton rdCustom = ViewBindings.findChildViewById(rootView, id);
      if (rdCustom == null) {
        break missingId;
      }

      // rdLast3Months is checked before rdLast6Months and rdLastMonth because digits sort before
      // letters in the names.
      id = R.id.rdLast3Months;
      RadioButton rdLast3Months = ViewBindings.findChildViewById(rootView, id);
      if (rdLast3Months == null) {
        break missingId;
      }

      id = R.id.rdLast6Months;
      RadioButton rdLast6Months = ViewBindings.findChildViewById(rootView, id);
      if (rdLast6Months == null) {
        break missingId;
      }

      id = R.id.rdLastMonth;
      RadioButton rdLastMonth = ViewBindings.findChildViewById(rootView, id);
      if (rdLastMonth == null) {
        break missingId;
      }

      id = R.id.rdThisWeek;
      RadioButton rdThisWeek = ViewBindings.findChildViewById(rootView, id);
      if (rdThisWeek == null) {
        break missingId;
      }

      id = R.id.rdTimePeriods;
      // The group is found by its own ID after the six buttons. A layout that drops the group but
      // keeps the buttons still fails here.
      RadioGroup rdTimePeriods = ViewBindings.findChildViewById(rootView, id);
      if (rdTimePeriods == null) {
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

      id = R.id.txtTimePeriods;
      TextView txtTimePeriods = ViewBindings.findChildViewById(rootView, id);
      if (txtTimePeriods == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The cast assumes the layout root is a CardView; another root type throws
      // ClassCastException only after all twenty children were found.
      return new DialogExportFilterBinding((CardView) rootView, btnExportAsExcel, btnExportAsPdf,
          cvCalender, imgClose, ivCalender, llFromDate11, llToDate11, progressBeneficiary,
          rdCurrentMonth, rdCustom, rdLast3Months, rdLast6Months, rdLastMonth, rdThisWeek,
          rdTimePeriods, tvFromDate, tvToDate, txtTimePeriods, txtTitle);
    }
    // Converts the numeric ID into its package:type/entry resource name, so the
    // NullPointerException message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
