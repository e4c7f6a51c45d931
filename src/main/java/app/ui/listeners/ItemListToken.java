/*
 * Subclasses Gson's TypeToken to capture List<PlayerInfo2.BoosterItem>, so JSON can be read back
 * as a typed list of booster items. The screen argument is not kept.
 */
package app.ui.listeners;

import com.callalin.Activity.SplashScreen;

import app.model.PlayerInfo2;

import java.util.List;

import com.google.gson.reflect.TypeToken;

public class ItemListToken extends TypeToken<List<PlayerInfo2.BoosterItem>> {
    public ItemListToken(final SplashScreen screen) {
    }
}
