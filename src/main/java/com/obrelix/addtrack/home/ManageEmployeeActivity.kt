/*
 * Lists the employees that the database returns for the argument "Register" as inflated rows, with
 * a count, and filters them as the user types in the search view. setUpUi loads the list once and
 * hands it to showEmployees. The query listener always filters that same loaded list, so deleting
 * characters widens the results again. showEmployees owns the row container and rebuilds it from
 * scratch on each call.
 */
package com.obrelix.addtrack.home

import android.os.Bundle
import android.widget.SearchView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.obrelix.addtrack.R
import com.obrelix.addtrack.database.DatabaseHandler
import com.obrelix.addtrack.databinding.ActivityManageEmployeeBinding
import com.obrelix.addtrack.model.Engineer

class ManageEmployeeActivity : AppCompatActivity() {

    private lateinit var binding: ActivityManageEmployeeBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityManageEmployeeBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setUpUi()
    }

    private fun setUpUi() {
        setSupportActionBar(binding.addToolbar)
        binding.addToolbar.setNavigationIcon(R.drawable.ic_arrow_back)
        binding.addToolbar.setNavigationOnClickListener { finish() }
        // A null result becomes an empty list, so the screen then shows no rows and a count of 0.
        val employees = DatabaseHandler(this).getTotalEmployeesList("Register") ?: arrayListOf()
        showEmployees(employees)
        binding.simpleSearchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?) = false
            override fun onQueryTextChange(newText: String?): Boolean {
                // This is a case-insensitive substring match, and a null name counts as empty. An
                // empty or null query matches every employee, because every string contains the
                // empty string.
                showEmployees(employees.filter { it.employeeName.orEmpty().contains(newText.orEmpty(), true) })
                return true
            }
        })
    }

    private fun showEmployees(list: List<Engineer>) {
        // Clearing first stops rows from piling up across filter calls; each findViewById below is
        // forced non-null, so the row layout must contain all four ids.
        binding.linear.removeAllViews()
        for (e in list) {
            val row = layoutInflater.inflate(R.layout.employee_detail_list, binding.linear, false)
            row.findViewById<TextView>(R.id.name)!!.text = e.employeeName
            row.findViewById<TextView>(R.id.branch_name)!!.text = e.branchName
            row.findViewById<TextView>(R.id.dept_name)!!.text = e.departmentName
            row.findViewById<TextView>(R.id.report_manager)!!.text = e.reportingAuthority
            binding.linear.addView(row)
        }
        // Counts only the rows currently shown, not the full loaded list.
        binding.employeeCounterTv.text = "${list.size}"
    }
}
