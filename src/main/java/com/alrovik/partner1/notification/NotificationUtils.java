/*
 * Decides whether the app is out of the foreground by scanning the running processes for a
 * foreground one whose package list contains this app's package.
 */
package com.alrovik.partner1.notification;

import android.app.ActivityManager;
import android.content.Context;

import java.util.List;

public class NotificationUtils {
    /** True unless one of this app's processes runs in the foreground. */
    public static boolean isAppIsInBackground(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = am == null ? null : am.getRunningAppProcesses();
        // With no ActivityManager or no process list, the app counts as in the background, so the
        // push service posts a notification.
        if (processes == null) return true;
        for (ActivityManager.RunningAppProcessInfo process : processes) {
            if (process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                for (String pkg : process.pkgList) {
                    if (pkg.equals(context.getPackageName())) return false;
                }
            }
        }
        return true;
    }
}
