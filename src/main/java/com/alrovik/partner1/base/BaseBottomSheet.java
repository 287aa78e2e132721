package com.alrovik.partner1.base;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatImageView;

import com.alrovik.partner1.MyApp;
import com.alrovik.partner1.R;
import com.alrovik.partner1.common.CommonFunctions;
import com.alrovik.partner1.models.RestaurantUser;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/** onViewCreated hands the arguments to intentExtrasData, then runs manageIntents, initViews and setListeners. */
public abstract class BaseBottomSheet extends BottomSheetDialogFragment {
    protected MyApp myApp = MyApp.getInstance();
    protected RestaurantUser loggedInRestaurant = myApp.getMyPreferences().getLoggedInRestaurant();
    protected AlertDialog progressDialog;
    protected Bundle intentExtrasData = new Bundle();
    /** Set by the subclass in initViews; closes the sheet. */
    protected AppCompatImageView ivClose;

    @Override
    public int getTheme() {
        return R.style.BottomSheetDialogTheme;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        progressDialog = CommonFunctions.customProgressDialog(context, "Loading...");
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getArguments() != null) intentExtrasData = getArguments();
        manageIntents();
        initViews(view);
        setListeners();
    }

    protected void manageIntents() {
    }

    protected void initViews(View view) {
    }

    protected void setListeners() {
        if (ivClose != null) ivClose.setOnClickListener(v -> dismiss());
    }
}
