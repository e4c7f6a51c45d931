package app.ui.listeners;

import com.callalin.Activity.MiniGame;

import app.loader.AsyncLoader;
import app.model.PlayerInfo2;

public class MiniGameTypeToken
extends AsyncLoader<PlayerInfo2> {
    public MiniGameTypeToken(MiniGame miniGame) {
    }
}
