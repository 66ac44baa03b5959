/*
 * Shows notices as rows with a prefixed date, a subject line as the title and the description as
 * the message body.
 */
package com.obrelix.addtrack.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obrelix.addtrack.R;
import com.obrelix.addtrack.model.Notice;

import java.util.ArrayList;
import java.util.List;

public class NoticeAdapter extends RecyclerView.Adapter<NoticeAdapter.MyViewHolder> {

    private List<Notice> modules;


    public NoticeAdapter(Context context, ArrayList<Notice> modules) {

        // Only the list is kept; the context argument is ignored.
        this.modules = modules;

    }

    @Override
    public NoticeAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.notice_item_layout, parent, false);
        return new NoticeAdapter.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final NoticeAdapter.MyViewHolder holder, final int position) {
        Notice notice = modules.get(position);
        // The date is shown after a "Dt: " prefix, matching the other list rows.
        holder.date.setText("Dt: "+notice.getDate());
        holder.title.setText((notice.getSubject()));
        holder.message.setText(notice.getDescription());
    }

    @Override
    public int getItemCount() {
        // The notice list must be non-null, since its size is read directly.
        return modules.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder
    {
        private TextView  date, title, message;

        private MyViewHolder(View view) {
            super(view);
            date                = view.findViewById(R.id.date);
            title               = view.findViewById(R.id.title);
            message             = view.findViewById(R.id.message);
        }
    }

}
