/*
 * Shows a merchant's wallets, the cards and recent transactions of the chosen wallet, and a
 * PIN-gated wallet balance, all loaded through GET requests built with AndroidNetworking.
 * onViewCreated first builds the three list adapters and then loads the wallet list. A single
 * wallet is opened at once, while several are listed so the user can pick one; either path calls
 * fetchCardsList and fetchWalletTransactionList with the same id. The fields walletId, wallet_id,
 * caxTonCardListModel and the two position fields carry data from adapter taps into the later
 * dialogs and network callbacks. Each request shows the shared progressDialog and dismisses it in
 * its callbacks, and every error handler logs the merchant out on 401 or 403.
 */
package com.alrovik.partner1.fragments;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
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
import com.alrovik.partner1.R;
import com.alrovik.partner1.activities.CaxTonCardListActivity;
import com.alrovik.partner1.activities.CaxTonTransctionListActivity;
import com.alrovik.partner1.adapters.CaxTonCardListAdapter;
import com.alrovik.partner1.adapters.CaxTonRecentTransactionAdapter;
import com.alrovik.partner1.adapters.CaxTonWalletListAdapter;
import com.alrovik.partner1.base.BaseFragment;
import com.alrovik.partner1.common.CommonFunctions;
import com.alrovik.partner1.common.Validators;
import com.alrovik.partner1.models.ApiError;
import com.alrovik.partner1.models.CaxTonCardListModel;
import com.alrovik.partner1.models.CaxTonCardResponseModel;
import com.alrovik.partner1.models.CaxTonGetPinModel;
import com.alrovik.partner1.models.CaxTonWalletTransactionModel;
import com.alrovik.partner1.models.WalletListModel;
import com.alrovik.partner1.network.ApiEndPoints;
import com.alrovik.partner1.utils.ToastUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

/**
 * A fragment to show cax Ton Wallet
 */
public class CaxTonWallet extends BaseFragment implements View.OnClickListener {

    /**
     * Adapter for the card preview list; its second callback opens the card's PIN image and its
     * third starts a block or unblock.
     */
    private CaxTonCardListAdapter caxTonCardListAdapter;

    /**
     * Adapter for the wallet picker; its callback gets a null object for a tap on a row's balance
     * toggle and a WalletListModel for a tap that selects the wallet.
     */
    public CaxTonWalletListAdapter caxTonWalletListAdapter;

    /**
     * Adapter for the recent-transaction preview, filled by fetchWalletTransactionList with at
     * most three rows.
     */
    private CaxTonRecentTransactionAdapter caxTonRecentTransactionAdapter;
    public TextView txt_no_transaction, tvNoData, txt_life_time_balance, txt_wallet, txt_no_card, txt_view_all_card, txt_view_all_transaction;
    public TextView txt_available_balance_value;
    /**
     * Row index of the card whose block state is changing, set before the request so the success
     * callback can refresh only that row; -1 means nothing is pending, and the callback sets it
     * back to -1 after the refresh.
     */
    private int blockUnBlockPosition = -1;
    /**
     * Row index of the wallet whose balance visibility is being toggled; enterPinDialog reads it
     * after a correct PIN, so it must be set before that dialog opens.
     */
    private int walletBalancePosition = -1;
    /**
     * Card taken from the adapter callback; blockCard's success handler flips card_state on this
     * object, so it must be the model that the adapter row at blockUnBlockPosition displays.
     */
    private CaxTonCardListModel caxTonCardListModel;
    public ConstraintLayout const_card_list;
    public RecyclerView rv_card_list, rv_transaction_list, rv_wallet_list;
    ImageView img_show_hide;
    Button btnStart;
    ConstraintLayout constNoData;
    /**
     * The selected wallet model's id field; getWalletBalance appends it to GET_BALANCE.
     */
    private String wallet_id = "";
    public ConstraintLayout const_wallet_detail;
    CardView card_balance;
    public ConstraintLayout const_transaction_list;
    /**
     * The selected wallet model's wallet_id field, which is distinct from wallet_id above; it is
     * passed as the "wallet_id" extra to the card and transaction activities.
     */
    private String walletId = "";

    /**
     * create new instance of cax Ton Wallet fragment
     *
     * @return CaxTonWallet
     */
    public static CaxTonWallet newInstance() {
        // Empty arguments; the fragment gets its merchant and wallet data from inherited fields
        // and from network calls, not from the Bundle.
        Bundle args = new Bundle();
        CaxTonWallet fragment = new CaxTonWallet();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_cax_ton_card, container, false);
    }

    /**
     * Request-banking dialog, kept as a field so that bankingRequestApiCall's success callback can
     * close it after the request completes.
     */
    Dialog dialog;

    /**
     * init views of layout
     *
     * @param view
     */
    @Override
    protected void initViews(View view) {
        super.initViews(view);
        // Binds every view used later; the network callbacks touch these fields without null
        // checks, so each id must exist in fragment_cax_ton_card.
        btnStart = view.findViewById(R.id.btnStart);
        constNoData = view.findViewById(R.id.constNoData);
        rv_card_list = view.findViewById(R.id.rv_card_list);
        img_show_hide = view.findViewById(R.id.img_show_hide);
        rv_transaction_list = view.findViewById(R.id.rv_transaction_list);
        rv_wallet_list = view.findViewById(R.id.rv_wallet_list);
        txt_available_balance_value = view.findViewById(R.id.txt_available_balance_value);
        tvNoData = view.findViewById(R.id.tvNoData);
        txt_life_time_balance = view.findViewById(R.id.txt_life_time_balance);
        txt_wallet = view.findViewById(R.id.txt_wallet);
        txt_no_transaction = view.findViewById(R.id.txt_no_transaction);
        txt_view_all_transaction = view.findViewById(R.id.txt_view_all_transaction);
        txt_view_all_card = view.findViewById(R.id.txt_view_all_card);
        txt_no_card = view.findViewById(R.id.txt_no_card);
        card_balance = view.findViewById(R.id.card_balance);
        const_wallet_detail = view.findViewById(R.id.const_wallet_detail);
        const_card_list = view.findViewById(R.id.const_card_list);
        const_transaction_list = view.findViewById(R.id.const_transaction_list);
        // Only these three views are handled by onClick; btnStart gets its own lambda in
        // onViewCreated.
        img_show_hide.setOnClickListener(this);
        txt_view_all_card.setOnClickListener(this);
        txt_view_all_transaction.setOnClickListener(this);
        // Starts in the masked state. The image's activated flag stays false here, and onClick
        // reads that flag to decide between masking the balance and asking for the PIN.
        img_show_hide.setImageResource(R.mipmap.ic_hide_password);
        txt_available_balance_value.setText(getString(R.string.xxxxx));

    }

    /**
     * @param view               view
     * @param savedInstanceState savedInstanceState
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Adapters must exist before fetchWalletList runs, because its response handler calls
        // notifyList on the wallet adapter and may start the card and transaction loads.
        initAdapter();
        fetchWalletList();

        // The start button opens the form that asks for wallet service; it is part of the no-data
        // panel that updateUI controls.
        btnStart.setOnClickListener(v -> showRequestWalletDialog());
    }

    /**
     * Set to 1 by bankingRequestApiCall after a successful request; updateUI reads it to pick the
     * submitted-message state over the plain no-data state.
     */
    private int requestCount = 0;

    public void updateCount(int count) {
        this.requestCount = count;
    }

    /**
     * With a request already sent (count > 0), it replaces the no-data text and hides the start
     * button. Otherwise it only makes constNoData visible, so the first branch depends on that
     * panel being already visible. It is called for an empty wallet list, a failed wallet list and
     * a successful banking request.
     */
    private void updateUI() {
        if (tvNoData != null && requestCount > 0) {
            tvNoData.setText("Your have submitted request for wallet service.");
            btnStart.setVisibility(View.GONE);

        } else constNoData.setVisibility(View.VISIBLE);
    }

    /**
     * intialize adapters
     */
    private void initAdapter() {
        // A null object means the balance toggle on row position was tapped. A balance that is
        // shown is hidden at once with no PIN, and a hidden one opens enterPinDialog(true), which
        // flips the row after a correct PIN. A non-null object is a wallet selection.
        caxTonWalletListAdapter = new CaxTonWalletListAdapter(new ArrayList<>(), (position, o) -> {
            if (o == null) {
                walletBalancePosition = position;
                if (caxTonWalletListAdapter.getList().get(walletBalancePosition).isShowPassword) {
                    caxTonWalletListAdapter.getList().get(walletBalancePosition).isShowPassword = !caxTonWalletListAdapter.getList().get(walletBalancePosition).isShowPassword;
                    caxTonWalletListAdapter.notifyItemChanged(walletBalancePosition);
                } else
                    enterPinDialog(true);
            } else {
                // A newly selected wallet brings the top balance back to its masked state, so a
                // balance revealed for the previous wallet is not left on screen.
                img_show_hide.setActivated(false);
                img_show_hide.setImageResource(R.mipmap.ic_hide_password);
                txt_available_balance_value.setText(getString(R.string.xxxxx));
                WalletListModel walletListModel = (WalletListModel) o;
                // Both ids are kept: walletId is used for the card and transaction queries and the
                // view-all screens, and wallet_id for the balance endpoint.
                walletId = walletListModel.wallet_id;
                wallet_id = walletListModel.id;
                fetchCardsList(walletListModel.wallet_id);
                fetchWalletTransactionList(walletListModel.wallet_id);
            }
        });
        rv_wallet_list.setAdapter(caxTonWalletListAdapter);


        // The first callback does nothing. The second fetches the PIN image for the tapped card's
        // id, and the third handles block or unblock.
        caxTonCardListAdapter = new CaxTonCardListAdapter(false, new ArrayList<>(), (position, o) -> {

        }, (position, o) -> {
            CaxTonCardListModel caxTonCardListModel = (CaxTonCardListModel) o;
            fetchPinImage(caxTonCardListModel.id);

        }, (position, o) -> {
            // Position and model are stored first, because the block request completes
            // asynchronously and its callback uses both fields to update the right row.
            blockUnBlockPosition = position;
            caxTonCardListModel = (CaxTonCardListModel) o;
            // Only a card whose state is "Active" (any case) asks for confirmation. Any other
            // state goes straight to blockCard, which picks the unblock endpoint for "Blocked" and
            // the block endpoint otherwise.
            if (caxTonCardListModel.card_state.equalsIgnoreCase("Active")) {
                blockConfirmationDialog(caxTonCardListModel.id, caxTonCardListModel.card_state);
            } else {
                blockCard(caxTonCardListModel.id, caxTonCardListModel.card_state);
            }

        });
        // Rows in the transaction preview have no tap action; the full list is reached through
        // txt_view_all_transaction.
        caxTonRecentTransactionAdapter = new CaxTonRecentTransactionAdapter(new ArrayList<>(), (position, o) -> {

        });

        rv_transaction_list.setAdapter(caxTonRecentTransactionAdapter);

        rv_card_list.setAdapter(caxTonCardListAdapter);
    }

    /**
     * Confirmation before blocking an active card. It reuses the dialog_logout layout, hides its
     * animation and second line, and replaces the message. Confirm calls blockCard and then closes
     * the dialog; cancel only closes it.
     */
    private void blockConfirmationDialog(String id, String card_state) {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
        final AlertDialog alertDialog = builder.create();
        // The transparent window background lets the inflated layout's own shape and margins show
        // instead of the default dialog frame.
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        LayoutInflater layoutInflater = (LayoutInflater) requireActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View v = layoutInflater.inflate(R.layout.dialog_logout, null);
        LottieAnimationView animation_view = v.findViewById(R.id.animation_view);
        animation_view.setVisibility(View.GONE);
        TextView tvInfo1 = v.findViewById(R.id.tvInfo1);
        TextView tvInfo = v.findViewById(R.id.tvInfo);
        tvInfo1.setVisibility(View.INVISIBLE);
        tvInfo.setText("Are you sure you want to blocked?");
        TextView tvCancel = v.findViewById(R.id.tvCancel);
        TextView tvConfirm = v.findViewById(R.id.tvConfirm);
        tvConfirm.setOnClickListener(view -> {
            blockCard(id, card_state);
            alertDialog.dismiss();
        });
        tvCancel.setOnClickListener(view -> {
            alertDialog.dismiss();
        });
        alertDialog.setView(v);
        // Back presses and outside taps do not close it, so the user must choose one of the two
        // buttons.
        alertDialog.setCancelable(false);
        alertDialog.show();

    }

    /**
     * fetch cards list
     *
     * @param wallet_id wallet_id
     */
    private void fetchCardsList(String wallet_id) {
        // Loads a preview of the wallet's cards. The query asks for page 1 with 3 items, and
        // not_status "1" is sent as given. A response switches the screen from the wallet picker
        // to the wallet detail panels.
        try {
            progressDialog.show();
            HashMap<String, String> params = new HashMap<>();
            params.put("business_id", merchantBusiness.id);
            params.put("wallet_id", wallet_id);
            params.put("page", String.valueOf(1));
            // Only three cards are requested; txt_view_all_card opens CaxTonCardListActivity for
            // the full list.
            params.put("per_page", String.valueOf(3));
            params.put("not_status", "1");
            AndroidNetworking.get(ApiEndPoints.CARDS_LIST)
                    .addQueryParameter(params)
                    .build()
                    .getAsObject(CaxTonCardResponseModel.class, new ParsedRequestListener<CaxTonCardResponseModel>() {
                        @Override
                        public void onResponse(CaxTonCardResponseModel response) {
                            try {
                                progressDialog.dismiss();
                                Log.e("onResponse", "Walletlist response is " + response.caxTonCardListModels);
                                // Shows the balance card and detail panels and hides the wallet
                                // picker and its headings. fetchWalletTransactionList does the
                                // same, so whichever response arrives first makes the switch.
                                card_balance.setVisibility(View.VISIBLE);
                                const_card_list.setVisibility(View.VISIBLE);
                                const_wallet_detail.setVisibility(View.VISIBLE);
                                rv_wallet_list.setVisibility(View.GONE);
                                txt_wallet.setVisibility(View.GONE);
                                txt_life_time_balance.setVisibility(View.GONE);
                                // An empty list shows the no-card message and hides the list and
                                // its view-all link. notifyList is not called in that case, so the
                                // adapter keeps whatever rows it held before.
                                if (response.caxTonCardListModels.isEmpty()) {
                                    txt_no_card.setVisibility(View.VISIBLE);
                                    rv_card_list.setVisibility(View.GONE);
                                    txt_view_all_card.setVisibility(View.GONE);
                                } else {
                                    txt_no_card.setVisibility(View.GONE);
                                    rv_card_list.setVisibility(View.VISIBLE);
                                    txt_view_all_card.setVisibility(View.VISIBLE);
                                    caxTonCardListAdapter.notifyList(response.caxTonCardListModels);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(ANError anError) {
                            try {
                                // The no-card state is applied before the error is examined, so
                                // any failure leaves the card section showing the empty message.
                                txt_no_card.setVisibility(View.VISIBLE);
                                rv_card_list.setVisibility(View.GONE);
                                txt_view_all_card.setVisibility(View.GONE);
                                progressDialog.dismiss();
                                // Error handling used by every request here. A 401 or 403 clears
                                // both merchant and user preferences and shows "Session expired".
                                // Other codes above 200 show the message parsed from the ApiError
                                // body, or a generic text if it can't be parsed. Codes of 200 or
                                // below get the generic text only.
                                if (anError.getErrorCode() == 401 || anError.getErrorCode() == 403) {
                                    myApp.getMyPreferences().logoutMerchant();
                                    myApp.getMyPreferences().logout();
                                    ToastUtils.makeLongToast(requireActivity(), "Session expired");
                                } else if (anError.getErrorCode() > 200) {
                                    ApiError apiError = anError.getErrorAsObject(ApiError.class);
                                    Log.e("onError", "onError " + anError.getMessage());
                                    ToastUtils.makeSnackToast(requireActivity(), apiError != null ? apiError.getMessage() : "Something went wrong!!");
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
     * get wallet transaction
     *
     * @param wallet_id
     */
    private void fetchWalletTransactionList(String wallet_id) {
        // Loads up to three recent transactions of the wallet, in a date window that ends today
        // and starts 21 days earlier. A success also reveals the transaction panel, which
        // fetchCardsList leaves as it is.
        try {
            progressDialog.show();
            HashMap<String, String> params = new HashMap<>();
            params.put("business_id", merchantBusiness.id);
            params.put("wallet_id", wallet_id);
            params.put("page", String.valueOf(1));
            params.put("per_page", String.valueOf(3));
            Calendar calendarFrom = Calendar.getInstance();
            Calendar calendarTo = Calendar.getInstance();

            // Calendar.add moves across month and year borders, so a window that starts early in a
            // month reaches back into the previous month; both ends are formatted as yyyy-MM-dd
            // and compared by the server as plain dates.
            calendarFrom.add(Calendar.DATE, -21);

            String from_date = CommonFunctions.formatMiliToDesireFormat(calendarFrom.getTimeInMillis(), "yyyy-MM-dd");
            String to_date = CommonFunctions.formatMiliToDesireFormat(calendarTo.getTimeInMillis(), "yyyy-MM-dd");
            params.put("from_date", from_date);
            params.put("to_date", to_date);
            AndroidNetworking.get(ApiEndPoints.WALLET_TRANSACTION)
                    .addQueryParameter(params)
                    .build()
                    .getAsObject(CaxTonWalletTransactionModel.class, new ParsedRequestListener<CaxTonWalletTransactionModel>() {
                        @Override
                        public void onResponse(CaxTonWalletTransactionModel response) {
                            try {
                                progressDialog.dismiss();
                                Log.e("onResponse", "Wallet Transaction list response is " + response.caxTonTransactionListModels);
                                card_balance.setVisibility(View.VISIBLE);
                                const_card_list.setVisibility(View.VISIBLE);
                                const_wallet_detail.setVisibility(View.VISIBLE);
                                // Only this response makes the transaction section visible; a
                                // failure keeps that container in its previous state and only
                                // toggles its inner views.
                                const_transaction_list.setVisibility(View.VISIBLE);
                                rv_wallet_list.setVisibility(View.GONE);
                                txt_wallet.setVisibility(View.GONE);
                                txt_life_time_balance.setVisibility(View.GONE);
                                // An empty list shows the no-transaction text and hides the
                                // view-all link; the adapter is left unchanged, just like the card
                                // case.
                                if (response.caxTonTransactionListModels.isEmpty()) {
                                    txt_no_transaction.setVisibility(View.VISIBLE);
                                    rv_transaction_list.setVisibility(View.GONE);
                                    txt_view_all_transaction.setVisibility(View.GONE);
                                } else {
                                    txt_no_transaction.setVisibility(View.GONE);
                                    rv_transaction_list.setVisibility(View.VISIBLE);
                                    txt_view_all_transaction.setVisibility(View.VISIBLE);
                                    caxTonRecentTransactionAdapter.notifyList(response.caxTonTransactionListModels);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(ANError anError) {
                            try {
                                // Any failure shows the no-transaction state before the status
                                // code decides which message to show.
                                txt_no_transaction.setVisibility(View.VISIBLE);
                                rv_transaction_list.setVisibility(View.GONE);
                                txt_view_all_transaction.setVisibility(View.GONE);
                                progressDialog.dismiss();
                                if (anError.getErrorCode() == 401 || anError.getErrorCode() == 403) {
                                    myApp.getMyPreferences().logoutMerchant();
                                    myApp.getMyPreferences().logout();
                                    ToastUtils.makeLongToast(requireActivity(), "Session expired");
                                } else if (anError.getErrorCode() > 200) {
                                    ApiError apiError = anError.getErrorAsObject(ApiError.class);
                                    Log.e("onError", "onError " + anError.getMessage());
                                    ToastUtils.makeSnackToast(requireActivity(), apiError != null ? apiError.getMessage() : "Something went wrong!!");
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
     * get wallet list
     */
    private void fetchWalletList() {
        // Loads every wallet of the business in one list: nopaginate is "1", and bank "not_bank"
        // is sent as a filter value as given.
        try {
            progressDialog.show();
            HashMap<String, String> params = new HashMap<>();
            params.put("business_id", merchantBusiness.id);
            params.put("nopaginate", String.valueOf(1));
            params.put("bank", "not_bank");
            AndroidNetworking.get(ApiEndPoints.WALLET_LIST)
                    .addQueryParameter(params)
                    .build()
                    .getAsObjectList(WalletListModel.class, new ParsedRequestListener<ArrayList<WalletListModel>>() {
                        @Override
                        public void onResponse(ArrayList<WalletListModel> response) {
                            try {
                                progressDialog.dismiss();
                                Log.e("onResponse", "Walletlist response is " + response);
                                // Exactly one wallet skips the picker: both ids are stored and the
                                // cards and transactions load at once, as if the user had tapped
                                // that row. With two or more wallets, the picker stays visible
                                // until a row is tapped.
                                if (response.size() == 1) {
                                    walletId = response.get(0).wallet_id;
                                    wallet_id = response.get(0).id;
                                    fetchCardsList(response.get(0).wallet_id);
                                    fetchWalletTransactionList(response.get(0).wallet_id);
                                    rv_wallet_list.setVisibility(View.GONE);
                                }
                                // The full response is published through
                                // CaxTonCardAndBank.walletListModels and given to the adapter in
                                // every case, even when it is empty or holds a single wallet that
                                // is already open.
                                CaxTonCardAndBank.walletListModels.setValue(response);
                                caxTonWalletListAdapter.notifyList(response);
                                // No wallets means the no-data panel (or the submitted message, if
                                // a request was made in this fragment) is shown and the picker is
                                // hidden.
                                if (response.isEmpty()) {
                                    updateUI();
                                    rv_wallet_list.setVisibility(View.GONE);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(ANError anError) {
                            try {
                                // A failed wallet load falls back to the same no-data state as an
                                // empty list before the error message is shown.
                                updateUI();
                                progressDialog.dismiss();
                                if (anError.getErrorCode() == 401 || anError.getErrorCode() == 403) {
                                    myApp.getMyPreferences().logoutMerchant();
                                    myApp.getMyPreferences().logout();
                                    ToastUtils.makeLongToast(requireActivity(), "Session expired");
                                } else if (anError.getErrorCode() > 200) {
                                    ApiError apiError = anError.getErrorAsObject(ApiError.class);
                                    Log.e("onError", "onError " + anError.getMessage());
                                    ToastUtils.makeSnackToast(requireActivity(), apiError != null ? apiError.getMessage() : "Something went wrong!!");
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
     * block or unblock card
     *
     * @param id card id
     */
    private void blockCard(String id, String card_state) {
        // Blocks or unblocks one card. The endpoint is chosen from the state passed in: "Blocked"
        // in any case appends the id to CARD_UNBLOCK, and any other value appends it to
        // CARD_BLOCK. The response body is parsed but not read; only success or failure matters.
        try {
            progressDialog.show();
            String api = "";
            if (card_state.equalsIgnoreCase("Blocked"))
                api = ApiEndPoints.CARD_UNBLOCK + id;
            else api = ApiEndPoints.CARD_BLOCK + id;

            AndroidNetworking.get(api)
                    .build()
                    .getAsObject(CaxTonGetPinModel.class, new ParsedRequestListener<CaxTonGetPinModel>() {
                        @Override
                        public void onResponse(CaxTonGetPinModel response) {
                            try {
                                progressDialog.dismiss();
                                // The new state is worked out locally instead of being read from
                                // the response. For example, an "Active" card that is blocked
                                // successfully becomes "Blocked", and a blocked card that is
                                // unblocked becomes "Active".
                                if (caxTonCardListModel.card_state.equalsIgnoreCase("Blocked"))
                                    caxTonCardListModel.card_state = "Active";
                                else caxTonCardListModel.card_state = "Blocked";
                                // Refreshes only the affected row, then clears the position so a
                                // later success can't refresh an old row.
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
                                // On failure the card model keeps its old state and its row is not
                                // refreshed, so the list still shows the state before the tap.
                                if (anError.getErrorCode() == 401 || anError.getErrorCode() == 403) {
                                    myApp.getMyPreferences().logoutMerchant();
                                    myApp.getMyPreferences().logout();
                                    ToastUtils.makeLongToast(requireActivity(), "Session expired");
                                } else if (anError.getErrorCode() > 200) {
                                    ApiError apiError = anError.getErrorAsObject(ApiError.class);
                                    Log.e("onError", "onError " + anError.getMessage());
                                    ToastUtils.makeSnackToast(requireActivity(), apiError != null ? apiError.getMessage() : "Something went wrong!!");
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
     * get wallet balance
     */
    private void getWalletBalance() {
        // Fetches the selected wallet's balance by appending wallet_id (the model's id, not its
        // wallet_id) to GET_BALANCE. It is reached only after a correct PIN in
        // enterPinDialog(false).
        try {
            progressDialog.show();
            Log.e("wallet_id", "wallet_id " + wallet_id);
            AndroidNetworking.get(ApiEndPoints.GET_BALANCE + wallet_id)
                    .build()
                    .getAsObject(WalletListModel.class, new ParsedRequestListener<WalletListModel>() {
                        @Override
                        public void onResponse(WalletListModel walletListModel) {
                            try {
                                progressDialog.dismiss();
                                // Activating the icon marks the balance as revealed, so the next
                                // tap in onClick masks it again without asking for a PIN.
                                img_show_hide.setActivated(true);
                                // A null or empty balance is shown as the currency symbol followed
                                // by 0.00. Otherwise the string is parsed as a float and formatted
                                // by formatTo2Digit; for example, "12.5" becomes 12.5f before
                                // formatting. A string that doesn't parse as a number is caught
                                // below and leaves the text masked.
                                if (Validators.isNullOrEmpty(walletListModel.balance))
                                    txt_available_balance_value.setText(myApp.currencySymbol + "0.00");
                                else
                                    txt_available_balance_value.setText(myApp.currencySymbol + String.valueOf(CommonFunctions.formatTo2Digit(Float.parseFloat(walletListModel.balance))));
                                img_show_hide.setImageResource(R.mipmap.ic_show_password);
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
                                } else if (anError.getErrorCode() > 200) {
                                    ApiError apiError = anError.getErrorAsObject(ApiError.class);
                                    Log.e("onError", "onError " + anError.getMessage());
                                    ToastUtils.makeSnackToast(requireActivity(), apiError != null ? apiError.getMessage() : "Something went wrong!!");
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
     * get Pin
     */
    private void fetchPinImage(String card_id) {
        // Asks the server for the card's PIN image by appending the card id to GET_PIN, then hands
        // the returned pin_image string to showPinDialog.
        try {
            Log.e("cardIdcardIdcardId", "cardIdcardId " + card_id);
            progressDialog.show();
            AndroidNetworking.get(ApiEndPoints.GET_PIN + card_id)
                    .build()
                    .getAsObject(CaxTonGetPinModel.class, new ParsedRequestListener<CaxTonGetPinModel>() {
                        @Override
                        public void onResponse(CaxTonGetPinModel response) {
                            try {
                                progressDialog.dismiss();
                                // The PIN dialog opens only after a successful response; on error
                                // no dialog appears and only a message is shown.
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
                                } else if (anError.getErrorCode() > 200) {
                                    ApiError apiError = anError.getErrorAsObject(ApiError.class);
                                    Log.e("onError", "onError " + anError.getMessage());
                                    ToastUtils.makeSnackToast(requireActivity(), apiError != null ? apiError.getMessage() : "Something went wrong!!");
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
     * click listener
     *
     * @param v view
     */
    @Override
    public void onClick(View v) {
        // The eye icon toggles the top balance. When it is activated, the balance is masked again
        // with no PIN; otherwise the PIN dialog opens with isFRomListBalance false, which leads to
        // getWalletBalance.
        if (v.getId() == R.id.img_show_hide) {
            if (img_show_hide.isActivated()) {
                img_show_hide.setActivated(false);
                img_show_hide.setImageResource(R.mipmap.ic_hide_password);
                txt_available_balance_value.setText(getString(R.string.xxxxx));
            } else enterPinDialog(false);
        } else if (v.getId() == R.id.txt_view_all_card) {
            Intent intent = new Intent(requireActivity(), CaxTonCardListActivity.class);
            // Both view-all screens receive walletId, the same id used for the preview queries, so
            // they list data for the wallet shown here.
            intent.putExtra("wallet_id", walletId);
            startActivity(intent);
        } else if (v.getId() == R.id.txt_view_all_transaction) {
            Intent intent = new Intent(requireActivity(), CaxTonTransctionListActivity.class);
            intent.putExtra("wallet_id", walletId);
            startActivity(intent);

        }
    }

    /**
     * change fragment
     *
     * @param fragment fragment
     */
    private void changeFragment(Fragment fragment) {
        // Replaces the content of nav_host_fragment with the given fragment and adds the
        // transaction to the back stack under "can_go_back", so Back brings this screen back.
        FragmentManager manager = requireActivity().getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = manager.beginTransaction();
        fragmentTransaction.replace(R.id.nav_host_fragment, fragment);
        fragmentTransaction.addToBackStack("can_go_back");
        fragmentTransaction.commit();
    }


    /**
     * show pin dialog
     *
     * @param pin_image pin image
     */
    private void showPinDialog(String pin_image) {
        // Shows the card PIN image in a dialog with no title that outside taps do not close; the
        // spinner stays visible until Glide reports either success or failure.
        final Dialog settingsDilog = new Dialog(requireContext());
        settingsDilog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        settingsDilog.setContentView(R.layout.dialog_show_pin);
        settingsDilog.setCanceledOnTouchOutside(false);
        Window window = settingsDilog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        ImageView img_pin = settingsDilog.findViewById(R.id.img_pin);
        ProgressBar progress_image = settingsDilog.findViewById(R.id.progress_image);
        progress_image.setVisibility(View.VISIBLE);
        ImageView img_close = settingsDilog.findViewById(R.id.img_close);
        Glide.with(this).load(pin_image).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                progress_image.setVisibility(View.GONE);
                // Returning false lets Glide go on with its own handling of the target, so the
                // only extra work in both callbacks is hiding the spinner.
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                progress_image.setVisibility(View.GONE);
                return false;
            }
        }).into(img_pin);
        img_close.setOnClickListener(v -> settingsDilog.dismiss());
        // Full width, content height, centered, with the shared dialog animation and a transparent
        // background; the attributes are changed on the window after the content view is set so
        // the sizes apply to the shown dialog.
        window.setGravity(Gravity.CENTER);
        wlp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        wlp.width = WindowManager.LayoutParams.MATCH_PARENT;
        wlp.gravity = Gravity.CENTER;
        wlp.windowAnimations = R.style.DialogAnimation;
        window.setAttributes(wlp);
        window.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        settingsDilog.show();
    }

    /**
     * show dialog for user to enter pin
     *
     * @param isFRomListBalance isFRomListBalance
     */
    private void enterPinDialog(boolean isFRomListBalance) {
        // Asks for the merchant's access PIN before a balance is revealed. The checks run in
        // order: an empty field, then a missing access_number, then a numeric comparison. With
        // isFRomListBalance true it flips the row at walletBalancePosition; otherwise it fetches
        // the top balance.
        final Dialog settingsDilog = new Dialog(requireContext());
        settingsDilog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        settingsDilog.setContentView(R.layout.dialog_enter_pin);
        settingsDilog.setCanceledOnTouchOutside(false);
        Window window = settingsDilog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        MaterialButton btnSubmit = settingsDilog.findViewById(R.id.btnSubmit);
        EditText etPin = settingsDilog.findViewById(R.id.etPin);
        ImageView img_close = settingsDilog.findViewById(R.id.img_close);
        btnSubmit.setOnClickListener(v -> {
            if (etPin.getText().toString().isEmpty()) {
                etPin.setError("Please enter pin");
                etPin.requestFocus();
            } else if (merchantBusiness.access_number == null) {
                etPin.setError("Pin does not match");
                etPin.requestFocus();
            } else if (Integer.parseInt(etPin.getText().toString()) != Integer.parseInt(merchantBusiness.access_number)) {
                etPin.setError("Pin does not match");
                etPin.requestFocus();
            } else {
                // The dialog is dismissed only after a match, and a wrong PIN keeps it open with
                // the error shown. The close icon is the other way out, and it changes nothing.
                if (isFRomListBalance) {
                    if (walletBalancePosition != -1) {
                        // Toggles rather than sets the row's flag; the adapter callback opens this
                        // dialog only when the flag is false, so here the flip reveals the
                        // balance.
                        caxTonWalletListAdapter.getList().get(walletBalancePosition).isShowPassword = !caxTonWalletListAdapter.getList().get(walletBalancePosition).isShowPassword;
                        caxTonWalletListAdapter.notifyItemChanged(walletBalancePosition);
                    }
                } else {
                    getWalletBalance();
                }
                settingsDilog.dismiss();
            }
        });
        img_close.setOnClickListener(v -> settingsDilog.dismiss());
        window.setGravity(Gravity.CENTER);
        wlp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        wlp.width = WindowManager.LayoutParams.MATCH_PARENT;
        wlp.gravity = Gravity.CENTER;
        wlp.windowAnimations = R.style.DialogAnimation;
        window.setAttributes(wlp);
        window.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        settingsDilog.show();
    }

    /**
     * show dialog for banking service request
     */
    private void showRequestWalletDialog() {
        // Form that asks for banking or card service. The dialog is stored in the field so that a
        // successful request can close it. rdBank is preselected, so one choice is always checked
        // when the form opens.
        dialog = new Dialog(requireContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_request_banking);
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        ProgressBar progress_image = dialog.findViewById(R.id.progress_image);
        RadioGroup rdIntrest = dialog.findViewById(R.id.rdInterest);
        RadioButton rdBank = dialog.findViewById(R.id.rdBank);
        RadioButton rdCard = dialog.findViewById(R.id.rdCard);
        RadioButton rdBoth = dialog.findViewById(R.id.rdBoth);
        rdBank.setChecked(true);
        EditText etName = dialog.findViewById(R.id.etName);
        EditText etEmail = dialog.findViewById(R.id.etEmail);
        EditText etNotes = dialog.findViewById(R.id.etNotes);
        EditText etPhone = dialog.findViewById(R.id.etPhone);
        ImageView img_close = dialog.findViewById(R.id.img_close);
        MaterialButton btnSubmit = dialog.findViewById(R.id.btnSubmit);

        // Validation order is name, email presence, email format through Validators.isEmail, then
        // phone; the first failure sets an error on its field and focuses it. Notes are optional
        // and are sent even when empty.
        btnSubmit.setOnClickListener(v -> {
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
                HashMap<String, String> params = new HashMap<>();
                params.put("name", etName.getText().toString());
                params.put("email", etEmail.getText().toString());
                params.put("phone", etPhone.getText().toString());
                params.put("message", etNotes.getText().toString());
                params.put("business_id", merchantBusiness.id);
                // The interest value is the lower-cased label of the checked button; if neither
                // bank nor card is checked, the label of rdBoth is sent.
                if (rdBank.isChecked())
                    params.put("interest", rdBank.getText().toString().toLowerCase());
                else if (rdCard.isChecked())
                    params.put("interest", rdCard.getText().toString().toLowerCase());
                else params.put("interest", rdBoth.getText().toString().toLowerCase());
                // The dialog stays open during the request; only the success callback closes it,
                // so on error the entered values remain for another try.
                bankingRequestApiCall(params);
            }
        });

        img_close.setOnClickListener(v -> dialog.dismiss());

        window.setGravity(Gravity.CENTER);
        wlp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        wlp.width = WindowManager.LayoutParams.MATCH_PARENT;
        wlp.gravity = Gravity.CENTER;
        wlp.windowAnimations = R.style.DialogAnimation;
        window.setAttributes(wlp);
        window.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.show();
    }

    /**
     * request for banking api call
     *
     * @param params params
     */
    private void bankingRequestApiCall(HashMap<String, String> params) {
        // Sends the service request as form body parameters in a POST. On success it shows the
        // server's message, records the request with updateCount(1) and calls updateUI, which
        // shows the submitted text and hides the start button.
        try {
            progressDialog.show();
            AndroidNetworking.post(ApiEndPoints.BANKING_REQUEST)
                    .addBodyParameter(params)
                    .build()
                    .getAsObject(CaxTonGetPinModel.class, new ParsedRequestListener<CaxTonGetPinModel>() {
                        @Override
                        public void onResponse(CaxTonGetPinModel response) {
                            try {
                                ToastUtils.makeLongToast(requireActivity(), response.message);
                                updateCount(1);
                                updateUI();
                                progressDialog.dismiss();
                                // The field may hold the last dialog opened; the null check covers
                                // a success that arrives when no dialog was stored.
                                if (dialog != null) dialog.dismiss();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(ANError anError) {
                            try {
                                progressDialog.dismiss();
                                // Failures leave requestCount unchanged, so the no-data panel and
                                // the start button stay available for another request.
                                if (anError.getErrorCode() == 401 || anError.getErrorCode() == 403) {
                                    myApp.getMyPreferences().logoutMerchant();
                                    myApp.getMyPreferences().logout();
                                    ToastUtils.makeLongToast(requireActivity(), "Session expired");
                                } else if (anError.getErrorCode() > 200) {
                                    ApiError apiError = anError.getErrorAsObject(ApiError.class);
                                    Log.e("onError", "onError " + anError.getMessage());
                                    ToastUtils.makeSnackToast(requireActivity(), apiError != null ? apiError.getMessage() : "Something went wrong!!");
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

}
