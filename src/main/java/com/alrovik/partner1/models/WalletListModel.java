package com.alrovik.partner1.models;

public class WalletListModel {
    public String id;
    public String wallet_id;
    public String name;
    public String balance;
    public String use_limit;
    public String issuing_balance;
    public String cvv;
    public String number;
    public String message;
    // set by the app: whether the balance is shown
    public boolean isShowPassword;
}
