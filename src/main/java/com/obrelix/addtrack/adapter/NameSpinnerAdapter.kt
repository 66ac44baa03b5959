package com.obrelix.addtrack.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import com.obrelix.addtrack.R

/** A spinner list over default_spinner_adapter showing one name per item. */
open class NameSpinnerAdapter<T>(private val context: Context, private val arrayList: List<T>, private val name: (T) -> String?) : BaseAdapter() {

    override fun getCount(): Int {
        return arrayList.size
    }

    override fun getItem(position: Int): Any? {
        return arrayList[position]
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val view = (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(R.layout.default_spinner_adapter, parent, false)
        view.findViewById<TextView>(R.id.NameET).text = name(arrayList[position])
        return view
    }
}
