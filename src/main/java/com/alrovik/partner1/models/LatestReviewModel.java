/*
 * One review with its order, customer, rating and message, plus the reply in responce, all as
 * strings.
 */
package com.alrovik.partner1.models;

public class LatestReviewModel {
    public String id;
    public String order_id;
    public String customer_id;
    public String restaurant_id;
    public String first_name;
    public String rating;
    public String message;
    public String responce;
    public String created;
}
