/*
 * Drives AttendancePage IN and OUT end to end. Each test points the camera at a PNG drawn here,
 * confirms the page's dialog, builds FaceDetectActivity from the Intent the page started, captures
 * and hands the result back to the page. It then checks the attendance rows and user picture that
 * StandInServer holds. The clock window is steered through the default time zone, and the camera
 * through a system property. setUp and tearDown set both per test and restore them.
 */
package com.obrelix.addtrack.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.obrelix.addtrack.TestSupport.idleUntil;

import android.Manifest;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import org.robolectric.RuntimeEnvironment;
import com.obrelix.addtrack.FaceDetectActivity;
import com.obrelix.addtrack.MediaStoreStandIn;
import com.obrelix.addtrack.R;
import com.obrelix.addtrack.TestSupport;
import com.obrelix.addtrack.util.AppPreferences;
import java.io.File;
import java.time.Duration;
import java.io.FileOutputStream;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import standin.StandInServer;

/** AttendancePage's IN/OUT with the face check and FaceDetectActivity's capture: a User logs in and taps the attendance tile. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AttendancePageTest {
    /**
     * Captured when JUnit builds the instance for each test, before setUp changes the zone, so
     * tearDown can put it back.
     */
    private final TimeZone zone = TimeZone.getDefault();

    @BeforeClass
    public static void server() {
        TestSupport.server();
    }

    @Before
    public void setUp() {
        // Each test starts from the seeded server state, so an IN left by one test cannot show
        // fab_out in the next.
        StandInServer.reset();
        // The page reads the wall clock (Calendar.getInstance(), default zone) and allows 09:00-21:00:
        // the device is put in a zone where it is now midday; the clock itself is left alone.
        TimeZone.setDefault(zoneAt(12));
        MediaStoreStandIn.install();
        // Granted up front so neither the page nor the face screen stops at a permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.READ_MEDIA_VIDEO);
    }

    @After
    public void tearDown() {
        TimeZone.setDefault(zone);
        // Clears the picture path so a later test class does not see a face left from this one.
        System.clearProperty("addtrack.camera.image");
    }

    /** First day: IN makes the face the stored picture; on the screen opened again, OUT with the same face matches it. */
    @Test
    public void inWithFirstProfilePictureThenOutWithMatchingFace() throws Exception {
        // The picture the first IN stores is taken from the same face that OUT later compares
        // against.
        HomePage home = TestSupport.login("9000000008", "user123");
        camera(face(false));

        AttendancePage page = open(home);
        punch(page, R.id.fab_in);
        // fab_out turning visible is the sign that the IN reply has come back and the page has
        // switched state.
        idleUntil(() -> page.findViewById(R.id.fab_out).getVisibility() == View.VISIBLE, 20000);
        assertEquals(2, alerts("In attendance recorded"));
        assertFalse(String.valueOf(TestSupport.user("9000000008").get("UserImage")).isEmpty());
        assertEquals("IN", record("9000000008").get("InTimeAttandance"));

        AttendancePage later = open(home);
        assertEquals(View.VISIBLE, later.findViewById(R.id.fab_out).getVisibility());
        punch(later, R.id.fab_out);
        idleUntil(() -> later.findViewById(R.id.fab_in).getVisibility() == View.VISIBLE, 20000);
        assertEquals("OUT", record("9000000008").get("OutTimeAttandance"));
        // The default "x" tells an empty stored value apart from a missing key: OUT must leave
        // In_Time present but empty.
        assertEquals("", AppPreferences.getInstance().getString("In_Time", "x"));
    }

    /** After a first IN, OUT on the same screen compares with the picture that IN stored: another face is refused. */
    @Test
    public void outOnTheSameScreenComparesWithTheFirstPicture() throws Exception {
        AttendancePage page = open(TestSupport.login("9000000008", "user123"));
        camera(face(false));
        punch(page, R.id.fab_in);
        idleUntil(() -> page.findViewById(R.id.fab_out).getVisibility() == View.VISIBLE, 20000);
        // Kept so the refused OUT can be shown to leave the stored picture unchanged.
        Object stored = TestSupport.user("9000000008").get("UserImage");

        camera(face(true));
        punch(page, R.id.fab_out);
        idleUntil(() -> "Faces Do Not Match!".equals(ShadowToast.getTextOfLatestToast()), 20000);
        // Still empty, so no OUT row was written for the refused face.
        assertEquals("", record("9000000008").get("OutTimeAttandance"));
        assertEquals(stored, TestSupport.user("9000000008").get("UserImage"));
    }

    /**
     * The user logs in under the midday zone from setUp. The zone only moves to 22:00 before the
     * page opens, so the page is the one that refuses. Its refusal dialog appears, no "Do you
     * want" confirmation is shown, and no face screen is started.
     */
    @Test
    public void outsideTheTimeWindowNoAttendance() {
        HomePage home = TestSupport.login("9000000004", "user123");
        TimeZone.setDefault(zoneAt(22));
        AttendancePage page = open(home);
        page.findViewById(R.id.fab_in).performClick();
        assertEquals(1, alerts(page.getString(R.string.attendance_log_in)));
        assertEquals(0, alerts("Do you want"));
        assertNull(TestSupport.nextStarted());
    }

    /** FaceDetectActivity as IN opens it: its status follows what the camera sees, and Retake starts it again. */
    @Test
    public void faceScreenStatusFollowsTheCameraAndRetakeRestartsIt() throws Exception {
        FaceDetectActivity face = faceScreen(open(TestSupport.login("9000000004", "user123")), R.id.fab_in).get();
        TextView status = face.findViewById(R.id.faceStatusTv);
        // white and skin are the background and face colours for the drawn frames below.
        int white = Color.WHITE, skin = Color.rgb(230, 190, 150);
        // A white face on white with no eyes leaves only the mouth bar to see, and the status
        // reports no face.
        assertEquals("Face not detected", see(status, save(draw(white, white, false, 0))));
        assertEquals("Please open your eyes", see(status, save(draw(white, skin, false, 0))));
        // The same face with eyes, turned 30 degrees about its centre, gives the straightness
        // message.
        assertEquals("Face is not straight, make sure your face straight", see(status, save(draw(white, skin, true, 30))));
        assertEquals("Face Detected", see(status, face(false)));
        face.findViewById(R.id.captureIB).performClick();
        idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(), 20000);
        // The camera is switched to a blank frame before Retake, so the restarted capture can be
        // seen to read new frames.
        camera(save(draw(white, white, false, 0)));
        ShadowDialog.getLatestDialog().findViewById(R.id.btnCancel).performClick();
        assertEquals("Face not detected", see(status, save(draw(white, white, false, 0))));
    }

    /** Points the camera at a picture, lets a frame pass and gives the status the screen then shows. */
    private static String see(TextView status, File picture) {
        camera(picture);
        // The half-second lets the capture's next frame fall due, and idle() then runs whatever it
        // posted before the status is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        shadowOf(Looper.getMainLooper()).idle();
        return status.getText().toString();
    }

    /** AttendancePage from the attendance tile, once its status reply is in. */
    private static AttendancePage open(HomePage home) {
        AttendancePage page = TestSupport.start(AttendancePage.class, TestSupport.tile(home, R.id.attendance));
        // Taken right after start, this is the progress dialog the page shows while its status
        // request runs.
        Dialog progress = ShadowDialog.getLatestDialog();
        // Once that dialog closes, fab_in and fab_out reflect the reply.
        idleUntil(() -> !progress.isShowing(), 20000);
        return page;
    }

    /** Taps IN/OUT and says Yes: FaceDetectActivity from the Intent the page started for its result. */
    private static ActivityController<FaceDetectActivity> faceScreen(AttendancePage page, int button) {
        page.findViewById(button).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling lets the Yes handler run startActivityForResult, so nextStartedForResult finds
        // the Intent.
        shadowOf(Looper.getMainLooper()).idle();
        // setup() takes the face screen through create, start and resume, so its camera begins
        // delivering frames.
        return Robolectric.buildActivity(FaceDetectActivity.class, TestSupport.nextStartedForResult(page).intent).setup();
    }

    /** Takes the face picture in FaceDetectActivity and hands its result back to the page. */
    private static void punch(AttendancePage page, int button) {
        FaceDetectActivity face = faceScreen(page, button).get();
        View capture = face.findViewById(R.id.captureIB);
        // The capture button is enabled only after a frame is judged usable, so this waits out
        // detection.
        idleUntil(capture::isEnabled, 20000);
        assertEquals("Face Detected", ((TextView) face.findViewById(R.id.faceStatusTv)).getText().toString());
        capture.performClick();
        idleUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.btnOk) != null, 20000);
        ShadowDialog.getLatestDialog().findViewById(R.id.btnOk).performClick();
        // Passes the face screen's own Intent, result code and data to the page, as the system
        // would on return.
        shadowOf(page).receiveResult(face.getIntent(), shadowOf(face).getResultCode(), shadowOf(face).getResultIntent());
    }

    /**
     * Counts every dialog shown so far whose message or AppCompat title contains the text, so
     * earlier dialogs in the same test count too.
     */
    private static long alerts(String text) {
        return ShadowDialog.getShownDialogs().stream().filter(d -> {
            TextView v = d.findViewById(android.R.id.message);
            View t = d.findViewById(androidx.appcompat.R.id.alertTitle);
            return (v != null && v.getText().toString().contains(text))
                    || (t instanceof TextView && ((TextView) t).getText().toString().contains(text));
        }).count();
    }

    /** A zone in which the wall clock now shows the given hour. */
    private static TimeZone zoneAt(int hour) {
        // Minutes since UTC midnight. At 15:30 UTC this is 930, and for hour 12 the offset is 720
        // - 930 = -210, giving GMT-03:30.
        long minute = System.currentTimeMillis() / 60000 % 1440;
        long offset = hour * 60 - minute;
        // This keeps the offset within +14:00. At 01:00 UTC, hour 22 gives 1320 - 60 = 1260, which
        // becomes -180: GMT-03:00, where it is 22:00 the day before.
        if (offset > 840) offset -= 1440;
        // This gives custom IDs such as GMT+05:30. Seconds are ignored, so the local time is just
        // past the whole hour.
        return TimeZone.getTimeZone(String.format("GMT%s%02d:%02d", offset < 0 ? "-" : "+", Math.abs(offset) / 60, Math.abs(offset) % 60));
    }

    /** Two faces: a light face with dark eyes and mouth on white, or a pale face on navy. */
    private static Bitmap draw(boolean other) {
        // Both faces have eyes and no tilt. They differ only in colours, which is what the page's
        // face comparison tells apart.
        return draw(other ? Color.rgb(20, 20, 60) : Color.WHITE, other ? Color.rgb(240, 230, 200) : Color.rgb(230, 190, 150), true, 0);
    }

    private static Bitmap draw(int background, int skin, boolean eyes, float tilt) {
        Bitmap b = Bitmap.createBitmap(480, 640, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);
        Paint p = new Paint();
        c.drawColor(background);
        // The rotation is about (240, 300), the centre of the face oval below, so tilt turns the
        // face in place.
        c.rotate(tilt, 240, 300);
        p.setColor(skin);
        c.drawOval(new RectF(120, 140, 360, 460), p);
        // The same dark colour serves for both the eyes and the mouth.
        p.setColor(Color.rgb(30, 30, 30));
        if (eyes) {
            c.drawCircle(195, 260, 18, p);
            c.drawCircle(285, 260, 18, p);
        }
        // The mouth is drawn in every frame, even when the face has no eyes or the same colour as
        // the background.
        c.drawRect(200, 370, 280, 390, p);
        return b;
    }

    private static File face(boolean other) throws Exception {
        return save(draw(other));
    }

    private static File save(Bitmap picture) throws Exception {
        // Each call makes a new temp file, so a frame already pointed at is never overwritten.
        File f = File.createTempFile("face", ".png");
        try (FileOutputStream out = new FileOutputStream(f)) {
            // The PNG is lossless, so the frame the camera reads has exactly the drawn colours.
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return f;
    }

    private static void camera(File picture) {
        // The face screen reads its frame from this property, as the tests set it and as see()
        // relies on.
        System.setProperty("addtrack.camera.image", picture.getPath());
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> record(String id) {
        // Rows are scanned in order and the last match is kept, so the latest row for the user
        // wins. With no row for the user the result is null.
        Map<String, Object> last = null;
        for (Map<String, Object> a : (List<Map<String, Object>>) StandInServer.state().get("attendance")) {
            if (id.equals(a.get("UserId"))) last = a;
        }
        return last;
    }
}
