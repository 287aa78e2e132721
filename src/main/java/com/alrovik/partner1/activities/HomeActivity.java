/*
 * Runs the main drawer screen. It swaps fragments into nav_host_fragment in response to drawer
 * rows, toolbar menu items, launch extras and local broadcasts, and shows or hides rows and menu
 * items by who is logged in (restaurant or merchant), the stored merchant role and the business's
 * service flags. Most drawer actions pass through validateDevice, which posts a
 * device-registration request and runs the requested navigation only when the server answers with
 * an approved status. Local broadcasts received while the screen is resumed refresh badge counts,
 * auto-accept orders and bookings, and report pay-by-link results. managePaymentLinkResponse turns
 * those results into receipt text held in shared fields, which one of the print methods sends to
 * the configured printer. The body of onCreate uses the binding that setXML creates, so that
 * binding must exist once super.onCreate returns.
 */
package com.alrovik.partner1.activities;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.PowerManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.airbnb.lottie.LottieAnimationView;
import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.ParsedRequestListener;
import com.bumptech.glide.Glide;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.ActivityResult;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.stripe.stripeterminal.Terminal;
import com.stripe.stripeterminal.external.callable.Callback;
import com.stripe.stripeterminal.external.models.TerminalException;
import com.alrovik.partner1.MyApp;
import com.alrovik.partner1.R;
import com.alrovik.partner1.base.BaseActivity;
import com.alrovik.partner1.common.CommonFunctions;
import com.alrovik.partner1.common.Validators;
import com.alrovik.partner1.common.bluetoothprinter.BluetoothPrinter;
import com.alrovik.partner1.common.printer.AidlUtil;
import com.alrovik.partner1.common.printer.CS20PrintHelper;
import com.alrovik.partner1.common.printer.SunmiPrinter;
import com.alrovik.partner1.common.printer.ZoneRichPrinter;
import com.alrovik.partner1.databinding.ActivityHomeBinding;
import com.alrovik.partner1.fragments.AnimatedConfirmationDialogFragment;
import com.alrovik.partner1.fragments.CardReaderPaymentFragment;
import com.alrovik.partner1.fragments.CaxTonCardAndBank;
import com.alrovik.partner1.fragments.ChatHistoryFragment;
import com.alrovik.partner1.fragments.ConfirmationExitDialogFragment;
import com.alrovik.partner1.fragments.EnterIPDialogFragment;
import com.alrovik.partner1.fragments.EnterPasswordDialogFragment;
import com.alrovik.partner1.fragments.HomeFragment;
import com.alrovik.partner1.fragments.MenuFragment;
import com.alrovik.partner1.fragments.MerchantDashboardFragment;
import com.alrovik.partner1.fragments.MerchantPrintersFragment;
import com.alrovik.partner1.fragments.MerchantSettingsFragment;
import com.alrovik.partner1.fragments.MotoAndPaymentLinkTabFragment;
import com.alrovik.partner1.fragments.MotoPaymentFragment;
import com.alrovik.partner1.fragments.OReportFragment;
import com.alrovik.partner1.fragments.OrdersAllFragment;
import com.alrovik.partner1.fragments.OrdersFragment;
import com.alrovik.partner1.fragments.PaymentFragment;
import com.alrovik.partner1.fragments.PaymentLinkFragment;
import com.alrovik.partner1.fragments.PaymentTypeSelection;
import com.alrovik.partner1.fragments.QRCodeFragment;
import com.alrovik.partner1.fragments.ReservationsFragment;
import com.alrovik.partner1.fragments.RestaurantChatWindowFragment;
import com.alrovik.partner1.fragments.ReviewFragment;
import com.alrovik.partner1.fragments.SettingsFragment;
import com.alrovik.partner1.fragments.Theme2PaymentSelection;
import com.alrovik.partner1.fragments.customer_invoice.CustomerInvoiceFragment;
import com.alrovik.partner1.fragments.direct_debit.DDMandateCustomer;
import com.alrovik.partner1.models.ApiError;
import com.alrovik.partner1.models.Counts;
import com.alrovik.partner1.models.DeviceRegistration;
import com.alrovik.partner1.models.MerchantBusinesses;
import com.alrovik.partner1.models.MerchantCardReader;
import com.alrovik.partner1.models.Reservation;
import com.alrovik.partner1.network.ApiEndPoints;
import com.alrovik.partner1.services_receivers.NetworkWatcher;
import com.alrovik.partner1.utils.Constants;
import com.alrovik.partner1.utils.LogUtils;
import com.alrovik.partner1.utils.ToastUtils;

import java.util.Objects;
import java.util.concurrent.Callable;
import java.util.Locale;

import javax.annotation.Nullable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fields used here but not declared here, such as myApp, merchantBusinesses, loggedInRestaurant,
 * loggedInMerchant and progressDialog, come from BaseActivity. Navigation state lives in three
 * places: the current fragment in nav_host_fragment, the visible indicator bar in the drawer, and
 * the checked radio in rbGroup.
 */
public class HomeActivity extends BaseActivity {
    /**
     * Created in setXML and set to null in onDestroy; the notification receiver checks for null
     * before it touches any view.
     */
    private ActivityHomeBinding activityHomeBinding;
    private ActionBarDrawerToggle actionBarDrawerToggle;
    private String destination;
    /**
     * Holds the last badge counts decoded from a refresh broadcast. onPrepareOptionsMenu reads it
     * for the toolbar badges, and it stays null until the first such broadcast, so all toolbar
     * badges start hidden.
     */
    private Counts allCounts;
    /**
     * The accent colour used for the logout bar, the address text and every drawer indicator bar.
     * updateMerchantView resets it to persian_green and switches it to toolbar_red only for
     * merchant role 2; checkNavigationItem reapplies it each time.
     */
    int color_2;
    /**
     * Both the install listener and onResume can call popupSnackbarForCompleteUpdate, so this flag
     * lets only one restart dialog open at a time. The dialog's dismiss listener clears it again.
     */
    private boolean isDownloadedConfirmDialogAdded = false;
    /**
     * Registered in onResume and unregistered in onPause, so it acts only while this screen is in
     * the foreground. The three extras it checks (refresh, paymentDone, hide_toast_layout) are
     * handled independently, so one intent can trigger several of the branches.
     */
    private final BroadcastReceiver notificationReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, final Intent intent) {
            try {
                // The receiver can still fire after onDestroy has set the binding to null;
                // returning here keeps every view access below away from that null.
                if (activityHomeBinding == null) return;

                // A refresh broadcast carries the counts as a JSON string. The new-order banner is
                // hidden first and shown again further down only if orders are pending.
                if (intent.getBooleanExtra("refresh", false)) {
                    // A malformed string throws JsonSyntaxException, which the catch at the end
                    // only logs, so the rest of the refresh, payment and hide handling is skipped
                    // for that intent. If the extra is absent, Gson returns null and the badge
                    // block below is skipped.
                    allCounts = new Gson().fromJson(intent.getStringExtra("counts"), Counts.class);
                    activityHomeBinding.lAppBarMain.lCustomerToast.toastLayoutRoot.setVisibility(View.GONE);
                    // fetchBusinesses refreshes the stored business record asynchronously.
                    // invalidateOptionsMenu makes the framework call onPrepareOptionsMenu, which
                    // redraws the toolbar badges from allCounts.
                    fetchBusinesses();
                    invalidateOptionsMenu();

                    if (allCounts != null) {
                        if (allCounts.pending_orders > 0) {

                            Fragment currentFragment = getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);

                            // While one of these order, chat or payment fragments fills the
                            // container, the banner stays hidden. On any other screen, a pending
                            // order makes it visible. changeFragment hides the banner for only
                            // four of these types.
                            if (currentFragment instanceof OrdersFragment ||
                                    currentFragment instanceof RestaurantChatWindowFragment ||
                                    currentFragment instanceof CardReaderPaymentFragment ||
                                    currentFragment instanceof MotoAndPaymentLinkTabFragment ||
                                    currentFragment instanceof QRCodeFragment ||
                                    currentFragment instanceof PaymentTypeSelection ||
                                    currentFragment instanceof MotoPaymentFragment ||
                                    currentFragment instanceof PaymentLinkFragment ||
                                    currentFragment instanceof Theme2PaymentSelection
                            ) {
                                activityHomeBinding.lAppBarMain.lCustomerToast.toastLayoutRoot.setVisibility(View.GONE);
                            } else {
                                activityHomeBinding.lAppBarMain.lCustomerToast.toastLayoutRoot.setVisibility(View.VISIBLE);
                            }

                            activityHomeBinding.lHomeDrawer.tvOrdersCount.setVisibility(View.VISIBLE);
                            // Drawer badge rule, repeated for each count below: a value greater
                            // than zero is shown as its number, and zero or a negative value hides
                            // the badge. For example, pending_orders = 3 shows "3", and 0 hides
                            // it.
                            activityHomeBinding.lHomeDrawer.tvOrdersCount.setText(String.valueOf(allCounts.pending_orders));

                        } else {
                            activityHomeBinding.lHomeDrawer.tvOrdersCount.setVisibility(View.GONE);
                        }

                        if (allCounts.pending_bookings > 0) {
                            activityHomeBinding.lHomeDrawer.tvReservationsCount.setVisibility(View.VISIBLE);
                            activityHomeBinding.lHomeDrawer.tvReservationsCount.setText(String.valueOf(allCounts.pending_bookings));
                        } else {
                            activityHomeBinding.lHomeDrawer.tvReservationsCount.setVisibility(View.GONE);
                        }

                        if (allCounts.new_reviews > 0) {
                            activityHomeBinding.lHomeDrawer.tvReviewRatingsCount.setVisibility(View.VISIBLE);
                            activityHomeBinding.lHomeDrawer.tvReviewRatingsCount.setText(String.valueOf(allCounts.new_reviews));
                        } else {
                            activityHomeBinding.lHomeDrawer.tvReviewRatingsCount.setVisibility(View.GONE);
                        }

                        if (allCounts.unread_chat > 0) {
                            activityHomeBinding.lHomeDrawer.tvChatsCount.setVisibility(View.VISIBLE);
                            activityHomeBinding.lHomeDrawer.tvChatsCount.setText(String.valueOf(allCounts.unread_chat));
                        } else {
                            activityHomeBinding.lHomeDrawer.tvChatsCount.setVisibility(View.GONE);
                        }
                    }

                    final String orderId = intent.getStringExtra(Constants.ORDER_ID);
                    final String prepTime = intent.getStringExtra(Constants.PREPARATION_TIME);
                    // A missing booking id reads as 0, and 0 is treated as no booking.
                    final int bookingId = intent.getIntExtra(Constants.BOOKING_ID, 0);
                    final boolean autoAccept = intent.getBooleanExtra(Constants.AUTO_ACCEPT, false);
                    // ------------ Auto Approve Reservation ----------
                    if (autoAccept && bookingId != 0) {
                        Reservation reservation = new Reservation();
                        reservation.status = "Approved";
                        reservation.id = bookingId;
                        myApp.changeStatusOnlineReservation(reservation, HomeActivity.this);
                    }

                    // An order is accepted only when auto-accept is set and both the order id and
                    // the preparation time are non-empty. This check is separate from the booking
                    // one, so a single broadcast can approve a booking and accept an order
                    // together.
                    if (autoAccept && !Validators.isNullOrEmpty(orderId) && !Validators.isNullOrEmpty(prepTime))
                        myApp.acceptOrder("Accepted", orderId, prepTime, HomeActivity.this);
                }

                // A pay-by-link result is shown only when an amount is present. The other extras
                // may be missing; managePaymentLinkResponse catches and logs its own exceptions.
                if (intent.getBooleanExtra("paymentDone", false)) {
                    if (intent.hasExtra("amount")) {
                        managePaymentLinkResponse(intent.getStringExtra("amount"), intent.getStringExtra("status"), intent.getStringExtra("transaction_id"), intent.getStringExtra("phone"), intent.getStringExtra("email"));
                    }
                }

                if (intent.getBooleanExtra("hide_toast_layout", false)) {
                    activityHomeBinding.lAppBarMain.lCustomerToast.toastLayoutRoot.setVisibility(View.GONE);
                }

            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            }
        }
    };
    /**
     * The request code passed to startUpdateFlowForResult; onActivityResult matches it to log the
     * outcome of the in-app update.
     */
    private int MY_REQUEST_CODE = 123;
    /**
     * Registered by checkUpdate just before an immediate update starts. The DOWNLOADING state is
     * ignored. On DOWNLOADED, the listener removes itself and then asks the user to restart.
     */
    InstallStateUpdatedListener listener = state -> {
        if (state.installStatus() == InstallStatus.DOWNLOADING) {

        } else if (state.installStatus() == InstallStatus.DOWNLOADED) {
            /*
               After the update is downloaded, we show a dialog
               and request user confirmation to restart the app.
            */
            unRegisterList();
            popupSnackbarForCompleteUpdate();
        }
    };

    /**
     * The id of the last rbGroup radio that opened a screen, or -1 if none has. The rbChangeIP
     * branch uses it to put the selection back after showing the IP dialog.
     */
    private int lastCheckedId = -1;
    /**
     * Role values used in this class: 0 is the plain merchant, 1 supervisor, 2 admin, and -1 is
     * set by updateViews for a restaurant login that has no merchant. The value saved in
     * preferences is loaded when the instance is built and controls the drawer colours, supervisor
     * rows and toolbar items.
     */
    private int merchantRole = myApp.getMyPreferences().getMerchantRole();
    /**
     * Set by handleNavigation when the app restarts from the card reader screen. The next back
     * press clears it and goes to the home screen instead of its usual handling.
     */
    private boolean isCardReaderReStart = false;

    /**
     * Filled from the display metrics at the start of onCreate; both are 0 before that.
     * getHeightOfTheScreen exposes the height.
     */
    public int height = 0;
    public int width = 0;

    /**
     * Inflates the activity layout through view binding and makes it the content view. Every later
     * view access goes through activityHomeBinding.
     */
    @Override
    protected void setXML() {
        super.setXML();
        activityHomeBinding = ActivityHomeBinding.inflate(getLayoutInflater());
        setContentView(activityHomeBinding.getRoot());
    }

    /**
     * Works out the start screen and any pending payment result from the launch intent. Later
     * steps overwrite earlier ones in this order: the destination extra, a data JSON payload, a
     * top-level amount extra, and finally the Constants.TYPE extra. handleNavigation reads the
     * final destination.
     */
    @Override
    protected void manageIntents() {
        super.manageIntents();
        if (getIntent() != null) {
            destination = getIntent().getStringExtra("destination");
        }

        if (getIntent().getExtras() != null) {
            Bundle bundle = getIntent().getExtras();
            if (bundle != null) {
                // Each key is logged with its value. The loop stops at the first key equal to
                // "data" (ignoring case) whose payload parses.
                for (String key : bundle.keySet()) {
                    LogUtils.w("HOMEEXTRAS", key + " : " + (bundle.get(key) != null ? bundle.get(key) : "NULL"));

                    try {
                        if (key.equalsIgnoreCase("data")) {
                            String payload = getIntent().getStringExtra("data");
                            // A payload with an amount is a payment result, so destination is
                            // cleared and the result dialog is shown. Otherwise the payload's
                            // Constants.TYPE value becomes the destination; a value of "orders",
                            // for example, makes handleNavigation open OrdersFragment.
                            JSONObject paymentResponse = new JSONObject(payload);
                            if (paymentResponse.has("amount")) {
                                Log.e("Amount ", " " + paymentResponse.getString("amount"));
                                destination = null;
                                managePaymentLinkResponse(paymentResponse.getString("amount"), paymentResponse.getString("status"), paymentResponse.getString("transaction_id"), paymentResponse.getString("phone"), paymentResponse.getString("email"));
                            } else if (paymentResponse.has(Constants.TYPE)) {
                                destination = paymentResponse.getString(Constants.TYPE);
                            }
                            // The break is reached only after a successful parse. If the payload
                            // is not valid JSON, the JSONException is logged and the loop goes on
                            // over the remaining keys.
                            break;
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                // An amount carried directly as an extra is also treated as a payment result, with
                // the other fields read from their own extras. Clearing destination stops
                // handleNavigation from opening a screen for it.
                if (getIntent() != null && getIntent().hasExtra("amount")) {
                    try {
                        Log.e("Amount ", " " + getIntent().getStringExtra("amount"));
                        destination = null;
                        managePaymentLinkResponse(getIntent().getStringExtra("amount"), getIntent().getStringExtra("status"), getIntent().getStringExtra("transaction_id"), getIntent().getStringExtra("phone"), getIntent().getStringExtra("email"));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        // Runs last, so a Constants.TYPE extra overrides any destination chosen above, including
        // one cleared for a payment result.
        if (getIntent() != null && getIntent().getStringExtra(Constants.TYPE) != null) {
            destination = getIntent().getStringExtra(Constants.TYPE);
        }
    }

    /**
     * Prepares logos, the toolbar, the drawer toggle and the drawer rows that depend on the card
     * reader, the report service and the payment theme.
     */
    @Override
    protected void initViews() {
        super.initViews();
        myApp.callRmsSiteSettingApi();
        myApp.setFirebaseCustomKey();
        color_2 = ContextCompat.getColor(this, R.color.persian_green);

        // The merchant logo bitmap is generated only when the business has an image URL; the
        // restaurant logo bitmap is generated in every case.
        if (merchantBusinesses != null && merchantBusinesses.image_url != null) {
            myApp.generateMerchantLogoBitmap();
        }

        if (merchantBusinesses != null) {
            myApp.getOnlineOrderAlroVikLogo(merchantBusinesses.print_logo);
        }
        myApp.generateRestaurantLogoBitmap();
        setSupportActionBar(activityHomeBinding.lAppBarMain.toolbar);

        activityHomeBinding.tvVersion.setText("Version 3.7");

        if (myApp.getMyPreferences().getDeviceRegistration() != null)
            activityHomeBinding.tvDeviceName.setText("Device Id " + myApp.getMyPreferences().getDeviceRegistration().device_id);

        // updateMerchantView tints this toggle's arrow, so the toggle must be created before
        // updateMerchantView runs. syncState makes the toolbar icon match the drawer's current
        // open or closed state.
        actionBarDrawerToggle = new ActionBarDrawerToggle(this, activityHomeBinding.drawerLayout, activityHomeBinding.lAppBarMain.toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        activityHomeBinding.drawerLayout.addDrawerListener(actionBarDrawerToggle);
        actionBarDrawerToggle.syncState();

        // The report row is shown only for businesses with online_service.
        if (merchantBusinesses.online_service)
            activityHomeBinding.lHomeDrawer.flReport.setVisibility(View.VISIBLE);
        else activityHomeBinding.lHomeDrawer.flReport.setVisibility(View.GONE);

        // The disconnect row is shown only when the Terminal SDK is initialised and a reader is
        // connected.
        if (Terminal.isInitialized() && Terminal.getInstance().getConnectedReader() != null) {
            activityHomeBinding.lHomeDrawer.flDisconnectReader.setVisibility(View.VISIBLE);
        }

        // The saved reader connection, location id and serial number are cleared and the toast is
        // shown before disconnectReader is called. Both callbacks are empty, so the saved values
        // stay cleared whether or not the disconnect succeeds.
        activityHomeBinding.lHomeDrawer.flDisconnectReader.setOnClickListener(v -> {
            activityHomeBinding.lHomeDrawer.flDisconnectReader.setVisibility(View.GONE);
            myApp.getMyPreferences().saveCardReaderConnect("");
            myApp.getMyPreferences().saveLocationId("");
            myApp.getMyPreferences().saveSerialNumber("");
            runOnUiThread(() -> ToastUtils.makeToast(HomeActivity.this, "Disconnect successfully"));
            Terminal.getInstance().disconnectReader(new Callback() {
                @Override
                public void onSuccess() {

                }

                @Override
                public void onFailure(TerminalException e) {

                }
            });
        });
        activityHomeBinding.lHomeDrawer.flReport.setOnClickListener(v -> validateDevice(() -> {
            checkNavigationItem(activityHomeBinding.lHomeDrawer.vReport);
            changeFragment(new OReportFragment());
            return null;
        }));

        // Any stored theme other than theme2 (ignoring case) checks the theme1 radio.
        if (myApp.getMyPreferences().getPaymentTheme().equalsIgnoreCase("theme2"))
            activityHomeBinding.lHomeDrawer.rbThemePayment.check(activityHomeBinding.lHomeDrawer.rbTheme2.getId());
        else
            activityHomeBinding.lHomeDrawer.rbThemePayment.check(activityHomeBinding.lHomeDrawer.rbTheme1.getId());

        // The listener is attached after the initial check above, so setting the saved value does
        // not trigger it. A user change saves the theme and relaunches HomeActivity with a cleared
        // task, so the whole screen is rebuilt under the new theme.
        activityHomeBinding.lHomeDrawer.rbThemePayment.setOnCheckedChangeListener((radioGroup, i) -> {
            if (radioGroup.getCheckedRadioButtonId() == R.id.rbTheme1) {
                myApp.getMyPreferences().savePaymentTheme("theme1");
                Intent intent = new Intent(HomeActivity.this, HomeActivity.class);
                startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
            } else {
                myApp.getMyPreferences().savePaymentTheme("theme2");
                Intent intent = new Intent(HomeActivity.this, HomeActivity.class);
                startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
            }
        });
    }

    /**
     * Asks the app update manager for update info. An update flow starts only when an update is
     * available and the IMMEDIATE type is allowed. The install listener is registered before the
     * flow starts so the DOWNLOADED state is not missed. The result returns to onActivityResult
     * under MY_REQUEST_CODE.
     */
    private void checkUpdate() {
        if (myApp.appUpdateManager != null) {
            myApp.appUpdateManager.getAppUpdateInfo();

            myApp.appUpdateManager.getAppUpdateInfo().addOnSuccessListener(appUpdateInfo -> {
                if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
                    // Request the update.
                    Log.d("TAG", "Update available");
                    myApp.appUpdateManager.registerListener(listener);
                    try {
                        myApp.appUpdateManager.startUpdateFlowForResult(
                                appUpdateInfo,
                                AppUpdateType.IMMEDIATE,
                                HomeActivity.this,
                                MY_REQUEST_CODE);
                    } catch (Exception e) {
                        // A failure to launch the update flow is rethrown unchecked from inside
                        // the success callback.
                        throw new RuntimeException(e);
                    }

                } else {
                    Log.d("", "No Update available");
                }
            });
        }
    }

    /**
     * True only for a non-null activity that is neither finishing nor destroyed. A dialog is not
     * built for a window that is closing.
     */
    private boolean isActivityAttached(@Nullable final AppCompatActivity activity) {
        return null != activity && !activity.isFinishing() && !activity.isDestroyed();
    }

    /**
     * Shows a non-cancelable dialog built from the dialog_logout layout with a single RESTART
     * button. It does nothing if the activity is going away, the update manager is missing, or the
     * dialog is already showing.
     */
    private void popupSnackbarForCompleteUpdate() {
        if (!isActivityAttached(HomeActivity.this)) {
            return;
        }

        if (myApp.appUpdateManager != null && !isDownloadedConfirmDialogAdded) {
            isDownloadedConfirmDialogAdded = true;
            androidx.appcompat.app.AlertDialog alertDialog = new androidx.appcompat.app.AlertDialog.Builder(this).create();
            // The window background is made transparent so only the inflated layout's own
            // background is drawn.
            alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            LayoutInflater inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            @SuppressLint("InflateParams") View dialogView = inflater.inflate(R.layout.dialog_logout, null);

            // The animation, the secondary text, the divider and the cancel button are hidden,
            // leaving only the message and RESTART.
            LottieAnimationView animation_view = dialogView.findViewById(R.id.animation_view);
            animation_view.setVisibility(View.GONE);

            View viewDivider = dialogView.findViewById(R.id.viewDivider);
            TextView tvInfo1 = dialogView.findViewById(R.id.tvInfo1);
            TextView tvInfo = dialogView.findViewById(R.id.tvInfo);

            tvInfo1.setVisibility(View.INVISIBLE);
            tvInfo.setText("An update has just been downloaded.");

            TextView tvCancel = dialogView.findViewById(R.id.tvCancel);
            TextView tvConfirm = dialogView.findViewById(R.id.tvConfirm);
            tvCancel.setVisibility(View.GONE);
            viewDivider.setVisibility(View.GONE);
            tvConfirm.setText("RESTART");

            // completeUpdate installs the downloaded update and restarts the app. An exception
            // from it is rethrown unchecked.
            tvConfirm.setOnClickListener(v -> {
                try {
                    myApp.appUpdateManager.completeUpdate();
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }

                alertDialog.dismiss();
            });
            tvCancel.setOnClickListener(v -> {
                alertDialog.dismiss();
            });
            alertDialog.setView(dialogView);
            alertDialog.setCancelable(false);
            // Clearing the flag on dismiss lets a later DOWNLOADED status show the dialog again.
            alertDialog.setOnDismissListener(dialogInterface -> isDownloadedConfirmDialogAdded = false);
            alertDialog.show();
        }
    }

    /**
     * Removes the install listener. It runs once the download completes and again in onDestroy.
     */
    private void unRegisterList() {
        if (myApp.appUpdateManager != null)
            myApp.appUpdateManager.unregisterListener(listener);
    }

    /**
     * Setup order matters here. Drawer row listeners are attached first. updateViews then picks
     * the first fragment and, through handleNavigation, may check rbOverView. Only after that does
     * listenSidebarItemsClick attach the rbGroup listener, so the initial check does not open a
     * second fragment.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            getHeightWidth();
            setListner();
            updateViews();
            listenSidebarItemsClick();
            checkUpdate();

            // ------------- Connect Sunmi Printer ------
            AidlUtil aidlUtil = new AidlUtil();
            if (!aidlUtil.isConnect()) aidlUtil.connectPrinterService(this);

            // This visibility is not final: updateAdminLayout runs on every onPrepareOptionsMenu
            // and sets flReservations again from the online service flags.
            if (loggedInRestaurant != null && loggedInRestaurant.restaurant_booktable.equalsIgnoreCase("yes"))
                activityHomeBinding.lHomeDrawer.flReservations.setVisibility(View.VISIBLE);
            else
                activityHomeBinding.lHomeDrawer.flReservations.setVisibility(View.GONE);

            wakeupScreen();
            setUpPrinters();
            try {
                // The watcher is bound to this activity's lifecycle. Each connectivity change is
                // rebroadcast locally as NetworkChange with an isConnected flag;
                // networkChangeReceiver reacts only to false.
                NetworkWatcher networkWatcher = new NetworkWatcher(HomeActivity.this);
                networkWatcher.observe(HomeActivity.this, isConnected -> {
                    if (isConnected) {
                        Intent intent = new Intent("NetworkChange");
                        intent.putExtra("isConnected", true);
                        LocalBroadcastManager.getInstance(HomeActivity.this).sendBroadcast(intent);
                    } else {
                        Intent intent = new Intent("NetworkChange");
                        intent.putExtra("isConnected", false);
                        LocalBroadcastManager.getInstance(HomeActivity.this).sendBroadcast(intent);
                    }
                });

                // The CS20PrintHelper is created only when the default printer equals the
                // R.string.ubsidi_cs30 text. printCs30 depends on myApp.cs20PrintHelper being set.
                if (myApp.getMyPreferences().getDefaultPrinter().equalsIgnoreCase(getString(R.string.ubsidi_cs30)))
                    myApp.cs20PrintHelper = new CS20PrintHelper();
            } catch (Exception e) {
                e.printStackTrace();
            }

            myApp.callEposSiteSettings();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A ZoneRichPrinter is created only when a printer IP is saved, which is why the IP-printer
     * path in managePaymentLinkResponse checks it for null. The SunmiPrinter and BluetoothPrinter
     * are always created.
     */
    private void setUpPrinters() {
        try {
            if (!Validators.isNullOrEmpty(myApp.getMyPreferences().getPrinterIP()))
                zoneRichPrinter = new ZoneRichPrinter(HomeActivity.this);

            sunmiPrinter = new SunmiPrinter(HomeActivity.this);
            bluetoothPrinter = new BluetoothPrinter(this);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets the window flag that keeps the screen on while this activity is visible, and acquires a
     * wake lock from PowerManager with no timeout.
     */
    private void wakeupScreen() {
        try {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            PowerManager pm = (PowerManager) this.getSystemService(
                    Context.POWER_SERVICE);
            @SuppressLint("InvalidWakeLockTag") PowerManager.WakeLock wl = pm.newWakeLock(1, "MyApp::MyWakelockTag");
            wl.acquire();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets drawer row visibility for the payment theme, the card reader, banking and the logged-in
     * identity. It then chooses the first fragment and applies the role colours. Any exception
     * stops the remaining steps and is only logged.
     */
    private void updateViews() {
        try {
            // The cash-payment switch appears only under theme2 and starts in the saved state.
            if (myApp.getMyPreferences().getPaymentTheme().equalsIgnoreCase("theme2")) {
                activityHomeBinding.lHomeDrawer.f1CashOption.setVisibility(View.VISIBLE);
                activityHomeBinding.lHomeDrawer.switchCashOption.setChecked(myApp.getMyPreferences().isCashPaymentEnable());
            } else activityHomeBinding.lHomeDrawer.f1CashOption.setVisibility(View.GONE);

            setTitle("");
            handleNavigation();

            // The USB row is shown only when the business lists a bluetooth card reader. The
            // switch is set from preferences before its listener is attached.
            if (isIsContainsReader()) {
                activityHomeBinding.lHomeDrawer.flCardReadrUsb.setVisibility(View.VISIBLE);
                activityHomeBinding.lHomeDrawer.switchIsUsb.setChecked(myApp.getMyPreferences().getIsUbEnableStatus());
            }

            // isPressed limits this to user taps; programmatic setChecked calls leave preferences
            // alone. A tap saves the USB setting and, if Terminal is initialised, disconnects the
            // current reader; both disconnect callbacks are empty.
            activityHomeBinding.lHomeDrawer.switchIsUsb.setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (buttonView.isPressed()) {
                    myApp.getMyPreferences().saveIsUsb(isChecked);
                    if (Terminal.isInitialized())
                        Terminal.getInstance().disconnectReader(new Callback() {
                            @Override
                            public void onSuccess() {

                            }

                            @Override
                            public void onFailure(TerminalException e) {

                            }
                        });
                }
            });

            // The same isPressed guard: only a user tap saves the cash option.
            activityHomeBinding.lHomeDrawer.switchCashOption.setOnCheckedChangeListener((compoundButton, b) -> {
                if (compoundButton.isPressed())
                    myApp.getMyPreferences().saveCash(b);
            });


            // The banking row needs caller_id on the saved device registration, a stored business,
            // and either issuing_service or pouch_service. validateDevice evaluates this again
            // after each registration response.
            if (myApp.getMyPreferences().getDeviceRegistration().caller_id && myApp.getMyPreferences().getMerchantBusinesses() !=
                    null && (myApp.getMyPreferences().getMerchantBusinesses().issuing_service || myApp.getMyPreferences().getMerchantBusinesses().pouch_service)) {
                activityHomeBinding.lHomeDrawer.flBankingService.setVisibility(View.VISIBLE);
            } else {
                activityHomeBinding.lHomeDrawer.flBankingService.setVisibility(View.GONE);
            }

            if (loggedInRestaurant != null) {
                activityHomeBinding.tvAddress.setText(loggedInRestaurant.street_address);

                if (!Validators.isNullOrEmpty(myApp.getMyPreferences().getLoggedInRestaurant().logo_name))
                    Glide.with(this).load(loggedInRestaurant.logo_name).placeholder(R.drawable.user_profile_image_placeholder).error(R.drawable.user_profile_image_placeholder).into(activityHomeBinding.ivProfile);

                if (loggedInRestaurant.restaurant_booktable.equalsIgnoreCase("yes"))
                    activityHomeBinding.lHomeDrawer.flReservations.setVisibility(View.VISIBLE);
                else
                    activityHomeBinding.lHomeDrawer.flReservations.setVisibility(View.GONE);

                if (loggedInRestaurant.app_setting.equalsIgnoreCase("yes"))
                    activityHomeBinding.lHomeDrawer.flSettings.setVisibility(View.VISIBLE);
                else
                    activityHomeBinding.lHomeDrawer.flSettings.setVisibility(View.GONE);

                activityHomeBinding.lHomeDrawer.rbRestaurantLogin.setVisibility(View.GONE);
                activityHomeBinding.lHomeDrawer.flRestaurantLogin.setVisibility(View.GONE);
                activityHomeBinding.lHomeDrawer.flMerchantLogin.setVisibility(View.GONE);
                activityHomeBinding.llLogout.setVisibility(View.GONE);

                // For a restaurant login without a merchant, the role is forced to -1 in memory
                // only, so updateMerchantView hides the supervisor and merchant-overview rows. The
                // merchant-login row appears only if the business has merchant_service.
                if (loggedInMerchant == null) {
                    activityHomeBinding.lHomeDrawer.rbMerchantLogin.setVisibility(View.VISIBLE);
                    activityHomeBinding.lHomeDrawer.flMerchantSettings.setVisibility(View.GONE);
                    activityHomeBinding.lHomeDrawer.flMerchantOverview.setVisibility(View.GONE);
                    merchantRole = -1;
                    if (myApp.getMyPreferences().getMerchantBusinesses() != null && myApp.getMyPreferences().getMerchantBusinesses().merchant_service) {
                        activityHomeBinding.lHomeDrawer.flMerchantLogin.setVisibility(View.VISIBLE);
                    }
                }
            } else if (loggedInMerchant != null) {
                activityHomeBinding.tvAddress.setText(merchantBusinesses.name);
                if (!Validators.isNullOrEmpty(merchantBusinesses.image_url))
                    Glide.with(this).load(merchantBusinesses.image_url).placeholder(R.drawable.user_profile_image_placeholder).error(R.drawable.user_profile_image_placeholder).into(activityHomeBinding.ivProfile);

                activityHomeBinding.tvMenu.setVisibility(View.GONE);
                activityHomeBinding.ivNext.setVisibility(View.GONE);
                activityHomeBinding.lHomeDrawer.flOverview.setVisibility(View.GONE);
                activityHomeBinding.lHomeDrawer.flOrders.setVisibility(View.GONE);
                activityHomeBinding.lHomeDrawer.flOrdersHistory.setVisibility(View.GONE);


                activityHomeBinding.lHomeDrawer.flChats.setVisibility(View.GONE);
                activityHomeBinding.lHomeDrawer.flReservations.setVisibility(View.GONE);
                activityHomeBinding.lHomeDrawer.flReviewsRating.setVisibility(View.GONE);
                activityHomeBinding.lHomeDrawer.flMenu.setVisibility(View.GONE);
                activityHomeBinding.lHomeDrawer.flSettings.setVisibility(View.GONE);
                activityHomeBinding.lHomeDrawer.flPayments.setVisibility(View.GONE);
                activityHomeBinding.lHomeDrawer.flMerchantLogin.setVisibility(View.GONE);
                activityHomeBinding.lHomeDrawer.flRestaurantLogin.setVisibility(View.GONE);

                activityHomeBinding.lHomeDrawer.rbOrders.setVisibility(View.GONE);
                activityHomeBinding.lHomeDrawer.rbOrdersHistory.setVisibility(View.GONE);
                activityHomeBinding.lHomeDrawer.rbChats.setVisibility(View.GONE);
                activityHomeBinding.lHomeDrawer.rbReservations.setVisibility(View.GONE);
                activityHomeBinding.lHomeDrawer.rbRatingReviews.setVisibility(View.GONE);
                activityHomeBinding.lHomeDrawer.rbMenu.setVisibility(View.GONE);
                activityHomeBinding.lHomeDrawer.rbSettings.setVisibility(View.GONE);
                activityHomeBinding.lHomeDrawer.rbMerchantLogin.setVisibility(View.GONE);
                activityHomeBinding.lHomeDrawer.rbRestaurantLogin.setVisibility(View.VISIBLE);
                activityHomeBinding.lHomeDrawer.rbOverView.setVisibility(View.GONE);
                activityHomeBinding.llLogout.setVisibility(View.VISIBLE);
            }

            // Runs after merchantRole may have been set to -1 above, so the colours and rows match
            // the adjusted role.
            updateMerchantView();

            // The change-IP rows appear only when the default printer name contains "ip printer",
            // ignoring case; for example "Network IP Printer" matches.
            if (myApp.getMyPreferences().getDefaultPrinter() != null && myApp.getMyPreferences().getDefaultPrinter().toLowerCase(Locale.ROOT).contains("ip printer")) {
                activityHomeBinding.lHomeDrawer.rbChangeIP.setVisibility(View.VISIBLE);
                activityHomeBinding.lHomeDrawer.flChangePrinterIP.setVisibility(View.VISIBLE);
            } else {
                activityHomeBinding.lHomeDrawer.rbChangeIP.setVisibility(View.GONE);
                activityHomeBinding.lHomeDrawer.flChangePrinterIP.setVisibility(View.GONE);
            }

            activityHomeBinding.lHomeDrawer.flChangePrinter.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Scans every card reader of the stored business and returns true if any has connectivity
     * stripebluetooth or posbluetooth, ignoring case. For connectivity values [usb, POSBluetooth]
     * the result is true; an empty list gives false.
     */
    private boolean isIsContainsReader() {
        boolean isContainReader = false;
        for (int i = 0; i < myApp.getMyPreferences().getMerchantBusinesses().card_readers.size(); i++) {
            MerchantCardReader merchantCardReader = myApp.getMyPreferences().getMerchantBusinesses().card_readers.get(i);
            if (merchantCardReader.connectivity.equalsIgnoreCase("stripebluetooth") || merchantCardReader.connectivity.equalsIgnoreCase("posbluetooth")) {
                isContainReader = true;
            }
        }
        return isContainReader;
    }

    /**
     * Chooses the first screen by priority. A pending card-reader restart opens the payment screen
     * for the current theme. Otherwise a restaurant login opens its destination or, if there is
     * none, HomeFragment. Without a restaurant login, the merchant dashboard opens if a merchant
     * is logged in.
     */
    private void handleNavigation() {
        try {
            if (myApp.getMyPreferences().isReStartFromCardReader()) {
                isCardReaderReStart = true;
                // The restart flag is cleared before navigating, so only one launch returns to the
                // payment screen.
                myApp.getMyPreferences().saveReStartFromCardReader(false);

                if (myApp.getMyPreferences().getPaymentTheme().equalsIgnoreCase("theme2")) {
                    changeFragment(new Theme2PaymentSelection());
                } else
                    changeFragment(CardReaderPaymentFragment.getInstance());

            } else if (loggedInRestaurant != null) {

                // The destination must equal one of four fixed names, ignoring case. Any other
                // non-null value opens no fragment from this method.
                if (destination != null) {
                    if (destination.equalsIgnoreCase("orders")) {
                        checkNavigationItem(activityHomeBinding.lHomeDrawer.vOrders);
                        changeFragment(new OrdersFragment());
                    }

                    if (destination.equalsIgnoreCase("orders history")) {
                        checkNavigationItem(activityHomeBinding.lHomeDrawer.vOrdersHistory);
                        changeFragment(OrdersAllFragment.getInstance());
                    }

                    if (destination.equalsIgnoreCase("reservations")) {
                        checkNavigationItem(activityHomeBinding.lHomeDrawer.vReservations);
                        changeFragment(ReservationsFragment.getInstance());
                    }

                    // The banking destination marks the vReviewsRating indicator, as the banking
                    // drawer row does in setListner.
                    if (destination.equalsIgnoreCase(Constants.BANKING)) {
                        checkNavigationItem(activityHomeBinding.lHomeDrawer.vReviewsRating);
                        changeFragment(CaxTonCardAndBank.newInstance());
                    }

                } else {
                    activityHomeBinding.lHomeDrawer.rbOverView.setChecked(true);
                    checkNavigationItem(activityHomeBinding.lHomeDrawer.vOverview);
                    changeFragment(HomeFragment.getInstance());
                }
            } else {
                // With no restaurant login, the merchant-overview indicator is marked even when no
                // merchant is logged in, but a fragment is opened only for a merchant.
                activityHomeBinding.lHomeDrawer.rbOverView.setChecked(true);
                checkNavigationItem(activityHomeBinding.lHomeDrawer.vMerchantOverview);

                if (loggedInMerchant != null)
                    changeFragment(MerchantDashboardFragment.getInstance());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Handles rbGroup radio selection. Every branch first dismisses the progress dialog and closes
     * the drawer. Screen radios record lastCheckedId; the login radios finish this activity
     * instead.
     */
    @SuppressLint("NonConstantResourceId")
    private void listenSidebarItemsClick() {
        activityHomeBinding.lHomeDrawer.rbGroup.setOnCheckedChangeListener((group, checkedId) -> {
            if (progressDialog != null) progressDialog.dismiss();
            activityHomeBinding.drawerLayout.closeDrawer(GravityCompat.START);

            // Overview opens HomeFragment for a restaurant login, otherwise the merchant dashboard
            // for a merchant login. lastCheckedId is recorded in either case.
            if (checkedId == R.id.rbOverView) {

                if (loggedInRestaurant != null)
                    changeFragment(HomeFragment.getInstance());
                else if (loggedInMerchant != null)
                    changeFragment(MerchantDashboardFragment.getInstance());

                lastCheckedId = checkedId;
            } else if (checkedId == R.id.rbOrders) {
                changeFragment(new OrdersFragment());
                lastCheckedId = checkedId;
            } else if (checkedId == R.id.rbReservations) {
                changeFragment(ReservationsFragment.getInstance());
                lastCheckedId = checkedId;
            } else if (checkedId == R.id.rbChats) {
                changeFragment(ChatHistoryFragment.getInstance());
                lastCheckedId = checkedId;
            } else if (checkedId == R.id.rbRatingReviews) {
                changeFragment(ReviewFragment.getInstance());
                lastCheckedId = checkedId;
            } else if (checkedId == R.id.rbPayments) {
                changeFragment(PaymentFragment.getInstance());
                lastCheckedId = checkedId;
            } else if (checkedId == R.id.rbSelcetDevice) {
                changeFragment(MerchantDashboardFragment.getInstance());
                lastCheckedId = checkedId;
            } else if (checkedId == R.id.rbSettings) {
                changeFragment(SettingsFragment.getInstance());
                lastCheckedId = checkedId;
            } else if (checkedId == R.id.rbRestaurantLogin) {
                startActivity(new Intent(HomeActivity.this, LoginActivity.class));
                finish();
            } else if (checkedId == R.id.rbMerchantLogin) {
                startActivity(new Intent(HomeActivity.this, LoginActivity.class).putExtra("select_restaurant", false));
                finish();
            } else if (checkedId == R.id.rbChangeIP) {
                if (lastCheckedId != -1) {
                    activityHomeBinding.lHomeDrawer.rbGroup.setOnCheckedChangeListener(null);
                    activityHomeBinding.lHomeDrawer.rbGroup.check(lastCheckedId);
                    listenSidebarItemsClick();
                } else
                    activityHomeBinding.lHomeDrawer.rbChangeIP.setChecked(false);

                EnterIPDialogFragment.getInstance().show(getSupportFragmentManager(), "enter_ip");
            }
        });
    }

    /**
     * Wires the drawer rows, the menu shortcut and the new-order banner. Most actions are wrapped
     * in validateDevice, so they run only after the device registration comes back approved;
     * logout and business change skip that check.
     */
    @SuppressLint("NonConstantResourceId")
    private void setListner() {
        activityHomeBinding.ivNext.setOnClickListener(view -> validateDevice(() -> {
            checkNavigationItem(activityHomeBinding.lHomeDrawer.vMenu);
            changeFragment(MenuFragment.getInstance());
            return null;
        }));

        activityHomeBinding.tvMenu.setOnClickListener(view -> validateDevice(() -> {
            checkNavigationItem(activityHomeBinding.lHomeDrawer.vMenu);
            changeFragment(MenuFragment.getInstance());
            return null;
        }));

        // ------------------- GO TO ORDERS SECTION -----------
        activityHomeBinding.lAppBarMain.lCustomerToast.toastLayoutRoot.setOnClickListener(v -> validateDevice(() -> {
            activityHomeBinding.lHomeDrawer.flOrders.performClick();
            return null;
        }));

        activityHomeBinding.lHomeDrawer.flMerchantLogin.setOnClickListener(view -> validateDevice(() -> {
            startActivity(new Intent(HomeActivity.this, LoginActivity.class).putExtra("select_restaurant", false));
            finish();
            return null;
        }));

        // ----------------- Banking Service -------------
        activityHomeBinding.lHomeDrawer.flBankingService.setOnClickListener(view -> validateDevice(() -> {
            checkNavigationItem(activityHomeBinding.lHomeDrawer.vReviewsRating);
            changeFragment(CaxTonCardAndBank.newInstance());
            return null;
        }));

        // An admin (role 2) goes straight to restaurant login. Any other role must first enter the
        // supervisor or admin password.
        activityHomeBinding.lHomeDrawer.flRestaurantLogin.setOnClickListener(view -> validateDevice(() -> {
            if (merchantRole != 2)
                askForMerchantPasswordAndLetThemDoRestaurantLogin(true);
            else {
                startActivity(new Intent(HomeActivity.this, LoginActivity.class));
                finish();
            }
            return null;
        }));

        // Logout accepts the user, supervisor or admin password and returns to LoginActivity with
        // select_restaurant = false.
        activityHomeBinding.llLogout.setOnClickListener(view -> askForPasswordAndLetThemGoToLoginScreen(false));

        activityHomeBinding.lHomeDrawer.flOverview.setOnClickListener(view -> validateDevice(() -> {
            checkNavigationItem(activityHomeBinding.lHomeDrawer.vOverview);

            if (loggedInRestaurant != null)
                changeFragment(HomeFragment.getInstance());
            return null;
        }));

        // Business change skips device validation and passes TransportActivity the
        // restaurant_selection destination, plus flags telling it to finish and that it was opened
        // from a business change.
        activityHomeBinding.lHomeDrawer.flBusinessChange.setOnClickListener(view -> {
            checkNavigationItem(activityHomeBinding.lHomeDrawer.vBusinessChange);
            startActivity(new Intent(HomeActivity.this, TransportActivity.class).putExtra("destination", "restaurant_selection").putExtra("finish", true).putExtra("is_from_business_change", true));
        });

        activityHomeBinding.lHomeDrawer.flMerchantOverview.setOnClickListener(view -> validateDevice(() -> {
            checkNavigationItem(activityHomeBinding.lHomeDrawer.vMerchantOverview);
            if (loggedInMerchant != null)
                changeFragment(MerchantDashboardFragment.getInstance());
            return null;
        }));

        activityHomeBinding.lHomeDrawer.flOrders.setOnClickListener(view -> validateDevice(() -> {
            checkNavigationItem(activityHomeBinding.lHomeDrawer.vOrders);
            changeFragment(new OrdersFragment());
            return null;
        }));

        activityHomeBinding.lHomeDrawer.flOrdersHistory.setOnClickListener(view -> validateDevice(() -> {
            checkNavigationItem(activityHomeBinding.lHomeDrawer.vOrdersHistory);
            changeFragment(OrdersAllFragment.getInstance());
            return null;
        }));

        activityHomeBinding.lHomeDrawer.flReservations.setOnClickListener(view -> validateDevice(() -> {
            checkNavigationItem(activityHomeBinding.lHomeDrawer.vReservations);
            changeFragment(ReservationsFragment.getInstance());
            return null;
        }));

        activityHomeBinding.lHomeDrawer.flChats.setOnClickListener(view -> validateDevice(() -> {
            checkNavigationItem(activityHomeBinding.lHomeDrawer.vChats);
            changeFragment(ChatHistoryFragment.getInstance());
            return null;
        }));

        activityHomeBinding.lHomeDrawer.flReviewsRating.setOnClickListener(view -> validateDevice(() -> {
            checkNavigationItem(activityHomeBinding.lHomeDrawer.vReviewsRating);
            changeFragment(ReviewFragment.getInstance());
            return null;
        }));

        activityHomeBinding.lHomeDrawer.flPayments.setOnClickListener(view -> validateDevice(() -> {
            checkNavigationItem(activityHomeBinding.lHomeDrawer.vPayments);
            changeFragment(PaymentFragment.getInstance());
            return null;
        }));

        activityHomeBinding.lHomeDrawer.flSelectdevice.setOnClickListener(view -> validateDevice(() -> {
            checkNavigationItem(activityHomeBinding.lHomeDrawer.vDeviceType);
            changeFragment(MerchantPrintersFragment.getInstance());
            return null;
        }));

        activityHomeBinding.lHomeDrawer.flMenu.setOnClickListener(view -> validateDevice(() -> {
            checkNavigationItem(activityHomeBinding.lHomeDrawer.vMenu);
            changeFragment(MenuFragment.getInstance());
            return null;
        }));

        activityHomeBinding.lHomeDrawer.flChangePrinterIP.setOnClickListener(view -> validateDevice(() -> {
            EnterIPDialogFragment.getInstance().show(getSupportFragmentManager(), "enter_ip");
            return null;
        }));

        activityHomeBinding.lHomeDrawer.flChangePrinter.setOnClickListener(view -> validateDevice(() -> {
            startActivity(new Intent(HomeActivity.this, TransportActivity.class).putExtra("destination", "printer_selection").putExtra("finish", true));
            return null;
        }));

        activityHomeBinding.lHomeDrawer.flMerchantSettings.setOnClickListener(view -> validateDevice(() -> {
            checkNavigationItem(activityHomeBinding.lHomeDrawer.vMerchantSettings);
            changeFragment(MerchantSettingsFragment.getInstance());
            return null;
        }));

        activityHomeBinding.lHomeDrawer.flSettings.setOnClickListener(view -> validateDevice(() -> {
            checkNavigationItem(activityHomeBinding.lHomeDrawer.vSettings);
            changeFragment(SettingsFragment.getInstance());
            return null;
        }));

        // The supervisor row toggles the role. From role 0 it asks for a password; from any other
        // role, including -1, it logs back out to role 0.
        activityHomeBinding.lHomeDrawer.flSupervisorLogin.setOnClickListener(view -> {
            try {
                validateDevice(() -> {
                    activityHomeBinding.drawerLayout.closeDrawer(GravityCompat.START);
                    if (merchantRole == 0) {
                        EnterPasswordDialogFragment enterPasswordDialogFragment = EnterPasswordDialogFragment.getInstance("", "Please enter password", "Please enter to login as Supervisor");
                        enterPasswordDialogFragment.show(getSupportFragmentManager(), "password");
                        enterPasswordDialogFragment.setDialogDismissListener(data -> {
                            if (data instanceof String) {
                                String password = (String) data;
                                // Passwords are compared ignoring case, supervisor first. For
                                // example, an entry matching supervisor_password gives role 1 even
                                // if it also matches admin_password. A match saves the role,
                                // recolours the drawer, broadcasts LOGIN_UPDATE and reopens the
                                // home screen.
                                if (password.equalsIgnoreCase(merchantBusinesses.supervisor_password)) {
                                    merchantRole = 1;
                                    myApp.getMyPreferences().saveMerchantRole(merchantRole);
                                    updateMerchantView();
                                    myApp.showSnackBar(HomeActivity.this, activityHomeBinding.drawerLayout, "Logged in successfully");
                                    activityHomeBinding.lHomeDrawer.tvSupervisorLogin.setText("Exit Supervisor");
                                    notifyMerchantLoginEvent();
                                    openHome();
                                } else if (password.equalsIgnoreCase(merchantBusinesses.admin_password)) {
                                    merchantRole = 2;
                                    myApp.getMyPreferences().saveMerchantRole(merchantRole);
                                    updateMerchantView();
                                    myApp.showSnackBar(HomeActivity.this, activityHomeBinding.drawerLayout, "Logged in successfully");
                                    activityHomeBinding.lHomeDrawer.tvSupervisorLogin.setText("Exit Admin");
                                    notifyMerchantLoginEvent();
                                    openHome();
                                } else {
                                    activityHomeBinding.lHomeDrawer.tvSupervisorLogin.setText("Supervisor");
                                    myApp.showSnackBar(HomeActivity.this, activityHomeBinding.drawerLayout, "Wrong password");
                                }
                            }
                        });
                    } else {
                        myApp.showSnackBar(HomeActivity.this, activityHomeBinding.drawerLayout, "Logout successfully");
                        myApp.getMyPreferences().saveMerchantRole(0);
                        merchantRole = 0;
                        updateMerchantView();
                        activityHomeBinding.lHomeDrawer.tvSupervisorLogin.setText("Supervisor");
                        getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
                        openHome();
                        notifyMerchantLoginEvent();
                    }
                    return null;
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        });

        // ------------------ Direct Debit Section -----------------
        activityHomeBinding.lHomeDrawer.flDirectDebit.setOnClickListener(view -> validateDevice(() -> {
            checkNavigationItem(activityHomeBinding.lHomeDrawer.vDirectDebit);
            changeFragment(new DDMandateCustomer());
            return null;
        }));

        // ------------------ Customer Invoice Section ----------------
        activityHomeBinding.lHomeDrawer.flCustomerInvoice.setOnClickListener(view -> validateDevice(() -> {
            checkNavigationItem(activityHomeBinding.lHomeDrawer.vCustomerInvoice);
            changeFragment(new CustomerInvoiceFragment());
            return null;
        }));
    }

    /**
     * Gates an action on server-side device approval. The request sends the business id both as a
     * path parameter and as a body field, along with the device id and FCM token. nextMethod runs
     * on the response callback only when the status is approved; errors never run it. The progress
     * dialog is shown here and dismissed in both callbacks.
     */
    private void validateDevice(Callable<Void> nextMethod) {
        try {
            progressDialog.show();

            AndroidNetworking.post(ApiEndPoints.MERCHANT_DEVICE_REGISTRATION)
                    .addPathParameter("business_id", myApp.getMyPreferences().getBusinessId())
                    .addBodyParameter("business_id", myApp.getMyPreferences().getBusinessId())
                    .addBodyParameter("device_id", myApp.getMyPreferences().getAndroidDeviceId())
                    .addBodyParameter("device_type", "Android")
                    .addBodyParameter("service_type", "Merchant")
                    .addBodyParameter("device_token", myApp.getMyPreferences().getUserFCMToken())
                    .build()
                    .getAsObject(DeviceRegistration.class, new ParsedRequestListener<DeviceRegistration>() {
                        @Override
                        public void onResponse(DeviceRegistration response) {
                            try {
                                progressDialog.dismiss();
                                // The response is saved before the checks below, so the banking
                                // test reads the registration just received.
                                myApp.getMyPreferences().saveDeviceRegistration(response);
                                if (myApp.getMyPreferences().getDeviceRegistration().caller_id && myApp.getMyPreferences().getMerchantBusinesses() != null && (myApp.getMyPreferences().getMerchantBusinesses().issuing_service || myApp.getMyPreferences().getMerchantBusinesses().pouch_service)) {
                                    if (response.caller_id)
                                        activityHomeBinding.lHomeDrawer.flBankingService.setVisibility(View.VISIBLE);
                                    else
                                        activityHomeBinding.lHomeDrawer.flBankingService.setVisibility(View.GONE);
                                } else {
                                    activityHomeBinding.lHomeDrawer.flBankingService.setVisibility(View.GONE);
                                }

                                // An empty status, or any status other than approved (ignoring
                                // case), sends the user to RegisterDeviceActivity. For example
                                // "Pending" registers, while "APPROVED" runs nextMethod.
                                if (Validators.isNullOrEmpty(response.status)) {
                                    Intent intent = new Intent(HomeActivity.this, RegisterDeviceActivity.class);
                                    startActivity(intent);
                                } else if (!Validators.isNullOrEmpty(response.status) && !response.status.equalsIgnoreCase("approved")) {
                                    Intent intent = new Intent(HomeActivity.this, RegisterDeviceActivity.class);
                                    startActivity(intent);
                                } else {
                                    // An exception thrown by the deferred action is caught and
                                    // logged by the surrounding catch.
                                    nextMethod.call();
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(ANError anError) {
                            anError.printStackTrace();
                            try {
                                progressDialog.dismiss();

                                // A connectionError detail opens NoInternetActivity with request
                                // code 67. On RESULT_OK, onActivityResult detaches and reattaches
                                // the current fragment.
                                if (anError.getErrorDetail() != null && anError.getErrorDetail().toLowerCase().equalsIgnoreCase("connectionError")) {
                                    // If we get "connectionError" then we will inform the user.
                                    Intent intent = new Intent(HomeActivity.this, NoInternetActivity.class);
                                    startActivityForResult(intent, 67);
                                }

                                // Only a 400 with a decodable ApiError shows the server's message.
                                // Every other error, including the connection case above, shows
                                // "Unknown Error".
                                if (anError.getErrorCode() == 400 && anError.getErrorAsObject(ApiError.class) != null) {
                                    ApiError error = (ApiError) anError.getErrorAsObject(ApiError.class);
                                    ToastUtils.makeToast(HomeActivity.this, error.getMessage());
                                } else {
                                    ToastUtils.makeToast(HomeActivity.this, "Unknown Error");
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
     * Fetches the business record by appending the business id to the endpoint and saves it to
     * preferences. The views pick it up the next time onPrepareOptionsMenu or updateAdminLayout
     * reads the stored record. An error only dismisses the progress dialog.
     */
    private void fetchBusinesses() {
        try {
            AndroidNetworking.get(ApiEndPoints.MERCHANT_BUSINESSES + myApp.getMyPreferences().getBusinessId())
                    .build()
                    .getAsObject(MerchantBusinesses.class, new ParsedRequestListener<MerchantBusinesses>() {
                        @Override
                        public void onResponse(MerchantBusinesses response) {
                            try {
                                myApp.getMyPreferences().saveMerchantBusinesses(response);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(ANError anError) {
                            try {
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

    /**
     * Opens the password dialog. The user password (checked by isUserP), the supervisor password
     * or the admin password all lead to LoginActivity, and this activity finishes. Dismiss data
     * that is not a String is ignored.
     */
    private void askForPasswordAndLetThemGoToLoginScreen(boolean select_restaurant) {
        try {
            EnterPasswordDialogFragment enterPasswordDialogFragment = EnterPasswordDialogFragment.getInstance("", "Please enter password", "Please enter to continue");
            enterPasswordDialogFragment.show(getSupportFragmentManager(), "password");
            enterPasswordDialogFragment.setDialogDismissListener(data -> {
                if (data instanceof String) {
                    String password = (String) data;
                    if (myApp.getMyPreferences().isUserP(password) || (merchantBusinesses != null && password.equalsIgnoreCase(merchantBusinesses.supervisor_password)) || (merchantBusinesses != null && password.equalsIgnoreCase(merchantBusinesses.admin_password))) {
                        startActivity(new Intent(HomeActivity.this, LoginActivity.class).putExtra("select_restaurant", select_restaurant));
                        finish();
                    } else
                        myApp.showSnackBar(HomeActivity.this, activityHomeBinding.drawerLayout, "Wrong password");
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Like the method above, but only the supervisor or admin password is accepted, both compared
     * ignoring case.
     */
    private void askForMerchantPasswordAndLetThemDoRestaurantLogin(boolean select_restaurant) {
        try {
            EnterPasswordDialogFragment enterPasswordDialogFragment = EnterPasswordDialogFragment.getInstance("", "Please enter password", "Please enter to continue");
            enterPasswordDialogFragment.show(getSupportFragmentManager(), "password");
            enterPasswordDialogFragment.setDialogDismissListener(data -> {
                if (data instanceof String) {
                    String password = (String) data;
                    if (password.equalsIgnoreCase(merchantBusinesses.supervisor_password) || password.equalsIgnoreCase(merchantBusinesses.admin_password)) {
                        startActivity(new Intent(HomeActivity.this, LoginActivity.class).putExtra("select_restaurant", select_restaurant));
                        finish();
                    } else
                        myApp.showSnackBar(HomeActivity.this, activityHomeBinding.drawerLayout, "Wrong password");
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends a local LOGIN_UPDATE broadcast with refresh = true after any role change, so other
     * registered components can react to it.
     */
    private void notifyMerchantLoginEvent() {
        Intent intent = new Intent(Constants.LOGIN_UPDATE);
        intent.putExtra("refresh", true);
        LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(intent);
    }

    /**
     * Applies the role's colours and rows. Roles 0 and 1 get a white toolbar and a black drawer
     * arrow; role 2 gets a red toolbar, white arrow, red header and the merchant settings row. Any
     * other value hides the supervisor and merchant-overview rows. The accent is then applied to
     * the logout bar, the address and every indicator bar.
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    private void updateMerchantView() {
        try {
            activityHomeBinding.lHomeDrawer.flSupervisorLogin.setVisibility(View.VISIBLE);
            activityHomeBinding.lHomeDrawer.flMerchantSettings.setVisibility(View.GONE);

            // The accent and header are reset to the persian defaults before the role branches, so
            // leaving admin drops the red theme.
            color_2 = getResources().getColor(R.color.persian_green);
            activityHomeBinding.rlHeader.setBackground(ContextCompat.getDrawable(this, R.drawable.nav_header_bg_persian));
            if (merchantRole == 0) {
                activityHomeBinding.lHomeDrawer.flMerchantOverview.setVisibility(View.VISIBLE);
                activityHomeBinding.lHomeDrawer.tvSupervisorLogin.setText("Supervisor");
                activityHomeBinding.lAppBarMain.toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
                activityHomeBinding.lAppBarMain.cvToolbar.setCardBackgroundColor(ContextCompat.getColor(this, R.color.white));
                activityHomeBinding.lAppBarMain.appbar.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
                actionBarDrawerToggle.getDrawerArrowDrawable().setColor(getResources().getColor(R.color.black));
            } else if (merchantRole == 1) {
                activityHomeBinding.lHomeDrawer.flMerchantOverview.setVisibility(View.VISIBLE);
                activityHomeBinding.lHomeDrawer.tvSupervisorLogin.setText("Exit Supervisor");
                activityHomeBinding.lAppBarMain.toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
                activityHomeBinding.lAppBarMain.cvToolbar.setCardBackgroundColor(ContextCompat.getColor(this, R.color.white));
                activityHomeBinding.lAppBarMain.appbar.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
                actionBarDrawerToggle.getDrawerArrowDrawable().setColor(getResources().getColor(R.color.black));
            } else if (merchantRole == 2) {
                activityHomeBinding.lHomeDrawer.flMerchantOverview.setVisibility(View.VISIBLE);
                activityHomeBinding.lHomeDrawer.flMerchantSettings.setVisibility(View.VISIBLE);
                activityHomeBinding.lHomeDrawer.tvSupervisorLogin.setText("Exit Admin");
                color_2 = getResources().getColor(R.color.toolbar_red);
                activityHomeBinding.lAppBarMain.toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.toolbar_red));
                activityHomeBinding.lAppBarMain.cvToolbar.setCardBackgroundColor(ContextCompat.getColor(this, R.color.toolbar_red));
                activityHomeBinding.lAppBarMain.appbar.setBackgroundColor(ContextCompat.getColor(this, R.color.toolbar_red));
                actionBarDrawerToggle.getDrawerArrowDrawable().setColor(getResources().getColor(R.color.white));
                activityHomeBinding.rlHeader.setBackground(ContextCompat.getDrawable(this, R.drawable.nav_header_bg_red));
            } else {
                activityHomeBinding.lHomeDrawer.flMerchantOverview.setVisibility(View.GONE);
                activityHomeBinding.lHomeDrawer.flSupervisorLogin.setVisibility(View.GONE);
                activityHomeBinding.lAppBarMain.toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
                activityHomeBinding.lAppBarMain.cvToolbar.setCardBackgroundColor(ContextCompat.getColor(this, R.color.white));
                activityHomeBinding.lAppBarMain.appbar.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
                actionBarDrawerToggle.getDrawerArrowDrawable().setColor(getResources().getColor(R.color.black));
            }


            activityHomeBinding.llLogout.setBackgroundColor(color_2);
            activityHomeBinding.tvAddress.setTextColor(color_2);
            activityHomeBinding.lHomeDrawer.vOverview.setBackgroundColor(color_2);
            activityHomeBinding.lHomeDrawer.vMerchantOverview.setBackgroundColor(color_2);
            activityHomeBinding.lHomeDrawer.vRestaurantLogin.setBackgroundColor(color_2);
            activityHomeBinding.lHomeDrawer.vMerchantLogin.setBackgroundColor(color_2);
            activityHomeBinding.lHomeDrawer.vChats.setBackgroundColor(color_2);
            activityHomeBinding.lHomeDrawer.vMenu.setBackgroundColor(color_2);
            activityHomeBinding.lHomeDrawer.vPayments.setBackgroundColor(color_2);
            activityHomeBinding.lHomeDrawer.vOrders.setBackgroundColor(color_2);
            activityHomeBinding.lHomeDrawer.vOrdersHistory.setBackgroundColor(color_2);
            activityHomeBinding.lHomeDrawer.vReservations.setBackgroundColor(color_2);
            activityHomeBinding.lHomeDrawer.vReviewsRating.setBackgroundColor(color_2);
            activityHomeBinding.lHomeDrawer.vSettings.setBackgroundColor(color_2);
            activityHomeBinding.lHomeDrawer.vDeviceType.setBackgroundColor(color_2);
            activityHomeBinding.lHomeDrawer.vMerchantSettings.setBackgroundColor(color_2);
            activityHomeBinding.lHomeDrawer.vChangePrinterIP.setBackgroundColor(color_2);
            // Rebuilds the toolbar menu so its text and icon tints follow the new role.
            invalidateOptionsMenu();
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Marks the drawer's current section. Every indicator bar is hidden, then only the one
     * identical to view is shown. A view not in this list, such as vBusinessChange or
     * vDirectDebit, leaves all bars hidden. The method then closes the drawer and recolours the
     * bars with the current accent.
     */
    private void checkNavigationItem(View view) {
        try {
            activityHomeBinding.lHomeDrawer.vOverview.setVisibility(View.GONE);
            activityHomeBinding.lHomeDrawer.vMerchantOverview.setVisibility(View.GONE);
            activityHomeBinding.lHomeDrawer.vRestaurantLogin.setVisibility(View.GONE);
            activityHomeBinding.lHomeDrawer.vMerchantLogin.setVisibility(View.GONE);
            activityHomeBinding.lHomeDrawer.vChats.setVisibility(View.GONE);
            activityHomeBinding.lHomeDrawer.vMenu.setVisibility(View.GONE);
            activityHomeBinding.lHomeDrawer.vPayments.setVisibility(View.GONE);
            activityHomeBinding.lHomeDrawer.vOrders.setVisibility(View.GONE);
            activityHomeBinding.lHomeDrawer.vOrdersHistory.setVisibility(View.GONE);
            activityHomeBinding.lHomeDrawer.vReservations.setVisibility(View.GONE);
            activityHomeBinding.lHomeDrawer.vReviewsRating.setVisibility(View.GONE);
            activityHomeBinding.lHomeDrawer.vSettings.setVisibility(View.GONE);
            activityHomeBinding.lHomeDrawer.vDeviceType.setVisibility(View.GONE);
            activityHomeBinding.lHomeDrawer.vMerchantSettings.setVisibility(View.GONE);
            activityHomeBinding.lHomeDrawer.vChangePrinterIP.setVisibility(View.GONE);

            if (view == activityHomeBinding.lHomeDrawer.vOverview)
                activityHomeBinding.lHomeDrawer.vOverview.setVisibility(View.VISIBLE);
            if (view == activityHomeBinding.lHomeDrawer.vMerchantOverview)
                activityHomeBinding.lHomeDrawer.vMerchantOverview.setVisibility(View.VISIBLE);
            if (view == activityHomeBinding.lHomeDrawer.vRestaurantLogin)
                activityHomeBinding.lHomeDrawer.vRestaurantLogin.setVisibility(View.VISIBLE);
            if (view == activityHomeBinding.lHomeDrawer.vMerchantLogin)
                activityHomeBinding.lHomeDrawer.vMerchantLogin.setVisibility(View.VISIBLE);
            if (view == activityHomeBinding.lHomeDrawer.vChats)
                activityHomeBinding.lHomeDrawer.vChats.setVisibility(View.VISIBLE);
            if (view == activityHomeBinding.lHomeDrawer.vMenu)
                activityHomeBinding.lHomeDrawer.vMenu.setVisibility(View.VISIBLE);
            if (view == activityHomeBinding.lHomeDrawer.vPayments)
                activityHomeBinding.lHomeDrawer.vPayments.setVisibility(View.VISIBLE);
            if (view == activityHomeBinding.lHomeDrawer.vOrders)
                activityHomeBinding.lHomeDrawer.vOrders.setVisibility(View.VISIBLE);
            if (view == activityHomeBinding.lHomeDrawer.vOrdersHistory)
                activityHomeBinding.lHomeDrawer.vOrdersHistory.setVisibility(View.VISIBLE);
            if (view == activityHomeBinding.lHomeDrawer.vReservations)
                activityHomeBinding.lHomeDrawer.vReservations.setVisibility(View.VISIBLE);
            if (view == activityHomeBinding.lHomeDrawer.vReviewsRating)
                activityHomeBinding.lHomeDrawer.vReviewsRating.setVisibility(View.VISIBLE);
            if (view == activityHomeBinding.lHomeDrawer.vSettings)
                activityHomeBinding.lHomeDrawer.vSettings.setVisibility(View.VISIBLE);
            if (view == activityHomeBinding.lHomeDrawer.vDeviceType)
                activityHomeBinding.lHomeDrawer.vDeviceType.setVisibility(View.VISIBLE);
            if (view == activityHomeBinding.lHomeDrawer.vMerchantSettings)
                activityHomeBinding.lHomeDrawer.vMerchantSettings.setVisibility(View.VISIBLE);
            if (view == activityHomeBinding.lHomeDrawer.vChangePrinterIP)
                activityHomeBinding.lHomeDrawer.vChangePrinterIP.setVisibility(View.VISIBLE);

            activityHomeBinding.drawerLayout.closeDrawer(GravityCompat.START);

            activityHomeBinding.lHomeDrawer.vOverview.setBackgroundColor(color_2);
            activityHomeBinding.lHomeDrawer.vMerchantOverview.setBackgroundColor(color_2);
            activityHomeBinding.lHomeDrawer.vRestaurantLogin.setBackgroundColor(color_2);
            activityHomeBinding.lHomeDrawer.vMerchantLogin.setBackgroundColor(color_2);
            activityHomeBinding.lHomeDrawer.vChats.setBackgroundColor(color_2);
            activityHomeBinding.lHomeDrawer.vMenu.setBackgroundColor(color_2);
            activityHomeBinding.lHomeDrawer.vPayments.setBackgroundColor(color_2);
            activityHomeBinding.lHomeDrawer.vOrders.setBackgroundColor(color_2);
            activityHomeBinding.lHomeDrawer.vOrdersHistory.setBackgroundColor(color_2);
            activityHomeBinding.lHomeDrawer.vReservations.setBackgroundColor(color_2);
            activityHomeBinding.lHomeDrawer.vReviewsRating.setBackgroundColor(color_2);
            activityHomeBinding.lHomeDrawer.vSettings.setBackgroundColor(color_2);
            activityHomeBinding.lHomeDrawer.vDeviceType.setBackgroundColor(color_2);
            activityHomeBinding.lHomeDrawer.vMerchantSettings.setBackgroundColor(color_2);
            activityHomeBinding.lHomeDrawer.vChangePrinterIP.setBackgroundColor(color_2);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the shared dialog_logout confirmation; confirming dismisses it and runs
     * merchantLogout, and cancelling only dismisses it.
     */
    @SuppressLint("InflateParams")
    private void askForLogout(boolean merchant) {
        try {
            androidx.appcompat.app.AlertDialog alertDialog = new androidx.appcompat.app.AlertDialog.Builder(this).create();
            alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

            LayoutInflater inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            @SuppressLint("InflateParams") final View dialogView = inflater.inflate(R.layout.dialog_logout, null);
            TextView tvCancel = dialogView.findViewById(R.id.tvCancel);
            TextView tvConfirm = dialogView.findViewById(R.id.tvConfirm);
            TextView tvInfo = dialogView.findViewById(R.id.tvInfo);

            tvConfirm.setOnClickListener(v -> {
                alertDialog.dismiss();
                merchantLogout();
            });
            tvCancel.setOnClickListener(v -> alertDialog.dismiss());
            alertDialog.setView(dialogView);
            alertDialog.setCancelable(false);

            alertDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stops the three app sounds, logs the merchant out through myApp, re-reads loggedInMerchant
     * and restarts at SplashActivity in a fresh task.
     */
    private void merchantLogout() {
        try {
            myApp.stopOrderSound();
            myApp.stopDelayedOrderSound();
            myApp.stopNewMessageSound();

            myApp.logoutMerchant(this, false);
            ToastUtils.makeToast(this, "Merchant Logout successfully");
            loggedInMerchant = myApp.getMyPreferences().getLoggedInMerchant();
            startActivity(new Intent(this, SplashActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Used only by the payment_option menu item. Both the fragment and its back-stack entry are
     * tagged theme2_payment_selection, and the new-order banner is always hidden.
     */
    private void changeFragmentTheme2(Fragment fragment) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.nav_host_fragment, fragment, "theme2_payment_selection");
        transaction.addToBackStack("theme2_payment_selection");
        transaction.commit();
        activityHomeBinding.lAppBarMain.lCustomerToast.toastLayoutRoot.setVisibility(View.GONE);
    }

    /**
     * Replaces the container fragment and adds the transaction to the back stack under
     * can_go_back, so popBackStack in onBackPressed can return to the previous screen. The banner
     * is hidden for only four fragment types.
     */
    private void changeFragment(Fragment fragment) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.nav_host_fragment, fragment);
        transaction.addToBackStack("can_go_back");
        transaction.commit();

        if (fragment instanceof OrdersFragment ||
                fragment instanceof RestaurantChatWindowFragment ||
                fragment instanceof CardReaderPaymentFragment ||
                fragment instanceof MotoAndPaymentLinkTabFragment
        ) {
            activityHomeBinding.lAppBarMain.lCustomerToast.toastLayoutRoot.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu1) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_toolbar, menu1);
        return true;
    }

    /**
     * Runs each time the menu is invalidated: after a refresh broadcast, a role change or
     * updateMerchantView. It fills the badges from allCounts, decides item visibility, tints for
     * admin, updates the drawer through updateAdminLayout, and rebinds clicks.
     */
    @SuppressLint("NonConstantResourceId")
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        MenuItem miName = menu.findItem(R.id.menu_name);
        MenuItem miOrders = menu.findItem(R.id.menu_orders);
        MenuItem miMoto = menu.findItem(R.id.menu_moto);
        MenuItem miCardReader = menu.findItem(R.id.menu_cardreader);
        MenuItem miPaymentOption = menu.findItem(R.id.payment_option);
        MenuItem miReservation = menu.findItem(R.id.menu_reservation);
        MenuItem miChat = menu.findItem(R.id.menu_chat);
        MenuItem miLogout = menu.findItem(R.id.menu_logout);

        // Each item uses a custom action view, so its labels, icons and badges are found inside
        // that view.
        AppCompatTextView tvName = miName.getActionView().findViewById(R.id.tvUserName);
        miOrders.setVisible(false);
        miChat.setVisible(false);
        miReservation.setVisible(false);
        RelativeLayout rlOrders = (RelativeLayout) miOrders.getActionView();
        LinearLayout rlMoto = (LinearLayout) miMoto.getActionView();
        LinearLayout rlCardReader = (LinearLayout) miCardReader.getActionView();
        LinearLayout rlPaymentOption = (LinearLayout) miPaymentOption.getActionView();

        RelativeLayout rlReservation = (RelativeLayout) miReservation.getActionView();
        RelativeLayout rlChat = (RelativeLayout) miChat.getActionView();
        LinearLayout rlLogout = (LinearLayout) miLogout.getActionView();

        TextView tvOrders = rlOrders.findViewById(R.id.tvOrders);
        TextView tvReservations = rlReservation.findViewById(R.id.tvReservations);
        TextView tvChat = rlChat.findViewById(R.id.tvChat);
        TextView tvMoto = rlMoto.findViewById(R.id.tvMoto);
        TextView tvLogout = rlLogout.findViewById(R.id.tvLogout);
        TextView tvCardReader = rlCardReader.findViewById(R.id.tvCardReader);
        // The payment option action view reuses the card reader layout ids and is relabelled
        // Payments.
        TextView tvPaymentOption = rlPaymentOption.findViewById(R.id.tvCardReader);
        tvPaymentOption.setText("Payments");

        ImageView ivOrders = rlOrders.findViewById(R.id.ivOrders);
        ImageView ivReservations = rlReservation.findViewById(R.id.ivReservations);
        ImageView ivChat = rlChat.findViewById(R.id.ivChat);
        ImageView ivMoto = rlMoto.findViewById(R.id.ivMoto);
        ImageView ivLogout = rlLogout.findViewById(R.id.ivLogout);
        ImageView ivCardReader = rlCardReader.findViewById(R.id.ivCardReader);
        ImageView iv_payment_option = rlPaymentOption.findViewById(R.id.ivCardReader);

        TextView tvOrderCount = rlOrders.findViewById(R.id.tvOrderCount);
        TextView tvReservationCount = rlReservation.findViewById(R.id.tvReservationCount);
        TextView tvUnreadCount = rlChat.findViewById(R.id.tvUnreadCount);
        LogUtils.e("onPrepareOptionsMenu CALLED--------------------------------------------------");

        // The same greater-than-zero rule as the drawer badges; with no counts received yet, all
        // three toolbar badges are hidden.
        if (allCounts != null) {
            if (allCounts.pending_orders > 0) {
                tvOrderCount.setVisibility(View.VISIBLE);
                tvOrderCount.setText(String.valueOf(allCounts.pending_orders));
            } else {
                tvOrderCount.setVisibility(View.GONE);
            }

            if (allCounts.pending_bookings > 0) {
                tvReservationCount.setVisibility(View.VISIBLE);
                tvReservationCount.setText(String.valueOf(allCounts.pending_bookings));
            } else {
                tvReservationCount.setVisibility(View.GONE);
            }

            if (allCounts.unread_chat > 0) {
                tvUnreadCount.setVisibility(View.VISIBLE);
                tvUnreadCount.setText(String.valueOf(allCounts.unread_chat));
            } else {
                tvUnreadCount.setVisibility(View.GONE);
            }
        } else {
            tvOrderCount.setVisibility(View.GONE);
            tvReservationCount.setVisibility(View.GONE);
            tvUnreadCount.setVisibility(View.GONE);
        }

        // The toolbar shows the restaurant name for a restaurant login and the business name for a
        // merchant-only login. With neither, the name item is hidden.
        if (loggedInRestaurant != null) {
            tvName.setText(loggedInRestaurant.restaurant_name);
            miOrders.setVisible(true);
            miChat.setVisible(true);
            miReservation.setVisible(true);
        } else if (loggedInMerchant != null) {
            tvName.setText(merchantBusinesses.name);
        } else {
            miName.setVisible(false);
        }

        // Card reader visibility: admin needs admin_permissions.payworks, supervisor needs
        // supervisor_permissions.payworks, and role 0 always sees it. For example, role 1 without
        // payworks hides it, and role -1 hides it. Logout is hidden in both branches.
        if (loggedInMerchant == null) {
            miMoto.setVisible(false);
            miCardReader.setVisible(false);
            miLogout.setVisible(false);
        } else {
            miLogout.setVisible(false);
            if (merchantRole == 2 && merchantBusinesses.admin_permissions.payworks)
                miCardReader.setVisible(true);
            else if (merchantRole == 1 && merchantBusinesses.supervisor_permissions.payworks)
                miCardReader.setVisible(true);
            else miCardReader.setVisible(merchantRole == 0);
            miMoto.setVisible(true);
        }

        /*No MOTO on S700 devices*/
        if (myApp.isS700Device)
            miMoto.setVisible(false);

        // Only admin's red toolbar gets white text and icons; every other role uses menu_color.
        if (merchantRole == 2) {
            tvOrders.setTextColor(ContextCompat.getColor(this, R.color.white));
            tvReservations.setTextColor(ContextCompat.getColor(this, R.color.white));
            tvChat.setTextColor(ContextCompat.getColor(this, R.color.white));
            tvMoto.setTextColor(ContextCompat.getColor(this, R.color.white));
            tvCardReader.setTextColor(ContextCompat.getColor(this, R.color.white));
            tvPaymentOption.setTextColor(ContextCompat.getColor(this, R.color.white));
            tvLogout.setTextColor(ContextCompat.getColor(this, R.color.white));
            ivOrders.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(this, R.color.white)));
            ivReservations.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(this, R.color.white)));
            ivChat.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(this, R.color.white)));
            ivMoto.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(this, R.color.white)));
            ivCardReader.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(this, R.color.white)));
            iv_payment_option.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(this, R.color.white)));
            ivLogout.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(this, R.color.white)));
        } else {

            tvOrders.setTextColor(ContextCompat.getColor(this, R.color.menu_color));
            tvReservations.setTextColor(ContextCompat.getColor(this, R.color.menu_color));
            tvChat.setTextColor(ContextCompat.getColor(this, R.color.menu_color));
            tvMoto.setTextColor(ContextCompat.getColor(this, R.color.menu_color));
            tvPaymentOption.setTextColor(ContextCompat.getColor(this, R.color.menu_color));
            tvCardReader.setTextColor(ContextCompat.getColor(this, R.color.menu_color));
            tvLogout.setTextColor(ContextCompat.getColor(this, R.color.menu_color));
            ivOrders.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(this, R.color.menu_color)));
            ivReservations.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(this, R.color.menu_color)));
            ivChat.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(this, R.color.menu_color)));
            ivMoto.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(this, R.color.menu_color)));
            ivCardReader.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(this, R.color.menu_color)));
            iv_payment_option.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(this, R.color.menu_color)));
            ivLogout.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(this, R.color.menu_color)));
        }
        // Called on every menu preparation, so its drawer visibility overrides what updateViews
        // and onCreate set earlier.
        updateAdminLayout();

        // This decides the orders, chat and reservation items last, replacing the restaurant-login
        // choice above. All three appear only when the business has online_service and online
        // ordering is enabled.
        if (myApp.getMyPreferences().getMerchantBusinesses().online_service && myApp.getMyPreferences().isOnlineOrderEnable()) {
            miOrders.setVisible(true);
            miChat.setVisible(true);
            miReservation.setVisible(true);
        } else {
            miOrders.setVisible(false);
            miChat.setVisible(false);
            miReservation.setVisible(false);

        }

        // The payment theme selector is shown once either payment item is visible; this method
        // never hides it again.
        if (miCardReader.isVisible() || miMoto.isVisible()) activityHomeBinding.lHomeDrawer.llPaymentTheme.setVisibility(View.VISIBLE);

        // Under theme2, visible card reader and MOTO items are replaced by the single Payments
        // item. If neither was visible, Payments stays hidden too.
        if (myApp.getMyPreferences().getPaymentTheme().equalsIgnoreCase("theme2")) {
            if (miCardReader.isVisible() || miMoto.isVisible()) {
                miCardReader.setVisible(false);
                miMoto.setVisible(false);
                miPaymentOption.setVisible(true);
            } else miPaymentOption.setVisible(false);

        } else miPaymentOption.setVisible(false);


        // The action views receive taps themselves, so each one is wired to forward its item to
        // onOptionsItemSelected.
        rlPaymentOption.setOnClickListener(v -> onOptionsItemSelected(miPaymentOption));
        rlMoto.setOnClickListener(v -> onOptionsItemSelected(miMoto));
        rlCardReader.setOnClickListener(v -> onOptionsItemSelected(miCardReader));
        rlOrders.setOnClickListener(v -> onOptionsItemSelected(miOrders));
        rlReservation.setOnClickListener(v -> onOptionsItemSelected(miReservation));
        rlChat.setOnClickListener(v -> onOptionsItemSelected(miChat));
        rlLogout.setOnClickListener(v -> onOptionsItemSelected(miLogout));

        return true;
    }

    /**
     * Sets drawer rows from the stored business flags. Direct debit and customer invoice require
     * direct_debit_service; payments, supervisor, merchant login and merchant overview depend on
     * merchant_service. The online rows depend on online_service together with the online order
     * setting.
     */
    private void updateAdminLayout() {
        activityHomeBinding.lHomeDrawer.flDirectDebit.setVisibility(View.GONE);
        activityHomeBinding.lHomeDrawer.flCustomerInvoice.setVisibility(View.GONE);
        if (myApp.getMyPreferences().getMerchantBusinesses().direct_debit_service) {
            activityHomeBinding.lHomeDrawer.flDirectDebit.setVisibility(View.VISIBLE);
            activityHomeBinding.lHomeDrawer.flCustomerInvoice.setVisibility(View.VISIBLE);
        }

        if (myApp.getMyPreferences().getMerchantBusinesses() != null
                && myApp.getMyPreferences().getMerchantBusinesses().merchant_service) {
            activityHomeBinding.lHomeDrawer.flPayments.setVisibility(View.VISIBLE);
            activityHomeBinding.lHomeDrawer.flSupervisorLogin.setVisibility(View.VISIBLE);

            if (loggedInMerchant == null) {
                activityHomeBinding.lHomeDrawer.flMerchantLogin.setVisibility(View.VISIBLE);
            }
        } else {
            activityHomeBinding.lHomeDrawer.flSupervisorLogin.setVisibility(View.GONE);
            activityHomeBinding.lHomeDrawer.flPayments.setVisibility(View.GONE);
            activityHomeBinding.lHomeDrawer.flMerchantLogin.setVisibility(View.GONE);
        }

        if (myApp.getMyPreferences().getMerchantBusinesses().merchant_service)
            activityHomeBinding.lHomeDrawer.flMerchantOverview.setVisibility(View.VISIBLE);
        else activityHomeBinding.lHomeDrawer.flMerchantOverview.setVisibility(View.GONE);

        // With online ordering active, the order, chat, reservation, review and menu rows appear
        // and Payments is shown regardless of merchant_service. Restaurant login is hidden in both
        // branches.
        if (myApp.getMyPreferences().getMerchantBusinesses().online_service && myApp.getMyPreferences().isOnlineOrderEnable()) {
            activityHomeBinding.lHomeDrawer.flPayments.setVisibility(View.VISIBLE);
            activityHomeBinding.lHomeDrawer.flOrders.setVisibility(View.VISIBLE);
            activityHomeBinding.lHomeDrawer.flOrdersHistory.setVisibility(View.VISIBLE);
            activityHomeBinding.lHomeDrawer.flChats.setVisibility(View.VISIBLE);
            activityHomeBinding.lHomeDrawer.flReservations.setVisibility(View.VISIBLE);
            activityHomeBinding.lHomeDrawer.flReviewsRating.setVisibility(View.VISIBLE);
            activityHomeBinding.lHomeDrawer.flRestaurantLogin.setVisibility(View.GONE);
            activityHomeBinding.lHomeDrawer.flMenu.setVisibility(View.VISIBLE);

        } else {
            activityHomeBinding.lHomeDrawer.flOrdersHistory.setVisibility(View.GONE);
            activityHomeBinding.lHomeDrawer.flChats.setVisibility(View.GONE);
            activityHomeBinding.lHomeDrawer.flReservations.setVisibility(View.GONE);
            activityHomeBinding.lHomeDrawer.flReviewsRating.setVisibility(View.GONE);
            activityHomeBinding.lHomeDrawer.flOrders.setVisibility(View.GONE);
            activityHomeBinding.lHomeDrawer.flRestaurantLogin.setVisibility(View.GONE);
            activityHomeBinding.lHomeDrawer.flMenu.setVisibility(View.GONE);
        }
    }

    /**
     * Always returns true, whatever the superclass returned. Orders, reservations and chat go
     * through validateDevice; MOTO, card reader and payment option open directly.
     */
    @SuppressLint("NonConstantResourceId")
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        super.onOptionsItemSelected(item);

        if (item.getItemId() == R.id.menu_orders) {
            validateDevice(() -> {
                checkNavigationItem(activityHomeBinding.lHomeDrawer.vOrders);
                changeFragment(new OrdersFragment());
                return null;
            });
        }

        if (item.getItemId() == R.id.menu_moto) {
            checkNavigationItem(activityHomeBinding.lHomeDrawer.vPayments);
            changeFragment(MotoAndPaymentLinkTabFragment.getInstance());
        }

        if (item.getItemId() == R.id.menu_cardreader) {
            checkNavigationItem(activityHomeBinding.lHomeDrawer.vPayments);
            changeFragment(CardReaderPaymentFragment.getInstance());
        }

        if (item.getItemId() == R.id.menu_reservation) {
            validateDevice(() -> {
                checkNavigationItem(activityHomeBinding.lHomeDrawer.vReservations);
                changeFragment(ReservationsFragment.getInstance());
                return null;
            });
        }

        if (item.getItemId() == R.id.menu_chat) {
            validateDevice(() -> {
                checkNavigationItem(activityHomeBinding.lHomeDrawer.vChats);
                changeFragment(ChatHistoryFragment.getInstance());
                return null;
            });
        }

        // For a supervisor or admin, logout reuses the supervisor row, which drops the role back
        // to 0. Otherwise the merchant logout confirmation is shown.
        if (item.getItemId() == R.id.menu_logout) {
            if (merchantRole > 0)
                activityHomeBinding.lHomeDrawer.flSupervisorLogin.performClick();
            else askForLogout(true);
        }

        if (item.getItemId() == R.id.payment_option) {
            changeFragmentTheme2(new Theme2PaymentSelection());
        }

        return true;
    }

    /**
     * On API levels below S the permission check is skipped. The delayed re-enable runs on the
     * calling thread's looper; a thread without one makes requireNonNull throw, and the outer
     * catch logs it.
     */
    private void turnOnOffDeviceBluetooth() {
        // This will send a request to turn on the Bluetooth.
        // If bluetooth is already on then it will turn it off &
        // turn it on after 1000 milliseconds.
        try {
            // The permission request uses request code 2.
            if (ContextCompat.checkSelfPermission(this, "android.permission.BLUETOOTH_CONNECT") == PackageManager.PERMISSION_DENIED && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                //  Ask for the permission
                ActivityCompat.requestPermissions(HomeActivity.this, new String[]{"android.permission.BLUETOOTH_CONNECT"}, 2);

            } else {
                // Permission has already been granted
                BluetoothManager bluetoothManager = (BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE);
                BluetoothAdapter bluetoothAdapter = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? bluetoothManager.getAdapter() : BluetoothAdapter.getDefaultAdapter();
                if (bluetoothAdapter.isEnabled())
                    bluetoothAdapter.disable();
                new Handler(Objects.requireNonNull(Looper.myLooper())).postDelayed(() -> {
                    try {
                        if (!bluetoothAdapter.isEnabled())
                            bluetoothAdapter.enable();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }, 1000);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns to the role's landing screen: for a restaurant login it marks Overview, refreshes
     * the admin rows and opens HomeFragment; for a merchant login it opens the dashboard. With
     * neither, nothing changes.
     */
    private void openHome() {
        try {
            if (loggedInRestaurant != null) {
                checkNavigationItem(activityHomeBinding.lHomeDrawer.vOverview);
                updateAdminLayout();
                changeFragment(HomeFragment.getInstance());
            } else if (loggedInMerchant != null) {
                checkNavigationItem(activityHomeBinding.lHomeDrawer.vMerchantOverview);
                changeFragment(MerchantDashboardFragment.getInstance());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Back handling depends on the current fragment. Landing screens ask before exiting, the main
     * section screens return home, and everything else pops the back stack, or goes home if the
     * stack is empty.
     */
    @Override
    public void onBackPressed() {
        try {
            Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
            FragmentManager fragmentManager = getSupportFragmentManager();
            // After a card-reader restart, the first back press goes home whatever screen is
            // showing.
            if (isCardReaderReStart) {
                isCardReaderReStart = false;
                openHome();
            } else if (fragment == null) {
                super.onBackPressed();
            } else if (fragment instanceof CaxTonCardAndBank) {
                CaxTonCardAndBank tonCardAndBank = (CaxTonCardAndBank) fragment;
                if (tonCardAndBank != null && tonCardAndBank.viewPager != null && tonCardAndBank.viewPager.getCurrentItem() == 1) {
                    if (tonCardAndBank.issuingCardList.caxTonWalletListAdapter.getItemCount() > 1 && tonCardAndBank.issuingCardList.rv_wallet_list.getVisibility() == View.GONE) {
                        tonCardAndBank.issuingCardList.rv_wallet_list.setVisibility(View.VISIBLE);
                        tonCardAndBank.issuingCardList.txt_life_time_balance.setVisibility(View.VISIBLE);
                        tonCardAndBank.issuingCardList.txt_wallet.setVisibility(View.VISIBLE);
                        tonCardAndBank.issuingCardList.const_wallet_detail.setVisibility(View.GONE);
                    } else {
                        if (fragmentManager.getBackStackEntryCount() > 0)
                            fragmentManager.popBackStack();
                        else openHome();
                    }
                } else {
                    if (fragmentManager.getBackStackEntryCount() > 0)
                        fragmentManager.popBackStack();
                    else openHome();
                }
            } else if (fragment instanceof HomeFragment) {
                // Both landing screens ask for exit confirmation instead of popping, so back never
                // leaves them with an empty container.
                askExitConfirmation();
            } else if (fragment instanceof MerchantDashboardFragment) {
                askExitConfirmation();
            } else if (fragment instanceof OrdersFragment ||
                    fragment instanceof ReservationsFragment ||
                    fragment instanceof ChatHistoryFragment ||
                    fragment instanceof SettingsFragment ||
                    fragment instanceof PaymentFragment ||
                    fragment instanceof ReviewFragment ||
                    fragment instanceof MerchantPrintersFragment) {
                // These section screens return to the landing screen directly rather than to
                // whatever was open before them.
                openHome();
            } else if (fragment instanceof MotoAndPaymentLinkTabFragment) {
                openHome();
            } else {

                if (fragmentManager.getBackStackEntryCount() > 0)
                    fragmentManager.popBackStack();
                else
                    openHome();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Closes every activity in the task only when the dialog returns "confirm", ignoring case; any
     * other result keeps the screen open.
     */
    private void askExitConfirmation() {
        try {
            ConfirmationExitDialogFragment confirmationExitDialogFragment = ConfirmationExitDialogFragment.getInstance();
            confirmationExitDialogFragment.show(getSupportFragmentManager(), "exit");
            confirmationExitDialogFragment.setDialogDismissListener(data -> {
                if (data instanceof String) {
                    if (((String) data).equalsIgnoreCase("confirm")) finishAffinity();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The app service is started again before the rest of the restart path runs.
     */
    @Override
    protected void onRestart() {
        myApp.initService();
        super.onRestart();
    }

    // PAYMENT LINK RESPONSE
    String print_amount, print_stripe_id, print_payment_mode, print_status;
    /**
     * Receipt text shared between managePaymentLinkResponse, which fills it, and the print
     * methods, which read it. A print therefore uses the most recent payment result. resAddress is
     * never assigned in this class, so it stays an empty string.
     */
    String title, headerA = "", headerB = "", resAddress = "", mobile___, email___, amount, entry_mod, please, status___, stripe_id, date_final, footerA, footerB, main_content;

    /**
     * Turns a pay-by-link result into receipt lines, plays the success or failure sound, and shows
     * a confirmation dialog. When that dialog is dismissed with anything other than cancel, the
     * receipt is printed on the default printer.
     */
    private void managePaymentLinkResponse(String amountResponse, String status, String transId, String phone, String email) {
        try {
            print_stripe_id = transId;
            // The amount is parsed as a float and formatted with MyApp.df. A non-numeric amount
            // throws, is caught below, and no dialog appears.
            print_amount = MyApp.df.format(Float.parseFloat(amountResponse));
            print_payment_mode = "Pay By Link";
            // Only Success and Failed (ignoring case) set print_status; any other status leaves
            // the value from an earlier call in place.
            if (status.equalsIgnoreCase("Success")) {
                myApp.startPaymentSuccessSound();
                print_status = "Approved";
            } else if (status.equalsIgnoreCase("Failed")) {
                print_status = "Failed";
                myApp.startPaymentFailedSound();
            }

            title = "Customer Copy\n";
            if (merchantBusinesses != null) {
                headerA = merchantBusinesses.header_a;
                headerB = merchantBusinesses.header_b;
            }
            amount = "£" + print_amount + "\n";
            mobile___ = "Mobile No. :" + phone;
            email___ = "Email      :" + email;
            stripe_id = "TID        :" + print_stripe_id;
            entry_mod = "Entry Mode :" + print_payment_mode;
            status___ = "Status     :" + print_status;
            please = "Please Retain Receipt\nFor Your Record\n";
            date_final = CommonFunctions.getCurrentTimeFormatted("dd-MM-yyyy hh:mm:ss a") + "\n";
            footerA = "";
            footerB = "";
            if (merchantBusinesses != null) {
                footerA = merchantBusinesses.footer_a;
                footerB = merchantBusinesses.footer_b;
            }
            // The body is four fixed-width lines: mobile, email, transaction id and entry mode,
            // followed by status. For example, "Mobile No. :" followed by the phone number, then
            // "Entry Mode :Pay By Link".
            main_content = mobile___ + "\n" +
                    email___ + "\n" + stripe_id + "\n" +
                    entry_mod + "\n" + status___ + "\n";

            String autoPrintCommand;
            // When the default printer is "mobile", the dialog's print action is labelled
            // NoConfirm and nothing is printed afterwards.
            if (myApp.getMyPreferences().getDefaultPrinter().equalsIgnoreCase("mobile"))
                autoPrintCommand = "NoConfirm";
            else autoPrintCommand = "Print";
            // The dialog subtitle is the amount alone, such as "£12.50", when there is no phone,
            // and otherwise "phone - £12.50".
            String contactAndAmountText = Validators.isNullOrEmpty(phone) ? "£" + print_amount : phone + " - £" + print_amount;
            // Any earlier result dialog is dismissed, allowing state loss, and released, so only
            // one result dialog shows at a time.
            if (myApp.animatedConfirmationDialogFragment != null) {
                myApp.animatedConfirmationDialogFragment.dismissAllowingStateLoss();
                myApp.animatedConfirmationDialogFragment = null;
            }

            // The dialog's third argument is 1 for an approved payment and 2 otherwise.
            myApp.animatedConfirmationDialogFragment = AnimatedConfirmationDialogFragment.getInstance(print_status, contactAndAmountText, print_status.equalsIgnoreCase("approved") ? 1 : 2, autoPrintCommand, "Okay");
            myApp.animatedConfirmationDialogFragment.show(getSupportFragmentManager(), "show_confirm");
            myApp.animatedConfirmationDialogFragment.setDialogDismissListener(data -> {
                try {
                    // The printer is chosen from the default printer name in this order: "ip
                    // printer", KP_80 or KP80, the CS30 string, "imin", and finally the
                    // SunmiPrinter path. A mobile default only waits 200 ms.
                    if (data instanceof String && !((String) data).equalsIgnoreCase("cancel")) {
                        if (!myApp.getMyPreferences().getDefaultPrinter().equalsIgnoreCase("mobile")) {
                            if (myApp.getMyPreferences().getDefaultPrinter().toLowerCase(Locale.ROOT).contains("ip printer")) {
                                if (zoneRichPrinter == null) {
                                    myApp.showSnackBar(this, activityHomeBinding.drawerLayout, "Printer is null");
                                } else {
                                    printZonrich("Customer Copy");
                                }
                            } else if (myApp.getMyPreferences().getDefaultPrinter().toLowerCase().contains(Constants.KP_80) || myApp.getMyPreferences().getDefaultPrinter().toLowerCase().contains(Constants.KP80)) {
                                try {
                                    if (bluetoothPrinter != null) {
                                        if (bluetoothPrinter.getConnectedPrinter() != null) {
                                            // A 200 ms pause runs before the bluetooth print
                                            // starts.
                                            CommonFunctions.functionThatDelay(200);
                                            printBT("Customer Copy");
                                        } else
                                            myApp.showSnackBar(this, activityHomeBinding.drawerLayout, "No bluetooth device found.");
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else if (myApp.getMyPreferences().getDefaultPrinter().equalsIgnoreCase(getString(R.string.ubsidi_cs30))) {
                                printCs30("Customer Copy");
                            } else if (myApp.getMyPreferences().getDefaultPrinter().toLowerCase().contains("imin")) {
                                printImin("Customer Copy");
                            } else {
                                printReceipt();
                            }
                        } else {
                            try {
                                Thread.sleep(200);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        }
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
     * The fallback print path; it starts with the customer copy.
     */
    private void printReceipt() {
        print_v1("Customer Copy");
    }

    /**
     * Prints on the UI thread through sunmiPrinter. After any copy except "merchant copy" (exact
     * match, ignoring case), it asks whether a merchant copy is needed. OK calls this method again
     * with Merchant Copy, and the prompt then stops because the title matches.
     */
    public void print_v1(String title_copy) {
        try {
            String title3 = title_copy + "\n";
            runOnUiThread(() -> {
                try {
                    sunmiPrinter.printMotoReceiptAidlUtil(myApp.merchantLogo, title3, headerA, headerB, resAddress, amount, main_content, date_final, please, footerA, footerB);
                    if (!title_copy.equalsIgnoreCase("merchant copy")) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(HomeActivity.this, R.style.AppDialog);
                        builder.setTitle("Is Merchant Copy Required ?");
                        builder.setPositiveButton("OK", (di, i) -> {
                            di.dismiss();
                            print_v1("Merchant Copy");
                        });
                        builder.setNegativeButton("SKIP", (di, i) -> {
                            di.dismiss();
                        });
                        builder.setCancelable(false);
                        builder.show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            progressDialog.dismiss();
        }
    }

    /**
     * Prints through myApp.cs20PrintHelper, then offers a merchant copy. The check uses contains
     * on the lowercased title, because title3 ends with a newline; the merchant copy itself does
     * not prompt again.
     */
    public void printCs30(String title) {
        try {
            String title3 = title + "\n";
            myApp.cs20PrintHelper.printMotoReceipt(myApp.merchantLogo, title3, headerA, headerB, resAddress, amount, main_content, date_final, please, footerA, footerB);
            if (!title3.toLowerCase().contains("merchant copy")) {
                AlertDialog.Builder builder = new AlertDialog.Builder(HomeActivity.this, R.style.AppDialog);
                builder.setTitle("Is Merchant Copy Required ?");
                builder.setPositiveButton("OK", (di, i) -> {
                    di.dismiss();
                    printCs30("Merchant Copy");
                });
                builder.setNegativeButton("SKIP", (di, i) -> {
                    di.dismiss();
                });
                builder.setCancelable(false);
                builder.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The same customer-then-merchant copy sequence as printCs30, sent through
     * myApp.iMinPrinterUtils.
     */
    public void printImin(String title) {
        try {
            String title3 = title + "\n";
            myApp.iMinPrinterUtils.printMotoReceipt(myApp.merchantLogo, title3, headerA, headerB, resAddress, amount, main_content, date_final, please, footerA, footerB);
            if (!title3.toLowerCase().contains("merchant copy")) {
                AlertDialog.Builder builder = new AlertDialog.Builder(HomeActivity.this, R.style.AppDialog);
                builder.setTitle("Is Merchant Copy Required ?");
                builder.setPositiveButton("OK", (di, i) -> {
                    di.dismiss();
                    printImin("Merchant Copy");
                });
                builder.setNegativeButton("SKIP", (di, i) -> {
                    di.dismiss();
                });
                builder.setCancelable(false);
                builder.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Connects to the saved printer IP before each copy, then prints and offers the merchant copy
     * in the same way as the other printers.
     */
    public void printZonrich(String title) {
        try {
            String title3 = title + "\n";
            zoneRichPrinter.connectPrinter(myApp.getMyPreferences().getPrinterIP());
            zoneRichPrinter.printMotoReceipt(myApp.merchantLogo, title3, headerA, headerB, resAddress, amount, main_content, date_final, please, footerA, footerB);
            if (!title3.toLowerCase().contains("merchant copy")) {
                AlertDialog.Builder builder = new AlertDialog.Builder(HomeActivity.this, R.style.AppDialog);
                builder.setTitle("Is Merchant Copy Required ?");
                builder.setPositiveButton("OK", (di, i) -> {
                    di.dismiss();
                    printZonrich("Merchant Copy");
                });
                builder.setNegativeButton("SKIP", (di, i) -> {
                    di.dismiss();
                });
                builder.setCancelable(false);
                builder.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The bluetooth print path; it follows the same copy sequence and relies on the connected
     * printer checked by managePaymentLinkResponse.
     */
    public void printBT(String title) {
        try {
            String title3 = title + "\n";
            bluetoothPrinter.printMotoReceipt(myApp.merchantLogo, title3, headerA, headerB, resAddress, amount, main_content, date_final, please, footerA, footerB);
            if (!title3.toLowerCase().contains("merchant copy")) {
                AlertDialog.Builder builder = new AlertDialog.Builder(HomeActivity.this, R.style.AppDialog);
                builder.setTitle("Is Merchant Copy Required ?");
                builder.setPositiveButton("OK", (di, i) -> {
                    di.dismiss();
                    printBT("Merchant Copy");
                });
                builder.setNegativeButton("SKIP", (di, i) -> {
                    di.dismiss();
                });
                builder.setCancelable(false);
                builder.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Created in setUpPrinters during onCreate; zoneRichPrinter stays null when no printer IP is
     * saved.
     */
    private ZoneRichPrinter zoneRichPrinter;
    private SunmiPrinter sunmiPrinter;
    private BluetoothPrinter bluetoothPrinter;

    /**
     * For request code 67 with RESULT_OK (the no-internet screen), the current fragment is
     * detached and reattached in one transaction, which rebuilds its view. Update-flow results
     * under MY_REQUEST_CODE are only logged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
            if (requestCode == 67 && resultCode == RESULT_OK) {
                if (fragment != null) {
                    FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                    ft.detach(fragment);
                    ft.attach(fragment);
                    ft.commit();
                }
            }

            if (requestCode == MY_REQUEST_CODE) {
                if (resultCode == RESULT_OK) {
                    Log.d("TAG", "Result Ok");
                } else if (resultCode == RESULT_CANCELED) {
                    Log.d("TAG", "Result Cancelled");
                } else if (resultCode == ActivityResult.RESULT_IN_APP_UPDATE_FAILED) {
                    Log.d("TAG", "Update Failure");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Registers both local receivers for the time the activity is resumed. It then checks whether
     * an update has downloaded and shows the restart dialog if so, and resumes an immediate update
     * that is already in progress.
     */
    @Override
    protected void onResume() {
        super.onResume();
        LocalBroadcastManager.getInstance(this).registerReceiver(notificationReceiver,
                new IntentFilter(Constants.NOTIFICATION));
        LocalBroadcastManager.getInstance(this).registerReceiver(networkChangeReceiver,
                new IntentFilter("NetworkChange"));

        if (myApp.appUpdateManager != null) {
            myApp.appUpdateManager
                    .getAppUpdateInfo()
                    .addOnSuccessListener(
                            appUpdateInfo -> {
                                if (appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED) {
                                    popupSnackbarForCompleteUpdate();
                                }

                                if (appUpdateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
                                    // If an in-app update is already running, resume the update.
                                    try {
                                        myApp.appUpdateManager.startUpdateFlowForResult(
                                                appUpdateInfo,
                                                AppUpdateType.IMMEDIATE,
                                                this,
                                                MY_REQUEST_CODE);
                                    } catch (IntentSender.SendIntentException e) {
                                        throw new RuntimeException(e);
                                    }
                                }
                            });
        }
    }

    /**
     * Unregisters the receivers registered in onResume, so broadcasts sent while paused are not
     * delivered to this activity.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (notificationReceiver != null)
            LocalBroadcastManager.getInstance(this).unregisterReceiver(notificationReceiver);

        if (networkChangeReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(networkChangeReceiver);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Clears Glide's request on the profile image once the activity is no longer visible.
        Glide.with(this).clear(activityHomeBinding.ivProfile);
    }

    /**
     * Opens NoInternetActivity with request code 67 whenever isConnected is false. A missing extra
     * reads as false, so that opens it too.
     */
    BroadcastReceiver networkChangeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                if (!intent.getBooleanExtra("isConnected", false)) {
                    Intent startIntent = new Intent(HomeActivity.this, NoInternetActivity.class);
                    startActivityForResult(startIntent, 67);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Reads the default display's pixel size into height and width; on failure both stay 0.
     */
    private void getHeightWidth() {
        try {
            DisplayMetrics displayMetrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            this.height = displayMetrics.heightPixels;
            this.width = displayMetrics.widthPixels;
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Returns the height recorded in onCreate, or 0 if reading the display metrics failed.
     */
    public int getHeightOfTheScreen() {
        return this.height;
    }

    /**
     * The install listener is removed before super.onDestroy runs. The binding is cleared
     * afterwards, so a late notification broadcast returns early instead of touching views.
     */
    @Override
    protected void onDestroy() {
        unRegisterList();
        super.onDestroy();
        this.activityHomeBinding = null;
    }
}
