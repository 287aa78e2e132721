/*
 * Runs a business wallet screen that shows recent and pending transactions, a masked balance that
 * a PIN reveals, card PIN and block actions, and dialogs for moving money to a bank, from a bank
 * into a wallet, or between the business pouch and wallets. initViews copies fee settings from
 * merchantBusiness and decides which action rows to show. onViewCreated builds the adapters, then
 * starts the transaction and wallet-list requests. Clicks open dialogs whose submit buttons
 * validate input and post to the server, and a successful post re-masks the balance and refetches
 * the transaction list and the business record. The field caxTonBeneficiaresModel carries the
 * amount and fee from the transfer dialog through the summary and OTP dialog into the
 * bank-transfer request, and every network error path logs the user out on 401 or 403.
 */
package com.alrovik.partner1.fragments;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.ParsedRequestListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.android.material.button.MaterialButton;
import com.alrovik.partner1.MyApp;
import com.alrovik.partner1.R;
import com.alrovik.partner1.activities.CaxTonCardListActivity;
import com.alrovik.partner1.activities.CaxTonTransctionListActivity;
import com.alrovik.partner1.adapters.CaxTonCardListAdapter;
import com.alrovik.partner1.adapters.CaxTonRecentTransactionAdapter;
import com.alrovik.partner1.adapters.CaxTonSelectWalletListAdapter;
import com.alrovik.partner1.adapters.CaxTonWalletListAdapter;
import com.alrovik.partner1.base.BaseFragment;
import com.alrovik.partner1.common.CommonFunctions;
import com.alrovik.partner1.common.Validators;
import com.alrovik.partner1.interfaces.MoneyTextWatcher1;
import com.alrovik.partner1.models.ApiError;
import com.alrovik.partner1.models.CaxTonBeneficiaresModel;
import com.alrovik.partner1.models.CaxTonCardListModel;
import com.alrovik.partner1.models.CaxTonGetPinModel;
import com.alrovik.partner1.models.CaxTonTransactionListModel;
import com.alrovik.partner1.models.CaxTonWalletTransactionModel;
import com.alrovik.partner1.models.MerchantBusinesses;
import com.alrovik.partner1.models.WalletListModel;
import com.alrovik.partner1.network.ApiEndPoints;
import com.alrovik.partner1.utils.Constants;
import com.alrovik.partner1.utils.ToastUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

/**
 * merchantBusiness, myApp and progressDialog are used throughout but not declared here, so they
 * come from BaseFragment or its supertypes. The fragment is its own click listener: onClick tells
 * clicks apart by view id, which covers the balance eye, the view-all link and the four action
 * rows that initViews registers.
 */
public class CaxTonUbsidiWallet extends BaseFragment implements View.OnClickListener {
    /**
     * These lists, labels and containers are found in initViews. The network callbacks switch
     * their visibility between a list and its empty-state text.
     */
    public RecyclerView rv_pending_transaction_list, rv_transaction_list;
    public TextView txt_wallet, tvNoData, txt_pending_no_transaction, txt_life_time_balance, txt_no_transaction,
            txt_available_balance_value, txt_view_all_transaction, txtPrice, txt_no_card;
    /**
     * Kept as a field because the countDownTimer field writes the resend countdown into it. Each
     * call to showTransferSummaryDialog points it at the link in the newest dialog.
     */
    public TextView tvResendOtp;
    Button btnStart;
    CardView card_balance;
    ConstraintLayout constNoData;
    ConstraintLayout constSummary;
    /**
     * Holds the banking-request dialog so that bankingRequestApiCall can dismiss it after the
     * server accepts the request.
     */
    Dialog dialog;
    public ConstraintLayout const_wallet_detail, const_transaction_list, const_pending_transaction_list;
    ImageView img_show_hide;
    private ConstraintLayout constTransferBank, constRedeemBank, constTransferWallet, constTransferLoadWallet;
    /**
     * Holds the wallets for the transfer and load dialog. Only walletList() sets it from outside.
     * It stays null until that call, and showWalletTransferDialog then replaces null with an empty
     * list.
     */
    private ArrayList<WalletListModel> walletListModels;
    /**
     * Filled by the fetchWalletList response and shown only in the redeem-from-bank dialog. It is
     * null until that request returns.
     */
    private ArrayList<WalletListModel> walletListModelsNotBank;
    /**
     * The card whose block or unblock request is in flight. The blockCard response flips this
     * object's card_state, not the state of the card that was passed in by id.
     */
    private CaxTonCardListModel caxTonCardListModel;
    private CaxTonCardListAdapter caxTonCardListAdapter;
    /**
     * Adapter row to refresh after a block or unblock succeeds. -1 means no row is pending, and
     * the value returns to -1 after each refresh.
     */
    private int blockUnBlockPosition = -1;
    private CaxTonRecentTransactionAdapter caxTonRecentTransactionAdapter;
    private CaxTonRecentTransactionAdapter caxTonPendingTransactionAdapter;
    public CaxTonWalletListAdapter caxTonWalletListAdapter;
    /**
     * Row in caxTonWalletListAdapter whose balance eye was tapped. enterPinDialog(true) toggles
     * this row once the PIN matches, and -1 means no row has been tapped yet.
     */
    private int walletBalancePosition = -1;
    /**
     * Set when a wallet row is selected: walletId takes the model's wallet_id and wallet_id takes
     * its id. walletId is the extra passed to the transaction-list activity.
     */
    private String wallet_id = "", walletId = "";
    /**
     * Zero until a banking request succeeds, when updateCount(1) sets it. updateUI reads it to
     * decide what the empty state shows.
     */
    private int requestCount = 0;
    /**
     * dialogTransfer is the summary and OTP dialog that a successful bank transfer dismisses.
     * dialogWalletTransfer is the most recently opened wallet transfer or load dialog, which
     * walletTransferApiCall dismisses on success.
     */
    private Dialog dialogTransfer, dialogWalletTransfer;
    /**
     * Points at the progress view of whichever transfer or summary dialog opened last. Every
     * transfer, OTP and redeem callback hides it if it is set.
     */
    private ProgressBar progressBeneficiary;
    /**
     * Read once in initViews from business_commissions. transfer_charge is a flat amount or a
     * percent, depending on transfer_charge_type, and minimum_transfer_charge is the fee floor
     * used in percentage mode.
     */
    private float minimum_transfer_charge = 0, transfer_charge = 0, transfer_charge_back = 0;
    /**
     * finance_user_phone_number is masked in the summary dialog. userBankId is put into the
     * bank-details and bank-balance URLs.
     */
    private String transfer_charge_type = "", finance_user_phone_number = "", userBankId = "";
    /**
     * Starts as an empty model so that onClick can test its id. After fetchBankDetail replaces it,
     * later bank transfers reuse the cached details, and the transfer dialog writes the amount,
     * fee and notes into it.
     */
    private CaxTonBeneficiaresModel caxTonBeneficiaresModel = new CaxTonBeneficiaresModel();
    /**
     * The OTP entry sections of the summary dialog. They stay hidden until sendOtpApi succeeds,
     * which also hides constSummary.
     */
    private LinearLayout llAfterOtpSend, llAfterOtpSend1;
    /**
     * Balance of the wallet picked in the load dialog, without a currency symbol so that
     * Float.parseFloat can read it. Each new pick clears it, so the insufficient-funds check for
     * loads is skipped until getWalletBalance returns.
     */
    private String selectedWalletBalance = "";


    /**
     * The Bundle is empty, so the fragment reads everything it needs from merchantBusiness and
     * preferences instead of from its arguments.
     */
    public static CaxTonUbsidiWallet newInstance() {
        CaxTonUbsidiWallet fragment = new CaxTonUbsidiWallet();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Can be called before or after the views exist. The null check on constTransferWallet covers
     * a call made before initViews, and initViews repeats the same test when it finds the row.
     */
    public void walletList(ArrayList<WalletListModel> walletListModels) {
        this.walletListModels = walletListModels;
        if (walletListModels != null && !walletListModels.isEmpty() && constTransferWallet != null) {
            constTransferWallet.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_cax_ton_ubsidi_wallet, container, false);
    }

    @Override
    protected void initViews(View view) {
        super.initViews(view);
        // These copies are read once. fetchBusinesses later replaces merchantBusiness but does not
        // update these fields, so fee settings stay as they were when the view was built.
        userBankId = merchantBusiness.finance_user_id;
        minimum_transfer_charge = merchantBusiness.business_commissions.minimum_transfer_charge;
        transfer_charge_back = merchantBusiness.business_commissions.transfer_charge_back;
        transfer_charge = merchantBusiness.business_commissions.wallet_transfer_charge;
        transfer_charge_type = merchantBusiness.business_commissions.wallet_transfer_charge_type;
        // The phone number for the OTP message comes from the saved preferences copy, not from the
        // in-memory merchantBusiness.
        finance_user_phone_number = myApp.getMyPreferences().getMerchantBusinesses().finance_user_phone_number;

        constTransferBank = view.findViewById(R.id.constTransferBank);
        constTransferWallet = view.findViewById(R.id.constTransferWallet);
        constTransferLoadWallet = view.findViewById(R.id.constTransferLoadWallet);
        constRedeemBank = view.findViewById(R.id.constRedeemBank);
        // Each action row is only ever made visible here. Nothing hides it, so a row whose
        // condition is false keeps whatever visibility the layout gives it.
        if (walletListModels != null && !walletListModels.isEmpty()) {
            constTransferWallet.setVisibility(View.VISIBLE);
        }

        // The transfer-to-bank row needs finance_user_id, because fetchBankDetail builds its URL
        // from userBankId, which is copied from that field.
        if (!Validators.isNullOrEmpty(merchantBusiness.finance_user_id)) {
            constTransferBank.setVisibility(View.VISIBLE);
        }
        if (merchantBusiness.load_bank) {
            constRedeemBank.setVisibility(View.VISIBLE);
        }
        if (merchantBusiness.load_wallet) {
            constTransferLoadWallet.setVisibility(View.VISIBLE);
        }

        btnStart = view.findViewById(R.id.btnStart);
        constNoData = view.findViewById(R.id.constNoData);
        img_show_hide = view.findViewById(R.id.img_show_hide);
        rv_transaction_list = view.findViewById(R.id.rv_transaction_list);
        rv_pending_transaction_list = view.findViewById(R.id.rv_pending_transaction_list);
        txt_available_balance_value = view.findViewById(R.id.txt_available_balance_value);
        tvNoData = view.findViewById(R.id.tvNoData);
        txt_life_time_balance = view.findViewById(R.id.txt_life_time_balance);
        txt_wallet = view.findViewById(R.id.txt_wallet);
        txt_no_transaction = view.findViewById(R.id.txt_no_transaction);
        txt_pending_no_transaction = view.findViewById(R.id.txt_pending_no_transaction);
        txt_view_all_transaction = view.findViewById(R.id.txt_view_all_transaction);
        txt_no_card = view.findViewById(R.id.txt_no_card);
        card_balance = view.findViewById(R.id.card_balance);
        const_wallet_detail = view.findViewById(R.id.const_wallet_detail);
        const_transaction_list = view.findViewById(R.id.const_transaction_list);
        const_pending_transaction_list = view.findViewById(R.id.const_pending_transaction_list);
        // All click listeners point at this fragment, and onClick tells them apart by id.
        img_show_hide.setOnClickListener(this);
        txt_view_all_transaction.setOnClickListener(this);
        constTransferBank.setOnClickListener(this);
        constTransferWallet.setOnClickListener(this);
        constTransferLoadWallet.setOnClickListener(this);
        constRedeemBank.setOnClickListener(this);
        // Starts masked: the eye is not activated, and the placeholder string replaces the figure.
        // onClick treats "not activated" as hidden and asks for the PIN before showing the
        // balance.
        img_show_hide.setImageResource(R.mipmap.ic_hide_password);
        txt_available_balance_value.setText(getString(R.string.xxxxx));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initAdapter must run first, because the fetch callbacks hand their lists to the adapters
        // it creates. All three requests share one progressDialog, so the first callback to finish
        // dismisses it while the others may still be running.
        initAdapter();
        fetchWalletTransactionList();
        fetchPendingWalletTransactionList();
        fetchWalletList();
        // Opens the wallet-service request form. A successful request later hides this button
        // through updateUI.
        btnStart.setOnClickListener(view1 -> {
            showRequestWalletDialog();
        });
    }

    /**
     * Only bankingRequestApiCall calls this, with 1, just before updateUI.
     */
    public void updateCount(int s) {
        requestCount = s;
    }

    /**
     * With requestCount above zero, the no-data text changes to the submitted message and the
     * start button is hidden. Otherwise the no-data container is shown. When tvNoData is null, the
     * container is shown without a count check.
     */
    private void updateUI() {
        if (tvNoData != null) {
            if (requestCount > 0) {
                tvNoData.setText("Your have submitted request for wallet service.");
                btnStart.setVisibility(View.GONE);
            } else {
                constNoData.setVisibility(View.VISIBLE);

            }
        } else {
            constNoData.setVisibility(View.VISIBLE);
        }
    }

    private void initAdapter() {
        // The callback has two roles. A null object means the eye icon of the row at position was
        // tapped: hiding flips isShowPassword straight away, while showing goes through
        // enterPinDialog(true). A non-null object is a row selection: it re-masks the top balance
        // and stores both ids of the chosen wallet.
        caxTonWalletListAdapter = new CaxTonWalletListAdapter(new ArrayList<>(), (position, o) -> {
            if (o == null) {
                walletBalancePosition = position;
                if (caxTonWalletListAdapter.getList().get(walletBalancePosition).isShowPassword) {
                    caxTonWalletListAdapter.getList().get(walletBalancePosition).isShowPassword =
                            !caxTonWalletListAdapter.getList().get(walletBalancePosition).isShowPassword;
                    caxTonWalletListAdapter.notifyItemChanged(walletBalancePosition);
                } else {
                    enterPinDialog(true);
                }

            } else {
                img_show_hide.setActivated(false);
                img_show_hide.setImageResource(R.mipmap.ic_hide_password);
                txt_available_balance_value.setText(getString(R.string.xxxxx));
                WalletListModel walletListModel = (WalletListModel) o;
                walletId = walletListModel.wallet_id;
                wallet_id = walletListModel.id;
            }
        });

        // Three callbacks are passed. The first does nothing, the second loads the PIN image for
        // the card's id, and the third toggles blocking. Only an Active card asks for
        // confirmation. Any other state goes straight to blockCard, which unblocks when the state
        // is Blocked and blocks otherwise.
        caxTonCardListAdapter = new CaxTonCardListAdapter(false, new ArrayList<>(), (position, o) -> {
        }, (position, o) -> {
            fetchPinImage(((CaxTonCardListModel) o).id);
        }, (position, o) -> {
            blockUnBlockPosition = position;
            caxTonCardListModel = (CaxTonCardListModel) o;
            if (caxTonCardListModel.card_state.equalsIgnoreCase("Active")) {
                blockConfirmationDialog(caxTonCardListModel.id, caxTonCardListModel.card_state);
            } else {
                blockCard(caxTonCardListModel.id, caxTonCardListModel.card_state);
            }
        });

        // The recent and pending lists share one adapter class. The pending instance gets an extra
        // true flag, and both row callbacks are empty.
        caxTonRecentTransactionAdapter = new CaxTonRecentTransactionAdapter(new ArrayList<>(), (position, o) -> {
        });

        caxTonPendingTransactionAdapter = new CaxTonRecentTransactionAdapter(new ArrayList<>(), true,
                (position, o) -> {
                });

        // Attached before any fetch returns, so notifyList in the callbacks always has an adapter
        // on screen.
        rv_pending_transaction_list.setAdapter(caxTonPendingTransactionAdapter);
        rv_transaction_list.setAdapter(caxTonRecentTransactionAdapter);
    }

    /**
     * Reuses the logout dialog layout, hiding its animation and second info line. It cannot be
     * cancelled, so the user must press Confirm, which calls blockCard and then dismisses, or
     * Cancel.
     */
    private void blockConfirmationDialog(String id, String card_state) {
        final AlertDialog alertDialog = new AlertDialog.Builder(requireContext()).create();
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        LayoutInflater factory = (LayoutInflater) requireActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View dView = factory.inflate(R.layout.dialog_logout, null);
        LottieAnimationView animation_view = dView.findViewById(R.id.animation_view);
        animation_view.setVisibility(View.GONE);
        TextView tvInfo1 = dView.findViewById(R.id.tvInfo1);
        TextView tvInfo = dView.findViewById(R.id.tvInfo);
        tvInfo1.setVisibility(View.INVISIBLE);
        tvInfo.setText("Are you sure you want to blocked?");
        TextView tvCancel = dView.findViewById(R.id.tvCancel);
        TextView tvConfirm = dView.findViewById(R.id.tvConfirm);
        tvConfirm.setOnClickListener(view -> {
            blockCard(id, card_state);
            alertDialog.dismiss();
        });
        tvCancel.setOnClickListener(view -> alertDialog.dismiss());
        alertDialog.setView(dView);
        alertDialog.setCancelable(false);
        alertDialog.show();
    }


    /**
     * Asks for page 1 with 3 items per page, covering the last 21 days up to today. The server
     * filters on from_date and to_date as yyyy-MM-dd strings, and is_admin is sent as 0.
     */
    private void fetchWalletTransactionList() {
        try {
            progressDialog.show();
            HashMap<String, String> hashMap = new HashMap<>();
            hashMap.put("business_id", merchantBusiness.id);
            hashMap.put("page", String.valueOf(1));
            hashMap.put("per_page", String.valueOf(3));
            hashMap.put("is_admin", String.valueOf(0));
            Calendar calenderForFromDate = Calendar.getInstance();
            Calendar calenderForToDate = Calendar.getInstance();
            // Only the start date moves back 21 days, so the window spans 21 days before today
            // through today.
            calenderForFromDate.add(Calendar.DATE, -21);
            hashMap.put("from_date", CommonFunctions.formatMiliToDesireFormat(calenderForFromDate.
                    getTimeInMillis(), "yyyy-MM-dd"));
            hashMap.put("to_date", CommonFunctions.formatMiliToDesireFormat(calenderForToDate.
                    getTimeInMillis(), "yyyy-MM-dd"));
            AndroidNetworking.get(ApiEndPoints.POUCH_HISTORIES)
                    .addQueryParameter(hashMap)
                    .build()
                    .getAsObject(CaxTonWalletTransactionModel.class,
                            new ParsedRequestListener<CaxTonWalletTransactionModel>() {

                                @Override
                                public void onResponse(CaxTonWalletTransactionModel response) {
                                    try {
                                        progressDialog.dismiss();
                                        Log.e("onResponse", "Wallet Transaction list response is " + response.caxTonTransactionListModels);
                                        // Any successful reply shows the balance card and the
                                        // wallet and transaction sections, and hides the wallet
                                        // label and the lifetime balance. The same set of views is
                                        // switched by the pending-list callback, so whichever
                                        // returns first reveals them.
                                        card_balance.setVisibility(View.VISIBLE);
                                        const_wallet_detail.setVisibility(View.VISIBLE);
                                        const_transaction_list.setVisibility(View.VISIBLE);
                                        txt_wallet.setVisibility(View.GONE);
                                        txt_life_time_balance.setVisibility(View.GONE);

                                        // The view-all link is shown only when there is at least
                                        // one recent item, since it leads to the full list. If the
                                        // reply's list is null, the exception is caught here after
                                        // the sections above have already been made visible.
                                        if (response.caxTonTransactionListModels.isEmpty()) {
                                            txt_no_transaction.setVisibility(View.VISIBLE);
                                            rv_transaction_list.setVisibility(View.GONE);
                                            txt_view_all_transaction.setVisibility(View.GONE);
                                        } else {
                                            txt_no_transaction.setVisibility(View.GONE);
                                            rv_transaction_list.setVisibility(View.VISIBLE);
                                            txt_view_all_transaction.setVisibility(View.VISIBLE);
                                            caxTonRecentTransactionAdapter.notifyList(response.caxTonTransactionListModels, true);
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }

                                @Override
                                public void onError(ANError anError) {
                                    try {
                                        // The empty state is shown before the error is classified,
                                        // so the list stays hidden whatever the error code.
                                        txt_no_transaction.setVisibility(View.VISIBLE);
                                        rv_transaction_list.setVisibility(View.GONE);
                                        txt_view_all_transaction.setVisibility(View.GONE);
                                        progressDialog.dismiss();
                                        // 401 and 403 clear both stored logins and toast "Session
                                        // expired". Other codes above 200 are parsed into ApiError
                                        // and logged here without any message to the user. Codes
                                        // of 200 or less get the generic snack message.
                                        if (anError.getErrorCode() == 401 || anError.getErrorCode() == 403) {
                                            myApp.getMyPreferences().logoutMerchant();
                                            myApp.getMyPreferences().logout();
                                            ToastUtils.makeLongToast(requireActivity(), "Session expired");
                                        } else {
                                            if (anError.getErrorCode() > 200) {
                                                ApiError apiError = anError.getErrorAsObject(ApiError.class);
                                                Log.e("onError", "onError " + anError.getMessage());
                                            } else {
                                                ToastUtils.makeSnackToast(requireActivity(), "Something went wrong!!");
                                            }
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
     * nopaginate=1 makes the reply a plain JSON array, which is why getAsObjectList is used.
     * wallet_transfer=1 is sent as a filter on the payout-requests endpoint.
     */
    private void fetchPendingWalletTransactionList() {
        try {
            progressDialog.show();
            HashMap<String, String> hashMap = new HashMap<>();
            hashMap.put("business_id", merchantBusiness.id);
            hashMap.put("nopaginate", String.valueOf(1));
            hashMap.put("wallet_transfer", String.valueOf(1));
            AndroidNetworking.get(ApiEndPoints.PAYOUT_REQUESTES)
                    .addQueryParameter(hashMap)
                    .build()
                    .getAsObjectList(CaxTonTransactionListModel.class,
                            new ParsedRequestListener<ArrayList<CaxTonTransactionListModel>>() {

                                @Override
                                public void onResponse(ArrayList<CaxTonTransactionListModel> response) {
                                    try {
                                        progressDialog.dismiss();
                                        Log.e("onResponse", "Wallet Transaction list response is " + response);
                                        card_balance.setVisibility(View.VISIBLE);
                                        const_wallet_detail.setVisibility(View.VISIBLE);
                                        const_pending_transaction_list.setVisibility(View.VISIBLE);
                                        txt_wallet.setVisibility(View.GONE);
                                        txt_life_time_balance.setVisibility(View.GONE);

                                        // An empty array shows the pending empty text. Otherwise
                                        // the whole array goes to the pending adapter in one call.
                                        if (response.isEmpty()) {
                                            txt_pending_no_transaction.setVisibility(View.VISIBLE);
                                            rv_pending_transaction_list.setVisibility(View.GONE);
                                        } else {
                                            txt_pending_no_transaction.setVisibility(View.GONE);
                                            rv_pending_transaction_list.setVisibility(View.VISIBLE);
                                            caxTonPendingTransactionAdapter.notifyList(response, true);
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }

                                @Override
                                public void onError(ANError anError) {
                                    try {
                                        // As with recent transactions, the empty state is set
                                        // before the error code is checked. The error detail and
                                        // code are also logged.
                                        txt_pending_no_transaction.setVisibility(View.VISIBLE);
                                        rv_pending_transaction_list.setVisibility(View.GONE);
                                        progressDialog.dismiss();
                                        Log.e("onErroronError", "onErroronErroronError " + anError.getErrorDetail() + " code " + anError.getErrorCode());
                                        if (anError.getErrorCode() == 401 || anError.getErrorCode() == 403) {
                                            myApp.getMyPreferences().logoutMerchant();
                                            myApp.getMyPreferences().logout();
                                            ToastUtils.makeLongToast(requireActivity(), "Session expired");
                                        } else {
                                            if (anError.getErrorCode() > 200) {
                                                ApiError apiError = anError.getErrorAsObject(ApiError.class);
                                                Log.e("onError", "onError " + anError.getMessage());
                                            } else {
                                                ToastUtils.makeSnackToast(requireActivity(), "Something went wrong!!");
                                            }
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

    private void blockCard(String id, String card_state) {
        try {
            progressDialog.show();
            // The endpoint is picked from the current state: Blocked calls the unblock URL and any
            // other state calls the block URL. The card id is appended to either one.
            AndroidNetworking.get(card_state.equalsIgnoreCase("Blocked") ? ApiEndPoints.CARD_UNBLOCK + id : ApiEndPoints.CARD_BLOCK + id)
                    .build()
                    .getAsObject(CaxTonGetPinModel.class, new ParsedRequestListener<CaxTonGetPinModel>() {
                        @Override
                        public void onResponse(CaxTonGetPinModel response) {
                            try {
                                progressDialog.dismiss();
                                // The response body is not read. The local copy is flipped between
                                // Blocked and Active, and it is the caxTonCardListModel field set
                                // by the adapter callback, which is the same object the
                                // confirmation path uses.
                                if (caxTonCardListModel.card_state.equalsIgnoreCase("Blocked")) {
                                    caxTonCardListModel.card_state = "Active";
                                } else {
                                    caxTonCardListModel.card_state = "Blocked";
                                }
                                // Refreshes only the tapped row, then resets the position so that
                                // a later response cannot refresh a stale row.
                                if (blockUnBlockPosition != -1) {
                                    caxTonCardListAdapter.notifyItemChanged(blockUnBlockPosition);
                                    blockUnBlockPosition = -1;
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(ANError anError) {
                            try {
                                progressDialog.dismiss();
                                if (anError.getErrorCode() == 401 || anError.getErrorCode() == 403) {
                                    myApp.getMyPreferences().logoutMerchant();
                                    myApp.getMyPreferences().logout();
                                    ToastUtils.makeLongToast(requireActivity(), "Session expired");
                                } else {
                                    if (anError.getErrorCode() > 200) {
                                        ApiError apiError = anError.getErrorAsObject(ApiError.class);
                                        Log.e("onError", "onError " + anError.getMessage());
                                        ToastUtils.makeSnackToast(requireActivity(), apiError != null ? apiError.getMessage() : "Something went wrong!!");
                                    } else {
                                        ToastUtils.makeSnackToast(requireActivity(), "Something went wrong!!");
                                    }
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
     * id goes into the balance URL, and wallet_id picks the matching entry in walletListModels.
     * The only caller passes the wallet's id for both. The entry's balance is shown with the
     * currency symbol, while selectedWalletBalance keeps the bare formatted number for the
     * insufficient-funds check.
     */
    private void getWalletBalance(String id, RecyclerView rv_wallet_list, String wallet_id) {
        try {
            progressDialog.show();
            Log.e("wallet_id", "wallet_id " + id);
            AndroidNetworking.get(ApiEndPoints.GET_BALANCE + id)
                    .build()
                    .getAsObject(WalletListModel.class, new ParsedRequestListener<WalletListModel>() {
                        @Override
                        public void onResponse(WalletListModel response) {
                            try {
                                progressDialog.dismiss();
                                if (rv_wallet_list != null) {
                                    // Every entry whose id matches is updated, and each match also
                                    // overwrites selectedWalletBalance.
                                    for (int i = 0; i < walletListModels.size(); i++) {
                                        if (Objects.equals(walletListModels.get(i).id, wallet_id)) {
                                            selectedWalletBalance = "" + MyApp.df.format(Float.parseFloat(response.balance));
                                            walletListModels.get(i).balance = myApp.currencySymbol + MyApp.df.format(Float.parseFloat(response.balance));
                                        }
                                    }
                                    // The dialog's adapter was built on walletListModels, so
                                    // changing the entries and then notifying redraws the new
                                    // balance in place.
                                    rv_wallet_list.getAdapter().notifyDataSetChanged();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(ANError anError) {
                            try {
                                progressDialog.dismiss();
                                if (anError.getErrorCode() == 401 || anError.getErrorCode() == 403) {
                                    myApp.getMyPreferences().logoutMerchant();
                                    myApp.getMyPreferences().logout();
                                    ToastUtils.makeLongToast(requireActivity(), "Session expired");
                                } else {
                                    if (anError.getErrorCode() > 200) {
                                        ApiError apiError = anError.getErrorAsObject(ApiError.class);
                                        Log.e("onError", "onError " + anError.getMessage());
                                        ToastUtils.makeSnackToast(requireActivity(), apiError != null ? apiError.getMessage() : "Something went wrong!!");
                                    } else {
                                        ToastUtils.makeSnackToast(requireActivity(), "Something went wrong!!");
                                    }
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

    private void fetchPinImage(String id) {
        try {
            Log.e("cardIdcardIdcardId", "cardIdcardId " + id);
            progressDialog.show();
            // The card id is appended to the PIN endpoint. The reply's pin_image goes straight to
            // showPinDialog, which loads it with Glide.
            AndroidNetworking.get(ApiEndPoints.GET_PIN + id)
                    .build()
                    .getAsObject(CaxTonGetPinModel.class, new ParsedRequestListener<CaxTonGetPinModel>() {
                        @Override
                        public void onResponse(CaxTonGetPinModel response) {
                            try {
                                progressDialog.dismiss();
                                showPinDialog(response.pin_image);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(ANError anError) {
                            try {
                                progressDialog.dismiss();
                                if (anError.getErrorCode() == 401 || anError.getErrorCode() == 403) {
                                    myApp.getMyPreferences().logoutMerchant();
                                    myApp.getMyPreferences().logout();
                                    ToastUtils.makeLongToast(requireActivity(), "Session expired");
                                } else {
                                    if (anError.getErrorCode() > 200) {
                                        ApiError apiError = anError.getErrorAsObject(ApiError.class);
                                        Log.e("onError", "onError " + anError.getMessage());
                                        ToastUtils.makeSnackToast(requireActivity(), apiError != null ? apiError.getMessage() : "Something went wrong!!");
                                    } else {
                                        ToastUtils.makeSnackToast(requireActivity(), "Something went wrong!!");
                                    }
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

    @Override
    public void onClick(View v) {
        // The eye's activated state stands for "balance visible". Hiding needs no PIN, while
        // showing opens enterPinDialog(false), which sets the activated state after a correct PIN.
        if (v.getId() == R.id.img_show_hide) {
            if (img_show_hide.isActivated()) {
                img_show_hide.setActivated(false);
                img_show_hide.setImageResource(R.mipmap.ic_hide_password);
                txt_available_balance_value.setText(getString(R.string.xxxxx));
            } else {
                enterPinDialog(false);

            }
        } else if (v.getId() == R.id.txt_view_all_card) {
            Intent intent = new Intent(requireActivity(), CaxTonCardListActivity.class);
            intent.putExtra("wallet_id", walletId);
            startActivity(intent);
        } else if (v.getId() == R.id.txt_view_all_transaction) {
            Intent intent = new Intent(requireActivity(), CaxTonTransctionListActivity.class);
            intent.putExtra(Constants.ISFROMUBSIDIWALLET, true);
            intent.putExtra("wallet_id", walletId);
            startActivity(intent);
        } else if (v.getId() == R.id.constTransferBank) {
            // Bank details are fetched only while the cached model has no id. After the first
            // fetch, later taps open the dialog at once, with pouch_weight as the balance.
            if (Validators.isNullOrEmpty(caxTonBeneficiaresModel.id)) {
                fetchBankDetail();
            } else {
                showTransferDialog(caxTonBeneficiaresModel, merchantBusiness.pouch_weight, false);
            }
        } else if (v.getId() == R.id.constRedeemBank) {
            // Redeem first asks for the bank balance, and the dialog opens from that response in
            // redeem mode. The cached model passed in is not used by getBankBalance.
            getBankBalance(caxTonBeneficiaresModel);
        } else if (v.getId() == R.id.constTransferWallet) {
            // One dialog serves both directions: true sends money from the pouch to a wallet, and
            // false loads money from a wallet.
            showWalletTransferDialog(true);
        } else if (v.getId() == R.id.constTransferLoadWallet) {
            showWalletTransferDialog(false);
        }
    }


    private void fetchBankDetail() {
        try {
            // The bank details are looked up under userBankId, which initViews copies from
            // finance_user_id.
            String url = ApiEndPoints.BENEFICIARIES_LIST + userBankId + "/bank-details";
            progressDialog.show();
            AndroidNetworking.get(url)
                    .build()
                    .getAsObject(CaxTonBeneficiaresModel.class, new ParsedRequestListener<CaxTonBeneficiaresModel>() {

                        @Override
                        public void onResponse(CaxTonBeneficiaresModel response) {
                            try {
                                // Stored before the dialog opens, so later taps on the row reuse
                                // these details, and the transfer dialog writes amount, fee and
                                // notes onto this same object.
                                caxTonBeneficiaresModel = response;
                                progressDialog.dismiss();
                                showTransferDialog(caxTonBeneficiaresModel, merchantBusiness.pouch_weight, false);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(ANError anError) {
                            try {
                                progressDialog.dismiss();
                                if (anError.getErrorCode() == 401 || anError.getErrorCode() == 403) {
                                    myApp.getMyPreferences().logoutMerchant();
                                    myApp.getMyPreferences().logout();
                                    ToastUtils.makeLongToast(requireContext(), "Session expired");
                                } else {
                                    if (anError.getErrorCode() > 200) {
                                        ApiError apiError = anError.getErrorAsObject(ApiError.class);
                                        Log.e("onError", "onError " + anError.getMessage());
                                        ToastUtils.makeSnackToast(requireActivity(), apiError != null ? apiError.getMessage() : "Something went wrong!!");
                                    } else {
                                        ToastUtils.makeSnackToast(requireActivity(), "Something went wrong!!");
                                    }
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

    private void changeFragment(Fragment fragment) {
        // Replaces whatever is in nav_host_fragment. addToBackStack lets the back button bring
        // this fragment back.
        FragmentTransaction fragmentTransaction = requireActivity().getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.nav_host_fragment, fragment);
        fragmentTransaction.addToBackStack("can_go_back");
        fragmentTransaction.commit();
    }


    //For Displaying Dialog for showing Image Pin //
    private void showPinDialog(String pin_image) {
        // The spinner shows until Glide reports either success or failure. Both callbacks return
        // false, so Glide still delivers the result or error handling to imgPin itself.
        Dialog subscDialog = new Dialog(requireContext());
        subscDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        subscDialog.setContentView(R.layout.dialog_show_pin);
        subscDialog.setCanceledOnTouchOutside(false);
        Window window = subscDialog.getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        ImageView imgPin = subscDialog.findViewById(R.id.img_pin);
        ProgressBar progress_image = subscDialog.findViewById(R.id.progress_image);
        progress_image.setVisibility(View.VISIBLE);
        ImageView imgClose = subscDialog.findViewById(R.id.img_close);
        Glide.with(this).load(pin_image).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target,
                                        boolean isFirstResource) {
                progress_image.setVisibility(View.GONE);
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource,
                                           boolean isFirstResource) {
                progress_image.setVisibility(View.GONE);
                return false;
            }
        }).into(imgPin);
        imgClose.setOnClickListener(view -> {
            subscDialog.dismiss();
        });
        // The window is full width, wraps its content's height and is centred with the dialog
        // animation. The transparent background leaves only the layout's own drawing visible, and
        // the same setup is repeated in each dialog below.
        window.setGravity(Gravity.CENTER);
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.gravity = Gravity.CENTER;
        attributes.windowAnimations = R.style.DialogAnimation;
        window.setAttributes(attributes);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        subscDialog.show();
    }


    // for display Pin Enter Dialog before Viewing Pin //
    private void enterPinDialog(boolean isFRomListBalance) {
        Dialog subscDialog = new Dialog(requireContext());
        subscDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        subscDialog.setContentView(R.layout.dialog_enter_pin);
        subscDialog.setCanceledOnTouchOutside(false);
        Window window = subscDialog.getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        MaterialButton btnSubmit = subscDialog.findViewById(R.id.btnSubmit);
        EditText etPin = subscDialog.findViewById(R.id.etPin);
        ImageView imgClose = subscDialog.findViewById(R.id.img_close);
        btnSubmit.setOnClickListener(v -> {
            // Checks run in order: empty input, then no stored access_number, then a numeric
            // comparison. Because both sides go through Integer.parseInt, leading zeros are
            // ignored: "0123" typed against a stored "123" counts as a match.
            if (etPin.getText().toString().isEmpty()) {
                etPin.setError("Please enter pin");
                etPin.requestFocus();
            } else if (merchantBusiness.access_number == null) {
                etPin.setError("Pin does not match");
                etPin.requestFocus();
            } else if (Integer.parseInt(etPin.getText().toString()) != (Integer.parseInt(merchantBusiness.access_number))) {
                etPin.setError("Pin does not match");
                etPin.requestFocus();
            } else {
                // From the wallet list, the row at walletBalancePosition has its flag toggled and
                // is redrawn. From the top eye, the balance is pouch_weight formatted to two
                // digits, or "0.00" when pouch_weight is empty, and the eye is switched to the
                // shown state.
                if (isFRomListBalance) {
                    if (walletBalancePosition != -1) {
                        caxTonWalletListAdapter.getList().get(walletBalancePosition).isShowPassword =
                                !caxTonWalletListAdapter.getList().get(walletBalancePosition).isShowPassword;
                        caxTonWalletListAdapter.notifyItemChanged(walletBalancePosition);
                    }
                } else {
                    if (Validators.isNullOrEmpty(merchantBusiness.pouch_weight)) {
                        txt_available_balance_value.setText(myApp.currencySymbol + "0.00");
                    } else {
                        txt_available_balance_value.setText(myApp.currencySymbol + String.valueOf(CommonFunctions.formatTo2Digit(Float.parseFloat(merchantBusiness.pouch_weight))));
                    }
                    img_show_hide.setActivated(true);
                    img_show_hide.setImageResource(R.mipmap.ic_show_password);
                }
                subscDialog.dismiss();
            }
        });
        imgClose.setOnClickListener(view -> {
            subscDialog.dismiss();
        });
        window.setGravity(Gravity.CENTER);
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.gravity = Gravity.CENTER;
        attributes.windowAnimations = R.style.DialogAnimation;
        window.setAttributes(attributes);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        subscDialog.show();
    }

    //For Displaying Dialog for showing Request for application //
    private void showRequestWalletDialog() {
        // Kept in the dialog field so that bankingRequestApiCall can close it after a successful
        // submit.
        dialog = new Dialog(requireContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_request_banking);
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        ProgressBar progress_image = dialog.findViewById(R.id.progress_image);
        RadioGroup rdInterest = dialog.findViewById(R.id.rdInterest);
        RadioButton radioBtnBank = dialog.findViewById(R.id.rdBank);
        RadioButton radioBtnCard = dialog.findViewById(R.id.rdCard);
        RadioButton radioBtnBoth = dialog.findViewById(R.id.rdBoth);
        // Bank is checked on open, so some option is always selected. The last branch below sends
        // Both only when neither Bank nor Card is checked.
        radioBtnBank.setChecked(true);
        EditText etName = dialog.findViewById(R.id.etName);
        EditText etEmail = dialog.findViewById(R.id.etEmail);
        EditText etNotes = dialog.findViewById(R.id.etNotes);
        EditText etPhone = dialog.findViewById(R.id.etPhone);
        ImageView imgClose = dialog.findViewById(R.id.img_close);
        MaterialButton btnSubmit = dialog.findViewById(R.id.btnSubmit);
        btnSubmit.setOnClickListener(v -> {
            // Name, email, email format and phone are required in that order, and the first
            // failing field gets the error and focus. Notes are optional and are sent even when
            // empty.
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
                HashMap<String, String> hashMap = new HashMap<>();
                hashMap.put("name", etName.getText().toString());
                hashMap.put("email", etEmail.getText().toString());
                hashMap.put("phone", etPhone.getText().toString());
                hashMap.put("message", etNotes.getText().toString());
                hashMap.put("business_id", merchantBusiness.id);
                // The interest value is the button's visible label in lower case. Changing a
                // label's text therefore changes the value sent to the server.
                if (radioBtnBank.isChecked()) {
                    hashMap.put("interest", radioBtnBank.getText().toString().toLowerCase());
                } else if (radioBtnCard.isChecked()) {
                    hashMap.put("interest", radioBtnCard.getText().toString().toLowerCase());

                } else {
                    hashMap.put("interest", radioBtnBoth.getText().toString().toLowerCase());

                }
                bankingRequestApiCall(hashMap);

            }
        });

        imgClose.setOnClickListener(view -> {
            dialog.dismiss();
        });
        window.setGravity(Gravity.CENTER);
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.gravity = Gravity.CENTER;
        attributes.windowAnimations = R.style.DialogAnimation;
        window.setAttributes(attributes);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
    }

    /**
     * Sends the form as a POST body. On success the server's message is toasted, updateCount(1)
     * and updateUI switch the empty state to "submitted", and the form dialog is dismissed.
     */
    private void bankingRequestApiCall(HashMap<String, String> hashMap) {
        try {
            progressDialog.show();
            AndroidNetworking.post(ApiEndPoints.BANKING_REQUEST)
                    .addBodyParameter(hashMap)
                    .build()
                    .getAsObject(CaxTonGetPinModel.class, new ParsedRequestListener<CaxTonGetPinModel>() {

                        @Override
                        public void onResponse(CaxTonGetPinModel response) {
                            try {
                                ToastUtils.makeLongToast(requireActivity(), response.message);
                                updateCount(1);
                                updateUI();
                                progressDialog.dismiss();
                                if (dialog != null) {
                                    dialog.dismiss();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(ANError anError) {
                            try {
                                progressDialog.dismiss();
                                if (anError.getErrorCode() == 401 || anError.getErrorCode() == 403) {
                                    myApp.getMyPreferences().logoutMerchant();
                                    myApp.getMyPreferences().logout();
                                    ToastUtils.makeLongToast(requireActivity(), "Session expired");
                                } else {
                                    if (anError.getErrorCode() > 200) {
                                        ApiError apiError = anError.getErrorAsObject(ApiError.class);
                                        Log.e("onError", "onError " + anError.getMessage());
                                        ToastUtils.makeSnackToast(requireActivity(), apiError != null ? apiError.getMessage() : "Something went wrong!!");
                                    } else {
                                        ToastUtils.makeSnackToast(requireActivity(), "Something went wrong!!");
                                    }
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

    //For Displaying Dialog for Transfer To Bank or Redeem From Bank //
    private void showTransferDialog(CaxTonBeneficiaresModel caxTonBeneficiaresModel, String balance, boolean isFromRedeemCard) {
        // Used for transfers to the bank (isFromRedeemCard false) and for redeeming from the bank
        // (true). balance is a plain numeric string, and an empty one counts as zero in
        // availableBalanceBig.
        Dialog subscDialog = new Dialog(requireContext());
        subscDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        subscDialog.setContentView(R.layout.dialog_trasfer);
        subscDialog.setCanceledOnTouchOutside(false);
        Window window = subscDialog.getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        progressBeneficiary = subscDialog.findViewById(R.id.progress_image);
        MaterialButton btnSubmit = subscDialog.findViewById(R.id.btnSubmit);
        ImageView imgClose = subscDialog.findViewById(R.id.img_close);
        RecyclerView rv_wallet_list = subscDialog.findViewById(R.id.rvWalletList);
        EditText etAmount = subscDialog.findViewById(R.id.etAmount);
        EditText etFees = subscDialog.findViewById(R.id.etFees);
        EditText etNotes = subscDialog.findViewById(R.id.etNotes);
        TextView txtFees = subscDialog.findViewById(R.id.txtFees);
        TextView txt_title = subscDialog.findViewById(R.id.txt_title);
        TextView txt_available_balance = subscDialog.findViewById(R.id.txt_available_balance);
        TextView txtRemainningAmount = subscDialog.findViewById(R.id.txtRemainningAmount);
        txt_available_balance.setVisibility(View.VISIBLE);
        txt_available_balance.setText(myApp.currencySymbol + balance + " Available funds");
        // Two watchers sit on etAmount: the money formatter and the fee watcher below. The amount
        // text can contain thousands separators, which is why every parse strips commas first.
        etAmount.addTextChangedListener(new MoneyTextWatcher1(etAmount));
        BigDecimal availableBalanceBig = Validators.isNullOrEmpty(balance) ? BigDecimal.ZERO : BigDecimal.valueOf(Double.parseDouble(balance));
        if (!isFromRedeemCard) {
            btnSubmit.setText("Submit");
            txt_title.setText("Transfer Bank");
        } else {
            btnSubmit.setText("Submit");
            txt_title.setText("Redeem From Bank");
        }
        etAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Clearing the amount hides the fee and resets its text to zero, but the model
                // keeps the last computed amounts.
                if (editable.length() == 0) {
                    txtFees.setVisibility(View.GONE);
                    etFees.setVisibility(View.GONE);
                    etFees.setText(myApp.currencySymbol + "0.00");
                } else {
                    txtFees.setVisibility(View.VISIBLE);
                    etFees.setVisibility(View.VISIBLE);
                    // With a flat charge, the fee is transfer_charge itself. For example, a charge
                    // of 1.50 and an amount "1,000" give fee 1.50, and the remaining balance shown
                    // is the available balance minus 1001.50.
                    if (transfer_charge_type.equalsIgnoreCase("flat")) {
                        float fees = 0f + transfer_charge;
                        etFees.setText(myApp.currencySymbol + String.valueOf(CommonFunctions.formatTo2Digit(fees)));
                        BigDecimal transferCharge = BigDecimal.valueOf(transfer_charge);
                        BigDecimal etAmountEnteredByUse1 = BigDecimal.valueOf(Double.parseDouble(editable.toString().replace(",", "")));
                        caxTonBeneficiaresModel.trasferChargeBig = transferCharge;
                        caxTonBeneficiaresModel.etAmountEnteredByUser = etAmountEnteredByUse1;
                        caxTonBeneficiaresModel.etFeesAmountBigDecimal = transferCharge;
                        txtRemainningAmount.setText("Deposite to Currency Balance " + myApp.currencySymbol
                                + String.valueOf(CommonFunctions.formatTo2DigitBigDecimal(availableBalanceBig.subtract(etAmountEnteredByUse1.add(transferCharge)))));
                    } else if (transfer_charge_type.equalsIgnoreCase("percentage")) {
                        BigDecimal transferCharge = BigDecimal.valueOf(transfer_charge);
                        BigDecimal minimumTransferCharge = BigDecimal.valueOf(minimum_transfer_charge);
                        BigDecimal etAmountEnteredByUser = BigDecimal.valueOf(Double.parseDouble(editable.toString().replace(",", "")));
                        BigDecimal etFeesAmount = BigDecimal.valueOf(Double.parseDouble(editable.toString().replace(",", ""))).multiply(transferCharge).divide(BigDecimal.valueOf(100));
                        caxTonBeneficiaresModel.trasferChargeBig = transferCharge;
                        caxTonBeneficiaresModel.etAmountEnteredByUser = etAmountEnteredByUser;
                        caxTonBeneficiaresModel.minimumTransferCharge = minimumTransferCharge;
                        if (etFeesAmount.compareTo(minimumTransferCharge) > 0) {
                            BigDecimal round = etFeesAmount.setScale(2, BigDecimal.ROUND_HALF_UP);
                            etFees.setText(myApp.currencySymbol + round);
                            caxTonBeneficiaresModel.etFeesAmountBigDecimal = round;
                            txtRemainningAmount.setText("Deposite to Currency Balance " + myApp.currencySymbol
                                    + String.valueOf(CommonFunctions.formatTo2DigitBigDecimal(availableBalanceBig.subtract(etAmountEnteredByUser.add(round)))));
                        } else {
                            BigDecimal round = minimumTransferCharge.setScale(2, BigDecimal.ROUND_HALF_UP);
                            etFees.setText(myApp.currencySymbol + round);
                            caxTonBeneficiaresModel.etFeesAmountBigDecimal = round;
                            txtRemainningAmount.setText("Deposite to Currency Balance " + myApp.currencySymbol
                                    + String.valueOf(CommonFunctions.formatTo2DigitBigDecimal(availableBalanceBig.subtract(etAmountEnteredByUser.add(round)))));
                        }

                    }
                }

            }
        });
        // A holder is used because the adapter lambda must change the selection, and the submit
        // lambda must read it. It stays empty until a wallet is tapped, so redeem submit refuses
        // to proceed until then.
        AtomicReference<String> wallet_id = new AtomicReference<>("");
        if (isFromRedeemCard) {
            // The bank wallet list is null if fetchWalletList has not returned, and then an empty
            // list is shown. Old balances and eye flags are cleared so that no figure from an
            // earlier dialog appears.
            if (walletListModelsNotBank == null) {
                walletListModelsNotBank = new ArrayList<>();
            }
            for (int i = 0; i < walletListModelsNotBank.size(); i++) {
                walletListModelsNotBank.get(i).balance = "";
                walletListModelsNotBank.get(i).isShowPassword = false;
            }
            rv_wallet_list.setVisibility(View.VISIBLE);
            // Tapping a wallet stores its wallet_id, clears the eye flag on every other row and
            // redraws. The tapped row's own flag is left to the adapter.
            rv_wallet_list.setAdapter(new CaxTonSelectWalletListAdapter(false, walletListModelsNotBank, (position, o) -> {
                    if (walletListModelsNotBank != null && o != null) {
                        selectedWalletBalance = "";
                        WalletListModel walletListModel = (WalletListModel) o;
                        wallet_id.set(walletListModel.wallet_id);
                        for (int i = 0; i < walletListModelsNotBank.size(); i++) {
                            if (!Objects.equals(walletListModelsNotBank.get(i).id, walletListModel.id)) {
                                walletListModelsNotBank.get(i).isShowPassword = false;
                            }
                        }
                        rv_wallet_list.getAdapter().notifyDataSetChanged();
                    }
            }));
        }
        // For bank transfers this pre-fills notes from the cached model, so notes from the
        // previous transfer reappear. Redeem mode receives a fresh model.
        etNotes.setText(caxTonBeneficiaresModel.notes);
        imgClose.setOnClickListener(view -> {
            subscDialog.dismiss();
        });
        btnSubmit.setOnClickListener(v -> {
            // Checks apply in order: empty, zero, then a 5.00 minimum that applies only to bank
            // transfers. Redeem amounts skip the minimum.
            if (etAmount.getText().toString().isEmpty()) {
                etAmount.setError("Please enter amount");
                etAmount.requestFocus();
            } else if (Float.parseFloat(etAmount.getText().toString().replace(",", "")) == 0) {
                etAmount.setError("Amount must be greater than 0");
                etAmount.requestFocus();
            } else if (Float.parseFloat(etAmount.getText().toString().replace(",", "")) < 5 && !isFromRedeemCard) {
                etAmount.setError("Entered amount must be greater than " + myApp.currencySymbol + "5.00");
                etAmount.requestFocus();
            } else {
                if (!isFromRedeemCard) {
                    // amount plus fee must not exceed the available balance. For example, a
                    // balance of 100 with amount 96 and fee 5 gives 101, which fails. The fee and
                    // amount come from the watcher's last run, so they match the current text.
                    if (availableBalanceBig.compareTo(caxTonBeneficiaresModel.etFeesAmountBigDecimal.add(caxTonBeneficiaresModel.etAmountEnteredByUser)) >= 0) {
                        caxTonBeneficiaresModel.amount = etAmount.getText().toString().replace(",", "");
                        // The fee is stored as displayed, with its currency symbol. The summary
                        // later rebuilds the fee from etFeesAmountBigDecimal rather than from this
                        // text.
                        caxTonBeneficiaresModel.transferCharger = etFees.getText().toString();
                        caxTonBeneficiaresModel.notes = etNotes.getText().toString();
                        subscDialog.dismiss();
                        showTransferSummaryDialog(caxTonBeneficiaresModel, availableBalanceBig);
                    } else {
                        etAmount.setError("Insufficient funds");
                        etAmount.requestFocus();
                    }
                } else {
                    if (Validators.isNullOrEmpty(wallet_id.get())) {
                        ToastUtils.makeToast(requireContext(), "Please select wallet");
                    } else {
                        // The dialog is passed along so that redeemFromCard dismisses it on
                        // success. On failure it stays open.
                        redeemFromCard(etAmount.getText().toString().replace(",", ""), etFees.getText().toString().replace(",", ""), wallet_id.get(), subscDialog);
                    }
                }
            }
        });
        window.setGravity(Gravity.CENTER);
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.gravity = Gravity.CENTER;
        attributes.windowAnimations = R.style.DialogAnimation;
        window.setAttributes(attributes);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        subscDialog.show();
    }

    private void showWalletTransferDialog(boolean isFromWalletTransfer) {
        Dialog subscDialog = new Dialog(requireContext());
        // Stored so that walletTransferApiCall can close it after a successful post. Opening
        // another one replaces the reference.
        dialogWalletTransfer = subscDialog;
        subscDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        subscDialog.setContentView(R.layout.dialog_wallet_select_list);
        subscDialog.setCanceledOnTouchOutside(false);
        Window window = subscDialog.getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        RecyclerView rv_wallet_list = subscDialog.findViewById(R.id.rvWalletList);
        TextView txt_title = subscDialog.findViewById(R.id.txt_title);
        TextView txtNotes = subscDialog.findViewById(R.id.txtNotes);
        EditText etNotes = subscDialog.findViewById(R.id.etNotes);
        txtPrice = subscDialog.findViewById(R.id.txt_available_balance);
        EditText etAmount = subscDialog.findViewById(R.id.etAmount);
        etAmount.addTextChangedListener(new MoneyTextWatcher1(etAmount));
        MaterialButton btnSubmit = subscDialog.findViewById(R.id.btnSubmit);
        ImageView imgClose = subscDialog.findViewById(R.id.img_close);
        imgClose.setOnClickListener(view -> {
            subscDialog.dismiss();
        });
        AtomicReference<String> wallet_id = new AtomicReference<>("");
        txtNotes.setVisibility(View.VISIBLE);
        etNotes.setVisibility(View.VISIBLE);
        // Only the load direction changes the title. The transfer direction keeps the layout's
        // title.
        if (!isFromWalletTransfer) {
            txt_title.setText(getString(R.string.redeem_from_card));
        }

        if (walletListModels == null) {
            walletListModels = new ArrayList<>();
        }
        // Balances and eye flags are cleared on the shared list each time the dialog opens, so no
        // balance from an earlier dialog shows until a wallet is tapped again.
        for (int i = 0; i < walletListModels.size(); i++) {
            walletListModels.get(i).balance = "";
            walletListModels.get(i).isShowPassword = false;
        }
        // The first argument is true in load mode. Tapping a wallet records its wallet_id and,
        // when loading, fetches that wallet's balance, with the wallet's id used as both the URL
        // part and the match key.
        CaxTonSelectWalletListAdapter caxTonSelectWalletListAdapter = new CaxTonSelectWalletListAdapter(!isFromWalletTransfer, walletListModels, (position, o) -> {
            if (walletListModels != null && o != null) {
                selectedWalletBalance = "";
                WalletListModel walletListModel = (WalletListModel) o;
                wallet_id.set(walletListModel.wallet_id);
                for (int i = 0; i < walletListModels.size(); i++) {
                    if (!Objects.equals(walletListModels.get(i).id, walletListModel.id)) {
                        walletListModels.get(i).isShowPassword = false;
                    }
                }
                rv_wallet_list.getAdapter().notifyDataSetChanged();
                if (!isFromWalletTransfer) {
                    getWalletBalance(walletListModel.id, rv_wallet_list, walletListModel.id);
                }
            }
        });
        btnSubmit.setOnClickListener(v -> {
            // Checks apply in order: no wallet, empty, zero, below 10.00, then insufficient funds.
            // For example, "1,250.00" parses to 1250 after commas are removed. Transfers compare
            // against pouch_weight, loads against selectedWalletBalance, and each check is skipped
            // while its balance string is empty.
            if (Validators.isNullOrEmpty(wallet_id.get())) {
                ToastUtils.makeToast(requireContext(), "Please select wallet");
            } else if (etAmount.getText().toString().isEmpty()) {
                etAmount.setError("Please enter amount");
                etAmount.requestFocus();
            } else if (Float.parseFloat(etAmount.getText().toString().replace(",", "")) == 0) {
                etAmount.setError("Amount must be greater than 0");
                etAmount.requestFocus();
            } else if (Float.parseFloat(etAmount.getText().toString().replace(",", "")) < 10) {
                etAmount.setError("Entered amount must be greater than " + myApp.currencySymbol + "10.00");
                etAmount.requestFocus();
            } else if (isFromWalletTransfer && !Validators.isNullOrEmpty(merchantBusiness.pouch_weight) && Float.parseFloat(merchantBusiness.pouch_weight) < Float.parseFloat(etAmount.getText().toString().replace(",", ""))) {
                etAmount.setError("Insufficient funds");
                etAmount.requestFocus();
            } else if (!isFromWalletTransfer && !Validators.isNullOrEmpty(selectedWalletBalance) && Float.parseFloat(selectedWalletBalance) < Float.parseFloat(etAmount.getText().toString().replace(",", ""))) {
                etAmount.setError("Insufficient funds");
                etAmount.requestFocus();

            } else {
                // The keyboard is hidden before the request so that the progress dialog is not
                // covered. The amount is sent without separators.
                CommonFunctions.hideKeyboard(etAmount);
                walletTransferApiCall(etNotes.getText().toString(), wallet_id.get(), etAmount.getText().toString().replace(",", ""), isFromWalletTransfer);
            }
        });
        rv_wallet_list.setAdapter(caxTonSelectWalletListAdapter);
        window.setGravity(Gravity.CENTER);
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.gravity = Gravity.CENTER;
        attributes.windowAnimations = R.style.DialogAnimation;
        window.setAttributes(attributes);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        subscDialog.show();
    }

    private void getBankBalance(CaxTonBeneficiaresModel caxTonBeneficiaresModel) {
        try {
            progressDialog.show();
            // The bank balance is looked up under userBankId, the same id used for the bank
            // details.
            String url = ApiEndPoints.GET_BANK_BALANCE + userBankId + "/balance";
            Log.e("wallet_id", "wallet_id " + url);
            AndroidNetworking.get(url)
                    .build()
                    .getAsObject(WalletListModel.class, new ParsedRequestListener<WalletListModel>() {
                        @Override
                        public void onResponse(WalletListModel response) {
                            try {
                                progressDialog.dismiss();
                                // An empty balance shows as "0.00", and otherwise it is formatted
                                // to two digits. The result, despite its name, is just that
                                // formatted balance. The dialog gets a fresh model, so redeem
                                // never uses the cached bank details.
                                String balanceAfter20Per = Validators.isNullOrEmpty(response.balance) ? "0.00" : ""
                                        + String.valueOf(CommonFunctions.formatTo2Digit(Float.parseFloat(response.balance)));
                                showTransferDialog(new CaxTonBeneficiaresModel(), balanceAfter20Per, true);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(ANError anError) {
                            try {
                                progressDialog.dismiss();
                                if (anError.getErrorCode() == 401 || anError.getErrorCode() == 403) {
                                    myApp.getMyPreferences().logoutMerchant();
                                    myApp.getMyPreferences().logout();
                                    ToastUtils.makeLongToast(requireActivity(), "Session expired");
                                } else {
                                    if (anError.getErrorCode() > 200) {
                                        ApiError apiError = anError.getErrorAsObject(ApiError.class);
                                        Log.e("onError", "onError " + anError.getMessage());
                                        ToastUtils.makeSnackToast(requireActivity(), apiError != null ? apiError.getMessage() : "Something went wrong!!");
                                    } else {
                                        ToastUtils.makeSnackToast(requireActivity(), "Something went wrong!!");
                                    }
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

    private void walletTransferApiCall(String notes, String wallet_id, String amount,
                                       boolean isFromWalletTransfer) {
        try {
            progressDialog.show();
            // The endpoint and the amount key both follow the direction: a transfer posts
            // debit_amount to the transfer URL, and a load posts credit_amount to the load URL.
            // The other fields are the same for both.
            String url = isFromWalletTransfer ? ApiEndPoints.POUCH_WALLET_TRANSFER : ApiEndPoints.POUCH_WALLET_LOAD;
            HashMap<String, String> jsonObject = new HashMap<>();
            jsonObject.put("business_id", merchantBusiness.id);
            jsonObject.put("wallet_id", wallet_id);


            if (isFromWalletTransfer) {
                jsonObject.put("debit_amount", amount);
            } else {
                jsonObject.put("credit_amount", amount);
            }


            jsonObject.put("device_id", myApp.getMyPreferences().getAndroidDeviceId());
            jsonObject.put("device_type", "Android");
            jsonObject.put("remark", notes);
            Log.e("jsonObject", "jsonObject " + jsonObject + " url " + url);
            AndroidNetworking.post(url)
                    .addBodyParameter(jsonObject)
                    .build()
                    .getAsObject(WalletListModel.class, new ParsedRequestListener<WalletListModel>() {
                        @Override
                        public void onResponse(WalletListModel response) {
                            try {
                                progressDialog.dismiss();
                                if (progressBeneficiary != null) {
                                    progressBeneficiary.setVisibility(View.GONE);
                                }
                                // On success the open transfer or load dialog closes. The balance
                                // is re-masked because the shown figure is now out of date.
                                if (dialogWalletTransfer != null) {
                                    dialogWalletTransfer.dismiss();
                                }
                                img_show_hide.setActivated(false);
                                img_show_hide.setImageResource(R.mipmap.ic_hide_password);
                                txt_available_balance_value.setText(getString(R.string.xxxxx));
                                // The recent transactions are refetched, and fetchBusinesses
                                // replaces merchantBusiness, so the next PIN reveal and the next
                                // pouch_weight check use the new balance. The pending list is not
                                // refetched.
                                fetchWalletTransactionList();
                                fetchBusinesses();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(ANError anError) {
                            try {
                                if (progressBeneficiary != null) {
                                    progressBeneficiary.setVisibility(View.GONE);
                                }
                                progressDialog.dismiss();
                                if (anError.getErrorCode() == 401 || anError.getErrorCode() == 403) {
                                    myApp.getMyPreferences().logoutMerchant();
                                    myApp.getMyPreferences().logout();
                                    ToastUtils.makeLongToast(requireActivity(), "Session expired");
                                } else {
                                    if (anError.getErrorCode() > 200) {
                                        ApiError apiError = anError.getErrorAsObject(ApiError.class);
                                        Log.e("onError", "onError " + anError.getMessage());
                                        ToastUtils.makeSnackToast(requireActivity(), apiError != null ? apiError.getMessage() : "Something went wrong!!");
                                    } else {
                                        ToastUtils.makeSnackToast(requireActivity(), "Something went wrong!!");
                                    }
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

    private void showTransferSummaryDialog(CaxTonBeneficiaresModel caxTonBeneficiaresModel, BigDecimal availableBalanceBig) {
        // Kept in a field so that the bank-transfer response can dismiss it. progressBeneficiary
        // is also moved to this dialog's spinner.
        dialogTransfer = new Dialog(requireContext());
        dialogTransfer.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogTransfer.setContentView(R.layout.dialog_trasfer_summary);
        dialogTransfer.setCanceledOnTouchOutside(false);
        Window window = dialogTransfer.getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        progressBeneficiary = dialogTransfer.findViewById(R.id.progress_image);
        ConstraintLayout constAmountToPay = dialogTransfer.findViewById(R.id.constAmountToPay);
        TextView txtVerificationMobile = dialogTransfer.findViewById(R.id.txtVerificationMobile);


        // Numbers longer than five characters are masked as the first three, four stars and the
        // last three. For example, "1234567890" shows as "123****890". Shorter numbers leave the
        // layout's text unchanged.
        if (finance_user_phone_number.length() > 5) {
            String phone = finance_user_phone_number.substring(0, 3);
            phone = phone + "****";
            phone = phone + finance_user_phone_number.substring(finance_user_phone_number.length() - 3, finance_user_phone_number.length());
            phone = " <font color='#3F51B5'>" + phone + "</font>";
            txtVerificationMobile.setText(Html.fromHtml("OTP is sent to the " + phone));
        }

        llAfterOtpSend = dialogTransfer.findViewById(R.id.llAfterOtpSend);
        llAfterOtpSend1 = dialogTransfer.findViewById(R.id.llAfterOtpSend1);
        constSummary = dialogTransfer.findViewById(R.id.constSummary);

        Button btnVerify = dialogTransfer.findViewById(R.id.btnVerify);
        EditText etOtp = dialogTransfer.findViewById(R.id.etOtp);
        tvResendOtp = dialogTransfer.findViewById(R.id.tvResendOtp);
        Button btnCancel = dialogTransfer.findViewById(R.id.btnCancel);
        ImageView imgClose = dialogTransfer.findViewById(R.id.img_close);
        TextView txt_fees_value = dialogTransfer.findViewById(R.id.txt_fees_value);
        TextView txtNamevalue = dialogTransfer.findViewById(R.id.txtNamevalue);
        TextView txtBankValue = dialogTransfer.findViewById(R.id.txtBankValue);
        TextView txtNotesValue = dialogTransfer.findViewById(R.id.txtNotesValue);
        CheckBox cxPaymentInst = dialogTransfer.findViewById(R.id.cxPaymentInst);
        TextView txtAvaialbleBalanceValue = dialogTransfer.findViewById(R.id.txtAvaialbleBalanceValue);
        TextView txtDepositeCurrenyBalanceValue = dialogTransfer.findViewById(R.id.txtDepositeCurrenyBalanceValue);
        TextView txtAmount = dialogTransfer.findViewById(R.id.txtAmount);
        TextView txtAmountToPayListValue = dialogTransfer.findViewById(R.id.txtAmountToPayListValue);
        // Total is amount plus fee, and what remains is the balance minus that total. For example,
        // a balance of 500, amount 100 and fee 5 show 105.00 as total and 395.00 as remaining.
        txtAmount.setText(myApp.currencySymbol + String.valueOf(CommonFunctions.formatTo2DigitBigDecimal(caxTonBeneficiaresModel.etAmountEnteredByUser.add(caxTonBeneficiaresModel.etFeesAmountBigDecimal))));
        txt_fees_value.setText(myApp.currencySymbol + String.valueOf(CommonFunctions.formatTo2DigitBigDecimal(caxTonBeneficiaresModel.etFeesAmountBigDecimal)));
        txtAmountToPayListValue.setText(myApp.currencySymbol + String.valueOf(CommonFunctions.formatTo2DigitBigDecimal(caxTonBeneficiaresModel.etAmountEnteredByUser)));
        // The checkbox label places transfer_charge_back, formatted to two digits, between two
        // string resources.
        cxPaymentInst.setText(getString(R.string.payment_inst1) + " " + myApp.currencySymbol + String.valueOf(CommonFunctions.formatTo2Digit(transfer_charge_back)) + " " + getString(R.string.payment_inst3));
        txtNamevalue.setText(caxTonBeneficiaresModel.account_name);
        txtBankValue.setText(caxTonBeneficiaresModel.bank_name);
        txtNotesValue.setText(caxTonBeneficiaresModel.notes);
        txtDepositeCurrenyBalanceValue.setText(myApp.currencySymbol + String.valueOf(CommonFunctions.formatTo2DigitBigDecimal(availableBalanceBig.subtract(caxTonBeneficiaresModel.etAmountEnteredByUser.add(caxTonBeneficiaresModel.etFeesAmountBigDecimal)))));
        txtAvaialbleBalanceValue.setText(myApp.currencySymbol + String.valueOf(CommonFunctions.formatTo2DigitBigDecimal(availableBalanceBig)));
        imgClose.setOnClickListener(view -> {
            dialogTransfer.dismiss();
        });
        btnCancel.setOnClickListener(view -> {
            dialogTransfer.dismiss();
        });
        // The checkbox must be ticked before an OTP is requested. sendOtpApi then swaps the
        // summary for the OTP section.
        constAmountToPay.setOnClickListener(view -> {
            if (!cxPaymentInst.isChecked()) {
                ToastUtils.makeLongToast(requireContext(), "Please select terms and condition");
            } else {
                sendOtpApi();
            }
        });
        // Amount and fee are re-formatted to two digits from the stored BigDecimals just before
        // sending, together with the typed OTP.
        btnVerify.setOnClickListener(v -> {
            if (etOtp.getText().toString().isEmpty()) {
                etOtp.setError("Please enter otp");
                etOtp.requestFocus();
            } else {
                CommonFunctions.hideKeyboard(btnVerify);
                caxTonBeneficiaresModel.otp = etOtp.getText().toString();
                caxTonBeneficiaresModel.amount = "" + String.valueOf(CommonFunctions.formatTo2DigitBigDecimal(caxTonBeneficiaresModel.etAmountEnteredByUser));
                caxTonBeneficiaresModel.fee = "" + String.valueOf(CommonFunctions.formatTo2DigitBigDecimal(caxTonBeneficiaresModel.etFeesAmountBigDecimal));
                showTransferApiCall(caxTonBeneficiaresModel);
            }
        });

        // Dismissing the dialog stops the countdown so that it no longer writes into this dialog's
        // resend link.
        dialogTransfer.setOnDismissListener(dialog -> {
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
        });

        // Resend calls the same endpoint. A successful reply calls start() again, which restarts
        // the 30-second count.
        tvResendOtp.setOnClickListener(view -> {
            sendOtpApi();
        });

        window.setGravity(Gravity.CENTER);
        // Unlike the other dialogs, this one fills the screen's height as well as its width.
        attributes.height = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.gravity = Gravity.CENTER;
        attributes.windowAnimations = R.style.DialogAnimation;
        window.setAttributes(attributes);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialogTransfer.show();
    }

    private void showTransferApiCall(CaxTonBeneficiaresModel caxTonBeneficiaresModel) {
        try {
            progressDialog.show();
            // The bank account itself is not sent. The request carries the business id, amount,
            // fee, notes as description, the OTP and the device fields.
            String url = ApiEndPoints.POUCH_BANK_TRANSFER;
            HashMap<String, String> jsonObject = new HashMap<>();
            jsonObject.put("business_id", merchantBusiness.id);
            jsonObject.put("debit_amount", caxTonBeneficiaresModel.amount);
            jsonObject.put("fee", caxTonBeneficiaresModel.fee);
            jsonObject.put("description", caxTonBeneficiaresModel.notes);
            jsonObject.put("otp", caxTonBeneficiaresModel.otp);
            jsonObject.put("device_id", myApp.getMyPreferences().getAndroidDeviceId());
            jsonObject.put("device_type", "Android");
            // only the keys are logged so the otp does not end up in the log
            Log.e("jsonObject", "jsonObject " + jsonObject.keySet());
            AndroidNetworking.post(url)
                    .addBodyParameter(jsonObject)
                    .build()
                    .getAsObject(WalletListModel.class, new ParsedRequestListener<WalletListModel>() {
                        @Override
                        public void onResponse(WalletListModel response) {
                            try {
                                // On success the summary dialog closes, the balance is re-masked
                                // and the screen refetches, just as after a wallet transfer.
                                progressDialog.dismiss();
                                if (progressBeneficiary != null) {
                                    progressBeneficiary.setVisibility(View.GONE);
                                }
                                if (dialogTransfer != null) {
                                    dialogTransfer.dismiss();
                                }
                                img_show_hide.setActivated(false);
                                img_show_hide.setImageResource(R.mipmap.ic_hide_password);
                                txt_available_balance_value.setText(getString(R.string.xxxxx));
                                fetchWalletTransactionList();
                                fetchBusinesses();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(ANError anError) {
                            try {
                                if (progressBeneficiary != null) {
                                    progressBeneficiary.setVisibility(View.GONE);
                                }
                                progressDialog.dismiss();
                                if (anError.getErrorCode() == 401 || anError.getErrorCode() == 403) {
                                    myApp.getMyPreferences().logoutMerchant();
                                    myApp.getMyPreferences().logout();
                                    ToastUtils.makeLongToast(requireActivity(), "Session expired");
                                } else {
                                    if (anError.getErrorCode() > 200) {
                                        ApiError apiError = anError.getErrorAsObject(ApiError.class);
                                        Log.e("onError", "onError " + anError.getMessage());
                                        ToastUtils.makeSnackToast(requireActivity(), apiError != null ? apiError.getMessage() : "Something went wrong!!");
                                    } else {
                                        ToastUtils.makeSnackToast(requireActivity(), "Something went wrong!!");
                                    }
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
     * The amount parameter is sent as credit_amount despite its name. dialogTransfer here is the
     * redeem dialog passed in, which hides the field of the same name.
     */
    private void redeemFromCard(String debit_amount, String fees,
                                String wallet_id, Dialog dialogTransfer) {
        try {
            progressDialog.show();
            String url = ApiEndPoints.POUCH_BANK_LOAD;
            HashMap<String, String> jsonObject = new HashMap<>();
            jsonObject.put("business_id", merchantBusiness.id);
            jsonObject.put("credit_amount", debit_amount);
            jsonObject.put("is_admin", "0");
            jsonObject.put("wallet_id", wallet_id);
            // The fee text begins with myApp.currencySymbol. This replace removes only the "£"
            // character from it.
            jsonObject.put("fee", "" + fees.replace("£", ""));
            Log.e("jsonObject", "jsonObject " + jsonObject + " url " + url);
            AndroidNetworking.post(url)
                    .addBodyParameter(jsonObject)
                    .build()
                    .getAsObject(WalletListModel.class, new ParsedRequestListener<WalletListModel>() {
                        @Override
                        public void onResponse(WalletListModel response) {
                            try {
                                progressDialog.dismiss();
                                if (progressBeneficiary != null) {
                                    progressBeneficiary.setVisibility(View.GONE);
                                }
                                if (dialogTransfer != null) {
                                    dialogTransfer.dismiss();
                                }
                                // A successful redeem resets the screen in the same way as the
                                // other transfers: the dialog closes, the balance is re-masked and
                                // the data is refetched.
                                img_show_hide.setActivated(false);
                                img_show_hide.setImageResource(R.mipmap.ic_hide_password);
                                txt_available_balance_value.setText(getString(R.string.xxxxx));
                                fetchWalletTransactionList();
                                fetchBusinesses();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(ANError anError) {
                            try {
                                if (progressBeneficiary != null) {
                                    progressBeneficiary.setVisibility(View.GONE);
                                }
                                progressDialog.dismiss();
                                if (anError.getErrorCode() == 401 || anError.getErrorCode() == 403) {
                                    myApp.getMyPreferences().logoutMerchant();
                                    myApp.getMyPreferences().logout();
                                    ToastUtils.makeLongToast(requireActivity(), "Session expired");
                                } else {
                                    if (anError.getErrorCode() > 200) {
                                        ApiError apiError = anError.getErrorAsObject(ApiError.class);
                                        Log.e("onError", "onError " + anError.getMessage());
                                        ToastUtils.makeSnackToast(requireActivity(), apiError != null ? apiError.getMessage() : "Something went wrong!!");
                                    } else {
                                        ToastUtils.makeSnackToast(requireActivity(), "Something went wrong!!");
                                    }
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
     * A single timer lasting 30 seconds with 1-second ticks, created along with the fragment and
     * shared by every summary dialog. For example, 29000 ms remaining shows "00:29". The resend
     * link stays disabled until onFinish enables it again.
     */
    CountDownTimer countDownTimer = new CountDownTimer(30000, 1000) {
        @Override
        public void onTick(long millis) {
            int seconds = (int) (millis / 1000);
            int minutes = seconds / 60;
            seconds = seconds % 60;
            if (tvResendOtp != null) {
                tvResendOtp.setEnabled(false);
                tvResendOtp.setText("Resend otp in " + String.format("%02d", minutes) + ":" + String.format("%02d", seconds));
            }
        }

        @Override
        public void onFinish() {
            if (tvResendOtp != null) {
                tvResendOtp.setEnabled(true);
                tvResendOtp.setText("Resend Otp");
            }

        }
    };

    private void sendOtpApi() {
        try {
            progressDialog.show();
            // The OTP is requested for finance_user_id from the current merchantBusiness. The
            // response's message is toasted.
            String url = ApiEndPoints.send_otp + merchantBusiness.finance_user_id + "/send-otp";
            Log.e("wallet_id", "wallet_id " + url);
            AndroidNetworking.get(url)
                    .build()
                    .getAsObject(WalletListModel.class, new ParsedRequestListener<WalletListModel>() {
                        @Override
                        public void onResponse(WalletListModel response) {
                            try {
                                ToastUtils.makeLongToast(requireContext(), response.message);
                                // The countdown starts only after the server confirms that the OTP
                                // was sent. The OTP section then replaces the summary, and one
                                // null check covers all three views, because they are set together
                                // in showTransferSummaryDialog.
                                if (countDownTimer != null) {
                                    countDownTimer.start();
                                }
                                if (llAfterOtpSend != null) {
                                    llAfterOtpSend.setVisibility(View.VISIBLE);
                                    llAfterOtpSend1.setVisibility(View.VISIBLE);
                                    constSummary.setVisibility(View.GONE);
                                }
                                progressDialog.dismiss();
                                if (progressBeneficiary != null) {
                                    progressBeneficiary.setVisibility(View.GONE);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(ANError anError) {
                            try {
                                if (progressBeneficiary != null) {
                                    progressBeneficiary.setVisibility(View.GONE);
                                }
                                progressDialog.dismiss();
                                if (anError.getErrorCode() == 401 || anError.getErrorCode() == 403) {
                                    myApp.getMyPreferences().logoutMerchant();
                                    myApp.getMyPreferences().logout();
                                    ToastUtils.makeLongToast(requireContext(), "Session expired");
                                } else {
                                    if (anError.getErrorCode() > 200) {
                                        ApiError apiError = anError.getErrorAsObject(ApiError.class);
                                        Log.e("onError", "onError " + anError.getMessage());
                                        ToastUtils.makeSnackToast(requireActivity(), apiError != null ? apiError.getMessage() : "Something went wrong!!");
                                    } else {
                                        ToastUtils.makeSnackToast(requireActivity(), "Something went wrong!!");
                                    }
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

    private void fetchBusinesses() {
        try {

            // No progress is shown for this request, although its error path dismisses the shared
            // dialog.
            AndroidNetworking.get(ApiEndPoints.MERCHANT_BUSINESSES + merchantBusiness.id)
                    .build()
                    .getAsObject(MerchantBusinesses.class, new ParsedRequestListener<MerchantBusinesses>() {

                        @Override
                        public void onResponse(MerchantBusinesses response) {
                            try {
                                // The new record replaces the in-memory one and is saved to
                                // preferences, so pouch_weight is up to date for later checks. The
                                // fee fields copied in initViews are not refreshed.
                                merchantBusiness = response;
                                myApp.getMyPreferences().saveMerchantBusinesses(merchantBusiness);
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

    private void fetchWalletList() {
        try {
            progressDialog.show();
            HashMap<String, String> hashMap = new HashMap<>();
            hashMap.put("business_id", merchantBusiness.id);
            hashMap.put("nopaginate", String.valueOf(1));
            // The bank parameter is sent along with the non-paginated listing.
            hashMap.put("bank", "bank");
            AndroidNetworking.get(ApiEndPoints.WALLET_LIST)
                    .addQueryParameter(hashMap)
                    .build()
                    .getAsObjectList(WalletListModel.class, new ParsedRequestListener<ArrayList<WalletListModel>>() {

                        @Override
                        public void onResponse(ArrayList<WalletListModel> response) {
                            try {
                                progressDialog.dismiss();
                                Log.e("onResponse", "Walletlist response is " + response);
                                // The list is only stored for the redeem dialog and is never drawn
                                // on this screen. A redeem dialog opened before this returns shows
                                // an empty list.
                                walletListModelsNotBank = response;
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(ANError anError) {
                            try {
                                progressDialog.dismiss();
                                if (anError.getErrorCode() == 401 || anError.getErrorCode() == 403) {
                                    myApp.getMyPreferences().logoutMerchant();
                                    myApp.getMyPreferences().logout();
                                    ToastUtils.makeLongToast(requireActivity(), "Session expired");
                                } else {
                                    if (anError.getErrorCode() > 200) {
                                        ApiError apiError = anError.getErrorAsObject(ApiError.class);
                                        Log.e("onError", "onError " + anError.getMessage());
                                        ToastUtils.makeSnackToast(requireActivity(), apiError != null ? apiError.getMessage() : "Something went wrong!!");
                                    } else {
                                        ToastUtils.makeSnackToast(requireActivity(), "Something went wrong!!");
                                    }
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

}
