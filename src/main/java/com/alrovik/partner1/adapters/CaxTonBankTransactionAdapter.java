/*
 * Binds bank transaction models to RecyclerView rows that show amount, beneficiary name, status
 * and date. The list is held by reference, and notifyList swaps it whole and redraws every row. A
 * tap on a row calls notifyDataSetChanged and then passes the row's position and model to the
 * listener given at construction, if there is one.
 */
package com.alrovik.partner1.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.alrovik.partner1.MyApp;
import com.alrovik.partner1.R;
import com.alrovik.partner1.common.CommonFunctions;
import com.alrovik.partner1.common.Validators;
import com.alrovik.partner1.interfaces.RecyclerViewItemClickListener;
import com.alrovik.partner1.models.CaxTonBankTransactionModel;

import java.util.ArrayList;

public class CaxTonBankTransactionAdapter extends RecyclerView.Adapter<CaxTonBankTransactionAdapter.CaxTonTransactioListViewHolder> {

    /**
     * The list is held by reference, not copied, and getItemCount and onBindViewHolder read it
     * directly, so a null list fails on size().
     */
    private ArrayList<CaxTonBankTransactionModel> caxTonBankTransactionModels;
    private RecyclerViewItemClickListener recyclerViewItemClickListener;

    public void notifyList(ArrayList<CaxTonBankTransactionModel> caxTonCardListModels) {
        this.caxTonBankTransactionModels = caxTonCardListModels;
        this.notifyDataSetChanged();
    }

    public CaxTonBankTransactionAdapter(ArrayList<CaxTonBankTransactionModel> caxTonTransactionListModels, RecyclerViewItemClickListener recyclerViewItemClickListener) {
        this.caxTonBankTransactionModels = caxTonTransactionListModels;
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

        CaxTonBankTransactionModel caxTonBankTransactionModel = caxTonBankTransactionModels.get(position);
        // The symbol comes from the shared app instance and is put in front of every formatted
        // amount.
        String currencySymbol = MyApp.getInstance().currencySymbol;

        // Commas are stripped before the sign check. Negative and other amounts both end up in black
        // and are shown without sign.
        if (!Validators.isNullOrEmpty(caxTonBankTransactionModel.amount) && Float.parseFloat(caxTonBankTransactionModel.amount.replace(",", "")) < 0) {
            holder.tvAmount.setTextColor(ContextCompat.getColor(holder.tvAmount.getContext(), R.color.black));

            // Minus signs and commas are removed before parsing, so "-1,250.5" becomes 1250.5,
            // which MyApp.df then formats.
            if (!Validators.isNullOrEmpty(caxTonBankTransactionModel.amount))
                holder.tvAmount.setText(currencySymbol + MyApp.df.format(Float.parseFloat(caxTonBankTransactionModel.amount.replace("-", "").replace(",", ""))));
        } else {
            holder.tvAmount.setTextColor(ContextCompat.getColor(holder.tvAmount.getContext(), R.color.black));
            // When amount is null or empty, tvAmount is not set and keeps whatever text the
            // recycled row held before.
            if (!Validators.isNullOrEmpty(caxTonBankTransactionModel.amount))
                holder.tvAmount.setText(currencySymbol + MyApp.df.format(Float.parseFloat(caxTonBankTransactionModel.amount.replace("-", "").replace(",", ""))));
        }

        // Without a beneficiary, tvDescription is cleared.
        if (caxTonBankTransactionModel.caxTonBeneficiaresModel != null) {
            holder.tvDescription.setText(caxTonBankTransactionModel.caxTonBeneficiaresModel.name);
        } else {
            holder.tvDescription.setText("");
        }
        // tvDate receives the status text. tvCategory, below, receives transaction_date, read with
        // a pattern that has six fraction digits and written as day-month-year with 12-hour time
        // and an AM/PM marker.
        holder.tvDate.setText(caxTonBankTransactionModel.status);
        holder.tvCategory.setText(CommonFunctions.formatUnknownDateTime(caxTonBankTransactionModel.transaction_date, "yyyy-MM-dd'T'HH:mm:ss.SSSSSS", "dd-MM-yyyy hh:mm a"));

        // The lambda captures the position at bind time, so a tap reports the index the row had
        // when it was last bound.
        holder.itemView.setOnClickListener(v -> {
            notifyDataSetChanged();
            if (recyclerViewItemClickListener != null) {
                recyclerViewItemClickListener.onItemClick(position, caxTonBankTransactionModel);
            }
        });

    }

    @Override
    public int getItemCount() {
        // Counts whichever list was set last, by the constructor or by notifyList.
        return caxTonBankTransactionModels.size();
    }


    public static class CaxTonTransactioListViewHolder extends RecyclerView.ViewHolder {

        private TextView tvAmount, tvDate, tvDescription, tvCategory;

        /**
         * Views are looked up once per holder, so binding only has to set text and colour.
         */
        public CaxTonTransactioListViewHolder(@NonNull View itemView) {
            super(itemView);
            tvAmount = itemView.findViewById(R.id.tvAmount);
            tvDate = itemView.findViewById(R.id.tvDate);
            tvDescription = itemView.findViewById(R.id.tvDescription);
            tvCategory = itemView.findViewById(R.id.tvCategory);
        }
    }

}
