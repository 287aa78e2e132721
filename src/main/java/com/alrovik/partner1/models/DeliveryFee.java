package com.alrovik.partner1.models;

public class DeliveryFee {
    public String delivery_miles;
    public String delivery_charge;

    // the charge as a number; an empty or unset charge counts as 0
    public float getDelivery_charge() {
        return delivery_charge == null || delivery_charge.trim().isEmpty() ? 0 : Float.parseFloat(delivery_charge);
    }
}
