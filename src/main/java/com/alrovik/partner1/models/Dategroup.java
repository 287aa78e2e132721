/*
 * A group heading holding only a title.
 */
package com.alrovik.partner1.models;

public class Dategroup {
    public String title;
}
