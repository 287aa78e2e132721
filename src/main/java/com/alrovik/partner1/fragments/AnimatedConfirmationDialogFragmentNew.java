/*
 * A non-cancelable confirmation dialog that takes a title, info text, two button labels and an int
 * type through arguments built by getInstance. onViewCreated reads them back, and initViews sets
 * the texts, the title colour and the animation for type 1 or type 2. setListeners then makes each
 * button report "confirm" or "cancel" to the DialogDismissListener and dismiss. The confirm button
 * always ends up visible. Any exception during setup is printed and setup stops.
 */
package com.alrovik.partner1.fragments;

import android.animation.Animator;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import com.alrovik.partner1.R;
import com.alrovik.partner1.common.Validators;
import com.alrovik.partner1.databinding.DialogConfirmationNewBinding;
import com.alrovik.partner1.interfaces.DialogDismissListener;

public class AnimatedConfirmationDialogFragmentNew extends DialogFragment {

    private String title, info, positiveButton, negativeButton;
    private int type;
    private DialogConfirmationNewBinding dialogConfirmationNewBinding;
    private DialogDismissListener dialogDismissListener;

    @Override
    public int getTheme() {
        return R.style.MyDialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Back press and outside touches cannot close the dialog, so only the buttons dismiss it.
        getDialog().setCancelable(false);
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public static AnimatedConfirmationDialogFragmentNew getInstance(String title, String info, int type, String positiveButton, String negativeButton) {
        AnimatedConfirmationDialogFragmentNew dialogFragment = new AnimatedConfirmationDialogFragmentNew();
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("info", info);
        bundle.putString("positive_button", positiveButton);
        bundle.putString("negative_button", negativeButton);
        bundle.putInt("type", type);
        dialogFragment.setArguments(bundle);
        return dialogFragment;
    }

    public void setDialogDismissListener(DialogDismissListener dialogDismissListener) {
        this.dialogDismissListener = dialogDismissListener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        dialogConfirmationNewBinding = DialogConfirmationNewBinding.inflate(inflater, container, false);
        return dialogConfirmationNewBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        try {
            // All reads and both setup calls share one try. If there are no arguments, the first
            // read throws, and neither initViews nor setListeners runs.
            title = getArguments().getString("title");
            info = getArguments().getString("info");
            positiveButton = getArguments().getString("positive_button");
            negativeButton = getArguments().getString("negative_button");
            // A missing type reads as 0, so the title colour is left alone and the animation is
            // hidden.
            type = getArguments().getInt("type");
            initViews();
            setListeners();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initViews() {
        try {
            if (Validators.isNullOrEmpty(title)) {
                dialogConfirmationNewBinding.tvTitle.setVisibility(View.GONE);
            } else {
                dialogConfirmationNewBinding.tvTitle.setText(title);
            }

            if (Validators.isNullOrEmpty(info)) {
                dialogConfirmationNewBinding.tvInfo.setVisibility(View.GONE);
            } else {
                dialogConfirmationNewBinding.tvInfo.setText(info);
            }

            // Type 2 uses the reject colour and type 1 the accept colour. Other types keep the
            // layout's colour.
            if (type == 2) {
                dialogConfirmationNewBinding.tvTitle.setTextColor(ContextCompat.getColor(getActivity(), R.color.dialog_title_reject));
            } else if (type == 1) {
                dialogConfirmationNewBinding.tvTitle.setTextColor(ContextCompat.getColor(getActivity(), R.color.dialog_title_accept));
            }

            // A null or empty label hides cancel. When a label is given, only the text is set and
            // the visibility stays as the layout defines it.
            if (Validators.isNullOrEmpty(negativeButton)) {
                dialogConfirmationNewBinding.btnCancel.setVisibility(View.GONE);
            } else {
                dialogConfirmationNewBinding.btnCancel.setText(negativeButton);
            }

            // Hiding confirm for a null or empty label is undone by the last step of this method.
            if (Validators.isNullOrEmpty(positiveButton)) {
                dialogConfirmationNewBinding.btnConfirm.setVisibility(View.GONE);
            } else {
                dialogConfirmationNewBinding.btnConfirm.setText(positiveButton);
            }

            // The animation resource follows the type. Any other value removes the animation view.
            if (type == 1) {
                dialogConfirmationNewBinding.animationView.setAnimation(R.raw.payment_successful);
            } else if (type == 2) {
                dialogConfirmationNewBinding.animationView.setAnimation(R.raw.payment_failed);
            } else {
                dialogConfirmationNewBinding.animationView.setVisibility(View.GONE);
            }

            // Confirm is forced visible in every case, so with a null positive label it shows the
            // layout's default text.
            dialogConfirmationNewBinding.btnConfirm.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setListeners() {
        // This method has no try of its own. Failures here are still caught by the try in
        // onViewCreated.
        dialogConfirmationNewBinding.animationView.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(@NonNull Animator animation) {

            }

            @Override
            public void onAnimationEnd(@NonNull Animator animation) {

            }

            @Override
            public void onAnimationCancel(@NonNull Animator animation) {

            }

            @Override
            public void onAnimationRepeat(@NonNull Animator animation) {

            }
        });

        // Confirm reports "confirm" only when a listener is set, but always dismisses.
        dialogConfirmationNewBinding.btnConfirm.setOnClickListener(v -> {
            if (dialogDismissListener != null) {
                dialogDismissListener.onDialogDismiss("confirm");
            }
            dismiss();
        });

        // Cancel reports "cancel" the same way.
        dialogConfirmationNewBinding.btnCancel.setOnClickListener(v -> {
            if (dialogDismissListener != null) {
                dialogDismissListener.onDialogDismiss("cancel");
            }
            dismiss();
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The binding is cleared so the views are not held after the view is destroyed.
        dialogConfirmationNewBinding = null;
    }
}
