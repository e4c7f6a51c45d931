package app.ui.listeners;

import app.types.AsyncLoader;
import com.callalin.Activity.SplashScreen;

import java.util.List;

/** Captures the List<Long> type argument. */
public class SplashScreenHolder extends AsyncLoader<List<Long>> {
    public SplashScreenHolder(SplashScreen screen) { super(); }
}
