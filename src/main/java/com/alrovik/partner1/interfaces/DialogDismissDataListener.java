/*
 * Dialog-close callback carrying a result, card brand, last four digits and failure status.
 */
package com.alrovik.partner1.interfaces;

public interface DialogDismissDataListener {
    void onDialogDismiss(Object data, String brand, String last4, boolean isFailed, boolean isCancelled, String errorMessage);

    void onDialogDismissPaymentFailed();
}
