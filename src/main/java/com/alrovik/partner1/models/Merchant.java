/*
 * Sign-in details for a merchant: id, username and password.
 */
package com.alrovik.partner1.models;

public class Merchant {
    public String id;
    public String username;
    public String password;
}
