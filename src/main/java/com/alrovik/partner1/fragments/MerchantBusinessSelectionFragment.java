/*
 * Lets a merchant choose one business from a list fetched from the server, saves that choice,
 * registers the device for push messages under it, and for some businesses loads restaurant
 * details and commission tables before leaving the screen. initViews starts the list request, and
 * its results fill merchantBusinesses, which the adapter displays; tapping a row sets
 * selectedBusinesse and enables the done button. The done button starts a chain of callbacks: FCM
 * token retrieval, then device registration, then either the restaurant fetch, the token update,
 * the country commissions and the card-brand commissions, or a direct exit. Most branches of the
 * chain, on success or error, end in continueNextScreen, which picks the next screen from
 * is_from_business_change and the stored default printer.
 */
package com.alrovik.partner1.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONArrayRequestListener;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.androidnetworking.interfaces.ParsedRequestListener;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.Gson;
import com.alrovik.partner1.MyApp;
import com.alrovik.partner1.activities.SplashActivity;
import com.alrovik.partner1.activities.TransportActivity;
import com.alrovik.partner1.adapters.MerchantBusinessSelectionAdapter;
import com.alrovik.partner1.base.BaseFragment;
import com.alrovik.partner1.common.Validators;
import com.alrovik.partner1.databinding.FragmentMerchantRestaurantsBinding;
import com.alrovik.partner1.models.ApiError;
import com.alrovik.partner1.models.CardBrandCommission;
import com.alrovik.partner1.models.CountryCommission;
import com.alrovik.partner1.models.DeviceRegistration;
import com.alrovik.partner1.models.MerchantBusinesses;
import com.alrovik.partner1.models.RestaurantUser;
import com.alrovik.partner1.network.ApiEndPoints;
import com.alrovik.partner1.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MerchantBusinessSelectionFragment extends BaseFragment {
    /**
     * View binding that is valid only from onCreateView until onDestroyView, which clears it.
     */
    private FragmentMerchantRestaurantsBinding restaurantsBinding;
    /**
     * Passed to the adapter when it is built; fetchBusinesses appends the server results here and
     * then notifies the adapter.
     */
    private final ArrayList<MerchantBusinesses> merchantBusinesses = new ArrayList<>();
    private MerchantBusinessSelectionAdapter businessAdapter;
    /**
     * The business the done button acts on. It is set from a row tap or from the saved preference,
     * and the device-registration callbacks read it to choose which request runs next.
     */
    private MerchantBusinesses selectedBusinesse;
    /**
     * Read from the arguments in initViews; when true, continueNextScreen restarts the app through
     * triggerRebirth instead of opening another screen.
     */
    private boolean is_from_business_change;

    /**
     * No arguments are set, so initViews leaves is_from_business_change false.
     */
    public static MerchantBusinessSelectionFragment getInstance() {
        return new MerchantBusinessSelectionFragment();
    }

    /**
     * Stores the flag in the arguments under the same key initViews reads; fragment arguments
     * survive recreation by the framework.
     */
    public static MerchantBusinessSelectionFragment getInstance(boolean is_from_business_change) {
        MerchantBusinessSelectionFragment merchantRestaurantsFragment = new MerchantBusinessSelectionFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("is_from_business_change", is_from_business_change);
        merchantRestaurantsFragment.setArguments(bundle);
        return merchantRestaurantsFragment;
    }

    @Override
    protected void manageIntents() {
        super.manageIntents();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        restaurantsBinding = FragmentMerchantRestaurantsBinding.inflate(inflater, container, false);
        return restaurantsBinding.getRoot();
    }

    /**
     * Reads the flag, starts the list request, and builds the adapter. If a business was saved
     * earlier, it preselects that business so the merchant can confirm it without tapping.
     */
    @Override
    protected void initViews(View view) {
        super.initViews(view);
        try {
            if (getArguments() != null) {
                is_from_business_change = getArguments().getBoolean("is_from_business_change", false);
            }
            // AndroidNetworking delivers responses later on the main thread, so the response
            // callback runs after this method has created the adapter below.
            fetchBusinesses();
            // Only MerchantBusinesses items are accepted. A tap just records the choice and
            // enables done; nothing is saved until done is pressed.
            businessAdapter = new MerchantBusinessSelectionAdapter(merchantBusinesses, (position, item) -> {
                if (item instanceof MerchantBusinesses) {
                    restaurantsBinding.btnDone.setEnabled(true);
                    selectedBusinesse = (MerchantBusinesses) item;
                }
            });
            restaurantsBinding.rvRestaurants.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
            restaurantsBinding.rvRestaurants.setAdapter(businessAdapter);
            // The saved business is matched to its row by id, so it shows as selected once the
            // list arrives and notifyDataSetChanged redraws it.
            if (myApp.getMyPreferences().getMerchantBusinesses() != null) {
                selectedBusinesse = myApp.getMyPreferences().getMerchantBusinesses();
                businessAdapter.selectedMerchantBusinessId = selectedBusinesse.id;
                businessAdapter.notifyDataSetChanged();
                restaurantsBinding.btnDone.setEnabled(true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        try {
            // Both the business object and its id are stored before the chain starts, because
            // saveMerchantDeviceId and the commission requests read the business id back from
            // preferences and not from selectedBusinesse.
            restaurantsBinding.btnDone.setOnClickListener(view1 -> {
                if (selectedBusinesse == null) {
                    ToastUtils.makeToast(getActivity(), "Please select business first");
                } else {
                    myApp.getMyPreferences().saveMerchantBusinesses(selectedBusinesse);
                    myApp.getMyPreferences().saveBusinessId(selectedBusinesse.id);
                    // Token retrieval completes asynchronously; getFcmToken starts the
                    // registration once retrieval has finished.
                    getFcmToken();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Requests every business in one unpaginated call (nopaginate=1) for request_for=admin, then
     * appends the parsed list. The tag lets onDestroyView cancel the request.
     */
    private void fetchBusinesses() {
        try {
            progressDialog.show();
            AndroidNetworking.get(ApiEndPoints.MERCHANT_BUSINESSES)
                    .setTag("fetchBusinessesApiCall")
                    .addQueryParameter("request_for", "admin")
                    .addQueryParameter("nopaginate", "1")
                    .build()
                    .getAsObjectList(MerchantBusinesses.class, new ParsedRequestListener<List<MerchantBusinesses>>() {
                        @Override
                        public void onResponse(List<MerchantBusinesses> response) {
                            try {
                                merchantBusinesses.addAll(response);
                                businessAdapter.notifyDataSetChanged();
                                progressDialog.dismiss();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(ANError anError) {
                            try {
                                progressDialog.dismiss();
                                // Only a 400 response shows a message, taken from the ApiError
                                // body or else a generic text; other errors just close the dialog
                                // and leave the list empty.
                                if (anError.getErrorCode() == 400) {
                                    ApiError apiError = anError.getErrorAsObject(ApiError.class);
                                    ToastUtils.makeSnackToast(getActivity(), apiError != null ? apiError.getMessage() : "Something went wrong!!");
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fetches the FCM registration token and always continues to device registration, whether
     * retrieval fails, returns an empty token, or throws. In those cases registration sends
     * whatever token preferences already hold.
     */
    private void getFcmToken() {
        try {
            FirebaseMessaging.getInstance().getToken().addOnCompleteListener(task -> {
                if (!task.isSuccessful()) {
                    Log.w("TAG", "Fetching FCM registration token failed", task.getException());
                    Toast.makeText(getActivity(), "Failed to generate FCM token, Please try again later.", Toast.LENGTH_SHORT).show();
                    saveMerchantDeviceId();
                    return;
                }

                // Get new FCM registration token
                String token = task.getResult();
                // A non-empty token replaces the stored one before registration reads it back from
                // preferences.
                if (!Validators.isNullOrEmpty(token)) {
                    Log.e("Instance", " ; token received");
                    MyApp.getInstance().getMyPreferences().setUserFCMToken(token);
                } else {
                    Toast.makeText(getActivity(), "Fcm token not found.", Toast.LENGTH_SHORT).show();
                }
                saveMerchantDeviceId();
            });
        } catch (Exception e) {
            e.printStackTrace();
            saveMerchantDeviceId();
        }
    }

    /**
     * Registers this device for the chosen business, sending the business id both as a path
     * parameter and in the body, together with the stored device id and FCM token. Progress dialog
     * updates are posted to the UI thread and are skipped when the fragment has no activity.
     */
    private void saveMerchantDeviceId() {
        try {
            if (getActivity() != null) {
                getActivity().runOnUiThread(() -> progressDialog.show());
            }
            AndroidNetworking.post(ApiEndPoints.MERCHANT_DEVICE_REGISTRATION)
                    .addPathParameter("business_id", myApp.getMyPreferences().getBusinessId())
                    .addBodyParameter("business_id", myApp.getMyPreferences().getBusinessId())
                    .addBodyParameter("device_id", myApp.getMyPreferences().getAndroidDeviceId())
                    .addBodyParameter("device_type", "Android")
                    .addBodyParameter("service_type", "Merchant")
                    .addBodyParameter("device_token", myApp.getMyPreferences().getUserFCMToken())
                    .build()
                    .getAsObject(DeviceRegistration.class, new ParsedRequestListener<DeviceRegistration>() {
                        @Override
                        public void onResponse(DeviceRegistration response) {
                            try {
                                if (getActivity() != null) {
                                    getActivity().runOnUiThread(() -> progressDialog.dismiss());
                                }
                                // The DeviceRegistration is stored before branching, so later
                                // screens can read it whichever path follows.
                                myApp.getMyPreferences().saveDeviceRegistration(response);
                                // Only businesses flagged online_service with a non-empty
                                // restaurant_id go through the restaurant and commission requests;
                                // all others log the stored restaurant out and go to the next screen.
                                if (selectedBusinesse.online_service &&
                                        !Validators.isNullOrEmpty(selectedBusinesse.restaurant_id)) {
                                    fetchRestaurantDetails(selectedBusinesse.restaurant_id);
                                } else {
                                    myApp.getMyPreferences().logout();
                                    continueNextScreen();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(ANError anError) {
                            // A failed registration does not stop the flow. After an optional 400
                            // message, the same branch as on success runs, but no
                            // DeviceRegistration is saved.
                            if (getActivity() != null) {
                                getActivity().runOnUiThread(() -> progressDialog.dismiss());
                            }
                            anError.printStackTrace();
                            if (anError.getErrorCode() == 400) {
                                ApiError apiError = anError.getErrorAsObject(ApiError.class);
                                ToastUtils.makeSnackToast(getActivity(), apiError != null ? apiError.getMessage() : "Something went wrong!!");
                            }
                            // For example, a business with online_service true and restaurant_id
                            // "12" goes on to fetchRestaurantDetails("12"), while one with
                            // online_service false logs out the stored restaurant and leaves.
                            if (selectedBusinesse.online_service &&
                                    !Validators.isNullOrEmpty(selectedBusinesse.restaurant_id)) {
                                fetchRestaurantDetails(selectedBusinesse.restaurant_id);
                            } else {
                                myApp.getMyPreferences().logout();
                                continueNextScreen();
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fetches the business's card-brand commissions, which is the last request of the chain. It
     * replaces the stored card-brand rows with the result and then leaves the screen; on a network
     * error or a thrown exception it still leaves the screen.
     */
    private void fetchCountryCommission() {
        try {
            AndroidNetworking.get(ApiEndPoints.businesses + "/" + myApp.getMyPreferences().getBusinessId() + "/card-brand-commissions/")
                    .addQueryParameter("nopaginate", "1")
                    .build()
                    .getAsJSONArray(new JSONArrayRequestListener() {
                        @Override
                        public void onResponse(JSONArray response) {
                            try {
                                progressDialog.dismiss();
                                ArrayList<CardBrandCommission> countryCommissions = new ArrayList<>();
                                try {
                                    // Each element needs id, card_brand_id, business_id, the two
                                    // integer fee fields, other, created_at and card_brand.name. A
                                    // missing or mistyped field throws JSONException, which ends
                                    // the loop while keeping the rows already parsed; for example,
                                    // if the third element lacks card_brand, only the first two
                                    // are inserted.
                                    for (int i = 0; i < response.length(); i++) {
                                        JSONObject jsonObject = response.getJSONObject(i);
                                        CardBrandCommission commission = new CardBrandCommission();
                                        commission.id = jsonObject.getInt("id");
                                        commission.card_brand_id = jsonObject.getInt("card_brand_id");
                                        commission.business_id = jsonObject.getInt("business_id");
                                        commission.card_brand_id = jsonObject.getInt("card_brand_id");
                                        commission.stripe_percentage = jsonObject.getInt("stripe_percentage");
                                        commission.stripe_fixed = jsonObject.getInt("stripe_fixed");
                                        commission.other = jsonObject.getBoolean("other");
                                        commission.created_at = jsonObject.getString("created_at");
                                        commission.brand_name = jsonObject.getJSONObject("card_brand").getString("name");
                                        countryCommissions.add(commission);
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                // The table is cleared before inserting, so afterwards it holds
                                // only this response; an empty array leaves it empty.
                                myApp.appDatabase.commissionDao().nukeCardBrandCommission();
                                myApp.appDatabase.commissionDao().insertCardBrands(countryCommissions);
                                continueNextScreen();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(ANError anError) {
                            try {
                                anError.printStackTrace();
                                progressDialog.dismiss();
                                continueNextScreen();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
            progressDialog.dismiss();
            continueNextScreen();
        }
    }

    /**
     * Fetches the business's country commissions, replaces the stored ones, and then chains to
     * fetchCountryCommission. The error path and the outer catch chain to it as well, so the
     * card-brand request still runs.
     */
    private void fetchCountryBrandCommission() {
        try {
            AndroidNetworking.get(ApiEndPoints.businesses + "/" + myApp.getMyPreferences().getBusinessId() + "/country-commissions/")
                    .addQueryParameter("nopaginate", "1")
                    .build()
                    .getAsJSONArray(new JSONArrayRequestListener() {
                        @Override
                        public void onResponse(JSONArray response) {
                            try {
                                // The old rows are deleted before parsing, so a parse error
                                // partway through leaves only the rows parsed before it.
                                myApp.appDatabase.commissionDao().nukeCountryCommission();
                                ArrayList<CountryCommission> countryCommissions = new ArrayList<>();
                                try {
                                    for (int i = 0; i < response.length(); i++) {
                                        JSONObject jsonObject = response.getJSONObject(i);
                                        CountryCommission commission = new CountryCommission();
                                        commission.id = jsonObject.getInt("id");
                                        commission.paypal_percentage = jsonObject.getInt("paypal_percentage");
                                        commission.paypal_fixed = jsonObject.getInt("paypal_fixed");
                                        commission.stripe_percentage = jsonObject.getInt("stripe_percentage");
                                        commission.stripe_fixed = jsonObject.getInt("stripe_fixed");
                                        commission.business_id = jsonObject.getInt("business_id");
                                        commission.other = jsonObject.getBoolean("other");
                                        commission.created_at = jsonObject.getString("created_at");
                                        // Entries with other set get country_id 0 and empty name,
                                        // iso and currency_code, instead of being read from the
                                        // country object.
                                        if (!commission.other) {
                                            commission.country_id = jsonObject.getInt("country_id");
                                            JSONObject jsonCountryObj = jsonObject.getJSONObject("country");
                                            commission.name = jsonCountryObj.getString("name");
                                            commission.iso = jsonCountryObj.getString("iso");
                                            commission.currency_code = jsonCountryObj.getString("currency_code");
                                        } else {
                                            commission.country_id = 0;
                                            commission.name = "";
                                            commission.iso = "";
                                            commission.currency_code = "";
                                        }
                                        countryCommissions.add(commission);
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                myApp.appDatabase.commissionDao().insertCountryCommissions(countryCommissions);
                                fetchCountryCommission();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(ANError anError) {
                            try {
                                progressDialog.dismiss();
                                fetchCountryCommission();
                                anError.printStackTrace();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
            fetchCountryCommission();
            progressDialog.dismiss();
        }
    }

    /**
     * Appends rest_id directly to the restaurants endpoint, parses the response with Gson into a
     * RestaurantUser, and stores it as the logged-in restaurant along with its site_setting. A
     * parse or save failure is caught and the chain still moves on to updateRestaurantToken; a
     * network error skips straight to continueNextScreen.
     */
    private void fetchRestaurantDetails(String rest_id) {
        try {
            if (getActivity() != null) {
                getActivity().runOnUiThread(() -> progressDialog.show());
            }
            AndroidNetworking.get(ApiEndPoints.restaurants + rest_id)
                    .build()
                    .getAsJSONObject(new JSONObjectRequestListener() {
                        @Override
                        public void onResponse(JSONObject response) {
                            try {
                                myApp.getMyPreferences().saveLoggedInRestaurant(new Gson().fromJson(response.toString(), RestaurantUser.class));
                                // Reads the restaurant back from preferences, so it depends on the
                                // save just above having succeeded.
                                myApp.getMyPreferences().saveSiteSettings(myApp.getMyPreferences().getLoggedInRestaurant().site_setting);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            updateRestaurantToken(rest_id);
                        }

                        @Override
                        public void onError(ANError anError) {
                            anError.printStackTrace();
                            continueNextScreen();
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts to the same restaurant URL with the stored FCM token as the device_id query parameter.
     * On success it moves on to the commission requests; on failure it skips them and leaves the
     * screen.
     */
    private void updateRestaurantToken(String rest_id) {
        try {
            if (getActivity() != null) {
                getActivity().runOnUiThread(() -> progressDialog.show());
            }
            Map<String, String> queryParams = new HashMap<>();
            queryParams.put("device_id", myApp.getMyPreferences().getUserFCMToken());
            AndroidNetworking.post(ApiEndPoints.restaurants + rest_id)
                    .addQueryParameter(queryParams)
                    .build()
                    .getAsJSONObject(new JSONObjectRequestListener() {
                        @Override
                        public void onResponse(JSONObject response) {
                            // The dialog stays open across the commission requests;
                            // fetchCountryCommission dismisses it.
                            fetchCountryBrandCommission();
                        }

                        @Override
                        public void onError(ANError anError) {
                            anError.printStackTrace();
                            progressDialog.dismiss();
                            continueNextScreen();
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Chooses one of three exits. A business change restarts the app through triggerRebirth. With
     * no default printer, it opens TransportActivity with destination printer_selection and keeps
     * this activity. Otherwise it starts SplashActivity and finishes the host activity.
     */
    private void continueNextScreen() {
        try {
            if (getActivity() != null) {
                getActivity().runOnUiThread(() -> progressDialog.dismiss());
            }
            if (is_from_business_change) {
                myApp.triggerRebirth(requireContext());
            } else if (myApp.getMyPreferences().getDefaultPrinter() == null) {
                startActivity(new Intent(getActivity(), TransportActivity.class).putExtra("destination", "printer_selection"));
            } else {
                startActivity(new Intent(getActivity(), SplashActivity.class));
                if (getActivity() != null) {
                    getActivity().finish();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Only the business list request carries this tag, so it is the one cancelled here, before
        // the adapter and binding are cleared.
        AndroidNetworking.cancel("fetchBusinessesApiCall");
        businessAdapter = null;
        restaurantsBinding.rvRestaurants.setAdapter(null);
        restaurantsBinding = null;
    }
}
