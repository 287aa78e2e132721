/*
 * Lets a user request a password reset by email and watches connectivity while the screen is
 * visible. The confirm button validates the email and, if it is valid, sends the request from a
 * new thread. A successful reply shows the server's message and opens the success screen in a
 * cleared task; failures show a toast or the no-internet screen. NetworkWatcher updates, observed
 * from onCreate, are re-sent as local "NetworkChange" broadcasts. networkChangeReceiver is
 * registered only between onResume and onPause and opens NoInternetActivity when a broadcast
 * reports no connection.
 */
package com.alrovik.partner1.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.alrovik.partner1.base.BaseActivity;
import com.alrovik.partner1.common.CommonFunctions;
import com.alrovik.partner1.common.Validators;
import com.alrovik.partner1.databinding.ActivityForgotPasswordBinding;
import com.alrovik.partner1.network.ApiEndPoints;
import com.alrovik.partner1.services_receivers.NetworkWatcher;
import com.alrovik.partner1.utils.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class ForgotPasswordActivity extends BaseActivity {

    /**
     * Reacts only to disconnects; a broadcast without the extra counts as disconnected because the
     * default is false.
     */
    BroadcastReceiver networkChangeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                boolean isConnected = intent.getBooleanExtra("isConnected", false);

                if (!isConnected) {
                    try {
                        Intent noInternetIntent = new Intent(ForgotPasswordActivity.this, NoInternetActivity.class);
                        startActivityForResult(noInternetIntent, 67);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };
    private ActivityForgotPasswordBinding activityForgotPasswordBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setListeners dereferences the binding, so setXML must already have assigned it.
        setListeners();
        try {
            NetworkWatcher networkWatcher = new NetworkWatcher(this);
            // The observer follows this activity's lifecycle. Each value is forwarded as a
            // broadcast rather than handled here, so it reaches networkChangeReceiver only while
            // that receiver is registered.
            networkWatcher.observe(this, aBoolean -> {
                if (aBoolean) {
                    Intent intent = new Intent("NetworkChange");
                    intent.putExtra("isConnected", true);
                    LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
                } else {
                    Intent intent = new Intent("NetworkChange");
                    intent.putExtra("isConnected", false);
                    LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void manageIntents() {
        super.manageIntents();
    }

    @Override
    protected void setXML() {
        super.setXML();
        activityForgotPasswordBinding = ActivityForgotPasswordBinding.inflate(getLayoutInflater());
        setContentView(activityForgotPasswordBinding.getRoot());
    }

    @Override
    protected void initViews() {
        super.initViews();
    }

    private void setListeners() {
        activityForgotPasswordBinding.btnConfirm.setOnClickListener(view -> {

            if (isValid()) {
                // The request starts off the UI thread, which is why forgotPassword posts its
                // progress-dialog calls through runOnUiThread.
                Thread _t = new Thread(this::forgotPassword);
                _t.start();
            }

        });

        activityForgotPasswordBinding.btnLogin.setOnClickListener(view -> {
            // NEW_TASK with CLEAR_TASK clears the existing task, so LoginActivity starts with no
            // other activity behind it.
            startActivity(new Intent(this, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));

        });
    }

    private void forgotPassword() {
        try {

            runOnUiThread(() -> progressDialog.show());
            // The email is sent as the "username" path parameter ({username} in forgot_password).
            AndroidNetworking.post(ApiEndPoints.forgot_password)
                    .addPathParameter("username", activityForgotPasswordBinding.etEmail.getText().toString())
                    .build()
                    .getAsJSONObject(new JSONObjectRequestListener() {
                        @Override
                        public void onResponse(JSONObject response) {
                            try {

                                // A null result from checkErrorMessage means success; any other
                                // value is shown as the toast.
                                String errorMessage = myApp.checkErrorMessage(response);

                                runOnUiThread(() -> progressDialog.dismiss());
                                if (errorMessage == null) {
                                    try {
                                        // A missing "result" object or "message" key throws
                                        // JSONException; its message is shown instead, and no
                                        // navigation happens.
                                        JSONObject result = response.getJSONObject("result");
                                        String message = result.getString("message");
                                        ToastUtils.makeToast(ForgotPasswordActivity.this, message);
                                        startActivity(new Intent(ForgotPasswordActivity.this, ForgetPasswordSuccessActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                        ToastUtils.makeToast(ForgotPasswordActivity.this, e.getLocalizedMessage());
                                    }
                                } else { // errormessage is not null
                                    ToastUtils.makeToast(ForgotPasswordActivity.this, errorMessage);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }

                        @Override
                        public void onError(ANError anError) {
                            try {
                                runOnUiThread(() -> progressDialog.dismiss());
                                anError.printStackTrace();
                                // A lost connection opens the no-internet screen; other errors are
                                // logged and shown as a toast.
                                if (!CommonFunctions.isConnected(ForgotPasswordActivity.this)) {
                                    myApp.noInternet(ForgotPasswordActivity.this);
                                } else {
                                    ToastUtils.makeToast(ForgotPasswordActivity.this, "Password reset request failed, please try again");
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Clears any earlier error, then checks emptiness before format, so only the first failing
     * rule sets the error text and takes focus. Only a non-empty email that passes
     * Validators.isEmail returns true.
     */
    private boolean isValid() {
        activityForgotPasswordBinding.etEmail.setError(null);

        if (Validators.isNullOrEmpty(activityForgotPasswordBinding.etEmail.getText().toString())) {
            activityForgotPasswordBinding.etEmail.setError("Please enter your email");
            activityForgotPasswordBinding.etEmail.requestFocus();
            return false;
        } else if (!Validators.isEmail(activityForgotPasswordBinding.etEmail.getText().toString())) {
            activityForgotPasswordBinding.etEmail.setError("Please enter valid email");
            activityForgotPasswordBinding.etEmail.requestFocus();
            return false;
        } else {
            return true;
        }
    }

    @Override
    protected void onStop() {
        // Hides the keyboard before the activity stops.
        CommonFunctions.hideKeyboard(activityForgotPasswordBinding.etEmail);
        super.onStop();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registration is paired with the unregister in onPause, so broadcasts sent while the
        // screen is paused are not received.
        LocalBroadcastManager.getInstance(this).registerReceiver(networkChangeReceiver, new IntentFilter("NetworkChange"));

    }

    @Override
    protected void onPause() {
        super.onPause();
        if (null != networkChangeReceiver) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(networkChangeReceiver);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the binding so this destroyed instance no longer holds the inflated views.
        activityForgotPasswordBinding = null;
    }

}
