/*
 * Read-only profile screen that fills contact name, contact email and phone from the restaurant
 * stored in preferences each time its view is created. The only control it wires is the back icon,
 * which uses the activity's back handling.
 */
package com.alrovik.partner1.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alrovik.partner1.base.BaseFragment;
import com.alrovik.partner1.databinding.FragmentProfileBinding;
import com.alrovik.partner1.models.RestaurantUser;

public class SettingsProfileFragment extends BaseFragment {
    private FragmentProfileBinding fragmentProfileBinding;
    public static SettingsProfileFragment getInstance() {
        return new SettingsProfileFragment();
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        fragmentProfileBinding = FragmentProfileBinding.inflate(inflater, container, false);
        return fragmentProfileBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The text is filled before listeners are set; because it runs on every view creation,
        // returning from the back stack shows the latest stored values.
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
        fragmentProfileBinding.ivBack.setOnClickListener(view -> getActivity().onBackPressed());
    }

    private void updateViews() {
        // This local reads preferences directly and shadows the inherited field of the same name;
        // it must be non-null for the lines below.
        RestaurantUser loggedInRestaurant = myApp.getMyPreferences().getLoggedInRestaurant();
        fragmentProfileBinding.tvContactName.setText(loggedInRestaurant.contact_name);
        fragmentProfileBinding.tvContactEmail.setText(loggedInRestaurant.contact_email);
        // The contact-number field shows the restaurant's phone value, not a separate contact
        // phone.
        fragmentProfileBinding.tvContactNumber.setText(loggedInRestaurant.restaurant_phone);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so no destroyed view is held after the fragment's view goes away.
        fragmentProfileBinding = null;
    }
}
