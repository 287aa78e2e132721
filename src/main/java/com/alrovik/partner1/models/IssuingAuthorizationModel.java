/*
 * A card authorization with amount, status and merchant, plus a nested transaction holding its own
 * txn_id and a dispute string.
 */
package com.alrovik.partner1.models;

public class IssuingAuthorizationModel {
    public String txn_id;
    public String amount;
    public String status;
    public String merchant_name;
    public String created;
    public String request_history;
    public Transaction transaction;

    public static class Transaction {
        public String txn_id;
        public String dispute;
    }
}
