/*
 * Shows a meal screen where a radio group switches between booking and history modes, and a
 * calendar picks a date from today onward. The mode is held as localized resource text in
 * selectedMenu, and the date as dd/MM/yyyy text in selectedDate. Both get defaults in onCreate
 * before any user input. The go button acts only in booking mode: it opens
 * GuestAndEmergencyBookingActivity through the result launcher with the date as an extra. The
 * toolbar arrow and the system back button both close the screen.
 */
package com.obrelix.addtrack.home

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.widget.CalendarView
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import com.obrelix.addtrack.R
import com.obrelix.addtrack.databinding.ActivityMealBookingBinding
import com.stacktips.view.DayDecorator
import com.stacktips.view.DayView
import com.stacktips.view.utils.CalendarUtils
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class MealBookingActivity : AppCompatActivity() {

    private lateinit var binding: ActivityMealBookingBinding
    private lateinit var calendarView: CalendarView
    /**
     * Replaced with today's formatted date at the end of onCreate, so the go button never sends
     * this empty default.
     */
    private var selectedDate: String = ""
    /**
     * Must be set before the go button is clicked, because reading a lateinit property before
     * assignment throws; the default assignment in onCreate ensures that.
     */
    private lateinit var selectedMenu: String
    private lateinit var guestBtn: TextView
    private lateinit var cancelBtn: TextView

    /**
     * Registered as a property initializer so it exists before the activity starts, which the
     * Activity Result API requires.
     */
    val createLeaveResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK) {
                result.data
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMealBookingBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initToolBar()

        val mealRg = binding.mealRg
        val calendarViewBound = binding.calendarView
        calendarView = calendarViewBound
        val titleTv = binding.titleTv
        val goBtn = binding.goBtn
        // The listener fires only when the checked button changes, so the initial mode comes from
        // the assignment below.
        mealRg.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.mealBookingRb -> {
                    titleTv.text = getString(R.string.choose_meal_date)
                    goBtn.text = getString(R.string.book_now)
                    selectedMenu = getString(R.string.meal_booking)
                }

                R.id.mealHistoryRb -> {
                    titleTv.text = getString(R.string.choose_meal_date_history)
                    goBtn.text = getString(R.string.view_bookings)
                    selectedMenu = getString(R.string.meal_history)
                }
            }
        }
        selectedMenu = getString(R.string.meal_booking)

        //Handle calender


        calendarView = binding.calendarView

        // A one-element array lets the date listener lambda replace the stored Calendar.
        val dates = arrayOf(Calendar.getInstance())

        // Days before the current moment cannot be picked.
        calendarView.minDate = dates[0].timeInMillis

        calendarView.setOnDateChangeListener { _, year, month, dayOfMonth ->
            val calendar =
                Calendar.getInstance()
            // Sets year, zero-based month and day, but keeps the current time of day. For example,
            // month 2 is March, which becomes 3 on the next line.
            calendar[year, month] = dayOfMonth


            val selectedMonth = calendar[Calendar.MONTH] + 1
            val selectedYear = calendar[Calendar.YEAR]

            // Formatted as dd/MM/yyyy like the default, so the 5th of March gives "05/03/"
            // followed by the year.
            selectedDate = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(calendar.time)

            // Calendar.equals compares the instant and the calendar settings, so a repeat of the
            // same pick leaves dates[0] as it is.
            if (calendar == dates[0]) {
                return@setOnDateChangeListener
            }
            dates[0] = calendar
        }

        // Gives selectedDate today's date, so booking works without tapping the calendar.
        selectedDate = SimpleDateFormat(
            "dd/MM/yyyy",
            Locale.getDefault()
        ).format(Calendar.getInstance().time)?.toString()!!

        goBtn.setOnClickListener {
            // The mode is compared by its resource text, so history mode leaves the click with no
            // effect.
            if (selectedMenu.equals(getString(R.string.meal_booking))) {
                val intent = Intent(
                    this,
                    GuestAndEmergencyBookingActivity::class.java
                )
                intent.putExtra("selectedDate", selectedDate)
                createLeaveResultLauncher?.launch(
                    intent
                )
            }
        }

    }

    fun initToolBar() {
        val toolbar = binding.toolbar
        setSupportActionBar(toolbar)
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back)
        toolbar.setNavigationOnClickListener {
            finish()
        }
        // The callback is created enabled, so back always finishes the activity. Property
        // initializers run at construction, so it is non-null by the time this runs.
        onBackPressedDispatcher.addCallback(onBackPressedCallback)
    }

    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            finish()
        }
    }


    /**
     * Paints any day before today grey on a DayView.
     */
    private class DisabledColorDecorator : DayDecorator {
        override fun decorate(dayView: DayView) {
            if (CalendarUtils.isPastDay(dayView.date)) { //Disable past days.

                dayView.setBackgroundColor(Color.parseColor("#a9afb9"))
            }
        }

    }
}
