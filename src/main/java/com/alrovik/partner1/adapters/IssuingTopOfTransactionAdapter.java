/*
 * Lists issuing top-up transactions, one row each, showing a signed pound amount, a formatted
 * creation time and a description. Every bind hides the status and category views and paints the
 * amount green, so recycled rows start from the same state. A row tap asks for all rows to be
 * rebound and then passes the position and model to the listener. Both constructors take the
 * caller's list directly, and notifyList swaps in a new one.
 */
package com.alrovik.partner1.adapters;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.alrovik.partner1.MyApp;
import com.alrovik.partner1.R;
import com.alrovik.partner1.common.CommonFunctions;
import com.alrovik.partner1.common.Validators;
import com.alrovik.partner1.interfaces.RecyclerViewItemClickListener;
import com.alrovik.partner1.models.IssuingTopUpModel;

import java.util.ArrayList;

public class IssuingTopOfTransactionAdapter extends RecyclerView.Adapter<IssuingTopOfTransactionAdapter.CaxTonTransactioListViewHolder> {
    private ArrayList<IssuingTopUpModel> caxTonTransactionListModels;
    private RecyclerViewItemClickListener recyclerViewItemClickListener;
    /**
     * Both flags start false. Only the three-argument constructor sets isFromPendingTrans.
     */
    private boolean isFromPendingTrans = false;
    private boolean isFromUbsidiWallet = false;

    /**
     * Leaves isFromPendingTrans at false. Otherwise this matches the three-argument constructor.
     */
    public IssuingTopOfTransactionAdapter(ArrayList<IssuingTopUpModel> caxTonCardListModels, RecyclerViewItemClickListener recyclerViewItemClickListener){
        this.caxTonTransactionListModels = caxTonCardListModels;
        this.recyclerViewItemClickListener = recyclerViewItemClickListener;
    }

    public IssuingTopOfTransactionAdapter(ArrayList<IssuingTopUpModel> caxTonCardListModels, boolean isFromPendingTrans, RecyclerViewItemClickListener recyclerViewItemClickListener){
        this.isFromPendingTrans = isFromPendingTrans;
        this.caxTonTransactionListModels = caxTonCardListModels;
        this.recyclerViewItemClickListener = recyclerViewItemClickListener;
    }

    /**
     * Keeps the caller's list itself and redraws every row.
     */
    public void notifyList(ArrayList<IssuingTopUpModel> caxTonCardListModels){
        this.caxTonTransactionListModels = caxTonCardListModels;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public CaxTonTransactioListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CaxTonTransactioListViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_caxton_transaction, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull CaxTonTransactioListViewHolder holder, int position) {
        // position reads straight from the backing list, which must match what the RecyclerView
        // was last told.
        final IssuingTopUpModel caxTonTransactionListModel = caxTonTransactionListModels.get(position);
        Log.e("transactionchyeck","check "+position);

        // The status text and icon are hidden on every bind, whatever the model holds.
        holder.tvStatus.setVisibility(View.GONE);
        holder.imgStatus.setVisibility(View.GONE);
        // The amount is always green, negative ones included. The colour is reset on each bind so
        // a recycled row cannot keep another colour.
        holder.tvAmount.setTextColor(ContextCompat.getColor(holder.itemView.getContext(),R.color.green));

        String description = "";
        String createdDate = "";
        String amount = "";
        description = caxTonTransactionListModel.description;
        // created holds seconds. Appending "000" to the text multiplies by 1000 to give
        // milliseconds, so "1700000000" becomes 1700000000000 before formatting. A null or
        // non-numeric created throws NumberFormatException.
        createdDate = CommonFunctions.formatMiliToDesireFormat(Long.parseLong(caxTonTransactionListModel.created + "000"), "dd MMM, hh:mm a");
        // amount is in minor units with an optional sign. "-1250" is below zero, so its minus is
        // stripped and 1250 / 100 = 12.5 is formatted after "-£". "1250" gets "£" here and a "+"
        // below. A null or zero amount leaves the string empty, and non-numeric text throws.
        if (caxTonTransactionListModel.amount != null)
            if (Float.parseFloat(caxTonTransactionListModel.amount) != 0)
                if (Float.parseFloat(caxTonTransactionListModel.amount) < 0)
                    amount =
                        "-£" + MyApp.df.format(Float.parseFloat(caxTonTransactionListModel.amount.replace("-", "")) / 100f);
                else
                    amount = "£" + MyApp.df.format(Float.parseFloat(caxTonTransactionListModel.amount.replace("-","")) / 100f);

        // An empty amount clears the amount text, so a recycled row does not keep its previous amount.
        if (!Validators.isNullOrEmpty(amount))
            holder.tvAmount.setText(amount.startsWith("-") ? amount : "+"+amount);
        else
            holder.tvAmount.setText("");
        // The date is always written. Category is hidden on every bind, and description is set
        // even when null.
        holder.tvDate.setText(createdDate);
        holder.tvCategory.setVisibility(View.GONE);
        holder.tvDescription.setText(description);

        // Asks for every row to be rebound before forwarding the tap, then gives the listener the
        // position and model kept at bind time.
        holder.itemView.setOnClickListener(view -> {
            notifyDataSetChanged();
            if (recyclerViewItemClickListener != null) {
                recyclerViewItemClickListener.onItemClick(position,caxTonTransactionListModel);
            }
        });

    }

    @Override
    public int getItemCount() {
        // Sizes the list from the current backing list. A null list throws here.
        return caxTonTransactionListModels.size();
    }

    /**
     * Caches the row's child views once. Binding assumes each of these ids exists in
     * item_caxton_transaction.
     */
    public static class CaxTonTransactioListViewHolder extends RecyclerView.ViewHolder {
        private TextView tvAmount, tvDate, tvCategory, tvDescription, tvStatus;
        private ImageView imgStatus;

        public CaxTonTransactioListViewHolder(@NonNull View itemView) {
            super(itemView);
            imgStatus = itemView.findViewById(R.id.imgStatus);
            tvDate = itemView.findViewById(R.id.tvDate);
            tvStatus = itemView.findViewById(R.id.tvStatus);
            tvAmount = itemView.findViewById(R.id.tvAmount);
            tvAmount = itemView.findViewById(R.id.tvAmount);
            tvDescription = itemView.findViewById(R.id.tvDescription);
            tvCategory = itemView.findViewById(R.id.tvCategory);

        }
    }
}
