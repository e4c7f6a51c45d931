package app.ui.listeners;

import app.model.PlayerInfo2;

import com.callalin.Activity.StarPlayer;

public class StarPlayerType extends currentSoundName.AsyncLoader<PlayerInfo2> {
   public StarPlayerType(StarPlayer player) {
   }
}
