/*
 * Lists the logged-in restaurant's chat threads and opens a tapped thread in TransportActivity.
 * The threads come from one unpaginated GET, and the search box narrows them by customer first
 * name. initViews wires the list, swipe refresh, compose button and search box, then starts the
 * first fetch. Each response replaces chats and calls filter, which rebuilds filteredChats, the
 * list handed to the adapter. onDestroyView cancels the pending request by tag and nulls the
 * binding, so the network callbacks check the binding before touching any view.
 */
package com.alrovik.partner1.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alrovik.partner1.activities.TransportActivity;
import com.alrovik.partner1.adapters.ChatListAdapter;
import com.alrovik.partner1.base.BaseFragment;
import com.alrovik.partner1.databinding.FragmentChatHistoryBinding;
import com.alrovik.partner1.models.Chat;
import com.alrovik.partner1.network.ApiEndPoints;
import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.ParsedRequestListener;

import java.util.ArrayList;
import java.util.List;

/** The restaurant's chat threads; a thread opens its conversation, Compose starts one with a recent customer. */
public class ChatHistoryFragment extends BaseFragment {
    /**
     * Full result of the last successful fetch; filter only reads it.
     */
    private final ArrayList<Chat> chats = new ArrayList<>();
    /**
     * Rows currently shown. It is created once and refilled in place by filter, so it stays the
     * same list instance that initViews passed to the adapter.
     */
    private final ArrayList<Chat> filteredChats = new ArrayList<>();
    private FragmentChatHistoryBinding fragmentChatHistoryBinding;
    private ChatListAdapter chatListAdapter;

    public static ChatHistoryFragment getInstance() {
        return new ChatHistoryFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        fragmentChatHistoryBinding = FragmentChatHistoryBinding.inflate(inflater, container, false);
        return fragmentChatHistoryBinding.getRoot();
    }

    @Override
    protected void initViews(View view) {
        super.initViews(view);
        // A tap passes the Chat at the tapped position. A chat with no user still opens, with
        // empty name and phone extras, while the order and customer ids pass through unchanged.
        chatListAdapter = new ChatListAdapter(filteredChats, (position, item) -> {
            Chat chat = (Chat) item;
            // The "destination" extra is set to "chat" next to the order and customer ids for
            // TransportActivity to read.
            startActivity(new Intent(getActivity(), TransportActivity.class)
                    .putExtra("order_id", chat.order_id)
                    .putExtra("customer_name", chat.user != null ? chat.user.first_name : "")
                    .putExtra("customer_phone", chat.user != null ? chat.user.phone : "")
                    .putExtra("customer_id", chat.customer_id)
                    .putExtra("destination", "chat"));
        });
        fragmentChatHistoryBinding.rvChats.setLayoutManager(new LinearLayoutManager(getActivity()));
        fragmentChatHistoryBinding.rvChats.setAdapter(chatListAdapter);
        fragmentChatHistoryBinding.swipeRefreshLayout.setOnRefreshListener(this::fetchChats);
        // Compose shows a customer picker as a child fragment tagged "select_customer"; this
        // screen reads nothing back from it.
        fragmentChatHistoryBinding.btnCompose.setOnClickListener(v ->
                SelectCustomerBottomSheetFragment.getInstance().show(getChildFragmentManager(), "select_customer"));
        fragmentChatHistoryBinding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit, deletions included, against the last fetched list; no
                // request is made.
                filter();
            }
        });
        fetchChats();
    }

    private void filter() {
        // Query and name are both lower-cased, so "ann" matches "Anna". An empty query keeps every
        // chat, but a chat with no user or first name is dropped for any non-empty query.
        String query = fragmentChatHistoryBinding.etSearch.getText() == null ? "" : fragmentChatHistoryBinding.etSearch.getText().toString().toLowerCase();
        filteredChats.clear();
        for (Chat chat : chats) {
            if (query.isEmpty() || (chat.user != null && chat.user.first_name != null && chat.user.first_name.toLowerCase().contains(query)))
                filteredChats.add(chat);
        }
        chatListAdapter.notifyDataSetChanged();
    }

    private void fetchChats() {
        // The spinner is switched on here as well, so the first fetch from initViews shows it too,
        // not only pull-to-refresh.
        fragmentChatHistoryBinding.swipeRefreshLayout.setRefreshing(true);
        // nopaginate asks for the whole list in one response. The "fetchChats" tag is the key
        // onDestroyView cancels by, so the two strings must stay equal.
        AndroidNetworking.get(ApiEndPoints.BASE_URL_WITH_ALROVIK() + "chat/")
                .addQueryParameter("restaurant_id", myApp.getMyPreferences().getLoggedInRestaurant().id)
                .addQueryParameter("nopaginate", "1")
                .setTag("fetchChats")
                .build()
                .getAsObjectList(Chat.class, new ParsedRequestListener<List<Chat>>() {
                    @Override
                    public void onResponse(List<Chat> response) {
                        // The view may already be destroyed, in which case the binding is null and
                        // the response is dropped.
                        if (fragmentChatHistoryBinding == null) return;
                        fragmentChatHistoryBinding.swipeRefreshLayout.setRefreshing(false);
                        chats.clear();
                        chats.addAll(response);
                        filter();
                    }

                    @Override
                    public void onError(ANError anError) {
                        // On failure the previously shown chats stay in place and only the spinner
                        // stops.
                        anError.printStackTrace();
                        if (fragmentChatHistoryBinding != null)
                            fragmentChatHistoryBinding.swipeRefreshLayout.setRefreshing(false);
                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancelling by tag stops a late response from arriving after the binding below is
        // cleared.
        AndroidNetworking.cancel("fetchChats");
        fragmentChatHistoryBinding = null;
    }
}
