package com.obrelix.addtrack.home

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.obrelix.addtrack.databinding.ActivityManageEmployeeBinding

class ManageEmployeeActivity : AppCompatActivity() {

    private lateinit var binding: ActivityManageEmployeeBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The binding must be set and the content view attached before setUpUi runs, so its views
        // exist when they are wired up.
        binding = ActivityManageEmployeeBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setUpUi()
    }

    private fun setUpUi() {
    }
}
