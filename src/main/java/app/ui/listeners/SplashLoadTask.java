package app.ui.listeners;

import com.callalin.Activity.SplashScreen;

import loaders.AsyncLoader;

import java.util.List;

public class SplashLoadTask extends AsyncLoader<List<Long>> {
    public SplashLoadTask(SplashScreen splashScreen) {
    }
}
