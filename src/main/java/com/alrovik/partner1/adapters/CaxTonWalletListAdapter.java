/*
 * Lists wallets in a RecyclerView with a show/hide toggle for each wallet's use_limit value. Each
 * row reads the model's isShowPassword flag on bind, showing the value with a pound sign and the
 * "show" icon, or a masked string and the "hide" icon. The toggle and the row both report to one
 * RecyclerViewItemClickListener. The adapter never flips the flag itself: the caller updates the
 * model and calls notifyList to redraw.
 */
package com.alrovik.partner1.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alrovik.partner1.R;
import com.alrovik.partner1.interfaces.RecyclerViewItemClickListener;
import com.alrovik.partner1.models.WalletListModel;

import java.util.ArrayList;

public class CaxTonWalletListAdapter extends RecyclerView.Adapter<CaxTonWalletListAdapter.CaxTonCardListViewHolder> {
    /**
     * Shared with the caller by reference; getList hands back this same list so the caller can
     * change isShowPassword and redraw.
     */
    private ArrayList<WalletListModel> walletListModels;
    private RecyclerViewItemClickListener recyclerViewItemClickListener;

    public ArrayList<WalletListModel> getList() {
        return walletListModels;
    }

    /**
     * Replaces the list without copying it and redraws every row, which is how a toggled flag
     * becomes visible.
     */
    public void notifyList(ArrayList<WalletListModel> caxTonBankTransactionModels) {
        this.walletListModels = caxTonBankTransactionModels;
        notifyDataSetChanged();
    }

    public CaxTonWalletListAdapter(ArrayList<WalletListModel> caxTonBankTransactionModels, RecyclerViewItemClickListener recyclerViewItemClickListener) {
        this.walletListModels = caxTonBankTransactionModels;
        this.recyclerViewItemClickListener = recyclerViewItemClickListener;
    }

    @Override
    public CaxTonCardListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CaxTonCardListViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_caxton_wallet_list, parent, false));
    }

    @Override
    public void onBindViewHolder(CaxTonCardListViewHolder holder, final int position) {
        final WalletListModel walletListModel = walletListModels.get(position);

        holder.tvWalletName.setText(walletListModel.name);
        // Both branches set the icon and the text, so a recycled holder never keeps the state of
        // another wallet.
        if (walletListModel.isShowPassword) {
            holder.img_show_hide.setImageResource(R.mipmap.ic_show_password);
            holder.tvLifeTimeBalance.setText("\u00a3" + walletListModel.use_limit);
        } else {
            holder.img_show_hide.setImageResource(R.mipmap.ic_hide_password);
            // The masked text comes from the string resource xxxxx, read through the view's own
            // context.
            holder.tvLifeTimeBalance.setText(holder.tvLifeTimeBalance.getContext().getString(R.string.xxxxx));
        }

        // A null model tells the listener that the toggle was tapped rather than the row; the
        // position says which wallet it was.
        holder.img_show_hide.setOnClickListener(view -> {
            if (recyclerViewItemClickListener != null) {
                recyclerViewItemClickListener.onItemClick(position, null);
            }
        });

        // A tap on the rest of the row passes the real model, so the listener can tell the two
        // taps apart by the second argument.
        holder.itemView.setOnClickListener(view -> {
            if (recyclerViewItemClickListener != null) {
                recyclerViewItemClickListener.onItemClick(position, walletListModel);
            }
        });
    }

    @Override
    public int getItemCount() {
        return walletListModels.size();
    }

    public static class CaxTonCardListViewHolder extends RecyclerView.ViewHolder {
        private TextView tvWalletName, tvWalletId, tvLifeTimeBalance;
        private ImageView img_show_hide;

        public CaxTonCardListViewHolder(View itemView) {
            super(itemView);
            img_show_hide = itemView.findViewById(R.id.img_show_hide);
            tvWalletName = itemView.findViewById(R.id.tvWalletName);
            tvWalletId = itemView.findViewById(R.id.tvWalletId);
            // This field holds the view with the id tvAmount, and that is where the use_limit text
            // appears.
            tvLifeTimeBalance = itemView.findViewById(R.id.tvAmount);
        }
    }
}
