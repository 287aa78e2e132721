/*
 * Shows the business's issued cards, a chosen wallet's latest cards and transactions, and a masked
 * balance, and turns taps into dialogs and HTTP calls made with AndroidNetworking. Views are
 * looked up in initViews, adapters and their callbacks are built in onViewCreated before the first
 * card-list fetch, and onResume fetches again. Adapter callbacks store the tapped card, row
 * position or wallet ids in fields that later response handlers read, so those fields must be set
 * before the matching request is sent. Each request shows the shared progressDialog, its callbacks
 * dismiss it, and a 401 or 403 reply clears both stored sessions.
 */
package com.alrovik.partner1.fragments;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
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
import com.google.gson.Gson;
import com.alrovik.partner1.MyApp;
import com.alrovik.partner1.R;
import com.alrovik.partner1.activities.CaxTonCardListActivity;
import com.alrovik.partner1.activities.CaxTonTransctionListActivity;
import com.alrovik.partner1.activities.IssuingCardListActivity;
import com.alrovik.partner1.activities.IssuingTopUpTransactionActivity;
import com.alrovik.partner1.adapters.CaxTonRecentTransactionAdapter;
import com.alrovik.partner1.adapters.CaxTonWalletListAdapter;
import com.alrovik.partner1.adapters.IssuingCardListAdapter;
import com.alrovik.partner1.base.BaseFragment;
import com.alrovik.partner1.common.CommonFunctions;
import com.alrovik.partner1.common.Validators;
import com.alrovik.partner1.models.ApiError;
import com.alrovik.partner1.models.CaxTonCardResponseModel;
import com.alrovik.partner1.models.CaxTonGetPinModel;
import com.alrovik.partner1.models.CaxTonWalletTransactionModel;
import com.alrovik.partner1.models.IssuingCardListModel;
import com.alrovik.partner1.models.WalletListModel;
import com.alrovik.partner1.network.ApiEndPoints;
import com.alrovik.partner1.utils.ToastUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

/**
 * Implements View.OnClickListener so the show/hide icon and the two view-all links share one
 * onClick handler, registered in initViews.
 */
public class IssuingCardList extends BaseFragment implements View.OnClickListener {
    Button btnStart;
    ConstraintLayout constNoData;
    public RecyclerView rv_wallet_list, rv_card_list, rv_transaction_list;
    ImageView img_show_hide;
    public TextView txt_available_balance_value, txt_life_time_balance, txt_wallet, tvNoData, txt_view_all_card, txt_view_all_transaction, txt_no_card, txt_no_transaction;
    public ConstraintLayout const_wallet_detail, const_card_list, const_transaction_list;
    public CaxTonWalletListAdapter caxTonWalletListAdapter;
    CardView card_balance, card_top_transaction;
    /**
     * Request-wallet dialog kept as a field, unlike the other dialogs, so the success callback of
     * bankingRequestApiCall can close it after the reply arrives.
     */
    Dialog dialog;
    private IssuingCardListAdapter issuingCardListAdapter;
    private CaxTonRecentTransactionAdapter caxTonRecentTransactionAdapter;
    /**
     * Adapter position of the card whose block state is being changed, with -1 meaning none;
     * blockCard's success handler refreshes this row and then resets it to -1.
     */
    private int blockUnBlockPosition = -1;
    /**
     * Wallet row whose balance visibility is being toggled; set before enterPinDialog(true) so a
     * matching PIN knows which row to flip, and -1 until a row is tapped.
     */
    private int walletBalancePosition = -1;
    /**
     * The id field of the selected WalletListModel; getWalletBalance appends it to GET_BALANCE, so
     * the header balance belongs to the last wallet row chosen, and it stays empty until then.
     */
    private String wallet_id = "";
    /**
     * The wallet_id field of the selected wallet, passed to both view-all activities and used for
     * the card and transaction fetches; it stays empty until a wallet row is tapped.
     */
    private String walletId = "";
    /**
     * Number of submitted wallet-service requests; bankingRequestApiCall sets it to 1 on success
     * and updateUI reads it to choose the empty-state text.
     */
    private int requestCount = 0;
    /**
     * Card last handed over by the cancel or block callbacks; blockCard's success handler flips
     * card_state on this same object, then asks the adapter to redraw its row.
     */
    private IssuingCardListModel caxTonCardListModel;

    /**
     * Creates the fragment with an empty arguments bundle.
     */
    public static IssuingCardList newInstance() {
        IssuingCardList fragment = new IssuingCardList();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates fragment_cax_ton_card without attaching it, since the fragment manager adds the
        // returned view to the container itself.
        return inflater.inflate(R.layout.fragment_cax_ton_card, container, false);
    }

    /**
     * Looks up every view and sets the starting state, in which the balance is masked and
     * img_show_hide is not activated, which onClick reads as hidden.
     */
    @Override
    protected void initViews(View root) {
        super.initViews(root);

        // merchantBusiness, progressDialog and myApp used throughout come from BaseFragment, since
        // this class does not declare them.
        btnStart = root.findViewById(R.id.btnStart);
        constNoData = root.findViewById(R.id.constNoData);
        rv_card_list = root.findViewById(R.id.rv_card_list);
        img_show_hide = root.findViewById(R.id.img_show_hide);
        rv_transaction_list = root.findViewById(R.id.rv_transaction_list);
        rv_wallet_list = root.findViewById(R.id.rv_wallet_list);
        txt_available_balance_value = root.findViewById(R.id.txt_available_balance_value);
        tvNoData = root.findViewById(R.id.tvNoData);
        txt_life_time_balance = root.findViewById(R.id.txt_life_time_balance);
        txt_wallet = root.findViewById(R.id.txt_wallet);
        txt_no_transaction = root.findViewById(R.id.txt_no_transaction);
        txt_view_all_transaction = root.findViewById(R.id.txt_view_all_transaction);
        txt_view_all_card = root.findViewById(R.id.txt_view_all_card);
        txt_no_card = root.findViewById(R.id.txt_no_card);
        card_balance = root.findViewById(R.id.card_balance);
        card_top_transaction = root.findViewById(R.id.card_top_transaction);
        const_wallet_detail = root.findViewById(R.id.const_wallet_detail);
        const_card_list = root.findViewById(R.id.const_card_list);
        const_transaction_list = root.findViewById(R.id.const_transaction_list);

        // All three share onClick, which tells them apart by view id.
        img_show_hide.setOnClickListener(this);
        txt_view_all_card.setOnClickListener(this);
        txt_view_all_transaction.setOnClickListener(this);

        // Starting masked state: hide icon plus the xxxxx string; onClick and the wallet callback
        // restore this same pair whenever the balance is hidden again.
        img_show_hide.setImageResource(R.mipmap.ic_hide_password);
        txt_available_balance_value.setText(getString(R.string.xxxxx));

        // The wallet heading and lifetime balance start hidden, and both fetch handlers keep them
        // hidden after switching to the detail sections.
        txt_wallet.setVisibility(View.GONE);
        txt_life_time_balance.setVisibility(View.GONE);

        // Tapping the top-transaction card opens IssuingTopUpTransactionActivity with no extras.
        card_top_transaction.setOnClickListener(v -> startActivity(new Intent(requireContext(), IssuingTopUpTransactionActivity.class)));

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


        // Adapters are built before the first fetch because the fetch's response handler writes
        // into issuingCardListAdapter.
        initAdapter();
        fetchIssuingCardList();


        // The start button opens the wallet-service request form.
        btnStart.setOnClickListener(view1 -> {


            showRequestWalletDialog();

        });


    }

    @Override
    public void onResume() {
        super.onResume();
        // Refetches the issued cards when the fragment resumes, for example after a card detail
        // screen; the guard skips the call when the fragment is detached or not shown.
        if (isAdded() && isVisible()) {
            fetchIssuingCardList();
        }
    }


    /**
     * Stores the count that updateUI reads; bankingRequestApiCall passes 1 after a successful
     * submission.
     */
    public void updateCount(int count) {
        this.requestCount = count;
    }


    /**
     * With tvNoData bound and a positive count, replaces the empty-state text and hides the start
     * button so no further request is offered there; with a count of 0 it only makes constNoData
     * visible.
     */
    private void updateUI() {
        if (tvNoData != null && requestCount > 0) {
            tvNoData.setText("Your have submitted request for wallet service.");
            btnStart.setVisibility(View.GONE);

        } else {
            constNoData.setVisibility(View.VISIBLE);

        }
    }


    /**
     * Builds the three adapters, each starting with an empty list, and routes their row callbacks
     * into this fragment's dialogs and requests.
     */
    private void initAdapter() {
        caxTonWalletListAdapter = new CaxTonWalletListAdapter(new ArrayList<>(), (position, item) -> {
            // A null item is handled as a show/hide request for the balance of the wallet row at
            // position; showing it requires the PIN dialog, which flips the flag only after a
            // match.
            if (item == null) {
                walletBalancePosition = position;
                // Flipping to hidden needs no PIN: a row already showing its balance is hidden and
                // redrawn at once.
                if (caxTonWalletListAdapter.getList().get(walletBalancePosition).isShowPassword) {
                    caxTonWalletListAdapter.getList().get(walletBalancePosition).isShowPassword = !caxTonWalletListAdapter.getList().get(walletBalancePosition).isShowPassword;
                    caxTonWalletListAdapter.notifyItemChanged(walletBalancePosition);
                } else {
                    enterPinDialog(true);
                }
            } else {
                // A non-null item selects that wallet: the header balance is masked again because
                // it was loaded for the previous wallet_id, both ids are stored, and the wallet's
                // latest cards and transactions are requested.
                img_show_hide.setActivated(false);
                img_show_hide.setImageResource(R.mipmap.ic_hide_password);
                txt_available_balance_value.setText(getString(R.string.xxxxx));
                WalletListModel walletListModel = (WalletListModel) item;
                walletId = walletListModel.wallet_id;
                wallet_id = walletListModel.id;
                fetchCardsList(walletListModel.wallet_id);
                fetchWalletTransactionList(walletListModel.wallet_id);
            }
        });
        rv_wallet_list.setAdapter(caxTonWalletListAdapter);

        // IssuingCardListAdapter takes five callbacks in this order: open details, show PIN image,
        // cancel card, block or unblock, and the options dialog.
        issuingCardListAdapter = new IssuingCardListAdapter(true, new ArrayList<>(), (position, item1) -> {
            // The whole card goes to IssuingCardListActivity as Gson JSON under issuing_obj, so
            // that screen must parse the same IssuingCardListModel shape.
            Intent intent_notification = new Intent(requireContext(), IssuingCardListActivity.class);
            intent_notification.putExtra("issuing_obj", new Gson().toJson(item1));
            startActivity(intent_notification);
        }, (position, item) -> {
            fetchPinImage(((IssuingCardListModel) item).id);
        }, (position, item) -> {
            // Kept in the shared field like the block path; freezeCard itself sends only the id
            // and refetches the whole list on success.
            caxTonCardListModel = (IssuingCardListModel) item;
            activeInActiveConfirmationDialog(caxTonCardListModel.id);
        }, (position, item) -> {
            // Position and card are stored before any request because blockCard's response handler
            // needs both to update and redraw the row.
            blockUnBlockPosition = position;
            caxTonCardListModel = (IssuingCardListModel) item;
            // Only an Active card (any case) asks for confirmation first; any other state goes
            // straight to blockCard, which enables an Inactive card and disables every other
            // state.
            if (caxTonCardListModel.card_state.equalsIgnoreCase("Active")) {
                blockConfirmationDialog(caxTonCardListModel.id, caxTonCardListModel.card_state, caxTonCardListModel.issuingCardHolderModel.name);
            } else {
                blockCard(caxTonCardListModel.id, caxTonCardListModel.card_state);
            }

        }, (position, item) -> {
            showSelection((IssuingCardListModel) item);
        });

        // Recent transactions have no tap action; the empty listener only fills the constructor
        // argument.
        caxTonRecentTransactionAdapter = new CaxTonRecentTransactionAdapter(new ArrayList<>(), (position, item) -> {

        });
        rv_transaction_list.setAdapter(caxTonRecentTransactionAdapter);
        rv_card_list.setAdapter(issuingCardListAdapter);
    }


    /**
     * Cancel-card confirmation: Confirm calls freezeCard with reason lost when rdLost is checked
     * and stolen otherwise, so leaving the group unchecked counts as stolen; setCancelable(false)
     * leaves the two buttons as the way to close it.
     */
    private void activeInActiveConfirmationDialog(String id) {
        AlertDialog.Builder builderDialog = new AlertDialog.Builder((requireContext()));
        final AlertDialog dialog = builderDialog.create();

        // The transparent window background lets the inflated layout's own shape show instead of
        // the default dialog frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        LayoutInflater layoutInflater = (LayoutInflater) (requireActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE));
        View view = layoutInflater.inflate(R.layout.dialog_active_inactive, null);

        TextView tvTitle = view.findViewById(R.id.tvTitle);
        TextView tvInfo = view.findViewById(R.id.tvInfo);
        RadioButton rdLost = view.findViewById(R.id.rdLost);

        tvInfo.setText("Please note that if you block the card, you will not be able to unblock it.");
        TextView tvConfirm = view.findViewById(R.id.tvConfirm);
        TextView tvCancel = view.findViewById(R.id.tvCancel);

        tvConfirm.setOnClickListener(view12 -> {
            freezeCard(id, rdLost.isChecked() ? "lost" : "stolen");
            dialog.dismiss();
        });


        tvCancel.setOnClickListener(view12 -> dialog.dismiss());

        dialog.setView(view);
        dialog.setCancelable(false);


        dialog.show();
    }

    /**
     * Reuses dialog_logout as a yes/no prompt before disabling an Active card: the animation and
     * the second info line are hidden and the card holder's name is put into the question. Confirm
     * passes the unchanged state on, so blockCard picks the disable endpoint.
     */
    private void blockConfirmationDialog(String id, String state, String name) {
        AlertDialog.Builder builderDialog = new AlertDialog.Builder((requireContext()));
        final AlertDialog dialog = builderDialog.create();

        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        LayoutInflater layoutInflater = (LayoutInflater) (requireActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE));
        View view = layoutInflater.inflate(R.layout.dialog_logout, null);
        LottieAnimationView animation_view = view.findViewById(R.id.animation_view);
        animation_view.setVisibility(View.GONE);
        TextView tvInfo1 = view.findViewById(R.id.tvInfo1);
        TextView tvInfo = view.findViewById(R.id.tvInfo);

        tvInfo1.setVisibility(View.INVISIBLE);

        tvInfo.setText("Are you sure you want to disbled " + name + "?");
        TextView tvConfirm = view.findViewById(R.id.tvConfirm);
        TextView tvCancel = view.findViewById(R.id.tvCancel);

        tvConfirm.setOnClickListener(view12 -> {
            blockCard(id, state);
            dialog.dismiss();
        });


        tvCancel.setOnClickListener(view12 -> dialog.dismiss());

        dialog.setView(view);
        dialog.setCancelable(false);


        dialog.show();
    }

    /**
     * Loads all issued cards for the current business in one unpaged request and parses the JSON
     * array into IssuingCardListModel items.
     */
    private void fetchIssuingCardList() {
        try {
            progressDialog.show();
            HashMap<String, String> param = new HashMap<>();
            param.put("business_id", merchantBusiness.id);
            // nopaginate=1 asks for the full list at once, which is why the reply is read with
            // getAsObjectList rather than as a paged wrapper object.
            param.put("nopaginate", "1");
            AndroidNetworking.get(ApiEndPoints.ISSUING_CARDS_LIST).addQueryParameter(param).build().getAsObjectList(IssuingCardListModel.class,
                    new ParsedRequestListener<ArrayList<IssuingCardListModel>>() {
                        @Override
                        public void onResponse(ArrayList<IssuingCardListModel> response) {
                            try {
                                progressDialog.dismiss();

                                // The adapter is refreshed before the visibility switch; an empty
                                // array then shows txt_no_card and hides both the list and its
                                // view-all link.
                                issuingCardListAdapter.notifyList(response);


                                if (response.isEmpty()) {
                                    txt_no_card.setVisibility(View.VISIBLE);
                                    rv_card_list.setVisibility(View.GONE);
                                    txt_view_all_card.setVisibility(View.GONE);

                                } else {
                                    txt_no_card.setVisibility(View.GONE);
                                    rv_card_list.setVisibility(View.VISIBLE);
                                    txt_view_all_card.setVisibility(View.VISIBLE);

                                }
                                Log.e("onResponse", "WonResponseonResponseonResponse " + response.isEmpty());

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(ANError anError) {
                            try {
                                // On error the list is hidden but the adapter keeps the rows it
                                // already had, only out of view.
                                txt_no_card.setVisibility(View.VISIBLE);
                                rv_card_list.setVisibility(View.GONE);
                                txt_view_all_card.setVisibility(View.GONE);

                                progressDialog.dismiss();
                                // 401 and 403 clear both the merchant and the user session before
                                // the toast; other codes above 200 show the server message parsed
                                // as ApiError, with a generic text when parsing yields null, and
                                // codes of 200 or less get the generic text. Every other error
                                // handler in this class repeats this branch.
                                if (anError.getErrorCode() == 401 || anError.getErrorCode() == 403) {
                                    myApp.getMyPreferences().logoutMerchant();
                                    myApp.getMyPreferences().logout();
                                    ToastUtils.makeLongToast(requireActivity(), "Session expired");
                                } else {
                                    if (anError.getErrorCode() > 200) {
                                        ApiError apiError = anError.getErrorAsObject(ApiError.class);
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
            // Exceptions while building or sending the request are only printed.
            e.printStackTrace();
        }
    }



    /**
     * Requests a short preview of the chosen wallet's cards and, on success, switches the screen
     * from the wallet list to the wallet detail and card sections.
     */
    private void fetchCardsList(String wallet_id) {
        try {
            progressDialog.show();
            HashMap<String, String> param = new HashMap<>();
            param.put("business_id", merchantBusiness.id);
            param.put("wallet_id", wallet_id);
            // page 1 with per_page 3 keeps this section to at most three cards, and not_status=1
            // is sent as a filter; the view-all link opens the full list for walletId.
            param.put("page", String.valueOf(1));
            param.put("per_page", String.valueOf(3));
            param.put("not_status", String.valueOf(1));
            AndroidNetworking.get(ApiEndPoints.CARDS_LIST).addQueryParameter(param).build().getAsObject(CaxTonCardResponseModel.class,
                    new ParsedRequestListener<CaxTonCardResponseModel>() {
                        @Override
                        public void onResponse(CaxTonCardResponseModel response) {
                            try {
                                progressDialog.dismiss();
                                Log.e("onResponse", "Walletlist response is " + response.caxTonCardListModels);
                                // This handler and the transaction handler set the same section
                                // visibilities, so whichever reply arrives first already switches
                                // the screen away from rv_wallet_list.
                                card_balance.setVisibility(View.VISIBLE);
                                const_card_list.setVisibility(View.VISIBLE);
                                const_wallet_detail.setVisibility(View.VISIBLE);
                                rv_wallet_list.setVisibility(View.GONE);
                                txt_wallet.setVisibility(View.GONE);
                                txt_life_time_balance.setVisibility(View.GONE);


                                // An empty caxTonCardListModels shows txt_no_card and hides the
                                // list and view-all link; otherwise those two are shown.
                                if (response.caxTonCardListModels.isEmpty()) {
                                    txt_no_card.setVisibility(View.VISIBLE);
                                    rv_card_list.setVisibility(View.GONE);
                                    txt_view_all_card.setVisibility(View.GONE);

                                } else {
                                    txt_no_card.setVisibility(View.GONE);
                                    rv_card_list.setVisibility(View.VISIBLE);
                                    txt_view_all_card.setVisibility(View.VISIBLE);

                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(ANError anError) {
                            try {
                                txt_no_card.setVisibility(View.VISIBLE);
                                rv_card_list.setVisibility(View.GONE);
                                txt_view_all_card.setVisibility(View.GONE);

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
     * Fetches up to three transactions from the first page for the wallet, limited to the last 21
     * days up to now.
     */
    private void fetchWalletTransactionList(String wallet_id) {
        try {
            progressDialog.show();
            HashMap<String, String> param = new HashMap<>();
            param.put("business_id", merchantBusiness.id);
            param.put("wallet_id", wallet_id);
            param.put("page", String.valueOf(1));
            param.put("per_page", String.valueOf(3));
            // Both calendars use the device's default time zone; cLocal is moved back 21 days
            // while cUTC stays at now, and Calendar.add rolls across month and year ends, so
            // called on day 30 of a month the range starts on day 9 of that month.
            Calendar cLocal = Calendar.getInstance();
            Calendar cUTC = Calendar.getInstance();
            cLocal.add(Calendar.DATE, -21);


            // Both ends are sent as yyyy-MM-dd strings, so the time of day is dropped and the
            // range covers whole days.
            param.put("from_date", CommonFunctions.formatMiliToDesireFormat(cLocal.getTimeInMillis(), "yyyy-MM-dd"));
            param.put("to_date", CommonFunctions.formatMiliToDesireFormat(cUTC.getTimeInMillis(), "yyyy-MM-dd"));
            AndroidNetworking.get(ApiEndPoints.WALLET_TRANSACTION).addQueryParameter(param).build().getAsObject(CaxTonWalletTransactionModel.class,
                    new ParsedRequestListener<CaxTonWalletTransactionModel>() {
                        @Override
                        public void onResponse(CaxTonWalletTransactionModel response) {
                            try {
                                progressDialog.dismiss();
                                Log.e("onResponse", "Wallet Transaction list response is " + response.caxTonTransactionListModels);
                                card_balance.setVisibility(View.VISIBLE);
                                const_card_list.setVisibility(View.VISIBLE);
                                const_wallet_detail.setVisibility(View.VISIBLE);
                                const_transaction_list.setVisibility(View.VISIBLE);
                                rv_wallet_list.setVisibility(View.GONE);
                                txt_wallet.setVisibility(View.GONE);
                                txt_life_time_balance.setVisibility(View.GONE);


                                // Only a non-empty list is pushed into the adapter; an empty reply
                                // hides the list, so rows from a previously selected wallet stay
                                // in the adapter but out of view.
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
                                txt_no_transaction.setVisibility(View.VISIBLE);
                                rv_transaction_list.setVisibility(View.GONE);
                                txt_view_all_transaction.setVisibility(View.GONE);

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
     * Cancels a card by posting status canceled with the chosen reason to CARD_UNBLOCK + id +
     * "/delete".
     */
    private void freezeCard(String id, String type) {
        try {
            progressDialog.show();
            HashMap<String, String> param = new HashMap<>();
            param.put("status", "canceled");
            param.put("cancellation_reason", type);

            AndroidNetworking.post(ApiEndPoints.CARD_UNBLOCK + id + "/delete").addBodyParameter(param).build().getAsObject(CaxTonGetPinModel.class, new ParsedRequestListener<CaxTonGetPinModel>() {
                @Override
                public void onResponse(CaxTonGetPinModel response) {
                    try {
                        progressDialog.dismiss();

                        // Success refetches the whole issued-card list rather than patching one
                        // row; on error the list is left as it was.
                        fetchIssuingCardList();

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
     * Switches a card between enabled and disabled with a POST that carries no body.
     */
    private void blockCard(String id, String status) {
        try {
            progressDialog.show();
            // Inactive (any case) posts to CARD_UNBLOCK + id + "/enable", every other state to
            // CARD_BLOCK + id + "/disable"; for id c9 in state Active the URL is CARD_BLOCK +
            // "c9/disable".
            String url = status.equalsIgnoreCase("Inactive") ? ApiEndPoints.CARD_UNBLOCK + id + "/enable" : ApiEndPoints.CARD_BLOCK + id + "/disable";
            AndroidNetworking.post(url).build().getAsObject(CaxTonGetPinModel.class, new ParsedRequestListener<CaxTonGetPinModel>() {
                @Override
                public void onResponse(CaxTonGetPinModel response) {
                    try {
                        progressDialog.dismiss();
                        // The reply body is not read; success flips the shared card between
                        // Inactive and Active, so Active, or any other non-Inactive state, becomes
                        // Inactive.
                        if (caxTonCardListModel.card_state.equalsIgnoreCase("Inactive")) {
                            caxTonCardListModel.card_state = "Active";
                        } else {
                            caxTonCardListModel.card_state = "Inactive";
                        }
                        // Redraws only that row and clears the position so a stale index is not
                        // reused; on error neither the state nor the stored position changes.
                        if (blockUnBlockPosition != -1) {
                            issuingCardListAdapter.notifyItemChanged(blockUnBlockPosition);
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
     * Options dialog for one card, offering CVV, balance and full number; a new dialog is built on
     * each call, so no earlier choice carries over.
     */
    private void showSelection(IssuingCardListModel caxTonCardListModel) {
        Dialog dialog = new Dialog(requireContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_selection_issuing);
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        ImageView img_close = dialog.findViewById(R.id.img_close);
        TextView txt_title = dialog.findViewById(R.id.txt_title);


        RadioGroup rdBeneficiary = dialog.findViewById(R.id.rdBeneficiary);
        RadioButton rdViewCvv = dialog.findViewById(R.id.rdViewCvv);
        RadioButton rdViewFullCardNumber = dialog.findViewById(R.id.rdViewFullCardNumber);

        // When type is set and is not virtual, the CVV and full-number choices are hidden and only
        // the balance choice remains; when Validators.isNullOrEmpty(type) is true all three stay.
        if(!Validators.isNullOrEmpty(caxTonCardListModel.type) && !caxTonCardListModel.type.equalsIgnoreCase("virtual")){
            rdViewCvv.setVisibility(View.GONE);
            rdViewFullCardNumber.setVisibility(View.GONE);
        }
        // Acts as soon as a button is checked, with no confirm step, and each branch closes the
        // dialog before its request returns.
        rdBeneficiary.setOnCheckedChangeListener((radioGroup, i) -> {
            if (rdBeneficiary.getCheckedRadioButtonId() == R.id.rdViewCvv) {
                getRevealCvvAndNumber(caxTonCardListModel, false);
                dialog.dismiss();
            } else if (rdBeneficiary.getCheckedRadioButtonId() == R.id.rdViewCardBalance) {
                getBalance(caxTonCardListModel);
                dialog.dismiss();
            } else if (rdBeneficiary.getCheckedRadioButtonId() == R.id.rdViewFullCardNumber) {
                getRevealCvvAndNumber(caxTonCardListModel, true);
                dialog.dismiss();
            }
        });
        img_close.setOnClickListener(v -> dialog.dismiss());
        // Centers a full-width, wrap-height window with DialogAnimation and a transparent
        // background; showDialogForBalance, showPinDialog, enterPinDialog and
        // showRequestWalletDialog repeat this same setup.
        window.setGravity(Gravity.CENTER);
        wlp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        wlp.width = WindowManager.LayoutParams.MATCH_PARENT;
        wlp.gravity = Gravity.CENTER;
        wlp.windowAnimations = R.style.DialogAnimation;
        window.setAttributes(wlp);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
    }

    /**
     * One value dialog shared by the balance, CVV and card number results: the caller supplies
     * title, message and the value shown in txtAmount.
     */
    private void showDialogForBalance(String title, String msg, String amount) {
        Dialog dialog = new Dialog(requireContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_view_balance_issuing);
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        ImageView img_close = dialog.findViewById(R.id.img_close);
        TextView txtMessage = dialog.findViewById(R.id.txtMessage);
        TextView txt_title = dialog.findViewById(R.id.txt_title);
        TextView txtAmount = dialog.findViewById(R.id.txtAmount);

        // The copy icon sits at the end of the value to show that tapping it copies.
        txtAmount.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.baseline_content_copy_24, 0);
        txtAmount.setText(amount);
        // Copies exactly the string passed in, currency symbol included when the caller added one,
        // to the clipboard as plain text with the label label.
        txtAmount.setOnClickListener(view -> {
            ClipboardManager clipboard = (ClipboardManager) requireActivity().getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip;
            clip = ClipData.newPlainText("label", amount);

            clipboard.setPrimaryClip(clip);
            ToastUtils.makeToast(requireContext(), "Text copied to clipboard");
        });

        txtMessage.setText(msg);
        txt_title.setText(title);


        img_close.setOnClickListener(v -> dialog.dismiss());
        window.setGravity(Gravity.CENTER);
        wlp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        wlp.width = WindowManager.LayoutParams.MATCH_PARENT;
        wlp.gravity = Gravity.CENTER;
        wlp.windowAnimations = R.style.DialogAnimation;
        window.setAttributes(wlp);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
    }

    /**
     * Shows a balance dialog from a request built on the business id alone.
     */
    private void getBalance(IssuingCardListModel caxTonCardListModel) {
        try {
            progressDialog.show();
            Log.e("wallet_id", "wallet_id " + wallet_id);

            // The URL is BUSINESS_CARD_BALANCE + merchantBusiness.id + "/get-balance/", and the
            // reply is read as WalletListModel for its issuing_balance field.
            AndroidNetworking.get(ApiEndPoints.BUSINESS_CARD_BALANCE + merchantBusiness.id + "/get-balance/").build().getAsObject(WalletListModel.class, new ParsedRequestListener<WalletListModel>() {
                @Override
                public void onResponse(WalletListModel response) {
                    try {
                        progressDialog.dismiss();

                        // A positive issuing_balance is divided by 100 before MyApp.df formats it,
                        // so "12345" becomes 123.45 after the currency symbol; zero, negative or
                        // empty values are shown raw after the symbol, and a non-numeric value
                        // throws here and is caught, so no dialog appears.
                        if (!Validators.isNullOrEmpty(response.issuing_balance) && Double.parseDouble(response.issuing_balance) > 0.0) {
                            showDialogForBalance("Balance", "Your balance is ", myApp.currencySymbol + MyApp.df.format((Float.parseFloat(response.issuing_balance) / 100)));
                        } else {
                            showDialogForBalance("Balance", "Your balance is ", myApp.currencySymbol + response.issuing_balance);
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
     * Fetches a card's number and cvv and shows one of them in the shared value dialog;
     * isRevelCardNumber true picks the number, false the cvv.
     */
    private void getRevealCvvAndNumber(IssuingCardListModel caxTonCardListModel, boolean isRevelCardNumber) {
        try {
            progressDialog.show();
            Log.e("wallet_id", "wallet_id " + wallet_id);

            // The path is BUSINESS_CARD_BALANCE + "reveal/" + card_id, using card_id where the
            // other card requests in this class send id.
            AndroidNetworking.get(ApiEndPoints.BUSINESS_CARD_BALANCE + "reveal/"+caxTonCardListModel.card_id).build().getAsObject(WalletListModel.class, new ParsedRequestListener<WalletListModel>() {
                @Override
                public void onResponse(WalletListModel response) {
                    try {
                        progressDialog.dismiss();

                        if(isRevelCardNumber){
                            showDialogForBalance("Card Number", "Your card number is ", response.number);
                        }else {
                            showDialogForBalance("CVV", "Your card cvv is ", response.cvv);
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
     * Loads the selected wallet's balance from GET_BALANCE + wallet_id and unmasks the header; it
     * runs after a PIN match in enterPinDialog(false).
     */
    private void getWalletBalance() {
        try {
            progressDialog.show();
            Log.e("wallet_id", "wallet_id " + wallet_id);

            AndroidNetworking.get(ApiEndPoints.GET_BALANCE + wallet_id).build().getAsObject(WalletListModel.class, new ParsedRequestListener<WalletListModel>() {
                @Override
                public void onResponse(WalletListModel response) {
                    try {
                        progressDialog.dismiss();
                        // img_show_hide becomes activated only here, on success, so a failed call
                        // leaves the balance masked and the next tap asks for the PIN again.
                        img_show_hide.setActivated(true);

                        // An empty balance shows the currency symbol with 0.00; otherwise the
                        // parsed float goes through CommonFunctions.formatTo2Digit.
                        if (Validators.isNullOrEmpty(response.balance)) {
                            txt_available_balance_value.setText(myApp.currencySymbol + "0.00");
                        } else {
                            txt_available_balance_value.setText(myApp.currencySymbol + CommonFunctions.formatTo2Digit(Float.parseFloat(response.balance)));
                        }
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
     * Gets the PIN image reference for a card from GET_PIN + id and passes pin_image to
     * showPinDialog for loading.
     */
    private void fetchPinImage(String id) {
        try {
            Log.e("cardIdcardIdcardId", "cardIdcardId " + id);
            progressDialog.show();
            AndroidNetworking.get(ApiEndPoints.GET_PIN + id).build().getAsObject(CaxTonGetPinModel.class, new ParsedRequestListener<CaxTonGetPinModel>() {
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
    public void onClick(View view) {
        // img_show_hide's activated flag records whether the header balance is shown: hiding needs
        // no PIN, while showing opens enterPinDialog(false), and the icon turns activated only
        // when getWalletBalance succeeds.
        if (view.getId() == R.id.img_show_hide) {
            if (img_show_hide.isActivated()) {
                img_show_hide.setActivated(false);
                img_show_hide.setImageResource(R.mipmap.ic_hide_password);
                txt_available_balance_value.setText(getString(R.string.xxxxx));
            } else {
                enterPinDialog(false);
            }
        } else if (view.getId() == R.id.txt_view_all_card) {
            // Both view-all links pass walletId, the selected wallet's wallet_id field, under the
            // extra key wallet_id; before any wallet is picked that value is empty.
            Intent intent = new Intent(requireActivity(), CaxTonCardListActivity.class);
            intent.putExtra("wallet_id", walletId);
            startActivity(intent);
        } else if (view.getId() == R.id.txt_view_all_transaction) {
            Intent intent = new Intent(requireActivity(), CaxTonTransctionListActivity.class);
            intent.putExtra("wallet_id", walletId);
            startActivity(intent);
        }
    }

    /**
     * Replaces the content of nav_host_fragment with the given fragment and records the step on
     * the back stack under can_go_back, so Back returns to this screen.
     */
    private void changeFragment(Fragment fragment) {
        FragmentManager fragmentManager = requireActivity().getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.nav_host_fragment, fragment);
        fragmentTransaction.addToBackStack("can_go_back");
        fragmentTransaction.commit();
    }

    /**
     * Shows the PIN image in a dialog with a spinner that stays visible until Glide reports either
     * result.
     */
    private void showPinDialog(String pin_image) {
        Dialog dialog = new Dialog(requireContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_show_pin);
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        ImageView img_pin = dialog.findViewById(R.id.img_pin);
        ProgressBar progress_image = dialog.findViewById(R.id.progress_image);
        progress_image.setVisibility(View.VISIBLE);
        ImageView img_close = dialog.findViewById(R.id.img_close);

        // Glide.with(this) ties the load to this fragment's lifecycle; both listener methods
        // return false so Glide still puts the image, or its error handling, into img_pin after
        // the spinner is hidden.
        Glide.with(this).load(pin_image).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                progress_image.setVisibility(View.GONE);
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                progress_image.setVisibility(View.GONE);
                return false;
            }
        }).into(img_pin);
        img_close.setOnClickListener(v -> dialog.dismiss());
        window.setGravity(Gravity.CENTER);
        wlp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        wlp.width = WindowManager.LayoutParams.MATCH_PARENT;
        wlp.gravity = Gravity.CENTER;
        wlp.windowAnimations = R.style.DialogAnimation;
        window.setAttributes(wlp);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
    }

    /**
     * Checks the typed PIN against merchantBusiness.access_number and, on a match, performs the
     * action chosen by isFirst.
     */
    private void enterPinDialog(boolean isFirst) {
        Dialog dialog = new Dialog(requireContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_enter_pin);
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        MaterialButton btnSubmit = dialog.findViewById(R.id.btnSubmit);
        EditText etPin = dialog.findViewById(R.id.etPin);
        ImageView img_close = dialog.findViewById(R.id.img_close);

        btnSubmit.setOnClickListener(v -> {
            // Checked in order: empty input, missing access number, then value mismatch; each
            // failure sets an error on etPin and keeps the dialog open.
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
                // isFirst true flips isShowPassword on the wallet row at walletBalancePosition and
                // redraws it, skipped while the position is -1; false loads the header balance
                // through getWalletBalance.
                if (isFirst) {
                    if (walletBalancePosition != -1) {
                        caxTonWalletListAdapter.getList().get(walletBalancePosition).isShowPassword = !caxTonWalletListAdapter.getList().get(walletBalancePosition).isShowPassword;
                        caxTonWalletListAdapter.notifyItemChanged(walletBalancePosition);
                    }
                } else {
                    getWalletBalance();
                }
                dialog.dismiss();
            }
        });
        img_close.setOnClickListener(v -> dialog.dismiss());
        window.setGravity(Gravity.CENTER);
        wlp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        wlp.width = WindowManager.LayoutParams.MATCH_PARENT;
        wlp.gravity = Gravity.CENTER;
        wlp.windowAnimations = R.style.DialogAnimation;
        window.setAttributes(wlp);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
    }

    /**
     * Collects name, email, phone, notes and interest for a wallet-service request and hands them
     * to bankingRequestApiCall.
     */
    private void showRequestWalletDialog() {
        // Assigned to the field, replacing any earlier reference, so the success callback closes
        // this instance.
        dialog = new Dialog(requireContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_request_banking);
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();

        ProgressBar progress_image = dialog.findViewById(R.id.progress_image);
        RadioGroup rdInterest = dialog.findViewById(R.id.rdInterest);
        RadioButton rdBank = dialog.findViewById(R.id.rdBank);
        RadioButton rdCard = dialog.findViewById(R.id.rdCard);
        RadioButton rdBoth = dialog.findViewById(R.id.rdBoth);
        // rdBank starts checked, so the final else in the submit handler runs only for rdBoth.
        rdBank.setChecked(true);
        EditText etName = dialog.findViewById(R.id.etName);
        EditText etEmail = dialog.findViewById(R.id.etEmail);
        EditText etNotes = dialog.findViewById(R.id.etNotes);
        EditText etPhone = dialog.findViewById(R.id.etPhone);

        ImageView img_close = dialog.findViewById(R.id.img_close);
        final MaterialButton btnSubmit = dialog.findViewById(R.id.btnSubmit);
        // Validation order is name, email present, email format, then phone; notes may be empty
        // and are sent as message.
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

                HashMap<String, String> param = new HashMap<>();
                param.put("name", etName.getText().toString());
                param.put("email", etEmail.getText().toString());
                param.put("phone", etPhone.getText().toString());
                param.put("message", etNotes.getText().toString());
                param.put("business_id", merchantBusiness.id);
                // The interest sent is the checked button's label in lower case, so changing a
                // button's text changes the value posted.
                if (rdBank.isChecked()) {
                    param.put("interest", rdBank.getText().toString().toLowerCase());
                } else if (rdCard.isChecked()) {
                    param.put("interest", rdCard.getText().toString().toLowerCase());
                } else {
                    param.put("interest", rdBoth.getText().toString().toLowerCase());
                }
                bankingRequestApiCall(param);
            }
        });
        img_close.setOnClickListener(v -> dialog.dismiss());
        window.setGravity(Gravity.CENTER);
        wlp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        wlp.width = WindowManager.LayoutParams.MATCH_PARENT;
        wlp.gravity = Gravity.CENTER;
        wlp.windowAnimations = R.style.DialogAnimation;
        window.setAttributes(wlp);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
    }


    /**
     * Posts the form fields as body parameters to BANKING_REQUEST; on success it shows the
     * server's message, records one request with updateCount(1) and closes the form, while on
     * error the form stays open for another try.
     */
    private void bankingRequestApiCall(HashMap<String, String> param) {
        try {
            progressDialog.show();
            AndroidNetworking.post(ApiEndPoints.BANKING_REQUEST).addBodyParameter(param).build().getAsObject(CaxTonGetPinModel.class, new ParsedRequestListener<CaxTonGetPinModel>() {
                @Override
                public void onResponse(CaxTonGetPinModel response) {
                    try {
                        ToastUtils.makeLongToast(requireActivity(), response.message);
                        updateCount(1);
                        progressDialog.dismiss();
                        // The null check covers the case where the field was never set.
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

}
