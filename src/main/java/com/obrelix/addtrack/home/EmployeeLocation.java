/*
 * Shows one employee's position on a map. onCreate requests the map, then reads latitude,
 * longitude and emp_name from the launching intent. onMapReady places a titled marker at that
 * point and zooms in, and the toolbar shows the name with a back arrow.
 */
package com.obrelix.addtrack.home;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.obrelix.addtrack.R;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

public class EmployeeLocation extends AppCompatActivity implements OnMapReadyCallback {

    private static final String TAG = "EmployeeLocation";
    Double latt, lang;
    private String emp_name;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_employee_location);

        // Obtain the SupportMapFragment and get notified when the map is ready to be used.
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map);
        // The callback comes after onCreate returns, so latt and lang, set below, are filled
        // before onMapReady reads them.
        mapFragment.getMapAsync(this);

        Intent intent = getIntent();
        String lat_lan = intent.getStringExtra("latitude");
        String lon_lan = intent.getStringExtra("longitude");
        emp_name = intent.getStringExtra("emp_name");

        // Both extras must be decimal strings; Double.valueOf throws on anything else, including
        // null.
        latt = Double.valueOf(lat_lan);
        lang = Double.valueOf(lon_lan);

        Log.w(TAG, "Latitude & Longitude :: " + " " + lat_lan + "///" + lon_lan);

        initToolBar();
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {

        LatLng sydney = new LatLng(latt, lang);
        googleMap.addMarker(new MarkerOptions().position(sydney).title(emp_name)).showInfoWindow();
        // The move centres the point at once, and the animation then zooms to level 12 around it.
        googleMap.moveCamera(CameraUpdateFactory.newLatLng(sydney));
        googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(sydney, 12));
    }

    public void initToolBar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        // For example, emp_name "X" gives "X Location"; a null name gives "null Location".
        toolbar.setTitle(emp_name + " Location");
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back);
        toolbar.setNavigationOnClickListener(view -> {
            onBackPressed();
        });
    }

}
