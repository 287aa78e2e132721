/*
 * Edits a restaurant's weekly collection hours through fourteen two-thumb range bars, one morning
 * and one evening bar per day, with matching labels, per-bar edit buttons that open a time-range
 * dialog, and one open/closed switch pair per day. Every edit goes straight into pickupTiming, the
 * RestaurantTiming object held by loggedInRestaurant. The bars hold minutes since midnight and the
 * object holds "hh:mm a" text, and convertToMinutes and convertToHHMM translate between the two.
 * onViewCreated attaches the bar, switch and back listeners, then loads the stored values with
 * updateViews, redraws the labels and selects the morning tab. The update button flattens
 * pickupTiming into string fields and posts them, and after a successful reply fetchProfile
 * re-reads the restaurant, stores it and reloads the screen from the new object.
 */
package com.alrovik.partner1.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.Toast;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.androidnetworking.interfaces.ParsedRequestListener;
import com.google.gson.Gson;
import com.jaygoo.widget.OnRangeChangedListener;
import com.jaygoo.widget.RangeSeekBar;
import com.alrovik.partner1.base.BaseFragment;
import com.alrovik.partner1.common.CommonFunctions;
import com.alrovik.partner1.databinding.FragmentSettingsCollectionHoursBinding;
import com.alrovik.partner1.interfaces.FilterDialogDismissListener;
import com.alrovik.partner1.models.RestaurantTiming;
import com.alrovik.partner1.models.RestaurantUser;
import com.alrovik.partner1.network.ApiEndPoints;

import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Edits the collection (pick_) hours for each weekday, in a morning and an evening slot, and sends
 * them as restaurant_timing.
 */
public class SettingsCollectionHoursFragment extends BaseFragment {
    /**
     * Set in onCreateView and cleared in onDestroyView. Every method and callback below reaches
     * the views only through this field, so code that runs outside that window finds null here.
     */
    private FragmentSettingsCollectionHoursBinding fragmentSettingsCollectionHoursBinding;
    /**
     * Captured when the fragment is constructed, so loggedInRestaurant must already be set by then
     * or this throws. This is the same object as loggedInRestaurant.restaurant_timing, not a copy.
     * Every slider, dialog and switch edit therefore changes that object in place, even if the
     * update is never sent. fetchProfile repoints this field after a successful save.
     */
    RestaurantTiming pickupTiming = loggedInRestaurant.restaurant_timing;

    /**
     * Takes no arguments. All data comes from loggedInRestaurant.
     */
    public static SettingsCollectionHoursFragment getInstance() {
        return new SettingsCollectionHoursFragment();
    }

    /**
     * Only inflates the layout and keeps its binding. Listeners and stored values are applied
     * later in onViewCreated, once the view hierarchy exists.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToParent is false because the fragment manager adds the returned root to container
        // itself. Passing true would attach the root a second time and fail.
        fragmentSettingsCollectionHoursBinding = FragmentSettingsCollectionHoursBinding.inflate(inflater, container, false);
        return fragmentSettingsCollectionHoursBinding.getRoot();
    }

    /**
     * Runs each time a new view is created, for example when the fragment comes back from the back
     * stack. All listeners are then attached again, and the bars reload from the current
     * pickupTiming, which may still hold edits that were never sent.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The listeners are attached before updateViews loads the stored values, so any callback
        // raised while loading already runs. A switch that flips to checked sets its Open text and
        // enables its day's bars and edit buttons. A range bar that reports a change writes its
        // values back into pickupTiming through convertToHHMM.
        rangeMorningListeners();
        rangeEveningListeners();

        // All fourteen switches must have their listeners before updateViews calls setChecked,
        // because the per-day listener is what keeps a day's morning and evening switch, text and
        // enabled state in step.
        switchListeners();

        // Only the back arrow is wired here, so its place in this sequence has no effect on the
        // loading steps around it.
        setListeners();

        // updateViews needs every pick_<day>_status to be non-null and every time string to be
        // convertible by convertToMinutes. If any of them fails, the exception leaves
        // onViewCreated before the tab, update and morning-tab steps below run.
        updateViews();

        // This runs last so the labels show whatever pickupTiming holds after any callbacks fired
        // during updateViews.
        updateTextViews();


        // The hidden panel is set to GONE so it takes no space. The tab indicator is only
        // INVISIBLE so the tab row keeps its layout.
        fragmentSettingsCollectionHoursBinding.llEveningTab.setOnClickListener(view1 -> {
            fragmentSettingsCollectionHoursBinding.llOpeningHoursEvening.llEvening.setVisibility(View.VISIBLE);
            fragmentSettingsCollectionHoursBinding.llOpeningHoursMorning.llMorning.setVisibility(View.GONE);
            fragmentSettingsCollectionHoursBinding.vEvening.setVisibility(View.VISIBLE);
            fragmentSettingsCollectionHoursBinding.vMorning.setVisibility(View.INVISIBLE);
        });
        // This mirrors the evening handler. After either click, exactly one panel and exactly one
        // tab indicator are visible.
        fragmentSettingsCollectionHoursBinding.llMorningTab.setOnClickListener(view1 -> {
            fragmentSettingsCollectionHoursBinding.llOpeningHoursMorning.llMorning.setVisibility(View.VISIBLE);
            fragmentSettingsCollectionHoursBinding.llOpeningHoursEvening.llEvening.setVisibility(View.GONE);
            fragmentSettingsCollectionHoursBinding.vMorning.setVisibility(View.VISIBLE);
            fragmentSettingsCollectionHoursBinding.vEvening.setVisibility(View.INVISIBLE);
        });

        // If the timings cannot be rebuilt as a JSONObject, the exception is printed and no
        // request is sent.
        fragmentSettingsCollectionHoursBinding.btnUpdate.setOnClickListener(view1 -> {
            // saveDetails only throws JSONException while it builds the request body. Network
            // failures arrive later through its onError callback, not through this catch.
            try {
                saveDetails();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        });

        // This selects the morning tab on first display, showing the morning panel and its
        // indicator.
        fragmentSettingsCollectionHoursBinding.llMorningTab.performClick();
    }

    /**
     * Going back does not undo edits. They have already been written into pickupTiming, which is
     * the same object loggedInRestaurant holds, so they stay there after the screen closes without
     * a save.
     */
    private void setListeners() {
        // Assumes the fragment is attached when clicked, since getActivity is not checked here.
        fragmentSettingsCollectionHoursBinding.ivBack.setOnClickListener(view -> {
            getActivity().onBackPressed();
        });
    }

    /**
     * Adds nothing to BaseFragment's version. All view setup for this screen happens in
     * onViewCreated.
     */
    @Override
    protected void initViews(View view) {
        super.initViews(view);

    }

    /**
     * Moves every range bar and switch to the values in pickupTiming. Bars are in minutes since
     * midnight, converted from the stored "hh:mm a" strings.
     */
    private void updateViews() {
        // Each bar gets its open and close times as two thumb positions. For example, a stored
        // open time of "09:30 AM" and a close time of "01:15 PM" give 570 and 795, so the Monday
        // morning thumbs sit at 570 and 795.
        fragmentSettingsCollectionHoursBinding.llOpeningHoursMorning.rangeMondayM.setProgress(convertToMinutes(pickupTiming.pick_monday_first_opentime), convertToMinutes(pickupTiming.pick_monday_first_closetime));
        fragmentSettingsCollectionHoursBinding.llOpeningHoursMorning.rangeTuesdayM.setProgress(convertToMinutes(pickupTiming.pick_tuesday_first_opentime), convertToMinutes(pickupTiming.pick_tuesday_first_closetime));
        // Thursday is set before Wednesday here. Each bar reads and writes only its own day's
        // fields, so this order has no effect on the result.
        fragmentSettingsCollectionHoursBinding.llOpeningHoursMorning.rangeThursdayM.setProgress(convertToMinutes(pickupTiming.pick_thursday_first_opentime), convertToMinutes(pickupTiming.pick_thursday_first_closetime));
        fragmentSettingsCollectionHoursBinding.llOpeningHoursMorning.rangeWednesdayM.setProgress(convertToMinutes(pickupTiming.pick_wednesday_first_opentime), convertToMinutes(pickupTiming.pick_wednesday_first_closetime));
        fragmentSettingsCollectionHoursBinding.llOpeningHoursMorning.rangeFridayM.setProgress(convertToMinutes(pickupTiming.pick_friday_first_opentime), convertToMinutes(pickupTiming.pick_friday_first_closetime));
        fragmentSettingsCollectionHoursBinding.llOpeningHoursMorning.rangeSaturdayM.setProgress(convertToMinutes(pickupTiming.pick_saturday_first_opentime), convertToMinutes(pickupTiming.pick_saturday_first_closetime));
        fragmentSettingsCollectionHoursBinding.llOpeningHoursMorning.rangeSundayM.setProgress(convertToMinutes(pickupTiming.pick_sunday_first_opentime), convertToMinutes(pickupTiming.pick_sunday_first_closetime));

        // The morning and evening switches of a day both read the same pick_<day>_status field,
        // and a null status throws here. setChecked only notifies the listener when the checked
        // state actually changes, so the listeners are also called directly below.
        fragmentSettingsCollectionHoursBinding.llOpeningHoursMorning.swMondayM.setChecked(!pickupTiming.pick_monday_status.equalsIgnoreCase("close"));
        fragmentSettingsCollectionHoursBinding.llOpeningHoursMorning.swTuesdayM.setChecked(!pickupTiming.pick_tuesday_status.equalsIgnoreCase("close"));
        fragmentSettingsCollectionHoursBinding.llOpeningHoursMorning.swWednesdayM.setChecked(!pickupTiming.pick_wednesday_status.equalsIgnoreCase("close"));
        fragmentSettingsCollectionHoursBinding.llOpeningHoursMorning.swThursdayM.setChecked(!pickupTiming.pick_thursday_status.equalsIgnoreCase("close"));
        fragmentSettingsCollectionHoursBinding.llOpeningHoursMorning.swFridayM.setChecked(!pickupTiming.pick_friday_status.equalsIgnoreCase("close"));
        fragmentSettingsCollectionHoursBinding.llOpeningHoursMorning.swSaturdayM.setChecked(!pickupTiming.pick_saturday_status.equalsIgnoreCase("close"));
        fragmentSettingsCollectionHoursBinding.llOpeningHoursMorning.swSundayM.setChecked(!pickupTiming.pick_sunday_status.equalsIgnoreCase("close"));

        // The evening bars read the "_second_" pair in the same way. For example, "06:00 PM" to
        // "10:30 PM" becomes 18 * 60 = 1080 and 22 * 60 + 30 = 1350.
        fragmentSettingsCollectionHoursBinding.llOpeningHoursEvening.rangeMondayE.setProgress(convertToMinutes(pickupTiming.pick_monday_second_opentime), convertToMinutes(pickupTiming.pick_monday_second_closetime));
        fragmentSettingsCollectionHoursBinding.llOpeningHoursEvening.rangeTuesdayE.setProgress(convertToMinutes(pickupTiming.pick_tuesday_second_opentime), convertToMinutes(pickupTiming.pick_tuesday_second_closetime));
        fragmentSettingsCollectionHoursBinding.llOpeningHoursEvening.rangeWednesdayE.setProgress(convertToMinutes(pickupTiming.pick_wednesday_second_opentime), convertToMinutes(pickupTiming.pick_wednesday_second_closetime));
        fragmentSettingsCollectionHoursBinding.llOpeningHoursEvening.rangeThursdayE.setProgress(convertToMinutes(pickupTiming.pick_thursday_second_opentime), convertToMinutes(pickupTiming.pick_thursday_second_closetime));
        fragmentSettingsCollectionHoursBinding.llOpeningHoursEvening.rangeFridayE.setProgress(convertToMinutes(pickupTiming.pick_friday_second_opentime), convertToMinutes(pickupTiming.pick_friday_second_closetime));
        fragmentSettingsCollectionHoursBinding.llOpeningHoursEvening.rangeSaturdayE.setProgress(convertToMinutes(pickupTiming.pick_saturday_second_opentime), convertToMinutes(pickupTiming.pick_saturday_second_closetime));
        fragmentSettingsCollectionHoursBinding.llOpeningHoursEvening.rangeSundayE.setProgress(convertToMinutes(pickupTiming.pick_sunday_second_opentime), convertToMinutes(pickupTiming.pick_sunday_second_closetime));

        // These are the same status fields the morning switches read, not separate evening
        // statuses.
        fragmentSettingsCollectionHoursBinding.llOpeningHoursEvening.swMondayE.setChecked(!pickupTiming.pick_monday_status.equalsIgnoreCase("close"));
        fragmentSettingsCollectionHoursBinding.llOpeningHoursEvening.swTuesdayE.setChecked(!pickupTiming.pick_tuesday_status.equalsIgnoreCase("close"));
        fragmentSettingsCollectionHoursBinding.llOpeningHoursEvening.swWednesdayE.setChecked(!pickupTiming.pick_wednesday_status.equalsIgnoreCase("close"));
        fragmentSettingsCollectionHoursBinding.llOpeningHoursEvening.swThursdayE.setChecked(!pickupTiming.pick_thursday_status.equalsIgnoreCase("close"));
        fragmentSettingsCollectionHoursBinding.llOpeningHoursEvening.swFridayE.setChecked(!pickupTiming.pick_friday_status.equalsIgnoreCase("close"));
        fragmentSettingsCollectionHoursBinding.llOpeningHoursEvening.swSaturdayE.setChecked(!pickupTiming.pick_saturday_status.equalsIgnoreCase("close"));
        fragmentSettingsCollectionHoursBinding.llOpeningHoursEvening.swSundayE.setChecked(!pickupTiming.pick_sunday_status.equalsIgnoreCase("close"));

        // Example: a switch that starts unchecked while its status is "Close" gets
        // setChecked(false), which changes nothing and raises no callback. This direct call still
        // sets the text to "Closed" and disables both bars and both edit buttons. Only the morning
        // switch is passed, because the listener updates both switches itself. The call also
        // rewrites the status: any value read as open becomes "", and a value such as "CLOSE"
        // becomes "Close".
        mondayCheckListener.onCheckedChanged(fragmentSettingsCollectionHoursBinding.llOpeningHoursMorning.swMondayM, fragmentSettingsCollectionHoursBinding.llOpeningHoursMorning.swMondayM.isChecked());
        tuesdayCheckListener.onCheckedChanged(fragmentSettingsCollectionHoursBinding.llOpeningHoursMorning.swTuesdayM, fragmentSettingsCollectionHoursBinding.llOpeningHoursMorning.swTuesdayM.isChecked());
        wednesdayCheckListener.onCheckedChanged(fragmentSettingsCollectionHoursBinding.llOpeningHoursMorning.swWednesdayM, fragmentSettingsCollectionHoursBinding.llOpeningHoursMorning.swWednesdayM.isChecked());
        thursdayCheckListener.onCheckedChanged(fragmentSettingsCollectionHoursBinding.llOpeningHoursMorning.swThursdayM, fragmentSettingsCollectionHoursBinding.llOpeningHoursMorning.swThursdayM.isChecked());
        fridayCheckListener.onCheckedChanged(fragmentSettingsCollectionHoursBinding.llOpeningHoursMorning.swFridayM, fragmentSettingsCollectionHoursBinding.llOpeningHoursMorning.swFridayM.isChecked());
        saturdayCheckListener.onCheckedChanged(fragmentSettingsCollectionHoursBinding.llOpeningHoursMorning.swSaturdayM, fragmentSettingsCollectionHoursBinding.llOpeningHoursMorning.swSaturdayM.isChecked());
        sundayCheckListener.onCheckedChanged(fragmentSettingsCollectionHoursBinding.llOpeningHoursMorning.swSundayM, fragmentSettingsCollectionHoursBinding.llOpeningHoursMorning.swSundayM.isChecked());


    }

    /**
     * Rewrites all fourteen "open - close" labels from the stored strings without reformatting
     * them. A null field shows as "null".
     */
    private void updateTextViews() {
        // Each label joins the two stored strings with " - ", so a Monday pair of "09:00 AM" and
        // "01:00 PM" reads "09:00 AM - 01:00 PM". Labels change only when this method runs, not
        // when the fields change.
        fragmentSettingsCollectionHoursBinding.llOpeningHoursMorning.tvMondayM.setText(pickupTiming.pick_monday_first_opentime + " - " + pickupTiming.pick_monday_first_closetime);
        fragmentSettingsCollectionHoursBinding.llOpeningHoursMorning.tvTuesdayM.setText(pickupTiming.pick_tuesday_first_opentime + " - " + pickupTiming.pick_tuesday_first_closetime);
        fragmentSettingsCollectionHoursBinding.llOpeningHoursMorning.tvWednesdayM.setText(pickupTiming.pick_wednesday_first_opentime + " - " + pickupTiming.pick_wednesday_first_closetime);
        fragmentSettingsCollectionHoursBinding.llOpeningHoursMorning.tvThursdayM.setText(pickupTiming.pick_thursday_first_opentime + " - " + pickupTiming.pick_thursday_first_closetime);
        fragmentSettingsCollectionHoursBinding.llOpeningHoursMorning.tvFridayM.setText(pickupTiming.pick_friday_first_opentime + " - " + pickupTiming.pick_friday_first_closetime);
        fragmentSettingsCollectionHoursBinding.llOpeningHoursMorning.tvSaturdayM.setText(pickupTiming.pick_saturday_first_opentime + " - " + pickupTiming.pick_saturday_first_closetime);
        fragmentSettingsCollectionHoursBinding.llOpeningHoursMorning.tvSundayM.setText(pickupTiming.pick_sunday_first_opentime + " - " + pickupTiming.pick_sunday_first_closetime);

        // Nothing here reads a day's status, so a closed day's labels keep showing its last times.
        fragmentSettingsCollectionHoursBinding.llOpeningHoursEvening.tvMondayE.setText(pickupTiming.pick_monday_second_opentime + " - " + pickupTiming.pick_monday_second_closetime);
        fragmentSettingsCollectionHoursBinding.llOpeningHoursEvening.tvTuesdayE.setText(pickupTiming.pick_tuesday_second_opentime + " - " + pickupTiming.pick_tuesday_second_closetime);
        fragmentSettingsCollectionHoursBinding.llOpeningHoursEvening.tvWednesdayE.setText(pickupTiming.pick_wednesday_second_opentime + " - " + pickupTiming.pick_wednesday_second_closetime);
        fragmentSettingsCollectionHoursBinding.llOpeningHoursEvening.tvThursdayE.setText(pickupTiming.pick_thursday_second_opentime + " - " + pickupTiming.pick_thursday_second_closetime);
        fragmentSettingsCollectionHoursBinding.llOpeningHoursEvening.tvFridayE.setText(pickupTiming.pick_friday_second_opentime + " - " + pickupTiming.pick_friday_second_closetime);
        fragmentSettingsCollectionHoursBinding.llOpeningHoursEvening.tvSaturdayE.setText(pickupTiming.pick_saturday_second_opentime + " - " + pickupTiming.pick_saturday_second_closetime);
        fragmentSettingsCollectionHoursBinding.llOpeningHoursEvening.tvSundayE.setText(pickupTiming.pick_sunday_second_opentime + " - " + pickupTiming.pick_sunday_second_closetime);
    }

    /**
     * Links each morning bar to its day's "_first_" fields, and each edit button to a time-range
     * dialog for the same pair of fields.
     */
    private void rangeMorningListeners() {

        // Each callback rewrites both ends of the pair, even when only one thumb moved, so the end
        // that was not touched is also passed through convertToHHMM again. For example, thumbs at
        // 540.0 and 780.0 store "09:00 AM" and "01:00 PM".
        fragmentSettingsCollectionHoursBinding.llOpeningHoursMorning.rangeMondayM.setOnRangeChangedListener(new OnRangeChangedListener() {
            @Override
            public void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser) {
                // isFromUser is ignored, so changes made from code are written back too, not only
                // drags. Each callback redraws all fourteen labels.
                pickupTiming.pick_monday_first_opentime = convertToHHMM(leftValue);
                pickupTiming.pick_monday_first_closetime = convertToHHMM(rightValue);
                updateTextViews();
            }

            // Touch start and stop need no handling, because values are saved on every change and
            // not only when a drag ends.
            @Override
            public void onStartTrackingTouch(RangeSeekBar view, boolean isLeft) {

            }

            @Override
            public void onStopTrackingTouch(RangeSeekBar view, boolean isLeft) {

            }
        });
        // The Tuesday bar writes only the pick_tuesday_first pair. For example, thumbs at 480.0
        // and 720.0 store "08:00 AM" and "12:00 PM".
        fragmentSettingsCollectionHoursBinding.llOpeningHoursMorning.rangeTuesdayM.setOnRangeChangedListener(new OnRangeChangedListener() {
            @Override
            public void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser) {
                pickupTiming.pick_tuesday_first_opentime = convertToHHMM(leftValue);
                pickupTiming.pick_tuesday_first_closetime = convertToHHMM(rightValue);
                updateTextViews();
            }

            @Override
            public void onStartTrackingTouch(RangeSeekBar view, boolean isLeft) {

            }

            @Override
            public void onStopTrackingTouch(RangeSeekBar view, boolean isLeft) {

            }
        });
        // The Wednesday morning bar writes only its own "_first_" pair and never touches the
        // status or any other day.
        fragmentSettingsCollectionHoursBinding.llOpeningHoursMorning.rangeWednesdayM.setOnRangeChangedListener(new OnRangeChangedListener() {
            @Override
            public void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser) {
                pickupTiming.pick_wednesday_first_opentime = convertToHHMM(leftValue);
                pickupTiming.pick_wednesday_first_closetime = convertToHHMM(rightValue);
                updateTextViews();
            }

            @Override
            public void onStartTrackingTouch(RangeSeekBar view, boolean isLeft) {

            }

            @Override
            public void onStopTrackingTouch(RangeSeekBar view, boolean isLeft) {

            }
        });
        // The Thursday bar sets the Thursday "_first_" fields. A thumb at 615.5 is cut down to 10
        // hours and 15 minutes, so it stores "10:15 AM".
        fragmentSettingsCollectionHoursBinding.llOpeningHoursMorning.rangeThursdayM.setOnRangeChangedListener(new OnRangeChangedListener() {
            @Override
            public void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser) {
                pickupTiming.pick_thursday_first_opentime = convertToHHMM(leftValue);
                pickupTiming.pick_thursday_first_closetime = convertToHHMM(rightValue);
                updateTextViews();
            }

            @Override
            public void onStartTrackingTouch(RangeSeekBar view, boolean isLeft) {

            }

            @Override
            public void onStopTrackingTouch(RangeSeekBar view, boolean isLeft) {

            }
        });
        // The Friday morning bar, like the others, calls updateTextViews after each change, which
        // redraws every label and not only Friday's.
        fragmentSettingsCollectionHoursBinding.llOpeningHoursMorning.rangeFridayM.setOnRangeChangedListener(new OnRangeChangedListener() {
            @Override
            public void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser) {
                pickupTiming.pick_friday_first_opentime = convertToHHMM(leftValue);
                pickupTiming.pick_friday_first_closetime = convertToHHMM(rightValue);
                updateTextViews();
            }

            @Override
            public void onStartTrackingTouch(RangeSeekBar view, boolean isLeft) {

            }

            @Override
            public void onStopTrackingTouch(RangeSeekBar view, boolean isLeft) {

            }
        });
        // The Saturday morning bar writes pick_saturday_first_opentime and
        // pick_saturday_first_closetime from the left and right thumbs in that order.
        fragmentSettingsCollectionHoursBinding.llOpeningHoursMorning.rangeSaturdayM.setOnRangeChangedListener(new OnRangeChangedListener() {
            @Override
            public void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser) {
                pickupTiming.pick_saturday_first_opentime = convertToHHMM(leftValue);
                pickupTiming.pick_saturday_first_closetime = convertToHHMM(rightValue);
                updateTextViews();
            }

            @Override
            public void onStartTrackingTouch(RangeSeekBar view, boolean isLeft) {

            }

            @Override
            public void onStopTrackingTouch(RangeSeekBar view, boolean isLeft) {

            }
        });
        // The Sunday morning bar completes the seven morning bindings. Each one differs only in
        // the bar it is set on and the pair of fields it writes.
        fragmentSettingsCollectionHoursBinding.llOpeningHoursMorning.rangeSundayM.setOnRangeChangedListener(new OnRangeChangedListener() {
            @Override
            public void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser) {
                pickupTiming.pick_sunday_first_opentime = convertToHHMM(leftValue);
                pickupTiming.pick_sunday_first_closetime = convertToHHMM(rightValue);
                updateTextViews();
            }

            @Override
            public void onStartTrackingTouch(RangeSeekBar view, boolean isLeft) {

            }

            @Override
            public void onStopTrackingTouch(RangeSeekBar view, boolean isLeft) {

            }
        });

        // Each edit button opens its own dialog instance on every click. The dialog's result is
        // applied through the dismiss listener below, not through a return value.
        fragmentSettingsCollectionHoursBinding.llOpeningHoursMorning.tvEditMondayM.setOnClickListener(view -> {

            // The dialog receives a title and the day's currently stored open and close strings.
            // It is shown on the activity's fragment manager under the tag "time".
            TimeRangePickerFragment instance = TimeRangePickerFragment.getInstance("Set monday morning time", pickupTiming.pick_monday_first_opentime, pickupTiming.pick_monday_first_closetime);
            // DialogFragment.show commits a transaction that runs later, so the dismiss listener
            // set on the next line is in place before the user can close the dialog.
            instance.show(getActivity().getSupportFragmentManager(), "time");
            instance.setDialogDismissListener(new FilterDialogDismissListener() {
                @Override
                public void onDialogDismiss(String from, String to) {
                    // The dialog's strings are stored exactly as returned. They must be in the
                    // "hh:mm a" form because convertToMinutes parses them on the next lines and
                    // again on the next load.
                    pickupTiming.pick_monday_first_opentime = from;
                    pickupTiming.pick_monday_first_closetime = to;
                    // The labels are redrawn before the bar moves. If the bar then reports the
                    // move, its listener rewrites these same two fields from the bar's minutes
                    // through convertToHHMM and redraws the labels again.
                    updateTextViews();

                    // This moves the Monday morning bar to the picked times so the bar and the
                    // label match.
                    fragmentSettingsCollectionHoursBinding.llOpeningHoursMorning.rangeMondayM.setProgress(convertToMinutes(pickupTiming.pick_monday_first_opentime), convertToMinutes(pickupTiming.pick_monday_first_closetime));
                }

                // Only the two-string callback is used. The variants that carry a filter or Date
                // values are left empty, so a dialog that reports through them changes nothing
                // here.
                @Override
                public void onDialogDismiss(String filter, String from, String to) {

                }

                @Override
                public void onDialogDismiss(Date from, Date to) {

                }
            });


        });

        fragmentSettingsCollectionHoursBinding.llOpeningHoursMorning.tvEditTuesdayM.setOnClickListener(view -> {

            // This follows the same flow as Monday, for Tuesday's "_first_" pair.
            // tuesdayCheckListener disables this edit button while Tuesday is closed, so a tap can
            // only reach it for an open day.
            TimeRangePickerFragment instance = TimeRangePickerFragment.getInstance("Set tuesday morning time", pickupTiming.pick_tuesday_first_opentime, pickupTiming.pick_tuesday_first_closetime);
            instance.show(getActivity().getSupportFragmentManager(), "time");
            instance.setDialogDismissListener(new FilterDialogDismissListener() {
                @Override
                public void onDialogDismiss(String from, String to) {
                    pickupTiming.pick_tuesday_first_opentime = from;
                    pickupTiming.pick_tuesday_first_closetime = to;
                    updateTextViews();

                    fragmentSettingsCollectionHoursBinding.llOpeningHoursMorning.rangeTuesdayM.setProgress(convertToMinutes(pickupTiming.pick_tuesday_first_opentime), convertToMinutes(pickupTiming.pick_tuesday_first_closetime));
                }

                @Override
                public void onDialogDismiss(String filter, String from, String to) {

                }

                @Override
                public void onDialogDismiss(Date from, Date to) {

                }
            });


        });
        // The Wednesday morning dialog edits only the Wednesday "_first_" pair. The switches are
        // not touched, so editing times never changes whether the day is open.
        fragmentSettingsCollectionHoursBinding.llOpeningHoursMorning.tvEditWednesdayM.setOnClickListener(view -> {

            TimeRangePickerFragment instance = TimeRangePickerFragment.getInstance("Set wednesday morning time", pickupTiming.pick_wednesday_first_opentime, pickupTiming.pick_wednesday_first_closetime);
            instance.show(getActivity().getSupportFragmentManager(), "time");
            instance.setDialogDismissListener(new FilterDialogDismissListener() {
                @Override
                public void onDialogDismiss(String from, String to) {
                    pickupTiming.pick_wednesday_first_opentime = from;
                    pickupTiming.pick_wednesday_first_closetime = to;
                    updateTextViews();

                    fragmentSettingsCollectionHoursBinding.llOpeningHoursMorning.rangeWednesdayM.setProgress(convertToMinutes(pickupTiming.pick_wednesday_first_opentime), convertToMinutes(pickupTiming.pick_wednesday_first_closetime));
                }

                @Override
                public void onDialogDismiss(String filter, String from, String to) {

                }

                @Override
                public void onDialogDismiss(Date from, Date to) {

                }
            });


        });
        // For Thursday morning, the dialog result replaces both stored strings, and the Thursday
        // bar is then moved to match them.
        fragmentSettingsCollectionHoursBinding.llOpeningHoursMorning.tvEditThursdayM.setOnClickListener(view -> {

            TimeRangePickerFragment instance = TimeRangePickerFragment.getInstance("Set thursday morning time", pickupTiming.pick_thursday_first_opentime, pickupTiming.pick_thursday_first_closetime);
            instance.show(getActivity().getSupportFragmentManager(), "time");
            instance.setDialogDismissListener(new FilterDialogDismissListener() {
                @Override
                public void onDialogDismiss(String from, String to) {
                    pickupTiming.pick_thursday_first_opentime = from;
                    pickupTiming.pick_thursday_first_closetime = to;
                    updateTextViews();

                    fragmentSettingsCollectionHoursBinding.llOpeningHoursMorning.rangeThursdayM.setProgress(convertToMinutes(pickupTiming.pick_thursday_first_opentime), convertToMinutes(pickupTiming.pick_thursday_first_closetime));
                }

                @Override
                public void onDialogDismiss(String filter, String from, String to) {

                }

                @Override
                public void onDialogDismiss(Date from, Date to) {

                }
            });


        });
        // For Friday morning, the strings from the dialog must convert through convertToMinutes,
        // or the setProgress call inside the dismiss listener throws.
        fragmentSettingsCollectionHoursBinding.llOpeningHoursMorning.tvEditFridayM.setOnClickListener(view -> {

            TimeRangePickerFragment instance = TimeRangePickerFragment.getInstance("Set friday morning time", pickupTiming.pick_friday_first_opentime, pickupTiming.pick_friday_first_closetime);
            instance.show(getActivity().getSupportFragmentManager(), "time");
            instance.setDialogDismissListener(new FilterDialogDismissListener() {
                @Override
                public void onDialogDismiss(String from, String to) {
                    pickupTiming.pick_friday_first_opentime = from;
                    pickupTiming.pick_friday_first_closetime = to;
                    updateTextViews();

                    fragmentSettingsCollectionHoursBinding.llOpeningHoursMorning.rangeFridayM.setProgress(convertToMinutes(pickupTiming.pick_friday_first_opentime), convertToMinutes(pickupTiming.pick_friday_first_closetime));
                }

                @Override
                public void onDialogDismiss(String filter, String from, String to) {

                }

                @Override
                public void onDialogDismiss(Date from, Date to) {

                }
            });


        });
        // The Saturday morning edit button follows the same sequence of create, show, then attach
        // the dismiss listener.
        fragmentSettingsCollectionHoursBinding.llOpeningHoursMorning.tvEditSaturdayM.setOnClickListener(view -> {
            TimeRangePickerFragment instance = TimeRangePickerFragment.getInstance("Set saturday morning time", pickupTiming.pick_saturday_first_opentime, pickupTiming.pick_saturday_first_closetime);
            instance.show(getActivity().getSupportFragmentManager(), "time");
            instance.setDialogDismissListener(new FilterDialogDismissListener() {
                @Override
                public void onDialogDismiss(String from, String to) {
                    pickupTiming.pick_saturday_first_opentime = from;
                    pickupTiming.pick_saturday_first_closetime = to;
                    updateTextViews();
                    fragmentSettingsCollectionHoursBinding.llOpeningHoursMorning.rangeSaturdayM.setProgress(convertToMinutes(pickupTiming.pick_saturday_first_opentime), convertToMinutes(pickupTiming.pick_saturday_first_closetime));
                }

                @Override
                public void onDialogDismiss(String filter, String from, String to) {

                }

                @Override
                public void onDialogDismiss(Date from, Date to) {

                }
            });


        });
        // The Sunday morning edit button is the last morning dialog and writes the
        // pick_sunday_first pair.
        fragmentSettingsCollectionHoursBinding.llOpeningHoursMorning.tvEditSundayM.setOnClickListener(view -> {

            TimeRangePickerFragment instance = TimeRangePickerFragment.getInstance("Set sunday morning time", pickupTiming.pick_sunday_first_opentime, pickupTiming.pick_sunday_first_closetime);
            instance.show(getActivity().getSupportFragmentManager(), "time");
            instance.setDialogDismissListener(new FilterDialogDismissListener() {
                @Override
                public void onDialogDismiss(String from, String to) {
                    pickupTiming.pick_sunday_first_opentime = from;
                    pickupTiming.pick_sunday_first_closetime = to;
                    updateTextViews();
                    fragmentSettingsCollectionHoursBinding.llOpeningHoursMorning.rangeSundayM.setProgress(convertToMinutes(pickupTiming.pick_sunday_first_opentime), convertToMinutes(pickupTiming.pick_sunday_first_closetime));
                }

                @Override
                public void onDialogDismiss(String filter, String from, String to) {

                }

                @Override
                public void onDialogDismiss(Date from, Date to) {

                }
            });


        });
    }

    /**
     * This is the same wiring as rangeMorningListeners, but for the "_second_" fields and the
     * evening panel.
     */
    private void rangeEveningListeners() {

        // These seven evening bars mirror the morning bars. The "_first_" and "_second_" slots of
        // a day are stored and sent separately, but they share the single status field per day.
        fragmentSettingsCollectionHoursBinding.llOpeningHoursEvening.rangeMondayE.setOnRangeChangedListener(new OnRangeChangedListener() {
            @Override
            public void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser) {
                // The evening bars write only the "_second_" fields and never the morning ones.
                pickupTiming.pick_monday_second_opentime = convertToHHMM(leftValue);
                pickupTiming.pick_monday_second_closetime = convertToHHMM(rightValue);
                updateTextViews();
            }

            @Override
            public void onStartTrackingTouch(RangeSeekBar view, boolean isLeft) {

            }

            @Override
            public void onStopTrackingTouch(RangeSeekBar view, boolean isLeft) {

            }
        });
        // The Tuesday evening bar writes the Tuesday "_second_" pair. For example, 1020.0 and
        // 1320.0 store "05:00 PM" and "10:00 PM".
        fragmentSettingsCollectionHoursBinding.llOpeningHoursEvening.rangeTuesdayE.setOnRangeChangedListener(new OnRangeChangedListener() {
            @Override
            public void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser) {
                pickupTiming.pick_tuesday_second_opentime = convertToHHMM(leftValue);
                pickupTiming.pick_tuesday_second_closetime = convertToHHMM(rightValue);
                updateTextViews();
            }

            @Override
            public void onStartTrackingTouch(RangeSeekBar view, boolean isLeft) {

            }

            @Override
            public void onStopTrackingTouch(RangeSeekBar view, boolean isLeft) {

            }
        });
        // The Wednesday evening bar updates only pick_wednesday_second_opentime and
        // pick_wednesday_second_closetime.
        fragmentSettingsCollectionHoursBinding.llOpeningHoursEvening.rangeWednesdayE.setOnRangeChangedListener(new OnRangeChangedListener() {
            @Override
            public void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser) {
                pickupTiming.pick_wednesday_second_opentime = convertToHHMM(leftValue);
                pickupTiming.pick_wednesday_second_closetime = convertToHHMM(rightValue);
                updateTextViews();
            }

            @Override
            public void onStartTrackingTouch(RangeSeekBar view, boolean isLeft) {

            }

            @Override
            public void onStopTrackingTouch(RangeSeekBar view, boolean isLeft) {

            }
        });
        // The Thursday evening bar follows the same pattern. A thumb at 1439.0 stores 23 hours and
        // 59 minutes, which becomes "11:59 PM".
        fragmentSettingsCollectionHoursBinding.llOpeningHoursEvening.rangeThursdayE.setOnRangeChangedListener(new OnRangeChangedListener() {
            @Override
            public void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser) {
                pickupTiming.pick_thursday_second_opentime = convertToHHMM(leftValue);
                pickupTiming.pick_thursday_second_closetime = convertToHHMM(rightValue);
                updateTextViews();
            }

            @Override
            public void onStartTrackingTouch(RangeSeekBar view, boolean isLeft) {

            }

            @Override
            public void onStopTrackingTouch(RangeSeekBar view, boolean isLeft) {

            }
        });
        // The Friday evening bar writes back on every reported change, whether or not the user
        // caused it.
        fragmentSettingsCollectionHoursBinding.llOpeningHoursEvening.rangeFridayE.setOnRangeChangedListener(new OnRangeChangedListener() {
            @Override
            public void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser) {
                pickupTiming.pick_friday_second_opentime = convertToHHMM(leftValue);
                pickupTiming.pick_friday_second_closetime = convertToHHMM(rightValue);
                updateTextViews();
            }

            @Override
            public void onStartTrackingTouch(RangeSeekBar view, boolean isLeft) {

            }

            @Override
            public void onStopTrackingTouch(RangeSeekBar view, boolean isLeft) {

            }
        });
        // The Saturday evening bar writes the Saturday "_second_" pair and then redraws all
        // labels.
        fragmentSettingsCollectionHoursBinding.llOpeningHoursEvening.rangeSaturdayE.setOnRangeChangedListener(new OnRangeChangedListener() {
            @Override
            public void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser) {
                pickupTiming.pick_saturday_second_opentime = convertToHHMM(leftValue);
                pickupTiming.pick_saturday_second_closetime = convertToHHMM(rightValue);
                updateTextViews();
            }

            @Override
            public void onStartTrackingTouch(RangeSeekBar view, boolean isLeft) {

            }

            @Override
            public void onStopTrackingTouch(RangeSeekBar view, boolean isLeft) {

            }
        });
        // The Sunday evening bar is the last of the seven evening bindings.
        fragmentSettingsCollectionHoursBinding.llOpeningHoursEvening.rangeSundayE.setOnRangeChangedListener(new OnRangeChangedListener() {
            @Override
            public void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser) {
                pickupTiming.pick_sunday_second_opentime = convertToHHMM(leftValue);
                pickupTiming.pick_sunday_second_closetime = convertToHHMM(rightValue);
                updateTextViews();
            }

            @Override
            public void onStartTrackingTouch(RangeSeekBar view, boolean isLeft) {

            }

            @Override
            public void onStopTrackingTouch(RangeSeekBar view, boolean isLeft) {

            }
        });

        // The evening dialog title names the evening slot. The dialog receives the "_second_"
        // strings and returns a new pair that is stored as given.
        fragmentSettingsCollectionHoursBinding.llOpeningHoursEvening.tvEditMondayE.setOnClickListener(view -> {

            TimeRangePickerFragment instance = TimeRangePickerFragment.getInstance("Set monday evening time", pickupTiming.pick_monday_second_opentime, pickupTiming.pick_monday_second_closetime);
            instance.show(getActivity().getSupportFragmentManager(), "time");
            instance.setDialogDismissListener(new FilterDialogDismissListener() {
                @Override
                public void onDialogDismiss(String from, String to) {
                    // The evening bars use the "_second_" fields. The same "hh:mm a" rule applies
                    // to the strings stored here.
                    pickupTiming.pick_monday_second_opentime = from;
                    pickupTiming.pick_monday_second_closetime = to;
                    updateTextViews();
                    fragmentSettingsCollectionHoursBinding.llOpeningHoursEvening.rangeMondayE.setProgress(convertToMinutes(pickupTiming.pick_monday_second_opentime), convertToMinutes(pickupTiming.pick_monday_second_closetime));
                }

                @Override
                public void onDialogDismiss(String filter, String from, String to) {

                }

                @Override
                public void onDialogDismiss(Date from, Date to) {

                }
            });


        });
        // The Tuesday evening dialog updates the Tuesday "_second_" fields and then the
        // rangeTuesdayE bar.
        fragmentSettingsCollectionHoursBinding.llOpeningHoursEvening.tvEditTuesdayE.setOnClickListener(view -> {

            TimeRangePickerFragment instance = TimeRangePickerFragment.getInstance("Set tuesday evening time", pickupTiming.pick_tuesday_second_opentime, pickupTiming.pick_tuesday_second_closetime);
            instance.show(getActivity().getSupportFragmentManager(), "time");
            instance.setDialogDismissListener(new FilterDialogDismissListener() {
                @Override
                public void onDialogDismiss(String from, String to) {
                    pickupTiming.pick_tuesday_second_opentime = from;
                    pickupTiming.pick_tuesday_second_closetime = to;
                    updateTextViews();
                    fragmentSettingsCollectionHoursBinding.llOpeningHoursEvening.rangeTuesdayE.setProgress(convertToMinutes(pickupTiming.pick_tuesday_second_opentime), convertToMinutes(pickupTiming.pick_tuesday_second_closetime));
                }

                @Override
                public void onDialogDismiss(String filter, String from, String to) {

                }

                @Override
                public void onDialogDismiss(Date from, Date to) {

                }
            });


        });
        // The Wednesday evening dialog follows the same sequence and affects only the Wednesday
        // evening slot.
        fragmentSettingsCollectionHoursBinding.llOpeningHoursEvening.tvEditWednesdayE.setOnClickListener(view -> {

            TimeRangePickerFragment instance = TimeRangePickerFragment.getInstance("Set wednesday evening time", pickupTiming.pick_wednesday_second_opentime, pickupTiming.pick_wednesday_second_closetime);
            instance.show(getActivity().getSupportFragmentManager(), "time");
            instance.setDialogDismissListener(new FilterDialogDismissListener() {
                @Override
                public void onDialogDismiss(String from, String to) {
                    pickupTiming.pick_wednesday_second_opentime = from;
                    pickupTiming.pick_wednesday_second_closetime = to;
                    updateTextViews();
                    fragmentSettingsCollectionHoursBinding.llOpeningHoursEvening.rangeWednesdayE.setProgress(convertToMinutes(pickupTiming.pick_wednesday_second_opentime), convertToMinutes(pickupTiming.pick_wednesday_second_closetime));
                }

                @Override
                public void onDialogDismiss(String filter, String from, String to) {

                }

                @Override
                public void onDialogDismiss(Date from, Date to) {

                }
            });


        });
        // The Thursday evening dialog writes the Thursday "_second_" pair. tvEditThursdayE is
        // disabled while Thursday is closed.
        fragmentSettingsCollectionHoursBinding.llOpeningHoursEvening.tvEditThursdayE.setOnClickListener(view -> {

            TimeRangePickerFragment instance = TimeRangePickerFragment.getInstance("Set thursday evening time", pickupTiming.pick_thursday_second_opentime, pickupTiming.pick_thursday_second_closetime);
            instance.show(getActivity().getSupportFragmentManager(), "time");
            instance.setDialogDismissListener(new FilterDialogDismissListener() {
                @Override
                public void onDialogDismiss(String from, String to) {
                    pickupTiming.pick_thursday_second_opentime = from;
                    pickupTiming.pick_thursday_second_closetime = to;
                    updateTextViews();
                    fragmentSettingsCollectionHoursBinding.llOpeningHoursEvening.rangeThursdayE.setProgress(convertToMinutes(pickupTiming.pick_thursday_second_opentime), convertToMinutes(pickupTiming.pick_thursday_second_closetime));
                }

                @Override
                public void onDialogDismiss(String filter, String from, String to) {

                }

                @Override
                public void onDialogDismiss(Date from, Date to) {

                }
            });


        });
        // The Friday evening dialog stores its result and moves rangeFridayE to match.
        fragmentSettingsCollectionHoursBinding.llOpeningHoursEvening.tvEditFridayE.setOnClickListener(view -> {

            TimeRangePickerFragment instance = TimeRangePickerFragment.getInstance("Set friday evening time", pickupTiming.pick_friday_second_opentime, pickupTiming.pick_friday_second_closetime);
            instance.show(getActivity().getSupportFragmentManager(), "time");
            instance.setDialogDismissListener(new FilterDialogDismissListener() {
                @Override
                public void onDialogDismiss(String from, String to) {
                    pickupTiming.pick_friday_second_opentime = from;
                    pickupTiming.pick_friday_second_closetime = to;
                    updateTextViews();
                    fragmentSettingsCollectionHoursBinding.llOpeningHoursEvening.rangeFridayE.setProgress(convertToMinutes(pickupTiming.pick_friday_second_opentime), convertToMinutes(pickupTiming.pick_friday_second_closetime));
                }

                @Override
                public void onDialogDismiss(String filter, String from, String to) {

                }

                @Override
                public void onDialogDismiss(Date from, Date to) {

                }
            });


        });
        // The Saturday evening dialog edits only the Saturday "_second_" pair.
        fragmentSettingsCollectionHoursBinding.llOpeningHoursEvening.tvEditSaturdayE.setOnClickListener(view -> {

            TimeRangePickerFragment instance = TimeRangePickerFragment.getInstance("Set saturday evening time", pickupTiming.pick_saturday_second_opentime, pickupTiming.pick_saturday_second_closetime);
            instance.show(getActivity().getSupportFragmentManager(), "time");
            instance.setDialogDismissListener(new FilterDialogDismissListener() {
                @Override
                public void onDialogDismiss(String from, String to) {
                    pickupTiming.pick_saturday_second_opentime = from;
                    pickupTiming.pick_saturday_second_closetime = to;
                    updateTextViews();
                    fragmentSettingsCollectionHoursBinding.llOpeningHoursEvening.rangeSaturdayE.setProgress(convertToMinutes(pickupTiming.pick_saturday_second_opentime), convertToMinutes(pickupTiming.pick_saturday_second_closetime));
                }

                @Override
                public void onDialogDismiss(String filter, String from, String to) {

                }

                @Override
                public void onDialogDismiss(Date from, Date to) {

                }
            });


        });
        // The Sunday evening dialog is the last of the fourteen edit buttons wired in these two
        // methods.
        fragmentSettingsCollectionHoursBinding.llOpeningHoursEvening.tvEditSundayE.setOnClickListener(view -> {

            TimeRangePickerFragment instance = TimeRangePickerFragment.getInstance("Set sunday evening time", pickupTiming.pick_sunday_second_opentime, pickupTiming.pick_sunday_second_closetime);
            instance.show(getActivity().getSupportFragmentManager(), "time");
            instance.setDialogDismissListener(new FilterDialogDismissListener() {
                @Override
                public void onDialogDismiss(String from, String to) {
                    pickupTiming.pick_sunday_second_opentime = from;
                    pickupTiming.pick_sunday_second_closetime = to;
                    updateTextViews();
                    fragmentSettingsCollectionHoursBinding.llOpeningHoursEvening.rangeSundayE.setProgress(convertToMinutes(pickupTiming.pick_sunday_second_opentime), convertToMinutes(pickupTiming.pick_sunday_second_closetime));
                }

                @Override
                public void onDialogDismiss(String filter, String from, String to) {

                }

                @Override
                public void onDialogDismiss(Date from, Date to) {

                }
            });


        });
    }

    /**
     * There is one listener per day, shared by that day's morning and evening switches, because
     * pickupTiming keeps a single status per day. Open is stored as an empty string and closed as
     * "Close". updateViews reads anything other than "close", in any letter case, as open. Both
     * switches get the new text and both halves are enabled or disabled together, and both
     * switches are set to the same checked state.
     */
    CompoundButton.OnCheckedChangeListener mondayCheckListener = (compoundButton, checked) -> {
        // Both switches are synced first. When the other switch's state changes, setChecked raises
        // this same listener again before the lines below run. In that nested call both switches
        // already match, so it sets the text, status and enabled state and returns, and this outer
        // call then repeats the same writes. For example, turning swMondayM off runs the body
        // twice, both times with checked false.
        fragmentSettingsCollectionHoursBinding.llOpeningHoursMorning.swMondayM.setChecked(checked);
        fragmentSettingsCollectionHoursBinding.llOpeningHoursEvening.swMondayE.setChecked(checked);
        if (checked) {
            fragmentSettingsCollectionHoursBinding.llOpeningHoursMorning.swMondayM.setText("Open");
            fragmentSettingsCollectionHoursBinding.llOpeningHoursEvening.swMondayE.setText("Open");
            // saveDetails sends this value unchanged, so an open Monday goes out with an empty
            // pick_monday_status string.
            pickupTiming.pick_monday_status = "";
        } else {
            fragmentSettingsCollectionHoursBinding.llOpeningHoursMorning.swMondayM.setText("Closed");
            fragmentSettingsCollectionHoursBinding.llOpeningHoursEvening.swMondayE.setText("Closed");
            pickupTiming.pick_monday_status = "Close";
        }


        // Disabling the bars and edit buttons leaves the day's times in pickupTiming untouched, so
        // a closed day still sends its last times with the status.
        fragmentSettingsCollectionHoursBinding.llOpeningHoursMorning.rangeMondayM.setEnabled(checked);
        fragmentSettingsCollectionHoursBinding.llOpeningHoursEvening.rangeMondayE.setEnabled(checked);

        // The edit buttons follow the bars, so a closed day can be changed neither by dragging nor
        // through the dialog until it is switched on again.
        fragmentSettingsCollectionHoursBinding.llOpeningHoursMorning.tvEditMondayM.setEnabled(checked);
        fragmentSettingsCollectionHoursBinding.llOpeningHoursEvening.tvEditMondayE.setEnabled(checked);
    };
    /**
     * This is the same sequence as mondayCheckListener, applied to Tuesday's two switches, two
     * bars, two edit buttons and pick_tuesday_status.
     */
    CompoundButton.OnCheckedChangeListener tuesdayCheckListener = (compoundButton, checked) -> {
        fragmentSettingsCollectionHoursBinding.llOpeningHoursMorning.swTuesdayM.setChecked(checked);
        fragmentSettingsCollectionHoursBinding.llOpeningHoursEvening.swTuesdayE.setChecked(checked);
        if (checked) {
            fragmentSettingsCollectionHoursBinding.llOpeningHoursMorning.swTuesdayM.setText("Open");
            fragmentSettingsCollectionHoursBinding.llOpeningHoursEvening.swTuesdayE.setText("Open");
            pickupTiming.pick_tuesday_status = "";
        } else {
            fragmentSettingsCollectionHoursBinding.llOpeningHoursMorning.swTuesdayM.setText("Closed");
            fragmentSettingsCollectionHoursBinding.llOpeningHoursEvening.swTuesdayE.setText("Closed");
            pickupTiming.pick_tuesday_status = "Close";
        }


        fragmentSettingsCollectionHoursBinding.llOpeningHoursMorning.rangeTuesdayM.setEnabled(checked);
        fragmentSettingsCollectionHoursBinding.llOpeningHoursEvening.rangeTuesdayE.setEnabled(checked);

        fragmentSettingsCollectionHoursBinding.llOpeningHoursMorning.tvEditTuesdayM.setEnabled(checked);
        fragmentSettingsCollectionHoursBinding.llOpeningHoursEvening.tvEditTuesdayE.setEnabled(checked);
    };
    /**
     * For Wednesday, turning on either switch turns on the other and enables both Wednesday bars
     * and edit buttons.
     */
    CompoundButton.OnCheckedChangeListener wednesdayCheckListener = (compoundButton, checked) -> {
        fragmentSettingsCollectionHoursBinding.llOpeningHoursMorning.swWednesdayM.setChecked(checked);
        fragmentSettingsCollectionHoursBinding.llOpeningHoursEvening.swWednesdayE.setChecked(checked);
        if (checked) {
            fragmentSettingsCollectionHoursBinding.llOpeningHoursMorning.swWednesdayM.setText("Open");
            fragmentSettingsCollectionHoursBinding.llOpeningHoursEvening.swWednesdayE.setText("Open");
            pickupTiming.pick_wednesday_status = "";
        } else {
            fragmentSettingsCollectionHoursBinding.llOpeningHoursMorning.swWednesdayM.setText("Closed");
            fragmentSettingsCollectionHoursBinding.llOpeningHoursEvening.swWednesdayE.setText("Closed");
            pickupTiming.pick_wednesday_status = "Close";
        }


        fragmentSettingsCollectionHoursBinding.llOpeningHoursMorning.rangeWednesdayM.setEnabled(checked);
        fragmentSettingsCollectionHoursBinding.llOpeningHoursEvening.rangeWednesdayE.setEnabled(checked);

        fragmentSettingsCollectionHoursBinding.llOpeningHoursMorning.tvEditWednesdayM.setEnabled(checked);
        fragmentSettingsCollectionHoursBinding.llOpeningHoursEvening.tvEditWednesdayE.setEnabled(checked);
    };
    /**
     * The Thursday listener writes pick_thursday_status as "" when open and "Close" when closed.
     */
    CompoundButton.OnCheckedChangeListener thursdayCheckListener = (compoundButton, checked) -> {
        fragmentSettingsCollectionHoursBinding.llOpeningHoursMorning.swThursdayM.setChecked(checked);
        fragmentSettingsCollectionHoursBinding.llOpeningHoursEvening.swThursdayE.setChecked(checked);
        if (checked) {
            fragmentSettingsCollectionHoursBinding.llOpeningHoursMorning.swThursdayM.setText("Open");
            fragmentSettingsCollectionHoursBinding.llOpeningHoursEvening.swThursdayE.setText("Open");
            pickupTiming.pick_thursday_status = "";
        } else {
            fragmentSettingsCollectionHoursBinding.llOpeningHoursMorning.swThursdayM.setText("Closed");
            fragmentSettingsCollectionHoursBinding.llOpeningHoursEvening.swThursdayE.setText("Closed");
            pickupTiming.pick_thursday_status = "Close";
        }


        fragmentSettingsCollectionHoursBinding.llOpeningHoursMorning.rangeThursdayM.setEnabled(checked);
        fragmentSettingsCollectionHoursBinding.llOpeningHoursEvening.rangeThursdayE.setEnabled(checked);

        fragmentSettingsCollectionHoursBinding.llOpeningHoursMorning.tvEditThursdayM.setEnabled(checked);
        fragmentSettingsCollectionHoursBinding.llOpeningHoursEvening.tvEditThursdayE.setEnabled(checked);
    };
    /**
     * The Friday listener keeps swFridayM and swFridayE in the same checked state.
     */
    CompoundButton.OnCheckedChangeListener fridayCheckListener = (compoundButton, checked) -> {
        fragmentSettingsCollectionHoursBinding.llOpeningHoursMorning.swFridayM.setChecked(checked);
        fragmentSettingsCollectionHoursBinding.llOpeningHoursEvening.swFridayE.setChecked(checked);
        if (checked) {
            fragmentSettingsCollectionHoursBinding.llOpeningHoursMorning.swFridayM.setText("Open");
            fragmentSettingsCollectionHoursBinding.llOpeningHoursEvening.swFridayE.setText("Open");
            pickupTiming.pick_friday_status = "";
        } else {
            fragmentSettingsCollectionHoursBinding.llOpeningHoursMorning.swFridayM.setText("Closed");
            fragmentSettingsCollectionHoursBinding.llOpeningHoursEvening.swFridayE.setText("Closed");
            pickupTiming.pick_friday_status = "Close";
        }


        fragmentSettingsCollectionHoursBinding.llOpeningHoursMorning.rangeFridayM.setEnabled(checked);
        fragmentSettingsCollectionHoursBinding.llOpeningHoursEvening.rangeFridayE.setEnabled(checked);

        fragmentSettingsCollectionHoursBinding.llOpeningHoursMorning.tvEditFridayM.setEnabled(checked);
        fragmentSettingsCollectionHoursBinding.llOpeningHoursEvening.tvEditFridayE.setEnabled(checked);
    };
    /**
     * The Saturday listener enables or disables both Saturday slots together, because the day has
     * only one status.
     */
    CompoundButton.OnCheckedChangeListener saturdayCheckListener = (compoundButton, checked) -> {
        fragmentSettingsCollectionHoursBinding.llOpeningHoursMorning.swSaturdayM.setChecked(checked);
        fragmentSettingsCollectionHoursBinding.llOpeningHoursEvening.swSaturdayE.setChecked(checked);
        if (checked) {
            fragmentSettingsCollectionHoursBinding.llOpeningHoursMorning.swSaturdayM.setText("Open");
            fragmentSettingsCollectionHoursBinding.llOpeningHoursEvening.swSaturdayE.setText("Open");
            pickupTiming.pick_saturday_status = "";
        } else {
            fragmentSettingsCollectionHoursBinding.llOpeningHoursMorning.swSaturdayM.setText("Closed");
            fragmentSettingsCollectionHoursBinding.llOpeningHoursEvening.swSaturdayE.setText("Closed");
            pickupTiming.pick_saturday_status = "Close";
        }


        fragmentSettingsCollectionHoursBinding.llOpeningHoursMorning.rangeSaturdayM.setEnabled(checked);
        fragmentSettingsCollectionHoursBinding.llOpeningHoursEvening.rangeSaturdayE.setEnabled(checked);

        fragmentSettingsCollectionHoursBinding.llOpeningHoursMorning.tvEditSaturdayM.setEnabled(checked);
        fragmentSettingsCollectionHoursBinding.llOpeningHoursEvening.tvEditSaturdayE.setEnabled(checked);
    };
    /**
     * The Sunday listener completes the seven shared per-day listeners.
     */
    CompoundButton.OnCheckedChangeListener sundayCheckListener = (compoundButton, checked) -> {
        fragmentSettingsCollectionHoursBinding.llOpeningHoursMorning.swSundayM.setChecked(checked);
        fragmentSettingsCollectionHoursBinding.llOpeningHoursEvening.swSundayE.setChecked(checked);
        if (checked) {
            fragmentSettingsCollectionHoursBinding.llOpeningHoursMorning.swSundayM.setText("Open");
            fragmentSettingsCollectionHoursBinding.llOpeningHoursEvening.swSundayE.setText("Open");
            pickupTiming.pick_sunday_status = "";
        } else {
            fragmentSettingsCollectionHoursBinding.llOpeningHoursMorning.swSundayM.setText("Closed");
            fragmentSettingsCollectionHoursBinding.llOpeningHoursEvening.swSundayE.setText("Closed");
            pickupTiming.pick_sunday_status = "Close";
        }


        fragmentSettingsCollectionHoursBinding.llOpeningHoursMorning.rangeSundayM.setEnabled(checked);
        fragmentSettingsCollectionHoursBinding.llOpeningHoursEvening.rangeSundayE.setEnabled(checked);

        fragmentSettingsCollectionHoursBinding.llOpeningHoursMorning.tvEditSundayM.setEnabled(checked);
        fragmentSettingsCollectionHoursBinding.llOpeningHoursEvening.tvEditSundayE.setEnabled(checked);
    };


    /**
     * Attaches one shared per-day listener to both switches of that day.
     */
    private void switchListeners() {
        // setOnCheckedChangeListener replaces any earlier listener on a switch, so attaching them
        // again when the view is recreated does not double the callbacks.
        fragmentSettingsCollectionHoursBinding.llOpeningHoursMorning.swMondayM.setOnCheckedChangeListener(mondayCheckListener);
        fragmentSettingsCollectionHoursBinding.llOpeningHoursMorning.swTuesdayM.setOnCheckedChangeListener(tuesdayCheckListener);
        fragmentSettingsCollectionHoursBinding.llOpeningHoursMorning.swWednesdayM.setOnCheckedChangeListener(wednesdayCheckListener);
        fragmentSettingsCollectionHoursBinding.llOpeningHoursMorning.swThursdayM.setOnCheckedChangeListener(thursdayCheckListener);
        fragmentSettingsCollectionHoursBinding.llOpeningHoursMorning.swFridayM.setOnCheckedChangeListener(fridayCheckListener);
        fragmentSettingsCollectionHoursBinding.llOpeningHoursMorning.swSaturdayM.setOnCheckedChangeListener(saturdayCheckListener);
        fragmentSettingsCollectionHoursBinding.llOpeningHoursMorning.swSundayM.setOnCheckedChangeListener(sundayCheckListener);

        // The evening switches reuse the listener objects from the morning switches. Toggling
        // either switch of a day runs the same code and updates both halves.
        fragmentSettingsCollectionHoursBinding.llOpeningHoursEvening.swMondayE.setOnCheckedChangeListener(mondayCheckListener);
        fragmentSettingsCollectionHoursBinding.llOpeningHoursEvening.swTuesdayE.setOnCheckedChangeListener(tuesdayCheckListener);
        fragmentSettingsCollectionHoursBinding.llOpeningHoursEvening.swWednesdayE.setOnCheckedChangeListener(wednesdayCheckListener);
        fragmentSettingsCollectionHoursBinding.llOpeningHoursEvening.swThursdayE.setOnCheckedChangeListener(thursdayCheckListener);
        fragmentSettingsCollectionHoursBinding.llOpeningHoursEvening.swFridayE.setOnCheckedChangeListener(fridayCheckListener);
        fragmentSettingsCollectionHoursBinding.llOpeningHoursEvening.swSaturdayE.setOnCheckedChangeListener(saturdayCheckListener);
        fragmentSettingsCollectionHoursBinding.llOpeningHoursEvening.swSundayE.setOnCheckedChangeListener(sundayCheckListener);

    }

    /**
     * Sends the whole of pickupTiming, minus a few record keys, as string values. After a
     * successful reply it reloads the restaurant.
     */
    private void saveDetails() throws JSONException {

        if (getActivity() != null) {
            // show is posted to the UI thread and skipped when the fragment is no longer attached
            // to an activity.
            getActivity().runOnUiThread(() -> progressDialog.show());
        }

        // Collects the body as flat string pairs. HashMap has no fixed order, so the fields are
        // sent in no particular order.
        Map<String, String> restaurantTimingMap = new HashMap<>();
        // Gson leaves out fields that are null by default, so null timing fields are not sent at
        // all.
        String timings = new Gson().toJson(pickupTiming);
        // Going through Gson and then JSONObject gives the JSON names Gson uses for each field, so
        // the keys sent are the serialized names of RestaurantTiming's fields.
        JSONObject object = new JSONObject(timings);

        Iterator<String> jsonFields = object.keys();
        // For example, for the keys id and pick_monday_status with the value "Close", the loop
        // skips id and puts pick_monday_status with "Close" into the map. A key that is not in the
        // exclusion list is always copied.
        while (jsonFields.hasNext()) {
            String key = jsonFields.next();
            // On Android's org.json, getString returns numbers and booleans in their text form, so
            // every value goes out as a string.
            String value = object.getString(key);
            // These keys identify the record or are not edited on this screen, so they are kept
            // out of the body. The comparison ignores letter case.
            if (key.equalsIgnoreCase("id") || key.equalsIgnoreCase("created_date") || key.equalsIgnoreCase("restaurant_id") || key.equalsIgnoreCase("pick_working_time"))
                continue;
            // JSONObject keys are unique, so each key is put into the map once.
            restaurantTimingMap.put(key, value);
        }

        // The outer map holds Object values because its one entry is the nested field map rather
        // than a string.
        Map<String, Object> params = new HashMap<>();
        // The body has the shape {"restaurant_timing": {field: "text", ...}}, with all fields
        // flattened to strings.
        params.put("restaurant_timing", restaurantTimingMap);

        // The parsed RestaurantUser in the reply is not used. On success the fresh record comes
        // from fetchProfile instead.
        AndroidNetworking.post(ApiEndPoints.restaurants + loggedInRestaurant.id)
                .addApplicationJsonBody(params)
                .build()
                .getAsObject(RestaurantUser.class, new ParsedRequestListener<RestaurantUser>() {

                    @Override
                    public void onResponse(RestaurantUser response) {
                        // The dialog is closed here and fetchProfile shows it again at once for
                        // the follow-up request.
                        if (getActivity() != null)

                            getActivity().runOnUiThread(() -> progressDialog.dismiss());
                        // fetchProfile is wrapped so an exception while starting the reload is
                        // printed instead of leaving the network callback. The save itself has
                        // already succeeded by this point.
                        try {
                            fetchProfile();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(ANError anError) {
                        // On failure the dialog closes and a message is shown. The edits stay in
                        // pickupTiming and on screen.
                        if (getActivity() != null)

                            getActivity().runOnUiThread(() -> {
                                progressDialog.dismiss();
                                // getActivity is checked again inside the runnable because the
                                // fragment can detach between posting the runnable and running it.
                                if (getActivity() != null)
                                    Toast.makeText(getActivity(), "Could not update collection hours", Toast.LENGTH_SHORT).show();
                            });

                    }
                });
    }

    /**
     * Fetches the restaurant again after a save, stores it, and redraws the screen from the stored
     * copy.
     */
    private void fetchProfile() {

        // The progress dialog is shown again for the reload, so it stays visible from the save
        // through the re-fetch.
        if (getActivity() != null) {
            getActivity().runOnUiThread(() -> progressDialog.show());
        }


        // This is a GET on the same restaurants URL used for the save. The reply is read as a raw
        // JSONObject, so Gson can map the whole reply into a RestaurantUser below.
        AndroidNetworking.get(ApiEndPoints.restaurants + loggedInRestaurant.id)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {

                    @Override
                    public void onResponse(JSONObject response) {
                        // The dialog closes before the reply is parsed, so it is gone even if
                        // parsing or redrawing fails.
                        if (getActivity() != null)

                            getActivity().runOnUiThread(() -> progressDialog.dismiss());
                        try {
                            // The stored copy is written first, so site_setting is read from that
                            // copy. loggedInRestaurant is then reloaded from preferences so the
                            // field and the stored record agree.
                            myApp.getMyPreferences().saveLoggedInRestaurant(new Gson().fromJson(response.toString(), RestaurantUser.class));
                            myApp.getMyPreferences().saveSiteSettings(myApp.getMyPreferences().getLoggedInRestaurant().site_setting);
                            loggedInRestaurant = myApp.getMyPreferences().getLoggedInRestaurant();

                            // pickupTiming must be repointed here. The old object no longer
                            // belongs to loggedInRestaurant, and later edits would otherwise go to
                            // a stale copy.
                            pickupTiming = loggedInRestaurant.restaurant_timing;
                            // updateViews rebinds the bars and switches to the new object. The
                            // listeners read the pickupTiming field on every call, so from here on
                            // they edit the fresh record. The labels are redrawn afterwards so
                            // they match.
                            updateViews();
                            updateTextViews();
                        } catch (Exception e) {
                            // Any failure while parsing, storing or redrawing, including a binding
                            // that is already null after the views are gone, is printed, and the
                            // screen keeps its earlier values.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(ANError anError) {
                        // A failed reload only closes the dialog and shows no message.
                        // pickupTiming still points at the object that was just sent, so the
                        // screen and loggedInRestaurant keep the edited values.
                        if (getActivity() != null)

                            getActivity().runOnUiThread(() -> progressDialog.dismiss());

                    }
                });
    }

    /**
     * Turns a range-bar position in minutes since midnight into the 12-hour text stored in
     * pickupTiming. Fractions of a minute are truncated. For example, 570.0 gives 9 hours and 30
     * minutes, then "09:30", then "09:30 AM".
     */
    private String convertToHHMM(float time) {
        // time % 60 is a float remainder that is cut down afterwards. For example, 1185.0 gives 19
        // and 45, then "19:45", then "07:45 PM". 59.9 gives 0 and 59, then "00:59", then "12:59
        // AM".
        String value = String.format("%02d:%02d",
                (int) (time / 60),
                (int) (time % 60));
        // The 24-hour text is reformatted into the 12-hour form that convertToMinutes reads back,
        // so a bar position and its stored text convert in both directions.
        value = CommonFunctions.formatUnknownDateTime(value, "HH:mm", "hh:mm a");

        return value;
    }

    /**
     * This is the inverse of convertToHHMM. The text must be in the "hh:mm a" form so it can be
     * turned into "HH:mm" and split. For example, "07:45 PM" becomes "19:45", which is 19 * 60 +
     * 45 = 1185. If the converted text does not split into two numeric parts around a colon,
     * parseInt or the array index throws.
     */
    private int convertToMinutes(String s) {
        // For example, "12:05 AM" becomes "00:05", which gives 0 * 60 + 5 = 5, while "12:05 PM"
        // becomes "12:05", which gives 725.
        String[] parts = CommonFunctions.formatUnknownDateTime(s, "hh:mm a", "HH:mm").split(":");

        return Integer.parseInt(parts[0]) * 60 + Integer.parseInt(parts[1]);
    }


    /**
     * Runs when the view is torn down, but the fragment itself and its pickupTiming reference
     * remain.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The fragment can outlive its views, for example on the back stack, so the binding is
        // dropped here. Any late network callback that reaches the binding after this point finds
        // null.
        fragmentSettingsCollectionHoursBinding = null;
    }
}
