package com.alrovik.partner1.common.printer;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.alrovik.partner1.utils.LogUtils;

import woyou.aidlservice.jiuiv5.IWoyouService;

/**
 * Binds the Sunmi built-in printer service. The bound service is shared, so every instance sees
 * one connection.
 */
public class AidlUtil {
    private static final String SERVICE_PACKAGE = "woyou.aidlservice.jiuiv5";
    private static final String SERVICE_ACTION = "woyou.aidlservice.jiuiv5.IWoyouService";

    static IWoyouService woyouService;

    private static final ServiceConnection connService = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            woyouService = IWoyouService.Stub.asInterface(service);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            woyouService = null;
        }
    };

    public boolean isConnect() {
        return woyouService != null;
    }

    public void connectPrinterService(Context context) {
        Intent intent = new Intent();
        intent.setPackage(SERVICE_PACKAGE);
        intent.setAction(SERVICE_ACTION);
        try {
            context.getApplicationContext().bindService(intent, connService, Context.BIND_AUTO_CREATE);
        } catch (Exception e) {
            LogUtils.e("Printer service: " + e.getMessage());
        }
    }
}
