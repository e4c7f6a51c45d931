package app.ui.listeners;

import com.callalin.Activity.ThemeStore;
import com.callalin.Model.ThemeModel;

public class ThemeStoreTask extends u5.a_2<ThemeModel> {
    public ThemeStoreTask(ThemeStore context) {
    }
}
