/*
 * Binds a list of DDSubscriptionModel items into item_subscription rows showing name, status,
 * reformatted creation date, frequency and amount prefixed with the app currency symbol. The list
 * can be swapped wholesale through notifyList, which forces a full redraw, or grown one item at a
 * time through addSubscription with a single insert notification. Taps on a row are forwarded with
 * the bound position and model to the optional click listener, and nothing happens when that
 * listener is null.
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
import com.alrovik.partner1.interfaces.RecyclerViewItemClickListener
import com.alrovik.partner1.models.DDSubscriptionModel
import java.util.Locale

class DDSubscriptionListAdapter(private var ddSubscriptionList: ArrayList<DDSubscriptionModel>,
                                private val recyclerViewItemClickListener: RecyclerViewItemClickListener?
) : RecyclerView.Adapter<DDSubscriptionListAdapter.DDSubscriptionListViewHolder>() {

    /**
     * Replaces the list reference rather than copying items, so later changes to the passed list
     * are seen by the adapter.
     */
    fun notifyList(ddSubscriptionList: ArrayList<DDSubscriptionModel>) {
        this.ddSubscriptionList = ddSubscriptionList
        notifyDataSetChanged()
    }

    fun addSubscription(ddSubscription : DDSubscriptionModel){
        ddSubscriptionList.add(ddSubscription)
        // The new item sits at the last index, so a list of 3 growing to 4 notifies an insert at
        // index 3.
        notifyItemInserted(ddSubscriptionList.size-1)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DDSubscriptionListViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.item_subscription, parent, false)
        return DDSubscriptionListViewHolder(v)
    }

    override fun onBindViewHolder(holder: DDSubscriptionListViewHolder, position: Int) {
        val ddSubscription = ddSubscriptionList[position]

        holder.tvSubscriptionName.text = ddSubscription.name
        // A null status is shown as "Active" after title casing.
        holder.tvCustomerName.text = toTitleCase(ddSubscription.status ?: "active")
        holder.tvCreatedDate.text = CommonFunctions.formatUnknownDateTime(ddSubscription.created_at, "yyyy-MM-dd'T'HH:mm:ss.SSSSSS", "dd-MM-yyyy hh:mm a")
        // A null frequency leaves only the "Frequency:- " prefix.
        holder.tvSubscriptionFrequency.text = "Frequency:- ${toTitleCase(ddSubscription.subscription_frequency ?: "")}"
        holder.tvAmount.text = MyApp.getInstance().currencySymbol + ddSubscription.amount
        holder.itemView.setOnClickListener {
            if (recyclerViewItemClickListener!=null){
                // Reports the position and model captured when this row was bound.
                recyclerViewItemClickListener.onItemClick(position, ddSubscription)
            }
        }
    }

    override fun getItemCount(): Int {
        return ddSubscriptionList.size
    }
    /**
     * Lowercases the whole string in the root locale, then capitalises the first character of each
     * space-separated word, so "MONTHLY plan" becomes "Monthly Plan". Repeated spaces yield empty
     * words that pass through unchanged, which keeps the original spacing.
     */
    fun toTitleCase(strMessage: String): String {
        val str = strMessage.lowercase(Locale.ROOT)
        return str.split(" ").joinToString(" ") { word ->
            word.replaceFirstChar {
                // Only lowercase first characters change, so digits and symbols are left as they
                // are.
                if (it.isLowerCase()) it.titlecase() else it.toString()
            }
        }
    }

    class DDSubscriptionListViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val tvSubscriptionName: TextView = itemView.findViewById(R.id.tvSubscriptionName)
        val tvCustomerName: TextView = itemView.findViewById(R.id.tvCustomerName)
        val tvAmount: TextView = itemView.findViewById(R.id.tvAmount)
        val tvCreatedDate: TextView = itemView.findViewById(R.id.tvCreatedDate)
        val tvSubscriptionFrequency: TextView = itemView.findViewById(R.id.tvSubscriptionFrequency)

    }

}
