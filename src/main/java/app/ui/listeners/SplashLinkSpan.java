package app.ui.listeners;

import android.content.Intent;
import android.net.Uri;
import android.text.style.ClickableSpan;
import android.view.View;

import com.callalin.Activity.SplashScreen;

import app.util.AppState;

/**
 * "Terms" link in the splash terms text: opens the terms page sent in the config ("TEAMS").
 */
public final class SplashLinkSpan extends ClickableSpan {
    public final SplashScreen splash;

    public SplashLinkSpan(SplashScreen splash) {
        this.splash = splash;
    }

    @Override
    public final void onClick(View view) {
        splash.startActivity(new Intent(Intent.ACTION_VIEW).setData(Uri.parse(AppState.tableCode)));
    }
}
