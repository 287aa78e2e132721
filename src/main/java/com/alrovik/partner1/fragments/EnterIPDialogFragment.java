/*
 * Shows a dialog for the printer's IP address. The field is prefilled from the stored value, and
 * the entry is checked against Patterns.IP_ADDRESS. On confirm the address is saved to preferences
 * and then passed to the listener; cancel passes null. The arguments bundle is empty and nothing
 * reads it.
 */
package com.alrovik.partner1.fragments;

import android.os.Bundle;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.alrovik.partner1.MyApp;
import com.alrovik.partner1.R;
import com.alrovik.partner1.databinding.DialogEnterIpaddressBinding;
import com.alrovik.partner1.interfaces.DialogDismissListener;

public class EnterIPDialogFragment extends DialogFragment {
    /**
     * Taken once, when the fragment is constructed.
     */
    private final MyApp myApp = MyApp.getInstance();

    @Override
    public int getTheme() {
        return R.style.MyDialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Full width with content height, set once the dialog window exists.
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private DialogDismissListener dialogDismissListener;
    private DialogEnterIpaddressBinding dialogEnterIpaddressBinding;

    public static EnterIPDialogFragment getInstance() {
        EnterIPDialogFragment enterIPDialogFragment = new EnterIPDialogFragment();
        Bundle bundle = new Bundle();
        enterIPDialogFragment.setArguments(bundle);
        return enterIPDialogFragment;
    }

    public void setDialogDismissListener(DialogDismissListener dialogDismissListener) {
        this.dialogDismissListener = dialogDismissListener;
    }


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        dialogEnterIpaddressBinding = DialogEnterIpaddressBinding.inflate(inflater, container, false);
        return dialogEnterIpaddressBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(view);
        setListeners();
    }

    private void initViews(View view) {
        try {
            // The field is prefilled only when an address is already stored, with the cursor
            // placed after it.
            if (myApp.getMyPreferences().getPrinterIP() != null) {
                dialogEnterIpaddressBinding.etIP.setText(myApp.getMyPreferences().getPrinterIP());
                dialogEnterIpaddressBinding.etIP.setSelection(dialogEnterIpaddressBinding.etIP.getText().toString().length());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setListeners() {
        try {
            dialogEnterIpaddressBinding.btnConfirm.setOnClickListener(v -> {
                dialogEnterIpaddressBinding.etIP.setError(null);
                // matches() requires the whole text to fit the pattern, so leading or trailing
                // spaces fail validation.
                if (!Patterns.IP_ADDRESS.matcher(dialogEnterIpaddressBinding.etIP.getText().toString()).matches()) {
                    dialogEnterIpaddressBinding.etIP.setError("Please enter IP address");
                } else {
                    // The address is saved before the listener is notified, so a listener that
                    // reads the preference gets the new value.
                    myApp.getMyPreferences().savePrinterIP(dialogEnterIpaddressBinding.etIP.getText().toString());
                    if (dialogDismissListener != null) {
                        dialogDismissListener.onDialogDismiss(dialogEnterIpaddressBinding.etIP.getText().toString());
                    }
                    dismiss();
                }
            });
            dialogEnterIpaddressBinding.btnCancel.setOnClickListener(v -> {
                // null marks a cancel, as opposed to the validated address sent on confirm.
                if (dialogDismissListener != null) {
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
        dialogEnterIpaddressBinding = null;
    }
}
