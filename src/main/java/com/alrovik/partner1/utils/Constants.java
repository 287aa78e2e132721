/*
 * Shared constant values: merchant role numbers, request codes, printer-name parts, local
 * broadcast actions and their extra keys, fragment argument keys and list-action strings.
 */
package com.alrovik.partner1.utils;

public class Constants {
    // merchant roles, as stored by MyPreferences.saveMerchantRole
    public static final int ROLE_MERCHANT_USER = 0;
    /**
     * These numbers are saved as the role and appended to the permission keys in preferences, so
     * changing them breaks values already saved.
     */
    public static final int ROLE_MERCHANT_SUPERVISOR = 1;
    public static final int ROLE_MERCHANT_ADMIN = 2;

    // request codes
    public static final int CODE_IMAGE_PICKER = 101;
    /**
     * Request codes only need to differ from each other so their results can be told apart.
     */
    public static final int CODE_WEBVIEW_INTENT = 102;

    // printer-name parts (compared with the lower-cased printer name)
    public static final String KP80 = "kp80";
    public static final String KP_80 = "kp-80";

    // card-reader connectivity
    public static final String TAPTOPAY = "taptopay";

    // HomeActivity destination and push payload key
    public static final String BANKING = "banking";
    public static final String TYPE = "type";

    // local broadcasts and their extras
    public static final String NOTIFICATION = "notification";
    /**
     * These actions and SOCKET_TOPIC and SOCKET_DATA are plain strings, so a sender and its
     * receiver must use the same constant.
     */
    public static final String LOGIN_UPDATE = "login_update";
    public static final String ORDER_STATUS_CHANGE = "order_status_change";
    public static final String CARD_READER_MESSAGE = "card_reader_message";
    public static final String SOCKET_BROADCAST_TOPIC = "socket_broadcast_topic";
    public static final String SOCKET_TOPIC = "socket_topic";
    public static final String SOCKET_DATA = "socket_data";
    public static final String ONLINE_ORDER_STATUS_CHANGE = "online_order_status_change";
    public static final String VIEW_ONLINE_ORDER = "view_online_order";
    /**
     * These four are both push data keys read by MyFirebaseMessagingService and extra names on the
     * NOTIFICATION broadcast it sends, so renaming one changes both sides.
     */
    public static final String ORDER_ID = "order_id";
    public static final String PREPARATION_TIME = "preparation_time";
    public static final String BOOKING_ID = "booking_id";
    public static final String AUTO_ACCEPT = "auto_accept";
    public static final String ORDER_OBJECT = "order_object";
    public static final String IS_FROM_STATUS_CHANGE = "is_from_status_change";

    // fragment arguments
    public static final String IS_TAP2_PAY = "is_tap2_pay";
    public static final String ISFROMUBSIDIWALLET = "is_from_ubsidi_wallet";
    public static final String TOTAL_AMOUNT_FOR_ARGUMENT = "total_amount";

    // list actions and day buttons
    public static final String ITEM_CLICKED = "item_clicked";
    public static final String TODAY_CLICKED = "today_clicked";
    public static final String YESTERDAY_CLICKED = "yesterday_clicked";
    public static final String DAY_BEFORE_YESTERDAY_CLICKED = "day_before_yesterday_clicked";
    /**
     * The leading underscore is needed because a Java identifier cannot start with a digit.
     */
    public static final String _2_DAY_BEFORE_YESTERDAY_CLICKED = "2_day_before_yesterday_clicked";
}
