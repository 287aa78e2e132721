/*
 * Shows a bottom sheet form for creating or editing a menu addon with its list of sub-addons, and
 * hands the result to a caller-supplied listener instead of saving the addon itself. An addon
 * passed to getInstance travels as JSON in the arguments and is parsed back in onCreateView; when
 * one is present, updateViews fills the fields and switches the sheet into edit mode. Categories
 * are fetched from the server for the autocomplete field. Sub-addons are added or edited through
 * child AddPriceVariantDialogFragment sheets and kept in a list shared with the RecyclerView
 * adapter. On confirm the form is validated, packed into an EditSubAddon and passed to the edit
 * listener, while delete passes the original addon to the delete listener.
 */
package com.alrovik.partner1.fragments;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.androidnetworking.interfaces.ParsedRequestListener;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.alrovik.partner1.R;
import com.alrovik.partner1.adapters.CategoryAutoSuggestedAdapter;
import com.alrovik.partner1.adapters.SubVarientListAdapter;
import com.alrovik.partner1.base.BaseBottomSheet;
import com.alrovik.partner1.common.Validators;
import com.alrovik.partner1.databinding.FragmentAddAddonBottomsheetBinding;
import com.alrovik.partner1.interfaces.DialogDismissListener;
import com.alrovik.partner1.models.Addon;
import com.alrovik.partner1.models.Categories;
import com.alrovik.partner1.models.EditSubAddon;
import com.alrovik.partner1.models.SubAddon;
import com.alrovik.partner1.network.ApiEndPoints;
import com.alrovik.partner1.utils.LogUtils;
import com.alrovik.partner1.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class AddOrEditMenuAddonDialogFragment extends BaseBottomSheet {

    private FragmentAddAddonBottomsheetBinding binding;
    /**
     * Both listeners are optional: confirm and delete check for null and still dismiss the sheet
     * when none is set.
     */
    private DialogDismissListener editdialogDismissListener , deletedialogDismissListener;
    private SubVarientListAdapter listAdapter;
    /**
     * Passed to the adapter in initViews and changed in place, so every add, remove or field edit
     * is followed by notifyDataSetChanged to redraw the list.
     */
    private final ArrayList<SubAddon> subAddons = new ArrayList<>();
    private ArrayAdapter<Categories> autoadapter;
    /**
     * Refilled in place on each category response and shared with the autocomplete adapter, so
     * indexOf in the item click listener searches the same objects the dropdown shows.
     */
    private ArrayList<Categories> categories = new ArrayList<>();
    private Addon mainAddon;
    /**
     * min and max hold the last numbers parsed from their text fields, not the current text.
     * selectedCategoryId stays -1 until a dropdown item is picked.
     */
    private int min, max, selectedCategoryId = -1;
    private int sort = 0;

    /**
     * A null addon is serialized too, and it comes back as null in onCreateView, so the sheet
     * opens in add mode.
     */
    public static AddOrEditMenuAddonDialogFragment getInstance(Addon addon) {
        AddOrEditMenuAddonDialogFragment fragment = new AddOrEditMenuAddonDialogFragment();
        Bundle args = new Bundle();
        args.putString("addon_data", new Gson().toJson(addon));
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The edit listener receives an EditSubAddon and the delete listener receives the original
     * Addon, which is null in add mode.
     */
    public void setDialogDismissListener(DialogDismissListener editdialogDismissListener , DialogDismissListener deletedialogDismissListener) {
        this.editdialogDismissListener = editdialogDismissListener;
        this.deletedialogDismissListener = deletedialogDismissListener;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Any JSON that Gson cannot parse leaves mainAddon null, so the sheet opens as an empty
        // add form. The category fetch runs before the binding is created because its results
        // arrive later on a callback.
        try {
            if (getArguments() != null) {
                mainAddon = new Gson().fromJson(getArguments().getString("addon_data"), Addon.class);
            }
            fetchCategory();
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        binding = FragmentAddAddonBottomsheetBinding.inflate(inflater, container, false);

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initViews must run first because it creates listAdapter, which updateViews notifies
        // after filling subAddons.
        initViews(view);
        updateViews();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The category request is tagged so it can be cancelled here; the sub-addon delete request
        // has no tag and is left running.
        AndroidNetworking.cancel("fetchCategoryApiCall");
        listAdapter = null;
        binding.rvPriceVariant.setAdapter(null);
        binding = null;
    }

    /**
     * Does nothing in add mode, so the title stays shown and the edit controls keep their layout
     * defaults. An exception partway through is caught and printed, leaving whatever fields were
     * already set.
     */
    private void updateViews() {
        try {
            if (mainAddon != null) {
                binding.etCategory.setText(mainAddon.category_name);
                binding.etAddonAdmin.setText(mainAddon.admin_name);
                binding.etAddonName.setText(mainAddon.mainaddons_name);
                binding.etMinCount.setText(mainAddon.mainaddons_mini_count);
                binding.etMaxCount.setText(mainAddon.mainaddons_count);
                binding.etSortOrder.setText(mainAddon.sortorder);
                // The incoming status is compared with the text "true", whereas the confirm
                // handler sends "1" or "0".
                if (mainAddon.status.equalsIgnoreCase("true")) {
                    binding.tvSwitchStatus.setText("Active");
                    binding.tvSwitchStatus.setTextColor(ContextCompat.getColor(getActivity(), R.color.chip_green_color));
                    binding.switchCategory.setChecked(true);
                } else {
                    binding.tvSwitchStatus.setText("Inactive");
                    binding.tvSwitchStatus.setTextColor(ContextCompat.getColor(getActivity(), R.color.reject_color));
                    binding.switchCategory.setChecked(false);
                }

                // Each loaded sub-addon is marked selected so that the confirm handler includes it
                // in the request.
                subAddons.clear();
                for (SubAddon subAddon : mainAddon.sub_addonses) {
                    subAddon.selected = true;
                    subAddons.add(subAddon);
                }
                listAdapter.notifyDataSetChanged();
                binding.tvTitle.setVisibility(View.GONE);
                binding.llEdit.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void setListeners() {
        super.setListeners();
        binding.etMinCount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                try {
                    if (!Validators.isNullOrEmpty(binding.etMinCount.getText().toString())) {
                        min = Integer.parseInt(binding.etMinCount.getText().toString());
                    }
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        });

        binding.etMaxCount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                try {
                    if (!Validators.isNullOrEmpty(binding.etMaxCount.getText().toString())) {
                        max = Integer.parseInt(binding.etMaxCount.getText().toString());
                    }
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        });

        binding.etSortOrder.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                try {
                    if (!Validators.isNullOrEmpty(binding.etSortOrder.getText().toString())) {
                        sort = Integer.parseInt(binding.etSortOrder.getText().toString());
                    }
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        });

        // Keeps the label text in step with the switch, because the confirm handler reads the
        // status from the label rather than from the switch.
        binding.switchCategory.setOnCheckedChangeListener((compoundButton, checked) -> {
            if (checked) {
                binding.tvSwitchStatus.setText("Active");
                binding.tvSwitchStatus.setTextColor(ContextCompat.getColor(getActivity(), R.color.chip_green_color));

            } else {
                binding.tvSwitchStatus.setText("Inactive");
                binding.tvSwitchStatus.setTextColor(ContextCompat.getColor(getActivity(), R.color.reject_color));
            }
        });

        binding.btnCancel.setOnClickListener(view -> dismiss());

        binding.btnConfirm.setOnClickListener(view -> {
            if (isValid()) {
                EditSubAddon editAddon = new EditSubAddon();
                if (mainAddon != null) editAddon.id = mainAddon.id;
                // In edit mode, when no dropdown item was picked, the addon's own category id is
                // used. In add mode without a pick, -1 is sent.
                if (mainAddon != null && selectedCategoryId == -1) {
                    selectedCategoryId = Integer.parseInt(mainAddon.category_id);
                }
                editAddon.restaurant_id = myApp.getMyPreferences().getLoggedInRestaurant().id;
                editAddon.category_id = selectedCategoryId;
                editAddon.category_name = binding.etCategory.getText().toString();
                editAddon.admin_name = binding.etAddonAdmin.getText().toString();
                editAddon.mainaddons_name = binding.etAddonName.getText().toString();
                editAddon.mainaddons_mini_count = binding.etMinCount.getText().toString();
                editAddon.mainaddons_count = binding.etMaxCount.getText().toString();
                editAddon.sortorder = binding.etSortOrder.getText().toString();
                // An "Active" label maps to "1" and anything else, such as "Inactive", maps to
                // "0".
                if (binding.tvSwitchStatus.getText().toString().equalsIgnoreCase("active")) {
                    editAddon.status = "1";
                } else {
                    editAddon.status = "0";
                }
                if (subAddons != null && subAddons.size() > 0) {
                    for (SubAddon subAddon : subAddons) {
                        // Each sub-addon becomes a string map. Ids of zero or less are left out,
                        // so sub-addons that have never been saved are sent without id and
                        // mainaddons_id.
                        HashMap<String,String> item = new HashMap<>();
                        if (subAddon.id > 0) {
                            item.put("id", String.valueOf(subAddon.id));
                        }
                        if (subAddon.mainaddons_id > 0){
                            item.put("mainaddons_id",String.valueOf(subAddon.mainaddons_id));
                        }
                        item.put("category_id",String.valueOf(selectedCategoryId));
                        item.put("subaddons_name",subAddon.subaddons_name);
                        item.put("subaddons_price",subAddon.subaddons_price);
                        item.put("delete_status", String.valueOf(subAddon.delete_status));
                        // Only sub-addons whose selected flag is set are added to the request.
                        if (subAddon.selected) {
                            editAddon.sub_addons.add(item);
                        }
                    }
                }
                if (editdialogDismissListener != null) {
                    editdialogDismissListener.onDialogDismiss(editAddon);
                }
                // The sheet closes right after the listener returns; saving is left to whoever
                // receives editAddon.
                dismiss();
            }
        });

        binding.btnDelete.setOnClickListener(view -> {
            if (deletedialogDismissListener != null) {
                // Dismisses even when no listener is set. In add mode mainAddon is null, so the
                // listener receives null.
                deletedialogDismissListener.onDialogDismiss(mainAddon);
            }
            dismiss();
        });
        binding.lAddAddonInclude.llAdd.setOnClickListener(view1 -> {
            // A null argument opens the child sheet empty, and setCancelable(false) means it
            // closes only through its own buttons. Its result is appended to the end of the list.
            AddPriceVariantDialogFragment fragment = AddPriceVariantDialogFragment.getInstance(null,
                    "Add Sub Addon");
            fragment.show(getChildFragmentManager(), "add_subaddon");
            fragment.setCancelable(false);
            fragment.setDialogDismissListener(data -> {
                SubAddon subAddon = (SubAddon) data;
                subAddons.add(subAddon);
                listAdapter.notifyDataSetChanged();
            });
        });
    }

    /**
     * Checks the fields in a fixed order and stops at the first failure, putting focus on that
     * field. Errors from the previous attempt are cleared first. The sort order field is not
     * cleared because it reports through a toast instead.
     */
    private boolean isValid() {
        binding.etCategory.setError(null);
        binding.etAddonAdmin.setError(null);
        binding.etAddonName.setError(null);
        binding.etMinCount.setError(null);
        binding.etMaxCount.setError(null);

        if (Validators.isNullOrEmpty(binding.etCategory.getText().toString())) {
            binding.etCategory.setError("Please enter category name");
            binding.etCategory.requestFocus();
            return false;
        }
        if (Validators.isNullOrEmpty(binding.etAddonAdmin.getText().toString())) {
            binding.etAddonAdmin.setError("Please enter addon admin name");
            binding.etAddonAdmin.requestFocus();
            return false;
        }
        if (Validators.isNullOrEmpty(binding.etAddonName.getText().toString())) {
            binding.etAddonName.setError("Please enter addon name");
            binding.etAddonName.requestFocus();
            return false;
        }
        if (Validators.isNullOrEmpty(binding.etMinCount.getText().toString())) {
            binding.etMinCount.setError("Please enter minimum count");
            binding.etMinCount.requestFocus();
            return false;
        }
        if (Validators.isNullOrEmpty(binding.etMaxCount.getText().toString())) {
            binding.etMaxCount.setError("Please enter maximum count");
            binding.etMaxCount.requestFocus();
            return false;
        }
        // Compares the last parsed numbers rather than the current text. For example, min 5 and
        // max 3 fails here.
        if (min > max) {
            binding.etMinCount.setError("Minimum count should be less then maximum count");
            binding.etMinCount.requestFocus();
            return false;
        }
        if (max < min) {
            binding.etMaxCount.setError("Maximum count should be greater then minimum count");
            binding.etMaxCount.requestFocus();
            return false;
        }
        // Empty text fails here whatever an earlier entry left in sort.
        if (Validators.isNullOrEmpty(binding.etSortOrder.getText().toString())) {
            ToastUtils.makeToast(getActivity(), "Please enter Sort order");
            return false;
        }
        // An empty list also opens the add sub-addon sheet by clicking the add button from code.
        if (subAddons.size() == 0) {
            ToastUtils.makeToast(getActivity(), "Please add atleast one subaddon");
            binding.lAddAddonInclude.llAdd.performClick();
            return false;
        }
        return true;
    }

    @Override
    protected void initViews(@NonNull View view) {
        super.initViews(view);
        binding.etCategory.setOnItemClickListener((adapterView, view1, i, l) -> {
            // Looks up the clicked item in the fetched list so that its string id can be parsed
            // into selectedCategoryId. An item that is not found leaves the previous choice in
            // place.
            int index = categories.indexOf(adapterView.getItemAtPosition(i));
            if (index != -1) {
                selectedCategoryId = Integer.parseInt(categories.get(index).id);
                LogUtils.e("Category name is::" + categories.get(index).category_name + "and id::" + selectedCategoryId);
            }
        });

        // Unchecking a sub-addon removes it from the list and, if it has a saved id, sends the
        // delete request at once.
        // Cancelling the sheet afterwards does not bring it back. The edit callback copies only
        // name and price into the existing item, so its ids and selected flag are kept.
        listAdapter = new SubVarientListAdapter(subAddons,  (index, data) -> {
            // Opens the child sheet pre-filled with the tapped sub-addon. The returned object is
            // used only as a source of name and price.
            AddPriceVariantDialogFragment fragment = AddPriceVariantDialogFragment.getInstance((SubAddon) data,
                    "Edit Addon");
            fragment.show(getChildFragmentManager(), "add price variant");
            fragment.setDialogDismissListener(data12 -> {
                SubAddon subAddon = (SubAddon) data12;
                subAddons.get(index).subaddons_name = subAddon.subaddons_name;
                subAddons.get(index).subaddons_price = subAddon.subaddons_price;
                listAdapter.notifyDataSetChanged();
            });
        },(index, data) -> {
            SubAddon subAddon = (SubAddon) data;
            if (!subAddon.selected) {
                subAddons.remove(index);
                listAdapter.notifyDataSetChanged();
                if (subAddon.id > 0) {
                    deleteSubAddon(subAddon.id);
                }
            }
            // Logs every toggle, including re-checking an item, which leaves the list unchanged.
            LogUtils.e("selected subAddon" + new Gson().toJson(subAddon));
        });
        binding.rvPriceVariant.setLayoutManager(new LinearLayoutManager(getActivity(),
                RecyclerView.VERTICAL, false));
        binding.rvPriceVariant.setAdapter(listAdapter);

    }

    /**
     * Sends a DELETE to the addons endpoint followed by the id and "/sub_addon", so id 42 targets
     * addons + "42/sub_addon". The response and errors are only logged, so the local list is not
     * restored if the request fails.
     */
    private void deleteSubAddon(int id) {
        AndroidNetworking.delete(ApiEndPoints.addons +id+ "/sub_addon")
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            LogUtils.e("responce", new Gson().toJson(response.toString()));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(ANError anError) {
                        anError.printStackTrace();
                    }
                });
    }


    /**
     * Requests every category of the logged-in restaurant in one page, because nopaginate is "1".
     * The request is tagged so onDestroyView can cancel it.
     */
    private void fetchCategory() {
        try {
            AndroidNetworking.get(ApiEndPoints.categories)
                    .setTag("fetchCategoryApiCall")
                    .addQueryParameter("restaurant_id", myApp.getMyPreferences().getLoggedInRestaurant().id)
                    .addQueryParameter("nopaginate", "1")
                    .build()
                    .getAsObjectList(Categories.class, new ParsedRequestListener<List<Categories>>() {
                        @Override
                        public void onResponse(List<Categories> response) {
                            try {

                                // Clears and refills the same list object rather than replacing
                                // it, so the lookup in the item click listener sees the new data.
                                categories.clear();
                                categories.addAll(response);


                                // A threshold of 1 shows suggestions after the first typed
                                // character. A new adapter is built on each response and replaces
                                // the previous one.
                                binding.etCategory.setThreshold(1);
                                autoadapter = new CategoryAutoSuggestedAdapter(getActivity(), categories);
                                binding.etCategory.setAdapter(autoadapter);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(ANError anError) {
                            // Failures are only printed, so the category field then works as plain
                            // text with no suggestions and no id picked.
                            try {
                                anError.printStackTrace();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}
