/*
 * Binds the views of the activity_cax_ton_bank_transaction_list layout to typed fields: eleven
 * child views and the root ConstraintLayout. The inflate overloads inflate the layout and feed the
 * result to bind, which looks up each ID in a fixed order. If any view is absent, bind throws a
 * NullPointerException naming the first missing ID, so every returned binding has all of its
 * fields set.
 */
package com.alrovik.partner1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrovik.partner1.R;

public final class ActivityCaxTonBankTransactionListBinding implements ViewBinding {
  /**
   * Returned by getRoot. It comes from a cast in bind, so the layout's top view must be a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cvCalender;

  /**
   * imgExport and txtExport come from separate IDs, and bind requires both to exist.
   */
  @NonNull
  public final ImageView imgExport;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCalender;

  @NonNull
  public final RelativeLayout llFromDate;

  @NonNull
  public final RelativeLayout llToDate;

  @NonNull
  public final RecyclerView rvTransactionList;

  @NonNull
  public final TextView tvFromDate;

  @NonNull
  public final TextView tvToDate;

  @NonNull
  public final TextView txtExport;

  @NonNull
  public final TextView txtNoCard;

  /**
   * Private, so instances only come from bind after all eleven lookups have succeeded.
   */
  private ActivityCaxTonBankTransactionListBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cvCalender, @NonNull ImageView imgExport, @NonNull ImageView ivBack,
      @NonNull ImageView ivCalender, @NonNull RelativeLayout llFromDate,
      @NonNull RelativeLayout llToDate, @NonNull RecyclerView rvTransactionList,
      @NonNull TextView tvFromDate, @NonNull TextView tvToDate, @NonNull TextView txtExport,
      @NonNull TextView txtNoCard) {
    this.rootView = rootView;
    this.cvCalender = cvCalender;
    this.imgExport = imgExport;
    this.ivBack = ivBack;
    this.ivCalender = ivCalender;
    this.llFromDate = llFromDate;
    this.llToDate = llToDate;
    this.rvTransactionList = rvTransactionList;
    this.tvFromDate = tvFromDate;
    this.tvToDate = tvToDate;
    this.txtExport = txtExport;
    this.txtNoCard = txtNoCard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCaxTonBankTransactionListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCaxTonBankTransactionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and attaches afterwards only when asked, so bind always
    // gets the layout's own root. attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_cax_ton_bank_transaction_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCaxTonBankTransactionListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is updated before each lookup. For example, if cvCalender and imgExport are found but
      // ivBack is not, the break leaves id as R.id.ivBack and skips the remaining lookups.
      id = R.id.cvCalender;
      CardView cvCalender = ViewBindings.findChildViewById(rootView, id);
      if (cvCalender == null) {
        break missingId;
      }

      id = R.id.imgExport;
      ImageView imgExport = ViewBindings.findChildViewById(rootView, id);
      if (imgExport == null) {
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

      id = R.id.llFromDate;
      RelativeLayout llFromDate = ViewBindings.findChildViewById(rootView, id);
      if (llFromDate == null) {
        break missingId;
      }

      id = R.id.llToDate;
      RelativeLayout llToDate = ViewBindings.findChildViewById(rootView, id);
      if (llToDate == null) {
        break missingId;
      }

      id = R.id.rv_transaction_list;
      RecyclerView rvTransactionList = ViewBindings.findChildViewById(rootView, id);
      if (rvTransactionList == null) {
        break missingId;
      }

      id = R.id.tvFromDate;
      TextView tvFromDate = ViewBindings.findChildViewById(rootView, id);
      if (tvFromDate == null) {
        break missingId;
      }

      id = R.id.tvToDate;
      TextView tvToDate = ViewBindings.findChildViewById(rootView, id);
      if (tvToDate == null) {
        break missingId;
      }

      id = R.id.txtExport;
      TextView txtExport = ViewBindings.findChildViewById(rootView, id);
      if (txtExport == null) {
        break missingId;
      }

      id = R.id.txt_no_card;
      TextView txtNoCard = ViewBindings.findChildViewById(rootView, id);
      if (txtNoCard == null) {
        break missingId;
      }

      // Reached only when all lookups succeed. A root that is not a ConstraintLayout throws a
      // ClassCastException here.
      return new ActivityCaxTonBankTransactionListBinding((ConstraintLayout) rootView, cvCalender,
          imgExport, ivBack, ivCalender, llFromDate, llToDate, rvTransactionList, tvFromDate,
          tvToDate, txtExport, txtNoCard);
    }
    // Runs only after a break. getResourceName converts id into its full resource name for the
    // message, and throws Resources.NotFoundException if the ID is not in these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
