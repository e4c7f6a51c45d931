package app.ui.listeners;

import com.callalin.Activity.SplashScreen;

import java.util.List;

public class SplashScreenLoader extends currentSoundName.AsyncLoader<List<String>> {

    public SplashScreenLoader(SplashScreen splashScreen) {
    }

}
