package com.obrelix.addtrack.libs.arcnav;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.navigation.NavigationView;

/** The home drawer's navigation view (a NavigationView, declared in activity_home_page). */
public class ArcNavigationView extends NavigationView {

    public ArcNavigationView(Context context) {
        super(context);
    }

    public ArcNavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ArcNavigationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
