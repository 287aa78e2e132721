/*
 * A spending limit: an amount string and the interval it applies to.
 */
package com.alrovik.partner1.models;

public class IssuingSpendingLimitModel {
    public String amount;
    public String interval;
}
