/*
 * Edits the restaurant's delivery fee tiers, each a pair of miles and charge held as strings, plus
 * an optional free delivery range. fetchProfile loads the restaurant, stores it in preferences and
 * reloads loggedInRestaurant from there. updateViews then splits a leading zero-charge tier off
 * into `freeDelivery` and lists the remaining tiers. The switch and its card create, edit or clear
 * `freeDelivery` through the miles dialog. Update checks the listed tiers and posts them with the
 * free range placed first, then fetches the profile again so the screen matches the server.
 */
package com.alrovik.partner1.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.google.gson.Gson;
import com.alrovik.partner1.adapters.DeliveryFeesAdapter;
import com.alrovik.partner1.base.BaseFragment;
import com.alrovik.partner1.common.CommonFunctions;
import com.alrovik.partner1.common.Validators;
import com.alrovik.partner1.databinding.FragmentSettingsDeliveryFeesBinding;
import com.alrovik.partner1.models.DeliveryFee;
import com.alrovik.partner1.models.RestaurantUser;
import com.alrovik.partner1.network.ApiEndPoints;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

public class SettingsDeliveryFeesFragment extends BaseFragment {

    private FragmentSettingsDeliveryFeesBinding fragmentSettingsDeliveryFeesBinding;

    private DeliveryFeesAdapter deliveryFeesAdapter;

    /**
     * Backs the adapter and holds only the charged tiers; the free range is kept separately.
     */
    private final ArrayList<DeliveryFee> deliveryFees = new ArrayList<>();

    /**
     * The free delivery range, or null when free delivery is off. Its charge is forced to "0" when
     * sent.
     */
    DeliveryFee freeDelivery;

    public static SettingsDeliveryFeesFragment getInstance() {
        return new SettingsDeliveryFeesFragment();
    }

    @Override
    protected void manageIntents() {
        super.manageIntents();
    }

    @Override
    protected void initViews(View viewToAttach) {
        super.initViews(viewToAttach);

        // Two callbacks, one to edit miles and one to edit the charge. Each changes the tapped
        // DeliveryFee in place when the dialog returns a String and writes it back at the same
        // position.
        deliveryFeesAdapter = new DeliveryFeesAdapter(deliveryFees, (position, object) -> {

            DeliveryFee deliveryFee = (DeliveryFee) object;

            EnterAmountDialogFragment enterAmountDialogFragment = EnterAmountDialogFragment.getInstance(deliveryFee.delivery_miles,
                    "Enter delivery miles");
            enterAmountDialogFragment.show(getChildFragmentManager(), "enter_miles");
            enterAmountDialogFragment.setDialogDismissListener(data -> {
                if (data instanceof String) {
                    deliveryFee.delivery_miles = (String) data;
                    deliveryFees.set(position, deliveryFee);
                    deliveryFeesAdapter.notifyDataSetChanged();
                }
            });

        }, (position, object) -> {

            DeliveryFee deliveryFee = (DeliveryFee) object;

            EnterAmountDialogFragment enterAmountDialogFragment = EnterAmountDialogFragment.getInstance(deliveryFee.delivery_charge,
                    "Enter delivery fee");
            enterAmountDialogFragment.show(getChildFragmentManager(), "enter_amount");
            enterAmountDialogFragment.setDialogDismissListener(data -> {
                if (data instanceof String) {
                    deliveryFee.delivery_charge = (String) data;
                    deliveryFees.set(position, deliveryFee);
                    deliveryFeesAdapter.notifyDataSetChanged();
                }
            });

        });

        fragmentSettingsDeliveryFeesBinding.rvDeliveryFees.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        fragmentSettingsDeliveryFeesBinding.rvDeliveryFees.setAdapter(deliveryFeesAdapter);

    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        fragmentSettingsDeliveryFeesBinding = FragmentSettingsDeliveryFeesBinding.inflate(inflater, container, false);
        return fragmentSettingsDeliveryFeesBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);

        // The profile is fetched first, and the listeners are wired straight after while the
        // request is still running.
        fetchProfile();

        setListeners();

    }

    private void updateViews() {
        // The list is cleared first, so repeated fetches do not duplicate tiers.
        deliveryFees.clear();
        // A first entry with zero charge is the free delivery range
        if (loggedInRestaurant.delivery_setting != null && loggedInRestaurant.delivery_setting.size() > 0 && loggedInRestaurant.delivery_setting.get(0).getDelivery_charge()==0) {
            // The free entry is removed from delivery_setting so it is not listed as a charged
            // tier as well. For example, settings [{charge 0, 2 miles}, {charge 3, 5 miles}] give
            // freeDelivery at 2 miles and a list holding only the 5-mile tier.
            freeDelivery = loggedInRestaurant.delivery_setting.get(0);
            loggedInRestaurant.delivery_setting.remove(0);

            // The listener is detached before checking the switch, so this programmatic change
            // does not open the miles dialog. It is then reattached.
            fragmentSettingsDeliveryFeesBinding.switchFreeDel.setOnCheckedChangeListener(null);
            fragmentSettingsDeliveryFeesBinding.switchFreeDel.setChecked(true);
            freeDeliverySwitchListener();


            fragmentSettingsDeliveryFeesBinding.tvFreeDelMiles.setText(freeDelivery.delivery_miles + " miles");
        }

        if (loggedInRestaurant.delivery_setting != null)
            deliveryFees.addAll(loggedInRestaurant.delivery_setting);

        deliveryFeesAdapter.notifyDataSetChanged();
    }

    private void setListeners() {
        fragmentSettingsDeliveryFeesBinding.ivBack.setOnClickListener(view -> getActivity().onBackPressed());

        fragmentSettingsDeliveryFeesBinding.cvAdd.setOnClickListener(view -> {
            // A new tier starts at "0" miles and "0" charge, so Update rejects it until both are
            // entered.
            DeliveryFee deliveryFee = new DeliveryFee();
            deliveryFee.delivery_charge = "0";
            deliveryFee.delivery_miles = "0";
            deliveryFees.add(deliveryFee);
            deliveryFeesAdapter.notifyDataSetChanged();
        });

        fragmentSettingsDeliveryFeesBinding.btnUpdate.setOnClickListener(view -> {

            for (DeliveryFee deliveryFee : deliveryFees) {

                // Each tier's strings are parsed as floats, and a zero in either field rejects the
                // whole update. For example, miles "2.5" with charge "0" shows "Invalid delivery
                // fees details" and nothing is sent.
                if (Float.parseFloat(deliveryFee.delivery_charge) == 0 || Float.parseFloat(deliveryFee.delivery_miles) == 0) {
                    CommonFunctions.showSnackBar(getActivity(),
                            fragmentSettingsDeliveryFeesBinding.llMainLayout,
                            "Invalid delivery fees details");
                    return;
                }

            }

            updateDeliveryFees();


        });

        // Attaches the switch listener for the first time. updateViews reattaches it after its
        // silent check.
        freeDeliverySwitchListener();

        fragmentSettingsDeliveryFeesBinding.cvFreeDel.setOnClickListener(view -> {
            // When the switch is off, a tap on the card turns it on, which fires the switch
            // listener and opens the miles dialog. When it is already on, the tap edits the
            // existing free range directly.
            if (!fragmentSettingsDeliveryFeesBinding.switchFreeDel.isChecked()) {
                fragmentSettingsDeliveryFeesBinding.switchFreeDel.setChecked(true);
            } else {
                EnterAmountDialogFragment enterAmountDialogFragment = EnterAmountDialogFragment.getInstance(Validators.isNullOrEmpty(freeDelivery.delivery_miles) ? "0" : freeDelivery.delivery_miles,
                        "Enter delivery miles");
                enterAmountDialogFragment.show(getChildFragmentManager(), "enter_miles");
                enterAmountDialogFragment.setDialogDismissListener(data -> {
                    if (data instanceof String) {
                        freeDelivery.delivery_miles = (String) data;
                        fragmentSettingsDeliveryFeesBinding.tvFreeDelMiles.setText(freeDelivery.delivery_miles + " miles");
                    } else {
                        if (Validators.isNullOrEmpty(freeDelivery.delivery_miles)) {
                            freeDelivery = null;
                            fragmentSettingsDeliveryFeesBinding.switchFreeDel.setChecked(false);
                        }
                    }
                });
            }
        });

    }

    private void freeDeliverySwitchListener() {
        // Turning the switch on creates freeDelivery if needed and asks for its miles, starting
        // from "0" when none are set. Turning it off discards the free range.
        fragmentSettingsDeliveryFeesBinding.switchFreeDel.setOnCheckedChangeListener((compoundButton, b) -> {
            if (b) {
                if (freeDelivery == null) {
                    freeDelivery = new DeliveryFee();
                }
                EnterAmountDialogFragment enterAmountDialogFragment = EnterAmountDialogFragment.getInstance(Validators.isNullOrEmpty(freeDelivery.delivery_miles) ? "0" : freeDelivery.delivery_miles,
                        "Enter delivery miles");
                enterAmountDialogFragment.show(getChildFragmentManager(), "enter_miles");
                enterAmountDialogFragment.setDialogDismissListener(data -> {
                    if (data instanceof String) {
                        freeDelivery.delivery_miles = (String) data;
                        fragmentSettingsDeliveryFeesBinding.tvFreeDelMiles.setText(freeDelivery.delivery_miles + " miles");
                    } else {
                        if (Validators.isNullOrEmpty(freeDelivery.delivery_miles)) {
                            freeDelivery = null;
                            // Unchecking here triggers this listener's off branch, which sets
                            // freeDelivery to null again.
                            fragmentSettingsDeliveryFeesBinding.switchFreeDel.setChecked(false);
                        }
                    }
                });
            } else {
                freeDelivery = null;
            }
        });
    }

    private void updateDeliveryFees() {

        try {

            if (getActivity() != null) getActivity().runOnUiThread(() -> progressDialog.show());

            // A copy is sent, so inserting the free range does not add it to the adapter's list.
            ArrayList<DeliveryFee> feesToSend = new ArrayList<>(deliveryFees);
            if (freeDelivery != null) {
                // The charge is forced to "0" so that, after the next fetch, updateViews
                // recognises this first entry as the free range.
                freeDelivery.delivery_charge = "0";
                feesToSend.add(0, freeDelivery);
            }

            HashMap<String, String> params = new HashMap<>();
            // The tiers are serialised into one JSON string under the "delivery_setting" key.
            params.put("delivery_setting", new Gson().toJson(feesToSend));

            AndroidNetworking.post(ApiEndPoints.restaurants + loggedInRestaurant.id)
                    .addApplicationJsonBody(params)
                    .build().getAsJSONObject(new JSONObjectRequestListener() {


                @Override
                public void onResponse(JSONObject response) {

                    if (getActivity() != null)
                        getActivity().runOnUiThread(() -> progressDialog.dismiss());

                    try {
                        // A successful save is followed by a fresh fetch, which rebuilds both the
                        // list and the free range from the server.
                        fetchProfile();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

                @Override
                public void onError(ANError anError) {

                    if (getActivity() != null)
                        getActivity().runOnUiThread(() -> progressDialog.dismiss());


                    anError.printStackTrace();
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void fetchProfile() {

        if (getActivity() != null) getActivity().runOnUiThread(() -> progressDialog.show());


        AndroidNetworking.get(ApiEndPoints.restaurants + loggedInRestaurant.id)
                .setTag("fetchProfileApiCall")
                .build().getAsJSONObject(new JSONObjectRequestListener() {


            @Override
            public void onResponse(JSONObject response) {

                if (getActivity() != null)
                    getActivity().runOnUiThread(() -> progressDialog.dismiss());

                try {

                    // The response is parsed and saved, and loggedInRestaurant is then read back
                    // from preferences, so later edits work on the stored restaurant.
                    RestaurantUser restaurantUser = new Gson().fromJson(response.toString(), RestaurantUser.class);
                    myApp.getMyPreferences().saveLoggedInRestaurant(restaurantUser);

                    // The site settings are saved from the restaurant that was just stored.
                    myApp.getMyPreferences().saveSiteSettings(myApp.getMyPreferences().getLoggedInRestaurant().site_setting);

                    loggedInRestaurant = myApp.getMyPreferences().getLoggedInRestaurant();

                    updateViews();

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(ANError anError) {

                if (getActivity() != null)
                    getActivity().runOnUiThread(() -> progressDialog.dismiss());

            }
        });

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Only the tagged profile fetch is cancelled, because the update request carries no tag.
        AndroidNetworking.cancel("fetchProfileApiCall");
        deliveryFeesAdapter=null;
        fragmentSettingsDeliveryFeesBinding.rvDeliveryFees.setAdapter(null);
        fragmentSettingsDeliveryFeesBinding=null;
    }
}
