/*
 * Binds the menu_reservation layout, a RelativeLayout root with an icon, a LinearLayout, a
 * reservation-count text and a title text. inflate creates the tree from the layout resource and
 * passes the root to bind. bind resolves each child by id and returns a holder with final fields
 * once all four are found. If any one is missing, no holder is returned.
 */
package com.alrovik.partner1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrovik.partner1.R;

public final class MenuReservationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivReservations;

  @NonNull
  public final LinearLayout llReservation;

  @NonNull
  public final TextView tvReservationCount;

  @NonNull
  public final AppCompatTextView tvReservations;

  private MenuReservationBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivReservations, @NonNull LinearLayout llReservation,
      @NonNull TextView tvReservationCount, @NonNull AppCompatTextView tvReservations) {
    this.rootView = rootView;
    this.ivReservations = ivReservations;
    this.llReservation = llReservation;
    this.tvReservationCount = tvReservationCount;
    this.tvReservations = tvReservations;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuReservationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuReservationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout root itself; attachment to parent
    // happens afterwards and requires parent to be non-null in that case.
    View root = inflater.inflate(R.layout.menu_reservation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuReservationBinding bind(@NonNull View rootView) {
    int id;
    // The four lookups run in the same order as the constructor parameters, and any null jumps
    // past the return to the shared exception below.
    missingId: {
      id = R.id.ivReservations;
      ImageView ivReservations = ViewBindings.findChildViewById(rootView, id);
      if (ivReservations == null) {
        break missingId;
      }

      id = R.id.llReservation;
      LinearLayout llReservation = ViewBindings.findChildViewById(rootView, id);
      if (llReservation == null) {
        break missingId;
      }

      id = R.id.tvReservationCount;
      TextView tvReservationCount = ViewBindings.findChildViewById(rootView, id);
      if (tvReservationCount == null) {
        break missingId;
      }

      id = R.id.tvReservations;
      AppCompatTextView tvReservations = ViewBindings.findChildViewById(rootView, id);
      if (tvReservations == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout; a different root type throws
      // ClassCastException here instead of a missing-view error.
      return new MenuReservationBinding((RelativeLayout) rootView, ivReservations, llReservation,
          tvReservationCount, tvReservations);
    }
    // getResourceName turns the failing id into a readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
