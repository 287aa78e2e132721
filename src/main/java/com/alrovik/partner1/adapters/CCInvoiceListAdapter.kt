/*
 * Displays invoice summaries as cards, one per CCInvoiceModel. Each card shows a coloured status
 * label, the invoice number and date, and totals prefixed with the app currency symbol. The status
 * string decides which controls appear: only "unpaid" shows edit and delete. Any status other than
 * "paid" or "cancel" shows a chevron and makes the status label open onStatusChangeClicked. Row
 * taps go to the optional RecyclerViewItemClickListener; other actions go to the optional lambdas,
 * which callers may reassign after construction. notifyList replaces the list, addInvoice prepends
 * to it and removeInvoice trims it; pressing delete only reports the row.
 */
package com.alrovik.partner1.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alrovik.partner1.MyApp
import com.alrovik.partner1.R
import com.alrovik.partner1.common.CommonFunctions
import com.alrovik.partner1.common.Validators
import com.alrovik.partner1.interfaces.RecyclerViewItemClickListener
import com.alrovik.partner1.models.CCInvoiceModel
import com.wdullaer.materialdatetimepicker.R.drawable

class CCInvoiceListAdapter(
    private var ccInvoiceList: ArrayList<CCInvoiceModel>,
    private val recyclerViewItemClickListener: RecyclerViewItemClickListener?,
    var onEditClicked: ((ccInvoice: CCInvoiceModel, position: Int) -> Unit)? = null,
    var onDeleteClicked: ((ccInvoice: CCInvoiceModel, position: Int) -> Unit)? = null,
    var onDownloadClicked: ((ccInvoice: CCInvoiceModel, position: Int) -> Unit)? = null,
    var onStatusChangeClicked: ((ccInvoice: CCInvoiceModel, position: Int) -> Unit)? = null
) :
    RecyclerView.Adapter<CCInvoiceListAdapter.InvoiceListViewHolder>() {

    //region ADAPTER CALLING FUNCTIONS

    //region NOTIFY LIST
    fun notifyList(ddCustomerList: ArrayList<CCInvoiceModel>) {
        // Holds the caller's list by reference and rebinds all rows. addInvoice and removeInvoice
        // then mutate that same list.
        this.ccInvoiceList = ddCustomerList
        notifyDataSetChanged()
    }
    //endregion

    // fun to add single invoice at the top
    fun addInvoice(ccInvoiceModel: CCInvoiceModel) {
        // Inserting at index 0 shifts every existing row down by one (old row 0 becomes row 1).
        // notifyItemInserted(0) lets RecyclerView move the existing rows without a full rebind.
        ccInvoiceList.add(0, ccInvoiceModel)
        notifyItemInserted(0)
    }

    //fun to remove single invoice
    fun removeInvoice(position: Int) {
        if (ccInvoiceList.isNotEmpty()) {
            // Out-of-range positions, including NO_POSITION (-1), are ignored.
            if (position in ccInvoiceList.indices) {
                ccInvoiceList.removeAt(position)
                notifyItemRemoved(position)
            }
        }
    }

    //endregion

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InvoiceListViewHolder {
        return InvoiceListViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_customer_invoice, parent, false)
        )
    }

    override fun onBindViewHolder(holder: InvoiceListViewHolder, position: Int) {

        val ccInvoiceModel = ccInvoiceList[position]

        //region SHOW INVOICE STATUS AND COLOR
        if (ccInvoiceModel.status.equals("cancel", true)) {
            holder.tvStatus.backgroundTintList =
                holder.itemView.context.getColorStateList(R.color.red)
            holder.tvStatus.text = holder.itemView.context.getString(R.string.cancelled)
        } else {
            holder.tvStatus.backgroundTintList =
                holder.itemView.context.getColorStateList(R.color.persian_green)
            holder.tvStatus.text = ccInvoiceModel.status
        }
        //endregion

        //region SHOW BUSINESS NAME
        if (Validators.isNullOrEmpty(ccInvoiceModel.business_name)) {
            holder.tvBusinessName.visibility = View.GONE
        } else {
            holder.tvBusinessName.visibility = View.VISIBLE
            holder.tvBusinessName.text = ccInvoiceModel.business_name
        }
        //endregion

        //region SHOW INVOICE TYPE, NUMBER, CREATED DATE, GRAND TOTAL, PAID AMOUNT
        holder.tvInvoiceTypeNumber.text =
            ccInvoiceModel.invoice_type + " - INV000" + ccInvoiceModel.id

        // The date string is shown exactly as stored on the model, with no parsing.
        holder.tvCreatedDate.text = ccInvoiceModel.date

        // The amount is set only when grand_total is non-empty and parses as a float. Otherwise
        // the view is left blank.
        holder.tvAmount.text = ""
        // For example, "250.5" parses and is shown as the currency symbol followed by
        // formatTo2Digit(250.5f). "abc" gives null from toFloatOrNull, so the let block is
        // skipped.
        if (!Validators.isNullOrEmpty(ccInvoiceModel.grand_total)) {
            ccInvoiceModel.grand_total.toFloatOrNull()?.let {
                holder.tvAmount.text =
                     MyApp.getInstance().currencySymbol + CommonFunctions.formatTo2Digit(it)
            }
        }

        // Same rule as the grand total: a blank or non-numeric paid_amount leaves the label
        // blank.
        holder.tvPaidAmount.text = ""
        if (!Validators.isNullOrEmpty(ccInvoiceModel.paid_amount)) {
            ccInvoiceModel.paid_amount.toFloatOrNull()?.let {
                holder.tvPaidAmount.text =
                    "Paid:- " + MyApp.getInstance().currencySymbol + CommonFunctions.formatTo2Digit(it)
            }
        }

        // endregion

        //region ITEMVIEW CLICK LISTENER
        holder.itemView.setOnClickListener {
            // Passes the position captured at this bind, not the holder's current adapter
            // position.
            recyclerViewItemClickListener?.onItemClick(position, ccInvoiceModel)
        }
        //endregion

        //region SHOW/HIDE VIEWS ACCORDING TO STATUS
        holder.tvDelete.visibility = View.GONE
        // Both are reset to GONE first, so a recycled holder last bound to an unpaid invoice does
        // not keep showing edit and delete.
        holder.tvEdit.visibility = View.GONE

        // The chevron marks statuses that can still change. The status click handler below uses
        // the same condition, so the two must stay in step.
        if (!ccInvoiceModel.status.equals("paid", true) && !ccInvoiceModel.status.equals(
                "cancel",
                true
            )
        ) {
            holder.tvStatus.setCompoundDrawablesRelativeWithIntrinsicBounds(
                0,
                0,
                drawable.mdtp_ic_chevron_right_black_24dp,
                0
            )
        } else {
            // Clears the chevron for paid and cancelled invoices, since a recycled label may still
            // carry it.
            holder.tvStatus.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
        }

        // Only "unpaid" (any case) reveals edit and delete. Empty, "paid", "cancel" and any other
        // value leave them hidden.
        if (!Validators.isNullOrEmpty(ccInvoiceModel.status)) {
            if (ccInvoiceModel.status.equals("unpaid", true)) {
                holder.tvDelete.visibility = View.VISIBLE
                holder.tvEdit.visibility = View.VISIBLE
            }
        }
        //endregion

        //region TV EDIT CLICK
        holder.tvEdit.setOnClickListener {
            // Resolves the position at click time and skips the callback when the holder has no
            // current position.
            holder.adapterPosition.takeIf { it != RecyclerView.NO_POSITION }
                ?.let { onEditClicked?.invoke(ccInvoiceModel, it) }
        }
        //endregion

        //region TV DELETE CLICK
        holder.tvDelete.setOnClickListener {
            // The adapter removes nothing itself. The row stays until the caller calls
            // removeInvoice with this index.
            holder.adapterPosition.takeIf { it != RecyclerView.NO_POSITION }
                ?.let { onDeleteClicked?.invoke(ccInvoiceModel, it) }
        }
        //endregion

        //region TV DOWNLOAD CLICK
        holder.tvDownload.setOnClickListener {
            // Unlike edit and delete, this passes the position captured when the row was bound.
            onDownloadClicked?.invoke(ccInvoiceModel, position)
        }
        //endregion

        //region STATUS CLICK
        holder.tvStatus.setOnClickListener {
            // The status is re-read from the model at click time. A status changed to paid or
            // cancel since binding blocks the callback, even though the chevron stays until the
            // row rebinds.
            if (!ccInvoiceModel.status.equals("paid", true) && !ccInvoiceModel.status.equals(
                    "cancel",
                    true
                )
            ) {
                onStatusChangeClicked?.invoke(ccInvoiceModel, position)
            }
        }
        //endregion
    }

    override fun getItemCount(): Int {
        return ccInvoiceList.size
    }

    /**
     * Looks up all nine views once when the holder is created, so binds only assign values.
     */
    class InvoiceListViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val tvBusinessName: TextView = itemView.findViewById(R.id.tvBusinessName)
        val tvPaidAmount: TextView = itemView.findViewById(R.id.tvPaidAmount)
        val tvStatus: TextView = itemView.findViewById(R.id.tvStatus)
        val tvInvoiceTypeNumber: TextView = itemView.findViewById(R.id.tvInvoiceTypeNumber)
        val tvAmount: TextView = itemView.findViewById(R.id.tvAmount)
        val tvCreatedDate: TextView = itemView.findViewById(R.id.tvCreatedDate)
        val tvDelete: TextView = itemView.findViewById(R.id.tvDelete)
        val tvEdit: TextView = itemView.findViewById(R.id.tvEdit)
        val tvDownload: TextView = itemView.findViewById(R.id.tvDownload)

    }
}
