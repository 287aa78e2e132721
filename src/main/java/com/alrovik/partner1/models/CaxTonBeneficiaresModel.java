/*
 * A payee with account, address and transfer details, all kept as strings. The four BigDecimal
 * fields below hold amounts worked out on the device for one transfer.
 */
package com.alrovik.partner1.models;

import java.math.BigDecimal;

public class CaxTonBeneficiaresModel {
    public String id;
    public String user_id;
    public String name;
    public String account_name;
    public String account_number;
    /**
     * sortCode and sortcode are separate fields because JSON keys match case exactly, so either
     * may be null.
     */
    public String sortCode;
    public String sortcode;
    public String bank_name;
    public String beneficiary_type;
    public String country;
    public String currency;
    public String email;
    public String phone;
    public String address;
    public String address1;
    public String address2;
    /**
     * iban and iban_number, like swift and swift_code, are filled from different keys and are not
     * kept in sync.
     */
    public String iban;
    public String iban_number;
    public String swift;
    public String swift_code;
    public String amount;
    public String fee;
    public String notes;
    public String otp;
    public String payment_date;
    public String transaction_reason;
    public String transferCharger;
    // worked out on the device for the transfer dialogs; not sent, not read from JSON
    public transient BigDecimal etAmountEnteredByUser;
    public transient BigDecimal etFeesAmountBigDecimal;
    public transient BigDecimal trasferChargeBig;
    public transient BigDecimal minimumTransferCharge;
}
