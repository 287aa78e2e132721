/*
 * A main add-on group with its sub add-ons in sub_addonses; counts, sort order and status are held
 * as strings, so parse them before comparing.
 */
package com.alrovik.partner1.models;

import java.util.ArrayList;

public class Addon {
    public String id;
    public String category_id;
    public String category_name;
    public String admin_name;
    public String mainaddons_name;
    public String mainaddons_mini_count;
    public String mainaddons_count;
    public String sortorder;
    public String status;
    public ArrayList<SubAddon> sub_addonses;
}
