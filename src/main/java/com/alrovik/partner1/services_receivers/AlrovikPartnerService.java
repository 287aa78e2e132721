/*
 * Runs as a started service that polls the logged-in restaurant's counts endpoint every 30 seconds
 * and turns each reply into an in-process broadcast. startTimer schedules the task built by
 * initTimerTask only if a network is up and a restaurant is logged in at that moment; otherwise
 * nothing polls until the next start. On each tick fetchCounts runs, and its callback packs the
 * counts as JSON plus boolean flags into an Intent. onDestroy cancels the in-flight request,
 * notifies ServiceStopReceiver and stops the timer.
 */
package com.alrovik.partner1.services_receivers;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.IBinder;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.ParsedRequestListener;
import com.google.gson.Gson;
import com.alrovik.partner1.MyApp;
import com.alrovik.partner1.models.Counts;
import com.alrovik.partner1.network.ApiEndPoints;
import com.alrovik.partner1.notification.NotificationUtils;
import com.alrovik.partner1.utils.Constants;
import com.alrovik.partner1.utils.LogUtils;

import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

public class AlrovikPartnerService extends Service {

    /**
     * Shared across polls. After each fetch it ends up true exactly when delay_orders was zero,
     * and that decides whether a poll with no pending or delayed orders still flags "orders".
     */
    boolean lastBroadcastSent = false;
    private Timer timer;
    private TimerTask timerTask;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        super.onStartCommand(intent, flags, startId);
        LogUtils.e("SERVICE", "onstart!");
        try {
            startTimer();


        } catch (Exception e) {
            e.printStackTrace();
        }
        // START_STICKY asks the system to recreate the service after it is killed, which runs
        // onStartCommand and therefore startTimer again.
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means the service cannot be bound and runs only while started.
        return null;
    }

    @Override
    public void onDestroy() {
        LogUtils.e("SERVICE", "ondestroy!");

        // The tag matches the one set in fetchCounts, so an outstanding counts request is dropped.
        AndroidNetworking.cancel("fetchCountsApiCall");
        Intent broadcastIntent = new Intent(this, ServiceStopReceiver.class);
        sendBroadcast(broadcastIntent);
        stoptimertask();
        super.onDestroy();
    }

    public void startTimer() {
        // Stopping first keeps repeated starts from stacking timers. It also nulls timerTask, so a
        // task exists below only if initTimerTask runs again.
        stoptimertask();
        timer = new Timer();
        if (isConnected(getApplicationContext())) {
            if (MyApp.getInstance().getMyPreferences().getLoggedInRestaurant() != null) {
                initTimerTask();
            }
        } else {
            LogUtils.e("No internet in notification");
        }
        try {
            // The first run comes after 30 000 ms and then every 30 000 ms. The null check skips
            // scheduling when offline or logged out, leaving an idle Timer until stoptimertask
            // cancels it.
            if (timerTask != null)
                timer.schedule(timerTask, 30000, 30000);

        } catch (Exception e) {

        }
    }

    public boolean isConnected(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // No active network yields false rather than an exception.
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    private void initTimerTask() {
        timerTask = new TimerTask() {
            public void run() {
                try {
                    // Login is rechecked on every tick, so after logout the timer keeps running
                    // but sends no requests.
                    if (MyApp.getInstance().getMyPreferences().getLoggedInRestaurant() != null) {
                        fetchCounts();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
    }


    public void fetchCounts() {
        try {


            HashMap<String, String> params = new HashMap<>();
            params.put("customer_id", MyApp.getInstance().getMyPreferences().getLoggedInMerchant().id);
            params.put("restaurant_id", MyApp.getInstance().getMyPreferences().getLoggedInRestaurant().id);

            // For restaurant id 42 the URL is root + "alrovik/restaurants/42/counts".
            AndroidNetworking.get(ApiEndPoints.restaurants + MyApp.getInstance().getMyPreferences().getLoggedInRestaurant().id + "/counts")
                    .setTag("fetchCountsApiCall")
                    .build()
                    .getAsObject(Counts.class, new ParsedRequestListener<Counts>() {
                        @Override
                        public void onResponse(Counts response1) {
                            try {
                                Intent intent = new Intent(Constants.NOTIFICATION);
                                intent.putExtra("refresh", true);

                                String url = ApiEndPoints.restaurants + MyApp.getInstance().getMyPreferences().getLoggedInRestaurant().id + "/counts";
                                intent.putExtra("counts", new Gson().toJson(response1));
                                Log.e("TAG", "onReceive order: $" + url + " " + new Gson().toJson(response1));

                                // Only while the app is in the background, the sound follows the
                                // online-order setting: it is started or stopped on every
                                // successful poll, whatever the counts are.
                                if (NotificationUtils.isAppIsInBackground(getApplicationContext())) {
                                    LogUtils.e("App in Background");

                                    if (MyApp.getInstance().getMyPreferences().isOnlineOrderEnable())
                                        MyApp.getInstance().startOrderSound();
                                    else
                                        MyApp.getInstance().stopOrderSound();

                                }
                                // Trace starting with the flag false: pending 0 and delay 0 puts
                                // "orders" and sets the flag true, and the delay block then skips.
                                // A next poll with both zero puts nothing. A poll after
                                // delay_orders was positive sees the flag false and puts "orders"
                                // once more.
                                if (response1.pending_orders > 0) {
                                    intent.putExtra("orders", true);
                                    lastBroadcastSent = false;
                                } else if (!lastBroadcastSent) {
                                    intent.putExtra("orders", true);
                                    lastBroadcastSent = true;
                                }
                                if (response1.pending_bookings > 0)
                                    intent.putExtra("reservations", true);

                                if (response1.new_reviews > 0)
                                    intent.putExtra("reviews", true);

                                if (response1.delay_orders > 0) {
                                    lastBroadcastSent = false;
                                    intent.putExtra("orders", true);
                                } else if (!lastBroadcastSent) {
                                    intent.putExtra("orders", true);
                                    lastBroadcastSent = true;
                                }
                                if (response1.unread_chat > 0)
                                    intent.putExtra("chat", true);


                                // Sent through LocalBroadcastManager, so only receivers registered
                                // in this process for the NOTIFICATION action get it.
                                LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(intent);

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(ANError anError) {
                            try {
                                anError.printStackTrace();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Cancels and nulls both the timer and its task, so calling this twice, or before any start,
     * does nothing further.
     */
    public void stoptimertask() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }

        if (timerTask != null) {
            timerTask.cancel();

            timerTask = null;
        }
    }

}
