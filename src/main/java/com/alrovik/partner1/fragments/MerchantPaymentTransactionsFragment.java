/*
 * Shows a merchant's card, PayPal, cash and order transactions for a chosen date range as
 * expandable day groups, and lets the user select rows to archive or unarchive, refund card or
 * PayPal rows, reprint card receipts and send receipts. The Today preset is clicked during setup
 * and triggers the first load, and every later date change, swipe refresh, refund or archive call
 * ends in fetchTransactions. fetchTransactions merges the server's lists, groups them by day into
 * expandableModals, which the adapter shares, and then expands each group. Selection state lives
 * in three id lists plus the last checked group and child positions. The archived and refunded
 * flags from the arguments switch the query filter, the titles, the archive endpoint and
 * single-select behaviour. Printing chooses a printer object by testing the stored default-printer
 * preference.
 */
package com.alrovik.partner1.fragments;

import android.app.DatePickerDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.ANRequest;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.ParsedRequestListener;
import com.androidnetworking.interfaces.StringRequestListener;
import com.google.gson.Gson;
import com.alrovik.partner1.MyApp;
import com.alrovik.partner1.R;
import com.alrovik.partner1.adapters.MerchantTransactionsAdapter;
import com.alrovik.partner1.base.BaseFragment;
import com.alrovik.partner1.common.CommonFunctions;
import com.alrovik.partner1.common.Validators;
import com.alrovik.partner1.common.bluetoothprinter.BluetoothPrinter;
import com.alrovik.partner1.common.printer.CS20PrintHelper;
import com.alrovik.partner1.common.printer.SunmiPrinter;
import com.alrovik.partner1.common.printer.ZoneRichPrinter;
import com.alrovik.partner1.databinding.FragmentMerchantTransactionsBinding;
import com.alrovik.partner1.models.ApiError;
import com.alrovik.partner1.models.Header;
import com.alrovik.partner1.models.MerchantBusinessesAllTransaction;
import com.alrovik.partner1.models.MerchantCardTransaction;
import com.alrovik.partner1.models.MerchantExpandableModal;
import com.alrovik.partner1.models.MerchantOrderTransaction;
import com.alrovik.partner1.models.MerchantPaypalTransaction;
import com.alrovik.partner1.models.MerchantUserPermission;
import com.alrovik.partner1.models.PayByCash;
import com.alrovik.partner1.network.ApiEndPoints;
import com.alrovik.partner1.utils.Constants;
import com.alrovik.partner1.utils.LogUtils;
import com.alrovik.partner1.utils.ToastUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Locale;

/**
 * Uses myApp, merchantBusiness and progressDialog, which are not declared in this class and so
 * come from its superclass chain. Each network request carries a tag, and onDestroyView cancels
 * requests by those tags.
 */
public class MerchantPaymentTransactionsFragment extends BaseFragment {

    private final ArrayList<Object> transactions = new ArrayList<>();
    private final ArrayList<Header> rawHeaders = new ArrayList<>();
    /**
     * Set in onCreateView and set to null in onDestroyView. Every view access in this class goes
     * through it, so any view code must run between those two points.
     */
    private FragmentMerchantTransactionsBinding transactionsBinding;
    /**
     * Built once in setMerchantTransactionAdapter with four row callbacks, in this order: check
     * toggle, refund, reprint and send receipt. Each callback receives the group position, the
     * child position and the row object.
     */
    private MerchantTransactionsAdapter merchantTransactionsAdapter;
    /**
     * The adapter is built with this list, so fetches and date buttons change it in place.
     */
    private ArrayList<MerchantExpandableModal> expandableModals = new ArrayList<>();
    /**
     * Flat list of every row currently shown, across all day groups. unSelectAll walks it to clear
     * the checked flags, and its size after a load decides whether the month and total views are
     * shown. It is cleared together with expandableModals on a first-page load, so the two stay in
     * step.
     */
    private ArrayList<Object> expandableModalsForPagingCompare = new ArrayList<>();
    /**
     * Stays null unless the default printer matched the CS30 string when initViews ran.
     */
    private CS20PrintHelper cs20PrintHelper;
    private boolean isLoading = false;
    /**
     * yyyy-MM-dd strings sent as from_date and to_date. The starting values are replaced by
     * updateViews when the Today preset runs during setup, and later by the date pickers or the
     * other presets.
     */
    private String fromDate = "2019-06-01", toDate = "2020-12-31";
    /**
     * Hold the same range as fromDate and toDate. The pickers use them as their starting selection
     * and as each other's min and max bound. setButtonTintForButton replaces both with fresh
     * instances rather than changing the old ones.
     */
    private Calendar fromCalendar = Calendar.getInstance(), toCalendar = Calendar.getInstance();
    int fromDay;
    int fromMonth;
    int fromYear;
    int toDay;
    int toMonth;
    int toYear;
    /**
     * Ids of the checked rows for each source. The archive call sends them as JSON arrays, and the
     * sum of their sizes decides whether the action bar is shown and what it says.
     */
    private ArrayList<String> checkedStripeIds = new ArrayList<>();
    private ArrayList<String> checkedPaypalIds = new ArrayList<>();
    private ArrayList<String> checkedOrderIds = new ArrayList<>();
    /**
     * Set from the arguments in manageIntents. The archived flag selects the unarchive endpoint,
     * the "archived" filter and the titles. Either flag turns on single-select mode in the check
     * callback.
     */
    private boolean archivedTransactions = false;
    private boolean refundedTransactions = false;
    /**
     * Null for any role other than 1 and 2. A null permission hides the select action after each
     * load and turns refunds off in the adapter.
     */
    private MerchantUserPermission permission;
    /**
     * The role is read when the fragment is constructed and re-read when a LOGIN_UPDATE broadcast
     * carries refresh=true.
     */
    private int merchantRole = myApp.getMyPreferences().getMerchantRole();

    /**
     * Re-reads the role on a login update and redraws the rows. The permission chosen in initViews
     * is not recomputed here.
     */
    BroadcastReceiver loginUpdateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                // Broadcasts without refresh=true are ignored.
                if (intent.getBooleanExtra("refresh", false)) {
                    merchantRole = myApp.getMyPreferences().getMerchantRole();
                    merchantTransactionsAdapter.notifyDataSetChanged();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Use this factory so the archived and refunded flags reach manageIntents through the
     * arguments bundle.
     */
    public static MerchantPaymentTransactionsFragment getInstance(boolean archivedOrders, boolean refundOrders) {
        MerchantPaymentTransactionsFragment fragment = new MerchantPaymentTransactionsFragment();
        // These key strings must match the ones read in manageIntents, or both flags will read as
        // false there.
        Bundle b = new Bundle();
        b.putBoolean("archived", archivedOrders);
        b.putBoolean("refunded", refundOrders);
        fragment.setArguments(b);
        return fragment;
    }

    /**
     * A value of 1 marks a fresh load. A response then clears the groups, the selection and the
     * last checked positions before it rebuilds the list. Any other value folds the new days into
     * group 0.
     */
    private int currentPage = 1;
    private int limit = 100;
    /**
     * A value of -1 means no row is currently checked in single-select mode.
     */
    int lastCheckedGroupPosition = -1;
    /**
     * Set together with lastCheckedGroupPosition when a row is checked. Both are reset together
     * when a row is unchecked and on a first-page load, so they are either both -1 or both set.
     */
    int lastCheckedChildPosition = -1;

    /**
     * Sunmi is the fallback for any printer setting that no earlier branch matches. The Bluetooth
     * printer is used only for the KP80 settings. The IP printer exists only when a printer IP is
     * stored.
     */
    private SunmiPrinter sunmiPrinter;
    private BluetoothPrinter bluetoothPrinter;
    private ZoneRichPrinter zoneRichPrinter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment's returned root is placed into the container
        // by the fragment framework, not by the inflater.
        transactionsBinding = FragmentMerchantTransactionsBinding.inflate(inflater, container, false);
        return transactionsBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // setListeners ends by clicking Today, and that click uses merchantTransactionsAdapter and
        // the permission. The adapter must therefore already be built by initViews when this runs.
        super.onViewCreated(view, savedInstanceState);
        try {
            setListeners();
            loadMoreListener();
            // Labels the four preset buttons. Their click handlers were already set by
            // setListeners, so only the text changes here.
            setBtnDate();
            // Pairs with the unregistration in onDestroyView.
            LocalBroadcastManager.getInstance(getActivity()).registerReceiver(loginUpdateReceiver, new IntentFilter(Constants.LOGIN_UPDATE));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void loadMoreListener() {
        transactionsBinding.rvTransactions.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });
    }

    @Override
    protected void manageIntents() {
        // The flags read here are used by initViews, by generateTransactionParams and by the check
        // callback, so they must be set before any of those run.
        super.manageIntents();
        try {
            Bundle b = getArguments();
            if (b != null) {
                // A missing key reads as false, which gives the normal transaction list.
                archivedTransactions = b.getBoolean("archived");
                refundedTransactions = b.getBoolean("refunded");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initViews(View root) {
        super.initViews(root);
        try {
            // The Sunmi and Bluetooth printer objects are created in every case, unlike the IP
            // printer and the CS20 helper below, which depend on stored preferences.
            sunmiPrinter = new SunmiPrinter(getActivity());
            bluetoothPrinter = new BluetoothPrinter(getActivity());
            // The IP printer is created only when a printer IP is stored. Otherwise the IP
            // printing branch shows "Printer is null".
            if (!Validators.isNullOrEmpty(myApp.getMyPreferences().getPrinterIP())) {
                zoneRichPrinter = new ZoneRichPrinter(getActivity());
            }
            // The CS20 helper exists only when the default printer matched the CS30 string here.
            // The CS30 printing branch relies on the same preference.
            if (myApp.getMyPreferences().getDefaultPrinter().equalsIgnoreCase(getString(R.string.ubsidi_cs30))) {
                cs20PrintHelper = new CS20PrintHelper();
            }

            // role 2 uses the admin permissions, role 1 the supervisor permissions
            if (merchantRole == 2) {
                permission = merchantBusiness.admin_permissions;
            } else if (merchantRole == 1) {
                permission = merchantBusiness.supervisor_permissions;
            } else {
                permission = null;
            }

            // The expand arrow is hidden because every group is expanded after each load and group
            // clicks are consumed, so the arrow would have no effect.
            transactionsBinding.llMerchantTransactionsExpandable.ivExpand.setVisibility(View.GONE);

            // Built before any load. The adapter receives expandableModals itself, and later loads
            // fill that list in place and then notify the adapter.
            setMerchantTransactionAdapter();


            if (archivedTransactions) {
                transactionsBinding.btnArchive.setText("Unarchive");
                transactionsBinding.tvTitle.setText("Archived Transactions");
            }

            // The calendar card and the action bar start hidden. Select stays disabled until the
            // first successful load enables it.
            transactionsBinding.cvCalender.setVisibility(View.GONE);
            transactionsBinding.llArchiveAction.setVisibility(View.GONE);
            transactionsBinding.tvSelectTransactions.setEnabled(false);

            // The visibility set here can be changed by the next load, which sets Select's
            // visibility again from the archive permission and the group count.
            if (refundedTransactions) {
                transactionsBinding.tvSelectTransactions.setVisibility(View.GONE);
            }

            if (archivedTransactions) {
                transactionsBinding.tvTitle.setText("Archived Transactions");
                transactionsBinding.btnArchive.setText("Unarchive");
            }

            // This check runs after the archived block, so if both flags were set the refunded
            // title would be the one shown.
            if (refundedTransactions) {
                transactionsBinding.tvTitle.setText("Refunded Transactions");
            }

            // OR-ing the underline flag into the current flags keeps whatever paint flags the view
            // already had.
            transactionsBinding.tvSelectTransactions.setPaintFlags(transactionsBinding.tvSelectTransactions.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setMerchantTransactionAdapter() {
        try {
            // The adapter receives the default-printer string, the activity, the shared group list
            // and the four row callbacks.
            merchantTransactionsAdapter = new MerchantTransactionsAdapter(
                    myApp.getMyPreferences().getDefaultPrinter(),
                    getActivity(), expandableModals, (groupPosition, position, o) -> {
                // Mirrors the row's checked flag, as the adapter left it, into checkedStripeIds.
                // Each row class has its own branch, so a PayPal or order row never touches the
                // card list.
                if (o instanceof MerchantCardTransaction) {
                    MerchantCardTransaction transaction = (MerchantCardTransaction) merchantTransactionsAdapter.getChild(groupPosition, position);
                    if (transaction.checked) {
                        // The contains test stops a duplicate id when a row that is already listed
                        // is reported as checked again.
                        if (!checkedStripeIds.contains(transaction.id)) {
                            // In the archived and refunded lists only one row may be selected. The
                            // previously checked row is unchecked and the id list is emptied
                            // before the new id is added.
                            if (archivedTransactions || refundedTransactions) {
                                if (lastCheckedGroupPosition != -1) {
                                    // These positions index into expandableModals as it stood when
                                    // the previous row was checked. They are only valid while the
                                    // list has not been rebuilt.
                                    Object previousTransaction = expandableModals.get(lastCheckedGroupPosition).merchantTransactions.get(lastCheckedChildPosition);
                                    if (previousTransaction instanceof MerchantCardTransaction) {
                                        ((MerchantCardTransaction) previousTransaction).checked = false;
                                    }
                                }
                                checkedStripeIds.clear();
                                // The current row is re-marked as checked only when an earlier
                                // pick was recorded. Unchecking the previous row may have hit this
                                // same object if both positions match.
                                if (lastCheckedChildPosition != -1) {
                                    transaction.checked = true;
                                }
                            }
                            // Single-select example: check A at group 0, child 2, then check B at
                            // group 1, child 0. The second call unchecks A, clears the list,
                            // re-marks B as checked and adds only B's id, so the size stays 1.
                            checkedStripeIds.add(transaction.id);
                        }
                        // The positions are recorded even when the id was already in the list, so
                        // they always point at the row checked most recently.
                        lastCheckedChildPosition = position;
                        lastCheckedGroupPosition = groupPosition;
                    } else {
                        // Unchecking resets the last position to -1. The next check in
                        // single-select mode then has no previous row to clear.
                        lastCheckedChildPosition = -1;
                        lastCheckedGroupPosition = -1;
                        // Removes the id by value, since the list holds strings. An id that is not
                        // in the list leaves it unchanged.
                        checkedStripeIds.remove(transaction.id);
                    }
                }
                // Uses the same logic as the card branch, applied to PayPal rows and
                // checkedPaypalIds. The last-position fields are shared by all row kinds, and the
                // previous row is unchecked only if it is also a PayPal row.
                if (o instanceof MerchantPaypalTransaction) {
                    MerchantPaypalTransaction transaction = (MerchantPaypalTransaction) merchantTransactionsAdapter.getChild(groupPosition, position);
                    if (transaction.checked) {
                        if (!checkedPaypalIds.contains(transaction.id)) {
                            if (archivedTransactions || refundedTransactions) {
                                if (lastCheckedGroupPosition != -1) {
                                    // The positions index into the group's merchantTransactions
                                    // list, which holds rows of every kind for that day.
                                    Object previousTransaction = expandableModals.get(lastCheckedGroupPosition).merchantTransactions.get(lastCheckedChildPosition);
                                    if (previousTransaction instanceof MerchantPaypalTransaction) {
                                        ((MerchantPaypalTransaction) previousTransaction).checked = false;
                                    }
                                }
                                checkedPaypalIds.clear();
                                if (lastCheckedChildPosition != -1) {
                                    transaction.checked = true;
                                }
                            }
                            checkedPaypalIds.add(transaction.id);
                        }
                        lastCheckedChildPosition = position;
                        lastCheckedGroupPosition = groupPosition;
                    } else {
                        lastCheckedChildPosition = -1;
                        lastCheckedGroupPosition = -1;
                        checkedPaypalIds.remove(transaction.id);
                    }
                }
                // Uses the same logic for order rows and checkedOrderIds. The previous row is
                // unchecked only when it is also an order row.
                if (o instanceof MerchantOrderTransaction) {
                    MerchantOrderTransaction transaction = (MerchantOrderTransaction) merchantTransactionsAdapter.getChild(groupPosition, position);
                    if (transaction.checked) {
                        if (!checkedOrderIds.contains(transaction.id)) {
                            // The single-select rule applies only to the archived and refunded
                            // lists. In the normal list, checks simply accumulate ids.
                            if (archivedTransactions || refundedTransactions) {
                                if (lastCheckedGroupPosition != -1) {
                                    Object previousTransaction = expandableModals.get(lastCheckedGroupPosition).merchantTransactions.get(lastCheckedChildPosition);
                                    if (previousTransaction instanceof MerchantOrderTransaction) {
                                        ((MerchantOrderTransaction) previousTransaction).checked = false;
                                    }
                                }
                                checkedOrderIds.clear();
                                if (lastCheckedChildPosition != -1) {
                                    transaction.checked = true;
                                }
                            }
                            checkedOrderIds.add(transaction.id);
                        }
                        lastCheckedChildPosition = position;
                        lastCheckedGroupPosition = groupPosition;
                    } else {
                        lastCheckedChildPosition = -1;
                        lastCheckedGroupPosition = -1;
                        checkedOrderIds.remove(transaction.id);
                    }
                }
                // The action bar reflects the combined count across card, PayPal and order
                // selections. A count of 0 hides it.
                int transactionsSize = checkedStripeIds.size() + checkedPaypalIds.size() + checkedOrderIds.size();
                if (transactionsSize > 0) {
                    transactionsBinding.llArchiveAction.setVisibility(View.VISIBLE);
                    // A single pick in the archived or refunded list shows a confirmation prompt
                    // instead of a count.
                    if (transactionsSize == 1) {
                        if (archivedTransactions) {
                            transactionsBinding.tvSelectedTransactions.setText("Are you sure you want unarchive?");
                        } else if (refundedTransactions) {
                            transactionsBinding.tvSelectedTransactions.setText("Are you sure you want refund?");
                        } else {
                            transactionsBinding.tvSelectedTransactions.setText(transactionsSize + " transaction selected");
                        }
                    } else {
                        // Example: two card ids and one order id give 3, and the bar shows "3
                        // transaction selected".
                        transactionsBinding.tvSelectedTransactions.setText(transactionsSize + " transaction selected");
                    }
                } else {
                    transactionsBinding.llArchiveAction.setVisibility(View.GONE);
                }
                // Redraws every row, so a row unchecked in single-select mode loses its tick on
                // screen.
                merchantTransactionsAdapter.notifyDataSetChanged();
            }, (groupPosition, position, o) -> {
                // Refund callback. Card rows are read again through getChild, while PayPal rows
                // use the passed object directly. Order and cash rows do nothing here.
                if (o instanceof MerchantCardTransaction) {
                    MerchantCardTransaction transaction = (MerchantCardTransaction) merchantTransactionsAdapter.getChild(groupPosition, position);
                    openRefundAmountDialog(transaction);
                }
                if (o instanceof MerchantPaypalTransaction) {
                    MerchantPaypalTransaction paypalTransaction = (MerchantPaypalTransaction) o;
                    openRefundAmountDialog(paypalTransaction);
                }
            }, (groupPosition, position, o) -> {
                // Reprint callback. Only card rows print, so taps on other row kinds are ignored.
                if (o instanceof MerchantCardTransaction) {
                    MerchantCardTransaction transaction = (MerchantCardTransaction) merchantTransactionsAdapter.getChild(groupPosition, position);
                    // A reprint passes the re_print label so the receipt is marked as a copy.
                    printTransaction("Merchant Copy", transaction, getString(R.string.re_print));
                }
            }, (groupPosition, position, o) -> {
                // Send-receipt callback for card rows only. requireActivity throws
                // IllegalStateException if the fragment is no longer attached to an activity.
                if (o instanceof MerchantCardTransaction) {
                    SendReceiptFragment sendReceiptFragment = SendReceiptFragment.getInstance((MerchantCardTransaction) o);
                    sendReceiptFragment.show(requireActivity().getSupportFragmentManager(), "send_receipt");
                }
            });
            transactionsBinding.rvTransactions.setAdapter(merchantTransactionsAdapter);

            // Refunds require the refund permission and are never offered in the refunded list
            // itself.
            if (permission != null && permission.refund) {
                merchantTransactionsAdapter.canRefund = !refundedTransactions;
                merchantTransactionsAdapter.notifyDataSetChanged();
            } else {
                merchantTransactionsAdapter.canRefund = false;
            }
            // Returning true consumes group clicks, so the expanded groups cannot be collapsed by
            // tapping.
            transactionsBinding.rvTransactions.setOnGroupClickListener((parent, v, groupPosition, id) -> {
                return true;
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Chains two dialogs, first the amount and then the password. The refund call starts only when
     * both dismiss with a String, and any other dismissal result ends the flow without a request.
     */
    private void openRefundAmountDialog(MerchantCardTransaction merchantTransaction) {
        try {
            // Card amounts are held in minor units, so they are divided by 100 for the dialog. For
            // example, 1250 is shown as 12.50.
            EnterAmountDialogFragment amountDialogFragment = EnterAmountDialogFragment.getInstance(MyApp.df.format(merchantTransaction.amount / 100F), "Enter amount you want to refund");
            amountDialogFragment.show(getActivity().getSupportFragmentManager(), "enter_amount");
            amountDialogFragment.setDialogDismissListener(object -> {
                if (object instanceof String) {
                    String amount = (String) object;
                    // The password dialog is created only after an amount was returned, so it
                    // never appears when the amount dialog is dismissed without one.
                    EnterPasswordDialogFragment enterPasswordDialogFragment = EnterPasswordDialogFragment.getInstance("", "Please enter password", "Please enter to refund transaction.");
                    enterPasswordDialogFragment.show(getActivity().getSupportFragmentManager(), "password");
                    enterPasswordDialogFragment.setDialogDismissListener(object1 -> {
                        if (object1 instanceof String) {
                            String pass = (String) object1;
                            // The amount text is parsed only here, after both dialogs close. The
                            // surrounding try covers only building and showing the dialogs, not
                            // this later callback.
                            refundTransaction(merchantTransaction, Float.parseFloat(amount), pass);
                        }
                    });
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void openRefundAmountDialog(MerchantPaypalTransaction merchantTransaction) {
        try {
            // transaction_amount is already in major units, so it is formatted without the divide
            // by 100 that card amounts need.
            EnterAmountDialogFragment amountDialogFragment = EnterAmountDialogFragment.getInstance(MyApp.df.format(merchantTransaction.transaction_amount), "Enter amount you want to refund");
            amountDialogFragment.show(getActivity().getSupportFragmentManager(), "enter_amount");
            amountDialogFragment.setDialogDismissListener(object -> {
                if (object instanceof String) {
                    String amount = (String) object;
                    EnterPasswordDialogFragment enterPasswordDialogFragment = EnterPasswordDialogFragment.getInstance("", "Please enter password", "Please enter to refund transaction.");
                    enterPasswordDialogFragment.show(getActivity().getSupportFragmentManager(), "password");
                    enterPasswordDialogFragment.setDialogDismissListener(object1 -> {
                        if (object1 instanceof String) {
                            String pass = (String) object1;
                            // Passes the parsed amount to the PayPal refund overload, chosen by
                            // the static type of merchantTransaction.
                            refundTransaction(merchantTransaction, Float.parseFloat(amount), pass);
                        }
                    });
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Takes a fresh Calendar for each offset, so the subtractions do not add up. Calendar.add
     * rolls across month ends: if today is 02/03, the labels read 02/03, 01/03, then 28/02 and
     * 27/02 in a non-leap year.
     */
    private void setBtnDate() {
        try {
            // Today
            String date = CommonFunctions.formatMiliToDesireFormat(Calendar.getInstance().getTimeInMillis(), "dd/MM");
            transactionsBinding.btnToday.setText(date);

            Calendar cal = Calendar.getInstance();
            cal.add(Calendar.DAY_OF_MONTH, -1);
            date = CommonFunctions.formatMiliToDesireFormat(cal.getTimeInMillis(), "dd/MM");
            transactionsBinding.btnYesterday.setText(date);

            cal = Calendar.getInstance();
            cal.add(Calendar.DAY_OF_MONTH, -2);
            date = CommonFunctions.formatMiliToDesireFormat(cal.getTimeInMillis(), "dd/MM");
            transactionsBinding.btnDayBeforeYesterday.setText(date);


            cal = Calendar.getInstance();
            cal.add(Calendar.DAY_OF_MONTH, -3);
            date = CommonFunctions.formatMiliToDesireFormat(cal.getTimeInMillis(), "dd/MM");
            transactionsBinding.btn2DayBeforeYesterday.setText(date);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Derives both query strings and both labels from the Calendars. It must run after the
     * Calendars change and before fetchTransactions reads fromDate and toDate.
     */
    private void updateViews() {
        try {
            fromDate = CommonFunctions.formatMiliToDesireFormat(fromCalendar.getTimeInMillis(), "yyyy-MM-dd");
            toDate = CommonFunctions.formatMiliToDesireFormat(toCalendar.getTimeInMillis(), "yyyy-MM-dd");
            transactionsBinding.tvToDate.setText("To: " + CommonFunctions.formatMiliToDesireFormat(toCalendar.getTimeInMillis(), "dd/MM/yyyy"));
            transactionsBinding.tvFromDate.setText("From: " + CommonFunctions.formatMiliToDesireFormat(fromCalendar.getTimeInMillis(), "dd/MM/yyyy"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Wires every control. The last step clicks Today, which is what starts the first load.
     */
    private void setListeners() {
        try {
            // swipe refresh layout
            transactionsBinding.swipeRefreshLayout.setOnRefreshListener(() -> {
                getData();
            });
            // The picker opens at the current fromCalendar day. Its callback updates the string,
            // the Calendar and the label by hand instead of calling updateViews.
            transactionsBinding.llFromDate.setOnClickListener(v -> {
                DatePickerDialog picker = new DatePickerDialog(getActivity(),
                        (view, year, monthOfYear, dayOfMonth) -> {
                            fromDay = dayOfMonth;
                            fromMonth = monthOfYear;
                            fromYear = year;
                            // Builds the same yyyy-MM-dd form that updateViews produces, so the
                            // query format does not depend on which path set the date.
                            fromDate = year
                                    + "-"
                                    + String.format("%02d",
                                    (monthOfYear + 1)) + "-"
                                    + String.format("%02d", (dayOfMonth));
                            // Calendar months are zero-based, which is why the string above adds
                            // 1. monthOfYear 0 with day 5 gives "-01-05".
                            fromCalendar.set(year, monthOfYear, dayOfMonth);
                            transactionsBinding.tvFromDate.setText("From: " + CommonFunctions.formatMiliToDesireFormat(fromCalendar.getTimeInMillis(), "dd/MM/yyyy"));
                            // Loads with the new from date and the unchanged to date. The preset
                            // button tints are left as they were.
                            fetchTransactions();
                        }, fromCalendar.get(Calendar.YEAR),
                        fromCalendar.get(Calendar.MONTH), fromCalendar.get(Calendar.DAY_OF_MONTH));
                picker.show();
                // The from picker cannot go past the current to date, and the to picker below
                // cannot go before the from date, so the range never inverts.
                if (!Validators.isNullOrEmpty(toDate))
                    picker.getDatePicker().setMaxDate(toCalendar.getTimeInMillis());
            });
            // Mirrors the from picker. It opens at toCalendar, and its min bound keeps the to date
            // on or after the from date.
            transactionsBinding.llToDate.setOnClickListener(v -> {
                DatePickerDialog picker = new DatePickerDialog(getActivity(),
                        (view, year, monthOfYear, dayOfMonth) -> {
                            toDay = dayOfMonth;
                            toMonth = monthOfYear;
                            toYear = year;
                            toDate = year
                                    + "-"
                                    + String.format("%02d",
                                    (monthOfYear + 1)) + "-"
                                    + String.format("%02d", (dayOfMonth));
                            toCalendar.set(year, monthOfYear, dayOfMonth);
                            transactionsBinding.tvToDate.setText("To: " + CommonFunctions.formatMiliToDesireFormat(toCalendar.getTimeInMillis(), "dd/MM/yyyy"));
                            // Loads with the new to date and the unchanged from date.
                            fetchTransactions();
                        }, toCalendar.get(Calendar.YEAR),
                        toCalendar.get(Calendar.MONTH), toCalendar.get(Calendar.DAY_OF_MONTH));
                picker.show();
                if (!Validators.isNullOrEmpty(fromDate))
                    picker.getDatePicker().setMinDate(fromCalendar.getTimeInMillis());
            });

            // Toggles checkbox mode. Leaving it clears every selection and hides the action bar.
            transactionsBinding.tvSelectTransactions.setOnClickListener(v -> {
                // The flag lives on the adapter, which is redrawn before the label changes.
                // Turning the mode off also clears every selection through unSelectAll.
                merchantTransactionsAdapter.showCheck = !merchantTransactionsAdapter.showCheck;
                merchantTransactionsAdapter.notifyDataSetChanged();
                if (merchantTransactionsAdapter.showCheck) {
                    transactionsBinding.tvSelectTransactions.setText("Cancel");
                } else {
                    transactionsBinding.tvSelectTransactions.setText("Select");
                    unSelectAll();
                }
            });

            transactionsBinding.btnCancel.setOnClickListener(v -> {
                // Cancel reuses the select toggle, so leaving select mode always goes through the
                // same reset.
                transactionsBinding.tvSelectTransactions.performClick();
            });

            // Sends the current id lists at once with no extra dialog. When one row is picked, the
            // action bar's own text serves as the confirmation prompt.
            transactionsBinding.btnArchive.setOnClickListener(v -> {
                archiveUnArchiveTransactions();
            });

            // Each preset button passes its own constant. setButtonTintForButton matches three of
            // them explicitly, and any other value takes the last branch.
            transactionsBinding.btnToday.setOnClickListener(v -> {
                setButtonTintForButton(Constants.TODAY_CLICKED);
            });

            transactionsBinding.btnYesterday.setOnClickListener(v -> {
                setButtonTintForButton(Constants.YESTERDAY_CLICKED);
            });

            transactionsBinding.btnDayBeforeYesterday.setOnClickListener(v -> {
                setButtonTintForButton(Constants.DAY_BEFORE_YESTERDAY_CLICKED);
            });

            transactionsBinding.btn2DayBeforeYesterday.setOnClickListener(v -> {
                setButtonTintForButton(Constants._2_DAY_BEFORE_YESTERDAY_CLICKED);
            });
            // Back delegates to the host activity's back handling.
            transactionsBinding.ivBack.setOnClickListener(v -> getActivity().onBackPressed());
            // Selecting Today on start triggers the first fetch for the current day.
            transactionsBinding.btnToday.performClick();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Colours the chosen preset green and the rest dark grey, sets a one-day range, clears the
     * list and loads. Constants.DAY_BEFORE_YESTERDAY_CLICKED is not tested by name, so it reaches
     * the last branch, which sets the -2 day range.
     */
    private void setButtonTintForButton(String isFromButton) {

        // Objects.equals handles null without throwing, so a null argument falls through to the
        // last branch.
        if (Objects.equals(isFromButton, Constants.TODAY_CLICKED)) {
            transactionsBinding.btnToday.setBackgroundTintList(ContextCompat.getColorStateList(requireContext(), R.color.green));
            transactionsBinding.btn2DayBeforeYesterday.setBackgroundTintList(ContextCompat.getColorStateList(requireContext(), R.color.dark_grey_color));
            transactionsBinding.btnYesterday.setBackgroundTintList(ContextCompat.getColorStateList(requireContext(), R.color.dark_grey_color));
            transactionsBinding.btnDayBeforeYesterday.setBackgroundTintList(ContextCompat.getColorStateList(requireContext(), R.color.dark_grey_color));

            // Each preset makes from and to the same day, giving a single-day range. The offsets
            // are 0, -1, -3 and, in the fallback, -2.
            toCalendar = Calendar.getInstance();
            fromCalendar = Calendar.getInstance();
        } else if (Objects.equals(isFromButton, Constants.YESTERDAY_CLICKED)) {
            transactionsBinding.btn2DayBeforeYesterday.setBackgroundTintList(ContextCompat.getColorStateList(requireContext(), R.color.dark_grey_color));
            transactionsBinding.btnToday.setBackgroundTintList(ContextCompat.getColorStateList(requireContext(), R.color.dark_grey_color));
            transactionsBinding.btnYesterday.setBackgroundTintList(ContextCompat.getColorStateList(requireContext(), R.color.green));
            transactionsBinding.btnDayBeforeYesterday.setBackgroundTintList(ContextCompat.getColorStateList(requireContext(), R.color.dark_grey_color));

            // Both Calendars start at the current moment and are then shifted by the same amount.
            // For example, at 10:15 the yesterday range runs from yesterday 10:15 to yesterday
            // 10:15. Only the yyyy-MM-dd part reaches the query.
            toCalendar = Calendar.getInstance();
            fromCalendar = Calendar.getInstance();
            fromCalendar.add(Calendar.DAY_OF_MONTH, -1);
            toCalendar.add(Calendar.DAY_OF_MONTH, -1);
        } else if (Objects.equals(isFromButton, Constants._2_DAY_BEFORE_YESTERDAY_CLICKED)) {
            transactionsBinding.btnToday.setBackgroundTintList(ContextCompat.getColorStateList(requireContext(), R.color.dark_grey_color));
            transactionsBinding.btnDayBeforeYesterday.setBackgroundTintList(ContextCompat.getColorStateList(requireContext(), R.color.dark_grey_color));
            transactionsBinding.btn2DayBeforeYesterday.setBackgroundTintList(ContextCompat.getColorStateList(requireContext(), R.color.green));
            transactionsBinding.btnYesterday.setBackgroundTintList(ContextCompat.getColorStateList(requireContext(), R.color.dark_grey_color));

            toCalendar = Calendar.getInstance();
            fromCalendar = Calendar.getInstance();
            // The button labelled three days back uses -3, which matches the offset setBtnDate
            // used for its label.
            fromCalendar.add(Calendar.DAY_OF_MONTH, -3);
            toCalendar.add(Calendar.DAY_OF_MONTH, -3);
        } else {
            transactionsBinding.btn2DayBeforeYesterday.setBackgroundTintList(ContextCompat.getColorStateList(requireContext(), R.color.dark_grey_color));
            transactionsBinding.btnToday.setBackgroundTintList(ContextCompat.getColorStateList(requireContext(), R.color.dark_grey_color));
            transactionsBinding.btnDayBeforeYesterday.setBackgroundTintList(ContextCompat.getColorStateList(requireContext(), R.color.green));
            transactionsBinding.btnYesterday.setBackgroundTintList(ContextCompat.getColorStateList(requireContext(), R.color.dark_grey_color));

            toCalendar = Calendar.getInstance();
            fromCalendar = Calendar.getInstance();
            fromCalendar.add(Calendar.DAY_OF_MONTH, -2);
            toCalendar.add(Calendar.DAY_OF_MONTH, -2);
        }

        // The old list is emptied before loading, so the previous day's rows are not shown while
        // the new range loads.
        expandableModals.clear();
        merchantTransactionsAdapter.notifyDataSetChanged();
        // updateViews must run before fetchTransactions so that the query carries the new day, not
        // the previous range.
        updateViews();
        // Resetting to the first page makes the response replace the list rather than fold into
        // group 0.
        currentPage = 1;
        // The month and total views stay hidden until the load shows them again, which it does
        // only when it returns rows.
        transactionsBinding.llMerchantTransactionsExpandable.tvMonth.setVisibility(View.GONE);
        transactionsBinding.llMerchantTransactionsExpandable.tvTotal.setVisibility(View.GONE);
        fetchTransactions();
    }

    /**
     * Posts the amount and password as form fields, with the business id and the transaction id as
     * path parameters. The parsed response is checked only for null, and its fields are not used.
     */
    private void refundTransaction(MerchantCardTransaction merchantTransaction, float amount, String password) {
        try {
            // The progress dialog is dismissed in the success, null-response and error paths
            // below.
            progressDialog.show();
            AndroidNetworking.post(ApiEndPoints.MERCHANT_REFUND_TRANSACTIONS)
                    .setTag("refundTransactionApiCall")
                    .addBodyParameter("amount", String.valueOf(amount))
                    .addBodyParameter("password", password)
                    .addPathParameter("business_id", myApp.getMyPreferences().getBusinessId())
                    .addPathParameter("id", merchantTransaction.id)
                    .build()
                    .getAsObject(MerchantCardTransaction.class, new ParsedRequestListener() {
                        @Override
                        public void onResponse(Object object) {
                            try {
                                if (object != null) {
                                    // After a refund the category is no longer "charge", so the
                                    // printed status reads "Refund".
                                    merchantTransaction.reporting_category = "refund";
                                    // The refunded amount is stored back in minor units so later
                                    // reprints divide correctly. A refund of 12.5 is stored as
                                    // 1250.
                                    merchantTransaction.amount = amount * 100;
                                    ToastUtils.makeLongToast(getActivity(), "Transaction refunded successfully");
                                    progressDialog.dismiss();
                                    // The reload and the printout are separate. The receipt is
                                    // built from this local object, which was just updated, not
                                    // from the reloaded list.
                                    fetchTransactions();
                                    // After a successful refund the merchant copy is printed with
                                    // an empty reprint label. The customer-copy prompt then
                                    // follows.
                                    printTransaction("Merchant Copy", merchantTransaction, "");
                                } else {
                                    progressDialog.dismiss();
                                    // A null parsed body is treated as a failed refund and
                                    // reported in a dialog rather than a toast.
                                    refundResponseDialog("Payment could not refund");
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(ANError anError) {
                            try {
                                progressDialog.dismiss();
                                // Only a 400 response shows the server's message. Other errors
                                // just close the progress dialog.
                                if (anError.getErrorCode() == 400) {
                                    ApiError model = anError.getErrorAsObject(ApiError.class);
                                    ToastUtils.makeLongToast(getActivity(), model != null ? model.getMessage() : "Something went wrong!!");
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses the same request shape as the card refund, but posts to the PayPal refund endpoint
     * under its own tag, which onDestroyView cancels.
     */
    private void refundTransaction(MerchantPaypalTransaction merchantTransaction, float amount, String password) {
        try {
            progressDialog.show();
            AndroidNetworking.post(ApiEndPoints.MERCHANT_REFUND_PAYPAL_TRANSACTIONS)
                    .setTag("refundTransactionPayPalApiCall")
                    .addBodyParameter("amount", String.valueOf(amount))
                    .addBodyParameter("password", password)
                    .addPathParameter("business_id", myApp.getMyPreferences().getBusinessId())
                    .addPathParameter("id", merchantTransaction.id)
                    .build()
                    .getAsObject(MerchantCardTransaction.class, new ParsedRequestListener() {
                        @Override
                        public void onResponse(Object object) {
                            try {
                                if (object != null) {
                                    // A sale_state of "refunded" makes any later PayPal receipt
                                    // print its status as Refund, since only "completed" prints as
                                    // Completed.
                                    merchantTransaction.sale_state = "refunded";
                                    // PayPal amounts are kept in major units, so no scaling is
                                    // applied, unlike the card path.
                                    merchantTransaction.transaction_amount = amount;
                                    ToastUtils.makeLongToast(getActivity(), "Transaction refunded successfully");
                                    progressDialog.dismiss();
                                    // No receipt is printed after a PayPal refund, unlike the card
                                    // path.
                                    fetchTransactions();
                                } else {
                                    progressDialog.dismiss();
                                    refundResponseDialog("Payment could not refund");
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(ANError anError) {
                            try {
                                progressDialog.dismiss();
                                if (anError.getErrorCode() == 400) {
                                    ApiError model = anError.getErrorAsObject(ApiError.class);
                                    ToastUtils.makeLongToast(getActivity(), model != null ? model.getMessage() : "Something went wrong!!");
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The parameter becomes the dialog title. Nothing is shown if the fragment is no longer
     * attached to an activity.
     */
    private void refundResponseDialog(String paymentCouldNotRefund) {
        try {
            if (getActivity() != null) {
                // Shown on the UI thread because network callbacks may arrive on another thread.
                getActivity().runOnUiThread(() -> {
                    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.AppDialog);
                    builder.setTitle(paymentCouldNotRefund);
                    builder.setPositiveButton("OK", (dialogInterface, i) -> dialogInterface.dismiss());
                    builder.show();
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Clears all three id lists together, so no stale ids are sent with a later archive call.
     */
    private void unSelectAll() {
        try {
            // Walks the flat list instead of the groups, so rows in every day group are reached in
            // a single pass.
            for (Object object : expandableModalsForPagingCompare) {
                if (object instanceof MerchantCardTransaction) {
                    ((MerchantCardTransaction) object).checked = false;
                }
                if (object instanceof MerchantPaypalTransaction) {
                    ((MerchantPaypalTransaction) object).checked = false;
                }
                if (object instanceof MerchantOrderTransaction) {
                    ((MerchantOrderTransaction) object).checked = false;
                }
            }
            checkedStripeIds.clear();
            checkedOrderIds.clear();
            checkedPaypalIds.clear();
            // The label is reset as well, although the action bar that holds it is hidden a few
            // steps later.
            transactionsBinding.tvSelectedTransactions.setText("0 transactions selected");
            merchantTransactionsAdapter.notifyDataSetChanged();
            transactionsBinding.llArchiveAction.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Always starts from page 1, so a swipe refresh rebuilds the whole list for the current range.
     */
    private void getData() {
        currentPage = 1;
        // Resets to the first page so the response replaces the list. The fetch runs on a new
        // thread, which is why fetchTransactions posts its view updates to the UI thread.
        new Thread(this::fetchTransactions).start();

    }

    /**
     * Builds the query for the selected range. nopaginate=1 asks for the whole range in one
     * response. If both flags were set, "refunded" would replace "archived", because put
     * overwrites the same key.
     */
    private HashMap<String, String> generateTransactionParams() {
        // Example: with the Today preset the query carries from_date and to_date both set to
        // today's yyyy-MM-dd, nopaginate=1 and, in the archived view, filter=archived.
        HashMap<String, String> params = new HashMap<>();
        params.put("from_date", fromDate);
        params.put("to_date", toDate);
        params.put("nopaginate", "1");
        if (archivedTransactions)
            params.put("filter", "archived");
        if (refundedTransactions)
            params.put("filter", "refunded");

        return params;
    }

    /**
     * Requests every transaction in the range and rebuilds the day groups from the response. It
     * can be called from the UI thread or from getData's worker thread, and both the response and
     * error paths stop the refresh spinner.
     */
    private void fetchTransactions() {
        try {
            if (getActivity() != null) {
                // This may run off the main thread when started from getData, so view changes are
                // posted with runOnUiThread.
                getActivity().runOnUiThread(() -> {
                    transactionsBinding.swipeRefreshLayout.setRefreshing(true);
                    transactionsBinding.tvErrorMessage.setVisibility(View.GONE);
                });
            }
            // The business id fills the path, and the map from generateTransactionParams is added
            // as query parameters.
            ANRequest.GetRequestBuilder builder = AndroidNetworking.get(ApiEndPoints.MERCHANT_BUSINESSES_ALL_TRANSACTIONS);
            builder.setTag("fetchTransactionsApiCall");
            builder.addPathParameter("business_id", myApp.getMyPreferences().getBusinessId());
            builder.addQueryParameter(generateTransactionParams());
            builder.build().getAsObject(MerchantBusinessesAllTransaction.class, new ParsedRequestListener() {
                @Override
                public void onResponse(Object response) {
                    try {
                        // The response is cast directly. Each of its four lists is read with
                        // addAll just below.
                        MerchantBusinessesAllTransaction model = (MerchantBusinessesAllTransaction) response;
                        if (getActivity() != null)
                            getActivity().runOnUiThread(() -> transactionsBinding.swipeRefreshLayout.setRefreshing(false));
                        // Rows are merged in this order: card, PayPal, cash, then order. Day
                        // groups follow the order in which dates first appear, so a day first seen
                        // among card rows comes before days seen only in later lists.
                        ArrayList<Object> sortedList = new ArrayList<>();
                        sortedList.addAll(model.card_transactions);
                        sortedList.addAll(model.paypal_transactions);

                        // Cash transactions appear only in the main list, never in the archived or
                        // refunded views.
                        if (!archivedTransactions && !refundedTransactions)
                            sortedList.addAll(model.cash_transactions);
                        sortedList.addAll(model.order_transactions);

                        // The first page replaces all prior groups and the selection instead
                        // of appending to them.
                        if (currentPage == 1) {
                            expandableModalsForPagingCompare.clear();
                            rawHeaders.clear();
                            expandableModals.clear();
                            checkedStripeIds.clear();
                            checkedPaypalIds.clear();
                            checkedOrderIds.clear();
                            lastCheckedGroupPosition = -1;
                            lastCheckedChildPosition = -1;
                        }
                        // group the transactions by day, keeping the order in which days first appear
                        LinkedHashMap<String, ArrayList<Object>> headers = new LinkedHashMap<>();
                        // The outer loop only finds each row's day label. The group for a label is
                        // built the first time that label appears.
                        for (Object object : sortedList) {
                            // A row of a type not tested below keeps the empty label.
                            String date = "";
                            if (object instanceof PayByCash) {
                                PayByCash model1 = (PayByCash) object;
                                // A cash entry with an empty created_at keeps the "" label and is
                                // grouped under that key.
                                if (!Validators.isNullOrEmpty(model1.getCreated_at()))
                                    date = CommonFunctions.formatUnknownDateTime(model1.getCreated_at(), MyApp.PHP_DATE_TIME_FORMAT_ZULU, "dd MMM yyyy");
                            }

                            if (object instanceof MerchantCardTransaction) {
                                MerchantCardTransaction model1 = (MerchantCardTransaction) object;
                                // The created field holds epoch seconds, so appending "000" turns
                                // it into milliseconds for the formatter. A created value of 1234
                                // becomes 1234000 ms. A transaction_date_time, when present, then
                                // replaces this day label.
                                date = CommonFunctions.formatMiliToDesireFormat(Long.parseLong(model1.created + "000"), "dd MMM yyyy");
                                // The server's transaction_date_time takes precedence over created
                                // when it is present.
                                if (!Validators.isNullOrEmpty(model1.transaction_date_time))
                                    date = CommonFunctions.formatUnknownDateTime(model1.transaction_date_time, MyApp.PHP_TIMEFORMAT, "dd MMM yyyy");
                            }

                            // The PayPal pattern treats Z as a literal character, matching
                            // sale_created_at strings that end in Z.
                            if (object instanceof MerchantPaypalTransaction)
                                date = CommonFunctions.formatUnknownDateTime(((MerchantPaypalTransaction) object).sale_created_at, "yyyy-MM-dd'T'HH:mm:ss'Z'", "dd MMM yyyy");


                            // Order dates use a plain date-time pattern with no zone marker.
                            if (object instanceof MerchantOrderTransaction)
                                date = CommonFunctions.formatUnknownDateTime(((MerchantOrderTransaction) object).order_date, "yyyy-MM-dd HH:mm:ss", "dd MMM yyyy");


                            // Each day group is built only the first time its label is seen. The
                            // inner loop rescans the whole list for items with the same label, so
                            // a day's items are gathered even when they are not next to each
                            // other. The cost grows with the square of the list size.
                            if (!headers.containsKey(date)) {
                                ArrayList<Object> transactionArrayList = new ArrayList<>();
                                for (Object object1 : sortedList) {
                                    // Each branch works out the label by the same rule as the
                                    // outer loop. A row is placed in a group only when its label
                                    // equals the group's key, so changing one rule without the
                                    // other would leave rows out of every group.
                                    if (object1 instanceof MerchantCardTransaction) {
                                        MerchantCardTransaction transaction = (MerchantCardTransaction) object1;
                                        String transactionDate = CommonFunctions.formatMiliToDesireFormat(Long.parseLong(transaction.created + "000"), "dd MMM yyyy");
                                        if (!Validators.isNullOrEmpty(transaction.transaction_date_time))
                                            transactionDate = CommonFunctions.formatUnknownDateTime(transaction.transaction_date_time, MyApp.PHP_TIMEFORMAT, "dd MMM yyyy");
                                        if (date.equalsIgnoreCase(transactionDate)) {
                                            transactionArrayList.add(transaction);
                                        }
                                    } else if (object1 instanceof PayByCash) {
                                        PayByCash transaction = (PayByCash) object1;
                                        String transactionDate = CommonFunctions.formatUnknownDateTime(transaction.getCreated_at(), MyApp.PHP_DATE_TIME_FORMAT_ZULU, "dd MMM yyyy");
                                        if (date.equalsIgnoreCase(transactionDate)) {
                                            transactionArrayList.add(transaction);
                                        }
                                    }
                                    if (object1 instanceof MerchantPaypalTransaction) {
                                        MerchantPaypalTransaction transaction = (MerchantPaypalTransaction) object1;
                                        String transactionDate = CommonFunctions.formatUnknownDateTime(transaction.sale_created_at, "yyyy-MM-dd'T'HH:mm:ss'Z'", "dd MMM yyyy");
                                        if (date.equalsIgnoreCase(transactionDate)) {
                                            transactionArrayList.add(transaction);
                                        }
                                    }
                                    if (object1 instanceof MerchantOrderTransaction) {
                                        MerchantOrderTransaction transaction = (MerchantOrderTransaction) object1;
                                        String transactionDate = CommonFunctions.formatUnknownDateTime(transaction.order_date, "yyyy-MM-dd HH:mm:ss", "dd MMM yyyy");
                                        if (date.equalsIgnoreCase(transactionDate)) {
                                            transactionArrayList.add(transaction);
                                        }
                                    }
                                }
                                // newest first
                                transactionArrayList.sort((lhs, rhs) -> {
                                    // Card rows are compared by transaction_date_time only, not by
                                    // created. If either side yields a null date, the pair counts
                                    // as equal.
                                    Date dateLeft = null, dateRight = null;
                                    if (lhs instanceof PayByCash)
                                        dateLeft = CommonFunctions.convertStringDateToDate(((PayByCash) lhs).getCreated_at(), MyApp.PHP_DATE_TIME_FORMAT_ZULU);
                                    else if (lhs instanceof MerchantCardTransaction)
                                        dateLeft = CommonFunctions.convertStringDateToDate(((MerchantCardTransaction) lhs).transaction_date_time, "yyyy-MM-dd HH:mm:ss");
                                    else if (lhs instanceof MerchantOrderTransaction)
                                        dateLeft = CommonFunctions.convertStringDateToDate(((MerchantOrderTransaction) lhs).order_date, "yyyy-MM-dd HH:mm:ss");
                                    else if (lhs instanceof MerchantPaypalTransaction)
                                        dateLeft = CommonFunctions.convertStringDateToDate(((MerchantPaypalTransaction) lhs).sale_created_at, "yyyy-MM-dd'T'HH:mm:ss'Z'");

                                    if (rhs instanceof MerchantCardTransaction)
                                        dateRight = CommonFunctions.convertStringDateToDate(((MerchantCardTransaction) rhs).transaction_date_time, "yyyy-MM-dd HH:mm:ss");
                                    else if (rhs instanceof PayByCash)
                                        dateRight = CommonFunctions.convertStringDateToDate(((PayByCash) rhs).getCreated_at(), MyApp.PHP_DATE_TIME_FORMAT_ZULU);
                                    else if (rhs instanceof MerchantOrderTransaction)
                                        dateRight = CommonFunctions.convertStringDateToDate(((MerchantOrderTransaction) rhs).order_date, "yyyy-MM-dd HH:mm:ss");
                                    else if (rhs instanceof MerchantPaypalTransaction)
                                        dateRight = CommonFunctions.convertStringDateToDate(((MerchantPaypalTransaction) rhs).sale_created_at, "yyyy-MM-dd'T'HH:mm:ss'Z'");
                                    // Comparing right to left gives descending order. For example,
                                    // a 14:00 row sorts ahead of a 09:00 row from the same day.
                                    if (dateRight != null && dateLeft != null)
                                        return dateRight.compareTo(dateLeft);
                                    else
                                        return 0;
                                });

                                // The key is the dd MMM yyyy label, and the value is that day's
                                // rows sorted newest first.
                                headers.put(date, transactionArrayList);
                            }
                        }

                        // LinkedHashMap iteration follows insertion order, so groups are added in
                        // the order their days were first seen.
                        for (Map.Entry<String, ArrayList<Object>> stringArrayListEntry : headers.entrySet()) {
                            // Every header total is the formatted value of 0, so per-day totals
                            // are not computed here.
                            Header header = new Header(stringArrayListEntry.getKey(), MyApp.df.format(0F));

                            // These views are set on every pass, so after the loop they show the
                            // last day's title. The total always comes from the response's
                            // total_amount, not from a per-day sum.
                            transactionsBinding.llMerchantTransactionsExpandable.tvMonth.setText(header.title);
                            transactionsBinding.llMerchantTransactionsExpandable.tvTotal.setText(model.total_amount);

                            // On the first page, or when nothing is shown yet, each day becomes
                            // its own group. On later pages every day's items are folded into
                            // group 0 instead.
                            if (currentPage == 1 || expandableModals.size() == 0) {
                                // The same row objects go into both the group and the flat list,
                                // so clearing a checked flag through either list affects the
                                // shared object.
                                expandableModals.add(new MerchantExpandableModal(header.title, header.total, stringArrayListEntry.getValue()));
                                expandableModalsForPagingCompare.addAll(stringArrayListEntry.getValue());
                            } else {
                                // The title of group 0 is overwritten by each folded day, so it
                                // ends up with the last day's label.
                                expandableModals.get(0).title = header.title;
                                // The stored total is parsed with Float.parseFloat, 0 is added,
                                // and the sum is passed back to MyApp.df.format. A total that
                                // Float.parseFloat cannot read throws NumberFormatException, which
                                // the catch at the end of this callback handles.
                                expandableModals.get(0).total = MyApp.df.format(Float.parseFloat(expandableModals.get(0).total) + 0F);
                                expandableModals.get(0).merchantTransactions.addAll(stringArrayListEntry.getValue());
                                expandableModalsForPagingCompare.addAll(stringArrayListEntry.getValue());
                            }
                        }

                        // The header views are shown only when at least one row was loaded, so an
                        // empty range leaves them hidden.
                        if (expandableModalsForPagingCompare.size() != 0) {
                            transactionsBinding.llMerchantTransactionsExpandable.tvMonth.setVisibility(View.VISIBLE);
                            transactionsBinding.llMerchantTransactionsExpandable.tvTotal.setVisibility(View.VISIBLE);
                        } else {
                            transactionsBinding.llMerchantTransactionsExpandable.tvMonth.setVisibility(View.GONE);
                            transactionsBinding.llMerchantTransactionsExpandable.tvTotal.setVisibility(View.GONE);
                        }
                        // Select becomes usable only after the first successful load, which gives
                        // the checkboxes rows to act on.
                        transactionsBinding.tvSelectTransactions.setEnabled(true);
                        // The action bar is hidden because a first-page load has just cleared
                        // every id list.
                        transactionsBinding.llArchiveAction.setVisibility(View.GONE);
                        merchantTransactionsAdapter.notifyDataSetChanged();
                        // The count is read after notifyDataSetChanged, so it includes the groups
                        // just added.
                        int size = merchantTransactionsAdapter.getGroupCount();
                        // Every group is expanded after each load, so all rows stay visible.
                        for (int i = 0; i < size; i++) {
                            transactionsBinding.rvTransactions.expandGroup(i);
                        }
                        // The select action is offered only with archive permission and at least
                        // one group.
                        if (permission == null || !permission.archive || expandableModals.size() <= 0) {
                            transactionsBinding.tvSelectTransactions.setVisibility(View.GONE);
                        } else {
                            transactionsBinding.tvSelectTransactions.setVisibility(View.VISIBLE);
                        }
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(ANError anError) {
                    try {
                        isLoading = false;
                        if (getActivity() != null)
                            getActivity().runOnUiThread(() -> transactionsBinding.swipeRefreshLayout.setRefreshing(false));
                        // Only a 400 error shows the server's message, here as a snackbar. Other
                        // errors just stop the spinner.
                        if (anError.getErrorCode() == 400) {
                            ApiError model = anError.getErrorAsObject(ApiError.class);
                            ToastUtils.makeSnackToast(getActivity(), model != null ? model.getMessage() : "Something went wrong!!");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Archives the checked rows, or unarchives them in the archived view. Every id list is sent on
     * each call, including empty ones.
     */
    private void archiveUnArchiveTransactions() {
        try {
            String archiveUrl = ApiEndPoints.MERCHANT_BUSINESS_ALL_TRANSACTIONS_ARCHIVE;
            // In the archived list the same button calls the unarchive endpoint.
            if (archivedTransactions)
                archiveUrl = ApiEndPoints.MERCHANT_BUSINESS_ALL_TRANSACTIONS_UNARCHIVE;
            progressDialog.show();
            AndroidNetworking.post(archiveUrl)
                    .setTag("archiveUnArchiveTransactionsApiCall")
                    .addPathParameter("business_id", myApp.getMyPreferences().getBusinessId())
                    .addBodyParameter("stripe_ids", new Gson().toJson(checkedStripeIds))
                    .addBodyParameter("paypal_ids", new Gson().toJson(checkedPaypalIds))
                    .addBodyParameter("order_ids", new Gson().toJson(checkedOrderIds))
                    .build()
                    .getAsString(new StringRequestListener() {
                        @Override
                        public void onResponse(String object) {
                            // On success the selection is cleared and the list reloaded, so the
                            // archived rows leave the current view.
                            progressDialog.dismiss();
                            // On success the selection is cleared before reloading, so the removed
                            // rows leave no ids behind.
                            unSelectAll();
                            fetchTransactions();
                            // The message follows the same flag that chose the endpoint.
                            ToastUtils.makeSnackToast(getActivity(), archivedTransactions ? "Transactions unarchived" : "Transactions archived");
                        }

                        @Override
                        public void onError(ANError anError) {
                            progressDialog.dismiss();
                            anError.printStackTrace();
                            if (anError.getErrorCode() == 400) {
                                ApiError model = anError.getErrorAsObject(ApiError.class);
                                ToastUtils.makeSnackToast(getActivity(), model != null ? model.getMessage() : "Something went wrong!!");
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Prints a card receipt on the configured printer. A title containing "merchant" then asks
     * whether to print a customer copy.
     */
    private void printTransaction(String title, MerchantCardTransaction merchantTransaction, String re_print) {
        try {
            // The header lines fall back to empty strings when no business is loaded.
            String headerA = "", headerB = "";
            if (merchantBusiness != null) {
                headerA = merchantBusiness.header_a;
                headerB = merchantBusiness.header_b;
            }

            String amount = "£" + MyApp.df.format(merchantTransaction.amount / 100F);
            // The runs of spaces pad each label so that the values line up on the printed receipt.
            String card = "Card                 " + merchantTransaction.card_brand;
            String account = "Account      " + merchantTransaction.card_number;
            String tidText = "TID  " + merchantTransaction.source;
            // Only the "charge" category prints as Approved. Every other category prints as
            // Refund.
            String statusText = "Status            " + (merchantTransaction.reporting_category.equalsIgnoreCase("charge") ? "Approved" : "Refund");
            // Same seconds-to-milliseconds step as in the grouping code. transaction_date_time
            // overrides it when present.
            String created = CommonFunctions.formatMiliToDesireFormat(Long.parseLong(merchantTransaction.created + "000"), "dd/MM/yyyy hh:mm a");
            if (!Validators.isNullOrEmpty(merchantTransaction.transaction_date_time)) {
                created = CommonFunctions.formatUnknownDateTime(merchantTransaction.transaction_date_time, MyApp.PHP_TIMEFORMAT, "dd/MM/yyyy hh:mm a");
            }
            // Each detail line ends with a newline, so the block is passed to the printer as four
            // ready-made lines.
            String details = card + "\n" + account + "\n" + tidText + "\n" + statusText + "\n";
            String footerA = merchantBusiness.footer_a;
            String footerB = merchantBusiness.footer_b;

            // The "mobile" printer setting returns early, which also skips the customer-copy
            // prompt.
            if (myApp.getMyPreferences().getDefaultPrinter().equalsIgnoreCase("mobile")) {
                LogUtils.e("PRINT SKIPPED");
                return;
            } else if (myApp.getMyPreferences().getDefaultPrinter().toLowerCase().contains("imin")) {
                // The iMin helper is taken from myApp rather than from a field of this fragment.
                myApp.iMinPrinterUtils.printCardReaderReceipt(
                        myApp.merchantLogo,
                        re_print,
                        title,
                        headerA,
                        headerB,
                        "", amount,
                        null,
                        amount, details,
                        "Please Retain Receipt\nFor Your Record",
                        created,
                        footerA,
                        footerB);
            } else if (myApp.getMyPreferences().getDefaultPrinter().equalsIgnoreCase(getString(R.string.ubsidi_cs30))) {
                // Uses the helper created in initViews under the same preference test.
                cs20PrintHelper.printCardReaderReceipt(myApp.merchantLogo,
                        re_print,
                        title,
                        headerA,
                        headerB,
                        "", amount,
                        null,
                        amount, details,
                        "Please Retain Receipt\nFor Your Record",
                        created,
                        footerA,
                        footerB);
            } else if (myApp.getMyPreferences().getDefaultPrinter().toLowerCase(Locale.ROOT).contains("ip printer")) {
                if (zoneRichPrinter == null) {
                    CommonFunctions.showSnackBar(getActivity(), transactionsBinding.llMainLayout, "Printer is null");
                } else {
                    // Connects before each print using the stored printer IP.
                    zoneRichPrinter.connectPrinter(myApp.getMyPreferences().getPrinterIP());
                    zoneRichPrinter.printCardReaderReceipt(
                            myApp.merchantLogo,
                            re_print,
                            title,
                            headerA,
                            headerB,
                            "", amount,
                            null,
                            amount, details,
                            "Please Retain Receipt\nFor Your Record",
                            created,
                            footerA,
                            footerB);
                }
            } else if (myApp.getMyPreferences().getDefaultPrinter().toLowerCase().contains(Constants.KP_80) || myApp.getMyPreferences().getDefaultPrinter().toLowerCase().contains(Constants.KP80)) {
                try {
                    if (bluetoothPrinter != null) {
                        // Without a connected Bluetooth device nothing is printed and a toast is
                        // shown.
                        if (bluetoothPrinter.getConnectedPrinter() != null) {
                            // Waits 200 ms before printing to the connected Bluetooth printer.
                            CommonFunctions.functionThatDelay(200);

                            bluetoothPrinter.printCardReaderReceipt(
                                    myApp.merchantLogo,
                                    re_print,
                                    title,
                                    headerA,
                                    headerB,
                                    "", amount,
                                    null,
                                    amount, details,
                                    "Please Retain Receipt\nFor Your Record",
                                    created,
                                    footerA,
                                    footerB);
                        } else {
                            ToastUtils.makeToast(getActivity(), "No bluetooth device found.");
                        }

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                sunmiPrinter.printCardReaderReceipt(
                        myApp.merchantLogo,
                        re_print, title,
                        headerA, headerB,
                        "", amount,
                        null,
                        amount, details,
                        "Please Retain Receipt\nFor Your Record",
                        created,
                        footerA,
                        footerB);
            }
            // The customer copy's title lacks "merchant", so the prompt appears only once per
            // merchant print.
            if (title.toLowerCase().contains("merchant")) {
                ConfirmationDialogFragment dialogFragment = ConfirmationDialogFragment.getInstance("Print", "Is customer copy required?", false);
                // Not cancelable, so the prompt must be answered with an explicit choice.
                dialogFragment.setCancelable(false);
                dialogFragment.show(getChildFragmentManager(), "action");
                dialogFragment.setDialogDismissListener(object -> {
                    // Only a dismissal result equal to "confirm", ignoring case, prints the
                    // customer copy. Any other result skips it.
                    if (object instanceof String && ((String) object).equalsIgnoreCase("confirm")) {
                        if (getActivity() != null) {
                            // The customer copy reuses the same reprint label as the merchant
                            // copy.
                            getActivity().runOnUiThread(() -> printTransaction("Customer Copy", merchantTransaction, re_print));
                        }
                    }
                });
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    /**
     * Prints a PayPal receipt. It has no reprint label and no iMin or CS30 branch, so those
     * printers fall through to Sunmi.
     */
    private void printTransaction(String title, MerchantPaypalTransaction merchantTransaction) {
        // Header lines fall back to empty strings when no business is loaded, as in the card
        // version.
        String headerA = "", headerB = "";
        if (merchantBusiness != null) {
            headerA = merchantBusiness.header_a;
            headerB = merchantBusiness.header_b;
        }

        // PayPal amounts are formatted as stored, with no divide by 100.
        String amount = "£" + MyApp.df.format(merchantTransaction.transaction_amount);
        String account = "Account      " + merchantTransaction.email;
        String tidText = "TID  " + merchantTransaction.payment_id;
        // Only the "completed" state prints as Completed. Every other state prints as Refund.
        String statusText = "Status            " + (merchantTransaction.sale_state.equalsIgnoreCase("completed") ? "Completed" : "Refund");
        // The PayPal sale time is parsed as a UTC-style ISO string, the same pattern used for
        // grouping.
        String created = CommonFunctions.formatUnknownDateTime(merchantTransaction.sale_created_at, "yyyy-MM-dd'T'HH:mm:ss'Z'", "dd/MM/yyyy hh:mm a");
        // The details have three lines, account, TID and status, because PayPal receipts have no
        // card line.
        String details = account + "\n" + tidText + "\n" + statusText + "\n";
        String footerA = merchantBusiness.footer_a;
        String footerB = merchantBusiness.footer_b;

        // The "mobile" setting skips printing and also skips the customer-copy prompt, because it
        // returns before that step.
        if (myApp.getMyPreferences().getDefaultPrinter().equalsIgnoreCase("mobile")) {
            LogUtils.e("PRINT SKIPPED");
            return;
        } else if (myApp.getMyPreferences().getDefaultPrinter().toLowerCase(Locale.ROOT).contains("ip printer")) {
            if (zoneRichPrinter == null) {
                CommonFunctions.showSnackBar(getActivity(), transactionsBinding.llMainLayout, "Printer is null");
            } else {
                zoneRichPrinter.connectPrinter(myApp.getMyPreferences().getPrinterIP());
                zoneRichPrinter.printCardReaderReceipt(
                        myApp.merchantLogo,
                        "",
                        title,
                        headerA,
                        headerB,
                        "", amount,
                        null,
                        amount, details,
                        "Please Retain Receipt\nFor Your Record",
                        created,
                        footerA,
                        footerB);
            }
        } else if (myApp.getMyPreferences().getDefaultPrinter().toLowerCase().contains(Constants.KP_80) || myApp.getMyPreferences().getDefaultPrinter().toLowerCase().contains(Constants.KP80)) {
            try {
                if (bluetoothPrinter != null) {
                    if (bluetoothPrinter.getConnectedPrinter() != null) {
                        CommonFunctions.functionThatDelay(200);

                        bluetoothPrinter.printCardReaderReceipt(
                                myApp.merchantLogo,
                                "",
                                title,
                                headerA,
                                headerB,
                                "", amount,
                                null,
                                amount, details,
                                "Please Retain Receipt\nFor Your Record",
                                created,
                                footerA,
                                footerB);
                    } else {
                        ToastUtils.makeToast(getActivity(), "No bluetooth device found.");
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            sunmiPrinter.printCardReaderReceipt(
                    myApp.merchantLogo,
                    "",
                    title,
                    headerA,
                    headerB,
                    "", amount,
                    null,
                    amount, details,
                    "Please Retain Receipt\nFor Your Record",
                    created,
                    footerA,
                    footerB);
        }
        // The customer copy is printed with the title "Customer Copy", which lacks "merchant", so
        // the recursion stops after one extra print.
        if (title.toLowerCase().contains("merchant")) {
            ConfirmationDialogFragment dialogFragment = ConfirmationDialogFragment.getInstance("Print", "Is customer copy required?", false);
            dialogFragment.setCancelable(false);
            dialogFragment.show(getChildFragmentManager(), "action");
            dialogFragment.setDialogDismissListener(object -> {
                if (object instanceof String && ((String) object).equalsIgnoreCase("confirm")) {
                    if (getActivity() != null) {
                        // Printing runs on the UI thread because the dismiss listener is not
                        // guaranteed to be called there.
                        getActivity().runOnUiThread(() -> printTransaction("Customer Copy", merchantTransaction));
                    }
                }
            });
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        // Unregistering first means no LOGIN_UPDATE broadcast can reach the receiver after the
        // adapter is set to null below.
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(loginUpdateReceiver);
        super.onDestroyView();
        // These tags must match the setTag values used by each request for the cancellation to
        // take effect.
        AndroidNetworking.cancel("archiveUnArchiveTransactionsApiCall");
        AndroidNetworking.cancel("fetchTransactionsApiCall");
        AndroidNetworking.cancel("refundTransactionPayPalApiCall");
        AndroidNetworking.cancel("refundTransactionApiCall");
        // The adapter and binding are dropped with the view. Callbacks arriving after this point
        // would find them null.
        merchantTransactionsAdapter = null;
        transactionsBinding = null;
    }
}
