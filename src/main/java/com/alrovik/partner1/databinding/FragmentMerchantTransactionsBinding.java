/*
 * Binds the fragment_merchant_transactions layout to typed references. These are date-range
 * buttons and fields, a calendar card, loading, data and error areas, a swipe-to-refresh
 * container, an expandable list, and two included sub-layouts held as their own binding objects.
 * inflate builds the tree and calls bind. bind resolves every id in a fixed sequence, wraps the
 * two included views through their binding classes' bind methods, and only then calls the private
 * constructor. The first missing id aborts with an exception naming it. The root LinearLayout
 * doubles as llMainLayout.
 */
package com.alrovik.partner1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.alrovik.partner1.R;
import com.alrovik.partner1.R;

public final class FragmentMerchantTransactionsBinding implements ViewBinding {
/**
 * Returned by getRoot and also stored as llMainLayout; bind assigns both from the same view.
 */
@NonNull
private final LinearLayout rootView;

@NonNull
public final MaterialButton btn2DayBeforeYesterday;

@NonNull
public final MaterialButton btnArchive;

@NonNull
public final MaterialButton btnCancel;

@NonNull
public final MaterialButton btnDayBeforeYesterday;

@NonNull
public final MaterialButton btnToday;

@NonNull
public final MaterialButton btnYesterday;

@NonNull
public final CardView cvCalender;

@NonNull
public final ImageView ivBack;

@NonNull
public final ImageView ivCalender;

@NonNull
public final LinearLayout llArchiveAction;

@NonNull
public final LinearLayout llData;

/**
 * Typed RelativeLayout. The view with this id in the layout must be of that class, or the
 * assignment in bind throws ClassCastException.
 */
@NonNull
public final RelativeLayout llFromDate;

@NonNull
public final LinearLayout llLoading;

/**
 * Set to the root, not found by id, so it can never be the view named in the missing-view
 * exception.
 */
@NonNull
public final LinearLayout llMainLayout;

/**
 * Holds the included layout's binding wrapper rather than a raw View. Children of that include are
 * reached through this object's own fields.
 */
@NonNull
public final ItemMerchantTransactionHeaderExpandableBinding llMerchantTransactionsExpandable;

/**
 * Also a nested binding, built from the view found under R.id.llNoDataFoundTrans.
 */
@NonNull
public final NoDataFoundLayoutBinding llNoDataFoundTrans;

@NonNull
public final RelativeLayout llToDate;

@NonNull
public final LottieAnimationView lodingView;

/**
 * Typed ExpandableListView. bind requires the view with this id to be one.
 */
@NonNull
public final ExpandableListView rvTransactions;

@NonNull
public final SwipeRefreshLayout swipeRefreshLayout;

@NonNull
public final TextView tvErrorMessage;

@NonNull
public final TextView tvFromDate;

@NonNull
public final TextView tvSelectTransactions;

@NonNull
public final TextView tvSelectedTransactions;

@NonNull
public final TextView tvTitle;

@NonNull
public final TextView tvToDate;

/**
 * Twenty-seven positional parameters, several sharing a type. Six are MaterialButton, so
 * reordering the arguments at the call in bind can compile while binding the wrong button.
 */
private FragmentMerchantTransactionsBinding(@NonNull LinearLayout rootView,
    @NonNull MaterialButton btn2DayBeforeYesterday, @NonNull MaterialButton btnArchive,
    @NonNull MaterialButton btnCancel, @NonNull MaterialButton btnDayBeforeYesterday,
    @NonNull MaterialButton btnToday, @NonNull MaterialButton btnYesterday,
    @NonNull CardView cvCalender, @NonNull ImageView ivBack, @NonNull ImageView ivCalender,
    @NonNull LinearLayout llArchiveAction, @NonNull LinearLayout llData,
    @NonNull RelativeLayout llFromDate, @NonNull LinearLayout llLoading,
    @NonNull LinearLayout llMainLayout,
    @NonNull ItemMerchantTransactionHeaderExpandableBinding llMerchantTransactionsExpandable,
    @NonNull NoDataFoundLayoutBinding llNoDataFoundTrans, @NonNull RelativeLayout llToDate,
    @NonNull LottieAnimationView lodingView, @NonNull ExpandableListView rvTransactions,
    @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TextView tvErrorMessage,
    @NonNull TextView tvFromDate, @NonNull TextView tvSelectTransactions,
    @NonNull TextView tvSelectedTransactions, @NonNull TextView tvTitle,
    @NonNull TextView tvToDate) {
    this.rootView = rootView;
    this.btn2DayBeforeYesterday = btn2DayBeforeYesterday;
    this.btnArchive = btnArchive;
    this.btnCancel = btnCancel;
    this.btnDayBeforeYesterday = btnDayBeforeYesterday;
    this.btnToday = btnToday;
    this.btnYesterday = btnYesterday;
    this.cvCalender = cvCalender;
    this.ivBack = ivBack;
    this.ivCalender = ivCalender;
    this.llArchiveAction = llArchiveAction;
    this.llData = llData;
    this.llFromDate = llFromDate;
    this.llLoading = llLoading;
    this.llMainLayout = llMainLayout;
    this.llMerchantTransactionsExpandable = llMerchantTransactionsExpandable;
    this.llNoDataFoundTrans = llNoDataFoundTrans;
    this.llToDate = llToDate;
    this.lodingView = lodingView;
    this.rvTransactions = rvTransactions;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvErrorMessage = tvErrorMessage;
    this.tvFromDate = tvFromDate;
    this.tvSelectTransactions = tvSelectTransactions;
    this.tvSelectedTransactions = tvSelectedTransactions;
    this.tvTitle = tvTitle;
    this.tvToDate = tvToDate;
}

@Override
@NonNull
public LinearLayout getRoot() {
    return rootView;
}

@NonNull
public static FragmentMerchantTransactionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
}

/**
 * The inflater is given the parent for layout params but never told to attach, so it returns this
 * layout's root. attachToParent true then calls addView and requires a non-null parent.
 */
@NonNull
public static FragmentMerchantTransactionsBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_merchant_transactions, parent, false);
    if (attachToParent) {
        parent.addView(root);
    }
    return bind(root);
}

@NonNull
public static FragmentMerchantTransactionsBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id and then looks it up, and any null jumps past the return. If everything up
    // to btnToday resolves but btnYesterday is absent, id is R.id.btnYesterday and no later view
    // is searched.
    missingId: {
        id = R.id.btn2DayBeforeYesterday;
        MaterialButton btn2DayBeforeYesterday = ViewBindings.findChildViewById(rootView, id);
        if (btn2DayBeforeYesterday == null) {
            break missingId;
        }

        id = R.id.btnArchive;
        MaterialButton btnArchive = ViewBindings.findChildViewById(rootView, id);
        if (btnArchive == null) {
            break missingId;
        }

        id = R.id.btnCancel;
        MaterialButton btnCancel = ViewBindings.findChildViewById(rootView, id);
        if (btnCancel == null) {
            break missingId;
        }

        id = R.id.btnDayBeforeYesterday;
        MaterialButton btnDayBeforeYesterday = ViewBindings.findChildViewById(rootView, id);
        if (btnDayBeforeYesterday == null) {
            break missingId;
        }

        id = R.id.btnToday;
        MaterialButton btnToday = ViewBindings.findChildViewById(rootView, id);
        if (btnToday == null) {
            break missingId;
        }

        id = R.id.btnYesterday;
        MaterialButton btnYesterday = ViewBindings.findChildViewById(rootView, id);
        if (btnYesterday == null) {
            break missingId;
        }

        id = R.id.cvCalender;
        CardView cvCalender = ViewBindings.findChildViewById(rootView, id);
        if (cvCalender == null) {
            break missingId;
        }

        id = R.id.ivBack;
        ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
        if (ivBack == null) {
            break missingId;
        }

        id = R.id.ivCalender;
        ImageView ivCalender = ViewBindings.findChildViewById(rootView, id);
        if (ivCalender == null) {
            break missingId;
        }

        id = R.id.llArchiveAction;
        LinearLayout llArchiveAction = ViewBindings.findChildViewById(rootView, id);
        if (llArchiveAction == null) {
            break missingId;
        }

        id = R.id.llData;
        LinearLayout llData = ViewBindings.findChildViewById(rootView, id);
        if (llData == null) {
            break missingId;
        }

        id = R.id.llFromDate;
        RelativeLayout llFromDate = ViewBindings.findChildViewById(rootView, id);
        if (llFromDate == null) {
            break missingId;
        }

        id = R.id.llLoading;
        LinearLayout llLoading = ViewBindings.findChildViewById(rootView, id);
        if (llLoading == null) {
            break missingId;
        }

        // The root is used directly for this field; the cast fails with ClassCastException if the
        // root is not a LinearLayout.
        LinearLayout llMainLayout = (LinearLayout) rootView;

        id = R.id.llMerchantTransactionsExpandable;
        View llMerchantTransactionsExpandable = ViewBindings.findChildViewById(rootView, id);
        if (llMerchantTransactionsExpandable == null) {
            break missingId;
        }
        // The include is bound through its own class, so the stored field is the wrapper built
        // from this view.
        ItemMerchantTransactionHeaderExpandableBinding binding_llMerchantTransactionsExpandable = ItemMerchantTransactionHeaderExpandableBinding.bind(llMerchantTransactionsExpandable);

        id = R.id.llNoDataFoundTrans;
        View llNoDataFoundTrans = ViewBindings.findChildViewById(rootView, id);
        if (llNoDataFoundTrans == null) {
            break missingId;
        }
        // Same pattern for the second include; its wrapper is what the constructor stores.
        NoDataFoundLayoutBinding binding_llNoDataFoundTrans = NoDataFoundLayoutBinding.bind(llNoDataFoundTrans);

        id = R.id.llToDate;
        RelativeLayout llToDate = ViewBindings.findChildViewById(rootView, id);
        if (llToDate == null) {
            break missingId;
        }

        id = R.id.lodingView;
        // findChildViewById casts to the local's type, so an id that exists on a view of another
        // class fails here with ClassCastException, not the missing-view exception.
        LottieAnimationView lodingView = ViewBindings.findChildViewById(rootView, id);
        if (lodingView == null) {
            break missingId;
        }

        id = R.id.rvTransactions;
        ExpandableListView rvTransactions = ViewBindings.findChildViewById(rootView, id);
        if (rvTransactions == null) {
            break missingId;
        }

        id = R.id.swipeRefreshLayout;
        SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
        if (swipeRefreshLayout == null) {
            break missingId;
        }

        id = R.id.tvErrorMessage;
        TextView tvErrorMessage = ViewBindings.findChildViewById(rootView, id);
        if (tvErrorMessage == null) {
            break missingId;
        }

        id = R.id.tvFromDate;
        TextView tvFromDate = ViewBindings.findChildViewById(rootView, id);
        if (tvFromDate == null) {
            break missingId;
        }

        id = R.id.tvSelectTransactions;
        TextView tvSelectTransactions = ViewBindings.findChildViewById(rootView, id);
        if (tvSelectTransactions == null) {
            break missingId;
        }

        id = R.id.tvSelectedTransactions;
        TextView tvSelectedTransactions = ViewBindings.findChildViewById(rootView, id);
        if (tvSelectedTransactions == null) {
            break missingId;
        }

        id = R.id.tvTitle;
        TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
        if (tvTitle == null) {
            break missingId;
        }

        id = R.id.tvToDate;
        TextView tvToDate = ViewBindings.findChildViewById(rootView, id);
        if (tvToDate == null) {
            break missingId;
        }

        // Reached only after all twenty-four id lookups succeeded and both nested bindings were
        // built, so every @NonNull field receives a real reference.
        return new FragmentMerchantTransactionsBinding((LinearLayout) rootView,
            btn2DayBeforeYesterday, btnArchive, btnCancel, btnDayBeforeYesterday, btnToday,
            btnYesterday, cvCalender, ivBack, ivCalender, llArchiveAction, llData, llFromDate,
            llLoading, llMainLayout, binding_llMerchantTransactionsExpandable,
            binding_llNoDataFoundTrans, llToDate, lodingView, rvTransactions, swipeRefreshLayout,
            tvErrorMessage, tvFromDate, tvSelectTransactions, tvSelectedTransactions, tvTitle,
            tvToDate);
    }
    // getResourceName converts the id left by the break into its package:type/entry name, which
    // the exception message appends.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
