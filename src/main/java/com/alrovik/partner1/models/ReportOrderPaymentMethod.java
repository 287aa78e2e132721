/*
 * Order count and float total for one payment method.
 */
package com.alrovik.partner1.models;

public class ReportOrderPaymentMethod {
    public String payment_method;
    public int count;
    public float total;
}
