/*
 * A summary row of an order: number, type, status, payment status, preparation, delivery date and
 * time, address, table and guest count.
 */
package com.alrovik.partner1.models;

public class RestaurantOrder {
    public String id;
    public String order_number;
    public String order_type;
    public String status;
    public String payment_status;
    public String preparation;
    public String delivery_date;
    public String delivery_time;
    public String address;
    public String table_no;
    public String no_of_guest;
    public String created;
}
