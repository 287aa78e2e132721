/*
 * Initialises the Terminal SDK under Robolectric and runs a simulated Bluetooth reader discovery.
 * Location and Bluetooth permissions are granted first. The connection-token provider counts each
 * request and fails every one. Discovered readers and the callback outcome fill two lists while a
 * bounded loop idles the main looper. The test then requires that no callback reported a failure
 * and that at least one reader arrived. The calls run in a fixed order: delegate onCreate, then
 * init, then getInstance.
 */
package com.alrovik.partner1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;

import com.stripe.stripeterminal.Terminal;
import com.stripe.stripeterminal.TerminalApplicationDelegate;
import com.stripe.stripeterminal.external.callable.Callback;
import com.stripe.stripeterminal.external.callable.TerminalListener;
import com.stripe.stripeterminal.external.models.DiscoveryConfiguration;
import com.stripe.stripeterminal.external.models.LocaleConfig;
import com.stripe.stripeterminal.external.models.Reader;
import com.stripe.stripeterminal.external.models.TerminalException;
import com.stripe.stripeterminal.log.LogLevel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/** Terminal start (init + simulated Bluetooth discovery) with the com/stripe tree on the class path. */
@RunWith(RobolectricTestRunner.class)
public class StripeTerminalStartTest {

    @Test
    public void initAndDiscoverSimulatedReaders() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Granted before any Terminal call, so discovery starts with location and Bluetooth scan
        // and connect already held.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.BLUETOOTH_CONNECT);
        TerminalApplicationDelegate.onCreate(app);
        AtomicInteger tokenRequests = new AtomicInteger();
        // no backend can mint a connection token here: the request fails
        Terminal.Companion.init(app, LogLevel.NONE, callback -> {
                    tokenRequests.incrementAndGet();
                    // Every token request fails with ConnectionTokenException; tokenRequests
                    // counts them and is printed at the end, showing how many requests simulated
                    // discovery made.
                    callback.onFailure(new com.stripe.stripeterminal.external.models.ConnectionTokenException(
                            "no backend", null));
                }, new TerminalListener() { }, null,
                LocaleConfig.CardLanguagePreferenceIfAvailable.INSTANCE);
        assertTrue(Terminal.Companion.isInitialized());

        List<Reader> found = new ArrayList<>();
        List<String> outcome = new ArrayList<>();
        // The first argument is the timeout, 0 here, and true asks for simulated readers; found
        // receives each batch of readers through addAll.
        Terminal.Companion.getInstance().discoverReaders(
                new DiscoveryConfiguration.BluetoothDiscoveryConfiguration(0, true),
                found::addAll,
                new Callback() {
                    @Override public void onSuccess() { outcome.add("success"); }
                    @Override public void onFailure(TerminalException e) { outcome.add(e.getErrorCode() + ": " + e.getErrorMessage()); }
                });
        // At most 200 rounds of idling the main looper plus a 50 ms sleep, about 10 s, ending
        // early once any reader or any outcome arrives.
        for (int i = 0; i < 200 && found.isEmpty() && outcome.isEmpty(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        // Only non-success outcomes are compared with an empty list, so an outcome list still
        // empty passes here and the reader check below decides.
        assertEquals("discovery error " + outcome, new ArrayList<String>(), outcome.stream().filter(s -> !s.equals("success")).collect(java.util.stream.Collectors.toList()));
        assertFalse("no simulated reader discovered", found.isEmpty());
        // found.get(0) runs only after the non-empty assertion above.
        System.out.println("simulated readers: " + found.size() + " " + found.get(0).getDeviceType()
                + ", token requests: " + tokenRequests.get());
    }
}
