package com.alrovik.partner1.common.printer;

import android.graphics.Bitmap;

import com.alrovik.partner1.MyApp;
import com.alrovik.partner1.common.CommonFunctions;
import com.alrovik.partner1.common.Validators;
import com.alrovik.partner1.models.OrderDetail;
import com.alrovik.partner1.models.OrderProductDetail;
import com.alrovik.partner1.models.ReportTextModel;
import com.alrovik.partner1.models.Reservation;
import com.alrovik.partner1.models.RestaurantUser;
import com.alrovik.partner1.models.SurChargesModel;
import com.alrovik.partner1.models.TransactionSummary;
import com.alrovik.partner1.storageutils.MyPreferences;

import java.util.ArrayList;

/**
 * The receipts the screens print, laid out as CS20PrintHelper lays them out. Each printer helper
 * (Sunmi, ZoneRich, Bluetooth, iMin) supplies the three device calls.
 */
public abstract class ReceiptPrinter {
    protected static final String LINE = "--------------------------------";
    protected static final int LEFT = 0, CENTER = 1;

    protected abstract void image(Bitmap bitmap);

    protected abstract void text(String text, int align, boolean bold);

    /** Feeds the paper and ends the job. */
    protected abstract void end();

    private void opt(String s, int align, boolean bold) {
        if (!Validators.isNullOrEmpty(s)) text(s, align, bold);
    }

    /** label on the left, value on the right of a 32-column line */
    private static String row(String label, String value) {
        StringBuilder sb = new StringBuilder(label);
        while (sb.length() + value.length() < 32) sb.append(' ');
        return sb.append(value).toString();
    }

    private static String gbp(String amount) {
        return (amount == null ? "null" : amount.replace("£", "").replace("\n", "")) + " GBP";
    }

    public void printCardReaderReceipt(Bitmap logo, String rePrintTitle, String title, String header, String header1,
                                       String address, String actualAmount, String tipAmount, String grandTotal,
                                       String mainContent, String please, String finalDate, String footer, String footer1) {
        if (logo != null) image(logo);
        opt(header, CENTER, true);
        opt(header1, CENTER, false);
        opt(address, CENTER, false);
        opt(rePrintTitle, CENTER, true);
        opt(title, CENTER, true);
        text(LINE, CENTER, false);
        if (!Validators.isNullOrEmpty(tipAmount)) {
            opt(Validators.isNullOrEmpty(actualAmount) ? actualAmount : gbp(actualAmount), LEFT, false);
            text(gbp(tipAmount), LEFT, false);
        }
        text(gbp(grandTotal), CENTER, true);
        opt(mainContent, LEFT, false);
        if (!Validators.isNullOrEmpty(please)) {
            text("Please Retain Receipt", CENTER, false);
            text("For Your Record", CENTER, false);
        }
        opt(finalDate, CENTER, false);
        text(LINE, CENTER, false);
        opt(footer, CENTER, false);
        opt(footer1, CENTER, false);
        end();
    }

    public void printMotoReceipt(Bitmap logo, String title, String header, String header1, String address, String amount,
                                 String mainContent, String dateFinal, String please, String footer, String footer1) {
        if (logo != null) image(logo);
        opt(header, CENTER, true);
        opt(header1, CENTER, false);
        opt(address, CENTER, false);
        opt(title, CENTER, true);
        text(LINE, CENTER, false);
        text(gbp(amount), CENTER, true);
        opt(mainContent, LEFT, false);
        opt(dateFinal, CENTER, false);
        if (!Validators.isNullOrEmpty(please)) {
            text("Please Retain Receipt", CENTER, false);
            text("For Your Record", CENTER, false);
        }
        text(LINE, CENTER, false);
        opt(footer, CENTER, false);
        opt(footer1, CENTER, false);
        end();
    }

    public void printOrder(Bitmap alrovikLogo, Bitmap businessLogo, OrderDetail orderDetail, boolean kitchenCopy,
                           boolean orderAlroVikLogo) {
        Bitmap logo = orderAlroVikLogo ? businessLogo : alrovikLogo;
        if (logo != null) image(logo);
        String deliveryDate = CommonFunctions.formatUnknownDateTime(orderDetail.delivery_date, MyApp.DEL_TIMEFORMAT, "dd-MM-yyyy");
        if (!Validators.isNullOrEmpty(orderDetail.delivery_date) && !CommonFunctions.getCurrentTimeFormatted("dd-MM-yyyy").equalsIgnoreCase(deliveryDate))
            text("This order is not for today", CENTER, true);
        text("Alrovik.com sent you order", CENTER, true);
        int type = Validators.isNullOrEmpty(orderDetail.order_type) ? 0
                : orderDetail.order_type.equalsIgnoreCase("delivery") ? 1
                : orderDetail.order_type.equalsIgnoreCase("pickup") ? 2 : -1;
        text(CommonFunctions.getOrderType(type), CENTER, true);
        text(LINE, CENTER, false);
        text("ORDER NO:" + orderDetail.order_number, CENTER, true);
        if (type > 0) {
            if ("now".equalsIgnoreCase(orderDetail.assoonas)) text("ASAP", CENTER, false);
            else text(CommonFunctions.convertTimeFormat(orderDetail.delivery_time) + " " + deliveryDate, CENTER, false);
            text(LINE, CENTER, false);
        }
        if (orderDetail.cart_view != null) for (OrderProductDetail item : orderDetail.cart_view) {
            String name = kitchenCopy && !Validators.isNullOrEmpty(item.short_name) ? item.short_name : item.menu_name;
            text(kitchenCopy ? item.quantity + " x " + name : row(item.quantity + " x " + name, MyApp.df.format(item.total_price)), LEFT, true);
            if (!Validators.isNullOrEmpty(item.subaddons_name))
                for (String addon : item.subaddons_name.split(",")) text("   " + addon.trim(), LEFT, false);
        }
        text(LINE, CENTER, false);
        if (!kitchenCopy) {
            text(row("SubTotal:", MyApp.df.format(orderDetail.order_sub_total)), LEFT, false);
            if (orderDetail.delivery_charge > 0) text(row("Delivery Charge:", MyApp.df.format(orderDetail.delivery_charge)), LEFT, false);
            if (orderDetail.offer_amount > 0) text(row("Discount:", MyApp.df.format(orderDetail.offer_amount)), LEFT, false);
            if (orderDetail.service_charge > 0) text(row("Service Charge:", MyApp.df.format(orderDetail.service_charge)), LEFT, false);
            if (orderDetail.driver_tip > 0) text(row("Driver Tip:", MyApp.df.format(orderDetail.driver_tip)), LEFT, false);
            if (orderDetail.surcharges != null) for (SurChargesModel surcharge : orderDetail.surcharges)
                text(row(surcharge.surcharge_name + ":", MyApp.df.format(surcharge.surcharge_amount)), LEFT, false);
            text(row("Total:", MyApp.df.format(orderDetail.order_grand_total)), LEFT, true);
            text(LINE, CENTER, false);
        }
        opt(Validators.isNullOrEmpty(orderDetail.order_description) ? null : "Comments:" + orderDetail.order_description, LEFT, false);
        text("Cust Name:" + orderDetail.customer_name, LEFT, false);
        opt(Validators.isNullOrEmpty(orderDetail.customer_phone) ? null : "Cust No:" + orderDetail.customer_phone, LEFT, false);
        if (type == 1) opt(orderDetail.address == null ? null : "Del. address:" + orderDetail.address, LEFT, false);
        if ("accepted".equalsIgnoreCase(orderDetail.status) && !Validators.isNullOrEmpty(orderDetail.preparation))
            text("Confirmed for: " + orderDetail.preparation, LEFT, true);
        text("Order " + ("np".equalsIgnoreCase(orderDetail.payment_status) ? "Unpaid" : "Paid"), CENTER, true);
        opt(orderDetail.payment_method == null ? null : "Payment Type:  " + orderDetail.payment_method.toUpperCase(), LEFT, false);
        text("Receipt Time: " + CommonFunctions.getCurrentTimeFormatted("dd/MM/yyyy hh:mm a"), LEFT, false);
        text("Order status: " + orderDetail.status, LEFT, false);
        RestaurantUser restaurant = MyApp.getInstance().getMyPreferences().getLoggedInRestaurant();
        if (restaurant != null) text(restaurant.restaurant_name + ", " + restaurant.contact_address, CENTER, true);
        text("Thanks!", CENTER, false);
        end();
    }

    public void printReservation(Reservation reservation, Bitmap logo) {
        if (logo != null) image(logo);
        RestaurantUser restaurant = MyApp.getInstance().getMyPreferences().getLoggedInRestaurant();
        if (restaurant != null) {
            text(restaurant.restaurant_name, LEFT, true);
            text("Tel   : " + restaurant.restaurant_phone, LEFT, false);
            text("Email : " + restaurant.contact_email, LEFT, false);
        }
        text(LINE, CENTER, false);
        text(reservation.booking_date + "/" + reservation.booking_time, CENTER, true);
        text(reservation.booking_id, CENTER, true);
        text(LINE, CENTER, false);
        text("Customer name     : " + reservation.customer_name, LEFT, false);
        text("Guest Count       : " + reservation.guest_count, LEFT, false);
        text("Booking Email     : " + reservation.booking_email, LEFT, false);
        text("Booking Phone     : " + reservation.booking_phone, LEFT, false);
        text("Booking Status    : " + reservation.status, LEFT, false);
        if (!Validators.isNullOrEmpty(reservation.booking_amount) && !reservation.booking_amount.equals("0"))
            text("Deposit Amount    : " + reservation.booking_amount, LEFT, false);
        if ("cancel".equalsIgnoreCase(reservation.status) && !Validators.isNullOrEmpty(reservation.cancel_reason))
            text("Reason            : " + reservation.cancel_reason, LEFT, false);
        text("Instructions      : " + reservation.booking_instruction, LEFT, false);
        end();
    }

    public void printMerchantPaymentReport(TransactionSummary summary, Bitmap logo, String headerA, String headerB,
                                           String footerA, String footerB) {
        if (logo != null) image(logo);
        opt(headerA, CENTER, false);
        opt(headerB, CENTER, false);
        text(LINE, CENTER, false);
        text("Alrovik Partner", CENTER, true);
        text("Transaction Report", CENTER, true);
        opt(summary.date_range, CENTER, true);
        text("Total", CENTER, true);
        text(row("Transaction", ":" + summary.totalTransaction), LEFT, false);
        text(row("Cash Transaction", ":" + summary.total_cash_transactions), LEFT, false);
        text(row("Cash Amount", ":" + MyApp.df.format(summary.total_cash_amount) + " GBP"), LEFT, false);
        text(row("Refund Amount", ":" + MyApp.df.format(summary.totalRefundAmount) + " GBP"), LEFT, false);
        text(row("Refund Transactions", ":" + summary.totalRefundTransactions), LEFT, false);
        text(row("Successful Amount", ":" + MyApp.df.format(summary.totalSuccessfulAmount) + " GBP"), LEFT, false);
        text(row("Successful Transactions", ":" + summary.totalSuccessfulTransactions), LEFT, false);
        text(LINE, CENTER, false);
        opt(footerA, CENTER, false);
        opt(footerB, CENTER, false);
        end();
    }

    public void printFoodHubFullReport(Bitmap logo, String header, int headerAlignment, String title, String date,
                                       String user, ArrayList<Object> data, String footerA, String footerB,
                                       MyPreferences myPreferences) {
        if (logo != null) image(logo);
        opt(header, headerAlignment, true);
        opt(title, CENTER, true);
        text(LINE, CENTER, false);
        opt(date, CENTER, true);
        opt(Validators.isNullOrEmpty(user) ? null : "User name: " + user, LEFT, true);
        text(row("", "Orders Price  "), CENTER, true);
        for (Object item : data) {
            if (!(item instanceof ReportTextModel)) continue;
            ReportTextModel content = (ReportTextModel) item;
            if (content.isHeader) {
                text(LINE, CENTER, false);
                text(content.title, CENTER, true);
                text(LINE, CENTER, false);
            } else if (!Validators.isNullOrEmpty(content.value)) {
                text(row(content.title, content.value), LEFT, false);
            } else {
                text(row(content.title, (content.orderCount == null ? "-" : content.orderCount) + "  "
                        + (content.totalPrice == null ? "-" : content.totalPrice)), LEFT, false);
            }
        }
        text(LINE, CENTER, false);
        opt(footerA, CENTER, false);
        opt(footerB, CENTER, false);
        end();
    }
}
