package com.alrovik.partner1.models;

public class Categories {
    public String id;
    public String category_name;
    public String description;
    public String sortorder;
    public String status;
    // set by the app, not by the server: "edit" or "delete"
    public String action;
}
