/*
 * Drives the partner app's home activity under Robolectric and checks its overview, live order
 * board, order actions, printing, online-ordering switch, history filter and push handling against
 * the rows the backend keeps. Each test begins in start(), which resets the device through AppRun,
 * empties both captured print lists and opens the home activity with a printer chosen from the
 * test's own name. Helpers find views by shown text or id, scroll order lists, wait for fragments
 * and dialogs, and read rows from the backend's JSON tables, so each assertion can compare what
 * the screen shows with what was stored. Every read or clear of the print lists here holds that
 * list's own lock.
 */
package com.alrovik.partner1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alrovik.partner1.fragments.HomeFragment;
import com.alrovik.partner1.fragments.OrderSetTimeBottomSheetFragment;
import com.alrovik.partner1.fragments.OrderViewBottomSheetFragment;
import com.alrovik.partner1.fragments.OrdersAllFragment;
import com.alrovik.partner1.fragments.OrdersFragment;
import com.alrovik.partner1.notification.MyFirebaseMessagingService;
import com.alrovik.partner1.services_receivers.AlrovikPartnerService;
import com.alrovik.partner1.utils.Constants;
import com.ctk.sdk.PosApiHelper;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestName;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import woyou.aidlservice.jiuiv5.IWoyouService;

/** The restaurant's dashboard, alerts and orders, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class OrdersTest {
    /**
     * The activity opened by start() for the current test; every helper that looks up views,
     * fragments or screen text goes through it, so it has to be set before any of them runs.
     */
    Activity home;

    /**
     * Runs once before any test in the class; row and count call AppRun.backend() again later to
     * reach its db() tables.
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
     * Supplies the running test's method name, which start() reads to choose the printer.
     */
    @Rule
    public final TestName test = new TestName();

    @Before
    public void start() {
        // The device is reset before the print lists are cleared and home is opened, so each test
        // starts with no output captured by an earlier test.
        AppRun.device();
        // Cleared inside the list's own lock, the same lock printed() takes while reading it.
        synchronized (IWoyouService.printed) {
            IWoyouService.printed.clear();
        }
        synchronized (PosApiHelper.printed) {
            PosApiHelper.printed.clear();
        }
        // Prints on the CS30 terminal, the others on Sunmi's printer
        home = AppRun.home("Alrovik Kitchen", test.getMethodName().equals("printAndReprint") ? "Ubsidi CS30" : "Sunmi Printer");
    }

    /**
     * Linear scan of one backend table, a JSON array of objects, for the object whose id string
     * equals the given id; the first match wins. A missing id fails the test with an
     * AssertionError naming the table and id instead of returning null. Example: row("orders",
     * "101") returns the order later expected to be Accepted.
     */
    static JsonObject row(String table, String id) throws Exception {
        for (JsonElement e : AppRun.backend().db().getAsJsonArray(table))
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) return e.getAsJsonObject();
        throw new AssertionError("no " + table + " " + id);
    }

    /**
     * Reads one property of a row as a string; Gson's get returns null for an absent property, so
     * asking for a missing name throws instead of returning an empty value.
     */
    static String field(String table, String id, String name) throws Exception {
        return row(table, id).get(name).getAsString();
    }

    /**
     * Counts rows of restaurant 1 whose field matches the value ignoring case, so "pending" also
     * matches "Pending". Every row must carry restaurant_id and the field, or getAsString fails.
     * count("reviews", "restaurant_id", "1") counts all of restaurant 1's reviews, since the
     * filter and the match test the same field.
     */
    static long count(String table, String field, String value) throws Exception {
        long n = 0;
        for (JsonElement e : AppRun.backend().db().getAsJsonArray(table)) {
            JsonObject o = e.getAsJsonObject();
            if (o.get("restaurant_id").getAsString().equals("1") && o.get(field).getAsString().equalsIgnoreCase(value)) n++;
        }
        return n;
    }

    /** The shown fragment of this class, in the activity or nested in another fragment. */
    static <T extends Fragment> T shown(FragmentManager fm, Class<T> c) {
        for (Fragment f : fm.getFragments()) {
            if (c.isInstance(f) && f.isAdded()) return c.cast(f);
            T child = f.isAdded() ? shown(f.getChildFragmentManager(), c) : null;
            if (child != null) return child;
        }
        return null;
    }

    <T extends Fragment> T waitFor(Class<T> c) {
        // Polls until an added fragment of the class is found, then searches once more to return
        // it.
        FragmentManager fm = ((FragmentActivity) home).getSupportFragmentManager();
        AppRun.waitUntil(() -> shown(fm, c) != null);
        return shown(fm, c);
    }

    /** The window of a dialog fragment (bottom sheets and dialogs). */
    static View window(DialogFragment f) {
        // Needs the fragment's dialog to exist, so callers use it only after waitFor has returned
        // the fragment; a fragment without a dialog throws here.
        return f.getDialog().getWindow().getDecorView();
    }

    /**
     * Joins the texts AppRun.texts collects under the view, one per line, in the order collected,
     * so assertions can use contains and indexOf on one string.
     */
    static String texts(View v) {
        List<String> out = new ArrayList<>();
        AppRun.texts(v, out);
        return String.join("\n", out);
    }

    /**
     * Finds the view showing the text and climbs to its nearest clickable ancestor, because the
     * match is often a label inside a clickable row or button; if no ancestor is clickable the
     * loop ends at the top view and clicks that. A missing text fails with everything the root
     * shows.
     */
    static void click(View root, String text) {
        View v = AppRun.find(root, text);
        if (v == null) throw new AssertionError("no view shows '" + text + "' on " + texts(root));
        while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
        // After the click, waits on a condition that is already true before returning to the
        // caller.
        v.performClick();
        AppRun.waitUntil(() -> true);
    }

    /** The order card whose name line ends with this order number, the list scrolled to it. */
    View card(String number) {
        // Searches the rows on screen first; only when the number isn't there does the loop scroll
        // to positions 0, 3, 6 and so on, searching after each scroll and stopping at the first
        // match. With seven items, positions 0, 3 and 6 are tried.
        RecyclerView list = home.findViewById(R.id.rvOrders);
        View v = name(list, number);
        // The loop test checks the found view before the item count, and the step rescans right
        // after each scroll, so a card already on screen costs no scrolling.
        for (int i = 0; v == null && i < list.getAdapter().getItemCount(); i += 3, v = name(list, number)) scroll(list, i);
        if (v == null) throw new AssertionError("no card '" + number + "' on " + AppRun.screen(home));
        while (v.getId() != R.id.cvOrder) v = (View) v.getParent();
        // The card returned is the enclosing cvOrder view, reached by climbing parents, so callers
        // can find the card's chips and print icon by id.
        return v;
    }

    /**
     * Puts the position at the top of the list with no offset; the list must use a
     * LinearLayoutManager or the cast fails.
     */
    static void scroll(RecyclerView list, int position) {
        ((LinearLayoutManager) list.getLayoutManager()).scrollToPositionWithOffset(position, 0);
        AppRun.waitUntil(() -> true);
    }

    /** The texts of the whole order list, scrolled through. */
    String board() {
        // Scrolls in steps of three and appends the texts on screen after each step; rows seen in
        // two steps appear twice, which contains ignores and indexOf resolves to the first
        // occurrence.
        RecyclerView list = home.findViewById(R.id.rvOrders);
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getItemCount(); i += 3) {
            scroll(list, i);
            out.append(texts(list)).append('\n');
        }
        return out.toString();
    }

    /**
     * Recursive depth-first search for a tvName text view whose text ends with the number; returns
     * the first match in child order, or null.
     */
    static View name(View v, String number) {
        if (v.getId() == R.id.tvName && ((TextView) v).getText().toString().endsWith(number)) return v;
        if (v instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                View found = name(((android.view.ViewGroup) v).getChildAt(i), number);
                if (found != null) return found;
            }
        return null;
    }

    /** Opens a drawer row and waits for the fragment it shows. */
    <T extends Fragment> T open(int drawerRow, Class<T> c) {
        // The drawer row is clicked directly by id without opening the drawer first; the fragment
        // it shows is then awaited.
        home.findViewById(drawerRow).performClick();
        return waitFor(c);
    }

    OrdersFragment ordersBoard() {
        OrdersFragment board = open(R.id.flOrders, OrdersFragment.class);
        // The board counts as loaded once the screen shows either order #AK1101 or the in-progress
        // header, so later steps can look for cards without waiting on each.
        AppRun.waitUntil(() -> AppRun.screen(home).contains("#AK1101") || AppRun.screen(home).contains("Order in progress"));
        return board;
    }

    /** Taps an order card and waits for its details. */
    OrderViewBottomSheetFragment details(String orderNumber) {
        // Waits for the sheet fragment and then for its window to show that order's title, since
        // the fragment can be found before its text reads "Order <number>".
        card(orderNumber).performClick();
        OrderViewBottomSheetFragment sheet = waitFor(OrderViewBottomSheetFragment.class);
        AppRun.waitUntil(() -> texts(window(sheet)).contains("Order " + orderNumber));
        return sheet;
    }

    static AlertDialog alert(String message) {
        // Only the most recent dialog is checked: it must be an AlertDialog, showing, and contain
        // the message; an older dialog with the same text no longer counts once a newer one
        // exists.
        AppRun.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing()
                && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(message));
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    static void answer(String message, int button) {
        // button is a DialogInterface button constant, such as BUTTON_POSITIVE for yes or
        // BUTTON_NEGATIVE for no.
        alert(message).getButton(button).performClick();
        AppRun.waitUntil(() -> true);
    }

    static String printed() {
        // Joins the IWoyouService lines and then the PosApiHelper lines, one per line, holding the
        // first list's lock for the whole read and the second list's lock nested inside it.
        synchronized (IWoyouService.printed) {
            StringBuilder out = new StringBuilder();
            for (Object line : IWoyouService.printed) out.append(line).append('\n');
            synchronized (PosApiHelper.printed) {
                for (Object line : PosApiHelper.printed) out.append(line).append('\n');
            }
            return out.toString();
        }
    }

    // The restaurant's first screen is its overview: ratings and the partner messages from the backend
    @Test
    public void overviewDashboard() throws Exception {
        // The review count is read from the backend first, so the screen must show exactly
        // restaurant 1's total, next to the current partner message and without the old notice.
        waitFor(HomeFragment.class);
        long reviews = count("reviews", "restaurant_id", "1");
        AppRun.waitUntil(() -> AppRun.screen(home).contains(reviews + " total reviews")
                && AppRun.screen(home).contains("New: set auto discounts from Settings > Offers, Payouts move to Wednesdays from next month"));
        assertFalse(AppRun.screen(home).contains("Old notice"));
    }

    // The orders board starts the polling service; its counts fill the drawer badges and, away from
    // the orders, show the new-order banner, which opens the orders
    @Test
    public void serviceCountsFillTheBadges() throws Exception {
        // Opening the board should have started the polling service; the loop drains every
        // recorded started-service intent and keeps the last one for AlrovikPartnerService.
        ordersBoard();
        Intent started = null;
        for (Intent i; (i = shadowOf(MyApp.getInstance()).getNextStartedService()) != null; )
            if (AlrovikPartnerService.class.getName().equals(i.getComponent().getClassName())) started = i;
        assertNotNull(started);
        // Leaves the orders board before the counts arrive, so the new-order banner can be shown.
        open(R.id.flOverview, HomeFragment.class);
        // Robolectric records started services without running them, so the service is built from
        // the captured intent and given create and one start command by hand.
        ServiceController<AlrovikPartnerService> service = Robolectric.buildService(AlrovikPartnerService.class, started).create().startCommand(0, 1);
        // Counts are fetched directly rather than by waiting for a poll.
        service.get().fetchCounts();
        // Expected badges are restaurant 1's pending orders and pending bookings, matched ignoring
        // case.
        long pending = count("orders", "status", "pending"), bookings = count("bookings", "status", "pending");
        View drawer = home.findViewById(R.id.lHomeDrawer);
        AppRun.waitUntil(() -> String.valueOf(pending).contentEquals(((TextView) drawer.findViewById(R.id.tvOrdersCount)).getText())
                && String.valueOf(bookings).contentEquals(((TextView) drawer.findViewById(R.id.tvReservationsCount)).getText()));
        service.destroy();
        assertEquals(View.VISIBLE, drawer.findViewById(R.id.tvReviewRatingsCount).getVisibility());
        assertEquals(View.VISIBLE, drawer.findViewById(R.id.tvChatsCount).getVisibility());
        // Tapping the banner has to lead back to the orders board.
        AppRun.click(home, "New orders are waiting: tap to view them");
        waitFor(OrdersFragment.class);
    }

    // The live board groups today's orders under their headers (tomorrow's under Pre order, today's under New order)
    @Test
    public void ordersBoardShowsGroups() throws Exception {
        ordersBoard();
        String board = board();
        // Headers are matched only up to their opening parenthesis, leaving out what follows it.
        assertTrue(board, board.contains("Pre order (") && board.contains("#AK1101") && board.contains("New order (") && board.contains("Table No: 4"));
        // Order on the board: #AK1113, tomorrow's order, comes before the New order header, which
        // comes before #AK1101.
        assertTrue(board, board.indexOf("#AK1113") < board.indexOf("New order (") && board.indexOf("New order (") < board.indexOf("#AK1101"));
        assertTrue(board, board.contains("Order in progress (") && board.contains("Conf. for: "));
        assertTrue(board, board.contains("Completed order (") && board.contains("#AK1107"));
        // #AK1109 is from the day before, so the live board must leave it out.
        assertFalse(board, board.contains("#AK1109"));
        // the cash order still to pay and the card-paid one
        assertTrue(texts(card("#AK1101")).contains("Delivery - Unpaid") && texts(card("#AK1102")).contains("Pickup - Paid"));
    }

    // A pending order's details: customer, address, items, total, its actions
    @Test
    public void orderDetails() throws Exception {
        ordersBoard();
        // #AK1113 is pending, so its sheet offers Accept and Reject; the wait for an item name
        // covers items showing after the sheet title.
        OrderViewBottomSheetFragment sheet = details("#AK1113");
        AppRun.waitUntil(() -> texts(window(sheet)).contains("Mixed Grill"));
        String shown = texts(window(sheet));
        assertTrue(shown, shown.contains("Name: Ravi Kumar") && shown.contains("Delivery address: 14 Park Lane, Leeds LS2 7EY"));
        assertTrue(shown, shown.contains("£22.70") && shown.contains("Accept") && shown.contains("Reject"));
    }

    // Accept a delivery order with the first time slot; the order is accepted and printed, with a kitchen copy
    @Test
    public void acceptWithTimeSlotPrints() throws Exception {
        ordersBoard();
        OrderViewBottomSheetFragment sheet = details("#AK1101");
        click(window(sheet), "Accept");
        OrderSetTimeBottomSheetFragment setTime = waitFor(OrderSetTimeBottomSheetFragment.class);
        AppRun.waitUntil(() -> texts(window(setTime)).contains("Custom"));
        // Confirming before a slot is chosen must only show a toast and leave the sheet open.
        click(window(setTime), "Confirm");
        assertEquals("Please select time slot first.", ShadowToast.getTextOfLatestToast());
        // The first slot's label is kept so the stored preparation time and the printed "Confirmed
        // for" line can be compared with it.
        String slot = slot(setTime, 0);
        click(window(setTime), slot);
        click(window(setTime), "Confirm");
        // Waits for the printed order number; by then the row must already read Accepted.
        AppRun.waitUntil(() -> printed().contains("ORDER NO:AK1101"));
        assertEquals("Accepted", field("orders", "101", "status"));
        assertEquals(slot, field("orders", "101", "preparation"));
        assertTrue(printed(), printed().contains("Confirmed for: " + slot) && printed().contains("Total:"));
        // The kitchen-copy prompt follows the receipt; answering yes prints the item lines.
        answer("You want kitchen copy?", DialogInterface.BUTTON_POSITIVE);
        assertTrue(printed(), printed().contains("1 x CTM"));
    }

    // A custom ready time for a pickup order; a time already passed is refused
    @Test
    public void acceptWithCustomTime() throws Exception {
        ordersBoard();
        OrderViewBottomSheetFragment sheet = details("#AK1102");
        click(window(sheet), "Accept");
        OrderSetTimeBottomSheetFragment setTime = waitFor(OrderSetTimeBottomSheetFragment.class);
        AppRun.waitUntil(() -> texts(window(setTime)).contains("Custom"));
        // The refused-time check runs only when an hour earlier is still today: at hour 0, hour -
        // 1 would be -1. At 14:20 the picker is set to 13:00 and refused.
        Calendar now = Calendar.getInstance();
        if (now.get(Calendar.HOUR_OF_DAY) > 0) {
            click(window(setTime), "Custom");
            TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
            picker.updateTime(now.get(Calendar.HOUR_OF_DAY) - 1, 0);
            picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            assertEquals("Invalid timeslot", ShadowToast.getTextOfLatestToast());
        }
        click(window(setTime), "Custom");
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // 23:59 is the last minute of the day; the sheet shows it in 12-hour form as 11:59 PM,
        // which is also what the row must store.
        picker.updateTime(23, 59);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppRun.waitUntil(() -> texts(window(setTime)).contains("11:59 PM"));
        click(window(setTime), "Confirm");
        // field0 wraps the checked exception so the read fits in the wait condition.
        AppRun.waitUntil(() -> "Accepted".equals(field0("102", "status")));
        assertEquals("11:59 PM", field("orders", "102", "preparation"));
    }

    // Reject with a typed reason ('Other'); an empty reason is refused; the rejected order prints on request
    @Test
    public void rejectWithTypedReason() throws Exception {
        ordersBoard();
        OrderViewBottomSheetFragment sheet = details("#AK1103");
        click(window(sheet), "Reject");
        DialogFragment reasons = waitFor(com.alrovik.partner1.fragments.RejectReasonDialogFragment.class);
        click(window(reasons), " Other");
        click(window(reasons), "Confirm");
        // Choosing Other without typing a reason is refused with a toast.
        assertEquals("Please provide reason", ShadowToast.getTextOfLatestToast());
        ((EditText) window(reasons).findViewById(R.id.etOtherReason)).setText("Kitchen closed early");
        click(window(reasons), "Confirm");
        // Saying yes to the print prompt prints the rejected order; the row then holds Failed and
        // the typed reason.
        answer("Do you want print of this order?", DialogInterface.BUTTON_POSITIVE);
        assertEquals("Failed", field("orders", "103", "status"));
        assertEquals("Kitchen closed early", field("orders", "103", "failed_reason"));
        assertTrue(printed(), printed().contains("ORDER NO:AK1103") && printed().contains("Order status: failed"));
        AppRun.waitUntil(() -> AppRun.screen(home).contains("Order has been rejected"));
    }

    // Extend an accepted order's ready time with a slot
    @Test
    public void extendReadyTime() throws Exception {
        ordersBoard();
        OrderViewBottomSheetFragment sheet = details("#AK1104");
        click(window(sheet), "Delay order");
        OrderSetTimeBottomSheetFragment setTime = waitFor(OrderSetTimeBottomSheetFragment.class);
        AppRun.waitUntil(() -> texts(window(setTime)).contains("Select Delay Delivery Time") && texts(window(setTime)).contains("Custom"));
        // Takes the second slot's label, counted among the rows laid out, then polls the row until
        // its preparation equals it while the status stays Accepted.
        String slot = slot(setTime, 1);
        click(window(setTime), slot);
        click(window(setTime), "Confirm");
        AppRun.waitUntil(() -> slot.equals(field0("104", "preparation")));
        assertEquals("Accepted", field("orders", "104", "status"));
        AppRun.waitUntil(() -> AppRun.screen(home).contains("Order time has been extended"));
    }

    // An accepted dine-in order is marked served from its chip
    @Test
    public void markServed() throws Exception {
        ordersBoard();
        // The chip of accepted dine-in order #AK1106 reads "Ready to serve"; clicking it asks for
        // confirmation before the status becomes Delivered.
        View chip = card("#AK1106").findViewById(R.id.Chip);
        assertEquals("Ready to serve", ((TextView) chip).getText().toString());
        chip.performClick();
        DialogFragment confirm = waitFor(com.alrovik.partner1.fragments.ConfirmationDialogFragment.class);
        click(window(confirm), "Confirm");
        AppRun.waitUntil(() -> "Delivered".equals(field0("106", "status")));
        AppRun.waitUntil(() -> AppRun.screen(home).contains("Order has been delivered"));
    }

    // The ready-to-collect chip of an accepted pickup order tells the customer
    @Test
    public void readyToCollect() throws Exception {
        ordersBoard();
        card("#AK1105").findViewById(R.id.chipRtc).performClick();
        AppRun.waitUntil(() -> AppRun.screen(home).contains("Ravi Kumar has been told that order #AK1105 is ready to collect."));
        // rtc_sent only has to be non-empty; its value isn't checked.
        assertFalse(field("orders", "105", "rtc_sent").isEmpty());
    }

    // On the CS30 terminal: print from the board (with the kitchen-copy prompt), reprint a dine-in order from the
    // history (no prompt)
    @Test
    public void printAndReprint() throws Exception {
        // start() chose the CS30 printer because of this method's name.
        ordersBoard();
        card("#AK1107").findViewById(R.id.ivPrint).performClick();
        AppRun.waitUntil(() -> printed().contains("ORDER NO:AK1107"));
        assertTrue(printed(), printed().contains("1x Lamb") && printed().contains("Order status: Delivered"));
        // Declines the kitchen copy, then empties the captured terminal lines so the reprint is
        // checked on its own.
        answer("You want kitchen copy?", DialogInterface.BUTTON_NEGATIVE);
        synchronized (PosApiHelper.printed) {
            PosApiHelper.printed.clear();
        }
        // Kept so the reprint can be shown to raise no new open dialog: either no newer dialog
        // exists or the latest one is closed.
        Dialog last = ShadowDialog.getLatestDialog();
        open(R.id.flOrdersHistory, OrdersAllFragment.class);
        AppRun.waitUntil(() -> AppRun.screen(home).contains("#AK1106"));
        card("#AK1106").findViewById(R.id.ivPrint).performClick();
        AppRun.waitUntil(() -> printed().contains("ORDER NO:AK1106"));
        assertTrue(ShadowDialog.getLatestDialog() == last || !ShadowDialog.getLatestDialog().isShowing());
        assertFalse(printed(), printed().contains("This order is not for today"));
    }

    // The pre-order's reminder: nothing chosen is refused, two hours before is set
    @Test
    public void preorderReminder() throws Exception {
        ordersBoard();
        // Clicks the card directly instead of using details(), waiting for the pre-order label
        // instead of the order title.
        card("#AK1113").performClick();
        OrderViewBottomSheetFragment sheet = waitFor(OrderViewBottomSheetFragment.class);
        AppRun.waitUntil(() -> texts(window(sheet)).contains("Pre-order - DELIVERY"));
        click(window(sheet), "Reminder");
        DialogFragment reminder = waitFor(com.alrovik.partner1.fragments.PreorderSetReminderFragment.class);
        // Confirming with no reminder chosen is refused with a toast.
        window(reminder).findViewById(R.id.btnConfirm).performClick();
        assertEquals("Please select reminder", ShadowToast.getTextOfLatestToast());
        window(reminder).findViewById(R.id.rbTwoHour).performClick();
        window(reminder).findViewById(R.id.btnConfirm).performClick();
        assertEquals("Reminder set for order", ShadowToast.getTextOfLatestToast());
    }

    // Online ordering off then on again behind the merchant's password; empty, wrong and wrongly cased passwords are refused
    @Test
    public void onlineOrderingOffAndOn() throws Exception {
        OrdersFragment board = ordersBoard();
        android.widget.CompoundButton onOff = board.getView().findViewById(R.id.switchOrders);
        assertTrue(onOff.isChecked());
        // First pass turns ordering off and expects "No", the second turns it back on and expects
        // "Yes"; each pass repeats the same password refusals.
        for (String value : new String[]{"No", "Yes"}) {
            onOff.performClick();
            DialogFragment password = waitFor(com.alrovik.partner1.fragments.EnterPasswordDialogFragment.class);
            EditText field = window(password).findViewById(R.id.etPassword);
            click(window(password), "Confirm");
            // An empty password sets an error on the field rather than showing a toast.
            assertEquals("Please enter password", String.valueOf(field.getError()));
            // The right password in the wrong case is refused like any wrong one.
            field.setText("secret#2024");
            click(window(password), "Confirm");
            assertEquals("Password does not match.", ShadowToast.getTextOfLatestToast());
            field.setText("wrong");
            click(window(password), "Confirm");
            assertEquals("Password does not match.", ShadowToast.getTextOfLatestToast());
            field.setText("Secret#2024");
            click(window(password), "Confirm");
            // Success means the toast and the password dialog being gone.
            AppRun.waitUntil(() -> "Status changed successfully.".equals(ShadowToast.getTextOfLatestToast()) && !password.isAdded());
            // The stored value, the saved logged-in restaurant and the switch must all agree after
            // each pass.
            assertEquals(value, field("restaurants", "1", "online_order"));
            assertEquals(value, MyApp.getInstance().getMyPreferences().getLoggedInRestaurant().online_order);
            assertEquals(value.equals("Yes"), onOff.isChecked());
        }
    }

    // The history shows today's orders, and the year's with the 'This Year' filter
    @Test
    public void historyByPeriod() throws Exception {
        OrdersAllFragment history = open(R.id.flOrdersHistory, OrdersAllFragment.class);
        AppRun.waitUntil(() -> AppRun.screen(home).contains("Completed order ("));
        // The default period shows today's #AK1101 but not yesterday's #AK1109.
        assertTrue(scrolledTo(history, "#AK1101"));
        assertFalse(scrolledTo(history, "#AK1109"));
        history.getView().findViewById(R.id.llFiler).performClick();
        DialogFragment filters = waitFor(com.alrovik.partner1.fragments.FilterSelectionFragment.class);
        window(filters).findViewById(R.id.tvYear).performClick();
        // Yesterday's #AK1109 belongs to This Year only if yesterday is in the current year, so on
        // 1 January it is expected to stay hidden.
        boolean yesterdayThisYear = java.time.LocalDate.now().minusDays(1).getYear() == java.time.LocalDate.now().getYear();
        AppRun.waitUntil(() -> AppRun.screen(home).contains("This Year"));
        AppRun.waitUntil(() -> scrolledTo(history, "#AK1109") == yesterdayThisYear);
        assertTrue(scrolledTo(history, "#AK1101"));
    }

    /** Scrolls the history list row by row, as the user would, until a row shows the text; false at the end. */
    static boolean scrolledTo(OrdersAllFragment history, String text) {
        // Scrolls one position at a time, unlike board()'s steps of three, and returns at the
        // first row that shows the text; an empty list returns false at once.
        RecyclerView list = history.getView().findViewById(R.id.rvOrders);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            AppRun.waitUntil(() -> true);
            if (AppRun.find(list, text) != null) return true;
        }
        return false;
    }

    // An order and a booking pushed through the messaging service are accepted automatically, only with
    // auto-accept; after the home screen paused and resumed twice, a push is handled as often as before
    @Test
    public void autoAcceptPushedOrderAndBooking() throws Exception {
        waitFor(HomeFragment.class);
        java.util.Map<String, String> data = new java.util.HashMap<>();
        data.put(Constants.AUTO_ACCEPT, "false");
        data.put(Constants.ORDER_ID, "120");
        data.put(Constants.PREPARATION_TIME, "08:30 PM");
        data.put(Constants.BOOKING_ID, "90");
        // Created without an intent; its message handler is called directly.
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        service.onMessageReceived(new RemoteMessage.Builder("x").setData(data).build());
        // With auto-accept false the order stays Pending once requests in flight have answered.
        AppRun.settle();
        assertEquals("Pending", field("orders", "120", "status"));
        data.put(Constants.AUTO_ACCEPT, "true");
        RemoteMessage push = new RemoteMessage.Builder("x").setData(data).build();
        // Toasts are counted from here, so a second handling of the same push can be compared with
        // the first.
        int before = ShadowToast.shownToastCount();
        service.onMessageReceived(push);
        AppRun.waitUntil(() -> "Accepted".equals(field0("120", "status")));
        assertEquals("08:30 PM", field("orders", "120", "preparation"));
        AppRun.waitUntil(() -> "Approved".equals(bookingStatus()));
        AppRun.settle();
        // once is the number of toasts one auto-accepted push produces.
        int once = ShadowToast.shownToastCount() - before;
        // Two pause-resume cycles, after which the same push must add exactly as many toasts as
        // the first; 2 toasts for the first push means 4 in total.
        for (int i = 0; i < 2; i++) {
            androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnPause(home);
            androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnResume(home);
        }
        service.onMessageReceived(push);
        // Waits until at least twice as many have appeared, then lets requests answer, so toasts
        // arriving late also make the exact check fail.
        AppRun.waitUntil(() -> ShadowToast.shownToastCount() - before >= 2 * once);
        AppRun.settle();
        assertEquals(2 * once, ShadowToast.shownToastCount() - before);
    }

    /**
     * Wraps the checked exception of field as unchecked so booking 90's status can be read inside
     * a wait condition.
     */
    static String bookingStatus() {
        try {
            return field("bookings", "90", "status");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Reads the label of the i-th child laid out in the time-slot list, counted among rows on
     * screen rather than adapter positions.
     */
    static String slot(OrderSetTimeBottomSheetFragment setTime, int i) {
        return ((TextView) ((RecyclerView) setTime.getView().findViewById(R.id.rvTimeSlots))
                .getChildAt(i).findViewById(R.id.tvReason)).getText().toString();
    }

    /**
     * Reads an orders field for use in wait conditions, rethrowing any checked exception
     * unchecked.
     */
    static String field0(String id, String name) {
        try {
            return field("orders", id, name);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
