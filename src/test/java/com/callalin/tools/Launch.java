package com.callalin.tools;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;
import com.callalin.Activity.DashBoard;
import com.callalin.R;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.RobolectricTestRunner;

/**
 * The start command, not a test: starts the stand-in game server, launches SplashScreen under Robolectric (the Android
 * host), runs the main looper until the lobby is up (logging in as a guest when the terms dialog asks) and prints
 * each screen that opens with its main texts. Run with: mvn -q test-compile exec:java
 */
public class Launch {

    public static void main(String[] args) {
        // Run through JUnit so that RobolectricTestRunner builds the Android host; main alone
        // gives the activities no Robolectric environment.
        Result result = new JUnitCore().run(Start.class);
        // JUnitCore prints nothing by itself, so without this loop failures would go unseen.
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        // Robolectric's main thread is not a daemon: without exit, exec:java would wait for it forever.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /** Nested, so surefire (which skips inner classes) never runs it as a test. */
    @RunWith(RobolectricTestRunner.class)
    public static class Start {
        /** main texts of the screens: label and view id */
        static final Object[][] TEXTS = {
                {"player", R.id.user_name}, {"gold", R.id.gold},
                {"progress", R.id.progress_text}, {"message", R.id.loading_message},
                {"maintenance", R.id.under_development_txt}};

        @Test
        public void start() throws Exception {
            Host host = new Host();
            // Set before login so that every screen opened on the way is printed too.
            host.onOpen = Start::print;
            try {
                DashBoard lobby = host.login();
                System.out.print("Lobby up: ");
                print(lobby);
            } finally {
                host.close();
                Host.server.stop();
            }
        }

        static void print(Activity activity) {
            StringBuilder line = new StringBuilder(activity.getClass().getSimpleName());
            for (Object[] text : TEXTS) {
                // A screen without that id gives null, and instanceof is false for null, so that
                // label is left out.
                View view = activity.findViewById((Integer) text[1]);
                if (view instanceof TextView) {
                    line.append("  ").append(text[0]).append(": ").append(((TextView) view).getText());
                }
            }
            System.out.println(line);
        }
    }
}
