package com.alrovik.partner1.common;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.alrovik.partner1.R;
import com.alrovik.partner1.databinding.ProgressDialogLayoutBinding;
import com.alrovik.partner1.models.OrderDetail;
import com.alrovik.partner1.models.TransactionReasonModel;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class CommonFunctions {
    private static final String DATE_FORMAT = "yyyy-MM-dd";

    /** A pattern ending in 'Z' reads the date as UTC. */
    private static SimpleDateFormat format(String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.getDefault());
        if (pattern.endsWith("'Z'")) format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format;
    }

    public static Date convertStringDateToDate(String date, String pattern) {
        if (date == null) return null;
        try {
            return format(pattern).parse(date);
        } catch (ParseException e) {
            return null;
        }
    }

    /** Re-formats a date string; gives the string back when it does not fit the source pattern. */
    public static String formatUnknownDateTime(String date, String sourcePattern, String targetPattern) {
        if (date == null) return "";
        Date parsed = convertStringDateToDate(date, sourcePattern);
        return parsed == null ? date : new SimpleDateFormat(targetPattern, Locale.getDefault()).format(parsed);
    }

    public static String formatMiliToDesireFormat(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }

    public static String convertMsToDesiredFormat(long millis, String pattern) {
        return formatMiliToDesireFormat(millis, pattern);
    }

    public static String getCurrentTimeFormatted(String pattern) {
        return formatMiliToDesireFormat(System.currentTimeMillis(), pattern);
    }

    /** The yyyy-MM-dd date the given number of days away (negative: earlier). */
    public static String getPreviousDate(String date, int days) {
        Calendar calendar = Calendar.getInstance();
        Date parsed = convertStringDateToDate(date, DATE_FORMAT);
        if (parsed != null) calendar.setTime(parsed);
        calendar.add(Calendar.DAY_OF_YEAR, days);
        return formatMiliToDesireFormat(calendar.getTimeInMillis(), DATE_FORMAT);
    }

    /** "18:30:00" to "06:30 PM". */
    public static String convertTimeFormat(String time) {
        Date parsed = convertStringDateToDate(time, "HH:mm");
        return parsed == null ? (time == null ? "" : time) : new SimpleDateFormat("hh:mm a", Locale.getDefault()).format(parsed);
    }

    /** True when the order is for today: its delivery date is missing or does not lie after today. */
    public static boolean isPreOrderWithoutStatus(String deliveryDate) {
        Date date = convertStringDateToDate(deliveryDate, DATE_FORMAT);
        Date today = convertStringDateToDate(getCurrentTimeFormatted(DATE_FORMAT), DATE_FORMAT);
        return date == null || !date.after(today);
    }

    /** A pre-order that is still pending. */
    public static boolean isPreOrderNew(String deliveryDate, String status) {
        return "pending".equalsIgnoreCase(status) && !isPreOrderWithoutStatus(deliveryDate);
    }

    /** 0 table, 1 delivery, 2 collection. */
    public static String getOrderType(int orderType) {
        switch (orderType) {
            case 0:
                return "DINE IN";
            case 1:
                return "DELIVERY";
            case 2:
                return "COLLECTION";
            default:
                return "";
        }
    }

    public static CharSequence getEmailVerifyText(OrderDetail orderDetail) {
        return "Email " + (isVerified(orderDetail, "email_verified_at") ? "verified" : "not verified");
    }

    public static CharSequence getPhoneVerifyText(OrderDetail orderDetail) {
        return "Phone " + (isVerified(orderDetail, "phone_verified_at") ? "verified" : "not verified");
    }

    /** Reads the verification date of the order's user. */
    private static boolean isVerified(OrderDetail orderDetail, String key) {
        if (orderDetail == null || orderDetail.user == null) return false;
        JsonElement user = new Gson().toJsonTree(orderDetail.user);
        return user.isJsonObject() && user.getAsJsonObject().has(key) && !user.getAsJsonObject().get(key).isJsonNull();
    }

    public static String getSpendingLimitText(String interval) {
        if (interval == null) return "";
        switch (interval) {
            case "per_authorization":
                return "Per transaction";
            case "all_time":
                return "All time";
            default:
                return interval.substring(0, 1).toUpperCase() + interval.substring(1);
        }
    }

    public static ArrayList<TransactionReasonModel> getTransactionReason() {
        ArrayList<TransactionReasonModel> reasons = new ArrayList<>();
        reasons.add(new TransactionReasonModel("goods_services", "Goods and services"));
        reasons.add(new TransactionReasonModel("salary", "Salary"));
        reasons.add(new TransactionReasonModel("supplier_payment", "Supplier payment"));
        reasons.add(new TransactionReasonModel("rent", "Rent"));
        reasons.add(new TransactionReasonModel("other", "Other"));
        return reasons;
    }

    public static String formatTo2Digit(float value) {
        return String.format(Locale.US, "%.2f", value);
    }

    public static BigDecimal formatTo2DigitBigDecimal(BigDecimal value) {
        return value.setScale(2, RoundingMode.HALF_UP);
    }

    public static AlertDialog customProgressDialog(Context context, String message) {
        ProgressDialogLayoutBinding binding = ProgressDialogLayoutBinding.inflate(LayoutInflater.from(context));
        binding.tvMessage.setText(message);
        return new AlertDialog.Builder(context, R.style.AppDialog).setView(binding.getRoot()).setCancelable(false).create();
    }

    public static void showSnackBar(Activity activity, View view, String message) {
        if (activity != null && view != null) Snackbar.make(view, message, Snackbar.LENGTH_LONG).show();
    }

    public static void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static void openKeyboard(Activity activity, EditText editText) {
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }

    /** dp to pixels, for layout margins. */
    public static int pxToDp(Context context, int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    public static boolean isConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** Blocks the calling thread, e.g. between printer connect and print. */
    public static void functionThatDelay(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
