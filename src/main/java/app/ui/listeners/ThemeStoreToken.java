/*
 * Gson type token for PlayerInfo2, giving the type Gson needs to parse JSON into it.
 */
package app.ui.listeners;

import com.callalin.Activity.ThemeStore;
import com.google.gson.reflect.TypeToken;
import app.model.PlayerInfo2;

public class ThemeStoreToken extends TypeToken<PlayerInfo2> {
    public ThemeStoreToken(ThemeStore themeStore) {
        super();
    }
}
