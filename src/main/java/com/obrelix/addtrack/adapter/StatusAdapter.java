/*
 * Binds Complain records into rows showing the complaint id, sub-client name, contact, address,
 * issue and status. An empty contact or address shows grey placeholder text. The status is pink
 * when it reads Pending in any letter case and teal otherwise. Each holder saves its layout's
 * original text colours when created, so a row greyed for one complaint gets its normal colour
 * back when rebound to another. Tapping a row starts AssignmentDetails in a new task, with every
 * shown field and the rest of the complaint copied into intent extras.
 */
package com.obrelix.addtrack.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obrelix.addtrack.R;
import com.obrelix.addtrack.home.AssignmentDetails;
import com.obrelix.addtrack.model.Complain;

import java.util.ArrayList;
import java.util.List;

public class StatusAdapter extends RecyclerView.Adapter<StatusAdapter.MyViewHolder> {

    private Context context;
    private List<Complain> modules;

    /**
     * The list is kept by reference and must not be null, since getItemCount calls size on it
     * directly.
     */
    public StatusAdapter(Context context, ArrayList<Complain> modules) {
        this.context = context;
        this.modules = modules;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.status_list_item, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        final Complain compModel = modules.get(position);

        holder.complain_id.setText(compModel.getComplainId());
        holder.cust_name.setText(compModel.getClientSubName());

        String subclient_contact = compModel.getClientSubContactNO();
        // TextUtils.isEmpty is true for both null and an empty string, so either one takes the
        // placeholder branch.
        if (!TextUtils.isEmpty(subclient_contact)) {
            holder.cust_mob.setText(subclient_contact);
            // Restoring the saved colours matters because a recycled holder may still carry the
            // grey from a complaint with no number.
            holder.cust_mob.setTextColor(holder.defaultMobColors);
        } else {
            holder.cust_mob.setText("Mobile No not Available");
            // The normal colour is the layout's own, saved when the holder is created.
            holder.cust_mob.setTextColor(Color.parseColor("#BDBDBD"));
        }

        String subclient_address = compModel.getClientSubAddress();
        if (!TextUtils.isEmpty(subclient_address)) {
            holder.cust_add.setText(subclient_address);
            holder.cust_add.setTextColor(holder.defaultAddColors);
        } else {
            holder.cust_add.setText("Address not Available");
            holder.cust_add.setTextColor(Color.parseColor("#BDBDBD"));
        }

        holder.cust_issue.setText(compModel.getIssueDetails());

        // getStatus must not be null here. The match ignores case, so Pending, PENDING and pending
        // all turn pink; any other text, such as Completed, turns teal.
        if (compModel.getStatus().equalsIgnoreCase("Pending")) {
            holder.cust_status.setText(compModel.getStatus());
            holder.cust_status.setTextColor(Color.parseColor("#FF4081"));
        } else {
            holder.cust_status.setText(compModel.getStatus());
            holder.cust_status.setTextColor(Color.parseColor("#44a49c"));
        }

        // A new listener replaces the old one on every bind and captures this complaint, so a tap
        // always opens the complaint the row shows now.
        holder.row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Each value goes under the string key beside it exactly as the getter returns it,
                // null or empty included; the receiving screen finds it only under that same key.
                Intent intentAssignmentdetails = new Intent(context, AssignmentDetails.class);
                intentAssignmentdetails.putExtra("user_id", compModel.getUserId());
                intentAssignmentdetails.putExtra("complain_id", compModel.getComplainId());
                intentAssignmentdetails.putExtra("client_name", compModel.getClientName());
                intentAssignmentdetails.putExtra("subclient_name", compModel.getClientSubName());
                intentAssignmentdetails.putExtra("subclient_contact", compModel.getClientSubContactNO());
                intentAssignmentdetails.putExtra("subclient_address", compModel.getClientSubAddress());
                intentAssignmentdetails.putExtra("issue_details", compModel.getIssueDetails());
                intentAssignmentdetails.putExtra("service_type", compModel.getServiceName());
                intentAssignmentdetails.putExtra("assign_date", compModel.getWorkAssignedDate());
                intentAssignmentdetails.putExtra("status", compModel.getStatus());
                intentAssignmentdetails.putExtra("branch_name", compModel.getBranchName());
                intentAssignmentdetails.putExtra("department_name", compModel.getDepartmentName());
                intentAssignmentdetails.putExtra("allocate_employee", compModel.getAllocateEmployeeName());
                intentAssignmentdetails.putExtra("allocate_employee_contact", compModel.getAllocateEmployeeContactNo());
                intentAssignmentdetails.putExtra("reporting_manager", compModel.getReportiingAuthority());
                intentAssignmentdetails.putExtra("hotel_bookby", compModel.getHotelBookBy());
                intentAssignmentdetails.putExtra("ticket_bookby", compModel.getTicketBookBy());
                intentAssignmentdetails.putExtra("adv_tada", compModel.getAdvTADA());
                intentAssignmentdetails.putExtra("BefWorkObservation", compModel.getBefWorkObservation());
                intentAssignmentdetails.putExtra("BefWorkObservationDate", compModel.getBefWorkObservationDate());
                intentAssignmentdetails.putExtra("SpareUsedRemark", compModel.getSpareUsedRemark());
                intentAssignmentdetails.putExtra("SpareUsedDate", compModel.getSpareUsedDate());
                intentAssignmentdetails.putExtra("AfterWorkActionTaken", compModel.getAfterWorkActionTaken());
                intentAssignmentdetails.putExtra("AfterWorkDate", compModel.getAfterWorkDate());
                intentAssignmentdetails.putExtra("engineerRemark", compModel.getEngineerRemark());
                intentAssignmentdetails.putExtra("CustomerRemark", compModel.getCustomerRemark());
                intentAssignmentdetails.putExtra("ServiceReportWorkDate", compModel.getServiceReportWorkDate());
                intentAssignmentdetails.putExtra("Service_ReportImg", compModel.getServiceReportImg());
                intentAssignmentdetails.putExtra("ServiceReportLatitude", compModel.getServiceReportLatitude());
                intentAssignmentdetails.putExtra("ServiceReportLongitude", compModel.getServiceReportLongitude());
                // Android requires this flag when an activity is started from a Context that is
                // not itself an Activity, and the stored context may be any Context.
                intentAssignmentdetails.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intentAssignmentdetails);

            }
        });

    }

    @Override
    public int getItemCount() {
        // Counts the list as it stands at each call; changes to the shared list show once the
        // RecyclerView is notified of them.
        return modules.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        private TextView complain_id;
        private TextView cust_name;
        private LinearLayout address_layout;
        private TextView cust_mob;
        private TextView cust_add;
        private TextView cust_issue;
        private TextView cust_status;
        private LinearLayout row;
        /**
         * Taken from the layout before any bind changes them, these are the colours the contact
         * and address texts go back to.
         */
        private ColorStateList defaultMobColors;
        private ColorStateList defaultAddColors;

        private MyViewHolder(View view) {
            super(view);
            complain_id = (TextView) view.findViewById(R.id.complain_id);
            cust_name = (TextView) view.findViewById(R.id.cust_name);
            cust_mob = (TextView) view.findViewById(R.id.cust_mob);
            cust_add = (TextView) view.findViewById(R.id.cust_add);
            cust_issue = (TextView) view.findViewById(R.id.cust_issue);
            cust_status = (TextView) view.findViewById(R.id.cust_status);
            row = (LinearLayout) view.findViewById(R.id.layout);
            address_layout = (LinearLayout) view.findViewById(R.id.address_layout);
            defaultMobColors = cust_mob.getTextColors();
            defaultAddColors = cust_add.getTextColors();
        }

    }

}
