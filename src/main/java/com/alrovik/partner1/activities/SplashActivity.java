package com.alrovik.partner1.activities;

import android.content.Intent;

import com.alrovik.partner1.base.BaseActivity;
import com.alrovik.partner1.databinding.ActivitySplashBinding;
import com.alrovik.partner1.storageutils.MyPreferences;

/**
 * The launcher. Routes by what is stored: the intro tour until it is done, then login until a
 * merchant is stored, then business selection, then printer selection, then the home screen.
 */
public class SplashActivity extends BaseActivity {
    private ActivitySplashBinding activitySplashBinding;

    @Override
    protected void setXML() {
        super.setXML();
        activitySplashBinding = ActivitySplashBinding.inflate(getLayoutInflater());
        setContentView(activitySplashBinding.getRoot());
    }

    @Override
    protected void initViews() {
        super.initViews();
        MyPreferences preferences = myApp.getMyPreferences();
        Intent intent;
        if (!preferences.isAppIntroDone()) {
            intent = new Intent(this, TransportActivity.class).putExtra("destination", "app_info").putExtra("hideToolbar", true);
        } else if (preferences.getLoggedInMerchant() == null) {
            intent = new Intent(this, LoginActivity.class);
        } else if (preferences.getMerchantBusinesses() == null) {
            intent = new Intent(this, TransportActivity.class).putExtra("destination", "restaurant_selection");
        } else if (preferences.getDefaultPrinter() == null) {
            intent = new Intent(this, TransportActivity.class).putExtra("destination", "printer_selection");
        } else {
            // a tapped notification's extras (destination, type, data) go on to the home screen
            intent = new Intent(this, HomeActivity.class).putExtras(getIntent());
        }
        startActivity(intent);
        finish();
    }
}
