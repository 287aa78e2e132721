/*
 * A list option made of an int image id and a name.
 */
package com.alrovik.partner1.models;

public class CardOptionModel {
    public int imgId;
    public String name;
}
