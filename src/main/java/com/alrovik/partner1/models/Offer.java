/*
 * An offer with its mode, date range, price and percentage values, and one flag per order type.
 */
package com.alrovik.partner1.models;

public class Offer {
    public String id;
    public String resid;
    public String offer_mode;
    public String offer_from;
    public String offer_to;
    public String first_user;
    public String normal;
    public float normal_price;
    public float normal_percentage;
    public int free_price;
    public int free_percentage;
    public boolean delivery_type;
    public boolean pickup_type;
    public boolean dinein_type;
    /**
     * Starts true, so a newly built Offer has status true unless the JSON sets it.
     */
    public boolean status = true;
}
