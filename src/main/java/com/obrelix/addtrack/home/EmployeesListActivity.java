/*
 * Shows a list of engineers read from the local database, filtered by the status string that the
 * launching intent passes under "emp_status". onCreate reads that status and builds the toolbar
 * from it. For Register, Present or Absent it then asks DatabaseHandler for the matching list and
 * binds it to the RecyclerView through EmployeesListAdapter, with an entry animation chosen per
 * status. Any other status leaves the list without an adapter.
 */
package com.obrelix.addtrack.home;

import android.os.Bundle;
import android.util.Log;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obrelix.addtrack.R;
import com.obrelix.addtrack.adapter.EmployeesListAdapter;
import com.obrelix.addtrack.database.DatabaseHandler;
import com.obrelix.addtrack.model.Engineer;

import java.util.ArrayList;

public class EmployeesListActivity extends AppCompatActivity {
    private static final String TAG = "EmployeesListActivity";
    RecyclerView list_item_recyclerView;
    LinearLayoutManager mLayoutManager;
    /**
     * Starts empty and is replaced by the database result in whichever branch matches; it stays
     * empty if none does.
     */
    ArrayList<Engineer> modules;
    EmployeesListAdapter listAdapter;
    String emp_status;
    DatabaseHandler db;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_employees_list);
        db = new DatabaseHandler(this);
        modules=new ArrayList<>();

        // Must be non-null, since both the branches below and initToolBar call equalsIgnoreCase on
        // it.
        emp_status=getIntent().getStringExtra("emp_status");
        Log.w(TAG, "Emp Status: "+emp_status );

        list_item_recyclerView = findViewById(R.id.list_item);
        // Comes after emp_status is read because initToolBar builds the title from it.
        initToolBar();
        // Matching ignores case, so "register" also lands here; the three branches differ only in
        // the animation resource name.
        if(emp_status.equalsIgnoreCase("Register"))
        {
            modules =db.getTotalEmployeesList(emp_status);
            mLayoutManager = new LinearLayoutManager(getApplicationContext());
            list_item_recyclerView.setLayoutManager(mLayoutManager);
            // getIdentifier resolves the animation by name in this package at run time and yields
            // 0 when no anim resource of that name exists.
            LayoutAnimationController animation = AnimationUtils.loadLayoutAnimation(this, getResources().getIdentifier("layout_animation_from_right", "anim", getPackageName()));
            list_item_recyclerView.setLayoutAnimation(animation);
            listAdapter = new EmployeesListAdapter(getApplicationContext(), modules);
            list_item_recyclerView.setAdapter(listAdapter);
        }
        else if(emp_status.equalsIgnoreCase("Present"))
        {
            modules =db.getTotalEmployeesList(emp_status);
            mLayoutManager = new LinearLayoutManager(getApplicationContext());
            list_item_recyclerView.setLayoutManager(mLayoutManager);
            LayoutAnimationController animation = AnimationUtils.loadLayoutAnimation(this, getResources().getIdentifier("layout_animation_fall_down", "anim", getPackageName()));
            list_item_recyclerView.setLayoutAnimation(animation);
            listAdapter = new EmployeesListAdapter(getApplicationContext(), modules);
            list_item_recyclerView.setAdapter(listAdapter);
        }
        else if(emp_status.equalsIgnoreCase("Absent"))
        {
            modules =db.getTotalEmployeesList(emp_status);
            mLayoutManager = new LinearLayoutManager(getApplicationContext());
            list_item_recyclerView.setLayoutManager(mLayoutManager);
            LayoutAnimationController animation = AnimationUtils.loadLayoutAnimation(this, getResources().getIdentifier("layout_animation_from_bottom", "anim", getPackageName()));
            list_item_recyclerView.setLayoutAnimation(animation);
            listAdapter = new EmployeesListAdapter(getApplicationContext(), modules);
            list_item_recyclerView.setAdapter(listAdapter);
        }
    }

    public void initToolBar(){
        Toolbar toolbar = findViewById(R.id.toolbar);
        // Each branch uses the raw extra, so its casing is kept: "present" gives "Total present
        // Employees".
        if(emp_status.equalsIgnoreCase("Register"))
            toolbar.setTitle("Total "+emp_status+" Employees");
        else if(emp_status.equalsIgnoreCase("Present"))
            toolbar.setTitle("Total "+emp_status+" Employees");
        else
            toolbar.setTitle("Total "+emp_status+" Employees");

        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back);
        // The back arrow calls onBackPressed, so it acts like the system back key.
        toolbar.setNavigationOnClickListener(v -> onBackPressed());
    }
}
