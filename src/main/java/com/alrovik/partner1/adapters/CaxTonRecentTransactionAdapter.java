/*
 * Renders transaction rows in a RecyclerView in three modes. Pending mode is set by the
 * three-argument constructor: the raw amount in black, the beneficiary name or else the wallet
 * name, the status in red and a formatted created_at. Otherwise the amount's colour depends on
 * whether the debit or the credit is positive. The date is then either a formatted created_at or
 * the raw transaction_date, depending on isFromUbsidiWallet, which only the two-argument
 * notifyList sets. A row tap redraws the list and reports the position and model to the optional
 * listener.
 */
package com.alrovik.partner1.adapters;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.alrovik.partner1.R;
import com.alrovik.partner1.common.CommonFunctions;
import com.alrovik.partner1.common.Validators;
import com.alrovik.partner1.interfaces.RecyclerViewItemClickListener;
import com.alrovik.partner1.models.CaxTonTransactionListModel;

import java.util.ArrayList;

public class CaxTonRecentTransactionAdapter extends RecyclerView.Adapter<CaxTonRecentTransactionAdapter.CaxTonTransactioListViewHolder> {

    private ArrayList<CaxTonTransactionListModel> caxTonTransactionListModels;
    private RecyclerViewItemClickListener recyclerViewItemClickListener;
    private boolean isFromPendingTrans = false;
    /**
     * The flag stays false until the two-argument notifyList sets it. The one-argument notifyList
     * leaves its last value in place.
     */
    private boolean isFromUbsidiWallet = false;

    public void notifyList(ArrayList<CaxTonTransactionListModel> caxTonCardListModels) {
        this.caxTonTransactionListModels = caxTonCardListModels;
        this.notifyDataSetChanged();
    }

    /**
     * The wallet flag is set before the list is replaced, so the redraw that follows already uses
     * it.
     */
    public void notifyList(ArrayList<CaxTonTransactionListModel> caxTonCardListModels, boolean isFromUbsidiWallet) {
        this.isFromUbsidiWallet = isFromUbsidiWallet;
        this.caxTonTransactionListModels = caxTonCardListModels;
        this.notifyDataSetChanged();
    }

    public CaxTonRecentTransactionAdapter(ArrayList<CaxTonTransactionListModel> caxTonTransactionListModels, RecyclerViewItemClickListener recyclerViewItemClickListener) {
        this.caxTonTransactionListModels = caxTonTransactionListModels;
        this.recyclerViewItemClickListener = recyclerViewItemClickListener;
    }

    public CaxTonRecentTransactionAdapter(ArrayList<CaxTonTransactionListModel> caxTonTransactionListModels, boolean isFromPendingTrans, RecyclerViewItemClickListener recyclerViewItemClickListener) {
        this.isFromPendingTrans = isFromPendingTrans;
        this.caxTonTransactionListModels = caxTonTransactionListModels;
        this.recyclerViewItemClickListener = recyclerViewItemClickListener;
    }

    @NonNull
    @Override
    public CaxTonTransactioListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CaxTonTransactioListViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_caxton_transaction, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull CaxTonTransactioListViewHolder holder, int position) {
        CaxTonTransactionListModel caxTonTransactionListModel = caxTonTransactionListModels.get(position);

        if (isFromPendingTrans) {
            holder.tvAmount.setTextColor(Color.BLACK);
            // Pending amounts are shown as the stored text, with no parsing or formatting, after a
            // fixed pound sign.
            holder.tvAmount.setText("£" +
                    caxTonTransactionListModel.amount);
        } else {
            // Debit is checked first, so a row with a debit of "12.50" shows a red "£12.50" even
            // if its credit is also positive. Both values go through Float.parseFloat, so text
            // that is not a number throws NumberFormatException.
            if (caxTonTransactionListModel.debit_amount != null && Float.parseFloat(caxTonTransactionListModel.debit_amount) > 0) {
                holder.tvAmount.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.red_));
                holder.tvAmount.setText("£" +
                        caxTonTransactionListModel.debit_amount);
            } else if (caxTonTransactionListModel.credit_amount != null && Float.parseFloat(caxTonTransactionListModel.credit_amount) > 0) {
                holder.tvAmount.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.green));
                holder.tvAmount.setText("£" +
                        caxTonTransactionListModel.credit_amount);
            } else {
                holder.tvAmount.setTextColor(Color.BLACK);
                // If neither amount is positive, or both are null, the row shows a black "£0.00".
                holder.tvAmount.setText("£0.00");
            }
        }

        if (isFromPendingTrans) {
            // Visibility is reset to VISIBLE on every bind because a recycled holder may have been
            // hidden by the GONE branch below.
            holder.tvCategory.setVisibility(View.VISIBLE);

            // The beneficiary name comes first and the wallet name second. If neither has a
            // non-empty name, the category view is hidden.
            if (caxTonTransactionListModel.caxTonBeneficiaresModel != null && !Validators.isNullOrEmpty(caxTonTransactionListModel.caxTonBeneficiaresModel.name)) {
                holder.tvCategory.setText(caxTonTransactionListModel.caxTonBeneficiaresModel.name);
            } else if (caxTonTransactionListModel.walletListModel != null && !Validators.isNullOrEmpty(caxTonTransactionListModel.walletListModel.name)) {
                holder.tvCategory.setText(caxTonTransactionListModel.walletListModel.name);
            } else {
                holder.tvCategory.setVisibility(View.GONE);
            }
            // In pending mode the description view holds the status, in red.
            holder.tvDescription.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.red_));
            holder.tvDescription.setText(caxTonTransactionListModel.status);

            // Reformats created_at from a pattern with six fraction digits into day-month-year
            // with 12-hour time and an AM/PM marker.
            holder.tvDate.setText(CommonFunctions.formatUnknownDateTime(caxTonTransactionListModel.created_at, "yyyy-MM-dd'T'HH:mm:ss.SSSSSS", "dd-MM-yyyy hh:mm a"));

        } else {
            holder.tvDescription.setText(caxTonTransactionListModel.description);
            holder.tvCategory.setText(caxTonTransactionListModel.transaction_category);
            if (isFromUbsidiWallet) {
                holder.tvDate.setText(CommonFunctions.formatUnknownDateTime(caxTonTransactionListModel.created_at, "yyyy-MM-dd'T'HH:mm:ss.SSSSSS", "dd-MM-yyyy hh:mm a"));
            } else {
                // Rows outside the wallet mode show transaction_date exactly as received, with no
                // reformatting.
                holder.tvDate.setText(caxTonTransactionListModel.transaction_date);
            }

        }

        // The lambda captures the position at bind time. It redraws all rows and then reports the
        // tap.
        holder.itemView.setOnClickListener(v -> {
            notifyDataSetChanged();
            if (recyclerViewItemClickListener != null) {
                recyclerViewItemClickListener.onItemClick(position, caxTonTransactionListModel);
            }
        });

    }

    @Override
    public int getItemCount() {
        return caxTonTransactionListModels.size();
    }


    public static class CaxTonTransactioListViewHolder extends RecyclerView.ViewHolder {

        private TextView tvDate, tvAmount, tvDescription, tvCategory;

        /**
         * Views are looked up once per holder, and binding then only sets text, colour and
         * visibility on them.
         */
        public CaxTonTransactioListViewHolder(@NonNull View itemView) {
            super(itemView);
            tvDate = itemView.findViewById(R.id.tvDate);
            tvAmount = itemView.findViewById(R.id.tvAmount);
            tvAmount = itemView.findViewById(R.id.tvAmount);
            tvDescription = itemView.findViewById(R.id.tvDescription);
            tvCategory = itemView.findViewById(R.id.tvCategory);
        }
    }

}
