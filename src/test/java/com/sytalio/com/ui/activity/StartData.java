/*
 * ServerTestBase is extended with a way to restart the server on edited data.json, a polling loop
 * that moves the main looper's clock on, and openMain. serveWith marks the data as edited, and the
 * @After hook then restarts the server on the unchanged file, so a test's edit never reaches the
 * next test. runUntil drives the looper in 100 ms steps, while real sleeps let work on other
 * threads, such as server calls, finish.
 */
package com.sytalio.com.ui.activity;

import android.content.Intent;
import android.os.Looper;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.welsabex.ddmhreader.ServerTestBase;
import com.welsabex.ddmhreader.utils.ShareUitls;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileReader;
import java.nio.file.Files;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Helpers of the start tests: server data with changed settings, a clock that runs on, and the
 * way from the splash (consent given) to the main screen.
 */
class StartData extends ServerTestBase {

    /**
     * Static because the static serveWith sets it; only serveDefaultData resets it.
     */
    private static boolean edited;

    @After
    public void serveDefaultData() throws Exception {
        if (edited) {
            // A null edit does not set the flag, so this restart cannot loop, and the flag is
            // cleared after it.
            serveWith(null);
            edited = false;
        }
    }

    /**
     * Restarts the server stand-in with data.json changed by edit (null: as it is).
     */
    static void serveWith(Consumer<JsonObject> edit) throws Exception {
        JsonObject data;
        // The path is relative to the working directory; a missing file throws
        // FileNotFoundException and fails the test.
        try (FileReader reader = new FileReader("stubs/server/data.json")) {
            data = JsonParser.parseReader(reader).getAsJsonObject();
        }
        if (edit != null) {
            edit.accept(data);
            edited = true;
        }
        // The edited data goes to a temporary file, deleted when the JVM exits, so the file in the
        // repository is never changed.
        File file = File.createTempFile("data", ".json");
        file.deleteOnExit();
        Files.writeString(file.toPath(), data.toString());
        server.stop();
        // The property is set only around this restart and cleared in finally, so it does not
        // outlive it even when startServer throws.
        System.setProperty("server.data", file.getPath());
        try {
            startServer();
        } finally {
            System.clearProperty("server.data");
        }
    }

    static JsonObject settings(JsonObject data) {
        // Gson returns null when there is no settings member, so the caller's next getAsJsonObject
        // would then throw.
        return data.getAsJsonObject("settings");
    }

    /**
     * Runs the main looper with its clock moving on, until the condition holds (10 s of real time at most).
     */
    static void runUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        // The condition is checked first, so one that already holds returns without moving the
        // clock.
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            // Each round runs 100 ms of looper time but takes at least 10 ms of real time, so the
            // 10 s limit allows about 1000 rounds, close to 100 s of looper time.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /**
     * Opens the splash with the consent given and follows it to the main screen.
     */
    static MainActivity openMain() {
        // The stored consent keeps the dialog from showing, so the splash goes straight on to the
        // main screen.
        ShareUitls.putBoolean(RuntimeEnvironment.getApplication(), "IsShowAccessPermission", false);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent[] next = new Intent[1];
        runUntil(() -> (next[0] = shadowOf(splash).getNextStartedActivity()) != null);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next[0]).setup().get();
        // Runs the tasks posted while the main screen was set up, before the screen is returned.
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }
}
