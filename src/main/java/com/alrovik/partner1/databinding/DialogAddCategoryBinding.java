/*
 * Holds typed references to the views of the dialog_add_category layout so callers need no lookups
 * of their own. Either inflate overload builds the view tree from that layout and passes its root
 * to bind. bind resolves fourteen child views by ID and returns a binding only when every one is
 * found; otherwise it throws a NullPointerException naming the first missing ID. The root must be
 * a LinearLayout, because bind casts it, and no field reference changes after construction.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.alrovik.partner1.R;

public final class DialogAddCategoryBinding implements ViewBinding {
  /**
   * The view handed to bind, exposed only through getRoot; every public field below is a view
   * found beneath it.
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
  public final AppCompatEditText etCategory;

  @NonNull
  public final AppCompatEditText etDescription;

  @NonNull
  public final AppCompatEditText etSortOrder;

  @NonNull
  public final LinearLayout llData;

  @NonNull
  public final LinearLayout llEdit;

  @NonNull
  public final LinearLayout llLoading;

  @NonNull
  public final LinearLayout llSortCode;

  @NonNull
  public final SwitchCompat switchCategory;

  /**
   * Declared as AutoCompleteTextView rather than TextView, so its suggestion methods such as
   * setAdapter are reachable without a cast.
   */
  @NonNull
  public final AutoCompleteTextView tvSortOrder;

  @NonNull
  public final TextView tvSwitchStatus;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so bind is the only way to get an instance, and every instance has passed all
   * fourteen null checks.
   */
  private DialogAddCategoryBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnCancel, @NonNull MaterialButton btnConfirm,
      @NonNull MaterialButton btnDelete, @NonNull AppCompatEditText etCategory,
      @NonNull AppCompatEditText etDescription, @NonNull AppCompatEditText etSortOrder,
      @NonNull LinearLayout llData, @NonNull LinearLayout llEdit, @NonNull LinearLayout llLoading,
      @NonNull LinearLayout llSortCode, @NonNull SwitchCompat switchCategory,
      @NonNull AutoCompleteTextView tvSortOrder, @NonNull TextView tvSwitchStatus,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.btnDelete = btnDelete;
    this.etCategory = etCategory;
    this.etDescription = etDescription;
    this.etSortOrder = etSortOrder;
    this.llData = llData;
    this.llEdit = llEdit;
    this.llLoading = llLoading;
    this.llSortCode = llSortCode;
    this.switchCategory = switchCategory;
    this.tvSortOrder = tvSortOrder;
    this.tvSwitchStatus = tvSwitchStatus;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same view that was passed to bind, already typed as LinearLayout so callers need
    // no cast.
    return rootView;
  }

  @NonNull
  public static DialogAddCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container and is not attached anywhere;
    // the caller must add or show it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets the parent supply layout params, and it returns
    // the layout's own root rather than the parent, which is the view bind needs.
    View root = inflater.inflate(R.layout.dialog_add_category, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddCategoryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any failed lookup breaks out of this block with id still holding the ID just tried; for
    // example, if etCategory is missing after three buttons are found, id is R.id.etCategory and
    // the later lookups never run.
    missingId: {
      // Lookups run in this fixed order, which decides the reported ID when several views are
      // missing at once.
      id = R.id.btnCancel;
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

      id = R.id.etCategory;
      AppCompatEditText etCategory = ViewBindings.findChildViewById(rootView, id);
      if (etCategory == null) {
        break missingId;
      }

      id = R.id.etDescription;
      AppCompatEditText etDescription = ViewBindings.findChildViewById(rootView, id);
      if (etDescription == null) {
        break missingId;
      }

      id = R.id.etSortOrder;
      AppCompatEditText etSortOrder = ViewBindings.findChildViewById(rootView, id);
      if (etSortOrder == null) {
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

      id = R.id.llSortCode;
      LinearLayout llSortCode = ViewBindings.findChildViewById(rootView, id);
      if (llSortCode == null) {
        break missingId;
      }

      id = R.id.switchCategory;
      SwitchCompat switchCategory = ViewBindings.findChildViewById(rootView, id);
      if (switchCategory == null) {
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

      // Reached only when all fourteen views exist; the cast throws ClassCastException if bind is
      // given a root that is not a LinearLayout.
      return new DialogAddCategoryBinding((LinearLayout) rootView, btnCancel, btnConfirm, btnDelete,
          etCategory, etDescription, etSortOrder, llData, llEdit, llLoading, llSortCode,
          switchCategory, tvSortOrder, tvSwitchStatus, tvTitle);
    }
    // Reports the ID by full resource name, e.g. "Missing required view with ID:
    // com.alrovik.partner1:id/btnDelete".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null keeps bind's @NonNull return promise.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
