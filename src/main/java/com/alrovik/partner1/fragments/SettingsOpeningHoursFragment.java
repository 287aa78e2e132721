/*
 * Opening-hours menu that shows a delivery-hours row and a collection-hours row only when the
 * restaurant offers that service. Visibility is set from the inherited loggedInRestaurant flags in
 * initViews, and the same method attaches the row click handlers. Each row replaces the container
 * that holds this fragment, found through getId(), and adds a back-stack entry.
 */
package com.alrovik.partner1.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;

import com.alrovik.partner1.base.BaseFragment;
import com.alrovik.partner1.databinding.FragmentSettingsOpeninghoursBinding;

public class SettingsOpeningHoursFragment extends BaseFragment {
    private FragmentSettingsOpeninghoursBinding fragmentSettingsOpeninghoursBinding;
    public static SettingsOpeningHoursFragment getInstance() {
        return new SettingsOpeningHoursFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        fragmentSettingsOpeninghoursBinding = FragmentSettingsOpeninghoursBinding.inflate(inflater, container, false);
        return fragmentSettingsOpeninghoursBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setListeners();
    }

    private void setListeners() {
        // Only the back icon is wired here; the row listeners are set in initViews with the
        // visibility rules.
        fragmentSettingsOpeninghoursBinding.ivBack.setOnClickListener(view -> getActivity().onBackPressed());
    }

    @Override
    protected void initViews(View view) {
        super.initViews(view);
        // Both restaurant_delivery and restaurant_pickup must be non-null; only a value equal to
        // "yes", ignoring case, shows the row. For example delivery "Yes" with pickup "no" shows
        // only the delivery row.
        if(loggedInRestaurant.restaurant_delivery.equalsIgnoreCase("yes")) {
            fragmentSettingsOpeninghoursBinding.llDeliveryHours.setVisibility(View.VISIBLE);
        }else {
            fragmentSettingsOpeninghoursBinding.llDeliveryHours.setVisibility(View.GONE);
        }
        if(loggedInRestaurant.restaurant_pickup.equalsIgnoreCase("yes")) {
            fragmentSettingsOpeninghoursBinding.llCollectionHours.setVisibility(View.VISIBLE);
        }else {
            fragmentSettingsOpeninghoursBinding.llCollectionHours.setVisibility(View.GONE);
        }

        fragmentSettingsOpeninghoursBinding.llCollectionHours.setOnClickListener(view1 -> {
            FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
            // getId() is the id of the container this fragment sits in, so the sub-screen takes
            // its place there rather than in a fixed container id.
            fragmentTransaction.replace(getId(), SettingsCollectionHoursFragment.getInstance(), "CollectionHours");
            fragmentTransaction.addToBackStack("can_go_back");
            fragmentTransaction.commit();
        });
        fragmentSettingsOpeninghoursBinding.llDeliveryHours.setOnClickListener(view1 -> {
            FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
            fragmentTransaction.replace(getId(), SettingsDeliveryHoursFragment.getInstance(), "DeliveryHours");
            fragmentTransaction.addToBackStack("can_go_back");
            fragmentTransaction.commit();
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so the destroyed view is not kept while the fragment is on the back stack.
        fragmentSettingsOpeninghoursBinding = null;
    }
}
