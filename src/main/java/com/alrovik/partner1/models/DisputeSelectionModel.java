/*
 * A selectable option with a title, subtitle and key. The three-argument constructor starts it
 * unselected, and isSelected reads the public selected field, which callers can also set directly.
 */
package com.alrovik.partner1.models;

public class DisputeSelectionModel {
    public String title;
    public String subtTitle;
    public String key;
    public boolean selected;

    public DisputeSelectionModel(String title, String subtTitle, String key) {
        this(title, subtTitle, key, false);
    }

    public DisputeSelectionModel(String title, String subtTitle, String key, boolean selected) {
        this.title = title;
        this.subtTitle = subtTitle;
        this.key = key;
        this.selected = selected;
    }

    public boolean isSelected() {
        return selected;
    }
}
