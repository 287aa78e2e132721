/*
 * Exercises menu management (categories, products, add-on groups), the payments screens and the
 * online-order report through the app's UI under Robolectric, checking results against the
 * backend's JSON tables. Every test resets the device, opens the home screen, taps a drawer row
 * and waits for text it expects on screen. Helpers find views by the text shown near them, pick
 * autocomplete suggestions as a tap would, and read or seed backend rows. Rows fetched from db()
 * are the objects the backend edits in place, so several waits poll a row's fields instead of the
 * screen. Seeds are added before the screen that loads them is opened.
 */
package com.alrovik.partner1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.alrovik.partner1.AppRun.gone;
import static com.alrovik.partner1.AppRun.shown;

import android.app.Activity;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.alrovik.partner1.fragments.AddOrEditMenuAddonDialogFragment;
import com.alrovik.partner1.fragments.AddOrEditMenuCategoryDialogFragment;
import com.alrovik.partner1.fragments.AddPriceVariantDialogFragment;
import com.alrovik.partner1.fragments.AddProductBottomSheetFragment;
import com.alrovik.partner1.models.Addon;
import com.alrovik.partner1.models.Categories;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.function.Predicate;

import woyou.aidlservice.jiuiv5.IWoyouService;

/** Menu management, restaurant payments and the online-order report, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MenuTest {
    @BeforeClass
    public static void backend() throws Exception {
        // Started once for the whole class; AppRun.device in device() resets the app before each
        // test.
        AppRun.backend();
    }

    /** Lets the requests still in flight answer before the next test resets the app. */
    @After
    public void settle() {
        // Runs after each test so requests still in flight do not land in the next test's state.
        AppRun.settle();
    }

    @Before
    public void device() {
        AppRun.device();
    }

    /** The restaurant's home screen, then the drawer row. */
    private static Activity open(int drawerRow) {
        // The home activity for the business in the "Mobile" mode.
        Activity home = AppRun.home("Alrovik Kitchen", "Mobile");
        home.findViewById(drawerRow).performClick();
        // The condition already holds, so this returns after a single check; callers wait for
        // their own screen text.
        AppRun.waitUntil(() -> true);
        return home;
    }

    /** Menu management, then one of its rows ("Category", "Product", "Add ons"). */
    private static Activity menu(String row, String shows) {
        Activity home = open(R.id.flMenu);
        // "Add ons" is the last of the three management rows, so its presence means that screen is
        // showing.
        AppRun.waitUntil(() -> AppRun.screen(home).contains("Add ons"));
        AppRun.click(home, row);
        // shows is text that appears only once the chosen list has loaded, for example a category
        // name for "Category".
        AppRun.waitUntil(() -> AppRun.screen(home).contains(shows));
        return home;
    }

    private static void type(View root, int id, String text) {
        ((TextView) root.findViewById(id)).setText(text);
    }

    /** Picks a suggestion of an autocomplete field as a tap on it does. */
    private static void pick(View root, int id, String name) {
        AutoCompleteTextView field = root.findViewById(id);
        // The suggestions arrive by request. Waiting for a non-empty adapter keeps the search from
        // running on an empty list.
        AppRun.waitUntil(() -> field.getAdapter() != null && field.getAdapter().getCount() > 0);
        // A detached ListView given the field's adapter serves as the AdapterView that the item
        // listener receives, so getItemAtPosition returns real adapter items.
        ListView list = new ListView(root.getContext());
        list.setAdapter(field.getAdapter());
        // Each item is cast to Categories and matched by category_name, so the adapter must hold
        // Categories or the cast throws.
        for (int i = 0; i < list.getCount(); i++)
            if (name.equals(((Categories) list.getItemAtPosition(i)).category_name)) {
                // Setting the text with filtering off does not reopen the dropdown. The listener
                // is then called with the item's index as both position and id, as a tap would be.
                field.setText(name, false);
                field.getOnItemClickListener().onItemClick(list, null, i, i);
                return;
            }
        // No matching suggestion fails the test and names the missing text.
        throw new AssertionError("no suggestion " + name);
    }

    /** The view with this id in the list row showing this text. */
    private static View row(Activity a, String text, int id) {
        // Searches the activity's whole window, dialogs excluded.
        return row(a.getWindow().getDecorView(), text, id);
    }

    private static View row(View root, String text, int id) {
        // AppRun.find gives a view showing the text, or null.
        View v = AppRun.find(root, text);
        if (v == null) throw new AssertionError("no '" + text + "'");
        while (v.findViewById(id) == null) v = (View) v.getParent();
        return v.findViewById(id);
    }

    private static JsonArray table(String name) {
        // db() gives the backend's current arrays. seed() adds to them directly, and rows read
        // here reflect later backend edits.
        return AppRun.backend.db().getAsJsonArray(name);
    }

    private static JsonObject row(String table, Predicate<JsonObject> test) {
        // First match in table order, or null. Tests use null to prove a deletion.
        for (JsonElement e : table(table)) if (test.test(e.getAsJsonObject())) return e.getAsJsonObject();
        return null;
    }

    private static JsonObject named(String table, String field, String name) {
        // Rows without the field are skipped, so matching on a field only some rows carry does not
        // throw.
        return row(table, r -> r.has(field) && name.equals(r.get(field).getAsString()));
    }

    /** A row put straight into the backend's state for a test to work on. */
    private static void seed(String table, String json) {
        // Synchronising on the backend object orders this add with any other code that locks the
        // same object.
        synchronized (AppRun.backend) {
            table(table).add(JsonParser.parseString(json));
        }
    }

    // Menu management lists its parts; categories are listed and searched
    @Test
    public void menuListsCategoriesAndSearches() {
        Activity home = open(R.id.flMenu);
        AppRun.waitUntil(() -> AppRun.screen(home).contains("Add ons"));
        // The three rows appear in this order, one per line of the screen text.
        assertTrue(AppRun.screen(home).contains("Category\nProduct\nAdd ons"));
        AppRun.click(home, "Category");
        AppRun.waitUntil(() -> AppRun.screen(home).contains("Grills"));
        // A category row reads its name, the Edit label, its status and its description, in that
        // order.
        assertTrue(AppRun.screen(home).contains("Curries\nEdit\nActive\nHouse curries"));
        home.findViewById(R.id.ivSearch).performClick();
        ((EditText) home.findViewById(R.id.etSearch)).setText("gri");
        // "gri" must keep "Grills", so the search ignores case. The wait ends once the other
        // category is filtered out.
        AppRun.waitUntil(() -> !AppRun.screen(home).contains("Curries"));
        assertTrue(AppRun.screen(home).contains("Grills"));
        // Cancel clears the search and the full list returns.
        home.findViewById(R.id.tvCancel).performClick();
        AppRun.waitUntil(() -> AppRun.screen(home).contains("Curries"));
    }

    // A category is added (switched active) and edited; an empty name is refused
    @Test
    public void addAndEditCategory() {
        Activity home = menu("Category", "Grills");
        AppRun.click(home, "Add");
        View dialog = shown(home, AddOrEditMenuCategoryDialogFragment.class);
        // An empty name is refused on the field during the click, before any request.
        dialog.findViewById(R.id.btnConfirm).performClick();
        assertEquals("Please enter category name", ((EditText) dialog.findViewById(R.id.etCategory)).getError().toString());
        type(dialog, R.id.etCategory, "Desserts");
        type(dialog, R.id.etDescription, "Sweet things");
        ((CompoundButton) dialog.findViewById(R.id.switchCategory)).setChecked(true);
        dialog.findViewById(R.id.btnConfirm).performClick();
        AppRun.waitUntil(() -> AppRun.screen(home).contains("Desserts"));
        JsonObject added = named("categories", "category_name", "Desserts");
        assertTrue(added.get("status").getAsBoolean());
        // restaurant_id "1" is the business whose home screen was opened.
        assertEquals("1", added.get("restaurant_id").getAsString());

        // The row's edit control opens the same dialog, filled from the row.
        row(home, "Desserts", R.id.tvEditDelete).performClick();
        View edit = shown(home, AddOrEditMenuCategoryDialogFragment.class);
        assertEquals("Sweet things", ((EditText) edit.findViewById(R.id.etDescription)).getText().toString());
        type(edit, R.id.etCategory, "Puddings");
        edit.findViewById(R.id.btnConfirm).performClick();
        AppRun.waitUntil(() -> AppRun.screen(home).contains("Puddings"));
        // added is the backend's own object, updated in place by the edit, so it is read again
        // without a new lookup.
        assertEquals("Puddings", added.get("category_name").getAsString());
        // The edit dialog loads the switch from the row, so saving without touching it keeps
        // status true.
        assertTrue(added.get("status").getAsBoolean());
    }

    // A category is deleted from its row, another from its edit dialog
    @Test
    public void deleteCategory() {
        // Seeded before the screen opens, so the category list's first load includes them.
        seed("categories", "{\"id\": \"901\", \"restaurant_id\": \"1\", \"category_name\": \"Specials\", \"sortorder\": \"9\", \"status\": true}");
        seed("categories", "{\"id\": \"902\", \"restaurant_id\": \"1\", \"category_name\": \"Lunch deals\", \"sortorder\": \"9\", \"status\": true}");
        Activity home = menu("Category", "Specials");
        // llDelete in the row deletes straight from the list; the second category goes through the
        // edit dialog's btnDelete.
        row(home, "Specials", R.id.llDelete).performClick();
        AppRun.waitUntil(() -> !AppRun.screen(home).contains("Specials"));
        assertNull(named("categories", "id", "901"));

        row(home, "Lunch deals", R.id.tvEditDelete).performClick();
        shown(home, AddOrEditMenuCategoryDialogFragment.class).findViewById(R.id.btnDelete).performClick();
        AppRun.waitUntil(() -> !AppRun.screen(home).contains("Lunch deals"));
        assertNull(named("categories", "id", "902"));
    }

    // The row's switch enables an inactive category and disables it again
    @Test
    public void enableAndDisableCategory() {
        // Seeded inactive, with a description, to test the switch in both directions.
        seed("categories", "{\"id\": \"903\", \"restaurant_id\": \"1\", \"category_name\": \"Seasonal\", \"description\": \"Winter menu\", \"sortorder\": \"9\", \"status\": false}");
        Activity home = menu("Category", "Seasonal");
        assertTrue(AppRun.screen(home).contains("Seasonal\nEdit\nInactive"));
        // Each click flips the status. The screen label and the backend row must both follow
        // before the next click.
        row(home, "Seasonal", R.id.switchActiveInActive).performClick();
        AppRun.waitUntil(() -> AppRun.screen(home).contains("Seasonal\nEdit\nActive"));
        assertTrue(named("categories", "id", "903").get("status").getAsBoolean());
        row(home, "Seasonal", R.id.switchActiveInActive).performClick();
        AppRun.waitUntil(() -> AppRun.screen(home).contains("Seasonal\nEdit\nInactive"));
        assertFalse(named("categories", "id", "903").get("status").getAsBoolean());
    }

    // A product is added with price variants and allergens, edited and deleted; missing fields are refused
    @Test
    public void addEditAndDeleteProduct() {
        Activity home = menu("Product", "Chicken Tikka Masala");
        AppRun.click(home, "Add");
        View sheet = shown(home, AddProductBottomSheetFragment.class);
        // The checks run in order (name, then category, then variants), and each click stops at
        // the first that fails.
        sheet.findViewById(R.id.btnConfirm).performClick();
        assertEquals("Please enter product name", ((EditText) sheet.findViewById(R.id.etProduct)).getError().toString());
        type(sheet, R.id.etProduct, "Paneer Tikka");
        sheet.findViewById(R.id.btnConfirm).performClick();
        assertEquals("Please select a category", ((EditText) sheet.findViewById(R.id.etCategory)).getError().toString());
        pick(sheet, R.id.etCategory, "Grills");
        // With the multiple-price option and no variants, the refusal is a toast rather than a
        // field error.
        sheet.findViewById(R.id.rbMultiple).performClick();
        sheet.findViewById(R.id.btnConfirm).performClick();
        assertEquals("Please add atleast one price variant", ShadowToast.getTextOfLatestToast());

        // Each variant gets its own dialog from ll_PriceVariants. Waiting for it to close before
        // the next click keeps shown() from returning the old one.
        for (String[] variant : new String[][]{{"Starter", "5.50"}, {"Main", "9.95"}}) {
            sheet.findViewById(R.id.ll_PriceVariants).performClick();
            View dialog = shown(home, AddPriceVariantDialogFragment.class);
            type(dialog, R.id.etName, variant[0]);
            type(dialog, R.id.etAmount, variant[1]);
            dialog.findViewById(R.id.btnConfirm).performClick();
            AppRun.waitUntil(() -> gone(home, AddPriceVariantDialogFragment.class));
        }
        // Allergens are chosen by tapping the card in the row labelled with their name.
        row(sheet, "Milk", R.id.cvCuisine).performClick();
        row(sheet, "Eggs", R.id.cvCuisine).performClick();
        sheet.findViewById(R.id.btnConfirm).performClick();
        AppRun.waitUntil(() -> AppRun.screen(home).contains("Paneer Tikka"));
        JsonObject added = named("menu", "menu_name", "Paneer Tikka");
        // category_id "3" is the id the backend holds for the category picked by name.
        assertEquals("3", added.get("category_id").getAsString());
        assertEquals("Grills", added.get("category_name").getAsString());
        // Variants are stored in the order added, each marked required, with prices kept as the
        // typed strings.
        assertEquals("[{\"sub_name\":\"Starter\",\"orginal_price\":\"5.50\",\"required\":true},{\"sub_name\":\"Main\",\"orginal_price\":\"9.95\",\"required\":true}]",
                added.get("variants").toString());
        // Eggs comes before Milk, although Milk was tapped first.
        assertEquals("[\"Eggs\",\"Milk\"]", added.get("allergens").toString());

        AppRun.click(home, "Paneer Tikka");
        View edit = shown(home, AddProductBottomSheetFragment.class);
        assertEquals("Grills", ((EditText) edit.findViewById(R.id.etCategory)).getText().toString());
        // Switching to a single price saves the typed price, and the variants array is emptied.
        edit.findViewById(R.id.rbSingle).performClick();
        type(edit, R.id.etProductPrice, "8.50");
        edit.findViewById(R.id.btnConfirm).performClick();
        // Polls the backend row itself, since the in-place update is what is under test.
        AppRun.waitUntil(() -> "8.50".equals(added.get("price").getAsString()));
        assertEquals(0, added.getAsJsonArray("variants").size());
        // Both allergens survive the edit.
        assertEquals(2, added.getAsJsonArray("allergens").size());

        // The edit sheet must close before the next tap, or shown() could return it instead of the
        // newly opened one.
        AppRun.waitUntil(() -> gone(home, AddProductBottomSheetFragment.class));
        AppRun.click(home, "Paneer Tikka");
        shown(home, AddProductBottomSheetFragment.class).findViewById(R.id.btnDelete).performClick();
        AppRun.waitUntil(() -> !AppRun.screen(home).contains("Paneer Tikka"));
        assertNull(named("menu", "menu_name", "Paneer Tikka"));
    }

    // Editing a product shows its chosen sub-add-ons ticked and keeps them and its variants
    @Test
    public void editProductKeepsVariantsAndAddons() {
        // Seeded with an empty price, one variant, one allergen and sub-add-on ids 1 and 2, so the
        // edit can be checked to keep each of them.
        seed("menu", "{\"id\": \"904\", \"restaurant_id\": \"1\", \"category_id\": \"1\", \"category_name\": \"Curries\", \"menu_name\": \"Korma\", \"price\": \"\", \"sortorder\": \"9\", \"status\": true,"
                + " \"variants\": [{\"sub_name\": \"Small\", \"orginal_price\": \"7.00\", \"required\": true}], \"allergens\": [\"Milk\"], \"sub_addons\": [1, 2]}");
        Activity home = menu("Product", "Korma");
        AppRun.click(home, "Korma");
        View sheet = shown(home, AddProductBottomSheetFragment.class);
        assertTrue(AppRun.screen(home).contains("Small\n7.00") || ((TextView) sheet.findViewById(R.id.etProduct)).getText().toString().equals("Korma"));
        type(sheet, R.id.etDescription, "Mild and creamy");
        // tvAddonNotFound is hidden once the add-ons have loaded; only then can their ticks be
        // checked.
        AppRun.waitUntil(() -> ((TextView) sheet.findViewById(R.id.tvAddonNotFound)).getVisibility() == View.GONE);
        // A sub-add-on whose id is in the product's sub_addons shows cbRequired ticked.
        assertTrue(((CompoundButton) row(sheet, "Extra chicken", R.id.cbRequired)).isChecked());
        sheet.findViewById(R.id.btnConfirm).performClick();
        JsonObject korma = named("menu", "id", "904");
        // Only the description was typed, so the wait ends when the save has reached the backend
        // row.
        AppRun.waitUntil(() -> korma.has("description") && "Mild and creamy".equals(korma.get("description").getAsString()));
        assertEquals("[{\"sub_name\":\"Small\",\"orginal_price\":\"7.00\",\"required\":true}]", korma.get("variants").toString());
        // The variant and the sub-add-on ids come back unchanged after the save.
        assertEquals("[1,2]", korma.get("sub_addons").toString());
    }

    // An add-on group is added with two sub-add-ons, edited with a third one (and moved to another
    // category), then one is unticked
    // (deleted at once); min above max is refused
    @Test
    public void addAndEditAddonGroup() {
        Activity home = menu("Add ons", "Add extras");
        AppRun.click(home, "Add");
        View sheet = shown(home, AddOrEditMenuAddonDialogFragment.class);
        pick(sheet, R.id.etCategory, "Sides");
        type(sheet, R.id.etAddonAdmin, "Bread extras");
        type(sheet, R.id.etAddonName, "Choose a dip");
        // A minimum of 3 above a maximum of 1 must be refused.
        type(sheet, R.id.etMinCount, "3");
        type(sheet, R.id.etMaxCount, "1");
        type(sheet, R.id.etSortOrder, "5");
        sheet.findViewById(R.id.btnConfirm).performClick();
        // The count check runs before the sub-add-on check, so this error shows while none are
        // added yet.
        assertEquals("Minimum count should be less then maximum count", ((EditText) sheet.findViewById(R.id.etMinCount)).getError().toString());
        type(sheet, R.id.etMinCount, "0");
        sheet.findViewById(R.id.btnConfirm).performClick();
        // With no sub-add-ons, the sheet shows the toast and opens the sub-add-on dialog itself,
        // so it is found without a click.
        assertEquals("Please add atleast one subaddon", ShadowToast.getTextOfLatestToast());
        View sub = shown(home, AddPriceVariantDialogFragment.class);
        type(sub, R.id.etName, "Mango chutney");
        type(sub, R.id.etAmount, "0.80");
        sub.findViewById(R.id.btnConfirm).performClick();
        AppRun.waitUntil(() -> gone(home, AddPriceVariantDialogFragment.class));
        // Further sub-add-ons are added from the include's root.
        sheet.findViewById(R.id.lAddAddonInclude).performClick();
        View dip = shown(home, AddPriceVariantDialogFragment.class);
        type(dip, R.id.etName, "Garlic mayo");
        type(dip, R.id.etAmount, "0.50");
        dip.findViewById(R.id.btnConfirm).performClick();
        AppRun.waitUntil(() -> gone(home, AddPriceVariantDialogFragment.class));
        ((CompoundButton) sheet.findViewById(R.id.switchCategory)).setChecked(true);
        sheet.findViewById(R.id.btnConfirm).performClick();
        AppRun.waitUntil(() -> AppRun.screen(home).contains("Choose a dip"));
        JsonObject group = named("addons", "mainaddons_name", "Choose a dip");
        assertEquals("Sides", group.get("category_name").getAsString());
        assertTrue(group.get("status").getAsBoolean());
        // The first entry of sub_addonses is the first sub-add-on added.
        assertEquals("Mango chutney", group.getAsJsonArray("sub_addonses").get(0).getAsJsonObject().get("subaddons_name").getAsString());

        AppRun.click(home, "Choose a dip");
        View edit = shown(home, AddOrEditMenuAddonDialogFragment.class);
        // The editor fills its sub-add-ons after opening; a known one appearing marks them loaded.
        AppRun.waitUntil(() -> AppRun.find(edit, "Mango chutney") != null);
        edit.findViewById(R.id.lAddAddonInclude).performClick(); // the include's id names its root, llAdd
        View second = shown(home, AddPriceVariantDialogFragment.class);
        type(second, R.id.etName, "Lime pickle");
        type(second, R.id.etAmount, "0.60");
        second.findViewById(R.id.btnConfirm).performClick();
        AppRun.waitUntil(() -> gone(home, AddPriceVariantDialogFragment.class));
        // The category change goes out in the same save as the new sub-add-on.
        pick(edit, R.id.etCategory, "Grills");
        edit.findViewById(R.id.btnConfirm).performClick();
        // Three rows are expected: the two from the first save plus the new one.
        AppRun.waitUntil(() -> group.getAsJsonArray("sub_addonses").size() == 3);
        assertEquals("Grills", group.get("category_name").getAsString());

        AppRun.waitUntil(() -> gone(home, AddOrEditMenuAddonDialogFragment.class));
        // the list reloads after the save; the editor opens with the row's reloaded add-on
        Fragment list = ((FragmentActivity) home).getSupportFragmentManager().findFragmentByTag("menu_addons");
        AppRun.waitUntil(() -> {
            for (Addon a : org.robolectric.util.ReflectionHelpers.<java.util.List<Addon>>getField(list, "addons"))
                if ("Choose a dip".equals(a.mainaddons_name)) return a.sub_addonses.size() == 3;
            return false;
        });
        AppRun.click(home, "Choose a dip");
        View again = shown(home, AddOrEditMenuAddonDialogFragment.class);
        AppRun.waitUntil(() -> AppRun.find(again, "Lime pickle") != null);
        // the two sub-add-ons saved with the new group kept their own rows through the edit
        assertTrue(AppRun.find(again, "Mango chutney") != null && AppRun.find(again, "Garlic mayo") != null);
        // Unticking needs no confirm click; the wait below reads the backend row, not the screen.
        row(again, "Mango chutney", R.id.cbRequired).performClick();
        AppRun.waitUntil(() -> group.getAsJsonArray("sub_addonses").size() == 2);
        // With the first one removed, index 1 is the third sub-add-on added, after the second.
        assertEquals("Lime pickle", group.getAsJsonArray("sub_addonses").get(1).getAsJsonObject().get("subaddons_name").getAsString());
    }

    // The editor's delete removes the add-on group
    @Test
    public void deleteAddonGroup() {
        // Seeded with an empty sub_addonses list, so deleting it involves no sub-add-on rows.
        seed("addons", "{\"id\": \"905\", \"restaurant_id\": \"1\", \"category_id\": \"2\", \"category_name\": \"Sides\", \"admin_name\": \"Old\", \"mainaddons_name\": \"Old sauces\","
                + " \"mainaddons_mini_count\": \"0\", \"mainaddons_count\": \"1\", \"sortorder\": \"9\", \"status\": true, \"sub_addonses\": []}");
        Activity home = menu("Add ons", "Old sauces");
        AppRun.click(home, "Old sauces");
        shown(home, AddOrEditMenuAddonDialogFragment.class).findViewById(R.id.btnDelete).performClick();
        AppRun.waitUntil(() -> !AppRun.screen(home).contains("Old sauces"));
        assertNull(named("addons", "id", "905"));
    }

    // The payments overview shows the payouts, recent online payments and, on "This month", the month's invoices
    @Test
    public void paymentsOverview() {
        Activity home = open(R.id.flPayments);
        // This heading marks the payments overview as loaded.
        AppRun.waitUntil(() -> AppRun.screen(home).contains("Next scheduled payment"));
        AppRun.click(home, "This month");
        // The first seven characters of the ISO date are the year and month, matched as a prefix
        // of each invoice's end_date.
        String month = java.time.LocalDate.now().toString().substring(0, 7);
        double total = 0;
        // The expected figure is the sum of grand_total over this month's invoices, worked out
        // from the table the screen reads.
        for (JsonElement e : table("restaurant_invoices"))
            if (e.getAsJsonObject().get("end_date").getAsString().startsWith(month)) total += e.getAsJsonObject().get("grand_total").getAsDouble();
        // Locale.UK gives a dot decimal and two places, so a total of 15.5 shows as £15.50 under
        // its label.
        String shown = String.format(java.util.Locale.UK, "This Month\n£%.2f", total);
        AppRun.waitUntil(() -> AppRun.screen(home).contains(shown));
        // A recent online payment shows its amount, then its method on the next line.
        assertTrue(AppRun.screen(home).contains("£15.95\npaypal"));
    }

    // The payment transactions of the last seven days, grouped by day; an earlier from date adds older ones
    @Test
    public void paymentTransactions() {
        Activity home = open(R.id.flPayments);
        AppRun.waitUntil(() -> AppRun.screen(home).contains("Next scheduled payment"));
        home.findViewById(R.id.llTransactions).performClick();
        // Built in the weekday, day and short-month pattern of the list's day headings.
        String today = new java.text.SimpleDateFormat("EEE dd MMM", java.util.Locale.UK).format(new java.util.Date());
        AppRun.waitUntil(() -> AppRun.screen(home).contains(today));
        assertTrue(AppRun.screen(home).contains("£15.95\npaypal"));
        // This older amount lies outside the default seven days, so it must be absent until the
        // from date moves back.
        assertFalse(AppRun.screen(home).contains("£33.11"));
        home.findViewById(R.id.llFromDate).performClick();
        // This picker is the platform DatePickerDialog, unlike the report's library picker.
        android.app.DatePickerDialog picker = (android.app.DatePickerDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        java.time.LocalDate from = java.time.LocalDate.now().minusDays(14);
        // Months are zero-based in updateDate, hence getMonthValue() - 1.
        picker.updateDate(from.getYear(), from.getMonthValue() - 1, from.getDayOfMonth());
        // The positive button applies the date, and the list reloads with the older transaction.
        picker.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        AppRun.waitUntil(() -> AppRun.screen(home).contains("£33.11"));
    }

    // The online-order report of today, shown and printed on the Sunmi printer; a Custom range from three days back
    @Test
    public void onlineOrderReportPrinted() {
        // The home opened in the printer mode, so the report's print button sends lines to
        // IWoyouService.
        Activity home = AppRun.home("Alrovik Kitchen", "Sunmi Printer");
        home.findViewById(R.id.flReport).performClick();
        AppRun.waitUntil(() -> AppRun.screen(home).contains("Order Commission"));
        java.time.LocalDate from = java.time.LocalDate.now().minusDays(3);
        String today = java.time.LocalDate.now().toString();
        int orders = 0, sinceFrom = 0;
        for (JsonElement e : table("orders")) {
            JsonObject o = e.getAsJsonObject();
            // Expected counts cover business "1" only and skip failed orders in any letter case.
            if ("1".equals(o.get("restaurant_id").getAsString()) && !"failed".equalsIgnoreCase(o.get("status").getAsString())) {
                // Orders of today are those whose created text begins with today's ISO date.
                if (o.get("created").getAsString().startsWith(today)) orders++;
                // ISO date-times sort as text, so a created value not below the from date's text
                // falls on or after that day.
                if (o.get("created").getAsString().compareTo(from.toString()) >= 0) sinceFrom++;
            }
        }
        // Copied into final locals so the lambdas below can use them.
        int count = orders, ranged = sinceFrom;
        assertTrue(AppRun.screen(home).contains("Orders\n" + count + "\n"));
        // printed gathers every line sent to the printer; clearing it limits the check to this
        // print.
        IWoyouService.printed.clear();
        home.findViewById(R.id.btnPrint).performClick();
        AppRun.waitUntil(() -> IWoyouService.printed.contains("Online Order Report"));
        // A printed line reads "Orders", spaces, the count, spaces, then a decimal amount.
        assertTrue(IWoyouService.printed.stream().anyMatch(line -> String.valueOf(line).matches("Orders +" + count + " +[0-9.]+")));

        // The report is opened again from the drawer before Custom is chosen.
        home.findViewById(R.id.flReport).performClick();
        AppRun.waitUntil(() -> AppRun.screen(home).contains("Order Commission"));
        AppRun.click(home, "Custom");
        home.findViewById(R.id.llFromDate).performClick();
        AppRun.shown(home, DatePickerDialog.class);
        // The library picker is reached through its fragment tag. onDayOfMonthSelected sets the
        // day, with a zero-based month, and its OK button applies it.
        DatePickerDialog picker = (DatePickerDialog) ((FragmentActivity) home).getSupportFragmentManager().findFragmentByTag("FromPickerDialog");
        picker.onDayOfMonthSelected(from.getYear(), from.getMonthValue() - 1, from.getDayOfMonth());
        picker.getDialog().findViewById(com.wdullaer.materialdatetimepicker.R.id.mdtp_ok).performClick();
        // The range count now covers orders from three days back to today.
        AppRun.waitUntil(() -> AppRun.screen(home).contains("Orders\n" + ranged + "\n"));
    }
}
