/*
 * Displays the current user's leave applications, one row each. The employee name comes from saved
 * preferences, not from the record. The row background reflects the status, and every text field
 * falls back to "NA" when Constants.isNotNull rejects its value. The list and context are kept
 * from construction and read on each bind.
 */
package com.obrelix.addtrack.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obrelix.addtrack.R;
import com.obrelix.addtrack.model.LeaveApplied;
import com.obrelix.addtrack.util.AppPreferences;
import com.obrelix.addtrack.util.Constants;

import java.util.ArrayList;
import java.util.List;

public class MyLeaveAdapter extends RecyclerView.Adapter<MyLeaveAdapter.MyViewHolder> {
    private Context context;
    private List<LeaveApplied> leaveList;

    public MyLeaveAdapter(Context context, ArrayList<LeaveApplied> modules) {
        this.context = context;
        this.leaveList = modules;
    }

    @Override
    public MyLeaveAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.my_leave_items, parent, false);
        return new MyLeaveAdapter.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyLeaveAdapter.MyViewHolder holder, int position) {
        // The same stored user name is read on every bind and shown on every row; an absent
        // preference gives an empty string.
        AppPreferences appPreferences = AppPreferences.getInstance();
        String userName = appPreferences.getString("user_name", "");

        LeaveApplied leaveApplied = leaveList.get(position);
        String statusData = leaveApplied.getStatus();
        String leaveTypeData = leaveApplied.getLeaveType();
        String leabeForData = leaveApplied.getLeaveFor();
        String fromDateData = leaveApplied.getFromDate();
        String toDateData = leaveApplied.getToDate();
        String totalDaysData = leaveApplied.getTotalDays();
        String reasonData = leaveApplied.getReason();
        String remarksData = leaveApplied.getRemarks();
        leaveApplied.getApprovedRejectByName();
        String reportManager = leaveApplied.getReportingManagerName();

        // Rejected and approved leaves get their own colours, and any other status gets white. The
        // match ignores case. The status must be non-null here, because equalsIgnoreCase is called
        // on it before the "NA" fallback below.
        if (statusData.equalsIgnoreCase("REJECTED"))
            holder.row.setBackgroundColor(
                    context.getResources().getColor(R.color.material_color_red200, null));
        else if (statusData.equalsIgnoreCase("APPROVED"))
            holder.row.setBackgroundColor(
                    context.getResources().getColor(R.color.leave_approve_color, null));
        else
            holder.row.setBackgroundColor(
                    context.getResources().getColor(R.color.white, null));

        // The action column shows the reporting manager's name. Each field shows its value when
        // Constants.isNotNull accepts it, and "NA" otherwise.
        holder.actionTV.setText(Constants.isNotNull(reportManager) ? reportManager : "NA");
        holder.manageRemarksTV.setText(Constants.isNotNull(remarksData) ? remarksData : "NA");
        holder.manageStatusTV.setText(Constants.isNotNull(statusData) ? statusData : "NA");
        // The employee column shows the preference value read above, not a field of the leave
        // record.
        holder.employeeNameTV.setText(Constants.isNotNull(userName) ? userName : "NA");
        holder.leaveTypeTV.setText(Constants.isNotNull(leaveTypeData) ? leaveTypeData : "NA");
        holder.leaveForTV.setText(Constants.isNotNull(leabeForData) ? leabeForData : "NA");
        holder.fromDateTV.setText(Constants.isNotNull(fromDateData) ? fromDateData : "NA");
        holder.toDateTV.setText(Constants.isNotNull(toDateData) ? toDateData : "NA");
        holder.totalDaysTV.setText(Constants.isNotNull(totalDaysData) ? totalDaysData : "NA");
        holder.reasonForLeaveTV.setText(Constants.isNotNull(reasonData) ? reasonData : "NA");
    }

    @Override
    public int getItemCount() {
        // One row per applied leave. The list must be non-null.
        return leaveList.size();
    }

    /**
     * Static, so the holder keeps no reference to the adapter; the row background is set through
     * the row layout.
     */
    static class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView employeeNameTV, leaveTypeTV, leaveForTV, fromDateTV,
                toDateTV, totalDaysTV, reasonForLeaveTV, manageRemarksTV, manageStatusTV, actionTV;
        private LinearLayout row;

        private MyViewHolder(View view) {
            super(view);
            employeeNameTV = view.findViewById(R.id.employeeNameTV);
            leaveTypeTV = view.findViewById(R.id.leaveTypeTV);
            leaveForTV = view.findViewById(R.id.leaveForTV);
            fromDateTV = view.findViewById(R.id.fromDateTV);
            toDateTV = view.findViewById(R.id.toDateTV);
            totalDaysTV = view.findViewById(R.id.totalDaysTV);
            reasonForLeaveTV = view.findViewById(R.id.reasonForLeaveTV);
            manageRemarksTV = view.findViewById(R.id.manageRemarksTV);
            manageStatusTV = view.findViewById(R.id.manageStatusTV);
            actionTV = view.findViewById(R.id.actionTV);
            row = view.findViewById(R.id.layout);
        }


    }
}
