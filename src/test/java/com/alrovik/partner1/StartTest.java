package com.alrovik.partner1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import com.alrovik.partner1.activities.HomeActivity;
import com.alrovik.partner1.activities.LoginActivity;
import com.alrovik.partner1.activities.SplashActivity;
import com.alrovik.partner1.activities.TransportActivity;
import com.alrovik.partner1.fragments.MerchantDashboardFragment;
import com.alrovik.partner1.storageutils.MyPreferences;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** From the launcher to the merchant dashboard, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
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

    static MyPreferences prefs() {
        return MyApp.getInstance().getMyPreferences();
    }

    /** The launcher, with the tour already seen, opens the login screen. */
    static Activity login(String email, String password) {
        prefs().saveAppIntroDone(true);
        Robolectric.buildActivity(SplashActivity.class).setup();
        Activity login = AppRun.next();
        ((EditText) login.findViewById(R.id.etEmail)).setText(email);
        ((EditText) login.findViewById(R.id.etPassword)).setText(password);
        login.findViewById(R.id.btnLogin).performClick();
        return login;
    }

    /** The radio circle of the list row showing this name. */
    static View circle(Activity a, String name, int radio) {
        return ((View) AppRun.find(a.getWindow().getDecorView(), name).getParent()).findViewById(radio);
    }

    // An empty store shows the intro tour; at its end the launcher opens the login screen
    @Test
    public void startShowsTourThenLogin() {
        Robolectric.buildActivity(SplashActivity.class).setup();
        Activity tour = AppRun.next();
        assertTrue(tour instanceof TransportActivity);
        for (int i = 0; i < 6 && shadowOf(tour).peekNextStartedActivity() == null; i++) AppRun.click(tour, "Next");
        assertTrue(prefs().isAppIntroDone());
        assertTrue(AppRun.next() instanceof SplashActivity);
        assertTrue(AppRun.next() instanceof LoginActivity);
    }

    // The data file's merchant logs in; a wrong password shows the backend's error
    @Test
    public void merchantLogsIn() {
        Activity login = login("merchant@alrovik.test", "Secret#2024");
        AppRun.waitUntil(() -> prefs().getLoggedInMerchant() != null);
        assertTrue(AppRun.screen(login).contains("You have logged in"));
        assertFalse(AppRun.windows(), AppRun.windows().contains("Loading..."));
    }

    @Test
    public void wrongPasswordShowsTheError() {
        Activity login = login("merchant@alrovik.test", "wrong");
        AppRun.waitUntil(() -> AppRun.screen(login).contains("These credentials do not match our records."));
        assertNull(prefs().getLoggedInMerchant());
    }

    // restaurant mode: the business with a restaurant opens the restaurant's home screen
    @Test
    public void restaurantBusinessOpensRestaurantHome() {
        Activity home = AppRun.home("Alrovik Kitchen", "Mobile");
        assertTrue(home instanceof HomeActivity);
        assertNotNull(prefs().getLoggedInRestaurant());
    }

    // Choose the business (its device is registered), then the printer, each by its circle; the launcher then
    // opens HomeActivity, whose merchant dashboard shows the business's transactions
    @Test
    public void chooseBusinessAndPrinterThenHome() {
        login("merchant@alrovik.test", "Secret#2024");
        AppRun.waitUntil(() -> shadowOf(MyApp.getInstance()).peekNextStartedActivity() != null);
        Activity businesses = AppRun.next();
        AppRun.waitUntil(() -> AppRun.screen(businesses).contains("Alrovik Pay Counter"));
        assertTrue(!AppRun.screen(businesses).contains("Reed Market"));
        // the business's circle itself, pressed where it lies on screen
        AppRun.tap(businesses, circle(businesses, "Alrovik Pay Counter", R.id.rbMerchantRestaurant));
        AppRun.click(businesses, "Done");
        AppRun.waitUntil(() -> shadowOf(businesses).peekNextStartedActivity() != null);
        assertEquals("2", prefs().getBusinessId());
        assertEquals("approved", prefs().getDeviceRegistration().status);

        Activity printers = AppRun.next();
        assertTrue(AppRun.screen(printers).contains("Select Printer"));
        AppRun.tap(printers, circle(printers, "Mobile", R.id.rbMerchantStaticPrinter));
        AppRun.click(printers, "Done");
        assertEquals("Mobile", prefs().getDefaultPrinter());

        assertTrue(AppRun.next() instanceof SplashActivity);
        Activity home = AppRun.next();
        assertTrue(home instanceof HomeActivity);
        AppRun.waitUntil(() -> ((HomeActivity) home).getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof MerchantDashboardFragment) && AppRun.screen(home).contains("£"));
        assertNotNull(prefs().getLoggedInMerchant());
    }
}
