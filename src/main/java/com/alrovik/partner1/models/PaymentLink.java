/*
 * A payment link with amount, phone, status, creation time and link.
 */
package com.alrovik.partner1.models;

public class PaymentLink {
    public String id;
    public float amount;
    public String phone;
    public String status;
    public String created;
    public String link;
}
