// Stand-in for the restaurant side of the app's REST backend (alrovik/..., api/site-settings, epos/...).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import static backend.Backend.*;

/**
 * The restaurant endpoints. Rows of each table carry restaurant_id; lists are filtered by the query the app
 * sends, status changes and edits are stored, and totals and counts are computed from the rows.
 */
class Restaurant {
    /** Whole seconds, as the seed rows are written: the app's pattern reads the six digits as milliseconds. */
    static final DateTimeFormatter ZULU = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss'.000000Z'");
    static final DateTimeFormatter CLOCK = DateTimeFormatter.ofPattern("hh:mm a", Locale.ENGLISH);
    /** Order status the app sends -> the statuses an order may have before it. */
    static final Map<String, List<String>> ORDER_FLOW = Map.of("accepted", List.of("pending"),
            "delivered", List.of("accepted"), "failed", List.of("pending", "accepted"));
    static final Map<String, List<String>> BOOKING_FLOW = Map.of("approved", List.of("pending"), "cancel", List.of("pending", "approved"));

    final Backend b;

    Restaurant(Backend b) {
        this.b = b;
    }

    static void routes(Backend b) {
        Restaurant x = new Restaurant(b);
        // dashboard, counts, settings
        b.route("GET alrovik/dashboard/overview", x::overview);
        b.route("GET alrovik/dashboard/payment-overview", x::paymentOverview);
        b.route("GET alrovik/partner-messages", r -> list(b.where("partner_messages", m -> bool(m, "status")), r));
        b.route("GET alrovik/restaurants/{id}/counts", x::counts);
        b.route("POST alrovik/restaurants/{id}", x::updateRestaurant);
        b.route("POST alrovik/app-feedback", x::feedback);
        b.route("GET alrovik/offers", r -> list(b.where("offers", x.of(r, "resid")), r));
        b.route("POST alrovik/offers/bulk", r -> x.bulk(r, "offers", "offers", "resid", "normal_price"));
        b.route("GET alrovik/restaurant-vouchers", r -> list(b.where("restaurant_vouchers", x.of(r, "restaurant_id")), r));
        b.route("POST alrovik/restaurant-vouchers/bulk", r -> x.bulk(r, "restaurant_vouchers", "restaurant_vouchers", "restaurant_id", "voucher_code"));
        b.route("GET api/site-settings", r -> x.array(b.where("site_settings", x.of(r, "restaurant_id"))));
        b.route("GET epos/site-settings", r -> x.array(b.where("epos_site_settings", byBusinessOf(r))));
        // orders
        b.route("GET alrovik/orders/home", x::ordersHome);
        b.route("GET alrovik/orders/all-orders", x::allOrders);
        b.route("GET alrovik/orders", r -> list(sorted(b.where("orders", x.of(r, "restaurant_id").and(o -> inRange(s(o, "created"), r))), "created"), r));
        b.route("GET alrovik/orders/{id}", r -> b.find("orders", r.p("id")));
        b.route("GET alrovik/orders/{id}/time-slots", x::timeSlots);
        b.route("POST alrovik/orders/{id}/change-status", x::orderStatus);
        b.route("POST alrovik/orders/{id}/time-extend", x::timeExtend);
        b.route("POST alrovik/orders/{id}/rtc", x::readyToCollect);
        // bookings
        b.route("GET alrovik/bookings/home", x::bookingsHome);
        b.route("GET alrovik/bookings", r -> list(sorted(b.where("bookings", x.of(r, "restaurant_id").and(k -> inRange(s(k, "booking_date"), r))
                .and(k -> !"1".equals(r.p("previous_status")) || !s(k, "status").equalsIgnoreCase("pending"))), "booking_date"), r));
        b.route("POST alrovik/bookings/{id}/change-status", x::bookingStatus);
        // reviews
        b.route("GET alrovik/reviews/home", x::reviewsHome);
        b.route("GET alrovik/reviews", r -> list(sorted(b.where("reviews", x.of(r, "restaurant_id")), "created"), r));
        b.route("POST alrovik/reviews/{id}", x::reply);
        // chat: threads are keyed by order_id
        b.route("GET alrovik/chat/chat-all-count", r -> x.count(x.unread(r.p("restaurant_id"), null)));
        b.route("GET alrovik/chat", x::threads);
        b.route("GET alrovik/chat/messages", x::messages);
        b.route("POST alrovik/chat/messages", x::send);
        // menu
        x.menu("categories", "categories", "category_name", null);
        x.menu("addons", "addons", "mainaddons_name", "sub_addons>sub_addonses");
        x.menu("menu", "menu", "menu_name", null);
        b.route("DELETE alrovik/addons/{id}/sub_addon", r -> x.deleteChild("addons", "sub_addonses", r.p("id")));
        // payments and report
        b.route("GET alrovik/payment-transactions", r -> list(x.transactions(r), r));
        b.route("GET epos/reports/online-order", x::onlineReport);
    }

    // ---------------- dashboard ----------------

    /** Takings and order counts per payment method for today / 7 / 30 days against the period before, ratings, media, invoices. */
    JsonElement overview(Req r) {
        List<JsonObject> orders = b.where("orders", of(r, "restaurant_id").and(o -> !failed(o)));
        JsonObject out = new JsonObject();
        for (String[] method : new String[][]{{"cod", "cod"}, {"paypal", "paypal"}, {"card", "stripe"}}) {
            JsonObject periods = new JsonObject();
            for (int days : new int[]{1, 7, 30}) {
                LocalDate today = LocalDate.now();
                List<JsonObject> now = within(orders, method[1], today.minusDays(days - 1), today);
                List<JsonObject> before = within(orders, method[1], today.minusDays(2L * days - 1), today.minusDays(days));
                JsonObject p = new JsonObject();
                p.addProperty("price", money(total(now, "order_grand_total")));
                p.addProperty("count", now.size());
                p.addProperty("previous_count", change(now.size(), before.size()));
                p.addProperty("previous_percentage", change(total(now, "order_grand_total"), total(before, "order_grand_total")));
                periods.add(days == 1 ? "daily" : days == 7 ? "weekly" : "monthly", p);
            }
            out.add(method[0], periods);
            JsonObject daily = periods.getAsJsonObject("daily");
            out.add("previous_" + method[0] + "_percentage", daily.get("previous_percentage"));
            if (method[0].equals("cod")) {
                out.addProperty("cod_price", daily.get("price").getAsDouble());
                out.addProperty("cod_count", daily.get("count").getAsString());
                out.add("previous_cod_count", daily.get("previous_count"));
            }
        }
        reviewStats(r.p("restaurant_id"), out);
        out.add("partner_medias", array(b.where("partner_medias", m -> bool(m, "status"))));
        invoices(r, out);
        return out;
    }

    /** The badge counts polled by AlrovikPartnerService. */
    JsonElement counts(Req r) {
        String id = b.find("restaurants", r.p("id")).get("id").getAsString();
        Predicate<JsonObject> mine = row -> s(row, "restaurant_id").equals(id);
        JsonObject out = new JsonObject();
        out.addProperty("pending_orders", b.where("orders", mine.and(o -> is(o, "pending"))).size());
        out.addProperty("delay_orders", b.where("orders", mine.and(o -> is(o, "accepted") && late(s(o, "preparation")))).size());
        out.addProperty("pending_bookings", b.where("bookings", mine.and(k -> is(k, "pending"))).size());
        out.addProperty("new_reviews", b.where("reviews", mine.and(v -> s(v, "responce").isEmpty())).size());
        out.addProperty("unread_chat", unread(id, null));
        return out;
    }

    /**
     * Sets every field sent (query, form or JSON body) on the restaurant. A value that is JSON text (delivery_setting)
     * is stored as JSON, and an object (restaurant_timing) is merged into the stored one.
     */
    JsonElement updateRestaurant(Req r) {
        JsonObject row = b.find("restaurants", r.p("id"));
        for (Map.Entry<String, JsonElement> e : r.params.entrySet()) {
            JsonElement v = json(e.getValue());
            if (v.isJsonObject() && row.get(e.getKey()) instanceof JsonObject)
                v.getAsJsonObject().entrySet().forEach(f -> row.getAsJsonObject(e.getKey()).add(f.getKey(), f.getValue()));
            else row.add(e.getKey(), v);
        }
        return row;
    }

    JsonElement feedback(Req r) {
        JsonObject row = fill(new JsonObject(), r, "customer_id", "subject", "message");
        row.addProperty("id", b.nextId("app_feedbacks"));
        row.addProperty("created", LocalDateTime.now().format(PHP_TIME));
        b.table("app_feedbacks").add(row);
        return message("Thank you, your feedback has been sent.");
    }

    /**
     * Offers and vouchers are saved as one list (JSON text under `field`): rows with an id are updated, rows without
     * one are added, rows sent with status false or delete_status 1 are removed (or, never saved, skipped). Answers the restaurant's list.
     */
    JsonElement bulk(Req r, String table, String field, String restaurantKey, String required) {
        JsonElement sent = r.params.has(field) ? json(r.params.get(field)) : null;
        if (sent == null || !sent.isJsonArray()) throw new Fail(400, "The " + field.replace('_', ' ') + " field is required.");
        String restaurant = r.p("restaurant_id");
        JsonArray before = b.table(table).deepCopy();
        try {
            restaurant = saveAll(sent.getAsJsonArray(), table, restaurantKey, required, restaurant);
        } catch (Fail f) {
            b.db.add(table, before);
            throw f;
        }
        String rid = restaurant;
        return array(b.where(table, v -> s(v, restaurantKey).equals(rid)));
    }

    String saveAll(JsonArray sent, String table, String restaurantKey, String required, String restaurant) {
        for (JsonElement e : sent) {
            JsonObject item = e.getAsJsonObject();
            restaurant = s(item, restaurantKey).isEmpty() ? restaurant : s(item, restaurantKey);
            String rid = restaurant;
            JsonObject row = s(item, "id").isEmpty() ? null : b.find(table, s(item, "id"));
            if (item.has("status") && !truth(item.get("status")) || truth(item.get("delete_status"))) {
                if (row != null) b.table(table).remove(row);
                continue;
            }
            if (s(item, required).isEmpty()) throw new Fail(400, "The " + required.replace('_', ' ') + " field is required.");
            if (table.equals("restaurant_vouchers") && !b.where(table, v -> s(v, restaurantKey).equals(rid) && s(v, required).equalsIgnoreCase(s(item, required))
                    && !s(v, "id").equals(s(item, "id"))).isEmpty())
                throw new Fail(400, "The voucher code " + s(item, required) + " has already been taken.");
            if (row == null) {
                row = new JsonObject();
                row.addProperty("id", String.valueOf(b.nextId(table)));
                row.addProperty("status", true);
                b.table(table).add(row);
            }
            JsonObject target = row;
            item.entrySet().stream().filter(f -> !f.getKey().equals("id")).forEach(f -> target.add(f.getKey(), f.getValue()));
            target.addProperty(restaurantKey, rid);
        }
        return restaurant;
    }

    // ---------------- orders ----------------

    /** The live board: pending and in-progress orders of any day, completed ones of today; split by dine-in (no order_type). */
    JsonElement ordersHome(Req r) {
        JsonObject out = new JsonObject();
        for (String group : new String[]{"pending", "accepted", "completed"})
            for (String kind : new String[]{"_orders", "_dinein_orders"}) out.add(group + kind, new JsonArray());
        String today = LocalDate.now().toString();
        for (JsonObject o : sorted(b.where("orders", of(r, "restaurant_id").and(archive(r))), "created")) {
            String group = is(o, "pending") ? "pending" : is(o, "accepted") ? "accepted" : "completed";
            if (group.equals("completed") && !s(o, "created").startsWith(today)) continue;
            out.getAsJsonArray(group + (s(o, "order_type").isEmpty() ? "_dinein_orders" : "_orders")).add(o);
        }
        return out;
    }

    /** Order history of the period (by created date): normal_orders and dinein_orders. */
    JsonElement allOrders(Req r) {
        JsonObject out = new JsonObject();
        out.add("normal_orders", new JsonArray());
        out.add("dinein_orders", new JsonArray());
        for (JsonObject o : sorted(b.where("orders", of(r, "restaurant_id").and(archive(r)).and(o -> inRange(s(o, "created"), r))), "created"))
            out.getAsJsonArray(s(o, "order_type").isEmpty() ? "dinein_orders" : "normal_orders").add(o);
        return out;
    }

    /** Ready-time choices: every 15 minutes from a quarter of an hour ahead, for the next two hours of today. */
    JsonElement timeSlots(Req r) {
        JsonObject o = b.find("orders", r.p("id"));
        if (!is(o, "pending") && !is(o, "accepted")) throw new Fail(400, "Order #" + s(o, "order_number") + " is " + s(o, "status") + ".");
        LocalTime t = LocalTime.now().plusMinutes(15).withSecond(0).withNano(0);
        t = t.plusMinutes((15 - t.getMinute() % 15) % 15);
        JsonArray out = new JsonArray();
        for (int i = 0; i < 8 && t.isAfter(LocalTime.of(0, 14)); i++, t = t.plusMinutes(15)) out.add(t.format(CLOCK));
        return out;
    }

    /** Accept (with the ready time for delivery/pickup), reject (with the reason) or deliver an order. */
    JsonElement orderStatus(Req r) {
        JsonObject o = b.find("orders", r.p("id"));
        String status = String.valueOf(r.p("status")), more = status.equalsIgnoreCase("failed") ? "failed_reason"
                : status.equalsIgnoreCase("accepted") && !s(o, "order_type").isEmpty() ? "preparation" : null;
        if (more != null) need(r, more);
        move(o, r.p("status"), ORDER_FLOW, "Order #" + s(o, "order_number"));
        if (more != null) fill(o, r, more);
        if (status.equalsIgnoreCase("delivered")) o.addProperty("payment_status", "p");
        return o;
    }

    JsonElement timeExtend(Req r) {
        JsonObject o = b.find("orders", r.p("id"));
        if (!is(o, "accepted")) throw new Fail(400, "Only an accepted order can be delayed; order #" + s(o, "order_number") + " is " + s(o, "status") + ".");
        return fill(o, r, "preparation");
    }

    /** Tells the customer of an accepted collection order that it is ready. */
    JsonElement readyToCollect(Req r) {
        JsonObject o = b.find("orders", r.p("id"));
        if (!is(o, "accepted") || s(o, "order_type").equalsIgnoreCase("delivery"))
            throw new Fail(400, "Order #" + s(o, "order_number") + " is not an accepted collection order.");
        o.addProperty("rtc_sent", LocalDateTime.now().format(PHP_TIME));
        return message(s(o, "customer_name") + " has been told that order #" + s(o, "order_number") + " is ready to collect.");
    }

    // ---------------- bookings ----------------

    /** The bookings board: all pending ones and the others from yesterday on (the app splits them by status and date). */
    JsonElement bookingsHome(Req r) {
        String since = LocalDate.now().minusDays(1).toString();
        JsonObject out = new JsonObject();
        out.add("pending_bookings", array(sorted(b.where("bookings", of(r, "restaurant_id")
                .and(k -> is(k, "pending") || s(k, "booking_date").compareTo(since) >= 0)), "booking_date")));
        return out;
    }

    JsonElement bookingStatus(Req r) {
        JsonObject k = b.find("bookings", r.p("id"));
        if (r.p("restaurant_id") != null && !r.p("restaurant_id").equals(s(k, "restaurant_id")))
            throw new Fail(404, "Booking " + r.p("id") + " is not a booking of restaurant " + r.p("restaurant_id") + ".");
        String status = r.p("status");
        if ("cancel".equalsIgnoreCase(status)) need(r, "cancel_reason");
        move(k, status, BOOKING_FLOW, "Booking " + s(k, "booking_id"));
        if (status.equalsIgnoreCase("cancel")) fill(k, r, "cancel_reason");
        return k;
    }

    // ---------------- reviews ----------------

    JsonElement reviewsHome(Req r) {
        JsonObject out = new JsonObject();
        reviewStats(r.p("restaurant_id"), out);
        out.add("last_reviews", array(sorted(b.where("reviews", of(r, "restaurant_id")), "created").stream().limit(5).collect(Collectors.toList())));
        return out;
    }

    /** Average rating (final_review), number of reviews (total_rating) and unanswered ones (new_review_count). */
    void reviewStats(String restaurant, JsonObject out) {
        List<JsonObject> reviews = b.where("reviews", v -> s(v, "restaurant_id").equals(restaurant));
        double avg = reviews.stream().mapToDouble(v -> v.get("rating").getAsDouble()).average().orElse(0);
        out.addProperty("final_review", Math.round(avg * 10) / 10.0);
        out.addProperty("total_rating", reviews.size());
        out.addProperty("new_review_count", reviews.stream().filter(v -> s(v, "responce").isEmpty()).count());
    }

    /** Stores the restaurant's reply and answers the review summary again. */
    JsonElement reply(Req r) {
        JsonObject v = b.find("reviews", r.p("id"));
        fill(v, r, "responce");
        v.addProperty("responce_date", LocalDateTime.now().format(PHP_TIME));
        Req home = new Req();
        home.params.addProperty("restaurant_id", s(v, "restaurant_id"));
        return reviewsHome(home);
    }

    // ---------------- chat ----------------

    /** Chat threads of the restaurant, latest first, with the customer's unread count and the last message's time. */
    JsonElement threads(Req r) {
        String restaurant = need(r, "restaurant_id");
        List<JsonObject> out = b.where("chats", c -> s(c, "restaurant_id").equals(restaurant)).stream().map(c -> {
            JsonObject t = c.deepCopy();
            t.addProperty("unread_count_user", unread(restaurant, s(c, "order_id")));
            b.where("chat_messages", m -> s(m, "order_id").equals(s(c, "order_id"))).stream().map(m -> s(m, "created"))
                    .max(Comparator.naturalOrder()).ifPresent(last -> t.addProperty("created", last));
            return t;
        }).collect(Collectors.toList());
        return list(sorted(out, "created"), r);
    }

    /** The messages of an order's chat, oldest first; the customer's ones are marked read. */
    JsonElement messages(Req r) {
        List<JsonObject> rows = b.where("chat_messages", m -> s(m, "order_id").equals(r.p("order_id")));
        rows.forEach(m -> m.addProperty("read", true));
        rows.sort(Comparator.comparing(m -> s(m, "created")));
        return list(rows, r);
    }

    /**
     * A message from the restaurant: text (message), or an uploaded photo (is_attach 1) or voice note (is_attach 2) sent
     * as a multipart file. The thread is opened on the first message of an order.
     */
    JsonElement send(Req r) {
        JsonObject order = b.find("orders", r.p("order_id"));
        JsonObject file = r.params.entrySet().stream().filter(e -> isFile(e.getValue())).map(e -> e.getValue().getAsJsonObject()).findFirst().orElse(null);
        if (file == null && (r.p("message") == null || r.p("message").isBlank())) throw new Fail(400, "The message field is required.");
        if (b.where("chats", c -> s(c, "order_id").equals(s(order, "id"))).isEmpty()) {
            JsonObject chat = new JsonObject();
            chat.addProperty("id", b.nextId("chats"));
            chat.addProperty("restaurant_id", s(order, "restaurant_id"));
            chat.addProperty("order_id", s(order, "id"));
            chat.addProperty("customer_id", s(order, "customer_id"));
            JsonObject user = new JsonObject();
            user.addProperty("first_name", s(order, "customer_name"));
            user.addProperty("image_url", "");
            user.addProperty("phone", s(order, "customer_phone"));
            chat.add("user", user);
            b.table("chats").add(chat);
        }
        JsonObject m = new JsonObject();
        m.addProperty("id", b.nextId("chat_messages"));
        m.addProperty("order_id", s(order, "id"));
        m.addProperty("admin", 1);
        m.addProperty("message", r.p("message") == null ? "" : r.p("message"));
        m.addProperty("is_attach", file == null ? 0 : s(file, "content_type").startsWith("audio") || s(file, "filename").matches(".*\\.(mp3|m4a|aac|3gp|wav|ogg)") ? 2 : 1);
        m.addProperty("image_url", file == null ? "" : upload("chat-" + s(m, "id"), file));
        if (file != null) m.addProperty("file_size", file.get("size").getAsInt());
        m.addProperty("read", true);
        m.addProperty("created", LocalDateTime.now(ZoneOffset.UTC).format(ZULU));
        b.table("chat_messages").add(m);
        return m;
    }

    /** Customer messages not read yet, of one order's thread or (order null) of every thread of the restaurant. */
    int unread(String restaurant, String order) {
        return (int) b.where("chat_messages", m -> !bool(m, "read") && Integer.parseInt(s(m, "admin")) == 0
                && (order == null ? b.where("chats", c -> s(c, "order_id").equals(s(m, "order_id")) && s(c, "restaurant_id").equals(restaurant)).size() > 0
                : s(m, "order_id").equals(order))).size();
    }

    // ---------------- menu ----------------

    /**
     * List / add / edit / delete / enable / disable of a menu table (categories, add-on groups, products). `children`
     * ("sent>stored") names a list of sub-rows (sub-add-ons) saved with the row.
     */
    void menu(String path, String table, String nameField, String children) {
        String root = "alrovik/" + path;
        b.route("GET " + root, r -> list(b.where(table, of(r, "restaurant_id").and(row -> r.p("category_id") == null || r.p("category_id").equals(s(row, "category_id"))))
                .stream().sorted(Comparator.comparingInt(row -> num(s(row, "sortorder")))).collect(Collectors.toList()), r));
        b.route("POST " + root, r -> save(table, null, r, nameField, children));
        b.route("GET " + root + "/{id}", r -> b.find(table, r.p("id")));
        b.route("POST " + root + "/{id}", r -> save(table, b.find(table, r.p("id")), r, nameField, children));
        b.route("POST " + root + "/{id}/enable", r -> status(b.find(table, r.p("id")), true));
        b.route("POST " + root + "/{id}/disable", r -> status(b.find(table, r.p("id")), false));
        b.route("DELETE " + root + "/{id}", r -> {
            JsonObject row = b.find(table, r.p("id"));
            b.table(table).remove(row);
            if (table.equals("categories")) for (String t : new String[]{"menu", "addons"})
                b.where(t, p -> s(p, "category_id").equals(s(row, "id"))).forEach(b.table(t)::remove);
            return message(s(row, nameField) + " has been deleted.");
        });
    }

    JsonObject save(String table, JsonObject row, Req r, String nameField, String children) {
        JsonObject params = r.params.deepCopy();
        if (row == null && (params.get(nameField) == null || s(params, nameField).isBlank())) throw new Fail(400, "The " + nameField.replace('_', ' ') + " field is required.");
        if (row == null) {
            row = new JsonObject();
            row.addProperty("id", String.valueOf(b.nextId(table)));
            row.addProperty("status", true);
            b.table(table).add(row);
        }
        params.remove("id");
        params.remove("action");
        for (String k : List.copyOf(params.keySet()))
            if (isFile(params.get(k))) row.addProperty("image_url", upload(table + "-" + s(row, "id"), params.remove(k).getAsJsonObject()));
        if (children != null && params.has(children.split(">")[0])) {
            String stored = children.split(">")[1];
            JsonArray kept = row.has(stored) ? row.getAsJsonArray(stored) : new JsonArray();
            row.add(stored, kept);
            for (JsonElement e : json(params.remove(children.split(">")[0])).getAsJsonArray()) {
                JsonObject item = e.getAsJsonObject();
                JsonObject old = kept.asList().stream().map(JsonElement::getAsJsonObject).filter(c -> !s(item, "id").isEmpty() && s(c, "id").equals(s(item, "id"))).findFirst().orElse(null);
                if (truth(item.get("delete_status"))) {
                    if (old != null) kept.remove(old);
                    continue;
                }
                if (old == null) {
                    old = new JsonObject();
                    old.addProperty("id", nextChildId(table, stored));
                    old.addProperty("mainaddons_id", num(s(row, "id")));
                    old.addProperty("status", true);
                    kept.add(old);
                }
                JsonObject target = old;
                item.entrySet().stream().filter(f -> !f.getKey().equals("id")).forEach(f -> target.add(f.getKey(), f.getValue()));
            }
        }
        for (Map.Entry<String, JsonElement> e : params.entrySet())
            row.add(e.getKey(), e.getKey().equals("status") ? new JsonPrimitive(truth(e.getValue())) : e.getValue());
        if (row.has("category_id") && !s(row, "category_id").isEmpty() && !table.equals("categories"))
            row.addProperty("category_name", s(b.find("categories", s(row, "category_id")), "category_name"));
        return row;
    }

    JsonElement deleteChild(String table, String field, String id) {
        for (JsonObject row : b.where(table, x -> x.has(field)))
            for (JsonElement c : row.getAsJsonArray(field))
                if (s(c.getAsJsonObject(), "id").equals(id)) {
                    row.getAsJsonArray(field).remove(c);
                    return row;
                }
        throw new Fail(404, "No " + field + " row with id " + id + ".");
    }

    int nextChildId(String table, String field) {
        return b.where(table, x -> x.has(field)).stream().flatMap(x -> x.getAsJsonArray(field).asList().stream())
                .mapToInt(c -> num(s(c.getAsJsonObject(), "id"))).max().orElse(0) + 1;
    }

    /** A multipart file part (see Backend.multipart). */
    static boolean isFile(JsonElement v) {
        return v.isJsonObject() && v.getAsJsonObject().has("filename");
    }

    /** The address an uploaded file is published under (the stand-in keeps its name and size, not its bytes). */
    String upload(String owner, JsonObject file) {
        return b.baseUrl() + "alrovik/uploads/" + owner + "-" + s(file, "filename");
    }

    static JsonObject status(JsonObject row, boolean on) {
        row.addProperty("status", on);
        return row;
    }

    // ---------------- payments and report ----------------

    /** Online payments of the restaurant's orders in the date range, newest first; a paid order that was rejected is refunded. */
    List<JsonObject> transactions(Req r) {
        return sorted(b.where("orders", of(r, "restaurant_id").and(o -> !s(o, "payment_method").equalsIgnoreCase("cod")).and(o -> inRange(s(o, "created"), r)))
                .stream().map(o -> {
                    JsonObject t = new JsonObject();
                    t.addProperty("id", s(o, "id"));
                    t.addProperty("order_id", s(o, "id"));
                    t.addProperty("payment_date", s(o, "created").replace('T', ' ').substring(0, 19));
                    t.addProperty("payment_type", s(o, "payment_method"));
                    t.addProperty("brand", o.get("card_view") instanceof JsonObject ? s(o.getAsJsonObject("card_view"), "card_brand") : "");
                    t.addProperty("status", failed(o) ? "refunded" : "succeeded");
                    t.addProperty("total", money(o.get("order_grand_total").getAsDouble()));
                    return t;
                }).collect(Collectors.toList()), "payment_date");
    }

    /** Invoices (charts, totals), the last paid and the next payout, and the recent online payments. */
    JsonElement paymentOverview(Req r) {
        JsonObject out = new JsonObject();
        invoices(r, out);
        List<JsonObject> rows = sorted(b.where("restaurant_invoices", of(r, "restaurant_id")), "end_date");
        rows.stream().filter(i -> s(i, "status").equals("paid")).findFirst().ifPresent(i -> payout(out, "latest", i));
        rows.stream().filter(i -> !s(i, "status").equals("paid")).reduce((newer, older) -> older).ifPresent(i -> payout(out, "next", i));
        out.add("payment_transactions", array(transactions(r).stream().limit(10).collect(Collectors.toList())));
        return out;
    }

    static void payout(JsonObject out, String which, JsonObject invoice) {
        out.addProperty(which + "_schedule_date", s(invoice, "schedule_date"));
        out.addProperty("for_week_" + which + "_start", s(invoice, "start_date"));
        out.addProperty("for_week_" + which + "_end", s(invoice, "end_date"));
    }

    /** this_month / previous_month / this_year invoices (by end_date) with their grand totals and the month-on-month change. */
    void invoices(Req r, JsonObject out) {
        LocalDate today = LocalDate.now();
        String month = today.toString().substring(0, 7), last = today.minusMonths(1).toString().substring(0, 7), year = today.toString().substring(0, 4);
        double[] totals = new double[3];
        String[] names = {"this_month", "previous_month", "this_year"}, prefixes = {month, last, year};
        for (int i = 0; i < 3; i++) {
            String prefix = prefixes[i];
            List<JsonObject> rows = b.where("restaurant_invoices", of(r, "restaurant_id").and(v -> s(v, "end_date").startsWith(prefix)));
            rows.sort(Comparator.comparing(v -> s(v, "end_date")));
            totals[i] = total(rows, "grand_total");
            out.add(names[i] + "_invoices", array(rows));
            out.addProperty(names[i] + "_grand_total", money(totals[i]));
        }
        out.addProperty("this_month_percentage", change(totals[0], totals[1]));
    }

    /** The online-order report of the period: counts and totals by device, order type and payment method, commission, bookings. */
    JsonElement onlineReport(Req r) {
        List<JsonObject> orders = b.where("orders", of(r, "restaurant_id").and(o -> !failed(o) && inRange(s(o, "created"), r)));
        double commission = num(s(b.find("restaurants", r.p("restaurant_id")), "order_commission")) / 100.0;
        JsonObject out = new JsonObject();
        out.addProperty("online_order_count", String.valueOf(orders.size()));
        out.addProperty("online_order_total_business", money(total(orders, "order_grand_total")));
        out.addProperty("online_order_calculated_commission", money(total(orders, "order_grand_total") * commission));
        out.addProperty("online_reservation_count", String.valueOf(b.where("bookings", of(r, "restaurant_id").and(k -> !is(k, "cancel") && inRange(s(k, "booking_date"), r))).size()));
        for (String device : new String[]{"android", "web", "ios"})
            out.add(device + "_online_order_count", groups(orders, "order_device", null, device));
        out.add("online_order_type", groups(orders, "order_type", "order_type", null));
        out.add("online_order_payment", groups(orders, "payment_method", "payment_method", null));
        return out;
    }

    /** Orders grouped by a field: [{label: value, count, total}], or the one group `only` (always present). */
    JsonArray groups(List<JsonObject> orders, String field, String label, String only) {
        Map<String, List<JsonObject>> by = orders.stream().collect(Collectors.groupingBy(o -> s(o, field).isEmpty() ? "dinein" : s(o, field).toLowerCase()));
        if (only != null) by = Map.of(only, by.getOrDefault(only, List.of()));
        JsonArray out = new JsonArray();
        by.forEach((key, rows) -> {
            JsonObject g = new JsonObject();
            if (label != null) g.addProperty(label, key);
            g.addProperty("count", rows.size());
            g.addProperty("total", Math.round(total(rows, "order_grand_total") * 100) / 100.0);
            out.add(g);
        });
        return out;
    }

    // ---------------- helpers ----------------

    /** Rows of the restaurant the request names (restaurant_id is required). */
    Predicate<JsonObject> of(Req r, String field) {
        String id = need(r, "restaurant_id");
        return row -> s(row, field).equals(id);
    }

    static Predicate<JsonObject> byBusinessOf(Req r) {
        String id = need(r, "business_id");
        return row -> s(row, "business_id").equals(id);
    }

    static Predicate<JsonObject> archive(Req r) {
        return o -> !"archived".equals(r.p("archive_status")) != bool(o, "archived");
    }

    static String need(Req r, String field) {
        String v = r.p(field);
        if (v == null || v.isEmpty()) throw new Fail(400, "The " + field.replace('_', ' ') + " field is required.");
        return v;
    }

    /** Copies the named request fields onto row; each must be sent and not blank. */
    static JsonObject fill(JsonObject row, Req r, String... fields) {
        for (String f : fields) row.addProperty(f, need(r, f).trim());
        return row;
    }

    /** Moves a row to the requested status if the flow allows it from its current one. */
    static void move(JsonObject row, String status, Map<String, List<String>> flow, String what) {
        List<String> from = status == null ? null : flow.get(status.toLowerCase());
        if (from == null) throw new Fail(400, "The selected status " + status + " is invalid.");
        if (!from.contains(s(row, "status").toLowerCase())) throw new Fail(400, what + " is already " + s(row, "status") + ".");
        row.addProperty("status", status);
        row.addProperty("updated", LocalDateTime.now().format(PHP_TIME));
    }

    static boolean is(JsonObject row, String status) {
        return s(row, "status").equalsIgnoreCase(status);
    }

    static boolean failed(JsonObject o) {
        return is(o, "failed");
    }

    /** A ready time ("07:45 PM") of today that has passed. */
    static boolean late(String clock) {
        try {
            return LocalTime.parse(clock.trim().toUpperCase(), DateTimeFormatter.ofPattern("h:mm a", Locale.ENGLISH)).isBefore(LocalTime.now());
        } catch (RuntimeException e) {
            return false;
        }
    }

    static List<JsonObject> within(List<JsonObject> orders, String method, LocalDate from, LocalDate to) {
        return orders.stream().filter(o -> s(o, "payment_method").equalsIgnoreCase(method)
                && s(o, "created").substring(0, 10).compareTo(from.toString()) >= 0 && s(o, "created").substring(0, 10).compareTo(to.toString()) <= 0).collect(Collectors.toList());
    }

    static double total(List<JsonObject> rows, String field) {
        return rows.stream().mapToDouble(o -> o.get(field).getAsDouble()).sum();
    }

    /** Change of now against before in percent (100 when there was nothing before). */
    static double change(double now, double before) {
        return before == 0 ? (now > 0 ? 100 : 0) : Math.round((now - before) / before * 10000) / 100.0;
    }

    static String money(double v) {
        return String.format(Locale.ROOT, "%.2f", v);
    }

    static int num(String v) {
        try {
            return (int) Double.parseDouble(v);
        } catch (RuntimeException e) {
            return 0;
        }
    }

    static boolean truth(JsonElement v) {
        return v != null && !v.isJsonNull() && v.isJsonPrimitive() && List.of("1", "true", "yes", "active").contains(v.getAsString().toLowerCase());
    }

    /** A string holding JSON (a list sent as text) as that JSON; anything else as it is. */
    static JsonElement json(JsonElement v) {
        if (v != null && v.isJsonPrimitive() && v.getAsString().trim().matches("(?s)^[\\[{].*")) return JsonParser.parseString(v.getAsString());
        return v;
    }

    JsonArray array(List<JsonObject> rows) {
        JsonArray out = new JsonArray();
        rows.forEach(out::add);
        return out;
    }

    JsonObject count(int n) {
        JsonObject out = new JsonObject();
        out.addProperty("count", n);
        return out;
    }
}
