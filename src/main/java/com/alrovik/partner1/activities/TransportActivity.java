/*
 * Hosts one screen chosen by the "destination" extra. manageIntents copies the extras into fields,
 * and initViews reads those fields, so initViews depends on them already being filled. initViews
 * picks the fragment and title, sets up the action bar and swaps the fragment into flContainer. A
 * missing or unknown destination closes the activity without showing anything.
 */
package com.alrovik.partner1.activities;

import androidx.fragment.app.Fragment;

import com.alrovik.partner1.R;
import com.alrovik.partner1.base.BaseActivity;
import com.alrovik.partner1.databinding.ActivityTransportBinding;
import com.alrovik.partner1.fragments.AppInfoFragment;
import com.alrovik.partner1.fragments.MerchantBusinessSelectionFragment;
import com.alrovik.partner1.fragments.MerchantPrintersFragment;
import com.alrovik.partner1.fragments.RestaurantChatWindowFragment;
import com.alrovik.partner1.fragments.SelectCountryFragment;

/**
 * Shows the one screen named by the "destination" extra. "finish" gives the toolbar a back arrow
 * that closes this screen; "hideToolbar" hides the toolbar.
 */
public class TransportActivity extends BaseActivity {
    private ActivityTransportBinding activityTransportBinding;
    /**
     * Starts as "" so the switch never receives null, which would throw. An empty value matches no
     * case and falls to default.
     */
    private String destination = "";
    /**
     * finish turns on the up arrow. is_from_business_change goes only to business selection.
     * hideToolbar can also be forced by the chat case.
     */
    private boolean finish, isFromBusinessChange, hideToolbar;
    /**
     * Read only by the "chat" case. Any of them is null when its extra is absent.
     */
    private String orderId, customerName, customerPhone, customerId;

    @Override
    protected void setXML() {
        super.setXML();
        activityTransportBinding = ActivityTransportBinding.inflate(getLayoutInflater());
        setContentView(activityTransportBinding.getRoot());
    }

    @Override
    protected void manageIntents() {
        super.manageIntents();
        // A missing extra leaves the "" default in place.
        if (getIntent().getStringExtra("destination") != null)
            destination = getIntent().getStringExtra("destination");
        finish = getIntent().getBooleanExtra("finish", false);
        isFromBusinessChange = getIntent().getBooleanExtra("is_from_business_change", false);
        hideToolbar = getIntent().getBooleanExtra("hideToolbar", false);
        orderId = getIntent().getStringExtra("order_id");
        customerName = getIntent().getStringExtra("customer_name");
        customerPhone = getIntent().getStringExtra("customer_phone");
        customerId = getIntent().getStringExtra("customer_id");
    }

    @Override
    protected void initViews() {
        super.initViews();
        Fragment fragment;
        String title;
        // Example: destination "chat" with customer_name set gives a chat fragment with that name
        // as title and a hidden toolbar.
        switch (destination) {
            case "restaurant_selection":
                fragment = MerchantBusinessSelectionFragment.getInstance(isFromBusinessChange);
                title = "Select Business";
                break;
            case "printer_selection":
                fragment = MerchantPrintersFragment.getInstance();
                title = "Select Printer";
                break;
            case "select_country":
                fragment = SelectCountryFragment.getInstance();
                title = "Select Country";
                break;
            case "chat":
                fragment = RestaurantChatWindowFragment.getInstance(orderId, customerName, customerPhone, customerId);
                title = customerName;
                // Chat always hides the toolbar, whatever the hideToolbar extra says.
                hideToolbar = true;
                break;
            case "app_info":
                fragment = AppInfoFragment.getInstance();
                title = "";
                break;
            default:
                // Returns before the action bar and fragment steps, since no fragment or title was
                // chosen.
                finish();
                return;
        }
        if (getSupportActionBar() != null) {
            // The title and up arrow are still set while the bar is hidden.
            if (hideToolbar) getSupportActionBar().hide();
            getSupportActionBar().setTitle(title);
            getSupportActionBar().setDisplayHomeAsUpEnabled(finish);
        }
        // replace puts the chosen fragment in flContainer in place of whatever it holds.
        getSupportFragmentManager().beginTransaction().replace(R.id.flContainer, fragment).commit();
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }
}
