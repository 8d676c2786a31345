package com.net.meetu.pro;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;

import com.net.meetu.classroot.util.Util;

import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

/** Starts the stubs/ server once and lets the app's threads and main looper run until a condition holds. */
public final class AppTestSupport {
    private AppTestSupport() {}

    /** Starts the replacement server, grants what the launcher asks for, and clears the user state a test before may have left. */
    public static void freshApp() {
        StubServer.ensureStarted();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CALL_PHONE);
        Util.userid = "0";
        Util.gender = "";
        Util.vip = "0";
        Util.imManager = null;
    }

    /** Runs the main looper (and its clock) until the condition holds, for at most timeoutMs of real time. */
    public static boolean await(BooleanSupplier condition, long timeoutMs) {
        long end = System.currentTimeMillis() + timeoutMs;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            if (condition.getAsBoolean()) return true;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
        return condition.getAsBoolean();
    }
}
