/*
 * A chat thread for an order with its unread count and a nested user's name, image and phone.
 */
package com.alrovik.partner1.models;

public class Chat {
    public String order_id;
    public String customer_id;
    public String created;
    public int unread_count_user;
    public User user;

    public static class User {
        public String first_name;
        public String image_url;
        public String phone;
    }
}
