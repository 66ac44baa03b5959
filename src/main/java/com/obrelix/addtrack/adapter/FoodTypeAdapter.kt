package com.obrelix.addtrack.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import com.obrelix.addtrack.R
import com.obrelix.addtrack.mealmodel.FoodType

class FoodTypeAdapter(private val context: Context, private val arrayList: ArrayList<FoodType>) : BaseAdapter() {

    override fun getCount(): Int {
        return arrayList.size
    }

    override fun getItem(position: Int): Any {
        return arrayList[position]
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val view = (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(R.layout.default_spinner_adapter, parent, false)
        view.findViewById<TextView>(R.id.NameET).text = arrayList[position].foodTypes
        return view
    }
}
