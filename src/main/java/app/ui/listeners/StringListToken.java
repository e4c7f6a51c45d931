package app.ui.listeners;

import com.callalin.Activity.SplashScreen;
import currentSoundName.AsyncLoader;

import java.util.List;

public class StringListToken extends AsyncLoader<List<String>> {
    public StringListToken(SplashScreen splashScreen) {
        super();
    }
}
