/*
 * Presents a bottom sheet that lets the restaurant read one review and write or edit a reply to
 * it. The review arrives as JSON in the fragment arguments, is parsed in manageIntents and is
 * shown by updateViews, which runs before setListeners attaches the text watcher and buttons.
 * Submitting sends the reply as query parameters of a POST and, on success, passes the text to the
 * dismiss listener before closing the sheet. The binding lives from onCreateView until
 * onDestroyView.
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
import com.androidnetworking.interfaces.ParsedRequestListener;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.alrovik.partner1.R;
import com.alrovik.partner1.base.BaseBottomSheet;
import com.alrovik.partner1.common.CommonFunctions;
import com.alrovik.partner1.common.Validators;
import com.alrovik.partner1.databinding.FragmentReviewResponceBottomsheetBinding;
import com.alrovik.partner1.interfaces.DialogDismissListener;
import com.alrovik.partner1.models.LatestReviewModel;
import com.alrovik.partner1.models.ReviewModel;
import com.alrovik.partner1.network.ApiEndPoints;

import java.util.HashMap;

public class ReviewResponseFragment extends BaseBottomSheet {
    private FragmentReviewResponceBottomsheetBinding fragmentReviewResponceBottomsheetBinding;
    private LatestReviewModel reviewModel;
    /**
     * Set by the caller after show(). If it is null, a successful submit leaves the sheet open.
     */
    private DialogDismissListener dialogDismissListener;

    public static ReviewResponseFragment getInstance(LatestReviewModel response) {
        ReviewResponseFragment reviewResponseFragment = new ReviewResponseFragment();
        Bundle bundle = new Bundle();
        // The review is stored as a JSON string under "review_response", which is the key
        // manageIntents later looks up.
        bundle.putString("review_response", new Gson().toJson(response));
        reviewResponseFragment.setArguments(bundle);
        return reviewResponseFragment;
    }

    public void setDialogDismissListener(DialogDismissListener dialogDismissListener) {
        this.dialogDismissListener = dialogDismissListener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        fragmentReviewResponceBottomsheetBinding = FragmentReviewResponceBottomsheetBinding.inflate(inflater, container, false);
        return fragmentReviewResponceBottomsheetBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        updateViews();
        setListeners();
    }

    @Override
    protected void setListeners() {
        super.setListeners();
        try {
            fragmentReviewResponceBottomsheetBinding.etResponse.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    // The counter shows the character count, for example "12/300". Above 300 it
                    // turns red, but submission is not blocked by the length.
                    fragmentReviewResponceBottomsheetBinding.tvWordCounter.setText(fragmentReviewResponceBottomsheetBinding.etResponse.length() + "/300");

                    if (fragmentReviewResponceBottomsheetBinding.etResponse.length() > 300) {
                        fragmentReviewResponceBottomsheetBinding.tvWordCounter.setTextColor(getResources().getColor(R.color.red));
                    } else {
                        fragmentReviewResponceBottomsheetBinding.tvWordCounter.setTextColor(getResources().getColor(R.color.black));
                    }
                }
            });

            fragmentReviewResponceBottomsheetBinding.btnSubmit.setOnClickListener(v -> {
                // Only emptiness is checked before sending; the request itself is built in
                // addResponse.
                if (isValid()) {
                    addResponse();
                }
            });

            fragmentReviewResponceBottomsheetBinding.btnCancel.setOnClickListener(v -> {
                dismiss();
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private boolean isValid() {
        // Any earlier error is cleared first, so a now-valid field no longer shows the old
        // message.
        fragmentReviewResponceBottomsheetBinding.etResponse.setError(null);
        if (Validators.isNullOrEmpty(fragmentReviewResponceBottomsheetBinding.etResponse.getText().toString())) {
            fragmentReviewResponceBottomsheetBinding.etResponse.setError("Please enter your response");
            fragmentReviewResponceBottomsheetBinding.etResponse.requestFocus();
            return false;
        }

        return true;
    }

    private void addResponse() {
        try {
            HashMap<String, String> requestBody = new HashMap<>();
            // The review id appears both in the URL path and as the "id" query parameter. The
            // other ids are copied from the parsed review, so a null reviewModel makes this throw,
            // and the outer catch then drops the submit.
            requestBody.put("id", reviewModel.id);
            requestBody.put("responce", fragmentReviewResponceBottomsheetBinding.etResponse.getText().toString());
            requestBody.put("order_id", reviewModel.order_id);
            requestBody.put("customer_id", reviewModel.customer_id);
            requestBody.put("restaurant_id", reviewModel.restaurant_id);
            AndroidNetworking.post(ApiEndPoints.reviews + reviewModel.id)
                    .addQueryParameter(requestBody)
                    .build()
                    .getAsObject(ReviewModel.class, new ParsedRequestListener<ReviewModel>() {
                        @Override
                        public void onResponse(ReviewModel response) {
                            try {
                                // The listener receives the text that is in the field when the
                                // response arrives. dismiss() is called only together with the
                                // listener.
                                if (dialogDismissListener != null) {
                                    dialogDismissListener.onDialogDismiss(fragmentReviewResponceBottomsheetBinding.etResponse.getText().toString());
                                    dismiss();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(ANError anError) {
                            // A failed submit only prints the error, so the sheet stays open with
                            // the text kept.
                            anError.printStackTrace();
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void manageIntents() {
        super.manageIntents();
        try {
            // review passed in as JSON
            if (intentExtrasData.containsKey("review_response")) {
                // Malformed JSON is caught and leaves reviewModel null, which makes updateViews
                // skip every field.
                String reviewData = String.valueOf((Object) intentExtrasData.get("review_response"));
                reviewModel = new Gson().fromJson(reviewData, LatestReviewModel.class);
            }
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
    }

    private void updateViews() {
        try {
            if (reviewModel != null) {
                fragmentReviewResponceBottomsheetBinding.tvName.setText(reviewModel.first_name);
                // Converts a date from the yyyy-MM-dd form to dd/MM/yyyy, for example "2020-01-31"
                // becomes "31/01/2020", through CommonFunctions.
                fragmentReviewResponceBottomsheetBinding.tvDate.setText(CommonFunctions.formatUnknownDateTime(reviewModel.created, "yyyy-MM-dd", "dd/MM/yyyy"));

                if (!Validators.isNullOrEmpty(reviewModel.rating)) {
                    // The rating is a string. For example "4" parses to 4.0 and shows "4.0/5". A
                    // non-numeric value throws NumberFormatException, which is caught and skips
                    // every later field in this method.
                    fragmentReviewResponceBottomsheetBinding.tvRating.setText(Float.parseFloat(reviewModel.rating) + "/5");
                    fragmentReviewResponceBottomsheetBinding.rating.setRating(Float.parseFloat(reviewModel.rating));
                } else {
                    fragmentReviewResponceBottomsheetBinding.tvRating.setText("0/0");
                }
                if (!Validators.isNullOrEmpty(reviewModel.message)) {
                    fragmentReviewResponceBottomsheetBinding.tvMessage.setVisibility(View.VISIBLE);
                } else {
                    fragmentReviewResponceBottomsheetBinding.tvMessage.setVisibility(View.GONE);
                }
                fragmentReviewResponceBottomsheetBinding.tvMessage.setText(reviewModel.message);
                if (!Validators.isNullOrEmpty(reviewModel.responce)) {
                    // An existing reply is prefilled with the cursor at its end. The counter is
                    // set by hand because the text watcher is not attached yet when updateViews
                    // runs.
                    fragmentReviewResponceBottomsheetBinding.etResponse.setText(reviewModel.responce);
                    fragmentReviewResponceBottomsheetBinding.etResponse.setSelection(fragmentReviewResponceBottomsheetBinding.etResponse.getText().length());
                    fragmentReviewResponceBottomsheetBinding.tvWordCounter.setText(fragmentReviewResponceBottomsheetBinding.etResponse.length() + "/300");
                    fragmentReviewResponceBottomsheetBinding.tvWordCounter.setTextColor(getResources().getColor(R.color.black));
                } else {
                    fragmentReviewResponceBottomsheetBinding.etResponse.setText("");
                }
            }
        } catch (NumberFormatException | Resources.NotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initViews(View view) {
        super.initViews(view);
        try {
            // ivClose is assigned here rather than through the binding.
            ivClose = view.findViewById(R.id.ivClose);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onStop() {
        try {
            // The keyboard is hidden before super.onStop, while the edit field still exists.
            CommonFunctions.hideKeyboard(fragmentReviewResponceBottomsheetBinding.etResponse);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        fragmentReviewResponceBottomsheetBinding = null;
    }
}
