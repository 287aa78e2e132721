/*
 * An allergen name with a selection flag for a checkable list.
 */
package com.alrovik.partner1.models;

public class Allergens {
    public String name;
    public boolean isSelected;
}
