/*
 * Lets the user pick a customer from recent orders and opens a chat with them in
 * TransportActivity. onViewCreated wires the search field and calls fetchData, which runs
 * getRecentCustomerOrders on a new thread. That method sends a GET to the orders endpoint; on
 * response it fills orders and copies it into searchedOrders, the list the adapter shows. Typing
 * or pressing Enter rebuilds searchedOrders from orders through searchChat, so orders keeps the
 * full fetched set and searchedOrders is the filtered view. Changes to the loading view's
 * visibility are posted to the UI thread.
 */
package com.alrovik.partner1.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.ParsedRequestListener;
import com.alrovik.partner1.activities.TransportActivity;
import com.alrovik.partner1.adapters.RecentOrdersAdapter;
import com.alrovik.partner1.base.BaseBottomSheet;
import com.alrovik.partner1.common.CommonFunctions;
import com.alrovik.partner1.databinding.FragmentSelectCustomerBottomsheetBinding;
import com.alrovik.partner1.models.OrderDetail;
import com.alrovik.partner1.network.ApiEndPoints;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

public class SelectCustomerBottomSheetFragment extends BaseBottomSheet {

  private final ArrayList<OrderDetail> orders = new ArrayList<>();
  private final ArrayList<OrderDetail> searchedOrders = new ArrayList<>();
  /**
   * Captured when the fragment is created; both to_date and from_date in the request are derived
   * from it.
   */
  private final Calendar toCalendar = Calendar.getInstance();
  private FragmentSelectCustomerBottomsheetBinding fragmentSelectCustomerBottomsheetBinding;
  private RecentOrdersAdapter orderHistoryAdapter;

  public static SelectCustomerBottomSheetFragment getInstance() {
    return new SelectCustomerBottomSheetFragment();
  }

  @Override
  public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                           final Bundle savedInstanceState) {
    fragmentSelectCustomerBottomsheetBinding = FragmentSelectCustomerBottomsheetBinding.inflate(inflater, container, false);
    return fragmentSelectCustomerBottomsheetBinding.getRoot();
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    setListener();
    fetchData();
  }

  @Override
  protected void initViews(final View view) {
    super.initViews(view);

    try {
      // The adapter is built over searchedOrders, so filtering only changes what is displayed.
      orderHistoryAdapter = new RecentOrdersAdapter(searchedOrders, (position, object) -> {
        try {
          if (object instanceof OrderDetail) {
            OrderDetail order = (OrderDetail) object;
            // customer_id is put as a String, so the receiving activity must read it as a string
            // extra; destination "chat" goes with the customer details.
            startActivity(new Intent(getActivity(), TransportActivity.class)
                .putExtra("order_id", order.id)
                .putExtra("customer_name", order.customer_name)
                .putExtra("customer_phone", order.customer_phone)
                .putExtra("customer_id", String.valueOf(order.customer_id))
                .putExtra("destination", "chat"));

            dismiss();
          }
        } catch (Exception e) {
          e.printStackTrace();
        }
      });

      fragmentSelectCustomerBottomsheetBinding.rvCustomers.setLayoutManager(new LinearLayoutManager(getActivity()));
      fragmentSelectCustomerBottomsheetBinding.rvCustomers.setAdapter(orderHistoryAdapter);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  private void setListener() {
    // Runs the base class's setListeners before adding this sheet's own search handlers.
    super.setListeners();
    try {
      fragmentSelectCustomerBottomsheetBinding.etSearch.setOnKeyListener((v, keyCode, event) -> {
        // Events other than key-down are reported as handled, so a key-up never reaches the field;
        // only key-down of Back or Enter triggers an action.
        if (event.getAction() != KeyEvent.ACTION_DOWN)
          return true;
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
          getActivity().onBackPressed();
        } else if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
          // Enter applies the same filter as typing and hides the keyboard; returning false still
          // lets the field process the key.
          searchedOrders.clear();
          searchedOrders.addAll(searchChat());
          orderHistoryAdapter.notifyDataSetChanged();
          CommonFunctions.hideKeyboard(fragmentSelectCustomerBottomsheetBinding.etSearch);
        }
        return false;
      });
      fragmentSelectCustomerBottomsheetBinding.etSearch.addTextChangedListener(new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(final Editable s) {
          // The list is cleared first because searchChat returns orders itself when the query is
          // empty.
          searchedOrders.clear();
          searchedOrders.addAll(searchChat());
          orderHistoryAdapter.notifyDataSetChanged();
        }
      });
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  private void fetchData() {
    // Each UI change inside the request is posted back with runOnUiThread, and the post is skipped
    // when the fragment has no activity.
    new Thread(this::getRecentCustomerOrders).start();
  }

  private void getRecentCustomerOrders() {
    try {
      if (getActivity() != null) {
        getActivity().runOnUiThread(() -> fragmentSelectCustomerBottomsheetBinding.lodingView.setVisibility(View.VISIBLE));
      }
      HashMap mParam = new HashMap<>();
      mParam.put("restaurant_id", myApp.getMyPreferences().getLoggedInRestaurant().id);
      mParam.put("customer_id", myApp.getMyPreferences().getLoggedInRestaurant().customer_id);
      mParam.put("nopaginate", "1");
      // to_date is the calendar's date as yyyy-MM-dd, with any slashes replaced by dashes;
      // from_date comes from that same string through CommonFunctions.getPreviousDate with an
      // offset of -2.
      mParam.put("to_date", CommonFunctions.formatMiliToDesireFormat(toCalendar.getTimeInMillis(),
          "yyyy-MM-dd").replace("/", "-"));
      mParam.put("from_date", CommonFunctions.getPreviousDate(CommonFunctions.formatMiliToDesireFormat(toCalendar.getTimeInMillis(),
          "yyyy-MM-dd").replace("/", "-"), -2));
      AndroidNetworking.
          get(ApiEndPoints.orders)
          .addQueryParameter(mParam)
          .build().getAsObjectList(OrderDetail.class, new ParsedRequestListener<List<OrderDetail>>() {
            @Override
            public void onResponse(final List<OrderDetail> response) {
              try {
                // Replaces the whole result set, then resets the visible list to all orders, even
                // if the search field already holds text.
                orders.clear();
                orders.addAll(response);

                searchedOrders.clear();
                searchedOrders.addAll(orders);
              } catch (Exception e) {
                e.printStackTrace();
              }
              if (getActivity() != null) {
                getActivity().runOnUiThread(() -> {
                  fragmentSelectCustomerBottomsheetBinding.lodingView.setVisibility(View.GONE);
                  orderHistoryAdapter.notifyDataSetChanged();
                });

              }
            }

            @Override
            public void onError(ANError anError) {
              try {
                anError.printStackTrace();
                if (getActivity() != null) {
                  getActivity().runOnUiThread(() -> fragmentSelectCustomerBottomsheetBinding.lodingView.setVisibility(View.GONE));
                }
                // The no-internet handler runs only when there is no connection; any other error
                // just hides the loader and prints a stack trace.
                if (!CommonFunctions.isConnected(getActivity())) {
                  myApp.noInternet(getActivity());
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

  private ArrayList<OrderDetail> searchChat() {
    // An empty query returns the orders list itself, not a copy. Otherwise the filter is a
    // case-insensitive substring match on customer_name that skips null names, so "an" keeps both
    // "Anna" and "DAN".
    if (fragmentSelectCustomerBottomsheetBinding.etSearch.getText().toString().isEmpty()) {
      return orders;
    } else {
      ArrayList<OrderDetail> tempChat = new ArrayList<>();
      for (OrderDetail chat : orders) {
        if (chat.customer_name != null && chat.customer_name.toLowerCase()
            .contains(fragmentSelectCustomerBottomsheetBinding.etSearch.getText().toString().toLowerCase())) {
          tempChat.add(chat);
        }
      }
      return tempChat;
    }
  }

  @Override
  public void onStop() {
    try {
      // Hides the soft keyboard of the search field before the sheet stops; any failure is only
      // logged.
      CommonFunctions.hideKeyboard(fragmentSelectCustomerBottomsheetBinding.etSearch);
    } catch (Exception e) {
      e.printStackTrace();
    }
    super.onStop();
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    orderHistoryAdapter = null;
    // The adapter is detached before the binding is released; nothing may use either after this.
    fragmentSelectCustomerBottomsheetBinding.rvCustomers.setAdapter(null);
    fragmentSelectCustomerBottomsheetBinding = null;
  }
}
