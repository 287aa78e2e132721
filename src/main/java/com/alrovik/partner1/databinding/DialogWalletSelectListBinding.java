/*
 * Binds the wallet selection dialog layout, which holds amount, fee and note inputs, a wallet
 * list, a submit button, a progress bar and several text views, to typed fields. inflate builds
 * the layout and passes its root to bind. bind finds each required view in order and calls the
 * private constructor only when all 13 are present. If one is absent, it throws a
 * NullPointerException carrying that view's resource name.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.alrovik.partner1.R;

public final class DialogWalletSelectListBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final MaterialButton btnSubmit;

  /**
   * Three EditTexts, for amount, fees and notes, are held as separate fields; each is found by its
   * own id in bind, so the layout must contain all three.
   */
  @NonNull
  public final EditText etAmount;

  @NonNull
  public final EditText etFees;

  @NonNull
  public final EditText etNotes;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ProgressBar progressImage;

  @NonNull
  public final RecyclerView rvWalletList;

  @NonNull
  public final TextView txtAvailableBalance;

  @NonNull
  public final TextView txtFees;

  @NonNull
  public final TextView txtNotes;

  @NonNull
  public final TextView txtRemainningAmount;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final TextView txtTrasfer;

  /**
   * Only bind reaches this, with every argument already checked for null.
   */
  private DialogWalletSelectListBinding(@NonNull CardView rootView,
      @NonNull MaterialButton btnSubmit, @NonNull EditText etAmount, @NonNull EditText etFees,
      @NonNull EditText etNotes, @NonNull ImageView imgClose, @NonNull ProgressBar progressImage,
      @NonNull RecyclerView rvWalletList, @NonNull TextView txtAvailableBalance,
      @NonNull TextView txtFees, @NonNull TextView txtNotes, @NonNull TextView txtRemainningAmount,
      @NonNull TextView txtTitle, @NonNull TextView txtTrasfer) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etAmount = etAmount;
    this.etFees = etFees;
    this.etNotes = etNotes;
    this.imgClose = imgClose;
    this.progressImage = progressImage;
    this.rvWalletList = rvWalletList;
    this.txtAvailableBalance = txtAvailableBalance;
    this.txtFees = txtFees;
    this.txtNotes = txtNotes;
    this.txtRemainningAmount = txtRemainningAmount;
    this.txtTitle = txtTitle;
    this.txtTrasfer = txtTrasfer;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes are not read into LayoutParams.
   */
  @NonNull
  public static DialogWalletSelectListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, since the root is then added to it
   * directly.
   */
  @NonNull
  public static DialogWalletSelectListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflated root, not the parent, is returned and passed to
    // bind.
    View root = inflater.inflate(R.layout.dialog_wallet_select_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Takes an already inflated view whose root is a CardView and finds the required views beneath
   * it.
   */
  @NonNull
  public static DialogWalletSelectListBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that the first missing view can be reported below.
    int id;
    // Breaking out of this block on a null lookup leaves id set to the view that failed. Example:
    // if etFees is absent, the break happens with id equal to R.id.etFees, and etNotes and later
    // views are never looked up.
    missingId: {
      id = R.id.btnSubmit;
      MaterialButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.etAmount;
      EditText etAmount = ViewBindings.findChildViewById(rootView, id);
      if (etAmount == null) {
        break missingId;
      }

      id = R.id.etFees;
      EditText etFees = ViewBindings.findChildViewById(rootView, id);
      if (etFees == null) {
        break missingId;
      }

      id = R.id.etNotes;
      EditText etNotes = ViewBindings.findChildViewById(rootView, id);
      if (etNotes == null) {
        break missingId;
      }

      id = R.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      // The field progressImage is filled from the id progress_image, and txtTrasfer further down
      // from txt_trasfer; renaming an id in the layout requires changing the matching lookup here.
      id = R.id.progress_image;
      ProgressBar progressImage = ViewBindings.findChildViewById(rootView, id);
      if (progressImage == null) {
        break missingId;
      }

      id = R.id.rvWalletList;
      RecyclerView rvWalletList = ViewBindings.findChildViewById(rootView, id);
      if (rvWalletList == null) {
        break missingId;
      }

      id = R.id.txt_available_balance;
      TextView txtAvailableBalance = ViewBindings.findChildViewById(rootView, id);
      if (txtAvailableBalance == null) {
        break missingId;
      }

      id = R.id.txtFees;
      TextView txtFees = ViewBindings.findChildViewById(rootView, id);
      if (txtFees == null) {
        break missingId;
      }

      id = R.id.txtNotes;
      TextView txtNotes = ViewBindings.findChildViewById(rootView, id);
      if (txtNotes == null) {
        break missingId;
      }

      id = R.id.txtRemainningAmount;
      TextView txtRemainningAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtRemainningAmount == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.txt_trasfer;
      TextView txtTrasfer = ViewBindings.findChildViewById(rootView, id);
      if (txtTrasfer == null) {
        break missingId;
      }

      // Runs only when every lookup found its view; a root that is not a CardView fails here with
      // ClassCastException.
      return new DialogWalletSelectListBinding((CardView) rootView, btnSubmit, etAmount, etFees,
          etNotes, imgClose, progressImage, rvWalletList, txtAvailableBalance, txtFees, txtNotes,
          txtRemainningAmount, txtTitle, txtTrasfer);
    }
    // Converts the failed numeric id into its resource name, so the exception message says which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
