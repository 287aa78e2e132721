/*
 * Shows sub-variants in a RecyclerView using the same row layout as the sub-addon list, but the
 * price stays visible. Each row's checkbox is bound to the item's selected flag. Ticking the box
 * stores the new state into the item in the shared list and then notifies the item listener. The
 * edit link notifies the edit listener. Both listeners receive the position at bind time and the
 * item.
 */
package com.alrovik.partner1.adapters;

import android.annotation.SuppressLint;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.RecyclerView;

import com.alrovik.partner1.R;
import com.alrovik.partner1.interfaces.RecyclerViewItemClickListener;
import com.alrovik.partner1.models.SubAddon;

import java.util.ArrayList;

public class SubVarientListAdapter extends RecyclerView.Adapter<SubVarientListAdapter.ViewHolder> {
    /**
     * Either listener may be null; the click handlers then skip the call.
     */
    private RecyclerViewItemClickListener editClickListener,itemClickListener;
    /**
     * The list is held by reference, so selection changes made here are visible to whoever passed
     * it in.
     */
    private ArrayList<SubAddon> subAddon;


    public SubVarientListAdapter(ArrayList<SubAddon> variant, RecyclerViewItemClickListener editClickListener,RecyclerViewItemClickListener itemClickListener) {
        this.subAddon = variant;
        this.itemClickListener = itemClickListener;
        this.editClickListener = editClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_multiple_products, parent, false));
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
       final SubAddon variants = subAddon.get(position);
        holder.tvVariants.setText(variants.subaddons_name);
        holder.tvPrice.setText(variants.subaddons_price);
        // detach the recycled holder's listener so it does not fire for the previous item
        holder.checkBox.setOnCheckedChangeListener(null);
        // The listener was removed just above, so this setChecked call updates the box without
        // firing a callback or rewriting selected.
        holder.checkBox.setChecked(variants.selected);

        holder.checkBox.setOnCheckedChangeListener((compoundButton, b) -> {
            // The selection is written back before the listener runs, so the listener already sees
            // the updated flag on the item.
            variants.selected = holder.checkBox.isChecked();
            if (itemClickListener != null) {
                // The position is fixed at bind time, so it can be stale if items move without
                // this row being rebound.
                itemClickListener.onItemClick(position, variants);
            }
        });

        holder.tvEdit.setOnClickListener((v) -> {
            if (editClickListener != null) {
                editClickListener.onItemClick(position, variants);
            }
        });
    }




    @Override
    public int getItemCount() {
        return subAddon.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout llVarients;
        private AppCompatCheckBox checkBox;
        private TextView tvVariants, tvPrice, tvEdit;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            llVarients = itemView.findViewById(R.id.ll_PriceVariants);
            tvVariants = itemView.findViewById(R.id.tvVariants);
            tvPrice = itemView.findViewById(R.id.tvPrice);
            tvEdit = itemView.findViewById(R.id.tvEdit);
            checkBox = itemView.findViewById(R.id.cbRequired);
            // This call sets the paint flags to underline alone instead of adding underline to the
            // existing flags.
            tvEdit.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);
        }
    }
}
