/*
 * Renders a short preview list of card transactions in a RecyclerView. onCreateViewHolder inflates
 * a row, the view holder finds its child views once, and onBindViewHolder fills them from the list
 * entry at the bound position. Each row shows the amount, a time of day, the type, and a plus or
 * minus icon depending on whether the type is a refund. getItemCount limits how many list entries
 * become rows.
 */
package com.alrovik.partner1.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.alrovik.partner1.MyApp;
import com.alrovik.partner1.R;
import com.alrovik.partner1.common.CommonFunctions;
import com.alrovik.partner1.common.Validators;
import com.alrovik.partner1.interfaces.RecyclerItemViewClickListener;
import com.alrovik.partner1.models.MerchantCardTransaction;

import java.util.ArrayList;

public class MerchantRecentTransactionsAdapter extends RecyclerView.Adapter<MerchantRecentTransactionsAdapter.MerchantTransactionViewHolder> {

    private Activity activity;
    private ArrayList<MerchantCardTransaction> transactionModelArrayList;
    private RecyclerItemViewClickListener itemViewClickListener;

    public MerchantRecentTransactionsAdapter(Activity activity, ArrayList<MerchantCardTransaction> transactionModelArrayList, RecyclerItemViewClickListener itemViewClickListener) {
        this.activity = activity;
        this.transactionModelArrayList = transactionModelArrayList;
        this.itemViewClickListener = itemViewClickListener;
    }

    @NonNull
    @Override
    public MerchantTransactionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MerchantTransactionViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_merchant_recent_transaction, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MerchantTransactionViewHolder holder, int position) {
        MerchantCardTransaction transaction = transactionModelArrayList.get(position);
        // The amount is held in minor units and divided by 100 before formatting, e.g. 1250
        // becomes 12.5, then MyApp.df formats it and the currency symbol is prefixed.
        holder.tvAmount.setText(MyApp.getInstance().getCurrencySymbol() + MyApp.df.format(transaction.amount / 100.0f));
        if (!Validators.isNullOrEmpty(transaction.transaction_date_time)) {
            holder.tvDate.setText(CommonFunctions.formatUnknownDateTime(transaction.transaction_date_time, MyApp.PHP_TIMEFORMAT, "hh:mm a"));
        } else {
            holder.tvDate.setText(CommonFunctions.formatMiliToDesireFormat(Long.parseLong((transaction.created + "000")), "hh:mm a"));
        }
        holder.tvType.setText(transaction.type);
        // equalsIgnoreCase is called on type, so a null type throws here. Both branches set the
        // icon, tint, brand text and visibility, because a recycled holder keeps whatever the
        // previous row set.
        if (transaction.type.equalsIgnoreCase("refund")) {
            holder.ivEntry.setImageResource(R.drawable.ic_baseline_remove_24);
            holder.ivEntry.setColorFilter(ContextCompat.getColor(activity, R.color.red));
            holder.tvBrand.setText(transaction.status);
            holder.tvBrand.setVisibility(View.GONE);
        } else {
            holder.ivEntry.setColorFilter(ContextCompat.getColor(activity, R.color.persian_green));
            holder.ivEntry.setImageResource(R.drawable.ic_baseline_add_24);
            holder.tvBrand.setText(transaction.card_brand);
            holder.tvBrand.setVisibility(View.VISIBLE);
        }

        // New layout params are built on every bind, with 8 and 4 passed through
        // CommonFunctions.pxToDp for the horizontal and vertical margins.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(CommonFunctions.pxToDp(activity, 8), CommonFunctions.pxToDp(activity, 4), CommonFunctions.pxToDp(activity, 8), CommonFunctions.pxToDp(activity, 4));
        holder.llMain.setLayoutParams(params);
    }

    @Override
    public int getItemCount() {
        // Lists longer than five show only four rows, and shorter lists show every entry: size 6
        // gives 4, size 5 gives 5, and size 3 gives 3.
        if (transactionModelArrayList.size() > 5) {
            return 4;
        }
        return transactionModelArrayList.size();
    }

    public class MerchantTransactionViewHolder extends RecyclerView.ViewHolder {


        private TextView tvBrand, tvDate, tvAmount, tvType;
        private ImageView ivEntry;
        private LinearLayout llMain;
        private RadioButton rbChecked;

        public MerchantTransactionViewHolder(@NonNull View itemView) {
            super(itemView);
            tvBrand = (TextView) itemView.findViewById(R.id.tvBrand);
            tvDate = itemView.findViewById(R.id.tvDate);
            tvAmount = itemView.findViewById(R.id.tvAmount);
            tvType = itemView.findViewById(R.id.tvType);
            ivEntry = itemView.findViewById(R.id.ivEntry);
            llMain = itemView.findViewById(R.id.llMainLayout);
            rbChecked = itemView.findViewById(R.id.rbChecked);
        }
    }
}
