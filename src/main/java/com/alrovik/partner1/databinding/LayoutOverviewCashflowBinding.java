/*
 * Inflates or wraps one layout resource and exposes twelve of its descendants (six
 * MaterialButtons, two MaterialButtonToggleGroups, a LinearLayout and three TextViews) as typed
 * final fields alongside the LinearLayout root. Both inflate overloads funnel into bind, the only
 * caller of the private constructor, which looks each ID up in alphabetical field order and throws
 * NullPointerException naming the first missing one.
 */
package com.alrovik.partner1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.alrovik.partner1.R;

public final class LayoutOverviewCashflowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The six buttons are only stored; nothing here places them in either toggle group or reads
   * their checked state.
   */
  @NonNull
  public final MaterialButton btnCashFlowCard;

  @NonNull
  public final MaterialButton btnCashFlowCod;

  @NonNull
  public final MaterialButton btnCashFlowDaily;

  @NonNull
  public final MaterialButton btnCashFlowMonthly;

  @NonNull
  public final MaterialButton btnCashFlowPayPal;

  @NonNull
  public final MaterialButton btnCashFlowWeekly;

  /**
   * These two field names are camelCase forms of the snake_case IDs flow_range_toggle_button_group
   * and flow_toggle_button_group, unlike the other fields, whose IDs match their names.
   */
  @NonNull
  public final MaterialButtonToggleGroup flowRangeToggleButtonGroup;

  @NonNull
  public final MaterialButtonToggleGroup flowToggleButtonGroup;

  @NonNull
  public final LinearLayout llCashFlowTimeFrame;

  @NonNull
  public final TextView tvCashFlow;

  @NonNull
  public final TextView tvCashFlowPreviousPercentage;

  @NonNull
  public final TextView tvCashFlowTimeFrame;

  /**
   * Takes thirteen views in bind's order and stores them without checks, relying on bind having
   * rejected any null.
   */
  private LayoutOverviewCashflowBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnCashFlowCard, @NonNull MaterialButton btnCashFlowCod,
      @NonNull MaterialButton btnCashFlowDaily, @NonNull MaterialButton btnCashFlowMonthly,
      @NonNull MaterialButton btnCashFlowPayPal, @NonNull MaterialButton btnCashFlowWeekly,
      @NonNull MaterialButtonToggleGroup flowRangeToggleButtonGroup,
      @NonNull MaterialButtonToggleGroup flowToggleButtonGroup,
      @NonNull LinearLayout llCashFlowTimeFrame, @NonNull TextView tvCashFlow,
      @NonNull TextView tvCashFlowPreviousPercentage, @NonNull TextView tvCashFlowTimeFrame) {
    this.rootView = rootView;
    this.btnCashFlowCard = btnCashFlowCard;
    this.btnCashFlowCod = btnCashFlowCod;
    this.btnCashFlowDaily = btnCashFlowDaily;
    this.btnCashFlowMonthly = btnCashFlowMonthly;
    this.btnCashFlowPayPal = btnCashFlowPayPal;
    this.btnCashFlowWeekly = btnCashFlowWeekly;
    this.flowRangeToggleButtonGroup = flowRangeToggleButtonGroup;
    this.flowToggleButtonGroup = flowToggleButtonGroup;
    this.llCashFlowTimeFrame = llCashFlowTimeFrame;
    this.tvCashFlow = tvCashFlow;
    this.tvCashFlowPreviousPercentage = tvCashFlowPreviousPercentage;
    this.tvCashFlowTimeFrame = tvCashFlowTimeFrame;
  }

  /**
   * Returns the LinearLayout that bind cast from its argument, narrowing ViewBinding's View return
   * type.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the root's layout_ attributes have nothing to resolve against, and the
   * caller must attach the root itself.
   */
  @NonNull
  public static LayoutOverviewCashflowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; otherwise addView dereferences it.
   */
  @NonNull
  public static LayoutOverviewCashflowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout root instead of parent; parent still
    // supplies layout parameters, and attaching happens on the next lines.
    View root = inflater.inflate(R.layout.layout_overview_cashflow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The argument must be a LinearLayout containing all twelve IDs; the cast runs only after every
   * lookup succeeds, so a root of another type fails with ClassCastException rather than the
   * NullPointerException below.
   */
  @NonNull
  public static LayoutOverviewCashflowBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // Each break leaves id at the failing ID; for instance, a layout lacking btnCashFlowDaily
    // reports that ID even when tvCashFlow is also absent, because button lookups run first.
    missingId: {
      id = R.id.btnCashFlowCard;
      MaterialButton btnCashFlowCard = ViewBindings.findChildViewById(rootView, id);
      if (btnCashFlowCard == null) {
        break missingId;
      }

      id = R.id.btnCashFlowCod;
      MaterialButton btnCashFlowCod = ViewBindings.findChildViewById(rootView, id);
      if (btnCashFlowCod == null) {
        break missingId;
      }

      id = R.id.btnCashFlowDaily;
      MaterialButton btnCashFlowDaily = ViewBindings.findChildViewById(rootView, id);
      if (btnCashFlowDaily == null) {
        break missingId;
      }

      id = R.id.btnCashFlowMonthly;
      MaterialButton btnCashFlowMonthly = ViewBindings.findChildViewById(rootView, id);
      if (btnCashFlowMonthly == null) {
        break missingId;
      }

      id = R.id.btnCashFlowPayPal;
      MaterialButton btnCashFlowPayPal = ViewBindings.findChildViewById(rootView, id);
      if (btnCashFlowPayPal == null) {
        break missingId;
      }

      id = R.id.btnCashFlowWeekly;
      MaterialButton btnCashFlowWeekly = ViewBindings.findChildViewById(rootView, id);
      if (btnCashFlowWeekly == null) {
        break missingId;
      }

      id = R.id.flow_range_toggle_button_group;
      MaterialButtonToggleGroup flowRangeToggleButtonGroup = ViewBindings.findChildViewById(rootView, id);
      if (flowRangeToggleButtonGroup == null) {
        break missingId;
      }

      id = R.id.flow_toggle_button_group;
      MaterialButtonToggleGroup flowToggleButtonGroup = ViewBindings.findChildViewById(rootView, id);
      if (flowToggleButtonGroup == null) {
        break missingId;
      }

      id = R.id.llCashFlowTimeFrame;
      LinearLayout llCashFlowTimeFrame = ViewBindings.findChildViewById(rootView, id);
      if (llCashFlowTimeFrame == null) {
        break missingId;
      }

      id = R.id.tvCashFlow;
      TextView tvCashFlow = ViewBindings.findChildViewById(rootView, id);
      if (tvCashFlow == null) {
        break missingId;
      }

      id = R.id.tvCashFlowPreviousPercentage;
      TextView tvCashFlowPreviousPercentage = ViewBindings.findChildViewById(rootView, id);
      if (tvCashFlowPreviousPercentage == null) {
        break missingId;
      }

      id = R.id.tvCashFlowTimeFrame;
      TextView tvCashFlowTimeFrame = ViewBindings.findChildViewById(rootView, id);
      if (tvCashFlowTimeFrame == null) {
        break missingId;
      }

      return new LayoutOverviewCashflowBinding((LinearLayout) rootView, btnCashFlowCard,
          btnCashFlowCod, btnCashFlowDaily, btnCashFlowMonthly, btnCashFlowPayPal,
          btnCashFlowWeekly, flowRangeToggleButtonGroup, flowToggleButtonGroup,
          llCashFlowTimeFrame, tvCashFlow, tvCashFlowPreviousPercentage, tvCashFlowTimeFrame);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null so no caller ever holds a binding with absent views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
