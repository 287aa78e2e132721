/*
 * Orders split by state into pending, accepted and completed lists for normal and dine-in orders,
 * plus normal_orders and dinein_orders lists; any list is null when its key is missing.
 */
package com.alrovik.partner1.models;

import java.util.ArrayList;

public class RestaurantOrderResponse {
    public ArrayList<RestaurantOrder> pending_orders;
    public ArrayList<RestaurantOrder> accepted_orders;
    public ArrayList<RestaurantOrder> completed_orders;
    public ArrayList<RestaurantOrder> pending_dinein_orders;
    public ArrayList<RestaurantOrder> accepted_dinein_orders;
    public ArrayList<RestaurantOrder> completed_dinein_orders;
    public ArrayList<RestaurantOrder> normal_orders;
    public ArrayList<RestaurantOrder> dinein_orders;
}
