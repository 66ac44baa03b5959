package com.obrelix.addtrack;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.CalendarView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.google.firebase.provider.FirebaseInitProvider;
import com.obrelix.addtrack.home.HomePage;
import com.obrelix.addtrack.util.AppPreferences;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowListPopupWindow;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.util.ReflectionHelpers;

import standin.StandInServer;

/** Shared by the job tests: the backend stand-in and a bounded wait for replies on the main looper. */
public final class TestSupport {
    private TestSupport() {}

    /** Starts the backend stand-in once for the JVM; every test class calls it in @BeforeClass. */
    public static void server() {
        StandInServer.start();
    }

    /**
     * Call in @Before, before the app's first Retrofit call in the JVM: Retrofit picks its callback
     * executor once, by VM name, and only on Android ("Dalvik") is it the main thread.
     */
    public static void retrofitOnMainThread() {
        String vm = System.getProperty("java.vm.name");
        System.setProperty("java.vm.name", "Dalvik");
        try {
            Class.forName("retrofit2.Platform");
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        } finally {
            System.setProperty("java.vm.name", vm);
        }
    }

    /** Idles the main looper until the condition holds; fails after the timeout. */
    public static void idleUntil(BooleanSupplier condition, long timeoutMs) {
        long end = System.currentTimeMillis() + timeoutMs;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** What a tap on a day delivers to the screen's listener. */
    public static void tap(CalendarView cv, Calendar c) {
        CalendarView.OnDateChangeListener l = ReflectionHelpers.getField(ReflectionHelpers.getField(cv, "mDelegate"), "mOnDateChangeListener");
        l.onSelectedDayChange(cv, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
    }

    /** Taps the item at position in the list popup the anchor opens. */
    public static void pick(Activity a, int anchor, int position) {
        a.findViewById(anchor).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowListPopupWindow.getLatestListPopupWindow().performItemClick(position);
    }

    /** Wi-Fi on, or no network at all. */
    public static void network(boolean on) {
        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        if (!on) {
            shadowOf(cm).setDefaultNetworkActive(false);
            shadowOf(cm).setActiveNetworkInfo(null);
            return;
        }
        NetworkCapabilities wifi = ShadowNetworkCapabilities.newInstance();
        shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), wifi);
    }

    /**
     * A phone as the app expects it: an ANDROID_ID, its permissions granted, GPS on with a fix, and
     * the manifest's start-up provider run (Robolectric starts no declared provider by itself).
     */
    public static void device() {
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.setupContentProvider(FirebaseInitProvider.class);
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "8ab7550cbde4316a");
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.CALL_PHONE, Manifest.permission.READ_PHONE_NUMBERS);
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setLocationEnabled(true);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(20.2961);
        fix.setLongitude(85.8245);
        fix.setTime(System.currentTimeMillis());
        shadowOf(lm).simulateLocation(fix);
    }

    /** Signs in through LoginActivity as a user does; returns the LoginActivity once it has finished. */
    public static LoginActivity signIn(String mobile, String password) {
        retrofitOnMainThread();
        device();
        AppPreferences.getInstance().clear();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.userid)).setText(mobile);
        ((EditText) login.findViewById(R.id.password)).setText(password);
        login.findViewById(R.id.sign_in).performClick();
        idleUntil(login::isFinishing, 20000);
        return login;
    }

    /** The next screen the app started (permission requests skipped). */
    public static Intent nextStarted() {
        Intent next;
        do next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        while (next != null && next.getComponent() == null);
        return next;
    }

    /** The next screen the app started for a result (permission requests skipped). */
    public static ShadowActivity.IntentForResult nextStartedForResult(Activity a) {
        ShadowActivity.IntentForResult next;
        do next = shadowOf(a).getNextStartedActivityForResult();
        while (next != null && next.intent.getComponent() == null);
        return next;
    }

    /** Taps a HomePage tile; gives the Intent of the screen it started. */
    public static Intent tile(HomePage home, int id) {
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        home.findViewById(id).performClick();
        return nextStarted();
    }

    /** Picks a HomePage drawer item; gives the Intent of the screen it started. */
    public static Intent drawer(HomePage home, int item) {
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        ((NavigationView) home.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(item, 0);
        shadowOf(Looper.getMainLooper()).idle();
        return nextStarted();
    }

    /** Creates and resumes the screen from the Intent the app started, which must be for that screen. */
    public static <T extends Activity> T start(Class<T> screen, Intent started) {
        if (started == null || !screen.getName().equals(started.getComponent().getClassName()))
            throw new AssertionError(screen.getName() + " not started: " + started);
        return Robolectric.buildActivity(screen, started).setup().get();
    }

    /** Logs in and opens the HomePage that LoginActivity started, once its start-up check of the user is done. */
    public static HomePage login(String mobile, String password) {
        signIn(mobile, password);
        Map<String, Object> user = user(mobile);
        user.remove("FcmToken");
        HomePage home = Robolectric.buildActivity(HomePage.class, nextStarted()).setup().get();
        idleUntil(() -> user.containsKey("FcmToken"), 10000);
        return home;
    }

    /** A user of the backend stand-in, by mobile number; HomePage's check ends by uploading the FcmToken. */
    @SuppressWarnings("unchecked")
    public static Map<String, Object> user(String mobile) {
        for (Object u : (List<Object>) StandInServer.state().get("users"))
            if (mobile.equals(((Map<String, Object>) u).get("userid"))) return (Map<String, Object>) u;
        throw new AssertionError(mobile);
    }

    /** The text of a TextView on a screen or in a row. */
    public static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    public static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /** The rows a list shows once its reply has arrived, each bound by its adapter. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static List<View> rows(Activity a, int listId, int count) {
        RecyclerView list = a.findViewById(listId);
        idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == count, 10000);
        RecyclerView.Adapter adapter = list.getAdapter();
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            RecyclerView.ViewHolder h = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(h, i);
            rows.add(h.itemView);
        }
        return rows;
    }
}
