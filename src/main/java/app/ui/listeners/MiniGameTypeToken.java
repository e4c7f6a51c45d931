/*
 * Gson TypeToken subclass capturing PlayerInfo2 as the target type for deserialization.
 */
package app.ui.listeners;

import com.callalin.Activity.MiniGame;

import com.google.gson.reflect.TypeToken;
import app.model.PlayerInfo2;

public class MiniGameTypeToken
extends TypeToken<PlayerInfo2> {
    public MiniGameTypeToken(MiniGame miniGame) {
    }
}
