/*
 * Lets the restaurant change its minimum order. Tapping the order value card opens an amount
 * dialog, and a String result is written into the inherited loggedInRestaurant model, shown in the
 * label, and sent by updateDetails. previousMinimumOrder keeps the old value so that onError can
 * roll back both the model and the label. The model is saved to preferences only after a
 * successful response.
 */
package com.alrovik.partner1.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.alrovik.partner1.base.BaseFragment;
import com.alrovik.partner1.common.CommonFunctions;
import com.alrovik.partner1.databinding.FragmentSettingsOrderRequirementsBinding;
import com.alrovik.partner1.network.ApiEndPoints;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * Edits the minimum order value and posts it to the restaurant endpoint.
 */
public class SettingsOrderRequirementFragment extends BaseFragment {
    /**
     * Set in onCreateView and cleared in onDestroyView, so callbacks that arrive after the view is
     * gone find it null.
     */
    private FragmentSettingsOrderRequirementsBinding fragmentSettingsOrderRequirementsBinding;
    /**
     * Written only in the dismiss listener, just before updateDetails is called, so onError always
     * has the value from before the latest edit.
     */
    private String previousMinimumOrder;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        fragmentSettingsOrderRequirementsBinding = FragmentSettingsOrderRequirementsBinding.inflate(inflater, container, false);
        return fragmentSettingsOrderRequirementsBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setListeners();
        // The currency symbol is prefixed to the raw stored string, e.g. minimum_order "10" is
        // shown as the symbol followed by "10".
        fragmentSettingsOrderRequirementsBinding.tvOrderValue.setText(myApp.getCurrencySymbol() + loggedInRestaurant.minimum_order);
    }
    public static SettingsOrderRequirementFragment getInstance() {
        return new SettingsOrderRequirementFragment();
    }
    @Override
    protected void manageIntents() {
        super.manageIntents();
    }

    @Override
    protected void initViews(View view) {
        super.initViews(view);
    }

    private void setListeners() {
        fragmentSettingsOrderRequirementsBinding.ivBack.setOnClickListener(view -> getActivity().onBackPressed());
        fragmentSettingsOrderRequirementsBinding.cvOrderValue.setOnClickListener(view -> {
            // The dialog receives the current stored minimum_order string.
            EnterAmountDialogFragment enterAmountDialogFragment = EnterAmountDialogFragment.getInstance(loggedInRestaurant.minimum_order);
            enterAmountDialogFragment.show(getChildFragmentManager(), "Enter amount");
            // As in the settings list, the listener is attached right after show().
            enterAmountDialogFragment.setDialogDismissListener(object -> {
                // Only a String result changes anything.
                if (object instanceof String) {
                    // The model and label update before the request is sent. If the request fails,
                    // onError restores the previous value; saving happens only in onResponse.
                    previousMinimumOrder = loggedInRestaurant.minimum_order;
                    // String.valueOf turns the dialog result into the stored text. For example,
                    // "15" replaces "10" while previousMinimumOrder keeps "10".
                    loggedInRestaurant.minimum_order = String.valueOf(object);
                    fragmentSettingsOrderRequirementsBinding.tvOrderValue.setText(myApp.getCurrencySymbol() + loggedInRestaurant.minimum_order);
                    HashMap<String, String> params = new HashMap<>();
                    // Only this key is sent, so the request body is {"minimum_order":"15"} and no
                    // other restaurant fields are posted.
                    params.put("minimum_order", loggedInRestaurant.minimum_order);
                    updateDetails(params);
                }
            });
        });
    }

    /**
     * Posts only the given params as a JSON body to this restaurant's endpoint.
     */
    private void updateDetails(HashMap<String, String> params) {
        // If the fragment is detached, getActivity() is null and the progress dialog is not shown.
        if (getActivity() != null) getActivity().runOnUiThread(() -> progressDialog.show());
        AndroidNetworking.post(ApiEndPoints.restaurants + loggedInRestaurant.id)
                .addApplicationJsonBody(params)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        // The dialog is dismissed before the model is saved, so it closes even if
                        // saving throws.
                        if (getActivity() != null) getActivity().runOnUiThread(() -> progressDialog.dismiss());
                        try {
                            // Persisted only after the server responds successfully. Exceptions
                            // here are only logged.
                            myApp.getMyPreferences().saveLoggedInRestaurant(loggedInRestaurant);
                            CommonFunctions.showSnackBar(getActivity(), fragmentSettingsOrderRequirementsBinding.llMainLayout, "Details updated");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(ANError anError) {
                        if (getActivity() != null) getActivity().runOnUiThread(() -> progressDialog.dismiss());
                        anError.printStackTrace();
                        // The model is restored before the binding check, so the in-memory value
                        // goes back (e.g. "15" to "10") even when the view has already been
                        // destroyed.
                        loggedInRestaurant.minimum_order = previousMinimumOrder;
                        // Once onDestroyView has run, the label and snackbar updates are skipped,
                        // because the binding is null.
                        if (fragmentSettingsOrderRequirementsBinding == null) return;
                        fragmentSettingsOrderRequirementsBinding.tvOrderValue.setText(myApp.getCurrencySymbol() + loggedInRestaurant.minimum_order);
                        CommonFunctions.showSnackBar(getActivity(), fragmentSettingsOrderRequirementsBinding.llMainLayout, "Something went wrong!");
                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the binding is what makes the null check in onError work.
        fragmentSettingsOrderRequirementsBinding = null;
    }
}
