/*
 * Lists recent transactions with an amount, a short date, a plus or minus icon and a payment
 * label. Each bind prefixes the stored total with the app currency symbol and reformats the
 * payment date from MyApp.PHP_TIMEFORMAT to a weekday plus day and month. It picks the icon, tint
 * and label from the transaction's status and payment type. The activity passed to the constructor
 * supplies the context for resolving tint colours.
 */
package com.alrovik.partner1.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.alrovik.partner1.MyApp;
import com.alrovik.partner1.R;
import com.alrovik.partner1.common.CommonFunctions;
import com.alrovik.partner1.interfaces.RecyclerItemViewClickListener;
import com.alrovik.partner1.models.TransactionModel;

import java.util.ArrayList;

public class RecentTransactionsAdapter extends RecyclerView.Adapter<RecentTransactionsAdapter.ViewHolder> {

    private Activity activity;
    private ArrayList<TransactionModel> transactionModelArrayList;
    private RecyclerItemViewClickListener itemViewClickListener;

    public RecentTransactionsAdapter(Activity activity, ArrayList<TransactionModel> transactionModelArrayList
            , RecyclerItemViewClickListener itemViewClickListener) {
        this.activity = activity;
        this.transactionModelArrayList = transactionModelArrayList;
        this.itemViewClickListener = itemViewClickListener;
    }

    @Override
    public RecentTransactionsAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RecentTransactionsAdapter.ViewHolder(
                LayoutInflater.from(parent.getContext()).
                        inflate(R.layout.item_recent_transactions, parent, false));
    }

    @Override
    public void onBindViewHolder(final RecentTransactionsAdapter.ViewHolder holder, int position) {

        final TransactionModel item = transactionModelArrayList.get(position);
        // The total is appended as stored, with no number formatting, so symbol "$" and total
        // "12.5" give "$12.5".
        holder.tvAmount.setText(MyApp.getInstance().getCurrencySymbol() + item.total);
        // The output pattern "EEE dd/MM" gives a short weekday name followed by day and month.
        holder.tvDate.setText(CommonFunctions.formatUnknownDateTime(item.payment_date, MyApp.PHP_TIMEFORMAT, "EEE dd/MM"));
        // A refunded transaction, matched ignoring case, gets a minus icon tinted red and shows
        // the status text itself as its label.
        if (item.status.equalsIgnoreCase("refunded")) {
            holder.ivEntry.setImageResource(R.drawable.ic_baseline_remove_24);
            holder.ivEntry.setColorFilter(ContextCompat.getColor(activity, R.color.red));
            holder.tvBrand.setText(item.status);
        } else {
            // Any other status gets a green plus icon. Both branches set image and tint, so a
            // recycled row never keeps the other branch's look.
            holder.ivEntry.setColorFilter(ContextCompat.getColor(activity, R.color.persian_green));
            holder.ivEntry.setImageResource(R.drawable.ic_baseline_add_24);
            // Card payments, typed "stripe" and matched ignoring case, show the card brand. Other
            // payment types show the raw type string.
            if (item.payment_type.equalsIgnoreCase("stripe")) {
                holder.tvBrand.setText(item.brand);
            } else {
                holder.tvBrand.setText(item.payment_type);
            }
        }
    }


    @Override
    public int getItemCount() {
        return transactionModelArrayList.size();
    }

    /**
     * A non-static inner class, so each holder keeps a reference to its enclosing adapter.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView tvBrand, tvDate, tvAmount;
        private ImageView ivEntry;

        public ViewHolder(View itemView) {
            super(itemView);
            this.tvBrand = itemView.findViewById(R.id.tvBrand);
            this.tvDate = itemView.findViewById(R.id.tvDate);
            this.tvAmount = itemView.findViewById(R.id.tvAmount);
            this.ivEntry = itemView.findViewById(R.id.ivEntry);
        }
    }

}
