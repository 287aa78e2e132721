/*
 * Holds one merchant business record as flat, public, mutable fields, including a
 * BusinessCommission field, two MerchantUserPermission fields and a list of MerchantCardReader
 * entries. Nothing here validates or copies values, and toString returns only the name.
 */
package com.alrovik.partner1.models;

import java.util.ArrayList;

public class MerchantBusinesses {
    public String id;
    public String name;
    public String type;
    public String restaurant_id;
    public String address;
    public String statement_description;
    public String statement_descriptor;
    public String s_account_id;
    public String s_location_id;
    public String access_number;
    public BusinessCommission business_commissions;
    public boolean load_wallet;
    /**
     * These three flags start false explicitly. The other booleans also start false by Java
     * default, so an unset flag and an explicit false look the same.
     */
    public boolean qr_permission = false;
    public boolean load_bank = false;
    public boolean direct_debit_service = false;
    public boolean issuing_service;
    public String pouch_weight;
    public boolean pouch_service;
    public boolean connect_service;
    /**
     * Both print settings are text, not booleans, so reading them needs a string comparison.
     * Merchant printing defaults to "true" and customer printing to "false".
     */
    public String auto_merchant_print = "true";
    public String auto_customer_print = "false";
    public boolean print_logo;
    public boolean online_service;
    /**
     * socket_url starts as an empty string rather than null, unlike the other unset String fields.
     */
    public String socket_url = "";
    public String finance_user_id;
    public String supervisor_password;
    public String admin_password;
    public String finance_user_phone_number;
    public boolean merchant_service;
    public String header_a;
    public String header_b;
    public String footer_a;
    public String footer_b;
    public String thumb_url;
    public MerchantUserPermission supervisor_permissions;
    public ArrayList<MerchantCardReader> card_readers;
    public MerchantUserPermission admin_permissions;
    public String image;
    public String image_url;
    public boolean tip;
    public String city;
    public boolean send_receipt;
    public String postcode;
    public float android_partner_app_version;
    public String email;
    public boolean epos_service;

    public String created_at;

    @Override
    public String toString() {
        return name;
    }


}
