/*
 * Shows the cards of one wallet for the stored merchant business and lets the user search them,
 * view a card's PIN image and block or unblock a card. initViews finds the views, builds the
 * adapter and sets a default 60-day date range. It then reads the wallet id from the launching
 * intent and loads the list; the search box and both date pickers reload it through
 * fetchCardsList. Adapter callbacks start the PIN request or the block flow. The block flow keeps
 * the chosen item and its row position in fields so the later network response can flip that
 * item's state and redraw one row. Each of the three requests shows the shared progressDialog and
 * dismisses it in both callbacks.
 */
package com.alrovik.partner1.activities;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.SearchManager;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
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
import com.alrovik.partner1.R;
import com.alrovik.partner1.adapters.CaxTonCardListAdapter;
import com.alrovik.partner1.base.BaseActivity;
import com.alrovik.partner1.common.CommonFunctions;
import com.alrovik.partner1.common.Validators;
import com.alrovik.partner1.models.ApiError;
import com.alrovik.partner1.models.CaxTonCardListModel;
import com.alrovik.partner1.models.CaxTonGetPinModel;
import com.alrovik.partner1.models.MerchantBusinesses;
import com.alrovik.partner1.network.ApiEndPoints;
import com.alrovik.partner1.utils.ToastUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

public class CaxTonCardListActivity extends BaseActivity{


    /**
     * Start and end of the chosen range: updateViews moves fromCalendar back 60 days, and each
     * date picker is bounded by the other calendar.
     */
    private final Calendar fromCalendar = Calendar.getInstance();
    private final Calendar toCalendar = Calendar.getInstance();
    private CaxTonCardListAdapter caxTonCardListAdapter;
    private RelativeLayout llToDate, llFromDate;
    private TextView tvFromDate, tvToDate;
    private ImageView ivBack;
    /**
     * Row index of the card awaiting a block or unblock response, or -1 when none is pending;
     * blockCard's success handler redraws this row and resets the index.
     */
    private int blockUnBlockPosition = -1;
    /**
     * Placeholder values: updateViews replaces both with yyyy-MM-dd strings computed from the
     * calendars, in initViews before the first fetch.
     */
    private String fromDate = "2019-06-01", toDate = "2020-12-31";
    /**
     * Card chosen in the block callback; blockCard's success handler flips its card_state before
     * the row at blockUnBlockPosition is redrawn.
     */
    private CaxTonCardListModel caxTonCardListModel;

    RecyclerView rv_card_list;
    TextView txt_no_card;
    /**
     * Taken from the launching intent's "wallet_id" extra and sent with every list request;
     * getStringExtra gives null when the extra is absent.
     */
    private String wallet_id = "";

    /**
     * Sent as the "query" parameter; it is reset to empty when the search box is cleared.
     */
    private String searchText = "";

    @Override
    protected void setXML() {
        super.setXML();
        setContentView(R.layout.activity_cax_ton_card_list);
    }

    @Override
    protected void initViews() {
        super.initViews();

        rv_card_list = findViewById(R.id.rv_card_list);
        txt_no_card = findViewById(R.id.txt_no_card);
        llToDate = findViewById(R.id.llToDate);
        llFromDate = findViewById(R.id.llFromDate);
        tvToDate = findViewById(R.id.tvToDate);
        tvFromDate = findViewById(R.id.tvFromDate);
        ivBack = findViewById(R.id.ivBack);

        // initAdapter needs rv_card_list, so the findViewById calls must come first; updateViews
        // sets the date range before the listeners and the first fetch use it.
        initAdapter();
        updateViews();
        setListsner();

        // Read before fetchCardsList because it is one of that request's query parameters.
        wallet_id = getIntent().getStringExtra("wallet_id");
        fetchCardsList();

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.search_card, menu);

        MenuItem item = menu.findItem(R.id.action_search);
        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        SearchView searchView = null;


        if (item != null) {
            searchView = (SearchView) item.getActionView();
        }


        // Submitting a query reloads the list with it. Typing does not reload until the box is
        // emptied, which clears searchText and reloads with an empty query. Returning false leaves
        // the SearchView's own handling in place.
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                searchText = query;
                fetchCardsList();
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                if (newText.isEmpty()) {
                    searchText = "";
                    fetchCardsList();
                }
                return false;
            }
        });

        if (searchView != null) {
            searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        }

        return super.onCreateOptionsMenu(menu);
    }

    private void initAdapter() {
        // The first callback does nothing, and the second requests the PIN image for the tapped
        // card. The third starts block or unblock: an "Active" card (any case) asks for
        // confirmation first, and any other state calls blockCard at once. Position and item are
        // stored before blockCard runs so its response can update them.
        caxTonCardListAdapter = new CaxTonCardListAdapter(true, new ArrayList<>(), (integer, item) -> {

        }, (position, item)->{

            fetchPinImage(((CaxTonCardListModel) item).id);


        }, (position, item) -> {
            blockUnBlockPosition = position;
            caxTonCardListModel = (CaxTonCardListModel) item;
            if (caxTonCardListModel.card_state.equalsIgnoreCase("Active")) {
                blockConfirmationDialog(caxTonCardListModel.id, caxTonCardListModel.card_state);
            } else {
                blockCard(caxTonCardListModel.id, caxTonCardListModel.card_state);
            }

        });
        rv_card_list.setAdapter(caxTonCardListAdapter);
    }

    /**
     * Reuses the logout dialog layout with the animation hidden and the second text line
     * invisible. blockCard runs only on Confirm, and because the dialog is not cancelable, back
     * and outside touches do not close it.
     */
    private void blockConfirmationDialog(String id, String card_state) {
        AlertDialog dialog2 = new AlertDialog.Builder(this).create();
        dialog2.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View dialogView = inflater.inflate(R.layout.dialog_logout, null);
        LottieAnimationView animation_view = dialogView.findViewById(R.id.animation_view);
        animation_view.setVisibility(View.GONE);
        TextView tvInfo1 = dialogView.findViewById(R.id.tvInfo1);
        TextView tvInfo = dialogView.findViewById(R.id.tvInfo);
        tvInfo1.setVisibility(View.INVISIBLE);
        tvInfo.setText("Are you sure you want to blocked?");
        TextView tvCancel = dialogView.findViewById(R.id.tvCancel);
        TextView tvConfirm = dialogView.findViewById(R.id.tvConfirm);
        tvConfirm.setOnClickListener(v -> {
            blockCard(id, card_state);
            dialog2.dismiss();
        });
        tvCancel.setOnClickListener(v -> dialog2.dismiss());
        dialog2.setView(dialogView);
        dialog2.setCancelable(false);
        dialog2.show();
    }

    private void setListsner() {

        llFromDate.setOnClickListener(view -> {

            // Each picker opens on its calendar's current date. The picker's month is zero-based,
            // so month + 1 is padded to two digits: month 0, day 5 gives year-01-05.
            DatePickerDialog datePicker = new DatePickerDialog(this, (datePicker1, year, month, day) -> {
                fromDate = ( year + "-" +
                        String.format("%02d", month + 1) + "-" +
                        String.format("%02d", day));
                fromCalendar.set(year, month, day);
                tvFromDate.setText("From: " + CommonFunctions.formatMiliToDesireFormat(fromCalendar.getTimeInMillis(), "dd/MM/yyyy"));
                fetchCardsList();

            }, fromCalendar.get(Calendar.YEAR), fromCalendar.get(Calendar.MONTH), fromCalendar.get(Calendar.DAY_OF_MONTH));

            datePicker.show();
            // The limit is applied after show(); the max date keeps the start from passing the end
            // date.
            if (!Validators.isNullOrEmpty(toDate)) {
                datePicker.getDatePicker().setMaxDate(toCalendar.getTimeInMillis());
            }

        });

        llToDate.setOnClickListener(view -> {
            DatePickerDialog datePicker = new DatePickerDialog(this, (datePicker1, year, month, day) -> {
                toDate = ( year + "-" +
                        String.format("%02d", month + 1) + "-" +
                        String.format("%02d", day));
                toCalendar.set(year, month, day);
                tvToDate.setText("To: " + CommonFunctions.formatMiliToDesireFormat(toCalendar.getTimeInMillis(), "dd/MM/yyyy"));
                fetchCardsList();

            }, toCalendar.get(Calendar.YEAR), toCalendar.get(Calendar.MONTH), toCalendar.get(Calendar.DAY_OF_MONTH));

            datePicker.show();
            // The min date keeps the end from falling before the start date.
            if (!Validators.isNullOrEmpty(fromDate)) {
                datePicker.getDatePicker().setMinDate(fromCalendar.getTimeInMillis());
            }

        });

        ivBack.setOnClickListener(view -> {
            finish();
        });

    }

    private void updateViews() {
        try {

            // toCalendar stays at the current time, so the default range is the last 60 days; both
            // dates are stored as yyyy-MM-dd and displayed as dd/MM/yyyy.
            fromCalendar.add(Calendar.DATE, -60);
            fromDate = (CommonFunctions.formatMiliToDesireFormat(fromCalendar.getTimeInMillis(), "yyyy-MM-dd"));
            toDate = (CommonFunctions.formatMiliToDesireFormat(toCalendar.getTimeInMillis(), "yyyy-MM-dd"));

            tvToDate.setText("To: " + CommonFunctions.formatMiliToDesireFormat(toCalendar.getTimeInMillis(), "dd/MM/yyyy"));
            tvFromDate.setText("From: " + CommonFunctions.formatMiliToDesireFormat(fromCalendar.getTimeInMillis(), "dd/MM/yyyy"));

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Loads the wallet's cards for the stored merchant business, with nopaginate 1, not_status 1
     * and the current search text. An empty result and any error both show the no-card text and
     * hide the list. A non-empty result is passed to the adapter through notifyList.
     */
    private void fetchCardsList() {
        try {
            MerchantBusinesses merchantBusinesses = myApp.getMyPreferences().getMerchantBusinesses();
            MerchantBusinesses _businessData = merchantBusinesses;
            progressDialog.show();

            // Built fresh on each call, so the request always carries the current searchText and
            // wallet_id.
            HashMap params = new HashMap();
            params.put("business_id",_businessData.id);
            params.put("wallet_id",wallet_id);
            params.put("nopaginate", String.valueOf(1));
            params.put("not_status", "1");
            params.put("query",searchText);

            Log.e("paramsparamsparams","params "+params);

            AndroidNetworking.get(ApiEndPoints.CARDS_LIST)
                    .addQueryParameter(params)
                    .build()
                    .getAsObjectList(CaxTonCardListModel.class, new ParsedRequestListener<ArrayList<CaxTonCardListModel>>() {
                        @Override
                        public void onResponse(ArrayList<CaxTonCardListModel> response) {
                            try {
                                progressDialog.dismiss();
                                Log.e("onResponse", "Walletlist response is " + response);

                                if (response.isEmpty()) {
                                    txt_no_card.setVisibility(View.VISIBLE);
                                    rv_card_list.setVisibility(View.GONE);

                                } else {

                                    txt_no_card.setVisibility(View.GONE);
                                    rv_card_list.setVisibility(View.VISIBLE);
                                    caxTonCardListAdapter.notifyList(response);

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
                                progressDialog.dismiss();
                                // 401 and 403 both clear the merchant and user session. Other
                                // codes above 200 show the server's ApiError message when one can
                                // be parsed, and otherwise a generic message is shown.
                                if (anError.getErrorCode() == 401 || anError.getErrorCode() == 403) {
                                    myApp.getMyPreferences().logoutMerchant();
                                    myApp.getMyPreferences().logout();
                                    ToastUtils.makeLongToast(CaxTonCardListActivity.this, "Session expired");
                                } else if (anError.getErrorCode() > 200) {
                                    ApiError _errors = (ApiError) anError.getErrorAsObject(ApiError.class);
                                    Log.e("onError", "onError " + anError.getMessage());
                                    ToastUtils.makeSnackToast(CaxTonCardListActivity.this, _errors != null && _errors.getMessage() != null ? _errors.getMessage() : "Something went wrong!!");

                                } else {
                                    ToastUtils.makeSnackToast(CaxTonCardListActivity.this, "Something went wrong!!");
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
     * Only a "Blocked" state (any case) chooses the unblock endpoint; any other state chooses the
     * block endpoint. The card id is appended to either URL.
     */
    private void blockCard(String cardId,String status) {
        try {
            progressDialog.show();
            String url;
            if (status.equalsIgnoreCase("Blocked")) {
                url = ApiEndPoints.CARD_UNBLOCK + cardId;
            } else {
                url = ApiEndPoints.CARD_BLOCK + cardId;
            }
            AndroidNetworking.get(url)
                    .build()
                    .getAsObject(CaxTonGetPinModel.class, new ParsedRequestListener<CaxTonGetPinModel>() {
                        @Override
                        public void onResponse(CaxTonGetPinModel response) {
                            try {
                                progressDialog.dismiss();


                                // Flips the stored item's state instead of reading the response:
                                // "Blocked" becomes "Active" and anything else becomes "Blocked".
                                // This relies on the block callback having set caxTonCardListModel
                                // to the same card. Example: an Active card in row 3 is confirmed,
                                // CARD_BLOCK is called, the item becomes Blocked, and only row 3
                                // is redrawn.
                                if (caxTonCardListModel.card_state.equalsIgnoreCase("Blocked")) {
                                    caxTonCardListModel.card_state = "Active";
                                } else {
                                    caxTonCardListModel.card_state = "Blocked";
                                }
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
                                    ToastUtils.makeLongToast(CaxTonCardListActivity.this, "Session expired");
                                } else if (anError.getErrorCode() > 200) {
                                    ApiError _errors = (ApiError) anError.getErrorAsObject(ApiError.class);
                                    Log.e("onError", "onError " + anError.getMessage());
                                    ToastUtils.makeSnackToast(CaxTonCardListActivity.this, _errors != null && _errors.getMessage() != null ? _errors.getMessage() : "Something went wrong!!");

                                } else {
                                    ToastUtils.makeSnackToast(CaxTonCardListActivity.this, "Something went wrong!!");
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
     * Requests the card's PIN image and passes the returned pin_image URL to showPinDialog; errors
     * follow the same status handling as the other requests.
     */
    private void fetchPinImage(String cardId) {
        try {
            Log.e("cardIdcardIdcardId","cardIdcardId "+cardId);
            progressDialog.show();
            AndroidNetworking.get(ApiEndPoints.GET_PIN + cardId)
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
                                    ToastUtils.makeLongToast(CaxTonCardListActivity.this, "Session expired");
                                } else if (anError.getErrorCode() > 200) {
                                    ApiError _errors = (ApiError) anError.getErrorAsObject(ApiError.class);
                                    Log.e("onError", "onError " + anError.getMessage());
                                    ToastUtils.makeSnackToast(CaxTonCardListActivity.this, _errors != null && _errors.getMessage() != null ? _errors.getMessage() : "Something went wrong!!");

                                } else {
                                    ToastUtils.makeSnackToast(CaxTonCardListActivity.this, "Something went wrong!!");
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
     * Glide loads the image from the given URL into a centered, full-width dialog. The spinner
     * stays visible until Glide reports success or failure. Both listener methods return false, so
     * Glide still updates the ImageView itself. Touching outside does not close the dialog; the
     * close icon does.
     */
    private void showPinDialog(String pinUrl) {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_show_pin);
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();

        ImageView imgPin = (ImageView) dialog.findViewById(R.id.img_pin);


        ProgressBar progress_image = (ProgressBar) dialog.findViewById(R.id.progress_image);

        progress_image.setVisibility(View.VISIBLE);


        ImageView imgClose = dialog.findViewById(R.id.img_close);

        Glide.with(this).load(pinUrl)
                .listener(new RequestListener<Drawable>() {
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

                }).into(imgPin);

        imgClose.setOnClickListener((View arg0) -> {
            dialog.dismiss();
        });

        // Gravity, size and animation are applied through the window attributes after the content
        // view is set; the transparent background lets the layout's own background show.
        window.setGravity(Gravity.CENTER);
        wlp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        wlp.width = WindowManager.LayoutParams.MATCH_PARENT;
        wlp.gravity = Gravity.CENTER;
        wlp.windowAnimations = R.style.DialogAnimation;
        window.setAttributes(wlp);
        window.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.show();
    }

}
