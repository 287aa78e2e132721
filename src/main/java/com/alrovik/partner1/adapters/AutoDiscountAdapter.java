/*
 * Lists automatic discount offers as swipeable rows and edits each Offer in place as the user
 * interacts. Binding stamps the offer with the logged-in restaurant id and "Y" in normal, shows
 * price, percentage, number and a date range, and writes the resolved dates back into the offer.
 * Checkbox changes set the offer's delivery, pickup and dine-in flags directly. Taps on the
 * percentage card, the order-value card and delete go to three separate optional listeners. The
 * date pickers keep the start no later than the end and the end no earlier than the start.
 */
package com.alrovik.partner1.adapters;

import android.app.DatePickerDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.alrovik.partner1.MyApp;
import com.alrovik.partner1.R;
import com.alrovik.partner1.common.CommonFunctions;
import com.alrovik.partner1.common.Validators;
import com.alrovik.partner1.interfaces.RecyclerViewItemClickListener;
import com.alrovik.partner1.models.Offer;
import com.alrovik.partner1.utils.SwipeRevealLayout;

import java.util.ArrayList;
import java.util.Calendar;

public class AutoDiscountAdapter extends RecyclerView.Adapter<AutoDiscountAdapter.OfferViewHolder> {

    /**
     * Read once when the adapter is built, from the logged-in restaurant in preferences; every
     * bound offer receives this id.
     */
    String resId = MyApp.getInstance().getMyPreferences().getLoggedInRestaurant().id;
    private ArrayList<Offer> offers;
    private RecyclerViewItemClickListener offValueClickListener, orderValueClickListener, removeClickListener;

    public AutoDiscountAdapter(ArrayList<Offer> offers, RecyclerViewItemClickListener offValueClickListener, RecyclerViewItemClickListener orderValueClickListener, RecyclerViewItemClickListener remoewClickListener) {
        this.offers = offers;
        this.offValueClickListener = offValueClickListener;
        this.orderValueClickListener = orderValueClickListener;
        this.removeClickListener = remoewClickListener;
    }

    @NonNull
    @Override
    public OfferViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new OfferViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_autodiscount, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull OfferViewHolder holder, int position) {
        Offer offer = offers.get(position);

        // Binding writes into the model, so simply showing an offer changes what it holds.
        offer.resid = resId;
        offer.normal = "Y";
        // The price is shown with the app currency symbol before the shared decimal format, and
        // the percentage gets a "%" suffix.
        holder.tvOrderValue.setText(MyApp.getInstance().getCurrencySymbol() + MyApp.df.format(offer.normal_price));
        holder.tvOffer.setText(offer.normal_percentage + "%");
        // Numbering is one-based, e.g. position 0 shows "Offer 1".
        holder.tvOfferNumber.setText("Offer " + (position + 1));

        Calendar fromCalendar = Calendar.getInstance();
        Calendar toCalendar = Calendar.getInstance();

        // Only offer_from is checked. When it is set, both dates are parsed as yyyy-MM-dd. When it
        // is empty, the range defaults to today through six days later, e.g. binding on the 10th
        // gives the 10th to the 16th.
        if (!Validators.isNullOrEmpty(offer.offer_from)) {
            fromCalendar.setTime(CommonFunctions.convertStringDateToDate(offer.offer_from, "yyyy-MM-dd"));
            toCalendar.setTime(CommonFunctions.convertStringDateToDate(offer.offer_to, "yyyy-MM-dd"));
        } else {
            toCalendar.add(Calendar.DATE, 6);
        }

        // These yyyy-MM-dd strings are kept on the holder for the picker limits and copied into
        // the offer, so a defaulted range is saved on first bind.
        holder.fromDate = CommonFunctions.formatMiliToDesireFormat(fromCalendar.getTimeInMillis(), "yyyy-MM-dd");
        holder.toDate = CommonFunctions.formatMiliToDesireFormat(toCalendar.getTimeInMillis(), "yyyy-MM-dd");

        offer.offer_from = holder.fromDate;
        offer.offer_to = holder.toDate;

        // The screen shows dd/MM/yyyy, while the offer stores yyyy-MM-dd.
        holder.tvToDate.setText("To: " + CommonFunctions.formatMiliToDesireFormat(toCalendar.getTimeInMillis(), "dd/MM/yyyy"));
        holder.tvFromDate.setText("From: " + CommonFunctions.formatMiliToDesireFormat(fromCalendar.getTimeInMillis(), "dd/MM/yyyy"));

        // Listeners are cleared before setChecked so that setting a recycled row's boxes does not
        // fire the previous offer's listener and overwrite its flags.
        holder.cbDelivery.setOnCheckedChangeListener(null);
        holder.cbCollection.setOnCheckedChangeListener(null);
        holder.cbDinein.setOnCheckedChangeListener(null);
        holder.cbDelivery.setChecked(offer.delivery_type);
        holder.cbCollection.setChecked(offer.pickup_type);
        holder.cbDinein.setChecked(offer.dinein_type);

        // Both card taps only pass position and offer to the caller; changing the values happens
        // outside this adapter.
        holder.cvOfferPercentage.setOnClickListener(view -> {
            if (offValueClickListener != null) {
                offValueClickListener.onItemClick(position, offer);
            }
        });
        holder.cvOrderValue.setOnClickListener(view -> {
            if (orderValueClickListener != null) {
                orderValueClickListener.onItemClick(position, offer);
            }
        });
        // Each checkbox writes its state straight into the matching offer flag, so the list always
        // holds the current choices.
        holder.cbDelivery.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                offer.delivery_type = true;
            } else {
                offer.delivery_type = false;
            }
        });
        holder.cbDinein.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                offer.dinein_type = true;
            } else {
                offer.dinein_type = false;
            }
        });
        holder.cbCollection.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                offer.pickup_type = true;
            } else {
                offer.pickup_type = false;
            }
        });
        // Delete closes the swipe, marks the offer inactive and reports it before removing it from
        // the list and redrawing all rows.
        holder.llDelete.setOnClickListener(view -> {
            holder.swipeRevealLayout.close(true);
            offer.status = false;
            if (removeClickListener != null) {
                removeClickListener.onItemClick(position, offer);
            }
            offers.remove(position);
            notifyDataSetChanged();
        });
        holder.llFromDate.setOnClickListener(view -> {
            // The picker opens on the current start date. fromCalendar and toCalendar are captured
            // for each binding and shared by both pickers, so a date chosen in one limits the
            // other.
            DatePickerDialog datePickerDialog = new DatePickerDialog(holder.itemView.getContext(),
                    (view1, year, monthOfYear, dayOfMonth) -> {
                        holder.fromDay = dayOfMonth;
                        holder.fromMonth = monthOfYear;
                        holder.fromYear = year;
                        // The picker's month is zero-based, hence the +1; e.g. year 2024, month 0
                        // and day 5 give "2024-01-05".
                        holder.fromDate = year + "-" + String.format("%02d", (monthOfYear + 1)) + "-" + String.format("%02d", (dayOfMonth));
                        fromCalendar.set(year, monthOfYear, dayOfMonth);
                        holder.tvFromDate.setText("From: " + CommonFunctions.formatMiliToDesireFormat(fromCalendar.getTimeInMillis(), "dd/MM/yyyy"));
                        offer.offer_from = CommonFunctions.formatMiliToDesireFormat(fromCalendar.getTimeInMillis(), "yyyy-MM-dd");
                    }, fromCalendar.get(Calendar.YEAR), fromCalendar.get(Calendar.MONTH), fromCalendar.get(Calendar.DAY_OF_MONTH));
            datePickerDialog.show();
            // The limit is applied after show and uses toCalendar, which holds the current end
            // date.
            if (!Validators.isNullOrEmpty(holder.toDate))
                datePickerDialog.getDatePicker().setMaxDate(toCalendar.getTimeInMillis());

        });
        holder.llToDate.setOnClickListener(view -> {
            DatePickerDialog datePickerDialog = new DatePickerDialog(holder.itemView.getContext(),
                    (view1, year, monthOfYear, dayOfMonth) -> {
                        holder.toDay = dayOfMonth;
                        holder.toMonth = monthOfYear;
                        holder.toYear = year;
                        holder.toDate = year + "-" + String.format("%02d", (monthOfYear + 1)) + "-" + String.format("%02d", (dayOfMonth));

                        // Updating toCalendar also moves the lower limit's partner, so the next
                        // start picker cannot go past this end date.
                        toCalendar.set(year, monthOfYear, dayOfMonth);
                        holder.tvToDate.setText("To: " + CommonFunctions.formatMiliToDesireFormat(toCalendar.getTimeInMillis(), "dd/MM/yyyy"));
                        offer.offer_to = CommonFunctions.formatMiliToDesireFormat(toCalendar.getTimeInMillis(), "yyyy-MM-dd");
                    }, toCalendar.get(Calendar.YEAR), toCalendar.get(Calendar.MONTH), toCalendar.get(Calendar.DAY_OF_MONTH));
            datePickerDialog.show();
            // In the same way, the end picker cannot go before the current start date.
            if (!Validators.isNullOrEmpty(holder.fromDate))
                datePickerDialog.getDatePicker().setMinDate(fromCalendar.getTimeInMillis());

        });
    }

    @Override
    public int getItemCount() {
        return offers.size();
    }

    /**
     * Holds the row's views plus its picker state; fromDate and toDate start with fixed defaults,
     * but every bind overwrites them.
     */
    protected static class OfferViewHolder extends RecyclerView.ViewHolder {
        TextView tvOfferNumber, tvOffer, tvOrderValue, tvEditOffer, tvEditOrderValue;

        CheckBox cbDelivery, cbCollection, cbDinein;
        SwipeRevealLayout swipeRevealLayout;
        MaterialCardView cvOfferPercentage, cvOrderValue;
        int fromDay, fromMonth, fromYear, toDay, toMonth, toYear;
        private String fromDate = "2019-06-01", toDate = "2020-12-31";
        private TextView tvToDate, tvFromDate;
        private RelativeLayout llToDate, llFromDate;
        LinearLayout llDelete;

        public OfferViewHolder(@NonNull View itemView) {
            super(itemView);

            tvOfferNumber = itemView.findViewById(R.id.tvOfferNumber);
            swipeRevealLayout = itemView.findViewById(R.id.swipeRevealLayout);
            tvOffer = itemView.findViewById(R.id.tvOfferPercentage);
            tvOrderValue = itemView.findViewById(R.id.tvOrderValue);
            cbCollection = itemView.findViewById(R.id.cbCollection);
            cbDelivery = itemView.findViewById(R.id.cbDelivery);
            cbDinein = itemView.findViewById(R.id.cbDinein);
            cvOfferPercentage = itemView.findViewById(R.id.cvOfferPercentage);
            cvOrderValue = itemView.findViewById(R.id.cvOrderValue);
            tvToDate = itemView.findViewById(R.id.tvToDate);
            tvFromDate = itemView.findViewById(R.id.tvFromDate);
            llToDate = itemView.findViewById(R.id.llToDate);
            llFromDate = itemView.findViewById(R.id.llFromDate);
            llDelete = itemView.findViewById(R.id.llDelete);
        }
    }


}
