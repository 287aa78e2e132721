/*
 * A business's transactions grouped by source into card, PayPal, cash and order lists, each
 * starting empty rather than null, with total_amount as a string.
 */
package com.alrovik.partner1.models;

import java.util.ArrayList;

public class MerchantBusinessesAllTransaction {
    public ArrayList<MerchantCardTransaction> card_transactions = new ArrayList<>();
    public ArrayList<MerchantPaypalTransaction> paypal_transactions = new ArrayList<>();
    public ArrayList<PayByCash> cash_transactions = new ArrayList<>();
    public ArrayList<MerchantOrderTransaction> order_transactions = new ArrayList<>();
    public String total_amount;
}
