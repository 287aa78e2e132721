/*
 * Takes a card payment for an amount plus an optional tip, either through a merchant card reader
 * or through tap to pay, and then prints the receipts. The pay button works out amount, tipAmount
 * and grandTotal and picks selectedCardReader. setUpMposTerminal sets up Stripe, openStripeReaders
 * records the connectivity, and askForPermission checks permissions and GPS before one of the two
 * reader dialog fragments opens. When a dialog reports a payment intent, the intent is fetched
 * again through the stripe field, a confirmation dialog shows the outcome, and a
 * managePaymentResponse overload sends merchant and customer copies to the chosen printer before
 * goBackAfterPrint leaves the screen. The stripe field must be set up before either retrieval
 * method runs, and selectedConnectivity must be set before a permission request so that
 * onRequestPermissionsResult can resume the right dialog.
 */
package com.alrovik.partner1.fragments;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.androidnetworking.interfaces.ParsedRequestListener;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.tabs.TabLayout;
import com.stripe.android.ApiResultCallback;
import com.stripe.android.PaymentConfiguration;
import com.stripe.android.Stripe;
import com.stripe.stripeterminal.Terminal;
import com.stripe.stripeterminal.external.models.PaymentIntent;
import com.stripe.stripeterminal.external.models.Reader;
import com.alrovik.partner1.MyApp;
import com.alrovik.partner1.R;
import com.alrovik.partner1.base.BaseFragment;
import com.alrovik.partner1.common.CommonFunctions;
import com.alrovik.partner1.common.Validators;
import com.alrovik.partner1.common.bluetoothprinter.BluetoothPrinter;
import com.alrovik.partner1.common.printer.CS20PrintHelper;
import com.alrovik.partner1.common.printer.SunmiPrinter;
import com.alrovik.partner1.common.printer.ZoneRichPrinter;
import com.alrovik.partner1.databinding.FragmentCardreaderPaymentBinding;
import com.alrovik.partner1.interfaces.DialogDismissDataListener;
import com.alrovik.partner1.interfaces.MoneyTextWatcher;
import com.alrovik.partner1.models.ApiError;
import com.alrovik.partner1.models.CaxTonGetPinModel;
import com.alrovik.partner1.models.MerchantCardReader;
import com.alrovik.partner1.network.ApiEndPoints;
import com.alrovik.partner1.utils.Constants;
import com.alrovik.partner1.utils.LogUtils;
import com.alrovik.partner1.utils.ToastUtils;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import org.json.JSONObject;

/**
 * Screen for card-reader and tap-to-pay payments. It also offers a form to request tap-to-pay
 * service when the device does not have it.
 */
public class CardReaderPaymentFragment extends BaseFragment {

    /**
     * View binding. It is created in onCreateView and set to null in onDestroyView, so code that
     * runs after a network or payment callback reads it only after checks such as isAdded.
     */
    private FragmentCardreaderPaymentBinding binding;
    /**
     * Tip entered with the payment. It is reset to 0 on each valid pay click and parsed from the
     * tip field with commas removed. Receipts print a tip line only while this is above 0.
     */
    private float tipAmount = 0;
    /**
     * Base amount parsed from the amount field on a valid pay click. Receipts format it after a
     * pound sign.
     */
    private float amount = 0;
    /**
     * Sum charged: tipAmount + amount, set on each valid pay click. For example, an amount of
     * 10.00 and a tip of 1.50 give 11.50. This value, not the amount alone, goes to the reader
     * dialogs and is printed as the total.
     */
    private float grandTotal = 0;
    /**
     * Stripe client created only in setUpMposTerminal with the merchant's payment key. Both
     * retrieval methods call it, so a payment result must not be handled before that setup has
     * run.
     */
    private Stripe stripe;
    /**
     * Default receipt printer. Used when no other printer name in the receipt routing matches.
     */
    private SunmiPrinter sunmiPrinter;
    /**
     * Network receipt printer. It is created only when a printer IP is saved, so the receipt code
     * checks it for null and shows "Printer is null" instead of printing.
     */
    private ZoneRichPrinter zoneRichPrinter;
    /**
     * Reader used for the next payment. It is preset when the business has exactly one reader,
     * replaced by the tap-to-pay or Bluetooth reader on a pay click, and cleared when the
     * card-reader tab is chosen. A null value makes setUpMposTerminal open the reader picker.
     */
    private MerchantCardReader selectedCardReader;
    /**
     * Connectivity of the reader being opened. openStripeReaders resets it to empty and then
     * copies it from the reader. After a permission grant it decides between the internet and the
     * Bluetooth dialog, and it flags tap to pay to the Bluetooth dialog.
     */
    private String selectedConnectivity = "";
    /**
     * The tap-to-pay request form. It is kept in a field so that a successful submit can close it.
     */
    private Dialog dialogRequestWalletDialog;
    /**
     * Whether tap to pay is enabled. In initViews it is read from the same registration flag as
     * isCs30Device. When false, a tap-to-pay tab shows the request panel instead of the payment
     * form.
     */
    private boolean isTapToPaEnabled = false;
    private BluetoothPrinter bluetoothPrinter;
    /**
     * Chooses which tab strip is used. Without it, tabsLayout is used with tap to pay at position
     * 1. With it, tabsTap2Pay is used with tap to pay at position 0 and the card reader at
     * position 1.
     */
    private boolean isCs30Device = false;
    /**
     * Last known count of tap-to-pay requests, from the server count call or set to 1 after a
     * successful request.
     */
    private int tapToPayCount = 0;
    /**
     * True when the screen was opened with a total in its arguments. The pay button is then
     * clicked automatically, and goBackAfterPrint replaces the screen with Theme2PaymentSelection
     * instead of pressing back.
     */
    private boolean isFromTheme2 = false;
    /**
     * Created only when the default printer equals the ubsidi_cs30 string. That is the same test
     * the receipt code applies before calling it.
     */
    private CS20PrintHelper cs20PrintHelper;
    /**
     * The reader's own intent, kept so a failed retrieval can still show and print its outcome.
     */
    private PaymentIntent readerPaymentIntent;
    /**
     * Thousands-grouped format with two fixed decimals. For example, 1234.5 becomes "1,234.50".
     */
    DecimalFormat doubleFormat = new DecimalFormat("###,###,##0.00");

    /**
     * Returns an instance with no arguments, so isFromTheme2 stays false and no automatic pay
     * click happens.
     */
    public static CardReaderPaymentFragment getInstance() {
        return new CardReaderPaymentFragment();
    }

    @Override
    protected void manageIntents() {
        super.manageIntents();
    }

    /**
     * Reads the device and printer settings, builds the printers, shows or hides the tip row,
     * wires both tab strips and applies any total passed in the arguments.
     */
    @Override
    protected void initViews(View view) {
        super.initViews(view);
        try {
            // Both flags come from is_tap_to_pay on the device registration, and a missing
            // registration makes both false.
            isCs30Device = myApp.getMyPreferences().getDeviceRegistration() != null && myApp.getMyPreferences().getDeviceRegistration().is_tap_to_pay;
            isTapToPaEnabled = MyApp.getInstance().getMyPreferences().getDeviceRegistration() != null && MyApp.getInstance().getMyPreferences().getDeviceRegistration().is_tap_to_pay;
            sunmiPrinter = new SunmiPrinter(getActivity());
            // The network printer exists only when an IP is saved; the receipt code handles the
            // null case.
            if (!Validators.isNullOrEmpty(myApp.getMyPreferences().getPrinterIP()))
                zoneRichPrinter = new ZoneRichPrinter(getActivity());
            // The helper is needed only when this printer is the default, which matches the branch
            // that uses it in the receipt code.
            if (myApp.getMyPreferences().getDefaultPrinter().equalsIgnoreCase(getString(R.string.ubsidi_cs30))) {
                cs20PrintHelper = new CS20PrintHelper();
            }
            bluetoothPrinter = new BluetoothPrinter(getActivity());
            doubleFormat.setMinimumFractionDigits(2);
            // Without tips, the tip row is hidden and the amount field becomes the last input, so
            // its keyboard action is set to Done.
            if (merchantBusiness.tip) {
                binding.llTip.setVisibility(View.VISIBLE);
            } else {
                binding.llTip.setVisibility(View.GONE);
                binding.etAmount.setImeOptions(EditorInfo.IME_ACTION_DONE);
            }
            binding.btnStartBank.setOnClickListener(v -> showRequestWalletDialog());
            // Tap-to-pay devices get the alternate tab strip in place of the standard one. Without
            // the feature enabled, they open on the request panel, and updateCount hides the
            // request button if a request already exists.
            if (isCs30Device) {
                binding.tabsTap2Pay.setVisibility(View.VISIBLE);
                binding.tabsLayout.setVisibility(View.GONE);
                binding.txtTitle.setText(getString(R.string.tap_to_payment));
                if (!isTapToPaEnabled) {
                    binding.nestedScroll.setVisibility(View.GONE);
                    binding.constNoData.setVisibility(View.VISIBLE);
                    updateCount(tapToPayCount);
                }
            }
            // Standard strip: position 0 is the card reader and position 1 is tap to pay. Choosing
            // the card reader clears selectedCardReader, so the next pay click chooses the reader
            // again.
            binding.tabsLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    // Tab events can arrive while the view is being torn down, so nothing is
                    // touched unless the fragment is added and has a view.
                    if (isAdded() && getView() != null) {
                        if (tab.getPosition() == 0) {
                            selectedCardReader = null;
                            binding.nestedScroll.setVisibility(View.VISIBLE);
                            binding.constNoData.setVisibility(View.GONE);
                            binding.txtTitle.setText(getString(R.string.card_reader_payment));
                        } else {
                            binding.txtTitle.setText(getString(R.string.tap_to_payment));
                            if (!isTapToPaEnabled) {
                                binding.nestedScroll.setVisibility(View.GONE);
                                binding.constNoData.setVisibility(View.VISIBLE);
                                updateCount(tapToPayCount);
                            }
                        }
                    }
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {

                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {

                }
            });
            // Alternate strip on tap-to-pay devices with the positions reversed: position 1 is the
            // card reader and position 0 is tap to pay.
            binding.tabsTap2Pay.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    if (isAdded() && getView() != null) {
                        if (tab.getPosition() == 1) {
                            selectedCardReader = null;
                            binding.nestedScroll.setVisibility(View.VISIBLE);
                            binding.constNoData.setVisibility(View.GONE);
                            binding.txtTitle.setText(getString(R.string.card_reader_payment));
                        } else {
                            binding.txtTitle.setText(getString(R.string.tap_to_payment));
                            if (!isTapToPaEnabled) {
                                binding.nestedScroll.setVisibility(View.GONE);
                                binding.constNoData.setVisibility(View.VISIBLE);
                                updateCount(tapToPayCount);
                            }
                        }
                    }
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {

                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {

                }
            });
            // A total in the arguments means another payment screen chose the method. Both strips
            // are hidden, the amount is filled in, and the right tab is selected in code so that
            // the pay click reads the correct position.
            isFromTheme2 = false;
            if (getArguments() != null && getArguments().getString(Constants.TOTAL_AMOUNT_FOR_ARGUMENT) != null) {
                binding.tabsLayout.setVisibility(View.GONE);
                binding.tabsTap2Pay.setVisibility(View.GONE);
                binding.etAmount.setText(getArguments().getString(Constants.TOTAL_AMOUNT_FOR_ARGUMENT));
                isFromTheme2 = true;
                // Only the two cases that differ from the default position 0 need a tab change. A
                // standard strip with tap to pay moves to position 1. An alternate strip with a
                // card reader moves to position 1. A standard strip with a card reader, and an
                // alternate strip with tap to pay, already sit on position 0.
                if (getArguments().getBoolean(Constants.IS_TAP2_PAY, false)) {
                    if (!isCs30Device) {
                        binding.tabsLayout.selectTab((binding.tabsLayout.getTabAt(1)));
                    }
                } else {
                    if (isCs30Device) {
                        binding.tabsTap2Pay.selectTab((binding.tabsTap2Pay.getTabAt(1)));
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Keeps the binding that every later view access uses.
        binding = FragmentCardreaderPaymentBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The listeners must be attached first, because the automatic pay click below only reaches
        // the pay handler once setListeners has set it.
        setListeners();
        setBatteryLevel();
        // Asks the server for the request count, which decides whether the request button stays
        // visible.
        getTapToPayCount();
        if (isFromTheme2) {
            binding.btnPay.performClick();
        }
    }

    /**
     * Shows the battery row only while the Terminal SDK is initialised and a reader is connected.
     * A saved battery level above 0 is used before the reader's own value. If the SDK is not
     * initialised, the row keeps its current visibility.
     */
    private void setBatteryLevel() {
        try {
            if (Terminal.isInitialized()) {
                final Reader connectedReader = Terminal.getInstance().getConnectedReader();
                if (connectedReader != null) {
                    binding.linearBatteryLevel.setVisibility(View.VISIBLE);
                    if (myApp.getMyPreferences().getBatteryLevel() > 0) {
                        binding.txtBatteryLevel.setText("Battery Level:- " + (myApp.getMyPreferences().getBatteryLevel() * 100) + "%");
                    } else if (connectedReader.getBatteryLevel() == null) {
                        binding.txtBatteryLevel.setText("");
                    } else {
                        // The reader's level is scaled by 100 before printing. For example, 0.75
                        // prints as "Battery Level:- 75.0%".
                        binding.txtBatteryLevel.setText("Battery Level:- " + (connectedReader.getBatteryLevel() * 100) + "%");
                    }
                } else {
                    binding.linearBatteryLevel.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Chooses or asks for a reader, sets up Stripe for readers it supports and hands off to
     * openStripeReaders. isFromTapToPay stops the one-reader shortcut from replacing the
     * tap-to-pay reader that the pay click already picked.
     */
    private void setUpMposTerminal(boolean isFromTapToPay) {
        try {
            // With exactly one reader and no tap to pay, that reader is always used.
            if (merchantBusiness.card_readers != null && merchantBusiness.card_readers.size() == 1 && !isFromTapToPay) {
                selectedCardReader = merchantBusiness.card_readers.get(0);
            }
            if (selectedCardReader != null) {
                // Only internet, the two Bluetooth kinds and tap to pay are handled, matched
                // without case. Any other connectivity is only logged and no payment starts.
                if (selectedCardReader.connectivity.toLowerCase().equalsIgnoreCase("internet") || selectedCardReader.connectivity.toLowerCase().equalsIgnoreCase("stripebluetooth") || selectedCardReader.connectivity.toLowerCase().equalsIgnoreCase("posbluetooth") || selectedCardReader.connectivity.toLowerCase().equalsIgnoreCase(Constants.TAPTOPAY)) {
                    boolean isUbsidi = ApiEndPoints.ubsidiBuild;
                    // The second value of the key pair is used both for the global payment
                    // configuration and for the Stripe client that later retrieves payment
                    // intents.
                    String stripePaymentKey = myApp.getStripePaymentKey(merchantBusiness).second;
                    PaymentConfiguration.init(getActivity(), stripePaymentKey);
                    stripe = new Stripe(getActivity(), stripePaymentKey);
                    openStripeReaders(selectedCardReader);
                } else {
                    Log.e("Mpos", "Mpos removed");
                }
            } else {
                // With no reader chosen, a picker that cannot be cancelled opens. A chosen reader
                // is saved as the default and setup runs again with false; any other dismissal
                // leaves the screen.
                SelectCardReaderDialogFragment selectCardReaderDialogFragment = SelectCardReaderDialogFragment.getInstance();
                selectCardReaderDialogFragment.show(getChildFragmentManager(), "card_readers");
                selectCardReaderDialogFragment.setCancelable(false);
                selectCardReaderDialogFragment.setDialogDismissListener(obj -> {
                    if (obj instanceof MerchantCardReader) {
                        selectedCardReader = (MerchantCardReader) obj;
                        myApp.getMyPreferences().saveDefaultCardReader(selectedCardReader);
                        setUpMposTerminal(false);
                    } else {
                        goBackAfterPrint();
                    }
                });
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    /**
     * Turns the reader's connectivity into a discovery method for the permission check and records
     * it in selectedConnectivity for the permission callback.
     */
    private void openStripeReaders(MerchantCardReader cardReader) {
        try {
            // A reader with no location id takes the business's location.
            if (cardReader.s_location_id == null) {
                cardReader.s_location_id = merchantBusiness.s_location_id;
            }
            // Cleared first, so a reader of unknown connectivity leaves it empty and no dialog
            // opens.
            selectedConnectivity = "";
            if (cardReader.connectivity.toLowerCase().equalsIgnoreCase("internet")) {
                this.selectedConnectivity = cardReader.connectivity;
                // Network readers use "internet"; both Bluetooth kinds and tap to pay use
                // "bluetooth".
                askForPermission("internet");
            } else if (cardReader.connectivity.toLowerCase().toLowerCase().equalsIgnoreCase("stripebluetooth") || cardReader.connectivity.toLowerCase().toLowerCase().equalsIgnoreCase("posbluetooth") || cardReader.connectivity.toLowerCase().toLowerCase().equalsIgnoreCase(Constants.TAPTOPAY)) {
                this.selectedConnectivity = cardReader.connectivity;
                askForPermission("bluetooth");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the reader dialog for discoverymethod once permissions are held and GPS is on. If
     * permissions are missing, it requests them with code 99, and onRequestPermissionsResult
     * resumes the flow from selectedConnectivity.
     */
    private void askForPermission(String discoverymethod) {
        try {
            final int permissionLocation = ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION);
            // From SDK 31, Bluetooth scan and connect are runtime permissions next to fine
            // location, and all three must be granted before a dialog opens.
            if (Build.VERSION.SDK_INT >= 31) {
                final int permissionBluetoothScan = ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.BLUETOOTH_SCAN);
                final int permissionBluetoothConnect = ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.BLUETOOTH_CONNECT);

                if (permissionLocation != PackageManager.PERMISSION_GRANTED || permissionBluetoothScan != PackageManager.PERMISSION_GRANTED || permissionBluetoothConnect != PackageManager.PERMISSION_GRANTED) {
                    requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_ADMIN}, 99);
                } else if (verifyGpsEnabled()) {
                    if (discoverymethod.equals("bluetooth")) {
                        showStripeBluetoothReaderDialog();
                    } else {
                        showStripInternetReaderDialog();
                    }
                }
            } else {
                // Before SDK 31, only fine location is needed.
                if (permissionLocation != PackageManager.PERMISSION_GRANTED) {
                    requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 99);
                } else {
                    if (verifyGpsEnabled()) {
                        if (discoverymethod.equals("bluetooth")) {
                            showStripeBluetoothReaderDialog();
                        } else {
                            showStripInternetReaderDialog();
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the Bluetooth or tap-to-pay reader dialog for grandTotal and turns its result into a
     * declined dialog, a cancel prompt or a retrieval of the payment intent.
     */
    private void showStripeBluetoothReaderDialog() {
        try {
            // The tap-to-pay flag is true only when the recorded connectivity equals TAPTOPAY,
            // ignoring case.
            StripeBluetoothCardReaderPaymentFragment stripeBluetoothCardReaderPaymentFragment = StripeBluetoothCardReaderPaymentFragment.getInstance(selectedCardReader, grandTotal, !Validators.isNullOrEmpty(selectedConnectivity) && selectedConnectivity.equalsIgnoreCase(Constants.TAPTOPAY));
            stripeBluetoothCardReaderPaymentFragment.show(getChildFragmentManager(), "card_reader");
            stripeBluetoothCardReaderPaymentFragment.setCancelable(false);
            stripeBluetoothCardReaderPaymentFragment.setDialogDismissListener(new DialogDismissDataListener() {
                @Override
                public void onDialogDismiss(Object data, String brand, String last4, boolean isFailed, boolean isCancelled, String errorMessage) {
                    if (isAdded() && getActivity() != null) {
                        // A failure closes the progress and shows the declined animation. Closing
                        // that animation prints a receipt through the string overload with status
                        // "Declined"; that title contains neither "customer" nor "merchant", so
                        // the screen is left afterwards.
                        if (isFailed) {
                            if (binding.llMainLayoutCardReader.isAttachedToWindow()) {
                                showSnackBar(getActivity(), binding.llMainLayoutCardReader, "Payment Declined");
                            }
                            myApp.startPaymentFailedSound();
                            if (getActivity() != null) {
                                getActivity().runOnUiThread(() -> progressDialog.dismiss());
                            }
                            if (getActivity() != null) {
                                getActivity().runOnUiThread(() -> {
                                    final AnimatedConfirmationDialogFragmentNew animatedConfirmationDialogFragment = AnimatedConfirmationDialogFragmentNew.getInstance("Payment Declined", errorMessage, 2, "Okay", null);
                                    animatedConfirmationDialogFragment.show(getChildFragmentManager(), "show_confirm");
                                    animatedConfirmationDialogFragment.setDialogDismissListener(obj -> managePaymentResponse("Declined", "", "", "Declined"));
                                });
                            }
                        } else if (isCancelled) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity(), R.style.AppDialog);
                            builder.setTitle("Payment was cancelled, Do you want print?");
                            builder.setPositiveButton("OK", (dialog, which) -> {
                                dialog.dismiss();
                                managePaymentResponse("Cancelled", "", "", "Cancelled");
                            });
                            builder.setNegativeButton("Cancel", (dialog, which) -> {
                                dialog.dismiss();
                                goBackAfterPrint();
                            });
                            builder.setCancelable(false);
                            builder.show();
                        } else {
                            binding.etAmount.addTextChangedListener(new MoneyTextWatcher(binding.etAmount));
                            binding.etTip.addTextChangedListener(new MoneyTextWatcher(binding.etTip));
                            // On success, the intent is kept in readerPaymentIntent before
                            // retrieval, so a failed retrieval can still show and print the
                            // outcome. The brand and last4 from the dialog are passed along
                            // because the retrieval's own card details are not used here.
                            if (data instanceof PaymentIntent) {
                                readerPaymentIntent = (PaymentIntent) data;
                                retrivePaymentIntentAndPrintWithId(((PaymentIntent) data).getClientSecret(), brand, last4);
                            } else if (data instanceof String) {
                                myApp.startPaymentFailedSound();
                                if (isAdded()) {
                                    if (binding.llMainLayoutCardReader.isAttachedToWindow()) {
                                        showSnackBar(getActivity(), binding.llMainLayoutCardReader, (String) data);
                                    }
                                }
                            } else {
                                myApp.startPaymentFailedSound();
                                if (isAdded()) {
                                    if (binding.llMainLayoutCardReader.isAttachedToWindow()) {
                                        showSnackBar(getActivity(), binding.llMainLayoutCardReader, "Transaction was declined, aborted, or failed");
                                    }
                                }
                            }
                        }
                    }
                }

                @Override
                public void onDialogDismissPaymentFailed() {
                    // After a payment fails, the battery row is refreshed, since the reader may
                    // have changed.
                    setBatteryLevel();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same flow as the Bluetooth dialog for network readers, with no tap-to-pay flag. It also
     * accepts an Integer result.
     */
    private void showStripInternetReaderDialog() {
        try {
            StripeInternetCardReaderPaymentFragment stripeBluetoothCardReaderPaymentFragment = StripeInternetCardReaderPaymentFragment.getInstance(selectedCardReader, grandTotal);
            stripeBluetoothCardReaderPaymentFragment.show(getChildFragmentManager(), "card_reader");
            stripeBluetoothCardReaderPaymentFragment.setCancelable(false);
            stripeBluetoothCardReaderPaymentFragment.setDialogDismissListener(new DialogDismissDataListener() {
                @Override
                public void onDialogDismiss(Object data, String brand, String last4, boolean isFailed, boolean isCancelled, String errorMessage) {
                    if (isAdded() && getActivity() != null) {
                        if (isFailed) {
                            if (binding.llMainLayoutCardReader.isAttachedToWindow()) {
                                showSnackBar(getActivity(), binding.llMainLayoutCardReader, "Payment Declined");
                            }
                            myApp.startPaymentFailedSound();
                            if (getActivity() != null) {
                                getActivity().runOnUiThread(() -> progressDialog.dismiss());
                            }
                            if (getActivity() != null) {
                                getActivity().runOnUiThread(() -> {
                                    final AnimatedConfirmationDialogFragmentNew animatedConfirmationDialogFragment = AnimatedConfirmationDialogFragmentNew.getInstance("Payment Declined", errorMessage, 2, "Okay", null);
                                    animatedConfirmationDialogFragment.show(getChildFragmentManager(), "show_confirm");
                                    animatedConfirmationDialogFragment.setDialogDismissListener(obj -> managePaymentResponse("Declined", "", "", "Declined"));
                                });
                            }
                        } else if (isCancelled) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity(), R.style.AppDialog);
                            builder.setTitle("Payment was cancelled, Do you want print?");
                            builder.setPositiveButton("OK", (dialog, which) -> {
                                dialog.dismiss();
                                managePaymentResponse("Cancelled", "", "", "Cancelled");
                            });
                            builder.setNegativeButton("Cancel", (dialog, which) -> {
                                dialog.dismiss();
                                goBackAfterPrint();
                            });
                            builder.setCancelable(false);
                            builder.show();
                        } else {
                            // An Integer result of 0 leaves the screen. Other integers do nothing,
                            // and the money watchers are not added again for them.
                            if (data instanceof Integer) {
                                if (((Integer) data) == 0) {
                                    goBackAfterPrint();
                                }
                            } else {
                                binding.etAmount.addTextChangedListener(new MoneyTextWatcher(binding.etAmount));
                                binding.etTip.addTextChangedListener(new MoneyTextWatcher(binding.etTip));
                                if (data instanceof PaymentIntent) {
                                    readerPaymentIntent = (PaymentIntent) data;
                                    retrivePaymentIntentAndPrintWithId(((PaymentIntent) data).getClientSecret(), brand, last4);
                                } else if (data instanceof String) {
                                    myApp.startPaymentFailedSound();
                                    if (isAdded()) {
                                        if (binding.llMainLayoutCardReader.isAttachedToWindow()) {
                                            showSnackBar(getActivity(), binding.llMainLayoutCardReader, (String) data);
                                        }
                                    }
                                } else {
                                    myApp.startPaymentFailedSound();
                                    if (isAdded()) {
                                        if (binding.llMainLayoutCardReader.isAttachedToWindow()) {
                                            showSnackBar(getActivity(), binding.llMainLayoutCardReader, "Transaction was declined, aborted, or failed");
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

                @Override
                public void onDialogDismissPaymentFailed() {
                    setBatteryLevel();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels the two tagged requests this fragment starts before the binding is set to null.
        AndroidNetworking.cancel("tap_to_pay_requests_api_call_request");
        AndroidNetworking.cancel("tap_to_pay_requests_api_call");
        binding = null;
    }

    /**
     * Returns whether the GPS provider is on. A missing LocationManager or an exception while
     * checking counts as off after a toast. When off, it shows a dialog that cannot be cancelled
     * and whose only button opens the location settings; callers go on only on true.
     */
    private boolean verifyGpsEnabled() {
        final LocationManager mAlertDialog = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);
        if (mAlertDialog == null) {
            ToastUtils.makeToast(getActivity(), "Location manager null");
        }
        boolean gps_enabled = false;
        try {
            if (mAlertDialog != null) {
                gps_enabled = mAlertDialog.isProviderEnabled(LocationManager.GPS_PROVIDER);
            }
        } catch (Exception ex) {
            ToastUtils.makeLongToast(getActivity(), ex.getMessage());
            ex.printStackTrace();
        }
        if (!gps_enabled) {
            new AlertDialog.Builder(new ContextThemeWrapper(getActivity(), com.google.android.material.R.style.Theme_MaterialComponents_DayNight_DarkActionBar))
                    .setMessage("Please enable location services")
                    .setCancelable(false)
                    .setPositiveButton("Open location settings", (paramDialogInterface, paramInt) -> startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)))
                    .create()
                    .show();
        }
        return gps_enabled;
    }

    /**
     * Static check with no prompt and no toast that returns the GPS provider state for the given
     * context.
     */
    public static boolean checkGPSStatus(Context context) {
        final LocationManager mAlertDialog = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return mAlertDialog.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    /**
     * Builds fee request fields from grandTotal. The amount is grandTotal times 100 passed through
     * MyApp.df; for example, 11.50 gives 1150 before formatting. The currency is fixed to GBP, and
     * the transaction type is "connect" or "merchant" from connect_service.
     */
    private HashMap<String, String> generateFeeParams() {
        final HashMap<String, String> feeParams = new HashMap<>();
        feeParams.put("amount", MyApp.df.format(grandTotal * 100));
        feeParams.put("currency", "GBP");
        feeParams.put("transaction_type", (merchantBusiness.connect_service) ? "connect" : "merchant");
        feeParams.put("business_id", merchantBusiness.id);
        return feeParams;
    }

    /**
     * Presets a lone reader and attaches the pay and cancel handlers. The pay handler validates
     * the amount, sets the totals, picks the reader for the selected tab and starts
     * setUpMposTerminal.
     */
    private void setListeners() {
        try {
            // A single reader is chosen straight away, so the payment needs no picker.
            if (merchantBusiness.card_readers != null && merchantBusiness.card_readers.size() == 1) {
                selectedCardReader = merchantBusiness.card_readers.get(0);
            }
            binding.etAmount.addTextChangedListener(new MoneyTextWatcher(binding.etAmount));
            binding.etTip.addTextChangedListener(new MoneyTextWatcher(binding.etTip));
            binding.btnPay.setOnClickListener(v -> {
                // Empty text and "0.00" count as no amount.
                if (Validators.isNullOrEmpty(binding.etAmount.getText().toString()) || binding.etAmount.getText().toString().equals("0.00")) {
                    binding.etAmount.setError("Please enter amount");
                } else if (Float.parseFloat(binding.etAmount.getText().toString().replace(",", "")) <= 0.30) {
                    binding.etAmount.setError("Amount should be greater than 0.30");
                } else {
                    // An empty tip field counts as no tip.
                    tipAmount = 0;
                    if (!Validators.isNullOrEmpty(binding.etTip.getText().toString())) {
                        tipAmount = Float.parseFloat(binding.etTip.getText().toString().replace(",", ""));
                    }
                    amount = Float.parseFloat(binding.etAmount.getText().toString().replace(",", ""));
                    grandTotal = tipAmount + amount;
                    binding.etAmount.addTextChangedListener(new MoneyTextWatcher(binding.etAmount));
                    binding.etTip.addTextChangedListener(new MoneyTextWatcher(binding.etTip));
                    // Tap to pay is the selected method when a standard strip is on position 1 or
                    // an alternate strip is on position 0. The two strips place the method at
                    // opposite positions.
                    if ((binding.tabsLayout.getSelectedTabPosition() == 1 && !isCs30Device) || (isCs30Device && binding.tabsTap2Pay.getSelectedTabPosition() == 0)) {
                        // A null card_readers list is skipped. The try in setListeners only covers
                        // wiring the listeners, not this click. If several readers are marked
                        // tap-to-pay, the last one wins. If none is, selectedCardReader keeps its
                        // previous value, and a null there opens the reader picker.
                        for (int i = 0; merchantBusiness.card_readers != null && i < merchantBusiness.card_readers.size(); i++) {
                            MerchantCardReader cardReader = merchantBusiness.card_readers.get(i);
                            if (cardReader.connectivity != null && cardReader.connectivity.equalsIgnoreCase(Constants.TAPTOPAY)) {
                                selectedCardReader = cardReader;
                            }
                        }
                        // true keeps setUpMposTerminal from replacing the tap-to-pay reader with a
                        // lone reader.
                        setUpMposTerminal(true);
                    } else {
                        // Only with exactly two readers is the Bluetooth one chosen, and the last
                        // Bluetooth reader in the list wins. With any other count, the current
                        // selection stays and setUpMposTerminal may apply the one-reader shortcut
                        // or open the picker.
                        if (merchantBusiness.card_readers != null && merchantBusiness.card_readers.size() == 2) {
                            for (int i = 0; i < merchantBusiness.card_readers.size(); i++) {
                                MerchantCardReader cardReader = merchantBusiness.card_readers.get(i);
                                if (cardReader.connectivity != null && (cardReader.connectivity.equalsIgnoreCase("stripebluetooth") || cardReader.connectivity.equalsIgnoreCase("posbluetooth"))) {
                                    selectedCardReader = cardReader;
                                }
                            }
                        }
                        setUpMposTerminal(false);
                    }
                }
            });
            // Cancel behaves like the system back action.
            binding.btnCancel.setOnClickListener(v -> {
                if (getActivity() != null)
                    getActivity().onBackPressed();
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Handles only code 99. When every requested permission other than BLUETOOTH_ADMIN is granted,
     * the reader dialog of the selected connectivity opens after the GPS check.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 99) {
            // An empty result, as when the request is interrupted, counts as denied.
            boolean granted = grantResults.length > 0;
            for (int i = 0; i < grantResults.length; i++) {
                // The result for BLUETOOTH_ADMIN is ignored, so its denial alone does not stop the
                // flow. Any other denial does.
                if (!Manifest.permission.BLUETOOTH_ADMIN.equals(permissions[i]) && grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    granted = false;
                }
            }
            // The GPS check can still stop the flow after the grant.
            if (granted && verifyGpsEnabled()) {
                // Only "internet" opens the network dialog. Any other value, including empty,
                // opens the Bluetooth dialog.
                if (selectedConnectivity.equalsIgnoreCase("internet")) showStripInternetReaderDialog();
                else showStripeBluetoothReaderDialog();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            // Results that arrive after the fragment is detached are dropped.
            if (!isAdded() || getActivity() == null) {
                return;
            }
            // Code 5 with RESULT_OK opens the Bluetooth reader dialog directly, without a new
            // permission check.
            if (requestCode == 5 && resultCode == Activity.RESULT_OK) {
                showStripeBluetoothReaderDialog();
            }
            if (requestCode == Constants.CODE_WEBVIEW_INTENT) {
                if (data != null) {
                    binding.etAmount.addTextChangedListener(new MoneyTextWatcher(binding.etAmount));
                    binding.etTip.addTextChangedListener(new MoneyTextWatcher(binding.etTip));
                    final String status = data.getStringExtra("status");
                    // A missing status or "0" means the web payment failed. Any other status shows
                    // the progress and retrieves the intent by client secret.
                    if (Validators.isNullOrEmpty(status) || status.equalsIgnoreCase("0")) {
                        myApp.startPaymentFailedSound();
                        if (isAdded()) {
                            if (binding.llMainLayoutCardReader.isAttachedToWindow()) {
                                showSnackBar(getActivity(), binding.llMainLayoutCardReader, "Transaction was declined, aborted, or failed");
                            }
                        }
                    } else {
                        if (getActivity() != null && isAdded()) {
                            getActivity().runOnUiThread(() -> {
                                if (!progressDialog.isShowing()) {
                                    progressDialog.show();
                                }
                            });
                        }
                        data.getStringExtra("payment_intent_id");
                        retrivePaymentIntentAndPrint(data.getStringExtra("client_secret"));
                    }
                } else {
                    myApp.startPaymentFailedSound();
                    if (isAdded()) {
                        if (binding.llMainLayoutCardReader.isAttachedToWindow()) {
                            showSnackBar(getActivity(), binding.llMainLayoutCardReader, "Transaction was declined, aborted, or failed");
                        }
                    }
                    binding.etAmount.addTextChangedListener(new MoneyTextWatcher(binding.etAmount));
                    binding.etTip.addTextChangedListener(new MoneyTextWatcher(binding.etTip));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Confirms a payment returned from the web flow. Stripe must already be initialised by
     * setUpMposTerminal. The result is handled on a new thread, and every dialog and progress
     * change is posted back to the UI thread. onError closes the progress and shows a message.
     */
    private void retrivePaymentIntentAndPrint(String clientSecret) {
        try {
            if (getActivity() != null) {
                getActivity().runOnUiThread(() -> progressDialog.show());
            }
            stripe.retrievePaymentIntent(clientSecret, new ApiResultCallback<com.stripe.android.model.PaymentIntent>() {
                @Override
                public void onSuccess(@NonNull com.stripe.android.model.PaymentIntent paymentIntent) {
                    // The result is handled on a new thread, and each dialog and progress change
                    // is posted back to the UI thread.
                    if (isAdded() && getActivity() != null) {
                        new Thread(() -> {
                            try {
                                // A missing payment method or card prints with a blank brand and
                                // last4. The catch below repeats the same outcome for other
                                // failures.
                                com.stripe.android.model.PaymentMethod paymentMethod = paymentIntent.getPaymentMethod();
                                // Success means the status text contains lowercase "succeeded".
                                // Nothing is lowercased first here, unlike the reader-intent
                                // fallback.
                                boolean isSuccess = paymentIntent.getStatus().toString().contains("succeeded");
                                if (isAdded()) {
                                    if (binding.llMainLayoutCardReader.isAttachedToWindow()) {
                                        showSnackBar(getActivity(), binding.llMainLayoutCardReader, isSuccess ? "Payment Approved" : "Payment Declined");
                                    }
                                }
                                if (isSuccess) {
                                    myApp.startPaymentSuccessSound();
                                } else {
                                    myApp.startPaymentFailedSound();
                                }
                                if (getActivity() != null) {
                                    getActivity().runOnUiThread(() -> progressDialog.dismiss());
                                }
                                if (getActivity() != null) {
                                    getActivity().runOnUiThread(() -> {
                                        final AnimatedConfirmationDialogFragmentNew animatedConfirmationDialogFragment = AnimatedConfirmationDialogFragmentNew.getInstance(isSuccess ? "Payment Approved" : "Payment Declined", "", isSuccess ? 1 : 2, "Okay", null);
                                        animatedConfirmationDialogFragment.show(getChildFragmentManager(), "show_confirm");
                                        // Brand and last4 come from the retrieved card. Closing
                                        // the dialog starts the merchant-copy step of the
                                        // Stripe-intent overload.
                                        animatedConfirmationDialogFragment.setDialogDismissListener(obj -> managePaymentResponse("Merchant Copy", paymentIntent, paymentMethod != null && paymentMethod.card != null ? paymentMethod.card.brand.getDisplayName() : "", paymentMethod != null && paymentMethod.card != null ? paymentMethod.card.last4 : "", isSuccess));
                                    });
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                // The same outcome as above, with a blank brand and last4.
                                boolean isSuccess = paymentIntent.getStatus().toString().contains("succeeded");
                                if (isAdded()) {
                                    if (binding.llMainLayoutCardReader.isAttachedToWindow()) {
                                        showSnackBar(getActivity(), binding.llMainLayoutCardReader, isSuccess ? "Payment Approved" : "Payment Declined");
                                    }
                                }
                                if (isSuccess) {
                                    myApp.startPaymentSuccessSound();
                                } else {
                                    myApp.startPaymentFailedSound();
                                }
                                if (getActivity() != null) {
                                    getActivity().runOnUiThread(() -> progressDialog.dismiss());
                                }
                                if (getActivity() != null) {
                                    getActivity().runOnUiThread(() -> {
                                        final AnimatedConfirmationDialogFragmentNew animatedConfirmationDialogFragment = AnimatedConfirmationDialogFragmentNew.getInstance(isSuccess ? "Payment Approved" : "Payment Declined", "", isSuccess ? 1 : 2, "Okay", null);
                                        animatedConfirmationDialogFragment.show(getChildFragmentManager(), "show_confirm");
                                        animatedConfirmationDialogFragment.setDialogDismissListener(obj -> managePaymentResponse("Merchant Copy", paymentIntent, "", "", isSuccess));
                                    });
                                }
                            }
                        }).start();
                    }
                }

                @Override
                public void onError(@NonNull Exception e) {
                    e.printStackTrace();
                    if (isAdded() && getActivity() != null) {
                        getActivity().runOnUiThread(() -> {
                            progressDialog.dismiss();
                            if (isAdded() && binding != null) {
                                showSnackBar(getActivity(), binding.llMainLayoutCardReader, "Payment details could not be retrieved");
                            }
                        });
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows a long snackbar tinted with eclipse_color. It does nothing when the context or view is
     * null or the view is not attached.
     */
    private void showSnackBar(Context context, View coordinatorLayout, String message) {
        if (coordinatorLayout != null && context != null && coordinatorLayout.isAttachedToWindow()) {
            Snackbar snackbar = Snackbar.make(coordinatorLayout, message, Snackbar.LENGTH_LONG)
                    .setBackgroundTint(ContextCompat.getColor(context, R.color.eclipse_color));
            snackbar.show();
        }
    }

    /**
     * Confirms a reader payment by fetching the intent again by client secret. It reports approval
     * from the fetched status and prints using the brand and last4 supplied by the reader dialog.
     */
    private void retrivePaymentIntentAndPrintWithId(String clientSecret, String brand, String last4) {
        try {
            if (getActivity() != null) {
                getActivity().runOnUiThread(() -> progressDialog.show());
            }
            stripe.retrievePaymentIntent(clientSecret, new ApiResultCallback<com.stripe.android.model.PaymentIntent>() {
                @Override
                public void onSuccess(@NonNull com.stripe.android.model.PaymentIntent paymentIntent) {
                    if (isAdded() && getActivity() != null) {
                        new Thread(() -> {
                            try {
                                // Success is decided the same way as in
                                // retrivePaymentIntentAndPrint, by the status text containing
                                // "succeeded".
                                boolean isSuccess = paymentIntent.getStatus().toString().contains("succeeded");
                                if (isAdded()) {
                                    if (binding.llMainLayoutCardReader.isAttachedToWindow()) {
                                        showSnackBar(getActivity(), binding.llMainLayoutCardReader, isSuccess ? "Payment Approved" : "Payment Declined");
                                    }
                                }
                                if (isSuccess) {
                                    myApp.startPaymentSuccessSound();
                                } else {
                                    myApp.startPaymentFailedSound();
                                }
                                if (getActivity() != null) {
                                    getActivity().runOnUiThread(() -> progressDialog.dismiss());
                                }
                                // The dialog is shown only while the activity is neither finishing
                                // nor destroyed, because a child fragment cannot be shown on a
                                // finished host.
                                if (getActivity() != null && isAdded() && !requireActivity().isFinishing() && !requireActivity().isDestroyed()) {
                                    requireActivity().runOnUiThread(() -> {
                                        final AnimatedConfirmationDialogFragmentNew animatedConfirmationDialogFragment = AnimatedConfirmationDialogFragmentNew.getInstance(isSuccess ? "Payment Approved" : "Payment Declined", "", isSuccess ? 1 : 2, "Okay", null);
                                        try {
                                            animatedConfirmationDialogFragment.showNow(getChildFragmentManager(), "show_confirm");
                                        } catch (IllegalStateException e) {
                                            // State already saved: add the dialog without the state check
                                            getChildFragmentManager().beginTransaction()
                                                    .add(animatedConfirmationDialogFragment, "show_confirm")
                                                    .commitAllowingStateLoss();
                                        }
                                        // The listener is attached after the dialog is added.
                                        // Closing it starts the merchant-copy step with blank text
                                        // in place of a null brand or last4.
                                        animatedConfirmationDialogFragment.setDialogDismissListener(obj -> managePaymentResponse("Merchant Copy", paymentIntent, brand != null ? brand : "", last4 != null ? last4 : "", isSuccess));
                                    });
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                boolean isSuccess = paymentIntent.getStatus().toString().contains("succeeded");
                                if (isAdded()) {
                                    if (binding.llMainLayoutCardReader.isAttachedToWindow()) {
                                        showSnackBar(getActivity(), binding.llMainLayoutCardReader, isSuccess ? "Payment Approved" : "Payment Declined");
                                    }
                                }
                                if (isSuccess) {
                                    myApp.startPaymentSuccessSound();
                                } else {
                                    myApp.startPaymentFailedSound();
                                }
                                if (getActivity() != null) {
                                    getActivity().runOnUiThread(() -> progressDialog.dismiss());
                                }
                                if (getActivity() != null) {
                                    getActivity().runOnUiThread(() -> {
                                        final AnimatedConfirmationDialogFragmentNew animatedConfirmationDialogFragment = AnimatedConfirmationDialogFragmentNew.getInstance(isSuccess ? "Payment Approved" : "Payment Declined", "", isSuccess ? 1 : 2, "Okay", null);
                                        animatedConfirmationDialogFragment.show(getChildFragmentManager(), "show_confirm");
                                        animatedConfirmationDialogFragment.setDialogDismissListener(obj -> managePaymentResponse("Merchant Copy", paymentIntent, "", "", isSuccess));
                                    });
                                }
                            }
                        }).start();
                    }
                }

                @Override
                public void onError(@NonNull Exception e) {
                    e.printStackTrace();
                    // The kept reader intent is read once, so the posted block uses the value
                    // current at the time of the error.
                    final PaymentIntent readerIntent = readerPaymentIntent;
                    if (isAdded() && getActivity() != null) {
                        getActivity().runOnUiThread(() -> {
                            progressDialog.dismiss();
                            // Without a kept reader intent, the progress only closes and nothing
                            // else is shown.
                            if (readerIntent != null && isAdded()) {
                                // The status is lowercased before the check. For example, a status
                                // whose text is "SUCCEEDED" still counts as approved.
                                boolean isSuccess = String.valueOf(readerIntent.getStatus()).toLowerCase().contains("succeeded");
                                final AnimatedConfirmationDialogFragmentNew animatedConfirmationDialogFragment = AnimatedConfirmationDialogFragmentNew.getInstance(isSuccess ? "Payment Approved" : "Payment Declined", "", isSuccess ? 1 : 2, "Okay", null);
                                animatedConfirmationDialogFragment.show(getChildFragmentManager(), "show_confirm");
                                // Uses the Terminal intent overload of managePaymentResponse,
                                // which prints a single merchant copy and leaves.
                                animatedConfirmationDialogFragment.setDialogDismissListener(obj -> managePaymentResponse("Merchant Copy", readerIntent, brand != null ? brand : "", last4 != null ? last4 : "", isSuccess));
                            }
                        });
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Leaves on the UI thread. The Theme2 flow replaces the screen with a new
     * Theme2PaymentSelection, and any other flow presses back.
     */
    private void goBackAfterPrint() {
        if (getActivity() != null) {
            getActivity().runOnUiThread(() -> {
                if (isFromTheme2) {
                    changeFragment(new Theme2PaymentSelection());
                } else {
                    getActivity().onBackPressed();
                }
            });
        }
    }

    /**
     * Removes the fragments tagged payment_type_selection and theme2_payment_selection, clears the
     * back stack for each one found, and then replaces nav_host_fragment with the given fragment.
     */
    private void changeFragment(Fragment fragment) {
        FragmentManager fragmentManager = requireActivity().getSupportFragmentManager();
        // This transaction is opened first but committed last, after the removals, so the
        // replacement comes after them.
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        Fragment currentFragment = fragmentManager.findFragmentByTag("payment_type_selection");
        Fragment currentFragmentTheme = fragmentManager.findFragmentByTag("theme2_payment_selection");
        if (currentFragment != null) {
            fragmentManager.beginTransaction()
                    .remove(currentFragment)
                    .commit();
            // A null name with POP_BACK_STACK_INCLUSIVE pops every entry on the back stack.
            fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
        if (currentFragmentTheme != null) {
            fragmentManager.beginTransaction()
                    .remove(currentFragmentTheme)
                    .commit();
            fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
        fragmentTransaction.replace(R.id.nav_host_fragment, fragment);
        fragmentTransaction.commit();
    }

    /**
     * Prints a receipt with no card details for declined or cancelled payments. status fills the
     * status line and title heads the receipt.
     */
    private void managePaymentResponse(String title, String cardBrand, String cardNumber, String status) {
        try {
            if (getActivity() != null) {
                getActivity().runOnUiThread(() -> progressDialog.dismiss());
            }
            // A default printer whose name contains "mobile" prints nothing and leaves at once.
            if (myApp.getMyPreferences().getDefaultPrinter().toLowerCase().contains("mobile")) {
                goBackAfterPrint();
            } else {
                LogUtils.e("Printing");
                String headerA = "", headerB = "";
                if (merchantBusiness != null) {
                    headerA = merchantBusiness.header_a;
                    headerB = merchantBusiness.header_b;
                }
                // Values come from the last pay click; each is formatted and prefixed with a pound
                // sign.
                String amount = "\u00a3" + MyApp.df.format(this.amount);
                String tip = "Tip \u00a3" + MyApp.df.format(this.tipAmount);
                String total = "\u00a3" + MyApp.df.format(grandTotal);
                String lastDigitsWithEntryMode = "Entry Mode         " + "Contactless";
                String statusTag = "Status            " + status;
                String date = new SimpleDateFormat("hh:mm:ss a").format(new Date());
                date = CommonFunctions.getCurrentTimeFormatted("dd-MM-yyyy hh:mm:ss a");
                String bankInfo = lastDigitsWithEntryMode + "\n" + statusTag + "\n";

                String footerA = "", footerB = "";
                if (merchantBusiness != null) {
                    // Empty footers become "" here, while the headers are passed unchanged.
                    footerA = Validators.isNullOrEmpty(merchantBusiness.footer_a) ? "" : merchantBusiness.footer_a;
                    footerB = Validators.isNullOrEmpty(merchantBusiness.footer_b) ? "" : merchantBusiness.footer_b;
                }
                // Printer routing tests these in order: the name contains "imin", equals the
                // ubsidi_cs30 string, contains "ip printer", contains either KP_80 constant, and
                // otherwise falls to the default printer.
                if (myApp.getMyPreferences().getDefaultPrinter().toLowerCase().contains("imin")) {
                    // The tip argument is null when there is no tip, so the printer omits that
                    // line.
                    myApp.iMinPrinterUtils.printCardReaderReceipt(myApp.merchantLogo, "", title, headerA, headerB, "", amount, tipAmount > 0 ? tip : null, total, bankInfo, "Please Retain Receipt\nFor Your Record", date, footerA, footerB);
                } else if (myApp.getMyPreferences().getDefaultPrinter().equalsIgnoreCase(getString(R.string.ubsidi_cs30))) {
                    cs20PrintHelper.printCardReaderReceipt(myApp.merchantLogo, "", title, headerA, headerB, "", amount, tipAmount > 0 ? tip : null, total, bankInfo, "Please Retain Receipt\nFor Your Record", date, footerA, footerB);
                } else if (myApp.getMyPreferences().getDefaultPrinter().toLowerCase(Locale.ROOT).contains("ip printer")) {
                    if (zoneRichPrinter == null) {
                        if (isAdded()) {
                            if (binding.llMainLayoutCardReader.isAttachedToWindow()) {
                                if (getActivity() != null) {
                                    showSnackBar(getActivity(), binding.llMainLayoutCardReader, "Printer is null");
                                }
                            }
                        }
                    } else {
                        zoneRichPrinter.connectPrinter(myApp.getMyPreferences().getPrinterIP());
                        zoneRichPrinter.printCardReaderReceipt(myApp.merchantLogo, "", title, headerA, headerB, "", amount, tipAmount > 0 ? tip : null, total, bankInfo, "Please Retain Receipt\nFor Your Record", date, footerA, footerB);
                    }
                } else {
                    if (myApp.getMyPreferences().getDefaultPrinter().toLowerCase().contains(Constants.KP_80) || myApp.getMyPreferences().getDefaultPrinter().toLowerCase().contains(Constants.KP80)) {
                        try {
                            if (bluetoothPrinter != null) {
                                if (bluetoothPrinter.getConnectedPrinter() != null) {
                                    // Waits 200 ms before printing on a connected Bluetooth
                                    // printer; with none connected, only a toast appears.
                                    CommonFunctions.functionThatDelay(200);
                                    bluetoothPrinter.printCardReaderReceipt(myApp.merchantLogo, "", title, headerA, headerB, "", amount, tipAmount > 0 ? tip : null, total, bankInfo, "Please Retain Receipt\nFor Your Record", date, footerA, footerB);
                                } else {
                                    ToastUtils.makeToast(getActivity(), "No bluetooth device found.");
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        sunmiPrinter.printCardReaderReceipt(myApp.merchantLogo, "", title, headerA, headerB, "", amount, tipAmount > 0 ? tip : null, total, bankInfo, "Please Retain Receipt\nFor Your Record", date, footerA, footerB);
                    }
                }
                // A customer title asks about a merchant copy, where OK only closes the dialog and
                // SKIP leaves. Callers here pass "Declined" or "Cancelled", which do not contain
                // "customer", so the screen is left right after printing.
                if (title.toLowerCase().contains("customer")) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.AppDialog);
                    builder.setTitle("Is Merchant Copy Required ?");
                    builder.setPositiveButton("OK", (dialog, which) -> {
                        dialog.dismiss();
                    });
                    builder.setNegativeButton("SKIP", (dialog, which) -> {
                        dialog.dismiss();
                        goBackAfterPrint();
                    });
                    builder.setCancelable(false);
                    builder.show();
                } else {
                    goBackAfterPrint();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Starts the receipt sequence for a Stripe intent. A merchant title prints at once when
     * auto_merchant_print is "true" or "1" in any case, and otherwise asks. OK prints the merchant
     * copy and SKIP moves to the customer-copy step. Any other title prints straight away.
     */
    private void managePaymentResponse(String title, com.stripe.android.model.PaymentIntent paymentIntent, String brand, String last4, boolean isSuccess) {
        try {
            if (getActivity() != null) {
                getActivity().runOnUiThread(() -> progressDialog.dismiss());
            }
            // A mobile default printer skips every copy and leaves.
            if (myApp.getMyPreferences().getDefaultPrinter().toLowerCase().contains("mobile")) {
                goBackAfterPrint();
            } else {
                LogUtils.e("Printing");
                if (title.toLowerCase().contains("merchant")) {
                    if (merchantBusiness.auto_merchant_print != null && (merchantBusiness.auto_merchant_print.equalsIgnoreCase("true") || merchantBusiness.auto_merchant_print.equalsIgnoreCase("1"))) {
                        printReceipt(title, paymentIntent, brand, last4, isSuccess);
                    } else {
                        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.AppDialog);
                        builder.setTitle("Is Merchant Copy Required ?");
                        builder.setPositiveButton("OK", (dialog, which) -> {
                            dialog.dismiss();
                            printReceipt(title, paymentIntent, brand, last4, isSuccess);
                        });
                        builder.setNegativeButton("SKIP", (dialog, which) -> {
                            dialog.dismiss();
                            printCustomerCopy(title, paymentIntent, brand, last4, isSuccess);
                        });
                        builder.setCancelable(false);
                        builder.show();
                    }
                } else {
                    printReceipt(title, paymentIntent, brand, last4, isSuccess);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Second step after a merchant copy. A customer copy prints with no prompt when
     * auto_customer_print is "true" or "1", and otherwise after OK; SKIP leaves. A non-merchant
     * title leaves directly.
     */
    private void printCustomerCopy(String title, com.stripe.android.model.PaymentIntent paymentIntent, String brand, String last4, boolean isSuccess) {
        if (title.toLowerCase().contains("merchant")) {
            if (merchantBusiness.auto_customer_print != null && (merchantBusiness.auto_customer_print.equalsIgnoreCase("true") || merchantBusiness.auto_customer_print.equalsIgnoreCase("1"))) {
                // Re-enters with "Customer Copy", which prints through printReceipt and then
                // leaves because the title no longer contains "merchant".
                managePaymentResponse("Customer Copy", paymentIntent, brand, last4, isSuccess);
            } else {
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.AppDialog);
                builder.setTitle("Is Customer Copy Required ?");
                builder.setPositiveButton("OK", (dialog, which) -> {
                    dialog.dismiss();
                    managePaymentResponse("Customer Copy", paymentIntent, brand, last4, isSuccess);
                });
                builder.setNegativeButton("SKIP", (dialog, which) -> {
                    dialog.dismiss();
                    goBackAfterPrint();
                });
                builder.setCancelable(false);
                builder.show();
            }
        } else {
            goBackAfterPrint();
        }
    }

    /**
     * Builds and prints one receipt with card, account, TID, entry mode and status lines, then
     * continues the sequence. The full path runs Merchant Copy, printReceipt, printCustomerCopy,
     * "Customer Copy", printReceipt and then goBackAfterPrint.
     */
    private void printReceipt(String title, com.stripe.android.model.PaymentIntent paymentIntent, String brand, String last4, boolean isSuccess) {
        String headerA = "", headerB = "";
        if (merchantBusiness != null) {
            headerA = merchantBusiness.header_a;
            headerB = merchantBusiness.header_b;
        }
        String amount = "\u00a3" + MyApp.df.format(this.amount);
        String tip = "Tip \u00a3" + MyApp.df.format(this.tipAmount);
        String total = "\u00a3" + MyApp.df.format(grandTotal);
        // The brand and last4 passed in are printed as is. Callers pass "" in place of a missing
        // value.
        String lastDigitsWithCardNumber = "Card                    " + brand;
        String accountNumber = "Account      " + last4;
        // The TID line is the retrieved intent's id.
        String tidString = "TID  " + paymentIntent.getId();
        String lastDigitsWithEntryMode = "Entry Mode         " + "Contactless";
        // The status line depends only on isSuccess.
        String statusTag = "Status            " + (isSuccess ? "Approved" : "Declined");
        String date = new SimpleDateFormat("hh:mm:ss a").format(new Date());
        date = CommonFunctions.getCurrentTimeFormatted("dd-MM-yyyy hh:mm:ss a");
        String bankInfo = lastDigitsWithCardNumber + "\n" + accountNumber + "\n" + tidString + "\n" + lastDigitsWithEntryMode + "\n" + statusTag + "\n";
        String footerA = "", footerB = "";
        if (merchantBusiness != null) {
            footerA = merchantBusiness.footer_a;
            footerB = merchantBusiness.footer_b;
        }
        // Printer routing follows the same order as in the string overload.
        if (myApp.getMyPreferences().getDefaultPrinter().toLowerCase().contains("imin")) {
            myApp.iMinPrinterUtils.printCardReaderReceipt(myApp.merchantLogo, "", title, headerA, headerB, "", amount, tipAmount > 0 ? tip : null, total, bankInfo, "Please Retain Receipt\nFor Your Record", date, footerA, footerB);
        } else if (myApp.getMyPreferences().getDefaultPrinter().equalsIgnoreCase(getString(R.string.ubsidi_cs30))) {
            cs20PrintHelper.printCardReaderReceipt(myApp.merchantLogo, "", title, headerA, headerB, "", amount, tipAmount > 0 ? tip : null, total, bankInfo, "Please Retain Receipt\nFor Your Record", date, footerA, footerB);
        } else if (myApp.getMyPreferences().getDefaultPrinter().toLowerCase(Locale.ROOT).contains("ip printer")) {
            if (zoneRichPrinter == null) {
                if (isAdded()) {
                    if (binding.llMainLayoutCardReader.isAttachedToWindow()) {
                        if (getActivity() != null) {
                            showSnackBar(getActivity(), binding.llMainLayoutCardReader, "Printer is null");
                        }
                    }
                }
            } else {
                zoneRichPrinter.connectPrinter(myApp.getMyPreferences().getPrinterIP());
                zoneRichPrinter.printCardReaderReceipt(myApp.merchantLogo, "", title, headerA, headerB, "", amount, tipAmount > 0 ? tip : null, total, bankInfo, "Please Retain Receipt\nFor Your Record", date, footerA, footerB);
            }
        } else {
            if (myApp.getMyPreferences().getDefaultPrinter().toLowerCase().contains(Constants.KP_80) || myApp.getMyPreferences().getDefaultPrinter().toLowerCase().contains(Constants.KP80)) {
                try {
                    if (bluetoothPrinter != null) {
                        if (bluetoothPrinter.getConnectedPrinter() != null) {
                            CommonFunctions.functionThatDelay(200);
                            bluetoothPrinter.printCardReaderReceipt(myApp.merchantLogo, "", title, headerA, headerB, "", amount, tipAmount > 0 ? tip : null, total, bankInfo, "Please Retain Receipt\nFor Your Record", date, footerA, footerB);
                        } else {
                            ToastUtils.makeToast(getActivity(), "No bluetooth device found.");
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                sunmiPrinter.printCardReaderReceipt(myApp.merchantLogo, "", title, headerA, headerB, "", amount, tipAmount > 0 ? tip : null, total, bankInfo, "Please Retain Receipt\nFor Your Record", date, footerA, footerB);
            }
        }
        // After a merchant copy, the customer-copy step follows; after any other copy, the screen
        // is left.
        if (title.toLowerCase().contains("merchant")) {
            printCustomerCopy(title, paymentIntent, brand, last4, isSuccess);
        } else {
            goBackAfterPrint();
        }
    }

    /**
     * Prints one receipt from a Terminal intent, used when retrieval fails and the reader's own
     * intent is the only one available. A customer title then asks about a merchant copy, where OK
     * prints it by calling this method again. Any other title leaves straight after printing.
     */
    private void managePaymentResponse(String title, PaymentIntent paymentIntent, String brand, String last4, boolean isSuccess) {
        try {
            if (getActivity() != null) {
                getActivity().runOnUiThread(() -> progressDialog.dismiss());
            }
            if (myApp.getMyPreferences().getDefaultPrinter().toLowerCase().contains("mobile")) {
                goBackAfterPrint();
            } else {
                LogUtils.e("Printing");
                String headerA = "", headerB = "";
                if (merchantBusiness != null) {
                    headerA = merchantBusiness.header_a;
                    headerB = merchantBusiness.header_b;
                }
                String amount = "\u00a3" + MyApp.df.format(this.amount);
                String tip = "Tip \u00a3" + MyApp.df.format(this.tipAmount);
                String total = "\u00a3" + MyApp.df.format(grandTotal);
                String lastDigitsWithCardNumber = "Card                    " + brand;
                String accountNumber = "Account      " + last4;
                // The TID line uses the reader intent's id.
                String tidString = "TID  " + paymentIntent.getId();
                String lastDigitsWithEntryMode = "Entry Mode         " + "Contactless";
                String statusTag = "Status            " + (isSuccess ? "Approved" : "Declined");
                String date = new SimpleDateFormat("hh:mm:ss a").format(new Date());
                date = CommonFunctions.getCurrentTimeFormatted("dd-MM-yyyy hh:mm:ss a");
                String bankInfo = lastDigitsWithCardNumber + "\n" + accountNumber + "\n" + tidString + "\n" + lastDigitsWithEntryMode + "\n" + statusTag + "\n";
                String footerA = "", footerB = "";
                if (merchantBusiness != null) {
                    footerA = merchantBusiness.footer_a;
                    footerB = merchantBusiness.footer_b;
                }
                if (myApp.getMyPreferences().getDefaultPrinter().toLowerCase().contains("imin")) {
                    myApp.iMinPrinterUtils.printCardReaderReceipt(myApp.merchantLogo, "", title, headerA, headerB, "", amount, tipAmount > 0 ? tip : null, total, bankInfo, "Please Retain Receipt\nFor Your Record", date, footerA, footerB);
                } else if (myApp.getMyPreferences().getDefaultPrinter().equalsIgnoreCase(getString(R.string.ubsidi_cs30))) {
                    cs20PrintHelper.printCardReaderReceipt(myApp.merchantLogo, "", title, headerA, headerB, "", amount, tipAmount > 0 ? tip : null, total, bankInfo, "Please Retain Receipt\nFor Your Record", date, footerA, footerB);
                } else if (myApp.getMyPreferences().getDefaultPrinter().toLowerCase(Locale.ROOT).contains("ip printer")) {
                    if (zoneRichPrinter == null) {
                        if (isAdded()) {
                            if (binding.llMainLayoutCardReader.isAttachedToWindow()) {
                                if (getActivity() != null) {
                                    showSnackBar(getActivity(), binding.llMainLayoutCardReader, "Printer is null");
                                }
                            }
                        }
                    } else {
                        zoneRichPrinter.connectPrinter(myApp.getMyPreferences().getPrinterIP());
                        zoneRichPrinter.printCardReaderReceipt(myApp.merchantLogo, "", title, headerA, headerB, "", amount, tipAmount > 0 ? tip : null, total, bankInfo, "Please Retain Receipt\nFor Your Record", date, footerA, footerB);
                    }
                } else {
                    if (myApp.getMyPreferences().getDefaultPrinter().toLowerCase().contains(Constants.KP_80) || myApp.getMyPreferences().getDefaultPrinter().toLowerCase().contains(Constants.KP80)) {
                        try {
                            if (bluetoothPrinter != null) {
                                if (bluetoothPrinter.getConnectedPrinter() != null) {
                                    CommonFunctions.functionThatDelay(200);
                                    bluetoothPrinter.printCardReaderReceipt(myApp.merchantLogo, "", title, headerA, headerB, "", amount, tipAmount > 0 ? tip : null, total, bankInfo, "Please Retain Receipt\nFor Your Record", date, footerA, footerB);
                                } else {
                                    ToastUtils.makeToast(getActivity(), "No bluetooth device found.");
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        sunmiPrinter.printCardReaderReceipt(myApp.merchantLogo, "", title, headerA, headerB, "", amount, tipAmount > 0 ? tip : null, total, bankInfo, "Please Retain Receipt\nFor Your Record", date, footerA, footerB);
                    }
                }
                // The caller passes "Merchant Copy", so a single receipt prints and the screen is
                // left.
                if (title.toLowerCase().contains("customer")) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.AppDialog);
                    builder.setTitle("Is Merchant Copy Required ?");
                    builder.setPositiveButton("OK", (dialog, which) -> {
                        dialog.dismiss();
                        managePaymentResponse("Merchant Copy", paymentIntent, brand, last4, isSuccess);
                    });
                    builder.setNegativeButton("SKIP", (dialog, which) -> {
                        dialog.dismiss();
                        goBackAfterPrint();
                    });
                    builder.setCancelable(false);
                    builder.show();
                } else {
                    goBackAfterPrint();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onStop() {
        // Hides the keyboard from the amount field before the fragment stops.
        CommonFunctions.hideKeyboard(binding.etAmount);
        super.onStop();
    }

    /**
     * Posts the tap-to-pay request form. Success closes the progress and the form, and
     * updateCount(1) then hides the request button.
     */
    private void bankingRequestApiCall(HashMap<String, String> hashMap) {
        try {
            progressDialog.show();
            AndroidNetworking.post(ApiEndPoints.TAP_TO_PAY_REQUESTS).setTag("tap_to_pay_requests_api_call").addBodyParameter(hashMap).build().getAsObject(CaxTonGetPinModel.class, new ParsedRequestListener<CaxTonGetPinModel>() {
                @Override
                public void onResponse(CaxTonGetPinModel response) {
                    try {
                        progressDialog.dismiss();
                        if (dialogRequestWalletDialog != null) {
                            dialogRequestWalletDialog.dismiss();
                        }
                        updateCount(1);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(ANError anError) {
                    try {
                        progressDialog.dismiss();
                        // 401 and 403 log out both the merchant and the user and show "Session
                        // expired".
                        if (anError.getErrorCode() == 401 || anError.getErrorCode() == 403) {
                            myApp.getMyPreferences().logoutMerchant();
                            myApp.getMyPreferences().logout();
                            ToastUtils.makeLongToast(requireActivity(), "Session expired");
                        } else if (anError.getErrorCode() > 200) {
                            ApiError apierror = anError.getErrorAsObject(ApiError.class);
                            Log.e("onError", "onError " + anError.getMessage());
                        } else {
                            ToastUtils.makeSnackToast(requireActivity(), "Something went wrong!!");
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
     * Saves the count and, only when it is above 0, replaces the panel text and hides the request
     * button. A count of 0 changes nothing on screen.
     */
    public void updateCount(int count) {
        this.tapToPayCount = count;
        if (count > 0) {
            binding.tvNoData.setText("Your have submitted request for Tap To Pay service.");
            binding.btnStartBank.setVisibility(View.GONE);
        }
    }

    /**
     * Builds the request form from dialog_request_banking with the interest choice hidden, and
     * sends it through bankingRequestApiCall once the fields pass validation.
     */
    private void showRequestWalletDialog() {
        dialogRequestWalletDialog = new Dialog(requireContext());
        dialogRequestWalletDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogRequestWalletDialog.setContentView(R.layout.dialog_request_banking);
        dialogRequestWalletDialog.setCanceledOnTouchOutside(false);
        Window window = dialogRequestWalletDialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        RadioGroup rdInterest = dialogRequestWalletDialog.findViewById(R.id.rdInterest);
        TextView txtInterest = dialogRequestWalletDialog.findViewById(R.id.txtInterest);
        TextView txt_title = dialogRequestWalletDialog.findViewById(R.id.txt_title);
        txt_title.setText("Tap To Pay Request");
        txtInterest.setVisibility(View.GONE);
        rdInterest.setVisibility(View.GONE);
        final EditText etName = dialogRequestWalletDialog.findViewById(R.id.etName);
        final EditText etEmail = dialogRequestWalletDialog.findViewById(R.id.etEmail);
        final EditText etNotes = dialogRequestWalletDialog.findViewById(R.id.etNotes);
        final EditText etPhone = dialogRequestWalletDialog.findViewById(R.id.etPhone);
        final ImageView imgClose = dialogRequestWalletDialog.findViewById(R.id.img_close);
        final MaterialButton btnSubmit = dialogRequestWalletDialog.findViewById(R.id.btnSubmit);
        btnSubmit.setOnClickListener(view -> {
            // Checks run in order (name, email present, email format, phone), and only the first
            // failure is flagged. Notes are optional.
            if (etName.getText().toString().isEmpty()) {
                etName.setError("Please enter name");
                etName.requestFocus();
            } else if (etEmail.getText().toString().isEmpty()) {
                etEmail.setError("Please enter email");
                etEmail.requestFocus();
            } else if (!Validators.isEmail(etEmail.getText().toString())) {
                etEmail.setError("Please enter valid email");
                etEmail.requestFocus();
            } else if (etPhone.getText().toString().isEmpty()) {
                etPhone.setError("Please enter phone number");
                etPhone.requestFocus();
            } else {
                final HashMap<String, String> hashMap = new HashMap<>();
                hashMap.put("name", etName.getText().toString());
                hashMap.put("email", etEmail.getText().toString());
                hashMap.put("phone", etPhone.getText().toString());
                hashMap.put("message", etNotes.getText().toString());
                // The business id comes from the merchantBusiness of this screen.
                hashMap.put("business_id", merchantBusiness.id);
                bankingRequestApiCall(hashMap);
            }
        });
        imgClose.setOnClickListener(view -> dialogRequestWalletDialog.dismiss());
        // The window is centred, full width and as tall as its content. A transparent background
        // lets the layout draw its own shape, and the attributes are set before show.
        window.setGravity(Gravity.CENTER);
        wlp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        wlp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wlp.gravity = Gravity.CENTER;
        wlp.windowAnimations = R.style.DialogAnimation;
        window.setAttributes(wlp);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialogRequestWalletDialog.show();
    }

    /**
     * Asks the server how many tap-to-pay requests the business has, using the business saved in
     * preferences.
     */
    private void getTapToPayCount() {
        try {
            AndroidNetworking.get(ApiEndPoints.TAP_TO_PAY_REQUESTS + "/count").setTag("tap_to_pay_requests_api_call_request").addQueryParameter("business_id", myApp.getMyPreferences().getMerchantBusinesses().id).build().getAsJSONObject(new JSONObjectRequestListener() {
                @Override
                public void onResponse(JSONObject response) {
                    try {
                        // A response without tap_count is ignored. Errors are ignored too, so the
                        // request button stays as it is.
                        if (response.has("tap_count")) {
                            updateCount(response.getInt("tap_count"));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(ANError anError) {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
