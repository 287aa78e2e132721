/*
 * Asks the server whether this device is registered for the stored business, then either moves on
 * or explains why it cannot. fetchDevice runs on create and again on every submit tap. It hides
 * the form behind a progress dialog and requests the device record by business id and Android
 * device id. A response is saved to preferences. An approved device, or one with no status, goes
 * to printer selection or, when a default printer exists, to the home screen. A non-approved
 * status or a failed request shows a message with a REFRESH button that repeats the check.
 */
package com.alrovik.partner1.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.ParsedRequestListener;
import com.alrovik.partner1.base.BaseActivity;
import com.alrovik.partner1.common.CommonFunctions;
import com.alrovik.partner1.common.Validators;
import com.alrovik.partner1.databinding.DialogRegisterDeviceBinding;
import com.alrovik.partner1.models.DeviceRegistration;
import com.alrovik.partner1.network.ApiEndPoints;
import com.alrovik.partner1.utils.ExtensionsKt;

public class RegisterDeviceActivity extends BaseActivity {
    AlertDialog progressDialog;
    boolean canRefresh;
    private DialogRegisterDeviceBinding dialogRegisterDeviceBinding;

    @Override
    protected void setXML() {
        super.setXML();
        dialogRegisterDeviceBinding = DialogRegisterDeviceBinding.inflate(getLayoutInflater());
        setContentView(dialogRegisterDeviceBinding.getRoot());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ExtensionsKt.disabledEdgeToEdge(dialogRegisterDeviceBinding.getRoot(), getWindow());
        fetchDevice();
        setListeners();
    }

    @Override
    protected void initViews() {
        super.initViews();
        try {
            // The dialog is created here; fetchDevice shows it before every request.
            progressDialog = CommonFunctions.customProgressDialog(this, "");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setListeners() {
        try {
            dialogRegisterDeviceBinding.btnSubmit.setOnClickListener(v -> {
                    // The same check runs whether the button still has its initial label or reads
                    // REFRESH.
                    fetchDevice();
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void fetchDevice() {
        try {
            progressDialog.show();
            // The form stays hidden during the request and is shown again only by the not-approved
            // and error branches.
            dialogRegisterDeviceBinding.llMainLayout.setVisibility(View.GONE);
            AndroidNetworking.get(ApiEndPoints.devices)
                    .addPathParameter("business_id", myApp.getMyPreferences().getBusinessId())
                    .addPathParameter("device_id", myApp.getMyPreferences().getAndroidDeviceId())
                    .setTag("fetchDeviceApiCall")
                    .build().getAsObject(DeviceRegistration.class, new ParsedRequestListener<DeviceRegistration>() {
                @Override
                public void onResponse(DeviceRegistration response) {
                    try {
                        // The record is saved before its status is checked, so a non-approved
                        // registration is stored too.
                        myApp.getMyPreferences().saveDeviceRegistration(response);
                        progressDialog.dismiss();
                        canRefresh = true;
                        // A null or empty status counts as approved. Otherwise the match is
                        // case-insensitive: "Approved" passes, while "pending" shows the message.
                        if (!Validators.isNullOrEmpty(response.status) && !response.status.equalsIgnoreCase("approved")) {
                            dialogRegisterDeviceBinding.tvMessage.setText("Your device " + myApp.getMyPreferences().getAndroidDeviceId() + " is not approved yet, Please contact service provider to activate");
                            dialogRegisterDeviceBinding.etDeviceName.setVisibility(View.GONE);
                            dialogRegisterDeviceBinding.btnSubmit.setText("REFRESH");
                            dialogRegisterDeviceBinding.llMainLayout.setVisibility(View.VISIBLE);
                        } else {
                            if (myApp.getMyPreferences().getDefaultPrinter() == null){
                                // Printer selection opens without finishing this activity, so
                                // going back returns here.
                                Intent i = new Intent(RegisterDeviceActivity.this, TransportActivity.class).putExtra("destination", "printer_selection");
                                startActivity(i);
                            }else {
                                // Home opens on a cleared task, and this activity is also
                                // finished.
                                Intent i = new Intent(RegisterDeviceActivity.this, HomeActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(i);
                                RegisterDeviceActivity.this.finish();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

                @Override
                public void onError(ANError anError) {
                    anError.printStackTrace();
                    try {
                        progressDialog.dismiss();
                        // A failed request shows the same not-approved message as a non-approved
                        // status, so the user sees no difference between the two.
                        dialogRegisterDeviceBinding.tvMessage.setText("Your device " + myApp.getMyPreferences().getAndroidDeviceId() + " is not approved yet, Please contact service provider to activate");
                        dialogRegisterDeviceBinding.etDeviceName.setVisibility(View.GONE);
                        dialogRegisterDeviceBinding.btnSubmit.setText("REFRESH");
                        dialogRegisterDeviceBinding.llMainLayout.setVisibility(View.VISIBLE);
                        canRefresh = false;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Any in-flight device request is cancelled by its tag before the binding is cleared.
        AndroidNetworking.cancel("fetchDeviceApiCall");
        dialogRegisterDeviceBinding = null;
    }
}
