package com.alrovik.partner1.fragments;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alrovik.partner1.MyApp;
import com.alrovik.partner1.adapters.ChatAdapter;
import com.alrovik.partner1.base.BaseFragment;
import com.alrovik.partner1.common.CommonFunctions;
import com.alrovik.partner1.common.StickHeaderItemDecoration;
import com.alrovik.partner1.common.Validators;
import com.alrovik.partner1.databinding.FragmentRestaurantChatWindowBinding;
import com.alrovik.partner1.models.Dategroup;
import com.alrovik.partner1.models.Message;
import com.alrovik.partner1.network.ApiEndPoints;
import com.alrovik.partner1.utils.ToastUtils;
import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.ParsedRequestListener;

import java.util.ArrayList;
import java.util.List;

/** The conversation with one customer about one order: messages by day, send text, call the customer. */
public class RestaurantChatWindowFragment extends BaseFragment {
    private static final String MESSAGES = ApiEndPoints.BASE_URL_WITH_ALROVIK() + "chat/messages";
    private final ArrayList<Object> messages = new ArrayList<>();
    private FragmentRestaurantChatWindowBinding fragmentRestaurantChatWindowBinding;
    private ChatAdapter chatAdapter;
    private String orderId, customerName, customerPhone, customerId;

    public static RestaurantChatWindowFragment getInstance(String orderId, String customerName, String customerPhone, String customerId) {
        RestaurantChatWindowFragment fragment = new RestaurantChatWindowFragment();
        Bundle bundle = new Bundle();
        bundle.putString("order_id", orderId);
        bundle.putString("customer_name", customerName);
        bundle.putString("customer_phone", customerPhone);
        bundle.putString("customer_id", customerId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        fragmentRestaurantChatWindowBinding = FragmentRestaurantChatWindowBinding.inflate(inflater, container, false);
        return fragmentRestaurantChatWindowBinding.getRoot();
    }

    @Override
    protected void manageIntents() {
        super.manageIntents();
        if (getArguments() != null) {
            orderId = getArguments().getString("order_id");
            customerName = getArguments().getString("customer_name");
            customerPhone = getArguments().getString("customer_phone");
            customerId = getArguments().getString("customer_id");
        }
    }

    @Override
    protected void initViews(View view) {
        super.initViews(view);
        fragmentRestaurantChatWindowBinding.tvTitle.setText(customerName);
        fragmentRestaurantChatWindowBinding.ivCamera.setVisibility(View.GONE);
        fragmentRestaurantChatWindowBinding.ivRecord.setVisibility(View.GONE);
        fragmentRestaurantChatWindowBinding.recordButton.setVisibility(View.GONE);
        fragmentRestaurantChatWindowBinding.llRecordingView.setVisibility(View.GONE);
        fragmentRestaurantChatWindowBinding.ivCall.setVisibility(Validators.isNullOrEmpty(customerPhone) ? View.GONE : View.VISIBLE);
        chatAdapter = new ChatAdapter(messages, (position, item) -> {
        }, null);
        fragmentRestaurantChatWindowBinding.rvMessages.setLayoutManager(new LinearLayoutManager(getActivity()));
        fragmentRestaurantChatWindowBinding.rvMessages.setAdapter(chatAdapter);
        fragmentRestaurantChatWindowBinding.rvMessages.addItemDecoration(new StickHeaderItemDecoration(chatAdapter));
        fragmentRestaurantChatWindowBinding.ivBack.setOnClickListener(v -> requireActivity().onBackPressed());
        fragmentRestaurantChatWindowBinding.ivCall.setOnClickListener(v ->
                startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + customerPhone))));
        fragmentRestaurantChatWindowBinding.ivSend.setOnClickListener(v -> sendMessage());
        fetchMessages();
    }

    /** Messages arrive oldest first; a day header goes before the first message of each day. */
    private void fetchMessages() {
        AndroidNetworking.get(MESSAGES)
                .addQueryParameter("order_id", orderId)
                .addQueryParameter("customer_id", customerId)
                .addQueryParameter("restaurant_id", myApp.getMyPreferences().getLoggedInRestaurant().id)
                .addQueryParameter("nopaginate", "1")
                .build()
                .getAsObjectList(Message.class, new ParsedRequestListener<List<Message>>() {
                    @Override
                    public void onResponse(List<Message> response) {
                        if (fragmentRestaurantChatWindowBinding == null) return;
                        messages.clear();
                        String day = null;
                        for (Message message : response) {
                            String messageDay = CommonFunctions.formatUnknownDateTime(message.created, MyApp.PHP_DATE_TIME_FORMAT_ZULU, "dd MMM yyyy");
                            if (messageDay != null && !messageDay.equals(day)) {
                                Dategroup dategroup = new Dategroup();
                                dategroup.title = messageDay;
                                messages.add(dategroup);
                                day = messageDay;
                            }
                            messages.add(message);
                        }
                        chatAdapter.notifyDataSetChanged();
                        if (!messages.isEmpty())
                            fragmentRestaurantChatWindowBinding.rvMessages.scrollToPosition(messages.size() - 1);
                    }

                    @Override
                    public void onError(ANError anError) {
                        anError.printStackTrace();
                    }
                });
    }

    private void sendMessage() {
        String text = fragmentRestaurantChatWindowBinding.etMessage.getText().toString().trim();
        if (text.isEmpty()) return;
        AndroidNetworking.post(MESSAGES)
                .addBodyParameter("order_id", orderId)
                .addBodyParameter("customer_id", customerId)
                .addBodyParameter("restaurant_id", myApp.getMyPreferences().getLoggedInRestaurant().id)
                .addBodyParameter("message", text)
                .build()
                .getAsObject(Message.class, new ParsedRequestListener<Message>() {
                    @Override
                    public void onResponse(Message response) {
                        if (fragmentRestaurantChatWindowBinding == null) return;
                        fragmentRestaurantChatWindowBinding.etMessage.setText(null);
                        fetchMessages();
                    }

                    @Override
                    public void onError(ANError anError) {
                        if (getActivity() != null) ToastUtils.makeToast(getActivity(), "Message not sent");
                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        fragmentRestaurantChatWindowBinding = null;
    }
}
