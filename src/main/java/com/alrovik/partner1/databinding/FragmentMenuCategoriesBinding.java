/*
 * Binds the menu categories fragment layout, whose root is a CoordinatorLayout, to typed fields.
 * inflate builds the view tree and bind resolves fourteen children by id in a fixed order. Two of
 * those children are included layouts, which bind wraps in their own binding types. The
 * coordinatorLayout field is not looked up; it is the root itself, so it and getRoot return the
 * same object. A missing child stops bind with a NullPointerException naming its id.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.alrovik.partner1.R;

public final class FragmentMenuCategoriesBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Same object as rootView; bind fills it from a cast of the root, not from an id lookup.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final AppCompatEditText etSearch;

  @NonNull
  public final AppCompatImageView ivSearch;

  @NonNull
  public final CustomAddLayoutBinding lMenuCategoryAdd;

  @NonNull
  public final NoDataFoundLayoutBinding lMenuCategoryNoData;

  @NonNull
  public final LinearLayout llData;

  @NonNull
  public final LinearLayout llLoading;

  @NonNull
  public final LinearLayout llMainSearch;

  @NonNull
  public final LinearLayout llRootData;

  @NonNull
  public final LinearLayout llSearchLayout;

  @NonNull
  public final LottieAnimationView lodingView;

  @NonNull
  public final RecyclerView rvCategories;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvMenu;

  /**
   * Private so that an instance only exists once bind has found every child; the root arrives
   * twice, as rootView and as coordinatorLayout.
   */
  private FragmentMenuCategoriesBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull AppCompatEditText etSearch,
      @NonNull AppCompatImageView ivSearch, @NonNull CustomAddLayoutBinding lMenuCategoryAdd,
      @NonNull NoDataFoundLayoutBinding lMenuCategoryNoData, @NonNull LinearLayout llData,
      @NonNull LinearLayout llLoading, @NonNull LinearLayout llMainSearch,
      @NonNull LinearLayout llRootData, @NonNull LinearLayout llSearchLayout,
      @NonNull LottieAnimationView lodingView, @NonNull RecyclerView rvCategories,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TextView tvCancel,
      @NonNull TextView tvMenu) {
    this.rootView = rootView;
    this.coordinatorLayout = coordinatorLayout;
    this.etSearch = etSearch;
    this.ivSearch = ivSearch;
    this.lMenuCategoryAdd = lMenuCategoryAdd;
    this.lMenuCategoryNoData = lMenuCategoryNoData;
    this.llData = llData;
    this.llLoading = llLoading;
    this.llMainSearch = llMainSearch;
    this.llRootData = llRootData;
    this.llSearchLayout = llSearchLayout;
    this.lodingView = lodingView;
    this.rvCategories = rvCategories;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvCancel = tvCancel;
    this.tvMenu = tvMenu;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMenuCategoriesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMenuCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater. The parent, when given, only shapes the root's layout
    // params; attaching here would make inflate return the parent instead of the root that bind
    // needs.
    View root = inflater.inflate(R.layout.fragment_menu_categories, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMenuCategoriesBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;
    // The root was cast just above, before any lookup, so a root that is not a CoordinatorLayout
    // fails with ClassCastException before any child is searched for.
    int id;
    // Each null lookup breaks out of this block and skips the return; id then holds the id that
    // failed, and the code after the block reports it.
    missingId: {
      id = R.id.etSearch;
      AppCompatEditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.ivSearch;
      AppCompatImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.lMenuCategoryAdd;
      View lMenuCategoryAdd = ViewBindings.findChildViewById(rootView, id);
      if (lMenuCategoryAdd == null) {
        break missingId;
      }
      // The included view's root is handed to its own binding class, so the fragment keeps a typed
      // binding for the nested layout instead of a bare View.
      CustomAddLayoutBinding binding_lMenuCategoryAdd = CustomAddLayoutBinding.bind(lMenuCategoryAdd);

      id = R.id.lMenuCategoryNoData;
      View lMenuCategoryNoData = ViewBindings.findChildViewById(rootView, id);
      if (lMenuCategoryNoData == null) {
        break missingId;
      }
      // The second included layout is wrapped the same way; a missing id here fails bind just as
      // for any plain view.
      NoDataFoundLayoutBinding binding_lMenuCategoryNoData = NoDataFoundLayoutBinding.bind(lMenuCategoryNoData);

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

      id = R.id.llMainSearch;
      LinearLayout llMainSearch = ViewBindings.findChildViewById(rootView, id);
      if (llMainSearch == null) {
        break missingId;
      }

      id = R.id.llRootData;
      LinearLayout llRootData = ViewBindings.findChildViewById(rootView, id);
      if (llRootData == null) {
        break missingId;
      }

      id = R.id.llSearchLayout;
      LinearLayout llSearchLayout = ViewBindings.findChildViewById(rootView, id);
      if (llSearchLayout == null) {
        break missingId;
      }

      id = R.id.lodingView;
      LottieAnimationView lodingView = ViewBindings.findChildViewById(rootView, id);
      if (lodingView == null) {
        break missingId;
      }

      id = R.id.rvCategories;
      RecyclerView rvCategories = ViewBindings.findChildViewById(rootView, id);
      if (rvCategories == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvMenu;
      TextView tvMenu = ViewBindings.findChildViewById(rootView, id);
      if (tvMenu == null) {
        break missingId;
      }

      // This cast repeats the one done before the block and cannot fail here, since that earlier
      // cast already succeeded.
      return new FragmentMenuCategoriesBinding((CoordinatorLayout) rootView, coordinatorLayout,
          etSearch, ivSearch, binding_lMenuCategoryAdd, binding_lMenuCategoryNoData, llData,
          llLoading, llMainSearch, llRootData, llSearchLayout, lodingView, rvCategories,
          swipeRefreshLayout, tvCancel, tvMenu);
    }
    // Converts the failing id to its full resource name; for example, the name ends in
    // :id/lodingView when that view is the first one absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
