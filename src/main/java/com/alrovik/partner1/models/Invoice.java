/*
 * An invoice period from start to end date with its float grand total.
 */
package com.alrovik.partner1.models;

public class Invoice {
    public String start_date;
    public String end_date;
    public float grand_total;
}
