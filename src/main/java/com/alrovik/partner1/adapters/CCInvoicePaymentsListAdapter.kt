/*
 * Shows CCInvoicePayment records in a RecyclerView, one row per payment with its method, paid
 * amount and created date. The adapter holds a mutable list reference. notifyList swaps the whole
 * list and redraws every row, while addInvoice and removeInvoice edit the list in place and send
 * item-level notifications so the RecyclerView can animate single rows. Each bind reads the model
 * at the given position and clears the amount and date fields before filling them, because row
 * views are recycled.
 */
package com.alrovik.partner1.adapters

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.alrovik.partner1.MyApp
import com.alrovik.partner1.R
import com.alrovik.partner1.common.CommonFunctions
import com.alrovik.partner1.common.Validators
import com.alrovik.partner1.models.CCInvoicePayment

/**
 * The ArrayList passed in is held by reference, so addInvoice and removeInvoice also change the
 * caller's list.
 */
class CCInvoicePaymentsListAdapter(
    private var ccInvoicePaymentsList: ArrayList<CCInvoicePayment>
) : RecyclerView.Adapter<CCInvoicePaymentsListAdapter.InvoiceListViewHolder>() {

    fun notifyList(ccInvoicePaymentsList: ArrayList<CCInvoicePayment>) {
        this.ccInvoicePaymentsList = ccInvoicePaymentsList
        this.notifyDataSetChanged()
    }

    fun addInvoice(ccInvoiceModel: CCInvoicePayment) {
        // Inserting at index 0 puts the newest payment at the top. notifyItemInserted(0) must name
        // that same index, or the RecyclerView's positions fall out of step with the list.
        ccInvoicePaymentsList.add(0, ccInvoiceModel)
        this.notifyItemInserted(0)
    }

    fun removeInvoice(position: Int) {
        // Out-of-range positions, such as -1 (RecyclerView.NO_POSITION) or a value equal to size,
        // are ignored rather than throwing IndexOutOfBoundsException.
        if (ccInvoicePaymentsList.isNotEmpty() && position >= 0 && position < ccInvoicePaymentsList.size) {
            ccInvoicePaymentsList.removeAt(position)
            this.notifyItemRemoved(position)
        }
    }

    class InvoiceListViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvPaymentMethod: TextView = itemView.findViewById(R.id.tvPaymentMethod)
        val tvPaidAmount: TextView = itemView.findViewById(R.id.tvPaidAmount)
        val tvCreatedDate: TextView = itemView.findViewById(R.id.tvCreatedDate)
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InvoiceListViewHolder {
        return InvoiceListViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_customer_invoice_payments, parent, false))
    }

    override fun onBindViewHolder(holder: InvoiceListViewHolder, position: Int) {
        val ccInvoicePaymentModel = ccInvoicePaymentsList[position]
        holder.tvPaymentMethod.text = ccInvoicePaymentModel.payment_mode
        // A null amount leaves tvPaidAmount empty.
        holder.tvPaidAmount.text = ""
        // The amount is converted to Float for formatTo2Digit, and the result is prefixed with the
        // currency symbol held by MyApp.
        ccInvoicePaymentModel.amount?.let {
            holder.tvPaidAmount.text = "${MyApp.getInstance().currencySymbol}${
                CommonFunctions.formatTo2Digit(
                    it.toFloat()
                )
            }"
        }

        // The parse pattern expects six fractional digits and a literal Z. A null or empty
        // created_at leaves the date empty.
        holder.tvCreatedDate.text = ""
        if (!Validators.isNullOrEmpty(ccInvoicePaymentModel.created_at)) {
            Log.e("ccInvoicePaymentModel", "ccInvoicePaymentModel created_at: ${ccInvoicePaymentModel.created_at}")
            // The output pattern gives day, short month name, year, and 12-hour time with an AM/PM
            // marker.
            holder.tvCreatedDate.text = CommonFunctions.formatUnknownDateTime(ccInvoicePaymentModel.created_at,"yyyy-MM-dd'T'HH:mm:ss.SSSSSS'Z'","dd MMM yyyy hh:mm a")
        }
    }

    override fun getItemCount(): Int {
        return ccInvoicePaymentsList.size
    }
}
