/*
 * Wraps the login screen's view tree in one object that holds typed references to its buttons, two
 * text inputs, country row, grouping layouts and underline views. Callers either inflate the
 * activity_login layout through inflate, which hands the new root to bind, or pass an existing
 * root straight to bind. bind looks up each child by ID in a fixed order and builds the object
 * only when every one is found. Otherwise it throws, naming the first missing ID. All references
 * are final and set once in the private constructor.
 */
package com.alrovik.partner1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.alrovik.partner1.R;

public final class ActivityLoginBinding implements ViewBinding {
  /**
   * The top-level LinearLayout of the layout, which getRoot returns; llMainLayout refers to this
   * same object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnDone;

  @NonNull
  public final MaterialButton btnForgotPassword;

  @NonNull
  public final MaterialButton btnLogin;

  @NonNull
  public final MaterialButton btnLogout;

  @NonNull
  public final AppCompatEditText etEmail;

  @NonNull
  public final AppCompatEditText etPassword;

  @NonNull
  public final ImageView ivCountry;

  @NonNull
  public final LinearLayout llAlreadyLoggedIn;

  @NonNull
  public final LinearLayout llCountry;

  @NonNull
  public final LinearLayout llLoginForm;

  @NonNull
  public final LinearLayout llLoginPaymentService;

  @NonNull
  public final LinearLayout llLoginRestaurant;

  @NonNull
  public final LinearLayout llLoginTypeSelection;

  /**
   * Not looked up by ID: bind assigns it the root view itself, so it is the same instance as
   * rootView and can never be reported missing.
   */
  @NonNull
  public final LinearLayout llMainLayout;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvCountry;

  @NonNull
  public final TextView tvLoggedInMessage;

  @NonNull
  public final TextView tvLoginPaymentService;

  @NonNull
  public final TextView tvLoginRestaurant;

  @NonNull
  public final View vUnderlinePaymentService;

  @NonNull
  public final View vUnderlineRestaurant;

  /**
   * Private so that instances come only from bind, which has already confirmed that every child
   * argument is non-null; it only stores the references.
   */
  private ActivityLoginBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btnDone,
      @NonNull MaterialButton btnForgotPassword, @NonNull MaterialButton btnLogin,
      @NonNull MaterialButton btnLogout, @NonNull AppCompatEditText etEmail,
      @NonNull AppCompatEditText etPassword, @NonNull ImageView ivCountry,
      @NonNull LinearLayout llAlreadyLoggedIn, @NonNull LinearLayout llCountry,
      @NonNull LinearLayout llLoginForm, @NonNull LinearLayout llLoginPaymentService,
      @NonNull LinearLayout llLoginRestaurant, @NonNull LinearLayout llLoginTypeSelection,
      @NonNull LinearLayout llMainLayout, @NonNull TextView tvBack, @NonNull TextView tvCountry,
      @NonNull TextView tvLoggedInMessage, @NonNull TextView tvLoginPaymentService,
      @NonNull TextView tvLoginRestaurant, @NonNull View vUnderlinePaymentService,
      @NonNull View vUnderlineRestaurant) {
    this.rootView = rootView;
    this.btnDone = btnDone;
    this.btnForgotPassword = btnForgotPassword;
    this.btnLogin = btnLogin;
    this.btnLogout = btnLogout;
    this.etEmail = etEmail;
    this.etPassword = etPassword;
    this.ivCountry = ivCountry;
    this.llAlreadyLoggedIn = llAlreadyLoggedIn;
    this.llCountry = llCountry;
    this.llLoginForm = llLoginForm;
    this.llLoginPaymentService = llLoginPaymentService;
    this.llLoginRestaurant = llLoginRestaurant;
    this.llLoginTypeSelection = llLoginTypeSelection;
    this.llMainLayout = llMainLayout;
    this.tvBack = tvBack;
    this.tvCountry = tvCountry;
    this.tvLoggedInMessage = tvLoggedInMessage;
    this.tvLoginPaymentService = tvLoginPaymentService;
    this.tvLoginRestaurant = tvLoginRestaurant;
    this.vUnderlinePaymentService = vUnderlinePaymentService;
    this.vUnderlineRestaurant = vUnderlineRestaurant;
  }

  /**
   * Returns the same view that was passed to bind, ready to be set as an activity's content or
   * added to a parent.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout params from a
   * parent.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When a parent is given, the inflater uses it to build layout params for the root, while
   * attaching is left to this method; attachToParent true requires a non-null parent because
   * addView is called on it directly.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    // Attaching here rather than through the inflater keeps root equal to the layout's own root,
    // since the inflater returns the parent when it attaches; bind needs the layout root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches the descendants of rootView for each required ID in the order below, and a null
   * result for any of them stops construction. rootView must be a LinearLayout, or the cast at the
   * end throws ClassCastException.
   */
  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID, which is reported below.
    int id;
    // Each step stores the ID in id before its lookup, so a break leaves id naming exactly the
    // view that was not found. Example: if btnDone through etPassword are found but ivCountry is
    // not, id equals R.id.ivCountry at the break, the message names that ID, and the later lookups
    // never run.
    missingId: {
      id = R.id.btnDone;
      MaterialButton btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.btnForgotPassword;
      MaterialButton btnForgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (btnForgotPassword == null) {
        break missingId;
      }

      id = R.id.btnLogin;
      MaterialButton btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.btnLogout;
      MaterialButton btnLogout = ViewBindings.findChildViewById(rootView, id);
      if (btnLogout == null) {
        break missingId;
      }

      id = R.id.etEmail;
      AppCompatEditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.etPassword;
      AppCompatEditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.ivCountry;
      ImageView ivCountry = ViewBindings.findChildViewById(rootView, id);
      if (ivCountry == null) {
        break missingId;
      }

      id = R.id.llAlreadyLoggedIn;
      LinearLayout llAlreadyLoggedIn = ViewBindings.findChildViewById(rootView, id);
      if (llAlreadyLoggedIn == null) {
        break missingId;
      }

      id = R.id.llCountry;
      LinearLayout llCountry = ViewBindings.findChildViewById(rootView, id);
      if (llCountry == null) {
        break missingId;
      }

      id = R.id.llLoginForm;
      LinearLayout llLoginForm = ViewBindings.findChildViewById(rootView, id);
      if (llLoginForm == null) {
        break missingId;
      }

      id = R.id.llLoginPaymentService;
      LinearLayout llLoginPaymentService = ViewBindings.findChildViewById(rootView, id);
      if (llLoginPaymentService == null) {
        break missingId;
      }

      id = R.id.llLoginRestaurant;
      LinearLayout llLoginRestaurant = ViewBindings.findChildViewById(rootView, id);
      if (llLoginRestaurant == null) {
        break missingId;
      }

      id = R.id.llLoginTypeSelection;
      LinearLayout llLoginTypeSelection = ViewBindings.findChildViewById(rootView, id);
      if (llLoginTypeSelection == null) {
        break missingId;
      }

      // Taken from the root itself rather than found by ID, so it needs no null check.
      LinearLayout llMainLayout = (LinearLayout) rootView;

      id = R.id.tvBack;
      TextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tvCountry;
      TextView tvCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvCountry == null) {
        break missingId;
      }

      id = R.id.tvLoggedInMessage;
      TextView tvLoggedInMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvLoggedInMessage == null) {
        break missingId;
      }

      id = R.id.tvLoginPaymentService;
      TextView tvLoginPaymentService = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginPaymentService == null) {
        break missingId;
      }

      id = R.id.tvLoginRestaurant;
      TextView tvLoginRestaurant = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginRestaurant == null) {
        break missingId;
      }

      id = R.id.vUnderlinePaymentService;
      View vUnderlinePaymentService = ViewBindings.findChildViewById(rootView, id);
      if (vUnderlinePaymentService == null) {
        break missingId;
      }

      id = R.id.vUnderlineRestaurant;
      View vUnderlineRestaurant = ViewBindings.findChildViewById(rootView, id);
      if (vUnderlineRestaurant == null) {
        break missingId;
      }

      return new ActivityLoginBinding((LinearLayout) rootView, btnDone, btnForgotPassword, btnLogin,
          btnLogout, etEmail, etPassword, ivCountry, llAlreadyLoggedIn, llCountry, llLoginForm,
          llLoginPaymentService, llLoginRestaurant, llLoginTypeSelection, llMainLayout, tvBack,
          tvCountry, tvLoggedInMessage, tvLoginPaymentService, tvLoginRestaurant,
          vUnderlinePaymentService, vUnderlineRestaurant);
    }
    // Runs only after a failed lookup; getResourceName turns the numeric ID into its full resource
    // name (package, type and entry) so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
