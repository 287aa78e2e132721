// Stand-in for the banking side of the app's REST backend (api/finance, finance-users, pouch-histories, issuing).
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import javax.imageio.ImageIO;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Predicate;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import static backend.Backend.*;
import static backend.Merchant.*;
import static backend.Restaurant.*;

/**
 * The banking endpoints. Balances live on stored rows: the business's pouch (mirrored into the business's
 * pouch_weight), its wallets, and the finance user's bank account; every transfer moves the amount between them and
 * adds a history row. Transfers out of the bank account and to the bank need the OTP this backend issued.
 */
class Banking {
    /** Rows left out by not_status=1. */
    static final List<String> CLOSED = List.of("deleted", "canceled", "cancelled");

    final Backend b;
    final Merchant m;

    Banking(Backend b) {
        this.b = b;
        this.m = new Merchant(b);
    }

    static void routes(Backend b) {
        Banking x = new Banking(b);
        b.where("pouch_balances", p -> true).forEach(p -> x.setPouch(s(p, "business_id"), p.get("balance").getAsDouble()));
        for (String t : new String[]{"issuing_authorizations", "topup_transactions"})
            b.where(t, row -> !row.has("created")).forEach(row -> row.addProperty("created", String.valueOf(
                    LocalDateTime.parse(s(row, "created_at"), PHP_TIME).atZone(ZoneId.systemDefault()).toEpochSecond())));
        // requests for the services
        b.route("GET api/banking-requests/count", r -> count("count", b.where("banking_requests", byBusinessOf(r)).size()));
        b.route("POST api/banking-requests", r -> x.m.request(r, "banking_requests", "banking"));
        // pouch and wallets
        b.route("GET api/finance/wallets-fetch", r -> list(b.where("wallets", byBusinessOf(r).and(w -> r.p("bank") == null || bool(w, "bank") == "bank".equals(r.p("bank")))), r));
        b.route("GET api/finance/get-balance/{id}", r -> pick(x.wallet(r.p("id"), null), "id", "wallet_id", "name", "balance", "use_limit"));
        b.route("GET api/finance/get-balance", x::walletsBalance);
        b.route("GET api/pouch-histories", r -> x.history(r, byBusinessOf(r)));
        b.route("GET api/pouch-histories/export", x::export);
        b.route("GET api/finance/wallets-transactions-export", x::export);
        b.route("GET api/finance/wallet-transaction-fetch", r -> x.history(r, byBusinessOf(r).and(h -> s(h, "wallet_id").equals(s(x.wallet(need(r, "wallet_id"), r.p("business_id")), "wallet_id")))));
        b.route("GET api/finance/payout-requests", r -> list(sorted(b.where("pouch_histories", byBusinessOf(r).and(h -> is(h, "pending"))
                .and(h -> !"1".equals(r.p("wallet_transfer")) || s(h, "transaction_category").equals("bank_transfer"))), "created_at"), r));
        b.route("POST api/pouch-histories/bank-transfer", x::bankTransfer);
        b.route("POST api/pouch-histories/wallet-transfer", r -> x.walletMove(r, true));
        b.route("POST api/pouch-histories/wallet-load", r -> x.walletMove(r, false));
        b.route("POST api/pouch-histories/bank-load", x::bankLoad);
        // wallet cards
        b.route("GET api/finance/cards-fetch", x::walletCards);
        b.route("GET api/finance/get-pin/{id}", x::pin);
        // issuing cards, authorizations, top-ups, disputes
        b.route("GET api/issuing-cards", r -> list(sorted(b.where("issuing_cards", byBusinessOf(r)), "created_at").stream().map(c -> {
            JsonObject out = c.deepCopy();
            out.remove("number");
            out.remove("cvv");
            return out;
        }).collect(Collectors.toList()), r));
        b.route("GET api/issuing-cards/reveal/{card_id}", x::reveal);
        b.route("GET api/issuing-cards/{business_id}/get-balance", x::issuingBalance);
        b.route("GET api/issuing-cards/{id}", x::blockToggle);
        b.route("POST api/issuing-cards/{id}/enable", r -> x.cardState(r, "Inactive", "Active"));
        b.route("POST api/issuing-cards/{id}/disable", r -> x.cardState(r, "Active", "Inactive"));
        b.route("POST api/issuing-cards/{id}/delete", x::cancelCard);
        b.route("GET api/issuing-authorizations", r -> list(sorted(b.where("issuing_authorizations", row -> (r.p("card_id") == null || s(row, "card_id").equals(r.p("card_id")))
                && (r.p("business_id") == null || b.byBusiness(r).test(row)) && inRange(s(row, "created_at"), r)), "created_at"), r));
        b.route("GET api/topup-transactions", r -> list(sorted(b.where("topup_transactions", byBusinessOf(r).and(t -> inRange(s(t, "created_at"), r))), "created_at"), r));
        b.route("POST api/issuing-disputes/load", x::dispute);
        // the finance user's bank account
        String fu = "api/finance-users/{user_id}/";
        b.route("GET " + fu + "balance", r -> pick(x.account(r), "id", "name", "balance"));
        b.route("GET " + fu + "bank-details", x::bankDetails);
        b.route("GET " + fu + "send-otp", x::sendOtp);
        b.route("GET " + fu + "transactions", r -> x.ofAccount(r, "bank_transactions"));
        b.route("POST " + fu + "transfer", x::transfer);
        b.route("GET " + fu + "beneficiary", r -> x.ofAccount(r, "beneficiaries"));
        b.route("POST " + fu + "beneficiary/lookup", r -> x.lookup(r.p("sortCode"), r.p("account_number")));
        b.route("POST " + fu + "beneficiary", r -> x.beneficiary(r, null));
        b.route("POST " + fu + "beneficiary/{id}", r -> x.beneficiary(r, x.own(r, "beneficiaries")));
        b.route("DELETE " + fu + "beneficiary/{id}", r -> x.close(r, "beneficiaries"));
        b.route("GET " + fu + "standing-instructions", r -> x.ofAccount(r, "standing_instructions"));
        b.route("POST " + fu + "standing-instructions", r -> x.standing(r, null));
        b.route("POST " + fu + "standing-instructions/{id}", r -> x.standing(r, x.own(r, "standing_instructions")));
        b.route("DELETE " + fu + "standing-instructions/{id}", r -> x.close(r, "standing_instructions"));
    }

    // ---------------- pouch and wallets ----------------

    double pouch(String business) {
        return b.where("pouch_balances", p -> s(p, "business_id").equals(business)).stream().mapToDouble(p -> p.get("balance").getAsDouble()).findFirst().orElse(0);
    }

    /** Stores the pouch balance and shows it as the business's pouch_weight (what the app displays). */
    void setPouch(String business, double balance) {
        JsonObject row = b.where("pouch_balances", p -> s(p, "business_id").equals(business)).stream().findFirst().orElseGet(() -> {
            JsonObject p = new JsonObject();
            p.addProperty("business_id", business);
            b.table("pouch_balances").add(p);
            return p;
        });
        row.addProperty("balance", round(balance));
        b.find("businesses", business).addProperty("pouch_weight", money(balance));
    }

    /** A wallet by its id or its wallet_id (the app sends either), of the business when one is given. */
    JsonObject wallet(String id, String business) {
        return b.where("wallets", w -> (s(w, "id").equals(id) || s(w, "wallet_id").equals(id)) && (business == null || s(w, "business_id").equals(business)))
                .stream().findFirst().orElseThrow(() -> new Fail(404, "No such wallet: " + id));
    }

    JsonElement history(Req r, Predicate<JsonObject> test) {
        return list(sorted(b.where("pouch_histories", test.and(h -> inRange(s(h, "created_at"), r))), "created_at"), r);
    }

    /** With no wallet named (the Card tab before one is chosen): the session merchant's wallets, less the bank one, together. */
    JsonElement walletsBalance(Req r) {
        List<String> mine = b.where("businesses", m -> r.merchantId == null || r.merchantId.equals(s(m, "merchant_id"))).stream().map(m -> s(m, "id")).collect(Collectors.toList());
        JsonObject out = new JsonObject();
        out.addProperty("balance", money(total(b.where("wallets", w -> !bool(w, "bank") && mine.contains(s(w, "business_id"))), "balance")));
        return out;
    }

    /** The business's pouch history of the period (one wallet's rows when wallet_id is sent) as CSV text, which a browser shows. */
    JsonElement export(Req r) {
        String wallet = r.p("wallet_id") == null || r.p("wallet_id").isEmpty() ? null : s(wallet(r.p("wallet_id"), need(r, "business_id")), "wallet_id");
        StringBuilder out = new StringBuilder("Date,Description,Category,Debit,Credit,Status\n");
        for (JsonObject h : sorted(b.where("pouch_histories", byBusinessOf(r).and(h -> wallet == null || s(h, "wallet_id").equals(wallet)).and(h -> inRange(s(h, "created_at"), r))), "created_at"))
            out.append(Stream.of("transaction_date", "description", "transaction_category", "debit_amount", "credit_amount", "status")
                    .map(f -> '"' + s(h, f).replace("\"", "\"\"") + '"').collect(Collectors.joining(","))).append('\n');
        r.type = "text/plain; charset=utf-8";
        return new JsonPrimitive(out.toString());
    }

    /** Pouch -> finance user's bank account, with the OTP sent to the finance user. */
    JsonElement bankTransfer(Req r) {
        JsonObject business = b.find("businesses", need(r, "business_id")), account = b.find("finance_users", s(business, "finance_user_id"));
        checkOtp(account, r.p("otp"));
        double amount = amount(r, "debit_amount"), fee = r.p("fee") == null ? 0 : amount(r, "fee");
        if (amount < 5) throw new Fail(400, "Entered amount must be greater than £5.00");
        take(pouch(s(business, "id")), amount + fee);
        setPouch(s(business, "id"), pouch(s(business, "id")) - amount - fee);
        account.addProperty("balance", round(account.get("balance").getAsDouble() + amount));
        JsonObject h = history(s(business, "id"), "bank_transfer", r.p("description"), amount + fee, 0, "completed");
        h.addProperty("fee", money(fee));
        JsonObject to = pick(account, "id", "account_name", "bank_name");
        to.addProperty("name", s(account, "account_name"));
        h.add("beneficiary", to);
        return done("£" + money(amount) + " transferred to " + s(account, "bank_name") + ".", pouch(s(business, "id")));
    }

    /** Pouch -> wallet (transfer) or wallet -> pouch (load). */
    JsonElement walletMove(Req r, boolean toWallet) {
        String business = s(b.find("businesses", need(r, "business_id")), "id");
        JsonObject w = wallet(need(r, "wallet_id"), business);
        double amount = amount(r, toWallet ? "debit_amount" : "credit_amount");
        if (amount <= 0) throw new Fail(400, "Amount must be greater than 0");
        take(toWallet ? pouch(business) : w.get("balance").getAsDouble(), amount);
        setPouch(business, pouch(business) + (toWallet ? -amount : amount));
        w.addProperty("balance", round(w.get("balance").getAsDouble() + (toWallet ? amount : -amount)));
        JsonObject h = history(business, toWallet ? "wallet_transfer" : "wallet_load", r.p("remark"), toWallet ? amount : 0, toWallet ? 0 : amount, "completed");
        h.addProperty("wallet_id", s(w, "wallet_id"));
        h.add("wallet", pick(w, "id", "wallet_id", "name"));
        return done("£" + money(amount) + (toWallet ? " transferred to " : " loaded from ") + s(w, "name") + ".", pouch(business));
    }

    /** Finance user's bank account -> wallet (amount plus fee leave the account). */
    JsonElement bankLoad(Req r) {
        JsonObject business = b.find("businesses", need(r, "business_id")), account = b.find("finance_users", s(business, "finance_user_id"));
        JsonObject w = wallet(need(r, "wallet_id"), s(business, "id"));
        double amount = amount(r, "credit_amount"), fee = r.p("fee") == null || r.p("fee").isEmpty() ? 0 : amount(r, "fee");
        if (amount <= 0) throw new Fail(400, "Amount must be greater than 0");
        take(account.get("balance").getAsDouble(), amount + fee);
        account.addProperty("balance", round(account.get("balance").getAsDouble() - amount - fee));
        w.addProperty("balance", round(w.get("balance").getAsDouble() + amount));
        JsonObject h = history(s(business, "id"), "bank_load", "Redeemed from " + s(account, "bank_name"), 0, amount, "completed");
        h.addProperty("fee", money(fee));
        h.addProperty("wallet_id", s(w, "wallet_id"));
        h.add("wallet", pick(w, "id", "wallet_id", "name"));
        return done("£" + money(amount) + " loaded to " + s(w, "name") + ".", w.get("balance").getAsDouble());
    }

    JsonObject history(String business, String category, String description, double debit, double credit, String status) {
        JsonObject h = m.stamp("pouch_histories");
        h.addProperty("business_id", business);
        h.addProperty("transaction_category", category);
        h.addProperty("description", description == null ? "" : description);
        h.addProperty("debit_amount", money(debit));
        h.addProperty("credit_amount", money(credit));
        h.addProperty("amount", money(debit > 0 ? debit : credit));
        h.addProperty("status", status);
        h.addProperty("transaction_date", LocalDateTime.now().format(PHP_TIME));
        b.table("pouch_histories").add(h);
        return h;
    }

    // ---------------- cards ----------------

    /** The wallet's cards; not_status=1 leaves out cancelled ones, query matches the holder or the last digits. */
    JsonElement walletCards(Req r) {
        JsonObject w = wallet(need(r, "wallet_id"), r.p("business_id"));
        String q = r.p("query") == null ? "" : r.p("query").toLowerCase(Locale.ROOT);
        return list(b.where("wallet_cards", c -> s(c, "wallet_id").equals(s(w, "wallet_id")) && open(r, c, "card_state")
                && (s(c, "card_holder_name").toLowerCase(Locale.ROOT).contains(q) || s(c, "card_number").contains(q))), r);
    }

    JsonObject anyCard(String id) {
        return b.where("wallet_cards", c -> s(c, "id").equals(id)).stream().findFirst().orElseGet(() -> b.find("issuing_cards", id));
    }

    /** The PIN is served as an image (issuing-pin/{card}/{token}.png, one link per request), not as text. */
    JsonElement pin(Req r) {
        JsonObject card = anyCard(r.p("id"));
        if (CLOSED.contains(s(card, "card_state").toLowerCase(Locale.ROOT))) throw new Fail(400, "This card is cancelled.");
        card.addProperty("pin_token", token(16));
        JsonObject out = message("PIN of card ending " + s(card, "card_number"));
        out.addProperty("pin_image", b.baseUrl() + "issuing-pin/" + s(card, "id") + "/" + s(card, "pin_token") + ".png");
        return out;
    }

    /** Draws the card's PIN as a PNG for the link pin() issued; the link then expires. */
    static void pinImage(Backend b, HttpExchange x) throws IOException {
        String[] part = x.getRequestURI().getPath().replaceAll(".*/issuing-pin/", "").replace(".png", "").split("/");
        byte[] png = new byte[0];
        synchronized (b) {
            JsonObject card = part.length != 2 ? null : b.where("wallet_cards", c -> s(c, "id").equals(part[0])).stream().findFirst()
                    .orElseGet(() -> b.where("issuing_cards", c -> s(c, "id").equals(part[0])).stream().findFirst().orElse(null));
            if (card != null && part[1].equals(s(card, "pin_token"))) {
                card.addProperty("pin_token", "");
                System.setProperty("java.awt.headless", "true");
                BufferedImage image = new BufferedImage(160, 60, BufferedImage.TYPE_INT_RGB);
                Graphics2D g = image.createGraphics();
                g.setColor(Color.WHITE);
                g.fillRect(0, 0, 160, 60);
                g.setColor(Color.BLACK);
                g.setFont(new Font(Font.MONOSPACED, Font.BOLD, 36));
                g.drawString(s(card, "pin"), 28, 44);
                g.dispose();
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                ImageIO.write(image, "png", out);
                png = out.toByteArray();
            }
        }
        x.getResponseHeaders().set("Content-Type", "image/png");
        x.sendResponseHeaders(png.length > 0 ? 200 : 404, png.length > 0 ? png.length : -1);
        x.getResponseBody().write(png);
        x.close();
    }

    /** The app's CARD_BLOCK and CARD_UNBLOCK are one URL: it blocks an active wallet card and unblocks a blocked one. */
    JsonElement blockToggle(Req r) {
        JsonObject c = b.find("wallet_cards", r.p("id"));
        String state = s(c, "card_state");
        if (!state.equals("Active") && !state.equals("Blocked")) throw new Fail(400, "A " + state + " card can't be blocked or unblocked.");
        c.addProperty("card_state", state.equals("Active") ? "Blocked" : "Active");
        return message("Card " + (state.equals("Active") ? "blocked" : "unblocked") + " successfully.");
    }

    JsonElement cardState(Req r, String from, String to) {
        JsonObject c = b.find("issuing_cards", r.p("id"));
        if (!s(c, "card_state").equalsIgnoreCase(from)) throw new Fail(400, "The card is " + s(c, "card_state") + ".");
        c.addProperty("card_state", to);
        return message("Card " + (to.equals("Active") ? "enabled" : "disabled") + " successfully.");
    }

    JsonElement cancelCard(Req r) {
        JsonObject c = b.find("issuing_cards", r.p("id"));
        String reason = need(r, "cancellation_reason");
        if (!"canceled".equals(r.p("status")) || !List.of("lost", "stolen").contains(reason)) throw new Fail(400, "The selected cancellation reason is invalid.");
        if (s(c, "card_state").equalsIgnoreCase("canceled")) throw new Fail(400, "The card is already cancelled.");
        c.addProperty("card_state", "Canceled");
        c.addProperty("cancellation_reason", reason);
        return message("Card cancelled as " + reason + ".");
    }

    /** A virtual card's full number and CVV. */
    JsonElement reveal(Req r) {
        JsonObject c = b.where("issuing_cards", x -> s(x, "card_id").equals(r.p("card_id"))).stream().findFirst()
                .orElseThrow(() -> new Fail(404, "No such card: " + r.p("card_id")));
        if (!s(c, "type").isEmpty() && !s(c, "type").equalsIgnoreCase("virtual")) throw new Fail(400, "Only a virtual card's details can be shown.");
        return pick(c, "id", "card_id", "number", "cvv");
    }

    /** The business's issuing balance in pence: its top-ups less the card authorizations not declined. */
    JsonElement issuingBalance(Req r) {
        b.find("businesses", r.p("business_id"));
        double in = total(b.where("topup_transactions", b.byBusiness(r)), "amount"),
                out = total(b.where("issuing_authorizations", b.byBusiness(r).and(a -> !is(a, "declined"))), "amount");
        JsonObject o = new JsonObject();
        o.addProperty("issuing_balance", String.valueOf(Math.round(in - out)));
        return o;
    }

    /** A dispute on an approved card transaction (multipart: the DisputeIssuingModel fields and evidence files). */
    JsonElement dispute(Req r) {
        String card = need(r, "cardId"), txn = need(r, "transactionId");
        need(r, "disputeType");
        JsonObject a = b.where("issuing_authorizations", x -> x.get("transaction") instanceof JsonObject && s(x.getAsJsonObject("transaction"), "txn_id").equals(txn)
                && s(x, "card_id").equals(card)).stream().findFirst().orElseThrow(() -> new Fail(400, "No transaction " + txn + " on this card."));
        JsonObject t = a.getAsJsonObject("transaction");
        if (!s(t, "dispute").isEmpty()) throw new Fail(400, "This transaction is already disputed.");
        JsonObject d = m.stamp("issuing_disputes");
        d.addProperty("id", "idp_" + token(16));
        for (Map.Entry<String, JsonElement> e : r.params.entrySet()) d.add(e.getKey(), e.getValue());
        d.addProperty("status", "submitted");
        b.table("issuing_disputes").add(d);
        t.addProperty("dispute", s(d, "id"));
        a.addProperty("status", "disputed");
        return d;
    }

    // ---------------- the finance user's bank account ----------------

    JsonObject account(Req r) {
        return b.find("finance_users", r.p("user_id"));
    }

    /** The account's bank details, with its bank's address and country from the bank directory (by sort code). */
    JsonElement bankDetails(Req r) {
        JsonObject a = account(r), bank = lookup(s(a, "sortcode"), s(a, "account_number"));
        JsonObject out = pick(a, "id", "account_name", "account_number", "sortcode", "swift_code", "iban_number", "bank_name", "beneficiary_type");
        for (String f : new String[]{"address1", "address2", "country"}) out.add(f, bank.get(f));
        out.addProperty("address", s(bank, "address1") + ", " + s(bank, "address2"));
        return out;
    }

    /** A 6-digit code sent by SMS to the finance user's phone, good for 10 minutes and one transfer. */
    JsonElement sendOtp(Req r) {
        JsonObject a = account(r);
        String otp = String.valueOf(100000 + RANDOM.nextInt(900000)), phone = s(a, "phone_number");
        a.addProperty("otp", otp);
        a.addProperty("otp_expires", LocalDateTime.now().plusMinutes(10).format(PHP_TIME));
        m.sms(phone, "Your verification code is " + otp + ". It expires in 10 minutes.");
        return message("OTP sent to ******" + phone.substring(Math.max(0, phone.length() - 4)));
    }

    void checkOtp(JsonObject a, String otp) {
        if (otp == null || !otp.equals(s(a, "otp")) || s(a, "otp_expires").compareTo(LocalDateTime.now().format(PHP_TIME)) < 0)
            throw new Fail(400, "The OTP is invalid or has expired.");
        a.addProperty("otp", "");
    }

    /**
     * Rows of the account (user_id), newest first; not_status=1 leaves out deleted ones. Always a page: the
     * screens read {"data": [...]}, with nopaginate=1 too.
     */
    JsonElement ofAccount(Req r, String table) {
        String user = s(account(r), "id");
        return page(sorted(b.where(table, row -> s(row, "user_id").equals(user) && open(r, row, "status")), "created_at"), r);
    }

    static boolean open(Req r, JsonObject row, String field) {
        return !"1".equals(r.p("not_status")) || !CLOSED.contains(s(row, field).toLowerCase(Locale.ROOT));
    }

    JsonObject own(Req r, String table) {
        JsonObject row = b.find(table, r.p("id"));
        if (!s(row, "user_id").equals(s(account(r), "id")) || CLOSED.contains(s(row, "status"))) throw new Fail(404, "No such row of this account.");
        return row;
    }

    /** The bank of a UK sort code, from the bank directory, for an 8-digit account number. */
    JsonObject lookup(String sortCode, String account) {
        String sort = sortCode == null ? "" : sortCode.replaceAll("[\\s-]", "");
        if (!sort.matches("\\d{6}") || account == null || !account.matches("\\d{8}")) throw new Fail(400, "Please enter a 6-digit sort code and an 8-digit account number.");
        JsonObject bank = b.where("bank_directory", d -> s(d, "sort_code").replace("-", "").equals(sort)).stream().findFirst()
                .orElseThrow(() -> new Fail(400, "No bank found for sort code " + sortCode + "."));
        JsonObject out = pick(bank, "bank_name", "swift", "address1", "address2");
        out.addProperty("sortCode", sortCode);
        out.addProperty("account_number", account);
        out.addProperty("country", "GB");
        out.addProperty("currency", "GBP");
        return out;
    }

    static final String[] BENEFICIARY = {"name", "beneficiary_type", "sortCode", "account_number", "iban", "bank_name", "swift", "address1", "address2", "email", "phone", "notes", "country", "currency"};

    /** Adds or edits a beneficiary; the sort code and account number must look up, and an account is only added once. */
    JsonElement beneficiary(Req r, JsonObject row) {
        JsonObject a = account(r), bank = lookup(r.p("sortCode"), r.p("account_number"));
        need(r, "name");
        JsonObject same = row;
        if (!b.where("beneficiaries", x -> s(x, "user_id").equals(s(a, "id")) && x != same && !CLOSED.contains(s(x, "status"))
                && s(x, "account_number").equals(r.p("account_number")) && s(x, "sortCode").replace("-", "").equals(r.p("sortCode").replace("-", ""))).isEmpty())
            throw new Fail(400, "This account is already a beneficiary.");
        if (row == null) {
            row = m.stamp("beneficiaries");
            row.addProperty("user_id", s(a, "id"));
            row.addProperty("status", "active");
            b.table("beneficiaries").add(row);
        }
        for (String f : BENEFICIARY) row.addProperty(f, r.p(f) == null || r.p(f).isEmpty() ? s(bank, f) : r.p(f));
        row.addProperty("account_name", s(row, "name"));
        JsonObject out = message(same == null ? "Beneficiary added successfully." : "Beneficiary updated successfully.");
        out.addProperty("id", s(row, "id"));
        return out;
    }

    /** Deletes a beneficiary (with its standing instructions) or a standing instruction. */
    JsonElement close(Req r, String table) {
        JsonObject row = own(r, table);
        row.addProperty("status", "deleted");
        if (table.equals("beneficiaries"))
            b.where("standing_instructions", si -> s(si, "beneficiary_id").equals(s(row, "id"))).forEach(si -> si.addProperty("status", "deleted"));
        return message((table.equals("beneficiaries") ? "Beneficiary" : "Standing instruction") + " deleted successfully.");
    }

    /** A standing instruction: a monthly amount to a beneficiary of the account until its expiry date. */
    JsonElement standing(Req r, JsonObject row) {
        JsonObject a = account(r);
        Req of = new Req();
        of.path.put("user_id", s(a, "id"));
        of.path.put("id", need(r, "beneficiary_id"));
        JsonObject to = own(of, "beneficiaries");
        double amount = amount(r, "amount");
        String expiry = need(r, "expiry_date").replace('/', '-');
        if (amount <= 0) throw new Fail(400, "Please enter amount");
        if (expiry.compareTo(LocalDate.now().toString()) <= 0) throw new Fail(400, "The expiry date must be a date after today.");
        boolean added = row == null;
        if (added) {
            row = m.stamp("standing_instructions");
            row.addProperty("user_id", s(a, "id"));
            row.addProperty("status", "active");
            b.table("standing_instructions").add(row);
        }
        row.addProperty("beneficiary_id", s(to, "id"));
        row.addProperty("beneficiary_name", s(to, "name"));
        row.addProperty("amount", money(amount));
        row.addProperty("notes", r.p("notes") == null ? "" : r.p("notes"));
        row.addProperty("expiry_date", expiry);
        JsonObject out = message(added ? "Standing instruction added successfully." : "Standing instruction updated successfully.");
        out.addProperty("id", s(row, "id"));
        return out;
    }

    /** A transfer to a beneficiary (id) of amount plus fee, with the OTP; a future payment_date is scheduled. */
    JsonElement transfer(Req r) {
        JsonObject a = account(r), to = own(withId(r, need(r, "id")), "beneficiaries");
        checkOtp(a, r.p("otp"));
        double amount = amount(r, "amount"), fee = r.p("fee") == null ? 0 : amount(r, "fee");
        if (amount <= 0) throw new Fail(400, "Please enter amount");
        take(a.get("balance").getAsDouble(), amount + fee);
        a.addProperty("balance", round(a.get("balance").getAsDouble() - amount - fee));
        JsonObject t = m.stamp("bank_transactions");
        String date = r.p("payment_date") == null || r.p("payment_date").isEmpty() ? LocalDate.now().toString() : r.p("payment_date");
        t.addProperty("user_id", s(a, "id"));
        t.addProperty("amount", money(amount));
        t.addProperty("fee", money(fee));
        t.addProperty("status", date.compareTo(LocalDate.now().toString()) > 0 ? "scheduled" : "completed");
        t.addProperty("transaction_date", date);
        t.addProperty("transaction_reason", r.p("transaction_reason") == null ? "" : r.p("transaction_reason"));
        t.addProperty("notes", r.p("notes") == null ? "" : r.p("notes"));
        t.add("beneficiary", pick(to, "id", "name", "account_number", "sortCode", "bank_name"));
        b.table("bank_transactions").add(t);
        return done("£" + money(amount) + " sent to " + s(to, "name") + ".", a.get("balance").getAsDouble());
    }

    // ---------------- helpers ----------------

    static Req withId(Req r, String id) {
        Req out = new Req();
        out.path.putAll(r.path);
        out.path.put("id", id);
        return out;
    }

    static void take(double balance, double amount) {
        if (amount > balance + 0.005) throw new Fail(400, "Insufficient funds: the balance is £" + money(balance) + ".");
    }

    static double round(double v) {
        return Math.round(v * 100) / 100.0;
    }

    /** The WalletListModel answer of a money movement: the message and the balance after it. */
    static JsonObject done(String text, double balance) {
        JsonObject out = message(text);
        out.addProperty("balance", money(balance));
        return out;
    }
}
