/*
 * A sub add-on with its parent group id, name, price as a string, and status and selection flags.
 */
package com.alrovik.partner1.models;

public class SubAddon {
    public int id;
    public int mainaddons_id;
    public String subaddons_name;
    public String subaddons_price;
    public int delete_status;
    public boolean status;
    public boolean selected;
}
