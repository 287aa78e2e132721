/*
 * A booking with date, time, contact details, instructions, amount, guest count, cancel reason and
 * status, all strings except the int id.
 */
package com.alrovik.partner1.models;

public class Reservation {
    public int id;
    public String booking_id;
    public String booking_date;
    public String booking_time;
    public String booking_phone;
    public String booking_email;
    public String booking_instruction;
    public String booking_amount;
    public String customer_name;
    public String guest_count;
    public String cancel_reason;
    public String status;
}
