/*
 * Binds the views of the layout_navigation_drawer resource to typed fields, so callers can reach
 * every drawer control without doing their own ID lookups. Either inflate overload builds the view
 * tree from that layout and hands its root to bind; a caller can also pass an already inflated
 * tree straight to bind. bind looks up each required ID in a fixed order and calls the private
 * constructor only when all of them are present. The constructor stores the references in final
 * fields. If any ID is absent, bind throws a NullPointerException naming it, so a partly filled
 * binding is never returned, and getRoot hands back the top LinearLayout for placing the tree on
 * screen.
 */
package com.alrovik.partner1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.radiobutton.MaterialRadioButton;
import com.alrovik.partner1.R;

/**
 * Holds only view references, all final and assigned once by the constructor, so a binding points
 * at the same views for its whole life; binding another tree means calling bind or inflate again
 * for a new instance.
 */
public final class LayoutNavigationDrawerBinding implements ViewBinding {
  /**
   * The tree's top view, the same object bind received, cast to LinearLayout; private and reached
   * only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Taken from R.id.f1CashOption, the first ID bind checks; if it is absent, it is the ID named in
   * the exception no matter what else is missing.
   */
  @NonNull
  public final FrameLayout f1CashOption;

  /**
   * Like every fl field, this holds the view whose ID matches the field name and is typed
   * FrameLayout, so the layout element with that ID must be a FrameLayout or subclass; any other
   * type makes bind throw ClassCastException at that lookup.
   */
  @NonNull
  public final FrameLayout flBankingService;

  @NonNull
  public final FrameLayout flBusinessChange;

  @NonNull
  public final FrameLayout flCardReadrUsb;

  @NonNull
  public final FrameLayout flChangePrinter;

  @NonNull
  public final FrameLayout flChangePrinterIP;

  @NonNull
  public final FrameLayout flChats;

  @NonNull
  public final FrameLayout flCustomerInvoice;

  @NonNull
  public final FrameLayout flDirectDebit;

  @NonNull
  public final FrameLayout flDisconnectReader;

  @NonNull
  public final FrameLayout flMenu;

  @NonNull
  public final FrameLayout flMerchantLogin;

  @NonNull
  public final FrameLayout flMerchantOverview;

  @NonNull
  public final FrameLayout flMerchantSettings;

  @NonNull
  public final FrameLayout flOrders;

  @NonNull
  public final FrameLayout flOrdersHistory;

  @NonNull
  public final FrameLayout flOverview;

  @NonNull
  public final FrameLayout flPayments;

  @NonNull
  public final FrameLayout flReport;

  @NonNull
  public final FrameLayout flReservations;

  @NonNull
  public final FrameLayout flRestaurantLogin;

  @NonNull
  public final FrameLayout flReviewsRating;

  @NonNull
  public final FrameLayout flSelectdevice;

  @NonNull
  public final FrameLayout flSettingScreen;

  @NonNull
  public final FrameLayout flSettings;

  @NonNull
  public final FrameLayout flSupervisorLogin;

  /**
   * The only public LinearLayout field; its ID must sit on a LinearLayout or subclass for the
   * lookup in bind to succeed.
   */
  @NonNull
  public final LinearLayout llPaymentTheme;

  /**
   * Each field typed MaterialRadioButton exposes one radio button as found; the binding sets no
   * checked state or listener on it, leaving both to the caller.
   */
  @NonNull
  public final MaterialRadioButton rbChangeIP;

  @NonNull
  public final MaterialRadioButton rbChats;

  /**
   * Typed RadioGroup even though it shares the rb prefix with the buttons, so code using it gets a
   * container of radio buttons, not a button.
   */
  @NonNull
  public final RadioGroup rbGroup;

  @NonNull
  public final MaterialRadioButton rbMenu;

  @NonNull
  public final MaterialRadioButton rbMerchantLogin;

  @NonNull
  public final MaterialRadioButton rbOrders;

  @NonNull
  public final MaterialRadioButton rbOrdersHistory;

  @NonNull
  public final MaterialRadioButton rbOverView;

  @NonNull
  public final MaterialRadioButton rbPayments;

  @NonNull
  public final MaterialRadioButton rbRatingReviews;

  @NonNull
  public final MaterialRadioButton rbReservations;

  @NonNull
  public final MaterialRadioButton rbRestaurantLogin;

  @NonNull
  public final MaterialRadioButton rbSelcetDevice;

  @NonNull
  public final MaterialRadioButton rbSettings;

  /**
   * rbTheme1 and rbTheme2 are looked up one by one like every other field; the binding itself
   * creates no link between them and rbThemePayment.
   */
  @NonNull
  public final MaterialRadioButton rbTheme1;

  @NonNull
  public final MaterialRadioButton rbTheme2;

  /**
   * A second RadioGroup field besides rbGroup; the element carrying this ID must be a RadioGroup
   * or subclass.
   */
  @NonNull
  public final RadioGroup rbThemePayment;

  /**
   * The layout must use SwitchCompat or a subclass for both switch IDs; a framework Switch is not
   * a SwitchCompat, so the typed lookup in bind would throw ClassCastException.
   */
  @NonNull
  public final SwitchCompat switchCashOption;

  @NonNull
  public final SwitchCompat switchIsUsb;

  /**
   * Each tv field accepts a TextView or any subclass, such as a Button, since the typed lookup
   * only needs the view to be assignable to TextView.
   */
  @NonNull
  public final TextView tvChatsCount;

  @NonNull
  public final TextView tvDisconnectReader;

  @NonNull
  public final TextView tvOrdersCount;

  @NonNull
  public final TextView tvReservationsCount;

  @NonNull
  public final TextView tvReviewRatingsCount;

  @NonNull
  public final TextView tvSupervisorLogin;

  /**
   * Each v field is typed plain View, so any widget type satisfies its lookup and only the
   * presence of the ID is checked.
   */
  @NonNull
  public final View vBanking;

  @NonNull
  public final View vBusinessChange;

  @NonNull
  public final View vChangePrinterIP;

  @NonNull
  public final View vChats;

  @NonNull
  public final View vCustomerInvoice;

  @NonNull
  public final View vDeviceType;

  @NonNull
  public final View vDirectDebit;

  @NonNull
  public final View vMenu;

  @NonNull
  public final View vMerchantLogin;

  @NonNull
  public final View vMerchantOverview;

  @NonNull
  public final View vMerchantSettings;

  @NonNull
  public final View vOrders;

  @NonNull
  public final View vOrdersHistory;

  @NonNull
  public final View vOverview;

  @NonNull
  public final View vPayments;

  @NonNull
  public final View vReport;

  @NonNull
  public final View vReservations;

  @NonNull
  public final View vRestaurantLogin;

  @NonNull
  public final View vReviewsRating;

  @NonNull
  public final View vSettingScreen;

  /**
   * Taken from R.id.vSettings, the last ID bind checks, so it is reported only when every earlier
   * ID was found.
   */
  @NonNull
  public final View vSettings;

  /**
   * Private so that instances come only from bind, which has already rejected every null lookup.
   * Arguments are positional and many share a type, so swapping two FrameLayout or View arguments
   * still compiles but wires fields to the wrong views. Keep this parameter order and the argument
   * order of the call in bind in step.
   */
  private LayoutNavigationDrawerBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout f1CashOption, @NonNull FrameLayout flBankingService,
      @NonNull FrameLayout flBusinessChange, @NonNull FrameLayout flCardReadrUsb,
      @NonNull FrameLayout flChangePrinter, @NonNull FrameLayout flChangePrinterIP,
      @NonNull FrameLayout flChats, @NonNull FrameLayout flCustomerInvoice,
      @NonNull FrameLayout flDirectDebit, @NonNull FrameLayout flDisconnectReader,
      @NonNull FrameLayout flMenu, @NonNull FrameLayout flMerchantLogin,
      @NonNull FrameLayout flMerchantOverview, @NonNull FrameLayout flMerchantSettings,
      @NonNull FrameLayout flOrders, @NonNull FrameLayout flOrdersHistory,
      @NonNull FrameLayout flOverview, @NonNull FrameLayout flPayments,
      @NonNull FrameLayout flReport, @NonNull FrameLayout flReservations,
      @NonNull FrameLayout flRestaurantLogin, @NonNull FrameLayout flReviewsRating,
      @NonNull FrameLayout flSelectdevice, @NonNull FrameLayout flSettingScreen,
      @NonNull FrameLayout flSettings, @NonNull FrameLayout flSupervisorLogin,
      @NonNull LinearLayout llPaymentTheme, @NonNull MaterialRadioButton rbChangeIP,
      @NonNull MaterialRadioButton rbChats, @NonNull RadioGroup rbGroup,
      @NonNull MaterialRadioButton rbMenu, @NonNull MaterialRadioButton rbMerchantLogin,
      @NonNull MaterialRadioButton rbOrders, @NonNull MaterialRadioButton rbOrdersHistory,
      @NonNull MaterialRadioButton rbOverView, @NonNull MaterialRadioButton rbPayments,
      @NonNull MaterialRadioButton rbRatingReviews, @NonNull MaterialRadioButton rbReservations,
      @NonNull MaterialRadioButton rbRestaurantLogin, @NonNull MaterialRadioButton rbSelcetDevice,
      @NonNull MaterialRadioButton rbSettings, @NonNull MaterialRadioButton rbTheme1,
      @NonNull MaterialRadioButton rbTheme2, @NonNull RadioGroup rbThemePayment,
      @NonNull SwitchCompat switchCashOption, @NonNull SwitchCompat switchIsUsb,
      @NonNull TextView tvChatsCount, @NonNull TextView tvDisconnectReader,
      @NonNull TextView tvOrdersCount, @NonNull TextView tvReservationsCount,
      @NonNull TextView tvReviewRatingsCount, @NonNull TextView tvSupervisorLogin,
      @NonNull View vBanking, @NonNull View vBusinessChange, @NonNull View vChangePrinterIP,
      @NonNull View vChats, @NonNull View vCustomerInvoice, @NonNull View vDeviceType,
      @NonNull View vDirectDebit, @NonNull View vMenu, @NonNull View vMerchantLogin,
      @NonNull View vMerchantOverview, @NonNull View vMerchantSettings, @NonNull View vOrders,
      @NonNull View vOrdersHistory, @NonNull View vOverview, @NonNull View vPayments,
      @NonNull View vReport, @NonNull View vReservations, @NonNull View vRestaurantLogin,
      @NonNull View vReviewsRating, @NonNull View vSettingScreen, @NonNull View vSettings) {
    // Plain assignments with no checks; the NonNull contract on every field rests on bind having
    // returned early for any null lookup before reaching this constructor.
    this.rootView = rootView;
    this.f1CashOption = f1CashOption;
    this.flBankingService = flBankingService;
    this.flBusinessChange = flBusinessChange;
    this.flCardReadrUsb = flCardReadrUsb;
    this.flChangePrinter = flChangePrinter;
    this.flChangePrinterIP = flChangePrinterIP;
    this.flChats = flChats;
    this.flCustomerInvoice = flCustomerInvoice;
    this.flDirectDebit = flDirectDebit;
    this.flDisconnectReader = flDisconnectReader;
    this.flMenu = flMenu;
    this.flMerchantLogin = flMerchantLogin;
    this.flMerchantOverview = flMerchantOverview;
    this.flMerchantSettings = flMerchantSettings;
    this.flOrders = flOrders;
    this.flOrdersHistory = flOrdersHistory;
    this.flOverview = flOverview;
    this.flPayments = flPayments;
    this.flReport = flReport;
    this.flReservations = flReservations;
    this.flRestaurantLogin = flRestaurantLogin;
    this.flReviewsRating = flReviewsRating;
    this.flSelectdevice = flSelectdevice;
    this.flSettingScreen = flSettingScreen;
    this.flSettings = flSettings;
    this.flSupervisorLogin = flSupervisorLogin;
    this.llPaymentTheme = llPaymentTheme;
    this.rbChangeIP = rbChangeIP;
    this.rbChats = rbChats;
    this.rbGroup = rbGroup;
    this.rbMenu = rbMenu;
    this.rbMerchantLogin = rbMerchantLogin;
    this.rbOrders = rbOrders;
    this.rbOrdersHistory = rbOrdersHistory;
    this.rbOverView = rbOverView;
    this.rbPayments = rbPayments;
    this.rbRatingReviews = rbRatingReviews;
    this.rbReservations = rbReservations;
    this.rbRestaurantLogin = rbRestaurantLogin;
    this.rbSelcetDevice = rbSelcetDevice;
    this.rbSettings = rbSettings;
    this.rbTheme1 = rbTheme1;
    this.rbTheme2 = rbTheme2;
    this.rbThemePayment = rbThemePayment;
    this.switchCashOption = switchCashOption;
    this.switchIsUsb = switchIsUsb;
    this.tvChatsCount = tvChatsCount;
    this.tvDisconnectReader = tvDisconnectReader;
    this.tvOrdersCount = tvOrdersCount;
    this.tvReservationsCount = tvReservationsCount;
    this.tvReviewRatingsCount = tvReviewRatingsCount;
    this.tvSupervisorLogin = tvSupervisorLogin;
    this.vBanking = vBanking;
    this.vBusinessChange = vBusinessChange;
    this.vChangePrinterIP = vChangePrinterIP;
    this.vChats = vChats;
    this.vCustomerInvoice = vCustomerInvoice;
    this.vDeviceType = vDeviceType;
    this.vDirectDebit = vDirectDebit;
    this.vMenu = vMenu;
    this.vMerchantLogin = vMerchantLogin;
    this.vMerchantOverview = vMerchantOverview;
    this.vMerchantSettings = vMerchantSettings;
    this.vOrders = vOrders;
    this.vOrdersHistory = vOrdersHistory;
    this.vOverview = vOverview;
    this.vPayments = vPayments;
    this.vReport = vReport;
    this.vReservations = vReservations;
    this.vRestaurantLogin = vRestaurantLogin;
    this.vReviewsRating = vReviewsRating;
    this.vSettingScreen = vSettingScreen;
    this.vSettings = vSettings;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the top view held since construction. For a binding made by the single-argument
    // inflate, this view has no parent, so the caller must attach it, for example with
    // setContentView or addView, before it can be shown.
    return rootView;
  }

  /**
   * Delegates to the three-argument form with no parent and no attaching. Without a parent, the
   * root's layout attributes in the resource are not turned into LayoutParams, so defaults apply
   * when the view is later added somewhere.
   */
  @NonNull
  public static LayoutNavigationDrawerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and binds it in one step. When attachToParent is true, parent must be
   * non-null, because parent.addView is then called on it and a null parent throws
   * NullPointerException.
   */
  @NonNull
  public static LayoutNavigationDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attaching, because with true LayoutInflater
    // returns the parent instead of the inflated root, and bind needs the layout's own root. A
    // non-null parent still lets the inflater build layout parameters suited to that parent's
    // type.
    View root = inflater.inflate(R.layout.layout_navigation_drawer, parent, false);
    if (attachToParent) {
      // Adding the view here, at the end of parent's child list, gives the same placement as
      // inflating with attachToRoot true while keeping the inflated root in hand for bind.
      parent.addView(root);
    }
    // The lookups run after any attaching, so when a required view is absent and attachToParent
    // was true, the exception is thrown while the new tree already sits inside parent.
    return bind(root);
  }

  /**
   * Works on any already inflated view whose subtree holds all the required IDs. rootView itself
   * must be a LinearLayout: it is cast only after every lookup has passed, and any other type ends
   * in ClassCastException at that point.
   */
  @NonNull
  public static LayoutNavigationDrawerBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first one missing ends the search and is reported.
    int id;
    // A labeled block instead of nested ifs. Each failed lookup breaks out of it, jumping past the
    // return to the exception code below. Since the success path returns from inside the block,
    // leaving the block by a break is the only way to reach that code.
    missingId: {
      // id is assigned before each lookup, so after a break it still holds the ID that failed,
      // which is the one the exception message names.
      id = R.id.f1CashOption;
      // findChildViewById is generic, so its result is cast to the declared local type on
      // assignment; a view of the wrong class throws ClassCastException here instead of being
      // reported as missing.
      FrameLayout f1CashOption = ViewBindings.findChildViewById(rootView, id);
      // A null result means no view with this ID was found under rootView; every lookup after it
      // is skipped.
      if (f1CashOption == null) {
        break missingId;
      }

      id = R.id.flBankingService;
      FrameLayout flBankingService = ViewBindings.findChildViewById(rootView, id);
      if (flBankingService == null) {
        break missingId;
      }

      id = R.id.flBusinessChange;
      FrameLayout flBusinessChange = ViewBindings.findChildViewById(rootView, id);
      if (flBusinessChange == null) {
        break missingId;
      }

      id = R.id.flCardReadrUsb;
      FrameLayout flCardReadrUsb = ViewBindings.findChildViewById(rootView, id);
      if (flCardReadrUsb == null) {
        break missingId;
      }

      id = R.id.flChangePrinter;
      FrameLayout flChangePrinter = ViewBindings.findChildViewById(rootView, id);
      if (flChangePrinter == null) {
        break missingId;
      }

      id = R.id.flChangePrinterIP;
      FrameLayout flChangePrinterIP = ViewBindings.findChildViewById(rootView, id);
      if (flChangePrinterIP == null) {
        break missingId;
      }

      // Worked case: if flChats and vSettings were both removed from the layout, this lookup fails
      // first and id still holds R.id.flChats. The exception then names flChats, and vSettings is
      // never searched for.
      id = R.id.flChats;
      FrameLayout flChats = ViewBindings.findChildViewById(rootView, id);
      if (flChats == null) {
        break missingId;
      }

      id = R.id.flCustomerInvoice;
      FrameLayout flCustomerInvoice = ViewBindings.findChildViewById(rootView, id);
      if (flCustomerInvoice == null) {
        break missingId;
      }

      id = R.id.flDirectDebit;
      FrameLayout flDirectDebit = ViewBindings.findChildViewById(rootView, id);
      if (flDirectDebit == null) {
        break missingId;
      }

      id = R.id.flDisconnectReader;
      FrameLayout flDisconnectReader = ViewBindings.findChildViewById(rootView, id);
      if (flDisconnectReader == null) {
        break missingId;
      }

      id = R.id.flMenu;
      FrameLayout flMenu = ViewBindings.findChildViewById(rootView, id);
      if (flMenu == null) {
        break missingId;
      }

      id = R.id.flMerchantLogin;
      FrameLayout flMerchantLogin = ViewBindings.findChildViewById(rootView, id);
      if (flMerchantLogin == null) {
        break missingId;
      }

      id = R.id.flMerchantOverview;
      FrameLayout flMerchantOverview = ViewBindings.findChildViewById(rootView, id);
      if (flMerchantOverview == null) {
        break missingId;
      }

      id = R.id.flMerchantSettings;
      FrameLayout flMerchantSettings = ViewBindings.findChildViewById(rootView, id);
      if (flMerchantSettings == null) {
        break missingId;
      }

      id = R.id.flOrders;
      FrameLayout flOrders = ViewBindings.findChildViewById(rootView, id);
      if (flOrders == null) {
        break missingId;
      }

      id = R.id.flOrdersHistory;
      FrameLayout flOrdersHistory = ViewBindings.findChildViewById(rootView, id);
      if (flOrdersHistory == null) {
        break missingId;
      }

      id = R.id.flOverview;
      FrameLayout flOverview = ViewBindings.findChildViewById(rootView, id);
      if (flOverview == null) {
        break missingId;
      }

      id = R.id.flPayments;
      FrameLayout flPayments = ViewBindings.findChildViewById(rootView, id);
      if (flPayments == null) {
        break missingId;
      }

      id = R.id.flReport;
      FrameLayout flReport = ViewBindings.findChildViewById(rootView, id);
      if (flReport == null) {
        break missingId;
      }

      id = R.id.flReservations;
      FrameLayout flReservations = ViewBindings.findChildViewById(rootView, id);
      if (flReservations == null) {
        break missingId;
      }

      id = R.id.flRestaurantLogin;
      FrameLayout flRestaurantLogin = ViewBindings.findChildViewById(rootView, id);
      if (flRestaurantLogin == null) {
        break missingId;
      }

      id = R.id.flReviewsRating;
      FrameLayout flReviewsRating = ViewBindings.findChildViewById(rootView, id);
      if (flReviewsRating == null) {
        break missingId;
      }

      id = R.id.flSelectdevice;
      FrameLayout flSelectdevice = ViewBindings.findChildViewById(rootView, id);
      if (flSelectdevice == null) {
        break missingId;
      }

      id = R.id.flSettingScreen;
      FrameLayout flSettingScreen = ViewBindings.findChildViewById(rootView, id);
      if (flSettingScreen == null) {
        break missingId;
      }

      id = R.id.flSettings;
      FrameLayout flSettings = ViewBindings.findChildViewById(rootView, id);
      if (flSettings == null) {
        break missingId;
      }

      id = R.id.flSupervisorLogin;
      FrameLayout flSupervisorLogin = ViewBindings.findChildViewById(rootView, id);
      if (flSupervisorLogin == null) {
        break missingId;
      }

      // Typed as LinearLayout, so an element of another type carrying this ID fails the cast, not
      // the null check.
      id = R.id.llPaymentTheme;
      LinearLayout llPaymentTheme = ViewBindings.findChildViewById(rootView, id);
      if (llPaymentTheme == null) {
        break missingId;
      }

      id = R.id.rbChangeIP;
      MaterialRadioButton rbChangeIP = ViewBindings.findChildViewById(rootView, id);
      if (rbChangeIP == null) {
        break missingId;
      }

      id = R.id.rbChats;
      MaterialRadioButton rbChats = ViewBindings.findChildViewById(rootView, id);
      if (rbChats == null) {
        break missingId;
      }

      // rbGroup is fetched as a RadioGroup between two radio-button lookups; lookup order only
      // decides which ID is reported first when several are absent.
      id = R.id.rbGroup;
      RadioGroup rbGroup = ViewBindings.findChildViewById(rootView, id);
      if (rbGroup == null) {
        break missingId;
      }

      id = R.id.rbMenu;
      MaterialRadioButton rbMenu = ViewBindings.findChildViewById(rootView, id);
      if (rbMenu == null) {
        break missingId;
      }

      id = R.id.rbMerchantLogin;
      MaterialRadioButton rbMerchantLogin = ViewBindings.findChildViewById(rootView, id);
      if (rbMerchantLogin == null) {
        break missingId;
      }

      id = R.id.rbOrders;
      MaterialRadioButton rbOrders = ViewBindings.findChildViewById(rootView, id);
      if (rbOrders == null) {
        break missingId;
      }

      id = R.id.rbOrdersHistory;
      MaterialRadioButton rbOrdersHistory = ViewBindings.findChildViewById(rootView, id);
      if (rbOrdersHistory == null) {
        break missingId;
      }

      id = R.id.rbOverView;
      MaterialRadioButton rbOverView = ViewBindings.findChildViewById(rootView, id);
      if (rbOverView == null) {
        break missingId;
      }

      id = R.id.rbPayments;
      MaterialRadioButton rbPayments = ViewBindings.findChildViewById(rootView, id);
      if (rbPayments == null) {
        break missingId;
      }

      id = R.id.rbRatingReviews;
      MaterialRadioButton rbRatingReviews = ViewBindings.findChildViewById(rootView, id);
      if (rbRatingReviews == null) {
        break missingId;
      }

      id = R.id.rbReservations;
      MaterialRadioButton rbReservations = ViewBindings.findChildViewById(rootView, id);
      if (rbReservations == null) {
        break missingId;
      }

      id = R.id.rbRestaurantLogin;
      MaterialRadioButton rbRestaurantLogin = ViewBindings.findChildViewById(rootView, id);
      if (rbRestaurantLogin == null) {
        break missingId;
      }

      id = R.id.rbSelcetDevice;
      MaterialRadioButton rbSelcetDevice = ViewBindings.findChildViewById(rootView, id);
      if (rbSelcetDevice == null) {
        break missingId;
      }

      id = R.id.rbSettings;
      MaterialRadioButton rbSettings = ViewBindings.findChildViewById(rootView, id);
      if (rbSettings == null) {
        break missingId;
      }

      id = R.id.rbTheme1;
      MaterialRadioButton rbTheme1 = ViewBindings.findChildViewById(rootView, id);
      if (rbTheme1 == null) {
        break missingId;
      }

      id = R.id.rbTheme2;
      MaterialRadioButton rbTheme2 = ViewBindings.findChildViewById(rootView, id);
      if (rbTheme2 == null) {
        break missingId;
      }

      id = R.id.rbThemePayment;
      RadioGroup rbThemePayment = ViewBindings.findChildViewById(rootView, id);
      if (rbThemePayment == null) {
        break missingId;
      }

      id = R.id.switchCashOption;
      SwitchCompat switchCashOption = ViewBindings.findChildViewById(rootView, id);
      if (switchCashOption == null) {
        break missingId;
      }

      id = R.id.switchIsUsb;
      SwitchCompat switchIsUsb = ViewBindings.findChildViewById(rootView, id);
      if (switchIsUsb == null) {
        break missingId;
      }

      id = R.id.tvChatsCount;
      TextView tvChatsCount = ViewBindings.findChildViewById(rootView, id);
      if (tvChatsCount == null) {
        break missingId;
      }

      id = R.id.tvDisconnectReader;
      TextView tvDisconnectReader = ViewBindings.findChildViewById(rootView, id);
      if (tvDisconnectReader == null) {
        break missingId;
      }

      id = R.id.tvOrdersCount;
      TextView tvOrdersCount = ViewBindings.findChildViewById(rootView, id);
      if (tvOrdersCount == null) {
        break missingId;
      }

      id = R.id.tvReservationsCount;
      TextView tvReservationsCount = ViewBindings.findChildViewById(rootView, id);
      if (tvReservationsCount == null) {
        break missingId;
      }

      id = R.id.tvReviewRatingsCount;
      TextView tvReviewRatingsCount = ViewBindings.findChildViewById(rootView, id);
      if (tvReviewRatingsCount == null) {
        break missingId;
      }

      id = R.id.tvSupervisorLogin;
      TextView tvSupervisorLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvSupervisorLogin == null) {
        break missingId;
      }

      // First of the plain View lookups; from here on only presence matters, because every view is
      // assignable to View.
      id = R.id.vBanking;
      View vBanking = ViewBindings.findChildViewById(rootView, id);
      if (vBanking == null) {
        break missingId;
      }

      id = R.id.vBusinessChange;
      View vBusinessChange = ViewBindings.findChildViewById(rootView, id);
      if (vBusinessChange == null) {
        break missingId;
      }

      id = R.id.vChangePrinterIP;
      View vChangePrinterIP = ViewBindings.findChildViewById(rootView, id);
      if (vChangePrinterIP == null) {
        break missingId;
      }

      id = R.id.vChats;
      View vChats = ViewBindings.findChildViewById(rootView, id);
      if (vChats == null) {
        break missingId;
      }

      id = R.id.vCustomerInvoice;
      View vCustomerInvoice = ViewBindings.findChildViewById(rootView, id);
      if (vCustomerInvoice == null) {
        break missingId;
      }

      id = R.id.vDeviceType;
      View vDeviceType = ViewBindings.findChildViewById(rootView, id);
      if (vDeviceType == null) {
        break missingId;
      }

      id = R.id.vDirectDebit;
      View vDirectDebit = ViewBindings.findChildViewById(rootView, id);
      if (vDirectDebit == null) {
        break missingId;
      }

      id = R.id.vMenu;
      View vMenu = ViewBindings.findChildViewById(rootView, id);
      if (vMenu == null) {
        break missingId;
      }

      id = R.id.vMerchantLogin;
      View vMerchantLogin = ViewBindings.findChildViewById(rootView, id);
      if (vMerchantLogin == null) {
        break missingId;
      }

      id = R.id.vMerchantOverview;
      View vMerchantOverview = ViewBindings.findChildViewById(rootView, id);
      if (vMerchantOverview == null) {
        break missingId;
      }

      id = R.id.vMerchantSettings;
      View vMerchantSettings = ViewBindings.findChildViewById(rootView, id);
      if (vMerchantSettings == null) {
        break missingId;
      }

      id = R.id.vOrders;
      View vOrders = ViewBindings.findChildViewById(rootView, id);
      if (vOrders == null) {
        break missingId;
      }

      id = R.id.vOrdersHistory;
      View vOrdersHistory = ViewBindings.findChildViewById(rootView, id);
      if (vOrdersHistory == null) {
        break missingId;
      }

      id = R.id.vOverview;
      View vOverview = ViewBindings.findChildViewById(rootView, id);
      if (vOverview == null) {
        break missingId;
      }

      id = R.id.vPayments;
      View vPayments = ViewBindings.findChildViewById(rootView, id);
      if (vPayments == null) {
        break missingId;
      }

      id = R.id.vReport;
      View vReport = ViewBindings.findChildViewById(rootView, id);
      if (vReport == null) {
        break missingId;
      }

      id = R.id.vReservations;
      View vReservations = ViewBindings.findChildViewById(rootView, id);
      if (vReservations == null) {
        break missingId;
      }

      id = R.id.vRestaurantLogin;
      View vRestaurantLogin = ViewBindings.findChildViewById(rootView, id);
      if (vRestaurantLogin == null) {
        break missingId;
      }

      id = R.id.vReviewsRating;
      View vReviewsRating = ViewBindings.findChildViewById(rootView, id);
      if (vReviewsRating == null) {
        break missingId;
      }

      id = R.id.vSettingScreen;
      View vSettingScreen = ViewBindings.findChildViewById(rootView, id);
      if (vSettingScreen == null) {
        break missingId;
      }

      // Last lookup; once it succeeds every local is non-null and the constructor call below is
      // reached.
      id = R.id.vSettings;
      View vSettings = ViewBindings.findChildViewById(rootView, id);
      if (vSettings == null) {
        break missingId;
      }

      // The cast of rootView to LinearLayout happens only here, after all lookups, so a root of
      // the wrong type is detected last. The arguments must follow the constructor's parameter
      // order exactly.
      return new LayoutNavigationDrawerBinding((LinearLayout) rootView, f1CashOption,
          flBankingService, flBusinessChange, flCardReadrUsb, flChangePrinter, flChangePrinterIP,
          flChats, flCustomerInvoice, flDirectDebit, flDisconnectReader, flMenu, flMerchantLogin,
          flMerchantOverview, flMerchantSettings, flOrders, flOrdersHistory, flOverview, flPayments,
          flReport, flReservations, flRestaurantLogin, flReviewsRating, flSelectdevice,
          flSettingScreen, flSettings, flSupervisorLogin, llPaymentTheme, rbChangeIP, rbChats,
          rbGroup, rbMenu, rbMerchantLogin, rbOrders, rbOrdersHistory, rbOverView, rbPayments,
          rbRatingReviews, rbReservations, rbRestaurantLogin, rbSelcetDevice, rbSettings, rbTheme1,
          rbTheme2, rbThemePayment, switchCashOption, switchIsUsb, tvChatsCount, tvDisconnectReader,
          tvOrdersCount, tvReservationsCount, tvReviewRatingsCount, tvSupervisorLogin, vBanking,
          vBusinessChange, vChangePrinterIP, vChats, vCustomerInvoice, vDeviceType, vDirectDebit,
          vMenu, vMerchantLogin, vMerchantOverview, vMerchantSettings, vOrders, vOrdersHistory,
          vOverview, vPayments, vReport, vReservations, vRestaurantLogin, vReviewsRating,
          vSettingScreen, vSettings);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full name of the
    // form package:type/entry, so the message shows the entry, for example flChats, instead of a
    // number. An id unknown to these resources would make getResourceName throw
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Propagates to the caller of bind or inflate; no binding object is created for the failed
    // tree.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
