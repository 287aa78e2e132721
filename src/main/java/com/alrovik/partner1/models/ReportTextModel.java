/*
 * A report row built one of two ways: with a title, order count and total price, or with a title,
 * value and header flag.
 */
package com.alrovik.partner1.models;

public class ReportTextModel {
    public String title;
    public String orderCount;
    public String totalPrice;
    public String value;
    public boolean isHeader;
    public boolean isPaymentSection;

    public ReportTextModel(String title, String orderCount, String totalPrice) {
        this.title = title;
        this.orderCount = orderCount;
        this.totalPrice = totalPrice;
    }

    /**
     * Neither constructor sets isPaymentSection, so it stays false until assigned.
     */
    public ReportTextModel(String title, String value, boolean isHeader) {
        this.title = title;
        this.value = value;
        this.isHeader = isHeader;
    }
}
