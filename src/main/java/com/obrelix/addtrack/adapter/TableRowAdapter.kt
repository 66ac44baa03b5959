/*
 * Shows a growable list of User rows in a RecyclerView. Each item inflates one table row, and the
 * row's text views get its slNo, name and modelNo. addItems appends to the list and refreshes
 * every row.
 */
package com.obrelix.addtrack.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.obrelix.addtrack.R

/**
 * userArrayList is internal and mutable, so other code can change it directly. Any change made
 * that way needs a notify call before the view reflects it.
 */
class TableRowAdapter(internal var userArrayList: ArrayList<User>) : RecyclerView.Adapter<TableRowAdapter.ViewHolder>() {

    // Method to add new items to the existing list
    fun addItems(users: List<User>) {
        userArrayList.addAll(users)
        // This redraws every row, not only the appended ones.
        notifyDataSetChanged() // Notify the adapter that the data set has changed
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): ViewHolder {
        val view = LayoutInflater.from(viewGroup.context)
            .inflate(R.layout.table_row_layout, viewGroup, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, i: Int) {
        viewHolder.bind(userArrayList[i])
    }

    override fun getItemCount(): Int {
        return userArrayList.size
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val slNo: TextView = itemView.findViewById(R.id.productSlNo)
        private val productName: TextView = itemView.findViewById(R.id.product_name)
        private val modelNo: TextView = itemView.findViewById(R.id.modelNos)
        private val deleteImgView: ImageView = itemView.findViewById(R.id.deleteImgView)

        fun bind(user: User) {
            // slNo is an Int. It is turned into text because setText(Int) would treat the number
            // as a resource id.
            slNo.text = user.slNo.toString()
            productName.text = user.name
            modelNo.text = user.modelNo
        }
    }
}
