/*
 * Shows a list of time-slot strings as tappable cards in a RecyclerView and tracks one chosen
 * slot. Each bind compares the slot text with selectedTimeslot to pick highlighted or normal
 * colors. A tap stores that slot and forwards its position and text to the optional click
 * listener.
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

public class TimeslotsSelectionAdapter extends RecyclerView.Adapter<TimeslotsSelectionAdapter.ReasonViewHolder> {
    private RecyclerViewItemClickListener recyclerItemViewClickListener;
    private ArrayList<String> reasons;
    /**
     * Public, so callers can preset or read the chosen slot directly; onBindViewHolder compares it
     * with each slot without regard to case.
     */
    public String selectedTimeslot="";


    /**
     * The list is kept by reference, not copied. The listener may be null, in which case taps only
     * update selectedTimeslot.
     */
    public TimeslotsSelectionAdapter(ArrayList<String> reasons, RecyclerViewItemClickListener recyclerItemViewClickListener) {
        this.reasons = reasons;
        this.recyclerItemViewClickListener = recyclerItemViewClickListener;
    }

    @Override
    public ReasonViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_timeslot, parent, false);
        return new ReasonViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ReasonViewHolder holder, final int position) {

        // The match ignores case, so "10:00 AM" and "10:00 am" both highlight. Both branches set
        // the background and the text color because a recycled card keeps the colors of the item
        // it showed before.
        if(selectedTimeslot.equalsIgnoreCase(reasons.get(position))){
            holder.cvReason.setCardBackgroundColor(ContextCompat.getColor(holder.itemView.getContext(),  R.color.timeslot_selected));
            holder.tvReason.setTextColor(ContextCompat.getColor(holder.itemView.getContext(),  R.color.white));

        }else{
            holder.cvReason.setCardBackgroundColor(ContextCompat.getColor(holder.itemView.getContext(),  R.color.timeslot_normal));
            holder.tvReason.setTextColor(ContextCompat.getColor(holder.itemView.getContext(),  R.color.timeslot_normal_text));

        }

        holder.cvReason.setOnClickListener(view -> {
            // Storing the value does not rebind any row; a card shows the new highlight only when
            // onBindViewHolder runs for it again. The position is the one captured when this row
            // was bound.
            selectedTimeslot=reasons.get(position);
            if (recyclerItemViewClickListener != null) {
                recyclerItemViewClickListener.onItemClick(position, reasons.get(position));
            }
        });
        holder.tvReason.setText(reasons.get(position));
    }


    @Override
    public int getItemCount() {
        return reasons.size();
    }

    protected static class ReasonViewHolder extends RecyclerView.ViewHolder {
        private TextView tvReason;
        private MaterialCardView cvReason;

        public ReasonViewHolder(View view) {
            super(view);
            tvReason = (TextView) view.findViewById(R.id.tvReason);
            cvReason = (MaterialCardView) view.findViewById(R.id.cvReason);

        }
    }
}
