/*
 * Supplies ReturnType options as rows of the default_spinner_adapter layout and adds a prefix
 * filter. The displayed list is the constructor's MutableList, which is edited in place. On the
 * first filter run a copy is saved in mOriginalValues, and every later run filters that copy, so
 * the full option set stays recoverable. performFiltering builds the result, and publishResults
 * copies it into the displayed list and notifies observers.
 */
package com.obrelix.addtrack.adapter

import android.annotation.SuppressLint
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

class ReturnAdapter(private val context: Context, private val arrayList: MutableList<ReturnType>) : BaseAdapter(),
    Filterable {

    /**
     * Stays null until the first filter call; options added to arrayList after that snapshot are
     * not seen by later filtering.
     */
    private var mOriginalValues: MutableList<ReturnType>? =
        null // Original Values
    override fun getCount(): Int {
        return arrayList.size
    }

    override fun getItem(position: Int): Any? {
        return arrayList[position]
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Fills the NameET text of a freshly inflated row with the option at this position of the
     * currently displayed list.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View? {
        val view = (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(R.layout.default_spinner_adapter, parent, false)
        val module = arrayList[position]
        view.findViewById<TextView>(R.id.NameET).text = module.option
        return view
    }

    @SuppressLint("DefaultLocale")
    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(constraint: CharSequence?): FilterResults {
                val results = FilterResults() // Holds the results of a filtering operation in values
                // The snapshot is taken before any results are published, so it holds the
                // unfiltered list.
                if (mOriginalValues == null) mOriginalValues =
                    ArrayList(arrayList) // saves the original data in mOriginalValues
                /********
                 *
                 * If constraint(CharSequence that is received) is null returns the mOriginalValues(Original) values
                 * else does the Filtering and returns FilteredArrList(Filtered)
                 *
                 */
                if (constraint == null || constraint.isEmpty()) {
                    // set the Original result to return
                    results.count = mOriginalValues!!.size
                    results.values = mOriginalValues
                } else {
                    var constraint = constraint
                    // Both sides are lowercased with the default locale and the typed text is
                    // trimmed, so " Ret" matches an option "return item", while "item" does not,
                    // since only prefixes count.
                    constraint = constraint.toString().lowercase(
                        Locale.getDefault()
                    ).trim()
                    val FilteredArrList = ArrayList<ReturnType>()
                    if (mOriginalValues != null) {
                        for (i in mOriginalValues!!.indices) {
                            if (mOriginalValues!!.get(i).option.lowercase(Locale.getDefault())
                                    .startsWith(constraint as String)
                            ) {
                                FilteredArrList.add(mOriginalValues!![i])
                            }
                        }
                    }
                    // set the Filtered result to return
                    results.count = FilteredArrList.size
                    results.values = FilteredArrList
                }
                return results
            }

            override fun publishResults(
                constraint: CharSequence?,
                results: FilterResults?
            ) {
                val values = results?.values
                if (values is List<*>) {
                    // Clearing and refilling the constructor's list mutates it in place, which is
                    // why mOriginalValues must hold a separate copy; an empty filtered list leaves
                    // nothing shown.
                    arrayList.clear() // Clear the displayed list
                    arrayList.addAll(values as List<ReturnType>) // Add the filtered results
                } else {
                    // Handle unexpected data or empty results
                    arrayList.clear()
                }
                notifyDataSetChanged() // notifies the data with new filtered values

            }
        }
    }

}
