/*
 * Site settings holding only the contact email.
 */
package com.alrovik.partner1.models;

public class SiteSettings {
    public String contact_us_email;
}
