/*
 * Drives the merchant transaction screens and the customer invoice screens through Robolectric,
 * against the Backend that AppRun.backend returns. Tests assert on Backend's JSON db as well as on
 * the screen. Each test enters through AppRun.home for one business and printer, then either
 * switches to admin mode from the drawer (admin) or opens the customer invoices (invoices). From
 * there it presses real views and waits on view text, toasts or db rows. Helpers find list rows by
 * visible text, dialog fragments by tag through nested fragment managers, and receipt lines
 * collected in IWoyouService.printed. AppRun.device runs before each test and AppRun.settle after
 * it.
 */
package com.alrovik.partner1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alrovik.partner1.activities.WebviewActivity;
import com.github.dhaval2404.imagepicker.ImagePickerActivity;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.stripe.android.view.CardInputWidget;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import backend.Backend;
import woyou.aidlservice.jiuiv5.IWoyouService;

/** Merchant transactions, refunds, receipts, statements, the report and customer invoices. */
@RunWith(RobolectricTestRunner.class)
public class TransactionsInvoicesTest {
    /**
     * Set once per class in start() and read by row, sent, get's URLs and the db queries; tests
     * also lock on it while reading rows the backend writes.
     */
    static Backend backend;

    @BeforeClass
    public static void start() throws Exception {
        backend = AppRun.backend();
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

    // ---------------- Transactions (Alrovik Pay Counter, as admin) ----------------

    // The day's card, PayPal and cash payments; the refunded list (two days back); the archived list
    @Test
    public void browseAllRefundedAndArchivedTransactions() {
        // Every transaction test starts in admin mode, because the dashboard entries it opens are
        // only waited on as visible inside admin().
        Activity home = admin("Sunmi Printer");
        open(home, R.id.llMerchantTransactions);
        // All three amounts must be on screen before the Cash label is checked, so the list has
        // finished loading.
        AppRun.waitUntil(() -> shows(home, "£19.99") && shows(home, "£45.00") && shows(home, "£20.00"));
        assertTrue(AppRun.screen(home).contains("Cash"));
        // ivBack returns to the dashboard so open can find and press the next entry.
        home.findViewById(R.id.ivBack).performClick();

        open(home, R.id.llRefundTransactions);
        AppRun.waitUntil(() -> shows(home, "Refunded Transactions"));
        // The £7.50 refund is dated two days back, so it appears only after switching to the
        // day-before-yesterday filter.
        home.findViewById(R.id.btnDayBeforeYesterday).performClick();
        AppRun.waitUntil(() -> shows(home, "£7.50") && shows(home, "refund"));
        home.findViewById(R.id.ivBack).performClick();

        open(home, R.id.llArchives);
        AppRun.waitUntil(() -> shows(home, "Archived Transactions"));
        home.findViewById(R.id.btnDayBeforeYesterday).performClick();
        // The expected result is an absence, so the test waits for the refresh spinner to stop
        // rather than for a text, then checks that £7.50 is not listed.
        AppRun.waitUntil(() -> !((SwipeRefreshLayout) home.findViewById(R.id.swipeRefreshLayout)).isRefreshing());
        assertFalse(shows(home, "£7.50"));
    }

    // Refund £5 of the £19.99 card payment with the merchant's password; the merchant copy prints
    @Test
    public void refundCardTransaction() {
        Activity home = admin("Sunmi Printer");
        open(home, R.id.llMerchantTransactions);
        AppRun.waitUntil(() -> shows(home, "£19.99"));
        // Cleared so the printed() checks below see only the lines from this refund's merchant
        // copy.
        IWoyouService.printed.clear();
        // "19.99" is the amount the dialog must prefill, the whole payment; "5.00" replaces it
        // before the password step.
        refund(home, "£19.99", "19.99", "5.00", "Secret#2024");
        AppRun.waitUntil(() -> "Transaction refunded successfully".equals(ShadowToast.getTextOfLatestToast()));
        // The card row keeps amount_refunded in minor units: a £5.00 refund becomes 500.
        assertEquals(500, row("card_transactions", "ch_3Alrovik0009").get("amount_refunded").getAsLong());
        assertTrue(printed().contains("Merchant Copy"));
        assertTrue(printed().contains("5.00 GBP"));
    }

    // Refund £10 of the £45.00 PayPal sale
    @Test
    public void refundPaypalTransaction() {
        Activity home = admin("Sunmi Printer");
        open(home, R.id.llMerchantTransactions);
        AppRun.waitUntil(() -> shows(home, "£45.00"));
        refund(home, "£45.00", "45.00", "10.00", "Secret#2024");
        AppRun.waitUntil(() -> "Transaction refunded successfully".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject sale = row("paypal_transactions", "3");
        // The PayPal row keeps refunded_amount as a decimal, unlike the card row: 10.00 is
        // compared as 10.0 within 0.001.
        assertEquals(10.0, sale.get("refunded_amount").getAsDouble(), 0.001);
        assertEquals("partially_refunded", sale.get("sale_state").getAsString());
        // After the refund the list shows the sale's new state text.
        AppRun.waitUntil(() -> shows(home, "partially_refunded"));
    }

    // the backend's answer to a wrong password or an amount above what is left is shown; nothing is refunded
    @Test
    public void refundErrorsAreShown() {
        Activity home = admin("Sunmi Printer");
        open(home, R.id.llMerchantTransactions);
        AppRun.waitUntil(() -> shows(home, "£19.99"));
        // A row never refunded may lack amount_refunded, so 0 is used for it; the same rule is
        // applied when comparing at the end.
        long before = row("card_transactions", "ch_3Alrovik0009").has("amount_refunded") ? row("card_transactions", "ch_3Alrovik0009").get("amount_refunded").getAsLong() : 0;
        refund(home, "£19.99", "19.99", "1.00", "wrong");
        AppRun.waitUntil(() -> "The password is incorrect.".equals(ShadowToast.getTextOfLatestToast()));
        // 99.00 against the £45.00 PayPal sale is more than is left; only the message prefix is
        // checked, because its upper bound comes from the row.
        refund(home, "£45.00", "45.00", "99.00", "Secret#2024");
        AppRun.waitUntil(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("The refund amount must be between 0.01 and"));
        JsonObject card = row("card_transactions", "ch_3Alrovik0009");
        assertEquals(before, card.has("amount_refunded") ? card.get("amount_refunded").getAsLong() : 0);
    }

    // Tick the card payment and archive it; in the archived list tick it again and unarchive it
    @Test
    public void archiveAndUnarchive() {
        Activity home = admin("Sunmi Printer");
        open(home, R.id.llMerchantTransactions);
        // Waits for both the row and the select control, since the control is pressed next and the
        // row after it.
        AppRun.waitUntil(() -> shows(home, "£19.99") && home.findViewById(R.id.tvSelectTransactions).getVisibility() == View.VISIBLE);
        home.findViewById(R.id.tvSelectTransactions).performClick();
        AppRun.waitUntil(() -> true);
        // In select mode a press on the row's main layout ticks it, and the counter text confirms
        // one selection.
        rowOf(home, "£19.99").findViewById(R.id.llMainLayout).performClick();
        assertTrue(shows(home, "1 transaction selected"));
        home.findViewById(R.id.btnArchive).performClick();
        AppRun.waitUntil(() -> shows(home, "Transactions archived"));
        // The db row itself carries the archived flag, read back as a boolean.
        assertTrue(row("card_transactions", "ch_3Alrovik0009").get("archived").getAsBoolean());
        AppRun.settle(); // the list's reload answers before the user leaves it
        home.findViewById(R.id.ivBack).performClick();

        open(home, R.id.llArchives);
        // The archived list must show the same payment and its select control before selection
        // starts again.
        AppRun.waitUntil(() -> shows(home, "£19.99") && home.findViewById(R.id.tvSelectTransactions).getVisibility() == View.VISIBLE);
        home.findViewById(R.id.tvSelectTransactions).performClick();
        AppRun.waitUntil(() -> true);
        rowOf(home, "£19.99").findViewById(R.id.llMainLayout).performClick();
        // Ticking a row in the archived list brings up an unarchive question instead of a
        // selection counter.
        assertTrue(shows(home, "Are you sure you want unarchive?"));
        AppRun.click(home, "Unarchive");
        AppRun.waitUntil(() -> shows(home, "Transactions unarchived"));
        // Unarchiving clears the same flag that archiving set.
        assertFalse(row("card_transactions", "ch_3Alrovik0009").get("archived").getAsBoolean());
    }

    // Reprint the card receipt, then the customer copy the prompt offers
    @Test
    public void reprintReceipt() {
        Activity home = admin("Sunmi Printer");
        // The list fragment is kept because the customer-copy prompt is a dialog in its child
        // manager, tagged "action".
        Fragment list = open(home, R.id.llMerchantTransactions);
        AppRun.waitUntil(() -> shows(home, "£19.99"));
        IWoyouService.printed.clear();
        // The merchant copy carries the re_print heading and the amount in GBP before the prompt
        // offers a customer copy.
        rowOf(home, "£19.99").findViewById(R.id.btnPrint).performClick();
        AppRun.waitUntil(() -> true);
        assertTrue(printed().contains(home.getString(R.string.re_print)));
        assertTrue(printed().contains("Merchant Copy"));
        assertTrue(printed().contains("19.99 GBP"));
        DialogFragment prompt = dialog(list.getChildFragmentManager(), "action");
        prompt.getDialog().findViewById(R.id.btnConfirm).performClick();
        // Confirming the prompt prints the customer copy as well.
        AppRun.waitUntil(() -> printed().contains("Customer Copy"));
    }

    // Send the receipt by e-mail and by SMS; the backend's outbox holds both
    @Test
    public void sendReceiptByEmailAndSms() {
        Activity home = admin("Sunmi Printer");
        open(home, R.id.llMerchantTransactions);
        AppRun.waitUntil(() -> shows(home, "£19.99"));
        // Tab 0 is e-mail; the outbox entry must name the charge id ch_3Alrovik0009 in its text.
        sendReceipt(home, 0, "nina@example.test");
        AppRun.waitUntil(() -> "Receipt sent successfully".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(sent("email", "nina@example.test", "ch_3Alrovik0009"));
        // Tab 1 is mobile; the SMS is awaited in the outbox directly, with no toast check.
        sendReceipt(home, 1, "07700900611");
        AppRun.waitUntil(() -> sent("sms", "07700900611", "ch_3Alrovik0009"));
    }

    // an invalid e-mail is refused on the form; the backend's answer to an invalid mobile number is shown
    @Test
    public void sendReceiptErrors() {
        Activity home = admin("Sunmi Printer");
        open(home, R.id.llMerchantTransactions);
        AppRun.waitUntil(() -> shows(home, "£19.99"));
        // A malformed address is refused on the form: the error sits on etIP.
        Dialog form = sendReceipt(home, 0, "nina@");
        assertEquals("Please enter valid email", ((EditText) form.findViewById(R.id.etIP)).getError().toString());
        // "12" passes the form, but the backend refuses it and its message becomes the toast.
        sendReceipt(home, 1, "12");
        AppRun.waitUntil(() -> "Invalid mobile number: 12".equals(ShadowToast.getTextOfLatestToast()));
    }

    // The statements of the last 30 days; view opens the business's statement in the web view, download hands it out
    @Test
    public void viewAndDownloadStatement() throws Exception {
        Activity home = admin("Sunmi Printer");
        open(home, R.id.llMerchantStatement);
        // A statement's number and date form one text split by a newline, so the screen dump holds
        // "#7" on a line by itself, followed by the date.
        AppRun.waitUntil(() -> AppRun.screen(home).contains("#7\n"));
        List<String> lines = AppRun.screen(home).lines().collect(java.util.stream.Collectors.toList());
        // lines.indexOf("#7") + 1 picks the date line, rebuilding the exact two-line text so rowOf
        // finds that statement's row.
        View statement = rowOf(home, "#7\n" + lines.get(lines.indexOf("#7") + 1)); // number and date, one text on two lines
        statement.findViewById(R.id.tvViewStatment).performClick();
        Intent view = shadowOf(home).getNextStartedActivity();
        assertEquals(WebviewActivity.class.getName(), view.getComponent().getClassName());
        String url = view.getStringExtra("pdfUrl");
        // The app's URL may hold a double slash before "merchant"; it is collapsed to one before
        // comparing with the base URL plus the path of business 2, statement 7.
        assertEquals(backend.baseUrl() + "merchant/businesses/2/statements/7/download", url.replace("//merchant", "/merchant"));
        // get fetches the URL over HTTP from the backend, and the body must name the business.
        assertTrue(get(url).contains("Alrovik Pay Counter"));
        statement.findViewById(R.id.tvDownload).performClick();
        Intent download = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        // Download starts ACTION_VIEW on the very same URL the web view got.
        assertEquals(url, download.getDataString());
    }

    // The report of the last 3 days (its own chip, period and totals): the totals are shown, then printed
    @Test
    public void printTransactionsReport() {
        Activity home = admin("Sunmi Printer");
        // The dashboard fragment is taken before the press because the report dialog lives in its
        // child manager, tagged "options".
        Fragment dashboard = current(home);
        home.findViewById(R.id.llPrintReport).performClick();
        AppRun.waitUntil(() -> true);
        DialogFragment report = dialog(dashboard.getChildFragmentManager(), "options");
        View form = report.getDialog().getWindow().getDecorView();
        // The chips are used only once the confirm button is enabled.
        AppRun.waitUntil(() -> form.findViewById(R.id.btnConfirm).isEnabled());
        RecyclerView chips = form.findViewById(R.id.rvFilters);
        // The chips sit in a RecyclerView, so a chip off screen has no view; the loop scrolls one
        // position at a time until "Last 3 days" is bound, at most itemCount steps.
        for (int i = 0; AppRun.find(form, "Last 3 days") == null && i < chips.getAdapter().getItemCount(); i++) {
            chips.scrollToPosition(i);
            AppRun.waitUntil(() -> true);
        }
        View chip = AppRun.find(form, "Last 3 days");
        assertNotNull(texts(form), chip);
        while (!chip.isClickable()) chip = (View) chip.getParent();
        chip.performClick();
        form.findViewById(R.id.btnConfirm).performClick();
        AppRun.waitUntil(() -> texts(form).contains("Successful Transactions"));
        java.time.format.DateTimeFormatter day = java.time.format.DateTimeFormatter.ofPattern("dd MMM yyyy");
        // LocalDate.toString gives yyyy-MM-dd, so comparing transaction_date_time strings with it
        // keeps every row from three days ago onward, at any time of day.
        String from = java.time.LocalDate.now().minusDays(3).toString();
        // The expected count is recomputed from the db: business 2's charges with status succeeded
        // in that period.
        long ok = backend.db().getAsJsonArray("card_transactions").asList().stream().map(JsonElement::getAsJsonObject).filter(t -> t.get("business_id").getAsString().equals("2")
                && t.get("type").getAsString().equals("charge") && t.get("status").getAsString().equals("succeeded") && t.get("transaction_date_time").getAsString().compareTo(from) >= 0).count();
        // Both dates use the pattern dd MMM yyyy, and the count follows its label after a newline,
        // the separator texts() joins with.
        assertTrue(texts(form), texts(form).contains("Date: " + java.time.LocalDate.now().minusDays(3).format(day) + " to " + java.time.LocalDate.now().format(day))
                && texts(form).contains("Successful Transactions\n" + ok));
        // Cleared so the check below sees only the report's print.
        IWoyouService.printed.clear();
        form.findViewById(R.id.btnConfirmPrint).performClick();
        AppRun.waitUntil(() -> printed().contains("Transaction Report"));
        assertTrue(printed().contains("Alrovik Pay Counter"));
    }

    // ---------------- Customer invoices (Alrovik Kitchen) ----------------

    // The drawer's customer invoices list the business's invoices
    @Test
    public void listInvoices() {
        Activity home = invoices();
        // Counts every stored invoice of business 1; the adapter must hold exactly that many rows.
        long stored = backend.db().getAsJsonArray("sub_invoices").asList().stream()
                .filter(i -> i.getAsJsonObject().get("main_business_id").getAsString().equals("1")).count();
        assertEquals(stored, ((RecyclerView) home.findViewById(R.id.rvInvoiceList)).getAdapter().getItemCount());
        // The INV0002 row must also name Alrovik Pay Counter.
        assertTrue(texts(invoiceRow(home, "Internal - INV0002")).contains("Alrovik Pay Counter"));
    }

    // A new invoice with one item (10 x £2.50 less £5 discount) and a picked image, then edited
    @Test
    public void createAndEditInvoice() throws Exception {
        Activity home = invoices();
        // The invoice count before saving; the row at this index is then taken as the one added.
        int before = backend.db().getAsJsonArray("sub_invoices").size();
        home.findViewById(R.id.floatAdd).performClick();
        Dialog form = ShadowDialog.getLatestDialog();
        // Spinner position 1 gives the invoice_type External, asserted below.
        select(form, R.id.spinnerInvoiceType, 1);
        ((EditText) form.findViewById(R.id.edtBillToAddress)).setText("Hart Events Ltd, 5 Canal Wharf, Leeds");
        View item = itemRow(form);
        ((EditText) item.findViewById(R.id.etDescription)).getText().append("Sauce bottles");
        ((EditText) item.findViewById(R.id.etRate)).getText().append("2.50");
        ((EditText) item.findViewById(R.id.etQty)).getText().append("10");
        ((EditText) form.findViewById(R.id.etDiscount)).setText("5.00");
        // 10 × 2.50 = 25.00, less the 5.00 discount, gives the grand total £20.00 shown before
        // saving.
        assertEquals("£20.00", ((TextView) form.findViewById(R.id.tvGrandTotalValue)).getText().toString());
        form.findViewById(R.id.tvAddImage).performClick();
        // The image picker is started for a result; its intent is kept so that same request can be
        // answered.
        Intent pick = shadowOf(home).getNextStartedActivityForResult().intent;
        File image = new File(home.getCacheDir(), "letterhead.png");
        try (FileOutputStream out = new FileOutputStream(image)) {
            // A 40 × 30 PNG written to the cache directory becomes the picked image.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The picker is built from that intent, its own started activity is answered with the
        // PNG's file URI, and its result then goes back to home under the original intent.
        ImagePickerActivity picker = Robolectric.buildActivity(ImagePickerActivity.class, pick).setup().get();
        shadowOf(picker).receiveResult(shadowOf(picker).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
        shadowOf(home).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        form.findViewById(R.id.btnAddInvoice).performClick();
        AppRun.waitUntil(() -> backend.db().getAsJsonArray("sub_invoices").size() == before + 1);
        JsonObject added;
        // The checks run under the backend's lock, the object the backend holds while filling a
        // row.
        synchronized (backend) {
            added = backend.db().getAsJsonArray("sub_invoices").get(before).getAsJsonObject();
            assertEquals("External", added.get("invoice_type").getAsString());
            assertEquals("20.00", added.get("grand_total").getAsString());
            assertFalse(added.get("image_url").getAsString().isEmpty());
        }
        // The label is "External - INV000" plus the id; id 6, for example, gives "External -
        // INV0006".
        String number = "External - INV000" + added.get("id").getAsString();
        AppRun.waitUntil(() -> shows(home, number));

        invoiceRow(home, number).findViewById(R.id.tvEdit).performClick();
        Dialog edit = ShadowDialog.getLatestDialog();
        ((EditText) edit.findViewById(R.id.edtNotes)).setText("Deliver by Friday");
        edit.findViewById(R.id.btnAddInvoice).performClick();
        AppRun.waitUntil(() -> "Invoice updated successfully".equals(ShadowToast.getTextOfLatestToast()));
        // The check reads the object fetched before the edit, so it passes only if the backend
        // updates that row in place.
        assertEquals("Deliver by Friday", added.get("notes").getAsString());
    }

    // A percentage tax left empty counts as no tax
    @Test
    public void invoiceWithEmptyPercentageTax() {
        Activity home = invoices();
        int before = backend.db().getAsJsonArray("sub_invoices").size();
        home.findViewById(R.id.floatAdd).performClick();
        Dialog form = ShadowDialog.getLatestDialog();
        select(form, R.id.spinnerInvoiceType, 1);
        ((EditText) form.findViewById(R.id.edtBillToAddress)).setText("Canal Yard Studios, 2 Wharf St, Leeds");
        View item = itemRow(form);
        ((EditText) item.findViewById(R.id.etDescription)).getText().append("Napkins");
        ((EditText) item.findViewById(R.id.etRate)).getText().append("4.00");
        ((EditText) item.findViewById(R.id.etQty)).getText().append("3");
        // btnPercentage switches the tax to percentage mode while the tax field stays empty.
        form.findViewById(R.id.btnPercentage).performClick();
        form.findViewById(R.id.btnAddInvoice).performClick();
        AppRun.waitUntil(() -> backend.db().getAsJsonArray("sub_invoices").size() == before + 1);
        // the backend fills the row while it holds its lock
        synchronized (backend) {
            JsonObject added = backend.db().getAsJsonArray("sub_invoices").get(before).getAsJsonObject();
            // the list the other tests scroll keeps its length
            backend.db().getAsJsonArray("sub_invoices").remove(before);
            assertEquals("Percentage", added.get("tax_mode").getAsString());
            // 3 × 4.00 = 12.00, with nothing added for the empty tax.
            assertEquals("12.00", added.get("grand_total").getAsString());
        }
    }

    // an invoice without items is refused; an address left empty is asked for
    @Test
    public void invoiceFormErrors() {
        Activity home = invoices();
        home.findViewById(R.id.floatAdd).performClick();
        Dialog form = ShadowDialog.getLatestDialog();
        select(form, R.id.spinnerInvoiceType, 1);
        ((EditText) form.findViewById(R.id.edtBillToAddress)).setText("Hart Events Ltd");
        // With an address but no items, the refusal appears as text on screen.
        form.findViewById(R.id.btnAddInvoice).performClick();
        AppRun.waitUntil(() -> shows(home, "Please add items to invoice"));
        ((EditText) form.findViewById(R.id.edtBillToAddress)).setText("");
        form.findViewById(R.id.btnAddInvoice).performClick();
        // An empty address is instead refused with an error on the EditText itself.
        assertEquals("Please enter bill to address", ((EditText) form.findViewById(R.id.edtBillToAddress)).getError().toString());
    }

    // Tapping an invoice shows its items, payments and totals
    @Test
    public void viewInvoice() {
        Activity home = invoices();
        // A press on the whole row opens the view dialog, unlike the row's edit, delete and status
        // buttons.
        invoiceRow(home, "Internal - INV0002").performClick();
        Dialog view = ShadowDialog.getLatestDialog();
        // The dialog's item text loads after it opens, so it is awaited before the totals are
        // read.
        AppRun.waitUntil(() -> texts(view.getWindow().getDecorView()).contains("Shared kitchen supplies"));
        String shown = texts(view.getWindow().getDecorView());
        assertTrue(shown.contains("View #INV0002 -("));
        assertTrue(shown.contains("£150.00"));
        assertTrue(shown.contains("Payments"));
    }

    // Delete the unpaid customer invoice after the confirmation
    @Test
    public void deleteInvoice() {
        Activity home = invoices();
        // Delete asks for confirmation first, in a dialog of its own.
        invoiceRow(home, "Customer - INV0003").findViewById(R.id.tvDelete).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(texts(confirm.getWindow().getDecorView()).contains("Are you sure you want to delete?"));
        confirm.findViewById(R.id.tvConfirm).performClick();
        AppRun.waitUntil(() -> !shows(home, "Customer - INV0003"));
        // Searching the table's JSON text for "id":"3" checks that no row keeps id 3, with ids
        // stored as strings.
        assertFalse(backend.db().getAsJsonArray("sub_invoices").toString().contains("\"id\":\"3\""));
    }

    // Download opens the invoice's print URL in the browser
    @Test
    public void downloadInvoice() throws Exception {
        Activity home = invoices();
        // A browser entry is registered for the exact print URL, so an activity resolves when the
        // download link is pressed.
        Intent browser = new Intent(Intent.ACTION_VIEW, android.net.Uri.parse(com.alrovik.partner1.network.ApiEndPoints.sub_invoice + "/1/print"));
        android.content.pm.ResolveInfo info = new android.content.pm.ResolveInfo();
        info.activityInfo = new android.content.pm.ActivityInfo();
        info.activityInfo.packageName = "org.browser";
        info.activityInfo.name = "org.browser.Main";
        shadowOf(home.getPackageManager()).addResolveInfoForIntent(browser, info);
        invoiceRow(home, "External - INV0001").findViewById(R.id.tvDownload).performClick();
        Intent opened = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        // The URL must end in the print path of invoice 1.
        assertTrue(opened.getDataString().endsWith("api/sub-invoices/1/print"));
        // The print URL's body is JSON that holds balance_due.
        assertTrue(get(opened.getDataString()).contains("\"balance_due\""));
    }

    // £50 of invoice 1 paid by bank transfer (partly paid), then the £100 left of invoice 2 in cash (paid)
    @Test
    public void recordPaidAndPartlyPaid() {
        Activity home = invoices();
        Dialog paid = paidDialog(home, "External - INV0001");
        // Position 0 is Bank, the payment_mode asserted below.
        select(paid, R.id.spinnerPaymentMethod, 0);
        ((EditText) paid.findViewById(R.id.etAmount)).setText("50.00");
        ((EditText) paid.findViewById(R.id.etRemarks)).setText("BACS ref 7781");
        paid.findViewById(R.id.tvSubmit).performClick();
        // row returns the db's own object, so each poll of the wait sees the backend's update.
        JsonObject one = row("sub_invoices", "1");
        AppRun.waitUntil(() -> one.getAsJsonArray("invoice_payments").size() > 0);
        // Paying 50.00 of invoice 1's total leaves it Partial Paid.
        assertEquals("Partial Paid", one.get("status").getAsString());
        assertEquals("Bank", one.get("payment_mode").getAsString());

        // The list refresh after the first payment must end before the next row's status menu is
        // used.
        AppRun.waitUntil(() -> !((SwipeRefreshLayout) home.findViewById(R.id.swipeRefreshInvoice)).isRefreshing());
        Dialog cash = paidDialog(home, "Internal - INV0002");
        // Position 5 is Cash; the amount field is already filled with the 100.00 left on invoice
        // 2.
        select(cash, R.id.spinnerPaymentMethod, 5);
        assertEquals("100.00", ((EditText) cash.findViewById(R.id.etAmount)).getText().toString());
        cash.findViewById(R.id.tvSubmit).performClick();
        JsonObject two = row("sub_invoices", "2");
        AppRun.waitUntil(() -> "Paid".equals(two.get("status").getAsString()));
        assertEquals("Cash", two.get("payment_mode").getAsString());
    }

    // more than is left to pay is refused on the form; no amount is asked for
    @Test
    public void paymentAmountErrors() {
        Activity home = invoices();
        Dialog paid = paidDialog(home, "External - INV0001");
        // paid_amount is read before both refused submits and compared after them, showing that
        // neither changed the row.
        String paidBefore = row("sub_invoices", "1").get("paid_amount").getAsString();
        EditText amount = paid.findViewById(R.id.etAmount);
        amount.setText("999.00");
        paid.findViewById(R.id.tvSubmit).performClick();
        // 999.00 is above the grand total, so the form refuses it.
        assertEquals("Paid amount cannot be greater than grand total", amount.getError().toString());
        amount.setText("");
        paid.findViewById(R.id.tvSubmit).performClick();
        // An empty amount is refused with its own error.
        assertEquals("Please enter amount", amount.getError().toString());
        assertEquals(paidBefore, row("sub_invoices", "1").get("paid_amount").getAsString());
    }

    // A card payment runs to Stripe's createPaymentMethod, which can't reach Stripe here; its error is shown
    @Test
    public void cardPaymentShowsStripeError() {
        Activity home = invoices();
        Dialog paid = paidDialog(home, "External - INV0001");
        String paidBefore = row("sub_invoices", "1").get("paid_amount").getAsString();
        // Position 1 is the card method, which shows the card input widget.
        select(paid, R.id.spinnerPaymentMethod, 1);
        CardInputWidget card = paid.findViewById(R.id.cardInputStripe);
        assertEquals(View.VISIBLE, card.getVisibility());
        card.setCardNumber("4242424242424242");
        card.setExpiryDate(12, 2034);
        card.setCvcCode("123");
        // The screen text before submitting; the wait below needs it to change.
        String before = AppRun.screen(home);
        paid.findViewById(R.id.tvSubmit).performClick();
        // Submit is enabled again and the screen has changed once the error has been shown.
        AppRun.waitUntil(() -> paid.findViewById(R.id.tvSubmit).isEnabled() && !AppRun.screen(home).equals(before));
        assertTrue(AppRun.screen(home), AppRun.screen(home).toLowerCase().contains("stripe"));
        assertEquals(paidBefore, row("sub_invoices", "1").get("paid_amount").getAsString());
    }

    // Cancel invoice 4 and dispute £20 of invoice 5, each with a remark
    @Test
    public void cancelAndDisputeInvoice() {
        Activity home = invoices();
        // Each status action first opens the row's status menu, then the dialog of the chosen
        // action.
        Dialog cancel = statusAction(home, "External - INV0004", R.id.tvCancel);
        ((EditText) cancel.findViewById(R.id.etRemarks)).setText("Event called off");
        cancel.findViewById(R.id.tvSubmit).performClick();
        JsonObject four = row("sub_invoices", "4");
        // The stored status words are "Cancel" and "Dispute".
        AppRun.waitUntil(() -> "Cancel".equals(four.get("status").getAsString()));
        assertEquals("Event called off", four.get("remark").getAsString());

        AppRun.waitUntil(() -> !((SwipeRefreshLayout) home.findViewById(R.id.swipeRefreshInvoice)).isRefreshing());
        Dialog dispute = statusAction(home, "External - INV0005", R.id.tvDispute);
        ((EditText) dispute.findViewById(R.id.etAmount)).setText("20.00");
        ((EditText) dispute.findViewById(R.id.etRemarks)).setText("Two boxes missing");
        dispute.findViewById(R.id.tvSubmit).performClick();
        JsonObject five = row("sub_invoices", "5");
        AppRun.waitUntil(() -> "Dispute".equals(five.get("status").getAsString()));
        // amount holds the disputed sum as text.
        assertEquals("20.00", five.get("amount").getAsString());
    }

    // ---------------- helpers ----------------

    /** Alrovik Pay Counter's home, logged in as admin with the business's admin password from the drawer. */
    private static Activity admin(String printer) {
        // The pay counter's home screen with the given printer.
        Activity home = AppRun.home("Alrovik Pay Counter", printer);
        ((DrawerLayout) ((ViewGroup) home.findViewById(android.R.id.content)).getChildAt(0)).openDrawer(GravityCompat.START, false);
        AppRun.waitUntil(() -> shows(home, "Supervisor"));
        AppRun.click(home, "Supervisor");
        // This waits through the null-returning dialog lookup; the Activity overload used next
        // asserts that the dialog is there.
        AppRun.waitUntil(() -> dialog(((AppCompatActivity) home).getSupportFragmentManager(), "password") != null);
        DialogFragment password = dialog(home, "password");
        ((EditText) password.getDialog().findViewById(R.id.etPassword)).setText("2222");
        password.getDialog().findViewById(R.id.btnConfirm).performClick();
        // Admin mode shows as the Exit Admin entry together with the statement entry turning
        // visible.
        AppRun.waitUntil(() -> shows(home, "Exit Admin") && home.findViewById(R.id.llMerchantStatement) != null
                && home.findViewById(R.id.llMerchantStatement).getVisibility() == View.VISIBLE);
        return home;
    }

    /** Alrovik Kitchen's customer invoices, opened from the drawer. */
    private static Activity invoices() {
        // Alrovik Kitchen's home screen with the Mobile printer.
        Activity home = AppRun.home("Alrovik Kitchen", "Mobile");
        ((DrawerLayout) ((ViewGroup) home.findViewById(android.R.id.content)).getChildAt(0)).openDrawer(GravityCompat.START, false);
        // isShown is true only while the drawer is open and every ancestor is visible.
        AppRun.waitUntil(() -> home.findViewById(R.id.flCustomerInvoice).isShown());
        home.findViewById(R.id.flCustomerInvoice).performClick();
        // Returns once the first invoice is listed.
        AppRun.waitUntil(() -> shows(home, "External - INV0001"));
        return home;
    }

    private static Fragment current(Activity home) {
        // The fragment in nav_host_fragment, the screen open hands back after its press.
        return ((AppCompatActivity) home).getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
    }

    /** Presses a dashboard entry and returns the screen it opens. */
    private static Fragment open(Activity home, int entry) {
        // The entry must exist and be shown before it is pressed, since the dashboard may still be
        // loading.
        AppRun.waitUntil(() -> home.findViewById(entry) != null && home.findViewById(entry).isShown());
        home.findViewById(entry).performClick();
        AppRun.waitUntil(() -> true);
        return current(home);
    }

    private static boolean shows(Activity a, String text) {
        // True when AppRun.find locates a view with this text anywhere under the decor view.
        return AppRun.find(a.getWindow().getDecorView(), text) != null;
    }

    /** The list row (the child of the list) that shows this text. */
    private static View rowOf(Activity a, String text) {
        View v = AppRun.find(a.getWindow().getDecorView(), text);
        // The failure carries the screen's text, showing what was there instead.
        if (v == null) throw new AssertionError("no row shows '" + text + "' on " + AppRun.screen(a));
        while (!(v.getParent() instanceof ExpandableListView) && !(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        return v;
    }

    /** The invoice's row, scrolled into view. */
    private static View invoiceRow(Activity a, String number) {
        RecyclerView list = a.findViewById(R.id.rvInvoiceList);
        // Scrolls one position at a time only while the number is not shown, at most itemCount
        // steps; rowOf then fails if it is still absent.
        for (int i = 0; !shows(a, number) && i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            AppRun.waitUntil(() -> true);
        }
        return rowOf(a, number);
    }

    /** The first dialog fragment with this tag, in this manager or below it. */
    private static DialogFragment dialog(FragmentManager fm, String tag) {
        // Depth-first: this manager's tag first, then each fragment's child manager in list order;
        // null when nothing matches.
        Fragment f = fm.findFragmentByTag(tag);
        if (f instanceof DialogFragment) return (DialogFragment) f;
        for (Fragment child : fm.getFragments()) {
            DialogFragment d = dialog(child.getChildFragmentManager(), tag);
            if (d != null) return d;
        }
        return null;
    }

    /**
     * Asserting variant for places where the dialog must already be open.
     */
    private static DialogFragment dialog(Activity home, String tag) {
        DialogFragment d = dialog(((AppCompatActivity) home).getSupportFragmentManager(), tag);
        assertNotNull("no dialog " + tag, d);
        return d;
    }

    /** Refund on the row: the amount dialog (checks its prefilled amount), then the password dialog. */
    private static void refund(Activity home, String rowText, String offered, String amount, String password) {
        rowOf(home, rowText).findViewById(R.id.btnRefund).performClick();
        AppRun.waitUntil(() -> true);
        Dialog enter = dialog(home, "enter_amount").getDialog();
        // offered is the prefilled amount, the whole payment, for example "19.99" on the £19.99
        // row.
        assertEquals(offered, ((EditText) enter.findViewById(R.id.etAmount)).getText().toString());
        ((EditText) enter.findViewById(R.id.etAmount)).setText(amount);
        enter.findViewById(R.id.btnConfirm).performClick();
        AppRun.waitUntil(() -> true);
        // The password dialog is looked up only after the amount is confirmed.
        Dialog pass = dialog(home, "password").getDialog();
        ((EditText) pass.findViewById(R.id.etPassword)).setText(password);
        pass.findViewById(R.id.btnConfirm).performClick();
        AppRun.waitUntil(() -> true);
    }

    /** The send-receipt dialog of the £19.99 payment, on the e-mail (0) or mobile (1) tab, confirmed with this value. */
    private static Dialog sendReceipt(Activity home, int tab, String to) {
        // Always the £19.99 card payment's row.
        rowOf(home, "£19.99").findViewById(R.id.btnSendReceipt).performClick();
        AppRun.waitUntil(() -> true);
        Dialog form = dialog(home, "send_receipt").getDialog();
        TabLayout tabs = form.findViewById(R.id.tabsLayout);
        tabs.selectTab(tabs.getTabAt(tab));
        ((EditText) form.findViewById(R.id.etIP)).setText(to);
        form.findViewById(R.id.btnConfirm).performClick();
        AppRun.waitUntil(() -> true);
        // The dialog is returned so callers can read errors left on its fields.
        return form;
    }

    private static boolean sent(String channel, String to, String text) {
        // A match needs the channel, the exact recipient and a text that contains the given id.
        for (JsonElement e : backend.db().getAsJsonArray("outbox")) {
            JsonObject m = e.getAsJsonObject();
            if (m.get("channel").getAsString().equals(channel) && m.get("to").getAsString().equals(to) && m.get("text").getAsString().contains(text))
                return true;
        }
        return false;
    }

    /** The row's status action, then Paid: the payment dialog. */
    private static Dialog paidDialog(Activity home, String number) {
        return statusAction(home, number, R.id.tvPaid);
    }

    /**
     * Two dialogs in turn: the status menu opened from tvStatus, then the one the chosen action
     * opens; getLatestDialog after each press picks each one up.
     */
    private static Dialog statusAction(Activity home, String number, int action) {
        invoiceRow(home, number).findViewById(R.id.tvStatus).performClick();
        AppRun.waitUntil(() -> true);
        ShadowDialog.getLatestDialog().findViewById(action).performClick();
        AppRun.waitUntil(() -> true);
        return ShadowDialog.getLatestDialog();
    }

    private static void select(Dialog d, int spinner, int position) {
        ((Spinner) d.findViewById(spinner)).setSelection(position);
        AppRun.waitUntil(() -> true);
    }

    /** The first item row of the invoice form's item list. */
    private static View itemRow(Dialog form) {
        RecyclerView items = form.findViewById(R.id.rvCartItems);
        // The item list binds its rows after the form opens, so the first child is awaited.
        AppRun.waitUntil(() -> items.getChildCount() > 0);
        return items.getChildAt(0);
    }

    /**
     * Linear scan by string id; the JsonObject returned is the db's own element, so later reads
     * see the backend's changes.
     */
    private static JsonObject row(String table, String id) {
        for (JsonElement e : backend.db().getAsJsonArray(table))
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) return e.getAsJsonObject();
        throw new AssertionError("no " + table + " row " + id);
    }

    private static String texts(View root) {
        List<String> out = new ArrayList<>();
        AppRun.texts(root, out);
        // Joined with newlines, which the two-line contains checks, such as a label followed by a
        // count, depend on.
        return String.join("\n", out);
    }

    private static String printed() {
        StringBuilder out = new StringBuilder();
        // Copies under the list's lock, keeping only String entries, one per line.
        synchronized (IWoyouService.printed) {
            for (Object line : IWoyouService.printed) if (line instanceof String) out.append(line).append('\n');
        }
        return out.toString();
    }

    private static String get(String url) throws Exception {
        // A plain HTTP GET through URL.openStream, with the body decoded as UTF-8.
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
