/*
 * Three overloads report a closed filter dialog's range as strings or Dates.
 */
package com.alrovik.partner1.interfaces;

import java.util.Date;

public interface FilterDialogDismissListener {
    void onDialogDismiss(String filter, String fromDate, String toDate);

    void onDialogDismiss(String from, String to);

    void onDialogDismiss(Date from, Date to);
}
