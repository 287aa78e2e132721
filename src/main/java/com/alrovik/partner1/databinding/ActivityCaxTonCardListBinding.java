/*
 * Wraps the card-list screen's layout so callers reach its views through typed fields instead of
 * looking ids up again. Both inflate overloads build the hierarchy from activity_cax_ton_card_list
 * and pass its root to bind. bind resolves nine required children by id in a fixed order and
 * returns one instance holding them. A missing child ends binding with a NullPointerException
 * naming that resource, and a root that is not a ConstraintLayout fails the cast in bind.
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

import com.alrovik.partner1.R;

/**
 * Instances only come from bind, so every public field is non-null and points into the same root
 * for the object's whole life.
 */
public final class ActivityCaxTonCardListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cvCalender;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCalender;

  @NonNull
  public final RelativeLayout llFromDate;

  @NonNull
  public final RelativeLayout llToDate;

  @NonNull
  public final RecyclerView rvCardList;

  @NonNull
  public final TextView tvFromDate;

  @NonNull
  public final TextView tvToDate;

  @NonNull
  public final TextView txtNoCard;

  /**
   * Private so that only bind, after every lookup has succeeded, can create an instance; the
   * arguments are stored exactly as passed.
   */
  private ActivityCaxTonCardListBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cvCalender, @NonNull ImageView ivBack, @NonNull ImageView ivCalender,
      @NonNull RelativeLayout llFromDate, @NonNull RelativeLayout llToDate,
      @NonNull RecyclerView rvCardList, @NonNull TextView tvFromDate, @NonNull TextView tvToDate,
      @NonNull TextView txtNoCard) {
    this.rootView = rootView;
    this.cvCalender = cvCalender;
    this.ivBack = ivBack;
    this.ivCalender = ivCalender;
    this.llFromDate = llFromDate;
    this.llToDate = llToDate;
    this.rvCardList = rvCardList;
    this.tvFromDate = tvFromDate;
    this.tvToDate = tvToDate;
    this.txtNoCard = txtNoCard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate a new instance of the layout.
   */
  @NonNull
  public static ActivityCaxTonCardListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the inflated root gets no layout params from any parent
    // until a caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a new instance of the layout into the root view of {@code parent} and optionally
   * attach it to the parent (as determined by {@code attachToParent}).
   */
  @NonNull
  public static ActivityCaxTonCardListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, because it would then return the parent rather than
    // the layout root; attaching is done by hand below so bind always receives the layout's own
    // root.
    View root = inflater.inflate(R.layout.activity_cax_ton_card_list, parent, false);
    // Passing true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind an existing view to a new instance of the layout.
   */
  @NonNull
  public static ActivityCaxTonCardListBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, when a break leaves the block, it still holds the id that
    // was not found.
    int id;
    missingId: {
      id = R.id.cvCalender;
      // findChildViewById returns null when rootView has no descendant with this id; the order of
      // these checks decides which id is reported when several are absent.
      CardView cvCalender = ViewBindings.findChildViewById(rootView, id);
      if (cvCalender == null) {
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

      id = R.id.rv_card_list;
      RecyclerView rvCardList = ViewBindings.findChildViewById(rootView, id);
      if (rvCardList == null) {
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

      id = R.id.txt_no_card;
      TextView txtNoCard = ViewBindings.findChildViewById(rootView, id);
      if (txtNoCard == null) {
        break missingId;
      }

      return new ActivityCaxTonCardListBinding((ConstraintLayout) rootView, cvCalender, ivBack,
          ivCalender, llFromDate, llToDate, rvCardList, tvFromDate, tvToDate, txtNoCard);
    }
    // Turns the int id into its full resource name, e.g. a missing tvToDate is reported as
    // package:id/tvToDate rather than as a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
