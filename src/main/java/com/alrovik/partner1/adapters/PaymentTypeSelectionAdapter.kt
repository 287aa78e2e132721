package com.alrovik.partner1.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alrovik.partner1.R
import com.alrovik.partner1.models.AppIntroModel

/**
 * PaymentTypeSelectionAdapter for Payment Type Selection List items
 */
class PaymentTypeSelectionAdapter(
    context: Context?, private val paymentTypeSelection: List<AppIntroModel>,
    var onItemClicked: (paymentTypeSelectionData: AppIntroModel, position: Int) -> Unit,
) : RecyclerView.Adapter<PaymentTypeSelectionAdapter.ViewHolder>() {
    private val mInflater: LayoutInflater = LayoutInflater.from(context)

    /**
     * Returns the same list the adapter was built with.
     */
    fun getPaymentTypeSelection() = paymentTypeSelection

    // inflates the row layout from xml when needed
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view: View = mInflater.inflate(R.layout.raw_payment_type_selection, parent, false)
        return ViewHolder(view)
    }

    // binds the data to the View
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.txtType.text = paymentTypeSelection[position].title
        // Reads onItemClicked at click time, so assigning a new callback applies to rows already
        // bound.
        holder.itemView.setOnClickListener { onItemClicked(paymentTypeSelection[position], position) }
    }

    // total number of rows
    override fun getItemCount(): Int {
        return paymentTypeSelection.size
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView),
        View.OnClickListener {
        var txtType: TextView = itemView.findViewById(R.id.txtType)

        // Clicks are handled by the listener set in onBindViewHolder
        override fun onClick(view: View) {

        }

        /**
         * Installs the empty handler when the holder is created.
         */
        init {
            itemView.setOnClickListener(this)
        }
    }
}
