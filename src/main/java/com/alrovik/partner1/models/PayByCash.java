/*
 * A cash payment with amount and creation time, read through getters only.
 */
package com.alrovik.partner1.models;

public class PayByCash {
    private String amount;
    private String created_at;

    public String getAmount() {
        return amount;
    }

    public String getCreated_at() {
        return created_at;
    }
}
