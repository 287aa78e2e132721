/*
 * An issued card with brand, type, number, state, and expiry month and year. The JSON cardholder
 * object maps to issuingCardHolderModel, which holds only the name.
 */
package com.alrovik.partner1.models;

import com.google.gson.annotations.SerializedName;

public class IssuingCardListModel {
    public String id;
    public String card_id;
    public String brand;
    public String type;
    public String card_number;
    public String card_state;
    public String exp_month;
    public String exp_year;
    @SerializedName("cardholder")
    public CardHolder issuingCardHolderModel;

    public static class CardHolder {
        public String name;
    }
}
