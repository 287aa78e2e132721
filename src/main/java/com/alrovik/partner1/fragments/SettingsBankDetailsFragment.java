/*
 * Shows the payout bank details of the business stored in preferences, read-only. With no stored
 * business or no finance_user_id, initViews returns after wiring the back button, so the fields
 * stay empty. Otherwise it GETs the bank-details path for that finance user and parses it into
 * CaxTonBeneficiaresModel to fill five text views. The binding is nulled in onDestroyView, and the
 * response handler checks it before writing.
 */
package com.alrovik.partner1.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alrovik.partner1.base.BaseFragment;
import com.alrovik.partner1.databinding.FragmentSettingsBankdetailsBinding;
import com.alrovik.partner1.models.CaxTonBeneficiaresModel;
import com.alrovik.partner1.models.MerchantBusinesses;
import com.alrovik.partner1.network.ApiEndPoints;
import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.ParsedRequestListener;

/** Read-only payout bank details of the business (the finance user's bank details). */
public class SettingsBankDetailsFragment extends BaseFragment {
    private FragmentSettingsBankdetailsBinding fragmentSettingsBankdetailsBinding;

    public static SettingsBankDetailsFragment getInstance() {
        return new SettingsBankDetailsFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        fragmentSettingsBankdetailsBinding = FragmentSettingsBankdetailsBinding.inflate(inflater, container, false);
        return fragmentSettingsBankdetailsBinding.getRoot();
    }

    @Override
    protected void initViews(View view) {
        super.initViews(view);
        fragmentSettingsBankdetailsBinding.ivBack.setOnClickListener(v -> requireActivity().onBackPressed());
        MerchantBusinesses business = myApp.getMyPreferences().getMerchantBusinesses();
        if (business == null || business.finance_user_id == null) return;
        // The finance user id is placed as a path segment before "/bank-details".
        AndroidNetworking.get(ApiEndPoints.BENEFICIARIES_LIST + business.finance_user_id + "/bank-details")
                .build()
                .getAsObject(CaxTonBeneficiaresModel.class, new ParsedRequestListener<CaxTonBeneficiaresModel>() {
                    @Override
                    public void onResponse(CaxTonBeneficiaresModel response) {
                        // The response can arrive after the view is gone.
                        if (fragmentSettingsBankdetailsBinding == null) return;
                        fragmentSettingsBankdetailsBinding.tvAccountName.setText(response.account_name);
                        // The account-type field shows the response's beneficiary_type.
                        fragmentSettingsBankdetailsBinding.tvAccountType.setText(response.beneficiary_type);
                        fragmentSettingsBankdetailsBinding.tvBankAccountNumber.setText(response.account_number);
                        fragmentSettingsBankdetailsBinding.tvBankName.setText(response.bank_name);
                        fragmentSettingsBankdetailsBinding.tvBankSortCode.setText(response.sortcode);
                    }

                    @Override
                    public void onError(ANError anError) {
                        // Errors are only logged, so the screen keeps its blank fields.
                        anError.printStackTrace();
                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        fragmentSettingsBankdetailsBinding = null;
    }
}
