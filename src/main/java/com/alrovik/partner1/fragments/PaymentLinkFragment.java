/*
 * Lets a merchant send a payment link to a phone number for an entered amount plus optional tip,
 * and shows the links sent today in a list that refreshes itself. initViews resolves the user's
 * permissions and payment keys and wires the list adapter, onViewCreated loads the list and starts
 * a Timer that reloads it every 15 seconds, and onResume attaches the button handlers. Sending
 * runs generatePaymentLink on a worker thread, which posts to the payment message endpoint and
 * refreshes the list on success. The Timer and the pending list request are cancelled in
 * onDestroyView before the binding is dropped.
 */
package com.alrovik.partner1.fragments;

import android.os.Bundle;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.androidnetworking.interfaces.ParsedRequestListener;
import com.alrovik.partner1.R;
import com.alrovik.partner1.adapters.TransactionsAndStatementsAdapter;
import com.alrovik.partner1.base.BaseFragment;
import com.alrovik.partner1.common.CommonFunctions;
import com.alrovik.partner1.common.Validators;
import com.alrovik.partner1.databinding.FragmentPaymentLinkBinding;
import com.alrovik.partner1.interfaces.MoneyTextWatcher;
import com.alrovik.partner1.models.MerchantUserPermission;
import com.alrovik.partner1.models.PaymentLink;
import com.alrovik.partner1.network.ApiEndPoints;
import com.alrovik.partner1.utils.Constants;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

public class PaymentLinkFragment extends BaseFragment {
    private FragmentPaymentLinkBinding paymentLinkBinding;
    /**
     * Filled in initViews from the pair returned by getStripePaymentKey, first as the private key
     * and second as the public key; only the public key is sent with a new link.
     */
    String stripe_private_key, stripe_public_key, stripe_mode;
    private TransactionsAndStatementsAdapter transactionsAndStatementsAdapter;
    /**
     * Backing list shared by reference with the adapter; getRecentPaymentLinks clears and refills
     * it, and the adapter's click callback casts its items back to PaymentLink.
     */
    private final ArrayList<Object> paymentLinks = new ArrayList<>();
    /**
     * Read once when the fragment is constructed and read again in initViews, so a role changed in
     * preferences before the views are built is still picked up.
     */
    int merchantRole = myApp.getMyPreferences().getMerchantRole();
    Timer timer;
    TimerTask timerTask;
    private MerchantUserPermission permission;
    /**
     * Reused by every list fetch and reset to the current time each call, so both date filters
     * always use the current day.
     */
    private final Calendar toCalendar = Calendar.getInstance();

    public static PaymentLinkFragment getInstance() {
        return new PaymentLinkFragment();
    }

    @Override
    protected void manageIntents() {
        super.manageIntents();
    }

    @Override
    protected void initViews(@NonNull View view) {
        super.initViews(view);
        try {
            merchantRole = myApp.getMyPreferences().getMerchantRole();
            // Role 1 uses the supervisor permissions and role 2 the admin permissions; any other
            // role leaves permission null.
            if (merchantRole == 1) {
                permission = merchantBusiness.supervisor_permissions;
            } else if (merchantRole == 2) {
                permission = merchantBusiness.admin_permissions;
            }
            stripe_mode = ApiEndPoints.ubsidiBuild ? "live" : "test";
            Pair<String, String> stripeKeyPair = myApp.getStripePaymentKey(merchantBusiness);
            stripe_private_key = stripeKeyPair.first;
            stripe_public_key = stripeKeyPair.second;

            paymentLinkBinding.rvPaymentLinks.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
            // Tapping a row resends that payment link, which relies on every item added to
            // paymentLinks being a PaymentLink.
            transactionsAndStatementsAdapter = new TransactionsAndStatementsAdapter(paymentLinks, (position, itemType) -> resendPaymentLink((PaymentLink) itemType));
            paymentLinkBinding.rvPaymentLinks.setAdapter(transactionsAndStatementsAdapter);


            // Permission is checked first: a role with a permission object shows MOTO only if
            // moto_service is set, role 0 leaves permission null and always sees it, and any other
            // case hides it.
            if (permission != null && permission.moto_service) {
                paymentLinkBinding.llMoto.setVisibility(View.VISIBLE);
            } else if (merchantRole == 0) {
                paymentLinkBinding.llMoto.setVisibility(View.VISIBLE);
            } else {
                paymentLinkBinding.llMoto.setVisibility(View.GONE);
            }

            // Hiding the tip field keeps it empty, so generatePaymentLink then sends the amount
            // alone.
            if (merchantBusiness.tip) {
                paymentLinkBinding.etTip.setVisibility(View.VISIBLE);
                paymentLinkBinding.tvTipeTitle.setVisibility(View.VISIBLE);
            } else {
                paymentLinkBinding.etTip.setVisibility(View.GONE);
                paymentLinkBinding.tvTipeTitle.setVisibility(View.GONE);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The binding lives from here until onDestroyView sets it to null.
        paymentLinkBinding = FragmentPaymentLinkBinding.inflate(inflater, container, false);
        return paymentLinkBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        try {
            // The money watchers format typed input, which is why every later parse first strips
            // commas from the text.
            paymentLinkBinding.etAmount.addTextChangedListener(new MoneyTextWatcher(paymentLinkBinding.etAmount));
            paymentLinkBinding.etTip.addTextChangedListener(new MoneyTextWatcher(paymentLinkBinding.etTip));
            // The list is loaded at once, then the timer reloads it after 1 second and every 15
            // seconds after that.
            getRecentPaymentLinks();
            startTimer();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Called from onResume, so the listeners are set again and any amount passed in the arguments
     * is written back into the field on each resume.
     */
    private void setListeners() {
        try {
            if (getArguments() != null && getArguments().getString(Constants.TOTAL_AMOUNT_FOR_ARGUMENT) != null) {
                paymentLinkBinding.etAmount.setText(getArguments().getString(Constants.TOTAL_AMOUNT_FOR_ARGUMENT));
                paymentLinkBinding.etPhone.requestFocus();
                CommonFunctions.openKeyboard(requireActivity(), paymentLinkBinding.etPhone);
            }

            paymentLinkBinding.btnSend.setOnClickListener(v -> {
                // Checks run in order: phone present, amount present, then amount not zero; for
                // example "0.00" parses to 0 and is rejected, while "1,250.00" becomes 1250.0 and
                // passes.
                if (Validators.isNullOrEmpty(paymentLinkBinding.etPhone.getText().toString())) {
                    paymentLinkBinding.etPhone.setError("Please enter phone");
                    paymentLinkBinding.etPhone.requestFocus();
                } else if (Validators.isNullOrEmpty(paymentLinkBinding.etAmount.getText().toString())) {
                    paymentLinkBinding.etAmount.setError("Please enter amount");
                    paymentLinkBinding.etAmount.requestFocus();
                } else if (Float.parseFloat(paymentLinkBinding.etAmount.getText().toString().replace(",", "")) == 0) {
                    paymentLinkBinding.etAmount.setError("Amount should be greater than zero");
                    paymentLinkBinding.etAmount.requestFocus();
                } else {
                    // The request is built on a new thread; generatePaymentLink switches to the UI
                    // thread through runOnUiThread for the progress dialog and field reset.
                    Thread thread = new Thread(this::generatePaymentLink);
                    thread.start();
                }
            });

            paymentLinkBinding.btnCancel.setOnClickListener(v -> {
                CommonFunctions.hideKeyboard(paymentLinkBinding.etAmount);
                CommonFunctions.hideKeyboard(paymentLinkBinding.etPhone);
                // Both keyboards are hidden first so neither stays open over the previous screen.
                getActivity().onBackPressed();
            });

            paymentLinkBinding.tvViewAll.setOnClickListener(v -> {
                CommonFunctions.hideKeyboard(paymentLinkBinding.etAmount);
                CommonFunctions.hideKeyboard(paymentLinkBinding.etPhone);
                // Replaces the nav host content with the full list of payment link transactions
                // and adds it to the back stack, so Back returns to this screen.
                FragmentTransaction btsc = getActivity().getSupportFragmentManager().beginTransaction();
                btsc.replace(R.id.nav_host_fragment, PaymentLinksTransactionFragment.getInstance(), "Payment link transactions");
                btsc.addToBackStack("can_go_back");
                btsc.commit();
            });

            paymentLinkBinding.llMoto.setOnClickListener(v -> {
                CommonFunctions.hideKeyboard(paymentLinkBinding.etAmount);
                CommonFunctions.hideKeyboard(paymentLinkBinding.etPhone);
                FragmentTransaction btsc = getActivity().getSupportFragmentManager().beginTransaction();
                // Same navigation pattern as View all, opening the MOTO payment screen instead.
                btsc.replace(R.id.nav_host_fragment, MotoPaymentFragment.getInstance(), "Moto payment");
                btsc.addToBackStack("can_go_back");
                btsc.commit();
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts to the payment message endpoint with the link id followed by "/resend" and no
     * parameters, showing the progress dialog until either callback dismisses it; success shows a
     * snackbar and an error is only logged.
     */
    private void resendPaymentLink(PaymentLink data) {
        try {
            if (getActivity() != null)
                getActivity().runOnUiThread(() -> progressDialog.show());

            AndroidNetworking.post(ApiEndPoints.payment_message + "/" + data.id + "/resend")
                    .build()
                    .getAsJSONObject(new JSONObjectRequestListener() {
                        @Override
                        public void onResponse(JSONObject response) {
                            if (getActivity() != null)
                                getActivity().runOnUiThread(() -> progressDialog.dismiss());
                            try {
                                CommonFunctions.showSnackBar(getActivity(), paymentLinkBinding.llMainLayout, "Message sent successfully.");
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(ANError error) {
                            if (getActivity() != null)
                                getActivity().runOnUiThread(() -> progressDialog.dismiss());
                            error.printStackTrace();
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void generatePaymentLink() {
        try {
            // Sums amount and tip with BigDecimal to avoid float rounding; for example amount
            // "1,000.50" and tip "2.00" give 1002.50, while an empty or negative tip is not added.
            BigDecimal totalAmount = new BigDecimal(paymentLinkBinding.etAmount.getText().toString().replace(",", ""));
            if (!Validators.isNullOrEmpty(paymentLinkBinding.etTip.getText().toString())
                    && Float.parseFloat(paymentLinkBinding.etTip.getText().toString().replace(",", "")) >= 0) {
                totalAmount = totalAmount.add(new BigDecimal(paymentLinkBinding.etTip.getText().toString().replace(",", "")));
            }
            // The total must be strictly greater than 0.30: 0.30 is rejected and 0.31 is sent.
            if (totalAmount.compareTo(new BigDecimal("0.3")) <= 0) {
                CommonFunctions.showSnackBar(getActivity(), paymentLinkBinding.llMainLayout, "Amount should be greater than 0.30");
                return;
            }

            if (getActivity() != null)
                getActivity().runOnUiThread(() -> progressDialog.show());

            // All values travel as query parameters; device_id carries the stored FCM token and
            // order_id is sent as an empty string.
            HashMap<String, String> map = new HashMap<>();
            map.put("phone", paymentLinkBinding.etPhone.getText().toString());
            map.put("publishkey", stripe_public_key);
            map.put("amount", totalAmount.toPlainString());
            map.put("name", merchantBusiness.name);
            map.put("device_id", myApp.getMyPreferences().getUserFCMToken());
            map.put("description", merchantBusiness.statement_description);
            map.put("descriptor", merchantBusiness.statement_descriptor);
            map.put("business_id", merchantBusiness.id);
            map.put("order_id", "");


            AndroidNetworking.post(ApiEndPoints.payment_message)
                    .addQueryParameter(map)
                    .build()
                    .getAsJSONObject(new JSONObjectRequestListener() {
                        @Override
                        public void onResponse(JSONObject response) {
                            // On success the three inputs are cleared and the keyboard hidden on
                            // the UI thread, and the list is refetched so the new link appears
                            // without waiting for the timer.
                            if (getActivity() != null)
                                getActivity().runOnUiThread(() -> {
                                    progressDialog.dismiss();
                                    paymentLinkBinding.etAmount.setText(null);
                                    paymentLinkBinding.etPhone.setText(null);
                                    paymentLinkBinding.etTip.setText(null);
                                    CommonFunctions.hideKeyboard(paymentLinkBinding.etAmount);
                                    CommonFunctions.hideKeyboard(paymentLinkBinding.etPhone);
                                });
                            try {
                                CommonFunctions.showSnackBar(getActivity(), paymentLinkBinding.llMainLayout, "Message sent successfully.");
                                getRecentPaymentLinks();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(ANError error) {
                            // On failure the dialog is dismissed, the error is logged and the user
                            // is told the message was not sent.
                            if (getActivity() != null)
                                getActivity().runOnUiThread(() -> progressDialog.dismiss());
                            error.printStackTrace();
                            try {
                                CommonFunctions.showSnackBar(getActivity(), paymentLinkBinding.llMainLayout, "Message could not be sent.");
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    /**
     * Fetches this business's links for the current day unpaginated, with from_date and to_date
     * both set to that day; the tag lets onDestroyView cancel a pending call.
     */
    private void getRecentPaymentLinks() {
        try {
            HashMap<String, String> map = new HashMap<>();
            map.put("business_id", merchantBusiness.id);
            map.put("nopaginate", "1");
            toCalendar.setTimeInMillis(System.currentTimeMillis());
            // Any slashes in the formatted date are turned into dashes so both filters are always
            // dash-separated.
            map.put("to_date", CommonFunctions.formatMiliToDesireFormat(toCalendar.getTimeInMillis(), "yyyy-MM-dd").replace("/", "-"));
            map.put("from_date", CommonFunctions.formatMiliToDesireFormat(toCalendar.getTimeInMillis(), "yyyy-MM-dd").replace("/", "-"));
            AndroidNetworking.get(ApiEndPoints.payment_message)
                    .addQueryParameter(map)
                    .setTag("getRecentPaymentLinksApiCall")
                    .build()
                    .getAsObjectList(PaymentLink.class, new ParsedRequestListener<List<PaymentLink>>() {
                        @Override
                        public void onResponse(List<PaymentLink> result) {
                            if (getActivity() != null)
                                getActivity().runOnUiThread(() -> {
                                });
                            try {
                                // The list contents are replaced in place rather than reassigned,
                                // so the adapter keeps seeing the same list; the null check covers
                                // a response arriving after onDestroyView cleared the adapter.
                                paymentLinks.clear();
                                paymentLinks.addAll(result);
                                if (transactionsAndStatementsAdapter != null)
                                    transactionsAndStatementsAdapter.notifyDataSetChanged();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(ANError error) {
                            try {
                                // An error dismisses the progress dialog in case the fetch
                                // followed a send that had shown it.
                                if (getActivity() != null)
                                    getActivity().runOnUiThread(() -> progressDialog.dismiss());
                                error.printStackTrace();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void startTimer() {
        // set a new Timer
        try {
            // Each call builds a new Timer with its own background thread, so startTimer runs once
            // per view creation and onDestroyView cancels it.
            timer = new Timer();
            //initialize the TimerTask's job
            initTimerTask();
            //schedule the timer, after the first 1000ms the TimerTask will run every 15000ms
            if (timerTask != null)
                timer.schedule(timerTask, 1000, 15000);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initTimerTask() {
        try {
            // run executes on the Timer's own thread; the catch keeps an exception from ending the
            // task, since a java.util.Timer stops running its tasks after an uncaught one.
            timerTask = new TimerTask() {
                public void run() {
                    // periodically refresh the recent payment links
                    try {
                        getRecentPaymentLinks();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            };
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Listeners are set here rather than in initViews so that amount arguments are reapplied
        // each time the screen comes back to the front.
        setListeners();
    }

    @Override
    public void onStop() {
        try {
            // Hides the keyboard opened for the amount field when the screen stops; failures are
            // only logged.
            CommonFunctions.hideKeyboard(paymentLinkBinding.etAmount);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onStop();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the periodic refresh and cancels any pending list call by its tag before the
        // adapter and binding are released, so no later refresh reaches a destroyed view.
        if (timerTask != null) timerTask.cancel();
        if (timer != null) timer.cancel();
        timer = null;
        timerTask = null;
        AndroidNetworking.cancel("getRecentPaymentLinksApiCall");
        transactionsAndStatementsAdapter = null;
        paymentLinkBinding.rvPaymentLinks.setAdapter(null);
        paymentLinkBinding = null;
    }

    @Override
    public void onDestroy() {
        try {
            // Cancels the timer and its task again if they are still set when the fragment itself
            // is destroyed.
            if (timer != null) timer.cancel();
            if (timerTask != null) timerTask.cancel();
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }
}
