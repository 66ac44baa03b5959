package com.obrelix.addtrack.home;

import static com.obrelix.addtrack.TestSupport.idleUntil;
import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.obrelix.addtrack.R;
import com.obrelix.addtrack.TestSupport;
import com.obrelix.addtrack.database.DatabaseHandler;
import com.obrelix.addtrack.util.AppPreferences;
import com.obrelix.addtrack.util.InternetConnection;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

/** Dashboard, employee lists, location and tracking lists and maps, as Admin and as Manager. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class TrackingJobsTest {
    private static final String ADMIN = "9000000001", MANAGER = "9000000002";
    private final Application app = RuntimeEnvironment.getApplication();
    private final String today = new SimpleDateFormat("dd-MM-yyyy", Locale.US).format(new Date());

    @BeforeClass
    public static void server() {
        TestSupport.server();
    }

    /** Today: Ravi in and out, Sunil and Kiran in; the seed's tracks stay. */
    @Before
    public void punches() throws Exception {
        StandInServer.reset();
        punch("9000000003", "IN", "09:30 AM", "20.2961", "85.8245");
        punch("9000000003", "OUT", "06:00 PM", "20.3550", "85.8190");
        punch("9000000004", "IN", "09:45 AM", "20.2700", "85.8400");
        punch("9000000006", "IN", "10:00 AM", "20.3000", "85.8500");
    }

    @Test
    public void dashboardCountsAndEmployeeLists() throws Exception {
        dashboard(ADMIN, "8 3 5 3 3 1 3", "Anil Kumar,Meena Das,Ravi Sahu,Sunil Nayak,Priya Mishra,Kiran Patel,Hema Rao,Deepak Jena",
                "Ravi Sahu,Sunil Nayak,Kiran Patel", "Anil Kumar,Meena Das,Priya Mishra,Hema Rao,Deepak Jena");
        dashboard(MANAGER, "3 2 1 2 2 1 2", "Ravi Sahu,Sunil Nayak,Deepak Jena", "Ravi Sahu,Sunil Nayak", "Deepak Jena");
    }

    /** Counts against the seed and today's punches; each employee tile opens its list of the ENGINEER table. */
    private void dashboard(String user, String counts, String... lists) throws Exception {
        login(user);
        DashboardPage page = Robolectric.buildActivity(DashboardPage.class).setup().get();
        DatabaseHandler db = new DatabaseHandler(app);
        idleUntil(() -> text(page, R.id.complete).matches("\\d+") && text(page, R.id.register).matches("\\d+")
                && db.getTotalEmployeesList("Present") != null
                && !texts(page, R.id.complain, R.id.resolve, R.id.pending, R.id.complete).equals("0 0 0 0"), 10000);
        assertEquals(counts, texts(page, R.id.register, R.id.present, R.id.absent, R.id.in_location,
                R.id.cur_location, R.id.out_location, R.id.tracker));
        assertEquals("3 1 1 0", texts(page, R.id.complain, R.id.resolve, R.id.pending, R.id.complete));
        int[] tiles = {R.id.register_layout, R.id.present_layout, R.id.absent_layout};
        for (int i = 0; i < 3; i++) {
            page.findViewById(tiles[i]).performClick();
            Activity list = Robolectric.buildActivity(EmployeesListActivity.class, shadowOf(page).getNextStartedActivity()).setup().get();
            List<String> names = new ArrayList<>();
            for (View row : rowsOf(list, R.id.list_item)) names.add(text(row, R.id.name));
            assertEquals(lists[i], String.join(",", names));
        }
    }

    @Test
    public void locationAndTrackingLists() throws Exception {
        login(ADMIN);
        String ravi = "Ravi Sahu|Dt: " + today + " , 09:30 AM|";
        assertEquals(List.of(ravi, "Sunil Nayak|Dt: " + today + " , 09:45 AM|", "Kiran Patel|Dt: " + today + " , 10:00 AM|"),
                list(EmployeesLocationList.class, "IN"));
        assertEquals(List.of("Ravi Sahu|Dt: " + today + " , 06:00 PM|"), list(EmployeesLocationList.class, "OUT"));
        List<String> latest = List.of("Ravi Sahu|Dt: 15-12-2026 , 12:30 PM|", "Sunil Nayak|Dt: 15-12-2026 , 01:45 PM|",
                "Priya Mishra|Dt: 15-12-2026 , 03:10 PM|");
        assertEquals(latest, list(EmpCurLocationList.class, "CURRENT"));
        assertEquals(latest, list(EmployeeTrackingList.class, "TRACKING"));
        login(MANAGER);
        assertEquals(List.of(ravi, "Sunil Nayak|Dt: " + today + " , 09:45 AM|"), list(EmployeesLocationList.class, "IN"));
        assertEquals(latest.subList(0, 2), list(EmpCurLocationList.class, "CURRENT"));
        assertEquals(latest.subList(0, 2), list(EmployeeTrackingList.class, "TRACKING"));

        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        for (Class<? extends Activity> screen : List.of(EmployeesLocationList.class, EmpCurLocationList.class, EmployeeTrackingList.class)) {
            Activity a = Robolectric.buildActivity(screen, new Intent().putExtra("status", "IN")).setup().get();
            shadowOf(a.getMainLooper()).idle();
            assertEquals(InternetConnection.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
            assertTrue(a.isFinishing());
        }
    }

    @Test
    public void maps() throws Exception {
        login(ADMIN);
        // The IN list's location icon opens one marker; the tracking list's opens the path.
        Activity in = open(EmployeesLocationList.class, "IN");
        rowsOf(in, R.id.location_recyclerview).get(0).findViewById(R.id.emp_location).performClick();
        FragmentActivity one = Robolectric.buildActivity(EmployeeLocation.class, shadowOf(app).getNextStartedActivity()).setup().get();
        GoogleMap map = map(one, R.id.map);
        assertEquals("Ravi Sahu@20.2961,85.8245", markers(map));
        assertEquals(12f, map.getCameraPosition().zoom, 0);

        Activity tracking = open(EmployeeTrackingList.class, "TRACKING");
        rowsOf(tracking, R.id.location_recyclerview).get(0).findViewById(R.id.emp_location).performClick();
        FragmentActivity path = Robolectric.buildActivity(SingleEmployeeTracking.class, shadowOf(app).getNextStartedActivity()).setup().get();
        map = map(path, R.id.map);
        assertEquals("null@20.2961,85.8245 null@20.3205,85.819 null@20.355,85.819", markers(map));
        List<LatLng> line = map.getPolylines().get(map.getPolylines().size() - 1).getPoints();
        assertEquals(Arrays.asList(new LatLng(20.2961, 85.8245), new LatLng(20.3205, 85.819), new LatLng(20.355, 85.819)), line);

        map = map(Robolectric.buildActivity(EmpInTimeLocation.class).setup().get(), R.id.map);
        assertEquals("Ravi Sahu,null@20.2961,85.8245 Sunil Nayak,null@20.27,85.84 Kiran Patel,null@20.3,85.85", markers(map));
        map = map(Robolectric.buildActivity(EmpOutTimeLocation.class).setup().get(), R.id.out_map);
        assertEquals("Ravi Sahu,null@20.355,85.819", markers(map));

        // A Manager's IN map asks for the team of the Manager's own manager (managerId pref).
        login(MANAGER);
        EmpInTimeLocation inMap = Robolectric.buildActivity(EmpInTimeLocation.class).setup().get();
        assertEquals("Kiran Patel,null@20.3,85.85", markers(map(inMap, R.id.map)));
        assertEquals("1", text(inMap, R.id.numbers));
        EmpOutTimeLocation outMap = Robolectric.buildActivity(EmpOutTimeLocation.class).setup().get();
        GoogleMap none = map(outMap, R.id.out_map);
        idleUntil(() -> "There is no Data".equals(ShadowToast.getTextOfLatestToast()), 10000);
        assertEquals("", markers(none));
        assertEquals(DashboardPage.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    /** The preferences LoginActivity stores from the login reply and the ENGINEER rows its master-data download stores. */
    private void login(String user) throws Exception {
        JSONObject u = new JSONObject(call("User/GetUserDetails?Userid=" + user, "")).getJSONArray("Data").getJSONObject(0);
        AppPreferences prefs = AppPreferences.getInstance(app);
        String[] keys = {"user_id", "userid", "user_name", "UserName", "comp_code", "CompanyCode", "type", "UserType",
                "managerId", "ManagerId", "managerName", "ManagerName", "branch_code", "BranchCode"};
        for (int i = 0; i < keys.length; i += 2) prefs.put(keys[i], u.getString(keys[i + 1]));
        JSONArray engineers = new JSONArray(call("home/GetEmployeeDtls?companycode=" + u.getString("CompanyCode") + "&mobile=" + user, null));
        String[] columns = {"ID", "Id", "COMP_CODE", "CompanyCode", "BRANCH_CODE", "BranchCode", "BRANCH_NAME", "BranchName",
                "DEPT_CODE", "DepartmentCode", "DEPT_NAME", "DepartmentName", "DESIGN_CODE", "DesignationCode", "EMP_CODE",
                "EmployeeCode", "EMP_NAME", "EmployeeName", "EMP_EMIAL", "EmployeeEmail", "EMP_MOBILE", "PrimaryMobileNo",
                "EMP_WHATSUPNO", "WatsAppNo", "REPORT_MANAGER", "ReportingAuthority", "MANAGER_ID", "ManagerId",
                "EMP_TYPE", "EmployeeType", "DEVICE_ID", "DeviceId", "EMP_IMAGE", "EmployeeImage"};
        DatabaseHandler db = new DatabaseHandler(app);
        db.deleteComplete("ENGINEER");
        for (int r = 0; r < engineers.length(); r++) {
            LinkedHashMap<String, String> row = new LinkedHashMap<>();
            for (int i = 0; i < columns.length; i += 2) row.put(columns[i], engineers.getJSONObject(r).getString(columns[i + 1]));
            db.insert(row, "ENGINEER");
        }
    }

    private void punch(String user, String type, String time, String lat, String lon) throws Exception {
        call("Attendance/AttendanceV1", "User_Id=" + user + "&AttendanceType=" + type + "&AttendanceDatetime=" + today + "+"
                + time.replace(' ', '+') + "&Latitude=" + lat + "&Longitude=" + lon);
    }

    private static String call(String path, String form) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("https://service.example/webApisafty/api/" + path).openConnection();
        if (form != null) {
            c.setDoOutput(true);
            c.getOutputStream().write(form.getBytes(UTF_8));
        }
        try (InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), UTF_8);
        }
    }

    private Activity open(Class<? extends Activity> screen, String status) {
        Activity a = Robolectric.buildActivity(screen, new Intent(app, screen).putExtra("status", status)).setup().get();
        RecyclerView rv = a.findViewById(R.id.location_recyclerview);
        idleUntil(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > 0 && rv.getChildCount() > 0, 10000);
        return a;
    }

    /** Each row as name|date|address, as shown. */
    private List<String> list(Class<? extends Activity> screen, String status) {
        List<String> out = new ArrayList<>();
        for (View row : rowsOf(open(screen, status), R.id.location_recyclerview))
            out.add(text(row, R.id.name) + "|" + text(row, R.id.date) + "|" + text(row, R.id.address));
        return out;
    }

    private static List<View> rowsOf(Activity a, int listId) {
        RecyclerView rv = a.findViewById(listId);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) rows.add(rv.getChildAt(i));
        return rows;
    }

    private static GoogleMap map(FragmentActivity a, int id) {
        GoogleMap[] map = new GoogleMap[1];
        ((SupportMapFragment) a.getSupportFragmentManager().findFragmentById(id)).getMapAsync(m -> map[0] = m);
        idleUntil(() -> map[0] != null && !map[0].getMarkers().isEmpty() || ShadowToast.getTextOfLatestToast() != null, 10000);
        return map[0];
    }

    private static String markers(GoogleMap map) {
        List<String> out = new ArrayList<>();
        for (Marker m : map.getMarkers()) out.add(m.getTitle() + "@" + m.getPosition().latitude + "," + m.getPosition().longitude);
        return String.join(" ", out);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    private static String texts(Activity a, int... ids) {
        List<String> out = new ArrayList<>();
        for (int id : ids) out.add(text(a, id));
        return String.join(" ", out);
    }
}
