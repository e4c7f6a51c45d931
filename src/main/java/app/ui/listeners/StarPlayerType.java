/*
 * Captures the type PlayerInfo2 for Gson deserialization; the StarPlayer argument is not stored.
 */
package app.ui.listeners;

import com.google.gson.reflect.TypeToken;

import app.model.PlayerInfo2;

import com.callalin.Activity.StarPlayer;

public class StarPlayerType extends TypeToken<PlayerInfo2> {
   public StarPlayerType(StarPlayer player) {
   }
}
