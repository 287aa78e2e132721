/*
 * Shows a list of title and value pairs in a RecyclerView, one row per TransactionSummaryDynamic,
 * using the item_transaction_report layout. The adapter keeps the caller's list by reference.
 * notifyList swaps in a new list and asks for a full rebind, so getItemCount and onBindViewHolder
 * then read from the new list.
 */
package com.alrovik.partner1.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alrovik.partner1.R;
import com.alrovik.partner1.models.TransactionSummaryDynamic;

import java.util.ArrayList;

public class PrintTransactionsReportAdapter extends RecyclerView.Adapter<PrintTransactionsReportAdapter.FiltersViewHolder> {

    /**
     * The row source that both getItemCount and onBindViewHolder read, so it must not be null once
     * the adapter is attached.
     */
    private ArrayList<TransactionSummaryDynamic> summaryDynamics;
    public String selectedFilter = "";

    public PrintTransactionsReportAdapter(ArrayList<TransactionSummaryDynamic> summaryDynamics) {
        this.summaryDynamics = summaryDynamics;
    }
    /**
     * Replaces the whole list reference instead of merging, then signals a full data change
     * because no per-item positions are worked out.
     */
    public void notifyList(ArrayList<TransactionSummaryDynamic> summaryDynamics)
    {
        this.summaryDynamics=summaryDynamics;
        notifyDataSetChanged();
    }
    @NonNull
    @Override
    public PrintTransactionsReportAdapter.FiltersViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PrintTransactionsReportAdapter.FiltersViewHolder(
                LayoutInflater.from(parent.getContext()).
                        inflate(R.layout.item_transaction_report, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final PrintTransactionsReportAdapter.FiltersViewHolder holder, int position) {
        // Both text fields are written from the model at this position on every bind, so a reused
        // holder keeps nothing from its previous row.
        final TransactionSummaryDynamic dynamic = summaryDynamics.get(position);
        holder.tvTitle.setText(dynamic.title);
        holder.tvValue.setText(dynamic.value);
    }


    @Override
    public int getItemCount() {
        return summaryDynamics.size();
    }

    protected static class FiltersViewHolder extends RecyclerView.ViewHolder {
        private TextView tvTitle,tvValue;


        /**
         * Looks up the two text views once per inflated row, so binding doesn't repeat
         * findViewById.
         */
        public FiltersViewHolder(View itemView) {
            super(itemView);
            this.tvTitle = itemView.findViewById(R.id.tvTitle);
            this.tvValue = itemView.findViewById(R.id.tvValue);
        }
    }
}
