/*
 * Lists recent orders as tappable rows showing customer name, order number, a payment label and
 * the grand total. Each bind reads the OrderDetail at its position, maps the raw payment method
 * string to a display label, and formats the total with the app-wide currency symbol and the
 * shared MyApp.df formatter. Row taps go to an optional listener with the bound position and the
 * order object, so callers don't need to index the list themselves.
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
import com.alrovik.partner1.interfaces.RecyclerViewItemClickListener;
import com.alrovik.partner1.models.OrderDetail;

import java.util.ArrayList;

public class RecentOrdersAdapter extends RecyclerView.Adapter<RecentOrdersAdapter.RestaurantViewHolder> {

    /**
     * Kept by reference from the constructor, so edits to the caller's list appear only after the
     * caller notifies the adapter.
     */
    private ArrayList<OrderDetail> recentOrders;
    /**
     * May be null, and taps are then ignored because the click handler checks it first.
     */
    private RecyclerViewItemClickListener recyclerViewItemClickListener;

    public RecentOrdersAdapter(ArrayList<OrderDetail> recentOrders,
                               RecyclerViewItemClickListener recyclerViewItemClickListener) {
        this.recentOrders = recentOrders;
        this.recyclerViewItemClickListener = recyclerViewItemClickListener;
    }

    @NonNull
    @Override
    public RecentOrdersAdapter.RestaurantViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RecentOrdersAdapter.RestaurantViewHolder(
                LayoutInflater.from(parent.getContext()).
                        inflate(R.layout.item_recent_orders_customer, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecentOrdersAdapter.RestaurantViewHolder holder, int position) {
        final OrderDetail order = recentOrders.get(position);
        holder.tvRestaurant.setText(order.customer_name);
        // The raw id follows a fixed prefix, so id 1234 shows as "Order #1234".
        holder.tvOrderId.setText("Order #" + order.id);
        // A null or empty method clears tvPaymentMode, so no label from an earlier bound row
        // remains.
        if (!Validators.isNullOrEmpty(order.payment_method)) {
            // Matching ignores case: "stripe" maps to the card label, "paypal" to PayPal, "credit"
            // or "wallet" to the in-app credit label, and any other non-empty value such as "cod"
            // falls through to cash on delivery.
            if (order.payment_method.equalsIgnoreCase("stripe")) {
                holder.tvPaymentMode.setText("Credit/Debit Card");
            } else if (order.payment_method.equalsIgnoreCase("paypal")) {
                holder.tvPaymentMode.setText("PayPal");
            } else if (order.payment_method.equalsIgnoreCase("credit") || order.payment_method.equalsIgnoreCase("wallet")) {
                holder.tvPaymentMode.setText("Examplefood credit");
            } else {
                holder.tvPaymentMode.setText("Cash on delivery");
            }
        } else {
            holder.tvPaymentMode.setText("");
        }
        // Both the currency symbol and the number formatter come from the application class, so
        // every row formats its total the same way as the rest of the app.
        holder.tvOrderTotal.setText("Total: " + MyApp.getInstance().getCurrencySymbol() + MyApp.df.format(order.order_grand_total));

        // A fresh listener is set on each bind, so a recycled row view reports the order it now
        // shows and not the one it held before.
        holder.itemView.setOnClickListener(v -> {
            if (recyclerViewItemClickListener != null) {
                recyclerViewItemClickListener.onItemClick(position, order);
            }
        });
    }

    @Override
    public int getItemCount() {
        return recentOrders.size();
    }

    protected static class RestaurantViewHolder extends RecyclerView.ViewHolder {
        private TextView tvOrderId, tvRestaurant, tvOrderTotal, tvPaymentMode, tvOrderDate;


        /**
         * Resolves each text view once per inflated row. The payment label is held in
         * tvPaymentMode but uses the layout id tvPaymentType.
         */
        public RestaurantViewHolder(@NonNull View itemView) {
            super(itemView);
            this.tvOrderId = itemView.findViewById(R.id.tvOrderNumber);
            this.tvOrderTotal = itemView.findViewById(R.id.tvOrderTotal);
            this.tvOrderDate = itemView.findViewById(R.id.tvOrderDate);
            this.tvRestaurant = itemView.findViewById(R.id.tvRestaurant);
            this.tvPaymentMode = itemView.findViewById(R.id.tvPaymentType);
        }
    }

}
