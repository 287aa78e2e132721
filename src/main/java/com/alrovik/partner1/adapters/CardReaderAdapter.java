/*
 * Lists card readers for single selection with radio buttons, accepting MerchantCardReader entries
 * and Stripe Terminal Reader objects in one mixed list. The choice is kept as an id string in
 * selectedId and compared without regard to case during binding. A tap stores the new id, redraws
 * the list, ticks the tapped row and reports the item to the optional listener.
 */
package com.alrovik.partner1.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.stripe.stripeterminal.external.models.Reader;
import com.alrovik.partner1.R;
import com.alrovik.partner1.interfaces.RecyclerViewItemClickListener;
import com.alrovik.partner1.models.MerchantCardReader;

import java.util.ArrayList;

public class CardReaderAdapter extends RecyclerView.Adapter<CardReaderAdapter.ItemViewHolder> {

    /**
     * Public so callers can preset or read the choice; a null value ticks no row.
     */
    public String selectedId = "";
    /**
     * Held as Object so both reader types can share the list. An entry of any other type gets
     * neither a binding nor a click handler.
     */
    private ArrayList<Object> cardReaderObjects;
    private RecyclerViewItemClickListener recyclerViewItemClickListener;
    /**
     * The radio button ticked by the last tap, kept so it can be unticked at once on the next tap
     * as well as through the full redraw.
     */
    private RadioButton checkedRadioButton;

    public CardReaderAdapter(ArrayList<Object> cardReaderObjects, RecyclerViewItemClickListener recyclerViewItemClickListener) {
        this.cardReaderObjects = cardReaderObjects;
        this.recyclerViewItemClickListener = recyclerViewItemClickListener;
    }

    /**
     * Only the list changes; selectedId is kept, so a reader with the same id stays ticked after
     * the update.
     */
    public void updateReaders(ArrayList<Object> readers) {
        cardReaderObjects = readers;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cardreader, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {

        if (cardReaderObjects.get(position) instanceof MerchantCardReader) {
            MerchantCardReader merchantCardReader = (MerchantCardReader) cardReaderObjects.get(position);

            // The tick is recomputed on every bind from selectedId, so recycled rows show the
            // right state.
            holder.rbItem.setChecked(selectedId != null && selectedId.equalsIgnoreCase(merchantCardReader.id));
            holder.tvName.setText(merchantCardReader.name);

            holder.itemView.setOnClickListener(view -> {
                selectedId = merchantCardReader.id;
                notifyDataSetChanged();

                if (checkedRadioButton != null) {
                    checkedRadioButton.setChecked(false);
                }

                checkedRadioButton = holder.rbItem;
                holder.rbItem.setChecked(true);

                if (recyclerViewItemClickListener != null) {
                    recyclerViewItemClickListener.onItemClick(position, merchantCardReader);
                }
            });
        }

        if (cardReaderObjects.get(position) instanceof Reader) {
            Reader reader = (Reader) cardReaderObjects.get(position);

            // A reader without an id is identified by its serial number, both here and when a tap
            // stores the choice, so the two stay consistent.
            if (reader.getId() != null) {
                holder.rbItem.setChecked(selectedId != null && selectedId.equalsIgnoreCase(reader.getId()));
            } else {
                holder.rbItem.setChecked(selectedId != null && selectedId.equalsIgnoreCase(reader.getSerialNumber()));
            }

            // With no label set, the serial number is shown instead.
            if (reader.getLabel() == null) {
                holder.tvName.setText(reader.getSerialNumber());
            } else {
                holder.tvName.setText(reader.getLabel());
            }

            holder.itemView.setOnClickListener(view -> {
                if (reader.getId() != null) {
                    selectedId = reader.getId();
                } else {
                    selectedId = reader.getSerialNumber();
                }
                // The redraw runs before the local tick, so the tapped row is ticked at once and
                // again when it rebinds.
                notifyDataSetChanged();

                if (checkedRadioButton != null) {
                    checkedRadioButton.setChecked(false);
                }

                checkedRadioButton = holder.rbItem;
                holder.rbItem.setChecked(true);

                if (recyclerViewItemClickListener != null) {
                    recyclerViewItemClickListener.onItemClick(position, reader);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return cardReaderObjects.size();
    }

    protected static class ItemViewHolder extends RecyclerView.ViewHolder {
        private RadioButton rbItem;
        private TextView tvName;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);

            tvName = itemView.findViewById(R.id.tvName);
            rbItem = itemView.findViewById(R.id.rbItem);
        }
    }
}
