/*
 * Shows a full-width confirmation dialog titled Exit. Confirm reports "confirm" to an optional
 * DialogDismissListener and then closes the dialog; Cancel closes it with no callback. The caller
 * supplies the listener through the setter after creating the instance.
 */
package com.alrovik.partner1.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.fragment.app.DialogFragment;

import com.alrovik.partner1.R;
import com.alrovik.partner1.databinding.DialogConfirmExitFragmentBinding;
import com.alrovik.partner1.interfaces.DialogDismissListener;

/** Asks whether to leave the app; Confirm hands "confirm" to the listener. */
public class ConfirmationExitDialogFragment extends DialogFragment {
    private DialogDismissListener dialogDismissListener;
    private DialogConfirmExitFragmentBinding dialogConfirmExitFragmentBinding;

    @Override
    public int getTheme() {
        // Dialog styling comes from the app's MyDialog theme instead of the default dialog theme.
        return R.style.MyDialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Done in onStart, when the dialog's window exists. It stretches the window to the screen
        // width and sizes the height to the content.
        getDialog().getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    public static ConfirmationExitDialogFragment getInstance() {
        return new ConfirmationExitDialogFragment();
    }

    public void setDialogDismissListener(DialogDismissListener dialogDismissListener) {
        this.dialogDismissListener = dialogDismissListener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        dialogConfirmExitFragmentBinding = DialogConfirmExitFragmentBinding.inflate(inflater, container, false);
        return dialogConfirmExitFragmentBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        dialogConfirmExitFragmentBinding.tvTitle.setText("Exit");
        dialogConfirmExitFragmentBinding.tvInfo.setText("Are you sure you want to exit?");
        dialogConfirmExitFragmentBinding.btnCancel.setOnClickListener(v -> dismiss());
        dialogConfirmExitFragmentBinding.btnConfirm.setOnClickListener(v -> {
            // The listener is optional, so with none set Confirm simply closes like Cancel. The
            // listener is called before dismiss.
            if (dialogDismissListener != null) dialogDismissListener.onDialogDismiss("confirm");
            dismiss();
        });
    }
}
