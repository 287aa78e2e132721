/*
 * Fee rates for a business in one country, as int percentage and fixed values per provider, with
 * the country's name, ISO code and currency.
 */
package com.alrovik.partner1.models;

public class CountryCommission {
    public int id;
    public int country_id;
    public int business_id;
    public int paypal_percentage;
    public int paypal_fixed;
    public int stripe_percentage;
    public int stripe_fixed;
    public boolean other;
    public String created_at;
    public String name;
    public String iso;
    public String currency_code;
}
