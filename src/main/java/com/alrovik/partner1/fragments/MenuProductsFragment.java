/*
 * Shows the logged-in restaurant's menu products as a searchable list of names. Each product is
 * kept as the raw JSONObject the server returned. fetchProducts replaces products with every
 * object element of the response array and calls filter, which rebuilds shownProducts and names
 * together so a tapped position maps back to its product. Adding and editing happen in
 * AddProductBottomSheetFragment, which receives the product as JSON text; any result it reports
 * triggers a full refetch. Callbacks check the binding because onDestroyView nulls it.
 */
package com.alrovik.partner1.fragments;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alrovik.partner1.adapters.MenuListAdapter;
import com.alrovik.partner1.base.BaseFragment;
import com.alrovik.partner1.databinding.FragmentMenuCategoriesBinding;
import com.alrovik.partner1.network.ApiEndPoints;
import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONArrayRequestListener;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/** The restaurant's menu products; tap edits one, Add creates one (AddProductBottomSheetFragment). */
public class MenuProductsFragment extends BaseFragment {
    /**
     * Server objects kept unparsed. Only menu_name is read here, and the whole object passes
     * through to the editor.
     */
    private final ArrayList<JSONObject> products = new ArrayList<>();
    /**
     * Kept index-aligned with names, because filter appends to both in the same step.
     */
    private final ArrayList<JSONObject> shownProducts = new ArrayList<>();
    private final ArrayList<String> names = new ArrayList<>();
    private FragmentMenuCategoriesBinding binding;
    private MenuListAdapter menuListAdapter;
    /**
     * Header text, set from the arguments in manageIntents and read in initViews.
     */
    private String title;

    public static MenuProductsFragment getInstance(String title) {
        MenuProductsFragment fragment = new MenuProductsFragment();
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentMenuCategoriesBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    protected void manageIntents() {
        super.manageIntents();
        if (getArguments() != null) title = getArguments().getString("title");
    }

    @Override
    protected void initViews(View view) {
        super.initViews(view);
        binding.tvMenu.setText(title);
        // The position indexes the filtered list, so a tap during a search opens the matching
        // product.
        menuListAdapter = new MenuListAdapter(names, (position, item) -> openEditor(shownProducts.get(position)));
        binding.rvCategories.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.rvCategories.setAdapter(menuListAdapter);
        binding.swipeRefreshLayout.setOnRefreshListener(this::fetchProducts);
        // Passing null opens the sheet for a new product.
        binding.lMenuCategoryAdd.llAdd.setOnClickListener(v -> openEditor(null));
        binding.ivSearch.setOnClickListener(v -> {
            binding.llMainSearch.setVisibility(View.GONE);
            binding.llSearchLayout.setVisibility(View.VISIBLE);
        });
        binding.tvCancel.setOnClickListener(v -> {
            // Clearing the text fires the watcher, so filter reruns with an empty query and the
            // full list returns.
            binding.etSearch.setText(null);
            binding.llMainSearch.setVisibility(View.VISIBLE);
            binding.llSearchLayout.setVisibility(View.GONE);
        });
        binding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                filter();
            }
        });
        fetchProducts();
    }

    private void filter() {
        String query = binding.etSearch.getText() == null ? "" : binding.etSearch.getText().toString().toLowerCase();
        shownProducts.clear();
        names.clear();
        for (JSONObject product : products) {
            // optString gives an empty string when menu_name is missing. Such a product then shows
            // with an empty label for an empty query and is hidden by any non-empty one.
            String name = product.optString("menu_name");
            // Case-insensitive substring match, so "piz" keeps "Pepperoni Pizza".
            if (query.isEmpty() || name.toLowerCase().contains(query)) {
                shownProducts.add(product);
                names.add(name);
            }
        }
        menuListAdapter.notifyDataSetChanged();
        // The empty-state animation appears when no product matches or none were fetched.
        binding.lMenuCategoryNoData.animationView.setVisibility(shownProducts.isEmpty() ? View.VISIBLE : View.GONE);
    }

    private void openEditor(JSONObject product) {
        // The product is passed as JSON text, or null to start a new one.
        AddProductBottomSheetFragment sheet = AddProductBottomSheetFragment.getInstance(product == null ? null : product.toString());
        sheet.show(getChildFragmentManager(), product == null ? "Add Product" : "Edit Product");
        // Whatever the sheet reports, the list is fetched again; the reported data itself is not
        // used here.
        sheet.setDialogDismissListener(data -> fetchProducts());
    }

    private void fetchProducts() {
        // The spinner starts here so the initial fetch shows it as well as pull-to-refresh.
        binding.swipeRefreshLayout.setRefreshing(true);
        AndroidNetworking.get(ApiEndPoints.products)
                .addQueryParameter("restaurant_id", myApp.getMyPreferences().getLoggedInRestaurant().id)
                .addQueryParameter("nopaginate", "1")
                .build()
                .getAsJSONArray(new JSONArrayRequestListener() {
                    @Override
                    public void onResponse(JSONArray response) {
                        if (binding == null) return;
                        binding.swipeRefreshLayout.setRefreshing(false);
                        products.clear();
                        for (int i = 0; i < response.length(); i++) {
                            // Elements that are not JSON objects come back null from optJSONObject
                            // and are skipped, so fewer rows than array entries can appear.
                            JSONObject product = response.optJSONObject(i);
                            if (product != null) products.add(product);
                        }
                        filter();
                    }

                    @Override
                    public void onError(ANError anError) {
                        anError.printStackTrace();
                        if (binding == null) return;
                        binding.swipeRefreshLayout.setRefreshing(false);
                        // On failure the old rows remain and the empty-state animation is shown
                        // over them.
                        binding.lMenuCategoryNoData.animationView.setVisibility(View.VISIBLE);
                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Requests are not cancelled here; a late response sees the null binding and is dropped.
        binding = null;
    }
}
