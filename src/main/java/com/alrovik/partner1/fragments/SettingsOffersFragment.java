/*
 * Offers submenu with two rows that open the auto-discount screen and the voucher-code screen.
 * Each row replaces the nav_host_fragment contents and adds a "can_go_back" back-stack entry, so
 * Back pops back to this list. The back icon hands off to the activity's own back handling. The
 * binding is kept only while the view exists.
 */
package com.alrovik.partner1.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;

import com.alrovik.partner1.R;
import com.alrovik.partner1.base.BaseFragment;
import com.alrovik.partner1.databinding.FragmentRestaurantOffersBinding;

public class SettingsOffersFragment extends BaseFragment {
    /**
     * Valid from onCreateView until onDestroyView clears it; the click listeners dereference it.
     */
    private FragmentRestaurantOffersBinding fragmentRestaurantOffersBinding;

    public static SettingsOffersFragment getInstance() {
        return new SettingsOffersFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        fragmentRestaurantOffersBinding = FragmentRestaurantOffersBinding.inflate(inflater, container, false);
        return fragmentRestaurantOffersBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setListeners();
    }

    private void setListeners() {
        fragmentRestaurantOffersBinding.llAutoDiscount.setOnClickListener(view -> {
            FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
            // The tags "Offers" and "Vouchers" let the fragment manager find these screens by
            // name.
            fragmentTransaction.replace(R.id.nav_host_fragment, SettingsAutoDiscountFragment.getInstance(), "Offers");
            fragmentTransaction.addToBackStack("can_go_back");
            fragmentTransaction.commit();
        });
        fragmentRestaurantOffersBinding.llDiscountCode.setOnClickListener(view -> {
            FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
            fragmentTransaction.replace(R.id.nav_host_fragment, SettingsVoucherCodesFragment.getInstance(), "Vouchers");
            fragmentTransaction.addToBackStack("can_go_back");
            fragmentTransaction.commit();
        });
        // Uses the activity's back handling, which pops the entry pushed by whichever screen
        // opened this one.
        fragmentRestaurantOffersBinding.ivBack.setOnClickListener(v -> getActivity().onBackPressed());
    }

    @Override
    protected void manageIntents() {
        super.manageIntents();
    }

    @Override
    protected void initViews(View view) {
        super.initViews(view);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding stops a destroyed view from being held while the fragment sits on
        // the back stack.
        fragmentRestaurantOffersBinding = null;
    }
}
