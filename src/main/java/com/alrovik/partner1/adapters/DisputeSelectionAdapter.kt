/*
 * Shows selectable dispute options as rows with a radio icon, a title and a subtitle, reading each
 * row's isSelected flag from DisputeSelectionModel. The adapter never changes selection itself:
 * taps are passed to the onItemClicked lambda with the tapped model and position. The caller
 * updates the models, which it can reach through getDisputeHeaderList, and must notify the adapter
 * so that the icons are redrawn.
 */
package com.alrovik.partner1.adapters

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alrovik.partner1.R
import com.alrovik.partner1.models.DisputeSelectionModel

class DisputeSelectionAdapter(
    context: Context?, private val disputeHeaderList: List<DisputeSelectionModel>,
    private var onItemClicked: (disputeHeaderData: DisputeSelectionModel, position: Int) -> Unit
) : RecyclerView.Adapter<DisputeSelectionAdapter.ViewHolder>() {
    /**
     * Inflates with the context given to the constructor, not the parent's context.
     */
    private val mInflater: LayoutInflater = LayoutInflater.from(context)

    fun getDisputeHeaderList() = disputeHeaderList

    // inflates the row layout from xml when needed
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view: View = mInflater.inflate(R.layout.raw_dispute_counter_info_list, parent, false)
        return ViewHolder(view)
    }

    // binds the data to the View
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // This replaces the listener set in the ViewHolder init, because a View keeps only one
        // OnClickListener, so the empty onClick never runs for bound rows.
        holder.itemView.setOnClickListener {
            onItemClicked(
                disputeHeaderList[position],
                position
            )
        }
        // Both branches set an image so that a recycled row never keeps the icon of the row it
        // showed before.
        if (disputeHeaderList[position].isSelected)
            holder.imgSelect.setImageResource(R.drawable.ic_round_radio_selected_color_primary)
        else
            holder.imgSelect.setImageResource(R.drawable.ic_round_radio)

        Log.e("titletitle", "title ${disputeHeaderList[position].title}")
        holder.txtTitle.text = disputeHeaderList[position].title
        holder.txtSubInfo.text = disputeHeaderList[position].subtTitle
    }

    // total number of rows
    override fun getItemCount(): Int {
        return disputeHeaderList.size
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView),
        View.OnClickListener {
        var imgSelect: ImageView = itemView.findViewById(R.id.img_select)
        var txtTitle: TextView = itemView.findViewById(R.id.txtTitle)
        var txtSubInfo: TextView = itemView.findViewById(R.id.txtSubInfo)

        // Clicks are handled by the listener set in onBindViewHolder
        override fun onClick(view: View) {

        }

        /**
         * Takes effect only until onBindViewHolder installs its own listener.
         */
        init {
            itemView.setOnClickListener(this)
        }
    }


}
