/*
 * Shows a partner's home dashboard: cash-flow and order-count figures per payment type and period,
 * a bar chart of invoice totals, media pages, review stats, a scrolling message strip, and a
 * banner when today's service is closed. onCreateView inflates the binding and initViews
 * configures the media list and the chart. onViewCreated then starts two background threads, and
 * each one queues an AndroidNetworking request. The overview response is stored in overViewModel,
 * and updateViews passes it to the stat, media and chart helpers; toggle-group listeners later
 * re-run those helpers against the same stored model. Every callback checks that the binding still
 * exists, because onDestroyView cancels both tagged requests and nulls it.
 */
package com.alrovik.partner1.fragments;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.ParsedRequestListener;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.alrovik.partner1.MyApp;
import com.alrovik.partner1.R;
import com.alrovik.partner1.adapters.MediaAdapter;
import com.alrovik.partner1.base.BaseFragment;
import com.alrovik.partner1.common.Validators;
import com.alrovik.partner1.common.printer.AidlUtil;
import com.alrovik.partner1.databinding.FragmentHomeBinding;
import com.alrovik.partner1.models.Invoice;
import com.alrovik.partner1.models.OverViewModel;
import com.alrovik.partner1.models.PartnerMedia;
import com.alrovik.partner1.models.PartnerMessages;
import com.alrovik.partner1.network.ApiEndPoints;

import java.util.ArrayList;
import java.util.List;

/**
 * Uses myApp, loggedInRestaurant and progressDialog without declaring them, so they are inherited
 * from BaseFragment. myApp supplies the currency symbol, date formatting, today's day name and
 * stored preferences.
 */
public class HomeFragment extends BaseFragment {

    /**
     * Non-null only between onCreateView and onDestroyView. Every async path checks it before
     * touching views, because responses and posted runnables can arrive after the view is gone.
     */
    private FragmentHomeBinding fragmentHomeBinding;
    /**
     * Holds the last overview response and stays null until the first successful fetch. The
     * cash-flow and chart handlers do nothing while it is null.
     */
    private OverViewModel overViewModel;
    /**
     * Backing list for the media pager. setUpMedia clears and refills it on each overview, then
     * tells mediaAdapter to redraw.
     */
    private ArrayList<PartnerMedia> mediaArrayList = new ArrayList<>();
    private MediaAdapter mediaAdapter;
    /**
     * Messages from the latest partner-message response, cleared before each refill so a second
     * response never appends to old entries.
     */
    private final ArrayList<PartnerMessages> massageArraylist = new ArrayList<>();

    /**
     * The framework re-creates fragments through a public no-argument constructor, so nothing is
     * passed in here.
     */
    public HomeFragment() {
    }

    /**
     * Plain factory that bundles no arguments, so a re-created instance starts exactly like a new
     * one.
     */
    public static HomeFragment getInstance() {
        return new HomeFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned root view to the
        // container itself.
        fragmentHomeBinding = FragmentHomeBinding.inflate(inflater, container, false);
        return fragmentHomeBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The overview fetch needs a logged-in restaurant, but messages are fetched regardless.
        // Listeners are attached after both threads start. Since overViewModel is still null at
        // that point, the cash-flow and chart handlers return early if tapped before the response.
        try {
            // fetch data
            if (loggedInRestaurant != null)
                fetchData();

            fetchMessage();

            // set listeners
            setListeners();
        } catch (Exception e) {
            // Any failure here is only logged; the screen keeps whatever initViews set up.
            e.printStackTrace();
        }
    }

    @Override
    protected void manageIntents() {
        super.manageIntents();
    }

    @Override
    protected void initViews(View view) {
        super.initViews(view);
        try {
            // The adapter is built over mediaArrayList, which starts empty; its content arrives
            // later through setUpMedia.
            mediaAdapter = new MediaAdapter(mediaArrayList);
            // A horizontal layout plus a PagerSnapHelper makes the list behave like a pager, so a
            // fling settles on exactly one item.
            fragmentHomeBinding.lHomeMedia.rvMedia.setLayoutManager(new LinearLayoutManager(getActivity(),
                    RecyclerView.HORIZONTAL, false));
            fragmentHomeBinding.lHomeMedia.rvMedia.setAdapter(mediaAdapter);
            SnapHelper snapHelper = new PagerSnapHelper();
            snapHelper.attachToRecyclerView(fragmentHomeBinding.lHomeMedia.rvMedia);
            // The indicator row is bound to the same RecyclerView so it follows whichever page is
            // snapped in.
            fragmentHomeBinding.lHomeMedia.mediaIndicators.attachToRecyclerView(fragmentHomeBinding.lHomeMedia.rvMedia);
            // The media block stays hidden until an overview arrives with at least one media item.
            fragmentHomeBinding.lHomeMedia.llMedia.setVisibility(View.GONE);

            // Styles the chart as a bare bar strip: values above bars, no description or legend,
            // and both Y axes without labels, grid or line. The X axis shows only its labels, at
            // the bottom.
            fragmentHomeBinding.lHomePaymentChart.barChart.setDrawValueAboveBar(true);
            fragmentHomeBinding.lHomePaymentChart.barChart.setFitBars(false);
            fragmentHomeBinding.lHomePaymentChart.barChart.setDescription(null);
            fragmentHomeBinding.lHomePaymentChart.barChart.getLegend().setEnabled(false);
            fragmentHomeBinding.lHomePaymentChart.barChart.getAxisLeft().setDrawLabels(false);
            fragmentHomeBinding.lHomePaymentChart.barChart.getAxisLeft().setDrawGridLines(false);
            fragmentHomeBinding.lHomePaymentChart.barChart.getAxisLeft().setDrawAxisLine(false);
            fragmentHomeBinding.lHomePaymentChart.barChart.getAxisRight().setDrawLabels(false);
            fragmentHomeBinding.lHomePaymentChart.barChart.getAxisRight().setDrawGridLines(false);
            fragmentHomeBinding.lHomePaymentChart.barChart.getAxisRight().setDrawAxisLine(false);
            fragmentHomeBinding.lHomePaymentChart.barChart.getXAxis().setDrawAxisLine(false);
            fragmentHomeBinding.lHomePaymentChart.barChart.getXAxis().setDrawGridLines(false);
            // Granularity 1 keeps X labels at whole numbers. This matches the integer index each
            // chart setup method gives a bar, and the label list it passes to
            // IndexAxisValueFormatter.
            fragmentHomeBinding.lHomePaymentChart.barChart.getXAxis().setGranularity(1f);
            fragmentHomeBinding.lHomePaymentChart.barChart.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
            // Zoom and scaling are turned off so the bars keep a fixed layout that lines up with
            // their labels.
            fragmentHomeBinding.lHomePaymentChart.barChart.setDoubleTapToZoomEnabled(false);
            fragmentHomeBinding.lHomePaymentChart.barChart.setDoubleTapToZoomEnabled(false);
            fragmentHomeBinding.lHomePaymentChart.barChart.setPinchZoom(false);
            fragmentHomeBinding.lHomePaymentChart.barChart.setScaleEnabled(false);

            // The closed banner starts hidden; updateViews shows it only when today's status
            // fields call for it.
            fragmentHomeBinding.cvCloseInstructions.setVisibility(View.GONE);
        } catch (IllegalStateException e) {
            // Only IllegalStateException is caught here, so other exceptions thrown during setup
            // propagate to the caller.
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // These tags match the ones set in fetchPartnerMessage and fetchOverviews, so pending
        // requests for this view are stopped.
        AndroidNetworking.cancel("fetchPartnerMessageApiCall");
        AndroidNetworking.cancel("overview_api_call");
        mediaAdapter = null;
        // Detaching the adapter before nulling the binding lets the RecyclerView drop its
        // reference to the adapter and its items.
        if (fragmentHomeBinding != null)
            fragmentHomeBinding.lHomeMedia.rvMedia.setAdapter(null);
        fragmentHomeBinding = null;
    }


    /**
     * Spreads the stored overview across the screen. It sets the headline cash-flow and order
     * figures, then their filter-specific versions through the stats helpers, then the media, the
     * review block and the chart for the checked range button. Finally it decides the closed
     * banner from loggedInRestaurant's status fields for today.
     */
    private void updateViews() {
        try {
            // Returns early if the view is gone or the fragment is detached, since network
            // callbacks may run after either happens.
            if (fragmentHomeBinding == null) return;
            if (!isAdded()) return;
            if (overViewModel != null) {
                // The headline cash flow uses cod_price. updateCashFlowStats, called a few lines
                // below, replaces these texts when both a payment-type button and a range button
                // are checked.
                fragmentHomeBinding.lOverviewCashFlow.tvCashFlow.setText(String.format("%s%s",
                        myApp.getCurrencySymbol(),
                        MyApp.df.format(overViewModel.cod_price)));
                // %% prints a literal percent sign, so if MyApp.df renders the value as 12.5 the
                // text reads "12.5% from previous".
                fragmentHomeBinding.lOverviewCashFlow.tvCashFlowPreviousPercentage.setText(String.format("%s%% from previous",
                        MyApp.df.format(overViewModel.previous_cod_percentage)));
                updateCashFlowStats();
                fragmentHomeBinding.lNumberOfOrder.tvOrdersCount.setText(overViewModel.cod_count);
                fragmentHomeBinding.lNumberOfOrder.tvOrdersPercentage.setText(String.format("%s%% from previous",
                        MyApp.df.format(overViewModel.previous_cod_count)));
                updateOrderStats();
                setUpMedia();
                // The count is always written, e.g. 3 gives "New review (3)". The branch below
                // shows the badge and the filled background only when the count is above zero;
                // otherwise it hides them and uses the grey background.
                fragmentHomeBinding.lAverageRatings.tvAvgNewReview.setText("New review" + " (" + overViewModel.new_review_count + ")");
                if (overViewModel.new_review_count > 0) {
                    fragmentHomeBinding.lAverageRatings.rlAvgUnreadCount.setVisibility(View.VISIBLE);
                    fragmentHomeBinding.lAverageRatings.tvAvgNewReview.setVisibility(View.VISIBLE);
                    fragmentHomeBinding.lAverageRatings.llNewReview.setBackgroundResource(R.drawable.bottom_rounded_filled);
                } else {
                    fragmentHomeBinding.lAverageRatings.rlAvgUnreadCount.setVisibility(View.INVISIBLE);
                    fragmentHomeBinding.lAverageRatings.tvAvgNewReview.setVisibility(View.INVISIBLE);
                    fragmentHomeBinding.lAverageRatings.llNewReview.setBackgroundResource(R.drawable.bottom_rounded_filled_grey);
                }
                // final_review drives both the star bar and the "x/5" text, so 4.5 appears as
                // "4.5/5".
                fragmentHomeBinding.lAverageRatings.rating.setRating(overViewModel.final_review);
                fragmentHomeBinding.lAverageRatings.tvTotalreview.setText(overViewModel.total_rating+" "+"total reviews");
                fragmentHomeBinding.lAverageRatings.tvRating.setText(overViewModel.final_review + "/5");


                // The chart follows the range toggle's current checked button, so a refresh keeps
                // the user's chosen range. With no button checked, no chart is built.
                int selectedMonth = fragmentHomeBinding.lHomePaymentChart.btnRangeGroup.getCheckedButtonId();
                if (selectedMonth == R.id.btnThisMonth)
                    setUpThisMonthChart();
                else if (selectedMonth == R.id.btnLastMonth)
                    setUpLastMonthChart();
                else if (selectedMonth == R.id.btnThisYear)
                    setUpThisYearChart();
            }

            // a non-empty day status means that service is closed today
            boolean isClosed = false;
            // A non-empty <day>_status closes delivery, and a non-empty
            // restaurant_timing.pick_<day>_status closes pickup. For example, monday_status "x"
            // with an empty pick_monday_status gives "Currently closed for delivery ". If both are
            // empty, isClosed stays false.
            String closedText = "";

            // getTodayDay is matched case-insensitively against English day names, and any other
            // value matches no branch, which hides the banner. Each day repeats the same three-way
            // test on its own pair of fields.
            if(myApp.getTodayDay().equalsIgnoreCase("monday")){
                // Both fields being non-empty is tested first, so the combined pickup-and-delivery
                // text wins over the single-service texts.
                if(!loggedInRestaurant.monday_status.equalsIgnoreCase("")&&!loggedInRestaurant.restaurant_timing.pick_monday_status.equalsIgnoreCase("")){
                    isClosed = true;
                    closedText = "Currently closed for pickup and delivery ";
                }else if(loggedInRestaurant.monday_status.equalsIgnoreCase("")&&!loggedInRestaurant.restaurant_timing.pick_monday_status.equalsIgnoreCase("")){
                    isClosed = true;
                    closedText = "Currently closed for pickup ";
                }else if(!loggedInRestaurant.monday_status.equalsIgnoreCase("")&&loggedInRestaurant.restaurant_timing.pick_monday_status.equalsIgnoreCase("")){
                    isClosed = true;
                    closedText = "Currently closed for delivery ";
                }
            }else if(myApp.getTodayDay().equalsIgnoreCase("tuesday")) {
                if (!loggedInRestaurant.tuesday_status.equalsIgnoreCase("") && !loggedInRestaurant.restaurant_timing.pick_tuesday_status.equalsIgnoreCase("")) {
                    isClosed = true;
                    closedText = "Currently closed for pickup and delivery ";
                } else if (loggedInRestaurant.tuesday_status.equalsIgnoreCase("") && !loggedInRestaurant.restaurant_timing.pick_tuesday_status.equalsIgnoreCase("")) {
                    isClosed = true;
                    closedText = "Currently closed for pickup ";
                } else if (!loggedInRestaurant.tuesday_status.equalsIgnoreCase("") && loggedInRestaurant.restaurant_timing.pick_tuesday_status.equalsIgnoreCase("")) {
                    isClosed = true;
                    closedText = "Currently closed for delivery ";
                }
            }else if(myApp.getTodayDay().equalsIgnoreCase("wednesday")) {
                if (!loggedInRestaurant.wednesday_status.equalsIgnoreCase("") && !loggedInRestaurant.restaurant_timing.pick_wednesday_status.equalsIgnoreCase("")) {
                    isClosed = true;
                    closedText = "Currently closed for pickup and delivery ";
                } else if (loggedInRestaurant.wednesday_status.equalsIgnoreCase("") && !loggedInRestaurant.restaurant_timing.pick_wednesday_status.equalsIgnoreCase("")) {
                    isClosed = true;
                    closedText = "Currently closed for pickup ";
                } else if (!loggedInRestaurant.wednesday_status.equalsIgnoreCase("") && loggedInRestaurant.restaurant_timing.pick_wednesday_status.equalsIgnoreCase("")) {
                    isClosed = true;
                    closedText = "Currently closed for delivery ";
                }
            }else if(myApp.getTodayDay().equalsIgnoreCase("thursday")) {
                if (!loggedInRestaurant.thursday_status.equalsIgnoreCase("") && !loggedInRestaurant.restaurant_timing.pick_thursday_status.equalsIgnoreCase("")) {
                    isClosed = true;
                    closedText = "Currently closed for pickup and delivery ";
                } else if (loggedInRestaurant.thursday_status.equalsIgnoreCase("") && !loggedInRestaurant.restaurant_timing.pick_thursday_status.equalsIgnoreCase("")) {
                    isClosed = true;
                    closedText = "Currently closed for pickup ";
                } else if (!loggedInRestaurant.thursday_status.equalsIgnoreCase("") && loggedInRestaurant.restaurant_timing.pick_thursday_status.equalsIgnoreCase("")) {
                    isClosed = true;
                    closedText = "Currently closed for delivery ";
                }
            }else if(myApp.getTodayDay().equalsIgnoreCase("friday")) {
                if (!loggedInRestaurant.friday_status.equalsIgnoreCase("") && !loggedInRestaurant.restaurant_timing.pick_friday_status.equalsIgnoreCase("")) {
                    isClosed = true;
                    closedText = "Currently closed for pickup and delivery ";
                } else if (loggedInRestaurant.friday_status.equalsIgnoreCase("") && !loggedInRestaurant.restaurant_timing.pick_friday_status.equalsIgnoreCase("")) {
                    isClosed = true;
                    closedText = "Currently closed for pickup ";
                } else if (!loggedInRestaurant.friday_status.equalsIgnoreCase("") && loggedInRestaurant.restaurant_timing.pick_friday_status.equalsIgnoreCase("")) {
                    isClosed = true;
                    closedText = "Currently closed for delivery ";
                }
            }else if(myApp.getTodayDay().equalsIgnoreCase("saturday")) {
                if (!loggedInRestaurant.saturday_status.equalsIgnoreCase("") && !loggedInRestaurant.restaurant_timing.pick_saturday_status.equalsIgnoreCase("")) {
                    isClosed = true;
                    closedText = "Currently closed for pickup and delivery ";
                } else if (loggedInRestaurant.saturday_status.equalsIgnoreCase("") && !loggedInRestaurant.restaurant_timing.pick_saturday_status.equalsIgnoreCase("")) {
                    isClosed = true;
                    closedText = "Currently closed for pickup ";
                } else if (!loggedInRestaurant.saturday_status.equalsIgnoreCase("") && loggedInRestaurant.restaurant_timing.pick_saturday_status.equalsIgnoreCase("")) {
                    isClosed = true;
                    closedText = "Currently closed for delivery ";
                }
            }else if(myApp.getTodayDay().equalsIgnoreCase("sunday")) {
                if (!loggedInRestaurant.sunday_status.equalsIgnoreCase("") && !loggedInRestaurant.restaurant_timing.pick_sunday_status.equalsIgnoreCase("")) {
                    isClosed = true;
                    closedText = "Currently closed for pickup and delivery ";
                } else if (loggedInRestaurant.sunday_status.equalsIgnoreCase("") && !loggedInRestaurant.restaurant_timing.pick_sunday_status.equalsIgnoreCase("")) {
                    isClosed = true;
                    closedText = "Currently closed for pickup ";
                } else if (!loggedInRestaurant.sunday_status.equalsIgnoreCase("") && loggedInRestaurant.restaurant_timing.pick_sunday_status.equalsIgnoreCase("")) {
                    isClosed = true;
                    closedText = "Currently closed for delivery ";
                }
            }
            // Reached even when overViewModel is null, so the banner reflects today's status on
            // every call.
            if (isClosed) {
                fragmentHomeBinding.cvCloseInstructions.setVisibility(View.VISIBLE);
                fragmentHomeBinding.tvCloseInstructions.setText(closedText);
            } else {
                fragmentHomeBinding.cvCloseInstructions.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            // A failure anywhere, such as a null status field or a missing restaurant, stops the
            // rest of the update and is only logged.
            e.printStackTrace();
        }
    }

    /**
     * Called only from updateViews, inside its null check on overViewModel. Clearing first means
     * an overview without media empties the pager instead of keeping old pages.
     */
    private void setUpMedia() {
        mediaArrayList.clear();
        if (overViewModel.partner_medias != null && overViewModel.partner_medias.size() > 0) {
            fragmentHomeBinding.lHomeMedia.llMedia.setVisibility(View.VISIBLE);
            mediaArrayList.addAll(overViewModel.partner_medias);
        } else
            fragmentHomeBinding.lHomeMedia.llMedia.setVisibility(View.GONE);
        // Notified in both branches so the adapter always matches the cleared or refilled list.
        mediaAdapter.notifyDataSetChanged();
    }

    /**
     * Wires every control once per view. The handlers read overViewModel when they fire, so they
     * always work on whatever the latest fetch stored.
     */
    private void setListeners() {
        // Toggle listeners are also called for the button being unchecked. Acting only when
        // isChecked is true redraws once per change of selection.
        fragmentHomeBinding.lOverviewCashFlow.flowToggleButtonGroup.addOnButtonCheckedListener((group, checkedId, isChecked) -> {
            if (isChecked)
                updateCashFlowStats();
        });
        fragmentHomeBinding.lOverviewCashFlow.flowRangeToggleButtonGroup.addOnButtonCheckedListener((group, checkedId, isChecked) -> {
            if (isChecked)
                updateCashFlowStats();
        });
        // The order toggles feed updateOrderStats, just as the two cash-flow groups feed
        // updateCashFlowStats.
        fragmentHomeBinding.lNumberOfOrder.ordersToggleButtonGroup.addOnButtonCheckedListener((group, checkedId, isChecked) -> {
            if (isChecked)
                updateOrderStats();
        });
        fragmentHomeBinding.lNumberOfOrder.ordersRangeToggleButtonGroup.addOnButtonCheckedListener((group, checkedId, isChecked) -> {
            if (isChecked)
                updateOrderStats();
        });
        // Pull-to-refresh re-runs only the overview fetch; the message strip is fetched once per
        // view.
        fragmentHomeBinding.swipeRefreshLayout.setOnRefreshListener(this::fetchData);

        fragmentHomeBinding.lAverageRatings.llNewReview.setOnClickListener(v -> {
            // Replaces the content of nav_host_fragment and records the step on the back stack
            // under "reviews", so Back returns to this screen.
            FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.replace(R.id.nav_host_fragment, ReviewListFragment.getInstance(), "Reviews");
            fragmentTransaction.addToBackStack("reviews");
            fragmentTransaction.commit();
        });

        // Same dispatch as at the end of updateViews. It is skipped while no overview is loaded,
        // because the chart helpers read overViewModel directly.
        fragmentHomeBinding.lHomePaymentChart.btnRangeGroup.addOnButtonCheckedListener((group, checkedId, isChecked) -> {
            if (isChecked && overViewModel != null)
                if (checkedId == R.id.btnThisMonth)
                    setUpThisMonthChart();
                else if (checkedId == R.id.btnLastMonth)
                    setUpLastMonthChart();
                else if (checkedId == R.id.btnThisYear)
                    setUpThisYearChart();
        });

        // Opens the filter dialog preset to the currently checked range, or "daily" when no range
        // button matches.
        fragmentHomeBinding.lNumberOfOrder.llOrdersTimeFrame.setOnClickListener(v -> {
            String type = "daily";
            if (fragmentHomeBinding.lNumberOfOrder.ordersRangeToggleButtonGroup.getCheckedButtonId() == R.id.btnOrdersDaily)
                type = "daily";
            else if (fragmentHomeBinding.lNumberOfOrder.ordersRangeToggleButtonGroup.getCheckedButtonId() == R.id.btnOrdersWeekly)
                type = "weekly";
            else if (fragmentHomeBinding.lNumberOfOrder.ordersRangeToggleButtonGroup.getCheckedButtonId() == R.id.btnOrdersMonthly)
                type = "monthly";
            OverviewFilterSelectionFragment fragment = OverviewFilterSelectionFragment.getInstance(type);
            fragment.show(getActivity().getSupportFragmentManager(), "filter");
            // The dialog hands back an Object, and only a String is acted on. Checking a range
            // button fires the ordersRangeToggleButtonGroup listener, which calls
            // updateOrderStats, so the figures and the label change together.
            fragment.setDialogDismissListener(isSuccess -> {
                if (isSuccess instanceof String) {
                    String receivedType = (String) isSuccess;
                    if (receivedType.equalsIgnoreCase("daily")) {
                        fragmentHomeBinding.lNumberOfOrder.btnOrdersDaily.setChecked(true);
                        fragmentHomeBinding.lNumberOfOrder.tvOrdersTimeFrame.setText("Daily");
                    } else if (receivedType.equalsIgnoreCase("weekly")) {
                        fragmentHomeBinding.lNumberOfOrder.btnOrdersWeekly.setChecked(true);
                        fragmentHomeBinding.lNumberOfOrder.tvOrdersTimeFrame.setText("Weekly");
                    } else if (receivedType.equalsIgnoreCase("monthly")) {
                        fragmentHomeBinding.lNumberOfOrder.btnOrdersMonthly.setChecked(true);
                        fragmentHomeBinding.lNumberOfOrder.tvOrdersTimeFrame.setText("Monthly");
                    }
                }
            });
        });

        // Cash-flow twin of the orders filter above. The chosen range checks a
        // flowRangeToggleButtonGroup button, whose listener redraws the figures through
        // updateCashFlowStats.
        fragmentHomeBinding.lOverviewCashFlow.llCashFlowTimeFrame.setOnClickListener(v -> {
            String type = "daily";
            if (fragmentHomeBinding.lOverviewCashFlow.flowRangeToggleButtonGroup.getCheckedButtonId() == R.id.btnCashFlowDaily)
                type = "daily";
            else if (fragmentHomeBinding.lOverviewCashFlow.flowRangeToggleButtonGroup.getCheckedButtonId() == R.id.btnCashFlowWeekly)
                type = "weekly";
            else if (fragmentHomeBinding.lOverviewCashFlow.flowRangeToggleButtonGroup.getCheckedButtonId() == R.id.btnCashFlowMonthly)
                type = "monthly";
            OverviewFilterSelectionFragment fragment = OverviewFilterSelectionFragment.getInstance(type);
            fragment.show(getActivity().getSupportFragmentManager(), "filter");
            fragment.setDialogDismissListener(isSuccess -> {
                if (isSuccess instanceof String) {
                    String receivedType = (String) isSuccess;
                    if (receivedType.equalsIgnoreCase("daily")) {
                        fragmentHomeBinding.lOverviewCashFlow.btnCashFlowDaily.setChecked(true);
                        fragmentHomeBinding.lOverviewCashFlow.tvCashFlowTimeFrame.setText("Daily");
                    } else if (receivedType.equalsIgnoreCase("weekly")) {
                        fragmentHomeBinding.lOverviewCashFlow.btnCashFlowWeekly.setChecked(true);
                        fragmentHomeBinding.lOverviewCashFlow.tvCashFlowTimeFrame.setText("Weekly");
                    } else if (receivedType.equalsIgnoreCase("monthly")) {
                        fragmentHomeBinding.lOverviewCashFlow.btnCashFlowMonthly.setChecked(true);
                        fragmentHomeBinding.lOverviewCashFlow.tvCashFlowTimeFrame.setText("Monthly");
                    }
                }
            });
        });

    }

    /**
     * Picks one of nine price and percentage pairs from overViewModel, using the checked
     * payment-type button (cod, paypal, card) and range button (daily, weekly, monthly). Prices
     * arrive as strings and are parsed with Float.parseFloat before MyApp.df formats them. For
     * example, a weekly cod price of "120.5" shows as the currency symbol followed by df's
     * rendering of 120.5. If either group has no recognised button checked, the price texts are
     * left unchanged.
     */
    private void updateCashFlowStats() {
        try {
            if (fragmentHomeBinding == null || overViewModel == null) return;
            int revenueType = fragmentHomeBinding.lOverviewCashFlow.flowRangeToggleButtonGroup.getCheckedButtonId();
            int statType = fragmentHomeBinding.lOverviewCashFlow.flowToggleButtonGroup.getCheckedButtonId();
            if (statType == R.id.btnCashFlowCod) {
                if (revenueType == R.id.btnCashFlowDaily) {
                    fragmentHomeBinding.lOverviewCashFlow.tvCashFlow.setText(String.format("%s%s",
                            myApp.getCurrencySymbol(),
                            MyApp.df.format(Float.parseFloat(overViewModel.cod.daily.price))));
                    fragmentHomeBinding.lOverviewCashFlow.tvCashFlowPreviousPercentage.setText(String.format("%s%% from previous",
                            MyApp.df.format(overViewModel.cod.daily.previous_percentage)));
                } else if (revenueType == R.id.btnCashFlowWeekly) {
                    fragmentHomeBinding.lOverviewCashFlow.tvCashFlow.setText(String.format("%s%s",
                            myApp.getCurrencySymbol(),
                            MyApp.df.format(Float.parseFloat(overViewModel.cod.weekly.price))));
                    fragmentHomeBinding.lOverviewCashFlow.tvCashFlowPreviousPercentage.setText(String.format("%s%% from previous",
                            MyApp.df.format(overViewModel.cod.weekly.previous_percentage)));
                } else if (revenueType == R.id.btnCashFlowMonthly) {
                    fragmentHomeBinding.lOverviewCashFlow.tvCashFlow.setText(String.format("%s%s",
                            myApp.getCurrencySymbol(),
                            MyApp.df.format(Float.parseFloat(overViewModel.cod.monthly.price))));
                    fragmentHomeBinding.lOverviewCashFlow.tvCashFlowPreviousPercentage.setText(String.format("%s%% from previous",
                            MyApp.df.format(overViewModel.cod.monthly.previous_percentage)));
                }
            } else if (statType == R.id.btnCashFlowPayPal) {
                fragmentHomeBinding.lOverviewCashFlow.tvCashFlowPreviousPercentage.setText(String.format("%s%% from previous",
                        MyApp.df.format(overViewModel.previous_paypal_percentage)));
                if (revenueType == R.id.btnCashFlowDaily) {
                    fragmentHomeBinding.lOverviewCashFlow.tvCashFlow.setText(String.format("%s%s",
                            myApp.getCurrencySymbol(),
                            MyApp.df.format(Float.parseFloat(overViewModel.paypal.daily.price))));
                    fragmentHomeBinding.lOverviewCashFlow.tvCashFlowPreviousPercentage.setText(String.format("%s%% from previous",
                            MyApp.df.format(overViewModel.paypal.daily.previous_percentage)));
                } else if (revenueType == R.id.btnCashFlowWeekly) {
                    fragmentHomeBinding.lOverviewCashFlow.tvCashFlow.setText(String.format("%s%s",
                            myApp.getCurrencySymbol(),
                            MyApp.df.format(Float.parseFloat(overViewModel.paypal.weekly.price))));
                    fragmentHomeBinding.lOverviewCashFlow.tvCashFlowPreviousPercentage.setText(String.format("%s%% from previous",
                            MyApp.df.format(overViewModel.paypal.weekly.previous_percentage)));
                } else if (revenueType == R.id.btnCashFlowMonthly) {
                    fragmentHomeBinding.lOverviewCashFlow.tvCashFlow.setText(String.format("%s%s",
                            myApp.getCurrencySymbol(),
                            MyApp.df.format(Float.parseFloat(overViewModel.paypal.monthly.price))));
                    fragmentHomeBinding.lOverviewCashFlow.tvCashFlowPreviousPercentage.setText(String.format("%s%% from previous",
                            MyApp.df.format(overViewModel.paypal.monthly.previous_percentage)));
                }
            } else if (statType == R.id.btnCashFlowCard) {
                fragmentHomeBinding.lOverviewCashFlow.tvCashFlowPreviousPercentage.setText(String.format("%s%% from previous",
                        MyApp.df.format(overViewModel.previous_card_percentage)));

                if (revenueType == R.id.btnCashFlowDaily) {
                    fragmentHomeBinding.lOverviewCashFlow.tvCashFlow.setText(String.format("%s%s",
                            myApp.getCurrencySymbol(),
                            MyApp.df.format(Float.parseFloat(overViewModel.card.daily.price))));
                    fragmentHomeBinding.lOverviewCashFlow.tvCashFlowPreviousPercentage.setText(String.format("%s%% from previous",
                            MyApp.df.format(overViewModel.card.daily.previous_percentage)));
                } else if (revenueType == R.id.btnCashFlowWeekly) {
                    fragmentHomeBinding.lOverviewCashFlow.tvCashFlow.setText(String.format("%s%s",
                            myApp.getCurrencySymbol(),
                            MyApp.df.format(Float.parseFloat(overViewModel.card.weekly.price))));
                    fragmentHomeBinding.lOverviewCashFlow.tvCashFlowPreviousPercentage.setText(String.format("%s%% from previous",
                            MyApp.df.format(overViewModel.card.weekly.previous_percentage)));
                } else if (revenueType == R.id.btnCashFlowMonthly) {
                    fragmentHomeBinding.lOverviewCashFlow.tvCashFlow.setText(String.format("%s%s",
                            myApp.getCurrencySymbol(),
                            MyApp.df.format(Float.parseFloat(overViewModel.card.monthly.price))));
                    fragmentHomeBinding.lOverviewCashFlow.tvCashFlowPreviousPercentage.setText(String.format("%s%% from previous",
                            MyApp.df.format(overViewModel.card.monthly.previous_percentage)));
                }
            }
        } catch (NumberFormatException e) {
            // A price string that is not a number stops the update at that point; any texts
            // already set remain.
            e.printStackTrace();
        }
    }

    /**
     * Order-count counterpart of updateCashFlowStats: the checked buttons pick count and
     * previous_count from the matching overViewModel bucket. count goes through
     * String.format("%s"), so any numeric type becomes text, while previous_count goes through
     * MyApp.df.
     */
    private void updateOrderStats() {
        try {
            // Only the binding is checked here; the catch of any Exception at the end covers the
            // case where no overview has arrived yet.
            if (fragmentHomeBinding == null) return;
            int revenueType = fragmentHomeBinding.lNumberOfOrder.ordersRangeToggleButtonGroup.getCheckedButtonId();
            int statType = fragmentHomeBinding.lNumberOfOrder.ordersToggleButtonGroup.getCheckedButtonId();

            if (statType == R.id.btnOrdersCod) {
                if (revenueType == R.id.btnOrdersDaily) {
                    fragmentHomeBinding.lNumberOfOrder.tvOrdersCount.setText(String.format("%s",
                            overViewModel.cod.daily.count));
                    fragmentHomeBinding.lNumberOfOrder.tvOrdersPercentage.setText(String.format("%s%% from previous",
                            MyApp.df.format(overViewModel.cod.daily.previous_count)));
                } else if (revenueType == R.id.btnOrdersWeekly) {
                    fragmentHomeBinding.lNumberOfOrder.tvOrdersCount.setText(String.format("%s",
                            overViewModel.cod.weekly.count));
                    fragmentHomeBinding.lNumberOfOrder.tvOrdersPercentage.setText(String.format("%s%% from previous",
                            MyApp.df.format(overViewModel.cod.weekly.previous_count)));
                } else if (revenueType == R.id.btnOrdersMonthly) {
                    fragmentHomeBinding.lNumberOfOrder.tvOrdersCount.setText(String.format("%s",
                            overViewModel.cod.monthly.count));
                    fragmentHomeBinding.lNumberOfOrder.tvOrdersPercentage.setText(String.format("%s%% from previous",
                            MyApp.df.format(overViewModel.cod.monthly.previous_count)));
                }
            } else if (statType == R.id.btnOrdersPayPal) {
                if (revenueType == R.id.btnOrdersDaily) {
                    fragmentHomeBinding.lNumberOfOrder.tvOrdersCount.setText(String.format("%s",
                            overViewModel.paypal.daily.count));
                    fragmentHomeBinding.lNumberOfOrder.tvOrdersPercentage.setText(String.format("%s%% from previous",
                            MyApp.df.format(overViewModel.paypal.daily.previous_count)));
                } else if (revenueType == R.id.btnOrdersWeekly) {
                    fragmentHomeBinding.lNumberOfOrder.tvOrdersCount.setText(String.format("%s",
                            overViewModel.paypal.weekly.count));
                    fragmentHomeBinding.lNumberOfOrder.tvOrdersPercentage.setText(String.format("%s%% from previous",
                            MyApp.df.format(overViewModel.paypal.weekly.previous_count)));
                } else if (revenueType == R.id.btnOrdersMonthly) {
                    fragmentHomeBinding.lNumberOfOrder.tvOrdersCount.setText(String.format("%s",
                            overViewModel.paypal.monthly.count));
                    fragmentHomeBinding.lNumberOfOrder.tvOrdersPercentage.setText(String.format("%s%% from previous",
                            MyApp.df.format(overViewModel.paypal.monthly.previous_count)));
                }
            } else if (statType == R.id.btnOrdersCard) {
                if (revenueType == R.id.btnOrdersDaily) {
                    fragmentHomeBinding.lNumberOfOrder.tvOrdersCount.setText(String.format("%s",
                            overViewModel.card.daily.count));
                    fragmentHomeBinding.lNumberOfOrder.tvOrdersPercentage.setText(String.format("%s%% from previous",
                            MyApp.df.format(overViewModel.card.daily.previous_count)));
                } else if (revenueType == R.id.btnOrdersWeekly) {
                    fragmentHomeBinding.lNumberOfOrder.tvOrdersCount.setText(String.format("%s",
                            overViewModel.card.weekly.count));
                    fragmentHomeBinding.lNumberOfOrder.tvOrdersPercentage.setText(String.format("%s%% from previous",
                            MyApp.df.format(overViewModel.card.weekly.previous_count)));
                } else if (revenueType == R.id.btnOrdersMonthly) {
                    fragmentHomeBinding.lNumberOfOrder.tvOrdersCount.setText(String.format("%s",
                            overViewModel.card.monthly.count));
                    fragmentHomeBinding.lNumberOfOrder.tvOrdersPercentage.setText(String.format("%s%% from previous",
                            MyApp.df.format(overViewModel.card.monthly.previous_count)));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Moves the start of the request off the caller's thread, which is the main thread for both
     * onViewCreated and the swipe listener. fetchOverviews posts its own view changes back to the
     * UI thread.
     */
    private void fetchData() {
        new Thread(this::fetchOverviews).start();
    }

    /**
     * Shows the refresh spinner on the UI thread, then queues a GET to ApiEndPoints.overview
     * tagged "overview_api_call" so onDestroyView can cancel it. restaurant_id is read from
     * myApp's stored preferences, not from the inherited loggedInRestaurant field.
     */
    private void fetchOverviews() {
        Activity activity = getActivity();
        // Either guard stops the fetch before anything is queued when the fragment has no activity
        // or is detached.
        if (activity == null) return;
        if (!isAdded()) return;
        activity.runOnUiThread(() -> {
            if (fragmentHomeBinding != null)
                fragmentHomeBinding.swipeRefreshLayout.setRefreshing(true);
        });

        AndroidNetworking.get(ApiEndPoints.overview)
                .setTag("overview_api_call")
                .addQueryParameter("restaurant_id", myApp.getMyPreferences().getLoggedInRestaurant().id)
                .build()
                .getAsObject(OverViewModel.class, new ParsedRequestListener<OverViewModel>() {
                    @Override
                    public void onResponse(OverViewModel response) {
                        // Checks the binding and attachment before storing the model, so a late
                        // response for a destroyed view changes nothing.
                        if (fragmentHomeBinding == null) return;
                        if (!isAdded()) return;
                        overViewModel = response;
                        // updateViews runs before the spinner is stopped. Because it catches its
                        // own exceptions, the spinner still stops if drawing fails.
                        updateViews();
                        fragmentHomeBinding.swipeRefreshLayout.setRefreshing(false);
                    }

                    @Override
                    public void onError(ANError anError) {
                        // The error is only logged; the previously stored overViewModel and the
                        // views drawn from it stay as they were.
                        if (!isAdded()) return;
                        anError.printStackTrace();
                        if (fragmentHomeBinding == null) return;
                        fragmentHomeBinding.swipeRefreshLayout.setRefreshing(false);
                    }
                });
    }

    /**
     * Same threading pattern as fetchData, used for the message strip.
     */
    private void fetchMessage() {
        new Thread(this::fetchPartnerMessage).start();
    }

    /**
     * Requests the full partner-message list with nopaginate=1 as a query parameter, tags it
     * "fetchPartnerMessageApiCall" for onDestroyView, and renders the result into tvMessage. It
     * shares swipeRefreshLayout with the overview fetch, so whichever of the two responses
     * finishes first turns the spinner off.
     */
    private void fetchPartnerMessage() {
        try {
            if (getActivity() != null)
                getActivity().runOnUiThread(() -> {
                    if (fragmentHomeBinding != null)
                        fragmentHomeBinding.swipeRefreshLayout.setRefreshing(true);
                });
            AndroidNetworking.get(ApiEndPoints.partner_message).
                    addQueryParameter("nopaginate", "1").setTag("fetchPartnerMessageApiCall").
                    build().getAsObjectList(PartnerMessages.class, new ParsedRequestListener<List<PartnerMessages>>() {
                @Override
                public void onResponse(List<PartnerMessages> response) {
                    try {
                        if (fragmentHomeBinding == null) return;
                        // An empty response still makes tvMessage visible, and its text ends up as
                        // an empty string.
                        fragmentHomeBinding.tvMessage.setVisibility(View.VISIBLE);
                        massageArraylist.clear();
                        String text = "";
                        massageArraylist.addAll(response);
                        // Messages are joined with ", ", so "Open late" and "New menu" become
                        // "Open late, New menu". Colours are applied per message, leaving the last
                        // message's font and background colours. A malformed colour string makes
                        // Color.parseColor throw, which jumps to the catch before setText.
                        for (int i = 0; i < massageArraylist.size(); i++) {
                            text = text + massageArraylist.get(i).message;
                            if (i != massageArraylist.size() - 1)
                                text = text + ", ";
                            fragmentHomeBinding.tvMessage.setTextColor(Color.parseColor(massageArraylist.get(i).font_color));
                            fragmentHomeBinding.tvMessage.setBackgroundColor(Color.parseColor(massageArraylist.get(i).bg_color));
                        }
                        if (fragmentHomeBinding == null) return;
                        fragmentHomeBinding.tvMessage.setText(text);
                        // setSelected(true) puts the TextView in the selected state, which marquee
                        // scrolling needs if the layout uses it. The binding is re-checked because
                        // the view may be gone a second later.
                        fragmentHomeBinding.tvMessage.postDelayed(() -> {
                            if (fragmentHomeBinding != null)
                                fragmentHomeBinding.tvMessage.setSelected(true);
                        }, 1000);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Sits after the try, so the spinner stops even when rendering the messages
                    // failed.
                    if (getActivity() != null)
                        getActivity().runOnUiThread(() -> {
                            if (fragmentHomeBinding != null)
                                fragmentHomeBinding.swipeRefreshLayout.setRefreshing(false);
                        });
                }

                @Override
                public void onError(ANError anError) {
                    // Only the spinner is reset on error; the strip keeps any earlier text.
                    if (fragmentHomeBinding == null) return;
                    if (getActivity() != null)
                        getActivity().runOnUiThread(() -> {
                            if (fragmentHomeBinding != null)
                                fragmentHomeBinding.swipeRefreshLayout.setRefreshing(false);
                        });
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds one bar per invoice in this_month_invoices. Bar i holds grand_total, and label i is a
     * "dd/MM" date taken from end_date, else start_date, else "01/01". The fallback keeps labels
     * the same length as entries, so IndexAxisValueFormatter gives each bar its own label. For
     * example, totals 40 and 0 give bars at x 0 and 1, and the second bar shows no value text.
     */
    private void setUpThisMonthChart() {

        try {
            List<BarEntry> entries = new ArrayList<>();
            // X positions start at 0 and rise by one per invoice, in list order.
            float i = 0;
            ArrayList<String> labels = new ArrayList<>();
            if (overViewModel.this_month_invoices != null) {
                for (Invoice invoices : overViewModel.this_month_invoices) {
                    entries.add(new BarEntry(i, invoices.grand_total));
                    if (!Validators.isNullOrEmpty(invoices.end_date)) {
                        // Not null or empty
                        labels.add(myApp.formatUnknownDateTime(invoices.end_date, MyApp.DEL_TIMEFORMAT, "dd/MM"));
                    } else if (!Validators.isNullOrEmpty(invoices.start_date)) {
                        labels.add(myApp.formatUnknownDateTime(invoices.start_date, MyApp.DEL_TIMEFORMAT, "dd/MM"));
                    } else {
                        // null or empty
                        labels.add("01/01");
                    }


                    i++;
                }
            }
            // A null invoice list still yields an empty data set, which replaces and so clears
            // whatever the chart showed before.
            BarDataSet dataSet = new BarDataSet(entries, "Dates");
            // The colour is set only while attached, since the resource lookup needs a Context.
            if (getActivity() != null)
                dataSet.setColor(ContextCompat.getColor(getActivity(), R.color.persian_green));
            dataSet.setValueFormatter(new ValueFormatter() {
                @Override
                public String getFormattedValue(float value) {
                    // Zero bars get no label. Other bars show the currency symbol before the raw
                    // float, so 25.5 becomes the symbol plus "25.5", without MyApp.df formatting.
                    return value == 0? "": myApp.getCurrencySymbol()+value;
                }
            });
            dataSet.setValueTextSize(12f);
            BarData barData = new BarData(dataSet);
            // A bar width of 0.90 of the one-unit spacing leaves a small gap between neighbouring
            // bars.
            barData.setBarWidth(0.90f);
            // Everything above only builds data; checking the binding just before touching the
            // chart lets a call after onDestroyView end quietly.
            if (fragmentHomeBinding == null) return;
            fragmentHomeBinding.lHomePaymentChart.barChart.setData(barData);
            fragmentHomeBinding.lHomePaymentChart.barChart.getXAxis().setValueFormatter(new IndexAxisValueFormatter(labels));
            fragmentHomeBinding.lHomePaymentChart.barChart.invalidate();
            fragmentHomeBinding.lHomePaymentChart.tvPreviousPercent.setVisibility(View.VISIBLE);
            fragmentHomeBinding.lHomePaymentChart.tvSelectedTab.setText("This Month");
            // Only this range shows a comparison percentage; the other two ranges hide
            // tvPreviousPercent.
            fragmentHomeBinding.lHomePaymentChart.tvPreviousPercent.setText(MyApp.df.format(overViewModel.this_month_percentage)+"% from previous");
            // this_month_grand_total is a string. A non-numeric value throws NumberFormatException
            // after the chart is already drawn, leaving the old total text.
            fragmentHomeBinding.lHomePaymentChart.tvTotal.setText(myApp.getCurrencySymbol()+MyApp.df.format(Float.parseFloat(overViewModel.this_month_grand_total)));

        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same construction as setUpThisMonthChart, but over previous_month_invoices, with the
     * percentage line hidden and the total taken from previous_month_grand_total.
     */
    private void setUpLastMonthChart() {
        try {
            List<BarEntry> entries = new ArrayList<>();
            ArrayList<String> labels = new ArrayList<>();
            if (overViewModel.previous_month_invoices != null) {
                int i = 0;
                for (Invoice invoices : overViewModel.previous_month_invoices) {
                    entries.add(new BarEntry(i, invoices.grand_total));
                    if (!Validators.isNullOrEmpty(invoices.end_date)) {
                        // Not null or empty
                        labels.add(myApp.formatUnknownDateTime(invoices.end_date, MyApp.DEL_TIMEFORMAT, "dd/MM"));
                    } else if (!Validators.isNullOrEmpty(invoices.start_date)) {
                        labels.add(myApp.formatUnknownDateTime(invoices.start_date, MyApp.DEL_TIMEFORMAT, "dd/MM"));
                    } else {
                        // null or empty
                        labels.add("01/01");
                    }

                    i++;
                }
            }
            BarDataSet dataSet = new BarDataSet(entries, "Dates");
            if (getActivity() != null)
                dataSet.setColor(ContextCompat.getColor(getActivity(), R.color.persian_green));
            dataSet.setValueFormatter(new ValueFormatter() {
                @Override
                public String getFormattedValue(float value) {
                    return value == 0? "": myApp.getCurrencySymbol()+value;
                }
            });
            dataSet.setValueTextSize(12f);
            BarData barData = new BarData(dataSet);
            barData.setBarWidth(0.90f);
            if (fragmentHomeBinding == null) return;
            fragmentHomeBinding.lHomePaymentChart.barChart.setData(barData);
            fragmentHomeBinding.lHomePaymentChart.barChart.getXAxis().setValueFormatter(new IndexAxisValueFormatter(labels));
            fragmentHomeBinding.lHomePaymentChart.barChart.invalidate();
            fragmentHomeBinding.lHomePaymentChart.tvPreviousPercent.setVisibility(View.GONE);
            fragmentHomeBinding.lHomePaymentChart.tvSelectedTab.setText("Last Month");
            fragmentHomeBinding.lHomePaymentChart.tvTotal.setText(myApp.getCurrencySymbol()+MyApp.df.format(Float.parseFloat(overViewModel.previous_month_grand_total)));
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same construction over this_year_invoices. Labels are still "dd/MM" dates, one per invoice,
     * and the total comes from this_year_grand_total.
     */
    private void setUpThisYearChart() {
        try {
            List<BarEntry> entries = new ArrayList<>();
            ArrayList<String> labels = new ArrayList<>();
            if (overViewModel.this_year_invoices != null) {
                int i = 0;
                for (Invoice invoices : overViewModel.this_year_invoices) {
                    entries.add(new BarEntry(i, invoices.grand_total));
                    if (!Validators.isNullOrEmpty(invoices.end_date)) {
                        // Not null or empty
                        labels.add(myApp.formatUnknownDateTime(invoices.end_date, MyApp.DEL_TIMEFORMAT, "dd/MM"));
                    } else if (!Validators.isNullOrEmpty(invoices.start_date)) {
                        labels.add(myApp.formatUnknownDateTime(invoices.start_date, MyApp.DEL_TIMEFORMAT, "dd/MM"));
                    } else {
                        // null or empty
                        labels.add("01/01");
                    }

                    i++;
                }
            }
            BarDataSet dataSet = new BarDataSet(entries, "Dates");
            if (getActivity() != null)
                dataSet.setColor(ContextCompat.getColor(getActivity(), R.color.persian_green));
            dataSet.setValueFormatter(new ValueFormatter() {
                @Override
                public String getFormattedValue(float value) {
                    return value == 0? "": myApp.getCurrencySymbol()+value;
                }
            });
            dataSet.setValueTextSize(12f);
            BarData barData = new BarData(dataSet);
            barData.setBarWidth(0.90f);
            if (fragmentHomeBinding == null) return;
            fragmentHomeBinding.lHomePaymentChart.barChart.setData(barData);
            fragmentHomeBinding.lHomePaymentChart.barChart.getXAxis().setValueFormatter(new IndexAxisValueFormatter(labels));
            fragmentHomeBinding.lHomePaymentChart.barChart.invalidate();
            fragmentHomeBinding.lHomePaymentChart.tvPreviousPercent.setVisibility(View.GONE);
            fragmentHomeBinding.lHomePaymentChart.tvSelectedTab.setText("This Year");
            fragmentHomeBinding.lHomePaymentChart.tvTotal.setText(myApp.getCurrencySymbol()+MyApp.df.format(Float.parseFloat(overViewModel.this_year_grand_total)));
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onStop() {
        try {
            // Dismisses the inherited progressDialog when the screen stops, but only while an
            // activity is still attached.
            if (getActivity() != null)
                if (progressDialog != null)
                    progressDialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // super.onStop runs last, after the dialog has been dismissed.
        super.onStop();
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // A fresh AidlUtil is created on every resume. If it reports no connection and an
            // activity is present, it connects the printer service using that activity.
            AidlUtil aidlUtil = new AidlUtil();
            if (!aidlUtil.isConnect())
                if (getActivity() != null)
                    aidlUtil.connectPrinterService(getActivity());
        } catch (Exception e) {
            // Printer connection failures are logged and do not stop the screen from resuming.
            e.printStackTrace();
        }
    }
}
