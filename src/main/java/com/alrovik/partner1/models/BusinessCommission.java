/*
 * Fee values for a business, held as floats. Most are paired with a string field of the same name
 * plus _type, while transfer_charge_back and minimum_transfer_charge have no type field.
 */
package com.alrovik.partner1.models;

public class BusinessCommission {
    public float merchant_card_processing_fee;
    public String merchant_card_processing_fee_type;
    public float merchant_card_auth_fee;
    public String merchant_card_auth_fee_type;
    public float connect_card_processing_fee;
    public String connect_card_processing_fee_type;
    public float connect_card_auth_fee;
    public String connect_card_auth_fee_type;
    public float transfer_charge;
    public String transfer_charge_type;
    public float transfer_charge_back;
    public float minimum_transfer_charge;
    public float wallet_transfer_charge;
    public String wallet_transfer_charge_type;
}
