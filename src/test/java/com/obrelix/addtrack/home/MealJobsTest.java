/*
 * Exercises meal booking as the HR login: the booking calendar with its Go button, the guest and
 * emergency booking form it starts, and the cancel form opened directly by Intent. Each test
 * resets StandInServer with the network on, logs in, and checks what reaches the form either
 * through the selectedDate extra or through fields filled from server lists. Dates travel and
 * display as dd/MM/yyyy, which the shared formatter reproduces to compare against today and
 * against tapped days.
 */
package com.obrelix.addtrack.home;

import static com.obrelix.addtrack.TestSupport.idleUntil;
import static com.obrelix.addtrack.TestSupport.pick;
import static com.obrelix.addtrack.TestSupport.tap;
import static com.obrelix.addtrack.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.obrelix.addtrack.R;
import com.obrelix.addtrack.TestSupport;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowListPopupWindow;

import standin.StandInServer;

/** Meal booking, the guest and emergency booking form and the cancel form: HR (Hema, 9000000007) logs in and taps the tile. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class MealJobsTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Uses the default locale so its output matches the dates the screens format.
     */
    private final SimpleDateFormat ddMMyyyy = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());

    @BeforeClass
    public static void server() {
        TestSupport.server();
    }

    @Before
    public void reseed() {
        StandInServer.reset();
        TestSupport.network(true);
    }

    /** A day tapped goes to the form as dd/MM/yyyy; the history mode opens nothing. */
    @Test
    public void bookingGoesToTheFormWithTheDate() {
        Activity a = booking();
        Calendar c = Calendar.getInstance();
        // Two days ahead keeps the tapped day in the future.
        c.add(Calendar.DATE, 2);
        tap(a.findViewById(R.id.calendarView), c);
        a.findViewById(R.id.goBtn).performClick();
        Intent next = TestSupport.nextStarted();
        assertEquals(GuestAndEmergencyBookingActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(c.getTime()),
                next.getStringExtra("selectedDate"));
        // In history mode Go must start no screen; null means nothing was started.
        a.findViewById(R.id.mealHistoryRb).performClick();
        a.findViewById(R.id.goBtn).performClick();
        assertNull(TestSupport.nextStarted());
    }

    /** Go without a day picked sends today as dd/MM/yyyy; the form fills its lists and the user's details from the server. */
    @Test
    public void guestFormFillsFromTheServer() {
        // No day is tapped first, so the form is expected to receive today.
        booking().findViewById(R.id.goBtn).performClick();
        Activity a = TestSupport.start(GuestAndEmergencyBookingActivity.class, TestSupport.nextStarted());
        assertEquals(ddMMyyyy.format(Calendar.getInstance().getTime()), text(a, R.id.selectDateEt));
        // A progress dialog covers the form while its lists load; pick() only works once it has
        // closed.
        idleUntil(() -> !ShadowDialog.getLatestDialog().isShowing(), 10000);
        pick(a, R.id.canteenLl, 0);
        pick(a, R.id.payMealTypeLl, 1);
        pick(a, R.id.mealTypeRL, 1);
        pick(a, R.id.foodRL, 1);
        // The last three values are the non-veg count, its unit price and the veg count after
        // choosing Non-Veg food: 1, 35 and 0.
        assertEquals("Main Canteen/Free Meal/Lunch/Non-Veg/1/35/0", text(a, R.id.canteenTypeTv) + "/" + text(a, R.id.payMealTypeTv) + "/"
                + text(a, R.id.mealTypeTv) + "/" + text(a, R.id.foodTv) + "/" + text(a, R.id.nonVegTv) + "/"
                + text(a, R.id.nonVegPriceTv) + "/" + text(a, R.id.vegTv));

        // The second radio option switches to veg counting: the veg box opens, the food chooser is
        // disabled and its text cleared.
        a.findViewById(R.id.radioButton2).performClick();
        assertTrue(a.findViewById(R.id.vegRL).isEnabled());
        assertFalse(a.findViewById(R.id.foodRL).isEnabled());
        assertEquals("", text(a, R.id.foodTv));

        a.findViewById(R.id.datePickerLl).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months are zero-based, so month 0 shows as 01 in the dd/MM/yyyy field.
        picker.updateDate(2031, 0, 5);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The date callback runs on the main looper; idling runs it before the field is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("05/01/2031", text(a, R.id.selectDateEt));

        ((EditText) a.findViewById(R.id.mobileNumberEt)).setText("9000000003");
        a.findViewById(R.id.getDetailsBtn).performClick();
        idleUntil(() -> text(a, R.id.userNameEt).length() > 0, 10000);
        String filled = "Acme Field Services/Bhubaneswar/Ravi Sahu";
        assertEquals(filled, text(a, R.id.companyEv) + "/" + text(a, R.id.branchTv) + "/" + text(a, R.id.userNameEt));
        ((EditText) a.findViewById(R.id.mobileNumberEt)).setText("9000000099");
        a.findViewById(R.id.getDetailsBtn).performClick();
        idleUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog, 10000);
    }

    /** Offline the form's lists never load; tapping their boxes opens nothing and does not crash. */
    @Test
    public void guestFormOfflineOpensNoList() {
        booking().findViewById(R.id.goBtn).performClick();
        // The network goes off after the booking screen has started the form, so only the form
        // itself loads offline.
        TestSupport.network(false);
        Activity a = TestSupport.start(GuestAndEmergencyBookingActivity.class, TestSupport.nextStarted());
        a.findViewById(R.id.canteenLl).performClick();
        a.findViewById(R.id.payMealTypeLl).performClick();
        // No list popup is shown at any point in this test, so the latest one stays null.
        assertNull(ShadowListPopupWindow.getLatestListPopupWindow());
    }

    /** Nothing in the app starts the cancel form: HR logs in, then it opens by its Intent (no extras). */
    @Test
    public void cancelFormPickers() {
        TestSupport.login("9000000007", "hr123");
        // Built with a bare Intent and no extras, right after the HR login.
        Activity a = Robolectric.buildActivity(CancelBookingActivity.class, new Intent(app, CancelBookingActivity.class)).setup().get();
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DATE, 1);
        tap(a.findViewById(R.id.calendarView), c);
        assertEquals(ddMMyyyy.format(c.getTime()), text(a, R.id.dateTV));
        pick(a, R.id.companyRL, 1);
        // Indexes 1 and 4 select the company and branch the assertion expects by name.
        pick(a, R.id.branchRL, 4);
        assertEquals("Acme/HR", text(a, R.id.companyTv) + "/" + text(a, R.id.branchTv));
        AutoCompleteTextView name = a.findViewById(R.id.simpleSearchView);
        name.setText("Mee");
        // Suggestions for the typed prefix arrive asynchronously; three matches are expected
        // before the drop-down is shown.
        idleUntil(() -> name.getAdapter().getCount() == 3, 5000);
        name.showDropDown();
        // Idling lays out the popup so its first item can be clicked.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowListPopupWindow.getLatestListPopupWindow().performItemClick(0);
        assertEquals("Meera Iyer", name.getText().toString());
    }

    /** MealBookingActivity from HR's meal booking tile. */
    private static Activity booking() {
        // Logs in as HR and starts MealBookingActivity with the Intent from the meal booking tile.
        return TestSupport.start(MealBookingActivity.class, TestSupport.tile(TestSupport.login("9000000007", "hr123"), R.id.mealBookingLl));
    }
}
