/*
 * Binds tracking points to list rows that show the user's name, the date and time of the point,
 * and a street address resolved from its coordinates. As in the location list, each bind starts a
 * background Geocoder lookup that caches the first address line on the record and posts it to the
 * row if the holder still shows that position. Tapping the icon opens the single-employee tracking
 * screen for that user, passing the user's id and name.
 */
package com.obrelix.addtrack.adapter;

import android.content.Context;
import android.content.Intent;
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
import com.obrelix.addtrack.home.SingleEmployeeTracking;
import com.obrelix.addtrack.model.TrackingData;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class EmpTrackingAdapter extends RecyclerView.Adapter<EmpTrackingAdapter.MyViewHolder> {

    /**
     * Holds the same value as the location adapter's tag, so filtering the log by it shows lines
     * from both adapters.
     */
    private static final String TAG = "EmpLocationAdapter";
    private List<TrackingData> modules;
    private Context context;
    private String status;

    public EmpTrackingAdapter(Context context, ArrayList<TrackingData> modules, String status) {
        this.context    = context;
        this.modules    = modules;
        this.status     = status;
    }

    @Override
    public EmpTrackingAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.emp_tracking_list, parent, false);
        return new EmpTrackingAdapter.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final EmpTrackingAdapter.MyViewHolder holder, final int position) {
        final TrackingData userPresent = modules.get(position);
        holder.name.setText(userPresent.getUserName());
        // Text has the form "Dt: " + date + " , " + time.
        holder.date.setText("Dt: "+userPresent.getDate()+" , "+userPresent.getTime());

        double Latitude = 0,Longitude=0;
        // Both strings must parse as decimal numbers; null or non-numeric text makes parseDouble
        // throw while the row is being bound.
        Latitude = Double.parseDouble(userPresent.getLatitude());
        Longitude = Double.parseDouble(userPresent.getLongitude());

        // resolve the address from latitude and longitude
        double latitude = Latitude, longitude = Longitude;
        // The lookup may wait on the network, so it runs off the main thread. A line it finds
        // is stored on the model and shown while the holder still holds this row.
        new Thread(() -> {
            try {
                Geocoder geocoder = new Geocoder(context, Locale.getDefault());
                List<Address> addresses = null;
                // At most one result is requested, and only its first address line is used.
                addresses = geocoder.getFromLocation(latitude, longitude, 1);
                Log.wtf(TAG, "Addresses::"+addresses);
                if (addresses != null && !addresses.isEmpty()) {
                    String addr = addresses.get(0).getAddressLine(0);
                    Log.wtf(TAG, "Address::"+addr);
                    userPresent.setAddress(addr);
                    holder.address.post(() -> {
                        // Skips the update when the recycled holder now shows a different
                        // position.
                        if (holder.getAdapterPosition() == position) holder.address.setText(addr);
                    });
                }
            } catch (IOException e) {
                // On a lookup failure the trace is printed and the row keeps the record's existing
                // address.
                e.printStackTrace();
            }
        }).start();

        // Shows the address cached from an earlier lookup. A newer result posted by the thread
        // replaces it, because that runnable runs after this bind finishes.
        String address = userPresent.getAddress();
        holder.address.setText(address);

        holder.emp_location.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, SingleEmployeeTracking.class);
                // The tracking screen identifies the employee by user id under "emp_id"; the name
                // goes under "emp_name".
                intent.putExtra("emp_id", userPresent.getUserId());
                intent.putExtra("emp_name",userPresent.getUserName());
                // Needed when the held context is not an Activity, since starting an activity from
                // such a context requires a new task.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        });


    }


    @Override
    public int getItemCount() {
        return modules.size();
    }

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
