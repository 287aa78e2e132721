/*
 * A standing instruction: payee id and name, an amount as a string, notes and an expiry date.
 */
package com.alrovik.partner1.models;

public class CaxTonStandingInstructionModel {
    public String id;
    public String user_id;
    public String beneficiary_id;
    public String beneficiary_name;
    public String amount;
    public String notes;
    public String expiry_date;
}
