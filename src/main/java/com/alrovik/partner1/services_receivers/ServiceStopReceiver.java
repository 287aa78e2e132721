package com.alrovik.partner1.services_receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.alrovik.partner1.MyApp;

/** AlrovikPartnerService sends this as it is destroyed; the service is started again. */
public class ServiceStopReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        MyApp.getInstance().initService();
    }
}
