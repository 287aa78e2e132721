/*
 * A card payment with a float amount, card brand, number and type, a refunded flag, and status and
 * date strings; checked defaults to false on each new row.
 */
package com.alrovik.partner1.models;

public class MerchantCardTransaction {
    public String id;
    public float amount;
    public String card_brand;
    public String card_number;
    public String card_type;
    public String created;
    public String email;
    public boolean refunded;
    public String reporting_category;
    public String source;
    public String status;
    public String transaction_date_time;
    public String type;
    // set by the app when the row is ticked
    public boolean checked;
}
