/*
 * Drives the restaurant's settings screens through the UI under Robolectric and checks both what
 * the screens show and what ends up in the backend's JSON tables. Each test reaches its screen
 * through settings() or open(), which start on the home screen of "Alrovik Kitchen" and click rows
 * in order, waiting until each row is shown before clicking it. amount, range and time fill in
 * dialogs and bottom sheets. restaurant, field and named read the stored rows back afterwards. The
 * tests expect rows such as the "5 miles" delivery range, "Offer 2", LEEDS5 and WELCOME10 to exist
 * before they start.
 */
package com.alrovik.partner1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.alrovik.partner1.AppRun.gone;
import static com.alrovik.partner1.AppRun.shown;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;


import com.alrovik.partner1.fragments.EditRestaurantDescriptionBottomsheet;
import com.alrovik.partner1.fragments.EnterAmountDialogFragment;
import com.alrovik.partner1.fragments.SettingsContactAlrovikDialog;
import com.alrovik.partner1.fragments.SettingsFeedbackSubjectBottomSheetFragment;
import com.alrovik.partner1.fragments.SettingsFragment;
import com.alrovik.partner1.fragments.TimeRangePickerFragment;
import com.alrovik.partner1.fragments.VoucherCodeEditBottomFragment;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The restaurant's settings, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    /**
     * Runs once for the whole class, before the first test's device() call, so every test shares
     * what AppRun.backend() prepares.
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
     * Runs before each test, so every test's screens are built after AppRun.device() has run.
     */
    @Before
    public void device() {
        AppRun.device();
    }

    /** Settings opened from the drawer of the restaurant's home screen. */
    private static Activity settings() {
        Activity home = AppRun.home("Alrovik Kitchen", "Mobile");
        home.findViewById(R.id.flSettings).performClick();
        // The returned view is not used here; the call only checks that the settings fragment is
        // on screen before callers look for its rows.
        shown(home, SettingsFragment.class);
        return home;
    }

    /** Settings, then the rows named by their ids, one screen after another. */
    private static Activity open(int... rows) {
        Activity home = settings();
        // Each row is looked up on the screen that the previous click opened. For example,
        // open(llManagement, llOffers, llAutoDiscount) makes three clicks, one on each successive
        // screen.
        for (int row : rows) {
            // The row must both exist and be visible before it is clicked, because the previous
            // click opens its screen asynchronously. Looked up too early, the row would be null or
            // still hidden.
            AppRun.waitUntil(() -> home.findViewById(row) != null && home.findViewById(row).isShown());
            home.findViewById(row).performClick();
            AppRun.waitUntil(() -> true);
        }
        return home;
    }


    /** Types into the amount dialog and confirms. */
    private static void amount(Activity home, String value) {
        // The amount dialog must already be shown; etAmount and btnConfirm are searched in its
        // view, not in the activity.
        View dialog = shown(home, EnterAmountDialogFragment.class);
        ((EditText) dialog.findViewById(R.id.etAmount)).setText(value);
        dialog.findViewById(R.id.btnConfirm).performClick();
        // Waiting for the dialog to close means the next step sees the updated list. An empty
        // value keeps the dialog open with an error (see minimumOrderValue), so that case is
        // clicked directly instead of going through this helper.
        AppRun.waitUntil(() -> gone(home, EnterAmountDialogFragment.class));
    }

    /** The row (of a list) showing this text: its nearest parent holding the given view id. */
    private static View row(View root, String text, int id) {
        // A missing text fails at once with a message naming it, instead of failing later on a
        // null view.
        View v = AppRun.find(root, text);
        if (v == null) throw new AssertionError("no '" + text + "'");
        while (v.findViewById(id) == null) v = (View) v.getParent();
        return v.findViewById(id);
    }

    private static JsonObject restaurant() {
        // field() and the tests read the restaurant's stored values from the first entry of the
        // backend's restaurants array.
        return AppRun.backend.db().getAsJsonArray("restaurants").get(0).getAsJsonObject();
    }

    private static String field(String name) {
        // An absent field makes Gson's get return null, so the call fails with a
        // NullPointerException; callers only name fields that the row holds.
        return restaurant().get(name).getAsString();
    }

    private static JsonObject named(String table, String field, String name) {
        // Linear scan that returns the first row whose field equals the name. Rows without the
        // field are skipped by has(). It returns null when nothing matches, which voucherCodes
        // uses to confirm a deletion.
        for (JsonElement e : AppRun.backend.db().getAsJsonArray(table))
            if (e.getAsJsonObject().has(field) && name.equals(e.getAsJsonObject().get(field).getAsString())) return e.getAsJsonObject();
        return null;
    }

    // Opening settings reloads the restaurant from the backend into the stored profile
    @Test
    public void openingSettingsRefreshesTheProfile() {
        // The edit is made while holding AppRun.backend's monitor, so it cannot interleave with
        // any code that synchronizes on the same object.
        synchronized (AppRun.backend) {
            restaurant().addProperty("contact_name", "Asha R. Patel");
        }
        Activity home = settings();
        // The wait ends only when the new name has reached the stored profile in the preferences,
        // not merely the backend row. This proves that opening settings reloaded the restaurant.
        AppRun.waitUntil(() -> "Asha R. Patel".equals(MyApp.getInstance().getMyPreferences().getLoggedInRestaurant().contact_name));
        assertEquals("support@alrovik.test", MyApp.getInstance().getMyPreferences().getSiteSettings().contact_us_email);
        // The contact profile shows the refreshed contact
        home.findViewById(R.id.llProfile).performClick();
        AppRun.waitUntil(() -> AppRun.screen(home).contains("Asha R. Patel"));
        assertTrue(AppRun.screen(home).contains("kitchen@alrovik.test") && AppRun.screen(home).contains("01132 496000"));
    }

    // Restaurant details, and the description edited; more than 300 characters is refused
    @Test
    public void editRestaurantDescription() {
        Activity home = open(R.id.ll_Details);
        AppRun.waitUntil(() -> AppRun.screen(home).contains("01132 496000") && AppRun.screen(home).contains("kitchen@alrovik.test"));
        home.findViewById(R.id.ivEdit).performClick();
        View sheet = shown(home, EditRestaurantDescriptionBottomsheet.class);
        ((EditText) sheet.findViewById(R.id.etDecription)).setText("x".repeat(301));
        sheet.findViewById(R.id.btnUpdate).performClick();
        assertEquals("Description length should not more than 300 characters", ShadowToast.getTextOfLatestToast());
        ((EditText) sheet.findViewById(R.id.etDecription)).setText("Curries, grills and a tandoor oven.");
        sheet.findViewById(R.id.btnUpdate).performClick();
        AppRun.waitUntil(() -> AppRun.screen(home).contains("Curries, grills and a tandoor oven."));
        // Read after the screen shows the new text, so the backend has already answered the
        // update.
        assertEquals("Curries, grills and a tandoor oven.", field("restaurant_about"));
    }

    // Payout bank details of the business's finance account
    @Test
    public void bankDetails() {
        Activity home = open(R.id.llBankDetails);
        AppRun.waitUntil(() -> !((TextView) home.findViewById(R.id.tvBankAccountNumber)).getText().toString().isEmpty());
        AppRun.waitUntil(() -> "Entity".contentEquals(((TextView) home.findViewById(R.id.tvAccountType)).getText()));
        System.out.println("BANK\n" + AppRun.screen(home));
    }

    // Support by phone dials the restaurant's number; by e-mail writes to the site's contact address
    @Test
    public void contactSupport() {
        Activity home = open(R.id.llContact);
        shown(home, SettingsContactAlrovikDialog.class).findViewById(R.id.btnCall).performClick();
        // getNextStartedActivity consumes the intent, so the later call for the e-mail button sees
        // the mail intent and not this dial intent.
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The expected URI keeps the space after "tel:" exactly as the screen builds it.
        assertEquals("tel: 01132 496000", dial.getData().toString());
        home.findViewById(R.id.llContact).performClick();
        shown(home, SettingsContactAlrovikDialog.class).findViewById(R.id.btnEmail).performClick();
        Intent mail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("support@alrovik.test", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
    }

    // Feedback with a typed subject is stored; no subject or no message is refused
    @Test
    public void sendFeedback() {
        Activity home = open(R.id.llFeedback);
        // Sending with no subject selected must stop on the subject message before the form's
        // other checks.
        home.findViewById(R.id.btnSend).performClick();
        AppRun.waitUntil(() -> AppRun.screen(home).contains("Please select feedback subject"));
        home.findViewById(R.id.tvFeedbackSubject).performClick();
        View sheet = shown(home, SettingsFeedbackSubjectBottomSheetFragment.class);
        ((CompoundButton) sheet.findViewById(R.id.rbOther)).setChecked(true);
        sheet.findViewById(R.id.btnSend).performClick();
        AppRun.waitUntil(() -> gone(home, SettingsFeedbackSubjectBottomSheetFragment.class));
        ((EditText) home.findViewById(R.id.etFeedbackSubject)).setText("Printer problem");
        home.findViewById(R.id.btnSend).performClick();
        // With a subject but no message, the refusal appears as an EditText error rather than a
        // toast.
        assertEquals("Please enter your feedback", ((EditText) home.findViewById(R.id.etFeedbackProblem)).getError().toString());
        ((EditText) home.findViewById(R.id.etFeedbackProblem)).setText("The kitchen copy prints twice.");
        home.findViewById(R.id.btnSend).performClick();
        AppRun.waitUntil(() -> AppRun.screen(home).contains("Feedback sent successfully."));
        JsonObject sent = named("app_feedbacks", "subject", "Printer problem");
        assertEquals("21", sent.get("customer_id").getAsString());
        assertEquals("The kitchen copy prints twice.", sent.get("message").getAsString());
    }

    // Logging out clears the stored merchant and restaurant and restarts at the launcher
    @Test
    public void logout() {
        Activity home = open(R.id.llLogout);
        // The logout row opens a confirmation dialog; the newest shown dialog is taken as that
        // dialog.
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.tvConfirm).performClick();
        assertNull(MyApp.getInstance().getMyPreferences().getLoggedInMerchant());
        assertNull(MyApp.getInstance().getMyPreferences().getLoggedInRestaurant());
        // Logging out restarts the app at SplashActivity, checked by its class name in the started
        // intent.
        Intent restart = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.alrovik.partner1.activities.SplashActivity", restart.getComponent().getClassName());
    }

    // The minimum order value; an empty amount is refused
    @Test
    public void minimumOrderValue() {
        // Four screens deep: management, order options, order requirements, then the order-value
        // card that opens the amount dialog.
        Activity home = open(R.id.llManagement, R.id.llOrderOptions, R.id.llOrderRequirements, R.id.cvOrderValue);
        View dialog = shown(home, EnterAmountDialogFragment.class);
        ((EditText) dialog.findViewById(R.id.etAmount)).setText("");
        dialog.findViewById(R.id.btnConfirm).performClick();
        assertEquals("Please enter amount", ((EditText) dialog.findViewById(R.id.etAmount)).getError().toString());
        amount(home, "12.50");
        AppRun.waitUntil(() -> AppRun.screen(home).contains("Details updated"));
        assertEquals("12.50", field("minimum_order"));
        // The stored "12.50" is shown on screen with a pound sign as "£12.50".
        assertTrue(AppRun.screen(home).contains("£12.50"));
    }

    // A delivery range is added, the free range switched on, one range deleted; a zero range is refused
    @Test
    public void deliveryFees() {
        Activity home = open(R.id.llManagement, R.id.llOrderOptions, R.id.llDeliveryFee);
        // Waits for the existing ranges to load, so the added row is appended to a filled list.
        AppRun.waitUntil(() -> AppRun.screen(home).contains("5 miles"));
        // Add inserts a blank row that shows "0 miles"; updating with that row in place must be
        // refused.
        home.findViewById(R.id.cvAdd).performClick();
        home.findViewById(R.id.btnUpdate).performClick();
        AppRun.waitUntil(() -> AppRun.screen(home).contains("Invalid delivery fees details"));
        // Trace: the blank "0 miles" row gets 8.00 miles, so it then shows "8.00 miles", which is
        // how the same row is found again to set its fee to 4.50. The "2 miles" row is then
        // deleted.
        row(home.findViewById(R.id.rvDeliveryFees), "0 miles", R.id.cvDeliveryMiles).performClick();
        amount(home, "8.00");
        row(home.findViewById(R.id.rvDeliveryFees), "8.00 miles", R.id.cvDeliveryFee).performClick();
        amount(home, "4.50");
        row(home.findViewById(R.id.rvDeliveryFees), "2 miles", R.id.llDelete).performClick();
        ((CompoundButton) home.findViewById(R.id.switchFreeDel)).setChecked(true);
        amount(home, "1.00");
        home.findViewById(R.id.btnUpdate).performClick();
        // Waits on the backend value rather than the screen, because the stored JSON is what is
        // compared next.
        AppRun.waitUntil(() -> restaurant().get("delivery_setting").toString().contains("8.00"));
        // The whole stored array is compared as text: the free 1.00-mile range, the kept 5-mile
        // range at 3.00, then the new 8.00-mile range at 4.50. The deleted 2-mile range is absent.
        // Any change in order, key order or number format fails this check.
        assertEquals("[{\"delivery_miles\":\"1.00\",\"delivery_charge\":\"0\"},{\"delivery_miles\":\"5\",\"delivery_charge\":\"3.00\"},{\"delivery_miles\":\"8.00\",\"delivery_charge\":\"4.50\"}]",
                restaurant().get("delivery_setting").toString());
        AppRun.waitUntil(() -> AppRun.screen(home).contains("1.00 miles"));
    }

    // Tips switched on for dine-in orders
    @Test
    public void dineInAndTips() {
        Activity home = open(R.id.llManagement, R.id.llDineinOptions);
        assertTrue(((CompoundButton) home.findViewById(R.id.switchOrders)).isChecked());
        assertTrue(((CompoundButton) home.findViewById(R.id.switchCod)).isChecked());
        ((CompoundButton) home.findViewById(R.id.switchTips)).setChecked(!"1".equals(field("gratuity")));
        String expected = ((CompoundButton) home.findViewById(R.id.switchTips)).isChecked() ? "1" : "0";
        home.findViewById(R.id.btnUpdate).performClick();
        AppRun.waitUntil(() -> AppRun.screen(home).contains("Details updated"));
        assertEquals(expected, field("gratuity"));
        assertEquals("1", field("dine_in"));
    }

    /** Sets a time in the TimePickerDialog the time range picker opened. */
    private static void time(int hour, int minute) {
        // The newest dialog must be the TimePickerDialog that the range picker just opened;
        // otherwise the cast fails.
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateTime(hour, minute);
        // The time reaches the range picker only when the positive button is pressed; updateTime
        // alone does not deliver it.
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /** Picks from and to in the shown TimeRangePickerFragment and confirms. */
    private static void range(Activity home, int fromHour, int toHour) {
        View picker = shown(home, TimeRangePickerFragment.class);
        picker.findViewById(R.id.llFromDate).performClick();
        // The start time is always on the hour and the end time always at half past. For example,
        // range(home, 17, 23) gives 05:00 PM to 11:30 PM.
        time(fromHour, 0);
        picker.findViewById(R.id.llToDate).performClick();
        time(toHour, 30);
        picker.findViewById(R.id.btnConfirm).performClick();
        AppRun.waitUntil(() -> gone(home, TimeRangePickerFragment.class));
    }

    // Monday morning delivery hours set with the time picker, Tuesday closed; a reversed range is refused
    @Test
    public void deliveryHours() {
        Activity home = open(R.id.llManagement, R.id.llOpeningHours, R.id.llDeliveryHours);
        AppRun.waitUntil(() -> AppRun.screen(home).contains("11:30 AM - 02:30 PM"));
        home.findViewById(R.id.tvEditMondayM).performClick();
        View picker = shown(home, TimeRangePickerFragment.class);
        picker.findViewById(R.id.llFromDate).performClick();
        // Setting the start to 15:00 while the end is still 02:30 PM (shown as "11:30 AM - 02:30
        // PM") puts the start after the end, so confirming must be refused with the toast.
        time(15, 0);
        picker.findViewById(R.id.btnConfirm).performClick();
        assertEquals("Invalid time range selected", ShadowToast.getTextOfLatestToast());
        picker.findViewById(R.id.llFromDate).performClick();
        time(10, 0);
        picker.findViewById(R.id.llToDate).performClick();
        // 10:00 to 14:30 is stored as "10:00 AM" and "02:30 PM", and shown as "10:00 AM - 02:30
        // PM".
        time(14, 30);
        picker.findViewById(R.id.btnConfirm).performClick();
        AppRun.waitUntil(() -> gone(home, TimeRangePickerFragment.class));
        ((CompoundButton) home.findViewById(R.id.swTuesdayM)).setChecked(false);
        home.findViewById(R.id.btnUpdate).performClick();
        AppRun.waitUntil(() -> "10:00 AM".equals(field("monday_first_opentime")));
        assertEquals("02:30 PM", field("monday_first_closetime"));
        assertEquals("Close", field("tuesday_status"));
        AppRun.waitUntil(() -> AppRun.screen(home).contains("10:00 AM - 02:30 PM"));
    }

    // Wednesday closed on the morning tab shows closed on the evening tab; opened there, the day is open again
    @Test
    public void deliveryDaySwitchesAgree() {
        Activity home = open(R.id.llManagement, R.id.llOpeningHours, R.id.llDeliveryHours);
        AppRun.waitUntil(() -> AppRun.screen(home).contains("11:30 AM - 02:30 PM"));
        ((CompoundButton) home.findViewById(R.id.swWednesdayM)).setChecked(false);
        home.findViewById(R.id.llEveningTab).performClick();
        CompoundButton evening = home.findViewById(R.id.swWednesdayE);
        assertFalse(evening.isChecked());
        evening.performClick();
        assertTrue(((CompoundButton) home.findViewById(R.id.swWednesdayM)).isChecked());
        home.findViewById(R.id.btnUpdate).performClick();
        // No visible text marks the end of this update, so settle() is used to let the request
        // finish before the backend is read.
        AppRun.settle();
        // The stored status is expected to be empty, unlike the "Close" written for a day switched
        // off in deliveryHours.
        assertEquals("", field("wednesday_status"));
    }

    // Friday evening collection hours set on the evening tab
    @Test
    public void collectionHours() {
        Activity home = open(R.id.llManagement, R.id.llOpeningHours, R.id.llCollectionHours);
        AppRun.waitUntil(() -> AppRun.screen(home).contains("11:00 AM - 02:30 PM"));
        home.findViewById(R.id.llEveningTab).performClick();
        home.findViewById(R.id.tvEditFridayE).performClick();
        range(home, 17, 23);
        home.findViewById(R.id.btnUpdate).performClick();
        // Collection hours are stored in the nested restaurant_timing object under pick_ names;
        // the second open and close times belong to the evening tab.
        JsonObject timing = restaurant().getAsJsonObject("restaurant_timing");
        AppRun.waitUntil(() -> "05:00 PM".equals(timing.get("pick_friday_second_opentime").getAsString()));
        assertEquals("11:30 PM", timing.get("pick_friday_second_closetime").getAsString());
        // The morning values are left as they were: the evening edit keeps 11:00 AM, as shown when
        // the screen loaded.
        assertEquals("11:00 AM", timing.get("pick_friday_first_opentime").getAsString());
    }

    // A new offer filled in and stored, an offer's percentage changed and another removed; a blank offer is refused
    @Test
    public void automaticDiscounts() {
        Activity home = open(R.id.llManagement, R.id.llOffers, R.id.llAutoDiscount);
        AppRun.waitUntil(() -> AppRun.screen(home).contains("Offer 2"));
        // Add inserts a blank "Offer 3"; updating with it blank must be refused with "Invalid
        // offer details".
        home.findViewById(R.id.cvAdd).performClick();
        home.findViewById(R.id.btnUpdate).performClick();
        AppRun.waitUntil(() -> AppRun.screen(home).contains("Invalid offer details"));
        View list = home.findViewById(R.id.rvAutoDiscounts);
        row(list, "Offer 3", R.id.cvOfferPercentage).performClick();
        amount(home, "5.00");
        row(list, "Offer 3", R.id.cvOrderValue).performClick();
        amount(home, "30.00");
        // All edits find their rows by the labels "Offer 1" and "Offer 3" and are made before
        // "Offer 2" is deleted.
        row(list, "Offer 3", R.id.cbDelivery).performClick();
        row(list, "Offer 1", R.id.cvOfferPercentage).performClick();
        amount(home, "12.00");
        row(list, "Offer 2", R.id.llDelete).performClick();
        home.findViewById(R.id.btnUpdate).performClick();
        AppRun.waitUntil(() -> AppRun.screen(home).contains("Offers updated successfully."));
        JsonArray offers = AppRun.backend.db().getAsJsonArray("offers");
        // Two offers remain after the deletion: Offer 1 at 12 per cent first, then the new offer
        // at 5 per cent.
        assertEquals(2, offers.size());
        assertEquals(12.0, offers.get(0).getAsJsonObject().get("normal_percentage").getAsDouble(), 0.001);
        assertEquals(5.0, offers.get(1).getAsJsonObject().get("normal_percentage").getAsDouble(), 0.001);
    }

    // A voucher code added, another edited, one deleted; an empty code is refused
    @Test
    public void voucherCodes() {
        Activity home = open(R.id.llManagement, R.id.llOffers, R.id.llDiscountCode);
        AppRun.waitUntil(() -> AppRun.screen(home).contains("LEEDS5"));
        home.findViewById(R.id.cvAdd).performClick();
        View sheet = shown(home, VoucherCodeEditBottomFragment.class);
        sheet.findViewById(R.id.btnUpdate).performClick();
        // An empty code is refused on the sheet with an error on etCode, before anything is sent.
        assertEquals("Please enter code", ((EditText) sheet.findViewById(R.id.etCode)).getError().toString());
        ((EditText) sheet.findViewById(R.id.etCode)).setText("SUMMER15");
        ((EditText) sheet.findViewById(R.id.etOfferValue)).setText("15.00");
        ((EditText) sheet.findViewById(R.id.etMin)).setText("20.00");
        sheet.findViewById(R.id.btnUpdate).performClick();
        AppRun.waitUntil(() -> AppRun.screen(home).contains("SUMMER15"));
        JsonObject added = named("restaurant_vouchers", "voucher_code", "SUMMER15");
        // The minimum is compared as a number, so the stored form may be "20" or "20.00".
        assertEquals(20.0, added.get("minimum_value").getAsDouble(), 0.001);
        assertEquals("1", added.get("restaurant_id").getAsString());

        row(home.findViewById(R.id.rvVoucherCodes), "LEEDS5", R.id.tvEditVoucher).performClick();
        View edit = shown(home, VoucherCodeEditBottomFragment.class);
        ((EditText) edit.findViewById(R.id.etMin)).setText("25.00");
        edit.findViewById(R.id.btnUpdate).performClick();
        // Only the LEEDS5 minimum is changed; the wait ends once the backend row holds 25.
        AppRun.waitUntil(() -> named("restaurant_vouchers", "voucher_code", "LEEDS5").get("minimum_value").getAsDouble() == 25.0);

        // Waits until the sheet has closed and the list is back on screen before the delete button
        // is looked up in it.
        AppRun.waitUntil(() -> gone(home, VoucherCodeEditBottomFragment.class) && AppRun.screen(home).contains("WELCOME10"));
        row(home.findViewById(R.id.rvVoucherCodes), "WELCOME10", R.id.llDelete).performClick();
        // named returns null once the row is removed, which confirms the deletion on the backend.
        AppRun.waitUntil(() -> named("restaurant_vouchers", "voucher_code", "WELCOME10") == null);
        AppRun.waitUntil(() -> !AppRun.screen(home).contains("WELCOME10"));
        assertTrue(AppRun.screen(home).contains("SUMMER15"));
    }

    // The management screen keeps the pre-order row hidden
    @Test
    public void preOrderOptionsHidden() {
        Activity home = open(R.id.llManagement);
        assertEquals(View.GONE, home.findViewById(R.id.llPreOrderOptions).getVisibility());
        // isShown is also false when an ancestor is hidden, so it adds to the GONE check above.
        assertFalse(home.findViewById(R.id.llPreOrderOptions).isShown());
    }
}
