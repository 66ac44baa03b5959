/*
 * Drives the complaint screens the way a user would: registration by Admin and Manager, allocation
 * to an engineer, the engineer's task list, closing a resolved complaint, the dashboard and the
 * per-role status list. Each test reseeds StandInServer and reads its "complaints" list to check
 * what each submit sent. The static helpers choose spinner entries by text, fill the shared client
 * fields and confirm dialogs. They also set role preferences directly when a screen only needs the
 * role, with no login. Spinner selection is switched to device-like notification for the whole
 * class and switched back afterwards.
 */
package com.obrelix.addtrack.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.obrelix.addtrack.R;
import com.obrelix.addtrack.TestSupport;
import com.obrelix.addtrack.database.DatabaseHandler;
import com.obrelix.addtrack.fragment.AssignToEmployeeFragment;
import com.obrelix.addtrack.fragment.AssignToManagerFragment;
import com.obrelix.addtrack.util.AppPreferences;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import standin.StandInServer;

/** The complaint life cycle against the backend stand-in (seed: CMP1001 Pending/EMP003, CMP1002 Progress, CMP1003 Resolved). */
@RunWith(RobolectricTestRunner.class)
public class ComplaintsTest {

    @BeforeClass
    public static void server() {
        TestSupport.server();
        // A spinner choice notifies its listener once, after layout, as on a device.
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
    }

    @AfterClass
    public static void shadowSpinners() {
        // Cleared after the class so other test classes keep Robolectric's default spinner
        // behaviour.
        System.clearProperty("robolectric.useRealSpinnerSelection");
    }

    @Before
    public void reseed() {
        // Reseeding per test makes complaint numbering start again, so each test can expect
        // CMP1004 as its first new complaint.
        StandInServer.reset();
        TestSupport.retrofitOnMainThread();
        // The screens ask for phone and location permissions, and granting them here keeps a
        // prompt from blocking the flow.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.CALL_PHONE, Manifest.permission.READ_PHONE_NUMBERS);
        // The GPS provider is enabled so screens that check for location services carry on.
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(LocationManager.class)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    }

    /** Logs in through LoginActivity (Admin and Manager also download the master tables) and opens HomePage. */
    static HomePage login(String id, String password) {
        return TestSupport.login(id, password);
    }

    /** Taps a HomePage tile and opens the screen it starts. */
    static <T extends Activity> T tile(HomePage home, int id, Class<T> screen) {
        return TestSupport.start(screen, TestSupport.tile(home, id));
    }

    static void idle() {
        // 100 ms of looper time lets posted callbacks such as spinner listeners and follow-up
        // requests run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** Chooses a spinner entry by its text, as a user does. */
    static void pick(View root, int id, String item) {
        Spinner s = root.findViewById(id);
        List<String> items = new ArrayList<>();
        // String.valueOf makes entries of any adapter type comparable with the displayed text.
        for (int i = 0; i < s.getCount(); i++) items.add(String.valueOf(s.getItemAtPosition(i)));
        // The failure message lists all entries, so a missing or renamed choice is easy to see.
        assertTrue(item + " in " + items, items.contains(item));
        // With duplicate texts, indexOf chooses the first one.
        s.setSelection(items.indexOf(item));
        // The idle lets the selection listener run, which may fill dependent spinners before the
        // next pick.
        idle();
    }

    static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    /** Taps the date icon and accepts the picker's date (today). */
    static void today(View root) {
        // book_icon opens a DatePickerDialog, and its positive button keeps the picker's preset
        // date.
        root.findViewById(R.id.book_icon).performClick();
        ((DatePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /** Submits a form, says YES and waits for the reply's toast. */
    static void submit(View root) {
        // This clears earlier toasts, so the wait below only ends on a toast from this submit.
        ShadowToast.reset();
        root.findViewById(R.id.btn_submit).performClick();
        // The submit button shows a confirmation AlertDialog, and the request is only sent after
        // YES.
        yes();
        TestSupport.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null, 10000);
        // Any toast ends the wait, and this check then fails with the error text if the reply was
        // not a success.
        assertEquals("Data Send Successfully", ShadowToast.getTextOfLatestToast());
    }

    static View page(ComplainRegByAdmin host, Class<? extends Fragment> tab) {
        // Only attached fragments are searched, and the first one of the requested class gives the
        // view.
        for (Fragment f : host.getSupportFragmentManager().getFragments()) if (tab.isInstance(f)) return f.getView();
        throw new AssertionError(tab + " not shown");
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> last() {
        List<?> all = (List<?>) StandInServer.state().get("complaints");
        // The newest complaint is the last element. An empty list throws instead of returning
        // null.
        return (Map<String, Object>) all.get(all.size() - 1);
    }

    /** Fills the client, issue, date, branch and department part the registration forms share. */
    static void client(View form) {
        pick(form, R.id.client_name, "Sunrise Hospital");
        // The sub-client list depends on the client just picked, which is why the idle inside pick
        // comes first.
        pick(form, R.id.client_sub_name, "Sunrise Hospital Cuttack");
        // Choosing the sub-client fills the mobile number without any typing.
        assertEquals("9437000002", ((EditText) form.findViewById(R.id.client_mobile)).getText().toString());
        type(form, R.id.issue_details, "Queue display flickers");
        today(form);
        pick(form, R.id.branch_name, "Bhubaneswar");
        pick(form, R.id.department, "Service");
    }

    /** The preferences LoginActivity stores for a role. */
    static void as(String type, String userId) {
        AppPreferences p = AppPreferences.getInstance();
        p.put("type", type);
        p.put("user_id", userId);
        // The same company code is always used, so list queries match the seeded data.
        p.put("comp_code", "C001");
    }

    /** The rows a list shows once its reply has arrived, each bound by its adapter. */
    static List<View> rows(Activity a, int count) {
        return TestSupport.rows(a, R.id.list_item, count);
    }

    static List<String> ids(List<View> rows) {
        List<String> ids = new ArrayList<>();
        // Each row's complain_id text, in adapter order, is what the tests compare against the
        // expected IDs.
        for (View r : rows) ids.add(((TextView) r.findViewById(R.id.complain_id)).getText().toString());
        return ids;
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> complaint(String id) {
        // This is a linear search by ComplainId. Null comes back when no such complaint exists.
        for (Object c : (List<?>) StandInServer.state().get("complaints"))
            if (id.equals(((Map<?, ?>) c).get("ComplainId"))) return (Map<String, Object>) c;
        return null;
    }

    @Test
    public void adminRegistersForManagerAndForEngineer() {
        HomePage home = login("9000000001", "admin123");
        ComplainRegByAdmin host = tile(home, R.id.complain, ComplainRegByAdmin.class);
        View form = page(host, AssignToManagerFragment.class);
        client(form);
        pick(form, R.id.manager, "Meena Das");
        submit(form);
        // A successful submit closes the registration screen.
        assertTrue(host.isFinishing());
        Map<String, Object> c = last();
        // The fields are joined into one string, so one assertion shows every mismatch at once.
        // Assigned to a manager, the complaint is in Progress under that manager.
        assertEquals("CMP1004 Progress 9000000002 Queue display flickers", c.get("ComplainId") + " " + c.get("Status") + " " + c.get("ReportiingAuthorityID") + " " + c.get("Issue_Details"));

        // A new host is opened for the engineer tab, since the first one has finished.
        host = tile(home, R.id.complain, ComplainRegByAdmin.class);
        form = page(host, AssignToEmployeeFragment.class);
        client(form);
        pick(form, R.id.service_type, "Breakdown Call");
        pick(form, R.id.manager, "Meena Das");
        pick(form, R.id.allocate_engineer, "Sunil Nayak");
        // Choosing an engineer fills the email field from the master data.
        assertEquals("sunil@acme.example", ((EditText) form.findViewById(R.id.engineer_email)).getText().toString());
        pick(form, R.id.hotel, "Own");
        submit(form);
        c = last();
        // With an engineer allocated, the complaint starts as Pending with that engineer's code.
        assertEquals("CMP1005 Pending EMP004 9000000002 Own 2", c.get("ComplainId") + " " + c.get("Status") + " " + c.get("AllocateEmployeeCode")
                + " " + c.get("ReportiingAuthorityID") + " " + c.get("Hotel_bookBy") + " " + c.get("Hotel_book_id"));
    }

    @Test
    public void managerRegistersWithEngineerOfBranchAndDepartment() {
        login("9000000002", "manager123");
        ComplainRegByManager form = Robolectric.setupActivity(ComplainRegByManager.class);
        View root = form.getWindow().getDecorView();
        client(root);
        pick(root, R.id.service_type, "Site Survey");
        pick(root, R.id.allocate_engineer, "Ravi Sahu");
        // The incharge field shows the logged-in manager's name and is not a spinner choice.
        assertEquals("Meena Das", ((EditText) root.findViewById(R.id.engineer_incharge)).getText().toString());
        submit(root);
        Map<String, Object> c = last();
        // The manager's own ID is sent as the reporting authority.
        assertEquals("CMP1004 EMP003 Meena Das 9000000002", c.get("ComplainId") + " " + c.get("AllocateEmployeeCode") + " "
                + c.get("ReportiingAuthority") + " " + c.get("ReportiingAuthorityID"));
    }

    /** A sub-client picked for one client does not carry over to the next client chosen. */
    @Test
    public void changedClientNeedsItsOwnSubClient() {
        login("9000000002", "manager123");
        View root = Robolectric.setupActivity(ComplainRegByManager.class).getWindow().getDecorView();
        client(root);
        pick(root, R.id.client_name, "Metro Rail Corp");
        pick(root, R.id.service_type, "Site Survey");
        pick(root, R.id.allocate_engineer, "Ravi Sahu");
        root.findViewById(R.id.btn_submit).performClick();
        // Submit stops on the toast, since no sub-client was picked for the new client.
        assertTrue(ShadowToast.showedToast("Select SubClient"));
    }

    /** CompAssignToManagerList row -> ComplainAssignToEmp with the manager's engineers and the sub-client's POs. */
    static ComplainAssignToEmp allocation(HomePage home, String id) {
        CompAssignToManagerList list = tile(home, R.id.complain, CompAssignToManagerList.class);
        // The manager's list has to show exactly one row, the expected complaint, before it is
        // opened.
        List<View> rows = rows(list, 1);
        assertEquals(Arrays.asList(id), ids(rows));
        rows.get(0).findViewById(R.id.layout).performClick();
        // The Intent the row click started is used to build the allocation screen, as the system
        // would.
        Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ComplainAssignToEmp form = Robolectric.buildActivity(ComplainAssignToEmp.class, i).setup().get();
        DatabaseHandler db = new DatabaseHandler(form);
        // The PO list loads into the local database in the background, and the PO spinner can only
        // offer entries once it is present.
        TestSupport.idleUntil(() -> db.getPoList() != null && !db.getPoList().isEmpty(), 10000);
        return form;
    }

    @Test
    public void managerAllocatesToEngineer() {
        HomePage home = login("9000000002", "manager123");
        ComplainAssignToEmp form = allocation(home, "CMP1002");
        View root = form.getWindow().getDecorView();
        pick(root, R.id.service_type, "AMC Service");
        pick(root, R.id.spin_po_no, "PO/26-27/003");
        pick(root, R.id.allocate_engineer, "Ravi Sahu");
        submit(root);
        Map<String, Object> c = complaint("CMP1002");
        // A PO service stores the chosen PO number and its description, and the status moves to
        // Pending.
        assertEquals("Pending EMP003 PO/26-27/003 AMC 2026-27 Cuttack", c.get("Status") + " " + c.get("AllocateEmployeeCode") + " " + c.get("po_no") + " " + c.get("Po_description"));

        CompAssignToManagerList list = tile(home, R.id.complain, CompAssignToManagerList.class);
        // The wait is for the refresh to finish, so an empty adapter means the reply had nothing,
        // not that it had not arrived yet.
        TestSupport.idleUntil(() -> !((SwipeRefreshLayout) list.findViewById(R.id.swipe_refresh_layout)).isRefreshing(), 10000);
        assertEquals(0, ((RecyclerView) list.findViewById(R.id.list_item)).getAdapter().getItemCount());
        // Switching to the engineer's role through preferences shows that the allocated CMP1002
        // now appears beside CMP1001.
        as("User", "9000000003");
        assertEquals(Arrays.asList("CMP1001", "CMP1002"), ids(rows(Robolectric.setupActivity(TaskAssignment.class), 2)));
    }

    @Test
    public void allocationNeedsPoForPoServicesAndRemarkOtherwise() {
        ComplainAssignToEmp form = allocation(login("9000000002", "manager123"), "CMP1002");
        View root = form.getWindow().getDecorView();
        ShadowToast.reset();
        root.findViewById(R.id.btn_submit).performClick();
        // With no service type picked, submit stops at that check first.
        assertTrue(ShadowToast.showedToast("Select Service Type"));
        pick(root, R.id.allocate_engineer, "Sunil Nayak");
        // Each of these service types needs a PO: the PO field shows, the remark hides, and submit
        // asks for a PO.
        for (String po : new String[]{"AMC Service", "Warranty Service", "Installation"}) {
            pick(root, R.id.service_type, po);
            assertEquals(View.VISIBLE, root.findViewById(R.id.pono_layout).getVisibility());
            assertEquals(View.GONE, root.findViewById(R.id.remark_layout).getVisibility());
            ShadowToast.reset();
            root.findViewById(R.id.btn_submit).performClick();
            assertEquals("Select Po No", ShadowToast.getTextOfLatestToast());
        }
        // A non-PO service type swaps the fields: the remark is required and the PO is hidden.
        pick(root, R.id.service_type, "Breakdown Call");
        assertEquals(View.GONE, root.findViewById(R.id.pono_layout).getVisibility());
        assertEquals(View.VISIBLE, root.findViewById(R.id.remark_layout).getVisibility());
        ShadowToast.reset();
        root.findViewById(R.id.btn_submit).performClick();
        assertEquals("Enter Service Remark", ShadowToast.getTextOfLatestToast());
        type(root, R.id.edt_remark, "Bring spare reader");
        submit(root);
        Map<String, Object> c = complaint("CMP1002");
        // The brackets make the empty PO number visible in the message. The expected string is
        // SE003 EMP004 [] Bring spare reader.
        assertEquals("SE003 EMP004 [] Bring spare reader", c.get("ServiceTypeID") + " " + c.get("AllocateEmployeeCode") + " [" + c.get("po_no") + "] " + c.get("service_remarks"));
    }

    @Test
    public void engineerTaskListCounterSearchOfflineAndWorkScreen() {
        HomePage home = login("9000000003", "user123");
        TaskAssignment tasks = tile(home, R.id.assignment, TaskAssignment.class);
        assertEquals(Arrays.asList("CMP1001"), ids(rows(tasks, 1)));
        // The counter matches the single assigned complaint.
        assertEquals("1", ((TextView) tasks.findViewById(R.id.assignmentCounterTv)).getText().toString());
        RecyclerView list = tasks.findViewById(R.id.list_item);
        SearchView search = tasks.findViewById(R.id.editTextView);
        // Filtering is on the text typed, so 1002 matches none of this engineer's rows and 1001
        // matches one.
        search.setQuery("1002", false);
        TestSupport.idleUntil(() -> list.getAdapter().getItemCount() == 0, 10000);
        search.setQuery("1001", false);
        TestSupport.idleUntil(() -> list.getAdapter().getItemCount() == 1, 10000);

        // No server reachable: the list comes back from COMPLAIN_TABLE.
        RecyclerView.Adapter<?> online = list.getAdapter();
        // The .invalid top-level domain never resolves, so the refresh request fails.
        tasks.JSONURL = "https://offline.invalid/webApisafty/api/home/GetUserComplainDetails";
        tasks.onRefresh();
        // A new adapter instance shows that the list was rebuilt after the failed request.
        TestSupport.idleUntil(() -> list.getAdapter() != online, 10000);
        List<View> rows = rows(tasks, 1);
        assertEquals(Arrays.asList("CMP1001"), ids(rows));

        rows.get(0).findViewById(R.id.layout).performClick();
        // Tapping a task opens BeforeWorkActivity and stores the chosen complaint ID for that
        // screen.
        assertEquals(BeforeWorkActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        assertEquals("CMP1001", AppPreferences.getInstance().getString("complain_id", ""));
    }

    static void yes() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void adminClosesResolvedComplaintFromStatusList() {
        String picture = StandInServer.BASE + "Uploads/cmp1003_serviceimage1.jpg";
        // A report image URL is added to the resolved complaint before the status list loads it.
        complaint("CMP1003").put("Service_ReportImg", picture);
        StatusActivity status = tile(login("9000000001", "admin123"), R.id.status, StatusActivity.class);
        List<View> rows = rows(status, 3);
        // The row is found by ID rather than by position, so the test does not depend on list
        // order.
        rows.get(ids(rows).indexOf("CMP1003")).findViewById(R.id.layout).performClick();
        Intent details = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("Resolved", details.getStringExtra("status"));

        AssignmentDetails screen = Robolectric.buildActivity(AssignmentDetails.class, details).setup().get();
        screen.findViewById(R.id.service_Report_image).performClick();
        Intent zoom = shadowOf(screen).getNextStartedActivity();
        // The zoom screen receives the same URL that was set on the complaint.
        assertEquals(picture, zoom.getStringExtra("image"));
        // Building the zoom screen shows that it starts with that extra.
        Robolectric.buildActivity(ZoomImageActivity.class, zoom).setup();

        View close = screen.findViewById(R.id.close);
        assertEquals(View.VISIBLE, close.getVisibility());
        close.performClick();
        yes();
        // The close button hides once the server reply is handled.
        TestSupport.idleUntil(() -> close.getVisibility() == View.GONE, 10000);
        assertEquals("Status Closed for the Complain", ShadowToast.getTextOfLatestToast());
        // Closing turns the server's status from Resolved to Completed.
        assertEquals("Completed", complaint("CMP1003").get("Status"));
    }

    @Test
    public void dashboardDrillDownByStatus() {
        DashboardPage dashboard = tile(login("9000000002", "manager123"), R.id.dashboard, DashboardPage.class);
        int[] tiles = {R.id.complain_layout, R.id.resolve_layout, R.id.pending_layout};
        // The expected IDs for each tile are written space-separated, in the order they are
        // listed.
        String[] lists = {"CMP1001 CMP1002 CMP1003", "CMP1003", "CMP1001"};
        for (int t = 0; t < tiles.length; t++) {
            dashboard.findViewById(tiles[t]).performClick();
            Intent i = shadowOf(dashboard).getNextStartedActivity();
            ComplainReportDetails report = Robolectric.buildActivity(ComplainReportDetails.class, i).setup().get();
            List<String> expected = Arrays.asList(lists[t].split(" "));
            // The status extra labels the assertion, so a failure names the drill-down that went
            // wrong.
            assertEquals(i.getStringExtra("status"), expected, ids(rows(report, expected.size())));
        }
    }

    @Test
    public void statusListQueriesPerRole() {
        // Each case is a role, a user ID and the complaint IDs that user's status list should
        // show. The two Users see only their own complaints, while Manager and Admin see all
        // three.
        String[][] cases = {{"User", "9000000003", "CMP1001"}, {"User", "9000000004", "CMP1003"},
                {"Manager", "9000000002", "CMP1001 CMP1002 CMP1003"}, {"Admin", "9000000001", "CMP1001 CMP1002 CMP1003"}};
        for (String[] c : cases) {
            // Preferences set the role directly, and a fresh StatusActivity is built for each
            // case.
            as(c[0], c[1]);
            List<String> expected = Arrays.asList(c[2].split(" "));
            assertEquals(c[1], expected, ids(rows(Robolectric.setupActivity(StatusActivity.class), expected.size())));
        }
    }
}
