/*
 * Edits a name and a price for one SubAddon in a full-width dialog. getInstance stores the
 * SubAddon as JSON, along with the title, in the arguments. onViewCreated parses them back and
 * either prefills the fields or creates a new, selected SubAddon, then wires the buttons. Confirm
 * requires both trimmed fields to be non-empty. It writes them into that SubAddon and hands it to
 * the listener before dismissing. Cancel dismisses without calling the listener.
 */
package com.alrovik.partner1.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.fragment.app.DialogFragment;

import com.alrovik.partner1.R;
import com.alrovik.partner1.common.Validators;
import com.alrovik.partner1.databinding.DialogAddPriceVariantsBinding;
import com.alrovik.partner1.interfaces.DialogDismissListener;
import com.alrovik.partner1.models.SubAddon;
import com.google.gson.Gson;

/** Name and price of one sub-addon or price variant; Confirm hands the SubAddon to the listener. */
public class AddPriceVariantDialogFragment extends DialogFragment {
    private DialogDismissListener dialogDismissListener;
    private DialogAddPriceVariantsBinding dialogAddPriceVariantsBinding;
    private SubAddon subAddon;

    @Override
    public int getTheme() {
        return R.style.MyDialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Done in onStart because the dialog's window exists by then; the width fills the screen
        // and the height wraps the content.
        getDialog().getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    /** subAddon null adds a new one. */
    public static AddPriceVariantDialogFragment getInstance(SubAddon subAddon, String title) {
        AddPriceVariantDialogFragment fragment = new AddPriceVariantDialogFragment();
        Bundle bundle = new Bundle();
        // Gson writes a null subAddon as the string "null", which parses back to null in
        // onViewCreated, so the add case survives the round trip through the arguments.
        bundle.putString("sub_addon", new Gson().toJson(subAddon));
        bundle.putString("title", title);
        fragment.setArguments(bundle);
        return fragment;
    }

    public void setDialogDismissListener(DialogDismissListener dialogDismissListener) {
        // Held only in a field, not in the arguments bundle; set it right after getInstance.
        this.dialogDismissListener = dialogDismissListener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        dialogAddPriceVariantsBinding = DialogAddPriceVariantsBinding.inflate(inflater, container, false);
        return dialogAddPriceVariantsBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Parsing yields a new object, so edits here never touch the caller's SubAddon; the caller
        // sees them only through the listener.
        subAddon = new Gson().fromJson(getArguments().getString("sub_addon"), SubAddon.class);
        dialogAddPriceVariantsBinding.tvTitle.setText(getArguments().getString("title"));
        if (subAddon != null) {
            dialogAddPriceVariantsBinding.etName.setText(subAddon.subaddons_name);
            dialogAddPriceVariantsBinding.etAmount.setText(subAddon.subaddons_price);
        } else {
            subAddon = new SubAddon();
            // A new entry starts out selected.
            subAddon.selected = true;
        }
        dialogAddPriceVariantsBinding.btnCancel.setOnClickListener(v -> dismiss());
        dialogAddPriceVariantsBinding.btnConfirm.setOnClickListener(v -> {
            String name = dialogAddPriceVariantsBinding.etName.getText().toString().trim();
            String amount = dialogAddPriceVariantsBinding.etAmount.getText().toString().trim();
            // Validation stops at the first empty field, showing its error on that field and
            // keeping the dialog open.
            if (Validators.isNullOrEmpty(name)) {
                dialogAddPriceVariantsBinding.etName.setError("Please enter name");
                return;
            }
            if (Validators.isNullOrEmpty(amount)) {
                dialogAddPriceVariantsBinding.etAmount.setError("Please enter price");
                return;
            }
            subAddon.subaddons_name = name;
            subAddon.subaddons_price = amount;
            // The listener is optional; without one, Confirm only closes the dialog.
            if (dialogDismissListener != null) dialogDismissListener.onDialogDismiss(subAddon);
            dismiss();
        });
    }
}
