/*
 * Gives typed, non-null references to the thirteen required views of the
 * fragment_reservationview_bottomsheet layout, whose root is a LinearLayout. Both inflate
 * overloads build the view tree and pass it to bind. bind looks up each required child by ID and
 * throws on the first one that is absent. Only after every lookup succeeds does it call the
 * private constructor, so the fields stay fixed and non-null for the object's life.
 */
package com.alrovik.partner1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.alrovik.partner1.R;

public final class FragmentReservationviewBottomsheetBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which returns it typed as a LinearLayout rather than a plain
   * View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnAccept;

  @NonNull
  public final MaterialButton btnReject;

  @NonNull
  public final LinearLayout cvInstruction;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivPrint;

  @NonNull
  public final LinearLayout llCancelReason;

  @NonNull
  public final TextView tvBookingNumber;

  @NonNull
  public final TextView tvCancelReasionTitle;

  @NonNull
  public final TextView tvCancelReason;

  @NonNull
  public final TextView tvInstructions;

  @NonNull
  public final TextView tvInstructionsTitle;

  @NonNull
  public final TextView tvNoOfGuests;

  @NonNull
  public final TextView tvPersonalDetails;

  /**
   * Private, so instances come only from bind, whose checks ensure no argument is null; the
   * references are stored as given, with no further checks.
   */
  private FragmentReservationviewBottomsheetBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnAccept, @NonNull MaterialButton btnReject,
      @NonNull LinearLayout cvInstruction, @NonNull AppCompatImageView ivClose,
      @NonNull AppCompatImageView ivPrint, @NonNull LinearLayout llCancelReason,
      @NonNull TextView tvBookingNumber, @NonNull TextView tvCancelReasionTitle,
      @NonNull TextView tvCancelReason, @NonNull TextView tvInstructions,
      @NonNull TextView tvInstructionsTitle, @NonNull TextView tvNoOfGuests,
      @NonNull TextView tvPersonalDetails) {
    this.rootView = rootView;
    this.btnAccept = btnAccept;
    this.btnReject = btnReject;
    this.cvInstruction = cvInstruction;
    this.ivClose = ivClose;
    this.ivPrint = ivPrint;
    this.llCancelReason = llCancelReason;
    this.tvBookingNumber = tvBookingNumber;
    this.tvCancelReasionTitle = tvCancelReasionTitle;
    this.tvCancelReason = tvCancelReason;
    this.tvInstructions = tvInstructions;
    this.tvInstructionsTitle = tvInstructionsTitle;
    this.tvNoOfGuests = tvNoOfGuests;
    this.tvPersonalDetails = tvPersonalDetails;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReservationviewBottomsheetBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the returned root is detached and gets no layout
    // parameters from a container; the caller adds getRoot wherever it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReservationviewBottomsheetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can make layout parameters suited to it. Attaching
    // stays false here, so the call returns the layout's own root, which bind needs, instead of
    // the parent.
    View root = inflater.inflate(R.layout.fragment_reservationview_bottomsheet, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReservationviewBottomsheetBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // id is set before each lookup, so after a break it still holds the ID that failed. For
    // example, if btnAccept is found but btnReject is not, control leaves here with id equal to
    // R.id.btnReject and the later lookups never run.
    missingId: {
      id = R.id.btnAccept;
      MaterialButton btnAccept = ViewBindings.findChildViewById(rootView, id);
      if (btnAccept == null) {
        break missingId;
      }

      id = R.id.btnReject;
      MaterialButton btnReject = ViewBindings.findChildViewById(rootView, id);
      if (btnReject == null) {
        break missingId;
      }

      id = R.id.cvInstruction;
      LinearLayout cvInstruction = ViewBindings.findChildViewById(rootView, id);
      if (cvInstruction == null) {
        break missingId;
      }

      id = R.id.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivPrint;
      AppCompatImageView ivPrint = ViewBindings.findChildViewById(rootView, id);
      if (ivPrint == null) {
        break missingId;
      }

      id = R.id.llCancelReason;
      LinearLayout llCancelReason = ViewBindings.findChildViewById(rootView, id);
      if (llCancelReason == null) {
        break missingId;
      }

      id = R.id.tvBookingNumber;
      TextView tvBookingNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvBookingNumber == null) {
        break missingId;
      }

      id = R.id.tvCancelReasionTitle;
      TextView tvCancelReasionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelReasionTitle == null) {
        break missingId;
      }

      id = R.id.tvCancelReason;
      TextView tvCancelReason = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelReason == null) {
        break missingId;
      }

      id = R.id.tvInstructions;
      TextView tvInstructions = ViewBindings.findChildViewById(rootView, id);
      if (tvInstructions == null) {
        break missingId;
      }

      id = R.id.tvInstructionsTitle;
      TextView tvInstructionsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvInstructionsTitle == null) {
        break missingId;
      }

      id = R.id.tvNoOfGuests;
      TextView tvNoOfGuests = ViewBindings.findChildViewById(rootView, id);
      if (tvNoOfGuests == null) {
        break missingId;
      }

      id = R.id.tvPersonalDetails;
      TextView tvPersonalDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonalDetails == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeed; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new FragmentReservationviewBottomsheetBinding((LinearLayout) rootView, btnAccept,
          btnReject, cvInstruction, ivClose, ivPrint, llCancelReason, tvBookingNumber,
          tvCancelReasionTitle, tvCancelReason, tvInstructions, tvInstructionsTitle, tvNoOfGuests,
          tvPersonalDetails);
    }
    // getResourceName converts the numeric ID to its full name in package:type/entry form, so the
    // message names the view readably; it throws Resources.NotFoundException for an ID these
    // resources lack.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
