/*
 * Binds each surcharge model in a list to a row inflated from sur_charges_item, showing its name
 * and, for amounts above zero, its amount prefixed with the currency symbol. The holder looks up
 * the two text views once, and onBindViewHolder fills them from the entry at the bound position.
 * Row count and bound data both come from the same list.
 */
package com.alrovik.partner1.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alrovik.partner1.MyApp;
import com.alrovik.partner1.R;
import com.alrovik.partner1.interfaces.RecyclerViewItemClickListener;
import com.alrovik.partner1.models.SurChargesModel;

import java.util.ArrayList;

/**
 * Lists surcharges by name and amount. The holder is named AllergiesViewHolder but binds the
 * surcharge views.
 */
public class SurChargesAdapter extends RecyclerView.Adapter<SurChargesAdapter.AllergiesViewHolder> {
    private Context activity;
    private RecyclerViewItemClickListener recyclerViewItemClickListener;
    private ArrayList<SurChargesModel> surChargesArrayList;

    /**
     * The list is kept by reference, so later changes to it show up in getItemCount and in
     * binding.
     */
    public SurChargesAdapter(Context activity, ArrayList<SurChargesModel> cuisineArrayList, RecyclerViewItemClickListener recyclerViewItemClickListener) {
        this.activity = activity;
        this.surChargesArrayList = cuisineArrayList;
        this.recyclerViewItemClickListener = recyclerViewItemClickListener;
    }

    @NonNull
    @Override
    public AllergiesViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new AllergiesViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.sur_charges_item, parent, false));
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull AllergiesViewHolder holder, int position) {
        // position must lie within the list, since get throws for an index outside it.
        SurChargesModel surChargesModel = surChargesArrayList.get(position);
        holder.tvChargeTitle.setText(surChargesModel.surcharge_name);


        // Only positive amounts are written to the value view.
        if (surChargesModel.surcharge_amount > 0.0f) {
            // The currency symbol goes directly before the amount with no space. The number is
            // formatted by MyApp.df.
            String amount = String.format("%s%s", MyApp.getInstance().getCurrencySymbol(), MyApp.df.format(surChargesModel.surcharge_amount));
            holder.tvChargeValue.setText(amount);
        } else {
            // Zero or negative amounts clear the text, so a recycled row that showed an amount
            // earlier does not keep it.
            holder.tvChargeValue.setText("");
        }


    }


    @Override
    public int getItemCount() {
        return surChargesArrayList.size();
    }

    public class AllergiesViewHolder extends RecyclerView.ViewHolder {
        private TextView tvChargeTitle, tvChargeValue;

        /**
         * Both views are found once here, so each bind only sets text.
         */
        public AllergiesViewHolder(View itemView) {
            super(itemView);
            tvChargeTitle = itemView.findViewById(R.id.tvChargeTitle);
            tvChargeValue = itemView.findViewById(R.id.tvChargeValue);
        }
    }
}
