/*
 * Shows each issuing spending limit as a row holding an amount, converted from minor units and
 * prefixed with the app currency symbol, and an interval label from
 * CommonFunctions.getSpendingLimitText. The only interaction is the more icon, which passes the
 * row position and model to the single listener given at construction. notifyList replaces the
 * backing list and redraws every row, and getItemCount reads the same list.
 */
package com.alrovik.partner1.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alrovik.partner1.MyApp;
import com.alrovik.partner1.R;
import com.alrovik.partner1.common.CommonFunctions;
import com.alrovik.partner1.common.Validators;
import com.alrovik.partner1.interfaces.RecyclerViewItemClickListener;
import com.alrovik.partner1.models.IssuingSpendingLimitModel;

import java.util.ArrayList;

public class IssuingSpendingLimitAdapter extends RecyclerView.Adapter<IssuingSpendingLimitAdapter.CaxTonCardListViewHolder> {
    private ArrayList<IssuingSpendingLimitModel> issuingSpendingLimitModels;
    private RecyclerViewItemClickListener recyclerViewItemClickListener;
    /**
     * Keeps the passed list itself and rebinds every row. A null list makes the next getItemCount
     * throw.
     */
    public void notifyList(ArrayList<IssuingSpendingLimitModel> caxTonCardListModels){
        this.issuingSpendingLimitModels = caxTonCardListModels;
        notifyDataSetChanged();
    }

    /**
     * The listener is called without a null check in onBindViewHolder, so it must be non-null for
     * icon taps to work.
     */
    public IssuingSpendingLimitAdapter(ArrayList<IssuingSpendingLimitModel> issuingSpendingLimitModels, RecyclerViewItemClickListener recyclerViewItemClickListener){
        this.issuingSpendingLimitModels = issuingSpendingLimitModels;
        this.recyclerViewItemClickListener = recyclerViewItemClickListener;
    }

    @NonNull
    @Override
    public CaxTonCardListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CaxTonCardListViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_issuing_spending, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull CaxTonCardListViewHolder holder, int position) {
        final IssuingSpendingLimitModel issuingSpendingLimitModel = issuingSpendingLimitModels.get(position);

        // amount holds minor units: "1250" becomes 12.5 before formatting with df and the app
        // currency symbol. A null or empty amount clears the view's text. A
        // non-numeric amount throws NumberFormatException.
        if (!Validators.isNullOrEmpty(issuingSpendingLimitModel.amount)){
            float amount = Float.parseFloat(issuingSpendingLimitModel.amount) / 100f;
            holder.tvAmountValue.setText(MyApp.getInstance().currencySymbol+MyApp.df.format(amount));
        } else {
            holder.tvAmountValue.setText("");
        }

        // The raw interval is handed to CommonFunctions.getSpendingLimitText, and its result is
        // shown exactly as returned.
        String duration = CommonFunctions.getSpendingLimitText(issuingSpendingLimitModel.interval);
        holder.tvIntervalValue.setText(duration);

        // The handler keeps this bind's position and model. A null listener throws
        // NullPointerException when the icon is tapped.
        holder.imgMore.setOnClickListener(view -> recyclerViewItemClickListener.onItemClick(position, issuingSpendingLimitModel));

    }

    /**
     * Returns at most the first two characters: "GBP" gives "GB" and "G" stays "G". A null str
     * throws NullPointerException.
     */
    public String firstTwo(String str) {
        return str.length() >= 2 ? str.substring(0, 2) : str;
    }

    @Override
    public int getItemCount() {
        // Sizes the list from the current backing list, so an empty list shows no rows.
        return issuingSpendingLimitModels.size();
    }

    public static class CaxTonCardListViewHolder extends RecyclerView.ViewHolder {

        /**
         * The constructor assigns only tvAmountValue, tvIntervalValue and imgMore. tvAmount and
         * tvInterval stay null.
         */
        private TextView tvAmount, tvInterval, tvAmountValue, tvIntervalValue;
        private ImageView imgMore;

        public CaxTonCardListViewHolder(@NonNull View itemView) {
            super(itemView);

            tvAmountValue = itemView.findViewById(R.id.tvAmountValue);
            tvIntervalValue = itemView.findViewById(R.id.tvIntervalValue);
            imgMore = itemView.findViewById(R.id.imgMore);

        }
    }
}
