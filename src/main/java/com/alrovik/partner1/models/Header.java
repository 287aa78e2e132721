/*
 * A section header with a title and an optional total, left null by the one-argument constructor.
 */
package com.alrovik.partner1.models;

public class Header {
    public String title;
    public String total;

    public Header(String title) {
        this.title = title;
    }

    public Header(String title, String total) {
        this.title = title;
        this.total = total;
    }
}
