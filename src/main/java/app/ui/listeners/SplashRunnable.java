/*
 * Runs one step of the splash sequence for a SplashScreen, chosen by the mode given at
 * construction. Mode 0 fades the logo out, fades the progress layout in with a
 * SplashAnimationListener attached, then starts the screen's progress animation; other modes start
 * only the progress animation.
 */
package app.ui.listeners;

import android.os.Handler;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.LinearInterpolator;

import com.callalin.Activity.SplashScreen;

public final class SplashRunnable implements Runnable {
    public final int mode;
    public final SplashScreen splash;

    public SplashRunnable(SplashScreen splash, int mode) {
        this.mode = mode;
        this.splash = splash;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                SplashScreen screen = this.splash;
                Handler h = SplashScreen.splashHandler;
                AlphaAnimation a = new AlphaAnimation(1.0f, 0.0f);
                a.setDuration(1000);
                a.setStartOffset(1500);
                a.setInterpolator(new LinearInterpolator());
                // Fill-after keeps the logo at zero alpha once its fade ends: 1500 ms offset plus
                // 1000 ms duration ends at 2.5 s.
                a.setFillAfter(true);
                screen.splashLogo.startAnimation(a);
                AlphaAnimation a2 = new AlphaAnimation(0.0f, 1.0f);
                a2.setDuration(2500);
                // The fade-in starts at 2.5 s, just as the logo fade ends, and reaches full
                // opacity at 5 s.
                a2.setStartOffset(2500);
                a2.setInterpolator(new LinearInterpolator());
                a2.setFillAfter(false);
                // A GONE layout is skipped, so it gets neither the fade-in nor the listener.
                if (screen.progressLayout.getVisibility() != View.GONE) {
                    screen.progressLayout.startAnimation(a2);
                    // An INVISIBLE layout passes the check, so it is made VISIBLE here for the
                    // fade-in to show.
                    screen.progressLayout.setVisibility(View.VISIBLE);
                    a2.setAnimationListener(new SplashAnimationListener(screen));
                }
                screen.startProgressAnimation();
                return;
            default:
                SplashScreen screen2 = this.splash;
                Handler h2 = SplashScreen.splashHandler;
                screen2.startProgressAnimation();
                return;
        }
    }
}
