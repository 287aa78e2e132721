/*
 * Shows a list of printer names as a single-choice radio list, with the name string itself acting
 * as the selection key. selectedMerchantPrinter is public so callers can preset or read the
 * choice. On bind, each row's radio is checked when its name matches, ignoring case. A row tap
 * stores that name, asks for a full rebind, updates the radios at once and then passes the
 * position and name to the listener.
 */
package com.alrovik.partner1.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alrovik.partner1.R;
import com.alrovik.partner1.interfaces.RecyclerViewItemClickListener;

import java.util.ArrayList;

public class MerchantPrinterAdapter extends RecyclerView.Adapter<MerchantPrinterAdapter.MerchantPrintersViewHolder>{
    /**
     * Final and never reassigned, so the caller has to change this same list and notify the
     * adapter for the rows to change.
     */
    private final ArrayList<String> printers;
    private final RecyclerViewItemClickListener recyclerViewItemClickListener;
    /**
     * An empty or null value leaves every row unchecked, unless a printer name is itself empty.
     */
    public String selectedMerchantPrinter = "";
    private RadioButton checkedRadioButton;

    public MerchantPrinterAdapter(ArrayList<String> caxTonCardListModels, RecyclerViewItemClickListener recyclerViewItemClickListener){
        this.printers = caxTonCardListModels;
        this.recyclerViewItemClickListener = recyclerViewItemClickListener;
    }

    @NonNull
    @Override
    public MerchantPrintersViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MerchantPrintersViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_merchant_printer, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MerchantPrintersViewHolder holder, int position) {
        // A null selection is allowed here and unchecks the row. The case-insensitive match means
        // two names such as "Printer A" and "printer a" would both show as checked.
        if (selectedMerchantPrinter != null)
            holder.rbMerchantStaticPrinter.setChecked(selectedMerchantPrinter.equalsIgnoreCase(printers.get(position)));
        else
            holder.rbMerchantStaticPrinter.setChecked(false);
        holder.tvMerchantStaticPrinter.setText(printers.get(position));
        holder.itemView.setOnClickListener(view -> {
            // The name is read again from the list at tap time using the position kept at bind
            // time, so it must still point to the same printer.
            this.selectedMerchantPrinter = printers.get(position);
            notifyDataSetChanged();

            // Unchecking the last tapped radio gives instant feedback. The rebind requested above
            // then sets every radio from selectedMerchantPrinter.
            if (this.checkedRadioButton != null) {
                this.checkedRadioButton.setChecked(false);
            }
            this.checkedRadioButton = holder.rbMerchantStaticPrinter;
            holder.rbMerchantStaticPrinter.setChecked(true);

            // The listener is optional and receives the printer name itself as the item.
            if (recyclerViewItemClickListener != null)
                recyclerViewItemClickListener.onItemClick(position, printers.get(position));
        });

    }

    @Override
    public int getItemCount() {
        return printers.size();
    }

    protected static class MerchantPrintersViewHolder extends RecyclerView.ViewHolder {
        private TextView tvMerchantStaticPrinter;
        private RadioButton rbMerchantStaticPrinter;
        public MerchantPrintersViewHolder(@NonNull View itemView) {
            super(itemView);

            tvMerchantStaticPrinter = itemView.findViewById(R.id.tvMerchantStaticPrinter);
            rbMerchantStaticPrinter = itemView.findViewById(R.id.rbMerchantStaticPrinter);
        }
    }
}
