package com.alrovik.partner1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alrovik.partner1.fragments.ChatHistoryFragment;
import com.alrovik.partner1.fragments.ConfirmationDialogFragment;
import com.alrovik.partner1.fragments.EnterPasswordDialogFragment;
import com.alrovik.partner1.fragments.FilterSelectionFragment;
import com.alrovik.partner1.fragments.RejectReasonDialogFragment;
import com.alrovik.partner1.fragments.ReservationViewBottomSheetFragment;
import com.alrovik.partner1.fragments.ReservationsFragment;
import com.alrovik.partner1.fragments.ReviewFragment;
import com.alrovik.partner1.fragments.ReviewResponseFragment;
import com.alrovik.partner1.fragments.SelectCustomerBottomSheetFragment;
import com.github.dhaval2404.imagepicker.ImagePickerActivity;
import com.google.gson.JsonObject;
import com.imin.printerlib.IminPrintUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.stream.Collectors;

import woyou.aidlservice.jiuiv5.IWoyouService;

/** Bookings, reviews and chat: from the restaurant's home screen, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class BookingsReviewsChatTest {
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

    /** The first shown fragment of this type, in the activity or any fragment's children. */
    static <T extends Fragment> T shown(FragmentActivity a, Class<T> type) {
        return find(a.getSupportFragmentManager(), type);
    }

    static <T extends Fragment> T find(FragmentManager fm, Class<T> type) {
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f) && f.isAdded()) return type.cast(f);
            T inner = find(f.getChildFragmentManager(), type);
            if (inner != null) return inner;
        }
        return null;
    }

    static String texts(View v) {
        java.util.List<String> out = new java.util.ArrayList<>();
        AppRun.texts(v, out);
        return String.join("\n", out);
    }

    /** Opens a drawer row of the restaurant's home and waits until its screen shows the text. */
    static FragmentActivity open(int row, Class<? extends Fragment> screen, String text) {
        FragmentActivity home = (FragmentActivity) AppRun.home("Alrovik Kitchen", "Sunmi Printer");
        home.findViewById(row).performClick();
        AppRun.waitUntil(() -> shown(home, screen) != null && shown(home, screen).getView() != null && texts(shown(home, screen).getView()).contains(text));
        return home;
    }

    /** The backend's first row of the table whose field has this value. */
    static JsonObject row(String table, String field, String value) {
        for (var e : AppRun.backend.db.getAsJsonArray(table))
            if (e.getAsJsonObject().get(field).getAsString().equals(value)) return e.getAsJsonObject();
        return null;
    }

    /** The view of the shown fragment of this type (dialogs and sheets have their own window). */
    static View view(FragmentActivity a, Class<? extends Fragment> type) {
        AppRun.waitUntil(() -> shown(a, type) != null && shown(a, type).getView() != null);
        return shown(a, type).requireView();
    }

    static void press(View root, String text) {
        View v = AppRun.find(root, text);
        if (v == null) throw new AssertionError("no view shows '" + text + "' on " + texts(root));
        while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
        AppRun.waitUntil(() -> true);
    }

    static String printed() {
        synchronized (IWoyouService.printed) {
            return IWoyouService.printed.stream().filter(o -> o instanceof String).map(Object::toString).collect(Collectors.joining("\n"));
        }
    }

    /** The bookings board, showing the booking with this number; its row is pressed where it shows the text. */
    static FragmentActivity board(String booking) {
        return open(R.id.flReservations, ReservationsFragment.class, booking);
    }

    // The bookings board splits the restaurant's bookings into new, in progress and completed
    @Test
    public void bookingsBoard() {
        FragmentActivity home = board("BK5003");
        ((RecyclerView) home.findViewById(R.id.rvReservations)).scrollToPosition(7); // the user scrolls to the last row
        AppRun.waitUntil(() -> AppRun.screen(home).contains("Completed bookings (1)"));
        String screen = AppRun.screen(home);
        assertTrue(screen, screen.contains("Booking in progress (1)"));
        assertTrue(screen, screen.contains("BK5003\n07700900544\nCompleted\n6 guests"));
        assertTrue(!screen.contains("BK6001"));
    }

    // A booking's sheet shows it; Accept, confirmed, approves it in the backend and prints it
    @Test
    public void viewAndAcceptBooking() {
        FragmentActivity home = board("BK5002");
        AppRun.click(home, "BK5002");
        View sheet = view(home, ReservationViewBottomSheetFragment.class);
        assertTrue(texts(sheet), texts(sheet).contains("2 guests"));
        sheet.findViewById(R.id.btnAccept).performClick();
        view(home, ConfirmationDialogFragment.class).findViewById(R.id.btnConfirm).performClick();
        AppRun.waitUntil(() -> row("bookings", "id", "2").get("status").getAsString().equals("Approved"));
        AppRun.waitUntil(() -> AppRun.screen(home).contains("Reservation status has been changed"));
        assertTrue(printed(), printed().contains("Booking Status    : Approved"));
    }

    // A booking accepted from the history prints with its new status on the iMin printer too
    @Test
    public void acceptFromHistoryPrintsNewStatus() {
        JsonObject booking = row("bookings", "id", "2");
        String status = booking.get("status").getAsString();
        booking.addProperty("status", "Pending");
        try {
            FragmentActivity home = (FragmentActivity) AppRun.home("Alrovik Kitchen", "iMin Printer");
            home.findViewById(R.id.flReservations).performClick();
            AppRun.waitUntil(() -> AppRun.screen(home).contains("BK5002"));
            AppRun.click(home, "View all");
            home.findViewById(R.id.llFiler).performClick();
            view(home, FilterSelectionFragment.class).findViewById(R.id.tvAll).performClick();
            AppRun.waitUntil(() -> AppRun.screen(home).contains("BK5002"));
            AppRun.click(home, "BK5002");
            view(home, ReservationViewBottomSheetFragment.class).findViewById(R.id.btnAccept).performClick();
            view(home, ConfirmationDialogFragment.class).findViewById(R.id.btnConfirm).performClick();
            AppRun.waitUntil(() -> imin().contains("BK5002"));
            assertTrue(imin(), imin().contains("Booking Status    : Approved"));
        } finally {
            booking.addProperty("status", status);
        }
    }

    static String imin() {
        synchronized (IminPrintUtils.printed) {
            return IminPrintUtils.printed.stream().filter(o -> o instanceof String).map(Object::toString).collect(Collectors.joining("\n"));
        }
    }

    // Rejecting asks a reason; none is refused, a chosen one cancels the booking with it
    @Test
    public void rejectBookingWithReason() {
        FragmentActivity home = board("BK5001");
        AppRun.click(home, "BK5001");
        view(home, ReservationViewBottomSheetFragment.class).findViewById(R.id.btnReject).performClick();
        View reasons = view(home, RejectReasonDialogFragment.class);
        reasons.findViewById(R.id.btnConfirm).performClick();
        assertEquals("Please provide reason", ShadowToast.getTextOfLatestToast());
        press(reasons, "Fully booked");
        reasons.findViewById(R.id.btnConfirm).performClick();
        AppRun.waitUntil(() -> row("bookings", "id", "1").get("status").getAsString().equals("Cancel"));
        assertEquals("Fully booked", row("bookings", "id", "1").get("cancel_reason").getAsString());
        AppRun.waitUntil(() -> printed().contains("Reason            : Fully booked"));
    }

    // A row's print button prints the booking on the default printer
    @Test
    public void printBooking() {
        FragmentActivity home = board("BK5003");
        View card = AppRun.find(home.getWindow().getDecorView(), "BK5003");
        while (card.findViewById(R.id.ivPrint) == null) card = (View) card.getParent();
        card.findViewById(R.id.ivPrint).performClick();
        assertTrue(printed(), printed().contains("BK5003") && printed().contains("Customer name     : Grace Lee"));
    }

    // Turning reservations off asks the password; a wrong one is refused, the right one stores "No"
    @Test
    public void turnReservationsOff() {
        FragmentActivity home = board("BK5003");
        ((CompoundButton) home.findViewById(R.id.switchReservations)).setChecked(false);
        View dialog = view(home, EnterPasswordDialogFragment.class);
        ((TextView) dialog.findViewById(R.id.etPassword)).setText("wrong");
        dialog.findViewById(R.id.btnConfirm).performClick();
        assertEquals("Password does not match.", ShadowToast.getTextOfLatestToast());
        ((TextView) dialog.findViewById(R.id.etPassword)).setText("Secret#2024");
        dialog.findViewById(R.id.btnConfirm).performClick();
        AppRun.waitUntil(() -> "No".equals(row("restaurants", "id", "1").get("booking_status").getAsString()));
        assertEquals("No", MyApp.getInstance().getMyPreferences().getLoggedInRestaurant().booking_status);
        assertTrue(!((CompoundButton) home.findViewById(R.id.switchReservations)).isChecked());
        row("restaurants", "id", "1").addProperty("booking_status", "yes");
    }

    // Booking history lists the period's past bookings; "All" groups every booking by status
    @Test
    public void bookingHistory() {
        FragmentActivity home = board("BK5003");
        AppRun.click(home, "View all");
        home.findViewById(R.id.llFiler).performClick();
        view(home, FilterSelectionFragment.class).findViewById(R.id.tvWeek).performClick();
        AppRun.waitUntil(() -> AppRun.screen(home).contains("BK5005"));
        String week = AppRun.screen(home);
        assertTrue(week, !week.contains("BK5006") && !week.contains("BK5002"));
        home.findViewById(R.id.llFiler).performClick();
        view(home, FilterSelectionFragment.class).findViewById(R.id.tvAll).performClick();
        AppRun.waitUntil(() -> AppRun.screen(home).contains("Cancelled bookings ("));
    }

    // Ratings and recent reviews: the average, the count and the newest reviews in the pager
    @Test
    public void ratingsAndRecentReviews() {
        FragmentActivity home = open(R.id.flReviewsRating, ReviewFragment.class, "total reviews");
        String screen = AppRun.screen(home);
        assertTrue(screen, screen.contains("4 total reviews") && screen.contains("4.30/5") && screen.contains("Lovely food, arrived hot."));
        assertTrue(!screen.contains("Missing item."));
    }

    // All reviews, with their dates; replying to one needs a text, then the backend keeps the reply and the list shows it
    @Test
    public void allReviewsAndReply() {
        FragmentActivity home = open(R.id.flReviewsRating, ReviewFragment.class, "total reviews");
        home.findViewById(R.id.llNewReview).performClick();
        AppRun.waitUntil(() -> AppRun.screen(home).contains("Best biryani in town."));
        assertTrue(AppRun.screen(home).contains("Thank you Grace!"));
        assertTrue(AppRun.screen(home).contains(java.time.LocalDate.now().minusDays(9).format(java.time.format.DateTimeFormatter.ofPattern("dd MMM yyyy"))));
        View row = AppRun.find(home.getWindow().getDecorView(), "Rice was cold.");
        while (row.findViewById(R.id.llMakeResponce) == null) row = (View) row.getParent();
        row.findViewById(R.id.llMakeResponce).performClick();
        View sheet = view(home, ReviewResponseFragment.class);
        sheet.findViewById(R.id.btnSubmit).performClick();
        assertEquals("Please enter your response", ((TextView) sheet.findViewById(R.id.etResponse)).getError().toString());
        ((TextView) sheet.findViewById(R.id.etResponse)).setText("Sorry Omar, we have fixed the rice warmer.");
        sheet.findViewById(R.id.btnSubmit).performClick();
        AppRun.waitUntil(() -> AppRun.screen(home).contains("Sorry Omar, we have fixed the rice warmer."));
        assertEquals("Sorry Omar, we have fixed the rice warmer.", row("reviews", "id", "3").get("responce").getAsString());
    }

    /** The chat threads screen, with Ravi's thread shown. */
    static FragmentActivity chats() {
        return open(R.id.flChats, ChatHistoryFragment.class, "Ravi");
    }

    /** The chat window a thread row or a customer row opened (TransportActivity "chat"), once its messages are in. */
    static FragmentActivity chatWindow(String text) {
        FragmentActivity chat = (FragmentActivity) AppRun.next();
        AppRun.waitUntil(() -> AppRun.screen(chat).contains(text));
        return chat;
    }

    static long messages(String order, int isAttach) {
        java.util.List<JsonObject> out = new java.util.ArrayList<>();
        AppRun.backend.db.getAsJsonArray("chat_messages").forEach(e -> out.add(e.getAsJsonObject()));
        return out.stream().filter(m -> m.get("order_id").getAsString().equals(order) && m.get("is_attach").getAsInt() == isAttach).count();
    }

    // The threads list the restaurant's customers; a thread opens its messages, which are then read
    @Test
    public void chatThreads() {
        FragmentActivity home = chats();
        assertTrue(AppRun.screen(home).contains("Grace"));
        AppRun.click(home, "Ravi");
        FragmentActivity chat = chatWindow("Hi, can you make it extra spicy?");
        assertTrue(AppRun.screen(chat).contains("And no onions please."));
        assertTrue(row("chat_messages", "id", "1").get("read").getAsBoolean());
    }

    // Compose lists the recent orders' customers (searchable); one opens a chat whose first message starts a thread
    @Test
    public void startChatWithRecentCustomer() {
        FragmentActivity home = chats();
        home.findViewById(R.id.btnCompose).performClick();
        View sheet = view(home, SelectCustomerBottomSheetFragment.class);
        AppRun.waitUntil(() -> texts(sheet).contains("Omar Said"));
        ((TextView) sheet.findViewById(R.id.etSearch)).setText("omar");
        AppRun.waitUntil(() -> !texts(sheet).contains("Lena Hart"));
        press(sheet, "Omar Said");
        FragmentActivity chat = chatWindow("Omar Said");
        ((TextView) chat.findViewById(R.id.etMessage)).setText("Your order is on its way.");
        java.time.format.DateTimeFormatter clock = java.time.format.DateTimeFormatter.ofPattern("hh:mm a");
        String before = java.time.LocalTime.now(java.time.ZoneOffset.UTC).format(clock);
        chat.findViewById(R.id.ivSend).performClick();
        AppRun.waitUntil(() -> row("chat_messages", "message", "Your order is on its way.") != null);
        AppRun.waitUntil(() -> ((TextView) chat.findViewById(R.id.etMessage)).getText().length() == 0 && AppRun.screen(chat).contains("Your order is on its way."));
        // the message shows the minute it was sent
        View sent = AppRun.find(chat.getWindow().getDecorView(), "Your order is on its way.");
        while (sent.findViewById(R.id.tvMessageTime) == null) sent = (View) sent.getParent();
        String shown = ((TextView) sent.findViewById(R.id.tvMessageTime)).getText().toString();
        assertTrue(shown, shown.equals(before) || shown.equals(java.time.LocalTime.now(java.time.ZoneOffset.UTC).format(clock)));
        String order = row("chat_messages", "message", "Your order is on its way.").get("order_id").getAsString();
        assertEquals("Omar Said", row("orders", "id", order).get("customer_name").getAsString());
        assertEquals("Omar Said", row("chats", "order_id", order).getAsJsonObject("user").get("first_name").getAsString());
    }

    // In a chat, an empty text sends nothing; a picked photo and a held voice note are sent as files; call dials the customer
    @Test
    public void chatWithPhotoVoiceAndCall() throws Exception {
        FragmentActivity home = chats();
        AppRun.click(home, "Grace");
        FragmentActivity chat = chatWindow("About 40 minutes, thanks for waiting.");
        chat.findViewById(R.id.ivSend).performClick();
        AppRun.waitUntil(() -> true);
        assertEquals(0, messages("104", 1) + messages("104", 2));

        // the photo: the picker stand-in gets an image from the system picker and returns it as a file
        chat.findViewById(R.id.ivCamera).performClick();
        Intent pick = shadowOf(chat).getNextStartedActivityForResult().intent;
        File image = new File(chat.getCacheDir(), "dish.png");
        try (FileOutputStream out = new FileOutputStream(image)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ImagePickerActivity picker = Robolectric.buildActivity(ImagePickerActivity.class, pick).setup().get();
        shadowOf(picker).receiveResult(shadowOf(picker).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
        shadowOf(chat).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        AppRun.waitUntil(() -> messages("104", 1) == 1);

        // the voice note: held on the record button; the microphone's recording is the bytes written meanwhile
        View record = chat.findViewById(R.id.record_button);
        record.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        Files.write(new File(chat.getCacheDir(), "voice_note.m4a").toPath(), new byte[2048]);
        record.dispatchTouchEvent(MotionEvent.obtain(0, 1500, MotionEvent.ACTION_UP, 1, 1, 0));
        AppRun.waitUntil(() -> messages("104", 2) == 1);

        chat.findViewById(R.id.ivCall).performClick();
        Intent dial = shadowOf(chat).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:07700900544", dial.getDataString());
    }
}
