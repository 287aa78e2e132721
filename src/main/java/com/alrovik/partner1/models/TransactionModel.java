package com.alrovik.partner1.models;

public class TransactionModel {
    public String brand;
    public String payment_type;
    public String payment_date;
    public String status;
    public String total;
    // set by the app when the row is ticked
    public boolean checked;
}
