/*
 * Installed as a thread's uncaught-exception handler, it prints the stack trace, disconnects the
 * socket through DialogUtils, starts SplashScreen from the stored activity, and then ends its own
 * process.
 */
package app.util;

import android.app.Activity;
import android.content.Intent;

import app.socket.DialogUtils;

import com.callalin.Activity.SplashScreen;

public class CrashHandler implements Thread.UncaughtExceptionHandler {
    public Activity activity;

    public CrashHandler(Activity app) {
        activity = app;
    }

    @Override
    public void uncaughtException(Thread t, Throwable e) {
        e.printStackTrace();
        DialogUtils.disconnectSocket();

        // Relaunch the app from the splash screen
        Intent intent = new Intent(activity, SplashScreen.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        activity.startActivity(intent);

        // Killing the process and exiting come after the relaunch intent is sent.
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(0);
    }
}
