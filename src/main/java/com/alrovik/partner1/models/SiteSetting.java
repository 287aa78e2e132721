/*
 * One setting as a key and value pair of strings.
 */
package com.alrovik.partner1.models;

public class SiteSetting {
    public String key;
    public String value;
}
