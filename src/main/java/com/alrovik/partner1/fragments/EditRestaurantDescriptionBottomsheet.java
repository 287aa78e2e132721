/*
 * Provides a bottom sheet for editing the logged-in restaurant's description, with a live count
 * against a 300-character limit, and sends the new text to the server. The starting text is read
 * from intentExtrasData under the "description" key that getInstance puts in the arguments.
 * updateViews fills the editor, and the update button checks the limit before calling
 * updateRestaurantDescription. That method posts the text, and on a response it writes the text
 * into the stored restaurant, notifies the listener with null and closes. On error it shows a
 * toast and stays open. myApp, intentExtrasData, progressDialog and ivClose are fields of
 * BaseBottomSheet.
 */
package com.alrovik.partner1.fragments;

import android.content.res.Resources;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.alrovik.partner1.R;
import com.alrovik.partner1.base.BaseBottomSheet;
import com.alrovik.partner1.common.CommonFunctions;
import com.alrovik.partner1.databinding.FragmentEditDescriptionBottomsheetBinding;
import com.alrovik.partner1.interfaces.DialogDismissListener;
import com.alrovik.partner1.models.RestaurantUser;
import com.alrovik.partner1.network.ApiEndPoints;
import com.alrovik.partner1.utils.ToastUtils;

import org.json.JSONObject;

public class EditRestaurantDescriptionBottomsheet extends BaseBottomSheet {

    /**
     * Read once, when the field initialiser runs during construction. myApp must already be set by
     * then, which Java allows only if BaseBottomSheet assigns it in its own initialiser or
     * constructor.
     */
    RestaurantUser restaurantUser = myApp.getMyPreferences().getLoggedInRestaurant();
    private FragmentEditDescriptionBottomsheetBinding fragmentEditDescriptionBottomsheetBinding;
    private String description;
    private DialogDismissListener dialogDismissListener;

    public static EditRestaurantDescriptionBottomsheet getInstance(String description) {
        EditRestaurantDescriptionBottomsheet restaurantDescriptionBottomsheet = new EditRestaurantDescriptionBottomsheet();
        Bundle args = new Bundle();
        args.putString("description", description);
        restaurantDescriptionBottomsheet.setArguments(args);
        return restaurantDescriptionBottomsheet;
    }

    public void setDialogDismissListener(DialogDismissListener dialogDismissListener) {
        this.dialogDismissListener = dialogDismissListener;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        fragmentEditDescriptionBottomsheetBinding = FragmentEditDescriptionBottomsheetBinding.inflate(inflater, container, false);
        return fragmentEditDescriptionBottomsheetBinding.getRoot();
    }

    @Override
    protected void manageIntents() {
        super.manageIntents();
        // String.valueOf turns a value of null stored under the key into the text "null". A
        // missing key leaves description null.
        if (intentExtrasData.containsKey("description")) {
            description = String.valueOf(intentExtrasData.get("description"));
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        updateViews();
        setListener();
    }

    private void setListener() {
        // This private method is named setListener and does not override the base class. It calls
        // the base setListeners itself first.
        super.setListeners();

        try {

            fragmentEditDescriptionBottomsheetBinding.etDecription.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Counts characters in the field, not words. For example, 120 characters show
                    // as "120/300".
                    fragmentEditDescriptionBottomsheetBinding.tvWordCounter.setText(fragmentEditDescriptionBottomsheetBinding.etDecription.length() + "/300");

                    // Exactly 300 stays black; 301 or more turns red.
                    if (fragmentEditDescriptionBottomsheetBinding.etDecription.length() > 300) {
                        fragmentEditDescriptionBottomsheetBinding.tvWordCounter.setTextColor(getResources().getColor(R.color.red));
                    } else {
                        fragmentEditDescriptionBottomsheetBinding.tvWordCounter.setTextColor(getResources().getColor(R.color.black));
                    }
                }
            });

            fragmentEditDescriptionBottomsheetBinding.btnCancel.setOnClickListener(v -> dismiss());

            fragmentEditDescriptionBottomsheetBinding.btnUpdate.setOnClickListener(v -> {
                // The same limit blocks sending. With 301 characters, only a toast appears and no
                // request is made.
                if (fragmentEditDescriptionBottomsheetBinding.etDecription.length() > 300) {
                    ToastUtils.makeToast(getActivity(), "Description length should not more than 300 characters");
                } else {
                    updateRestaurantDescription();
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void updateRestaurantDescription() {
        try {
            if (getActivity() != null) {
                getActivity().runOnUiThread(() -> progressDialog.show());
            }
            // Read once on the calling thread and sent as the restaurant_about query parameter on
            // a POST to the restaurants endpoint followed by the restaurant id.
            final String newAbout = fragmentEditDescriptionBottomsheetBinding.etDecription.getText().toString();
            AndroidNetworking.post(ApiEndPoints.restaurants + restaurantUser.id)
                    .addQueryParameter("restaurant_about", newAbout)
                    .build()
                    .getAsJSONObject(new JSONObjectRequestListener() {
                        @Override
                        public void onResponse(JSONObject response) {
                            if (getActivity() != null) {
                                // The response body is never read; any call to onResponse is
                                // treated as success.
                                getActivity().runOnUiThread(() -> progressDialog.dismiss());
                            }
                            try {
                                // The text that was sent with the request is stored, even if the
                                // view is already gone.
                                restaurantUser.restaurant_about = newAbout;
                                // Saving the updated restaurant lets later reads of
                                // getLoggedInRestaurant return the new text.
                                myApp.getMyPreferences().saveLoggedInRestaurant(restaurantUser);
                                if (dialogDismissListener != null) {
                                    // The listener receives null. The new text reaches it only
                                    // through the saved preferences.
                                    dialogDismissListener.onDialogDismiss(null);
                                }
                                dismiss();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(ANError anError) {
                            anError.printStackTrace();
                            // On failure the progress dialog is closed and the sheet stays open,
                            // so the user can press update again.
                            if (getActivity() != null) {
                                getActivity().runOnUiThread(() -> {
                                    progressDialog.dismiss();
                                    // Checked again because the fragment can detach between
                                    // posting this task and running it.
                                    if (getActivity() != null) {
                                        ToastUtils.makeToast(getActivity(), "Unable to update description, please try again");
                                    }
                                });
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    protected void initViews(View view) {
        super.initViews(view);
        try {
            // Passes the binding's close icon to the base class field ivClose.
            ivClose = fragmentEditDescriptionBottomsheetBinding.ivClose;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void updateViews() {
        // Only Resources.NotFoundException is caught here, so other exceptions from this method
        // reach onViewCreated.
        try {
            fragmentEditDescriptionBottomsheetBinding.etDecription.setText(description);
            // Places the cursor after the existing text.
            fragmentEditDescriptionBottomsheetBinding.etDecription.setSelection(fragmentEditDescriptionBottomsheetBinding.etDecription.getText().length());
            fragmentEditDescriptionBottomsheetBinding.tvWordCounter.setText(fragmentEditDescriptionBottomsheetBinding.etDecription.length() + "/300");

            fragmentEditDescriptionBottomsheetBinding.tvWordCounter.setTextColor(getResources().getColor(R.color.black));

            // Applies the watcher's colour rule to the starting text as well, since the watcher is
            // attached only afterwards, in setListener.
            if(fragmentEditDescriptionBottomsheetBinding.etDecription.length() > 300){
                fragmentEditDescriptionBottomsheetBinding.tvWordCounter.setTextColor(getResources().getColor(R.color.red));
            } else {
                fragmentEditDescriptionBottomsheetBinding.tvWordCounter.setTextColor(getResources().getColor(R.color.black));
            }
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onStop() {
        // Runs before super.onStop, while the binding is still set. The binding is cleared only
        // later, in onDestroyView.
        CommonFunctions.hideKeyboard(fragmentEditDescriptionBottomsheetBinding.etDecription);
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        fragmentEditDescriptionBottomsheetBinding = null;
    }
}
