/*
 * Shows the restaurant's dine-in switches (tips, dine-in orders, cash on delivery) and lets the
 * user send the tip and dine-in flags to the server. updateViews seeds the switches and two
 * pending string fields from loggedInRestaurant. The switch listeners rewrite those fields as "1"
 * or "0", and the update button posts them as JSON. Only a successful reply copies the values into
 * loggedInRestaurant and saves them to preferences. A failed request leaves the stored state
 * unchanged while the switches keep the user's choice.
 */
package com.alrovik.partner1.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.ParsedRequestListener;
import com.alrovik.partner1.base.BaseFragment;
import com.alrovik.partner1.common.CommonFunctions;
import com.alrovik.partner1.databinding.FragmentDineinOptionsBinding;
import com.alrovik.partner1.models.RestaurantPaymentMethod;
import com.alrovik.partner1.models.RestaurantUser;
import com.alrovik.partner1.network.ApiEndPoints;

import java.util.HashMap;

public class SettingsDineinOptionsFragment extends BaseFragment {

    public static SettingsDineinOptionsFragment getInstance() {
        return new SettingsDineinOptionsFragment();
    }

    private FragmentDineinOptionsBinding fragmentDineinOptionsBinding;

    /**
     * Pending values start as the stored flags, so pressing update without touching a switch
     * resends the current state rather than null.
     */
    private String pendingGratuity;
    private String pendingDineIn;

    @Override
    protected void manageIntents() {
        super.manageIntents();
    }

    @Override
    protected void initViews(View view) {
        super.initViews(view);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        fragmentDineinOptionsBinding = FragmentDineinOptionsBinding.inflate(inflater, container, false);
        return fragmentDineinOptionsBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        updateViews();
        setListeners();
    }

    /**
     * Flags are strings, and only "1" (ignoring case) turns a switch on; "0", an empty string or
     * any other value shows it off. A null flag or payment list throws inside the try, and the
     * catch swallows it, so the switches after that point keep their layout state.
     */
    private void updateViews() {
        try {
            pendingGratuity = loggedInRestaurant.gratuity;
            pendingDineIn = loggedInRestaurant.dine_in;
            fragmentDineinOptionsBinding.switchTips.setChecked(loggedInRestaurant.gratuity.equalsIgnoreCase("1"));
            fragmentDineinOptionsBinding.switchOrders.setChecked(loggedInRestaurant.dine_in.equalsIgnoreCase("1"));

            boolean isCodAvailable = false;
            // Cash on delivery shows as on if any payment method is named "cod" with
            // dinein_android_status "y", both compared ignoring case. The loop checks every entry,
            // and this switch's state is not part of the update request.
            for (RestaurantPaymentMethod paymentMethod : loggedInRestaurant.payment_methods) {
                if (paymentMethod.payment_method_name.equalsIgnoreCase("cod") && paymentMethod.dinein_android_status.equalsIgnoreCase("y")) {
                    isCodAvailable = true;
                }
            }
            fragmentDineinOptionsBinding.switchCod.setChecked(isCodAvailable);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setListeners() {
        try {
            // Toggles are held locally until a successful update applies them to
            // loggedInRestaurant and stores them in preferences.
            fragmentDineinOptionsBinding.switchOrders.setOnCheckedChangeListener((compoundButton, isChecked) -> {
                if (isChecked) {
                    pendingDineIn = "1";
                } else {
                    pendingDineIn = "0";
                }
            });

            fragmentDineinOptionsBinding.switchTips.setOnCheckedChangeListener((compoundButton, isChecked) -> {
                if (isChecked) {
                    pendingGratuity = "1";
                } else {
                    pendingGratuity = "0";
                }
            });

            // Only gratuity and dine_in are sent; updateDetails' success callback reads this same
            // map back to update the local object.
            fragmentDineinOptionsBinding.btnUpdate.setOnClickListener(view -> {
                HashMap<String, String> params = new HashMap<>();
                params.put("gratuity", pendingGratuity);
                params.put("dine_in", pendingDineIn);

                updateDetails(params);
            });

            fragmentDineinOptionsBinding.ivBack.setOnClickListener(v -> getActivity().onBackPressed());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts the params as a JSON body to the restaurants endpoint, with the restaurant id appended
     * to the path. The parsed RestaurantUser reply is not read; any success counts as
     * confirmation.
     */
    private void updateDetails(HashMap<String, String> params) {
        if (getActivity() != null) {
            getActivity().runOnUiThread(() -> progressDialog.show());
        }

        AndroidNetworking.post(ApiEndPoints.restaurants + loggedInRestaurant.id)
                .addApplicationJsonBody(params)
                .build()
                .getAsObject(RestaurantUser.class, new ParsedRequestListener<RestaurantUser>() {
                    @Override
                    public void onResponse(RestaurantUser restaurantUser) {
                        if (getActivity() != null) {
                            getActivity().runOnUiThread(() -> progressDialog.dismiss());
                        }

                        // Turning tips off and pressing update sends gratuity "0", and on success
                        // loggedInRestaurant.gratuity becomes "0" before it is persisted.
                        loggedInRestaurant.gratuity = params.get("gratuity");
                        loggedInRestaurant.dine_in = params.get("dine_in");

                        try {
                            myApp.getMyPreferences().saveLoggedInRestaurant(loggedInRestaurant);
                            CommonFunctions.showSnackBar(getActivity(), fragmentDineinOptionsBinding.llMainLayout, "Details updated");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(ANError anError) {
                        if (getActivity() != null) {
                            getActivity().runOnUiThread(() -> progressDialog.dismiss());
                        }

                        anError.printStackTrace();
                        // onDestroyView nulls the binding, so an error that arrives after the view
                        // is gone skips the snackbar.
                        if (fragmentDineinOptionsBinding != null) {
                            CommonFunctions.showSnackBar(getActivity(), fragmentDineinOptionsBinding.llMainLayout, "Something went wrong!");
                        }
                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the binding so the fragment no longer references the destroyed views; callbacks
        // that run later must check it for null.
        fragmentDineinOptionsBinding = null;
    }
}
