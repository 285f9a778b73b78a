/*
 * Gives each Robolectric test class one StubServer, published through "server.url", and clears the
 * main looper and the default EventBus after every test. Subclasses call waitFor to drive the
 * looper until an asynchronous answer shows up.
 */
package com.welsabex.ddmhreader;

import android.os.Looper;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import server.StubServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the server stand-in for a test class, with fresh data, and waits for its answers.
 */
public abstract class ServerTestBase {

    /**
     * Static, so all tests in a class share the same server and its data.
     */
    protected static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StubServer.start(0);
        System.setProperty("server.url", "http://127.0.0.1:" + server.getPort());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /**
     * Runs what a test left posted, such as the click debouncer's re-enabling, before the looper is reset,
     * and drops the event subscribers of its screens (never destroyed), which would still load with its user.
     */
    @After
    public void idleMainLooper() throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        // Clears the EventBus default instance through reflection, so the next getDefault builds a
        // fresh bus with no subscribers.
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
    }

    /**
     * Runs the main looper until the condition holds, or fails after 10 seconds.
     */
    public static void waitFor(BooleanSupplier condition) {
        // The deadline is wall-clock time, because the answers come from real threads. Between
        // checks the loop sleeps 20 ms so those threads can progress.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }
}
