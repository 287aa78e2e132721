/*
 * Counts of pending orders, bookings, new reviews, unread chats and delayed orders.
 */
package com.alrovik.partner1.models;

public class Counts {
    public int pending_orders;
    public int pending_bookings;
    public int new_reviews;
    public int unread_chat;
    public int delay_orders;
}
