/*
 * Gson TypeToken subclass capturing List<CouponItem> so Gson keeps the element type; the activity
 * argument is not stored.
 */
package app.ui.listeners;

import com.google.gson.reflect.TypeToken;

import com.callalin.Activity.StarPlayer;

import java.util.List;

public class StarPlayerItemListToken extends TypeToken<List<app.model.CouponItem>> {
    public StarPlayerItemListToken(StarPlayer activity) {
        super();
    }
}
