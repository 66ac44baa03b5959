/*
 * Shows one product's details and the serial numbers recorded against it, and lets the user add,
 * delete and confirm those serials. The PO id and product id come from the launching intent. The
 * product details request fills the header and stores productSerialNumber, which then drives the
 * serial table load. Adding, deleting or confirming goes through the helpers or the Retrofit API
 * behind the shared progress dialog. Adding and deleting reload the table afterwards, and a
 * successful confirmation finishes with RESULT_OK. All view and listener setup is skipped when
 * there is no connection at creation time.
 */
package com.obrelix.addtrack

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TableLayout
import android.widget.TextView
import android.widget.Toast
import android.widget.Toast.LENGTH_SHORT
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.obrelix.addtrack.adapter.ProductItemAdapter
import com.obrelix.addtrack.adapter.User
import com.obrelix.addtrack.helper.AddItem
import com.obrelix.addtrack.helper.ConfirmHelper
import com.obrelix.addtrack.helper.FetchProductInfo
import com.obrelix.addtrack.modelp.ProductsDeleteModel
import com.obrelix.addtrack.nop.GetSerialNumber
import com.obrelix.addtrack.retrofit.ApiFactory.Companion.retrofitAPI
import com.obrelix.addtrack.util.AppPreferences
import com.obrelix.addtrack.util.GlobalClass
import com.obrelix.addtrack.util.GlobalClass.Companion.isInternetOn
import com.obrelix.addtrack.util.GlobalClass.Companion.isNotNull
import com.obrelix.addtrack.util.GlobalClass.Companion.printLog
import com.obrelix.addtrack.util.GlobalClass.Companion.showToast
import com.obrelix.addtrack.util.dialog.SpotsDialog
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ProdAssembleCenterActivity : AppCompatActivity() {
    private lateinit var prodSerialNumTv: TextView
    private lateinit var prodPoIdTv: TextView
    private lateinit var prodNameTv: TextView
    private lateinit var prodModelNumTv: TextView
    private lateinit var prodPartNumTv: TextView
    private lateinit var prodDescTv: TextView
    private lateinit var prodCustomerNameTv: TextView
    private lateinit var employeeNameTv: TextView
    /**
     * The serial to add; filled by typing or by the scanner result, and cleared after a successful
     * add.
     */
    lateinit var editIdView: EditText
    private lateinit var scannerImage: ImageView
    private lateinit var addButton: Button
    private lateinit var tableRecyclerView: RecyclerView
    private lateinit var confirmButton: Button

    private lateinit var tableRowAdapter: ProductItemAdapter
    private lateinit var session: GlobalClass.Session
    private lateinit var appPreferences: AppPreferences
    private var userList: ArrayList<User> = ArrayList()
    /**
     * Created in setUpUi and shared by the add, confirm, delete and serial-fetch paths; each of
     * them shows it before its request and dismisses it in both the success and failure branches.
     */
    lateinit var progressDialog: SpotsDialog
    private lateinit var toolbar: Toolbar
    /**
     * Both ids are read once from the intent and reused for the details fetch, adding items and
     * confirmation.
     */
    private lateinit var selectedProductPoId: String
    private lateinit var selectedProductId: String
    /**
     * Stays null until the product details arrive; add and delete reload the table only when it is
     * non-null.
     */
    var productSerialNumber: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_prod_assemble_center)

        // Initialize the session object
        session = GlobalClass.Session(this)

        // Initialize the AppPreferences singleton
        appPreferences = AppPreferences.getInstance()

        // The connection is checked only here, so going offline later is handled by the per-action
        // checks instead.
        if (isInternetOn(this)) {
            setUpUi()
        } else {
            showToast(
                this,
                getString(R.string.no_internet_connection_available),
            )
        }
        // Runs outside the connection check, so the back arrow works even when setUpUi was
        // skipped.
        initToolBarForAdd()
    }

    private fun setUpUi() {
        progressDialog = SpotsDialog(this, R.style.Custom1)
        progressDialog.setCancelable(false)

        // For a missing extra, toString() on the null value gives the text "null", and that text
        // is what later requests receive.
        selectedProductPoId = intent.getStringExtra("poid").toString()
        selectedProductId = intent.getStringExtra("pid").toString()

        // Registered during onCreate, which meets the AndroidX rule that result launchers be
        // registered before the activity reaches STARTED.
        val launcher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // Expects the scanner to return a data intent whenever it reports RESULT_OK.
                val data: Intent = result.data!!
                val scannedText = data.getStringExtra("scannedText")

                // Only a non-null scan replaces the field, so the user still has to tap Add to
                // submit it.
                if (scannedText != null) {
                    editIdView.setText(scannedText)
                }
            }
        }

        val activityResultLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
                result.resultCode
            }

        // Assign TextViews for Product details
        prodSerialNumTv = findViewById(R.id.prodSerialNumTv)
        prodPoIdTv = findViewById(R.id.prodPoIdTv)
        prodNameTv = findViewById(R.id.prodNameTv)
        prodModelNumTv = findViewById(R.id.prodModelNumTv)
        prodPartNumTv = findViewById(R.id.prodPartNumTv)
        prodDescTv = findViewById(R.id.prodDescTv)
        prodCustomerNameTv = findViewById(R.id.prodCustomerNameTv)
        employeeNameTv = findViewById(R.id.employeeNameTv)
        editIdView = findViewById(R.id.editTextView)
        scannerImage = findViewById(R.id.scannerView)
        addButton = findViewById(R.id.addButton)
        tableRecyclerView = findViewById(R.id.table_recycler_view)
        confirmButton = findViewById(R.id.confirmButton)

        // Initialize the table row adapter with a click listener
        tableRowAdapter = ProductItemAdapter(
            this,
            ProductItemAdapter.OnClickListener { item: GetSerialNumber, type: String, position ->
                if (type == "delete") {
                    // Delete clicks first ask for confirmation and pass the row's id and serial;
                    // every other click type opens ReturnProductActivity through the second
                    // launcher.
                    alertDelete(item.id!!, item.slNo)
                } else {
                    val intent = Intent(this, ReturnProductActivity::class.java)
                    activityResultLauncher.launch(intent)
                }
            },
            ArrayList(),
            ""
        )

        // Set up the RecyclerView
        tableRecyclerView.layoutManager = LinearLayoutManager(this)
        tableRecyclerView.adapter = tableRowAdapter

        // Set the employee name and read the employee code from AppPreferences
        employeeNameTv.text = appPreferences.getString("user_name")
        // Read once and captured by the Add and Confirm listeners, so the employee code is fixed
        // for the lifetime of these listeners.
        val userId = appPreferences.getString("EmployeeCode","") // Default to "" if not found
        // Starts the load chain: details first, then the serial table, once the product serial is
        // known.
        getProductDetailsAPI()

        // Set up the click listener for the "Add" button
        addButton.setOnClickListener{
            // The text is read at click time, so a scanned value placed in the field is picked up
            // here too.
            val additemId = editIdView.text.toString()
            if (isInternetOn(this)) {
                if (isNotNull(additemId)) {
                    progressDialog.show()
                    // On success the field is cleared and the table reloads from the stored
                    // product serial; any failure shows the mismatch message regardless of the
                    // actual error.
                    AddItem.addItems(
                        this,
                        selectedProductPoId,
                        selectedProductId,
                        additemId,
                        userId,
                        onSuccess = { response ->
                            editIdView.setText("")
                            progressDialog.dismiss()
                            productSerialNumber?.let { it1 -> getProductSerial(it1) }
                        },
                        onFailure = { error ->
                            progressDialog.dismiss()
                            Log.e("ProductInfo", "Failed to add items: ${error.message}")
                            Toast.makeText(this,"Serial Number does not match, Please add a valid Serial Number",LENGTH_SHORT).show()
                        }
                    )
                } else {
                    Toast.makeText(this,"Please enter serial number",LENGTH_SHORT).show()
                }
            } else {
                Toast.makeText(this,"Please Check your Network Connection and try Again",LENGTH_SHORT).show()
            }

        }
        confirmButton.setOnClickListener {
            // Replaces the shared dialog field with a new instance, so later show and dismiss
            // calls act on this one.
            progressDialog = SpotsDialog(this, R.style.Custom1)
            progressDialog.setCancelable(false)
            progressDialog.show()
            // The product id is sent as the code for confirmation; calling toString() on a String
            // leaves it unchanged.
            val scmCode = selectedProductId.toString()
            ConfirmHelper.confirmButton(
                scmCode,
                userId,
                onSuccess = { response ->
                    progressDialog.dismiss()
                    val intent = Intent()
                    setResult(RESULT_OK, intent)
                    finish()
                },
                onFailure = { error ->
                    progressDialog.dismiss()
                    Log.e("ProductInfo", "Failed to confirm: ${error.message}")
                    Toast.makeText(this,"Confirmation failed, Please try Again",LENGTH_SHORT).show()
                }
            )
        }
        scannerImage.setOnClickListener {
            launcher.launch(Intent(this, ScannerPageActivity::class.java))
        }
    }

    /**
     * Only "Yes" leads to the delete request; "No" closes the dialog without any call.
     */
    private fun alertDelete(id: Int, slNo: String) {
        val alertDialogBuilder = AlertDialog.Builder(this)
        alertDialogBuilder.apply {
            setTitle("Are you sure you want to delete product?")
            setPositiveButton("Yes") { _, _ -> deleteApi(id, slNo) }
            setNegativeButton("No") { dialog, _ -> dialog.cancel() }
        }
        val alertDialog = alertDialogBuilder.create()
        alertDialog.show()
    }

    private fun deleteApi(id: Int, slNo: String) {
        progressDialog.show()
        // The request is enqueued, and Retrofit on Android delivers the callbacks on the main
        // thread, which lets them touch views directly.
        val call = retrofitAPI().deleteSerialNumber(id.toString(), slNo)
        call.enqueue(object : Callback<List<ProductsDeleteModel>> {
            override fun onResponse(
                call: Call<List<ProductsDeleteModel>>,
                response: Response<List<ProductsDeleteModel>>
            ) {
                if (response.isSuccessful) {
                    val deleteResponse = response.body()
                    Log.e("productList", deleteResponse.toString())
                    // Expects a body on every successful response. Only the first element's
                    // message is shown, and an empty list shows nothing.
                    if (deleteResponse!!.isNotEmpty()) {
                        Toast.makeText(
                            this@ProdAssembleCenterActivity,
                            deleteResponse[0].message,
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                    // After a successful delete the whole table is refetched rather than the row
                    // being removed locally.
                    productSerialNumber?.let { getProductSerial(it) }
                }
                // Also dismissed for non-2xx responses, which otherwise give the user no message.
                progressDialog.dismiss()
            }

            override fun onFailure(call: Call<List<ProductsDeleteModel>>, t: Throwable) {
                printLog("", "Throwable " + t.localizedMessage)
                progressDialog.dismiss()
            }
        })
    }


    private fun getProductDetailsAPI() {
        // Success reads productList[0], so it needs at least one entry. The failure toast is
        // wrapped in runOnUiThread so it shows on the main thread whichever thread runs the
        // callback.
        FetchProductInfo.getProductDetails(
            this,
            selectedProductPoId,
            selectedProductId,
            onSuccess = { productList ->
                val product = productList[0]

                prodSerialNumTv.text = product.productSlNo
                productSerialNumber = product.productSlNo
                prodPoIdTv.text = product.pO_Id
                prodNameTv.text = product.productName
                prodModelNumTv.text = product.modelNo
                prodPartNumTv.text = product.partNo
                prodDescTv.text = product.productDescription
                prodCustomerNameTv.text = product.customerName
                productSerialNumber?.let { getProductSerial(it) }
            },
            onFailure = { error ->
                Log.e("ProductInfo", "Failed to fetch product details: ${error.message}")
                runOnUiThread {
                    Toast.makeText(
                        this@ProdAssembleCenterActivity,
                        "ProductDetails is not available",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        )
    }

    /**
     * Called after the details load, after each successful add and after each successful delete,
     * always with the stored product serial.
     */
    fun getProductSerial(productSerialNumber: String) {

        // Call API to get serial number info
        if (isInternetOn(this)) {

            progressDialog.show()
            // Serial rows are looked up by the product's serial number, not by the PO or product
            // id.
            val call = retrofitAPI().fetchSerialNumber(productSerialNumber)
            call.enqueue(object :
                Callback<List<GetSerialNumber>> {
                override fun onResponse(
                    call: Call<List<GetSerialNumber>>,
                    response: Response<List<GetSerialNumber>>
                ) {
                    if (response.isSuccessful) {
                        val productList = response.body()
                        Log.e("productList", productList.toString())
                        // A successful response must carry a body; an empty list goes to the else
                        // branch.
                        val bool = productList!!.isNotEmpty()
                        // The heading and rows are filled only when the list has entries. An empty
                        // list clears the rows and shows a toast.
                        if (bool) {
                            // The old rows are cleared and notified first, then the heading is
                            // shown and the new list is handed to the adapter; nothing in this
                            // class hides the heading again once it is visible.
                            tableRowAdapter.addData(ArrayList())
                            tableRowAdapter.notifyDataSetChanged()
                            findViewById<TableLayout>(R.id.table_heading_layout).visibility =
                                View.VISIBLE
                            tableRowAdapter.addData(productList)
                        } else {
                            // With no entries the table is emptied, so rows from a previous load
                            // do not linger after the last serial is deleted.
                            tableRowAdapter.addData(ArrayList())
                            tableRowAdapter.notifyDataSetChanged()
                            Toast.makeText(
                                this@ProdAssembleCenterActivity, "No Data Available", Toast.LENGTH_SHORT
                            ).show()
                        }
                    }
                    // Dismissed for both successful and unsuccessful HTTP responses.
                    progressDialog.dismiss()
                }

                override fun onFailure(call: Call<List<GetSerialNumber>>, t: Throwable) {
                    printLog("", "Throwable " + t.localizedMessage)
                    progressDialog.dismiss()
                }
            })
        } else {
            // No dialog is shown on this path, so there is nothing to dismiss.
            showToast(this, "No internet connection")
        }
    }

    /**
     * The back arrow finishes without calling setResult, so the caller receives the default
     * RESULT_CANCELED.
     */
    private fun initToolBarForAdd() {
        toolbar = findViewById(R.id.toolbar)
        setSupportActionBar(toolbar  )
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back)
        toolbar.setNavigationOnClickListener {
            finish()
        }
    }
}
