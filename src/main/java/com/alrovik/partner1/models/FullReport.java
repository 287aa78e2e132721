/*
 * Report totals for online orders: counts and totals as strings, a count and float total in each
 * device list, and breakdowns by order type and by payment method.
 */
package com.alrovik.partner1.models;

import java.util.List;

public class FullReport {
    public String online_order_count;
    public String online_order_total_business;
    public String online_order_calculated_commission;
    public String online_reservation_count;
    public List<DeviceCount> android_online_order_count;
    public List<DeviceCount> web_online_order_count;
    public List<DeviceCount> ios_online_order_count;
    public List<ReportOrderType> online_order_type;
    public List<ReportOrderPaymentMethod> online_order_payment;

    public static class DeviceCount {
        public int count;
        public float total;
    }
}
