package com.alrovik.partner1.base;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.alrovik.partner1.MyApp;
import com.alrovik.partner1.common.CommonFunctions;
import com.alrovik.partner1.models.Merchant;
import com.alrovik.partner1.models.MerchantBusinesses;
import com.alrovik.partner1.models.RestaurantUser;

/** The logged-in state is read when the fragment is made; onViewCreated runs manageIntents, then initViews. */
public abstract class BaseFragment extends Fragment {
    protected MyApp myApp = MyApp.getInstance();
    protected RestaurantUser loggedInRestaurant = myApp.getMyPreferences().getLoggedInRestaurant();
    protected Merchant loggedInMerchant = myApp.getMyPreferences().getLoggedInMerchant();
    protected MerchantBusinesses merchantBusiness = myApp.getMyPreferences().getMerchantBusinesses();
    /** Public: helper classes beside the fragments (e.g. payment callbacks) close it. */
    public AlertDialog progressDialog;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        progressDialog = CommonFunctions.customProgressDialog(context, "Loading...");
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        manageIntents();
        initViews(view);
    }

    protected void manageIntents() {
    }

    protected void initViews(View view) {
    }
}
