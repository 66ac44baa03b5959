/*
 * All reads and writes go to one SharedPreferences file named "AppPreferences", held by a cached
 * instance. The no-argument getInstance routes through getInstance(Context). getString(key) gives
 * an empty string for a key that was never stored.
 */
package com.obrelix.addtrack.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.BatteryManager;

/**
 * The app's key/value store (login details, selected complaint, attendance time). One instance
 * per Application; getInstance() uses the Application that GlobalClass records in onCreate.
 */
public class AppPreferences {

    private static AppPreferences instance;
    private final Context context;
    private final SharedPreferences preferences;

    private AppPreferences(Context context) {
        this.context = context;
        preferences = context.getSharedPreferences("AppPreferences", Context.MODE_PRIVATE);
    }

    public static synchronized AppPreferences getInstance(Context context) {
        Context app = context.getApplicationContext();
        // Compares by identity with the stored application context, so the instance is rebuilt
        // only when a different application object is passed in; calls within the same app share
        // one instance.
        if (instance == null || instance.context != app) {
            instance = new AppPreferences(app);
        }
        return instance;
    }

    public static AppPreferences getInstance() {
        return getInstance(GlobalClass.Companion.getInstance());
    }

    public String getString(String key, String def) {
        return preferences.getString(key, def);
    }

    public String getString(String key) {
        return preferences.getString(key, "");
    }

    /**
     * apply() updates memory at once and writes to disk in the background, so a getString right
     * after put already sees the new value.
     */
    public void put(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public void clear() {
        preferences.edit().clear().apply();
    }

    /**
     * Static because it needs no preferences: it asks BatteryManager for the charge as a
     * percentage, 0 to 100.
     */
    public static int getBatteryPercentage(Context context) {
        BatteryManager batteryManager = (BatteryManager) context.getSystemService(Context.BATTERY_SERVICE);
        return batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY);
    }
}
