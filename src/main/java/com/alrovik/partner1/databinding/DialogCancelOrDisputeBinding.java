/*
 * Binds the views of the dialog_cancel_or_dispute layout under a LinearLayout root to final
 * fields: two TextInputEditTexts, each with a TextInputLayout field, plus an ImageView and two
 * TextViews. inflate creates the layout and passes its root to bind, which resolves all seven
 * views by id in declaration order. A missing view makes bind throw with that view's resource
 * name, so an instance exists only when the layout holds every id.
 */
package com.alrovik.partner1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.alrovik.partner1.R;

public final class DialogCancelOrDisputeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each TextInputEditText field has a TextInputLayout field of its own, txtInputAmount and
   * txtInputReMarks, and all four are bound separately by their own ids.
   */
  @NonNull
  public final TextInputEditText etAmount;

  @NonNull
  public final TextInputEditText etRemarks;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextInputLayout txtInputAmount;

  @NonNull
  public final TextInputLayout txtInputReMarks;

  /**
   * Private, so callers get an instance only from bind, after every lookup returned non-null.
   */
  private DialogCancelOrDisputeBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText etAmount, @NonNull TextInputEditText etRemarks,
      @NonNull ImageView imgClose, @NonNull TextView tvSubmit, @NonNull TextView tvTitle,
      @NonNull TextInputLayout txtInputAmount, @NonNull TextInputLayout txtInputReMarks) {
    this.rootView = rootView;
    this.etAmount = etAmount;
    this.etRemarks = etRemarks;
    this.imgClose = imgClose;
    this.tvSubmit = tvSubmit;
    this.tvTitle = tvTitle;
    this.txtInputAmount = txtInputAmount;
    this.txtInputReMarks = txtInputReMarks;
  }

  /**
   * Returns the LinearLayout that bind cast, and it is the view to hand to a dialog as its
   * content.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCancelOrDisputeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCancelOrDisputeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value the layout root; a non-null parent only supplies
    // the root's layout params until addView attaches it.
    View root = inflater.inflate(R.layout.dialog_cancel_or_dispute, parent, false);
    // attachToParent true needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCancelOrDisputeBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.etAmount;
      TextInputEditText etAmount = ViewBindings.findChildViewById(rootView, id);
      if (etAmount == null) {
        break missingId;
      }

      id = R.id.etRemarks;
      TextInputEditText etRemarks = ViewBindings.findChildViewById(rootView, id);
      if (etRemarks == null) {
        break missingId;
      }

      // Unlike the img_close id in the standing-inst dialog binding, this layout's id matches the
      // field name imgClose.
      id = R.id.imgClose;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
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

      // id is reassigned before each lookup, so if only txtInputAmount is absent, id is
      // R.id.txtInputAmount at the break and the error names it.
      id = R.id.txtInputAmount;
      TextInputLayout txtInputAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtInputAmount == null) {
        break missingId;
      }

      // The id keeps the mixed-case txtInputReMarks spelling, which must match the layout exactly.
      id = R.id.txtInputReMarks;
      TextInputLayout txtInputReMarks = ViewBindings.findChildViewById(rootView, id);
      if (txtInputReMarks == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed; the cast throws ClassCastException if the
      // layout root is not a LinearLayout.
      return new DialogCancelOrDisputeBinding((LinearLayout) rootView, etAmount, etRemarks,
          imgClose, tvSubmit, tvTitle, txtInputAmount, txtInputReMarks);
    }
    // getResourceName gives the full package:id/entry name, so the exception identifies exactly
    // which required id the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
