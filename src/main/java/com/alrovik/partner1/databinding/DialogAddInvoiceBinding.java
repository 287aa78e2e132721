/*
 * Binds the views of the R.layout.dialog_add_invoice layout, whose root must be a CardView, to
 * typed final fields so callers can reach each child without their own findViewById calls. Either
 * inflate overload builds the view tree and hands its root to bind, which looks up every required
 * id below that root in a fixed sequence. If all lookups succeed, the private constructor stores
 * them, and the object holds no other state. If one is missing, bind throws NullPointerException
 * naming the first absent id. getRoot returns the CardView that the caller displays or attaches.
 */
package com.alrovik.partner1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.makeramen.roundedimageview.RoundedImageView;
import com.alrovik.partner1.R;

/**
 * Implements ViewBinding, so getRoot is the one contract method; every other member is a public
 * view reference or a static factory. Instances come only from bind, since the constructor is
 * private, and the fields are final, so a binding always refers to the view tree it was built
 * from; a re-inflated layout needs a new binding.
 */
public final class DialogAddInvoiceBinding implements ViewBinding {
  /**
   * Private and reached through getRoot, unlike the public child fields. Its static type CardView
   * comes from the cast in bind, so a layout whose root is any other class fails there with
   * ClassCastException.
   */
  @NonNull
  private final CardView rootView;

  /**
   * A ConstraintLayout helper found by R.id.barrierBottom; it is the first id bind checks, so a
   * root that lacks it is reported before any other missing view.
   */
  @NonNull
  public final Barrier barrierBottom;

  /**
   * Found by R.id.btnAddInvoice and declared as a plain Button, unlike the MaterialButton fields
   * that follow; since the local in bind is also Button, the layout may put any Button subclass at
   * that id.
   */
  @NonNull
  public final Button btnAddInvoice;

  @NonNull
  public final MaterialButton btnAddItem;

  @NonNull
  public final MaterialButton btnFlat;

  @NonNull
  public final MaterialButton btnFlatDiscount;

  @NonNull
  public final MaterialButton btnPercentage;

  @NonNull
  public final MaterialButton btnPercentageDiscount;

  @NonNull
  public final MaterialCardView cardSummary;

  /**
   * A CheckBox found by R.id.chRecurring; bind ties it to nothing else, so any link between its
   * checked state and groupRecurring has to be made by the caller.
   */
  @NonNull
  public final CheckBox chRecurring;

  @NonNull
  public final ConstraintLayout constBusiness;

  @NonNull
  public final ConstraintLayout constCurrencyType;

  @NonNull
  public final ConstraintLayout constDiscount;

  @NonNull
  public final ConstraintLayout constInternalDays;

  @NonNull
  public final ConstraintLayout constInvoiceType;

  @NonNull
  public final ConstraintLayout constTax;

  @NonNull
  public final MaterialCardView cvNoImage;

  @NonNull
  public final EditText edtBillToAddress;

  @NonNull
  public final EditText edtFromToAddress;

  @NonNull
  public final EditText edtNotes;

  @NonNull
  public final EditText edtRecurringDays;

  @NonNull
  public final EditText edtShipToAddress;

  @NonNull
  public final EditText edtTermsCondition;

  /**
   * etDiscount and etTax are TextInputEditText, a Material subclass of EditText, while the six edt
   * fields above are plain EditText; code that only reads or sets text can treat all eight as
   * EditText.
   */
  @NonNull
  public final TextInputEditText etDiscount;

  @NonNull
  public final TextInputEditText etTax;

  /**
   * Group is a ConstraintLayout helper whose visibility is applied to the views it references, so
   * setting visibility on those views one by one can be overridden by the group.
   */
  @NonNull
  public final Group groupRecurring;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgImage;

  /**
   * Its type comes from the roundedimageview library imported above, so the layout must declare
   * that exact class or a subclass of it at R.id.ivImage.
   */
  @NonNull
  public final RoundedImageView ivImage;

  @NonNull
  public final LinearLayout llImage;

  /**
   * Typed RelativeLayout, whereas llImage above is a LinearLayout; the local in bind uses the same
   * type, so field and local must change together if the layout swaps container classes.
   */
  @NonNull
  public final RelativeLayout llInvoiceDate;

  /**
   * Nothing in this class sets an adapter on the RecyclerView, so the caller must attach one
   * before any rows appear.
   */
  @NonNull
  public final RecyclerView rvCartItems;

  /**
   * spinnerBusiness through spinnerInvoiceType are four Spinner fields; this class gives them no
   * adapter or selection, leaving both to the caller.
   */
  @NonNull
  public final Spinner spinnerBusiness;

  @NonNull
  public final Spinner spinnerCurrencyType;

  @NonNull
  public final Spinner spinnerInternalDays;

  @NonNull
  public final Spinner spinnerInvoiceType;

  /**
   * toggleGroup and toggleGroupDiscount are separate MaterialButtonToggleGroup views found by
   * their own ids; which MaterialButton fields sit inside each is set by the layout, not by this
   * class.
   */
  @NonNull
  public final MaterialButtonToggleGroup toggleGroup;

  @NonNull
  public final MaterialButtonToggleGroup toggleGroupDiscount;

  @NonNull
  public final TextView tvAddImage;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvDiscountValue;

  @NonNull
  public final TextView tvGrandTotal;

  @NonNull
  public final TextView tvGrandTotalValue;

  @NonNull
  public final TextView tvImageText;

  @NonNull
  public final TextView tvInvoiceDate;

  @NonNull
  public final TextView tvSubtotal;

  @NonNull
  public final TextView tvSubtotalValue;

  @NonNull
  public final TextView tvTax;

  @NonNull
  public final TextView tvTaxValue;

  @NonNull
  public final TextView txtBillToAddress;

  @NonNull
  public final TextView txtBusiness;

  @NonNull
  public final TextView txtCurrency;

  @NonNull
  public final TextView txtDiscountTitle;

  @NonNull
  public final TextView txtFromToAddress;

  @NonNull
  public final TextView txtInternalDays;

  @NonNull
  public final TextView txtInvoiceDate;

  @NonNull
  public final TextView txtInvoiceType;

  @NonNull
  public final TextView txtNotes;

  @NonNull
  public final TextView txtRecurringDays;

  @NonNull
  public final TextView txtShipTo;

  @NonNull
  public final TextView txtTaxTitle;

  @NonNull
  public final TextView txtTermsCondition;

  /**
   * The last field in declaration order and the last view bind looks up.
   */
  @NonNull
  public final TextView txtTitle;

  private DialogAddInvoiceBinding(@NonNull CardView rootView, @NonNull Barrier barrierBottom,
      @NonNull Button btnAddInvoice, @NonNull MaterialButton btnAddItem,
      @NonNull MaterialButton btnFlat, @NonNull MaterialButton btnFlatDiscount,
      @NonNull MaterialButton btnPercentage, @NonNull MaterialButton btnPercentageDiscount,
      @NonNull MaterialCardView cardSummary, @NonNull CheckBox chRecurring,
      @NonNull ConstraintLayout constBusiness, @NonNull ConstraintLayout constCurrencyType,
      @NonNull ConstraintLayout constDiscount, @NonNull ConstraintLayout constInternalDays,
      @NonNull ConstraintLayout constInvoiceType, @NonNull ConstraintLayout constTax,
      @NonNull MaterialCardView cvNoImage, @NonNull EditText edtBillToAddress,
      @NonNull EditText edtFromToAddress, @NonNull EditText edtNotes,
      @NonNull EditText edtRecurringDays, @NonNull EditText edtShipToAddress,
      @NonNull EditText edtTermsCondition, @NonNull TextInputEditText etDiscount,
      @NonNull TextInputEditText etTax, @NonNull Group groupRecurring, @NonNull ImageView imgClose,
      @NonNull ImageView imgImage, @NonNull RoundedImageView ivImage, @NonNull LinearLayout llImage,
      @NonNull RelativeLayout llInvoiceDate, @NonNull RecyclerView rvCartItems,
      @NonNull Spinner spinnerBusiness, @NonNull Spinner spinnerCurrencyType,
      @NonNull Spinner spinnerInternalDays, @NonNull Spinner spinnerInvoiceType,
      @NonNull MaterialButtonToggleGroup toggleGroup,
      @NonNull MaterialButtonToggleGroup toggleGroupDiscount, @NonNull TextView tvAddImage,
      @NonNull TextView tvDiscount, @NonNull TextView tvDiscountValue,
      @NonNull TextView tvGrandTotal, @NonNull TextView tvGrandTotalValue,
      @NonNull TextView tvImageText, @NonNull TextView tvInvoiceDate,
      @NonNull TextView tvSubtotal, @NonNull TextView tvSubtotalValue, @NonNull TextView tvTax,
      @NonNull TextView tvTaxValue, @NonNull TextView txtBillToAddress,
      @NonNull TextView txtBusiness, @NonNull TextView txtCurrency,
      @NonNull TextView txtDiscountTitle, @NonNull TextView txtFromToAddress,
      @NonNull TextView txtInternalDays, @NonNull TextView txtInvoiceDate,
      @NonNull TextView txtInvoiceType, @NonNull TextView txtNotes,
      @NonNull TextView txtRecurringDays, @NonNull TextView txtShipTo, @NonNull TextView txtTaxTitle,
      @NonNull TextView txtTermsCondition, @NonNull TextView txtTitle) {
    // Every assignment copies a parameter into the field of the same name. The call in bind passes
    // arguments by position, and many neighbours share a type, so swapping two of them still
    // compiles; for example, exchanging tvSubtotal and tvSubtotalValue in that call would make
    // each field point at the other TextView.
    this.rootView = rootView;
    this.barrierBottom = barrierBottom;
    this.btnAddInvoice = btnAddInvoice;
    this.btnAddItem = btnAddItem;
    this.btnFlat = btnFlat;
    this.btnFlatDiscount = btnFlatDiscount;
    this.btnPercentage = btnPercentage;
    this.btnPercentageDiscount = btnPercentageDiscount;
    this.cardSummary = cardSummary;
    this.chRecurring = chRecurring;
    this.constBusiness = constBusiness;
    this.constCurrencyType = constCurrencyType;
    this.constDiscount = constDiscount;
    this.constInternalDays = constInternalDays;
    this.constInvoiceType = constInvoiceType;
    this.constTax = constTax;
    this.cvNoImage = cvNoImage;
    this.edtBillToAddress = edtBillToAddress;
    this.edtFromToAddress = edtFromToAddress;
    this.edtNotes = edtNotes;
    this.edtRecurringDays = edtRecurringDays;
    this.edtShipToAddress = edtShipToAddress;
    this.edtTermsCondition = edtTermsCondition;
    this.etDiscount = etDiscount;
    this.etTax = etTax;
    this.groupRecurring = groupRecurring;
    this.imgClose = imgClose;
    this.imgImage = imgImage;
    this.ivImage = ivImage;
    this.llImage = llImage;
    this.llInvoiceDate = llInvoiceDate;
    this.rvCartItems = rvCartItems;
    this.spinnerBusiness = spinnerBusiness;
    this.spinnerCurrencyType = spinnerCurrencyType;
    this.spinnerInternalDays = spinnerInternalDays;
    this.spinnerInvoiceType = spinnerInvoiceType;
    this.toggleGroup = toggleGroup;
    this.toggleGroupDiscount = toggleGroupDiscount;
    this.tvAddImage = tvAddImage;
    this.tvDiscount = tvDiscount;
    this.tvDiscountValue = tvDiscountValue;
    this.tvGrandTotal = tvGrandTotal;
    this.tvGrandTotalValue = tvGrandTotalValue;
    this.tvImageText = tvImageText;
    this.tvInvoiceDate = tvInvoiceDate;
    this.tvSubtotal = tvSubtotal;
    this.tvSubtotalValue = tvSubtotalValue;
    this.tvTax = tvTax;
    this.tvTaxValue = tvTaxValue;
    this.txtBillToAddress = txtBillToAddress;
    this.txtBusiness = txtBusiness;
    this.txtCurrency = txtCurrency;
    this.txtDiscountTitle = txtDiscountTitle;
    this.txtFromToAddress = txtFromToAddress;
    this.txtInternalDays = txtInternalDays;
    this.txtInvoiceDate = txtInvoiceDate;
    this.txtInvoiceType = txtInvoiceType;
    this.txtNotes = txtNotes;
    this.txtRecurringDays = txtRecurringDays;
    this.txtShipTo = txtShipTo;
    this.txtTaxTitle = txtTaxTitle;
    this.txtTermsCondition = txtTermsCondition;
    this.txtTitle = txtTitle;
  }

  /**
   * Returns the same CardView on every call; this is the view to display or attach, since all the
   * child fields live below it.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Shortcut for the three-argument overload with no parent and no attach, so the root gets no
   * layout params from a parent and stays detached until the caller adds it.
   */
  @NonNull
  public static DialogAddInvoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with attachToParent true and a null
   * parent, the addView call below throws NullPointerException before bind runs.
   */
  @NonNull
  public static DialogAddInvoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false as the attach flag, even when attaching is wanted: the inflater then
    // returns the layout's own root, and a non-null parent still supplies layout params built from
    // its layout_ attributes. Passing attachToParent straight through would make inflate return
    // parent instead of the CardView whenever it was true.
    View root = inflater.inflate(R.layout.dialog_add_invoice, parent, false);
    if (attachToParent) {
      // Adds the CardView as the last child of parent, keeping the layout params that inflation
      // created.
      parent.addView(root);
    }
    // Any missing child id surfaces here as the NullPointerException from bind; when
    // attachToParent was true, the root has already been added to parent by then.
    return bind(root);
  }

  /**
   * Accepts a view inflated elsewhere, which must be the root of this layout or an equivalent tree
   * whose root is a CardView. Nothing is cached: calling bind twice on the same root repeats every
   * lookup and returns two bindings that hold the same view objects.
   */
  @NonNull
  public static DialogAddInvoiceBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    // The labelled block lets each failed lookup jump straight to the throw below with id still
    // set to the failing constant; control cannot fall off the end of the block, because the block
    // ends in a return.
    missingId: {
      // id is reassigned before each lookup so that, at any break, it names the lookup that
      // failed. Order decides only the report: if both btnFlat and txtTitle were absent, btnFlat
      // comes first in this sequence, so the message names btnFlat and txtTitle is never searched.
      id = R.id.barrierBottom;
      // findChildViewById searches below rootView, not rootView itself. The generic result is cast
      // to the local's type on assignment, so a view that has this id but a different class throws
      // ClassCastException here instead of reaching the missing-view message.
      Barrier barrierBottom = ViewBindings.findChildViewById(rootView, id);
      // A null here means no descendant carries the id; nothing found so far is stored anywhere,
      // so leaving early has no side effects.
      if (barrierBottom == null) {
        break missingId;
      }

      id = R.id.btnAddInvoice;
      Button btnAddInvoice = ViewBindings.findChildViewById(rootView, id);
      if (btnAddInvoice == null) {
        break missingId;
      }

      id = R.id.btnAddItem;
      MaterialButton btnAddItem = ViewBindings.findChildViewById(rootView, id);
      if (btnAddItem == null) {
        break missingId;
      }

      id = R.id.btnFlat;
      MaterialButton btnFlat = ViewBindings.findChildViewById(rootView, id);
      if (btnFlat == null) {
        break missingId;
      }

      id = R.id.btnFlatDiscount;
      MaterialButton btnFlatDiscount = ViewBindings.findChildViewById(rootView, id);
      if (btnFlatDiscount == null) {
        break missingId;
      }

      id = R.id.btnPercentage;
      MaterialButton btnPercentage = ViewBindings.findChildViewById(rootView, id);
      if (btnPercentage == null) {
        break missingId;
      }

      id = R.id.btnPercentageDiscount;
      MaterialButton btnPercentageDiscount = ViewBindings.findChildViewById(rootView, id);
      if (btnPercentageDiscount == null) {
        break missingId;
      }

      id = R.id.cardSummary;
      MaterialCardView cardSummary = ViewBindings.findChildViewById(rootView, id);
      if (cardSummary == null) {
        break missingId;
      }

      id = R.id.chRecurring;
      CheckBox chRecurring = ViewBindings.findChildViewById(rootView, id);
      if (chRecurring == null) {
        break missingId;
      }

      id = R.id.constBusiness;
      ConstraintLayout constBusiness = ViewBindings.findChildViewById(rootView, id);
      if (constBusiness == null) {
        break missingId;
      }

      id = R.id.constCurrencyType;
      ConstraintLayout constCurrencyType = ViewBindings.findChildViewById(rootView, id);
      if (constCurrencyType == null) {
        break missingId;
      }

      id = R.id.constDiscount;
      ConstraintLayout constDiscount = ViewBindings.findChildViewById(rootView, id);
      if (constDiscount == null) {
        break missingId;
      }

      id = R.id.constInternalDays;
      ConstraintLayout constInternalDays = ViewBindings.findChildViewById(rootView, id);
      if (constInternalDays == null) {
        break missingId;
      }

      id = R.id.constInvoiceType;
      ConstraintLayout constInvoiceType = ViewBindings.findChildViewById(rootView, id);
      if (constInvoiceType == null) {
        break missingId;
      }

      id = R.id.constTax;
      ConstraintLayout constTax = ViewBindings.findChildViewById(rootView, id);
      if (constTax == null) {
        break missingId;
      }

      id = R.id.cvNoImage;
      MaterialCardView cvNoImage = ViewBindings.findChildViewById(rootView, id);
      if (cvNoImage == null) {
        break missingId;
      }

      id = R.id.edtBillToAddress;
      EditText edtBillToAddress = ViewBindings.findChildViewById(rootView, id);
      if (edtBillToAddress == null) {
        break missingId;
      }

      id = R.id.edtFromToAddress;
      EditText edtFromToAddress = ViewBindings.findChildViewById(rootView, id);
      if (edtFromToAddress == null) {
        break missingId;
      }

      id = R.id.edtNotes;
      EditText edtNotes = ViewBindings.findChildViewById(rootView, id);
      if (edtNotes == null) {
        break missingId;
      }

      id = R.id.edtRecurringDays;
      EditText edtRecurringDays = ViewBindings.findChildViewById(rootView, id);
      if (edtRecurringDays == null) {
        break missingId;
      }

      id = R.id.edtShipToAddress;
      EditText edtShipToAddress = ViewBindings.findChildViewById(rootView, id);
      if (edtShipToAddress == null) {
        break missingId;
      }

      id = R.id.edtTermsCondition;
      EditText edtTermsCondition = ViewBindings.findChildViewById(rootView, id);
      if (edtTermsCondition == null) {
        break missingId;
      }

      id = R.id.etDiscount;
      TextInputEditText etDiscount = ViewBindings.findChildViewById(rootView, id);
      if (etDiscount == null) {
        break missingId;
      }

      id = R.id.etTax;
      TextInputEditText etTax = ViewBindings.findChildViewById(rootView, id);
      if (etTax == null) {
        break missingId;
      }

      id = R.id.groupRecurring;
      Group groupRecurring = ViewBindings.findChildViewById(rootView, id);
      if (groupRecurring == null) {
        break missingId;
      }

      // The id constant here is R.id.img_close while the field is imgClose; searching the layout
      // for the field's spelling will not find it.
      id = R.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.imgImage;
      ImageView imgImage = ViewBindings.findChildViewById(rootView, id);
      if (imgImage == null) {
        break missingId;
      }

      id = R.id.ivImage;
      RoundedImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.llImage;
      LinearLayout llImage = ViewBindings.findChildViewById(rootView, id);
      if (llImage == null) {
        break missingId;
      }

      id = R.id.llInvoiceDate;
      RelativeLayout llInvoiceDate = ViewBindings.findChildViewById(rootView, id);
      if (llInvoiceDate == null) {
        break missingId;
      }

      id = R.id.rvCartItems;
      RecyclerView rvCartItems = ViewBindings.findChildViewById(rootView, id);
      if (rvCartItems == null) {
        break missingId;
      }

      id = R.id.spinnerBusiness;
      Spinner spinnerBusiness = ViewBindings.findChildViewById(rootView, id);
      if (spinnerBusiness == null) {
        break missingId;
      }

      id = R.id.spinnerCurrencyType;
      Spinner spinnerCurrencyType = ViewBindings.findChildViewById(rootView, id);
      if (spinnerCurrencyType == null) {
        break missingId;
      }

      id = R.id.spinnerInternalDays;
      Spinner spinnerInternalDays = ViewBindings.findChildViewById(rootView, id);
      if (spinnerInternalDays == null) {
        break missingId;
      }

      id = R.id.spinnerInvoiceType;
      Spinner spinnerInvoiceType = ViewBindings.findChildViewById(rootView, id);
      if (spinnerInvoiceType == null) {
        break missingId;
      }

      // toggleGroup is looked up separately from btnFlat and btnPercentage found earlier; bind
      // does not check that those buttons sit inside this group.
      id = R.id.toggleGroup;
      MaterialButtonToggleGroup toggleGroup = ViewBindings.findChildViewById(rootView, id);
      if (toggleGroup == null) {
        break missingId;
      }

      id = R.id.toggleGroupDiscount;
      MaterialButtonToggleGroup toggleGroupDiscount = ViewBindings.findChildViewById(rootView, id);
      if (toggleGroupDiscount == null) {
        break missingId;
      }

      id = R.id.tvAddImage;
      TextView tvAddImage = ViewBindings.findChildViewById(rootView, id);
      if (tvAddImage == null) {
        break missingId;
      }

      id = R.id.tvDiscount;
      TextView tvDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscount == null) {
        break missingId;
      }

      id = R.id.tvDiscountValue;
      TextView tvDiscountValue = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountValue == null) {
        break missingId;
      }

      id = R.id.tvGrandTotal;
      TextView tvGrandTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvGrandTotal == null) {
        break missingId;
      }

      id = R.id.tvGrandTotalValue;
      TextView tvGrandTotalValue = ViewBindings.findChildViewById(rootView, id);
      if (tvGrandTotalValue == null) {
        break missingId;
      }

      id = R.id.tvImageText;
      TextView tvImageText = ViewBindings.findChildViewById(rootView, id);
      if (tvImageText == null) {
        break missingId;
      }

      id = R.id.tvInvoiceDate;
      TextView tvInvoiceDate = ViewBindings.findChildViewById(rootView, id);
      if (tvInvoiceDate == null) {
        break missingId;
      }

      id = R.id.tvSubtotal;
      TextView tvSubtotal = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtotal == null) {
        break missingId;
      }

      id = R.id.tvSubtotalValue;
      TextView tvSubtotalValue = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtotalValue == null) {
        break missingId;
      }

      id = R.id.tvTax;
      TextView tvTax = ViewBindings.findChildViewById(rootView, id);
      if (tvTax == null) {
        break missingId;
      }

      id = R.id.tvTaxValue;
      TextView tvTaxValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTaxValue == null) {
        break missingId;
      }

      id = R.id.txtBillToAddress;
      TextView txtBillToAddress = ViewBindings.findChildViewById(rootView, id);
      if (txtBillToAddress == null) {
        break missingId;
      }

      id = R.id.txtBusiness;
      TextView txtBusiness = ViewBindings.findChildViewById(rootView, id);
      if (txtBusiness == null) {
        break missingId;
      }

      id = R.id.txtCurrency;
      TextView txtCurrency = ViewBindings.findChildViewById(rootView, id);
      if (txtCurrency == null) {
        break missingId;
      }

      id = R.id.txtDiscountTitle;
      TextView txtDiscountTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtDiscountTitle == null) {
        break missingId;
      }

      id = R.id.txtFromToAddress;
      TextView txtFromToAddress = ViewBindings.findChildViewById(rootView, id);
      if (txtFromToAddress == null) {
        break missingId;
      }

      id = R.id.txtInternalDays;
      TextView txtInternalDays = ViewBindings.findChildViewById(rootView, id);
      if (txtInternalDays == null) {
        break missingId;
      }

      id = R.id.txtInvoiceDate;
      TextView txtInvoiceDate = ViewBindings.findChildViewById(rootView, id);
      if (txtInvoiceDate == null) {
        break missingId;
      }

      id = R.id.txtInvoiceType;
      TextView txtInvoiceType = ViewBindings.findChildViewById(rootView, id);
      if (txtInvoiceType == null) {
        break missingId;
      }

      id = R.id.txtNotes;
      TextView txtNotes = ViewBindings.findChildViewById(rootView, id);
      if (txtNotes == null) {
        break missingId;
      }

      id = R.id.txtRecurringDays;
      TextView txtRecurringDays = ViewBindings.findChildViewById(rootView, id);
      if (txtRecurringDays == null) {
        break missingId;
      }

      id = R.id.txtShipTo;
      TextView txtShipTo = ViewBindings.findChildViewById(rootView, id);
      if (txtShipTo == null) {
        break missingId;
      }

      id = R.id.txtTaxTitle;
      TextView txtTaxTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTaxTitle == null) {
        break missingId;
      }

      id = R.id.txtTermsCondition;
      TextView txtTermsCondition = ViewBindings.findChildViewById(rootView, id);
      if (txtTermsCondition == null) {
        break missingId;
      }

      // Uses R.id.txt_title rather than an id spelled like the field; as the final lookup, its
      // absence is only reported when every earlier id was found.
      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded. The cast to CardView is the single type check on
      // the root itself, and the arguments must follow the constructor's parameter order exactly.
      return new DialogAddInvoiceBinding((CardView) rootView, barrierBottom, btnAddInvoice,
          btnAddItem, btnFlat, btnFlatDiscount, btnPercentage, btnPercentageDiscount, cardSummary,
          chRecurring, constBusiness, constCurrencyType, constDiscount, constInternalDays,
          constInvoiceType, constTax, cvNoImage, edtBillToAddress, edtFromToAddress, edtNotes,
          edtRecurringDays, edtShipToAddress, edtTermsCondition, etDiscount, etTax, groupRecurring,
          imgClose, imgImage, ivImage, llImage, llInvoiceDate, rvCartItems, spinnerBusiness,
          spinnerCurrencyType, spinnerInternalDays, spinnerInvoiceType, toggleGroup,
          toggleGroupDiscount, tvAddImage, tvDiscount, tvDiscountValue, tvGrandTotal,
          tvGrandTotalValue, tvImageText, tvInvoiceDate, tvSubtotal, tvSubtotalValue, tvTax,
          tvTaxValue, txtBillToAddress, txtBusiness, txtCurrency, txtDiscountTitle,
          txtFromToAddress, txtInternalDays, txtInvoiceDate, txtInvoiceType, txtNotes,
          txtRecurringDays, txtShipTo, txtTaxTitle, txtTermsCondition, txtTitle);
    }
    // getResourceName returns "package:type/entry". For example, a missing btnAddInvoice produces
    // "com.alrovik.partner1:id/btnAddInvoice" in the message, not the bare number held in id. id
    // always comes from R here, so the name lookup has a defined resource to resolve.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception escapes bind and both inflate overloads unchanged; it is unchecked, so nothing
    // forces callers to handle it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
