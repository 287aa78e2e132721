/*
 * Binds the fragment_app_info layout, whose root is a RelativeLayout, to five final fields: back
 * and next buttons, a page indicator, a LinearLayout holding buttons, and a ViewPager. Both
 * inflate overloads end in bind, which checks each id in order and throws a NullPointerException
 * naming the first missing view.
 */
package com.alrovik.partner1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.button.MaterialButton;
import com.lwj.widget.viewpagerindicator.ViewPagerIndicator;
import com.alrovik.partner1.R;

public final class FragmentAppInfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton btnBack;

  @NonNull
  public final MaterialButton btnNext;

  /**
   * The indicator and vpAppinfo are bound separately. This class does not connect them or set any
   * pager adapter, so that linking is left to the caller.
   */
  @NonNull
  public final ViewPagerIndicator lineIndicator;

  @NonNull
  public final LinearLayout llButtons;

  @NonNull
  public final ViewPager vpAppinfo;

  private FragmentAppInfoBinding(@NonNull RelativeLayout rootView, @NonNull MaterialButton btnBack,
      @NonNull MaterialButton btnNext, @NonNull ViewPagerIndicator lineIndicator,
      @NonNull LinearLayout llButtons, @NonNull ViewPager vpAppinfo) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnNext = btnNext;
    this.lineIndicator = lineIndicator;
    this.llButtons = llButtons;
    this.vpAppinfo = vpAppinfo;
  }

  /**
   * Returns the root typed as RelativeLayout rather than View, so its layout methods need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAppInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAppInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the binding wraps the layout root. A true attachToParent with
    // a null parent makes addView throw.
    View root = inflater.inflate(R.layout.fragment_app_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAppInfoBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, keeping its id for the error.
    int id;
    missingId: {
      // Checks btnBack first, so it is reported when several ids are missing at once.
      id = R.id.btnBack;
      MaterialButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnNext;
      MaterialButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.lineIndicator;
      ViewPagerIndicator lineIndicator = ViewBindings.findChildViewById(rootView, id);
      if (lineIndicator == null) {
        break missingId;
      }

      id = R.id.llButtons;
      LinearLayout llButtons = ViewBindings.findChildViewById(rootView, id);
      if (llButtons == null) {
        break missingId;
      }

      id = R.id.vpAppinfo;
      ViewPager vpAppinfo = ViewBindings.findChildViewById(rootView, id);
      if (vpAppinfo == null) {
        break missingId;
      }

      // Casts the root to RelativeLayout only after all five lookups pass. A tree with another
      // root type throws ClassCastException here.
      return new FragmentAppInfoBinding((RelativeLayout) rootView, btnBack, btnNext, lineIndicator,
          llButtons, vpAppinfo);
    }
    // Reached only through a break, with id still holding the missing view's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
