/*
 * Binds LatestReviewModel items showing name, message, rating, date and any reply. When a reply
 * exists its block is shown. Otherwise a "make response" block is shown, and a tap on it passes
 * the view, position and review to the listener.
 */
package com.alrovik.partner1.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alrovik.partner1.MyApp;
import com.alrovik.partner1.common.CommonFunctions;
import com.alrovik.partner1.common.Validators;
import com.alrovik.partner1.databinding.ReviewListItemBinding;
import com.alrovik.partner1.interfaces.RecyclerItemViewClickListener;
import com.alrovik.partner1.models.LatestReviewModel;

import java.util.ArrayList;

/** Reviews with their reply; a review without a reply offers "make response". */
public class ReviewAdapter extends RecyclerView.Adapter<ReviewAdapter.ReviewViewHolder> {
    private final Context context;
    /**
     * Typed as Object, but each element must be a LatestReviewModel for the cast in
     * onBindViewHolder.
     */
    private final ArrayList<Object> reviews;
    private final RecyclerItemViewClickListener recyclerItemViewClickListener;

    public ReviewAdapter(Context context, ArrayList<Object> reviews, RecyclerItemViewClickListener recyclerItemViewClickListener) {
        this.context = context;
        this.reviews = reviews;
        this.recyclerItemViewClickListener = recyclerItemViewClickListener;
    }

    @NonNull
    @Override
    public ReviewViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the context given to the constructor, not the parent's context.
        return new ReviewViewHolder(ReviewListItemBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ReviewViewHolder holder, int position) {
        LatestReviewModel review = (LatestReviewModel) reviews.get(position);
        holder.binding.tvName.setText(review.first_name);
        holder.binding.tvMessage.setText(review.message);
        // The raw rating text is shown as is; the star bar below needs it as a number.
        holder.binding.tvRating.setText(review.rating);
        // Example: "4.5" gives 4.5 stars. A non-numeric or null rating throws, and the catch sets
        // 0 stars, while the text above still shows the raw value.
        try {
            holder.binding.rating.setRating(Float.parseFloat(review.rating));
        } catch (Exception e) {
            holder.binding.rating.setRating(0);
        }
        // created is parsed with the PHP_TIMEFORMAT pattern and shown as dd MMM yyyy.
        holder.binding.tvDate.setText(CommonFunctions.formatUnknownDateTime(review.created, MyApp.PHP_TIMEFORMAT, "dd MMM yyyy"));
        // Exactly one of the reply block and the make-response block is visible, depending on what
        // Validators.isNullOrEmpty returns for the reply.
        boolean answered = !Validators.isNullOrEmpty(review.responce);
        holder.binding.llResponce.setVisibility(answered ? View.VISIBLE : View.GONE);
        holder.binding.llMakeResponce.setVisibility(answered ? View.GONE : View.VISIBLE);
        holder.binding.tvResponce.setText(review.responce);
        holder.binding.llMakeResponce.setOnClickListener(view -> {
            if (recyclerItemViewClickListener != null) recyclerItemViewClickListener.onItemClick(view, position, review);
        });
    }

    @Override
    public int getItemCount() {
        return reviews.size();
    }

    protected static class ReviewViewHolder extends RecyclerView.ViewHolder {
        final ReviewListItemBinding binding;

        ReviewViewHolder(ReviewListItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
