/*
 * One boolean flag per feature, such as refund, archive and statement; each defaults to false.
 */
package com.alrovik.partner1.models;

public class MerchantUserPermission {
    public boolean payworks;
    public boolean moto_service;
    public boolean refund;
    public boolean refund_list;
    public boolean recent_list;
    public boolean archive;
    public boolean archive_list;
    public boolean statement;
}
