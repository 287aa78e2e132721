/*
 * Binds the review_list_item layout, which has the largest set of required children in this group:
 * three LinearLayout sections, a rating bar and six text views, under a LinearLayout root. The
 * inflate overloads create the tree and call bind. Bind looks up all ten children one after
 * another. The constructor runs only after every lookup succeeds, so a built binding has no null
 * fields. A missing child instead ends in a NullPointerException that carries the child's resource
 * name.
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

import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.alrovik.partner1.R;
import com.alrovik.partner1.R;

public final class ReviewListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The spelling llMakeResponce, with the related ids llResponce, tvMakeRespones and tvResponce,
   * must match the ids in the layout exactly. Renaming a field alone would break the R.id
   * references in bind.
   */
  @NonNull
  public final LinearLayout llMakeResponce;

  @NonNull
  public final LinearLayout llMessage;

  @NonNull
  public final LinearLayout llResponce;

  @NonNull
  public final SimpleRatingBar rating;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvMakeRespones;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRating;

  @NonNull
  public final TextView tvResponce;

  /**
   * The argument order matches the order bind resolves the views, from llMakeResponce through
   * tvResponce. Adding a view needs a new field, a constructor parameter and a lookup in bind.
   */
  private ReviewListItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llMakeResponce, @NonNull LinearLayout llMessage,
      @NonNull LinearLayout llResponce, @NonNull SimpleRatingBar rating, @NonNull TextView tvDate,
      @NonNull TextView tvMakeRespones, @NonNull TextView tvMessage, @NonNull TextView tvName,
      @NonNull TextView tvRating, @NonNull TextView tvResponce) {
    this.rootView = rootView;
    this.llMakeResponce = llMakeResponce;
    this.llMessage = llMessage;
    this.llResponce = llResponce;
    this.rating = rating;
    this.tvDate = tvDate;
    this.tvMakeRespones = tvMakeRespones;
    this.tvMessage = tvMessage;
    this.tvName = tvName;
    this.tvRating = tvRating;
    this.tvResponce = tvResponce;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReviewListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent gives the root its layout parameters during inflation without attaching it. The later
   * addView attaches the root only on request, and then parent must be non-null.
   */
  @NonNull
  public static ReviewListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.review_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReviewListItemBinding bind(@NonNull View rootView) {
    // Ten lookups share one id variable, each set just before its search. A failure at any step,
    // for example tvRating, leaves id equal to R.id.tvRating, and only that name is reported. The
    // remaining lookups, here tvResponce, are skipped.
    int id;
    missingId: {
      id = R.id.llMakeResponce;
      LinearLayout llMakeResponce = ViewBindings.findChildViewById(rootView, id);
      if (llMakeResponce == null) {
        break missingId;
      }

      id = R.id.llMessage;
      LinearLayout llMessage = ViewBindings.findChildViewById(rootView, id);
      if (llMessage == null) {
        break missingId;
      }

      id = R.id.llResponce;
      LinearLayout llResponce = ViewBindings.findChildViewById(rootView, id);
      if (llResponce == null) {
        break missingId;
      }

      id = R.id.rating;
      SimpleRatingBar rating = ViewBindings.findChildViewById(rootView, id);
      if (rating == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvMakeRespones;
      TextView tvMakeRespones = ViewBindings.findChildViewById(rootView, id);
      if (tvMakeRespones == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvRating;
      TextView tvRating = ViewBindings.findChildViewById(rootView, id);
      if (tvRating == null) {
        break missingId;
      }

      id = R.id.tvResponce;
      TextView tvResponce = ViewBindings.findChildViewById(rootView, id);
      if (tvResponce == null) {
        break missingId;
      }

      // Reached only with all ten children found. The root must be a LinearLayout, or the cast
      // throws ClassCastException.
      return new ReviewListItemBinding((LinearLayout) rootView, llMakeResponce, llMessage,
          llResponce, rating, tvDate, tvMakeRespones, tvMessage, tvName, tvRating, tvResponce);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
