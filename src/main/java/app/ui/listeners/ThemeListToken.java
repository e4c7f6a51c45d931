package app.ui.listeners;

import com.callalin.Activity.ThemeStore;
import com.callalin.Model.ThemeModel;
import currentSoundName.AsyncLoader;

import java.util.List;

public class ThemeListToken extends AsyncLoader<List<List<ThemeModel>>> {
    public ThemeListToken(ThemeStore themeStore) {
        super();
    }
}
