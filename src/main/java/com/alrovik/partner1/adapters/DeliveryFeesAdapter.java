/*
 * Shows delivery fee tiers, one swipe-to-reveal row per DeliveryFee, each with a fee amount and a
 * mileage. Taps on the miles card and on the fee card go to two separate listeners with the row
 * position and the DeliveryFee, so the caller decides how each value is edited. The delete action
 * removes the item from the list the caller passed in. The adapter and its caller therefore share
 * that one list as the record of tiers.
 */
package com.alrovik.partner1.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.alrovik.partner1.MyApp;
import com.alrovik.partner1.R;
import com.alrovik.partner1.common.Validators;
import com.alrovik.partner1.interfaces.RecyclerViewItemClickListener;
import com.alrovik.partner1.models.DeliveryFee;
import com.alrovik.partner1.utils.SwipeRevealLayout;

import java.util.ArrayList;

public class DeliveryFeesAdapter extends RecyclerView.Adapter<DeliveryFeesAdapter.DeliveryFeeViewHolder> {
    /**
     * Held by reference and changed in place by the delete action, so the caller sees removals
     * without a callback.
     */
    private ArrayList<DeliveryFee> deliveryFees;
    private RecyclerViewItemClickListener milesClickListener;
    private RecyclerViewItemClickListener feesClickListener;

    public DeliveryFeesAdapter(ArrayList<DeliveryFee> deliveryFees, RecyclerViewItemClickListener milesClickListener, RecyclerViewItemClickListener feesClickListener) {
        this.deliveryFees = deliveryFees;
        this.milesClickListener = milesClickListener;
        this.feesClickListener = feesClickListener;
    }

    @NonNull
    @Override
    public DeliveryFeeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new DeliveryFeeViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_delivery_fees, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull DeliveryFeeViewHolder holder, int position) {
        DeliveryFee deliveryFee = deliveryFees.get(position);

        // A null or empty charge shows as the currency symbol followed by "0.00". Otherwise
        // getDelivery_charge() is formatted with the shared MyApp.df pattern after the symbol.
        if (!Validators.isNullOrEmpty(deliveryFee.delivery_charge)) {
            holder.tvDeliveryFee.setText(MyApp.getInstance().getCurrencySymbol() + MyApp.df.format(deliveryFee.getDelivery_charge()));
        } else {
            holder.tvDeliveryFee.setText(MyApp.getInstance().getCurrencySymbol() + "0.00");
        }

        // Missing mileage falls back to "0", so the text always has a number. For example, a
        // delivery_miles of "3" shows "3 miles".
        holder.tvMiles.setText((!Validators.isNullOrEmpty(deliveryFee.delivery_miles) ? deliveryFee.delivery_miles : "0") + " miles");


        // Each card click passes the position and item captured at this bind. A listener given as
        // null makes that card's tap do nothing.
        holder.cvDeliveryMiles.setOnClickListener(view -> {
            if (milesClickListener != null)
                milesClickListener.onItemClick(position, deliveryFee);
        });

        holder.cvDeliveryFee.setOnClickListener(view -> {
            if (feesClickListener != null)
                feesClickListener.onItemClick(position, deliveryFee);
        });

        // Deleting removes the item from the shared list, rebinds every row, and then closes this
        // holder's swipe panel so the reused view does not appear open.
        holder.llDelete.setOnClickListener(view -> {
            deliveryFees.remove(position);
            notifyDataSetChanged();
            holder.swipeRevealLayout.close(true);
        });
    }

    @Override
    public int getItemCount() {
        return deliveryFees.size();
    }

    protected static class DeliveryFeeViewHolder extends RecyclerView.ViewHolder {
        TextView tvDeliveryFeeNumber, tvDeliveryFee, tvMiles, tvEditDeliveryFee;
        MaterialCardView cvDeliveryMiles, cvDeliveryFee;
        SwipeRevealLayout swipeRevealLayout;
        LinearLayout llDelete;

        public DeliveryFeeViewHolder(@NonNull View itemView) {
            super(itemView);
            llDelete = itemView.findViewById(R.id.llDelete);
            swipeRevealLayout = itemView.findViewById(R.id.swipeRevealLayout);
            tvDeliveryFeeNumber = itemView.findViewById(R.id.tvDeliveryFeeNumber);
            tvDeliveryFee = itemView.findViewById(R.id.tvDeliveryFee);
            tvEditDeliveryFee = itemView.findViewById(R.id.tvEditDeliveryFee);
            tvMiles = itemView.findViewById(R.id.tvDeliveryMiles);
            cvDeliveryFee = itemView.findViewById(R.id.cvDeliveryFee);
            cvDeliveryMiles = itemView.findViewById(R.id.cvDeliveryMiles);


        }
    }
}
