/*
 * Binds attendance records to list rows that show an employee's name, the punch date and time, and
 * a street address resolved from stored coordinates. The status string given at construction
 * applies to every row alike: it picks whether the OUT or the IN fields are read, and which colour
 * the name gets. Each bind starts a background Geocoder lookup that writes its result onto the
 * record and posts it to the row's view, so the address appears once the lookup returns and is
 * read back from the record on later binds. Tapping the location icon opens the map screen for
 * those coordinates.
 */
package com.obrelix.addtrack.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.location.Address;
import android.location.Geocoder;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obrelix.addtrack.R;
import com.obrelix.addtrack.home.EmployeeLocation;
import com.obrelix.addtrack.model.EmpPresent;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class EmpLocationAdapter extends RecyclerView.Adapter<EmpLocationAdapter.MyViewHolder> {

    private static final String TAG = "EmpLocationAdapter";
    /**
     * The constructor keeps the caller's list itself, so the adapter binds whatever that list
     * holds at bind time.
     */
    private List<EmpPresent> modules;
    private Context context;
    /**
     * Compared case-insensitively with "OUT"; any other value selects the in-time fields. It must
     * not be null, since each bind calls equalsIgnoreCase on it.
     */
    private String status;

    public EmpLocationAdapter(Context context, ArrayList<EmpPresent> modules, String status) {
        this.context    = context;
        this.modules    = modules;
        this.status     = status;
    }

    @Override
    public EmpLocationAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because RecyclerView attaches the row view itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.emp_location_item, parent, false);
        return new EmpLocationAdapter.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final EmpLocationAdapter.MyViewHolder holder, final int position) {
        final EmpPresent userPresent = modules.get(position);

        Log.w(TAG, "onBindViewHolder:"+status);

        // OUT rows get one name colour, and rows for every other status get a second colour.
        if (status.equalsIgnoreCase("OUT")){
            holder.name.setText(userPresent.getName());
            holder.name.setTextColor(Color.parseColor("#f64c73"));
        } else {
            holder.name.setText(userPresent.getName());
            holder.name.setTextColor(Color.parseColor("#44a49c"));
        }


        if(status.equalsIgnoreCase("OUT")){
            // Text has the form "Dt: " + date + " , " + time, built from the same punch side that
            // the coordinates come from.
            holder.date.setText("Dt: "+userPresent.getOutTimeDate()+" , "+userPresent.getOutTime());
        } else {
            holder.date.setText("Dt: "+userPresent.getInTimeDate()+" , "+userPresent.getInTime());
        }

        // Double.parseDouble throws NumberFormatException on non-numeric text and
        // NullPointerException on null, so the stored coordinate strings must hold plain decimal
        // numbers.
        double Latitude =0,Longitude=0;
        if (status.equalsIgnoreCase("OUT")){
             Latitude = Double.parseDouble(userPresent.getOutTimeLatitude());
             Longitude = Double.parseDouble(userPresent.getOutTimeLongitude());
        } else {
             Latitude = Double.parseDouble(userPresent.getInTimeLatitude());
             Longitude = Double.parseDouble(userPresent.getInTimeLongitude());
        }

        // The lookup thread and the anonymous listener below can capture only effectively final
        // locals, so the coordinates are copied here.
        final double finalLatitude = Latitude;
        final double finalLongitude = Longitude;

        // resolve the address from latitude and longitude
        // The lookup may wait on the network, so it runs off the main thread. A line it finds
        // is stored on the model and shown while the holder still holds this row.
        new Thread(() -> {
            try {
                Geocoder geocoder = new Geocoder(context, Locale.getDefault());
                List<Address> addresses = null;
                // Asks for at most one result, and only its first address line is used.
                addresses = geocoder.getFromLocation(finalLatitude, finalLongitude, 1);
                Log.wtf(TAG, "Addresses::"+addresses);
                // A null or empty result leaves the record's address and the row's text as they
                // were.
                if (addresses != null && !addresses.isEmpty()) {
                    String addr = addresses.get(0).getAddressLine(0);
                    Log.wtf(TAG, "Address::"+addr);
                    userPresent.setAddress(addr);
                    holder.address.post(() -> {
                        // Holders are recycled, so the text is set only if this holder still shows
                        // the same adapter position when the posted runnable runs on the main
                        // thread.
                        if (holder.getAdapterPosition() == position) holder.address.setText(addr);
                    });
                }
            } catch (IOException e) {
                // A failed lookup, for example with no network or no geocoder service, is only
                // printed, and the row keeps whatever address the record already had.
                e.printStackTrace();
            }
        }).start();

        // This runs before the posted lookup result can, so a fresh result replaces this text
        // afterwards. On a rebind it shows the address cached on the record by an earlier lookup.
        String address = userPresent.getAddress();
        holder.address.setText(address);

        holder.emp_location.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, EmployeeLocation.class);
                // The map screen receives both coordinates as strings under the keys "latitude"
                // and "longitude".
                intent.putExtra("latitude",String.valueOf(finalLatitude));
                intent.putExtra("longitude",String.valueOf(finalLongitude));
                intent.putExtra("emp_name",userPresent.getName());
                // FLAG_ACTIVITY_NEW_TASK lets the start succeed when the held context is not an
                // Activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);

            }
        });


    }


    @Override
    public int getItemCount() {
        return modules.size();
    }

    /**
     * Caches the row's views once per inflated row, so binds only set their contents.
     */
    class MyViewHolder extends RecyclerView.ViewHolder
    {
        private ImageView emp_location;
        private TextView  name, date, address;

        private MyViewHolder(View view) {
            super(view);
            date                = view.findViewById(R.id.date);
            name                = view.findViewById(R.id.name);
            address             = view.findViewById(R.id.address);
            emp_location        = view.findViewById(R.id.emp_location);
        }
    }





}
