/*
 * Builds one ViewPager page per SchedulePayment in the list given to the constructor, so the page
 * count follows that list's size. instantiateItem inflates a page, fills in its title, payment
 * date and week range, adds it to the container and returns the view itself as the page key.
 * isViewFromObject matches pages by that identity, and destroyItem removes the same view when the
 * pager drops the page.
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

import com.alrovik.partner1.R;
import com.alrovik.partner1.common.CommonFunctions;
import com.alrovik.partner1.models.SchedulePayment;

import java.util.ArrayList;

public class ScheduledPaymentViewPagerAdapter extends PagerAdapter {

  private Activity activity;
  private ArrayList<SchedulePayment> payments;
  private LayoutInflater layoutInflater;

  public ScheduledPaymentViewPagerAdapter(Activity activity, ArrayList<SchedulePayment> payments) {
    this.activity = activity;
    this.payments = payments;
  }

  @NonNull
  @Override
  public Object instantiateItem(@NonNull ViewGroup container, int position) {
    // The inflater is fetched from the activity each time a page is created and is kept in a
    // field.
    layoutInflater =
        (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    View v = layoutInflater.inflate(R.layout.scheduled_payment_items, null);
    TextView tvTitle = v.findViewById(R.id.tvTitle);
    TextView tvDate = v.findViewById(R.id.tvDate);
    TextView tvWeekRange = v.findViewById(R.id.tvWeekRange);

    SchedulePayment schedulePayment = payments.get(position);

    // The schedule date is read as yyyy-MM-dd text and shown as dd/MM/yyyy.
    tvDate.setText(CommonFunctions.formatUnknownDateTime(schedulePayment.scheduleDate, "yyyy-MM-dd", "dd/MM/yyyy"));
    tvTitle.setText(schedulePayment.title);

    // set the week range
    String weekRange = CommonFunctions.formatUnknownDateTime(schedulePayment.weekFrom, "yyyy-MM-dd", "dd/MM") + " - " +
            CommonFunctions.formatUnknownDateTime(schedulePayment.weekTo, "yyyy-MM-dd", "dd/MM");

    // Both ends of the week are cut to dd/MM and joined as "from - to", so the range shows no
    // year.
    tvWeekRange.setText(weekRange);

    // The page only appears once it is attached here; destroyItem detaches it again.
    container.addView(v);

    return v;
  }

  @Override
  public int getCount() {
    return payments.size();
  }

  @Override
  public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
    // Comparing by identity works only because instantiateItem returns the inflated view as the
    // page key.
    return view == object;
  }

  @Override
  public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
    ((ViewPager) container).removeView((View) object);
  }
}
