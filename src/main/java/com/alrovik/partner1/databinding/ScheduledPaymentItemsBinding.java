/*
 * Gives typed access to the scheduled_payment_items layout: a date, a title and a week-range text
 * view under a LinearLayout root. The inflate overloads create the view and pass it to bind. Bind
 * resolves the three children in order and builds the binding only when all of them exist. A
 * missing child ends in a NullPointerException naming its id.
 */
package com.alrovik.partner1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrovik.partner1.R;
import com.alrovik.partner1.R;

public final class ScheduledPaymentItemsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWeekRange;

  private ScheduledPaymentItemsBinding(@NonNull LinearLayout rootView, @NonNull TextView tvDate,
      @NonNull TextView tvTitle, @NonNull TextView tvWeekRange) {
    this.rootView = rootView;
    this.tvDate = tvDate;
    this.tvTitle = tvTitle;
    this.tvWeekRange = tvWeekRange;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScheduledPaymentItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is never attached during inflation. It is added to parent only when attachToParent is
   * true, and that case needs a non-null parent.
   */
  @NonNull
  public static ScheduledPaymentItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.scheduled_payment_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScheduledPaymentItemsBinding bind(@NonNull View rootView) {
    // id is updated before each search, so a break reports the first missing view. If tvTitle is
    // absent, for example, the message names tvTitle, and tvWeekRange is never looked up.
    int id;
    missingId: {
      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvWeekRange;
      TextView tvWeekRange = ViewBindings.findChildViewById(rootView, id);
      if (tvWeekRange == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed. Otherwise ClassCastException is
      // thrown.
      return new ScheduledPaymentItemsBinding((LinearLayout) rootView, tvDate, tvTitle, tvWeekRange);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
