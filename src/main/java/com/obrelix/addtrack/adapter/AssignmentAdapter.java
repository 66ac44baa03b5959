/*
 * Shows a list of Complain records as rows of complain_list_item. Each row is filled with the id,
 * sub-client name, contact number, address and issue text. The details button builds a dialog from
 * the same record's fields. A tap on the row layout starts ComplainAssignToEmp, passing the
 * record's fields as intent extras. The adapter keeps the list given to its constructor and reads
 * it by position on every bind and count.
 */
package com.obrelix.addtrack.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.obrelix.addtrack.R;
import com.obrelix.addtrack.home.ComplainAssignToEmp;
import com.obrelix.addtrack.model.Complain;

import java.util.ArrayList;
import java.util.List;

public class AssignmentAdapter extends RecyclerView.Adapter<AssignmentAdapter.MyViewHolder> {

    private Context context;
    /**
     * This is the same list object the caller passed in, not a copy. If the caller adds or removes
     * items, the shown rows change only after the caller notifies the adapter.
     */
    private List<Complain> modules;
    public AssignmentAdapter(Context context, ArrayList<Complain> modules) {
        this.context = context;
        this.modules = modules;
    }

    @Override
    public AssignmentAdapter.MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate( R.layout.complain_list_item, viewGroup, false );
        return new AssignmentAdapter.MyViewHolder( view );
    }

    @Override
    public void onBindViewHolder(AssignmentAdapter.MyViewHolder holder, int position) {
        // Declared final so that the two click listeners, which are created fresh on each bind,
        // hold this position's record. When a holder is recycled, it gets new listeners pointing
        // at its new record.
        final Complain compModel = modules.get(position);
        holder.complain_id.setText(compModel.getComplainId());
        holder.cust_name.setText(compModel.getClientSubName());
        holder.cust_mob.setText(compModel.getClientSubContactNO());
        holder.cust_add.setText(compModel.getClientSubAddress());
        holder.cust_issue.setText(compModel.getIssueDetails());

        holder.details.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The dialog's client-name field gets getClientName, while the row itself shows
                // getClientSubName. Both are passed, so the dialog shows both names.
                showDetailAlert(v, compModel.getComplainId(), compModel.getClientName(),compModel.getClientSubName(),compModel.getClientSubContactNO(),compModel.getClientSubAddress(),compModel.getIssueDetails(),compModel.getWorkAssignedDate(),compModel.getServiceName() );
            }

        });
        holder.row.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sixteen extras carry the record to the next screen, so any reader must use these
                // exact key strings. Two keys differ from their getters: branchId takes
                // getBranchCode and departmentId takes getDepartmentCode.
                Intent intent = new Intent(context, ComplainAssignToEmp.class);
                intent.putExtra( "complainId", compModel.getComplainId() );
                intent.putExtra( "clientName", compModel.getClientName() );
                intent.putExtra( "clientId", compModel.getClientId() );
                intent.putExtra( "clientSubName", compModel.getClientSubName() );
                intent.putExtra( "clientSubId", compModel.getClientSubId() );
                intent.putExtra( "clientSubPrimaryContactPerson", compModel.getClientSubPrimaryContactPerson() );
                intent.putExtra( "subContactNo", compModel.getClientSubContactNO() );
                intent.putExtra( "clientSubAddress", compModel.getClientSubAddress() );
                intent.putExtra( "issueDetails", compModel.getIssueDetails() );
                intent.putExtra( "workAssignDate", compModel.getWorkAssignedDate() );
                intent.putExtra( "branchName", compModel.getBranchName() );
                intent.putExtra( "branchId", compModel.getBranchCode() );
                intent.putExtra( "departmentName", compModel.getDepartmentName() );
                intent.putExtra( "departmentId", compModel.getDepartmentCode() );
                intent.putExtra( "reportingAuthority", compModel.getReportiingAuthority() );
                intent.putExtra( "reportingAuthorityId", compModel.getReportiingAuthorityID() );
                // NEW_TASK lets startActivity run from a context that is not an Activity; without
                // the flag, such a call throws.
                intent.setFlags( Intent.FLAG_ACTIVITY_NEW_TASK );
                context.startActivity(intent);
            }
        } );

    }

    /**
     * Takes plain strings rather than the Complain itself. A null argument shows as empty text,
     * because TextView treats null as an empty string.
     */
    private void showDetailAlert(View v, String complain_id, String cust_name, String clientSubName, String subContactNo, String clientSubAddress, String issueDetails, String work_assign_date, String service_name) {
        // The builder uses the clicked view's root context, while the layout inflater below comes
        // from the adapter's stored context.
        AlertDialog.Builder builder = new AlertDialog.Builder( v.getRootView().getContext() );
        LayoutInflater inflater = (LayoutInflater) context.getSystemService( Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with a null parent because the dialog, not a view group, will host this view.
        final View dialogView = inflater.inflate( R.layout.client_detail, null );
        final TextView complainID = dialogView.findViewById( R.id.complain_id );
        final TextView clientName = dialogView.findViewById( R.id.client_name );
        final TextView clientSubCompanyName = dialogView.findViewById( R.id.subclient_name );
        final TextView clientSubContactNo = dialogView.findViewById( R.id.subclient_contact );
        final TextView clientSubAddressView = dialogView.findViewById( R.id.subclient_address );
        final TextView issueDetails1 = dialogView.findViewById( R.id.issue_details );
        final TextView workAssignDate = dialogView.findViewById( R.id.assign_date );
        final TextView service_type = dialogView.findViewById( R.id.service_type );
        complainID.setText(complain_id);
        clientName.setText(cust_name);
        clientSubCompanyName.setText(clientSubName);
        clientSubContactNo.setText(subContactNo);
        clientSubAddressView.setText(clientSubAddress);
        issueDetails1.setText(issueDetails);
        service_type.setText(service_name);
        workAssignDate.setText(work_assign_date);
        builder.setView(dialogView);
        AlertDialog dialog = builder.create();
        // A tap outside the dialog dismisses it. The transparent window background lets the
        // inflated layout's own background show instead of the default dialog frame.
        dialog.setCanceledOnTouchOutside(true);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
    }

    @Override
    public int getItemCount() {
        return modules.size();
    }

    /**
     * Looks up the row's views once per created holder, so each bind only sets text and listeners.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView complain_id, cust_name, cust_mob, cust_add, cust_issue;
        private Button details;
        private LinearLayout row;

        private MyViewHolder(View itemView) {
            super( itemView );

            complain_id =  itemView.findViewById( R.id.complain_id );
            cust_name =  itemView.findViewById( R.id.cust_name );
            cust_mob =  itemView.findViewById( R.id.cust_mob );
            cust_add =  itemView.findViewById( R.id.cust_add );
            cust_issue =  itemView.findViewById( R.id.cust_issue );
            details = itemView.findViewById( R.id.details);
            // The row tap target is the view with id layout, not the whole item view.
            row = itemView.findViewById( R.id.layout);
        }
    }
}
