package com.alrovik.partner1.models;

public class MerchantOrderTransaction {
    public String id;
    public String order_id;
    public String order_date;
    public String order_status;
    public String order_type;
    public float grand_total;
    public CalculatedFees calculated_fees;
    // set by the app when the row is ticked
    public boolean checked;

    public static class CalculatedFees {
        public float total_fee;
    }
}
