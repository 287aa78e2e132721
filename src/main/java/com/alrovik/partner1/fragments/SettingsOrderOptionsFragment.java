/*
 * Order-options screen with an online-order switch and links to the order-requirement and
 * delivery-fee screens. Toggling the switch never saves the value here: it opens a password dialog
 * with the key "online_order" and the requested "Yes" or "No". When the dialog is dismissed the
 * switch is reset from the stored restaurant, so it stays changed only if the stored online_order
 * value now differs. The switch listener is removed during programmatic updates so these updates
 * do not open the dialog again.
 */
package com.alrovik.partner1.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;

import com.alrovik.partner1.base.BaseFragment;
import com.alrovik.partner1.databinding.FragmentSettingsOrderOptionsBinding;
import com.alrovik.partner1.interfaces.DialogDismissListener;

public class SettingsOrderOptionsFragment extends BaseFragment {

    private FragmentSettingsOrderOptionsBinding fragmentSettingsOrderOptionsBinding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        fragmentSettingsOrderOptionsBinding = FragmentSettingsOrderOptionsBinding.inflate(inflater, container, false);
        return fragmentSettingsOrderOptionsBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The switch is set before setListeners attaches the change listener, so the first
        // setChecked cannot open the password dialog.
        updateOrderTakingStatus();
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

    public static SettingsOrderOptionsFragment getInstance() {
        return new SettingsOrderOptionsFragment();
    }

    private void setListeners() {
        fragmentSettingsOrderOptionsBinding.ivBack.setOnClickListener(view -> getActivity().onBackPressed());
        fragmentSettingsOrderOptionsBinding.llOrderRequirements.setOnClickListener(view -> {
            FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
            // Both rows use the tag "Order requirements", so a lookup by that tag cannot tell the
            // two screens apart.
            fragmentTransaction.replace(getId(), SettingsOrderRequirementFragment.getInstance(), "Order requirements");
            fragmentTransaction.addToBackStack("can_go_back");
            fragmentTransaction.commit();
        });
        fragmentSettingsOrderOptionsBinding.llDeliveryFee.setOnClickListener(view -> {
            FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
            fragmentTransaction.replace(getId(), SettingsDeliveryFeesFragment.getInstance(), "Order requirements");
            fragmentTransaction.addToBackStack("can_go_back");
            fragmentTransaction.commit();
        });
        fragmentSettingsOrderOptionsBinding.switchOrders.setOnCheckedChangeListener(checkedChangeListener);
    }
    /**
     * Created with the fragment instance, before any view exists, so it can be detached and
     * reattached around programmatic changes.
     */
    CompoundButton.OnCheckedChangeListener checkedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
            // A checked switch asks for "Yes" and an unchecked one asks for "No", i.e. the state
            // the user just chose.
            EnterPasswordDialogFragment enterPasswordDialogFragment = EnterPasswordDialogFragment.getInstance("online_order", checked? "Yes" : "No");
            enterPasswordDialogFragment.show(getChildFragmentManager(), "enter_password");
            // Not cancelable, so the dialog can only end through its own controls, which then
            // trigger the dismiss listener that resets the switch.
            enterPasswordDialogFragment.setCancelable(false);
            enterPasswordDialogFragment.setDialogDismissListener(changeOrderAcceptingStatusDialogListener);
        }
    };

    // called when the password dialog is dismissed; resyncs the switch with the saved status
    DialogDismissListener changeOrderAcceptingStatusDialogListener = new DialogDismissListener() {
        @Override
        public void onDialogDismiss(Object object) {
            // Without this detach, setChecked would fire checkedChangeListener and open a second
            // password dialog.
            fragmentSettingsOrderOptionsBinding.switchOrders.setOnCheckedChangeListener(null);
            updateOrderTakingStatus();
            fragmentSettingsOrderOptionsBinding.switchOrders.setOnCheckedChangeListener(checkedChangeListener);
        }
    };

    private void updateOrderTakingStatus() {
        // The switch is checked only when the stored online_order equals "Yes" ignoring case, so
        // any other value leaves it off; the stored restaurant and its online_order field must be
        // non-null.
        fragmentSettingsOrderOptionsBinding.switchOrders.setChecked(myApp.getMyPreferences().getLoggedInRestaurant().online_order.equalsIgnoreCase("Yes"));
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        fragmentSettingsOrderOptionsBinding = null;
    }

}
