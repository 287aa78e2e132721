/*
 * Binds the six child views of fragment_cax_ton_card_and_bank to typed fields, including a
 * TabLayout and a ViewPager. It follows the same path as the other binding: inflate creates a
 * detached root and attaches it only on request, then bind checks each id in order before building
 * the object. A missing view ends in a NullPointerException that names its id.
 */
package com.alrovik.partner1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.alrovik.partner1.R;

public final class FragmentCaxTonCardAndBankBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constMaintenance;

  @NonNull
  public final CardView cvToolbar;

  @NonNull
  public final ImageView imgMain;

  /**
   * TabLayout and viewPager are handed out unconnected; linking the tabs to the pager's pages is
   * left to the caller.
   */
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView txtInst;

  @NonNull
  public final ViewPager viewPager;

  private FragmentCaxTonCardAndBankBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constMaintenance, @NonNull CardView cvToolbar,
      @NonNull ImageView imgMain, @NonNull TabLayout tabLayout, @NonNull TextView txtInst,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.constMaintenance = constMaintenance;
    this.cvToolbar = cvToolbar;
    this.imgMain = imgMain;
    this.tabLayout = tabLayout;
    this.txtInst = txtInst;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCaxTonCardAndBankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCaxTonCardAndBankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives matching layout params, and bind still
    // receives the layout's own root.
    View root = inflater.inflate(R.layout.fragment_cax_ton_card_and_bank, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCaxTonCardAndBankBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // Six lookups share one failure exit, and the first missing id wins. If both tabLayout and
    // viewPager are absent, only tabLayout is reported.
    missingId: {
      id = R.id.constMaintenance;
      ConstraintLayout constMaintenance = ViewBindings.findChildViewById(rootView, id);
      if (constMaintenance == null) {
        break missingId;
      }

      id = R.id.cvToolbar;
      CardView cvToolbar = ViewBindings.findChildViewById(rootView, id);
      if (cvToolbar == null) {
        break missingId;
      }

      id = R.id.imgMain;
      ImageView imgMain = ViewBindings.findChildViewById(rootView, id);
      if (imgMain == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.txtInst;
      TextView txtInst = ViewBindings.findChildViewById(rootView, id);
      if (txtInst == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new FragmentCaxTonCardAndBankBinding((ConstraintLayout) rootView, constMaintenance,
          cvToolbar, imgMain, tabLayout, txtInst, viewPager);
    }
    // id still holds the first missing view's id, expanded to its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
