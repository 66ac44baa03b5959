/*
 * Lists tracked employee positions, showing each entry's user name, date, time and a street
 * address. On each bind, the address view first shows whatever address the TrackingData already
 * holds. Meanwhile, a new background thread reverse-geocodes the entry's latitude and longitude
 * and writes the first address line it finds back onto that same model, so later binds show it at
 * once. Tapping the location icon opens EmployeeLocation with the parsed coordinates and the user
 * name.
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
import com.obrelix.addtrack.home.EmployeeLocation;
import com.obrelix.addtrack.model.TrackingData;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class EmpCurLocationAdapter extends RecyclerView.Adapter<EmpCurLocationAdapter.MyViewHolder> {

    private static final String TAG = "EmpLocationAdapter";
    private Context context;
    private List<TrackingData> modules;
    private String status;

    public EmpCurLocationAdapter(Context context, ArrayList<TrackingData> modules, String status) {
        this.context = context;
        this.modules = modules;
        this.status = status;
    }

    @Override
    public EmpCurLocationAdapter.MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from( viewGroup.getContext() ).inflate( R.layout.emp_location_item, viewGroup, false );
        return new EmpCurLocationAdapter.MyViewHolder( view );
    }

    @Override
    public void onBindViewHolder(EmpCurLocationAdapter.MyViewHolder holder, int position) {
        final TrackingData userPresent = modules.get( position );
        holder.name.setText( userPresent.getUserName() );
        holder.date.setText( "Dt: " + userPresent.getDate() + " , " + userPresent.getTime() );
        // Coordinates arrive as strings; a null or non-numeric value makes parseDouble throw here
        // and stops the bind.
        final double Latitude = Double.parseDouble( userPresent.getLatitude() );
        final double Longitude = Double.parseDouble( userPresent.getLongitude() );
        String address = "";
        // The lookup may wait on the network, so it runs off the main thread. A line it finds
        // is stored on the model and shown while the holder still holds this row.
        new Thread(() -> {
            try {
                Geocoder geocoder = new Geocoder( context, Locale.getDefault() );
                // Asks for at most one result. The call blocks this worker thread until the lookup
                // ends.
                List<Address> addresses = geocoder.getFromLocation( Latitude, Longitude, 1 );
                Log.wtf( TAG, "Addresses::" + addresses );
                // the geocoder may find no address for this position
                if (addresses != null && !addresses.isEmpty()) {
                    String line = addresses.get( 0 ).getAddressLine( 0 );
                    Log.wtf( TAG, "Address::" + line );
                    userPresent.setAddress( line );
                    // post hands the text to the UI thread, the only thread allowed to change
                    // views.
                    holder.address.post( () -> {
                        if (holder.getAdapterPosition() == position) holder.address.setText( line );
                    } );
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }).start();

        // Until a lookup for this entry has finished, the model still holds its earlier address
        // value, and that is what shows first.
        address = userPresent.getAddress();
        holder.address.setText( address );
        holder.emp_location.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent( context, EmployeeLocation.class );
                // Coordinates are sent as strings rebuilt from the parsed doubles, so "12.50"
                // arrives as "12.5".
                intent.putExtra( "latitude", String.valueOf( Latitude ) );
                intent.putExtra( "longitude", String.valueOf( Longitude ) );
                intent.putExtra( "emp_name", userPresent.getUserName() );
                intent.setFlags( Intent.FLAG_ACTIVITY_NEW_TASK );
                context.startActivity( intent );
            }
        } );
    }

    @Override
    public int getItemCount() {
        return modules.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        private TextView date, name, address;
        private ImageView emp_location;

        private MyViewHolder(View itemView) {
            super( itemView );
            date = itemView.findViewById( R.id.date );
            name = itemView.findViewById( R.id.name );
            address = itemView.findViewById( R.id.address );
            emp_location = itemView.findViewById( R.id.emp_location );
        }
    }
}
