/*
 * A device's registration state with caller-id and tap-to-pay flags.
 */
package com.alrovik.partner1.models;

public class DeviceRegistration {
    public String device_id;
    public String status;
    public boolean caller_id;
    public boolean is_tap_to_pay;
}
