/*
 * Renders a single-choice list of merchant businesses, each row holding a radio button and a name.
 * The chosen business is kept in the public selectedMerchantBusinessId, which callers can preset
 * or read. On bind, a row's radio is checked when its id matches that value, ignoring case. A row
 * tap stores the new id, asks for a full rebind, updates the radios at once and then reports the
 * position and business to the listener.
 */
package com.alrovik.partner1.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alrovik.partner1.R;
import com.alrovik.partner1.interfaces.RecyclerViewItemClickListener;
import com.alrovik.partner1.models.MerchantBusinesses;

import java.util.ArrayList;

public class MerchantBusinessSelectionAdapter extends RecyclerView.Adapter<MerchantBusinessSelectionAdapter.MerchantRestaurantViewHolder>{
    private ArrayList<MerchantBusinesses> merchantRestaurants;
    private RecyclerViewItemClickListener recyclerViewItemClickListener;
    /**
     * Starts empty, so no row is checked at first unless a business has an empty id. Setting it to
     * null makes the next bind throw NullPointerException.
     */
    public String selectedMerchantBusinessId = "";
    /**
     * Holds the last radio button that was tapped, so the next tap can uncheck it straight away
     * without waiting for the rebind.
     */
    private RadioButton checkedRadioButton;

    public MerchantBusinessSelectionAdapter(ArrayList<MerchantBusinesses> merchantRestaurants, RecyclerViewItemClickListener recyclerViewItemClickListener){
        this.merchantRestaurants = merchantRestaurants;
        this.recyclerViewItemClickListener = recyclerViewItemClickListener;
    }

    @NonNull
    @Override
    public MerchantRestaurantViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MerchantRestaurantViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_merchant_restaurants, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MerchantRestaurantViewHolder holder, int position) {
        final MerchantBusinesses restaurant = merchantRestaurants.get(position);

        // A null restaurant.id never matches, because equalsIgnoreCase(null) returns false. Ids
        // that differ only in case count as the same selection.
        holder.rbMerchantRestaurant.setChecked(selectedMerchantBusinessId.equalsIgnoreCase(restaurant.id));
        holder.tvMerchantRestaurant.setText(restaurant.name);

        holder.itemView.setOnClickListener(view -> {
            this.selectedMerchantBusinessId = restaurant.id;
            // The requested rebind sets each radio again from the stored id, which fixes any row
            // whose holder has since been recycled.
            notifyDataSetChanged();

            // Checking and unchecking directly shows the change before the rebind runs. The stored
            // button may by then belong to a different row, and the rebind corrects it.
            if (this.checkedRadioButton != null) {
                this.checkedRadioButton.setChecked(false);
            }
            this.checkedRadioButton = holder.rbMerchantRestaurant;
            holder.rbMerchantRestaurant.setChecked(true);

            // The listener is optional and only hears about the tap after the selection has been
            // stored.
            if (recyclerViewItemClickListener != null)
                recyclerViewItemClickListener.onItemClick(position, restaurant);
        });

    }

    @Override
    public int getItemCount() {
        return merchantRestaurants.size();
    }

    protected static class MerchantRestaurantViewHolder extends RecyclerView.ViewHolder {
        private TextView tvMerchantRestaurant;
        private RadioButton rbMerchantRestaurant;
        public MerchantRestaurantViewHolder(@NonNull View itemView) {
            super(itemView);

            tvMerchantRestaurant = itemView.findViewById(R.id.tvMerchantRestaurant);
            rbMerchantRestaurant = itemView.findViewById(R.id.rbMerchantRestaurant);
        }
    }
}
