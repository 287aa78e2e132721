/*
 * Lists the restaurant's voucher codes and saves every change by posting the whole list to a bulk
 * endpoint, then reloading from the server. Two lists make up local state: vouchers backs the
 * adapter, and removedVouchers holds deleted entries marked with status false. Both are joined
 * into one JSON payload on each save. Edits and additions come from VoucherCodeEditBottomFragment,
 * whose dismissal delivers a Voucher or null. A successful fetch clears both lists and refills
 * vouchers from the response, so pending removals last only until the next reload.
 */
package com.alrovik.partner1.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.ParsedRequestListener;
import com.google.gson.Gson;
import com.alrovik.partner1.adapters.VouchersAdapter;
import com.alrovik.partner1.base.BaseFragment;
import com.alrovik.partner1.common.CommonFunctions;
import com.alrovik.partner1.databinding.FragmentSettingsVoucherCodesBinding;
import com.alrovik.partner1.models.Voucher;
import com.alrovik.partner1.network.ApiEndPoints;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SettingsVoucherCodesFragment extends BaseFragment {

    private FragmentSettingsVoucherCodesBinding fragmentSettingsVoucherCodesBinding;

    /**
     * The adapter is built over the vouchers list object itself, so rows update by changing that
     * list and then calling notifyDataSetChanged.
     */
    private VouchersAdapter voucherAdapter;

    // add items that needs to to be updated or added
    private final ArrayList<Voucher> vouchers = new ArrayList<>();
    // removed items that needs to be deleted
    private final ArrayList<Voucher> removedVouchers = new ArrayList<>();

    public static SettingsVoucherCodesFragment getInstance() {
        SettingsVoucherCodesFragment settingsVoucherCodesFragment = new SettingsVoucherCodesFragment();

        return settingsVoucherCodesFragment;
    }

    @Override
    protected void manageIntents() {
        super.manageIntents();
    }

    @Override
    protected void initViews(View view) {
        super.initViews(view);

        // The first callback opens the editor for the tapped voucher, and the second marks the
        // tapped voucher removed. Both end by sending a bulk save.
        voucherAdapter = new VouchersAdapter(vouchers, (position, object) -> {
            Voucher voucher = (Voucher) object;

            VoucherCodeEditBottomFragment voucherCodeEditBottomFragment = VoucherCodeEditBottomFragment.getInstance(voucher);
            // The sheet is shown on the activity's fragment manager, not this fragment's child
            // manager.
            voucherCodeEditBottomFragment.show(getActivity().getSupportFragmentManager(), "voucher_code");

            voucherCodeEditBottomFragment.setDialogDismissListener(object1 -> {
                // A null result means the sheet closed without a voucher, so local state and the
                // server are left untouched. Otherwise the entry at the position captured on tap
                // is replaced; for example, an edit at position 2 overwrites vouchers[2] before
                // the full list is sent.
                if (object1 != null) {
                    vouchers.set(position, (Voucher) object1);
                    voucherAdapter.notifyDataSetChanged();

                    updateVoucherCodes();
                }
            });
        }, (position, object) -> {
            // The voucher is marked removed (status false) and waits in removedVouchers; it is sent
            // with this bulk update and any later one until a fresh list arrives.
            ((Voucher) object).status = false;
            removedVouchers.add((Voucher) object);

            updateVoucherCodes();
        });
        fragmentSettingsVoucherCodesBinding.rvVoucherCodes.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        fragmentSettingsVoucherCodesBinding.rvVoucherCodes.setNestedScrollingEnabled(false);
        fragmentSettingsVoucherCodesBinding.rvVoucherCodes.setAdapter(voucherAdapter);
    }

    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        fragmentSettingsVoucherCodesBinding = FragmentSettingsVoucherCodesBinding.inflate(inflater, container, false);

        return fragmentSettingsVoucherCodesBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setListeners();
        fetchData();
    }

    private void setListeners() {
        fragmentSettingsVoucherCodesBinding.cvAdd.setOnClickListener(view -> {
            // Passing null opens the sheet for a new voucher. The result is appended without
            // notifying the adapter, so the new row appears once the reload after a successful
            // save completes.
            VoucherCodeEditBottomFragment voucherCodeEditBottomFragment = VoucherCodeEditBottomFragment.getInstance(null);
            voucherCodeEditBottomFragment.show(getActivity().getSupportFragmentManager(), "voucher_code");

            voucherCodeEditBottomFragment.setDialogDismissListener(object1 -> {
                if (object1 != null) {
                    vouchers.add((Voucher) object1);

                    updateVoucherCodes();
                }
            });
        });

        fragmentSettingsVoucherCodesBinding.ivBack.setOnClickListener(view -> {
            getActivity().onBackPressed();
        });
    }

    private void fetchData() {
        // The fetch starts on a new thread. Its view changes are posted back through
        // runOnUiThread, and only when the fragment still has an activity.
        Thread thread = new Thread(this::fetchVoucherCodes);

        thread.start();
    }

    private void fetchVoucherCodes() {

        try {
            if (getActivity() != null) {
                getActivity().runOnUiThread(() -> fragmentSettingsVoucherCodesBinding.llLoading.setVisibility(View.VISIBLE));
            }

            HashMap<String, String> params = new HashMap<>();
            params.put("restaurant_id", myApp.getMyPreferences().getLoggedInRestaurant().id);
            // Along with restaurant_id, the query carries nopaginate=1.
            params.put("nopaginate", "1");

            // The tag is what lets onDestroyView cancel this request.
            AndroidNetworking.get(ApiEndPoints.restaurants_vouchers)
                    .setTag("fetchVoucherCodesApiCall")
                    .addQueryParameter(params)
                    .build()
                    .getAsObjectList(Voucher.class, new ParsedRequestListener<List<Voucher>>() {
                        @Override
                        public void onResponse(List<Voucher> response) {
                            if (getActivity() != null) {
                                getActivity().runOnUiThread(() -> fragmentSettingsVoucherCodesBinding.llLoading.setVisibility(View.GONE));
                            }

                            try {
                                // The server's list replaces local state. Clearing removedVouchers
                                // here drops pending removals, so they are not sent with the next
                                // save.
                                vouchers.clear();
                                removedVouchers.clear();
                                vouchers.addAll(response);

                                voucherAdapter.notifyDataSetChanged();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(ANError anError) {
                            if (getActivity() != null) {
                                getActivity().runOnUiThread(() -> fragmentSettingsVoucherCodesBinding.llLoading.setVisibility(View.GONE));
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void updateVoucherCodes() {
        try {
            if (getActivity() != null) {
                getActivity().runOnUiThread(() -> progressDialog.show());
            }

            // The payload lists the current vouchers first and the removed ones after. For
            // example, three vouchers plus one removal make a four-element array.
            ArrayList<Voucher> allItems = new ArrayList<>();
            allItems.addAll(vouchers);
            allItems.addAll(removedVouchers);

            HashMap<String, String> params = new HashMap<>();
            // The list is serialized to a JSON string before it goes into the map, so the body
            // carries that array as a string value under restaurant_vouchers.
            params.put("restaurant_vouchers", new Gson().toJson(allItems));

            AndroidNetworking.post(ApiEndPoints.restaurants_vouchers + "/bulk")
                    .addApplicationJsonBody(params)
                    .build()
                    .getAsObjectList(Voucher.class, new ParsedRequestListener<List<Voucher>>() {
                        @Override
                        public void onResponse(List<Voucher> response) {
                            if (getActivity() != null) {
                                getActivity().runOnUiThread(() -> progressDialog.dismiss());
                            }

                            try {
                                CommonFunctions.showSnackBar(getActivity(), fragmentSettingsVoucherCodesBinding.llMainLayout, "Vouchers updated successfully.");

                                // The response body is not used. A successful save triggers a
                                // fresh fetch, and that fetch supplies the new list and clears
                                // removedVouchers.
                                fetchData();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(ANError anError) {
                            // On failure both local lists keep their contents, so the same changes
                            // are sent again with the next save.
                            if (getActivity() != null) {
                                getActivity().runOnUiThread(() -> progressDialog.dismiss());
                            }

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

        // Only the tagged fetch is cancelled here; the bulk post carries no tag.
        AndroidNetworking.cancel("fetchVoucherCodesApiCall");

        voucherAdapter = null;

        // The adapter is detached from the RecyclerView before the binding reference is dropped.
        fragmentSettingsVoucherCodesBinding.rvVoucherCodes.setAdapter(null);
        fragmentSettingsVoucherCodesBinding = null;
    }
}
