/*
 * Supplies ViewPager pages, one for each AppInfoModel, each showing its title, description and
 * image resource. instantiateItem inflates and attaches a new view and returns that view as the
 * page key, so isViewFromObject compares by identity and destroyItem removes the key as a view.
 */
package com.alrovik.partner1.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alrovik.partner1.R;
import com.alrovik.partner1.models.AppInfoModel;

import java.util.ArrayList;

public class AppInfoViewPagerAdapter extends PagerAdapter {

    private Activity activity;
    private ArrayList<AppInfoModel> infoArrayList;
    private LayoutInflater layoutInflater;

    public AppInfoViewPagerAdapter(Activity activity, ArrayList<AppInfoModel> infoArrayList) {
        this.activity = activity;
        this.infoArrayList = infoArrayList;
    }

    @Override
    public int getCount() {
        return infoArrayList.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // The inflater is fetched again for every page, and the layout is inflated with no root,
        // so the container supplies layout params when the view is added.
        layoutInflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = layoutInflater.inflate(R.layout.fragment_app_info_item, null);

        AppInfoModel appInfoModel = infoArrayList.get(position);

        ImageView ivInfo = view.findViewById(R.id.ivInfo);
        TextView tvTitle = view.findViewById(R.id.tvTitle);
        TextView tvMessage = view.findViewById(R.id.tvMessage);

        tvTitle.setText(appInfoModel.title);
        tvMessage.setText(appInfoModel.description);
        ivInfo.setImageResource(appInfoModel.image);

        // ViewPager expects the adapter to attach the page itself before returning it.
        container.addView(view);

        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        ((ViewPager) container).removeView((View) object);
    }
}
