/*
 * A non-cancelable result or confirmation dialog with an optional animation. getInstance puts the
 * title, info, button labels and an int type into the arguments, and onViewCreated reads them back
 * before running initViews and then setListeners. Type 1 gives the success animation and accept
 * title colour, type 2 the failure animation and reject colour, and any other type hides the
 * animation. A positive label of "NoConfirm" hides the confirm button. The buttons report
 * "confirm" or "cancel" to the DialogDismissListener and then dismiss. Exceptions during setup are
 * printed and swallowed, which can leave the dialog partly configured.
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
import com.alrovik.partner1.databinding.DialogAnimatedConfirmationFragmentBinding;
import com.alrovik.partner1.interfaces.DialogDismissListener;

public class AnimatedConfirmationDialogFragment extends DialogFragment {

    private String title, info, positiveButton, negativeButton;
    private int type;
    private DialogAnimatedConfirmationFragmentBinding dialogAnimatedConfirmationFragmentBinding;
    private DialogDismissListener dialogDismissListener;
    /**
     * Set by initViews when the positive label equals "NoConfirm" in any case. It stops the later
     * step from making the confirm button visible again.
     */
    private boolean noConfirm = false;

    @Override
    public int getTheme() {
        return R.style.MyDialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Back press and outside touches no longer close the dialog, so only the buttons dismiss
        // it.
        getDialog().setCancelable(false);
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public static AnimatedConfirmationDialogFragment getInstance(String title, String info, int type, String positiveButton, String negativeButton) {
        AnimatedConfirmationDialogFragment dialogFragment = new AnimatedConfirmationDialogFragment();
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
        dialogAnimatedConfirmationFragmentBinding = DialogAnimatedConfirmationFragmentBinding.inflate(inflater, container, false);
        return dialogAnimatedConfirmationFragmentBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // If there are no arguments, getArguments() is null and the first read throws. The catch
        // then skips initViews and setListeners, so the layout defaults stay and no button has a
        // click handler.
        try {
            title = getArguments().getString("title");
            info = getArguments().getString("info");
            positiveButton = getArguments().getString("positive_button");
            negativeButton = getArguments().getString("negative_button");
            // A missing type reads as 0, which hides the animation and keeps the layout's title
            // colour.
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
                dialogAnimatedConfirmationFragmentBinding.tvTitle.setVisibility(View.GONE);
            } else {
                dialogAnimatedConfirmationFragmentBinding.tvTitle.setText(title);
            }

            if (Validators.isNullOrEmpty(info)) {
                dialogAnimatedConfirmationFragmentBinding.tvInfo.setVisibility(View.GONE);
            } else {
                dialogAnimatedConfirmationFragmentBinding.tvInfo.setText(info);
            }

            // Only types 1 and 2 change the title colour.
            if (type == 2) {
                dialogAnimatedConfirmationFragmentBinding.tvTitle.setTextColor(ContextCompat.getColor(getActivity(), R.color.dialog_title_reject));
            } else if (type == 1) {
                dialogAnimatedConfirmationFragmentBinding.tvTitle.setTextColor(ContextCompat.getColor(getActivity(), R.color.dialog_title_accept));
            }

            // A null or empty negative label hides the cancel button. Otherwise the button is
            // shown with that label.
            if (Validators.isNullOrEmpty(negativeButton)) {
                dialogAnimatedConfirmationFragmentBinding.btnCancel.setVisibility(View.GONE);
            } else {
                dialogAnimatedConfirmationFragmentBinding.btnCancel.setVisibility(View.VISIBLE);
                dialogAnimatedConfirmationFragmentBinding.btnCancel.setText(negativeButton);
            }

            if (Validators.isNullOrEmpty(positiveButton)) {
                dialogAnimatedConfirmationFragmentBinding.btnConfirm.setVisibility(View.GONE);
            } else {

                // "NoConfirm" is a sentinel value, not a label. The button is hidden, though its
                // text is still set to the sentinel.
                if (positiveButton.equalsIgnoreCase("NoConfirm")) {
                    noConfirm = true;
                    dialogAnimatedConfirmationFragmentBinding.btnConfirm.setVisibility(View.GONE);
                } else {
                    noConfirm = false;
                    dialogAnimatedConfirmationFragmentBinding.btnConfirm.setVisibility(View.VISIBLE);
                }
                dialogAnimatedConfirmationFragmentBinding.btnConfirm.setText(positiveButton);
            }

            // The animation resource is chosen by type. Any type other than 1 or 2 removes the
            // animation view from the layout.
            if (type == 1) {
                dialogAnimatedConfirmationFragmentBinding.animationView.setAnimation(R.raw.payment_successful);
            } else if (type == 2) {
                dialogAnimatedConfirmationFragmentBinding.animationView.setAnimation(R.raw.payment_failed);
            } else {
                dialogAnimatedConfirmationFragmentBinding.animationView.setVisibility(View.GONE);
            }

            // Unless noConfirm is set, the confirm button is made visible here. This undoes the
            // earlier hiding for a null or empty label, which leaves the layout's own text. For
            // example, a null positive label keeps noConfirm false, so the button ends up visible.
            if (!noConfirm) {
                dialogAnimatedConfirmationFragmentBinding.btnConfirm.setVisibility(View.VISIBLE);
            }

            // A type 1 info text containing "£" moves from tvInfo to tvDesc, and the title is
            // overwritten with "Payment Approved". For example, type 1 with info "£12.50 paid"
            // hides tvInfo, shows that text in tvDesc and replaces any given title.
            if (type == 1 && info != null && !info.equalsIgnoreCase("") && info.contains("£")) {
                dialogAnimatedConfirmationFragmentBinding.tvInfo.setVisibility(View.GONE);
                dialogAnimatedConfirmationFragmentBinding.tvDesc.setVisibility(View.VISIBLE);
                dialogAnimatedConfirmationFragmentBinding.tvTitle.setText("Payment Approved");
                dialogAnimatedConfirmationFragmentBinding.tvDesc.setText(info);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setListeners() {
        try {
            dialogAnimatedConfirmationFragmentBinding.animationView.addAnimatorListener(new Animator.AnimatorListener() {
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

            // Confirm reports the string "confirm" if a listener is set, then always dismisses.
            dialogAnimatedConfirmationFragmentBinding.btnConfirm.setOnClickListener(v -> {
                if (dialogDismissListener != null) {
                    dialogDismissListener.onDialogDismiss("confirm");
                }
                dismiss();
            });

            // Cancel mirrors confirm with "cancel". The listener must tell the two apart by the
            // string value.
            dialogAnimatedConfirmationFragmentBinding.btnCancel.setOnClickListener(v -> {
                if (dialogDismissListener != null) {
                    dialogDismissListener.onDialogDismiss("cancel");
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
        // The binding is dropped with the view so it is not held after the view is destroyed.
        dialogAnimatedConfirmationFragmentBinding = null;
    }
}
