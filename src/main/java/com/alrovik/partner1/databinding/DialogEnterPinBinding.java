/*
 * Binds the dialog_enter_pin layout, whose root is a CardView, to six typed fields: a submit
 * MaterialButton, an EditText, a close ImageView, a ProgressBar and two TextViews. inflate
 * produces the view tree and bind resolves each child by ID before the private constructor stores
 * them, so a DialogEnterPinBinding exists only when all six were found. Callers use the public
 * fields to wire listeners and text, and getRoot to supply the CardView as dialog content.
 */
package com.alrovik.partner1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.alrovik.partner1.R;

public final class DialogEnterPinBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final MaterialButton btnSubmit;

  @NonNull
  public final EditText etPin;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ProgressBar progressImage;

  @NonNull
  public final TextView txtPin;

  @NonNull
  public final TextView txtTitle;

  private DialogEnterPinBinding(@NonNull CardView rootView, @NonNull MaterialButton btnSubmit,
      @NonNull EditText etPin, @NonNull ImageView imgClose, @NonNull ProgressBar progressImage,
      @NonNull TextView txtPin, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etPin = etPin;
    this.imgClose = imgClose;
    this.progressImage = progressImage;
    this.txtPin = txtPin;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEnterPinBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the CardView comes back detached for the
    // caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEnterPinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false so it returns the CardView itself rather than the parent. The
    // optional attach then happens separately, and bind always receives the layout root.
    View root = inflater.inflate(R.layout.dialog_enter_pin, parent, false);
    // When attaching, parent must not be null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEnterPinBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its ID.
    int id;
    missingId: {
      // Each lookup overwrites id before searching, so when the label is exited, id names the
      // failing view. Order follows field names: btnSubmit, etPin, imgClose, progressImage,
      // txtPin, txtTitle.
      id = R.id.btnSubmit;
      MaterialButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.etPin;
      EditText etPin = ViewBindings.findChildViewById(rootView, id);
      if (etPin == null) {
        break missingId;
      }

      // Snake-case resource IDs such as img_close map to camel-case fields such as imgClose, so
      // searching the code for the field name will not find the ID.
      id = R.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.progress_image;
      ProgressBar progressImage = ViewBindings.findChildViewById(rootView, id);
      if (progressImage == null) {
        break missingId;
      }

      id = R.id.txtPin;
      TextView txtPin = ViewBindings.findChildViewById(rootView, id);
      if (txtPin == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed. The cast assumes the layout root is a CardView
      // and throws ClassCastException otherwise.
      return new DialogEnterPinBinding((CardView) rootView, btnSubmit, etPin, imgClose,
          progressImage, txtPin, txtTitle);
    }
    // The thrown NullPointerException carries the resource name, for example ending in id/txtPin
    // when that view is absent and the four views before it were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
