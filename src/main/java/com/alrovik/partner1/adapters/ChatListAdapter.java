/*
 * Binds a list of Chat records to rows of item_chat_list and hands row taps to a
 * RecyclerViewItemClickListener with the position and the Chat. Each row shows the other user's
 * first name and picture, the formatted creation date and an unread-count badge. The adapter keeps
 * the caller's list and reads it at bind and count time. Any error while binding is caught and
 * printed, which can leave a row only partly filled.
 */
package com.alrovik.partner1.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.mikhaellopez.circularimageview.CircularImageView;
import com.alrovik.partner1.MyApp;
import com.alrovik.partner1.R;
import com.alrovik.partner1.common.CommonFunctions;
import com.alrovik.partner1.common.Validators;
import com.alrovik.partner1.interfaces.RecyclerViewItemClickListener;
import com.alrovik.partner1.models.Chat;

import java.util.ArrayList;

public class ChatListAdapter extends RecyclerView.Adapter<ChatListAdapter.ChatItemViewHolder> {
    /**
     * Assigned directly from the constructor argument, so changes the caller makes to this list
     * show once the adapter is told to refresh.
     */
    private ArrayList<Chat> chats;
    private RecyclerViewItemClickListener recyclerViewItemClickListener;

    public ChatListAdapter(ArrayList<Chat> chats, RecyclerViewItemClickListener recyclerViewItemClickListener) {
        this.chats = chats;
        this.recyclerViewItemClickListener = recyclerViewItemClickListener;
    }

    @NonNull
    @Override
    public ChatItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ChatItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chat_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ChatItemViewHolder holder, int position) {
        try {
            Chat chat = chats.get(position);

            if (chat.user != null) {
                holder.tvName.setText(chat.user.first_name);
            }

            // The creation time is parsed with the app's Zulu server pattern and shown again as
            // short weekday, two-digit day and short month name.
            holder.tvChatDate.setText(CommonFunctions.formatUnknownDateTime(chat.created, MyApp.PHP_DATE_TIME_FORMAT_ZULU, "EEE dd MMM"));

            // The badge is hidden when the count is zero or below. The count text is still set on
            // the next line, so a recycled row never keeps an earlier number.
            if (chat.unread_count_user > 0) {
                holder.rlChatCount.setVisibility(View.VISIBLE);
            } else {
                holder.rlChatCount.setVisibility(View.GONE);
            }

            holder.tvChatCount.setText(String.valueOf(chat.unread_count_user));

            // With no user the default avatar is shown. With a user, Glide loads the image URL and
            // shows the same placeholder while loading or on failure.
            if (chat.user != null) {
                if (!Validators.isNullOrEmpty(chat.user.image_url)) {
                    Glide.with(holder.itemView.getContext()).load(chat.user.image_url).placeholder(R.drawable.avatar_logo_placeholder).error(R.drawable.avatar_logo_placeholder).into(holder.ivLogo);
                }
            } else {
                holder.ivLogo.setImageResource(R.drawable.avatar_logo_placeholder);
            }

            // The lambda captures this bind's position and Chat, so a tap reports the item as it
            // was when the row was last bound. Nothing happens if no listener was given.
            holder.itemView.setOnClickListener(view -> {
                if (recyclerViewItemClickListener != null)
                    recyclerViewItemClickListener.onItemClick(position, chat);
            });

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return chats.size();
    }

    protected static class ChatItemViewHolder extends RecyclerView.ViewHolder {
        private TextView tvChatCount, tvChatDate, tvName;
        private RelativeLayout rlChatCount;
        private CircularImageView ivLogo;

        public ChatItemViewHolder(@NonNull View itemView) {
            super(itemView);
            tvChatCount = itemView.findViewById(R.id.tvUnreadCount);
            tvChatDate = itemView.findViewById(R.id.tvChatDate);
            tvName = itemView.findViewById(R.id.tvName);
            rlChatCount = itemView.findViewById(R.id.rlUnreadCount);
            ivLogo = itemView.findViewById(R.id.ivLogo);
        }
    }
}
