/*
 * Binds a fixed list of ProjectList records to assemble_card_item cards, filling seven text fields
 * per card from one record. Only the assemble button is clickable. Its listener is set once per
 * holder when the holder is created, and it reports the holder's adapter position rather than the
 * record, so the caller looks the record up in the same list it passed in.
 */
package com.obrelix.addtrack.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.obrelix.addtrack.R
import com.obrelix.addtrack.modelp.ProjectList

class ProdAssembleAdapter(
    private val products: List<ProjectList>,
    private val onItemClick: (Int) -> Unit
) : RecyclerView.Adapter<ProdAssembleAdapter.ViewHolder>() {

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val prodSerialNumTv: TextView = view.findViewById(R.id.prodSerialNumTv)
        val prodPoIdTv: TextView = view.findViewById(R.id.prodPoIdTv)
        val prodNameTv: TextView = view.findViewById(R.id.prodNameTv)
        val prodModelNumTv: TextView = view.findViewById(R.id.prodModelNumTv)
        val prodPartNumTv: TextView = view.findViewById(R.id.prodPartNumTv)
        val prodDescTv: TextView = view.findViewById(R.id.prodDescTv)
        val prodCustomerNameTv: TextView = view.findViewById(R.id.prodCustomerNameTv)
        val prodAssembleBtn: Button = view.findViewById(R.id.prodAssembleBtn)

        init {
            // The listener is set in init rather than in onBindViewHolder, so a recycled holder
            // keeps a single listener. adapterPosition is read at click time and can be
            // RecyclerView.NO_POSITION (-1) while the row is being removed or laid out.
            prodAssembleBtn.setOnClickListener {
                onItemClick(adapterPosition)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.assemble_card_item, parent, false)

        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val product = products[position]
        holder.prodSerialNumTv.text = product.productSlNo
        holder.prodPoIdTv.text = product.PO_Id
        holder.prodNameTv.text = product.productName
        holder.prodModelNumTv.text = product.modelNo
        holder.prodPartNumTv.text = product.partNo
        holder.prodDescTv.text = product.productDescription
        holder.prodCustomerNameTv.text = product.customerName
    }

    override fun getItemCount(): Int = products.size
}
