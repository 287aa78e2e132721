/*
 * Lists card authorisations (IssuingAuthorizationModel) as transaction rows showing merchant name,
 * time, a pound amount and a status of refunded, disputed, approved or declined. Both status and
 * amount depend on the status field and on request_history, a JSON string parsed separately in
 * each block. A reversed row takes its amount from that JSON; any other row uses its own amount
 * field. Amounts are treated as minor units and divided by 100 before display. notifyList swaps in
 * a new list and redraws every row, and row taps go to the listener with the position and model.
 */
package com.alrovik.partner1.adapters;

import android.annotation.SuppressLint;
import android.content.res.ColorStateList;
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
import com.alrovik.partner1.models.IssuingAuthorizationModel;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class IssuingBankTransactionAdapter extends RecyclerView.Adapter<IssuingBankTransactionAdapter.CaxTonTransactioListViewHolder> {
    private ArrayList<IssuingAuthorizationModel> caxTonTransactionListModels;
    private RecyclerViewItemClickListener recyclerViewItemClickListener;
    /**
     * Set only by the three-argument constructor. The two-argument constructor leaves it false.
     */
    private boolean isFromPendingTrans=false;
    private boolean isFromUbsidiWallet=false;
    public IssuingBankTransactionAdapter(ArrayList<IssuingAuthorizationModel>caxTonCardListModels, RecyclerViewItemClickListener recyclerViewItemClickListener) {
        this.caxTonTransactionListModels = caxTonCardListModels;
        this.recyclerViewItemClickListener = recyclerViewItemClickListener;
    }
    public IssuingBankTransactionAdapter(ArrayList<IssuingAuthorizationModel>caxTonCardListModels,boolean isFromPendingTrans, RecyclerViewItemClickListener recyclerViewItemClickListener) {
        this.isFromPendingTrans=isFromPendingTrans;
        this.caxTonTransactionListModels = caxTonCardListModels;
        this.recyclerViewItemClickListener = recyclerViewItemClickListener;
    }
    /**
     * Replaces the list reference rather than merging, then rebinds every row, because no finer
     * change information is available.
     */
    @SuppressLint("NotifyDataSetChanged")
    public void notifyList(ArrayList<IssuingAuthorizationModel> caxTonCardListModels) {
        this.caxTonTransactionListModels = caxTonCardListModels;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public CaxTonTransactioListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CaxTonTransactioListViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_caxton_transaction, parent, false));
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull CaxTonTransactioListViewHolder holder, int position) {
         IssuingAuthorizationModel caxTonTransactionListModel = caxTonTransactionListModels.get(position);
        Log.e("transactionchyeck","check "+position);


        // A row counts as disputed when its linked transaction has a non-empty dispute value. This
        // is tested before approval, so an approved row with a dispute still shows Disputed,
        // provided it is not reversed and request_history parses.
        boolean isDispute=false;
        if(caxTonTransactionListModel.transaction!=null&&!Validators.isNullOrEmpty(caxTonTransactionListModel.transaction.dispute)){
            isDispute=true;
        }




        // Status order: "reversed" (any case) shows Refunded. Otherwise `request_history` is
        // parsed as JSON and the row is disputed, approved when "approved" is true, or declined.
        // If parsing fails, the error is printed and the status views are cleared for this row.
        holder.tvAmount.setTextColor(holder.defaultAmountColors);
        if (!Validators.isNullOrEmpty(caxTonTransactionListModel.status)&&caxTonTransactionListModel.status.equalsIgnoreCase("reversed")) {
            holder.tvStatus.setText(R.string.refunded);
            holder.tvStatus.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.toolbar_red));
            holder.imgStatus.setImageTintList(null);
            holder.imgStatus.setImageResource(R.drawable.ic_declined);

        } else {
            try {
                // A malformed request_history throws JSONException here. That lands in the catch
                // below, which blanks the status text and icon for this row.
                JSONObject jsonObject = new JSONObject(caxTonTransactionListModel.request_history);
                if(isDispute){
                    holder.tvStatus.setText(R.string.disputed);
                    holder.tvStatus.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.holo_blue_light));
                    holder.imgStatus.setImageTintList(ContextCompat.getColorStateList(holder.itemView.getContext(), R.color.holo_blue_light));
                    holder.imgStatus.setImageResource(R.drawable.baseline_featured_play_list_24);

                } else if (jsonObject.has("approved") && jsonObject.getBoolean("approved")) {
                    holder.tvStatus.setText(R.string.approved);
                    // The amount colour is changed from the layout default only in the approved and declined branches.
                    holder.tvAmount.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.chip_green_color, null));
                    holder.tvStatus.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.green));
                    holder.imgStatus.setImageTintList(ContextCompat.getColorStateList(holder.itemView.getContext(), R.color.green));
                    holder.imgStatus.setImageResource(R.drawable.ic_approved);

                } else {
                    holder.tvAmount.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.red_, null));
                    holder.imgStatus.setImageResource(R.drawable.ic_declined);
                    holder.tvStatus.setText(R.string.declined);

                    holder.imgStatus.setImageTintList(null);
                    holder.tvStatus.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.toolbar_red));
                    holder.tvStatus.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0);

                }
            } catch (JSONException e) {
                e.printStackTrace();
                holder.tvStatus.setText("");
                holder.imgStatus.setImageDrawable(null);
            }

        }



        String transId = caxTonTransactionListModel.merchant_name;
        // created holds seconds. Appending "000" as text turns it into milliseconds before
        // parsing; for example, "42" becomes 42000.
        String transTime = CommonFunctions.formatMiliToDesireFormat(Long.parseLong(caxTonTransactionListModel.created + "000"), "dd MMM, hh:mm a");


        String transAmount ="";
        // For reversed rows the shown amount comes from the "amount" key inside request_history,
        // not from the model's own amount. A missing key or a zero value leaves transAmount empty.
        if(!Validators.isNullOrEmpty(caxTonTransactionListModel.status)&&caxTonTransactionListModel.status.equalsIgnoreCase("reversed")){
            if(!Validators.isNullOrEmpty(caxTonTransactionListModel.request_history)){
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(caxTonTransactionListModel.request_history);
                    if(jsonObject.has("amount")){
                        String amount = jsonObject.getString("amount");
                        if(!Validators.isNullOrEmpty(amount)&&Float.parseFloat(amount) != 0)
                        {

                            // Worked example: an amount of "-1250" parses below zero. Stripping
                            // the minus gives 1250, dividing by 100 gives 12.5, and the text
                            // becomes "-£" followed by 12.5 in MyApp.df format.
                            transAmount =  Float.parseFloat(amount)<0 ?  "-£" + MyApp.df.format(Float.parseFloat(amount.replace("-",""))/100):  "£" + MyApp.df.format(Float.parseFloat(amount.replace("-",""))/100);
                        }
                        else {
                            transAmount ="";

                        }
                    }
                } catch (JSONException e) {
                    // As in the status block above, a JSON error here is only printed.
                    e.printStackTrace();
                }
            }
        }
        else if (caxTonTransactionListModel.amount != null && Float.parseFloat(caxTonTransactionListModel.amount) != 0) {
            // The same sign handling applies to the model's own amount. A null amount skips
            // parsing and falls through to the empty string.
            transAmount =  Float.parseFloat(caxTonTransactionListModel.amount)<0 ? "-£" + MyApp.df.format(Float.parseFloat(caxTonTransactionListModel.amount.replace("-",""))/100) : "£" + MyApp.df.format(Float.parseFloat(caxTonTransactionListModel.amount.replace("-",""))/100);
        } else {
            transAmount ="";
        }

        // An empty result, whether from a zero amount, a missing amount or one lost to a JSON
        // error, shows as £0.00.
        if (!Validators.isNullOrEmpty(transAmount)) {
            holder.tvAmount.setText(transAmount);
        } else {
            holder.tvAmount.setText("£0.00");
        }




        // The date line shows the converted time, the description shows the merchant name, and the
        // category view is hidden on every row.
        holder.tvDate.setText(transTime);
        holder.tvCategory.setVisibility(View.GONE);
        holder.tvDescription.setText(transId);


        // A tap first asks the adapter to rebind all rows. It then passes the position and model
        // captured at bind time to the listener, if one is set.
        holder.itemView.setOnClickListener(view -> {

            notifyDataSetChanged();


                if (recyclerViewItemClickListener != null)
                    recyclerViewItemClickListener.onItemClick(position, caxTonTransactionListModel);


        });
    }


    @Override
    public int getItemCount() {
        return caxTonTransactionListModels.size();
    }

    public static class CaxTonTransactioListViewHolder extends RecyclerView.ViewHolder {
        private ImageView imgStatus;
        private TextView tvDate, tvStatus, tvAmount, tvDescription, tvCategory;
        /**
         * Read once from the inflated layout so binding can restore the default amount colour on a
         * recycled row.
         */
        private final ColorStateList defaultAmountColors;

        public CaxTonTransactioListViewHolder(@NonNull View itemView) {
            super(itemView);
            imgStatus = itemView.findViewById(R.id.imgStatus);
            tvDate = itemView.findViewById(R.id.tvDate);
            tvStatus = itemView.findViewById(R.id.tvStatus);
            tvAmount = itemView.findViewById(R.id.tvAmount);
            tvAmount =  itemView.findViewById(R.id.tvAmount);
            defaultAmountColors = tvAmount.getTextColors();
            tvDescription =  itemView.findViewById(R.id.tvDescription);
            tvCategory =  itemView.findViewById(R.id.tvCategory);


        }
    }
}
