/*
 * Gson TypeToken subclass capturing List<StarPlayerItem> so Gson keeps the element type; the
 * activity argument is not stored.
 */
package app.ui.listeners;

import com.google.gson.reflect.TypeToken;

import com.callalin.Activity.StarPlayer;

import java.util.List;

public class StarPlayerListToken extends TypeToken<List<app.model.StarPlayerItem>> {
    public StarPlayerListToken(StarPlayer activity) {
        super();
    }
}
