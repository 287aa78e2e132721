/*
 * Per-brand fee rates for a business, keyed by card_brand_id and named by brand_name.
 */
package com.alrovik.partner1.models;

public class CardBrandCommission {
    public int id;
    public int card_brand_id;
    public int business_id;
    public int stripe_percentage;
    public int stripe_fixed;
    public boolean other;
    public String created_at;
    public String brand_name;
}
