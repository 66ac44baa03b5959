/*
 * Plots one employee's tracked route on a Google Map. The employee id and name come from the
 * intent extras, and the company code comes from preferences. After the map fragment delivers the
 * map and the map has loaded, a Volley request fetches the tracking points. The camera moves to
 * the first point at zoom 12, and each point gets a marker and extends a red route. Taps on the
 * map append to the same point list, so they extend the same route.
 */
package com.obrelix.addtrack.home;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.obrelix.addtrack.R;
import com.obrelix.addtrack.model.TrackingData;
import com.obrelix.addtrack.util.AppPreferences;
import com.obrelix.addtrack.util.GlobalClass;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonArrayRequest;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class SingleEmployeeTracking extends AppCompatActivity implements OnMapReadyCallback, GoogleMap.OnMapClickListener {

    private static final String TAG = "SingleEmployeeTracking";
    ArrayList<TrackingData> modules;

    private GoogleMap mMap;

    /**
     * Reused as scratch values, overwritten by each parsed point, so after a fetch they hold the
     * last point's coordinates.
     */
    private Double Latitude = 0.0;
    private Double Longitude = 0.0;
    String JSONURL = "https://api.example/webApisafty/api/home/GetTrackMstForSingleUsr";
    String USERID, COMP_CODE,emp_name,emp_id;
    PolylineOptions polylineOptions;
    /**
     * Shared by the fetch loop and onMapClick and only ever appended to, so each new polyline
     * covers every point added so far.
     */
    ArrayList<LatLng> arrayPoints = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_single_employee_tracking);
        Intent In = getIntent();
        emp_name= In.getStringExtra("emp_name");
        emp_id= In.getStringExtra("emp_id");

        AppPreferences appPreferences = AppPreferences.getInstance();
        USERID = appPreferences.getString("user_id", "");
        COMP_CODE = appPreferences.getString("comp_code", "");
        Log.wtf(TAG, "TYPE::" + USERID + "//" + COMP_CODE);

        getSupportFragmentManager();
        // The fragment comes from the layout's map id, and getMapAsync later calls onMapReady on
        // this activity.
        SupportMapFragment supportMapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        supportMapFragment.getMapAsync(this);

        modules = new ArrayList<>();
        arrayPoints = new ArrayList<LatLng>();
        initToolBar();
    }

    @Override
    public void onMapClick(LatLng latLng) {
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.position(latLng);
        mMap.addMarker(markerOptions);

        polylineOptions = new PolylineOptions();
        polylineOptions.color(Color.RED);
        polylineOptions.width(5);
        arrayPoints.add(latLng);
        polylineOptions.addAll(arrayPoints);
        mMap.addPolyline(polylineOptions);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;
        // Waiting for the map-loaded callback means the request starts only after the map is
        // rendered, so the camera move and overlays go onto a drawn map.
        mMap.setOnMapLoadedCallback(() -> {
            try {
                // emp_id comes from the intent. A missing extra is null, and string concatenation
                // turns it into the text "null" in the query.
                String URL_DATA = JSONURL + "?userid=" + emp_id + "&companycode=" + COMP_CODE;
                Log.wtf(TAG, "JSON URL:: " + URL_DATA);

                JsonArrayRequest arrayRequest = new JsonArrayRequest(URL_DATA,
                        response -> {
                            Log.wtf(TAG, "Response : " + response);
                            Gson gson = new Gson();
                            String responseStr = response.toString();
                            Type listType = new TypeToken<List<TrackingData>>() {
                            }.getType();
                            List<TrackingData> trackingList = gson.fromJson(responseStr, listType);
                            modules.clear();
                            modules.addAll(trackingList);
                            // No tracking points to show
                            if (modules.isEmpty()) {
                                return;
                            }
                            // Coordinates arrive as strings and are parsed here. A non-numeric
                            // value would throw NumberFormatException inside this reply handler,
                            // which the surrounding try does not cover because that try only wraps
                            // building and queuing the request.
                            Latitude = Double.parseDouble(modules.get(0).getLatitude());
                            Longitude = Double.parseDouble(modules.get(0).getLongitude());
                            LatLng userLocationTag = new LatLng(Latitude, Longitude);
                            mMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
                            // Zoom 12 centred on the first returned point, before the loop draws
                            // the rest.
                            mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(userLocationTag, 12));
                            for (TrackingData data : trackingList) {
                                Latitude = Double.parseDouble(data.getLatitude());
                                Longitude = Double.parseDouble(data.getLongitude());
                                LatLng empLocationTag = new LatLng(Latitude, Longitude);
                                MarkerOptions markerOptions = new MarkerOptions();
                                markerOptions.position(empLocationTag);
                                mMap.addMarker(markerOptions);
                                // A fresh polyline is added for every point, so n points leave n
                                // overlapping lines of 1 to n points, all red and 5 px wide.
                                polylineOptions = new PolylineOptions();
                                polylineOptions.color(Color.RED);
                                polylineOptions.width(5);
                                arrayPoints.add(empLocationTag);
                                polylineOptions.addAll(arrayPoints);
                                mMap.addPolyline(polylineOptions);
                            }
                        },
                        error -> {
                            Log.wtf(TAG, "Server Error: " + error.getMessage());
                            // Volley errors are shown to the user as a toast, and the map keeps
                            // whatever it already showed.
                            Toast.makeText(getApplicationContext(),
                                    "Error: " + error.getMessage(), Toast.LENGTH_SHORT).show();
                        });
                // creating a request queue
                RequestQueue requestQueue = GlobalClass.Companion.getRequestQueue();
                Log.wtf(TAG, "sendRequest: requestQueue");
                // adding request to the queue
                requestQueue.add(arrayRequest);
            } catch (Exception e) {
                Log.d(TAG, "getData: " + e);
            }
        });
    }

    public void initToolBar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        // Runs after emp_name is read in onCreate. A missing extra gives the title "null
        // Tracking".
        toolbar.setTitle(emp_name + " Tracking");
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back);
        toolbar.setNavigationOnClickListener(v -> onBackPressed());
    }
}
