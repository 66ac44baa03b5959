/*
 * Shows complaint rows for expense tracking, each with its id, client, sub-client and a coloured
 * status. Tapping a row flips the record's selected flag, shows or hides its details button, and
 * inserts or deletes a matching row in EXPENSES_TABLE through DatabaseHandler. The selected flag
 * lives on the model, so a recycled row gets its details visibility back when it is bound again.
 * The click handlers use the database handler that the latest bind created, so rows must be bound
 * before they can be tapped.
 */
package com.obrelix.addtrack.adapter;

import android.content.ContentValues;
import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obrelix.addtrack.R;
import com.obrelix.addtrack.database.DatabaseHandler;
import com.obrelix.addtrack.model.Expenses;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class ExpensesAdapter extends RecyclerView.Adapter<ExpensesAdapter.MyViewHolder> {

    private static final String TAG = "ExpensesAdapter";
    private List<Expenses> modules;
    private Context context;
    /**
     * Replaced with a new handler on every bind; addComplain and removeComplain use the instance
     * set by the most recent bind.
     */
    private DatabaseHandler db;

    public ExpensesAdapter(Context context, ArrayList<Expenses> modules) {
        this.context    = context;
        this.modules    = modules;
    }

    @Override
    public ExpensesAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.exp_trker_item, parent, false);
        return new ExpensesAdapter.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final ExpensesAdapter.MyViewHolder holder, final int position) {

        final Expenses expenses = modules.get(position);
        db = new DatabaseHandler(context);

        holder.complain_id.setText(expenses.getComplainId());
        holder.client_name.setText(expenses.getClientName());
        holder.sub_name.setText(expenses.getClientSubName());

        // "Pending" matches case-insensitively and gets one colour, and every other status gets
        // another. getStatus must not return null here.
        if (expenses.getStatus().equalsIgnoreCase("Pending")){
            holder.status.setText(expenses.getStatus());
            holder.status.setTextColor(Color.parseColor("#FF4081"));
        } else {
            holder.status.setText(expenses.getStatus());
            holder.status.setTextColor(Color.parseColor("#44a49c"));
        }

        // Restores the details visibility from the model, because a reused holder may still show
        // the previous row's state.
        holder.details.setVisibility(expenses.getSelected() ? View.VISIBLE : View.GONE);

        holder.row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Uses the position captured at bind time to flip the stored flag; the branch
                // below then follows the new value.
                modules.get(position).setSelected(!modules.get(position).getSelected());

                if(modules.get(position).getSelected()) {
                    holder.details.setVisibility(View.VISIBLE);
                    // Selecting a row stores it in the table, and deselecting it removes it, so
                    // the table mirrors the current selection.
                    addComplain(modules.get(position));

                } else {
                    holder.details.setVisibility(View.GONE);
                    removeComplain(modules.get(position));
                }

            }
        });


    }

    @Override
    public int getItemCount() {
        return modules.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder
    {
        private TextView complain_id, client_name, sub_name, status;
        private Button details;
        private LinearLayout row;

        private MyViewHolder(View view) {
            super(view);
            complain_id     = view.findViewById(R.id.complain_id);
            client_name     = view.findViewById(R.id.client_name);
            sub_name        = view.findViewById(R.id.sub_name);
            details         = view.findViewById(R.id.details);
            status          = view.findViewById(R.id.status);
            row             = view.findViewById(R.id.layout);
        }
    }


    /**
     * Builds an insertion-ordered column map from four ids; the boolean that
     * DatabaseHandler.insert returns is only logged.
     */
    private void addComplain(Expenses expenses){
        LinkedHashMap mapComplain = new LinkedHashMap();
        mapComplain.put("USER_ID", expenses.getUserId());
        mapComplain.put("COMPLAIN_ID", expenses.getComplainId());
        mapComplain.put("CLIENT_ID", expenses.getClientId());
        mapComplain.put("SUB_CLIENT_ID", expenses.getClientSubId());

        String tableName = "EXPENSES_TABLE";
        boolean id = db.insert(mapComplain,tableName);
        Log.wtf(TAG,"Store into EXPENSES_TABLE Table: " + id);
    }

    /**
     * Deletes by user, complaint and sub-client id. The client id is not part of the match, so
     * every stored row with those three values is removed.
     */
    private void removeComplain(Expenses expenses){
        ContentValues values = new ContentValues();
        values.put("USER_ID", expenses.getUserId());
        values.put("COMPLAIN_ID", expenses.getComplainId());
        values.put("SUB_CLIENT_ID", expenses.getClientSubId());

        Log.wtf(TAG,"Remove Expenses: STATUS Y"+expenses.getClientSubId());
        // The three placeholders are bound in order to the trimmed ids in selectionArgs, which
        // keeps the values out of the SQL text.
        String selection = "USER_ID = ? AND COMPLAIN_ID = ? AND SUB_CLIENT_ID = ?  ";
        String[] selectionArgs = { expenses.getUserId().trim(), expenses.getComplainId().trim(), expenses.getClientSubId().trim() };
        db.delete("EXPENSES_TABLE", selection, selectionArgs);
    }


}
