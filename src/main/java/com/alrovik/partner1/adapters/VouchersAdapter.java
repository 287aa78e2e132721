/*
 * Binds Voucher items to swipeable rows. Each row shows a number, the code, the value, the date
 * range and three service checkboxes. The edit text passes the position and voucher to the edit
 * listener. The revealed delete button takes the voucher out of the list, refreshes the list and
 * then tells the delete listener.
 */
package com.alrovik.partner1.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alrovik.partner1.MyApp;
import com.alrovik.partner1.databinding.ItemVoucherListBinding;
import com.alrovik.partner1.interfaces.RecyclerViewItemClickListener;
import com.alrovik.partner1.models.Voucher;

import java.util.ArrayList;

/** Voucher codes: tap edits, the swiped-out delete removes the row and reports it. */
public class VouchersAdapter extends RecyclerView.Adapter<VouchersAdapter.VoucherViewHolder> {
    private final ArrayList<Voucher> vouchers;
    /**
     * Either listener may be null; the tap is then ignored. Delete still removes the row.
     */
    private final RecyclerViewItemClickListener editClickListener, deleteClickListener;

    public VouchersAdapter(ArrayList<Voucher> vouchers, RecyclerViewItemClickListener editClickListener, RecyclerViewItemClickListener deleteClickListener) {
        this.vouchers = vouchers;
        this.editClickListener = editClickListener;
        this.deleteClickListener = deleteClickListener;
    }

    @NonNull
    @Override
    public VoucherViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new VoucherViewHolder(ItemVoucherListBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull VoucherViewHolder holder, int position) {
        Voucher voucher = vouchers.get(position);
        // The label comes from the position, so index 0 reads "Voucher 1", and labels renumber
        // after a delete.
        holder.binding.tvOfferNumber.setText("Voucher " + (position + 1));
        holder.binding.tvVoucherCode.setText(voucher.voucher_code);
        String value = MyApp.df.format(voucher.offer_value);
        // Percentage mode appends "%" to the formatted value. Any other mode, null included,
        // prefixes the currency symbol, so a value of 10 shows as "10%" or as the symbol followed
        // by the df-formatted 10.
        holder.binding.tvVoucherValue.setText("percentage".equalsIgnoreCase(voucher.offer_mode) ? value + "%" : MyApp.getInstance().getCurrencySymbol() + value);
        holder.binding.tvFromDate.setText(voucher.voucher_from);
        holder.binding.tvToDate.setText(voucher.voucher_to);
        holder.binding.cbDelivery.setChecked(voucher.delivery_type);
        holder.binding.cbCollection.setChecked(voucher.pickup_type);
        holder.binding.cbDinein.setChecked(voucher.dinein_type);
        holder.binding.tvEditVoucher.setOnClickListener(view -> {
            if (editClickListener != null) editClickListener.onItemClick(position, voucher);
        });
        holder.binding.llDelete.setOnClickListener(view -> {
            holder.binding.swipeRevealLayout.close(true);
            // Removes the first element equal to this voucher. The list is then refreshed before
            // the listener runs.
            vouchers.remove(voucher);
            notifyDataSetChanged();
            // The listener receives the position the row had before removal, along with the
            // removed voucher.
            if (deleteClickListener != null) deleteClickListener.onItemClick(position, voucher);
        });
    }

    @Override
    public int getItemCount() {
        return vouchers.size();
    }

    protected static class VoucherViewHolder extends RecyclerView.ViewHolder {
        final ItemVoucherListBinding binding;

        VoucherViewHolder(ItemVoucherListBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
