/*
 * A chat message with text, image url, time, and int admin and is_attach values.
 */
package com.alrovik.partner1.models;

public class Message {
    public String message;
    public String image_url;
    public String created;
    public int admin;
    public int is_attach;
}
