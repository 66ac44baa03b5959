package com.obrelix.addtrack.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.obrelix.addtrack.databinding.FragmentPageBinding;

/** One numbered page of PagerAdapter. */
public class PageFragment extends Fragment {

    private static final String ARG_PAGE = "page";

    public static Fragment newInstance(int page, boolean isLast) {
        Bundle args = new Bundle();
        args.putInt(ARG_PAGE, page);
        PageFragment fragment = new PageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentPageBinding binding = FragmentPageBinding.inflate(inflater, container, false);
        binding.lblPage.setText("Page " + requireArguments().getInt(ARG_PAGE));
        return binding.getRoot();
    }
}
