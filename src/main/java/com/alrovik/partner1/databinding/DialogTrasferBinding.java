/*
 * Builds a typed holder for the twenty-one views of the dialog_trasfer layout, whose root is a
 * CardView. inflate creates the view tree from that layout and passes it to bind, and bind can
 * also be called with a tree inflated elsewhere. bind resolves each view by id in a fixed order
 * and stops at the first one missing, throwing a NullPointerException that names its resource, so
 * a returned binding has every field non-null. Several fields are camelCase forms of underscored
 * resource ids, such as txtAvailableBalance for txt_available_balance.
 */
package com.alrovik.partner1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.alrovik.partner1.R;

/**
 * The constructor is private, so bind is the only way to get an instance; every field is final and
 * assigned exactly once.
 */
public final class DialogTrasferBinding implements ViewBinding {
  /**
   * Root of the layout and the value of getRoot; bind casts the given view to CardView, so a tree
   * whose root is any other type fails with a ClassCastException rather than the missing-view
   * exception.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final MaterialButton btnSubmit;

  @NonNull
  public final ConstraintLayout constTransactionReason;

  @NonNull
  public final EditText etAmount;

  @NonNull
  public final EditText etFees;

  @NonNull
  public final EditText etNotes;

  /**
   * A ConstraintLayout Group is a helper that refers to other views by id, and changing its
   * visibility applies to those referenced views, not to children of its own.
   */
  @NonNull
  public final Group groupPaymentDate;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgDate;

  @NonNull
  public final ConstraintLayout llFromDate;

  @NonNull
  public final ProgressBar progressImage;

  @NonNull
  public final RecyclerView rvWalletList;

  @NonNull
  public final Spinner spinnerReason;

  @NonNull
  public final TextView tvFromDate;

  @NonNull
  public final TextView txtAvailableBalance;

  @NonNull
  public final TextView txtFees;

  @NonNull
  public final TextView txtNotes;

  @NonNull
  public final TextView txtPaymentDate;

  @NonNull
  public final TextView txtRemainningAmount;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final TextView txtTransactionReason;

  @NonNull
  public final TextView txtTrasfer;

  /**
   * Receives views that bind has already checked for null, in field order; it makes no checks of
   * its own.
   */
  private DialogTrasferBinding(@NonNull CardView rootView, @NonNull MaterialButton btnSubmit,
      @NonNull ConstraintLayout constTransactionReason, @NonNull EditText etAmount,
      @NonNull EditText etFees, @NonNull EditText etNotes, @NonNull Group groupPaymentDate,
      @NonNull ImageView imgClose, @NonNull ImageView imgDate,
      @NonNull ConstraintLayout llFromDate, @NonNull ProgressBar progressImage,
      @NonNull RecyclerView rvWalletList, @NonNull Spinner spinnerReason,
      @NonNull TextView tvFromDate, @NonNull TextView txtAvailableBalance,
      @NonNull TextView txtFees, @NonNull TextView txtNotes, @NonNull TextView txtPaymentDate,
      @NonNull TextView txtRemainningAmount, @NonNull TextView txtTitle,
      @NonNull TextView txtTransactionReason, @NonNull TextView txtTrasfer) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.constTransactionReason = constTransactionReason;
    this.etAmount = etAmount;
    this.etFees = etFees;
    this.etNotes = etNotes;
    this.groupPaymentDate = groupPaymentDate;
    this.imgClose = imgClose;
    this.imgDate = imgDate;
    this.llFromDate = llFromDate;
    this.progressImage = progressImage;
    this.rvWalletList = rvWalletList;
    this.spinnerReason = spinnerReason;
    this.tvFromDate = tvFromDate;
    this.txtAvailableBalance = txtAvailableBalance;
    this.txtFees = txtFees;
    this.txtNotes = txtNotes;
    this.txtPaymentDate = txtPaymentDate;
    this.txtRemainningAmount = txtRemainningAmount;
    this.txtTitle = txtTitle;
    this.txtTransactionReason = txtTransactionReason;
    this.txtTrasfer = txtTrasfer;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTrasferBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater has no container to resolve the root's XML layout
    // parameters against, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTrasferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching, so parent only supplies layout
    // parameters and the view is added by addView below; parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_trasfer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The search for each id covers the descendants of rootView, so a view with a matching id
   * anywhere below the root satisfies it.
   */
  @NonNull
  public static DialogTrasferBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    // A failed lookup breaks out of this labeled block with id still holding the id that failed;
    // falling through to the return means all twenty-one views were found.
    missingId: {
      id = R.id.btnSubmit;
      MaterialButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      // The error message uses the resource id, not the field name, so a missing
      // constTransactionReason is reported as "<package>:id/const_transaction_reason".
      id = R.id.const_transaction_reason;
      ConstraintLayout constTransactionReason = ViewBindings.findChildViewById(rootView, id);
      if (constTransactionReason == null) {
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

      // A Group is found the same way as an ordinary view and must be present like the others, or
      // bind stops here.
      id = R.id.groupPaymentDate;
      Group groupPaymentDate = ViewBindings.findChildViewById(rootView, id);
      if (groupPaymentDate == null) {
        break missingId;
      }

      id = R.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.imgDate;
      ImageView imgDate = ViewBindings.findChildViewById(rootView, id);
      if (imgDate == null) {
        break missingId;
      }

      id = R.id.llFromDate;
      ConstraintLayout llFromDate = ViewBindings.findChildViewById(rootView, id);
      if (llFromDate == null) {
        break missingId;
      }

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

      id = R.id.spinnerReason;
      Spinner spinnerReason = ViewBindings.findChildViewById(rootView, id);
      if (spinnerReason == null) {
        break missingId;
      }

      id = R.id.tvFromDate;
      TextView tvFromDate = ViewBindings.findChildViewById(rootView, id);
      if (tvFromDate == null) {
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

      id = R.id.txtPaymentDate;
      TextView txtPaymentDate = ViewBindings.findChildViewById(rootView, id);
      if (txtPaymentDate == null) {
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

      id = R.id.txt_transaction_reason;
      TextView txtTransactionReason = ViewBindings.findChildViewById(rootView, id);
      if (txtTransactionReason == null) {
        break missingId;
      }

      id = R.id.txt_trasfer;
      TextView txtTrasfer = ViewBindings.findChildViewById(rootView, id);
      if (txtTrasfer == null) {
        break missingId;
      }

      // Every local here is non-null, since each was checked before this point; only the root cast
      // can still fail.
      return new DialogTrasferBinding((CardView) rootView, btnSubmit,
          constTransactionReason, etAmount, etFees, etNotes, groupPaymentDate, imgClose, imgDate,
          llFromDate, progressImage, rvWalletList, spinnerReason, tvFromDate, txtAvailableBalance,
          txtFees, txtNotes, txtPaymentDate, txtRemainningAmount, txtTitle, txtTransactionReason,
          txtTrasfer);
    }
    // Lookups run in the order above, so if both img_close and txt_title are missing only
    // img_close is named, because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
