package com.obrelix.addtrack.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static com.obrelix.addtrack.TestSupport.idleUntil;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.provider.Settings;
import android.util.Base64;
import android.view.View;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import org.robolectric.RuntimeEnvironment;
import com.obrelix.addtrack.FaceDetectActivity;
import com.obrelix.addtrack.MediaStoreStandIn;
import com.obrelix.addtrack.R;
import com.obrelix.addtrack.TestSupport;
import com.obrelix.addtrack.util.AppPreferences;
import java.io.ByteArrayOutputStream;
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
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import standin.StandInServer;

/** AttendancePage's IN/OUT with the face check, FaceDetectActivity's capture, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AttendancePageTest {
    private final TimeZone zone = TimeZone.getDefault();

    @BeforeClass
    public static void server() {
        TestSupport.server();
    }

    @Before
    public void setUp() {
        TestSupport.retrofitOnMainThread();
        // The page reads the wall clock (Calendar.getInstance(), default zone) and allows 09:00-21:00:
        // the device is put in a zone where it is now midday; the clock itself is left alone.
        TimeZone.setDefault(zoneAt(12));
        MediaStoreStandIn.install();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_AUDIO,
                Manifest.permission.READ_MEDIA_VIDEO);
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "8ab7550cbde4316a");
        LocationManager lm = app.getSystemService(LocationManager.class);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(20.362741);
        here.setLongitude(85.891167);
        here.setTime(System.currentTimeMillis());
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
    }

    @After
    public void tearDown() {
        TimeZone.setDefault(zone);
        System.clearProperty("addtrack.camera.image");
        StandInServer.reset();
    }

    @Test
    public void inWithFirstProfilePictureThenOutWithMatchingFace() throws Exception {
        login("9000000008", "Deepak Jena", "EMP008", "B02");
        camera(face(false));

        AttendancePage page = openPage();
        punch(page, R.id.fab_in);
        idleUntil(() -> page.findViewById(R.id.fab_out).getVisibility() == View.VISIBLE, 20000);
        assertEquals(2, alerts("In attendance recorded"));
        Map<String, Object> user = user("9000000008");
        assertFalse(String.valueOf(user.get("UserImage")).isEmpty());
        assertEquals("IN", record("9000000008").get("InTimeAttandance"));

        AttendancePage later = openPage();
        assertEquals(View.VISIBLE, later.findViewById(R.id.fab_out).getVisibility());
        punch(later, R.id.fab_out);
        idleUntil(() -> later.findViewById(R.id.fab_in).getVisibility() == View.VISIBLE, 20000);
        assertEquals("OUT", record("9000000008").get("OutTimeAttandance"));
        assertEquals("", AppPreferences.getInstance().getString("In_Time", "x"));
    }

    @Test
    public void mismatchingFaceIsRefused() throws Exception {
        login("9000000004", "Sunil Nayak", "EMP004", "B01");
        Bitmap stored = Bitmap.createScaledBitmap(Bitmap.createBitmap(draw(false), 120, 140, 240, 320), 200, 200, true);
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        stored.compress(Bitmap.CompressFormat.JPEG, 100, jpeg);
        user("9000000004").put("UserImage", Base64.encodeToString(jpeg.toByteArray(), Base64.NO_WRAP));
        camera(face(true));

        AttendancePage page = openPage();
        punch(page, R.id.fab_in);
        idleUntil(() -> "Faces Do Not Match!".equals(ShadowToast.getTextOfLatestToast()), 20000);
        assertNull(record("9000000004"));
    }

    @Test
    public void outsideTheTimeWindowNoAttendance() {
        login("9000000004", "Sunil Nayak", "EMP004", "B01");
        TimeZone.setDefault(zoneAt(22));
        AttendancePage page = openPage();
        page.findViewById(R.id.fab_in).performClick();
        assertEquals(1, alerts(page.getString(R.string.attendance_log_in)));
        assertEquals(0, alerts("Do you want"));
        assertNull(shadowOf(page).getNextStartedActivity());
    }

    @Test
    public void faceScreenStatusFollowsTheCameraAndRetakeRestartsIt() throws Exception {
        FaceDetectActivity face = Robolectric.buildActivity(FaceDetectActivity.class).setup().get();
        TextView status = face.findViewById(R.id.faceStatusTv);
        int white = Color.WHITE, skin = Color.rgb(230, 190, 150);
        assertEquals("Face not detected", see(status, save(draw(white, white, false, 0))));
        assertEquals("Please open your eyes", see(status, save(draw(white, skin, false, 0))));
        assertEquals("Face is not straight, make sure your face straight", see(status, save(draw(white, skin, true, 30))));
        assertEquals("Face Detected", see(status, face(false)));
        face.findViewById(R.id.captureIB).performClick();
        idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(), 20000);
        camera(save(draw(white, white, false, 0)));
        ShadowDialog.getLatestDialog().findViewById(R.id.btnCancel).performClick();
        assertEquals("Face not detected", see(status, save(draw(white, white, false, 0))));
    }

    /** Points the camera at a picture, lets a frame pass and gives the status the screen then shows. */
    private static String see(TextView status, File picture) {
        camera(picture);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        shadowOf(Looper.getMainLooper()).idle();
        return status.getText().toString();
    }

    /** The preferences LoginActivity stores after a login. */
    private static void login(String id, String name, String code, String branch) {
        AppPreferences p = AppPreferences.getInstance(RuntimeEnvironment.getApplication());
        p.put("user_id", id);
        p.put("user_name", name);
        p.put("EmployeeCode", code);
        p.put("branch_code", branch);
        p.put("comp_code", "C001");
        p.put("managerId", "9000000002");
        p.put("managerName", "Meena Das");
        p.put("type", "User");
    }

    private static AttendancePage openPage() {
        AttendancePage page = Robolectric.buildActivity(AttendancePage.class).setup().get();
        Dialog progress = ShadowDialog.getLatestDialog();
        idleUntil(() -> !progress.isShowing(), 20000);
        return page;
    }

    /** Taps IN/OUT, says Yes, takes the face picture in FaceDetectActivity and hands its result back. */
    private static void punch(AttendancePage page, int button) {
        page.findViewById(button).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult started = shadowOf(page).getNextStartedActivityForResult();
        FaceDetectActivity face = Robolectric.buildActivity(FaceDetectActivity.class, started.intent).setup().get();
        View capture = face.findViewById(R.id.captureIB);
        idleUntil(capture::isEnabled, 20000);
        assertEquals("Face Detected", ((TextView) face.findViewById(R.id.faceStatusTv)).getText().toString());
        capture.performClick();
        idleUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.btnOk) != null, 20000);
        ShadowDialog.getLatestDialog().findViewById(R.id.btnOk).performClick();
        shadowOf(page).receiveResult(started.intent, shadowOf(face).getResultCode(), shadowOf(face).getResultIntent());
    }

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
        long minute = System.currentTimeMillis() / 60000 % 1440;
        long offset = hour * 60 - minute;
        if (offset > 840) offset -= 1440;
        return TimeZone.getTimeZone(String.format("GMT%s%02d:%02d", offset < 0 ? "-" : "+", Math.abs(offset) / 60, Math.abs(offset) % 60));
    }

    /** Two faces: a light face with dark eyes and mouth on white, or a pale face on navy. */
    private static Bitmap draw(boolean other) {
        return draw(other ? Color.rgb(20, 20, 60) : Color.WHITE, other ? Color.rgb(240, 230, 200) : Color.rgb(230, 190, 150), true, 0);
    }

    private static Bitmap draw(int background, int skin, boolean eyes, float tilt) {
        Bitmap b = Bitmap.createBitmap(480, 640, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);
        Paint p = new Paint();
        c.drawColor(background);
        c.rotate(tilt, 240, 300);
        p.setColor(skin);
        c.drawOval(new RectF(120, 140, 360, 460), p);
        p.setColor(Color.rgb(30, 30, 30));
        if (eyes) {
            c.drawCircle(195, 260, 18, p);
            c.drawCircle(285, 260, 18, p);
        }
        c.drawRect(200, 370, 280, 390, p);
        return b;
    }

    private static File face(boolean other) throws Exception {
        return save(draw(other));
    }

    private static File save(Bitmap picture) throws Exception {
        File f = File.createTempFile("face", ".png");
        try (FileOutputStream out = new FileOutputStream(f)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return f;
    }

    private static void camera(File picture) {
        System.setProperty("addtrack.camera.image", picture.getPath());
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> user(String id) {
        for (Map<String, Object> u : (List<Map<String, Object>>) StandInServer.state().get("users")) {
            if (id.equals(u.get("userid"))) return u;
        }
        throw new AssertionError(id);
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> record(String id) {
        Map<String, Object> last = null;
        for (Map<String, Object> a : (List<Map<String, Object>>) StandInServer.state().get("attendance")) {
            if (id.equals(a.get("UserId"))) last = a;
        }
        return last;
    }
}
