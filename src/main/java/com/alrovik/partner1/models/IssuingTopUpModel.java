/*
 * A top-up entry with amount, created time and description, all strings.
 */
package com.alrovik.partner1.models;

public class IssuingTopUpModel {
    public String amount;
    public String created;
    public String description;
}
