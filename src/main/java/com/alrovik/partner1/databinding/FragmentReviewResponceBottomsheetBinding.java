/*
 * Gives typed access to the fourteen named children of the review-response bottom sheet layout and
 * to its LinearLayout root. Either inflate overload builds the layout and passes the root to bind.
 * bind resolves the fourteen ids one after another, from btnCancel down to tvWordCounter, and
 * calls the private constructor only once all are found. All fields are final, so a binding always
 * points at the views of the one inflation it was built from; a fresh inflation needs a fresh
 * binding. If a child is absent, no binding is made, and a NullPointerException naming the first
 * missing id is thrown instead.
 */
package com.alrovik.partner1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.alrovik.partner1.R;

public final class FragmentReviewResponceBottomsheetBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type from View
   * to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final MaterialButton btnSubmit;

  /**
   * Typed as AppCompatEditText, so a view of another class under this id fails in bind with
   * ClassCastException rather than being stored.
   */
  @NonNull
  public final AppCompatEditText etResponse;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final LinearLayout llData;

  @NonNull
  public final LinearLayout llLoading;

  @NonNull
  public final LinearLayout llMessage;

  /**
   * Comes from the SimpleRatingBar library type; any calls on it follow that class's API, not the
   * platform RatingBar's.
   */
  @NonNull
  public final SimpleRatingBar rating;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRating;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWordCounter;

  /**
   * Private, so every instance comes from bind, and each argument has already passed its null
   * check there.
   */
  private FragmentReviewResponceBottomsheetBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnCancel, @NonNull MaterialButton btnSubmit,
      @NonNull AppCompatEditText etResponse, @NonNull AppCompatImageView ivClose,
      @NonNull LinearLayout llData, @NonNull LinearLayout llLoading, @NonNull LinearLayout llMessage,
      @NonNull SimpleRatingBar rating, @NonNull TextView tvDate, @NonNull TextView tvMessage,
      @NonNull TextView tvName, @NonNull TextView tvRating, @NonNull TextView tvTitle,
      @NonNull TextView tvWordCounter) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSubmit = btnSubmit;
    this.etResponse = etResponse;
    this.ivClose = ivClose;
    this.llData = llData;
    this.llLoading = llLoading;
    this.llMessage = llMessage;
    this.rating = rating;
    this.tvDate = tvDate;
    this.tvMessage = tvMessage;
    this.tvName = tvName;
    this.tvRating = tvRating;
    this.tvTitle = tvTitle;
    this.tvWordCounter = tvWordCounter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReviewResponceBottomsheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, leaving the returned root detached for the
    // caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReviewResponceBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attach false lets the parent's layout params apply without
    // adding the view. The addView below then attaches it exactly once. A null parent with
    // attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.fragment_review_responce_bottomsheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // All lookups happen in bind, so inflate and a direct bind on an already inflated view go
    // through the same checks.
    return bind(root);
  }

  @NonNull
  public static FragmentReviewResponceBottomsheetBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id left in "id".
    int id;
    // Worked case: if btnCancel and btnSubmit are found but etResponse is not, the block is left
    // with id still set to R.id.etResponse. The lookups after it never run, and the exception
    // below names etResponse.
    missingId: {
      id = R.id.btnCancel;
      MaterialButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      MaterialButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.etResponse;
      AppCompatEditText etResponse = ViewBindings.findChildViewById(rootView, id);
      if (etResponse == null) {
        break missingId;
      }

      id = R.id.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.llData;
      LinearLayout llData = ViewBindings.findChildViewById(rootView, id);
      if (llData == null) {
        break missingId;
      }

      id = R.id.llLoading;
      LinearLayout llLoading = ViewBindings.findChildViewById(rootView, id);
      if (llLoading == null) {
        break missingId;
      }

      id = R.id.llMessage;
      LinearLayout llMessage = ViewBindings.findChildViewById(rootView, id);
      if (llMessage == null) {
        break missingId;
      }

      id = R.id.rating;
      // findChildViewById is generic, so the assignment casts implicitly. A view of another class
      // under R.id.rating would throw ClassCastException here instead of taking the missing-view
      // path.
      SimpleRatingBar rating = ViewBindings.findChildViewById(rootView, id);
      if (rating == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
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

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvWordCounter;
      TextView tvWordCounter = ViewBindings.findChildViewById(rootView, id);
      if (tvWordCounter == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Several are TextViews, so
      // swapping two of them still compiles and would silently store the wrong views in tvDate,
      // tvMessage, tvName, tvRating or tvTitle.
      return new FragmentReviewResponceBottomsheetBinding((LinearLayout) rootView, btnCancel,
          btnSubmit, etResponse, ivClose, llData, llLoading, llMessage, rating, tvDate, tvMessage,
          tvName, tvRating, tvTitle, tvWordCounter);
    }
    // Reached only by a break, so id always holds the first id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
