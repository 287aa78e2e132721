/*
 * Finds each compiled view binding class in the databinding package directory and calls its static
 * inflate method by reflection with a themed inflater. It records the cause of each inflate
 * failure so that one assertion reports them all.
 */
package com.alrovik.partner1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

/** Every view binding of the app inflates its layout in the app theme (each bound view there, of its class). */
@RunWith(RobolectricTestRunner.class)
public class BindingsInflateTest {

    @Test
    public void everyBindingInflates() throws Exception {
        // Layouts that refer to theme attributes resolve them only through a themed context.
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_AlrovikParnter);
        LayoutInflater inflater = LayoutInflater.from(context);
        String pkg = "com/alrovik/partner1/databinding";
        // Turning the resource URL into a File works only when the classes lie in a directory on
        // disk.
        File dir = new File(getClass().getClassLoader().getResource(pkg).toURI());
        List<String> failed = new ArrayList<>();
        int count = 0;
        // The TreeSet sorts the names, so the failure list comes out in a stable order.
        for (String file : new TreeSet<>(List.of(dir.list()))) {
            // The "Binding.class" suffix excludes nested classes such as "FooBinding$1.class".
            if (!file.endsWith("Binding.class")) {
                continue;
            }
            Class<?> binding = Class.forName(pkg.replace('/', '.') + "." + file.replace(".class", ""));
            count++;
            try {
                try {
                    binding.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class)
                            .invoke(null, inflater, new FrameLayout(context), false);
                } catch (NoSuchMethodException e) {
                    // <merge> roots only inflate into a parent
                    binding.getMethod("inflate", LayoutInflater.class, ViewGroup.class)
                            .invoke(null, inflater, new FrameLayout(context));
                }
            } catch (InvocationTargetException e) {
                // The exception thrown inside inflate arrives wrapped, so getCause gives the real
                // error. Any other exception escapes and fails the test at once.
                failed.add(binding.getSimpleName() + ": " + e.getCause());
            }
        }
        System.out.println("BindingsInflateTest: " + count + " bindings, " + failed.size() + " failed");
        // This stops the test from passing when no bindings were scanned.
        assertTrue("no binding classes found", count > 0);
        assertEquals(String.join("\n", failed), 0, failed.size());
    }
}
