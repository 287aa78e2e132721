/*
 * Shows beneficiary rows in a RecyclerView, each with name, account number and sort code, and
 * sends four kinds of tap to one listener. A tap on the row sends Constants.ITEM_CLICKED, while
 * the edit, delete and transfer views each send their own literal action string. Every tap also
 * passes the row position and model. The list is held by reference, and notifyList swaps it and
 * redraws every row.
 */
package com.alrovik.partner1.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alrovik.partner1.R;
import com.alrovik.partner1.interfaces.RecyclerItemViewClickListenerName;
import com.alrovik.partner1.models.CaxTonBeneficiaresModel;
import com.alrovik.partner1.utils.Constants;

import java.util.ArrayList;

public class CaxTonBeneficiariesAdapter extends RecyclerView.Adapter<CaxTonBeneficiariesAdapter.CaxTonTransactioListViewHolder> {

    private ArrayList<CaxTonBeneficiaresModel> caxTonBeneficiariesResponseModels;
    /**
     * A single listener serves every action, and the third argument tells the receiver which view
     * was tapped.
     */
    private RecyclerItemViewClickListenerName recyclerViewItemClickListener;

    public void notifyList(ArrayList<CaxTonBeneficiaresModel> caxTonCardListModels) {
        this.caxTonBeneficiariesResponseModels = caxTonCardListModels;
        this.notifyDataSetChanged();
    }

    public CaxTonBeneficiariesAdapter(ArrayList<CaxTonBeneficiaresModel> caxTonBeneficiariesResponseModels, RecyclerItemViewClickListenerName recyclerViewItemClickListener) {
        this.caxTonBeneficiariesResponseModels = caxTonBeneficiariesResponseModels;
        this.recyclerViewItemClickListener = recyclerViewItemClickListener;
    }

    @NonNull
    @Override
    public CaxTonTransactioListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CaxTonTransactioListViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_caxton_beneficiares, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull CaxTonTransactioListViewHolder holder, int position) {

        // The click lambdas below capture this model, so they report this row's data even if the
        // list is replaced before the next bind.
        CaxTonBeneficiaresModel caxTonBeneficiaresModel = caxTonBeneficiariesResponseModels.get(position);

        holder.tvBeneficiaresName.setText(caxTonBeneficiaresModel.name);
        holder.tvAccountNumber.setText(caxTonBeneficiaresModel.account_number);
        holder.tvSortCode.setText(caxTonBeneficiaresModel.sortCode);

        // Each setOnClickListener replaces the listener set on an earlier bind of a recycled
        // holder, so listeners do not pile up.
        holder.itemView.setOnClickListener(v -> {
            if (recyclerViewItemClickListener != null) {
                recyclerViewItemClickListener.onItemClick(position, caxTonBeneficiaresModel, Constants.ITEM_CLICKED);
            }
        });

        holder.tvEdit.setOnClickListener(v -> {
            if (recyclerViewItemClickListener != null) {
                // Receivers must compare against these exact strings: "edit_clicked",
                // "delete_clicked" and "transfer_clicked".
                recyclerViewItemClickListener.onItemClick(position, caxTonBeneficiaresModel, "edit_clicked");
            }
        });

        holder.tvDelete.setOnClickListener(v -> {
            if (recyclerViewItemClickListener != null) {
                recyclerViewItemClickListener.onItemClick(position, caxTonBeneficiaresModel, "delete_clicked");
            }
        });

        holder.tvTransfer.setOnClickListener(v -> {
            if (recyclerViewItemClickListener != null) {
                recyclerViewItemClickListener.onItemClick(position, caxTonBeneficiaresModel, "transfer_clicked");
            }
        });

    }

    @Override
    public int getItemCount() {
        // Counts whichever list was set last, by the constructor or by notifyList.
        return caxTonBeneficiariesResponseModels.size();
    }


    public static class CaxTonTransactioListViewHolder extends RecyclerView.ViewHolder {

        private TextView tvDelete, tvEdit, tvTransfer, tvSortCode, tvBeneficiaresName, tvAccountNumber;

        public CaxTonTransactioListViewHolder(@NonNull View itemView) {
            // All six views are looked up once per holder, and onBindViewHolder then only sets
            // text and listeners on them.
            super(itemView);
            tvDelete = itemView.findViewById(R.id.tvDelete);
            tvEdit = itemView.findViewById(R.id.tvEdit);
            tvTransfer = itemView.findViewById(R.id.tvTransfer);
            tvSortCode = itemView.findViewById(R.id.tvSortCode);
            tvBeneficiaresName = itemView.findViewById(R.id.tvBeneficiaresName);
            tvAccountNumber = itemView.findViewById(R.id.tvAccountNumber);
        }
    }

}
