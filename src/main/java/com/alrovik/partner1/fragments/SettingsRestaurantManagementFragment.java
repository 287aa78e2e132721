/*
 * Restaurant-settings menu where each row opens a sub-screen. A row opens its screen by replacing
 * a container through the activity's support fragment manager and adding the transaction to the
 * back stack, so pressing back returns to this menu. Most rows target getId(), the container
 * holding this fragment, while the dine-in row targets R.id.nav_host_fragment by id. In initViews
 * the pre-order row is always hidden, and the order-options row is shown only when
 * restaurant_delivery reads "yes", ignoring case.
 */
package com.alrovik.partner1.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentTransaction;

import com.alrovik.partner1.R;
import com.alrovik.partner1.base.BaseFragment;
import com.alrovik.partner1.databinding.FragmentRestaurantManagementBinding;

public class SettingsRestaurantManagementFragment extends BaseFragment {

    private FragmentRestaurantManagementBinding fragmentRestaurantManagementBinding;

    public static SettingsRestaurantManagementFragment getInstance() {
        SettingsRestaurantManagementFragment settingsRestaurantManagementFragment = new SettingsRestaurantManagementFragment();

        return settingsRestaurantManagementFragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        fragmentRestaurantManagementBinding = FragmentRestaurantManagementBinding.inflate(inflater, container, false);

        return fragmentRestaurantManagementBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setListeners();
    }

    private void setListeners() {
        // getId() is the id of the container this fragment was added to, so the new screen takes
        // this menu's place. Each transaction is named "can_go_back", and popping it restores this
        // fragment.
        fragmentRestaurantManagementBinding.llOrderOptions.setOnClickListener(view -> {
            // The activity's manager is used rather than the child manager, so the sub-screen
            // replaces this fragment itself instead of being nested inside it.
            FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
            fragmentTransaction.replace(getId(), SettingsOrderOptionsFragment.getInstance(), "Order options");
            fragmentTransaction.addToBackStack("can_go_back");
            fragmentTransaction.commit();
        });

        fragmentRestaurantManagementBinding.llDineinOptions.setOnClickListener(view -> {
            FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
            // This row targets R.id.nav_host_fragment rather than getId(). It matches the other
            // rows only when this fragment is hosted in that container.
            fragmentTransaction.replace(R.id.nav_host_fragment, SettingsDineinOptionsFragment.getInstance(), "Dine in options");
            fragmentTransaction.addToBackStack("can_go_back");
            fragmentTransaction.commit();
        });

        fragmentRestaurantManagementBinding.llPreOrderOptions.setOnClickListener(view -> {
            FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
            fragmentTransaction.replace(getId(), SettingsPreorderOptionsFragment.getInstance(), "Pre-order options");
            fragmentTransaction.addToBackStack("can_go_back");
            fragmentTransaction.commit();
        });

        fragmentRestaurantManagementBinding.llOffers.setOnClickListener(view -> {
            FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
            fragmentTransaction.replace(getId(), SettingsOffersFragment.getInstance(), "Offers");
            fragmentTransaction.addToBackStack("can_go_back");
            fragmentTransaction.commit();
        });

        fragmentRestaurantManagementBinding.llOpeningHours.setOnClickListener(view -> {
            FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
            fragmentTransaction.replace(getId(), SettingsOpeningHoursFragment.getInstance(), "Offers");
            fragmentTransaction.addToBackStack("can_go_back");
            fragmentTransaction.commit();
        });

        fragmentRestaurantManagementBinding.llReservationOptions.setOnClickListener(view -> {
            FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
            fragmentTransaction.replace(getId(), SettingsReservationOptionsFragment.getInstance(), "Reservation options");
            fragmentTransaction.addToBackStack("can_go_back");
            fragmentTransaction.commit();
        });

        // Back handling is left to the activity, which pops this menu off the back stack when it
        // was opened that way.
        fragmentRestaurantManagementBinding.ivBack.setOnClickListener(view -> {
            getActivity().onBackPressed();
        });
    }

    @Override
    protected void manageIntents() {
        super.manageIntents();

    }

    @Override
    protected void initViews(View view) {
        // The body below reads loggedInRestaurant, which is inherited from the base class, and
        // assumes it has been set by the time initViews runs.
        super.initViews(view);

        // The pre-order row is always hidden. Its click listener is still set in setListeners, but
        // a GONE view cannot be tapped.
        fragmentRestaurantManagementBinding.llPreOrderOptions.setVisibility(View.GONE);

        // Both branches set visibility explicitly, so the row never depends on the layout's
        // default. For example, "Yes" shows the order-options row, while "no" or any other value
        // hides it.
        if (loggedInRestaurant.restaurant_delivery.equalsIgnoreCase("yes")) {
            fragmentRestaurantManagementBinding.llOrderOptions.setVisibility(View.VISIBLE);
        } else {
            fragmentRestaurantManagementBinding.llOrderOptions.setVisibility(View.GONE);
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        fragmentRestaurantManagementBinding = null;
    }
}
