/*
 * Shows the logged-in restaurant's add-on groups as a searchable list of names. Create, update and
 * delete requests are sent from an editor dialog. fetchAddons replaces addons with the server list
 * and calls filter, which rebuilds shownAddons and names in step; a tapped row position maps back
 * to shownAddons. Saves and deletes share the reload listener, which refetches the whole list on
 * success or shows a toast on failure. Every network callback checks the binding first, because
 * onDestroyView sets it to null.
 */
package com.alrovik.partner1.fragments;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alrovik.partner1.adapters.MenuListAdapter;
import com.alrovik.partner1.base.BaseFragment;
import com.alrovik.partner1.common.Validators;
import com.alrovik.partner1.databinding.FragmentMenuCategoriesBinding;
import com.alrovik.partner1.models.Addon;
import com.alrovik.partner1.models.EditSubAddon;
import com.alrovik.partner1.network.ApiEndPoints;
import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.androidnetworking.interfaces.ParsedRequestListener;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/** The restaurant's add-on groups; tap edits one, Add creates one, the editor's delete removes it. */
public class MenuAddonFragment extends BaseFragment {
    private final ArrayList<Addon> addons = new ArrayList<>();
    /**
     * Kept the same length and order as names, because filter adds to both together; the row click
     * indexes this list with the adapter position.
     */
    private final ArrayList<Addon> shownAddons = new ArrayList<>();
    /**
     * Labels given to the adapter. With an empty query, an add-on without a name contributes a
     * null entry here.
     */
    private final ArrayList<String> names = new ArrayList<>();
    private FragmentMenuCategoriesBinding binding;
    private MenuListAdapter menuListAdapter;
    /**
     * Header text, set from the arguments in manageIntents and read in initViews, which relies on
     * it being set first.
     */
    private String title;

    /**
     * The title travels in the arguments bundle so that a recreated fragment still finds it.
     */
    public static MenuAddonFragment getInstance(String title) {
        MenuAddonFragment fragment = new MenuAddonFragment();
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
        // Without arguments the title stays null and the header shows no text.
        if (getArguments() != null) title = getArguments().getString("title");
    }

    @Override
    protected void initViews(View view) {
        super.initViews(view);
        binding.tvMenu.setText(title);
        // Positions refer to the filtered list, so after a search the second row maps to the
        // second matching add-on, not the second one fetched.
        menuListAdapter = new MenuListAdapter(names, (position, item) -> openEditor(shownAddons.get(position)));
        binding.rvCategories.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.rvCategories.setAdapter(menuListAdapter);
        binding.swipeRefreshLayout.setOnRefreshListener(this::fetchAddons);
        // Passing null opens the editor in add mode.
        binding.lMenuCategoryAdd.llAdd.setOnClickListener(v -> openEditor(null));
        binding.ivSearch.setOnClickListener(v -> {
            binding.llMainSearch.setVisibility(View.GONE);
            binding.llSearchLayout.setVisibility(View.VISIBLE);
        });
        binding.tvCancel.setOnClickListener(v -> {
            // Clearing the text fires the watcher, so filter runs with an empty query and every
            // add-on shows again before the search bar hides.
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
        fetchAddons();
    }

    private void filter() {
        String query = binding.etSearch.getText() == null ? "" : binding.etSearch.getText().toString().toLowerCase();
        shownAddons.clear();
        names.clear();
        for (Addon addon : addons) {
            // The match is case-insensitive: the query "che" keeps "Extra Cheese". A group without
            // a name is kept only while the query is empty.
            if (query.isEmpty() || (addon.mainaddons_name != null && addon.mainaddons_name.toLowerCase().contains(query))) {
                shownAddons.add(addon);
                names.add(addon.mainaddons_name);
            }
        }
        menuListAdapter.notifyDataSetChanged();
        // The empty-state animation appears whenever nothing matches, which includes the server
        // returning no add-ons.
        binding.lMenuCategoryNoData.animationView.setVisibility(shownAddons.isEmpty() ? View.VISIBLE : View.GONE);
    }

    private void openEditor(Addon addon) {
        AddOrEditMenuAddonDialogFragment dialogFragment = AddOrEditMenuAddonDialogFragment.getInstance(addon);
        // The fragment tag tells add mode from edit mode.
        dialogFragment.show(getChildFragmentManager(), addon == null ? "Add Addon" : "Edit Addon");
        // Not cancelable, so it closes only through its own buttons, not by back press or an
        // outside tap.
        dialogFragment.setCancelable(false);
        // The first callback receives the edited data to save and the second the add-on to delete.
        // The casts expect the dialog to send exactly those types.
        dialogFragment.setDialogDismissListener(data -> saveAddon((EditSubAddon) data), data -> deleteAddon((Addon) data));
    }

    private void fetchAddons() {
        binding.swipeRefreshLayout.setRefreshing(true);
        AndroidNetworking.get(ApiEndPoints.addons)
                .addQueryParameter("restaurant_id", myApp.getMyPreferences().getLoggedInRestaurant().id)
                .addQueryParameter("nopaginate", "1")
                .build()
                .getAsObjectList(Addon.class, new ParsedRequestListener<List<Addon>>() {
                    @Override
                    public void onResponse(List<Addon> response) {
                        if (binding == null) return;
                        binding.swipeRefreshLayout.setRefreshing(false);
                        addons.clear();
                        addons.addAll(response);
                        filter();
                    }

                    @Override
                    public void onError(ANError anError) {
                        anError.printStackTrace();
                        if (binding == null) return;
                        binding.swipeRefreshLayout.setRefreshing(false);
                        // On failure the animation is shown while the previously fetched rows stay
                        // in the list.
                        binding.lMenuCategoryNoData.animationView.setVisibility(View.VISIBLE);
                    }
                });
    }

    /**
     * Shared by save and delete. On success the whole list is refetched instead of patching the
     * local lists.
     */
    private final JSONObjectRequestListener reload = new JSONObjectRequestListener() {
        @Override
        public void onResponse(JSONObject response) {
            // The refetch is skipped when the view is gone, since fetchAddons uses the binding
            // right away.
            if (binding != null) fetchAddons();
        }

        @Override
        public void onError(ANError anError) {
            anError.printStackTrace();
            if (binding == null || getContext() == null) return;
            // The toast needs a context, so it is skipped once the fragment is detached.
            Toast.makeText(getContext(), "Could not save changes, please try again", Toast.LENGTH_LONG).show();
        }
    };

    private void saveAddon(EditSubAddon editAddon) {
        // A null or empty id means a new add-on and posts to the collection. Otherwise the id is
        // appended, so id 42 posts to ApiEndPoints.addons + "42".
        AndroidNetworking.post(Validators.isNullOrEmpty(editAddon.id) ? ApiEndPoints.addons : ApiEndPoints.addons + editAddon.id)
                .addApplicationJsonBody(editAddon)
                .build()
                .getAsJSONObject(reload);
    }

    private void deleteAddon(Addon addon) {
        // Ignores a delete callback that carries no add-on.
        if (addon == null) return;
        AndroidNetworking.delete(ApiEndPoints.addons + addon.id).build().getAsJSONObject(reload);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The network callbacks test this null to tell that the view is gone.
        binding = null;
    }
}
