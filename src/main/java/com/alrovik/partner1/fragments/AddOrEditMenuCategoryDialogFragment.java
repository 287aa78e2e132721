/*
 * A dialog that creates a new menu category or edits or deletes an existing one. getInstance
 * stores the given Categories as JSON in the arguments, and onCreateView parses it back into the
 * categories field. onViewCreated then runs initViews, setListeners and updateViews in that order.
 * When categories is non-null, updateViews prefills the form and shows the edit-only sections.
 * Confirm and delete each hand a Categories object to the DialogDismissListener, if one is set,
 * and then dismiss the dialog.
 */
package com.alrovik.partner1.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import com.google.gson.Gson;
import com.alrovik.partner1.R;
import com.alrovik.partner1.common.Validators;
import com.alrovik.partner1.databinding.DialogAddCategoryBinding;
import com.alrovik.partner1.interfaces.DialogDismissListener;
import com.alrovik.partner1.models.Categories;

public class AddOrEditMenuCategoryDialogFragment extends DialogFragment {

    private DialogAddCategoryBinding dialogAddCategoryBinding;
    private DialogDismissListener dialogDismissListener;
    /**
     * Ten fixed sort positions, "1" to "10", that back the suggestion list of tvSortOrder in
     * initViews.
     */
    private String[] sortorder = new String[]{"1", "2", "3", "4", "5", "6", "7", "8", "9", "10"};
    /**
     * The category being edited, or null in add mode, which is the case when no arguments were
     * given. It decides whether updateViews fills the form, whether confirm marks the result
     * "edit", and which object delete reports.
     */
    private Categories categories;

    @Override
    public int getTheme() {
        return R.style.MyDialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Full width with height wrapping the content. This is set in onStart because the dialog's
        // window exists by then.
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public static AddOrEditMenuCategoryDialogFragment getInstance(Categories categories) {
        AddOrEditMenuCategoryDialogFragment dialogFragment = new AddOrEditMenuCategoryDialogFragment();
        Bundle bundle = new Bundle();
        // The category travels as a JSON string in the arguments, which the fragment keeps when it
        // is recreated. onCreateView rebuilds it from there.
        bundle.putString("category_data" ,new Gson().toJson(categories));
        dialogFragment.setArguments(bundle);
        return dialogFragment;
    }

    public void setDialogDismissListener(DialogDismissListener dialogDismissListener) {
        // The listener is kept only in this field and not in the arguments. Set it after
        // getInstance and before the dialog is shown, or no result is delivered.
        this.dialogDismissListener = dialogDismissListener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if(getArguments() != null) {
            // This is parsed again each time the view is created, so categories is replaced with a
            // fresh copy of the original data.
            categories = new Gson().fromJson(getArguments().getString("category_data"), Categories.class);
        }
        dialogAddCategoryBinding = DialogAddCategoryBinding.inflate(inflater, container, false);
        return dialogAddCategoryBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // setListeners runs before updateViews, so the setChecked call in updateViews also fires
        // the switch listener when the state changes. Both set the same label and colour, so the
        // result is the same either way.
        initViews();
        setListeners();
        updateViews();
    }

    private void updateViews(){
        if (categories != null) {
            dialogAddCategoryBinding.etCategory.setText(categories.category_name);
            dialogAddCategoryBinding.etDescription.setText(categories.description);
            dialogAddCategoryBinding.etSortOrder.setText(categories.sortorder);
            // The status is compared case-insensitively with "true". Any other value shows
            // Inactive, and that includes the "Active" label that confirm itself stores.
            if (categories.status.equalsIgnoreCase("true")){
                dialogAddCategoryBinding.tvSwitchStatus.setText("Active");
                dialogAddCategoryBinding.tvSwitchStatus.setTextColor(ContextCompat.getColor(getActivity(), R.color.chip_green_color));
                dialogAddCategoryBinding.switchCategory.setChecked(true);
            }else{
                dialogAddCategoryBinding.tvSwitchStatus.setText("Inactive");
                dialogAddCategoryBinding.tvSwitchStatus.setTextColor(ContextCompat.getColor(getActivity(), R.color.reject_color));
                dialogAddCategoryBinding.switchCategory.setChecked(false);
            }
            // Edit mode hides the plain title and shows the llEdit and llSortCode sections.
            dialogAddCategoryBinding.tvTitle.setVisibility(View.GONE);
            dialogAddCategoryBinding.llEdit.setVisibility(View.VISIBLE);
            dialogAddCategoryBinding.llSortCode.setVisibility(View.VISIBLE);
        }
    }

    private void setListeners(){
        dialogAddCategoryBinding.switchCategory.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked){
                dialogAddCategoryBinding.tvSwitchStatus.setText("Active");
                dialogAddCategoryBinding.tvSwitchStatus.setTextColor(ContextCompat.getColor(getActivity(), R.color.chip_green_color));
            }else{
                dialogAddCategoryBinding.tvSwitchStatus.setText("Inactive");
                dialogAddCategoryBinding.tvSwitchStatus.setTextColor(ContextCompat.getColor(getActivity(), R.color.reject_color));
            }
        });

        dialogAddCategoryBinding.btnCancel.setOnClickListener(v -> dismiss());

        dialogAddCategoryBinding.btnConfirm.setOnClickListener(v -> {
            if(isValid()){
                // A new object is built instead of changing the field. This local variable shadows
                // the field, so this.categories below still means the original.
                Categories categories = new Categories();
                categories.category_name = dialogAddCategoryBinding.etCategory.getText().toString();
                categories.description = dialogAddCategoryBinding.etDescription.getText().toString();
                categories.sortorder = dialogAddCategoryBinding.etSortOrder.getText().toString();
                // The status is the label text, "Active" or "Inactive", as last set by updateViews
                // or the switch listener. If neither has run, it is the layout's initial label.
                categories.status = dialogAddCategoryBinding.tvSwitchStatus.getText().toString();

                // Only in edit mode are the original id copied and action set to "edit". In add
                // mode both keep the Categories defaults.
                if(this.categories != null) {
                    categories.id = this.categories.id;
                    categories.action = "edit";
                }

                // The listener is optional. The dialog closes whether or not a result was
                // delivered.
                if(dialogDismissListener != null){
                    dialogDismissListener.onDialogDismiss(categories);
                }
                dismiss();
            }
        });

        dialogAddCategoryBinding.btnDelete.setOnClickListener(v -> {
            // Delete marks the original object, not a copy of the form, with action "delete" and
            // reports it. Unsaved edits in the fields are not included.
            categories.action = "delete";
            if(dialogDismissListener != null){
                dialogDismissListener.onDialogDismiss(categories);
            }
            dismiss();
        });
    }

    private boolean isValid(){
        // Earlier errors are cleared first. Only the category name is required: empty text sets an
        // error, moves focus to that field and keeps the dialog open.
        dialogAddCategoryBinding.etCategory.setError(null);
        dialogAddCategoryBinding.etDescription.setError(null);
        if(Validators.isNullOrEmpty(dialogAddCategoryBinding.etCategory.getText().toString())){
            dialogAddCategoryBinding.etCategory.setError("Please enter category name");
            dialogAddCategoryBinding.etCategory.requestFocus();
            return false;
        }
        return true;
    }

    private void initViews(){
        ArrayAdapter<String> sortOrderAdapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, sortorder);
        // With a threshold of 1, suggestions appear after the first typed character.
        dialogAddCategoryBinding.tvSortOrder.setThreshold(1);
        dialogAddCategoryBinding.tvSortOrder.setAdapter(sortOrderAdapter);
    }



    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The binding is dropped when the view is destroyed, so the views are not held afterwards.
        // Code that runs after this and touches the binding would fail.
        dialogAddCategoryBinding = null;
    }
}
