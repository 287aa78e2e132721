/*
 * Shows a merchant's bank area: a balance kept hidden behind a PIN, short previews of
 * beneficiaries, recent transactions and standing instructions, and dialogs to add, edit, delete
 * and transfer. initViews reads commission settings and the finance user id from preferences, and
 * onViewCreated loads the three previews only when that id is present; otherwise it shows a panel
 * for requesting the banking service. A transfer runs through getBankBalance (with
 * isClickedOnTransfer set), showTransferDialog (fee and balance check), showTransferSummaryDialog,
 * sendOtpApi and finally showTransferApiCall. Every request goes through AndroidNetworking and
 * shares the inherited progressDialog and the same error handling. Fields such as
 * progressBeneficiary, etSwift, dialog, dialogTransfer and tvResendOtp are reassigned by whichever
 * dialog opened last, and the network callbacks act on those current values.
 */
package com.alrovik.partner1.fragments;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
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
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.ParsedRequestListener;
import com.google.android.material.button.MaterialButton;
import com.alrovik.partner1.MyApp;
import com.alrovik.partner1.R;
import com.alrovik.partner1.activities.CaxTonBaneficiariesActivity;
import com.alrovik.partner1.activities.CaxTonBankTransctionListActivity;
import com.alrovik.partner1.activities.CaxTonStandingInstructionsActivity;
import com.alrovik.partner1.adapters.CaxTonBankTransactionAdapter;
import com.alrovik.partner1.adapters.CaxTonBeneficiariesAdapter;
import com.alrovik.partner1.adapters.CaxTonStandingInstructionsAdapter;
import com.alrovik.partner1.adapters.SizeArrayAdapter;
import com.alrovik.partner1.adapters.TransactionReasonAdapter;
import com.alrovik.partner1.base.BaseFragment;
import com.alrovik.partner1.common.CommonFunctions;
import com.alrovik.partner1.common.Validators;
import com.alrovik.partner1.interfaces.MoneyTextWatcher1;
import com.alrovik.partner1.models.ApiError;
import com.alrovik.partner1.models.CaxTonBankTransactionResponseModel;
import com.alrovik.partner1.models.CaxTonBeneficiaresModel;
import com.alrovik.partner1.models.CaxTonBeneficiariesResponseModel;
import com.alrovik.partner1.models.CaxTonGetPinModel;
import com.alrovik.partner1.models.CaxTonStandingInstResponseModel;
import com.alrovik.partner1.models.CaxTonStandingInstructionModel;
import com.alrovik.partner1.models.TransactionReasonModel;
import com.alrovik.partner1.models.WalletListModel;
import com.alrovik.partner1.network.ApiEndPoints;
import com.alrovik.partner1.utils.ToastUtils;

import java.math.BigDecimal;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Acts as the click listener only for the balance eye icon, the bank-detail icon and the
 * add-beneficiary link; every other click is wired with a lambda in initViews or in a dialog.
 */
public class CaxTonBank extends BaseFragment implements View.OnClickListener {

    /**
     * Kept as a field so that bankingRequestApiCall's success callback can close the request form
     * it belongs to.
     */
    private Dialog dialogRequestWalletDialog;
    Button btnStartBank;
    /**
     * The add/edit beneficiary dialog; addEditBeneficiaryApiCall dismisses it on success.
     * showTransferDialog, enterPinDialog and showBankDetailDialog each declare a local variable of
     * the same name, so they never touch this field.
     */
    private Dialog dialog;
    private CaxTonBeneficiariesAdapter caxTonBeneficairesListAdapter;
    RecyclerView rv_beneficaires_list, rv_transaction_list, rv_instructions_list;
    ImageView img_show_hide, img_show_detail;
    TextView txt_available_balance_value, txt_add_beneficaires, txt_view_all_beneficaires, txt_view_all_transaction,
            txt_no_transaction, txt_no_instructions, txt_no_beneficaires, txt_view_all_instructions, tvNoData;
    ConstraintLayout const_beneficaires_list, const_standing_instructions_list, const_transaction_list;
    /**
     * dialogTransfer holds the summary/OTP dialog, which showTransferApiCall closes after a
     * successful transfer and whose dismissal cancels the countdown.
     */
    private Dialog dialogTransfer, dialogStanding;
    /**
     * Last beneficiary page returned by fetchBeneficiaryList, stored even when it is empty; it
     * feeds the beneficiary spinner of addEditStandingInstDialog and stays null until the first
     * successful fetch.
     */
    ArrayList<CaxTonBeneficiaresModel> caxTonBeneficiariesResponseModels;
    /**
     * Point at the inputs of the beneficiary dialog opened most recently, so that
     * lookUpAccountApiCall can fill them in; they remain null until that dialog has been opened
     * once.
     */
    private EditText etSwift, etAddressLine1, etAddressLine2, etBankName;
    /**
     * Reassigned by the transfer, summary and beneficiary dialogs, so the request callbacks show
     * or hide the bar of whichever of those dialogs was opened last.
     */
    private ProgressBar progressBeneficiary;
    /**
     * The OTP entry sections of the summary dialog; sendOtpApi makes them visible and hides
     * constSummary once an OTP has been sent.
     */
    private LinearLayout llAfterOtpSend, llAfterOtpSend1;
    private ConstraintLayout constSummary;
    /**
     * userBankId is the finance user id that every bank URL embeds as a path segment;
     * finance_user_phone_number is only used to display the masked OTP destination.
     */
    private String userBankId = "", finance_user_phone_number = "";
    /**
     * Both stay at -1 until a list row raises an edit or transfer event; they are later passed to
     * notifyItemChanged after a save or a transfer.
     */
    private int beneficairesPosition = -1, transferPosition = -1;
    private CaxTonStandingInstructionsAdapter caxTonStandingInstructionsAdapter;
    /**
     * Tells getBankBalance's success callback which path to take: true opens the transfer dialog,
     * false only reveals the balance. Transfer clicks set it, the eye icon clears it, and the
     * callback resets it after use.
     */
    private boolean isClickedOnTransfer = false;
    private CaxTonBankTransactionAdapter caxTonRecentTransactionAdapter;
    /**
     * Lower bound for a percentage-based fee; showTransferDialog charges this amount whenever the
     * percentage result does not exceed it.
     */
    private float minimum_transfer_charge = 0;
    private float transfer_charge = 0;

    /**
     * Only shown in the summary checkbox text; the fee arithmetic never uses it.
     */
    private float transfer_charge_back = 0;
    /**
     * Compared case-insensitively with "flat" and "percentage"; with any other value the transfer
     * dialog shows the fee views but computes no fee.
     */
    private String transfer_charge_type = "";
    /**
     * Resend link of the current summary dialog; the countdown timer rewrites its text and enabled
     * state on every tick.
     */
    TextView tvResendOtp;
    private ConstraintLayout constNoData;
    private CardView card_balance;

    /**
     * Attaches an empty argument Bundle; the fragment reads all its inputs from preferences rather
     * than from arguments.
     */
    public static CaxTonBank newInstance() {
        CaxTonBank fragment = new CaxTonBank();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Public no-argument constructor, which the framework needs in order to re-create the
     * fragment.
     */
    public CaxTonBank() {

    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootview = inflater.inflate(R.layout.fragment_cax_ton_bank, container, false);
        return rootview;
    }

    /**
     * Caches commission settings and user identifiers in fields, binds the views and wires the
     * click handlers. The balance label starts masked and the eye icon starts in the non-activated
     * state, which onClick treats as "hidden".
     */
    @Override
    protected void initViews(View view) {
        super.initViews(view);
        // Copied once here, so changes made to the stored commissions later do not reach an
        // already created fragment's fee calculation.
        minimum_transfer_charge = myApp.getMyPreferences().getMerchantBusinesses().business_commissions.minimum_transfer_charge;
        transfer_charge_back = myApp.getMyPreferences().getMerchantBusinesses().business_commissions.transfer_charge_back;
        transfer_charge = myApp.getMyPreferences().getMerchantBusinesses().business_commissions.transfer_charge;
        transfer_charge_type = myApp.getMyPreferences().getMerchantBusinesses().business_commissions.transfer_charge_type;
        userBankId = myApp.getMyPreferences().getMerchantBusinesses().finance_user_id;
        finance_user_phone_number = myApp.getMyPreferences().getMerchantBusinesses().finance_user_phone_number;
        rv_beneficaires_list = view.findViewById(R.id.rv_beneficaires_list);
        img_show_hide = view.findViewById(R.id.img_show_hide);
        img_show_detail = view.findViewById(R.id.img_show_detail);
        rv_transaction_list = view.findViewById(R.id.rv_transaction_list);
        rv_instructions_list = view.findViewById(R.id.rv_instructions_list);
        txt_available_balance_value = view.findViewById(R.id.txt_available_balance_value);
        tvNoData = view.findViewById(R.id.tvNoData);
        img_show_hide.setOnClickListener(this);
        img_show_detail.setOnClickListener(this);
        // The eye icon's activated flag is the only record of whether the balance is visible; this
        // image and the masked text match the initial not-activated state.
        img_show_hide.setImageResource(R.mipmap.ic_hide_password);
        txt_available_balance_value.setText(getString(R.string.xxxxx));
        btnStartBank = view.findViewById(R.id.btnStartBank);
        txt_no_transaction = view.findViewById(R.id.txt_no_transaction);
        const_transaction_list = view.findViewById(R.id.const_transaction_list);
        const_beneficaires_list = view.findViewById(R.id.const_beneficaires_list);
        const_standing_instructions_list = view.findViewById(R.id.const_standing_instructions_list);
        txt_no_beneficaires = view.findViewById(R.id.txt_no_beneficaires);
        txt_view_all_transaction = view.findViewById(R.id.txt_view_all_transaction);
        txt_view_all_beneficaires = view.findViewById(R.id.txt_view_all_beneficaires);
        txt_view_all_instructions = view.findViewById(R.id.txt_view_all_instructions);
        txt_no_instructions = view.findViewById(R.id.txt_no_instructions);
        txt_add_beneficaires = view.findViewById(R.id.txt_add_beneficaires);
        card_balance = view.findViewById(R.id.card_balance);
        constNoData = view.findViewById(R.id.constNoData);
        txt_add_beneficaires.setOnClickListener(this);
        // The three "view all" links open activities showing the full lists; this screen only
        // shows a short preview of each.
        txt_view_all_beneficaires.setOnClickListener(v -> {
            startActivity(new Intent(requireContext(), CaxTonBaneficiariesActivity.class));
        });
        txt_view_all_instructions.setOnClickListener(v -> {
            startActivity(new Intent(requireContext(), CaxTonStandingInstructionsActivity.class));
        });
        txt_view_all_transaction.setOnClickListener(v -> {
            startActivity(new Intent(requireContext(), CaxTonBankTransctionListActivity.class));
        });

        // Only reached from the no-data panel shown when no finance user id exists; it opens the
        // banking request form.
        btnStartBank.setOnClickListener(v -> {
            showRequestWalletDialog();
        });

    }

    /**
     * initAdapter runs before any fetch because the fetch callbacks call notifyList on the
     * adapters and would fail if these were still null.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initAdapter();
        // A merchant without a finance user id gets no bank requests at all; the balance card is
        // hidden and the request panel is shown instead.
        if (!Validators.isNullOrEmpty(myApp.getMyPreferences().getMerchantBusinesses().finance_user_id)) {
            fetchBeneficiaryList();
            fetchTransactionList();
            fetchStandingInstructionsList();
            card_balance.setVisibility(View.VISIBLE);
        } else {
            card_balance.setVisibility(View.GONE);
            constNoData.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Creates the three adapters with empty lists so the RecyclerViews are attached before data
     * arrives; the fetch methods later swap their contents through notifyList. Row events arrive
     * as strings: "transfer_clicked", "edit_clicked" and "delete_clicked".
     */
    private void initAdapter() {
        caxTonBeneficairesListAdapter = new CaxTonBeneficiariesAdapter(new ArrayList<>(), (pos, model, eventName) -> {
            switch (eventName) {
                case "transfer_clicked":
                    // A transfer does not open its dialog straight away: the position and flag are
                    // stored and the dialog only appears once getBankBalance has returned a
                    // balance to check the amount against.
                    transferPosition = pos;
                    isClickedOnTransfer = true;
                    getBankBalance((CaxTonBeneficiaresModel) model);
                    break;
                case "edit_clicked":
                    // The position is kept so that addEditBeneficiaryApiCall can redraw just this
                    // row after the edit is saved.
                    beneficairesPosition = pos;
                    addEditBeneficiaryDialog(true, (CaxTonBeneficiaresModel) model);
                    break;
                case "delete_clicked":
                    deleteConfirmationDialog((CaxTonBeneficiaresModel) model);
                    break;
            }
        });
        // Transaction rows have no click behavior on this screen.
        caxTonRecentTransactionAdapter = new CaxTonBankTransactionAdapter(new ArrayList<>(), (pos, model) -> {
        });
        rv_transaction_list.setAdapter(caxTonRecentTransactionAdapter);
        rv_beneficaires_list.setAdapter(caxTonBeneficairesListAdapter);
        caxTonStandingInstructionsAdapter = new CaxTonStandingInstructionsAdapter(new ArrayList<>(), false, (pos, model, eventName) -> {
            switch (eventName) {
                // Routed through the same balance-first transfer path as the beneficiary list,
                // with the row model cast to CaxTonBeneficiaresModel.
                case "transfer_clicked":
                    transferPosition = pos;
                    isClickedOnTransfer = true;
                    getBankBalance((CaxTonBeneficiaresModel) model);
                    break;
                case "edit_clicked":
                    beneficairesPosition = pos;
                    // Hands over the cached beneficiary list; while that list is null or empty,
                    // the dialog is replaced by a "please wait" toast. The Runnable redraws this
                    // row once the backend has stored the edit.
                    addEditStandingInstDialog(requireActivity(), caxTonBeneficiariesResponseModels, true, (CaxTonStandingInstructionModel) model, () -> caxTonStandingInstructionsAdapter.notifyItemChanged(pos));
                    break;
                case "delete_clicked":
                    deleteConfirmationDialogInst((CaxTonStandingInstructionModel) model);
                    break;
            }
        });
        rv_instructions_list.setAdapter(caxTonStandingInstructionsAdapter);
    }

    /**
     * Only a positive count changes anything; a count of zero or below, or a call made before the
     * views are bound, leaves the panel as it is. bankingRequestApiCall calls it with 1 after a
     * successful request.
     */
    public void updateCount(int count) {
        if (tvNoData != null && count > 0) {
            tvNoData.setText("Your have submitted request for banking service.");
            btnStartBank.setVisibility(View.GONE);
        }
    }

    /**
     * Reuses the logout dialog layout: it hides the animation and the second text line and
     * rewrites the question. setCancelable(false) means only the two buttons close it, and Confirm
     * starts the delete request before dismissing.
     */
    private void deleteConfirmationDialogInst(CaxTonStandingInstructionModel caxTonBeneficiaresModel) {

        AlertDialog materialDialogDelete = new AlertDialog.Builder(requireContext()).create();
        materialDialogDelete.getWindow().setBackgroundDrawable(
                new ColorDrawable(Color.TRANSPARENT));
        LayoutInflater factory = (LayoutInflater) requireActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View dialogView = factory.inflate(R.layout.dialog_logout, null);
        LottieAnimationView lottie = dialogView.findViewById(R.id.animation_view);
        lottie.setVisibility(View.GONE);
        TextView tvInfo1 = dialogView.findViewById(R.id.tvInfo1);
        TextView tvInfo = dialogView.findViewById(R.id.tvInfo);
        tvInfo1.setVisibility(View.INVISIBLE);
        tvInfo.setText("Are you sure you want to delete?");
        TextView tvCancel = dialogView.findViewById(R.id.tvCancel);
        TextView tvConfirm = dialogView.findViewById(R.id.tvConfirm);
        tvConfirm.setOnClickListener(v -> {
            deleteStandingApiCall(caxTonBeneficiaresModel);
            materialDialogDelete.dismiss();
        });
        tvCancel.setOnClickListener(v -> {
            materialDialogDelete.dismiss();
        });
        materialDialogDelete.setView(dialogView);
        materialDialogDelete.setCancelable(false);
        materialDialogDelete.show();
    }

    /**
     * Same confirmation layout as deleteConfirmationDialogInst, but Confirm deletes a beneficiary
     * instead of a standing instruction.
     */
    private void deleteConfirmationDialog(CaxTonBeneficiaresModel caxTonBeneficiaresModel) {
        AlertDialog materialDialogDelete = new AlertDialog.Builder(requireContext()).create();
        materialDialogDelete.getWindow().setBackgroundDrawable(
                new ColorDrawable(Color.TRANSPARENT));
        LayoutInflater factory = (LayoutInflater) requireActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View dialogView = factory.inflate(R.layout.dialog_logout, null);
        LottieAnimationView lottie = dialogView.findViewById(R.id.animation_view);
        lottie.setVisibility(View.GONE);
        TextView tvInfo1 = dialogView.findViewById(R.id.tvInfo1);
        TextView tvInfo = dialogView.findViewById(R.id.tvInfo);
        tvInfo1.setVisibility(View.INVISIBLE);
        tvInfo.setText("Are you sure you want to delete?");
        TextView tvCancel = dialogView.findViewById(R.id.tvCancel);
        TextView tvConfirm = dialogView.findViewById(R.id.tvConfirm);
        tvConfirm.setOnClickListener(v -> {
            deleteBeneficiaryApiCall(caxTonBeneficiaresModel);
            materialDialogDelete.dismiss();
        });
        tvCancel.setOnClickListener(v -> {
            materialDialogDelete.dismiss();
        });
        materialDialogDelete.setView(dialogView);
        materialDialogDelete.setCancelable(false);
        materialDialogDelete.show();
    }

    @Override
    public void onClick(View view) {
        // When the balance is shown, a tap hides it at once. When it is hidden, the PIN is asked
        // for first; isClickedOnTransfer is cleared so that the balance callback reveals the
        // amount instead of opening a transfer.
        if (view.getId() == R.id.img_show_hide) {
            if (img_show_hide.isActivated()) {
                img_show_hide.setActivated(false);
                img_show_hide.setImageResource(R.mipmap.ic_hide_password);
                txt_available_balance_value.setText(getString(R.string.xxxxx));

            } else {
                isClickedOnTransfer = false;
                enterPinDialog();
            }
        } else if (view.getId() == R.id.img_show_detail) {
            fetchBankDetail();
        } else if (view.getId() == R.id.txt_add_beneficaires) {
            addEditBeneficiaryDialog(false, new CaxTonBeneficiaresModel());
        }
    }

    /**
     * Loads only the first page with three rows as the on-screen preview. A successful response
     * shows the section and picks the empty message or the list; the "view all" link appears only
     * when there is at least one row.
     */
    private void fetchTransactionList() {
        try {
            // This URL pattern is shared with fetchStandingInstructionsList: the base, the finance
            // user id, then the collection name.
            String url = ApiEndPoints.BANK_TRANSACTION_LIST + userBankId + "/transactions";
            progressDialog.show();
            HashMap<String, String> params = new HashMap<>();
            params.put("business_id", merchantBusiness.id);
            params.put("page", "" + 1);
            params.put("per_page", "" + 3);
            params.put("not_status", "" + 1);

            AndroidNetworking.get(url).addQueryParameter(params).build().getAsObject(CaxTonBankTransactionResponseModel.class, new ParsedRequestListener<CaxTonBankTransactionResponseModel>() {
                @Override
                public void onResponse(CaxTonBankTransactionResponseModel response) {
                    try {
                        progressDialog.dismiss();
                        const_transaction_list.setVisibility(View.VISIBLE);
                        if (response.caxTonBankTransactionModels.isEmpty()) {
                            txt_no_transaction.setVisibility(View.VISIBLE);
                            rv_transaction_list.setVisibility(View.GONE);
                            txt_view_all_transaction.setVisibility(View.GONE);
                        } else {
                            txt_no_transaction.setVisibility(View.GONE);
                            rv_transaction_list.setVisibility(View.VISIBLE);
                            txt_view_all_transaction.setVisibility(View.VISIBLE);
                            caxTonRecentTransactionAdapter.notifyList(response.caxTonBankTransactionModels);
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
                        // Error handling repeated by every request here: 401 and 403 clear both
                        // the merchant and the user session and show "Session expired"; any other
                        // code above 200 shows the message parsed from the body as ApiError, or a
                        // generic text if that parse yields null; codes of 200 or below get the
                        // generic text.
                        if (anError.getErrorCode() == HttpURLConnection.HTTP_UNAUTHORIZED || anError.getErrorCode() == HttpURLConnection.HTTP_FORBIDDEN) {
                            myApp.getMyPreferences().logoutMerchant();
                            myApp.getMyPreferences().logout();
                            ToastUtils.makeLongToast(requireActivity(), "Session expired");
                        } else if (anError.getErrorCode() > 200) {
                            // The outer try/catch means an exception thrown here, for example by
                            // requireActivity once the fragment is detached, is printed rather
                            // than crashing the app.
                            ApiError apiError = null;
                            apiError = anError.getErrorAsObject(ApiError.class);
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
     * Same request shape as fetchTransactionList (first page of three) against the
     * standing-instructions collection; on error it still makes the section visible so the empty
     * message shows.
     */
    private void fetchStandingInstructionsList() {
        try {
            String url = ApiEndPoints.BANK_TRANSACTION_LIST + userBankId + "/standing-instructions";
            progressDialog.show();
            HashMap<String, String> params = new HashMap<>();
            params.put("business_id", merchantBusiness.id);
            params.put("page", "" + 1);
            params.put("per_page", "" + 3);
            params.put("not_status", "" + 1);

            AndroidNetworking.get(url).addQueryParameter(params).build().getAsObject(CaxTonStandingInstResponseModel.class, new ParsedRequestListener<CaxTonStandingInstResponseModel>() {
                @Override
                public void onResponse(CaxTonStandingInstResponseModel response) {
                    try {
                        progressDialog.dismiss();
                        // The section is made visible on both success and error, so it only stays
                        // hidden while the first response is pending.
                        const_standing_instructions_list.setVisibility(View.VISIBLE);
                        if (response.caxTonStandingInstructionModels.isEmpty()) {
                            txt_no_instructions.setVisibility(View.VISIBLE);
                            rv_instructions_list.setVisibility(View.GONE);
                            txt_view_all_instructions.setVisibility(View.GONE);
                        } else {
                            txt_no_instructions.setVisibility(View.GONE);
                            rv_instructions_list.setVisibility(View.VISIBLE);
                            txt_view_all_instructions.setVisibility(View.VISIBLE);
                            caxTonStandingInstructionsAdapter.notifyList(response.caxTonStandingInstructionModels);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(ANError anError) {
                    try {
                        txt_no_instructions.setVisibility(View.VISIBLE);
                        const_standing_instructions_list.setVisibility(View.VISIBLE);
                        rv_instructions_list.setVisibility(View.GONE);
                        txt_view_all_instructions.setVisibility(View.GONE);
                        progressDialog.dismiss();
                        if (anError.getErrorCode() == HttpURLConnection.HTTP_UNAUTHORIZED || anError.getErrorCode() == HttpURLConnection.HTTP_FORBIDDEN) {
                            myApp.getMyPreferences().logoutMerchant();
                            myApp.getMyPreferences().logout();
                            ToastUtils.makeLongToast(requireActivity(), "Session expired");
                        } else if (anError.getErrorCode() > 200) {
                            ApiError apiError = null;
                            apiError = anError.getErrorAsObject(ApiError.class);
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
     * Besides filling the preview, it keeps the returned page in
     * caxTonBeneficiariesResponseModels; an empty page is stored too, so the standing-instruction
     * dialog keeps refusing to open with an empty spinner.
     */
    private void fetchBeneficiaryList() {
        try {
            String url = ApiEndPoints.BENEFICIARIES_LIST + userBankId + "/beneficiary";
            progressDialog.show();
            HashMap<String, String> params = new HashMap<>();
            params.put("business_id", merchantBusiness.id);
            params.put("page", "" + 1);
            params.put("per_page", "" + 3);
            params.put("not_status", "" + 1);

            AndroidNetworking.get(url).addQueryParameter(params).build().getAsObject(CaxTonBeneficiariesResponseModel.class, new ParsedRequestListener<CaxTonBeneficiariesResponseModel>() {
                @Override
                public void onResponse(CaxTonBeneficiariesResponseModel response) {
                    try {
                        progressDialog.dismiss();
                        const_beneficaires_list.setVisibility(View.VISIBLE);
                        if (response.caxTonBeneficiaresModels.isEmpty()) {
                            // Caching the empty list, rather than leaving null, still trips the
                            // isEmpty check in addEditStandingInstDialog, so the wait toast shows
                            // instead of the dialog.
                            caxTonBeneficiariesResponseModels = response.caxTonBeneficiaresModels;
                            txt_no_beneficaires.setVisibility(View.VISIBLE);
                            rv_beneficaires_list.setVisibility(View.GONE);
                            txt_view_all_beneficaires.setVisibility(View.GONE);
                        } else {
                            txt_no_beneficaires.setVisibility(View.GONE);
                            rv_beneficaires_list.setVisibility(View.VISIBLE);
                            txt_view_all_beneficaires.setVisibility(View.VISIBLE);
                            caxTonBeneficairesListAdapter.notifyList(response.caxTonBeneficiaresModels);
                            caxTonBeneficiariesResponseModels = response.caxTonBeneficiaresModels;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(ANError anError) {
                    try {
                        // On error the cached beneficiary list is left as it was, so a list loaded
                        // earlier remains available to the standing-instruction dialog.
                        const_beneficaires_list.setVisibility(View.VISIBLE);
                        txt_no_beneficaires.setVisibility(View.VISIBLE);
                        rv_beneficaires_list.setVisibility(View.GONE);
                        txt_view_all_beneficaires.setVisibility(View.GONE);
                        progressDialog.dismiss();

                        if (anError.getErrorCode() == HttpURLConnection.HTTP_UNAUTHORIZED || anError.getErrorCode() == HttpURLConnection.HTTP_FORBIDDEN) {
                            myApp.getMyPreferences().logoutMerchant();
                            myApp.getMyPreferences().logout();
                            ToastUtils.makeLongToast(requireActivity(), "Session expired");
                        } else if (anError.getErrorCode() > 200) {
                            ApiError apiError = null;
                            apiError = anError.getErrorAsObject(ApiError.class);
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
     * Sends a DELETE for one instruction by id; the response body is not read, and success simply
     * reloads the three-row preview so the deleted entry disappears.
     */
    private void deleteStandingApiCall(CaxTonStandingInstructionModel caxTonBeneficiaresModel) {
        try {
            progressDialog.show();
            // The DELETE URL is built from the GET_BANK_BALANCE base plus the finance user id, the
            // collection and the instruction id.
            String url = ApiEndPoints.GET_BANK_BALANCE + userBankId + "/standing-instructions/" + caxTonBeneficiaresModel.id;
            Log.e("wallet_id", "wallet_id " + url);
            AndroidNetworking.delete(url).build().getAsObject(WalletListModel.class, new ParsedRequestListener<WalletListModel>() {
                @Override
                public void onResponse(WalletListModel response) {
                    try {
                        progressDialog.dismiss();
                        fetchStandingInstructionsList();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(ANError anError) {
                    try {
                        progressDialog.dismiss();
                        if (anError.getErrorCode() == HttpURLConnection.HTTP_UNAUTHORIZED || anError.getErrorCode() == HttpURLConnection.HTTP_FORBIDDEN) {
                            myApp.getMyPreferences().logoutMerchant();
                            myApp.getMyPreferences().logout();
                            ToastUtils.makeLongToast(requireContext(), "Session expired");
                        } else if (anError.getErrorCode() > 200) {
                            ApiError apiError = null;
                            apiError = anError.getErrorAsObject(ApiError.class);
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
     * Deletes one beneficiary by id and, on success, reloads the beneficiary preview, which also
     * refreshes the cached list used by the standing-instruction dialog.
     */
    private void deleteBeneficiaryApiCall(CaxTonBeneficiaresModel caxTonBeneficiaresModel) {
        try {
            progressDialog.show();
            String url = ApiEndPoints.GET_BANK_BALANCE + userBankId + "/beneficiary/" + caxTonBeneficiaresModel.id;
            Log.e("wallet_id", "wallet_id " + url);
            AndroidNetworking.delete(url).build().getAsObject(WalletListModel.class, new ParsedRequestListener<WalletListModel>() {
                @Override
                public void onResponse(WalletListModel response) {
                    try {
                        progressDialog.dismiss();
                        fetchBeneficiaryList();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(ANError anError) {
                    try {
                        progressDialog.dismiss();
                        if (anError.getErrorCode() == HttpURLConnection.HTTP_UNAUTHORIZED || anError.getErrorCode() == HttpURLConnection.HTTP_FORBIDDEN) {
                            myApp.getMyPreferences().logoutMerchant();
                            myApp.getMyPreferences().logout();
                            ToastUtils.makeLongToast(requireActivity(), "Session expired");
                        } else if (anError.getErrorCode() > 200) {
                            ApiError apiError = null;
                            apiError = anError.getErrorAsObject(ApiError.class);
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
     * Fetches the balance and serves two callers: the eye icon, which reveals the amount, and the
     * transfer buttons, which open the transfer dialog with the balance. The model argument is
     * only passed through to showTransferDialog.
     */
    private void getBankBalance(CaxTonBeneficiaresModel caxTonBeneficiaresModel) {
        try {
            progressDialog.show();
            String url = ApiEndPoints.GET_BANK_BALANCE + userBankId + "/balance";
            Log.e("wallet_id", "wallet_id " + url);
            AndroidNetworking.get(url).build().getAsObject(WalletListModel.class, new ParsedRequestListener<WalletListModel>() {
                @Override
                public void onResponse(WalletListModel response) {
                    try {
                        progressDialog.dismiss();
                        // Stays "0.00" when the response has no balance, so the transfer dialog
                        // still receives a string that new BigDecimal can parse.
                        String balance = "0.00";
                        if (Validators.isNullOrEmpty(response.balance)) {
                            txt_available_balance_value.setText(myApp.currencySymbol + "0.00");
                        } else {
                            // Two formats are kept: a BigDecimal-based string handed to the
                            // transfer dialog for exact arithmetic, and a float-based one for the
                            // label.
                            balance = String.valueOf(CommonFunctions.formatTo2DigitBigDecimal(new BigDecimal(response.balance)));
                            txt_available_balance_value.setText(myApp.currencySymbol + String.valueOf(CommonFunctions.formatTo2Digit(Float.parseFloat(response.balance))));
                        }
                        // On the transfer path the label is masked again so the balance is not
                        // left visible, and the flag is cleared before the dialog opens, so a
                        // later eye-icon tap takes the reveal path.
                        if (isClickedOnTransfer) {
                            txt_available_balance_value.setText(getString(R.string.xxxxx));
                            isClickedOnTransfer = false;
                            showTransferDialog(caxTonBeneficiaresModel, balance);
                        } else {
                            // Marks the balance as shown; the next tap on the icon will hide it
                            // without asking for the PIN.
                            img_show_hide.setActivated(true);
                            img_show_hide.setImageResource(R.mipmap.ic_show_password);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(ANError anError) {
                    try {
                        progressDialog.dismiss();
                        if (anError.getErrorCode() == HttpURLConnection.HTTP_UNAUTHORIZED || anError.getErrorCode() == HttpURLConnection.HTTP_FORBIDDEN) {
                            myApp.getMyPreferences().logoutMerchant();
                            myApp.getMyPreferences().logout();
                            ToastUtils.makeLongToast(requireActivity(), "Session expired");
                        } else if (anError.getErrorCode() > 200) {
                            ApiError apiError = null;
                            apiError = anError.getErrorAsObject(ApiError.class);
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
     * Static so the standing-instructions activity can call it without this fragment; that is why
     * it takes the activity, dialog and progress bar as arguments and reaches preferences through
     * MyApp.getInstance(). Both adding and editing use POST and send the model as body parameters.
     */
    private static void addEditStandingApiCall(Activity activity, Dialog dialogStanding, ProgressBar progressBeneficiary, boolean isFromEdit, CaxTonStandingInstructionModel caxTonBeneficiaresModel, Runnable saved) {
        try {
            // The progress bar belongs to the dialog that called; the null checks let a caller
            // pass no bar.
            if (progressBeneficiary != null) {
                progressBeneficiary.setVisibility(View.VISIBLE);
            }
            String url;
            // Editing appends the instruction id to the collection URL; adding posts to the
            // collection itself. user_id is set by the dialog just before this call.
            if (isFromEdit) {
                url = ApiEndPoints.ADD_EDIT_BENEFICIARY + caxTonBeneficiaresModel.user_id + "/standing-instructions/" + caxTonBeneficiaresModel.id;
            } else {
                url = ApiEndPoints.ADD_EDIT_BENEFICIARY + caxTonBeneficiaresModel.user_id + "/standing-instructions";
            }
            Log.e("wallet_id", "wallet_id " + url);
            AndroidNetworking.post(url).addBodyParameter(caxTonBeneficiaresModel).build().getAsObject(WalletListModel.class, new ParsedRequestListener<WalletListModel>() {
                @Override
                public void onResponse(WalletListModel response) {
                    try {
                        if (progressBeneficiary != null) {
                            progressBeneficiary.setVisibility(View.GONE);
                        }
                        if (dialogStanding != null) {
                            dialogStanding.dismiss();
                        }
                        // saved runs only after the dialog has been dismissed; a null Runnable
                        // would throw here and the exception would be printed by the surrounding
                        // catch.
                        saved.run();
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
                        if (anError.getErrorCode() == HttpURLConnection.HTTP_UNAUTHORIZED || anError.getErrorCode() == HttpURLConnection.HTTP_FORBIDDEN) {
                            // The fragment's myApp field is not reachable from a static method, so
                            // the session is cleared through the application singleton.
                            MyApp.getInstance().getMyPreferences().logoutMerchant();
                            MyApp.getInstance().getMyPreferences().logout();
                            ToastUtils.makeLongToast(activity, "Session expired");
                        } else if (anError.getErrorCode() > 200) {
                            ApiError apiError = null;
                            apiError = anError.getErrorAsObject(ApiError.class);
                            Log.e("onError", "onError " + anError.getMessage());
                            ToastUtils.makeSnackToast(activity, apiError != null ? apiError.getMessage() : "Something went wrong!!");
                        } else {
                            ToastUtils.makeSnackToast(activity, "Something went wrong!!");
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
     * Saves a beneficiary by POST to the collection for a new entry or to the entry's id for an
     * edit. On success the dialog closes; an edit redraws only its row, while an add reloads the
     * preview so the new entry appears.
     */
    private void addEditBeneficiaryApiCall(boolean isFromEdit, CaxTonBeneficiaresModel caxTonBeneficiaresModel) {
        try {
            if (progressBeneficiary != null) {
                progressBeneficiary.setVisibility(View.VISIBLE);
            }
            String url;
            if (isFromEdit) {
                url = ApiEndPoints.ADD_EDIT_BENEFICIARY + userBankId + "/beneficiary/" + caxTonBeneficiaresModel.id;
            } else {
                url = ApiEndPoints.ADD_EDIT_BENEFICIARY + userBankId + "/beneficiary";
            }
            Log.e("wallet_id", "wallet_id " + url);
            // Country and currency are always overwritten with these fixed values, whatever the
            // model held, matching the fixed values sent by the account lookup.
            caxTonBeneficiaresModel.country = "GB";
            caxTonBeneficiaresModel.currency = "GBP";
            AndroidNetworking.post(url).addBodyParameter(caxTonBeneficiaresModel).build().getAsObject(WalletListModel.class, new ParsedRequestListener<WalletListModel>() {
                @Override
                public void onResponse(WalletListModel response) {
                    try {
                        progressDialog.dismiss();
                        if (progressBeneficiary != null) {
                            progressBeneficiary.setVisibility(View.GONE);
                        }
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                        // An edit makes no new request; the row at beneficairesPosition is redrawn
                        // from whatever its adapter holds.
                        if (isFromEdit) {
                            caxTonBeneficairesListAdapter.notifyItemChanged(beneficairesPosition);
                        } else {
                            fetchBeneficiaryList();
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
                        if (anError.getErrorCode() == HttpURLConnection.HTTP_UNAUTHORIZED || anError.getErrorCode() == HttpURLConnection.HTTP_FORBIDDEN) {
                            myApp.getMyPreferences().logoutMerchant();
                            myApp.getMyPreferences().logout();
                            ToastUtils.makeLongToast(requireActivity(), "Session expired");
                        } else if (anError.getErrorCode() > 200) {
                            ApiError apiError = null;
                            apiError = anError.getErrorAsObject(ApiError.class);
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
     * Posts the sort code, account number and beneficiary type with fixed country and currency,
     * and copies the returned swift code, address lines and bank name into the open beneficiary
     * dialog. Empty inputs are sent unchanged; the lookup link only appears once the sort code is
     * non-empty, while the account number can still be empty.
     */
    private void lookUpAccountApiCall(String sortCode, String accountNo, String type) {
        try {
            if (progressBeneficiary != null) {
                progressBeneficiary.setVisibility(View.VISIBLE);
            }
            String url = ApiEndPoints.ADD_EDIT_BENEFICIARY + userBankId + "/beneficiary/lookup";
            HashMap<String, String> params = new HashMap<>();
            params.put("country", "GB");
            params.put("currency", "GBP");
            params.put("sortCode", sortCode);
            params.put("account_number", accountNo);
            params.put("beneficiary_type", type);
            Log.e("wallet_id", "wallet_id " + url + " params " + params);
            AndroidNetworking.post(url).addBodyParameter(params).build().getAsObject(CaxTonBeneficiaresModel.class, new ParsedRequestListener<CaxTonBeneficiaresModel>() {
                @Override
                public void onResponse(CaxTonBeneficiaresModel response) {
                    try {
                        progressDialog.dismiss();
                        if (progressBeneficiary != null) {
                            progressBeneficiary.setVisibility(View.GONE);
                        }
                        // Each input is checked for null because these fields stay null until a
                        // beneficiary dialog has been opened at least once.
                        if (etSwift != null) {
                            etSwift.setText(response.swift);
                        }
                        if (etAddressLine1 != null) {
                            etAddressLine1.setText(response.address1);
                        }
                        if (etAddressLine2 != null) {
                            etAddressLine2.setText(response.address2);
                        }
                        if (etBankName != null) {
                            etBankName.setText(response.bank_name);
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
                        if (anError.getErrorCode() == HttpURLConnection.HTTP_UNAUTHORIZED || anError.getErrorCode() == HttpURLConnection.HTTP_FORBIDDEN) {
                            myApp.getMyPreferences().logoutMerchant();
                            myApp.getMyPreferences().logout();
                            ToastUtils.makeLongToast(requireActivity(), "Session expired");
                        } else if (anError.getErrorCode() > 200) {
                            ApiError apiError = null;
                            apiError = anError.getErrorAsObject(ApiError.class);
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
     * Posts the prepared model, carrying the OTP, amount, fee, date, reason and notes, to the
     * transfer endpoint. On success it closes the summary dialog, notifies the transaction adapter
     * at transferPosition, and then reloads the transaction preview, which replaces that list
     * anyway.
     */
    private void showTransferApiCall(CaxTonBeneficiaresModel caxTonBeneficiaresModel) {
        try {
            progressDialog.show();
            String url = ApiEndPoints.ADD_EDIT_BENEFICIARY + userBankId + "/transfer";
            Log.e("wallet_id", "wallet_id " + url);
            AndroidNetworking.post(url).addBodyParameter(caxTonBeneficiaresModel).build().getAsObject(WalletListModel.class, new ParsedRequestListener<WalletListModel>() {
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
                        caxTonRecentTransactionAdapter.notifyItemChanged(transferPosition);
                        fetchTransactionList();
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
                        if (anError.getErrorCode() == HttpURLConnection.HTTP_UNAUTHORIZED || anError.getErrorCode() == HttpURLConnection.HTTP_FORBIDDEN) {
                            myApp.getMyPreferences().logoutMerchant();
                            myApp.getMyPreferences().logout();
                            ToastUtils.makeLongToast(requireActivity(), "Session expired");
                        } else if (anError.getErrorCode() > 200) {
                            ApiError apiError = null;
                            apiError = anError.getErrorAsObject(ApiError.class);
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
     * Builds the amount-entry dialog for a transfer. Typing recomputes the fee and the balance
     * left after the transfer and stores both as BigDecimal on the model; Submit checks the amount
     * and the funds before handing the same model to the summary dialog. The dialog is held in a
     * local variable, so only its own close button and Submit dismiss it.
     */
    private void showTransferDialog(CaxTonBeneficiaresModel caxTonBeneficiaresModel, String balance) {
        Dialog dialog = new Dialog(requireContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_trasfer);
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();

        // Overwrites the shared progress bar field, so later request callbacks toggle this
        // dialog's bar.
        progressBeneficiary = dialog.findViewById(R.id.progress_image);
        MaterialButton btnSubmit = dialog.findViewById(R.id.btnSubmit);
        ConstraintLayout llFromDate = dialog.findViewById(R.id.llFromDate);

        ImageView imgClose = dialog.findViewById(R.id.img_close);
        Group groupPaymentDate = dialog.findViewById(R.id.groupPaymentDate);

        EditText etAmount = dialog.findViewById(R.id.etAmount);
        EditText etFees = dialog.findViewById(R.id.etFees);
        EditText etNotes = dialog.findViewById(R.id.etNotes);


        TextView txtFees = dialog.findViewById(R.id.txtFees);
        TextView txtAvailableBalance = dialog.findViewById(R.id.txt_available_balance);

        TextView tvFromDate = dialog.findViewById(R.id.tvFromDate);
        TextView txtRemainningAmount = dialog.findViewById(R.id.txtRemainningAmount);

        Spinner spinnerReason = dialog.findViewById(R.id.spinnerReason);
        ArrayList<TransactionReasonModel> transactionReasonModels = CommonFunctions.getTransactionReason();
        TransactionReasonAdapter transactionReasonAdapter = new TransactionReasonAdapter(requireContext(), transactionReasonModels);
        transactionReasonAdapter.setDropDownViewResource(R.layout.spinner_item);
        // Each selection writes the chosen reason's id into the model. The listener is set before
        // the adapter, so the spinner's first selection callback, which normally fires once it is
        // laid out, sets the first reason by default.
        spinnerReason.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                caxTonBeneficiaresModel.transaction_reason = transactionReasonModels.get(position).id;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        spinnerReason.setAdapter(transactionReasonAdapter);

        groupPaymentDate.setVisibility(View.VISIBLE);
        txtAvailableBalance.setVisibility(View.VISIBLE);
        txtAvailableBalance.setText(myApp.currencySymbol + balance + " Available funds");
        etAmount.addTextChangedListener(new MoneyTextWatcher1(etAmount));
        // Parsed once from the balance string that getBankBalance passes in, and used by both the
        // remaining-balance label and the funds check on Submit.
        final BigDecimal availableBalance = new BigDecimal(balance);
        AtomicInteger mDay = new AtomicInteger();
        AtomicInteger mMonth = new AtomicInteger();
        AtomicInteger mYear = new AtomicInteger();
        // Holds the moment the dialog opened; it provides the default payment date, the picker's
        // starting date and the picker's minimum date.
        Calendar yesterdayCalendar = Calendar.getInstance();
        Calendar c1 = Calendar.getInstance();
        // The label uses dd/MM/yyyy while the model receives yyyy-MM-dd, so a transfer submitted
        // without touching the picker is dated the current day.
        tvFromDate.setText("" + CommonFunctions.formatMiliToDesireFormat(yesterdayCalendar.getTimeInMillis(), "dd/MM/yyyy"));
        caxTonBeneficiaresModel.payment_date = CommonFunctions.formatMiliToDesireFormat(yesterdayCalendar.getTimeInMillis(), "yyyy-MM-dd");
        llFromDate.setOnClickListener(v -> {
            DatePickerDialog datePickerDialog = new DatePickerDialog(getContext(), (view, year, month, dayOfMonth) -> {
                mDay.set(dayOfMonth);
                mMonth.set(month);
                mYear.set(year);
                c1.set(year, month, dayOfMonth);
                // A Saturday or Sunday pick shows an alert and returns before the label and model
                // change, so the previously chosen date stays in effect.
                if (c1.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY || c1.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) {
                    new AlertDialog.Builder(requireContext())
                            .setMessage("Bank transfers are not available on weekends.")
                            .setPositiveButton(android.R.string.ok, (dialog1, which1) -> dialog1.dismiss())
                            .setIcon(android.R.drawable.ic_dialog_alert).show();
                    return;
                }
                tvFromDate.setText("" + CommonFunctions.formatMiliToDesireFormat(c1.getTimeInMillis(), "dd/MM/yyyy"));
                caxTonBeneficiaresModel.payment_date = CommonFunctions.formatMiliToDesireFormat(c1.getTimeInMillis(), "yyyy-MM-dd");

            }, yesterdayCalendar.get(Calendar.YEAR), yesterdayCalendar.get(Calendar.MONTH), yesterdayCalendar.get(Calendar.DAY_OF_MONTH));
            datePickerDialog.show();
            // The minimum is applied after show(), still disabling days before the current one in
            // the calendar.
            datePickerDialog.getDatePicker().setMinDate(yesterdayCalendar.getTimeInMillis());
        });
        // Recomputes the fee on each text change and keeps three model fields in step with the
        // text: the amount, the charge rate and the final fee. An empty text hides the fee views
        // and leaves those model fields as they were.
        etAmount.addTextChangedListener(new TextWatcher() {

            public void afterTextChanged(Editable s) {
                if (s.length() == 0) {
                    txtFees.setVisibility(View.GONE);
                    etFees.setVisibility(View.GONE);
                    etFees.setText(myApp.currencySymbol + "0.00");
                } else {
                    txtFees.setVisibility(View.VISIBLE);
                    etFees.setVisibility(View.VISIBLE);
                    // Flat fee: the fee is transfer_charge itself. With a charge of 0.50, an
                    // amount of 100 and a balance of 250.00, the fee shows as 0.50 and the
                    // remaining balance as 149.50.
                    if (transfer_charge_type.equalsIgnoreCase("flat")) {
                        float totalFees = 0 + transfer_charge;
                        etFees.setText(myApp.currencySymbol + String.valueOf(CommonFunctions.formatTo2Digit(totalFees)));
                        BigDecimal transfer_charge_afterBig = BigDecimal.valueOf(transfer_charge);
                        // Commas are stripped first because new BigDecimal rejects them; a text
                        // that still is not a number would make it throw.
                        BigDecimal etAmountEnteredByUsers = new BigDecimal(s.toString().replace(",", ""));
                        caxTonBeneficiaresModel.trasferChargeBig = transfer_charge_afterBig;
                        caxTonBeneficiaresModel.etAmountEnteredByUser = etAmountEnteredByUsers;
                        caxTonBeneficiaresModel.etFeesAmountBigDecimal = transfer_charge_afterBig;
                        txtRemainningAmount.setText("Deposite to Currency Balance " + myApp.currencySymbol + String.valueOf(CommonFunctions.formatTo2DigitBigDecimal(availableBalance.subtract(etAmountEnteredByUsers.add(transfer_charge_afterBig)))));
                    } else if (transfer_charge_type.equalsIgnoreCase("percentage")) {
                        // Percentage fee: fee = amount × rate / 100, floored at
                        // minimum_transfer_charge. Dividing by 100 always gives an exact decimal,
                        // so divide cannot throw for a non-terminating result.
                        BigDecimal transfer_charge_afterBig = BigDecimal.valueOf(transfer_charge);
                        BigDecimal minimum_transfer_chargeBig = BigDecimal.valueOf(minimum_transfer_charge);
                        BigDecimal etAmountEnteredByUsers = new BigDecimal(s.toString().replace(",", ""));
                        // Worked example with a rate of 1.5 and a minimum of 2: an amount of 100
                        // gives 1.5, which is not above 2, so the fee is 2.00; an amount of 500
                        // gives 7.5, so the fee is 7.50.
                        BigDecimal totalFeesAmountBigDecimal = etAmountEnteredByUsers.multiply(transfer_charge_afterBig).divide(BigDecimal.valueOf(100));
                        caxTonBeneficiaresModel.trasferChargeBig = transfer_charge_afterBig;
                        caxTonBeneficiaresModel.etAmountEnteredByUser = etAmountEnteredByUsers;
                        caxTonBeneficiaresModel.minimumTransferCharge = minimum_transfer_chargeBig;
                        // Only a fee strictly greater than the minimum is kept; an equal value
                        // takes the else branch, which charges the same amount as the minimum.
                        if (totalFeesAmountBigDecimal.compareTo(minimum_transfer_chargeBig) > 0) {
                            totalFeesAmountBigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP);
                            // The assignment is what applies the rounding, since BigDecimal is
                            // immutable; the fee is rounded half-up to two decimals, so 1.125
                            // becomes 1.13.
                            totalFeesAmountBigDecimal = totalFeesAmountBigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP);
                            etFees.setText(myApp.currencySymbol + totalFeesAmountBigDecimal);
                            caxTonBeneficiaresModel.etFeesAmountBigDecimal = totalFeesAmountBigDecimal;
                            txtRemainningAmount.setText("Deposite to Currency Balance " + myApp.currencySymbol + String.valueOf(CommonFunctions.formatTo2DigitBigDecimal(availableBalance.subtract(etAmountEnteredByUsers.add(totalFeesAmountBigDecimal)))));
                        } else {
                            // The minimum is rounded the same way before it is shown and stored,
                            // so the summary always receives a fee with two decimals.
                            minimum_transfer_chargeBig.setScale(2, BigDecimal.ROUND_HALF_UP);
                            minimum_transfer_chargeBig = minimum_transfer_chargeBig.setScale(2, BigDecimal.ROUND_HALF_UP);
                            etFees.setText(myApp.currencySymbol + minimum_transfer_chargeBig);
                            caxTonBeneficiaresModel.etFeesAmountBigDecimal = minimum_transfer_chargeBig;
                            txtRemainningAmount.setText("Deposite to Currency Balance " + myApp.currencySymbol + String.valueOf(CommonFunctions.formatTo2DigitBigDecimal(availableBalance.subtract(etAmountEnteredByUsers.add(minimum_transfer_chargeBig)))));
                        }
                    }
                }
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });
        // Prefills notes from the model; a model built by the beneficiary adapter may already
        // carry notes from the beneficiary record.
        etNotes.setText(caxTonBeneficiaresModel.notes);
        imgClose.setOnClickListener(view -> dialog.dismiss());
        btnSubmit.setOnClickListener(v -> {
            // Checks run in this order: empty, zero, below 5, and finally the funds check, which
            // compares the balance with amount plus fee using the BigDecimals stored while typing.
            // A balance of 100.00 with an amount of 98 and a fee of 2.00 passes, since 100 ≥ 100;
            // an amount of 98.01 is refused as insufficient.
            if (etAmount.getText().toString().isEmpty()) {
                etAmount.setError("Please enter amount");
                etAmount.requestFocus();
            } else if (Float.parseFloat(etAmount.getText().toString().replace(",", "")) == 0) {
                etAmount.setError("Amount must be greater than 0");
                etAmount.requestFocus();
            } else if (Float.parseFloat(etAmount.getText().toString().replace(",", "")) < 5) {
                // The 5.00 minimum is fixed here and applies whatever the fee type is.
                etAmount.setError("Entered amount must be greater than " + myApp.currencySymbol + "5.00");
                etAmount.requestFocus();
            } else if (availableBalance.compareTo(caxTonBeneficiaresModel.etFeesAmountBigDecimal.add(caxTonBeneficiaresModel.etAmountEnteredByUser)) >= 0) {
                // The amount is stored as typed with commas removed; the summary's Verify button
                // later overwrites it with the formatted BigDecimal amount.
                caxTonBeneficiaresModel.amount = etAmount.getText().toString().replace(",", "");
                // transferCharger receives the fee label's full text, currency symbol included.
                caxTonBeneficiaresModel.transferCharger = etFees.getText().toString();
                caxTonBeneficiaresModel.notes = etNotes.getText().toString();
                caxTonBeneficiaresModel.user_id = userBankId;
                // This dialog closes before the summary opens, so closing the summary returns
                // straight to the bank screen.
                dialog.dismiss();
                showTransferSummaryDialog(caxTonBeneficiaresModel, availableBalance);
            } else {
                etAmount.setError("Insufficient funds");
                etAmount.requestFocus();
            }
        });

        // Centers the dialog at full width with content height and the shared animation; the
        // transparent window background leaves only the layout's own background visible.
        window.setGravity(Gravity.CENTER);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.CENTER;
        lp.windowAnimations = R.style.DialogAnimation;
        window.setAttributes(lp);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
    }

    /**
     * Shows the transfer breakdown and the OTP step in one dialog. It publishes its views through
     * fields (dialogTransfer, progressBeneficiary, llAfterOtpSend, llAfterOtpSend1, constSummary,
     * tvResendOtp) that sendOtpApi, the countdown timer and showTransferApiCall use later. Tapping
     * the amount area with the terms box ticked sends the OTP; Verify copies the OTP and the
     * formatted amount and fee into the model and submits the transfer.
     */
    private void showTransferSummaryDialog(CaxTonBeneficiaresModel caxTonBeneficiaresModel, BigDecimal availableBalance) {
        dialogTransfer = new Dialog(requireContext());
        dialogTransfer.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogTransfer.setContentView(R.layout.dialog_trasfer_summary);
        dialogTransfer.setCanceledOnTouchOutside(false);
        Window window = dialogTransfer.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        progressBeneficiary = dialogTransfer.findViewById(R.id.progress_image);
        ConstraintLayout constAmountToPay = dialogTransfer.findViewById(R.id.constAmountToPay);
        TextView txtVerificationMobile = dialogTransfer.findViewById(R.id.txtVerificationMobile);
        // Numbers longer than five characters are masked to the first three and last three digits
        // around four stars, so "12345678" shows as "123****678"; shorter numbers leave the
        // layout's own text.
        if (finance_user_phone_number.length() > 5) {
            String firstChars = finance_user_phone_number.substring(0, 3);
            String lastChars = finance_user_phone_number.substring(finance_user_phone_number.length() - 3, finance_user_phone_number.length());
            String finalNumber = " <font color='#3F51B5'>" + firstChars + "****" + lastChars + "</font>";
            txtVerificationMobile.setText(Html.fromHtml("OTP is sent to the ".concat(finalNumber)));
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
        EditText etOtp1 = etOtp;
        // Three figures come from the same BigDecimals: the total (amount plus fee), the amount
        // alone, and the balance after the total. An amount of 100 and a fee of 2.00 with a
        // balance of 250.00 give 102.00, 100.00 and 148.00.
        txtAmount.setText(myApp.currencySymbol + String.valueOf(CommonFunctions.formatTo2DigitBigDecimal(caxTonBeneficiaresModel.etAmountEnteredByUser.add(caxTonBeneficiaresModel.etFeesAmountBigDecimal))));
        txt_fees_value.setText(myApp.currencySymbol + String.valueOf(CommonFunctions.formatTo2DigitBigDecimal(caxTonBeneficiaresModel.etFeesAmountBigDecimal)));
        txtAmountToPayListValue.setText(myApp.currencySymbol + String.valueOf(CommonFunctions.formatTo2DigitBigDecimal(caxTonBeneficiaresModel.etAmountEnteredByUser)));
        cxPaymentInst.setText(getString(R.string.payment_inst1) + " " + myApp.currencySymbol + String.valueOf(CommonFunctions.formatTo2Digit(transfer_charge_back)) + " " + getString(R.string.payment_inst3));
        txtNamevalue.setText(caxTonBeneficiaresModel.name);
        txtBankValue.setText(caxTonBeneficiaresModel.bank_name);
        txtNotesValue.setText(caxTonBeneficiaresModel.notes);
        txtDepositeCurrenyBalanceValue.setText(myApp.currencySymbol + String.valueOf(CommonFunctions.formatTo2DigitBigDecimal(availableBalance.subtract(caxTonBeneficiaresModel.etAmountEnteredByUser.add(caxTonBeneficiaresModel.etFeesAmountBigDecimal)))));
        txtAvaialbleBalanceValue.setText(myApp.currencySymbol + String.valueOf(CommonFunctions.formatTo2DigitBigDecimal(availableBalance)));
        imgClose.setOnClickListener(view -> dialogTransfer.dismiss());
        btnCancel.setOnClickListener(view -> dialogTransfer.dismiss());
        // The OTP is requested only while the terms checkbox is ticked; otherwise a toast asks for
        // it and no request is made.
        constAmountToPay.setOnClickListener(v -> {
            if (!cxPaymentInst.isChecked()) {
                ToastUtils.makeLongToast(requireContext(), "Please select terms and condition");
            } else {
                sendOtpApi();
            }
        });
        btnVerify.setOnClickListener(v -> {
            if (etOtp1.getText().toString().isEmpty()) {
                etOtp1.setError("Please enter otp");
                etOtp1.requestFocus();
            } else {
                CommonFunctions.hideKeyboard(btnVerify);
                caxTonBeneficiaresModel.otp = etOtp1.getText().toString();
                // The amount and fee are re-derived from the stored BigDecimals so the request
                // carries two-decimal strings, replacing the raw amount text saved earlier.
                caxTonBeneficiaresModel.amount = String.valueOf(CommonFunctions.formatTo2DigitBigDecimal(caxTonBeneficiaresModel.etAmountEnteredByUser));
                caxTonBeneficiaresModel.fee = String.valueOf(CommonFunctions.formatTo2DigitBigDecimal(caxTonBeneficiaresModel.etFeesAmountBigDecimal));
                showTransferApiCall(caxTonBeneficiaresModel);
            }
        });
        // Cancelling the shared countdown on dismissal stops it from rewriting the link of a
        // dialog that is no longer shown.
        dialogTransfer.setOnDismissListener(dialog -> {
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
        });
        // The countdown disables this link while it runs, so a resend is only possible after the
        // 30 seconds have passed.
        tvResendOtp.setOnClickListener(view -> sendOtpApi());
        window.setGravity(Gravity.CENTER);
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.CENTER;
        lp.windowAnimations = R.style.DialogAnimation;
        window.setAttributes(lp);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialogTransfer.show();
    }

    /**
     * Asks the backend to send an OTP to the finance user. On success it shows the response
     * message, starts the resend countdown, and swaps the summary section for the OTP sections of
     * the dialog opened most recently.
     */
    private void sendOtpApi() {
        try {
            progressDialog.show();
            String url = ApiEndPoints.send_otp + userBankId + "/send-otp";
            Log.e("wallet_id", "wallet_id " + url);
            AndroidNetworking.get(url).build().getAsObject(WalletListModel.class, new ParsedRequestListener<WalletListModel>() {
                @Override
                public void onResponse(WalletListModel response) {
                    try {
                        // The toast text comes from the response's message field, so what the user
                        // reads depends entirely on the backend.
                        ToastUtils.makeLongToast(requireContext(), response.message);
                        if (countDownTimer != null) {
                            countDownTimer.start();
                        }
                        // Only llAfterOtpSend is null-checked; llAfterOtpSend1 and constSummary
                        // are assigned alongside it in showTransferSummaryDialog, so they are set
                        // whenever it is.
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
                        if (anError.getErrorCode() == HttpURLConnection.HTTP_UNAUTHORIZED || anError.getErrorCode() == HttpURLConnection.HTTP_FORBIDDEN) {
                            myApp.getMyPreferences().logoutMerchant();
                            myApp.getMyPreferences().logout();
                            ToastUtils.makeLongToast(requireContext(), "Session expired");
                        } else if (anError.getErrorCode() > 200) {
                            ApiError apiError = null;
                            apiError = anError.getErrorAsObject(ApiError.class);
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
     * One 30-second timer with one-second ticks, created with the fragment and shared by every
     * summary dialog. sendOtpApi starts it and the dismiss listener cancels it.
     */
    CountDownTimer countDownTimer = new CountDownTimer(30000, 1000) {


        public void onTick(long millisUntilFinished) {
            // millisUntilFinished never exceeds 30000, so min is always 0 here: with 25,400 ms
            // left, totalSeconds is 25 and the link reads "Resend otp in 00:25".
            int totalSeconds = (int) (millisUntilFinished / 1000);
            int min = totalSeconds / 60;
            int sec = totalSeconds % 60;
            if (tvResendOtp != null) {
                tvResendOtp.setEnabled(false);
                tvResendOtp.setText("Resend otp in "+String.format("%02d", min) + ":" + String.format("%02d", sec));
            }
        }

        // Re-enables the resend link once the countdown ends
        public void onFinish() {
            if (tvResendOtp != null) {
                tvResendOtp.setEnabled(true);
                tvResendOtp.setText("Resend Otp");
            }
        }
    };

    /**
     * Opens the add/edit beneficiary form and points the shared input fields and progress bar at
     * it, so the lookup and save callbacks write into this form. Submit writes the inputs into the
     * given model itself and passes it to addEditBeneficiaryApiCall.
     */
    private void addEditBeneficiaryDialog(boolean isFromEdit, CaxTonBeneficiaresModel caxTonBeneficiaresModel) {
        // Stored in the field, not a local, because addEditBeneficiaryApiCall dismisses it from
        // its success callback.
        dialog = new Dialog(requireContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_add_edit_beneficiary);
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        ImageView imgClose = dialog.findViewById(R.id.img_close);
        MaterialButton btnSubmit = dialog.findViewById(R.id.btnSubmit);
        TextView txtTitle = dialog.findViewById(R.id.txt_title);
        RadioButton rdCompany = dialog.findViewById(R.id.rd_company);
        RadioButton rdIndividual = dialog.findViewById(R.id.rd_individual);
        EditText etAccountNumber = dialog.findViewById(R.id.etAccountNumner);
        EditText etSortCode = dialog.findViewById(R.id.etsortCode);
        EditText etName = dialog.findViewById(R.id.etName);
        EditText etEmail = dialog.findViewById(R.id.etEmail);
        EditText etPhone = dialog.findViewById(R.id.etPhone);
        EditText etIbanNumber = dialog.findViewById(R.id.etIbanNumber);
        EditText etNotes = dialog.findViewById(R.id.etNotes);

        etSwift = dialog.findViewById(R.id.etSwift);
        etBankName = dialog.findViewById(R.id.etBankName);
        etAddressLine1 = dialog.findViewById(R.id.etAddressLine1);
        etAddressLine2 = dialog.findViewById(R.id.etAddressLine2);
        TextView txtLookUp = dialog.findViewById(R.id.txtLookUp);
        progressBeneficiary = dialog.findViewById(R.id.progressBeneficiary);
        // The lookup link is shown only while the sort code has text; clearing the field hides it
        // again.
        etSortCode.addTextChangedListener(new TextWatcher() {

            public void afterTextChanged(Editable s) {
                if (s.length() == 0) {
                    txtLookUp.setVisibility(View.GONE);
                } else {
                    txtLookUp.setVisibility(View.VISIBLE);
                }
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });
        // Company is the default type; in edit mode "Entity" (any case) keeps Company, any other
        // non-null type selects Individual, and a null type keeps Company.
        rdCompany.setChecked(true);
        if (isFromEdit) {
            txtTitle.setText(getString(R.string.edit_beneficiary));
            btnSubmit.setText(getString(R.string.edit_beneficiary));
            etAddressLine1.setText(caxTonBeneficiaresModel.address1);
            etAddressLine2.setText(caxTonBeneficiaresModel.address2);
            etAccountNumber.setText(caxTonBeneficiaresModel.account_number);
            etSortCode.setText(caxTonBeneficiaresModel.sortCode);
            etName.setText(caxTonBeneficiaresModel.name);
            etBankName.setText(caxTonBeneficiaresModel.bank_name);
            etEmail.setText(caxTonBeneficiaresModel.email);
            etPhone.setText(caxTonBeneficiaresModel.phone);
            etSwift.setText(caxTonBeneficiaresModel.swift);
            etIbanNumber.setText(caxTonBeneficiaresModel.iban);
            etNotes.setText(caxTonBeneficiaresModel.notes);
            if (caxTonBeneficiaresModel.beneficiary_type != null) {
                if (caxTonBeneficiaresModel.beneficiary_type.equalsIgnoreCase("Entity")) {
                    rdCompany.setChecked(true);
                } else {
                    rdIndividual.setChecked(true);
                }
            }
        }
        // Runs the lookup with whatever is in the fields at the moment of the tap and the type
        // from the radio buttons; its results overwrite swift, bank name and both address lines.
        txtLookUp.setOnClickListener(v -> {
            CommonFunctions.hideKeyboard(etSortCode);
            lookUpAccountApiCall(etSortCode.getText().toString(), etAccountNumber.getText().toString(), rdCompany.isChecked() ? "Entity" : "Individual");
        });
        // Account number, sort code, name, bank name and both address lines are required and
        // checked in that order, stopping at the first empty one; email, phone, IBAN and notes may
        // be empty.
        btnSubmit.setOnClickListener(v -> {
            if (etAccountNumber.getText().toString().isEmpty()) {
                etAccountNumber.setError("Please enter account number");
                etAccountNumber.requestFocus();
            } else if (etSortCode.getText().toString().isEmpty()) {
                etSortCode.setError("Please enter sort code");
                etSortCode.requestFocus();
            } else if (etName.getText().toString().isEmpty()) {
                etName.setError("Please enter name");
                etName.requestFocus();
            } else if (etBankName.getText().toString().isEmpty()) {
                etBankName.setError("Please enter bank name");
                etBankName.requestFocus();
            } else if (etAddressLine1.getText().toString().isEmpty()) {
                etAddressLine1.setError("Please enter address line 1");
                etAddressLine1.requestFocus();
            } else if (etAddressLine2.getText().toString().isEmpty()) {
                etAddressLine2.setError("Please enter address line 2");
                etAddressLine2.requestFocus();
            } else {
                // The model is changed in place before the request; if the save fails, the object
                // keeps the edited values.
                if (rdCompany.isChecked()) {
                    caxTonBeneficiaresModel.beneficiary_type = "Entity";
                } else {
                    caxTonBeneficiaresModel.beneficiary_type = "Individual";
                }
                caxTonBeneficiaresModel.bank_name = etBankName.getText().toString();
                caxTonBeneficiaresModel.address1 = etAddressLine1.getText().toString();
                caxTonBeneficiaresModel.address2 = etAddressLine2.getText().toString();
                caxTonBeneficiaresModel.name = etName.getText().toString();
                caxTonBeneficiaresModel.sortCode = etSortCode.getText().toString();
                caxTonBeneficiaresModel.account_number = etAccountNumber.getText().toString();
                caxTonBeneficiaresModel.email = etEmail.getText().toString();
                caxTonBeneficiaresModel.phone = etPhone.getText().toString();
                caxTonBeneficiaresModel.iban = etIbanNumber.getText().toString();
                caxTonBeneficiaresModel.notes = etNotes.getText().toString();
                addEditBeneficiaryApiCall(isFromEdit, caxTonBeneficiaresModel);
            }
        });
        imgClose.setOnClickListener(view -> dialog.dismiss());
        window.setGravity(Gravity.CENTER);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.CENTER;
        lp.windowAnimations = R.style.DialogAnimation;
        window.setAttributes(lp);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
    }

    /**
     * Asks for the merchant's PIN before revealing the balance. It holds the dialog in a local
     * variable, so only Submit on a match and the close icon dismiss it.
     */
    private void enterPinDialog() {
        Dialog dialog = new Dialog(requireContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_enter_pin);
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        MaterialButton btnSubmit = dialog.findViewById(R.id.btnSubmit);
        EditText etPin = dialog.findViewById(R.id.etPin);
        ImageView imgClose = dialog.findViewById(R.id.img_close);
        // The PIN check compares numeric values with Integer.parseInt, so leading zeros do not
        // matter: "0042" typed against a stored "42" is a match. A missing stored access number is
        // treated as a mismatch.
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
                // An empty model is enough because onClick already cleared isClickedOnTransfer, so
                // the balance callback only reveals the amount and never opens the transfer
                // dialog.
                getBankBalance(new CaxTonBeneficiaresModel());
                dialog.dismiss();
            }
        });
        imgClose.setOnClickListener(view -> dialog.dismiss());

        window.setGravity(Gravity.CENTER);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.CENTER;
        lp.windowAnimations = R.style.DialogAnimation;
        window.setAttributes(lp);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
    }

    /**
     * Displays the merchant's own bank details as returned by fetchBankDetail and offers them for
     * sharing or copying. It reads the fields named sortcode, swift_code, iban_number,
     * account_name and address, not the ones the beneficiary form uses.
     */
    private void showBankDetailDialog(CaxTonBeneficiaresModel caxTonBeneficiaresModel) {
        Dialog dialog = new Dialog(requireContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_view_bank_detail);
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        TextView txtBankNameValue = dialog.findViewById(R.id.txtBankNameValue);
        TextView txtHolderNameValue = dialog.findViewById(R.id.txtHolderNameValue);
        TextView txtAccountNumber = dialog.findViewById(R.id.txtAccountNumber);
        TextView txtSortCodeValue = dialog.findViewById(R.id.txtSortCodeValue);
        TextView txtSwiftCodeValue = dialog.findViewById(R.id.txtSwiftCodeValue);
        TextView txtIbanNumberValue = dialog.findViewById(R.id.txtIbanNumberValue);
        TextView txtAddressValue2 = dialog.findViewById(R.id.txtAddressValue2);
        TextView txtAddressValue = dialog.findViewById(R.id.txtAddressValue);
        TextView txtAddressValue1 = dialog.findViewById(R.id.txtAddressValue1);
        TextView txtCountryValue2 = dialog.findViewById(R.id.txtCountryValue2);
        ImageView imgClose = dialog.findViewById(R.id.img_close);
        ImageView imgShare = dialog.findViewById(R.id.imgShare);
        ImageView imgCopy = dialog.findViewById(R.id.imgCopy);
        txtCountryValue2.setText(caxTonBeneficiaresModel.country);
        txtAddressValue2.setText(caxTonBeneficiaresModel.address2);
        txtAddressValue.setText(caxTonBeneficiaresModel.address);
        txtAddressValue1.setText(caxTonBeneficiaresModel.address1);
        txtIbanNumberValue.setText(caxTonBeneficiaresModel.iban_number);
        txtSwiftCodeValue.setText(caxTonBeneficiaresModel.swift_code);
        txtSortCodeValue.setText(caxTonBeneficiaresModel.sortcode);
        txtAccountNumber.setText(caxTonBeneficiaresModel.account_number);
        txtHolderNameValue.setText(caxTonBeneficiaresModel.account_name);
        txtBankNameValue.setText(caxTonBeneficiaresModel.bank_name);
        imgClose.setOnClickListener(view -> dialog.dismiss());
        // The shared and copied text is built once when the dialog opens; a null field appears in
        // it as the word null, as Java string concatenation does.
        final String shareAndCopyText = "Business name: " + caxTonBeneficiaresModel.account_name + "\n" +
                "Account number: " + caxTonBeneficiaresModel.account_number + "\n" +
                "Sort code: " + caxTonBeneficiaresModel.sortcode + "\n" +
                "Swift code: " + caxTonBeneficiaresModel.swift_code + "\n" +
                "Iban number: " + caxTonBeneficiaresModel.iban_number + "\n" +
                "Bank name: " + caxTonBeneficiaresModel.bank_name + "\n" +
                "Bank address: " + caxTonBeneficiaresModel.address;
        imgShare.setOnClickListener(v -> shareBankDetail(shareAndCopyText));
        // Puts the same text on the clipboard as a plain-text clip and confirms with a short
        // toast.
        imgCopy.setOnClickListener(v -> {
            ClipboardManager clipboard = (ClipboardManager) requireActivity().getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("label", shareAndCopyText);
            clipboard.setPrimaryClip(clip);
            ToastUtils.makeToast(requireContext(), "Text copied to clipboard");
        });
        window.setGravity(Gravity.CENTER);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.CENTER;
        lp.windowAnimations = R.style.DialogAnimation;
        window.setAttributes(lp);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
    }

    /**
     * Hands the text to any app that accepts plain-text ACTION_SEND, through the system chooser.
     */
    private void shareBankDetail(String shareAndCopyText) {
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.putExtra(Intent.EXTRA_TEXT, shareAndCopyText);
        startActivity(Intent.createChooser(sendIntent, getString(R.string.share_using)));

    }

    /** Also opened by CaxTonStandingInstructionsActivity; saved runs once the backend has stored the instruction. */
    public static void addEditStandingInstDialog(Activity activity, ArrayList<CaxTonBeneficiaresModel> caxTonBeneficiariesResponseModels, boolean isFromEdit, CaxTonStandingInstructionModel caxTonBeneficiaresModel, Runnable saved) {
        // Opens the form only once beneficiaries are available, since the spinner needs at least
        // one entry; a null or empty list shows a wait toast instead. Every view is local, and the
        // static signature lets other screens reuse the form.
        if (caxTonBeneficiariesResponseModels != null && !caxTonBeneficiariesResponseModels.isEmpty()) {
            Dialog dialogStanding = new Dialog(activity);
            dialogStanding.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialogStanding.setContentView(R.layout.dialog_add_edit_standing_inst);
            dialogStanding.setCanceledOnTouchOutside(false);
            Window window = dialogStanding.getWindow();
            WindowManager.LayoutParams lp = window.getAttributes();
            ImageView imgClose = dialogStanding.findViewById(R.id.img_close);
            MaterialButton btnSubmit = dialogStanding.findViewById(R.id.btnSubmit);
            TextView txtTitle = dialogStanding.findViewById(R.id.txt_title);
            EditText etNotes = dialogStanding.findViewById(R.id.etNotes);
            Spinner spinnerBene = dialogStanding.findViewById(R.id.spinnerBene);
            ProgressBar progressBeneficiary = dialogStanding.findViewById(R.id.progressBeneficiary);
            TextView tvFromDate = dialogStanding.findViewById(R.id.tvFromDate);
            RelativeLayout llExpiryDateDate = dialogStanding.findViewById(R.id.llExpiryDateDate);

            EditText etAmount = dialogStanding.findViewById(R.id.etAmount);
            etAmount.addTextChangedListener(new MoneyTextWatcher1(etAmount));
            // The spinner lists the cached beneficiaries in the order fetchBeneficiaryList
            // received them, so a spinner position is also an index into that list.
            SizeArrayAdapter sizeAdapter = new SizeArrayAdapter(activity, caxTonBeneficiariesResponseModels);
            sizeAdapter.setDropDownViewResource(R.layout.spinner_item);
            // Each selection copies the chosen beneficiary's name and id into the instruction
            // model, which is how the instruction gets linked to a beneficiary.
            spinnerBene.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                    caxTonBeneficiaresModel.beneficiary_name = caxTonBeneficiariesResponseModels.get(position).name;
                    caxTonBeneficiaresModel.beneficiary_id = caxTonBeneficiariesResponseModels.get(position).id;
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
            spinnerBene.setAdapter(sizeAdapter);
            // Edit mode prefills the fields; the expiry label shows expiry_date exactly as stored
            // on the model, while a newly picked date is shown as dd/MM/yyyy.
            if (isFromEdit) {
                etAmount.setText(caxTonBeneficiaresModel.amount);
                tvFromDate.setText(caxTonBeneficiaresModel.expiry_date);
                etNotes.setText(caxTonBeneficiaresModel.notes);
                int positionBeneficiary = 0;
                // The scan does not stop at a match, so the last beneficiary with a matching id
                // wins; with no match the spinner stays on position 0, so that beneficiary is
                // selected.
                for (int i = 0; i < caxTonBeneficiariesResponseModels.size(); i++) {
                    if (Objects.equals(caxTonBeneficiariesResponseModels.get(i).id, caxTonBeneficiaresModel.beneficiary_id)) {
                        positionBeneficiary = i;
                    }
                }
                spinnerBene.setSelection(positionBeneficiary);
                txtTitle.setText(activity.getString(R.string.edit_stading_order));
                btnSubmit.setText(activity.getString(R.string.edit_stading_order));
            }

            // Requires an amount and any text in the expiry label; on edit the label already holds
            // the stored date, so only a new instruction needs a date picked.
            btnSubmit.setOnClickListener(v -> {
                if (etAmount.getText().toString().isEmpty()) {
                    etAmount.setError("Please enter amount");
                    etAmount.requestFocus();
                } else if (tvFromDate.getText().toString().isEmpty()) {
                    ToastUtils.makeToast(activity, "Please select expiry Date");
                } else {
                    caxTonBeneficiaresModel.amount = etAmount.getText().toString().replace(",", "");
                    caxTonBeneficiaresModel.notes = etNotes.getText().toString();
                    // The finance user id read fresh from preferences goes into user_id, which
                    // addEditStandingApiCall puts into the URL.
                    caxTonBeneficiaresModel.user_id = MyApp.getInstance().getMyPreferences().getMerchantBusinesses().finance_user_id;
                    addEditStandingApiCall(activity, dialogStanding, progressBeneficiary, isFromEdit, caxTonBeneficiaresModel, saved);
                }
            });
            imgClose.setOnClickListener(view -> dialogStanding.dismiss());

            // A new Calendar on each tap makes the picker start on, and refuse dates before, the
            // moment it opened.
            llExpiryDateDate.setOnClickListener(v -> {
                Calendar c1 = Calendar.getInstance();
                DatePickerDialog datePickerDialog = new DatePickerDialog(activity, (view, year, month, dayOfMonth) -> {
                    c1.set(year, month, dayOfMonth);
                    // The model receives yyyy/MM/dd with slashes, unlike the yyyy-MM-dd used for
                    // transfer payment dates.
                    caxTonBeneficiaresModel.expiry_date = CommonFunctions.formatMiliToDesireFormat(c1.getTimeInMillis(), "yyyy/MM/dd");
                    tvFromDate.setText("" + CommonFunctions.formatMiliToDesireFormat(c1.getTimeInMillis(), "dd/MM/yyyy"));
                }, c1.get(Calendar.YEAR), c1.get(Calendar.MONTH), c1.get(Calendar.DAY_OF_MONTH));
                datePickerDialog.show();
                datePickerDialog.getDatePicker().setMinDate(c1.getTimeInMillis());
            });
            window.setGravity(Gravity.CENTER);
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.gravity = Gravity.CENTER;
            lp.windowAnimations = R.style.DialogAnimation;
            window.setAttributes(lp);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialogStanding.show();
        } else {
            // Shown whenever the cached list is null or empty, which covers both a load still in
            // progress and an account with no beneficiaries.
            ToastUtils.makeToast(activity, "Please wait while beneficiary is loading");
        }
    }

    /**
     * Requests the merchant's own bank details and opens the detail dialog from the response
     * model; errors follow the shared handling in fetchTransactionList.
     */
    private void fetchBankDetail() {
        try {
            String url = ApiEndPoints.BENEFICIARIES_LIST + userBankId + "/bank-details";
            progressDialog.show();
            AndroidNetworking.get(url).build().getAsObject(CaxTonBeneficiaresModel.class, new ParsedRequestListener<CaxTonBeneficiaresModel>() {
                @Override
                public void onResponse(CaxTonBeneficiaresModel response) {
                    try {
                        progressDialog.dismiss();
                        showBankDetailDialog(response);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(ANError anError) {
                    try {
                        progressDialog.dismiss();
                        if (anError.getErrorCode() == HttpURLConnection.HTTP_UNAUTHORIZED || anError.getErrorCode() == HttpURLConnection.HTTP_FORBIDDEN) {
                            myApp.getMyPreferences().logoutMerchant();
                            myApp.getMyPreferences().logout();
                            ToastUtils.makeLongToast(requireContext(), "Session expired");
                        } else if (anError.getErrorCode() > 200) {
                            ApiError apiError = null;
                            apiError = anError.getErrorAsObject(ApiError.class);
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
     * Collects a request for the banking service. The form is stored in a field so that
     * bankingRequestApiCall can close it on success.
     */
    private void showRequestWalletDialog() {
        dialogRequestWalletDialog = new Dialog(requireContext());
        dialogRequestWalletDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogRequestWalletDialog.setContentView(R.layout.dialog_request_banking);
        dialogRequestWalletDialog.setCanceledOnTouchOutside(false);
        Window window = dialogRequestWalletDialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        ProgressBar progressImage = dialogRequestWalletDialog.findViewById(R.id.progress_image);
        RadioGroup rdInterest = dialogRequestWalletDialog.findViewById(R.id.rdInterest);
        RadioButton rdBank = dialogRequestWalletDialog.findViewById(R.id.rdBank);
        RadioButton rdCard = dialogRequestWalletDialog.findViewById(R.id.rdCard);
        RadioButton rdBoth = dialogRequestWalletDialog.findViewById(R.id.rdBoth);
        // Bank starts checked, so a submission without a change sends the bank option.
        rdBank.setChecked(true);
        EditText etName = dialogRequestWalletDialog.findViewById(R.id.etName);
        EditText etEmail = dialogRequestWalletDialog.findViewById(R.id.etEmail);
        EditText etNotes = dialogRequestWalletDialog.findViewById(R.id.etNotes);
        EditText etPhone = dialogRequestWalletDialog.findViewById(R.id.etPhone);
        ImageView imgClose = dialogRequestWalletDialog.findViewById(R.id.img_close);
        MaterialButton btnSubmit = dialogRequestWalletDialog.findViewById(R.id.btnSubmit);
        // Name, email (which must also pass Validators.isEmail) and phone are required, checked in
        // that order; notes may be empty and are sent as the message.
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
                params.put("name", "" + etName.getText().toString());
                params.put("email", "" + etEmail.getText().toString());
                params.put("phone", "" + etPhone.getText().toString());
                params.put("message", "" + etNotes.getText().toString());
                params.put("business_id", merchantBusiness.id);
                // The interest value is the checked radio button's label in lower case, so
                // changing a label text changes what is sent; any state other than Bank or Card
                // falls through to the third option.
                if (rdBank.isChecked()) {
                    params.put("interest", "" + rdBank.getText().toString().toLowerCase());
                } else if (rdCard.isChecked()) {
                    params.put("interest", "" + rdCard.getText().toString().toLowerCase());
                } else {
                    params.put("interest", "" + rdBoth.getText().toString().toLowerCase());
                }
                bankingRequestApiCall(params);
            }
        });

        imgClose.setOnClickListener(view -> dialogRequestWalletDialog.dismiss());


        window.setGravity(Gravity.CENTER);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.CENTER;
        lp.windowAnimations = R.style.DialogAnimation;
        window.setAttributes(lp);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialogRequestWalletDialog.show();
    }

    /**
     * Posts the request form; on success it closes the form and calls updateCount(1), which
     * replaces the panel text and hides the start button so the request cannot be sent again from
     * this panel.
     */
    private void bankingRequestApiCall(HashMap<String, String> params) {
        try {
            progressDialog.show();
            AndroidNetworking.post(ApiEndPoints.BANKING_REQUEST).addBodyParameter(params).build().getAsObject(CaxTonGetPinModel.class, new ParsedRequestListener<CaxTonGetPinModel>() {
                @Override
                public void onResponse(CaxTonGetPinModel response) {
                    try {
                        progressDialog.dismiss();
                        if (dialogRequestWalletDialog != null) {
                            dialogRequestWalletDialog.dismiss();
                        }
                        // The response body is not read; any successful reply counts as one
                        // submitted request.
                        updateCount(1);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(ANError anError) {
                    try {
                        progressDialog.dismiss();
                        if (anError.getErrorCode() == HttpURLConnection.HTTP_UNAUTHORIZED || anError.getErrorCode() == HttpURLConnection.HTTP_FORBIDDEN) {
                            myApp.getMyPreferences().logoutMerchant();
                            myApp.getMyPreferences().logout();
                            ToastUtils.makeLongToast(requireActivity(), "Session expired");
                        } else if (anError.getErrorCode() > 200) {
                            ApiError apiError = null;
                            apiError = anError.getErrorAsObject(ApiError.class);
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
