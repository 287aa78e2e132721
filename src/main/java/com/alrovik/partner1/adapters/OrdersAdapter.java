/*
 * Drives a mixed order list in which RestaurantOrder entries become order cards and every other
 * entry is bound as an OrderStatusIndicatorHeader section title. The layout resource id doubles as
 * the view type, so getItemViewType, onCreateViewHolder and isHeader all agree on the same two
 * values. For each order, onBindViewHolder first derives a status label, a pre-order flag and a
 * delay flag, then uses them to choose card colours, chip styling and the text lines. The
 * sticky-header decoration calls getHeaderPositionForItem, getHeaderLayout and bindHeaderData to
 * draw the current section title over the top of the list. Taps on the card, the View link, the
 * print icon, the status chip and the RTC chip are forwarded to the listeners supplied at
 * construction.
 */
package com.alrovik.partner1.adapters;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.Chip;
import com.alrovik.partner1.MyApp;
import com.alrovik.partner1.R;
import com.alrovik.partner1.common.CommonFunctions;
import com.alrovik.partner1.common.StickHeaderItemDecoration;
import com.alrovik.partner1.common.Validators;
import com.alrovik.partner1.interfaces.RecyclerItemViewClickListener;
import com.alrovik.partner1.models.OrderStatusIndicatorHeader;
import com.alrovik.partner1.models.RestaurantOrder;

import java.util.ArrayList;
import java.util.Date;

public class OrdersAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements StickHeaderItemDecoration.StickyHeaderInterface {
    /**
     * Holds both orders and headers. Anything that is not a RestaurantOrder is cast to
     * OrderStatusIndicatorHeader when bound, so only those two types may be stored here.
     */
    private ArrayList<Object> ordersList;
    public interface RecyclerViewItemClickListener extends RecyclerItemViewClickListener {
    }

    /**
     * Any of these listeners may be null, and every click handler checks for null before calling
     * one.
     */
    private RecyclerItemViewClickListener itemViewClickListener;
    private RecyclerItemViewClickListener rtcClicked;
    private RecyclerItemViewClickListener viewClickListener;
    private RecyclerItemViewClickListener printClickListener;

    public OrdersAdapter(ArrayList<Object> ordersList, RecyclerItemViewClickListener actionClickListener, RecyclerItemViewClickListener viewClickListener, RecyclerItemViewClickListener printClickListener, RecyclerItemViewClickListener rtcClicked) {
        this.ordersList = ordersList;
        this.itemViewClickListener = actionClickListener;
        this.viewClickListener = viewClickListener;
        this.printClickListener = printClickListener;
        this.rtcClicked = rtcClicked;
    }

    /**
     * Short form that sets only itemViewClickListener, so only the status chip reacts; taps on the
     * View link, print icon, card and RTC chip are ignored because their listeners stay null.
     */
    public OrdersAdapter(ArrayList<Object> orders, RecyclerItemViewClickListener clickListener) {
        this.ordersList = orders;
        this.itemViewClickListener = clickListener;
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the layout id as the view type lets onCreateViewHolder inflate it directly,
        // with no separate mapping table.
        if (ordersList.get(position) instanceof RestaurantOrder) {
            return R.layout.item_order_list;
        }

        return R.layout.item_orders_status_indicator;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
        if (viewType == R.layout.item_order_list) {
            return new OrderViewHolder(view);
        }
        // Any view type other than the order layout gets a header holder.
        return new OrderStatusHeaderViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        if (getItemViewType(position) == R.layout.item_orders_status_indicator) {
            OrderStatusHeaderViewHolder headerViewHolder = (OrderStatusHeaderViewHolder) holder;
            OrderStatusIndicatorHeader statusIndicatorHeader = (OrderStatusIndicatorHeader) ordersList.get(position);
            headerViewHolder.tvTitle.setText(statusIndicatorHeader.title);
        }

        if (getItemViewType(position) == R.layout.item_order_list) {
            OrderViewHolder orderViewHolder = (OrderViewHolder) holder;
            boolean preOrderNew = false;
            Context context = orderViewHolder.tvAddress.getContext();
            RestaurantOrder restaurantOrder = (RestaurantOrder) ordersList.get(position);
            // A null or empty order_type marks a dine-in order; the delivery and pickup branches
            // below expect a non-empty type.
            boolean isDineIn = Validators.isNullOrEmpty(restaurantOrder.order_type);
            // Pre-order status is checked only for non-dine-in orders that carry a delivery date;
            // in every other case preOrderNew stays false.
            if (!isDineIn && restaurantOrder.delivery_date != null) {
                preOrderNew = CommonFunctions.isPreOrderNew(restaurantOrder.delivery_date, restaurantOrder.status);
            }
            // Only a payment_status of "p" (in either case) counts as paid; every other value
            // shows Unpaid.
            String payStatus = "Unpaid";
            if (restaurantOrder.payment_status.equalsIgnoreCase("p")){
                payStatus = "Paid";

            }
            boolean delayFlag = false;
            // Hidden at the start of each bind so a recycled card never keeps a previous order's
            // RTC chip. It reappears only for pickup-style orders in an active status when the
            // logged-in restaurant's RTC setting is "yes".
            orderViewHolder.chipRtc.setVisibility(View.GONE);
            // The chip label comes from status and order type. Delivered gives Served, Delivered
            // or Picked up. Accepted, waiting or driver accepted gives Ready to serve, Mark as
            // delivered or Mark as picked up. Failed gives Rejected. Pending and any other status
            // keep View.
            String statusTitle = "View";
            if (!restaurantOrder.status.equalsIgnoreCase("pending")) {
                if (restaurantOrder.status.equalsIgnoreCase("delivered")) {
                    if (isDineIn) statusTitle = "Served";
                    else if (restaurantOrder.order_type.equalsIgnoreCase("delivery"))
                        statusTitle = "Delivered";
                    else
                        statusTitle = "Picked up";
                } else if (restaurantOrder.status.equalsIgnoreCase("accepted") || restaurantOrder.status.equalsIgnoreCase("waiting") || restaurantOrder.status.equalsIgnoreCase("driver accepted")) {
                    if (isDineIn) {
                        statusTitle = "Ready to serve";
                    } else {
                        if (restaurantOrder.order_type.equalsIgnoreCase("delivery"))
                            statusTitle = "Mark as delivered";
                        else {
                            if(MyApp.getInstance().getMyPreferences().getLoggedInRestaurant().RTC.equalsIgnoreCase("yes")) {
                                orderViewHolder.chipRtc.setVisibility(View.VISIBLE);
                            }
                            statusTitle = "Mark as picked up";
                        }
                        // the order is delayed once its preparation time has passed
                        Date cDate = CommonFunctions.convertStringDateToDate(restaurantOrder.preparation,"hh:mm a");
                        Date cDate1 = CommonFunctions.convertStringDateToDate(CommonFunctions.getCurrentTimeFormatted("hh:mm a"),"hh:mm a");
                        // Both values are parsed with the same hh:mm a pattern, so only clock
                        // times are compared. A preparation time of 11:30 AM against a current
                        // time of 11:45 AM sets delayFlag, while 12:10 PM leaves it false. Only
                        // non-dine-in orders in an active status reach this check.
                        if (cDate.getTime() < cDate1.getTime()) delayFlag=true;
                    }
                } else if (restaurantOrder.status.equalsIgnoreCase("failed")) {
                    statusTitle = "Rejected";
                }
            }

            // Pending orders get a solid card, orange for a new pre-order and green otherwise,
            // with white text and the View link hidden.
            if (restaurantOrder.status.equalsIgnoreCase("pending")) {
                if (preOrderNew) {
                    orderViewHolder.cvOrder.setCardBackgroundColor(ContextCompat.getColor(context, R.color.orders_card_bg_orange));
                } else {
                    orderViewHolder.cvOrder.setCardBackgroundColor(ContextCompat.getColor(context, R.color.orders_card_bg_green));
                }

                // Every text colour is set in each branch because holders are recycled; leaving
                // one out would keep the colour from whichever order was bound before.
                orderViewHolder.tvOrderStatus.setTextColor(context.getResources().getColor(R.color.white));
                orderViewHolder.tvCustomerName.setTextColor(context.getResources().getColor(R.color.white));
                orderViewHolder.tvAddress.setTextColor(context.getResources().getColor(R.color.white));
                orderViewHolder.tvTime.setTextColor(context.getResources().getColor(R.color.white));
                orderViewHolder.tvPreparationTime.setTextColor(context.getResources().getColor(R.color.white));
                orderViewHolder.tvOrderId.setTextColor(context.getResources().getColor(R.color.white));

                // INVISIBLE rather than GONE keeps the link's space, so the card layout does not
                // shift between pending and other statuses.
                orderViewHolder.tvView.setVisibility(View.INVISIBLE);
                orderViewHolder.ivPrint.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.white)));
            } else {
                // Non-pending cards use the delay colour with white text when delayFlag is set,
                // and otherwise grey with dark text and a black print icon.
                if (delayFlag){
                    orderViewHolder.cvOrder.setCardBackgroundColor(ContextCompat.getColor(context, R.color.orders_card_bg_delay));
                    orderViewHolder.tvOrderStatus.setTextColor(context.getResources().getColor(R.color.white));
                    orderViewHolder.tvCustomerName.setTextColor(context.getResources().getColor(R.color.white));
                    orderViewHolder.tvAddress.setTextColor(context.getResources().getColor(R.color.white));
                    orderViewHolder.tvTime.setTextColor(context.getResources().getColor(R.color.white));
                    orderViewHolder.tvPreparationTime.setTextColor(context.getResources().getColor(R.color.white));
                    orderViewHolder.tvView.setTextColor(context.getResources().getColor(R.color.white));
                    orderViewHolder.tvOrderId.setTextColor(context.getResources().getColor(R.color.white));
                    orderViewHolder.ivPrint.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.white)));
                } else {
                    orderViewHolder.cvOrder.setCardBackgroundColor(ContextCompat.getColor(context, R.color.orders_card_bg_grey));
                    orderViewHolder.tvOrderStatus.setTextColor(context.getResources().getColor(R.color.light_black));
                    orderViewHolder.tvCustomerName.setTextColor(context.getResources().getColor(R.color.light_black));
                    orderViewHolder.tvAddress.setTextColor(context.getResources().getColor(R.color.light_black));
                    orderViewHolder.tvTime.setTextColor(context.getResources().getColor(R.color.light_black));
                    orderViewHolder.tvPreparationTime.setTextColor(context.getResources().getColor(R.color.light_black));
                    orderViewHolder.tvView.setTextColor(context.getResources().getColor(R.color.light_black));
                    orderViewHolder.tvOrderId.setTextColor(context.getResources().getColor(R.color.light_black));
                    orderViewHolder.ivPrint.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.black)));
                }
                // setPaintFlags replaces all flags, leaving underline as the only paint flag on
                // the link text.
                orderViewHolder.tvView.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);
                orderViewHolder.tvView.setVisibility(View.VISIBLE);
            }

            // The print icon is hidden for pending orders only.
            if (restaurantOrder.status.equalsIgnoreCase("pending")) {
                orderViewHolder.ivPrint.setVisibility(View.INVISIBLE);
            } else {
                orderViewHolder.ivPrint.setVisibility(View.VISIBLE);
            }

            // Finished orders get a disabled chip with a check icon (delivered) or a cross icon
            // (failed) on grey. All other statuses leave the chip tappable with white text on
            // orange for a pre-order, delay orange when delayed, and green otherwise. Enabled
            // state and icon visibility are reset in every branch so recycled chips keep no stale
            // state.
            if (restaurantOrder.status.equalsIgnoreCase("delivered")) {
                orderViewHolder.chip.setEnabled(false);
                orderViewHolder.chip.setCloseIconVisible(true);
                orderViewHolder.chip.setCloseIcon(ContextCompat.getDrawable(context, R.drawable.ic_baseline_green_done_24));
                orderViewHolder.chip.setCloseIconTint(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.chip_green_color)));
                orderViewHolder.chip.setTextColor(context.getResources().getColor(R.color.chip_green_color));
                orderViewHolder.chip.setChipBackgroundColor(ContextCompat.getColorStateList(context, R.color.orders_card_bg_grey));

            } else if (restaurantOrder.status.equalsIgnoreCase("failed")) {
                orderViewHolder.chip.setEnabled(false);
                orderViewHolder.chip.setCloseIconVisible(true);
                orderViewHolder.chip.setCloseIcon(ContextCompat.getDrawable(context, R.drawable.ic_baseline_close_24));
                orderViewHolder.chip.setCloseIconTint(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.chip_orange_color)));
                orderViewHolder.chip.setTextColor(context.getResources().getColor(R.color.chip_orange_color));
                orderViewHolder.chip.setChipBackgroundColor(ContextCompat.getColorStateList(context, R.color.orders_card_bg_grey));
            } else {
                orderViewHolder.chip.setEnabled(true);
                orderViewHolder.chip.setCloseIconVisible(false);
                orderViewHolder.chip.setTextColor(context.getResources().getColor(R.color.white));
                if (preOrderNew){
                    orderViewHolder.chip.setChipBackgroundColor(ContextCompat.getColorStateList(context, R.color.chip_orange_color));
                } else if (delayFlag){
                    orderViewHolder.chip.setChipBackgroundColor(ContextCompat.getColorStateList(context, R.color.delay_chip_orange_color));
                }else{
                    orderViewHolder.chip.setChipBackgroundColor(ContextCompat.getColorStateList(context, R.color.chip_green_color));
                }
            }
            // Reset to GONE before the branches, so only the delayed non-dine-in case shows this
            // extra line.
            orderViewHolder.tvOrderTypeForDelay.setVisibility(View.GONE);
            // The order number is the default for this line; the pre-order branch below overwrites
            // it.
            orderViewHolder.tvCustomerName.setText("#"+restaurantOrder.order_number);
            String customerName = "";
            String distance = "";
            if (isDineIn) {
                orderViewHolder.tvOrderStatus.setText("Dine in - "+payStatus);
                customerName = "Table No: " + restaurantOrder.table_no;
                distance = "Guests: " + restaurantOrder.no_of_guest;

            } else {
                String status = "";
                // Capitalises the first letter of order_type for display and keeps the rest as is;
                // for example, "delivery" becomes "Delivery".
                status = restaurantOrder.order_type.substring(0, 1).toUpperCase() + restaurantOrder.order_type.substring(1);

                if (preOrderNew) {
                    // The pre-order line shows the delivery date, reformatted from
                    // MyApp.DEL_TIMEFORMAT to dd/MM/yyyy. The type and payment text move into the
                    // name line, above the order number.
                    orderViewHolder.tvOrderStatus.setText("Pre-order: " + CommonFunctions.formatUnknownDateTime(restaurantOrder.delivery_date, MyApp.DEL_TIMEFORMAT, "dd/MM/yyyy"));
                    orderViewHolder.tvCustomerName.setText(status+" - "+payStatus+"\n"+"#"+restaurantOrder.order_number);
                }
                else if(delayFlag){
                    orderViewHolder.tvOrderStatus.setText("Delayed");
                    orderViewHolder.tvOrderTypeForDelay.setVisibility(View.VISIBLE);
                    orderViewHolder.tvOrderTypeForDelay.setText(status+" - "+payStatus);
                    orderViewHolder.tvCustomerName.setText("#"+restaurantOrder.order_number);
                }
                else {
                    orderViewHolder.tvOrderTypeForDelay.setVisibility(View.GONE);
                    orderViewHolder.tvOrderStatus.setText(status+" - "+payStatus);
                }
                // For non-dine-in orders, the address line holds the address and the time line
                // holds "Req. by: " followed by the converted delivery_time.
                customerName = restaurantOrder.address;
                distance = "Req. by: " + CommonFunctions.convertTimeFormat(restaurantOrder.delivery_time);


            }

            orderViewHolder.tvAddress.setText(customerName);
            orderViewHolder.tvTime.setText(distance);
            final String finalStatusTitle = statusTitle;
            orderViewHolder.chip.setText(finalStatusTitle);

            // The address line is hidden when empty or for pickup orders. order_type is
            // null-checked here because dine-in orders may have none. A dine-in table line always
            // carries its "Table No: " prefix, so it stays visible.
            if (Validators.isNullOrEmpty(customerName) || (restaurantOrder.order_type != null && restaurantOrder.order_type.equalsIgnoreCase("pickup"))) {
                orderViewHolder.tvAddress.setVisibility(View.GONE);
            } else {
                orderViewHolder.tvAddress.setVisibility(View.VISIBLE);

            }

            if (Validators.isNullOrEmpty(distance)) {
                orderViewHolder.tvTime.setVisibility(View.GONE);

            } else {
                orderViewHolder.tvTime.setVisibility(View.VISIBLE);

            }
            // Hidden by default so recycled cards are cleared. It is shown only for accepted
            // orders, even though the delay check above also reads preparation for the waiting and
            // driver accepted statuses.
            orderViewHolder.tvPreparationTime.setVisibility(View.GONE);
            if (restaurantOrder.status.equalsIgnoreCase("accepted") && !Validators.isNullOrEmpty(restaurantOrder.preparation)) {
                orderViewHolder.tvPreparationTime.setVisibility(View.VISIBLE);
                orderViewHolder.tvPreparationTime.setText("Conf. for: " + restaurantOrder.preparation);

            }



             // Each listener receives the tapped view, the position captured at bind time and the
             // order. The card and the View link both report to viewClickListener, so they trigger
             // the same action.
             orderViewHolder.tvView.setOnClickListener(view -> {
                if (viewClickListener != null) {
                    viewClickListener.onItemClick(view, position, restaurantOrder);
                }
            });

            orderViewHolder.ivPrint.setOnClickListener(view -> {
                if (printClickListener != null) {
                    printClickListener.onItemClick(view, position, restaurantOrder);
                }
            });

            orderViewHolder.chip.setOnClickListener(view -> {
                if (itemViewClickListener != null) {
                    itemViewClickListener.onItemClick(view, position, restaurantOrder);
                }
            });

            orderViewHolder.cvOrder.setOnClickListener(view -> {
                if (viewClickListener != null) {
                    viewClickListener.onItemClick(view, position, restaurantOrder);
                }
            });

            orderViewHolder.chipRtc.setOnClickListener(view -> {
                if (rtcClicked != null) {
                    rtcClicked.onItemClick(view, position, restaurantOrder);
                }
            });
            
            // The order id line is hidden on every order card.
            orderViewHolder.tvOrderId.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return ordersList.size();
    }

    @Override
    public int getHeaderPositionForItem(int itemPosition) {
        // Walks back from the item to the nearest header. If none precedes it, the loop ends below
        // zero and 0 is returned. For example, [header, order, order] maps position 2 to 0, and
        // [order, header] maps position 0 to 0.
        int headerPosition = 0;
        do {
            if (this.isHeader(itemPosition)) {
                headerPosition = itemPosition;
                break;
            }
            itemPosition -= 1;
        } while (itemPosition >= 0);

        return headerPosition;
    }

    @Override
    public int getHeaderLayout(int headerPosition) {
        // Every section uses the same header layout, so headerPosition is not consulted.
        return R.layout.item_orders_status_indicator;
    }

    @Override
    public void bindHeaderData(View header, int headerPosition) {
        TextView tvIndicator = header.findViewById(R.id.tvTitle);
        // The entry at headerPosition is cast to OrderStatusIndicatorHeader, so the position must
        // point at a header; passing an order's position throws ClassCastException.
        tvIndicator.setText(((OrderStatusIndicatorHeader) ordersList.get(headerPosition)).title);
    }

    @Override
    public boolean isHeader(int itemPosition) {
        return getItemViewType(itemPosition) == R.layout.item_orders_status_indicator;
    }


    protected static class OrderViewHolder extends RecyclerView.ViewHolder {
        private MaterialCardView cvOrder;
        private TextView tvOrderStatus;
        private TextView tvCustomerName;
        private TextView tvAddress;
        private TextView tvTime;
        private TextView tvPreparationTime;
        private AppCompatImageView ivPrint;
        private Chip chip;
        private Chip chipRtc;
        private TextView tvView;
        private TextView tvOrderId;
        private TextView tvOrderTypeForDelay;

        public OrderViewHolder(@NonNull View itemView) {
            super(itemView);
            cvOrder = itemView.findViewById(R.id.cvOrder);
            tvOrderStatus = itemView.findViewById(R.id.tvOrderStatus);
            // Bound to the layout's tvName view; onBindViewHolder fills it with the order number
            // and type text, not a customer name.
            tvCustomerName = itemView.findViewById(R.id.tvName);
            tvAddress = itemView.findViewById(R.id.tvAddress);
            tvTime = itemView.findViewById(R.id.tvTime);
            tvPreparationTime = itemView.findViewById(R.id.tvPreparationTime);
            ivPrint = itemView.findViewById(R.id.ivPrint);
            // The status chip is found under the layout id Chip.
            chip = itemView.findViewById(R.id.Chip);
            chipRtc = itemView.findViewById(R.id.chipRtc);
            tvView = itemView.findViewById(R.id.tvView);
            tvOrderId = itemView.findViewById(R.id.tvOrderId);
            tvOrderTypeForDelay = itemView.findViewById(R.id.tvOrderTypeForDelay);
        }

    }

    protected static class OrderStatusHeaderViewHolder extends RecyclerView.ViewHolder {
        private TextView tvTitle;

        public OrderStatusHeaderViewHolder(@NonNull View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tvTitle);
        }
    }

}
