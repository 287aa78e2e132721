/*
 * Shows short or long toasts, or a long snackbar, and does nothing when the context or activity is
 * null.
 */
package com.alrovik.partner1.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.google.android.material.snackbar.Snackbar;

public class ToastUtils {
    public static void makeToast(Context context, String message) {
        if (context != null) Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void makeLongToast(Context context, String message) {
        if (context != null) Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }

    /** A snackbar over the activity's content view. */
    public static void makeSnackToast(Activity activity, String message) {
        if (activity == null) return;
        View root = activity.findViewById(android.R.id.content);
        // The snackbar needs the window's content view as its anchor; when that view is missing, a
        // long toast shows the same message instead.
        if (root != null) Snackbar.make(root, message, Snackbar.LENGTH_LONG).show();
        else makeLongToast(activity, message);
    }
}
