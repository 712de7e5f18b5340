/*
 * Base class for the Robolectric tests and LaunchApp, with one static ApiServer per test class,
 * started before it and stopped after it. The helpers drive the app against that server: launch
 * stores a token, starts SplashActivity and, once the splash starts a screen, builds that screen
 * too. runUntil and runFor alternate between advancing the main looper and short real sleeps, so
 * main-thread and background work both progress.
 */
package com.veltaren.android;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.veltaren.android.helper.Constants;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.ApiServer;

/**
 * The host's part of a start, shared by LaunchApp and the tests: the stand-in API server on a free
 * loopback port with the seed of stubs/ (or -Dseed=FILE), the app's API address pointed at it,
 * and the main looper run while the app's own threads work.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppHost {

    /**
     * Null between test classes; startServer replaces it and stopServer clears it.
     */
    static ApiServer server;

    @BeforeClass
    public static void startServer() throws IOException {
        // An empty or unset seed property falls back to stubs/seed.json, relative to the working
        // directory.
        String seed = System.getProperty("seed", "");
        startServer(new String(Files.readAllBytes(Paths.get(seed.isEmpty() ? "stubs/seed.json" : seed)), StandardCharsets.UTF_8));
    }

    static void startServer(String seedJson) throws IOException {
        // A subclass may call this again from its own @BeforeClass, which JUnit runs after this
        // class's, so the running server is stopped before its replacement starts.
        if (server != null) {
            server.stop();
        }
        server = new ApiServer(seedJson);
        System.setProperty(UdemyModule.API_URL_SETTING, server.getUrl());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
        server = null;
    }

    static UdemyApplication app() {
        return UdemyApplication.getInstance();
    }

    /**
     * Runs the main looper and its clock until the condition holds, for 20 seconds at most.
     */
    static boolean runUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (condition.getAsBoolean()) {
                return true;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // An interrupt ends the wait early and counts as the condition not holding.
                return false;
            }
        }
        return false;
    }

    static void runFor(long millis) {
        long end = System.currentTimeMillis() + millis;
        // Returns at most one round after millis; runUntil's 20 s cap also cuts longer spans to
        // about 20 s.
        runUntil(() -> System.currentTimeMillis() >= end);
    }

    /**
     * Opens the app as its launcher does, or with the deeplink as the intent's data when one is
     * given, after storing the token as an earlier login would have. Returns the screen that the
     * splash opens, or null when it opens none.
     */
    static Activity launch(String token, String deeplink) throws ClassNotFoundException {
        if (!token.isEmpty()) {
            app().addToSharedPref(Constants.BEARER_TOKEN, token);
        }
        Intent intent = deeplink.isEmpty() ? new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                : new Intent(Intent.ACTION_VIEW, Uri.parse(deeplink));
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, intent.setClass(app(), SplashActivity.class)).setup().get();
        if (!runUntil(() -> shadowOf(splash).peekNextStartedActivity() != null)) {
            return null;
        }
        Intent next = shadowOf(splash).getNextStartedActivity();
        // Robolectric records the next activity but does not start it, so it is built here from
        // the class named in the intent's component.
        return Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
    }
}
