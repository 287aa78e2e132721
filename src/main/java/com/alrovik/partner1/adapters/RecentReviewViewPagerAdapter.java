/*
 * Pages through the latest reviews in a ViewPager. Each page is a freshly inflated
 * recent_review_items view showing the reviewer's first name, message, rating and date. Entries
 * are stored as Object and cast to LatestReviewModel when a page is built. The inflated view
 * itself serves as the page key: isViewFromObject compares by identity, and destroyItem removes
 * that same view from the container.
 */
package com.alrovik.partner1.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.alrovik.partner1.R;
import com.alrovik.partner1.common.CommonFunctions;
import com.alrovik.partner1.common.Validators;
import com.alrovik.partner1.models.LatestReviewModel;

import java.util.ArrayList;

public class RecentReviewViewPagerAdapter extends PagerAdapter {

    private LayoutInflater layoutInflater;
    /**
     * Each entry is cast to LatestReviewModel in instantiateItem, so any other type stored here
     * fails when its page is built.
     */
    private ArrayList<Object> reviewArrayList;
    private Activity activity;

    public RecentReviewViewPagerAdapter(Activity activity, ArrayList<Object> reviewArrayList) {
        this.activity = activity;
        this.reviewArrayList = reviewArrayList;
    }

    @Override
    public int getCount() {
        return reviewArrayList.size();
    }


    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Inflates with no parent, then adds the view to the container explicitly before returning
        // it as the page key.
        layoutInflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = layoutInflater.inflate(R.layout.recent_review_items, null);
        LatestReviewModel reviewModel = (LatestReviewModel) reviewArrayList.get(position);
        TextView tvDate = view.findViewById(R.id.tvDate);
        TextView tvMessage_ = view.findViewById(R.id.tvMessage);
        TextView tvRating = view.findViewById(R.id.tvRating);
        SimpleRatingBar rating = view.findViewById(R.id.rating);
        TextView tvName = view.findViewById(R.id.tvName);


        // A present rating is shown out of five and also drives the bar, so "4" gives "4/5" and a
        // bar value of 4.0. A missing rating shows "0/0" and leaves the freshly inflated bar at
        // its layout default.
        if (!Validators.isNullOrEmpty(reviewModel.rating)) {
            tvRating.setText(reviewModel.rating + "/5");
            rating.setRating(Float.parseFloat(reviewModel.rating));
        } else {
            tvRating.setText("0/0");
        }

        tvMessage_.setText(reviewModel.message);
        tvName.setText(reviewModel.first_name);
        // The creation date is reformatted from year-first yyyy-MM-dd to day-first dd/MM/yyyy.
        tvDate.setText(CommonFunctions.formatUnknownDateTime(reviewModel.created, "yyyy-MM-dd", "dd/MM/yyyy"));
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        ((ViewPager) container).removeView((View) object);
    }
}
