/*
 * Shows a restaurant's review summary and a pager of its latest reviews, and opens either the full
 * review list or a reply sheet for one review. Loading starts from onViewCreated on a background
 * thread, which requests the summary for the logged-in restaurant and, on success, copies the
 * latest reviews into a list shared with the pager adapter before filling the summary views. The
 * pager's scroll listener and the reply sheet both read that same list by pager position. When a
 * reply sheet is dismissed after a successful submit, the whole summary is fetched again. The view
 * binding and adapter are released in onDestroyView.
 */
package com.alrovik.partner1.fragments;

import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.ParsedRequestListener;
import com.alrovik.partner1.MyApp;
import com.alrovik.partner1.R;
import com.alrovik.partner1.adapters.RecentReviewViewPagerAdapter;
import com.alrovik.partner1.base.BaseFragment;
import com.alrovik.partner1.common.Validators;
import com.alrovik.partner1.databinding.FragmentReviewsRatingsBinding;
import com.alrovik.partner1.models.LatestReviewModel;
import com.alrovik.partner1.models.ReviewModel;
import com.alrovik.partner1.network.ApiEndPoints;

import java.util.ArrayList;
import java.util.HashMap;

public class ReviewFragment extends BaseFragment {
    /**
     * Holds the inflated layout from onCreateView until onDestroyView sets it to null; callbacks
     * that may arrive later must check it.
     */
    private FragmentReviewsRatingsBinding fragmentReviewsRatingsBinding;
    /**
     * Latest summary response, replaced on every successful fetch and read by setUpViews.
     */
    private ReviewModel reviewModel;
    /**
     * Backing list handed to the pager adapter in initViews, so it is updated in place with clear
     * and addAll rather than being reassigned. Its elements are cast to LatestReviewModel when
     * read.
     */
    private final ArrayList<Object> reviewArrayList = new ArrayList<>();
    private RecentReviewViewPagerAdapter vpAdapter;

    public static ReviewFragment getInstance() {
        return new ReviewFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        fragmentReviewsRatingsBinding = FragmentReviewsRatingsBinding.inflate(inflater, container, false);
        return fragmentReviewsRatingsBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The fetch runs before the listeners are attached, but it finishes asynchronously, so the
        // listeners are normally in place before any data arrives.
        fetchData();
        setListener();
    }

    private void setListener() {
        try {
            fragmentReviewsRatingsBinding.lRecentRatings.tvRespond.setOnClickListener(v -> {
                openResponceBottomsheet();
            });
            fragmentReviewsRatingsBinding.lRecentRatings.vpReview.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    // The size check avoids an index error while the list is still empty, before
                    // the first response has arrived.
                    if (reviewArrayList.size() > 0) {
                        // The respond button is shown only when the review on the current page has
                        // no reply yet. INVISIBLE is used instead of GONE so the layout keeps its
                        // space while paging.
                        if (Validators.isNullOrEmpty(((LatestReviewModel) reviewArrayList.get(position)).responce))
                            fragmentReviewsRatingsBinding.lRecentRatings.tvRespond.setVisibility(View.VISIBLE);
                        else
                            fragmentReviewsRatingsBinding.lRecentRatings.tvRespond.setVisibility(View.INVISIBLE);
                    }
                }

                @Override
                public void onPageSelected(int position) {

                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });

            fragmentReviewsRatingsBinding.lAverageRatingsReview.llNewReview.setOnClickListener(v -> {
                FragmentManager fm = getFragmentManager();
                FragmentTransaction ft = fm.beginTransaction();
                // Swaps the review list into this fragment's own container. The back-stack entry
                // makes Back return to this summary.
                ft.replace(getId(), ReviewListFragment.getInstance(), "Reviews");
                ft.addToBackStack("reviews");
                ft.commit();
            });

            // The respond row leads to the same review list as the new-review row above.
            fragmentReviewsRatingsBinding.lRecentRatings.llRespond.setOnClickListener(v -> {
                FragmentManager fm = getFragmentManager();
                FragmentTransaction ft = fm.beginTransaction();
                ft.replace(getId(), ReviewListFragment.getInstance(), "Reviews");
                ft.addToBackStack("reviews");
                ft.commit();
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void fetchData() {
        // fetchReviews only posts UI changes through runOnUiThread and hands the request to the
        // networking library, so this thread is short-lived.
        Thread t = new Thread(this::fetchReviews);
        t.start();
    }

    private void fetchReviews() {
        try {
            if (getActivity() != null)
                getActivity().runOnUiThread(() -> fragmentReviewsRatingsBinding.llLoading.setVisibility(View.VISIBLE));
            HashMap<String, String> requestBody = new HashMap<>();
            // The restaurant id is sent as a query parameter of the GET request, not as a body.
            requestBody.put("restaurant_id", myApp.getMyPreferences().getLoggedInRestaurant().id);
            AndroidNetworking.get(ApiEndPoints.reviews + "home/")
                    .addQueryParameter(requestBody)
                    .build()
                    .getAsObject(ReviewModel.class, new ParsedRequestListener<ReviewModel>() {
                        @Override
                        public void onResponse(ReviewModel response) {
                            try {
                                reviewModel = response;
                                // A null list leaves the pager, the indicator and the summary
                                // views as they were, so setUpViews also runs only in this branch.
                                if (reviewModel.last_reviews != null) {
                                    fragmentReviewsRatingsBinding.llNoRecordRating.llNoRecord.setVisibility(View.GONE);
                                    reviewArrayList.clear();
                                    reviewArrayList.addAll(reviewModel.last_reviews);

                                    // This relies on initViews having created the adapter before
                                    // the response arrives. The indicator receives the new count
                                    // so its dots match the number of pages.
                                    vpAdapter.notifyDataSetChanged();
                                    fragmentReviewsRatingsBinding.lRecentRatings.circleIndicator.setViewPager(fragmentReviewsRatingsBinding.lRecentRatings.vpReview, reviewArrayList.size());

                                    setUpViews();
                                }
                                // The loading view is hidden whether or not the response had any
                                // reviews.
                                if (getActivity() != null) {
                                    getActivity().runOnUiThread(() -> {
                                        fragmentReviewsRatingsBinding.llLoading.setVisibility(View.GONE);
                                    });
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(ANError anError) {
                            anError.printStackTrace();
                            if (getActivity() != null) {
                                getActivity().runOnUiThread(() -> {
                                    // The view may have been destroyed while the request was in
                                    // flight, so the binding is checked before it is touched.
                                    if (fragmentReviewsRatingsBinding == null) return;
                                    fragmentReviewsRatingsBinding.llLoading.setVisibility(View.GONE);
                                    fragmentReviewsRatingsBinding.llNoRecordRating.llNoRecord.setVisibility(View.VISIBLE);
                                });
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // setup UI Data
    private void setUpViews() {
        // For example, a final_review of 4.5 is shown through MyApp.df as "4.5/5" plus a 4.5-star
        // bar. A missing value shows "0/0" and leaves the bar unchanged.
        try {
            if (reviewModel != null) {
                fragmentReviewsRatingsBinding.lAverageRatingsReview.tvViewAll.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);
                fragmentReviewsRatingsBinding.lRecentRatings.tvViewRecent.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);

                if (!Validators.isNullOrEmpty(reviewModel.final_review)) {
                    fragmentReviewsRatingsBinding.lAverageRatingsReview.tvRating.setText(MyApp.df.format(reviewModel.final_review) + "/5");
                    fragmentReviewsRatingsBinding.lAverageRatingsReview.rating.setRating(reviewModel.final_review);
                } else {
                    fragmentReviewsRatingsBinding.lAverageRatingsReview.tvRating.setText("0/0");
                }
                fragmentReviewsRatingsBinding.lAverageRatingsReview.tvTotalreview.setText(reviewModel.total_rating+" total reviews");

                // With a positive count, for example 3, both sections show the badge "3" and the
                // label reads "New Review (3)". Otherwise both badges are hidden and both action
                // rows get the grey background with "View all".
                if (reviewModel.new_review_count > 0) {
                    fragmentReviewsRatingsBinding.lAverageRatingsReview.rlAvgUnreadCount.setVisibility(View.VISIBLE);
                    fragmentReviewsRatingsBinding.lAverageRatingsReview.tvAvgUnreadCount.setText(String.valueOf(reviewModel.new_review_count));
                    fragmentReviewsRatingsBinding.lRecentRatings.rlUnreadCount.setVisibility(View.VISIBLE);
                    fragmentReviewsRatingsBinding.lRecentRatings.tvRecentUnreadCount.setText(String.valueOf(reviewModel.new_review_count));
                    fragmentReviewsRatingsBinding.lAverageRatingsReview.tvAvgNewReview.setText("New Review ("+reviewModel.new_review_count+")");
                    fragmentReviewsRatingsBinding.lRecentRatings.tvViewRecent.setText("View");
                } else {
                    fragmentReviewsRatingsBinding.lAverageRatingsReview.rlAvgUnreadCount.setVisibility(View.GONE);
                    fragmentReviewsRatingsBinding.lRecentRatings.rlUnreadCount.setVisibility(View.GONE);
                    fragmentReviewsRatingsBinding.lAverageRatingsReview.tvViewAll.setText("View all");
                    fragmentReviewsRatingsBinding.lAverageRatingsReview.tvAvgNewReview.setVisibility(View.INVISIBLE);
                    fragmentReviewsRatingsBinding.lAverageRatingsReview.llNewReview.setBackgroundResource(R.drawable.bottom_rounded_filled_grey);
                    fragmentReviewsRatingsBinding.lRecentRatings.tvViewRecent.setText("View all");
                    fragmentReviewsRatingsBinding.lRecentRatings.llRespond.setBackgroundResource(R.drawable.bottom_rounded_filled_grey);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void openResponceBottomsheet() {
        try {
            // Opens the sheet for the review on the currently visible page. On an empty list the
            // index error is caught and nothing opens.
            ReviewResponseFragment reviewResponseFragment = ReviewResponseFragment.getInstance((LatestReviewModel) reviewArrayList.get(fragmentReviewsRatingsBinding.lRecentRatings.vpReview.getCurrentItem()));
            reviewResponseFragment.show(getChildFragmentManager(), "response");
            // The sheet calls this listener only after a successful submit, and the full refetch
            // then updates the stored reply and the respond button.
            reviewResponseFragment.setDialogDismissListener(response -> fetchData());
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
            // ViewPager for reviews
            vpAdapter = new RecentReviewViewPagerAdapter(getActivity(), reviewArrayList);
            fragmentReviewsRatingsBinding.lRecentRatings.vpReview.setAdapter(vpAdapter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        vpAdapter = null;
        // The pager adapter is detached while the binding is still set, because the binding is
        // needed to reach the pager.
        fragmentReviewsRatingsBinding.lRecentRatings.vpReview.setAdapter(null);
        fragmentReviewsRatingsBinding = null;
    }
}
