/*
 * Shows a list of wallets in a RecyclerView, one radio button per wallet, and can also show each
 * wallet's balance when the adapter is built for loading a wallet. The adapter writes the user's
 * choice into the model's isShowPassword flag. It then reports the position and model to the one
 * RecyclerViewItemClickListener. Redrawing the other rows is left to the caller, through
 * notifyList.
 */
package com.alrovik.partner1.adapters;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alrovik.partner1.R;
import com.alrovik.partner1.common.Validators;
import com.alrovik.partner1.interfaces.RecyclerViewItemClickListener;
import com.alrovik.partner1.models.WalletListModel;

import java.util.ArrayList;

public class CaxTonSelectWalletListAdapter extends RecyclerView.Adapter<CaxTonSelectWalletListAdapter.CaxTonCardListViewHolder> {
    /**
     * Held by reference: models changed by the click handlers are the same objects the caller sees
     * through getList. It must not be null, since getItemCount calls size() on it.
     */
    private ArrayList<WalletListModel> walletListModels;
    private RecyclerViewItemClickListener recyclerViewItemClickListener;
    /**
     * Fixed at construction; when true each row shows its balance text, when false that view is
     * GONE.
     */
    private boolean isFromLoadWallet;

    /**
     * Returns the live list, including any isShowPassword changes made by clicks, so a caller can
     * read which wallets are checked.
     */
    public ArrayList<WalletListModel> getList() {
        return walletListModels;
    }

    /**
     * Swaps in the new list without copying it and redraws every row.
     */
    public void notifyList(ArrayList<WalletListModel> caxTonBankTransactionModels) {
        this.walletListModels = caxTonBankTransactionModels;
        notifyDataSetChanged();
    }

    public CaxTonSelectWalletListAdapter(boolean isFromLoadWallet, ArrayList<WalletListModel> caxTonBankTransactionModels, RecyclerViewItemClickListener recyclerViewItemClickListener) {
        this.isFromLoadWallet = isFromLoadWallet;
        this.walletListModels = caxTonBankTransactionModels;
        this.recyclerViewItemClickListener = recyclerViewItemClickListener;
    }

    @NonNull
    @Override
    public CaxTonCardListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CaxTonCardListViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_select_caxton_wallet_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull CaxTonCardListViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        // The model and position are captured by the listeners below, so a callback reports the
        // position as of this bind, not the holder's current adapter position.
        final WalletListModel walletListModel = walletListModels.get(position);

        holder.rdWalletName.setText(walletListModel.name);
        // When a recycled holder changes state here, the listener from its previous bind still
        // fires. The isPressed() check below makes that programmatic change skip the callback, so
        // it does not overwrite the older model's flag.
        holder.rdWalletName.setChecked(walletListModel.isShowPassword);
        holder.rdWalletName.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (recyclerViewItemClickListener != null && buttonView.isPressed()) {
                // Only a real touch on the radio button reaches here; the new checked state is
                // stored in the model before the listener sees it.
                walletListModel.isShowPassword = isChecked;
                recyclerViewItemClickListener.onItemClick(position, walletListModel);
            }
        });

        // Tapping the balance toggles the flag, so false becomes true, but it does not touch the
        // radio button itself. The button only changes once the caller refreshes the list.
        holder.txt_available_balance_value.setOnClickListener(view -> {
            if (recyclerViewItemClickListener != null) {
                walletListModel.isShowPassword = !walletListModel.isShowPassword;
                recyclerViewItemClickListener.onItemClick(position, walletListModel);
            }
        });
        // The visibility choice is made on every bind, because a recycled holder may come from
        // either kind of row.
        if (isFromLoadWallet) {
            // An empty balance clears the text the view already shows.
            if (!Validators.isNullOrEmpty(walletListModel.balance))
                holder.txt_available_balance_value.setText(walletListModel.balance);
            else
                holder.txt_available_balance_value.setText("");
            holder.txt_available_balance_value.setVisibility(View.VISIBLE);
        } else {
            holder.txt_available_balance_value.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // The row count is the current list's size, so after notifyList it follows the new list.
        return walletListModels.size();
    }

    public static class CaxTonCardListViewHolder extends RecyclerView.ViewHolder {
        private TextView txt_available_balance_value;
        private RadioButton rdWalletName;

        public CaxTonCardListViewHolder(View itemView) {
            super(itemView);
            txt_available_balance_value = itemView.findViewById(R.id.txt_available_balance_value);
            rdWalletName = itemView.findViewById(R.id.rdWalletName);
        }
    }
}
