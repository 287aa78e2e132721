/*
 * Builds a tabbed payment screen: a ViewPager filled by ViewpagerAdapter and linked to a TabLayout
 * whose tab titles come from the adapter. Pay-by-link and MOTO pages are always added, and a QR
 * page is added only when merchantBusiness.qr_permission is set. The pager, adapter and binding
 * are released together in onDestroyView.
 */
package com.alrovik.partner1.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alrovik.partner1.adapters.ViewpagerAdapter;
import com.alrovik.partner1.base.BaseFragment;
import com.alrovik.partner1.databinding.FragmentMotoPaymentLinksTabsBinding;

public class MotoAndPaymentLinkTabFragment extends BaseFragment {
    private FragmentMotoPaymentLinksTabsBinding fragmentMotoPaymentLinksTabsBinding;
    ViewpagerAdapter viewpagerAdapter;

    public static MotoAndPaymentLinkTabFragment getInstance() {
        return new MotoAndPaymentLinkTabFragment();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        fragmentMotoPaymentLinksTabsBinding = FragmentMotoPaymentLinksTabsBinding.inflate(inflater, container, false);
        return fragmentMotoPaymentLinksTabsBinding.getRoot();
    }

    @Override
    protected void initViews(View view) {
        super.initViews(view);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // behavior 1: only the current page fragment is resumed
        viewpagerAdapter = new ViewpagerAdapter(getChildFragmentManager(), 1);
        viewpagerAdapter.addFragment(PaymentLinkFragment.getInstance(), "Pay by link");
        viewpagerAdapter.addFragment(MotoPaymentFragment.getInstance(), "Moto");
        // Pages appear in the order they are added, so QR is always the last tab: three tabs with
        // the permission, two without.
        if (merchantBusiness.qr_permission) {
            viewpagerAdapter.addFragment(new QRCodeFragment(), "QR");
        }
        fragmentMotoPaymentLinksTabsBinding.viewPager.setAdapter(viewpagerAdapter);
        // Builds one tab per adapter page, titled with the string passed to addFragment.
        fragmentMotoPaymentLinksTabsBinding.tabLayout.setupWithViewPager(fragmentMotoPaymentLinksTabsBinding.viewPager);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaches the adapter from the pager before the references are nulled, so the pager no
        // longer holds the adapter or its pages.
        fragmentMotoPaymentLinksTabsBinding.viewPager.setAdapter(null);
        viewpagerAdapter = null;
        fragmentMotoPaymentLinksTabsBinding = null;
    }
}
