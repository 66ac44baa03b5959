/*
 * Lets the user pick a financial year, search that year's purchase orders by number, and list the
 * product items of the chosen order, opening a detail screen for each item. The year setup calls
 * getPoId, which fills poIdLists. Each change to the search text filters poIdLists into a
 * suggestion list, and tapping a suggestion stores selectedPoId and calls getProjectList, which
 * fills productAssemble and the counter. Choosing another year clears the search and items and
 * loads that year's orders. A RESULT_OK from the detail screen fetches the items for selectedPoId
 * again.
 */
package com.obrelix.addtrack

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ListPopupWindow
import android.widget.RelativeLayout
import android.widget.SearchView
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.obrelix.addtrack.adapter.PoIdAdapter
import com.obrelix.addtrack.adapter.ProdAssembleAdapter
import com.obrelix.addtrack.adapter.Year
import com.obrelix.addtrack.adapter.YearAdapter
import com.obrelix.addtrack.modelp.PoIdLists
import com.obrelix.addtrack.modelp.ProjectList
import com.obrelix.addtrack.retrofit.ApiFactory
import com.obrelix.addtrack.util.AppPreferences
import com.obrelix.addtrack.util.Constants
import com.obrelix.addtrack.util.GlobalClass
import com.obrelix.addtrack.util.dialog.SpotsDialog
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.ArrayList
import java.util.Calendar

class ProdAssembleListActivity : AppCompatActivity() {
    private lateinit var progressDialog: SpotsDialog
    private lateinit var EMP_CODE: String
    private lateinit var addToolbar: Toolbar
    private lateinit var selectedYear: String
    private lateinit var appPreferences: AppPreferences
    private lateinit var session: GlobalClass.Session
    /**
     * Rebuilt from each non-empty order response as the ids and the numbers, in response order.
     */
    private var poIdList: List<String> = emptyList()
    private var poNoList: List<String> = emptyList()
    /**
     * Full set of orders for the selected year; the PO adapter gets this list at construction, and
     * the search filter always starts from it.
     */
    private val poIdLists = ArrayList<PoIdLists>()
    /**
     * Empty until a suggestion is tapped; the result launcher reuses it to reload the same order's
     * items.
     */
    private var selectedPoId = ""
    private lateinit var yearRl: RelativeLayout
    private lateinit var yearTv: TextView
    private lateinit var searchIcon: ImageView
    private lateinit var searchView: SearchView
    private lateinit var searchLL: LinearLayout
    private lateinit var poIdAdapterRecyclerView: RecyclerView
    private lateinit var poIdAdapter: PoIdAdapter
    private lateinit var productAssembleRV: RecyclerView
    private lateinit var productAdapter: ProdAssembleAdapter
    private lateinit var productAssembleCounterTv: TextView
    /**
     * Shared with ProdAssembleAdapter, so it is changed in place and then the adapter is notified.
     */
    private val productAssemble = ArrayList<ProjectList>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_product_assemble)

        progressDialog = SpotsDialog(this@ProdAssembleListActivity, R.style.Custom1)
        // Not cancelable, so the user cannot dismiss it while a request is running; each callback
        // dismisses it.
        progressDialog.setCancelable(false)

        session = GlobalClass.Session(this)

        // Must run before the search listener and initializeYears: the listener uses
        // productAdapter, and getPoId sends EMP_CODE, both of which are set here.
        setUpUi()
        initToolBarForAdd()

        // These views must be found before initializeYears, which writes yearTv and attaches the
        // year picker to yearRl.
        yearRl = findViewById(R.id.yearRL)
        yearTv = findViewById(R.id.yearTv)
        searchIcon = findViewById(R.id.SearchIcon)
        searchView = findViewById(R.id.simpleSearchView)
        searchLL = findViewById(R.id.linear)

        // Initialize PoId RecyclerView
        poIdAdapterRecyclerView = findViewById(R.id.poidRV)
        // Stays hidden until the search text matches an order number.
        poIdAdapterRecyclerView.visibility = View.GONE
        // Also starts the first order fetch. Its callback runs after onCreate returns, by which
        // time poIdAdapter is assigned below.
        initializeYears()

        // Setup PoId RecyclerView Adapter with a lambda callback
        poIdAdapter = PoIdAdapter(poIdLists) { selectedPoIds ->
            selectedPoId = selectedPoIds.PO_Id
            val selectedPoNo = selectedPoIds.PONo
            // setQuery triggers onQueryTextChange, which makes the suggestions visible again. That
            // is why the list is hidden on the next line, after the query is set.
            searchView.setQuery(selectedPoNo, false)
            poIdAdapterRecyclerView.visibility = View.GONE

            // Call the API with the selected PO_ID
            getProjectList(selectedPoId)
        }
        poIdAdapterRecyclerView.adapter = poIdAdapter
        poIdAdapterRecyclerView.layoutManager = LinearLayoutManager(this)

        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            // Returning false leaves submit to the SearchView's default behaviour; filtering
            // happens on every text change instead.
            override fun onQueryTextSubmit(query: String?): Boolean {
                return false
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                // Clearing the text also empties the item list and sets the counter to "0", but it
                // leaves the counter's visibility as it was.
                if (newText.isNullOrEmpty()) {
                    poIdAdapterRecyclerView.visibility = View.GONE
                    productAssemble.clear()
                    productAdapter.notifyDataSetChanged()
                    productAssembleCounterTv.text = "0"
                } else {
                    poIdAdapterRecyclerView.visibility = View.VISIBLE
                }
                // Runs in both branches. When nothing matches, filterPoIdList hides the list
                // again, overriding the VISIBLE set just above.
                filterPoIdList(newText)
                return true
            }
        })

        // The icon repeats the filter for the trimmed query, or shows a toast when the query is
        // blank.
        searchIcon.setOnClickListener {
            val query = searchView.query.toString().trim()
            if (query.isNotEmpty()) {
                poIdAdapterRecyclerView.visibility = View.VISIBLE
                filterPoIdList(query)
            } else {
                poIdAdapterRecyclerView.visibility = View.GONE
                Toast.makeText(this, "Please Enter a PO NO", Toast.LENGTH_SHORT).show()
            }
        }
    }

    private fun setUpUi() {
        appPreferences = AppPreferences.getInstance()
        // Falls back to an empty string when no code is stored; it is sent with every request.
        EMP_CODE = appPreferences.getString("EmployeeCode", "")

        // Registered during onCreate, as registerForActivityResult requires it to be called before
        // the activity is started.
        val statusResultLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            // A confirmed product (RESULT_OK) reloads the items for the PO already chosen.
            if (result.resultCode == RESULT_OK) {
                getProjectList(selectedPoId)
            }
        }

        productAssembleRV = findViewById(R.id.productAssembleRV)
        productAssembleCounterTv = findViewById(R.id.productAssembleCounterTv)

        // ProdAssemble Adapter
        productAdapter = ProdAssembleAdapter(productAssemble) { position ->
            val item = productAssemble[position]
            // The position indexes productAssemble directly, so it relies on the adapter showing
            // this same list in the same order.
            val intent = Intent(this@ProdAssembleListActivity, ProdAssembleCenterActivity::class.java).apply {
                putExtra("poid", item.PO_Id)
                putExtra("pid", item.id.toString())
            }
            statusResultLauncher.launch(intent)
        }
        productAssembleRV.adapter = productAdapter
        productAssembleRV.layoutManager = LinearLayoutManager(this)
    }

    /**
     * Keeps orders whose PONo contains the query, ignoring case: "ab" matches "PO-AB12". A null or
     * empty query passes every order through but hides the list. poIdLists is only read here, so
     * each new filter starts again from the full set.
     */
    private fun filterPoIdList(query: String?) {
        val filteredList = ArrayList<PoIdLists>()
        if (!query.isNullOrEmpty()) {
            for (item in poIdLists) {
                if (item.PONo.contains(query, ignoreCase = true)) {
                    filteredList.add(item)
                }
            }
            if (filteredList.isNotEmpty()) {
                poIdAdapterRecyclerView.visibility = View.VISIBLE
            } else {
                poIdAdapterRecyclerView.visibility = View.GONE
            }
        } else {
            filteredList.addAll(poIdLists)
            poIdAdapterRecyclerView.visibility = View.GONE
        }
        poIdAdapter.updateData(filteredList)
    }

    private fun initializeYears() {
        val yearOptions = ArrayList<Year>()
        // Holds the calendar year for building the options, then becomes the start year of the
        // default financial year.
        var currentYear = Calendar.getInstance().get(Calendar.YEAR)
        val currentMonth = Calendar.getInstance().get(Calendar.MONTH) + 1

        // Fifteen options, from fourteen years back up to the current year, each written as
        // "start-(start+1)".
        for (i in (currentYear - 14)..currentYear) {
            val an_option = Year(String.format("%d-%d", i, i + 1))
            yearOptions.add(an_option)
        }
        // Reversed so the newest year is listed first.
        yearOptions.reverse()
        // MONTH is zero-based, so the +1 above gives 1 to 12, and this test means January to
        // March. In February of year Y, the default is "(Y-1)-Y"; from April on, it is "Y-(Y+1)".
        if (currentMonth < 4) {
            currentYear -= 1
        }

        selectedYear = String.format("%d-%d", currentYear, currentYear + 1)
        yearTv.text = selectedYear

        // Fetch PoIds for the current year initially
        getPoId()

        // Builds a new adapter and popup on every tap on the year row.
        yearRl.setOnClickListener {
            val adapter = YearAdapter(this, yearOptions)
            val popup = ListPopupWindow(this)
            popup.setAdapter(adapter)
            popup.anchorView = findViewById(R.id.dropdownAnchorType)
            popup.setDropDownGravity(Gravity.BOTTOM)
            popup.isModal = true
            popup.setOnItemClickListener { _, _, position, _ ->
                val selectedYearObj = adapter.getItem(position) as Year
                selectedYear = selectedYearObj.yearOption
                yearTv.text = selectedYear
                Log.e("selectedYear", "selectedYear: $selectedYear")
                popup.dismiss()
                // Clearing the query fires onQueryTextChange with empty text, which hides the
                // suggestions, clears the items and sets the counter to "0".
                searchView.setQuery("", false)
                // Clear previous project list before fetching new data
                productAssemble.clear()
                productAdapter.notifyDataSetChanged()
                getPoId() // Fetch PoIds for the new selected year
            }

            if (!popup.isShowing) {
                popup.show()
            }
        }
    }

    /**
     * Sends the year range in short form: each half of selectedYear is cut to its last two
     * characters, so two four-digit years become two two-digit years joined by a hyphen.
     */
    private fun getPoId() {
        Log.e("getPoId", "Selected Year: $selectedYear")
        progressDialog.show()

        if (selectedYear.isNotEmpty()) {
            val parts = selectedYear.split("-")
            val startYear = parts[0].takeLast(2)
            val endYear = parts[1].takeLast(2)
            val yearRange = "$startYear-$endYear"

            ApiFactory.retrofitAPI().getPoIds(yearRange, EMP_CODE).enqueue(object : Callback<List<PoIdLists>> {
                override fun onResponse(call: Call<List<PoIdLists>>, response: Response<List<PoIdLists>>) {
                    // On an unsuccessful response, only the dialog is dismissed, and poIdLists
                    // keeps the previous year's orders.
                    if (response.isSuccessful) {
                        val poIds = response.body()!!
                        if (poIds.isNotEmpty()) {
                            // Update the PO id lists and the adapter
                            poIdList = poIds.map { it.PO_Id }
                            poNoList = poIds.map { it.PONo }
                            // Cleared and refilled in place, because PoIdAdapter was built on this
                            // same list.
                            poIdLists.clear()
                            poIdLists.addAll(poIds)
                            poIdAdapter.notifyDataSetChanged()
                            Log.e("getPoId", poIdList.toString())
                        } else {
                            // An empty result clears the orders, so later searches find no matches
                            // until another year is loaded.
                            poIdLists.clear()
                            poIdAdapter.notifyDataSetChanged()
                            poIdAdapterRecyclerView.visibility = View.GONE
                            Constants.ShowAlertDialog(
                                this@ProdAssembleListActivity,
                                "No project has been assigned to you."
                            )
                        }
                    }
                    progressDialog.dismiss()
                }

                override fun onFailure(call: Call<List<PoIdLists>>, t: Throwable) {
                    GlobalClass.printLog("", "Throwable " + t.localizedMessage)
                    Constants.ShowAlertDialog(
                        this@ProdAssembleListActivity,
                        getString(R.string.emptyList)
                    )
                    progressDialog.dismiss()
                }
            })
        } else {
            Log.e("getPoId", "No year selected")
        }
    }

    /**
     * Checks connectivity first; when offline it shows only a toast and shows no dialog.
     */
    private fun getProjectList(poId: String) {
        if (GlobalClass.isInternetOn(this)) {
            progressDialog.show()
            ApiFactory.retrofitAPI().getProjectListItem(poId, EMP_CODE).enqueue(object : Callback<List<ProjectList>> {
                override fun onResponse(call: Call<List<ProjectList>>, response: Response<List<ProjectList>>) {
                    if (response.isSuccessful) {
                        val productList = response.body()
                        Log.e("productList", productList.toString())
                        if (productList!!.isNotEmpty()) {
                            productAssemble.clear()
                            // Replaces the current items with the response, and the counter shows
                            // how many arrived.
                            productAssemble.addAll(productList as ArrayList<ProjectList>)
                            productAdapter.notifyDataSetChanged()
                            productAssembleCounterTv.visibility = View.VISIBLE
                            productAssembleCounterTv.text = "${productList.size}"
                        } else {
                            // An empty response clears the items and hides the counter, and an
                            // alert reports the empty list.
                            productAssemble.clear()
                            productAdapter.notifyDataSetChanged()
                            Constants.ShowAlertDialog(
                                this@ProdAssembleListActivity,
                                getString(R.string.emptyList)
                            )
                            productAssembleCounterTv.visibility = View.GONE
                        }
                    }
                    progressDialog.dismiss()
                    // Closes the keyboard left open by the search box once items are loaded or
                    // found empty.
                    hideKeyboard()
                }

                override fun onFailure(call: Call<List<ProjectList>>, t: Throwable) {
                    GlobalClass.printLog("", "Throwable " + t.localizedMessage)
                    Constants.ShowAlertDialog(
                        this@ProdAssembleListActivity,
                        getString(R.string.emptyList)
                    )
                    progressDialog.dismiss()
                }
            })
        } else {
            GlobalClass.showToast(this, "No internet connection")
        }
    }

    private fun hideKeyboard() {
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // With nothing focused, a new unattached View stands in so that a window token can still
        // be passed to hideSoftInputFromWindow.
        var view = currentFocus
        if (view == null) {
            view = View(this)
        }
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    private fun initToolBarForAdd() {
        addToolbar = findViewById(R.id.addToolbar)
        setSupportActionBar(addToolbar)
        addToolbar.setNavigationIcon(R.drawable.ic_arrow_back)
        // The back arrow finishes this activity without setting a result.
        addToolbar.setNavigationOnClickListener { finish() }
    }
}
