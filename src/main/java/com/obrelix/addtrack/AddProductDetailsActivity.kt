/*
 * Collects a product return's details: a return type, remarks, serial numbers and a godown choice.
 * It checks them on submit and logs the collected values. onCreate binds the views and labels the
 * checkbox with the stored issued serial number. It then installs two spinner listeners that share
 * state through goDownCode and the fields' enabled flags, and wires the submit and close buttons.
 * The godown spinner's adapter puts a hint row at position 0, so every spinner position is one
 * higher than its index in the godown list.
 */
package com.obrelix.addtrack

import android.content.Context
import android.content.res.ColorStateList
import android.net.ConnectivityManager
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat

import com.obrelix.addtrack.util.AppPreferences

class AddProductDetailsActivity : AppCompatActivity() {
    /**
     * Pairs the text shown in the godown spinner with the code that ends up in goDownCode.
     */
    data class GoDownType(val name: String, val code: String)

    private lateinit var spinnerReturnType: Spinner
    private lateinit var spinnerGoDown: Spinner
    private lateinit var remarksEditText: EditText
    private lateinit var submitButton: Button
    private lateinit var closeButton: Button
    private lateinit var checkBox: CheckBox
    private lateinit var usedSlNoTextView: EditText
    private lateinit var returnSerialNos: EditText
    private lateinit var linearUsedSerialNo: LinearLayout
    private lateinit var linearReturnSerialNo: LinearLayout
    private lateinit var goDown: LinearLayout
    private lateinit var appPreferences : AppPreferences
    /**
     * Empty means no godown is chosen. For any type other than "RETURN", submit refuses while it
     * stays empty.
     */
    private var goDownCode: String = ""


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_product_details)

        appPreferences = AppPreferences.getInstance(this)
        // Read once here and captured by the submit listener for logging. It falls back to an
        // empty string when the key is missing.
        val id = appPreferences.getString("EmployeeCode", "")
        initToolBarForAdd()
        checkBox = findViewById(R.id.checkBox)
        submitButton = findViewById(R.id.submitButton)
        spinnerReturnType = findViewById(R.id.spinnerReturnType)
        spinnerGoDown = findViewById(R.id.spinnerGoDown)
        remarksEditText = findViewById(R.id.remarkTextView)
        returnSerialNos = findViewById(R.id.returnSlNoEditTextView)
        usedSlNoTextView = findViewById(R.id.usedSlNoTextView)
        linearUsedSerialNo = findViewById(R.id.linearUsedSlNoText)
        linearReturnSerialNo = findViewById(R.id.linearReturnSlNoEditText)
        goDown = findViewById(R.id.goDownType)
        closeButton = findViewById(R.id.closeButton)
        goDownCode = ""
        // Must run after checkBox is bound above, because it writes the checkbox label and
        // checkBox is lateinit.
        updateCheckBoxText()
        // Checking the box copies its label, the issued serial from preferences, into the
        // used-serial field. Unchecking clears that field.
        checkBox.setOnCheckedChangeListener { _, isChecked ->
            if(isChecked) {
                usedSlNoTextView.setText(checkBox.text)
            }else{
                usedSlNoTextView.setText("")
            }
        }
        // Return types come from a string-array resource. The listeners and submit compare the
        // selected text with "RETURN".
        val arrayAdapter = ArrayAdapter.createFromResource(
            this, R.array.return_types, android.R.layout.simple_spinner_item
        )
        arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        spinnerReturnType.adapter = arrayAdapter
        val goDownTypes = listOf(
            GoDownType("Repair", "GD006"),
            GoDownType("Scrap", "GD007"),
            GoDownType("Warranty", "GD008")
        )
        val goDownTypeNames = goDownTypes.map { it.name }
        // The hint string becomes row 0 of the adapter. The three godown names occupy rows 1 to 3.
        val goDownArrayAdapter = GoDownTypeAdapter(this, android.R.layout.simple_spinner_item, goDownTypeNames, "Select GoDown Type")
        goDownArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        spinnerGoDown.adapter = goDownArrayAdapter
        spinnerGoDown.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Position 0 is the hint row, which a new spinner shows first, so it maps to no
                // code.
                if (position == 0) {
                    goDownCode = ""  // No selection
                } else {
                    // Adjust for the hint item
                    goDownCode = goDownTypes[position - 1].code
                    val selectedCode = goDownCode
                    Log.d("SelectedCode", selectedCode)
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }


        spinnerReturnType.onItemSelectedListener = object : AdapterView.OnItemSelectedListener{
            override fun onItemSelected(parent: AdapterView<*>?,
                                        view: View?,
                                        position: Int,
                                        id: Long) {
                // "RETURN" needs no serial numbers or godown, so those inputs are disabled and any
                // chosen godown code is dropped.
                if (spinnerReturnType.selectedItem.toString() == "RETURN") {
                    usedSlNoTextView.isEnabled = false
                    returnSerialNos.isEnabled = false
                    spinnerGoDown.isEnabled = false
                    checkBox.isEnabled = false
                    goDownCode = ""
                    // A grey hint marks the disabled fields; choosing another type restores black.
                    changeHintColor(usedSlNoTextView, R.color.material_color_grey400)
                    changeHintColor(returnSerialNos, R.color.material_color_grey400)
                } else {
                    usedSlNoTextView.isEnabled = true
                    returnSerialNos.isEnabled = true
                    spinnerGoDown.isEnabled = true
                    checkBox.isEnabled = true
                    changeHintColor(usedSlNoTextView, R.color.black)
                    changeHintColor(returnSerialNos, R.color.black)
                }
            }


            override fun onNothingSelected(parent: AdapterView<*>?) {
                Toast.makeText(this@AddProductDetailsActivity, "Please Select One Option From DropDown", Toast.LENGTH_SHORT).show()
            }

        }
        submitButton.setOnClickListener {
            val functionType = spinnerReturnType.selectedItem.toString()
            val remark = remarksEditText.text.toString()
            val returnTextEditText = returnSerialNos.text.toString()
            // The when takes the first matching branch, so this order decides which single message
            // the user sees.
            when{
                // Any non-blank type with a blank remark is stopped by one of the next two
                // branches, whatever the type.
                functionType.isBlank() ->{
                    Toast.makeText(this, "Please Select One Option From Return Type DropDown", Toast.LENGTH_SHORT).show()
                }
                functionType == "RETURN" && remark.isBlank() ->{
                    Toast.makeText(this, "Please Enter Some Remark", Toast.LENGTH_SHORT).show()
                }
                functionType != "RETURN" && remark.isBlank() ->{
                    Toast.makeText(this, "please Enter Some Remark", Toast.LENGTH_SHORT).show()
                }
                // The remaining checks apply only to types other than "RETURN". The box must be
                // checked, a new serial number entered and a godown chosen.
                checkBox.isChecked && returnTextEditText.isBlank() && functionType != "RETURN" ->{
                    Toast.makeText(this, "please Enter New Serial Number", Toast.LENGTH_SHORT).show()
                }
                !checkBox.isChecked && functionType != "RETURN" ->{
                    Toast.makeText(this, "please Select The CheckBox", Toast.LENGTH_SHORT).show()
                }
                functionType != "RETURN" && goDownCode.isBlank() ->{
                    Toast.makeText(this, "Please Select One Option From GoDown Type DropDown", Toast.LENGTH_SHORT).show()
                }
                // Reached only when every check above has passed.
                else ->{
                    // All inputs present: log the request details
                    val complainId = appPreferences.getString("complainId", "")
                    // These preferences are read at click time, so values saved after onCreate are
                    // picked up. The employee code, by contrast, was fixed when onCreate ran.
                    val issuedSerialNo = appPreferences.getString("issuedSerialNo", "")
                    Log.d("ReturnTypeSlNo", "userId: $id")
                    Log.d("ReturnTypeSlNo", "returnType: $functionType")
                    Log.d("ReturnTypeSlNo", "remarks: $remark")
                    Log.d("ReturnTypeSlNo", "godownCode: $goDownCode")
                    Log.d("ReturnTypeSlNo", "returnSerialNo: $returnTextEditText")
                    Log.d("ReturnTypeSlNo", "complainId: ${complainId ?: ""}")
                    Log.d("ReturnTypeSlNo", "issuedSerialNo: ${issuedSerialNo ?: ""}")
                }

                }

            }
        // Closes the screen without validating or keeping any input.
        closeButton.setOnClickListener {
            finish()
        }

        }


    private fun initToolBarForAdd(){
        val toolbar = findViewById<Toolbar>(R.id.AddToolbar)
        setSupportActionBar(toolbar)
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back)
        // The toolbar's back arrow behaves the same as the close button.
        toolbar.setNavigationOnClickListener {
            finish()
        }
    }
    /**
     * Wraps a plain list of names so that position 0 shows the hint and is not selectable. Every
     * other position maps to names[position - 1].
     */
    private class GoDownTypeAdapter(context: Context, resource: Int, objects: List<String>, private val hint: String) : ArrayAdapter<String>(context, resource, objects) {
        /**
         * For example, three godown names give four rows.
         */
        override fun getCount(): Int {
            // Include the hint item in the count
            return super.getCount() + 1
        }

        /**
         * For example, position 2 returns super.getItem(1), which is "Scrap".
         */
        override fun getItem(position: Int): String? {
            // Return hint for position 0, adjust position for other items
            return if (position == 0) hint else super.getItem(position - 1)
        }

        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            val view = super.getView(position, convertView, parent)
            val textView = view.findViewById<TextView>(android.R.id.text1)
            // Text comes from the overridden getItem, so row 0 shows the hint instead of a list
            // entry.
            textView.text = getItem(position)
            return view
        }

        override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
            val view = super.getDropDownView(position, convertView, parent)
            val textView = view.findViewById<TextView>(android.R.id.text1)
            // Same mapping for the dropdown rows, so the hint also appears as the first dropdown
            // entry.
            textView.text = getItem(position)
            return view
        }
        /**
         * Returns -1 for the hint row. Other rows return their index in the names list, which
         * matches the goDownTypes index.
         */
        override fun getItemId(position: Int): Long {
            // Return item ID based on the adjusted position; handle the hint position
            return if (position == 0) (-1L) else (position - 1).toLong()
        }

        /**
         * Disabled rows cannot be picked from the dropdown, so only the user's first view of the
         * spinner shows the hint.
         */
        override fun isEnabled(position: Int): Boolean {
            // Disable the hint item
            return position != 0
        }
    }

    private fun updateCheckBoxText() {
        // An empty string is used when no issued serial is stored, which leaves the checkbox
        // unlabelled.
        val serialNo = appPreferences.getString("issuedSerialNo", "")
        Log.e("SharedPrefSerialNo", "IssuedSerialNo:$serialNo")
        checkBox.text = serialNo
    }
    private fun internetConnectivity(): Boolean {
        val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = connectivityManager.activeNetworkInfo
        // Returns false when there is no active network, as well as when it reports not connected.
        return activeNetwork?.isConnected == true
    }
    private fun changeHintColor(editText: EditText, colorResId: Int) {
        // Wraps one resolved color in a ColorStateList, so the hint uses that color in every view
        // state.
        val color = ColorStateList.valueOf(ContextCompat.getColor(this, colorResId))
        editText.setHintTextColor(color)
    }

}
