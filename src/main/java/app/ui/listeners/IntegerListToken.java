package app.ui.listeners;

import com.callalin.Activity.SplashScreen;

import java.util.List;

import loaders.AsyncLoader;

public class IntegerListToken extends AsyncLoader<List<Integer>> {
    public IntegerListToken(final SplashScreen screen) {
    }
}
