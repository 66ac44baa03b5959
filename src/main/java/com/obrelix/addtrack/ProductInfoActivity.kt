/*
 * Drives a screen that looks up products by purchase order and records serial numbers against
 * them. The user first picks a year range, which loads PO numbers into an autocomplete field.
 * Picking a PO loads that order's product serial numbers into a spinner, and picking a serial
 * fetches the product details into a card. The add button then submits a typed or scanned serial
 * for that PO and product, and appends the returned items to a table. `poIdListItemArr` and
 * `PO_Id` carry the state between these steps, so each step relies on the one before it having
 * completed.
 */
package com.obrelix.addtrack

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TableLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.obrelix.addtrack.adapter.TableRowAdapter
import com.obrelix.addtrack.adapter.User
import com.obrelix.addtrack.helper.AddItem
import com.obrelix.addtrack.helper.FetchHelper
import com.obrelix.addtrack.helper.FetchPoIdList
import com.obrelix.addtrack.helper.FetchProductInfo
import com.obrelix.addtrack.modelp.PoIdList
import com.obrelix.addtrack.modelp.ProductInfo
import com.obrelix.addtrack.util.AppPreferences

import java.util.Calendar

class ProductInfoActivity : AppCompatActivity() {
    private lateinit var appPreferences: AppPreferences
    private lateinit var cardViewLayout: LinearLayout
    private lateinit var textViewCustomerName: TextView
    private lateinit var modelNo: TextView
    private lateinit var partNo: TextView
    private lateinit var projectName: TextView
    private lateinit var productName: TextView
    private lateinit var editIdView: EditText
    private lateinit var spinnerSerialNumber: Spinner
    private lateinit var scannerImage: ImageView
    private lateinit var connectivityReceiver: BroadcastReceiver
    private lateinit var spinnerYear: Spinner
    private lateinit var selectedPoId: String
    /**
     * Its current text is read as the PO number by the serial spinner and the add button, whether
     * it was picked from the list or typed.
     */
    lateinit var autoCompletePoId: AutoCompleteTextView

    /**
     * Holds the `PONo` of each entry in `poIdListItemArr`, in the same order; both are replaced
     * together on every successful year fetch.
     */
    val poNumbers = mutableListOf<String>()
    /**
     * Acts as the lookup table for `findPoId`; it stays empty until the first PO list arrives, so
     * lookups before then return an empty id.
     */
    val poIdListItemArr = mutableListOf<PoIdList.PoIdListItem>()

    private lateinit var poIdListAdapter: ArrayAdapter<String>

    /**
     * Index 0 is always the "Select Serial Number" placeholder whenever the list is filled, and
     * the selection listener and add button both treat that text as no selection.
     */
    val serialNumbers = mutableListOf<String>()
    lateinit var serialNumberAdapter: ArrayAdapter<String>

    lateinit var tableRecyclerView: RecyclerView
    lateinit var tableRowAdapter: TableRowAdapter

    private lateinit var addButton: Button

    /**
     * Only the initial backing list for the table; later updates assign new lists to
     * `tableRowAdapter.userArrayList` instead of changing this one.
     */
    private val userList = arrayListOf<User>()

    /**
     * Set only when a PO is picked from the autocomplete dropdown, and empty until then; the add
     * button sends this value rather than looking the PO up again from the field's text.
     */
    var PO_Id="";

    companion object {
        private const val REQUEST_CODE_SCANNER = 123
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_product_info_new)

        initToolBar()

        cardViewLayout = findViewById(R.id.cardViewLayout)
        textViewCustomerName = findViewById(R.id.employeeNameTextView)
        modelNo = findViewById(R.id.ModelNo)
        partNo = findViewById(R.id.PartNo)
        projectName = findViewById(R.id.projectNameTextView)
        productName = findViewById(R.id.productNameTextView)
        scannerImage = findViewById(R.id.scannerView)
        editIdView = findViewById(R.id.editTextView)
        spinnerYear = findViewById(R.id.spinnerYear)
        autoCompletePoId = findViewById(R.id.autoCompletePoId)
        selectedPoId=""

        tableRecyclerView = findViewById(R.id.table_recycler_view)
        // The table starts empty and stays hidden until the first successful add.
        tableRowAdapter = TableRowAdapter(userList)
        addButton = findViewById(R.id.addButton)

        tableRecyclerView.layoutManager = LinearLayoutManager(this@ProductInfoActivity)
        tableRecyclerView.adapter = tableRowAdapter

        // Starts with no entries; the year listener fills it once a PO list has been fetched.
        poIdListAdapter = ArrayAdapter(this@ProductInfoActivity, android.R.layout.simple_dropdown_item_1line, mutableListOf<String>())
        autoCompletePoId.setAdapter(poIdListAdapter)

        spinnerSerialNumber = findViewById(R.id.spinnerSerialNumber)
        serialNumberAdapter = ArrayAdapter(this@ProductInfoActivity, android.R.layout.simple_spinner_item, mutableListOf<String>())
        spinnerSerialNumber.adapter = serialNumberAdapter

        appPreferences = AppPreferences.getInstance(this@ProductInfoActivity)
        // Read once at creation, and later passed to the add request with a non-null assertion.
        val employeeCode = appPreferences.getString("EmployeeCode", "")

        val yearList = mutableListOf<String>()
        // The range runs from the current year plus one back by 14. For calendar year N,
        // startingYear is N+1 and endingYear is N-13, and `until` gives the 14 years N-13 through
        // N.
        val startingYear = Calendar.getInstance().get(Calendar.YEAR) + 1
        val endingYear = startingYear - 14
        if (networkConnectivity()) {
            // Each label uses the last two digits of a year and of the year after it. A year
            // ending in 99 gives "99-00", because (year + 1) % 100 is 0 and `%02d` pads it.
            for (year in endingYear until startingYear) {
                val yearRange = "%02d-%02d".format(year % 100, (year + 1) % 100)
                yearList.add(yearRange)
            }
            val yearListAdapter = ArrayAdapter(
                this@ProductInfoActivity,
                android.R.layout.simple_spinner_item,
                yearList.reversed()
            )
            yearListAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
            spinnerYear.adapter = yearListAdapter
        } else {
            Toast.makeText(this@ProductInfoActivity, "Please Check Your Network Connection and Try Again", Toast.LENGTH_SHORT).show()
            // Offline, the spinner shows only this placeholder. Its selection reaches the year
            // listener, which is offline too, so the listener just shows a toast.
            val yearRange = "Select Year"
            yearList.add(yearRange)

            val yearListAdapter = ArrayAdapter(
                this@ProductInfoActivity,
                android.R.layout.simple_spinner_item,
                yearList.reversed()
            )
            yearListAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
            spinnerYear.adapter = yearListAdapter
        }

        // Rebuilds the year spinner on every connectivity broadcast. It reuses `yearList` and the
        // year bounds captured from `onCreate`, so the ranges stay the same as at creation even if
        // the receiver fires much later.
        connectivityReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                if (networkConnectivity()) {
                    // The list is cleared first because the receiver can fire many times; without
                    // it, ranges would pile up in duplicate.
                    yearList.clear()
                    for (year in endingYear until startingYear) {
                        val yearRange = "%02d-%02d".format(year % 100, (year + 1) % 100)
                        yearList.add(yearRange)
                    }

                    val yearListAdapter = ArrayAdapter(
                        this@ProductInfoActivity,
                        android.R.layout.simple_spinner_item,
                        yearList.reversed()
                    )
                    yearListAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                    spinnerYear.adapter = yearListAdapter
                } else {
                    // Offline, the list shrinks to the single placeholder, and the adapter built
                    // after this branch shows it.
                    yearList.clear()
                    val selectYear = "Select Year"
                    yearList.add(selectYear)
                }
                // Runs after either branch, so online the adapter is replaced a second time with
                // the same ranges, and offline it gets the placeholder list.
                val yearListAdapter = ArrayAdapter(
                    this@ProductInfoActivity,
                    android.R.layout.simple_spinner_item,
                    yearList.reversed()
                )
                yearListAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                spinnerYear.adapter = yearListAdapter
            }
        }

        // Registered here and unregistered in `onDestroy`, so the receiver lives exactly as long
        // as the activity.
        val intentFilter = IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
        registerReceiver(connectivityReceiver, intentFilter)


        // Each year choice fetches that year's PO list. The selected label, such as "24-25", is
        // passed unchanged as the year argument.
        spinnerYear.onItemSelectedListener = object: AdapterView.OnItemSelectedListener{
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                val selectedYear = parent?.getItemAtPosition(position).toString()
                Log.e("","selectedYear :$selectedYear")
                if (networkConnectivity()) {
                    // On success, the PO entries, the `PONo` list and the autocomplete adapter are
                    // all replaced. Any PO list from an earlier year is dropped, so `findPoId`
                    // only matches POs of the latest year.
                    FetchPoIdList.getPoLists(
                        context = this@ProductInfoActivity,
                        year = selectedYear,
                        onSuccess = { poList ->
                            // Clear previous data
                            poIdListItemArr.clear()
                            poIdListItemArr.addAll(poList)

                            // Update PO numbers list
                            poNumbers.clear()
                            poNumbers.addAll(poList.map { it.PONo })

                            // Update the AutoCompleteTextView adapter
                            poIdListAdapter.clear()
                            poIdListAdapter.addAll(poNumbers)
                            poIdListAdapter.notifyDataSetChanged()
                        },
                        onFailure = { error ->
                            Log.e("FetchPoIdList", "Failed to fetch PO numbers: ${error.message}")
                        }
                    )
                }
                else{
                    // No request is made offline, and the previous PO list stays in place.
                    Toast.makeText(this@ProductInfoActivity,"Please Check your Network Connectivity and try Again",Toast.LENGTH_SHORT).show()
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
                Toast.makeText(this@ProductInfoActivity,"Please select year from above list ",Toast.LENGTH_SHORT).show()
            }
        }

        // Emptying the PO field resets everything that follows from a PO: serial spinner, detail
        // card, entered serial and table.
        autoCompletePoId.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s.toString().isEmpty()) {
                    clearSerialNumberDropdown()
                }
            }
            override fun afterTextChanged(s: Editable?) {}
        })

        // Seeds the spinner with only the placeholder, so nothing can be picked before a PO is
        // chosen.
        serialNumbers.add("Select Serial Number")
        serialNumberAdapter.addAll(serialNumbers)
        serialNumberAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        spinnerSerialNumber.adapter = serialNumberAdapter

        // Picking a PO resolves its id and fetches its serial numbers. The id is the first entry
        // in `poIdListItemArr` whose `PONo` equals the picked text, or empty if none matches.
        autoCompletePoId.setOnItemClickListener { parent, view, position, id ->
            if (position >= 0 && position <= parent.adapter.count) {
                val selectedPoNumber = parent.getItemAtPosition(position) as String
                PO_Id = findPoId(selectedPoNumber)
                Log.e("", " selectedPoNumber: $selectedPoNumber, PO_Id : $PO_Id")


                if (networkConnectivity()) {
                    // The third argument is always passed as an empty string from this screen.
                    FetchHelper.getSerialNoList(this@ProductInfoActivity,
                        PO_Id,
                        "",
                        onSuccess = { productNames ->
                            if (productNames.isNotEmpty()) {
                                // Only the serial strings are kept for display; the product ids
                                // are fetched again later by serial when needed.
                                val serialNo = productNames.map { it.productSlNo }

                                Log.d("ProductInfo", "Serial numbers: $serialNo")

                                // Rebuilt with the placeholder first, so that product serials
                                // start at index 1 and index 0 never maps to a product.
                                serialNumbers.clear()
                                serialNumbers.add("Select Serial Number")
                                serialNumbers.addAll(serialNo)
                                serialNumberAdapter.clear()
                                serialNumberAdapter.addAll(serialNumbers)
                                serialNumberAdapter.notifyDataSetChanged()
                            } else {
                                // An empty result is treated like clearing the PO field, so a
                                // stale detail card or table is not left showing for the new PO.
                                clearSerialNumberDropdown()
                                Log.d("ProductInfo", "No serial numbers found for PO: $selectedPoNumber")
                            }
                        }, onFailure = {
                            runOnUiThread {
                                Toast.makeText(this@ProductInfoActivity, "Failed to fetch serial numbers: ${it.message}", Toast.LENGTH_SHORT).show()
                            }
                            Log.e("ProductInfo", "Failed to fetch serial numbers: ${it.message}")
                        }
                    )
                }
                else{
                    Toast.makeText(this@ProductInfoActivity,"please check your Network Connectivity and try again",Toast.LENGTH_SHORT).show()
                }
            }
            else {
                Log.e("AutoComplete", "Invalid position selected: $position")
                Toast.makeText(this@ProductInfoActivity,"Invalid position selected: $position",Toast.LENGTH_SHORT).show()
            }
        }

        // Choosing a real serial shows that product's details. This takes two requests: one
        // refetches the PO's serial list to find the product id, the other fetches the product
        // details.
        spinnerSerialNumber.onItemSelectedListener = object: AdapterView.OnItemSelectedListener{
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                if (position >= 0 && position < (parent?.count ?: 0)) {
                    val selectedProductSerialNumber = parent?.getItemAtPosition(position)?.toString()
                    val selectedPoNumber= autoCompletePoId.text.toString()
                    // The placeholder and empty text end here without any request, which also
                    // covers the automatic selection of index 0 when the adapter is filled.
                    if (!selectedProductSerialNumber.isNullOrEmpty() && selectedProductSerialNumber != "Select Serial Number") {

                        // Looked up again from the field's current text rather than from `PO_Id`.
                        // A PO number that was typed but is not in the loaded list yields an empty
                        // id and the toast below.
                        val selectedPOId= findPoId(selectedPoNumber)
                        Log.e(" ", "poId : $selectedPOId")

                        if (selectedProductSerialNumber.isNotEmpty()) {
                            if (selectedPOId.isNotEmpty()) {

                                if (networkConnectivity()) {
                                    Log.e("POID","POID:$selectedPOId")

                                    FetchHelper.getSerialNoList(this@ProductInfoActivity,
                                        selectedPOId,
                                        "",
                                        onSuccess = { productList -> // Handle the list of product names
                                            // Find the product item with the matching serial number
                                            val productItem = productList.find { it.productSlNo == selectedProductSerialNumber }
                                            if (productItem != null) {
                                                val selectPId = productItem.id

                                                // The product id is sent as a string together with
                                                // the PO id; on success, `updateUI` fills the card.
                                                FetchProductInfo.getProductDetails(this@ProductInfoActivity,
                                                    selectedPOId,
                                                    selectPId.toString(),
                                                    onSuccess = { productInformationList ->
                                                        updateUI(productInformationList)
                                                    },
                                                    onFailure = {
                                                        Log.e("ProductInfo", "Failed to fetch product details: ${it.message}")
                                                        runOnUiThread {
                                                            Toast.makeText(this@ProductInfoActivity, "ProductDetails is not available", Toast.LENGTH_SHORT).show()
                                                        }
                                                    }
                                                )
                                                Log.e("Product","selectPId:$selectPId")
                                            } else {
                                                Log.e(
                                                    "ProductInfo",
                                                    "Product item not found for serial number: $selectedProductSerialNumber"
                                                )
                                            }
                                        },
                                        onFailure = { error ->
                                            Log.e(
                                                "ProductInfo",
                                                "Failed to fetch product names: ${error.message}"
                                            )
                                        }
                                    )
                                } else {
                                    Toast.makeText(
                                        this@ProductInfoActivity,
                                        "Please check your Network Connection and try again",
                                        Toast.LENGTH_SHORT
                                    ).show()
                                }
                            } else {
                                Toast.makeText(
                                    this@ProductInfoActivity,
                                    "Selected PO Number is empty",
                                    Toast.LENGTH_SHORT
                                ).show()
                                Log.e("ProductInfo", "Selected PO Number is empty")
                            }
                        } else {
                            // Handle case when no serial number is selected
                            Log.e("ProductInfo", "Selected product serial number is empty")
                        }
                    } else {
                        // Handle case when no item is selected or an invalid item is selected
                        Log.e("ProductInfo", "Selected item is null or not a String")
                    }
                } else {
                    // Handle invalid position
                    Log.e("AutoComplete", "Invalid position selected: $position")
                    Toast.makeText(this@ProductInfoActivity,"Invalid position selected: $position",Toast.LENGTH_SHORT).show()
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
                Toast.makeText(this@ProductInfoActivity,"Please select one of the Serial Number",Toast.LENGTH_SHORT).show()
            }
        }

        // Validation runs in this order: PO text present, entered serial not blank, real product
        // serial selected, then network. The first check that fails shows its own toast and stops.
        addButton.setOnClickListener {
            // The serial being recorded comes from this text field, typed or scanned, and is
            // separate from the product serial chosen in the spinner.
            val serialNumber = editIdView.text.toString()
            val poNumber = autoCompletePoId.text.toString()

            if (poNumber.isNotEmpty()) {
                if (serialNumber.isNotBlank()) {
                    val productSerialNumber = spinnerSerialNumber.selectedItem?.toString()
                    if (!productSerialNumber.isNullOrEmpty() && productSerialNumber != "Select Serial Number") {
                        if (networkConnectivity()) {
                            // Refetches the serial list for `PO_Id` to turn the chosen product
                            // serial into a product id. If the PO field was typed rather than
                            // picked, `PO_Id` may still hold an earlier PO.
                            FetchHelper.getSerialNoList(this@ProductInfoActivity,
                                PO_Id,
                                "",
                                onSuccess = { productList ->
                                    val productItem = productList.find { it.productSlNo == productSerialNumber }
                                    if (productItem != null) {
                                        val selectPId = productItem.id
                                        Log.d("AddItem", "poNo: $PO_Id, productSerial: $selectPId, serialNo: $serialNumber")
                                        // Sends the PO id, the product id as a string, the entered
                                        // serial and the employee code. Each returned item becomes
                                        // a new table row.
                                        AddItem.addItems(this@ProductInfoActivity,
                                            PO_Id,
                                            selectPId.toString(),
                                            serialNumber,
                                            employeeCode!!,
                                            onSuccess = { addItemsArray ->
                                                val newItem = addItemsArray.map { User(0,it.item_Name,it.slNo)}
                                                val currentList = tableRowAdapter.userArrayList + newItem
                                                currentList.forEachIndexed { index, user -> user.slNo=index + 1 }
                                                tableRowAdapter.userArrayList = ArrayList(currentList)
                                                tableRowAdapter.notifyDataSetChanged()
                                                findViewById<TableLayout>(com.obrelix.addtrack.R.id.table_heading_layout).visibility = View.VISIBLE
                                                tableRecyclerView.visibility = View.VISIBLE
                                            },
                                            onFailure = {
                                                Log.e("ProductInfo", "Failed to add items: ${it.message}")
                                                Toast.makeText(this@ProductInfoActivity, "Serial Number does not match, Please add a valid Serial Number", Toast.LENGTH_SHORT).show()
                                            })
                                    } else {
                                        // The selected serial is no longer in the PO's current
                                        // list, so nothing is submitted.
                                        Log.e("ProductInfo", "Product item not found for serial number: $productSerialNumber")
                                        Toast.makeText(this@ProductInfoActivity, "Product item not found for selected serial number", Toast.LENGTH_SHORT).show()
                                    }
                                }, onFailure = { error ->
                                    Log.e("ProductInfo", "Failed to fetch product names: ${error.message}")
                                    Toast.makeText(this@ProductInfoActivity, "Failed to fetch product names: ${error.message}", Toast.LENGTH_SHORT).show()
                                })
                        } else {
                            Toast.makeText(this@ProductInfoActivity, "Please Check your Network Connection and try Again", Toast.LENGTH_SHORT).show()
                        }
                    } else {
                        Toast.makeText(this@ProductInfoActivity, "Please select a valid serial number", Toast.LENGTH_SHORT).show()
                        Log.e("ProductInfo", "Selected product serial number is empty")
                    }
                } else {
                    Toast.makeText(this@ProductInfoActivity, "Please enter a serial number", Toast.LENGTH_SHORT).show()
                    Log.e("ProductInfo", "Serial number is empty")
                }
            } else {
                Toast.makeText(this@ProductInfoActivity, "Please select a PO ID", Toast.LENGTH_SHORT).show()
                Log.e("ProductInfo", "Selected PO ID is empty")
            }
        }

        scannerImage.setOnClickListener {
            val intent = Intent(this@ProductInfoActivity, ScannerPageActivity::class.java)
            // The scanned text comes back through `onActivityResult`, matched by
            // `REQUEST_CODE_SCANNER`.
            startActivityForResult(intent, REQUEST_CODE_SCANNER)
        }
    }

    // Returns an empty id when the PO number is not in the loaded list
    private fun findPoId(selectedPONumber: String): String {
        // When several entries share a PO number, the first one's id is returned.
        return poIdListItemArr.find { it.PONo == selectedPONumber }?.PO_Id ?: ""
    }

    //clear the serialNumber Dropdown
    private fun clearSerialNumberDropdown() {
        // Also hides the detail card, clears the entered serial, and hides and empties the table.
        // `serialNumbers` stays empty until the next successful fetch, while the adapter holds
        // only the placeholder.
        serialNumbers.clear()
        serialNumberAdapter.clear()
        serialNumberAdapter.add("Select Serial Number")
        serialNumberAdapter.notifyDataSetChanged()
        spinnerSerialNumber.prompt = "Select a serial number"
        cardViewLayout.visibility = View.GONE
        // This is the same view as `editIdView`, looked up again by id.
        val noteEditText = findViewById<EditText>(R.id.editTextView)
        noteEditText.text.clear()
        val tableHeadingLayout = findViewById<TableLayout>(R.id.table_heading_layout)
        tableHeadingLayout.visibility = View.GONE
        // This local shadows the field of the same name but refers to the same view.
        val tableRecyclerView = findViewById<RecyclerView>(R.id.table_recycler_view)
        tableRecyclerView.visibility = View.GONE
        // Discards every row added so far for the previous PO.
        tableRowAdapter.userArrayList = ArrayList<User>()
        tableRowAdapter.notifyDataSetChanged()
    }

    /**
     * Shows every returned item in the card. Each field is cleared first, then each item adds its
     * value followed by a newline, so two items give two lines in each field. With an empty list,
     * the card is still shown, with blank fields.
     */
    private fun updateUI(productInformationList: List<ProductInfo.ProductInfoItem>) {
        textViewCustomerName.text = ""
        projectName.text = ""
        modelNo.text = ""
        partNo.text = ""
        productName.text = ""

        for (productInfoItem in productInformationList) {
            textViewCustomerName.append("${productInfoItem.customerName}\n")
            projectName.append("${productInfoItem.projectName}\n")
            modelNo.append("${productInfoItem.modelNo}\n")
            partNo.append("${productInfoItem.partNo}\n")
            productName.append("${productInfoItem.productName}\n")
        }
        cardViewLayout.visibility = View.VISIBLE
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful result from the scanner request is used. Any other request code or
        // result, or a missing "scannedText" extra, leaves the serial field unchanged.
        if (requestCode == REQUEST_CODE_SCANNER && resultCode == RESULT_OK) {
            val scannedText = data?.getStringExtra("scannedText")
            scannedText?.let { editIdView.setText(scannedText) }
        }
    }

    /**
     * Sets up the toolbar as the action bar; its back arrow closes this screen.
     */
    fun initToolBar() {
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back)
        toolbar.setNavigationOnClickListener {
            finish()
        }
    }

    /**
     * True only when there is an active network that reports itself as connected. Every request
     * path on this screen checks this first and shows a toast instead of calling when it is false.
     */
    fun networkConnectivity(): Boolean {
        val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = connectivityManager.activeNetworkInfo
        return activeNetwork != null && activeNetwork.isConnected
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the `registerReceiver` call in `onCreate`, so connectivity broadcasts stop
        // reaching a destroyed activity.
        unregisterReceiver(connectivityReceiver)
    }
}
