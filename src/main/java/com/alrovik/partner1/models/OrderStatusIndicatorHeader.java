/*
 * A heading holding only a title, set by its constructor.
 */
package com.alrovik.partner1.models;

public class OrderStatusIndicatorHeader {
    public String title;

    public OrderStatusIndicatorHeader(String title) {
        this.title = title;
    }
}
