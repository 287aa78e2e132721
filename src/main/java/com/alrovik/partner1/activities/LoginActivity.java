/*
 * Collects credentials for one of two account kinds on a single email/password form: a restaurant
 * account, identified by email, or a payment-service merchant, identified by username. From there
 * it routes onward to setup screens or the splash screen. The restaurantSelected flag decides
 * which tab is styled as active, which validation rules apply and which login method runs. The
 * inherited loggedInRestaurant and loggedInMerchant fields decide the tab colours and done ticks,
 * whether the form or the already-logged-in panel shows, and whether Done is enabled. Connectivity
 * changes are relayed as a local "NetworkChange" broadcast, which this screen acts on only while
 * resumed.
 */
package com.alrovik.partner1.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.ParsedRequestListener;
import com.alrovik.partner1.R;
import com.alrovik.partner1.base.BaseActivity;
import com.alrovik.partner1.common.CommonFunctions;
import com.alrovik.partner1.common.Validators;
import com.alrovik.partner1.databinding.ActivityLoginBinding;
import com.alrovik.partner1.models.ApiError;
import com.alrovik.partner1.models.Merchant;
import com.alrovik.partner1.network.ApiEndPoints;
import com.alrovik.partner1.services_receivers.NetworkWatcher;
import com.alrovik.partner1.utils.ExtensionsKt;
import com.alrovik.partner1.utils.ToastUtils;

public class LoginActivity extends BaseActivity {
    private ActivityLoginBinding activityLoginBinding;
    /**
     * Which tab is active: true for restaurant, false for payment service. It starts as true, can
     * be replaced by the "select_restaurant" extra, and is rewritten by each tab-selection method.
     */
    private boolean restaurantSelected = true;


    @Override
    protected void setXML() {
        super.setXML();
        activityLoginBinding = ActivityLoginBinding.inflate(getLayoutInflater());
        setContentView(activityLoginBinding.getRoot());
    }

    @Override
    protected void manageIntents() {
        super.manageIntents();
        if (getIntent() != null) {
            // With no "select_restaurant" extra the default keeps the restaurant tab, so only an
            // explicit false switches to the payment service.
            restaurantSelected = getIntent().getBooleanExtra("select_restaurant", true);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // This reads activityLoginBinding, so the binding must already be inflated by setXML when
        // super.onCreate returns.
        ExtensionsKt.disabledEdgeToEdge(activityLoginBinding.getRoot(), getWindow());
        // Only the merchant is reloaded from preferences here; loggedInRestaurant is used as it
        // already stands.
        loggedInMerchant = myApp.getMyPreferences().getLoggedInMerchant();
        setListeners();
        // Done is enabled only when at least one of the two accounts is present.
        updateDoneButton();
        if (loggedInMerchant != null)
            setMerchantLoggedIn();
        if(loggedInRestaurant != null)
            setRestaurantLoggedIn();
        // The tab chosen here also fixes which form is shown and which login call the login button
        // will start.
        if (restaurantSelected)
            selectRestaurantLogin();
        else
            selectPaymentService();
        // Any exception while creating or observing the watcher is only logged, so the screen
        // still opens but no connectivity broadcasts are sent.
        try {
            NetworkWatcher mNetworkWatcher = new NetworkWatcher(this);
            // Each connectivity change becomes a local "NetworkChange" broadcast carrying
            // isConnected, and networkChangeReceiver reacts to it.
            mNetworkWatcher.observe(this, isConnected -> {
                if (isConnected) {
                    // User is CONNECTED
                    Intent intent = new Intent("NetworkChange");
                    intent.putExtra("isConnected", true);
                    LocalBroadcastManager.getInstance(LoginActivity.this).sendBroadcast(intent);
                } else {
                    // User is NOT CONNECTED
                    Intent intent = new Intent("NetworkChange");
                    intent.putExtra("isConnected", false);
                    LocalBroadcastManager.getInstance(LoginActivity.this).sendBroadcast(intent);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void initViews() {
        super.initViews();
        // The back link leads to HomeActivity, so it is shown only when a restaurant or merchant
        // account is already logged in.
        if(loggedInRestaurant == null && loggedInMerchant == null){
            activityLoginBinding.tvBack.setVisibility(View.INVISIBLE);
        }else {
            activityLoginBinding.tvBack.setVisibility(View.VISIBLE);
        }
        if(myApp.getMyPreferences().getSelectedCountry() != null){
            activityLoginBinding.tvCountry.setText(myApp.getMyPreferences().getSelectedCountry());
            // The stored country code is compared case-insensitively: "IN" or "in" gets the India
            // icon, and every other stored value gets the UK icon.
            if(activityLoginBinding.tvCountry.getText().toString().equalsIgnoreCase("IN")){
                activityLoginBinding.ivCountry.setImageResource(R.drawable.country_india_filled);
            }else {
                activityLoginBinding.ivCountry.setImageResource(R.drawable.country_uk_filled);
            }
        }
        // Hides the tab-selection row and switches to the payment-service tab, which also sets
        // restaurantSelected to false.
        activityLoginBinding.llLoginTypeSelection.setVisibility(View.GONE);
        selectPaymentService();
    }

    private void setListeners() {
        activityLoginBinding.btnLogin.setOnClickListener(v -> {
            // Nothing is sent unless isValid passes and a connection is present; the keyboard is
            // hidden only when a request actually starts.
            if (isValid()) {
                if (CommonFunctions.isConnected(this)) {
                    CommonFunctions.hideKeyboard(activityLoginBinding.etPassword);
                    // The login runs on a new Thread, so the click returns at once;
                    // performMerchantLogin posts the progress dialog back to the UI thread itself.
                    if (restaurantSelected)
                        new Thread(this::performLogin).start();
                    else {
                        new Thread(this::performMerchantLogin).start();
                    }
                } else {
                    ToastUtils.makeToast(this, "Please check your internet connection.");
                }
            }
        });

        // NEW_TASK together with CLEAR_TASK clears the current task, so this screen is not left
        // behind the forgot-password screen.
        activityLoginBinding.btnForgotPassword.setOnClickListener(view -> startActivity(new Intent(this, ForgotPasswordActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK)));

        activityLoginBinding.llLoginRestaurant.setOnClickListener(view -> selectRestaurantLogin());

        activityLoginBinding.llLoginPaymentService.setOnClickListener(view -> selectPaymentService());

        activityLoginBinding.btnLogout.setOnClickListener(view -> askForLogout());

        // Done routes to the first missing step, checked in order: no account leads to a snackbar;
        // a merchant with no stored businesses goes to restaurant selection; no default printer
        // goes to printer selection; otherwise the splash screen opens on a cleared task. Example:
        // merchant logged in, businesses stored, printer null leads to "printer_selection".
        activityLoginBinding.btnDone.setOnClickListener(v -> {
            if (loggedInMerchant == null && loggedInRestaurant == null){
                CommonFunctions.showSnackBar(this, activityLoginBinding.llMainLayout, "Please login first");
            }else if (loggedInMerchant != null && myApp.getMyPreferences().getMerchantBusinesses() == null)
                startActivity(new Intent(this, TransportActivity.class).putExtra("destination", "restaurant_selection").putExtra("finish", true));
            else if (myApp.getMyPreferences().getDefaultPrinter() == null)
                startActivity(new Intent(this, TransportActivity.class).putExtra("destination", "printer_selection").putExtra("finish", true));
            else {
                startActivity(new Intent(this, SplashActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
            }
            // Both fields are cleared in every branch, including the snackbar branch where nobody
            // is logged in.
            activityLoginBinding.etEmail.setText(null);
            activityLoginBinding.etPassword.setText(null);
        });

        activityLoginBinding.tvBack.setOnClickListener(v->{
            startActivity(new Intent(this, HomeActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        });

        activityLoginBinding.llCountry.setOnClickListener(v->{
           // The country picker is pushed on top without clearing the task.
           startActivity(new Intent(this, TransportActivity.class).putExtra("destination", "select_country").putExtra("hideToolbar",true));
        });
    }


    /**
     * Shows the restaurant tab as active. Each label's colour follows its own login state rather
     * than which tab is active: a fixed grey when that account is absent, persian_green when it is
     * present.
     */
    private void selectRestaurantLogin() {
        restaurantSelected = true;
        if (loggedInRestaurant == null)
            activityLoginBinding.tvLoginRestaurant.setTextColor(Color.parseColor("#707070"));
        else
            activityLoginBinding.tvLoginRestaurant.setTextColor(ContextCompat.getColor(this, R.color.persian_green));
        activityLoginBinding.vUnderlineRestaurant.setVisibility(View.VISIBLE);
        // getMeasuredWidth is 0 before the first layout pass, so a call made during onCreate gives
        // the underline no minimum width from its label.
        activityLoginBinding.vUnderlineRestaurant.setMinimumWidth(activityLoginBinding.tvLoginRestaurant.getMeasuredWidth());
        if (loggedInMerchant == null)
            activityLoginBinding.tvLoginPaymentService.setTextColor(Color.parseColor("#707070"));
        else
            activityLoginBinding.tvLoginPaymentService.setTextColor(ContextCompat.getColor(this, R.color.persian_green));
        activityLoginBinding.vUnderlinePaymentService.setVisibility(View.INVISIBLE);
        // Forgot password is offered only on the restaurant tab, and the hint matches the "email"
        // wording used by isValid.
        activityLoginBinding.btnForgotPassword.setVisibility(View.VISIBLE);
        activityLoginBinding.etEmail.setHint("Enter email");

        // If this account is already logged in, the form is replaced by the already-logged-in
        // panel and both fields lose the keyboard.
        if(loggedInRestaurant == null){
            activityLoginBinding.llLoginForm.setVisibility(View.VISIBLE);
            activityLoginBinding.llAlreadyLoggedIn.setVisibility(View.GONE);
            // This clears any done tick that setRestaurantLoggedIn added, so a logged-out
            // restaurant shows a plain label.
            activityLoginBinding.tvLoginRestaurant.setCompoundDrawablesWithIntrinsicBounds(null,null,null,null);
        }else {
            CommonFunctions.hideKeyboard(activityLoginBinding.etEmail);
            CommonFunctions.hideKeyboard(activityLoginBinding.etPassword);
            activityLoginBinding.llLoginForm.setVisibility(View.GONE);
            activityLoginBinding.llAlreadyLoggedIn.setVisibility(View.VISIBLE);
            activityLoginBinding.tvLoggedInMessage.setText("You have logged in");
        }
    }

    /**
     * This mirrors selectRestaurantLogin for the merchant account: it shows the username hint,
     * hides forgot password, and sets restaurantSelected to false.
     */
    private void selectPaymentService() {
        restaurantSelected = false;
        if (loggedInMerchant == null)
            activityLoginBinding.tvLoginPaymentService.setTextColor(Color.parseColor("#707070"));
        else
            activityLoginBinding.tvLoginPaymentService.setTextColor(ContextCompat.getColor(this, R.color.persian_green));
        activityLoginBinding.vUnderlinePaymentService.setVisibility(View.VISIBLE);
        activityLoginBinding.vUnderlinePaymentService.setMinimumWidth(activityLoginBinding.tvLoginPaymentService.getMeasuredWidth());
        if (loggedInRestaurant == null)
            activityLoginBinding.tvLoginRestaurant.setTextColor(Color.parseColor("#707070"));
        else
            activityLoginBinding.tvLoginRestaurant.setTextColor(ContextCompat.getColor(this, R.color.persian_green));
        activityLoginBinding.vUnderlineRestaurant.setVisibility(View.INVISIBLE);
        activityLoginBinding.btnForgotPassword.setVisibility(View.GONE);
        activityLoginBinding.etEmail.setHint("Enter username");

        if(loggedInMerchant == null){
            activityLoginBinding.llLoginForm.setVisibility(View.VISIBLE);
            activityLoginBinding.llAlreadyLoggedIn.setVisibility(View.GONE);
            // This removes a done tick left by setMerchantLoggedIn once the merchant is no longer
            // logged in.
            activityLoginBinding.tvLoginPaymentService.setCompoundDrawablesWithIntrinsicBounds(null,null,null,null);
        }else {
            CommonFunctions.hideKeyboard(activityLoginBinding.etEmail);
            CommonFunctions.hideKeyboard(activityLoginBinding.etPassword);
            activityLoginBinding.llLoginForm.setVisibility(View.GONE);
            activityLoginBinding.llAlreadyLoggedIn.setVisibility(View.VISIBLE);
            activityLoginBinding.tvLoggedInMessage.setText("You have logged in");
        }
    }

    /**
     * Adds the green colour and a trailing done icon to the restaurant tab. The icon stays until
     * selectRestaurantLogin runs with loggedInRestaurant null.
     */
    private void setRestaurantLoggedIn() {
        activityLoginBinding.tvLoginRestaurant.setTextColor(ContextCompat.getColor(this, R.color.persian_green));
        activityLoginBinding.tvLoginRestaurant.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(this, R.drawable.ic_baseline_green_done_24), null);
    }

    private void setMerchantLoggedIn() {
        activityLoginBinding.tvLoginPaymentService.setTextColor(ContextCompat.getColor(this, R.color.persian_green));
        activityLoginBinding.tvLoginPaymentService.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(this, R.drawable.ic_baseline_green_done_24), null);
    }

    private void updateDoneButton() {
        if (loggedInRestaurant != null || loggedInMerchant != null)
            activityLoginBinding.btnDone.setEnabled(true);
        else
            activityLoginBinding.btnDone.setEnabled(false);
    }

    /**
     * Clears old errors, then checks the fields in order and stops at the first failure, which
     * gets an error and focus. The username must be non-empty; it must also be an email format,
     * but only on the restaurant tab; the password must be non-empty.
     */
    private boolean isValid() {
        activityLoginBinding.etEmail.setError(null);
        activityLoginBinding.etPassword.setError(null);

        if (Validators.isNullOrEmpty(activityLoginBinding.etEmail.getText().toString())) {
            if (restaurantSelected)
                activityLoginBinding.etEmail.setError("Please enter email");
            else
                activityLoginBinding.etEmail.setError("Please enter username");
            activityLoginBinding.etEmail.requestFocus();
            return false;
        }
        if(restaurantSelected){
            if (!Validators.isEmail(activityLoginBinding.etEmail.getText().toString())) {
                activityLoginBinding.etEmail.setError("Please enter valid email");
                activityLoginBinding.etEmail.requestFocus();
                return false;
            }
        }

        if (Validators.isNullOrEmpty(activityLoginBinding.etPassword.getText().toString())) {
            activityLoginBinding.etPassword.setError("Please enter password");
            activityLoginBinding.etPassword.requestFocus();
            return false;
        }
        return true;
    }


    private void performLogin(){

    }

    /**
     * Runs on the worker thread started from the login button. It posts the typed username and
     * password as body parameters to MERCHANT_LOGIN and parses the reply as a Merchant.
     */
    private void performMerchantLogin() {
        runOnUiThread(() -> progressDialog.show());

        AndroidNetworking.post(ApiEndPoints.MERCHANT_LOGIN)
                .addBodyParameter("username", activityLoginBinding.etEmail.getText().toString())
                .addBodyParameter("password", activityLoginBinding.etPassword.getText().toString())
                .build().getAsObject(Merchant.class, new ParsedRequestListener<Merchant>() {
                    @Override
                    public void onResponse(Merchant response) {
                        runOnUiThread(() -> progressDialog.dismiss());
                        // onDestroy sets the binding to null, so a reply that arrives after the
                        // screen is destroyed stops here; the dismiss call above has already been
                        // posted.
                        if (activityLoginBinding == null) return;
                        ToastUtils.makeToast(LoginActivity.this, "Login successfully");
                        // The parsed merchant gets the typed credentials attached before it is
                        // saved to preferences.
                        response.password = activityLoginBinding.etPassword.getText().toString();
                        response.username = activityLoginBinding.etEmail.getText().toString();
                        myApp.getMyPreferences().saveMerchant(response);
                        myApp.getMyPreferences().setSupervisorLoggedIn(true);
                        // Updating the field first lets setMerchantLoggedIn, selectPaymentService
                        // and updateDoneButton all see the merchant as logged in.
                        loggedInMerchant = response;
                        setMerchantLoggedIn();
                        selectPaymentService();
                        updateDoneButton();
                        // This runs Done's routing straight away, so a successful login continues
                        // to the next setup step without a second tap.
                        activityLoginBinding.btnDone.performClick();
                    }

                    @Override
                    public void onError(ANError anError) {
                        runOnUiThread(() -> progressDialog.dismiss());
                        anError.printStackTrace();
                        if (activityLoginBinding == null) return;
                        Log.e("anErroranError", "anError " + anError.getErrorCode() + " errormsg " + anError.getMessage() + " errorbody " + anError.getErrorBody());
                        // Only a 400 body is parsed as ApiError. If parsing gives null, or the
                        // error code is anything else, the snackbar shows "Unknown Error".
                        if (anError.getErrorCode() == 400) {
                            ApiError apiError = anError.getErrorAsObject(ApiError.class);
                            CommonFunctions.showSnackBar(LoginActivity.this, activityLoginBinding.llMainLayout, apiError != null ? apiError.getMessage() : "Unknown Error");
                        } else {
                                CommonFunctions.showSnackBar(LoginActivity.this, activityLoginBinding.llMainLayout, "Unknown Error");
                        }
                    }
                });
    }

    /**
     * Shows a custom confirm dialog; confirming logs out both accounts and resets this screen.
     */
    private void askForLogout() {
        final androidx.appcompat.app.AlertDialog deleteAlertDialog = new androidx.appcompat.app.AlertDialog.Builder(this).create();
        // The transparent window background leaves only the inflated layout's own background
        // visible.
        deleteAlertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View dialogObject = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.dialog_logout, null);
        TextView tvCancel = dialogObject.findViewById(R.id.tvCancel);
        TextView tvConfirm = dialogObject.findViewById(R.id.tvConfirm);
        tvConfirm.setOnClickListener(v -> {
            deleteAlertDialog.dismiss();
            // All three sounds are stopped before the logout calls.
            myApp.stopOrderSound();
            myApp.stopDelayedOrderSound();
            myApp.stopNewMessageSound();
            // Both accounts are logged out with false passed each time. The fields are then read
            // back from preferences instead of set to null, so they match whatever the logout
            // calls left stored.
            myApp.logoutMerchant(this, false);
            myApp.restaurantLogout(this, false);
            loggedInRestaurant = myApp.getMyPreferences().getLoggedInRestaurant();
            loggedInMerchant = myApp.getMyPreferences().getLoggedInMerchant();
            // After logout the screen always lands on the payment-service tab, and Done is
            // re-evaluated.
            selectPaymentService();
            updateDoneButton();
        });
        tvCancel.setOnClickListener(v -> deleteAlertDialog.dismiss());

        deleteAlertDialog.setView(dialogObject);
        // Back presses and outside taps cannot dismiss it; only Cancel or Confirm close it.
        deleteAlertDialog.setCancelable(false);
        deleteAlertDialog.show();
    }

    @Override
    protected void onStop() {
        // Both fields lose the keyboard before the activity stops.
        CommonFunctions.hideKeyboard(activityLoginBinding.etPassword);
        CommonFunctions.hideKeyboard(activityLoginBinding.etEmail);
        super.onStop();
    }

    /**
     * Opens NoInternetActivity for a result when a disconnected "NetworkChange" arrives. Connected
     * events are ignored.
     */
    BroadcastReceiver networkChangeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                // A broadcast without the isConnected extra defaults to false and is treated as
                // disconnected.
                if (!intent.getBooleanExtra("isConnected", false)) {
                    Intent intent1 = new Intent(LoginActivity.this, NoInternetActivity.class);
                    startActivityForResult(intent1, 67);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };


    @Override
    protected void onResume() {
        super.onResume();
        // Registered here and unregistered in onPause, so network events reach this screen only
        // while it is in the foreground.
        LocalBroadcastManager.getInstance(this).registerReceiver(networkChangeReceiver, new IntentFilter("NetworkChange"));
    }

    @Override
    protected void onPause() {
        super.onPause();
        if(networkChangeReceiver != null)
            LocalBroadcastManager.getInstance(this).unregisterReceiver(networkChangeReceiver);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing the binding is the signal the login callbacks check before touching views.
        activityLoginBinding = null;
    }
}
