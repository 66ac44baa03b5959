/*
 * Drives LoginActivity under Robolectric against StandInServer, which is started once per class
 * and reset before each test so every case sees the same seeded users. Each test signs in or taps
 * through the screen, then reads back what the app left behind: preferences, the home screen's
 * name field, the next started activity, dialogs, toasts and row counts in the local database. The
 * GPS case depends on order: TestSupport.device() grants permissions and turns GPS on, and only
 * then is the GPS provider switched off.
 */
package com.obrelix.addtrack;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.location.LocationManager;
import android.widget.TextView;

import com.obrelix.addtrack.database.DatabaseHandler;
import com.obrelix.addtrack.home.HomePage;
import com.obrelix.addtrack.util.AppPreferences;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

/** Logging in against the backend stand-in (seed users of README "Stand-ins"). */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @BeforeClass
    public static void server() {
        TestSupport.server();
    }

    @Before
    public void reseed() {
        // Reseeding before each test keeps state such as uploaded tokens or registered users from
        // leaking between cases.
        StandInServer.reset();
    }

    @Test
    public void userLogsInToHomePage() {
        HomePage home = TestSupport.login("9000000003", "user123");
        AppPreferences prefs = AppPreferences.getInstance();
        assertEquals("User", prefs.getString("type"));
        assertEquals("EMP003", prefs.getString("EmployeeCode"));
        assertEquals("Ravi Sahu", ((TextView) home.findViewById(R.id.u_name)).getText().toString());

        // Clearing queued start requests makes nextStarted() report what the fresh LoginActivity
        // starts, not the HomePage start left over from the login above.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        Robolectric.buildActivity(LoginActivity.class).setup();
        // The session the login left in preferences makes a new LoginActivity start HomePage
        // without any click.
        assertEquals(HomePage.class.getName(), TestSupport.nextStarted().getComponent().getClassName());
    }

    @Test
    public void wrongPasswordShowsTheServerMessage() {
        // Permissions and a GPS fix are in place, so the click goes on to the server instead of
        // stopping at a prompt.
        TestSupport.device();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((TextView) login.findViewById(R.id.userid)).setText("9000000003");
        ((TextView) login.findViewById(R.id.password)).setText("wrong");
        // Set before the click so Retrofit delivers the reply on the main looper that idleUntil
        // keeps idling.
        TestSupport.retrofitOnMainThread();
        login.findViewById(R.id.sign_in).performClick();
        // Waits up to 20 s for the latest dialog to have a message view, the server's reply being
        // shown in an alert.
        TestSupport.idleUntil(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(android.R.id.message) != null, 20000);
        Dialog alert = ShadowDialog.getLatestDialog();
        assertEquals("Invalid mobile number or password", ((TextView) alert.findViewById(android.R.id.message)).getText().toString());
        // Every other dialog shown, such as a progress dialog, must already be closed, leaving
        // only the alert up.
        for (Dialog d : ShadowDialog.getShownDialogs()) assertTrue(d == alert || !d.isShowing());
        // A failed login keeps the screen open for another try.
        assertFalse(login.isFinishing());
    }

    @Test
    public void permissionAndGpsPrompts() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((TextView) login.findViewById(R.id.userid)).setText("9000000003");
        ((TextView) login.findViewById(R.id.password)).setText("user123");
        login.findViewById(R.id.sign_in).performClick();
        // Nothing was granted in this test, so the click asks for permissions, READ_PHONE_STATE
        // first.
        String[] asked = shadowOf(login).getLastRequestedPermission().requestedPermissions;
        assertEquals(Manifest.permission.READ_PHONE_STATE, asked[0]);
        // Answers request code 7 with the second permission denied (-1 is PERMISSION_DENIED, 0 is
        // PERMISSION_GRANTED).
        login.onRequestPermissionsResult(7, asked, new int[] {0, -1, 0, 0, 0});
        assertEquals("Permission Denied", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());

        // Grants permissions and GPS so the next screen gets past the permission step to the GPS
        // check.
        TestSupport.device();
        LocationManager lm = (LocationManager) login.getSystemService(Context.LOCATION_SERVICE);
        // Switched off after device() turned it on, so the GPS check fails while permissions stay
        // granted.
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        LoginActivity noGps = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertTrue(ShadowToast.showedToast("Gps not enabled"));
        // The app asks to turn location on through an IntentSender request; waits up to 5 s for
        // it.
        TestSupport.idleUntil(() -> shadowOf(noGps).getLastIntentSenderRequest() != null, 5000);
        // Declining that request is answered by closing the screen.
        noGps.onActivityResult(shadowOf(noGps).getLastIntentSenderRequest().requestCode, Activity.RESULT_CANCELED, null);
        assertTrue(noGps.isFinishing());
    }

    @Test
    public void adminAndManagerFillTheMasterData() {
        TestSupport.login("9000000001", "admin123");
        // After the admin's login the tables hold 8 engineers; after the manager's they hold 3, so
        // the second login replaces rows rather than adding to them.
        assertEquals("4 2 8 5 3", counts());
        TestSupport.login("9000000002", "manager123");
        assertEquals("4 2 3 5 3", counts());
    }

    /** Rows of DEPARTMENT, BRANCH, ENGINEER, SERVICE and CLIENT. */
    private static String counts() {
        // A new handler on the application context reads the same database the app wrote during
        // login.
        DatabaseHandler db = new DatabaseHandler(RuntimeEnvironment.getApplication());
        StringBuilder s = new StringBuilder();
        // Counts are joined with single spaces in this fixed table order, giving for example "4 2
        // 8 5 3".
        for (String t : new String[] {"DEPARTMENT", "BRANCH", "ENGINEER", "SERVICE", "CLIENT"})
            s.append(s.length() > 0 ? " " : "").append(DatabaseUtils.queryNumEntries(db.getReadableDatabase(), t));
        return s.toString();
    }
}
