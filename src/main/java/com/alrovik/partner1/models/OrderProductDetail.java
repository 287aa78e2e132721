/*
 * One product line of an order with names, add-ons, quantity and total price.
 */
package com.alrovik.partner1.models;

public class OrderProductDetail {
    public long id;
    public String menu_name;
    public String short_name;
    public String subaddons_name;
    public String print_block_id;
    public int quantity;
    public float total_price;
}
