/*
 * Gson type token that carries the generic type List of PlayerInfo2.BoosterItem for parsing JSON.
 */
package app.ui.listeners;

import com.callalin.Activity.GoldStore;

import java.util.List;

import com.google.gson.reflect.TypeToken;
import app.model.PlayerInfo2;

public class GoldStoreTypeToken
extends TypeToken<List<PlayerInfo2.BoosterItem>> {
    public GoldStoreTypeToken(GoldStore goldStore) {
    }
}
