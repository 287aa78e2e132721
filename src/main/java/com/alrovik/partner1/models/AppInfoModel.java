/*
 * A titled entry whose image and description are int values, not text.
 */
package com.alrovik.partner1.models;

public class AppInfoModel {
    public int image;
    public String title;
    public int description;
}
