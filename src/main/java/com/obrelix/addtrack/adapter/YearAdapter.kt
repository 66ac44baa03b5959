/*
 * Supplies Year items to a list or spinner view and filters them by prefix. performFiltering
 * copies the list the first time it runs and always matches against that copy. publishResults then
 * refills the displayed list in place and notifies observers. getCount, getItem and getView all
 * read the displayed list, so they see each filter result.
 */
package com.obrelix.addtrack.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.Filter
import android.widget.Filterable
import android.widget.TextView
import com.obrelix.addtrack.R
import java.util.Locale

class YearAdapter(private val context: Context, private var arrayList: MutableList<Year>) : BaseAdapter(), Filterable {

    /**
     * Stays null until the first filter pass and is set only once. Later filters match against the
     * items present at that first pass.
     */
    private var mOriginalValues: MutableList<Year>? = null

    override fun getCount(): Int {
        return arrayList.size
    }

    override fun getItem(position: Int): Any {
        return arrayList[position]
    }

    override fun getItemId(position: Int): Long {
        // The id is just the position, so it points at a different Year after filtering.
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = inflater.inflate(R.layout.default_spinner_adapter,parent,false)
        val yearAdapterTextView = view.findViewById<TextView>(R.id.NameET)
        yearAdapterTextView.text=arrayList[position].yearOption
        return view
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            @Suppress("UNCHECKED_CAST")
            override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
                // Android runs performFiltering on a worker thread and this method on the UI
                // thread. Any value that is not a List empties the display.
                if (results?.values is List<*>) {
                    // Clearing first keeps the snapshot intact, because the results hold the
                    // snapshot or a new filtered list, never arrayList itself.
                    arrayList.clear()
                    arrayList.addAll(results.values as List<Year>)
                } else {
                    arrayList.clear()
                }
                notifyDataSetChanged()
            }

            override fun performFiltering(constraint: CharSequence?): FilterResults {
                val results = FilterResults()
                // Keep a copy of the unfiltered items on the first filter pass
                if (mOriginalValues == null) {
                    mOriginalValues = ArrayList(arrayList)
                }

                if (constraint == null || constraint.isEmpty()) {
                    mOriginalValues?.let {
                        results.values = it
                        results.count = it.size
                    }
                } else {
                    // For example, " 20 " becomes "20" and matches "2023" but not "1920". A
                    // constraint of only spaces trims to "", which matches every item.
                    val filterPattern = constraint.toString().lowercase(Locale.getDefault()).trim()
                    val filteredItems = mOriginalValues?.filter {
                        it.yearOption.lowercase(Locale.getDefault()).startsWith(filterPattern)
                    }
                    results.values = filteredItems
                    results.count = filteredItems?.size ?: 0
                }
                return results
            }

        }
    }

}
