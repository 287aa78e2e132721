/*
 * Binds the views of the fragment_reservations layout, whose root is a CoordinatorLayout, to typed
 * fields. The inflate overloads create the tree and pass its root to bind, and bind can also be
 * applied to a tree inflated elsewhere. bind looks up each required child in a fixed order and
 * throws on the first one it does not find. A returned binding therefore holds a non-null
 * reference in every field, including a nested NoDataFoundLayoutBinding for one included layout.
 */
package com.alrovik.partner1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.alrovik.partner1.R;

public final class FragmentReservationsBinding implements ViewBinding {
  /**
   * The same object as coordinatorLayout; getRoot exposes it for a host to attach.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final LinearLayout llLoading;

  /**
   * Wraps the included layout found under id llNoDataBooking, instead of holding that view
   * directly.
   */
  @NonNull
  public final NoDataFoundLayoutBinding llNoDataBooking;

  @NonNull
  public final LinearLayout llReservation;

  @NonNull
  public final LottieAnimationView lodingView;

  @NonNull
  public final RecyclerView rvReservations;

  /**
   * Found by id under the root, unlike coordinatorLayout, which is the root itself.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final SwitchCompat switchReservations;

  @NonNull
  public final TextView tvViewAll;

  /**
   * Typed as a plain View, so callers get only View methods unless they cast; bind checks only
   * that some view with this id exists.
   */
  @NonNull
  public final View vOrdersHistory;

  private FragmentReservationsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull LinearLayout llLoading,
      @NonNull NoDataFoundLayoutBinding llNoDataBooking, @NonNull LinearLayout llReservation,
      @NonNull LottieAnimationView lodingView, @NonNull RecyclerView rvReservations,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull SwitchCompat switchReservations,
      @NonNull TextView tvViewAll, @NonNull View vOrdersHistory) {
    this.rootView = rootView;
    this.coordinatorLayout = coordinatorLayout;
    this.llLoading = llLoading;
    this.llNoDataBooking = llNoDataBooking;
    this.llReservation = llReservation;
    this.lodingView = lodingView;
    this.rvReservations = rvReservations;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.switchReservations = switchReservations;
    this.tvViewAll = tvViewAll;
    this.vOrdersHistory = vOrdersHistory;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root's layout_ attributes are not turned
   * into LayoutParams.
   */
  @NonNull
  public static FragmentReservationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReservationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the layout root for bind. A true attachToParent
    // then adds the root by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_reservations, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReservationsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name below.
    int id;
    missingId: {
      // If the root is not a CoordinatorLayout, this cast throws ClassCastException before any
      // child lookup runs.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.llLoading;
      LinearLayout llLoading = ViewBindings.findChildViewById(rootView, id);
      if (llLoading == null) {
        break missingId;
      }

      id = R.id.llNoDataBooking;
      // The null check runs before the nested bind, so a missing include is reported as
      // llNoDataBooking rather than failing inside the nested binding.
      View llNoDataBooking = ViewBindings.findChildViewById(rootView, id);
      if (llNoDataBooking == null) {
        break missingId;
      }
      NoDataFoundLayoutBinding binding_llNoDataBooking = NoDataFoundLayoutBinding.bind(llNoDataBooking);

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

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.switchReservations;
      SwitchCompat switchReservations = ViewBindings.findChildViewById(rootView, id);
      if (switchReservations == null) {
        break missingId;
      }

      id = R.id.tvViewAll;
      TextView tvViewAll = ViewBindings.findChildViewById(rootView, id);
      if (tvViewAll == null) {
        break missingId;
      }

      id = R.id.vOrdersHistory;
      View vOrdersHistory = ViewBindings.findChildViewById(rootView, id);
      if (vOrdersHistory == null) {
        break missingId;
      }

      // Reached only after all the lookups succeed; the root is passed both as rootView and as
      // coordinatorLayout.
      return new FragmentReservationsBinding((CoordinatorLayout) rootView, coordinatorLayout,
          llLoading, binding_llNoDataBooking, llReservation, lodingView, rvReservations,
          swipeRefreshLayout, switchReservations, tvViewAll, vOrdersHistory);
    }
    // For example, if tvViewAll and vOrdersHistory were both absent, the break fires at tvViewAll,
    // so only its name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
