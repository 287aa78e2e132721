/*
 * Shows one issuing card passed in as JSON: the card face, an on-demand balance, a PIN image, a
 * freeze toggle, spending limits and the card's authorisations between two dates. manageIntents
 * parses the card; initViews closes the screen at once if parsing gave null, and otherwise wires
 * the option row, buttons and date pickers and loads the authorisations. When a freeze or unfreeze
 * succeeds the card model is changed locally and options() is rebuilt from it. Spending limits
 * live in two lists: limits is what the dialog edits and sends, and savedLimits is the last list
 * the server returned or accepted, used to roll back a failed save.
 */
package com.alrovik.partner1.activities;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alrovik.partner1.MyApp;
import com.alrovik.partner1.R;
import com.alrovik.partner1.adapters.CardOptionAdapter;
import com.alrovik.partner1.adapters.IssuingBankTransactionAdapter;
import com.alrovik.partner1.adapters.IssuingSpendingLimitAdapter;
import com.alrovik.partner1.base.BaseActivity;
import com.alrovik.partner1.common.CommonFunctions;
import com.alrovik.partner1.common.Validators;
import com.alrovik.partner1.databinding.ActivityCardDetailBinding;
import com.alrovik.partner1.databinding.DialogSpendingLimitBinding;
import com.alrovik.partner1.fragments.ViewIssuingTransaction;
import com.alrovik.partner1.models.ApiError;
import com.alrovik.partner1.models.CardOptionModel;
import com.alrovik.partner1.models.CaxTonGetPinModel;
import com.alrovik.partner1.models.IssuingAuthorizationModel;
import com.alrovik.partner1.models.IssuingCardListModel;
import com.alrovik.partner1.models.IssuingSpendingLimitModel;
import com.alrovik.partner1.models.WalletListModel;
import com.alrovik.partner1.network.ApiEndPoints;
import com.alrovik.partner1.utils.ToastUtils;
import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.androidnetworking.interfaces.ParsedRequestListener;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * One issuing card ("issuing_obj", the card as JSON): its face, balance, PIN, freeze and spending
 * limits, and its authorisations in a date range. An authorisation opens ViewIssuingTransaction.
 */
public class IssuingCardListActivity extends BaseActivity {
    /**
     * The order matters: the spinner shows these entries in this order and its selected position
     * indexes back into this array, so the interval sent is one of these strings.
     */
    private static final String[] INTERVALS = {"per_authorization", "daily", "weekly", "monthly", "yearly", "all_time"};
    private final Calendar fromCalendar = Calendar.getInstance(), toCalendar = Calendar.getInstance();
    /**
     * The list being edited, shown in the limits dialog and posted whole on every add or remove.
     */
    private final ArrayList<IssuingSpendingLimitModel> limits = new ArrayList<>();
    /**
     * Copy of the last list loaded from or accepted by the server; a failed save restores limits
     * from it.
     */
    private final ArrayList<IssuingSpendingLimitModel> savedLimits = new ArrayList<>();
    private ActivityCardDetailBinding binding;
    private IssuingCardListModel card;
    private IssuingBankTransactionAdapter transactionAdapter;
    private CardOptionAdapter cardOptionAdapter;

    @Override
    protected void setXML() {
        super.setXML();
        binding = ActivityCardDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    protected void manageIntents() {
        super.manageIntents();
        // Gson returns null for a missing extra, and initViews then closes the screen.
        card = new Gson().fromJson(getIntent().getStringExtra("issuing_obj"), IssuingCardListModel.class);
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Every later step reads card fields, so nothing is wired without a card.
        if (card == null) {
            finish();
            return;
        }
        fromCalendar.add(Calendar.DATE, -30);
        binding.ivBack.setOnClickListener(v -> finish());
        // The card list and the view-all link of the shared layout are hidden; this screen shows a
        // single card.
        binding.rvCardList.setVisibility(View.GONE);
        binding.txtViewAll.setVisibility(View.GONE);
        binding.tvCardName.setText(card.issuingCardHolderModel != null ? card.issuingCardHolderModel.name : "");
        binding.tvCardNumber.setText(card.card_number);
        // Expiry is shown as stored, with no zero padding: 3 and 29 give 3/29.
        binding.tvCardExpiry.setText(card.exp_month + "/" + card.exp_year);
        showState();

        // Options are matched by name. View PIN and Spending limits have fixed names; any other
        // option, meaning the freeze item whose label switches between Freeze card and Unfreeze
        // card, toggles the card.
        cardOptionAdapter = new CardOptionAdapter(options(), (position, item, action) -> {
            String name = ((CardOptionModel) item).name;
            if (name.equals("View PIN")) fetchPin();
            else if (name.equals("Spending limits")) showLimits();
            else toggleCard();
        });
        binding.rvOptionsCard.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        binding.rvOptionsCard.setAdapter(cardOptionAdapter);
        // The inline PIN and freeze buttons call the same actions as the option row.
        binding.tvGetPin.setOnClickListener(v -> fetchPin());
        binding.tvBlock.setOnClickListener(v -> toggleCard());
        binding.imgShowHide.setOnClickListener(v -> toggleBalance());

        // Tapping an authorisation opens its detail sheet with the item as JSON plus the card's
        // number and card_id.
        transactionAdapter = new IssuingBankTransactionAdapter(new ArrayList<>(), (position, item) ->
                ViewIssuingTransaction.getInstance(new Gson().toJson(item), card.card_number, card.card_id)
                        .show(getSupportFragmentManager(), "view_transaction"));
        binding.rvTransactionList.setLayoutManager(new LinearLayoutManager(this));
        binding.rvTransactionList.setAdapter(transactionAdapter);
        binding.llFromDate.setOnClickListener(v -> pickDate(fromCalendar));
        binding.llToDate.setOnClickListener(v -> pickDate(toCalendar));
        showDates();
        fetchTransactions();
    }

    private ArrayList<CardOptionModel> options() {
        ArrayList<CardOptionModel> options = new ArrayList<>();
        // The middle label depends on card_state. Names and images are parallel arrays, so both
        // must keep three entries in the same order.
        String[] names = {"View PIN", "Inactive".equalsIgnoreCase(card.card_state) ? "Unfreeze card" : "Freeze card", "Spending limits"};
        int[] images = {R.drawable.ic_view_pin, R.drawable.ic_freeze_card, R.drawable.ic_manage_card};
        for (int i = 0; i < names.length; i++) {
            CardOptionModel option = new CardOptionModel();
            option.name = names[i];
            option.imgId = images[i];
            options.add(option);
        }
        return options;
    }

    private void showState() {
        // The match ignores case, so "inactive" also counts as frozen; any other state, null
        // included, shows Freeze.
        binding.tvBlock.setText("Inactive".equalsIgnoreCase(card.card_state) ? "Unfreeze" : "Freeze");
    }

    private void pickDate(Calendar calendar) {
        // A picked date updates the labels and reloads the authorisations for the new range.
        new DatePickerDialog(this, (picker, year, month, day) -> {
            calendar.set(year, month, day);
            showDates();
            fetchTransactions();
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    private void showDates() {
        binding.tvFromDate.setText("From: " + CommonFunctions.formatMiliToDesireFormat(fromCalendar.getTimeInMillis(), "dd/MM/yyyy"));
        binding.tvToDate.setText("To: " + CommonFunctions.formatMiliToDesireFormat(toCalendar.getTimeInMillis(), "dd/MM/yyyy"));
    }

    private void fetchTransactions() {
        progressDialog.show();
        // This request uses card.card_id, while the PIN, freeze and limit requests use card.id.
        AndroidNetworking.get(ApiEndPoints.ISSUING_TRANSACTIONS_LIST)
                .addQueryParameter("business_id", merchantBusinesses.id)
                .addQueryParameter("card_id", card.card_id)
                .addQueryParameter("nopaginate", "1")
                .addQueryParameter("from_date", CommonFunctions.formatMiliToDesireFormat(fromCalendar.getTimeInMillis(), "yyyy-MM-dd"))
                .addQueryParameter("to_date", CommonFunctions.formatMiliToDesireFormat(toCalendar.getTimeInMillis(), "yyyy-MM-dd"))
                .build()
                .getAsObjectList(IssuingAuthorizationModel.class, new ParsedRequestListener<List<IssuingAuthorizationModel>>() {
                    @Override
                    public void onResponse(List<IssuingAuthorizationModel> response) {
                        progressDialog.dismiss();
                        // An empty result and a failed request both show the no-card text in place
                        // of the list.
                        binding.txtNoCard.setVisibility(response.isEmpty() ? View.VISIBLE : View.GONE);
                        binding.rvTransactionList.setVisibility(response.isEmpty() ? View.GONE : View.VISIBLE);
                        transactionAdapter.notifyList(new ArrayList<>(response));
                    }

                    @Override
                    public void onError(ANError anError) {
                        progressDialog.dismiss();
                        binding.txtNoCard.setVisibility(View.VISIBLE);
                        binding.rvTransactionList.setVisibility(View.GONE);
                        showError(anError);
                    }
                });
    }

    private void toggleBalance() {
        // The icon's activated state records whether the balance is shown. Hiding needs no
        // request; showing fetches a fresh balance each time.
        if (binding.imgShowHide.isActivated()) {
            binding.imgShowHide.setActivated(false);
            binding.imgShowHide.setImageResource(R.mipmap.ic_hide_password);
            binding.txtAvailableBalanceValue.setText(getString(R.string.xxxxx));
            return;
        }
        // The balance is requested by business id, not by card.
        AndroidNetworking.get(ApiEndPoints.BUSINESS_CARD_BALANCE + merchantBusinesses.id + "/get-balance/").build()
                .getAsObject(WalletListModel.class, new ParsedRequestListener<WalletListModel>() {
                    @Override
                    public void onResponse(WalletListModel response) {
                        binding.imgShowHide.setActivated(true);
                        binding.imgShowHide.setImageResource(R.mipmap.ic_show_password);
                        // issuing_balance is a string in hundredths: "12345" becomes 123.45,
                        // formatted by MyApp.df after the currency symbol. The icon switches to
                        // visible only after the request succeeds.
                        binding.txtAvailableBalanceValue.setText(MyApp.getInstance().currencySymbol + MyApp.df.format(Float.parseFloat(response.issuing_balance) / 100));
                    }

                    @Override
                    public void onError(ANError anError) {
                        showError(anError);
                    }
                });
    }

    private void fetchPin() {
        progressDialog.show();
        // The PIN arrives as pin_image, which Glide loads into a dialog built fresh for each
        // request.
        AndroidNetworking.get(ApiEndPoints.GET_PIN + card.id).build()
                .getAsObject(CaxTonGetPinModel.class, new ParsedRequestListener<CaxTonGetPinModel>() {
                    @Override
                    public void onResponse(CaxTonGetPinModel response) {
                        progressDialog.dismiss();
                        Dialog dialog = new Dialog(IssuingCardListActivity.this);
                        dialog.setContentView(R.layout.dialog_show_pin);
                        ImageView imgPin = dialog.findViewById(R.id.img_pin);
                        // The layout's own loading indicator is hidden, because progressDialog
                        // already covered the wait.
                        dialog.findViewById(R.id.progress_image).setVisibility(View.GONE);
                        dialog.findViewById(R.id.img_close).setOnClickListener(v -> dialog.dismiss());
                        Glide.with(IssuingCardListActivity.this).load(response.pin_image).into(imgPin);
                        dialog.show();
                    }

                    @Override
                    public void onError(ANError anError) {
                        progressDialog.dismiss();
                        showError(anError);
                    }
                });
    }

    private void toggleCard() {
        // Captured before the request so the callback flips from the state the request acted on:
        // an inactive card posts /enable and becomes Active, otherwise /disable makes it Inactive.
        boolean inactive = "Inactive".equalsIgnoreCase(card.card_state);
        progressDialog.show();
        AndroidNetworking.post(ApiEndPoints.CARD_BLOCK + card.id + (inactive ? "/enable" : "/disable")).build()
                .getAsObject(CaxTonGetPinModel.class, new ParsedRequestListener<CaxTonGetPinModel>() {
                    @Override
                    public void onResponse(CaxTonGetPinModel response) {
                        progressDialog.dismiss();
                        card.card_state = inactive ? "Active" : "Inactive";
                        showState();
                        // Rebuilding the options renames the freeze item to match the new state.
                        cardOptionAdapter.notifyList(options());
                    }

                    @Override
                    public void onError(ANError anError) {
                        progressDialog.dismiss();
                        showError(anError);
                    }
                });
    }

    /** The card's spending limits; + adds one, a row's menu removes it. The whole list is sent each time. */
    private void showLimits() {
        // A new dialog and adapter are made on each open; the adapter is built over the activity's
        // limits list, which fetchLimits refills after the dialog is shown.
        Dialog dialog = new Dialog(this);
        DialogSpendingLimitBinding limitBinding = DialogSpendingLimitBinding.inflate(getLayoutInflater());
        dialog.setContentView(limitBinding.getRoot());
        // Removing a row deletes it from limits and posts the shorter list at once; a failed post
        // brings it back.
        IssuingSpendingLimitAdapter limitAdapter = new IssuingSpendingLimitAdapter(limits, (position, item) -> {
            limits.remove(item);
            saveLimits(limitBinding);
        });
        limitBinding.rvLimit.setLayoutManager(new LinearLayoutManager(this));
        limitBinding.rvLimit.setAdapter(limitAdapter);
        limitBinding.groupAdd.setVisibility(View.GONE);
        limitBinding.spinnerBene.setAdapter(new ArrayAdapter<>(this, R.layout.spinner_item, INTERVALS));
        limitBinding.imgClose.setOnClickListener(v -> dialog.dismiss());
        // The add form stays hidden until + is tapped and is hidden again after a successful save.
        limitBinding.floatAdd.setOnClickListener(v -> limitBinding.groupAdd.setVisibility(View.VISIBLE));
        limitBinding.btnConfirm.setOnClickListener(v -> {
            // Thousands separators are stripped: "1,250.50" becomes "1250.50".
            String amount = limitBinding.etAmount.getText() == null ? "" : limitBinding.etAmount.getText().toString().replace(",", "");
            if (Validators.isNullOrEmpty(amount)) {
                limitBinding.etAmount.setError("Please enter amount");
                return;
            }
            IssuingSpendingLimitModel limit = new IssuingSpendingLimitModel();
            try {
                // Amounts are stored in hundredths and rounded: 1250.50 gives 125050 and 12.5
                // gives 1250. Text that does not parse as a number is refused here.
                limit.amount = String.valueOf(Math.round(Float.parseFloat(amount) * 100));
            } catch (NumberFormatException e) {
                limitBinding.etAmount.setError("Please enter a valid amount");
                return;
            }
            limit.interval = INTERVALS[limitBinding.spinnerBene.getSelectedItemPosition()];
            // The limit is added locally first; saveLimits sends the list that includes it and
            // rolls back on failure.
            limits.add(limit);
            saveLimits(limitBinding);
        });
        dialog.show();
        fetchLimits(limitAdapter);
    }

    private void fetchLimits(IssuingSpendingLimitAdapter limitAdapter) {
        // Reads the card record and takes spending_controls.spending_limits; a missing object or
        // array yields an empty list.
        AndroidNetworking.get(ApiEndPoints.ISSUING_CARDS_LIST + "/" + card.id).build().getAsJSONObject(new JSONObjectRequestListener() {
            @Override
            public void onResponse(JSONObject response) {
                limits.clear();
                JSONObject controls = response.optJSONObject("spending_controls");
                JSONArray array = controls != null ? controls.optJSONArray("spending_limits") : null;
                for (int i = 0; array != null && i < array.length(); i++) {
                    IssuingSpendingLimitModel limit = new IssuingSpendingLimitModel();
                    // optString gives an empty string for a missing field, so no row holds null
                    // values.
                    limit.amount = array.optJSONObject(i).optString("amount");
                    limit.interval = array.optJSONObject(i).optString("interval");
                    limits.add(limit);
                }
                savedLimits.clear();
                // The loaded list becomes the baseline for rollback.
                savedLimits.addAll(limits);
                limitAdapter.notifyList(limits);
            }

            @Override
            public void onError(ANError anError) {
                showError(anError);
            }
        });
    }

    private void saveLimits(DialogSpendingLimitBinding limitBinding) {
        JSONObject body = new JSONObject();
        // Each model is serialised by Gson and parsed back as a JSONArray; if that throws, the
        // body is posted without spending_limits.
        try {
            body.put("spending_limits", new JSONArray(new Gson().toJson(limits)));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The whole list replaces the card's limits in one post, so removing the last limit sends
        // an empty array.
        AndroidNetworking.post(ApiEndPoints.ISSUING_CARDS_LIST + "/" + card.id + "/spending-limits").addApplicationJsonBody(body).build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        // Success makes the sent list the new baseline and resets the add form.
                        savedLimits.clear();
                        savedLimits.addAll(limits);
                        limitBinding.groupAdd.setVisibility(View.GONE);
                        limitBinding.etAmount.setText(null);
                        limitBinding.rvLimit.getAdapter().notifyDataSetChanged();
                    }

                    @Override
                    public void onError(ANError anError) {
                        // Failure restores the last accepted list, undoing the add or remove that
                        // started this save.
                        limits.clear();
                        limits.addAll(savedLimits);
                        limitBinding.rvLimit.getAdapter().notifyDataSetChanged();
                        showError(anError);
                    }
                });
    }

    private void showError(ANError anError) {
        // Same handling as the other screens here: 401 and 403 log out, and other codes above 200
        // show the server's ApiError message or a generic one.
        if (anError.getErrorCode() == 401 || anError.getErrorCode() == 403) {
            myApp.getMyPreferences().logoutMerchant();
            myApp.getMyPreferences().logout();
            ToastUtils.makeLongToast(this, "Session expired");
        } else {
            ApiError error = anError.getErrorCode() > 200 ? anError.getErrorAsObject(ApiError.class) : null;
            ToastUtils.makeSnackToast(this, error != null && error.getMessage() != null ? error.getMessage() : "Something went wrong!!");
        }
    }
}
