/*
 * Shows Complain records as rows, filling each with ids, names, contact details and two
 * elapsed-time labels. Where a field is missing, it shows placeholder text in grey. A row tap
 * picks the next screen by the record's work status and stores the record's id, names and
 * coordinates in AppPreferences before starting that screen. The call icon dials the contact
 * number, and the details button opens a dialog. Two list references are kept: nameList holds
 * every record, and modules holds what is shown, which the Filter replaces with the entries whose
 * complaint id contains the query.
 */
package com.obrelix.addtrack.adapter;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.obrelix.addtrack.R;
import com.obrelix.addtrack.home.AfterWorkActivity;
import com.obrelix.addtrack.home.BeforeWorkActivity;
import com.obrelix.addtrack.home.ServiceReportActivity;
import com.obrelix.addtrack.home.SpareUsedActivity;
import com.obrelix.addtrack.model.Complain;
import com.obrelix.addtrack.util.AppPreferences;
import com.obrelix.addtrack.util.Constants;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class ComplainAdapter extends RecyclerView.Adapter<ComplainAdapter.MyViewHolder> implements Filterable {

    private static final String TAG = "ComplainAdapter";
    private final Context context;
    private List<Complain> modules;
    /**
     * The full, unfiltered list. It starts as the same object as modules and is never reassigned,
     * so an empty query can bring back every record.
     */
    private List<Complain> nameList;
    /**
     * Obtained once per adapter; every row tap writes into it.
     */
    private AppPreferences appPreferences = AppPreferences.getInstance();

    public ComplainAdapter(Context context, ArrayList<Complain> modules) {
        this.context = context;
        this.modules = modules;
        this.nameList = modules;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from( viewGroup.getContext() ).inflate( R.layout.complain_list_item, viewGroup, false );
        return new MyViewHolder( view );
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // Declared final so the click listeners and lambdas below hold this bind's record.
        final Complain complain = modules.get( position );
        holder.complain_id.setText( complain.getComplainId() );
        // Holders are reused, so every field sets both its text and its colour in each branch.
        // Otherwise a row greyed for missing data would stay grey, or keep old text, when rebound
        // to a complete record.
        if (complain.getClientSubName() != null) {
            holder.cust_name.setText( complain.getClientSubName() );
        } else {
            // Explicit empty text clears a name left behind by the holder's previous record.
            holder.cust_name.setText( "" );
        }

        if (complain.getComplaintRaisedBy() != null) {
            holder.regby_name.setText( complain.getComplaintRaisedBy() );
            // Restores the colour the layout gave this view, which was saved when the holder was
            // built.
            holder.regby_name.setTextColor( holder.regbyNameColors );
        } else {
            holder.regby_name.setText( "Name No not Available" );
            holder.regby_name.setTextColor( Color.parseColor( "#BDBDBD" ) );
        }

        if (complain.getcEmail() != null) {
            holder.regby_email.setText( complain.getcEmail() );
            holder.regby_email.setTextColor( holder.regbyEmailColors );
        } else {
            holder.regby_email.setText( "Email No not Available" );
            holder.regby_email.setTextColor( Color.parseColor( "#BDBDBD" ) );
        }
        holder.service_type.setText( complain.getServiceName() );

        //work assign Date
        String workAssignedDate = complain.getWorkAssignedDate();
        if (Constants.isNotNull(workAssignedDate)){
            // A bare date such as yyyy-MM-dd is exactly ten characters, so only longer strings,
            // which carry a time part, go to the parser. A shorter non-empty value is shown as it
            // is.
            if (workAssignedDate.length() > 10){
                // This pattern is year-first, while the booking date below is parsed day-first;
                // each pattern must match the layout of its own field.
                long[] hourFromDate = Constants.getHourFromDateAndPattern( workAssignedDate,"yyyy-MM-dd HH:mm:ss" );
                String time = "Day";
                // The first entry of the returned array is shown as hours. Above 24, the label
                // turns red and the unit word becomes Days: 30 gives red text and "Days", while 24
                // gives teal and "Day".
                if (hourFromDate[0] > 24){
                    holder.complain_assign_hour_tv.setTextColor( context.getColor( R.color.material_color_redA700 ) );
                    time = "Days";
                } else {
                    holder.complain_assign_hour_tv.setTextColor( context.getColor( R.color.material_color_tealA700 ) );
                }
                // Entries 0, 1 and 2 are printed as hours, minutes and days. For example, {30, 15,
                // 1} prints "30 Hr, 15 Min (1 Days)".
                holder.complain_assign_hour_tv.setText( hourFromDate[0] +" Hr, "+ hourFromDate[1]+" Min ("+hourFromDate[2]+ " " + time + ")");
            }else{
                holder.complain_assign_hour_tv.setText( workAssignedDate );
            }
        } else {
            holder.complain_assign_hour_tv.setText( "" );
        }

        //booking Date
        String bookingDate = complain.getBookingDate();
        // Uses the same length test, colouring and label format as the assigned-date block, but
        // parses with a day-first pattern.
        if (Constants.isNotNull(bookingDate)){
            if (bookingDate.length() > 10){
                long[] hourFromDate = Constants.getHourFromDateAndPattern( bookingDate,"dd-MM-yyyy HH:mm:ss" );
                String time = "Day";
                if (hourFromDate[0] > 24){
                    holder.complain_booking_hour_tv.setTextColor( context.getColor( R.color.material_color_redA700 ) );
                    time = "Days";
                } else {
                    holder.complain_booking_hour_tv.setTextColor( context.getColor( R.color.material_color_tealA700 ) );
                }
                holder.complain_booking_hour_tv.setText( hourFromDate[0] +" Hr, "+ hourFromDate[1]+" Min ("+hourFromDate[2]+ " "+ time + ")" );
            }else{
                holder.complain_booking_hour_tv.setText( bookingDate );
            }
        }

        // Declared final so the call listener holds this row's number.
        final String mob_no = complain.getcMobileNo();
        // TextUtils.isEmpty treats both null and an empty string as missing.
        if (!TextUtils.isEmpty( mob_no )) {
            holder.cust_mob.setText( mob_no );
            holder.cust_mob.setTextColor( holder.custMobColors );
        } else {
            holder.cust_mob.setText( "Mobile No. not Available" );
            holder.cust_mob.setTextColor( Color.parseColor( "#BDBDBD" ) );
        }
        // The listener is set whether or not a number exists; call_action itself checks the
        // CALL_PHONE permission.
        holder.img_call.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.w( TAG, "call: " + mob_no );
                call_action( mob_no );
            }
        } );

        final String address = complain.getClientSubAddress();
        if (!TextUtils.isEmpty( address )) {
            holder.cust_add.setText( address );
            holder.cust_add.setTextColor( holder.custAddColors );
        } else {
            holder.cust_add.setText( "Address not Available" );
            holder.cust_add.setTextColor( Color.parseColor( "#BDBDBD" ) );
        }
        holder.cust_issue.setText( complain.getIssueDetails() );
        // The lambda holds this bind's complain, so the dialog shows the row's current record.
        holder.details.setOnClickListener( v -> showDetailAlert( v, complain.getComplainId(), complain.getClientName(), complain.getClientSubName(), complain.getClientSubContactNO(), complain.getClientSubAddress(), complain.getIssueDetails(), complain.getWorkAssignedDate(), complain.getServiceName() ) );

        // Work status picks the screen: "1" opens SpareUsedActivity, "2" AfterWorkActivity, "3"
        // ServiceReportActivity, and any other value BeforeWorkActivity. The comparison ignores
        // case.
        holder.row.setOnClickListener( view -> {
            if (complain.getWorkStatus().equalsIgnoreCase( "1" )) {
                Intent intent = new Intent( context, SpareUsedActivity.class );
                // Values go into AppPreferences under fixed keys instead of intent extras. Every
                // branch writes the same five keys, so each tap overwrites the values from the
                // last tapped row.
                appPreferences.put( "complain_id", complain.getComplainId() );
                appPreferences.put( "Client_Name", complain.getClientName() );
                appPreferences.put( "Service_Type", complain.getServiceName() );
                appPreferences.put( "KEY_LATITUDE_API", complain.getLatitude() );
                appPreferences.put( "KEY_LONGITUDE_API", complain.getLongitude() );
                intent.setFlags( Intent.FLAG_ACTIVITY_NEW_TASK );
                context.startActivity( intent );
            } else if (complain.getWorkStatus().equalsIgnoreCase( "2" )) {
                Intent intent = new Intent( context, AfterWorkActivity.class );
                appPreferences.put( "complain_id", complain.getComplainId() );
                appPreferences.put( "Client_Name", complain.getClientName() );
                appPreferences.put( "Service_Type", complain.getServiceName() );
                appPreferences.put( "KEY_LATITUDE_API", complain.getLatitude() );
                appPreferences.put( "KEY_LONGITUDE_API", complain.getLongitude() );
                intent.setFlags( Intent.FLAG_ACTIVITY_NEW_TASK );
                context.startActivity( intent );
            } else if (complain.getWorkStatus().equalsIgnoreCase( "3" )) {
                Intent intent = new Intent( context, ServiceReportActivity.class );
                appPreferences.put( "complain_id", complain.getComplainId() );
                appPreferences.put( "Client_Name", complain.getClientName() );
                appPreferences.put( "Service_Type", complain.getServiceName() );
                appPreferences.put( "KEY_LATITUDE_API", complain.getLatitude() );
                appPreferences.put( "KEY_LONGITUDE_API", complain.getLongitude() );
                intent.setFlags( Intent.FLAG_ACTIVITY_NEW_TASK );
                context.startActivity( intent );
            } else {
                Intent intent = new Intent( context, BeforeWorkActivity.class );
                appPreferences.put( "complain_id", complain.getComplainId() );
                appPreferences.put( "Client_Name", complain.getClientName() );
                appPreferences.put( "Service_Type", complain.getServiceName() );
                appPreferences.put( "KEY_LATITUDE_API", complain.getLatitude() );
                appPreferences.put( "KEY_LONGITUDE_API", complain.getLongitude() );
                intent.setFlags( Intent.FLAG_ACTIVITY_NEW_TASK );
                context.startActivity( intent );
            }
        } );
    }

    /**
     * Builds the same client_detail dialog as the one in AssignmentAdapter. A null argument shows
     * as empty text.
     */
    private void showDetailAlert(View v, String complain_id, String cust_name, String clientSubName, String subContactNo, String clientSubAddress, String issueDetails, String work_assign_date, String service_name) {
        AlertDialog.Builder builder = new AlertDialog.Builder( v.getRootView().getContext() );
        LayoutInflater inflater = (LayoutInflater) context.getSystemService( Context.LAYOUT_INFLATER_SERVICE );
        final View dialogView = inflater.inflate( R.layout.client_detail, null );
        final TextView complainID = dialogView.findViewById( R.id.complain_id );
        final TextView clientName = dialogView.findViewById( R.id.client_name );
        final TextView clientSubCompanyName = dialogView.findViewById( R.id.subclient_name );
        final TextView clientSubContactNo = dialogView.findViewById( R.id.subclient_contact );
        final TextView clientSubAddressView = dialogView.findViewById( R.id.subclient_address );
        final TextView issueDetails1 = dialogView.findViewById( R.id.issue_details );
        final TextView workAssignDate = dialogView.findViewById( R.id.assign_date );
        final TextView service_type = dialogView.findViewById( R.id.service_type );
        complainID.setText( complain_id );
        clientName.setText( cust_name );
        clientSubCompanyName.setText( clientSubName );
        clientSubContactNo.setText( subContactNo );
        clientSubAddressView.setText( clientSubAddress );
        issueDetails1.setText( issueDetails );
        service_type.setText( service_name );
        workAssignDate.setText( work_assign_date );
        builder.setView( dialogView );
        AlertDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside( true );
        // A transparent window background lets the layout's own background show; a tap outside
        // dismisses the dialog.
        dialog.getWindow().setBackgroundDrawable( new ColorDrawable( Color.TRANSPARENT ) );
        dialog.show();
    }

    /**
     * Returns the base value, so every row has one view type and onCreateViewHolder needs no
     * branching.
     */
    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType( position );
    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows instead of throwing. modules may be replaced later by
        // publishResults.
        if (modules == null) return 0;
        return modules.size();
    }

    @Override
    public Filter getFilter() {
        // A new Filter is made on each call. performFiltering runs on a worker thread and
        // publishResults on the UI thread, so only publishResults touches modules and notifies the
        // RecyclerView.
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {

                // Matching is a case-insensitive substring test on the complaint id only. For
                // example, query "ab" keeps id "XAB7" and drops "X7".
                String alphabet = charSequence.toString();
                List<Complain> filtered = nameList;
                // An empty query returns the full list object itself, undoing any earlier filter.
                if (alphabet.isEmpty()) {
                    filtered = nameList;
                } else {
                    // A new list is built for each query, so filtering never changes nameList.
                    ArrayList<Complain> filterList = new ArrayList<>();
                    for (Complain emp : nameList) {
                        if (emp.getComplainId().toLowerCase().contains( alphabet.toLowerCase() )) {
                            filterList.add( emp );
                        }
                        filtered = filterList;
                    }
                }
                FilterResults results = new FilterResults();
                results.values = filtered;
                return results;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // Swaps the shown list for the result while nameList keeps the full set for the
                // next query. notifyDataSetChanged redraws every row, because positions no longer
                // map to the old list.
                modules = (List<Complain>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

    /**
     * Returns without any feedback when CALL_PHONE is not granted. ACTION_CALL places the call
     * directly instead of opening the dialer, and it needs that permission.
     */
    public void call_action(String phoneNumber) {
        if (ActivityCompat.checkSelfPermission( context, Manifest.permission.CALL_PHONE ) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        Intent callIntent = new Intent( Intent.ACTION_CALL );
        callIntent.setFlags( Intent.FLAG_ACTIVITY_NEW_TASK );
        // The number is appended to "tel:" unchanged, so 1234 becomes tel:1234.
        callIntent.setData( Uri.parse( "tel:" + phoneNumber ) );
        context.startActivity( callIntent );

    }

    /**
     * Formats the hour and minute of a millisecond timestamp in the device's default time zone.
     * Hours are not padded but minutes are: 9 h 5 min gives "9:05", and 14 h 30 min gives "14:30".
     */
    public static String getHour(long timestamp) {
        String hour = "";
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis( timestamp );
        int hr = calendar.get( Calendar.HOUR_OF_DAY );
        int min = calendar.get( Calendar.MINUTE );
        hour = "" + hr;
        if (min < 10)
            hour += ":0" + min;
        else
            hour += ":" + min;

        return hour;
    }

    /**
     * Holds one row's views, looked up once when the holder is created.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView complain_id, cust_name, cust_mob, cust_add, cust_issue, regby_name, regby_email, service_type, complain_booking_hour_tv, complain_assign_hour_tv;
        private ImageView img_call;
        private Button details;
        private LinearLayout row;
        /**
         * Default text colours read from the layout at construction. onBindViewHolder reuses them
         * to undo the grey placeholder colour when a row is rebound.
         */
        private ColorStateList regbyNameColors, regbyEmailColors, custMobColors, custAddColors;

        private MyViewHolder(View itemView) {
            super( itemView );

            complain_id = itemView.findViewById( R.id.complain_id );
            cust_name = itemView.findViewById( R.id.cust_name );
            cust_mob = itemView.findViewById( R.id.cust_mob );
            cust_add = itemView.findViewById( R.id.cust_add );
            cust_issue = itemView.findViewById( R.id.cust_issue );
            details = itemView.findViewById( R.id.details );
            regby_email = itemView.findViewById( R.id.regby_email );
            regby_name = itemView.findViewById( R.id.regby_name );
            service_type = itemView.findViewById( R.id.service_type );
            complain_booking_hour_tv = itemView.findViewById( R.id.complain_booking_hour_tv );
            complain_assign_hour_tv = itemView.findViewById( R.id.complain_assign_hour_tv );
            row = itemView.findViewById( R.id.layout );
            img_call = itemView.findViewById( R.id.img_call );
            regbyNameColors = regby_name.getTextColors();
            regbyEmailColors = regby_email.getTextColors();
            custMobColors = cust_mob.getTextColors();
            custAddColors = cust_add.getTextColors();
        }
    }


}
