/*
 * Lists holidays by name and date, numbering the rows from one in list order.
 */
package com.obrelix.addtrack.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obrelix.addtrack.R;
import com.obrelix.addtrack.model.Holiday;

import java.util.ArrayList;
import java.util.List;

public class HolidayAdapter extends RecyclerView.Adapter<HolidayAdapter.MyViewHolder> {

    /**
     * The constructor stores the caller's list as is; it must not be null, because getItemCount
     * calls size on it directly.
     */
    private List<Holiday> modules;
    
    public HolidayAdapter(Context context, ArrayList<Holiday> modules) {
        this.modules = modules;
    }

    @Override
    public HolidayAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.holiday_list_item, parent, false);
        return new HolidayAdapter.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final HolidayAdapter.MyViewHolder holder, final int position) {
        Holiday holiday = modules.get(position);
        holder.holiday_name.setText((holiday.getHolidayName()));
        holder.holiday_date.setText(holiday.getHolidayDate());
        // The serial number comes from the position, not the data, so the first row shows 1 and
        // the fifth shows 5, whatever the holiday.
        holder.sl_no.setText(String.valueOf(position+1));
    }

    @Override
    public int getItemCount() {
        // The number of holidays sets the number of rows.
        return modules.size();
    }

    /**
     * Holds the three text views, which are looked up once per inflated row.
     */
    class MyViewHolder extends RecyclerView.ViewHolder
    {
        private TextView  sl_no, holiday_name, holiday_date;

        private MyViewHolder(View view) {
            super(view);
            sl_no               = view.findViewById(R.id.sl_no);
            holiday_name        = view.findViewById(R.id.holiday_name);
            holiday_date        = view.findViewById(R.id.holiday_date);
        }
    }

}
