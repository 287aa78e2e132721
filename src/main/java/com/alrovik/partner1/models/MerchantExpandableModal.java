/*
 * An expandable group with title and total strings over a list typed as Object, so readers must
 * check each item's type before casting.
 */
package com.alrovik.partner1.models;

import java.util.List;

public class MerchantExpandableModal {
    public String title;
    public String total;
    public List<Object> merchantTransactions;

    public MerchantExpandableModal(String title, String total, List<Object> merchantTransactions) {
        this.title = title;
        this.total = total;
        this.merchantTransactions = merchantTransactions;
    }
}
