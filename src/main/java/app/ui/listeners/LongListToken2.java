package app.ui.listeners;

import com.callalin.Activity.SplashScreen;
import currentSoundName.AsyncLoader;

import java.util.List;

public class LongListToken2 extends AsyncLoader<List<Long>> {
    public LongListToken2(SplashScreen splashScreen) {
        super();
    }
}
