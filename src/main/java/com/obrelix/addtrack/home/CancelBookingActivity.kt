/*
 * Runs a form screen where the user picks a date on a calendar, a company and a branch from popup
 * lists, and an employee from an autocompleting search field. onCreate first binds the layout and
 * copies its views into the lateinit fields. It then sets up the toolbar and attaches one listener
 * per input. Each listener writes its choice straight into the matching TextView or search field,
 * and those views are the only place the selections are held. Every choice list is built in code
 * inside onCreate.
 */
package com.obrelix.addtrack.home

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.CalendarView
import android.widget.ListPopupWindow
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.obrelix.addtrack.R
import com.obrelix.addtrack.adapter.Branch
import com.obrelix.addtrack.adapter.BranchAdapter
import com.obrelix.addtrack.adapter.Company
import com.obrelix.addtrack.adapter.CompanyAdapter
import com.obrelix.addtrack.adapter.MealTypeTemp
import com.obrelix.addtrack.databinding.ActivityCancelBookingBinding
import com.obrelix.addtrack.modelp.EmpName
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class CancelBookingActivity : AppCompatActivity() {

    /**
     * Created in onCreate before any view field is assigned; the lateinit view fields are taken
     * from it, so none of them may be read before onCreate has run.
     */
    private lateinit var binding: ActivityCancelBookingBinding

    private lateinit var dateTV: TextView
    private lateinit var calendarView: CalendarView

    private lateinit var companyRL: RelativeLayout
    private lateinit var companyTv: TextView

    private lateinit var branchRL: RelativeLayout
    private lateinit var branchTv: TextView

    private lateinit var mealRL: RelativeLayout
    private lateinit var mealTv: TextView

    private lateinit var searchView: AutoCompleteTextView

    private lateinit var addToolbar: Toolbar

    /**
     * Replaced in onCreate; the search adapter receives a mapped list of the names, so later
     * changes to this list do not reach the suggestions.
     */
    private var empNameLists: MutableList<EmpName> = mutableListOf()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCancelBookingBinding.inflate(layoutInflater)
        setContentView(binding.root)

        dateTV = binding.dateTV
        calendarView = binding.calendarView
        companyRL = binding.companyRL
        companyTv = binding.companyTv

        branchRL = binding.branchRL
        branchTv = binding.branchTv

        mealRL = binding.mealRL
        mealTv = binding.mealTv

        searchView = binding.simpleSearchView

        // Must come after setContentView, because initToolBarForAdd finds the toolbar by id in the
        // inflated layout.
        initToolBarForAdd()

        calendarView.setOnDateChangeListener { _, year, month, dayOfMonth ->
            // Format selected date and display it in TextView
            val calendar = Calendar.getInstance()
            // CalendarView reports the month zero-based, as Calendar.set expects, so it is passed
            // on unchanged; the time of day stays at now, but the pattern below drops it.
            calendar.set(year, month, dayOfMonth)
            val dateFormat = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
            val formattedDate = dateFormat.format(calendar.time)

            dateTV.text =formattedDate
            // Draws a chosen date in black, whatever colour the layout gives the prompt text.
            dateTV.setTextColor(Color.BLACK)

        }

        val companyList = mutableListOf(
            Company("Acme Corporation"),
            Company("Acme"))

        // Each tap builds a new adapter and popup over the same companyList, anchored to a
        // separate anchor view rather than the tapped row; picking an item writes the company name
        // into companyTv and closes the popup.
        companyRL.setOnClickListener { view ->

            val adapter = CompanyAdapter(this, companyList)
            val listPopupWindow = ListPopupWindow(this)
            listPopupWindow.setAdapter(adapter)
            listPopupWindow.anchorView = binding.dropdownAnchorCompany
            listPopupWindow.setDropDownGravity(Gravity.BOTTOM)
            // Modal, so the popup receives all touch and key input while it is open.
            listPopupWindow.isModal = true
            // getItem returns an untyped item, so the cast throws ClassCastException if the
            // adapter yields anything but a Company at that position.
            listPopupWindow.setOnItemClickListener { _: AdapterView<*>, _: View, position: Int, _: Long ->
                val selectedCompanyType = adapter.getItem(position) as Company
                // Update the selected item TextView
                companyTv.text = selectedCompanyType.name

                Log.e("selectedCompanyType", "selectedCompanyType:" + selectedCompanyType)

                // Dismiss the list popup window
                listPopupWindow.dismiss()
            }

            if (!listPopupWindow.isShowing) {
                listPopupWindow.show()
            }


        }

        val branchList = mutableListOf(
            Branch("Software"),
            Branch("Hardware"),
            Branch("Electronics"),
            Branch("Accounts"),
            Branch("HR"))

        // Same popup pattern as the company row, over branchList and its own anchor; the chosen
        // branch name goes into branchTv.
        branchRL.setOnClickListener { view ->

            val adapter = BranchAdapter(this, branchList)
            val listPopupWindow = ListPopupWindow(this)
            listPopupWindow.setAdapter(adapter)
            listPopupWindow.anchorView = binding.dropdownAnchorBranch
            listPopupWindow.setDropDownGravity(Gravity.BOTTOM)
            listPopupWindow.isModal = true
            listPopupWindow.setOnItemClickListener { _: AdapterView<*>, _: View, position: Int, _: Long ->
                val selectedCompanyType = adapter.getItem(position) as Branch
                // Update the selected item TextView
                branchTv.text = selectedCompanyType.name

                Log.e("selectedCompanyType", "selectedCompanyType:" + selectedCompanyType)

                // Dismiss the list popup window
                listPopupWindow.dismiss()
            }

            if (!listPopupWindow.isShowing) {
                listPopupWindow.show()
            }


        }




        // The names repeat, and the adapter keeps every entry, so a matching name can appear
        // several times among the suggestions.
        empNameLists = mutableListOf(
            EmpName("Asha Rao"),
            EmpName("Ravi Menon"),
            EmpName("Meera Iyer"),
            EmpName("Nisha Verma"),
            EmpName("Lata Joshi"),
            EmpName("Arjun"),
            EmpName("Vikram"),
            EmpName("Asha Rao"),
            EmpName("Ravi Menon"),
            EmpName("Meera Iyer"),
            EmpName("Nisha Verma"),
            EmpName("Lata Joshi"),
            EmpName("Arjun"),
            EmpName("Vikram"),
            EmpName("Asha Rao"),
            EmpName("Ravi Menon"),
            EmpName("Meera Iyer"),
            EmpName("Nisha Verma"),
            EmpName("Lata Joshi"),
            EmpName("Arjun"),
            EmpName("Vikram"),
        )

        // The adapter holds plain strings, which is why the click handler reads items back as
        // String; ArrayAdapter's filter ignores case and keeps names where the whole text or any
        // space-separated word starts with the typed text.
        val adapter = ArrayAdapter(this, android.R.layout.simple_list_item_1, empNameLists.map { it.name })
        searchView.setAdapter(adapter)
        searchView.setOnItemClickListener { adapterView, _, position, _ ->
            val selectedItem = adapterView.getItemAtPosition(position) as String
            // Writing the picked text back leaves the field exactly equal to the chosen name
            // before the keyboard is closed.
            searchView.setText(selectedItem)
            hideKeyboard()
        }





        val mealList = mutableListOf(
            MealTypeTemp("Lunch"),
            MealTypeTemp("Dinner"))

        mealRL.setOnClickListener { view ->
        }

    }

    private fun validateFields(): Boolean {
        if (dateTV.text.isNullOrEmpty() || dateTV.text == "Select Date") {
            dateTV.error = "Please select a date"
            return false
        }

        if (companyTv.text.isNullOrEmpty() || companyTv.text == "Select Company") {
            companyTv.error = "Please select a company"
            return false
        }

        if (branchTv.text.isNullOrEmpty() || branchTv.text == "Select Branch") {
            branchTv.error = "Please select a branch"
            return false
        }

        if (mealTv.text.isNullOrEmpty() || mealTv.text == "Select Meal") {
            mealTv.error = "Please select a meal type"
            return false
        }
        if (searchView.text.isNullOrEmpty()) {
            searchView.error = "Please select an employee"
            return false
        }

        return true
    }


    /**
     * Hides the soft keyboard for the focused view's window; when nothing has focus, a new
     * unattached View supplies the window token instead, and flags of 0 ask for no special hide
     * behaviour.
     */
    private fun hideKeyboard() {
        val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(
            (currentFocus ?: View(this)).windowToken,
            0
        )
    }

    private fun initToolBarForAdd() {
        // The toolbar becomes the support action bar, and its back arrow finishes the activity.
        addToolbar = findViewById(R.id.cancelToolbar)
        setSupportActionBar(addToolbar)
        addToolbar.setNavigationIcon(R.drawable.ic_arrow_back)
        addToolbar.setNavigationOnClickListener {
            finish()
        }
    }


}
