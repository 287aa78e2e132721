/*
 * Binds the home screen's drawer layout, exposing the drawer, its navigation view, a header and
 * two included sub-layouts as typed fields. inflate builds activity_home and passes the root to
 * bind. bind first casts the root to DrawerLayout, then finds each child by id. For the two
 * included layouts it hands the found view to AppBarMainBinding.bind or
 * LayoutNavigationDrawerBinding.bind and stores the result instead of the raw view. Any missing id
 * ends binding with a NullPointerException naming it.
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
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.navigation.NavigationView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.alrovik.partner1.R;

/**
 * Instances come only from bind, so every field is set and the two nested bindings wrap views
 * inside this same root.
 */
public final class ActivityHomeBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  /**
   * The same object as rootView: bind takes it from the root cast, not from a lookup, so it is
   * never reported missing.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final RoundedImageView ivProfile;

  /**
   * A nested binding rather than a view; its own fields give access to the included app-bar
   * layout's children.
   */
  @NonNull
  public final AppBarMainBinding lAppBarMain;

  /**
   * Also a nested binding, wrapping the included lHomeDrawer layout.
   */
  @NonNull
  public final LayoutNavigationDrawerBinding lHomeDrawer;

  @NonNull
  public final LinearLayout llLogout;

  /**
   * Filled from the id nav_view, not from an id spelled like the field.
   */
  @NonNull
  public final NavigationView navView;

  @NonNull
  public final RelativeLayout rlHeader;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvMenu;

  @NonNull
  public final TextView tvVersion;

  /**
   * Takes the root twice: as rootView and as drawerLayout, both receiving the same object from
   * bind.
   */
  private ActivityHomeBinding(@NonNull DrawerLayout rootView, @NonNull DrawerLayout drawerLayout,
      @NonNull ImageView ivNext, @NonNull RoundedImageView ivProfile,
      @NonNull AppBarMainBinding lAppBarMain, @NonNull LayoutNavigationDrawerBinding lHomeDrawer,
      @NonNull LinearLayout llLogout, @NonNull NavigationView navView,
      @NonNull RelativeLayout rlHeader, @NonNull TextView tvAddress, @NonNull TextView tvDeviceName,
      @NonNull TextView tvMenu, @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.ivNext = ivNext;
    this.ivProfile = ivProfile;
    this.lAppBarMain = lAppBarMain;
    this.lHomeDrawer = lHomeDrawer;
    this.llLogout = llLogout;
    this.navView = navView;
    this.rlHeader = rlHeader;
    this.tvAddress = tvAddress;
    this.tvDeviceName = tvDeviceName;
    this.tvMenu = tvMenu;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate a new instance of the layout.
   */
  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a new instance of the layout into the root view of {@code parent} and optionally
   * attach it to the parent (as determined by {@code attachToParent}).
   */
  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As elsewhere, the inflater does not attach, so bind is given the layout root and not the
    // parent.
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind an existing view to a new instance of the layout.
   */
  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a DrawerLayout fails with a
      // ClassCastException before any id is checked.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.ivNext;
      ImageView ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.ivProfile;
      RoundedImageView ivProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivProfile == null) {
        break missingId;
      }

      id = R.id.lAppBarMain;
      // Fetched as a plain View because it is only used as the root handed to the nested bind call
      // below.
      View lAppBarMain = ViewBindings.findChildViewById(rootView, id);
      if (lAppBarMain == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested bind never receives null; whatever it does
      // with the included layout's children happens here, before the remaining lookups.
      AppBarMainBinding binding_lAppBarMain = AppBarMainBinding.bind(lAppBarMain);

      id = R.id.lHomeDrawer;
      View lHomeDrawer = ViewBindings.findChildViewById(rootView, id);
      if (lHomeDrawer == null) {
        break missingId;
      }
      // Bound right after its own lookup, in the same way as lAppBarMain.
      LayoutNavigationDrawerBinding binding_lHomeDrawer = LayoutNavigationDrawerBinding.bind(lHomeDrawer);

      id = R.id.llLogout;
      LinearLayout llLogout = ViewBindings.findChildViewById(rootView, id);
      if (llLogout == null) {
        break missingId;
      }

      // Looked up by nav_view; a layout that renames it fails here with that name in the message.
      id = R.id.nav_view;
      NavigationView navView = ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
        break missingId;
      }

      id = R.id.rlHeader;
      RelativeLayout rlHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlHeader == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvDeviceName;
      TextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceName == null) {
        break missingId;
      }

      id = R.id.tvMenu;
      TextView tvMenu = ViewBindings.findChildViewById(rootView, id);
      if (tvMenu == null) {
        break missingId;
      }

      // Last lookup; passing it means every required child and both included layouts were found.
      id = R.id.tvVersion;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      // The root is cast again for the first argument, so rootView and drawerLayout end up as the
      // same DrawerLayout.
      return new ActivityHomeBinding((DrawerLayout) rootView, drawerLayout, ivNext, ivProfile,
          binding_lAppBarMain, binding_lHomeDrawer, llLogout, navView, rlHeader, tvAddress,
          tvDeviceName, tvMenu, tvVersion);
    }
    // id holds the last id assigned, which is the one whose lookup came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
