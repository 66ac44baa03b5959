/*
 * Walks one complaint through the engineer's work screens under Robolectric, checking after each
 * step what StandInServer holds for it. Tapping the complaint in TaskAssignment opens the screen
 * matching its WorkStatus: unset gives BeforeWork, "2" AfterWork and "3" ServiceReport, so some
 * tests set WorkStatus directly to start mid-way. Each submit shows one or two confirmation
 * dialogs, pressed with yesTo(), then starts the next screen, which next() waits for and builds
 * from the app's own Intent. Photo slots are answered as the device would: photo() returns a
 * camera thumbnail, pick() inserts a JPEG into MediaStore and returns its Uri. The helpers as,
 * rows, complaint and yes come from ComplaintsTest.
 */
package com.obrelix.addtrack.home;

import static android.Manifest.permission.*;
import static com.obrelix.addtrack.TestSupport.idleUntil;
import static com.obrelix.addtrack.home.ComplaintsTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.navigation.NavigationView;

import com.obrelix.addtrack.FullImageActivity;
import com.obrelix.addtrack.MediaStoreStandIn;
import com.obrelix.addtrack.R;
import com.obrelix.addtrack.TestSupport;
import com.obrelix.addtrack.database.DatabaseHandler;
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

import java.io.OutputStream;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import standin.StandInServer;

/** An engineer (EMP003) at work on CMP1001, the stand-in holding each step's photos and WorkStatus. */
@RunWith(RobolectricTestRunner.class)
public class ServiceWorkflowTest {
    private Application app;

    @BeforeClass
    public static void server() {
        TestSupport.server();
    }

    /** The engineer's phone (permissions, GPS and network location on, a fix far from the client) and login. */
    @Before
    public void engineer() {
        StandInServer.reset();
        // Installed before any picker result, so pick() can insert into and write to MediaStore.
        MediaStoreStandIn.install();
        app = RuntimeEnvironment.getApplication();
        TestSupport.device();
        // Permissions are granted up front so that a tap on a photo slot starts its Intent.
        shadowOf(app).grantPermissions(CAMERA, READ_MEDIA_IMAGES, READ_MEDIA_AUDIO, READ_MEDIA_VIDEO);
        shadowOf(app.getSystemService(LocationManager.class)).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        as("User", "9000000003");
    }

    @Test
    public void complaintWalkedFromBeforeWorkToResolved() {
        TestSupport.login("9000000003", "user123").findViewById(R.id.assignment).performClick();
        // The engineer has one complaint row; with no WorkStatus set yet, tapping it leads to
        // BeforeWork.
        rows(next(TaskAssignment.class), 1).get(0).findViewById(R.id.layout).performClick();

        BeforeWorkActivity bw = next(BeforeWorkActivity.class);
        photo(bw, R.id.img_first);
        bw.findViewById(R.id.btn_submit).performClick();
        // Submit asks twice, first with the client message and then with the send confirmation;
        // each text is read before Yes is pressed.
        assertEquals(bw.getString(R.string.client_message), yesTo());
        assertEquals("Press Yes to Send", yesTo());
        SpareUsedActivity su = next(SpareUsedActivity.class);
        // Once BeforeWork is sent, WorkStatus is "1" and the photo is stored under an Uploads path
        // named after the complaint and the slot.
        assertEquals("1", complaint("CMP1001").get("WorkStatus"));
        assertTrue(String.valueOf(complaint("CMP1001").get("BeforeImage1")).endsWith("/Uploads/CMP1001_BeforeImage1.jpg"));

        RecyclerView spares = su.findViewById(R.id.recyclerview_spare);
        idleUntil(() -> spares.getChildCount() == 2, 10000);
        // Checking the first of the two issued spares stores its code as SpareUsedName and moves
        // WorkStatus to "2".
        spares.getChildAt(0).findViewById(R.id.check_box).performClick();
        su.findViewById(R.id.btn_submit).performClick();
        yesTo();
        yesTo();
        SpareDemandActivity sd = next(SpareDemandActivity.class);
        assertEquals("2", complaint("CMP1001").get("WorkStatus"));
        assertEquals("SP-1001", complaint("CMP1001").get("SpareUsedName"));

        ((EditText) sd.findViewById(R.id.enterRemarkEt)).setText("Need a new relay");
        photo(sd, R.id.img_first);
        sd.findViewById(R.id.btn_submit).performClick();
        yesTo();
        AfterWorkActivity aw = next(AfterWorkActivity.class);
        // The remark is stored as a one-element list.
        assertEquals(List.of("Need a new relay"), complaint("CMP1001").get("Remarks"));

        photo(aw, R.id.img_first);
        aw.findViewById(R.id.btn_submit).performClick();
        yesTo();
        yesTo();
        ServiceReportActivity sr = next(ServiceReportActivity.class);
        assertEquals("3", complaint("CMP1001").get("WorkStatus"));

        // The service report slot takes its picture from the photo picker, not the camera.
        pick(sr, R.id.img_first);
        sr.findViewById(R.id.btn_submit).performClick();
        assertEquals("Press Yes to Resolved", yesTo());
        TaskAssignment list = next(TaskAssignment.class);
        // Resolving closes the work: WorkStatus becomes "Close" and Status "Resolved".
        assertEquals("Close", complaint("CMP1001").get("WorkStatus"));
        assertEquals("Resolved", complaint("CMP1001").get("Status"));
        SwipeRefreshLayout refresh = list.findViewById(R.id.swipe_refresh_layout);
        idleUntil(() -> !refresh.isRefreshing(), 10000);
        // With its only complaint resolved, the refreshed list ends with no adapter at all rather
        // than an empty one.
        assertNull(((RecyclerView) list.findViewById(R.id.list_item)).getAdapter());
    }

    @Test
    public void pendingServiceReportKeepsTheComplaintOnTheList() {
        // WorkStatus "3" sends the row tap straight to ServiceReport.
        complaint("CMP1001").put("WorkStatus", "3");
        rows(Robolectric.setupActivity(TaskAssignment.class), 1).get(0).findViewById(R.id.layout).performClick();
        ServiceReportActivity sr = next(ServiceReportActivity.class);
        sr.findViewById(R.id.btn_pending).performClick();
        // Pending also needs the first image; without it only a toast appears.
        assertEquals("Please upload first Image.", ShadowToast.getTextOfLatestToast());
        pick(sr, R.id.img_first);
        sr.findViewById(R.id.btn_pending).performClick();
        assertEquals("Press Yes to Pending", yesTo());
        TaskAssignment list = next(TaskAssignment.class);
        // Pending leaves WorkStatus at "3", so the complaint stays on the list and reopens
        // ServiceReport.
        assertEquals("3", complaint("CMP1001").get("WorkStatus"));
        assertEquals("Pending", complaint("CMP1001").get("Status"));
        assertEquals(1, rows(list, 1).size());
    }

    /** GPS is off when After Work opens and turned on before submit: the fix taken since is what is sent. */
    @Test
    public void afterWorkSendsTheFixTakenOnceGpsIsOn() {
        LocationManager lm = app.getSystemService(LocationManager.class);
        // With both providers off when AfterWork starts, the screen has no position at first.
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        shadowOf(lm).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        complaint("CMP1001").put("WorkStatus", "2");
        rows(Robolectric.setupActivity(TaskAssignment.class), 1).get(0).findViewById(R.id.layout).performClick();
        AfterWorkActivity aw = next(AfterWorkActivity.class);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(20.3125);
        fix.setLongitude(85.8333);
        fix.setTime(System.currentTimeMillis());
        // The location is posted only after GPS is enabled, and the assertion below requires
        // exactly these coordinates to be submitted.
        shadowOf(lm).simulateLocation(fix);

        photo(aw, R.id.img_first);
        aw.findViewById(R.id.btn_submit).performClick();
        yesTo();
        yesTo();
        next(ServiceReportActivity.class);
        assertEquals("20.3125 85.8333", complaint("CMP1001").get("AfterWorkLatitude") + " " + complaint("CMP1001").get("AfterWorkLongitude"));
    }

    @Test
    public void spareScreensShowTheRemarkHistoryAndNoIssuedParts() {
        Map<String, Object> c = complaint("CMP1001");
        // One remark and its date sit at the same index of two parallel lists.
        c.put("Remarks", new java.util.ArrayList<>(List.of("Relay burnt")));
        c.put("DemandSpearObservationDate", new java.util.ArrayList<>(List.of("2026-12-11 15:05:00")));
        // These screens are built without extras and read the complaint id from AppPreferences.
        AppPreferences.getInstance().put("complain_id", "CMP1001");
        SpareDemandActivity sd = Robolectric.setupActivity(SpareDemandActivity.class);
        View history = sd.findViewById(R.id.viewRemarksBtn);
        // The history button turns visible only once the remarks have loaded.
        idleUntil(() -> history.getVisibility() == View.VISIBLE, 10000);
        history.performClick();
        View row = ShadowDialog.getLatestDialog().findViewById(R.id.RemarksLL);
        assertEquals("Relay burnt", ((TextView) row.findViewById(R.id.remarksTv)).getText().toString());
        // The stored 24-hour 15:05 is shown in 12-hour form as 03:05 with a marker; upper-casing
        // evens out the locale's case of that marker.
        assertEquals("11/12/2026 03:05 PM", ((TextView) row.findViewById(R.id.remarksDateTv)).getText().toString().toUpperCase());

        // CMP1002 has no issued parts, so SpareUsed shows its empty-state text instead of rows.
        AppPreferences.getInstance().put("complain_id", "CMP1002");
        TextView none = Robolectric.setupActivity(SpareUsedActivity.class).findViewById(R.id.spareTxt);
        idleUntil(() -> none.getVisibility() == View.VISIBLE, 10000);
        assertEquals(sd.getString(R.string.you_have_not_issued_any_parts_for_that_complain), none.getText().toString());
    }

    @Test
    public void fullImageShowsTheSlotsOwnPhotoOrTheServersUrl() {
        rows(Robolectric.setupActivity(TaskAssignment.class), 1).get(0).findViewById(R.id.layout).performClick();
        BeforeWorkActivity bw = next(BeforeWorkActivity.class);
        photo(bw, R.id.img_first);
        bw.findViewById(R.id.img_first).performClick();
        Intent local = shadowOf(app).getNextStartedActivity();
        // A photo just taken is passed to FullImageActivity as "base64"; the 8-pixel width shows
        // the same bitmap came through.
        assertEquals("base64", local.getStringExtra("type"));
        assertEquals(8, shown(local).getBitmap().getWidth());

        bw.findViewById(R.id.btn_submit).performClick();
        yesTo();
        yesTo();
        next(SpareUsedActivity.class);
        // A fresh BeforeWork after the upload loads the saved image from the server, so the slot
        // now passes type "url" with the stored BeforeImage1 address.
        bw = Robolectric.setupActivity(BeforeWorkActivity.class);
        idleUntil(() -> !ShadowDialog.getLatestDialog().isShowing(), 10000);
        bw.findViewById(R.id.img_first).performClick();
        Intent url = shadowOf(app).getNextStartedActivity();
        assertEquals("url", url.getStringExtra("type"));
        assertEquals(complaint("CMP1001").get("BeforeImage1"), url.getStringExtra("imgUrl"));
        assertNotNull(shown(url).getBitmap()); // fetched from the stand-in by Glide

        ServiceReportActivity sr = Robolectric.setupActivity(ServiceReportActivity.class);
        // For a picked image the slot passes the picked Uri itself as imgUrl.
        Uri picked = pick(sr, R.id.img_first);
        sr.findViewById(R.id.img_first).performClick();
        Intent own = shadowOf(app).getNextStartedActivity();
        assertEquals(picked.toString(), own.getStringExtra("imgUrl"));
        assertNotNull(shown(own).getBitmap());
    }

    @Test
    public void drawerSyncSendsAStoredServiceReportAndEmptiesItsTable() {
        DatabaseHandler db = new DatabaseHandler(app);
        LinkedHashMap<String, String> row = new LinkedHashMap<>();
        row.put("USER_ID", "9000000003");
        row.put("COMPLAIN_ID", "CMP1001");
        row.put("SERVICE_REPORT_WORK_DATE", "2026-12-11 10:00:00");
        row.put("STATUS", "Resolved");
        // insert returns true once the row is stored in SERVICE_REPORT_TABLE.
        assertTrue(db.insert(row, "SERVICE_REPORT_TABLE"));
        HomePage home = TestSupport.login("9000000003", "user123");
        // Calls the drawer's handler directly with the sync menu item, as a drawer tap would; a
        // confirmation follows.
        home.onNavigationItemSelected(((NavigationView) home.findViewById(R.id.nav_view)).getMenu().findItem(R.id.sync));
        yes();
        idleUntil(() -> "Service Report data send Successfully".equals(ShadowToast.getTextOfLatestToast()), 10000);
        // checkTable returning false means the table has no rows left once the report was sent.
        assertFalse(db.checkTable("SERVICE_REPORT_TABLE"));
        assertEquals("Resolved", complaint("CMP1001").get("Status"));
    }

    /** Presses Yes/OK on the dialog on top and gives its message. */
    private static String yesTo() {
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        // Read before pressing, since the button dismisses the dialog.
        String message = String.valueOf(((TextView) d.findViewById(android.R.id.message)).getText());
        yes();
        // Idling lets the click's work and any following dialog run before the caller looks again.
        shadowOf(Looper.getMainLooper()).idle();
        return message;
    }

    /** Waits for the screen the app starts next and opens it with the app's own Intent. */
    private <T extends Activity> T next(Class<T> screen) {
        // A one-slot array lets the lambda keep the Intent it polls for.
        Intent[] started = new Intent[1];
        idleUntil(() -> (started[0] = TestSupport.nextStarted()) != null, 10000);
        assertEquals(screen.getName(), started[0].getComponent().getClassName());
        // Building from the started Intent keeps its extras, as a real start would.
        return Robolectric.buildActivity(screen, started[0]).setup().get();
    }

    /** FullImageActivity's picture once it has been drawn from the Intent. */
    private static BitmapDrawable shown(Intent i) {
        ImageView view = Robolectric.buildActivity(FullImageActivity.class, i).setup().get().findViewById(R.id.workImgView);
        // The image may arrive later; the wait ends once the view holds a bitmap.
        idleUntil(() -> view.getDrawable() instanceof BitmapDrawable, 10000);
        return (BitmapDrawable) view.getDrawable();
    }

    private static Bitmap picture() {
        // 8 by 8 pixels, the width checked when the photo is shown full size.
        return Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
    }

    /** Taps a photo slot; the camera app (the device's part) answers with its thumbnail. */
    private static void photo(Activity a, int slot) {
        // Waits for the loading dialog to close before tapping, so the slot gets the click.
        idleUntil(() -> !ShadowDialog.getLatestDialog().isShowing(), 10000);
        a.findViewById(slot).performClick();
        Intent capture = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        // A capture with no output Uri returns its thumbnail in the "data" extra.
        shadowOf(a).receiveResult(capture, Activity.RESULT_OK, new Intent().putExtra("data", picture()));
    }

    /** Taps a photo slot; the system photo picker (the device's part) answers with a stored picture. */
    private Uri pick(Activity a, int slot) {
        idleUntil(() -> !ShadowDialog.getLatestDialog().isShowing(), 10000);
        a.findViewById(slot).performClick();
        Intent request = shadowOf(a).getNextStartedActivityForResult().intent;
        // ACTION_PICK_IMAGES is the system photo picker's request.
        assertEquals(MediaStore.ACTION_PICK_IMAGES, request.getAction());
        ContentValues v = new ContentValues();
        v.put(MediaStore.MediaColumns.DISPLAY_NAME, "report.jpg");
        v.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
        // Inserts a JPEG entry and writes an 8x8 picture at quality 90 into it, so the returned
        // Uri holds a real image.
        Uri uri = app.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, v);
        try (OutputStream out = app.getContentResolver().openOutputStream(uri)) {
            picture().compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (Exception e) {
            // Any I/O failure fails the test without a checked exception in the signature.
            throw new AssertionError(e);
        }
        shadowOf(a).receiveResult(request, Activity.RESULT_OK, new Intent().setData(uri));
        return uri;
    }
}
