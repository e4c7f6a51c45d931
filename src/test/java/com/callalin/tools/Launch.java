package com.callalin.tools;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;
import app.socket.DialogUtils;
import com.callalin.Activity.DashBoard;
import com.callalin.Activity.SplashScreen;
import com.callalin.R;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.Deque;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import server.GameServer;

/**
 * The start command, not a test: starts the stand-in game server, launches SplashScreen under Robolectric (the Android
 * host), runs the main looper until the lobby is up (logging in as a guest when the terms dialog asks) and prints
 * each screen that opens with its main texts. Run with: mvn -q test-compile exec:java
 */
public class Launch {

    public static void main(String[] args) {
        Result result = new JUnitCore().run(Start.class);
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
            GameServer server = new GameServer(SplashScreen.secretKey.getBytes(StandardCharsets.UTF_8),
                    SplashScreen.cipherIv.getBytes(StandardCharsets.UTF_8));
            server.start();
            System.setProperty("callalin.configUrl", server.configUrl());
            try {
                run();
            } finally {
                DialogUtils.disconnectSocket();
                server.stop();
            }
        }

        void run() throws Exception {
            // the screens opened so far, the one on top last
            Deque<ActivityController<? extends Activity>> screens = new ArrayDeque<>();
            screens.push(Robolectric.buildActivity(SplashScreen.class).setup());
            print(screens.peek().get());
            boolean guest = false;
            boolean loginShown = false;
            DashBoard lobby = null;
            int lobbyTicks = 0;
            long deadline = System.currentTimeMillis() + 90_000;
            // socket.io and Volley answer on their own threads and post to the main looper: idle it in short steps
            while (lobbyTicks < 40) {
                Activity activity = screens.peek().get();
                if (System.currentTimeMillis() > deadline) {
                    throw new AssertionError("the lobby did not open; last screen: " + activity.getClass().getSimpleName());
                }
                shadowOf(getMainLooper()).idleFor(Duration.ofMillis(50));
                Thread.sleep(5);
                if (activity instanceof SplashScreen) {
                    SplashScreen splash = (SplashScreen) activity;
                    if (!loginShown && splash.loginLayout.getVisibility() == View.VISIBLE) {
                        loginShown = true;
                        System.out.println("SplashScreen: connected, login buttons shown");
                    }
                    if (!guest && splash.pendingDialog != null && splash.pendingDialog.isShowing()) {
                        guest = true;
                        System.out.println("SplashScreen: terms dialog: accept, then log in as guest");
                        ((CheckBox) splash.pendingDialog.findViewById(R.id.check_box)).setChecked(true);
                        splash.pendingDialog.findViewById(R.id.accept_terms).performClick();
                        splash.loginButtons[2].performClick();
                    }
                }
                Intent next = shadowOf(activity).getNextStartedActivity();
                if (next != null) {
                    open(screens, next);
                    activity = screens.peek().get();
                    print(activity);
                    if (activity instanceof DashBoard) {
                        lobby = (DashBoard) activity;
                    }
                } else if (activity.isFinishing() && screens.size() > 1) {
                    screens.pop().pause().stop().destroy();
                    screens.peek().resume();
                }
                if (lobby != null) {
                    lobbyTicks++;
                }
            }
            System.out.print("Lobby up: ");
            print(lobby);
        }

        /** Starts the screen the intent names on top of the others; the one below goes when it is finishing. */
        @SuppressWarnings({"unchecked", "rawtypes"})
        void open(Deque<ActivityController<? extends Activity>> screens, Intent intent) throws Exception {
            Class screen = Class.forName(intent.getComponent().getClassName());
            ActivityController<? extends Activity> from = screens.peek();
            from.pause();
            screens.push(Robolectric.buildActivity(screen, intent).setup());
            if (from.get().isFinishing()) {
                screens.remove(from);
                from.stop().destroy();
            }
        }

        static void print(Activity activity) {
            StringBuilder line = new StringBuilder(activity.getClass().getSimpleName());
            for (Object[] text : TEXTS) {
                View view = activity.findViewById((Integer) text[1]);
                if (view instanceof TextView) {
                    line.append("  ").append(text[0]).append(": ").append(((TextView) view).getText());
                }
            }
            System.out.println(line);
        }
    }
}
