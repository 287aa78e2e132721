/*
 * Binds the views of the fragment_add_addon_bottomsheet layout to typed final fields, including
 * one nested binding for an included layout. Both inflate methods inflate the tree and pass its
 * root to bind. bind looks up nineteen ids in a fixed order and builds the nested binding partway
 * through. It returns a binding with every field set, or it throws NullPointerException naming the
 * first missing view. The constructor is private and only bind calls it, so each instance comes
 * from bind with its fields set once.
 */
package com.alrovik.partner1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.alrovik.partner1.R;

public final class FragmentAddAddonBottomsheetBinding implements ViewBinding {
  /**
   * Top of the inflated tree; bind casts it to LinearLayout, so the layout's top element has to be
   * one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final MaterialButton btnConfirm;

  @NonNull
  public final MaterialButton btnDelete;

  @NonNull
  public final AppCompatEditText etAddonAdmin;

  @NonNull
  public final AppCompatEditText etAddonName;

  @NonNull
  public final MaterialAutoCompleteTextView etCategory;

  @NonNull
  public final AppCompatEditText etMaxCount;

  @NonNull
  public final AppCompatEditText etMinCount;

  @NonNull
  public final AppCompatEditText etSortOrder;

  /**
   * A binding, not a View: the included layout's views are reached through this nested object's
   * own members.
   */
  @NonNull
  public final CustomAddLayoutBinding lAddAddonInclude;

  @NonNull
  public final LinearLayout llData;

  @NonNull
  public final LinearLayout llEdit;

  @NonNull
  public final LinearLayout llLoading;

  @NonNull
  public final RecyclerView rvPriceVariant;

  @NonNull
  public final SwitchCompat switchCategory;

  @NonNull
  public final TextView tv;

  @NonNull
  public final AutoCompleteTextView tvSortOrder;

  @NonNull
  public final TextView tvSwitchStatus;

  @NonNull
  public final TextView tvTitle;

  private FragmentAddAddonBottomsheetBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnCancel, @NonNull MaterialButton btnConfirm,
      @NonNull MaterialButton btnDelete, @NonNull AppCompatEditText etAddonAdmin,
      @NonNull AppCompatEditText etAddonName, @NonNull MaterialAutoCompleteTextView etCategory,
      @NonNull AppCompatEditText etMaxCount, @NonNull AppCompatEditText etMinCount,
      @NonNull AppCompatEditText etSortOrder, @NonNull CustomAddLayoutBinding lAddAddonInclude,
      @NonNull LinearLayout llData, @NonNull LinearLayout llEdit, @NonNull LinearLayout llLoading,
      @NonNull RecyclerView rvPriceVariant, @NonNull SwitchCompat switchCategory,
      @NonNull TextView tv, @NonNull AutoCompleteTextView tvSortOrder,
      @NonNull TextView tvSwitchStatus, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.btnDelete = btnDelete;
    this.etAddonAdmin = etAddonAdmin;
    this.etAddonName = etAddonName;
    this.etCategory = etCategory;
    this.etMaxCount = etMaxCount;
    this.etMinCount = etMinCount;
    this.etSortOrder = etSortOrder;
    this.lAddAddonInclude = lAddAddonInclude;
    this.llData = llData;
    this.llEdit = llEdit;
    this.llLoading = llLoading;
    this.rvPriceVariant = rvPriceVariant;
    this.switchCategory = switchCategory;
    this.tv = tv;
    this.tvSortOrder = tvSortOrder;
    this.tvSwitchStatus = tvSwitchStatus;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddAddonBottomsheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's XML layout attributes are not resolved against a
    // container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddAddonBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params. Inflating with false and adding below keeps the
    // return value the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_add_addon_bottomsheet, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it with no
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddAddonBottomsheetBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be named in the exception.
    int id;
    // Each failed lookup breaks out with id holding the id that was not found. For example, if
    // only tvTitle is absent, eighteen lookups succeed, id ends as R.id.tvTitle, and the message
    // names it.
    missingId: {
      id = R.id.btnCancel;
      // findChildViewById searches only below rootView. Its result is cast to the declared type,
      // so a view with a matching id but a different class throws ClassCastException instead of
      // breaking.
      MaterialButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnConfirm;
      MaterialButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btnDelete;
      MaterialButton btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.etAddonAdmin;
      AppCompatEditText etAddonAdmin = ViewBindings.findChildViewById(rootView, id);
      if (etAddonAdmin == null) {
        break missingId;
      }

      id = R.id.etAddonName;
      AppCompatEditText etAddonName = ViewBindings.findChildViewById(rootView, id);
      if (etAddonName == null) {
        break missingId;
      }

      id = R.id.etCategory;
      MaterialAutoCompleteTextView etCategory = ViewBindings.findChildViewById(rootView, id);
      if (etCategory == null) {
        break missingId;
      }

      id = R.id.etMaxCount;
      AppCompatEditText etMaxCount = ViewBindings.findChildViewById(rootView, id);
      if (etMaxCount == null) {
        break missingId;
      }

      id = R.id.etMinCount;
      AppCompatEditText etMinCount = ViewBindings.findChildViewById(rootView, id);
      if (etMinCount == null) {
        break missingId;
      }

      id = R.id.etSortOrder;
      AppCompatEditText etSortOrder = ViewBindings.findChildViewById(rootView, id);
      if (etSortOrder == null) {
        break missingId;
      }

      id = R.id.lAddAddonInclude;
      // The include is fetched as a plain View, because only its subtree is needed to build the
      // nested binding.
      View lAddAddonInclude = ViewBindings.findChildViewById(rootView, id);
      if (lAddAddonInclude == null) {
        break missingId;
      }
      // The included subtree is turned into its own binding here, in the middle of the sequence.
      // Anything this call throws happens before llData and the later outer views are checked.
      CustomAddLayoutBinding binding_lAddAddonInclude = CustomAddLayoutBinding.bind(lAddAddonInclude);

      id = R.id.llData;
      LinearLayout llData = ViewBindings.findChildViewById(rootView, id);
      if (llData == null) {
        break missingId;
      }

      id = R.id.llEdit;
      LinearLayout llEdit = ViewBindings.findChildViewById(rootView, id);
      if (llEdit == null) {
        break missingId;
      }

      id = R.id.llLoading;
      LinearLayout llLoading = ViewBindings.findChildViewById(rootView, id);
      if (llLoading == null) {
        break missingId;
      }

      id = R.id.rvPriceVariant;
      RecyclerView rvPriceVariant = ViewBindings.findChildViewById(rootView, id);
      if (rvPriceVariant == null) {
        break missingId;
      }

      id = R.id.switchCategory;
      SwitchCompat switchCategory = ViewBindings.findChildViewById(rootView, id);
      if (switchCategory == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.tvSortOrder;
      AutoCompleteTextView tvSortOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvSortOrder == null) {
        break missingId;
      }

      id = R.id.tvSwitchStatus;
      TextView tvSwitchStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitchStatus == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast comes after all nineteen lookups and the nested bind, so a non-LinearLayout
      // root fails only once everything else has been found.
      return new FragmentAddAddonBottomsheetBinding((LinearLayout) rootView, btnCancel, btnConfirm,
          btnDelete, etAddonAdmin, etAddonName, etCategory, etMaxCount, etMinCount, etSortOrder,
          binding_lAddAddonInclude, llData, llEdit, llLoading, rvPriceVariant, switchCategory, tv,
          tvSortOrder, tvSwitchStatus, tvTitle);
    }
    // Reached only through a break. getResourceName gives the full name, such as
    // "com.alrovik.partner1:id/btnCancel", so the message points straight at the missing view in
    // the layout file.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
