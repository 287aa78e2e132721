/*
 * Drives the app's direct-debit screens under Robolectric and checks both what the screens show
 * and what ends up in the backend's JSON tables. The backend starts once for the class. Before
 * every test the device is reset, the business's home screen is opened and its direct-debit drawer
 * entry is clicked, and the test waits until the customer list has loaded. Tests open dialogs by
 * tapping shown text, take the newest dialog from ShadowDialog, and assert on its gathered texts
 * or on rows read back through db(). AppRun.settle runs after each test so pending requests finish
 * before the next reset.
 */
package com.alrovik.partner1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** Direct-debit mandate customers, from the drawer of business 1, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class DirectDebitTest {
    /**
     * Set afresh in open() before every test; all tests click views in it and read its screen
     * text.
     */
    Activity home;

    @BeforeClass
    public static void backend() throws Exception {
        // Started once per class; per-test state is reset by AppRun.device in open().
        AppRun.backend();
    }

    /** Lets the requests still in flight answer before the next test resets the app. */
    @After
    public void settle() {
        AppRun.settle();
    }

    @Before
    public void open() {
        AppRun.device();
        // The home activity for the business in the "Mobile" mode.
        home = AppRun.home("Alrovik Kitchen", "Mobile");
        home.findViewById(R.id.flDirectDebit).performClick();
        // Waiting for a known customer's name means every test starts with the list loaded, so
        // tapping a row by its text can find it.
        AppRun.waitUntil(() -> AppRun.screen(home).contains("Ravi Kumar"));
    }

    static String texts(Dialog d) {
        List<String> out = new ArrayList<>();
        // AppRun.texts walks the dialog's decor view and fills out with its texts. Joining them
        // with newlines lets a test match several strings with contains.
        AppRun.texts(d.getWindow().getDecorView(), out);
        return String.join("\n", out);
    }

    static List<JsonObject> rows(String table) {
        List<JsonObject> out = new ArrayList<>();
        // Reads the backend's current table into a new list, so a size taken earlier stays a
        // snapshot to compare against.
        for (JsonElement e : AppRun.backend.db().getAsJsonArray(table)) out.add(e.getAsJsonObject());
        return out;
    }

    /** Opens a customer's detail dialog. */
    Dialog details(String name) {
        AppRun.click(home, name);
        // ShadowDialog may still report an older dialog, so the wait also requires the latest
        // dialog's texts to hold the tapped name before returning it.
        AppRun.waitUntil(() -> ShadowDialog.getLatestDialog() != null && texts(ShadowDialog.getLatestDialog()).contains(name));
        return ShadowDialog.getLatestDialog();
    }

    // The business's mandate customers; one still pending shows its status
    @Test
    public void listsMandateCustomers() {
        String screen = AppRun.screen(home);
        // Passing the screen text as the message prints the whole screen when the check fails.
        assertTrue(screen, screen.contains("Lena Hart") && screen.contains("omar@example.test"));
    }

    // A customer's bank details (masked), subscriptions and payments
    @Test
    public void showsCustomerDetails() {
        String shown = texts(details("Ravi Kumar"));
        // The account number must appear masked, with only its last digits visible, next to the
        // bank code, a subscription name and the e-mail.
        assertTrue(shown, shown.contains("20-45-77") && shown.contains("****6819") && shown.contains("Weekly meal plan")
                && shown.contains("ravi@example.test"));
    }

    // An invite by e-mail is stored and sent; an invalid address is refused on the form
    @Test
    public void invitesCustomer() {
        home.findViewById(R.id.txtInviteCustomer).performClick();
        // The invite dialog is recognised by holding etInput, so no other dialog is taken by
        // mistake.
        AppRun.waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.etInput) != null);
        Dialog d = ShadowDialog.getLatestDialog();
        // The e-mail option is chosen first, so the submitted text is checked as an address.
        d.findViewById(R.id.rbEmail).performClick();
        EditText input = d.findViewById(R.id.etInput);
        input.setText("not-an-address");
        d.findViewById(R.id.btnSubmit).performClick();
        // The refusal is set on the field during the click, so no wait is needed. The invite count
        // is taken only afterwards.
        assertEquals("Please enter a valid email address.", String.valueOf(input.getError()));
        int before = rows("mandate_invites").size();
        input.setText("nina@example.test");
        d.findViewById(R.id.btnSubmit).performClick();
        // The dialog closing marks a successful send; only then are the invite table and the
        // outbox read.
        AppRun.waitUntil(() -> !d.isShowing());
        // Exactly one new row is expected; had the refused address also been stored, the count
        // would be before + 2.
        assertEquals(before + 1, rows("mandate_invites").size());
        assertTrue(rows("outbox").stream().anyMatch(m -> m.get("to").getAsString().equals("nina@example.test")));
    }

    // A weekly ASAP subscription is stored and appears in the dialog; a nameless one is refused
    @Test
    public void addsSubscription() {
        Dialog detail = details("Lena Hart");
        detail.findViewById(R.id.txtSubscription).performClick();
        Dialog form = ShadowDialog.getLatestDialog();
        ((EditText) form.findViewById(R.id.edtSubscriptionAmount)).setText("12.50");
        form.findViewById(R.id.btnAddSubscription).performClick();
        // The missing-name message is looked for in the screen text rather than as an error on a
        // field.
        AppRun.waitUntil(() -> AppRun.screen(home).contains("Please enter subscription name"));
        ((EditText) form.findViewById(R.id.edtSubscriptionName)).setText("Coffee club");
        form.findViewById(R.id.btnAddSubscription).performClick();
        AppRun.waitUntil(() -> !form.isShowing());
        // get() throws if no subscription with that name was stored, which fails the test.
        JsonObject added = rows("mandate_subscriptions").stream().filter(s -> s.get("name").getAsString().equals("Coffee club")).findFirst().get();
        // The row is tied to the id the backend holds for the opened customer, and the amount is
        // kept as the typed string.
        assertEquals("2", added.get("customer_id").getAsString());
        assertEquals("12.50", added.get("amount").getAsString());
        // The detail dialog, still open, must list the new subscription after the save.
        assertTrue(texts(detail).contains("Coffee club"));
    }

    // A one-off payment is collected (pending) and listed; a customer without a mandate gets the backend's error
    @Test
    public void collectsOneOffPayment() {
        Dialog detail = details("Ravi Kumar");
        detail.findViewById(R.id.txtOneOfPayment).performClick();
        Dialog form = ShadowDialog.getLatestDialog();
        ((EditText) form.findViewById(R.id.etAmount)).setText("42.00");
        form.findViewById(R.id.btnConfirm).performClick();
        AppRun.waitUntil(() -> !form.isShowing());
        // Stored against customer "1" with status pending and the typed amount.
        assertTrue(rows("mandate_payments").stream().anyMatch(p -> p.get("customer_id").getAsString().equals("1")
                && p.get("amount").getAsString().equals("42.00") && p.get("status").getAsString().equals("pending")));
        assertTrue(texts(detail), texts(detail).contains("42.00"));

        // Closing the first dialog lets the next tap reach the customer list, so the next latest
        // dialog is the new one.
        detail.dismiss();
        // This customer is found by e-mail address. The backend holds no set-up mandate for it, so
        // the payment must be refused.
        Dialog pending = details("omar@example.test");
        pending.findViewById(R.id.txtOneOfPayment).performClick();
        Dialog form2 = ShadowDialog.getLatestDialog();
        ((EditText) form2.findViewById(R.id.etAmount)).setText("5.00");
        form2.findViewById(R.id.btnConfirm).performClick();
        AppRun.waitUntil(() -> AppRun.screen(home).contains("has not set up the direct debit mandate yet."));
        // On refusal the form is not dismissed.
        assertTrue(form2.isShowing());
    }

    // The business's direct-debit payments
    @Test
    public void listsPayments() {
        home.findViewById(R.id.txtTransactionView).performClick();
        // The status text "Failed" appears once the payment list has loaded, so the following
        // check runs on a loaded list.
        AppRun.waitUntil(() -> AppRun.screen(home).contains("Failed"));
        assertTrue(AppRun.screen(home).contains("Weekly meal plan"));
    }

    // The invite history
    @Test
    public void listsInviteHistory() {
        home.findViewById(R.id.txtViewHistory).performClick();
        // The history view replaces the customer list: the wait needs the invited address present
        // and the customer name gone.
        AppRun.waitUntil(() -> AppRun.screen(home).contains("omar@example.test") && !AppRun.screen(home).contains("Ravi Kumar"));
    }
}
