/*
 * Voucher data: its code, validity range, offer kind and value, minimum value, device type, and
 * flags for delivery, pickup and dine-in.
 */
package com.alrovik.partner1.models;

public class Voucher {
    public String id;
    public String restaurant_id;
    public String voucher_code;
    public String voucher_from;
    public String voucher_to;
    public String type_offer;
    public String offer_mode;
    public float offer_value;
    public float minimum_value;
    public int multiple_value;
    public String device_type;
    public boolean delivery_type;
    public boolean pickup_type;
    public boolean dinein_type;
    // false marks a removed voucher in the bulk update
    public boolean status = true;
}
