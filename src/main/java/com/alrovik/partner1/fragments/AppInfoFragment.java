/*
 * A five-page onboarding tour. A ViewPager with a line indicator shows one fixed AppInfoModel per
 * page. Next moves forward, and past the last page it saves that the intro was seen and restarts
 * at SplashActivity in a fresh task. Back moves one page back. setupViews uses vpAdapter,
 * pagerIndicator and vpAppInfo, which only initViews assigns, so initViews must run before
 * onViewCreated calls setupViews.
 */
package com.alrovik.partner1.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.button.MaterialButton;
import com.lwj.widget.viewpagerindicator.ViewPagerIndicator;
import com.alrovik.partner1.R;
import com.alrovik.partner1.activities.SplashActivity;
import com.alrovik.partner1.adapters.AppInfoViewPagerAdapter;
import com.alrovik.partner1.base.BaseFragment;
import com.alrovik.partner1.models.AppInfoModel;

import java.util.ArrayList;

public class AppInfoFragment extends BaseFragment {

    private ViewPager vpAppInfo;
    private ViewPagerIndicator pagerIndicator;
    private MaterialButton btnBack, btnNext;
    private AppInfoViewPagerAdapter vpAdapter;
    private int currentItem;
    /**
     * This list is passed to the adapter in initViews while still empty and filled later in
     * setupViews, which then calls notifyDataSetChanged. setupViews appends without clearing, so
     * each call adds five more entries.
     */
    private ArrayList<AppInfoModel> infoArrayList = new ArrayList<>();

    public static AppInfoFragment getInstance() {
        AppInfoFragment appInfoFragment = new AppInfoFragment();
        return appInfoFragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_app_info, container ,false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupViews();
        setListners();
    }

    private void setupViews() {
        AppInfoModel model = new AppInfoModel();
        model.title = "Orders";
        model.image = R.drawable.info_1;
        // image and description hold resource ids, a drawable and a string, not loaded content.
        model.description = R.string.dashboard_description;
        infoArrayList.add(model);

        AppInfoModel model1 = new AppInfoModel();
        model1.title = "Overview";
        model1.image = R.drawable.info_2;
        model1.description = R.string.analytics_description;
        infoArrayList.add(model1);

        AppInfoModel model2 = new AppInfoModel();
        model2.title = "Managment";
        model2.image = R.drawable.info_3;
        model2.description = R.string.management_description;
        infoArrayList.add(model2);

        AppInfoModel model3 = new AppInfoModel();
        model3.title = "Chat";
        model3.image = R.drawable.info_4;
        model3.description = R.string.chat_description;
        infoArrayList.add(model3);

        AppInfoModel model4 = new AppInfoModel();
        model4.title = "Review";
        model4.image = R.drawable.info_5;
        model4.description = R.string.reviews_description;
        infoArrayList.add(model4);

        vpAdapter.notifyDataSetChanged();
        // The indicator is told the page count, which is 5 here.
        pagerIndicator.setViewPager(vpAppInfo, infoArrayList.size());
    }

    private void setListners() {
        btnNext.setOnClickListener(view -> {
            // The target page is computed from the pager's current page, not from the stored
            // field.
            currentItem = vpAppInfo.getCurrentItem() + 1;
            // On the last page, index 4, the target is 5, which equals the size, so the else
            // branch runs. Its flags clear the task, so pressing back after the splash screen does
            // not return to the tour.
            if(currentItem < infoArrayList.size()) {
                vpAppInfo.setCurrentItem(currentItem);
            } else {
                //Save that user has seen the tour
                myApp.getMyPreferences().saveAppIntroDone(true);

                //Open splash activity
                startActivity(new Intent(getActivity(), SplashActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK));
            }
        });

        btnBack.setOnClickListener(view -> {
            // On the first page the target is -1, which fails the check, so the click does
            // nothing.
            currentItem = vpAppInfo.getCurrentItem() - 1;
            if(currentItem >= 0) {
                vpAppInfo.setCurrentItem(currentItem);
            }
        });
    }

    @Override
    protected void manageIntents() {
        // This only delegates to BaseFragment. No intent data is read here.
        super.manageIntents();
    }

    @Override
    protected void initViews(@NonNull View view) {
        super.initViews(view);
        vpAppInfo = view.findViewById(R.id.vpAppinfo);
        pagerIndicator = view.findViewById(R.id.lineIndicator);

        btnBack = view.findViewById(R.id.btnBack);
        btnNext = view.findViewById(R.id.btnNext);

        // The adapter is built over the still-empty list. Pages appear only after setupViews fills
        // it and notifies the adapter.
        vpAdapter = new AppInfoViewPagerAdapter(getActivity(), infoArrayList);
        vpAppInfo.setAdapter(vpAdapter);
    }
}
