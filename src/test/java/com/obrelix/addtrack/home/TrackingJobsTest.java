/*
 * Covers the dashboard, the employee lists, the attendance location lists, the tracking lists and
 * their maps, entering each through the login of a role that can see it. Before each test
 * StandInServer is reset and four punches for today are posted to its API over HTTP, while the
 * tracks already in its state stay as they are. The Manager's screens are expected to count and
 * show her team only, the Admin's the whole company. Lists are read as name|date|address strings
 * and maps as title@lat,lng strings, so a whole screen compares in one assertion.
 */
package com.obrelix.addtrack.home;

import static com.obrelix.addtrack.TestSupport.drawer;
import static com.obrelix.addtrack.TestSupport.idleUntil;
import static com.obrelix.addtrack.TestSupport.login;
import static com.obrelix.addtrack.TestSupport.network;
import static com.obrelix.addtrack.TestSupport.nextStarted;
import static com.obrelix.addtrack.TestSupport.start;
import static com.obrelix.addtrack.TestSupport.text;
import static com.obrelix.addtrack.TestSupport.tile;
import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SearchView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.obrelix.addtrack.R;
import com.obrelix.addtrack.TestSupport;
import com.obrelix.addtrack.database.DatabaseHandler;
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
import java.util.Map;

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

/** Dashboard, employee lists, location and tracking lists and maps, each entered through the login of a role that has it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class TrackingJobsTest {
    /**
     * Login numbers of the Admin and Manager roles; each password appears where that role logs in.
     */
    private static final String ADMIN = "9000000001", MANAGER = "9000000002";
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The dd-MM-yyyy form the lists show, with Locale.US so the digits are ASCII whatever the
     * default locale.
     */
    private final String today = new SimpleDateFormat("dd-MM-yyyy", Locale.US).format(new Date());

    @BeforeClass
    public static void server() {
        TestSupport.server();
    }

    /** Today: Ravi in and out, Sunil and Kiran in; the seed's tracks stay. */
    @Before
    public void punches() throws Exception {
        StandInServer.reset();
        // One User punches in and out, so the OUT list holds one row while the IN list holds
        // three.
        punch("9000000003", "IN", "09:30 AM", "20.2961", "85.8245");
        punch("9000000003", "OUT", "06:00 PM", "20.3550", "85.8190");
        punch("9000000004", "IN", "09:45 AM", "20.2700", "85.8400");
        punch("9000000006", "IN", "10:00 AM", "20.3000", "85.8500");
    }

    /** The Manager's dashboard (her tile) counts her team; each employee tile lists the team her login stored. */
    @Test
    public void dashboardCountsAndEmployeeLists() {
        DashboardPage page = start(DashboardPage.class, tile(login(MANAGER, "manager123"), R.id.dashboard));
        DatabaseHandler db = new DatabaseHandler(app);
        // Waits for every counter, since each comes from its own request: the first two numeric,
        // the Present list stored locally and the complaint counters no longer all zero.
        idleUntil(() -> text(page, R.id.complete).matches("\\d+") && text(page, R.id.register).matches("\\d+")
                && db.getTotalEmployeesList("Present") != null
                && !texts(page, R.id.complain, R.id.resolve, R.id.pending, R.id.complete).equals("0 0 0 0"), 10000);
        // The Manager's team: three registered, two present, one absent, two IN locations, two
        // current, one OUT and two tracked.
        assertEquals("3 2 1 2 2 1 2", texts(page, R.id.register, R.id.present, R.id.absent, R.id.in_location,
                R.id.cur_location, R.id.out_location, R.id.tracker));
        assertEquals("3 1 1 0", texts(page, R.id.complain, R.id.resolve, R.id.pending, R.id.complete));
        String[] lists = {"Ravi Sahu,Sunil Nayak,Deepak Jena", "Ravi Sahu,Sunil Nayak", "Deepak Jena"};
        int[] tiles = {R.id.register_layout, R.id.present_layout, R.id.absent_layout};
        for (int i = 0; i < 3; i++) {
            page.findViewById(tiles[i]).performClick();
            List<String> names = new ArrayList<>();
            // Each tile starts EmployeesListActivity with its own list; names are read in row
            // order.
            for (View row : rowsOf(start(EmployeesListActivity.class, nextStarted()), R.id.list_item)) names.add(text(row, R.id.name));
            assertEquals(lists[i], String.join(",", names));
        }
    }

    /** The Admin's IN, OUT and current-location lists from the dashboard, the tracking list from its tile: the whole company. */
    @Test
    public void locationAndTrackingLists() {
        HomePage home = login(ADMIN, "admin123");
        DashboardPage page = start(DashboardPage.class, tile(home, R.id.dashboard));
        // IN rows follow punch order, each with today's date and its time; the address is empty,
        // hence the trailing bar.
        assertEquals(List.of("Ravi Sahu|Dt: " + today + " , 09:30 AM|", "Sunil Nayak|Dt: " + today + " , 09:45 AM|",
                "Kiran Patel|Dt: " + today + " , 10:00 AM|"), list(open(page, R.id.in_location_layout, EmployeesLocationList.class)));
        assertEquals(List.of("Ravi Sahu|Dt: " + today + " , 06:00 PM|"), list(open(page, R.id.out_location_layout, EmployeesLocationList.class)));
        List<String> latest = List.of("Ravi Sahu|Dt: 15-12-2026 , 12:30 PM|", "Sunil Nayak|Dt: 15-12-2026 , 01:45 PM|",
                "Priya Mishra|Dt: 15-12-2026 , 03:10 PM|");
        // The current location and tracking lists both show each employee's latest seeded track,
        // so one expected list serves both.
        assertEquals(latest, list(open(page, R.id.cur_location_layout, EmpCurLocationList.class)));
        assertEquals(latest, list(open(home, R.id.tracker, EmployeeTrackingList.class)));
    }

    /** Without a network each list screen sends to the no-internet screen and closes. */
    @Test
    public void listsOfflineGoToTheNoInternetScreen() {
        DashboardPage page = start(DashboardPage.class, tile(login(ADMIN, "admin123"), R.id.dashboard));
        // The network goes off after the dashboard is up, so only the list screens load offline.
        network(false);
        int[] tiles = {R.id.in_location_layout, R.id.cur_location_layout, R.id.tracking_layout};
        List<Class<? extends Activity>> screens = List.of(EmployeesLocationList.class, EmpCurLocationList.class, EmployeeTrackingList.class);
        for (int i = 0; i < 3; i++) {
            page.findViewById(tiles[i]).performClick();
            Activity a = start(screens.get(i), nextStarted());
            shadowOf(a.getMainLooper()).idle();
            // Each list screen must start InternetConnection and finish itself.
            assertEquals(InternetConnection.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
            assertTrue(a.isFinishing());
        }
    }

    /** Admin: the IN list's location icon opens one marker, the tracking list's the path; the drawer's IN map holds the company. */
    @Test
    public void maps() {
        HomePage home = login(ADMIN, "admin123");
        Activity in = open(start(DashboardPage.class, tile(home, R.id.dashboard)), R.id.in_location_layout, EmployeesLocationList.class);
        rowsOf(in, R.id.location_recyclerview).get(0).findViewById(R.id.emp_location).performClick();
        GoogleMap map = map(start(EmployeeLocation.class, nextStarted()), R.id.map);
        assertEquals("Ravi Sahu@20.2961,85.8245", markers(map));
        // 12 is the camera zoom the single-marker map is expected to use.
        assertEquals(12f, map.getCameraPosition().zoom, 0);

        Activity tracking = open(home, R.id.tracker, EmployeeTrackingList.class);
        rowsOf(tracking, R.id.location_recyclerview).get(0).findViewById(R.id.emp_location).performClick();
        map = map(start(SingleEmployeeTracking.class, nextStarted()), R.id.map);
        // Path markers have no title; doubles print without trailing zeros, so 20.3550 appears as
        // 20.355 and 85.8190 as 85.819.
        assertEquals("null@20.2961,85.8245 null@20.3205,85.819 null@20.355,85.819", markers(map));
        // The path is checked on the last polyline added: the same three points, in order.
        List<LatLng> line = map.getPolylines().get(map.getPolylines().size() - 1).getPoints();
        assertEquals(Arrays.asList(new LatLng(20.2961, 85.8245), new LatLng(20.3205, 85.819), new LatLng(20.355, 85.819)), line);

        map = map(start(EmpInTimeLocation.class, drawer(home, R.id.location)), R.id.map);
        // Each marker of the drawer's IN map has a title of the name, a comma and a second value
        // that is null here.
        assertEquals("Ravi Sahu,null@20.2961,85.8245 Sunil Nayak,null@20.27,85.84 Kiran Patel,null@20.3,85.85", markers(map));
    }

    /**
     * The Manager's IN map (drawer) and OUT map (nothing starts it: by its Intent) show her own engineers' punches;
     * with no OUT punch the OUT map says so and goes to the dashboard.
     */
    @Test
    public void managerMapsShowHerTeam() {
        HomePage home = login(MANAGER, "manager123");
        EmpInTimeLocation in = start(EmpInTimeLocation.class, drawer(home, R.id.location));
        assertEquals("Ravi Sahu,null@20.2961,85.8245 Sunil Nayak,null@20.27,85.84", markers(map(in, R.id.map)));
        // The counter shows two, one per team member who punched in.
        assertEquals("2", text(in, R.id.numbers));
        EmpOutTimeLocation out = Robolectric.buildActivity(EmpOutTimeLocation.class, new Intent(app, EmpOutTimeLocation.class)).setup().get();
        assertEquals("Ravi Sahu,null@20.355,85.819", markers(map(out, R.id.out_map)));

        // Emptying attendance leaves no OUT punch, so the OUT map toasts and starts the dashboard.
        StandInServer.state().put("attendance", new ArrayList<>());
        Robolectric.buildActivity(EmpOutTimeLocation.class, new Intent(app, EmpOutTimeLocation.class)).setup();
        idleUntil(() -> "There is no Data".equals(ShadowToast.getTextOfLatestToast()), 10000);
        assertEquals(DashboardPage.class.getName(), nextStarted().getComponent().getClassName());
    }

    /** A User's login sends the phone's fix to AddTrack; the Admin's tracking list (her tile) shows it; her own login sends none. */
    @Test
    public void loginSendsThePhonesPosition() {
        TestSupport.signIn("9000000003", "user123");
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(20.3125);
        fix.setLongitude(85.8333);
        fix.setTime(System.currentTimeMillis());
        // The position is posted before HomePage starts, so it is there when the login sends it.
        shadowOf(app.getSystemService(LocationManager.class)).simulateLocation(fix);
        start(HomePage.class, nextStarted());
        List<Map<String, Object>> tracks = table("tracks");
        // Six tracks are seeded; the User's login adds the seventh.
        idleUntil(() -> tracks.size() == 7, 10000);
        Map<String, Object> point = tracks.get(6);
        assertEquals("9000000003 20.3125 85.8333", point.get("UserId") + " " + point.get("Latitude") + " " + point.get("Longitude"));

        List<String> rows = list(open(login(ADMIN, "admin123"), R.id.tracker, EmployeeTrackingList.class));
        // The Admin's tracking list shows that newest point first, with its stored date and time.
        assertEquals("Ravi Sahu|Dt: " + point.get("Date") + " , " + point.get("Time") + "|", rows.get(0));
        // Still seven after the Admin's login, so that login sent no position.
        assertEquals(7, tracks.size());
    }

    /** HR's own login stores the company's employees: Manage Employees (her tile) lists them, one new on the backend too, and filters. */
    @Test
    public void hrManagesTheCompanysEmployees() {
        // A copy of an existing user with a new id, name and code, added to users before the HR
        // login fetches the company's employees.
        Map<String, Object> nisha = new LinkedHashMap<>(TestSupport.user("9000000008"));
        nisha.putAll(Map.of("userid", "9000000009", "UserName", "Nisha Roy", "EmployeeCode", "EMP009"));
        table("users").add(nisha);
        ManageEmployeeActivity employees = start(ManageEmployeeActivity.class, tile(login("9000000007", "hr123"), R.id.manageEmployeeLl));
        LinearLayout rows = employees.findViewById(R.id.linear);
        assertEquals("9", text(employees, R.id.employeeCounterTv));
        // The added employee shows up as the ninth row.
        assertEquals("Nisha Roy", text(rows.getChildAt(8), R.id.name));
        ((SearchView) employees.findViewById(R.id.simpleSearchView)).setQuery("ravi", false);
        // The lower-case query "ravi" matches regardless of case, leaving one row and a counter of
        // 1.
        assertEquals("1 Ravi Sahu", text(employees, R.id.employeeCounterTv) + " " + text(rows.getChildAt(0), R.id.name));
    }

    private void punch(String user, String type, String time, String lat, String lon) throws Exception {
        // Form-encoded body: spaces in the time become '+' as form encoding requires, and '+' also
        // joins the date to the time.
        call("Attendance/AttendanceV1", "User_Id=" + user + "&AttendanceType=" + type + "&AttendanceDatetime=" + today + "+"
                + time.replace(' ', '+') + "&Latitude=" + lat + "&Longitude=" + lon);
    }

    private static String call(String path, String form) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("https://service.example/webApisafty/api/" + path).openConnection();
        // setDoOutput switches HttpURLConnection to POST; with a null form the call stays a GET.
        if (form != null) {
            c.setDoOutput(true);
            c.getOutputStream().write(form.getBytes(UTF_8));
        }
        // Reading the response sends the request; an error status throws here and fails the setup.
        try (InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), UTF_8);
        }
    }

    /** Taps a tile; the list screen it started, once its rows are laid out. */
    private static Activity open(Activity from, int tile, Class<? extends Activity> screen) {
        from.findViewById(tile).performClick();
        // Starts the list screen with the Intent the tile produced.
        Activity a = start(screen, nextStarted());
        RecyclerView rv = a.findViewById(R.id.location_recyclerview);
        // Waits until the adapter is set, has items and has laid out rows, because rowsOf reads
        // only laid-out children.
        idleUntil(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > 0 && rv.getChildCount() > 0, 10000);
        return a;
    }

    /** Each row as name|date|address, as shown. */
    private static List<String> list(Activity a) {
        List<String> out = new ArrayList<>();
        for (View row : rowsOf(a, R.id.location_recyclerview))
            out.add(text(row, R.id.name) + "|" + text(row, R.id.date) + "|" + text(row, R.id.address));
        return out;
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> table(String name) {
        return (List<Map<String, Object>>) StandInServer.state().get(name);
    }

    private static List<View> rowsOf(Activity a, int listId) {
        RecyclerView rv = a.findViewById(listId);
        List<View> rows = new ArrayList<>();
        // Only rows RecyclerView has laid out are collected; the tall screen from @Config keeps
        // every row on screen.
        for (int i = 0; i < rv.getChildCount(); i++) rows.add(rv.getChildAt(i));
        return rows;
    }

    private static GoogleMap map(FragmentActivity a, int id) {
        // getMapAsync delivers the map through a callback; the one-slot array keeps it for the
        // wait below.
        GoogleMap[] map = new GoogleMap[1];
        ((SupportMapFragment) a.getSupportFragmentManager().findFragmentById(id)).getMapAsync(m -> map[0] = m);
        // Waits for markers as well, since they are added after the map is ready.
        idleUntil(() -> map[0] != null && !map[0].getMarkers().isEmpty(), 10000);
        return map[0];
    }

    private static String markers(GoogleMap map) {
        List<String> out = new ArrayList<>();
        // An unset title prints as "null"; positions print with Java's default double formatting.
        for (Marker m : map.getMarkers()) out.add(m.getTitle() + "@" + m.getPosition().latitude + "," + m.getPosition().longitude);
        return String.join(" ", out);
    }

    private static String texts(Activity a, int... ids) {
        List<String> out = new ArrayList<>();
        for (int id : ids) out.add(text(a, id));
        return String.join(" ", out);
    }
}
