/*
 * A single test used as a runnable entry point: it reports what a launch did and asserts nothing.
 */
package com.veltaren.android;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.TreeMap;

import org.junit.Test;

/**
 * The start: mvn -q test -Dtest=LaunchApp [-Dseed=FILE] [-Dtoken=TOKEN] [-Ddeeplink=URL].
 * Launches the app against the stand-in server, lets it work, and prints the screen that opened,
 * what it shows, the "UserInfo" preferences and what the server was sent.
 */
public class LaunchApp extends AppHost {

    @Test
    public void launch() throws Exception {
        Activity screen = launch(System.getProperty("token", ""), System.getProperty("deeplink", ""));
        // A fixed pause, not a condition, since the run only lets queued and background work
        // finish before printing.
        runFor(3000);
        if (screen == null) {
            System.out.println("No screen opened");
        } else {
            System.out.println("Screen: " + screen.getClass().getSimpleName()
                    + (screen.getIntent().getData() != null ? " with " + screen.getIntent().getData() : ""));
            print(screen.getWindow().getDecorView());
        }
        // The TreeMap sorts the preferences by key so the output reads in a stable order.
        System.out.println("UserInfo: " + new TreeMap<>(app().getUserSharedPreferences().getAll()));
        System.out.println("Server: visits' UTM values " + server.visitUtms + ", visitors " + server.visitors
                + ", device registrations " + server.registrations);
    }

    /**
     * Walks the view tree depth-first, skipping a view that is not VISIBLE along with all its
     * children, and prints the text of each nonempty TextView, with every line indented by two
     * spaces.
     */
    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).length() > 0) {
            System.out.println("  " + ((TextView) view).getText().toString().replace("\n", "\n  "));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
