/*
 * Edits a restaurant's weekly hours. Each weekday has a first and a second opening window, each
 * shown as a two-thumb range bar with a label and an edit button, plus one open or closed switch
 * that appears on both tabs. The model keeps hh:mm a strings while the bars work in minutes since
 * midnight, so convertToMinutes runs whenever the model positions a bar and convertToHHMM whenever
 * a bar reports a move. saveDetails posts the time and status fields. After that succeeds,
 * fetchProfile stores the server's profile in preferences, reloads the model from there and
 * repaints every view.
 */
package com.alrovik.partner1.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.androidnetworking.interfaces.ParsedRequestListener;
import com.google.gson.Gson;
import com.jaygoo.widget.OnRangeChangedListener;
import com.jaygoo.widget.RangeSeekBar;
import com.alrovik.partner1.base.BaseFragment;
import com.alrovik.partner1.common.CommonFunctions;
import com.alrovik.partner1.databinding.FragmentSettingsDeliveryHoursBinding;
import com.alrovik.partner1.interfaces.FilterDialogDismissListener;
import com.alrovik.partner1.models.RestaurantUser;
import com.alrovik.partner1.network.ApiEndPoints;

import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Settings screen for per-day hours in two sessions: "first" fields back the morning tab and
 * "second" fields back the evening tab. Edits are written straight into loggedInRestaurant as they
 * happen and are sent only when update is tapped.
 */
public class SettingsDeliveryHoursFragment extends BaseFragment {

    /**
     * Set in onCreateView and cleared in onDestroyView, so it is non-null only while the view
     * exists. Listeners and network callbacks read this field when they run, not when they were
     * attached. They therefore reach the current view hierarchy or, after destruction, null.
     */
    private FragmentSettingsDeliveryHoursBinding fragmentSettingsDeliveryHoursBinding;

    /**
     * No arguments are passed. All data comes from loggedInRestaurant in the base class.
     */
    public static SettingsDeliveryHoursFragment getInstance() {
        // Returns a new, empty fragment on each call. Nothing is read from the model until
        // onViewCreated, so every display is painted from loggedInRestaurant as it stands at that
        // moment.
        return new SettingsDeliveryHoursFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned root to container
        // itself. Inflating with true would attach it a second time.
        fragmentSettingsDeliveryHoursBinding = FragmentSettingsDeliveryHoursBinding.inflate(inflater, container, false);
        return fragmentSettingsDeliveryHoursBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The base class call comes first. loggedInRestaurant, progressDialog and myApp, used
        // throughout this class, are inherited rather than declared here.
        super.onViewCreated(view, savedInstanceState);
        // Listeners are attached before updateViews. updateViews then sets the Open/Closed labels
        // and the enabled state through the same listener code a user tap would run, calling it
        // directly as well, since CompoundButton only calls the listener when the checked state
        // actually changes.
        rangeMorningListeners();
        rangeEveningListeners();
        switchListeners();
        setListeners();
        updateViews();
        // updateViews sets no label text itself, so this call is what fills the fourteen time
        // labels on first display. It uses the stored strings, not the bar positions.
        updateTextViews();

        // GONE removes the hidden panel from the layout, while INVISIBLE keeps the space of the
        // inactive marker view.
        fragmentSettingsDeliveryHoursBinding.llEveningTab.setOnClickListener(v -> {
            fragmentSettingsDeliveryHoursBinding.llOpeningHoursEvening.llEvening.setVisibility(View.VISIBLE);
            fragmentSettingsDeliveryHoursBinding.llOpeningHoursMorning.llMorning.setVisibility(View.GONE);
            // The two marker views are toggled as a pair, so exactly one of them is visible after
            // either tab handler has run.
            fragmentSettingsDeliveryHoursBinding.vEvening.setVisibility(View.VISIBLE);
            fragmentSettingsDeliveryHoursBinding.vMorning.setVisibility(View.INVISIBLE);
        });

        fragmentSettingsDeliveryHoursBinding.llMorningTab.setOnClickListener(v -> {
            fragmentSettingsDeliveryHoursBinding.llOpeningHoursMorning.llMorning.setVisibility(View.VISIBLE);
            fragmentSettingsDeliveryHoursBinding.llOpeningHoursEvening.llEvening.setVisibility(View.GONE);
            fragmentSettingsDeliveryHoursBinding.vMorning.setVisibility(View.VISIBLE);
            fragmentSettingsDeliveryHoursBinding.vEvening.setVisibility(View.INVISIBLE);
        });

        // A JSONException while building the parameters is only logged, and no request is sent in
        // that case.
        fragmentSettingsDeliveryHoursBinding.btnUpdate.setOnClickListener(v -> {
            try {
                saveDetails();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        });

        // Opens on the morning tab by running the same click handler, so the initial visibility is
        // set in one place.
        fragmentSettingsDeliveryHoursBinding.llMorningTab.performClick();
    }

    /**
     * Only defers to the base class. Every view of this screen is set up in onViewCreated instead.
     */
    @Override
    protected void initViews(View view) {
        super.initViews(view);
    }

    private void setListeners() {
        // Back is handed to the hosting activity's onBackPressed. Nothing on this path sends the
        // edits, so only a tap on update reaches the server.
        fragmentSettingsDeliveryHoursBinding.ivBack.setOnClickListener(view -> getActivity().onBackPressed());
    }

    /**
     * Pushes stored times into the range bars and statuses into the switches. Every time must
     * follow the hh:mm a pattern for convertToMinutes.
     */
    private void updateViews() {
        // Monday's thumbs come from its first-session times. For example, 08:00 AM gives 480 and
        // 02:30 PM gives 14 * 60 + 30 = 870. If a stored time does not convert to two
        // colon-separated numbers, convertToMinutes throws. The exception then leaves updateViews
        // and onViewCreated before the later days and any switch are set.
        fragmentSettingsDeliveryHoursBinding.llOpeningHoursMorning.rangeMondayM.setProgress(convertToMinutes(loggedInRestaurant.monday_first_opentime),
                convertToMinutes(loggedInRestaurant.monday_first_closetime));
        // Tuesday to Sunday repeat the Monday step with their own first-session fields. The bars
        // are positioned in weekday order, so painting stops at the earliest day whose time cannot
        // be read.
        fragmentSettingsDeliveryHoursBinding.llOpeningHoursMorning.rangeTuesdayM.setProgress(convertToMinutes(loggedInRestaurant.tuesday_first_opentime),
                convertToMinutes(loggedInRestaurant.tuesday_first_closetime));
        fragmentSettingsDeliveryHoursBinding.llOpeningHoursMorning.rangeWednesdayM.setProgress(convertToMinutes(loggedInRestaurant.wednesday_first_opentime),
                convertToMinutes(loggedInRestaurant.wednesday_first_closetime));
        fragmentSettingsDeliveryHoursBinding.llOpeningHoursMorning.rangeThursdayM.setProgress(convertToMinutes(loggedInRestaurant.thursday_first_opentime),
                convertToMinutes(loggedInRestaurant.thursday_first_closetime));
        fragmentSettingsDeliveryHoursBinding.llOpeningHoursMorning.rangeFridayM.setProgress(convertToMinutes(loggedInRestaurant.friday_first_opentime),
                convertToMinutes(loggedInRestaurant.friday_first_closetime));
        fragmentSettingsDeliveryHoursBinding.llOpeningHoursMorning.rangeSaturdayM.setProgress(convertToMinutes(loggedInRestaurant.saturday_first_opentime),
                convertToMinutes(loggedInRestaurant.saturday_first_closetime));
        fragmentSettingsDeliveryHoursBinding.llOpeningHoursMorning.rangeSundayM.setProgress(convertToMinutes(loggedInRestaurant.sunday_first_opentime),
                convertToMinutes(loggedInRestaurant.sunday_first_closetime));

        // A null status here throws NullPointerException. The evening switches below read the same
        // status fields, so both switches of a day start in the same state.
        fragmentSettingsDeliveryHoursBinding.llOpeningHoursMorning.swMondayM.setChecked(!loggedInRestaurant.monday_status.equalsIgnoreCase("close"));
        fragmentSettingsDeliveryHoursBinding.llOpeningHoursMorning.swTuesdayM.setChecked(!loggedInRestaurant.tuesday_status.equalsIgnoreCase("close"));
        fragmentSettingsDeliveryHoursBinding.llOpeningHoursMorning.swWednesdayM.setChecked(!loggedInRestaurant.wednesday_status.equalsIgnoreCase("close"));
        fragmentSettingsDeliveryHoursBinding.llOpeningHoursMorning.swThursdayM.setChecked(!loggedInRestaurant.thursday_status.equalsIgnoreCase("close"));
        fragmentSettingsDeliveryHoursBinding.llOpeningHoursMorning.swFridayM.setChecked(!loggedInRestaurant.friday_status.equalsIgnoreCase("close"));
        fragmentSettingsDeliveryHoursBinding.llOpeningHoursMorning.swSaturdayM.setChecked(!loggedInRestaurant.saturday_status.equalsIgnoreCase("close"));
        fragmentSettingsDeliveryHoursBinding.llOpeningHoursMorning.swSundayM.setChecked(!loggedInRestaurant.sunday_status.equalsIgnoreCase("close"));

        // Evening bars take the second-session fields in the same way. Each session has its own
        // bar and nothing here compares the two, so a second window that starts before the first
        // one is shown exactly as stored.
        fragmentSettingsDeliveryHoursBinding.llOpeningHoursEvening.rangeMondayE.setProgress(convertToMinutes(loggedInRestaurant.monday_second_opentime),
                convertToMinutes(loggedInRestaurant.monday_second_closetime));
        fragmentSettingsDeliveryHoursBinding.llOpeningHoursEvening.rangeTuesdayE.setProgress(convertToMinutes(loggedInRestaurant.tuesday_second_opentime),
                convertToMinutes(loggedInRestaurant.tuesday_second_closetime));
        fragmentSettingsDeliveryHoursBinding.llOpeningHoursEvening.rangeWednesdayE.setProgress(convertToMinutes(loggedInRestaurant.wednesday_second_opentime),
                convertToMinutes(loggedInRestaurant.wednesday_second_closetime));
        fragmentSettingsDeliveryHoursBinding.llOpeningHoursEvening.rangeThursdayE.setProgress(convertToMinutes(loggedInRestaurant.thursday_second_opentime),
                convertToMinutes(loggedInRestaurant.thursday_second_closetime));
        fragmentSettingsDeliveryHoursBinding.llOpeningHoursEvening.rangeFridayE.setProgress(convertToMinutes(loggedInRestaurant.friday_second_opentime),
                convertToMinutes(loggedInRestaurant.friday_second_closetime));
        fragmentSettingsDeliveryHoursBinding.llOpeningHoursEvening.rangeSaturdayE.setProgress(convertToMinutes(loggedInRestaurant.saturday_second_opentime),
                convertToMinutes(loggedInRestaurant.saturday_second_closetime));
        fragmentSettingsDeliveryHoursBinding.llOpeningHoursEvening.rangeSundayE.setProgress(convertToMinutes(loggedInRestaurant.sunday_second_opentime),
                convertToMinutes(loggedInRestaurant.sunday_second_closetime));

        // The morning setChecked calls above may already have set these switches through the
        // shared listener. Setting a switch to the state it already has does not fire its listener
        // again.
        fragmentSettingsDeliveryHoursBinding.llOpeningHoursEvening.swMondayE.setChecked(!loggedInRestaurant.monday_status.equalsIgnoreCase("close"));
        fragmentSettingsDeliveryHoursBinding.llOpeningHoursEvening.swTuesdayE.setChecked(!loggedInRestaurant.tuesday_status.equalsIgnoreCase("close"));
        fragmentSettingsDeliveryHoursBinding.llOpeningHoursEvening.swWednesdayE.setChecked(!loggedInRestaurant.wednesday_status.equalsIgnoreCase("close"));
        fragmentSettingsDeliveryHoursBinding.llOpeningHoursEvening.swThursdayE.setChecked(!loggedInRestaurant.thursday_status.equalsIgnoreCase("close"));
        fragmentSettingsDeliveryHoursBinding.llOpeningHoursEvening.swFridayE.setChecked(!loggedInRestaurant.friday_status.equalsIgnoreCase("close"));
        fragmentSettingsDeliveryHoursBinding.llOpeningHoursEvening.swSaturdayE.setChecked(!loggedInRestaurant.saturday_status.equalsIgnoreCase("close"));
        fragmentSettingsDeliveryHoursBinding.llOpeningHoursEvening.swSundayE.setChecked(!loggedInRestaurant.sunday_status.equalsIgnoreCase("close"));

        // One direct call per day is enough, because each listener updates both switches, both
        // bars and both edit buttons of its day. The morning switch and its current state are
        // passed, so b mirrors the status field. With monday_status "Close", b is false, both
        // Monday switches read Closed, and both bars and both edit buttons are disabled.
        mondayCheckListener.onCheckedChanged(fragmentSettingsDeliveryHoursBinding.llOpeningHoursMorning.swMondayM, fragmentSettingsDeliveryHoursBinding.llOpeningHoursMorning.swMondayM.isChecked());
        // For an open day the listener writes an empty string into the status. A stored value such
        // as "Open" is therefore turned into "" here, before any save, and that empty string is
        // what saveDetails later sends.
        tuesdayCheckListener.onCheckedChanged(fragmentSettingsDeliveryHoursBinding.llOpeningHoursMorning.swTuesdayM, fragmentSettingsDeliveryHoursBinding.llOpeningHoursMorning.swTuesdayM.isChecked());
        wednesdayCheckListener.onCheckedChanged(fragmentSettingsDeliveryHoursBinding.llOpeningHoursMorning.swWednesdayM, fragmentSettingsDeliveryHoursBinding.llOpeningHoursMorning.swWednesdayM.isChecked());
        thursdayCheckListener.onCheckedChanged(fragmentSettingsDeliveryHoursBinding.llOpeningHoursMorning.swThursdayM, fragmentSettingsDeliveryHoursBinding.llOpeningHoursMorning.swThursdayM.isChecked());
        fridayCheckListener.onCheckedChanged(fragmentSettingsDeliveryHoursBinding.llOpeningHoursMorning.swFridayM, fragmentSettingsDeliveryHoursBinding.llOpeningHoursMorning.swFridayM.isChecked());
        saturdayCheckListener.onCheckedChanged(fragmentSettingsDeliveryHoursBinding.llOpeningHoursMorning.swSaturdayM, fragmentSettingsDeliveryHoursBinding.llOpeningHoursMorning.swSaturdayM.isChecked());
        // Sunday's call is the last. Once it returns, every switch label and the enabled state of
        // every bar and edit button agree with the seven status fields.
        sundayCheckListener.onCheckedChanged(fragmentSettingsDeliveryHoursBinding.llOpeningHoursMorning.swSundayM, fragmentSettingsDeliveryHoursBinding.llOpeningHoursMorning.swSundayM.isChecked());


    }

    /**
     * Labels show the stored strings unchanged, in whatever format the model holds.
     */
    private void updateTextViews() {
        // Open and close times are joined with " - ", for example "09:00 AM - 02:00 PM". A null
        // field appears as the text null, because Java string concatenation renders null that way.
        fragmentSettingsDeliveryHoursBinding.llOpeningHoursMorning.tvMondayM.setText(loggedInRestaurant.monday_first_opentime + " - " + loggedInRestaurant.monday_first_closetime);
        fragmentSettingsDeliveryHoursBinding.llOpeningHoursMorning.tvTuesdayM.setText(loggedInRestaurant.tuesday_first_opentime + " - " + loggedInRestaurant.tuesday_first_closetime);
        fragmentSettingsDeliveryHoursBinding.llOpeningHoursMorning.tvWednesdayM.setText(loggedInRestaurant.wednesday_first_opentime + " - " + loggedInRestaurant.wednesday_first_closetime);
        fragmentSettingsDeliveryHoursBinding.llOpeningHoursMorning.tvThursdayM.setText(loggedInRestaurant.thursday_first_opentime + " - " + loggedInRestaurant.thursday_first_closetime);
        fragmentSettingsDeliveryHoursBinding.llOpeningHoursMorning.tvFridayM.setText(loggedInRestaurant.friday_first_opentime + " - " + loggedInRestaurant.friday_first_closetime);
        fragmentSettingsDeliveryHoursBinding.llOpeningHoursMorning.tvSaturdayM.setText(loggedInRestaurant.saturday_first_opentime + " - " + loggedInRestaurant.saturday_first_closetime);
        fragmentSettingsDeliveryHoursBinding.llOpeningHoursMorning.tvSundayM.setText(loggedInRestaurant.sunday_first_opentime + " - " + loggedInRestaurant.sunday_first_closetime);

        // The evening labels read the second-session fields. They are refreshed together with the
        // morning ones, even while the evening tab is hidden.
        fragmentSettingsDeliveryHoursBinding.llOpeningHoursEvening.tvMondayE.setText(loggedInRestaurant.monday_second_opentime + " - " + loggedInRestaurant.monday_second_closetime);
        fragmentSettingsDeliveryHoursBinding.llOpeningHoursEvening.tvTuesdayE.setText(loggedInRestaurant.tuesday_second_opentime + " - " + loggedInRestaurant.tuesday_second_closetime);
        fragmentSettingsDeliveryHoursBinding.llOpeningHoursEvening.tvWednesdayE.setText(loggedInRestaurant.wednesday_second_opentime + " - " + loggedInRestaurant.wednesday_second_closetime);
        fragmentSettingsDeliveryHoursBinding.llOpeningHoursEvening.tvThursdayE.setText(loggedInRestaurant.thursday_second_opentime + " - " + loggedInRestaurant.thursday_second_closetime);
        fragmentSettingsDeliveryHoursBinding.llOpeningHoursEvening.tvFridayE.setText(loggedInRestaurant.friday_second_opentime + " - " + loggedInRestaurant.friday_second_closetime);
        fragmentSettingsDeliveryHoursBinding.llOpeningHoursEvening.tvSaturdayE.setText(loggedInRestaurant.saturday_second_opentime + " - " + loggedInRestaurant.saturday_second_closetime);
        fragmentSettingsDeliveryHoursBinding.llOpeningHoursEvening.tvSundayE.setText(loggedInRestaurant.sunday_second_opentime + " - " + loggedInRestaurant.sunday_second_closetime);
    }

    /**
     * Each range bar writes its day's first-session times back to the model on every change. Each
     * edit button opens a picker seeded with the current times; on dismissal it stores the chosen
     * times and realigns the bar.
     */
    private void rangeMorningListeners() {
        // An anonymous class is used because OnRangeChangedListener declares three callbacks, and
        // only onRangeChanged does any work.
        fragmentSettingsDeliveryHoursBinding.llOpeningHoursMorning.rangeMondayM.setOnRangeChangedListener(new OnRangeChangedListener() {
            @Override
            public void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser) {
                // isFromUser is ignored. Whatever moves the bar and reports here, drag or code,
                // overwrites the stored open and close times with values rebuilt by convertToHHMM.
                loggedInRestaurant.monday_first_opentime = convertToHHMM(leftValue);
                // For thumbs at 480.0 and 870.0, convertToHHMM rebuilds the open time from "08:00"
                // and the close time from "14:30", then reformats both to the hh:mm a pattern
                // before they are stored.
                loggedInRestaurant.monday_first_closetime = convertToHHMM(rightValue);
                // This refreshes all fourteen labels, not only this day's, because updateTextViews
                // has no per-day form.
                updateTextViews();
            }

            // The start and end of a drag need no handling, since onRangeChanged has already
            // written every position the thumbs passed through.
            @Override
            public void onStartTrackingTouch(RangeSeekBar view, boolean isLeft) {

            }

            @Override
            public void onStopTrackingTouch(RangeSeekBar view, boolean isLeft) {

            }
        });

        // Tuesday's bar has its own listener that writes only the tuesday_first_ fields, so moving
        // one day's bar never changes another day's stored times.
        fragmentSettingsDeliveryHoursBinding.llOpeningHoursMorning.rangeTuesdayM.setOnRangeChangedListener(new OnRangeChangedListener() {
            @Override
            public void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser) {
                loggedInRestaurant.tuesday_first_opentime = convertToHHMM(leftValue);
                loggedInRestaurant.tuesday_first_closetime = convertToHHMM(rightValue);
                updateTextViews();
            }

            @Override
            public void onStartTrackingTouch(RangeSeekBar view, boolean isLeft) {

            }

            @Override
            public void onStopTrackingTouch(RangeSeekBar view, boolean isLeft) {

            }
        });

        fragmentSettingsDeliveryHoursBinding.llOpeningHoursMorning.rangeWednesdayM.setOnRangeChangedListener(new OnRangeChangedListener() {
            @Override
            public void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser) {
                loggedInRestaurant.wednesday_first_opentime = convertToHHMM(leftValue);
                loggedInRestaurant.wednesday_first_closetime = convertToHHMM(rightValue);
                updateTextViews();
            }

            @Override
            public void onStartTrackingTouch(RangeSeekBar view, boolean isLeft) {

            }

            @Override
            public void onStopTrackingTouch(RangeSeekBar view, boolean isLeft) {

            }
        });

        fragmentSettingsDeliveryHoursBinding.llOpeningHoursMorning.rangeThursdayM.setOnRangeChangedListener(new OnRangeChangedListener() {
            @Override
            public void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser) {
                loggedInRestaurant.thursday_first_opentime = convertToHHMM(leftValue);
                loggedInRestaurant.thursday_first_closetime = convertToHHMM(rightValue);
                updateTextViews();
            }

            @Override
            public void onStartTrackingTouch(RangeSeekBar view, boolean isLeft) {

            }

            @Override
            public void onStopTrackingTouch(RangeSeekBar view, boolean isLeft) {

            }
        });

        fragmentSettingsDeliveryHoursBinding.llOpeningHoursMorning.rangeFridayM.setOnRangeChangedListener(new OnRangeChangedListener() {
            @Override
            public void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser) {
                loggedInRestaurant.friday_first_opentime = convertToHHMM(leftValue);
                loggedInRestaurant.friday_first_closetime = convertToHHMM(rightValue);
                updateTextViews();
            }

            @Override
            public void onStartTrackingTouch(RangeSeekBar view, boolean isLeft) {

            }

            @Override
            public void onStopTrackingTouch(RangeSeekBar view, boolean isLeft) {

            }
        });

        fragmentSettingsDeliveryHoursBinding.llOpeningHoursMorning.rangeSaturdayM.setOnRangeChangedListener(new OnRangeChangedListener() {
            @Override
            public void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser) {
                loggedInRestaurant.saturday_first_opentime = convertToHHMM(leftValue);
                loggedInRestaurant.saturday_first_closetime = convertToHHMM(rightValue);
                updateTextViews();
            }

            @Override
            public void onStartTrackingTouch(RangeSeekBar view, boolean isLeft) {

            }

            @Override
            public void onStopTrackingTouch(RangeSeekBar view, boolean isLeft) {

            }
        });

        fragmentSettingsDeliveryHoursBinding.llOpeningHoursMorning.rangeSundayM.setOnRangeChangedListener(new OnRangeChangedListener() {
            @Override
            public void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser) {
                loggedInRestaurant.sunday_first_opentime = convertToHHMM(leftValue);
                loggedInRestaurant.sunday_first_closetime = convertToHHMM(rightValue);
                updateTextViews();
            }

            @Override
            public void onStartTrackingTouch(RangeSeekBar view, boolean isLeft) {

            }

            @Override
            public void onStopTrackingTouch(RangeSeekBar view, boolean isLeft) {

            }
        });

        // A disabled view receives no clicks, so this handler does not run while
        // mondayCheckListener has Monday marked closed. A new picker is built on every tap and
        // seeded with the stored strings, including any text a bar drag has just rebuilt.
        fragmentSettingsDeliveryHoursBinding.llOpeningHoursMorning.tvEditMondayM.setOnClickListener(v -> {
            TimeRangePickerFragment timeRangePickerFragment = TimeRangePickerFragment.getInstance("Set monday morning time",
                    loggedInRestaurant.monday_first_opentime, loggedInRestaurant.monday_first_closetime);
            // show commits a fragment transaction instead of displaying the dialog at once. The
            // listener attached on the next line is therefore in place before the user can pick
            // anything. Every picker on this screen uses the tag "time".
            timeRangePickerFragment.show(getActivity().getSupportFragmentManager(), "time");
            // Only the two-string onDialogDismiss overload does any work. The filter and Date
            // overloads are empty, so a picker that reports through either of them leaves the
            // model unchanged.
            timeRangePickerFragment.setDialogDismissListener(new FilterDialogDismissListener() {
                @Override
                public void onDialogDismiss(String openTime, String closeTime) {
                    // Times from the picker are stored as returned. The setProgress call below
                    // needs them to parse through convertToMinutes, so they must follow the hh:mm
                    // a pattern.
                    loggedInRestaurant.monday_first_opentime = openTime;
                    loggedInRestaurant.monday_first_closetime = closeTime;
                    // Labels are refreshed before the bar is moved. If convertToMinutes then
                    // throws on the picked text, the labels already show the new times.
                    updateTextViews();
                    // Moves the bar to the picked times so the bar and the label agree.
                    fragmentSettingsDeliveryHoursBinding.llOpeningHoursMorning.rangeMondayM.setProgress(convertToMinutes(loggedInRestaurant.monday_first_opentime),
                            convertToMinutes(loggedInRestaurant.monday_first_closetime));
                }

                @Override
                public void onDialogDismiss(String filter, String startDateText, String endDateText) {

                }

                @Override
                public void onDialogDismiss(Date startDate, Date endDate) {

                }
            });
        });

        fragmentSettingsDeliveryHoursBinding.llOpeningHoursMorning.tvEditTuesdayM.setOnClickListener(v -> {
            TimeRangePickerFragment timeRangePickerFragment = TimeRangePickerFragment.getInstance("Set tuesday morning time",
                    loggedInRestaurant.tuesday_first_opentime, loggedInRestaurant.tuesday_first_closetime);
            timeRangePickerFragment.show(getActivity().getSupportFragmentManager(), "time");
            timeRangePickerFragment.setDialogDismissListener(new FilterDialogDismissListener() {
                @Override
                public void onDialogDismiss(String openTime, String closeTime) {
                    // Both fields are overwritten on every dismissal that reaches this overload,
                    // with whatever pair the picker returns.
                    loggedInRestaurant.tuesday_first_opentime = openTime;
                    loggedInRestaurant.tuesday_first_closetime = closeTime;
                    updateTextViews();
                    fragmentSettingsDeliveryHoursBinding.llOpeningHoursMorning.rangeTuesdayM.setProgress(convertToMinutes(loggedInRestaurant.tuesday_first_opentime),
                            convertToMinutes(loggedInRestaurant.tuesday_first_closetime));
                }

                @Override
                public void onDialogDismiss(String filter, String startDateText, String endDateText) {

                }

                @Override
                public void onDialogDismiss(Date startDate, Date endDate) {

                }
            });
        });

        fragmentSettingsDeliveryHoursBinding.llOpeningHoursMorning.tvEditWednesdayM.setOnClickListener(v -> {
            TimeRangePickerFragment timeRangePickerFragment = TimeRangePickerFragment.getInstance("Set wednesday morning time",
                    loggedInRestaurant.wednesday_first_opentime, loggedInRestaurant.wednesday_first_closetime);
            timeRangePickerFragment.show(getActivity().getSupportFragmentManager(), "time");
            timeRangePickerFragment.setDialogDismissListener(new FilterDialogDismissListener() {
                @Override
                public void onDialogDismiss(String openTime, String closeTime) {
                    loggedInRestaurant.wednesday_first_opentime = openTime;
                    loggedInRestaurant.wednesday_first_closetime = closeTime;
                    updateTextViews();
                    fragmentSettingsDeliveryHoursBinding.llOpeningHoursMorning.rangeWednesdayM.setProgress(convertToMinutes(loggedInRestaurant.wednesday_first_opentime),
                            convertToMinutes(loggedInRestaurant.wednesday_first_closetime));
                }

                @Override
                public void onDialogDismiss(String filter, String startDateText, String endDateText) {

                }

                @Override
                public void onDialogDismiss(Date startDate, Date endDate) {

                }
            });
        });


        fragmentSettingsDeliveryHoursBinding.llOpeningHoursMorning.tvEditThursdayM.setOnClickListener(v -> {
            TimeRangePickerFragment timeRangePickerFragment = TimeRangePickerFragment.getInstance("Set thursday morning time",
                    loggedInRestaurant.thursday_first_opentime, loggedInRestaurant.thursday_first_closetime);
            timeRangePickerFragment.show(getActivity().getSupportFragmentManager(), "time");
            timeRangePickerFragment.setDialogDismissListener(new FilterDialogDismissListener() {
                @Override
                public void onDialogDismiss(String openTime, String closeTime) {
                    loggedInRestaurant.thursday_first_opentime = openTime;
                    loggedInRestaurant.thursday_first_closetime = closeTime;
                    updateTextViews();
                    fragmentSettingsDeliveryHoursBinding.llOpeningHoursMorning.rangeThursdayM.setProgress(convertToMinutes(loggedInRestaurant.thursday_first_opentime),
                            convertToMinutes(loggedInRestaurant.thursday_first_closetime));
                }

                @Override
                public void onDialogDismiss(String filter, String startDateText, String endDateText) {

                }

                @Override
                public void onDialogDismiss(Date startDate, Date endDate) {

                }
            });
        });

        fragmentSettingsDeliveryHoursBinding.llOpeningHoursMorning.tvEditFridayM.setOnClickListener(v -> {
            TimeRangePickerFragment timeRangePickerFragment = TimeRangePickerFragment.getInstance("Set friday morning time",
                    loggedInRestaurant.friday_first_opentime, loggedInRestaurant.friday_first_closetime);
            timeRangePickerFragment.show(getActivity().getSupportFragmentManager(), "time");
            timeRangePickerFragment.setDialogDismissListener(new FilterDialogDismissListener() {
                @Override
                public void onDialogDismiss(String openTime, String closeTime) {
                    loggedInRestaurant.friday_first_opentime = openTime;
                    loggedInRestaurant.friday_first_closetime = closeTime;
                    updateTextViews();
                    fragmentSettingsDeliveryHoursBinding.llOpeningHoursMorning.rangeFridayM.setProgress(convertToMinutes(loggedInRestaurant.friday_first_opentime),
                            convertToMinutes(loggedInRestaurant.friday_first_closetime));
                }

                @Override
                public void onDialogDismiss(String filter, String startDateText, String endDateText) {

                }

                @Override
                public void onDialogDismiss(Date startDate, Date endDate) {

                }
            });
        });

        fragmentSettingsDeliveryHoursBinding.llOpeningHoursMorning.tvEditSaturdayM.setOnClickListener(v -> {
            TimeRangePickerFragment timeRangePickerFragment = TimeRangePickerFragment.getInstance("Set saturday morning time",
                    loggedInRestaurant.saturday_first_opentime, loggedInRestaurant.saturday_first_closetime);
            timeRangePickerFragment.show(getActivity().getSupportFragmentManager(), "time");
            timeRangePickerFragment.setDialogDismissListener(new FilterDialogDismissListener() {
                @Override
                public void onDialogDismiss(String openTime, String closeTime) {
                    loggedInRestaurant.saturday_first_opentime = openTime;
                    loggedInRestaurant.saturday_first_closetime = closeTime;
                    updateTextViews();
                    fragmentSettingsDeliveryHoursBinding.llOpeningHoursMorning.rangeSaturdayM.setProgress(convertToMinutes(loggedInRestaurant.saturday_first_opentime),
                            convertToMinutes(loggedInRestaurant.saturday_first_closetime));
                }

                @Override
                public void onDialogDismiss(String filter, String startDateText, String endDateText) {

                }

                @Override
                public void onDialogDismiss(Date startDate, Date endDate) {

                }
            });
        });

        fragmentSettingsDeliveryHoursBinding.llOpeningHoursMorning.tvEditSundayM.setOnClickListener(v -> {
            TimeRangePickerFragment timeRangePickerFragment = TimeRangePickerFragment.getInstance("Set sunday morning time",
                    loggedInRestaurant.sunday_first_opentime, loggedInRestaurant.sunday_first_closetime);
            timeRangePickerFragment.show(getActivity().getSupportFragmentManager(), "time");
            timeRangePickerFragment.setDialogDismissListener(new FilterDialogDismissListener() {
                @Override
                public void onDialogDismiss(String openTime, String closeTime) {
                    loggedInRestaurant.sunday_first_opentime = openTime;
                    loggedInRestaurant.sunday_first_closetime = closeTime;
                    updateTextViews();
                    fragmentSettingsDeliveryHoursBinding.llOpeningHoursMorning.rangeSundayM.setProgress(convertToMinutes(loggedInRestaurant.sunday_first_opentime),
                            convertToMinutes(loggedInRestaurant.sunday_first_closetime));
                }

                @Override
                public void onDialogDismiss(String filter, String startDateText, String endDateText) {

                }

                @Override
                public void onDialogDismiss(Date startDate, Date endDate) {

                }
            });
        });
    }

    /**
     * Mirrors rangeMorningListeners for the second-session fields and the evening views.
     */
    private void rangeEveningListeners() {
        // Evening bars write only the second_ fields, so dragging here never moves the morning
        // window of the same day.
        fragmentSettingsDeliveryHoursBinding.llOpeningHoursEvening.rangeMondayE.setOnRangeChangedListener(new OnRangeChangedListener() {
            @Override
            public void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser) {
                loggedInRestaurant.monday_second_opentime = convertToHHMM(leftValue);
                loggedInRestaurant.monday_second_closetime = convertToHHMM(rightValue);
                updateTextViews();
            }

            @Override
            public void onStartTrackingTouch(RangeSeekBar view, boolean isLeft) {

            }

            @Override
            public void onStopTrackingTouch(RangeSeekBar view, boolean isLeft) {

            }
        });

        fragmentSettingsDeliveryHoursBinding.llOpeningHoursEvening.rangeTuesdayE.setOnRangeChangedListener(new OnRangeChangedListener() {
            @Override
            public void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser) {
                loggedInRestaurant.tuesday_second_opentime = convertToHHMM(leftValue);
                loggedInRestaurant.tuesday_second_closetime = convertToHHMM(rightValue);
                updateTextViews();
            }

            @Override
            public void onStartTrackingTouch(RangeSeekBar view, boolean isLeft) {

            }

            @Override
            public void onStopTrackingTouch(RangeSeekBar view, boolean isLeft) {

            }
        });

        fragmentSettingsDeliveryHoursBinding.llOpeningHoursEvening.rangeWednesdayE.setOnRangeChangedListener(new OnRangeChangedListener() {
            @Override
            public void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser) {
                loggedInRestaurant.wednesday_second_opentime = convertToHHMM(leftValue);
                loggedInRestaurant.wednesday_second_closetime = convertToHHMM(rightValue);
                updateTextViews();
            }

            @Override
            public void onStartTrackingTouch(RangeSeekBar view, boolean isLeft) {

            }

            @Override
            public void onStopTrackingTouch(RangeSeekBar view, boolean isLeft) {

            }
        });

        fragmentSettingsDeliveryHoursBinding.llOpeningHoursEvening.rangeThursdayE.setOnRangeChangedListener(new OnRangeChangedListener() {
            @Override
            public void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser) {
                loggedInRestaurant.thursday_second_opentime = convertToHHMM(leftValue);
                loggedInRestaurant.thursday_second_closetime = convertToHHMM(rightValue);
                updateTextViews();
            }

            @Override
            public void onStartTrackingTouch(RangeSeekBar view, boolean isLeft) {

            }

            @Override
            public void onStopTrackingTouch(RangeSeekBar view, boolean isLeft) {

            }
        });

        fragmentSettingsDeliveryHoursBinding.llOpeningHoursEvening.rangeFridayE.setOnRangeChangedListener(new OnRangeChangedListener() {
            @Override
            public void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser) {
                loggedInRestaurant.friday_second_opentime = convertToHHMM(leftValue);
                loggedInRestaurant.friday_second_closetime = convertToHHMM(rightValue);
                updateTextViews();
            }

            @Override
            public void onStartTrackingTouch(RangeSeekBar view, boolean isLeft) {

            }

            @Override
            public void onStopTrackingTouch(RangeSeekBar view, boolean isLeft) {

            }
        });

        fragmentSettingsDeliveryHoursBinding.llOpeningHoursEvening.rangeSaturdayE.setOnRangeChangedListener(new OnRangeChangedListener() {
            @Override
            public void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser) {
                loggedInRestaurant.saturday_second_opentime = convertToHHMM(leftValue);
                loggedInRestaurant.saturday_second_closetime = convertToHHMM(rightValue);
                updateTextViews();
            }

            @Override
            public void onStartTrackingTouch(RangeSeekBar view, boolean isLeft) {

            }

            @Override
            public void onStopTrackingTouch(RangeSeekBar view, boolean isLeft) {

            }
        });

        fragmentSettingsDeliveryHoursBinding.llOpeningHoursEvening.rangeSundayE.setOnRangeChangedListener(new OnRangeChangedListener() {
            @Override
            public void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser) {
                loggedInRestaurant.sunday_second_opentime = convertToHHMM(leftValue);
                loggedInRestaurant.sunday_second_closetime = convertToHHMM(rightValue);
                updateTextViews();
            }

            @Override
            public void onStartTrackingTouch(RangeSeekBar view, boolean isLeft) {

            }

            @Override
            public void onStopTrackingTouch(RangeSeekBar view, boolean isLeft) {

            }
        });

        // Evening pickers are seeded from the second-session fields and say evening in their
        // titles. When Monday is closed, mondayCheckListener disables this button along with the
        // morning one.
        fragmentSettingsDeliveryHoursBinding.llOpeningHoursEvening.tvEditMondayE.setOnClickListener(v -> {
            TimeRangePickerFragment timeRangePickerFragment = TimeRangePickerFragment.getInstance("Set monday evening time",
                    loggedInRestaurant.monday_second_opentime, loggedInRestaurant.monday_second_closetime);
            timeRangePickerFragment.show(getActivity().getSupportFragmentManager(), "time");
            timeRangePickerFragment.setDialogDismissListener(new FilterDialogDismissListener() {
                @Override
                public void onDialogDismiss(String openTime, String closeTime) {
                    loggedInRestaurant.monday_second_opentime = openTime;
                    loggedInRestaurant.monday_second_closetime = closeTime;
                    updateTextViews();
                    // Only rangeMondayE is moved. The morning bar of the same day keeps its
                    // position and its stored times.
                    fragmentSettingsDeliveryHoursBinding.llOpeningHoursEvening.rangeMondayE.setProgress(convertToMinutes(loggedInRestaurant.monday_second_opentime),
                            convertToMinutes(loggedInRestaurant.monday_second_closetime));
                }

                @Override
                public void onDialogDismiss(String filter, String startDateText, String endDateText) {

                }

                @Override
                public void onDialogDismiss(Date startDate, Date endDate) {

                }
            });
        });

        // Tuesday's evening picker writes only the tuesday_second_ fields. tuesdayCheckListener
        // enables and disables this button together with the morning one.
        fragmentSettingsDeliveryHoursBinding.llOpeningHoursEvening.tvEditTuesdayE.setOnClickListener(v -> {
            TimeRangePickerFragment timeRangePickerFragment = TimeRangePickerFragment.getInstance("Set tuesday evening time",
                    loggedInRestaurant.tuesday_second_opentime, loggedInRestaurant.tuesday_second_closetime);
            timeRangePickerFragment.show(getActivity().getSupportFragmentManager(), "time");
            timeRangePickerFragment.setDialogDismissListener(new FilterDialogDismissListener() {
                @Override
                public void onDialogDismiss(String openTime, String closeTime) {
                    loggedInRestaurant.tuesday_second_opentime = openTime;
                    loggedInRestaurant.tuesday_second_closetime = closeTime;
                    updateTextViews();
                    fragmentSettingsDeliveryHoursBinding.llOpeningHoursEvening.rangeTuesdayE.setProgress(convertToMinutes(loggedInRestaurant.tuesday_second_opentime),
                            convertToMinutes(loggedInRestaurant.tuesday_second_closetime));
                }

                @Override
                public void onDialogDismiss(String filter, String startDateText, String endDateText) {

                }

                @Override
                public void onDialogDismiss(Date startDate, Date endDate) {

                }
            });
        });

        fragmentSettingsDeliveryHoursBinding.llOpeningHoursEvening.tvEditWednesdayE.setOnClickListener(v -> {
            TimeRangePickerFragment timeRangePickerFragment = TimeRangePickerFragment.getInstance("Set wednesday evening time",
                    loggedInRestaurant.wednesday_second_opentime, loggedInRestaurant.wednesday_second_closetime);
            timeRangePickerFragment.show(getActivity().getSupportFragmentManager(), "time");
            timeRangePickerFragment.setDialogDismissListener(new FilterDialogDismissListener() {
                @Override
                public void onDialogDismiss(String openTime, String closeTime) {
                    loggedInRestaurant.wednesday_second_opentime = openTime;
                    loggedInRestaurant.wednesday_second_closetime = closeTime;
                    updateTextViews();
                    fragmentSettingsDeliveryHoursBinding.llOpeningHoursEvening.rangeWednesdayE.setProgress(convertToMinutes(loggedInRestaurant.wednesday_second_opentime),
                            convertToMinutes(loggedInRestaurant.wednesday_second_closetime));
                }

                @Override
                public void onDialogDismiss(String filter, String startDateText, String endDateText) {

                }

                @Override
                public void onDialogDismiss(Date startDate, Date endDate) {

                }
            });
        });


        fragmentSettingsDeliveryHoursBinding.llOpeningHoursEvening.tvEditThursdayE.setOnClickListener(v -> {
            TimeRangePickerFragment timeRangePickerFragment = TimeRangePickerFragment.getInstance("Set thursday evening time",
                    loggedInRestaurant.thursday_second_opentime, loggedInRestaurant.thursday_second_closetime);
            timeRangePickerFragment.show(getActivity().getSupportFragmentManager(), "time");
            timeRangePickerFragment.setDialogDismissListener(new FilterDialogDismissListener() {
                @Override
                public void onDialogDismiss(String openTime, String closeTime) {
                    loggedInRestaurant.thursday_second_opentime = openTime;
                    loggedInRestaurant.thursday_second_closetime = closeTime;
                    updateTextViews();
                    fragmentSettingsDeliveryHoursBinding.llOpeningHoursEvening.rangeThursdayE.setProgress(convertToMinutes(loggedInRestaurant.thursday_second_opentime),
                            convertToMinutes(loggedInRestaurant.thursday_second_closetime));
                }

                @Override
                public void onDialogDismiss(String filter, String startDateText, String endDateText) {

                }

                @Override
                public void onDialogDismiss(Date startDate, Date endDate) {

                }
            });
        });

        fragmentSettingsDeliveryHoursBinding.llOpeningHoursEvening.tvEditFridayE.setOnClickListener(v -> {
            TimeRangePickerFragment timeRangePickerFragment = TimeRangePickerFragment.getInstance("Set friday evening time",
                    loggedInRestaurant.friday_second_opentime, loggedInRestaurant.friday_second_closetime);
            timeRangePickerFragment.show(getActivity().getSupportFragmentManager(), "time");
            timeRangePickerFragment.setDialogDismissListener(new FilterDialogDismissListener() {
                @Override
                public void onDialogDismiss(String openTime, String closeTime) {
                    loggedInRestaurant.friday_second_opentime = openTime;
                    loggedInRestaurant.friday_second_closetime = closeTime;
                    updateTextViews();
                    fragmentSettingsDeliveryHoursBinding.llOpeningHoursEvening.rangeFridayE.setProgress(convertToMinutes(loggedInRestaurant.friday_second_opentime),
                            convertToMinutes(loggedInRestaurant.friday_second_closetime));
                }

                @Override
                public void onDialogDismiss(String filter, String startDateText, String endDateText) {

                }

                @Override
                public void onDialogDismiss(Date startDate, Date endDate) {

                }
            });
        });

        fragmentSettingsDeliveryHoursBinding.llOpeningHoursEvening.tvEditSaturdayE.setOnClickListener(v -> {
            TimeRangePickerFragment timeRangePickerFragment = TimeRangePickerFragment.getInstance("Set saturday evening time",
                    loggedInRestaurant.saturday_second_opentime, loggedInRestaurant.saturday_second_closetime);
            timeRangePickerFragment.show(getActivity().getSupportFragmentManager(), "time");
            timeRangePickerFragment.setDialogDismissListener(new FilterDialogDismissListener() {
                @Override
                public void onDialogDismiss(String openTime, String closeTime) {
                    loggedInRestaurant.saturday_second_opentime = openTime;
                    loggedInRestaurant.saturday_second_closetime = closeTime;
                    updateTextViews();
                    fragmentSettingsDeliveryHoursBinding.llOpeningHoursEvening.rangeSaturdayE.setProgress(convertToMinutes(loggedInRestaurant.saturday_second_opentime),
                            convertToMinutes(loggedInRestaurant.saturday_second_closetime));
                }

                @Override
                public void onDialogDismiss(String filter, String startDateText, String endDateText) {

                }

                @Override
                public void onDialogDismiss(Date startDate, Date endDate) {

                }
            });
        });

        fragmentSettingsDeliveryHoursBinding.llOpeningHoursEvening.tvEditSundayE.setOnClickListener(v -> {
            TimeRangePickerFragment timeRangePickerFragment = TimeRangePickerFragment.getInstance("Set sunday evening time",
                    loggedInRestaurant.sunday_second_opentime, loggedInRestaurant.sunday_second_closetime);
            timeRangePickerFragment.show(getActivity().getSupportFragmentManager(), "time");
            timeRangePickerFragment.setDialogDismissListener(new FilterDialogDismissListener() {
                @Override
                public void onDialogDismiss(String openTime, String closeTime) {
                    loggedInRestaurant.sunday_second_opentime = openTime;
                    loggedInRestaurant.sunday_second_closetime = closeTime;
                    updateTextViews();
                    fragmentSettingsDeliveryHoursBinding.llOpeningHoursEvening.rangeSundayE.setProgress(convertToMinutes(loggedInRestaurant.sunday_second_opentime),
                            convertToMinutes(loggedInRestaurant.sunday_second_closetime));
                }

                @Override
                public void onDialogDismiss(String filter, String startDateText, String endDateText) {

                }

                @Override
                public void onDialogDismiss(Date startDate, Date endDate) {

                }
            });
        });
    }

    /**
     * setOnCheckedChangeListener replaces any listener already on a switch and does not call it.
     * Attaching therefore changes nothing visible until a switch changes state or updateViews
     * calls the listener directly.
     */
    private void switchListeners() {
        // The morning and evening switches of a day share one listener and one status field.
        // Toggling either one updates both labels, both range bars and both edit buttons, so a day
        // cannot be open in one session and closed in the other.
        fragmentSettingsDeliveryHoursBinding.llOpeningHoursMorning.swMondayM.setOnCheckedChangeListener(mondayCheckListener);
        fragmentSettingsDeliveryHoursBinding.llOpeningHoursMorning.swTuesdayM.setOnCheckedChangeListener(tuesdayCheckListener);
        fragmentSettingsDeliveryHoursBinding.llOpeningHoursMorning.swWednesdayM.setOnCheckedChangeListener(wednesdayCheckListener);
        fragmentSettingsDeliveryHoursBinding.llOpeningHoursMorning.swThursdayM.setOnCheckedChangeListener(thursdayCheckListener);
        fragmentSettingsDeliveryHoursBinding.llOpeningHoursMorning.swFridayM.setOnCheckedChangeListener(fridayCheckListener);
        fragmentSettingsDeliveryHoursBinding.llOpeningHoursMorning.swSaturdayM.setOnCheckedChangeListener(saturdayCheckListener);
        fragmentSettingsDeliveryHoursBinding.llOpeningHoursMorning.swSundayM.setOnCheckedChangeListener(sundayCheckListener);

        // The same listener object sits on both switches of a day and never reads its
        // compoundButton argument. It behaves the same whichever tab's switch was toggled.
        fragmentSettingsDeliveryHoursBinding.llOpeningHoursEvening.swMondayE.setOnCheckedChangeListener(mondayCheckListener);
        fragmentSettingsDeliveryHoursBinding.llOpeningHoursEvening.swTuesdayE.setOnCheckedChangeListener(tuesdayCheckListener);
        fragmentSettingsDeliveryHoursBinding.llOpeningHoursEvening.swWednesdayE.setOnCheckedChangeListener(wednesdayCheckListener);
        fragmentSettingsDeliveryHoursBinding.llOpeningHoursEvening.swThursdayE.setOnCheckedChangeListener(thursdayCheckListener);
        fragmentSettingsDeliveryHoursBinding.llOpeningHoursEvening.swFridayE.setOnCheckedChangeListener(fridayCheckListener);
        fragmentSettingsDeliveryHoursBinding.llOpeningHoursEvening.swSaturdayE.setOnCheckedChangeListener(saturdayCheckListener);
        fragmentSettingsDeliveryHoursBinding.llOpeningHoursEvening.swSundayE.setOnCheckedChangeListener(sundayCheckListener);
    }

    /**
     * Field initialisers run when the fragment is constructed, so this listener exists before
     * onViewCreated, and the lambda reads the binding field each time it runs. Trace for turning
     * Monday off on the morning tab: b is false, and swMondayM.setChecked(false) changes nothing.
     * swMondayE.setChecked(false) flips that switch and re-enters this listener, where both
     * setChecked calls change nothing. The inner run sets the text, status and enabled states,
     * then the outer run repeats the same writes.
     */
    CompoundButton.OnCheckedChangeListener mondayCheckListener = (compoundButton, b) -> {
        // These two calls keep the pair in step. Without them, toggling one tab's switch would
        // leave the other tab's switch in its old position while the status field said otherwise.
        fragmentSettingsDeliveryHoursBinding.llOpeningHoursMorning.swMondayM.setChecked(b);
        fragmentSettingsDeliveryHoursBinding.llOpeningHoursEvening.swMondayE.setChecked(b);
        if (b) {
            fragmentSettingsDeliveryHoursBinding.llOpeningHoursMorning.swMondayM.setText("Open");
            fragmentSettingsDeliveryHoursBinding.llOpeningHoursEvening.swMondayE.setText("Open");
            // An empty string marks the day open and "Close" marks it closed. Readers compare with
            // equalsIgnoreCase("close"), so any value other than "close" in some casing counts as
            // open.
            loggedInRestaurant.monday_status = "";
        } else {
            fragmentSettingsDeliveryHoursBinding.llOpeningHoursMorning.swMondayM.setText("Closed");
            fragmentSettingsDeliveryHoursBinding.llOpeningHoursEvening.swMondayE.setText("Closed");
            // This "Close" is the exact string that saveDetails later sends as monday_status.
            loggedInRestaurant.monday_status = "Close";
        }

        // Closing a day disables its bars and edit buttons in both tabs. The stored times are kept
        // and are still sent on save.
        fragmentSettingsDeliveryHoursBinding.llOpeningHoursMorning.rangeMondayM.setEnabled(b);
        fragmentSettingsDeliveryHoursBinding.llOpeningHoursEvening.rangeMondayE.setEnabled(b);
        fragmentSettingsDeliveryHoursBinding.llOpeningHoursMorning.tvEditMondayM.setEnabled(b);
        fragmentSettingsDeliveryHoursBinding.llOpeningHoursEvening.tvEditMondayE.setEnabled(b);
    };

    /**
     * Same as the Monday listener, but for Tuesday's switches, bars, edit buttons and
     * tuesday_status. The seven listeners are separate copies, so a change to one does not reach
     * the others.
     */
    CompoundButton.OnCheckedChangeListener tuesdayCheckListener = (compoundButton, b) -> {
        fragmentSettingsDeliveryHoursBinding.llOpeningHoursMorning.swTuesdayM.setChecked(b);
        fragmentSettingsDeliveryHoursBinding.llOpeningHoursEvening.swTuesdayE.setChecked(b);
        if (b) {
            fragmentSettingsDeliveryHoursBinding.llOpeningHoursMorning.swTuesdayM.setText("Open");
            fragmentSettingsDeliveryHoursBinding.llOpeningHoursEvening.swTuesdayE.setText("Open");
            loggedInRestaurant.tuesday_status = "";
        } else {
            fragmentSettingsDeliveryHoursBinding.llOpeningHoursMorning.swTuesdayM.setText("Closed");
            fragmentSettingsDeliveryHoursBinding.llOpeningHoursEvening.swTuesdayE.setText("Closed");
            loggedInRestaurant.tuesday_status = "Close";
        }

        fragmentSettingsDeliveryHoursBinding.llOpeningHoursMorning.rangeTuesdayM.setEnabled(b);
        fragmentSettingsDeliveryHoursBinding.llOpeningHoursEvening.rangeTuesdayE.setEnabled(b);
        fragmentSettingsDeliveryHoursBinding.llOpeningHoursMorning.tvEditTuesdayM.setEnabled(b);
        fragmentSettingsDeliveryHoursBinding.llOpeningHoursEvening.tvEditTuesdayE.setEnabled(b);
    };

    /**
     * Wednesday's copy. Its re-entry through the paired switch works as traced for Monday, so one
     * user toggle runs the body twice.
     */
    CompoundButton.OnCheckedChangeListener wednesdayCheckListener = (compoundButton, b) -> {
        fragmentSettingsDeliveryHoursBinding.llOpeningHoursMorning.swWednesdayM.setChecked(b);
        fragmentSettingsDeliveryHoursBinding.llOpeningHoursEvening.swWednesdayE.setChecked(b);
        if (b) {
            fragmentSettingsDeliveryHoursBinding.llOpeningHoursMorning.swWednesdayM.setText("Open");
            fragmentSettingsDeliveryHoursBinding.llOpeningHoursEvening.swWednesdayE.setText("Open");
            loggedInRestaurant.wednesday_status = "";
        } else {
            fragmentSettingsDeliveryHoursBinding.llOpeningHoursMorning.swWednesdayM.setText("Closed");
            fragmentSettingsDeliveryHoursBinding.llOpeningHoursEvening.swWednesdayE.setText("Closed");
            loggedInRestaurant.wednesday_status = "Close";
        }

        fragmentSettingsDeliveryHoursBinding.llOpeningHoursMorning.rangeWednesdayM.setEnabled(b);
        fragmentSettingsDeliveryHoursBinding.llOpeningHoursEvening.rangeWednesdayE.setEnabled(b);
        fragmentSettingsDeliveryHoursBinding.llOpeningHoursMorning.tvEditWednesdayM.setEnabled(b);
        fragmentSettingsDeliveryHoursBinding.llOpeningHoursEvening.tvEditWednesdayE.setEnabled(b);
    };

    CompoundButton.OnCheckedChangeListener thursdayCheckListener = (compoundButton, b) -> {
        fragmentSettingsDeliveryHoursBinding.llOpeningHoursMorning.swThursdayM.setChecked(b);
        fragmentSettingsDeliveryHoursBinding.llOpeningHoursEvening.swThursdayE.setChecked(b);
        if (b) {
            fragmentSettingsDeliveryHoursBinding.llOpeningHoursMorning.swThursdayM.setText("Open");
            fragmentSettingsDeliveryHoursBinding.llOpeningHoursEvening.swThursdayE.setText("Open");
            loggedInRestaurant.thursday_status = "";
        } else {
            fragmentSettingsDeliveryHoursBinding.llOpeningHoursMorning.swThursdayM.setText("Closed");
            fragmentSettingsDeliveryHoursBinding.llOpeningHoursEvening.swThursdayE.setText("Closed");
            loggedInRestaurant.thursday_status = "Close";
        }

        fragmentSettingsDeliveryHoursBinding.llOpeningHoursMorning.rangeThursdayM.setEnabled(b);
        fragmentSettingsDeliveryHoursBinding.llOpeningHoursEvening.rangeThursdayE.setEnabled(b);
        fragmentSettingsDeliveryHoursBinding.llOpeningHoursMorning.tvEditThursdayM.setEnabled(b);
        fragmentSettingsDeliveryHoursBinding.llOpeningHoursEvening.tvEditThursdayE.setEnabled(b);
    };

    CompoundButton.OnCheckedChangeListener fridayCheckListener = (compoundButton, b) -> {
        fragmentSettingsDeliveryHoursBinding.llOpeningHoursMorning.swFridayM.setChecked(b);
        fragmentSettingsDeliveryHoursBinding.llOpeningHoursEvening.swFridayE.setChecked(b);
        if (b) {
            fragmentSettingsDeliveryHoursBinding.llOpeningHoursMorning.swFridayM.setText("Open");
            fragmentSettingsDeliveryHoursBinding.llOpeningHoursEvening.swFridayE.setText("Open");
            loggedInRestaurant.friday_status = "";
        } else {
            fragmentSettingsDeliveryHoursBinding.llOpeningHoursMorning.swFridayM.setText("Closed");
            fragmentSettingsDeliveryHoursBinding.llOpeningHoursEvening.swFridayE.setText("Closed");
            loggedInRestaurant.friday_status = "Close";
        }

        fragmentSettingsDeliveryHoursBinding.llOpeningHoursMorning.rangeFridayM.setEnabled(b);
        fragmentSettingsDeliveryHoursBinding.llOpeningHoursEvening.rangeFridayE.setEnabled(b);
        fragmentSettingsDeliveryHoursBinding.llOpeningHoursMorning.tvEditFridayM.setEnabled(b);
        fragmentSettingsDeliveryHoursBinding.llOpeningHoursEvening.tvEditFridayE.setEnabled(b);
    };

    CompoundButton.OnCheckedChangeListener saturdayCheckListener = (compoundButton, b) -> {
        fragmentSettingsDeliveryHoursBinding.llOpeningHoursMorning.swSaturdayM.setChecked(b);
        fragmentSettingsDeliveryHoursBinding.llOpeningHoursEvening.swSaturdayE.setChecked(b);
        if (b) {
            fragmentSettingsDeliveryHoursBinding.llOpeningHoursMorning.swSaturdayM.setText("Open");
            fragmentSettingsDeliveryHoursBinding.llOpeningHoursEvening.swSaturdayE.setText("Open");
            loggedInRestaurant.saturday_status = "";
        } else {
            fragmentSettingsDeliveryHoursBinding.llOpeningHoursMorning.swSaturdayM.setText("Closed");
            fragmentSettingsDeliveryHoursBinding.llOpeningHoursEvening.swSaturdayE.setText("Closed");
            loggedInRestaurant.saturday_status = "Close";
        }

        fragmentSettingsDeliveryHoursBinding.llOpeningHoursMorning.rangeSaturdayM.setEnabled(b);
        fragmentSettingsDeliveryHoursBinding.llOpeningHoursEvening.rangeSaturdayE.setEnabled(b);
        fragmentSettingsDeliveryHoursBinding.llOpeningHoursMorning.tvEditSaturdayM.setEnabled(b);
        fragmentSettingsDeliveryHoursBinding.llOpeningHoursEvening.tvEditSaturdayE.setEnabled(b);
    };

    /**
     * Sunday's copy, the last of the seven. updateViews calls it directly for swSundayM as its
     * final step.
     */
    CompoundButton.OnCheckedChangeListener sundayCheckListener = (compoundButton, b) -> {
        fragmentSettingsDeliveryHoursBinding.llOpeningHoursMorning.swSundayM.setChecked(b);
        fragmentSettingsDeliveryHoursBinding.llOpeningHoursEvening.swSundayE.setChecked(b);
        if (b) {
            fragmentSettingsDeliveryHoursBinding.llOpeningHoursMorning.swSundayM.setText("Open");
            fragmentSettingsDeliveryHoursBinding.llOpeningHoursEvening.swSundayE.setText("Open");
            loggedInRestaurant.sunday_status = "";
        } else {
            fragmentSettingsDeliveryHoursBinding.llOpeningHoursMorning.swSundayM.setText("Closed");
            fragmentSettingsDeliveryHoursBinding.llOpeningHoursEvening.swSundayE.setText("Closed");
            loggedInRestaurant.sunday_status = "Close";
        }

        fragmentSettingsDeliveryHoursBinding.llOpeningHoursMorning.rangeSundayM.setEnabled(b);
        fragmentSettingsDeliveryHoursBinding.llOpeningHoursEvening.rangeSundayE.setEnabled(b);
        fragmentSettingsDeliveryHoursBinding.llOpeningHoursMorning.tvEditSundayM.setEnabled(b);
        fragmentSettingsDeliveryHoursBinding.llOpeningHoursEvening.tvEditSundayE.setEnabled(b);
    };


    /**
     * The request runs asynchronously, so this returns once the request is queued, and the dialog
     * stays up until a callback closes it. JSONException can only come from building or reading
     * the JSONObject, which happens before any request is made.
     */
    private void saveDetails() throws JSONException {
        // getActivity() is null once the fragment is detached. This check only skips showing the
        // dialog; the request below is still built and sent.
        if (getActivity() != null) {
            // The dialog is shown and dismissed through the activity, and only while the fragment
            // is attached, since getActivity() returns null after detachment.
            getActivity().runOnUiThread(() -> progressDialog.show());
        }

        // A HashMap keeps no order, so the entries in the JSON body can appear in any order.
        HashMap<String, String> params = new HashMap<>();

        // The whole restaurant object is serialized and then filtered, rather than listing fields
        // by hand. Gson leaves out null fields by default, so a time or status that is null is not
        // sent. getString turns any non-string value into its text form.
        JSONObject jsonObject = new JSONObject(new Gson().toJson(loggedInRestaurant));
        // Only top-level names are visited. A nested object field counts as a single key, and its
        // inner fields are never matched.
        Iterator<String> keys = jsonObject.keys();
        // Each top-level key is tested once against both conditions below. Keys that match neither
        // are left out of the body.
        while (keys.hasNext()) {
            String key = keys.next();
            // Statuses are sent as stored, so an open day goes out as an empty string and a closed
            // day as "Close".
            String value = jsonObject.getString(key);

            // Keys are matched by substring on the Gson field names. Every field whose name
            // contains opentime or closetime is sent, which covers both first and second sessions
            // of all seven days. Renaming a model field drops it from the request.
            if (key.contains("closetime") || key.contains("opentime")) {
                // For example, monday_first_opentime and sunday_second_closetime both pass. Seven
                // days times two sessions times open and close gives 28 time entries.
                params.put(key, value);
            }
            // All seven weekday names end in "day", so this picks up monday_status through
            // sunday_status. Any other field whose name contains day_status is sent as well.
            if (key.contains("day_status")) {
                // The seven statuses bring the body to 35 entries when no other field matches. A
                // key that matches both tests is simply put twice with the same value.
                params.put(key, value);
            }
        }

        // The parsed response is not used. On success the full profile is fetched again, so the
        // stored copy and the screen reflect what the server saved.
        AndroidNetworking.post(ApiEndPoints.restaurants + loggedInRestaurant.id)
                .addApplicationJsonBody(params)
                .build()
                .getAsObject(RestaurantUser.class, new ParsedRequestListener<RestaurantUser>() {
                    @Override
                    public void onResponse(RestaurantUser response) {
                        if (getActivity() != null) {
                            // Dismissed before fetchProfile, which shows the dialog again for the
                            // second request.
                            getActivity().runOnUiThread(() -> progressDialog.dismiss());
                        }
                        // A failure while starting the fetch is only logged. The dialog has
                        // already been dismissed, so the screen stays usable with the values that
                        // were just sent.
                        try {
                            fetchProfile();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    // On failure only the dialog is closed. The edits remain in
                    // loggedInRestaurant, so the next tap on update sends them again.
                    @Override
                    public void onError(ANError anError) {
                        // The activity check covers a response that arrives after the fragment has
                        // been detached. In that case nothing is done at all.
                        if (getActivity() != null) {
                            getActivity().runOnUiThread(() -> progressDialog.dismiss());
                        }
                    }
                });
    }

    /**
     * Sends a GET to the same restaurant URL that saveDetails posted to. In this class it runs
     * only after a successful save.
     */
    private void fetchProfile() {
        if (getActivity() != null) {
            getActivity().runOnUiThread(() -> progressDialog.show());
        }

        // No body or headers are added here. The request carries only the URL built from the
        // restaurant id.
        AndroidNetworking.get(ApiEndPoints.restaurants + loggedInRestaurant.id)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        // The dialog is closed before parsing, so a failure in the steps below
                        // leaves no dialog showing.
                        if (getActivity() != null) {
                            getActivity().runOnUiThread(() -> progressDialog.dismiss());
                        }
                        try {
                            // Gson maps the whole response onto RestaurantUser. Fields that the
                            // response lacks are not filled from it.
                            RestaurantUser restaurantUser = new Gson().fromJson(response.toString(), RestaurantUser.class);
                            // The fetched profile is persisted first, and loggedInRestaurant is
                            // then reloaded from preferences. This keeps the fragment on the same
                            // stored copy that the rest of the app reads.
                            myApp.getMyPreferences().saveLoggedInRestaurant(restaurantUser);
                            // Site settings arrive inside the restaurant record but are saved
                            // under their own preference.
                            myApp.getMyPreferences().saveSiteSettings(myApp.getMyPreferences().getLoggedInRestaurant().site_setting);
                            // The field now holds what preferences return. Range listeners,
                            // pickers and day listeners read loggedInRestaurant when they run, so
                            // any edit made after this goes into this object.
                            loggedInRestaurant = myApp.getMyPreferences().getLoggedInRestaurant();
                            // Repaints bars, switches and labels from the server's values,
                            // replacing any local edits.
                            updateViews();
                            // If the view was destroyed while the request ran, the binding is null
                            // and updateViews throws NullPointerException. By then the profile and
                            // site settings are already saved to preferences, and the catch below
                            // logs the exception.
                            updateTextViews();
                        } catch (Exception e) {
                            // Any failure in parsing, storing or repainting lands here. The steps
                            // before the failing one have already taken effect.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(ANError anError) {
                        // The save has already succeeded when this runs. Only the dialog is
                        // closed, and the screen keeps the local values that were sent.
                        if (getActivity() != null) {
                            getActivity().runOnUiThread(() -> progressDialog.dismiss());
                        }
                    }
                });
    }

    /**
     * Takes bar minutes since midnight and returns text in the hh:mm a pattern. For example, 1290
     * gives 1290 / 60 = 21 and 1290 % 60 = 30, so "21:30" is built before reformatting. Fractions
     * are truncated, so 570.8 gives "09:30".
     */
    private String convertToHHMM(float minutes) {
        // %02d pads each part to two digits, so 65 minutes gives "01:05" rather than "1:5", which
        // matches the HH:mm input pattern.
        return CommonFunctions.formatUnknownDateTime(String.format("%02d:%02d", (int) (minutes / 60), (int) (minutes % 60)), "HH:mm", "hh:mm a");
    }

    /**
     * Inverse of convertToHHMM: an hh:mm a time is reformatted to HH:mm and split on the colon.
     * For example, 09:30 PM becomes "21:30", then 21 * 60 + 30 = 1290. If the reformatted text has
     * no colon, array[1] throws, and non-digits throw NumberFormatException.
     */
    private int convertToMinutes(String timeWithAMPM) {
        // In the hh:mm a pattern, 12 AM is hour zero. So 12:15 AM reformats to "00:15" and gives 0
        // * 60 + 15 = 15, at the start of the day.
        String[] array = CommonFunctions.formatUnknownDateTime(timeWithAMPM, "hh:mm a", "HH:mm").split(":");
        // parseInt accepts leading zeros, so "07:05 PM" becomes "19:05" and then 19 * 60 + 5 =
        // 1145.
        return (Integer.parseInt(array[0]) * 60) + Integer.parseInt(array[1]);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the binding so the fragment does not hold the destroyed view hierarchy.
        fragmentSettingsDeliveryHoursBinding = null;
    }
}
