/*
 * Hosts the banking screen. When the stored maintenance flag is set it shows only the maintenance
 * panel; otherwise it fills a tabbed ViewPager whose tabs depend on the merchant's pouch_service
 * and issuing_service flags. A static LiveData carries wallet lists from elsewhere into the Wallet
 * tab while this view is alive. getBankRequestCount requests a count for the current business and
 * maps failures to a logout or a message.
 */
package com.alrovik.partner1.fragments;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.lifecycle.MutableLiveData;
import androidx.viewpager.widget.ViewPager;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.google.android.material.tabs.TabLayout;
import com.alrovik.partner1.R;
import com.alrovik.partner1.adapters.ViewpagerAdapter;
import com.alrovik.partner1.base.BaseFragment;
import com.alrovik.partner1.models.ApiError;
import com.alrovik.partner1.models.WalletListModel;
import com.alrovik.partner1.network.ApiEndPoints;
import com.alrovik.partner1.utils.ToastUtils;

import java.util.ArrayList;

import org.json.JSONObject;

public class CaxTonCardAndBank extends BaseFragment {


    public CaxTonUbsidiWallet caxTonUbsidiWallet;
    public IssuingCardList issuingCardList;
    TabLayout tabLayout;
    public ViewPager viewPager;
    public CardView cvToolbar;
    public ConstraintLayout constMaintenance;
    ViewpagerAdapter viewpagerAdapter;

    /**
     * Static, so one value is shared by every instance and outlives this fragment; a new observer
     * receives the latest list at once, as LiveData does for any value already set.
     */
    public static MutableLiveData<ArrayList<WalletListModel>> walletListModels = new MutableLiveData<>();


    public CaxTonCardAndBank() {
        // Required empty public constructor
    }

    public static CaxTonCardAndBank newInstance() {

        CaxTonCardAndBank fragment = new CaxTonCardAndBank();
        Bundle args = new Bundle();

        fragment.setArguments(args);
        return fragment;
    }



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_cax_ton_card_and_bank, container, false);
    }

    @Override
    protected void initViews(View view) {
        super.initViews(view);

        tabLayout = view.findViewById(R.id.tabLayout);
        viewPager = view.findViewById(R.id.viewPager);
        cvToolbar = view.findViewById(R.id.cvToolbar);
        constMaintenance = view.findViewById(R.id.constMaintenance);


    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Maintenance mode hides the pager and toolbar and builds no tabs, so caxTonUbsidiWallet
        // stays null and no observer is registered.
        if(myApp.getMyPreferences().getBankingInMaintenance()) {
            constMaintenance.setVisibility(View.VISIBLE);
            viewPager.setVisibility(View.GONE);
            cvToolbar.setVisibility(View.GONE);
        } else {
            viewPager.setVisibility(View.VISIBLE);
            cvToolbar.setVisibility(View.VISIBLE);
            constMaintenance.setVisibility(View.GONE);


            // With this behavior only the visible tab is moved to the resumed state; the others
            // stop at started.
            viewpagerAdapter = new ViewpagerAdapter(getChildFragmentManager(), FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);

            // The card list is created in every case but added only when issuing_service is set.
            issuingCardList = IssuingCardList.newInstance();
            // Tab order follows these checks: with both flags the tabs are Wallet, Card, Wallets,
            // Bank; with only issuing_service just Card; with neither the pager has no pages.
            if (merchantBusiness.pouch_service) {
                caxTonUbsidiWallet = CaxTonUbsidiWallet.newInstance();
                viewpagerAdapter.addFragment(caxTonUbsidiWallet, "Wallet");
            }
            if (merchantBusiness.issuing_service) {
                viewpagerAdapter.addFragment(issuingCardList, "Card");
            }
            // the bank account and the older wallet screen, whose wallet list feeds the Wallet tab's pickers
            if (merchantBusiness.pouch_service) {
                viewpagerAdapter.addFragment(CaxTonWallet.newInstance(), "Wallets");
                viewpagerAdapter.addFragment(CaxTonBank.newInstance(), "Bank");
            }


            viewPager.setAdapter(viewpagerAdapter);
            tabLayout.setupWithViewPager(viewPager);

            // Bound to the view's lifecycle, so the observer is removed when the view is
            // destroyed; the null check covers businesses without pouch_service, where no Wallet
            // tab exists.
            walletListModels.observe(getViewLifecycleOwner(), models -> {
                if (caxTonUbsidiWallet != null) {
                    caxTonUbsidiWallet.walletList(models);
                }
            });
        }
    }



    private void getBankRequestCount() {
        try {
            progressDialog.show();
                    // The count is scoped by the business_id query parameter taken from the stored
                    // merchant business.
                    AndroidNetworking.get(ApiEndPoints.BANKING_REQUEST + "/count")
                    .addQueryParameter("business_id", myApp.getMyPreferences().getMerchantBusinesses().id)
                    .build()
                    .getAsJSONObject(new JSONObjectRequestListener() {
                        @Override
                        public void onResponse(JSONObject response) {
                            try {
                                Log.e("responseresponse", "responsev " + response);
                                // The response is only logged; the dialog is dismissed on both
                                // success and failure, so it closes whichever way the call ends.
                                progressDialog.dismiss();

                            } catch (Exception e) {
                                e.printStackTrace();


                            }
                        }

                        @Override
                        public void onError(ANError error) {
                            try {
                                progressDialog.dismiss();
                                // A 401 or 403 means the session is no longer accepted, so both
                                // the merchant login and the general login are cleared before the
                                // toast.
                                if (error.getErrorCode() == 401 || error.getErrorCode() == 403) {
                                    myApp.getMyPreferences().logoutMerchant();
                                    myApp.getMyPreferences().logout();
                                    ToastUtils.makeLongToast(requireActivity(), "Session expired");
                                } else {
                                    // Other codes above 200 try to read an ApiError body for its
                                    // message, falling back to a generic text when no ApiError
                                    // comes back; codes of 200 or less get the generic text
                                    // directly.
                                    if (error.getErrorCode() > 200) {
                                        ApiError apiError = error.getErrorAsObject(ApiError.class);
                                        Log.e("onError", "onError " + error.getMessage());
                                        ToastUtils.makeSnackToast(requireActivity(), apiError != null ? apiError.getMessage() : "Something went wrong!!");
                                    } else {
                                        ToastUtils.makeSnackToast(requireActivity(), "Something went wrong!!");
                                    }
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

}
