package app.ui.listeners;

import android.content.Intent;
import android.net.Uri;
import android.text.style.ClickableSpan;
import android.view.View;

import com.callalin.Activity.SplashScreen;

import app.util.AppState;

/**
 * "Privacy" link in the splash terms text: opens the privacy page sent in the config ("PRIVACY").
 */
public final class SplashLinkSpan2 extends ClickableSpan {
    public final SplashScreen splash;

    public SplashLinkSpan2(SplashScreen splash) {
        this.splash = splash;
    }

    @Override
    public final void onClick(View view) {
        splash.startActivity(new Intent(Intent.ACTION_VIEW).setData(Uri.parse(AppState.tableName)));
    }
}
