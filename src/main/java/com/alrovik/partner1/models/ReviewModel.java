/*
 * Review summary: a nullable Float average, the total rating as text, the new review count and the
 * latest reviews.
 */
package com.alrovik.partner1.models;

import java.util.ArrayList;

public class ReviewModel {
    public Float final_review;
    public String total_rating;
    public int new_review_count;
    public ArrayList<LatestReviewModel> last_reviews;
}
