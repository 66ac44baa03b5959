/*
 * Wraps the inflated activity_home_page layout, whose root is a DrawerLayout holding an
 * ArcNavigationView. bind checks for the one required child by id and returns a binding or throws
 * naming the missing id. inflate builds the tree and passes its root to bind.
 */
package com.obrelix.addtrack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrelix.addtrack.R;
import com.obrelix.addtrack.libs.arcnav.ArcNavigationView;

public final class ActivityHomePageBinding implements ViewBinding {
    @NonNull
    private final DrawerLayout rootView;
    @NonNull
    public final DrawerLayout drawerLayout;
    @NonNull
    public final ArcNavigationView navView;

    private ActivityHomePageBinding(@NonNull DrawerLayout rootView,
            @NonNull DrawerLayout drawerLayout, @NonNull ArcNavigationView navView) {
        this.rootView = rootView;
        this.drawerLayout = drawerLayout;
        this.navView = navView;
    }

    @Override
    @NonNull
    public DrawerLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityHomePageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityHomePageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
      View root = inflater.inflate(R.layout.activity_home_page, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

    @NonNull
    public static ActivityHomePageBinding bind(@NonNull View rootView) {
      // The drawer is the root itself, cast rather than searched for; a root of another class
      // throws ClassCastException here, before the navigation view is checked.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      // With a single required lookup no labeled block is needed: the failure is reported right
      // where it is found.
      int id = R.id.nav_view;
      ArcNavigationView navView = ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }

      // rootView and drawerLayout receive the same object.
      return new ActivityHomePageBinding((DrawerLayout) rootView, drawerLayout, navView);
    }
  }
