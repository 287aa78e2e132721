/*
 * Takes one card-present payment through the Stripe Terminal SDK inside a dialog. Bluetooth
 * permissions are checked first, then the terminal is initialized, and a reader is either reused
 * or found by tap-to-pay, USB or Bluetooth discovery before it is connected. The backend is then
 * asked for a payment intent; the intent is collected and confirmed on the reader, and the backend
 * is asked to capture it. Progress text goes through sendMessage, which sets the message view and
 * broadcasts a local intent; the fragment's own receiver turns that intent into spinner and button
 * visibility. The host learns the outcome through DialogDismissDataListener just before the dialog
 * dismisses itself.
 */
package com.alrovik.partner1.fragments;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.google.gson.Gson;
import com.stripe.stripeterminal.Terminal;
import com.stripe.stripeterminal.external.callable.Callback;
import com.stripe.stripeterminal.external.callable.Cancelable;
import com.stripe.stripeterminal.external.callable.MobileReaderListener;
import com.stripe.stripeterminal.external.callable.PaymentIntentCallback;
import com.stripe.stripeterminal.external.callable.ReaderCallback;
import com.stripe.stripeterminal.external.callable.TapToPayReaderListener;
import com.stripe.stripeterminal.external.models.BatteryStatus;
import com.stripe.stripeterminal.external.models.CollectPaymentIntentConfiguration;
import com.stripe.stripeterminal.external.models.ConnectionConfiguration;
import com.stripe.stripeterminal.external.models.DisconnectReason;
import com.stripe.stripeterminal.external.models.DiscoveryConfiguration;
import com.stripe.stripeterminal.external.models.PaymentIntent;
import com.stripe.stripeterminal.external.models.Reader;
import com.stripe.stripeterminal.external.models.ReaderDisplayMessage;
import com.stripe.stripeterminal.external.models.ReaderEvent;
import com.stripe.stripeterminal.external.models.ReaderInputOptions;
import com.stripe.stripeterminal.external.models.ReaderSoftwareUpdate;
import com.stripe.stripeterminal.external.models.TapUseCase;
import com.stripe.stripeterminal.external.models.SimulatedCard;
import com.stripe.stripeterminal.external.models.SimulatedCollectInputsResult;
import com.stripe.stripeterminal.external.models.SimulatorConfiguration;
import com.stripe.stripeterminal.external.models.TerminalErrorCode;
import com.stripe.stripeterminal.external.models.TerminalException;
import com.alrovik.partner1.MyApp;
import com.alrovik.partner1.R;
import com.alrovik.partner1.adapters.CardReaderAdapter;
import com.alrovik.partner1.common.EmptyTerminalListener;
import com.alrovik.partner1.common.Validators;
import com.alrovik.partner1.databinding.DialogStripeBluetoothFragmentBinding;
import com.alrovik.partner1.interfaces.DialogDismissDataListener;
import com.alrovik.partner1.models.ApiError;
import com.alrovik.partner1.models.MerchantBusinesses;
import com.alrovik.partner1.models.MerchantCardReader;
import com.alrovik.partner1.network.ApiEndPoints;
import com.alrovik.partner1.utils.Constants;
import com.alrovik.partner1.utils.LogUtils;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressWarnings("all")
public class StripeBluetoothCardReaderPaymentFragment extends DialogFragment {

    /**
     * Status code that cancelDiscoveryCallback sends on a Bluetooth scan timeout. The broadcast
     * receiver answers it by showing the restart button instead of the cancel button. The other
     * codes sent here are 0 (in progress), 1 (success) and 2 (error).
     */
    private final int RE_DISCOVER = 101;
    /**
     * Read once in the constructor from preferences. Its id is sent as business_id to both backend
     * calls, and its s_account_id decides the transaction_type.
     */
    private final MerchantBusinesses merchantBusinesses;
    /**
     * Backing list handed to CardReaderAdapter. When discovery finds no reader with the expected
     * serial number, all found readers reach the adapter through updateReaders as a fresh copy.
     */
    private final ArrayList<Object> cardReaderObjects = new ArrayList<>();
    private DialogStripeBluetoothFragmentBinding dialogStripeBluetoothFragmentBinding;
    /**
     * Defaults to false. When true, discoverReaders installs a simulator configuration and builds
     * every discovery configuration in simulated mode.
     */
    boolean isSimulated = false;
    /**
     * Handle of the running discovery. It is kept so that onDismiss can cancel it and then drop
     * the reference.
     */
    private Cancelable cancelableDiscovery;
    /**
     * Rebuilt from the JSON argument in onViewCreated. Its s_terminal_id is overwritten with the
     * connected reader's id before any payment call, and its connectivity is compared with the
     * app's last connected reader.
     */
    private MerchantCardReader cardReader;
    /**
     * Amount in major currency units. generatePaymentIntentParams multiplies it by 100 before
     * sending it.
     */
    private Float amount;
    private MyApp myApp;
    private DialogDismissDataListener dialogDismissListener;
    private boolean isTapToPay;
    private CardReaderAdapter cardReaderAdapter;
    /**
     * Set on the UI thread once a reader is connected or reused, just before the payment intent is
     * requested.
     */
    Reader stripeReader;

    /**
     * The framework rebuilds fragments through this public no-argument constructor, so the
     * business is loaded here rather than passed in.
     */
    public StripeBluetoothCardReaderPaymentFragment() {
        merchantBusinesses = MyApp.getInstance().getMyPreferences().getMerchantBusinesses();
    }

    @Override
    public int getTheme() {
        return R.style.MyDialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Full width with content height. Setting it in onStart matters because the dialog window
        // exists by then.
        int width = ViewGroup.LayoutParams.MATCH_PARENT;
        int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // The layout is applied to the dialog's window, not to the fragment's root view, so the
        // dialog fills the screen width.
        getDialog().getWindow().setLayout(width, height);
    }

    /**
     * Puts the reader in the arguments bundle as Gson JSON together with the amount and the
     * tap-to-pay flag, so they survive recreation. onViewCreated reads them back under the same
     * keys.
     */
    public static StripeBluetoothCardReaderPaymentFragment getInstance(MerchantCardReader cardReader,
                                                                       float amount, boolean isTabToPay) {
        StripeBluetoothCardReaderPaymentFragment stripeBluetoothCardReaderPaymentFragment =
                new StripeBluetoothCardReaderPaymentFragment();

        Bundle bundle = new Bundle();
        bundle.putString("card_reader", new Gson().toJson(cardReader));
        bundle.putFloat("amount", amount);
        bundle.putBoolean(Constants.TAPTOPAY, isTabToPay);
        stripeBluetoothCardReaderPaymentFragment.setArguments(bundle);
        return stripeBluetoothCardReaderPaymentFragment;
    }

    /**
     * The listener lives only in this field and never enters the arguments bundle. It receives
     * payment results, declines and the failure notice sent on every dismissal.
     */
    public void setDialogDismissListener(DialogDismissDataListener dialogDismissListener) {
        this.dialogDismissListener = dialogDismissListener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding is cleared in onDestroyView. That is why most asynchronous callbacks below
        // check it for null before touching views.
        dialogStripeBluetoothFragmentBinding = DialogStripeBluetoothFragmentBinding.inflate(inflater, container, false);
        return dialogStripeBluetoothFragmentBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The arguments are read before initViews so that the reader-click lambda and initialize
        // already see cardReader and isTapToPay.
        if (getArguments() != null) {
            cardReader = new Gson().fromJson(getArguments().getString("card_reader"), MerchantCardReader.class);
            amount = getArguments().getFloat("amount");
            isTapToPay = getArguments().getBoolean(Constants.TAPTOPAY, false);
        }

        // Order matters. initViews assigns myApp, which initialize, sendMessage and the receiver
        // registration in onResume all use.
        initViews(view);
        setListeners();

        // Either starts the terminal directly or waits for onRequestPermissionsResult to do so.
        askForPermission();
    }

    private void initViews(View view) {
        myApp = MyApp.getInstance();
        // The reader list stays hidden until a discovery update finds readers and none of them has
        // the expected serial number.
        dialogStripeBluetoothFragmentBinding.llReadersView.setVisibility(View.GONE);
        RecyclerView rvCardReaders = view.findViewById(R.id.rvCardReaders);

        // Setup RecyclerView
        rvCardReaders.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        // A click acts only on Reader items. It swaps the list for the loader and connects with
        // the location id stored on the merchant's card reader record.
        cardReaderAdapter = new CardReaderAdapter(cardReaderObjects, (position, item) -> {
            if (item instanceof Reader) {
                if (dialogStripeBluetoothFragmentBinding != null) {
                    dialogStripeBluetoothFragmentBinding.llLoaderView.setVisibility(View.VISIBLE);
                    dialogStripeBluetoothFragmentBinding.llReadersView.setVisibility(View.GONE);
                }
                connectReader(((Reader) item), cardReader.s_location_id);
            }
        });
        rvCardReaders.setAdapter(cardReaderAdapter);
        // Cancel stays hidden until the receiver sees an error status (2).
        dialogStripeBluetoothFragmentBinding.btnCancel.setVisibility(View.GONE);
        enableBluetooth();
    }


    /**
     * On API 31 and above without BLUETOOTH_CONNECT, this requests the permission from the
     * activity with request code 2. onRequestPermissionsResult here only reacts to code 100, so
     * that result does not restart anything in this fragment. Otherwise it switches the adapter on
     * if it is off, and any exception is only printed.
     */
    private void enableBluetooth() {
        try {
            if (ContextCompat.checkSelfPermission(getActivity(), android.Manifest.
                    permission.BLUETOOTH_CONNECT) == PackageManager.PERMISSION_DENIED
                    && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                String[] permissions = {android.Manifest.permission.BLUETOOTH_CONNECT};
                ActivityCompat.requestPermissions(getActivity(), permissions, 2);
            } else {
                final BluetoothManager bluetoothManager = (BluetoothManager) getActivity()
                        .getSystemService(Context.BLUETOOTH_SERVICE);
                // API 31 and above gets the adapter from BluetoothManager; older versions use the
                // static default adapter.
                final BluetoothAdapter bluetoothAdapter = Build.VERSION.SDK_INT
                        >= Build.VERSION_CODES.S ? bluetoothManager.getAdapter()
                        : BluetoothAdapter.getDefaultAdapter();
                if (!bluetoothAdapter.isEnabled()) {
                    bluetoothAdapter.enable();
                }
            }
        } catch (Exception c) {
            c.printStackTrace();
        }
    }

    private void setListeners() {
        // Restart dismisses the dialog, saves a flag telling the app that the restart came from
        // the card reader, and then asks MyApp to relaunch the process.
        dialogStripeBluetoothFragmentBinding.btnReStart.setOnClickListener(view -> {
            dismissAllowingStateLoss();
            myApp.getMyPreferences().saveReStartFromCardReader(true);
            myApp.triggerRebirth(myApp);
        });
        dialogStripeBluetoothFragmentBinding.btnCancel.setOnClickListener(view -> dismissAllowingStateLoss());
        // Tapping the status text copies it to the clipboard, so error codes and messages can be
        // pasted elsewhere.
        dialogStripeBluetoothFragmentBinding.tvMessage.setOnClickListener(view -> {
            if (dialogStripeBluetoothFragmentBinding != null) {
                ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("label", dialogStripeBluetoothFragmentBinding.tvMessage.getText().toString());
                clipboard.setPrimaryClip(clip);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getActivity() != null) {
            // The receiver is registered only between onResume and onPause. Broadcasts sent while
            // paused still set the message text through sendMessage, but they do not change button
            // or spinner state.
            LocalBroadcastManager.getInstance(myApp).registerReceiver(broadcastReceiver,
                    new IntentFilter(Constants.CARD_READER_MESSAGE));
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (getActivity() != null) {
            LocalBroadcastManager.getInstance(myApp).unregisterReceiver(broadcastReceiver);
        }
    }

    /**
     * Starts the terminal for the reader's location. Both the error lambda and a thrown exception
     * report a location-services message to the host and dismiss the dialog; the catch also
     * returns early. After that, an already connected reader is reused only if its connectivity
     * matches. Otherwise it is disconnected and discovery runs.
     */
    private void initialize() {
        try {
            // The error lambda may run after this method has continued. It still reports to the
            // listener and dismisses, whatever stage the payment has reached.
            myApp.initStripeTerminal(cardReader.s_location_id, (errorDialog) -> {
                if (dialogDismissListener != null) {
                    dialogDismissListener.onDialogDismiss("Location services are required in order to" +
                            " initialize the Terminal", "", "", false, false,
                            "");
                }
                dismissAllowingStateLoss();
            });
        } catch (Exception e) {
            LogUtils.e("Terminal Error::" + e.getMessage());
            if (dialogDismissListener != null) {
                dialogDismissListener.onDialogDismiss("Location services are required in order to" +
                        " initialize the Terminal", "", "", false, false, "");
            }
            dismissAllowingStateLoss();
            return;
        }


        final Reader reader = Terminal.getInstance().getConnectedReader();
        // Reset on every start. It becomes true only when this method itself disconnects a reader
        // of the wrong kind.
        myApp.isTapToPayReaderDisconncetedMannuly = false;
        if (reader != null) {
            // The comparison ignores case, so a stored "bluetooth" matches a connectivity of
            // "Bluetooth". In that case the live reader is used and the payment intent is created
            // straight away, with no discovery.
            if (myApp.lastConnectedReader.equalsIgnoreCase(cardReader.connectivity)) {
                requireActivity().runOnUiThread(() -> {
                    stripeReader = reader;
                    cardReader.s_terminal_id = reader.getId();
                    createPaymentIntent();
                });
            } else {
                myApp.isTapToPayReaderDisconncetedMannuly = true;
                // Disconnection is asynchronous, and discovery starts without waiting for
                // disConnectCallback. That callback also clears lastConnectedReader on success.
                Terminal.getInstance().disconnectReader(disConnectCallback);
                myApp.lastConnectedReader = "";
                discoverReaders();
            }
        } else {
            discoverReaders();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Puts an EmptyTerminalListener in place of whatever listener the Terminal held, so
        // terminal events stop reaching code tied to this fragment.
        Terminal.getInstance().setTerminalListener(new EmptyTerminalListener());
        if (getDialog() != null && getDialog().isShowing())
            getDialog().dismiss();
    }

    /**
     * On API 31 and above both BLUETOOTH_SCAN and BLUETOOTH_CONNECT must be granted before
     * initialize runs. Otherwise both are requested under code 100, and the result handler calls
     * initialize. Older versions initialize at once.
     */
    private void askForPermission() {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                int checkScanPermission = ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.BLUETOOTH_SCAN);
                int checkConnectPermission = ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.BLUETOOTH_CONNECT);
                if (checkScanPermission == PackageManager.PERMISSION_GRANTED && checkConnectPermission == PackageManager.PERMISSION_GRANTED) {
                    initialize();
                } else {
                    String[] permissions = new String[]{Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN};
                    // The fragment's own requestPermissions is used so that the result comes back
                    // to this fragment's onRequestPermissionsResult.
                    requestPermissions(permissions, 100);
                }

            } else {
                initialize();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Chooses the discovery type, shows progress and starts discovery. The update callback decides
     * whether to connect automatically or to show the list. cancelDiscoveryCallback receives the
     * completion, and the handle is kept for cancellation.
     */
    private void discoverReaders() {
        try {
            LogUtils.e("Discovering Readers");
            if (isSimulated) {
                // Only for simulated runs. The SDK is told to use a fixed simulated card and a
                // successful simulated collect-inputs result.
                SimulatorConfiguration simulatorConfiguration = new SimulatorConfiguration(
                        new SimulatedCard("4242424242424242"), 0L, false,
                        new SimulatedCollectInputsResult.SimulatedCollectInputsResultSucceeded());
                Terminal.getInstance().setSimulatorConfiguration(simulatorConfiguration);
            }
            sendMessage("Discovering readers...", 0);

            DiscoveryConfiguration discoveryConfiguration;
            // Tap-to-pay takes priority. If it is off, the USB preference flag selects USB, and
            // Bluetooth is used otherwise; both of those pass 30 as the discovery timeout.
            if (isTapToPay) {
                discoveryConfiguration =
                        new DiscoveryConfiguration.TapToPayDiscoveryConfiguration(isSimulated);
            } else {
                if (MyApp.getInstance().getMyPreferences().getIsUbEnableStatus()) {
                    discoveryConfiguration =
                            new DiscoveryConfiguration.UsbDiscoveryConfiguration(30, isSimulated);
                } else {
                    discoveryConfiguration =
                            new DiscoveryConfiguration.BluetoothDiscoveryConfiguration(30, isSimulated);
                }
            }
            // Each reader update from the SDK is handled on the UI thread, because it changes
            // views and the adapter.
            cancelableDiscovery = Terminal.getInstance().discoverReaders(discoveryConfiguration, readers -> {
                LogUtils.e("TERMINAL:::Discovery result::" + readers.size());
                getActivity().runOnUiThread(() -> {
                    // A single discovered reader is connected without comparing serial numbers.
                    if (readers.size() == 1) {
                        if (dialogStripeBluetoothFragmentBinding != null) {
                            dialogStripeBluetoothFragmentBinding.llLoaderView.setVisibility(View.VISIBLE);
                            dialogStripeBluetoothFragmentBinding.llReadersView.setVisibility(View.GONE);
                        }
                        connectReader(readers.get(0), cardReader.s_location_id);
                    } else {
                        final List<Reader> readerList = new ArrayList<>();
                        for (int j = 0; j < readers.size(); j++) {
                            LogUtils.e("List:::Serial numner::" + readers.get(j).getSerialNumber() + " card reader serial number " + cardReader.serial_number);
                            // Serial numbers are compared in lower case. A reader is skipped when
                            // either serial is null.
                            if (cardReader.serial_number != null && readers.get(j).getSerialNumber() != null && Objects.equals(readers.get(j).getSerialNumber().toLowerCase(Locale.getDefault()), cardReader.serial_number.toLowerCase(Locale.getDefault()))) {
                                readerList.add(readers.get(j));
                            }
                        }
                        // The first matching reader is connected. If none matches, every
                        // discovered reader is listed for the user to pick; for example, two
                        // readers whose serials both differ from the stored one both appear in the
                        // list.
                        if (!readerList.isEmpty()) {
                            if (dialogStripeBluetoothFragmentBinding != null) {
                                dialogStripeBluetoothFragmentBinding.llLoaderView.setVisibility(View.VISIBLE);
                                dialogStripeBluetoothFragmentBinding.llReadersView.setVisibility(View.GONE);
                            }
                            connectReader(readerList.get(0), cardReader.s_location_id);
                        } else {
                            if (dialogStripeBluetoothFragmentBinding != null) {
                                dialogStripeBluetoothFragmentBinding.llLoaderView.setVisibility(View.GONE);
                                dialogStripeBluetoothFragmentBinding.llReadersView.setVisibility(View.VISIBLE);
                            }
                            ArrayList<Reader> readerArrayList = new ArrayList<>(readers);
                            cardReaderAdapter.updateReaders(new ArrayList<>(readerArrayList));
                        }
                    }
                });
            }, cancelDiscoveryCallback);
        } catch (Exception x) {
            // Any failure while building or starting discovery is only printed, and the dialog
            // stays on its loader.
            x.printStackTrace();
        }
    }

    /**
     * Starts connecting and shows which serial number is being tried. Each branch has its own
     * success path: it records the connectivity, stores the reader's id as s_terminal_id and moves
     * on to createPaymentIntent on the UI thread. Any failure is shown as an error status with the
     * terminal error code.
     */
    private void connectReader(Reader reader, String s_location_id) {
        sendMessage("Connecting to terminal: " + reader.getSerialNumber(), 0);
        if (isTapToPay) {
            // Tap-to-pay connects with a payment use case bound to the location and a disconnect
            // listener that does nothing. readerListener is not used here.
            ConnectionConfiguration.TapToPayConnectionConfiguration connectionConfig =
                    new ConnectionConfiguration.TapToPayConnectionConfiguration(
                            new TapUseCase.Pay(s_location_id),
                            false,
                            new TapToPayReaderListener() {
                                @Override
                                public void onDisconnect(@NonNull DisconnectReason reason) {

                                }
                            }
                    );
            Terminal.getInstance().connectReader(reader, connectionConfig, new ReaderCallback() {
                @Override
                public void onSuccess(@NonNull Reader r) {
                    // lastConnectedReader is saved before the activity check, so a later
                    // initialize can reuse this reader even if this fragment has gone.
                    myApp.lastConnectedReader = cardReader.connectivity;
                    if (getActivity() == null) return;
                    getActivity().runOnUiThread(() -> {
                        stripeReader = r;
                        cardReader.s_terminal_id = r.getId();
                        createPaymentIntent();
                    });
                }

                @Override
                public void onFailure(@NonNull TerminalException e) {
                    e.printStackTrace();
                    // Status 2 makes the receiver hide the spinner and show Cancel; the text holds
                    // the code and the SDK message.
                    sendMessage("Terminal Exception\n" + "Code:" + String.valueOf(e.getErrorCode()) + "\n" + e.getErrorMessage() + "\n", 2);
                }
            });
        } else {
            // USB is chosen by the same preference flag as in discovery. readerListener receives
            // update, battery and display events.
            if (MyApp.getInstance().getMyPreferences().getIsUbEnableStatus()) {
                Terminal.getInstance().connectReader(reader,
                        new ConnectionConfiguration.UsbConnectionConfiguration(
                                s_location_id,
                                readerListener
                        ),
                        new ReaderCallback() {
                            @Override
                            public void onSuccess(@NonNull Reader r) {
                                myApp.lastConnectedReader = cardReader.connectivity;
                                if (getActivity() == null) return;
                                getActivity().runOnUiThread(() -> {
                                    stripeReader = r;
                                    cardReader.s_terminal_id = r.getId();
                                    createPaymentIntent();
                                });
                            }

                            @Override
                            public void onFailure(@NonNull TerminalException e) {
                                e.printStackTrace();
                                sendMessage("Terminal Exception\n" + "Code:" + e.getErrorCode().toString() + "\n" + e.getErrorMessage() + "\n", 2);
                            }
                        });
            } else {
                // Only the Bluetooth branch also saves the connectivity, the reader serial and the
                // location id to preferences.
                ConnectionConfiguration.BluetoothConnectionConfiguration connectionConfig =
                        new ConnectionConfiguration.BluetoothConnectionConfiguration(
                                s_location_id,
                                readerListener
                        );
                Terminal.getInstance().connectReader(reader, connectionConfig, new ReaderCallback() {
                    @Override
                    public void onSuccess(@NonNull Reader r) {
                        myApp.lastConnectedReader = cardReader.connectivity;
                        myApp.getMyPreferences().saveCardReaderConnect(cardReader.connectivity);
                        myApp.getMyPreferences().saveSerialNumber(r.getSerialNumber());
                        myApp.getMyPreferences().saveLocationId(s_location_id);
                        if (getActivity() == null) return;
                        getActivity().runOnUiThread(() -> {
                            stripeReader = r;
                            cardReader.s_terminal_id = r.getId();
                            createPaymentIntent();
                        });
                    }

                    @Override
                    public void onFailure(@NonNull TerminalException e) {
                        e.printStackTrace();
                        sendMessage("Terminal Exception\n" + "Code:" + e.getErrorCode().toString() + "\n" + e.getErrorMessage() + "\n", 2);
                    }
                });
            }
        }
    }

    /**
     * Builds the form body for the intent request. The amount is sent in minor units: 12.5 becomes
     * 1250.0 before MyApp.df formats it. transaction_type is "merchant" when the business has no
     * s_account_id and "connect" otherwise, and cardReader.id stands in when no terminal id is
     * set.
     */
    private HashMap<String, String> generatePaymentIntentParams() {
        HashMap<String, String> stringStringHashMap = new HashMap<>();
        stringStringHashMap.put("amount", MyApp.df.format(amount * 100));
        stringStringHashMap.put("currency", "GBP");
        stringStringHashMap.put("transaction_type", merchantBusinesses.s_account_id == null ? "merchant" : "connect");
        stringStringHashMap.put("business_id", merchantBusinesses.id);
        if (cardReader.s_terminal_id != null)
            stringStringHashMap.put("s_terminal_id", cardReader.s_terminal_id);
        else
            stringStringHashMap.put("s_terminal_id", cardReader.id);
        return stringStringHashMap;
    }

    /**
     * Posts the intent request with a tag that onDestroyView cancels. A response without
     * payment_intent, or a JSON parse error, ends in an error status. Otherwise the client secret
     * is used to retrieve the intent through the SDK before collection starts on the UI thread.
     */
    private void createPaymentIntent() {
        AndroidNetworking
                .post(ApiEndPoints.PAYMENT_INTENT)
                .setTag("createPaymentIntentApiCall")
                .addBodyParameter(generatePaymentIntentParams())
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            if (response.has("payment_intent")) {
                                final String clientSecret = response.getJSONObject("payment_intent").getString("client_secret");

                                Terminal.getInstance().retrievePaymentIntent(clientSecret, new PaymentIntentCallback() {
                                    @Override
                                    public void onSuccess(@NonNull PaymentIntent paymentIntent) {
                                        if (getActivity() == null) return;
                                        sendMessage("Please present card", 0);
                                        getActivity().runOnUiThread(() -> collectPaymentMethod(paymentIntent));
                                    }

                                    @Override
                                    public void onFailure(@NonNull TerminalException e) {
                                        LogUtils.e("Error while retriving intent");
                                        // A decline or a cancellation also reports to the host and
                                        // dismisses through paymentDeclinedByStripe. Every failure
                                        // then sets the failure text as well.
                                        if (e.getErrorCode() == TerminalErrorCode.DECLINED_BY_STRIPE_API
                                                || e.getErrorCode() == TerminalErrorCode.CANCELED) {
                                            paymentDeclinedByStripe(e.getErrorCode(), e.getErrorMessage());
                                        }
                                        e.printStackTrace();
                                        sendMessage("Payment Failed:- " + e.getErrorMessage(), 2);
                                    }
                                });

                            } else {
                                sendMessage("Something went wrong", 2);
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                            sendMessage("Something went wrong " + e.getMessage(), 2);
                        }
                    }

                    @Override
                    public void onError(ANError anError) {
                        anError.printStackTrace();
                        LogUtils.e("MOTO PAYMENT ERROR");
                        LogUtils.e(anError.getErrorBody());
                        // Codes above 400 have their body parsed as ApiError for the message. Any
                        // lower code, 400 included, gets the generic text.
                        if (anError.getErrorCode() > 400) {
                            ApiError apiError = anError.getErrorAsObject(ApiError.class);
                            sendMessage("Payment Failed: " + (apiError != null ? apiError.getMessage() : ""), 2);
                        } else {
                            sendMessage("Payment Failed: ", 2);
                        }
                    }
                });
    }

    /**
     * Replaces the word "stripe" in the message, in any case, with another brand word. It then
     * reports to the host on the UI thread with no payment intent, the current card fields, which
     * stay empty unless a capture response filled them, and flags that tell a decline from a
     * cancellation. Nothing is reported when the error code is null or the activity is gone.
     */
    private void paymentDeclinedByStripe(TerminalErrorCode errorCode, String errorMessage) {
        if (!Validators.isNullOrEmpty(errorMessage)) {
            if (errorMessage.toLowerCase().contains("stripe")) {
                errorMessage = errorMessage.replaceAll("(?i)stripe", "acmepay");
            }
        }
        String finalErrorMessage = errorMessage;
        if (errorCode != null && getActivity() != null) {
            getActivity().runOnUiThread(() -> {
                if (dialogDismissListener != null) {
                    dialogDismissListener.onDialogDismiss(null,
                            cardName, cardNumber, errorCode == TerminalErrorCode.DECLINED_BY_STRIPE_API,
                            errorCode == TerminalErrorCode.CANCELED, finalErrorMessage);
                }
                dismissAllowingStateLoss();
            });
        }
    }

    /**
     * Collects a card on the reader with a default configuration. On success the intent goes to
     * processPayment; declines and cancellations are routed to paymentDeclinedByStripe, and every
     * failure shows an error status.
     */
    private void collectPaymentMethod(PaymentIntent paymentIntent) {
        try {
            LogUtils.e("Collecting Payment method");
            CollectPaymentIntentConfiguration collectConfiguration = new CollectPaymentIntentConfiguration.Builder()
                    .build();
            Terminal.getInstance().collectPaymentMethod(paymentIntent, new PaymentIntentCallback() {
                @Override
                public void onSuccess(@NonNull PaymentIntent paymentIntent) {
                    LogUtils.e("Processing payment intent");
                    sendMessage("Processing payment", 0);
                    processPayment(paymentIntent);
                }

                @Override
                public void onFailure(@NonNull TerminalException e) {
                    if (e.getErrorCode() == TerminalErrorCode.DECLINED_BY_STRIPE_API
                            || e.getErrorCode() == TerminalErrorCode.CANCELED) {
                        // The SDK's error message and the exception's own message are joined, so
                        // the host sees both.
                        paymentDeclinedByStripe(e.getErrorCode(), e.getErrorMessage() + "\n "
                                + e.getMessage());
                    }
                    sendMessage("Error while processing payment", 2);
                    LogUtils.e(new Gson().toJson(e));
                    LogUtils.e("Error while collecting payment method:" + e.getErrorCode());
                    e.printStackTrace();
                }
            }, collectConfiguration);
        } catch (Exception x) {
            sendMessage("Something went wrong " + x.getMessage(), 2);
            x.printStackTrace();
        }
    }

    /**
     * Confirms the collected intent through the SDK. Only a confirmed intent moves on to the
     * backend capture, and declines and cancellations again report and dismiss.
     */
    private void processPayment(PaymentIntent paymentIntent) {
        try {
            LogUtils.e("Process payment intent");
            Terminal.getInstance().confirmPaymentIntent(paymentIntent, new PaymentIntentCallback() {
                @Override
                public void onSuccess(PaymentIntent paymentIntent) {
                    capturePaymentIntent(paymentIntent);
                }

                @Override
                public void onFailure(TerminalException e) {
                    if (e.getErrorCode() == TerminalErrorCode.DECLINED_BY_STRIPE_API
                            || e.getErrorCode() == TerminalErrorCode.CANCELED) {
                        paymentDeclinedByStripe
                                (e.getErrorCode(), e.getErrorMessage());
                    }
                    LogUtils.e(e.getErrorMessage());
                    LogUtils.e("Process payment error");
                    sendMessage(e.getErrorMessage(), 2);
                }
            });
        } catch (Exception x) {
            sendMessage("Something went wrong " + x.getMessage(), 2);
            x.printStackTrace();
        }
    }

    /**
     * Capture body. The terminal id falls back to cardReader.id in the same way as
     * generatePaymentIntentParams.
     */
    private HashMap<String, String> getCapturePaymentIntentParams(String id) {
        HashMap<String, String> stringStringHashMap = new HashMap<>();
        stringStringHashMap.put("payment_intent_id", id);
        stringStringHashMap.put("business_id", merchantBusinesses.id);
        if (cardReader.s_terminal_id != null)
            stringStringHashMap.put("s_terminal_id", cardReader.s_terminal_id);
        else
            stringStringHashMap.put("s_terminal_id", cardReader.id);
        return stringStringHashMap;
    }

    /**
     * Card brand and last four digits, taken from the capture response. They are handed to the
     * listener in both the success and the decline reports.
     */
    String cardName = "", cardNumber = "";

    /**
     * Posts the capture request with a tag that onDestroyView cancels. On a response it shows
     * success, reads the card details and then always reports the intent to the host and
     * dismisses, even if parsing failed.
     */
    private void capturePaymentIntent(final PaymentIntent paymentIntent) {
        try {
            AndroidNetworking
                    .post(ApiEndPoints.CAPTURE_PAYMENT_INTENT)
                    .setTag("capturePaymentIntentApiCall")
                    .addBodyParameter(getCapturePaymentIntentParams(paymentIntent.getId()))
                    .build()
                    .getAsJSONObject(new JSONObjectRequestListener() {
                        @Override
                        public void onResponse(JSONObject responseAsString) {
                            LogUtils.e("Response", " " + responseAsString.toString());
                            // Success is broadcast before parsing. A later JSON error then sends
                            // an error status after the success message.
                            sendMessage("Payment successful", 1);

                            /* read card brand and last 4 digits from the capture response */
                            try {
                                if (responseAsString != null) {
                                    // Cleared first, so a response without card details never
                                    // reuses values from an earlier capture.
                                    cardName = "";
                                    cardNumber = "";

                                    // org.json's getJSONObject and getJSONArray throw
                                    // JSONException when a key is missing, so a missing key lands
                                    // in the catch below rather than in a null branch.
                                    final JSONObject chargesObj = responseAsString.getJSONObject("charges");
                                    if (chargesObj != null) {
                                        final JSONArray dataObjArr = chargesObj.getJSONArray("data");
                                        if (dataObjArr.length() == 0) {
                                            LogUtils.e("Capture response has no charge data");
                                        } else {
                                            // Only the first charge in the data array is read.
                                            final JSONObject dataObj = dataObjArr.getJSONObject(0);
                                            final JSONObject paymentMethodDetailsObj = dataObj.getJSONObject("payment_method_details");
                                            if (paymentMethodDetailsObj != null) {
                                                final JSONObject cardPresentObj = paymentMethodDetailsObj.getJSONObject("card_present");
                                                if (cardPresentObj != null && cardPresentObj.has("brand")) {
                                                    cardName = cardPresentObj.getString("brand");
                                                }
                                                if (cardPresentObj != null && cardPresentObj.has("last4")) {
                                                    cardNumber = cardPresentObj.getString("last4");
                                                }
                                            }
                                        }
                                    }
                                } else {
                                    sendMessage("Something went wrong ", 2);
                                }

                            } catch (JSONException e) {
                                sendMessage("Something went wrong " + e.getMessage(), 2);
                                e.printStackTrace();
                            }

                            // This runs after the try/catch, so the listener gets the intent and
                            // whatever card fields were read, and the dialog closes.
                            getActivity().runOnUiThread(() -> {
                                if (dialogDismissListener != null) {
                                    dialogDismissListener.onDialogDismiss(paymentIntent,
                                            cardName, cardNumber, false, false, "");
                                }
                                dismissAllowingStateLoss();
                            });
                        }

                        @Override
                        public void onError(ANError anError) {
                            anError.printStackTrace();
                            // Same error mapping as for the intent request; the dialog stays open
                            // with Cancel shown.
                            if (anError.getErrorCode() > 400) {
                                ApiError apiError = anError.getErrorAsObject(ApiError.class);
                                sendMessage("Payment Failed: " + (apiError != null ? apiError.getMessage() : ""), 2);
                            } else {
                                sendMessage("Payment Failed: ", 2);
                            }
                            LogUtils.e("MOTO PAYMENT ERROR");
                            LogUtils.e(anError.getErrorBody());
                        }
                    });
        } catch (Exception e) {
            sendMessage("Something went wrong " + e.getMessage(), 2);
            e.printStackTrace();
        }
    }

    /**
     * Shows the message directly in the text view when the view exists, and also broadcasts it
     * with a status code to the receiver. The code controls the buttons there: 0 in progress, 1
     * success, 2 error, RE_DISCOVER for a scan timeout. A null message is broadcast without its
     * extra.
     */
    private void sendMessage(String message, int code) {
        if (dialogStripeBluetoothFragmentBinding != null
                && getActivity() != null) {
            getActivity().runOnUiThread(() -> {
                if (dialogStripeBluetoothFragmentBinding != null
                        && dialogStripeBluetoothFragmentBinding.tvMessage != null) {
                    dialogStripeBluetoothFragmentBinding.tvMessage.setText(message);
                }
            });
        }

        Intent intent = new Intent(Constants.CARD_READER_MESSAGE);
        intent.putExtra("status", code);
        LogUtils.e("TERMINAL::" + message);
        if (message != null)
            intent.putExtra("message", message);
        // myApp must already be set by initViews, or this lookup has no context.
        LocalBroadcastManager.getInstance(myApp).sendBroadcast(intent);
    }

    /*broadcast receiver*/
    BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        // Runs only when the intent has extras and an activity is attached. A non-empty message is
        // set as the text again and copied to the clipboard. The status code then sets the spinner
        // and buttons: 2 shows Cancel, RE_DISCOVER shows Restart, and any other value shows the
        // spinner and hides both buttons.
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getExtras() != null && getActivity() != null) {
                getActivity().runOnUiThread(() -> {
                    String message = intent.getStringExtra("message");
                    int status = intent.getIntExtra("status", 0);
                    // Every non-empty message, including progress text, replaces the clipboard
                    // contents.
                    if (!Validators.isNullOrEmpty(message)) {
                        if (getActivity() != null) {
                            getActivity().runOnUiThread(() -> {
                                if (dialogStripeBluetoothFragmentBinding != null) {
                                    dialogStripeBluetoothFragmentBinding.tvMessage.setText(intent.getStringExtra("message"));
                                }
                                ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                                ClipData clip = ClipData.newPlainText("label", message);
                                clipboard.setPrimaryClip(clip);
                            });
                        }
                    }
                    if (dialogStripeBluetoothFragmentBinding != null) {
                        if (status == 2) {
                            dialogStripeBluetoothFragmentBinding.pbLoading.setVisibility(View.GONE);
                            dialogStripeBluetoothFragmentBinding.btnCancel.setVisibility(View.VISIBLE);
                            dialogStripeBluetoothFragmentBinding.btnReStart.setVisibility(View.GONE);
                        } else if (status == RE_DISCOVER) {
                            dialogStripeBluetoothFragmentBinding.pbLoading.setVisibility(View.GONE);
                            dialogStripeBluetoothFragmentBinding.btnReStart.setVisibility(View.VISIBLE);
                            dialogStripeBluetoothFragmentBinding.btnCancel.setVisibility(View.GONE);
                        } else {
                            dialogStripeBluetoothFragmentBinding.btnCancel.setVisibility(View.GONE);
                            dialogStripeBluetoothFragmentBinding.pbLoading.setVisibility(View.VISIBLE);
                            dialogStripeBluetoothFragmentBinding.btnReStart.setVisibility(View.GONE);
                        }
                    }
                });
            }
        }
    };

    /**
     * Cancels any running discovery; the SDK then ends it through cancelDiscoveryCallback with
     * CANCELED, which is only logged. The failure notice is sent on every dismissal, including the
     * ones that follow a success or decline report.
     */
    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        LogUtils.e("Dismissed");
        if (cancelableDiscovery != null) {
            cancelableDiscovery.cancel(new Callback() {
                @Override
                public void onSuccess() {
                    LogUtils.d("Discovery canceled");
                }

                @Override
                public void onFailure(@NonNull TerminalException e) {
                    LogUtils.e("Cancel failed: " + e.getMessage());
                }
            });
            cancelableDiscovery = null;
        }

        if (dialogDismissListener != null) {
            dialogDismissListener.onDialogDismissPaymentFailed();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only code 100, from askForPermission, is handled. initialize runs whether or not the
        // permissions were granted.
        if (requestCode == 100) {
            initialize();
        }
    }

    /**
     * Used when initialize drops a reader of the wrong kind. A successful disconnect clears
     * lastConnectedReader again.
     */
    final Callback disConnectCallback = new Callback() {
        @Override
        public void onSuccess() {
            LogUtils.e("On success");
            myApp.lastConnectedReader = "";
        }

        @Override
        public void onFailure(@NotNull TerminalException e) {
            LogUtils.e("on failure: " + e.getErrorMessage());
        }
    };

    /**
     * Logs the outcome and does nothing else.
     */
    final Callback callback = new Callback() {
        @Override
        public void onSuccess() {
            LogUtils.e("On success");
        }

        @Override
        public void onFailure(@NotNull TerminalException e) {
            LogUtils.e("on failure: " + e.getErrorMessage());
        }
    };
    /**
     * Completion callback for discovery. CANCELED, as caused by onDismiss, is only logged; a
     * Bluetooth scan timeout offers Restart through RE_DISCOVER; any other error shows Cancel.
     */
    final Callback cancelDiscoveryCallback = new Callback() {
        @Override
        public void onSuccess() {
            LogUtils.e("On success");
        }

        @Override
        public void onFailure(@NotNull TerminalException e) {
            if (e.getErrorCode() == TerminalErrorCode.CANCELED) {
                LogUtils.e("on CANCELED: " + e.getErrorMessage());
            } else if (e.getErrorCode() == TerminalErrorCode.BLUETOOTH_SCAN_TIMED_OUT) {
                sendMessage("Discovering readers taking more time than expected, Please Retry.", RE_DISCOVER);
            } else {
                sendMessage("" + e.getErrorMessage(), 2);
            }
            LogUtils.e("on failure: " + e.getErrorMessage());
        }
    };

    /**
     * Listener for USB and Bluetooth reader connections. It saves the battery level to preferences
     * and turns update and display events into in-progress messages (status 0).
     */
    private final MobileReaderListener readerListener = new MobileReaderListener() {
        @Override
        public void onBatteryLevelUpdate(float batteryLevel, @NotNull BatteryStatus batteryStatus, boolean isCharging) {
            myApp.getMyPreferences().saveBatteryLevel(batteryLevel);
        }

        @Override
        public void onStartInstallingUpdate(@NotNull ReaderSoftwareUpdate update, @NotNull Cancelable cancelable) {
            sendMessage("Update installing", 0);
        }

        @Override
        public void onReportReaderSoftwareUpdateProgress(float progress) {
            // Progress arrives as a fraction, so 0.42 becomes 42 before MyApp.df formats it.
            sendMessage("Updating " + MyApp.df.format(progress * 100) + "%", 0);
        }

        @Override
        public void onFinishInstallingUpdate(@Nullable ReaderSoftwareUpdate update, @Nullable TerminalException e) {
            sendMessage("Finishing Updating", 0);
        }

        @Override
        public void onReportAvailableUpdate(@NotNull ReaderSoftwareUpdate update) {
            sendMessage("Update available", 0);
        }

        @Override
        public void onRequestReaderDisplayMessage(@NotNull ReaderDisplayMessage message) {
            // The SDK display message is shown through its toString, under a "Message" heading.
            sendMessage("Message\n" + message.toString(), 0);
        }

        @Override
        public void onReportLowBatteryWarning() {
            sendMessage("Low battery please recharge the reader", 0);
        }

        @Override
        public void onReportReaderEvent(@NotNull ReaderEvent event) {
        }

        @Override
        public void onRequestReaderInput(@NotNull ReaderInputOptions options) {
        }
    };

    /**
     * Cancels both tagged backend requests, then detaches the adapter and drops the binding.
     * Callbacks that arrive later find a null binding and skip the view updates.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        AndroidNetworking.cancel("createPaymentIntentApiCall");
        AndroidNetworking.cancel("capturePaymentIntentApiCall");
        if (dialogStripeBluetoothFragmentBinding != null
                && dialogStripeBluetoothFragmentBinding.rvCardReaders != null) {
            dialogStripeBluetoothFragmentBinding.rvCardReaders.setAdapter(null);
        }
        cardReaderAdapter = null;
        dialogStripeBluetoothFragmentBinding = null;
    }
}
