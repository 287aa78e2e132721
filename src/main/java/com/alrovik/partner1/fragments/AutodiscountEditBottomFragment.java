/*
 * Bottom sheet for editing an auto-discount offer. getInstance packs the Offer as JSON into the
 * arguments, manageIntents turns it back into an object, and updateViews seeds two calendars from
 * its offer_from and offer_to dates, or with no offer from today and today plus six days.
 * setListeners wires the scroll shadow, hides and clears fields that the chosen radio options make
 * irrelevant, and opens date pickers that read and write the same two calendars. Each picker
 * limits its range by the other calendar, so a chosen from date cannot pass the to date, and the
 * reverse.
 */
package com.alrovik.partner1.fragments;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.widget.NestedScrollView;

import com.google.gson.Gson;
import com.alrovik.partner1.R;
import com.alrovik.partner1.base.BaseBottomSheet;
import com.alrovik.partner1.common.CommonFunctions;
import com.alrovik.partner1.common.Validators;
import com.alrovik.partner1.interfaces.DialogDismissListener;
import com.alrovik.partner1.models.Offer;

import java.util.Calendar;

public class AutodiscountEditBottomFragment extends BaseBottomSheet {

    /**
     * Offer being edited; it is null when no "offer" argument was given, and updateViews then
     * falls back to default dates.
     */
    Offer offer;

    DialogDismissListener dialogDismissListener;

    View shadowDivider;
    NestedScrollView nestedScrollView;
    private TextView tvToDate;
    private TextView tvFromDate;
    private RelativeLayout llToDate;
    private RelativeLayout llFromDate;
    CheckBox cbCollection;
    CheckBox cbDinein;
    CheckBox cbDelivery;
    RadioGroup rgDevices;
    RadioGroup rgUses;
    RadioGroup rgOffer;
    RadioButton rbApp;
    RadioButton rbWeb;
    RadioButton rbSingle;
    RadioButton rbMultiple;
    RadioButton rbPrice;
    RadioButton rbPercentage;
    RadioButton rbFreeDelivery;

    AppCompatEditText etCode;
    AppCompatEditText etMultipleTimes;
    AppCompatEditText etOfferValue;
    AppCompatEditText etMinimumValue;


    int fromDay, fromMonth, fromYear, toDay, toMonth, toYear;

    /**
     * Dates in yyyy-MM-dd form, kept in step with fromCalendar and toCalendar by updateViews and
     * by each picker callback.
     */
    private String fromDate = "2019-06-01";
    private String toDate = "2020-12-31";

    private Calendar today = Calendar.getInstance();
    /**
     * Both start at the current time and are the shared state behind the labels, the initial
     * picker dates and each picker's limit.
     */
    private Calendar fromCalendar = Calendar.getInstance();
    private Calendar toCalendar = Calendar.getInstance();


    /**
     * Gson serializes the offer into the arguments Bundle so it survives fragment recreation; a
     * null offer becomes the JSON text null, which fromJson reads back as null.
     */
    public static AutodiscountEditBottomFragment getInstance(Offer offer) {

        AutodiscountEditBottomFragment optionsBottomSheetFragment = new AutodiscountEditBottomFragment();
        Bundle bundle = new Bundle();
        bundle.putString("offer", new Gson().toJson(offer));
        optionsBottomSheetFragment.setArguments(bundle);
        return optionsBottomSheetFragment;
    }

    public void setDialogDismissListener(DialogDismissListener dialogDismissListener) {
        this.dialogDismissListener = dialogDismissListener;
    }

    @Override
    protected void manageIntents() {
        super.manageIntents();
        if (getArguments() != null) {

            String cread = getArguments().getString("offer");
            offer = new Gson().fromJson(cread, Offer.class);
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_edit_autodiscount, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // updateViews needs tvToDate and tvFromDate from initViews and offer from manageIntents,
        // so it must run after both.
        updateViews();
    }


    @Override
    protected void initViews(View view) {
        super.initViews(view);

        shadowDivider = view.findViewById(R.id.shadowDivider);
        nestedScrollView = view.findViewById(R.id.nestedScroll);
        tvToDate = view.findViewById(R.id.tvToDate);
        tvFromDate = view.findViewById(R.id.tvFromDate);
        llToDate = view.findViewById(R.id.llToDate);
        llFromDate = view.findViewById(R.id.llFromDate);
        cbCollection = view.findViewById(R.id.cbCollection);
        cbDinein = view.findViewById(R.id.cbDinein);
        cbDelivery = view.findViewById(R.id.cbDelivery);
        rgDevices = view.findViewById(R.id.rgDevices);
        rgUses = view.findViewById(R.id.rgUses);
        rgOffer = view.findViewById(R.id.rgOffer);
        rbApp = view.findViewById(R.id.rbApp);
        rbWeb = view.findViewById(R.id.rbWeb);
        rbSingle = view.findViewById(R.id.rbSingle);
        rbMultiple = view.findViewById(R.id.rbMultiple);
        rbPrice = view.findViewById(R.id.rbPrice);
        rbPercentage = view.findViewById(R.id.rbPercentage);
        rbFreeDelivery = view.findViewById(R.id.rbFreeDelivery);
        etCode = view.findViewById(R.id.etCode);
        etMultipleTimes = view.findViewById(R.id.etMultipleTimes);
        etOfferValue = view.findViewById(R.id.etOfferValue);
        etMinimumValue = view.findViewById(R.id.etMin);

    }

    @Override
    protected void setListeners() {
        super.setListeners();

        // The divider shows only while the content is scrolled away from the top.
        nestedScrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            if (scrollY == 0) {
                shadowDivider.setVisibility(View.INVISIBLE);
            } else {
                shadowDivider.setVisibility(View.VISIBLE);
            }
        });


        rgOffer.setOnCheckedChangeListener((group, checkedId) -> {
            // Free delivery carries no amount, so the value field is hidden and emptied; picking
            // any other option shows it again.
            if (checkedId == R.id.rbFreeDelivery && rbFreeDelivery.isChecked()) {
                etOfferValue.setVisibility(View.GONE);
                etOfferValue.setText("");
            } else {
                etOfferValue.setVisibility(View.VISIBLE);
            }
        });

        rgUses.setOnCheckedChangeListener((group, checkedId) -> {
            // A single use needs no count, so the times field is hidden and emptied; the multiple
            // option shows it again.
            if (checkedId == R.id.rbSingle && rbSingle.isChecked()) {
                etMultipleTimes.setVisibility(View.GONE);
                etMultipleTimes.setText("");
            } else {
                etMultipleTimes.setVisibility(View.VISIBLE);
            }
        });




        llFromDate.setOnClickListener(v -> {
            // The dialog opens on fromCalendar's date; DatePicker months are zero-based, so the
            // stored string adds one, e.g. 5 March 2021 arrives as month 2 and becomes 2021-03-05.
            DatePickerDialog dialog = new DatePickerDialog(getActivity(), (view, year, month, dayOfMonth) -> {

                fromDay = dayOfMonth;
                fromMonth = month;
                fromYear = year;

                fromDate = year + "-" + String.format("%02d", (month + 1)) + "-"
                        + String.format("%02d", (dayOfMonth));
                fromCalendar.set(year, month, dayOfMonth);
                tvFromDate.setText("From: " + CommonFunctions.formatMiliToDesireFormat(fromCalendar.getTimeInMillis(), "dd/MM/yyyy"));
            }, fromCalendar.get(Calendar.YEAR), fromCalendar.get(Calendar.MONTH), fromCalendar.get(Calendar.DAY_OF_MONTH));
            dialog.show();


            // The from picker may not go past the current to date, which keeps the range ordered
            // from this side.
            if (!Validators.isNullOrEmpty(toDate)) {
                dialog.getDatePicker().setMaxDate(toCalendar.getTimeInMillis());
            }
        });

        llToDate.setOnClickListener(v -> {
            // Mirrors the from picker: it writes toDate, toCalendar and the To label in the same
            // formats.
            DatePickerDialog dialog = new DatePickerDialog(getActivity(), (view, year, month, dayOfMonth) -> {

                toDay = dayOfMonth;
                toMonth = month;
                toYear = year;

                toDate = year + "-" + String.format("%02d", (month + 1)) + "-"
                        + String.format("%02d", (dayOfMonth));
                toCalendar.set(year, month, dayOfMonth);
                tvToDate.setText("To: " + CommonFunctions.formatMiliToDesireFormat(toCalendar.getTimeInMillis(), "dd/MM/yyyy"));
            }, toCalendar.get(Calendar.YEAR), toCalendar.get(Calendar.MONTH), toCalendar.get(Calendar.DAY_OF_MONTH));

            dialog.show();

            // The to picker may not go before the current from date.
            if (!Validators.isNullOrEmpty(fromDate)) {
                dialog.getDatePicker().setMinDate(fromCalendar.getTimeInMillis());
            }
        });

    }

    private void updateViews() {


        // Offer dates are parsed with the yyyy-MM-dd pattern, the same form that fromDate and
        // toDate use.
        if (offer != null) {
            {
                fromCalendar.setTime(CommonFunctions.convertStringDateToDate(offer.offer_from, "yyyy-MM-dd"));
                toCalendar.setTime(CommonFunctions.convertStringDateToDate(offer.offer_to, "yyyy-MM-dd"));
            }

        } else {
            // With no offer, from stays at now and to moves six days ahead, a seven-day span
            // counting today; created on the 10th, the range runs to the 16th.
            toCalendar.add(Calendar.DAY_OF_MONTH, 6);
        }


        // Re-deriving the strings from the calendars keeps the string, calendar and label forms in
        // step before the user picks anything.
        fromDate = CommonFunctions.formatMiliToDesireFormat(fromCalendar.getTimeInMillis(), "yyyy-MM-dd");
        toDate = CommonFunctions.formatMiliToDesireFormat(toCalendar.getTimeInMillis(), "yyyy-MM-dd");

        tvToDate.setText("To: " + CommonFunctions.formatMiliToDesireFormat(toCalendar.getTimeInMillis(), "dd/MM/yyyy"));
        tvFromDate.setText("From: " + CommonFunctions.formatMiliToDesireFormat(fromCalendar.getTimeInMillis(), "dd/MM/yyyy"));


    }


}
