/*
 * Shows allergens as cards that toggle between selected and unselected on tap, keeping each
 * Allergens object's isSelected flag and a static counter in AddProductBottomSheetFragment in step
 * with the taps. Binding reads the flag to choose colours. A tap flips the flag, moves the counter
 * by one, redraws every row and then reports the item to the optional listener.
 */
package com.alrovik.partner1.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.alrovik.partner1.R;
import com.alrovik.partner1.fragments.AddProductBottomSheetFragment;
import com.alrovik.partner1.interfaces.RecyclerViewItemClickListener;
import com.alrovik.partner1.models.Allergens;

import java.util.ArrayList;

public class AllergiesitemAdapter extends RecyclerView.Adapter<AllergiesitemAdapter.AllergiesViewHolder>{

    /**
     * Held by reference, so isSelected changes made here are seen by whoever passed the list in.
     */
    private ArrayList<Allergens> cuisineArrayList;
    private Context activity;
    private RecyclerViewItemClickListener recyclerViewItemClickListener;

    public AllergiesitemAdapter(Context activity, ArrayList<Allergens> cuisineArrayList, RecyclerViewItemClickListener recyclerViewItemClickListener) {
        this.activity = activity;
        this.cuisineArrayList = cuisineArrayList;
        this.recyclerViewItemClickListener = recyclerViewItemClickListener;
    }

    @NonNull
    @Override
    public AllergiesViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new AllergiesViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.allerges_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull AllergiesViewHolder holder, int position) {
        Allergens cuisine = cuisineArrayList.get(position);

        // Colours are set in both branches because a recycled holder keeps the colours of the item
        // it showed last.
        if (cuisine.isSelected) {

            holder.tvCuision.setTextColor(ContextCompat.getColor(activity,R.color.white));
            holder.cvCuision.setCardBackgroundColor(ContextCompat.getColor(activity,R.color.eclipse_color));

        } else {

            holder.tvCuision.setTextColor(ContextCompat.getColor(activity,R.color.eclipse_color));
            holder.cvCuision.setCardBackgroundColor(ContextCompat.getColor(activity,R.color.white));

        }

        holder.tvCuision.setText(cuisine.name);

        // The lambda captures this binding's position and item, and notifyDataSetChanged rebinds
        // every row so the colours follow the new flag.
        holder.cvCuision.setOnClickListener(view -> {

            if (!cuisine.isSelected) {

                // Selecting adds one to the shared count and deselecting subtracts one, so the
                // count follows taps made here. For example, selecting two items and then
                // deselecting the first leaves it one higher than before.
                AddProductBottomSheetFragment.selectedAllergiesCount+=1;
                cuisine.isSelected = true;
                notifyDataSetChanged();
                // The listener is optional, and null only skips the callback; the flag and counter
                // have already changed.
                if(recyclerViewItemClickListener!=null) {
                    recyclerViewItemClickListener.onItemClick(position, cuisine);
                }

            } else {

                AddProductBottomSheetFragment.selectedAllergiesCount-=1;
                cuisine.isSelected = false;
                notifyDataSetChanged();
                if(recyclerViewItemClickListener!=null) {
                    recyclerViewItemClickListener.onItemClick(position,cuisine);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return cuisineArrayList.size();
    }

    public class AllergiesViewHolder extends RecyclerView.ViewHolder {

        private TextView tvCuision;
        private CardView cvCuision;

        public AllergiesViewHolder(View itemView) {
            super(itemView);
            tvCuision = (TextView) itemView.findViewById(R.id.tvCuisine);
            cvCuision = (CardView) itemView.findViewById(R.id.cvCuisine);

        }
    }
}
