/*
 * Shows a dialog that asks for one amount and returns it through DialogDismissListener. On confirm
 * it returns the entered text with commas removed; on cancel it returns null. An optional title
 * replaces the dialog heading, the field hint and the wording of the empty-field error.
 * MoneyTextWatcher is attached to the field after the starting amount has been placed in it.
 */
package com.alrovik.partner1.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.alrovik.partner1.R;
import com.alrovik.partner1.common.Validators;
import com.alrovik.partner1.databinding.DialogEnterAmountBinding;
import com.alrovik.partner1.interfaces.DialogDismissListener;
import com.alrovik.partner1.interfaces.MoneyTextWatcher;

public class EnterAmountDialogFragment extends DialogFragment {
    @Override
    public int getTheme() {
        return R.style.MyDialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Full width with content height, set in onStart once the dialog window exists.
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private DialogDismissListener dialogDismissListener;
    private DialogEnterAmountBinding dialogEnterAmountBinding;
    private String amount;
    private String title;


    public static EnterAmountDialogFragment getInstance(String amount) {
        EnterAmountDialogFragment enterTableNoDialogFragment = new EnterAmountDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("amount", amount);
        enterTableNoDialogFragment.setArguments(bundle);
        return enterTableNoDialogFragment;
    }

    /**
     * With a title such as "Enter Tip", the empty-field error reads "Please enter tip".
     */
    public static EnterAmountDialogFragment getInstance(String amount, String title) {
        EnterAmountDialogFragment enterTableNoDialogFragment = new EnterAmountDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("amount", amount);
        bundle.putString("title", title);
        enterTableNoDialogFragment.setArguments(bundle);
        return enterTableNoDialogFragment;
    }

    public void setDialogDismissListener(DialogDismissListener dialogDismissListener) {
        this.dialogDismissListener = dialogDismissListener;
    }


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        dialogEnterAmountBinding = DialogEnterAmountBinding.inflate(inflater, container, false);
        return dialogEnterAmountBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without arguments, both amount and title stay null, and the default heading and hint
        // from the layout remain.
        if (getArguments() != null) {
            amount = getArguments().getString("amount");
            title = getArguments().getString("title");
        }
        initViews();
        setListeners();
    }

    private void initViews() {
        try {
            dialogEnterAmountBinding.etAmount.setText(amount);
            // Places the cursor after the starting amount.
            dialogEnterAmountBinding.etAmount.setSelection(dialogEnterAmountBinding.etAmount.getText().toString().length());
            if (!Validators.isNullOrEmpty(title)) {
                dialogEnterAmountBinding.tvTitle.setText(title);
                dialogEnterAmountBinding.etAmount.setHint(title);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setListeners() {
        try {
            // Added after initViews has set the starting text, so that text does not trigger the
            // watcher.
            dialogEnterAmountBinding.etAmount.addTextChangedListener(new MoneyTextWatcher(dialogEnterAmountBinding.etAmount));
            dialogEnterAmountBinding.btnConfirm.setOnClickListener(v -> {
                // Clears any earlier error before validating again.
                dialogEnterAmountBinding.etAmount.setError(null);
                if (Validators.isNullOrEmpty(dialogEnterAmountBinding.etAmount.getText().toString())) {
                    if (!Validators.isNullOrEmpty(title)) {
                        dialogEnterAmountBinding.etAmount.setError("Please " + title.toLowerCase());
                    } else {
                        dialogEnterAmountBinding.etAmount.setError("Please enter amount");
                    }
                } else {
                    if (dialogDismissListener != null) {
                        // Commas are removed before the value is handed over. For example,
                        // "1,250.50" becomes "1250.50".
                        dialogDismissListener.onDialogDismiss(dialogEnterAmountBinding.etAmount.getText().toString().replace(",", ""));
                    }
                    dismiss();
                }
            });
            dialogEnterAmountBinding.btnCancel.setOnClickListener(v -> {
                if (dialogDismissListener != null) {
                    // Cancel sends null. Confirm never sends null because empty text is blocked
                    // above, so the listener can tell the two apart.
                    dialogDismissListener.onDialogDismiss(null);
                }
                dismiss();
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        dialogEnterAmountBinding = null;
    }
}
