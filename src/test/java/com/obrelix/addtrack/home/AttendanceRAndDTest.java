/*
 * Checks that AttendanceRAndD takes an IN only from a position close enough to its office point. A
 * successful IN must reach both the server's attendance list and the local ATTENDANCE table. Each
 * test fakes a GPS fix by setting the LocationManager's last known location before the screen is
 * built, so the screen reads that fix while it starts.
 */
package com.obrelix.addtrack.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static com.obrelix.addtrack.TestSupport.idleUntil;

import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import androidx.appcompat.app.AlertDialog;
import com.obrelix.addtrack.R;
import com.obrelix.addtrack.TestSupport;
import com.obrelix.addtrack.database.DatabaseHandler;
import java.util.List;
import java.util.Map;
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

/** AttendanceRAndD: IN only within 10 m of the office point, AddAttendance, the local ATTENDANCE table. */
@RunWith(RobolectricTestRunner.class)
public class AttendanceRAndDTest {
    @BeforeClass
    public static void server() {
        TestSupport.server();
    }

    /** Ravi logs in; nothing in the app starts AttendanceRAndD, so it opens by its Intent (no extras). */
    @Before
    public void login() {
        // Reseeding first means record() only ever sees rows made in the current test.
        StandInServer.reset();
        TestSupport.login("9000000003", "user123");
    }

    @Test
    public void inNearTheOffice() {
        // At this latitude, with the fixed longitude in open(), the screen accepts the IN.
        AttendanceRAndD page = open(20.36277);
        page.findViewById(R.id.fab_in).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idleUntil(() -> "Successfully given your IN Attendance".equals(ShadowToast.getTextOfLatestToast()), 20000);
        // Read through DatabaseHandler, so the local table is checked apart from the server's
        // list.
        assertEquals("IN", new DatabaseHandler(page).getAtte().getAttendance());
        assertEquals("IN", record().get("InTimeAttandance"));
        // A second screen built at the same spot starts in the OUT state, which shows that the IN
        // is remembered.
        assertEquals(View.VISIBLE, open(20.36277).findViewById(R.id.fab_out).getVisibility());
    }

    @Test
    public void tooFarFromTheOffice() {
        // At this latitude the screen refuses the IN before any confirmation dialog or request.
        AttendanceRAndD page = open(20.3637);
        page.findViewById(R.id.fab_in).performClick();
        assertEquals("You are too far from Office", ShadowToast.getTextOfLatestToast());
        // Null means no attendance row exists for the user at all.
        assertNull(record());
    }

    private static AttendanceRAndD open(double latitude) {
        LocationManager lm = RuntimeEnvironment.getApplication().getSystemService(LocationManager.class);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(latitude);
        here.setLongitude(85.891167);
        // Gives the fix the current time rather than leaving it unset.
        here.setTime(System.currentTimeMillis());
        // The provider is enabled before the location is set, so the screen sees GPS as on and has
        // a fix to read.
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        AttendanceRAndD page = Robolectric.buildActivity(AttendanceRAndD.class,
                new Intent(RuntimeEnvironment.getApplication(), AttendanceRAndD.class)).setup().get();
        // Runs work the screen posted during setup before the test taps anything.
        shadowOf(Looper.getMainLooper()).idle();
        return page;
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> record() {
        Map<String, Object> last = null;
        for (Map<String, Object> a : (List<Map<String, Object>>) StandInServer.state().get("attendance")) {
            // The row for the logged-in user that appears last in the server list is returned, or
            // null if there is none.
            if ("9000000003".equals(a.get("UserId"))) last = a;
        }
        return last;
    }
}
