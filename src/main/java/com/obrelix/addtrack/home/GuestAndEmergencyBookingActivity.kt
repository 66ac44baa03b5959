/*
 * Drives a screen for booking a guest or emergency meal: onCreate binds the views, wires each
 * selector row to a popup list, then starts one network call that loads the canteen, meal type,
 * food type and payment-status lists. Those lists feed the popups, and each pick stores an id,
 * quantity or label in the activity's fields. clearFields resets the category-dependent fields
 * whenever the category radio choice changes. The veg and non-veg rows show a quantity and a
 * price, the price coming from updateVegPrice or updateNonVegPrice according to selectedFee. A
 * separate lookup by mobile number fills the company, branch and user name fields.
 */
package com.obrelix.addtrack.home

import android.app.DatePickerDialog
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.LinearLayout
import android.widget.ListPopupWindow
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.Toolbar
import com.obrelix.addtrack.R
import com.obrelix.addtrack.adapter.Branch
import com.obrelix.addtrack.adapter.CanteenTypeAdapter
import com.obrelix.addtrack.adapter.Company
import com.obrelix.addtrack.adapter.ExtraFee
import com.obrelix.addtrack.adapter.FoodTypeAdapter
import com.obrelix.addtrack.adapter.MealTypeAdapter
import com.obrelix.addtrack.adapter.MealTypeTemp
import com.obrelix.addtrack.adapter.Numbers
import com.obrelix.addtrack.adapter.PayMealType
import com.obrelix.addtrack.adapter.PayMealTypeAdapter
import com.obrelix.addtrack.databinding.ActivityGuestAndEmergencyBookingBinding
import com.obrelix.addtrack.mealmodel.CanteenMaster
import com.obrelix.addtrack.mealmodel.FoodType
import com.obrelix.addtrack.mealmodel.GetMealMasterData
import com.obrelix.addtrack.mealmodel.MealPaymentStatus
import com.obrelix.addtrack.mealmodel.MealType
import com.obrelix.addtrack.model.UserDetails
import com.obrelix.addtrack.modelp.EmpName
import com.obrelix.addtrack.retrofit.ApiFactory
import com.obrelix.addtrack.util.GlobalClass
import com.obrelix.addtrack.util.dialog.SpotsDialog
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Locale
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class GuestAndEmergencyBookingActivity : AppCompatActivity() {

    private lateinit var binding: ActivityGuestAndEmergencyBookingBinding

    private lateinit var selectDateEt: AppCompatEditText

    private lateinit var companyRL: LinearLayout
    private lateinit var companyEv: AppCompatEditText
    private lateinit var branchRL: LinearLayout
    private lateinit var branchEt: AppCompatEditText
    private lateinit var payMealTypeLl: LinearLayout
    private lateinit var payMealTypeTv: TextView
    private lateinit var feeRL: LinearLayout
    private lateinit var feeTv: TextView
    private lateinit var mealTypeRL: LinearLayout
    private lateinit var mealTypeTv: TextView
    private lateinit var foodRL: LinearLayout
    private lateinit var foodTv: TextView
    private lateinit var vegRL: LinearLayout
    private lateinit var vegTV: TextView
    private lateinit var nonVegRL: LinearLayout
    private lateinit var nonVegTv: TextView
    private lateinit var nonVegPriceTv: TextView
    private lateinit var vegPriceTv: TextView

    private lateinit var searchView: AutoCompleteTextView

    private lateinit var categoryRadioGroup: RadioGroup
    private lateinit var radioButton1: RadioButton
    private lateinit var radioButton2: RadioButton

    private lateinit var addToolbar: Toolbar
    private lateinit var progressDialog: SpotsDialog

    /**
     * Captured once when the activity is created and only read afterwards, so the date picker
     * opens on that day rather than on the date already shown in selectDateEt.
     */
    private val calendar: Calendar = Calendar.getInstance()

    /**
     * Filled only by a successful getMealMasterApi response; until then isInitialized is false,
     * which the payment-status and canteen rows check before opening a popup.
     */
    private lateinit var canteenMasterList: ArrayList<CanteenMaster>
    private lateinit var mealTypeList: ArrayList<MealType>
    private lateinit var foodTypeList: ArrayList<FoodType>
    private lateinit var mealPaymentStatusList: ArrayList<MealPaymentStatus>

    /**
     * Ids stay 0 until a popup pick replaces them with the chosen item's id.
     */
    private var selectedCanteenTypeId: Int = 0
    private var selectedMealTypeId: Int = 0
    private var selectedPayMealTypeId: Int = 0
    /**
     * Quantities are 0 or 1 here: the food pick sets one side to 1 and the other to 0, and
     * clearFields resets both to 0.
     */
    private var selectedVegQuantity: Int = 0
    private var selectedNonVegQuantity: Int = 0
    /**
     * Start at 30 and 35, but clearFields sets both to 0 and the update methods recompute them
     * from selectedFee when the matching quantity is above 0.
     */
    private var vegPrice: Int = 30
    private var nonVegPrice: Int = 35

    /**
     * Compared with "Applicable" in the price updates; clearFields resets it to empty, which
     * selects the lower price.
     */
    private var selectedFee: String = ""

    /**
     * Backs the name suggestions for searchView; entries may repeat, and the ArrayAdapter lists
     * each repeat as its own row.
     */
    private var empNameLists: List<EmpName> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityGuestAndEmergencyBookingBinding.inflate(layoutInflater)
        setContentView(binding.root)

      // May be null if the caller passed no extra, in which case the date field starts empty.
      val selectedDate: String? =  intent.getStringExtra("selectedDate")

        // Not cancelable, so back presses cannot hide it while a request is pending; each API
        // callback dismisses it on both success and failure.
        progressDialog = SpotsDialog(this, R.style.Custom1)
        progressDialog.setCancelable(false)
        selectDateEt = binding.selectDateEt
        selectDateEt.setText(selectedDate)
        companyRL = binding.companyRL
        companyEv = binding.companyEv
        branchRL = binding.branchRL
        branchEt = binding.branchTv
        payMealTypeLl = binding.payMealTypeLl
        payMealTypeTv = binding.payMealTypeTv
        feeRL = binding.feeRL
        feeTv = binding.feeTv
        mealTypeRL = binding.mealTypeRL
        mealTypeTv = binding.mealTypeTv
        foodRL = binding.foodRL
        foodTv = binding.foodTv
        vegRL = binding.vegRL
        vegTV = binding.vegTv
        nonVegRL = binding.nonVegRL
        nonVegTv = binding.nonVegTv
        nonVegPriceTv = binding.nonVegPriceTv
        vegPriceTv = binding.vegPriceTv
        categoryRadioGroup = binding.categoryRadioGroup
        radioButton1 = binding.radioButton1
        radioButton2 = binding.radioButton2
        searchView = binding.simpleSearchView

        // Must run after setContentView, since it looks the toolbar up in the inflated layout.
        initToolBarForAdd()

        binding.datePickerLl.setOnClickListener { showDatePickerDialog() }

        var companyList = mutableListOf(
            Company("Contoso Group"), Company("Contoso")
        )


        companyRL.setOnClickListener {
        }

        var branchList = mutableListOf(
            Branch("Software"), Branch("Hardware"), Branch("Electronics"),
            Branch("Accounts"), Branch("HR"),
        )
        branchRL.setOnClickListener {
        }
        empNameLists =  mutableListOf(
            EmpName("Anna Berg"),
            EmpName("Tomas Lind"),
            EmpName("Clara Holm"),
            EmpName("Dana Frost"),
            EmpName("Elena Marsh"),
            EmpName("Felix"),
            EmpName("George"),
            EmpName("Henry Stone"),
            EmpName("Anna Berg"),
            EmpName("Tomas Lind"),
            EmpName("Clara Holm"),
            EmpName("Dana Frost"),
            EmpName("Elena Marsh"),
            EmpName("Felix"),
            EmpName("George"),
            EmpName("Henry Stone"),
            EmpName("Anna Berg"),
            EmpName("Tomas Lind"),
            EmpName("Clara Holm"),
            EmpName("Dana Frost"),
            EmpName("Elena Marsh"),
            EmpName("Felix"),
            EmpName("George"),
            EmpName("Henry Stone")
        )

        // Set up the AutoCompleteTextView
        val adapter = ArrayAdapter(
            this,
            android.R.layout.simple_list_item_1,
            empNameLists.map { it.name }
        )
        searchView.setAdapter(adapter)
        // Copies the picked suggestion into the field, then hides the keyboard.
        searchView.setOnItemClickListener { parent, _, position, _ ->
            val selectedItem = parent.getItemAtPosition(position) as String
            searchView.setText(selectedItem)
            hideKeyboard()
        }


        // Set up event listener for the category radio group
        binding.categoryRadioGroup.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                // radioButton1: food is chosen from the food-type popup, while the veg and non-veg
                // quantity rows are disabled.
                R.id.radioButton1 -> {
                    vegRL.isEnabled = false
                    nonVegRL.isEnabled = false
                    foodRL.isEnabled = true
                    clearFields()
                }

                // radioButton2: the quantity rows are enabled and the food popup row is disabled.
                R.id.radioButton2 -> {
                    vegRL.isEnabled = true
                    nonVegRL.isEnabled = true
                    foodRL.isEnabled = false
                    clearFields()
                }
            }
        }

        var payMealTypeList = mutableListOf(
            PayMealType("Paid Meal"), PayMealType("Free Meal")
        )

        payMealTypeLl.setOnClickListener {
            // Does nothing until getMealMasterApi has stored the payment-status list, because
            // reading the lateinit list earlier would throw.
            if (!::mealPaymentStatusList.isInitialized) return@setOnClickListener
            // A new adapter and popup are built on each click, so the list reflects the current
            // mealPaymentStatusList.
            val adapter = PayMealTypeAdapter(this, mealPaymentStatusList)
            val listPopupWindow = ListPopupWindow(this)
            listPopupWindow.setAdapter(adapter)
            listPopupWindow.anchorView = payMealTypeLl
            listPopupWindow.setDropDownGravity(Gravity.BOTTOM)
            listPopupWindow.isModal = true

            // Shows the status text in the row and stores its id in selectedPayMealTypeId.
            listPopupWindow.setOnItemClickListener { _, _, position, _ ->
                val selectedPayMealType = adapter.getItem(position) as MealPaymentStatus
                payMealTypeTv.text = selectedPayMealType.mealPaymentsStatus
                selectedPayMealTypeId = selectedPayMealType.id

                Log.e("selectedPayMealType", "selectedPayMealType:$selectedPayMealType")
                listPopupWindow.dismiss()

            }
            if (!listPopupWindow.isShowing) {
                listPopupWindow.show()
            }
        }

        var feeList = mutableListOf(
            ExtraFee("Applicable"), ExtraFee("Not Applicable")
        )
        feeRL.setOnClickListener {
        }
        binding.canteenLl.setOnClickListener {
              // Same guard as the payment row: the canteen list exists only after a successful
              // master-data response.
              if (!::canteenMasterList.isInitialized) return@setOnClickListener
              val adapter = CanteenTypeAdapter(this, canteenMasterList)

              val listPopupWindow = ListPopupWindow(this)
              listPopupWindow.setAdapter(adapter)
              listPopupWindow.anchorView = binding.canteenLl
              listPopupWindow.setDropDownGravity(Gravity.BOTTOM)
              listPopupWindow.isModal = true

              listPopupWindow.setOnItemClickListener { _, _, position, _ ->
                  val selectedCompanyType = adapter.getItem(position) as CanteenMaster
                  binding.canteenTypeTv.text = selectedCompanyType.canteenName
                  // Keeps the canteen id; the name only goes to the label.
                  selectedCanteenTypeId = selectedCompanyType.id
                  Log.e("selectedCompanyType", "selectedCompanyType:$selectedCompanyType, selectedMealTypeId$selectedCanteenTypeId")
                  listPopupWindow.dismiss()
              }
              if (!listPopupWindow.isShowing) {
                  listPopupWindow.show()
              }
          }
        var  mealTypeTempList = mutableListOf(
            MealTypeTemp("Lunch"), MealTypeTemp("Dinner")
        )

        // Opens a popup over mealTypeList from the master data and stores the picked meal type's
        // id.
        mealTypeRL.setOnClickListener {
            val adapter = MealTypeAdapter(this, mealTypeList)
            val listPopupWindow = ListPopupWindow(this)
            listPopupWindow.setAdapter(adapter)
            listPopupWindow.anchorView = binding.mealTypeRL
            listPopupWindow.setDropDownGravity(Gravity.BOTTOM)
            listPopupWindow.isModal = true

            listPopupWindow.setOnItemClickListener { _, _, position, _ ->
                val selectedMealType = adapter.getItem(position) as MealType
                mealTypeTv.text = selectedMealType.mealType1
                selectedMealTypeId = selectedMealType.id
                Log.e("selectedCompanyType", "selectedCompanyType:$selectedMealType, selectedMealTypeId$selectedMealTypeId")
                listPopupWindow.dismiss()
            }
            if (!listPopupWindow.isShowing) {
                listPopupWindow.show()
            }
        }


        foodRL.setOnClickListener {
            val adapter = FoodTypeAdapter(this, foodTypeList)
            val listPopupWindow = ListPopupWindow(this)
            listPopupWindow.setAdapter(adapter)
            listPopupWindow.anchorView = binding.foodRL
            listPopupWindow.setDropDownGravity(Gravity.BOTTOM)
            listPopupWindow.isModal = true
            listPopupWindow.setOnItemClickListener { _, _, position, _ ->
                val selectedFoodType = adapter.getItem(position) as FoodType
                foodTv.text = selectedFoodType.foodTypes

                // Only the exact text "Veg" counts as veg; any other food type takes the non-veg
                // branch. Example: picking Veg sets veg quantity 1 and, with selectedFee empty, a
                // veg price label of 30, while both non-veg labels read 0.
                if (selectedFoodType.foodTypes == "Veg") {
                    selectedVegQuantity = 1

                    vegTV.text = selectedVegQuantity.toString()
                    updateVegPrice()
                    nonVegTv.text = "0"
                    nonVegPriceTv.text = "0"
                    selectedNonVegQuantity = 0
                } else {
                    // Non-veg pick: quantity 1, price label 35 when selectedFee is empty or 40
                    // when it is "Applicable", and the veg side is zeroed.
                    selectedNonVegQuantity = 1

                    nonVegTv.text = selectedNonVegQuantity.toString()
                    updateNonVegPrice()
                    vegTV.text = "0"
                    vegPriceTv.text = "0"
                    selectedVegQuantity = 0
                }

                Log.e("selectedCompanyType", "selectedCompanyType:$selectedFoodType")
                listPopupWindow.dismiss()
            }
            if (!listPopupWindow.isShowing) {
                listPopupWindow.show()
            }
        }


        var

                vegList = (1..20).map { Numbers(it.toString()) }.toMutableList()
        vegRL.setOnClickListener {
        }


        nonVegRL.setOnClickListener {
        }



        binding.getDetailsBtn.setOnClickListener {
            // Checks connectivity first, then requires a non-empty number before calling the
            // lookup; input made only of spaces still passes the empty check.
            if (GlobalClass.isInternetOn(this)) {
                val mobileNumber = binding.mobileNumberEt.text.toString()
                if (mobileNumber!="") {
                    getUserDetailsApi(mobileNumber)
                } else {
                    GlobalClass.showToast(this, "Please enter mobile number")
                }
            } else {
                GlobalClass.showToast(this, getString(R.string.no_internet_connection_available))
            }
        }

        // Runs once per onCreate; the popup rows above stay inert or depend on its result until it
        // succeeds.
        getMealMasterApi()


    }

    /**
     * With a quantity above 0 the veg price becomes 35 when selectedFee is "Applicable" and 30
     * otherwise, and the label shows it; with quantity 0 the label shows 0 and vegPrice keeps its
     * old value.
     */
    private fun updateVegPrice() {
            if (selectedVegQuantity > 0) {
                vegPrice = if (selectedFee == "Applicable") {
                    35
                } else{
                    30
                }

                vegPriceTv.text = vegPrice.toString()
            } else {
                vegPriceTv.text = "0"
            }
    }

    /**
     * Same rule as updateVegPrice with non-veg prices: 40 when selectedFee is "Applicable", 35
     * otherwise, and a 0 label when the quantity is 0.
     */
    private fun updateNonVegPrice() {

            if (selectedNonVegQuantity > 0) {
                nonVegPrice = if (selectedFee == "Applicable") {
                    40
                } else {
                    35
                }
                nonVegPriceTv.text = nonVegPrice.toString()
            } else {
                nonVegPriceTv.text = "0"
            }
    }

    /**
     * Blanks the payment, fee, meal type and food labels and sets both counts and prices to 0,
     * with the backing fields matching. The canteen label and the stored ids are left as they are.
     */
    private fun clearFields() {
        payMealTypeTv.text = ""
        feeTv.text = ""
        mealTypeTv.text = ""
        foodTv.text = ""
        vegTV.text = "0"
        nonVegTv.text = "0"
        vegPriceTv.text = "0"
        nonVegPriceTv.text = "0"
        selectedVegQuantity = 0
        selectedNonVegQuantity = 0
        selectedFee = ""
        vegPrice = 0
        nonVegPrice = 0
    }


    /**
     * Opens a picker seeded from calendar and limited to today onward; the chosen date replaces
     * the date field's text.
     */
    private fun showDatePickerDialog() {
        val datePickerDialog = DatePickerDialog(
            this,
            { _, year, month, dayOfMonth ->
                val formattedDate = formatDate(year, month, dayOfMonth)
                selectDateEt.setText(formattedDate)
            },
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH),
            calendar.get(Calendar.DAY_OF_MONTH)
        )
        val currentDateCalendar = Calendar.getInstance()
        val currentDateInMillis = currentDateCalendar.timeInMillis
        // minDate is the current moment, so days before today cannot be picked.
        datePickerDialog.datePicker.minDate = currentDateInMillis


        datePickerDialog.show()
    }

    /**
     * Calendar.set takes the same zero-based month that the picker reports, so no offset is added;
     * month index 0 prints as 01 in dd/MM/yyyy. The time of day in calendarObj stays at the
     * current time, which the pattern does not print.
     */
    private fun formatDate(year: Int, month: Int, dayOfMonth: Int): String {
        val calendarObj = Calendar.getInstance()
        calendarObj.set(year, month, dayOfMonth)
        val sdf = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
        return sdf.format(calendarObj.time)
    }

    private fun hideKeyboard() {
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Falls back to a new, unattached View's token when nothing has focus.
        imm.hideSoftInputFromWindow(currentFocus?.windowToken ?: View(this).windowToken, 0)
    }

    /**
     * The back arrow just finishes the activity, returning to whatever screen launched it.
     */
    private fun initToolBarForAdd() {
        addToolbar = findViewById(R.id.guestToolbar)
        setSupportActionBar(addToolbar)
        addToolbar.setNavigationIcon(R.drawable.ic_arrow_back)
        addToolbar.setNavigationOnClickListener {
            finish()
        }
    }

    /**
     * Loads all four master lists in one request. Only a successful response assigns them; on an
     * error response or a failure the lateinit lists stay unset and the guarded popups keep doing
     * nothing. The progress dialog is dismissed on every path.
     */
    private fun getMealMasterApi() {
        progressDialog.show()
        ApiFactory.retrofitAPI().getMealMasterData().enqueue(object : Callback<GetMealMasterData> {
                override fun onResponse(call: Call<GetMealMasterData>, response: Response<GetMealMasterData>) {
                    if (response.isSuccessful) {
                        val data = response.body()
                        val data1 = data!!.data
                        // All four lists are assigned from the nested data object in this one
                        // callback.
                        canteenMasterList = data1.canteenMaster
                        mealTypeList = data1.mealType
                        foodTypeList = data1.foodType
                        mealPaymentStatusList = data1.mealPaymentStatus
                        Log.e("productList", data.toString())
                    }
                    progressDialog.dismiss()
                }
                override fun onFailure(call: Call<GetMealMasterData>, t: Throwable) {
                    GlobalClass.printLog("", "Throwable " + t.localizedMessage)
                    progressDialog.dismiss()
                }
            })
    }
    /**
     * Looks up a user by mobile number and uses only the first element of the returned list.
     */
    private fun getUserDetailsApi(mobileNumber:String) {
        progressDialog.show()
        ApiFactory.retrofitAPI().getUserDetailsApi(mobileNumber).enqueue(object : Callback<List<UserDetails>> {
                override fun onResponse(call: Call<List<UserDetails>>, response: Response<List<UserDetails>>) {
                    if (response.isSuccessful) {
                        val data = response.body()
                        if (data!=null) {

                            Log.e("productList", data.toString())
                            val data1 = data[0]

                            // A "Fail" response shows an alert, and the company, branch and name
                            // fields below are still set from that same element afterwards.
                            if (data1.response=="Fail") {
                                GlobalClass.showAlertDialog(this@GuestAndEmergencyBookingActivity, "User not found")
                            }
                            companyEv.setText(data1.companyName)
                            branchEt.setText(data1.branchName)
                            binding.userNameEt.setText(data1.userName)
                            // Hides the keyboard tied to the mobile number field once the details
                            // are filled.
                            GlobalClass.keyboardHide(binding.mobileNumberEt,this@GuestAndEmergencyBookingActivity)
                        }
                    }
                    progressDialog.dismiss()
                }
                override fun onFailure(call: Call<List<UserDetails>>, t: Throwable) {
                    GlobalClass.printLog("", "Throwable " + t.localizedMessage)
                    progressDialog.dismiss()
                }
            })
    }
}
