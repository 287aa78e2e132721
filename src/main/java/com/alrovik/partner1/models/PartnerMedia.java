/*
 * A media item with title, type and url.
 */
package com.alrovik.partner1.models;

public class PartnerMedia {
    public String title;
    public String type;
    public String url;
}
