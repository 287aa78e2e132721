/*
 * An editable list of invoice line items: each row binds rate, quantity and description fields to
 * one CCInvoiceItem and writes every edit straight back into that item. After each edit,
 * onAfterTextChanged receives the row's position and the whole backing list. The adapter keeps the
 * caller's list by reference; notifyList replaces it and addInvoiceItems appends to it. A row's
 * remove button drops the item locally before calling onRemoveItemClicked. Setting
 * isFromViewInvoice before rows bind turns the rows read-only.
 */
package com.alrovik.partner1.adapters

import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.widget.doAfterTextChanged
import com.google.android.material.textfield.TextInputEditText
import com.alrovik.partner1.R
import com.alrovik.partner1.interfaces.MoneyTextWatcher1
import com.alrovik.partner1.models.CCInvoiceItem

import androidx.recyclerview.widget.RecyclerView

class CCInvoiceItemsListAdapter(
    private var ccInvoiceItemsList: ArrayList<CCInvoiceItem>,
    private val onRemoveItemClicked: (position: Int, ccInvoiceItem: CCInvoiceItem) -> Unit,
    private val onAfterTextChanged: (position: Int, ccInvoiceItemList: ArrayList<CCInvoiceItem>) -> Unit,
) :
    RecyclerView.Adapter<CCInvoiceItemsListAdapter.InvoiceItemsListViewHolder>() {

    /**
     * Read on every bind. When true, the three fields become non-focusable and the remove button
     * is hidden, so it has to be set before rows are bound, or be followed by notifyList.
     */
    var isFromViewInvoice: Boolean = false

    /**
     * Keeps the caller's list itself rather than a copy and rebinds every row. Later text edits
     * mutate the items of this same list.
     */
    fun notifyList(ccInvoiceItemsList: ArrayList<CCInvoiceItem>) {
        this.ccInvoiceItemsList = ccInvoiceItemsList
        notifyDataSetChanged()
    }

    /**
     * Returns the live backing list. Its items already hold any text typed into the rows.
     */
    fun getCurrentItemsList(): ArrayList<CCInvoiceItem> {
        return ccInvoiceItemsList
    }

    /**
     * The announced index is size − 1 after the add. For example, a list of 3 becomes 4 and row 3
     * is inserted.
     */
    fun addInvoiceItems(
        ccInvoiceItem: CCInvoiceItem
    ) {
        ccInvoiceItemsList.add(ccInvoiceItem)
        notifyItemInserted(ccInvoiceItemsList.size - 1)
    }

    /**
     * Positions outside 0 until size are ignored, so a stale index does nothing instead of
     * throwing.
     */
    private fun removeInvoiceItems(
        position: Int
    ) {
        if (ccInvoiceItemsList.isNotEmpty()) {
            if (position in 0..<ccInvoiceItemsList.size) {
                ccInvoiceItemsList.removeAt(position)
                notifyItemRemoved(position)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InvoiceItemsListViewHolder {
        return InvoiceItemsListViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_invoice_row, parent, false)
        )
    }

    override fun onBindViewHolder(holder: InvoiceItemsListViewHolder, position: Int) {
        val ccInvoiceItem = ccInvoiceItemsList[position]

        //region SHOW/HIDE VIEWS ACCORDING TO FLOW
        if (isFromViewInvoice) {
            holder.etRate.isFocusable = false
            holder.etRate.isFocusableInTouchMode = false

            holder.etDescription.isFocusable = false
            holder.etDescription.isFocusableInTouchMode = false

            holder.etQty.isFocusable = false
            holder.etQty.isFocusableInTouchMode = false

            holder.btnRemove.visibility = View.GONE
        }
        //endregion

        //region REMOVE BUTTON CLICK
        holder.btnRemove.setOnClickListener {
            // Uses the holder's current position because earlier removals shift rows, so the
            // bind-time position may point at another item.
            val currentPosition = holder.adapterPosition
            if (currentPosition == RecyclerView.NO_POSITION) return@setOnClickListener
            // The item is read before removal so the callback still gets the removed object. The
            // position passed is where that item was, which now holds the next item or lies past
            // the end.
            val currentItem = ccInvoiceItemsList[currentPosition]
            removeInvoiceItems(currentPosition)
            onRemoveItemClicked.invoke(currentPosition, currentItem)
        }
        //endregion

        //region SET DATA TO VIEW
        holder.rateWatcher?.let { holder.etRate.removeTextChangedListener(it) }
        // The old watchers are detached before setText. Otherwise filling the fields would fire
        // the previous binding's watchers and overwrite that earlier item with this item's values.
        holder.qtyWatcher?.let { holder.etQty.removeTextChangedListener(it) }
        holder.descriptionWatcher?.let { holder.etDescription.removeTextChangedListener(it) }

        holder.etRate.setText(ccInvoiceItem.rate.toString())

        holder.etQty.setText(ccInvoiceItem.quantity.toString())

        holder.etDescription.setText(ccInvoiceItem.description.toString())
        //endregion

        //region TEXT CHANGE LISTENER
        holder.etRate.addTextChangedListener(MoneyTextWatcher1(holder.etRate))
        // Each edit stores the raw field text in the model and then reports the row's current
        // position with the full list.
        holder.rateWatcher = holder.etRate.doAfterTextChanged {
            ccInvoiceItem.rate = it.toString()
            // The position is read at edit time. It can be RecyclerView.NO_POSITION (-1) when the
            // holder no longer maps to a current row.
            onAfterTextChanged.invoke(holder.adapterPosition, ccInvoiceItemsList)
        }
        holder.qtyWatcher = holder.etQty.doAfterTextChanged {
            ccInvoiceItem.quantity = it.toString()
            onAfterTextChanged.invoke(holder.adapterPosition, ccInvoiceItemsList)
        }
        holder.descriptionWatcher = holder.etDescription.doAfterTextChanged {
            ccInvoiceItem.description = it.toString()
            onAfterTextChanged.invoke(holder.adapterPosition, ccInvoiceItemsList)
        }
        //endregion
    }

    override fun getItemCount(): Int {
        return ccInvoiceItemsList.size
    }

    /**
     * Caches the row's views and the watchers attached at the last bind, so the next bind can
     * detach exactly those listeners.
     */
    class InvoiceItemsListViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val btnRemove: ImageView = itemView.findViewById(R.id.btnRemove)
        val etQty: TextInputEditText = itemView.findViewById(R.id.etQty)
        val etRate: TextInputEditText = itemView.findViewById(R.id.etRate)
        val etDescription: TextInputEditText = itemView.findViewById(R.id.etDescription)
        /**
         * Null until the first bind. onBindViewHolder sets it and removes it again before reusing
         * the holder.
         */
        var rateWatcher: TextWatcher? = null
        var qtyWatcher: TextWatcher? = null
        var descriptionWatcher: TextWatcher? = null

    }
}
