/*
 * Binds fragment_cardreader_payment. inflate always inflates without attaching, adds the root to
 * the parent itself when asked, and then calls bind. bind looks up fourteen child views by id in
 * field order. It stops at the first null lookup and throws NullPointerException naming that id.
 * Otherwise it passes every view, plus the root cast to LinearLayout, to the private constructor.
 * So a binding either holds all its views or is not created at all.
 */
package com.alrovik.partner1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.alrovik.partner1.R;

/**
 * Holds typed references to the views of fragment_cardreader_payment. The LinearLayout root is
 * exposed twice, by getRoot and as llMainLayoutCardReader. Every field is non-null.
 */
public final class FragmentCardreaderPaymentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final MaterialButton btnPay;

  /**
   * Typed as a plain Button, unlike btnCancel and btnPay, so the view with this id only has to be
   * a Button.
   */
  @NonNull
  public final Button btnStartBank;

  @NonNull
  public final ConstraintLayout constNoData;

  @NonNull
  public final EditText etAmount;

  @NonNull
  public final EditText etTip;

  @NonNull
  public final LinearLayout linearBatteryLevel;

  @NonNull
  public final LinearLayout llMainLayoutCardReader;

  @NonNull
  public final LinearLayout llTip;

  @NonNull
  public final NestedScrollView nestedScroll;

  @NonNull
  public final TabLayout tabsLayout;

  /**
   * A second TabLayout; both tab bars must be present in the layout for bind to succeed.
   */
  @NonNull
  public final TabLayout tabsTap2Pay;

  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final TextView txtBatteryLevel;

  @NonNull
  public final TextView txtTitle;

  /**
   * Private, so the only way to get an instance is bind, which checks every view before calling
   * it.
   */
  private FragmentCardreaderPaymentBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnCancel, @NonNull MaterialButton btnPay,
      @NonNull Button btnStartBank, @NonNull ConstraintLayout constNoData,
      @NonNull EditText etAmount, @NonNull EditText etTip, @NonNull LinearLayout linearBatteryLevel,
      @NonNull LinearLayout llMainLayoutCardReader, @NonNull LinearLayout llTip,
      @NonNull NestedScrollView nestedScroll, @NonNull TabLayout tabsLayout,
      @NonNull TabLayout tabsTap2Pay, @NonNull TextView tvNoData, @NonNull TextView txtBatteryLevel,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnPay = btnPay;
    this.btnStartBank = btnStartBank;
    this.constNoData = constNoData;
    this.etAmount = etAmount;
    this.etTip = etTip;
    this.linearBatteryLevel = linearBatteryLevel;
    this.llMainLayoutCardReader = llMainLayoutCardReader;
    this.llTip = llTip;
    this.nestedScroll = nestedScroll;
    this.tabsLayout = tabsLayout;
    this.tabsTap2Pay = tabsTap2Pay;
    this.tvNoData = tvNoData;
    this.txtBatteryLevel = txtBatteryLevel;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCardreaderPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into LayoutParams until it is
    // added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCardreaderPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with false; attaching is done below with addView, so that the root, not the
    // parent, is returned and bound.
    View root = inflater.inflate(R.layout.fragment_cardreader_payment, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCardreaderPaymentBinding bind(@NonNull View rootView) {
    // The first lookup that returns null breaks out with its id, named in the exception below.
    int id;
    missingId: {
      id = R.id.btnCancel;
      // findChildViewById searches only the root's children and their descendants, never the root,
      // and returns null when none has the id. Its generic result is cast to the local's type, so
      // a view of another class with this id throws ClassCastException.
      MaterialButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnPay;
      MaterialButton btnPay = ViewBindings.findChildViewById(rootView, id);
      if (btnPay == null) {
        break missingId;
      }

      id = R.id.btnStartBank;
      Button btnStartBank = ViewBindings.findChildViewById(rootView, id);
      if (btnStartBank == null) {
        break missingId;
      }

      id = R.id.constNoData;
      ConstraintLayout constNoData = ViewBindings.findChildViewById(rootView, id);
      if (constNoData == null) {
        break missingId;
      }

      id = R.id.etAmount;
      EditText etAmount = ViewBindings.findChildViewById(rootView, id);
      if (etAmount == null) {
        break missingId;
      }

      id = R.id.etTip;
      EditText etTip = ViewBindings.findChildViewById(rootView, id);
      if (etTip == null) {
        break missingId;
      }

      id = R.id.linear_battery_level;
      LinearLayout linearBatteryLevel = ViewBindings.findChildViewById(rootView, id);
      if (linearBatteryLevel == null) {
        break missingId;
      }

      // llMainLayoutCardReader is the root itself, not a child lookup.
      LinearLayout llMainLayoutCardReader = (LinearLayout) rootView;

      id = R.id.llTip;
      LinearLayout llTip = ViewBindings.findChildViewById(rootView, id);
      if (llTip == null) {
        break missingId;
      }

      id = R.id.nestedScroll;
      NestedScrollView nestedScroll = ViewBindings.findChildViewById(rootView, id);
      if (nestedScroll == null) {
        break missingId;
      }

      id = R.id.tabsLayout;
      TabLayout tabsLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabsLayout == null) {
        break missingId;
      }

      // Lookups run in field order, so when several views are missing only the first in this order
      // is reported; here tabsLayout is checked before tabsTap2Pay.
      id = R.id.tabsTap2Pay;
      TabLayout tabsTap2Pay = ViewBindings.findChildViewById(rootView, id);
      if (tabsTap2Pay == null) {
        break missingId;
      }

      id = R.id.tvNoData;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      id = R.id.txt_battery_level;
      TextView txtBatteryLevel = ViewBindings.findChildViewById(rootView, id);
      if (txtBatteryLevel == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups returned views; the root cast throws
      // ClassCastException if the layout root is not a LinearLayout.
      return new FragmentCardreaderPaymentBinding((LinearLayout) rootView, btnCancel, btnPay,
          btnStartBank, constNoData, etAmount, etTip, linearBatteryLevel, llMainLayoutCardReader,
          llTip, nestedScroll, tabsLayout, tabsTap2Pay, tvNoData, txtBatteryLevel, txtTitle);
    }
    // id still holds the id whose lookup failed, because every lookup assigns id before searching;
    // getResourceName gives its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
