/*
 * A reason option pairing an id with a name; toString returns the name, which may be null.
 */
package com.alrovik.partner1.models;

public class TransactionReasonModel {
    public String id;
    public String name;

    public TransactionReasonModel(String id, String name) {
        this.id = id;
        this.name = name;
    }

    // the text a spinner shows
    @Override
    public String toString() {
        return name;
    }
}
