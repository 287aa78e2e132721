/*
 * Renders a mixed report list. ReportTextModel items become header or body rows, and any other
 * object becomes a row from item_cart_product_empty with nothing bound. The layout resource id
 * serves as the view type, so getItemViewType, onCreateViewHolder and onBindViewHolder all branch
 * on the same id and must stay in step. The list is public and held by reference, so callers can
 * change it directly and then notify the adapter.
 */
package com.alrovik.partner1.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.alrovik.partner1.R;
import com.alrovik.partner1.common.Validators;
import com.alrovik.partner1.models.ReportTextModel;

import java.util.ArrayList;

public class FullReportAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public ArrayList<Object> objects;

    public FullReportAdapter(ArrayList<Object> objects) {
        this.objects = objects;
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the layout id as the view type lets onCreateViewHolder inflate viewType
        // directly, with no separate mapping table.
        if (objects.get(position) instanceof ReportTextModel) {
            return R.layout.item_report_simple;
        } else {
            return R.layout.item_cart_product_empty;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // A wrong cast or a null field during binding is caught and printed, leaving that row as
        // it was.
        try {
            if (getItemViewType(position) == R.layout.item_report_simple) {
                ReportSimpleViewHolder viewHolder = (ReportSimpleViewHolder) holder;
                ReportTextModel reportTextModel = (ReportTextModel) objects.get(position);
                // One layout holds both forms. The unused section is hidden on every bind because
                // a recycled holder may have shown the other form before.
                if (reportTextModel.isHeader) {
                    viewHolder.llBody.setVisibility(View.GONE);
                    viewHolder.llHeader.setVisibility(View.VISIBLE);
                    viewHolder.tvHeaderText.setText(reportTextModel.title);
                } else {
                    viewHolder.llHeader.setVisibility(View.GONE);
                    viewHolder.llBody.setVisibility(View.VISIBLE);
                    viewHolder.tvTitle.setText(reportTextModel.title);
                    viewHolder.tvCount.setText(reportTextModel.orderCount);
                    // Payment-section rows show the order count as the value. Other rows show
                    // totalPrice when it is non-empty and otherwise fall back to the order count.
                    // For example, a non-payment row with an empty totalPrice shows the order
                    // count in both columns.
                    if (reportTextModel.isPaymentSection) {
                        viewHolder.tvValue.setText(reportTextModel.orderCount);
                    } else if (!Validators.isNullOrEmpty(reportTextModel.totalPrice)) {
                        viewHolder.tvValue.setText(reportTextModel.totalPrice);
                    } else {
                        viewHolder.tvValue.setText(reportTextModel.orderCount);
                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == R.layout.item_report_simple) {
            return new ReportSimpleViewHolder(LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false));

        } else {
            // Any view type other than the simple report layout gets a holder with no fields, and
            // onBindViewHolder leaves it untouched.
            return new EmptyViewHolder(LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false));
        }
    }


    @Override
    public int getItemCount() {
        return objects.size();
    }

    class ReportSimpleViewHolder extends RecyclerView.ViewHolder {
        private TextView tvHeaderText, tvTitle, tvValue, tvCount;
        private LinearLayout llHeader;
        private ConstraintLayout llBody;

        public ReportSimpleViewHolder(@NonNull View itemView) {
            super(itemView);
            tvHeaderText = itemView.findViewById(R.id.tvHeaderText);
            llHeader = itemView.findViewById(R.id.llHeader);
            tvCount = itemView.findViewById(R.id.tvCount);
            llBody = itemView.findViewById(R.id.llBody);
            tvTitle = itemView.findViewById(R.id.tvTitle);
            tvValue = itemView.findViewById(R.id.tvValue);
        }
    }

    class EmptyViewHolder extends RecyclerView.ViewHolder {


        public EmptyViewHolder(@NonNull View itemView) {
            super(itemView);

        }
    }

}
