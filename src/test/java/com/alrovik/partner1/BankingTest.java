/*
 * Drives the app's banking screens end to end under Robolectric against a local test backend,
 * whose JSON data the tests read and sometimes edit. Each test starts from a freshly prepared
 * device and a home screen reached through login. It then presses through the hub's pages, dialogs
 * and started activities, polling the main looper until network answers arrive. Each outcome is
 * checked in the backend's rows, such as balances, states and stored fields. Tests that change
 * shared rows put them back in finally blocks, so a failing test does not spoil the ones after it.
 */
package com.alrovik.partner1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.fragment.app.FragmentActivity;

import com.alrovik.partner1.activities.HomeActivity;
import com.alrovik.partner1.activities.SplashActivity;
import com.alrovik.partner1.activities.CaxTonCardListActivity;
import com.alrovik.partner1.activities.DisputeIssuing;
import com.alrovik.partner1.activities.IssuingCardListActivity;
import com.alrovik.partner1.fragments.CaxTonBank;
import com.alrovik.partner1.fragments.CaxTonCardAndBank;
import com.alrovik.partner1.fragments.CaxTonUbsidiWallet;
import com.alrovik.partner1.fragments.CaxTonWallet;
import com.alrovik.partner1.fragments.IssuingCardList;
import com.alrovik.partner1.fragments.OrdersFragment;
import com.alrovik.partner1.fragments.ReservationsFragment;
import com.alrovik.partner1.notification.MyFirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** The banking hub of business 1 (wallet, cards, wallets, bank account) and push routing. */
@RunWith(RobolectricTestRunner.class)
public class BankingTest {
    /**
     * This is the home screen that each test starts from; open sets it again before every test.
     */
    Activity home;

    @BeforeClass
    public static void backend() throws Exception {
        // This runs once per class, so the backend and the API base URL the app reads are in place
        // before any test builds an activity.
        AppRun.backend();
    }

    /** Lets the requests still in flight answer before the next test resets the app. */
    @After
    public void settle() {
        AppRun.settle();
    }

    @Before
    public void open() {
        // device resets the device id and the snackbar queue before the app launches; home then
        // logs in, picks the business and the printer, and returns HomeActivity.
        AppRun.device();
        home = AppRun.home("Alrovik Kitchen", "Mobile");
    }

    // ---------------- helpers ----------------

    /** Opens banking from the drawer and waits for the wallet tab's history. */
    void banking() {
        home.findViewById(R.id.flBankingService).performClick();
        // Polls until the wallet page's transaction list has rows. Early on, the page may not
        // exist yet or its list may be null, so those failures count as not ready rather than
        // ending the test.
        until(() -> {
            try {
                return ((RecyclerView) page(CaxTonUbsidiWallet.class).findViewById(R.id.rv_transaction_list)).getChildCount() > 0;
            } catch (AssertionError | NullPointerException notYet) {
                return false;
            }
        });
    }

    void tab(String name) {
        AppRun.click(home, name);
        // until(() -> true) returns after a single pass that advances the clock by 20 ms, which
        // gives the tab's posted work a chance to run.
        until(() -> true);
    }

    /** Runs the main looper with the clock moving, so that posted layout passes (list rows) happen too. */
    static void until(java.util.function.BooleanSupplier done) {
        // Wraps AppRun.waitUntil, but each poll also moves the main looper's clock 20 ms ahead so
        // that delayed posts run; waitUntil's 30-second wall-clock limit still applies.
        AppRun.waitUntil(() -> {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            return done.getAsBoolean();
        });
    }

    static Dialog dialog() {
        // Returns the dialog created last, which may already be dismissed; callers that care check
        // isShowing.
        return ShadowDialog.getLatestDialog();
    }

    static String texts(Dialog d) {
        List<String> out = new ArrayList<>();
        AppRun.texts(d.getWindow().getDecorView(), out);
        return String.join("\n", out);
    }

    static void type(Dialog d, int id, String text) {
        ((EditText) d.findViewById(id)).setText(text);
    }

    /** A finger's tap: pressed, then clicked (some lists act only on pressed buttons). */
    static void tap(View v) {
        v.setPressed(true);
        v.performClick();
        v.setPressed(false);
        until(() -> true);
    }

    /** Presses the row (or control) showing this text inside the given view. */
    static void clickIn(View root, String text) {
        // withText throws if nothing shows the text; the loop then climbs to the first clickable
        // ancestor, so a label inside a row clicks the whole row.
        View v = withText(root, text);
        while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
        until(() -> true);
    }

    /** Confirms the open "Are you sure" dialog. */
    static void confirm() {
        // This acts on the dialog created last, so it must follow right after the action that
        // opened the confirmation.
        dialog().findViewById(R.id.tvConfirm).performClick();
    }

    static View withText(View root, String text) {
        View v = AppRun.find(root, text);
        if (v == null) throw new AssertionError("no '" + text + "'");
        return v;
    }

    static JsonObject db() {
        // The tests change this object and restore it in finally blocks, treating it as the
        // backend's shared data.
        return AppRun.backend.db();
    }

    static JsonObject row(String table, String field, String value) {
        // A linear scan that compares the field as a string, so numeric ids are passed as text
        // such as "11". The first match wins, and a row without the field throws
        // NullPointerException.
        for (JsonElement e : db().getAsJsonArray(table))
            if (value.equals(e.getAsJsonObject().get(field).getAsString())) return e.getAsJsonObject();
        throw new AssertionError("no " + table + " row " + field + "=" + value);
    }

    static double balance(String table, String field, String value) {
        return row(table, field, value).get("balance").getAsDouble();
    }

    /** The code of the last SMS the backend sent (its outbox). */
    static String lastOtp() {
        var outbox = db().getAsJsonArray("outbox");
        // Only the newest outbox entry is read, and the six digits after "code is" are taken; with
        // an empty outbox the index is -1 and get throws.
        Matcher m = Pattern.compile("code is (\\d{6})").matcher(outbox.get(outbox.size() - 1).getAsJsonObject().get("text").getAsString());
        assertTrue(m.find());
        return m.group(1);
    }

    void pin(String pin) {
        // The PIN goes into the dialog created last, which must be the PIN dialog the eye icon
        // just opened.
        Dialog d = dialog();
        type(d, R.id.etPin, pin);
        d.findViewById(R.id.btnSubmit).performClick();
        until(() -> true);
    }

    void waitScreen(Activity a, String text) {
        until(() -> AppRun.screen(a).contains(text));
    }

    /** The view of the hub's page of this class. */
    View page(Class<? extends Fragment> c) {
        // The hub is the fragment in the home screen's nav host, and its pages are its child
        // fragments. The first page of the requested class is returned, and its view may still be
        // null, which banking's poll tolerates.
        Fragment hub = ((FragmentActivity) home).getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        for (Fragment f : hub.getChildFragmentManager().getFragments()) if (c.isInstance(f)) return f.getView();
        throw new AssertionError("no page " + c.getSimpleName());
    }

    String pageText(Class<? extends Fragment> c) {
        List<String> out = new ArrayList<>();
        AppRun.texts(page(c), out);
        return String.join("\n", out);
    }

    void waitPage(Class<? extends Fragment> c, String text) {
        // When the page is missing, page throws AssertionError and nothing here catches it, so
        // callers must open the right tab first.
        until(() -> pageText(c).contains(text));
    }

    /** Visits the Card tab, which builds the Wallets page whose wallet list reaches the Wallet tab. */
    void loadWallets() {
        // Only after this visit does the Wallet tab show its wallet-transfer controls, which
        // transfersBetweenWallets waits for.
        tab("Card");
        waitPage(CaxTonWallet.class, "Kitchen expenses");
        tab("Wallet");
    }

    // ---------------- Hub and wallet ----------------

    // Banking opens with the business's tabs; the PIN reveals the wallet balance, a wrong one is refused
    @Test
    public void bankingHubAndWalletBalance() {
        banking();
        String screen = AppRun.screen(home);
        assertTrue(screen, screen.contains("Wallet") && screen.contains("Card") && screen.contains("Wallets") && screen.contains("Bank"));
        // The eye asks for the PIN first; the first PIN is expected to be refused, with the error
        // set on the PIN field.
        page(CaxTonUbsidiWallet.class).findViewById(R.id.img_show_hide).performClick();
        pin("1234");
        assertEquals("Pin does not match", String.valueOf(((EditText) dialog().findViewById(R.id.etPin)).getError()));
        pin("4101");
        String shown = ((TextView) page(CaxTonUbsidiWallet.class).findViewById(R.id.txt_available_balance_value)).getText().toString();
        // The shown text must equal the first pouch_balances row formatted in pounds to two
        // decimals; for example, 1234.5 shows as £1234.50.
        assertEquals(String.format("£%.2f", db().getAsJsonArray("pouch_balances").get(0).getAsJsonObject().get("balance").getAsDouble()), shown);
    }

    // Recent and pending wallet transactions, then the whole history, exported as the browser shows it
    @Test
    public void walletTransactions() throws Exception {
        banking();
        waitPage(CaxTonUbsidiWallet.class, "Weekly sweep");
        page(CaxTonUbsidiWallet.class).findViewById(R.id.txt_view_all_transaction).performClick();
        Activity all = AppRun.next();
        waitScreen(all, "Card takings");
        all.findViewById(R.id.txtExport).performClick();
        // The export button starts a view intent whose data is a URL; the test downloads that URL
        // itself and checks that both transactions are in the file.
        try (java.io.InputStream in = new java.net.URL(shadowOf(all).getNextStartedActivity().getDataString()).openStream()) {
            String export = new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
            assertTrue(export, export.contains("Card takings") && export.contains("Weekly sweep"));
        }
    }

    // With no wallets yet the Wallets page offers the service; the request is stored, a second one refused
    @Test
    public void requestsWalletService() {
        // The wallets are saved, and an empty array is swapped in so that the page offers the
        // service instead of listing wallets.
        List<JsonElement> wallets = new ArrayList<>();
        db().getAsJsonArray("wallets").forEach(wallets::add);
        db().add("wallets", new com.google.gson.JsonArray());
        try {
            banking();
            tab("Card");
            until(() -> page(CaxTonWallet.class).findViewById(R.id.btnStart).isShown());
            // There are two rounds. Each first submits an empty form to check the name error, then
            // a filled one. Only the first round waits for the dialog to close, because the second
            // request is refused and that message is awaited below.
            for (int i = 0; i < 2; i++) {
                page(CaxTonWallet.class).findViewById(R.id.btnStart).performClick();
                Dialog d = dialog();
                d.findViewById(R.id.btnSubmit).performClick();
                assertEquals("Please enter name", String.valueOf(((EditText) d.findViewById(R.id.etName)).getError()));
                type(d, R.id.etName, "Asha Patel");
                type(d, R.id.etEmail, "asha@alrovik.test");
                type(d, R.id.etPhone, "07700900100");
                d.findViewById(R.id.btnSubmit).performClick();
                if (i == 0) until(() -> !d.isShowing());
            }
            waitScreen(home, "A banking request for this business is already open.");
            assertEquals("asha@alrovik.test", row("banking_requests", "business_id", "1").get("email").getAsString());
        } finally {
            // Restoring replaces the array with an empty one and re-adds the saved wallets, so the
            // next tests see them even if this test failed.
            db().add("wallets", new com.google.gson.JsonArray());
            wallets.forEach(db().getAsJsonArray("wallets")::add);
        }
    }

    /** Opens the transfer-to-bank form with an amount and goes on to the summary. */
    Dialog transferSummary(String amount) {
        page(CaxTonUbsidiWallet.class).findViewById(R.id.constTransferBank).performClick();
        // The fee field marks the transfer form, because dialog() alone could still return the
        // previous dialog while the form is loading.
        until(() -> dialog() != null && dialog().findViewById(R.id.etFees) != null && dialog().isShowing());
        Dialog form = dialog();
        type(form, R.id.etAmount, amount);
        form.findViewById(R.id.btnSubmit).performClick();
        // Submitting the form opens the summary as the newest dialog; ticking the box and pressing
        // the amount shows the OTP section.
        Dialog summary = dialog();
        ((android.widget.CheckBox) summary.findViewById(R.id.cxPaymentInst)).setChecked(true);
        summary.findViewById(R.id.constAmountToPay).performClick();
        until(() -> summary.findViewById(R.id.llAfterOtpSend).isShown());
        return summary;
    }

    // Wallet money to the bank account with the OTP the backend sent; a wrong OTP is refused
    @Test
    public void transfersToBankWithOtp() {
        banking();
        double pouch = db().getAsJsonArray("pouch_balances").get(0).getAsJsonObject().get("balance").getAsDouble();
        double bank = balance("finance_users", "id", "11");
        Dialog summary = transferSummary("20.00");
        // This picks a code sure to differ from the one sent: 000000, or 111111 when the real code
        // happens to be 000000.
        type(summary, R.id.etOtp, "000000".equals(lastOtp()) ? "111111" : "000000");
        summary.findViewById(R.id.btnVerify).performClick();
        waitScreen(home, "The OTP is invalid or has expired.");

        // A fresh summary sends a new OTP, and lastOtp then reads that newest code.
        summary.dismiss();
        Dialog again = transferSummary("20.00");
        type(again, R.id.etOtp, lastOtp());
        again.findViewById(R.id.btnVerify).performClick();
        until(() -> !again.isShowing());
        assertEquals(bank + 20, balance("finance_users", "id", "11"), 0.001);
        // The bank gains 20.00 while the pouch loses 20.25, which is the transfer plus a 0.25 fee;
        // the 0.001 delta absorbs double rounding.
        assertEquals(pouch - 20.25, db().getAsJsonArray("pouch_balances").get(0).getAsJsonObject().get("balance").getAsDouble(), 0.001);
    }

    /** Picks a wallet in the open wallet dialog, types the amount and submits. */
    void walletDialog(int button, String wallet, String amount) {
        page(CaxTonUbsidiWallet.class).findViewById(button).performClick();
        // The dialog's wallet list fills in after the dialog opens, so the test waits for the
        // named wallet to appear.
        until(() -> dialog() != null && AppRun.find(dialog().getWindow().getDecorView(), wallet) != null);
        Dialog d = dialog();
        tap(withText(d.getWindow().getDecorView(), wallet));
        type(d, R.id.etAmount, amount);
        d.findViewById(R.id.btnSubmit).performClick();
    }

    // Pouch to a wallet, then a wallet back into the pouch; less than £10 is refused
    @Test
    public void transfersBetweenWallets() {
        banking();
        loadWallets();
        until(() -> page(CaxTonUbsidiWallet.class).findViewById(R.id.constTransferWallet).isShown());
        double kitchen = balance("wallets", "id", "1"), tips = balance("wallets", "id", "2");
        walletDialog(R.id.constTransferWallet, "Kitchen expenses", "5.00");
        // An amount of 5.00 is below the £10.00 minimum, so the dialog stays open with the error
        // and is reused for the second amount.
        assertEquals("Entered amount must be greater than £10.00", String.valueOf(((EditText) dialog().findViewById(R.id.etAmount)).getError()));
        type(dialog(), R.id.etAmount, "15.00");
        dialog().findViewById(R.id.btnSubmit).performClick();
        // The test polls rather than asserting, because the backend changes the balance only after
        // the app's request lands.
        until(() -> balance("wallets", "id", "1") == kitchen + 15);

        // The second transfer moves money from a wallet back into the pouch, so that wallet's
        // balance falls by 12.
        walletDialog(R.id.constTransferLoadWallet, "Staff tips", "12.00");
        until(() -> balance("wallets", "id", "2") == tips - 12);
    }

    // The bank balance redeemed into the currency wallet (amount and fee leave the bank account)
    @Test
    public void redeemsBankIntoWallet() {
        banking();
        double currency = balance("wallets", "id", "3"), bank = balance("finance_users", "id", "11");
        page(CaxTonUbsidiWallet.class).findViewById(R.id.constRedeemBank).performClick();
        until(() -> dialog() != null && dialog().isShowing() && AppRun.find(dialog().getWindow().getDecorView(), "Currency balance") != null);
        Dialog d = dialog();
        type(d, R.id.etAmount, "30.00");
        d.findViewById(R.id.btnSubmit).performClick();
        // Submitting before a wallet is chosen only raises a toast, and the dialog stays open for
        // the choice.
        assertEquals("Please select wallet", ShadowToast.getTextOfLatestToast());
        tap(withText(d.getWindow().getDecorView(), "Currency balance"));
        d.findViewById(R.id.btnSubmit).performClick();
        until(() -> !d.isShowing());
        assertEquals(currency + 30, balance("wallets", "id", "3"), 0.001);
        // The bank pays 30.25, which is the 30.00 redeemed plus the same 0.25 fee as the transfer
        // to the bank.
        assertEquals(bank - 30.25, balance("finance_users", "id", "11"), 0.001);
    }

    // ---------------- Cards ----------------

    /** The Card tab with the business's issuing cards. */
    void cards() {
        banking();
        tab("Card");
        // The masked card ending shows that the card list has loaded.
        waitPage(IssuingCardList.class, "XXXX-4242");
    }

    // The business's issuing cards, the eye (after the PIN) shows the wallets' balance; its top-up transactions
    @Test
    public void issuingCardsAndTopUps() {
        cards();
        assertTrue(pageText(IssuingCardList.class).contains("Sam Cole"));
        page(IssuingCardList.class).findViewById(R.id.img_show_hide).performClick();
        pin("4101");
        // The card page's balance is the sum of wallets 1 and 2, formatted like the wallet
        // balance.
        String wallets = String.format("£%.2f", balance("wallets", "id", "1") + balance("wallets", "id", "2"));
        until(() -> wallets.equals(((TextView) page(IssuingCardList.class).findViewById(R.id.txt_available_balance_value)).getText().toString()));
        page(IssuingCardList.class).findViewById(R.id.card_top_transaction).performClick();
        Activity topUps = AppRun.next();
        waitScreen(topUps, "Top-up from pouch");
    }

    /** Taps a card row: its detail screen. */
    Activity cardDetail(String holder) {
        cards();
        // The holder's name identifies the row, and the click opens the card's own detail
        // activity.
        clickIn(page(IssuingCardList.class), holder);
        Activity detail = AppRun.next();
        assertTrue(detail instanceof IssuingCardListActivity);
        return detail;
    }

    // A card's details and authorisations, the business card balance; freeze and unfreeze; its PIN
    @Test
    public void cardDetailFreezeAndPin() {
        Activity detail = cardDetail("Asha Patel");
        waitScreen(detail, "Metro Cash and Carry");
        detail.findViewById(R.id.img_show_hide).performClick();
        // The business card balance appears only after the eye is pressed.
        waitScreen(detail, "£667.51");
        AppRun.click(detail, "Freeze");
        // Each state change is checked in the backend row, and the button's label must flip before
        // the reverse step is pressed.
        until(() -> "Inactive".equals(row("issuing_cards", "id", "ic_1Alr01").get("card_state").getAsString()));
        waitScreen(detail, "Unfreeze");
        AppRun.click(detail, "Unfreeze");
        until(() -> "Active".equals(row("issuing_cards", "id", "ic_1Alr01").get("card_state").getAsString()));
        detail.findViewById(R.id.tvGetPin).performClick();
        // The PIN opens in a dialog whose image view is awaited before the token is checked.
        until(() -> dialog() != null && dialog().isShowing() && dialog().findViewById(R.id.img_pin) != null);
        // the dialog's image loader fetched the PIN image the backend drew (its one-time link is used up)
        until(() -> row("issuing_cards", "id", "ic_1Alr01").get("pin_token").getAsString().isEmpty());
    }

    // A card transaction's details; a fraud dispute on it (an explanation is required)
    @Test
    public void disputesCardTransaction() {
        Activity detail = cardDetail("Asha Patel");
        waitScreen(detail, "Packaging Direct");
        AppRun.click(detail, "Packaging Direct");
        androidx.fragment.app.FragmentManager fm = ((FragmentActivity) detail).getSupportFragmentManager();
        // The transaction sheet is attached under the view_transaction tag after the row click,
        // and its view comes a little later.
        until(() -> fm.findFragmentByTag("view_transaction") != null && fm.findFragmentByTag("view_transaction").getView() != null);
        View sheet = fm.findFragmentByTag("view_transaction").getView();
        List<String> shown = new ArrayList<>();
        AppRun.texts(sheet, shown);
        assertTrue(shown.toString(), shown.contains("Packaging Direct"));
        sheet.findViewById(R.id.cardDispute).performClick();
        Activity dispute = AppRun.next();
        assertTrue(dispute instanceof DisputeIssuing);
        dispute.findViewById(R.id.txtSave).performClick();
        // Saving with an empty explanation sets the field error and keeps the screen open.
        assertEquals("Please enter Explanation", String.valueOf(((EditText) dispute.findViewById(R.id.etExplanation)).getError()));
        ((EditText) dispute.findViewById(R.id.etExplanation)).setText("I did not make this purchase.");
        dispute.findViewById(R.id.txtSave).performClick();
        // The screen finishes only after the backend accepts the dispute, so the test waits on
        // isFinishing.
        until(dispute::isFinishing);
        assertEquals("Dispute created successfully", ShadowToast.getTextOfLatestToast());
        assertEquals("I did not make this purchase.", row("issuing_disputes", "transactionId", "ipi_1Alr02").get("explanation").getAsString());
    }

    // A card's options sheet shows the business's card balance; a virtual card's full number, copied
    @Test
    public void cardOptions() {
        cards();
        View row = withText(page(IssuingCardList.class), "Asha Patel");
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        // Every row has its own imgMore button, so the row is found first by climbing from the
        // text to the RecyclerView's child.
        row.findViewById(R.id.imgMore).performClick();
        dialog().findViewById(R.id.rdViewCardBalance).performClick();
        until(() -> dialogShows("£667.51"));
        dialog().findViewById(R.id.img_close).performClick();
        // The options dialog is reopened on the same row for the second choice after the balance
        // dialog is closed.
        row.findViewById(R.id.imgMore).performClick();
        dialog().findViewById(R.id.rdViewFullCardNumber).performClick();
        until(() -> dialogShows("4000056655664242"));
        // Tapping the shown number copies it, and the toast confirms the copy.
        dialog().findViewById(R.id.txtAmount).performClick();
        assertEquals("Text copied to clipboard", ShadowToast.getTextOfLatestToast());
    }

    static boolean dialogShows(String text) {
        // dialog() is read again on every call, so the check follows whichever dialog was created
        // last.
        return dialog() != null && dialog().isShowing() && texts(dialog()).contains(text);
    }

    // The older wallet screen (Wallets tab) with a wallet's cards and transactions; all its cards, blocked and unblocked
    @Test
    public void walletCardsBlockAndUnblock() {
        banking();
        // The Card tab is visited first because it builds the wallets page, as in loadWallets;
        // only then is the Wallets tab's list filled.
        tab("Card");
        waitPage(CaxTonWallet.class, "Kitchen expenses");
        tab("Wallets");
        clickIn(page(CaxTonWallet.class), "Kitchen expenses");
        waitPage(CaxTonWallet.class, "XXXX-4821");
        page(CaxTonWallet.class).findViewById(R.id.txt_view_all_card).performClick();
        Activity all = AppRun.next();
        assertTrue(all instanceof CaxTonCardListActivity);
        waitScreen(all, "Sam Cole");
        // Card 2 starts blocked: unblocking must set it Active and take the UNBLOCK label off the
        // screen.
        AppRun.click(all, "UNBLOCK");
        until(() -> "Active".equals(row("wallet_cards", "id", "2").get("card_state").getAsString()));
        until(() -> !AppRun.screen(all).contains("UNBLOCK"));
        View freeze = AppRun.find(all.getWindow().getDecorView(), "Freeze");
        freeze.performClick();
        // Freeze asks for confirmation first, and only confirming makes a card Blocked in the
        // backend.
        confirm();
        until(() -> db().getAsJsonArray("wallet_cards").toString().contains("Blocked"));
    }

    // ---------------- The bank account ----------------

    void bank() {
        banking();
        tab("Card");
        tab("Wallets");
        tab("Bank");
        // A beneficiary known to the backend data shows that the bank page has loaded.
        waitPage(CaxTonBank.class, "Fresh Farm Supplies");
    }

    // The bank balance with the PIN; the account details, copied
    @Test
    public void bankBalanceAndDetails() {
        bank();
        page(CaxTonBank.class).findViewById(R.id.img_show_hide).performClick();
        pin("4101");
        // Only the currency sign is checked, so any amount passes once the balance is revealed.
        until(() -> ((TextView) page(CaxTonBank.class).findViewById(R.id.txt_available_balance_value)).getText().toString().startsWith("£"));
        page(CaxTonBank.class).findViewById(R.id.img_show_detail).performClick();
        until(() -> dialogShows("41234567"));
        assertTrue(texts(dialog()).contains("04-00-75"));
        dialog().findViewById(R.id.imgCopy).performClick();
        assertEquals("Text copied to clipboard", ShadowToast.getTextOfLatestToast());
        android.content.ClipboardManager clipboard = (android.content.ClipboardManager) home.getSystemService(android.content.Context.CLIPBOARD_SERVICE);
        // The copied text ends with the bank address line, so the copy holds the whole details
        // block and not just the account number.
        assertTrue(clipboard.getPrimaryClip().getItemAt(0).getText().toString().endsWith("Bank address: 1 Finsbury Avenue, London EC2M 2PF"));
    }

    // A beneficiary looked up and added, edited, then deleted; a form without the account is refused
    @Test
    public void beneficiaries() {
        bank();
        page(CaxTonBank.class).findViewById(R.id.txt_add_beneficaires).performClick();
        Dialog d = dialog();
        d.findViewById(R.id.btnSubmit).performClick();
        assertEquals("Please enter account number", String.valueOf(((EditText) d.findViewById(R.id.etAccountNumner)).getError()));
        type(d, R.id.etAccountNumner, "12345678");
        type(d, R.id.etsortCode, "20-45-77");
        // The lookup fills in the bank name from the account and sort code, and the name is typed
        // only after that.
        d.findViewById(R.id.txtLookUp).performClick();
        until(() -> "Northern Bank".equals(((EditText) d.findViewById(R.id.etBankName)).getText().toString()));
        type(d, R.id.etName, "Dales Dairy");
        d.findViewById(R.id.btnSubmit).performClick();
        until(() -> !d.isShowing());
        waitPage(CaxTonBank.class, "Dales Dairy");
        JsonObject added = row("beneficiaries", "name", "Dales Dairy");
        // The lookup also stored the SWIFT code on the new row.
        assertEquals("NRTHGB22", added.get("swift").getAsString());

        View row = withText(page(CaxTonBank.class), "Dales Dairy");
        while (!(row.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) row = (View) row.getParent();
        row.findViewById(R.id.tvEdit).performClick();
        Dialog edit = dialog();
        type(edit, R.id.etName, "Dales Dairy Ltd");
        edit.findViewById(R.id.btnSubmit).performClick();
        // This polls the same JsonObject fetched before the edit, which sees the backend's change
        // in place.
        until(() -> "Dales Dairy Ltd".equals(added.get("name").getAsString()));

        row.findViewById(R.id.tvDelete).performClick();
        confirm();
        // Deleting keeps the row and sets its status to deleted.
        until(() -> "deleted".equals(added.get("status").getAsString()));
    }

    // A transfer to a beneficiary with the OTP; the bank balance pays amount and fee
    @Test
    public void transfersToBeneficiary() {
        bank();
        double before = balance("finance_users", "id", "11");
        transferToFreshFarm("100.00");
        // The balance drops by 101, which is the 100.00 sent plus a 1.00 fee, the same rate as the
        // 2.00 fee on 200 below.
        assertEquals(before - 101, balance("finance_users", "id", "11"), 0.001);
    }

    /** Sends the amount to Fresh Farm Supplies: the form takes it, then the summary with the OTP the backend sent. */
    private void transferToFreshFarm(String amount) {
        // The beneficiary list can fill in after the page does, and the transfer button sits in
        // the row.
        until(() -> AppRun.find(page(CaxTonBank.class).findViewById(R.id.rv_beneficaires_list), "Fresh Farm Supplies") != null);
        View row = withText(page(CaxTonBank.class).findViewById(R.id.rv_beneficaires_list), "Fresh Farm Supplies");
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        row.findViewById(R.id.tvTransfer).performClick();
        until(() -> dialog() != null && dialog().isShowing() && dialog().findViewById(R.id.spinnerReason) != null);
        Dialog form = dialog();
        type(form, R.id.etAmount, amount);
        form.findViewById(R.id.btnSubmit).performClick();
        // String.valueOf of a null error gives "null", so this asserts that the amount passed
        // validation.
        assertEquals("null", String.valueOf(((EditText) form.findViewById(R.id.etAmount)).getError()));
        Dialog summary = dialog();
        ((android.widget.CheckBox) summary.findViewById(R.id.cxPaymentInst)).setChecked(true);
        summary.findViewById(R.id.constAmountToPay).performClick();
        until(() -> summary.findViewById(R.id.llAfterOtpSend).isShown());
        type(summary, R.id.etOtp, lastOtp());
        summary.findViewById(R.id.btnVerify).performClick();
        until(() -> !summary.isShowing());
    }

    // Amount and fee together may take the whole bank balance (£200 and its £2 fee from £202)
    @Test
    public void transfersWholeBankBalance() {
        JsonObject account = row("finance_users", "id", "11");
        JsonElement before = account.get("balance");
        // The balance is set to exactly 200 plus the 2 fee; finally puts back the original
        // element.
        account.addProperty("balance", 202.0);
        try {
            bank();
            transferToFreshFarm("200.00");
            assertEquals(0, balance("finance_users", "id", "11"), 0.001);
        } finally {
            account.add("balance", before);
        }
    }

    // Transactions, beneficiaries and standing instructions, each with its full list; a standing instruction deleted
    @Test
    public void bankListsAndStandingInstruction() {
        bank();
        waitPage(CaxTonBank.class, "Leeds Property Lettings");
        page(CaxTonBank.class).findViewById(R.id.txt_view_all_beneficaires).performClick();
        // Each view-all button opens its own activity, and waiting for a known entry shows that
        // its list loaded.
        waitScreen(AppRun.next(), "Fresh Farm Supplies");
        page(CaxTonBank.class).findViewById(R.id.txt_view_all_transaction).performClick();
        waitScreen(AppRun.next(), "Leeds Property Lettings");
        page(CaxTonBank.class).findViewById(R.id.txt_view_all_instructions).performClick();
        waitScreen(AppRun.next(), "Leeds Property Lettings");

        View row = withText(page(CaxTonBank.class).findViewById(R.id.rv_instructions_list), "Leeds Property Lettings");
        while (!(row.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) row = (View) row.getParent();
        row.findViewById(R.id.tvDelete).performClick();
        confirm();
        until(() -> "deleted".equals(row("standing_instructions", "id", "1").get("status").getAsString()));
    }

    // A transaction whose amount has a thousands comma is listed with its amount
    @Test
    public void bankTransactionAmountWithComma() {
        JsonObject rent = row("bank_transactions", "id", "1");
        String amount = rent.get("amount").getAsString();
        // The amount is stored as text with a thousands comma, and the list must show it without
        // the comma, as £1200.00.
        rent.addProperty("amount", "1,200.00");
        try {
            bank();
            until(() -> AppRun.find(page(CaxTonBank.class).findViewById(R.id.rv_transaction_list), "£1200.00") != null);
        } finally {
            rent.addProperty("amount", amount);
        }
    }

    // On the full list a standing instruction is added (amount, first beneficiary, expiry date), then edited
    @Test
    public void standingInstructionAddedAndEdited() {
        bank();
        waitPage(CaxTonBank.class, "Leeds Property Lettings");
        page(CaxTonBank.class).findViewById(R.id.txt_view_all_instructions).performClick();
        Activity all = AppRun.next();
        waitScreen(all, "Leeds Property Lettings");
        // Requests still in flight for the list are allowed to finish before the add dialog is
        // opened.
        AppRun.settle();
        all.findViewById(R.id.float_add).performClick();
        Dialog add = dialog();
        type(add, R.id.etAmount, "250.00");
        add.findViewById(R.id.llExpiryDateDate).performClick();
        // The date row opens a DatePickerDialog, which becomes the newest dialog while add still
        // refers to the form.
        android.app.DatePickerDialog picker = (android.app.DatePickerDialog) dialog();
        java.time.LocalDate expiry = java.time.LocalDate.now().plusMonths(6);
        // DatePicker months count from 0, so a month value of 7 is passed as 6.
        picker.updateDate(expiry.getYear(), expiry.getMonthValue() - 1, expiry.getDayOfMonth());
        picker.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        until(() -> true);
        add.findViewById(R.id.btnSubmit).performClick();
        waitScreen(all, "£250.00");
        JsonObject added = row("standing_instructions", "amount", "250.00");
        // The backend stores the date in LocalDate's ISO form, yyyy-MM-dd.
        assertEquals(expiry.toString(), added.get("expiry_date").getAsString());

        View row = withText(all.findViewById(R.id.rv_beneficaires_list), "£250.00");
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        row.findViewById(R.id.tvEdit).performClick();
        // The edit form is now the newest dialog, so dialog() is read fresh for it.
        type(dialog(), R.id.etAmount, "300.00");
        dialog().findViewById(R.id.btnSubmit).performClick();
        waitScreen(all, "£300.00");
        assertEquals("300.00", added.get("amount").getAsString());
    }

    // ---------------- Push notification extras ----------------

    /** A message delivered while the app is in the background, then its notification tapped. */
    Fragment shownWith(String key, String value) throws Exception {
        // An empty running-process list is how the app is put into the background, so the service
        // posts a notification.
        shadowOf((ActivityManager) home.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(new ArrayList<>());
        NotificationManager notifications = (NotificationManager) home.getSystemService(Context.NOTIFICATION_SERVICE);
        // Clearing notifications first lets the size check count only this message's notification.
        notifications.cancelAll();
        Robolectric.buildService(MyFirebaseMessagingService.class).create().get()
                .onMessageReceived(new RemoteMessage.Builder("x").addData(key, value).build());
        assertEquals(1, shadowOf(notifications).size());
        // Sending the content intent starts the splash screen, which then starts home with the
        // routing extras.
        shadowOf(notifications).getAllNotifications().get(0).contentIntent.send();
        assertTrue(AppRun.next() instanceof SplashActivity);
        Activity pushed = AppRun.next();
        assertTrue(pushed instanceof HomeActivity);
        until(() -> true);
        return ((HomeActivity) pushed).getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
    }

    // The notification's type (top-level or in its data JSON) or destination opens its screen
    @Test
    public void pushOpensItsScreen() throws Exception {
        // Each call builds a fresh home from its own notification, covering a top-level type, a
        // type nested in the data JSON, and a destination.
        assertTrue(shownWith("type", "banking") instanceof CaxTonCardAndBank);
        assertTrue(shownWith("data", "{\"type\":\"orders\"}") instanceof OrdersFragment);
        assertTrue(shownWith("destination", "reservations") instanceof ReservationsFragment);
    }
}
