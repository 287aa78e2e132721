/*
 * Shows an online-order report for a chosen date range and can print it on the configured receipt
 * printer. Tapping Today, This Week, This Month or the two Custom date pickers sets fromDateString
 * and toDateString, then setDateText updates the labels and fetchReport calls the report endpoint.
 * The parsed FullReport is flattened into the shared reports list, which both the RecyclerView
 * adapter and createPrint read. fetchRequestId lets only the newest request update the screen.
 * onDestroyView cancels the tagged request and clears the binding, so late callbacks stop at their
 * null check.
 */
package com.alrovik.partner1.fragments;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.ParsedRequestListener;
import com.alrovik.partner1.MyApp;
import com.alrovik.partner1.R;
import com.alrovik.partner1.adapters.FullReportAdapter;
import com.alrovik.partner1.base.BaseFragment;
import com.alrovik.partner1.common.CommonFunctions;
import com.alrovik.partner1.common.Validators;
import com.alrovik.partner1.common.bluetoothprinter.BluetoothPrinter;
import com.alrovik.partner1.common.printer.CS20PrintHelper;
import com.alrovik.partner1.common.printer.SunmiPrinter;
import com.alrovik.partner1.common.printer.ZoneRichPrinter;
import com.alrovik.partner1.databinding.FragmentOReportBinding;
import com.alrovik.partner1.models.ApiError;
import com.alrovik.partner1.models.FullReport;
import com.alrovik.partner1.models.ReportOrderPaymentMethod;
import com.alrovik.partner1.models.ReportOrderType;
import com.alrovik.partner1.models.ReportTextModel;
import com.alrovik.partner1.models.SiteSetting;
import com.alrovik.partner1.network.ApiEndPoints;
import com.alrovik.partner1.utils.ToastUtils;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class OReportFragment extends BaseFragment {

    private FragmentOReportBinding fragmentOReportBinding;
    /**
     * Rows shown by FullReportAdapter and sent to the printers. The adapter is built on this same
     * instance, so refilling it and calling notifyDataSetChanged is enough to redraw it; it always
     * holds the rows of the last accepted response.
     */
    private final ArrayList<Object> reports = new ArrayList<>();
    private FullReportAdapter reportAdapter;
    private String fromDateString;
    private String toDateString;
    private Date startDate;
    private Date endDate;
    /**
     * Backs the From picker's initial date and the To picker's minimum date. The Today, Week and
     * Month handlers also move it to their start date.
     */
    private final Calendar fromCalender = Calendar.getInstance();
    /**
     * Backs the To picker's initial date and the From picker's maximum date. Only the To picker
     * writes it, so it keeps its last picked value when a preset range is chosen.
     */
    private final Calendar toCalender = Calendar.getInstance();
    int fromYear, fromMonth, fromDay;
    int toYear, toMonth, toDay;
    /**
     * Scratch calendar for getCurrentMonth. year and month are read from it once, when the
     * fragment is created, and day is fixed at 1, so "This Month" means the month in which the
     * fragment was created.
     */
    Calendar c = Calendar.getInstance();
    int year = c.get(Calendar.YEAR), month = c.get(Calendar.MONTH), day = 1;
    /**
     * View id of the last tapped range button, written by each range click listener.
     */
    int selectedButton = 0;
    /**
     * Counter for fetchReport. Each call takes the next value, and a callback whose captured value
     * no longer matches it is ignored.
     */
    private int fetchRequestId = 0;
    /**
     * Printer model name from preferences. createPrint picks the print path by substring tests on
     * it, and onResponse uses it to shorten the commission label for iMin printers.
     */
    String defaultPrinter;
    private CS20PrintHelper cs20PrintHelper;
    private ZoneRichPrinter zoneRichPrinter;
    private SunmiPrinter sunmiPrinter;
    public BluetoothPrinter bluetoothPrinter;
    /**
     * Header alignment code passed to every printer: 0 unless loadSettings finds "center" (1) or
     * "right" (2).
     */
    private int headerAlignment = 0;
    private SiteSetting ticketHeaderSetting, footerASetting, footerBSetting;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The binding is kept in a field so the listeners and network callbacks can reach the
        // views. onDestroyView sets it to null.
        fragmentOReportBinding = FragmentOReportBinding.inflate(inflater, container, false);

        return fragmentOReportBinding.getRoot();
    }


    @Override
    protected void initViews(View view) {
        super.initViews(view);
        try {
            // The CS20 helper is created only when the preference equals the CS30 string resource.
            // createPrint uses it only under the same test.
            if (myApp.getMyPreferences().getDefaultPrinter().equalsIgnoreCase(getString(R.string.ubsidi_cs30))) {
                cs20PrintHelper = new CS20PrintHelper();

            }
            loadSettings();
            zoneRichPrinter = new ZoneRichPrinter(getActivity());
            sunmiPrinter = new SunmiPrinter(getActivity());
            defaultPrinter = myApp.getMyPreferences().getDefaultPrinter();
            bluetoothPrinter = new BluetoothPrinter(getActivity());
            chekedBtn(fragmentOReportBinding.llDateReport.llToday);
            fragmentOReportBinding.cvCustom.setVisibility(View.GONE);
            reportAdapter = new FullReportAdapter(reports);
            fragmentOReportBinding.rvReports.setLayoutManager(new WrapContentLinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
            // Item animations are turned off, so a full notifyDataSetChanged redraw is not
            // animated.
            fragmentOReportBinding.rvReports.setItemAnimator(null);
            fragmentOReportBinding.rvReports.setAdapter(reportAdapter);
            setListeners();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the ticket header alignment, header text and two footers from the app's site settings.
     * Missing settings leave the fields null, and createPrint then sends empty strings instead.
     */
    private void loadSettings() {
        try {
            SiteSetting ticketHeaderType = myApp.findSetting("ticket_header_type");
            // The value is compared case-insensitively. Any value other than "right" or "center"
            // keeps alignment 0.
            if (ticketHeaderType != null && ticketHeaderType.value.equalsIgnoreCase("right")) {
                headerAlignment = 2;
            }
            if (ticketHeaderType != null && ticketHeaderType.value.equalsIgnoreCase("center")) {
                headerAlignment = 1;
            }

            ticketHeaderSetting = myApp.findSetting("ticket_header");
            footerASetting = myApp.findSetting("footer_a");
            footerBSetting = myApp.findSetting("footer_b");
        } catch (Exception exception) {
            exception.printStackTrace();
        }

    }

    private void setListeners() {
        // Wires the back chip, the four range buttons, both date pickers and the print button. The
        // Today listener is registered and clicked before the others are added, which loads
        // today's report on the first display.
        try {
            fragmentOReportBinding.chipBack.setOnClickListener(v -> {
                getActivity().onBackPressed();
            });

            fragmentOReportBinding.llDateReport.llToday.setOnClickListener(v -> {
                selectedButton = v.getId();
                fragmentOReportBinding.cvCustom.setVisibility(View.GONE);
                chekedBtn(fragmentOReportBinding.llDateReport.llToday);
                getToday();
            });

            // performClick runs the Today listener at once. That highlights Today, hides the
            // custom card and calls getToday, which fetches.
            fragmentOReportBinding.llDateReport.llToday.performClick();

            fragmentOReportBinding.llDateReport.llThisWeek.setOnClickListener(v -> {
                selectedButton = v.getId();
                fragmentOReportBinding.cvCustom.setVisibility(View.GONE);
                chekedBtn(fragmentOReportBinding.llDateReport.llThisWeek);
                getWeek();
            });

            fragmentOReportBinding.llDateReport.llThisMonth.setOnClickListener(v -> {
                selectedButton = v.getId();
                fragmentOReportBinding.cvCustom.setVisibility(View.GONE);
                chekedBtn(fragmentOReportBinding.llDateReport.llThisMonth);
                getCurrentMonth();
            });

            // Custom only shows the From/To card and highlights itself. Nothing is fetched until a
            // date is picked in one of the pickers.
            fragmentOReportBinding.llDateReport.llCustom.setOnClickListener(v -> {
                selectedButton = v.getId();
                fragmentOReportBinding.cvCustom.setVisibility(View.VISIBLE);
                chekedBtn(fragmentOReportBinding.llDateReport.llCustom);
            });

            fragmentOReportBinding.llFromDate.setOnClickListener(view -> {
                try {
                    // monthOfYear is zero-based, so one is added for the API string. For example,
                    // monthOfYear 0 and dayOfMonth 5 give "-01-05". The string keeps the
                    // yyyy-MM-dd form that setDateText and the server expect. Every pick fetches
                    // again at once, even if only one end of the range has changed.
                    DatePickerDialog datePickerDialog = DatePickerDialog.newInstance((view1, year1, monthOfYear, dayOfMonth) -> {
                        int correctedDay = dayOfMonth;
                        int correctedMonth = monthOfYear;
                        fromDay = correctedDay;
                        fromMonth = correctedMonth;
                        fromYear = year1;

                        fromDateString = year1 + "-" + String.format("%02d", correctedMonth + 1) + "-" + String.format("%02d", correctedDay);
                        fromCalender.set(year1, monthOfYear, dayOfMonth);
                        fragmentOReportBinding.tvFromDate.setText(CommonFunctions.formatMiliToDesireFormat(fromCalender.getTimeInMillis(), "dd/MM/yyyy"));
                        setDateText();
                        fetchReport();
                    }, fromCalender.get(Calendar.YEAR), fromCalender.get(Calendar.MONTH), fromCalender.get(Calendar.DAY_OF_MONTH));
                    datePickerDialog.setThemeDark(false);
                    datePickerDialog.showYearPickerFirst(false);
                    datePickerDialog.show(getActivity().getSupportFragmentManager(), "FromPickerDialog");
                    // The From picker is capped at the To date only after a To date string exists,
                    // so the range cannot run backwards.
                    if (!Validators.isNullOrEmpty(toDateString)) {
                        datePickerDialog.setMaxDate(toCalender);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });

            fragmentOReportBinding.llToDate.setOnClickListener(view -> {
                try {
                    DatePickerDialog datePickerDialog = DatePickerDialog.newInstance((view1, year1, monthOfYear, dayOfMonth) -> {
                        int correctedDay = dayOfMonth;
                        int correctedMonth = monthOfYear;
                        toDay = correctedDay;
                        toMonth = correctedMonth;
                        toYear = year1;

                        toDateString = year1 + "-" + String.format("%02d", correctedMonth + 1) + "-" + String.format("%02d", correctedDay);
                        toCalender.set(year1, monthOfYear, dayOfMonth);
                        // This "To:" text is written again by setDateText right after, in
                        // dd/MM/yyyy form.
                        fragmentOReportBinding.tvToDate.setText("To: " + CommonFunctions.formatMiliToDesireFormat(toCalender.getTimeInMillis(), "dd/MM/yyyy"));
                        setDateText();
                        fetchReport();
                    }, toCalender.get(Calendar.YEAR), toCalender.get(Calendar.MONTH), toCalender.get(Calendar.DAY_OF_MONTH));
                    datePickerDialog.setThemeDark(false);
                    datePickerDialog.showYearPickerFirst(false);
                    datePickerDialog.show(getActivity().getSupportFragmentManager(), "ToPickerDialog");
                    // The To picker's earliest selectable day is the current From date, whether
                    // that came from a picker or a preset range.
                    if (!Validators.isNullOrEmpty(fromDateString)) {
                        datePickerDialog.setMinDate(fromCalender);
                    }
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            });

            fragmentOReportBinding.btnPrint.setOnClickListener(view -> {
                createPrint();
            });
        } catch (Exception exception) {
            exception.printStackTrace();
        }

    }

    /**
     * Dims all four range indicators (light gray bar, text alpha 0.5) and then highlights only the
     * one matching v (persian green, alpha 1). A view that is none of the four leaves all of them
     * dimmed.
     */
    private void chekedBtn(View v) {
        try {
            fragmentOReportBinding.llDateReport.vToday.setBackgroundResource(R.color.light_gray);
            fragmentOReportBinding.llDateReport.tvToday.setAlpha(0.5f);
            fragmentOReportBinding.llDateReport.vThisWeek.setBackgroundResource(R.color.light_gray);
            fragmentOReportBinding.llDateReport.tvThisWeek.setAlpha(0.5f);
            fragmentOReportBinding.llDateReport.vThisMonth.setBackgroundResource(R.color.light_gray);
            fragmentOReportBinding.llDateReport.tvThisMonth.setAlpha(0.5f);
            fragmentOReportBinding.llDateReport.vCustom.setBackgroundResource(R.color.light_gray);
            fragmentOReportBinding.llDateReport.tvCustom.setAlpha(0.5f);
            if (v == fragmentOReportBinding.llDateReport.llToday) {
                fragmentOReportBinding.llDateReport.vToday.setBackgroundResource(R.color.persian_green);
                fragmentOReportBinding.llDateReport.tvToday.setAlpha(1f);
            }
            if (v == fragmentOReportBinding.llDateReport.llThisWeek) {
                fragmentOReportBinding.llDateReport.vThisWeek.setBackgroundResource(R.color.persian_green);
                fragmentOReportBinding.llDateReport.tvThisWeek.setAlpha(1f);
            }
            if (v == fragmentOReportBinding.llDateReport.llThisMonth) {
                fragmentOReportBinding.llDateReport.vThisMonth.setBackgroundResource(R.color.persian_green);
                fragmentOReportBinding.llDateReport.tvThisMonth.setAlpha(1f);
            }
            if (v == fragmentOReportBinding.llDateReport.llCustom) {
                fragmentOReportBinding.llDateReport.vCustom.setBackgroundResource(R.color.persian_green);
                fragmentOReportBinding.llDateReport.tvCustom.setAlpha(1f);
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }

    }

    /**
     * Both strings must be yyyy-MM-dd. When they are equal, as after getToday, the summary shows
     * one date such as "05 Jan …". Otherwise it shows "from to to". The From/To labels are always
     * rewritten in dd/MM/yyyy form.
     */
    private void setDateText() {
        try {
            if (fromDateString.equalsIgnoreCase(toDateString)) {
                fragmentOReportBinding.tvSelectedDate.setText(CommonFunctions.formatUnknownDateTime(fromDateString, "yyyy-MM-dd", "dd MMM yyyy"));
            } else {
                fragmentOReportBinding.tvSelectedDate.setText(CommonFunctions.formatUnknownDateTime(fromDateString, "yyyy-MM-dd", "dd MMM yyyy")
                        + " to " + CommonFunctions.formatUnknownDateTime(toDateString, "yyyy-MM-dd", "dd MMM yyyy"));
            }
            fragmentOReportBinding.tvFromDate.setText("From: " + CommonFunctions.formatUnknownDateTime(fromDateString, "yyyy-MM-dd", "dd/MM/yyyy"));
            fragmentOReportBinding.tvToDate.setText("To: " + CommonFunctions.formatUnknownDateTime(toDateString, "yyyy-MM-dd", "dd/MM/yyyy"));
        } catch (Exception exception) {
            exception.printStackTrace();
        }

    }

    /**
     * Rebuilds the range from the stored year and month each time, because c is changed by the add
     * below.
     */
    private void getCurrentMonth() {

        try {
            // From the first to the last day of the current month
            c.set(year, month, day);
            startDate = c.getTime();
            fromCalender.setTime(startDate);
            // For example, a 30-day month gives maxDay 30. Adding 29 to day 1 lands on day 30, the
            // last day, so the range covers the whole month.
            int maxDay = c.getActualMaximum(Calendar.DAY_OF_MONTH);
            c.add(Calendar.DAY_OF_MONTH, maxDay - 1);
            endDate = c.getTime();
            fromDateString = CommonFunctions.formatMiliToDesireFormat(startDate.getTime(), "yyyy-MM-dd");
            toDateString = CommonFunctions.formatMiliToDesireFormat(endDate.getTime(), "yyyy-MM-dd");
            setDateText();
            fetchReport();

        } catch (Exception exception) {
            exception.printStackTrace();
        }

    }

    /**
     * Uses a fresh Calendar at the current time with Monday as the first day of the week. Setting
     * DAY_OF_WEEK to Monday moves it to that week's Monday, and adding 6 days gives the Sunday
     * end.
     */
    private void getWeek() {
        try {
            Calendar cal = Calendar.getInstance();
            cal.setFirstDayOfWeek(Calendar.MONDAY);
            cal.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
            startDate = cal.getTime();
            fromCalender.setTime(startDate);
            cal.add(Calendar.DATE, 6);
            endDate = cal.getTime();
            fromDateString = CommonFunctions.formatMiliToDesireFormat(startDate.getTime(), "yyyy-MM-dd");
            toDateString = CommonFunctions.formatMiliToDesireFormat(endDate.getTime(), "yyyy-MM-dd");
            setDateText();
            fetchReport();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * From and to are the same day string, so the query covers a single day and the summary label
     * shows one date.
     */
    private void getToday() {
        try {
            fromDateString = CommonFunctions.formatMiliToDesireFormat(System.currentTimeMillis(), "yyyy-MM-dd");
            fromCalender.setTimeInMillis(System.currentTimeMillis());
            toDateString = CommonFunctions.formatMiliToDesireFormat(System.currentTimeMillis(), "yyyy-MM-dd");
            setDateText();
            fetchReport();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Hides the data and print button and shows the spinner before each request. The button stays
     * hidden until a response is accepted.
     */
    private void fetchReport() {
        if (getActivity() != null) {
            getActivity().runOnUiThread(() -> {
                fragmentOReportBinding.llProgress.getRoot().setVisibility(View.VISIBLE);
                fragmentOReportBinding.llData.setVisibility(View.GONE);
                fragmentOReportBinding.btnPrint.setVisibility(View.GONE);
            });
        }
        Log.e("fromDateString", "fromDateString " + fromDateString + " toDateString " + toDateString + " getMyPreferences " + merchantBusiness.restaurant_id);
        // Captures this request's id. If Today and then This Week are tapped quickly, ids 1 and 2
        // are issued, and a late reply to request 1 fails the match and is dropped.
        final int requestId = ++fetchRequestId;
        AndroidNetworking.get(ApiEndPoints.online_report)
                .setTag("fetchReportApiCall")
                .addQueryParameter("shift_status", "both")
                .addQueryParameter("from_date", fromDateString)
                .addQueryParameter("restaurant_id", merchantBusiness.restaurant_id)
                .addQueryParameter("to_date", toDateString)
                .build()
                .getAsObject(FullReport.class, new ParsedRequestListener<FullReport>() {
                    @Override
                    public void onResponse(FullReport response) {
                        try {
                            // A null binding means the view was destroyed. A mismatched id means a
                            // newer range was requested. In both cases this response must not
                            // touch the views or the list.
                            if (fragmentOReportBinding == null || requestId != fetchRequestId) {
                                return;
                            }
                            if (getActivity() != null) {
                                getActivity().runOnUiThread(() -> {
                                    fragmentOReportBinding.llProgress.getRoot().setVisibility(View.GONE);
                                    fragmentOReportBinding.llData.setVisibility(View.VISIBLE);
                                    fragmentOReportBinding.btnPrint.setVisibility(View.VISIBLE);
                                });
                            }

                            // Rows are rebuilt from scratch in display and print order: totals,
                            // then device, order-type and payment sections. ReportTextModel
                            // entries built with true are section headers.
                            reports.clear();
                            reports.add(new ReportTextModel("Orders", response.online_order_count, response.online_order_total_business));
                            // iMin printers get a shorter label. Commission rows carry "0" in the
                            // count column.
                            if (!Validators.isNullOrEmpty(defaultPrinter) && defaultPrinter.toLowerCase().contains("imin")) {
                                reports.add(new ReportTextModel("Ord Comm.", "0", response.online_order_calculated_commission));
                            } else {
                                reports.add(new ReportTextModel("Order Commission", "0", response.online_order_calculated_commission));
                            }
                            reports.add(new ReportTextModel("Reservation", response.online_reservation_count, ""));


                            reports.add(new ReportTextModel("Device Wise", "", true));


                            if (response.android_online_order_count != null && !response.android_online_order_count.isEmpty()) {

                                // Only the first element of each device list is shown. A null or
                                // empty list omits that device row without affecting the others.
                                reports.add(new ReportTextModel("Android ", "" + response.android_online_order_count.get(0).count, MyApp.df.format(response.android_online_order_count.get(0).total)));
                            }
                            if (response.web_online_order_count != null && !response.web_online_order_count.isEmpty()) {

                                reports.add(new ReportTextModel("Web", "" + response.web_online_order_count.get(0).count, MyApp.df.format(response.web_online_order_count.get(0).total)));
                            }
                            if (response.ios_online_order_count != null && !response.ios_online_order_count.isEmpty()) {

                                reports.add(new ReportTextModel("IOS ", "" + response.ios_online_order_count.get(0).count, MyApp.df.format(response.ios_online_order_count.get(0).total)));
                            }

                            if (response.online_order_type != null &&
                                    response.online_order_type.size() > 0) {
                                reports.add(new ReportTextModel("Order Type Wise", "", true));
                                // One row per order type and one per payment method, with totals
                                // formatted by MyApp.df. A null or empty list drops the whole
                                // section, header included.
                                for (ReportOrderType reportOrderType : response.online_order_type) {
                                    reports.add(new ReportTextModel("" + reportOrderType.order_type, String.valueOf(reportOrderType.count), MyApp.df.format(reportOrderType.total)));
                                }
                            }

                            if (response.online_order_payment != null &&
                                    response.online_order_payment.size() > 0) {
                                reports.add(new ReportTextModel("Order Payment Wise ", "", true));
                                for (ReportOrderPaymentMethod reportPaymentMethod : response.online_order_payment) {
                                    reports.add(new ReportTextModel("" + reportPaymentMethod.payment_method, String.valueOf(reportPaymentMethod.count), MyApp.df.format(reportPaymentMethod.total)));
                                }
                            }

                            if (getActivity() != null) {
                                // The refresh is posted to the RecyclerView, and scrolling is
                                // stopped first, so the adapter redraws from the refilled list on
                                // the view's own queue.
                                fragmentOReportBinding.rvReports.post(() -> {
                                    fragmentOReportBinding.rvReports.stopScroll();
                                    reportAdapter.notifyDataSetChanged();
                                    fragmentOReportBinding.btnPrint.setVisibility(View.VISIBLE);
                                });
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(ANError anError) {
                        try {
                            // Same stale and destroyed-view check as onResponse, so an old failure
                            // cannot hide data from a newer request.
                            if (fragmentOReportBinding == null || requestId != fetchRequestId) {
                                return;
                            }
                            Log.e("ANError", "ANErrorANErrorANError " + anError.getErrorBody());
                            if (getActivity() != null) {
                                getActivity().runOnUiThread(() -> {
                                    fragmentOReportBinding.llProgress.getRoot().setVisibility(View.GONE);
                                    fragmentOReportBinding.llData.setVisibility(View.GONE);
                                });
                            }
                            // Only a 400 reply is parsed for a server message, with a fixed
                            // fallback text when parsing gives null. Other error codes only hide
                            // the spinner and data; the print button stays hidden because
                            // fetchReport hid it.
                            if (anError.getErrorCode() == 400) {
                                ApiError apiError = (ApiError) anError.getErrorAsObject(ApiError.class);
                                ToastUtils.makeSnackToast(getActivity(), apiError != null ? apiError.getMessage() : "Something went wrong!!");

                                if (getActivity() != null) {
                                    getActivity().runOnUiThread(() -> {
                                        fragmentOReportBinding.btnPrint.setVisibility(View.GONE);
                                    });
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }



    /**
     * Prints the current reports rows under the title "Online Order Report" with the on-screen
     * date text. The branch is chosen by testing defaultPrinter in this order: "imin", the CS30
     * resource, "ip printer", "sunmi" or "t2", then anything that is not "mobile". So a name
     * containing both "imin" and "sunmi" uses the iMin path, and "mobile" prints nothing.
     */
    private void createPrint() {
        try {
            if (!Validators.isNullOrEmpty(defaultPrinter)) {
                if (defaultPrinter.toLowerCase().contains("imin")) {
                    myApp.iMinPrinterUtils.printFoodHubFullReport(myApp.restaurantLogo, ticketHeaderSetting != null ? ticketHeaderSetting.value : "",
                            headerAlignment, "Online Order Report", fragmentOReportBinding.tvSelectedDate.getText().toString(), null, reports, footerASetting != null ? footerASetting.value : "",
                            footerBSetting != null ? footerBSetting.value : "", myApp.getMyPreferences());
                } else if (myApp.getMyPreferences().getDefaultPrinter().equalsIgnoreCase(getString(R.string.ubsidi_cs30))) {
                    cs20PrintHelper.printFoodHubFullReport(myApp.restaurantLogo, ticketHeaderSetting != null ? ticketHeaderSetting.value : "",
                            headerAlignment, "Online Order Report", fragmentOReportBinding.tvSelectedDate.getText().toString(), null, reports, footerASetting != null ? footerASetting.value : "",
                            footerBSetting != null ? footerBSetting.value : "", myApp.getMyPreferences());
                } else if (defaultPrinter.toLowerCase(Locale.ROOT).contains("ip printer")) {
                    // The network printer is connected to the saved IP before the report is sent.
                    zoneRichPrinter.connectPrinter(myApp.getMyPreferences().getPrinterIP());
                    zoneRichPrinter.printFoodHubFullReport(myApp.restaurantLogo, ticketHeaderSetting != null ? ticketHeaderSetting.value : "",
                            headerAlignment, "Online Order Report", fragmentOReportBinding.tvSelectedDate.getText().toString(), null, reports, footerASetting != null ? footerASetting.value : "",
                            footerBSetting != null ? footerBSetting.value : "", myApp.getMyPreferences());
                    // The ZoneRich, Sunmi and fallback paths leave the screen after printing. The
                    // iMin and CS30 paths stay on it.
                    getActivity().onBackPressed();

                } else if (defaultPrinter.toLowerCase().contains("sunmi")||
                        defaultPrinter.toLowerCase().contains("t2")) {
                    sunmiPrinter.printFoodHubFullReport(myApp.restaurantLogo, ticketHeaderSetting != null ? ticketHeaderSetting.value : "",
                            headerAlignment, "Online Order Report", fragmentOReportBinding.tvSelectedDate.getText().toString(), null, reports, footerASetting != null ? footerASetting.value : "",
                            footerBSetting != null ? footerBSetting.value : "", myApp.getMyPreferences());
                    getActivity().onBackPressed();

                } else if (!myApp.getMyPreferences().getDefaultPrinter().equalsIgnoreCase("mobile")) {
                    sunmiPrinter.printFoodHubFullReport(myApp.restaurantLogo, ticketHeaderSetting != null ? ticketHeaderSetting.value : "",
                            headerAlignment, "Online Order Report", fragmentOReportBinding.tvSelectedDate.getText().toString(), null, reports, footerASetting != null ? footerASetting.value : "",
                            footerBSetting != null ? footerBSetting.value : "", myApp.getMyPreferences());
                    getActivity().onBackPressed();
                }
            } else {
                ToastUtils.makeSnackToast(getActivity(), "No printer model found");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The pending report call is cancelled by its tag before the binding is cleared. The
        // adapter is detached so the RecyclerView no longer references it. Nulling the binding
        // makes any callback that still arrives return at its null check.
        AndroidNetworking.cancel("fetchReportApiCall");
        fragmentOReportBinding.rvReports.setAdapter(null);
        reportAdapter = null;
        fragmentOReportBinding = null;
    }

    /**
     * LinearLayoutManager that catches IndexOutOfBoundsException thrown during layout, so the list
     * is set up with it in initViews.
     */
    public class WrapContentLinearLayoutManager extends LinearLayoutManager {

        public WrapContentLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
            super(context, orientation, reverseLayout);
        }


        @Override
        public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
            try {
                super.onLayoutChildren(recycler, state);
            } catch (IndexOutOfBoundsException e) {
                e.printStackTrace();
            }
        }

    }
}
