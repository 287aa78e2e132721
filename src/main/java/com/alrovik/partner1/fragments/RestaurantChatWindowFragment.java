/*
 * Shows the chat thread for one order between the logged-in restaurant and one customer, and sends
 * typed text, a picked photo or a recorded voice note into it. manageIntents copies the Bundle
 * that getInstance builds into fields, and initViews uses those fields to set up the list, buttons
 * and recorder before calling fetchMessages. All three send paths post to MESSAGES through send,
 * which reloads the whole thread on success instead of adding the new message locally. The binding
 * is null once the view is destroyed, so each network callback checks it before touching views.
 */
package com.alrovik.partner1.fragments;

import android.content.Intent;
import android.media.MediaRecorder;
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
import com.alrovik.partner1.utils.Constants;
import com.alrovik.partner1.utils.ToastUtils;
import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.ANRequest;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.ParsedRequestListener;
import com.devlomi.record_view.OnRecordListener;
import com.github.dhaval2404.imagepicker.ImagePicker;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/** The conversation with one customer about one order: messages by day, send text, a photo or a voice note, call the customer. */
public class RestaurantChatWindowFragment extends BaseFragment {
    /**
     * The same endpoint serves the list GET, the text POST and the multipart upload of a photo or
     * voice note.
     */
    private static final String MESSAGES = ApiEndPoints.BASE_URL_WITH_ALROVIK() + "chat/messages";
    /**
     * Holds Dategroup headers mixed with Message rows; fetchMessages refills this same instance,
     * which was handed to ChatAdapter, and then calls notifyDataSetChanged.
     */
    private final ArrayList<Object> messages = new ArrayList<>();
    private FragmentRestaurantChatWindowBinding fragmentRestaurantChatWindowBinding;
    private ChatAdapter chatAdapter;
    private String orderId, customerName, customerPhone, customerId;
    /**
     * Non-null only while a recording is running, between onStart and onCancel or onDestroyView.
     */
    private MediaRecorder mediaRecorder;
    /**
     * Null after a failed start or stop, which tells onFinish to skip the upload.
     */
    private File voiceNote;
    /**
     * Text of the last typed send, kept so send's success handler can clear the box only if it
     * still holds that exact text.
     */
    private String sentText;

    /**
     * The values travel in the arguments Bundle, and the keys must match those read in
     * manageIntents.
     */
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
        // Without arguments all four fields stay null, so the title is empty, the call button
        // hidden and the ids sent as null.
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
        fragmentRestaurantChatWindowBinding.ivRecord.setVisibility(View.GONE);
        fragmentRestaurantChatWindowBinding.llRecordingView.setVisibility(View.GONE);
        fragmentRestaurantChatWindowBinding.ivCall.setVisibility(Validators.isNullOrEmpty(customerPhone) ? View.GONE : View.VISIBLE);
        // Row clicks do nothing here.
        chatAdapter = new ChatAdapter(messages, (position, item) -> {
        }, null);
        fragmentRestaurantChatWindowBinding.rvMessages.setLayoutManager(new LinearLayoutManager(getActivity()));
        fragmentRestaurantChatWindowBinding.rvMessages.setAdapter(chatAdapter);
        fragmentRestaurantChatWindowBinding.rvMessages.addItemDecoration(new StickHeaderItemDecoration(chatAdapter));
        fragmentRestaurantChatWindowBinding.ivBack.setOnClickListener(v -> requireActivity().onBackPressed());
        fragmentRestaurantChatWindowBinding.ivCall.setOnClickListener(v ->
                startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + customerPhone))));
        fragmentRestaurantChatWindowBinding.ivSend.setOnClickListener(v -> sendMessage());
        // The picker caps the image at 1024 KB and 1080×1080, and its result comes back through
        // onActivityResult with CODE_IMAGE_PICKER.
        fragmentRestaurantChatWindowBinding.ivCamera.setOnClickListener(v ->
                ImagePicker.with(this).compress(1024).maxResultSize(1080, 1080).start(Constants.CODE_IMAGE_PICKER));
        // hold the record button to record a voice note; it is sent on release
        fragmentRestaurantChatWindowBinding.recordButton.setRecordView(fragmentRestaurantChatWindowBinding.recordView);
        fragmentRestaurantChatWindowBinding.recordView.setOnRecordListener(new OnRecordListener() {
            @Override
            public void onStart() {
                // Each recording reuses one cache file name, so a new note overwrites the previous
                // one.
                voiceNote = new File(requireContext().getCacheDir(), "voice_note.m4a");
                mediaRecorder = new MediaRecorder();
                mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
                // MediaRecorder needs source, format, encoder and output file set in this order
                // before prepare; MPEG_4 with AAC matches the .m4a name.
                mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
                mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
                mediaRecorder.setOutputFile(voiceNote.getPath());
                try {
                    mediaRecorder.prepare();
                    mediaRecorder.start();
                } catch (IOException | RuntimeException e) {
                    // Releasing and nulling both fields makes onCancel return early and onFinish
                    // send nothing.
                    e.printStackTrace();
                    mediaRecorder.release();
                    mediaRecorder = null;
                    voiceNote = null;
                }
            }

            @Override
            public void onCancel() {
                if (mediaRecorder == null) return;
                try {
                    // stop throws a RuntimeException when no usable audio was captured, such as on
                    // a very short press; nulling voiceNote then blocks the upload.
                    mediaRecorder.stop();
                } catch (RuntimeException e) {
                    voiceNote = null;
                } finally {
                    mediaRecorder.release();
                    mediaRecorder = null;
                }
            }

            @Override
            public void onFinish(long recordTime) {
                // Stopping through onCancel finishes the file before it is uploaded.
                onCancel();
                if (voiceNote != null)
                    send(AndroidNetworking.upload(MESSAGES).addMultipartParameter(params()).addMultipartFile("file", voiceNote).build());
            }
        });
        fetchMessages();
    }

    /** Messages arrive oldest first; a day header goes before the first message of each day. */
    private void fetchMessages() {
        // The whole thread is requested in one response, with nopaginate set to "1" and the same
        // three ids that params sends.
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
                            // If formatting yields null, no header is added and the message joins
                            // the previous day's group. For days A, A, B the list becomes header
                            // A, msg, msg, header B, msg.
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
                        // Scrolling to the last index shows the newest message.
                        if (!messages.isEmpty())
                            fragmentRestaurantChatWindowBinding.rvMessages.scrollToPosition(messages.size() - 1);
                    }

                    @Override
                    public void onError(ANError anError) {
                        // On failure the list keeps its previous contents.
                        anError.printStackTrace();
                    }
                });
    }

    /** The picked photo is sent as the message's file. */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the request code and a non-null Uri are checked, and the Uri's path is read as a
        // file path.
        if (requestCode == Constants.CODE_IMAGE_PICKER && data != null && data.getData() != null)
            send(AndroidNetworking.upload(MESSAGES).addMultipartParameter(params()).addMultipartFile("file", new File(data.getData().getPath())).build());
    }

    /**
     * The three ids that identify the conversation are sent with every message.
     */
    private HashMap<String, String> params() {
        HashMap<String, String> params = new HashMap<>();
        params.put("order_id", orderId);
        params.put("customer_id", customerId);
        params.put("restaurant_id", myApp.getMyPreferences().getLoggedInRestaurant().id);
        return params;
    }

    private void sendMessage() {
        // Trimmed input that is blank sends nothing, and the text stays in the box until the
        // server accepts it.
        String text = fragmentRestaurantChatWindowBinding.etMessage.getText().toString().trim();
        if (text.isEmpty()) return;
        sentText = text;
        send(AndroidNetworking.post(MESSAGES).addBodyParameter(params()).addBodyParameter("message", text).build());
    }

    private void send(ANRequest request) {
        request.getAsObject(Message.class, new ParsedRequestListener<Message>() {
                    @Override
                    public void onResponse(Message response) {
                        if (fragmentRestaurantChatWindowBinding == null) return;
                        // A draft typed while the request was in flight differs from sentText and
                        // is therefore kept.
                        if (sentText != null && sentText.equals(fragmentRestaurantChatWindowBinding.etMessage.getText().toString().trim())) {
                            fragmentRestaurantChatWindowBinding.etMessage.setText(null);
                            sentText = null;
                        }
                        fetchMessages();
                    }

                    @Override
                    public void onError(ANError anError) {
                        // getActivity is null if the fragment was detached before the error came
                        // back.
                        if (getActivity() != null) ToastUtils.makeToast(getActivity(), "Message not sent");
                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases a recorder left running when the view is torn down mid-recording.
        if (mediaRecorder != null) {
            mediaRecorder.release();
            mediaRecorder = null;
        }
        // Taking the adapter off recycles the rows, which releases a voice note still playing.
        fragmentRestaurantChatWindowBinding.rvMessages.setAdapter(null);
        // Network callbacks that arrive later see null and return.
        fragmentRestaurantChatWindowBinding = null;
    }
}
