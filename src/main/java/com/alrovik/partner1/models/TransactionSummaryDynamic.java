/*
 * A labelled report entry that holds a title, value, filter and date range around a
 * TransactionSummary.
 */
package com.alrovik.partner1.models;

public class TransactionSummaryDynamic {
    public String title;
    public String value;
    public String filter;
    public String from_date;
    public String to_date;
    public TransactionSummary report;
}
