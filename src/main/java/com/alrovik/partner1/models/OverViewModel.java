/*
 * Summary figures: cod counts and change against an earlier period, and daily, weekly and monthly
 * Period values for card, cod and paypal. Also holds review scores, media items, and grand totals
 * with invoice lists for this month, last month and this year.
 */
package com.alrovik.partner1.models;

import java.util.ArrayList;
import java.util.List;

public class OverViewModel {
    public String cod_count;
    public float cod_price;
    public float previous_cod_count;
    public float previous_cod_percentage;
    public float previous_card_percentage;
    public float previous_paypal_percentage;
    public Periods card;
    public Periods cod;
    public Periods paypal;
    public int new_review_count;
    public float final_review;
    public String total_rating;
    public ArrayList<PartnerMedia> partner_medias;
    public String this_month_grand_total;
    public String previous_month_grand_total;
    public String this_year_grand_total;
    public float this_month_percentage;
    public List<Invoice> this_month_invoices;
    public List<Invoice> previous_month_invoices;
    public List<Invoice> this_year_invoices;

    /**
     * Groups one Period each for daily, weekly and monthly figures.
     */
    public static class Periods {
        public Period daily;
        public Period weekly;
        public Period monthly;
    }

    public static class Period {
        public String price;
        public int count;
        public float previous_count;
        public float previous_percentage;
    }
}
