/*
 * Lists standing instructions in a RecyclerView, showing each one's beneficiary, amount with the
 * app's currency symbol, and expiry date. Taps on the edit view, the delete view and the row
 * itself all go to one RecyclerItemViewClickListenerName. A tag string tells them apart:
 * "edit_clicked", "delete_clicked", or "" for the row. The isFromList flag only decides whether
 * the edit view is shown. notifyList replaces the data and redraws all rows.
 */
package com.alrovik.partner1.adapters;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alrovik.partner1.MyApp;
import com.alrovik.partner1.R;
import com.alrovik.partner1.interfaces.RecyclerItemViewClickListenerName;
import com.alrovik.partner1.models.CaxTonStandingInstructionModel;

import java.util.ArrayList;

public class CaxTonStandingInstructionsAdapter extends RecyclerView.Adapter<CaxTonStandingInstructionsAdapter.CaxTonTransactioListViewHolder> {
    /**
     * Kept by reference and not copied; it must be non-null because getItemCount reads its size.
     */
    private ArrayList<CaxTonStandingInstructionModel> caxTonBankTransactionModels;
    private RecyclerItemViewClickListenerName recyclerViewItemClickListener;
    /**
     * Boxed, but set only from the constructor's primitive boolean, so it is never null when
     * unboxed in onBindViewHolder.
     */
    private Boolean isFromList;

    /**
     * The caller's list becomes the adapter's list as is, then every row is rebound.
     */
    public void notifyList(ArrayList<CaxTonStandingInstructionModel> caxTonBankTransactionModels) {
        this.caxTonBankTransactionModels = caxTonBankTransactionModels;
        notifyDataSetChanged();
    }

    public CaxTonStandingInstructionsAdapter(ArrayList<CaxTonStandingInstructionModel> caxTonBankTransactionModels, boolean isFromList, RecyclerItemViewClickListenerName recyclerViewItemClickListener) {
        this.isFromList = isFromList;
        this.caxTonBankTransactionModels = caxTonBankTransactionModels;
        this.recyclerViewItemClickListener = recyclerViewItemClickListener;
    }

    @Override
    public CaxTonTransactioListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CaxTonTransactioListViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_standing_instruction, parent, false));
    }

    @Override
    public void onBindViewHolder(final CaxTonTransactioListViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        final CaxTonStandingInstructionModel caxTonBankTransactionModel = caxTonBankTransactionModels.get(position);

        holder.tvBeneficiaresName.setText(caxTonBankTransactionModel.beneficiary_name);
        // The symbol is read from MyApp on every bind and joined to the amount as plain text, so a
        // "£" symbol and an amount of "25.00" show as "£25.00".
        holder.tvAmount.setText(MyApp.getInstance().currencySymbol + caxTonBankTransactionModel.amount);
        holder.tvExpiryDate.setText(caxTonBankTransactionModel.expiry_date);

        // Set on every bind because holders are reused between positions.
        if (isFromList) {
            holder.tvEdit.setVisibility(View.VISIBLE);
        } else {
            holder.tvEdit.setVisibility(View.GONE);
        }

        // The listener is attached even when the edit view is GONE; a GONE view takes no taps, so
        // "edit_clicked" only arrives when isFromList is true.
        holder.tvEdit.setOnClickListener(view -> {
            if (recyclerViewItemClickListener != null) {
                recyclerViewItemClickListener.onItemClick(position, caxTonBankTransactionModel, "edit_clicked");
            }
        });

        // Delete's visibility is not changed here, so its tap is wired for every row whatever
        // isFromList is.
        holder.tvDelete.setOnClickListener(view -> {
            if (recyclerViewItemClickListener != null) {
                recyclerViewItemClickListener.onItemClick(position, caxTonBankTransactionModel, "delete_clicked");
            }
        });

        // The listener goes on the row's own view, and each bind replaces
        // it. A full refresh is requested before the callback runs.
        holder.itemView.setOnClickListener(view -> {
            notifyDataSetChanged();
            if (recyclerViewItemClickListener != null) {
                recyclerViewItemClickListener.onItemClick(position, caxTonBankTransactionModel, "");
            }
        });
    }

    @Override
    public int getItemCount() {
        // Counts the list given last, by the constructor or by notifyList.
        return caxTonBankTransactionModels.size();
    }

    public static class CaxTonTransactioListViewHolder extends RecyclerView.ViewHolder {
        /**
         * Each view is found once when the holder is created and reused on every bind.
         */
        private TextView tvDelete, tvEdit, tvAmount, tvBeneficiaresName, tvExpiryDate;

        public CaxTonTransactioListViewHolder(View itemView) {
            super(itemView);
            tvDelete = itemView.findViewById(R.id.tvDelete);
            tvEdit = itemView.findViewById(R.id.tvEdit);
            tvAmount = itemView.findViewById(R.id.tvAmount);
            tvBeneficiaresName = itemView.findViewById(R.id.tvBeneficiaresName);
            tvExpiryDate = itemView.findViewById(R.id.tvExpiryDate);
        }
    }
}
