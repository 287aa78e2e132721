/*
 * Shows DDPaymentModel transactions in a RecyclerView and forwards row taps to an optional
 * listener. Each row shows the subscription name, a status label tinted by status, the amount and
 * the creation date. notifyList replaces the list wholesale, while addTransaction appends to the
 * end and notifies only that position. During binding, toTitleCase formats the status text and the
 * lowercased status selects the tint colour.
 */
package com.alrovik.partner1.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.alrovik.partner1.MyApp
import com.alrovik.partner1.R
import com.alrovik.partner1.common.CommonFunctions
import com.alrovik.partner1.common.Validators
import com.alrovik.partner1.interfaces.RecyclerViewItemClickListener
import com.alrovik.partner1.models.DDPaymentModel

import java.util.Calendar

/**
 * The ArrayList is held by reference, so addTransaction also appends to the caller's list.
 */
class DDMandateTransactionListAdapter(
    private var ddCustomerList: ArrayList<DDPaymentModel>,
    private val recyclerViewItemClickListener: RecyclerViewItemClickListener?
) : RecyclerView.Adapter<DDMandateTransactionListAdapter.CaxTonTransactioListViewHolder>() {
    fun notifyList(ddCustomerList: ArrayList<DDPaymentModel>) {
        this.ddCustomerList = ddCustomerList
        this.notifyDataSetChanged()
    }
    fun addTransaction(ddPaymentModel: DDPaymentModel) {
        this.ddCustomerList.add(ddPaymentModel)
        // After the add, size - 1 is the new item's index. For example, a list of 3 grows to 4 and
        // position 3 is notified.
        this.notifyItemInserted(ddCustomerList.size - 1)
    }

    class CaxTonTransactioListViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView){
        val tvSubscriptionName: TextView = itemView.findViewById(R.id.tvSubscriptionName)
        val tvCustomerName: TextView = itemView.findViewById(R.id.tvCustomerName)
        val tvAmount :TextView = itemView.findViewById(R.id.tvAmount)
        val tvCreatedDate :TextView = itemView.findViewById(R.id.tvCreatedDate)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): CaxTonTransactioListViewHolder {
        return CaxTonTransactioListViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_mandate_transaction, parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: CaxTonTransactioListViewHolder, position: Int) {
        val model: DDPaymentModel = ddCustomerList[position]
        // A null subscription_name is shown as "One-Off".
        holder.tvSubscriptionName.text = model.subscription_name ?: "One-Off"
        // The label shows the status title-cased, for example PENDING becomes Pending. The tint
        // match compares the lowercased status, so success, failed and pending in any casing get
        // their colours, and any other value gets grey.
        holder.tvCustomerName.text = toTitleCase(model.status)
        when (model.status.lowercase()) {
            "success" -> holder.tvCustomerName.backgroundTintList =
                ContextCompat.getColorStateList(
                    holder.tvCustomerName.context,
                    R.color.success_color
                )

            "failed" -> holder.tvCustomerName.backgroundTintList =
                ContextCompat.getColorStateList(
                    holder.tvCustomerName.context,
                    R.color.failed_color
                )

            "pending" -> holder.tvCustomerName.backgroundTintList =
                ContextCompat.getColorStateList(
                    holder.tvCustomerName.context,
                    R.color.pending_color
                )

            else -> holder.tvCustomerName.backgroundTintList =
                ContextCompat.getColorStateList(
                    holder.tvCustomerName.context,
                    R.color.grey
                )
        }
        // A null or empty created_at falls back to the current device time, formatted with the
        // same output pattern used for parsed dates.
        holder.tvCreatedDate.text = if (Validators.isNullOrEmpty(model.created_at)) {
            CommonFunctions.formatMiliToDesireFormat(Calendar.getInstance().timeInMillis,"dd-MM-yyyy hh:mm a")
        }else{
            CommonFunctions.formatUnknownDateTime(
                model.created_at,
                "yyyy-MM-dd'T'HH:mm:ss.SSSSSS",
                "dd-MM-yyyy hh:mm a"
            )
        }
        // The amount is inserted using its own string form, without the two-digit formatting
        // applied to invoice payments.
        holder.tvAmount.text = "${MyApp.getInstance().currencySymbol}${model.amount}"

        holder.itemView.setOnClickListener {
            recyclerViewItemClickListener?.onItemClick(position, model)
        }
    }
    override fun getItemCount(): Int {
        return ddCustomerList.size
    }


    /**
     * Lowercases the whole string, splits on single spaces and capitalises each word's first
     * character. Empty pieces from consecutive spaces are kept, so spacing is preserved; for
     * example "FAILED  now" becomes "Failed  Now".
     */
    fun toTitleCase(strMessage: String): String {
        return strMessage.lowercase().split(" ").joinToString(" ") { word ->
            if (word.isNotEmpty()) {
                word.replaceFirstChar {
                    // titlecase() returns a String, so the else branch converts the Char to a
                    // String to match the lambda's return type.
                    if (it.isLowerCase()) {
                        it.titlecase()
                    } else {
                        it.toString()
                    }
                }
            } else {
                word
            }
        }
    }
}
