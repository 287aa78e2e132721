/*
 * Shows a merchant settings screen whose switches mirror per-role permissions (charts, report
 * printing, transactions) for the supervisor and user roles, read from the app preferences once
 * the view exists. Edits stay only in the switches until the update button is pressed, which then
 * writes every switch back to preferences. The online-order switch is handled apart from the
 * others: toggling it flags admin changes for online, and initViews shows its row only when the
 * merchant business offers online service. The view binding is valid between onCreateView and
 * onDestroyView and must not be used outside that window.
 */
package com.alrovik.partner1.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.alrovik.partner1.base.BaseFragment;
import com.alrovik.partner1.common.CommonFunctions;
import com.alrovik.partner1.databinding.FragmentMerchantSettingsBinding;
import com.alrovik.partner1.utils.Constants;
import com.alrovik.partner1.utils.LogUtils;

public class MerchantSettingsFragment extends BaseFragment {
    private FragmentMerchantSettingsBinding settingsBinding;
    /**
     * Runs on every toggle of the online-order switch, whether it turns on or off, and only
     * records that an admin change happened; the stored online-order state is not changed until
     * the update button is pressed. Any exception is printed and swallowed, so a toggle cannot
     * crash the screen.
     */
    CompoundButton.OnCheckedChangeListener checkedChangeListener = (buttonView, isChecked) -> {
        try {
            myApp.getMyPreferences().saveAdminChangesForOnline(true);
        }catch (Exception e){
            e.printStackTrace();
        }
    };
    public static MerchantSettingsFragment getInstance(){
        return new MerchantSettingsFragment();
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned root view to
        // the container itself.
        settingsBinding = FragmentMerchantSettingsBinding.inflate(inflater, container, false);
        return settingsBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Switches are filled before listeners are attached, so these initial setChecked calls do
        // not trigger the handlers set in setListeners.
        updateViews();
        setListeners();
    }

    private void updateViews() {
        // Each permission has a supervisor switch and a user switch, read through the same getter
        // with different role constants.
        settingsBinding.switchChartSupervisor
                .setChecked(myApp.getMyPreferences().getChartPermission(Constants.ROLE_MERCHANT_SUPERVISOR));
        settingsBinding.switchChartUser
                .setChecked(myApp.getMyPreferences().getChartPermission(Constants.ROLE_MERCHANT_USER));
        settingsBinding.switchReportPrintSupervisor
                .setChecked(myApp.getMyPreferences().getPrintReportPermission(Constants.ROLE_MERCHANT_SUPERVISOR));
        settingsBinding.switchReportPrintUser
                .setChecked(myApp.getMyPreferences().getPrintReportPermission(Constants.ROLE_MERCHANT_USER));
        settingsBinding.switchTransactionsSupervisor
                .setChecked(myApp.getMyPreferences().getMerchantTransactionPermission(Constants.ROLE_MERCHANT_SUPERVISOR));
        settingsBinding.switchTransactionsUser
                .setChecked(myApp.getMyPreferences().getMerchantTransactionPermission(Constants.ROLE_MERCHANT_USER));
    }

    private void setListeners() {
        settingsBinding.switchChartUser.setOnCheckedChangeListener((buttonView, isChecked) -> {

        });
        settingsBinding.switchChartSupervisor.setOnCheckedChangeListener((buttonView, isChecked) -> {

        });
        settingsBinding.switchOnlineOrderUser.setOnCheckedChangeListener(checkedChangeListener);
        // The snackbar appears before the writes, and every save runs on each click, even for
        // switches that were not changed.
        settingsBinding.btnUpdate.setOnClickListener(view -> {
            CommonFunctions.showSnackBar(getActivity(), settingsBinding.llMainLayout, "Settings saved");
            myApp.getMyPreferences()
                    .saveChartPermission(Constants.ROLE_MERCHANT_SUPERVISOR,
                            settingsBinding.switchChartSupervisor.isChecked());
            myApp.getMyPreferences()
                    .saveChartPermission(Constants.ROLE_MERCHANT_USER,
                            settingsBinding.switchChartUser.isChecked());

            myApp.getMyPreferences()
                    .saveMerchantTransactionPermission(Constants.ROLE_MERCHANT_SUPERVISOR,
                            settingsBinding.switchTransactionsSupervisor.isChecked());
            myApp.getMyPreferences()
                    .saveMerchantTransactionPermission(Constants.ROLE_MERCHANT_USER,
                            settingsBinding.switchTransactionsUser.isChecked());

            myApp.getMyPreferences()
                    .savePrintReportPermission(Constants.ROLE_MERCHANT_SUPERVISOR,
                            settingsBinding.switchReportPrintSupervisor.isChecked());
            myApp.getMyPreferences()
                    .savePrintReportPermission(Constants.ROLE_MERCHANT_USER,
                            settingsBinding.switchReportPrintUser.isChecked());
            // The online-order switch is saved through its own call rather than a role-based
            // permission setter.
            myApp.getMyPreferences().saveOnlineOrderStatusAndEnable(settingsBinding.switchOnlineOrderUser.isChecked());
            // Reads the value back from preferences after the save, so the log shows what was
            // actually stored.
            LogUtils.e("online order::::::::::::::"+myApp.getMyPreferences().isOnlineOrderEnable());
        });
    }

    @Override
    protected void manageIntents() {
        super.manageIntents();
    }

    @Override
    protected void initViews(View view) {
        super.initViews(view);
        // GONE removes the online-order row from the layout entirely, not just visually, when the
        // business has no online service.
        if (myApp.getMyPreferences().getMerchantBusinesses().online_service) {
            settingsBinding.llOnlineOrder.setVisibility(View.VISIBLE);
        } else {
            settingsBinding.llOnlineOrder.setVisibility(View.GONE);
        }
        // Writes the value it just read back through saveOnlineOrderStatusAndEnable. If listeners
        // are already attached, a setChecked that changes the switch state also fires
        // checkedChangeListener.
        if (myApp.getMyPreferences().isOnlineOrderEnable()){
            settingsBinding.switchOnlineOrderUser.setChecked(true);
            myApp.getMyPreferences().saveOnlineOrderStatusAndEnable(true);
        }else {
            settingsBinding.switchOnlineOrderUser.setChecked(false);
            myApp.getMyPreferences().saveOnlineOrderStatusAndEnable(false);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The fragment can outlive its view, so the binding is dropped here to release the view
        // hierarchy.
        settingsBinding = null;
    }
}
