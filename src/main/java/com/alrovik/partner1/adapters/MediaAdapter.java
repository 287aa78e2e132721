/*
 * Shows partner media as rows holding an image and a title, using Glide to load either a direct
 * image URL or a YouTube thumbnail. The media type string decides how the image is found and
 * whether a tap opens the stored URL. extractYoutubeId pulls the video id from the URL's query for
 * the thumbnail path. watchYoutubeVideo is a static helper that opens a video id in the YouTube
 * app, with a browser link as the fallback.
 */
package com.alrovik.partner1.adapters;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.alrovik.partner1.R;
import com.alrovik.partner1.common.Validators;
import com.alrovik.partner1.models.PartnerMedia;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;

/**
 * The list passed to the constructor is kept as-is and never replaced, so it must stay non-null
 * for as long as the adapter is attached.
 */
public class MediaAdapter extends RecyclerView.Adapter<MediaAdapter.MediaViewHolder> {
    private ArrayList<PartnerMedia> partnerMediaArrayList;

    public MediaAdapter(ArrayList<PartnerMedia> partnerMediaArrayList){
        this.partnerMediaArrayList = partnerMediaArrayList;
    }

    @NonNull
    @Override
    public MediaViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MediaViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_partner_media, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MediaViewHolder  holder, int position) {
        final PartnerMedia partnerMedia = partnerMediaArrayList.get(position);

        // Type "0" loads url directly as an image. Type "1" builds a thumbnail URL from the
        // extracted video id. Any other value shows the placeholder drawable. A null type throws
        // NullPointerException.
        if (partnerMedia.type.equalsIgnoreCase("0"))
            Glide.with(holder.itemView.getContext()).load(partnerMedia.url).into(holder.ivMedia);
        else if (partnerMedia.type.equalsIgnoreCase("1"))
            Glide.with(holder.itemView.getContext()).load("https://img.youtube.com/vi/"+
                    extractYoutubeId(partnerMedia.url)+"/0.jpg")
                    .into(holder.ivMedia);
        else
            holder.ivMedia.setImageResource(R.drawable.banner_placeholder);

        // The title is cleared when empty, so a recycled row does not show an earlier title.
        if (!Validators.isNullOrEmpty(partnerMedia.title))
            holder.tvTitle.setText(partnerMedia.title);
        else
            holder.tvTitle.setText("");

        // Only type "1" rows respond to taps, and they hand the stored url to an ACTION_VIEW
        // intent. Other types ignore taps.
        holder.ivMedia.setOnClickListener(view -> {
            if (partnerMedia.type.equalsIgnoreCase("1")) {
                String url = partnerMedia.url;
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(url));
                holder.itemView.getContext().startActivity(i);
            }
        });

    }

    @Override
    public int getItemCount() {
        return partnerMediaArrayList.size();
    }

    public String extractYoutubeId(String url)
    {
        String query;
        URL youtubeUrl;
        String youtubeId = null;
        try {
            youtubeUrl = new URL(url);
            query = youtubeUrl.getQuery();
            // URLs without a query string carry no "v" parameter
            if (query == null)
                return null;

            String[] param = query.split("&");
            for (String row : param) {
                String[] param1 = row.split("=");
                // The length check skips a bare "v" or "v=", because split drops the trailing
                // empty part. If "v" appears more than once, the last one wins.
                if (param1[0].equals("v") && param1.length > 1)
                    youtubeId = param1[1];
            }
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }

        return youtubeId;
    }

    /**
     * Tries the vnd.youtube scheme first so an installed app can handle it. If no activity accepts
     * that intent, it falls back to the web watch URL.
     */
    public static void watchYoutubeVideo(Context context, String id){
        Intent appIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("vnd.youtube:" + id));
        Intent webIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.youtube.com/watch?v=" + id));
        try {
            context.startActivity(appIntent);
        } catch (ActivityNotFoundException ex) {
            context.startActivity(webIntent);
        }
    }

    protected static class MediaViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;
        ImageView ivMedia;

        public MediaViewHolder(@NonNull View itemView) {
            super(itemView);

            tvTitle = itemView.findViewById(R.id.tvTitle);
            ivMedia = itemView.findViewById(R.id.ivMedia);
        }
    }
}
