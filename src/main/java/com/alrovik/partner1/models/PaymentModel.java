/*
 * Payment transactions with the start and end dates of the latest and next week periods, and the
 * latest and next schedule dates. Also holds grand totals with invoice lists for this month, last
 * month and this year; unlike OverViewModel, this_month_percentage is a string.
 */
package com.alrovik.partner1.models;

import java.util.ArrayList;
import java.util.List;

public class PaymentModel {
    public ArrayList<TransactionModel> payment_transactions;
    public String for_week_latest_start;
    public String for_week_latest_end;
    public String for_week_next_start;
    public String for_week_next_end;
    public String latest_schedule_date;
    public String next_schedule_date;
    public String this_month_grand_total;
    public String previous_month_grand_total;
    public String this_year_grand_total;
    public String this_month_percentage;
    public List<Invoice> this_month_invoices;
    public List<Invoice> previous_month_invoices;
    public List<Invoice> this_year_invoices;
}
