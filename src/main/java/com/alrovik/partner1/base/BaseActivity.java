package com.alrovik.partner1.base;

import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.alrovik.partner1.MyApp;
import com.alrovik.partner1.common.CommonFunctions;
import com.alrovik.partner1.models.Merchant;
import com.alrovik.partner1.models.MerchantBusinesses;
import com.alrovik.partner1.models.RestaurantUser;

/** Loads the logged-in state, then runs setXML, manageIntents and initViews in that order. */
public abstract class BaseActivity extends AppCompatActivity {
    protected MyApp myApp = MyApp.getInstance();
    protected RestaurantUser loggedInRestaurant;
    protected Merchant loggedInMerchant;
    protected MerchantBusinesses merchantBusinesses;
    protected AlertDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loggedInRestaurant = myApp.getMyPreferences().getLoggedInRestaurant();
        loggedInMerchant = myApp.getMyPreferences().getLoggedInMerchant();
        merchantBusinesses = myApp.getMyPreferences().getMerchantBusinesses();
        progressDialog = CommonFunctions.customProgressDialog(this, "Loading...");
        setXML();
        manageIntents();
        initViews();
    }

    protected void setXML() {
    }

    protected void manageIntents() {
    }

    protected void initViews() {
    }
}
