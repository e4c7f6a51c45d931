package app.ui.listeners;

import com.callalin.Activity.SplashScreen;

import java.util.List;

public class SplashIntegerListToken extends currentSoundName.AsyncLoader<List<Integer>> {
    public SplashIntegerListToken(SplashScreen activity) {
        super();
    }
}
