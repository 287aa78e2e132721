/*
 * Binds the standing-instructions list screen: a ConstraintLayout root holding a calendar card, a
 * floating add button, two image views, two date rows with their text views, a RecyclerView and
 * another text view. inflate loads activity_standing_instructions_list and hands the root to bind,
 * which finds all ten children by ID in a fixed order. The object is built only when all ten are
 * found; otherwise the first missing one is named in a NullPointerException.
 */
package com.alrovik.partner1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.alrovik.partner1.R;

public final class ActivityStandingInstructionsListBinding implements ViewBinding {
  /**
   * getRoot returns this view; unlike the children it is never looked up, only cast in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cvCalender;

  @NonNull
  public final FloatingActionButton floatAdd;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCalender;

  /**
   * Declared as RelativeLayout, so the view with this ID must be a RelativeLayout, or the generic
   * lookup result fails its cast when assigned in bind.
   */
  @NonNull
  public final RelativeLayout llFromDate;

  @NonNull
  public final RelativeLayout llToDate;

  @NonNull
  public final RecyclerView rvBeneficairesList;

  @NonNull
  public final TextView tvFromDate;

  @NonNull
  public final TextView tvToDate;

  @NonNull
  public final TextView txtNoBeneficaires;

  /**
   * Only bind calls this, after confirming that each child is non-null; it stores the references
   * unchanged.
   */
  private ActivityStandingInstructionsListBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cvCalender, @NonNull FloatingActionButton floatAdd,
      @NonNull ImageView ivBack, @NonNull ImageView ivCalender, @NonNull RelativeLayout llFromDate,
      @NonNull RelativeLayout llToDate, @NonNull RecyclerView rvBeneficairesList,
      @NonNull TextView tvFromDate, @NonNull TextView tvToDate,
      @NonNull TextView txtNoBeneficaires) {
    this.rootView = rootView;
    this.cvCalender = cvCalender;
    this.floatAdd = floatAdd;
    this.ivBack = ivBack;
    this.ivCalender = ivCalender;
    this.llFromDate = llFromDate;
    this.llToDate = llToDate;
    this.rvBeneficairesList = rvBeneficairesList;
    this.tvFromDate = tvFromDate;
    this.tvToDate = tvToDate;
    this.txtNoBeneficaires = txtNoBeneficaires;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStandingInstructionsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStandingInstructionsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout params for the root; attaching is left to the lines
    // below so the returned view is the layout root and not the parent.
    View root = inflater.inflate(R.layout.activity_standing_instructions_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStandingInstructionsListBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID, which is reported below.
    int id;
    // id is updated before each lookup so that a break leaves it on the failed view. Example: if
    // cvCalender is found but float_add is not, the message names float_add and the eight later
    // lookups never run.
    missingId: {
      id = R.id.cvCalender;
      CardView cvCalender = ViewBindings.findChildViewById(rootView, id);
      if (cvCalender == null) {
        break missingId;
      }

      // IDs written with underscores, such as float_add and rv_beneficaires_list, fill camel-case
      // fields such as floatAdd and rvBeneficairesList.
      id = R.id.float_add;
      FloatingActionButton floatAdd = ViewBindings.findChildViewById(rootView, id);
      if (floatAdd == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivCalender;
      ImageView ivCalender = ViewBindings.findChildViewById(rootView, id);
      if (ivCalender == null) {
        break missingId;
      }

      id = R.id.llFromDate;
      RelativeLayout llFromDate = ViewBindings.findChildViewById(rootView, id);
      if (llFromDate == null) {
        break missingId;
      }

      id = R.id.llToDate;
      RelativeLayout llToDate = ViewBindings.findChildViewById(rootView, id);
      if (llToDate == null) {
        break missingId;
      }

      id = R.id.rv_beneficaires_list;
      RecyclerView rvBeneficairesList = ViewBindings.findChildViewById(rootView, id);
      if (rvBeneficairesList == null) {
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

      id = R.id.txt_no_beneficaires;
      TextView txtNoBeneficaires = ViewBindings.findChildViewById(rootView, id);
      if (txtNoBeneficaires == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root type throws ClassCastException here,
      // after all lookups have already succeeded.
      return new ActivityStandingInstructionsListBinding((ConstraintLayout) rootView, cvCalender,
          floatAdd, ivBack, ivCalender, llFromDate, llToDate, rvBeneficairesList, tvFromDate,
          tvToDate, txtNoBeneficaires);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
