/*
 * Captures the PlayerInfo2 type as a TypeToken so Gson can deserialize into it.
 */
package app.ui.listeners;

import com.callalin.Activity.ProfileScreen;
import com.google.gson.reflect.TypeToken;
import app.model.PlayerInfo2;

public class ProfileTypeToken extends TypeToken<PlayerInfo2> {
    public ProfileTypeToken(ProfileScreen screen) {
    }
}
