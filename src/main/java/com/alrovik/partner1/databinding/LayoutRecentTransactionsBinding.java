/*
 * Maps the views of the layout_recent_transactions resource, a RecyclerView together with
 * surrounding layouts and text views, onto typed final fields. The inflate overloads create the
 * tree and pass its root to bind. bind checks six ids under that root in a fixed order and builds
 * the binding only when all of them are present. A missing one triggers a NullPointerException
 * that names that id's resource.
 */
package com.alrovik.partner1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrovik.partner1.R;

/**
 * One instance per inflated tree. The fields are final and are set only by the private
 * constructor.
 */
public final class LayoutRecentTransactionsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout llTransactions;

    @NonNull
    public final RelativeLayout rlComplaintUnreadCount;

    /**
     * Bound as a plain RecyclerView. No adapter or layout manager is attached here, so the caller
     * must supply them.
     */
    @NonNull
    public final RecyclerView rvRecentTransactions;

    @NonNull
    public final TextView tvNewOrder;

    @NonNull
    public final TextView tvUnreadCount;

    @NonNull
    public final TextView tvViewTransactions;

    /**
     * Private, so bind's null checks always run before an instance exists.
     */
    private LayoutRecentTransactionsBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout llTransactions, @NonNull RelativeLayout rlComplaintUnreadCount,
            @NonNull RecyclerView rvRecentTransactions, @NonNull TextView tvNewOrder,
            @NonNull TextView tvUnreadCount, @NonNull TextView tvViewTransactions) {
        this.rootView = rootView;
        this.llTransactions = llTransactions;
        this.rlComplaintUnreadCount = rlComplaintUnreadCount;
        this.rvRecentTransactions = rvRecentTransactions;
        this.tvNewOrder = tvNewOrder;
        this.tvUnreadCount = tvUnreadCount;
        this.tvViewTransactions = tvViewTransactions;
    }

    /**
     * Returns the same root object that bind received.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Equivalent to inflating with a null parent and no attachment, so the root's own layout
     * attributes are not resolved against a container.
     */
    @NonNull
    public static LayoutRecentTransactionsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing attachToParent true with a null parent fails at addView.
     */
    @NonNull
    public static LayoutRecentTransactionsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps the returned view as the layout root even when parent is given,
        // which bind relies on.
        View root = inflater.inflate(R.layout.layout_recent_transactions, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Order matters only for the error. Example: if rvRecentTransactions and tvUnreadCount were
     * both absent, the message would name rvRecentTransactions.
     */
    @NonNull
    public static LayoutRecentTransactionsBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first required view that is missing.
        int id;
        missingId: {
            id = R.id.llTransactions;
            LinearLayout llTransactions = ViewBindings.findChildViewById(rootView, id);
            if (llTransactions == null) {
                break missingId;
            }

            id = R.id.rlComplaintUnreadCount;
            RelativeLayout rlComplaintUnreadCount = ViewBindings.findChildViewById(rootView, id);
            if (rlComplaintUnreadCount == null) {
                break missingId;
            }

            id = R.id.rvRecentTransactions;
            RecyclerView rvRecentTransactions = ViewBindings.findChildViewById(rootView, id);
            if (rvRecentTransactions == null) {
                break missingId;
            }

            id = R.id.tvNewOrder;
            TextView tvNewOrder = ViewBindings.findChildViewById(rootView, id);
            if (tvNewOrder == null) {
                break missingId;
            }

            id = R.id.tvUnreadCount;
            TextView tvUnreadCount = ViewBindings.findChildViewById(rootView, id);
            if (tvUnreadCount == null) {
                break missingId;
            }

            id = R.id.tvViewTransactions;
            TextView tvViewTransactions = ViewBindings.findChildViewById(rootView, id);
            if (tvViewTransactions == null) {
                break missingId;
            }

            // The root is cast to LinearLayout, so a different root element throws
            // ClassCastException after every lookup has succeeded.
            return new LayoutRecentTransactionsBinding((LinearLayout) rootView, llTransactions,
                    rlComplaintUnreadCount, rvRecentTransactions, tvNewOrder, tvUnreadCount,
                    tvViewTransactions);
        }
        // id is the value set just before the failed lookup, and getResourceName gives its
        // package:type/name form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
