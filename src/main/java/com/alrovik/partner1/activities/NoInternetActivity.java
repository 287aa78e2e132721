/*
 * Waits for the network and closes with RESULT_OK once it is back. There are two triggers: the
 * Refresh button, if a check finds a connection, and NetworkWatcher reporting a connection. Both
 * go through backOnline.
 */
package com.alrovik.partner1.activities;

import com.alrovik.partner1.base.BaseActivity;
import com.alrovik.partner1.common.CommonFunctions;
import com.alrovik.partner1.databinding.ActivityNoInternetBinding;
import com.alrovik.partner1.services_receivers.NetworkWatcher;
import com.alrovik.partner1.utils.ToastUtils;

/** Shown while offline; closes with RESULT_OK once the network is back (request code 67). */
public class NoInternetActivity extends BaseActivity {
    private ActivityNoInternetBinding activityNoInternetBinding;

    @Override
    protected void setXML() {
        super.setXML();
        activityNoInternetBinding = ActivityNoInternetBinding.inflate(getLayoutInflater());
        setContentView(activityNoInternetBinding.getRoot());
    }

    @Override
    protected void initViews() {
        super.initViews();
        activityNoInternetBinding.btnRefresh.setOnClickListener(view -> {
            if (CommonFunctions.isConnected(this)) backOnline();
            else ToastUtils.makeToast(this, "No internet connection");
        });
        // The watcher calls back with the connection state, and only a true value acts.
        new NetworkWatcher(this).observe(this, isConnected -> {
            if (isConnected) backOnline();
        });
    }

    private void backOnline() {
        // The button and the watcher can both fire, so a second call after finish() returns early
        // and the result is not set twice.
        if (isFinishing()) return;
        setResult(RESULT_OK);
        finish();
    }
}
