/*
 * Shows a switch for the logged-in restaurant's booking status, read from stored preferences, and
 * sends any flip through a password dialog. The switch is set from preferences before its listener
 * is attached, so that first sync does not open the dialog. A flip opens a non-cancelable password
 * dialog that carries the requested "Yes" or "No". When that dialog reports dismissal, the switch
 * is re-read from preferences with the listener detached, so it ends up showing whatever status is
 * stored then, whether or not the change went through.
 */
package com.alrovik.partner1.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;

import com.alrovik.partner1.base.BaseFragment;
import com.alrovik.partner1.databinding.FragmentSettingsReservationOptionsBinding;
import com.alrovik.partner1.interfaces.DialogDismissListener;

public class SettingsReservationOptionsFragment extends BaseFragment {

    /**
     * Valid only between onCreateView and onDestroyView; it is null outside that window.
     */
    private FragmentSettingsReservationOptionsBinding fragmentSettingsReservationOptionsBinding;

    public static SettingsReservationOptionsFragment getInstance() {
        SettingsReservationOptionsFragment settingsReservationOptionsFragment = new SettingsReservationOptionsFragment();

        return settingsReservationOptionsFragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        fragmentSettingsReservationOptionsBinding = FragmentSettingsReservationOptionsBinding.inflate(inflater, container, false);

        return fragmentSettingsReservationOptionsBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // This order matters: setChecked here runs before any listener exists, so filling in the
        // stored value does not open the password dialog.
        updateReservationStatus();
        setListeners();
    }

    @Override
    protected void manageIntents() {
        super.manageIntents();

    }

    @Override
    protected void initViews(View view) {
        super.initViews(view);

    }

    private void setListeners() {
        // Back handling is left to the activity, which pops this screen when it was opened through
        // a back-stack transaction.
        fragmentSettingsReservationOptionsBinding.ivBack.setOnClickListener(view -> {
            getActivity().onBackPressed();
        });

        fragmentSettingsReservationOptionsBinding.switchReservations.setOnCheckedChangeListener(checkedChangeListener);
    }

    /**
     * Runs on every checked change while attached, whichever way the change was made. The new
     * state is mapped under the key "booking_status", with true becoming "Yes" and false becoming
     * "No". Turning the switch on therefore opens the dialog with ("booking_status", "Yes").
     */
    CompoundButton.OnCheckedChangeListener checkedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
            EnterPasswordDialogFragment changeOrderAcceptingStatusDialogFragment = EnterPasswordDialogFragment.getInstance("booking_status", isChecked ? "Yes" : "No");
            changeOrderAcceptingStatusDialogFragment.show(getChildFragmentManager(), "enter_password");
            // With the dialog non-cancelable, back presses and outside touches do not close it, so
            // the user can only leave through the dialog's own controls.
            changeOrderAcceptingStatusDialogFragment.setCancelable(false);
            changeOrderAcceptingStatusDialogFragment.setDialogDismissListener(changeOrderAcceptingStatusDialogListener);
        }
    };

    /**
     * setChecked fires OnCheckedChangeListener whenever the value actually changes. Detaching the
     * listener around the reload keeps a revert of the switch from reopening the password dialog.
     */
    DialogDismissListener changeOrderAcceptingStatusDialogListener = new DialogDismissListener() {
        @Override
        public void onDialogDismiss(Object object) {
            fragmentSettingsReservationOptionsBinding.switchReservations.setOnCheckedChangeListener(null);

            updateReservationStatus();

            fragmentSettingsReservationOptionsBinding.switchReservations.setOnCheckedChangeListener(checkedChangeListener);
        }
    };

    private void updateReservationStatus() {
        // The switch is on only when the stored status equals "Yes", ignoring case. For example,
        // "yes" turns it on, while "No" or any other text turns it off.
        fragmentSettingsReservationOptionsBinding.switchReservations.setChecked(myApp.getMyPreferences().getLoggedInRestaurant().booking_status.equalsIgnoreCase("Yes"));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        fragmentSettingsReservationOptionsBinding = null;
    }
}
