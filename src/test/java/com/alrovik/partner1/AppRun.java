package com.alrovik.partner1;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.function.BooleanSupplier;

import backend.Backend;

/** Runs the app as its host would: the backend stand-in, the main looper, the activities it starts. */
public final class AppRun {
    static Backend backend;

    /** Starts the backend stand-in once per sandbox and points the app at it (before ApiEndPoints loads). */
    public static Backend backend() throws Exception {
        if (backend == null) {
            backend = Backend.start(Integer.getInteger("backend.port", 0));
            System.setProperty("api.base.url", backend.baseUrl());
        }
        return backend;
    }

    /** Gives the device its id (ANDROID_ID), as a real device has one. */
    public static void device() {
        android.provider.Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                android.provider.Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
        // a fresh process has no snackbar queued: the library's queue outlives each test's app, and a snackbar left
        // from the test before would hold back the next one
        org.robolectric.util.ReflectionHelpers.setStaticField(org.robolectric.util.ReflectionHelpers.loadClass(
                com.google.android.material.snackbar.Snackbar.class.getClassLoader(), "com.google.android.material.snackbar.SnackbarManager"), "snackbarManager", null);
    }

    /**
     * From the launcher to HomeActivity as a user gets there: the tour marked seen, login with the data
     * file's merchant, the business chosen by its name, then the printer; returns the home screen.
     */
    public static Activity home(String business, String printer) {
        MyApp.getInstance().getMyPreferences().saveAppIntroDone(true);
        Robolectric.buildActivity(com.alrovik.partner1.activities.SplashActivity.class).setup();
        Activity login = next();
        ((TextView) login.findViewById(R.id.etEmail)).setText("merchant@alrovik.test");
        ((TextView) login.findViewById(R.id.etPassword)).setText("Secret#2024");
        login.findViewById(R.id.btnLogin).performClick();
        waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Activity businesses = next();
        waitUntil(() -> find(businesses.getWindow().getDecorView(), business) != null);
        click(businesses, business);
        click(businesses, "Done");
        waitUntil(() -> shadowOf(businesses).peekNextStartedActivity() != null);
        Activity printers = next();
        click(printers, printer);
        click(printers, "Done");
        next();
        Activity home = next();
        waitUntil(() -> true);
        return home;
    }

    /** The texts a screen shows, as one string. */
    public static String screen(Activity a) {
        List<String> out = new java.util.ArrayList<>();
        texts(a.getWindow().getDecorView(), out);
        return String.join("\n", out);
    }

    /** Presses the visible view showing this text (or its clickable parent). */
    public static void click(Activity a, String text) {
        View v = find(a.getWindow().getDecorView(), text);
        if (v == null) throw new AssertionError("no view shows '" + text + "'; the windows show:\n" + windows());
        while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Presses the view showing this text where it lies on screen, as a finger does: a touch outside the window presses nothing. */
    public static void tap(Activity a, String text) {
        View v = findOrDescribed(a.getWindow().getDecorView(), text);
        if (v == null) throw new AssertionError("no view shows '" + text + "'; the windows show:\n" + windows());
        tap(a, v);
    }

    /** Presses where this view lies on screen: the window hands the touch to whichever view takes it there. */
    public static void tap(Activity a, View v) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        float x = at[0] + v.getWidth() / 2f, y = at[1] + v.getHeight() / 2f;
        long now = android.os.SystemClock.uptimeMillis();
        View root = a.getWindow().getDecorView();
        root.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        root.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The view showing this text, or else the icon it describes (the drawer's toggle: "Open navigation drawer"). */
    static View findOrDescribed(View root, String text) {
        View v = find(root, text);
        if (v != null) return v;
        java.util.ArrayList<View> described = new java.util.ArrayList<>();
        root.findViewsWithText(described, text, View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        return described.isEmpty() ? null : described.get(0);
    }

    static View find(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Runs the main looper until no request is in flight, so their answers reach this test's screens, not the next's. */
    public static void settle() {
        waitUntil(() -> com.androidnetworking.AndroidNetworking.client.dispatcher().runningCallsCount() == 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds (network answers arrive from OkHttp's threads). */
    public static void waitUntil(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 30_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out; the windows show:\n" + windows());
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** The view of the shown fragment of this class (dialogs and sheets included), once it is there. */
    static <T extends Fragment> View shown(Activity a, Class<T> c) {
        View[] v = new View[1];
        AppRun.waitUntil(() -> (v[0] = view(((FragmentActivity) a).getSupportFragmentManager(), c)) != null);
        return v[0];
    }

    static View view(FragmentManager fm, Class<?> c) {
        for (Fragment f : fm.getFragments()) {
            if (c.isInstance(f) && f.isResumed() && f.getView() != null) return f.getView();
            View v = f.isAdded() ? view(f.getChildFragmentManager(), c) : null;
            if (v != null) return v;
        }
        return null;
    }

    static boolean gone(Activity a, Class<?> c) {
        return view(((FragmentActivity) a).getSupportFragmentManager(), c) == null;
    }

    /** The texts of every window on screen (activities, dialogs, sheets), for a failure's message. */
    static String windows() {
        List<String> out = new java.util.ArrayList<>();
        List<View> roots = org.robolectric.util.ReflectionHelpers.getField(android.view.WindowManagerGlobal.getInstance(), "mViews");
        for (View root : roots) {
            out.add("--");
            texts(root, out);
        }
        return String.join("\n", out);
    }

    /** The activity the app started last, created and resumed as the system would, or null. */
    public static Activity next() {
        Intent intent = null;
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) intent = i;
        if (intent == null) return null;
        try {
            Class<? extends Activity> c = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            return Robolectric.buildActivity(c, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new RuntimeException(e);
        }
    }

    /** The texts of the visible TextViews (buttons and fields too), in layout order. */
    public static void texts(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            if (t != null && t.length() > 0) out.add(t.toString());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), out);
        }
    }

    /** Draws the activity's window into a PNG file. */
    public static void screenshot(Activity a, File file) throws Exception {
        View root = a.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        // a drawer slides as it is drawn: the first draw ends its slide, the second shows where it ends
        root.draw(new Canvas(bitmap));
        root.draw(new Canvas(bitmap));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
