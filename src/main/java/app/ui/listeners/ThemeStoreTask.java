/*
 * Gson TypeToken subclass that captures ThemeModel as its type for Gson parsing.
 */
package app.ui.listeners;

import com.google.gson.reflect.TypeToken;

import com.callalin.Activity.ThemeStore;
import com.callalin.Model.ThemeModel;

public class ThemeStoreTask extends TypeToken<ThemeModel> {
    public ThemeStoreTask(ThemeStore context) {
    }
}
