/*
 * Shows where employees clocked in, on a Google map. onCreate reads the user type, company code
 * and user id from AppPreferences and asks for the map. Once the map is ready and has loaded,
 * onMapLoaded builds a query for in-time attendance records and queues it with Volley. Gson parses
 * the reply into EmpPresent records, their count goes to the numbers view, the camera centres on
 * the first record, and each record gets one marker. Each marker then gets a background Geocoder
 * lookup; when it finds an address line, the line is saved on the record and replaces the marker
 * title on the main thread.
 */
package com.obrelix.addtrack.home;

import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.obrelix.addtrack.R;
import com.obrelix.addtrack.model.EmpPresent;
import com.obrelix.addtrack.util.AppPreferences;
import com.obrelix.addtrack.util.GlobalClass;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonArrayRequest;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;

public class EmpInTimeLocation extends FragmentActivity implements OnMapReadyCallback {

    private static final String TAG = "EmpInTimeLocation";
    private GoogleMap mMap;
    /**
     * Scratch coordinates that the marker loop rewrites for every record. They first hold the
     * first record's point for the camera, and after the loop the last record's point.
     */
    private Double Longitude = 0.0;
    private Double Latitude = 0.0;
    /**
     * Also rewritten per record, so the loop copies uname into a local before starting each lookup
     * thread.
     */
    private String uname = "";
    private String address = "";

    TextView numbers;
    String TYPE, USERID, COMP_CODE, MANAGER_ID, MANAGER_NAME;
    /**
     * Holds the latest reply's records and is cleared and refilled in onResponse. It shares the
     * EmpPresent objects that the loop walks, so an address saved by a lookup thread also shows up
     * here.
     */
    ArrayList<EmpPresent> modules;
    /**
     * Base endpoint; onMapLoaded appends companycode, managerId and attandance as query
     * parameters.
     */
    String JSONURL = "https://tracking-api.example/webApisafty/api/home/GetAllUserLocation";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_emp_in_time_location);

        // Each read passes an empty string as its default. TYPE, COMP_CODE and USERID feed the
        // request URL built later.
        AppPreferences appPreferences = AppPreferences.getInstance();
        USERID = appPreferences.getString("user_id", "");
        COMP_CODE = appPreferences.getString("comp_code", "");
        TYPE = appPreferences.getString("type", "");
        MANAGER_ID = appPreferences.getString("managerId", "");
        MANAGER_NAME = appPreferences.getString("managerName", "");
        Log.wtf(TAG, "TYPE::" + USERID + "//" + COMP_CODE + "//" + MANAGER_ID + "//" + MANAGER_NAME);

        numbers = findViewById(R.id.numbers);
        modules = new ArrayList<>();

        // Obtain the SupportMapFragment and get notified when the map is ready to be used.
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map);
        // onMapReady is delivered later, after onCreate has read TYPE, COMP_CODE and USERID
        // from preferences, which the request URL needs.
        mapFragment.getMapAsync(this);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;

        // The request waits until the map has finished loading, not just until it is ready, so the
        // camera animation and markers go onto a drawn map.
        mMap.setOnMapLoadedCallback(new GoogleMap.OnMapLoadedCallback() {
            @Override
            public void onMapLoaded() {
                try {

                    String url;
                    // Admin users send managerId with no value. Other users send their own id.
                    // attandance=IN selects in-time records.
                    if (TYPE.equalsIgnoreCase("Admin")) {
                        // For TYPE "Admin" and COMP_CODE "C1" this gives JSONURL +
                        // "?companycode=C1&managerId=&attandance=IN"; a non-admin with id "7" gets
                        // managerId=7 instead.
                        url = JSONURL + "?companycode=" + COMP_CODE + "&managerId=&attandance=" + "IN";
                    } else {
                        url = JSONURL + "?companycode=" + COMP_CODE + "&managerId=" + USERID + "&attandance=" + "IN";
                    }

                    Log.wtf(TAG, "JSON URL:: " + url);

                    // Volley calls both listeners on the main thread, which is why onResponse can
                    // change the view and the map directly.
                    JsonArrayRequest stringRequest_Dashboard = new JsonArrayRequest(url,
                            new Response.Listener<JSONArray>() {
                                @Override
                                public void onResponse(JSONArray jsonArray) {
                                    Log.wtf(TAG, "Response : " + jsonArray);

                                    Gson gson = new Gson();
                                    List<EmpPresent> emp = gson.fromJson(jsonArray.toString(), new TypeToken<List<EmpPresent>>() {
                                    }.getType());

                                    modules.clear();
                                    modules.addAll(emp);

                                    // Taken from the raw array, so it equals emp.size(). Three
                                    // records show "3", and an empty reply shows "0" before the
                                    // early return below.
                                    int length = jsonArray.length();
                                    numbers.setText("" + length);

                                    // nothing to place on the map
                                    if (modules.isEmpty()) {
                                        return;
                                    }

                                    // The first record's in-time point centres the camera; the
                                    // strings must parse as decimal numbers.
                                    Latitude = Double.parseDouble(modules.get(0).getInTimeLatitude());
                                    Longitude = Double.parseDouble(modules.get(0).getInTimeLongitude());

                                    LatLng collegeloc1 = new LatLng(Latitude, Longitude);

                                    mMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
                                    // Zoom 4.7 gives a wide view just above the 4.0 minimum. That
                                    // minimum is only applied in the loop, after this animation
                                    // has started.
                                    mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(collegeloc1, 4.7f));

                                    // setup markers
                                    for (EmpPresent empl : emp) {

                                        Latitude = Double.parseDouble(empl.getInTimeLatitude());
                                        Longitude = Double.parseDouble(empl.getInTimeLongitude());
                                        uname = empl.getName();

                                        // Read from the employee, so the title uses a line found
                                        // earlier. A null address gives a title like "name,null".
                                        address = empl.getAddress();
                                        LatLng collegeloc = new LatLng(Latitude, Longitude);
                                        Marker m = mMap.addMarker(new MarkerOptions().position(collegeloc).title(uname + "," + address));
                                        // A Google map shows one info window at a time, so after
                                        // the loop the last marker's window is the one left open.
                                        m.showInfoWindow();
                                        m.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.marker_icon));
                                        // These settings are reapplied with the same values for
                                        // every marker, which has the same effect as setting them
                                        // once. A reply with no records never reaches them.
                                        mMap.getUiSettings().setZoomControlsEnabled(true);
                                        mMap.setMinZoomPreference(4.0f);
                                        mMap.setMaxZoomPreference(16.0f);

                                        // The lookup may wait on the network, so it runs off the
                                        // main thread; a line it finds goes to the employee and
                                        // retitles the marker.
                                        String name = uname;
                                        // One thread per record: a reply with five records starts
                                        // five lookups that finish in any order, and each one
                                        // updates only its own marker.
                                        new Thread(() -> {
                                            try {
                                                Geocoder geocoder;
                                                List<Address> addresses;

                                                geocoder = new Geocoder(getApplicationContext(), Locale.getDefault());
                                                // Reads the local collegeloc, which is fixed for
                                                // this iteration, not the Latitude and Longitude
                                                // fields that later iterations overwrite. At most
                                                // one result is requested.
                                                addresses = geocoder.getFromLocation(collegeloc.latitude, collegeloc.longitude, 1);
                                                Log.wtf(TAG, "Addresses::" + addresses);
                                                // A null or empty result means no address was found,
                                                // and the marker keeps the title set in the loop.
                                                if (addresses != null && !addresses.isEmpty()) {
                                                    String line = addresses.get(0).getAddressLine(0);

                                                    Log.wtf(TAG, "Address::" + line);

                                                    empl.setAddress(line);
                                                    // Marker changes must run on the main thread, so the
                                                    // title update is posted there. It uses the captured
                                                    // name because uname has already moved on to later
                                                    // records.
                                                    runOnUiThread(() -> m.setTitle(name + "," + line));
                                                }

                                            } catch (IOException e) {
                                                // A failed lookup, such as one with no network, only
                                                // prints the stack trace, and the title stays as it
                                                // was.
                                                e.printStackTrace();
                                            }
                                        }).start();

                                    }

                                }
                            }, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            // On failure the count and the map are left as they were, and the user
                            // sees the error message in a toast.
                            Log.wtf(TAG, "Server Error: " + error.getMessage());
                            Toast.makeText(getApplicationContext(), "Error: " + error.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    });

                    RequestQueue requestQueue = GlobalClass.Companion.getRequestQueue();
                    Log.wtf(TAG, "sendRequest: requestQueue");
                    requestQueue.add(stringRequest_Dashboard);


                } catch (Exception e) {
                    // This catch covers only building and queueing the request; the listeners run
                    // later, outside it.
                    Log.w(TAG, "getData: " + e);
                }
            }
        });
    }
}
