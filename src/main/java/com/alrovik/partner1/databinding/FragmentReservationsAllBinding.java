/*
 * Binds the views of the fragment_reservations_all layout, whose root is a CoordinatorLayout, to
 * typed fields. The inflate overloads build the tree and hand its root to bind, and bind can also
 * be used on a tree that is already inflated. bind checks each required child in a fixed order
 * before it constructs the object, so a returned binding never holds a null field. One included
 * layout is wrapped in its own NoDataFoundLayoutBinding instead of being exposed as a bare view.
 */
package com.alrovik.partner1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.alrovik.partner1.R;

public final class FragmentReservationsAllBinding implements ViewBinding {
  /**
   * The same object as coordinatorLayout, because both come from the single cast of the root in
   * bind.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llData;

  @NonNull
  public final LinearLayout llFiler;

  @NonNull
  public final LinearLayout llLoading;

  /**
   * A nested binding built from the view with id llNoDataBookingAll, not that view itself.
   */
  @NonNull
  public final NoDataFoundLayoutBinding llNoDataBookingAll;

  @NonNull
  public final LinearLayout llReservation;

  @NonNull
  public final LottieAnimationView lodingView;

  @NonNull
  public final RecyclerView rvReservations;

  @NonNull
  public final SwitchCompat switchOrders;

  @NonNull
  public final TextView tvFilter;

  /**
   * Private; only bind calls it, after every argument has been located.
   */
  private FragmentReservationsAllBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull ImageView ivBack,
      @NonNull LinearLayout llData, @NonNull LinearLayout llFiler, @NonNull LinearLayout llLoading,
      @NonNull NoDataFoundLayoutBinding llNoDataBookingAll, @NonNull LinearLayout llReservation,
      @NonNull LottieAnimationView lodingView, @NonNull RecyclerView rvReservations,
      @NonNull SwitchCompat switchOrders, @NonNull TextView tvFilter) {
    this.rootView = rootView;
    this.coordinatorLayout = coordinatorLayout;
    this.ivBack = ivBack;
    this.llData = llData;
    this.llFiler = llFiler;
    this.llLoading = llLoading;
    this.llNoDataBookingAll = llNoDataBookingAll;
    this.llReservation = llReservation;
    this.lodingView = lodingView;
    this.rvReservations = rvReservations;
    this.switchOrders = switchOrders;
    this.tvFilter = tvFilter;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReservationsAllBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no LayoutParams from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReservationsAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the layout root, which bind
    // requires. Attaching is then done by hand, and it needs a non-null parent when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.fragment_reservations_all, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReservationsAllBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name below.
    int id;
    missingId: {
      // Taken by cast, not by id, because findChildViewById looks only below the root. A root of
      // any other type throws ClassCastException here, before any lookup runs.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.llData;
      LinearLayout llData = ViewBindings.findChildViewById(rootView, id);
      if (llData == null) {
        break missingId;
      }

      id = R.id.llFiler;
      LinearLayout llFiler = ViewBindings.findChildViewById(rootView, id);
      if (llFiler == null) {
        break missingId;
      }

      id = R.id.llLoading;
      LinearLayout llLoading = ViewBindings.findChildViewById(rootView, id);
      if (llLoading == null) {
        break missingId;
      }

      id = R.id.llNoDataBookingAll;
      // Looked up as a plain View because it is the top of an included layout. The null check
      // comes before the nested bind, so a missing include is reported under this id.
      View llNoDataBookingAll = ViewBindings.findChildViewById(rootView, id);
      if (llNoDataBookingAll == null) {
        break missingId;
      }
      // This method does not check the include's own children; that work belongs to
      // NoDataFoundLayoutBinding.bind.
      NoDataFoundLayoutBinding binding_llNoDataBookingAll = NoDataFoundLayoutBinding.bind(llNoDataBookingAll);

      id = R.id.llReservation;
      LinearLayout llReservation = ViewBindings.findChildViewById(rootView, id);
      if (llReservation == null) {
        break missingId;
      }

      id = R.id.lodingView;
      LottieAnimationView lodingView = ViewBindings.findChildViewById(rootView, id);
      if (lodingView == null) {
        break missingId;
      }

      id = R.id.rvReservations;
      RecyclerView rvReservations = ViewBindings.findChildViewById(rootView, id);
      if (rvReservations == null) {
        break missingId;
      }

      id = R.id.switchOrders;
      SwitchCompat switchOrders = ViewBindings.findChildViewById(rootView, id);
      if (switchOrders == null) {
        break missingId;
      }

      id = R.id.tvFilter;
      TextView tvFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvFilter == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as coordinatorLayout.
      return new FragmentReservationsAllBinding((CoordinatorLayout) rootView, coordinatorLayout,
          ivBack, llData, llFiler, llLoading, binding_llNoDataBookingAll, llReservation, lodingView,
          rvReservations, switchOrders, tvFilter);
    }
    // Only the first missing id reaches this point; getResourceName renders it as
    // package:type/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
