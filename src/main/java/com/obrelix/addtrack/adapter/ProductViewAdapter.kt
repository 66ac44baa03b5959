/*
 * Lists GetSerialNo.GetSerialNoItem records on activity_card_item cards with item code, Item_Name
 * and slNo, and shows a replace icon only on items whose isReplace flag is set. Taps on that icon
 * report the holder's adapter position to onItemClick, so the caller indexes into the same list it
 * gave here.
 */
package com.obrelix.addtrack.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.obrelix.addtrack.R
import com.obrelix.addtrack.nop.GetSerialNo

class ProductViewAdapter(
    private val products: List<GetSerialNo.GetSerialNoItem>,
    private val onItemClick: (Int) -> Unit
) : RecyclerView.Adapter<ProductViewAdapter.ViewHolder>() {

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val itemCode: TextView = view.findViewById(R.id.productCode)
        val itemName: TextView = view.findViewById(R.id.productName)
        val slNo: TextView = view.findViewById(R.id.productSlNo)
        val replaceIcon: ImageView = view.findViewById(R.id.replaceIcon)

        init {
            // The listener is registered once per holder, and the position is read at tap time, so
            // it follows the row through recycling.
            replaceIcon.setOnClickListener {
                onItemClick(adapterPosition)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.activity_card_item, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val product = products[position]
        holder.itemCode.text = product.itemCode
        holder.itemName.text = product.Item_Name
        holder.slNo.text = product.slNo
        // The else branch matters because a recycled holder may still show the icon from an
        // earlier item.
        if(product.isReplace){
            holder.replaceIcon.visibility = View.VISIBLE
        }else{
            holder.replaceIcon.visibility = View.INVISIBLE
        }
    }

    override fun getItemCount(): Int = products.size
}
