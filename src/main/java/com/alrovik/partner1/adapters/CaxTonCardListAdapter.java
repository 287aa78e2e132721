/*
 * Lists cards in a RecyclerView, in one of two layouts chosen at construction by isFromAllCard.
 * Each row shows the holder name, a masked number and a block button whose label follows
 * card_state. The all-cards layout also shows the expiry. Three separate optional listeners
 * receive taps on the block view, the PIN view and the whole row, each with the row position and
 * model.
 */
package com.alrovik.partner1.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alrovik.partner1.R;
import com.alrovik.partner1.interfaces.RecyclerViewItemClickListener;
import com.alrovik.partner1.models.CaxTonCardListModel;

import java.util.ArrayList;

public class CaxTonCardListAdapter extends RecyclerView.Adapter<CaxTonCardListAdapter.CaxTonCardListViewHolder> {

    private ArrayList<CaxTonCardListModel> caxTonCardListModels;
    private RecyclerViewItemClickListener recyclerViewItemClickListener;
    private RecyclerViewItemClickListener getPinItemClickListener;
    private RecyclerViewItemClickListener blockCardItemClickListener;
    /**
     * The flag stays fixed for the adapter's lifetime. It selects both the inflated layout and
     * whether expiry is bound, so the two stay in step.
     */
    private boolean isFromAllCard = false;

    public void notifyList(ArrayList<CaxTonCardListModel> caxTonCardListModels) {
        this.caxTonCardListModels = caxTonCardListModels;
        this.notifyDataSetChanged();
    }

    public CaxTonCardListAdapter(boolean isFromAllCard, ArrayList<CaxTonCardListModel> caxTonCardListModels, RecyclerViewItemClickListener recyclerViewItemClickListener, RecyclerViewItemClickListener getPinItemClickListener, RecyclerViewItemClickListener blockCardItemClickListener) {
        this.isFromAllCard = isFromAllCard;
        this.caxTonCardListModels = caxTonCardListModels;
        this.recyclerViewItemClickListener = recyclerViewItemClickListener;
        this.getPinItemClickListener = getPinItemClickListener;
        this.blockCardItemClickListener = blockCardItemClickListener;
    }

    @NonNull
    @Override
    public CaxTonCardListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every row uses the same layout, decided by isFromAllCard, so viewType is not consulted.
        return new CaxTonCardListViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(isFromAllCard ? R.layout.item_caxton_card_view : R.layout.item_caxton_card, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull CaxTonCardListViewHolder holder, int position) {

        CaxTonCardListModel caxTonCardListModel = caxTonCardListModels.get(position);

        holder.tvCardName.setText(caxTonCardListModel.card_holder_name);
        // Only the stored card_number follows the fixed prefix, so a value of "1234" shows as
        // "XXXX-1234".
        holder.tvCardNumber.setText("XXXX-" + caxTonCardListModel.card_number);

        if (isFromAllCard) {
            // Expiry is trimmed first, so " 0927 " shows as "09/27". A trimmed value of any other
            // length is shown as it is, and null shows as empty.
            if (caxTonCardListModel.expiry != null && caxTonCardListModel.expiry.trim().length() == 4) {
                // MMYY is shown as MM/YY
                String exp = firstTwo(caxTonCardListModel.expiry.trim());
                // Takes the last two characters. Since the length is 4 here, this gives the same
                // result as substring(2).
                String yr = caxTonCardListModel.expiry.trim().substring(Math.max(caxTonCardListModel.expiry.trim().length() - 2, 0));
                holder.tvCardExpiry.setText(exp + "/" + yr);
            } else {
                holder.tvCardExpiry.setText(caxTonCardListModel.expiry != null ? caxTonCardListModel.expiry.trim() : "");
            }
        }

        // card_state must not be null here. Any state other than Active or Blocked leaves the
        // label that the layout or an earlier bind of a recycled row gave it.
        if (caxTonCardListModel.card_state.equalsIgnoreCase("Active")) {
            holder.tvBlock.setText("Freeze");
        } else if (caxTonCardListModel.card_state.equalsIgnoreCase("Blocked")) {
            holder.tvBlock.setText("UNBLOCK");
        }

        holder.tvBlock.setOnClickListener(v -> {
            if (blockCardItemClickListener != null) {
                blockCardItemClickListener.onItemClick(position, caxTonCardListModel);
            }
        });

        holder.tvGetPin.setOnClickListener(v -> {
            if (getPinItemClickListener != null) {
                getPinItemClickListener.onItemClick(position, caxTonCardListModel);
            }
        });

        holder.itemView.setOnClickListener(v -> {
            // Redraws all rows before telling the listener about the tap.
            notifyDataSetChanged();
            if (recyclerViewItemClickListener != null) {
                recyclerViewItemClickListener.onItemClick(position, caxTonCardListModel);
            }
        });

    }

    /**
     * Returns the first two characters, or the whole string if it is shorter. Here it supplies the
     * expiry month.
     */
    public String firstTwo(String str) {
        return str.length() >= 2 ? str.substring(0, 2) : str;
    }

    @Override
    public int getItemCount() {
        return caxTonCardListModels.size();
    }


    public static class CaxTonCardListViewHolder extends RecyclerView.ViewHolder {

        private TextView tvBlock, tvCardExpiry, tvGetPin, tvCardName, tvCardNumber;

        /**
         * tvCardExpiry is only written to when isFromAllCard is set.
         */
        public CaxTonCardListViewHolder(@NonNull View itemView) {
            super(itemView);
            tvBlock = itemView.findViewById(R.id.tvBlock);
            tvCardExpiry = itemView.findViewById(R.id.tvCardExpiry);
            tvGetPin = itemView.findViewById(R.id.tvGetPin);
            tvCardName = itemView.findViewById(R.id.tvCardName);
            tvCardNumber = itemView.findViewById(R.id.tvCardNumber);
        }
    }

}
