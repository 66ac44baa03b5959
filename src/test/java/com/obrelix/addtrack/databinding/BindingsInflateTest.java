/*
 * Finds each binding class from its source file name and calls its static inflate(LayoutInflater)
 * by reflection, each in a fresh themed AppCompatActivity. Failures are collected rather than
 * thrown, so one run names every binding that breaks.
 */
package com.obrelix.addtrack.databinding;

import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;

import androidx.appcompat.app.AppCompatActivity;

import com.obrelix.addtrack.R;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Every binding of the databinding package inflates its layout and finds all its views. */
@RunWith(RobolectricTestRunner.class)
public class BindingsInflateTest {

  @Test
  public void everyBindingInflatesItsLayout() {
    // The path is relative, so the test must run with the module directory as its working
    // directory.
    String[] files = new File("src/main/java/com/obrelix/addtrack/databinding").list();
    Arrays.sort(files);
    List<String> failures = new ArrayList<>();
    for (String file : files) {
      if (!file.endsWith("Binding.java")) continue;
      // FooBinding.java gives FooBinding, which is looked up in this test's own package.
      String name = file.substring(0, file.length() - ".java".length());
      ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
      // The theme is set before setup so the AppCompat widgets in each layout inflate against it.
      controller.get().setTheme(R.style.AppTheme);
      try {
        LayoutInflater inflater = controller.setup().get().getLayoutInflater();
        Class.forName(getClass().getPackage().getName() + "." + name)
            .getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
      } catch (InvocationTargetException e) {
        // The reflective wrapper is unwrapped so the report shows what inflate itself threw.
        failures.add(name + ": " + e.getCause());
      } catch (Throwable e) {
        failures.add(name + ": " + e);
      } finally {
        // Runs even after a failure, so no activity outlives its binding's check.
        controller.destroy();
      }
    }
    assertTrue(String.join("\n", failures), failures.isEmpty());
  }
}
