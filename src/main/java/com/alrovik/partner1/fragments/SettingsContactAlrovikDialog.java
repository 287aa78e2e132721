/*
 * Shows a contact dialog with close, email and call buttons. The email and call buttons report
 * "email" or "call" to an optional listener and then dismiss the dialog. Close dismisses without
 * notifying the listener. The caller decides what each choice does.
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
import com.alrovik.partner1.databinding.DialogContactAlrovikBinding;
import com.alrovik.partner1.interfaces.DialogDismissListener;

public class SettingsContactAlrovikDialog extends DialogFragment {

    private DialogContactAlrovikBinding dialogContactAlrovikBinding;

    private DialogDismissListener dialogDismissListener;

    @Override
    public int getTheme() {
        return R.style.MyDialog;
    }

    @Override
    public void onStart() {
        super.onStart();

        // The size is set in onStart because the dialog's window exists by then. It fills the
        // screen width and wraps its content in height.
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

    }

    public static SettingsContactAlrovikDialog getInstance() {
        return new SettingsContactAlrovikDialog();
    }

    public void setDialogDismissListener(DialogDismissListener dialogDismissListener) {
        this.dialogDismissListener = dialogDismissListener;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        dialogContactAlrovikBinding = DialogContactAlrovikBinding.inflate(inflater, container, false);
        return dialogContactAlrovikBinding.getRoot();

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);

        setListeners();

    }

    private void setListeners() {

        dialogContactAlrovikBinding.ivClose.setOnClickListener(view -> {
            dismiss();
        });

        dialogContactAlrovikBinding.btnEmail.setOnClickListener(view -> {

            // The listener is optional. Without one, the buttons simply close the dialog.
            if(dialogDismissListener!=null) {
                dialogDismissListener.onDialogDismiss("email");
            }
            dismiss();

        });

        dialogContactAlrovikBinding.btnCall.setOnClickListener(view -> {

            if(dialogDismissListener!=null) {
                dialogDismissListener.onDialogDismiss("call");
            }
            dismiss();

        });

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the binding releases the destroyed view hierarchy.
        dialogContactAlrovikBinding=null;
    }
}
