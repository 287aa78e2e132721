/*
 * Shows a list of names, one per row. A tap on a row passes its position and name to the listener.
 * The adapter only reads the list it was given, so the caller changes it and notifies.
 */
package com.alrovik.partner1.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alrovik.partner1.databinding.ItemMenuListBinding;
import com.alrovik.partner1.interfaces.RecyclerViewItemClickListener;

import java.util.ArrayList;

/** One row per name; a tap hands the name to the listener. */
public class MenuListAdapter extends RecyclerView.Adapter<MenuListAdapter.MenuViewHolder> {
    /**
     * The caller's list is kept as given. Changes to it show only after a notify call.
     */
    private final ArrayList<String> menus;
    private final RecyclerViewItemClickListener recyclerViewItemClickListener;

    public MenuListAdapter(ArrayList<String> menus, RecyclerViewItemClickListener recyclerViewItemClickListener) {
        this.menus = menus;
        this.recyclerViewItemClickListener = recyclerViewItemClickListener;
    }

    @NonNull
    @Override
    public MenuViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MenuViewHolder(ItemMenuListBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MenuViewHolder holder, int position) {
        holder.binding.tvMenuName.setText(menus.get(position));
        holder.binding.llMenu.setOnClickListener(view -> {
            // The name is read again at tap time using the position from bind time. The list has
            // to be re-bound after it changes so that the two stay matched.
            if (recyclerViewItemClickListener != null)
                recyclerViewItemClickListener.onItemClick(position, menus.get(position));
        });
    }

    @Override
    public int getItemCount() {
        return menus.size();
    }

    protected static class MenuViewHolder extends RecyclerView.ViewHolder {
        final ItemMenuListBinding binding;

        MenuViewHolder(ItemMenuListBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
