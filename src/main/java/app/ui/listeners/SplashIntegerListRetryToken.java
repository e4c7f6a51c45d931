package app.ui.listeners;

import com.callalin.Activity.SplashScreen;

import java.util.List;

public class SplashIntegerListRetryToken extends currentSoundName.AsyncLoader<List<Integer>> {
    public SplashIntegerListRetryToken(SplashScreen activity) {
        super();
    }
}
