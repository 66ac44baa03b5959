/*
 * Feeds a list of strings to a spinner, showing each one in the NameET text of a
 * default_spinner_adapter row. getItem returns the position itself and every id is 0, so a
 * selection can only be mapped back to its string by indexing the list.
 */
package com.obrelix.addtrack.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.obrelix.addtrack.R;

import java.util.ArrayList;

public class SpinnerDefaultAdapter extends BaseAdapter {

    private Context context;
    private TextView NameET;
    private LayoutInflater inflater;
    private View view;

    private final ArrayList<String> categoryArrayList;

    public SpinnerDefaultAdapter(Context context, ArrayList<String> categoryArrayList) {
        this.context = context;
        this.categoryArrayList = categoryArrayList;

    }

    @Override
    public int getCount() {
        return categoryArrayList.size();
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View view_, ViewGroup parent) {
        // A new row is inflated on every call and the view passed in for reuse is ignored; the
        // fields only hold the latest row built.
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        view = inflater.inflate(R.layout.default_spinner_adapter, parent, false);

        NameET = (TextView) view.findViewById(R.id.NameET);
        String categoryName = categoryArrayList.get(position);
        NameET.setText(categoryName);

        return view;
    }

}
