/*
 * Loads every review of the logged-in restaurant and shows them in a vertical list where a tapped
 * row opens a reply sheet. onViewCreated starts fetchData, which runs fetchReviewList on a new
 * thread. A successful response refills reviewList, which the adapter built in initViews reads,
 * and the loading and no-record panels are then set on the UI thread. Closing the reply sheet
 * calls fetchData again, so the same load path repeats. onDestroyView cancels the tagged request,
 * detaches the adapter and nulls the binding, so nothing may touch the view after it.
 */
package com.alrovik.partner1.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.ParsedRequestListener;
import com.alrovik.partner1.adapters.ReviewAdapter;
import com.alrovik.partner1.base.BaseFragment;
import com.alrovik.partner1.databinding.FragmentReviewListBinding;
import com.alrovik.partner1.models.LatestReviewModel;
import com.alrovik.partner1.network.ApiEndPoints;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Full list of the restaurant's reviews. Tapping a row opens the response sheet for that review.
 */
public class ReviewListFragment extends BaseFragment {

    private FragmentReviewListBinding fragmentReviewListBinding;
    private ReviewAdapter reviewAdapter;
    /**
     * Shared with ReviewAdapter and refilled in place.
     */
    private final ArrayList<Object> reviewList = new ArrayList<>();
    /**
     * Holds the most recently tapped row. It is set only from the adapter's click callback and
     * passed straight on to the reply sheet.
     */
    private LatestReviewModel latestReviewModel;

    public static ReviewListFragment getInstance() {
        return new ReviewListFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        fragmentReviewListBinding = FragmentReviewListBinding.inflate(inflater, container, false);
        return fragmentReviewListBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        fetchData();
        setListeners();
    }

    /**
     * The back arrow goes through the activity's Back handling, so it returns to whatever the back
     * stack holds, such as the entry ReviewFragment adds when it opens this list.
     */
    private void setListeners() {
        fragmentReviewListBinding.ivBack.setOnClickListener(v -> {
            getActivity().onBackPressed();
        });
    }

    private void fetchData() {
        // The request is built off the UI thread. Indicator changes are posted back to it.
        Thread t = new Thread(this::fetchReviewList);
        t.start();
    }

    private void fetchReviewList() {
        try {
            // When the fragment is detached, the indicator step is skipped but the request below
            // is still sent.
            if (getActivity() != null)
                getActivity().runOnUiThread(() -> fragmentReviewListBinding.llLoading.setVisibility(View.VISIBLE));
            HashMap<String, String> requestBody = new HashMap<>();
            // Only reviews of the restaurant stored as logged in are requested.
            requestBody.put("restaurant_id", myApp.getMyPreferences().getLoggedInRestaurant().id);
            // nopaginate=1 asks for every review in one response, parsed as a JSON array.
            requestBody.put("nopaginate", "1");
            // The tag set here is what onDestroyView passes to AndroidNetworking.cancel, so the
            // two strings must stay equal.
            AndroidNetworking.get(ApiEndPoints.reviews)
                    .setTag("fetchReviewListApiCall")
                    .addQueryParameter(requestBody)
                    .build()
                    .getAsObjectList(LatestReviewModel.class, new ParsedRequestListener<List<LatestReviewModel>>() {
                        @Override
                        public void onResponse(List<LatestReviewModel> response) {
                            try {
                                // The list is cleared first, so a refetch after a reply replaces
                                // rows instead of appending them.
                                reviewList.clear();
                                reviewList.addAll(response);
                                // This needs initViews to have created reviewAdapter first. If it
                                // is still null, the exception is caught and printed, and the
                                // loading panel below stays visible.
                                reviewAdapter.notifyDataSetChanged();

                                if (getActivity() != null) {
                                    getActivity().runOnUiThread(() -> {
                                        fragmentReviewListBinding.llLoading.setVisibility(View.GONE);
                                        // The no-record panel follows the refilled list. An empty
                                        // array gives size 0 and shows the panel, while three
                                        // reviews give size 3 and hide it.
                                        fragmentReviewListBinding.lReviewListNoData.llNoRecord.setVisibility(reviewList.isEmpty() ? View.VISIBLE : View.GONE);
                                    });
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(ANError anError) {
                            // Errors thrown while handling the failure are caught and printed
                            // here, so a failure only changes the two panels.
                            try {
                                anError.printStackTrace();
                                if (getActivity() != null) {
                                    getActivity().runOnUiThread(() -> {
                                        fragmentReviewListBinding.llLoading.setVisibility(View.GONE);
                                        // Rows from an earlier successful load stay visible under
                                        // the no-record panel.
                                        fragmentReviewListBinding.lReviewListNoData.llNoRecord.setVisibility(View.VISIBLE);
                                    });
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

    @Override
    protected void manageIntents() {
        super.manageIntents();

    }

    @Override
    protected void initViews(View view) {
        super.initViews(view);
        try {
            // The click callback receives the row view, its position and its item. Only the item
            // is used.
            reviewAdapter = new ReviewAdapter(getActivity(), reviewList, (view1, position, item) -> {
                // The list holds only LatestReviewModel items, so the cast holds.
                latestReviewModel = (LatestReviewModel) item;
                openResponceBottomsheet(latestReviewModel);
            });
            fragmentReviewListBinding.rvReview.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
            fragmentReviewListBinding.rvReview.setNestedScrollingEnabled(false);
            fragmentReviewListBinding.rvReview.setAdapter(reviewAdapter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each tap builds a new sheet for the given review and shows it in this fragment's child
     * fragment manager under the tag "response".
     */
    private void openResponceBottomsheet(LatestReviewModel reviewModel) {
        try {
            ReviewResponseFragment reviewResponseFragment = ReviewResponseFragment.getInstance(reviewModel);
            reviewResponseFragment.show(getChildFragmentManager(), "response");
            // Refetches after a reply so the row shows the saved response.
            reviewResponseFragment.setDialogDismissListener(response -> fetchData());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The in-flight request is cancelled before the binding is cleared, so its callbacks do
        // not run against a dead view.
        AndroidNetworking.cancel("fetchReviewListApiCall");
        // The adapter is detached before the binding is dropped, so the RecyclerView stops holding
        // it and its rows once the view goes.
        fragmentReviewListBinding.rvReview.setAdapter(null);
        reviewAdapter = null;
        fragmentReviewListBinding = null;
    }
}
