/*
 * Binds VisitPlan records into rows showing the sub-client name, purpose, date and visit status,
 * with Not Attend when the status is empty. Each row is tinted by comparing its dd-MM-yyyy date
 * with today's: pink when the date has passed, green when it is still ahead, and the layout's own
 * look when it is today or cannot be parsed. The holder saves the layout's original background and
 * alpha, and each bind restores them before tinting, so a recycled row never keeps an earlier
 * plan's colour. Tapping a row opens VisitPlanUpdateActivity in a new task with the plan's fields
 * as extras.
 */
package com.obrelix.addtrack.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.obrelix.addtrack.R;
import com.obrelix.addtrack.home.VisitPlanUpdateActivity;
import com.obrelix.addtrack.model.VisitPlan;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class VisitPlanAdapter extends RecyclerView.Adapter<VisitPlanAdapter.MyViewHolder> {

    private static final String TAG = "VisitPlanAdapter";
    private Context context;
    private List<VisitPlan> modules;

    public VisitPlanAdapter(Context context, ArrayList<VisitPlan> modules) {
        this.context = context;
        this.modules = modules;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.visit_plan_list_item, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, int position) {
        final VisitPlan visitPlan = modules.get(position);

        holder.client_name.setText(visitPlan.getSubClientName());
        holder.purpose.setText(visitPlan.getPurpose());
        holder.assign_date.setText(visitPlan.getDate());

        // getVisitStatus must not be null. Only an exactly empty string counts as no status, so a
        // status made only of spaces is shown as it is; the status row is made visible either way.
        if (!visitPlan.getVisitStatus().equals("")) {
            holder.layout_status.setVisibility(View.VISIBLE);
            holder.visit_status.setText(visitPlan.getVisitStatus());
        } else {
            holder.layout_status.setVisibility(View.VISIBLE);
            holder.visit_status.setText("Not Attend");
        }

        // The numeric id is turned into a String here, so the update screen receives plan_id as a
        // String extra.
        final String plan_id = String.valueOf(visitPlan.getId());

        //COLOR THE ROW BY WHETHER THE VISITING DATE IS PAST OR UPCOMING
        String visit_date = visitPlan.getDate();
        // Reset first: the date check below may set neither colour, and without this a reused
        // holder would show the tint of whatever plan it held before.
        holder.layout.setAlpha(holder.layout_alpha);
        // newDrawable gives this row its own drawable from the saved state instead of sharing one
        // instance between rows.
        ViewCompat.setBackground(holder.layout, holder.layout_background == null ? null : holder.layout_background.newDrawable());
        try {
            Calendar calendar = Calendar.getInstance();
            SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy");
            // Formatting now and parsing it back drops the time of day, so at 15:30 currentDate
            // becomes today at 00:00, and a visit dated today compares equal rather than earlier.
            String current_date = dateFormat.format(calendar.getTime());

            Log.w(TAG, "current_date: " + current_date);

            Date currentDate = dateFormat.parse(current_date);
            // SimpleDateFormat is lenient by default, so an out-of-range day rolls into the next
            // month instead of failing. A string that does not fit the pattern throws
            // ParseException, and the row then keeps its default colour.
            Date visitingDate = dateFormat.parse(visit_date);

            Log.w(TAG, "currentDate: " + currentDate);
            Log.w(TAG, "visit_date: " + visitingDate);

            // Both dates sit at midnight, so exactly one of after, before and equals holds for
            // each row.
            if (currentDate.after(visitingDate)) {
                Log.w(TAG, "currentDate is after visit_date: ");
                holder.layout.setAlpha(.80f);
                holder.layout.setBackgroundColor(ContextCompat.getColor(context, R.color.material_pink_100));
            }
            if (currentDate.before(visitingDate)) {
                Log.w(TAG, "currentDate is before visit_date: ");
                holder.layout.setAlpha(.80f);
                holder.layout.setBackgroundColor(ContextCompat.getColor(context, R.color.material_green_100));
            }
            if (currentDate.equals(visitingDate)) {
                Log.w(TAG, "currentDate is equal visit_date: ");
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }

        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent updatePlane = new Intent(context, VisitPlanUpdateActivity.class);
                updatePlane.putExtra("plan_id", plan_id);
                updatePlane.putExtra("client_name", visitPlan.getSubClientName());
                updatePlane.putExtra("purpose", visitPlan.getPurpose());
                updatePlane.putExtra("visit_status", visitPlan.getVisitStatus());
                updatePlane.putExtra("assign_date", visitPlan.getDate());
                updatePlane.putExtra("priority", visitPlan.getPriority());
                updatePlane.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(updatePlane);

            }
        });
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public int getItemCount() {
        return (modules == null) ? 0 : modules.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        private TextView client_name;
        private TextView purpose;
        private TextView assign_date;
        private TextView visit_status;
        private LinearLayout layout;
        private LinearLayout layout_status;
        /**
         * A ConstantState rather than the drawable, so each bind can build a fresh copy of the
         * original background; it is null when the layout had none.
         */
        private Drawable.ConstantState layout_background;
        private float layout_alpha;

        private MyViewHolder(View view) {
            super(view);
            client_name = (TextView) view.findViewById(R.id.client_name);
            purpose = (TextView) view.findViewById(R.id.purpose);
            assign_date = (TextView) view.findViewById(R.id.assign_date);
            visit_status = (TextView) view.findViewById(R.id.visit_status);
            layout = (LinearLayout) view.findViewById(R.id.layout);
            layout_status = (LinearLayout) view.findViewById(R.id.layout_status);
            Drawable background = layout.getBackground();
            layout_background = (background == null) ? null : background.getConstantState();
            layout_alpha = layout.getAlpha();

        }

    }
}
