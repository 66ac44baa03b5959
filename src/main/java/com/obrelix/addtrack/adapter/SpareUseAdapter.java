/*
 * Shows each SpareUse as a row with its item name, serial number and a checkbox, and keeps the
 * tick on the item's selected flag rather than in the view. On the first bind of an item the flag
 * is seeded from its used flag. Later binds of the same object show the flag as it stands, and
 * each click flips it. An identity set tells first binds apart from later ones. Two private
 * helpers write USED or UNUSED into SPARE_USED_TABLE for a complaint id and serial number, using
 * the DatabaseHandler that onBindViewHolder creates, so at least one bind must have run first.
 */
package com.obrelix.addtrack.adapter;

import android.content.ContentValues;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obrelix.addtrack.R;
import com.obrelix.addtrack.database.DatabaseHandler;
import com.obrelix.addtrack.model.SpareUse;
import com.google.android.material.checkbox.MaterialCheckBox;

import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Set;

public class SpareUseAdapter extends RecyclerView.Adapter<SpareUseAdapter.MyViewHolder> {

    private static final String TAG = "VisitPlanAdapter";
    private Context context;
    private List<SpareUse> modules;
    private DatabaseHandler db;
    private String complain_id;
    /**
     * Holds the item objects that have already been bound once, compared by identity, so two items
     * with equal contents are tracked apart. Nothing here removes entries, so an item seeds its
     * selection from used only once while this adapter lives.
     */
    private final Set<SpareUse> bound = Collections.newSetFromMap(new IdentityHashMap<SpareUse, Boolean>());

    public SpareUseAdapter(Context context, ArrayList<SpareUse> modules,String complain_id) {
        this.context = context;
        this.modules = modules;
        this.complain_id = complain_id;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_spare_used_item, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, int position) {
        final SpareUse spareUse = modules.get(position);

        // A fresh handler replaces the previous one on every bind; the helpers below use whichever
        // was made last.
        db = new DatabaseHandler(context);

        holder.txt_spare_name.setText("Item Name : "+spareUse.getItemName());
        holder.txt_spare_id.setText("Item Sl No : "+spareUse.getProductSlno());
        // The tag carries the position of the latest bind, since a recycled holder moves between
        // positions.
        holder.check_box.setTag(position);

        // The first bind of an item starts selected from used; later binds show the current
        // selected flag so a toggle survives the row being bound again.
        if (!bound.add(spareUse)) {
            holder.check_box.setChecked(spareUse.getSelected());
        } else if (modules.get(position).getUsed()) {
            holder.check_box.setChecked(true);
            modules.get(position).setSelected(true);
        } else {
            holder.check_box.setChecked(false);
            modules.get(position).setSelected(false);
        }

        holder.check_box.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the position from the tag rather than from the bind, so a tap acts on the
                // item this holder shows now. The checkbox toggles its own tick on click, and this
                // flips the flag to match: an item selected true becomes false, and one selected
                // false becomes true.
                int getPosition = (Integer) holder.check_box.getTag();
                if (modules.get(getPosition).getSelected()) {
                    modules.get(getPosition).setSelected(false);
                    Log.w(TAG, "onClick false: ");
                } else {
                    modules.get(getPosition).setSelected(true);
                    Log.w(TAG, "onClick: true");
                }
            }
        });

    }

    private void addSpareData(MyViewHolder myViewHolder, SpareUse companyModel, String complain_id) {
        //mark the spare as used in the database
        ContentValues insertValues1 = new ContentValues();
        insertValues1.put("SPARE_USED_STATUS", "USED");
        String whereClauseSpare = "COMPLAIN_ID = ? and SPARE_ITEM_SLNO= ? ";
        String[] whereArgsSpare = {complain_id,companyModel.getProductSlno()};
        // The logged flag is false when no row matched the complaint id and serial number.
        boolean numOfAffectedRowsSpare = db.update("SPARE_USED_TABLE", insertValues1, whereClauseSpare, whereArgsSpare);
        Log.w(TAG, "USED UPDATE SPARE_USED_TABLE Table: "+numOfAffectedRowsSpare);
    }
    private void updateSpareData(MyViewHolder myViewHolder, SpareUse companyModel, String complain_id) {
        //mark the spare as unused in the database
        ContentValues insertValues1 = new ContentValues();
        insertValues1.put("SPARE_USED_STATUS", "UNUSED");
        String whereClauseSpare = "COMPLAIN_ID = ? and SPARE_ITEM_SLNO= ? ";
        String[] whereArgsSpare = {complain_id,companyModel.getProductSlno()};
        boolean numOfAffectedRowsSpare = db.update("SPARE_USED_TABLE", insertValues1, whereClauseSpare, whereArgsSpare);
        Log.w(TAG, "UNUSED UPDATE SPARE_USED_TABLE Table: "+numOfAffectedRowsSpare);
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows rather than an exception.
        return (modules == null) ? 0 : modules.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        private TextView txt_spare_name;
        private TextView txt_spare_id;
        private MaterialCheckBox check_box;

        private MyViewHolder(View view) {
            super(view);
            txt_spare_name = (TextView) view.findViewById(R.id.txt_spare_name);
            txt_spare_id = (TextView) view.findViewById(R.id.txt_spare_id);
            check_box = (MaterialCheckBox) view.findViewById(R.id.check_box);
        }
    }
}
