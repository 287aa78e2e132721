/*
 * Binds the views of the menu_cardreader_payment layout. The inflate overloads build the view tree
 * from that layout and hand its root to bind. bind looks up the image and the text view by id and
 * wraps them, with the root, in a holder whose fields are final. Callers can also call bind
 * directly on a tree that is already inflated.
 */
package com.alrovik.partner1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrovik.partner1.R;

public final class MenuCardreaderPaymentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCardReader;

  @NonNull
  public final AppCompatTextView tvCardReader;

  private MenuCardreaderPaymentBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivCardReader, @NonNull AppCompatTextView tvCardReader) {
    this.rootView = rootView;
    this.ivCardReader = ivCardReader;
    this.tvCardReader = tvCardReader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuCardreaderPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuCardreaderPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater use the parent's layout params yet
    // still return the inflated root, which bind needs. Attaching is then done by hand below, so
    // parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.menu_cardreader_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuCardreaderPaymentBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block sends every failed lookup to one error path. id keeps the last id tried,
    // so the message names the first view that was missing.
    missingId: {
      id = R.id.ivCardReader;
      ImageView ivCardReader = ViewBindings.findChildViewById(rootView, id);
      if (ivCardReader == null) {
        break missingId;
      }

      id = R.id.tvCardReader;
      AppCompatTextView tvCardReader = ViewBindings.findChildViewById(rootView, id);
      if (tvCardReader == null) {
        break missingId;
      }

      return new MenuCardreaderPaymentBinding((LinearLayout) rootView, ivCardReader, tvCardReader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
