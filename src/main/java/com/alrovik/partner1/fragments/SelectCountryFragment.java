/*
 * Lets the user choose one of two fixed country codes before login. initViews shows the stored
 * code, or the first entry if none is stored. Tapping the card opens a popup list of COUNTRIES,
 * and tapping a row copies that code into tvSelectedCountry and closes the popup. The text view
 * alone holds the pending choice until Next saves it, starts LoginActivity with CLEAR_TOP and
 * finishes the host activity.
 */
package com.alrovik.partner1.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alrovik.partner1.activities.LoginActivity;
import com.alrovik.partner1.base.BaseFragment;
import com.alrovik.partner1.databinding.FragmentSelectCountryBinding;
import com.alrovik.partner1.databinding.ItemCountryBinding;
import com.alrovik.partner1.databinding.PopupSelectCountryBinding;

/** Picks the country the login screen shows ("UK" or "IN"); Next stores it and reopens login. */
public class SelectCountryFragment extends BaseFragment {
    /**
     * Order matters, because index 0 is the default shown when nothing has been saved.
     */
    private static final String[] COUNTRIES = {"UK", "IN"};
    private FragmentSelectCountryBinding fragmentSelectCountryBinding;

    public static SelectCountryFragment getInstance() {
        return new SelectCountryFragment();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        fragmentSelectCountryBinding = FragmentSelectCountryBinding.inflate(inflater, container, false);
        return fragmentSelectCountryBinding.getRoot();
    }

    @Override
    protected void initViews(View view) {
        super.initViews(view);
        String country = myApp.getMyPreferences().getSelectedCountry();
        fragmentSelectCountryBinding.tvSelectedCountry.setText(country != null ? country : COUNTRIES[0]);
        fragmentSelectCountryBinding.cvCountry.setOnClickListener(v -> showCountries());
        fragmentSelectCountryBinding.llNext.setOnClickListener(v -> {
            // The label's text is the value saved, so it must always hold a code from COUNTRIES.
            myApp.getMyPreferences().saveSelectedCountry(fragmentSelectCountryBinding.tvSelectedCountry.getText().toString());
            // CLEAR_TOP closes any activities above an existing LoginActivity in the task.
            startActivity(new Intent(getActivity(), LoginActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
            requireActivity().finish();
        });
    }

    private void showCountries() {
        PopupSelectCountryBinding popupBinding = PopupSelectCountryBinding.inflate(getLayoutInflater());
        // The popup is as wide as the card it drops from, and the last argument makes it
        // focusable.
        PopupWindow popupWindow = new PopupWindow(popupBinding.getRoot(), fragmentSelectCountryBinding.cvCountry.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupBinding.rvCountries.setLayoutManager(new LinearLayoutManager(getActivity()));
        popupBinding.rvCountries.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass wraps the
                // row view, and onBindViewHolder re-binds it with ItemCountryBinding.bind.
                return new RecyclerView.ViewHolder(ItemCountryBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false).getRoot()) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                ItemCountryBinding itemBinding = ItemCountryBinding.bind(holder.itemView);
                itemBinding.tvCountry.setText(COUNTRIES[position]);
                // The captured position stays valid because the list is a fixed array that never
                // changes.
                holder.itemView.setOnClickListener(v -> {
                    fragmentSelectCountryBinding.tvSelectedCountry.setText(COUNTRIES[position]);
                    popupWindow.dismiss();
                });
            }

            @Override
            public int getItemCount() {
                return COUNTRIES.length;
            }
        });
        // The popup opens anchored below the card.
        popupWindow.showAsDropDown(fragmentSelectCountryBinding.cvCountry);
    }
}
