/*
 * Full detail of one order: identifier, status and timing strings, customer and address, money
 * amounts as floats, product lines in cart_view, surcharges, card brand and number in card_view,
 * and the ordering user's role. Float fields default to 0 when the JSON leaves them out.
 */
package com.alrovik.partner1.models;

import java.util.ArrayList;

public class OrderDetail {
    public String id;
    public String order_number;
    public String order_type;
    public String status;
    public String preparation;
    public String payment_method;
    public String payment_status;
    public String assoonas;
    public String created;
    public String delivery_date;
    public String delivery_time;
    public String customer_id;
    public String customer_name;
    public String customer_phone;
    public String address;
    public String table_no;
    public String no_of_guest;
    public String order_description;
    public String failed_reason;
    public String charity_message;
    public String reward_offer_percentage;
    public float order_sub_total;
    public float order_grand_total;
    public float delivery_charge;
    public float service_charge;
    public float driver_tip;
    public float offer_amount;
    public float voucher_amount;
    public float reward_offer;
    public float wallet_amount;
    public float charity_amount;
    public float gratuity;
    /**
     * cart_view and surcharges are lists but card_view is a single object; each is null when its
     * key is missing.
     */
    public ArrayList<OrderProductDetail> cart_view;
    public ArrayList<SurChargesModel> surcharges;
    public CardView card_view;
    public User user;

    public static class CardView {
        public String card_brand;
        public String card_number;
    }

    // who placed the order; MyApp.logoAsPerRoleId picks the receipt logos from role_id
    public static class User {
        public int role_id;
    }
}
