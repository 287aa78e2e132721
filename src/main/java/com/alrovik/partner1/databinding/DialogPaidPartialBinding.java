/*
 * Binds 14 views of the partial-payment dialog. Its LinearLayout tree contains a Stripe card
 * input; amount, mobile-number and remarks fields with their TextInputLayout views; a
 * payment-method spinner; and a paid-partial checkbox. inflate builds the tree from
 * R.layout.dialog_paid_partial and hands its root to bind, which resolves each ID in a fixed order
 * and throws on the first one no descendant carries. A binding is returned only when every view is
 * present, so its fields can be used without null checks.
 */
package com.alrovik.partner1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.stripe.android.view.CardInputWidget;
import com.alrovik.partner1.R;

/**
 * Created only via bind, because the private constructor is its only way in. The constructor
 * copies the found views into final fields.
 */
public final class DialogPaidPartialBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The Stripe card entry widget. bind requires it just like the plain views, so a layout without
   * it makes bind throw rather than leaving this field null.
   */
  @NonNull
  public final CardInputWidget cardInputStripe;

  @NonNull
  public final CheckBox cbPaidPartial;

  @NonNull
  public final ConstraintLayout constPaymentMethod;

  @NonNull
  public final TextInputEditText etAmount;

  @NonNull
  public final TextInputEditText etMobileNumber;

  @NonNull
  public final TextInputEditText etRemarks;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final Spinner spinnerPaymentMethod;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextInputLayout txtInputAmount;

  @NonNull
  public final TextInputLayout txtInputReMarks;

  /**
   * A TextInputLayout, while the edit field itself is etMobileNumber. Its name does not follow the
   * txtInput prefix of the other two layouts.
   */
  @NonNull
  public final TextInputLayout txtMobileNumber;

  @NonNull
  public final TextView txtPaymentMethod;

  private DialogPaidPartialBinding(@NonNull LinearLayout rootView,
      @NonNull CardInputWidget cardInputStripe, @NonNull CheckBox cbPaidPartial,
      @NonNull ConstraintLayout constPaymentMethod, @NonNull TextInputEditText etAmount,
      @NonNull TextInputEditText etMobileNumber, @NonNull TextInputEditText etRemarks,
      @NonNull ImageView imgClose, @NonNull Spinner spinnerPaymentMethod,
      @NonNull TextView tvSubmit, @NonNull TextView tvTitle, @NonNull TextInputLayout txtInputAmount,
      @NonNull TextInputLayout txtInputReMarks, @NonNull TextInputLayout txtMobileNumber,
      @NonNull TextView txtPaymentMethod) {
    this.rootView = rootView;
    this.cardInputStripe = cardInputStripe;
    this.cbPaidPartial = cbPaidPartial;
    this.constPaymentMethod = constPaymentMethod;
    this.etAmount = etAmount;
    this.etMobileNumber = etMobileNumber;
    this.etRemarks = etRemarks;
    this.imgClose = imgClose;
    this.spinnerPaymentMethod = spinnerPaymentMethod;
    this.tvSubmit = tvSubmit;
    this.tvTitle = tvTitle;
    this.txtInputAmount = txtInputAmount;
    this.txtInputReMarks = txtInputReMarks;
    this.txtMobileNumber = txtMobileNumber;
    this.txtPaymentMethod = txtPaymentMethod;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so layout attributes on the root are not applied against any
   * container.
   */
  @NonNull
  public static DialogPaidPartialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPaidPartialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns this layout's root, which bind casts to
    // LinearLayout. When asked, attaching is done by hand just after.
    View root = inflater.inflate(R.layout.dialog_paid_partial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPaidPartialBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is left at the first null lookup, with id still set to that view's ID.
    // Lookups search only below rootView, so a root with no children fails on cardInputStripe.
    missingId: {
      id = R.id.cardInputStripe;
      CardInputWidget cardInputStripe = ViewBindings.findChildViewById(rootView, id);
      if (cardInputStripe == null) {
        break missingId;
      }

      id = R.id.cbPaidPartial;
      CheckBox cbPaidPartial = ViewBindings.findChildViewById(rootView, id);
      if (cbPaidPartial == null) {
        break missingId;
      }

      id = R.id.constPaymentMethod;
      ConstraintLayout constPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (constPaymentMethod == null) {
        break missingId;
      }

      id = R.id.etAmount;
      TextInputEditText etAmount = ViewBindings.findChildViewById(rootView, id);
      if (etAmount == null) {
        break missingId;
      }

      id = R.id.etMobileNumber;
      TextInputEditText etMobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (etMobileNumber == null) {
        break missingId;
      }

      id = R.id.etRemarks;
      TextInputEditText etRemarks = ViewBindings.findChildViewById(rootView, id);
      if (etRemarks == null) {
        break missingId;
      }

      // R.id.imgClose here is distinct from R.id.img_close in the manage-card binding, so each
      // layout must carry the spelling its own binding expects.
      id = R.id.imgClose;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.spinnerPaymentMethod;
      Spinner spinnerPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (spinnerPaymentMethod == null) {
        break missingId;
      }

      id = R.id.tvSubmit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.txtInputAmount;
      TextInputLayout txtInputAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtInputAmount == null) {
        break missingId;
      }

      id = R.id.txtInputReMarks;
      TextInputLayout txtInputReMarks = ViewBindings.findChildViewById(rootView, id);
      if (txtInputReMarks == null) {
        break missingId;
      }

      id = R.id.txtMobileNumber;
      TextInputLayout txtMobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtMobileNumber == null) {
        break missingId;
      }

      id = R.id.txtPaymentMethod;
      TextView txtPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (txtPaymentMethod == null) {
        break missingId;
      }

      // All 14 views have been found by this point. The LinearLayout cast comes last, so a wrong
      // root type surfaces as ClassCastException, not as the missing-view error.
      return new DialogPaidPartialBinding((LinearLayout) rootView, cardInputStripe, cbPaidPartial,
          constPaymentMethod, etAmount, etMobileNumber, etRemarks, imgClose, spinnerPaymentMethod,
          tvSubmit, tvTitle, txtInputAmount, txtInputReMarks, txtMobileNumber, txtPaymentMethod);
    }
    // getResourceName gives a name such as package:id/etRemarks. If only the remarks field were
    // absent, the five earlier lookups would pass and the message would end that way.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
