/*
 * Stores the app's login state, settings and device configuration in one private SharedPreferences
 * file. Model objects pass through put and get as Gson JSON strings, and simple values are stored
 * as strings, booleans, ints or floats. Every write uses apply. The merchant's password is never
 * stored as given: saveMerchant swaps in a salted PBKDF2 hash, and isUserP checks a typed password
 * by rehashing it with the stored salt. The two logout methods each clear their own group of keys
 * and leave the rest, such as device settings and role permissions.
 */
package com.alrovik.partner1.storageutils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.util.Base64;

import com.alrovik.partner1.models.DeviceRegistration;
import com.alrovik.partner1.models.Merchant;
import com.alrovik.partner1.models.MerchantBusinesses;
import com.alrovik.partner1.models.MerchantCardReader;
import com.alrovik.partner1.models.RestaurantUser;
import com.alrovik.partner1.models.SiteSettings;
import com.google.gson.Gson;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;

import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;

public class MyPreferences {
    private static final String LOGGED_IN_RESTAURANT = "logged_in_restaurant";
    private static final String SITE_SETTINGS = "site_settings";
    private static final String MERCHANT = "merchant";
    private static final String MERCHANT_BUSINESSES = "merchant_businesses";
    private static final String BUSINESS_ID = "business_id";
    private static final String DEVICE_REGISTRATION = "device_registration";
    private static final String MERCHANT_ROLE = "merchant_role";
    private static final String SUPERVISOR_LOGGED_IN = "supervisor_logged_in";
    private static final String DEFAULT_PRINTER = "default_printer";
    private static final String PRINTER_IP = "printer_ip";
    private static final String PAYMENT_THEME = "payment_theme";
    private static final String BATTERY_LEVEL = "battery_level";
    private static final String RESTART_FROM_CARD_READER = "restart_from_card_reader";
    private static final String DEFAULT_CARD_READER = "default_card_reader";
    private static final String CARD_READER_CONNECT = "card_reader_connect";
    private static final String LOCATION_ID = "location_id";
    private static final String SERIAL_NUMBER = "serial_number";
    private static final String USER_FCM_TOKEN = "user_fcm_token";
    /**
     * The three permission prefixes end in an underscore because the role number is appended to
     * them, for example chart_permission_1 for a supervisor.
     */
    private static final String CHART_PERMISSION = "chart_permission_";
    private static final String TRANSACTION_PERMISSION = "transaction_permission_";
    private static final String PRINT_REPORT_PERMISSION = "print_report_permission_";
    private static final String ONLINE_ORDER_ENABLE = "online_order_enable";
    private static final String ADMIN_CHANGES_FOR_ONLINE = "admin_changes_for_online";
    private static final String APP_INTRO_DONE = "app_intro_done";
    private static final String CASH_PAYMENT_ENABLE = "cash_payment_enable";
    private static final String USB_ENABLE = "usb_enable";
    private static final String REFRESH_ON_RESUME = "refresh_on_resume";
    private static final String SELECTED_COUNTRY = "selected_country";
    private static final String BANKING_IN_MAINTENANCE = "banking_in_maintenance";
    private static final String SOCKET_URL = "socket_url";

    /**
     * The context is kept only to reach the content resolver for the device id.
     */
    private final Context context;
    private final SharedPreferences preferences;
    private final Gson gson = new Gson();

    public MyPreferences(Context context) {
        this.context = context;
        // Every instance opens the same named file, so values written through one instance are
        // read by any other.
        preferences = context.getSharedPreferences("alrovik_partner_preferences", Context.MODE_PRIVATE);
    }

    private void put(String key, Object object) {
        // A null object stores null, which SharedPreferences treats as removing the key, so get
        // then returns null. apply updates memory at once and writes to disk in the background.
        preferences.edit().putString(key, object == null ? null : gson.toJson(object)).apply();
    }

    private <T> T get(String key, Class<T> type) {
        String json = preferences.getString(key, null);
        // Gson builds a new instance of the given type from the JSON; a missing key gives null
        // rather than an empty object.
        return json == null ? null : gson.fromJson(json, type);
    }

    private void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    private void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    // ------- restaurant -------

    public void saveLoggedInRestaurant(RestaurantUser restaurantUser) {
        put(LOGGED_IN_RESTAURANT, restaurantUser);
    }

    public RestaurantUser getLoggedInRestaurant() {
        return get(LOGGED_IN_RESTAURANT, RestaurantUser.class);
    }

    public void saveSiteSettings(SiteSettings siteSettings) {
        put(SITE_SETTINGS, siteSettings);
    }

    public SiteSettings getSiteSettings() {
        return get(SITE_SETTINGS, SiteSettings.class);
    }

    /** Restaurant logout. */
    public void logout() {
        // Only the restaurant keys are removed; merchant keys and device settings stay.
        preferences.edit().remove(LOGGED_IN_RESTAURANT).remove(SITE_SETTINGS).apply();
    }

    // ------- merchant -------

    /** The merchant is stored with a salted hash of the password in place of the password itself. */
    public void saveMerchant(Merchant merchant) {
        String password = merchant.password;
        // A fresh random 16-byte salt is made on each save, so saving the same password twice
        // stores different strings; 16 bytes give 24 Base64 characters.
        byte[] salt = new byte[16];
        new SecureRandom().nextBytes(salt);
        // A null password is stored as null, and isUserP then always returns false.
        if (password != null) merchant.password = hashP(password, Base64.encodeToString(salt, Base64.NO_WRAP));
        put(MERCHANT, merchant);
        // The caller's object gets its plain password back, so only the stored JSON holds the
        // hash; getLoggedInMerchant returns the salt:hash form in password.
        merchant.password = password;
    }

    public Merchant getLoggedInMerchant() {
        return get(MERCHANT, Merchant.class);
    }

    /** Whether the password is the merchant's login password: it is hashed with the stored salt and compared. */
    public boolean isUserP(String password) {
        Merchant merchant = getLoggedInMerchant();
        String stored = merchant == null ? null : merchant.password;
        // The part before the first colon is the salt, and Base64 text never contains a colon, so
        // the split is exact. A stored value with no colon, or one that starts with a colon, fails
        // the check.
        return stored != null && password != null && stored.indexOf(':') > 0 && stored.equals(hashP(password, stored.substring(0, stored.indexOf(':'))));
    }

    /** "salt:hash", the hash being PBKDF2 of the password with that salt. */
    private static String hashP(String password, String salt) {
        try {
            // 10000 iterations and a 256-bit key give 32 hash bytes, which is 44 Base64
            // characters. The salt's Base64 text, not its raw bytes, is fed to PBKDF2, so isUserP
            // must pass that same text.
            byte[] hash = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1")
                    .generateSecret(new PBEKeySpec(password.toCharArray(), salt.getBytes(StandardCharsets.UTF_8), 10000, 256)).getEncoded();
            return salt + ":" + Base64.encodeToString(hash, Base64.NO_WRAP);
        } catch (GeneralSecurityException e) {
            // A missing algorithm is a platform failure; it becomes an unchecked exception, so no
            // password is stored without a hash.
            throw new IllegalStateException(e);
        }
    }

    public void setSupervisorLoggedIn(boolean loggedIn) {
        putBoolean(SUPERVISOR_LOGGED_IN, loggedIn);
    }

    public void saveMerchantBusinesses(MerchantBusinesses merchantBusinesses) {
        put(MERCHANT_BUSINESSES, merchantBusinesses);
    }

    public MerchantBusinesses getMerchantBusinesses() {
        return get(MERCHANT_BUSINESSES, MerchantBusinesses.class);
    }

    public void saveBusinessId(String businessId) {
        putString(BUSINESS_ID, businessId);
    }

    public String getBusinessId() {
        return preferences.getString(BUSINESS_ID, null);
    }

    public void saveDeviceRegistration(DeviceRegistration deviceRegistration) {
        put(DEVICE_REGISTRATION, deviceRegistration);
    }

    public DeviceRegistration getDeviceRegistration() {
        return get(DEVICE_REGISTRATION, DeviceRegistration.class);
    }

    /** 0 user, 1 supervisor, 2 admin. */
    public void saveMerchantRole(int role) {
        // The role is read back with a default of 0, so with nothing saved the merchant counts as
        // a user.
        preferences.edit().putInt(MERCHANT_ROLE, role).apply();
    }

    public int getMerchantRole() {
        return preferences.getInt(MERCHANT_ROLE, 0);
    }

    /** Merchant logout: the merchant, the business and its device registration and role. */
    public void logoutMerchant() {
        // This also drops the supervisor flag and the default card reader. Role permissions, the
        // printer, the payment theme and the other device keys survive and carry over to the next
        // merchant.
        preferences.edit().remove(MERCHANT).remove(MERCHANT_BUSINESSES).remove(BUSINESS_ID).remove(DEVICE_REGISTRATION)
                .remove(MERCHANT_ROLE).remove(SUPERVISOR_LOGGED_IN).remove(DEFAULT_CARD_READER).apply();
    }

    // ------- role permissions (set by the admin; the admin has all) -------

    public void saveChartPermission(int role, boolean allowed) {
        putBoolean(CHART_PERMISSION + role, allowed);
    }

    public boolean getChartPermission(int role) {
        // Permissions default to true: a role with nothing saved is allowed.
        return preferences.getBoolean(CHART_PERMISSION + role, true);
    }

    public void saveMerchantTransactionPermission(int role, boolean allowed) {
        putBoolean(TRANSACTION_PERMISSION + role, allowed);
    }

    public boolean getMerchantTransactionPermission(int role) {
        return preferences.getBoolean(TRANSACTION_PERMISSION + role, true);
    }

    public void savePrintReportPermission(int role, boolean allowed) {
        putBoolean(PRINT_REPORT_PERMISSION + role, allowed);
    }

    public boolean getPrintReportPermission(int role) {
        return preferences.getBoolean(PRINT_REPORT_PERMISSION + role, true);
    }

    public void saveOnlineOrderStatusAndEnable(boolean enable) {
        putBoolean(ONLINE_ORDER_ENABLE, enable);
    }

    public boolean isOnlineOrderEnable() {
        // Online orders count as enabled until saved otherwise, while cash payment and USB default
        // to off.
        return preferences.getBoolean(ONLINE_ORDER_ENABLE, true);
    }

    public void saveAdminChangesForOnline(boolean changed) {
        putBoolean(ADMIN_CHANGES_FOR_ONLINE, changed);
    }

    // ------- device -------

    public void saveDefaultPrinter(String printer) {
        putString(DEFAULT_PRINTER, printer);
    }

    public String getDefaultPrinter() {
        return preferences.getString(DEFAULT_PRINTER, null);
    }

    public void savePrinterIP(String ip) {
        putString(PRINTER_IP, ip);
    }

    public String getPrinterIP() {
        return preferences.getString(PRINTER_IP, null);
    }

    public void savePaymentTheme(String theme) {
        putString(PAYMENT_THEME, theme);
    }

    public String getPaymentTheme() {
        // Falls back to theme1 when no theme is saved.
        return preferences.getString(PAYMENT_THEME, "theme1");
    }

    public void saveCash(boolean enable) {
        putBoolean(CASH_PAYMENT_ENABLE, enable);
    }

    public boolean isCashPaymentEnable() {
        return preferences.getBoolean(CASH_PAYMENT_ENABLE, false);
    }

    public void saveIsUsb(boolean usb) {
        putBoolean(USB_ENABLE, usb);
    }

    public boolean getIsUbEnableStatus() {
        return preferences.getBoolean(USB_ENABLE, false);
    }

    @SuppressLint("HardwareIds")
    public String getAndroidDeviceId() {
        // The id is read from system settings on each call rather than stored; on Android 8 and
        // later ANDROID_ID differs per app signing key and user.
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public void setUserFCMToken(String token) {
        putString(USER_FCM_TOKEN, token);
    }

    public String getUserFCMToken() {
        return preferences.getString(USER_FCM_TOKEN, "");
    }

    public void saveAppIntroDone(boolean done) {
        putBoolean(APP_INTRO_DONE, done);
    }

    public boolean isAppIntroDone() {
        return preferences.getBoolean(APP_INTRO_DONE, false);
    }

    public void saveSelectedCountry(String country) {
        putString(SELECTED_COUNTRY, country);
    }

    public String getSelectedCountry() {
        return preferences.getString(SELECTED_COUNTRY, null);
    }

    public boolean getBankingInMaintenance() {
        return preferences.getBoolean(BANKING_IN_MAINTENANCE, false);
    }

    public String getSocketUrl() {
        return preferences.getString(SOCKET_URL, null);
    }

    public void setRefreshOnResume(boolean refresh) {
        putBoolean(REFRESH_ON_RESUME, refresh);
    }

    // ------- card reader -------

    public void saveDefaultCardReader(MerchantCardReader cardReader) {
        put(DEFAULT_CARD_READER, cardReader);
    }

    public MerchantCardReader getDefaultCardReader() {
        return get(DEFAULT_CARD_READER, MerchantCardReader.class);
    }

    public void saveCardReaderConnect(String connectivity) {
        putString(CARD_READER_CONNECT, connectivity);
    }

    public void saveLocationId(String locationId) {
        putString(LOCATION_ID, locationId);
    }

    public void saveSerialNumber(String serialNumber) {
        putString(SERIAL_NUMBER, serialNumber);
    }

    public void saveBatteryLevel(float level) {
        preferences.edit().putFloat(BATTERY_LEVEL, level).apply();
    }

    public float getBatteryLevel() {
        // Returns 0 when no level has been saved.
        return preferences.getFloat(BATTERY_LEVEL, 0f);
    }

    public void saveReStartFromCardReader(boolean restart) {
        putBoolean(RESTART_FROM_CARD_READER, restart);
    }

    public boolean isReStartFromCardReader() {
        return preferences.getBoolean(RESTART_FROM_CARD_READER, false);
    }
}
