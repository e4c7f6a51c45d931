package app.ui.listeners;

import android.view.animation.Animation;

import app.tasks.DelayedRunnable;
import com.callalin.Activity.SplashScreen;

public class SplashAnimationListener implements Animation.AnimationListener {
    public final SplashScreen splash;

    public SplashAnimationListener(SplashScreen splash) {
        this.splash = splash;
    }

    @Override
    public void onAnimationStart(Animation animation) { }

    @Override
    public void onAnimationRepeat(Animation animation) { }

    @Override
    public void onAnimationEnd(Animation animation) {
        if (SplashScreen.splashHandler != null) {
            SplashScreen.splashHandler.postDelayed(new DelayedRunnable(this), 1000L);
        }
    }
}
