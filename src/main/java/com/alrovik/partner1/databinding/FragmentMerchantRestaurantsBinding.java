/*
 * Gives typed access to the views of the fragment_merchant_restaurants layout. A caller either
 * inflates through one of the inflate overloads or hands an existing root to bind. bind resolves
 * the button and the list by id and builds the instance only when both exist; otherwise it throws.
 * The fields are final and assigned once by the private constructor.
 */
package com.alrovik.partner1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.alrovik.partner1.R;
import com.alrovik.partner1.R;

public final class FragmentMerchantRestaurantsBinding implements ViewBinding {
/**
 * Returned by getRoot. bind requires the root to be a LinearLayout.
 */
@NonNull
private final LinearLayout rootView;

@NonNull
public final MaterialButton btnDone;

@NonNull
public final RecyclerView rvRestaurants;

private FragmentMerchantRestaurantsBinding(@NonNull LinearLayout rootView,
    @NonNull MaterialButton btnDone, @NonNull RecyclerView rvRestaurants) {
    this.rootView = rootView;
    this.btnDone = btnDone;
    this.rvRestaurants = rvRestaurants;
}

@Override
@NonNull
public LinearLayout getRoot() {
    return rootView;
}

@NonNull
public static FragmentMerchantRestaurantsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
}

/**
 * Inflation always passes false for attaching, so the result is the layout root and not the
 * parent. Adding it to the parent afterwards gives the same attached state, and a null parent with
 * attachToParent true would fail at addView.
 */
@NonNull
public static FragmentMerchantRestaurantsBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_merchant_restaurants, parent, false);
    if (attachToParent) {
        parent.addView(root);
    }
    return bind(root);
}

@NonNull
public static FragmentMerchantRestaurantsBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is left early on the first missing view. id is reassigned before each
    // lookup, so after a break it still identifies the failing view, and the check order decides
    // which view is reported when several are absent.
    missingId: {
        id = R.id.btnDone;
        MaterialButton btnDone = ViewBindings.findChildViewById(rootView, id);
        if (btnDone == null) {
            break missingId;
        }

        id = R.id.rvRestaurants;
        RecyclerView rvRestaurants = ViewBindings.findChildViewById(rootView, id);
        if (rvRestaurants == null) {
            break missingId;
        }

        return new FragmentMerchantRestaurantsBinding((LinearLayout) rootView, btnDone,
            rvRestaurants);
    }
    // getResourceName turns the numeric id back into its package:type/entry name, so the message
    // reads like "Missing required view with ID: …:id/btnDone" when btnDone is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
