/*
 * Drives a keypad-style RecyclerView where each AppIntroModel item becomes one key: a "00" key, a
 * delete key, or a numbered card, chosen by the item's flags. The caller-supplied screenHeight
 * picks between two row layouts at inflation time. Taps on whichever key is visible go to
 * onItemClicked with the item and its position, so the caller decides how the amount changes.
 */
package com.alrovik.partner1.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.alrovik.partner1.R
import com.alrovik.partner1.models.AppIntroModel

class AmountSelectionAdapter(
    context: Context?, val amountSelectionList: List<AppIntroModel>, var screenHeight: Int = 0,
    var onItemClicked: (AppIntroModel, Int) -> Unit
) :
    RecyclerView.Adapter<AmountSelectionAdapter.ViewHolder>() {
    private val mInflater: LayoutInflater = LayoutInflater.from(context)

    /**
     * With screenHeight 2100 or the default 0, rows use the medium layout, while 2101 uses the
     * full layout; the value is read per inflation, so changing it only affects rows created
     * afterwards.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Shorter screens get the compact key layout
        val view = mInflater.inflate(
            if(screenHeight <= 2100) R.layout.raw_amount_selection_medium else R.layout.raw_amount_selection,
            parent,
            false
        )
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        // isDoubleZero is checked before isDelete, so an item with both flags shows as "00"; each
        // branch leaves exactly one of the three key views visible, which recycled holders need.
        if(amountSelectionList[position].isDoubleZero){
            holder.constDouble00.visibility = View.VISIBLE
            holder.constDelete.visibility = View.GONE
            holder.cardNumber.visibility = View.GONE
            holder.txtDoubleZero.text = "00"

        }else if (amountSelectionList[position].isDelete){
            holder.constDouble00.visibility = View.GONE
            holder.constDelete.visibility = View.VISIBLE
            holder.cardNumber.visibility = View.GONE
        }else{
            holder.txtCard.text = amountSelectionList[position].number.toString()
            holder.constDouble00.visibility = View.GONE
            holder.constDelete.visibility = View.GONE
            holder.cardNumber.visibility = View.VISIBLE


        }
        // Listeners are reassigned on each bind because holders are reused; the lambdas capture
        // the position from this bind, not the holder's current position.
        holder.cardNumber.setOnClickListener {
            onItemClicked(amountSelectionList[position], position)
        }
        holder.constDouble00.setOnClickListener {
            onItemClicked(amountSelectionList[position], position)
        }
        holder.constDelete.setOnClickListener {
            onItemClicked(amountSelectionList[position], position)
        }
    }

    override fun getItemCount(): Int {
        return amountSelectionList.size
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView),
        View.OnClickListener {
        var constDouble00: ConstraintLayout = itemView.findViewById(R.id.const_double_00)
        var constDelete: ConstraintLayout = itemView.findViewById(R.id.const_delete)
        var cardNumber: CardView = itemView.findViewById(R.id.card_number)
        var txtDoubleZero: TextView = itemView.findViewById(R.id.txt_double_zero)
        var txtCard: TextView = itemView.findViewById(R.id.txt_card)

        init {
            itemView.setOnClickListener(this)
        }

        override fun onClick(view: View) {

        }

    }
}
