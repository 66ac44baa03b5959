/*
 * Maps where employees clocked out. onCreate loads the user type, company code and user id from
 * AppPreferences and requests the map from the out_map fragment; onMapLoaded then queues a Volley
 * request for OUT attendance records. A non-empty reply is parsed by Gson into EmpPresent records
 * and counted into the numbers view. Each record becomes one marker at its out-time point, with
 * the camera on the first record. Each marker then gets a background Geocoder lookup; if that
 * finds an address line, the line is stored on the record and the marker is retitled on the main
 * thread. An empty reply shows a toast and opens DashboardPage instead.
 */
package com.obrelix.addtrack.home;

import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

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

public class EmpOutTimeLocation extends AppCompatActivity implements OnMapReadyCallback {

    private static final String TAG = "EmpInTimeLocation";
    private GoogleMap mMap;
    /**
     * The marker loop overwrites these for every record; they are first set to the first record's
     * out-time point for the camera.
     */
    private Double Longitude = 0.0;
    private Double Latitude = 0.0;
    private String uname = "";
    private String address = "";

    TextView numbers;
    String TYPE, USERID, COMP_CODE, MANAGER_ID, MANAGER_NAME;
    /**
     * Records of the latest reply. It is cleared and refilled only when the reply is non-empty, so
     * an empty reply leaves it as it was.
     */
    ArrayList<EmpPresent> modules;
    /**
     * onMapLoaded appends companycode, managerId and attandance=OUT to this base endpoint.
     */
    String JSONURL = "https://tracking-api.example/webApisafty/api/home/GetAllUserLocation";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_emp_out_time_location);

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
                .findFragmentById(R.id.out_map);
        // onMapReady arrives after onCreate has filled TYPE, COMP_CODE and USERID from
        // preferences.
        mapFragment.getMapAsync(this);

    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;

        // The request is queued only after the map has finished loading, once for each onMapReady
        // call.
        mMap.setOnMapLoadedCallback(new GoogleMap.OnMapLoadedCallback() {
            @Override
            public void onMapLoaded() {
                try {
                    String url;
                    // Admin users send managerId with no value. Other users send their own id.
                    if (TYPE.equalsIgnoreCase("Admin")) {
                        // For example, TYPE "admin" (case is ignored) with COMP_CODE "C1" gives
                        // ?companycode=C1&managerId=&attandance=OUT. Any other type puts USERID
                        // into managerId.
                        url = JSONURL + "?companycode=" + COMP_CODE + "&managerId=&attandance=" + "OUT";
                    } else {
                        url = JSONURL + "?companycode=" + COMP_CODE + "&managerId=" + USERID + "&attandance=" + "OUT";
                    }

                    Log.wtf(TAG, "JSON URL:: " + url);

                    // Volley invokes both listeners on the main thread, so the view and the map
                    // are changed directly.
                    JsonArrayRequest stringRequest_Dashboard = new JsonArrayRequest(url,
                            new Response.Listener<JSONArray>() {
                                @Override
                                public void onResponse(JSONArray jsonArray) {
                                    Log.wtf(TAG, "Response : " + jsonArray);

                                    // An empty array skips parsing and leaves the count text
                                    // untouched; the else branch handles that case.
                                    if (jsonArray.length() > 0) {

                                        Gson gson = new Gson();
                                        List<EmpPresent> emp = gson.fromJson(jsonArray.toString(), new TypeToken<List<EmpPresent>>() {
                                        }.getType());

                                        modules.clear();
                                        modules.addAll(emp);

                                        // Equal to the parsed list's size, so four records show
                                        // "4".
                                        int length = jsonArray.length();
                                        numbers.setText("" + length);

                                        // The first record's out-time coordinates centre the
                                        // camera. They arrive as strings and must parse as decimal
                                        // numbers.
                                        Latitude = Double.parseDouble(modules.get(0).getOutTimeLatitude());
                                        Longitude = Double.parseDouble(modules.get(0).getOutTimeLongitude());

                                        LatLng collegeloc1 = new LatLng(Latitude, Longitude);

                                        mMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
                                        // 4.7 frames a wide area, just inside the 4.0 to 16.0 zoom
                                        // range applied per marker below.
                                        mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(collegeloc1, 4.7f));

                                        // setup markers
                                        for (EmpPresent empl : emp) {

                                            Latitude = Double.parseDouble(empl.getOutTimeLatitude());
                                            Longitude = Double.parseDouble(empl.getOutTimeLongitude());
                                            uname = empl.getName();

                                            // Taken from the employee, so the title shows a line
                                            // found earlier. A null address prints as "null".
                                            address = empl.getAddress();
                                            LatLng collegeloc = new LatLng(Latitude, Longitude);
                                            Marker m = mMap.addMarker(new MarkerOptions().position(collegeloc).title(uname + "," + address));
                                            // Only one info window is open at a time on a Google
                                            // map, so the last marker in the reply ends up showing
                                            // its title.
                                            m.showInfoWindow();
                                            m.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.marker_icon));
                                            // The same values are set on every pass, so applying
                                            // them repeatedly has the same effect as applying them
                                            // once.
                                            mMap.getUiSettings().setZoomControlsEnabled(true);
                                            mMap.setMinZoomPreference(4.0f);
                                            mMap.setMaxZoomPreference(16.0f);

                                            // The lookup may wait on the network, so it runs off the
                                            // main thread; a line it finds goes to the employee and
                                            // retitles the marker.
                                            String name = uname;
                                            // A separate thread per record. Lookups finish in any
                                            // order, and each touches only its own record and
                                            // marker.
                                            new Thread(() -> {
                                                try {
                                                    Geocoder geocoder;
                                                    List<Address> addresses;

                                                    geocoder = new Geocoder(getApplicationContext(), Locale.getDefault());
                                                    // collegeloc is local to this iteration, so the
                                                    // thread looks up this record's point even after the
                                                    // loop has overwritten the Latitude and Longitude
                                                    // fields. At most one address is requested.
                                                    addresses = geocoder.getFromLocation(collegeloc.latitude, collegeloc.longitude, 1);
                                                    Log.wtf(TAG, "Addresses::" + addresses);
                                                    // When there is no match, the title set in the loop
                                                    // stays in place.
                                                    if (addresses != null && !addresses.isEmpty()) {
                                                        String line = addresses.get(0).getAddressLine(0);

                                                        Log.wtf(TAG, "Address::" + line);

                                                        // Written to the EmpPresent object that modules also
                                                        // holds, so modules sees the address too.
                                                        empl.setAddress(line);
                                                        // Markers may only be changed on the main thread.
                                                        // name is the captured copy, since uname keeps
                                                        // changing as the loop runs.
                                                        runOnUiThread(() -> m.setTitle(name + "," + line));
                                                    }

                                                } catch (IOException e) {

                                                    // An IOException, such as a lookup with no network,
                                                    // is printed, and the marker keeps its first title.
                                                    e.printStackTrace();

                                                }
                                            }).start();

                                        }
                                    } else {
                                        // With no records the user is told so and sent to
                                        // DashboardPage; finish() is not called here.
                                        Toast.makeText(getApplicationContext(), "There is no Data", Toast.LENGTH_SHORT).show();
                                        Intent intent = new Intent(getApplicationContext(), DashboardPage.class);
                                        startActivity(intent);
                                    }
                                }
                            }, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            // Errors are logged and shown in a toast; the map and the count stay
                            // unchanged.
                            Log.wtf(TAG, "Server Error: " + error.getMessage());
                            Toast.makeText(getApplicationContext(), "Error: " + error.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    });

                    // Volley runs the request off the main thread and answers through the
                    // listeners above.
                    RequestQueue requestQueue = GlobalClass.Companion.getRequestQueue();
                    Log.wtf(TAG, "sendRequest: requestQueue");
                    requestQueue.add(stringRequest_Dashboard);


                } catch (Exception e) {
                    // Only exceptions thrown while building or queueing the request reach this
                    // catch; the listeners run later.
                    Log.w(TAG, "getData: " + e);
                }
            }
        });

    }
}
