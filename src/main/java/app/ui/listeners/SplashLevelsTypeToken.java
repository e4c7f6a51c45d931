package app.ui.listeners;

import com.callalin.Activity.SplashScreen;

import java.util.List;

import app.loader.AsyncLoader;

public class SplashLevelsTypeToken
extends AsyncLoader<List<Integer>> {
    public SplashLevelsTypeToken(SplashScreen splashScreen) {
    }
}
