/*
 * Binds the views of the fragment_add_product_bottomsheet layout to typed final fields, so callers
 * reach the product form's buttons, text inputs, radio groups, lists and status texts without
 * their own id lookups. Callers either inflate the layout through one of the two inflate
 * overloads, which both end in bind, or pass an already inflated tree straight to bind. bind
 * resolves every required id in a fixed order and fails fast with a NullPointerException naming
 * the first absent one, so a finished binding never holds a null field. The root must be a
 * LinearLayout, because bind casts it before building the binding.
 */
package com.alrovik.partner1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.alrovik.partner1.R;

import worker8.com.github.radiogroupplus.RadioGroupPlus;

/**
 * Holds one reference per required view plus the root. Each is final and set once in the private
 * constructor, so a binding stays tied to the single view tree it was built from and never
 * re-resolves ids.
 */
public final class FragmentAddProductBottomsheetBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as LinearLayout instead
   * of plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * btnCancel, btnConfirm and btnDelete are all MaterialButton. No click handling is attached in
   * this class; whoever holds the binding must wire it.
   */
  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final MaterialButton btnConfirm;

  @NonNull
  public final MaterialButton btnDelete;

  @NonNull
  public final MaterialCardView cvNoImage;

  /**
   * Unlike the other et fields, which are AppCompatEditText, etCategory is a
   * MaterialAutoCompleteTextView, so it can show a drop-down of suggestions once an adapter is set
   * on it.
   */
  @NonNull
  public final MaterialAutoCompleteTextView etCategory;

  @NonNull
  public final AppCompatEditText etDescription;

  @NonNull
  public final AppCompatEditText etProduct;

  @NonNull
  public final AppCompatEditText etProductDiscount;

  @NonNull
  public final AppCompatEditText etProductPrice;

  @NonNull
  public final AppCompatEditText etShortName;

  /**
   * etSortOrder and tvSortOrder are distinct views bound from distinct ids. The first is an
   * AppCompatEditText and the second an AutoCompleteTextView, so code that touches the sort order
   * must pick the right one.
   */
  @NonNull
  public final AppCompatEditText etSortOrder;

  /**
   * imgImage is a plain ImageView, while ivImage below is a RoundedImageView bound from its own
   * id. Both are required and exist side by side.
   */
  @NonNull
  public final ImageView imgImage;

  @NonNull
  public final RoundedImageView ivImage;

  /**
   * The ll fields are LinearLayout containers. Holding the containers lets a caller change the
   * visibility of a whole section with one call instead of toggling each child.
   */
  @NonNull
  public final LinearLayout llData;

  @NonNull
  public final LinearLayout llEdit;

  @NonNull
  public final LinearLayout llLoading;

  @NonNull
  public final LinearLayout llMultipleLayout;

  @NonNull
  public final LinearLayout llPriceVariants;

  @NonNull
  public final LinearLayout llSingleLayout;

  @NonNull
  public final LinearLayout llSortCode;

  @NonNull
  public final LinearLayout llSubAddon;

  @NonNull
  public final LinearLayout llSubAddonLayout;

  /**
   * rbAddonGroup and rbGroup are RadioGroupPlus containers, not the platform RadioGroup. The four
   * RadioButton fields below are bound by their own ids, independent of which group holds them.
   */
  @NonNull
  public final RadioGroupPlus rbAddonGroup;

  @NonNull
  public final RadioGroupPlus rbGroup;

  @NonNull
  public final RadioButton rbMultiple;

  @NonNull
  public final RadioButton rbNo;

  @NonNull
  public final RadioButton rbSingle;

  @NonNull
  public final RadioButton rbYes;

  /**
   * The three RecyclerView fields get no adapter or layout manager from this class. The caller
   * must set both before any rows appear.
   */
  @NonNull
  public final RecyclerView rvAllergens;

  @NonNull
  public final RecyclerView rvPriceVariant;

  @NonNull
  public final RecyclerView rvSubAddon;

  /**
   * switchOrders is a SwitchCompat. This class does not link its checked state to tvSwitchStatus,
   * so any status text has to be updated by the caller.
   */
  @NonNull
  public final SwitchCompat switchOrders;

  @NonNull
  public final TextView tvAddImage;

  @NonNull
  public final TextView tvAddonNotFound;

  @NonNull
  public final TextView tvImageText;

  /**
   * Despite its tv prefix, tvSortOrder is an AutoCompleteTextView, which extends EditText, so it
   * accepts typed input as well as suggestions.
   */
  @NonNull
  public final AutoCompleteTextView tvSortOrder;

  @NonNull
  public final TextView tvSwitchStatus;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so the only way to get a binding is through bind, which has already checked every
   * argument for null. It stores the references as given and performs no lookups itself.
   */
  private FragmentAddProductBottomsheetBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnCancel, @NonNull MaterialButton btnConfirm,
      @NonNull MaterialButton btnDelete, @NonNull MaterialCardView cvNoImage,
      @NonNull MaterialAutoCompleteTextView etCategory, @NonNull AppCompatEditText etDescription,
      @NonNull AppCompatEditText etProduct, @NonNull AppCompatEditText etProductDiscount,
      @NonNull AppCompatEditText etProductPrice, @NonNull AppCompatEditText etShortName,
      @NonNull AppCompatEditText etSortOrder, @NonNull ImageView imgImage,
      @NonNull RoundedImageView ivImage, @NonNull LinearLayout llData, @NonNull LinearLayout llEdit,
      @NonNull LinearLayout llLoading, @NonNull LinearLayout llMultipleLayout,
      @NonNull LinearLayout llPriceVariants, @NonNull LinearLayout llSingleLayout,
      @NonNull LinearLayout llSortCode, @NonNull LinearLayout llSubAddon,
      @NonNull LinearLayout llSubAddonLayout, @NonNull RadioGroupPlus rbAddonGroup,
      @NonNull RadioGroupPlus rbGroup, @NonNull RadioButton rbMultiple, @NonNull RadioButton rbNo,
      @NonNull RadioButton rbSingle, @NonNull RadioButton rbYes, @NonNull RecyclerView rvAllergens,
      @NonNull RecyclerView rvPriceVariant, @NonNull RecyclerView rvSubAddon,
      @NonNull SwitchCompat switchOrders, @NonNull TextView tvAddImage,
      @NonNull TextView tvAddonNotFound, @NonNull TextView tvImageText,
      @NonNull AutoCompleteTextView tvSortOrder, @NonNull TextView tvSwitchStatus,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.btnDelete = btnDelete;
    this.cvNoImage = cvNoImage;
    this.etCategory = etCategory;
    this.etDescription = etDescription;
    this.etProduct = etProduct;
    this.etProductDiscount = etProductDiscount;
    this.etProductPrice = etProductPrice;
    this.etShortName = etShortName;
    this.etSortOrder = etSortOrder;
    this.imgImage = imgImage;
    this.ivImage = ivImage;
    this.llData = llData;
    this.llEdit = llEdit;
    this.llLoading = llLoading;
    this.llMultipleLayout = llMultipleLayout;
    this.llPriceVariants = llPriceVariants;
    this.llSingleLayout = llSingleLayout;
    this.llSortCode = llSortCode;
    this.llSubAddon = llSubAddon;
    this.llSubAddonLayout = llSubAddonLayout;
    this.rbAddonGroup = rbAddonGroup;
    this.rbGroup = rbGroup;
    this.rbMultiple = rbMultiple;
    this.rbNo = rbNo;
    this.rbSingle = rbSingle;
    this.rbYes = rbYes;
    this.rvAllergens = rvAllergens;
    this.rvPriceVariant = rvPriceVariant;
    this.rvSubAddon = rvSubAddon;
    this.switchOrders = switchOrders;
    this.tvAddImage = tvAddImage;
    this.tvAddonNotFound = tvAddonNotFound;
    this.tvImageText = tvImageText;
    this.tvSortOrder = tvSortOrder;
    this.tvSwitchStatus = tvSwitchStatus;
    this.tvTitle = tvTitle;
  }

  /**
   * Narrows ViewBinding's View return type to LinearLayout, so callers get the root's layout
   * methods without a cast. It returns the same object that bind received.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes have no parent to build LayoutParams
   * from and are dropped.
   */
  @NonNull
  public static FragmentAddProductBottomsheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent lets the inflater build the root's LayoutParams for that parent's type, yet
   * attachToRoot is always false here. Attaching, when requested, is done with addView afterwards,
   * so bind still gets the inflated root. With attachToRoot true, the inflater would return the
   * parent instead.
   */
  @NonNull
  public static FragmentAddProductBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_add_product_bottomsheet, parent, false);
    // If attachToParent is true and parent is null, addView throws a NullPointerException. Callers
    // that attach must pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach. A missing view therefore fails only after the root has already
    // been added to parent.
    return bind(root);
  }

  /**
   * Resolves the ids in the order written below, and the first null lookup decides which id the
   * error names. For example, if btnConfirm and tvTitle were both absent, the message would name
   * btnConfirm, because it is checked second and tvTitle last.
   */
  @NonNull
  public static FragmentAddProductBottomsheetBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, keeping its id for the error.
    int id;
    missingId: {
      // The id is assigned before the lookup, not after it, so the code after the block reports
      // the view that failed. Moving the assignment below the null check would make the message
      // name the previous id.
      id = R.id.btnCancel;
      // The generic return is cast to the declared variable type on assignment. A view of another
      // class under this id therefore throws ClassCastException here, not at its first use.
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

      id = R.id.cvNoImage;
      MaterialCardView cvNoImage = ViewBindings.findChildViewById(rootView, id);
      if (cvNoImage == null) {
        break missingId;
      }

      id = R.id.etCategory;
      MaterialAutoCompleteTextView etCategory = ViewBindings.findChildViewById(rootView, id);
      if (etCategory == null) {
        break missingId;
      }

      id = R.id.etDescription;
      AppCompatEditText etDescription = ViewBindings.findChildViewById(rootView, id);
      if (etDescription == null) {
        break missingId;
      }

      id = R.id.etProduct;
      AppCompatEditText etProduct = ViewBindings.findChildViewById(rootView, id);
      if (etProduct == null) {
        break missingId;
      }

      id = R.id.etProductDiscount;
      AppCompatEditText etProductDiscount = ViewBindings.findChildViewById(rootView, id);
      if (etProductDiscount == null) {
        break missingId;
      }

      id = R.id.etProductPrice;
      AppCompatEditText etProductPrice = ViewBindings.findChildViewById(rootView, id);
      if (etProductPrice == null) {
        break missingId;
      }

      id = R.id.etShortName;
      AppCompatEditText etShortName = ViewBindings.findChildViewById(rootView, id);
      if (etShortName == null) {
        break missingId;
      }

      id = R.id.etSortOrder;
      AppCompatEditText etSortOrder = ViewBindings.findChildViewById(rootView, id);
      if (etSortOrder == null) {
        break missingId;
      }

      id = R.id.imgImage;
      ImageView imgImage = ViewBindings.findChildViewById(rootView, id);
      if (imgImage == null) {
        break missingId;
      }

      id = R.id.ivImage;
      RoundedImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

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

      id = R.id.llMultipleLayout;
      LinearLayout llMultipleLayout = ViewBindings.findChildViewById(rootView, id);
      if (llMultipleLayout == null) {
        break missingId;
      }

      // The field is llPriceVariants, but the resource looked up is R.id.ll_PriceVariants with an
      // underscore. A search for one spelling will not find the other.
      id = R.id.ll_PriceVariants;
      LinearLayout llPriceVariants = ViewBindings.findChildViewById(rootView, id);
      if (llPriceVariants == null) {
        break missingId;
      }

      id = R.id.llSingleLayout;
      LinearLayout llSingleLayout = ViewBindings.findChildViewById(rootView, id);
      if (llSingleLayout == null) {
        break missingId;
      }

      id = R.id.llSortCode;
      LinearLayout llSortCode = ViewBindings.findChildViewById(rootView, id);
      if (llSortCode == null) {
        break missingId;
      }

      id = R.id.llSubAddon;
      LinearLayout llSubAddon = ViewBindings.findChildViewById(rootView, id);
      if (llSubAddon == null) {
        break missingId;
      }

      id = R.id.llSubAddonLayout;
      LinearLayout llSubAddonLayout = ViewBindings.findChildViewById(rootView, id);
      if (llSubAddonLayout == null) {
        break missingId;
      }

      id = R.id.rbAddonGroup;
      RadioGroupPlus rbAddonGroup = ViewBindings.findChildViewById(rootView, id);
      if (rbAddonGroup == null) {
        break missingId;
      }

      id = R.id.rbGroup;
      RadioGroupPlus rbGroup = ViewBindings.findChildViewById(rootView, id);
      if (rbGroup == null) {
        break missingId;
      }

      id = R.id.rbMultiple;
      RadioButton rbMultiple = ViewBindings.findChildViewById(rootView, id);
      if (rbMultiple == null) {
        break missingId;
      }

      id = R.id.rbNo;
      RadioButton rbNo = ViewBindings.findChildViewById(rootView, id);
      if (rbNo == null) {
        break missingId;
      }

      id = R.id.rbSingle;
      RadioButton rbSingle = ViewBindings.findChildViewById(rootView, id);
      if (rbSingle == null) {
        break missingId;
      }

      id = R.id.rbYes;
      RadioButton rbYes = ViewBindings.findChildViewById(rootView, id);
      if (rbYes == null) {
        break missingId;
      }

      // The RecyclerView ids are checked only after every text, layout and radio id above has been
      // found.
      id = R.id.rvAllergens;
      RecyclerView rvAllergens = ViewBindings.findChildViewById(rootView, id);
      if (rvAllergens == null) {
        break missingId;
      }

      id = R.id.rvPriceVariant;
      RecyclerView rvPriceVariant = ViewBindings.findChildViewById(rootView, id);
      if (rvPriceVariant == null) {
        break missingId;
      }

      id = R.id.rvSubAddon;
      RecyclerView rvSubAddon = ViewBindings.findChildViewById(rootView, id);
      if (rvSubAddon == null) {
        break missingId;
      }

      id = R.id.switchOrders;
      SwitchCompat switchOrders = ViewBindings.findChildViewById(rootView, id);
      if (switchOrders == null) {
        break missingId;
      }

      id = R.id.tvAddImage;
      TextView tvAddImage = ViewBindings.findChildViewById(rootView, id);
      if (tvAddImage == null) {
        break missingId;
      }

      id = R.id.tvAddonNotFound;
      TextView tvAddonNotFound = ViewBindings.findChildViewById(rootView, id);
      if (tvAddonNotFound == null) {
        break missingId;
      }

      id = R.id.tvImageText;
      TextView tvImageText = ViewBindings.findChildViewById(rootView, id);
      if (tvImageText == null) {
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

      // tvTitle is checked last, so it appears in the error only when every earlier id is present.
      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all 38 lookups returned non-null. The argument order must match the
      // constructor's parameter order. Many parameters share a type, such as the nine
      // LinearLayouts, so a swap would still compile and bind the wrong views.
      return new FragmentAddProductBottomsheetBinding((LinearLayout) rootView, btnCancel,
          btnConfirm, btnDelete, cvNoImage, etCategory, etDescription, etProduct,
          etProductDiscount, etProductPrice, etShortName, etSortOrder, imgImage, ivImage, llData,
          llEdit, llLoading, llMultipleLayout, llPriceVariants, llSingleLayout, llSortCode,
          llSubAddon, llSubAddonLayout, rbAddonGroup, rbGroup, rbMultiple, rbNo, rbSingle, rbYes,
          rvAllergens, rvPriceVariant, rvSubAddon, switchOrders, tvAddImage, tvAddonNotFound,
          tvImageText, tvSortOrder, tvSwitchStatus, tvTitle);
    }
    // Reached only through a break. getResourceName turns the int id into its package:type/entry
    // form, ending for example in id/btnCancel, so the message names the view instead of a bare
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is returned. The exception propagates to whoever called bind or inflate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
