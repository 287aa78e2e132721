/*
 * Binds a list of issuing card models into RecyclerView rows, using one of two item layouts chosen
 * by the isFromAllCard flag fixed at construction. Each row shows the holder name and a masked
 * card number, and the all-card layout also shows the expiry. Taps on the block, PIN and more
 * views and on the whole row are each sent to their own listener with the row position and model.
 * notifyList swaps in a new backing list and redraws every row. getItemCount and onBindViewHolder
 * both read that same list, so it must be non-null before the RecyclerView asks for rows.
 */
package com.alrovik.partner1.adapters;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alrovik.partner1.R;
import com.alrovik.partner1.interfaces.RecyclerViewItemClickListener;
import com.alrovik.partner1.models.IssuingCardListModel;

import java.util.ArrayList;

public class IssuingCardListAdapter extends RecyclerView.Adapter<IssuingCardListAdapter.CaxTonCardListViewHolder> {
    private ArrayList<IssuingCardListModel> issuingCardListModels;
    private RecyclerViewItemClickListener recyclerViewItemClickListener;
    private RecyclerViewItemClickListener getPinItemClickListener;
    private RecyclerViewItemClickListener blockCardItemClickListener;
    private RecyclerViewItemClickListener activeInActiveClickListener;
    private RecyclerViewItemClickListener  viewItemClickListener;
    /**
     * Set once in the constructor. It decides both the inflated layout and whether expiry text is
     * written, so every row in one adapter is shaped the same way.
     */
    private boolean isFromAllCard;
    /**
     * Stores the caller's list itself rather than a copy, then asks for every row to be rebound.
     * Changes the caller later makes to that list appear on the next bind.
     */
    public void notifyList(ArrayList<IssuingCardListModel> caxTonCardListModels){
        this.issuingCardListModels = caxTonCardListModels;
        notifyDataSetChanged();
    }

    /**
     * Any listener may be null. Each tap handler attached in onBindViewHolder checks its listener
     * first, so a null listener turns that tap into a no-op.
     */
    public IssuingCardListAdapter(boolean isFromAllCard, ArrayList<IssuingCardListModel> caxTonCardListModels,
                                  RecyclerViewItemClickListener recyclerViewItemClickListener,
                                  RecyclerViewItemClickListener getPinItemClickListener,
                                  RecyclerViewItemClickListener blockCardItemClickListener,
                                  RecyclerViewItemClickListener activeInActiveClickListener,
                                  RecyclerViewItemClickListener viewItemClickListener){
        this.isFromAllCard = isFromAllCard;
        this.issuingCardListModels = caxTonCardListModels;
        this.recyclerViewItemClickListener = recyclerViewItemClickListener;
        this.getPinItemClickListener = getPinItemClickListener;
        this.blockCardItemClickListener = blockCardItemClickListener;
        this.activeInActiveClickListener = activeInActiveClickListener;
        this.viewItemClickListener = viewItemClickListener;
    }

    @NonNull
    @Override
    public CaxTonCardListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is ignored. The layout depends only on the constant flag, so every holder of
        // one adapter inflates the same layout.
        return new CaxTonCardListViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(isFromAllCard ?
                        R.layout.item_caxton_card_view :
                        R.layout.item_caxton_card,
                        parent, false
                )
        );
    }

    @Override
    public void onBindViewHolder(@NonNull CaxTonCardListViewHolder holder, int position) {
        // position indexes straight into the backing list, so the list must still hold the data
        // the RecyclerView was last notified about.
        final IssuingCardListModel caxTonCardListModel = issuingCardListModels.get(position);
        Log.e("caxTonCardListModel","caxTonCardListModelv "+caxTonCardListModel.brand);

        // issuingCardHolderModel has to be non-null here, or binding throws NullPointerException.
        holder.tvCardName.setText(caxTonCardListModel.issuingCardHolderModel.name);
        // Only the stored card_number is shown after a fixed mask: "4242" becomes "XXXX-4242", and
        // a null value becomes "XXXX-null".
        holder.tvCardNumber.setText("XXXX-"+ caxTonCardListModel.card_number);

        // Month and year are joined with a slash and no padding is added. The other layout leaves
        // its expiry view untouched.
        if (isFromAllCard)
            holder.tvCardExpiry.setText(caxTonCardListModel.exp_month+"/"+caxTonCardListModel.exp_year);

        // The handler keeps the position from this bind and hands it on together with the captured
        // model.
        holder.tvBlock.setOnClickListener(view -> {
            if (blockCardItemClickListener != null)
                blockCardItemClickListener.onItemClick(position,caxTonCardListModel);
        });

        // All three action views are hidden on every bind, so a recycled row never keeps a
        // visibility left over from an earlier row.
        holder.tvActiveInActive.setVisibility(View.GONE);
        holder.tvBlock.setVisibility(View.GONE);
        holder.tvGetPin.setVisibility(View.GONE);

        if (caxTonCardListModel.type != null)
            if (caxTonCardListModel.type.equalsIgnoreCase("physical"))
                holder.tvGetPin.setVisibility(View.GONE);

        holder.tvGetPin.setOnClickListener(view -> {
            if (getPinItemClickListener != null)
                getPinItemClickListener.onItemClick(position,caxTonCardListModel);
        });

        // The more icon goes to viewItemClickListener, which is separate from the whole-row tap
        // below.
        holder.imgMore.setOnClickListener(view -> {
            if (viewItemClickListener != null)
                viewItemClickListener.onItemClick(position,caxTonCardListModel);
        });

        // Asks for all rows to be rebound before forwarding the tap, so the listener runs after
        // that redraw has been requested.
        holder.itemView.setOnClickListener(view -> {
            notifyDataSetChanged();
            if (recyclerViewItemClickListener != null) {
                recyclerViewItemClickListener.onItemClick(position,caxTonCardListModel);
            }
        });

    }

    /**
     * Returns the first two characters, or the whole string when it is shorter. For example "AB12"
     * gives "AB" and "A" gives "A". A null str throws NullPointerException.
     */
    public String firstTwo(String str) {
        return str.length() >= 2 ? str.substring(0, 2) : str;
    }

    @Override
    public int getItemCount() {
        return issuingCardListModels.size();
    }

    /**
     * Looks up each child view once per inflated row, so later binds reuse these references
     * without searching the view tree again.
     */
    public static class CaxTonCardListViewHolder extends RecyclerView.ViewHolder {

        private TextView tvCardName, tvCardNumber, tvCardExpiry, tvActiveInActive,tvBlock,tvGetPin;
        private ImageView imgMore;

        public CaxTonCardListViewHolder(@NonNull View itemView) {
            super(itemView);

            imgMore = itemView.findViewById(R.id.imgMore);
            tvActiveInActive = itemView.findViewById(R.id.tvActiveInActive);
            // The block view is found through the id tvBlock1, so both card layouts must declare
            // that id for tvBlock to be non-null.
            tvBlock = itemView.findViewById(R.id.tvBlock1);
            tvCardExpiry = itemView.findViewById(R.id.tvCardExpiry);
            tvGetPin = itemView.findViewById(R.id.tvGetPin);
            tvCardName = itemView.findViewById(R.id.tvCardName);
            tvCardNumber = itemView.findViewById(R.id.tvCardNumber);
        }
    }
}
