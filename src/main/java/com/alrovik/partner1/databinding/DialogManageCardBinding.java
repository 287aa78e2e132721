/*
 * Holds typed references to the views of the manage-card dialog layout so callers can reach them
 * without doing their own lookups. The inflate overloads build the view tree from
 * R.layout.dialog_manage_card and pass its root to bind. bind looks up 30 child views by ID, stops
 * at the first one that is absent, and otherwise hands them all to the private constructor.
 * Because the references are final, a binding stays tied to the one view tree it was built from.
 */
package com.alrovik.partner1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrovik.partner1.R;

/**
 * Instances can be made only through bind, directly or via inflate, because the constructor is
 * private.
 */
public final class DialogManageCardBinding implements ViewBinding {
  /**
   * Root of the bound tree, exposed through getRoot. Its type rests on the cast in bind, so the
   * layout's top element has to be a CardView.
   */
  @NonNull
  private final CardView rootView;

  /**
   * Looked up under R.id.card_bank. imgChips, imgClose, progressImage and txtTitle likewise come
   * from snake_case IDs, while the other fields carry their ID names unchanged.
   */
  @NonNull
  public final CardView cardBank;

  @NonNull
  public final ConstraintLayout constATMLimit;

  @NonNull
  public final ConstraintLayout constCard;

  @NonNull
  public final ConstraintLayout constFreezeCard;

  @NonNull
  public final ConstraintLayout constReportLostCard;

  @NonNull
  public final ConstraintLayout constSpendingLimit;

  @NonNull
  public final ImageView imgATMLimit;

  @NonNull
  public final ImageView imgATMLimitArrow;

  @NonNull
  public final ImageView imgChips;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgFreezeCard;

  @NonNull
  public final ImageView imgFreezeCardArrow;

  @NonNull
  public final ImageView imgMaster;

  @NonNull
  public final ImageView imgReportLostArrow;

  @NonNull
  public final ImageView imgReportLostCard;

  @NonNull
  public final ImageView imgSelected;

  @NonNull
  public final ImageView imgSpendingLimit;

  @NonNull
  public final ImageView imgimgSpendingLimitArrow;

  @NonNull
  public final ProgressBar progressImage;

  @NonNull
  public final TextView rdWalletName;

  @NonNull
  public final TextView tvBlock;

  @NonNull
  public final TextView tvCardNumber;

  @NonNull
  public final TextView tvGetPin;

  @NonNull
  public final TextView txtATMLimit;

  @NonNull
  public final TextView txtFreezeCard;

  @NonNull
  public final TextView txtReportLostCard;

  @NonNull
  public final TextView txtSpendingLimit;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final View viewEnd;

  @NonNull
  public final View viewStart;

  /**
   * Only stores references. Every non-null guarantee comes from the checks in bind, which is the
   * sole caller.
   */
  private DialogManageCardBinding(@NonNull CardView rootView, @NonNull CardView cardBank,
      @NonNull ConstraintLayout constATMLimit, @NonNull ConstraintLayout constCard,
      @NonNull ConstraintLayout constFreezeCard, @NonNull ConstraintLayout constReportLostCard,
      @NonNull ConstraintLayout constSpendingLimit, @NonNull ImageView imgATMLimit,
      @NonNull ImageView imgATMLimitArrow, @NonNull ImageView imgChips, @NonNull ImageView imgClose,
      @NonNull ImageView imgFreezeCard, @NonNull ImageView imgFreezeCardArrow,
      @NonNull ImageView imgMaster, @NonNull ImageView imgReportLostArrow,
      @NonNull ImageView imgReportLostCard, @NonNull ImageView imgSelected,
      @NonNull ImageView imgSpendingLimit, @NonNull ImageView imgimgSpendingLimitArrow,
      @NonNull ProgressBar progressImage, @NonNull TextView rdWalletName, @NonNull TextView tvBlock,
      @NonNull TextView tvCardNumber, @NonNull TextView tvGetPin, @NonNull TextView txtATMLimit,
      @NonNull TextView txtFreezeCard, @NonNull TextView txtReportLostCard,
      @NonNull TextView txtSpendingLimit, @NonNull TextView txtTitle, @NonNull View viewEnd,
      @NonNull View viewStart) {
    this.rootView = rootView;
    this.cardBank = cardBank;
    this.constATMLimit = constATMLimit;
    this.constCard = constCard;
    this.constFreezeCard = constFreezeCard;
    this.constReportLostCard = constReportLostCard;
    this.constSpendingLimit = constSpendingLimit;
    this.imgATMLimit = imgATMLimit;
    this.imgATMLimitArrow = imgATMLimitArrow;
    this.imgChips = imgChips;
    this.imgClose = imgClose;
    this.imgFreezeCard = imgFreezeCard;
    this.imgFreezeCardArrow = imgFreezeCardArrow;
    this.imgMaster = imgMaster;
    this.imgReportLostArrow = imgReportLostArrow;
    this.imgReportLostCard = imgReportLostCard;
    this.imgSelected = imgSelected;
    this.imgSpendingLimit = imgSpendingLimit;
    this.imgimgSpendingLimitArrow = imgimgSpendingLimitArrow;
    this.progressImage = progressImage;
    this.rdWalletName = rdWalletName;
    this.tvBlock = tvBlock;
    this.tvCardNumber = tvCardNumber;
    this.tvGetPin = tvGetPin;
    this.txtATMLimit = txtATMLimit;
    this.txtFreezeCard = txtFreezeCard;
    this.txtReportLostCard = txtReportLostCard;
    this.txtSpendingLimit = txtSpendingLimit;
    this.txtTitle = txtTitle;
    this.viewEnd = viewEnd;
    this.viewStart = viewStart;
  }

  /**
   * Returns the same CardView that was passed to bind, so showing it in a dialog shows the views
   * these fields point at.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's layout attributes from the XML are not resolved
   * against any container. Use the three-argument form when a parent is known.
   */
  @NonNull
  public static DialogManageCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null, because the code calls parent.addView on
   * it. With false, parent only shapes the root's layout parameters.
   */
  @NonNull
  public static DialogManageCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root rather than the parent,
    // which bind needs so it can cast it to CardView.
    View root = inflater.inflate(R.layout.dialog_manage_card, parent, false);
    if (attachToParent) {
      // Attaching here, after inflation, keeps the returned root the layout's top view while still
      // placing it under the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also works for a root inflated elsewhere, as long as all 30 IDs below are found beneath it.
   */
  @NonNull
  public static DialogManageCardBinding bind(@NonNull View rootView) {
    // Holds the ID being checked, so after a break it still names the view that was not found.
    int id;
    // Each lookup below searches the root's children, never the root itself, and returns null when
    // no descendant has the ID. A root that is not a ViewGroup therefore fails at the first check.
    // The first null leaves the labeled block at once and skips the later lookups.
    missingId: {
      // Checks follow the constructor's parameter order, so the error always reports the earliest
      // absent view in this sequence. If two descendants share an ID, the match found under the
      // earlier child is used.
      id = R.id.card_bank;
      CardView cardBank = ViewBindings.findChildViewById(rootView, id);
      if (cardBank == null) {
        break missingId;
      }

      id = R.id.constATMLimit;
      ConstraintLayout constATMLimit = ViewBindings.findChildViewById(rootView, id);
      if (constATMLimit == null) {
        break missingId;
      }

      id = R.id.constCard;
      ConstraintLayout constCard = ViewBindings.findChildViewById(rootView, id);
      if (constCard == null) {
        break missingId;
      }

      id = R.id.constFreezeCard;
      ConstraintLayout constFreezeCard = ViewBindings.findChildViewById(rootView, id);
      if (constFreezeCard == null) {
        break missingId;
      }

      id = R.id.constReportLostCard;
      ConstraintLayout constReportLostCard = ViewBindings.findChildViewById(rootView, id);
      if (constReportLostCard == null) {
        break missingId;
      }

      id = R.id.constSpendingLimit;
      ConstraintLayout constSpendingLimit = ViewBindings.findChildViewById(rootView, id);
      if (constSpendingLimit == null) {
        break missingId;
      }

      id = R.id.imgATMLimit;
      ImageView imgATMLimit = ViewBindings.findChildViewById(rootView, id);
      if (imgATMLimit == null) {
        break missingId;
      }

      id = R.id.imgATMLimitArrow;
      ImageView imgATMLimitArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgATMLimitArrow == null) {
        break missingId;
      }

      id = R.id.img_chips;
      ImageView imgChips = ViewBindings.findChildViewById(rootView, id);
      if (imgChips == null) {
        break missingId;
      }

      id = R.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.imgFreezeCard;
      ImageView imgFreezeCard = ViewBindings.findChildViewById(rootView, id);
      if (imgFreezeCard == null) {
        break missingId;
      }

      id = R.id.imgFreezeCardArrow;
      ImageView imgFreezeCardArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgFreezeCardArrow == null) {
        break missingId;
      }

      id = R.id.imgMaster;
      ImageView imgMaster = ViewBindings.findChildViewById(rootView, id);
      if (imgMaster == null) {
        break missingId;
      }

      id = R.id.imgReportLostArrow;
      ImageView imgReportLostArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgReportLostArrow == null) {
        break missingId;
      }

      id = R.id.imgReportLostCard;
      ImageView imgReportLostCard = ViewBindings.findChildViewById(rootView, id);
      if (imgReportLostCard == null) {
        break missingId;
      }

      id = R.id.imgSelected;
      ImageView imgSelected = ViewBindings.findChildViewById(rootView, id);
      if (imgSelected == null) {
        break missingId;
      }

      id = R.id.imgSpendingLimit;
      ImageView imgSpendingLimit = ViewBindings.findChildViewById(rootView, id);
      if (imgSpendingLimit == null) {
        break missingId;
      }

      // The layout has to keep this exact ID, doubled prefix included, or bind throws here.
      id = R.id.imgimgSpendingLimitArrow;
      ImageView imgimgSpendingLimitArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgimgSpendingLimitArrow == null) {
        break missingId;
      }

      id = R.id.progress_image;
      ProgressBar progressImage = ViewBindings.findChildViewById(rootView, id);
      if (progressImage == null) {
        break missingId;
      }

      id = R.id.rdWalletName;
      TextView rdWalletName = ViewBindings.findChildViewById(rootView, id);
      if (rdWalletName == null) {
        break missingId;
      }

      id = R.id.tvBlock;
      TextView tvBlock = ViewBindings.findChildViewById(rootView, id);
      if (tvBlock == null) {
        break missingId;
      }

      id = R.id.tvCardNumber;
      TextView tvCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvCardNumber == null) {
        break missingId;
      }

      id = R.id.tvGetPin;
      TextView tvGetPin = ViewBindings.findChildViewById(rootView, id);
      if (tvGetPin == null) {
        break missingId;
      }

      id = R.id.txtATMLimit;
      TextView txtATMLimit = ViewBindings.findChildViewById(rootView, id);
      if (txtATMLimit == null) {
        break missingId;
      }

      id = R.id.txtFreezeCard;
      TextView txtFreezeCard = ViewBindings.findChildViewById(rootView, id);
      if (txtFreezeCard == null) {
        break missingId;
      }

      id = R.id.txtReportLostCard;
      TextView txtReportLostCard = ViewBindings.findChildViewById(rootView, id);
      if (txtReportLostCard == null) {
        break missingId;
      }

      id = R.id.txtSpendingLimit;
      TextView txtSpendingLimit = ViewBindings.findChildViewById(rootView, id);
      if (txtSpendingLimit == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.viewEnd;
      View viewEnd = ViewBindings.findChildViewById(rootView, id);
      if (viewEnd == null) {
        break missingId;
      }

      id = R.id.viewStart;
      View viewStart = ViewBindings.findChildViewById(rootView, id);
      if (viewStart == null) {
        break missingId;
      }

      // Reached only when all 30 lookups succeed. The cast happens last, so a root of another type
      // that still contains the IDs fails with ClassCastException instead of the error below.
      return new DialogManageCardBinding((CardView) rootView, cardBank, constATMLimit, constCard,
          constFreezeCard, constReportLostCard, constSpendingLimit, imgATMLimit, imgATMLimitArrow,
          imgChips, imgClose, imgFreezeCard, imgFreezeCardArrow, imgMaster, imgReportLostArrow,
          imgReportLostCard, imgSelected, imgSpendingLimit, imgimgSpendingLimitArrow,
          progressImage, rdWalletName, tvBlock, tvCardNumber, tvGetPin, txtATMLimit,
          txtFreezeCard, txtReportLostCard, txtSpendingLimit, txtTitle, viewEnd, viewStart);
    }
    // Turns the numeric ID into a resource name of the form package:id/entry. For example, if
    // img_close is absent, the lookups from card_bank through img_chips pass, id still equals
    // R.id.img_close, and the message ends in id/img_close.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
