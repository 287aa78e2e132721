/*
 * Runs one card-present payment inside a dialog. It initializes the Stripe Terminal for the
 * reader's location, then reuses a still-connected reader or discovers and connects one. It asks
 * the backend for a PaymentIntent, then collects, confirms and captures it. Each step starts the
 * next from its success callback, in this order: initialize, discoverReaders, connectReader,
 * createPaymentIntent, collectPaymentMethod, processPayment, capturePaymentIntent. Progress and
 * errors go out through sendMessage as local broadcasts, which the dialog's own receiver turns
 * into the status text, spinner and cancel button. The result reaches the caller through
 * DialogDismissDataListener, and MyApp.lastConnectedReader carries the reuse decision across
 * dialogs.
 */
package com.alrovik.partner1.fragments;

import android.annotation.SuppressLint;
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
import android.view.WindowManager;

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
import com.stripe.stripeterminal.external.callable.DiscoveryListener;
import com.stripe.stripeterminal.external.callable.AppsOnDevicesListener;
import com.stripe.stripeterminal.external.callable.MobileReaderListener;
import com.stripe.stripeterminal.external.callable.PaymentIntentCallback;
import com.stripe.stripeterminal.external.callable.ReaderCallback;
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
import com.stripe.stripeterminal.external.models.SimulatedCard;
import com.stripe.stripeterminal.external.models.SimulatedCollectInputsResult;
import com.stripe.stripeterminal.external.models.SimulatorConfiguration;
import com.stripe.stripeterminal.external.models.TerminalErrorCode;
import com.stripe.stripeterminal.external.models.TerminalException;
import com.alrovik.partner1.MyApp;
import com.alrovik.partner1.R;
import com.alrovik.partner1.adapters.CardReaderAdapter;
import com.alrovik.partner1.common.Validators;
import com.alrovik.partner1.databinding.DialogStripeBluetoothFragmentBinding;
import com.alrovik.partner1.interfaces.DialogDismissDataListener;
import com.alrovik.partner1.models.ApiError;
import com.alrovik.partner1.models.MerchantBusinesses;
import com.alrovik.partner1.models.MerchantCardReader;
import com.alrovik.partner1.network.ApiEndPoints;
import com.alrovik.partner1.utils.Constants;
import com.alrovik.partner1.utils.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import org.jetbrains.annotations.NotNull;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Dialog that drives the payment; the MobileReaderListener methods near the end only turn reader
 * update, display-message and low-battery events into status broadcasts, save the battery level or
 * do nothing.
 */
public class StripeInternetCardReaderPaymentFragment extends DialogFragment implements MobileReaderListener {
    /**
     * Read once when the fragment is constructed; its id goes into both backend requests, and its
     * s_account_id decides the transaction_type.
     */
    private final MerchantBusinesses merchantBusinesses = MyApp.getInstance().getMyPreferences().getMerchantBusinesses();
    /**
     * Starts empty and is handed to CardReaderAdapter at creation; discovery results reach the
     * adapter through updateReaders instead.
     */
    private final ArrayList<Object> cardReaderObjects = new ArrayList<>();
    private CardReaderAdapter cardReaderAdapter;
    private DialogStripeBluetoothFragmentBinding fragmentBinding;
    private DialogDismissDataListener dialogDismissListener;
    /**
     * Rebuilt from the JSON argument in onViewCreated; s_terminal_id is overwritten with the
     * connected reader's id, which changes the terminal id that both request builders send.
     */
    private MerchantCardReader cardReader;
    /**
     * In major currency units; generatePaymentIntentParams multiplies it by 100 for the backend.
     */
    private Float amount;
    /**
     * Set either from the reader reused in discoverReaders or from the reader returned by a
     * successful connectReader.
     */
    Reader stripeReader;
    /**
     * Handle for a running discovery, kept so onDismiss can cancel it; it stays null when an
     * already-connected reader is reused.
     */
    private Cancelable cancelableDiscovery;
    /**
     * When true, discoverReaders installs a simulator configuration with a simulated card before
     * it discovers readers.
     */
    boolean isSimulated = false;

    /**
     * Used when discoverReaders drops the current connection; on success it clears
     * lastConnectedReader so the next reuse check cannot match.
     */
    final Callback disConnectCallback = new Callback() {
        @SuppressLint("LogNotTimber")
        @Override
        public void onSuccess() {
            LogUtils.e("On success");
           MyApp.getInstance().lastConnectedReader ="";
        }

        @SuppressLint("LogNotTimber")
        @Override
        public void onFailure(@NotNull TerminalException e) {
            LogUtils.e("on failure: " + e.getErrorMessage());
        }
    };
    /**
     * Shared by discovery completion and by the discovery cancel in onDismiss, so errors from
     * either path reach the status text.
     */
    final Callback callback = new Callback() {
        @SuppressLint("LogNotTimber")
        @Override
        public void onSuccess() {
            LogUtils.e("On success");
        }

        @SuppressLint("LogNotTimber")
        @Override
        public void onFailure(@NotNull TerminalException e) {
            LogUtils.e("on failure: " + e.getErrorMessage());
            // discovery (or its cancel) ended with the SDK's error: shown while the dialog is attached
            if (getActivity() != null) sendMessage(e.getErrorMessage(), 2);
        }
    };

    @Override
    public int getTheme() {
        return R.style.MyDialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The dialog's window exists only from onStart on; here it is stretched to full width,
        // with height following content.
        getDialog().getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }


    /**
     * The reader model is stored as a Gson JSON string and the amount as a float, so onViewCreated
     * can rebuild both from the arguments.
     */
    public static StripeInternetCardReaderPaymentFragment getInstance(MerchantCardReader cardReader, float amount) {
        StripeInternetCardReaderPaymentFragment fragment = new StripeInternetCardReaderPaymentFragment();
        Bundle args = new Bundle();
        String dongleReponse = new Gson().toJson(cardReader);
        args.putString("card_reader", dongleReponse);
        args.putFloat("amount", amount);
        fragment.setArguments(args);
        return fragment;
    }

    public void setDialogDismissListener(DialogDismissDataListener dialogDismissListener) {
        this.dialogDismissListener = dialogDismissListener;
    }


    public StripeInternetCardReaderPaymentFragment() {
    }

    /**
     * Turns sendMessage broadcasts into UI. A non-empty message is shown and also copied to the
     * clipboard. Status 2 (error) hides the spinner and shows cancel; any other status shows the
     * spinner. Example: sendMessage("Payment Failed", 2) leaves that text visible, the spinner
     * gone and cancel tappable.
     */
    BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Broadcasts can arrive after the fragment has detached; without an activity the
            // broadcast is dropped.
            if (intent.getExtras() != null && getActivity() != null) {
                getActivity().runOnUiThread(() -> {
                    String message = intent.getStringExtra("message");
                    int status = intent.getIntExtra("status", 0);
                    if (!Validators.isNullOrEmpty(message) && getActivity()!=null) {
                        getActivity().runOnUiThread(()->{
                            fragmentBinding.tvMessage.setText(intent.getStringExtra("message"));
                            ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                            ClipData clip = ClipData.newPlainText("label", message);
                            clipboard.setPrimaryClip(clip);
                        });

                    }
                    // A missing status extra reads as 0, so it is treated as progress.
                    if(status==2){
                        fragmentBinding.pbLoading.setVisibility(View.GONE);
                        fragmentBinding.btnCancel.setVisibility(View.VISIBLE);
                    }
                    else{
                        fragmentBinding.btnCancel.setVisibility(View.GONE);
                        fragmentBinding.pbLoading.setVisibility(View.VISIBLE);
                    }
                });
            }
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding is kept for every later UI update and released in onDestroyView.
        fragmentBinding = DialogStripeBluetoothFragmentBinding.inflate(inflater, container, false);
        return fragmentBinding.getRoot();
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registered before initialize so the first discovery messages are caught; onDismiss
        // unregisters it.
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(broadcastReceiver, new IntentFilter(Constants.CARD_READER_MESSAGE));

        // Without arguments cardReader stays null, and initialize then fails on it inside its try
        // block, which reports to the listener and dismisses.
        if (getArguments() != null) {
            String dongleReponse = getArguments().getString("card_reader");
            cardReader = new Gson().fromJson(dongleReponse, MerchantCardReader.class);
            amount = getArguments().getFloat("amount");
        }
        // Views and listeners must exist before initialize, because discovery and connection
        // callbacks write to fragmentBinding and the adapter.
        initViews(view);
        setListeners();
        initialize();
    }

    private void initViews(View view) {
        // The reader list stays hidden unless discovery returns several readers and none of them
        // matches the saved serial number.
        fragmentBinding.llReadersView.setVisibility(View.GONE);
        RecyclerView rvCardReaders = view.findViewById(R.id.rvCardReaders);
        rvCardReaders.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        // Tapping a Reader row swaps to the loader and connects to it with the saved location;
        // rows of any other type are ignored.
        cardReaderAdapter = new CardReaderAdapter(cardReaderObjects, (position, dataModel) -> {
            if (dataModel instanceof Reader) {
                fragmentBinding.llLoaderView.setVisibility(View.VISIBLE);
                fragmentBinding.llReadersView.setVisibility(View.GONE);
                connectReader(((Reader) dataModel), cardReader.s_location_id);
            }
        });
        rvCardReaders.setAdapter(cardReaderAdapter);
        // Cancel appears only after a status-2 broadcast, so the user cannot leave while a step is
        // in progress.
        fragmentBinding.btnCancel.setVisibility(View.GONE);
        enableBluetooth();
    }

    @SuppressLint("LogNotTimber")
    private void enableBluetooth() {
        try {
            // On API 31 and above, a denied BLUETOOTH_CONNECT starts a permission request (request
            // code 2) and returns before the adapter is touched; below API 31 the code goes on to
            // enable the adapter.
            if (ContextCompat.checkSelfPermission(getActivity(), android.Manifest.permission.BLUETOOTH_CONNECT) == PackageManager.PERMISSION_DENIED) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    ActivityCompat.requestPermissions(getActivity(), new String[]{android.Manifest.permission.BLUETOOTH_CONNECT}, 2);
                    return;
                }

            }
            BluetoothAdapter btAdapter;
            final BluetoothManager btManager =
                    (BluetoothManager) getActivity().getSystemService(Context.BLUETOOTH_SERVICE);
            // On API 31+ the adapter comes from BluetoothManager; older releases use the static
            // default adapter.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                btAdapter = btManager.getAdapter();
            } else {
                btAdapter = BluetoothAdapter.getDefaultAdapter();
            }
            if (!btAdapter.isEnabled()) {
                btAdapter.enable();
            }
        } catch (Exception e) {
            // Any failure, including a device with no Bluetooth adapter, is only printed; the
            // payment flow continues.
            e.printStackTrace();
        }
    }

    private void setListeners() {
        // Reports a cancel to the listener and dismisses; onDismiss then also calls
        // onDialogDismissPaymentFailed, so the caller receives both calls.
        fragmentBinding.btnCancel.setOnClickListener(view -> {
            if (dialogDismissListener != null) {
                dialogDismissListener.onDialogDismiss(0, null, null, false, false, "");
            }
            dismiss();
        });
        // Lets the user copy the current status text, for example a terminal error code.
        fragmentBinding.tvMessage.setOnClickListener(view -> {
            ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("label",fragmentBinding.tvMessage.getText().toString());
            clipboard.setPrimaryClip(clip);
        });
    }


    @SuppressLint("LogNotTimber")
    private void initialize() {
        try {
            // If Terminal initialization fails, whether through the callback or an exception, the
            // listener is told and the dialog is dismissed. discoverReaders() still runs
            // afterwards when the failure comes through the callback.
            MyApp.getInstance().initStripeTerminal(cardReader.s_location_id, locationError -> {
                if (dialogDismissListener != null) {
                    dialogDismissListener.onDialogDismiss("Location services are required in order to initialize the Terminal",
                            "", "", false, false, "");
                }
                dismiss();
            });
        } catch (Exception e) {
            if (dialogDismissListener != null) {
                dialogDismissListener.onDialogDismiss("Location services are required in order to initialize the Terminal",
                        "", "", false, false, e.getMessage());
            }
            dismiss();
            return;
        }

        // Reached only when initStripeTerminal returns without throwing.
        discoverReaders();
    }

    @SuppressLint("LogNotTimber")
    private void discoverReaders() {
        LogUtils.e("Discovering Readers");
        if(isSimulated) {
            SimulatorConfiguration simulatorConfiguration = new SimulatorConfiguration(
                    // when simulating a card was present
                    new SimulatedCard("4242424242424242"),
                    0L,
                    false,
                    new SimulatedCollectInputsResult.SimulatedCollectInputsResultSucceeded()
            );

            Terminal.getInstance().setSimulatorConfiguration(simulatorConfiguration);
        }
        MyApp myApp = MyApp.getInstance();
        // Reuse path: a reader is still connected and lastConnectedReader equals this reader's
        // connectivity, ignoring case. Discovery is then skipped, and the payment intent is
        // created straight away with that reader's id.
        Reader reader = Terminal.getInstance().getConnectedReader();
        if(reader!=null && myApp.lastConnectedReader.equalsIgnoreCase(cardReader.connectivity)){
            requireActivity().runOnUiThread(()->{
                stripeReader = reader;
                cardReader.s_terminal_id = stripeReader.getId();
                createPaymentIntent();
            });
            return;
        }
        // Otherwise any existing connection is dropped, and lastConnectedReader is cleared at once
        // rather than waiting for the disconnect callback.
        Terminal.getInstance().disconnectReader(disConnectCallback);
        myApp.lastConnectedReader="";
        sendMessage("Discovering readers...", 0);
        // Uses apps-on-devices discovery, which pairs with the
        // AppsOnDevicesConnectionConfiguration used in connectReader.
        DiscoveryConfiguration.AppsOnDevicesDiscoveryConfiguration config = new DiscoveryConfiguration.AppsOnDevicesDiscoveryConfiguration();

        // The listener can fire several times as the discovered list changes; each update is
        // handled afresh.
        cancelableDiscovery = Terminal.getInstance().discoverReaders(config, new DiscoveryListener() {
            @Override
            public void onUpdateDiscoveredReaders(@NotNull List<Reader> list) {
                LogUtils.e("TERMINAL:::Discovery result::" + list.size());
                // Exactly one reader is connected to without any serial check. Otherwise readers
                // are matched against the saved serial number, ignoring case. Example: with
                // readers A and B where B's serial matches, B is connected. With no match, both
                // are listed for the user. An empty list also ends up as an empty picker.
                if (list.size() == 1) {
                    fragmentBinding.llLoaderView.setVisibility(View.VISIBLE);
                    fragmentBinding.llReadersView.setVisibility(View.GONE);
                    connectReader(list.get(0), cardReader.s_location_id);

                } else {
                    List<Reader> dongleList = new ArrayList<>();
                    for (int i = 0; i < list.size(); i++) {
                        LogUtils.e("List:::Serial numner::" + list.get(i).getSerialNumber() + " card reader serial number " + cardReader.serial_number);
                        if (cardReader.serial_number != null && list.get(i).getSerialNumber() != null) {
                            if (Objects.equals(list.get(i).getSerialNumber().toLowerCase(Locale.getDefault()), cardReader.serial_number.toLowerCase(Locale.getDefault()))) {
                                dongleList.add(list.get(i));
                            }
                        }
                    }
                    if (dongleList.isEmpty()) {
                        fragmentBinding.llLoaderView.setVisibility(View.GONE);
                        fragmentBinding.llReadersView.setVisibility(View.VISIBLE);
                        // The Reader list is copied into an Object list to match the adapter's
                        // item type.
                        ArrayList<Object> newList = new ArrayList<>(list);
                        cardReaderAdapter.updateReaders(newList);
                    } else {
                        fragmentBinding.llLoaderView.setVisibility(View.VISIBLE);
                        fragmentBinding.llReadersView.setVisibility(View.GONE);
                        // If several readers match the serial, the first one is used.
                        connectReader(dongleList.get(0), cardReader.s_location_id);
                    }
                }
            }
        }, callback);
    }


    @SuppressLint("LogNotTimber")
    private void connectReader(Reader reader, String s_location_id) {
        sendMessage("Connecting to terminal: " + reader.getSerialNumber(), 0);
        // The disconnect listener only defers to the interface's default behaviour.
        Terminal.getInstance().connectReader(reader, new ConnectionConfiguration.AppsOnDevicesConnectionConfiguration(
                new AppsOnDevicesListener() {
                    @Override
                    public void onDisconnect(@NotNull DisconnectReason reason) {
                        AppsOnDevicesListener.super.onDisconnect(reason);

                    }
                }), new ReaderCallback() {
            @Override
            public void onSuccess(@NotNull Reader r) {
                // A connection that completes after the fragment has detached is ignored.
                // Otherwise, on the UI thread, the reader's connectivity is recorded so a later
                // dialog can take the reuse path.
                if (getActivity() == null) return;
                getActivity().runOnUiThread(()->{
                    MyApp.getInstance().lastConnectedReader= cardReader.connectivity;
                    stripeReader = r;
                    cardReader.s_terminal_id = r.getId();
                    createPaymentIntent();
                });
            }

            @Override
            public void onFailure(@NotNull TerminalException e) {
                e.printStackTrace();
                // Connection failures show the SDK error code and message with status 2, which
                // brings up the cancel button.
                sendMessage("Terminal Exception\n" +
                        "Code:" + e.getErrorCode().toString() + "\n" + e.getErrorMessage() + "\n", 2);
            }
        });
    }


    private HashMap<String, String> generatePaymentIntentParams() {
        HashMap<String, String> params = new HashMap<>();
        // The amount is converted to minor units before MyApp.df formats it; for example, 12.5
        // becomes 1250 before formatting.
        params.put("amount", MyApp.df.format(amount * 100));
        params.put("currency", "GBP");
        // "connect" is sent when the business has a connected account id, "merchant" when it is
        // null.
        params.put("transaction_type", merchantBusinesses.s_account_id == null ? "merchant" : "connect");
        params.put("business_id", merchantBusinesses.id);
        // Prefers the id of the connected Stripe reader and falls back to the saved card reader's
        // own id.
        if (cardReader.s_terminal_id != null)
            params.put("s_terminal_id", cardReader.s_terminal_id);
        else
            params.put("s_terminal_id", cardReader.id);
        return params;
    }


    /**
     * Used for declined or canceled outcomes. It does nothing without an error code or an
     * activity. Otherwise it sets the restart-from-card-reader preference and tells the listener
     * which of the two cases happened. It does not dismiss the dialog.
     */
    private void paymentDeclinedByStripe(TerminalErrorCode terminalErrorCode, String errorMessage) {
        if (terminalErrorCode != null && getActivity() != null) {
            getActivity().runOnUiThread(() -> {
                MyApp.getInstance().getMyPreferences().saveReStartFromCardReader(true);
                if (dialogDismissListener != null) {
                    dialogDismissListener.onDialogDismiss(null, "", "", terminalErrorCode == TerminalErrorCode.DECLINED_BY_STRIPE_API,
                            terminalErrorCode == TerminalErrorCode.CANCELED, errorMessage);
                }
            });
        }
    }

    /**
     * this API hit to backend to create an PaymentIntent then we send to the stripe terminal for further processing
     */
    @SuppressLint("LogNotTimber")
    private void createPaymentIntent() {
        // The tag lets onDestroyView cancel this request. A response without "payment_intent" ends
        // the flow with "Payment Failed" and status 2.
        AndroidNetworking.post(ApiEndPoints.PAYMENT_INTENT)
                .setTag("createPaymentIntentApiCallInternet")
                .addBodyParameter(generatePaymentIntentParams())
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @SuppressLint("LogNotTimber")
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            // The backend's payment_intent.client_secret is what the Terminal
                            // needs to load the intent; any other response shape ends as "Payment
                            // Failed".
                            if (response.has("payment_intent")) {
                                String intent = response.getJSONObject("payment_intent").getString("client_secret");
                                Terminal.getInstance().retrievePaymentIntent(intent, new PaymentIntentCallback() {
                                    @SuppressLint("LogNotTimber")
                                    @Override
                                    public void onSuccess(PaymentIntent paymentIntent) {
                                        // Stops if the fragment has detached while the intent was
                                        // loading.
                                        if (getActivity() == null) return;
                                        sendMessage("Please present card", 0);
                                        getActivity().runOnUiThread(() -> {
                                            collectPaymentMethod(paymentIntent);
                                        });
                                    }

                                    @Override
                                    public void onFailure(@NotNull TerminalException exception) {
                                        // Declined or canceled intents go to the listener through
                                        // paymentDeclinedByStripe; any other error stays in the
                                        // dialog as "Payment Failed".
                                        if ((exception.getErrorCode() != TerminalErrorCode.DECLINED_BY_STRIPE_API &&
                                                exception.getErrorCode() != TerminalErrorCode.CANCELED)) {
                                            LogUtils.e("Error while retriving intent");
                                            exception.printStackTrace();
                                            sendMessage("Payment Failed", 2);
                                        } else {
                                            paymentDeclinedByStripe(exception.getErrorCode(), exception.getErrorMessage());
                                        }
                                    }
                                });
                            } else {
                                sendMessage("Payment Failed", 2);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            sendMessage("Payment Failed", 2);
                        }
                    }

                    @SuppressLint("LogNotTimber")
                    @Override
                    public void onError(ANError anError) {
                        anError.printStackTrace();
                        // Network or HTTP errors show "Payment Failed" only while an activity
                        // exists, because sendMessage needs one.
                        if (getActivity() != null) sendMessage("Payment Failed", 2);
                        LogUtils.e("MOTO PAYMENT ERROR");
                        LogUtils.e(anError.getErrorBody());
                    }
                });
    }


    @SuppressLint("LogNotTimber")
    private void collectPaymentMethod(PaymentIntent paymentIntent) {
        LogUtils.e("Collecting Payment method");
        // Waits for the card on the reader using the default collect configuration; success moves
        // on to confirmation.
        Terminal.getInstance().collectPaymentMethod(paymentIntent,
                new PaymentIntentCallback() {
                    @Override
                    public void onSuccess(PaymentIntent paymentIntent) {
                        LogUtils.e("Processing payment intent");
                        sendMessage("Processing payment", 0);
                        processPayment(paymentIntent);
                    }

                    @SuppressLint("LogNotTimber")
                    @Override
                    public void onFailure(@NotNull TerminalException exception) {
                        // Errors other than declined or canceled stay in the dialog with their
                        // code and message. Declined or canceled errors go to the listener with
                        // both SDK messages joined.
                        if ((exception.getErrorCode() != TerminalErrorCode.DECLINED_BY_STRIPE_API &&
                                exception.getErrorCode() != TerminalErrorCode.CANCELED)) {
                            sendMessage("Error while processing payment " + exception.getErrorCode() + " errormessage " + exception.getErrorMessage(), 2);
                            LogUtils.e(new Gson().toJson(exception));
                            LogUtils.e("Error while collecting payment method:" + exception.getErrorCode());
                            exception.printStackTrace();
                        } else {
                            paymentDeclinedByStripe(exception.getErrorCode(), exception.getErrorMessage() + "\n " + exception.getMessage());
                        }

                    }
                },
                new CollectPaymentIntentConfiguration.Builder().build()
        );
    }

    @SuppressLint("LogNotTimber")
    private void processPayment(PaymentIntent paymentIntent) {
        LogUtils.e("Process payment intent");
        // Confirms the collected intent on the Terminal; success goes directly to the backend
        // capture request.
        Terminal.getInstance().confirmPaymentIntent(paymentIntent, new PaymentIntentCallback() {
            @Override
            public void onSuccess(PaymentIntent paymentIntent) {
                capturePaymentIntent(paymentIntent);
            }

            @SuppressLint("LogNotTimber")
            @Override
            public void onFailure(@NotNull TerminalException e) {
                // Same split as collection: declined or canceled errors go to the listener, and
                // any other error shows its message with status 2.
                if (e.getErrorCode() != TerminalErrorCode.DECLINED_BY_STRIPE_API &&
                        e.getErrorCode() != TerminalErrorCode.CANCELED) {
                    LogUtils.e(e.getErrorMessage());
                    LogUtils.e("Process payment error");
                    sendMessage(e.getErrorMessage(), 2);
                } else {
                    paymentDeclinedByStripe(e.getErrorCode(), e.getErrorMessage());
                }
            }
        });
    }


    /**
     * Capture parameters use the same terminal-id fallback as generatePaymentIntentParams.
     */
    private HashMap<String, String> getCapturePaymentIntentParams(String paymentIntentId) {
        HashMap<String, String> params = new HashMap<>();
        params.put("payment_intent_id", paymentIntentId);
        params.put("business_id", merchantBusinesses.id);
        if (cardReader.s_terminal_id != null)
            params.put("s_terminal_id", cardReader.s_terminal_id);
        else
            params.put("s_terminal_id", cardReader.id);
        return params;
    }

    /**
     * After the sucessful payment request by the stripe terminal, call CapturePaymentIntent api
     */
    private void capturePaymentIntent(PaymentIntent paymentIntent) {
        try {
            AndroidNetworking.post(ApiEndPoints.CAPTURE_PAYMENT_INTENT)
                    .addBodyParameter(getCapturePaymentIntentParams(paymentIntent.getId()))
                    .build()
                    .getAsJSONObject(new JSONObjectRequestListener() {
                        @SuppressLint("LogNotTimber")
                        @Override
                        public void onResponse(JSONObject response) {
                            // Success is broadcast first. Then the brand and last4 are read from
                            // charges.data[0].payment_method_details.card_present. org.json throws
                            // JSONException for a missing key, so parsing stops at the first gap
                            // and keeps what has been read so far. For example, a response without
                            // "charges" leaves both values empty. The listener still gets the
                            // intent, and the dialog then closes.
                            sendMessage("Payment successful", 1);
                            String cardBrand = "", last4 = "";
                            JSONObject payment_intent = null;
                            JSONObject cardDetails = null;
                            JSONArray charges = null;
                            if (response != null) {
                                try {
                                    payment_intent = response.getJSONObject("charges");
                                    if (payment_intent != null) {
                                        charges = payment_intent.getJSONArray("data");
                                        if (charges.length() > 0)
                                            cardDetails = charges.getJSONObject(0).getJSONObject("payment_method_details");
                                        if (cardDetails != null) {
                                            cardDetails = cardDetails.getJSONObject("card_present");
                                            cardBrand = (cardDetails != null && cardDetails.has("brand")) ? cardDetails.getString("brand") : "";
                                            last4 = (cardDetails != null && cardDetails.has("last4")) ? cardDetails.getString("last4") : "";

                                        }
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                            if (dialogDismissListener != null) {
                                dialogDismissListener.onDialogDismiss(paymentIntent, cardBrand, last4, false, false, "");
                            }
                            dismiss();
                        }

                        @SuppressLint("LogNotTimber")
                        @Override
                        public void onError(ANError anError) {
                            anError.printStackTrace();
                            // Status codes above 400 are parsed as ApiError to show the backend's
                            // message; any other code shows the bare "Payment Failed: " prefix.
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
            e.printStackTrace();
        }
    }


    /**
     * Status 0 means progress, 1 success and 2 error, as read by broadcastReceiver. A null message
     * omits the extra, so only the spinner and cancel visibility change. Needs an attached
     * activity for LocalBroadcastManager.
     */
    private void sendMessage(String message, int status) {
        Intent intent = new Intent(Constants.CARD_READER_MESSAGE);
        intent.putExtra("status", status);
        LogUtils.e("TERMINAL::"+message);
        if (message != null) {
            intent.putExtra("message", message);
        }
        LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
    }

    @SuppressLint("LogNotTimber")
    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        LogUtils.e("Dismissed");
        try {
            // Cancelling discovery here means a dismissed dialog no longer receives discovery
            // updates that would connect a reader.
            if (cancelableDiscovery != null) {
                cancelableDiscovery.cancel(callback);
            }
            if (dialogDismissListener != null) {
                // Runs on every dismissal, including after a successful capture, so the caller
                // gets this call after onDialogDismiss as well.
                dialogDismissListener.onDialogDismissPaymentFailed();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Pairs with the registration in onViewCreated.
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(broadcastReceiver);
    }

    @Override
    public void onRequestReaderInput(@NonNull ReaderInputOptions readerInputOptions) {

    }

    @SuppressLint("LogNotTimber")
    @Override
    public void onStartInstallingUpdate(@NonNull ReaderSoftwareUpdate readerSoftwareUpdate, @NonNull Cancelable cancelable) {
        sendMessage("Update installing", 0);
    }

    @Override
    public void onReportReaderSoftwareUpdateProgress(float v) {
        // The progress fraction is multiplied by 100, so 0.42 becomes 42 before MyApp.df formats
        // it.
        sendMessage("Updating " + MyApp.df.format(v * 100) + "%", 0);
    }



    @Override
    public void onReportReaderEvent(@NonNull ReaderEvent readerEvent) {

    }

    @SuppressLint("LogNotTimber")
    @Override
    public void onFinishInstallingUpdate(@Nullable ReaderSoftwareUpdate readerSoftwareUpdate, @Nullable TerminalException e) {
        sendMessage("Finishing Updating", 0);
    }

    @SuppressLint("LogNotTimber")
    @Override
    public void onReportAvailableUpdate(@NonNull ReaderSoftwareUpdate readerSoftwareUpdate) {
        sendMessage("Update available", 0);
    }


    @SuppressLint("LogNotTimber")
    @Override
    public void onRequestReaderDisplayMessage(@NonNull ReaderDisplayMessage readerDisplayMessage) {
        sendMessage("Message\n"+readerDisplayMessage.toString(), 0);
    }

    @SuppressLint("LogNotTimber")
    @Override
    public void onReportLowBatteryWarning() {
        sendMessage("Low battery please recharge the reader", 0);
    }

    @SuppressLint("LogNotTimber")
    @Override
    public void onBatteryLevelUpdate(float v, @NonNull BatteryStatus batteryStatus, boolean b) {
           // Only saves the level in preferences; the dialog's UI does not change.
           MyApp.getInstance().getMyPreferences().saveBatteryLevel(v);
    }

    @Override
    public void onDestroyView() {

        super.onDestroyView();
        // Cancels the tagged intent request so its callbacks do not start collection after the
        // view is gone.
        AndroidNetworking.cancel("createPaymentIntentApiCallInternet");
        cardReaderAdapter = null;
        // The adapter is detached before the binding is released, so the RecyclerView drops its
        // reference to the adapter.
        fragmentBinding.rvCardReaders.setAdapter(null);

        fragmentBinding = null;
    }
}
