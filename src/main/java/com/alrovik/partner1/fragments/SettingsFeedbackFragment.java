/*
 * Collects app feedback: the user picks a subject from a bottom sheet, may type a custom subject,
 * and writes a message of up to 300 characters. Tapping the subject opens
 * SettingsFeedbackSubjectBottomSheetFragment with the current choice, and the pick comes back
 * through getSubject, which stores it in subjectData and fills the subject views. The send button
 * runs isValid on the UI thread, then runs sendFeedback on a new thread. sendFeedback posts
 * customer id, subject and message as query parameters, and a successful reply clears the form.
 */
package com.alrovik.partner1.fragments;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.alrovik.partner1.R;
import com.alrovik.partner1.base.BaseFragment;
import com.alrovik.partner1.common.CommonFunctions;
import com.alrovik.partner1.common.Validators;
import com.alrovik.partner1.databinding.FragmentSettingsFeedbackBinding;
import com.alrovik.partner1.models.RestaurantUser;
import com.alrovik.partner1.network.ApiEndPoints;

import java.util.HashMap;

import org.json.JSONObject;

public class SettingsFeedbackFragment extends BaseFragment {
    private FragmentSettingsFeedbackBinding fragmentSettingsFeedbackBinding;
    /**
     * Read once, when the fragment object is constructed, so a restaurant saved to preferences
     * later is not seen by this instance; its user_id is sent as customer_id.
     */
    private final RestaurantUser loggedInUser = myApp.getMyPreferences().getLoggedInRestaurant();
    /**
     * Last subject returned by the bottom sheet, null until the first pick. It is passed back to
     * the sheet so the sheet reopens with that option checked.
     */
    private String subjectData;

    public static SettingsFeedbackFragment getInstance() {
        return new SettingsFeedbackFragment();
    }

    @Override
    protected void manageIntents() {
        super.manageIntents();
    }

    @Override
    protected void initViews(View view) {
        super.initViews(view);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        fragmentSettingsFeedbackBinding = FragmentSettingsFeedbackBinding.inflate(inflater, container, false);
        return fragmentSettingsFeedbackBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setListeners();
    }

    private void setListeners() {
        fragmentSettingsFeedbackBinding.ivBack.setOnClickListener(view -> getActivity().onBackPressed());

        fragmentSettingsFeedbackBinding.tvFeedbackSubject.setOnClickListener(view -> {
            CommonFunctions.hideKeyboard(fragmentSettingsFeedbackBinding.etFeedbackProblem);
            SettingsFeedbackSubjectBottomSheetFragment bottomSheetLanguage = SettingsFeedbackSubjectBottomSheetFragment.getInstance(subjectData);
            bottomSheetLanguage.show(getChildFragmentManager(), "feedback subject");
            // The listener is registered after show(); getSubject receives the sheet's chosen
            // radio text as an Object.
            bottomSheetLanguage.setDialogDismissListener(this::getSubject);
        });

        fragmentSettingsFeedbackBinding.etFeedbackProblem.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            // The counter counts characters, not words. With 301 characters it reads "301/300" in
            // red; at exactly 300 it stays black, matching isValid, which rejects only lengths
            // above 300.
            @Override
            public void afterTextChanged(Editable s) {
                int length = fragmentSettingsFeedbackBinding.etFeedbackProblem.length();
                fragmentSettingsFeedbackBinding.tvWordCounter.setText(length + "/300");
                if (length > 300) {
                    fragmentSettingsFeedbackBinding.tvWordCounter.setTextColor(getResources().getColor(R.color.red));
                } else {
                    fragmentSettingsFeedbackBinding.tvWordCounter.setTextColor(getResources().getColor(R.color.black));
                }
            }
        });

        fragmentSettingsFeedbackBinding.btnSend.setOnClickListener(view -> {
            if (isValid()) {
                new Thread(this::sendFeedback).start();
            }
        });
    }

    /**
     * Runs the checks in order and stops at the first failure. A subject must be shown, a subject
     * equal to "other" needs typed text in etFeedbackSubject, and the message must be non-empty
     * and at most 300 characters. Old errors are cleared first so a corrected field does not keep
     * a stale message.
     */
    private boolean isValid() {
        fragmentSettingsFeedbackBinding.etFeedbackSubject.setError(null);
        fragmentSettingsFeedbackBinding.etFeedbackProblem.setError(null);

        if (Validators.isNullOrEmpty(fragmentSettingsFeedbackBinding.tvFeedbackSubject.getText().toString())) {
            CommonFunctions.showSnackBar(getActivity(), fragmentSettingsFeedbackBinding.llMainLayout, "Please select feedback subject");
            return false;
        } else if (!Validators.isNullOrEmpty(subjectData) && subjectData.equalsIgnoreCase("other") && Validators.isNullOrEmpty(fragmentSettingsFeedbackBinding.etFeedbackSubject.getText().toString())) {
            fragmentSettingsFeedbackBinding.etFeedbackSubject.setError("Please enter feedback subject");
            fragmentSettingsFeedbackBinding.etFeedbackSubject.requestFocus();
            return false;
        } else if (Validators.isNullOrEmpty(fragmentSettingsFeedbackBinding.etFeedbackProblem.getText().toString())) {
            fragmentSettingsFeedbackBinding.etFeedbackProblem.setError("Please enter your feedback");
            fragmentSettingsFeedbackBinding.etFeedbackProblem.requestFocus();
            return false;
        } else if (fragmentSettingsFeedbackBinding.etFeedbackProblem.getText().toString().length() > 300) {
            fragmentSettingsFeedbackBinding.etFeedbackProblem.setError("Character should be less then 300.");
            return false;
        } else {
            return true;
        }
    }

    private void sendFeedback() {
        try {
            if (getActivity() != null) {
                getActivity().runOnUiThread(() -> progressDialog.show());
            }

            HashMap<String, String> params = new HashMap<>();
            params.put("customer_id", String.valueOf(loggedInUser.user_id));
            // The subject always comes from etFeedbackSubject: getSubject copies a predefined
            // subject into it, and for "other" it holds what the user typed.
            params.put("subject", fragmentSettingsFeedbackBinding.etFeedbackSubject.getText().toString());
            params.put("message", fragmentSettingsFeedbackBinding.etFeedbackProblem.getText().toString());

            // Values go as query parameters on a POST, not in the body; the JSON reply is not
            // inspected, so any success response counts as sent.
            AndroidNetworking.post(ApiEndPoints.app_feedback)
                    .addQueryParameter(params)
                    .build()
                    .getAsJSONObject(new JSONObjectRequestListener() {
                        @Override
                        public void onResponse(JSONObject response) {
                            if (getActivity() != null) {
                                getActivity().runOnUiThread(() -> progressDialog.dismiss());
                            }

                            try {
                                CommonFunctions.showSnackBar(getActivity(), fragmentSettingsFeedbackBinding.llMainLayout, "Feedback sent successfully.");
                                fragmentSettingsFeedbackBinding.etFeedbackSubject.setText("");
                                // Clearing tvFeedbackSubject makes the next isValid fail until a
                                // new subject is chosen, while subjectData keeps the last pick.
                                fragmentSettingsFeedbackBinding.tvFeedbackSubject.setText("");
                                fragmentSettingsFeedbackBinding.etFeedbackProblem.setText("");
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(ANError anError) {
                            try {
                                if (getActivity() != null) {
                                    progressDialog.dismiss();
                                }
                                CommonFunctions.showSnackBar(getActivity(), fragmentSettingsFeedbackBinding.llMainLayout, "Something went wrong");

                                // The generic error snackbar is always shown; the no-internet
                                // handling runs in addition, and only when the connectivity check
                                // fails.
                                if (!CommonFunctions.isConnected(getActivity())) {
                                    myApp.noInternet(getActivity());
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Casts the value to String. "other" (any case) shows the row for typing a custom subject and
     * empties that field. Any other subject hides the row and puts its text into both views, so
     * sendFeedback reads it from etFeedbackSubject.
     */
    private void getSubject(Object t) {
        subjectData = (String) t;
        if (subjectData.equalsIgnoreCase("other")) {
            fragmentSettingsFeedbackBinding.tvFeedbackSubject.setText(subjectData);
            fragmentSettingsFeedbackBinding.llFeedbackSubject.setVisibility(View.VISIBLE);
            fragmentSettingsFeedbackBinding.etFeedbackSubject.setText("");
            fragmentSettingsFeedbackBinding.etFeedbackSubject.requestFocus();
        } else {
            fragmentSettingsFeedbackBinding.llFeedbackSubject.setVisibility(View.GONE);
            fragmentSettingsFeedbackBinding.etFeedbackSubject.setText(subjectData);
            fragmentSettingsFeedbackBinding.tvFeedbackSubject.setText(subjectData);
        }
    }

    @Override
    public void onStop() {
        // Hides the keyboard before the superclass stop, so it is not left open when the screen
        // leaves the foreground.
        CommonFunctions.hideKeyboard(fragmentSettingsFeedbackBinding.etFeedbackProblem);
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        fragmentSettingsFeedbackBinding = null;
    }
}
