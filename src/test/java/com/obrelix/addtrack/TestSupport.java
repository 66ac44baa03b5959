package com.obrelix.addtrack;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.BooleanSupplier;

import standin.StandInServer;

/** Shared by the job tests: the backend stand-in and a bounded wait for replies on the main looper. */
public final class TestSupport {
    private TestSupport() {}

    /** Starts the backend stand-in once for the JVM; every test class calls it in @BeforeClass. */
    public static void server() {
        StandInServer.start();
    }

    /**
     * Call in @Before, before the app's first Retrofit call in the JVM: Retrofit picks its callback
     * executor once, by VM name, and only on Android ("Dalvik") is it the main thread.
     */
    public static void retrofitOnMainThread() {
        String vm = System.getProperty("java.vm.name");
        System.setProperty("java.vm.name", "Dalvik");
        try {
            Class.forName("retrofit2.Platform");
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        } finally {
            System.setProperty("java.vm.name", vm);
        }
    }

    /** Idles the main looper until the condition holds; fails after the timeout. */
    public static void idleUntil(BooleanSupplier condition, long timeoutMs) {
        long end = System.currentTimeMillis() + timeoutMs;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
