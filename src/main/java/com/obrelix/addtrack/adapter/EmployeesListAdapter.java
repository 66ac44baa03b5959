/*
 * Fills each row of an employee list with the engineer's name, branch, department and reporting
 * authority, read from the list given at construction; the context argument is not stored.
 */
package com.obrelix.addtrack.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obrelix.addtrack.R;
import com.obrelix.addtrack.model.Engineer;

import java.util.ArrayList;
import java.util.List;

public class EmployeesListAdapter extends RecyclerView.Adapter<EmployeesListAdapter.MyViewHolder> {

    /**
     * May be null. getItemCount then reports zero rows, so onBindViewHolder is never reached with
     * a null list.
     */
    private List<Engineer> modules;


    public EmployeesListAdapter(Context context, ArrayList<Engineer> modules) {

        this.modules = modules;

    }

    @Override
    public EmployeesListAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.employee_detail_list, parent, false);
        return new EmployeesListAdapter.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final EmployeesListAdapter.MyViewHolder holder, final int position) {

        // Each of the four texts is copied straight from the model, with no fallback for missing
        // values.
        Engineer engineer = modules.get(position);
        holder.name.setText(engineer.getEmployeeName());
        holder.branch_name.setText(engineer.getBranchName());
        holder.dept_name.setText(engineer.getDepartmentName());
        holder.report_manager.setText(engineer.getReportingAuthority());

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, for example before any data has been loaded.
        return (modules == null)? 0: modules.size();
    }

    /**
     * Looks up the four text views once when the row view is created.
     */
    class MyViewHolder extends RecyclerView.ViewHolder
    {
        private TextView  name, branch_name, dept_name, report_manager;

        private MyViewHolder(View view) {
            super(view);
            name                = view.findViewById(R.id.name);
            branch_name         = view.findViewById(R.id.branch_name);
            dept_name           = view.findViewById(R.id.dept_name);
            report_manager      = view.findViewById(R.id.report_manager);
        }
    }

}
