package com.callalin.tools;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.widget.CheckBox;
import app.socket.DialogUtils;
import com.callalin.Activity.DashBoard;
import com.callalin.Activity.SplashScreen;
import com.callalin.R;
import com.facebook.FacebookSdk;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import server.GameServer;

/**
 * The Android host as the start command and the tests drive it: the stand-in game server, SplashScreen launched under
 * Robolectric, and the screens each started Intent opens, the one on top last. socket.io and Volley answer on their
 * own threads and post to the main looper, so the looper is idled in short steps until a condition holds.
 */
public class Host {
    /**
     * This server is static and started only once per JVM, so its players, timers and random carry
     * over from test to test.
     */
    public static GameServer server;

    public final Deque<ActivityController<? extends Activity>> screens = new ArrayDeque<>();
    /** each open screen started for a result, with the screen that asked for it */
    final Map<Activity, Activity> askedBy = new HashMap<>();
    /** Called with each screen that opens. */
    public java.util.function.Consumer<Activity> onOpen = activity -> { };

    public Host() throws Exception {
        if (server == null) {
            // It is built with the app's key and IV so that both sides use the same cipher
            // settings.
            server = new GameServer(SplashScreen.secretKey.getBytes(StandardCharsets.UTF_8),
                    SplashScreen.cipherIv.getBytes(StandardCharsets.UTF_8));
            server.start();
        }
        // Set by every Host, pointing the app's config lookup at this server.
        System.setProperty("callalin.configUrl", server.configUrl());
        // A device initialises the Facebook SDK from the app id in its merged manifest; this host has no app id and no
        // network: initialise it offline, its background fetches dropped, so that the share and login classes load.
        FacebookSdk.setApplicationId("host");
        FacebookSdk.setClientToken("host");
        FacebookSdk.setAutoInitEnabled(false);
        FacebookSdk.setAutoLogAppEventsEnabled(false);
        // The executor drops every task, so the SDK's background work never runs.
        FacebookSdk.setExecutor(task -> { });
        FacebookSdk.sdkInitialize(RuntimeEnvironment.getApplication());
        // A device lists the app's own task on top while it runs (SoundManager asks before each sound).
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = new ComponentName(RuntimeEnvironment.getApplication(), SplashScreen.class);
        shadowOf((ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE))
                .setTasks(List.of(task));
    }

    public Activity top() {
        // The head of the deque is the screen pushed last; with no screens this throws.
        return screens.peek().get();
    }

    /**
     * Starts SplashScreen, accepts the terms, logs in as a guest and waits for the lobby.
     */
    public DashBoard login() throws Exception {
        screens.push(Robolectric.buildActivity(SplashScreen.class).setup());
        onOpen.accept(top());
        // An array, because the lambda cannot assign a local; the flag keeps the terms and the
        // guest login clicked only once.
        boolean[] accepted = {false};
        waitFor("the lobby", () -> {
            if (top() instanceof SplashScreen) {
                SplashScreen splash = (SplashScreen) top();
                if (splash.pendingDialog != null && splash.pendingDialog.isShowing() && !accepted[0]) {
                    accepted[0] = true;
                    ((CheckBox) splash.pendingDialog.findViewById(R.id.check_box)).setChecked(true);
                    splash.pendingDialog.findViewById(R.id.accept_terms).performClick();
                    splash.loginButtons[2].performClick();
                }
            }
            return top() instanceof DashBoard;
        });
        // This gives the lobby time to settle after it opens.
        idle(2000);
        return screen(DashBoard.class);
    }

    /** The open screen of this class (not necessarily on top: the server may push one over it), or null. */
    public <T extends Activity> T screen(Class<T> screen) {
        for (ActivityController<? extends Activity> c : screens) {
            if (screen.isInstance(c.get())) {
                return screen.cast(c.get());
            }
        }
        return null;
    }

    /** Idles the main looper, opening started screens, until the condition holds; fails after 120 s. */
    public void waitFor(String what, BooleanSupplier condition) throws Exception {
        // The deadline is in wall-clock time, not looper time.
        long deadline = System.currentTimeMillis() + 120_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("waited in vain for " + what + "; on top: " + top().getClass().getSimpleName());
            }
            step();
        }
    }

    /** Idles the main looper for about this many milliseconds of looper time, opening started screens. */
    public void idle(long millis) throws Exception {
        // Each step is 50 ms of looper time, so idle(1100) makes 22 steps.
        for (long t = 0; t < millis; t += 50) {
            step();
        }
    }

    /** Waits for a screen of this class to be on top and returns it. */
    public <T extends Activity> T waitForScreen(Class<T> screen) throws Exception {
        waitFor(screen.getSimpleName(), () -> screen.isInstance(top()));
        return screen.cast(top());
    }

    void step() throws Exception {
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(50));
        // The real-time pause lets the socket.io and Volley threads post their answers before the
        // next step.
        Thread.sleep(5);
        Activity activity = top();
        for (ActivityController<? extends Activity> c : screens) {
            // any open screen may start the next one (the lobby under a pushed screen, too)
            Intent next = shadowOf(c.get()).getNextStartedActivity();
            // Both are taken from each screen on every step; at most one screen opens per step.
            ShadowActivity.IntentForResult asked = shadowOf(c.get()).getNextStartedActivityForResult();
            // An intent without a component, such as a gallery pick, is never opened here.
            if (next != null && next.getComponent() != null) {
                open(next);
                // Only startActivityForResult records a request code of 0 or more.
                if (asked != null && asked.requestCode >= 0) {
                    askedBy.put(top(), c.get());
                }
                return;
            }
        }
        // The last remaining screen stays on the stack even when it finishes.
        if (activity.isFinishing() && screens.size() > 1) {
            // as Android: the finishing screen pauses, the one under it restarts and resumes, then the first goes
            ActivityController<? extends Activity> done = screens.pop().pause();
            // remove() returns the screen that asked, or null; the result goes back only if that
            // screen is now on top.
            if (askedBy.remove(activity) == screens.peek().get()) {
                // started for a result: it goes back to the screen that asked before that one resumes
                shadowOf(screens.peek().get()).receiveResult(activity.getIntent(), shadowOf(activity).getResultCode(),
                        shadowOf(activity).getResultIntent());
            }
            screens.peek().restart().resume();
            done.stop().destroy();
        }
    }

    /**
     * Starts the screen the intent names on top of the others; as Android does, the one below pauses and, once the new
     * one is up, stops (covered); it goes when it is finishing.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    void open(Intent intent) throws Exception {
        Class screen = Class.forName(intent.getComponent().getClassName());
        // Intents naming a component that is not an Activity are skipped.
        if (!Activity.class.isAssignableFrom(screen)) {
            return;
        }
        ActivityController<? extends Activity> from = screens.peek();
        from.pause();
        screens.push(Robolectric.buildActivity(screen, intent).setup());
        from.stop();
        // A screen that finished itself while starting this one is dropped rather than kept
        // underneath.
        if (from.get().isFinishing()) {
            screens.remove(from);
            from.destroy();
        }
        onOpen.accept(top());
    }

    /** Closes the connection and the screens. */
    public void close() {
        DialogUtils.disconnectSocket();
        if (!screens.isEmpty()) {
            // Only the top screen is resumed, so it alone is paused and stopped first.
            screens.pop().pause().stop().destroy();
        }
        // the covered screens are stopped already
        while (!screens.isEmpty()) {
            screens.pop().destroy();
        }
        // what the closing screens sent found no connection: the app's process ends here, no reconnect goes on
        DialogUtils.disconnectSocket();
    }
}
