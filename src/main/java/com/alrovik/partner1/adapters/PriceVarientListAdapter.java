/*
 * Lists price variants, each showing its name, its original price, a required checkbox and an
 * underlined edit link. Toggling the checkbox writes the new state straight into the Variants
 * object in the shared list, then reports that item to the required listener. Tapping the edit
 * link reports the item to the edit listener. Either listener may be null; the event is then
 * dropped, after any model update.
 */
package com.alrovik.partner1.adapters;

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
import com.alrovik.partner1.models.Variants;

import java.util.ArrayList;

public class PriceVarientListAdapter extends RecyclerView.Adapter<PriceVarientListAdapter.ViewHolder> {
    private ArrayList<Variants> variants;
    private RecyclerViewItemClickListener editClickListener;
    private RecyclerViewItemClickListener requiredClickListener;
    public PriceVarientListAdapter(ArrayList<Variants> variant, RecyclerViewItemClickListener editClickListener, RecyclerViewItemClickListener requiredClickListener) {
        this.variants = variant;
        this.editClickListener = editClickListener;
        this.requiredClickListener = requiredClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_multiple_products, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Variants pricwPOJO=variants.get(position);
        holder.tvVariants.setText(pricwPOJO.sub_name);
        holder.tvPrice.setText(pricwPOJO.orginal_price);
        // The old listener is cleared before setChecked, so restoring a recycled row's state does
        // not fire the previous variant's callback and overwrite its required flag.
        holder.checkBox.setOnCheckedChangeListener(null);
        holder.checkBox.setChecked(pricwPOJO.required);
        holder.checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // The variant in the caller's list is changed in place, so the owner of that list sees
            // the toggle even when no listener is set.
            if (holder.checkBox.isChecked()){
                pricwPOJO.required = true;
            }else{
                pricwPOJO.required = false;
            }
            // Reports the position captured at bind time along with the already updated variant.
            if(requiredClickListener!=null)
                requiredClickListener.onItemClick(position,pricwPOJO);
        });
        holder.tvEdit.setOnClickListener(view -> {
            if(editClickListener!=null)
                editClickListener.onItemClick(position,pricwPOJO);
        });
    }

    @Override
    public int getItemCount() {
        return variants.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private LinearLayout llVarients;
        private TextView tvVariants;
        private TextView tvPrice;
        private TextView tvEdit;
        private AppCompatCheckBox checkBox;

        public ViewHolder(@NonNull View view) {
            super(view);
            llVarients = view.findViewById(R.id.ll_PriceVariants);
            tvVariants = view.findViewById(R.id.tvVariants);
            tvPrice = view.findViewById(R.id.tvPrice);
            tvEdit= view.findViewById(R.id.tvEdit);
            checkBox = view.findViewById(R.id.cbRequired);
            // This initial state is always replaced on bind by the variant's required value.
            checkBox.setChecked(true);
            // Set once per holder, since the underline persists across rebinds of the same row.
            tvEdit.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);

        }
    }
}
