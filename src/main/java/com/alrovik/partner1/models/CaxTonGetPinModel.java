/*
 * Reply to a PIN request: a message and a pin_image string.
 */
package com.alrovik.partner1.models;

public class CaxTonGetPinModel {
    public String message;
    public String pin_image;
}
