/*
 * Binds the invite_customer_dialog layout. inflate inflates that layout and passes its root to
 * bind. bind finds each of the eight child views by id and builds the binding, or throws naming
 * the first id it cannot find. The fields are public and final and are set only through the
 * private constructor, so they are non-null on any instance.
 */
package com.alrovik.partner1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrovik.partner1.R;

public final class InviteCustomerDialogBinding implements ViewBinding {
  /**
   * bind casts the passed view to ConstraintLayout, so a dialog layout whose root is of another
   * class fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final RadioButton rbEmail;

  @NonNull
  public final RadioButton rbPhone;

  @NonNull
  public final RadioGroup rgInviteType;

  @NonNull
  public final TextView tvInputLabel;

  @NonNull
  public final TextView tvTitle;

  private InviteCustomerDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnClose, @NonNull Button btnSubmit, @NonNull EditText etInput,
      @NonNull RadioButton rbEmail, @NonNull RadioButton rbPhone,
      @NonNull RadioGroup rgInviteType, @NonNull TextView tvInputLabel, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnSubmit = btnSubmit;
    this.etInput = etInput;
    this.rbEmail = rbEmail;
    this.rbPhone = rbPhone;
    this.rgInviteType = rgInviteType;
    this.tvInputLabel = tvInputLabel;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InviteCustomerDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Same contract as the other overload: parent only supplies layout params unless attachToParent
   * is true, in which case parent must be non-null because addView is called on it before bind.
   */
  @NonNull
  public static InviteCustomerDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.invite_customer_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The order of the lookups fixes which id is reported when several are missing: btnClose is
   * checked first and tvTitle last. btnClose must be an ImageView in the layout; a view of another
   * class under that id throws ClassCastException at its assignment.
   */
  @NonNull
  public static InviteCustomerDialogBinding bind(@NonNull View rootView) {
    // Looks up every required view; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.btnClose;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.etInput;
      EditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.rbEmail;
      RadioButton rbEmail = ViewBindings.findChildViewById(rootView, id);
      if (rbEmail == null) {
        break missingId;
      }

      id = R.id.rbPhone;
      RadioButton rbPhone = ViewBindings.findChildViewById(rootView, id);
      if (rbPhone == null) {
        break missingId;
      }

      id = R.id.rgInviteType;
      RadioGroup rgInviteType = ViewBindings.findChildViewById(rootView, id);
      if (rgInviteType == null) {
        break missingId;
      }

      id = R.id.tvInputLabel;
      TextView tvInputLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvInputLabel == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; the argument order must stay aligned with
      // the constructor's parameters, since the two RadioButtons and the two TextViews could be
      // swapped without a compile error.
      return new InviteCustomerDialogBinding((ConstraintLayout) rootView, btnClose, btnSubmit,
          etInput, rbEmail, rbPhone, rgInviteType, tvInputLabel, tvTitle);
    }
    // The message carries the resource name of the id still held in id, for example one ending in
    // id/etInput when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
