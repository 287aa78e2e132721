/*
 * Data holder for one transaction report: counts are kept as strings and amounts as floats, for
 * successful, refunded and cash transactions.
 */
package com.alrovik.partner1.models;

public class TransactionSummary {
    public String date_range;
    public String totalTransaction;
    public String totalSuccessfulTransactions;
    public float totalSuccessfulAmount;
    public String totalRefundTransactions;
    public float totalRefundAmount;
    public String total_cash_transactions;
    public float total_cash_amount;
}
