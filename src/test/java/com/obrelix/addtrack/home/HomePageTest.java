/*
 * Checks HomePage for each login role: which tiles and drawer items show, what they open, the back
 * handling, both logout paths, push-token upload and messages, the network banner, and the version
 * and device checks. Every test reseeds StandInServer and logs in through TestSupport, and follows
 * taps with TestSupport.nextStarted to see the started intent. The shown helper reduces a screen
 * to one comparable string, and assertLoggedOut holds the checks shared by every logout path.
 */
package com.obrelix.addtrack.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.RemoteMessage;
import com.obrelix.addtrack.LoginActivity;
import com.obrelix.addtrack.ProdAssembleListActivity;
import com.obrelix.addtrack.R;
import com.obrelix.addtrack.TestSupport;
import com.obrelix.addtrack.service.MyFirebaseMessagingService;
import com.obrelix.addtrack.util.AppPreferences;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Calendar;
import java.util.Map;

import standin.StandInServer;

/** HomePage by role: its tiles and drawer, the screens they open, logout and push messages. */
@RunWith(RobolectricTestRunner.class)
public class HomePageTest {
    /**
     * The order here fixes the order of tile names in shown(), so the expected role strings list
     * tiles in this order.
     */
    private static final int[] TILES = {R.id.attendance, R.id.attendance_manger, R.id.dashboard, R.id.assignment, R.id.complain,
            R.id.notice, R.id.status, R.id.tracker, R.id.holiday, R.id.leave, R.id.productLL, R.id.manageEmployeeLl, R.id.mealBookingLl};

    @BeforeClass
    public static void server() {
        TestSupport.server();
    }

    @Before
    public void reseed() {
        // Reseeded per test because some tests change server state, such as appVersion, DeviceId
        // and FcmToken.
        StandInServer.reset();
    }

    /** The role table of init/displayUserUi/displayHrUi: tiles shown, then drawer items shown. */
    @Test
    public void eachRoleSeesItsTilesAndDrawer() {
        // Format matches shown(): each visible tile followed by a space, then "|", then a space
        // before each visible drawer item.
        String user = "attendance assignment notice status holiday leave productLL"
                + " | home attendance assignment notice status sync holiday leave product Logout";
        // Three field roles share the same expected string; each row holds mobile, password and
        // expected layout.
        String[][] roles = {
                {"9000000003", "user123", user},
                {"9000000005", "market123", user},
                {"9000000006", "mktmgr123", user},
                {"9000000001", "admin123", "dashboard complain notice status tracker holiday"
                        + " | home dashboard complain notice status tracker location holiday product Logout"},
                {"9000000002", "manager123", "attendance_manger dashboard complain notice status holiday productLL"
                        + " | home attendance dashboard complain notice status tracker location holiday leave product Logout"},
                {"9000000007", "hr123", "manageEmployeeLl mealBookingLl | home employees_setting meals_booking Logout"},
        };
        // The mobile number is the assertion message, so a failure names the role.
        for (String[] r : roles) assertEquals(r[0], r[2], shown(TestSupport.login(r[0], r[1])));
    }

    @Test
    public void tilesAndDrawerOpenTheirScreens() {
        HomePage home = TestSupport.login("9000000003", "user123");
        assertEquals(new SimpleDateFormat("EEEE dd-MMM-yyyy").format(Calendar.getInstance().getTime()),
                text(home.findViewById(R.id.date)));
        // Greeting bands: before 12 morning, before 18 afternoon, before 21 evening, else night;
        // hour 19 gives "Good Evening".
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        assertEquals(hour < 12 ? "Good Morning" : hour < 18 ? "Good Afternoon" : hour < 21 ? "Good Evening" : "Good Night",
                text(home.findViewById(R.id.message)));
        View header = ((NavigationView) home.findViewById(R.id.nav_view)).getHeaderView(0);
        // The header's version text "12" is the value that networkBannerAndDeviceAndVersionChecks
        // compares with the server's appVersion.
        assertEquals("Acme Field Services Bhubaneswar Version : 12", text(header.findViewById(R.id.comp_name)) + " "
                + text(header.findViewById(R.id.branch_name)) + " " + text(header.findViewById(R.id.version_name)));

        assertOpens(tap(home, R.id.assignment), TaskAssignment.class);
        assertOpens(tap(home, R.id.productLL), ProdAssembleListActivity.class);
        assertOpens(drawer(home, R.id.status), StatusActivity.class);
        assertOpens(drawer(home, R.id.leave), LeaveActivity.class);
        DrawerLayout drawer = home.findViewById(R.id.drawer_layout);
        drawer.openDrawer(GravityCompat.START, false);
        // With the drawer open, back only closes the drawer and the home screen stays.
        home.getOnBackPressedDispatcher().onBackPressed();
        assertFalse(home.isFinishing());
        drawer.closeDrawer(GravityCompat.START, false);
        // With the drawer closed, the same back press finishes the home screen.
        home.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(home.isFinishing());

        assertOpens(tap(TestSupport.login("9000000005", "market123"), R.id.assignment), VisitPlanActivity.class);
        HomePage admin = TestSupport.login("9000000001", "admin123");
        assertOpens(tap(admin, R.id.complain), ComplainRegByAdmin.class);
        // The admin tracker tile is checked by its "status" extra rather than by its target class.
        assertEquals("TRACKING", tap(admin, R.id.tracker).getStringExtra("status"));

        HomePage hr = TestSupport.login("9000000007", "hr123");
        assertOpens(tap(hr, R.id.mealBookingLl), MealBookingActivity.class);
        assertOpens(drawer(hr, R.id.meals_booking), MealBookingActivity.class);
        assertOpens(drawer(hr, R.id.employees_setting), ManageEmployeeActivity.class);
        assertOpens(tap(hr, R.id.manageEmployeeLl), ManageEmployeeActivity.class);
    }

    @Test
    public void logoutFromMenuAndDrawer() {
        HomePage home = TestSupport.login("9000000003", "user123");
        shadowOf(home).clickMenuItem(R.id.action_logout);
        confirm();
        assertLoggedOut(home);

        home = TestSupport.login("9000000003", "user123");
        drawer(home, R.id.Logout);
        confirm();
        assertLoggedOut(home);
    }

    @Test
    public void pushTokenReachesTheServerAndMessagesShow() {
        MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);
        // The token is taken before login so the test can wait for login to upload this exact
        // value as FcmToken.
        String token = FirebaseMessaging.getInstance().getToken().getResult();
        TestSupport.login("9000000003", "user123");
        TestSupport.idleUntil(() -> token.equals(TestSupport.user("9000000003").get("FcmToken")), 10000);

        service.onNewToken(token);
        // onNewToken is expected to subscribe the device to the "global" topic.
        assertTrue(FirebaseMessaging.getInstance().getSubscribedTopics().contains("global"));
        // The message text is expected back as a toast, prefixed "Push notification: ".
        service.onMessageReceived(new RemoteMessage(Map.of("title", "Notice", "message", "Office closed on Friday"), null));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Push notification: Office closed on Friday", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void networkBannerAndDeviceAndVersionChecks() {
        HomePage home = TestSupport.login("9000000003", "user123");
        ConnectivityManager cm = (ConnectivityManager) home.getSystemService(Context.CONNECTIVITY_SERVICE);
        TextView banner = home.findViewById(R.id.internetTv);
        // Every registered network callback is told the network was lost; the banner only shows
        // after 2 seconds of looper time.
        for (ConnectivityManager.NetworkCallback cb : shadowOf(cm).getNetworkCallbacks()) cb.onLost(cm.getActiveNetwork());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(banner.isShown());
        assertEquals(home.getString(R.string.could_not_connect_to_internet), text(banner));
        // The token is removed before reconnecting, so the later wait proves that reconnecting
        // uploads it again.
        TestSupport.user("9000000003").remove("FcmToken");
        for (ConnectivityManager.NetworkCallback cb : shadowOf(cm).getNetworkCallbacks()) cb.onAvailable(cm.getActiveNetwork());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(home.getString(R.string.we_are_back), text(banner));
        // Another 2 seconds hides the "we are back" banner.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(banner.isShown());
        TestSupport.idleUntil(() -> TestSupport.user("9000000003").containsKey("FcmToken"), 10000);

        // The server version 13 is above the app's 12, so a fresh HomePage shows "Upgrade Now!",
        // and its negative button logs out.
        StandInServer.state().put("appVersion", "13");
        answer(Robolectric.buildActivity(HomePage.class).setup().get(), "Upgrade Now!", DialogInterface.BUTTON_NEGATIVE);
        StandInServer.state().put("appVersion", "12");
        home = TestSupport.login("9000000003", "user123");
        // A different stored device id makes a fresh HomePage show the "Alert" popup, whose
        // positive button logs out.
        TestSupport.user("9000000003").put("DeviceId", "another-phone");
        answer(Robolectric.buildActivity(HomePage.class).setup().get(), "Alert", DialogInterface.BUTTON_POSITIVE);
    }

    /** Waits for the popup titled so, presses its button, and expects the logout it leads to. */
    private static void answer(HomePage home, String title, int button) {
        // Polls until the latest dialog is an AlertDialog whose title matches, since the popup
        // appears only after the server check completes.
        TestSupport.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && title.equals(((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.alertTitle)).getText().toString()), 10000);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertLoggedOut(home);
    }

    private static String shown(HomePage home) {
        StringBuilder s = new StringBuilder();
        // Uses isShown, so a tile inside a hidden parent counts as hidden too.
        for (int id : TILES) if (home.findViewById(id).isShown()) s.append(home.getResources().getResourceEntryName(id)).append(' ');
        s.append('|');
        NavigationView nav = home.findViewById(R.id.nav_view);
        for (int i = 0; i < nav.getMenu().size(); i++) {
            MenuItem item = nav.getMenu().getItem(i);
            // Drawer items are named by their resource entry names, such as "Logout" or
            // "meals_booking".
            if (item.isVisible()) s.append(' ').append(home.getResources().getResourceEntryName(item.getItemId()));
        }
        return s.toString();
    }

    private static String text(View v) {
        return ((TextView) v).getText().toString();
    }

    private static Intent tap(HomePage home, int tile) {
        // The tile is expected to start its screen during the click, since nextStarted is read
        // right away.
        home.findViewById(tile).performClick();
        return TestSupport.nextStarted();
    }

    private static Intent drawer(HomePage home, int item) {
        ((NavigationView) home.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(item, 0);
        // Idled after the menu action so that any posted navigation runs before the started intent
        // is read.
        shadowOf(Looper.getMainLooper()).idle();
        return TestSupport.nextStarted();
    }

    private static void assertOpens(Intent started, Class<?> screen) {
        assertEquals(screen.getName(), started.getComponent().getClassName());
    }

    private static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void assertLoggedOut(HomePage home) {
        Intent login = TestSupport.nextStarted();
        assertOpens(login, LoginActivity.class);
        // The flags must be exactly NEW_TASK plus CLEAR_TASK, so the login screen replaces the
        // whole back stack.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, login.getFlags());
        // Logout resets the stored user_id to an empty string.
        assertEquals("", AppPreferences.getInstance().getString("user_id"));
        assertEquals("Logout Success", ShadowToast.getTextOfLatestToast());
        assertTrue(home.isFinishing());
    }
}
