/*
 * Connects the views of the fragment_q_r_code layout to typed, read-only fields so callers can
 * reach them without searching by id again. A caller normally uses an inflate overload. It builds
 * the view tree and passes the tree's root to bind. bind can also be called directly on a tree
 * that already exists. bind finds every required view before it builds the object, so a finished
 * instance holds a non-null reference in every field. A single missing view makes bind throw
 * instead of returning a partial binding.
 */
package com.alrovik.partner1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.alrovik.partner1.R;

public final class FragmentQRCodeBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view handed to bind, so it is the top of the layout and the
   * object a host adds to its own hierarchy.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final MaterialButton btnSend;

  @NonNull
  public final CardView cardQr;

  @NonNull
  public final ConstraintLayout constQrCode;

  /**
   * Two separate EditText fields are backed by different ids, edt_amount and etAmount, and bind
   * fails unless both are present.
   */
  @NonNull
  public final EditText edtAmount;

  @NonNull
  public final EditText etAmount;

  @NonNull
  public final ImageView imgQrCode;

  @NonNull
  public final ImageView imgQrScan;

  @NonNull
  public final LinearLayout llGenerateQRCode;

  /**
   * Not found by id: bind stores the root itself here, so this field and getRoot() return the same
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout llMainLayout;

  @NonNull
  public final LottieAnimationView lottiQr;

  @NonNull
  public final RecyclerView rvPaymentLinks;

  @NonNull
  public final NestedScrollView svQRCode;

  @NonNull
  public final TextView txtAmount;

  @NonNull
  public final TextView txtAmountDisplay;

  @NonNull
  public final TextView txtLoadingQr;

  @NonNull
  public final TextView txtQrScan;

  @NonNull
  public final TextView txtQrTitle;

  @NonNull
  public final TextView txtRequestId;

  @NonNull
  public final TextView txtUpdate;

  /**
   * Private so that instances come only from bind, which has already confirmed that every argument
   * was found.
   */
  private FragmentQRCodeBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btnCancel,
      @NonNull MaterialButton btnSend, @NonNull CardView cardQr,
      @NonNull ConstraintLayout constQrCode, @NonNull EditText edtAmount, @NonNull EditText etAmount,
      @NonNull ImageView imgQrCode, @NonNull ImageView imgQrScan,
      @NonNull LinearLayout llGenerateQRCode, @NonNull ConstraintLayout llMainLayout,
      @NonNull LottieAnimationView lottiQr, @NonNull RecyclerView rvPaymentLinks,
      @NonNull NestedScrollView svQRCode, @NonNull TextView txtAmount,
      @NonNull TextView txtAmountDisplay, @NonNull TextView txtLoadingQr,
      @NonNull TextView txtQrScan, @NonNull TextView txtQrTitle, @NonNull TextView txtRequestId,
      @NonNull TextView txtUpdate) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSend = btnSend;
    this.cardQr = cardQr;
    this.constQrCode = constQrCode;
    this.edtAmount = edtAmount;
    this.etAmount = etAmount;
    this.imgQrCode = imgQrCode;
    this.imgQrScan = imgQrScan;
    this.llGenerateQRCode = llGenerateQRCode;
    this.llMainLayout = llMainLayout;
    this.lottiQr = lottiQr;
    this.rvPaymentLinks = rvPaymentLinks;
    this.svQRCode = svQRCode;
    this.txtAmount = txtAmount;
    this.txtAmountDisplay = txtAmountDisplay;
    this.txtLoadingQr = txtLoadingQr;
    this.txtQrScan = txtQrScan;
    this.txtQrTitle = txtQrTitle;
    this.txtRequestId = txtRequestId;
    this.txtUpdate = txtUpdate;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout, so callers can use layout-specific
   * methods without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes have no container to turn them into
   * LayoutParams; use the three-argument form when a parent is known.
   */
  @NonNull
  public static FragmentQRCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQRCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies layout parameters and the
    // call returns the layout's own root rather than the parent. That root is what bind needs, and
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_q_r_code, parent, false);
    // When attachToParent is true, parent must be non-null, or addView is called on null and
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails on the first absent id in the order listed below. For example, if btnSend and txtUpdate
   * were both absent, id would still hold R.id.btnSend at the break, so only that name is
   * reported.
   */
  @NonNull
  public static FragmentQRCodeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name below.
    int id;
    // A break out of this block skips the return and falls through to the exception, with id
    // naming the view that was not found.
    missingId: {
      id = R.id.btnCancel;
      // findChildViewById searches beneath rootView, not rootView itself, which is why the root is
      // taken by a cast further down instead of being looked up.
      MaterialButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnSend;
      MaterialButton btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.card_qr;
      CardView cardQr = ViewBindings.findChildViewById(rootView, id);
      if (cardQr == null) {
        break missingId;
      }

      id = R.id.constQrCode;
      ConstraintLayout constQrCode = ViewBindings.findChildViewById(rootView, id);
      if (constQrCode == null) {
        break missingId;
      }

      id = R.id.edt_amount;
      EditText edtAmount = ViewBindings.findChildViewById(rootView, id);
      if (edtAmount == null) {
        break missingId;
      }

      id = R.id.etAmount;
      EditText etAmount = ViewBindings.findChildViewById(rootView, id);
      if (etAmount == null) {
        break missingId;
      }

      id = R.id.img_qr_code;
      ImageView imgQrCode = ViewBindings.findChildViewById(rootView, id);
      if (imgQrCode == null) {
        break missingId;
      }

      id = R.id.img_qr_scan;
      ImageView imgQrScan = ViewBindings.findChildViewById(rootView, id);
      if (imgQrScan == null) {
        break missingId;
      }

      id = R.id.llGenerateQRCode;
      LinearLayout llGenerateQRCode = ViewBindings.findChildViewById(rootView, id);
      if (llGenerateQRCode == null) {
        break missingId;
      }

      // If the root is not a ConstraintLayout, this cast throws ClassCastException, but only after
      // all the lookups above have succeeded.
      ConstraintLayout llMainLayout = (ConstraintLayout) rootView;

      id = R.id.lotti_qr;
      LottieAnimationView lottiQr = ViewBindings.findChildViewById(rootView, id);
      if (lottiQr == null) {
        break missingId;
      }

      id = R.id.rvPaymentLinks;
      RecyclerView rvPaymentLinks = ViewBindings.findChildViewById(rootView, id);
      if (rvPaymentLinks == null) {
        break missingId;
      }

      id = R.id.svQRCode;
      NestedScrollView svQRCode = ViewBindings.findChildViewById(rootView, id);
      if (svQRCode == null) {
        break missingId;
      }

      id = R.id.txt_amount;
      TextView txtAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtAmount == null) {
        break missingId;
      }

      id = R.id.txtAmountDisplay;
      TextView txtAmountDisplay = ViewBindings.findChildViewById(rootView, id);
      if (txtAmountDisplay == null) {
        break missingId;
      }

      id = R.id.txt_loading_qr;
      TextView txtLoadingQr = ViewBindings.findChildViewById(rootView, id);
      if (txtLoadingQr == null) {
        break missingId;
      }

      id = R.id.txt_qr_scan;
      TextView txtQrScan = ViewBindings.findChildViewById(rootView, id);
      if (txtQrScan == null) {
        break missingId;
      }

      id = R.id.txt_qr_title;
      TextView txtQrTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtQrTitle == null) {
        break missingId;
      }

      id = R.id.txt_request_id;
      TextView txtRequestId = ViewBindings.findChildViewById(rootView, id);
      if (txtRequestId == null) {
        break missingId;
      }

      id = R.id.txt_update;
      TextView txtUpdate = ViewBindings.findChildViewById(rootView, id);
      if (txtUpdate == null) {
        break missingId;
      }

      // Reached only when every lookup found its view, so no constructor argument is null.
      return new FragmentQRCodeBinding((ConstraintLayout) rootView, btnCancel, btnSend, cardQr,
          constQrCode, edtAmount, etAmount, imgQrCode, imgQrScan, llGenerateQRCode, llMainLayout,
          lottiQr, rvPaymentLinks, svQRCode, txtAmount, txtAmountDisplay, txtLoadingQr, txtQrScan,
          txtQrTitle, txtRequestId, txtUpdate);
    }
    // getResourceName turns the int id into a name of the form package:type/entry, so the message
    // names the entry instead of showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
