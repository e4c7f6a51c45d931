package app.ui.listeners;

import com.callalin.Activity.SplashScreen;

import model.PlayerInfo2;

import java.util.List;

import loaders.AsyncLoader;

public class ItemListToken extends AsyncLoader<List<PlayerInfo2.BoosterItem>> {
    public ItemListToken(final SplashScreen screen) {
    }
}
