/*
 * Binds the fragment_merchant_printers layout to typed fields. The inflate overloads build the
 * view tree and pass its root to bind, which looks up each required child by id. Only bind reaches
 * the private constructor, so each field is set once and is non-null.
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

public final class FragmentMerchantPrintersBinding implements ViewBinding {
/**
 * Exposed only through getRoot. It is typed LinearLayout because bind casts the root to that type
 * before constructing.
 */
@NonNull
private final LinearLayout rootView;

@NonNull
public final MaterialButton btnDone;

@NonNull
public final RecyclerView rvRestaurants;

private FragmentMerchantPrintersBinding(@NonNull LinearLayout rootView,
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
public static FragmentMerchantPrintersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
}

/**
 * The inflater gets the parent only so layout params come from it, and it never attaches, because
 * attaching would make it return the parent instead of this layout's root. Passing attachToParent
 * as true needs a non-null parent, since addView is called on it directly.
 */
@NonNull
public static FragmentMerchantPrintersBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_merchant_printers, parent, false);
    if (attachToParent) {
        parent.addView(root);
    }
    return bind(root);
}

@NonNull
public static FragmentMerchantPrintersBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup breaks out on a null, which leaves id on the view that failed. If btnDone is
    // found but rvRestaurants is not, the exception names rvRestaurants and no binding is built.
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

        // A root that is not a LinearLayout fails this cast with a ClassCastException.
        return new FragmentMerchantPrintersBinding((LinearLayout) rootView, btnDone, rvRestaurants);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
