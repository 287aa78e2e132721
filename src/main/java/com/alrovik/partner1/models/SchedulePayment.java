/*
 * A schedule row with a title, a date and a week range.
 */
package com.alrovik.partner1.models;

public class SchedulePayment {
    public String title;
    public String scheduleDate;
    public String weekFrom;
    public String weekTo;
}
