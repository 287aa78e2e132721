/*
 * Confirmation dialog that shows a title and message from its arguments, colours the title by
 * whether the action is a rejection, and reports the user's choice. getInstance stores the three
 * values, onViewCreated reads them and then sets up the views and buttons. Each button passes
 * "confirm" or "cancel" to the optional DialogDismissListener before dismissing.
 */
package com.alrovik.partner1.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import com.alrovik.partner1.R;
import com.alrovik.partner1.databinding.DialogConfirmationFragmentBinding;
import com.alrovik.partner1.interfaces.DialogDismissListener;

public class ConfirmationDialogFragment extends DialogFragment {


    private DialogDismissListener dialogDismissListener;

    private String title;
    private String info;

    private DialogConfirmationFragmentBinding dialogConfirmationFragmentBinding;

    /**
     * Arguments are read into these fields in onViewCreated, not onCreate, so they only hold
     * values after the view exists.
     */
    private boolean reject;

    @Override
    public int getTheme() {
        return R.style.MyDialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs in onStart, once the dialog window exists, to make it span the full width while its
        // height fits the content.
        getDialog().getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }


    public static ConfirmationDialogFragment getInstance(String title, String info, boolean reject) {

        ConfirmationDialogFragment optionsDialogFragment = new ConfirmationDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("info", info);
        // reject only chooses the title colour; both buttons behave the same whatever its value.
        bundle.putBoolean("reject", reject);

        optionsDialogFragment.setArguments(bundle);
        return optionsDialogFragment;
    }

    public void setDialogDismissListener(DialogDismissListener dialogDismissListener) {
        this.dialogDismissListener = dialogDismissListener;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        dialogConfirmationFragmentBinding = DialogConfirmationFragmentBinding.inflate(inflater, container, false);
        return dialogConfirmationFragmentBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // If the arguments are missing, getArguments() returns null and the exception is caught,
        // so neither the texts nor the button listeners are set and the buttons do nothing.
        try {
            title = getArguments().getString("title");
            info = getArguments().getString("info");
            reject = getArguments().getBoolean("reject");
            initViews();
            setListeners();
        } catch (Exception e) {
            e.printStackTrace();
        }


    }


    private void initViews() {
        try {
            dialogConfirmationFragmentBinding.tvTitle.setText(title);
            dialogConfirmationFragmentBinding.tvInfo.setText(info);
            if (reject) {
                dialogConfirmationFragmentBinding.tvTitle.setTextColor(ContextCompat.getColor(getActivity(), R.color.dialog_title_reject));
            } else {
                dialogConfirmationFragmentBinding.tvTitle.setTextColor(ContextCompat.getColor(getActivity(), R.color.dialog_title_accept));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    private void setListeners() {
        try {
            dialogConfirmationFragmentBinding.btnConfirm.setOnClickListener(v -> {
                // The listener is told before dismiss; with no listener set, either button just
                // closes the dialog.
                if (dialogDismissListener != null)
                    dialogDismissListener.onDialogDismiss("confirm");
                dismiss();

            });
            dialogConfirmationFragmentBinding.btnCancel.setOnClickListener(v -> {
                if (dialogDismissListener != null)
                    dialogDismissListener.onDialogDismiss("cancel");
                dismiss();
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding releases its view references, since the fragment can outlive its
        // view.
        dialogConfirmationFragmentBinding = null;
    }
}
