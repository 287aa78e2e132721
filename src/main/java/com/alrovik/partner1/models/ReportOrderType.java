/*
 * Order count and float total for one order type.
 */
package com.alrovik.partner1.models;

public class ReportOrderType {
    public String order_type;
    public int count;
    public float total;
}
