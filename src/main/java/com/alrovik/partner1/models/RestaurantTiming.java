/*
 * Weekly collection hours. Each day from Monday to Sunday has a status string and two opening
 * windows, each with an open and a close time, all kept as strings in the same five-field order.
 */
package com.alrovik.partner1.models;

public class RestaurantTiming {
    // collection (pickup) hours per day
    public String pick_monday_status;
    public String pick_monday_first_opentime;
    public String pick_monday_first_closetime;
    public String pick_monday_second_opentime;
    public String pick_monday_second_closetime;
    /**
     * Each following day repeats Monday's five fields, with its own name in place of monday.
     */
    public String pick_tuesday_status;
    public String pick_tuesday_first_opentime;
    public String pick_tuesday_first_closetime;
    public String pick_tuesday_second_opentime;
    public String pick_tuesday_second_closetime;
    public String pick_wednesday_status;
    public String pick_wednesday_first_opentime;
    public String pick_wednesday_first_closetime;
    public String pick_wednesday_second_opentime;
    public String pick_wednesday_second_closetime;
    public String pick_thursday_status;
    public String pick_thursday_first_opentime;
    public String pick_thursday_first_closetime;
    public String pick_thursday_second_opentime;
    public String pick_thursday_second_closetime;
    public String pick_friday_status;
    public String pick_friday_first_opentime;
    public String pick_friday_first_closetime;
    public String pick_friday_second_opentime;
    public String pick_friday_second_closetime;
    public String pick_saturday_status;
    public String pick_saturday_first_opentime;
    public String pick_saturday_first_closetime;
    public String pick_saturday_second_opentime;
    public String pick_saturday_second_closetime;
    public String pick_sunday_status;
    public String pick_sunday_first_opentime;
    public String pick_sunday_first_closetime;
    public String pick_sunday_second_opentime;
    /**
     * Times are strings, so parse them before comparing; string order matches time order only for
     * a fixed format such as zero-padded hours.
     */
    public String pick_sunday_second_closetime;
}
