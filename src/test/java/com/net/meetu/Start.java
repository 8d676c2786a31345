/*
 * Brings up the stub HTTP server and the loopback XMPP server, then starts the app's launcher
 * activity the way the package manager would. It advances the main looper in 100 ms slices of app
 * time, and after each slice it follows any activity the current one started by building that
 * activity in its place. When the -Dwait budget runs out, it prints the last screen's visible
 * views, any popup still showing and the latest toast. activityClass turns an intent's component
 * name into a class Robolectric can build, print walks the view tree depth first, and sleep gives
 * the app's background threads real time to answer.
 */
package com.net.meetu;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/**
 * The program's start (README): runs the launcher under Robolectric against stubs/server and prosody on loopback,
 * follows the activities it opens for -Dwait ms of app time (default 5000), and prints what the screen shows.
 * Not a test: surefire runs it only when named, with -Dtest=Start.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() throws Exception {
        StubServer.ensureStarted();
        // Blocks until the script exits so the chat server is started before the app's login runs;
        // the exit code is not checked here.
        new ProcessBuilder("bash", "stubs/xmpp/start.sh").inheritIO().start().waitFor();
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity current = Robolectric.buildActivity(activityClass(launch), launch).setup().get();
        System.out.println("started " + current.getClass().getName());
        // Long.getLong falls back to 5000 when the property is missing or not a number; with 5000
        // the loop below runs 50 slices of 100 ms.
        long end = Long.getLong("wait", 5000);
        for (long t = 0; t < end; t += 100) {
            // idleFor moves the looper clock forward by 100 ms and runs every task due in that
            // time, so posted delays and timers in the app fire on schedule.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // The 20 ms of real time lets network and chat threads deliver replies that the next
            // slice then handles on the main looper.
            sleep();
            // getNextStartedActivity removes the intent from the queue, so at most one start is
            // followed per slice; intents without a component (implicit ones) are skipped.
            Intent next = shadowOf(current).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                System.out.println("opened " + next.getComponent().getClassName() + " " + next.getExtras());
                // The new activity is created, started and resumed by setup; the previous one is
                // not destroyed, only no longer followed.
                current = Robolectric.buildActivity(activityClass(next), next).setup().get();
            }
        }
        System.out.println("== screen: " + current.getClass().getName() + (current.isFinishing() ? " (finishing)" : ""));
        print(current.getWindow().getDecorView(), "  ");
        // The application shadow remembers the most recent popup even after dismissal, so it is
        // printed only while it still shows.
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        if (popup != null && popup.isShowing()) {
            System.out.println("== popup:");
            print(popup.getContentView(), "  ");
        }
        if (ShadowToast.getTextOfLatestToast() != null) {
            System.out.println("== toast: " + ShadowToast.getTextOfLatestToast());
        }
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(Intent intent) {
        try {
            // The component's class must be on the test classpath; a missing class ends the run
            // with IllegalStateException.
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Visible views that have an id or a text, indented by depth. */
    private static void print(View view, String indent) {
        // A view that is not VISIBLE hides its whole subtree, so its children are not visited
        // either.
        if (view.getVisibility() != View.VISIBLE) return;
        // View.NO_ID is -1, so views without an id fail the > 0 check and are printed only if they
        // have text.
        String id = view.getId() > 0 ? idName(view) : "";
        String text = view instanceof TextView ? ((TextView) view).getText().toString() : "";
        if (!id.isEmpty() || !text.isEmpty()) {
            System.out.println(indent + view.getClass().getSimpleName() + (id.isEmpty() ? "" : " #" + id)
                    + (text.isEmpty() ? "" : " \"" + text + "\""));
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) print(group.getChildAt(i), indent + "  ");
        }
    }

    /**
     * Ids with no resource entry, for example ones set in code, make getResourceEntryName throw
     * Resources.NotFoundException, and the number itself is printed instead.
     */
    private static String idName(View view) {
        try {
            return view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException e) {
            return String.valueOf(view.getId());
        }
    }

    private static void sleep() {
        try {
            Thread.sleep(20);
        } catch (InterruptedException e) {
            // Restores the interrupt flag; the caller's loop keeps running regardless.
            Thread.currentThread().interrupt();
        }
    }
}
