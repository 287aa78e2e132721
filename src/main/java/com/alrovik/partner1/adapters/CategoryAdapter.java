/*
 * Binds Categories items to swipeable rows. A tap on the row or the edit text calls the edit
 * listener. The revealed delete button closes the swipe and calls the delete listener. The status
 * switch calls the active listener. Every listener receives the bound position and the category.
 * The adapter never changes its list itself, so callers must update it and notify.
 */
package com.alrovik.partner1.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alrovik.partner1.databinding.ItemMenuItemsListBinding;
import com.alrovik.partner1.interfaces.RecyclerViewItemClickListener;
import com.alrovik.partner1.models.Categories;

import java.util.ArrayList;

/** Menu categories: tap edits, the swiped-out delete removes, the switch enables or disables. */
public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.CategoryViewHolder> {
    /**
     * Typed as Object, but every element must be a Categories, because onBindViewHolder casts it.
     */
    private final ArrayList<Object> categories;
    /**
     * Any of the three may be null; that action then does nothing.
     */
    private final RecyclerViewItemClickListener editClickListener, deleteClickListener, activeClickListener;

    public CategoryAdapter(ArrayList<Object> categories, RecyclerViewItemClickListener editClickListener,
                           RecyclerViewItemClickListener deleteClickListener, RecyclerViewItemClickListener activeClickListener) {
        this.categories = categories;
        this.editClickListener = editClickListener;
        this.deleteClickListener = deleteClickListener;
        this.activeClickListener = activeClickListener;
    }

    @NonNull
    @Override
    public CategoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CategoryViewHolder(ItemMenuItemsListBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull CategoryViewHolder holder, int position) {
        Categories category = (Categories) categories.get(position);
        // status is text, and only "true" in any case counts as active. Any other value, null
        // included, shows Inactive.
        boolean active = "true".equalsIgnoreCase(category.status);
        holder.binding.tvCategoryName.setText(category.category_name);
        holder.binding.tvSubName.setText(category.description);
        holder.binding.tvStatus.setText(active ? "Active" : "Inactive");
        // The old listener is removed before setChecked. Otherwise binding a recycled row would
        // fire the previous row's listener and report a toggle the user never made.
        holder.binding.switchActiveInActive.setOnCheckedChangeListener(null);
        holder.binding.switchActiveInActive.setChecked(active);
        holder.binding.switchActiveInActive.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Passes the category, not isChecked, so the listener works from category.status. The
            // position is the one captured at bind time.
            if (activeClickListener != null) activeClickListener.onItemClick(position, category);
        });
        holder.binding.llMenu.setOnClickListener(view -> {
            if (editClickListener != null) editClickListener.onItemClick(position, category);
        });
        holder.binding.tvEditDelete.setOnClickListener(view -> {
            if (editClickListener != null) editClickListener.onItemClick(position, category);
        });
        holder.binding.llDelete.setOnClickListener(view -> {
            // The row is closed first so that a recycled view does not reappear swiped open.
            holder.binding.swipeRevealLayout.close(true);
            if (deleteClickListener != null) deleteClickListener.onItemClick(position, category);
        });
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    protected static class CategoryViewHolder extends RecyclerView.ViewHolder {
        final ItemMenuItemsListBinding binding;

        CategoryViewHolder(ItemMenuItemsListBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
