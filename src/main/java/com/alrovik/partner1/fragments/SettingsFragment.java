/*
 * Settings hub for the logged-in restaurant, with one row for each sub-screen plus contact and
 * logout actions. Navigation rows swap the whole nav_host_fragment container for a sub-screen and
 * push a back-stack entry, so Back returns here. On every resume the restaurant record is fetched
 * again from the server, saved to preferences with its site settings, and copied into the
 * inherited loggedInRestaurant field. The view binding exists only from onCreateView to
 * onDestroyView, and the pending fetch is cancelled by its tag when the view is destroyed.
 */
package com.alrovik.partner1.fragments;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentTransaction;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.google.gson.Gson;
import com.alrovik.partner1.MyApp;
import com.alrovik.partner1.R;
import com.alrovik.partner1.base.BaseFragment;
import com.alrovik.partner1.databinding.FragmentSettingsBinding;
import com.alrovik.partner1.models.RestaurantUser;
import com.alrovik.partner1.network.ApiEndPoints;

import org.json.JSONObject;

import java.util.Objects;

public class SettingsFragment extends BaseFragment {
    /**
     * Non-null only between onCreateView and onDestroyView; every listener below reads it, so
     * listeners must be attached only while the view exists.
     */
    private FragmentSettingsBinding fragmentSettingsBinding;
    public static SettingsFragment getInstance() {
        return new SettingsFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        fragmentSettingsBinding = FragmentSettingsBinding.inflate(inflater, container, false);
        return fragmentSettingsBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Listeners are attached here, not in onCreateView, so the inflated binding is ready and
        // the fragment's view is in place.
        setListeners();
    }

    private void setListeners() {
        fragmentSettingsBinding.llDetails.setOnClickListener(view -> {
            // replace removes whatever fragment currently fills nav_host_fragment, and the
            // "can_go_back" back-stack entry makes Back restore this settings screen; the
            // "Details" tag lets the fragment manager find the new screen by name.
            FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
            fragmentTransaction.replace(R.id.nav_host_fragment, SettingsRestaurantDetailsFragment.getInstance(), "Details");
            fragmentTransaction.addToBackStack("can_go_back");
            fragmentTransaction.commit();
        });
        fragmentSettingsBinding.llManagement.setOnClickListener(view -> {
            FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
            fragmentTransaction.replace(R.id.nav_host_fragment, SettingsRestaurantManagementFragment.getInstance(), "Restaurant Management");
            fragmentTransaction.addToBackStack("can_go_back");
            fragmentTransaction.commit();
        });
        fragmentSettingsBinding.llFeedback.setOnClickListener(view -> {
            FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
            fragmentTransaction.replace(R.id.nav_host_fragment, SettingsFeedbackFragment.getInstance(), "Feedback");
            fragmentTransaction.addToBackStack("can_go_back");
            fragmentTransaction.commit();
        });
        fragmentSettingsBinding.llContact.setOnClickListener(view -> {
            // The listener is set right after show; on dismiss it receives an object, and only
            // String values are acted on, so any other value closes the dialog with no action.
            SettingsContactAlrovikDialog settingsContactAlrovikDialog = SettingsContactAlrovikDialog.getInstance();
            settingsContactAlrovikDialog.show(getChildFragmentManager(), "contact_us");
            settingsContactAlrovikDialog.setDialogDismissListener(object -> {
                if (object instanceof String) {
                    // The match is case-insensitive, so "Call" also dials; any other string,
                    // including an empty one, falls through to the email branch.
                    if (((String) object).equalsIgnoreCase("call")) {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_DIAL);
                        // ACTION_DIAL opens the dialer with the number filled in but does not
                        // place the call; the number comes from the restaurant stored in
                        // preferences.
                        intent.setData(Uri.parse("tel: " + MyApp.getInstance().getMyPreferences().getLoggedInRestaurant().restaurant_phone));
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(Intent.ACTION_SENDTO);
                        // SENDTO with a bare "mailto:" URI limits the chooser to email apps, and
                        // the recipient is passed separately as a one-element EXTRA_EMAIL array
                        // taken from the stored site settings.
                        intent.setData(Uri.parse("mailto:"));
                        intent.putExtra(Intent.EXTRA_EMAIL, new String[] {myApp.getMyPreferences().getSiteSettings().contact_us_email});
                        startActivity(intent);
                    }
                }
            });
        });
        fragmentSettingsBinding.llBankDetails.setOnClickListener(view -> {
            FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
            fragmentTransaction.replace(R.id.nav_host_fragment, SettingsBankDetailsFragment.getInstance(), "Bank Details");
            fragmentTransaction.addToBackStack("can_go_back");
            fragmentTransaction.commit();
        });
        fragmentSettingsBinding.llProfile.setOnClickListener(view -> {
            FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
            fragmentTransaction.replace(R.id.nav_host_fragment, SettingsProfileFragment.getInstance(), "Profile");
            fragmentTransaction.addToBackStack("can_go_back");
            fragmentTransaction.commit();
        });
        fragmentSettingsBinding.llLogout.setOnClickListener(view -> askForLogout());
    }

    @Override
    protected void manageIntents() {
        super.manageIntents();
    }

    @Override
    protected void initViews(View view) {
        super.initViews(view);
    }

    /**
     * Loads the restaurant by id and refreshes preferences; it gives no result and does not redraw
     * any views on this screen.
     */
    private void fetchProfile() {
        // With no logged-in restaurant there is no id for the URL, so no request is made and no
        // progress dialog appears.
        if (loggedInRestaurant == null) {
            return;
        }
        // Posted to the UI thread and skipped when the fragment is detached, since getActivity()
        // is then null.
        if (getActivity() != null) getActivity().runOnUiThread(() -> progressDialog.show());
        // The URL is the restaurants endpoint followed by the id, e.g. id 42 gives
        // ApiEndPoints.restaurants + "42"; onDestroyView uses the tag to cancel the call.
        AndroidNetworking.get(ApiEndPoints.restaurants + loggedInRestaurant.id)
                .setTag("fetchProfileSettingApiCall")
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        // The dialog is dismissed before parsing, so it closes even when the parse
                        // below throws.
                        if (getActivity() != null) getActivity().runOnUiThread(() -> progressDialog.dismiss());
                        try {
                            // Order matters: the parsed restaurant is saved first, then its
                            // site_setting is read back from preferences and saved, then the field
                            // is reloaded; if a later step throws, the earlier saves remain and
                            // the exception is only printed.
                            myApp.getMyPreferences().saveLoggedInRestaurant(new Gson().fromJson(response.toString(), RestaurantUser.class));
                            myApp.getMyPreferences().saveSiteSettings(myApp.getMyPreferences().getLoggedInRestaurant().site_setting);
                            loggedInRestaurant = myApp.getMyPreferences().getLoggedInRestaurant();

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(ANError anError) {
                        // On a network or server error only the dialog is closed; the data stored
                        // earlier stays as it was.
                        if (getActivity() != null) getActivity().runOnUiThread(() -> progressDialog.dismiss());
                    }
                });
    }

    /**
     * Shows a custom confirm dialog; nothing is logged out unless Confirm is tapped.
     */
    private void askForLogout() {
        AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
        // The transparent window background lets the dialog_logout layout draw its own shape;
        // requireNonNull throws if the dialog has no window.
        Objects.requireNonNull(alertDialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        LayoutInflater layoutInflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with a null root because the dialog attaches the view itself through setView.
        @SuppressLint("InflateParams") View view = layoutInflater.inflate(R.layout.dialog_logout, null);
        TextView tvCancel = view.findViewById(R.id.tvCancel);
        TextView tvConfirm = view.findViewById(R.id.tvConfirm);
        // Confirm closes the dialog, stops all three alert sounds, and then calls the two logout
        // methods in this order.
        tvConfirm.setOnClickListener(view1 -> {
            alertDialog.dismiss();
            myApp.stopOrderSound();
            myApp.stopDelayedOrderSound();
            myApp.stopNewMessageSound();
            myApp.logoutMerchant(getActivity(), false);
            myApp.logout(getActivity());
        });
        tvCancel.setOnClickListener(view1 -> alertDialog.dismiss());
        alertDialog.setView(view);
        // Not cancelable, so Back and outside touches are ignored and only Cancel or Confirm can
        // close it.
        alertDialog.setCancelable(false);
        alertDialog.show();
    }
    @Override
    public void onResume() {
        super.onResume();
        // Runs on each resume, including the return from a sub-screen popped off the back stack,
        // so stored data is refreshed each time this screen reappears.
        fetchProfile();
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops an in-flight profile request carrying the tag set in fetchProfile.
        AndroidNetworking.cancel("fetchProfileSettingApiCall");
        fragmentSettingsBinding = null;
    }
}
