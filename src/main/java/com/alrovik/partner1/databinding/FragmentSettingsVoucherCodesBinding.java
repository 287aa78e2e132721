/*
 * Wraps the voucher-codes settings layout: an update button, an add card, a back image, a loading
 * LinearLayout, a LottieAnimationView, a RecyclerView and the root LinearLayout. Both inflate
 * overloads inflate the layout and hand the root to bind. bind looks up each child in field order
 * and throws on the first miss, or else builds a holder with all fields final and non-null. The
 * root also serves as llMainLayout.
 */
package com.alrovik.partner1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.alrovik.partner1.R;

public final class FragmentSettingsVoucherCodesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnUpdate;

  @NonNull
  public final MaterialCardView cvAdd;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llLoading;

  @NonNull
  public final LinearLayout llMainLayout;

  /**
   * The field name is used as it stands, because bind looks up a view under an id of the same
   * name.
   */
  @NonNull
  public final LottieAnimationView lodingView;

  @NonNull
  public final RecyclerView rvVoucherCodes;

  /**
   * Private, so every instance comes from bind with all seven views found.
   */
  private FragmentSettingsVoucherCodesBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnUpdate, @NonNull MaterialCardView cvAdd,
      @NonNull ImageView ivBack, @NonNull LinearLayout llLoading,
      @NonNull LinearLayout llMainLayout, @NonNull LottieAnimationView lodingView,
      @NonNull RecyclerView rvVoucherCodes) {
    this.rootView = rootView;
    this.btnUpdate = btnUpdate;
    this.cvAdd = cvAdd;
    this.ivBack = ivBack;
    this.llLoading = llLoading;
    this.llMainLayout = llMainLayout;
    this.lodingView = lodingView;
    this.rvVoucherCodes = rvVoucherCodes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsVoucherCodesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsVoucherCodesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the return value is the layout root; the attach, if asked for,
    // follows and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_settings_voucher_codes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsVoucherCodesBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each null breaks out of this labeled block with id set to the lookup that failed. Because
    // btnUpdate is checked first, it is the one reported when several views are missing.
    missingId: {
      id = R.id.btnUpdate;
      MaterialButton btnUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdate == null) {
        break missingId;
      }

      id = R.id.cvAdd;
      MaterialCardView cvAdd = ViewBindings.findChildViewById(rootView, id);
      if (cvAdd == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.llLoading;
      LinearLayout llLoading = ViewBindings.findChildViewById(rootView, id);
      if (llLoading == null) {
        break missingId;
      }

      // The main layout is the root itself, so id is not changed here; the cast throws
      // ClassCastException if the root is not a LinearLayout.
      LinearLayout llMainLayout = (LinearLayout) rootView;

      // The lookup result is typed as LottieAnimationView, so a view of another type under this id
      // fails with ClassCastException, not null.
      id = R.id.lodingView;
      LottieAnimationView lodingView = ViewBindings.findChildViewById(rootView, id);
      if (lodingView == null) {
        break missingId;
      }

      id = R.id.rvVoucherCodes;
      RecyclerView rvVoucherCodes = ViewBindings.findChildViewById(rootView, id);
      if (rvVoucherCodes == null) {
        break missingId;
      }

      return new FragmentSettingsVoucherCodesBinding((LinearLayout) rootView, btnUpdate, cvAdd,
          ivBack, llLoading, llMainLayout, lodingView, rvVoucherCodes);
    }
    // The numeric id is turned into its full resource name so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
