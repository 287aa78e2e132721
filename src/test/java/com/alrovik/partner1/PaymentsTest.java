/*
 * Drives the merchant app's role, payment-setting and payment screens under Robolectric and checks
 * what each flow leaves behind: stored preferences, rows in the backend's JSON tables, texts on
 * screen, in dialogs and toasts, and printer output. The static helpers find views by their text,
 * click or tap them and then idle the main looper so posted work runs before the next check. The
 * backend is prepared once for the class, the device before each test, and in-flight requests are
 * settled after each test. The tests read backend rows in place, and withTapToPay edits two of
 * them and resets them when its body ends.
 */
package com.alrovik.partner1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.alrovik.partner1.activities.HomeActivity;
import com.alrovik.partner1.fragments.CardReaderPaymentFragment;
import com.alrovik.partner1.fragments.MotoAndPaymentLinkTabFragment;
import com.alrovik.partner1.fragments.MotoPaymentFragment;
import com.alrovik.partner1.fragments.PaymentLinkFragment;
import com.alrovik.partner1.fragments.QRCodeFragment;
import com.alrovik.partner1.notification.MyFirebaseMessagingService;
import com.alrovik.partner1.storageutils.MyPreferences;
import com.alrovik.partner1.utils.Constants;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import woyou.aidlservice.jiuiv5.IWoyouService;

/** Roles, payment settings and taking payments in merchant mode, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class PaymentsTest {
    /**
     * Runs once, before any test of the class; the AppRun.backend field it relies on is what rows
     * and withTapToPay read.
     */
    @BeforeClass
    public static void backend() throws Exception {
        AppRun.backend();
    }

    /** Lets the requests still in flight answer before the next test resets the app. */
    @After
    public void settle() {
        AppRun.settle();
    }

    /**
     * Runs before every test, after the previous test's settle.
     */
    @Before
    public void device() {
        AppRun.device();
    }

    /**
     * Tests read this after a click to check which setting or role the click stored.
     */
    static MyPreferences prefs() {
        return MyApp.getInstance().getMyPreferences();
    }

    /**
     * Copies the elements of one backend table into a new list. The JsonObjects are the database's
     * own, so adding a property to one, as withTapToPay does, changes the table itself. An unknown
     * table name makes getAsJsonArray return null, and the loop then throws NullPointerException.
     */
    static List<JsonObject> rows(String table) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : AppRun.backend.db().getAsJsonArray(table)) out.add(e.getAsJsonObject());
        return out;
    }

    /** The texts of the screen, of the dialogs on it and of the last toast. */
    static String seen(Activity a) {
        // Collects the activity's own view texts first.
        List<String> out = new ArrayList<>();
        AppRun.texts(a.getWindow().getDecorView(), out);
        // Adds the texts of dialogs that are still showing; dismissed dialogs stay in the shadow's
        // list and are skipped.
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d.isShowing()) AppRun.texts(d.getWindow().getDecorView(), out);
        // The latest toast is added even when it came from an earlier step, so a check on a toast
        // text can match an old toast.
        if (ShadowToast.getTextOfLatestToast() != null) out.add(ShadowToast.getTextOfLatestToast());
        return String.join("\n", out);
    }

    /** Presses the view showing this text, on the screen or in a dialog on it. */
    static void press(Activity a, String text) {
        // The activity's own views are searched first; a dialog is searched only while nothing has
        // been found. If both show the text, the screen's view wins.
        View v = AppRun.find(a.getWindow().getDecorView(), text);
        for (Dialog d : ShadowDialog.getShownDialogs()) if (v == null && d.isShowing()) v = AppRun.find(d.getWindow().getDecorView(), text);
        // The failure message carries everything seen, so a failing test shows what was actually
        // on screen.
        if (v == null) throw new AssertionError("no view shows '" + text + "' on " + seen(a));
        press(a, v);
    }

    /**
     * Climbs from the matched view, often a plain label, to the nearest clickable ancestor. It
     * stops at the root, whose parent is not a View; if nothing is clickable, the root itself is
     * clicked.
     */
    static void press(Activity a, View v) {
        while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
        // Runs the work the click posted, such as fragment transactions and dialog shows, before
        // the caller checks the result.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets a few seconds pass on the main looper (a shown snackbar goes, the next one comes). */
    static void later() {
        // Advances the looper's clock by five seconds without real waiting, so timed UI work falls
        // due.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(5));
    }

    /** A finger's tap (down, up), so the view is pressed when its listener runs. */
    static void tap(View v) {
        // The down and up events share one down time, with the up 50 ms later at the same point
        // (1,1). The view therefore treats them as one gesture and passes through its pressed
        // state.
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 1, 1, 0));
        // The click from the up event is posted rather than run at once, so this idle is what lets
        // the listener run.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Expects the first child of the content view to be a DrawerLayout. Any other layout fails the
     * cast with ClassCastException.
     */
    static void openDrawer(Activity home) {
        ((DrawerLayout) ((android.view.ViewGroup) home.findViewById(android.R.id.content)).getChildAt(0)).openDrawer(GravityCompat.START);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The fragment of this class shown anywhere in the activity, or null. */
    static <T extends Fragment> T fragment(Activity a, Class<T> type) {
        // Only works for a FragmentActivity; any other activity fails the cast.
        return find(((FragmentActivity) a).getSupportFragmentManager(), type);
    }

    /**
     * Searches depth first. A fragment matches only once its view exists, so added fragments
     * without a view are skipped. Child managers of fragments that do not match are still
     * searched. The first match in manager order wins, and null means nothing of that type has a
     * view yet.
     */
    static <T extends Fragment> T find(FragmentManager fm, Class<T> type) {
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f) && f.getView() != null) return type.cast(f);
            T child = find(f.getChildFragmentManager(), type);
            if (child != null) return child;
        }
        return null;
    }

    /**
     * Fails with ClassCastException if the id is not an EditText, and with NullPointerException if
     * the id is not under root.
     */
    static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    /** The home screen in theme2: the drawer's second payment theme restarts it. */
    static Activity theme2Home(String printer) {
        // The second argument picks the printer that the home screen is set up with.
        Activity home = AppRun.home("Alrovik Pay Counter", printer);
        openDrawer(home);
        // Clicking the theme radio button restarts home. The activity returned by AppRun.next is
        // the one to drive afterwards, not the earlier home.
        home.findViewById(R.id.rbTheme2).performClick();
        return AppRun.next();
    }

    /** The card-reader screen with an amount typed and Pay pressed. */
    static CardReaderPaymentFragment pay(Activity home, String amount) {
        // Opens the card-reader screen from home. The fragment must have a view by now, or getView
        // below returns null.
        AppRun.click(home, "Card reader");
        CardReaderPaymentFragment f = fragment(home, CardReaderPaymentFragment.class);
        // An empty amount is allowed here, so a test can check the field's error on the returned
        // fragment.
        type(f.getView(), R.id.etAmount, amount);
        f.getView().findViewById(R.id.btnPay).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return f;
    }

    /** The user accepts the location and Bluetooth prompt and turns location on. */
    static void acceptPermissions(Activity home) {
        // Grants the permissions at app level first, so later permission checks pass even after no
        // request was shown.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_ADMIN);
        // Turns on GPS, so location checks that come after the permission grant find location
        // enabled.
        shadowOf((LocationManager) home.getSystemService(android.content.Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        org.robolectric.shadows.ShadowActivity.PermissionsRequest asked = shadowOf(home).getLastRequestedPermission();
        // If home made no permission request, the grants above are all that is needed.
        if (asked == null) return;
        // Answers the last request with one PERMISSION_GRANTED per requested permission, replaying
        // it through the activity's own result callback.
        int[] granted = new int[asked.requestedPermissions.length];
        java.util.Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
        home.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, granted);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the reader dialog stops discovering or connecting (the SDK's timers are real). */
    static String settle(Activity a) {
        // The deadline uses wall-clock time because the SDK's timers run in real time. After 45 s
        // the loop ends and returns whatever is then seen, even if discovery is still showing.
        long end = System.currentTimeMillis() + 45_000;
        // Keeps waiting while either progress text is seen.
        while (System.currentTimeMillis() < end && (seen(a).contains("Discovering readers") || seen(a).contains("Connecting to terminal"))) {
            shadowOf(Looper.getMainLooper()).idle();
            // A real 100 ms sleep each round gives the SDK's threads time to post their results,
            // and the next idle runs them.
            SystemClock.sleep(100);
        }
        return seen(a);
    }

    /** Lets the device use Tap to Pay (the back office's setting of this device's registration) while run runs. */
    static void withTapToPay(Runnable run) {
        // Takes the second business (index 1) and turns on the Tap to Pay default for its devices.
        JsonObject defaults = AppRun.backend.db().getAsJsonArray("businesses").get(1).getAsJsonObject().getAsJsonObject("device_defaults");
        defaults.addProperty("is_tap_to_pay", true);
        // Enables Tap to Pay on each device registration whose business_id is "2" and disables it
        // on every other one.
        rows("device_registrations").forEach(d -> d.addProperty("is_tap_to_pay", d.get("business_id").getAsString().equals("2")));
        try {
            run.run();
        } finally {
            defaults.addProperty("is_tap_to_pay", false);
            rows("device_registrations").forEach(d -> d.addProperty("is_tap_to_pay", false));
        }
    }

    /** The drawer's supervisor row: its password dialog (after the device check) takes the password. */
    static void login(Activity home, String password) {
        // The dialog appears only after the device check answers, so the wait below is needed
        // before typing.
        home.findViewById(R.id.flSupervisorLogin).performClick();
        AppRun.waitUntil(() -> seen(home).contains("Please enter to login as Supervisor"));
        // Types into the latest dialog, which at this point is the password prompt.
        type(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.etPassword, password);
        press(home, "Confirm");
    }

    // The admin (password 2222) opens the role settings and saves them; a wrong password is refused
    @Test
    public void adminSavesRolePermissions() {
        Activity home = AppRun.home("Alrovik Pay Counter", "Mobile");
        openDrawer(home);
        // The wrong password comes first: it must be refused, and the merchant settings row must
        // stay hidden.
        login(home, "9999");
        assertTrue(AppRun.screen(home).contains("Wrong password"));
        assertEquals(View.GONE, home.findViewById(R.id.flMerchantSettings).getVisibility());
        // Lets the refusal message go, so the next screen check does not match it.
        later();
        login(home, "2222");
        // The accepted password stores merchant role 2, and that role shows the merchant settings
        // row clicked next.
        assertEquals(2, prefs().getMerchantRole());
        home.findViewById(R.id.flMerchantSettings).performClick();
        AppRun.waitUntil(() -> home.findViewById(R.id.switchChartUser) != null);
        later();
        // The chart permission is read before its switch is toggled, because its starting value is
        // not fixed by the test; the check after saving expects the opposite.
        boolean chart = prefs().getChartPermission(Constants.ROLE_MERCHANT_USER);
        home.findViewById(R.id.switchChartUser).performClick();
        home.findViewById(R.id.switchTransactionsSupervisor).performClick();
        // The supervisor's transactions switch is read after its click for the same reason, and
        // the saved value must match it.
        boolean transactions = ((android.widget.CompoundButton) home.findViewById(R.id.switchTransactionsSupervisor)).isChecked();
        AppRun.click(home, "Update");
        assertTrue(AppRun.screen(home).contains("Settings saved"));
        assertEquals(!chart, prefs().getChartPermission(Constants.ROLE_MERCHANT_USER));
        assertEquals(transactions, prefs().getMerchantTransactionPermission(Constants.ROLE_MERCHANT_SUPERVISOR));
    }

    // The second payment theme restarts home with one "Payments" item instead of card reader and MOTO
    @Test
    public void secondThemeShowsPaymentsItem() {
        Activity home = theme2Home("Mobile");
        // The drawer choice is stored as "theme2" in preferences.
        assertEquals("theme2", prefs().getPaymentTheme());
        assertTrue(home instanceof HomeActivity);
        String toolbar = AppRun.screen(home);
        // The Payments item replaces Card reader in the toolbar texts.
        assertTrue(toolbar, toolbar.contains("Payments"));
        assertFalse(toolbar.contains("Card reader"));
    }

    // Cash is offered once switched on; the keypad's amount is charged and the ways to pay listed
    @Test
    public void keypadChargesAndListsWaysToPay() {
        Activity home = theme2Home("Mobile");
        AppRun.click(home, "Payments");
        // Submitting with nothing keyed gives the zero-amount error.
        AppRun.click(home, "Submit");
        assertTrue(seen(home).contains("Amount should be greater than zero"));
        // Keys fill the amount as pence from the right: 1, 9, 0, 5 give 1905 pence, shown on the
        // charge button as £19.05.
        for (String key : new String[] {"1", "9", "0", "5"}) AppRun.click(home, key);
        AppRun.click(home, "Charge £19.05");
        String ways = AppRun.screen(home);
        assertTrue(ways, ways.contains("£19.05") && ways.contains("Pay by link") && ways.contains("Moto") && ways.contains("QR"));
        // Cash is missing while its option is off.
        assertFalse(ways.contains("Cash"));

        openDrawer(home);
        // Switched with a tap, not performClick, so the switch goes through its pressed state as a
        // finger's touch does.
        tap(home.findViewById(R.id.switchCashOption));
        assertTrue(prefs().isCashPaymentEnable());
        // Back returns from the drawer to the keypad, whose amount is still £19.05.
        home.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        AppRun.click(home, "Charge £19.05");
        assertTrue(AppRun.screen(home).contains("Cash"));
    }

    // A cash payment is recorded by the backend, approved and printed (merchant, then customer copy)
    @Test
    public void cashPaymentIsRecordedAndPrinted() {
        Activity home = theme2Home("Sunmi Printer");
        openDrawer(home);
        // Cash is switched on before the keypad is used, so the list of ways to pay offers it.
        tap(home.findViewById(R.id.switchCashOption));
        AppRun.click(home, "Payments");
        AppRun.click(home, "4");
        AppRun.click(home, "2");
        // The "00" key adds two zeros: 4, 2, 00 give 4200 pence, £42.00.
        AppRun.click(home, "00");
        AppRun.click(home, "Charge £42.00");
        // Cleared just before paying, so the check below sees only this payment's receipts.
        IWoyouService.printed.clear();
        AppRun.click(home, "Cash");
        AppRun.waitUntil(() -> seen(home).contains("Payment Approved"));
        // The newest cash row is the one this payment created.
        JsonObject cash = rows("cash_transactions").get(rows("cash_transactions").size() - 1);
        assertEquals("2", cash.get("business_id").getAsString());
        assertEquals("42.00", cash.get("amount").getAsString());
        // Okay closes the approval; OK answers the print prompt that follows, which leads to the
        // merchant and customer copies.
        press(home, "Okay");
        press(home, "OK");
        String printed = IWoyouService.printed.toString();
        assertTrue(printed, printed.contains("Merchant Copy") && printed.contains("Customer Copy") && printed.contains("Payment Mode:-    Cash") && printed.contains("42.00"));
    }

    // The USB switch is stored for the next discovery
    @Test
    public void usbReaderSettingIsStored() {
        Activity home = AppRun.home("Alrovik Pay Counter", "Mobile");
        openDrawer(home);
        // The USB row shows for this device, so its switch can be tapped.
        assertEquals(View.VISIBLE, home.findViewById(R.id.flCardReadrUsb).getVisibility());
        tap(home.findViewById(R.id.switchIsUsb));
        // The tap alone stores the setting, with no save step.
        assertTrue(prefs().getIsUbEnableStatus());
    }

    // Amounts are checked; the reader picked is kept; the Bluetooth reader is looked
    // for by the Stripe Terminal SDK (no reader here), whose scan timeout the reader dialog shows
    @Test
    public void bluetoothReaderPaymentShowsTheSdkError() {
        Activity home = AppRun.home("Alrovik Pay Counter", "Mobile");
        CardReaderPaymentFragment f = pay(home, "");
        // An empty amount sets the field's error. 0.25 is then refused because the lowest amount
        // accepted is above 0.30.
        assertEquals("Please enter amount", ((EditText) f.getView().findViewById(R.id.etAmount)).getError().toString());
        type(f.getView(), R.id.etAmount, "0.25");
        f.getView().findViewById(R.id.btnPay).performClick();
        assertEquals("Amount should be greater than 0.30", ((EditText) f.getView().findViewById(R.id.etAmount)).getError().toString());

        type(f.getView(), R.id.etAmount, "12.50");
        // A valid amount opens the reader picker, because this device has several readers.
        f.getView().findViewById(R.id.btnPay).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        press(home, "Shop WisePad 3");
        press(home, "Confirm");
        // Confirming the picker stores the chosen reader, with id "3", as the default.
        assertEquals("3", prefs().getDefaultCardReader().id);
        acceptPermissions(home);
        // Discovery starts only after the permission result is replayed.
        AppRun.waitUntil(() -> seen(home).contains("Discovering readers"));
        assertTrue(settle(home).contains("Discovering readers taking more time than expected, Please Retry."));
        assertTrue(seen(home).contains("Restart"));
        // Discovery asked the backend for a connection token, and the backend recorded the
        // reader's location with it.
        assertTrue(rows("connection_tokens").stream().anyMatch(t -> t.get("location").getAsString().equals("tml_Loc2")));
    }

    // The internet reader is looked for as an apps-on-devices reader by the SDK
    @Test
    public void internetReaderPaymentShowsTheSdkError() {
        Activity home = AppRun.home("Alrovik Pay Counter", "Mobile");
        // This device has several readers, so the picker appears and the internet reader is chosen
        // in it.
        pay(home, "20.00");
        press(home, "Shop WisePOS E");
        press(home, "Confirm");
        acceptPermissions(home);
        assertTrue(settle(home).contains("The Terminal `appsondevices` module must be included for this DiscoveryConfiguration"));
    }

    // A device allowed Tap to Pay pays on its own reader; the SDK's error is shown
    @Test
    public void tapToPayShowsTheSdkError() {
        // Everything runs inside withTapToPay, so the device's registration allows Tap to Pay only
        // for this test.
        withTapToPay(() -> {
            Activity home = AppRun.home("Alrovik Pay Counter", "Mobile");
            pay(home, "8.00");
            acceptPermissions(home);
            // With Tap to Pay allowed, the payment goes to the phone's own reader without a
            // picker.
            assertTrue(AppRun.screen(home).contains(home.getString(R.string.tap_to_payment)));
            assertTrue(settle(home).contains("Device does not have NFC."));
        });
    }

    // Several readers open the picker (not the phone's own reader here); Cancel leaves the payment screen
    @Test
    public void readerPickerCancelLeavesThePayment() {
        Activity home = AppRun.home("Alrovik Pay Counter", "Mobile");
        pay(home, "12.50");
        String picker = seen(home);
        // The picker lists the two readers. Without Tap to Pay it does not offer the phone itself.
        assertTrue(picker, picker.contains("Shop WisePad 3") && picker.contains("Shop WisePOS E") && !picker.contains("This phone"));
        press(home, "Cancel");
        // Cancel removes the card-reader screen and leaves no default reader stored.
        assertEquals(null, fragment(home, CardReaderPaymentFragment.class));
        assertEquals(null, prefs().getDefaultCardReader());
    }

    // Without Tap to Pay the tab offers the request form; its fields are checked, then the request is stored
    @Test
    public void tapToPayRequestIsStored() {
        Activity home = AppRun.home("Alrovik Pay Counter", "Mobile");
        AppRun.click(home, "Card reader");
        AppRun.click(home, "Tap to pay");
        AppRun.click(home, "Request Tap to Pay");
        // The dialog's root is kept so the error on each field can be read after each Submit.
        View form = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(seen(home).contains("Tap To Pay Request"));
        press(home, "Submit");
        assertEquals("Please enter name", ((EditText) form.findViewById(R.id.etName)).getError().toString());
        type(form, R.id.etName, "Asha Patel");
        // An address with no domain fails the email check.
        type(form, R.id.etEmail, "asha@");
        press(home, "Submit");
        assertEquals("Please enter valid email", ((EditText) form.findViewById(R.id.etEmail)).getError().toString());
        type(form, R.id.etEmail, "merchant@alrovik.test");
        type(form, R.id.etPhone, "07700900123");
        type(form, R.id.etNotes, "Counter phone");
        press(home, "Submit");
        AppRun.waitUntil(() -> AppRun.screen(home).contains("Your have submitted request for Tap To Pay service."));
        // The first row of the requests table is checked, so it is expected to be the row this
        // submission created.
        JsonObject request = rows("tap_to_pay_requests").get(0);
        assertEquals("2", request.get("business_id").getAsString());
        assertEquals("Counter phone", request.get("message").getAsString());
    }

    // The keyed card is checked, then sent to Stripe by the payments SDK, whose error is shown
    @Test
    public void motoPaymentShowsTheStripeError() {
        Activity home = AppRun.home("Alrovik Pay Counter", "Mobile");
        AppRun.click(home, "Moto");
        // The Moto tab inside the tab fragment is pressed, not the home item with the same text.
        press(home, AppRun.find(fragment(home, MotoAndPaymentLinkTabFragment.class).getView(), "Moto"));
        View moto = fragment(home, MotoPaymentFragment.class).getView();
        // Pay with empty fields stops first at the card number.
        press(home, moto.findViewById(R.id.btnPay));
        assertTrue(AppRun.screen(home).contains("Please enter card number"));
        // Lets each error message go before the next one is checked.
        later();
        type(moto, R.id.etCardNumber, "4242 4242 4242 4242");
        type(moto, R.id.etExpDate, "12/30");
        type(moto, R.id.etCvv, "123");
        type(moto, R.id.etAmount, "18.00");
        press(home, moto.findViewById(R.id.btnPay));
        // With card, expiry, CVV and amount filled in, the postal code is the next field refused.
        assertTrue(AppRun.screen(home).contains("Please enter postal code"));
        later();
        type(moto, R.id.etPostalCode, "LS2 7EY");
        moto.findViewById(R.id.btnPay).performClick();
        // The SDK's request fails on its own, and its error text is shown.
        AppRun.waitUntil(() -> AppRun.screen(home).contains("IOException during API request to Stripe (https://api.stripe.com/v1/payment_methods)"));
        // The Pay button is enabled again after the failure, so the user can retry.
        assertTrue(moto.findViewById(R.id.btnPay).isEnabled());
    }

    /** Sends a payment link from the Pay by link tab. */
    static PaymentLinkFragment sendLink(Activity home, String phone, String amount) {
        // The Moto item opens the tab that holds the Pay by link form.
        AppRun.click(home, "Moto");
        PaymentLinkFragment f = fragment(home, PaymentLinkFragment.class);
        type(f.getView(), R.id.etPhone, phone);
        type(f.getView(), R.id.etAmount, amount);
        // Nothing idles after the click; callers wait for the result or read the field errors
        // directly.
        f.getView().findViewById(R.id.btnSend).performClick();
        return f;
    }

    // An empty phone or too small an amount is refused; a link with a tip is stored, sent by SMS and listed,
    // and the form is cleared
    @Test
    public void paymentLinkIsSentBySms() {
        Activity home = AppRun.home("Alrovik Pay Counter", "Mobile");
        PaymentLinkFragment f = sendLink(home, "", "15.00");
        assertEquals("Please enter phone", ((EditText) f.getView().findViewById(R.id.etPhone)).getError().toString());
        type(f.getView(), R.id.etPhone, "07700900777");
        type(f.getView(), R.id.etAmount, "0.25");
        f.getView().findViewById(R.id.btnSend).performClick();
        // The amount check reports through the screen text rather than the field's error.
        AppRun.waitUntil(() -> AppRun.screen(home).contains("Amount should be greater than 0.30"));
        later();
        type(f.getView(), R.id.etAmount, "15.00");
        type(f.getView(), R.id.etTip, "2.00");
        f.getView().findViewById(R.id.btnSend).performClick();
        AppRun.waitUntil(() -> AppRun.screen(home).contains("Message sent successfully.") && AppRun.screen(home).contains("07700900777"));
        JsonObject sms = rows("outbox").get(rows("outbox").size() - 1);
        assertEquals("07700900777", sms.get("to").getAsString());
        // The SMS text carries amount plus tip: 15.00 plus 2.00 gives £17.00.
        assertTrue(sms.get("text").getAsString().contains("£17.00"));
        // The tip field is empty after a successful send.
        assertEquals("", ((EditText) f.getView().findViewById(R.id.etTip)).getText().toString());
    }

    // All links of the last days are listed; a pending one is sent again
    @Test
    public void paymentLinksAreListedAndResent() {
        Activity home = AppRun.home("Alrovik Pay Counter", "Mobile");
        AppRun.click(home, "Moto");
        AppRun.click(home, "View all");
        AppRun.waitUntil(() -> AppRun.screen(home).contains("07700900644"));
        // Climbs from the matching phone number's text up to the row holding the Resend button.
        View row = AppRun.find(home.getWindow().getDecorView(), "07700900644");
        while (row.findViewById(R.id.btnResend) == null) row = (View) row.getParent();
        // The fourth link row is the one shown with that number. Its count is read before
        // resending, so the check below expects exactly one more.
        int sent = rows("payment_links").get(3).get("sent_count").getAsInt();
        row.findViewById(R.id.btnResend).performClick();
        AppRun.waitUntil(() -> AppRun.screen(home).contains("Message sent successfully."));
        assertEquals(sent + 1, rows("payment_links").get(3).get("sent_count").getAsInt());
    }

    // The customer pays the link; its result, pushed through the messaging service, shows on home and is printed on request
    @Test
    public void paidLinkResultIsPrinted() throws Exception {
        Activity home = AppRun.home("Alrovik Pay Counter", "Sunmi Printer");
        sendLink(home, "07700900888", "9.50");
        AppRun.waitUntil(() -> AppRun.screen(home).contains("Message sent successfully."));
        JsonObject link = rows("payment_links").get(rows("payment_links").size() - 1);
        // Posts the customer's result as a form to the link's own URL, as a payment page would.
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(link.get("link").getAsString()).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        c.getOutputStream().write("status=succeeded&card_brand=visa&last4=4242&email=omar%40example.test".getBytes());
        assertEquals(200, c.getResponseCode());
        // The newest push the backend queued carries the result to the device.
        JsonObject push = rows("push_notifications").get(rows("push_notifications").size() - 1).getAsJsonObject("data");

        IWoyouService.printed.clear();
        java.util.Map<String, String> data = new java.util.HashMap<>();
        // The push data is copied into a string map, because a RemoteMessage holds string values.
        for (String key : push.keySet()) data.put(key, push.get(key).getAsString());
        // The push is delivered by calling the service's handler directly on a freshly created
        // service.
        org.robolectric.Robolectric.buildService(MyFirebaseMessagingService.class).create().get()
                .onMessageReceived(new RemoteMessage.Builder("x").setData(data).build());
        // Home lists the paid link as phone number and amount.
        AppRun.waitUntil(() -> seen(home).contains("07700900888 - £9.50"));
        press(home, "Print");
        // OK answers the print prompt that follows Print.
        press(home, "OK");
        String printed = IWoyouService.printed.toString();
        assertTrue(printed, printed.contains("Customer Copy") && printed.contains("Merchant Copy") && printed.contains("Pay By Link")
                && printed.contains("Approved") && printed.contains(push.get("transaction_id").getAsString()));
    }

    // An amount is turned into a payment link whose QR code is drawn and listed
    @Test
    public void qrCodeShowsThePaymentLink() throws Exception {
        Activity home = AppRun.home("Alrovik Pay Counter", "Mobile");
        AppRun.click(home, "Moto");
        press(home, AppRun.find(fragment(home, MotoAndPaymentLinkTabFragment.class).getView(), "QR"));
        View qr = fragment(home, QRCodeFragment.class).getView();
        qr.findViewById(R.id.btnSend).performClick();
        assertEquals("Please enter amount", ((EditText) qr.findViewById(R.id.etAmount)).getError().toString());
        type(qr, R.id.etAmount, "15.00");
        qr.findViewById(R.id.btnSend).performClick();
        AppRun.waitUntil(() -> AppRun.screen(home).contains("QR CODE generated successfully."));
        JsonObject link = rows("payment_links").get(rows("payment_links").size() - 1);
        // The newest link row is marked as made for a QR code.
        assertTrue(link.get("qr").getAsBoolean());
        Bitmap code = ((BitmapDrawable) ((ImageView) qr.findViewById(R.id.img_qr_code)).getDrawable()).getBitmap();
        // Reads the drawn bitmap's pixels row by row and decodes them with the ZXing QR reader.
        // The decoded text must equal the stored link.
        int[] pixels = new int[code.getWidth() * code.getHeight()];
        code.getPixels(pixels, 0, code.getWidth(), 0, 0, code.getWidth(), code.getHeight());
        String text = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(code.getWidth(), code.getHeight(), pixels)))).getText();
        assertEquals(link.get("link").getAsString(), text);
        // The new link also appears in the list, with its Show button.
        AppRun.waitUntil(() -> AppRun.screen(home).contains("Show"));
    }
}
