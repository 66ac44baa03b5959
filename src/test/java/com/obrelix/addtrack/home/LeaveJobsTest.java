/*
 * Drives the app's leave screens end to end under Robolectric against StandInServer, which the
 * class starts once and resets before every test with the network switched on. Each test logs in
 * as the User, opens LeaveActivity from the home tile, and reaches CreateLeaveActivity by tapping
 * a calendar day and then starting the Intent that tap produced. Results are read from toasts,
 * started Intents, list rows and the server's "leaves" table, so a submission is checked both on
 * screen and in what the server stored. Holidays and notices are opened from their own tiles in
 * the same way.
 */
package com.obrelix.addtrack.home;

import static com.obrelix.addtrack.TestSupport.idleUntil;
import static com.obrelix.addtrack.TestSupport.network;
import static com.obrelix.addtrack.TestSupport.pick;
import static com.obrelix.addtrack.TestSupport.tap;
import static com.obrelix.addtrack.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.provider.MediaStore;
import android.widget.CalendarView;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.obrelix.addtrack.R;
import com.obrelix.addtrack.TestSupport;
import com.obrelix.addtrack.util.InternetConnection;

import java.util.Calendar;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import standin.StandInServer;

/** Leave request, apply, my requests, holidays and notices: the User Ravi (EMP003, branch B01) logs in and taps the tile. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class LeaveJobsTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void server() {
        TestSupport.server();
    }

    @Before
    public void reseed() {
        // Reset before each test so that leaves submitted by one test do not change the balance or
        // the "leaves" list seen by the next.
        StandInServer.reset();
        network(true);
    }

    @Test
    public void pickDayOpensTheFormButNotOnSunday() {
        Activity a = leave();
        CalendarView cv = a.findViewById(R.id.calendarView);
        // Both days come from day(), so each is at least tomorrow and only the weekday differs
        // between them.
        Calendar sunday = day(Calendar.SUNDAY), monday = day(Calendar.MONDAY);
        tap(cv, sunday);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("You select SUNDAY"));
        // A Sunday tap must only show a toast; null here means no screen was started.
        assertNull(TestSupport.nextStarted());
        tap(cv, monday);
        Intent next = TestSupport.nextStarted();
        assertEquals(CreateLeaveActivity.class.getName(), next.getComponent().getClassName());
        // The extra has a leading space and no zero padding, and Calendar months are zero-based,
        // hence the +1: the 7th of the third month reads " 7/3/" followed by the year.
        assertEquals(" " + monday.get(Calendar.DAY_OF_MONTH) + "/" + (monday.get(Calendar.MONTH) + 1) + "/"
                + monday.get(Calendar.YEAR), next.getStringExtra("selectedDate"));
    }

    /** Full Day after Half Day sends no half; the balance shown next time is one day less. */
    @Test
    public void applyForLeave() {
        Activity list = leave();
        Calendar day = day(Calendar.MONDAY);
        Activity a = form(list, day);
        // Index 0 of the leave type list is Casual Leave, as the stored LeaveType below confirms;
        // its balance reads 8.0 before any request.
        pick(a, R.id.leaveTypeLL, 0);
        assertEquals("8.0", text(a, R.id.availableLeaveET));
        // Choosing Half Day and a half, then going back to Full Day, checks that the earlier half
        // choice is dropped: HalfDayTime must come back null.
        pick(a, R.id.leaveForLL, 1);
        pick(a, R.id.leaveTimeLL, 1);
        pick(a, R.id.leaveForLL, 0);
        ((EditText) a.findViewById(R.id.reasonET)).setText("Family function");
        submit(a);
        // The form finishes only after the server has answered, so the toast and the next Intent
        // are read after this wait.
        idleUntil(a::isFinishing, 10000);
        assertEquals("Leave Successfully Applied.", ShadowToast.getTextOfLatestToast());
        assertEquals(HomePage.class.getName(), TestSupport.nextStarted().getComponent().getClassName());
        // The new request is expected at index 0 of the server's list.
        Map<String, Object> leave = leaves().get(0);
        assertEquals("Casual Leave/Full Day/1/null", leave.get("LeaveType") + "/" + leave.get("LeaveFor") + "/"
                + leave.get("TotalDays") + "/" + leave.get("HalfDayTime"));
        // A second form opened from the same list screen loads the balances again, so one full day
        // taken turns 8.0 into 7.0.
        Activity again = form(list, day);
        pick(again, R.id.leaveTypeLL, 0);
        assertEquals("7.0", text(again, R.id.availableLeaveET));
    }

    @Test
    public void validationBranches() {
        Activity leave = leave();
        Activity a = form(leave, day(Calendar.MONDAY));
        // The checks run in a fixed order (leave type, leave for, reason, then availability) and
        // each click stops at the first unmet one, so each field is filled just enough to reach
        // the next message.
        a.findViewById(R.id.applyBtn).performClick();
        assertEquals("Select Leave Type", ShadowToast.getTextOfLatestToast());
        // Index 5 is a type with no balance for this user, so it is rejected only after every
        // other field is filled.
        pick(a, R.id.leaveTypeLL, 5);
        a.findViewById(R.id.applyBtn).performClick();
        assertEquals("Select Leave For", ShadowToast.getTextOfLatestToast());
        pick(a, R.id.leaveForLL, 0);
        a.findViewById(R.id.applyBtn).performClick();
        assertEquals("Please fill reason", ShadowToast.getTextOfLatestToast());
        ((EditText) a.findViewById(R.id.reasonET)).setText("Checkup");
        a.findViewById(R.id.applyBtn).performClick();
        assertEquals("Maternity Leave not available.", ShadowToast.getTextOfLatestToast());

        Calendar past = Calendar.getInstance();
        // Steps back at least one day and skips Sundays, giving a past day that can still be
        // tapped; if yesterday was a Sunday the loop lands on Saturday.
        do past.add(Calendar.DATE, -1); while (past.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY);
        Activity b = form(leave, past);
        pick(b, R.id.leaveTypeLL, 0);
        pick(b, R.id.leaveForLL, 0);
        ((EditText) b.findViewById(R.id.reasonET)).setText("Fever");
        b.findViewById(R.id.applyBtn).performClick();
        // For a past date only Sick or Emergency leave passes; index 1 passes that rule but then
        // asks for a medical document.
        assertEquals("Sick and Emergency Leave' allowed for back date leave", ShadowToast.getTextOfLatestToast());
        pick(b, R.id.leaveTypeLL, 1);
        b.findViewById(R.id.applyBtn).performClick();
        assertEquals("Please Upload Any Medical Document", ShadowToast.getTextOfLatestToast());
        // The camera and media permissions are granted before the document tap, so the tap starts
        // a capture Intent for the assertion below.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_AUDIO,
                Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.CAMERA);
        b.findViewById(R.id.document_image).performClick();
        Intent capture = shadowOf(b).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        // An ACTION_IMAGE_CAPTURE result with no output Uri carries its thumbnail bitmap in the
        // "data" extra.
        Bitmap thumb = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        shadowOf(b).receiveResult(capture, Activity.RESULT_OK, new Intent().putExtra("data", thumb));
        submit(b);
        idleUntil(b::isFinishing, 10000);
        // Any non-empty MedicalDocuments value shows the captured picture reached the server with
        // the request.
        assertTrue(String.valueOf(leaves().get(0).get("MedicalDocuments")).length() > 0);
    }

    @Test
    public void myRequestsColouredByStatus() {
        // Three requests under the User's employee code are added before the screen opens, so My
        // Requests loads them; the status spellings differ in case on purpose.
        List<Map<String, Object>> leaves = leaves();
        for (String status : new String[] {"APPROVED", "REJECTED", "Pending"})
            leaves.add(Map.of("EmployeeCode", "EMP003", "Status", status, "LeaveType", "Casual Leave"));
        Activity a = leave();
        a.findViewById(R.id.myRequestRb).performClick();
        RecyclerView rv = a.findViewById(R.id.recyclerView);
        // The tall screen from @Config lets RecyclerView lay out every row, so its child count can
        // reach the item count.
        idleUntil(() -> rv.getChildCount() == 3, 10000);
        // Colours follow the order the rows were added: approved, rejected, then pending on white.
        int[] colours = {R.color.leave_approve_color, R.color.material_color_red200, R.color.white};
        for (int i = 0; i < 3; i++) {
            RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(i);
            assertEquals(app.getColor(colours[i]), ((ColorDrawable) h.itemView.findViewById(R.id.layout).getBackground()).getColor());
        }
        assertEquals("Ravi Sahu", text(rv.getChildAt(0), R.id.employeeNameTV));
    }

    @Test
    public void holidaysOfTheBranch() {
        // Opened with the Intent from the User's holiday tile; three holidays of the branch are
        // expected.
        Activity a = TestSupport.start(HolidayActivity.class, TestSupport.tile(ravi(), R.id.holiday));
        RecyclerView rv = a.findViewById(R.id.hRecyclerView);
        idleUntil(() -> rv.getChildCount() == 3, 10000);
        assertEquals("Raja Parba", text(rv.getChildAt(1), R.id.holiday_name));
        assertEquals("2027", text(a, R.id.hyear));
    }

    @Test
    public void noticesAndOffline() {
        Intent notices = TestSupport.tile(ravi(), R.id.notice);
        Activity a = TestSupport.start(NoticeBoardActivity.class, notices);
        RecyclerView rv = a.findViewById(R.id.notice_recyclerView);
        idleUntil(() -> rv.getChildCount() == 2, 10000);
        assertEquals("Dt: 10-12-2026", text(rv.getChildAt(0), R.id.date));
        assertEquals("Safety training", text(rv.getChildAt(0), R.id.title));
        // The same notices Intent is started again offline; the screen must start
        // InternetConnection and finish itself.
        network(false);
        Activity off = TestSupport.start(NoticeBoardActivity.class, notices);
        assertEquals(InternetConnection.class.getName(), TestSupport.nextStarted().getComponent().getClassName());
        assertTrue(off.isFinishing());
    }

    /** The next day of the week from tomorrow on. */
    private static Calendar day(int dayOfWeek) {
        Calendar c = Calendar.getInstance();
        // A day is added before the first check, so today is never returned: asking for today's
        // weekday gives the date one week ahead.
        do c.add(Calendar.DATE, 1); while (c.get(Calendar.DAY_OF_WEEK) != dayOfWeek);
        return c;
    }

    /** Ravi's HomePage, logged in. */
    private static HomePage ravi() {
        return TestSupport.login("9000000003", "user123");
    }

    /** LeaveActivity from Ravi's leave tile. */
    private static Activity leave() {
        return TestSupport.start(LeaveActivity.class, TestSupport.tile(ravi(), R.id.leave));
    }

    /** CreateLeaveActivity as a tap on the day opens it, with the balances loaded. */
    private static Activity form(Activity leave, Calendar c) {
        tap(leave.findViewById(R.id.calendarView), c);
        // Starts the form with the exact Intent the calendar tap produced, so it carries the
        // selectedDate extra.
        Activity a = TestSupport.start(CreateLeaveActivity.class, TestSupport.nextStarted());
        // The form's private "items" list fills once the leave balances arrive; waiting on it
        // keeps pick() from meeting an empty chooser.
        idleUntil(() -> !((List<?>) ReflectionHelpers.getField(a, "items")).isEmpty(), 10000);
        return a;
    }

    /**
     * Apply shows a confirmation AlertDialog and its positive button sends the request; callers
     * wait for the form to finish only after both.
     */
    private static void submit(Activity a) {
        a.findViewById(R.id.applyBtn).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> leaves() {
        // The server state's "leaves" entry, which the tests both read and add to.
        return (List<Map<String, Object>>) StandInServer.state().get("leaves");
    }

}
