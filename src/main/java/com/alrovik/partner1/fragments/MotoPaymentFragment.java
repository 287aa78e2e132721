/*
 * Takes a card payment keyed into a form and prints its receipt. isValid checks the card number,
 * expiry, CVV, postal code and amount, and builds cardParams along the way. The pay button then
 * runs createStripeCall, which fixes totalAmount and creates a Stripe PaymentMethod; its id goes
 * to the backend PAYMENT_INTENT endpoint for a client secret, which performStripePayment confirms
 * through the Stripe SDK. The confirm result comes back through onActivityResult and
 * PaymentResultCallback to managePaymentResponse, which turns the intent status into receipt
 * strings held in fields. After the result dialog closes, a printer-specific chain of copy prompts
 * reads those fields and ends with goBackAfterPrint.
 */
package com.alrovik.partner1.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.stripe.android.ApiResultCallback;
import com.stripe.android.PaymentConfiguration;
import com.stripe.android.PaymentIntentResult;
import com.stripe.android.Stripe;
import com.stripe.android.model.Address;
import com.stripe.android.model.CardParams;
import com.stripe.android.model.ConfirmPaymentIntentParams;
import com.stripe.android.model.PaymentIntent;
import com.stripe.android.model.PaymentMethod;
import com.stripe.android.model.PaymentMethodCreateParams;
import com.stripe.android.model.StripeIntent;
import com.alrovik.partner1.MyApp;
import com.alrovik.partner1.R;
import com.alrovik.partner1.activities.NoInternetActivity;
import com.alrovik.partner1.base.BaseFragment;
import com.alrovik.partner1.common.CommonFunctions;
import com.alrovik.partner1.common.Validators;
import com.alrovik.partner1.common.bluetoothprinter.BluetoothPrinter;
import com.alrovik.partner1.common.ccwatchers.OtherCardTextWatcher;
import com.alrovik.partner1.common.printer.CS20PrintHelper;
import com.alrovik.partner1.common.printer.SunmiPrinter;
import com.alrovik.partner1.common.printer.ZoneRichPrinter;
import com.alrovik.partner1.databinding.FragmentMotoPaymentBinding;
import com.alrovik.partner1.interfaces.MoneyTextWatcher;
import com.alrovik.partner1.models.ApiError;
import com.alrovik.partner1.models.CardBrandCommission;
import com.alrovik.partner1.models.CountryCommission;
import com.alrovik.partner1.network.ApiEndPoints;
import com.alrovik.partner1.utils.Constants;
import com.alrovik.partner1.utils.LogUtils;
import com.alrovik.partner1.utils.ToastUtils;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Payment form screen. merchantBusiness, myApp and progressDialog are used here but not declared
 * in this class, so they come from BaseFragment or its supertypes.
 */
public class MotoPaymentFragment extends BaseFragment {

    /**
     * View binding, set in onCreateView and set to null in onDestroyView, so it refers to live
     * views only between those two calls.
     */
    private FragmentMotoPaymentBinding fragmentMotoPaymentBinding;

    /**
     * True when the arguments carried TOTAL_AMOUNT_FOR_ARGUMENT; goBackAfterPrint then swaps in
     * Theme2PaymentSelection instead of going back.
     */
    private boolean isFromTheme2 = false;
    /**
     * Read from preferences in initViews.
     */
    int merchantRole = 0;
    /**
     * Set by each failed intent request and cleared when a response holds payment_intent; while it
     * is set, createPaymentIntent fetches the Stripe key pair again before posting.
     */
    private boolean isApiError = false;
    /**
     * First element of the pair returned by getStripePaymentKey; the second element becomes
     * stripe_public_key.
     */
    String stripe_private_key;

    /**
     * Built from stripe_public_key in initViews. It creates payment methods, confirms or retrieves
     * intents and decodes the confirm result in onActivityResult, and it stays null if initViews
     * throws before reaching it.
     */
    private Stripe stripe;

    /**
     * Rebuilt by each successful isValid call and read by createStripeCall and
     * doCalculateAmountFee, so isValid has to succeed before a payment starts.
     */
    CardParams cardParams;

    /**
     * The receipt strings below are filled in by managePaymentResponse and read by every print
     * method. amount holds the pound sign, the formatted total and a trailing newline.
     */
    String amount;
    /**
     * Sent as auto_confirm. While false, the returned client secret goes to performStripePayment;
     * when true, the intent is only retrieved and its status handled as it stands.
     */
    boolean autoConfirm = false;
    /**
     * Receipt timestamp with a trailing newline, formatted when the payment result arrives.
     */
    String date_final;

    /**
     * Body of the receipt: the card, account, TID, entry mode and status lines, each followed by a
     * newline.
     */
    String main_content;
    String title;

    // Display Transaction ID and payment mode
    String stripe_id;
    /**
     * Receipt line holding the entry mode, which managePaymentResponse sets to "MOTO".
     */
    String entry_mod;
    /**
     * Closing message printed under the body; printIMin replaces it with a version that has no
     * trailing newline.
     */
    String please;

    String cardLine;
    /**
     * Receipt line holding the last four digits of the card.
     */
    String accountLine;
    /**
     * Receipt line holding the Approved, Failed or Declined result.
     */
    String statusLine;

    /**
     * Header lines start empty and take the business header_a and header_b text when
     * merchantBusiness is non-null.
     */
    String headerA = "";
    String headerB = "";
    String resAddress = "";
    /**
     * Footer lines are reset to empty for each result and then take footer_a and footer_b from the
     * business when it is present.
     */
    String footerA;
    String footerB;

    /**
     * Printer helpers are created in initViews. The Sunmi and Bluetooth helpers are always built
     * there, zoneRichPrinter only when a printer IP is saved, and cs20PrintHelper only when the
     * default printer equals R.string.ubsidi_cs30.
     */
    private SunmiPrinter sunmiPrinter;
    private ZoneRichPrinter zoneRichPrinter;
    private BluetoothPrinter bluetoothPrinter;
    private CS20PrintHelper cs20PrintHelper;

    /**
     * Amount to charge, in pounds, including any tip. createStripeCall sets it, and
     * generatePaymentIntentParams, doCalculateAmountFee and the receipt read it.
     */
    private float totalAmount;
    /**
     * Id of the PaymentMethod that Stripe returns. It is sent in the intent request and used again
     * to confirm that intent.
     */
    String paymentMethodId;

    // Receipt print details
    String print_status;
    /**
     * Raw receipt values set by managePaymentResponse. print_card and print_card_number start
     * empty and are only overwritten when the intent's payment method has card details.
     */
    String print_amount;
    String print_card = "";
    String print_card_number = "";
    /**
     * Intent id printed on the receipt after the TID label.
     */
    String print_stripe_id;
    /**
     * Always "MOTO" once a result has been handled.
     */
    String print_payment_mode;

    // Stripe
    String stripe_mode;
    /**
     * Publishable key, the second element of the key pair; it is the only key passed to the Stripe
     * SDK.
     */
    String stripe_public_key;

    /**
     * Plain factory that sets no arguments, so isFromTheme2 stays false unless the caller supplies
     * TOTAL_AMOUNT_FOR_ARGUMENT through arguments.
     */
    public static MotoPaymentFragment getInstance() {
        MotoPaymentFragment fragment = new MotoPaymentFragment();
        return fragment;
    }

    @Override
    protected void manageIntents() {
        super.manageIntents();
    }

    @Override
    protected void initViews(View buttonView) {
        super.initViews(buttonView);
        // All setup shares one try block, so an exception at any step leaves every later field,
        // including stripe and the printer helpers, null, and only a stack trace is logged.
        try {
            merchantRole = myApp.getMyPreferences().getMerchantRole();
            // stripe_mode is "live" when ApiEndPoints.ubsidiBuild is set and "test" otherwise.
            stripe_mode = ApiEndPoints.ubsidiBuild ? "live" : "test";

            // The pair order matters: first is stored as the private key and second as the public
            // key, and only the public key reaches the SDK below.
            Pair<String, String> pair = myApp.getStripePaymentKey(merchantBusiness);
            stripe_private_key = pair.first;
            stripe_public_key = pair.second;

            // PaymentConfiguration.init registers the publishable key for the SDK as a whole, and
            // the Stripe instance also receives the key directly for the calls made in this
            // fragment.
            PaymentConfiguration.init(requireActivity(), stripe_public_key);
            stripe = new Stripe(requireActivity(), stripe_public_key);
            sunmiPrinter = new SunmiPrinter(getActivity());

            // The IP printer helper exists only when an IP is saved. If an IP printer is later
            // chosen without one, managePaymentResponse shows "Printer is null".
            if (!Validators.isNullOrEmpty(myApp.getMyPreferences().getPrinterIP()))
                zoneRichPrinter = new ZoneRichPrinter(getActivity());

            if (myApp.getMyPreferences().getDefaultPrinter().equalsIgnoreCase(getString(R.string.ubsidi_cs30)))
                cs20PrintHelper = new CS20PrintHelper();

            bluetoothPrinter = new BluetoothPrinter(getActivity());

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        // attachToRoot is false because the fragment manager attaches the returned root view
        // itself.
        fragmentMotoPaymentBinding = FragmentMotoPaymentBinding.inflate(inflater, container, false);
        return fragmentMotoPaymentBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Listeners are attached after super.onViewCreated, once the binding from onCreateView
        // exists.
        setListeners();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the binding so the fragment does not hold on to the destroyed view hierarchy.
        fragmentMotoPaymentBinding = null;
    }

    private void setListeners() {
        try {
            // Back arrow and cancel both go through the activity's back handling, leaving the
            // payment screen without a charge.
            fragmentMotoPaymentBinding.ivBack.setOnClickListener(view -> getActivity().onBackPressed());

            // Builds an MM/YY expiry as the user types, adding the slash itself and refusing month
            // values above 12.
            fragmentMotoPaymentBinding.etExpDate.addTextChangedListener(new TextWatcher() {
                // Text as it was before the current edit, restored when the new two-digit month is
                // over 12.
                private String previousText = "";
                private int previousLength = 0;

                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    // Captured before each edit so that onTextChanged can compare against the
                    // earlier state.
                    previousLength = fragmentMotoPaymentBinding.etExpDate.getText().toString().length();
                    previousText = charSequence.toString();
                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    String strNumDate = charSequence.toString();

                    // On the first character, a digit from 2 to 9 cannot begin a valid two-digit
                    // month, so it is padded: typing 3 gives "03/" with the cursor at position 3.
                    // A 0 or 1 is left as it is to wait for the second digit. Each setText
                    // re-enters this watcher, but "03/" has length 3 and passes through the else
                    // branch unchanged.
                    if (charSequence.length() == 1) {

                        if (Integer.parseInt(strNumDate) > 1) {
                            fragmentMotoPaymentBinding.etExpDate.setText("0" + strNumDate + "/");
                            fragmentMotoPaymentBinding.etExpDate.setSelection(strNumDate.length() + 2);

                        } else if (strNumDate.length() == 2 && i == 1) {

                            fragmentMotoPaymentBinding.etExpDate.setText(strNumDate + "/");
                            fragmentMotoPaymentBinding.etExpDate.setSelection(strNumDate.length() + 1);

                        } else if (strNumDate.length() == 2 && i1 == 1) {
                            strNumDate = strNumDate.substring(0, 1);
                            fragmentMotoPaymentBinding.etExpDate.setText(strNumDate);
                            fragmentMotoPaymentBinding.etExpDate.setSelection(strNumDate.length());
                        }

                    } else {
                        // On the second character, a month over 12 is undone by restoring
                        // previousText. For example, typing 3 after 1 turns "13" back into "1"
                        // with the cursor at the end.
                        if (charSequence.length() == 2) {
                            if (Integer.parseInt(strNumDate) > 12) {
                                fragmentMotoPaymentBinding.etExpDate.setText(previousText);
                                fragmentMotoPaymentBinding.etExpDate.setSelection(fragmentMotoPaymentBinding.etExpDate.getText().toString().length());
                                return;
                            }
                        }

                        // i is where the change starts and i1 is how many characters it removed. A
                        // digit added at index 1 completes the month, so "12" becomes "12/".
                        // Backspacing over the slash of "12/" leaves "12" with one character
                        // removed, and the text is cut to "1" so that the slash and the month's
                        // last digit disappear together.
                        if (strNumDate.length() == 2 && i == 1) {

                            fragmentMotoPaymentBinding.etExpDate.setText(strNumDate + "/");
                            fragmentMotoPaymentBinding.etExpDate.setSelection(strNumDate.length() + 1);
                        } else if (strNumDate.length() == 2 && i1 == 1) {
                            strNumDate = strNumDate.substring(0, 1);
                            fragmentMotoPaymentBinding.etExpDate.setText(strNumDate);
                            fragmentMotoPaymentBinding.etExpDate.setSelection(strNumDate.length());
                        }
                    }

                    // Five characters make a full MM/YY, so focus moves on to the CVV.
                    if (fragmentMotoPaymentBinding.etExpDate.getText().toString().length() == 5) {
                        fragmentMotoPaymentBinding.etCvv.requestFocus();
                    }
                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            });

            fragmentMotoPaymentBinding.etCardNumber.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    // Checks the field's text rather than charSequence. For a sixteen-digit number
                    // shown in four groups, 19 characters means it is complete; isValid removes
                    // the spaces before use.
                    if (fragmentMotoPaymentBinding.etCardNumber.getText().toString().length() == 19) {
                        fragmentMotoPaymentBinding.etExpDate.requestFocus();
                    }
                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            });

            fragmentMotoPaymentBinding.etCvv.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    // Three characters count as a finished CVV, and focus moves on to the amount.
                    if (fragmentMotoPaymentBinding.etCvv.getText().toString().length() == 3) {
                        fragmentMotoPaymentBinding.etAmount.requestFocus();
                    }
                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            });

            // A second watcher on the card number field; it runs on every change alongside the
            // focus watcher above.
            fragmentMotoPaymentBinding.etCardNumber.addTextChangedListener(new OtherCardTextWatcher(fragmentMotoPaymentBinding.etCardNumber, null));

            // Amount and tip use MoneyTextWatcher; createStripeCall removes commas from their text
            // before parsing it as a float.
            fragmentMotoPaymentBinding.etAmount.addTextChangedListener(new MoneyTextWatcher(fragmentMotoPaymentBinding.etAmount));
            isFromTheme2 = false;
            // An amount passed in the arguments fills the amount field and marks the theme-2 flow.
            // Since the amount is already known, focus and the keyboard go straight to the card
            // number.
            if (getArguments() != null && getArguments().getString(Constants.TOTAL_AMOUNT_FOR_ARGUMENT) != null) {
                isFromTheme2 = true;
                fragmentMotoPaymentBinding.etAmount.setText(getArguments().getString(Constants.TOTAL_AMOUNT_FOR_ARGUMENT));
                fragmentMotoPaymentBinding.etCardNumber.requestFocus();
                CommonFunctions.openKeyboard(requireActivity(), fragmentMotoPaymentBinding.etCardNumber);
            }

            fragmentMotoPaymentBinding.etTip.addTextChangedListener(new MoneyTextWatcher(fragmentMotoPaymentBinding.etTip));

            // Validation comes first because it is also what builds cardParams.
            fragmentMotoPaymentBinding.btnPay.setOnClickListener(view -> {
                if (isValid()) {
                    // With no connection, no payment is attempted and NoInternetActivity is opened
                    // instead.
                    if (!CommonFunctions.isConnected(getActivity())) {
                        Intent intent = new Intent(getActivity(), NoInternetActivity.class);
                        getActivity().startActivity(intent);
                    } else {
                        SystemClock.elapsedRealtime();
                        // The button is disabled before the request starts, and a tap while it is
                        // disabled does nothing. The request callbacks and createPaymentIntent
                        // enable it again.
                        if (fragmentMotoPaymentBinding.btnPay.isEnabled()) {
                            fragmentMotoPaymentBinding.btnPay.setEnabled(false);
                            createStripeCall();
                        }
                    }
                }
            });

            // Cancel is ignored once the fragment is detached and getActivity() returns null.
            fragmentMotoPaymentBinding.btnCancel.setOnClickListener(view -> {
                if (getActivity() != null) {
                    getActivity().onBackPressed();
                }
            });

            // Show the tip option only for connect businesses with tips enabled.
            if (merchantBusiness.connect_service &&
                    merchantBusiness.tip) {
                // The visibility of the tip row also decides whether createStripeCall adds the tip
                // to totalAmount.
                fragmentMotoPaymentBinding.llTip.setVisibility(View.VISIBLE);
            } else {
                fragmentMotoPaymentBinding.llTip.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Checks the fields in order and stops at the first problem, showing a snackbar. A true result
     * means cardParams has just been rebuilt from the current text.
     */
    private boolean isValid() {
        // Emptiness checks for the required fields come first, so the parsing further down always
        // works on non-empty text.
        if (Validators.isNullOrEmpty(fragmentMotoPaymentBinding.etCardNumber.getText().toString())) {
            CommonFunctions.showSnackBar(getActivity(), fragmentMotoPaymentBinding.llMainLayout, "Please enter card number");
            return false;
        }

        if (Validators.isNullOrEmpty(fragmentMotoPaymentBinding.etExpDate.getText().toString())) {
            CommonFunctions.showSnackBar(getActivity(), fragmentMotoPaymentBinding.llMainLayout, "Please enter card expiry");
            return false;
        }

        if (Validators.isNullOrEmpty(fragmentMotoPaymentBinding.etCvv.getText().toString())) {
            CommonFunctions.showSnackBar(getActivity(), fragmentMotoPaymentBinding.llMainLayout, "Please enter card cvv");
            return false;
        }

        if (Validators.isNullOrEmpty(fragmentMotoPaymentBinding.etAmount.getText().toString())) {
            CommonFunctions.showSnackBar(getActivity(), fragmentMotoPaymentBinding.llMainLayout, "Please enter amount");
            return false;
        }


        // split drops trailing empty strings, so "03/" gives ["03"] and lands in the missing-year
        // branch, while "03/27" gives ["03", "27"].
        String[] split = fragmentMotoPaymentBinding.etExpDate.getText().toString().split("/");


        // The check only requires at least one digit somewhere in the part, so a month such as
        // "1a" also passes it.
        boolean expMnthIsNumber = isNumberChar(split[0]);

        if (!expMnthIsNumber) {
            CommonFunctions.showSnackBar(getActivity(), fragmentMotoPaymentBinding.llMainLayout, "Invalid expiry month");
            return false;
        }

        if (split.length == 1) {
            CommonFunctions.showSnackBar(getActivity(), fragmentMotoPaymentBinding.llMainLayout, "Please enter expiry year");
            return false;
        } else if (split.length > 1) {
            boolean expYearIsNumber = isNumberChar(split[1]);
            if (!expYearIsNumber) {
                CommonFunctions.showSnackBar(getActivity(), fragmentMotoPaymentBinding.llMainLayout, "Invalid expiry year");
                return false;
            }
        }

        if (Validators.isNullOrEmpty(fragmentMotoPaymentBinding.etCvv.getText().toString())) {
            CommonFunctions.showSnackBar(getActivity(), fragmentMotoPaymentBinding.llMainLayout, "Please enter card cvv");
            return false;
        }

        // A postal code is required because it is the only billing address field sent with the
        // card.
        if (Validators.isNullOrEmpty(fragmentMotoPaymentBinding.etPostalCode.getText().toString())) {
            CommonFunctions.showSnackBar(getActivity(), fragmentMotoPaymentBinding.llMainLayout, "Please enter postal code");
            return false;
        }

        String strAddress = "";
        if (!Validators.isNullOrEmpty(fragmentMotoPaymentBinding.etAddress.getText().toString()))
            strAddress = fragmentMotoPaymentBinding.etAddress.getText().toString();

        // Only the postal code goes into the billing address.
        Address address = new Address.Builder()
                .setPostalCode(fragmentMotoPaymentBinding.etPostalCode.getText().toString())
                .build();

        // Spaces are removed from the card number, and month and year are parsed as typed, so
        // "03/27" gives month 3 and year 27. The cardholder name is an empty string and the
        // currency is gbp, which doCalculateAmountFee later compares against.
        cardParams = new CardParams(fragmentMotoPaymentBinding.etCardNumber.getText().toString().replace(" ", ""),
                Integer.parseInt(split[0]),
                Integer.parseInt(split[1]),
                fragmentMotoPaymentBinding.etCvv.getText().toString(),
                "",
                address,
                "gbp");

        return true;
    }

    /**
     * The pattern has to match the whole string, and ".*\d.*" does so whenever at least one digit
     * appears anywhere. For example, "12" and "x1" pass, while "" and "ab" fail.
     */
    private boolean isNumberChar(String str) {
        return str.matches(".*\\d.*");
    }

    private void createStripeCall() {
        try {

            // createCard builds the SDK request from cardParams; a null result ends the attempt
            // with an "Invalid Details" snackbar.
            PaymentMethodCreateParams paymentMethodCreateParams = PaymentMethodCreateParams.createCard(cardParams);
            if (paymentMethodCreateParams == null) {
                CommonFunctions.showSnackBar(getActivity(), fragmentMotoPaymentBinding.llMainLayout, "Invalid Details");
                return;
            }

            // Called from the click handler on the UI thread, runOnUiThread runs this block
            // immediately, so totalAmount is set before the branch below starts a request. The
            // progress dialog shown here stays up until a callback hides it.
            if (getActivity() != null) {
                getActivity().runOnUiThread(() -> {
                    progressDialog.show();
                    // The tip is counted only when its row is visible and its text parses to zero
                    // or more. For example, amount "1,250.00" and tip "2.50" give 1250.0 + 2.5 =
                    // 1252.5.
                    if (fragmentMotoPaymentBinding.llTip.getVisibility() == View.VISIBLE) {
                        totalAmount = Float.parseFloat(fragmentMotoPaymentBinding.etAmount.getText().toString().replace(",", ""));
                        if (!Validators.isNullOrEmpty(fragmentMotoPaymentBinding.etTip.getText().toString()) && Float.parseFloat(fragmentMotoPaymentBinding.etTip.getText().toString().replace(",", "")) >= 0)
                            totalAmount += Float.parseFloat(fragmentMotoPaymentBinding.etTip.getText().toString().replace(",", ""));
                    } else
                        totalAmount = Float.parseFloat(fragmentMotoPaymentBinding.etAmount.getText().toString().replace(",", ""));
                });
            }

            // A business with an s_account_id and connect_service goes through a Stripe
            // PaymentMethod and the intent endpoint; other businesses go to createCardToken.
            if (merchantBusiness.s_account_id != null && merchantBusiness.connect_service) {
                createPaymentMethod(paymentMethodCreateParams);
            } else {
                createCardToken(cardParams);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void createCardToken(CardParams cardParams)
    {
    }


    /**
     * Sends the card to Stripe. On success, result.id is stored in paymentMethodId and
     * createPaymentIntent follows; on failure, the pay button is enabled again and Stripe's
     * message is shown.
     */
    private void createPaymentMethod(PaymentMethodCreateParams paymentMethodCreateParams) {
        try {
            stripe.createPaymentMethod(paymentMethodCreateParams, new ApiResultCallback<PaymentMethod>() {
                @Override
                public void onSuccess(@NonNull PaymentMethod result) {
                    try {
                        if (getActivity() != null)
                            getActivity().runOnUiThread(() -> progressDialog.dismiss());

                        paymentMethodId = result.id;
                        createPaymentIntent();
                    } catch (Exception e) {
                        // If chaining to the intent request throws, the button is enabled again so
                        // the user can retry.
                        fragmentMotoPaymentBinding.btnPay.setEnabled(true);
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(@NonNull Exception e) {
                    try {
                        e.printStackTrace();
                        // Stripe's error message is logged and also shown to the user in the
                        // snackbar.
                        LogUtils.e(e.getMessage());
                        if (getActivity() != null)
                            getActivity().runOnUiThread(() -> {
                                progressDialog.dismiss();
                                fragmentMotoPaymentBinding.btnPay.setEnabled(true);
                                CommonFunctions.showSnackBar(getActivity(), fragmentMotoPaymentBinding.llMainLayout, e.getMessage());
                            });
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Estimates the processing fee for totalAmount from the commission tables in the local
     * database and the business commission settings. Any exception gives 0.
     */
    private float doCalculateAmountFee() {
        try {
            List<CardBrandCommission> listConnectedBrandCommissions = myApp.appDatabase.commissionDao().listBrand();
            List<CountryCommission> listConnectedCountryCommissions = myApp.appDatabase.commissionDao().listCountry();

            float brandCommission = 0;
            float countryCommission = 0;

            //Check commission with brand information.
            if (listConnectedBrandCommissions != null && listConnectedBrandCommissions.size() > 0) {
                // Each brand entry whose brand_name equals the card brand's enum name, ignoring
                // case, adds stripe_fixed plus stripe_percentage percent of totalAmount. With a
                // total of 100, a fixed part of 0.20 and 1.5 percent, one match adds 0.20 + 1.50 =
                // 1.70, and duplicate matches each add their share.
                for (int i = 0; i < listConnectedBrandCommissions.size(); i++) {
                    if (listConnectedBrandCommissions.get(i).brand_name.equalsIgnoreCase(cardParams.getBrand().name())) {
                        brandCommission = brandCommission + (listConnectedBrandCommissions.get(i).stripe_fixed +
                                ((totalAmount * listConnectedBrandCommissions.get(i).stripe_percentage) / 100));
                    }
                }
            }

            //Check commission with country information.
            if (listConnectedCountryCommissions != null && listConnectedCountryCommissions.size() > 0) {
                // Entries are matched on currency_code against the card currency that isValid sets
                // to gbp. Each match adds a fixed amount plus that entry's stripe_percentage
                // percent of totalAmount.
                for (int i = 0; i < listConnectedCountryCommissions.size(); i++) {
                    if (listConnectedCountryCommissions.get(i).currency_code.equalsIgnoreCase(cardParams.getCurrency())) {
                        countryCommission = countryCommission + (listConnectedBrandCommissions.get(i).stripe_fixed +
                                ((totalAmount * listConnectedCountryCommissions.get(i).stripe_percentage) / 100));
                    }
                }
            }

            // Table-based commissions are added together before the business's own auth and
            // processing fees are applied on top.
            float amountFee = countryCommission + brandCommission;

            //Check commission with Amount information.
            if (merchantBusiness.s_account_id != null) {
                // The connect_* settings apply when s_account_id is set. A "flat" fee is added as
                // it is and a "percentage" fee as that share of totalAmount: with a total of 50, a
                // flat auth fee of 0.10 and a 2 percent processing fee add 0.10 + 1.00. The
                // processing fee is read only when the auth fee type is non-null, and any other
                // type string adds nothing.
                if (merchantBusiness.business_commissions.connect_card_auth_fee_type != null) {
                    if (merchantBusiness.business_commissions.connect_card_auth_fee_type.equalsIgnoreCase("flat")) {
                        float amountAuthFee = merchantBusiness.business_commissions.connect_card_auth_fee;
                        amountFee += amountAuthFee;
                    } else if (merchantBusiness.business_commissions.connect_card_auth_fee_type.equalsIgnoreCase("percentage")) {
                        float amountAuthFee = (totalAmount * merchantBusiness.business_commissions.connect_card_auth_fee) / 100;
                        amountFee += amountAuthFee;
                    }
                    if (merchantBusiness.business_commissions.connect_card_processing_fee_type.equalsIgnoreCase("flat")) {
                        float amountProcessingFee = merchantBusiness.business_commissions.connect_card_processing_fee;
                        amountFee += amountProcessingFee;
                    } else if (merchantBusiness.business_commissions.connect_card_processing_fee_type.equalsIgnoreCase("percentage")) {
                        float amountProcessingFee = totalAmount * merchantBusiness.business_commissions.connect_card_processing_fee / 100;
                        amountFee += amountProcessingFee;
                    }
                }
            } else {
                // The merchant_* settings follow the same rules for businesses without an
                // s_account_id.
                if (merchantBusiness.business_commissions.merchant_card_auth_fee_type != null) {
                    if (merchantBusiness.business_commissions.merchant_card_auth_fee_type.equalsIgnoreCase("flat")) {
                        float amountAuthFee = merchantBusiness.business_commissions.merchant_card_auth_fee;
                        amountFee += amountAuthFee;
                    } else if (merchantBusiness.business_commissions.merchant_card_auth_fee_type.equalsIgnoreCase("percentage")) {
                        float amountAuthFee = (totalAmount * merchantBusiness.business_commissions.merchant_card_auth_fee) / 100;
                        amountFee += amountAuthFee;
                    }
                    if (merchantBusiness.business_commissions.merchant_card_processing_fee_type.equalsIgnoreCase("flat")) {
                        float amountProcessingFee = merchantBusiness.business_commissions.merchant_card_processing_fee;
                        amountFee += amountProcessingFee;
                    } else if (merchantBusiness.business_commissions.merchant_card_processing_fee_type.equalsIgnoreCase("percentage")) {
                        float amountProcessingFee = totalAmount * merchantBusiness.business_commissions.merchant_card_processing_fee / 100;
                        amountFee += amountProcessingFee;
                    }
                }
            }

            return amountFee;
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }


    /**
     * Form fields for the intent endpoint. Only totalAmount and paymentMethodId come from the
     * current payment, so the form can be cleared while the request is still running.
     */
    private HashMap<String, String> generatePaymentIntentParams() {
        HashMap<String, String> paymentIntentParams = new HashMap<>();
        // Converts pounds to pence before MyApp.df formats the value: a total of 12.5 becomes
        // 1250.
        paymentIntentParams.put("amount", MyApp.df.format(totalAmount * 100));
        paymentIntentParams.put("currency", "GBP");
        // transaction_type follows connect_service: "connect" or "merchant".
        paymentIntentParams.put("transaction_type", merchantBusiness.connect_service ? "connect" : "merchant");
        paymentIntentParams.put("business_id", merchantBusiness.id);
        paymentIntentParams.put("payment_method_id", paymentMethodId);
        // autoConfirm is sent as "1" or "0", and the same flag chooses between the confirm and
        // retrieve paths in onResponse.
        paymentIntentParams.put("auto_confirm", autoConfirm ? "1" : "0");
        return paymentIntentParams;
    }


    /**
     * Asks the backend for a payment intent built on paymentMethodId, then confirms it or
     * retrieves it depending on autoConfirm.
     */
    private void createPaymentIntent() {
        try {

            // Clears the form and enables the pay button as soon as the request goes out. The
            // request reads only fields, so clearing the inputs does not change what is sent.
            if (getActivity() != null)
                getActivity().runOnUiThread(() -> {
                    progressDialog.show();

                    fragmentMotoPaymentBinding.etAmount.setText(null);
                    fragmentMotoPaymentBinding.etTip.setText(null);
                    fragmentMotoPaymentBinding.etCardNumber.setText(null);
                    fragmentMotoPaymentBinding.etAddress.setText(null);
                    fragmentMotoPaymentBinding.etExpDate.setText(null);
                    fragmentMotoPaymentBinding.etCvv.setText(null);
                    fragmentMotoPaymentBinding.etPostalCode.setText(null);

                    if (getActivity() != null) {
                        getActivity().runOnUiThread(() -> {
                            fragmentMotoPaymentBinding.btnPay.setEnabled(true);
                        });
                    }
                });

            // After an earlier failed intent request, the key pair is fetched again before this
            // request.
            if (isApiError) {
                Pair<String, String> pair = myApp.getStripePaymentKey(merchantBusiness);
                stripe_private_key = pair.first;
                stripe_public_key = pair.second;
            }

            // Posts the form fields and expects a JSON object that holds payment_intent with a
            // client_secret.
            AndroidNetworking.post(ApiEndPoints.PAYMENT_INTENT)
                    .addBodyParameter(generatePaymentIntentParams())
                    .build().getAsJSONObject(new JSONObjectRequestListener() {
                @Override
                public void onResponse(JSONObject response) {
                    if (getActivity() != null)
                        getActivity().runOnUiThread(() -> progressDialog.dismiss());
                    try {
                        // A response without payment_intent only dismisses the progress dialog.
                        if (response.has("payment_intent")) {
                            isApiError = false;
                            JSONObject paymentIntentObject = response.getJSONObject("payment_intent");
                            String paymentIntentSecret = paymentIntentObject.getString("client_secret");

                            // With autoConfirm false, the secret goes to the SDK confirm flow, and
                            // the result arrives later in onActivityResult.
                            if (!autoConfirm) {
                                performStripePayment(paymentIntentSecret);
                            } else {
                                if (getActivity() != null)
                                    getActivity().runOnUiThread(() -> progressDialog.show());

                                // Fetches the intent as it now stands and passes it straight to
                                // managePaymentResponse.
                                stripe.retrievePaymentIntent(paymentIntentSecret, new ApiResultCallback<PaymentIntent>() {
                                    @Override
                                    public void onSuccess(@NonNull PaymentIntent result) {
                                        if (getActivity() != null)
                                            getActivity().runOnUiThread(() -> progressDialog.dismiss());

                                        managePaymentResponse(result);
                                    }

                                    @Override
                                    public void onError(@NonNull Exception e) {
                                        if (getActivity() != null)
                                            getActivity().runOnUiThread(() -> fragmentMotoPaymentBinding.btnPay.setEnabled(true));
                                    }
                                });
                            }
                        }
                    } catch (JSONException e) {
                        // Reached when payment_intent or its client_secret cannot be read; the
                        // user can retry because the button is enabled again.
                        e.printStackTrace();
                        if (getActivity() != null)
                            getActivity().runOnUiThread(() -> fragmentMotoPaymentBinding.btnPay.setEnabled(true));

                        CommonFunctions.showSnackBar(getActivity(), fragmentMotoPaymentBinding.llMainLayout, "Something went wrong!");
                    }
                }

                @Override
                public void onError(ANError error) {
                    try {
                        error.printStackTrace();
                        LogUtils.e("MOTO PAYMENT ERROR");
                        LogUtils.e(error.getErrorBody());
                        if (getActivity() != null) {
                            fragmentMotoPaymentBinding.btnPay.setEnabled(true);
                            getActivity().runOnUiThread(() -> progressDialog.dismiss());
                        }
                        // A 400 body is read as an ApiError to show its message, and any other
                        // code shows "Unknown Error". Both set isApiError, so the next attempt
                        // reloads the keys.
                        if (error.getErrorCode() == 400) {
                            ApiError apiError = error.getErrorAsObject(ApiError.class);
                            CommonFunctions.showSnackBar(getActivity(), fragmentMotoPaymentBinding.llMainLayout, apiError != null ? apiError.getMessage() : "Unknown Error");
                            isApiError = true;
                        } else {
                            CommonFunctions.showSnackBar(getActivity(), fragmentMotoPaymentBinding.llMainLayout, "Unknown Error");
                            isApiError = true;
                        }

                        // If the connection has dropped, myApp.noInternet is called as well.
                        if (!CommonFunctions.isConnected(getActivity()))
                            myApp.noInternet(getActivity());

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
     * Confirms the backend's intent using the stored payment method.
     */
    private void performStripePayment(@NonNull String paymentIntentClientSecret) {
        try {
            if (getActivity() != null)
                getActivity().runOnUiThread(() -> progressDialog.show());

            ConfirmPaymentIntentParams confirmParams = ConfirmPaymentIntentParams
                    .createWithPaymentMethodId(
                            paymentMethodId,
                            paymentIntentClientSecret
                    );
            // Passing the fragment means the SDK's result is delivered to onActivityResult below,
            // where stripe.onPaymentResult decodes it.
            stripe.confirmPayment(this, confirmParams);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Handles the decoded confirm result. It holds the fragment through a weak reference and
     * returns early once that reference is cleared. As an inner class, it reaches the enclosing
     * binding directly for the pay button and the snackbar.
     */
    private final class PaymentResultCallback
            implements ApiResultCallback<PaymentIntentResult> {
        @NonNull
        private final WeakReference<MotoPaymentFragment> activityRef;

        /**
         * Creating the callback shows the progress dialog again while the activity is still
         * running, covering the wait until the result arrives.
         */
        PaymentResultCallback(@NonNull MotoPaymentFragment activity) {
            activityRef = new WeakReference<>(activity);
            final MotoPaymentFragment fragment = activityRef.get();
            if (activity.getActivity() != null && !activity.getActivity().isFinishing()) {
                fragment.progressDialog.show();
            }
        }

        /**
         * Whatever its status, the returned intent goes to managePaymentResponse, which decides
         * between approval and decline.
         */
        @Override
        public void onSuccess(@NonNull PaymentIntentResult result) {
            try {
                final MotoPaymentFragment fragment = activityRef.get();
                if (fragment == null) {
                    return;
                }
                fragment.managePaymentResponse(result.getIntent());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * On an SDK failure, hides the dialog, plays the failure sound, enables pay again, and
         * shows both a snackbar and a confirmation dialog of type 2, the type
         * managePaymentResponse uses for any result that is not approved.
         */
        @Override
        public void onError(@NonNull Exception e) {
            try {
                final MotoPaymentFragment fragment = activityRef.get();
                if (fragment == null) {
                    return;
                }
                e.printStackTrace();
                if (fragment.getActivity() != null && !fragment.getActivity().isFinishing()) {
                    fragment.progressDialog.dismiss();
                }
                fragment.myApp.startPaymentFailedSound();
                fragment.getActivity().runOnUiThread(() -> {
                    fragmentMotoPaymentBinding.btnPay.setEnabled(true);
                });
                CommonFunctions.showSnackBar(fragment.getActivity(), fragmentMotoPaymentBinding.llMainLayout, "Payment request failed");

                AnimatedConfirmationDialogFragment.getInstance("Payment request failed\n" + e.getMessage(), "", 2, "Okay", null)
                        .show(fragment.getChildFragmentManager(), "show_confirm");
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Results that carry no data are ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handle the result of stripe.confirmPayment
        if (data != null) {
            // stripe.onPaymentResult hands the result to a new PaymentResultCallback when it
            // recognises the request code as its own.
            stripe.onPaymentResult(requestCode, data, new PaymentResultCallback(this));
        }
    }

    /**
     * Static callback that reports the result in a plain alert instead of going through
     * managePaymentResponse. It needs the fragment only to show that alert.
     */
    private static final class PaymentResultCallback1
            implements ApiResultCallback<PaymentIntentResult> {
        @NonNull
        private final WeakReference<MotoPaymentFragment> activityRef;

        PaymentResultCallback1(@NonNull MotoPaymentFragment activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void onSuccess(@NonNull PaymentIntentResult result) {
            try {
                final MotoPaymentFragment activity = activityRef.get();
                if (activity == null) {
                    return;
                }

                // Succeeded shows the intent as pretty-printed JSON, and RequiresPaymentMethod
                // shows the message of the last payment error. Other statuses show nothing.
                PaymentIntent paymentIntent = result.getIntent();
                StripeIntent.Status status = paymentIntent.getStatus();
                if (status == StripeIntent.Status.Succeeded) {
                    Gson gson = new GsonBuilder().setPrettyPrinting().create();
                    activity.displayAlert(
                            "Payment completed",
                            gson.toJson(paymentIntent));
                } else if (status == StripeIntent.Status.RequiresPaymentMethod) {
                    // If the last payment error is missing, requireNonNull throws, and the catch
                    // below only logs the exception.
                    activity.displayAlert(
                            "Payment failed",
                            Objects.requireNonNull(paymentIntent.getLastPaymentError()).getMessage()
                    );
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onError(@NonNull Exception e) {
            final MotoPaymentFragment activity = activityRef.get();

        }
    }

    /**
     * Basic alert whose Ok button only closes it; the message may be null.
     */
    private void displayAlert(@NonNull String title, @Nullable String message) {
        AlertDialog.Builder build = new AlertDialog.Builder(getActivity())
                .setTitle(title)
                .setMessage(message);
        build.setPositiveButton("Ok", null);
        AlertDialog alertDialog = build.create();
        alertDialog.show();
    }


    /**
     * Turns the final intent into user feedback and receipt fields, then hands off to printing
     * once the result dialog is dismissed.
     */
    private void managePaymentResponse(@NonNull PaymentIntent paymentIntent) {
        try {
            if (getActivity() != null)
                getActivity().runOnUiThread(() -> {
                    fragmentMotoPaymentBinding.btnPay.setEnabled(true);
                    progressDialog.dismiss();
                });

            // The status decides the outcome, while the intent id and the card details feed the
            // receipt.
            StripeIntent.Status status = paymentIntent.getStatus();
            print_stripe_id = paymentIntent.getId();

            print_amount = MyApp.df.format(totalAmount);

            // Card brand and last four digits come from the intent's payment method, but only when
            // it is present and has card details.
            if (paymentIntent.getPaymentMethod() != null &&
                    paymentIntent.getPaymentMethod().card != null)
                print_card = paymentIntent.getPaymentMethod().card.brand.getDisplayName();

            if (paymentIntent.getPaymentMethod() != null &&
                    paymentIntent.getPaymentMethod().card != null)
                print_card_number = paymentIntent.getPaymentMethod().card.last4;

            print_payment_mode = "MOTO";


            // Succeeded maps to Approved, with the success sound. RequiresPaymentMethod maps to
            // Failed, with a retry message. A null status, Canceled and every other status map to
            // Declined. Every branch other than Approved plays the failure sound.
            if (status == null) {
                print_status = "Declined";
                CommonFunctions.showSnackBar(getActivity(), fragmentMotoPaymentBinding.llMainLayout, "Payment declined");
                myApp.startPaymentFailedSound();
            } else if (status == StripeIntent.Status.Succeeded) {
                CommonFunctions.showSnackBar(getActivity(), fragmentMotoPaymentBinding.llMainLayout, "Payment successful");
                myApp.startPaymentSuccessSound();
                print_status = "Approved";
            } else if (status == StripeIntent.Status.RequiresPaymentMethod) {
                print_status = "Failed";
                myApp.startPaymentFailedSound();
                CommonFunctions.showSnackBar(getActivity(), fragmentMotoPaymentBinding.llMainLayout, "Card authentication failed, Please retry");
            } else if (status == StripeIntent.Status.Canceled) {
                print_status = "Declined";
                CommonFunctions.showSnackBar(getActivity(), fragmentMotoPaymentBinding.llMainLayout, "Payment declined");
                myApp.startPaymentFailedSound();
            } else {
                print_status = "Declined";
                CommonFunctions.showSnackBar(getActivity(), fragmentMotoPaymentBinding.llMainLayout, "Payment declined");
                myApp.startPaymentFailedSound();
            }

            // The receipt title is fixed as "Customer Copy"; the print methods pass their own copy
            // title to the printers.
            title = "Customer Copy\n";
            if (merchantBusiness != null) {
                headerA = merchantBusiness.header_a;
                headerB = merchantBusiness.header_b;
            }
            // The label columns are padded so the colons line up in fixed-width print, for example
            // "Status     :Approved".
            amount = "£" + print_amount + "\n";
            cardLine = "Card       :" + print_card;
            accountLine = "Account    :" + print_card_number;
            stripe_id = "TID        :" + print_stripe_id;
            entry_mod = "Entry Mode :" + print_payment_mode;
            statusLine = "Status     :" + print_status;
            please = "Please Retain Receipt\nFor Your Record\n";
            // hh and a give a 12-hour clock with an AM/PM marker.
            date_final = CommonFunctions.getCurrentTimeFormatted("dd-MM-yyyy hh:mm:ss a") + "\n";
            footerA = "";
            footerB = "";
            if (merchantBusiness != null) {
                footerA = merchantBusiness.footer_a;
                footerB = merchantBusiness.footer_b;
            }
            // Joins the five labelled lines into the single body string that every printer
            // receives.
            main_content = cardLine + "\n" + accountLine + "\n" + stripe_id + "\n" + entry_mod + "\n" + statusLine + "\n";

            // Dialog type 1 for Approved and 2 otherwise. Nothing is printed until this dialog is
            // dismissed.
            AnimatedConfirmationDialogFragment dialogFragment = AnimatedConfirmationDialogFragment.getInstance(print_status, "", print_status.equalsIgnoreCase("approved") ? 1 : 2, "Okay", null);
            dialogFragment.show(getChildFragmentManager(), "show_confirm");

            // Chooses the printer from the saved default printer name, and the first match wins:
            // "mobile" skips printing; then come names containing imin, a name equal to
            // R.string.ubsidi_cs30, names containing ip printer, names containing either KP80
            // constant, and finally the Sunmi path for anything else. iMin and Bluetooth start
            // with the customer copy; the others start with the merchant copy.
            dialogFragment.setDialogDismissListener(dialog -> {
                try {
                    if (!myApp.getMyPreferences().getDefaultPrinter().equalsIgnoreCase("mobile")) {
                        if (myApp.getMyPreferences().getDefaultPrinter().toLowerCase().contains("imin")) {
                            printIMin("Customer Copy");
                        } else if (myApp.getMyPreferences().getDefaultPrinter().equalsIgnoreCase(getString(R.string.ubsidi_cs30))) {
                            printCs20("Merchant Copy");
                        } else if (myApp.getMyPreferences().getDefaultPrinter().toLowerCase(Locale.ROOT).contains("ip printer")) {
                            // An IP printer selected without a saved IP leaves zoneRichPrinter
                            // null, so only a snackbar is shown.
                            if (zoneRichPrinter == null) {
                                CommonFunctions.showSnackBar(getActivity(), fragmentMotoPaymentBinding.llMainLayout, "Printer is null");
                            } else {
                                printZonrich("Merchant Copy");
                            }
                        } else if (myApp.getMyPreferences().getDefaultPrinter().toLowerCase().contains(Constants.KP_80) || myApp.getMyPreferences().getDefaultPrinter().toLowerCase().contains(Constants.KP80)) {
                            // Bluetooth prints only when a printer is connected, after a 200 ms
                            // delay; otherwise a toast is shown.
                            try {
                                if (bluetoothPrinter != null) {
                                    if (bluetoothPrinter.getConnectedPrinter() != null) {
                                        CommonFunctions.functionThatDelay(200L);
                                        printBT("Customer Copy");
                                    } else
                                        ToastUtils.makeToast(getActivity(), "No bluetooth device found.");
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            printReceipt();
                        }
                    } else {
                        try {
                            // With the mobile setting nothing is printed; the screen is left after
                            // a 200 ms pause.
                            Thread.sleep(200);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        goBackAfterPrint();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Ends the print chains. It runs on the UI thread because it may be reached from printer or
     * dialog callbacks.
     */
    private void goBackAfterPrint() {

        if (getActivity() != null) {
            getActivity().runOnUiThread(() -> {
                // The theme-2 flow swaps in a fresh Theme2PaymentSelection, and any other flow
                // goes back through the activity.
                if (isFromTheme2) {
                    changeFragment(new Theme2PaymentSelection());
                } else {
                    getActivity().onBackPressed();
                }
            });
        }
    }

    /**
     * Resets navigation: removes the two selection fragments by tag when present, pops every back
     * stack entry, then replaces the nav host content with the given fragment.
     */
    private void changeFragment(Fragment fragment) {
        FragmentManager fragmentManager = requireActivity().getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // Fragments are looked up by tag, so a selection screen added without these tags is not
        // removed here.
        Fragment paymentTypeSelection = fragmentManager.findFragmentByTag("payment_type_selection");
        Fragment theme2PaymentSelection = fragmentManager.findFragmentByTag("theme2_payment_selection");
        if (paymentTypeSelection != null) {
            fragmentManager.beginTransaction().remove(paymentTypeSelection).commit();
            // A null name with POP_BACK_STACK_INCLUSIVE pops every entry on the back stack.
            fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
        if (theme2PaymentSelection != null) {
            fragmentManager.beginTransaction().remove(theme2PaymentSelection).commit();
            fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
        // This transaction was begun before the removals but is committed after them.
        fragmentTransaction.replace(R.id.nav_host_fragment, fragment);
        fragmentTransaction.commit();
    }

    /**
     * The Sunmi path starts with the merchant copy.
     */
    private void printReceipt() {
        print_v1("Merchant Copy");
    }


    /**
     * For a merchant copy, it prints straight away when auto_merchant_print is "true" or "1" and
     * otherwise asks first; in every case printSunmiZoneRich then handles the customer copy. A
     * customer copy is printed and followed by goBackAfterPrint. With both auto flags on, the
     * order is merchant print, customer print, leave.
     */
    public void print_v1(String title_copy) {
        try {
            String finalTitle_copy = title_copy + "\n";
            if (getActivity() != null)
                getActivity().runOnUiThread(() -> {
                    if (title_copy.equalsIgnoreCase("merchant copy")) {
                        if (merchantBusiness.auto_merchant_print != null && (merchantBusiness.auto_merchant_print.equalsIgnoreCase("true") || merchantBusiness.auto_merchant_print.equalsIgnoreCase("1"))) {
                            sunmiPrinter.printMotoReceiptAidlUtil(myApp.merchantLogo, finalTitle_copy, headerA, headerB, resAddress, amount, main_content, date_final, please, footerA, footerB);
                            printSunmiZoneRich(title_copy);
                        } else {
                            // setCancelable(false) forces a choice between OK and SKIP, because
                            // only those buttons continue the chain.
                            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.AppDialog);
                            builder.setTitle("Is Merchant Copy Required ?");
                            builder.setPositiveButton("OK", (dialog12, which) -> {
                                sunmiPrinter.printMotoReceiptAidlUtil(myApp.merchantLogo, finalTitle_copy, headerA, headerB, resAddress, amount, main_content, date_final, please, footerA, footerB);

                                printSunmiZoneRich(title_copy);
                                dialog12.dismiss();
                            });
                            builder.setNegativeButton("SKIP", (dialog1, which) -> {
                                printSunmiZoneRich(title_copy);
                                dialog1.dismiss();
                            });
                            builder.setCancelable(false);
                            builder.show();
                        }

                    } else {
                        sunmiPrinter.printMotoReceiptAidlUtil(myApp.merchantLogo, finalTitle_copy, headerA, headerB, resAddress, amount, main_content, date_final, please, footerA, footerB);
                        goBackAfterPrint();
                    }
                });
        } catch (Exception e) {
            // If printing fails, the progress dialog is at least closed.
            try {
                e.printStackTrace();
                if (getActivity() != null)
                    getActivity().runOnUiThread(() -> progressDialog.dismiss());
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Acts only after a merchant copy: the customer copy prints through print_v1 when
     * auto_customer_print is "true" or "1", and otherwise the user is asked, with SKIP leaving the
     * screen. For any other title, it does nothing.
     */
    public void printSunmiZoneRich(String title_copy) {
        if (title_copy.toLowerCase().contains("merchant copy")) {
            if (merchantBusiness.auto_customer_print != null && (merchantBusiness.auto_customer_print.equalsIgnoreCase("true") || merchantBusiness.auto_customer_print.equalsIgnoreCase("1"))) {
                print_v1("Customer Copy");
            } else {
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.AppDialog);
                builder.setTitle("Is Customer Copy Required ?");
                builder.setPositiveButton("OK", (dialog13, which) -> {
                    print_v1("Customer Copy");
                    dialog13.dismiss();
                });
                builder.setNegativeButton("SKIP", (dialog12, which) -> {
                    dialog12.dismiss();
                    goBackAfterPrint();
                });
                builder.setCancelable(false);
                builder.show();
            }
        }
    }


    /**
     * Prints through myApp.iMinPrinterUtils and always uses a "Customer Copy" heading, whatever
     * Title says.
     */
    public void printIMin(String Title) {
        try {
            Title += "\n";
            String finalTitle1 = Title;
            if (getActivity() != null)
                getActivity().runOnUiThread(() -> {
                    // Replaces please with a version that has no trailing newline, which also
                    // changes it for any later receipt built from this fragment's fields.
                    please = "Please Retain Receipt\nFor Your Record";
                    myApp.iMinPrinterUtils.printMotoReceipt(myApp.merchantLogo, "Customer Copy", headerA, headerB, resAddress, amount, main_content, date_final, please, footerA, footerB);

                    // When Title is not a merchant copy, the user is asked whether to print one,
                    // and SKIP leaves the screen. A merchant title leaves right after printing.
                    if (!finalTitle1.toLowerCase().contains("merchant copy")) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.AppDialog);
                        builder.setTitle("Is Merchant Copy Required ?");
                        builder.setPositiveButton("OK", (dialog131, which) -> {
                            dialog131.dismiss();
                            myApp.iMinPrinterUtils.printMotoReceipt(myApp.merchantLogo, "Merchant Copy", headerA, headerB, resAddress, amount, main_content, date_final, please, footerA, footerB);
                        });
                        builder.setNegativeButton("SKIP", (dialog130, which) -> {
                            dialog130.dismiss();
                            goBackAfterPrint();
                        });
                        builder.setCancelable(false);
                        builder.show();
                    } else {
                        goBackAfterPrint();
                    }
                });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Connects to the saved IP on every call, then follows the same merchant-then-customer order
     * as print_v1, handing the customer step to printZoneRich.
     */
    public void printZonrich(String Title) {
        try {
            // Appending the newline does not affect the contains checks below, which still match
            // "merchant copy".
            Title += "\n";
            String finalTitle1 = Title;
            if (getActivity() != null)
                getActivity().runOnUiThread(() -> {
                    zoneRichPrinter.connectPrinter(myApp.getMyPreferences().getPrinterIP());
                    if (finalTitle1.toLowerCase().contains("merchant copy")) {
                        if (merchantBusiness.auto_merchant_print != null && (merchantBusiness.auto_merchant_print.equalsIgnoreCase("true") || merchantBusiness.auto_merchant_print.equalsIgnoreCase("1"))) {
                            zoneRichPrinter.printMotoReceipt(myApp.merchantLogo, finalTitle1, headerA, headerB, resAddress, amount, main_content, date_final, please, footerA, footerB);
                            printZoneRich(finalTitle1);
                        } else {
                            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.AppDialog);
                            builder.setTitle("Is Merchant Copy Required ?");
                            builder.setPositiveButton("OK", (dialog12, which) -> {
                                zoneRichPrinter.printMotoReceipt(myApp.merchantLogo, finalTitle1, headerA, headerB, resAddress, amount, main_content, date_final, please, footerA, footerB);

                                printZoneRich(finalTitle1);
                                dialog12.dismiss();

                            });
                            builder.setNegativeButton("SKIP", (dialog1, which) -> {

                                printZoneRich(finalTitle1);

                                dialog1.dismiss();
                            });
                            builder.setCancelable(false);
                            builder.show();
                        }
                    } else {
                        // A customer copy prints and then ends the flow.
                        zoneRichPrinter.printMotoReceipt(myApp.merchantLogo, finalTitle1, headerA, headerB, resAddress, amount, main_content, date_final, please, footerA, footerB);

                        goBackAfterPrint();
                    }
                });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Customer-copy step for the IP printer; it mirrors printSunmiZoneRich but calls printZonrich.
     */
    public void printZoneRich(String Title) {


        if (Title.toLowerCase().contains("merchant copy")) {
            if (merchantBusiness.auto_customer_print != null && (merchantBusiness.auto_customer_print.equalsIgnoreCase("true") || merchantBusiness.auto_customer_print.equalsIgnoreCase("1"))) {
                printZonrich("Customer Copy");
            } else {
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.AppDialog);
                builder.setTitle("Is Customer Copy Required ?");
                builder.setPositiveButton("OK", (dialog1, which) -> {
                    dialog1.dismiss();
                    printZonrich("Customer Copy");
                });
                builder.setNegativeButton("SKIP", (dialog12, which) -> {

                    dialog12.dismiss();
                    goBackAfterPrint();

                });
                builder.setCancelable(false);
                builder.show();
            }
        }
    }

    /**
     * Prints the given copy first. A copy that is not a merchant copy is followed by a prompt, and
     * its OK calls this method again with "Merchant Copy", which prints and then leaves the
     * screen.
     */
    public void printBT(String Title) {
        try {
            Title += "\n";
            String finalTitle1 = Title;
            if (getActivity() != null)
                getActivity().runOnUiThread(() -> {
                    bluetoothPrinter.printMotoReceipt(myApp.merchantLogo, finalTitle1, headerA, headerB, resAddress, amount, main_content, date_final, please, footerA, footerB);

                    if (!finalTitle1.toLowerCase().contains("merchant copy")) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.AppDialog);
                        builder.setTitle("Is Merchant Copy Required ?");
                        builder.setPositiveButton("OK", (dialog14, which) -> {
                            dialog14.dismiss();
                            printBT("Merchant Copy");

                        });
                        builder.setNegativeButton("SKIP", (dialog13, which) -> {

                            dialog13.dismiss();
                            goBackAfterPrint();

                        });
                        builder.setCancelable(false);
                        builder.show();
                    } else {
                        goBackAfterPrint();
                    }
                });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Follows the same merchant-then-customer order as print_v1, using cs20PrintHelper and
     * printCS20. cs20PrintHelper is built only when the default printer equals
     * R.string.ubsidi_cs30, which is also the only condition that routes here.
     */
    public void printCs20(String Title) {
        try {
            Title += "\n";

            String finalTitle2 = Title;

            if (getActivity() != null)
                getActivity().runOnUiThread(() -> {
                    if (finalTitle2.toLowerCase().contains("merchant copy")) {
                        if (merchantBusiness.auto_merchant_print != null && (merchantBusiness.auto_merchant_print.equalsIgnoreCase("true") || merchantBusiness.auto_merchant_print.equalsIgnoreCase("1"))) {
                            cs20PrintHelper.printMotoReceipt(myApp.merchantLogo, finalTitle2, headerA, headerB, resAddress, amount, main_content, date_final, please, footerA, footerB);
                            printCS20(finalTitle2);
                        } else {

                            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.AppDialog);
                            builder.setTitle("Is Merchant Copy Required ?");
                            builder.setPositiveButton("OK", (dialog1, which) -> {
                                cs20PrintHelper.printMotoReceipt(myApp.merchantLogo, finalTitle2, headerA, headerB, resAddress, amount, main_content, date_final, please, footerA, footerB);

                                printCS20(finalTitle2);
                                dialog1.dismiss();

                            });
                            builder.setNegativeButton("SKIP", (dialog12, which) -> {

                                printCS20(finalTitle2);

                                dialog12.dismiss();
                            });
                            builder.setCancelable(false);
                            builder.show();
                        }
                    } else {
                        // A customer copy prints and then ends the flow.
                        cs20PrintHelper.printMotoReceipt(myApp.merchantLogo, finalTitle2, headerA, headerB, resAddress, amount, main_content, date_final, please, footerA, footerB);

                        goBackAfterPrint();
                    }
                });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Customer-copy step for the CS20 helper. For a merchant title it prints automatically or asks
     * first; for other titles it does nothing.
     */
    public void printCS20(String Title) {


        if (Title.toLowerCase().contains("merchant copy")) {
            if (merchantBusiness.auto_customer_print != null && (merchantBusiness.auto_customer_print.equalsIgnoreCase("true") || merchantBusiness.auto_customer_print.equalsIgnoreCase("1"))) {
                printCs20("Customer Copy");
            } else {

                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.AppDialog);
                builder.setTitle("Is Customer Copy Required ?");
                builder.setPositiveButton("OK", (dialog1, which) -> {
                    dialog1.dismiss();
                    printCs20("Customer Copy");

                });
                builder.setNegativeButton("SKIP", (dialog12, which) -> {

                    dialog12.dismiss();
                    goBackAfterPrint();

                });
                builder.setCancelable(false);
                builder.show();
            }
        }
    }


    /**
     * Hides the keyboard from both money fields before the fragment stops; failures are only
     * logged.
     */
    @Override
    public void onStop() {
        try {
            CommonFunctions.hideKeyboard(fragmentMotoPaymentBinding.etAmount);
            CommonFunctions.hideKeyboard(fragmentMotoPaymentBinding.etTip);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onStop();
    }
}
