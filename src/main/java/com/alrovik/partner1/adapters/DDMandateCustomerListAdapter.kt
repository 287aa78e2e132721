/*
 * Lists DDMandateCustomerModel entries in a RecyclerView and reports row taps to an optional
 * RecyclerViewItemClickListener. The isFromMandateHistory flag, set at construction, picks one of
 * two ways of filling the same row layout. The default mode shows name, email and a fixed "View"
 * label. History mode shows the status and hides the email and phone lines when they are empty.
 * notifyList replaces the list and triggers a full rebind.
 */
package com.alrovik.partner1.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.alrovik.partner1.R
import com.alrovik.partner1.common.CommonFunctions
import com.alrovik.partner1.common.Validators
import com.alrovik.partner1.interfaces.RecyclerViewItemClickListener
import com.alrovik.partner1.models.DDMandateCustomerModel

/**
 * isFromMandateHistory has a default value but comes before required parameters, so callers that
 * omit it must pass the remaining arguments by name.
 */
class DDMandateCustomerListAdapter(
    private var isFromMandateHistory: Boolean = false,
    private var ddCustomerList: ArrayList<DDMandateCustomerModel>,
    private val recyclerViewItemClickListener: RecyclerViewItemClickListener?
) : RecyclerView.Adapter<DDMandateCustomerListAdapter.CaxTonTransactioListViewHolder>() {
    fun notifyList(ddCustomerList: ArrayList<DDMandateCustomerModel>) {
        this.ddCustomerList = ddCustomerList
        this.notifyDataSetChanged()
    }

    class CaxTonTransactioListViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView){
        val tvDescription: TextView = itemView.findViewById(R.id.tvDescription)
        val tvCategory: TextView = itemView.findViewById(R.id.tvCategory)
        val tvAmount :TextView = itemView.findViewById(R.id.tvAmount)
        val tvDate :TextView = itemView.findViewById(R.id.tvDate)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): CaxTonTransactioListViewHolder {
        return CaxTonTransactioListViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_customer_mandate, parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: CaxTonTransactioListViewHolder, position: Int) {
        val model: DDMandateCustomerModel = ddCustomerList[position]
        holder.tvDescription.text = model.name
        holder.tvCategory.text = model.email
        // Default mode does not set the visibility of tvDescription or tvCategory. The flag is not
        // reassigned in this class, so rows are never filled by both branches.
        if (!isFromMandateHistory){
            holder.tvAmount.text = "View"
        }else{
            holder.tvAmount.text = model.status
            holder.tvDescription.visibility = View.GONE
            // In history mode, tvDescription shows the email instead of the name and tvCategory
            // shows the phone number. Each view is hidden first and made visible only when its
            // value is non-empty, which also resets recycled rows.
            if (!Validators.isNullOrEmpty(model.email)) {
                holder.tvDescription.visibility = View.VISIBLE
                holder.tvDescription.text = model.email
            }
            holder.tvCategory.visibility = View.GONE
            if (!Validators.isNullOrEmpty(model.phone_number)) {
                holder.tvCategory.visibility = View.VISIBLE
                holder.tvCategory.text = model.phone_number
            }
        }
        // The parse pattern expects six fractional digits with no trailing Z, unlike the invoice
        // payment format. The output is day-month-year with 12-hour time.
        holder.tvDate.text = CommonFunctions.formatUnknownDateTime(
            model.created_at,
            "yyyy-MM-dd'T'HH:mm:ss.SSSSSS",
            "dd-MM-yyyy hh:mm a"
        )

        // The click listener captures the position at bind time and is attached to the row view.
        holder.itemView.setOnClickListener {
            // Because the listener is nullable, passing null makes row taps do nothing.
            recyclerViewItemClickListener?.onItemClick(position, model)
        }
    }

    override fun getItemCount(): Int {
        return ddCustomerList.size
    }
}
