/*
 * Binds a list of ordered line items to rows inflated from item_ordered_product_item. Each row
 * shows the item's name, its quantity, an optional sub-addon line and, when the adapter was built
 * with showPrice true, the total price. The list is held by reference and read on every bind, so
 * its size drives getItemCount and each item's id supplies getItemId.
 */
package com.alrovik.partner1.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alrovik.partner1.MyApp;
import com.alrovik.partner1.R;
import com.alrovik.partner1.common.Validators;
import com.alrovik.partner1.models.OrderProductDetail;
import com.alrovik.partner1.utils.LogUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class OrderedProductItemsAdapter extends RecyclerView.Adapter<OrderedProductItemsAdapter.ItemViewHolder> {
    private ArrayList<OrderProductDetail> orderedItems;
    /**
     * Defaults to false, so the single-argument constructor produces rows whose price line is
     * hidden.
     */
    private boolean showPrice = false;
    private DecimalFormat decimalFormat=new DecimalFormat("#.##");

    public OrderedProductItemsAdapter(ArrayList<OrderProductDetail> orderedItems) {
        this.orderedItems = orderedItems;
    }

    public OrderedProductItemsAdapter(ArrayList<OrderProductDetail> orderedItems, boolean showPrice) {
        this.orderedItems = orderedItems;
        this.showPrice = showPrice;
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ordered_product_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        OrderProductDetail orderProductDetail = orderedItems.get(position);
        holder.tvName.setText(orderProductDetail.menu_name);
        holder.tvCount.setText(String.valueOf(orderProductDetail.quantity));
        holder.tvSubAddon.setText(orderProductDetail.subaddons_name);

        // The sub-addon line is collapsed with GONE when the name is null or empty, so it takes no
        // space. Its text was already set above, so a recycled row never keeps the previous item's
        // addon.
        if (!Validators.isNullOrEmpty(orderProductDetail.subaddons_name))
            holder.tvSubAddon.setVisibility(View.VISIBLE);
        else
            holder.tvSubAddon.setVisibility(View.GONE);
        LogUtils.e("SubAddon::",orderProductDetail.subaddons_name);
        LogUtils.e("SubAddon::",holder.tvSubAddon.getText().toString());
        if (showPrice) {
            holder.tvPrice.setVisibility(View.VISIBLE);
        } else {
            holder.tvPrice.setVisibility(View.GONE);
        }

        // Price text is written whether or not it is shown; only visibility depends on showPrice.
        // The text is the app's currency symbol followed directly by MyApp.df's formatting of
        // total_price, with no separator between them.
        holder.tvPrice.setText(String.format("%s%s", MyApp.getInstance().getCurrencySymbol(),MyApp.df.format(orderProductDetail.total_price)));

         }

    @Override
    public int getItemCount() {
        return orderedItems.size();
    }

    @Override
    public long getItemId(int position) {
        // Supplies the model id as the item id; RecyclerView relies on it only when stable ids are
        // enabled for this adapter.
        return orderedItems.get(position).id;
    }

    protected static class ItemViewHolder extends RecyclerView.ViewHolder {
        private TextView tvCount;
        private TextView tvName;
        private TextView tvPrice;
        private TextView tvSubAddon;

        /**
         * Looks up the four row views once per inflated row, so binding does not search the view
         * tree again on every scroll.
         */
        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);

            tvCount = itemView.findViewById(R.id.tvCount);
            tvName = itemView.findViewById(R.id.tvName);
            tvPrice = itemView.findViewById(R.id.tvPrice);
            tvSubAddon = itemView.findViewById(R.id.tvSubAddon);
         }

    }
}
