/*
 * Gives typed, final access to each widget of the fragment_edit_voucher layout, so callers do not
 * repeat view lookups. Both inflate overloads inflate that layout and pass its root to bind. bind
 * looks up every required id under the root in a fixed order and builds the object only when all
 * of them are found. The first missing id stops the lookups and ends in a NullPointerException
 * that names that resource. After construction, neither the root nor any view field changes.
 */
package com.alrovik.partner1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.alrovik.partner1.R;

public final class FragmentEditVoucherBinding implements ViewBinding {
  /**
   * Root of the bound layout; it stays private and callers reach it only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field below holds the view found under the root for the id of the same name. They
   * are assigned once in the constructor and are never null, because the constructor is reached
   * only after bind has checked every one of them.
   */
  @NonNull
  public final MaterialButton btnUpdate;

  @NonNull
  public final CheckBox cbCollection;

  @NonNull
  public final CheckBox cbDelivery;

  @NonNull
  public final CheckBox cbDinein;

  @NonNull
  public final AppCompatEditText etCode;

  @NonNull
  public final AppCompatEditText etMin;

  @NonNull
  public final AppCompatEditText etMultipleTimes;

  @NonNull
  public final AppCompatEditText etOfferValue;

  @NonNull
  public final ImageView ivCalender;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivPrint;

  @NonNull
  public final RelativeLayout llFromDate;

  @NonNull
  public final RelativeLayout llToDate;

  @NonNull
  public final NestedScrollView nestedScroll;

  @NonNull
  public final RadioButton rbApp;

  @NonNull
  public final RadioButton rbFreeDelivery;

  @NonNull
  public final RadioButton rbMultiple;

  @NonNull
  public final RadioButton rbPercentage;

  @NonNull
  public final RadioButton rbPrice;

  @NonNull
  public final RadioButton rbSingle;

  @NonNull
  public final RadioButton rbWeb;

  @NonNull
  public final RadioGroup rgDevices;

  @NonNull
  public final RadioGroup rgOffer;

  @NonNull
  public final RadioGroup rgUses;

  @NonNull
  public final View shadowDivider;

  @NonNull
  public final TextView tvCodeLabel;

  @NonNull
  public final TextView tvFromDate;

  @NonNull
  public final TextView tvMinimumValueLabel;

  @NonNull
  public final TextView tvMultipleTimeLabel;

  @NonNull
  public final TextView tvOfferValueLabel;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvToDate;

  /**
   * Private, so instances come only from bind, which passes its arguments in this exact order.
   * Several parameters share a type, such as the three CheckBoxes or the seven RadioButtons, so a
   * reordering would still compile but would put views in the wrong fields.
   */
  private FragmentEditVoucherBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnUpdate, @NonNull CheckBox cbCollection,
      @NonNull CheckBox cbDelivery, @NonNull CheckBox cbDinein, @NonNull AppCompatEditText etCode,
      @NonNull AppCompatEditText etMin, @NonNull AppCompatEditText etMultipleTimes,
      @NonNull AppCompatEditText etOfferValue, @NonNull ImageView ivCalender,
      @NonNull AppCompatImageView ivClose, @NonNull AppCompatImageView ivPrint,
      @NonNull RelativeLayout llFromDate, @NonNull RelativeLayout llToDate,
      @NonNull NestedScrollView nestedScroll, @NonNull RadioButton rbApp,
      @NonNull RadioButton rbFreeDelivery, @NonNull RadioButton rbMultiple,
      @NonNull RadioButton rbPercentage, @NonNull RadioButton rbPrice,
      @NonNull RadioButton rbSingle, @NonNull RadioButton rbWeb, @NonNull RadioGroup rgDevices,
      @NonNull RadioGroup rgOffer, @NonNull RadioGroup rgUses, @NonNull View shadowDivider,
      @NonNull TextView tvCodeLabel, @NonNull TextView tvFromDate,
      @NonNull TextView tvMinimumValueLabel, @NonNull TextView tvMultipleTimeLabel,
      @NonNull TextView tvOfferValueLabel, @NonNull TextView tvTitle, @NonNull TextView tvToDate) {
    this.rootView = rootView;
    this.btnUpdate = btnUpdate;
    this.cbCollection = cbCollection;
    this.cbDelivery = cbDelivery;
    this.cbDinein = cbDinein;
    this.etCode = etCode;
    this.etMin = etMin;
    this.etMultipleTimes = etMultipleTimes;
    this.etOfferValue = etOfferValue;
    this.ivCalender = ivCalender;
    this.ivClose = ivClose;
    this.ivPrint = ivPrint;
    this.llFromDate = llFromDate;
    this.llToDate = llToDate;
    this.nestedScroll = nestedScroll;
    this.rbApp = rbApp;
    this.rbFreeDelivery = rbFreeDelivery;
    this.rbMultiple = rbMultiple;
    this.rbPercentage = rbPercentage;
    this.rbPrice = rbPrice;
    this.rbSingle = rbSingle;
    this.rbWeb = rbWeb;
    this.rgDevices = rgDevices;
    this.rgOffer = rgOffer;
    this.rgUses = rgUses;
    this.shadowDivider = shadowDivider;
    this.tvCodeLabel = tvCodeLabel;
    this.tvFromDate = tvFromDate;
    this.tvMinimumValueLabel = tvMinimumValueLabel;
    this.tvMultipleTimeLabel = tvMultipleTimeLabel;
    this.tvOfferValueLabel = tvOfferValueLabel;
    this.tvTitle = tvTitle;
    this.tvToDate = tvToDate;
  }

  /**
   * Hands back the same LinearLayout that bind received; when it came from inflate with
   * attachToParent false, it has no parent yet and the caller decides where it goes.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent, so the root's layout_ attributes get no layout params from a
   * container; use the three-argument form when those matter.
   */
  @NonNull
  public static FragmentEditVoucherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null because the root is added to it through
   * addView; with false, parent only supplies layout params and the view stays detached.
   */
  @NonNull
  public static FragmentEditVoucherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout's own root instead of parent, which is
    // the view bind expects; attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_edit_voucher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also accepts a view tree inflated elsewhere. A successful call means all 32 view fields were
   * found under rootView by ViewBindings.findChildViewById.
   */
  @NonNull
  public static FragmentEditVoucherBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // Only a break can leave this labelled block, because its last statement returns, so the code
    // after it runs only for a failed lookup.
    missingId: {
      // id is set before each lookup so that, at any break, it still holds the id that was not
      // found.
      id = R.id.btnUpdate;
      // The found view is cast by this assignment, so a view with this id of another type raises
      // ClassCastException rather than the missing-view error.
      MaterialButton btnUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdate == null) {
        break missingId;
      }

      id = R.id.cbCollection;
      CheckBox cbCollection = ViewBindings.findChildViewById(rootView, id);
      if (cbCollection == null) {
        break missingId;
      }

      id = R.id.cbDelivery;
      CheckBox cbDelivery = ViewBindings.findChildViewById(rootView, id);
      if (cbDelivery == null) {
        break missingId;
      }

      id = R.id.cbDinein;
      CheckBox cbDinein = ViewBindings.findChildViewById(rootView, id);
      if (cbDinein == null) {
        break missingId;
      }

      id = R.id.etCode;
      AppCompatEditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.etMin;
      AppCompatEditText etMin = ViewBindings.findChildViewById(rootView, id);
      if (etMin == null) {
        break missingId;
      }

      id = R.id.etMultipleTimes;
      AppCompatEditText etMultipleTimes = ViewBindings.findChildViewById(rootView, id);
      if (etMultipleTimes == null) {
        break missingId;
      }

      id = R.id.etOfferValue;
      AppCompatEditText etOfferValue = ViewBindings.findChildViewById(rootView, id);
      if (etOfferValue == null) {
        break missingId;
      }

      // Declared as a plain ImageView, unlike ivClose and ivPrint, so any ImageView with this id
      // is accepted.
      id = R.id.ivCalender;
      ImageView ivCalender = ViewBindings.findChildViewById(rootView, id);
      if (ivCalender == null) {
        break missingId;
      }

      id = R.id.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivPrint;
      AppCompatImageView ivPrint = ViewBindings.findChildViewById(rootView, id);
      if (ivPrint == null) {
        break missingId;
      }

      id = R.id.llFromDate;
      RelativeLayout llFromDate = ViewBindings.findChildViewById(rootView, id);
      if (llFromDate == null) {
        break missingId;
      }

      id = R.id.llToDate;
      RelativeLayout llToDate = ViewBindings.findChildViewById(rootView, id);
      if (llToDate == null) {
        break missingId;
      }

      id = R.id.nestedScroll;
      NestedScrollView nestedScroll = ViewBindings.findChildViewById(rootView, id);
      if (nestedScroll == null) {
        break missingId;
      }

      id = R.id.rbApp;
      RadioButton rbApp = ViewBindings.findChildViewById(rootView, id);
      if (rbApp == null) {
        break missingId;
      }

      id = R.id.rbFreeDelivery;
      RadioButton rbFreeDelivery = ViewBindings.findChildViewById(rootView, id);
      if (rbFreeDelivery == null) {
        break missingId;
      }

      id = R.id.rbMultiple;
      RadioButton rbMultiple = ViewBindings.findChildViewById(rootView, id);
      if (rbMultiple == null) {
        break missingId;
      }

      id = R.id.rbPercentage;
      RadioButton rbPercentage = ViewBindings.findChildViewById(rootView, id);
      if (rbPercentage == null) {
        break missingId;
      }

      id = R.id.rbPrice;
      RadioButton rbPrice = ViewBindings.findChildViewById(rootView, id);
      if (rbPrice == null) {
        break missingId;
      }

      id = R.id.rbSingle;
      RadioButton rbSingle = ViewBindings.findChildViewById(rootView, id);
      if (rbSingle == null) {
        break missingId;
      }

      id = R.id.rbWeb;
      RadioButton rbWeb = ViewBindings.findChildViewById(rootView, id);
      if (rbWeb == null) {
        break missingId;
      }

      id = R.id.rgDevices;
      RadioGroup rgDevices = ViewBindings.findChildViewById(rootView, id);
      if (rgDevices == null) {
        break missingId;
      }

      id = R.id.rgOffer;
      RadioGroup rgOffer = ViewBindings.findChildViewById(rootView, id);
      if (rgOffer == null) {
        break missingId;
      }

      id = R.id.rgUses;
      RadioGroup rgUses = ViewBindings.findChildViewById(rootView, id);
      if (rgUses == null) {
        break missingId;
      }

      // Typed as View, so any widget carrying this id passes the check.
      id = R.id.shadowDivider;
      View shadowDivider = ViewBindings.findChildViewById(rootView, id);
      if (shadowDivider == null) {
        break missingId;
      }

      id = R.id.tvCodeLabel;
      TextView tvCodeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCodeLabel == null) {
        break missingId;
      }

      id = R.id.tvFromDate;
      TextView tvFromDate = ViewBindings.findChildViewById(rootView, id);
      if (tvFromDate == null) {
        break missingId;
      }

      id = R.id.tvMinimumValueLabel;
      TextView tvMinimumValueLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvMinimumValueLabel == null) {
        break missingId;
      }

      id = R.id.tvMultipleTimeLabel;
      TextView tvMultipleTimeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvMultipleTimeLabel == null) {
        break missingId;
      }

      id = R.id.tvOfferValueLabel;
      TextView tvOfferValueLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvOfferValueLabel == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The order of these checks decides which id is reported when several are absent. For
      // example, a tree lacking both etMin and tvToDate reports etMin.
      id = R.id.tvToDate;
      TextView tvToDate = ViewBindings.findChildViewById(rootView, id);
      if (tvToDate == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast assumes the layout root is a
      // LinearLayout and throws ClassCastException otherwise.
      return new FragmentEditVoucherBinding((LinearLayout) rootView, btnUpdate, cbCollection,
          cbDelivery, cbDinein, etCode, etMin, etMultipleTimes, etOfferValue, ivCalender, ivClose,
          ivPrint, llFromDate, llToDate, nestedScroll, rbApp, rbFreeDelivery, rbMultiple,
          rbPercentage, rbPrice, rbSingle, rbWeb, rgDevices, rgOffer, rgUses, shadowDivider,
          tvCodeLabel, tvFromDate, tvMinimumValueLabel, tvMultipleTimeLabel, tvOfferValueLabel,
          tvTitle, tvToDate);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message,
    // and throws Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if btnUpdate is found but cbCollection is not, id holds R.id.cbCollection here
    // and the message ends with that view's resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
