/*
 * A statement with its id, end date and float net total.
 */
package com.alrovik.partner1.models;

public class MerchantStatement {
    public String id;
    public String to_date;
    public float net_total;
}
