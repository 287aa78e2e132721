/*
 * A named surcharge with its float amount.
 */
package com.alrovik.partner1.models;

public class SurChargesModel {
    public String surcharge_name;
    public float surcharge_amount;
}
