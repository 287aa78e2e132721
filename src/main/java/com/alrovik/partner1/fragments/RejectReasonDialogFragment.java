/*
 * Shows a dialog that lets the user pick a rejection reason from a comma-separated list given at
 * creation, or type one when "other" is picked, and passes the chosen text to a
 * DialogDismissListener on confirm. getInstance stores the raw list in the arguments, and
 * onViewCreated splits it into reasons and wires up the grid adapter and buttons. The
 * etOtherReason text field carries the result: a tapped reason is written into it, and confirm
 * reads it back.
 */
package com.alrovik.partner1.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.GridLayoutManager;

import com.alrovik.partner1.R;
import com.alrovik.partner1.adapters.ReasonSelectionAdapter;
import com.alrovik.partner1.common.Validators;
import com.alrovik.partner1.databinding.DialogRejectReasonBinding;
import com.alrovik.partner1.interfaces.DialogDismissListener;
import com.alrovik.partner1.utils.ToastUtils;

import java.util.ArrayList;
import java.util.Arrays;

public class RejectReasonDialogFragment extends DialogFragment {

    private DialogDismissListener dialogDismissListener;
    private String selectedReason;
    /**
     * Filled from the "reasons" argument in onViewCreated, and the list order is the grid order.
     */
    private final ArrayList<String> reasons = new ArrayList<>();
    private DialogRejectReasonBinding dialogRejectReasonBinding;
    private ReasonSelectionAdapter reasonSelectionAdapter;

    @Override
    public int getTheme() {
        return R.style.MyDialog;
    }


    @Override
    public void onStart() {
        super.onStart();
        // Sizes the dialog window to full width and to the height of its content; the window
        // exists once the dialog has started.
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public static RejectReasonDialogFragment getInstance(String reasonsString) {
        RejectReasonDialogFragment dialogFragment = new RejectReasonDialogFragment();
        Bundle bundle = new Bundle();
        // Kept as one string and split on commas only in onViewCreated, so "Busy,Closed,Other"
        // gives three reasons.
        bundle.putString("reasons", reasonsString);
        dialogFragment.setArguments(bundle);
        return dialogFragment;
    }

    public void setDialogDismissListener(DialogDismissListener dismissListener) {
        this.dialogDismissListener = dismissListener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        dialogRejectReasonBinding = DialogRejectReasonBinding.inflate(inflater, container, false);
        return dialogRejectReasonBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        reasons.addAll(Arrays.asList(getArguments().getString("reasons").split(",")));
        initViews();
        setListeners();
    }

    private void initViews() {
        try {
            // Every tap refreshes the adapter and copies the tapped text into etOtherReason, so
            // confirm handles listed and typed reasons the same way.
            reasonSelectionAdapter = new ReasonSelectionAdapter(reasons, (position, item) -> {
                reasonSelectionAdapter.notifyDataSetChanged();
                selectedReason = (String) item;
                dialogRejectReasonBinding.etOtherReason.setText(selectedReason);
                // Compared ignoring case and surrounding spaces, so " Other" also clears and shows
                // the field for free text. Any other reason hides the field but keeps its text
                // there for confirm.
                if (selectedReason.trim().equalsIgnoreCase("other")) {
                    dialogRejectReasonBinding.etOtherReason.setText("");
                    dialogRejectReasonBinding.etOtherReason.setVisibility(View.VISIBLE);
                } else {
                    dialogRejectReasonBinding.etOtherReason.setVisibility(View.GONE);
                }
            });
            dialogRejectReasonBinding.rvReasons.setAdapter(reasonSelectionAdapter);
            dialogRejectReasonBinding.rvReasons.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void setListeners() {
        try {

            dialogRejectReasonBinding.btnConfirm.setOnClickListener(v -> {
                // Empty text shows a toast. When no listener is set, non-empty text does nothing
                // and the dialog stays open.
                if (!Validators.isNullOrEmpty(dialogRejectReasonBinding.etOtherReason.getText().toString())) {
                    if (dialogDismissListener != null) {
                        dialogDismissListener.onDialogDismiss(dialogRejectReasonBinding.etOtherReason.getText().toString());
                        dismiss();
                    }
                } else {
                    ToastUtils.makeToast(getActivity(), "Please provide reason");
                }

            });

            dialogRejectReasonBinding.btnCancel.setOnClickListener(v -> {
                dismiss();
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        reasonSelectionAdapter = null;
        // Detaches the adapter before the binding is dropped, so the RecyclerView keeps no
        // reference to it.
        dialogRejectReasonBinding.rvReasons.setAdapter(null);
        dialogRejectReasonBinding = null;
    }
}
