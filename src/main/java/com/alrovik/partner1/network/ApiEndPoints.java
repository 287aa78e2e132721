/*
 * Builds request URLs as public static Strings from one root address. The root comes from the
 * system property "api.base.url", with a fixed fallback, and the helper methods append
 * "merchant/", "alrovik/" or "api/" to it. Each field calls a helper during class initialisation,
 * so the property is read at that moment; a later change reaches only direct helper calls, not the
 * fields. The fields are not final, so any code may reassign them at runtime.
 */
package com.alrovik.partner1.network;

public class ApiEndPoints {
    /**
     * This field and the MERCHANT_BASE_URL() method below share a name, which Java allows. Every
     * merchant constant here calls the method (root + "merchant/"), not this field.
     */
    public static String MERCHANT_BASE_URL = "https://rms.example/systemsApi/merchantService/";
    public static boolean ubsidiBuild = true;

    /**
     * The property is read on each call, so the result depends on when this runs. With the
     * property unset, it returns the fixed fallback root.
     */
    public static String UBSIDI_BASE_URL() {
        return System.getProperty("api.base.url", "https://www.finance-portal.example/V2/public/");
    }

    /**
     * Example: with root R this returns R + "alrovik/", so overview becomes R +
     * "alrovik/dashboard/overview/".
     */
    public static String BASE_URL_WITH_ALROVIK() {


        return UBSIDI_BASE_URL() + "alrovik/";

    }

    public static String BASE_URL_WITH_ALROVIK_API() {
        return UBSIDI_BASE_URL() + "api/";
    }

    public static String MERCHANT_BASE_URL() {
        return UBSIDI_BASE_URL() + "merchant/";

    }

    /**
     * With root R, MERCHANT_LOGIN is R + "merchant/login", and the merchant constants below follow
     * the same pattern.
     */
    public static String MERCHANT_LOGIN = MERCHANT_BASE_URL() + "login";
    /**
     * Segments in braces, such as {business_id}, {id}, {device_id} and {username}, are
     * placeholders the caller must replace before sending. Left unreplaced, they go out as literal
     * text.
     */
    public static String MERCHANT_REPORT_SUMMARY = MERCHANT_BASE_URL() + "businesses/{business_id}/report-summary/";
    public static String MERCHANT_BUSINESSES = MERCHANT_BASE_URL() + "businesses/";
    public static String MERCHANT_DEVICE_REGISTRATION = MERCHANT_BASE_URL() + "businesses/{business_id}/device-registrations";
    public static String MERCHANT_BUSINESSES_TRANSACTIONS = MERCHANT_BASE_URL() + "businesses/{business_id}/card-transactions";
    public static String MERCHANT_BUSINESSES_ALL_TRANSACTIONS = MERCHANT_BASE_URL() + "businesses/{business_id}/all-transactions";
    public static String MERCHANT_BUSINESS_TRANSACTIONS_ARCHIVE = MERCHANT_BASE_URL() + "businesses/{business_id}/card-transactions/archive";
    public static String MERCHANT_BUSINESS_ALL_TRANSACTIONS_ARCHIVE = MERCHANT_BASE_URL() + "businesses/{business_id}/all-transactions/archive";
    public static String MERCHANT_BUSINESS_TRANSACTIONS_UNARCHIVE = MERCHANT_BASE_URL() + "businesses/{business_id}/card-transactions/unarchive";
    public static String MERCHANT_BUSINESS_ALL_TRANSACTIONS_UNARCHIVE = MERCHANT_BASE_URL() + "businesses/{business_id}/all-transactions/unarchive";
    public static String MERCHANT_REFUND_TRANSACTIONS = MERCHANT_BASE_URL() + "businesses/{business_id}/card-transactions/{id}/refund";
    public static String MERCHANT_SEND_RECEIPT = MERCHANT_BASE_URL() + "businesses/{business_id}/card-transactions/{id}/send-receipt";
    public static String MERCHANT_REFUND_PAYPAL_TRANSACTIONS = MERCHANT_BASE_URL() + "businesses/{business_id}/paypal-transactions/{id}/refund";

    public static String POUCH_BANK_LOAD = UBSIDI_BASE_URL() + "api/pouch-histories/bank-load";
    public static String MERCHANT_BUSINESSES_STATEMENT = MERCHANT_BASE_URL() + "businesses/{business_id}/statements/";
    public static String devices = MERCHANT_BASE_URL() + "businesses/{business_id}/device-registrations/validate/{device_id}";
    public static String PAYMENT_INTENT = UBSIDI_BASE_URL() + "api/pg/payment-intent";
    public static String CARD_READER_PAYMENT = UBSIDI_BASE_URL() + "card-reader-payment";
    public static String WALLET_LIST = UBSIDI_BASE_URL() + "api/finance/wallets-fetch";
    /**
     * A trailing slash, as in GET_PIN or GET_BALANCE, marks a prefix that the caller finishes with
     * an id or further path segments.
     */
    public static String GET_PIN = UBSIDI_BASE_URL() + "api/finance/get-pin/";
    /**
     * CARD_UNBLOCK, BUSINESS_CARD_BALANCE and CARD_BLOCK hold the identical string. Only what the
     * caller appends tells them apart, so changing one path means checking all three.
     */
    public static String CARD_UNBLOCK = UBSIDI_BASE_URL() + "api/issuing-cards/";
    public static String ISSUING_LOAD = UBSIDI_BASE_URL() + "api/issuing-disputes/load";
    public static String BUSINESS_CARD_BALANCE = UBSIDI_BASE_URL() + "api/issuing-cards/";
    public static String GET_BALANCE = UBSIDI_BASE_URL() + "api/finance/get-balance/";
    /**
     * GET_BANK_BALANCE, ADD_EDIT_BENEFICIARY, BENEFICIARIES_LIST and BANK_TRANSACTION_LIST
     * likewise share one prefix, R + "api/finance-users/", which send_otp further down also uses.
     */
    public static String GET_BANK_BALANCE = UBSIDI_BASE_URL() + "api/finance-users/";
    public static String ADD_EDIT_BENEFICIARY = UBSIDI_BASE_URL() + "api/finance-users/";
    public static String BANKING_REQUEST = UBSIDI_BASE_URL() + "api/banking-requests";
    public static String TAP_TO_PAY_REQUESTS = UBSIDI_BASE_URL() + "api/tap-to-pay-requests";
    public static String BENEFICIARIES_LIST = UBSIDI_BASE_URL() + "api/finance-users/";
    public static String BANK_TRANSACTION_LIST = UBSIDI_BASE_URL() + "api/finance-users/";
    public static String CARD_BLOCK = UBSIDI_BASE_URL() + "api/issuing-cards/";
    public static String CARDS_LIST = UBSIDI_BASE_URL() + "api/finance/cards-fetch";
    public static String ISSUING_CARDS_LIST = UBSIDI_BASE_URL() + "api/issuing-cards";
    public static String CASH_TRANSACTIONS = UBSIDI_BASE_URL() + "api/cash-transactions";
    public static String TOPUPTRANSACTION = UBSIDI_BASE_URL() + "api/topup-transactions";
    public static String ISSUING_PIN = UBSIDI_BASE_URL() + "issuing-pin";
    public static String ISSUING_TRANSACTIONS_LIST = UBSIDI_BASE_URL() + "api/issuing-authorizations";
    public static String WALLET_TRANSACTION = UBSIDI_BASE_URL() + "api/finance/wallet-transaction-fetch";
    public static String POUCH_HISTORIES = UBSIDI_BASE_URL() + "api/pouch-histories";
    public static String PAYOUT_REQUESTES = UBSIDI_BASE_URL() + "api/finance/payout-requests";
    public static String TRANSACTION_REPORT = UBSIDI_BASE_URL() + "api/finance/wallet-transaction-fetch-count";
    public static String POUCH_COUNT = UBSIDI_BASE_URL() + "api/pouch-histories/count";
    public static String POUCH_BANK_TRANSFER = UBSIDI_BASE_URL() + "api/pouch-histories/bank-transfer";
    public static String POUCH_WALLET_TRANSFER = UBSIDI_BASE_URL() + "api/pouch-histories/wallet-transfer";
    public static String POUCH_WALLET_LOAD = UBSIDI_BASE_URL() + "api/pouch-histories/wallet-load";
    public static String TRANSACTION_REPORT_EXPORT = UBSIDI_BASE_URL() + "api/finance/wallets-transactions-export";
    public static String POUCH_REPORT_EXPORT = UBSIDI_BASE_URL() + "api/pouch-histories/export";
    public static String TRANSFER_TRANSACTION_REPORT_EXPORT_COUNT = UBSIDI_BASE_URL() + "api/finance/transfer-transactions-export-count";
    public static String TRANSFER_TRANSACTION_EXPORT = UBSIDI_BASE_URL() + "api/finance/transfer-transactions-export";
    /**
     * CARD_READER_TOKEN is the bare "api/pg/" prefix. PAYMENT_INTENT, CAPTURE_PAYMENT_INTENT and
     * APPLICATION_FEE extend it with fixed names, while this one gets its suffix from the caller.
     */
    public static String CARD_READER_TOKEN = UBSIDI_BASE_URL() + "api/pg/";
    public static String CAPTURE_PAYMENT_INTENT = UBSIDI_BASE_URL() + "api/pg/payment-intent-capture";
    public static String APPLICATION_FEE = UBSIDI_BASE_URL() + "api/pg/calculate-application-fee";


    //Alrovik
    public static String overview = BASE_URL_WITH_ALROVIK() + "dashboard/overview/";
    /**
     * Built on root + "alrovik/", not the "api/" base used by the mandate group.
     */
    public static String chat_count = BASE_URL_WITH_ALROVIK() + "chat/chat-all-count";
    /**
     * The caller substitutes {username}: for username u the path becomes R +
     * "alrovik/users/forgot-password/u".
     */
    public static String forgot_password = BASE_URL_WITH_ALROVIK() + "users/forgot-password/{username}";
    /**
     * Despite its place in this group, this sits under "api/finance-users/", not "alrovik/". The
     * caller appends the user id and action.
     */
    public static String send_otp = UBSIDI_BASE_URL() + "api/finance-users/";
    /**
     * AlrovikPartnerService appends the restaurant id and "/counts" to this prefix, so the
     * trailing slash is what separates "restaurants" from the id.
     */
    public static String restaurants = BASE_URL_WITH_ALROVIK() + "restaurants/";
    public static String orders = BASE_URL_WITH_ALROVIK() + "orders/";
    public static String orders_help = BASE_URL_WITH_ALROVIK() + "order-help/";
    public static String partner_message = BASE_URL_WITH_ALROVIK() + "partner-messages/";
    public static String payment_overview = BASE_URL_WITH_ALROVIK() + "dashboard/payment-overview/";
    public static String payment_message = BASE_URL_WITH_ALROVIK() + "payment-message";
    public static String payment_transactions = BASE_URL_WITH_ALROVIK() + "payment-transactions/";
    public static String bookings = BASE_URL_WITH_ALROVIK() + "bookings";
    public static String reviews = BASE_URL_WITH_ALROVIK() + "reviews/";
    public static String offers = BASE_URL_WITH_ALROVIK() + "offers/";
    public static String app_feedback = BASE_URL_WITH_ALROVIK() + "app-feedback";
    public static String restaurants_vouchers = BASE_URL_WITH_ALROVIK() + "restaurant-vouchers";

    //Mandate
    public static String businesses = BASE_URL_WITH_ALROVIK_API() + "businesses";
    /**
     * BASE_URL_WITH_ALROVIK_API() returns root + "api/", the same prefix the finance constants
     * above spell out by hand.
     */
    public static String mandate_customer_list = BASE_URL_WITH_ALROVIK_API() + "mandate-customer";
    public static String mandate_transactions_list = BASE_URL_WITH_ALROVIK_API() + "mandate-customer-subscriptions/payments";

    public static String mandate_invite_customer = BASE_URL_WITH_ALROVIK_API() + "mandate-customer/invite";
    public static String mandate_customer_history_list = BASE_URL_WITH_ALROVIK_API() + "mandate-invite-histories";
    /**
     * add_subscription and make_one_off_api_call end in a slash, so each expects an id or further
     * segment appended. The other mandate paths end at a resource name.
     */
    public static String add_subscription = BASE_URL_WITH_ALROVIK_API() + "mandate-customer/subscription/";
    public static String make_one_off_api_call = BASE_URL_WITH_ALROVIK_API() + "mandate-customer/one-off-payment/";
    /**
     * The menu endpoints switch back to the "alrovik/" base.
     */
    public static String categories = BASE_URL_WITH_ALROVIK() + "categories/";
    public static String addons = BASE_URL_WITH_ALROVIK() + "addons/";
    public static String products = BASE_URL_WITH_ALROVIK() + "menu/";
    /**
     * "epos/" paths hang directly off the root, with no "api/" or "alrovik/" segment.
     */
    public static String online_report = UBSIDI_BASE_URL() + "epos/reports/online-order";

    //RMS Site settings

    public static String SITESETTINGSRMS = UBSIDI_BASE_URL() + "api/site-settings/";
    /**
     * site_settings_epos and fetch_business_epos use the root-level "epos/" prefix.
     * SITESETTINGSRMS just above sits under "api/", so the two settings paths differ only in that
     * segment.
     */
    public static String site_settings_epos = UBSIDI_BASE_URL() + "epos/site-settings/";
    public static String fetch_business_epos = UBSIDI_BASE_URL() + "epos/businesses/";

    /**
     * These two use the root + "api/" base again; for example, sub_invoice is R +
     * "api/sub-invoices".
     */
    public static String sub_invoice = BASE_URL_WITH_ALROVIK_API() + "sub-invoices";
    public static String sub_business = BASE_URL_WITH_ALROVIK_API() + "sub-businesses/mini";


}
