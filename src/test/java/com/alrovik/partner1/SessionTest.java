package com.alrovik.partner1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.alrovik.partner1.activities.ForgetPasswordSuccessActivity;
import com.alrovik.partner1.activities.ForgotPasswordActivity;
import com.alrovik.partner1.activities.HomeActivity;
import com.alrovik.partner1.activities.LoginActivity;
import com.alrovik.partner1.activities.NoInternetActivity;
import com.alrovik.partner1.activities.RegisterDeviceActivity;
import com.alrovik.partner1.activities.SplashActivity;
import com.alrovik.partner1.activities.TransportActivity;
import com.alrovik.partner1.common.printer.AidlUtil;
import com.alrovik.partner1.storageutils.MyPreferences;
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPowerManager;
import org.robolectric.shadows.ShadowToast;

/** The intro, login screen, device and session jobs. */
@RunWith(RobolectricTestRunner.class)
public class SessionTest {
    @BeforeClass
    public static void backend() throws Exception {
        AppRun.backend();
    }

    /** Lets the requests still in flight answer before the next test resets the app. */
    @After
    public void settle() {
        AppRun.settle();
    }

    @Before
    public void device() {
        AppRun.device();
    }

    private static MyPreferences prefs() {
        return MyApp.getInstance().getMyPreferences();
    }

    /** The login screen the launcher opens once the tour is seen. */
    private static Activity loginScreen() {
        prefs().saveAppIntroDone(true);
        Robolectric.buildActivity(SplashActivity.class).setup();
        return AppRun.next();
    }

    /** A view of an activity or a dialog. */
    private static <T extends View> T view(Object screen, int id) {
        return screen instanceof Activity ? ((Activity) screen).findViewById(id) : ((Dialog) screen).findViewById(id);
    }

    private static void type(Object screen, int id, String text) {
        ((TextView) view(screen, id)).setText(text);
    }

    private static void press(Dialog d, int id) {
        d.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String error(Object screen, int id) {
        CharSequence e = ((EditText) view(screen, id)).getError();
        return e == null ? null : e.toString();
    }

    /** Presses a view that opens a dialog; returns the dialog. */
    private static Dialog open(Activity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowDialog.getLatestDialog();
    }

    /** Presses a view that first asks the backend (progress dialog) and waits for the answer. */
    private static void pressAndWait(Activity a, int id) {
        int shown = ShadowDialog.getShownDialogs().size();
        a.findViewById(id).performClick();
        AppRun.waitUntil(() -> ShadowDialog.getShownDialogs().size() > shown && !ShadowDialog.getShownDialogs().get(shown).isShowing());
    }

    private static JsonObject row(String table, String field, String value) {
        for (JsonElement e : AppRun.backend.table(table))
            if (value.equals(e.getAsJsonObject().get(field).getAsString())) return e.getAsJsonObject();
        return null;
    }

    // Next and Back, pressed where they lie on screen, move through the five pages; Next on the last page marks the tour seen and restarts
    @Test
    public void introTour() {
        Robolectric.buildActivity(SplashActivity.class).setup();
        Activity tour = AppRun.next();
        ViewPager pager = tour.findViewById(R.id.vpAppinfo);
        AppRun.tap(tour, "Next");
        assertEquals(1, pager.getCurrentItem());
        AppRun.tap(tour, "Back");
        AppRun.tap(tour, "Back");
        assertEquals(0, pager.getCurrentItem());
        for (int i = 0; i < 4; i++) AppRun.tap(tour, "Next");
        assertEquals(4, pager.getCurrentItem());
        assertFalse(prefs().isAppIntroDone());
        AppRun.tap(tour, "Next");
        assertTrue(prefs().isAppIntroDone());
        assertTrue(AppRun.next() instanceof SplashActivity);
    }

    // The country picker stores IN and the login screen shows it
    @Test
    public void pickCountry() {
        Activity login = loginScreen();
        login.findViewById(R.id.llCountry).performClick();
        Activity picker = AppRun.next();
        assertTrue(picker instanceof TransportActivity);
        assertTrue(AppRun.screen(picker).contains("UK"));
        picker.findViewById(R.id.cvCountry).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View in = AppRun.find(popup.getContentView(), "IN");
        while (!in.isClickable()) in = (View) in.getParent();
        in.performClick();
        picker.findViewById(R.id.llNext).performClick();
        assertEquals("IN", prefs().getSelectedCountry());
        Activity again = AppRun.next();
        assertEquals("IN", ((TextView) again.findViewById(R.id.tvCountry)).getText().toString());
    }

    // Forgot password (its button shows only on the restaurant tab, which initViews hides): the e-mail
    // reaches the backend, which records the reset; the success screen leads back to login
    @Test
    public void forgotPassword() {
        Activity login = loginScreen();
        login.findViewById(R.id.btnForgotPassword).performClick();
        Activity forgot = AppRun.next();
        assertTrue(forgot instanceof ForgotPasswordActivity);
        type(forgot, R.id.etEmail, "merchant@alrovik.test");
        forgot.findViewById(R.id.btnConfirm).performClick();
        AppRun.waitUntil(() -> shadowOf(forgot).peekNextStartedActivity() != null);
        assertEquals("We have e-mailed your password reset link to merchant@alrovik.test.", ShadowToast.getTextOfLatestToast());
        assertNotNull(row("password_resets", "email", "merchant@alrovik.test"));
        Activity done = AppRun.next();
        assertTrue(done instanceof ForgetPasswordSuccessActivity);
        done.findViewById(R.id.btnLogin).performClick();
        assertTrue(AppRun.next() instanceof LoginActivity);
    }

    // Errors: empty and malformed e-mails are refused on the form; an unknown one is refused by the backend
    @Test
    public void forgotPasswordErrors() {
        Activity login = loginScreen();
        login.findViewById(R.id.btnForgotPassword).performClick();
        Activity forgot = AppRun.next();
        forgot.findViewById(R.id.btnConfirm).performClick();
        assertEquals("Please enter your email", error(forgot, R.id.etEmail));
        type(forgot, R.id.etEmail, "asha.alrovik");
        forgot.findViewById(R.id.btnConfirm).performClick();
        assertEquals("Please enter valid email", error(forgot, R.id.etEmail));
        type(forgot, R.id.etEmail, "nobody@alrovik.test");
        pressAndWait(forgot, R.id.btnConfirm);
        assertNull(shadowOf(forgot).peekNextStartedActivity());
        assertNull(row("password_resets", "email", "nobody@alrovik.test"));
    }

    // On the login screen after login, Logout asks first; Cancel keeps the merchant, Confirm logs out
    @Test
    public void logoutFromLoginScreen() {
        Activity login = loginScreen();
        type(login, R.id.etEmail, "merchant@alrovik.test");
        type(login, R.id.etPassword, "Secret#2024");
        login.findViewById(R.id.btnLogin).performClick();
        AppRun.waitUntil(() -> prefs().getLoggedInMerchant() != null);
        login.findViewById(R.id.btnLogout).performClick();
        press(ShadowDialog.getLatestDialog(), R.id.tvCancel);
        assertNotNull(prefs().getLoggedInMerchant());
        login.findViewById(R.id.btnLogout).performClick();
        press(ShadowDialog.getLatestDialog(), R.id.tvConfirm);
        assertNull(prefs().getLoggedInMerchant());
        assertEquals(View.VISIBLE, login.findViewById(R.id.llLoginForm).getVisibility());
        assertFalse(login.findViewById(R.id.btnDone).isEnabled());
    }

    // Change business from the drawer; the app restarts on the restaurant's home screen, then on the
    // merchant's (the restaurant logged out)
    @Test
    public void changeBusiness() {
        Activity home = AppRun.home("Alrovik Pay Counter", "Mobile");
        home.findViewById(R.id.flBusinessChange).performClick();
        Activity businesses = AppRun.next();
        AppRun.waitUntil(() -> AppRun.find(businesses.getWindow().getDecorView(), "Alrovik Kitchen") != null);
        AppRun.click(businesses, "Alrovik Kitchen");
        AppRun.click(businesses, "Done");
        AppRun.waitUntil(() -> shadowOf(businesses).peekNextStartedActivity() != null);
        assertTrue(AppRun.next() instanceof SplashActivity);
        Activity restaurant = AppRun.next();
        assertTrue(restaurant instanceof HomeActivity);
        assertEquals("1", prefs().getBusinessId());
        assertEquals("Alrovik Kitchen", prefs().getLoggedInRestaurant().restaurant_name);

        // and back to the business without a restaurant: the restaurant is logged out
        restaurant.findViewById(R.id.flBusinessChange).performClick();
        Activity again = AppRun.next();
        AppRun.waitUntil(() -> AppRun.find(again.getWindow().getDecorView(), "Alrovik Pay Counter") != null);
        AppRun.click(again, "Alrovik Pay Counter");
        AppRun.click(again, "Done");
        AppRun.waitUntil(() -> shadowOf(again).peekNextStartedActivity() != null);
        AppRun.next();
        Activity counter = AppRun.next();
        assertNull(prefs().getLoggedInRestaurant());
        assertFalse(AppRun.screen(counter), AppRun.screen(counter).contains("Alrovik Kitchen"));
    }

    // IP printer from the drawer's printer list: a bad address is refused, a good one stored; then the
    // drawer's Change IP opens the dialog with it
    @Test
    public void ipPrinterAddress() {
        Activity home = AppRun.home("Alrovik Pay Counter", "Mobile");
        pressAndWait(home, R.id.flSelectdevice);
        AppRun.click(home, "IP Printer");
        AppRun.click(home, "Done");
        Dialog ip = ShadowDialog.getLatestDialog();
        type(ip, R.id.etIP, "300.1.2");
        press(ip, R.id.btnConfirm);
        assertEquals("Please enter IP address", error(ip, R.id.etIP));
        type(ip, R.id.etIP, "127.0.0.1");
        press(ip, R.id.btnConfirm);
        assertEquals("127.0.0.1", prefs().getPrinterIP());
        assertEquals("IP Printer", prefs().getDefaultPrinter());
        assertTrue(AppRun.next() instanceof SplashActivity);
        Activity again = AppRun.next();
        pressAndWait(again, R.id.flChangePrinterIP);
        assertEquals("127.0.0.1", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.etIP)).getText().toString());
    }

    // A new device of Reed Market is pending: drawer actions open the registration screen until the
    // backend approves it, then REFRESH goes on to the home screen
    @Test
    public void deviceApproval() {
        Activity login = loginScreen();
        type(login, R.id.etEmail, "tom@reedmarket.test");
        type(login, R.id.etPassword, "Market#2024");
        login.findViewById(R.id.btnLogin).performClick();
        AppRun.waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Activity businesses = AppRun.next();
        AppRun.waitUntil(() -> AppRun.find(businesses.getWindow().getDecorView(), "Reed Market") != null);
        AppRun.click(businesses, "Reed Market");
        AppRun.click(businesses, "Done");
        AppRun.waitUntil(() -> shadowOf(businesses).peekNextStartedActivity() != null);
        Activity printers = AppRun.next();
        AppRun.click(printers, "Mobile");
        AppRun.click(printers, "Done");
        AppRun.next();
        Activity home = AppRun.next();
        assertEquals("pending", prefs().getDeviceRegistration().status);

        pressAndWait(home, R.id.flMerchantOverview);
        Activity register = AppRun.next();
        assertTrue(register instanceof RegisterDeviceActivity);
        AppRun.waitUntil(() -> AppRun.screen(register).contains("REFRESH"));
        assertTrue(AppRun.screen(register).contains("Your device a1b2c3d4e5f60718 is not approved yet"));

        for (JsonElement e : AppRun.backend.table("device_registrations"))
            if (e.getAsJsonObject().get("business_id").getAsString().equals("3")
                    && e.getAsJsonObject().get("device_id").getAsString().equals("a1b2c3d4e5f60718"))
                e.getAsJsonObject().addProperty("status", "approved");
        AppRun.click(register, "REFRESH");
        AppRun.waitUntil(() -> shadowOf(register).peekNextStartedActivity() != null);
        assertTrue(AppRun.next() instanceof HomeActivity);
        assertEquals("approved", prefs().getDeviceRegistration().status);
    }

    // Supervisor and admin passwords give their roles, a second tap exits; a wrong password is refused
    @Test
    public void supervisorAndAdmin() {
        Activity home = AppRun.home("Alrovik Pay Counter", "Mobile");
        TextView label = home.findViewById(R.id.tvSupervisorLogin);
        pressAndWait(home, R.id.flSupervisorLogin);
        Dialog password = ShadowDialog.getLatestDialog();
        type(password, R.id.etPassword, "9999");
        press(password, R.id.btnConfirm);
        assertTrue(AppRun.screen(home).contains("Wrong password"));
        assertEquals(0, prefs().getMerchantRole());

        pressAndWait(home, R.id.flSupervisorLogin);
        password = ShadowDialog.getLatestDialog();
        type(password, R.id.etPassword, "1111");
        press(password, R.id.btnConfirm);
        assertEquals(1, prefs().getMerchantRole());
        assertEquals("Exit Supervisor", label.getText().toString());

        pressAndWait(home, R.id.flSupervisorLogin);
        assertEquals(0, prefs().getMerchantRole());
        assertEquals("Supervisor", label.getText().toString());

        pressAndWait(home, R.id.flSupervisorLogin);
        password = ShadowDialog.getLatestDialog();
        type(password, R.id.etPassword, "2222");
        press(password, R.id.btnConfirm);
        assertEquals(2, prefs().getMerchantRole());
        assertEquals("Exit Admin", label.getText().toString());
        assertEquals(View.VISIBLE, home.findViewById(R.id.flMerchantSettings).getVisibility());
    }

    // The drawer's restaurant login opens the login screen, which shows only the merchant
    // tab: initViews hides the tabs and selects payment service, and performLogin() is empty
    @Test
    public void restaurantLoginFromDrawer() {
        Activity home = AppRun.home("Alrovik Pay Counter", "Mobile");
        home.findViewById(R.id.rbRestaurantLogin).performClick();
        assertTrue(home.isFinishing());
        Activity login = AppRun.next();
        assertTrue(login instanceof LoginActivity);
        assertEquals(View.GONE, login.findViewById(R.id.llLoginTypeSelection).getVisibility());
        assertTrue(AppRun.screen(login).contains("You have logged in"));
    }

    // The drawer's logout asks for the merchant's password (stored only as a salted hash), then opens the login screen
    @Test
    public void merchantLogout() {
        Activity home = AppRun.home("Alrovik Pay Counter", "Mobile");
        assertFalse(home.getSharedPreferences("alrovik_partner_preferences", Context.MODE_PRIVATE).getAll().toString().contains("Secret#2024"));
        Dialog password = open(home, R.id.llLogout);
        type(password, R.id.etPassword, "secret");
        press(password, R.id.btnConfirm);
        assertTrue(AppRun.screen(home).contains("Wrong password"));
        password = open(home, R.id.llLogout);
        type(password, R.id.etPassword, "Secret#2024");
        press(password, R.id.btnConfirm);
        Activity login = AppRun.next();
        assertTrue(login instanceof LoginActivity);
        assertEquals(View.VISIBLE, login.findViewById(R.id.btnLogout).getVisibility());
    }

    // The home screen asks Play for an update (no Play Store here: the library's own FakeAppUpdateManager
    // answers); none is available
    @Test
    public void updateCheck() {
        MyApp.getInstance().appUpdateManager = new FakeAppUpdateManager(MyApp.getInstance());
        AppRun.home("Alrovik Pay Counter", "Mobile");
        assertTrue(ShadowLog.getLogs().stream().anyMatch(l -> "No Update available".equals(l.msg)));
    }

    // An update is available: the home screen starts Play's immediate update flow (Play then downloads
    // and installs it; the "downloaded" RESTART dialog belongs to flexible updates, which the code never asks)
    @Test
    public void updateAvailable() {
        FakeAppUpdateManager play = new FakeAppUpdateManager(MyApp.getInstance());
        play.setUpdateAvailable(38);
        MyApp.getInstance().appUpdateManager = play;
        AppRun.home("Alrovik Pay Counter", "Mobile");
        assertTrue(play.isImmediateFlowVisible());
        assertEquals(Integer.valueOf(AppUpdateType.IMMEDIATE), play.getTypeForUpdateInProgress());
    }

    // Losing the network opens the no-internet screen; Refresh stays while offline and closes once back
    @Test
    public void noInternet() {
        Activity home = AppRun.home("Alrovik Pay Counter", "Mobile");
        ConnectivityManager cm = (ConnectivityManager) home.getSystemService(Context.CONNECTIVITY_SERVICE);
        android.net.NetworkInfo online = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        for (ConnectivityManager.NetworkCallback callback : shadowOf(cm).getNetworkCallbacks())
            callback.onLost(cm.getActiveNetwork());
        shadowOf(Looper.getMainLooper()).idle();
        Intent asked = shadowOf(home).peekNextStartedActivityForResult().intent;
        Activity offline = AppRun.next();
        assertTrue(offline instanceof NoInternetActivity);
        AppRun.click(offline, "Refresh");
        assertEquals("No internet connection", ShadowToast.getTextOfLatestToast());
        assertFalse(offline.isFinishing());
        shadowOf(cm).setActiveNetworkInfo(online);
        AppRun.click(offline, "Refresh");
        assertTrue(offline.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(offline).getResultCode());
        shadowOf(home).receiveResult(asked, Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idle();
        AppRun.waitUntil(() -> AppRun.screen(home).contains("£"));
    }

    // Back on the dashboard asks to exit; Cancel stays, Confirm closes the app
    @Test
    public void leaveTheApp() {
        Activity home = AppRun.home("Alrovik Pay Counter", "Mobile");
        home.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog exit = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) exit.findViewById(R.id.tvInfo)).getText().toString().contains("exit"));
        press(exit, R.id.btnCancel);
        assertFalse(home.isFinishing());
        home.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        press(ShadowDialog.getLatestDialog(), R.id.btnConfirm);
        assertTrue(home.isFinishing());
    }

    // The restaurant's home screen loads both site settings, the receipt logo, binds the Sunmi printer,
    // keeps the screen on and shows version and device id
    @Test
    public void homePreparesOnStart() {
        Activity home = AppRun.home("Alrovik Kitchen", "Sunmi Printer");
        MyApp app = MyApp.getInstance();
        AppRun.waitUntil(() -> app.findSetting("contact_us_email") != null && app.findSetting("ticket_header") != null);
        assertNotNull(app.restaurantLogo);
        assertTrue(new AidlUtil().isConnect());
        assertTrue((home.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
        assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld());
        assertEquals("Version 3.7", ((TextView) home.findViewById(R.id.tvVersion)).getText().toString());
        assertEquals("Device Id a1b2c3d4e5f60718", ((TextView) home.findViewById(R.id.tvDeviceName)).getText().toString());
    }
}
