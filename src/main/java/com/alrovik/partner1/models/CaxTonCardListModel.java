/*
 * A card as listed: holder, number, state and expiry, all strings.
 */
package com.alrovik.partner1.models;

public class CaxTonCardListModel {
    public String id;
    public String card_holder_name;
    public String card_number;
    public String card_state;
    public String expiry;
}
