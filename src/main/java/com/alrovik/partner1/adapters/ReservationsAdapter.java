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
import com.alrovik.partner1.R;
import com.alrovik.partner1.common.CommonFunctions;
import com.alrovik.partner1.common.StickHeaderItemDecoration;
import com.alrovik.partner1.interfaces.RecyclerItemViewClickListener;
import com.alrovik.partner1.models.OrderStatusIndicatorHeader;
import com.alrovik.partner1.models.Reservation;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

/**
 * Shows reservations grouped under status headers. Each entry in ordersList is either a
 * Reservation or an OrderStatusIndicatorHeader. The adapter also supplies the sticky header to
 * StickHeaderItemDecoration.
 */
public class ReservationsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements StickHeaderItemDecoration.StickyHeaderInterface {

    // initialize the today date.
    Calendar todayCalendar = Calendar.getInstance();
    Date todayDate = new Date();

    // declare an array.
    private ArrayList<Object> ordersList;

    // item view click listener interface
    private RecyclerItemViewClickListener itemViewClickListener, itemAcceptClickListener, itemCancelClickListener, printClickListener;

    // define a constructor
    public ReservationsAdapter(ArrayList<Object> ordersList,
                               RecyclerItemViewClickListener itemViewClickListener,
                               RecyclerItemViewClickListener itemAcceptClickListener,
                               RecyclerItemViewClickListener itemCancelClickListener,
                               RecyclerItemViewClickListener printClickListener) {

        // subtract 1 day in it for today date.
        todayCalendar.add(Calendar.DATE, -1);

        // set the class variable.
        this.ordersList = ordersList;
        this.itemViewClickListener = itemViewClickListener;
        this.itemAcceptClickListener = itemAcceptClickListener;
        this.itemCancelClickListener = itemCancelClickListener;
        this.printClickListener = printClickListener;
    }

    /**
     * Return the view type of the item at position for the purposes of view recycling.
     *
     * <p>The default implementation of this method returns 0, making the assumption of
     * a single view type for the adapter. Unlike ListView adapters, types need not
     * be contiguous. Consider using id resources to uniquely identify item view types.
     *
     * @param position position to query
     * @return integer value identifying the type of the view needed to represent the item at
     * <code>position</code>. Type codes need not be contiguous.
     */
    @Override
    public int getItemViewType(int position) {
        // The view type is the layout resource id itself, so onCreateViewHolder can inflate it
        // directly. Anything that is not a Reservation is treated as a header and later cast to
        // OrderStatusIndicatorHeader.
        if (ordersList.get(position) instanceof Reservation) {
            return R.layout.item_order_list;
        } else {
            return R.layout.item_orders_status_indicator;
        }
    }

    /**
     * Called when RecyclerView needs a new {@link RecyclerView.ViewHolder} of the given type to represent
     * an item.
     * <p>
     * This new ViewHolder should be constructed with a new View that can represent the items
     * of the given type. You can either create a new View manually or inflate it from an XML
     * layout file.
     * <p>
     * The new ViewHolder will be used to display items of the adapter using
     * {@link #onBindViewHolder(RecyclerView.ViewHolder, int)}. Since it will be re-used to display
     * different items in the data set, it is a good idea to cache references to sub views of
     * the View to avoid unnecessary {@link View#findViewById(int)} calls.
     *
     * @param parent   The ViewGroup into which the new View will be added after it is bound to
     *                 an adapter position.
     * @param viewType The view type of the new View.
     * @return A new ViewHolder that holds a View of the given view type.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is a layout id (see getItemViewType). It is not attached to the parent here
        // because RecyclerView adds the view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);

        if (viewType == R.layout.item_order_list) {
            // return order view holder.
            return new OrderViewHolder(view);
        } else {
            // return status header view holder.
            return new OrderStatusHeaderViewHolder(view);
        }
    }

    /**
     * Called by RecyclerView to display the data at the specified position. This method should
     * update the contents of the {@link RecyclerView.ViewHolder#itemView} to reflect the item at the given
     * position.
     * <p>
     * Note that unlike ListView, RecyclerView will not call this method
     * again if the position of the item changes in the data set unless the item itself is
     * invalidated or the new position cannot be determined. For this reason, you should only
     * use the <code>position</code> parameter while acquiring the related data item inside
     * this method and should not keep a copy of it. If you need the position of an item later
     * on (e.g. in a click listener), use {@link RecyclerView.ViewHolder#getAdapterPosition()} which will
     * have the updated adapter position.
     *
     * @param holder   The ViewHolder which should be updated to represent the contents of the
     *                 item at the given position in the data set.
     * @param position The position of the item within the adapter's data set.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Header rows only carry a title.
        if (getItemViewType(position) == R.layout.item_orders_status_indicator) {
            // create view holder
            OrderStatusHeaderViewHolder orderHeaderViewHolder = (OrderStatusHeaderViewHolder) holder;

            // create the order status indicator.
            OrderStatusIndicatorHeader orderHeader = (OrderStatusIndicatorHeader) ordersList.get(position);

            // set the title for this order status header.
            orderHeaderViewHolder.tvTitle.setText(orderHeader.title);
        }

        if (getItemViewType(position) == R.layout.item_order_list) {
            OrderViewHolder orderViewHolder = (OrderViewHolder) holder;
            Reservation reservation = (Reservation) ordersList.get(position);

            // create the context to use
            Context context = orderViewHolder.tvView.getContext();

            // The chip label comes from the status, ignoring case: pending gives "Accept",
            // cancelled or cancel gives "Cancelled", approved gives "Completed", and anything else
            // keeps "View". status must not be null, because equalsIgnoreCase is called on it.
            String btnTitle = "View";

            if (reservation.status.equalsIgnoreCase("pending")) {
                btnTitle = "Accept";
            } else if (reservation.status.equalsIgnoreCase("cancelled") || reservation.status.equalsIgnoreCase("cancel")) {
                btnTitle = "Cancelled";
            } else if (reservation.status.equalsIgnoreCase("approved")) {
                btnTitle = "Completed";
            }

            // set the colors on pending reservation
            if (reservation.status.equalsIgnoreCase("pending")) {
                // set card view bg color
                orderViewHolder.cvOrder.setCardBackgroundColor(ContextCompat.getColor(context, R.color.orders_card_bg_green));

                // set text view color
                orderViewHolder.tvOrderStatus.setTextColor(context.getResources().getColor(R.color.white));
                orderViewHolder.tvView.setTextColor(context.getResources().getColor(R.color.white));
                orderViewHolder.tvCustomerName.setTextColor(context.getResources().getColor(R.color.white));
                orderViewHolder.tvAddress.setTextColor(context.getResources().getColor(R.color.white));
                orderViewHolder.tvTime.setTextColor(context.getResources().getColor(R.color.white));
                orderViewHolder.tvReservationId.setTextColor(context.getResources().getColor(R.color.white));

                // set print color
                orderViewHolder.ivPrint.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.white)));


            } else {
                // set card view bg color
                orderViewHolder.cvOrder.setCardBackgroundColor(ContextCompat.getColor(context, R.color.orders_card_bg_grey));

                // set text view color
                orderViewHolder.tvOrderStatus.setTextColor(context.getResources().getColor(R.color.light_black));
                // Every view coloured in the pending branch is set again here. Holders are
                // recycled, so a row that was pending would otherwise keep white text on a grey
                // card.
                orderViewHolder.tvView.setTextColor(context.getResources().getColor(R.color.light_black));
                orderViewHolder.tvCustomerName.setTextColor(context.getResources().getColor(R.color.light_black));
                orderViewHolder.tvAddress.setTextColor(context.getResources().getColor(R.color.light_black));
                orderViewHolder.tvTime.setTextColor(context.getResources().getColor(R.color.light_black));
                orderViewHolder.tvReservationId.setTextColor(context.getResources().getColor(R.color.light_black));

                // set print color
                orderViewHolder.ivPrint.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.black)));
            }

            // set the visibility on print icon here.
            orderViewHolder.ivPrint.setVisibility(View.VISIBLE);

            // set the visibility on view icon here.
            orderViewHolder.tvView.setVisibility(View.VISIBLE);

            // set the underline text here.
            orderViewHolder.tvView.setPaintFlags(orderViewHolder.tvView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);


            // set the chip title and color.
            if (btnTitle.equalsIgnoreCase("completed")) {
                // Completed and cancelled chips are disabled and only show state. The close icon
                // serves as a tick or cross marker here, not as a close action.
                orderViewHolder.chip.setEnabled(false);
                orderViewHolder.chip.setCloseIconVisible(true);
                orderViewHolder.chip.setCloseIcon(ContextCompat.getDrawable(context, R.drawable.ic_baseline_green_done_24));
                orderViewHolder.chip.setCloseIconTint(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.chip_green_color)));
                orderViewHolder.chip.setTextColor(context.getResources().getColor(R.color.chip_green_color));
                orderViewHolder.chip.setChipBackgroundColor(ContextCompat.getColorStateList(context, R.color.orders_card_bg_grey));
            } else if (btnTitle.equalsIgnoreCase("cancelled")) {
                orderViewHolder.chip.setEnabled(false);
                orderViewHolder.chip.setCloseIconVisible(true);
                orderViewHolder.chip.setCloseIcon(ContextCompat.getDrawable(context, R.drawable.ic_baseline_close_24));
                orderViewHolder.chip.setCloseIconTint(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.chip_orange_color)));
                orderViewHolder.chip.setTextColor(context.getResources().getColor(R.color.chip_orange_color));
                orderViewHolder.chip.setChipBackgroundColor(ContextCompat.getColorStateList(context, R.color.orders_card_bg_grey));
            } else {
                // enable the chip and hide its close icon.
                orderViewHolder.chip.setEnabled(true);
                // Hide the icon a recycled completed or cancelled chip may still show.
                orderViewHolder.chip.setCloseIconVisible(false);

                // set chip color.
                orderViewHolder.chip.setTextColor(context.getResources().getColor(R.color.white));
                orderViewHolder.chip.setChipBackgroundColor(ContextCompat.getColorStateList(context, R.color.chip_green_color));
            }

            // set the reservation details.

            orderViewHolder.tvOrderStatus.setText(reservation.guest_count + " guests");
            orderViewHolder.tvCustomerName.setText(reservation.customer_name);
            orderViewHolder.tvAddress.setText(reservation.booking_phone);
            // booking_date is read as yyyy-MM-dd and shown as dd MMM yyyy, followed by " at " and
            // booking_time exactly as received.
            orderViewHolder.tvTime.setText(CommonFunctions.formatUnknownDateTime(reservation.booking_date, "yyyy-MM-dd", "dd MMM yyyy") + " at " + reservation.booking_time);
            orderViewHolder.chip.setText(btnTitle);

            // set the listeners on view holder here.

            orderViewHolder.tvView.setOnClickListener(v -> {
                if (itemViewClickListener != null) {
                    itemViewClickListener.onItemClick(v, position, reservation);
                }
            });

            // The card and the View link both report to the same listener with the same
            // reservation.
            orderViewHolder.cvOrder.setOnClickListener(v -> {
                if (itemViewClickListener != null) {
                    itemViewClickListener.onItemClick(v, position, reservation);
                }
            });

            orderViewHolder.ivPrint.setOnClickListener(v -> {
                if (printClickListener != null) {
                    printClickListener.onItemClick(v, position, reservation);
                }
            });

            // btnTitle is reassigned above, so it is not effectively final and the lambda cannot
            // capture it. This copy can be captured.
            String chipTitle = btnTitle;
            orderViewHolder.chip.setOnClickListener(v -> {
                // Only an "Accept" chip reaches the accept listener. Cancelled and Completed chips
                // are disabled, and a "View" chip does nothing on click.
                if (chipTitle.equalsIgnoreCase("accept")) {
                    if (itemAcceptClickListener != null) {
                        itemAcceptClickListener.onItemClick(v, position, reservation);
                    }
                }

                if (chipTitle.equalsIgnoreCase("cancel")) {
                    if (itemCancelClickListener != null) {
                        itemCancelClickListener.onItemClick(v, position, reservation);
                    }
                }
            });


            // This later call replaces the customer_name set above, so the name view shows
            // booking_id while the separate id view is hidden.
            orderViewHolder.tvCustomerName.setText(reservation.booking_id);
            orderViewHolder.tvReservationId.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return ordersList.size();
    }

    @Override
    public int getHeaderPositionForItem(int itemPosition) {
        // Walks backwards from itemPosition to the nearest header; a header returns its own
        // position. With headers at 0 and 4, item 6 gives 4 and item 3 gives 0. If no header is
        // found, 0 is returned.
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
        // There is only one header layout, whatever the position.
        return R.layout.item_orders_status_indicator;
    }

    /**
     * Binds the sticky header view. The entry at headerPosition is cast to
     * OrderStatusIndicatorHeader, so the list should start with a header: items with no header
     * before them resolve to position 0.
     */
    @Override
    public void bindHeaderData(View header, int headerPosition) {
        // find view by id
        TextView tvTitle = header.findViewById(R.id.tvTitle);

        // create the order status indicator.
        OrderStatusIndicatorHeader orderHeader = (OrderStatusIndicatorHeader) ordersList.get(headerPosition);

        // set the title for this order status header.
        tvTitle.setText(orderHeader.title);

    }

    /**
     * Any entry that is not a Reservation counts as a header.
     */
    @Override
    public boolean isHeader(int itemPosition) {
        return getItemViewType(itemPosition) == R.layout.item_orders_status_indicator;
    }

    /**
     * Caches the row views once per holder. tvCustomerName comes from R.id.tvName and
     * tvReservationId from R.id.tvOrderId.
     */
    protected static class OrderViewHolder extends RecyclerView.ViewHolder {
        // Member Views
        private TextView tvOrderStatus, tvCustomerName, tvAddress, tvTime, tvView, tvReservationId;
        private Chip chip;
        private AppCompatImageView ivPrint;
        private MaterialCardView cvOrder;

        // Define the view holder.
        public OrderViewHolder(@NonNull View itemView) {
            super(itemView);

            cvOrder = itemView.findViewById(R.id.cvOrder);
            tvOrderStatus = itemView.findViewById(R.id.tvOrderStatus);
            tvCustomerName = itemView.findViewById(R.id.tvName);
            tvAddress = itemView.findViewById(R.id.tvAddress);
            tvTime = itemView.findViewById(R.id.tvTime);
            ivPrint = itemView.findViewById(R.id.ivPrint);
            chip = itemView.findViewById(R.id.Chip);
            tvView = itemView.findViewById(R.id.tvView);
            tvReservationId = itemView.findViewById(R.id.tvOrderId);
        }
    }

    protected static class OrderStatusHeaderViewHolder extends RecyclerView.ViewHolder {
        // Member Views
        private TextView tvTitle;

        // Define the view holder.
        public OrderStatusHeaderViewHolder(@NonNull View itemView) {
            super(itemView);

            tvTitle = itemView.findViewById(R.id.tvTitle);
        }
    }
}
