/*
 * Shows reasons as cards and highlights the one whose text equals selectedReason. A tap records
 * that reason and then tells the listener. Nothing is highlighted at first, because the selection
 * starts empty. The adapter does not call notify after a tap, so the highlight moves only when
 * rows are bound again.
 */
package com.alrovik.partner1.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.alrovik.partner1.R;
import com.alrovik.partner1.interfaces.RecyclerViewItemClickListener;

import java.util.ArrayList;

/** Reject reasons as cards; the tapped one is shown selected. */
public class ReasonSelectionAdapter extends RecyclerView.Adapter<ReasonSelectionAdapter.ReasonViewHolder> {
    private final RecyclerViewItemClickListener recyclerItemViewClickListener;
    private final ArrayList<String> reasons;
    /**
     * The selection is held by text, not position. "" matches no non-empty reason.
     */
    private String selectedReason = "";

    public ReasonSelectionAdapter(ArrayList<String> reasons, RecyclerViewItemClickListener recyclerItemViewClickListener) {
        this.reasons = reasons;
        this.recyclerItemViewClickListener = recyclerItemViewClickListener;
    }

    @NonNull
    @Override
    public ReasonViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ReasonViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_reason, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ReasonViewHolder holder, int position) {
        // The match ignores case, so "Too busy" and "too busy" would both be highlighted.
        boolean selected = selectedReason.equalsIgnoreCase(reasons.get(position));
        // The selected card gets the selected background and white text; every other card gets the
        // normal colours.
        holder.cvReason.setCardBackgroundColor(ContextCompat.getColor(holder.itemView.getContext(), selected ? R.color.reason_selected : R.color.reason_normal));
        holder.tvReason.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), selected ? R.color.white : R.color.reason_normal_text));
        holder.tvReason.setText(reasons.get(position));
        // The tap stores the reason and calls the listener. Without a notify, the card keeps its
        // old colours until it is bound again.
        holder.cvReason.setOnClickListener(view -> {
            selectedReason = reasons.get(position);
            if (recyclerItemViewClickListener != null)
                recyclerItemViewClickListener.onItemClick(position, reasons.get(position));
        });
    }

    @Override
    public int getItemCount() {
        return reasons.size();
    }

    protected static class ReasonViewHolder extends RecyclerView.ViewHolder {
        private final TextView tvReason;
        private final MaterialCardView cvReason;

        public ReasonViewHolder(View view) {
            super(view);
            tvReason = view.findViewById(R.id.tvReason);
            cvReason = view.findViewById(R.id.cvReason);
        }
    }
}
