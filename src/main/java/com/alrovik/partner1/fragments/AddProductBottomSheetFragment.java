/*
 * Edits one menu product in a bottom sheet and saves it through the products endpoint.
 * manageIntents parses the product JSON from intentExtrasData, where null means a new product.
 * initViews reads product, fills the form, builds the allergen, variant and sub-addon lists, and
 * starts the category and add-on requests. saveProduct validates the form, builds a JSON body and
 * POSTs it, while Delete sends a DELETE for the product id. Both requests end in the shared done
 * listener, which passes the response on and closes the sheet. The lists are final fields that the
 * adapters share, so they are changed in place and the adapters notified.
 */
package com.alrovik.partner1.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alrovik.partner1.adapters.AllergiesitemAdapter;
import com.alrovik.partner1.adapters.CategoryAutoSuggestedAdapter;
import com.alrovik.partner1.adapters.PriceVarientListAdapter;
import com.alrovik.partner1.adapters.SubAddonListAdapter;
import com.alrovik.partner1.base.BaseBottomSheet;
import com.alrovik.partner1.common.Validators;
import com.alrovik.partner1.databinding.FragmentAddProductBottomsheetBinding;
import com.alrovik.partner1.interfaces.DialogDismissListener;
import com.alrovik.partner1.models.Addon;
import com.alrovik.partner1.models.Allergens;
import com.alrovik.partner1.models.Categories;
import com.alrovik.partner1.models.SubAddon;
import com.alrovik.partner1.models.Variants;
import com.alrovik.partner1.network.ApiEndPoints;
import com.alrovik.partner1.utils.ToastUtils;
import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.androidnetworking.interfaces.ParsedRequestListener;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Adds or edits one menu product: names, category, single price or price variants, allergens and
 * the sub-addons offered with it. Saving or deleting tells the listener.
 */
public class AddProductBottomSheetFragment extends BaseBottomSheet {
    /** Allergens currently ticked; AllergiesitemAdapter keeps it up to date. */
    public static int selectedAllergiesCount;
    /**
     * A product's stored allergens are matched against these exact strings, and their order sets
     * the order of the grid.
     */
    private static final String[] ALLERGENS = {"Celery", "Cereals containing gluten", "Crustaceans", "Eggs", "Fish", "Lupin",
            "Milk", "Molluscs", "Mustard", "Tree nuts", "Peanuts", "Sesame seeds", "Soya", "Sulphites"};

    /**
     * Refilled by fetchCategories and given to the category dropdown's adapter.
     */
    private final ArrayList<Categories> categories = new ArrayList<>();
    private final ArrayList<Allergens> allergens = new ArrayList<>();
    /**
     * Shared with priceVarientListAdapter; editVariant changes it in place.
     */
    private final ArrayList<Variants> variants = new ArrayList<>();
    /**
     * Shared with subAddonListAdapter; fetchAddons refills it, and each entry's status marks it as
     * offered.
     */
    private final ArrayList<SubAddon> subAddons = new ArrayList<>();
    private FragmentAddProductBottomsheetBinding binding;
    private DialogDismissListener dialogDismissListener;
    private JSONObject product;
    /**
     * Changed only by the loaded product or by picking a dropdown item, so typed text alone does
     * not set it; saveProduct refuses it when empty.
     */
    private String selectedCategoryId = "";
    private PriceVarientListAdapter priceVarientListAdapter;
    private SubAddonListAdapter subAddonListAdapter;

    /** productJson null adds a new product. */
    public static AddProductBottomSheetFragment getInstance(String productJson) {
        AddProductBottomSheetFragment fragment = new AddProductBottomSheetFragment();
        Bundle bundle = new Bundle();
        bundle.putString("product", productJson);
        fragment.setArguments(bundle);
        return fragment;
    }

    public void setDialogDismissListener(DialogDismissListener dialogDismissListener) {
        this.dialogDismissListener = dialogDismissListener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentAddProductBottomsheetBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    protected void manageIntents() {
        super.manageIntents();
        try {
            // A parse failure is only printed, which leaves product null and the sheet in add
            // mode.
            if (intentExtrasData.getString("product") != null) product = new JSONObject(intentExtrasData.getString("product"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initViews(View view) {
        super.initViews(view);
        // For a new product, an empty object makes every optString below return an empty string.
        JSONObject p = product != null ? product : new JSONObject();
        binding.tvTitle.setText(product != null ? "Edit Product" : "Add Product");
        binding.btnDelete.setVisibility(product != null ? View.VISIBLE : View.GONE);
        binding.etProduct.setText(p.optString("menu_name"));
        binding.etShortName.setText(p.optString("short_name"));
        binding.etDescription.setText(p.optString("description"));
        binding.etProductPrice.setText(p.optString("price"));
        binding.etProductDiscount.setText(p.optString("discount_price"));
        binding.etSortOrder.setText(p.optString("sortorder"));
        binding.etCategory.setText(p.optString("category_name"));
        selectedCategoryId = p.optString("category_id");
        // A new product starts enabled; an existing one is on only when status reads "1" or
        // "true", and any other or missing value turns it off.
        binding.switchOrders.setChecked(product == null || "1".equals(p.optString("status")) || "true".equals(p.optString("status")));

        JSONArray chosenAllergens = p.optJSONArray("allergens");
        // Reset first, since the static count would otherwise carry the previous sheet's total.
        selectedAllergiesCount = 0;
        for (String name : ALLERGENS) {
            Allergens allergen = new Allergens();
            allergen.name = name;
            // An allergen is ticked when its name equals any entry of the product's allergens
            // array; a missing array ticks none. For example, ["Milk","Soya"] ticks two and sets
            // the count to 2.
            for (int i = 0; chosenAllergens != null && i < chosenAllergens.length(); i++)
                if (name.equals(chosenAllergens.optString(i))) allergen.isSelected = true;
            if (allergen.isSelected) selectedAllergiesCount++;
            allergens.add(allergen);
        }
        binding.rvAllergens.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        // The adapter works on the same list, so the ticks it changes are the ones saveProduct
        // reads.
        binding.rvAllergens.setAdapter(new AllergiesitemAdapter(getActivity(), allergens, null));

        JSONArray productVariants = p.optJSONArray("variants");
        for (int i = 0; productVariants != null && i < productVariants.length(); i++) {
            JSONObject item = productVariants.optJSONObject(i);
            Variants variant = new Variants();
            variant.sub_name = item.optString("sub_name");
            variant.orginal_price = item.optString("orginal_price");
            // required defaults to true when the key is missing.
            variant.required = item.optBoolean("required", true);
            variants.add(variant);
        }
        // A click on a row opens editVariant for that position.
        priceVarientListAdapter = new PriceVarientListAdapter(variants, (position, item) -> editVariant(position), null);
        binding.rvPriceVariant.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.rvPriceVariant.setAdapter(priceVarientListAdapter);
        // Multiple-price mode starts on exactly when the product already has variants.
        showPriceLayout(!variants.isEmpty());

        subAddonListAdapter = new SubAddonListAdapter(subAddons, null, null);
        binding.rvSubAddon.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.rvSubAddon.setAdapter(subAddonListAdapter);
        // The add-on choice starts at Yes only for a product whose sub_addons array is non-empty.
        showAddonLayout(p.optJSONArray("sub_addons") != null && p.optJSONArray("sub_addons").length() > 0);

        fetchCategories();
        // The product's chosen sub-addon ids are passed so that the response can be ticked against
        // them.
        fetchAddons(p.optJSONArray("sub_addons"));
    }

    private void showPriceLayout(boolean multiple) {
        // Both radio buttons are set together; saveProduct reads rbMultiple to decide which price
        // mode counts.
        binding.rbMultiple.setChecked(multiple);
        binding.rbSingle.setChecked(!multiple);
        binding.llMultipleLayout.setVisibility(multiple ? View.VISIBLE : View.GONE);
        binding.llSingleLayout.setVisibility(multiple ? View.GONE : View.VISIBLE);
    }

    private void showAddonLayout(boolean withAddons) {
        binding.rbYes.setChecked(withAddons);
        binding.rbNo.setChecked(!withAddons);
        binding.llSubAddonLayout.setVisibility(withAddons ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void setListeners() {
        super.setListeners();
        binding.rbSingle.setOnClickListener(v -> showPriceLayout(false));
        binding.rbMultiple.setOnClickListener(v -> showPriceLayout(true));
        binding.rbYes.setOnClickListener(v -> showAddonLayout(true));
        binding.rbNo.setOnClickListener(v -> showAddonLayout(false));
        // -1 opens the dialog for a new variant.
        binding.llPriceVariants.setOnClickListener(v -> editVariant(-1));
        binding.etCategory.setOnItemClickListener((adapterView, view1, i, l) -> {
            Object item = adapterView.getItemAtPosition(i);
            // Only a Categories item updates the id; typed text does not.
            if (item instanceof Categories) selectedCategoryId = ((Categories) item).id;
        });
        binding.btnCancel.setOnClickListener(v -> dismiss());
        binding.btnConfirm.setOnClickListener(v -> saveProduct());
        binding.btnDelete.setOnClickListener(v ->
                AndroidNetworking.delete(ApiEndPoints.products + product.optString("id")).build().getAsJSONObject(done));
    }

    /** position -1 adds a variant. */
    private void editVariant(int position) {
        SubAddon current = null;
        if (position >= 0) {
            // The dialog edits SubAddon objects, so the variant's name and price are copied into
            // one; a new variant passes null.
            current = new SubAddon();
            current.subaddons_name = variants.get(position).sub_name;
            current.subaddons_price = variants.get(position).orginal_price;
        }
        AddPriceVariantDialogFragment fragment = AddPriceVariantDialogFragment.getInstance(current, position >= 0 ? "Edit Price Variant" : "Add Price Variant");
        fragment.show(getChildFragmentManager(), "price_variant");
        // The listener runs only on Confirm. An edit writes into the existing Variants at that
        // position and keeps its required flag. An add creates a Variants with required true and
        // appends it.
        fragment.setDialogDismissListener(data -> {
            SubAddon subAddon = (SubAddon) data;
            Variants variant = position >= 0 ? variants.get(position) : new Variants();
            variant.sub_name = subAddon.subaddons_name;
            variant.orginal_price = subAddon.subaddons_price;
            if (position < 0) {
                variant.required = true;
                variants.add(variant);
            }
            priceVarientListAdapter.notifyDataSetChanged();
        });
    }

    private void saveProduct() {
        String name = binding.etProduct.getText().toString().trim();
        String price = binding.etProductPrice.getText().toString().trim();
        // The price mode comes from the radio button, not from the list, so variants entered
        // earlier are ignored in single mode.
        boolean multiple = binding.rbMultiple.isChecked();
        if (Validators.isNullOrEmpty(name)) {
            binding.etProduct.setError("Please enter product name");
            return;
        }
        // Checks run in order: name, category, then a price in single mode or at least one variant
        // in multiple mode; the first failure stops the save.
        if (Validators.isNullOrEmpty(selectedCategoryId)) {
            binding.etCategory.setError("Please select a category");
            return;
        }
        if (!multiple && Validators.isNullOrEmpty(price)) {
            binding.etProductPrice.setError("Please enter price");
            return;
        }
        if (multiple && variants.isEmpty()) {
            ToastUtils.makeToast(getActivity(), "Please add atleast one price variant");
            return;
        }
        try {
            JSONObject body = new JSONObject();
            body.put("restaurant_id", myApp.getMyPreferences().getLoggedInRestaurant().id);
            body.put("category_id", selectedCategoryId);
            body.put("menu_name", name);
            body.put("short_name", binding.etShortName.getText().toString().trim());
            body.put("description", binding.etDescription.getText().toString().trim());
            // In multiple mode the price is sent empty and the variants carry the prices; in
            // single mode the variants array below stays empty.
            body.put("price", multiple ? "" : price);
            body.put("discount_price", binding.etProductDiscount.getText().toString().trim());
            body.put("sortorder", binding.etSortOrder.getText().toString().trim());
            // The switch is sent as the strings "1" or "0".
            body.put("status", binding.switchOrders.isChecked() ? "1" : "0");
            JSONArray variantArray = new JSONArray();
            if (multiple) for (Variants variant : variants)
                variantArray.put(new JSONObject().put("sub_name", variant.sub_name).put("orginal_price", variant.orginal_price).put("required", variant.required));
            body.put("variants", variantArray);
            JSONArray allergenArray = new JSONArray();
            // Allergens are sent by name, the same strings that are matched when the product
            // loads.
            for (Allergens allergen : allergens) if (allergen.isSelected) allergenArray.put(allergen.name);
            body.put("allergens", allergenArray);
            JSONArray addonArray = new JSONArray();
            // Only ticked sub-addon ids are sent, and only when Yes is chosen; No sends an empty
            // array.
            if (binding.rbYes.isChecked()) for (SubAddon subAddon : subAddons) if (subAddon.status) addonArray.put(subAddon.id);
            body.put("sub_addons", addonArray);
            // An edit posts to the products URL with the id appended, for example id 42 to
            // products + "42"; a new product posts to the bare products URL.
            String url = product != null ? ApiEndPoints.products + product.optString("id") : ApiEndPoints.products;
            // The org.json body is converted into a Gson JsonElement before it is passed as the
            // application/json body.
            AndroidNetworking.post(url).addApplicationJsonBody(com.google.gson.JsonParser.parseString(body.toString())).build().getAsJSONObject(done);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shared by save and delete; the dialog listener receives the raw response object.
     */
    private final JSONObjectRequestListener done = new JSONObjectRequestListener() {
        @Override
        public void onResponse(JSONObject response) {
            if (dialogDismissListener != null) dialogDismissListener.onDialogDismiss(response);
            dismiss();
        }

        @Override
        public void onError(ANError anError) {
            // On failure the sheet stays open with its form intact; the toast is skipped once the
            // fragment has no activity.
            if (getActivity() != null) ToastUtils.makeToast(getActivity(), "Product not saved");
        }
    };

    private void fetchCategories() {
        AndroidNetworking.get(ApiEndPoints.categories)
                .addQueryParameter("restaurant_id", myApp.getMyPreferences().getLoggedInRestaurant().id)
                .addQueryParameter("nopaginate", "1")
                .build()
                .getAsObjectList(Categories.class, new ParsedRequestListener<List<Categories>>() {
                    @Override
                    public void onResponse(List<Categories> response) {
                        // binding is null after onDestroyView, so a response arriving later is
                        // dropped.
                        if (binding == null) return;
                        categories.clear();
                        categories.addAll(response);
                        binding.etCategory.setAdapter(new CategoryAutoSuggestedAdapter(requireActivity(), categories));
                    }

                    @Override
                    public void onError(ANError anError) {
                        anError.printStackTrace();
                    }
                });
    }

    /** Every sub-addon of the restaurant's add-on groups; those the product offers are ticked. */
    private void fetchAddons(JSONArray chosen) {
        AndroidNetworking.get(ApiEndPoints.addons)
                .addQueryParameter("restaurant_id", myApp.getMyPreferences().getLoggedInRestaurant().id)
                .addQueryParameter("nopaginate", "1")
                .build()
                .getAsObjectList(Addon.class, new ParsedRequestListener<List<Addon>>() {
                    @Override
                    public void onResponse(List<Addon> response) {
                        if (binding == null) return;
                        subAddons.clear();
                        for (Addon addon : response) {
                            // Groups with no sub-addons list are skipped.
                            if (addon.sub_addonses == null) continue;
                            for (SubAddon subAddon : addon.sub_addonses) {
                                // status is reused as the offered flag. It is true only when the
                                // id appears in chosen: with chosen [3, 7], ids 3 and 7 are ticked
                                // and all others cleared.
                                subAddon.status = false;
                                for (int i = 0; chosen != null && i < chosen.length(); i++)
                                    if (chosen.optInt(i) == subAddon.id) subAddon.status = true;
                                subAddons.add(subAddon);
                            }
                        }
                        // The not-found text shows when no group returned any sub-addon.
                        binding.tvAddonNotFound.setVisibility(subAddons.isEmpty() ? View.VISIBLE : View.GONE);
                        subAddonListAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(ANError anError) {
                        anError.printStackTrace();
                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so that the network callbacks can tell the view is gone.
        binding = null;
    }
}
