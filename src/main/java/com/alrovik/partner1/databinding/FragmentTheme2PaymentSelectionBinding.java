/*
 * Wraps the theme-two payment selection layout, whose root is a ConstraintLayout, holding a submit
 * button, an amount field, a RecyclerView, an image and a plain View. Both inflate overloads
 * inflate the layout and pass the root to bind. bind finds the five children in order and throws
 * on the first one missing, or else builds a holder whose fields are final and non-null.
 */
package com.alrovik.partner1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.alrovik.partner1.R;

public final class FragmentTheme2PaymentSelectionBinding implements ViewBinding {
  /**
   * Unlike a LinearLayout-rooted holder, getRoot returns this ConstraintLayout, so callers get
   * that type without a cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnSubmit;

  @NonNull
  public final EditText edtAmount;

  @NonNull
  public final RecyclerView rvAmountSelection;

  /**
   * Though named tvTitle, the view is held as an ImageView, matching the type that bind casts the
   * lookup to.
   */
  @NonNull
  public final ImageView tvTitle;

  /**
   * Held only as View, so callers get no widget-specific methods without a cast.
   */
  @NonNull
  public final View viewDescription;

  private FragmentTheme2PaymentSelectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnSubmit, @NonNull EditText edtAmount,
      @NonNull RecyclerView rvAmountSelection, @NonNull ImageView tvTitle,
      @NonNull View viewDescription) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.edtAmount = edtAmount;
    this.rvAmountSelection = rvAmountSelection;
    this.tvTitle = tvTitle;
    this.viewDescription = viewDescription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTheme2PaymentSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTheme2PaymentSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root; attaching follows separately and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_theme2_payment_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTheme2PaymentSelectionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A null lookup leaves this block with id naming the missing view. The snake_case ids such as
    // edt_amount are mapped to the camelCase fields here.
    missingId: {
      id = R.id.btnSubmit;
      MaterialButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.edt_amount;
      EditText edtAmount = ViewBindings.findChildViewById(rootView, id);
      if (edtAmount == null) {
        break missingId;
      }

      id = R.id.rv_amount_selection;
      RecyclerView rvAmountSelection = ViewBindings.findChildViewById(rootView, id);
      if (rvAmountSelection == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      ImageView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_description;
      View viewDescription = ViewBindings.findChildViewById(rootView, id);
      if (viewDescription == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new FragmentTheme2PaymentSelectionBinding((ConstraintLayout) rootView, btnSubmit,
          edtAmount, rvAmountSelection, tvTitle, viewDescription);
    }
    // getResourceName gives the full resource name of the first missing id, which is put into the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
