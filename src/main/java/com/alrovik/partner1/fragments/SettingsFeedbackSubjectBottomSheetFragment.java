/*
 * Bottom sheet with six fixed subject radio buttons plus an "other" button, used to pick a
 * feedback subject. getInstance stores the caller's current subject in the arguments,
 * manageIntents reads it back, and updateViews checks the matching button. On send, the checked
 * button's text goes to the registered DialogDismissListener and the sheet dismisses. With nothing
 * checked, a toast asks for a choice and the sheet stays open.
 */
package com.alrovik.partner1.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;

import com.alrovik.partner1.base.BaseBottomSheet;
import com.alrovik.partner1.databinding.FragmentFeedbackSubjectBinding;
import com.alrovik.partner1.interfaces.DialogDismissListener;
import com.alrovik.partner1.utils.ToastUtils;

/**
 * Use the {@link SettingsFeedbackSubjectBottomSheetFragment#getInstance} factory method to
 * create an instance of this fragment.
 */
public class SettingsFeedbackSubjectBottomSheetFragment extends BaseBottomSheet {
    /**
     * Subject passed in through the arguments; it is used only to preselect a button.
     */
    private String selectedSubject;
    /**
     * Text of the button checked when send is pressed; this is the value handed to the listener.
     */
    private String subject;
    private FragmentFeedbackSubjectBinding fragmentFeedbackSubjectBinding;
    /**
     * Set by the caller after show(). If it stays null, the choice is dropped but the sheet still
     * closes.
     */
    private DialogDismissListener dialogDismissListener;

    public SettingsFeedbackSubjectBottomSheetFragment() {
    }

    public static SettingsFeedbackSubjectBottomSheetFragment getInstance(String subject) {
        SettingsFeedbackSubjectBottomSheetFragment settingsBottomSheetFeedbackSubject = new SettingsFeedbackSubjectBottomSheetFragment();
        Bundle args = new Bundle();
        // Stored under "selected_subject", the key manageIntents reads; a null subject is stored
        // as null.
        args.putString("selected_subject", subject);
        settingsBottomSheetFeedbackSubject.setArguments(args);
        return settingsBottomSheetFeedbackSubject;
    }

    public void setDialogDismissListener(final DialogDismissListener dialogDismissListener) {
        this.dialogDismissListener = dialogDismissListener;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        fragmentFeedbackSubjectBinding = FragmentFeedbackSubjectBinding.inflate(inflater, container, false);
        return fragmentFeedbackSubjectBinding.getRoot();
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        updateViews();
        setListners();
    }

    @Override
    protected void manageIntents() {
        super.manageIntents();

        if (getArguments() != null) {
            selectedSubject = getArguments().getString("selected_subject");
        }
    }

    /**
     * Compares the subject, ignoring case, against each button's label in order. A non-null
     * subject that matches none of rb1 to rb6 checks rbOther, so an earlier custom choice reopens
     * as "other". A null subject, as on first opening, leaves the buttons as the layout defines
     * them.
     */
    private void updateViews() {
        if (selectedSubject != null) {
            if (selectedSubject.equalsIgnoreCase(fragmentFeedbackSubjectBinding.rb1.getText().toString())) {
                fragmentFeedbackSubjectBinding.rb1.setChecked(true);
            } else if (selectedSubject.equalsIgnoreCase(fragmentFeedbackSubjectBinding.rb2.getText().toString())) {
                fragmentFeedbackSubjectBinding.rb2.setChecked(true);
            } else if (selectedSubject.equalsIgnoreCase(fragmentFeedbackSubjectBinding.rb3.getText().toString())) {
                fragmentFeedbackSubjectBinding.rb3.setChecked(true);
            } else if (selectedSubject.equalsIgnoreCase(fragmentFeedbackSubjectBinding.rb4.getText().toString())) {
                fragmentFeedbackSubjectBinding.rb4.setChecked(true);
            } else if (selectedSubject.equalsIgnoreCase(fragmentFeedbackSubjectBinding.rb5.getText().toString())) {
                fragmentFeedbackSubjectBinding.rb5.setChecked(true);
            } else if (selectedSubject.equalsIgnoreCase(fragmentFeedbackSubjectBinding.rb6.getText().toString())) {
                fragmentFeedbackSubjectBinding.rb6.setChecked(true);
            } else {
                fragmentFeedbackSubjectBinding.rbOther.setChecked(true);
            }
        }
    }

    private void setListners() {
        super.setListeners();
        fragmentFeedbackSubjectBinding.btnSend.setOnClickListener(v -> {
            // The outer check ensures one button is checked, so the chain below always assigns
            // subject. The feedback screen compares rbOther's label with "other" to decide whether
            // to ask for typed text.
            if (fragmentFeedbackSubjectBinding.rb1.isChecked() || fragmentFeedbackSubjectBinding.rb2.isChecked() || fragmentFeedbackSubjectBinding.rb3.isChecked() || fragmentFeedbackSubjectBinding.rb4.isChecked() || fragmentFeedbackSubjectBinding.rb5.isChecked() || fragmentFeedbackSubjectBinding.rb6.isChecked() || fragmentFeedbackSubjectBinding.rbOther.isChecked()) {
                if (fragmentFeedbackSubjectBinding.rb1.isChecked()) {
                    subject = fragmentFeedbackSubjectBinding.rb1.getText().toString();
                } else if (fragmentFeedbackSubjectBinding.rb2.isChecked()) {
                    subject = fragmentFeedbackSubjectBinding.rb2.getText().toString();
                } else if (fragmentFeedbackSubjectBinding.rb3.isChecked()) {
                    subject = fragmentFeedbackSubjectBinding.rb3.getText().toString();
                } else if (fragmentFeedbackSubjectBinding.rb4.isChecked()) {
                    subject = fragmentFeedbackSubjectBinding.rb4.getText().toString();
                } else if (fragmentFeedbackSubjectBinding.rb5.isChecked()) {
                    subject = fragmentFeedbackSubjectBinding.rb5.getText().toString();
                } else if (fragmentFeedbackSubjectBinding.rb6.isChecked()) {
                    subject = fragmentFeedbackSubjectBinding.rb6.getText().toString();
                } else {
                    subject = fragmentFeedbackSubjectBinding.rbOther.getText().toString();
                }

                if (dialogDismissListener != null) {
                    // The caller receives the subject before dismiss() runs.
                    dialogDismissListener.onDialogDismiss(subject);
                }

                dismiss();
            } else {
                ToastUtils.makeToast(getActivity(), "Please Select one option");
            }
        });
    }

    @Override
    protected void initViews(View view) {
        super.initViews(view);
        // Gives the inherited ivClose field this layout's close icon.
        ivClose = (AppCompatImageView) fragmentFeedbackSubjectBinding.ivClose;
    }
}
