/*
 * Lets the user create or edit a discount voucher in a bottom sheet and returns the result through
 * a DialogDismissListener. getInstance stores the voucher as JSON in the arguments, and
 * manageIntents parses it back into the shared voucher field. updateViews runs from onViewCreated.
 * It either fills the form from a voucher that has a non-empty id, or starts a new voucher with
 * defaults and a range from today to six days ahead. The control listeners write each choice
 * straight into voucher as it changes. The update button validates the text fields, copies them
 * and the two date strings into the same voucher, and hands it to the listener. fromCalendar and
 * toCalendar hold the chosen range, and each bounds the other's date picker.
 */
package com.alrovik.partner1.fragments;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import com.google.gson.Gson;
import com.alrovik.partner1.MyApp;
import com.alrovik.partner1.R;
import com.alrovik.partner1.base.BaseBottomSheet;
import com.alrovik.partner1.common.CommonFunctions;
import com.alrovik.partner1.common.Validators;
import com.alrovik.partner1.databinding.FragmentEditVoucherBinding;
import com.alrovik.partner1.interfaces.DialogDismissListener;
import com.alrovik.partner1.interfaces.MoneyTextWatcher;
import com.alrovik.partner1.models.Voucher;

import java.util.Calendar;

public class VoucherCodeEditBottomFragment extends BaseBottomSheet {
    private FragmentEditVoucherBinding fragmentEditVoucherBinding;
    /**
     * updateViews replaces both strings in dd-MM-yyyy form when the view is created, so these
     * initial values are not the ones that get saved.
     */
    private String fromDate = "2019-06-01";
    private String toDate = "2020-12-31";
    /**
     * These calendars are the source of truth for the period. Each date picker opens on its own
     * calendar and is limited by the other one.
     */
    private final Calendar fromCalendar = Calendar.getInstance();
    private final Calendar toCalendar = Calendar.getInstance();
    int fromDay, fromMonth, fromYear;
    int toDay, toMonth, toYear;
    /**
     * This is the single object that every listener edits in place and that the update button
     * finally passes to dialogDismissListener.
     */
    Voucher voucher;
    DialogDismissListener dialogDismissListener;

    public VoucherCodeEditBottomFragment() {
    }

    public static VoucherCodeEditBottomFragment getInstance(Voucher voucher) {
        VoucherCodeEditBottomFragment fragment = new VoucherCodeEditBottomFragment();
        Bundle bundle = new Bundle();
        bundle.putString("voucher", new Gson().toJson(voucher));
        fragment.setArguments(bundle);
        return fragment;
    }

    public void setDialogDismissListener(DialogDismissListener dialogDismissListener) {
        this.dialogDismissListener = dialogDismissListener;
    }

    @Override
    protected void manageIntents() {
        super.manageIntents();
        if (getArguments() != null) {
            // Reads the "voucher" key that getInstance writes. With no arguments, voucher stays
            // null and updateViews treats the sheet as adding a new voucher.
            voucher = new Gson().fromJson(getArguments().getString("voucher"), Voucher.class);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        fragmentEditVoucherBinding = FragmentEditVoucherBinding.inflate(inflater, container, false);
        return fragmentEditVoucherBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        updateViews();
    }

    @Override
    protected void initViews(View view) {
        super.initViews(view);
        // Gives the base sheet's ivClose field the binding's close icon, so that the base class
        // can use it.
        ivClose = fragmentEditVoucherBinding.ivClose;
    }

    @Override
    protected void setListeners() {
        super.setListeners();
        fragmentEditVoucherBinding.etOfferValue.addTextChangedListener(new MoneyTextWatcher(fragmentEditVoucherBinding.etOfferValue));
        fragmentEditVoucherBinding.etMin.addTextChangedListener(new MoneyTextWatcher(fragmentEditVoucherBinding.etMin));

        // The shadow divider is hidden only when the content is scrolled to the very top (scrollY
        // 0) and is shown at any other offset.
        fragmentEditVoucherBinding.nestedScroll.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (view, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            if (scrollY == 0) {
                fragmentEditVoucherBinding.shadowDivider.setVisibility(View.INVISIBLE);
            } else {
                fragmentEditVoucherBinding.shadowDivider.setVisibility(View.VISIBLE);
            }
        });
        // The three order-type checkboxes write their state directly into voucher, so voucher must
        // be non-null before they change. updateViews makes sure of that.
        fragmentEditVoucherBinding.cbDelivery.setOnCheckedChangeListener((buttonView, isChecked) -> voucher.delivery_type = isChecked);
        fragmentEditVoucherBinding.cbDinein.setOnCheckedChangeListener((buttonView, isChecked) -> voucher.dinein_type = isChecked);
        fragmentEditVoucherBinding.cbCollection.setOnCheckedChangeListener((buttonView, isChecked) -> voucher.pickup_type = isChecked);
        // An id other than rbWeb or rbApp leaves device_type as it was.
        fragmentEditVoucherBinding.rgDevices.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.rbWeb) {
                voucher.device_type = "web";
            } else if (checkedId == R.id.rbApp) {
                voucher.device_type = "app";
            }
        });
        // Percentage and price both show the value field. Free delivery hides it and zeroes
        // offer_value, and the save step never overwrites that zero while free delivery is
        // checked.
        fragmentEditVoucherBinding.rgOffer.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.rbPercentage) {
                voucher.offer_mode = "percentage";
                fragmentEditVoucherBinding.etOfferValue.setVisibility(View.VISIBLE);
                fragmentEditVoucherBinding.tvOfferValueLabel.setVisibility(View.VISIBLE);
            } else if (checkedId == R.id.rbPrice) {
                voucher.offer_mode = "price";
                fragmentEditVoucherBinding.etOfferValue.setVisibility(View.VISIBLE);
                fragmentEditVoucherBinding.tvOfferValueLabel.setVisibility(View.VISIBLE);
            } else if (checkedId == R.id.rbFreeDelivery) {
                voucher.offer_mode = "free_delivery";
                fragmentEditVoucherBinding.etOfferValue.setVisibility(View.GONE);
                fragmentEditVoucherBinding.tvOfferValueLabel.setVisibility(View.GONE);
                voucher.offer_value = 0;
            }
        });
        // Only a checked rbSingle selects single use, which hides and clears the count field and
        // zeroes multiple_value. Any other callback, rbMultiple included, switches to multiple and
        // shows the field.
        fragmentEditVoucherBinding.rgUses.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.rbSingle && fragmentEditVoucherBinding.rbSingle.isChecked()) {
                voucher.type_offer = "single";
                fragmentEditVoucherBinding.etMultipleTimes.setVisibility(View.GONE);
                fragmentEditVoucherBinding.tvMultipleTimeLabel.setVisibility(View.GONE);
                fragmentEditVoucherBinding.etMultipleTimes.setText("");
                voucher.multiple_value = 0;
            } else {
                voucher.type_offer = "multiple";
                fragmentEditVoucherBinding.etMultipleTimes.setVisibility(View.VISIBLE);
                fragmentEditVoucherBinding.tvMultipleTimeLabel.setVisibility(View.VISIBLE);
            }
        });
        // DatePicker months are 0-based, like Calendar's, so year, month and day go straight into
        // fromCalendar. fromDate keeps dd-MM-yyyy for saving, while the label shows dd/MM/yyyy.
        fragmentEditVoucherBinding.llFromDate.setOnClickListener(view -> {
            DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), (datePicker, year, month, day) -> {
                fromDay = day;
                fromMonth = month;
                fromYear = year;
                fromCalendar.set(year, month, day);
                fromDate = CommonFunctions.formatMiliToDesireFormat(fromCalendar.getTimeInMillis(), "dd-MM-yyyy");
                fragmentEditVoucherBinding.tvFromDate.setText("From: " + CommonFunctions.formatMiliToDesireFormat(fromCalendar.getTimeInMillis(), "dd/MM/yyyy"));
            }, fromCalendar.get(Calendar.YEAR), fromCalendar.get(Calendar.MONTH), fromCalendar.get(Calendar.DAY_OF_MONTH));
            datePickerDialog.show();
            // The upper bound is set after show() and is only applied while toDate is non-empty,
            // so the start cannot be picked after the current end.
            if (!Validators.isNullOrEmpty(toDate)) {
                datePickerDialog.getDatePicker().setMaxDate(toCalendar.getTimeInMillis());
            }
        });
        fragmentEditVoucherBinding.llToDate.setOnClickListener(view -> {
            DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), (datePicker, year, month, day) -> {
                toDay = day;
                toMonth = month;
                toYear = year;

                toCalendar.set(year, month, day);
                toDate = CommonFunctions.formatMiliToDesireFormat(toCalendar.getTimeInMillis(), "dd-MM-yyyy");
                fragmentEditVoucherBinding.tvToDate.setText("To: " + CommonFunctions.formatMiliToDesireFormat(toCalendar.getTimeInMillis(), "dd/MM/yyyy"));
            }, toCalendar.get(Calendar.YEAR), toCalendar.get(Calendar.MONTH), toCalendar.get(Calendar.DAY_OF_MONTH));
            datePickerDialog.show();
            if (!Validators.isNullOrEmpty(fromDate)) {
                // Mirrors the start picker: the end date cannot be picked before the current
                // start.
                datePickerDialog.getDatePicker().setMinDate(fromCalendar.getTimeInMillis());
            }
        });
        fragmentEditVoucherBinding.btnUpdate.setOnClickListener(view -> {
            // The checks run in order, and the first failure sets an error and moves focus. All
            // the empty-field checks come before any parsing, so parseInt and parseFloat never
            // receive an empty string. The multiple-times check applies only when rbMultiple is
            // selected, and the offer-value checks are skipped for free delivery.
            if (Validators.isNullOrEmpty(fragmentEditVoucherBinding.etCode.getText().toString())) {
                fragmentEditVoucherBinding.etCode.setError("Please enter code");
                fragmentEditVoucherBinding.etCode.requestFocus();
            } else if (fragmentEditVoucherBinding.rgUses.getCheckedRadioButtonId() == R.id.rbMultiple && Validators.isNullOrEmpty(fragmentEditVoucherBinding.etMultipleTimes.getText().toString())) {
                fragmentEditVoucherBinding.etMultipleTimes.setError("Please enter multiple time value");
                fragmentEditVoucherBinding.etMultipleTimes.requestFocus();
            } else if (fragmentEditVoucherBinding.rgOffer.getCheckedRadioButtonId() != R.id.rbFreeDelivery && Validators.isNullOrEmpty(fragmentEditVoucherBinding.etOfferValue.getText().toString())) {
                fragmentEditVoucherBinding.etOfferValue.setError("Please enter offer value");
                fragmentEditVoucherBinding.etOfferValue.requestFocus();
            } else if (Validators.isNullOrEmpty(fragmentEditVoucherBinding.etMin.getText().toString())) {
                fragmentEditVoucherBinding.etMin.setError("Please enter order minimum value");
                fragmentEditVoucherBinding.etMin.requestFocus();
            } else if (fragmentEditVoucherBinding.rgUses.getCheckedRadioButtonId() == R.id.rbMultiple && Integer.parseInt(fragmentEditVoucherBinding.etMultipleTimes.getText().toString().replace(",", "")) == 0) {
                fragmentEditVoucherBinding.etMultipleTimes.setError("Multiple times should be greater then 0");
                fragmentEditVoucherBinding.etMultipleTimes.requestFocus();
            } else if (fragmentEditVoucherBinding.rgOffer.getCheckedRadioButtonId() != R.id.rbFreeDelivery && Float.parseFloat(fragmentEditVoucherBinding.etOfferValue.getText().toString().replace(",", "")) == 0) {
                fragmentEditVoucherBinding.etOfferValue.setError("Offer value should be greater then 0");
                fragmentEditVoucherBinding.etOfferValue.requestFocus();
            } else if (Float.parseFloat(fragmentEditVoucherBinding.etMin.getText().toString().replace(",", "")) == 0) {
                fragmentEditVoucherBinding.etMin.setError("Minimum value should be greater then 0");
                fragmentEditVoucherBinding.etMin.requestFocus();
            } else {
                // Copies the validated fields into voucher. The offer value is written only when
                // the field is non-empty and free delivery is not checked, so free delivery keeps
                // the 0 set by its radio listener.
                voucher.voucher_code = fragmentEditVoucherBinding.etCode.getText().toString();
                if (!Validators.isNullOrEmpty(fragmentEditVoucherBinding.etMultipleTimes.getText().toString())) {
                    voucher.multiple_value = Integer.parseInt(fragmentEditVoucherBinding.etMultipleTimes.getText().toString());
                }
                if (!Validators.isNullOrEmpty(fragmentEditVoucherBinding.etOfferValue.getText().toString())) {
                    if (!fragmentEditVoucherBinding.rbFreeDelivery.isChecked()) {

                        voucher.offer_value = Float.parseFloat(fragmentEditVoucherBinding.etOfferValue.getText().toString().replace(",", ""));
                    }
                }
                voucher.minimum_value = Float.parseFloat(fragmentEditVoucherBinding.etMin.getText().toString().replace(",", ""));
                // The dates come from the dd-MM-yyyy strings, which is the same format updateViews
                // parses when a saved voucher is edited again.
                voucher.voucher_from = fromDate;
                voucher.voucher_to = toDate;
                // The voucher is handed back and the sheet dismissed only when a listener is set.
                // With no listener, pressing the button changes voucher but the sheet stays open.
                if (dialogDismissListener != null) {
                    dialogDismissListener.onDialogDismiss(voucher);
                    dismiss();
                }
            }
        });
    }

    private void updateViews() {
        // A voucher with a non-empty id counts as an existing one to edit. A null voucher, or one
        // without an id, takes the add branch.
        if (voucher != null && !Validators.isNullOrEmpty(voucher.id)) {
            fragmentEditVoucherBinding.btnUpdate.setText("Update");
            fragmentEditVoucherBinding.tvTitle.setText("Update Discount Code");
            fragmentEditVoucherBinding.etCode.setText(voucher.voucher_code);
            fragmentEditVoucherBinding.etMin.setText("" + MyApp.df.format(voucher.minimum_value));
            fragmentEditVoucherBinding.etMultipleTimes.setText("" + voucher.multiple_value);
            fragmentEditVoucherBinding.etOfferValue.setText("" + MyApp.df.format(voucher.offer_value));
            // Moves each cursor to the end of its pre-filled text.
            fragmentEditVoucherBinding.etCode.setSelection(fragmentEditVoucherBinding.etCode.getText().toString().length());
            fragmentEditVoucherBinding.etMin.setSelection(fragmentEditVoucherBinding.etMin.getText().toString().length());
            fragmentEditVoucherBinding.etMultipleTimes.setSelection(fragmentEditVoucherBinding.etMultipleTimes.getText().toString().length());
            fragmentEditVoucherBinding.etOfferValue.setSelection(fragmentEditVoucherBinding.etOfferValue.getText().toString().length());
            fragmentEditVoucherBinding.cbDelivery.setChecked(voucher.delivery_type);
            fragmentEditVoucherBinding.cbCollection.setChecked(voucher.pickup_type);
            fragmentEditVoucherBinding.cbDinein.setChecked(voucher.dinein_type);
            // Any type_offer other than "single" selects multiple, any offer_mode other than
            // percentage or price selects free delivery, and any device_type other than "app"
            // selects web.
            if (voucher.type_offer.equalsIgnoreCase("single")) {
                fragmentEditVoucherBinding.rgUses.check(R.id.rbSingle);
            } else {
                fragmentEditVoucherBinding.rgUses.check(R.id.rbMultiple);
            }
            if (voucher.offer_mode.equalsIgnoreCase("percentage")) {
                fragmentEditVoucherBinding.rgOffer.check(R.id.rbPercentage);
            } else if (voucher.offer_mode.equalsIgnoreCase("price")) {
                fragmentEditVoucherBinding.rgOffer.check(R.id.rbPrice);
            } else {
                fragmentEditVoucherBinding.rgOffer.check(R.id.rbFreeDelivery);
            }
            if (voucher.device_type.equalsIgnoreCase("app")) {
                fragmentEditVoucherBinding.rgDevices.check(R.id.rbApp);
            } else {
                fragmentEditVoucherBinding.rgDevices.check(R.id.rbWeb);
            }
            // The saved start and end strings are parsed with dd-MM-yyyy, the format the pickers
            // save, so the period round-trips into the calendars.
            fromCalendar.setTime(CommonFunctions.convertStringDateToDate(voucher.voucher_from, "dd-MM-yyyy"));
            toCalendar.setTime(CommonFunctions.convertStringDateToDate(voucher.voucher_to, "dd-MM-yyyy"));
        } else {
            fragmentEditVoucherBinding.btnUpdate.setText("Add");
            fragmentEditVoucherBinding.tvTitle.setText("Add Discount Code");
            // Both calendars start at the current time, and only the end is moved forward six
            // days. Example: opened on day 10 of a month, the range runs from day 10 to day 16.
            toCalendar.add(Calendar.DATE, 6);
            // A fresh voucher replaces any parsed voucher that has no id. Its defaults match the
            // controls checked just below, so the form and the object agree from the start.
            voucher = new Voucher();
            voucher.restaurant_id = loggedInRestaurant.id;
            voucher.delivery_type = true;
            voucher.offer_mode = "price";
            voucher.device_type = "app";
            voucher.type_offer = "single";
            fragmentEditVoucherBinding.cbDelivery.setChecked(true);
            fragmentEditVoucherBinding.rgOffer.check(R.id.rbPrice);
            fragmentEditVoucherBinding.rgDevices.check(R.id.rbApp);
            fragmentEditVoucherBinding.rgUses.check(R.id.rbSingle);
        }
        // Both branches reformat the strings and labels from the calendars, which keeps fromDate
        // and toDate in step with what the pickers will show.
        fromDate = CommonFunctions.formatMiliToDesireFormat(fromCalendar.getTimeInMillis(), "dd-MM-yyyy");
        toDate = CommonFunctions.formatMiliToDesireFormat(toCalendar.getTimeInMillis(), "dd-MM-yyyy");
        fragmentEditVoucherBinding.tvToDate.setText("To: " + CommonFunctions.formatMiliToDesireFormat(toCalendar.getTimeInMillis(), "dd/MM/yyyy"));
        fragmentEditVoucherBinding.tvFromDate.setText("From: " + CommonFunctions.formatMiliToDesireFormat(fromCalendar.getTimeInMillis(), "dd/MM/yyyy"));
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The binding holds references to the views, so it is dropped when the view is destroyed
        // and must not be used after that point.
        fragmentEditVoucherBinding = null;
    }
}
