/*
 * A message with its background and font colour strings.
 */
package com.alrovik.partner1.models;

public class PartnerMessages {
    public String message;
    public String bg_color;
    public String font_color;
}
