/*
 * Preorder-options screen that only inflates its layout and releases the binding when the view is
 * destroyed; it attaches no listeners and loads no data.
 */
package com.alrovik.partner1.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alrovik.partner1.base.BaseFragment;
import com.alrovik.partner1.databinding.FragmentPreorderOptionsBinding;

public class SettingsPreorderOptionsFragment extends BaseFragment {
    /**
     * Held only between onCreateView and onDestroyView.
     */
    private FragmentPreorderOptionsBinding fragmentPreorderOptionsBinding;
    public static SettingsPreorderOptionsFragment getInstance() {
        return new SettingsPreorderOptionsFragment();
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        fragmentPreorderOptionsBinding = FragmentPreorderOptionsBinding.inflate(inflater, container, false);
        return fragmentPreorderOptionsBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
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

    /**
     * Called from onViewCreated but attaches nothing, so no control on this layout reacts to taps
     * from this class.
     */
    private void setListeners() {
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        fragmentPreorderOptionsBinding = null;
    }
}
