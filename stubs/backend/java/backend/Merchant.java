// Stand-in for the merchant side of the app's REST backend (api/pg, payment links, transactions, invoices, direct debit).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.util.List;
import java.util.Locale;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import static backend.Backend.*;
import static backend.Restaurant.*;

/**
 * The merchant endpoints. The app's backend creates Stripe payment intents and connection tokens; Stripe can't be
 * reached here, so intents and tokens are stored rows. Refunds, archives, invoice payments and direct-debit rows are
 * stored and the totals are computed from the rows.
 */
class Merchant {
    static final SecureRandom RANDOM = new SecureRandom();
    static final List<String> FREQUENCIES = List.of("week", "month", "year", "custom");

    final Backend b;

    Merchant(Backend b) {
        this.b = b;
    }

    static void routes(Backend b) {
        Merchant x = new Merchant(b);
        // card readers, MOTO, cash
        b.route("POST api/pg/connection-token", x::connectionToken);
        b.route("POST api/pg/payment-intent", x::paymentIntent);
        b.route("POST api/pg/payment-intent-capture", x::capture);
        b.route("POST api/cash-transactions", x::cash);
        b.route("GET api/tap-to-pay-requests/count", r -> count("tap_count", b.where("tap_to_pay_requests", byBusinessOf(r)).size()));
        b.route("POST api/tap-to-pay-requests", r -> x.request(r, "tap_to_pay_requests", "Tap To Pay"));
        // payment links and QR codes; pay/{code} is the page the link opens, its POST is the customer's result
        b.route("GET alrovik/payment-message", x::links);
        b.route("POST alrovik/payment-message", x::sendLink);
        b.route("POST alrovik/payment-message/{id}/resend", x::resend);
        b.route("GET pay/{code}", r -> x.link(r.p("code")));
        b.route("POST pay/{code}", x::payLink);
        // transactions, refunds, receipts, statements, report
        b.route("GET merchant/businesses/{business_id}/all-transactions", x::allTransactions);
        b.route("POST merchant/businesses/{business_id}/all-transactions/archive", r -> x.archive(r, true));
        b.route("POST merchant/businesses/{business_id}/all-transactions/unarchive", r -> x.archive(r, false));
        b.route("POST merchant/businesses/{business_id}/card-transactions/{id}/refund", x::refundCard);
        b.route("POST merchant/businesses/{business_id}/paypal-transactions/{id}/refund", x::refundPaypal);
        b.route("POST merchant/businesses/{business_id}/card-transactions/{id}/send-receipt", x::sendReceipt);
        b.route("GET merchant/businesses/{business_id}/statements/{id}/download", x::statement);
        b.route("POST merchant/businesses/{business_id}/report-summary", x::reportSummary);
        // customer invoices
        b.route("GET api/sub-businesses/mini", r -> list(b.where("businesses", m -> r.merchantId == null || r.merchantId.equals(s(m, "merchant_id")))
                .stream().map(m -> pick(m, "id", "name")).collect(Collectors.toList()), r));
        b.route("GET api/sub-invoices", r -> list(sorted(b.where("sub_invoices", row -> s(row, "main_business_id").equals(need(r, "main_business_id"))), "created_at"), r));
        b.route("POST api/sub-invoices", r -> x.saveInvoice(r, null));
        b.route("POST api/sub-invoices/{id}", r -> x.saveInvoice(r, b.find("sub_invoices", r.p("id"))));
        b.route("DELETE api/sub-invoices/{id}", x::deleteInvoice);
        b.route("GET api/sub-invoices/{id}/print", x::printInvoice);
        b.route("POST api/sub-invoices/{id}/status-change", x::invoiceStatus);
        // direct-debit mandates
        b.route("GET api/mandate-customer", r -> list(sorted(b.where("mandate_customers", byBusinessOf(r)), "created_at"), r));
        b.route("GET api/mandate-customer/{id}", x::mandateCustomer);
        b.route("POST api/mandate-customer/invite", x::invite);
        b.route("POST api/mandate-customer/subscription/{id}", x::subscription);
        b.route("POST api/mandate-customer/one-off-payment/{id}", x::oneOff);
        b.route("GET api/mandate-customer-subscriptions/payments", r -> list(sorted(b.where("mandate_payments", byBusinessOf(r)), "created_at"), r));
        b.route("GET api/mandate-invite-histories", r -> list(sorted(b.where("mandate_invites", byBusinessOf(r)), "created_at"), r));
    }

    // ---------------- card readers, MOTO, cash ----------------

    /** A Stripe Terminal connection token for the business (or reader location) asking. */
    JsonElement connectionToken(Req r) {
        String location = r.p("location");
        JsonObject business = location == null || location.isEmpty() ? b.find("businesses", need(r, "business_id"))
                : b.where("businesses", m -> s(m, "s_location_id").equals(location)).stream().findFirst()
                .orElseThrow(() -> new Fail(400, "No such location: " + location));
        JsonObject row = stamp("connection_tokens");
        row.addProperty("business_id", s(business, "id"));
        row.addProperty("location", s(business, "s_location_id"));
        row.addProperty("secret", "pst_test_" + token(24));
        b.table("connection_tokens").add(row);
        return pick(row, "secret");
    }

    /**
     * A payment intent for a card-present (s_terminal_id) or keyed (payment_method_id) payment: amount in minor units,
     * at least 30; the application fee comes from the business's card commissions.
     */
    JsonElement paymentIntent(Req r) {
        JsonObject business = b.find("businesses", need(r, "business_id"));
        long minor = Math.round(amount(r, "amount"));
        if (minor < 30) throw new Fail(400, "Amount must be at least £0.30.");
        boolean connect = "connect".equals(r.p("transaction_type"));
        JsonObject fees = business.getAsJsonObject("business_commissions"), pi = new JsonObject();
        String prefix = connect ? "connect_card_" : "merchant_card_", id = "pi_" + token(24), method = r.p("payment_method_id");
        double auth = fees.get(prefix + "auth_fee").getAsDouble(), processing = fees.get(prefix + "processing_fee").getAsDouble();
        pi.addProperty("id", id);
        pi.addProperty("object", "payment_intent");
        pi.addProperty("client_secret", id + "_secret_" + token(24));
        pi.addProperty("amount", minor);
        pi.addProperty("currency", String.valueOf(r.p("currency")).toLowerCase(Locale.ROOT));
        pi.addProperty("application_fee_amount", Math.round((s(fees, prefix + "auth_fee_type").equals("flat") ? auth * 100 : minor * auth / 100)
                + (s(fees, prefix + "processing_fee_type").equals("flat") ? processing * 100 : minor * processing / 100)));
        pi.addProperty("capture_method", method == null ? "manual" : "automatic");
        // The stub stores payment_method_types as one string, unlike Stripe, whose PaymentIntent
        // gives it as an array of strings.
        pi.addProperty("payment_method_types", method == null ? "card_present" : "card");
        pi.addProperty("payment_method", method);
        pi.addProperty("confirm", "1".equals(r.p("auto_confirm")));
        // The stub only records the auto_confirm flag, and the intent stays in
        // requires_payment_method or requires_confirmation. Stripe differs: when confirm is true,
        // it confirms the intent as it creates it.
        pi.addProperty("status", method == null ? "requires_payment_method" : "requires_confirmation");
        pi.addProperty("business_id", s(business, "id"));
        pi.addProperty("transaction_type", connect ? "connect" : "merchant");
        pi.addProperty("s_terminal_id", r.p("s_terminal_id"));
        pi.addProperty("created", Instant.now().getEpochSecond());
        b.table("payment_intents").add(pi);
        JsonObject out = new JsonObject();
        out.add("payment_intent", pi);
        return out;
    }

    /** Captures a collected card-present intent: the intent succeeds and the charge becomes a card transaction. */
    JsonElement capture(Req r) {
        String id = need(r, "payment_intent_id");
        JsonObject pi = b.where("payment_intents", p -> s(p, "id").equals(id) && s(p, "business_id").equals(r.p("business_id"))).stream().findFirst()
                .orElseThrow(() -> new Fail(404, "No such payment intent: " + id));
        // The stub captures an intent in any status except succeeded, including one that has not
        // collected a payment method. Stripe differs: it captures only an intent in
        // requires_capture and rejects the others.
        if (is(pi, "succeeded")) throw new Fail(400, "This PaymentIntent has already been captured.");
        pi.addProperty("status", "succeeded");
        JsonObject charge = cardTransaction(s(pi, "business_id"), pi.get("amount").getAsLong(), "charge", "", "", "tmr_" + r.p("s_terminal_id"));
        charge.addProperty("payment_intent", id);
        JsonObject details = new JsonObject(), present = new JsonObject(), data = pick(charge, "id", "amount", "status"), charges = new JsonObject();
        present.addProperty("brand", s(charge, "card_brand"));
        present.addProperty("last4", s(charge, "card_number").replace("*", "").trim());
        details.addProperty("type", "card_present");
        details.add("card_present", present);
        data.add("payment_method_details", details);
        JsonArray list = new JsonArray();
        list.add(data);
        charges.add("data", list);
        JsonObject out = pi.deepCopy();
        out.add("charges", charges);
        return out;
    }

    /** A new card transaction of the business (amount in minor units), newest in the lists. */
    JsonObject cardTransaction(String business, long minor, String type, String brand, String last4, String source) {
        JsonObject t = new JsonObject();
        LocalDateTime now = LocalDateTime.now();
        t.addProperty("id", (type.equals("refund") ? "re_" : "ch_") + token(20));
        t.addProperty("business_id", business);
        t.addProperty("amount", minor);
        t.addProperty("type", type);
        t.addProperty("reporting_category", type);
        t.addProperty("status", type.equals("refund") ? "refunded" : "succeeded");
        t.addProperty("card_brand", brand);
        t.addProperty("card_type", "card_present");
        t.addProperty("card_number", last4.isEmpty() ? "" : "**** " + last4);
        t.addProperty("source", source);
        t.addProperty("email", "");
        t.addProperty("refunded", type.equals("refund"));
        t.addProperty("archived", false);
        t.addProperty("amount_refunded", 0);
        t.addProperty("transaction_date_time", now.format(PHP_TIME));
        t.addProperty("created", String.valueOf(now.atZone(java.time.ZoneId.systemDefault()).toEpochSecond()));
        b.table("card_transactions").add(t);
        return t;
    }

    JsonElement cash(Req r) {
        b.find("businesses", need(r, "business_id"));
        double amount = amount(r, "amount");
        if (amount <= 0) throw new Fail(400, "The amount must be greater than 0.");
        JsonObject row = fill(stamp("cash_transactions"), r, "business_id", "device_id");
        row.addProperty("amount", money(amount));
        row.addProperty("description", r.p("description") == null ? "" : r.p("description"));
        row.addProperty("archived", false);
        b.table("cash_transactions").add(row);
        return row;
    }

    /** A service request (tap to pay, banking); one open request per business and service. */
    JsonElement request(Req r, String table, String service) {
        b.find("businesses", need(r, "business_id"));
        if (!b.where(table, byBusinessOf(r)).isEmpty()) throw new Fail(400, "A " + service + " request for this business is already open.");
        JsonObject row = fill(stamp(table), r, "business_id", "name", "email", "phone");
        row.addProperty("message", r.p("message") == null ? "" : r.p("message"));
        if (r.p("interest") != null) row.addProperty("interest", r.p("interest"));
        row.addProperty("status", "pending");
        b.table(table).add(row);
        return message("Your request for " + service + " service has been submitted.");
    }

    // ---------------- payment links and QR codes ----------------

    /** A payment link: sent to the phone by SMS, or (qr=1) answered as payment_link for the QR code. */
    JsonElement sendLink(Req r) {
        JsonObject business = b.find("businesses", need(r, "business_id"));
        boolean qr = "1".equals(r.p("qr"));
        String phone = r.p("phone") == null ? "" : r.p("phone").replaceAll("[\\s-]", "");
        if (!qr && !phone.matches("\\+?\\d{10,13}")) throw new Fail(400, "Please enter a valid phone number.");
        double amount = amount(r, "amount");
        if (amount <= 0.30) throw new Fail(400, "Amount should be greater than 0.30");
        JsonObject link = newLink(s(business, "id"), amount, phone, qr);
        for (String f : new String[]{"order_id", "name", "description", "descriptor", "device_id"})
            link.addProperty(f, r.p(f) == null ? "" : r.p(f));
        if (!qr) sms(phone, s(business, "name") + " requests £" + money(amount) + ": " + s(link, "link"));
        JsonObject out = message(qr ? "Payment link created." : "Message sent successfully.");
        out.addProperty("payment_link", s(link, "link"));
        out.add("data", link);
        return out;
    }

    /** Links (or, qr=1, QR codes) of the business in the date range, newest first; a seeded row gets its link here. */
    JsonElement links(Req r) {
        List<JsonObject> rows = sorted(b.where("payment_links", byBusinessOf(r).and(l -> bool(l, "qr") == "1".equals(r.p("qr")) && inRange(s(l, "created"), r))), "created");
        rows.forEach(l -> l.addProperty("link", b.baseUrl() + "pay/" + s(l, "code")));
        return list(rows, r);
    }

    JsonObject newLink(String business, double amount, String phone, boolean qr) {
        JsonObject link = new JsonObject();
        link.addProperty("id", String.valueOf(b.nextId("payment_links")));
        link.addProperty("business_id", business);
        link.addProperty("amount", Math.round(amount * 100) / 100.0);
        link.addProperty("phone", phone);
        link.addProperty("qr", qr);
        link.addProperty("status", "pending");
        link.addProperty("code", token(16));
        link.addProperty("link", b.baseUrl() + "pay/" + s(link, "code"));
        link.addProperty("sent_count", qr ? 0 : 1);
        link.addProperty("created", zulu());
        b.table("payment_links").add(link);
        return link;
    }

    JsonElement resend(Req r) {
        JsonObject link = b.find("payment_links", r.p("id"));
        if (s(link, "phone").isEmpty()) throw new Fail(400, "This payment link has no phone number to send to.");
        if (!is(link, "pending")) throw new Fail(400, "This payment link is already " + s(link, "status") + ".");
        sms(s(link, "phone"), "Reminder: £" + money(link.get("amount").getAsDouble()) + " to pay: " + s(link, "link"));
        link.addProperty("sent_count", link.get("sent_count").getAsInt() + 1);
        return link;
    }

    JsonObject link(String code) {
        return b.where("payment_links", l -> s(l, "code").equals(code)).stream().findFirst().orElseThrow(() -> new Fail(404, "No such payment link."));
    }

    /**
     * The customer's payment on the link page (status succeeded or failed, card_brand, last4, email): the link is
     * settled, a success becomes a card transaction (and the invoice payment when the link came from an invoice), and
     * the push the app receives is stored and answered.
     */
    JsonElement payLink(Req r) {
        JsonObject link = link(r.p("code"));
        if (!is(link, "pending")) throw new Fail(400, "This payment link is already " + s(link, "status") + ".");
        boolean paid = "succeeded".equals(need(r, "status"));
        link.addProperty("status", paid ? "paid" : "failed");
        JsonObject push = new JsonObject();
        push.addProperty("amount", money(link.get("amount").getAsDouble()));
        push.addProperty("status", paid ? "Success" : "Failed");
        push.addProperty("transaction_id", "");
        push.addProperty("phone", s(link, "phone"));
        push.addProperty("email", r.p("email") == null ? "" : r.p("email"));
        if (paid) {
            JsonObject t = cardTransaction(s(link, "business_id"), Math.round(link.get("amount").getAsDouble() * 100), "charge",
                    r.p("card_brand") == null ? "" : r.p("card_brand"), r.p("last4") == null ? "" : r.p("last4"), "payment_link_" + s(link, "id"));
            t.addProperty("email", s(push, "email"));
            push.addProperty("transaction_id", s(t, "id"));
            if (link.has("invoice_id"))
                payInvoice(b.find("sub_invoices", s(link, "invoice_id")), "Link", link.get("amount").getAsDouble(), false, s(t, "id"), "");
        }
        JsonObject note = stamp("push_notifications");
        note.addProperty("business_id", s(link, "business_id"));
        note.addProperty("device_id", s(link, "device_id"));
        note.add("data", push);
        b.table("push_notifications").add(note);
        return push;
    }

    // ---------------- transactions ----------------

    /** Card, PayPal, cash and online-order payments of the business in the date range; filter archived or refunded. */
    JsonElement allTransactions(Req r) {
        String filter = r.p("filter");
        boolean refunds = "refunded".equals(filter);
        Predicate<JsonObject> shown = t -> refunds ? bool(t, "refunded") : bool(t, "archived") == "archived".equals(filter);
        List<JsonObject> cards = sorted(b.where("card_transactions", b.byBusiness(r).and(t -> inRange(s(t, "transaction_date_time"), r)).and(shown)), "transaction_date_time");
        List<JsonObject> paypal = sorted(b.where("paypal_transactions", b.byBusiness(r).and(t -> inRange(s(t, "sale_created_at"), r))
                .and(t -> refunds ? t.get("refunded_amount").getAsDouble() > 0 : bool(t, "archived") == "archived".equals(filter))), "sale_created_at");
        List<JsonObject> cash = filter != null ? List.of() : sorted(b.where("cash_transactions", b.byBusiness(r).and(t -> inRange(s(t, "created_at"), r))), "created_at");
        List<JsonObject> orders = orderTransactions(r, refunds ? Restaurant::failed : o -> !failed(o) && bool(o, "transaction_archived") == "archived".equals(filter));
        double total = refunds ? cards.stream().filter(t -> s(t, "type").equals("refund")).mapToDouble(t -> t.get("amount").getAsDouble() / 100).sum()
                + total(paypal, "refunded_amount") + total(orders, "grand_total")
                : cards.stream().filter(t -> s(t, "type").equals("charge") && is(t, "succeeded"))
                .mapToDouble(t -> (t.get("amount").getAsDouble() - decimal(s(t, "amount_refunded"))) / 100).sum()
                + total(cash, "amount") + total(paypal, "transaction_amount") - total(paypal, "refunded_amount") + total(orders, "grand_total");
        JsonObject out = new JsonObject();
        out.add("card_transactions", array(cards));
        out.add("paypal_transactions", array(paypal));
        out.add("cash_transactions", array(cash));
        out.add("order_transactions", array(orders));
        out.addProperty("total_amount", money(total));
        return out;
    }

    /** Online (non-cash) orders of the business's restaurant as order transactions, with the commission as the fee. */
    List<JsonObject> orderTransactions(Req r, Predicate<JsonObject> test) {
        JsonObject business = b.find("businesses", r.p("business_id"));
        double commission = b.where("restaurants", x -> s(x, "id").equals(s(business, "restaurant_id"))).stream()
                .mapToDouble(x -> num(s(x, "order_commission")) / 100.0).findFirst().orElse(0);
        return sorted(b.where("orders", o -> !s(business, "restaurant_id").isEmpty() && s(o, "restaurant_id").equals(s(business, "restaurant_id"))
                && !s(o, "payment_method").equalsIgnoreCase("cod") && inRange(s(o, "created"), r) && test.test(o)).stream().map(o -> {
            JsonObject t = new JsonObject(), fees = new JsonObject();
            t.addProperty("id", s(o, "id"));
            t.addProperty("order_id", s(o, "order_number"));
            t.addProperty("order_date", s(o, "created").replace('T', ' ').substring(0, 19));
            t.addProperty("order_status", s(o, "status"));
            t.addProperty("order_type", s(o, "order_type"));
            t.addProperty("grand_total", o.get("order_grand_total").getAsDouble());
            fees.addProperty("total_fee", Math.round(o.get("order_grand_total").getAsDouble() * commission * 100) / 100.0);
            t.add("calculated_fees", fees);
            return t;
        }).collect(Collectors.toList()), "order_date");
    }

    /** Archives (or unarchives) the ticked card, PayPal and order transactions of the business. */
    JsonElement archive(Req r, boolean on) {
        int n = 0;
        for (String[] kind : new String[][]{{"stripe_ids", "card_transactions", "archived"}, {"paypal_ids", "paypal_transactions", "archived"}, {"order_ids", "orders", "transaction_archived"}}) {
            JsonElement ids = r.params.has(kind[0]) ? json(r.params.get(kind[0])) : null;
            if (ids == null || !ids.isJsonArray()) continue;
            for (JsonElement id : ids.getAsJsonArray()) {
                JsonObject row = b.find(kind[1], id.getAsString());
                if (kind[1].equals("orders") ? !s(b.find("businesses", r.p("business_id")), "restaurant_id").equals(s(row, "restaurant_id")) : !b.byBusiness(r).test(row))
                    throw new Fail(400, "Transaction " + id.getAsString() + " is not a transaction of this business.");
                row.addProperty(kind[2], on);
                n++;
            }
        }
        if (n == 0) throw new Fail(400, "Please select transactions.");
        return message(n + " transactions " + (on ? "archived" : "unarchived") + ".");
    }

    /** Refunds part or all of a successful card charge (amount in pounds) after the merchant's password; answers the refund. */
    JsonElement refundCard(Req r) {
        JsonObject t = b.where("card_transactions", b.byBusiness(r).and(x -> s(x, "id").equals(r.p("id")))).stream().findFirst()
                .orElseThrow(() -> new Fail(404, "No such transaction: " + r.p("id")));
        if (!s(t, "type").equals("charge") || !is(t, "succeeded")) throw new Fail(400, "Only a successful charge can be refunded.");
        checkPassword(r);
        long minor = Math.round(amount(r, "amount") * 100), left = t.get("amount").getAsLong() - (long) decimal(s(t, "amount_refunded"));
        if (minor <= 0 || minor > left) throw new Fail(400, "The refund amount must be between 0.01 and " + money(left / 100.0) + ".");
        t.addProperty("amount_refunded", (long) decimal(s(t, "amount_refunded")) + minor);
        t.addProperty("refunded", minor == left);
        JsonObject refund = cardTransaction(s(t, "business_id"), minor, "refund", s(t, "card_brand"), s(t, "card_number").replace("*", "").trim(), s(t, "source"));
        refund.addProperty("charge", s(t, "id"));
        refund.addProperty("email", s(t, "email"));
        return refund;
    }

    JsonElement refundPaypal(Req r) {
        JsonObject t = b.where("paypal_transactions", b.byBusiness(r).and(x -> s(x, "id").equals(r.p("id")))).stream().findFirst()
                .orElseThrow(() -> new Fail(404, "No such transaction: " + r.p("id")));
        checkPassword(r);
        double amount = amount(r, "amount"), left = t.get("transaction_amount").getAsDouble() - t.get("refunded_amount").getAsDouble();
        if (amount <= 0 || amount > left + 0.005) throw new Fail(400, "The refund amount must be between 0.01 and " + money(left) + ".");
        t.addProperty("refunded_amount", Math.round((t.get("refunded_amount").getAsDouble() + amount) * 100) / 100.0);
        t.addProperty("sale_state", amount > left - 0.005 ? "refunded" : "partially_refunded");
        return t;
    }

    /** The password of the merchant who owns the business. */
    void checkPassword(Req r) {
        JsonObject owner = b.find("merchants", s(b.find("businesses", r.p("business_id")), "merchant_id"));
        if (!s(owner, "password").equals(r.p("password"))) throw new Fail(400, "The password is incorrect.");
    }

    /** Sends the receipt to each e-mail address or mobile number of the comma list. */
    JsonElement sendReceipt(Req r) {
        JsonObject t = b.where("card_transactions", b.byBusiness(r).and(x -> s(x, "id").equals(r.p("id")))).stream().findFirst()
                .orElseThrow(() -> new Fail(404, "No such transaction: " + r.p("id")));
        boolean mail = r.p("email") != null;
        String pattern = mail ? "[^@\\s]+@[^@\\s]+\\.[^@\\s]+" : "\\+?\\d{10,13}";
        JsonArray sent = t.has("receipts") ? t.getAsJsonArray("receipts") : new JsonArray();
        for (String to : need(r, mail ? "email" : "mobile_number").split(",")) {
            if (!to.trim().matches(pattern)) throw new Fail(400, (mail ? "Invalid e-mail address: " : "Invalid mobile number: ") + to.trim());
            send(mail ? "email" : "sms", to.trim(), "Receipt " + s(t, "id") + ": £" + money(t.get("amount").getAsDouble() / 100) + " " + s(t, "status") + " on " + s(t, "transaction_date_time"));
            sent.add(to.trim());
        }
        t.add("receipts", sent);
        return t;
    }

    /** A statement of the business with the card transactions of its period. */
    JsonElement statement(Req r) {
        JsonObject st = b.find("statements", r.p("id"));
        if (!b.byBusiness(r).test(st)) throw new Fail(404, "No such statement.");
        JsonObject out = st.deepCopy();
        out.add("business", pick(b.find("businesses", s(st, "business_id")), "name", "address", "city", "postcode"));
        out.add("transactions", array(b.where("card_transactions", t -> s(t, "business_id").equals(s(st, "business_id"))
                && s(t, "transaction_date_time").substring(0, 10).compareTo(s(st, "from_date")) >= 0 && s(t, "transaction_date_time").substring(0, 10).compareTo(s(st, "to_date")) <= 0)));
        return out;
    }

    /** The report choices the print dialog offers (today, yesterday, the last 3 days, counted back from to_date) with their card and cash totals. */
    JsonElement reportSummary(Req r) {
        LocalDate to = LocalDate.parse(need(r, "to_date"));
        JsonArray out = new JsonArray();
        for (String[] period : new String[][]{{"today", "Today", "0", "0"}, {"yesterday", "Yesterday", "1", "1"}, {"last_3_days", "Last 3 days", "3", "0"}}) {
            LocalDate start = to.minusDays(Integer.parseInt(period[2])), end = to.minusDays(Integer.parseInt(period[3]));
            JsonObject d = new JsonObject();
            d.addProperty("title", period[1]);
            d.addProperty("filter", period[0]);
            d.addProperty("from_date", start + " 00:00:00");
            d.addProperty("to_date", end + " 23:59:59");
            d.add("report", summary(r.p("business_id"), start.toString(), end.toString()));
            out.add(d);
        }
        return out;
    }

    JsonObject summary(String business, String from, String to) {
        Req range = new Req();
        range.params.addProperty("from_date", from);
        range.params.addProperty("to_date", to);
        List<JsonObject> cards = b.where("card_transactions", t -> s(t, "business_id").equals(business) && inRange(s(t, "transaction_date_time"), range));
        List<JsonObject> ok = cards.stream().filter(t -> s(t, "type").equals("charge") && is(t, "succeeded")).collect(Collectors.toList());
        List<JsonObject> refunds = cards.stream().filter(t -> s(t, "type").equals("refund")).collect(Collectors.toList());
        List<JsonObject> cash = b.where("cash_transactions", t -> s(t, "business_id").equals(business) && inRange(s(t, "created_at"), range));
        JsonObject sum = new JsonObject();
        sum.addProperty("date_range", "");
        sum.addProperty("totalTransaction", String.valueOf(cards.size() + cash.size()));
        sum.addProperty("totalSuccessfulTransactions", String.valueOf(ok.size()));
        sum.addProperty("totalSuccessfulAmount", total(ok, "amount") / 100);
        sum.addProperty("totalRefundTransactions", String.valueOf(refunds.size()));
        sum.addProperty("totalRefundAmount", total(refunds, "amount") / 100);
        sum.addProperty("total_cash_transactions", String.valueOf(cash.size()));
        sum.addProperty("total_cash_amount", total(cash, "amount"));
        return sum;
    }

    // ---------------- customer invoices ----------------

    /**
     * Creates or edits (only while Unpaid) an invoice: items [{description, rate, quantity}], tax and discount flat or
     * percentage of the sub total; the totals are computed and must agree with the ones sent. A multipart "image" file
     * is published as its image_url.
     */
    JsonElement saveInvoice(Req r, JsonObject row) {
        if (row != null && !is(row, "unpaid")) throw new Fail(400, "Only an unpaid invoice can be edited.");
        JsonObject main = b.find("businesses", need(r, "main_business_id"));
        JsonObject to = r.p("business_id") == null ? main : b.find("businesses", r.p("business_id"));
        JsonElement sent = r.params.has("items") ? json(r.params.get("items")) : null;
        if (sent == null || !sent.isJsonArray() || sent.getAsJsonArray().isEmpty()) throw new Fail(400, "Please add items to invoice.");
        need(r, "bill_to");
        JsonArray items = new JsonArray();
        double sub = 0;
        for (JsonElement e : sent.getAsJsonArray()) {
            JsonObject item = e.getAsJsonObject();
            double rate = decimal(s(item, "rate")), quantity = decimal(s(item, "quantity"));
            if (s(item, "description").isBlank() || rate <= 0 || quantity <= 0) throw new Fail(400, "Each item needs a description, a rate and a quantity.");
            JsonObject line = pick(item, "description", "rate", "quantity");
            line.addProperty("line_total", money(rate * quantity));
            items.add(line);
            sub += rate * quantity;
        }
        double tax = share(r, "tax", sub), discount = share(r, "discount", sub), grand = sub + tax - discount;
        if (r.p("grand_total") != null && Math.abs(decimal(r.p("grand_total")) - grand) > 0.01)
            throw new Fail(400, "The grand total does not match the items: " + money(grand) + ".");
        if (row == null) {
            row = stamp("sub_invoices");
            row.addProperty("id", String.valueOf(row.get("id").getAsInt()));
            row.addProperty("status", "Unpaid");
            row.addProperty("paid_amount", "0.00");
            row.addProperty("amount", "0.00");
            for (String f : new String[]{"mobile_number", "payment_mode", "remark", "image_url", "thumb_url"}) row.addProperty(f, "");
            row.addProperty("archived", false);
            row.add("invoice_payments", new JsonArray());
            b.table("sub_invoices").add(row);
        }
        for (String f : new String[]{"invoice_type", "currency_symbol", "date", "header", "bill_to", "ship_to", "tax_mode", "tax", "discount_mode", "discount", "notes", "terms", "recurring_days"})
            row.addProperty(f, r.p(f) == null ? "" : r.p(f));
        row.addProperty("main_business_id", s(main, "id"));
        row.addProperty("business_id", s(to, "id"));
        row.addProperty("business_name", s(to, "name"));
        row.addProperty("recurring", "1".equals(r.p("recurring")));
        if (r.params.has("image") && Restaurant.isFile(r.params.get("image")))
            row.addProperty("image_url", b.baseUrl() + "alrovik/uploads/sub-invoice-" + s(row, "id") + "-" + s(r.params.getAsJsonObject("image"), "filename"));
        row.addProperty("sub_total", money(sub));
        row.addProperty("tax_amount", money(tax));
        row.addProperty("discount_amount", money(discount));
        row.addProperty("grand_total", money(grand));
        row.add("invoice_items", items);
        return row;
    }

    /** A tax or discount: the amount sent (Flat) or that percentage of the sub total. */
    static double share(Req r, String field, double sub) {
        double v = r.p(field) == null || r.p(field).isEmpty() ? 0 : decimal(r.p(field));
        return "Flat".equalsIgnoreCase(r.p(field + "_mode")) ? v : sub * v / 100;
    }

    JsonElement deleteInvoice(Req r) {
        JsonObject row = b.find("sub_invoices", r.p("id"));
        if (!is(row, "unpaid")) throw new Fail(400, "Only an unpaid invoice can be deleted.");
        b.table("sub_invoices").remove(row);
        return row;
    }

    /** The invoice document: the invoice with both businesses and what is left to pay. */
    JsonElement printInvoice(Req r) {
        JsonObject out = b.find("sub_invoices", r.p("id")).deepCopy();
        out.add("from", pick(b.find("businesses", s(out, "main_business_id")), "name", "address", "city", "postcode", "email"));
        out.addProperty("balance_due", money(decimal(s(out, "grand_total")) - decimal(s(out, "paid_amount"))));
        return out;
    }

    /**
     * Paid (a payment by payment_mode of `amount`; Link sends a payment link to mobile_number and is paid when the
     * customer pays it), Cancel or Dispute (of `amount`), with the remark.
     */
    JsonElement invoiceStatus(Req r) {
        JsonObject inv = b.find("sub_invoices", r.p("id"));
        if (is(inv, "paid") || is(inv, "cancel")) throw new Fail(400, "The invoice is already " + s(inv, "status") + ".");
        String status = need(r, "status").toLowerCase(Locale.ROOT), remark = r.p("remark") == null ? "" : r.p("remark");
        double left = decimal(s(inv, "grand_total")) - decimal(s(inv, "paid_amount")), amount = status.equals("cancel") ? 0 : amount(r, "amount");
        if (!status.equals("cancel") && (amount <= 0 || amount > left + 0.005)) throw new Fail(400, "The amount must be between 0.01 and " + money(left) + ".");
        inv.addProperty("remark", remark);
        switch (status) {
            case "paid":
                String mode = need(r, "payment_mode");
                if (!mode.equals("Link")) return payInvoice(inv, mode, amount, "1".equals(r.p("archived")), "", remark);
                JsonObject link = newLink(s(inv, "main_business_id"), amount, need(r, "mobile_number"), false);
                link.addProperty("invoice_id", s(inv, "id"));
                sms(s(link, "phone"), "Invoice " + s(inv, "id") + " from " + s(inv, "business_name") + ": pay £" + money(amount) + " at " + s(link, "link"));
                inv.addProperty("payment_mode", "Link");
                inv.addProperty("mobile_number", s(link, "phone"));
                return inv;
            case "cancel":
            case "dispute":
                inv.addProperty("status", status.equals("cancel") ? "Cancel" : "Dispute");
                inv.addProperty("amount", money(amount));
                return inv;
            default:
                throw new Fail(400, "The selected status " + r.p("status") + " is invalid.");
        }
    }

    /** Records a payment on the invoice: Paid once the payments reach the grand total, else Partial Paid. */
    JsonObject payInvoice(JsonObject inv, String mode, double amount, boolean archived, String txn, String reference) {
        JsonObject p = new JsonObject();
        p.addProperty("id", String.valueOf(inv.getAsJsonArray("invoice_payments").size() + 1));
        p.addProperty("created_at", zulu());
        p.addProperty("invoice_id", s(inv, "id"));
        p.addProperty("payment_mode", mode);
        p.addProperty("amount", amount);
        p.addProperty("reference", reference);
        p.addProperty("archived", archived);
        p.addProperty("txn_id", txn);
        inv.getAsJsonArray("invoice_payments").add(p);
        double paid = decimal(s(inv, "paid_amount")) + amount;
        inv.addProperty("paid_amount", money(paid));
        inv.addProperty("amount", money(amount));
        inv.addProperty("payment_mode", mode);
        inv.addProperty("status", paid >= decimal(s(inv, "grand_total")) - 0.005 ? "Paid" : "Partial Paid");
        return inv;
    }

    // ---------------- direct debit ----------------

    JsonObject customer(Req r) {
        JsonObject c = b.find("mandate_customers", r.p("id"));
        if (r.p("business_id") != null && !b.byBusiness(r).test(c)) throw new Fail(404, "No such customer of this business.");
        return c;
    }

    /** The customer with the mandate's bank account (number masked), subscriptions and payments. */
    JsonElement mandateCustomer(Req r) {
        JsonObject c = customer(r), out = new JsonObject(), bank = new JsonObject();
        String account = s(c, "account_number");
        bank.addProperty("account_number", account.isEmpty() ? "" : "****" + account.substring(Math.max(0, account.length() - 4)));
        bank.addProperty("sort_code", s(c, "sort_code"));
        out.add("customer", c);
        out.add("bank_detils", bank);
        out.add("subscriptions", array(sorted(b.where("mandate_subscriptions", x -> s(x, "customer_id").equals(s(c, "id"))), "created_at")));
        out.add("payments", array(sorted(b.where("mandate_payments", x -> s(x, "customer_id").equals(s(c, "id"))), "created_at")));
        return out;
    }

    /** Invites an e-mail address or phone number to set up a mandate; answers the business's invite history. */
    JsonElement invite(Req r) {
        b.find("businesses", need(r, "business_id"));
        boolean mail = "email".equalsIgnoreCase(need(r, "type"));
        String field = mail ? "email" : "phone_number", to = need(r, field).trim();
        if (!to.matches(mail ? "[^@\\s]+@[^@\\s]+\\.[^@\\s]+" : "\\+?\\d{10,13}")) throw new Fail(400, "Please enter a valid " + (mail ? "e-mail address." : "phone number."));
        if (!b.where("mandate_customers", byBusinessOf(r).and(c -> s(c, field).equalsIgnoreCase(to))).isEmpty())
            throw new Fail(400, to + " already has a direct debit mandate with this business.");
        JsonObject row = fill(stamp("mandate_invites"), r, "business_id");
        row.addProperty("type", mail ? "email" : "phone");
        row.addProperty("name", to);
        row.addProperty(field, to);
        row.addProperty("status", "Invited");
        b.table("mandate_invites").add(row);
        send(mail ? "email" : "sms", to, s(b.find("businesses", r.p("business_id")), "name") + " invites you to set up a direct debit: " + b.baseUrl() + "mandate/" + token(12));
        return array(sorted(b.where("mandate_invites", byBusinessOf(r)), "created_at"));
    }

    /** A subscription on an active mandate; an ASAP one collects its first payment now and bills again one period on. */
    JsonElement subscription(Req r) {
        JsonObject c = activeCustomer(r);
        double amount = amount(r, "amount");
        String frequency = need(r, "subscription_frequency").toLowerCase(Locale.ROOT), collect = need(r, "collect_payment");
        if (need(r, "name").isBlank() || amount <= 0) throw new Fail(400, "Please enter the subscription name and amount.");
        if (!FREQUENCIES.contains(frequency)) throw new Fail(400, "The selected subscription frequency is invalid.");
        if (collect.equals("specific_day")) need(r, "collection_date");
        if ("specific_number_of_payments".equals(r.p("valid_payment")) && num(need(r, "number_of_payments")) <= 0)
            throw new Fail(400, "Please enter number of payments");
        JsonObject row = stamp("mandate_subscriptions");
        for (String f : new String[]{"name", "subscription_frequency", "start_date", "end_date", "collect_payment", "collection_date", "valid_payment", "number_of_payments", "next_billing_date"})
            row.addProperty(f, r.p(f) == null ? "" : r.p(f));
        row.addProperty("subscription_frequency", frequency);
        row.addProperty("customer_id", s(c, "id"));
        row.addProperty("amount", money(amount));
        row.addProperty("status", "active");
        if (collect.equals("asap")) {
            LocalDate now = LocalDate.now();
            row.addProperty("next_billing_date", (frequency.equals("year") ? now.plusYears(1) : frequency.equals("month") ? now.plusMonths(1) : now.plusWeeks(1)).toString());
            payment(c, s(row, "name"), amount);
        }
        b.table("mandate_subscriptions").add(row);
        return row;
    }

    JsonElement oneOff(Req r) {
        JsonObject c = activeCustomer(r);
        double amount = amount(r, "amount");
        if (amount <= 0) throw new Fail(400, "Please enter valid amount");
        return payment(c, null, amount);
    }

    JsonObject activeCustomer(Req r) {
        JsonObject c = customer(r);
        if (!is(c, "active")) throw new Fail(400, s(c, "name") + " has not set up the direct debit mandate yet.");
        return c;
    }

    /** A direct-debit collection, pending until the bank reports it. */
    JsonObject payment(JsonObject c, String subscription, double amount) {
        JsonObject p = stamp("mandate_payments");
        p.addProperty("customer_id", s(c, "id"));
        p.addProperty("business_id", s(c, "business_id"));
        p.addProperty("subscription_name", subscription);
        p.addProperty("status", "pending");
        p.addProperty("amount", money(amount));
        b.table("mandate_payments").add(p);
        return p;
    }

    // ---------------- helpers ----------------

    /** A new row of the table with the next id and created_at (not yet added). */
    JsonObject stamp(String table) {
        JsonObject row = new JsonObject();
        row.addProperty("id", b.nextId(table));
        row.addProperty("created_at", zulu());
        return row;
    }

    /** An SMS or e-mail "sent": kept in the outbox table and printed, where a run can read it. */
    void send(String channel, String to, String text) {
        JsonObject m = stamp("outbox");
        m.addProperty("channel", channel);
        m.addProperty("to", to);
        m.addProperty("text", text);
        b.table("outbox").add(m);
        System.out.println("[" + channel + " to " + to + "] " + text);
    }

    void sms(String to, String text) {
        send("sms", to, text);
    }

    static String zulu() {
        return LocalDateTime.now(ZoneOffset.UTC).format(ZULU);
    }

    static String token(int length) {
        StringBuilder out = new StringBuilder();
        while (out.length() < length) out.append(Integer.toString(RANDOM.nextInt(36), 36));
        return out.toString();
    }

    /** A money amount of the request ("1,250.00"); 400 when missing or not a number. */
    static double amount(Req r, String field) {
        try {
            return Double.parseDouble(need(r, field).replace(",", "").replace("£", ""));
        } catch (NumberFormatException e) {
            throw new Fail(400, "The " + field.replace('_', ' ') + " must be a number.");
        }
    }

    static double decimal(String v) {
        try {
            return Double.parseDouble(v.replace(",", ""));
        } catch (RuntimeException e) {
            return 0;
        }
    }

    static JsonObject pick(JsonObject row, String... fields) {
        JsonObject out = new JsonObject();
        for (String f : fields) if (row.has(f)) out.add(f, row.get(f));
        return out;
    }

    static JsonObject count(String field, int n) {
        JsonObject out = new JsonObject();
        out.addProperty(field, n);
        return out;
    }

    static JsonArray array(List<JsonObject> rows) {
        JsonArray out = new JsonArray();
        rows.forEach(out::add);
        return out;
    }
}
