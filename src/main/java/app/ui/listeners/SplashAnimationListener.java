/*
 * When the splash animation ends, posts a runnable to SplashScreen.splashHandler to run one second
 * later. If that handler is null nothing is scheduled, so neither the network check nor the alert
 * runs.
 */
package app.ui.listeners;

import android.view.animation.Animation;

import com.callalin.Activity.SplashScreen;
import com.callalin.R;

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
            SplashScreen.splashHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // progress shown: fetch the server config, or ask the player to connect first
                    if (splash.isNetworkAvailable()) {
                        // Network availability is checked when the delayed runnable runs, not when
                        // the animation ends; the URL passed in is whatever getDecryptedValue
                        // returns.
                        splash.fetchStringFromUrl(splash.getDecryptedValue());
                    } else {
                        splash.showAlertPopup(splash.getString(R.string.alert), splash.getString(R.string.no_internet_msg), splash.getString(R.string.btn_ok));
                    }
                }
            }, 1000L);
        }
    }
}
