/*
 * Shows a restaurant's menu categories in a list, lets the user search them by name, and sends
 * add, edit, delete and enable/disable requests to the categories endpoint. Two lists share state:
 * categories holds the last full server response, and filteredList is the list handed to
 * CategoryAdapter, so every change to either is followed by notifyDataSetChanged. Each successful
 * write calls fetchCategory, which reloads both lists from the server instead of patching them
 * locally. The add/edit dialog reports its result through a dismiss listener, and the returned
 * category's action field decides which request is sent.
 */
package com.alrovik.partner1.fragments;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.androidnetworking.interfaces.ParsedRequestListener;
import com.google.gson.Gson;
import com.alrovik.partner1.adapters.CategoryAdapter;
import com.alrovik.partner1.base.BaseFragment;
import com.alrovik.partner1.common.Validators;
import com.alrovik.partner1.databinding.FragmentMenuCategoriesBinding;
import com.alrovik.partner1.interfaces.DialogDismissListener;
import com.alrovik.partner1.models.Categories;
import com.alrovik.partner1.network.ApiEndPoints;
import com.alrovik.partner1.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class MenuCategoriesFragment extends BaseFragment {
    // variables
    private String title;
    /**
     * Holds the complete list from the last successful fetch; searching reads it but never changes
     * it.
     */
    private final ArrayList<Categories> categories = new ArrayList<>();
    /**
     * This is the list the adapter renders. It is refilled in place rather than replaced, because
     * the adapter keeps this same reference.
     */
    private final ArrayList<Object> filteredList = new ArrayList<>();


    // layouts
    private FragmentMenuCategoriesBinding menuCategoriesBinding;

    // adapters
    private CategoryAdapter categoryAdapter;

    /**
     * Stores the title in the arguments bundle so it survives fragment recreation; manageIntents
     * reads it back under the same "title" key.
     */
    public static MenuCategoriesFragment getInstance(String title) {
        MenuCategoriesFragment menuCategoriesFragment = new MenuCategoriesFragment();
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        menuCategoriesFragment.setArguments(bundle);
        return menuCategoriesFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        menuCategoriesBinding = FragmentMenuCategoriesBinding.inflate(inflater, container, false);
        return menuCategoriesBinding.getRoot();
    }

    /**
     * Starts a fetch as soon as the view exists. The listeners wired just before include
     * swipe-to-refresh, which triggers every later manual reload.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setListeners();
        fetchCategory();
    }

    /**
     * The listeners below dereference categoryAdapter, so initViews must have created it before
     * any of them fires.
     */
    private void setListeners() {
        menuCategoriesBinding.swipeRefreshLayout.setOnRefreshListener(this::fetchCategory);

        // Tapping search only swaps the header row for the search box; filtering starts when text
        // is typed.
        menuCategoriesBinding.ivSearch.setOnClickListener(v -> {
            menuCategoriesBinding.llMainSearch.setVisibility(View.GONE);
            menuCategoriesBinding.llSearchLayout.setVisibility(View.VISIBLE);
        });

        // Cancel empties the query and restores the full list, then swaps the layouts back.
        // Setting the text to null also fires afterTextChanged, which reaches the same result
        // through searchCategory's empty-query case.
        menuCategoriesBinding.tvCancel.setOnClickListener(v -> {
            menuCategoriesBinding.etSearch.setText(null);
            filteredList.clear();
            filteredList.addAll(categories);
            categoryAdapter.notifyDataSetChanged();
            menuCategoriesBinding.llMainSearch.setVisibility(View.VISIBLE);
            menuCategoriesBinding.llSearchLayout.setVisibility(View.GONE);
        });
        menuCategoriesBinding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Refilters on every edit. For example, with categories "Drinks" and "Desserts",
                // typing "d" keeps both and typing "dr" keeps only "Drinks".
                filteredList.clear();
                filteredList.addAll(searchCategory());
                categoryAdapter.notifyDataSetChanged();
            }
        });
        // A null argument opens the dialog in add mode. The dialog cannot be cancelled, so the
        // dismiss listener only runs when the dialog hands back an item, which is cast to
        // Categories.
        menuCategoriesBinding.lMenuCategoryAdd.llAdd.setOnClickListener(view -> {
            AddOrEditMenuCategoryDialogFragment dialogFragment = AddOrEditMenuCategoryDialogFragment.getInstance(null);
            dialogFragment.show(getChildFragmentManager(), "Add Category");
            dialogFragment.setCancelable(false);
            dialogFragment.setDialogDismissListener(item -> addOrEditCategory((Categories) item));
        });
    }

    /**
     * The action field picks the URL. "edit" (any case) posts to the categories endpoint with the
     * id appended; anything else, including null or empty, posts to the bare endpoint as a new
     * category. status is sent as "1" only when it reads "active" in any case, otherwise "0". A
     * null status throws before the request is built.
     */
    private void addOrEditCategory(Categories tempCategory) {
        AndroidNetworking.post(!Validators.isNullOrEmpty(tempCategory.action) && tempCategory.action.equalsIgnoreCase("edit") ? ApiEndPoints.categories + tempCategory.id : ApiEndPoints.categories)
                .addBodyParameter("id", !Validators.isNullOrEmpty(tempCategory.id) ? tempCategory.id : "")
                .addBodyParameter("restaurant_id", myApp.getMyPreferences().getLoggedInRestaurant().id)
                .addBodyParameter("category_name", tempCategory.category_name)
                .addBodyParameter("category_seo", "")
                .addBodyParameter("sortorder", tempCategory.sortorder)
                .addBodyParameter("description", tempCategory.description)
                .addBodyParameter("status", tempCategory.status.equalsIgnoreCase("active") ? "1" : "0")
                .build().getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            // The callback can arrive after the fragment has left its activity, so
                            // getActivity is checked before any UI work.
                            if (getActivity() != null) {
                                getActivity().runOnUiThread(() -> {
                                    // Reloads from the server so the list shows the stored values;
                                    // the response body is only logged.
                                    fetchCategory();
                                    categoryAdapter.notifyDataSetChanged();

                                });
                                LogUtils.e("add category responce::" + new Gson().toJson(response));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(ANError anError) {
                        try {
                            anError.printStackTrace();
                            // On failure only the refresh spinner is stopped, and the list keeps
                            // its previous contents.
                            if (getActivity() != null) {
                                getActivity().runOnUiThread(() -> {
                                    menuCategoriesBinding.swipeRefreshLayout.setRefreshing(false);
                                });
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    protected void manageIntents() {
        // Reads back the title stored by getInstance. Without arguments, title stays null and
        // initViews leaves the layout's own text.
        super.manageIntents();
        if (getArguments() != null) {
            title = getArguments().getString("title");
        }
    }

    @Override
    protected void initViews(View view) {
        super.initViews(view);
        // Relies on title having already been read by manageIntents.
        if (!Validators.isNullOrEmpty(title))
            menuCategoriesBinding.tvMenu.setText(title);
        // The adapter receives three callbacks, in order: open the edit dialog, delete by id, and
        // toggle active state.
        categoryAdapter = new CategoryAdapter(filteredList,
                (position, item) -> {
                    if (item instanceof Categories)
                        openEditCategoryDialog((Categories) item);
                }, (position, item) -> {
            deleteItem(((Categories) item).id);
        },
                (position, item) -> {
                    if (item instanceof Categories)
                        callActiveInActiveApi(position, (Categories) item);
                });
        menuCategoriesBinding.rvCategories.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        menuCategoriesBinding.rvCategories.setNestedScrollingEnabled(false);
        menuCategoriesBinding.rvCategories.setAdapter(categoryAdapter);
    }

    /**
     * Passing the existing category opens the dialog in edit mode. On dismiss, an action of
     * "delete" sends a delete request; any other action goes through addOrEditCategory, where
     * "edit" targets this category's id.
     */
    private void openEditCategoryDialog(Categories category) {
        AddOrEditMenuCategoryDialogFragment dialogFragment = AddOrEditMenuCategoryDialogFragment.getInstance(category);
        dialogFragment.show(getChildFragmentManager(), "Edit Category");
        dialogFragment.setCancelable(false);
        dialogFragment.setDialogDismissListener(new DialogDismissListener() {
            @Override
            public void onDialogDismiss(Object item) {
                Categories tempCategory = (Categories) item;
                if (!Validators.isNullOrEmpty(tempCategory.action) && tempCategory.action.equalsIgnoreCase("delete"))
                    deleteItem(tempCategory.id);
                else
                    addOrEditCategory(tempCategory);

            }
        });
    }

    /**
     * Sends DELETE to the categories endpoint with the id appended. A success reloads the list,
     * and a failure only stops the spinner.
     */
    private void deleteItem(String id) {
        AndroidNetworking.delete(ApiEndPoints.categories + id).build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            if (getActivity() != null) {
                                getActivity().runOnUiThread(() -> {
                                    fetchCategory();
                                });
                                LogUtils.e("delete category responce::" + new Gson().toJson(response));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(ANError anError) {
                        try {
                            anError.printStackTrace();
                            if (getActivity() != null) {
                                getActivity().runOnUiThread(() -> {
                                    menuCategoriesBinding.swipeRefreshLayout.setRefreshing(false);
                                });
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    private void callActiveInActiveApi(int pos, Categories tempCategory) {
        try {
            // A status of "true" (any case) means the category is currently enabled, so "/disable"
            // is sent; any other value sends "/enable". For example, id "7" with status "TRUE"
            // posts to the categories endpoint followed by "7/disable".
            String enableDisabled = tempCategory.status.equalsIgnoreCase("true") ? "/disable" : "/enable";
            AndroidNetworking.post(ApiEndPoints.categories + tempCategory.id + enableDisabled)
                    .build()
                    .getAsJSONObject(new JSONObjectRequestListener() {
                        @Override
                        public void onResponse(JSONObject response) {
                            Log.e("responseresponse", "callActiveInActiveApi request is " + ApiEndPoints.categories + tempCategory.id + enableDisabled + " Response is " + response);
                            if (getActivity() != null) {
                                getActivity().runOnUiThread(() -> {
                                    // Reloads so the toggle reflects the server's new state.
                                    // Failures below are only printed and the list is left as it
                                    // was.
                                    fetchCategory();
                                });
                            }
                        }

                        @Override
                        public void onError(ANError anError) {
                            anError.printStackTrace();
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the list container and the refresh spinner first, then loads all categories for the
     * logged-in restaurant in one unpaginated call.
     */
    private void fetchCategory() {
        try {
            if (getActivity() != null)
                getActivity().runOnUiThread(() -> {
                    menuCategoriesBinding.llData.setVisibility(View.VISIBLE);
                    menuCategoriesBinding.swipeRefreshLayout.setRefreshing(true);
                    menuCategoriesBinding.lMenuCategoryNoData.animationView.setVisibility(View.GONE);
                });

            // If building or sending the request throws here, the catch at the end hides the list
            // and shows the empty-state animation.
            AndroidNetworking.get(ApiEndPoints.categories).addQueryParameter("restaurant_id", myApp.getMyPreferences().getLoggedInRestaurant().id)
                    .addQueryParameter("nopaginate", "1")
                    .build().getAsObjectList(Categories.class, new ParsedRequestListener<List<Categories>>() {
                        @Override
                        public void onResponse(List<Categories> response) {
                            try {
                                if (getActivity() != null) {
                                    getActivity().runOnUiThread(() -> {
                                        menuCategoriesBinding.llData.setVisibility(View.VISIBLE);
                                        menuCategoriesBinding.swipeRefreshLayout.setRefreshing(false);
                                        menuCategoriesBinding.lMenuCategoryNoData.animationView.setVisibility(View.GONE);
                                    });
                                    menuCategoriesBinding.etSearch.setText(null); // clear the search filter so the refreshed list is shown in full
                                    // Both lists are refilled from the same response, so after a
                                    // reload the visible list is unfiltered and matches
                                    // categories.
                                    categories.clear();
                                    categories.addAll(response);
                                    filteredList.clear();
                                    filteredList.addAll(response);
                                    categoryAdapter.notifyDataSetChanged();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(ANError anError) {
                            try {
                                anError.printStackTrace();
                                if (getActivity() != null) {
                                    getActivity().runOnUiThread(() -> {
                                        // A failed load hides the list and shows the empty-state
                                        // animation, the same screen shown when there is no data.
                                        menuCategoriesBinding.llData.setVisibility(View.GONE);
                                        menuCategoriesBinding.swipeRefreshLayout.setRefreshing(false);
                                        menuCategoriesBinding.lMenuCategoryNoData.animationView.setVisibility(View.VISIBLE);
                                    });
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
            // The binding becomes null in onDestroyView, so it is checked before the UI is
            // touched.
            if (getActivity() != null && menuCategoriesBinding != null) {
                getActivity().runOnUiThread(() -> {
                    menuCategoriesBinding.llData.setVisibility(View.GONE);
                    menuCategoriesBinding.swipeRefreshLayout.setRefreshing(false);
                    menuCategoriesBinding.lMenuCategoryNoData.animationView.setVisibility(View.VISIBLE);
                });
            }
        }
    }

    /**
     * Returns the shared categories list itself when the query is empty. Otherwise it builds a new
     * list of items whose names contain the query, ignoring case; items with a null name never
     * match. Callers copy the result into filteredList instead of keeping it.
     */
    private ArrayList<Categories> searchCategory() {
        if (menuCategoriesBinding.etSearch.getText().toString().isEmpty())
            return categories;
        ArrayList<Categories> categories1 = new ArrayList<>();
        for (Categories category : categories) {
            if (category.category_name != null && category.category_name.toLowerCase().contains(menuCategoriesBinding.etSearch.getText().toString().toLowerCase())) {
                categories1.add(category);
            }
        }
        return categories1;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The view hierarchy is gone, so the adapter and binding are dropped. The category lists
        // stay with the fragment instance and are refilled by the next fetch.
        categoryAdapter = null;
        menuCategoriesBinding.rvCategories.setAdapter(null);
        menuCategoriesBinding = null;
    }

}
