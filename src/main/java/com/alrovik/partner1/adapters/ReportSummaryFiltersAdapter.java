/*
 * Shows a row of filter chips and highlights the one whose filter key matches selectedFilter.
 * Tapping a chip stores its key as the selection and rebinds every row, so the highlight moves to
 * the tapped chip. The optional listener is then called with the chip's position and model.
 * Because selectedFilter is public, callers can preset or read the selection directly.
 */
package com.alrovik.partner1.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.alrovik.partner1.R;
import com.alrovik.partner1.interfaces.RecyclerViewItemClickListener;
import com.alrovik.partner1.models.TransactionSummaryDynamic;

import java.util.ArrayList;

public class ReportSummaryFiltersAdapter extends RecyclerView.Adapter<ReportSummaryFiltersAdapter.FiltersViewHolder> {

    private ArrayList<TransactionSummaryDynamic> summaryDynamics;
    private RecyclerViewItemClickListener recyclerViewItemClickListener;
    /**
     * Compared ignoring case with each chip's filter key. The empty default highlights only a chip
     * whose key is also empty, and null highlights none.
     */
    public String selectedFilter = "";

    public ReportSummaryFiltersAdapter(ArrayList<TransactionSummaryDynamic> summaryDynamics, RecyclerViewItemClickListener recyclerViewItemClickListener) {
        this.summaryDynamics = summaryDynamics;
        this.recyclerViewItemClickListener = recyclerViewItemClickListener;
    }

    @NonNull
    @Override
    public ReportSummaryFiltersAdapter.FiltersViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ReportSummaryFiltersAdapter.FiltersViewHolder(
                LayoutInflater.from(parent.getContext()).
                        inflate(R.layout.item_filter, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ReportSummaryFiltersAdapter.FiltersViewHolder holder, int position) {
        final TransactionSummaryDynamic dynamic = summaryDynamics.get(position);

        // A selected chip gets the checked drawable with white text, and any other gets the
        // unchecked drawable with black text. Both branches set background and text colour, so a
        // recycled row drops the styling of the chip it showed before.
        if (selectedFilter != null && dynamic.filter.equalsIgnoreCase(selectedFilter)) {
            holder.llFilter.setBackground(ContextCompat.getDrawable(holder.itemView.getContext(),
                    R.drawable.primary_checkbox_checked));
            holder.tvTitle.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.white));
        } else {
            holder.llFilter.setBackground(ContextCompat.getDrawable(holder.itemView.getContext(),
                    R.drawable.primary_checkbox_unchecked));
            holder.tvTitle.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.black));
        }
        holder.tvTitle.setText(dynamic.title);
        holder.itemView.setOnClickListener(v -> {
            // The selection is stored before notifyDataSetChanged so the rebind reads the new key,
            // and the listener runs afterwards, when the adapter already reflects the tap.
            selectedFilter = dynamic.filter;
            notifyDataSetChanged();
            if (recyclerViewItemClickListener != null) {
                // The position passed here is the one captured when this row was last bound.
                recyclerViewItemClickListener.onItemClick(position, dynamic);
            }
        });

    }


    @Override
    public int getItemCount() {
        return summaryDynamics.size();
    }

    protected static class FiltersViewHolder extends RecyclerView.ViewHolder {
        private TextView tvTitle;
        private LinearLayout llFilter;


        public FiltersViewHolder(View itemView) {
            super(itemView);
            this.tvTitle = itemView.findViewById(R.id.tvTitle);
            this.llFilter = itemView.findViewById(R.id.llFilter);
        }
    }

}
