/*
 * Shows a list of PoIdLists records in a RecyclerView, one po_id_item row each with its PO_Id and
 * PONo text, and hands the tapped record to the onItemClick callback. The whole list can be
 * swapped through updateData, which rebinds every visible row.
 */
package com.obrelix.addtrack.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.obrelix.addtrack.R
import com.obrelix.addtrack.modelp.PoIdLists

class PoIdAdapter(
    private var poIds: List<PoIdLists>,
    private val onItemClick: (PoIdLists) -> Unit
) : RecyclerView.Adapter<PoIdAdapter.ViewHolder>() {

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val poId: TextView = view.findViewById(R.id.poId)
        val poNo: TextView = view.findViewById(R.id.poNo)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.po_id_item, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val proId = poIds[position]
        holder.poId.text = proId.PO_Id
        holder.poNo.text = proId.PONo
        // The listener captures the record bound here, so a click reports that record directly
        // instead of reading the holder's position.
        holder.itemView.setOnClickListener {
            onItemClick(proId)
        }
    }

    override fun getItemCount() = poIds.size

    fun updateData(newList: List<PoIdLists>) {
        poIds = newList
        notifyDataSetChanged()
    }
}
