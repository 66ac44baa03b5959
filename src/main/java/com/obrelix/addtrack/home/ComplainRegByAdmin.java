package com.obrelix.addtrack.home;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import com.obrelix.addtrack.R;
import com.obrelix.addtrack.databinding.ActivityComplainRegByAdminBinding;
import com.obrelix.addtrack.fragment.AssignToEmployeeFragment;
import com.obrelix.addtrack.fragment.AssignToManagerFragment;

/**
 * Admin's complaint registration: one tab hands the complaint to a manager, the other assigns it
 * straight to an engineer.
 */
public class ComplainRegByAdmin extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityComplainRegByAdminBinding binding = ActivityComplainRegByAdminBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setSupportActionBar(binding.toolbar);
        binding.toolbar.setNavigationIcon(R.drawable.ic_arrow_back);
        binding.toolbar.setNavigationOnClickListener(v -> onBackPressed());

        binding.viewpager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return position == 0 ? new AssignToManagerFragment() : new AssignToEmployeeFragment();
            }

            @Override
            public int getCount() {
                return 2;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return position == 0 ? "Assign To Manager" : "Assign To Employee";
            }
        });
        binding.tabs.setupWithViewPager(binding.viewpager);
    }
}
