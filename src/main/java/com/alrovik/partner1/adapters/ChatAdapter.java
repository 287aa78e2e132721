/*
 * Shows a chat thread in a RecyclerView whose list mixes Message and Dategroup objects. Each
 * item's layout resource id is its view type, so one value picks both the layout to inflate and
 * the holder class. getItemViewType sorts messages by is_attach (1 image, 2 audio, anything else
 * text) and by admin (1 owner layout, anything else non-owner). onBindViewHolder then fills the
 * matching holder. Audio rows keep one MediaPlayer per holder, made on each play tap and run
 * through its prepared, completion and error callbacks. It is released on stop, on error and in
 * onViewRecycled. The StickyHeaderInterface methods let the header decoration find and bind the
 * Dategroup above any row.
 */
package com.alrovik.partner1.adapters;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.alrovik.partner1.MyApp;
import com.alrovik.partner1.R;
import com.alrovik.partner1.common.CommonFunctions;
import com.alrovik.partner1.common.StickHeaderItemDecoration;
import com.alrovik.partner1.common.Validators;
import com.alrovik.partner1.interfaces.RecyclerViewItemClickListener;
import com.alrovik.partner1.models.Dategroup;
import com.alrovik.partner1.models.Message;
import com.alrovik.partner1.models.RestaurantUser;

import java.io.IOException;
import java.util.ArrayList;

public class ChatAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements StickHeaderItemDecoration.StickyHeaderInterface {
    /**
     * Holds Message and Dategroup items in display order; a Dategroup marks where its messages
     * start, which the header lookup below depends on.
     */
    private ArrayList<Object> objects;
    /**
     * Read once when the adapter is built; owner-side rows take logo_name from this object.
     */
    private RestaurantUser loggedInUser;
    private boolean alrovikChat;
    private RecyclerViewItemClickListener recyclerViewItemClickListener;
    /**
     * Set only by the three-argument constructor; used for the non-owner side's image.
     */
    private String customerImage;

    /**
     * Chat without a customer image. It sets alrovikChat to true and leaves customerImage null.
     */
    public ChatAdapter(ArrayList<Object> objects, RecyclerViewItemClickListener recyclerViewItemClickListener) {
        loggedInUser = MyApp.getInstance().getMyPreferences().getLoggedInRestaurant();
        this.objects = objects;
        this.alrovikChat = true;
        this.recyclerViewItemClickListener = recyclerViewItemClickListener;
    }

    /**
     * Used for a chat with a customer: stores the customer's image so non-owner rows can use it.
     */
    public ChatAdapter(ArrayList<Object> objects, RecyclerViewItemClickListener recyclerViewItemClickListener, String userImage) {
        loggedInUser = MyApp.getInstance().getMyPreferences().getLoggedInRestaurant();
        this.alrovikChat = false;
        this.objects = objects;
        this.recyclerViewItemClickListener = recyclerViewItemClickListener;
        this.customerImage = userImage;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The view type is already a layout id, so it is inflated directly and then matched in
        // pairs to a holder class.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
        if (viewType == R.layout.item_chat_message_owner || viewType == R.layout.item_chat_message_nonowner) {
            return new MessageViewHolder(itemView);
        } else if (viewType == R.layout.item_chat_image_message_owner || viewType == R.layout.item_chat_image_message_nonowner) {
            return new ChatImageMessageViewHolder(itemView);
        } else if (viewType == R.layout.item_chat_audio_message_owner || viewType == R.layout.item_chat_audio_message_nonowner) {
            return new ChatAudioViewHolder(itemView);
        } else if (viewType == R.layout.item_chat_date_group)
            return new ChatDateGroupViewHolder(itemView);
        return null;
    }

    @Override
    public int getItemViewType(int position) {
        // Example: is_attach 2 with admin 0 gives item_chat_audio_message_nonowner; is_attach 0
        // with admin 1 gives item_chat_message_owner.
        if (objects.get(position) instanceof Message) {
            Message message = (Message) objects.get(position);
            if (message.is_attach == 1) {
                if (message.admin == 1) {
                    return R.layout.item_chat_image_message_owner;
                } else {
                    return R.layout.item_chat_image_message_nonowner;
                }
            } else if (message.is_attach == 2) {
                if (message.admin == 1)
                    return R.layout.item_chat_audio_message_owner;
                else
                    return R.layout.item_chat_audio_message_nonowner;
            } else {
                if (message.admin == 1) {
                    return R.layout.item_chat_message_owner;
                } else {
                    return R.layout.item_chat_message_nonowner;
                }
            }
        } else if (objects.get(position) instanceof Dategroup)
            return R.layout.item_chat_date_group;
        // Items that are neither Message nor Dategroup fall back to the base adapter's type, 0.
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // One try covers every branch, so a failed cast or a null field is printed and the row
        // keeps whatever its holder showed before.
        try {
            // Each block tests the view type again, and since each type belongs to one pair, only
            // one block runs for a position.
            if (getItemViewType(position) == R.layout.item_chat_message_nonowner || getItemViewType(position) == R.layout.item_chat_message_owner) {
                MessageViewHolder holder = (MessageViewHolder) viewHolder;
                Message chatMessage = (Message) objects.get(position);
                holder.tvMessage.setText(chatMessage.message); // show text message
                if (!Validators.isNullOrEmpty(chatMessage.created)) {
                    // The created time is converted from MyApp.PHP_DATE_TIME_FORMAT_ZULU into the
                    // 12-hour "hh:mm a" pattern, so a time of 14:05 reads as 02:05 followed by the
                    // PM marker.
                    String formattedDate = CommonFunctions.formatUnknownDateTime(chatMessage.created, MyApp.PHP_DATE_TIME_FORMAT_ZULU, "hh:mm a");
                    holder.tvMessageTime.setText(formattedDate);
                } else {
                    holder.tvMessageTime.setText("");
                }

                // The owner side takes the logged-in restaurant's logo_name, admin 0 takes
                // customerImage, and any other admin value or an empty source leaves it "".
                String profileUrl = "";
                if (chatMessage.admin == 1) {
                    profileUrl = !Validators.isNullOrEmpty(loggedInUser.logo_name) ? loggedInUser.logo_name : profileUrl;
                } else if (chatMessage.admin == 0) {
                    profileUrl = !Validators.isNullOrEmpty(customerImage) ? customerImage : profileUrl;
                }


            }

            if (getItemViewType(position) == R.layout.item_chat_image_message_owner || getItemViewType(position) == R.layout.item_chat_image_message_nonowner) {
                Context context = viewHolder.itemView.getContext();
                Message chatMessage = (Message) objects.get(position);
                ChatImageMessageViewHolder holder = (ChatImageMessageViewHolder) viewHolder;
                if (chatMessage.is_attach == 1) {
                    holder.ivMessage.setVisibility(View.VISIBLE);
                    // Glide loads image_url into the row, showing banner_placeholder both while
                    // loading and when loading fails.
                    Glide.with(context).load(chatMessage.image_url).placeholder(R.drawable.banner_placeholder) .error(R.drawable.banner_placeholder).into(holder.ivMessage);// show picture
                } else {
                    holder.ivMessage.setVisibility(View.GONE);
                }
                if (!Validators.isNullOrEmpty(chatMessage.created)) {
                    String formattedDate = CommonFunctions.formatUnknownDateTime(chatMessage.created, MyApp.PHP_DATE_TIME_FORMAT_ZULU, "hh:mm a");
                    holder.tvMessageTime.setText(formattedDate);
                } else {
                    holder.tvMessageTime.setText("");
                }
                String profileUrl = "";
                if (chatMessage.admin == 1) {
                    profileUrl = !Validators.isNullOrEmpty(loggedInUser.logo_name) ? loggedInUser.logo_name : profileUrl;
                } else if (chatMessage.admin == 0) {
                    profileUrl = !Validators.isNullOrEmpty(customerImage) ? customerImage : profileUrl;
                }
            }

            if (getItemViewType(position) == R.layout.item_chat_audio_message_owner || getItemViewType(position) == R.layout.item_chat_audio_message_nonowner) {
                Message chatMessage = (Message) objects.get(position);
                ChatAudioViewHolder holder = (ChatAudioViewHolder) viewHolder;
                // A new Handler is made on each bind, using the main thread's looper because
                // binding runs there; the runnable and the listeners below all capture it.
                Handler mSeekbarUpdateHandler = new Handler();
                // Polls every 50 ms, about 20 updates a second, and stops rescheduling once the
                // player is missing or not playing. Calls on a released player throw
                // IllegalStateException, which is caught here.
                Runnable mUpdateSeekbar = new Runnable() {  // this runnable will update the seekbar according to the progress in media player
                    @Override
                    public void run() {
                        try {
                            if (holder.mPlayer != null && holder.mPlayer.isPlaying()) {
                                holder.seekBar.setProgress(holder.mPlayer.getCurrentPosition());
                                mSeekbarUpdateHandler.postDelayed(this, 50);
                            } else {
                                mSeekbarUpdateHandler.removeCallbacks(this);
                            }
                        } catch (IllegalStateException e) {
                            e.printStackTrace();
                        }
                    }
                };
                // Any player left in this holder is released first, so a row never has two players
                // at once.
                holder.ivPlay.setOnClickListener(view -> {// onclicking the audio play button
                    if (holder.mPlayer != null) {
                        holder.mPlayer.release();
                    }
                    holder.mPlayer = new MediaPlayer();
                    holder.mPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                    try {
                        // While preparing, only the spinner shows, so the play button cannot be
                        // tapped again mid-prepare.
                        holder.pbLoading.setVisibility(View.VISIBLE);
                        holder.ivPlay.setVisibility(View.GONE);
                        holder.ivStop.setVisibility(View.GONE);
                        holder.mPlayer.setDataSource(chatMessage.image_url);
                        // prepareAsync() returns at once; playback starts in the prepared listener.
                        // On IOException the player is released and the play button shows again.
                        holder.mPlayer.prepareAsync();
                    } catch (IOException e) {
                        e.printStackTrace();
                        holder.mPlayer.release();
                        holder.pbLoading.setVisibility(View.GONE);
                        holder.ivPlay.setVisibility(View.VISIBLE);
                        return;
                    }
                    // The listeners are set after prepareAsync, but MediaPlayer delivers its
                    // callbacks through the main looper, which cannot run them until this click
                    // handler returns, so none is missed.
                    holder.mPlayer.setOnErrorListener((mp, what, extra) -> {
                        mSeekbarUpdateHandler.removeCallbacks(mUpdateSeekbar);
                        mp.release();
                        holder.pbLoading.setVisibility(View.GONE);
                        holder.ivPlay.setVisibility(View.VISIBLE);
                        holder.ivStop.setVisibility(View.GONE);
                        // Returning true marks the error as handled, so MediaPlayer does not go on
                        // to call the completion listener.
                        return true;
                    });

                    // Completion resets the seekbar to 0 and shows play again; the runnable is
                    // removed first so it does not touch the released player.
                    holder.mPlayer.setOnCompletionListener(mp -> { // on completion stop the seekbar update runnable
                        mSeekbarUpdateHandler.removeCallbacks(mUpdateSeekbar);
                        mp.stop();
                        mp.release();
                        holder.ivPlay.setVisibility(View.VISIBLE);
                        holder.seekBar.setProgress(0);
                        holder.ivStop.setVisibility(View.GONE);
                    });
                    holder.mPlayer.setOnPreparedListener(mediaPlayer -> { // on preparation complete start the runnable for seekbar update
                        // The seekbar's range is the clip length in milliseconds, so a 30-second
                        // clip gives a max of 30000 and progress is set from getCurrentPosition in
                        // the same unit.
                        holder.seekBar.setMax(mediaPlayer.getDuration());
                        mediaPlayer.start();
                        // The first seekbar update is delayed 500 ms, after which the runnable
                        // reschedules itself every 50 ms.
                        mSeekbarUpdateHandler.postDelayed(mUpdateSeekbar, 500);
                        holder.pbLoading.setVisibility(View.GONE);
                        holder.ivPlay.setVisibility(View.GONE);
                        holder.ivStop.setVisibility(View.VISIBLE);
                    });
                });
                // Returning true consumes every touch, so the seekbar only shows progress and
                // cannot be dragged.
                holder.seekBar.setOnTouchListener((v, event) -> true);// disable seekbar touch
                // Stop releases the player and swaps the buttons, but leaves the seekbar at its
                // current position, unlike completion.
                holder.ivStop.setOnClickListener(view -> { // stop current playing audio
                    if (holder.mPlayer != null) {
                        holder.mPlayer.stop();
                        holder.mPlayer.release();
                    }
                    holder.ivPlay.setVisibility(View.VISIBLE);
                    holder.ivStop.setVisibility(View.GONE);
                });

                // Same time formatting as the text and image rows.
                if (!Validators.isNullOrEmpty(chatMessage.created)) {
                    String formattedDate = CommonFunctions.formatUnknownDateTime(chatMessage.created, MyApp.PHP_DATE_TIME_FORMAT_ZULU, "hh:mm a");
                    holder.tvMessageTime.setText(formattedDate);
                } else {
                    holder.tvMessageTime.setText("");
                }
                String profileUrl = "";
                if (chatMessage.admin == 1) {
                    profileUrl = !Validators.isNullOrEmpty(loggedInUser.logo_name) ? loggedInUser.logo_name : profileUrl;
                } else if (chatMessage.admin == 0) {
                    profileUrl = !Validators.isNullOrEmpty(customerImage) ? customerImage : profileUrl;
                }
            }
            // Date rows only need the group's title.
            if (getItemViewType(position) == R.layout.item_chat_date_group) {
                Dategroup chatDate = (Dategroup) objects.get(position);
                ChatDateGroupViewHolder dateGroupViewHolder = (ChatDateGroupViewHolder) viewHolder;
                dateGroupViewHolder.tvChatGroupDate.setText(chatDate.title);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return objects.size();
    }

    /**
     * A holder can be reused for another message while audio plays, so its player is released, set
     * to null and the controls reset before reuse.
     */
    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        if (holder instanceof ChatAudioViewHolder && ((ChatAudioViewHolder) holder).mPlayer != null) {
            ChatAudioViewHolder audioHolder = (ChatAudioViewHolder) holder;
            audioHolder.mPlayer.release();
            audioHolder.mPlayer = null;
            audioHolder.pbLoading.setVisibility(View.GONE);
            audioHolder.ivPlay.setVisibility(View.VISIBLE);
            audioHolder.ivStop.setVisibility(View.GONE);
            audioHolder.seekBar.setProgress(0);
        }
    }

    /**
     * Walks back from the given row to the nearest Dategroup. With [Dategroup, msg, msg,
     * Dategroup, msg], row 4 gives 3 and row 2 gives 0. If no header is found it returns 0.
     */
    @Override
    public int getHeaderPositionForItem(int itemPosition) {
        int headerPosition = 0;
        do {
            if (this.isHeader(itemPosition)) {
                headerPosition = itemPosition;
                break;
            }
            itemPosition -= 1;
        } while (itemPosition >= 0);
        return headerPosition;
    }

    @Override
    public int getHeaderLayout(int headerPosition) {
        // Every sticky header uses the same layout as an inline date row.
        return R.layout.item_chat_date_group;
    }

    @Override
    public void bindHeaderData(View header, int headerPosition) {
        // The position must hold a Dategroup, as returned by getHeaderPositionForItem, or the cast
        // fails.
        Dategroup chatDate = (Dategroup) objects.get(headerPosition);
        // The header view is searched by id on each call instead of through a holder.
        TextView tvChatGroupDate = header.findViewById(R.id.tvChatGroupDate);
        tvChatGroupDate.setText(chatDate.title);
    }

    @Override
    public boolean isHeader(int itemPosition) {
        // A row is a header exactly when its view type is the date-group layout, so headers and
        // inline date rows stay in step.
        return getItemViewType(itemPosition) == R.layout.item_chat_date_group;
    }

    protected static class MessageViewHolder extends RecyclerView.ViewHolder {
        private TextView tvMessageTime, tvMessage;
        private CardView cvMessage;
        private LinearLayout llMessage;

        public MessageViewHolder(View itemView) {
            super(itemView);
            tvMessageTime = itemView.findViewById(R.id.tvMessageTime);
            tvMessage = itemView.findViewById(R.id.tvMessage);
            cvMessage = itemView.findViewById(R.id.cvMessage);
            llMessage = itemView.findViewById(R.id.llMessage);
        }
    }

    protected static class ChatImageMessageViewHolder extends RecyclerView.ViewHolder {
        private TextView tvMessageTime;
        private ImageView ivMessage;

        public ChatImageMessageViewHolder(View itemView) {
            super(itemView);
            ivMessage = itemView.findViewById(R.id.ivMessage);
            tvMessageTime = itemView.findViewById(R.id.tvMessageTime);
        }
    }

    protected static class ChatDateGroupViewHolder extends RecyclerView.ViewHolder {
        private TextView tvChatGroupDate;

        public ChatDateGroupViewHolder(View itemView) {
            super(itemView);
            tvChatGroupDate = itemView.findViewById(R.id.tvChatGroupDate);
        }
    }

    /**
     * Owns its MediaPlayer, which the play, stop and recycle code above creates and releases; it
     * is package-private so the adapter can replace it.
     */
    protected static class ChatAudioViewHolder extends RecyclerView.ViewHolder {
        private ImageView ivPlay, ivStop;
        private TextView tvMessageTime;
        private AppCompatSeekBar seekBar;
        int totalDuration = 0;
        MediaPlayer mPlayer;
        private ProgressBar pbLoading;

        public ChatAudioViewHolder(View itemView) {
            super(itemView);
            ivPlay = itemView.findViewById(R.id.ivPlay);
            ivStop = itemView.findViewById(R.id.ivStop);
            seekBar = itemView.findViewById(R.id.seekbar);
            pbLoading = itemView.findViewById(R.id.pbLoading);
            tvMessageTime = itemView.findViewById(R.id.tvMessageTime);
        }
    }
}
