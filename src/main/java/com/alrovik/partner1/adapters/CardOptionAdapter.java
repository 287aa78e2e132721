/*
 * Shows card options as rows with an icon and a label, and reports a tapped row to the listener
 * with its position, its model and an empty string. notifyList swaps in a new list and redraws,
 * and getCardOptionList returns the list held at that moment.
 */
package com.alrovik.partner1.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alrovik.partner1.R;
import com.alrovik.partner1.interfaces.RecyclerItemViewClickListenerName;
import com.alrovik.partner1.models.CardOptionModel;

import java.util.ArrayList;

public class CardOptionAdapter extends RecyclerView.Adapter<CardOptionAdapter.CaxTonTransactioListViewHolder> {

    private ArrayList<CardOptionModel> cardOptionModels;
    private RecyclerItemViewClickListenerName recyclerViewItemClickListener;

    public ArrayList<CardOptionModel> getCardOptionList() {
        return cardOptionModels;
    }

    /**
     * Replaces the reference rather than copying, so the adapter then reads from the caller's
     * list.
     */
    public void notifyList(ArrayList<CardOptionModel> dataList) {
        cardOptionModels = dataList;
        notifyDataSetChanged();
    }

    public CardOptionAdapter(ArrayList<CardOptionModel> urlList, RecyclerItemViewClickListenerName recyclerViewItemClickListener) {
        this.cardOptionModels = urlList;
        this.recyclerViewItemClickListener = recyclerViewItemClickListener;
    }

    @NonNull
    @Override
    public CaxTonTransactioListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CaxTonTransactioListViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_card_option, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull CaxTonTransactioListViewHolder holder, int position) {
        CardOptionModel cardOptionModel = cardOptionModels.get(position);

        // The image is set from a resource id in the model, so imgId must name a drawable.
        holder.txtOption.setText(cardOptionModel.name);
        holder.imgOption.setImageResource(cardOptionModel.imgId);

        // The listener is called with no null check, so the constructor must be given one.
        holder.itemView.setOnClickListener(view -> {
            recyclerViewItemClickListener.onItemClick(position, cardOptionModel, "");
        });

    }

    @Override
    public int getItemCount() {
        return cardOptionModels.size();
    }

    //view holder class
    public static class CaxTonTransactioListViewHolder extends RecyclerView.ViewHolder {

        private ImageView imgOption;
        private TextView txtOption;


        /**
         * Looks up the icon and label views once per inflated row, so binding only sets values.
         */
        public CaxTonTransactioListViewHolder(View itemView) {
            super(itemView);
            imgOption = itemView.findViewById(R.id.imgOption);
            txtOption = itemView.findViewById(R.id.txtOption);
        }
    }
}
