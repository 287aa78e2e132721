/*
 * Binds app_bar_main. inflate always inflates without attaching, adds the root to the parent
 * itself when asked, and then calls bind. bind looks up the four required children by id, in a
 * fixed order. It wraps the included toast view in its own CustomToastBinding and casts the root
 * to CoordinatorLayout. If any lookup fails, it throws NullPointerException naming that id, so no
 * binding is built.
 */
package com.alrovik.partner1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.alrovik.partner1.R;

/**
 * Holds the views of app_bar_main (a CoordinatorLayout root), with the included custom_toast bound
 * as lCustomerToast. Every field is non-null.
 */
public final class AppBarMainBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final CardView cvToolbar;

  @NonNull
  public final CustomToastBinding lCustomerToast;

  @NonNull
  public final Toolbar toolbar;

  private AppBarMainBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull CardView cvToolbar, @NonNull CustomToastBinding lCustomerToast,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.cvToolbar = cvToolbar;
    this.lCustomerToast = lCustomerToast;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppBarMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into LayoutParams until it is
    // added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppBarMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with false so that the root, not the parent, is returned and bound; a true
    // attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.app_bar_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppBarMainBinding bind(@NonNull View rootView) {
    // The first lookup that returns null breaks out with its id, named in the exception below.
    int id;
    missingId: {
      id = R.id.appbar;
      // findChildViewById searches only the root's children and their descendants and returns null
      // when none has the id.
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.cvToolbar;
      CardView cvToolbar = ViewBindings.findChildViewById(rootView, id);
      if (cvToolbar == null) {
        break missingId;
      }

      id = R.id.lCustomerToast;
      // Fetched as a plain View because its contents are bound by CustomToastBinding, which
      // receives the include's root carrying the lCustomerToast id.
      View lCustomerToast = ViewBindings.findChildViewById(rootView, id);
      if (lCustomerToast == null) {
        break missingId;
      }
      CustomToastBinding binding_lCustomerToast = CustomToastBinding.bind(lCustomerToast);

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the cast throws ClassCastException if the
      // layout root is not a CoordinatorLayout.
      return new AppBarMainBinding((CoordinatorLayout) rootView, appbar, cvToolbar,
          binding_lCustomerToast, toolbar);
    }
    // id still holds the id whose lookup failed, since each lookup assigns id first;
    // getResourceName gives its full package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
