/*
 * Shows the password-reset confirmation and sends the user back to a fresh login screen.
 */
package com.alrovik.partner1.activities;

import android.content.Intent;

import com.alrovik.partner1.base.BaseActivity;
import com.alrovik.partner1.databinding.ActivityForgetPasswordSuccessBinding;

/** Confirms that the reset mail is on its way; Login goes back to the login screen. */
public class ForgetPasswordSuccessActivity extends BaseActivity {
    private ActivityForgetPasswordSuccessBinding activityForgetPasswordSuccessBinding;

    @Override
    protected void setXML() {
        super.setXML();
        activityForgetPasswordSuccessBinding = ActivityForgetPasswordSuccessBinding.inflate(getLayoutInflater());
        setContentView(activityForgetPasswordSuccessBinding.getRoot());
    }

    @Override
    protected void initViews() {
        super.initViews();
        // These flags clear the task, so LoginActivity becomes its only activity and Back cannot
        // return to this confirmation.
        activityForgetPasswordSuccessBinding.btnLogin.setOnClickListener(view ->
                startActivity(new Intent(this, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK)));
    }
}
