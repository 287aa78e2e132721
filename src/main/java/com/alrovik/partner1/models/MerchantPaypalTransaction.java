package com.alrovik.partner1.models;

public class MerchantPaypalTransaction {
    public String id;
    public String payment_id;
    public String email;
    public String sale_created_at;
    public String sale_state;
    public float transaction_amount;
    public float refunded_amount;
    // set by the app when the row is ticked
    public boolean checked;
}
