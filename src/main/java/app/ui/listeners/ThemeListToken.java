/*
 * Gson type token for a list of lists of ThemeModel, so nested JSON arrays keep their element type
 * when parsed.
 */
package app.ui.listeners;

import com.callalin.Activity.ThemeStore;
import com.callalin.Model.ThemeModel;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class ThemeListToken extends TypeToken<List<List<ThemeModel>>> {
    public ThemeListToken(ThemeStore themeStore) {
        super();
    }
}
