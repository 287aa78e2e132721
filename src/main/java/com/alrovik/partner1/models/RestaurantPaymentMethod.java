/*
 * A payment method name with its dine-in Android status string.
 */
package com.alrovik.partner1.models;

public class RestaurantPaymentMethod {
    public String payment_method_name;
    public String dinein_android_status;
}
