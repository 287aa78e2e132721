package com.alrovik.partner1;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.widget.Button;
import android.widget.EditText;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The start command (README): the host's part only. Starts the backend stand-in, builds the launcher
 * the manifest names, follows the activities it starts, prints each screen's visible texts and saves
 * a PNG of it under target/screens/. It pages through the intro tour with its Next button, pressed where it lies on screen. With -Dlogin=EMAIL:PASSWORD it types them into the login screen
 *  and presses its button;
 * with -Dclick=TEXT,TEXT,... it presses the views showing those texts where they lie, in order.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @BeforeClass
    public static void backend() throws Exception {
        System.out.println("backend stand-in at " + AppRun.backend().baseUrl());
    }

    @Test
    public void start() throws Exception {
        AppRun.device();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0).get(0);
        Class<? extends Activity> c = Class.forName(launcher.activityInfo.name).asSubclass(Activity.class);
        Activity a = Robolectric.buildActivity(c, main).setup().get();
        String login = System.getProperty("login");
        List<String> clicks = new ArrayList<>(List.of(System.getProperty("click", "").split(",")));
        clicks.removeIf(String::isEmpty);
        for (int screen = 0; a != null && screen < 8; screen++) {
            AppRun.waitUntil(() -> true);
            Thread.sleep(500);
            AppRun.waitUntil(() -> true);
            show(a);
            if (login != null && a.getClass().getSimpleName().equals("LoginActivity")) {
                String[] parts = login.split(":", 2);
                ((EditText) a.findViewById(R.id.etEmail)).setText(parts[0]);
                ((EditText) a.findViewById(R.id.etPassword)).setText(parts[1]);
                ((Button) a.findViewById(R.id.btnLogin)).performClick();
                login = null;
                Thread.sleep(1500);
                AppRun.waitUntil(() -> true);
                show(a);
            }
            // the intro tour: its Next button, page by page, until it starts the next screen
            for (int i = 0; a.findViewById(R.id.btnNext) != null && i < 6 && org.robolectric.Shadows.shadowOf(a).peekNextStartedActivity() == null; i++) {
                AppRun.tap(a, "Next");
                AppRun.waitUntil(() -> true);
            }
            // -Dclick=TEXT,TEXT,...: presses, in order, the views showing those texts while this screen has them
            while (!clicks.isEmpty() && org.robolectric.Shadows.shadowOf(a).peekNextStartedActivity() == null) {
                Activity shown = a;
                String text = clicks.get(0);
                // the text shows here, or this screen's requests end by starting the next screen
                AppRun.waitUntil(() -> AppRun.findOrDescribed(shown.getWindow().getDecorView(), text) != null
                        || org.robolectric.Shadows.shadowOf(shown).peekNextStartedActivity() != null);
                if (AppRun.findOrDescribed(a.getWindow().getDecorView(), text) == null) break;
                AppRun.tap(a, text);
                clicks.remove(0);
                // a second passes on screen, so what the press starts (the drawer sliding in) ends
                org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
                Thread.sleep(800);
                AppRun.waitUntil(() -> true);
                show(a);
            }
            Activity next = AppRun.next();
            a = next != null ? next : null;
        }
    }

    static int shots;

    // each view of a screen gets its own PNG, numbered in the order they were shown
    static void show(Activity a) throws Exception {
        File png = new File("target/screens/" + shots++ + "-" + a.getClass().getSimpleName() + ".png");
        AppRun.screenshot(a, png);
        List<String> texts = new ArrayList<>();
        AppRun.texts(a.getWindow().getDecorView(), texts);
        System.out.println("== " + a.getClass().getSimpleName() + " (" + png + ")");
        for (String t : texts) System.out.println("   " + t);
    }
}
