/*
 * Shows the restaurant's auto-discount offers in a list and lets the user add rows, set each row's
 * discount percentage and order value through an amount dialog, and mark rows as removed. All
 * edits stay local until Update is pressed, and then the whole set is posted in one bulk request.
 * `offers` backs the adapter. getOffers refills it from the server when the view is created and
 * again after every successful update. `removedOffers` gathers rows the adapter reports as removed
 * and is sent along with the live offers. The Update button checks every offer first, so nothing
 * is sent while any row is invalid.
 */
package com.alrovik.partner1.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.ParsedRequestListener;
import com.google.gson.Gson;
import com.alrovik.partner1.adapters.AutoDiscountAdapter;
import com.alrovik.partner1.base.BaseFragment;
import com.alrovik.partner1.common.CommonFunctions;
import com.alrovik.partner1.databinding.FragmentSettingsAutodiscountsBinding;
import com.alrovik.partner1.models.Offer;
import com.alrovik.partner1.network.ApiEndPoints;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SettingsAutoDiscountFragment extends BaseFragment {

    private FragmentSettingsAutodiscountsBinding fragmentSettingsAutodiscountsBinding;

    private AutoDiscountAdapter autoDiscountAdapter;

    /**
     * The same list instance is handed to the adapter, so any change here followed by
     * notifyDataSetChanged redraws the rows. The field is final so the adapter's reference never
     * goes stale.
     */
    private final ArrayList<Offer> offers = new ArrayList<>();
    /**
     * Filled only by the adapter's removal callback and emptied on every reload, so it holds
     * removals made since the last successful fetch.
     */
    private final ArrayList<Offer> removedOffers = new ArrayList<>();

    public static SettingsAutoDiscountFragment getInstance() {
        return new SettingsAutoDiscountFragment();
    }

    @Override
    protected void manageIntents() {
        super.manageIntents();
    }

    @Override
    protected void initViews(View viewToAttach) {
        super.initViews(viewToAttach);

        // The adapter gets three callbacks: edit percentage, edit order value, and removal. Each
        // edit callback changes the tapped Offer in place when the dialog returns a String, writes
        // it back at the same position, and refreshes the list. Any other dismissal result leaves
        // the offer unchanged.
        autoDiscountAdapter = new AutoDiscountAdapter(offers, (position, object) -> {
            Offer offer = (Offer) object;
            EnterAmountDialogFragment enterAmountDialogFragment = EnterAmountDialogFragment.getInstance(String.valueOf(offer.normal_percentage),
                    "Enter discount percentage");
            enterAmountDialogFragment.show(getChildFragmentManager(), "enter_discount");
            enterAmountDialogFragment.setDialogDismissListener(data -> {
                if (data instanceof String) {
                    // The dialog text is parsed as a float, so "12.5" becomes 12.5f.
                    offer.normal_percentage = Float.parseFloat((String) data);
                    offers.set(position, offer);
                    autoDiscountAdapter.notifyDataSetChanged();
                }
            });
        }, (position, object) -> {
            Offer offer = (Offer) object;
            EnterAmountDialogFragment enterAmountDialogFragment = EnterAmountDialogFragment.getInstance(String.valueOf(offer.normal_price),
                    "Enter order value");
            enterAmountDialogFragment.show(getChildFragmentManager(), "order_value");
            enterAmountDialogFragment.setDialogDismissListener(data -> {
                if (data instanceof String) {
                    offer.normal_price = Float.parseFloat((String) data);
                    offers.set(position, offer);
                    autoDiscountAdapter.notifyDataSetChanged();
                }
            });
        },(position, object) -> removedOffers.add((Offer) object));

        // A vertical, non-reversed linear layout shows the offers as a single column.
        fragmentSettingsAutodiscountsBinding.rvAutoDiscounts.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        fragmentSettingsAutodiscountsBinding.rvAutoDiscounts.setAdapter(autoDiscountAdapter);

    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        fragmentSettingsAutodiscountsBinding = FragmentSettingsAutodiscountsBinding.inflate(inflater, container, false);
        return fragmentSettingsAutodiscountsBinding.getRoot();

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);

        // The listeners are wired before the first load, so the back button responds while offers
        // are still loading.
        setListeners();

        getOffers();

    }

    private void setListeners() {

        fragmentSettingsAutodiscountsBinding.ivBack.setOnClickListener(view -> getActivity().onBackPressed());

        fragmentSettingsAutodiscountsBinding.cvAdd.setOnClickListener(view -> {
            // A new row starts with zero free values, first_user "N" and mode "flat". It still has
            // to pass the Update check on percentage, order value and order type before it can be
            // saved.
            Offer offer = new Offer();
            offer.free_percentage = 0;
            offer.free_price = 0;
            offer.first_user = "N";
            offer.offer_mode = "flat";
            offers.add(offer);
            autoDiscountAdapter.notifyDataSetChanged();
            // Once at least one row exists, Update is shown and enabled so the new row can be
            // saved.
            if(offers.size()>0){
                fragmentSettingsAutodiscountsBinding.btnUpdate.setVisibility(View.VISIBLE);
                fragmentSettingsAutodiscountsBinding.btnUpdate.setEnabled(true);
            }
        });

        fragmentSettingsAutodiscountsBinding.btnUpdate.setOnClickListener(view -> {

            // The first offer that fails a check shows its message and returns, so no request is
            // sent. For example, a row with percentage 10 and order value 0 stops with "Invalid
            // offer details". A row with both values set but none of delivery, pickup or dine-in
            // selected stops with "Please select order type".
            for (Offer offer:offers) {

                if (offer.normal_percentage == 0 || offer.normal_price == 0) {
                    CommonFunctions.showSnackBar(getActivity(),
                            fragmentSettingsAutodiscountsBinding.llMainLayout,
                            "Invalid offer details");
                    return;
                }else if(!offer.delivery_type && !offer.pickup_type && !offer.dinein_type){
                    CommonFunctions.showSnackBar(getActivity(),
                            fragmentSettingsAutodiscountsBinding.llMainLayout,
                            "Please select order type");
                    return;
                }

            }


            updateOffers();

        });

    }

    private void getOffers() {

        try {

            // The progress dialog is shown on the UI thread, and only while the fragment is still
            // attached to an activity.
            if(getActivity()!=null) getActivity().runOnUiThread(() -> progressDialog.show());


            HashMap<String, String> params = new HashMap<>();

            // The request asks for this restaurant's offers, with nopaginate set to "1" so the
            // response is a plain list.
            params.put("restaurant_id", loggedInRestaurant.id);
            params.put("nopaginate", "1");


            // The tag lets onDestroyView cancel this request when the view goes away.
            AndroidNetworking.get(ApiEndPoints.offers)
                    .addQueryParameter(params)
                    .setTag("getOffersApiCall")
                    .build().getAsObjectList(Offer.class, new ParsedRequestListener<List<Offer>>() {


                @Override
                public void onResponse(List<Offer> response) {

                    try {
                        // Both lists are cleared, so unsaved edits and pending removals are
                        // dropped and the screen shows exactly what the server returned.
                        offers.clear();
                        removedOffers.clear();
                        offers.addAll(response);
                        autoDiscountAdapter.notifyDataSetChanged();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if(getActivity()!=null) {
                        getActivity().runOnUiThread(() -> progressDialog.dismiss());
                        // The add card becomes visible only after a successful load, and Update is
                        // shown only when there is at least one offer to save.
                        fragmentSettingsAutodiscountsBinding.cvAdd.setVisibility(View.VISIBLE);
                        if(offers.size()>0){
                            fragmentSettingsAutodiscountsBinding.btnUpdate.setVisibility(View.VISIBLE);
                        }
                    }
                }

                @Override
                public void onError(ANError anError) {
                    if(getActivity()!=null)
                        getActivity().runOnUiThread(() -> progressDialog.dismiss());

                    // The binding is checked because the view may already be destroyed when the
                    // error arrives.
                    if(getActivity()!=null && fragmentSettingsAutodiscountsBinding!=null)
                        CommonFunctions.showSnackBar(getActivity(),
                                fragmentSettingsAutodiscountsBinding.llMainLayout,
                                "Failed to load offers.");

                    anError.printStackTrace();
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void updateOffers() {

        try {

            if(getActivity()!=null) getActivity().runOnUiThread(() -> progressDialog.show());


            // Removed offers are sent along so the server can delete them
            ArrayList<Offer> finalOffers = new ArrayList<>();
            // Live offers come first in the payload, followed by the removed ones.
            finalOffers.addAll(offers);
            finalOffers.addAll(removedOffers);

            HashMap<String, String> params = new HashMap<>();
            // The whole list is serialised into one JSON string under the "offers" key, so the
            // body is an object whose "offers" value is a string holding the array.
            params.put("offers", new Gson().toJson(finalOffers));

            // This request carries no tag, so onDestroyView does not cancel it. Both callbacks
            // therefore return early once the binding has been cleared.
            AndroidNetworking.post(ApiEndPoints.offers + "bulk")
                    .addApplicationJsonBody(params)
                    .build().getAsObjectList(Offer.class, new ParsedRequestListener<List<Offer>>() {


                @Override
                public void onResponse(List<Offer> response) {

                    if(fragmentSettingsAutodiscountsBinding==null)return;

                    if(getActivity()!=null) getActivity().runOnUiThread(() -> progressDialog.dismiss());

                    try {
                        CommonFunctions.showSnackBar(getActivity(),
                                fragmentSettingsAutodiscountsBinding.llMainLayout,
                                "Offers updated successfully.");
                        // Reloading after success replaces both lists with server data, which also
                        // empties removedOffers.
                        getOffers();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

                @Override
                public void onError(ANError anError) {

                    if(fragmentSettingsAutodiscountsBinding==null)return;

                    if(getActivity()!=null) getActivity().runOnUiThread(() -> progressDialog.dismiss());

                    CommonFunctions.showSnackBar(getActivity(),
                            fragmentSettingsAutodiscountsBinding.llMainLayout,
                            "Failed to update offers.");

                    anError.printStackTrace();
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Only the tagged load request is cancelled. The adapter is detached from the RecyclerView
        // before the binding reference is dropped.
        AndroidNetworking.cancel("getOffersApiCall");
        autoDiscountAdapter=null;
        fragmentSettingsAutodiscountsBinding.rvAutoDiscounts.setAdapter(null);
        fragmentSettingsAutodiscountsBinding=null;
    }
}
