package com.obrelix.addtrack

import android.app.Activity
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.ListPopupWindow
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.obrelix.addtrack.adapter.ReturnAdapter
import com.obrelix.addtrack.adapter.ReturnType
import com.obrelix.addtrack.databinding.ActivityReturnProductBinding
import com.obrelix.addtrack.helper.ReturnTypeSlNo
import com.obrelix.addtrack.util.AppPreferences

/**
 * Return or replace form for an issued part, sent through ReturnTypeSlNo. "RETURN" needs only a
 * remark; any other type also needs the ticked issued serial, a new serial and a godown.
 */
class ReturnProductActivity : AppCompatActivity() {

    private lateinit var binding: ActivityReturnProductBinding
    private lateinit var appPreferences: AppPreferences
    private var returnType: String = ""
    private var goDownCode: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityReturnProductBinding.inflate(layoutInflater)
        setContentView(binding.root)
        appPreferences = AppPreferences.getInstance(this)

        setSupportActionBar(binding.toolbar)
        binding.toolbar.setNavigationIcon(R.drawable.ic_arrow_back)
        binding.toolbar.setNavigationOnClickListener { finish() }

        binding.checkBox.text = appPreferences.getString("issuedSerialNo", "")
        binding.checkBox.setOnCheckedChangeListener { _, isChecked ->
            binding.usedTextView.text = if (isChecked) binding.checkBox.text else ""
        }

        val returnTypes = resources.getStringArray(R.array.return_types).map { ReturnType(it) }.toMutableList()
        binding.returnRL.setOnClickListener {
            showOptions(returnTypes, binding.dropdownAnchorType) { position ->
                returnType = returnTypes[position].option
                binding.returnTv.text = returnType
                val editable = returnType != "RETURN"
                binding.usedTextView.isEnabled = editable
                binding.returnSerialNoEditText.isEnabled = editable
                binding.goDownRL.isEnabled = editable
                binding.checkBox.isEnabled = editable
                if (!editable) goDownCode = ""
                val hintColor = ColorStateList.valueOf(ContextCompat.getColor(this, if (editable) R.color.black else R.color.material_color_grey400))
                binding.usedTextView.setHintTextColor(hintColor)
                binding.returnSerialNoEditText.setHintTextColor(hintColor)
            }
        }

        // Names and codes are paired by index.
        val goDownNames = mutableListOf(ReturnType("Repair"), ReturnType("Scrap"), ReturnType("Warranty"))
        val goDownCodes = listOf("GD006", "GD007", "GD008")
        binding.goDownRL.setOnClickListener {
            showOptions(goDownNames, binding.dropdownAnchorGoDown) { position ->
                goDownCode = goDownCodes[position]
                binding.goDownTV.text = goDownNames[position].option
            }
        }

        binding.submitBtn.setOnClickListener { submit() }
        binding.closeBtn.setOnClickListener { finish() }
    }

    private fun submit() {
        val remark = binding.remarkEditText.text.toString()
        val returnSerialNo = binding.returnSerialNoEditText.text.toString()
        when {
            returnType.isBlank() -> toast("Please Select One Option From Return Type DropDown")
            remark.isBlank() -> toast("Please Enter Some Remark")
            returnType != "RETURN" && binding.checkBox.isChecked && returnSerialNo.isBlank() -> toast("please Enter New Serial Number")
            returnType != "RETURN" && !binding.checkBox.isChecked -> toast("please Select The CheckBox")
            returnType != "RETURN" && goDownCode.isBlank() -> toast("Please Select One Option From GoDown Type DropDown")
            else -> ReturnTypeSlNo.fetchReturnTypeSlNo(
                appPreferences.getString("complain_id", ""), appPreferences.getString("EmployeeCode", ""),
                returnType, remark, goDownCode, returnSerialNo, if (binding.checkBox.isChecked) binding.checkBox.text.toString() else "",
                onResponse = {
                    setResult(Activity.RESULT_OK)
                    finish()
                },
                onFailure = { toast("Something Went wrong try after some time") },
                context = this
            )
        }
    }

    private fun showOptions(options: MutableList<ReturnType>, anchor: View, onPick: (Int) -> Unit) {
        val listPopupWindow = ListPopupWindow(this)
        listPopupWindow.setAdapter(ReturnAdapter(this, options))
        listPopupWindow.anchorView = anchor
        listPopupWindow.setDropDownGravity(Gravity.BOTTOM)
        listPopupWindow.isModal = true
        listPopupWindow.setOnItemClickListener { _, _, position, _ ->
            onPick(position)
            listPopupWindow.dismiss()
        }
        listPopupWindow.show()
    }

    private fun toast(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }
}
