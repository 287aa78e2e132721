/*
 * Application singleton that owns state shared by the screens: preferences, printer helpers,
 * database, receipt logos, the merged site settings, the currency symbol and the alarm players.
 * onCreate sets the instance and builds the helpers, so getInstance and those fields are usable
 * only after it runs. Site settings from the back-office and EPOS endpoints are merged by key into
 * one list that findSetting, the currency symbol and the Stripe keys read. The Stripe Terminal is
 * started once, and each connection token it asks for is fetched from the backend. The logout
 * methods clear preferences and can restart the app from the launcher.
 */
package com.alrovik.partner1;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaPlayer;
import android.os.Build;
import android.util.Pair;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.alrovik.partner1.activities.NoInternetActivity;
import com.alrovik.partner1.common.CommonFunctions;
import com.alrovik.partner1.common.printer.CS20PrintHelper;
import com.alrovik.partner1.common.printer.IMinPrinterUtils;
import com.alrovik.partner1.database.AppDatabase;
import com.alrovik.partner1.fragments.AnimatedConfirmationDialogFragment;
import com.alrovik.partner1.models.MerchantBusinesses;
import com.alrovik.partner1.models.OrderDetail;
import com.alrovik.partner1.models.Reservation;
import com.alrovik.partner1.models.SiteSetting;
import com.alrovik.partner1.network.ApiEndPoints;
import com.alrovik.partner1.services_receivers.AlrovikPartnerService;
import com.alrovik.partner1.storageutils.MyPreferences;
import com.alrovik.partner1.utils.LogUtils;
import com.alrovik.partner1.utils.ToastUtils;
import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONArrayRequestListener;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.bumptech.glide.Glide;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.gson.Gson;
import com.stripe.stripeterminal.Terminal;
import com.stripe.stripeterminal.TerminalApplicationDelegate;
import com.stripe.stripeterminal.external.callable.ConnectionTokenCallback;
import com.stripe.stripeterminal.external.callable.ConnectionTokenProvider;
import com.stripe.stripeterminal.external.callable.TerminalListener;
import com.stripe.stripeterminal.external.models.ConnectionStatus;
import com.stripe.stripeterminal.external.models.ConnectionTokenException;
import com.stripe.stripeterminal.external.models.LocaleConfig;
import com.stripe.stripeterminal.external.models.TerminalException;
import com.stripe.stripeterminal.log.LogLevel;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;

public class MyApp extends Application {
    /** Amounts with a point and two decimals, whatever the device locale (texts are parsed back). */
    public static final DecimalFormat df = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US));
    public static final String DEL_TIMEFORMAT = "yyyy-MM-dd";
    public static final String PHP_TIMEFORMAT = "yyyy-MM-dd HH:mm:ss";
    /**
     * 'T' and 'Z' are literal characters, and there are six fraction digits.
     */
    public static final String PHP_DATE_TIME_FORMAT_ZULU = "yyyy-MM-dd'T'HH:mm:ss.SSSSSS'Z'";

    /**
     * Set in onCreate, so getInstance returns null before the application is created.
     */
    private static MyApp instance;
    private MyPreferences myPreferences;

    /**
     * Replaced by the currency_symbol site setting after any settings fetch that holds one.
     */
    public String currencySymbol = "£";
    /** Receipt logos: the Alrovik logo and the business's own image. */
    public Bitmap restaurantLogo;
    public Bitmap merchantLogo;
    /** True prints the business logo on order receipts, false the Alrovik logo. */
    public boolean orderAlroVikLogo;
    public boolean isOnlineOrderBySoscket;
    public boolean isS700Device;
    public boolean isTapToPayReaderDisconncetedMannuly;
    /** Connectivity of the reader the Terminal is connected to, "" when none. */
    public String lastConnectedReader = "";
    public CS20PrintHelper cs20PrintHelper;
    public IMinPrinterUtils iMinPrinterUtils;
    public AnimatedConfirmationDialogFragment animatedConfirmationDialogFragment;
    public AppDatabase appDatabase;
    public AppUpdateManager appUpdateManager;

    /** The site settings of the back office (RMS) and of the EPOS, as key/value rows. */
    private final ArrayList<SiteSetting> siteSettings = new ArrayList<>();
    /**
     * orderPlayer is non-null exactly while the looping new-order alarm is playing.
     */
    private MediaPlayer orderPlayer, delayedOrderPlayer, newMessagePlayer;

    /** Told when the Terminal cannot start. */
    public interface TerminalInitListener {
        void onError(String message);
    }

    public static MyApp getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned first, so that code run by the helpers created below can already reach
        // getInstance.
        instance = this;
        myPreferences = new MyPreferences(this);
        iMinPrinterUtils = new IMinPrinterUtils(this);
        appDatabase = new AppDatabase(this);
        // The match ignores case, so a model string containing "s700" also counts.
        isS700Device = Build.MODEL != null && Build.MODEL.toUpperCase(Locale.ROOT).contains("S700");
        TerminalApplicationDelegate.onCreate(this);
        // If creation fails, appUpdateManager stays null, so readers must check for null.
        try {
            appUpdateManager = AppUpdateManagerFactory.create(this);
        } catch (Exception e) {
            LogUtils.e("App update: " + e.getMessage());
        }
    }

    public MyPreferences getMyPreferences() {
        return myPreferences;
    }

    public String getCurrencySymbol() {
        return currencySymbol;
    }

    // ---------------- Stripe Terminal ----------------

    /** Starts the Terminal once; connection tokens come from the backend for the reader's location. */
    public void initStripeTerminal(String locationId, TerminalInitListener listener) {
        // A second call does nothing, even with another locationId; the location captured by the
        // first call keeps being used for tokens.
        if (Terminal.isInitialized()) return;
        // The SDK calls this whenever it needs a token, and each call posts a new backend request.
        ConnectionTokenProvider tokenProvider = callback -> fetchConnectionToken(locationId, callback);
        TerminalListener terminalListener = new TerminalListener() {
            @Override
            public void onConnectionStatusChange(ConnectionStatus status) {
                LogUtils.d("Terminal connection: " + status);
                // Clearing on disconnect keeps lastConnectedReader empty whenever no reader is
                // connected.
                if (status == ConnectionStatus.NOT_CONNECTED) lastConnectedReader = "";
            }
        };
        try {
            Terminal.init(this, LogLevel.VERBOSE, tokenProvider, terminalListener, null, LocaleConfig.CardLanguagePreferenceIfAvailable.INSTANCE);
        } catch (TerminalException e) {
            // Only failures are reported to the listener; a successful start is not signalled.
            listener.onError(e.getErrorMessage());
        }
    }

    private void fetchConnectionToken(String locationId, ConnectionTokenCallback callback) {
        AndroidNetworking.post(ApiEndPoints.CARD_READER_TOKEN + "connection-token")
                .addBodyParameter("business_id", myPreferences.getBusinessId())
                .addBodyParameter("location", locationId)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            // The token is the "secret" field of the response. A response without
                            // it becomes a token failure instead of an exception.
                            callback.onSuccess(response.getString("secret"));
                        } catch (JSONException e) {
                            callback.onFailure(new ConnectionTokenException("No connection token in the response", e));
                        }
                    }

                    @Override
                    public void onError(ANError anError) {
                        callback.onFailure(new ConnectionTokenException("Connection token request failed: " + anError.getErrorCode(), anError));
                    }
                });
    }

    /** The Stripe secret (first) and publishable (second) keys, from the back-office settings. */
    public Pair<String, String> getStripePaymentKey(MerchantBusinesses merchantBusinesses) {
        SiteSetting secret = findSetting("stripe_secret_key");
        SiteSetting publishable = findSetting("stripe_publishable_key");
        // Either element is null when its setting has not been loaded yet.
        return new Pair<>(secret == null ? null : secret.value, publishable == null ? null : publishable.value);
    }

    // ---------------- settings ----------------

    /** The restaurant's settings (nothing is asked without a logged-in restaurant). */
    public void callRmsSiteSettingApi() {
        // Without a logged-in restaurant no request is sent, and settings already loaded stay as
        // they are.
        if (myPreferences.getLoggedInRestaurant() != null)
            fetchSiteSettings(ApiEndPoints.SITESETTINGSRMS, "restaurant_id", myPreferences.getLoggedInRestaurant().id);
    }

    /** The business's receipt settings (ticket_header, footer_a, ...). */
    public void callEposSiteSettings() {
        fetchSiteSettings(ApiEndPoints.site_settings_epos, "business_id", myPreferences.getBusinessId());
    }

    private void fetchSiteSettings(String url, String idName, String id) {
        AndroidNetworking.get(url).addQueryParameter(idName, id).build().getAsJSONArray(new JSONArrayRequestListener() {
            @Override
            public void onResponse(JSONArray response) {
                // Each array element becomes one SiteSetting row.
                SiteSetting[] rows = new Gson().fromJson(response.toString(), SiteSetting[].class);
                // Locked because findSetting may read the list from other threads while this
                // callback changes it.
                synchronized (siteSettings) {
                    for (SiteSetting row : rows) {
                        // Drops any row with the same key, so the newest fetch wins. For example,
                        // if both RMS and EPOS send currency_symbol, whichever answer arrives last
                        // replaces the other. Rows with a null key are never removed.
                        siteSettings.removeIf(s -> s.key != null && s.key.equals(row.key));
                        siteSettings.add(row);
                    }
                }
                // Re-read after every fetch, so the symbol follows the most recently merged value
                // and keeps its old value when none is present.
                SiteSetting currency = findSetting("currency_symbol");
                if (currency != null && currency.value != null) currencySymbol = currency.value;
            }

            @Override
            public void onError(ANError anError) {
                LogUtils.e("Site settings " + url + ": " + anError.getErrorCode());
            }
        });
    }

    /**
     * Linear search that returns the first matching row. key must be non-null because it is the
     * receiver of equals.
     */
    public SiteSetting findSetting(String key) {
        synchronized (siteSettings) {
            for (SiteSetting setting : siteSettings)
                if (key.equals(setting.key)) return setting;
        }
        return null;
    }

    public void setFirebaseCustomKey() {
        LogUtils.e("Crash keys: business_id=" + myPreferences.getBusinessId() + " device_id=" + myPreferences.getAndroidDeviceId());
    }

    // ---------------- printers ----------------

    /** The printers offered by MerchantPrintersFragment; the print code picks the helper by name. */
    public ArrayList<String> getPrinters() {
        // A new list on each call, so callers may change it freely.
        return new ArrayList<>(Arrays.asList("Sunmi Printer", getString(R.string.ubsidi_cs30), "iMin Printer", "IP Printer", "KP80 Bluetooth Printer", "Mobile"));
    }

    public void generateRestaurantLogoBitmap() {
        restaurantLogo = BitmapFactory.decodeResource(getResources(), R.drawable.printer_alrovik_logo_bmp);
    }

    /** Loads the business image (merchantBusinesses.image_url) off the main thread. */
    public void generateMerchantLogoBitmap() {
        MerchantBusinesses business = myPreferences.getMerchantBusinesses();
        // With no business or no image URL, merchantLogo keeps its current value.
        if (business == null || business.image_url == null) return;
        new Thread(() -> {
            try {
                // get() blocks until Glide has loaded and decoded the image at 384x384, which is
                // why this runs on its own thread. On failure merchantLogo is left unchanged.
                merchantLogo = Glide.with(this).asBitmap().load(business.image_url).submit(384, 384).get();
            } catch (Exception e) {
                LogUtils.e("Merchant logo: " + e.getMessage());
            }
        }).start();
    }

    public void getOnlineOrderAlroVikLogo(boolean printLogo) {
        orderAlroVikLogo = printLogo;
    }

    /** Orders of guests (no user, role 0) carry the Alrovik logo; others follow the business setting. */
    public void logoAsPerRoleId(OrderDetail.User user) {
        MerchantBusinesses business = myPreferences.getMerchantBusinesses();
        // A user that is null or has role 0 gives false, so the Alrovik logo is used. For example,
        // role 2 with print_logo true gives true; with print_logo false it gives false.
        orderAlroVikLogo = user != null && user.role_id != 0 && business != null && business.print_logo;
    }

    // ---------------- orders and bookings ----------------

    public void acceptOrder(String status, String orderId, String preparation, Activity activity) {
        // Status and preparation go as query parameters. The toast shows the status in lower case,
        // so "Accepted" gives "Order accepted".
        AndroidNetworking.post(ApiEndPoints.orders + orderId + "/change-status")
                .addQueryParameter("status", status)
                .addQueryParameter("preparation", preparation)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        // The toast is posted through runOnUiThread so it runs on the activity's
                        // main thread whatever thread delivers the callback.
                        activity.runOnUiThread(() -> ToastUtils.makeToast(activity, "Order " + status.toLowerCase(Locale.ROOT)));
                    }

                    @Override
                    public void onError(ANError anError) {
                        activity.runOnUiThread(() -> ToastUtils.makeToast(activity, "Order could not be " + status.toLowerCase(Locale.ROOT)));
                    }
                });
    }

    public void changeStatusOnlineReservation(Reservation reservation, Activity activity) {
        // Without a logged-in restaurant the restaurant_id parameter is null.
        AndroidNetworking.post(ApiEndPoints.bookings + "/" + reservation.id + "/change-status")
                .addQueryParameter("restaurant_id", myPreferences.getLoggedInRestaurant() == null ? null : myPreferences.getLoggedInRestaurant().id)
                .addQueryParameter("status", reservation.status)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        activity.runOnUiThread(() -> ToastUtils.makeToast(activity, "Booking " + reservation.status.toLowerCase(Locale.ROOT)));
                    }

                    @Override
                    public void onError(ANError anError) {
                        activity.runOnUiThread(() -> ToastUtils.makeToast(activity, "Booking status not changed"));
                    }
                });
    }

    public void initService() {
        try {
            // startService can throw, for example when the app is in the background on newer
            // Android versions; the failure is only logged.
            startService(new Intent(this, AlrovikPartnerService.class));
        } catch (Exception e) {
            LogUtils.e("Service: " + e.getMessage());
        }
    }

    // ---------------- sounds ----------------

    private MediaPlayer play(int rawId, boolean looping) {
        try {
            // MediaPlayer.create returns null when the resource cannot be prepared, and then
            // nothing plays.
            MediaPlayer player = MediaPlayer.create(this, rawId);
            if (player == null) return null;
            player.setLooping(looping);
            // One-shot players release themselves when done. Looping players never complete, so
            // stop must release them.
            if (!looping) player.setOnCompletionListener(MediaPlayer::release);
            player.start();
            return player;
        } catch (Exception e) {
            LogUtils.e("Sound: " + e.getMessage());
            return null;
        }
    }

    private static void stop(MediaPlayer player) {
        try {
            if (player != null) {
                // Stops and releases in that order; any failure is logged and the caller still
                // clears its field.
                player.stop();
                player.release();
            }
        } catch (Exception e) {
            LogUtils.e("Sound: " + e.getMessage());
        }
    }

    /** The new-order alarm rings until stopped. */
    public void startOrderSound() {
        // The null check keeps a second call from starting an overlapping alarm.
        if (orderPlayer == null) orderPlayer = play(R.raw.notification, true);
    }

    public void stopOrderSound() {
        stop(orderPlayer);
        // Cleared so that the next startOrderSound creates a new player instead of reusing a
        // released one.
        orderPlayer = null;
    }

    public void stopDelayedOrderSound() {
        stop(delayedOrderPlayer);
        delayedOrderPlayer = null;
    }

    public void stopNewMessageSound() {
        stop(newMessagePlayer);
        newMessagePlayer = null;
    }

    public void startPaymentSuccessSound() {
        // The player is not kept; it releases itself on completion.
        play(R.raw.payment_approval_sound, false);
    }

    public void startPaymentFailedSound() {
        play(R.raw.decline_sound, false);
    }

    // ---------------- session and navigation ----------------

    /** Merchant logout; with restart the app starts again from the launcher. */
    public void logoutMerchant(Activity activity, boolean restart) {
        myPreferences.logoutMerchant();
        // Cleared so that a later merchant does not print the previous merchant's image.
        merchantLogo = null;
        if (restart) triggerRebirth(activity);
    }

    public void restaurantLogout(Activity activity, boolean restart) {
        myPreferences.logout();
        if (restart) triggerRebirth(activity);
    }

    public void logout(FragmentActivity activity) {
        myPreferences.logout();
        // Unlike the other logout methods, this one always restarts.
        triggerRebirth(activity);
    }

    /** Starts the launcher activity in a new task, closing every open screen. */
    public void triggerRebirth(Context context) {
        Intent intent = getPackageManager().getLaunchIntentForPackage(getPackageName());
        // If the package has no launcher activity, nothing happens.
        if (intent == null) return;
        // NEW_TASK lets a non-activity context start the intent, and CLEAR_TASK finishes every
        // activity already in the task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    public void noInternet(Activity activity) {
        // Request code 67 identifies the result in onActivityResult. A null activity is ignored.
        if (activity != null) activity.startActivityForResult(new Intent(activity, NoInternetActivity.class), 67);
    }

    public void showSnackBar(Activity activity, View view, String message) {
        CommonFunctions.showSnackBar(activity, view, message);
    }

    /** The error a JSON answer carries, or null when it holds a result. */
    public String checkErrorMessage(JSONObject response) {
        // An "error" field wins over "result". For example, {"message":"x"} gives "x", while {}
        // gives "Unknown Error".
        if (response.has("error")) return response.optString("error");
        if (response.has("result")) return null;
        return response.optString("message", "Unknown Error");
    }

    public String formatUnknownDateTime(String date, String sourcePattern, String targetPattern) {
        return CommonFunctions.formatUnknownDateTime(date, sourcePattern, targetPattern);
    }

    /** "monday" ... "sunday". */
    public String getTodayDay() {
        // Locale.ENGLISH keeps the day names English on any device, and they are then lower-cased.
        return new SimpleDateFormat("EEEE", Locale.ENGLISH).format(new Date()).toLowerCase(Locale.ROOT);
    }
}
