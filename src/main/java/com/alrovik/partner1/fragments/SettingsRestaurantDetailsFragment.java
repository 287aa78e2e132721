/*
 * Displays the logged-in restaurant's name, phone, login username and description, all taken from
 * stored preferences, and lets the user edit the description in a bottom sheet. updateViews is the
 * one place these text views are filled. It runs when the view is created and again whenever the
 * bottom sheet reports dismissal, so the screen reloads from preferences after an edit.
 */
package com.alrovik.partner1.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.alrovik.partner1.base.BaseFragment;
import com.alrovik.partner1.databinding.FragmentRestaurantDetailsBinding;
import com.alrovik.partner1.models.RestaurantUser;

public class SettingsRestaurantDetailsFragment extends BaseFragment {

    private FragmentRestaurantDetailsBinding fragmentRestaurantDetailsBinding;

    public static SettingsRestaurantDetailsFragment getInstance() {
        SettingsRestaurantDetailsFragment settingsRestaurantDetailsFragment = new SettingsRestaurantDetailsFragment();

        return settingsRestaurantDetailsFragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        fragmentRestaurantDetailsBinding = FragmentRestaurantDetailsBinding.inflate(inflater, container, false);

        return fragmentRestaurantDetailsBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        updateViews();
        setListeners();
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
        fragmentRestaurantDetailsBinding.ivEdit.setOnClickListener(view -> {
            // The sheet is seeded with the description text currently on screen, not with a fresh
            // read from preferences.
            EditRestaurantDescriptionBottomsheet editRestaurantDescriptionBottomsheet = EditRestaurantDescriptionBottomsheet.getInstance(fragmentRestaurantDetailsBinding.tvDecription.getText().toString());
            editRestaurantDescriptionBottomsheet.show(getChildFragmentManager(), "edit_description");

            // The object passed back is ignored and the screen simply reloads from preferences. An
            // edit therefore shows here only if it has already been written to preferences when
            // this callback runs.
            editRestaurantDescriptionBottomsheet.setDialogDismissListener(object -> {
                updateViews();
            });
        });

        fragmentRestaurantDetailsBinding.ivBack.setOnClickListener(view -> {
            getActivity().onBackPressed();
        });
    }

    /**
     * Reads the stored RestaurantUser on every call instead of caching it, so each refresh
     * reflects the latest saved copy.
     */
    private void updateViews() {
        RestaurantUser loggedRestaurant = myApp.getMyPreferences().getLoggedInRestaurant();

        fragmentRestaurantDetailsBinding.tvRestaurantName.setText(loggedRestaurant.restaurant_name);
        fragmentRestaurantDetailsBinding.tvRestaurantPhone.setText(loggedRestaurant.restaurant_phone);
        // The email row shows the account's username field.
        fragmentRestaurantDetailsBinding.tvRestaurantEmail.setText(loggedRestaurant.username);
        fragmentRestaurantDetailsBinding.tvDecription.setText(loggedRestaurant.restaurant_about);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        fragmentRestaurantDetailsBinding = null;
    }
}
