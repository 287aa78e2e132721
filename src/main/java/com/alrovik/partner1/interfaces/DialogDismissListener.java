/*
 * Dialog-close callback that hands back a single untyped result object.
 */
package com.alrovik.partner1.interfaces;

public interface DialogDismissListener {
    void onDialogDismiss(Object data);
}
