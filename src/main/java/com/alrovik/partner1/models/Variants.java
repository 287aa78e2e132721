/*
 * Item variant data: its name, its price as text, and whether it is required.
 */
package com.alrovik.partner1.models;

public class Variants {
    public String sub_name;
    public String orginal_price;
    public boolean required;
}
