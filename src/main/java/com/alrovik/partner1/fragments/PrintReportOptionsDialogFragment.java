/*
 * Loads per-period transaction summaries for the current business and lets the user preview one
 * before handing it back for printing. onViewCreated builds the views and listeners, then posts a
 * report-summary request. The response refills the dynamics list behind the horizontal filter list
 * and selects its first entry. Selecting a filter stores its report in reportSummary with a
 * formatted date label and enables Confirm. Confirm swaps the selection card for a preview of
 * seven labelled totals. Print passes reportSummary to the registered DialogDismissListener and
 * closes.
 */
package com.alrovik.partner1.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.ParsedRequestListener;
import com.alrovik.partner1.MyApp;
import com.alrovik.partner1.R;
import com.alrovik.partner1.adapters.PrintTransactionsReportAdapter;
import com.alrovik.partner1.adapters.ReportSummaryFiltersAdapter;
import com.alrovik.partner1.common.CommonFunctions;
import com.alrovik.partner1.databinding.DialogPrintReportOptionsFragmentBinding;
import com.alrovik.partner1.interfaces.DialogDismissListener;
import com.alrovik.partner1.models.ApiError;
import com.alrovik.partner1.models.TransactionSummary;
import com.alrovik.partner1.models.TransactionSummaryDynamic;
import com.alrovik.partner1.network.ApiEndPoints;
import com.alrovik.partner1.utils.ToastUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class PrintReportOptionsDialogFragment extends DialogFragment {

    private DialogPrintReportOptionsFragmentBinding dialogPrintReportOptionsFragmentBinding;

    /**
     * Shows one entry per item of dynamics; on load its selectedFilter is set to mark the first
     * one.
     */
    private ReportSummaryFiltersAdapter filtersAdapter;

    /**
     * Source of the currency symbol used in the preview and of the business id sent with the
     * request.
     */
    protected MyApp myApp = MyApp.getInstance();

    /**
     * Loading dialog
     **/
    protected AlertDialog progressDialog;
    private PrintTransactionsReportAdapter printTransactionsReportAdapter;
    /**
     * Placeholder values that initViews overwrites with the current date in yyyy-MM-dd, the format
     * sent as from_date and to_date.
     */
    private String fromDate = "2019-06-01";
    private String toDate = "2020-12-31";
    /**
     * Both start at the current time. The date-range listener replaces them with fresh instances
     * instead of changing them, then derives the strings again.
     */
    private Calendar fromCalendar = Calendar.getInstance();
    private Calendar toCalendar = Calendar.getInstance();
    /**
     * Shared with filtersAdapter, so it is cleared and refilled in place and the adapter keeps the
     * same reference.
     */
    private final ArrayList<TransactionSummaryDynamic> dynamics = new ArrayList<>();
    /**
     * The summary picked through clickReport; while it is null, Confirm and the print listener
     * call do nothing.
     */
    TransactionSummary reportSummary;
    private DialogDismissListener dialogDismissListener;


    @Override
    public int getTheme() {
        return R.style.MyDialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs in onStart, after the dialog window exists, giving it full width and content
        // height.
        getDialog().getWindow().setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
    }

    public static PrintReportOptionsDialogFragment getInstance() {
        PrintReportOptionsDialogFragment fragment = new PrintReportOptionsDialogFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }


    /**
     * Optional; if no listener is set, the print button only closes the dialog.
     */
    public void setDialogDismissListener(DialogDismissListener dialogDismissListener) {
        this.dialogDismissListener = dialogDismissListener;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        dialogPrintReportOptionsFragmentBinding = DialogPrintReportOptionsFragmentBinding.inflate(inflater, container, false);
        return dialogPrintReportOptionsFragmentBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Order matters: the adapters and progressDialog must exist before listeners fire and
        // before a response tries to fill filtersAdapter.
        try {
            initViews();
            setListeners();

            fetchReports();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initViews() {
        try {
            // Created once here, then shown and dismissed by fetchReports.
            this.progressDialog = CommonFunctions.customProgressDialog(getActivity(), "Loading...");

            // Both calendars still hold the current time, so the initial range runs from today to
            // today.
            fromDate = CommonFunctions.formatMiliToDesireFormat(fromCalendar.getTimeInMillis(), "yyyy-MM-dd");
            toDate = CommonFunctions.formatMiliToDesireFormat(toCalendar.getTimeInMillis(), "yyyy-MM-dd");

            dialogPrintReportOptionsFragmentBinding.rvFilters.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
            // The click callback's second argument is the clicked entry, which clickReport casts
            // to TransactionSummaryDynamic.
            filtersAdapter = new ReportSummaryFiltersAdapter(dynamics, (item, object) -> clickReport(object));
            dialogPrintReportOptionsFragmentBinding.rvFilters.setAdapter(filtersAdapter);


            printTransactionsReportAdapter = new PrintTransactionsReportAdapter(new ArrayList<>());
            dialogPrintReportOptionsFragmentBinding.rvReportList.setAdapter(printTransactionsReportAdapter);

            // Stays disabled until clickReport finishes without throwing, so Confirm cannot be
            // pressed before a report is chosen.
            dialogPrintReportOptionsFragmentBinding.btnConfirm.setEnabled(false);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void clickReport(Object object) {
        try {
            // The report object is not copied, so the date_range written below is stored on the
            // object held in the filter list.
            final TransactionSummaryDynamic dynamic = ((TransactionSummaryDynamic) object);

            reportSummary = dynamic.report;
            // The default label shows only from_date reformatted to "dd MMM yyyy".
            reportSummary.date_range = "Date: " + CommonFunctions.formatUnknownDateTime(dynamic.from_date, MyApp.PHP_TIMEFORMAT, "dd MMM yyyy");

            // Only last_3_days gets a label running from from_date to to_date; every other filter
            // keeps the single-date label.
            if (dynamic.filter.equalsIgnoreCase("last_3_days")) {
                reportSummary.date_range = dynamic.from_date;
                reportSummary.date_range = "Date: " + CommonFunctions.formatUnknownDateTime(dynamic.from_date, MyApp.PHP_TIMEFORMAT, "dd MMM yyyy") + " to " + CommonFunctions.formatUnknownDateTime(dynamic.to_date, MyApp.PHP_TIMEFORMAT, "dd MMM yyyy");
            }
            // Reached only if every step above completed without an exception.
            dialogPrintReportOptionsFragmentBinding.btnConfirm.setEnabled(true);
        } catch (
                Exception e) {
            e.printStackTrace();
        }
    }

    private void setListeners() {
        try {
            // Recomputes fromDate and toDate for today, yesterday, or the three days up to today.
            // For example, rb3days moves only fromCalendar back three days, while rbYesterday
            // moves both back one. fetchReports reads these strings when it builds its request.
            dialogPrintReportOptionsFragmentBinding.rgDateRange.setOnCheckedChangeListener((radioGroup, i) -> {
                if (i == R.id.rbToday) {
                    fromCalendar = Calendar.getInstance();
                    toCalendar = Calendar.getInstance();
                    fromDate = CommonFunctions.formatMiliToDesireFormat(fromCalendar.getTimeInMillis(), "yyyy-MM-dd");
                    toDate = CommonFunctions.formatMiliToDesireFormat(toCalendar.getTimeInMillis(), "yyyy-MM-dd");
                } else if (i == R.id.rbYesterday) {
                    fromCalendar = Calendar.getInstance();
                    toCalendar = Calendar.getInstance();
                    fromCalendar.add(Calendar.DAY_OF_MONTH, -1);
                    toCalendar.add(Calendar.DAY_OF_MONTH, -1);

                    fromDate = CommonFunctions.formatMiliToDesireFormat(fromCalendar.getTimeInMillis(), "yyyy-MM-dd");
                    toDate = CommonFunctions.formatMiliToDesireFormat(toCalendar.getTimeInMillis(), "yyyy-MM-dd");
                } else if (i == R.id.rb3days) {
                    fromCalendar = Calendar.getInstance();
                    toCalendar = Calendar.getInstance();
                    fromCalendar.add(Calendar.DAY_OF_MONTH, -3);

                    fromDate = CommonFunctions.formatMiliToDesireFormat(fromCalendar.getTimeInMillis(), "yyyy-MM-dd");
                    toDate = CommonFunctions.formatMiliToDesireFormat(toCalendar.getTimeInMillis(), "yyyy-MM-dd");
                }
            });

            dialogPrintReportOptionsFragmentBinding.btnConfirm.setOnClickListener(v -> {
                // Ignored until a report has been selected.
                if (reportSummary != null) {
                    dialogPrintReportOptionsFragmentBinding.tvDate.setText(reportSummary.date_range);

                    // Replaces the filter card with the preview panel inside the same dialog.
                    dialogPrintReportOptionsFragmentBinding.cvPrintFilterSelection.setVisibility(View.GONE);
                    dialogPrintReportOptionsFragmentBinding.constViewReport.setVisibility(View.VISIBLE);

                    // This local list shadows the field dynamics, so the filter list's data is
                    // left untouched.
                    final ArrayList<TransactionSummaryDynamic> dynamics = new ArrayList<>();

                    TransactionSummaryDynamic dynamic = new TransactionSummaryDynamic();
                    dynamic.title = "Transaction";
                    dynamic.value = reportSummary.totalTransaction;
                    dynamics.add(dynamic);

                    dynamic = new TransactionSummaryDynamic();
                    dynamic.title = "Cash Transaction";
                    dynamic.value = reportSummary.total_cash_transactions;
                    dynamics.add(dynamic);

                    dynamic = new TransactionSummaryDynamic();
                    dynamic.title = "Cash Amount";
                    // Amount rows put the app's currency symbol in front of the value formatted by
                    // MyApp.df; count rows use the raw field.
                    dynamic.value = myApp.currencySymbol + MyApp.df.format(reportSummary.total_cash_amount);
                    dynamics.add(dynamic);

                    dynamic = new TransactionSummaryDynamic();
                    dynamic.title = "Refund Amount";
                    dynamic.value = myApp.currencySymbol + MyApp.df.format(reportSummary.totalRefundAmount);
                    dynamics.add(dynamic);

                    dynamic = new TransactionSummaryDynamic();
                    dynamic.title = "Refund Transactions";
                    dynamic.value = reportSummary.totalRefundTransactions;
                    dynamics.add(dynamic);

                    dynamic = new TransactionSummaryDynamic();
                    dynamic.title = "Successful Amount";
                    dynamic.value = myApp.currencySymbol + MyApp.df.format(reportSummary.totalSuccessfulAmount);
                    dynamics.add(dynamic);

                    dynamic = new TransactionSummaryDynamic();
                    dynamic.title = "Successful Transactions";
                    dynamic.value = reportSummary.totalSuccessfulTransactions;
                    dynamics.add(dynamic);

                    // Swaps the preview adapter's rows for these seven entries.
                    printTransactionsReportAdapter.notifyList(dynamics);
                }
            });
            dialogPrintReportOptionsFragmentBinding.btnConfirmPrint.setOnClickListener(v -> {
                // The summary goes to the listener only when both exist; the dialog closes in
                // either case.
                if (dialogDismissListener != null && reportSummary != null) {
                    dialogDismissListener.onDialogDismiss(reportSummary);
                }
                dismiss();
            });
            dialogPrintReportOptionsFragmentBinding.btnCancel.setOnClickListener(v -> dismiss());
            dialogPrintReportOptionsFragmentBinding.btnCancelPrint.setOnClickListener(v -> dismiss());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void fetchReports() {
        try {
            // Skipped when the fragment has no activity; otherwise the spinner is shown on the UI
            // thread.
            if (getActivity() != null)
                getActivity().runOnUiThread(() -> progressDialog.show());
            // The business id fills a path parameter of the endpoint, and the dates and the
            // dynamic flag go in the POST body. The tag lets onDestroyView cancel this call.
            AndroidNetworking.post(ApiEndPoints.MERCHANT_REPORT_SUMMARY)
                    .setTag("fetchReportsApiCall")
                    .addPathParameter("business_id", myApp.getMyPreferences().getBusinessId())
                    .addBodyParameter("from_date", fromDate)
                    .addBodyParameter("to_date", toDate)
                    .addBodyParameter("dynamic", "1")
                    .build()
                    .getAsObjectList(TransactionSummaryDynamic.class, new ParsedRequestListener<List<TransactionSummaryDynamic>>() {
                        @Override
                        public void onResponse(List<TransactionSummaryDynamic> response) {
                            try {
                                // The view was destroyed before the reply arrived, so there is
                                // nothing to update.
                                if (dialogPrintReportOptionsFragmentBinding == null) {
                                    return;
                                }
                                if (getActivity() != null) {
                                    getActivity().runOnUiThread(() -> {
                                        progressDialog.dismiss();
                                        // Refilled in place because filtersAdapter holds this same
                                        // list.
                                        dynamics.clear();
                                        dynamics.addAll(response);
                                        filtersAdapter.notifyDataSetChanged();

                                        // Select the first report by default
                                        if (!dynamics.isEmpty()) {
                                            // Marks the first entry as selected and loads its
                                            // report, so Confirm is enabled as soon as loading
                                            // finishes, without a tap.
                                            filtersAdapter.selectedFilter = dynamics.get(0).filter;
                                            clickReport(dynamics.get(0));
                                            filtersAdapter.notifyDataSetChanged();
                                        }
                                    });
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(ANError anError) {
                            try {
                                // Returns before dismissing progressDialog when the view is
                                // already gone.
                                if (dialogPrintReportOptionsFragmentBinding == null)
                                    return;
                                // Only a 400 response is parsed into ApiError for a toast message;
                                // other codes just close the spinner with no message.
                                if (anError.getErrorCode() == 400) {
                                    ApiError apiError = anError.getErrorAsObject(ApiError.class);
                                    ToastUtils.makeLongToast(getActivity(), apiError != null ? apiError.getMessage() : "Something went wrong!!");
                                }
                                progressDialog.dismiss();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels the pending request by its tag; a callback that still arrives returns early
        // because the binding is null by then.
        AndroidNetworking.cancel("fetchReportsApiCall");

        filtersAdapter = null;
        printTransactionsReportAdapter = null;

        // The adapters are detached from the RecyclerViews before the binding is dropped.
        dialogPrintReportOptionsFragmentBinding.rvFilters.setAdapter(null);
        dialogPrintReportOptionsFragmentBinding.rvReportList.setAdapter(null);

        dialogPrintReportOptionsFragmentBinding = null;
    }
}
