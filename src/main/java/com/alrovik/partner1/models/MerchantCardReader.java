/*
 * A card reader with name, connectivity, serial number, and location and terminal ids.
 */
package com.alrovik.partner1.models;

public class MerchantCardReader {
    public String id;
    public String name;
    public String connectivity;
    public String serial_number;
    public String s_location_id;
    public String s_terminal_id;
}
