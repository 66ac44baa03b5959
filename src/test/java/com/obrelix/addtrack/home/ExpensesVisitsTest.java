/*
 * Checks the visit-plan, expense-claim, client-position and data-collection screens end to end
 * against StandInServer, reading results back from its state map. Each test logs in through
 * TestSupport, drives views and dialogs on the Robolectric main looper, and waits with idleUntil
 * for the screen to finish. Started intents are cleared before each tap, so that next() sees only
 * the screen that tap opened. The helpers pick, yes and gps feed spinner choices, confirmation
 * taps and one fixed location fix into whichever screen is open.
 */
package com.obrelix.addtrack.home;

import static com.obrelix.addtrack.TestSupport.idleUntil;
import static com.obrelix.addtrack.TestSupport.rows;
import static com.obrelix.addtrack.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.appcompat.app.AlertDialog;

import com.obrelix.addtrack.R;
import com.obrelix.addtrack.TestSupport;
import com.obrelix.addtrack.database.DatabaseHandler;

import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

/** Visit plans, expense claims, client position and data collection against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ExpensesVisitsTest {
    /**
     * One application context shared by the database handle, the permission grants and the
     * location service.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private DatabaseHandler db;

    @BeforeClass
    public static void server() {
        TestSupport.server();
    }

    @Before
    public void setUp() {
        // Server state is reseeded before every test, so each test's reads with get(0) see only
        // the records it submitted.
        StandInServer.reset();
        // Set before any activity is built and cleared in tearDown, so the property does not carry
        // over into other test classes in the same JVM.
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
        db = new DatabaseHandler(app);
        // Location, camera and media permissions are granted up front, so no screen stops at a
        // runtime permission request.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CAMERA,
                Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.READ_MEDIA_VIDEO);
    }

    @After
    public void tearDown() {
        System.clearProperty("robolectric.useRealSpinnerSelection");
    }

    /**
     * Pushes a single GPS fix through the shadow LocationManager; the asserted latitude and
     * longitude values come from here.
     */
    private void gps() {
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(20.2961);
        here.setLongitude(85.8245);
        // Timestamped with the current time rather than left at zero.
        here.setTime(System.currentTimeMillis());
        shadowOf(app.getSystemService(LocationManager.class)).simulateLocation(here);
    }

    /** Logs in; then the screen the user reaches next (the drawer items of these screens stay hidden: by Intent). */
    private <T extends Activity> T open(String mobile, String password, Class<T> screen) {
        // The login's own started intents are dropped so the next next() call cannot return one of
        // them.
        TestSupport.login(mobile, password);
        shadowOf(app).clearNextStartedActivities();
        return Robolectric.buildActivity(screen, new Intent(app, screen)).setup().get();
    }

    /** The screen the app started last, created and resumed. */
    private static <T extends Activity> ActivityController<T> next(Class<T> screen) {
        // Fails the test if the last started screen is not the expected class, before building it
        // from that intent.
        Intent i = TestSupport.nextStarted();
        assertEquals(screen.getName(), i.getComponent().getClassName());
        return Robolectric.buildActivity(screen, i).setup();
    }

    @Test
    public void visitPlanInThenOut() {
        // This account's Assignment tile leads to the visit-plan list, as asserted at the next
        // step.
        HomePage home = TestSupport.login("9000000005", "market123");
        shadowOf(app).clearNextStartedActivities();
        home.findViewById(R.id.assignment).performClick();
        Activity list = next(VisitPlanActivity.class).get();
        // The list must hold two plans: the first not yet attended, the second already OUT.
        List<View> rows = rows(list, R.id.list_item, 2);
        assertEquals("Not Attend", text(rows.get(0), R.id.visit_status));
        assertEquals("OUT", text(rows.get(1), R.id.visit_status));

        visit(list, rows.get(0), R.id.fab_in);
        // The first plan record is read after the IN step.
        Map<String, Object> plan = table("visitPlans").get(0);
        assertEquals("IN/20.2961", plan.get("VisitStatus") + "/" + plan.get("InLatitude"));
        Activity again = next(VisitPlanActivity.class).get();
        visit(again, rows(again, R.id.list_item, 2).get(0), R.id.fab_out);
        // Reuses the map fetched after IN, so this checks the same record's status and out
        // longitude after OUT.
        assertEquals("OUT/85.8245", plan.get("VisitStatus") + "/" + plan.get("OutLongitude"));
        // Each finished update reopens the list, which is why next() is expected again here.
        Activity last = next(VisitPlanActivity.class).get();
        assertEquals("OUT", text(rows(last, R.id.list_item, 2).get(0), R.id.visit_status));
    }

    /** Taps a row, gets a position fix, presses IN or OUT and confirms. */
    private void visit(Activity list, View row, int button) {
        // Cleared before the tap, so next() returns the update screen that the tap opened.
        shadowOf(app).clearNextStartedActivities();
        row.findViewById(R.id.layout).performClick();
        ActivityController<VisitPlanUpdateActivity> c = next(VisitPlanUpdateActivity.class);
        // Cleared again, so the list screen started when this screen finishes is the next intent
        // the caller sees.
        shadowOf(app).clearNextStartedActivities();
        gps();
        // The fix must reach the screen before the IN or OUT button is expected to be visible.
        shadowOf(Looper.getMainLooper()).idle();
        View b = c.get().findViewById(button);
        assertEquals(View.VISIBLE, b.getVisibility());
        b.performClick();
        yes();
        // The success toast is only checked once the update screen is finishing.
        idleUntil(c.get()::isFinishing, 10000);
        assertEquals("Successfully given your Visit Plan", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void expenseClaim() {
        // Two logins in a row; open() then logs in as the field user, so the manager login only
        // runs first.
        TestSupport.login("9000000002", "manager123");
        ExpensesTrackerActivity a = open("9000000003", "user123", ExpensesTrackerActivity.class);
        List<View> rows = rows(a, R.id.expenses_recyclerview, 1);
        // Waits for the advance balance to load before selecting a row.
        idleUntil(() -> text(a, R.id.balance).equals("Total Adv : ₹10000.00"), 10000);
        rows.get(0).findViewById(R.id.layout).performClick();
        // Location type at position 1; the asserted totals are consistent with it counting 1600 up
        // front: 10000 − 8400 = 1600, plus the 150 travel entry = 1750.
        select(a, 1);
        assertEquals("RestAmt : ₹8400.00", text(a, R.id.rest));
        ((EditText) a.findViewById(R.id.ta_exp)).setText("150");
        ((EditText) a.findViewById(R.id.other_exp_remark)).setText("Auto fare");
        a.findViewById(R.id.bill_image).performClick();
        Intent capture = shadowOf(a).getNextStartedActivity();
        // The camera intent is answered with a 4×4 bitmap in the "data" extra, which becomes the
        // bill image checked below.
        shadowOf(a).receiveResult(capture, Activity.RESULT_OK, new Intent().putExtra("data", Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888)));
        a.findViewById(R.id.submit).performClick();
        yes();
        idleUntil(a::isFinishing, 10000);
        assertEquals("Data Send Successfully", ShadowToast.getTextOfLatestToast());
        // After a successful send the local expenses table is expected to be empty.
        assertFalse(db.checkTable("EXPENSES_TABLE"));
        Map<String, Object> e = table("expenses").get(0);
        assertEquals("Metro/1750", e.get("LocationType") + "/" + e.get("TotalExpenses"));
        assertTrue(String.valueOf(e.get("ComplainAgainstExp")).contains("CMP1001"));
        assertTrue(String.valueOf(e.get("ExpensesBillImage")).length() > 0);
    }

    @Test
    public void expenseAgainstOneComplaint() {
        TestSupport.login("9000000003", "user123");
        // The complaint, client and service type arrive as intent extras, as they would from a
        // complaint row.
        Activity a = Robolectric.buildActivity(ExpTrackerDetailsActivity.class, new Intent(app, ExpTrackerDetailsActivity.class)
                .putExtra("complain_id", "CMP1001").putExtra("client_name", "Sunrise Hospital").putExtra("service_type", "Breakdown Call"))
                .setup().get();
        a.findViewById(R.id.expenses_icon).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months are zero-based, so month index 11 is stored as month 12 in
        // ExpensesDate.
        picker.updateDate(2026, 11, 5);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The four amounts sum to 200 + 400 + 1200 + 50 = 1850, which is the asserted Total.
        String[] amounts = {"200", "400", "1200", "50"};
        int[] fields = {R.id.ta, R.id.da, R.id.ha, R.id.mp};
        for (int i = 0; i < 4; i++) ((EditText) a.findViewById(fields[i])).setText(amounts[i]);
        a.findViewById(R.id.other_image).performClick();
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888)));
        a.findViewById(R.id.submit).performClick();
        yes();
        idleUntil(a::isFinishing, 10000);
        Map<String, Object> e = table("expenses").get(0);
        assertEquals("CMP1001/2026-12-05/1850.0", e.get("ComplainId") + "/" + e.get("ExpensesDate") + "/" + e.get("Total"));
        assertTrue(String.valueOf(e.get("Other_img")).length() > 0);
    }

    @Test
    public void clientPosition() {
        TestSupport.login("9000000003", "user123");
        // The client latitude/longitude table must be filled by the login before the screen is
        // built, because the latitude field is read on creation.
        idleUntil(() -> db.checkTable("CLIENT_LAT_LONG_TABLE"), 10000);
        Activity a = Robolectric.buildActivity(ClientInformationActivity.class).setup().get();
        assertEquals("20.2961", text(a, R.id.client_latitude));
        // The sub-name spinner is picked after the client name; the picks run in this order.
        pick(a, R.id.client_name, 1);
        pick(a, R.id.client_sub_name, 1);
        a.findViewById(R.id.btn_submit).performClick();
        yes();
        idleUntil(a::isFinishing, 10000);
        Map<String, Object> sub = table("clients").get(0);
        assertEquals("20.2961/85.8245", sub.get("ClientSubLatitude") + "/" + sub.get("ClientSubLongitude"));
    }

    @Test
    public void dataCollection() {
        // Opened by intent after a manager login.
        Activity a = open("9000000002", "manager123", DataCollectionActivity.class);
        pick(a, R.id.client_name, 1);
        pick(a, R.id.product, 1);
        a.findViewById(R.id.product_image).performClick();
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888)));
        ((EditText) a.findViewById(R.id.sub_product_name)).setText("Touch Panel");
        ((EditText) a.findViewById(R.id.sub_product_sl)).setText("TP-01");
        // The sub-product is added to the pending list before submit; it then appears in
        // sub_product_details and the SUB_PRODUCT table is empty.
        a.findViewById(R.id.add_product).performClick();
        a.findViewById(R.id.submit).performClick();
        yes();
        idleUntil(a::isFinishing, 10000);
        Map<String, Object> k = table("kiosks").get(0);
        // Spinner position 1 yields client CL02 and product code 1; the latitude comes from the
        // gps() fix.
        assertEquals("CL02/Safety Kiosk/1/20.2961", k.get("client_id") + "/" + k.get("product_name") + "/" + k.get("product_code") + "/" + k.get("Latitude"));
        assertTrue(String.valueOf(k.get("sub_product_details")).startsWith("[{sub_product_name=Touch Panel, sub_product_slno=TP-01}"));
        assertFalse(db.checkTable("SUB_PRODUCT"));
    }

    /** Validation of the claim. */
    @Test
    public void expenseRules() {
        TestSupport.login("9000000002", "manager123");
        ExpensesTrackerActivity a = open("9000000003", "user123", ExpensesTrackerActivity.class);
        rows(a, R.id.expenses_recyclerview, 1);
        // Waits until the rest amount equals the full advance, meaning nothing has been selected
        // yet.
        idleUntil(() -> text(a, R.id.rest).equals("RestAmt : ₹10000.00"), 10000);
        a.findViewById(R.id.submit).performClick();
        // Submitting with nothing chosen shows the location-type toast first, and the
        // related-expenses toast last.
        assertTrue(ShadowToast.showedToast("Select Location Type"));
        assertEquals("Kindly select below for which related expenses", ShadowToast.getTextOfLatestToast());
    }

    private static void select(Activity a, int position) {
        pick(a, R.id.location_type, position);
    }

    private static void pick(Activity a, int spinner, int position) {
        ((Spinner) a.findViewById(spinner)).setSelection(position);
        // Idled so the spinner's selection listener runs before the caller reads dependent views.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void yes() {
        // Idled first so the confirmation dialog exists before its positive button is pressed.
        shadowOf(Looper.getMainLooper()).idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> table(String name) {
        // The state entry under name is cast to a list of row maps; callers take the first row.
        return (List<Map<String, Object>>) StandInServer.state().get(name);
    }
}
