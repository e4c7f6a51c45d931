package app.ui.listeners;

import com.callalin.Activity.GoldStore;

import java.util.List;

import app.loader.AsyncLoader;
import app.model.PlayerInfo2;

public class GoldStoreTypeToken
extends AsyncLoader<List<PlayerInfo2.BoosterItem>> {
    public GoldStoreTypeToken(GoldStore goldStore) {
    }
}
