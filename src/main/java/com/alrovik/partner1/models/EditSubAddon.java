/*
 * An add-on group for editing. Unlike Addon, category_id is an int, and sub add-ons are plain
 * string maps that start as an empty list rather than null.
 */
package com.alrovik.partner1.models;

import java.util.ArrayList;
import java.util.HashMap;

public class EditSubAddon {
    public String id;
    public String restaurant_id;
    public int category_id;
    public String category_name;
    public String admin_name;
    public String mainaddons_name;
    public String mainaddons_mini_count;
    public String mainaddons_count;
    public String sortorder;
    public String status;
    public ArrayList<HashMap<String, String>> sub_addons = new ArrayList<>();
}
