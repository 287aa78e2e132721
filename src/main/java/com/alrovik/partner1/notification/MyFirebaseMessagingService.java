/*
 * Turns each incoming push into one local broadcast and, when the app is not in the foreground,
 * into a system notification as well. onMessageReceived reads the data map and adds order or
 * booking extras and payment-result extras for whichever keys are present. It then sends the
 * broadcast every time, even when it carries no extras. showNotification copies the whole data map
 * into the tap intent and gives each notification its own id and PendingIntent. On Android O and
 * later it creates the channel before posting.
 */
package com.alrovik.partner1.notification;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.alrovik.partner1.R;
import com.alrovik.partner1.activities.SplashActivity;
import com.alrovik.partner1.utils.Constants;
import com.alrovik.partner1.utils.LogUtils;

import java.util.Map;

/**
 * Receives the pushes: their data goes to the Constants.NOTIFICATION receivers and, while the app is
 * in the background, into a notification whose tap starts SplashActivity with the same data.
 */
public class MyFirebaseMessagingService extends FirebaseMessagingService {
    /**
     * The same id creates the channel and builds each notification, and on Android O and later a
     * notification only shows on a channel that exists, so both uses must stay equal.
     */
    private static final String CHANNEL_ID = "alrovik_partner";

    @Override
    public void onMessageReceived(@NonNull RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
        Map<String, String> data = remoteMessage.getData();
        LogUtils.e("PUSH", data.toString());

        Intent intent = new Intent(Constants.NOTIFICATION);
        // A pushed order or booking refreshes the lists, and is accepted when auto_accept is set.
        if (data.containsKey(Constants.ORDER_ID) || data.containsKey(Constants.BOOKING_ID)) {
            intent.putExtra("refresh", true);
            intent.putExtra("orders", true);
            // parseBoolean is true only for the text true, in any letter case; a missing key gives
            // false, so auto accept is off unless the push says otherwise.
            intent.putExtra(Constants.AUTO_ACCEPT, Boolean.parseBoolean(data.get(Constants.AUTO_ACCEPT)));
            // This is put even for a booking-only push, where it carries null; the preparation
            // time is handled the same way.
            intent.putExtra(Constants.ORDER_ID, data.get(Constants.ORDER_ID));
            intent.putExtra(Constants.PREPARATION_TIME, data.get(Constants.PREPARATION_TIME));
            if (data.containsKey(Constants.BOOKING_ID))
                intent.putExtra(Constants.BOOKING_ID, Integer.parseInt(data.get(Constants.BOOKING_ID)));
        }
        // A payment link's result.
        if (data.containsKey("amount")) {
            intent.putExtra("paymentDone", true);
            // Each of the five keys is copied whether or not the push holds it; any that are
            // absent arrive as null extras.
            for (String key : new String[]{"amount", "status", "transaction_id", "phone", "email"})
                intent.putExtra(key, data.get(key));
        }
        // The broadcast is sent before the foreground check, so open screens are updated whether
        // or not a notification follows.
        LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(intent);

        // In the foreground there is no system notification; the broadcast above is the only
        // signal.
        if (NotificationUtils.isAppIsInBackground(getApplicationContext()))
            showNotification(data, remoteMessage.getNotification());
    }

    /**
     * Shows the message's title and body (its notification part, else its data's), the app's name without a title.
     * SplashActivity hands the tapped notification's extras on to HomeActivity.
     */
    private void showNotification(Map<String, String> data, RemoteMessage.Notification notification) {
        String title = notification != null && notification.getTitle() != null ? notification.getTitle() : data.get("title");
        String body = notification != null && notification.getBody() != null ? notification.getBody() : data.get("body");
        // These flags clear the existing task, so a tap restarts the app from the splash screen
        // with the push data as extras.
        Intent tap = new Intent(this, SplashActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        for (Map.Entry<String, String> entry : data.entrySet())
            tap.putExtra(entry.getKey(), entry.getValue());
        // The time, cast to an int, serves as both the request code and the notification id, so
        // each push gets its own PendingIntent and extras and does not replace an earlier
        // notification. From Android 12 a mutability flag is required, hence FLAG_IMMUTABLE.
        int id = (int) System.currentTimeMillis();
        PendingIntent pendingIntent = PendingIntent.getActivity(this, id, tap, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Notification channels exist only from Android O; creating a channel that already exists
        // with the same values does nothing, so this can run on every push.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            notificationManager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, getString(R.string.app_name), NotificationManager.IMPORTANCE_HIGH));
        notificationManager.notify(id, new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(title != null ? title : getString(R.string.app_name))
                .setContentText(body)
                .setAutoCancel(true)
                .setContentIntent(pendingIntent)
                .build());
    }
}
